/*
 * Runs a modal text-entry dialog with three layouts: one field (tfInput), several labelled fields
 * (mtfInput, with a scrolling list when there are more than three), and a quantity field that
 * recomputes a total price as the user types. Each setinfo or setinfoSmallNew variant sets the
 * geometry, the fields and the soft-key or touch commands, so one of them must run before update
 * or paint use those fields. On each frame, update calls updatekey, then updatePointer, then the
 * field updates; paint draws the result. commandTab receives the chosen action and sends the field
 * texts through GlobalService, together with type and idNPC.
 */
package BraviVik;

import CLib.TField;
import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.T;

import netcommand.global.GlobalService;

public class InputDialog extends MainDialog {

    public TField tfInput;
    String name;
    /**
     * hitem is the row height the scroll limit and the tap hit-test use, set to 50 by the
     * multi-field setups. hTouch is the extra height kept for the touch button row. It stays 0
     * unless the constructor runs on a touch device, and being static it is shared by every
     * instance.
     */
    static int hitem, hTouch = 0;
    /**
     * Chooses whether keys, pointer input and painting go to mtfInput (true) or tfInput (false).
     */
    boolean isMore = false;
    /**
     * When true, update rebuilds the price line whenever the quantity text changes.
     */
    boolean isNew = false;
    short type = 0;
    short idNPC = -1;
    mFont fontInput = mFont.tahoma_7_white;
    TField[] mtfInput;
    /**
     * Top padding added both to the dialog height and to every field's y position; each
     * constructor sets it to 15.
     */
    static int istouchMore = 0;
    /**
     * Index of the focused field in multi-field mode; the camera follows it when it changes.
     */
    int idSelect = 0;
    long price;
    /**
     * strtam is the last quantity text seen, used to detect edits; info is the base message and
     * xuluong is the unit suffix for the price line.
     */
    String strtam, info, xuluong;
    /**
     * Set to true by the multi-field setups once there are more than three fields.
     */
    boolean iscroll;
    ListNew list;
    /**
     * Action -1 makes commandTab call closeDialog.
     */
    iCommand cmdClose = new iCommand(T.close, -1);
    public InputDialog() {
        super();
        istouchMore = 15;

        if (GameCanvas.isTouch) {
            // On touch devices every layout grows by the button height plus 5 px, so the command
            // button fits under the input.
            hTouch = iCommand.hButtonCmd + 5;
        }

    }

    /**
     * Clears currentDialog if it is set, and otherwise subDialog. If both are set, only
     * currentDialog is cleared.
     */
    public void closeDialog() {
        if (GameCanvas.currentDialog != null) {
            GameCanvas.currentDialog = null;
        } else {
            GameCanvas.subDialog = null;
        }
    }

    /**
     * Action -1 closes the dialog, 0 sends the field texts with nap_tien, and 1 sends them with
     * sendMoreServerInfo. super.commandTab runs afterwards for every index, including the ones not
     * handled here.
     */
    public void commandTab(int index, int subIndex) {
        switch (index) {
            case -1:// close
                closeDialog();
                break;
            case 0:// nap the
                // Each entry starts as an empty string and takes the field's text only when that
                // text is not empty.
                String[] sp = new String[mtfInput.length];
                for (int i = 0; i < sp.length; i++) {
                    sp[i] = "";
                    if (mtfInput[i].getText().length() > 0) {
                        sp[i] = mtfInput[i].getText();
                    }
                }
                GlobalService.gI().nap_tien(type, sp);
                // The wait dialog gets its own close command with action -1.
                GameCanvas.start_Wait_Dialog(T.pleaseWait, new iCommand(T.close, -1));
                break;
            case 1:// gui yeu cau lay
                mVector v = new mVector();
                // Only for the ID_DLG_BUY_KC dialog are longitude and then latitude appended after
                // the field texts, so the vector holds mtfInput.length + 2 items.
                boolean toaDo = (idNPC == GameScreen_2.ID_DLG_BUY_KC);
                for (int i = 0; i < mtfInput.length; i++) {
                    String sp1 = "";
                    if (mtfInput[i].getText().length() > 0) {
                        sp1 = mtfInput[i].getText();
                    }
                    v.addElement(sp1);
                }
                if (toaDo) {
                    v.addElement(mSystem.getLong());
                    v.addElement(mSystem.getLat());
                }
                GlobalService.gI().sendMoreServerInfo(idNPC, type, v);
                closeDialog();
                break;
        }
        super.commandTab(index, subIndex);
    }

