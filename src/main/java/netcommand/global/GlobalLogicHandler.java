/*
 * Reacts to a lost server connection: onDisconnect shows a retry/exit dialog, closes the session,
 * and sets the static reconnect flag and deadline. The connect-ok and connect-fail callbacks have
 * empty bodies. gI lazily creates one shared instance, but GlobalMessageHandler builds its own
 * separate one.
 */
package netcommand.global;

import CLib.Session_ME;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.SelectCharScreen;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

public class GlobalLogicHandler {

    public static GlobalLogicHandler instance;

    public static GlobalLogicHandler gI() {
        if (instance == null) {
            instance = new GlobalLogicHandler();
        }
        return instance;
    }

    public void onConnectOK() {
    }

    public static boolean isDisConect = false;
    public static long timeReconnect = mSystem.currentTimeMillis();
    public static boolean isMelogin = false;

    public static void onDisconnect() {

        mSystem.outloi("mat ket noi");
        mVector mVector = new mVector("GlobalLogicHandler vec");
        // Retry (action 0) is offered only after a character has been selected and while the
        // screen is neither login nor loading; exit (action 6) is always added.
        if (SelectCharScreen.isSelectOk && GameCanvas.currentScreen != GameCanvas.login && GameCanvas.currentScreen != GameCanvas.load) {

            mVector.addElement(new iCommand(T.again, 0));
        }
        mVector.addElement(new iCommand(T.exit, 6));
        GameCanvas.start_Select_Dialog(T.disconnect, mVector);
        Session_ME.gI().close();
        if (!isMelogin) {
            isDisConect = true;
            // Example: a drop at time t without isMelogin set schedules a reconnect at t + 30000
            // ms, thirty seconds later.
            timeReconnect = mSystem.currentTimeMillis() + 30000L;
        } else {
            isDisConect = false;
            timeReconnect = 0L;
        }
        // Being on the isMapLang map overrides the branch above and always cancels the scheduled
        // reconnect.
        if (GameScreen_2.isMapLang) {
            isDisConect = false;
            timeReconnect = 0L;
        }
        if (GameScreen_2.player != null) {
            GameScreen_2.player.resetAction();
            if (Player.isAutoFire == 1) {
                Player.setCurAutoFire();
            }
        }
    }

    public void onConnectFail() {
    }
}
