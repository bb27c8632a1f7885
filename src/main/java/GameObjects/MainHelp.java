/*
 * Runs the in-game tutorial as a two-level state machine. Step picks the stage and Next picks the
 * sub-step inside it. Both are saved as two bytes in record 1, so a restart resumes at the last
 * checkpoint. LoadStep or loadBeginGame seed the cursor, commandPointer advances it when the
 * player presses the next, yes or no commands, and updateHelp advances the timed and
 * movement-driven sub-steps. Every change goes through setNext, which saves checkpoints, applies
 * build-specific skips, swaps in touch texts and then calls the matching StepN method. The StepN
 * method opens a MsgDialog or fills the shared Point p and strpopup, which paintHelpFrist,
 * paintHelpLast and itemTabHelp then draw, and Step -1 means the tutorial is off.
 */
package GameObjects;

import VelteRel.IndoServer;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;
import GameScreen.TabScreenNew;

import BraviVik.MainTabNew;
import BraviVik.MsgDialog;
import BraviVik.PopupChat;
import BraviVik.TabMySeftNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.FrameImage;
import Model.Point;
import Model.T;

import IxmeNia.LoadMap;
import IxmeNia.MiniMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Extends AvMain so the iCommand objects built with this can route presses back through
 * commandPointer. One instance holds the whole tutorial cursor and is reached elsewhere as
 * GameScreen_2.help, as paintPopup does.
 */
public class MainHelp extends AvMain {

    /**
     * Values for p.dis and p.frame. paintHelpFrist draws points whose dis is POINT_FRAME as the
     * animated fra. paintHelpLast draws points whose dis is POPUP_HAND, choosing by frame between
     * fra and the text box with a hand.
     */
    public static final byte POINT_FRAME = 0, POPUP_HAND = 1;
    /**
     * Fill colours for paintPopup: index 0 paints the outer border and index 1 the inner box.
     */
    public static int[] color = {0xff331c34, 0xffffbe6c};
    /**
     * Places the hand pointer relative to the popup box in paintPopup; the same values are passed
     * to MsgDialog.setDiaHelp. In paintPopup, POS_NULL, POS_TOP_NULL and any unmatched value reach
     * the default branch and draw no hand.
     */
    public static final byte POS_NULL = -1,
            POS_LEFT = 0,
            POS_RIGHT = 1,
            POS_CENTER = 2,
            POS_TOP_LEFT = 3,
            POS_TOP_RIGHT = 4,
            POS_TOP_CENTER = 5,
            POS_TOP_NULL = 6,
            POS_LEFT_CENTER = 7,
            POS_RIGHT_CENTER = 8;
    /**
     * Tutorial cursor. Step is the stage, where -1 means finished or off, and Next is the sub-step
     * within it. Stage 0 uses Next values -5 to -1 for the scripted intro before its first text.
     * Both are saved as single bytes, so any value above 127 or below -128 would not survive a
     * save and reload.
     */
    public int Step = -1, Next = -5;
    /**
     * Current marker or popup anchor shared by the StepN methods and the paint methods; null means
     * nothing to draw. For popups, x is the left edge and y the bottom edge, because paintPopup
     * draws upward from y by h.
     */
    public Point p;
    /**
     * Controls which tab's items may show the popup in itemTabHelp: -2 means none, -1 means any
     * tab, and any other value is compared with the tab's num argument. setNext resets it to -2
     * before every step.
     */
    public int idTabHelp = -2;

    /**
     * Restores the cursor from the two bytes written by SaveStep. With no saved data the tutorial
     * starts at the idle intro state (0, -5); data too short to read turns the tutorial off as
     * (-1, 0). Except while the load screen is current, it calls setNext straight away so the
     * saved sub-step's dialog or popup is rebuilt.
     */
    public void LoadStep(byte[] data) {
        // Drops any marker from an earlier state before the new cursor is applied.
        p = null;
        if (data == null) {
            Step = 0;
            Next = -5;
        } else {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            try {
                // A record with fewer than two bytes throws here and lands in the catch, which
                // switches help off.
                Step = dis.readByte();
                Next = dis.readByte();
            } catch (Exception e) {
                Step = -1;
                Next = 0;
            }
            if (GameCanvas.currentScreen != GameCanvas.load) {
                setNext();
            }
        }
    }

    /**
     * Moves to sub-step 0 of the following stage without building any UI. Callers must still call
     * setNext to show it, as updateHelp and Step2 do.
     */
    public void NextStep() {
        Step++;
        Next = 0;
    }

    /**
     * Anchors a hand popup near the bottom-left corner, above the command bar, only when the
     * current text exists and is not empty; otherwise p is left unchanged. Height follows the
     * wrapped line count. For example, text split into 3 lines at width 80 with hText 12 gives h
     * 36, and because y is the bottom edge the box spans y-36 to y.
     */
    public void PopupLeft(String[][] mHelp) {
        if (Next < mHelp[Step].length) {
            if (mHelp[Step][Next].length() > 0) {
                p = new Point();
                p.x = 3;
                p.y = GameCanvas.h - GameCanvas.hCommand - 14;
                p.w = 80;
                strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                p.h = strpopup.length * GameCanvas.hText;
                p.fRe = POS_CENTER;
                p.dis = POPUP_HAND;
                p.frame = POPUP_HAND;
            }
        }
    }