    /**
     * Returns the raw texts in field order; this works only after a multi-field setup has created
     * mtfInput.
     */
    public String[] getarrayText() {
        String[] a = new String[mtfInput.length];
        for (int i = 0; i < mtfInput.length; i++) {
            a[i] = mtfInput[i].getText();
        }
        return a;
    }

    /**
     * In multi-field mode the key goes to the first focused field and returns without calling
     * super; if no field is focused, only super gets the key. In single mode tfInput gets the key
     * and super gets it as well.
     */
    public void keypress(int keyCode) {
        if (isMore) {
            for (int i = 0; i < mtfInput.length; i++) {
                if (mtfInput[i].isFocused()) {

                    mtfInput[i].keyPressed(keyCode);
                    return;
                }
            }
        } else {
            tfInput.keyPressed(keyCode);
        }
        super.keypress(keyCode);
    }

    public void paint(mGraphics g) {
        GameCanvas.resetTrans(g);
        paintFormList(g, xDia, yDia, wDia, hDia, name);
        if (iscroll) {
            // The clip starts below the header row. Its height is hDia - hitem - 10, for example
            // 210 - 50 - 10 = 150 px.
            g.setClip(xDia + 10, yDia + GameCanvas.hCommand, wDia, hDia - hitem - 10);
            g.saveCanvas();
            g.ClipRec(xDia + 10, yDia + GameCanvas.hCommand, wDia, hDia - hitem - 10);

            // Moves the content up by the camera offset so that the fields scroll inside the clip.
            g.translate(0, -GameScreen_2.cameraSub.yCam);
        }
        int ystart = yDia + istouchMore + GameCanvas.hCommand;

        if (isMore) {
            for (int i = 0; i < mtfInput.length; i++) {
                // Labels use the same step of TField.getHeight() + 18 as the field positions. With
                // istouchMore = 15, a label sits 13 px above its field: field at yDia + 23 +
                // hCommand, label at yDia + 10 + hCommand.
                fontInput.drawString(g, strinfo[i], GameCanvas.w / 2, (ystart - 5) + i * (TField.getHeight() + 18), 2, true);
                if (iscroll) {
                    mtfInput[i].paintByList(g);
                } else {
                    mtfInput[i].paint(g);
                }
            }
        } else {
            for (int i = 0; i < strinfo.length; i++) {

                // Lines are 15 px apart, which matches the 15 px per line that setinfo reserves in
                // hDia.
                fontInput.drawString(g, strinfo[i], GameCanvas.w / 2, (ystart - 5) + i * 15, 2, true);
            }
            tfInput.paint(g);
        }
        if (iscroll) {
            // The translation is undone and the canvas restored only in scroll mode, because only
            // that mode saved them.
            mGraphics.resetTransAndroid(g);
            g.restoreCanvas();
        }
        g.endClip();
        GameCanvas.resetTrans(g);
        super.paintCmd(g);
    }

