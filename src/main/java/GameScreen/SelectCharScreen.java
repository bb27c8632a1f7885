/*
 * Shows up to three saved characters side by side. The player picks one with keys 4 and 6, a tap,
 * or auto-login, and an empty slot opens character creation instead. setPosPaint must run with the
 * server's list before painting, because it fills the static VecSelectChar and the mShadow slot
 * anchors that painting, hit testing and placeholder labels all read. doSelect puts the chosen
 * character into an attack pose and starts the timeSelect counter. update ends that pose and sends
 * the select request exactly once, guarded by isSend. While reSelect is set the screen is covered
 * by a loading view, and Canselect replays doSelect without input.
 */
package GameScreen;

import CLib.Session_ME;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.MainClan;
import GameObjects.MainItem;
import GameObjects.MainRMS;
import GameObjects.ObjectData;
import GameObjects.Other_Players;
import GameObjects.Player;

import BraviVik.MsgDialog;
import BraviVik.iCommand;

import Main.GameCanvas;

import Map.BackGround;

import Model.AvMain;
import Model.MainImage;
import Model.T;

import netcommand.global.GlobalLogicHandler;
import netcommand.global.GlobalService;

public class SelectCharScreen extends MainScreen {

    /**
     * Characters of the account as Other_Players, slot 0 first; replaced as a whole by setPosPaint
     * and public static, so it outlives any one instance of this screen.
     */
    public static mVector VecSelectChar = new mVector("PaintInfoGameScr VecSelectChar");
    /**
     * ID of the character last sent in a select_char request, -1 until one is sent.
     */
    public static int IDCHAR = -1;
    public static boolean isSelectOk = false;
    /**
     * While true, input is ignored and paint covers everything with a loading view. When Canselect
     * is also set, update calls doSelect once. It is cleared when the select request goes out.
     */
    public static boolean reSelect = false;
    int wRectChar = 50;
    int hRectChar = 80;
    iCommand cmdExit;
    int frame;
    /**
     * Highlighted slot index; a value at or past VecSelectChar.size() means an empty slot, which
     * doSelect treats as create-character.
     */
    int selectChar;
    /**
     * Anchor point {x, y} for each of the three slots, filled by setPosPaint whether or not the
     * slot holds a character; used for placeholder labels and tap hit boxes.
     */
    int[][] mShadow = mSystem.new_M_Int(3, 2);
    /**
     * Set by doSelect on a real character; blocks key and tap selection and hides the arrow from
     * then on.
     */
    boolean isSelect = false;
    /**
     * Set once select_char has been sent, so update and autoSelect never send it twice per Show.
     */
    boolean isSend = false;
    int[] mplash = new int[0];
    int direction = 0;
    int wCenter;

    public SelectCharScreen() {
        // Free width left after three slot widths, split into four equal gaps; e.g. w 320 gives
        // (320 - 150) / 4 = 42.
        wCenter = (GameCanvas.w - wRectChar * 3) / 4;
        init();
    }

