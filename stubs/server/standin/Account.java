package standin;

import java.util.ArrayList;
import java.util.List;

/** An account of the game-server stand-in, with the characters made on it. */
public class Account {

	final String name;
	final String pass;
	final List<Hero> heroes = new ArrayList<>();
	/** When its character last left the world (Updates), 0 for never. */
	long lastLogout;

	Account(String name, String pass) {
		this.name = name;
		this.pass = pass;
	}
}
