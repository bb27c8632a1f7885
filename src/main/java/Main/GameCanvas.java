/*
 * Central runtime hub of the client. It holds static input state, device and server settings, and
 * references to every screen and dialog. The constructor reads saved preferences from the record
 * store, builds the shared screens and finally shows the logo screen. The host canvas forwards key
 * and pointer events here, where they are turned into flags in the keyMyPressed and keyMyHold
 * arrays. Each frame, update() sends input to exactly one consumer and then always updates
 * currentScreen. paint() draws the screen, the overlays, the dialogs and then a loading bar, in
 * that order.
 */
package Main;

import VelteRel.IndoServer;

import SelraNex.Usa_Server;

import CLib.Session_ME;
import CLib.TField;
import CLib.TemGraphics;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.MainItem;
import GameObjects.MainQuest;
import GameObjects.PetItem;

import GameScreen.Buy_Sell_Screen;
import GameScreen.Clan_Screen;
import GameScreen.CreateChar;
import GameScreen.EventScreen;
import GameScreen.GameScreen_2;
import GameScreen.Info_Other_Player;
import GameScreen.List_Ip_Server_Screen;
import GameScreen.List_Server;
import GameScreen.LoadMapScreen;
import GameScreen.LoginScreen;
import GameScreen.LogoScreen;
import GameScreen.MainScreen;
import GameScreen.MapScr;
import GameScreen.PaintInfoGameScreen;
import GameScreen.SelectCharScreen;
import GameScreen.StoryScreen;
import GameScreen.TabScreenNew;
import GameScreen.WorldMapScreen;

import BraviVik.ChatTextField;
import BraviVik.Info_Quayso;
import BraviVik.InputDialog;
import BraviVik.MainDialog;
import BraviVik.MainTabNew;
import BraviVik.MsgChat;
import BraviVik.MsgDialog;
import BraviVik.TabShopNew;
import BraviVik.iCommand;

import Map.MapBackGround;

import Model.CRes;
import Model.Menu2;
import Model.Position;
import Model.T;
import Model.mCamera;

import Skill.ListSkill;

import IxmeNia.LoadMap;
import IxmeNia.MiniMap;
import IxmeNia.MiniMapFull_Screen;
import IxmeNia.SaveImageRMS;

import com.fensadex.knightageindo.TemCanvas;
import com.fensadex.knightageindo.TemMidlet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import netcommand.global.GlobalService;
import netcommand.global.ReadMessenge;

public class GameCanvas {

