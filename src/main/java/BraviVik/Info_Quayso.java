package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.T;

public class Info_Quayso extends MainDialog {
    private long currTime;
    private byte indexcolor;
    private byte indexcolorpercen;
    private String[] infopaint;
    private long maxTime;
    private String texpercen = "";
    iCommand cmdClose = new iCommand(T.close, -1, this);
    /**
     * Fill colours for both bars, indexed by indexcolor (time) and indexcolorpercen (win), 0 to 4.
     */
    private int[] color = {-15665338, -329963, -357611, -261612, -211511};
    private int Height = 22;
    private int lineHeight = 15;
    private int timesv = 0;

    private int percenWin = 0;
    private int percenTime = 0;

    @Override
    public void commandPointer(int index, int p) {
        switch (index) {
            case -1:
                // -1 is the action id given to cmdClose.
                GameCanvas.end_Dialog();
                break;
        }
        super.commandPointer(index, p);
    }

    @Override
    public void paint(mGraphics g) {
        paintDialog(g, xDia, yDia, wDia, hDia, 2);
        for (int i = 0; i < this.infopaint.length; i++) {
            int sizeNumber = mFont.tahoma_7b_white.getWidth(this.infopaint[0]);
            mFont.tahoma_7b_white.drawString(g, this.infopaint[i], xDia + 10, (yDia + 10) + (this.lineHeight * i), 0, false);
            // Remaining-time bar on the first line
            if (i == 0) {
                // Bar length is proportional to the seconds left, e.g. wDia 200 and sizeNumber 60
                // with 30 of 60 seconds left gives 30*140/60 = 70.
                int width = (int) ((this.currTime * ((long) (wDia - sizeNumber))) / ((long) this.timesv));
                // A 7 px minimum keeps the inner fill (width - 6) visible; it drops to 0 once time
                // has run out.
                if (width <= 7) {
                    width = 7;
                }
                if (this.currTime <= 0) {
                    width = 0;
                }
                g.setColor(-8967919);
                // Three rectangles, each 1 px further in, draw the frame, the border and the bar
                // background.
                g.fillRect((xDia + sizeNumber) - (sizeNumber / 4) + 5, (yDia + 7) + (this.lineHeight * i), wDia - sizeNumber, 14, false);
                g.setColor(-526425);
                g.fillRect(((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 1, ((yDia + 7) + (this.lineHeight * i)) + 1, (wDia - sizeNumber) - 2, 12, false);
                g.setColor(-8952235);
                g.fillRect(((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 2, ((yDia + 7) + (this.lineHeight * i)) + 2, (wDia - sizeNumber) - 4, 10, false);
                // At 15% or less, the colour alternates between entries 3 and 4 on each game tick.
                // This overrides the colour chosen in update, so the bar blinks.
                if (this.percenTime <= 15) {
                    if (GameCanvas.gameTick % 2 == 0) {
                        this.indexcolor = (byte) 3;
                    } else {
                        this.indexcolor = (byte) 4;
                    }
                }
                g.setColor(this.color[this.indexcolor]);
                if (this.percenTime > 0) {
                    g.fillRect(((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 3, ((yDia + 7) + (this.lineHeight * i)) + 3, width - 6, 8, false);
                }
                // The remaining seconds are formatted by converSecon2minutes and drawn centred
                // (anchor 2) over the bar.
                mFont.tahoma_7b_black.drawString(g, GameScreen_2.converSecon2minutes((int) this.currTime), ((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 2 + ((wDia - sizeNumber - 4) / 2), (yDia + 7) + (this.lineHeight * i) + 1, 2, false);
            }
            // Win-percentage bar on the third line
            if (i == 2) {
                // For example, a 50% win chance over a 140 px span gives 70 px.
                int percenLine = ((this.percenWin * (wDia - sizeNumber)) / 100);
                // Small non-zero percentages round down to 0 in integer division, e.g. 1% of 60
                // px, and are raised to 7 px so they still show. A true 0% is reset to 0 just
                // below.
                if (percenLine <= 0) {
                    percenLine = 7;
                }
                if (this.percenWin <= 0) {
                    percenLine = 0;
                }
                g.setColor(-8967919);
                g.fillRect((xDia + sizeNumber) - (sizeNumber / 4) + 5, (yDia + 7) + (this.lineHeight * i), wDia - sizeNumber, 14, false);
                g.setColor(-526425);
                g.fillRect(((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 1, ((yDia + 7) + (this.lineHeight * i)) + 1, (wDia - sizeNumber) - 2, 12, false);
                g.setColor(-8952235);
                g.fillRect(((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 2, ((yDia + 7) + (this.lineHeight * i)) + 2, (wDia - sizeNumber) - 4, 10, false);
                g.setColor(this.color[this.indexcolorpercen]);
                g.fillRect(((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 3, ((yDia + 7) + (this.lineHeight * i)) + 3, percenLine - 6, 8, false);
                mFont.tahoma_7b_black.drawString(g, this.texpercen, ((xDia + sizeNumber) - (sizeNumber / 4)) + 5 + 2 + ((wDia - sizeNumber - 4) / 2), (yDia + 7) + (this.lineHeight * i) + 1, 2, false);
            }
        }
        this.cmdClose.paint(g, GameCanvas.hw, (yDia + hDia) - iCommand.hButtonCmd);
    }

    public void setInfo(String[] info, int timesv, int percenwin, String texpercen) {
        this.timesv = timesv;
        this.percenWin = percenwin;
        this.texpercen = texpercen;
        this.infopaint = info;
        // The deadline is in whole seconds since the epoch; update subtracts the current time from
        // it.
        this.maxTime = (mSystem.currentTimeMillis() / 1000) + ((long) timesv);
        this.currTime = this.maxTime;
        this.hDia = this.infopaint.length * this.Height;
        this.wDia = GameCanvas.w - 20;
        if (this.wDia > 200) {
            this.wDia = 200;
        }
        this.xDia = GameCanvas.hw - (this.wDia / 2);
        // Anchored 5 px above two command-row heights from the bottom of the screen.
        this.yDia = ((GameCanvas.h - (GameCanvas.hCommand * 2)) - this.hDia) - 5;
        this.cmdClose.setPos(GameCanvas.hw, ((this.yDia + this.hDia) - (iCommand.hButtonCmd / 2)) - 2, PaintInfoGameScreen.fraButton, this.cmdClose.caption);
        // The win-bar colour is picked by quarter: 75 or more uses entry 3, 50 uses 2, 25 uses 1,
        // and anything lower uses 0.
        if (percenwin >= 75) {
            this.indexcolorpercen = (byte) 3;
        } else if (percenwin >= 50) {
            this.indexcolorpercen = (byte) 2;
        } else if (percenwin >= 25) {
            this.indexcolorpercen = (byte) 1;
        } else {
            this.indexcolorpercen = (byte) 0;
        }
    }

    @Override
    public void update() {
        // Once currTime reaches 0 it is no longer recomputed, so the countdown freezes instead of
        // going further negative each frame.
        if (this.currTime > 0) {
            this.currTime = this.maxTime - (mSystem.currentTimeMillis() / 1000);
        }
        // For example, 45 of 60 seconds left gives 75, which selects colour 0.
        this.percenTime = (int) ((100 * this.currTime) / ((long) this.timesv));
        if (this.percenTime >= 75) {
            this.indexcolor = (byte) 0;
        } else if (this.percenTime >= 50) {
            this.indexcolor = (byte) 1;
        } else if (this.percenTime >= 25) {
            this.indexcolor = (byte) 2;
        } else {
            this.indexcolor = (byte) 3;
        }
        if (GameCanvas.isTouch) {
            this.cmdClose.updatePointer();
        } else if (GameCanvas.keyMyPressed[5]) {
            this.cmdClose.perform();
            GameCanvas.keyMyPressed[5] = false;
        }
        super.update();
    }
}
