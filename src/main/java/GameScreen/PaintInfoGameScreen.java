/*
 * Draws the in-game heads-up display and turns touch input on it into actions. The display covers
 * the HP, MP and focus panels, the hotkey row and touch fire dial with cooldowns, scrolling notice
 * banners, event popups, map-title popups, arena and duel bars, and the ship ride on two maps.
 * Static layout arrays are filled once by loadPaintInfo, which calls loadImagePointer on touch
 * devices, and the paint methods read them on every call. The update methods advance shared
 * counters (timePointer, timeChange, hShowInGame, timeNameMap, scroll offsets, timeMove) that the
 * paint methods only read. updatePoiterAll checks HUD controls first and passes a tap that hit
 * none of them to updatePointMoveIngame, which focuses an object through setObjectNear or plans a
 * walk.
 */
package GameScreen;

import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import DrameTro.EffectAuto;

import GameObjects.DelaySkill;
import GameObjects.Item;
import GameObjects.MainBuff;
import GameObjects.MainEvent;
import GameObjects.MainItem;
import GameObjects.MainObject;
import GameObjects.ObjectData;
import GameObjects.ObjectParty;
import GameObjects.Player;

import BraviVik.ChatTextField;
import BraviVik.MainTabNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.FrameImage;
import Model.MainImage;
import Model.MainTemplateItem;
import Model.Point;
import Model.T;

import Skill.HotKey;
import Skill.MainListSkill;
import Skill.Skill_2;

import IxmeNia.LoadMap;
import IxmeNia.MiniMap;
import IxmeNia.MiniMapFull_Screen;

public class PaintInfoGameScreen {
    /**
     * Centre of the touch D-pad, 55 px in from the lower-left corner; wArrowMove is how far each
     * arrow sits from that centre, so mPosMove ends up 30 px left, right, above and below it.
     * These initialisers read GameCanvas.w and h once, when the class is loaded.
     */
    public static int xPointMove = 55, yPointMove = GameCanvas.h - 55, wArrowMove = 30;
    public static int wPointArrow = 38;
    /**
     * Keypad codes for the four ring buttons around the touch fire button, in the same order as
     * mPosKill; a press sets GameCanvas.keyMyPressed at the code plus 20. Code 5 belongs to the
     * centre button and is not in this array.
     */
    public static int[] mKeySkill = { 1, 3, 7, 9 };
    /**
     * Key labels for the five hotkey slots on numeric keypads; mValueChar holds the labels for
     * QWERTY keyboards. Both are indexed by hotkey slot 0 to 4.
     */
    public static int[] mValueHotKey = { 1, 3, 5, 7, 9};
    public static String[] mValueChar = { "R", "T", "Y", "U", "I"};
    public static FrameImage fraClose;
    public static FrameImage fraCloseMenu;
    public static FrameImage fraBack;
    public static FrameImage fraMenu;
    public static FrameImage fraButton, fraButton2;
    public static FrameImage fraContact;
    public static FrameImage fraEvent;
    public static FrameImage fraFocusIngame;
    public static FrameImage[] mfraIconQuick;
    public static mImage imgBackQuick;
    public static FrameImage fraStatusArea;
    public static mImage imgmove;
    public static mImage[] imgOther, imgMove, imgFire;
    /**
     * mPosKill holds the four ring-button centres and mPosMove the four D-pad arrow centres (left,
     * right, up, down, as in mKeyMove). mPosOther holds the top-left corners of the five extra
     * touch buttons, and mSizeImgOther their width and single-state height. loadImagePointer fills
     * all of them.
     */
    public static int[][] mPosKill = mSystem.new_M_Int(4, 2), mPosMove = mSystem.new_M_Int(4, 2),
            mPosOther = mSystem.new_M_Int(5, 2), mSizeImgOther = mSystem.new_M_Int(5, 2);
    /**
     * Calls left on the pressed highlight. Input handlers set it to 3 and updatePoiterAll counts
     * it down, so a tapped control stays highlighted for three calls.
     */
    public static int timePointer = 0;
    /**
     * Code of the control last pressed, which paintPoiterAll matches to pick what to highlight: 1,
     * 3, 7, 9 for ring buttons, 5 for the centre, 2, 4, 6, 8 for D-pad arrows, and 100 plus the
     * index for the mPosOther buttons.
     */
    public static int keyPoint;
    public static int yNameMap, wNameMap, vyNameMap;
    public static String namemap = "";
    /**
     * Centre of the touch fire button near the lower-right corner; the ring buttons are placed
     * lSkill pixels from it.
     */
    public static int xPointKill = GameCanvas.w - 35;
    public static int yPointKill = GameCanvas.h - 50;
    public static int wSkill = 24, wMainSkill = 50;
    /**
     * gocBegin is the ring's starting angle in degrees and lSkill its radius in pixels.
     */
    static int gocBegin = 285, lSkill = 50;
    static int xPaintSkill = GameCanvas.hw - 60;
    static int yPaintSkill = GameCanvas.h - GameCanvas.hCommand - 14;
    /**
     * When set, the HUD uses the alternate layout. Skills are drawn as a row by paintKillPlayer,
     * the D-pad is not drawn and the next-target button is skipped. Taps on the row and camera
     * drags are handled instead of the dial.
     */
    public static boolean isLevelPoint = false;
    public static boolean isShowInfoAuto = true;
    public static boolean isPaintInfoFocus = false, isShowInGame = true;
    /**
     * Slide offset from 0 (shown in place) to 100 (pushed off screen), animated by
     * updateShowIngame. It is added to or subtracted from HUD positions so each control moves
     * toward its nearest edge.
     */
    public static int hShowInGame = 0;
    public static int xMess, yMess;
    /**
     * Start of the idle timeout in updateShowIngame; the HUD hides once GameCanvas.timeNow has
     * passed it by the allowed number of seconds.
     */
    public static long timeDoNotClick = 0;
    /**
     * Sizes of the three AvMain.imghitScr pieces as paintHitscr uses them: 0 is the corner, 1 the
     * horizontal edge tile, 2 the vertical edge tile.
     */
    public static int[] imgHitWidth = new int[3];
    public static int[] imgHitHeight = new int[3];
    /**
     * Formats a count of minutes: 125 gives 2h5' and 45 gives 45'. Any value below 60, negatives
     * included, takes the second form.
     */
    public static String getStringTime(int total) {
        return total >= 60 ? (total / 60) + "h" + (total % 60) + "'" : total + "'";
    }
    
    /**
     * Whole hours of a minute count, followed only by an apostrophe: 125 gives 2'.
     */
    public static String getStringTime2(int total) {
        return (total / 60) + "'";
    }
    /**
     * True only for map id 82. updatePointMoveIngame uses it to refuse focus on players there who
     * are not selling.
     */
    public static boolean isMarket(int idMap) {
        return idMap == 82;
    }
    /**
     * Objects picked by recent taps. setObjectNear skips them, so repeated taps on a crowd cycle
     * through the nearby objects, and it clears the list once every candidate has been used.
     */
    public static mVector vecfocus = new mVector("PaintInfoGameScr vecfocus");
    /**
     * Builds the touch layout and loads its images. Every position is computed from GameCanvas.w
     * and h, so it must run after those are set. It also sets wSkill to 32 for the touch row and
     * calls setPosTouch so that buttons 2 and 4 follow the current isLevelPoint.
     */
    public static void loadImagePointer() {
        wSkill = 32;
        int goc = gocBegin;
        // Places the four ring buttons on a 50-pixel circle around the fire button, at 285, 240,
        // 195 and 150 degrees. Each product is divided by 1000, so CRes.cos and CRes.sin are used
        // here as values scaled by 1000.
        for (int i = 0; i < mPosKill.length; i++) {
            mPosKill[i][0] = xPointKill + CRes.cos(CRes.fixangle(goc)) * lSkill / 1000;
            mPosKill[i][1] = yPointKill + CRes.sin(CRes.fixangle(goc)) * lSkill / 1000;
            goc -= 45;
        }
        // The skill row takes the last six slot widths of the screen: on a 480-pixel canvas
        // xPaintSkill becomes 480 - 192 = 288.
        xPaintSkill = GameCanvas.w - wSkill * 6;
        yPaintSkill = GameCanvas.h - 24;
        //menu
        mPosOther[0][0] = 8;
        mPosOther[0][1] = 43;
        //chat
        mPosOther[1][0] = 8;
        mPosOther[1][1] = 73;
        //switch hotkey tab
        mPosOther[2][0] = GameCanvas.w - 27;
        mPosOther[2][1] = GameCanvas.h - 145;
        //next target
        mPosOther[3][0] = GameCanvas.w - 27;
        mPosOther[3][1] = GameCanvas.h - 175;
        // With mSystem.isIP_GDX set, the next-target button moves further left and lower, away
        // from the other right-edge button.
        if (mSystem.isIP_GDX) {
            mPosOther[3][0] = GameCanvas.w - 60;
            mPosOther[3][1] = GameCanvas.h - 146;
        }
        //quick menu
        mPosOther[4][0] = GameCanvas.hw - 20;
        mPosOther[4][1] = GameCanvas.h - 16;
        xMess = 45;
        yMess = 45;
        setPosTouch();
        // Each other_N image holds two stacked states, normal above pressed, so only half its
        // height is stored. paintPoiterAll selects the lower half by offsetting the source y by
        // that height.
        imgOther = new mImage[5];
        for (int i = 0; i < imgOther.length; i++) {
            imgOther[i] = mImage.createImage("/point/other_" + i + ".img");
            mSizeImgOther[i][0] = mImage.getImageWidth(imgOther[i].image);
            mSizeImgOther[i][1] = mImage.getImageHeight(imgOther[i].image) / 2;
        }
        // Index 1 is never loaded and stays null; paintPoiterAll reads only move_0 for the pad and
        // move_2 for the highlighted arrow.
        imgMove = new mImage[3];
        for (int i = 0; i < imgMove.length; i++) {
            if (i != 1) {
                imgMove[i] = mImage.createImage("/point/move_" + i + ".img");
            }
        }
        // Indices 0 and 1 shift x by -30 and +30, and indices 2 and 3 shift y by -30 and +30. This
        // gives left, right, up and down, matching mKeyMove {4, 6, 2, 8}.
        for (int i = 0; i < mPosMove.length; i++) {
            mPosMove[i][0] = xPointMove + (i < 2 ? -wArrowMove + wArrowMove * 2 * (i % 2) : 0);
            mPosMove[i][1] = yPointMove + (i > 1 ? -wArrowMove + wArrowMove * 2 * (i % 2) : 0);
        }
        // fire_0 is the centre button and fire_1 the ring button; each image holds two 50-pixel
        // frames stacked, normal then pressed.
        imgFire = new mImage[2];
        for (int i = 0; i < imgFire.length; i++) {
            imgFire[i] = mImage.createImage("/point/fire_" + i + ".img");
        }
        fraClose = new FrameImage(mImage.createImage("/point/close.img"), 14, 14);
        fraCloseMenu = new FrameImage(mImage.createImage("/point/closemenu.img"), 21, 21);
        fraBack = new FrameImage(mImage.createImage("/point/buttonback.png"), 57, 30);
        fraMenu = new FrameImage(mImage.createImage("/point/buttonmenu.img"), 32, 32);
        fraButton = new FrameImage(mImage.createImage("/point/button.img"), 80, 30);
        fraButton2 = new FrameImage(mImage.createImage("/point/button2.img"), 60, 19);
        fraContact = new FrameImage(mImage.createImage("/point/contact.img"), 26, 26);
        // Eleven 30-pixel quick-menu icons, quick_0 to quick_10.
        mfraIconQuick = new FrameImage[11];
        for (int i = 0; i < mfraIconQuick.length; i++) {
            mfraIconQuick[i] = new FrameImage(mImage.createImage("/point/quick_" + i + ".png"), 30, 30);
        }
        imgBackQuick = mImage.createImage("/point/backquick.img");
        imgmove = mImage.createImage("/interface/move.img");
    }

    public static mImage imgInfoFocus;
    public static int xFocus;
    static int yFocus;
    public static FrameImage fralevelup;
    static int xParty, yParty;
    public static int yBeginInfo;
    public static int wInfoServer;
    public static int winfo18plus;
    /**
     * Sets the HUD anchors for both input styles. On touch devices it also builds the touch layout
     * and moves the focus panel to the screen centre, so it must run before the first paint.
     */
    public static void loadPaintInfo() {
        // Banner width is two thirds of the screen less 63: a 480-pixel screen gives 257.
        wInfoServer = GameCanvas.w * 2 / 3 - 63;
        winfo18plus = GameCanvas.hw- GameCanvas.hw / 3;
        // Banners start a quarter of the way down, 75 px higher on touch screens. On a
        // 320-pixel-high touch screen that is 80 - 75 = 5, and the value is never allowed below 1.
        yBeginInfo = GameCanvas.h / 4 - (GameCanvas.isTouch ? 75 : 30);
        if (yBeginInfo < 1) {
            yBeginInfo = 1;
        }
        xFocus = GameCanvas.w - 52;
        yFocus = 0;

        xParty = 2;
        yParty = 60;
        xMess = 70;
        yMess = 45;
        if (GameCanvas.isTouch) {
            loadImagePointer();
            xFocus = GameCanvas.hw;
        }
        wShowEvent = 130;
    }
    public static mImage imgauto, imgxp;
    public static int numMess;
    public static int timeChange;
    public PaintInfoGameScreen() {
    }
    /**
     * Draws the keyboard tab-switch animation. The current tab's five hotkeys slide down 8 px per
     * step of timeChange while the other tab's row drops in from 64 px, so at step 8 the new row
     * sits exactly on the base line.
     */
    private void paintChangeSkill(mGraphics g) {
        for (int j = 0; j < 10; j++) {
            int addLevel = Player.levelTab;
            int y;
            if (j < 5) {
                y = timeChange * 8;
            } else {
                y = 64 - timeChange * 8;
                // The incoming row shows tab 1 when the current tab is 0, otherwise tab 0.
                addLevel = Player.levelTab == 0 ? 1 : 0;
            }
            g.drawImage(AvMain.imgHotKey, xPaintSkill + wSkill * (j % 5) - 1, yPaintSkill + y - 1, 0, false);
            HotKey hot = (Player.mhotkey[addLevel][j % 5]);
            if (hot.type == HotKey.SKILL) {
                Skill_2 skill = MainListSkill.getSkillFormId(hot.id);
                skill.paint(g, xPaintSkill + wSkill * (j % 5) + 11, yPaintSkill + y + 11, 3);
            } else if (hot.type == HotKey.POTION) {
                Item item = Item.getItemInventory(4, hot.id);
                if (item != null) {
                    item.paintItem(g, xPaintSkill + wSkill * (j % 5) + 11, yPaintSkill + y + 11, MainTabNew.wOneItem, 0, 3);
                }
            }
        }
    }