    // RMS
    // Graphic Mode
    public static boolean lowGraphic = false;
    /**
     * Set by the constructor when either screen dimension is below 200 pixels; it narrows command
     * widths and changes the login info index.
     */
    public static boolean isSmallScreen = false;
    public static boolean isVNLanguage = true;
    // Info Device
    public static byte device = 0;
    public static String stringPackageName = "";
    public static byte IndexRes = -1;
    /**
     * Row index into mSystem.listServer and portServer in connect(); the constructor rewrites it
     * from the saved record and from the server-region flags.
     */
    public static byte IndexServer = 4;
    public static short IndexCharPar = -1;
    // info Server !
    public static int[] portServer = {19129, 19129, 19129, 19129, 19129, 19129};
    public static int[] langServer = {0, 0, 1, 0, 0, 0};
    public static long countLogin = 0;
    public static String linkIP = "http://game-host.example/srvip/";
    // Touchscreen
    public static boolean isBB = false;
    /**
     * Pointer gesture flags: down is set on press, release on lift, select on a lift with no drag,
     * and click is a one-update signal; every clearKey method also resets down and release.
     */
    public static boolean isPointerDown = false;
    public static boolean isPointerRelease = false;
    public static boolean isPointerSelect = false;
    public static boolean isPointerMove = false;
    public static boolean isPointerClick = false;
    public static boolean isPointerEnd = false;
    /**
     * px/py is the latest pointer position and pxLast/pyLast is where the current press began,
     * both already divided by mGraphics.zoomLevel.
     */
    public static int px, py, pxLast, pyLast;
    /**
     * Half of w and h, recomputed with integer division in getSize().
     */
    public static int hw, hh;
    public static int wCommand, hCommand = 25;
    public static int hText = 14, hLoad = 0;
    // Event
    public static long timeNow = 0;
    /**
     * Thirty input slots: 2/8/4/6 for up/down/left/right, 5 for fire, 10 for '*', 11 for '#', 12
     * and 13 for key codes -6 and -7, and 20 to 29 for digits 0 to 9.
     */
    public static boolean[] keyMyPressed = new boolean[30];
    public static boolean[] keyMyReleased = new boolean[30];
    /**
     * Set on key press and cleared on release for every mapped key, while keyMyPressed survives
     * release for digits, '*', '#', -6 and -7 until a clear call.
     */
    public static boolean[] keyMyHold = new boolean[30];
    //keyboard
    public static int keyAsciiPress;
    /**
     * isTouch enables listPoint and the larger touch button sizes; istest changes the connect host
     * and paints a marker in the bottom-left corner.
     */
    public static boolean isTouch, istest = false;
    // Instance
    public static GameCanvas instance;
    public static int w, h, hFontBorder, hFontF, hNormal;
    public static Menu2 menu2 = new Menu2();
    TemCanvas mainCanvas;
    mGraphics g = new mGraphics();
    public static T t = new T();
    public static SaveImageRMS saveImage;
    /**
     * update(), paint() and mapKeyPress() call this without a null check, so a screen must be set
     * before the first frame or key event.
     */
    public static MainScreen currentScreen;
    /**
     * currentDialog wins input over subDialog and is painted above it; both are replaced by the
     * start_ methods and cleared by end_Dialog().
     */
    public static MainDialog currentDialog, subDialog;
    public static LoginScreen login;
    public static GameScreen_2 game;
    public static SelectCharScreen selectChar;
    public static MainTabNew maintab;
    /**
     * Created only on touch devices; once a drag is under way it collects raw, unscaled pointer
     * positions.
     */
    public static mVector listPoint;
    /**
     * Frame counter that wraps to 0 after passing 10000; update() uses it to refresh timeNow on
     * every fifth frame.
     */
    public static int gameTick;
    public static TabScreenNew AllInfo;
    public static TabScreenNew foodPet, shopNpc, TabEvent;
    public static MsgChat msgchat;
    public static WorldMapScreen worldmap;
    public static List_Ip_Server_Screen listIp;
    public static ReadMessenge readMessenge = null;
    public static MiniMapFull_Screen fullMiniMap;
    public static LoadMap loadmap;
    public static MiniMap minimap;
    public static Buy_Sell_Screen buy_sell;
    public static MapBackGround mapBack;
    public static Info_Other_Player info_other_player;
    public static LoadMapScreen load;
    public static EventScreen mevent;
    public static Clan_Screen clan;
    public static int naptien;
    public static CreateChar createChar;
    public static long timenextLogin;
    // Nhung man start la dau tien
    public static LogoScreen logo;
    public static StoryScreen story;

    /**
     * True only when currentScreen is the very same object as one of these screens, so the event
     * and info overlays are updated and painted just on them; fields that were never assigned stay
     * null and never match a non-null screen.
     */
    public boolean setShowEvent() {
        return currentScreen == TabEvent || currentScreen == game || currentScreen == AllInfo
                || currentScreen == shopNpc
                || currentScreen == foodPet || currentScreen == worldmap
                || currentScreen == buy_sell
                || currentScreen == info_other_player || currentScreen == mevent
                || currentScreen == clan || currentScreen == MiniMapFull_Screen.gI()
                || currentScreen == List_Server.gI();
    }

    /**
     * Size is read before the small-screen test and before any layout values are chosen, because
     * both depend on w and h.
     */
    public GameCanvas() {
        instance = this;
        mainCanvas = TemMidlet.temCanvas;
        device = 8;
        stringPackageName = mSystem.getPackageName();
        TField.setVendorTypeMode(0);
        getSize();
        mFont.loadmFont();
        Usa_Server.setLinkIp();
        IndoServer.setLinkIp();
        // For example, a 176x208 display has w below 200 and counts as small, while 240x320 does
        // not.
        if (w < 200 || h < 200) {
            isSmallScreen = true;
            if (LoginScreen.indexInfoLogin == 1) {
                LoginScreen.indexInfoLogin = 2;
            }
            iCommand.wButtonCmd = 56;
        }
        // Touch takes the else-if before the small-screen case, so a small touch device gets width
        // 40, not 30.
        wCommand = 36;
        if (isTouch) {
            wCommand = 40;
            listPoint = new mVector("GameCanvas listPoint");
            iCommand.hButtonCmd = 30;
            iCommand.wButtonCmd = 80;
            MsgDialog.hPlus = 58;
        } else if (isSmallScreen) {
            wCommand = 30;
        }

        saveImage = new SaveImageRMS();
        // Only the presence of this record matters; its contents are never read.
        if (CRes.loadRMS("isQty") != null) {
            TField.isQwerty = true;
        }

        // Each saved setting is read in its own try block, so a missing or corrupt record keeps
        // that setting's default without stopping the others.
        try {
            byte[] data = CRes.loadRMS("isLowDevice");
            if (data != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);
                // Only a stored byte of 1 enables low graphics; any other value turns it off.
                if (dis.readByte() == 1) {
                    lowGraphic = true;
                } else {
                    lowGraphic = false;
                }
            }
        } catch (Exception e) {
        }

