/*
 * Holds an effect id with its raw byte data and a removal timestamp.
 */
package GameObjects;

public class EffectData {
    public byte[] data;
    public long timeRemove;
    public short id;

    public EffectData(short id) {
        this.id = id;
    }

    public void setdata(byte[] data2) {
        data = data2;
    }
}
