package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Set;
import java.util.TreeSet;

/** A character of the game-server stand-in and its state. */
public class Hero {

	final int id;
	final String name;
	final byte clazz, head, eye, hair;
	short lv = 1;
	/** Progress through the level, in tenths of a per cent. */
	short phantramLv;
	int hp, maxHp, mp, maxMp;
	long coin = 1000, gold;
	/** -1 no flag, 0 slaughter mode, 1..9 the flag's colour. */
	byte typePk = -1;
	short potential, skillPoints;
	short stamina = 100;
	/** The four base potentials (strength, agility, health, spirit). */
	final short[] base = { 5, 5, 5, 5 };
	/** Level of each skill of the class, by its index in the class's list (0: not learnt). */
	final byte[] skillLv = new byte[Skills.PER_CLASS];
	final List<Item> inventory = new ArrayList<>();
	/** Where it stands: map, area, pixels. */
	int map;
	byte area;
	short x, y;
	/** The ship's voyage it is on (Moves), null ashore. */
	Moves.Voyage voyage;
	/** Quests: the quests it has taken or handed in, by id, and the NPCs it has talked to. */
	final Map<Integer, Quests.Progress> quests = new TreeMap<>();
	final Set<Integer> met = new TreeSet<>();
	/** Npcs: the cart of supplies it escorts (null: none). */
	Npcs.Cart cart;
	/** The records the client keeps on the server (Save_RMS_Server, 55), by record type. */
	final Map<Integer, byte[]> records = new HashMap<>();
	/** The pets kept at the pet keeper, and the one out with it (worn; null for none). */
	final List<Pets.Pet> pets = new ArrayList<>();
	Pets.Pet pet;
	/** The mount it rides (MountTemplate's type), -1 on foot. */
	byte mount = -1;
	/** The equipment it wears, by slot (Items: MainTemplateItem's I_ numbers), and its chest. */
	final Map<Integer, Item> worn = new TreeMap<>();
	final List<Item> chest = new ArrayList<>();
	/** Its stall while open (Shops), the trade it is in and who asked it to trade (Trade). */
	Shops.Stall stall;
	Trade.Deal deal;
	/**
	 * Forge: what is put in at the forge. Lottery: the cups' prize played for (-1 none), the
	 * event's gifts received.
	 */
	final Forge.Bench bench = new Forge.Bench();
	int cupPrize = -1;
	final Set<Integer> gifts = new TreeSet<>();
	Hero invitedBy;
	/** Fight: XP gained in its level, monsters killed, when its buff (skill Skills.BUFF) ends. */
	int exp, kills;
	long buffEnd;
	/** Pk: characters it killed (its killer mark), who killed it in slaughter mode (its PK list). */
	short killMark;
	final List<Hero> enemies = new ArrayList<>();
	/** Pk: the duel it fights (null: none), and the one who challenged it last. */
	Pk.Duel duel;
	Hero challenger;
	/** Arena: when its shield ends, the fighters it killed there. */
	long shieldEnd;
	int arenaKills;
	/** Its friends, and who asked to befriend it (Social), by name. */
	final Set<String> friends = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	final Set<String> friendAsks = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	/** Its party (Social) and its clan (Clans); null for none. */
	Social.Party party;
	Clans.Clan clan;
	/** The page of clan icons it was shown last (Clans). */
	byte iconPage;

	Hero(int id, String name, byte clazz, byte head, byte eye, byte hair) {
		this.id = id;
		this.name = name;
		this.clazz = clazz;
		this.head = head;
		this.eye = eye;
		this.hair = hair;
		maxHp = hp = 100;
		maxMp = mp = 50;
		skillLv[0] = 1;
		skillLv[Skills.BUFF] = 1;
		// a new character has one skill point to spend
		skillPoints = 1;
		// and three potential points
		potential = 3;
	}

	/**
	 * The 12 bytes of the character list's look (MainObject.setWearingListChar): [0] body, [1] leg,
	 * [2] hat, [7] wing, [8..11] the weapon of each class; -1 where nothing is worn.
	 */
	byte[] wearingList() {
		byte[] w = new byte[12];
		Arrays.fill(w, (byte) -1);
		byte[] l = look();
		w[0] = l[1];
		w[1] = l[7];
		w[2] = l[6];
		w[7] = l[10];
		for (int i = 8; i < 12; i++) {
			w[i] = 0;
		}
		return w;
	}

	/**
	 * The 15 bytes of the look (NPCserver's dataPlayer): [0] weapon type, [1] body, [5] pet image,
	 * [6] hat, [7] leg, [10] wing, [12] head, [13] eye, [14] hair; -1 where nothing is worn.
	 */
	byte[] look() {
		byte[] l = new byte[15];
		Arrays.fill(l, (byte) -1);
		l[0] = 0;
		l[1] = clazz;
		l[7] = clazz;
		l[12] = head;
		l[13] = eye;
		l[14] = hair;
		l[5] = pet == null ? -1 : pet.petImage;
		// worn equipment shows where it has a part: weapon, body, hat, leg, wing
		for (Map.Entry<Integer, Item> e : worn.entrySet()) {
			int slot = e.getKey();
			if (e.getValue().part >= 0 && (slot == 0 || slot == 1 || slot == 6 || slot == 7 || slot == 10)) {
				l[slot] = e.getValue().part;
			}
		}
		return l;
	}

	/** 16 charInventory: items (the whole inventory). */
	Out inventory() {
		Out m = new Out(16).s(inventory.size());
		for (Item it : inventory) {
			it.write(m);
		}
		return m;
	}

	/** 15 charWearing: look, byte n, n x (byte slot, item): what it wears, by slot (the pet: 11). */
	Out charWearing() {
		Out m = new Out(15).raw(look()).b(worn.size() + (pet == null ? 0 : 1));
		for (Map.Entry<Integer, Item> e : worn.entrySet()) {
			e.getValue().write(m.b(e.getKey()));
		}
		if (pet != null) {
			pet.write(m.b(Pets.SLOT));
		}
		return m;
	}

	/** The clan tag: int idClan, -1 for none, else short icon, UTF shortName, byte rank. */
	void clanTag(Out m) {
		if (clan == null) {
			m.i(-1);
		} else {
			clan.tag(m, this);
		}
	}

	/** The stats shown on the character's page: info (byte n, n x (byte stat id, int value)). */
	void info(Out m) {
		int[] v = stats();
		m.b(v.length);
		for (int i = 0; i < v.length; i++) {
			m.b(i).i(v[i]);
		}
	}

	/** The sum of a stat (World.statNames) over the equipment it wears. */
	int wornStat(int statId) {
		int v = 0;
		for (Item it : worn.values()) {
			v += it.stat(statId);
		}
		return v;
	}

	/**
	 * The stats of its page, by stat id: attack (half as much again under its buff), defence, max
	 * HP, max MP (Fight hits with them).
	 */
	int[] stats() {
		int attack = 10 + lv * 2 + base[0] + wornStat(0);
		if (Fight.buffed(this)) {
			attack += attack / 2;
		}
		return new int[] { attack, 5 + lv + base[2] + wornStat(1), maxHp, maxMp };
	}
}
