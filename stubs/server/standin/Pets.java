package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Pets of the game-server stand-in: the pet keeper (NPC KEEPER of map 0), who hatches an egg
 * from the bag into a pet he keeps (deposit) and lets one pet out to go with its owner
 * (withdraw, Update_Pet_Container 44); a pet's details (Update_Pet_Eat, 44); feeding a pet from
 * the bag (Pet_Eat, 45); a pet out taken back to the keeper (Use_Item, 11); and the pet out
 * hitting what its owner attacks (petAttack, 84). A pet out is worn: its picture is byte 5 of
 * its owner's look, so it walks beside its owner on the map.
 */
class Pets {

	/** The pet keeper's NPC id (on map 0). */
	static final int KEEPER = 90;
	/** The equipment slot of the pet out (charWearing, 15). */
	static final int SLOT = 11;
	/** An egg is equipment of this type (MainTemplateItem.TYPE_PET). */
	static final byte TYPE_PET = 14;
	/** Pets and eggs have ids from here on, apart from other items'. */
	static final int FIRST_ID = 100;
	/** How many pets the keeper keeps (the character's maxPet, mainCharInfo 3). */
	static final int ROOM = 3;
	/** Grow points a meal gives, and experience (tenths of a per cent of a level). */
	static final int MEAL_GROW = 20, MEAL_EXP = 250;
	/** TabShopNew's first bytes of 44: the keeper opens, taken out, put in, a pet's details. */
	static final byte UPDATE = -1, WITHDRAW = 0, DEPOSIT = 1, DETAILS = 2;

	/** The kinds of pet an egg hatches: name, item icon, picture, PetItem kind (frames). */
	static final Object[][] KINDS = { { "Wolf", 30, 0, 2 }, { "Owl", 31, 1, 0 }, { "Spirit", 32, 2, 5 } };

	/** A pet egg in the bag: equipment of type TYPE_PET, of the kind it hatches. */
	static class Egg extends Item {
		final int kind;

		Egg(int id, int kind) {
			super(3, id, 1);
			this.kind = kind;
			name = KINDS[kind][0] + " egg";
			image = (short) (33 + kind);
			color = 1;
			type = TYPE_PET;
			lv = 1;
			canSell = 0;
			canTrade = 0;
		}
	}

	/** A hatched pet, kept by the keeper or out with its owner. */
	static class Pet {
		final short id;
		final int kind;
		final byte petImage;
		final long born = System.currentTimeMillis();
		short lv = 1, grow, exp;
		short maxGrow = 100, maxPotential = 20;
		/** Strength, agility, health, spirit. */
		final short[] potential = { 5, 5, 5, 5 };

		Pet(int id, int kind) {
			this.id = (short) id;
			this.kind = kind;
			this.petImage = (byte) (int) (Integer) KINDS[kind][2];
		}

		String name() {
			return (String) KINDS[kind][0];
		}

		/** The damage of its hit: the attack stat (id 0) its strength and level give. */
		int attack() {
			return potential[0] + lv * 2;
		}

		/** Age in hours, as the pet's details show it. */
		int age() {
			return (int) ((System.currentTimeMillis() - born) / 3_600_000L);
		}

		// item, category 9: UTF name, short image, byte color, short lv, byte kind, byte nFrame,
		// byte petImage, info, int age, short grow, short strength, short agility, short health,
		// short spirit, short maxGrow, short maxPotential, short exp
		void write(Out m) {
			m.b(9).s(id).u(name()).s((Integer) KINDS[kind][1]).b(2).s(lv).b((Integer) KINDS[kind][3]).b(3).b(petImage)
					.b(1).b(0).i(attack()).i(age()).s(grow);
			for (short p : potential) {
				m.s(p);
			}
			m.s(maxGrow).s(maxPotential).s(exp);
		}

		/**
		 * Eats a meal: grows, and with a whole level of experience goes up a level, each
		 * potential one higher (up to maxPotential).
		 */
		void eat() {
			grow = (short) Math.min(maxGrow, grow + MEAL_GROW);
			exp += MEAL_EXP;
			if (exp >= 1000) {
				exp -= 1000;
				lv++;
				for (int i = 0; i < potential.length; i++) {
					potential[i] = (short) Math.min(maxPotential, potential[i] + 1);
				}
			}
		}
	}

	static void register(GameServer s) {
		s.on(23, Pets::keeper);
		s.on(44, Pets::container);
		s.on(45, Pets::eat);
		s.on(11, Pets::takeBack);
		s.on(9, Pets::attack);
	}

	/** A new character's egg. */
	static void give(Hero h) {
		h.inventory.add(new Egg(FIRST_ID, 0));
	}

	// 23 getlist_from_npc: byte NPC id; the keeper answers 44: byte -1, UTF name, items (his pets)
	static void keeper(Conn c, DataInputStream in) throws IOException {
		if (in.readByte() != KEEPER || c.hero == null) {
			return;
		}
		c.send(kept(new Out(44).b(UPDATE).u("Pet keeper"), c.hero));
	}

	/** The keeper's pets as items: short n, n x item. */
	static Out kept(Out m, Hero h) {
		m.s(h.pets.size());
		for (Pet p : h.pets) {
			p.write(m);
		}
		return m;
	}

