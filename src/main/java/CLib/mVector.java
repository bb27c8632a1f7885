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

	/**
	 * The element at index, or null when index is outside the list: the game reads a selection
	 * that may have outlived a list made shorter by a message, and checks the result for null.
	 */
	@Override
	public synchronized Object elementAt(int index) {
		return index >= 0 && index < elementCount ? elementData[index] : null;
	}
}
