package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Fighting monsters in the game-server stand-in: a character's skills on monsters (fire_monster
 * 9, each hit's damage worked out from the attacker's and the monster's stats), a monster's death
 * (17), the XP it gives (30) and the level ups past each level's bound (33, 3, 74); what it drops
 * (19) and picking that up (20); the class's buff (BuffMore 40, answered by Buff 40 and its time,
 * 50); the monsters that fight back (monsterFire 10) or blow up (monsterDetonate 85) and the dead
 * that come back (7), on a timer thread of this class; a character's death (41) and its revival
 * or way home (gohome 31); and the captcha ghost that comes after every few kills, whose code
 * (picture 9999, -51) is answered key by key (Mon_Capchar -28).
 */
class Fight {

	/** MainObject.CAT_PLAYER, the typeObject of a character. */
	static final byte PLAYER = 0;
	/** The kind of the captcha ghost, the picture of its code, the keys its code is made of. */
	static final int GHOST = 3, CAPTCHA_PICTURE = 9999;
	static final String CAPTCHA_KEYS = "13579";
	/** A character's every this many kills bring a ghost; its code's length. */
	static final int CAPTCHA_EVERY = 3, CAPTCHA_LENGTH = 3;
	/** How far (pixels) a monster follows the character it fights back. */
	static final int AGGRO_RANGE = 240;
	/** How long a drop lies on the ground (as Item_Drop shows it), in seconds. */
	static final int DROP_SECONDS = 60;
	/** The timer's step, in milliseconds. */
	static final int TICK_MS = 200;
	/** The look over a buffed head (MainBuff.setEffHead's kind) and the buff's icon (EFF_BUFF_DAME). */
	static final byte BUFF_HEAD = 0, BUFF_ICON = 13;
	/** EffectNum.COLOR_XP, the colour of Num_Eff's level up. */
	static final byte COLOR_XP = 1;

	/** The ids of drops and ghosts, apart from those of characters, monsters and NPCs. */
	static final AtomicInteger nextDrop = new AtomicInteger(20000);
	static final int GHOST_IDS = 10000;

	/** Something lying on a map's ground, as ItemDrop (19) sends it: an item of the potion table. */
	static class Drop {
		short id, itemId, x, y, image;
		byte cat, color;
		String name;
		long end;
	}

