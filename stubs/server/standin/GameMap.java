package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A map of the game-server stand-in: its tiles (as the client's IxmeNia.LoadMap reads them), the
 * NPCs and monsters standing on it, and the connections whose characters are on it.
 */
public class GameMap {

	/** LoadMap's tile size in pixels. */
	static final int TILE = 24;
	/** Walk types of a tile: free, blocked. */
	static final byte FREE = 0, BLOCK = 1;

	/** An NPC of the map, as npcBig (-50) sends it. */
	static class Npc {
		byte id, image, wBlock, hBlock, nFrame, avatar, isPerson;
		short x, y;
		String maker, talk, info;
	}

	/** A monster of the map, as monsterInfo (7) sends it. */
	static class Monster {
		short id, kind, x, y, lv;
		int hp, maxHp;
		byte skill;
		/** Seconds after its death until it comes back by itself. */
		short revive = 10;
		/** Fight: 2 for a captcha ghost (typeBoss), else 0; the ghost's code and how much is typed. */
		byte typeBoss;
		String code;
		int typed;
		/** Fight: the character it fights back (null: none), when it strikes next, when it died. */
		Conn aggro;
		long nextAttack, diedAt;
	}

	final int id;
	final String name;
	/** LoadMap.TYPE_*: 0 field, 1 dungeon, 2 arena, 3 village. */
	final byte type;
	final byte tileSet;
	final int w, h;
	final byte[] tiles, walk;
	/**
	 * The gates, x and y in pixels; then (Moves) the map it leads to, x and y there, and 0 for a
	 * gate walked through or the voyage's landing type for a harbour's dock (the ship takes the
	 * character there).
	 */
	final List<short[]> gates = new ArrayList<>();
	final List<Npc> npcs = new ArrayList<>();
	final List<Monster> monsters = new ArrayList<>();
	/** Fight: what lies on the ground (ItemDrop, 19), until picked up or gone. */
	final List<Fight.Drop> drops = new ArrayList<>();
	/** Where a character comes in, in pixels. */
	short startX, startY;
	final List<Conn> players = new ArrayList<>();
	/** Updates: the weather over it (0 none, 1 rain, 2 snow) and when it ends. */
	byte weather;
	long weatherUntil;

	/**
	 * A map of w x h tiles: tile 1 of its tile set everywhere, its edge blocked and drawn with
	 * tile 2.
	 */
	GameMap(int id, String name, int type, int tileSet, int w, int h) {
		this.id = id;
		this.name = name;
		this.type = (byte) type;
		this.tileSet = (byte) tileSet;
		this.w = w;
		this.h = h;
		tiles = new byte[w * h];
		walk = new byte[w * h];
		for (int ty = 0; ty < h; ty++) {
			for (int tx = 0; tx < w; tx++) {
				boolean edge = tx == 0 || ty == 0 || tx == w - 1 || ty == h - 1;
				tiles[ty * w + tx] = (byte) (edge ? 2 : 1);
				walk[ty * w + tx] = edge ? BLOCK : FREE;
			}
		}
	}

	static short px(int tile) {
		return (short) (tile * TILE + TILE / 2);
	}

	Npc addNpc(int id, int image, int tx, int ty, String maker, String talk, String info) {
		Npc n = new Npc();
		n.id = (byte) id;
		n.image = (byte) image;
		n.x = (short) (tx * TILE);
		n.y = (short) ((ty + 1) * TILE);
		n.wBlock = 1;
		n.hBlock = 1;
		n.nFrame = 1;
		n.avatar = 0;
		n.isPerson = 1;
		n.maker = maker;
		n.talk = talk;
		n.info = info;
		npcs.add(n);
		return n;
	}

	Monster addMonster(int id, MonsterKind kind, int tx, int ty) {
		Monster m = new Monster();
		m.id = (short) id;
		m.kind = (short) kind.id;
		m.x = px(tx);
		m.y = px(ty);
		m.hp = m.maxHp = kind.maxHp;
		m.lv = (short) kind.lv;
		m.skill = kind.skill;
		monsters.add(m);
		return m;
	}

	/** A gate on tile (tx, ty) to tile (toTx, toTy) of map toMap; see gates. */
	void addGate(int tx, int ty, int toMap, int toTx, int toTy, int landing) {
		gates.add(new short[] { px(tx), px(ty), (short) toMap, px(toTx), px(toTy), (short) landing });
	}

	Monster monster(int id) {
		for (Monster m : monsters) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	/**
	 * The map blob as LoadMap.loadMap reads it: short id, byte type, byte tile set, short w,
	 * short h, w*h bytes tile image index, w*h bytes walk type, byte n gates, n x (short x,
	 * short y).
	 */
	byte[] blob() {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(bo);
			d.writeShort(id);
			d.writeByte(type);
			d.writeByte(tileSet);
			d.writeShort(w);
			d.writeShort(h);
			d.write(tiles);
			d.write(walk);
			d.writeByte(gates.size());
			for (short[] g : gates) {
				d.writeShort(g[0]);
				d.writeShort(g[1]);
			}
			return bo.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** -50 npcBig: byte n, n x NPC, the fields in the order LoadMapScreen.NPCBig reads them. */
	Out npcBig() {
		Out m = new Out(-50).b(npcs.size());
		for (Npc n : npcs) {
			m.u(n.maker).u(n.talk).b(n.id).b(n.image).s(n.x).s(n.y).b(n.wBlock).b(n.hBlock).b(n.nFrame)
					.b(n.avatar).u(n.info).b(n.isPerson);
		}
		return m;
	}

	/** 7 monsterInfo for the given monsters. */
	static Out monsterInfo(List<Monster> list) {
		Out m = new Out(7).b(list.size());
		for (Monster o : list) {
			m.s(o.id).s(o.kind).s(o.x).s(o.y).i(o.hp).i(o.maxHp).s(o.lv).b(o.typeBoss).b(o.skill).s(o.revive);
		}
		return m;
	}

	/** Sends m to every character in the area of from's character on the map, but from's. */
	void sendArea(Conn from, Out m) {
		for (Conn c : players) {
			if (c != from && c.hero != null && c.hero.area == from.hero.area) {
				c.send(m);
			}
		}
	}

	/** Sends m to every character on the map but the one of except. */
	void sendOthers(Conn except, Out m) {
		for (Conn c : players) {
			if (c != except) {
				c.send(m);
			}
		}
	}
}
