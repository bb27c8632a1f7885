/*
 * Plain holder pairing an id and a count with a display name.
 */
package GameObjects;

public class MainThanhTichClan {
	public byte id;
	public byte num;
	public String nameThanhTich;

	public MainThanhTichClan(byte id, byte num, String nameThanhTich){
		this.id = id;
		this.num = num;
		this.nameThanhTich = nameThanhTich;
	}
}
