/*
 * Holds data for item-rebuild entries. Each constructor fills only one group of fields: id with
 * wing value, id with category, or level with coin and gold prices and value bytes. Fields outside
 * that group keep Java defaults.
 */
package BraviVik;

public class DataRebuildItem {
    public int priceCoin;
    public int priceGold;
    public byte cat;
    public short id;
    public byte lv;
    public byte[] mValue;
    public short valueWing;

    public DataRebuildItem(short id, short valueWing) {
        this.id = id;
        this.valueWing = valueWing;
    }

    public DataRebuildItem(short id, byte cat) {
        this.id = id;
        this.cat = cat;
    }

    public DataRebuildItem(byte lv, int priceCoin, int priceGold, byte[] value) {
        this.lv = lv;
        this.priceCoin = priceCoin;
        this.priceGold = priceGold;
        this.mValue = value;
    }

    public DataRebuildItem() {
    }
}