        try {
            byte[] data = CRes.loadRMS("isIndexRes");
            if (data != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);
                IndexRes = dis.readByte();
            }
        } catch (Exception e) {
        }

        try {
            byte[] data = CRes.loadRMS("isIndexPart");
            if (data != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);
                IndexCharPar = dis.readShort();
            }
        } catch (Exception e) {
        }

        // Default of 4 applies until the first byte of the saved server record replaces it.
        IndexServer = 4;
        try {
            byte[] data = CRes.loadRMS("isIndexServer");
            if (data != null) {
                IndexServer = data[0];
            }
        } catch (Exception e) {
        }

        try {
            // The volume array is created before reading, so it exists with zeros even when the
            // record is absent; if reading throws, setMusic() is skipped.
            MsgDialog.mvalueVolume = new byte[2];
            MsgDialog.mvalueVolume[0] = 0;
            MsgDialog.mvalueVolume[1] = 0;
            byte[] data = CRes.loadRMS("isVolume");
            if (data != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);
                MsgDialog.mvalueVolume[0] = dis.readByte();
                MsgDialog.mvalueVolume[1] = dis.readByte();
            }
            MsgDialog.setMusic();
        } catch (Exception e) {
        }

        // In Indo-server mode the default becomes 1 before the saved record is applied; the
        // Usa-server check runs last and forces 0 over any saved choice.
        if (IndoServer.isIndoSv) {
            IndexServer = 1;
            try {
                byte[] data = CRes.loadRMS("isIndexServer");
                if (data != null) {
                    IndexServer = data[0];
                }
            } catch (Exception e) {
            }
        }
        if (Usa_Server.isUsa_server) {
            IndexServer = 0;
        }
        // Images, cameras and loaders are set up before the screens are constructed, and the logo
        // is shown only after every screen object exists.
        CreateImageStatic.LoadImage();
        MainScreen.cameraMain = new mCamera();
        MainScreen.cameraSub = new mCamera();
        loadmap = new LoadMap();
        minimap = new MiniMap();
        login = new LoginScreen();
        game = new GameScreen_2();
        load = new LoadMapScreen();
        worldmap = new WorldMapScreen();
        readMessenge = new ReadMessenge();
        maintab = new MainTabNew();
        AllInfo = new TabScreenNew();
        TabEvent = new TabScreenNew();
        msgchat = new MsgChat();
        selectChar = new SelectCharScreen();
        mevent = new EventScreen();
        ListSkill.loadIndexEffKill();
        logo = new LogoScreen();
        logo.Show();
        StoryScreen.setTypeStory();
    }

    /**
     * Does nothing while the session is connected; an explicit LoginScreen.ip always wins and uses
     * port 19129.
     */
    public static void connect() {
        if (!Session_ME.gI().isConnected()) {
            if (LoginScreen.ip != null) {
                Session_ME.gI().connect(LoginScreen.ip, 19129);
            } else {
                // Otherwise the host comes from column 1 of row IndexServer; in test mode a fixed
                // local host replaces it.
                String host = mSystem.listServer[IndexServer][1];
                if (istest) {
                    int testPort = portServer[IndexServer];
                    host = "192.168.1.188";
                }
                // For example, with Indo-server mode and IndexServer 1 the port is 19130, while
                // any other combination gives 19129.
                int port = IndoServer.isIndoSv && IndexServer == 1 ? 19130 : 19129;
                Session_ME.gI().connect(host, port);
            }
        }
    }

    /**
     * Whole seconds since the epoch, truncated into an int.
     */
    public static int getSecond() {
        return (int) (mSystem.currentTimeMillis() / 1000);
    }

    /**
     * For example, w=175 gives hw=87, because integer division drops the half pixel.
     */
    public void getSize() {
        w = TemCanvas.wMain;
        h = TemCanvas.hMain;
        hw = w / 2;
        hh = h / 2;
    }

    /**
     * keyCode must be a slot index from 0 to 29, not a raw device key code.
     */
    public static boolean isKeyPressed(int keyCode) {
        return keyMyPressed[keyCode];
    }

    /**
     * Both edges are inclusive: x=5 with width=10 accepts px from 5 to 15, which is 11 pixels.
     */
    public static boolean isPoint(int x, int y, int width, int height) {
        return px >= x && px <= x + width
                && py >= y && py <= y + height;
    }

    /**
     * Same inclusive test applied to the point where the press began rather than the current
     * position.
     */
    public static boolean isPointLast(int x, int y, int width, int height) {
        return pxLast >= x && pxLast <= x + width
                && pyLast >= y && pyLast <= y + height;
    }

    /**
     * Matches only on the update after a lift that had no drag.
     */
    public static boolean isPointSelect(int x, int y, int width, int height) {
        if (!isPointerSelect) {
            return false;
        }
        return isPoint(x, y, width, height);
    }

    /**
     * Matches while the pointer is down or right after it was lifted.
     */
    public static boolean isPointer(int x, int y, int width, int height) {
        if (!isPointerDown && !isPointerRelease) {
            return false;
        }
        return isPoint(x, y, width, height);
    }

    // each direction is held either by its arrow slot or by the matching digit slot (20 + digit)
    public static boolean keyMove(int i) {
        // Case 0 is down (slot 8), 1 is up (2), 2 is left (4) and 3 is right (6); any other value
        // returns false.
        switch (i) {
            case 0:
                return keyMyHold[8] || keyMyHold[20 + 8];
            case 1:
                return keyMyHold[2] || keyMyHold[20 + 2];
            case 2:
                return keyMyHold[4] || keyMyHold[20 + 4];
            case 3:
                return keyMyHold[6] || keyMyHold[20 + 6];
        }
        return false;
    }

    /**
     * Clears both dialog slots and all held and pressed input, so the key that closed the dialog
     * does not also reach the screen.
     */
    public static void end_Dialog() {
        currentDialog = null;
        subDialog = null;
        clearKeyHold();
        clearKeyPressed();
        if (GameScreen_2.help.Step >= 0) {
            GameScreen_2.help.timeReset = 20;
        }
    }

    /**
     * Clears only currentDialog, leaving subDialog and the key arrays as they are.
     */
    public static void end_Dialog_Help() {
        currentDialog = null;
    }

    /**
     * The chat dialog lives in the subDialog slot, so a currentDialog shown later still takes
     * input ahead of it.
     */
    public static void start_Chat_Dialog() {
        msgchat.checkRemoveText();
        msgchat.init();
        subDialog = msgchat;
    }

    public static void start_Info_Quayso_Dialog() {
        Info_Quayso quaySo = new Info_Quayso();
        quaySo.setInfo(T.info_Quayso, 60, 1, "1.01%");
        currentDialog = quaySo;
    }

    /**
     * Each start_ method builds a new dialog and overwrites one slot, dropping whatever was there
     * before; this one and most others use currentDialog.
     */
    public static void start_Download_Dialog(String title, String info) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoDownload(title, info, false);
        currentDialog = msgDialog;
    }

    public static void start_Show_Dialog(String title, String info) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoSHOW(title, new iCommand(T.close, -1), true, info);
        currentDialog = msgDialog;
    }

    public static void start_Auto_HPMP_Dialog() {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoAutoHP_MP();
        currentDialog = msgDialog;
    }

    public static void start_Auto_Item_Dialog() {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoAutoGetItem();
        currentDialog = msgDialog;
    }

    /**
     * Uses subDialog, so any currentDialog that is open keeps input priority.
     */
    public static void start_Auto_Buff() {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setInfoAutoBuff();
        subDialog = msgDialog;
    }

    public static void start_Volume_Dialog() {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoVolume();
        currentDialog = msgDialog;
    }

    public static void start_Ok_Dialog(String strInfo) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfo(strInfo, new iCommand("Ok", -1), true);
        currentDialog = msgDialog;
    }

    public static void start_Update_Data() {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setUpdateData();
        currentDialog = msgDialog;
    }

    public static void start_Select_Dialog(String strInfo, mVector vPlayer) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfo(strInfo, vPlayer);
        currentDialog = msgDialog;
    }

    public static void start_Party_Dialog() {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoParty();
        subDialog = msgDialog;
    }

    public static void start_Time_Dialog(String info, short time) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setInfoTime(info, time);
        subDialog = msgDialog;
    }

    public static void start_Wait_Dialog(String info, iCommand cmdWait) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoWait(info, cmdWait);
        currentDialog = msgDialog;
    }

    public static void start_Ok_Dialog(String strInfo, byte typePK) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfo(strInfo, new iCommand("Ok", typePK), true);
        currentDialog = msgDialog;
    }

    public static void start_Left_Dialog(String strInfo, iCommand cmdOK) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfo(strInfo, cmdOK, false);
        currentDialog = msgDialog;
    }

    public static void start_Center_Dialog_Only(String strInfo, iCommand cmdAgree) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfo(strInfo, cmdAgree, true);
        currentDialog = msgDialog;
    }

    public static void start_Quest_Dialog(String title, String info, int x, int y, byte type) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoQuest(title, info, x, y, type);
        subDialog = msgDialog;
    }

    public static void start_Quest_DialogRead(MainQuest quest) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setinfoQuestRead(quest);
        subDialog = msgDialog;
    }

    /**
     * Unlike the overload below, this one leaves currentDialog and the input state untouched.
     */
    public static void start_More_Input_Dialog(String[] caption, iCommand cmdOk, short x, short y, String title) {
        InputDialog iputD = new InputDialog();
        iputD.setinfo(caption, cmdOk, x, y, title);
        subDialog = iputD;
    }

    public static void start_More_Input_Dialog(String[] caption, iCommand cmdOk, short x, short y, String title,
                                               String[] tz, byte type) {
        // end_Dialog() clears currentDialog and all key state before the new input dialog takes
        // the subDialog slot.
        end_Dialog();
        InputDialog iputD = new InputDialog();
        iputD.setinfo(caption, cmdOk, x, y, title, tz, type);
        subDialog = iputD;

    }

    public static void start_Open_Box(String linkImgDiaLog, String strInfo, MainItem[] vItem, byte sttTurn,
                                      byte sttSelect) {
        // A whitespace-only message is turned into null, the same as no message at all.
        if (strInfo != null && strInfo.trim().length() == 0) {
            strInfo = null;
        }
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setShowOpenBox(linkImgDiaLog, vItem, strInfo, sttTurn, sttSelect);
        currentDialog = msgDialog;
    }

    public static void start_Change_Item(String linkImgDialog, String strInfo, MainItem[] vItem, MainItem onlyItem) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setShowChangeItem(linkImgDialog, strInfo, vItem, onlyItem);
        currentDialog = msgDialog;
    }

    public static void start_Pet_Info(PetItem petFull, byte index) {
        MsgDialog msgDialog = new MsgDialog();
        msgDialog.setPetInfo(petFull, index);
        subDialog = msgDialog;
        // The dialog is shown even for a null pet, but the server request is sent only when a pet
        // is given.
        if (petFull != null) {
            GlobalService.gI().Update_Pet_Eat(TabShopNew.UPDATE_PET_EAT, (short) petFull.Id);
        }
    }

    /**
     * Also resets the pointer down and release flags, as every clearKey method does.
     */
    public static void clearKeyPressed() {
        int i;
        isPointerRelease = false;
        isPointerDown = false;
        for (i = 0; i < 30; i++) {
            keyMyPressed[i] = false;
        }
    }

    public static void clearKeyPressed(int keyCode) {
        isPointerRelease = false;
        isPointerDown = false;
        keyMyPressed[keyCode] = false;
    }

    public static void clearKeyHold() {
        isPointerRelease = false;
        isPointerDown = false;
        for (int i = 0; i < 30; i++) {
            keyMyHold[i] = false;
        }
    }

    public static void clearKeyHold(int keyCode) {
        isPointerRelease = false;
        isPointerDown = false;
        keyMyHold[keyCode] = false;
    }

    public static void clearKeyReleased() {
        isPointerDown = false;
        isPointerRelease = false;
        for (int i = 0; i < 30; i++) {
            keyMyReleased[i] = false;
        }
    }

    /**
     * Resets every key array and every pointer flag except isPointerEnd.
     */
    public static void clearAll() {
        clearKeyHold();
        clearKeyPressed();
        clearKeyReleased();
        isPointerSelect = false;
        isPointerMove = false;
        isPointerClick = false;
        isPointerDown = false;
    }

    /**
     * Messages wider than 140 pixels in this font are queued; shorter ones replace the current
     * line at once and restart its timer.
     */
    public static void addInfoChar(String info) {
        if (info != null && info.length() > 0) {
            if (mFont.tahoma_7_black.getWidth(info) > 140) {
                addInfoCharCline(info);
            } else {
                GameScreen_2.infoGame.strInfoCharCline = info;
                GameScreen_2.infoGame.ydInfoChar = 10;
                GameScreen_2.infoGame.timeInfoCharCline = 0;
            }
        }
    }

    public static void addInfoCharCline(String info) {
        if (info != null && info.length() > 0) {
            GameScreen_2.VecInfoChar.addElement(info);
        }
    }


    /**
     * Resets the tip timer even when info is null or empty, so any call delays the next tip by ten
     * minutes.
     */
    public static void addInfoCharServer(String info) {
        resetTip();
        if (info != null && info.length() > 0) {
            GameScreen_2.VecInfoServer.addElement(info);
        }
    }

    /**
     * Reapplies command captions on the shared screens and dialogs, for example after the language
     * changes.
     */
    public static void loadCaptionCmd() {
        login.setCaptionCmd();
        game.setCaptionCmd();
        AllInfo.setCaptionCmd();
        msgchat.setCaptionCmd();
        selectChar.setCaptionCmd();
        mevent.setCaptionCmd();
        GameScreen_2.help.setCaptionCmd();
    }

    /**
     * The drag only counts once the pointer has moved 15 or more logical pixels from the press
     * point on either axis; a press at 100,100 stays a tap at 110,114 but becomes a move at
     * 115,100.
     */
    public void pointerDragged(int x, int y) {
        px = x / mGraphics.zoomLevel;
        py = y / mGraphics.zoomLevel;
        if (isPointerMove) {
            // Raw coordinates are stored, and the point that starts the move is not stored itself.
            listPoint.addElement(new Position(x, y));
        } else {
            if (CRes.abs(px - pxLast) >= 15 || CRes.abs(py - pyLast) >= 15) {
                isPointerMove = true;
            }
        }

    }

    /**
     * A new press resets every gesture flag; isPointerClick is set at press time only when the map
     * screen is showing.
     */
    public void pointerPressed(int x, int y) {
        // đếm thời gian
        PaintInfoGameScreen.timeDoNotClick = timeNow;
        PaintInfoGameScreen.isShowInGame = true;
        isPointerDown = true;
        isPointerMove = false;
        isPointerSelect = false;
        isPointerRelease = false;
        isPointerEnd = false;
        if (currentScreen == MapScr.gI()) {
            isPointerClick = true;
        }
        // For example, with zoomLevel 2 a raw x of 300 becomes 150, in the same logical space that
        // isPoint() tests against.
        pxLast = x / mGraphics.zoomLevel;
        pyLast = y / mGraphics.zoomLevel;
        px = x / mGraphics.zoomLevel;
        py = y / mGraphics.zoomLevel;
    }

    /**
     * A lift becomes a selection only when no drag happened and isPointerEnd is not set.
     */
    public void pointerReleased(int x, int y) {
        if (!isPointerMove && !isPointerEnd) {
            isPointerSelect = true;

        }

        // The clear calls reset isPointerRelease, so it has to be set again after them, as the
        // lines below do.
        clearKeyHold();
        clearKeyPressed();
        isPointerDown = false;
        isPointerRelease = true;
        isPointerMove = false;
        isPointerClick = true;
        isPointerEnd = false;


        px = x / mGraphics.zoomLevel;
        py = y / mGraphics.zoomLevel;

    }

    /**
     * Translating by the negated current offset brings the origin back to 0,0, and the clip is
     * then reset to the whole screen.
     */
    public static void resetTrans(mGraphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(0, 0);
        g.setClip(0, 0, w, h);
    }

    /**
     * The key goes to exactly one receiver in the order currentDialog, subDialog, open chat field,
     * screen; it is then recorded in the arrays whichever receiver took it.
     */
    public void mapKeyPress(int keyCode) {
        PaintInfoGameScreen.timeDoNotClick = timeNow;
        PaintInfoGameScreen.isShowInGame = true;
        if (currentDialog != null) {
            currentDialog.keypress(keyCode);
        } else if (subDialog != null) {
            subDialog.keypress(keyCode);
        } else if (ChatTextField.isShow) {
            ChatTextField.gI().keyPressed(keyCode);
        } else {
            currentScreen.keyPress(keyCode);
        }

        // keyPressed() stores keyAsciiPress before this call; the letters r, t, y, u and i fill
        // digit slots 21, 23, 25, 27 and 29, the same slots as keys 1, 3, 5, 7 and 9.
        if (TField.isQwerty) {
            if (keyAsciiPress == 'r' || keyAsciiPress == 'R') {
                keyMyHold[21] = true;
                keyMyPressed[21] = true;

            } else if (keyAsciiPress == 't' || keyAsciiPress == 'T') {
                keyMyHold[23] = true;
                keyMyPressed[23] = true;

            } else if (keyAsciiPress == 'y' || keyAsciiPress == 'Y') {
                keyMyHold[25] = true;
                keyMyPressed[25] = true;

            } else if (keyAsciiPress == 'u' || keyAsciiPress == 'U') {
                keyMyHold[27] = true;
                keyMyPressed[27] = true;

            } else if (keyAsciiPress == 'i' || keyAsciiPress == 'I') {
                keyMyHold[29] = true;
                keyMyPressed[29] = true;

            }
        }



        // Key code 10 shares the fire slot with -5.
        switch (keyCode) {
            case -1: // up
                keyMyHold[2] = true;
                keyMyPressed[2] = true;
                break;
            case -2: // down
                keyMyHold[8] = true;
                keyMyPressed[8] = true;
                break;
            case -3: // left
                keyMyHold[4] = true;
                keyMyPressed[4] = true;
                break;
            case -4: // right
                keyMyHold[6] = true;
                keyMyPressed[6] = true;
                break;
            case -5: // fire
            case 10:
                keyMyHold[5] = true;
                keyMyPressed[5] = true;
                break;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                // For example, '7' minus '0' is 7, so key 7 uses slot 27.
                keyMyHold[20 + (keyCode - '0')] = true;
                keyMyPressed[20 + (keyCode - '0')] = true;
                break;
            case '*':
                keyMyHold[10] = true;
                keyMyPressed[10] = true;
                break;
            case '#':
                keyMyHold[11] = true;
                keyMyPressed[11] = true;
                break;
            case -6:
                keyMyHold[12] = true;
                keyMyPressed[12] = true;
                break;
            case -7:
                keyMyHold[13] = true;
                keyMyPressed[13] = true;
                break;
        }
    }

    /**
     * Arrows and fire clear both arrays on release; the other keys clear only keyMyHold, so their
     * pressed flag waits for a clear call, and slots set by qwerty letters are left to the clear
     * methods.
     */
    public void mapKeyRelease(int keyCode) {
        switch (keyCode) {
            case -1: // up
                keyMyHold[2] = false;
                keyMyPressed[2] = false;
                break;
            case -2: // down
                keyMyHold[8] = false;
                keyMyPressed[8] = false;
                break;
            case -3: // left
                keyMyHold[4] = false;
                keyMyPressed[4] = false;
                break;
            case -4: // right
                keyMyHold[6] = false;
                keyMyPressed[6] = false;
                break;

            case 10:
            case -5: // fire
                keyMyHold[5] = false;
                keyMyPressed[5] = false;
                break;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                keyMyHold[20 + (keyCode - '0')] = false;
                break;
            case '*':
                keyMyHold[10] = false;
                break;
            case '#':
                keyMyHold[11] = false;
                break;
            case -6:
                keyMyHold[12] = false;
                break;
            case -7:
                keyMyHold[13] = false;
                break;
        }
    }

    /**
     * Records the ASCII code only in qwerty mode and only for digits, the range 'A' to 'z', enter,
     * backspace, carriage return and space; for example, 'r' (114) falls in that range.
     */
    public void keyPressed(int keyCode) {
        if (TField.isQwerty && (((keyCode >= '0') && (keyCode <= '9'))
                || ((keyCode >= 'A') && (keyCode <= 'z'))
                || (keyCode == 10) || (keyCode == 8)
                || (keyCode == 13) || (keyCode == ' '))) {
            keyAsciiPress = keyCode;
        }
        mapKeyPress(keyCode);
    }

    /**
     * Zeroes the stored ASCII code on any release in qwerty mode before the key mapping is
     * cleared.
     */
    public void keyReleased(int keyCode) {
        if (TField.isQwerty) {
            keyAsciiPress = 0;
        }
        mapKeyRelease(keyCode);
    }

    /**
     * Restarts the ten-minute tip countdown, and a nonzero countTips is what enables tips at all.
     */
    public static void resetTip() {
        countTips = mSystem.currentTimeMillis();
        iTips = 0;
    }

    /**
     * Uses the same direction numbering as keyMove() and clears only the held flags of both the
     * arrow slot and the digit slot.
     */
    public void clearKeyMove(int i) {
        switch (i) {
            case 0:
                keyMyHold[8] = false;
                keyMyHold[20 + 8] = false;
                break;
            case 1:
                keyMyHold[2] = false;
                keyMyHold[20 + 2] = false;
                break;
            case 2:
                keyMyHold[4] = false;
                keyMyHold[20 + 4] = false;
                break;
            case 3:
                keyMyHold[6] = false;
                keyMyHold[20 + 6] = false;
                break;
        }
    }

    /**
     * The screen is drawn first, then the event overlays, then subDialog; after that only one of
     * currentDialog, the menu or the chat field is drawn, in that order of preference.
     */
    public void paint(TemGraphics g) {
        this.g.g = g.g;
        currentScreen.paint(this.g);
        if (setShowEvent()) {
            GameScreen_2.infoGame.paintShowEvent(this.g);
            GameScreen_2.infoGame.paintInfoChar(this.g);
        }

        if (subDialog != null) {
            subDialog.paint(this.g);
        }
        if (currentDialog != null) {
            currentDialog.paint(this.g);
        } else if (menu2.isShowMenu) {
            menu2.paintMenu(this.g);
        } else {
            if (ChatTextField.isShow) {
                ChatTextField.gI().paint(this.g);
            }
        }
        // The translation is reset so the loading bar and the test marker use screen coordinates,
        // whatever offset the screens left behind.
        resetTrans(this.g);
        // update() lowers hLoad by h/10 each frame; with h=320 and hLoad=320 the bar shrinks by 32
        // per frame and is gone after 10 frames.
        if (hLoad > 0) {
            this.g.setColor(0);
            this.g.fillRect(0, 0, w, hLoad, false);
        }
        if (istest) {
            mFont.tahoma_7_black.drawString(this.g, "sv test", 10, h - 10, 0, false);
        }

    }

    public static long countTips;
    public static int iTips;

    // shows a random tip once ten minutes have passed since the last server info
    public void updateCountTick() {
        // countTips stays 0 until resetTip() runs, so no tips appear before then.
        if (countTips != 0) {
            // Fires after 600000 ms, which is ten minutes; addInfoCharServer() then restarts the
            // timer, so tips repeat every ten minutes while no other server message arrives.
            if (mSystem.currentTimeMillis() - countTips >= 600000) {
                iTips = CRes.random(T.mTips.length);
                addInfoCharServer(T.Tips + T.mTips[iTips]);
            }
        }
    }

    public void update() {
        gameTick++;
        if (gameTick > 10000) {
            gameTick = 0;
        }
        // timeNow changes only every fifth frame, so the timestamps taken from it can lag by up to
        // four frames.
        if (gameTick % 5 == 0) {
            timeNow = mSystem.currentTimeMillis();
        }

        if (hLoad > 0) {
            hLoad -= h / 10;
        }
        if (setShowEvent()) {
            GameScreen_2.infoGame.updateEvent();
            GameScreen_2.infoGame.updateInfoServer();
            GameScreen_2.infoGame.updateInfoChar();
            GameScreen_2.infoGame.updateInfoCharServer();
        }
        // Input goes to one consumer in the order currentDialog, menu, subDialog, chat field,
        // screen; here the menu ranks above subDialog, unlike in mapKeyPress(), which does not
        // check the menu.
        if (currentDialog != null) {
            currentDialog.update();
        } else if (menu2.isShowMenu) {
            menu2.updateMenu();
            menu2.updateMenuKey();
        } else if (subDialog != null) {
            subDialog.update();
        } else if (ChatTextField.isShow) {
            ChatTextField.gI().updatekey();
            ChatTextField.gI().updatePointer();
        } else {
            currentScreen.updatekey();
            currentScreen.updatePointer();
        }
        // The screen keeps updating while a dialog or menu is open; only its key and pointer
        // handling is skipped.
        currentScreen.update();
        // Cleared after every update, so a click is seen for one frame only.
        isPointerClick = false;
        // Counts down once per frame and turns camera movement off on the frame it reaches zero.
        if (GameScreen_2.timeResetCam > 0) {
            GameScreen_2.timeResetCam--;
            if (GameScreen_2.timeResetCam == 0) {
                GameScreen_2.isMoveCamera = false;
            }
        }

        updateCountTick();
    }
}