    /**
     * Sets up the single-field layout with wrapped text above one field anchored near the bottom
     * of the dialog.
     */
    public void setinfo(String s, iCommand command, boolean isPhoneBook, String nameDlg) {
        isMore = false;
        isNew = false;
        left = null;
        center = null;
        right = null;

        if (command == null) {
            GameCanvas.currentDialog = null;
        }
        // Width is the screen width minus 30, capped at 200: a 240 px screen gives 200, a 176 px
        // screen gives 146.
        wDia = GameCanvas.w - 30;
        if (wDia > 200) {
            wDia = 200;
        }

        // Wrapping to wDia - 20 leaves 10 px of padding on each side, the same margin the field
        // uses.
        strinfo = fontInput.splitFontArray(s, wDia - 20);
        name = nameDlg;
        // For example, 3 wrapped lines give 45 + 10 + field height + hCommand, and then hTouch +
        // 15 are added.
        hDia = strinfo.length * 15 + 10 + TField.getHeight() +GameCanvas.hCommand;// cong 10 giua dong
        hDia += hTouch + istouchMore;
        xDia = GameCanvas.hw - wDia / 2;
        // Anchors the dialog so that its bottom edge sits at h - 2 * hCommand + 15, whatever its
        // height.
        yDia = GameCanvas.h - GameCanvas.hCommand * 2 - hDia + 15;

        // Counts whole 32 px cells in the size minus 6 px, for example (200 - 6) / 32 = 6.
        numw = (wDia - 6) / 32;
        numh = (hDia - 6) / 32;
        // Places the field field-height + 8 px above the bottom, and above the touch button row
        // when there is one.
        tfInput = new TField(xDia + 10, yDia + hDia - hTouch - (TField.getHeight() + 8), wDia - 20);
        tfInput.setMaxTextLenght(100);

        if (isPhoneBook) {
            tfInput.setIputType(1);
        }
        tfInput.setText("");

        // On touch devices the command is centred in the bottom row and close becomes an icon in
        // the top-right corner. Otherwise the soft keys are center = command, left = close and
        // right = the field's clear command, and the field takes focus.
        if (GameCanvas.isTouch) {
            command.setPos(xDia + wDia / 2, yDia + hDia - iCommand.hButtonCmd / 2 - 5, null, command.caption);
            cmdClose.setPos(xDia + wDia - 13, yDia + 10, PaintInfoGameScreen.fraCloseMenu, "");
            right = cmdClose;
            left = command;
            tfInput.title = s;
        } else {
            center = command;
            left = cmdClose;
            tfInput.setFocus(true);
            right = tfInput.cmdClear;
        }
    }

    /**
     * Sets up the multi-field layout: one field per entry of s, and each entry is also that
     * field's label.
     */
    public void setinfo(String[] s, iCommand command, short type, short idNPC, String nameDlg) {
        isMore = true;
        isNew = false;
        left = null;
        center = null;
        right = null;
        mtfInput = null;
        // Every row in scroll mode is 50 px tall for the camera limit and the tap hit-test.
        hitem = 50;
        this.type = type;
        this.idNPC = idNPC;
        if (command == null) {
            GameCanvas.subDialog = null;
        }
        wDia = GameCanvas.w - 30;
        if (wDia > 140) {
            wDia = 140;
        }
        mtfInput = new TField[s.length];

        strinfo = s;
        name = nameDlg;
        if (mtfInput.length > 3) {
            iscroll = true;
        }

        if (iscroll) {
            // Width ends as min(w - 30, 140). Height starts at four fifths of the screen and is
            // clamped to 210..280: h = 320 gives 256, while h = 240 gives 192 and is raised to
            // 210.
            wDia = GameCanvas.w / 4 * 3;
            hDia = GameCanvas. h / 5 * 4;
            wDia = GameCanvas.w - 30;
            if (wDia > 140) {
                wDia = 140;
            }
            if (hDia < 210) {
                hDia = 210;
            } else if (hDia > 280) {
                hDia = 280;
            }
            if (hDia < 210) {
                hDia = 210;
            } else if (hDia > 280) {
                hDia = 280;
            }
            xDia = GameCanvas.hw - wDia / 2;

            // The dialog is centred vertically but kept at least 20 px from the top; on small
            // screens it starts at the top edge.
            yDia = GameCanvas.hh - hDia / 2;
            if (yDia < 20) {
                yDia = 20;
            }
            if (GameCanvas.isSmallScreen) {
                yDia = 0;
            }
        } else {
            // Each field takes field height + 18 px. With 2 fields that is 2 * (H + 18) + 6 +
            // hCommand, plus hTouch and the padding.
            hDia = strinfo.length * (TField.getHeight() + 18) + 6 +GameCanvas.hCommand;
            hDia += hTouch + istouchMore;
            xDia = GameCanvas.hw - wDia / 2;
            yDia = GameCanvas.h - GameCanvas.hCommand* 2 - hDia + 15;
        }
        numw = (wDia - 6) / 32;
        numh = (hDia - 6) / 32;
        for (int i = 0; i < mtfInput.length; i++) {
            // Field i starts at yDia + 8 + i * (H + 18) + istouchMore + hCommand, the same
            // positions paint uses for the labels.
            mtfInput[i] = new TField(xDia + 10, yDia + 8 + i * (TField.getHeight() + 18) + istouchMore + GameCanvas.hCommand, wDia - 20);
            mtfInput[i].setText("");
        }
        if (GameCanvas.isTouch) {
            command.setPos(xDia + wDia / 2, yDia + hDia - iCommand.hButtonCmd / 2 - 5, null, command.caption);
            cmdClose.setPos(xDia + wDia - 13, yDia + 10, PaintInfoGameScreen.fraCloseMenu, "");
            right = cmdClose;
            left = command;
        } else {
            center = command;
            left = cmdClose;
        }
        // On non-touch devices the first field takes focus and its clear command goes on the right
        // soft key, so s must hold at least one entry.
        if (!GameCanvas.isTouch) {
            mtfInput[0].setFocus(true);
            right = mtfInput[0].cmdClear;

        }
        if (iscroll) {
            // The scroll limit is n * hitem - hDia + hCommand + 30. For example, 5 fields with
            // hDia 210 give 250 - 210 + 30 + hCommand = 70 + hCommand; the touch list is built
            // with that same limit.
            GameScreen_2.cameraSub.setAll(0, (mtfInput.length) * (hitem) - hDia + GameCanvas.hCommand + 30, 0, 0);
            list = new ListNew(xDia, yDia, wDia, hDia, hitem, 0, GameScreen_2.cameraSub.yLimit);
        }
    }

