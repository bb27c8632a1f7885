/*
 * Shows another player's profile as a panel drawn over the previous screen. The panel holds the
 * name, clan icon, level, HP, the player figure and pet, and a 6-by-2 grid of equipment slots read
 * from the static vecEquipShow. A slot index plus a page offset of 0 or 12 picks the item. Each
 * change resets the shared MainTabNew.timePaintInfo counter, which update() counts up until
 * setPaintInfo and setYCon place the item's detail box. init(type) picks the soft keys, and the
 * menu, tab and pointer commands send friend, party, trade, duel and buy requests through
 * GlobalService.
 */
package GameScreen;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.MainObject;
import GameObjects.PetItem;
import GameObjects.Player;

import BraviVik.ListNew;
import BraviVik.MainTabNew;
import BraviVik.TabMySeftNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

import IxmeNia.LoadMap;

import netcommand.global.GlobalService;

public class Info_Other_Player extends MainScreen {
    /**
     * Shared state that paint and the command handlers read directly; showPet may be null, and a
     * null showObject makes update() close the screen.
     */
    public static PetItem showPet = new PetItem();
    public static MainObject showObject = new MainObject();
    /**
     * Keys are decimal strings of slot index plus indexTab, so slot 3 on the second page is looked
     * up as "15".
     */
    public static mHashtable vecEquipShow = new mHashtable();
    /**
     * Modes passed to init; init stores any value other than THACH_DAU as VIEW, so type only holds
     * VIEW or THACH_DAU afterwards.
     */
    public static byte VIEW = 0;
    public static byte THACH_DAU = 1;
    public static byte THACH_DAU_INFO = 100;
    /**
     * Selected slot within the visible page, counted row by row from the top-left cell, or -1 when
     * nothing is selected.
     */
    int idSelect;
    byte type;
    /**
     * Page offset added to idSelect for every lookup: 0 for the first equipment page, 12 for the
     * second; it also decides whether empty slots show a placeholder icon.
     */
    int indexTab = 0;
    MainTabNew maintab = new MainTabNew();
    int wScreen = 180;
    int wsize = MainTabNew.wOneItem;
    int hitem;
    int numW, numH;
    int xbegin, ybegin;
    int xEquip, yEquip;
    iCommand cmdClose, cmdMenu;
    iCommand cmdChat;
    iCommand cmdAddF;
    iCommand cmdParty;
    iCommand cmdBuy_Sell;
    iCommand cmdThachDau;
    iCommand cmdOkThachDau;
    iCommand cmdBuyFastionItem;
    iCommand cmdnext, cmdback;

    /**
     * Lays out a square panel wScreen pixels wide centred on the canvas, with the 6-column grid
     * centred horizontally and starting two thirds of the way down the panel.
     */
    public Info_Other_Player() {
        if (GameCanvas.isSmallScreen)
            wScreen = 160;
        hitem = 12;
        numW = 6;
        numH = 2;
        xbegin = GameCanvas.hw - wScreen / 2;
        ybegin = GameCanvas.hh - wScreen / 2;
        if (!GameCanvas.isTouch)
            ybegin -= iCommand.hButtonCmd / 2;
        // The grid is numW * wsize wide, so its left edge sits 3 * wsize left of the panel centre.
        xEquip = xbegin + wScreen / 2 - numW * wsize / 2;
        yEquip = ybegin + (wScreen / 3) * 2;
        cmdClose = new iCommand(T.close, -1);
        cmdMenu = new iCommand(T.menu, 0);
        cmdChat = new iCommand(T.trochuyen, 0);
        cmdAddF = new iCommand(T.addFriend, 1);
        cmdParty = new iCommand(T.moiParty, 2);
        cmdBuy_Sell = new iCommand(T.buySell, 3);
        cmdThachDau = new iCommand(T.thachdau, 4);
        cmdOkThachDau = new iCommand(T.chapnhan, 1);
        if (GameCanvas.isTouch) {
            cmdOkThachDau.setPos(xbegin + wScreen / 2, ybegin + wScreen + iCommand.hButtonCmd / 2, null, cmdOkThachDau.caption);
            cmdClose.setPos(xbegin + wScreen - 12, ybegin + 10, PaintInfoGameScreen.fraCloseMenu, "");
        }
        // These three commands take this screen as listener, and their indices 0, 1 and 2 match
        // the cases of commandPointer.
        cmdBuyFastionItem = new iCommand(T.buy, 0, this);
        cmdnext = new iCommand(T.trangbi2, 1, this);
        cmdback = new iCommand(T.trangbi1, 2, this);
        if (GameCanvas.isTouch) {
            cmdnext.setPos(xbegin + iCommand.wButtonCmd / 2, yEquip - iCommand.hButtonCmd / 2, PaintInfoGameScreen.fraButton2, cmdnext.caption);
            cmdback.setPos(xbegin + iCommand.wButtonCmd / 2, yEquip - iCommand.hButtonCmd / 2, PaintInfoGameScreen.fraButton2, cmdback.caption);
        }
        if (!GameCanvas.isTouch)
            center = cmdnext;
    }