    /**
     * Writes a single zero byte to record 2 and is called when the intro walk starts. Reading baos
     * before dos is closed still sees the byte, because DataOutputStream passes each write
     * straight to the byte array stream. Write failures are swallowed.
     */
    public void SaveBegin() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeByte(0);
            CRes.saveRMSName((byte) 2, baos.toByteArray());
            dos.close();
        } catch (Exception e) {

        }
    }

    /**
     * Persists the cursor to record 1 in the layout LoadStep reads: the Step byte, then the Next
     * byte. writeByte keeps only the low eight bits, so Step -1 is stored as 0xFF and readByte
     * returns -1 again.
     */
    public void SaveStep() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeByte(Step);
            dos.writeByte(Next);
            CRes.saveRMSName((byte) 1, baos.toByteArray());
            dos.close();
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same record and layout as SaveStep but stores the given pair without touching the
     * in-memory Step and Next. This lets a checkpoint be written that differs from the live
     * cursor.
     */
    public void SaveStep(byte step, byte nStep) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeByte(step);
            dos.writeByte(nStep);
            CRes.saveRMSName((byte) 1, baos.toByteArray());
            dos.close();
        } catch (Exception e) {

        }
    }

    /**
     * Wrapped lines of the current popup text. Every method that builds a popup sets this together
     * with p, and paintPopup draws one line per hText.
     */
    String[] strpopup;
    /**
     * Animation drawn at p for POINT_FRAME markers; Step0 sub-step 4 sets it to
     * PaintInfoGameScreen.fraFocusIngame.
     */
    public FrameImage fra;

    /**
     * Draws a text box whose top edge is y - h and whose bottom edge is y, then a bobbing hand
     * placed by pos. Two overlapping color[0] fills make a border 3 px wide with square notches at
     * the corners. The color[1] fill then covers all but the outermost pixel, and four 3x3 corner
     * pieces from PopupChat.mPopup[0] fill the notches.
     */
    public static void paintPopup(mGraphics g, int x, int y, int w, int h, int pos, String[] str) {
        int dy = y - h;
        g.setColor(color[0]);
        g.fillRect(x - 3, dy, w + 6, h, false);
        g.fillRect(x, dy - 3, w, h + 6, false);
        g.setColor(color[1]);
        g.fillRect(x - 2, dy - 2, w + 4, h + 4, false);
        
        // The corner pieces come from one 3 px wide strip, 3 px apart. Source rows 0, 3, 9 and 6
        // go to the top-left, top-right, bottom-left and bottom-right corners.
        g.drawRegion(PopupChat.mPopup[0], 0, 0, 3, 3, 0, x - 3, dy - 3, 0, false);
        g.drawRegion(PopupChat.mPopup[0], 0, 3, 3, 3, 0, x + w, dy - 3, 0, false);
        g.drawRegion(PopupChat.mPopup[0], 0, 9, 3, 3, 0, x - 3, dy + h, 0, false);
        g.drawRegion(PopupChat.mPopup[0], 0, 6, 3, 3, 0, x + w, dy + h, 0, false);
        
        for (int i = 0; i < str.length; i++) {
            // Lines are centred on x + w/2, one every hText pixels, starting 1 px below the box
            // top.
            mFont.tahoma_7_black.drawString(g, str[i], x + w / 2, dy + 1 + i * GameCanvas.hText, 2, false);
        }
        // Every hand offset uses (gameTick / 2) % 4, so the hand bobs through 0, 1, 2 and 3 px and
        // holds each for two ticks. Ticks 6 and 7 give 3, and tick 8 wraps back to 0.
        switch (pos) {
            case POS_LEFT:
                g.drawImage(AvMain.imgSelect, x, y + 2 + (GameCanvas.gameTick / 2) % 4, 0, false);
                break;
            case POS_RIGHT:
                g.drawImage(AvMain.imgSelect, x + w, y + 2 + (GameCanvas.gameTick / 2) % 4,
                        24, false);
                break;
            case POS_CENTER:
                // Outside the VN and Indo builds, at stage 8 sub-steps 2 and 3, the centre hand is
                // suppressed and only the box is drawn.
                if (!GameCanvas.isVNLanguage && !IndoServer.isIndoSv && GameScreen_2.help.Step == 8
                    && (GameScreen_2.help.Next == 3 || GameScreen_2.help.Next == 2)) {
                }
                else{
                    g.drawImage(AvMain.imgSelect, x + w / 2, y + 2 + (GameCanvas.gameTick / 2) % 4, 17, false);
                }
                break;
            case POS_TOP_LEFT:
                // The top positions draw the 12x16 hand region with a transform, about 20 px above
                // the box's top edge, at the left edge, right edge or middle.
                g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 1,
                        x, dy - 20 + 2 + (GameCanvas.gameTick / 2) % 4, 0, false);
                break;
            case POS_TOP_RIGHT:
                g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 1,
                        x + w, dy - 20 + 2 + (GameCanvas.gameTick / 2) % 4,
                        24, false);
                break;
            case POS_TOP_CENTER:
                g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 1,
                        x + w / 2, dy - 20 + 2 + (GameCanvas.gameTick / 2) % 4, 17, false);
                break;

            case POS_LEFT_CENTER:
                // The side positions bob horizontally instead and are vertically centred on the
                // box at y - h/2. The right-hand one starts 1 px past the box's right edge.
                g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 5,
                        x + ((GameCanvas.gameTick / 2) % 4), y - h / 2, 10, false);
                break;
            case POS_RIGHT_CENTER:
                g.drawRegion(AvMain.imgSelect, 0, 0, 12, 16, 4,
                        x + w + 1 + ((GameCanvas.gameTick / 2) % 4), y - h / 2, 6, false);
                break;

            default:
                break;
        }

    }

    /**
     * tickBegin counts calls for the timed sub-steps in updateHelp. timeReset, while positive,
     * counts down to a delayed setNext; 0 or -1 leave it idle.
     */
    public int tickBegin = 0, timeReset = 0;

    /**
     * Advances the sub-steps that need no button press: timed waits, finished walks and reaching a
     * target spot. Each advancing branch bumps Next or calls NextStep, then calls setNext to build
     * the new UI. Nothing happens while Step is negative, which keeps a finished tutorial silent.
     */
    public void updateHelp() {
        if (Step >= 0) {
            if (timeReset > 0) {
                timeReset--;
                // The delayed action fires when the countdown reaches 1, not 0. If a dialog or
                // sub-dialog is still open, it re-arms 20 calls later instead of stacking UI on
                // top of it.
                if (timeReset == 1) {
                    if (GameCanvas.currentDialog == null && GameCanvas.subDialog == null) {
                        setNext();
                    } else {
                        timeReset = 20;
                    }
                }
            }
            // Closing the menu while at stage 2 sub-step 10 falls back to sub-step 9. setNext is
            // not called, so the current p and strpopup stay as they are.
            if (Step == 2 && !GameCanvas.menu2.isShowMenu && Next == 10) {
                Next = 9;
            }
            // Handles the intro walks at Next -4 and -2. Any open dialog is closed on every call.
            // Once posTransRoad is null and more than 10 calls have passed, the next intro
            // sub-step starts. Step0 zeroed tickBegin when the walk began.
            if (Step == 0 && (Next == -4 || Next == -2)) {
                tickBegin++;
                if (GameCanvas.currentDialog != null) {
                    GameCanvas.end_Dialog_Help();
                    // Stops a pending delayed setNext so it cannot reopen a dialog during the
                    // walk.
                    timeReset = -1;
                }
                if (GameScreen_2.player.posTransRoad == null && tickBegin > 10) {
                    Next++;
                    setNext();
                }
            }
            // Pauses while the player shows "..." from Step0 sub-step -3. The 61st call pushes
            // tickBegin past 60 and moves Next to -2, which starts the second walk, and the
            // counter is zeroed again.
            if (Step == 0 && Next == -3) {
                if (GameCanvas.currentDialog != null) {
                    GameCanvas.end_Dialog_Help();
                }
                tickBegin++;
                if (tickBegin > 60) {
                    Next++;
                    setNext();
                    tickBegin = 0;
                }
            }
            // Stage 5 opens with a pause: the call that brings tickBegin to 20 moves to sub-step
            // 1. Step5 zeroes tickBegin at sub-step 0 only in the VN and Indo builds, so in other
            // builds the count continues from its last value.
            if (Step == 5 && Next == 0) {
                tickBegin++;
                if (tickBegin >= 20) {
                    Next++;
                    setNext();
                }
            }
            // Stage 0 ends when the player is within 9 px of the target chosen in Step0 sub-step 4
            // on both axes. For example, a player at (100, 200) with p at (108, 195) gives
            // distances of 8 and 5, so p is dropped and stage 1 begins.
            if (Step == 0 && Next == 5 && p != null) {
                if (CRes.abs(GameScreen_2.player.x - p.x) < 10
                        && CRes.abs(GameScreen_2.player.y - p.y) < 10) {
                    p = null;
                    NextStep();
                    setNext();
                }
            }
        }
    }

    /**
     * Draws the animated POINT_FRAME marker at p. Stages 2, 3, 4, 7 and 8, and stage 9 past
     * sub-step 0, are skipped here; their popups are drawn by itemTabHelp while tabs paint their
     * items.
     */
    public void paintHelpFrist(mGraphics g) {
        if (Step == 2 || Step == 3 || Step == 4 || Step == 7 || Step == 8 || (Step == 9 && Next != 0)) {
            return;
        }
        if (p != null && p.dis == POINT_FRAME) {
            if (fra != null) {
                // gameTick / 2 % fra.nFrame steps one frame every two ticks and wraps at nFrame.
                fra.drawFrame(GameCanvas.gameTick / 2 % fra.nFrame, p.x, p.y, 0, 3, g);
            }
        }
    }

    /**
     * Draws points whose dis is POPUP_HAND, either as fra frames or as the text box with a hand.
     * It skips the same stages as paintHelpFrist.
     */
    public void paintHelpLast(mGraphics g) {
        if (Step == 2 || Step == 3 || Step == 4 || Step == 7 || Step == 8 || (Step == 9 && Next != 0)) {
            return;
        }
        if (p != null && p.dis == POPUP_HAND) {
            if (p.frame == POINT_FRAME) {
                if (fra != null) {
                    fra.drawFrame(GameCanvas.gameTick / 2 % fra.nFrame, p.x, p.y, 0, 3, g);
                }
            } else if (p.frame == POPUP_HAND) {
                paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
            }
        }
    }

    /**
     * Reloads both command captions from T. The commands took the strings once when the fields
     * were initialised, so a later reassignment in T needs this call to show.
     */
    public void setCaptionCmd() {
        cmdNext.caption = T.next;
        cmdyes.caption = T.yes;
    }

    /**
     * Builds the UI for the current (Step, Next) and is the path by which every cursor change
     * reaches the screen. It does nothing off map 0 or once GameScreen_2.isFinishHelp is set. It
     * saves at the checkpoints listed by isSave and applies the build-specific skips. On touch
     * devices it either handles the sub-step itself, with mHelpPoint texts anchored to touch
     * controls, and returns, or it swaps mHelp to mHelpPoint and falls through to the StepN
     * dispatch.
     */
    public void setNext() {
        if(GameCanvas.loadmap.idMap != 0 || GameScreen_2.isFinishHelp)return;
        cmdNext.caption = T.next;
        // Clears the tab filter, so a popup from the previous sub-step cannot appear in
        // itemTabHelp unless the new step sets the filter again.
        idTabHelp = -2;
        // The checkpoint is saved before the skips below, so it records the sub-step as entered;
        // each skip then saves its own target.
        if (isSave()) {
            SaveStep();
        }
        // outside the VN and Indo builds some steps are skipped
        if (!GameCanvas.isVNLanguage && !IndoServer.isIndoSv) {
            // Each skip rewrites the cursor and saves it. The checks run in order on the updated
            // values, so (2, 11) jumps straight to stage 4 sub-step 9.
            if (Step == 0 && Next == 1) {
                Step = 0;
                Next = 2;
                SaveStep();
            }
            if (Step == 1 && Next == 8) {
                Step = 1;
                Next = 9;
                SaveStep();
            }
            if (Step == 2 && Next == 6) {
                Step = 2;
                Next = 7;
                SaveStep();
            }
            if (Step == 2 && Next == 11) {
                Step = 4;
                Next = 9;
                SaveStep();
            }
            if (Step == 7 && Next == 1) {
                Step = 8;
                Next = 0;
                SaveStep();
            }
            if (Step == 6 && Next == 1) {
                Step = 6;
                Next = 2;
                SaveStep();
            }
        }
        // Default text table. Touch devices may switch to T.mHelpPoint, whose rows are indexed by
        // the same Step and Next.
        String[][] mHelp = T.mHelp;
        if (GameCanvas.isTouch) {
            switch (Step) {
                case 0:
                    // Touch move hint: a dialog aimed at the on-screen move control, 45 px left of
                    // its x and wArrowMove + 5 px above it.
                    if (Next == 2) {
                        GameCanvas.end_Dialog_Help();
                        // This bounds and empty-string check recurs throughout: a sub-step whose
                        // row is too short, or whose text is empty, shows nothing.
                        if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                            MsgDialog dia = new MsgDialog();
                            dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext, PaintInfoGameScreen.xPointMove - 45,
                                    PaintInfoGameScreen.yPointMove - PaintInfoGameScreen.wArrowMove - 5,
                                    POS_CENTER, false, 90);
                            GameCanvas.currentDialog = dia;
                        }
                        // Returning here skips Step0, so its default centred dialog is not opened
                        // for this sub-step.
                        return;
                    } else if (Next == 3) {
                        mHelp = T.mHelpPoint;
                    }
                    break;
                case 1:
                    if (Next == 0) {
                        GameCanvas.end_Dialog_Help();
                        if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                            MsgDialog dia = new MsgDialog();
                            // Touch attack hint: the dialog is placed 40 px up and left of the
                            // attack control.
                            dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext, PaintInfoGameScreen.xPointKill - 40,
                                    PaintInfoGameScreen.yPointKill - 40,
                                    POS_CENTER, false, 80);
                            GameCanvas.currentDialog = dia;
                        }
                        return;
                    } else if (Next == 8) {
                        GameCanvas.end_Dialog_Help();
                        if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                            MsgDialog dia = new MsgDialog();
                            dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext, PaintInfoGameScreen.mPosOther[0][0],
                                    PaintInfoGameScreen.mPosOther[0][1] + 22, POS_TOP_LEFT, false, 90);
                            GameCanvas.currentDialog = dia;
                        }
                        return;
                    } else if (Next == 9) {
                        GameCanvas.end_Dialog_Help();
                        if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                            // Popup just below the first entry of PaintInfoGameScreen.mPosOther.
                            // Because y is the bottom edge, adding p.h puts the box top at
                            // mPosOther[0][1] + 22.
                            p = new Point();
                            p.x = PaintInfoGameScreen.mPosOther[0][0];
                            p.w = 80;
                            strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                            p.h = strpopup.length * GameCanvas.hText;
                            p.y = PaintInfoGameScreen.mPosOther[0][1] + 22 + p.h;
                            p.fRe = POS_TOP_LEFT;
                            p.dis = POPUP_HAND;
                            p.frame = POPUP_HAND;
                        }
                        return;
                    }
                    break;
                case 2:
                    switch (Next) {
                        // Sub-steps 2 and 3 fall through into 7. All three only switch to the
                        // touch text and let Step2 draw the dialog.
                        case 2:
                        case 3:
                            mHelp = T.mHelpPoint;
                        case 7:
                            mHelp = T.mHelpPoint;
                            break;

                        case 9:
                        // Inventory hint popup with the hand above the box's left edge. idTabHelp
                        // 0 limits drawing to tab 0 in itemTabHelp. Returning skips Step2, whose
                        // sub-step 10 would only set the same filter.
                        case 10:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                p = new Point();
                                // x = xTab + wOneItem + 4·wOne5. y is the row offset Step2 uses
                                // for its dialogs without the 22 px, plus p.h to turn the top into
                                // a bottom edge.
                                p.x = MainTabNew.gI().xTab + MainTabNew.wOneItem + MainTabNew.wOne5 * 4;
                                p.w = 80;
                                strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                                p.h = strpopup.length * GameCanvas.hText;
                                p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                                            + MainTabNew.wOneItem * 2 + p.h;
                                p.fRe = POS_TOP_LEFT;
                                p.dis = POPUP_HAND;
                                p.frame = POPUP_HAND;
                            }
                            idTabHelp = 0;
                            return;
                        // Builds the same popup as sub-steps 9 and 10, at the same place.
                        case 4:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                p = new Point();
                                p.x = MainTabNew.gI().xTab + MainTabNew.wOneItem + MainTabNew.wOne5 * 4;
                                p.w = 80;
                                strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                                p.h = strpopup.length * GameCanvas.hText;
                                p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                                            + MainTabNew.wOneItem * 2 + p.h;
                                p.fRe = POS_TOP_LEFT;
                                p.dis = POPUP_HAND;
                                p.frame = POPUP_HAND;
                            }
                            idTabHelp = 0;
                            return;

                    }
                    break;
                case 3:
                    switch (Next) {
                        case 4:
                            // Outside VN and Indo, the popup follows the first category-3 item in
                            // the player's inventory; the other builds use a fixed slot of 3.
                            if (!GameCanvas.isVNLanguage && !IndoServer.isIndoSv) {
                                GameCanvas.end_Dialog_Help();
                                // slot after the first inventory item of category 3
                                int indexWepon = 3;
                                for (int i = 0; i < MainItem.VecInvetoryPlayer.size(); i++) {
                                    MainItem mItem = (MainItem) MainItem.VecInvetoryPlayer.elementAt(i);
                                    if (mItem.ItemCatagory == 3) {
                                        indexWepon = i + 1;
                                        break;
                                    }
                                }
                                mSystem.println("index "+indexWepon);
                                if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                    p = new Point();
                                    // The box is centred on the slot's right side. With indexWepon
                                    // 1, x = xTab + wOneItem - 40 + 4·wOne5, and the 80 px width
                                    // spans 40 px either side of xTab + wOneItem + 4·wOne5.
                                    p.x = MainTabNew.gI().xTab + MainTabNew.wOneItem * indexWepon - 40
                                            + MainTabNew.wOne5 * 4;
                                    p.w = 80;
                                    strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                                    p.h = strpopup.length * GameCanvas.hText;
                                    p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                                                + MainTabNew.wOneItem * 2 + p.h;
                                    p.fRe = POS_TOP_CENTER;
                                    p.dis = POPUP_HAND;
                                    p.frame = POPUP_HAND;
                                }
                                idTabHelp = 0;
                                return;
                            } else {
                                GameCanvas.end_Dialog_Help();
                                if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                    p = new Point();
                                    p.x = MainTabNew.gI().xTab + MainTabNew.wOneItem * 3 - 40
                                            + MainTabNew.wOne5 * 4;
                                    p.w = 80;
                                    strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                                    p.h = strpopup.length * GameCanvas.hText;
                                    p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                                                + MainTabNew.wOneItem * 2 + p.h;
                                    p.fRe = POS_TOP_CENTER;
                                    p.dis = POPUP_HAND;
                                    p.frame = POPUP_HAND;
                                }
                                idTabHelp = 0;
                                return;
                            }
                        case 8:
                            mHelp = T.mHelpPoint;
                            break;

                    }
                    break;
                case 4:
                    if (Next == 9) {
                        GameCanvas.end_Dialog_Help();
                        if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                            p = new Point();
                            // Popup above the tab screen's back button, raised by one command
                            // button height, with the hand at its left edge.
                            p.x = TabScreenNew.xback;
                            p.y = TabScreenNew.yback - iCommand.hButtonCmd;
                            p.w = 80;
                            strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                            p.h = strpopup.length * GameCanvas.hText;
                            p.fRe = POS_LEFT;
                            p.dis = POPUP_HAND;
                            p.frame = POPUP_HAND;
                        }
                        // -1 lets any tab draw this popup in itemTabHelp.
                        idTabHelp = -1;
                        return;
                    }
                    break;
                case 8:
                    if (Next == 7) {
                        mHelp = T.mHelpPoint;
                    }
                    break;
                case 5:
                    switch (Next) {
                        case 1:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                MsgDialog dia = new MsgDialog();
                                dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext,
                                        GameCanvas.w - 96, GameCanvas.minimap.maxY * MiniMap.wMini + 16,
                                        POS_TOP_CENTER, false, 90);
                                GameCanvas.currentDialog = dia;
                            }
                            return;
                        case 2:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                MsgDialog dia = new MsgDialog();
                                dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext,
                                        GameCanvas.w - 96, 16 + GameCanvas.minimap.maxY * MiniMap.wMini,
                                        POS_TOP_NULL, false, 90);
                                GameCanvas.currentDialog = dia;
                            }
                            // Also marks a minimap point for the current map, the same call Step5
                            // sub-step 2 makes.
                            GameCanvas.minimap.setPoint(51, 2, GameCanvas.loadmap.idMap);
                            return;
                        case 4:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                MsgDialog dia = new MsgDialog();
                                dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext,
                                        GameCanvas.w - GameCanvas.minimap.maxX * MiniMap.wMini - 96, 45,
                                        POS_TOP_RIGHT, false, 90);
                                GameCanvas.currentDialog = dia;
                            }
                            return;
                        case 5:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                MsgDialog dia = new MsgDialog();
                                dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext,
                                        PaintInfoGameScreen.mPosOther[3][0] - 96 + 25, PaintInfoGameScreen.mPosOther[3][1] - 10,
                                        POS_RIGHT, false, 90);
                                GameCanvas.currentDialog = dia;
                            }
                            return;
                        case 6:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                MsgDialog dia = new MsgDialog();
                                dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext,
                                        PaintInfoGameScreen.mPosOther[2][0] - 96 + 25, PaintInfoGameScreen.mPosOther[2][1] - 10,
                                        POS_RIGHT, false, 90);
                                GameCanvas.currentDialog = dia;
                            }
                            return;
                        case 7:
                            GameCanvas.end_Dialog_Help();
                            if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                                MsgDialog dia = new MsgDialog();
                                dia.setDiaHelp(T.mHelpPoint[Step][Next], cmdNext,
                                        PaintInfoGameScreen.mPosOther[1][0],
                                        PaintInfoGameScreen.mPosOther[1][1] + 45,
                                        POS_TOP_LEFT, false, 90);
                                GameCanvas.currentDialog = dia;
                            }
                            return;

                    }
                    break;
                case 6:
                    if (Next == 2) {
                        GameCanvas.end_Dialog_Help();
                        if (Next < T.mHelpPoint[Step].length && T.mHelpPoint[Step][Next].length() > 0) {
                            p = new Point();
                            p.x = PaintInfoGameScreen.mPosOther[0][0];
                            p.w = 80;
                            strpopup = mFont.tahoma_7_black.splitFontArray(T.mHelpPoint[Step][Next], p.w);
                            p.h = strpopup.length * GameCanvas.hText;
                            p.y = PaintInfoGameScreen.mPosOther[0][1] + p.h + 22;
                            p.fRe = POS_TOP_LEFT;
                            p.dis = POPUP_HAND;
                            p.frame = POPUP_HAND;
                        }
                        return;
                    }
                    break;
                case 9:
                    if (Next == 1 || Next == 5) {
                        mHelp = T.mHelpPoint;
                    }
                    break;
                case 7:
                    switch (Next) {
                        case 9:
                        case 6:
                            mHelp = T.mHelpPoint;
                            break;
                    }
                    break;

            }
        }
        // Non-touch devices, and touch sub-steps not handled above, reach the stage methods with
        // mHelp set to the chosen table. Steps outside 0 to 9, including -1, build nothing.
        switch (Step) {
            case 0:
                Step0(mHelp);
                break;
            case 1:
                Step1(mHelp);
                break;
            case 2:
                Step2(mHelp);
                break;
            case 3:
                Step3(mHelp);
                break;
            case 4:
                Step4(mHelp);
                break;
            case 5:
                Step5(mHelp);
                break;
            case 6:
                Step6(mHelp);
                break;
            case 7:
                Step7(mHelp);
                break;
            case 8:
                Step8(mHelp);
                break;
            case 9:
                Step9(mHelp);
                break;
        }
    }

    /**
     * Intro script and first movement lesson. At -5 it waits. At -4 it locks keys and routes the
     * player to tile (10, 16). At -3 the player faces a direction and says "...". At -2 it routes
     * near tile (24, 21) with a random offset, and at -1 it asks whether to follow the tutorial.
     * Sub-step 4 unlocks input and marks a random target, 5 closes the dialog so updateHelp can
     * watch for arrival, and the rest show centred text.
     */
    public void Step0(String[][] mHelp) {
        switch (Next) {
            case -5:
                break;
            case -4:
                tickBegin = 0;
                // Record 2 gets its marker as soon as the intro walk starts.
                SaveBegin();
                Player.isLockKey = true;
                // The old route is cleared and the move target set to the current spot before
                // pathfinding, so leftover movement cannot carry the player off the new route.
                GameScreen_2.player.posTransRoad = null;
                GameScreen_2.player.resetAction();
                GameScreen_2.player.toX = GameScreen_2.player.x;
                GameScreen_2.player.toY = GameScreen_2.player.y;
                GameScreen_2.player.xStopMove = 0;
                GameScreen_2.player.yStopMove = 0;
                // The start tile is the player's pixel position divided by LoadMap.wTile; with
                // wTile 24, x 250 gives column 10.
                GameScreen_2.player.posTransRoad = GameCanvas.game.updateFindRoad(10, 16
                        , GameScreen_2.player.x / LoadMap.wTile, GameScreen_2.player.y / LoadMap.wTile, 40);
                break;
            case -3:
                Player.isLockKey = true;
                GameScreen_2.player.posTransRoad = null;
                GameScreen_2.player.resetAction();
                GameScreen_2.player.Direction = 2;
                GameScreen_2.player.strChatPopup = "...";
                tickBegin = 0;
                break;
            case -2:
                tickBegin = 0;
                Player.isLockKey = true;
                GameScreen_2.player.resetAction();
                GameScreen_2.player.toX = GameScreen_2.player.x;
                GameScreen_2.player.toY = GameScreen_2.player.y;
                GameScreen_2.player.xStopMove = 0;
                GameScreen_2.player.yStopMove = 0;
                GameScreen_2.player.posTransRoad = GameCanvas.game.updateFindRoad(CRes.random_Am_0(3) + 24, CRes.random_Am_0(3) + 21 , GameScreen_2.player.x / LoadMap.wTile, GameScreen_2.player.y / LoadMap.wTile, 40);
                break;
            case -1:
                // Yes sends command 0 and moves Next from -1 to 0. No sends command 1, which ends
                // the tutorial in commandPointer.
                mVector vecMenuHP = new mVector("MainHelp menu");
                vecMenuHP.addElement(cmdyes);
                vecMenuHP.addElement(new iCommand(T.no, 1, this));
                GameCanvas.start_Select_Dialog(T.hoihelp, vecMenuHP);
                break;
            case 4:
                // Gives input back after the locked intro and switches Player.isSendMove on.
                if (Player.isLockKey) {
                    Player.isLockKey = false;
                }
                if (!Player.isSendMove) {
                    Player.isSendMove = true;
                }
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    // Uses the same centred layout as dialogCenter.
                    int w = GameCanvas.w - 30;
                    if (w > 200) {
                        w = 200;
                    }
                    int x = GameCanvas.hw - w / 2;
                    int y = GameCanvas.h - GameCanvas.hCommand * 2;
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, x, y,
                            -1, false, w);
                    GameCanvas.currentDialog = dia;
                }
                // pick a random walkable point on screen near the player, widening the range over time
                int dl = 80;
                int count = 0;
                boolean isok = false;
                do {
                    count++;
                    // CRes.random_Am(40, dl) gives the offset on each axis, and after every 11
                    // misses dl grows by 10 px. The loop repeats until a spot is on screen and its
                    // tile is neither -1 nor 1.
                    int x = GameScreen_2.player.x + CRes.random_Am(40, dl);
                    int y = GameScreen_2.player.y + CRes.random_Am(40, dl);
                    int tt = GameCanvas.loadmap.getTile(x, y);
                    if (GameScreen_2.setIsInScreen(x, y) && tt != -1 && tt != 1) {
                        isok = true;
                        p = new Point();
                        p.x = x;
                        p.y = y;
                        p.dis = POINT_FRAME;
                        p.frame = POINT_FRAME;
                        fra = PaintInfoGameScreen.fraFocusIngame;
                    }
                    if (count > 10) {
                        count = 0;
                        dl += 10;
                    }
                } while (!isok);
                break;
            case 5:
                GameCanvas.end_Dialog_Help();
                break;
            default:
                GameCanvas.end_Dialog_Help();
                dialogCenter(mHelp);
        }
    }

    /**
     * Combat stage. Sub-steps 2 and 5 only close the dialog so the player can act, 9 shows the
     * same bottom-left popup as PopupLeft, and the rest show centred text with the next button.
     */
    public void Step1(String[][] mHelp) {
        switch (Next) {
            case 2:
                GameCanvas.end_Dialog_Help();
                break;
            case 5:
                GameCanvas.end_Dialog_Help();
                break;

            case 9:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    p.x = 3;
                    p.y = GameCanvas.h - GameCanvas.hCommand - 14;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.fRe = POS_CENTER;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                break;
            default:
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    int w = GameCanvas.w - 30;
                    if (w > 200) {
                        w = 200;
                    }
                    int x = GameCanvas.hw - w / 2;
                    int y = GameCanvas.h - GameCanvas.hCommand * 2;
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, x, y,
                            -1, false, w);
                    GameCanvas.currentDialog = dia;
                }
        }
    }

    /**
     * Inventory stage; positions come from MainTabNew's tab origin (xTab, yTab) plus item and
     * wOne5 widths. Sub-step 0 points at the first left tab. 4 and 9 put a popup above the command
     * bar with idTabHelp 0, 10 only sets the tab filter, and 13 rolls straight into stage 3.
     */
    private void Step2(String[][] mHelp) {
        switch (Next) {
            case 0:
                GameCanvas.end_Dialog_Help();
                leftTab(0, mHelp);
                break;
            case 1:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    // x = xTab + wOneItem + 3·wOne5 and y = yTab + h/5 + 2·wOneItem + 22. For
                    // example, yTab 20, h 320 and wOneItem 30 give y = 20 + 64 + 60 + 22 = 166.
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab
                            + MainTabNew.wOneItem + (MainTabNew.wOne5 * 3),
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 2:
            case 3:
            case 7:
            case 8:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab
                            + MainTabNew.wOneItem + (MainTabNew.wOne5 * 4),
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_LEFT, false, 90);
                    GameCanvas.currentDialog = dia;
                }

                break;
            case 4:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    // hw - 40 centres the 80 px popup. y is 14 px above the command bar because y
                    // is the box's bottom edge.
                    p.x = GameCanvas.hw - 40;
                    p.y = GameCanvas.h - GameCanvas.hCommand - 14;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.fRe = POS_CENTER;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = 0;
                break;
            case 5:
            case 6:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 9:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    p.x = GameCanvas.hw - 40;
                    p.y = GameCanvas.h - GameCanvas.hCommand - 14;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.fRe = POS_CENTER;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = 0;
                break;
            case 10:
                idTabHelp = 0;
                break;
            case 11:
            case 12:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab
                            + MainTabNew.wOneItem * 2 + (MainTabNew.wOne5 * 4),
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_LEFT, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 13:
                // Sub-step 13 has no UI of its own: it moves to stage 3 sub-step 0 and calls
                // setNext once more.
                NextStep();
                setNext();
                break;
        }
    }

    /**
     * Equipment stage. Sub-steps 0 to 3 point at the third item slot and 4 adds a bottom-centre
     * popup. 5 and 6 open a dialog without closing the previous one, 7 points at the second left
     * tab, and 8 points at the tab list with idTabHelp -1.
     */
    public void Step3(String[][] mHelp) {
        switch (Next) {

            case 0:
            case 1:
            case 2:
            case 3:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            MainTabNew.gI().xTab + (MainTabNew.wOneItem * 3) - 40
                            + (MainTabNew.wOne5 * 4),
                            MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem * 2 + 22, POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;

            case 4:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    p.x = GameCanvas.hw - 40;
                    p.y = GameCanvas.h - GameCanvas.hCommand - 14;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.fRe = POS_CENTER;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = 0;
                break;
            case 5:
            case 6:
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 7:
                GameCanvas.end_Dialog_Help();
                leftTab(1, mHelp);
                break;
            case 8:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    // x = xTab + 1.5·wOne5 matches leftTab's dialog. The box top, p.y - p.h = yTab
                    // + h/5 + 2·wOneItem + 16, equals leftTab's row for tabNow 1.
                    p.x = MainTabNew.gI().xTab + MainTabNew.wOne5 + MainTabNew.wOne5 / 2;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem * 2 + 16 + p.h;
                    p.fRe = POS_TOP_LEFT;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = -1;
                break;
        }
    }

    /**
     * Character-info stage. Most sub-steps reuse the centred dialog below the tab row. 1 and 2
     * point sideways at the same area from the left and right, offset by delta + 16 and delta -
     * 16. 9 places a popup at the bottom right with idTabHelp -1, and only 9 closes the old dialog
     * before a new one is assigned.
     */
    public void Step4(String[][] mHelp) {
        switch (Next) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 1:
                 if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    // y is the tab row plus half of 8/12 of hblack; with hblack 120 that is 120 /
                    // 12 · 8 / 2 = 40.
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            MainTabNew.gI().xTab + MainTabNew.wOneItem
                            + (MainTabNew.wOne5 * 3) + ((MainTabNew.wblack / 5) * 2) + TabMySeftNew.delta+16,
                            MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem * 2 + (MainTabNew.hblack / 12 * 8) / 2,POS_LEFT_CENTER,false,90);
                    GameCanvas.currentDialog = dia;
                }                
                break;
            case 2:
                 if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            MainTabNew.gI().xTab + MainTabNew.wOneItem
                            + (MainTabNew.wOne5 * 3) + ((MainTabNew.wblack / 5) * 2) + TabMySeftNew.delta-16,
                            MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem * 2 + (MainTabNew.hblack / 12 * 8) / 2,POS_RIGHT_CENTER,false,90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 3:
                 if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            MainTabNew.gI().xTab + MainTabNew.wblack / 2,
                            MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem + MainTabNew.hblack - MainTabNew.wOneItem*2
                            -MainTabNew.wOne5-20,POS_CENTER,false,90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 9:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    p.x = GameCanvas.w - 83;
                    p.y = GameCanvas.h - GameCanvas.hCommand - 14;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.fRe = POS_TOP_LEFT;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = -1;
                break;

        }
    }

    /**
     * Map stage: dialogs point at the minimap and at mPosOther controls. The chat line
     * T.timduongtoilang is set at sub-step 0 in the VN and Indo builds and at sub-step 8, only
     * once, in the others; both paths also clear p and zero tickBegin.
     */
    public void Step5(String[][] mHelp) {
        switch (Next) {
            case 0:
                if (GameCanvas.isVNLanguage || IndoServer.isIndoSv) {
                    GameCanvas.end_Dialog_Help();
                    p = null;
                    GameScreen_2.player.strChatPopup = T.timduongtoilang;
                    tickBegin = 0;
                }
                break;
            case 1:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.w - 96,
                            GameCanvas.h - 23 - GameCanvas.minimap.maxY * MiniMap.wMini - 16,
                            POS_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 2:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.w - 96,
                            GameCanvas.h - 23 - GameCanvas.minimap.maxY * MiniMap.wMini - 16,
                            POS_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                // Marks the same minimap point for the current map as the touch path does.
                GameCanvas.minimap.setPoint(51, 2, GameCanvas.loadmap.idMap);
                break;
            case 3:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, 3, 60,
                            POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 4:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.w - 93, 45,
                            POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 5:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            GameCanvas.w - 93, GameCanvas.h - GameCanvas.hCommand,
                            POS_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 6:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            GameCanvas.h - GameCanvas.hCommand - 14 - 25,
                            POS_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 7:
                GameCanvas.end_Dialog_Help();
                dialogCenter(mHelp);
                break;
            case 8:
                if (!GameCanvas.isVNLanguage && !IndoServer.isIndoSv) {
                    // The guard makes the setup run once per instance, so a repeated setNext at
                    // this sub-step does not reset tickBegin or the chat text.
                    if (!isStepp5) {
                        GameCanvas.end_Dialog_Help();
                        p = null;
                        GameScreen_2.player.strChatPopup = T.timduongtoilang;
                        tickBegin = 0;
                        GameCanvas.end_Dialog_Help();
                        isStepp5 = true;
                    }
                } else {
                    GameCanvas.end_Dialog_Help();
                }
                break;
        }
    }
    /**
     * Set after Step5 sub-step 8 runs its setup outside VN and Indo; nothing in this class clears
     * it.
     */
    boolean isStepp5;

    /**
     * Shows two centred texts, then at sub-step 2 the bottom-left popup built by PopupLeft.
     */
    public void Step6(String[][] mHelp) {
        switch (Next) {
            case 0:
                dialogCenter(mHelp);
                break;
            case 1:
                dialogCenter(mHelp);
                break;
            case 2:
                GameCanvas.end_Dialog_Help();
                PopupLeft(mHelp);
                break;
        }

    }

    /**
     * Skill stage. Dialogs sit below a list whose height grows with T.mKyNang.length rows of 20
     * px, or 24 px on touch. For example, 5 entries on touch give y = yTab + h/5 + wOneItem + 20 +
     * 120 for sub-steps 1 to 3.
     */
    public void Step7(String[][] mHelp) {
        switch (Next) {
            case 0:
                GameCanvas.end_Dialog_Help();
                leftTab(2, mHelp);
                break;
            case 1:
            case 2:
            case 3:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();

                    int addY = 20;
                    if (GameCanvas.isTouch) {
                        addY = 24;
                    }
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab + (MainTabNew.wblack / 2),
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem + 20
                            + T.mKyNang.length * addY,
                            POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 4:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    int addY = 20;
                    if (GameCanvas.isTouch) {
                        addY = 24;
                    }
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab + (MainTabNew.wblack / 2),
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem
                            + addY * T.mKyNang.length, POS_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 5:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 6:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    int addY = 0;
                    if (GameCanvas.isTouch) {
                        addY = 4;
                    }
                    // Popup over the skill list: x = xTab + wblack/4 + 30 and y = yTab + hText +
                    // h/5 + 4, plus 4 more on touch. y is not raised by p.h, so the whole box sits
                    // above that line.
                    int px = MainTabNew.gI().xTab + (MainTabNew.wblack / 4+30);
                    int py = MainTabNew.gI().yTab + GameCanvas.hText + GameCanvas.h / 5 + 4 + addY;
                    p = new Point();
                    p.x = px;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.y = py;
                    p.fRe = POS_CENTER;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                // Limits the popup to tab 2 in itemTabHelp.
                idTabHelp = 2;
                break;

            case 7:
            case 8:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 9:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    p.x = MainTabNew.gI().xTab + MainTabNew.wOne5 + MainTabNew.wOne5 / 2;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem + MainTabNew.wOneItem * 3 + 16 + p.h;
                    p.fRe = POS_TOP_LEFT;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = -1;
                break;
        }
    }

    /**
     * Settings stage with two layouts. VN and Indo show centred and sideways dialogs through
     * sub-step 10. Other builds point at tabs 3 and 4, selecting each in GameCanvas.AllInfo, and
     * end the tutorial at sub-step 4 by saving (-1, 0).
     */
    private void Step8(String[][] mHelp) {
        switch (Next) {
            case 0:
                if (GameCanvas.isVNLanguage || IndoServer.isIndoSv) {
                    GameCanvas.end_Dialog_Help();
                    if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem * 2 + 22, POS_TOP_NULL, false, 90);
                        GameCanvas.currentDialog = dia;
                    }
                } else {
                    GameCanvas.end_Dialog_Help();
                    leftTab(3, mHelp);
                    // Switches the info screen to the tab the dialog describes.
                    GameCanvas.AllInfo.selectTab = 3;
                }
                break;
            case 1:
                if (GameCanvas.isVNLanguage || IndoServer.isIndoSv) {
                    GameCanvas.end_Dialog_Help();
                    if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                                MainTabNew.gI().xTab + MainTabNew.wOne5 + (MainTabNew.wblack / 2) + (MainTabNew.wblack / 8),
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem + ((MainTabNew.hblack / 2)), POS_LEFT_CENTER,false,90);
                        GameCanvas.currentDialog = dia;
                    }
                } else {
                    GameCanvas.end_Dialog_Help();
                    leftTab(4, mHelp);
                    GameCanvas.AllInfo.selectTab = 4;
                }
                break;
            case 2:
                if (GameCanvas.isVNLanguage || IndoServer.isIndoSv) {
                    GameCanvas.end_Dialog_Help();
                    if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                                MainTabNew.gI().xTab + MainTabNew.wOne5 + (MainTabNew.wblack / 2) + (MainTabNew.wblack / 8),
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem + ((MainTabNew.hblack / 2)), POS_LEFT_CENTER,false,90);
                        GameCanvas.currentDialog = dia;
                    }
                } else {
                    GameCanvas.end_Dialog_Help();
                    if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab
                                + MainTabNew.wOne5 + (MainTabNew.wblack / 2)+ (MainTabNew.wblack / 8),
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem + ((MainTabNew.hblack / 2)), POS_CENTER,false,90);
                        GameCanvas.currentDialog = dia;
                    }
                }
                break;
            case 3:
                if (GameCanvas.isVNLanguage || IndoServer.isIndoSv) {
                    GameCanvas.end_Dialog_Help();
                    if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                                MainTabNew.gI().xTab + MainTabNew.wOne5 + (MainTabNew.wblack / 4)*3,
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem + ((MainTabNew.hblack / 2)), POS_RIGHT_CENTER,false,90);
                        GameCanvas.currentDialog = dia;
                    }
                } else {
                    GameCanvas.end_Dialog_Help();
                    if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab
                                + MainTabNew.wOne5 + (MainTabNew.wblack / 4) * 3,
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem + ((MainTabNew.hblack / 2)),POS_CENTER,false,90);
                        GameCanvas.currentDialog = dia;
                    }
                }
                break;
            case 4:
                 if (GameCanvas.isVNLanguage || IndoServer.isIndoSv) {
                     GameCanvas.end_Dialog_Help();
                     if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                        MsgDialog dia = new MsgDialog();
                        dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                                MainTabNew.gI().yTab + GameCanvas.h / 5
                                + MainTabNew.wOneItem * 2 + 22, POS_TOP_NULL, false, 90);
                        GameCanvas.currentDialog = dia;
                    }
                 }
                else{
                    GameCanvas.end_Dialog_Help();
                    Step = -1;
                    Next = 0;
                    SaveStep();
                }
                break;
            case 5:
            case 6:
            case 8:
            case 9:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem * 2 + 22, POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 7:
                GameCanvas.end_Dialog_Help();
                
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    // x adds 3/8 of wblack to leftTab's 1.5·wOne5. POS_NULL draws no hand, and y
                    // is used as the box bottom without adding p.h.
                    p.x = MainTabNew.gI().xTab + MainTabNew.wOne5 + MainTabNew.wOne5 / 2 + (MainTabNew.wblack / 8)*3;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem;
                    p.fRe = POS_NULL;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = 3;
                break;
            case 10:
                GameCanvas.end_Dialog_Help();
                break;
        }
    }

    /**
     * Final stage. Sub-step 7 closes the dialog and saves (-1, 0), so LoadStep restores the
     * tutorial as off.
     */
    public void Step9(String[][] mHelp) {
        switch (Next) {
            case 0:
                GameCanvas.end_Dialog_Help();
                dialogCenter(mHelp);
            break;
            case 1:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    p = new Point();
                    // Uses the same tab-list x as Step3 sub-step 8, five item rows down.
                    p.x = MainTabNew.gI().xTab + MainTabNew.wOne5 + MainTabNew.wOne5 / 2;
                    p.w = 80;
                    strpopup = mFont.tahoma_7_black.splitFontArray(mHelp[Step][Next], p.w);
                    p.h = strpopup.length * GameCanvas.hText;
                    p.y = MainTabNew.gI().yTab + GameCanvas.h / 5
                            + MainTabNew.wOneItem * 5 + 16 + p.h;
                    p.fRe = POS_TOP_LEFT;
                    p.dis = POPUP_HAND;
                    p.frame = POPUP_HAND;
                }
                idTabHelp = -1;
                break;
            case 2:
            case 5:
            case 6:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext, GameCanvas.hw - 45,
                            MainTabNew.gI().yTab + GameCanvas.h / 5 + MainTabNew.wOneItem * 2 + 22,
                            POS_TOP_NULL, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 3:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            MainTabNew.gI().xTab + MainTabNew.wOneItem + (MainTabNew.wblack / 4)-45,
                            MainTabNew.gI().yTab + MainTabNew.wOneItem + GameCanvas.h / 5 + 22,
                            POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;
            case 4:
                GameCanvas.end_Dialog_Help();
                if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
                    MsgDialog dia = new MsgDialog();
                    dia.setDiaHelp(mHelp[Step][Next], cmdNext,
                            MainTabNew.gI().xTab + MainTabNew.wOneItem + (MainTabNew.wblack / 4*3 )-45,
                            MainTabNew.gI().yTab + MainTabNew.wOneItem + GameCanvas.h / 5 + 22,
                            POS_TOP_CENTER, false, 90);
                    GameCanvas.currentDialog = dia;
                }
                break;

            case 7:
                GameCanvas.end_Dialog_Help();
                Step = -1;
                Next = 0;
                SaveStep();
        }

    }

    /**
     * Centred text dialog above the command bar. Its width is the screen width less 30, capped at
     * 200. With w 176 the box is 146 wide at x = hw - 73; with w 320 it is 200 wide at hw - 100.
     */
    public void dialogCenter(String[][] mHelp) {
        if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
            int w = GameCanvas.w - 30;
            if (w > 200) {
                w = 200;
            }
            int x = GameCanvas.hw - w / 2;
            int y = GameCanvas.h - GameCanvas.hCommand * 2;
            MsgDialog dia = new MsgDialog();
            dia.setDiaHelp(mHelp[Step][Next], cmdNext, x, y, -1, false, w);
            GameCanvas.currentDialog = dia;
        }
    }
    /**
     * Both commands send type 0 to commandPointer, so Next and Yes act the same way: they advance
     * one sub-step.
     */
    iCommand cmdNext = new iCommand(T.next, 0, this);
    iCommand cmdyes = new iCommand(T.yes, 0, this);

    /**
     * Type 0 advances one sub-step and rebuilds the UI. Type 1 closes the dialog, drops p, sets
     * Step -1 and saves it. Its setNext call builds nothing because no branch handles Step -1,
     * though on map 0 it still resets the caption and idTabHelp.
     */
    @Override
    public void commandPointer(int typecommand, int param) {
        switch (typecommand) {
            case 0://next
                Next++;
                setNext();
                break;
            case 1://end help
                GameCanvas.end_Dialog_Help();
                p = null;
                Step = -1;
                Next = 0;
                setNext();
                SaveStep();
                break;
        }
    }

    /**
     * Checkpoint table: the sub-steps at which setNext writes the cursor, so a reload resumes at
     * the last one reached. Stage 4 has none, and (0, 0), the first text after the intro, is stage
     * 0's only checkpoint.
     */
    public boolean isSave() {
        switch (Step) {
            case 0:
                if (Next == 0) {
                    return true;
                }
                break;
            case 1:
                if (Next == 1 || Next == 9) {
                    return true;
                }
                break;
            case 2:
                if (Next == 4 || Next == 9) {
                    return true;
                }
                break;
            case 3:
                if (Next == 4 || Next == 8) {
                    return true;
                }
                break;
            case 5:
                if (Next == 0 || Next == 8) {
                    return true;
                }
                break;
            case 6:
                if (Next == 2 || Next == 0) {
                    return true;
                }
                break;
            case 7:
                if (Next == 6 || Next == 9) {
                    return true;
                }
                break;
            case 8:
                if (Next == 7 || Next == 10) {
                    return true;
                }
                break;
            case 9:
                if (Next == 1 || Next == 7) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Returns a fixed index for a few sub-steps and -1 otherwise. It gives 0 for stage 1 sub-step
     * 9, stage 2 sub-step 4, stage 3 sub-step 4 and stage 6 sub-step 2, and 1 and 4 for stage 2
     * sub-steps 9 and 10.
     */
    public int itemMenuHelp() {
        switch (Step) {
            case 1:
                if (Next == 9) {
                    return 0;
                }
                break;
            case 2:
                if (Next == 4) {
                    return 0;
                } else if (Next == 9) {
                    return 1;
                } else if (Next == 10) {
                    return 4;
                }
                break;
            case 3:
                if (Next == 4) {
                    return 0;
                }
                break;
            case 6:
                if (Next == 2) {
                    return 0;
                }
                break;
        }
        return -1;
    }

    /**
     * Draws the stored popup while a tab paints its items, covering the stages that paintHelpFrist
     * and paintHelpLast skip. It draws only when idTabHelp equals this tab's num or is -1, and
     * calls GameCanvas.resetTrans before drawing at p.
     */
    public void itemTabHelp(mGraphics g, Item item, byte num) {
        if (idTabHelp == num || idTabHelp == -1) {
            switch (Step) {
                case 2:
                    // Outside VN and Indo, stage 2 popups at sub-steps 4 and 9 are not drawn here.
                    // Otherwise they appear only when the item being painted is category 4 with
                    // typePotion 0.
                    if (!GameCanvas.isVNLanguage && !IndoServer.isIndoSv && (Next == 4 || Next == 9)) {
                    } else {
                        if (Next == 4 || Next == 9) {
                            if (item != null && item.ItemCatagory == 4) {
                                if (item.typePotion == 0) {
                                    if (p != null) {
                                        GameCanvas.resetTrans(g);
                                        paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    // Stage 3 sub-step 4 draws only beside a category-3 item whose type_Only_Item
                    // is 6; sub-step 8 draws regardless of the item.
                    if (Next == 4 && item != null && item.ItemCatagory == 3 && item.type_Only_Item == 6 && p != null) {
                        GameCanvas.resetTrans(g);
                        paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                    }
                    if (Next == 8 && p != null) {
                        GameCanvas.resetTrans(g);
                        paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                    }
                    break;
                // Stages 4, 8 and 9 draw at one sub-step each, and stage 7 at two, whatever the
                // item.
                case 4:
                    if (Next == 9 && p != null) {
                        GameCanvas.resetTrans(g);
                        paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                    }
                    break;
                case 8:
                    if (Next == 7 && p != null) {
                        GameCanvas.resetTrans(g);
                        paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                    }
                    break;
                case 9:
                    if (Next == 1 && p != null) {
                        GameCanvas.resetTrans(g);
                        paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                    }
                break;
                case 7:
                    if((Next == 6 || Next == 9) && p != null){
                        
                            GameCanvas.resetTrans(g);
                            paintPopup(g, p.x, p.y, p.w, p.h, p.fRe, strpopup);
                        
                    }
                        break;
            }
        }
    }

    /**
     * Places a dialog beside the left tab column, one wOneItem row lower per tabNow, with x = xTab
     * + 1.5·wOne5. For tabNow 2, y = yTab + h/5 + 3·wOneItem + 16.
     */
    public void leftTab(int tabNow, String[][] mHelp) {
        GameCanvas.end_Dialog_Help();
        if (Next < mHelp[Step].length && mHelp[Step][Next].length() > 0) {
            MsgDialog dia = new MsgDialog();
            dia.setDiaHelp(mHelp[Step][Next], cmdNext, MainTabNew.gI().xTab
                    + MainTabNew.wOne5 + (MainTabNew.wOne5 / 2),
                    MainTabNew.gI().yTab + GameCanvas.h / 5
                    + MainTabNew.wOneItem + 16 + (MainTabNew.wOneItem * tabNow),
                    POS_TOP_LEFT, false, 90);
            GameCanvas.currentDialog = dia;
        }
    }   

    /**
     * Handles only a missing save, setting the idle intro state (0, -5). When data is present it
     * leaves the cursor alone and, unlike LoadStep, builds no UI.
     */
    public void loadBeginGame(byte[] data) {
        if (data == null) {
            Step = 0;
            Next = -5;
        }
    }

    /**
     * Returns true when the cursor is exactly at the given stage and sub-step.
     */
    public boolean setStep_Next(int tistep, int nextStep) {
        if (Step == tistep && Next == nextStep) {
            return true;
        }
        return false;
    }
    public static final byte FRIST = 0, LAST = 1;
}
