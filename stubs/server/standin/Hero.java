package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
	/** The records the client keeps on the server (Save_RMS_Server, 55), by record type. */
	final Map<Integer, byte[]> records = new HashMap<>();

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
	}

	/**
	 * The 12 bytes of the character list's look (MainObject.setWearingListChar): [0] body, [1] leg,
	 * [2] hat, [7] wing, [8..11] the weapon of each class; -1 where nothing is worn.
	 */
	byte[] wearingList() {
		byte[] w = new byte[12];
		Arrays.fill(w, (byte) -1);
		w[0] = clazz;
		w[1] = clazz;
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
		return l;
	}

	/** The clan tag: int idClan, -1 for none. */
	void clanTag(Out m) {
		m.i(-1);
	}

	/** The stats shown on the character's page: info (byte n, n x (byte stat id, int value)). */
	void info(Out m) {
		int[] v = { 10 + lv * 2 + base[0], 5 + lv + base[2], maxHp, maxMp };
		m.b(v.length);
		for (int i = 0; i < v.length; i++) {
			m.b(i).i(v[i]);
		}
	}
}