    /**
     * The invite entry appears only with no party or fewer than 5 members, and the duel entry only
     * in VIEW mode when LoadMap.typeMap is not 1. Entry indices 0 to 4 match the cases of
     * commandMenu.
     */
    private void doMenu() {
        mVector menu = new mVector("Info_Other_Player menu");
        menu.addElement(cmdChat);
        menu.addElement(cmdAddF);
        if (Player.party == null || Player.party.vecPartys.size() < 5)
            menu.addElement(cmdParty);
        menu.addElement(cmdBuy_Sell);
        if (type == Info_Other_Player.VIEW && LoadMap.typeMap != 1)
            menu.addElement(cmdThachDau);
        GameCanvas.menu2.startAt(menu, 2, T.giaotiep, false, null);
    }

    public void Show(MainScreen lastScreen) {
        super.Show(lastScreen);
        // Clears any detail box left over from the previous time the screen was open.
        maintab.listContent = null;
        itemSelect = null;
        // Keypad devices preselect slot 0 of the current page and restart the info timer so its
        // details appear after the delay; touch starts with no selection.
        if (!GameCanvas.isTouch) {
            idSelect = 0;
            MainTabNew.timePaintInfo = 0;
            itemSelect = (Item) vecEquipShow.get("" + (idSelect + indexTab));
        } else
            idSelect = -1;
    }

    public void commandMenu(int index, int subIndex) {
        switch (index) {
            case 0:// chat
                GameCanvas.msgchat.addNewChat(showObject.name, "", "", (byte) 0, true);
                GameCanvas.start_Chat_Dialog();
                break;
            case 1: // cmd add f
                GlobalService.gI().Friend((byte) 0, showObject.name);
                break;
            case 2: // cmd party
                GlobalService.gI().Party((byte) 1, showObject.name);
                break;
            case 3: // cmd buysell
                GlobalService.gI().Buy_Sell((byte) 0, showObject.name, (byte) 0, (short) 0, 0);
                break;
            case 4: // cmd duel
                GlobalService.gI().Thach_Dau((byte) 0, showObject.name);
                break;
        }
        super.commandMenu(index, subIndex);
    }

