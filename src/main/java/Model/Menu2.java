/*
 * Builds and runs the game's popup menus in four layouts: a vertical scrolling list placed by pos,
 * a horizontal strip of 60-pixel cells (pos -1), an NPC dialog with a grid of buttons (NPC_MENU),
 * and a quick-action icon bar that slides open (QUICK_MENU). A setup method (setinfoDynamic, the
 * startAt family, startAt_NPC or setAt_Quick) fills menuItems, measures width, height and scroll
 * limit, then sets isLoadData; until then paintMenu and most of updateMenu skip the half-built
 * menu. Each tick updateMenu advances animations, scrolling and any delayed selection, while
 * updateMenuKey turns keys, taps and drags into a selection, a fling or a close. A chosen entry
 * runs through perform, which either calls the command's own action or routes back into
 * commandPointer here, where each index maps to one game action. Scroll state (cmx, cmtoX, cmxLim)
 * and the focus fields are static, so every Menu2 instance shares them.
 */
package Model;

import SelraNex.Usa_Server;

import CLib.Main_2;
import CLib.Session_ME;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.MainHelp;
import GameObjects.MainItem;
import GameObjects.MainObject;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import BraviVik.MainTabNew;
import BraviVik.RunWord;
import BraviVik.TabConfig;
import BraviVik.iCommand;

import Main.GameCanvas;

import com.fensadex.knightageindo.TemMidlet;

import netcommand.global.GlobalService;

/**
 * Extends AvMain; the inherited right command, updatePointer and updatekey are used at the end of
 * setup, updateMenu and updateMenuKey.
 */
public class Menu2 extends AvMain {
    /**
     * Height of the header band above the list area: menuW in setinfoDynamic, hCommand (plus one
     * menuW row when isGiaotiep) in startAt, 0 for the strip; it enlarges the dialog frame and the
     * area that counts as "inside" for taps.
     */
    public int hPlus;
    /**
     * Object type passed with IdNpc to MainObject.get_Object when the NPC avatar is painted.
     */
    byte typeO;
    public mVector menuItems;
    /**
     * menuX/menuY are the top-left of the item area; menuTemY is where it is actually painted and
     * is eased toward menuY in updateMenu whenever it is larger.
     */
    public int menuX, menuY, menuTemY;
    /**
     * menuW is the row height in vertical lists (hCommand, or 32 on touch), the cell width (60) in
     * the strip and the icon size (40) in the quick bar; w is the panel width and menuH its
     * height.
     */
    public int w, menuW, menuH;
    /**
     * -1 means nothing is highlighted; touch devices start at -1 so no row is selected until it is
     * tapped.
     */
    public int menuSelectedItem;
    public RunWord runText;
    public iCommand cmdNgua;
    public boolean isShowMenu;
    public static boolean isHelp = false, isGiaotiep = false;
    /**
     * isPaint gates key handling and list painting; isLoadData is false while a setup method runs
     * so paint and update never see a partly built menu.
     */
    public static boolean isPaint = true, isLoadData = true;
    String[] mStrTalk;
    // --------for camera
    int xBegin, w2cmd, archorRunText;
    /**
     * cmx is the current scroll offset, cmtoX the target it eases toward and cmxLim the largest
     * allowed offset; cmx scrolls horizontally for the strip and quick bar but vertically for
     * lists.
     */
    public static int cmxLim, cmtoX, cmx, cmdy, cmvy;
    /**
     * Fling speed scaled by 100; moveCamera adds cmRun/100 pixels per tick and decays it by 9/10.
     */
    private int cmRun;
    public static final byte NORMAL = 0, NPC_MENU = 1, QUICK_MENU = 2;
    /**
     * Holds NORMAL, NPC_MENU or QUICK_MENU and picks the paint, update and key branch.
     */
    public static byte isNPCMenu;
    private int pointerDownTime;
    /**
     * Last three pointer coordinates, newest at [0]; it stores x in the strip and quick bar but y
     * in vertical lists, and the differences give the fling speed.
     */
    private int[] pointerDownLastX = new int[3];
    private boolean pointerIsDowning, isDownWhenRunning;
    /**
     * Coordinate where the press began; set to -1000 once a long press has selected, so the
     * long-press test cannot fire twice.
     */
    private int pointerDownFirstX;
    /**
     * Countdown in ticks; updateMenu performs the selected item when it reaches 0, so a tap is
     * acted on one tick after release.
     */
    private int waitToPerform;
    public static int IdNPCLast;
    int pa = 0, cmdx, cmvx;
    /**
     * Index into vecFocus of the object shown in the focus bar; objSelect holds that element.
     */
    public int SelectFocus;
    mVector vecFocus;
    public static MainObject objSelect = null;
    iCommand cmdTouch, cmdChangeScreen;
    /**
     * Set to 50 by the strip setup and halved each updateMenu tick until it reaches 0.
     */
    public static int xc;
    boolean disableClose, trans = false;

    /**
     * maxShow is how many quick icons fit; hShow is the currently revealed width of the quick bar
     * while it opens or closes.
     */
    int maxShow;
    int hShow;
    /**
     * True only after startAt_Sv; it hides paintCmd and keeps an outside tap from closing the
     * menu, and doCloseMenu clears it.
     */
    public boolean isSv = false;

    /**
     * Builds a vertical list from the captions of listmenu but wraps each in a new command with
     * index 2, so choosing row n sends Dynamic_Menu with IdNpc, IdMenu and n; the commands in
     * listmenu are read only for captions.
     */
    public void setinfoDynamic(mVector listmenu, int type, int idMenu, int idNpc, String str) {
        isLoadData = false;
        isSv = false;
        waitToPerform = 0;
        right = null;
        runText = null;
        isGiaotiep = false;
        vecFocus = null;
        // A null list returns with isLoadData still false, so the menu neither paints nor updates
        // its items.
        if (listmenu == null) {
            return;
        }

        int i;
        this.nameMenu = str;

        isHelp = false;

        isNPCMenu = NORMAL;

        menuSelectedItem = 0;
        IdMenu = idMenu;
        IdNpc = idNpc;
        this.pos = type;
        disableClose = false;

        isShowMenu = true;

        menuItems = new mVector("Menu2 menuItem2");

        menuW = GameCanvas.hCommand;
        if (GameCanvas.isTouch) {
            menuW = 32;
        }
        // Rows that fit in three quarters of the screen height, minus one, evaluated left to right
        // in integers: h=320, menuW=32 gives 320/4=80, *3=240, /32=7, -1=6, and touch adds one for
        // 7.
        sizeMenu = GameCanvas.h / 4 * 3 / menuW - 1;
        if (GameCanvas.isTouch) {
            sizeMenu++;
        }

        //------------------camera
        w = GameCanvas.w / 3;

        int temW1 = 0;
        hPlus = menuW;
        temW1 = 120;
        // Width starts at 120 and grows to fit the title plus 30 pixels of padding.
        if (temW1 < mFont.tahoma_7b_white.getWidth(str) + 30) {
            temW1 = mFont.tahoma_7b_white.getWidth(str) + 30;
        }

        iCommand tempcmd;
        for (i = 0; i < listmenu.size(); i++) {
            tempcmd = (iCommand) listmenu.elementAt(i);
            // Index 2 routes a selection to the Dynamic_Menu case of commandPointer.
            iCommand cmd = new iCommand(tempcmd.caption, 2, this);

            // Each caption needs its width plus 20; the widest one sets the panel width.
            int temp3 = mFont.tahoma_7b_white.getWidth(tempcmd.caption) + 20;
            if (temp3 > temW1) {
                temW1 = temp3;
            }
            menuItems.addElement(cmd);
            cmd = null;
        }
        // Index 1 in commandPointer closes the menu; touch shows a close caption, keypads a back
        // caption.
        iCommand cmdBackTo = null;

        if (GameCanvas.isTouch) {
            cmdBackTo = new iCommand(T.close, 1, this);
        } else {
            cmdBackTo = new iCommand(T.back, 1, this);
        }

        //---------camera
        w = temW1;
        // Clamp after measuring so a very long caption cannot push the panel past the screen.
        if (w > GameCanvas.w) {
            w = GameCanvas.w;
        }

        // With more items than rows, height is fixed to sizeMenu rows and the overflow becomes
        // scroll range: 10 items, sizeMenu 7, menuW 32 give menuH 232 and cmxLim 96; otherwise the
        // panel fits all items and cannot scroll.
        if (menuItems.size() > sizeMenu) {
            menuH = sizeMenu * menuW + 8;
            cmxLim = (menuItems.size() - sizeMenu) * menuW;
        } else {
            menuH = menuItems.size() * menuW + 8;
            cmxLim = 0;
        }
        cmtoX = 0;
        cmx = 0;
        // setPos reads w, menuH and menuW, so it must follow the size calculation.
        setPos();

        menuTemY = menuY;

        if (cmdBackTo != null) {
            if (GameCanvas.isTouch) {

                // On touch the close button sits in the header's top-right corner, 11 pixels in
                // from the right edge.
                cmdBackTo.setPos(menuX + w - 11, menuY - hPlus + GameCanvas.hCommand / 2 - 2, PaintInfoGameScreen.fraCloseMenu, "");
            }
            right = cmdBackTo;
        }
        if (GameCanvas.isTouch) {
            // Touch menus start with no highlighted row.
            menuSelectedItem = -1;
        }

        // Only now may paint and update use the menu; resetBegin clears any drag left over from a
        // previous menu.
        isLoadData = true;
        resetBegin();
    }

