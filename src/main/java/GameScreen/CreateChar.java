/*
 * Runs the new-character screen: four preview characters, one per class, sit in a static vector,
 * and the player picks one and edits its hair, eye and face before naming it and asking the server
 * to create it. indexChar picks the previewed character and selectClass picks the row being
 * edited. Keys, touch buttons and commandPointer all change these two, and row edits go through
 * editChar, which keeps each choice inside the group its class allows. update drives a looping
 * showcase of the selected character and moves the camera toward its slot, while paint draws the
 * panel and also steps every character's animation.
 */
package GameScreen;

import CLib.Session_ME;
import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.MainObject;
import GameObjects.Other_Players;
import GameObjects.Player;

import BraviVik.iCommand;

import Main.GameCanvas;

import Map.BackGround;

import Model.AvMain;
import Model.CRes;
import Model.T;

import netcommand.global.GlobalService;

public class CreateChar extends MainScreen {

    /**
     * Panel width and height. The four characters share the width, one slot being wRectChar / 4,
     * and the constructor enlarges the panel for touch.
     */
    int wRectChar = 180, hRectChar = 160;
    /**
     * Static, so it is shared by every instance. init clears and refills it in class order, so
     * element i has clazz i.
     */
    public static mVector VecDefaultChar = new mVector("CreateChar VecDefaultchar");
    /**
     * selectClass is the edited row (0 class, 1 hair, 2 eye, 3 face, matching editChar's cases).
     * indexChar is the previewed character and the camera target.
     */
    int selectClass = SELECT_CLASS, indexChar = 0;
    public static final int SELECT_CLASS = 0;
    /**
     * Counts updates so the non-touch selection arrows wobble by (fFocus / 2) % 4 pixels.
     */
    int fFocus;
    byte[][] mCreateChar = mSystem.new_M_Byte(4, 3);
    int frame, direction;
    byte[] mselect;
    byte[][] mEye = {{8, 9}, {10, 11}};
    byte[][] mHair = {{0, 1}, {2, 3}};
    /**
     * Showcase timer for update; selecting another character sets it back to zero.
     */
    int timeChangeClass;
    TField tfNameChar;
    /**
     * Size of each hair and eye group. Characters with the same indexChar / 2 share a group, so
     * classes 0 and 1 draw from one pair and 2 and 3 from another.
     */
    int numHair = 2;
    int numEye = 2;
    iCommand cmdclass, cmdtoc, cmdmat, cmddau, cmdBack;
    mVector vecCmd = new mVector("CreateChar veccmd");

    public CreateChar() {
        super();
        if (GameCanvas.isTouch) {
            hRectChar = 160 + 22;
            wRectChar = 200;
        }
        init();
    }
    /**
     * Slot byte given to Show and sent as the last argument of the create request.
     */
    byte index = 0;

    public void Show(byte i) {
        mSound.stopSoundAll();
        if (LoginScreen.MusicRandom == 0) {
            mSound.playMus(0, mSound.volumeMusic, true);
        } else {
            mSound.playMus(1, mSound.volumeMusic, true);
        }
        index = i;
        super.Show();
    }

    /**
     * Handles the touch option buttons built in init, whose ids 0 to 3 match the edit rows. Id 0
     * steps to the next character and refreshes all four captions from it; ids 1 to 3 select that
     * row and step its value forward once.
     */
    @Override
    public void commandPointer(int index, int subIndex) {
        switch (index) {
            case 0:
                selectClass = SELECT_CLASS;
                indexChar++;
                timeChangeClass = 0;
                // Stepping past the last character puts the camera one slot left of the first
                // before resetSelect brings the index back into range, so the carousel scrolls on
                // instead of sweeping back across every slot.
                if (indexChar == 4) {
                    cameraSub.xCam = -wRectChar / 4;
                }

                indexChar = resetSelect(indexChar, T.mClass.length - 1, true);
                cameraSub.xTo = indexChar * wRectChar / 4;
                cmdclass.caption = T.mClass[indexChar];
                Other_Players objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
                cmdtoc.caption = T.mCreateChar_HAIR[(indexChar / 2)][objmain.hair % numHair];
                // An eye below 8 falls back to EyeMain so the caption index eye - 8 is not
                // negative.
                cmdmat.caption = T.mCreateChar_EYE_FACE[0][(objmain.eye < 8 ? objmain.EyeMain : objmain.eye) - 8];
                cmddau.caption = T.mCreateChar_EYE_FACE[1][objmain.head];

                break;
            case 1:
            case 2:
            case 3:
                // sửa màu, đầu, mặt, mắt, toc
                selectClass = index;
                editChar(1);
                break;
        }
    }