    /**
     * Same layout as the previous setinfo, then fills the fields from def, which must hold at
     * least s.length entries.
     */
    public void setinfo(String[] s, iCommand command, short type, short idNPC, String nameDlg, String[] def, byte bdef) {
        isMore = true;
        isNew = false;
        left = null;
        center = null;
        right = null;
        mtfInput = null;
        hitem = 50;
        this.type = type;
        this.idNPC = idNPC;
        if (command == null) {
            GameCanvas.subDialog = null;
        }
        wDia = GameCanvas.w - 30;
        if (wDia > 140) {
            wDia = 140;
        }
        mtfInput = new TField[s.length];

        strinfo = s;
        name = nameDlg;
        if (mtfInput.length > 3) {
            iscroll = true;
        }

        if (iscroll) {
            wDia = GameCanvas.w / 4 * 3;
            hDia = GameCanvas.h / 5 * 4;
            wDia = GameCanvas.w - 30;
            if (wDia > 140) {
                wDia = 140;
            }
            if (hDia < 210) {
                hDia = 210;
            } else if (hDia > 280) {
                hDia = 280;
            }
            if (hDia < 210) {
                hDia = 210;
            } else if (hDia > 280) {
                hDia = 280;
            }
            xDia = GameCanvas.hw - wDia / 2;

            yDia = GameCanvas.hh - hDia / 2;
            if (yDia < 20) {
                yDia = 20;
            }
            if (GameCanvas.isSmallScreen) {
                yDia = 0;
            }
        } else {
            hDia = strinfo.length * (TField.getHeight() + 18) + 6 +GameCanvas.hCommand;
            hDia += hTouch + istouchMore;
            xDia = GameCanvas.hw - wDia / 2;
            yDia = GameCanvas.h - GameCanvas.hCommand * 2 - hDia + 15;
        }
        numw = (wDia - 6) / 32;
        numh = (hDia - 6) / 32;
        for (int i = 0; i < mtfInput.length; i++) {
            mtfInput[i] = new TField(xDia + 10, yDia + 8 + i * (TField.getHeight() + 18) + istouchMore +GameCanvas.hCommand, wDia - 20);
            mtfInput[i].setText("");

        }
        if (GameCanvas.isTouch) {
            command.setPos(xDia + wDia / 2, yDia + hDia - iCommand.hButtonCmd / 2 - 5, null, command.caption);
            cmdClose.setPos(xDia + wDia - 13, yDia + 10, PaintInfoGameScreen.fraCloseMenu, "");
            // On touch devices the close button is left out while the character-creation screen is
            // current.
            if (GameCanvas.currentScreen != GameCanvas.createChar) {
                right = cmdClose;
            }

            left = command;
        } else {
            center = command;
            left = cmdClose;
        }
        if (!GameCanvas.isTouch) {
            mtfInput[0].setFocus(true);
            right = mtfInput[0].cmdClear;

        }
        if (iscroll) {
            GameScreen_2.cameraSub.setAll(0, (mtfInput.length) * (hitem) - hDia + GameCanvas.hCommand + 30, 0, 0);
            list = new ListNew(xDia, yDia, wDia, hDia, hitem, 0, GameScreen_2.cameraSub.yLimit);
        }

        // When bdef is 0, each field's label is also passed to setStringNull. The def texts are
        // then set in every case, replacing the empty text set above.
        if (bdef == 0) {
            for (int i = 0; i < mtfInput.length; i++) {
                mtfInput[i].setStringNull(strinfo[i]);
            }
        }
        for (int i = 0; i < mtfInput.length; i++) {
            mtfInput[i].setText(def[i]);
        }
    }

