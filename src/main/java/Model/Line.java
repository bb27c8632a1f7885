package Model;

/**
 * A short line segment that moves each frame, drawn by buff effects: ends (x0, y0) and (x1, y1),
 * speed (vx, vy), a colour index and a frame count against its lifetime fRe.
 */
public class Line {

    public int x0;
    public int y0;
    public int x1;
    public int y1;
    public int vx;
    public int vy;
    public int f;
    public int fRe;
    public int idColor;
    public boolean is2Line;

    public Line() {
    }

    public void setLine(int x0, int y0, int x1, int y1, int vx, int vy, boolean is2Line) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.vx = vx;
        this.vy = vy;
        this.is2Line = is2Line;
    }

    /**
     * One frame: both ends move by vx, vy and f counts the frame.
     */
    public void update() {
        x0 += vx;
        y0 += vy;
        x1 += vx;
        y1 += vy;
        f++;
    }
}