    public void commandPointer(int index, int subIndex) {
        // The item is read before the switch, so case 0 uses the current page and selection.
        Item it = (Item) vecEquipShow.get("" + (idSelect + indexTab));
        switch (index) {
            case 0:
                if (it != null) {
                    // Buys the selected item from the viewed player, identified by showObject.ID
                    // narrowed to short.
                    GlobalService.gI().do_Buy_Sell_Item(5, null, "", (short) Info_Other_Player.showObject.ID, it.Id, (byte) 0);
                    mSystem.println("send buy fastion item to sv " + it.Id + " " + Info_Other_Player.showObject.ID);
                }
                break;
            case 1:// next tab
                // Switching pages keeps the same slot, re-reads its item on the new page and
                // restarts the detail timer.
                indexTab = 12;
                if (idSelect >= 0) {
                    MainTabNew.timePaintInfo = 0;
                    itemSelect = (Item) vecEquipShow.get("" + (idSelect + indexTab));
                    maintab.listContent = null;
                }
                if (GameCanvas.isTouch) {
                } else
                    center = cmdback;
                break;
            case 2:// back tab
                indexTab = 0;
                if (idSelect >= 0) {
                    MainTabNew.timePaintInfo = 0;
                    itemSelect = (Item) vecEquipShow.get("" + (idSelect + indexTab));
                    maintab.listContent = null;
                }
                if (GameCanvas.isTouch) {
                } else
                    center = cmdnext;
                break;
        }
    }

    public void commandTab(int index, int subIndex) {
        switch (index) {
            case -1:
                // Returns to the previous screen, handing it its own back link when it has one so
                // that chain is kept.
                if (lastScreen.lastScreen != null)
                    lastScreen.Show(lastScreen.lastScreen);
                else
                    lastScreen.Show();
                break;
            case 0:
                doMenu();
                break;
            case 1:
                GlobalService.gI().Thach_Dau((byte) 1, Info_Other_Player.showObject.name);
                break;
        }
        super.commandTab(index, subIndex);
    }

    public void init(byte type) {
        if (GameCanvas.isTouch) {
            // Clears a centre button left over from an earlier duel request, since VIEW mode on
            // touch never sets one.
            center = null;
        }
        this.type = type;
        if (type == THACH_DAU) {
            if (!GameCanvas.isTouch) {
                right = cmdClose;
                center = cmdOkThachDau;
                left = cmdMenu;
            } else {
                center = cmdOkThachDau;
                right = cmdClose;
            }
        } else {
            this.type = VIEW;
            if (GameCanvas.isTouch) {
                right = cmdClose;
            } else {
                right = cmdClose;
                left = cmdMenu;
            }
        }
    }