    /**
     * Sets up a quantity dialog without a price line. tam is the starting quantity and is shown
     * only when it is 0 or more; price and unit are kept so that update can add the total later.
     */
    public void setinfoSmallNew(String s, iCommand command, boolean bsmall, int tam, long price, String unit) {
        isMore = false;
        isNew = true;
        left = null;
        center = null;
        right = null;
        if (command == null) {
            GameCanvas.currentDialog = null;
        }
        this.price = price;
        info = s;
        name = "";
        xuluong = unit;
        wDia = GameCanvas.w / 3 * 2;
        if (wDia > 160) {
            wDia = 160;
        }

        strinfo = fontInput.splitFontArray(s + " " + "", wDia - 20);

        hDia = strinfo.length * 15 + 10 + TField.getHeight() +GameCanvas.hCommand;// cong 10 giua dong
        hDia += hTouch + istouchMore;
        xDia = GameCanvas.hw - wDia / 2;
        yDia = GameCanvas.h - GameCanvas.hCommand * 2 - hDia + 15;

        numw = (wDia - 6) / 32;
        numh = (hDia - 6) / 32;
        // The field width is wDia - 100 with a minimum of 40: a 160 px dialog gives 60, a 120 px
        // dialog gives 20, raised to 40. The field is centred horizontally.
        int w = wDia - 100;
        if (w < 40) {
            w = 40;
        }

        tfInput = new TField(xDia + wDia / 2 - w / 2, yDia + hDia - hTouch - (TField.getHeight() + 8), w);

        if (bsmall) {
            tfInput.setIputType(1);
        }
        if (tam >= 0) {
            tfInput.setText("" + tam);
        }

        // This snapshot lets update rebuild the price line only after the text really changes.
        strtam = tfInput.getText();
        if (GameCanvas.isTouch) {
            command.setPos(xDia + wDia / 2, yDia + hDia - iCommand.hButtonCmd / 2 - 5, null, command.caption);
            cmdClose.setPos(xDia + wDia - 12, yDia + 10, PaintInfoGameScreen.fraCloseMenu, "");
            right = cmdClose;
            left = command;
        } else {
            center = command;
            left = cmdClose;
            tfInput.setFocus(true);
            right = tfInput.cmdClear;
        }
    }