	// 44 Update_Pet_Container: byte flag; 1 deposit (an egg hatches at the keeper) and 0
	// withdraw (a kept pet goes out with its owner, the one out before goes back): short id,
	// byte category, short count; answered by 44 (flag, the keeper's pets) and what changed (the
	// bag 16, or the worn 15 with the look 5 for the others of its area). 2 a pet's details:
	// short id; answered by 44: byte 2, item.
	static void container(Conn c, DataInputStream in) throws IOException {
		byte flag = in.readByte();
		short id = in.readShort();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		if (flag == DETAILS) {
			Pet p = find(h, id);
			if (p != null) {
				Out m = new Out(44).b(DETAILS);
				p.write(m);
				c.send(m);
			}
			return;
		}
		if (flag == DEPOSIT) {
			Egg egg = null;
			for (Item it : h.inventory) {
				if (it instanceof Egg && it.id == id) {
					egg = (Egg) it;
				}
			}
			if (egg == null) {
				c.send(Skills.message("Only an egg can be left with the pet keeper."));
				return;
			}
			if (h.pets.size() >= ROOM) {
				c.send(Skills.message("The pet keeper keeps " + ROOM + " pets at most."));
				return;
			}
			h.inventory.remove(egg);
			h.pets.add(new Pet(egg.id, egg.kind));
			c.send(h.inventory());
			c.send(kept(new Out(44).b(DEPOSIT), h));
		} else if (flag == WITHDRAW) {
			Pet p = null;
			for (Pet k : h.pets) {
				if (k.id == id) {
					p = k;
				}
			}
			if (p == null) {
				return;
			}
			h.pets.remove(p);
			if (h.pet != null) {
				h.pets.add(h.pet);
			}
			h.pet = p;
			c.send(kept(new Out(44).b(WITHDRAW), h));
			wearingChanged(c);
		}
	}

	/** The pet of that id, kept or out. */
	static Pet find(Hero h, int id) {
		if (h.pet != null && h.pet.id == id) {
			return h.pet;
		}
		for (Pet p : h.pets) {
			if (p.id == id) {
				return p;
			}
		}
		return null;
	}

	/** The character's worn things to it, and its look to the others of its area (Moves). */
	static void wearingChanged(Conn c) {
		c.send(c.hero.charWearing());
		GameMap map = c.server.world.maps.get(c.hero.map);
		if (map != null && map.players.contains(c)) {
			map.sendArea(c, Entry.charInfo(c.hero));
		}
	}

	// 45 Pet_Eat: short pet id, short item id, byte item category, byte where the pet is (0 kept,
	// 1 out). The pet eats one of a potion or material stack of the bag while it is not full;
	// answered by the bag (16) and the pet's details (44, 2), or a dialog saying why not.
	static void eat(Conn c, DataInputStream in) throws IOException {
		short petId = in.readShort();
		short itemId = in.readShort();
		byte cat = in.readByte();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		Pet p = find(h, petId);
		Item food = null;
		for (Item it : h.inventory) {
			if (it.cat == cat && it.id == itemId && !(it instanceof Egg)) {
				food = it;
			}
		}
		if (p == null) {
			return;
		}
		if (food == null || (cat != 4 && cat != 7) || Mounts.isHorse(food)) {
			c.send(Skills.message(p.name() + " does not eat that."));
			return;
		}
		if (p.grow >= p.maxGrow) {
			c.send(Skills.message(p.name() + " is full."));
			return;
		}
		if (--food.count <= 0) {
			h.inventory.remove(food);
		}
		p.eat();
		c.send(h.inventory());
		Out m = new Out(44).b(DETAILS);
		p.write(m);
		c.send(m);
		if (p == h.pet) {
			c.send(h.charWearing());
		}
	}

	// 11 Use_Item: byte id, byte slot; slot -1 with the id of the pet out takes it back to the
	// keeper (other items are not this area's)
	static void takeBack(Conn c, DataInputStream in) throws IOException {
		int id = in.readByte() & 0xff;
		byte slot = in.readByte();
		Hero h = c.hero;
		if (h == null || slot != -1 || h.pet == null || h.pet.id != id) {
			return;
		}
		if (h.pets.size() >= ROOM) {
			c.send(Skills.message("The pet keeper keeps " + ROOM + " pets at most."));
			return;
		}
		h.pets.add(h.pet);
		h.pet = null;
		wearingChanged(c);
	}

	// 9 fire_monster: byte skill, byte n, n x short monster id. The owner's pet hits the first
	// of them still standing; its hit never takes the last HP (the kill is the owner's). Sent to
	// the map as 84 petAttack: short owner id, byte attack type (2: one round over the targets),
	// byte n, n x (short id, byte typeObject, int damage, int hp left)
	static void attack(Conn c, DataInputStream in) throws IOException {
		in.readByte();
		int n = in.readByte();
		Hero h = c.hero;
		if (h == null || h.pet == null) {
			return;
		}
		GameMap map = c.server.world.maps.get(h.map);
		for (int i = 0; i < n; i++) {
			GameMap.Monster m = map.monster(in.readShort());
			if (m != null && m.hp > 1) {
				int damage = Math.min(h.pet.attack(), m.hp - 1);
				m.hp -= damage;
				Out out = new Out(84).s(h.id).b(2).b(1).s(m.id).b(1).i(damage).i(m.hp);
				for (Conn o : map.players) {
					o.send(out);
				}
				return;
			}
		}
	}
}
