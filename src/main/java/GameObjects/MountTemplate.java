/*
 * Holds per-template mount data plus static frame and offset tables shared by all mounts, reached
 * through a single instance that gI creates on first call.
 */
package GameObjects;

public class MountTemplate {
    /**
     * Type ids 0 to 4 for the five mount kinds.
     */
    public static final byte NGUA_NAU = 0,
            NGUA_TRANG = 1,
            NGUA_CHIENGIAP = 2,
            NGUA_DO = 3,
            NGUA_DEN = 4;

    public short idTemplate;
    public short idImage;
    public byte typemove;
    public String name = "";
    public short lv;
    /**
     * These static tables are not filled in this class and stay null until assigned.
     */
    public static byte[][] dx;
    public static byte[][] dy;

    public static byte[][] FRAME_MOVE_UP;
    public static byte[][] FRAME_MOVE_DOWN;
    public static byte[][] FRAME_MOVE_LR;
    public static byte[][] FRAME_VE_TRUOC;
    public static byte[] speed;
    public static byte[][] DY_CHAR_STAND;
    public static byte[][] DY_CHAR_MOVE;

    public static MountTemplate me;

    public static MountTemplate gI() {
        return me == null ? me = new MountTemplate() : me;
    }

}
