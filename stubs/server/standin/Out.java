/*
 * Builds one message: a command byte plus a payload that chained big-endian writes append, IO
 * failures rethrown unchecked.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One message of the game-server stand-in, written field by field in the order the client's
 * reader (netcommand.global.ReadMessenge) reads it.
 */
public class Out {

	final byte command;
	final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	final DataOutputStream data = new DataOutputStream(bytes);

	public Out(int command) {
		this.command = (byte) command;
	}

	interface Write {
		void run() throws IOException;
	}

	Out put(Write w) {
		try {
			w.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public Out b(int v) {
		return put(() -> data.writeByte(v));
	}

	public Out s(int v) {
		return put(() -> data.writeShort(v));
	}

	public Out i(int v) {
		return put(() -> data.writeInt(v));
	}

	public Out l(long v) {
		return put(() -> data.writeLong(v));
	}

	public Out z(boolean v) {
		return put(() -> data.writeBoolean(v));
	}

	public Out u(String v) {
		return put(() -> data.writeUTF(v));
	}

	public Out raw(byte[] v) {
		return put(() -> data.write(v));
	}
}
