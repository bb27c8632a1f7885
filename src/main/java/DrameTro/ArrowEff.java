/*
 * Animates an arrow sprite flying in a straight line from a start point toward a fixed point, or
 * toward an object's position when the arrow is created. Each constructor calls setspeed to get a
 * per-tick velocity, a direction index and a transform from the angle, then picks one of three
 * sprite ids through FRAME. update moves the arrow each tick and marks it for removal once the
 * life counter drops below zero; later movement of the target is not followed.
 */
package DrameTro;

import CLib.mGraphics;

import GameObjects.DataSkillEff;
import GameObjects.MainObject;

import Model.CRes;

public class ArrowEff extends MainEffect {

    int xto;
    int yto;
    int dx;
    int dy;
    int angle;
    int transform;
    int dirIndex;
    MainObject target;

    short timelive;

    DataSkillEff arrow;

    // Which of the three arrow sprites to use for each direction index
    public static final byte[] FRAME = {
        0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0
    };
    public static final int[] TRANSFORM = { //doi chieu Transform
        0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1
    };
    public static final int[] ARROWINDEX = {
        0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370
    };

    /**
     * Maps an angle to one of 16 ranges in ARROWINDEX. Bounds are inclusive, so a shared edge goes
     * to the lower range: 20 gives 1 and 15 gives 0. The last range, 345 to 370, wraps to 0, as
     * does any angle outside all ranges.
     */
    public static int findDirIndexFromAngle(int direction360) {
        int dirIndex = 0;
        for (int i = 0; i < ArrowEff.ARROWINDEX.length - 1; i++) {
            if (direction360 >= ArrowEff.ARROWINDEX[i] && direction360 <= ArrowEff.ARROWINDEX[i + 1]) {
                dirIndex = i;
                if (dirIndex >= 16) {
                    dirIndex = 0;
                }
                return dirIndex;
            }
        }
        return dirIndex;
    }

    ArrowEff(int _x, int _y, int _xto, int _yto, int arrowID0, int arrowID1, int arrowID2) {
        x = _x;
        y = _y;
        xto = _xto;
        yto = _yto;
        // Must run before the sprite choice below, because it sets dirIndex and transform.
        setspeed();
        timelive = 50;
        if (FRAME[dirIndex] == 0) {
            arrow = new DataSkillEff(arrowID0, transform);
        } else if (FRAME[dirIndex] == 1) {
            arrow = new DataSkillEff(arrowID1, transform);
        } else if (FRAME[dirIndex] == 2) {
            arrow = new DataSkillEff(arrowID2, transform);
        }
    }

    ArrowEff(int _x, int _y, MainObject to, int arrowID0, int arrowID1, int arrowID2) {
        x = _x;
        y = _y;
        target = to;
        xto = to.x;
        yto = to.y;
        setspeed();
        timelive = 500;
        if (FRAME[dirIndex] == 0) {
            arrow = new DataSkillEff(arrowID0, transform);
        } else if (FRAME[dirIndex] == 1) {
            arrow = new DataSkillEff(arrowID1, transform);
        } else if (FRAME[dirIndex] == 2) {
            arrow = new DataSkillEff(arrowID2, transform);
        }
    }

    @Override
    public void paint(mGraphics g) {
        arrow.paintTopArrow(g, x, y);
        arrow.paintBottomArrow(g, x, y);
    }

    public void setspeed() {
        dx = xto - x;
        dy = yto + 0 - y;
        angle = CRes.angle(dx, dy);
        vx = (1 * CRes.cos(angle)) >> 10;
        vy = (1 * CRes.sin(angle)) >> 10;
        // The direction index uses the angle with dy negated, which flips the vertical part of the
        // movement angle.
        dirIndex = ArrowEff.findDirIndexFromAngle(CRes.angle(dx, -dy));
        transform = ArrowEff.TRANSFORM[dirIndex];
    }

    @Override
    public void update() {
        if (arrow != null) {
            arrow.updateArrow();
        }
        x += vx;
        y += vy;
        timelive--;
        if (timelive < 0) {
            this.isRemove = true;
        }
    }
}