    /**
     * Draws a frame around the whole screen from one corner piece and two tiled edge pieces. With
     * klic true the frame sits flush on the edges. With false, delta 10 pushes every piece 10 px
     * outward, so part of the frame falls off screen.
     */
    public static void paintHitscr(mGraphics g, boolean klic) {
        if (klic) {
            delta = 0;
        } else {
            delta = 10;
        }
        //top right
        g.drawRegion(AvMain.imghitScr[0], 0, 0, imgHitWidth[0], imgHitHeight[0], 0, GameCanvas.w - imgHitWidth[0] + delta, -delta, 0, false);
        //bottom right
        g.drawRegion(AvMain.imghitScr[0], 0, 0, imgHitWidth[0], imgHitHeight[0], 1, GameCanvas.w - imgHitWidth[0] + delta, GameCanvas.h - imgHitHeight[0] + delta, 0, false);
        //top left
        g.drawRegion(AvMain.imghitScr[0], 0, 0, imgHitWidth[0], imgHitHeight[0], 2, -delta, -delta, 0, false);
        //bottom left
        g.drawRegion(AvMain.imghitScr[0], 0, 0, imgHitWidth[0], imgHitHeight[0], 4, -delta, GameCanvas.h - imgHitHeight[0] + delta, 0, false);
        //top and bottom edges
        int num = (GameCanvas.w + delta - imgHitWidth[0] * 2) / imgHitWidth[1] + 1;
        // Tiles needed to span the gap between the two corners, plus one to cover the remainder: a
        // 480-pixel width with 40-pixel corners and 20-pixel tiles gives 400 / 20 + 1 = 21. The
        // edge tile sizes in imgHitWidth and imgHitHeight must be nonzero for these divisions.
        for (int i = 0; i < num; i++) {
            g.drawRegion(AvMain.imghitScr[1], 0, 0, imgHitWidth[1], imgHitHeight[1], 0, imgHitWidth[0] + imgHitWidth[1] * i - delta, -delta, 0, false);
            g.drawRegion(AvMain.imghitScr[1], 0, 0, imgHitWidth[1], imgHitHeight[1], 1, imgHitWidth[0] + imgHitWidth[1] * i - delta, GameCanvas.h - imgHitHeight[1] + delta, 0, false);
        }
        //left and right edges
        int num2 = (GameCanvas.h + delta - imgHitHeight[0] * 2) / imgHitHeight[2] + 1;
        // Same count for the left and right edges, using the vertical tile's height.
        for (int i = 0; i < num2; i++) {
            g.drawRegion(AvMain.imghitScr[2], 0, 0, imgHitWidth[2], imgHitHeight[2], 0, -delta, imgHitHeight[0] + imgHitHeight[2] * i - delta, 0, false);
            g.drawRegion(AvMain.imghitScr[2], 0, 0, imgHitWidth[2], imgHitHeight[2], 2, GameCanvas.w - imgHitWidth[2] + delta, imgHitHeight[0] + imgHitHeight[2] * i - delta, 0, false);
        }
    }
    /**
     * Outward shift of the screen frame, rewritten by every paintHitscr call.
     */
    public static int delta;
    /**
     * Drops the ship effect so that paintShip creates a fresh one on its next call, and stops the
     * ride.
     */
    public void resetShip() {
        eff = null;
        isShipMove = false;
    }
    public EffectAuto eff;
    int xmaxInfo = 0, xmaxInfoChar = 0;
    /**
     * Starts the map-title popup for 80 calls. The title comes from WorldMapScreen.namePos at the
     * current map id when that index exists, otherwise it is the literal map. The box is at least
     * 80 px wide, so short names still get a full-size dialog.
     */
    public static void setNameMap() {
        timeNameMap = 80;
        namemap = "map";
        if (WorldMapScreen.namePos != null && GameCanvas.loadmap.idMap < WorldMapScreen.namePos.length) {
            namemap = WorldMapScreen.namePos[GameCanvas.loadmap.idMap];
        }
        wNameMap = mFont.tahoma_7b_white.getWidth(namemap);
        yNameMap = GameCanvas.h / 8;
        vyNameMap = 0;
        if (wNameMap < 80) {
            wNameMap = 80;
        }
    }

    /**
     * Applies the same timer and width rules as setNameMap to a server name. The text is passed
     * again to paintNameServer, since namemap is left unchanged.
     */
    public void setNameServer(String name) {
        timeNameMap = 80;
        wNameMap = mFont.tahoma_7b_white.getWidth(name);
        yNameMap = GameCanvas.h / 8;
        vyNameMap = 0;
        if (wNameMap < 80) {
            wNameMap = 80;
        }
    }

    /**
     * Shows the map title and area number while timeNameMap is positive, counting the timer down
     * by one per call. updateInfoChar moves yNameMap meanwhile and ends the timer once the box has
     * left the top.
     */
    public void paintNameMap(mGraphics g) {
        if (timeNameMap > 0) {
            timeNameMap--;
            AvMain.paintDialog(g, GameCanvas.hw - wNameMap / 2 - 10, yNameMap, wNameMap + 20, 35, 12);
            mFont.tahoma_7b_white.drawString(g, namemap, GameCanvas.hw, yNameMap + 7, 2, false);
            mFont.tahoma_7_white.drawString(g, "- " + T.Area + (int) LoadMap.getAreaPaint() + " -", GameCanvas.hw, yNameMap + 20, 2, false);
        }
    }

    /**
     * Server-name form of the popup: a 20-pixel box holding only the given name.
     */
    public void paintNameServer(mGraphics g, String name) {
        if (timeNameMap > 0) {
            timeNameMap--;
            AvMain.paintDialog(g, GameCanvas.hw - wNameMap / 2 - 10, yNameMap, wNameMap + 20, 20, 12);
            mFont.tahoma_7b_white.drawString(g, name, GameCanvas.hw, yNameMap + 4, 2, false);
        }
    }

    public static int timeNameMap;
    /**
     * In the alternate layout the hotkey-tab button drops to 31 px above the bottom and the
     * quick-menu button moves to the left edge. Otherwise both go back to their dial-layout
     * positions.
     */
    public static void setPosTouch() {
        if (isLevelPoint) {
            mPosOther[2][1] = GameCanvas.h - 31;
            mPosOther[4][0] = 0;
        } else {
            mPosOther[2][1] = GameCanvas.h - 145;
            mPosOther[4][0] = GameCanvas.hw - 20;
        }
    }
    /**
     * Draws status icons in a column beside the player panel (x 102, or 90 on small screens), 14
     * px apart and lifted by hShowInGame. The stat-point and skill-point icons blink by
     * alternating frames every 4 ticks and are hidden while isMapThachdau is true.
     */
    public void PaintIconPlayer(mGraphics g) {
        int pox = 102;
        int poy = 8 - hShowInGame;
        if (GameCanvas.isSmallScreen) {
             pox = 90;
            poy = 7 - hShowInGame;
        }
        if (Player.diemTiemNang > 0 && !isMapThachdau()) {
            fralevelup.drawFrame((GameCanvas.gameTick / 4) % 2, pox, poy, 0, 3, g);

        }
        if (Player.diemKyNang > 0 && !isMapThachdau()) {
            fralevelup.drawFrame((GameCanvas.gameTick / 4) % 2 + 2, pox, poy + 14, 0, 3, g);
        }
        // The auto icon shows whenever Player.isAutoFire is 0 or more.
        if (Player.isAutoFire > -1 ) {
            g.drawImage(imgauto, pox + 1, poy + 28, 3, false);
        }
        // With Player.typeX2 at 1 the slot alternates every 100 ticks between the icon and the
        // remaining time from getTimex2.
        if(Player.typeX2 == 1)
        {
            if(GameCanvas.gameTick % 200 <100)
            {
                g.drawImage(imgxp, pox +1, poy + 42, 3, false);
            }
            else
            {
                mFont.tahoma_7_green.drawString(g, getTimex2(), pox - 7, poy + 36, 0, false);
            }
        }
    }
    /**
     * Respawn countdown state. curTimeHS is the deadline in seconds, on the same scale as
     * mSystem.currentTimeMillis() / 1000, and timeHS is the seconds left, recomputed by
     * countTimeHS.
     */
    public static boolean isCountTime;
    public static int curTimeHS, timeHS;
    /**
     * Clan icon id and name shown by paintIconClan; an id of -1 means no icon.
     */
    public static int idicon = -1;
    public static String nameclan;
    /**
     * Recomputes the seconds left on each call. The sign is tested before the new value is
     * written, so the countdown switches off on the call after it first goes negative, and timeHS
     * is reset to 0.
     */
    public void countTimeHS()
    {
       if(isCountTime)
        {
            if(timeHS >=0)
            {
                timeHS = (int)(curTimeHS - mSystem.currentTimeMillis() / 1000);
            }else
            {
                isCountTime = false;
                timeHS = 0;
            }
        }
    }
    /**
     * Starts the countdown only on maps accepted by isMapCountTime. The deadline is the time in ms
     * turned into seconds plus the given seconds: time 1000000 with seconds 30 gives 1030. On any
     * other map the countdown stops.
     */
    public void setCountTimeHS(int idMap, long time, int seconds) {
        if (isMapCountTime(idMap)) {
            isCountTime = true;
            curTimeHS = (int) (time / 1000 + seconds);
        } else {
            isCountTime = false;
            timeHS = 0;
        }
    }
    /**
     * Player.timeX2 counts minutes. Once more than 60 s have passed since Player.timeSetX2, one
     * minute is taken off and the mark moves forward 60 s, so a long gap is used up one minute per
     * call. The result is formatted by getStringTime: 90 becomes 1h30'.
     */
    public String getTimex2() {
       if(Player.timeX2 > 0 && (GameCanvas.timeNow - Player.timeSetX2) / 1000 > 60)
       {
        Player.timeSetX2 += 1000 * 60;
        Player.timeX2--;
       }
       return getStringTime(Player.timeX2);
    }
    /**
     * Arena maps are the union of the two id groups below; setObjectNear uses this to choose the
     * arena targeting rules.
     */
    public boolean isMapArena(int chid) {
        return isMapChienTruong(chid) || isMapCountTime(chid);
    }
    public boolean isMapChienTruong(int chid) {
        return chid == 61 || chid == 60 || chid == 58 || chid == 56 || chid == 54;
    }
    public boolean isMapCountTime(int chid) {
        return chid == 59 || chid == 57 || chid == 55 || chid == 53;
    }
    public boolean isMapDark(int chid) {
        return chid == 52 || chid == 62 || (chid >= 42 && chid <= 45);
    }
    public boolean isMapLight(int chid) {
        return chid == 51 || (chid >= 37 && chid <= 41);
    }
    public boolean isMapPetcage(int chid) {
        return chid == 50;
    }
    /**
     * Reads only GameScreen_2.isShowHoiSinh. While it is set, the player panel, focus panel,
     * minimap coordinates and stat icons are hidden, and paintInfoThachDau draws duel bars
     * instead.
     */
    public boolean isMapThachdau() {
        return GameScreen_2.isShowHoiSinh;
    }
    /**
     * True on map ids 83 to 87. There the focus panel moves down one text line, the clan banner is
     * drawn and the full minimap is blocked.
     */
    public boolean isMapchienthanh() {
        return GameCanvas.loadmap.idMap == 83 || GameCanvas.loadmap.idMap == 84 || GameCanvas.loadmap.idMap == 85 || GameCanvas.loadmap.idMap == 86 || GameCanvas.loadmap.idMap ==87;
    }
    /**
     * Same ids as isMapChienTruong, without 61.
     */
    public boolean ismapHouse(int chid) {
        return chid == 60 || chid == 58 || chid == 56 || chid == 54;
    }
    public void paintBuffPlayer(mGraphics g) {
        MainBuff buff;
        for (int i = 0; i < GameScreen_2.player.vecBuff.size(); i++) {
            buff = (MainBuff) GameScreen_2.player.vecBuff.elementAt(i);
        }
    }
    /**
     * Touch tab-switch animation. The dial's eight positions start at 285 degrees and step by 45,
     * and the whole ring turns back 30 degrees per step of timeChange. Positions 0 to 3 show the
     * current tab and 4 to 7 the other one.
     */
    public void paintChangeTab(mGraphics g) {
        int goc = gocBegin;
        if (timeChange > 0) {
            goc -= timeChange * 30;
        }
        for (int i = 0; i < 8; i++) {
            int x = xPointKill + CRes.cos(CRes.fixangle(goc)) * lSkill / 1000 + hShowInGame;
            int y = yPointKill + CRes.sin(CRes.fixangle(goc)) * lSkill / 1000;
            g.drawImage(AvMain.imgHotKey, x, y, 3, false);
            int l = Player.levelTab;
            if (i > 3) {
                l = Player.levelTab == 0 ? 1 : 0;
            }
            HotKey[] mHotKey = Player.mhotkey[l];
            // i % 4 values 0, 1, 2, 3 map to hotkey slots 0, 1, 3, 4, skipping slot 2, which
            // belongs to the centre fire button.
            HotKey hot = mHotKey[i % 4 + (i % 4 > 1 ? 1 : 0)];
            if (hot != null && hot.type == HotKey.SKILL) {
                Skill_2 skill = MainListSkill.getSkillFormId(hot.id);
                skill.paint(g, x, y, 3);
            } else if (hot != null && hot.type == HotKey.POTION) {
                Item item = Item.getItemInventory(4, hot.id);
                if (item != null) {
                    item.paintItem(g, x, y, MainTabNew.wOneItem, 0, 3);
                }
            }
            goc -= 45;
        }
    }
    /**
     * Draws only on maps matched by isMapchienthanh and only when an icon id is set. The clan name
     * is centred at the top and its icon placed right of centre by the name's width, so nameclan
     * must be non-null whenever idicon is not -1.
     */
    public void paintIconClan(mGraphics g)
    {
        if(isMapchienthanh())
        {
            if(idicon != -1)
            {
           MainImage img = ObjectData.getImageIconClan((short)idicon);
           if (img.img != null )
           {
                AvMain.Font3dColor(g, nameclan.toUpperCase(), GameCanvas.w / 2, 5, 2, (byte) 0);
                g.drawImage(img.img, GameCanvas.w / 2 + mFont.tahoma_7_black.getWidth(nameclan), 10, 3, false);
           }
        }
        }
    }
    /**
     * Draws up to three stacked banners from yBeginInfo down: the scrolling server notice, the
     * scrolling character notice, then the short client notice. Each banner that is shown moves
     * the next one down by hImgInfo. On touch screens the two scrolling banners are clipped 25 px
     * narrower.
     */
    public void paintInfoChar(mGraphics g) {
        GameCanvas.resetTrans(g);
        int y = yBeginInfo;
        int xminus = 0;
        if(GameCanvas.isTouch){ xminus = 25;}
        //Info server
        if (strInfoServer != null) {
            // The clip is set through both setClip and ClipRec between saveCanvas and
            // restoreCanvas, then released with endClip, so text scrolling past the banner's edges
            // is cut off.
            g.setClip(GameCanvas.hw - wInfoServer / 2, y,  wInfoServer - xminus, 20);
            g.saveCanvas();
            g.ClipRec(GameCanvas.hw - wInfoServer / 2, y, wInfoServer - xminus, 20);
            // The 140-pixel background is tiled across the banner, and the last tile is cut to the
            // remainder: a width of 257 gives one whole tile and a 117-pixel piece.
            for (int i = 0; i < wInfoServer / 140 + 1; i++) {
                if (i == wInfoServer / 140) {
                    g.drawRegion(AvMain.imgBackInfo, 0, 0, wInfoServer % 140, 20, 0, i * 140 + (GameCanvas.hw - wInfoServer / 2), y, 0, false);
                } else {
                    g.drawImage(AvMain.imgBackInfo, GameCanvas.hw - wInfoServer / 2 + i * 140, y, 0, false);
                }
            }
            // The text starts at the banner's right edge and moves left by xPaintInfo, which
            // updateInfoServer increases on every call.
            mFont.tahoma_7_yellow.drawString(g, strInfoServer, GameCanvas.hw + wInfoServer / 2 - xPaintInfo, y + 4, 0, true);
            y += hImgInfo;
            
            g.restoreCanvas();
            g.endClip(); 
        }
        //info char
        if (strInfoCharServer != null) {
            g.setClip(GameCanvas.hw - wInfoServer / 2,  y,  wInfoServer - xminus, 20);
            g.saveCanvas();
            g.ClipRec(GameCanvas.hw - wInfoServer / 2,  y,  wInfoServer - xminus, 20);
            for (int i = 0; i < wInfoServer / 140 + 1; i++) {
                if (i == wInfoServer / 140) {
                    g.drawRegion(AvMain.imgBackInfo, 0, 0, wInfoServer % 140, 20, 0, i * 140 + (GameCanvas.hw - wInfoServer / 2), y, 0, false);
                } else {
                    g.drawImage(AvMain.imgBackInfo, GameCanvas.hw - wInfoServer / 2 + i * 140, y, 0, false);
                }
            }
            mFont.tahoma_7b_white.drawString(g, strInfoCharServer, GameCanvas.hw + wInfoServer / 2 - xPaintInfoChar, y + 4, 0, true);
            y += hImgInfo;
            
            g.restoreCanvas();
            g.endClip();
        }

        //infochar client
        if (strInfoCharCline != null) {
            g.setClip(GameCanvas.hw - 70,  y,  140, 20);
            g.saveCanvas();
            g.ClipRec(GameCanvas.hw - 70,  y,  140, 20);
            // ydInfoChar starts the client notice lower; updateInfoChar shrinks it by 2 per call,
            // so the text slides up into the banner.
            g.drawImage(AvMain.imgBackInfo, GameCanvas.hw - 70, y + ydInfoChar, 0, false);
            mFont.tahoma_7_white.drawString(g, strInfoCharCline, GameCanvas.hw, y + ydInfoChar + 4, 2, true);
            
            
            g.restoreCanvas();
            g.endClip();
        }
        GameCanvas.resetTrans(g);
    }
    /**
     * While this is true on a touch screen, taps go to the focus-or-walk branch of
     * updatePointMoveIngame; otherwise they go to the focus-or-attack branch.
     */
    boolean isTouchFocus = true;
    /**
     * Time the chat button was pressed, or -1 when it is not held. selectPointer(1) compares it
     * with 500 ms to tell a tap from a long press, and paintPoiterAll uses it to fill the button.
     */
    private long timeDownChat = -1;
    /**
     * Height in pixels of the pressed-state fill drawn over the chat button while it is held.
     */
    private int hClip = 0;

