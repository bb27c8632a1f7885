/*
 * Holds pickup settings as bytes: a color value plus money and potion flags, and a removal flag
 * starting false, beside four static byte constants 0 to 3.
 */
package GameObjects;

public class AutoGetItem {

    public static byte POI_NHAT_HET = 0;
    public static byte POI_NHAT_MAU = 1;
    public static byte POI_NHAT_NANG_LUONG = 2;
    public static byte POI_KHONG_NHAT = 3;
    public boolean isremove = false;
    public byte valueColorItem;
    public byte isGetMoney;
    public byte isGetPotion;

    public AutoGetItem(byte value, byte isGetpotion, byte isGetMoney) {
        this.valueColorItem = value;
        this.isGetMoney = isGetMoney;
        this.isGetPotion = isGetpotion;
    }
}
