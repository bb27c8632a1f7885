package GameObjects;

/**
 * One stat line of an item, a skill level or a buff: id indexes the name, percent and colour
 * tables of Item (nameInfoItem, isPercentInfoItem, colorInfoItem) and value is the amount, in
 * hundredths when the stat is a percentage. A pet's attack stat also carries its upper bound in
 * maxDam.
 */
public class MainInfoItem {
	public int id;
	public int value;
	public int maxDam;

	public MainInfoItem(int id, int value) {
		this.id = id;
		this.value = value;
	}

	public MainInfoItem(int id, int value, int maxDam) {
		this.id = id;
		this.value = value;
		this.maxDam = maxDam;
	}
}
