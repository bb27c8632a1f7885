/*
 * Holds one hotkey slot: an id, a kind (SKILL 0, POTION 1, NULL -1), a potion subtype and a potion
 * icon id, set through two setters.
 */
package Skill;

public class HotKey {
	public static byte SKILL = 0;
	public static byte POTION = 1;
	public static byte NULL=-1;
	public short id;
	public byte type;
	public byte typePotion;
	public void setHotKey(int id, int type,byte typePotion) {
		this.id=(short) id;
		this.type=(byte) type;
		this.typePotion=typePotion;
	}
	public short idIconPotion;
	public void setIdIcon(short idIcon) {
		idIconPotion=idIcon;
	}
}