    /**
     * Tab 0 sends the create request and tab 1 goes back. super.commandTab runs afterwards in both
     * cases, even when a short name stops creation.
     */
    @Override
    public void commandTab(int index, int subIndex) {
        switch (index) {
            case 0: {
                String name = tfNameChar.getText();
                // Names shorter than six characters only show a dialog; nothing is sent.
                if (name.length() < 6) {
                    GameCanvas.start_Ok_Dialog(T.nameMin6char);
                    break;
                }
                Other_Players objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
                // Sends the previewed character's class, hair, EyeMain and head with the name and
                // the slot from Show, then shows a wait dialog.
                GlobalService.gI().create_char(objmain.clazz, name, (byte) objmain.hair, (byte) objmain.EyeMain, (byte) objmain.head, this.index);
                GameCanvas.start_Wait_Dialog(T.pleaseWait, null);

                break;
            }
            case 1:// back
                // With no existing characters there is nothing to go back to, so the session is
                // closed, the player is replaced by a blank one and the login screen is shown.
                if (SelectCharScreen.VecSelectChar.size() == 0) {
                    GameCanvas.login.Show();
                    Session_ME.gI().close();
                    GameScreen_2.player = new Player(00, (byte) 0, "unname", 0, 0);
                } else {
                    GameCanvas.selectChar.Show();
                }
                break;

        }
        super.commandTab(index, subIndex);
    }

    /**
     * Steps the value on row selectClass by plus (1 or -1). Row 0 does nothing here because class
     * changes go through indexChar. Captions are refreshed only on touch, since the non-touch
     * paint reads the values directly.
     */
    public void editChar(int plus) {
        Other_Players objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
        switch (selectClass) {
            case 0:

                break;
            case 1:
                objmain.hair += plus;
                // Only the offset from the group base (indexChar / numHair) * numHair is wrapped.
                // With indexChar 3 the base is 2, so hair stays among 2 and 3 and the caption
                // column is hair % 2.
                objmain.hair = (indexChar / numHair) * numHair + resetSelect(objmain.hair - (indexChar / numHair) * numHair, numHair - 1, true);
                if (GameCanvas.isTouch) {
                    cmdtoc.caption = T.mCreateChar_HAIR[(byte) (indexChar / 2)][(objmain.hair % numHair)];
                }
                break;
            case 2:
                objmain.eye += plus;
                int xxx = objmain.eye - 8;
                // Same grouping as hair but offset by 8, so characters 0 and 1 get eye 8 or 9 and
                // characters 2 and 3 get 10 or 11. EyeMain is copied because that is what gets
                // sent.
                xxx = (indexChar / numEye) * numEye + 8 + resetSelect(xxx - (indexChar / numEye) * numEye, numEye - 1, true);
                objmain.eye = xxx;
                objmain.EyeMain = objmain.eye;
                if (GameCanvas.isTouch) {
                    cmdmat.caption = T.mCreateChar_EYE_FACE[0][(objmain.eye < 8 ? objmain.EyeMain : objmain.eye) - 8];
                }

                break;
            case 3:
                objmain.head += plus;
                // Face is not grouped by class; each character wraps over the whole face caption
                // list.
                objmain.head = resetSelect(objmain.head, T.mCreateChar_EYE_FACE[1].length - 1, true);
                if (GameCanvas.isTouch) {
                    cmddau.caption = T.mCreateChar_EYE_FACE[1][objmain.head];
                }
                break;
        }
    }