    public void paint(mGraphics g) {
        // The previous screen is painted first so this panel overlays it; the rest is drawn only
        // while this screen is current.
        lastScreen.paint(g);
        if (GameCanvas.currentScreen == this) {
            GameCanvas.resetTrans(g);
            int ybegin = this.ybegin;
            int xbegin = this.xbegin;
            paintFormList(g, xbegin, ybegin, wScreen, wScreen, Info_Other_Player.showObject.name);
            int x = xbegin + 10;
            int y = ybegin + (GameCanvas.hCommand + 2);
            // The clan icon takes a text row only when the player has a clan, pushing level and HP
            // down by hitem.
            if (Info_Other_Player.showObject.myClan != null) {
                Info_Other_Player.showObject.paintIconClan(g, x - 10 + wScreen / 2, y + 7, -2);
                y += hitem;
            }
            mFont.tahoma_7_white.drawString(g, T.level + Info_Other_Player.showObject.Lv, x, y, 0, false);
            y += hitem;
            mFont.tahoma_7_white.drawString(g, "HP: " + Info_Other_Player.showObject.hp + "/" + Info_Other_Player.showObject.maxHp, x, y, 0, false);
            y += hitem;
            if (showPet != null)
                showPet.paintShowPet(g, this.xbegin + wScreen / 2 + 30, this.ybegin + 90 - MainTabNew.wOneItem / 2 + 5, MainTabNew.wOneItem, MainTabNew.wOneItem / 2, 0, 0);
            Info_Other_Player.showObject.paintShowPlayer(g, this.xbegin + wScreen / 2, this.ybegin + 90, 0);
            for (byte i = 0; i < TabMySeftNew.maxSize; i++) {
                // Slot i sits at column i % numW and row i / numW; slot 7 lands in column 1 of row
                // 1.
                x = xEquip + (i % numW) * wsize;
                y = yEquip + (i / numW) * wsize;
                Item item = (Item) vecEquipShow.get("" + (indexTab + i));
                if (item != null) {
                    int top = 0;
                    int left = 0;
                    int erection = 0;

                    // Items with Id above -1 are drawn; on the first page a negative Id or a
                    // missing entry shows row i of the 20-pixel placeholder strip, while the
                    // second page leaves such slots blank.
                    if (item.Id > -1) {
                        item.paintItem(g, x + MainTabNew.wOneItem / 2, y + MainTabNew.wOneItem / 2, MainTabNew.wOneItem, left, top);
                    } else if (indexTab < 12) {
                        int anchor = 3;
                        g.drawRegion(MainTabNew.imgTab[6], left, i * 20, 20, 20, erection, x + MainTabNew.wOneItem / 2, y + MainTabNew.wOneItem / 2, anchor, false);
                    }
                } else if (indexTab < 12) {
                    int anchor = 3;
                    g.drawRegion(MainTabNew.imgTab[6], 0, i * 20, 20, 20, 0, x + MainTabNew.wOneItem / 2, y + MainTabNew.wOneItem / 2, anchor, false);
                }
                g.setColor(MainTabNew.color[4]);
                g.drawRect(x, y, wsize, wsize, false);
            }
            g.setColor(MainTabNew.color[3]);
            // The selected slot gets a double outline in two colours, the inner one inset by one
            // pixel.
            if (idSelect >= 0) {
                x = xEquip + (idSelect % numW) * wsize;
                y = yEquip + (idSelect / numW) * wsize;
                g.drawRect(x, y, wsize, wsize, false);
                g.setColor(MainTabNew.color[2]);
                g.drawRect(x + 1, y + 1, wsize - 2, wsize - 2, false);
            }
            if (GameCanvas.isTouch) {
                if (indexTab < 12)
                    cmdnext.paint(g, this.xbegin + iCommand.wButtonCmd / 2, yEquip - iCommand.hButtonCmd / 2);
                else
                    cmdback.paint(g, this.xbegin + iCommand.wButtonCmd / 2, yEquip - iCommand.hButtonCmd / 2);
            }
            // The detail box is drawn only after the timer has passed timeRequest and no menu or
            // dialog covers it.
            if (!GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null && MainTabNew.timePaintInfo > MainTabNew.timeRequest)
                maintab.paintContent(g, false);
            super.paint(g);
        }
    }

    /**
     * Runs when the timer reaches timeRequest. It stops and resets the timer if nothing is
     * selected, the item is null or setNameNull returns true.
     */
    public void setPaintInfo(Item item) {
        if (idSelect < 0) {
            MainTabNew.timePaintInfo = 0;
            return;
        }
        maintab.mContent = null;
        maintab.mSubContent = null;
        maintab.mPlusContent = null;
        int idMenu = idSelect;
        if (item == null) {
            MainTabNew.timePaintInfo = 0;
            return;
        }
        if (item.setNameNull() == true) {
            MainTabNew.timePaintInfo = 0;
            return;
        }
        maintab.wContent = item.sizeW;
        // Centres the box on the selected slot, then clamps it to the canvas: a computed xCon of
        // -5 becomes 0.
        maintab.xCon = xEquip + (idMenu % numW) * wsize + MainTabNew.wOneItem / 2 - maintab.wContent / 2;
        if (maintab.xCon < 0)
            maintab.xCon = 0;
        if (maintab.xCon + maintab.wContent > GameCanvas.w)
            maintab.xCon = GameCanvas.w - maintab.wContent;
        setYCon(item);
        maintab.name = item.itemName;
        maintab.mPlusContent = item.mPlusContent;
        maintab.mPlusColor = item.mPlusColor;
        maintab.colorName = item.colorNameItem;
        maintab.moreInfoconten = item.moreContenGem;

    }

