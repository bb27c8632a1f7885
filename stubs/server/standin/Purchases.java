package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Buying gems (the character's gold): a store purchase the client reports once the store has been
 * paid (doSendNewInapp, -75), and the card top-up form, which the client asks for (-56) and sends
 * back filled in (nap_tien, -53). A purchase counts once, by its order id; a card, once.
 */
class Purchases {

	/** The store's products (TemMidlet.google_productIds) and the gems each gives. */
	static final String[] PRODUCTS = { "hs_gold_10", "hs_gold_30", "hs_gold_70", "hs_gold_180", "hs_gold_380",
			"hs_gold_800", "hs_gold_1000" };
	static final int[] GEMS = { 40, 100, 300, 650, 1400, 3750, 8000 };
	/** The card form's id, which comes back with its fields. */
	static final short CARD_FORM = 1;

	static void register(GameServer s) {
		s.on(-75, Purchases::inapp);
		s.on(-56, Purchases::cardForm);
		s.on(-53, Purchases::card);
	}

	// -75 doSendNewInapp: UTF product id, UTF purchase token, UTF order id
	static void inapp(Conn c, DataInputStream in) throws IOException {
		String product = in.readUTF();
		String token = in.readUTF();
		String order = in.readUTF();
		Hero h = c.hero;
		if (h == null) {
			return;
		}
		int i = java.util.Arrays.asList(PRODUCTS).indexOf(product);
		if (i < 0 || token.isEmpty() || order.isEmpty()) {
			c.send(answer("This purchase is not known."));
			return;
		}
		// -75: UTF product id; the client then consumes it at the store, so it can be bought again
		if (!c.server.world.orders.add(order)) {
			c.send(new Out(-75).u(product));
			c.send(answer("This purchase has been given already."));
			return;
		}
		h.gold += GEMS[i];
		c.send(Entry.mainCharInfo(h));
		c.send(new Out(-75).u(product));
		c.send(answer("You received " + GEMS[i] + " gems."));
	}

	// -56: no payload; answered by -53 the card form: byte 0, short idForm, UTF title, byte n,
	// n x UTF caption
	static void cardForm(Conn c, DataInputStream in) throws IOException {
		if (c.hero != null) {
			c.send(new Out(-53).b(0).s(CARD_FORM).u("Top up with a card").b(2).u("Serial").u("Code"));
		}
	}

	// -53 nap_tien: short idForm, byte n, n x UTF (the form's fields: serial, code)
	static void card(Conn c, DataInputStream in) throws IOException {
		short form = in.readShort();
		String[] f = new String[in.readByte()];
		for (int i = 0; i < f.length; i++) {
			f[i] = in.readUTF().trim();
		}
		Hero h = c.hero;
		if (h == null || form != CARD_FORM || f.length != 2) {
			return;
		}
		if (f[0].isEmpty() || f[1].isEmpty()) {
			c.send(answer("Enter the card's serial and its code."));
			return;
		}
		Integer gems = c.server.world.cards.remove(f[0] + "/" + f[1]);
		if (gems == null) {
			c.send(answer("This card is not valid or has been used."));
			return;
		}
		h.gold += gems;
		c.send(Entry.mainCharInfo(h));
		c.send(answer("The card gave you " + gems + " gems."));
	}

	// -53 nap_tien, 1 the answer: UTF text
	static Out answer(String text) {
		return new Out(-53).b(1).u(text);
	}
}
