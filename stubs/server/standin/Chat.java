package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Talk: a line said aloud (chatPopup, 27) reaches the others in the speaker's area of the map; a
 * line of a chat tab (chatTab, 34) goes to the player it names, or to the party or the clan when
 * it names the party's or the clan's tab; a line to the world channel (Chat_World, 71) reaches
 * everyone playing, as a server notice (53).
 */
class Chat {

	/** The names of the chat box's party and clan tabs (T.party, T.tabBangHoi), in each language. */
	static final List<String> PARTY_TAB = Arrays.asList("\u0110\u1ed9i nh\u00f3m", "Group", "Grup", "Grupo");
	static final List<String> CLAN_TAB = Arrays.asList("Bang H\u1ed9i", "Guild", "Gremio");
	/** chatTab's first byte: a private line, the party's, the clan's. */
	static final byte PRIVATE = 0, PARTY = 1, CLAN = 2;

	static void register(GameServer s) {
		s.on(27, Chat::popup);
		s.on(34, Chat::tab);
		s.on(71, Chat::world);
	}

	// 27 chatPopup: UTF text; the others of the area get 27: short id of the speaker, UTF text
	static void popup(Conn c, DataInputStream in) throws IOException {
		String text = in.readUTF();
		Hero h = c.hero;
		if (h == null || text.trim().isEmpty()) {
			return;
		}
		GameMap map = c.server.world.maps.get(h.map);
		if (map.players.contains(c)) {
			map.sendArea(c, new Out(27).s(h.id).u(text));
		}
	}

	// 34 chatTab: UTF name (a player, or the party's or the clan's tab), UTF text; the players it
	// is for get 34: byte tab (0 private, 1 party, 2 clan), UTF from, UTF text
	static void tab(Conn c, DataInputStream in) throws IOException {
		String to = in.readUTF();
		String text = in.readUTF();
		Hero h = c.hero;
		if (h == null || text.trim().isEmpty()) {
			return;
		}
		if (PARTY_TAB.contains(to) || CLAN_TAB.contains(to)) {
			boolean party = PARTY_TAB.contains(to);
			List<Hero> group = party ? (h.party == null ? null : h.party.members) : (h.clan == null ? null : h.clan.heroes());
			if (group == null) {
				c.send(Social.say(party ? "You are not in a group." : "You are not in a guild."));
				return;
			}
			Out line = new Out(34).b(party ? PARTY : CLAN).u(h.name).u(text);
			for (Hero o : group) {
				Conn oc = Social.conn(c.server, o);
				if (o != h && oc != null) {
					oc.send(line);
				}
			}
			return;
		}
		Hero o = c.server.world.heroByName(to);
		Conn oc = o == null ? null : Social.conn(c.server, o);
		if (oc == null) {
			c.send(Social.say(to + " is not online."));
			return;
		}
		oc.send(new Out(34).b(PRIVATE).u(h.name).u(text));
	}

	// 71 Chat_World: UTF text; everyone playing gets it as a notice (53 InfoEasyFromServer: UTF
	// text), which the chat box keeps as a world-channel line
	static void world(Conn c, DataInputStream in) throws IOException {
		String text = in.readUTF();
		Hero h = c.hero;
		if (h == null || text.trim().isEmpty()) {
			return;
		}
		Out line = new Out(53).u(h.name + ": " + text);
		for (Conn o : c.server.conns) {
			if (o.hero != null) {
				o.send(line);
			}
		}
	}
}
