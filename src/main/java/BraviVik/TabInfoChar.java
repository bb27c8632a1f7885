/*
 * Shows the character's unspent potential points, each skill's base and bonus values from
 * Player.mTiemnang, and a scrollable list of info stats with buff totals beside them. Picking a
 * skill row, by keys or by tap, performs cmdSetPoint, which goes through commandPointer. A single
 * point goes straight to a confirm dialog. More points open an InputDialog whose value is checked
 * and previewed with infoShow before Add_Base_Skill_Point is sent. idSelect is shared by paint,
 * updatekey, updatePointer and commandPointer, and the index after the last skill row (4) marks
 * the info list, which scrolls through the shared cameraSub.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;

import GameObjects.MainBuff;
import GameObjects.MainInfoItem;
import GameObjects.MainItem;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.MainScreen;

import Main.GameCanvas;

import Model.T;

import netcommand.global.GlobalService;

public class TabInfoChar extends MainTabNew {

    /**
     * Selected row: skill indexes into T.mKyNang, or 4 while the info list has key focus.
     */
    int idSelect;

    /**
     * Key-mode scroll offset of the info list, moved one text line per key press and capped at
     * hmax.
     */
    int xCamInfo;
    /**
     * How far the info list can scroll, meaning its content height minus the visible height; 0
     * means the info list cannot be selected by keys.
     */
    int hmax;
    int hitem = 20;

    /**
     * Extra size of each skill box relative to the 20-pixel base row: +2 on touch, -2 on screens
     * 200 pixels high or less.
     */
    int plusTouch = 0;
    int xplus = 30;

    ListNew list;

    /**
     * Frames left to draw the focus box after a tap; on touch screens the box is drawn only while
     * this is positive.
     */
    int timePaintFocus = 0;
    InputDialog inputDialog;

    /**
     * Built in init on small screens and shown in a dialog instead of the in-tab info list.
     */
    String strInfoSmall = "";
    int w4;

    public TabInfoChar(String nameTab) {
        super();
        typeTab = 2;

        this.nameTab = nameTab;
        if (GameCanvas.isTouch) {
            // A 200-pixel-or-shorter screen overrides this, so hitem ends as 18 even on touch.
            hitem = 22;
        }

        if (GameCanvas.h <= 200) {
            hitem = 18;
        }
        // Sizes every skill box and hit area below: for hitem 22 the boxes are 26x15 and the hit
        // areas 34x23.
        plusTouch = hitem - 20;
        xBegin = xTab + wOneItem + (wOne5 * 3);
        yBegin = yTab + (GameCanvas.h / 5) + wOneItem;
        w4 = wblack / 4;
        // init runs while the four command fields below are still null.
        init();
        cmdBack = new iCommand(T.back, -1, this);
        if (GameCanvas.isTouch) {
            cmdBack.caption = T.close;
        }
        cmdSetPoint = new iCommand(T.setPoint, 0, this);
        cmdHoiSendSetPoint = new iCommand(T.cong, 3, this);
        cmdSendSetPoint = new iCommand(T.cong, 1, this);
        cmdSendSetPointOne = new iCommand(T.cong, 2, this);
    }

    iCommand cmdSetPoint;
    iCommand cmdHoiSendSetPoint;
    iCommand cmdSendSetPoint;
    iCommand cmdSendSetPointOne;

    @Override
    public void backTab() {
        // Clears key focus and selection so the tab reopens on the first skill row.
        Focus = 0;
        idSelect = 0;
        super.backTab();
    }

    @Override
    public void commandPointer(int index, int subIndex) {
        switch (index) {
            case -1:
                backTab();
                break;
            // Reached through cmdSetPoint. Exactly one point skips the input dialog; zero points
            // do nothing.
            case 0:
                if (Player.diemTiemNang == 1) {
                    GameCanvas.start_Left_Dialog(T.cong1diem + T.mKyNang[idSelect] + T.nhandc + infoShow(1), cmdSendSetPointOne);
                } else if (Player.diemTiemNang > 0) {
                    inputDialog = new InputDialog();
                    inputDialog.setinfo(T.nhapsodiem + T.mKyNang[idSelect] + " (" + T.nhohonhoacbang + Player.diemTiemNang + ") ", cmdHoiSendSetPoint, true, T.kynang);
                    GameCanvas.currentDialog = inputDialog;
                }
                break;
            // Confirm step of the input dialog: parses the typed value, with anything unparsable
            // treated as 0, and previews its effect before the real send.
            case 3:
                short tiemnang = 0;
                try {
                    tiemnang = Short.parseShort(inputDialog.tfInput.getText());
                } catch (Exception e) {
                }
                // Values below 1 return here without calling super.commandPointer, leaving the
                // input dialog open.
                if (tiemnang >= 1) {
                    if (tiemnang > Player.diemTiemNang) {
                        GameCanvas.start_Ok_Dialog(T.khongthecong + Player.diemTiemNang);
                    } else {
                        GameCanvas.start_Left_Dialog(tiemnang + T.diemcongvao + T.mKyNang[idSelect] + T.nhandc + infoShow(tiemnang), cmdSendSetPoint);
                    }
                } else {
                    return;
                }
                break;
            // Final send after the preview. The number is parsed again from the same inputDialog
            // text because case 3 did not store it, so inputDialog must still be the one opened in
            // case 0.
            case 1:
                short point = 0;
                try {
                    point = Short.parseShort(inputDialog.tfInput.getText());
                } catch (Exception e) {
                }
                if (point >= 1) {
                    if (point > Player.diemTiemNang) {
                        GameCanvas.start_Ok_Dialog(T.khongthecong + Player.diemTiemNang);
                    } else {
                        // Sends the skill index as a byte together with the point count; the local
                        // Player values are not changed here.
                        GlobalService.gI().Add_Base_Skill_Point((byte) 0, (byte) idSelect, point);
                        GameCanvas.end_Dialog();
                        if (GameScreen_2.help.setStep_Next(7, 6)) {
                            GameScreen_2.help.Next++;
                            GameScreen_2.help.setNext();

                        }
                    }
                } else {
                    return;
                }

                break;
            // One-point path from case 0; unlike case 1 it does not call setNext after advancing
            // help.Next.
            case 2:
                GlobalService.gI().Add_Base_Skill_Point((byte) 0, (byte) idSelect, (short) 1);
                if (GameScreen_2.help.setStep_Next(7, 6)) {
                    GameScreen_2.help.Next++;
                }
                GameCanvas.end_Dialog();
                break;
        }
        super.commandPointer(index, subIndex);
    }

    /**
     * Builds the preview lines for adding point points to the selected skill, scaled by point and
     * varying with the player's clazz. For example, with point 5 on row 0, setpercent(2, 5) gives
     * "+0.1%", setpercent(20, 5) gives "+1%", and clazz 0 adds two "+20" lines. Any idSelect other
     * than 0 to 3 returns an empty string.
     */
    public String infoShow(int point) {
        String str = "";

        switch (idSelect) {
            /**
             * Chi mang
             */
            case 0:
                str += "\n" + T.chimang + setpercent(2, point);
                str += "\n" + T.tatcasatthuong + setpercent(20, point);
                if (GameScreen_2.player.clazz == 0) {
                    str += "\n" + T.satthuongvatly + "+" + (4 * point);
                    str += "\n" + T.satthuonglua + "+" + (4 * point);
                } else if (GameScreen_2.player.clazz == 1) {
                    str += "\n" + T.satthuongvatly + "+" + (4 * point);
                    str += "\n" + T.satthuongdoc + "+" + (4 * point);
                }
                break;
            case 1:
                str += "\n" + T.nedon + setpercent(2, point);
                str += "\n" + T.phongthu + setpercent(10, point);
                // Classes 3 and 1 gain 22 per point here; every other class gains 20.
                if (GameScreen_2.player.clazz == 3) {
                    str += "\n" + T.phongthu + "+" + (22 * point);
                } else if (GameScreen_2.player.clazz == 1) {
                    str += "\n" + T.phongthu + "+" + (22 * point);
                } else {
                    str += "\n" + T.phongthu + "+" + (20 * point);
                }
                break;
            case 2:
                str += "\n" + T.phansatthuong + setpercent(2, point);
                if (GameScreen_2.player.clazz == 0) {
                    str += "\n" + T.mau + "+" + (320 * point);
                } else if (GameScreen_2.player.clazz == 2) {
                    str += "\n" + T.mau + "+" + (310 * point);
                    str += "\n" + T.nangluong + "+" + 1 * point;
                    str += "\n" + T.khangtatcast + setpercent(5, point);
                } else {
                    str += "\n" + T.mau + "+" + (300 * point);
                }
                break;
            case 3:
                str += "\n" + T.xuyengiap + setpercent(2, point);
                if (GameScreen_2.player.clazz == 2) {
                    str += "\n" + T.nangluong + "+" + 11 * point;
                    str += "\n" + T.satthuongvatly + "+" + 4 * point;
                    str += "\n" + T.satthuongbang + "+" + 4 * point;
                    str += "\n" + T.satthuongvatly + setpercent(18, point);
                    str += "\n" + T.satthuongbang + setpercent(18, point);
                } else if (GameScreen_2.player.clazz == 3) {
                    str += "\n" + T.nangluong + "+" + 11 * point;
                    str += "\n" + T.satthuongvatly + "+" + 4 * point;
                    str += "\n" + T.satthuongdien + "+" + 4 * point;
                    str += "\n" + T.satthuongvatly + setpercent(18, point);
                    str += "\n" + T.satthuongdien + setpercent(18, point);
                } else {
                    str += "\n" + T.nangluong + "+" + 10 * point;
                }
                break;
        }
        return str;
    }

    @Override
    public void init() {
        // The list starts below the points header line and all skill rows, and takes the rest of
        // the black panel height (hl).
        int yList = yBegin + 4 + GameCanvas.hText + hitem * T.mKyNang.length + 2;
        int hl = hblack - (GameCanvas.hText + 2 + hitem * T.mKyNang.length);
        // Content height minus visible height plus 5. For example, 20 info lines of hText 12 in a
        // 200-high area give 45.
        hmax = GameScreen_2.player.mInfoChar.length * GameCanvas.hText - hl + 5;
        list = new ListNew(xBegin, yList, wblack, hl, 0, 0, hmax);
        // With a side panel (longwidth > 0), the list is moved into it and its scroll limit is
        // worked out from hSmall instead.
        if (longwidth > 0) {
            list.x = xlongwidth;
            list.y = ylongwidth + wOneItem;
            list.maxW = longwidth;
            list.maxH = hblack - wOneItem;
            list.cmxLim = GameScreen_2.player.mInfoChar.length * GameCanvas.hText - (hSmall) + wOneItem + 10;
        }
        if (hmax < 0) {
            hmax = 0;
        }
        // Uses the list's scroll limit as the camera limit for the non-touch scrolling done in
        // update.
        MainScreen.cameraSub.setAll(0, list.cmxLim, 0, 0);

        // On touch screens the soft keys stay unset; the rows are tapped instead.
        if (!GameCanvas.isTouch) {
            right = cmdBack;
            if (Player.diemTiemNang > 0) {
                center = cmdSetPoint;
            }

        }

        timePaintFocus = 0;
        super.init();
        if (GameCanvas.isSmallScreen) {
            for (int j = 0; j < GameScreen_2.player.mInfoChar.length; j++) {
                MainInfoItem mInfoItem = GameScreen_2.player.mInfoChar[j];
                // Info ids 23 to 26 are skipped, matching the list drawn in paint. Each init call
                // appends to strInfoSmall rather than replacing it.
                if (!(mInfoItem.id >= 23 && mInfoItem.id <= 26)) {
                    strInfoSmall += MainItem.nameInfoItem[mInfoItem.id] + ": " + MainItem.getPercent(MainItem.isPercentInfoItem[mInfoItem.id], mInfoItem.value) + "\n";
                }
            }
        }
    }

    @Override
    public void paint(mGraphics g) {
        int py = yBegin + 4;
        int px = xBegin + 4;
        // Header line, then each skill row from py onward, one every hitem pixels.
        mFont.tahoma_7_white.drawString(g, T.diemtiemnang + Player.diemTiemNang, px, py, 0, false);
        py += (GameCanvas.hText + 2);
        int xStr;
        int yStr;
        for (int i = 0; i < T.mKyNang.length; i++) {
            // Left edge of the value box, shared with the focus box and with the hit test in
            // updatePointer.
            xStr = xBegin + w4 - w4 / 4 + xplus;
            yStr = hitem * i + py + plusTouch;
            if (GameCanvas.lowGraphic) {
                MainTabNew.paintRectLowGraphic(g, xStr + 2 - plusTouch / 2, yStr - 1 - plusTouch / 2, 24 + plusTouch, 13 + plusTouch, 4);
            } else {
                g.drawRegion(imgTab[12], 0, 0, 24 + plusTouch, 13 + plusTouch, 0, xStr + 2 - plusTouch / 2, yStr - 1 - plusTouch / 2, 0, false);
            }


            // The skill name sits left of the box, shifted by xplus and half of w4, and moved 4
            // more pixels left on small screens.
            mFont.tahoma_7b_white.drawString(g, T.mKyNang[i] + ":", xStr - plusTouch / 2 - xplus - w4 / 2 - (GameCanvas.isSmallScreen ? 4 : 0), yStr, 0, true);
            mFont.tahoma_7b_white.drawString(g, Player.mTiemnang[0][i] + "", xStr + 14, yStr, 2, true);
            // Row 1 of mTiemnang holds the extra amount, drawn in blue after the box only when
            // positive.
            if (Player.mTiemnang[1][i] > 0) {
                mFont.tahoma_7b_blue.drawString(g, "+" + Player.mTiemnang[1][i], xStr + 26 + plusTouch, yStr, 0, false);
            }
        }


        g.setColor(color[3]);
        // Focus box for a skill row: always drawn with keys, but on touch only while
        // timePaintFocus runs. It is never drawn while the info list (4) is selected.
        if ((idSelect != 4 && (timePaintFocus > 0 || !GameCanvas.isTouch)) && Focus == 1) {
            g.drawRect(xBegin + w4 - w4 / 4 + xplus + 2 - plusTouch / 2, hitem * (idSelect) + py + plusTouch / 2 - 1, 24 + plusTouch, 13 + plusTouch, false);
        }
        // py now points just below the last skill row, where the info list begins.
        py += hitem * T.mKyNang.length;
        yStr = py;

        int xclip = xlongwidth;
        int yclip = ylongwidth + wOneItem + 4;
        int wclip = longwidth;
        int hclip = hSmall - wOneItem - 6;

        if (longwidth > 0) {
            mFont.tahoma_7b_white.drawString(g, T.info, xlongwidth + longwidth / 2, ylongwidth + wOneItem / 4, 2, false);
        }

        g.saveCanvas();
        g.ClipRec(xclip, yclip, wclip, hclip);

        // Side-panel mode draws the list in panel-local coordinates scrolled by the camera,
        // restarting at (4, 4).
        if (longwidth > 0) {
            GameCanvas.resetTrans(g);
            g.setClip(xlongwidth, ylongwidth + wOneItem + 4, longwidth, hSmall - wOneItem - 6);
            g.translate(xlongwidth, ylongwidth + wOneItem);

            g.translate(0, -MainScreen.cameraSub.yCam);
            px = 4;
            yStr = 4;
        } else {
            if (!GameCanvas.isSmallScreen) {
                // Scroll arrows appear only while the info list has key focus: the up arrow when
                // scrolled down, the down arrow before the limit. gameTick % 3 makes them bob.
                if (idSelect == 4) {
                    if (MainScreen.cameraSub.yCam > 0) {
                        g.drawRegion(imgTab[7], 0, 0, 13, 8, 0, xBegin + wblack - 16, yStr - 2 + (GameCanvas.gameTick % 3), 0, false);
                    }
                    if (MainScreen.cameraSub.yCam < MainScreen.cameraSub.yLimit) {
                        g.drawRegion(imgTab[7], 0, 8, 13, 8, 0, xBegin + wblack - 16, yBegin + hblack - 10 - (GameCanvas.gameTick % 3), 0, false);
                    }
                }
            }
            if (!GameCanvas.isSmallScreen) {
                g.setClip(xBegin, yStr - 5, wblack, yBegin + hblack - yStr + 3);
                g.translate(0, -MainScreen.cameraSub.yCam);
            }
        }
        if (!GameCanvas.isSmallScreen) {
            for (int j = 0; j < GameScreen_2.player.mInfoChar.length; j++) {
                MainInfoItem mInfoItem = GameScreen_2.player.mInfoChar[j];
                if (!(mInfoItem.id >= 23 && mInfoItem.id <= 26)) {
                    setTextColor(MainItem.colorInfoItem[mInfoItem.id]).drawString(g, MainItem.nameInfoItem[mInfoItem.id] + ": " + MainItem.getPercent(MainItem.isPercentInfoItem[mInfoItem.id], mInfoItem.value), px, yStr, 0, true);
                    int subvalue = 0;
                    // Adds up every buff entry with the same info id. For example, buffs of +30
                    // and -10 give +20, drawn in green; a net negative total is drawn in red, and
                    // a zero total draws nothing.
                    if (GameScreen_2.player.vecBuff != null) {
                        for (int i = 0; i < GameScreen_2.player.vecBuff.size(); i++) {
                            MainBuff mBuff = (MainBuff) GameScreen_2.player.vecBuff.elementAt(i);
                            if (mBuff.minfo != null) {
                                for (int k = 0; k < mBuff.minfo.length; k++) {
                                    if (mInfoItem.id == mBuff.minfo[k].id) {//Buff tang truc tiep (tang so (+-))
                                        subvalue += mBuff.minfo[k].value;
                                    }
                                }
                            }
                        }
                    }
                    if (subvalue != 0) {
                        mFont mf = mFont.tahoma_7_green;
                        String temp;
                        if (subvalue > 0) {
                            mf = mFont.tahoma_7_green;
                            temp = " +" + MainItem.getPercent(MainItem.isPercentInfoItem[mInfoItem.id], subvalue);
                        } else {
                            mf = mFont.tahoma_7_red;
                            temp = " " + MainItem.getPercent(MainItem.isPercentInfoItem[mInfoItem.id], subvalue);
                        }
                        // Placed just right of the main text, measured with the tahoma_7_white
                        // font whatever color the text used.
                        mf.drawString(g, " " + temp, px + mFont.tahoma_7_white.getWidth(MainItem.nameInfoItem[mInfoItem.id] + ": " + MainItem.getPercent(MainItem.isPercentInfoItem[mInfoItem.id], mInfoItem.value)), yStr, 0, true);
                    }
                    yStr += GameCanvas.hText;
                }
            }
        } else {
            // Small screens show only a label here; the full text is opened as a dialog from
            // updatekey.
            mFont.tahoma_7b_white.drawString(g, T.info, px + wblack / 2, yStr - GameCanvas.hText / 2, 2, true);
        }

        // Undoes the translation and clip set above so later tabs paint normally.
        mGraphics.resetTransAndroid(g);
        g.restoreCanvas();
        g.endClip();
    }

    // Formats value * level (in hundredths) as a signed percentage
    public String setpercent(int value, int level) {
        // The result is in hundredths of a percent. For example, (2, 5) gives 10, which is
        // "+0.1%"; (20, 5) gives 100, which is "+1%"; and 123 gives "+1.23%".
        int hung = value * level;
        String s = "+";
        // Whole percents drop the decimals, and multiples of 10 keep one digit, so no trailing
        // zero is printed.
        if (hung % 100 == 0) {
            return s + (hung / 100) + "%";
        }
        if (hung % 10 == 0) {
            return s + (hung / 100) + "." + ((hung % 100) / 10) + "%";
        }
        return s + (hung / 100) + "." + ((hung % 100) / 10) + (hung % 10) + "%";

    }

    @Override
    public void update() {
        if (GameCanvas.isTouch) {
            list.moveCamera();
            list.update_Pos_UP_DOWN();
            // On touch the ListNew scroll position drives the shared camera that paint translates
            // by.
            GameScreen_2.cameraSub.yCam = list.cmx;
        } else {
            MainScreen.cameraSub.UpdateCamera();
        }
        if (!GameCanvas.isTouch) {
            // The centre soft key offers cmdSetPoint only while points remain and a skill row, not
            // the info list, is selected.
            if (Player.diemTiemNang > 0 && idSelect != 4) {
                if (center == null) {
                    center = cmdSetPoint;
                }
            } else {
                if (center != null) {
                    center = null;
                }
            }
        }
        // The countdown pauses while a dialog is open, so the tapped row stays highlighted until
        // the dialog closes plus 10 frames.
        if (timePaintFocus > 0 && GameCanvas.currentDialog == null) {
            timePaintFocus--;
        }
    }

    @Override
    public void updatePointer() {
        if (GameCanvas.isPointerSelect) {
            // Hit-tests four rows at the positions paint uses. Each hit area starts 4 pixels left
            // of and 6 pixels above the drawn box and is 8 pixels larger each way.
            for (int i = 0; i < 4; i++) {
                int xStr = xBegin + w4 - w4 / 4 + xplus;
                int yStr = yBegin + GameCanvas.hText + 4 + hitem * i + plusTouch + 2;
                if (GameCanvas.isPoint(xStr - 2 - plusTouch / 2, yStr - 5 - plusTouch / 2, 32 + plusTouch, 21 + plusTouch)) {
                    idSelect = i;
                    // A tap selects and opens the add-point flow in one step, and clearing
                    // isPointerSelect stops the same tap from being handled again.
                    cmdSetPoint.perform();
                    GameCanvas.isPointerSelect = false;
                    timePaintFocus = 10;
                    break;
                }
            }
        }
        super.updatePointer();
    }

    @Override
    public void updatekey() {
        if (Focus == 1) {
            // On the info list, key 2 scrolls up and key 8 down by one text line. Scrolling above
            // 0 hands selection back to skill row 3.
            if (idSelect == 4) {
                if (GameCanvas.isSmallScreen) {
                    // Small screens cannot scroll in place, so reaching the info list shows
                    // strInfoSmall as a dialog and returns selection to the last skill row.
                    idSelect = 3;
                    GameCanvas.start_Show_Dialog(strInfoSmall, T.info);
                } else {
                    if (GameCanvas.keyMyHold[2]) {
                        xCamInfo -= GameCanvas.hText;
                        if (xCamInfo < 0) {
                            idSelect = 3;
                        }
                        GameCanvas.clearKeyHold(2);
                        GameScreen_2.cameraSub.moveCamera(0, xCamInfo);
                    } else if (GameCanvas.keyMyHold[8]) {
                        xCamInfo += GameCanvas.hText;
                        if (xCamInfo > hmax) {
                            xCamInfo = hmax;
                        }
                        GameCanvas.clearKeyHold(8);
                        GameScreen_2.cameraSub.moveCamera(0, xCamInfo);
                    }
                }
            } else {
                if (GameCanvas.keyMyHold[2]) {
                    idSelect--;
                    GameCanvas.clearKeyHold(2);
                } else if (GameCanvas.keyMyHold[8]) {
                    idSelect++;
                    GameCanvas.clearKeyHold(8);
                } else if (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[6]) {
                    Focus = 0;
                    GameCanvas.clearKeyHold(4);
                    GameCanvas.clearKeyHold(6);
                }
                // The info list can be selected only when it overflows (hmax > 0). resetSelect
                // gets the bound and false and returns the new idSelect.
                int maxIndex = T.mKyNang.length - 1;
                if (hmax > 0) {
                    maxIndex++;
                }
                idSelect = resetSelect(idSelect, maxIndex, false);
                // Reset so each entry into the info list starts from the top.
                xCamInfo = 0;
            }
        }
        super.updatekey();
    }
}
