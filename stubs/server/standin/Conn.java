package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * One client of the game-server stand-in: reads each message (command byte, int payload length,
 * payload), hands it to the handler of its command, and sends answers in the same framing.
 */
public class Conn implements Runnable {

	final GameServer server;
	final Socket socket;
	final DataOutputStream out;
	/** The account logged in on this connection, and the character it plays (null before). */
	Account account;
	Hero hero;

	Conn(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte command = in.readByte();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				// As over a network: the client opens its wait box after sending and expects the
				// answer to come later.
				try {
					Thread.sleep(GameServer.LATENCY_MS);
				} catch (InterruptedException e) {
					return;
				}
				Handler h = server.handlers.get((int) command);
				if (h == null) {
					if (server.unhandled.add((int) command)) {
						GameServer.log("no handler for command " + command + " (said once)");
					}
					continue;
				}
				synchronized (server.world) {
					h.handle(this, new DataInputStream(new ByteArrayInputStream(payload)));
				}
			}
		} catch (IOException e) {
			// The client has gone.
		} finally {
			close();
		}
	}

	public void send(Out m) {
		synchronized (out) {
			try {
				out.writeByte(m.command);
				out.writeInt(m.bytes.size());
				m.bytes.writeTo(out);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
		synchronized (server.world) {
			if (server.conns.remove(this) && hero != null) {
				server.world.leave(this);
			}
		}
	}
}