    /**
     * Draws the focused object's name, level and HP bar at the focus anchor. Nothing is drawn
     * during a duel, or in the alternate layout unless isPaintInfoFocus is set. typeObject 3 gets
     * only a coloured name; 0 and 1 get an optional clan icon line, the name and a level line; 0,
     * 1 and 2 also get an HP bar and the hp/maxHp text.
     */
    public void paintInfoFocus(mGraphics g) {
        if (!isMapThachdau()) {
            if (isPaintInfoFocus || !isLevelPoint) {
                if (GameScreen_2.ObjFocus != null) {
                    int addY = yFocus - hShowInGame + 2;
                    int addX = xFocus;
                    if(isMapchienthanh())
                    {
                        addX = GameCanvas.w - 62;
                        addY = yFocus - hShowInGame + 2 + GameCanvas.hText;
                    }
                    MainObject obj = GameScreen_2.ObjFocus;
                    if (obj.typeObject == 3) {
                        AvMain.Font3dColor(g, obj.name, addX + 48, addY+2, 1, obj.colorName);
                    } else if (obj.typeObject == 0 || obj.typeObject == 1 ) {
                        // The clan icon goes left of the centred name and pushes the lines below
                        // it down 12 px.
                        if(obj.myClan != null && obj.typeSpec == 0)
                        {
                        obj.paintIconClan(g, addX  + 48 - (mFont.tahoma_7b_white.getWidth(obj.name) + 1)/2, addY + 7, 2);
                        addY += 12;
                        }
                        if(obj.typeObject == 1)
                        {
                            byte color = obj.colorName;
                            AvMain.Font3dColorAndColor(g, obj.name, addX + 48, addY+2, 1,(byte) 7,color);
                        }else{
                        AvMain.Font3dWhite(g, obj.name, addX + 48, addY + 2, 1);
                        }
                        addY += 10;
                        AvMain.Font3dColorAndColor(g, T.Lv + obj.Lv, addX + 48, addY+2, 1, (byte)7, obj.colorName);
                    } else {
                        AvMain.Font3dWhite(g, obj.name, addX + 48, addY+2, 1);
                    }
                    if (obj.typeObject == 0 || obj.typeObject == 1 || obj.typeObject == 2) {
                        g.drawImage(AvMain.imgcolorhpSmall_back, addX - 4, addY + 14, 0, false);
                        if (obj.maxHp > 0 && obj.hp > 0) {
                            // HP fraction on a 50-pixel bar, computed with a long product so large
                            // hp values cannot overflow: 300 of 1000 gives 15. The width is kept
                            // between 1 and 50, and one extra pixel is drawn.
                            int wHP = (int) ((obj.hp * 50L) / obj.maxHp);
                            if (wHP <= 0) {
                                wHP = 1;
                            } else if (wHP > 50) {
                                wHP = 50;
                            }
                            g.drawRegion(AvMain.imgcolorhpSmall, 0, 0, wHP + 1, 7, 0, addX - 4, addY + 14, 0, false);
                        }
                        mFont.tahoma_7_white.drawString(g, obj.hp + "/" + obj.maxHp, addX + 48, addY + 20, 1, false);
                    }
            }
        }
    }
    }
    /**
     * Draws the player's own HP, MP and experience panel at x, y. With paint true it first lays a
     * frame from a left cap, four middle tiles and a right cap, then insets the contents by 8 and
     * 4 px. Nothing is drawn during a duel.
     */
    public void paintInfoPlayer(mGraphics g, int x, int y, boolean paint, mFont font) {
        if (!isMapThachdau()) {
            if (paint) {
                g.drawRegion(AvMain.imgInfo, 0, 0, 16, 42, 0, x + 1, y + 2, 0, false);
                g.drawRegion(AvMain.imgInfo, 0, 84, 16, 42, 0, x + 96, y + 2, 24, false);
                for (int i = 0; i < 4; i++) {
                    g.drawRegion(AvMain.imgInfo, 0, 42, 16, 42, 0, x + 17 + i * 16, y + 2, 0, false);
                }
                x += 8;
                y += 4;
            }
            g.drawImage(AvMain.imghpmp, x + 2, y + 3, 0, false);
            g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, 62, 9, 0, x + 19, y + 3, 0, false);
            g.drawRegion(AvMain.imgcolorhpmp_back, 0, 9, 62, 9, 0, x + 19, y + 15, 0, false);
            if (GameScreen_2.player.hp > 0) {
                // 60-pixel bars: 750 of 1000 HP gives 45 px, and the width is kept between 1 and
                // 60.
                int wHP = (GameScreen_2.player.hp * 60) / GameScreen_2.player.maxHp;
                if (wHP <= 0) {
                    wHP = 1;
                } else if (wHP > 60) {
                    wHP = 60;
                }
                g.drawRegion(AvMain.imgcolorhpmp, 0, 0, wHP, 7, 0, x + 20, y + 4, 0, false);
            }
            if (GameScreen_2.player.mp > 0) {
                int wMP = (GameScreen_2.player.mp * 60) / GameScreen_2.player.maxMp;
                if (wMP <= 0) {
                    wMP = 1;
                } else if (wMP > 60) {
                    wMP = 60;
                }
                g.drawRegion(AvMain.imgcolorhpmp, 0, 7, wMP, 7, 0, x + 20, y + 16, 0, false);
            }
            // phantramLv holds the percentage in tenths: 537 prints as 53,7%, and the 77-pixel
            // experience line gets 53 * 77 / 100 = 40 px.
            font.drawString(g, "Lv." + GameScreen_2.player.Lv + " + " + (GameScreen_2.player.phantramLv / 10) + "," + (GameScreen_2.player.phantramLv % 10) + "%", x + 3, y + 24, 0, false);
            if (GameScreen_2.player.phantramLv > 0) {
                int w = ((GameScreen_2.player.phantramLv / 10)*77)/100;
                g.setColor(0xff359f2e);
                g.fillRect(x + 3, y + 35, w, 2, false);
            }
            // When HP is above its maximum the text turns red once Player.countmp passes 5; MP
            // uses blue in the same way below.
            if (!GameScreen_2.player.overHP) {
                mFont.tahoma_7_white.drawString(g, GameScreen_2.player.hp + "/" + GameScreen_2.player.maxHp, x + 50, y + 2, 2, false);
            } else {
                mFont tahoma_7 = mFont.tahoma_7_white;
                if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_red;}
                tahoma_7.drawString(g, GameScreen_2.player.hp + "/" + GameScreen_2.player.maxHp, x + 50, y + 2, 2, false);
            }
            if (!GameScreen_2.player.overMP) {
                mFont.tahoma_7_white.drawString(g, GameScreen_2.player.mp + "/" + GameScreen_2.player.maxMp, x + 50, y + 14, 2, false);
            } else {
                mFont tahoma_7 = mFont.tahoma_7_white;
                if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_blue;}
                tahoma_7.drawString(g, GameScreen_2.player.mp + "/" + GameScreen_2.player.maxMp, x + 50, y + 14, 2, false);
            }
        }
    }
    /**
     * Full widths of the bar background art and the red fill art used by the duel bars. Both must
     * be at least 2, since the bars divide by half of each.
     */
    public static int WBlackclolor, WRedclor;
    /**
     * Duel end time on the same seconds scale as mSystem.currentTimeMillis() / 1000; the remaining
     * seconds are shown while positive.
     */
    public static long timeThachdau;
    /**
     * Draws the left duel bar at x, y, h = GameCanvas.w / 2 - 20 pixels wide (220 on a 480-pixel
     * screen). If idCharLoiDai1 is set, it shows that fighter's HP and name, found among
     * category-0 objects, and draws nothing when the fighter is not found. Otherwise it shows the
     * player's own HP and MP bars.
     */
    public void paintInfoThachDau(mGraphics g, int x, int y) {
        
        if (isMapThachdau()) {
            GameCanvas.resetTrans(g);
            if (idCharLoiDai1 != -1) {
                MainObject o = GameScreen_2.findObjByteCat(idCharLoiDai1, (byte) 0);
                if (o != null) {
                    int h = GameCanvas.w/ 2 - 20; 
                    int dem = h / (WBlackclolor / 2);
                    if (dem < 0) {
                        dem = 1;
                    }
                    // A stretchable bar is built from a left cap of width - 2, a right cap cut 2
                    // px in, and 15-pixel slices taken from x 10 of the art, placed every 5 px
                    // between the caps. When half the art already spans the whole bar, the art is
                    // drawn once uncut.
                    if(dem == 1)
                    {
                        g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor, 9, 0, x, y + 3, 0, false);
                    }else{
                    g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor - 2, 9, 0, x, y + 3, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 2, 0, WBlackclolor - 2, 9, 0, x + h - (WBlackclolor-2)+ 2, y + 3, 0, true);
                    // Number of 5-pixel steps between the caps, at least 1; the loop draws one
                    // slice more than this.
                    int dem1 = (h - (WBlackclolor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                        g.drawRegion(AvMain.imgcolorhpmp_back, 10, 0, 15, 9, 0, WBlackclolor + x-4 +i*5, y + 3, 0, true);
                    }
                    }
                    
                    if (o.hp > 0) {
                        // HP width on h pixels. The clip width h + 1 - (h - wHP) equals wHP + 1,
                        // so the full-length red bar shows only up to the HP fraction: 600 of 1000
                        // on h 220 gives wHP 132 and a 133-pixel clip.
                        int wHP = (int) ((long) o.hp * h / o.maxHp);
                        g.setClip(x,  y +4,  h + 1 - (h - wHP), 7);
                        g.saveCanvas();
                        g.ClipRec(x,  y +4, h + 1 - (h - wHP), 7);
                        int dem2 = h / (WRedclor / 2);
                        if (dem2 < 0) {
                            dem2 = 1;
                        }
                        if(dem2 == 1)
                        {
                            g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor, 7, 0, x + 1, y + 4, 0, true);
                        }else{
                         g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor - 2, 7, 0, x + 1, y + 4, 0, true);
                        g.drawRegion(AvMain.imgcolorhpmp, 2, 0, WRedclor - 2, 7, 0, x + 1 + (h - (WRedclor - 2)), y + 4, 0, true);
                        int dem1 = (h  - (WRedclor - 2) * 2) / 5;
                        if(dem1 <= 0)
                        {
                            dem1 = 1;
                        }
                        for (int i = 0; i < dem1 + 1; i++) {
                        g.drawRegion(AvMain.imgcolorhpmp, 10, 0, 15, 7, 0, WRedclor + x - 2 + i * 5, y + 4, 0, true);
                        }}
                    }
                    int wMP = o.mp;
                    g.restoreCanvas();
                    g.endClip();
                    GameCanvas.resetTrans(g);
                    // The name and level are drawn in upper case below the HP row, and the HP text
                    // is centred at h / 2.
                    AvMain.Font3dColor(g, o.name.toUpperCase() + " Lv: " + o.Lv, x + 2, y + 24 - 10, 0, (byte) 0);
                    if (!o.overHP) {
                        mFont.tahoma_7_white.drawString(g, o.hp + "/" + o.maxHp, h/2, y + 2, 2, true);
                    } else {
                        mFont tahoma_7 = mFont.tahoma_7_white;
                        if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_red;}
                         tahoma_7.drawString(g, o.hp + "/" + o.maxHp, h/2, y + 2, 2, true);
                    }
                    //time thach_dau
                    if(timeThachdau - mSystem.currentTimeMillis() / 1000 > 0)
                    {
                        // Seconds left in the duel, shown on a 140-pixel banner centred on the
                        // screen below the bars.
                        long  l= timeThachdau - mSystem.currentTimeMillis() / 1000;
                        g.drawRegion(AvMain.imgBackInfo, 0,0,140,20, 0, GameCanvas.w/2, y + 35, 3,false);
                        mFont.tahoma_7_white.drawString(g,T.TimeThachDau + l, GameCanvas.w/2, y + 30,  2, false);
                    }
                }
            } else {
                int h = GameCanvas.w/ 2 - 20; 
                int dem = h / (WBlackclolor / 2);
                if (dem < 0) {
                    dem = 1;
                }
                if(dem == 1)
                {
                    g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor, 9, 0, x, y + 3, 0, false);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 0, 9, WBlackclolor, 9, 0, x, y + 15, 0, false);
                }else{
                g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor - 2, 9, 0, x, y + 3, 0, true);
                g.drawRegion(AvMain.imgcolorhpmp_back, 0, 9, WBlackclolor - 2, 9, 0, x, y + 15, 0, true);
                
                g.drawRegion(AvMain.imgcolorhpmp_back, 2, 0, WBlackclolor - 2, 9, 0, x + h - (WBlackclolor-2)+ 2, y + 3, 0, true);
                g.drawRegion(AvMain.imgcolorhpmp_back, 2, 9, WBlackclolor - 2, 9, 0, x + h - (WBlackclolor-2)+ 2, y + 15, 0, true);
                int dem1 = (h - (WBlackclolor - 2) * 2) / 5;
                if(dem1 <= 0)
                {
                    dem1 = 1;
                }
                for (int i = 0; i < dem1 + 1; i++) {
                    g.drawRegion(AvMain.imgcolorhpmp_back, 10, 0, 15, 9, 0, WBlackclolor + x-4 +i*5, y + 3, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 10, 9, 15, 9, 0, WBlackclolor + x-4 +i*5, y + 15, 0, true);
                }
               }
                // The player's own HP and MP bars use the same cap-and-slice build, each clipped
                // to its own fraction. MP sits 12 px lower and uses the second 7-pixel row of the
                // art.
                if (GameScreen_2.player.hp > 0) {
                    int wHP = (int) ((long) GameScreen_2.player.hp * h / GameScreen_2.player.maxHp);
                    g.setClip(x,  y + 4,  h + 1 - (h - wHP), 7);
                    g.saveCanvas();
                    g.ClipRec(x,  y + 4, h + 1 - (h - wHP), 7);
                    int dem2 = h / (WRedclor / 2);
                    if (dem2 < 0) {
                        dem2 = 1;
                    }
                    if(dem2 == 1)
                    {
                        g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor, 7, 0, x + 1, y + 4, 0, true);
                    }else{
                     g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor - 2, 7, 0, x + 1, y + 4, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp, 2, 0, WRedclor - 2, 7, 0, x + 1 + (h - (WRedclor - 2)), y + 4, 0, true);
                    int dem1 = (h  - (WRedclor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                    
                    g.drawRegion(AvMain.imgcolorhpmp, 10, 0, 15, 7, 0, WRedclor + x - 2 + i * 5, y + 4, 0, true);
                    
                    }}
                    g.restoreCanvas();
                }
                if (GameScreen_2.player.mp > 0) {
                    int wm =  (int) ((long) GameScreen_2.player.mp * h / GameScreen_2.player.maxMp);
                     g.setClip(x,  y + 16,  h + 2 - (h - wm), 7);
                    g.saveCanvas();
                    g.ClipRec(x,  y + 16, h + 2 - (h - wm), 7);
                    int dem2 = h / (WRedclor / 2);
                    if (dem2 < 0) {
                        dem2 = 1;
                    }
                    if(dem2 == 1)
                    {
                        g.drawRegion(AvMain.imgcolorhpmp, 0, 7, WRedclor, 7, 0, x + 1, y + 16, 0, true);
                    }else{
                     g.drawRegion(AvMain.imgcolorhpmp, 0, 7, WRedclor - 2, 7, 0, x + 1, y + 16, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp, 2, 7, WRedclor - 2, 7, 0, x + 1 + (h - (WRedclor - 2)), y + 16, 0, true);
                    int dem1 = (h  - (WRedclor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                    
                    g.drawRegion(AvMain.imgcolorhpmp, 10, 7, 15, 7, 0, WRedclor + x - 2 + i * 5, y + 16, 0, true);
                    }}
                    g.restoreCanvas();
                }
                g.endClip();
                    
                GameCanvas.resetTrans(g);
                AvMain.Font3dColor(g, GameScreen_2.player.name.toUpperCase() + " Lv: " + GameScreen_2.player.Lv, x + 2, y + 24, 0, (byte) 0);
                if (!GameScreen_2.player.overHP) {
                    mFont.tahoma_7_white.drawString(g, GameScreen_2.player.hp + "/" + GameScreen_2.player.maxHp, h/2, y + 2, 2, true);
                } else {
                    mFont tahoma_7 = mFont.tahoma_7_white;
                    if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_red;}
                     tahoma_7.drawString(g, GameScreen_2.player.hp + "/" + GameScreen_2.player.maxHp, h/2, y + 2, 2, true);
                }
                if (!GameScreen_2.player.overMP) {
                    mFont.tahoma_7_white.drawString(g, GameScreen_2.player.mp +"/" + GameScreen_2.player.maxMp,h/2, y + 14, 2,false);
                } else {
                    mFont tahoma_7 = mFont.tahoma_7_white;
                    if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_blue;}
                    tahoma_7.drawString(g, GameScreen_2.player.mp+ "/" +   GameScreen_2.player.maxMp,h/2, y + 14, 2, true);
                }
                //time thach_dau
                if(timeThachdau - mSystem.currentTimeMillis() / 1000 > 0)
                {
                    long  l= timeThachdau - mSystem.currentTimeMillis() / 1000;
                    g.drawRegion(AvMain.imgBackInfo, 0,0,140,20, 0, GameCanvas.w/2, y + 35, 3,false);
                     mFont.tahoma_7_white.drawString(g,T.TimeThachDau + l, GameCanvas.w/2, y + 30,  2, false);
                }
            }
        }
    }
    /**
     * Object ids of the two duel fighters, for the left and right bars; -1 means not set.
     */
    public short idCharLoiDai1 = -1;
    public short idCharLoiDai2 = -1;
    /**
     * Mirror of paintInfoThachDau for the right bar: the second fighter if idCharLoiDai2 is set,
     * otherwise the focused object when its typeObject is 0. The right cap is pinned at
     * GameCanvas.w - WBlackclolor and the fill is anchored to the right end.
     */
    public void paintInfoThachDauOtherPlayer(mGraphics g, int x, int y) {
        if (isMapThachdau()) {
            if (idCharLoiDai2 != -1) {
                MainObject o = GameScreen_2.findObjByteCat(idCharLoiDai2, (byte) 0);
                if (o != null) {
                    GameCanvas.resetTrans(g);
                    int h = GameCanvas.w/ 2 - 20; 
                    int dem = h / (WBlackclolor / 2);
                    if (dem < 0) {
                        dem = 1;
                    }
                    if(dem == 1)
                    {
                        g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor, 9, 0, x, y + 3, 0, true);
                    }else{
                    g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor - 2, 9, 0, x, y + 3, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 2, 0, WBlackclolor - 2, 9, 0, GameCanvas.w - WBlackclolor, y + 3, 0, true);
                    int dem1 = (h - (WBlackclolor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                        g.drawRegion(AvMain.imgcolorhpmp_back, 10, 0, 15, 9, 0, WBlackclolor + x-4 +i*5, y + 3, 0, true);
                    }
                    }
                    if (o.hp > 0) {
                        int wHP = (int) ((long) o.hp * h / o.maxHp);
                        // The clip starts h - wHP into the bar, so the red part grows from the
                        // right end toward the screen centre: 600 of 1000 on h 220 starts 88 px
                        // in.
                        g.setClip(h - wHP + x,  y +4,  GameCanvas.w / 2 - (h - wHP), 7);
                        g.saveCanvas();
                        g.ClipRec(h - wHP + x, y +4, GameCanvas.w / 2 - (h - wHP), 7);
                        int dem2 = h / (WRedclor / 2);
                        if (dem2 < 0) {
                            dem2 = 1;
                        }
                        if(dem2 == 1)
                        {
                            g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor, 7, 0, x + 1, y + 4, 0, true);
                        }else{
                         g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor - 2, 7, 0, x + 1, y + 4, 0, true);
                        g.drawRegion(AvMain.imgcolorhpmp, 2, 0, WRedclor - 2, 7, 0, GameCanvas.w - WBlackclolor, y + 4, 0, true);
                        int dem1 = (h  - (WRedclor - 2) * 2) / 5;
                        if(dem1 <= 0)
                        {
                            dem1 = 1;
                        }
                        for (int i = 0; i < dem1 + 1; i++) {
                        g.drawRegion(AvMain.imgcolorhpmp, 10, 0, 15, 7, 0, WRedclor + x - 2 + i * 5, y + 4, 0, true);
                        }}
                    }
                    int wMP = 0;
                    if (o.mp > 0) {
                        wMP = o.maxMp;
                    }
                    g.restoreCanvas();
                    g.endClip();
                    GameCanvas.resetTrans(g);
                    AvMain.Font3dColor(g, o.name.toUpperCase() + " Lv: " + o.Lv, x + h - 2, y + 24 - 10, 1, (byte) 0);
                    if (!o.overHP) {
                        mFont.tahoma_7_white.drawString(g, o.hp + "/" + o.maxHp, h/2 + x, y + 2, 2, true);
                    } else {
                    mFont tahoma_7 = mFont.tahoma_7_white;
                    if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_red;}
                     tahoma_7.drawString(g, o.hp + "/" + o.maxHp, h/2 + x, y + 2, 2, true);
                    }
                }
            } else if(GameScreen_2.ObjFocus != null && (GameScreen_2.ObjFocus == null || GameScreen_2.ObjFocus.typeObject == 0)){
                // The focused-player case draws both HP and MP; the MP clip is skipped when maxMp
                // is 0, so no division by zero happens.
                GameCanvas.resetTrans(g);
                    int h = GameCanvas.w/ 2 - 20; 
                    int dem = h / (WBlackclolor / 2);
                    if (dem < 0) {
                        dem = 1;
                    }
                    if(dem == 1)
                    {
                        g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor, 9, 0, x, y + 3, 0, true);
                        g.drawRegion(AvMain.imgcolorhpmp_back, 0, 9, WBlackclolor, 9, 0, x, y + 15, 0, false);
                    }else{
                    g.drawRegion(AvMain.imgcolorhpmp_back, 0, 0, WBlackclolor - 2, 9, 0, x, y + 3, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 0, 9, WBlackclolor - 2, 9, 0, x, y + 15, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 2, 0, WBlackclolor - 2, 9, 0, GameCanvas.w - WBlackclolor, y + 3, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp_back, 2, 9, WBlackclolor - 2, 9, 0, GameCanvas.w - WBlackclolor, y + 15, 0, true);
                    int dem1 = (h - (WBlackclolor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                        g.drawRegion(AvMain.imgcolorhpmp_back, 10, 0, 15, 9, 0, WBlackclolor + x-4 +i*5, y + 3, 0, true);
                        g.drawRegion(AvMain.imgcolorhpmp_back, 10, 9, 15, 9, 0, WBlackclolor + x-4 +i*5, y + 15, 0, true);
                    }
                    }
                    if (GameScreen_2.ObjFocus.hp > 0) {
                    int wHP = (int) ((long) GameScreen_2.ObjFocus.hp * h / GameScreen_2.ObjFocus.maxHp);
                    g.setClip(h - wHP + x,  y +4,  GameCanvas.w / 2 - (h - wHP), 7);
                    g.saveCanvas();
                    g.ClipRec(h - wHP + x, y +4, GameCanvas.w / 2 - (h - wHP), 7);
                    int dem2 = h / (WRedclor / 2);
                    if (dem2 < 0) {
                        dem2 = 1;
                    }
                    if(dem2 == 1)
                    {
                        g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor, 7, 0, x + 1, y + 4, 0, true);
                    }else{
                     g.drawRegion(AvMain.imgcolorhpmp, 0, 0, WRedclor - 2, 7, 0, x + 1, y + 4, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp, 2, 0, WRedclor - 2, 7, 0, GameCanvas.w - WBlackclolor, y + 4, 0, true);
                    int dem1 = (h  - (WRedclor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                    g.drawRegion(AvMain.imgcolorhpmp, 10, 0, 15, 7, 0, WRedclor + x - 2 + i * 5, y + 4, 0, true);
                    }}
                   g.restoreCanvas();
                }
                if (GameScreen_2.ObjFocus.mp > 0 && GameScreen_2.ObjFocus.maxMp > 0) {
                    int wMp = (int) ((long) GameScreen_2.ObjFocus.mp * h / GameScreen_2.ObjFocus.maxMp);
                    g.setClip(h - wMp + x,  y +16,  GameCanvas.w / 2 - (h - wMp), 7);
                    g.saveCanvas();
                    g.ClipRec(h - wMp + x, y +16, GameCanvas.w / 2 - (h - wMp), 7);
                    int dem2 = h / (WRedclor / 2);
                    if (dem2 < 0) {
                        dem2 = 1;
                    }
                    if(dem2 == 1)
                    {
                     
                        g.drawRegion(AvMain.imgcolorhpmp, 0, 7, WRedclor, 7, 0, x + 1, y + 16, 0, true);
                    }else{
                     g.drawRegion(AvMain.imgcolorhpmp, 0, 7, WRedclor - 2, 7, 0, x + 1, y + 16, 0, true);
                    g.drawRegion(AvMain.imgcolorhpmp, 2, 7, WRedclor - 2, 7, 0, GameCanvas.w - WBlackclolor, y + 16, 0, true);
                    int dem1 = (h  - (WRedclor - 2) * 2) / 5;
                    if(dem1 <= 0)
                    {
                        dem1 = 1;
                    }
                    for (int i = 0; i < dem1 + 1; i++) {
                    
                    g.drawRegion(AvMain.imgcolorhpmp, 10, 7, 15, 7, 0, WRedclor + x - 2 + i * 5, y + 16, 0, true);
                    }}
                    g.restoreCanvas();
                }
                g.endClip();
                GameCanvas.resetTrans(g);
                AvMain.Font3dColor(g, GameScreen_2.ObjFocus.name.toUpperCase() + " Lv: " + GameScreen_2.ObjFocus.Lv, x + h - 2, y + 24, 1, (byte) 0);
                if (!GameScreen_2.ObjFocus.overHP) {
                    mFont.tahoma_7_white.drawString(g, GameScreen_2.ObjFocus.hp + "/" + GameScreen_2.ObjFocus.maxHp, x + h/2, y + 2, 2, true);
                } else {
                    mFont tahoma_7 = mFont.tahoma_7_white;
                    if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_red;}
                     tahoma_7.drawString(g, GameScreen_2.ObjFocus.hp + "/" + GameScreen_2.ObjFocus.maxHp, h/2 + x, y + 2, 2, true);
                }
                if (!GameScreen_2.ObjFocus.overMP) {
                    mFont.tahoma_7_white.drawString(g, GameScreen_2.ObjFocus.mp +"/" + GameScreen_2.ObjFocus.maxMp, x + h/2, y + 14, 2, false);
                } else {
                    mFont tahoma_7 = mFont.tahoma_7_white;
                    if(Player.countmp > 5){ tahoma_7 = mFont.tahoma_7_blue;}
                    tahoma_7.drawString(g, GameScreen_2.ObjFocus.mp+ "/" +   GameScreen_2.ObjFocus.maxMp,x + h/2, y + 14, 2, true);
                }
            }
    }
    }
    /**
     * Draws the five hotkeys as a row, used on keyboards and in the touch alternate layout. While
     * a tab switch is running, it hands over to paintChangeSkill.
     */
    public void paintKillPlayer(mGraphics g) {
        if (timeChange == 0) {
            int y = yPaintSkill + hShowInGame;
            // A focused object with typeBoss 2 replaces the row with five empty slots showing only
            // their key labels.
            if(GameScreen_2.ObjFocus != null && GameScreen_2.ObjFocus.typeBoss == 2)
            {
                for (int i = 0; i < 5; i++) {
                    g.drawImage(AvMain.imgHotKey, xPaintSkill + wSkill * i, y - 5, 0, false);
                    if (!GameCanvas.isTouch && TField.isQwerty) {
                        AvMain.Font3dWhite(g, mValueChar[i] + "", xPaintSkill + wSkill * i + 11, y , 2);
                    }else{
                        AvMain.Font3dWhite(g, mValueHotKey[i] + "", xPaintSkill + wSkill * i + 11, y , 2);
                    }
                }
                return;
            }
            // yLimit lifts the row 5 px; because it subtracts hShowInGame, the row moves down as
            // the HUD slides out.
            int yLimit = 5 - hShowInGame;
            for (int i = 0; i < Player.mhotkey[0].length; i++) {
                g.drawImage(AvMain.imgHotKey, xPaintSkill + wSkill * i, yPaintSkill - yLimit, 0, false);
                HotKey hot  = (Player.mhotkey[Player.levelTab][i]);
                DelaySkill delay = null;
                if (hot.type == HotKey.SKILL) {
                    Skill_2 skill = MainListSkill.getSkillFormId(hot.id);
                    if (skill != null) {
                        skill.paint(g, xPaintSkill + wSkill * i + 11, yPaintSkill + 11 - yLimit, 3);
                    }
                    // Skill cooldowns are kept per skill id, while potion cooldowns below are kept
                    // per potion type.
                    delay = Player.timeDelaySkill[hot.id];
                } else if (hot.type == HotKey.POTION) {
                    // Potion slots are left alone until item templates are loaded. A slot whose
                    // potion is gone from the inventory, or whose typePotion is 2 or more, is
                    // cleared to NULL, and MainItem.setAddHotKey is then called for 1 and for 0.
                    if (MainTemplateItem.isload) {
                        Item item = Item.getItemInventory(4, hot.id);
                        if (item != null && item.typePotion < 2) {
                            item.paintItem(g, xPaintSkill + wSkill * i + 11, yPaintSkill + 11 - yLimit, MainTabNew.wOneItem, 0, 3);
                            delay = Player.timeDelayPotion[item.typePotion];
                        } else {
                            hot.setHotKey(0, HotKey.NULL, (byte) 0);
                            MainItem.setAddHotKey((byte) 1, false);
                            MainItem.setAddHotKey((byte) 0, false);
                        }
                    }
                }
                int wHotkey = 20;
                if (hot.type != HotKey.NULL) {
                    if (delay != null && delay.limit > 0) {
                        if (delay.value > 0) {
                            // The overlay height shows the cooldown left on a 20-pixel slot: value
                            // 1500 of limit 3000 gives 10 px, and never less than 1.
                            int delW = delay.value * wHotkey / delay.limit;
                            if (delW < 1) {
                                delW = 1;
                            }
                            g.drawRegion(AvMain.imgDelaySkill, 0, 0, wHotkey, delW, 0, xPaintSkill + wSkill * i + 1, yPaintSkill + 1 - yLimit, 0, false);
                            // The label shows whole seconds, or tenths below one second: 1500
                            // shows 1 and 400 shows 0.4.
                            int dayso = delay.value / 1000;
                            String strDaySo = "";
                            if (dayso == 0) {
                                strDaySo = "0." + (delay.value % 1000) / 100;
                            } else {
                                strDaySo = dayso + "";
                            }
                            mFont.tahoma_7b_white.drawString(g, strDaySo, xPaintSkill + wSkill * i + 11, yPaintSkill + 11 - 6 - yLimit, 2, false);
                        } else {
                            // A value between -150 and 0 means the cooldown has just ended, and
                            // the slot flashes a pale square during that window.
                            if (delay.value > -150) {
                                g.setColor(0xffeeeecc);
                                g.fillRoundRect(xPaintSkill + wSkill * i + 1, yPaintSkill + 1 - yLimit, wHotkey, wHotkey, 4, 4, false);
                            }
                        }
                    }
                }
                // Key labels are drawn only on devices without touch: QWERTY letters or keypad
                // digits.
                if (!GameCanvas.isTouch) {
                    if (TField.isQwerty) {
                        mFont.tahoma_7b_white.drawString(g, mValueChar[i] + "", xPaintSkill + wSkill * i + 12, yPaintSkill - 11 - yLimit, 2, false);
                    }else{
                        mFont.tahoma_7b_white.drawString(g, mValueHotKey[i] + "", xPaintSkill + wSkill * i + 12, yPaintSkill - 11 - yLimit, 2, false);
                    }
                }
            }
        }else
        {
            paintChangeSkill(g);
        }
    }

    /**
     * Server and character notices currently scrolling, each taken from the head of its
     * GameScreen_2 queue; null means the next message can be taken.
     */
    public String strInfoServer,strInfoCharServer;
    /**
     * Short client notice, cleared by updateInfoChar after 120 calls.
     */
    public String strInfoCharCline;
    int timePaintInfoChar, timepaintServer;
    /**
     * Scroll offsets, and speeds in pixels per call. xmaxInfo and xmaxInfoChar are the offsets at
     * which each message has fully scrolled past.
     */
    int xPaintInfo = 0, xPaintInfoChar = 0, speedInfo = 2, speedInfoChar = 2;
    /**
     * Vertical step between stacked banners.
     */
    public int hImgInfo = 22;
    public int timeInfoCharCline;
    public int ydInfoChar;
    public int maxtimeChar;
    boolean vipInfoChar;
    public short[] posTam;

    /**
     * Housekeeping run once per call. It expires the client notice after 120 calls and eases it
     * into place, advances the keyboard tab switch, and moves the map-title popup.
     */
    public void updateInfoChar() {
        if (strInfoCharCline != null) {
            timeInfoCharCline++;
            if (timeInfoCharCline >= 120) {
                timeInfoCharCline = 0;
                strInfoCharCline = null;
            }
            if (ydInfoChar > 0) {
                ydInfoChar -= 2;
            }
        }
        // On keyboards the tab switch runs for 8 steps before moving to the next of three tabs; on
        // touch screens updatePoiterAll does this over 6 steps.
        if(!GameCanvas.isTouch)
        {
        if (timeChange >0) {
                timeChange++;
                if (timeChange > 8) {
                    timeChange = 0;
                    Player.levelTab++;
                    if (Player.levelTab > 2) {
                        Player.levelTab = 0;
                    }
                }
            }
        }
        // The title stays still until 20 calls remain. It then gets a downward speed of 10 that
        // drops by 4 per call down to -20, so it moves down 10, 6 and 2 px, then rises ever faster
        // until it passes -30 and the timer ends.
        if (timeNameMap > 0) {
            if(timeNameMap == 20)
            {
                vyNameMap = 10;
            }else if(timeNameMap < 20 && vyNameMap >-20)
            {
                vyNameMap -=4;
            }
            if (yNameMap > -30) {
                yNameMap += vyNameMap;
            } else {
                timeNameMap = 0;
            }
        }
    }

    /**
     * When idle, takes the head of GameScreen_2.VecInfoChar, then scrolls it on each call. Once
     * the offset reaches the text width plus the banner width, the text has left the banner and
     * the message is removed from the queue.
     */
    public void updateInfoCharServer() {
        if (GameScreen_2.VecInfoChar.size() > 0) {
            if (strInfoCharServer == null) {
                strInfoCharServer = (String) GameScreen_2.VecInfoChar.elementAt(0);
                // A longer backlog scrolls faster: one message at 2 px per call, two to four at 3,
                // five or more at 4. A 200-pixel text on a 257-pixel banner needs 457 px, about
                // 229 calls at speed 2.
                int num = GameScreen_2.VecInfoChar.size();
                if (num < 2) {
                    speedInfoChar = 2;
                } else if (num < 5) {
                    speedInfoChar = 3;
                } else {
                    speedInfoChar = 4;
                }
                xPaintInfoChar = 0;
                xmaxInfoChar = mFont.tahoma_7b_white.getWidth(strInfoCharServer) + wInfoServer;
                if (xmaxInfoChar < wInfoServer) {
                    xmaxInfoChar = wInfoServer;
                }
            } else {
                if (xPaintInfoChar >= xmaxInfoChar) {
                    timePaintInfoChar = 0;
                    strInfoCharServer = null;
                    GameScreen_2.VecInfoChar.removeElementAt(0);
                }
                xPaintInfoChar += speedInfoChar;
            }
        }
    }

    /**
     * Same queue-and-scroll cycle as updateInfoCharServer, for GameScreen_2.VecInfoServer, with
     * text measured in the regular font instead of the bold one.
     */
    public void updateInfoServer() {
        if (GameScreen_2.VecInfoServer.size() > 0) {
            if (strInfoServer == null) {
                strInfoServer = (String) GameScreen_2.VecInfoServer.elementAt(0);
                // Each non-blank notice is also copied once into the chat, on the call that takes
                // it from the queue.
                if(strInfoServer != null && strInfoServer.trim().length() > 0)
                {
                        GameCanvas.msgchat.addNewChat(T.tinden, T.text2kenhthegioi, strInfoServer, (byte) 1, false); 
                }
                int num = GameScreen_2.VecInfoServer.size();
                if (num < 2) {
                    speedInfo = 2;
                } else if (num < 5) {
                    speedInfo = 3;
                } else {
                    speedInfo = 4;
                }
                xPaintInfo = 0;
                xmaxInfo = mFont.tahoma_7_white.getWidth(strInfoServer) + wInfoServer;
                if (xmaxInfo < wInfoServer) {
                    xmaxInfo = wInfoServer;
                }
            } else {
                if (xPaintInfo >= xmaxInfo) {
                    timepaintServer++;
                        timepaintServer = 0;
                    strInfoServer = null;
                    GameScreen_2.VecInfoServer.removeElementAt(0);
                }
                xPaintInfo += speedInfo;
            }
        }
    }

    public static byte paint18plush = 0;
    /**
     * When paint18plush is nonzero, draws a fixed one-line notice on a black strip at 0.6 alpha
     * along the top. The strip starts at x 110 on the game screen and at the left edge on any
     * other screen.
     */
    public static void paintinfo18plush(mGraphics g) {
         if(paint18plush != 0){
             GameCanvas.resetTrans(g);
             int x = 110;
            if(GameCanvas.currentScreen != GameCanvas.game)
            {
                x = 0;
            }
            int w = mFont.tahoma_7_white.getWidth("18+ Chơi quá 180 phút mỗi ngày sẽ hại sức khỏe.");
            g.setColor(0, 0.6f);
            g.fillRect(x, 0,  w, 12, false);
            mFont.tahoma_7_white.drawString(g, "18+ Chơi quá 180 phút mỗi ngày sẽ hại sức khỏe.", x, 0, 0, false);
         }
    }
    int indexTab = 0;
    /**
     * Width of the event popup banner, set to 130 by loadPaintInfo.
     */
    public static int wShowEvent;
    /**
     * timeEvent is the number of calls left for the current popup; hShowEvent is its visible
     * height, from 0 to 35.
     */
    int timeEvent = 0;
    /**
     * Event currently shown; it stays at the head of EventScreen.vecEventShow until its time runs
     * out.
     */
    MainEvent eventShow = null;
    /**
     * While true, paintShip moves the ship and carries the player with it.
     */
    public boolean isShipMove = false;
    int hShowEvent;
    /**
     * Takes events from EventScreen.vecEventShow one at a time and shows each for 100 calls, while
     * the banner grows 10 px per call up to 35. With the queue empty the banner shrinks 20 px per
     * call and can go below 0, which paintShowEvent treats as hidden.
     */
    public void updateEvent() {
        if (EventScreen.vecEventShow.size() > 0) {
            if (eventShow == null) {
                eventShow = (MainEvent) EventScreen.vecEventShow.elementAt(0);
                timeEvent = 100;
                hShowEvent = 0;
            } else {
                timeEvent--;
                if (timeEvent <= 0) {
                    eventShow = null;
                    EventScreen.vecEventShow.removeElementAt(0);
                }
                if(hShowEvent < 35)
                {
                    hShowEvent +=10;
                }
                if(hShowEvent > 35)
                {
                    hShowEvent = 35;
                }
            }
            // Tapping the banner runs the event through GameCanvas.mevent and cuts the remaining
            // time to at most 40 calls.
            if (eventShow != null && GameCanvas.isPointSelect(GameCanvas.hw - wShowEvent / 2 , 0, wShowEvent, 35)) {
                MainEvent event2 = EventScreen.setEvent(eventShow.nameEvent, (byte)eventShow.IDCmd);
                  if(event2 != null)
                        GameCanvas.mevent.doEvent(false, event2);
                 if (timeEvent > 40) {
                      timeEvent = 40;
                  }
                GameCanvas.isPointerSelect = false;
            }
            //keyNhanh
            if(eventShow != null && GameCanvas.keyMyHold[11])
            {
                // Holding key 11 opens the event screen, with the shown event selected when
                // EventScreen.setIndexEvent finds it.
                GameCanvas.clearKeyHold(11);
               int eventIndex = EventScreen.setIndexEvent(eventShow.nameEvent, (byte)eventShow.IDCmd);
               if(eventIndex >=0)
               {
                  GameCanvas.mevent.idSelect = eventIndex;
               }
               GameCanvas.mevent.init();
               GameCanvas.mevent.Show(GameCanvas.currentScreen);
            }
        } else {
            if(hShowEvent > 0)
            {
               hShowEvent -=20;
            }
        }
    }

    /**
     * The dialog style alternates every 8 ticks so the banner blinks. All content is offset by
     * hShowEvent - 35, so it slides down together with the banner.
     */
    public void paintShowEvent(mGraphics g) {
        if (eventShow != null || hShowEvent > 0) {
            GameCanvas.resetTrans(g);
            int x = GameCanvas.hw - wShowEvent/2;
            int y = -5;
            int num = GameCanvas.gameTick % 16 > 7 ? 12 : 2;
            AvMain.paintDialogNew(g, x, y, wShowEvent, hShowEvent + 5,  num);
            if (eventShow != null) {
                fraEvent.drawFrame(eventShow.IDCmd * 2, x + 20, hShowEvent - 35 + 17 + 3, 0, 3, g);     
                mFont.tahoma_7b_white.drawString(g, eventShow.nameEvent, x + 35, hShowEvent - 35 + 5, 0, false);
                mFont.tahoma_7_white.drawString(g, eventShow.contentEvent, x + 42, hShowEvent - 35 + 18, 0, false);
            }
        }
    }

    /**
     * Prints the player's tile coordinates, the pixel position divided by LoadMap.wTile: x 250
     * with 24-pixel tiles gives 10.
     */
    public void paintPos_minimap(mGraphics g, int x, int y) {
        if (!isMapThachdau()) {
            xPos_minimap = GameScreen_2.player.x / LoadMap.wTile;
            yPos_minimap = GameScreen_2.player.y / LoadMap.wTile;
            mFont.tahoma_7_yellow.drawString(g, xPos_minimap + ":" + yPos_minimap, x, y, 1, false);
        }
    }

    int xPos_minimap = 0;
    int yPos_minimap = 0;
    short totalPoint = 0;
    /**
     * Per-house arena values, indexed 0 to 3 after setSttArena maps the camp type. typePK[j] gives
     * that camp type back for each index, and typePK[4] is the frame set used for an empty house.
     */
    byte[] totalHouse = new byte[4];
    byte[] typePK = {1, 4, 5, 2, 0};
    /**
     * Frame of imgArenaIcon for each house row; entry 4 is the icon beside the player's own kill
     * count.
     */
    byte[] typePaint = {3, 2, 0, 1, 4};

    /**
     * Camp types 4, 5 and 2 map to indexes 1, 2 and 3, and any other type to 0. A typeCam of -1
     * skips the update, and -1 for house or count leaves that value unchanged.
     */
    public void setSttArena(byte typeCam, byte house, short count) {
        if(typeCam != -1)
        {
            int type = 0;
            if (typeCam == 4) {
                type = 1;
            } else if (typeCam == 5) {
                type = 2;
            } else if (typeCam == 2) {
                type = 3;
            }
            if (house != -1) {
                totalHouse[type] = house;
            }
            if (count != -1) {
                totalPlayer[type] = count;
            }
        }
    }
    short[] totalPlayer = new short[4];
    public static FrameImage imgArenaIcon;

    /**
     * Shows the respawn countdown while it runs and has not gone negative.
     */
    public void paintTimeHS(mGraphics g) {
        if(isCountTime)
        {
            if(timeHS >= 0)
            {
                AvMain.Font3dWhite(g, T.backBattlefield + timeHS + "s", 70 - GameCanvas.w, mPosOther[0][1] + 15,0);
            }
        }
    }

    /**
     * Draws the arena scoreboard around y: a heading, the player's kill count, then one row per
     * house at spacing w. Each row has an animated banner (frame type * 3 plus a 3-step cycle
     * every 3 ticks), the house value and the player count.
     */
    public void paintSttArena(mGraphics g, int x, int y, int off, int w) {
        AvMain.Font3dWhite(g, T.infoArena, x - 5, y - w * 2, 0);
        imgArenaIcon.drawFrame(typePaint[4], x, y - w, 0, 3, g);
        AvMain.Font3dWhite(g, GameScreen_2.player.markKiller + "", x + off, y - w - 3, 0);
        for (int j = 0; j < totalHouse.length; j++) {
            // Houses with a positive value use their own camp banner, lowered 2 px; the others use
            // the empty banner.
            if (totalHouse[j] > 0) {
                AvMain.fraPk.drawFrame(typePK[j] * 3 + GameCanvas.gameTick / 3 % 3, x, j * w + y + 2, 0, 3, g);
            } else {
                AvMain.fraPk.drawFrame(typePK[4] * 3 + GameCanvas.gameTick / 3 % 3, x, y + j * w, 0, 3, g);
            }
            imgArenaIcon.drawFrame(typePaint[j], x + off, j * w + y - 2, 0, 3, g);
            AvMain.Font3dWhite(g, totalHouse[j] + "", x + off + 10, j * w + y - 3, 0);
            //tổng người
             g.drawRegion(MainTabNew.imgTab[3], 0, 32, 16, 16, 0, x + off *3, y + j * w, 3, false);
            AvMain.Font3dWhite(g, totalPlayer[j] + "", off*3 + x + 10, j * w + y - 3, 0);
        }
    }

    /**
     * Runs the action for a tapped control. Indexes 0 to 5 are the mPosOther buttons, and negative
     * values come from the fixed HUD areas checked in updatePoiterAll. Any other index, -2
     * included, does nothing.
     */
    public void selectPointer(int index) {
        switch (index) {
            // Opens the full-screen minimap, except on the maps matched by isMapchienthanh.
            case -4:
                if(!isMapchienthanh())
                {
                MiniMapFull_Screen.gI().Show();
                mSound.playSound(41, mSound.volumeSound); 
                }
                break;
            // Level-up icon: opens the character screen on tab 2 when stat points are unspent,
            // otherwise on tab 3 when skill points are unspent.
            case -3:
                if(Player.diemTiemNang > 0 ){ 
                mSound.playSound(41, mSound.volumeSound);
                GameCanvas.AllInfo.Show(GameCanvas.currentScreen);
                GameCanvas.AllInfo.selectTab = 2;
                }
                else if(Player.diemKyNang > 0 ){
                mSound.playSound(41, mSound.volumeSound);
                GameCanvas.AllInfo.Show(GameCanvas.currentScreen);
                    GameCanvas.AllInfo.selectTab = 3;
                }
            break;
            // The message icon opens the event list only when numMess is positive.
            case -1:
            if(numMess > 0){
                mSound.playSound(41, mSound.volumeSound);
                GameCanvas.mevent.init();
                GameCanvas.mevent.Show(GameCanvas.currentScreen);
            }
            break;
            // After the camera has been dragged, the first menu tap only ends the camera mode and
            // does not open the menu.
            case 0:
                if (GameScreen_2.isMoveCamera) {
                    GameScreen_2.isMoveCamera = false;
                    return;
                }
                   GameScreen_2.gI().cmdMenu.perform();
                break;
            case 1:
                 mSound.playSound(41, mSound.volumeSound);
                // timeDownChat was stamped on press, so a release within 500 ms opens chat input
                // and a longer hold opens quick chat. Both paths reset the hold time and its fill.
                if (mSystem.currentTimeMillis() - timeDownChat <= 500) {
                    ChatTextField.gI().setChat();
                timeDownChat = -1;
                hClip = 0;
                }else
                {
                GameScreen_2.gI().cmdQuickChat.perform();
                timeDownChat = -1;
                hClip = 0;
                }
                break;
            // The tab switch is ignored while a typeBoss 2 object is focused or a switch is
            // already running. Setting timeChange to 1 starts the animation, and the tab changes
            // when it finishes.
            case 2:
                if(GameScreen_2.ObjFocus != null && GameScreen_2.ObjFocus.typeBoss == 2)
                {
                    return;
                }
                if(timeChange != 0)
                {
                   return;
                }
                mSound.playSound(41, mSound.volumeSound);
                 timeChange = 1;
                break;
            case 3:
                if(GameScreen_2.ObjFocus != null)
                {
               Player.cmdNextFocus.perform();
               }
                break;
            // The quick menu opens only while the chat field is closed.
            case 4:
            if (!ChatTextField.isShow) {
                 GameCanvas.menu2.setAt_Quick();
            }
            break;
            case 5:
                mSound.playSound(41, mSound.volumeSound);
                GameScreen_2.gI().cmdQuickChat.perform();
                break;
            default:
                break;
        }
    }

    /**
     * Drawing transform for the highlighted arrow of each D-pad direction; paintPoiterAll adds 4
     * for up and down.
     */
    int[] mRotateMove = {2, 0, 3, 1};
    /**
     * Keypad codes for left, right, up and down, in mPosMove order; the matching one is set in
     * keyMyHold while the pad is dragged.
     */
    int[] mKeyMove = {4, 6, 2, 8};
    int[] mKeyOther = {100, 101, 102, 103};

    /**
     * Touch HUD painter. It draws the five extra buttons, then either the hotkey row in the
     * alternate layout or the D-pad and fire dial with cooldowns. Everything after the extra
     * buttons is skipped while the player's Action is 4, and the buttons themselves are not drawn
     * then either.
     */
    public void paintPoiterAll(mGraphics g) {
        if (GameCanvas.isTouch) {
            for (int i = 0; i < mPosOther.length; i++) {
                // The next-target button, index 3, is left out in the alternate layout.
                if(i != 3 || !isLevelPoint)
                {
                int addButton = 0;
                if (timePointer > 0 && keyPoint == i + 100) {
                    addButton = 1;
                }
                if (GameScreen_2.player.Action != 4) {
                int x = mPosOther[i][0];
                int y = mPosOther[i][1];
                // Each button slides toward its nearest edge by hShowInGame: the menu up, chat
                // left, quick menu down and the right-side buttons right.
                if(i == 0)
                {
                  y -= hShowInGame;
                }else if(i == 1)
                {
                  x -= hShowInGame;
                }else if(i == 4)
                {
                  y += hShowInGame;
                }
                else{
                    x += hShowInGame;
                }
                boolean isShow = true;
                // The menu button is hidden once the player is above level 10.
                if(i == 0 && GameScreen_2.player.Lv > 10){ isShow = false;}
                if(isShow){
                if (i != 1) {
                    g.drawRegion(imgOther[i], 0, addButton * mSizeImgOther[i][1], mSizeImgOther[i][0], mSizeImgOther[i][1], 0, x, y, 0, false);
                } else {
                    g.drawRegion(imgOther[i], 0, 0, mSizeImgOther[i][0], mSizeImgOther[i][1], 0, x, y, 0, true);
                    // fill the chat button while it is held down
                    if(timeDownChat != -1 && mSystem.currentTimeMillis() - timeDownChat >= 100)
                    {
                        // After 100 ms of holding, the fill grows 1 px every other tick, up to the
                        // button's height.
                        if(GameCanvas.gameTick % 2 ==0)
                        {
                        hClip++;
                        }
                    if(hClip >= mSizeImgOther[i][1])
                    {
                     hClip = mSizeImgOther[i][1];
                    }
                    }
                    
                    // The pressed half of the image is drawn clipped to hClip, so the button fills
                    // from the top while it is held.
                    g.setClip(x, y,  mSizeImgOther[i][0], hClip);
                    g.saveCanvas();
                    g.ClipRec(x, y, mSizeImgOther[i][0], hClip);
                    g.drawRegion(imgOther[i], 0, mSizeImgOther[i][1], mSizeImgOther[i][0], mSizeImgOther[i][1], 0, x, y, 0, true);
                    g.restoreCanvas();
                    GameCanvas.resetTrans(g);
                }
                }
                }
            }
            }
            if (GameScreen_2.player.Action == 4) {
                return;
            }
            if(isLevelPoint)
            {
                paintKillPlayer(g);
                return;
            }
            // Draws the pad base, then a highlighted arrow for the direction whose key matches
            // keyPoint while timePointer runs.
            g.drawImage(imgMove[0], xPointMove - hShowInGame, yPointMove, 3, false);
            for (int i = 0; i < 4; i++) { 
                if (timePointer > 0 && mKeyMove[i] == keyPoint) {
                    g.drawRegion(imgMove[2], 0, 0, 32, 56, mRotateMove[i] + (i > 1 ? 4 : 0), mPosMove[i][0] - hShowInGame, mPosMove[i][1], 3, false);
                }
            }
            int ffire = 0;
            if (timePointer > 0 && keyPoint == 5) {
                ffire = 1;
            }
            g.drawImage(AvMain.imgHotKey, xPointKill+ hShowInGame, yPointKill, 3, false);
            // While a tab switch is running, the whole dial is replaced by paintChangeTab.
            if(timeChange == 0)
            {
                // With a typeBoss 2 object focused, the dial shows five numbered ring buttons
                // without icons or cooldowns, the middle one on the centre spot, and returns.
                if(GameScreen_2.ObjFocus != null && GameScreen_2.ObjFocus.typeBoss == 2)
                { 
                    for (int i = 0; i < 5; i++) {
                        int addFocus = 0;
                        if (timePointer > 0 && keyPoint == mValueHotKey[i]) {
                            addFocus = 1;
                        }
                        int x;
                        int y;
                        // Slot 2 takes the centre; slots 0, 1, 3 and 4 use ring positions 0, 1, 2
                        // and 3.
                        if(i == 2)
                        {
                          x = xPointKill + hShowInGame;
                          y = yPointKill;
                        }else
                        {
                          x = mPosKill[i - (i > 2 ? 1: 0)][0] + hShowInGame;
                          y = mPosKill[i - (i > 2 ? 1: 0)][1];
                        }
                        g.drawRegion(imgFire[1], 0, addFocus * 50, 50, 50, 0,x, y , 3, false);
                        g.drawImage(AvMain.imgHotKey, x, y, 3, false);
                        AvMain.Font3dWhite(g, mValueHotKey[i] + "", x, y - 5, 2);
                    }
                    return;
                }
                HotKey hot = (Player.mhotkey[Player.levelTab][2]);
                // When player.checkGiaoTiep() is true, the centre shows AvMain.imgicongt instead
                // of slot 2's skill or potion.
                if (GameScreen_2.player.checkGiaoTiep()) {
                    g.drawImage(AvMain.imgicongt, xPointKill + hShowInGame, yPointKill, 3, false);
                } else {
                    if (hot != null && hot.type == HotKey.SKILL) {
                         Skill_2 skill = MainListSkill.getSkillFormId(hot.id);
                        if(skill !=null)
                        {
                        skill.paint(g, xPointKill+ hShowInGame,yPointKill, 3);
                        }
                    } else if (hot != null && hot.type == HotKey.POTION) {
                        Item item = Item.getItemInventory(4, hot.id);
                        if (item != null) {
                            item.paintItem(g, xPointKill+ hShowInGame, yPointKill, MainTabNew.wOneItem, 0, 3);
                        }
                    }
                }
                for (int i = 0; i < mPosKill.length; i++) { 
                    int addFocus = 0;
                    if (timePointer > 0 && keyPoint == mKeySkill[i]) {
                        addFocus = 1;
                    }
                    g.drawRegion(imgFire[1], 0, addFocus * 50, 50, 50, 0, mPosKill[i][0] + hShowInGame, mPosKill[i][1], 3, false);
                    g.drawImage(AvMain.imgHotKey, mPosKill[i][0] + hShowInGame, mPosKill[i][1], 3, false);
                    // Ring position i shows hotkey slot 0, 1, 3 or 4, since slot 2 is on the
                    // centre button.
                    hot  = (Player.mhotkey[Player.levelTab][ (i > 1 ? i + 1 : i)]);
                    if (hot != null && hot.type == HotKey.SKILL) {
                        Skill_2 skill = MainListSkill.getSkillFormId(hot.id);
                        if (skill != null) {
                            skill.paint(g, mPosKill[i][0] + hShowInGame, mPosKill[i][1], 3);
                        }
                    } else if (hot != null && hot.type == HotKey.POTION) {
                        if (MainTemplateItem.isload) {
                            Item item = Item.getItemInventory(4, hot.id);
                            if (item != null) {
                                 if (MainTemplateItem.isload) {
                                    item.paintItem(g, mPosKill[i][0] + hShowInGame, mPosKill[i][1], MainTabNew.wOneItem, 0, 3);
                                }
                            } else {
                                // A potion no longer in the inventory clears its slot, as in
                                // paintKillPlayer.
                                hot.setHotKey(0, HotKey.NULL, (byte) 0);
                                MainItem.setAddHotKey((byte) 1, false);
                                MainItem.setAddHotKey((byte) 0, false);
                            }
                        }
                    }
                }
                
                // Cooldown overlays for all five slots, with the same position mapping as above
                // and the same numbers as paintKillPlayer, centred on each button.
                for (int i = 0; i < 5; i++) {
                     hot  = (Player.mhotkey[Player.levelTab][i]);
                     if (hot != null && hot.type != HotKey.NULL) {
                        int x;
                        int y;
                        if(i == 2)
                        {
                          x = xPointKill + hShowInGame;
                          y = yPointKill;
                        }else
                        {
                         x = mPosKill[i - (i > 2 ? 1: 0)][0] + hShowInGame;
                         y = mPosKill[i - (i > 2 ? 1: 0)][1];
                        }
                        DelaySkill delay = null;
                        if (hot != null && hot.type == HotKey.SKILL) {
                            delay = Player.timeDelaySkill[hot.id];
                        } else if (hot != null && hot.type == HotKey.POTION) {
                             if (MainTemplateItem.isload) {
                                Item item = Item.getItemInventory(4, hot.id);
                                if (item != null && item.typePotion < 2) {
                                    delay = Player.timeDelayPotion[item.typePotion];
                                }
                            }
                        }
                       if (delay != null && delay.limit > 0) {
                            if (delay.value > 0) {
                                int delW = delay.value * 20 / delay.limit;
                                if (delW < 1) {
                                    delW = 1;
                                }
                                g.drawRegion(AvMain.imgDelaySkill, 0, 0, 20, delW, 0, x - 10, y - 10, 0, false);
                                int dayso = delay.value / 1000;
                                String strDaySo = "";
                                if (dayso == 0) {
                                    strDaySo = "0." + (delay.value % 1000) / 100;
                                } else {
                                    strDaySo = dayso + "";
                                }
                                mFont.tahoma_7b_white.drawString(g, strDaySo, x, y - 5, 2, false);
                            } else {
                                if (delay.value > -150) {
                                    g.setColor(0xffeeeecc);
                                    g.fillRoundRect(x - 10, y - 10, 20, 20, 4, 4, false);
                                }
                            }
                        }
                     }
                }
            } else {
                paintChangeTab(g);
            }
            // The centre ring is drawn last, over the icon, in its pressed frame while key 5 is
            // highlighted.
            g.drawRegion(imgFire[0], 0, ffire * 50, 50, 50, 0, xPointKill + hShowInGame, yPointKill, 3, false);
        }
    }
    public void paintParty(mGraphics g) {
        if (Player.party == null) {
            return;
        }
        ObjectParty o;
        for (int i = 0; i < Player.party.vecPartys.size(); i++) {
            o = (ObjectParty) Player.party.vecPartys.elementAt(i);
            if (o.name.compareTo(GameScreen_2.player.name) != 0 && o.isRemove) {
            }
        }
    }

    int xlast;
    int ylast;
    /**
     * On map 19 and map 67, a ship effect is created on the first call and painted from the next
     * call on. While isShipMove is set, the ship moves 2 px per call with the player standing on
     * it. Past x 1200 on map 19, or x 480 on map 67, the ship screen opens with typeMap 1 or 3.
     */
    public void paintShip(mGraphics g)
    {
     if(GameCanvas.loadmap.idMap == 19 )
     {
          if(eff == null)
          {
             eff =  new EffectAuto(50, 1080, 96,0, 0, 1 , 0);
          }else{
              eff.update();
                if(!isShipMove)
                {
                    eff.paint(g);
                   
                }else
                {
                    eff.x+=2;
                    eff.paint(g);
                    GameScreen_2.player.dyWater = 0;
                    GameScreen_2.player.Action = 0;
                    GameScreen_2.player.Direction = 3;
                    // The player is pinned 30 px right of and 40 px above the ship origin, with
                    // Direction 3 and Action 0, and is painted here on top of the ship.
                    GameScreen_2.player.x = eff.x + 30;
                    GameScreen_2.player.y = eff.y - 40;
                    GameScreen_2.player.updateActionPerson();
                    GameScreen_2.player.paintPlayer(g,-1);
                    if(eff.x > 1200)
                    {
                    ShipScr.gI().typeMap = 1;
                    ShipScr.gI().Show();
                    }
                }
          }
     }else if(GameCanvas.loadmap.idMap == 67)
     {
          if(eff == null)
          {
             eff =  new EffectAuto(50, 360, 672,0, 0, 1 , 0);
          }else{
              eff.update();
                if(!isShipMove)
                {
                    eff.paint(g);
                   
                }else
                {
                    eff.x+=2;
                    eff.paint(g);
                    GameScreen_2.player.dyWater = 0;
                    GameScreen_2.player.Action = 0;
                    GameScreen_2.player.Direction = 3;
                    GameScreen_2.player.x = eff.x + 30;
                    GameScreen_2.player.y = eff.y - 40;
                    GameScreen_2.player.updateActionPerson();
                    GameScreen_2.player.paintPlayer(g,-1);
                    if(eff.x > 480)
                    {
                       ShipScr.gI().typeMap = 3;
                       ShipScr.gI().Show();
                    }
                }
          }
     }
     }
    /**
     * Calls left before a planned path is handed to the player; see the end of
     * updatePointMoveIngame.
     */
    int timeMove;

    int indexEvent;
    /**
     * Hides the HUD after a period without input: 15 s on small screens and 2 s elsewhere, counted
     * from timeDoNotClick. While shown, hShowInGame returns to 0 at 20 px per call; while hidden
     * it grows 10 px per call up to 100.
     */
    public void updateShowIngame() {
        if (isShowInGame) {
            if (GameCanvas.isSmallScreen) {
                if ((GameCanvas.timeNow - timeDoNotClick) / 1000 > 15) {
                    isShowInGame = false;
                }
            } else {
                if ((GameCanvas.timeNow - timeDoNotClick) / 1000 > 2) {
                    isShowInGame = false;
                }
            }
            if (hShowInGame > 0) {
                hShowInGame -= 20;
                if (hShowInGame < 0) {
                    hShowInGame = 0;
                }
            }
        } else {
            if (hShowInGame < 100) {
                hShowInGame += 10;
            }
        }
    }
    /**
     * Handles a map tap that no HUD control took. Screen coordinates become world coordinates by
     * adding the camera offset. The tap then either focuses an object near it or plans a walk with
     * pathfinding.
     */
    public void updatePointMoveIngame() {
        if (GameCanvas.isPointerSelect) {
            // Outside the alternate layout, taps within 25 px of the fire dial or 30 px of the
            // D-pad are consumed here, so they never move the player.
            if (!isLevelPoint && (GameCanvas.isPoint(xPointKill - lSkill - 25, yPointKill - lSkill - 25, lSkill * 2 + 50, lSkill * 2 + 50) || GameCanvas.isPoint(xPointMove - wArrowMove - 30, yPointMove - wArrowMove - 30, wArrowMove * 2 + 60, wArrowMove * 2 + 60))
                    && GameScreen_2.player.Action != 4) {
            GameCanvas.isPointerSelect = false;
            GameCanvas.isPointerDown = false;
            return;
            }
            int x = GameCanvas.px + GameScreen_2.cameraMain.xCam;
            int y = GameCanvas.py + GameScreen_2.cameraMain.yCam;
            MainObject obj = null;
            // Objects are looked up only when no typeBoss 2 object is focused, and only for taps
            // within wFocus - 15 of the player or while the player's Action is 4. Picking any
            // object other than typeObject 1 restarts auto-fire through Player.setCurAutoFire when
            // it is on.
            if (GameScreen_2.ObjFocus == null || (GameScreen_2.ObjFocus != null && GameScreen_2.ObjFocus.typeBoss != 2)) {
                if (MainObject.getDistance(x, y, GameScreen_2.player.x, GameScreen_2.player.y) <= GameScreen_2.player.wFocus - 15 || GameScreen_2.player.Action == 4) {
                    obj = setObjectNear(x, y);
                    if (obj != null && obj.typeObject != 1) {
                        if (Player.isAutoFire == 1) {
                            Player.setCurAutoFire();
                        }
                    }
                }
            }
            if (isTouchFocus && GameCanvas.isTouch) {
                if (obj != null) {
                    // Objects that refuse focus are ignored, and on the market map players who are
                    // not selling cannot be focused.
                    if (!obj.canFocus() || (isMarket(GameCanvas.loadmap.idMap) && !obj.isSelling() && obj.typeObject == 0)) {
                        return;
                    }
                    obj.timeStand = 5;
                    GameScreen_2.ObjFocus = obj;
                    GameCanvas.isPointerSelect = false;
                    // Within focus range, the player turns toward the target, the focus panel is
                    // shown, effect 68 is added on the target and any pending path is dropped.
                    if (MainObject.getDistance(obj.x, obj.y, GameScreen_2.player.x, GameScreen_2.player.y) <= GameScreen_2.player.wFocus) {
                        GameScreen_2.player.setPointFocus();
                        isPaintInfoFocus = true;
                        GameScreen_2.addEffectKill(68, GameScreen_2.player.ID, (byte) 0, GameScreen_2.ObjFocus.ID, GameScreen_2.ObjFocus.typeObject, 0, GameScreen_2.ObjFocus.hp, (byte) (GameScreen_2.ObjFocus.typeObject == 1 ? 0 : 1));
                        posTam = null;
                    }
                    if(GameCanvas.isPointerSelect)
                    {
                    int idtile = GameCanvas.loadmap.getTile(x, y);
                    if(idtile == -1 || idtile == 1)
                    {
                        posTam = null;
                    }else
                    {
                    GameScreen_2.player.toX = GameScreen_2.player.x;
                    GameScreen_2.player.toY = GameScreen_2.player.y;
                    posTam = GameCanvas.game.updateFindRoad(x / LoadMap.wTile, y / LoadMap.wTile,
                            GameScreen_2.player.x / LoadMap.wTile, GameScreen_2.player.y / LoadMap.wTile, 100);
                    if (posTam != null && posTam.length > 100) {
                    posTam = null;
                     }
                    timeMove = 3;
                    GameCanvas.isPointerSelect = false;
                    Player.xFocus = x;
                    Player.yFocus = y;
                    }}
                } else {
                    if(GameScreen_2.player.Action == 4)
                    {
                        return;
                    }
                  // Tiles -1 and 1 reject the walk. Otherwise a path from the player's tile to the
                  // tapped tile is searched with a limit of 100, and longer results are dropped.
                  int idtile2 =  GameCanvas.loadmap.getTile(x, y);
                  if(idtile2 == -1 || idtile2 == 1)
                  {
                      posTam = null;
                      GameCanvas.isPointerSelect = false;
                    }
                  else {
                    GameScreen_2.player.toX = GameScreen_2.player.x;
                    GameScreen_2.player.toY = GameScreen_2.player.y;
                    posTam = GameCanvas.game.updateFindRoad(x / LoadMap.wTile, y / LoadMap.wTile,
                            GameScreen_2.player.x / LoadMap.wTile, GameScreen_2.player.y / LoadMap.wTile, 100);
                    if (posTam != null && posTam.length > 100) {
                        posTam = null;
                    }
                    // If the player is already walking, timeMove 1 hands the new path over at
                    // once; otherwise it is handed over after a 3-call delay.
                    if (GameScreen_2.player.posTransRoad != null) {
                        timeMove = 1;
                    } else {
                        timeMove = 3;
                    }
                    GameCanvas.isPointerSelect = false;
                    Player.xFocus = x;
                    Player.yFocus = y;
                }   
                }
            } else if (!isLevelPoint && obj != null && obj.typeObject != 9 && obj.typeObject != 10 && !obj.isLuaThieng() && !obj.isDongBang) {
                vecfocus.removeAllElements();
                // Tapping the object that is already focused triggers slot 2, by pressing keys 25
                // and 5, when that slot holds a skill. Tapping another object only moves focus to
                // it.
                if (GameScreen_2.ObjFocus == obj) {
                    if (Player.mhotkey[Player.levelTab][2].type == HotKey.SKILL) {
                        GameCanvas.keyMyPressed[25] = true;
                        GameCanvas.keyMyPressed[5] = true;
                    }
                    posTam = null;
                    timeMove = 0;
                } else {
                    if (obj.canFocus()) {
                        obj.timeStand = 5;
                        GameScreen_2.ObjFocus = obj;
                    } else {
                        return;
                    }
                }
                GameCanvas.isPointerSelect = false;
            }
        }
        // Path hand-off in the alternate layout. Starting from 3, the counter drops to 2, then 1,
        // and at 1 the path is given to the player, unless its Action is 4 or 2 or a quest is
        // running. Starting from 1, set while the player is already walking, the path is given on
        // the same call.
        if (isLevelPoint && timeMove > 0) {
            if (timeMove == 1 && posTam != null && GameScreen_2.player.Action != 4 && GameScreen_2.player.Action != 2
                    && GameScreen_2.player.currentQuest == null) {
                GameScreen_2.player.xStopMove = 0;
                GameScreen_2.player.yStopMove = 0;
                if (GameScreen_2.player.posTransRoad != null) {
                    GameScreen_2.player.countAutoMove = 1;
                }
                GameScreen_2.player.resetMove();
                GameScreen_2.player.posTransRoad = posTam;
                posTam = null;
                Player.timeFocus = 9;
                // Auto-fire restarts here only after Player.timeResetAuto has run out.
                if(Player.timeResetAuto <= 0 && Player.isAutoFire == 1 )
                {
                   Player.setCurAutoFire();
                }
            }
            timeMove--;
        }
    }

    /**
     * Touch input dispatcher, run once per call. Taps go first to the hotkeys, then the extra
     * buttons, the character panel, the message icon, the minimap, the level-up icon and the map
     * exits. Presses and drags highlight buttons and drive the D-pad. The flag sus stays true only
     * when nothing was hit, and then the tap goes on to updatePointMoveIngame. All of this is
     * skipped while LoadMap.isShowEffAuto equals EFF_PHOBANG_END.
     */
    public void updatePoiterAll() {
        if (timePointer > 0) {
            timePointer--;
        }
        // Touch tab switch: after 6 steps it moves to the next of three tabs, wrapping from 2 back
        // to 0.
        if (timeChange >0) {
                timeChange++;
                if (timeChange > 6) {
                    timeChange = 0;
                    Player.levelTab++;
                    if (Player.levelTab > 2) {
                        Player.levelTab = 0;
                    }
                }
            }
        if (LoadMap.isShowEffAuto != LoadMap.EFF_PHOBANG_END) {
            boolean sus = true;
            if (GameCanvas.isPointerSelect) {
                if (isLevelPoint) {
                    if (GameCanvas.isPoint(xPaintSkill  + 11 - wSkill / 2, yPaintSkill + 11  - wSkill / 2, wSkill * 5, wSkill)) {
                        // Slot from the tap x: with xPaintSkill 288 and wSkill 32, x 300 gives
                        // (300 - 288 + 11) / 32 = 0 and x 330 gives 1. Results outside the row are
                        // ignored.
                        int indez = (GameCanvas.px - xPaintSkill + 11) / (wSkill);
                         GameCanvas.isPointerSelect = false;
                        if(indez >= 0 && indez < Player.mhotkey[Player.levelTab].length)
                        {
                        HotKey hot  = (Player.mhotkey[Player.levelTab][indez]);
                        if(isLevelPoint)
                        {
                        // A skill fires directly only when something is focused. A non-skill slot
                        // becomes its dial key (slot 2 to 5, slots 0, 1, 3, 4 to 1, 3, 7, 9) and
                        // is pressed as that key plus 20.
                        if (hot.type == HotKey.SKILL) {
                                if (GameScreen_2.ObjFocus != null) {
                                    GameScreen_2.player.setActionHotKey(indez, false);
                                }
                           }
                        else
                        {
                            if(indez == 2)
                            {
                                keyPoint = 5;
                            }else
                            {
                            keyPoint = mKeySkill[indez > 1 ? indez - 1 : indez];
                            }
                             GameCanvas.keyMyPressed[keyPoint + 20] = true;
                        }
                        }
                        timePointer = 3;
                        sus = false;
                       }
                    }
                } else {
                    // The centre button sets keys 25 and 5; a ring button sets its own code plus
                    // 20.
                    if (GameCanvas.isPoint(xPointKill - wMainSkill / 2, yPointKill - wMainSkill / 2, wMainSkill, wMainSkill)) {
                        sus = false;
                        GameCanvas.isPointerSelect = false;
                        keyPoint = 5;
                        timePointer = 3;
                        GameCanvas.keyMyPressed[25]= true;
                            GameCanvas.keyMyPressed[5]= true;
                    } else {
                        for (int i = 0; i < mPosKill.length; i++) {
                            if (GameCanvas.isPoint(mPosKill[i][0] - wSkill / 2, mPosKill[i][1] - wSkill / 2, wSkill, wSkill)) {
                                GameCanvas.isPointerSelect = false;
                            keyPoint = mKeySkill[i];
                            GameCanvas.keyMyPressed[keyPoint + 20] = true;
                            timePointer = 3;
                            sus = false;

                            break;
                        }
                    }
                }
                }
                if (GameCanvas.isPointerSelect) {
                    for (int i = 0; i < mPosOther.length; i++) {
                        if (i == 3 && isLevelPoint) {
                            continue;
                        }
                        if (GameCanvas.isPoint(mPosOther[i][0] - 2, mPosOther[i][1] - 2, mSizeImgOther[i][0] + 4, mSizeImgOther[i][1]+4)) {
                            GameCanvas.isPointerSelect = false;
                            sus = false;
                            // The first press stamps the chat hold time, if no hold is recorded
                            // yet.
                            if(i == 1 && timeDownChat == -1)
                            {
                               timeDownChat = mSystem.currentTimeMillis();

                            }
                            selectPointer(i);
                            break;
                    
                        }
                    }
                    
                    // The character panel at MainTabNew.gI() xChar, yChar opens the menu, as
                    // button 0 does, and ends the handling.
                    if(GameCanvas.isPoint(MainTabNew.gI().xChar, MainTabNew.gI().yChar, 90, 35))
                    {
                      GameCanvas.isPointerSelect = false;
                      selectPointer(0);
                      return;

                    }
                    if (GameCanvas.isPoint(xMess - 4, yMess - 4, 24, 20)) {
                        GameCanvas.isPointerSelect = false;
                        selectPointer(-1);
                    }
                    // The right-edge area below the minimap maps to -2. The minimap itself opens
                    // the full map, except when isMapThachdau is true.
                    if (GameCanvas.isPoint(GameCanvas.w - 50, GameCanvas.minimap.maxY * MiniMap.wMini - 8, 50, 30)) {
                        GameCanvas.isPointerSelect = false;
                        selectPointer(-2);
                    } else if (GameCanvas.isPoint(GameCanvas.w - GameCanvas.minimap.maxX * MiniMap.wMini, 0, GameCanvas.minimap.maxX * MiniMap.wMini, GameCanvas.minimap.maxY * MiniMap.wMini) && !isMapThachdau()) {
                        GameCanvas.isPointerSelect = false;
                        selectPointer(-4);
                    }
                    if (GameCanvas.isPoint(95, 0, 24, 40)) {
                        GameCanvas.isPointerSelect = false;
                         selectPointer(-3);
                    }
                    // Tapping within 12 px of a map exit plans a path to it of at most 16 steps
                    // and gives it to the player at once.
                    for (int i = 0; i < LoadMap.vecPointChange.size(); i++) {
                        Point point1 = (Point) LoadMap.vecPointChange.elementAt(i);
                        if (GameCanvas.isPoint(point1.x - GameScreen_2.cameraMain.xCam - 12, point1.y  - GameScreen_2.cameraMain.yCam - 12, 24, 24)) {
                            GameScreen_2.player.toX = GameScreen_2.player.x;
                            GameScreen_2.player.toY = GameScreen_2.player.y;
                            posTam = GameCanvas.game.updateFindRoad(point1.x / LoadMap.wTile, point1.y / LoadMap.wTile,
                        GameScreen_2.player.x / LoadMap.wTile, GameScreen_2.player.y / LoadMap.wTile, 16);
                    if (posTam != null && posTam.length > 16) {
                        posTam = null;
                    }
                    GameScreen_2.player.posTransRoad = posTam;
                    Player.xFocus = point1.x;
                    Player.yFocus = point1.y;
                                Player.timeFocus = 9;
                                GameCanvas.isPointerSelect = false;
                            if(Player.isAutoFire == 1 )
                           {
                               Player.setCurAutoFire();
                           }
                            break;
                        }
                    }
                }
            } else if (!isLevelPoint && (GameCanvas.isPointerDown || GameCanvas.isPointerMove)) {
                
                    // While pressing, touching an extra button highlights it, and on the chat
                    // button it also starts the hold timer.
                    for (int i = 0; i < mPosOther.length; i++) {
                            if(GameCanvas.isPoint(mPosOther[i][0] -4, mPosOther[i][1]- 4, mSizeImgOther[i][0] + 8, mSizeImgOther[i][1] + 8))
                            {
                            if(i == 1 && timeDownChat == -1)
                            {
                               timeDownChat = mSystem.currentTimeMillis();

                            }
                            keyPoint = 100 + i;
                            timePointer = 3;
                            break;
                            }
                    }
                if (GameCanvas.isPointLast(xPointMove - wArrowMove * 2, yPointMove - wArrowMove * 2, wArrowMove * 4, wArrowMove * 4)) {
                    // pick the arrow direction from the drag angle
                    int goc = CRes.angle(GameCanvas.px - xPointMove, GameCanvas.py - yPointMove);
                // The D-pad zone reaches twice the arrow distance from its centre. Drag angles in
                // (45, 135] give key 8, (135, 225] key 4, (225, 315] key 2, and any other angle
                // key 6. The chosen key is held through keyMyHold after all other holds are
                // cleared.
                int n = 1;
                if(goc > 45 && goc <= 135)
                {
                   n = 3;
                }
                else if(goc > 135 && goc <= 225)
                {
                   n = 0;
                }
                else if(goc > 225 && goc <= 315)
                {
                  n = 2;
                }
                GameCanvas.clearKeyHold();
                GameCanvas.isPointerDown = true;
                GameCanvas.isPointerSelect = false;
                keyPoint = mKeyMove[n];

                GameCanvas.keyMyHold[keyPoint] = true;
                timePointer = 3;
                    sus = false;
               if(Player.isAutoFire == 1 )
               {
                   Player.setCurAutoFire();
               }
                }
               
            }else if(isLevelPoint && (GameCanvas.isPointerDown || GameCanvas.isPointerMove)) {
                
                    for (int i = 0; i < mPosOther.length; i++) {
                            if(GameCanvas.isPoint(mPosOther[i][0] -4, mPosOther[i][1]- 4, mSizeImgOther[i][0] + 8, mSizeImgOther[i][1] + 8))
                            {
                            if(i == 1 && timeDownChat == -1)
                            {
                               timeDownChat = mSystem.currentTimeMillis();

                            }
                            keyPoint = 100 + i;
                            timePointer = 3;
                            break;
                            }
                    }
               }
                
            if (sus) {
                updatePointMoveIngame();
            }
        
            // Camera drag in the alternate layout. A move of more than 36 px from the last point
            // starts camera mode, and each move stores the delta and sets timeResetCam to 40. A
            // fresh press records the current camera position.
            if (isLevelPoint && GameCanvas.currentScreen == GameCanvas.game) {
                if (GameCanvas.isPointerMove) {
                    if (!GameScreen_2.isMoveCamera) {
                        if (CRes.abs(GameCanvas.px - GameCanvas.pxLast) > 36 || CRes.abs(GameCanvas.py - GameCanvas.pyLast) > 36) {
                            GameScreen_2.isMoveCamera = true;
                        }
                    } 
                    GameScreen_2.xMoveCam = GameCanvas.px - GameCanvas.pxLast;
                    GameScreen_2.yMoveCam = GameCanvas.py - GameCanvas.pyLast;
                    GameScreen_2.timeResetCam = 40;
                } else if (GameCanvas.isPointerDown) {
                    GameScreen_2.xCur = GameScreen_2.cameraMain.xCam;
                    GameScreen_2.yCur = GameScreen_2.cameraMain.yCam;
                    GameScreen_2.xMoveCam = 0;
                    GameScreen_2.yMoveCam = 0;
                }
            }
        }
        
    }
    
    /**
     * Picks the object to focus near world point xC, yC. Candidates must be closer than 40 px,
     * measured to a point a quarter of their height above their position. Each pick must also be
     * nearer than the previous one taken, so the nearest object not yet picked wins. If every
     * candidate is already in vecfocus, the list restarts from the first one found, so repeated
     * taps cycle through a crowd.
     */
    public MainObject setObjectNear(int xC, int yC) {
        MainObject focusObj = null;
        MainObject firstObj = null;
        int minDistance = 40;
        boolean isTrue = false;
         for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
            MainObject mainObject = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
            // On arena maps the candidates are NPCs (typeObject 2) and objects with a different
            // typePk that are not frozen, not of types 9 or 10 and not matching isLuaThieng.
            // Elsewhere they are any object other than the player that is not frozen, not of types
            // 9 or 10 and matches neither isThacNuoc nor isLuaThieng. In both cases typeObject 1
            // with Action 4 is skipped.
            if ((GameScreen_2.infoGame.isMapArena(GameCanvas.loadmap.idMap) ? mainObject.typePk != GameScreen_2.player.typePk && mainObject != null && mainObject != GameScreen_2.player
                    && mainObject.typeObject != 9 && !mainObject.isLuaThieng() && mainObject.typeObject != 10
                    && !mainObject.isDongBang || mainObject.typeObject == 2 : mainObject != null && mainObject != GameScreen_2.player && mainObject.typeObject != 9 && !mainObject.isDongBang && mainObject.typeObject != 10 && !mainObject.isThacNuoc() && !mainObject.isLuaThieng()) && !(mainObject.Action == 4 && mainObject.typeObject == 1)) {
                int distance = MainObject.getDistance(xC, yC, mainObject.x, mainObject.y - mainObject.hOne / 4);
                // On maps where loadmap.mapLang() is true, an NPC within 40 px also counts while
                // Player.isFocusNPC is set, even when it is not nearer than the current pick.
                if (distance < minDistance || (GameCanvas.loadmap.mapLang() && mainObject.typeObject == 2 && distance < 40 && Player.isFocusNPC)) {
                    if (!isTrue) {
                        isTrue = true;
                        firstObj = mainObject;
                    }
                    // skip objects that were already focused in this cycle
                    boolean isFocused = false;
                    for (int j = 0; j < vecfocus.size(); j++) {
                        MainObject focus = (MainObject) vecfocus.elementAt(j);
                        if (focus != null && mainObject.ID == focus.ID) {
                            isFocused = true;
                            break;
                        }
                    }
                    if (!isFocused) {
                        focusObj = mainObject;
                        minDistance = distance;
                    }
                    // With Player.isFocusNPC set, the first NPC that qualifies is returned at
                    // once, and the flag and its timer are reset.
                    if (mainObject.typeObject == 2 && Player.isFocusNPC) {
                        vecfocus.addElement(mainObject);
                        Player.isFocusNPC = false;
                        Player.timeFocusNPC = 0;
                        
                        return mainObject;

                    }

                }
            }

        }
        if (isTrue && focusObj == null) {
            vecfocus.removeAllElements();
            focusObj = firstObj;
        }
        // The result is added to vecfocus; when nothing is found, the list is cleared.
        if (focusObj != null) {
            vecfocus.addElement(focusObj);
        } else {
            vecfocus.removeAllElements();
        }
        return focusObj;
    }

}
