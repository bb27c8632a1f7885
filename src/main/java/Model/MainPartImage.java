/*
 * Describes a rectangle within a source image by id, x, y, width and height, each narrowed to a
 * short when constructed.
 */
package Model;

public class MainPartImage {

    public short ID;
    public short x;
    public short y;
    public short w;
    public short h;

    public MainPartImage(int ID, int x, int y, int w, int h) {
        this.ID = (short) ID;
        this.x = (short) x;
        this.y = (short) y;
        this.w = (short) w;
        this.h = (short) h;
    }
}
