/*
 * Holds an effect id narrowed to short, a removal time, and raw data set later.
 */
package DrameTro;

public class DataEffAuto {

    public short id;
    public long timeremove;
    public byte[] data;

    public DataEffAuto(int id) {
        this.id = (short) id;
    }

    public void setdata(byte[] bs) {
        this.data = bs;
    }
}
