package Model;

/**
 * A scrolling view offset: (xCam, yCam) is where the view is, (xTo, yTo) where it is heading, and
 * xLimit, yLimit the largest offsets. UpdateCamera moves a part of the way each frame.
 */
public class mCamera {

    public int xCam;
    public int yCam;
    public int xTo;
    public int yTo;
    public int xLimit;
    public int yLimit;

    public mCamera() {
    }

    /**
     * A negative limit (content smaller than the view) becomes 0. The camera is put at (x, y) at
     * once.
     */
    public void setAll(int xLimit, int yLimit, int x, int y) {
        this.xLimit = xLimit < 0 ? 0 : xLimit;
        this.yLimit = yLimit < 0 ? 0 : yLimit;
        this.xCam = x;
        this.yCam = y;
        this.xTo = x;
        this.yTo = y;
    }

    /**
     * Sets the target, kept within 0 and the limits; UpdateCamera then scrolls there.
     */
    public void moveCamera(int x, int y) {
        xTo = x;
        yTo = y;
        fixTo();
    }

    /**
     * One frame toward the target, which is first kept within 0 and the limits.
     */
    public void UpdateCamera() {
        fixTo();
        xCam = step(xCam, xTo);
        yCam = step(yCam, yTo);
    }

    /**
     * One frame toward the target with no limits, for the character carousel, which puts xCam
     * outside 0..xLimit when it wraps around.
     */
    public void UpdateCameraCreate() {
        xCam = step(xCam, xTo);
        yCam = step(yCam, yTo);
    }

    private void fixTo() {
        if (xTo > xLimit) {
            xTo = xLimit;
        }
        if (xTo < 0) {
            xTo = 0;
        }
        if (yTo > yLimit) {
            yTo = yLimit;
        }
        if (yTo < 0) {
            yTo = 0;
        }
    }

    /**
     * A third of the distance left, at least 1.
     */
    private static int step(int cur, int to) {
        int d = to - cur;
        if (d == 0) {
            return cur;
        }
        int s = d / 3;
        if (s == 0) {
            s = d > 0 ? 1 : -1;
        }
        return cur + s;
    }
}