    /**
     * Like the previous variant, but with a title, and the price line is shown at once. It starts
     * with the unit price; update replaces it with price times the typed quantity after the first
     * edit.
     */
    public void setinfoSmallNew(String s, iCommand command, boolean bsmall, int tam, long price, String nameDlg, String unit) {
        isMore = false;
        isNew = true;
        left = null;
        center = null;
        right = null;
        if (command == null) {
            GameCanvas.currentDialog = null;
        }
        this.price = price;
        info = s;
        name = nameDlg;
        xuluong = unit;
        wDia = GameCanvas.w / 3 * 2;
        if (wDia > 160) {
            wDia = 160;
        }

        String stemp = "\n" + T.price + " " + price + " " + unit;
        strinfo = fontInput.splitFontArray(s + " " + stemp, wDia - 20);

        hDia = strinfo.length * 15 + 10 + TField.getHeight() +GameCanvas.hCommand;// cong 10 giua dong
        hDia += hTouch + istouchMore;
        xDia = GameCanvas.hw - wDia / 2;
        yDia = GameCanvas.h - GameCanvas.hCommand * 2 - hDia + 15;

        numw = (wDia - 6) / 32;
        numh = (hDia - 6) / 32;
        int w = wDia - 100;
        if (w < 40) {
            w = 40;
        }

        tfInput = new TField(xDia + wDia / 2 - w / 2, yDia + hDia - hTouch - (TField.getHeight() + 8), w);
        if (bsmall) {
            tfInput.setIputType(1);
        }
        if (tam >= 0) {
            tfInput.setText("" + tam);
        }

        strtam = tfInput.getText();
        if (GameCanvas.isTouch) {
            command.setPos(xDia + wDia / 2, yDia + hDia - iCommand.hButtonCmd / 2 - 5, null, command.caption);
            cmdClose.setPos(xDia + wDia - 12, yDia + 10, PaintInfoGameScreen.fraCloseMenu, "");
            right = cmdClose;
            left = command;
        } else {
            center = command;
            left = cmdClose;
            tfInput.setFocus(true);
            right = tfInput.cmdClear;
        }
    }

    public void update() {
        updatekey();
        updatePointer();
        if (isMore) {
            for (int i = 0; i < mtfInput.length; i++) {
                mtfInput[i].update();
            }
        } else if (tfInput != null) {
            tfInput.update();

            // On non-touch devices the right soft key is set back to the clear command on each
            // frame whenever something else has replaced it.
            if (!GameCanvas.isTouch) {
                if (right != tfInput.cmdClear) {
                    right = tfInput.cmdClear;

                }
            }
            if (isNew) {
                // Text that is empty or not numeric leaves tam at 0, so the total shows 0. The
                // multiplication is done in long because price is long; for example 250 * 4 gives
                // 1000.
                if (tfInput.getText().compareTo(strtam) != 0) {
                    strtam = tfInput.getText();
                    int tam = 0;
                    try {
                        tam = Integer.parseInt(strtam);
                    } catch (Exception e) {
                    }
                    String stemp = "\n" + T.price + " " + price * tam + " " + xuluong;
                    strinfo = fontInput.splitFontArray(info + " " + stemp, wDia - 20);

                    // Height is recomputed with the same formula as in setup, so the dialog stays
                    // anchored at the bottom and grows or shrinks as the wrapped lines change. The
                    // field is then moved to the new bottom row.
                    hDia = strinfo.length * 15 + 10 + TField.getHeight() + hTouch + istouchMore +GameCanvas.hCommand;// cong 10 giua dong

                    int w = wDia - 100;
                    if (w < 40) {
                        w = 40;
                    }

                    xDia = GameCanvas.hw - wDia / 2;
                    yDia = GameCanvas.h - GameCanvas.hCommand * 2 - hDia + 15;
                    numw = (wDia - 6) / 32;
                    numh = (hDia - 6) / 32;
                    tfInput.x = xDia + wDia / 2 - w / 2;
                    tfInput.y = yDia + hDia - (TField.getHeight() + 8) - hTouch;
                }
            }
        }
        super.update();
    }

