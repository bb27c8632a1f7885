package Model;

/**
 * A pair of coordinates, such as one point of a touch drag in GameCanvas.listPoint.
 */
public class Position {

    public int x;
    public int y;

    public Position() {
    }

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