    public void setYCon(Item item) {
        // hBegin counts text rows: 2 plus one per content line and one per plus-content line.
        int hBegin = 2;
        maintab.mContent = item.mcontent;
        maintab.moreInfoconten = item.moreContenGem;
        maintab.mcolor = item.mColor;
        if (item.mcontent != null)
            hBegin += item.mcontent.length;
        if (item.mPlusContent != null)
            hBegin += item.mPlusContent.length;
        int idMenu = idSelect;
        // The box starts just below the row holding the selected slot.
        maintab.yCon = yEquip + ((idMenu / numW) + 1) * wsize;
        if (GameCanvas.isTouch) {
            // It is then pushed up to end at the canvas bottom, or above the soft-key bar on
            // keypad devices.
            if (maintab.yCon + GameCanvas.hText * hBegin > GameCanvas.h)
                maintab.yCon = GameCanvas.h - GameCanvas.hText * hBegin;
        } else {
            if (maintab.yCon + GameCanvas.hText * hBegin > GameCanvas.h - iCommand.hButtonCmd)
                maintab.yCon = GameCanvas.h - iCommand.hButtonCmd - GameCanvas.hText * hBegin;
        }
        // In duel mode on touch it is also kept inside the panel so it does not cover the accept
        // button below.
        if (type == Info_Other_Player.THACH_DAU && GameCanvas.isTouch && maintab.yCon + GameCanvas.hText * hBegin > ybegin + wScreen)
            maintab.yCon = ybegin + wScreen - GameCanvas.hText * hBegin;
        maintab.listContent = null;
        // When the rows plus one exceed hMaxContent, a scroll list is created whose range is the
        // overflow in pixels.
        if ((hBegin + 1) * GameCanvas.hText > MainTabNew.hMaxContent)
            maintab.listContent = new ListNew(maintab.xCon, maintab.yCon, maintab.wContent, MainTabNew.hMaxContent, 0, 0, (hBegin + 1) * GameCanvas.hText - MainTabNew.hMaxContent);
        // fastion item

        if (item.can_sell_for_other_player == 1) {
            // Sellable items get the buy button, and the box widens by half a button to fit it.
            maintab.wContent += iCommand.wButtonCmd / 2;
            maintab.cmd = cmdBuyFastionItem;
        } else {
            maintab.cmd = null;
            maintab.xpos_cmd = 0;
            maintab.ypos_cmd = 0;
        }
    }

    public void update() {
        // Touch devices show only one page button at a time, so only that one takes pointer input.
        if (GameCanvas.isTouch) {
            if (indexTab < 12)
                cmdnext.updatePointer();
            else
                cmdback.updatePointer();
        }
        if (Info_Other_Player.showObject == null)
            cmdClose.perform();
        // The screen underneath keeps updating while this panel is open.
        lastScreen.update();
        if (maintab.listContent != null)
            maintab.listContent.moveCamera();
        if (itemSelect != null)
            updateContent(itemSelect);
        if (maintab != null)
            maintab.update();
    }

    Item itemSelect;

    public void updateContent(Item item) {
        // The timer stops at timeRequest + 2, so setPaintInfo runs once, when it equals
        // timeRequest, and the value then stays above timeRequest for paint.
        if (MainTabNew.timePaintInfo < MainTabNew.timeRequest + 2) {
            MainTabNew.timePaintInfo++;
            if (MainTabNew.timePaintInfo == MainTabNew.timeRequest)
                setPaintInfo(item);
        }
        // While the selected item has no description text and is not category 5, the detail
        // request is sent whenever timeupdateMore % 100 equals 3, which happens on frames 3, 103,
        // 203 and so on. Once the text arrives it is copied in and the box is placed again.
        if (maintab.mContent == null && item != null && item.ItemCatagory != 5) {
            if (item.mcontent == null) {
                if ((item.timeupdateMore % 100) == 3) {
                    if (maintab.typeTab == 0)
                        GlobalService.gI().Item_More_Info((byte) 0, (byte) item.Id);
                    item.timeupdateMore++;
                } else
                    item.timeupdateMore++;
            } else {
                maintab.moreInfoconten = item.moreContenGem;
                maintab.mContent = item.mcontent;
                maintab.mcolor = item.mColor;
                setYCon(item);
            }
        }
    }