    /**
     * Builds the tab commands, the four preview characters, the camera and the name field, plus
     * the four option buttons on touch. It clears VecDefaultChar first.
     */
    public void init() {
        VecDefaultChar.removeAllElements();

        if (GameCanvas.isTouch) {
            center = new iCommand(T.create, 0);
            cmdBack = new iCommand(T.back, 1);
            // The touch buttons sit below the panel, at least a quarter panel width either side of
            // centre.
            int ww = iCommand.wButtonCmd / 2;
            if (ww < wRectChar / 4) {
                ww = wRectChar / 4;
            }
            center.setPos(GameCanvas.hw - ww, GameCanvas.hh + hRectChar / 2 + 4, null, center.caption);
            cmdBack.setPos(GameCanvas.hw + ww, GameCanvas.hh + hRectChar / 2 + 4, null, cmdBack.caption);
        } else {
            center = new iCommand(T.create, 0);
            cmdBack = new iCommand(T.back, 1);
        }

        left = cmdBack;
        Other_Players objmain;
        for (int i = 0; i < 4; i++) {
            objmain = new Other_Players(i, (byte) 0, "", 0, 0);
            objmain.clazz = (byte) i;
            int cHead = 0;
            objmain.leg = i;
            objmain.body = i;
            objmain.hat = -1;
            objmain.head = cHead;
            objmain.hair = i;
            objmain.eye = 8 + i;
            objmain.EyeMain = objmain.eye;
            objmain.Direction = 0;
            objmain.wing = -1;

            // Characters sit one slot apart starting at wRectChar / 5, so a camera at indexChar *
            // wRectChar / 4 brings that character into the preview window.
            objmain.x = wRectChar / 5 + wRectChar * i / (4);
            objmain.y = hRectChar / 5 * 2;
            objmain.weaponType = 0;
            VecDefaultChar.addElement(objmain);

        }

        mselect = new byte[4];
        indexChar = CRes.random(4);
        selectClass = SELECT_CLASS;
        // The camera spans the four slots and starts already on the randomly chosen character.
        cameraSub.setAll(VecDefaultChar.size() * wRectChar / 4, 0, indexChar * wRectChar / 4, 0);

        tfNameChar = new TField(GameCanvas.hw - wRectChar / 2 + wRectChar / 5 - 25, GameCanvas.hh - hRectChar / 2 + hRectChar / 2 + 10, 60);
        // Without touch the name field takes focus at once so key presses reach it; on touch the
        // rows get tappable buttons instead of painted values.
        if (!GameCanvas.isTouch) {
            tfNameChar.setFocus(true);
        } else {
            cmdclass = new iCommand(T.mClass[indexChar], 0, this);
            vecCmd.addElement(cmdclass);

            Other_Players objmain2 = ((Other_Players) VecDefaultChar.elementAt(indexChar));
            cmdtoc = new iCommand(T.mCreateChar_HAIR[(byte) (indexChar / 2)][(objmain2.hair % numHair)], 1, this);
            vecCmd.addElement(cmdtoc);
            int tmpFace=objmain2.eye;
            if(tmpFace<8){
                tmpFace=objmain2.EyeMain;
            }
            cmdmat = new iCommand(T.mCreateChar_EYE_FACE[0][tmpFace - 8], 2, this);
            vecCmd.addElement(cmdmat);

            cmddau = new iCommand(T.mCreateChar_EYE_FACE[1][objmain2.head], 3, this);
            vecCmd.addElement(cmddau);
            int x = GameCanvas.hw - wRectChar / 2, y = GameCanvas.hh - hRectChar / 2 - GameCanvas.hCommand / 2;
            for (int i = 0; i < vecCmd.size(); i++) {
                iCommand popOption = (iCommand) vecCmd.elementAt(i);
                // Buttons go in rows hRectChar / 5 * (i + 1), the same rows paint uses for values,
                // just under each label.
                popOption.setPos(x + wRectChar / 3 * 2, y + hRectChar / 5 * (i + 1) + 5, PaintInfoGameScreen.fraButton2, popOption.caption);

            }

        }

    }

    /**
     * The device back key acts like the Back command.
     */
    @Override
    public void keyBack() {
        cmdBack.perform();
    }

    /**
     * Key codes go to the name field only while it is focused, and always on to the base screen.
     */
    @Override
    public void keyPress(int keyCode) {
        if (tfNameChar.isFocused()) {
            tfNameChar.keyPressed(keyCode);
        }

        super.keyPress(keyCode);
    }

