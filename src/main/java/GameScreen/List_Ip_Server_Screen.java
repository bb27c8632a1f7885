/*
 * Lists the game servers as a scrollable menu over the background. The constructor fetches the
 * list over HTTP from GameCanvas.linkIP, parses it into mSystem.listServer and builds one command
 * per server, whose subIndex is its position. MainList handles scrolling and selection, and update
 * copies its value into idSelect for paint. Picking a server closes any open session, adjusts the
 * text language and returns to the login screen.
 */
package GameScreen;

import VelteRel.IndoServer;

import SelraNex.Usa_Server;

import CLib.Session_ME;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import BraviVik.MainList;
import BraviVik.iCommand;

import Main.GameCanvas;

import Map.BackGround;

import Model.AvMain;
import Model.T;
import Model.TE;
import Model.TIndo;
import Model.TSpain;

import com.fensadex.knightageindo.TemMidlet;

public class List_Ip_Server_Screen extends MainScreen {
    mVector vecChoice = new mVector("List_Ip_Server_Screen vecchoice");
    int hItem;        // do cao 1 hang lech
    int w, h;    // do rong, do cao cua khung
    int x, y;    // vi tri bat dau cua khung
    int idSelect; // id cua hang lech dang tro toi
    MainList list;

    public List_Ip_Server_Screen() {
        LogoScreen.strListserver = TemMidlet.connectHTTP(GameCanvas.linkIP);
        LogoScreen.getServerList(LogoScreen.strListserver, false);
        hItem = GameCanvas.hCommand;
        w = GameCanvas.w - 20;
        if (w > 180)
            w = 180;
        h = mSystem.listServer.length * hItem;     // chieu cao cua khung
        int maxH = 0;
        // The frame is capped at 4/5 of the canvas height, and the excess becomes the scroll
        // range: with a canvas 300 high the cap is 240, so a 300-pixel list keeps h 240 and maxH
        // 60.
        if (h > 4 * (GameCanvas.h / 5)) {           // cho ve <= 4/5 chieu cao canvas
            maxH = h - 4 * (GameCanvas.h / 5);    // save  maxH = toi da se lech` xuong
            h = 4 * (GameCanvas.h / 5);
        }
        x = GameCanvas.hw - w / 2;
        // Shifted down half a row because the title row is drawn above y, from y - hItem.
        y = GameCanvas.hh - h / 2 + hItem / 2;
        vecChoice.removeAllElements();
        for (int i = 0; i < mSystem.listServer.length; i++)
            vecChoice.addElement(new iCommand(mSystem.listServer[i][0], 0, i, this));
        // Touch devices start with no highlighted row.
        if (GameCanvas.isTouch)
            idSelect = -1;
        list = new MainList(x, y, w, h, hItem, mSystem.listServer.length, maxH, idSelect, vecChoice);
    }


    public void checkIPSV() {
    }

    public void commandPointer(int index, int subIndex) {
        switch (index) {
            case 0: {
                if (Session_ME.gI().connected)
                    Session_ME.gI().close();
                // subIndex is the chosen server's position in mSystem.listServer.
                GameCanvas.IndexServer = (byte) subIndex;
                GameCanvas.login.Show();
                boolean wasVNLanguage = GameCanvas.isVNLanguage;
                // A langServer value of 0 selects the Vietnamese language; a switch reloads the
                // texts and shows a notice.
                GameCanvas.isVNLanguage = GameCanvas.langServer[GameCanvas.IndexServer] == 0;
                if (GameCanvas.isVNLanguage != wasVNLanguage) {
                    LogoScreen.setChangeLang();
                    GameCanvas.start_Ok_Dialog(T.TchangSv);
                }
                LoginScreen.isPaintHotLine = GameCanvas.isVNLanguage;
                if (IndoServer.isIndoSv) {
                    LoginScreen.isPaintHotLine = false;
                    GameCanvas.t = new TIndo();
                    LogoScreen.setChangeLang();
                }
                if (Usa_Server.isUsa_server) {
                    LoginScreen.isPaintHotLine = false;
                    // For these servers, index 0 selects the TE text table and index 1 the TSpain
                    // table.
                    if (GameCanvas.IndexServer == 0)
                        GameCanvas.t = new TE();
                    else if (GameCanvas.IndexServer == 1)
                        GameCanvas.t = new TSpain();
                    LogoScreen.setChangeLang();
                }
                GameCanvas.login.checkLoginAgain(GameCanvas.IndexServer);
                break;
            }
        }
    }

    public void paint(mGraphics g) {
        BackGround.paint(g);
        if (PaintInfoGameScreen.paint18plush == 0) {
            if (!mSystem.isIphone)
                g.drawImage(AvMain.img18Plus, 0, 0, 0, false);
        } else if (PaintInfoGameScreen.paint18plush == 1) {
            PaintInfoGameScreen.paintinfo18plush(g);
        }
        BackGround.paintLight(g);
        paintFormList(g, x, y - hItem, w, h + hItem, T.listserver);
        // Rows are clipped to the frame and shifted up by the list's scroll offset cmx.
        g.setClip(this.x, this.y, w, h);
        g.saveCanvas();
        g.ClipRec(this.x, this.y, w, h);
        g.translate(0, -list.cmx);
        if (idSelect > -1)
            paintFocus(g);
        for (int i = 0; i < vecChoice.size(); i++) {
            iCommand cmd = (iCommand) vecChoice.elementAt(i);
            mFont.tahoma_7b_white.drawString(g, cmd.caption, x + w / 2, y + hItem / 2 + hItem * i - 6, 2, true);
            if (i < vecChoice.size() - 1) {
                g.setColor(color[4]);
                g.fillRect(x + 8, y + (i + 1) * hItem - 1, w - 16, 1, true);
            }
        }
        mGraphics.resetTransAndroid(g);
        g.restoreCanvas();
        g.endClip();
    }

    public void paintFocus(mGraphics g) {
        g.setColor(0xffc7b59c);
        g.fillRect(x + 5, y + (idSelect) * hItem + hItem / 2 - 11, w - 10, 22, false);
    }

    public void update() {
        list.updateMenu();
        idSelect = list.value;
        // A selection outside the command list is cleared both here and in MainList.
        if (idSelect >= vecChoice.size()) {
            idSelect = -1;
            list.value = -1;
        }

        BackGround.updateSky();
    }
}