    /**
     * Shows listmenu itself as the menu (the same vector, not a copy), so in the strip case the
     * appended close command also lands in the caller's vector.
     */
    public void startAt(mVector listmenu, int type, String str, boolean isgDiep, mVector vecFocus_) {
        isLoadData = false;
        isSv = false;
        waitToPerform = 0;
        runText = null;
        right = null;
        isNPCMenu = NORMAL;

        Menu2.isGiaotiep = isgDiep;
        vecFocus = vecFocus_;
        SelectFocus = 0;

        // A focus menu needs at least one target; otherwise it returns with isLoadData false and
        // nothing shows.
        if (Menu2.isGiaotiep && (vecFocus == null || vecFocus.size() == 0)) {
            return;
        }

        this.nameMenu = str;

        isHelp = false;
        disableClose = false;

        menuSelectedItem = 0;
        this.pos = type;

        // An empty list also returns before any layout, leaving isLoadData false.
        if (listmenu == null || listmenu.size() == 0) {
            return;
        }

        menuItems = listmenu;

        isShowMenu = true;

        int i;
        int temW1 = 0;
        // pos -1 is the horizontal strip: square 60-pixel cells, no header band.
        if (type == -1) {
            menuItems.addElement(new iCommand(T.close, 1, this));
            hPlus = 0;
            menuW = 60;
            menuH = 60;
            for (int j = 0; j < listmenu.size(); j++) {
                iCommand cmd = (iCommand) listmenu.elementAt(j);
                // Captions wider than 52 pixels (cell minus 8) are split into lines stored in
                // subCaption, which the strip painter stacks 14 pixels apart.
                if (mFont.tahoma_7_yellow.getWidth(cmd.caption) > menuW - 8) {
                    cmd.subCaption = mFont.tahoma_7b_yellow.splitFontArray(cmd.caption, menuW - 8);
                }
            }
            // One cell per item minus a 1-pixel overlap, clamped to the screen less 2, then
            // centered with menuX at least 1.
            w = menuItems.size() * menuW - 1;

            if (w > GameCanvas.w - 2) {
                w = GameCanvas.w - 2;
            }
            menuX = GameCanvas.hw - w / 2;
            if (menuX < 1) {
                menuX = 1;
            }
            // Places the strip just above the command bar, 3 pixels higher on touch, then 27
            // pixels lower.
            menuY = GameCanvas.h - menuH - (GameCanvas.hCommand + 1);
            if (GameCanvas.isTouch) {
                menuY -= 3;
            }
            menuY += 27;
            menuTemY = menuY;

            // Scroll range is the strip width beyond the screen: 8 items make 480 pixels, so a
            // 320-wide screen gives cmxLim 160; a strip that fits gives 0.
            cmxLim = this.menuItems.size() * menuW - GameCanvas.w;
            if (cmxLim < 0) {
                cmxLim = 0;
            }
            cmtoX = 0;
            cmx = 0;
            xc = 50;
        } else {
            if (Menu2.isGiaotiep) {
                // The focus bar starts on the first target in vecFocus.
                objSelect = (MainObject) this.vecFocus.elementAt(0);
            }
            menuW = GameCanvas.hCommand;
            if (GameCanvas.isTouch) {
                menuW = 32;
            }
            // A focus menu reserves one more row for the focus bar, so two rows are subtracted
            // instead of one.
            sizeMenu = GameCanvas.h / 4 * 3 / menuW - (isGiaotiep ? 2 : 1);
            if (GameCanvas.isTouch) {
                sizeMenu++;
            }
            //------------------camera

            w = GameCanvas.w / 3;
            if (w < mFont.tahoma_7b_white.getWidth(str) + 30) {
                w = mFont.tahoma_7b_white.getWidth(str) + 30;
            }
            // The header grows by one row when the focus bar is shown.
            hPlus = GameCanvas.hCommand;
            if (Menu2.isGiaotiep) {
                hPlus += menuW;

            }
            temW1 = 120;
            iCommand cmd = null;
            int temp2;
            // Focus menus pad captions by 50 instead of 30, leaving room for the side arrows.
            if (Menu2.isGiaotiep) {
                temp2 = 50;
            } else {
                temp2 = 30;
            }

            for (i = 0; i < menuItems.size(); i++) {
                cmd = (iCommand) menuItems.elementAt(i);
                int temp3 = mFont.tahoma_7b_white.getWidth(cmd.caption) + temp2;
                if (temp3 > temW1) {
                    temW1 = temp3;
                }

            }

            // Final width is the largest of a third of the screen, the title need and the widest
            // caption, capped at the screen width.
            if (w < temW1) {
                w = temW1;
            }

            if (w > GameCanvas.w) {
                w = GameCanvas.w;
            }

            cmtoX = 0;
            cmx = 0;

            iCommand cmdBackTo = null;

            if (GameCanvas.isTouch) {
                cmdBackTo = new iCommand(T.close, 1, this);

            } else {
                cmdBackTo = new iCommand(T.back, 1, this);
            }

            //---------camera

            if (menuItems.size() > sizeMenu) {
                menuH = sizeMenu * menuW + 8;
                cmxLim = (menuItems.size() - sizeMenu) * menuW;
            } else {
                menuH = menuItems.size() * menuW + 8;
                cmxLim = 0;
            }
            // Positions the panel from pos; the strip branch above sets its own position instead.
            setPos();

            menuTemY = menuY;

            if (cmdBackTo != null) {
                if (GameCanvas.isTouch) {

                    cmdBackTo.setPos(menuX + w - 11, menuY - hPlus + GameCanvas.hCommand / 2 - 2, PaintInfoGameScreen.fraCloseMenu, "");
                }
                right = cmdBackTo;
            }
        }

        // Touch menus start with no row selected so a drag does not perform anything.
        if (GameCanvas.isTouch) {
            menuSelectedItem = -1;
        }

        isLoadData = true;
        resetBegin();
    }

    /**
     * Its body repeats startAt step for step, including the strip branch and the close command
     * appended to the caller's vector; a change to one needs copying to the other to keep them
     * alike.
     */
    public void startAt_Map_World(mVector listmenu, int type, String str, boolean isgDiep, mVector vecFocus_) {
        isLoadData = false;
        isSv = false;
        waitToPerform = 0;
        runText = null;
        right = null;
        isNPCMenu = NORMAL;

        Menu2.isGiaotiep = isgDiep;
        vecFocus = vecFocus_;
        SelectFocus = 0;

        // Returns with isLoadData false when a focus menu has no targets.
        if (Menu2.isGiaotiep && (vecFocus == null || vecFocus.size() == 0)) {
            return;
        }

        this.nameMenu = str;

        isHelp = false;
        disableClose = false;

        menuSelectedItem = 0;
        this.pos = type;

        if (listmenu == null || listmenu.size() == 0) {
            return;
        }

        menuItems = listmenu;

        isShowMenu = true;

        int i;
        int temW1 = 0;
        // Strip layout with 60-pixel cells, identical to startAt.
        if (type == -1) {
            menuItems.addElement(new iCommand(T.close, 1, this));
            hPlus = 0;
            menuW = 60;
            menuH = 60;
            for (int j = 0; j < listmenu.size(); j++) {
                iCommand cmd = (iCommand) listmenu.elementAt(j);
                if (mFont.tahoma_7_yellow.getWidth(cmd.caption) > menuW - 8) {
                    cmd.subCaption = mFont.tahoma_7b_yellow.splitFontArray(cmd.caption, menuW - 8);
                }
            }
            w = menuItems.size() * menuW - 1;

            if (w > GameCanvas.w - 2) {
                w = GameCanvas.w - 2;
            }
            menuX = GameCanvas.hw - w / 2;
            if (menuX < 1) {
                menuX = 1;
            }
            menuY = GameCanvas.h - menuH - (GameCanvas.hCommand + 1);
            if (GameCanvas.isTouch) {
                menuY -= 3;
            }
            menuY += 27;
            menuTemY = menuY;

            // Scroll range is total strip width minus the screen width, floored at 0.
            cmxLim = this.menuItems.size() * menuW - GameCanvas.w;
            if (cmxLim < 0) {
                cmxLim = 0;
            }
            cmtoX = 0;
            cmx = 0;
            xc = 50;
        } else {
            if (Menu2.isGiaotiep) {
                objSelect = (MainObject) this.vecFocus.elementAt(0);
            }
            menuW = GameCanvas.hCommand;
            if (GameCanvas.isTouch) {
                menuW = 32;
            }
            // One extra row is held back for the focus bar when isGiaotiep.
            sizeMenu = GameCanvas.h / 4 * 3 / menuW - (isGiaotiep ? 2 : 1);
            if (GameCanvas.isTouch) {
                sizeMenu++;
            }
            //------------------camera

            w = GameCanvas.w / 3;
            if (w < mFont.tahoma_7b_white.getWidth(str) + 30) {
                w = mFont.tahoma_7b_white.getWidth(str) + 30;
            }
            hPlus = GameCanvas.hCommand;
            if (Menu2.isGiaotiep) {
                hPlus += menuW;

            }
            temW1 = 120;
            iCommand cmd = null;
            int temp2;
            if (Menu2.isGiaotiep) {
                temp2 = 50;
            } else {
                temp2 = 30;
            }

            for (i = 0; i < menuItems.size(); i++) {
                cmd = (iCommand) menuItems.elementAt(i);
                int temp3 = mFont.tahoma_7b_white.getWidth(cmd.caption) + temp2;
                if (temp3 > temW1) {
                    temW1 = temp3;
                }

            }

            if (w < temW1) {
                w = temW1;
            }

            if (w > GameCanvas.w) {
                w = GameCanvas.w;
            }

            cmtoX = 0;
            cmx = 0;

            iCommand cmdBackTo = null;

            if (GameCanvas.isTouch) {
                cmdBackTo = new iCommand(T.close, 1, this);

            } else {
                cmdBackTo = new iCommand(T.back, 1, this);
            }

            //---------camera

            if (menuItems.size() > sizeMenu) {
                // Overflowing rows become scroll range, as in startAt.
                menuH = sizeMenu * menuW + 8;
                cmxLim = (menuItems.size() - sizeMenu) * menuW;
            } else {
                menuH = menuItems.size() * menuW + 8;
                cmxLim = 0;
            }
            setPos();

            menuTemY = menuY;

            if (cmdBackTo != null) {
                if (GameCanvas.isTouch) {

                    cmdBackTo.setPos(menuX + w - 11, menuY - hPlus + GameCanvas.hCommand / 2 - 2, PaintInfoGameScreen.fraCloseMenu, "");
                }
                right = cmdBackTo;
            }
        }

        if (GameCanvas.isTouch) {
            menuSelectedItem = -1;
        }

        isLoadData = true;
        resetBegin();
    }