    /**
     * In scroll mode a tap in the body below the header picks a row, but only while no field is
     * focused; if one is, the method returns early and skips the camera updates below.
     */
    public void updatePointer() {
        super.updatePointer();

        if (isMore) {

            if (iscroll) {
                if (GameCanvas.isPointSelect(xDia, yDia +GameCanvas.hCommand, wDia, hDia -GameCanvas.hCommand)) {
                    for (int i = 0; i < mtfInput.length; i++) {
                        if (mtfInput[i].isFocus) {
                            return;
                        }
                    }
                    // The row is (yCam + py - yDia - hCommand) / hitem. With yCam 40 and a tap 110
                    // px below the header, that is 150 / 50 = 3.
                    int select = (GameScreen_2.cameraSub.yCam + GameCanvas.py - yDia -GameCanvas. hCommand) / (hitem);
                    if (select >= 0 && select < mtfInput.length) {
                        if (GameCanvas.isTouch) {
                            mtfInput[select].setFocus(true);
                            mtfInput[select].updatepointerByList();
                        } else {
                            mtfInput[select].updatePoiter();
                        }
                    }
                    // Marks the pointer selection as consumed, whether or not a row was hit.
                    GameCanvas.isPointerSelect = false;

                }
            } else {
                for (int i = 0; i < mtfInput.length; i++) {
                    mtfInput[i].updatePoiter();
                }
            }
        } else if (tfInput != null) {
            tfInput.updatePoiter();

        }
        // On touch devices with a list the list moves the camera; otherwise cameraSub updates
        // itself.
        if (iscroll) {
            if (GameCanvas.isTouch && list != null) {
                list.moveCamera();
            } else {
                GameScreen_2.cameraSub.UpdateCamera();
            }
        }
        if (GameCanvas.isTouch && list != null) {
            list.update_Pos_UP_DOWN();
            // The list's scroll position is copied into the shared camera that paint translates
            // by.
            GameScreen_2.cameraSub.yCam = list.cmx;
        }
    }

    /**
     * Key 8 moves focus to the next field and key 2 to the previous one, both wrapping around at
     * the ends; only the first focused field moves. The held flag is cleared even when no field is
     * focused, so the next update does not act on the same key again.
     */
    public void updatekey() {
        if (isMore) {
            int oldIdSelect = idSelect;

            if (GameCanvas.keyMyHold[8]) {

                for (int i = 0; i < mtfInput.length; i++) {
                    if (mtfInput[i].isFocused()) {
                        mtfInput[i].setFocus(false);

                        if (i < mtfInput.length - 1) {
                            mtfInput[i + 1].setFocus(true);
                            idSelect = i + 1;
                            if (!GameCanvas.isTouch) {
                                right = mtfInput[i + 1].cmdClear;

                            }
                        } else {
                            mtfInput[0].setFocus(true);
                            idSelect = 0;
                            if (!GameCanvas.isTouch) {
                                right = mtfInput[0].cmdClear;

                            }
                        }
                        break;
                    }
                }
                GameCanvas.clearKeyHold(8);
            } else if (GameCanvas.keyMyHold[2]) {

                for (int i = 0; i < mtfInput.length; i++) {
                    if (mtfInput[i].isFocused()) {
                        mtfInput[i].setFocus(false);

                        if (i > 0) {
                            mtfInput[i - 1].setFocus(true);
                            idSelect = i - 1;
                            if (!GameCanvas.isTouch) {
                                right = mtfInput[i - 1].cmdClear;
                            }
                        } else {
                            mtfInput[mtfInput.length - 1].setFocus(true);
                            idSelect = mtfInput.length - 1;
                            if (!GameCanvas.isTouch) {
                                right = mtfInput[mtfInput.length - 1].cmdClear;
                            }
                        }
                        break;
                    }
                }
                GameCanvas.clearKeyHold(2);
            }
            idSelect = resetSelect(idSelect, mtfInput.length - 1, false);
            if (oldIdSelect != idSelect) {
                // The camera target is idSelect * 40 - hDia / 2 + 40 + hCommand. For example,
                // field 4 in a 210 px dialog gives 160 - 105 + 40 = 95 + hCommand.
                GameScreen_2.cameraSub.moveCamera(0, (idSelect) * 40 - hDia / 2 + 40 +GameCanvas.hCommand);
            }

        }
        // super.updatekey runs in both modes, after the focus changes.
        super.updatekey();

    }
}