    /**
     * Draws a label centred on x about 24 px above y, an optional clan badge above it, and, for
     * the highlighted slot on key devices, a bobbing arrow; indexSelected is the slot being drawn,
     * compared with selectChar.
     */
    private void paintName(mGraphics g, String name, int x, int y, int indexSelected, MainClan clan) {
        // Eight black copies offset by one pixel around the final spot form an outline, so the
        // white copy drawn last stays readable on any background.
        mFont.tahoma_7b_black.drawString(g, name, x - 1, y - 25, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x + 1, y - 25, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x - 1, y - 24, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x + 1, y - 24, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x - 1, y - 23, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x + 1, y - 23, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x, y - 25, 2, false);
        mFont.tahoma_7b_black.drawString(g, name, x, y - 23, 2, false);
        mFont.tahoma_7b_white.drawString(g, name, x, y - 24, 2, false);
        if (clan != null ) {
            MainImage imgClan = ObjectData.getImageIconClan(clan.IdIcon);
            if (imgClan.img != null ) {
                // Half the badge row width (short name plus 11 px for the icon), so icon and name
                // together centre on x.
                int wname = (mFont.tahoma_7b_white.getWidth(clan.shortName) + 11) / 2;
                int yname = y - 32 - 6;
                if (imgClan.img != null) {
                    int h = mImage.getImageHeight(imgClan.img.image) / 18;
                    // animated clan icon: three 18px frames stacked vertically
                    if (h == 3) {
                        // Advances the icon frame every 6 ticks through frameicon, so the three
                        // frames play 0,1,2,1 and loop back without a jump.
                        if( GameCanvas.gameTick % 6 ==0 ){
                        int sizeFrameicon = frameicon.length;
                        if( sizeFrameicon == 0 ){
                            sizeFrameicon =1;
                        }
                        frameClan = (byte) ((frameClan + 1) % sizeFrameicon);                           
                        }
                        
                        g.drawRegion(imgClan.img, 0, frameicon[frameClan] * 18, 18, 18, 0, x - wname + 6, y - 32, 3, true);
                    } else {
                        g.drawImage(imgClan.img, x - wname + 6, y - 32, 3, false);
                    }
                    MainItem.eff_UpLv.paintUpgradeEffect(x - wname + 6,  y - 32 -1 , clan.getEffChucVu(),14 , g,0);
                }
                mFont.tahoma_7b_white.drawString(g, clan.shortName, x - wname + 15, yname, 0, false);
                // Lifts the selection arrow above the clan row so the two do not overlap.
                y -= 18;
            }
        }
        if (selectChar == indexSelected && !isSelect && !GameCanvas.isTouch) {
            // gameTick % 5 bobs the arrow down by 0 to 4 px.
            g.drawImage(imgSelect, x, y - 35 + GameCanvas.gameTick % 5, 3, false);
        }
    }
    /**
     * Ping-pong order of the three icon frames; frameClan holds the current position in it.
     */
    public byte[] frameicon ={0,1,2,1};
    public byte frameClan = 0;
    @Override
    public void Show() {
        mSound.stopSoundAll();
        if (LoginScreen.MusicRandom == 0) {
            mSound.playMus(0, mSound.volumeMusic, true);
        } else {
            mSound.playMus(1, mSound.volumeMusic, true);
        }
        timeSelect = 0;
        objSelect = null;
        isSelect = false;
        isSend = false;
        Player.isNewPlayer = false;
        GameScreen_2.Vecplayers.removeAllElements();
        super.Show();
        isSelectOk = false;
        GameCanvas.saveImage.start(); 
        GameScreen_2.infoGame.setNameServer(mSystem.listServer[GameCanvas.IndexServer][0]);
        GameCanvas.countLogin = 0;
    }

    /**
     * Sends the select request for the highlighted slot at once, skipping the attack pose; update
     * calls it while MsgDialog.isAutologin is set, and clearing that flag here makes it fire once.
     * The highlighted slot must hold a character, since elementAt is used on it directly.
     */
    public void autoSelect() {
        Other_Players o = (Other_Players) SelectCharScreen.VecSelectChar.elementAt(selectChar);
        MainRMS.isLoadShowAuto = true;
        IDCHAR = o.ID;
        GlobalService.gI().select_char((byte) 0, IDCHAR);
        LoadMapScreen.isNextMap = false;
        GameCanvas.load.Show();
        isSend = true;
        GameScreen_2.help.Step = -1;
        // Same request sequence as the manual path in update.
        GlobalService.gI().Save_RMS_Server((byte) 1, (byte) 2, null);
        GlobalService.gI().Save_RMS_Server((byte) 1, (byte) 1, null);
        reSelect = false;
        MsgDialog.isAutologin = false;
    }

    @Override
    public void commandTab(int index, int subIndex) {
        switch (index) {
            case 0:
                doSelect();
                break;
            case 1:
                GameCanvas.login.Show();
                Session_ME.gI().close();
                GameScreen_2.player = new Player(0, (byte) 0, "unname", 0, 0);
                break;
        }
        super.commandTab(index, subIndex);
    }

    /**
     * For an empty slot, opens CreateChar for that slot index; e.g. with two characters,
     * selectChar 2 opens creation. Otherwise it puts the character into its attack pose and starts
     * timeSelect, which update uses to end the pose and send the request.
     */
    public void doSelect() {
        if (selectChar > VecSelectChar.size() - 1) {
            mSound.playSound(41, mSound.volumeSound);
            GameCanvas.createChar = new CreateChar();
            GameCanvas.createChar.Show((byte)selectChar);
        } else {
            isSelect = true;
            timeSelect = 1;
            objSelect = (Other_Players) VecSelectChar.elementAt(selectChar);
            objSelect.Action = 2;
            objSelect.f = 0;
            objSelect.beginFire();
            // Class 3 gets effect 16 and every other class effect 1; classes 2 and 3 also get
            // sound 16 below, the rest sound 6.
            objSelect.PlashNow.setPlash((objSelect.clazz == 3 ? 16 : 1));
            objSelect.Direction = 0;
            if (objSelect.clazz == 2 || objSelect.clazz == 3) {
                mSound.playSound(16, mSound.volumeSound);
            } else {
                mSound.playSound(6, mSound.volumeSound);
            }
        }

    }

