package CLib;

import java.util.Vector;

/**
 * The list every part of the game uses. The name given only tells a reader who made it.
 */
public class mVector extends Vector<Object> {

	public mVector() {
	}

	public mVector(String name) {
	}
}
