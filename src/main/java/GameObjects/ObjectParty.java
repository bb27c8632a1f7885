package GameObjects;

/**
 * One member of the player's party as MainParty keeps it: name, id, level and hair for the list,
 * the last reported position, map and hp, and the flags MainParty uses while matching members to
 * the players on the map and while removing them.
 */
public class ObjectParty {
	public String name;
	public short ID;
	public byte level;
	public byte hair;
	public int x, y;
	public int idMap = -1;
	public int hp, maxhp;
	public boolean isRemove = false;
	public boolean ischeck = false;

	public ObjectParty(String name, short ID, byte level, byte hair) {
		this.name = name;
		this.ID = ID;
		this.level = level;
		this.hair = hair;
	}
}
