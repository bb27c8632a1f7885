package Model;

/**
 * A moving point used by effects and the tutorial: a position, a speed and frame counters. The
 * meaning of the spare fields (x2, y2, v, dis, frame, fRe, w, h) is up to each user.
 */
public class Point {

    public int x;
    public int y;
    public int x2;
    public int y2;
    public int vx;
    public int vy;
    public int v;
    /**
     * Frames lived, counted by update.
     */
    public int f;
    public int fRe;
    public int frame;
    public int dis;
    public int w;
    public int h;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * One frame: moves by vx, vy and counts the frame in f.
     */
    public void update() {
        x += vx;
        y += vy;
        f++;
    }
}