    /**
     * Touch devices get no centre command because tapping a slot selects it; there the exit
     * command gets a fixed button at the bottom-left corner.
     */
    public void init() {
        if (!GameCanvas.isTouch) {
            center = new iCommand(T.select, 0);
        }
        cmdExit = new iCommand(T.exit, 1);
        if (GameCanvas.isTouch) {
            cmdExit.setPos(PaintInfoGameScreen.fraBack.frameWidth / 2, GameCanvas.h - PaintInfoGameScreen.fraBack.frameHeight / 2, PaintInfoGameScreen.fraBack, cmdExit.caption);
        }
        left = cmdExit;

    }

    @Override
    public void keyBack() {
        cmdExit.perform();
    }

    @Override
    public void paint(mGraphics g) {
        BackGround.paint(g);
        if (LoginScreen.logo != null) {
            g.drawImage(LoginScreen.logo, GameCanvas.hw, GameCanvas.hh - 60, 3, false);
        }
        BackGround.paint_CloudOnLogo(g);
        GameScreen_2.infoGame.paintNameServer(g,mSystem.listServer[GameCanvas.IndexServer][0]);
        BackGround.paint_FloatingPlatform(g);
        BackGround.paint_StaticCloud(g);
        for (int i = 0; i < 3; i++) {
            if (i < VecSelectChar.size()) {
                Other_Players o = (Other_Players) VecSelectChar.elementAt(i);
                o.paintPlayer(g, -1);
                // Level sits 10 px above the head (hOne) and paintName puts the name 24 px above
                // it, so the name appears over the level.
                mFont.tahoma_7b_black.drawString(g, T.level + o.Lv, o.x, o.y - o.hOne - 10, 2, false);
                paintName(g, o.name, o.x, o.y - o.hOne, i, o.myClan);
            } else {
                paintName(g, T.createChar, mShadow[i][0], mShadow[i][1], i, null);
            }
        }
        BackGround.paintLight(g);
        super.paint(g);
        // Loading view during reSelect: black screen, the logo, and below it a spinner cycling 12
        // frames of 16 px from imgLoadImg.
        if (reSelect) {
            g.setColor(0);
            g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
            if (LoginScreen.logo != null) {
                g.drawImage(LoginScreen.logo, GameCanvas.hw, GameCanvas.hh - 16, 3, false);
                g.drawRegion(AvMain.imgLoadImg, 0, GameCanvas.gameTick % 12 * 16, 16, 16, 0, GameCanvas.hw, GameCanvas.hh + mImage.getImageHeight(LoginScreen.logo.image) / 2 - 9, 3, false);

            }
        }
        if (PaintInfoGameScreen.paint18plush == 0) {
            if( !mSystem.isIphone){
                g.drawImage(AvMain.img18Plus, 0, 0, 0, false);
            }
           
        } else if (PaintInfoGameScreen.paint18plush == 1) {
            PaintInfoGameScreen.paintinfo18plush(g);
        }
        if( LoginScreen.isPaintHotLine ){
            // Shifts the hotline underline 14 px right on iPhone.
            int w = mSystem.isIphone?14:0;
            mFont.tahoma_7_yellow.drawString(g, T.HotLine, GameCanvas.w, 0, 1, false);
            g.setColor(0xfbfd3a);
            g.fillRect( GameCanvas.w - LoginScreen.wLine +w, 10, LoginScreen.wLine, 1, false);
        }
        
    }

    public void setCaptionCmd() {
        cmdExit.caption = T.exit;
    }
    Other_Players objSelect;
    int timeSelect;

    /**
     * Adopts the new list; when vCharList is null, the old vector is kept but emptied. It lays out
     * three slots 80 px apart, centred on hw, with the middle one 25 px higher. E.g. hw 240 and h
     * 320 give (160,260), (240,235), (320,260). Characters take these as their x,y, and every
     * slot's point goes into mShadow.
     */
    public void setPosPaint(mVector vCharList) {
        VecSelectChar.removeAllElements();
        if (vCharList != null) {
            VecSelectChar = vCharList;
        }
        for (int i = 0; i < 3; i++) {
            int xChar = GameCanvas.hw - wRectChar - 30 + i * (wRectChar + 30);
            int yChar = GameCanvas.h - 60 - ((i % 2) * 25);
            if (i < VecSelectChar.size()) {
                Other_Players obj = (Other_Players) VecSelectChar.elementAt(i);
                xChar = GameCanvas.hw - wRectChar - 30 + i * (wRectChar + 30);
                yChar = GameCanvas.h - 60 - ((i % 2) * 25);
                obj.x = xChar;
                obj.y = yChar;
            }
            mShadow[i][0] = xChar;
            mShadow[i][1] = yChar;
        }
    }

