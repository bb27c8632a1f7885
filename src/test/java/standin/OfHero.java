package standin;

/**
 * Test helpers' base: a character of the game-server stand-in, found by its name. Its readers
 * take the world's lock.
 */
class OfHero {

	final GameServer server;
	final String name;

	OfHero(GameServer server, String name) {
		this.server = server;
		this.name = name;
	}

	Hero hero() {
		Hero h = server.world.heroByName(name);
		if (h == null) {
			throw new IllegalStateException("no character " + name);
		}
		return h;
	}
}