    /**
     * Same layout as startAt, but isSv is set first, which hides paintCmd and stops outside taps
     * from closing the menu until doCloseMenu runs.
     */
    public void startAt_Sv(mVector listmenu, int type, String str, boolean isgDiep, mVector vecFocus_) {

        isSv = true;
        isLoadData = false;
        waitToPerform = 0;
        runText = null;
        right = null;
        isNPCMenu = NORMAL;

        Menu2.isGiaotiep = isgDiep;
        vecFocus = vecFocus_;
        SelectFocus = 0;

        // Even this early return leaves isSv true, since it was set before the check.
        if (Menu2.isGiaotiep && (vecFocus == null || vecFocus.size() == 0)) {
            return;
        }

        this.nameMenu = str;

        isHelp = false;
        disableClose = false;

        menuSelectedItem = 0;
        this.pos = type;

        if (listmenu == null || listmenu.size() == 0) {
            return;
        }

        menuItems = listmenu;

        isShowMenu = true;

        int i;
        int temW1 = 0;
        // Strip layout, identical to startAt.
        if (type == -1) {
            menuItems.addElement(new iCommand(T.close, 1, this));
            hPlus = 0;
            menuW = 60;
            menuH = 60;
            for (int j = 0; j < listmenu.size(); j++) {
                iCommand cmd = (iCommand) listmenu.elementAt(j);
                if (mFont.tahoma_7_yellow.getWidth(cmd.caption) > menuW - 8) {
                    cmd.subCaption = mFont.tahoma_7b_yellow.splitFontArray(cmd.caption, menuW - 8);
                }
            }
            w = menuItems.size() * menuW - 1;

            if (w > GameCanvas.w - 2) {
                w = GameCanvas.w - 2;
            }
            menuX = GameCanvas.hw - w / 2;
            if (menuX < 1) {
                menuX = 1;
            }
            menuY = GameCanvas.h - menuH - (GameCanvas.hCommand + 1);
            if (GameCanvas.isTouch) {
                menuY -= 3;
            }
            menuY += 27;
            menuTemY = menuY;

            // Strip scroll range, floored at 0 when the strip fits on screen.
            cmxLim = this.menuItems.size() * menuW - GameCanvas.w;
            if (cmxLim < 0) {
                cmxLim = 0;
            }
            cmtoX = 0;
            cmx = 0;
            xc = 50;
        } else {
            if (Menu2.isGiaotiep) {
                objSelect = (MainObject) this.vecFocus.elementAt(0);
            }
            menuW = GameCanvas.hCommand;
            if (GameCanvas.isTouch) {
                menuW = 32;
            }
            // Rows in three quarters of the screen, minus one more when the focus bar is shown.
            sizeMenu = GameCanvas.h / 4 * 3 / menuW - (isGiaotiep ? 2 : 1);
            if (GameCanvas.isTouch) {
                sizeMenu++;
            }
            //------------------camera

            w = GameCanvas.w / 3;
            if (w < mFont.tahoma_7b_white.getWidth(str) + 30) {
                w = mFont.tahoma_7b_white.getWidth(str) + 30;
            }
            hPlus = GameCanvas.hCommand;
            if (Menu2.isGiaotiep) {
                hPlus += menuW;

            }
            temW1 = 120;
            iCommand cmd = null;
            int temp2;
            if (Menu2.isGiaotiep) {
                temp2 = 50;
            } else {
                temp2 = 30;
            }

            for (i = 0; i < menuItems.size(); i++) {
                cmd = (iCommand) menuItems.elementAt(i);
                int temp3 = mFont.tahoma_7b_white.getWidth(cmd.caption) + temp2;
                if (temp3 > temW1) {
                    temW1 = temp3;
                }

            }

            if (w < temW1) {
                w = temW1;
            }

            if (w > GameCanvas.w) {
                w = GameCanvas.w;
            }

            cmtoX = 0;
            cmx = 0;

            iCommand cmdBackTo = null;

            if (GameCanvas.isTouch) {
                cmdBackTo = new iCommand(T.close, 1, this);

            } else {
                cmdBackTo = new iCommand(T.back, 1, this);
            }

            //---------camera

            if (menuItems.size() > sizeMenu) {
                // Overflowing rows become scroll range.
                menuH = sizeMenu * menuW + 8;
                cmxLim = (menuItems.size() - sizeMenu) * menuW;
            } else {
                menuH = menuItems.size() * menuW + 8;
                cmxLim = 0;
            }
            setPos();

            menuTemY = menuY;

            if (cmdBackTo != null) {
                if (GameCanvas.isTouch) {

                    cmdBackTo.setPos(menuX + w - 11, menuY - hPlus + GameCanvas.hCommand / 2 - 2, PaintInfoGameScreen.fraCloseMenu, "");
                }
                right = cmdBackTo;
            }
        }

        if (GameCanvas.isTouch) {
            menuSelectedItem = -1;
        }

        isLoadData = true;
        resetBegin();
    }

    /**
     * Opens a dialog for the NPC IdNPC of type type: its text in str scrolls in through a RunWord
     * painted at anchor archor, and the commands sit in a two-column button grid below.
     */
    public void startAt_NPC(mVector listmenu, String str, int idNPC, byte type, boolean hidden, int archor) {
        isLoadData = false;
        isSv = false;
        waitToPerform = 0;
        right = null;
        isNPCMenu = NPC_MENU;
        SelectFocus = 0;
        this.nameMenu = str;

        isHelp = false;
        disableClose = false;
        isGiaotiep = false;

        IdNpc = idNPC;
        IdNPCLast = idNPC;
        typeO = type;

        this.archorRunText = archor;

        menuSelectedItem = 0;

        // An empty or null list gets a fresh vector so a close button can still be added.
        if (listmenu == null || listmenu.size() == 0) {
            menuItems = new mVector("Menu2 menuItem3");
        } else {
            menuItems = listmenu;
        }

        isShowMenu = true;

        menuW = GameCanvas.hCommand;
        if (GameCanvas.isTouch) {
            menuW = 32;
        }
        sizeMenu = 0;
        // Dialog width is the screen minus 10, capped at 300.
        w = GameCanvas.w - 10;
        if (w > 300) {
            w = 300;
        }
        // The text is wrapped only to count its lines for the dialog height; the RunWord below
        // draws it.
        mStrTalk = mFont.tahoma_7_black.splitFontArray(str, w - 20);

        hPlus = GameCanvas.hCommand;

        cmtoX = 0;
        cmx = 0;

        int len = mStrTalk.length;

        // A visible close button is appended; when hidden, a one-line text is counted as two so
        // the dialog keeps a minimum height.
        if (!hidden) {
            menuItems.addElement(new iCommand(T.close, 1, this));
        } else {
            if (len == 1) {
                len = 2;
            }
        }

        //---------camera

        menuH = (len + 2) * GameCanvas.hText + ((menuItems.size() - 1) / 2 + 1) * (iCommand.hButtonCmd + 5) + 5;
        cmxLim = 0;
        menuX = GameCanvas.hw - w / 2;
        // Anchored 10 pixels above the bottom edge.
        menuY = GameCanvas.h - menuH - 10;

        menuTemY = menuY;

        runText = new RunWord();
        // The text starts 10 pixels inside the left edge, one text line below the top margin,
        // leaving room for the NPC name.
        runText.startDialogChain(str, 0, menuX + 10, menuY + 10 + GameCanvas.hText, w - 20, mFont.tahoma_7_white);

        // Runs after menuY, menuH and the close button are final, since button positions derive
        // from all three.
        setPosNPC();

        if (GameCanvas.isTouch) {
            menuSelectedItem = -1;
        }
        isLoadData = true;
        resetBegin();
    }

    /**
     * Lays the commands out two per row, centred in the dialog and stacked upward from its bottom
     * edge, and marks the first command selected.
     */
    public void setPosNPC() {
        int el = menuItems.size();
        // One button is positioned at the dialog's centre; with two or more, the two columns are
        // 20 pixels apart around the centre.
        if (el == 1) {
            xBegin = menuX + w / 2;
            w2cmd = 0;
        } else if (el == 2) {
            w2cmd = 20;
            xBegin = menuX + w / 2 - w2cmd / 2 - iCommand.wButtonCmd / 2;
        } else {
            w2cmd = 20;
            xBegin = menuX + w / 2 - w2cmd / 2 - iCommand.wButtonCmd / 2;
        }
        for (int j = 0; j < el; j++) {
            iCommand cmd = (iCommand) menuItems.elementAt(j);
            // With exactly three commands the third sits alone on a second row at the dialog's
            // centre instead of the left column.
            if (el == 3 && j == 2) {
                cmd.setPos(menuX + w / 2, menuY + menuH - iCommand.hButtonCmd - (el - 1) / 2 * (iCommand.hButtonCmd + 5) + 7 + (j / 2) * (iCommand.hButtonCmd + 5), null, cmd.caption);

            } else {
                // Column j%2, row j/2; the first row's y is the dialog bottom minus one button
                // height minus (el-1)/2 rows of hButtonCmd+5, plus 7.
                cmd.setPos(xBegin + (j % 2) * (iCommand.wButtonCmd + w2cmd), menuY + menuH - iCommand.hButtonCmd - (el - 1) / 2 * (iCommand.hButtonCmd + 5) + 7 + (j / 2) * (iCommand.hButtonCmd + 5), null, cmd.caption);
            }

            // Only index 0 is marked; others keep whatever isSelect they already had.
            if (j == 0) {
                cmd.isSelect = true;
            }
        }
    }