    /**
     * Draws the panel, labels and values, then the characters clipped to the left of the panel and
     * shifted by the camera. It also advances each character's animation, so preview movement
     * follows paint calls.
     */
    @Override
    public void paint(mGraphics g) {
        BackGround.paint(g);
        BackGround.paintLight(g);

        paintTabNew(g, GameCanvas.hw - wRectChar / 2, GameCanvas.hh - hRectChar / 2 - GameCanvas.hCommand / 2, wRectChar, hRectChar, true, (byte) 0);
        Other_Players objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
        g.translate(GameCanvas.hw - wRectChar / 2, GameCanvas.hh - hRectChar / 2 - GameCanvas.hCommand / 2);
        for (int i = 0; i < T.textCreateChar.length; i++) {
            mFont.tahoma_7b_black.drawString(g, T.textCreateChar[i], wRectChar / 3 * 2, hRectChar / 5 * i + hRectChar / 10, 2, false);

        }
        if (!GameCanvas.isTouch) {
            FontBorderColor(g, T.mClass[indexChar], wRectChar / 3 * 2, hRectChar / 5 * 1, 2, 2);
            FontBorderColor(g, T.mCreateChar_HAIR[(byte) (indexChar / 2)][(objmain.hair % numHair)], wRectChar / 3 * 2, hRectChar / 5 * 2, 2, 2);
            int tmpFace=objmain.eye;
            if(tmpFace<8){
                tmpFace=objmain.EyeMain;
            }
            FontBorderColor(g, T.mCreateChar_EYE_FACE[0][tmpFace - 8], wRectChar / 3 * 2, hRectChar / 5 * 3, 2, 2);
            FontBorderColor(g, T.mCreateChar_EYE_FACE[1][objmain.head], wRectChar / 3 * 2, hRectChar / 5 * 4, 2, 2);

        }
        if (!GameCanvas.isTouch) {
            // The arrows flank the value on the edited row; selectClass + 1 matches the value rows
            // above.
            g.drawRegion(MainObject.focus, 0, 0, 11, 9, 5, wRectChar / 3 * 2 - 35 - (fFocus / 2) % 4, hRectChar / 5 * (selectClass + 1) + 4, 3, false);
            g.drawRegion(MainObject.focus, 0, 0, 11, 9, 6, wRectChar / 3 * 2 + 35 + (fFocus / 2) % 4, hRectChar / 5 * (selectClass + 1) + 4, 3, false);
        }
        mFont.tahoma_7_black.drawString(g, T.namePlayer, wRectChar / 5 + 4, hRectChar / 2 + 5, 2, false);

        // The character window is the left two fifths of the panel, set both with setClip and with
        // ClipRec on the saved canvas.
        g.setClip(8, 2, wRectChar / 5 * 2 - 12, hRectChar - 4);

        mGraphics.resetTransAndroid(g);
        g.saveCanvas();
        g.translateAndroid(GameCanvas.hw - wRectChar / 2, GameCanvas.hh - hRectChar / 2 - GameCanvas.hCommand / 2);
        g.ClipRec(8, 2, wRectChar / 5 * 2 - 12, hRectChar - 4);
        g.translate(-cameraSub.xCam, 0);

        for (int i = 0; i < VecDefaultChar.size(); i++) {

            objmain = ((Other_Players) VecDefaultChar.elementAt(i));
            // the first and last characters are also drawn on the opposite side so the carousel wraps around
            if (i == 0) {
                objmain.paintShowPlayer(g, objmain.x + wRectChar / 4 * VecDefaultChar.size(), objmain.y, objmain.Direction);
            }
            if (i == VecDefaultChar.size() - 1) {
                objmain.paintShowPlayer(g, objmain.x - wRectChar / 4 * VecDefaultChar.size(), objmain.y, objmain.Direction);

            }
            objmain.paintPlayer(g, -1);

            // Action 2, set by update when firing, advances PlashNow; Action 1 cycles A_Move,
            // wrapping f to 0; any other action uses updateActionPerson.
            if (objmain.Action == 2) {
                objmain.PlashNow.update(objmain);
            } else {
                if (objmain.Action == 1) {
                    objmain.f++;
                    if (objmain.f > objmain.A_Move.length - 1) {
                        objmain.f = 0;
                    }
                    objmain.frame = objmain.A_Move[objmain.f];
                } else {
                    objmain.updateActionPerson();
                }
            }

            objmain.updateEye();
        }
        mGraphics.resetTransAndroid(g);
        g.restoreCanvas();
        GameCanvas.resetTrans(g);

        for (int i = 0; i < vecCmd.size(); i++) {
            iCommand popOption = (iCommand) vecCmd.elementAt(i);
            popOption.paint(g, popOption.xCmd, popOption.yCmd);

        }
        tfNameChar.paint(g);

        g.endClip();

        // paint18plush 0 draws the age image except on iPhone, 1 draws the info panel, and other
        // values draw neither.
        if (PaintInfoGameScreen.paint18plush == 0) {
            if (!mSystem.isIphone) {
                g.drawImage(AvMain.img18Plus, 0, 0, 0, false);
            }
        } else {
            if (PaintInfoGameScreen.paint18plush == 1) {
                PaintInfoGameScreen.paintinfo18plush(g);
            }
        }

        if (LoginScreen.isPaintHotLine) {
            mFont.tahoma_7_yellow.drawString(g, T.HotLine, GameCanvas.w, 0, 1, false);
            g.setColor(0xfbfd3a);
            // Underline for the right-aligned hotline text, LoginScreen.wLine wide and shifted 14
            // pixels on iPhone.
            g.fillRect(GameCanvas.w - LoginScreen.wLine + (mSystem.isIphone ? 14 : 0), 10, LoginScreen.wLine, 1, false);
        }
        super.paint(g);

    }

