package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * What the game-server stand-in does with one request, read in the order the client's
 * GlobalService writes it.
 */
public interface Handler {

	void handle(Conn c, DataInputStream in) throws IOException;
}