    //-------------------------------------QUICK_MENU
    public void setAt_Quick() {
        //set thong cho menu
        isPosPoint = PaintInfoGameScreen.isLevelPoint;
        // A positive timeShow makes updateMenu widen hShow each tick until the bar is fully open.
        timeShow = 1;

        isLoadData = false;
        isSv = false;
        waitToPerform = 0;
        right = null;
        isNPCMenu = QUICK_MENU;
        SelectFocus = 0;
        this.nameMenu = "";

        isHelp = false;
        disableClose = false;
        isGiaotiep = false;

        menuSelectedItem = 0;

        w = GameCanvas.w - 40;

        isShowMenu = true;
        menuW = 40;
        cmtoX = 0;
        cmx = 0;
        hShow = 0;
        menuH = 40;
        // Number of 40-pixel icons that fit in the bar width, later reduced to the item count.
        maxShow = (byte) (w / menuH);
        menuItems = new mVector("Menu2 menuItems");
        //-----------------------------
        iCommand cmdAuto = new iCommand(T.auto, 3, 2, this);
        iCommand cmdDoSat = new iCommand(T.dosat, 4, 4, this);
        iCommand cmdPk = new iCommand(T.setPk, 5, 3, this);
        iCommand cmdEvent = new iCommand(T.mevent, 6, 0, this);
        iCommand cmdFriend = new iCommand(T.listFriend, 7, 1, this);
        cmdNgua = new iCommand(T.TuseNgua, 14, 10, this);
        //----------
        if (Main_2.isPC) {
            // On PC this entry opens the screen-size dialog; the caption shows the normal-screen
            // text when level is 1 or the zoom level is 1.
            cmdChangeScreen = new iCommand(T.changeScrennSmall, 8, 5, this);
            if (Main_2.level == 1) {
                cmdChangeScreen.caption = T.normalScreen;
            } else {
                cmdChangeScreen.caption = mGraphics.zoomLevel == 1 ? T.normalScreen : T.changeScrennSmall;
            }

        } else {
            // On other platforms the same slot toggles between touch and keypad.
            cmdTouch = new iCommand(T.touch + "/" + T.keypad, 8, 5, this);
        }

        iCommand cmdLogout = new iCommand(T.logout, 12, 8, this);
        iCommand cmNaptien = new iCommand(T.naptien, 11,9, this);
        menuItems.addElement(cmdNgua);
        menuItems.addElement(cmdEvent);
        menuItems.addElement(cmdFriend);

        // Clan and party entries are added only while the player has a clan or a party, so icon
        // positions shift with them.
        if (GameScreen_2.player.myClan != null) {
            iCommand cmdClan = new iCommand(T.clan, 9, 6, this);
            menuItems.addElement(cmdClan);
        }

        if (Player.party != null) {
            iCommand cmdParty = new iCommand(T.party, 10, 7, this);
            menuItems.addElement(cmdParty);
        }

        menuItems.addElement(cmdAuto);
        menuItems.addElement(cmdPk);
        // The top-up entry is left out when mSystem.isHideNaptien() is true.
        if (!mSystem.isHideNaptien())  menuItems.addElement(cmNaptien);
        menuItems.addElement(cmdDoSat);
        if (Main_2.isPC) {
            menuItems.addElement(cmdChangeScreen);
        } else {
            menuItems.addElement(cmdTouch);
        }

        menuItems.addElement(cmdLogout);

        //---------------------------------------------------------
        if (maxShow > menuItems.size()) {
            maxShow = menuItems.size();
        }
        // Final bar width is whole icons only: a 400-wide screen gives w 360, maxShow 9, then w =
        // 9*40 = 360.
        w = maxShow * menuH;
        cmxLim = 0;
        // The bar is centred unless isPosPoint, in which case it starts 20 pixels from the left.
        if (!isPosPoint) {
            menuX = GameCanvas.hw - w / 2;
        } else {
            menuX = 20;
        }
        menuY = GameCanvas.h - 40;
        menuTemY = menuY;

        if (GameCanvas.isTouch) {
            menuSelectedItem = -1;
        }
        isLoadData = true;

        for (int i = 0; i < menuItems.size(); i++) {
            iCommand tempcmd = (iCommand) menuItems.elementAt(i);
            // Icons are centred 40 pixels apart starting at menuX+20; setPos_ShowName also gets
            // offsets 0 and -32 for the caption drawing.
            tempcmd.setPos_ShowName(menuX + menuH / 2 + menuH * i, menuY + menuH / 2, PaintInfoGameScreen.mfraIconQuick[tempcmd.subIndex], tempcmd.caption, 0, -32);
        }

        //-------------camera
        cmxLim = (menuItems.size() - maxShow) * menuH;
        //---------------------------------------------------------
        menuSelectedItem = -1;

        resetBegin();
    }

    /**
     * Places the list from pos and the already computed w and menuH; values other than 0 to 4
     * leave menuX and menuY unchanged.
     */
    public void setPos() {
        switch (pos) {
            case 1:
                // pos 1 is bottom-right above the command bar; touch moves it down by one command
                // height onto that bar's space.
                menuX = GameCanvas.w - w - 2;
                menuY = GameCanvas.h - GameCanvas.hCommand - menuH - 2;
                if (GameCanvas.isTouch) {
                    menuY += GameCanvas.hCommand;
                }
                break;
            case 0:
                menuX = 2;
                menuY = GameCanvas.h - GameCanvas.hCommand - menuH - 2;
                if (GameCanvas.isTouch) {
                    menuY += GameCanvas.hCommand;
                }
                break;
            case 3:
                menuX = 2;
                menuY = 2;
                break;
            case 2:
            case 4:
                // pos 2 and 4 centre the panel, shifted down by half a row plus 6: h=320, menuH
                // 232, menuW 32 give 160-116-2+16+6 = 64.
                menuX = GameCanvas.hw - w / 2;
                menuY = GameCanvas.h / 2 - menuH / 2 - 2 + menuW / 2 + 6;
                break;
        }
    }

    /**
     * Advances the fling and then eases cmx toward cmtoX; both steps are skipped while the pointer
     * is held, because dragging moves cmx directly.
     */
    public void moveCamera() {
        if (cmRun != 0 && !pointerIsDowning) {
            // cmRun 1000 adds 10 pixels, then decays to 900, 810, 729, ..., and stops once it
            // falls below 100 in size.
            cmtoX += cmRun / 100;
            if (cmtoX < 0) {
                cmtoX = 0;
            } else if (cmtoX > cmxLim) {
                // At a bound cmtoX is clamped and cmx is left for the easing step to bring in.
                cmtoX = cmxLim;
            } else {
                cmx = cmtoX;
            }
            cmRun = cmRun * 9 / 10;
            if (cmRun < 100 && cmRun > -100) {
                cmRun = 0;
            }
        }
        if (cmx != cmtoX && !pointerIsDowning) {
            // Moves a quarter of the remaining gap per tick with a 4-bit fractional carry in cmdx:
            // a gap of 30 gives 120, cmx moves 7 and 8 is carried to the next tick.
            cmvx = (cmtoX - cmx) << 2;
            cmdx += cmvx;
            cmx += cmdx >> 4;
            cmdx &= 0xf;
        }
    }

