/*
 * Pairs a text string with a byte color id, set at construction.
 */
package GameObjects;

public class Atb_info {
   public String info;
   public byte id_color;

    Atb_info(String info, byte id_color) {
        this.info = info;
        this.id_color = id_color;
    }
}
