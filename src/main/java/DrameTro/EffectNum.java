/*
 * Floating text, usually a number, that rises from a point and disappears after a set count of
 * updates. The constructors pick its font, its motion and its lifetime from a type code, and
 * paint() uses the same code to choose how to draw it. MainEffect.update() moves it by vx and vy;
 * update() here adds the frame count, the downward pull for the jumping kinds and the stop flag
 * that ends it.
 */
package DrameTro;

import CLib.mFont;
import CLib.mGraphics;

import BraviVik.MainTabNew;

import Model.AvMain;
import Model.CRes;

public class EffectNum extends MainEffect {

    public static final byte COLOR_NORMAL = 0;
    public static final byte COLOR_XP = 1;
    public static final byte COLOR_FIRE = 2;
    public static final byte COLOR_PLUS_HP = 3;
    public static final byte COLOR_PLUS_MP = 4;
    public static final byte COLOR_PUT_ITEM = 5;
    public static final byte COLOR_FIRE_PERSON = 6;
    public static final byte COLOR_EFF_CRI = 7;
    public static final byte COLOR_OPTION = 8;
    public static final byte COLOR_EFF_MON_FIRE = 9;
    public static final byte COLOR_DAME_LIGHT = 10;
    public static final byte COLOR_DAME_DRAK = 11;
    String strContent;

    /**
     * Whether the number jumps up and falls back.
     */
    boolean isGravity = false;

    /**
     * The color type.
     */
    int typeNum;
    mFont fontPaint;

    /**
     * Update count at which the text stops, drawn at random for each instance from a range that
     * depends on isGravity.
     */
    int fRemove;

    /**
     * A negative typeNum takes its font from MainTabNew.setTextColorName with the sign removed;
     * such values fall to the default branch of paint().
     */
    public EffectNum(String content, int toX, int toY, int typeNum) {
        isGravity = false;

        strContent = content;
        x = toX;
        y = toY + CRes.random_Am_0(5);
        this.typeNum = typeNum;
        fontPaint = mFont.tahoma_7b_white;

        if (this.typeNum < 0) {
            fontPaint = MainTabNew.setTextColorName(-typeNum);
        } else {
            switch (typeNum) {
                case COLOR_XP:
                    fontPaint = mFont.tahoma_7_green;
                    break;
                case COLOR_FIRE_PERSON:
                case COLOR_FIRE:
                case COLOR_EFF_MON_FIRE:
                case COLOR_EFF_CRI:
                    // The fire and critical kinds jump and then fall back; all other kinds,
                    // including plus HP, plus MP, put-item and XP, drift up at a constant speed.
                    isGravity = true;
                    break;
                case COLOR_PUT_ITEM:
                    fontPaint = mFont.tahoma_7_white;
                    break;
                case COLOR_OPTION:
                    fontPaint = MainTabNew.setTextColor(typeNum);
                    break;
                case COLOR_DAME_LIGHT:
                    fontPaint = mFont.tahoma_7b_yellow;
                    break;
                case COLOR_DAME_DRAK:
                    fontPaint = mFont.tahoma_7b_violet;
                    break;
            }
        }

        // Worked trace for a jump: with vy -12 and fRemove 20, y changes by -11, -10 and so on, so
        // the text peaks 66 pixels up after 12 updates and ends 30 pixels above its start; a drift
        // with vy -3 and fRemove 28 ends 84 pixels up.
        if (isGravity) {
            vy = -CRes.random(11, 14);
            fRemove = CRes.random(20, 25);
        } else {
            vy = -CRes.random(2, 4);
            fRemove = CRes.random(24, 32);
        }

    }

    /**
     * Always uses the jumping motion whatever the type. For negative types and COLOR_OPTION, size
     * replaces typeNum as the argument to the colour lookup; every other type keeps white bold.
     */
    public EffectNum(String content, int toX, int toY, int typeNum, int size) {
        strContent = content;
        x = toX;
        this.y = toY + CRes.random_Am_0(5);
        this.typeNum = typeNum;
        fontPaint = mFont.tahoma_7b_white;

        vy = -CRes.random(11, 14);
        isGravity = true;
        fRemove = CRes.random(20, 25);

        if (this.typeNum < 0) {
            fontPaint = MainTabNew.setTextColorName(-size);
        } else {
            switch (typeNum) {
                case COLOR_OPTION:
                    fontPaint = MainTabNew.setTextColor(size);
                    break;
            }
        }
    }

    @Override
    public void paint(mGraphics g) {
        // The fire, critical, plus HP and plus MP kinds ignore fontPaint and use the 3D text
        // helpers, each with its own fixed colour argument; every other kind, including negative
        // types, draws with fontPaint.
        switch (typeNum) {
            case COLOR_PUT_ITEM:
            case COLOR_XP:
                fontPaint.drawString(g, strContent, x, y, 2, false);
                break;

            case COLOR_FIRE:
                AvMain.Font3dWhite(g, strContent, x, y, 2);
                break;
            case COLOR_FIRE_PERSON:
                AvMain.Font3dColor(g, strContent, x, y, 2, (byte) 4);
                break;
            case COLOR_EFF_MON_FIRE:
                AvMain.Font3dColor(g, strContent, x, y, 2, (byte) 6);
                break;
            case COLOR_EFF_CRI:
                AvMain.Font3dColor(g, strContent, x, y, 2, (byte) 2);
                break;
            case COLOR_PLUS_HP:
                AvMain.Font3dColor(g, strContent, x, y, 2, (byte) 5);
                break;
            case COLOR_PLUS_MP:
                AvMain.Font3dColor(g, strContent, x, y, 2, (byte) 1);
                break;
            default:
                fontPaint.drawString(g, strContent, x, y, 2, false);
                break;
        }
    }

    @Override
    public void update() {
        // f counts updates, and vy grows before the move, so the first jump step is already one
        // less than the starting speed.
        f++;
        if (isGravity) {
            vy++;
        }

        super.update();
        // The text stops on the update where f reaches fRemove, after that update's move has
        // already been applied.
        if (f >= fRemove) {
            isStop = true;
        }
    }

}