    @Override
    public void update() {

        // Grows LoginScreen.hShowServer by 4 per update, capped at 20.
        if (LoginScreen.hShowServer < 20) {
            LoginScreen.hShowServer += 4;
            if (LoginScreen.hShowServer > 20) {
                LoginScreen.hShowServer = 20;
            }
        }

        Other_Players objmain;
        // Only the selected character plays the showcase; a zero timer just turns it to direction
        // 0.
        if (timeChangeClass == 0) {
            objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
            objmain.Direction = 0;
        } else {
            if (timeChangeClass == 30 || timeChangeClass == 10) {//bắn
                objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
                objmain.Action = 2;
                objmain.f = 0;
                objmain.beginFire();
                objmain.PlashNow.setPlash(objmain.clazz);
            } else if (timeChangeClass == 50) {
                objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
                objmain.Action = 1;
                objmain.f = 0;
            } else if (timeChangeClass > 80) {//quay nguoc 1 goc 90
                objmain = ((Other_Players) VecDefaultChar.elementAt(indexChar));
                // Resetting to 1 rather than 0 skips the face-forward step, so the loop is fire at
                // 10 and 30, walk at 50 and turn, one turn every 80 updates.
                timeChangeClass = 1;
                objmain.Action = 0;
                objmain.f = 0;
                objmain.Direction++;
                objmain.Direction = objmain.Direction % 4;
            }
        }
        timeChangeClass++;

        tfNameChar.update();

        fFocus++;
        // Called twice, so the camera takes two steps each update.
        cameraSub.UpdateCameraCreate();
        cameraSub.UpdateCameraCreate();

        BackGround.updateSky();
    }

    @Override
    public void updatePointer() {
        tfNameChar.updatePoiter();

        for (int i = 0; i < vecCmd.size(); i++) {
            iCommand popOption = (iCommand) vecCmd.elementAt(i);
            popOption.updatePointer();
        }
        super.updatePointer();
    }

    /**
     * Hold slots 4 and 6 step the character on the class row or edit the current row otherwise;
     * slots 2 and 8 change the row. Each hold is cleared so one press moves one step.
     */
    @Override
    public void updatekey() {
        if (GameCanvas.keyMyHold[4]) {
            if (selectClass == SELECT_CLASS) {
                indexChar--;
                timeChangeClass = 0;
            } else {
                editChar(-1);
            }
            GameCanvas.clearKeyHold(4);
            tfNameChar.caretPos = tfNameChar.getText().length() + 1;
        } else if (GameCanvas.keyMyHold[6]) {
            if (selectClass == SELECT_CLASS) {
                indexChar++;
                timeChangeClass = 0;
            } else {

                editChar(+1);
            }
            GameCanvas.clearKeyHold(6);
            tfNameChar.caretPos = tfNameChar.getText().length() + 1;
        } else if (GameCanvas.keyMyHold[2]) {
            selectClass--;
            GameCanvas.clearKeyHold(2);
        } else if (GameCanvas.keyMyHold[8]) {
            selectClass++;
            GameCanvas.clearKeyHold(8);
        }
        // The row is kept within the label rows of T.textCreateChar on every call, not only after
        // a key.
        selectClass = resetSelect(selectClass, T.textCreateChar.length - 1, true);

        // Same camera jump as commandPointer. Stepping back past the first character puts the
        // camera four slots right, so it scrolls on to the last.
        if (indexChar == 4) {
            cameraSub.xCam = -wRectChar / 4;
        } else {
            if (indexChar == -1) {
                cameraSub.xCam = wRectChar * 4 / 4;
            }
        }

        indexChar = resetSelect(indexChar, T.mClass.length - 1, true);
        cameraSub.xTo = indexChar * wRectChar / 4;
        // The right soft command is the field's clear command only while the field has focus.
        if (tfNameChar.isFocused()) {
            right = tfNameChar.setCmdClear();
        } else {
            right = null;
        }
        if (GameCanvas.keyMyPressed[3]) {
            direction++;
            direction %= 4;
        }
        super.updatekey();
    }
}