    @Override
    public void update() {
        GameScreen_2.infoGame.updateInfoChar();
        if (LoginScreen.hShowServer < 20) {
            // Slides the server banner open 4 px per tick up to 20; e.g. 18 becomes 22 and is
            // clamped to 20.
            LoginScreen.hShowServer +=4;
            if( LoginScreen.hShowServer > 20 ){
                LoginScreen.hShowServer =20;
            }
        }
        if (timeSelect > 0) {
            timeSelect += 1;
            // timeSelect starts at 1 in doSelect, so the attack pose lasts 17 updates before
            // switching to Action 1, which the loop below handles in this same update.
            if (timeSelect == 18) {
                objSelect.f =0;
                objSelect.Action = 1;
            }
        }
        if (!GameCanvas.isTouch) {
            // On key devices the centre command reads create over an empty slot and select over a
            // character.
            if (selectChar > VecSelectChar.size() - 1) {
                center.caption = T.create;
            } else {
                center.caption = T.select;
            }
        }
        if( MsgDialog.isAutologin ){
            autoSelect();
        }
        for (int i = 0; i < VecSelectChar.size(); i++) {
            Other_Players o = (Other_Players) VecSelectChar.elementAt(i);
            // Action 2 is the attack pose from doSelect; Action 1 loops the A_Move frames and
            // drifts by vy; any other action uses the normal person update.
            if (o.Action == 2) {
                o.PlashNow.update(o);
            } else if (o.Action == 1) {
                o.f += 1;
                if (o.f > o.A_Move.length - 1) {
                    o.f = 0;
                }
                o.frame = o.A_Move[o.f];
                // The first Action 1 update after a selection sends select_char, shows the loading
                // screen and resets the reconnect state in GlobalLogicHandler.
                if (isSelect) {
                    if (!isSend) {
                        Other_Players ob = (Other_Players) VecSelectChar.elementAt(selectChar);
                        MainRMS.isLoadShowAuto = true;
                        IDCHAR = ob.ID;                        
                        GlobalService.gI().select_char((byte) 0, IDCHAR);
                        LoadMapScreen.isNextMap = false;
                        GameCanvas.load.Show();
                        isSend = true;
                        GameScreen_2.help.Step = -1;
                        GlobalService.gI().Save_RMS_Server((byte) 1, (byte) 2, null);
                        GlobalService.gI().Save_RMS_Server((byte) 1, (byte) 1, null);
                        reSelect = false;
                        GlobalLogicHandler.timeReconnect = 0;
                        GlobalLogicHandler.isMelogin = false;
                        GlobalLogicHandler.isDisConect = false;
                        MsgDialog.isAutologin = false;
                    }

                }
                o.y += o.vy;
            } else {
                o.updateActionPerson();
            }
            o.updateEye();
        }
        BackGround.updateSky();
        // Canselect is a one-shot trigger: together with reSelect it replays doSelect on the
        // current slot and is then cleared.
        if (reSelect && Canselect) {
            doSelect();
            Canselect = false;
        }
    }
    public static boolean Canselect = false;

    @Override
    public void updatePointer() {
        if (reSelect) {
            return;
        }
        if (GameCanvas.isPointerSelect && !isSelect) {
            for (int i = 0; i < mShadow.length; i++) {
                if (GameCanvas.isPoint(mShadow[i][0] - 5, mShadow[i][1] - 65, 50, 90)) {
                    selectChar = i;
                    doSelect();
                    // Normalises selectChar through resetSelect, passing 2 as the last slot index.
                    selectChar = resetSelect(selectChar, 2, true);
                    GameCanvas.isPointerSelect = false;
                    break;
                }
            }
        }
        super.updatePointer();
    }

    @Override
    public void updatekey() {
        if (reSelect || isSelect) {
            return;
        }
       if (GameCanvas.keyMyHold[4] ) {
            selectChar--;
            GameCanvas.clearKeyHold();
        }else if( GameCanvas.keyMyHold[6] ){
            selectChar++;
            GameCanvas.clearKeyHold();
        }
        selectChar = resetSelect(selectChar, 2, true);
        super.updatekey();
    }
}