    public void updatePointer() {
        if (maintab.listContent != null) {
            if (GameCanvas.isPoint(maintab.listContent.x, maintab.listContent.y, maintab.listContent.maxW, maintab.listContent.maxH))
                maintab.listContent.update_Pos_UP_DOWN();
        }
        if (GameCanvas.isPointSelect(xEquip, yEquip, wsize * numW, wsize * numH)) {
            // Consuming the tap stops the figure hit test below from firing on the same touch.
            GameCanvas.isPointerSelect = false;
            // The tap is mapped to column plus row times numW; a tap 2.5 slots right and 1.2 rows
            // down gives 2 + 1 * 6 = 8.
            int idMenu = (byte) ((GameCanvas.px - xEquip) / wsize + ((GameCanvas.py - yEquip) / wsize) * numW);
            if (idMenu >= 0 && idMenu < TabMySeftNew.maxSize && idMenu != idSelect) {
                idSelect = idMenu;
                MainTabNew.timePaintInfo = 0;

                itemSelect = (Item) vecEquipShow.get("" + (idSelect + indexTab));
                maintab.listContent = null;
            }
        }
        // tapping the player figure opens the interaction menu
        if (GameCanvas.isPointerSelect && GameCanvas.isPoint(xbegin + wScreen / 2 - 25, ybegin + 90 - 60, 50, 70)) {
            cmdMenu.perform();
            GameCanvas.isPointerSelect = false;
        }
        super.updatePointer();
    }

    public void updatekey() {
        int idMenu = idSelect;
        if (maintab.listContent != null) {
            // With a scrolling detail list, keys 2 and 8 scroll it by one text row within 0 to
            // cmxLim; otherwise they move the selection up or down by one row of numW slots.
            if (GameCanvas.keyMyHold[2]) {
                if (maintab.listContent.cmtoX > 0)
                    maintab.listContent.cmtoX -= GameCanvas.hText;
                else
                    maintab.listContent.cmtoX = 0;
                GameCanvas.clearKeyHold(2);
            } else if (GameCanvas.keyMyHold[8]) {
                if (maintab.listContent.cmtoX < maintab.listContent.cmxLim)
                    maintab.listContent.cmtoX += GameCanvas.hText;
                else
                    maintab.listContent.cmtoX = maintab.listContent.cmxLim;
                GameCanvas.clearKeyHold(8);
            }
        } else {
            if (GameCanvas.keyMyHold[2]) {
                if (idSelect >= numW)
                    idSelect -= numW;
                GameCanvas.clearKeyHold(2);
            } else if (GameCanvas.keyMyHold[8]) {
                if (idSelect < TabMySeftNew.maxSize - numW)
                    idSelect += numW;
                GameCanvas.clearKeyHold(8);
            }
        }
        // Keys 4 and 6 step the selection back or forward by one slot.
        if (GameCanvas.keyMyHold[4]) {
            idSelect--;
            GameCanvas.clearKeyHold(4);
        } else if (GameCanvas.keyMyHold[6]) {
            idSelect++;
            GameCanvas.clearKeyHold(6);
        }
        if (idMenu != idSelect) {
            // A new non-negative selection is passed through resetSelect with upper bound maxSize
            // - 1, and its item is reloaded; stepping left from slot 0 clears the selection.
            if (idSelect >= 0) {
                idSelect = (byte) resetSelect(idSelect, TabMySeftNew.maxSize - 1, false);
                MainTabNew.timePaintInfo = 0;
                itemSelect = (Item) vecEquipShow.get("" + (idSelect + indexTab));
            } else
                idSelect = -1;
            maintab.listContent = null;
        }
        super.updatekey();
    }
}
