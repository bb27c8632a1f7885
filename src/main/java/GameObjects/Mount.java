/*
 * Draws a mount on its own at a position. updateMount steps frameMount through the 12-entry row of
 * Dir for the current Direction. paint draws a shadow and then that frame of the mount image,
 * mirrored when Direction is above 2.
 */
package GameObjects;

import CLib.mGraphics;

import Model.FrameImage;

public class Mount extends MainObject {
    /**
     * Rows are indexed by Direction 0 to 3; row 0 alternates frames 5 and 6, and the other rows
     * alternate 0 and 1, six entries each.
     */
    public static byte Dir[][] = { { 5, 5, 5, 5, 5,
            5, 6, 6, 6, 6, 6, 6 },
            { 0, 0, 0, 0, 0,
                    0, 1, 1, 1, 1, 1, 1 },
            { 0, 0, 0, 0, 0,
                    0, 1, 1, 1, 1, 1, 1 },
            { 0, 0, 0, 0, 0,
                    0, 1, 1, 1, 1, 1, 1 } };

    public Mount(byte typeMount, byte direction, int x, int y) {
        this.typeMount = typeMount;
        this.x = x;
        this.y = y;
        Direction = direction;
        Action = 0;
        typeObject = 10;

    }

    @Override
    public void paint(mGraphics g) {
        if (this.typeMount == -1)
            return;
        FrameImage fi = FrameImage.getFrameImageMount(this.typeMount, 3, 5, 0);
        if (fi != null) {
            g.drawImage(shadow, x, y - 8, 3, false);
            fi.drawFrameNew(Dir[Direction][frameMount], x + xMount, y + yMount - ysai - dy, Direction > 2 ? 2 : 0,
                    33, g);
        }
    }

    @Override
    public void updateMount() {
        frameMount++;
        if (frameMount > (Dir[Direction].length - 1)) {
            frameMount = 0;
        }
    }
}