	static void register(GameServer s) {
		s.on(9, Fight::fireMonster);
		s.on(40, Fight::buff);
		s.on(20, Fight::pickUp);
		s.on(31, Fight::goHome);
		s.on(-28, Fight::captcha);
		Thread t = new Thread(() -> {
			while (s.socket == null || !s.socket.isClosed()) {
				try {
					Thread.sleep(TICK_MS);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (s.world) {
					try {
						tick(s, System.currentTimeMillis());
					} catch (RuntimeException e) {
						GameServer.log("fight timer: " + e);
					}
				}
			}
		}, "stand-in monsters");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * The fighting of map 0 (World calls it): what the slime does, and the monsters beside the
	 * slimes: two more slimes near where characters start, a puffball that blows up and an ogre
	 * that hits hard (both south-east, away from the start; neither walks: typeMove 17), and the
	 * kind of the captcha ghost.
	 */
	static void monsters(World w, GameMap m) {
		MonsterKind slime = w.kind(0);
		slime.attack = 8;
		slime.xp = 30;
		slime.dropCat = 4;
		slime.dropId = 0;
		slime.dropPercent = 100;
		MonsterKind ogre = new MonsterKind(1, 17, "Ogre", 400, 5, 2);
		ogre.attack = 45;
		ogre.range = 50;
		ogre.xp = 80;
		ogre.dropCat = 4;
		ogre.dropId = 1;
		ogre.dropPercent = 50;
		MonsterKind puffball = new MonsterKind(2, 17, "Puffball", 80, 2, 4);
		puffball.attack = 30;
		puffball.range = 120;
		puffball.xp = 20;
		puffball.detonates = true;
		MonsterKind ghost = new MonsterKind(GHOST, 3, "Ghost", 1, 1, 14);
		ghost.xp = 50;
		w.kinds.add(ogre);
		w.kinds.add(puffball);
		w.kinds.add(ghost);
		m.addMonster(4, slime, 7, 18);
		m.addMonster(5, slime, 13, 13);
		m.addMonster(6, ogre, 36, 19);
		m.addMonster(7, puffball, 28, 19);
	}

	/** The XP that level lv takes before the next. */
	static int bound(int lv) {
		return 50 * lv;
	}

	static boolean buffed(Hero h) {
		return System.currentTimeMillis() < h.buffEnd;
	}

	/**
	 * A hit of level lv of a skill on a target of that defence: the attack stat (Hero.stats, with
	 * the buff) and the skill's power, less the defence; at least 1.
	 */
	static int damage(Hero h, int skill, int lv, int defence) {
		return Math.max(1, h.stats()[0] + Skills.power(skill, lv) - defence);
	}

	/** A monster's defence: twice its level. */
	static int defence(GameMap.Monster mon) {
		return 2 * mon.lv;
	}

	static int distance(int x1, int y1, int x2, int y2) {
		return (int) Math.hypot(x1 - x2, y1 - y2);
	}

	static GameMap map(Conn c) {
		return c.server.world.maps.get(c.hero.map);
	}

	/** To every character on the map (monsters and drops are the whole map's). */
	static void sendMap(GameMap map, Out m) {
		for (Conn o : map.players) {
			o.send(m);
		}
	}

	/** To the character and every other of its area. */
	static void area(Conn c, Out m) {
		c.send(m);
		map(c).sendArea(c, m);
	}

	// 9 fire_monster: byte skill index, byte n, n x short id of a monster. Each monster still alive
	// takes the damage the caster's stats and the skill's level work out (the captcha ghost is not
	// hit), fights back from then on, and dies at 0 HP; the skill takes its MP. Answered to the
	// map by 9 fireMonster: short id of the player, byte skill index, byte n, n x (short id of the
	// monster, int damage, int hp left).
	static void fireMonster(Conn c, DataInputStream in) throws IOException {
		int skill = in.readByte();
		short[] ids = new short[in.readByte()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = in.readShort();
		}
		Hero h = c.hero;
		if (h == null || h.hp <= 0 || skill < 0 || skill >= Skills.PER_CLASS || skill == Skills.BUFF
				|| h.skillLv[skill] <= 0) {
			return;
		}
		int lv = h.skillLv[skill];
		GameMap map = map(c);
		long now = System.currentTimeMillis();
		h.mp = Math.max(0, h.mp - Skills.mp(skill, lv));
		List<GameMap.Monster> hit = new ArrayList<>();
		List<Integer> damages = new ArrayList<>();
		for (short id : ids) {
			GameMap.Monster mon = map.monster(id);
			if (mon == null || mon.hp <= 0 || mon.typeBoss == 2 || hit.contains(mon)) {
				continue;
			}
			int dmg = damage(h, skill, lv, defence(mon));
			mon.hp = Math.max(0, mon.hp - dmg);
			if (mon.aggro != c) {
				mon.aggro = c;
				mon.nextAttack = now + 1000;
			}
			hit.add(mon);
			damages.add(dmg);
		}
		if (hit.isEmpty()) {
			return;
		}
		Out m = new Out(9).s(h.id).b(skill).b(hit.size());
		for (int i = 0; i < hit.size(); i++) {
			m.s(hit.get(i).id).i(damages.get(i)).i(hit.get(i).hp);
		}
		sendMap(map, m);
		for (GameMap.Monster mon : hit) {
			MonsterKind kind = c.server.world.kind(mon.kind);
			if (mon.hp <= 0) {
				kill(c, map, mon);
			} else if (kind.detonates && mon.hp * 2 <= mon.maxHp) {
				detonate(c, map, mon, kind);
			}
		}
	}

	/**
	 * The monster dies by c's character: 17 dieMonster (short id of the monster, short id of the
	 * killer) to the map, the XP to the killer, maybe a drop; every few kills bring the killer a
	 * captcha ghost, which, answered, leaves the map (90 remove_Actor).
	 */
	static void kill(Conn c, GameMap map, GameMap.Monster mon) {
		Hero h = c.hero;
		World w = c.server.world;
		MonsterKind kind = w.kind(mon.kind);
		mon.hp = 0;
		mon.aggro = null;
		mon.diedAt = System.currentTimeMillis();
		sendMap(map, new Out(17).s(mon.id).s(h.id));
		gainXp(c, kind.xp);
		Quests.killed(c, kind.id);
		if (kind.dropCat >= 0 && w.random.nextInt(100) < kind.dropPercent) {
			drop(w, map, kind, mon.x, mon.y);
		}
		if (mon.typeBoss == 2) {
			map.monsters.remove(mon);
			sendMap(map, new Out(90).s(mon.id).b(1));
			return;
		}
		h.kills++;
		if (h.kills % CAPTCHA_EVERY == 0) {
			ghost(c, map);
		}
	}

	/**
	 * The XP a kill gives: 30 Set_XP (int xp gained, short phantramLv) to the character; past its
	 * level's bound it goes up a level (more HP and MP, full again, five potential points and a
	 * skill point): 33 Level_Up (short id, short lv) to its area, its new numbers (3) and a
	 * "Level n" over it (74 Num_Eff).
	 */
	static void gainXp(Conn c, int xp) {
		Hero h = c.hero;
		h.exp += xp;
		boolean up = false;
		while (h.exp >= bound(h.lv)) {
			h.exp -= bound(h.lv);
			h.lv++;
			h.maxHp += 20;
			h.maxMp += 10;
			h.hp = h.maxHp;
			h.mp = h.maxMp;
			h.potential += 5;
			h.skillPoints++;
			up = true;
		}
		h.phantramLv = (short) (h.exp * 1000L / bound(h.lv));
		c.send(new Out(30).i(xp).s(h.phantramLv));
		if (up) {
			area(c, new Out(33).s(h.id).s(h.lv));
			c.send(Entry.mainCharInfo(h));
			// 74 Num_Eff: short id, byte typeObject, byte color, UTF text
			area(c, new Out(74).s(h.id).b(PLAYER).b(COLOR_XP).u("Level " + h.lv));
		}
	}

	// 19 ItemDrop: byte n, n x (short id, byte typeObject (the item's category), UTF name,
	// short x, short y, short image, byte color (a potion's typePotion)), to the map
	static void drop(World w, GameMap map, MonsterKind kind, int x, int y) {
		Drop d = new Drop();
		Object[] potion = w.potions[kind.dropId];
		d.id = (short) nextDrop.getAndIncrement();
		d.cat = (byte) kind.dropCat;
		d.itemId = (short) kind.dropId;
		d.name = (String) potion[0];
		d.image = (short) (int) (Integer) potion[1];
		d.color = (byte) (int) (Integer) potion[3];
		d.x = (short) x;
		d.y = (short) y;
		d.end = System.currentTimeMillis() + DROP_SECONDS * 1000L;
		map.drops.add(d);
		sendMap(map, new Out(19).b(1).s(d.id).b(d.cat).u(d.name).s(d.x).s(d.y).s(d.image).b(d.color));
	}

	// 20 Get_Item_Map: short id of the drop, byte typeObject. The drop goes into the inventory
	// (a potion on its stack): 20 GetItemMap (short id, byte typeObject, short id of the player,
	// UTF name) to the map and the inventory (16) to the character; a drop already gone answers
	// 20 with player id -1.
	static void pickUp(Conn c, DataInputStream in) throws IOException {
		short id = in.readShort();
		byte type = in.readByte();
		Hero h = c.hero;
		if (h == null || h.hp <= 0) {
			return;
		}
		GameMap map = map(c);
		Drop d = null;
		for (Drop o : map.drops) {
			if (o.id == id && o.cat == type) {
				d = o;
			}
		}
		if (d == null) {
			c.send(new Out(20).s(id).b(type).s(-1).u(""));
			return;
		}
		map.drops.remove(d);
		Item stack = null;
		for (Item it : h.inventory) {
			if (it.cat == d.cat && it.id == d.itemId) {
				stack = it;
			}
		}
		if (stack != null) {
			stack.count++;
		} else {
			h.inventory.add(new Item(d.cat, d.itemId, 1));
		}
		sendMap(map, new Out(20).s(d.id).b(d.cat).s(h.id).u(d.name));
		c.send(h.inventory());
	}

	// 40 BuffMore: byte skill index, byte typeObject of the target, byte n, n x short id. The
	// class's buff (on oneself) raises the caster's attack by half for its time and takes its MP;
	// answered to the area by 40 Buff (short id of the caster, byte typeObject, byte skill index,
	// byte n, n x (short id, byte typeObject, byte buff kind, short seconds)) and 50 eff_plus_time
	// (short id, byte typeObject, byte buff type, int seconds), the buff's icon and time, and to
	// the caster by its numbers with the raised attack (3; again when the buff ends).
	static void buff(Conn c, DataInputStream in) throws IOException {
		int skill = in.readByte();
		Hero h = c.hero;
		if (h == null || h.hp <= 0 || skill != Skills.BUFF || h.skillLv[skill] <= 0) {
			return;
		}
		int lv = h.skillLv[skill];
		int seconds = Skills.buffSeconds(lv);
		h.mp = Math.max(0, h.mp - Skills.mp(skill, lv));
		h.buffEnd = System.currentTimeMillis() + seconds * 1000L;
		area(c, new Out(40).s(h.id).b(PLAYER).b(skill).b(1).s(h.id).b(PLAYER).b(BUFF_HEAD).s(seconds));
		area(c, new Out(50).s(h.id).b(PLAYER).b(BUFF_ICON).i(seconds));
		c.send(Entry.mainCharInfo(h));
	}

	/**
	 * The monsters' timer: the dead come back after their time (7, to the map), each monster
	 * fights back the character that hit it while it stays near, a ghost goes once its character
	 * has left the map, a buff that has run out gives back the plain numbers (3), and the duels
	 * run out (Pk).
	 */
	static void tick(GameServer s, long now) {
		for (Conn c : s.conns) {
			if (c.hero != null && c.hero.buffEnd > 0 && now >= c.hero.buffEnd) {
				c.hero.buffEnd = 0;
				c.send(Entry.mainCharInfo(c.hero));
			}
		}
		for (GameMap map : s.world.maps.values()) {
			for (GameMap.Monster mon : new ArrayList<>(map.monsters)) {
				if (mon.typeBoss == 2) {
					if (mon.aggro == null || mon.aggro.hero == null || !map.players.contains(mon.aggro)) {
						map.monsters.remove(mon);
						// 90 remove_Actor: short id, byte typeObject (1, a monster)
						sendMap(map, new Out(90).s(mon.id).b(1));
					}
				} else if (mon.hp <= 0) {
					if (mon.revive >= 0 && now >= mon.diedAt + mon.revive * 1000L) {
						mon.hp = mon.maxHp;
						sendMap(map, GameMap.monsterInfo(List.of(mon)));
					}
				} else if (mon.aggro != null) {
					strike(map, mon, now);
				}
			}
			map.drops.removeIf(d -> now >= d.end);
		}
		Pk.tick(s, now);
	}

	/**
	 * A monster strikes the character it fights back, once its time has come: 10 monsterFire
	 * (short id of the monster, byte monster skill id, byte n, n x (short id, byte typeObject,
	 * int damage, int hp left)) to the map; it lets go of one that is dead, gone or far. One that
	 * blows up strikes no other way.
	 */
	static void strike(GameMap map, GameMap.Monster mon, long now) {
		Conn c = mon.aggro;
		Hero h = c.hero;
		if (h == null || h.hp <= 0 || h.map != map.id || !map.players.contains(c)
				|| distance(mon.x, mon.y, h.x, h.y) > AGGRO_RANGE) {
			mon.aggro = null;
			return;
		}
		if (now < mon.nextAttack) {
			return;
		}
		MonsterKind kind = c.server.world.kind(mon.kind);
		if (kind.detonates) {
			// its blast is its only blow
			return;
		}
		mon.nextAttack = now + kind.attackMs;
		int dmg = Math.max(1, kind.attack - h.stats()[1] / 2);
		h.hp = Math.max(0, h.hp - dmg);
		sendMap(map, new Out(10).s(mon.id).b(mon.skill).b(1).s(h.id).b(PLAYER).i(dmg).i(h.hp));
		if (h.hp == 0) {
			die(c);
		}
	}

	/**
	 * A monster hit under half its HP blows up: every character of the map within its skill's
	 * reach takes twice its strength (85 monsterDetonate: short id of the monster, then the
	 * targets as in 10), and it dies by the one who hit it.
	 */
	static void detonate(Conn c, GameMap map, GameMap.Monster mon, MonsterKind kind) {
		List<Conn> near = new ArrayList<>();
		for (Conn o : map.players) {
			if (o.hero != null && o.hero.hp > 0 && distance(mon.x, mon.y, o.hero.x, o.hero.y) <= kind.range) {
				near.add(o);
			}
		}
		Out m = new Out(85).s(mon.id).b(near.size());
		for (Conn o : near) {
			Hero h = o.hero;
			int dmg = Math.max(1, kind.attack * 2 - h.stats()[1] / 2);
			h.hp = Math.max(0, h.hp - dmg);
			m.s(h.id).b(PLAYER).i(dmg).i(h.hp);
		}
		sendMap(map, m);
		kill(c, map, mon);
		for (Conn o : near) {
			if (o.hero.hp == 0) {
				die(o);
			}
		}
	}

	/**
	 * The character dies: 41 diePlayer (short id) to its area; the monsters let go of it. Its
	 * duel, if any, is lost (Pk).
	 */
	static void die(Conn c) {
		Hero h = c.hero;
		h.hp = 0;
		for (GameMap.Monster mon : map(c).monsters) {
			if (mon.aggro == c && mon.typeBoss != 2) {
				mon.aggro = null;
			}
		}
		area(c, new Out(41).s(h.id));
	}

	// 31 gohome: byte id; a dead character 1 gets up where it fell with half its HP (its numbers,
	// 3, and to its area 5), 0 goes home, to where characters start, with all its HP (3, then the
	// map, 12; the old map's characters see it go, 8)
	static void goHome(Conn c, DataInputStream in) throws IOException {
		byte id = in.readByte();
		Hero h = c.hero;
		if (h == null || h.hp > 0) {
			return;
		}
		GameMap map = map(c);
		if (id == 1) {
			h.hp = Math.max(1, h.maxHp / 2);
			c.send(Entry.mainCharInfo(h));
			map.sendArea(c, Entry.charInfo(h));
			return;
		}
		h.hp = h.maxHp;
		h.mp = h.maxMp;
		if (map.players.remove(c)) {
			map.sendArea(c, new Out(8).s(h.id));
		}
		GameMap home = c.server.world.maps.get(0);
		h.map = home.id;
		h.x = home.startX;
		h.y = home.startY;
		h.area = 0;
		c.send(Entry.mainCharInfo(h));
		Entry.enterMap(c, true);
	}

	/**
	 * A captcha ghost for c's character, beside it (7 to the map; typeBoss 2): it cannot be hit,
	 * only answered by the keys of its code, which its picture (9999) shows.
	 */
	static void ghost(Conn c, GameMap map) {
		Hero h = c.hero;
		for (GameMap.Monster o : map.monsters) {
			if (o.typeBoss == 2 && o.aggro == c) {
				return;
			}
		}
		MonsterKind kind = c.server.world.kind(GHOST);
		GameMap.Monster g = new GameMap.Monster();
		g.id = (short) (GHOST_IDS + h.id);
		g.kind = (short) kind.id;
		g.x = (short) (h.x + 30);
		g.y = h.y;
		g.lv = (short) kind.lv;
		g.hp = g.maxHp = kind.maxHp;
		g.skill = kind.skill;
		g.revive = -1;
		g.typeBoss = 2;
		g.aggro = c;
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < CAPTCHA_LENGTH; i++) {
			code.append(CAPTCHA_KEYS.charAt(c.server.world.random.nextInt(CAPTCHA_KEYS.length())));
		}
		g.code = code.toString();
		map.monsters.add(g);
		sendMap(map, GameMap.monsterInfo(List.of(g)));
	}

	/** The captcha ghost of c's character on its map, or null. */
	static GameMap.Monster ghostOf(Conn c) {
		if (c.hero == null) {
			return null;
		}
		for (GameMap.Monster o : map(c).monsters) {
			if (o.typeBoss == 2 && o.aggro == c) {
				return o;
			}
		}
		return null;
	}

	// -28 Mon_Capchar: byte key (1, 3, 5, 7 or 9). The next key of the ghost's code takes it on; a
	// wrong one starts the code over. The whole code typed, the ghost dies by the character (17)
	// and gives its XP.
	static void captcha(Conn c, DataInputStream in) throws IOException {
		byte key = in.readByte();
		GameMap.Monster g = ghostOf(c);
		if (g == null) {
			return;
		}
		char k = (char) ('0' + key);
		if (g.code.charAt(g.typed) == k) {
			g.typed++;
		} else {
			g.typed = g.code.charAt(0) == k ? 1 : 0;
		}
		if (g.typed == g.code.length()) {
			kill(c, map(c), g);
		}
	}

	/** Picture 9999 (-51): the code of c's character's ghost, drawn as text (blank with none). */
	static byte[] captchaPicture(Conn c) {
		GameMap.Monster g = ghostOf(c);
		BufferedImage img = new BufferedImage(60, 24, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gr = img.createGraphics();
		gr.setColor(Color.WHITE);
		gr.fillRect(0, 0, 60, 24);
		gr.setColor(Color.BLACK);
		gr.drawRect(0, 0, 59, 23);
		if (g != null) {
			gr.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
			gr.drawString(g.code, 12, 19);
		}
		gr.dispose();
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bo);
			return bo.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
