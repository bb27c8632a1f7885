package jobs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/**
 * Test helper: a second player, on a socket of its own to the game-server stand-in, speaking the
 * game's framing (command byte, int payload length, payload). It keeps every message it gets.
 */
public class Bot {

	interface Write {
		void to(DataOutputStream d) throws IOException;
	}

	final Socket socket;
	final DataOutputStream out;
	/** Each message got: the command, then the payload. */
	final List<Object[]> got = new ArrayList<>();
	/** Its character's id. */
	public int id;

	Bot(GameServer s) throws IOException {
		socket = new Socket(s.host, GameServer.PORT);
		out = new DataOutputStream(socket.getOutputStream());
		Thread t = new Thread(() -> {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true) {
					byte cmd = in.readByte();
					byte[] payload = new byte[in.readInt()];
					in.readFully(payload);
					synchronized (got) {
						got.add(new Object[] { cmd, payload });
						got.notifyAll();
					}
				}
			} catch (IOException e) {
				// closed
			}
		}, "bot");
		t.setDaemon(true);
		t.start();
	}

	/** A new account with a character of that name, on the map where characters start. */
	public static Bot enter(GameServer s, String name) throws IOException {
		Bot b = new Bot(s);
		Write account = d -> {
			d.writeUTF(name);
			d.writeUTF("secret");
		};
		b.send(39, account);
		// login: the account, then the device's details as GlobalService.login writes them
		b.send(1, d -> {
			account.to(d);
			for (int i = 0; i < 4; i++) {
				d.writeUTF("bot");
			}
			d.write(new byte[2 + 4 + 5 + 2]);
			d.writeUTF("bot");
		});
		b.await(13, 1);
		b.send(14, d -> {
			d.writeByte(1);
			d.writeUTF(name);
			d.write(new byte[3]);
		});
		DataInputStream list = b.await(13, 2);
		list.readByte();
		b.id = list.readInt();
		b.send(13, d -> {
			d.writeByte(0);
			d.writeInt(b.id);
		});
		b.await(12, 1);
		b.send(12, d -> {
		});
		return b;
	}

	public void send(int cmd, Write w) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		w.to(new DataOutputStream(bo));
		synchronized (out) {
			out.writeByte(cmd);
			out.writeInt(bo.size());
			bo.writeTo(out);
			out.flush();
		}
	}

	public void move(int x, int y) throws IOException {
		send(4, d -> {
			d.writeShort(x);
			d.writeShort(y);
		});
	}

	/** How many messages of that command it has got. */
	public int count(int cmd) {
		synchronized (got) {
			return (int) got.stream().filter(m -> (byte) m[0] == (byte) cmd).count();
		}
	}

	/** Waits (5 s at most) for the n-th message of that command and gives its payload. */
	public DataInputStream await(int cmd, int n) throws IOException {
		long end = System.currentTimeMillis() + 5000;
		synchronized (got) {
			while (true) {
				int seen = 0;
				for (Object[] m : got) {
					if ((byte) m[0] == (byte) cmd && ++seen == n) {
						return new DataInputStream(new ByteArrayInputStream((byte[]) m[1]));
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					throw new IOException("no message " + cmd + " #" + n);
				}
				try {
					got.wait(left);
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
			}
		}
	}

	/** The payload of the last message of that command it has got (waiting for one, 5 s at most). */
	public DataInputStream last(int cmd) throws IOException {
		return await(cmd, Math.max(1, count(cmd)));
	}

	public void close() throws IOException {
		socket.close();
	}
}