    /**
     * Draws the active layout; nothing is drawn until isLoadData is set.
     */
    public void paintMenu(mGraphics g) {
        GameCanvas.resetTrans(g);
        if (!isLoadData) {
            return;
        }
        if (isNPCMenu == NPC_MENU) {
            paint_NPC_MENU(g);
        } else if (isNPCMenu == NORMAL) {
            // The frame is 6 pixels larger than the panel on each side and includes the header
            // band.
            paintDialog(g, menuX - 6, menuTemY - hPlus - 6, w + 12, menuH + hPlus + 12, 0);
            paintRectNice(g, menuX, menuTemY, w, menuH, (byte)2);
            mFont.tahoma_7b_black.drawString(g, nameMenu, menuX + w / 2, menuTemY - hPlus + GameCanvas.hCommand / 4, 2, true);
            // The focus bar shows the current target's name and avatar in the row under the title,
            // with moving arrows when there is more than one target.
            if (Menu2.isGiaotiep) {
                if (!GameCanvas.lowGraphic) {
                    // Tiles 32-pixel slices across the width; the last slice is right-aligned so
                    // it covers the remainder.
                    for (int i = 0; i <= w / 32; i++) {
                        if (i < w / 32) {
                            g.drawRegion(MainTabNew.imgTab[1], 0, 0, 32, menuW - 4, 0, i * 32 + menuX, menuTemY - hPlus + GameCanvas.hCommand + 2, 0, true);
                        } else {
                            g.drawRegion(MainTabNew.imgTab[1], 0, 0, 32, menuW - 4, 0, menuX + w - 32, menuTemY - hPlus + GameCanvas.hCommand + 2, 0, true);
                        }
                    }
                } else {
                    MainTabNew.paintRectLowGraphic(g, menuX, menuY - hPlus + GameCanvas.hCommand + 2, w, menuW - 4, 1);
                }
                if (vecFocus.size() > 1) {
                    // The arrows shift by gameTick % 3 pixels, giving a small wiggle.
                    g.drawRegion(MainTabNew.imgTab[7], 0, 16, 13, 8, 6, menuX + 8 - GameCanvas.gameTick % 3, menuW / 2 + (menuTemY - hPlus + GameCanvas.hCommand), 3, true);
                    g.drawRegion(MainTabNew.imgTab[7], 0, 24, 13, 8, 6, menuX + w - 8 + GameCanvas.gameTick % 3, menuW / 2 + (menuTemY - hPlus + GameCanvas.hCommand), 3, true);

                }

                AvMain.FontBorderColor(g, objSelect.name, menuX + w / 2 + 13, menuTemY - hPlus + GameCanvas.hCommand + menuW / 4 + 3, 2, 2);

                // The avatar is placed just left of the centred name, using half the name's width
                // plus 1.
                int sizetext = mFont.tahoma_7b_black.getWidth(objSelect.name) / 2 + 1;
                objSelect.paintAvatarFocus(g, (menuX + w / 2 - sizetext - 2), menuTemY - hPlus + GameCanvas.hCommand + menuW / 4 + 8);

            }
            if (isPaint) {
                // Strip layout: content scrolls horizontally by cmx, and the early return means no
                // paintCmd for strips.
                if (pos == -1) {
                    g.setClip(menuX + 2, menuTemY + 2, w - 4, menuH - 4);
                    g.saveCanvas();
                    g.ClipRec(menuX + 2, menuTemY + 2, w - 4, menuH - 4);
                    g.translate(-cmx, 0);
                    for (int j = 0; j < menuItems.size(); j++) {
                        if (j == menuSelectedItem) {
                            g.setColor(color[3]);
                            g.fillRoundRect(menuX + menuW * j + 3, menuTemY + 3, menuW - 8, menuH - 6, 6, 6, true);
                        }

                        String[] caption = ((iCommand) menuItems.elementAt(j)).subCaption;
                        if (caption == null) {
                            caption = new String[1];
                            caption[0] = ((iCommand) menuItems.elementAt(j)).caption;
                        }

                        int deY = menuTemY + (menuH - caption.length * 14) / 2 + 1;
                        for (int m = 0; m < caption.length; m++) {
                            if (j == menuSelectedItem) {
                                mFont.tahoma_7b_white.drawString(g, caption[m], menuX + menuW * j + menuW / 2 - 1, deY + m * 14, 2, true);
                            } else {
                                mFont.tahoma_7b_black.drawString(g, caption[m], menuX + menuW * j + menuW / 2 - 1, deY + m * 14, 2, true);
                            }
                        }

                    }
                    mGraphics.resetTransAndroid(g);
                    g.restoreCanvas();
                    g.endClip();
                    return;
                } else {
                    g.setClip(menuX + 3, menuY + 3, w - 6, menuH - 6);
                    g.saveCanvas();
                    g.ClipRec(menuX + 3, menuY + 3, w - 6, menuH - 6);
                    // Vertical lists reuse cmx as a vertical offset.
                    g.translate(0, -cmx);
                    g.setColor(color[4]);

                    if (pos == 2 || pos == 4) {
                        for (int j = 0; j < menuItems.size() - 1; j++) {
                            g.setColor(color[4]);
                            g.fillRect(menuX + 8, menuY + 3 + (j + 1) * menuW, w - 16, 1, true);
                        }
                    }
                    // Only rows near the view are drawn, one above and two beyond: cmx 96, menuW
                    // 32, sizeMenu 7 give rows 2 to 11, and with 10 items the end clamps to 10 and
                    // the start to 1.
                    int sFirst = cmx / menuW - 1;
                    if (sFirst < 0) {
                        sFirst = 0;
                    }
                    int sLast = sFirst + sizeMenu + 2;
                    if (sLast > menuItems.size()) {
                        sLast = menuItems.size();
                        sFirst = sLast - sizeMenu - 2;
                        if (sFirst < 0) {
                            sFirst = 0;
                        }

                    }
                    if (menuSelectedItem > -1) {
                        // The highlight uses unscrolled row coordinates because the canvas is
                        // already translated by -cmx.
                        paintSelect(g, menuX + 3, menuY + 3 + menuSelectedItem * menuW, w - 6, menuW + 1);
                    }
                    iCommand cmd;
                    for (int i = sFirst; i < sLast; i++) {
                        cmd = (iCommand) menuItems.elementAt(i);
                        // Caption alignment depends on pos: centred for 2, left for 0 and 3, right
                        // for 1, left with a 10-pixel inset for 4.
                        if (pos == 2) {
                            cmd.paintCaptionImageMenu(g, menuX + w / 2, menuY + 6 + menuW / 4 + menuW * i, 2);
                        } else if (pos == 0 || pos == 3) {
                            cmd.paintCaptionImageMenu(g, menuX + 6, menuY + 6 + menuW / 4 + menuW * i, 0);
                        } else if (pos == 1) {
                            cmd.paintCaptionImageMenu(g, menuX + w - 6, menuY + 6 + menuW / 4 + menuW * i, 1);
                        } else if (pos == 4) {
                            cmd.paintCaptionImageMenu(g, menuX + 10, menuY + 6 + menuW / 4 + menuW * i, 0);
                        }
                    }
                    mGraphics.resetTransAndroid(g);
                    g.restoreCanvas();
                    g.endClip();
                    GameCanvas.resetTrans(g);

                    int locitem = -1;

                    // During a help step the help object names a row to point at; the popup and
                    // bouncing arrow are drawn after the transform reset, so they do not follow
                    // scrolling.
                    if (GameScreen_2.help.Step >= 0 && isHelp) {
                        locitem = GameScreen_2.help.itemMenuHelp();
                    }
                    if (locitem >= 0) {
                        MainHelp.paintPopup(g, menuX - 6 - 70, menuY + 16 + menuW * locitem - GameCanvas.hText, 70, GameCanvas.hText, -1, T.helpMenu);
                        g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 4, menuX + 4 + GameCanvas.gameTick / 2 % 4, menuY + 14 + menuW * locitem, 10, true);
                    }
                }

                // paint right
                if (!isSv) {
                    paintCmd(g);
                }
            }

        } else if (isNPCMenu == QUICK_MENU) {

            // Quick bar anchored at menuX, growing right to hShow; the else branch grows it
            // outward from the centre.
            if (isPosPoint) {
                g.drawRegion(PaintInfoGameScreen.imgOther[4], 0, 0, 20, 16, 0, menuX - 20, menuY + menuH - 16, 0, true);
                g.drawRegion(PaintInfoGameScreen.imgOther[4], 20, 0, 20, 16, 0, menuX + hShow, menuY + menuH - 16, 0, true);

                //---------
                if (hShow == menuH) {
                    g.drawRegion(PaintInfoGameScreen.imgBackQuick, 20, 0, 20, 40, 2, menuX, menuY, 0, true);
                    g.drawRegion(PaintInfoGameScreen.imgBackQuick, 20, 0, 20, 40, 0, menuX + 20, menuY, 0, true);
                } else {
                    for (int i = 0; i < (int) hShow; i += menuH) {
                        if (i == 0) {
                            //draw open
                            g.drawRegion(PaintInfoGameScreen.imgBackQuick, 0, 0, 40, 40, 2, menuX, menuY, 0, true);
                        } else if (i + menuH >= (int) hShow) {
                            //draw close
                            g.drawRegion(PaintInfoGameScreen.imgBackQuick, 0, 0, 40, 40, 0, menuX + i, menuY, 0, true);
                        } else {
                            //draw middle
                            g.drawRegion(PaintInfoGameScreen.imgBackQuick, 0, 20, 40, 40, 0, menuX + i, menuY, 0, true);
                        }
                    }

                }

                // Clipped to the revealed width less 5 pixels per side, extended 20 pixels above
                // the bar for captions.
                g.setClip(menuX + 5, menuY - 20, (int) hShow - 10, menuH + 20);
                g.saveCanvas();
                g.ClipRec(menuX + 5, menuY - 20, (int) hShow - 10, menuH + 20);
            } else {
                g.drawRegion(PaintInfoGameScreen.imgOther[4], 0, 0, 20, 16, 0, menuX + w / 2 - (int) hShow / 2 - 20, menuY + menuH - 16, 0, true);
                g.drawRegion(PaintInfoGameScreen.imgOther[4], 20, 0, 20, 16, 0, menuX + w / 2 + (int) hShow / 2, menuY + menuH - 16, 0, true);

                //---------
                if (hShow == menuH) {
                    g.drawRegion(PaintInfoGameScreen.imgBackQuick, 20, 0, 20, 40, 2, menuX + w / 2 - 20, menuY, 0, true);
                    g.drawRegion(PaintInfoGameScreen.imgBackQuick, 20, 0, 20, 40, 0, menuX + w / 2, menuY, 0, true);
                } else {
                    for (int i = 0; i < (int) hShow; i += menuH) {
                        if (i == 0) {
                            //draw open
                            g.drawRegion(PaintInfoGameScreen.imgBackQuick, 0, 0, 40, 40, 2, menuX + w / 2 - (int) hShow / 2 + i, menuY, 0, true);
                        } else if (i + menuH >= (int) hShow) {
                            //draw close
                            g.drawRegion(PaintInfoGameScreen.imgBackQuick, 0, 0, 40, 40, 0, menuX + w / 2 - (int) hShow / 2 + i, menuY, 0, true);

                        } else {
                            //draw middle
                            g.drawRegion(PaintInfoGameScreen.imgBackQuick, 0, 20, 40, 40, 0, menuX + w / 2 - (int) hShow / 2 + i, menuY, 0, true);

                        }
                    }

                }

                g.saveCanvas();
                g.setClip(menuX + w / 2 - (int) hShow / 2 + 5, menuY - 20, (int) hShow - 10, menuH + 20);
                g.ClipRec(menuX + w / 2 - (int) hShow / 2 + 5, menuY - 20, (int) hShow - 10, menuH + 20);
            }
            // Icons scroll horizontally by cmx.
            g.translate(-cmx, 0);

            for (int i = 0; i < menuItems.size(); i++) {
                iCommand cmd = (iCommand) menuItems.elementAt(i);
                cmd.paint(g, cmd.xCmd, cmd.yCmd);
            }
            // Captions are drawn in a second pass, so every caption lies over all icons.
            GameCanvas.resetTrans(g);
            g.translate(-cmx, 0);

            for (int i = 0; i < menuItems.size(); i++) {
                iCommand cmd = (iCommand) menuItems.elementAt(i);
                cmd.paintClickCaption(g, cmd.xCmd, cmd.yCmd, 2);
            }

            mGraphics.resetTransAndroid(g);
            g.restoreCanvas();
            g.endClip();

        }
    }

    int IdMenu, IdNpc;
    String nameMenu = "";
    byte timeShow = 0;
    boolean isPosPoint = false;

    int sizeMenu;

    /**
     * Draws the dialog frame, the NPC's big avatar and name, the scrolling text and the buttons;
     * if the NPC object cannot be found, only the frame is drawn.
     */
    private void paint_NPC_MENU(mGraphics g) {
        int x = menuX + 6;
        int y = menuY + 8;

        paintDialog(g, menuX, menuTemY, w, menuH, 12);

        //draw av
        MainObject objNpc = MainObject.get_Object(IdNpc, typeO);
        if (objNpc == null) {
            return;
        }
        objNpc.paintBigAvatar(g, menuX + w - 10, menuY);

        Font3dWhite(g, objNpc.name, x + 10, y, 0);

        //paint dialog
        if (runText != null) {
            runText.paintText(g, archorRunText);
        }
        GameCanvas.resetTrans(g);
        for (int j = 0; j < menuItems.size(); j++) {
            iCommand cmd = (iCommand) menuItems.elementAt(j);
            cmd.paint(g, cmd.xCmd, cmd.yCmd);
        }
    }

    /**
     * Hides the menu and clears isSv and the shared pointer select and click flags, marking the
     * gesture ended, so code reading them later in the tick sees no pending tap.
     */
    public void doCloseMenu() {
        isShowMenu = false;
        isSv = false;
        GameCanvas.isPointerSelect = false;
        GameCanvas.isPointerClick = false;
        GameCanvas.isPointerEnd = true;
    }

    int pos;

    @Override
    public void commandPointer(int index, int subIndex) {
        mVector temp = Item.VecInvetoryPlayer;

        switch (index) {
            case 0:
                isShowMenu = false;
                // Index 0 performs the currently selected row.
                perform((iCommand) menuItems.elementAt(menuSelectedItem));
                break;
            case 1:
                doCloseMenu();
                break;
            case 2:
                // Sends the NPC id as a short and the menu id and row as bytes; values outside
                // those ranges wrap under Java's narrowing casts.
                GlobalService.gI().Dynamic_Menu((short) (IdNpc), (byte) IdMenu, (byte) menuSelectedItem);
                isShowMenu = false;
                GameCanvas.isPointerSelect = false;
                break;
            case 3:
                isShowMenu = false;
                GameScreen_2.gI().doMenuAuto();
                break;
            case 4:
                isShowMenu = false;
                GameScreen_2.gI().cmdSetDoSat.perform();
                break;
            case 5:
                isShowMenu = false;
                GameScreen_2.gI().cmdSetPk.perform();
                break;
            case 6:
                isShowMenu = false;
                TabConfig.cmdEvent.perform();
                break;
            case 7:
                GameScreen_2.gI().cmdListFriend.perform();
                break;
            case 8:
                // On PC this asks for confirmation with a command of index 13, which exits the
                // program.
                if (Main_2.isPC) {
                    GameCanvas.start_Left_Dialog(T.changeSizeScreen, new iCommand(T.select, 13, this));
                } else {
                    TabConfig.cmdKeypad.perform();
                }
                break;
            case 9:
                TabConfig.cmdShowClan.perform();
                break;
            case 10:
                GameScreen_2.gI().cmdParty.perform();
                break;
            case 11:
                // Opens a centred list (pos 2) of purchasable gem amounts, each a command of index
                // 20 whose subIndex picks the product; the list source depends on the store in
                // use.
                if (mSystem.isIpAppstore()) {
                    mVector arr = new mVector("Menu2 vec2");
                    for (int i = 0; i < TemMidlet.google_listGems.length; i++) {
                        iCommand cm = new iCommand(TemMidlet.google_listGems[i], 20, i, this);
                        cm.setFraCaption(fraDiamond, 1, 1);
                        arr.addElement(cm);

                    }
                    GameCanvas.menu2.startAt(arr, 2, T.naptien, false, null);

                }else
                if (TemMidlet.currentIAPStore == 1) {
                    mVector arr = new mVector("Menu2 vec");
                    for (int i = 0; i < TemMidlet.listGems.length; i++) {
                        iCommand cm = new iCommand(TemMidlet.listGems[i], 20, i, this);
                        cm.setFraCaption(fraDiamond, 1, 1);
                        arr.addElement(cm);

                    }
                    GameCanvas.menu2.startAt(arr, 2, T.naptien, false, null);
                }else if (TemMidlet.currentIAPStore == 2) {
                    // With Usa_Server enabled, store 2 shows the list only while
                    // GameCanvas.naptien is above 0 and otherwise a dialog; both paths return and
                    // skip the super call.
                    if (Usa_Server.isUsa_server) {
                                  if (GameCanvas.naptien > 0) {
                                    mVector arr = new mVector("Menu2 vec2");
                                    for (int i = 0; i < TemMidlet.google_listGems.length; i++) {
                                        iCommand cm = new iCommand(TemMidlet.google_listGems[i], 20, i, this);
                                        cm.setFraCaption(fraDiamond, 1, 1);
                                        arr.addElement(cm);

                                    }
                                    GameCanvas.menu2.startAt(arr, 2, T.naptien, false, null);
                                  return;
                                  }
                                  if(GameCanvas.naptien <=0)
                                  {
                                      GameCanvas.start_Ok_Dialog(T.hetlannap);
                                  return;
                                  }
                         }        
                               mVector arr = new mVector("Menu2 vec2");
                    for (int i = 0; i < TemMidlet.google_listGems.length; i++) {
                        iCommand cm = new iCommand(TemMidlet.google_listGems[i], 20, i, this);
                        cm.setFraCaption(fraDiamond, 1, 1);
                        arr.addElement(cm);

                    }
                    GameCanvas.menu2.startAt(arr, 2, T.naptien, false, null);
                
               
             } else {
                    GlobalService.gI().send_cmd_server((byte) -56);
                    GameCanvas.start_Ok_Dialog(T.pleaseWait);
                }
                break;
            case 14:
                mVector vecTemp = new mVector("Menu2 vecngua");
                isShowMenu = false;
                // typeMount other than -1 runs cmdXuongNgua; otherwise inventory items are offered
                // as candidates.
                if (GameScreen_2.player.typeMount != -1) {
                    TabConfig.cmdXuongNgua.perform();
                } else {
                    for (int i = 0; i < temp.size(); i++) {
                        MainItem item = (MainItem) temp.elementAt(i);
                        // Candidates are inventory items of category 4 whose Id passes isNgua;
                        // with none, a message dialog is shown.
                        if (item != null && item.ItemCatagory == 4) {
                            if (isNgua((short) item.Id)) {
                                vecTemp.addElement(item);
                            }
                        }
                    }
                    if (vecTemp.size() > 0) {
                        GameScreen_2.gI().doMenuUseNgua(vecTemp);
                    } else {
                        GameCanvas.start_Ok_Dialog(T.khongcongua);
                    }
                }
                break;
            case 12:
                // Resets the player's action, closes the session, shows the login screen and
                // replaces the player with a fresh Player object.
                GameScreen_2.player.resetAction();
                Session_ME.gI().close();
                GameCanvas.login.Show();
                GameScreen_2.player=new Player(0, (byte)0, "unname", 0,0);
                break;
            case 13:
                int l=mGraphics.zoomLevel;
                Main_2.exit();
                break;
            case 20:
                if (mSystem.isIpAppstore()) {
                    
                    // subIndex is the row chosen in the gem list, used to index google_productIds.
                    TemMidlet.makePurchase(TemMidlet.google_productIds[subIndex]);

                }else
                 if (TemMidlet.currentIAPStore == 1) {
                    // Store 1 shows a message while blocked, else always buys productIds[0]
                    // whatever row was chosen.
                    if (TemMidlet.isBlockNOKIAStore) {
                        GameCanvas.start_Ok_Dialog("Comming soon !");

                    } else if (!TemMidlet.isBlockNOKIAStore) {
                        GameCanvas.start_Wait_Dialog(T.pleaseWait, new iCommand(T.close, -1));
                        TemMidlet.makePurchase(TemMidlet.productIds[0]);

                    }
                }else if (TemMidlet.currentIAPStore == 2) {
                    TemMidlet.makePurchase(TemMidlet.google_productIds[subIndex]);

                }
                break;
        }
        super.commandPointer(index, subIndex);
    }

    /**
     * Returns true only for ids 62 through 66.
     */
    public boolean isNgua(short id) {
        if (id == 62 || id == 63 || id == 64 || id == 65 || id == 66) {
            return true;
        } else {
            return false;
        }
    }

    // Runs the command's action, its pointer handler, or the current screen's menu handler.
    public void perform(iCommand cmd) {
        if (cmd != null) {
            if (cmd.action != null) {
                cmd.action.perform();
            } else if (cmd.Pointer != null) {
                cmd.Pointer.commandPointer(cmd.indexMenu, cmd.subIndex);
            } else {
                GameCanvas.currentScreen.commandMenu(cmd.indexMenu, cmd.subIndex);
            }
            // Clears the select flag and plays sound 42 whatever handler ran; a null command does
            // nothing.
            GameCanvas.isPointerSelect = false;
            mSound.playSound(42, mSound.volumeSound);
        }
    }

    /**
     * Horizontal drag, long press, tap and fling handling for the strip and quick bar, driven by
     * GameCanvas.px.
     */
    public void updatePos_LEFT_RIGHT() {
        if (GameCanvas.isPointerDown) {
            // A press starting inside the panel seeds the history with the current x; if a fling
            // was running, the press only stops it and cannot select.
            if (!pointerIsDowning && GameCanvas.isPointer(menuX, menuY, w, menuH)) {
                //---------------------
                for (int i = 0; i < pointerDownLastX.length; i++) {
                    pointerDownLastX[i] = GameCanvas.px;
                }
                pointerDownFirstX = GameCanvas.px;
                pointerIsDowning = true;
                isDownWhenRunning = cmRun != 0;
                cmRun = 0;
            } else if (pointerIsDowning) {
                //--------------------------
                pointerDownTime++;
                // Holding still for more than 5 ticks selects the cell under the pointer; -1000
                // blocks a second selection.
                if (pointerDownTime > 5) {
                    if (pointerDownFirstX == GameCanvas.px && !isDownWhenRunning) {
                        pointerDownFirstX = -1000;
                        menuSelectedItem = (cmtoX + GameCanvas.px - menuX) / menuW;

                    }
                }
                int range = GameCanvas.px - pointerDownLastX[0];
                // Any movement clears the selection, so a drag never performs an item.
                if (range != 0 && menuSelectedItem != -1) {
                    menuSelectedItem = -1;
                }
                //------------------------------camera
                for (int i = pointerDownLastX.length - 1; i > 0; i--) {
                    pointerDownLastX[i] = pointerDownLastX[i - 1];
                }
                pointerDownLastX[0] = GameCanvas.px;
                // The target is clamped to the scroll range, while cmx follows the finger at half
                // speed when already outside it.
                cmtoX -= range;
                if (cmtoX < 0) {
                    cmtoX = 0;
                }
                if (cmtoX > cmxLim) {
                    cmtoX = cmxLim;
                }
                int num = range;
                //neu ma cmx ngoai vung thi chia 2 de tro lai nhanh
                if (cmx < 0 || cmx > cmxLim) {
                    num /= 2;
                }

                cmx -= num;
            }

        }
        if (GameCanvas.isPointerClick && pointerIsDowning) {

            int num = GameCanvas.px - pointerDownLastX[0];
            GameCanvas.isPointerClick = false;

            // A release within 20 pixels of the last and first positions counts as a tap: menuX
            // 10, cmtoX 60, px 130, menuW 60 select cell (60+130-10)/60 = 3, performed one tick
            // later.
            if (CRes.abs(num) < 20 && CRes.abs(GameCanvas.px - pointerDownFirstX) < 20 && !isDownWhenRunning) {
                //click
                cmRun = 0;
                cmtoX = cmx;
                pointerDownFirstX = -1000;
                menuSelectedItem = (cmtoX + GameCanvas.px - menuX) / menuW;
                pointerDownTime = 0;
                waitToPerform = 1;
            } else if (menuSelectedItem != -1 && pointerDownTime > 5) {
                //perform
                pointerDownTime = 0;
                waitToPerform = 1;
            } else if (menuSelectedItem == -1 && !isDownWhenRunning) {

                //no menu
                if (cmx < 0) {
                    cmtoX = 0;
                } else if (cmx > cmxLim) {
                    cmtoX = cmxLim;
                } else {
                    int sp = (GameCanvas.px - pointerDownLastX[0] + (pointerDownLastX[0] - pointerDownLastX[1])
                            + (pointerDownLastX[1] - pointerDownLastX[2]));
                    // Only a sum beyond 10 pixels either way flings, at ±10, so cmRun ±1000 moves
                    // 10 pixels on the first tick; slower swipes just stop.
                    if (sp > 10) {
                        sp = 10;
                    } else if (sp < -10) {
                        sp = -10;
                    } else {
                        sp = 0;
                    }
                    cmRun = -sp * 100;

                }
            }
            pointerIsDowning = false;
            pointerDownTime = 0;
            GameCanvas.isPointerClick = false;

        }

        // A release without a click event ends the drag without any action.
        if (GameCanvas.isPointerRelease && pointerIsDowning) {
            pointerIsDowning = false;
        }
    }

    /**
     * Clears all drag and fling state; every setup method calls it so an old gesture cannot act on
     * a new menu.
     */
    public void resetBegin() {
        for (int i = 0; i < pointerDownLastX.length; i++) {
            pointerDownLastX[i] = 0;
        }
        pointerDownTime = 0;
        pointerDownFirstX = 0;
        pointerIsDowning = false;
        isDownWhenRunning = false;
        waitToPerform = 0;
        cmRun = 0;

    }

    /**
     * Runs once per tick: quick-bar animation first, then scrolling, item updates, header easing
     * and any delayed perform.
     */
    public void updateMenu() {
        //incres time
        if (timeShow > 0) {
            // Opening widens hShow one icon per tick until it reaches w, so a 360-pixel bar takes
            // 9 ticks.
            timeShow++;
            if (hShow < w) {
                hShow += menuH;
                if (hShow >= w) {
                    hShow = w;
                    timeShow = 0;
                }
            }
        } else if (timeShow < 0) {
            timeShow--;
            if (hShow > 0) {
                hShow -= menuH;
                if (hShow <= 0) {
                    hShow = 0;
                    timeShow = 0;
                    doCloseMenu();
                }
            }
        }

        if (!isLoadData) {
            return;
        }
        moveCamera();

        if (isNPCMenu == NPC_MENU) {
            if (runText != null) {
                runText.updateDlg();
            }
            //update cmd
            for (int j = 0; j < menuItems.size(); j++) {
                iCommand cm = (iCommand) menuItems.elementAt(j);
                cm.updatePointer();
            }
        } else if (isNPCMenu == QUICK_MENU) {
            // Quick icons only track the pointer when it is not moving and no animation is
            // running; cmx is passed so hits account for scrolling.
            if (!GameCanvas.isPointerMove && timeShow == 0) {
                for (int j = 0; j < menuItems.size(); j++) {
                    iCommand cm = (iCommand) menuItems.elementAt(j);
                    cm.updatePointerShow(cmx, 0);
                }
            }
        }

        if (menuTemY > menuY) {
            // Closes half the gap to menuY each tick, at least 1 pixel: a gap of 40 moves by 20,
            // 10, 5, 2, 1, 1, 1.
            int num = (menuTemY - menuY) >> 1;
            if (num < 1) {
                num = 1;
            }
            menuTemY -= num;
        }

        if (xc != 0) {
            xc >>= 1;
            if (xc < 0) {
                xc = 0;
            }
        }
        // When the countdown reaches 0 the menu hides and the selected item runs; keys and pointer
        // flags are cleared so the tap does not reach the screen below.
        if (waitToPerform > 0) {
            waitToPerform--;
            if (waitToPerform == 0) {
                isShowMenu = false;

                if (menuSelectedItem >= 0) {
                    perform((iCommand) menuItems.elementAt(menuSelectedItem));
                    GameCanvas.clearKeyHold();
                    GameCanvas.clearKeyPressed();
                    GameCanvas.isPointerEnd = true;
                    GameCanvas.isPointerSelect = false;
                }
            }
        }

        super.updatePointer();
    }

    /**
     * Turns key presses into selection changes and routes pointer input to the drag handler for
     * the active layout.
     */
    public void updateMenuKey() {
        if (!isPaint) {
            return;
        }

        if (!isShowMenu) {
            return;
        }
        boolean isUpdate = false;
        // Focus menus use up and down (keys 2 and 8) for rows, wrapping at both ends, and left and
        // right (keys 4 and 6) for the focus target.
        if (isGiaotiep) {
            if (GameCanvas.keyMyPressed[2]) {
                this.menuSelectedItem--;
                isUpdate = true;
                if (this.menuSelectedItem < 0) {
                    this.menuSelectedItem = menuItems.size() - 1;
                }
                GameCanvas.clearKeyPressed(2);
            } else if (GameCanvas.keyMyPressed[8]) {
                this.menuSelectedItem++;
                isUpdate = true;
                if (this.menuSelectedItem > (menuItems.size() - 1)) {
                    this.menuSelectedItem = 0;
                }
                GameCanvas.clearKeyPressed(8);
            }
            int temp1 = SelectFocus;
            if (GameCanvas.keyMyPressed[4]) {
                SelectFocus--;
                GameCanvas.clearKeyPressed(4);
            }
            if (GameCanvas.keyMyPressed[6]) {
                SelectFocus++;
                GameCanvas.clearKeyPressed(6);
            }
            // SelectFocus is kept within 0 to vecFocus.size()-1 by resetSelect; objSelect changes
            // only when the index actually moved.
            SelectFocus = resetSelect(SelectFocus, vecFocus.size() - 1, true);
            if (SelectFocus != temp1) {
                objSelect = (MainObject) vecFocus.elementAt(SelectFocus);
            }

        } else if (isNPCMenu == NPC_MENU) {
            int temp = menuSelectedItem;
            // The NPC dialog reads held keys rather than presses and moves through buttons in both
            // directions with either key pair.
            if (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[2]) {
                this.menuSelectedItem--;
                GameCanvas.clearKeyHold(4);
                GameCanvas.clearKeyHold(2);
            } else if (GameCanvas.keyMyHold[6] || GameCanvas.keyMyHold[8]) {
                this.menuSelectedItem++;
                GameCanvas.clearKeyHold(6);
                GameCanvas.clearKeyHold(8);
            }
            this.menuSelectedItem = resetSelect(this.menuSelectedItem, menuItems.size() - 1, false);
            // On a change only the newly selected button keeps isSelect set.
            if (temp != this.menuSelectedItem) {
                for (int i = 0; i < menuItems.size(); i++) {
                    iCommand cmd = (iCommand) menuItems.elementAt(i);
                    if (i == menuSelectedItem) {
                        cmd.isSelect = true;
                    } else {
                        cmd.isSelect = false;
                    }
                }
            }

            if (GameCanvas.keyMyHold[5]) {
                GameCanvas.clearKeyHold(5);

                // Key 5 performs the button's own command directly, bypassing perform and its
                // sound.
                if (menuSelectedItem < menuItems.size() && menuSelectedItem >= 0) {
                    ((iCommand) menuItems.elementAt(menuSelectedItem)).perform();
                }
            }
        } else if (isNPCMenu == NORMAL) {
            // Normal lists treat up/left and down/right alike and wrap at both ends.
            if (GameCanvas.keyMyPressed[2] || GameCanvas.keyMyPressed[4]) {
                isUpdate = true;
                this.menuSelectedItem--;
                if (this.menuSelectedItem < 0) {
                    this.menuSelectedItem = menuItems.size() - 1;
                }
                GameCanvas.clearKeyPressed(2);
                GameCanvas.clearKeyPressed(4);
            } else if (GameCanvas.keyMyPressed[8] || GameCanvas.keyMyPressed[6]) {
                isUpdate = true;
                this.menuSelectedItem++;
                if (this.menuSelectedItem > menuItems.size() - 1) {
                    this.menuSelectedItem = 0;
                }
                GameCanvas.clearKeyPressed(6);
                GameCanvas.clearKeyPressed(8);

            }

        }

        if (isUpdate) {
            //dich chuyen camera
            if (pos == -1) {
                cmtoX = menuSelectedItem * menuW + menuW - GameCanvas.w / 2;
            } else {
                cmtoX = (menuSelectedItem + 1) * menuW - menuH / 2;
            }
            if (cmtoX > cmxLim) {
                cmtoX = cmxLim;
            }
            if (cmtoX < 0) {
                cmtoX = 0;
            }
            // When the selection wraps to the first or last item, cmx jumps at once rather than
            // easing across the whole list.
            if (menuSelectedItem == menuItems.size() - 1 || menuSelectedItem == 0) {
                cmx = cmtoX;
            }
        }

        if (isNPCMenu == NORMAL) {

            if (pos == -1) {
                updatePos_LEFT_RIGHT();
            } else {
                update_Pos_UP_DOWN();
            }

            // A tap outside the panel and header closes the menu, except for menus opened with
            // startAt_Sv.
            if (GameCanvas.isPointerSelect && !GameCanvas.isPoint(menuX - 5, menuTemY - 5 - hPlus, w + 10, menuH + 10 + hPlus)) {

                if (!isSv) {
                    doCloseMenu();
                }
            }
        } else if (isNPCMenu == QUICK_MENU) {
            updatePos_LEFT_RIGHT();
            // A tap outside the quick bar starts its closing animation rather than closing it at
            // once.
            if (GameCanvas.isPointerSelect && !GameCanvas.isPoint(menuX - 5, menuY - 5, w + 10, menuH + 10)) {
                timeShow = -1;
            }
        }

        super.updatekey();
    }

    /**
     * Vertical-list version of the drag handler, using GameCanvas.py and menuY, plus keys that
     * perform and taps on the focus arrows.
     */
    private void update_Pos_UP_DOWN() {
        // Keys 5 and 12 both close the menu and then perform the selected row.
        if (GameCanvas.keyMyPressed[5]) {
            GameCanvas.clearKeyHold();
            GameCanvas.clearKeyPressed();
            doCloseMenu();
            perform((iCommand) menuItems.elementAt(menuSelectedItem));
        } else if (GameCanvas.keyMyPressed[12]) {
            GameCanvas.clearKeyHold();
            GameCanvas.clearKeyPressed();
            doCloseMenu();
            perform((iCommand) menuItems.elementAt(menuSelectedItem));
        }
        if (GameCanvas.isPointerSelect) {
            if (isGiaotiep) {
                int temp1 = SelectFocus;
                // The arrow hit boxes are 28 by 28, centred 13 pixels inside the left and right
                // edges of the focus bar.
                if (GameCanvas.isPoint(menuX + 13 - 14, menuTemY - hPlus + GameCanvas.hCommand + menuW / 2 - 14, 28, 28)) {//left
                    SelectFocus--;
                    GameCanvas.isPointerSelect = false;
                }
                if (GameCanvas.isPoint(menuX + w - 13 - 14, menuTemY - hPlus + GameCanvas.hCommand + menuW / 2 - 14, 28, 28)) {//right
                    SelectFocus++;
                    GameCanvas.isPointerSelect = false;
                }

                SelectFocus = resetSelect(SelectFocus, vecFocus.size() - 1, true);
                if (SelectFocus != temp1) {
                    objSelect = (MainObject) vecFocus.elementAt(SelectFocus);
                }
            }
        }
        if (GameCanvas.isPointerDown) {
            if (!pointerIsDowning && GameCanvas.isPointer(menuX, menuY, w, menuH)) {
                //---------------------

                for (int i = 0; i < pointerDownLastX.length; i++) {
                    pointerDownLastX[i] = GameCanvas.py;
                }
                pointerDownFirstX = GameCanvas.py;
                pointerIsDowning = true;
                isDownWhenRunning = cmRun != 0;
                cmRun = 0;
            } else if (pointerIsDowning) {
                //--------------------------
                pointerDownTime++;
                if (pointerDownTime > 5) {
                    if (pointerDownFirstX == GameCanvas.py && !isDownWhenRunning) {
                        pointerDownFirstX = -1000;
                        // pointerDownFirstX and pointerDownLastX hold y values here; the row is
                        // (scroll + py - menuY) / menuW.
                        menuSelectedItem = (cmtoX + GameCanvas.py - menuY) / menuW;

                    }
                }
                int range = GameCanvas.py - pointerDownLastX[0];
                // Any vertical movement clears the selection so a drag never performs.
                if (range != 0 && menuSelectedItem != -1) {
                    menuSelectedItem = -1;
                }
                //------------------------------camera
                for (int i = pointerDownLastX.length - 1; i > 0; i--) {
                    pointerDownLastX[i] = pointerDownLastX[i - 1];
                }
                pointerDownLastX[0] = GameCanvas.py;
                cmtoX -= range;
                if (cmtoX < 0) {
                    cmtoX = 0;
                }
                if (cmtoX > cmxLim) {
                    cmtoX = cmxLim;
                }
                int num = range;
                //neu ma cmx ngoai vung thi chia 2 de tro lai nhanh
                if (cmx < 0 || cmx > cmxLim) {
                    num /= 2;
                }

                cmx -= num;
            }

        }
        if (GameCanvas.isPointerClick && pointerIsDowning) {

            int num = GameCanvas.py - pointerDownLastX[0];
            GameCanvas.isPointerClick = false;

            // A tap here also requires isPointerSelect: menuY 64, cmtoX 32, py 150, menuW 32
            // select row (32+150-64)/32 = 3.
            if (CRes.abs(num) < 20 && CRes.abs(GameCanvas.py - pointerDownFirstX) < 20 && !isDownWhenRunning
                    && GameCanvas.isPointerSelect) {
                //click
                cmRun = 0;
                cmtoX = cmx;
                pointerDownFirstX = -1000;
                menuSelectedItem = (cmtoX + GameCanvas.py - menuY) / menuW;
                pointerDownTime = 0;
                waitToPerform = 1;
            } else if (menuSelectedItem != -1 && pointerDownTime > 5) {
                //perform
                pointerDownTime = 0;
                waitToPerform = 1;
            } else if (menuSelectedItem == -1 && !isDownWhenRunning) {

                //no menu
                if (cmx < 0) {
                    cmtoX = 0;
                } else if (cmx > cmxLim) {
                    cmtoX = cmxLim;
                } else {
                    int sp = (GameCanvas.py - pointerDownLastX[0] + (pointerDownLastX[0] - pointerDownLastX[1])
                            + (pointerDownLastX[1] - pointerDownLastX[2]));
                    // Swipes summing beyond 10 pixels fling at ±10, i.e. cmRun ±1000; slower
                    // releases leave the list where it is.
                    if (sp > 10) {
                        sp = 10;
                    } else if (sp < -10) {
                        sp = -10;
                    } else {
                        sp = 0;
                    }
                    cmRun = -sp * 100;

                }
            }

            pointerIsDowning = false;
            pointerDownTime = 0;
            GameCanvas.isPointerClick = false;

        }

        // A release without a click ends the drag with no action.
        if (GameCanvas.isPointerRelease && pointerIsDowning) {
            pointerIsDowning = false;
        }
    }

}
