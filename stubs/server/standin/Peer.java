package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second player for the game-server stand-in: a raw connection speaking the client's framing
 * (command byte, int payload length, payload), which registers, makes a character and enters the
 * world as a new player does, then sends requests and reads answers (Out's layouts). The job
 * tests drive it for the other side of stalls and trades. With the setting game.peer (seller or
 * trader) the server brings one online itself for the start (startFromSetting): the seller opens
 * a stall and buys from any stall opened beside it; the trader wears its sword, accepts a trade
 * and follows the other side's steps (puts in its HP potions when the other puts in, locks,
 * agrees).
 */
public class Peer {

	/** A message received: its command and payload. */
	public static class In {
		public final byte command;
		public final byte[] data;

		In(byte command, byte[] data) {
			this.command = command;
			this.data = data;
		}

		public DataInputStream reader() {
			return new DataInputStream(new ByteArrayInputStream(data));
		}
	}

	/** Writes a request's payload. */
	public interface Payload {
		void write(DataOutputStream out) throws IOException;
	}

	/** Where a peer stands on map 0 (tiles), beside where a new character starts. */
	public static final int TILE_X = 8, TILE_Y = 13;

	final Socket socket;
	final DataOutputStream out;
	final BlockingQueue<In> received = new LinkedBlockingQueue<>();
	public final String name;
	public int id;

	Peer(String host, String name) throws IOException {
		this.name = name;
		socket = new Socket(host, GameServer.PORT);
		out = new DataOutputStream(socket.getOutputStream());
		Thread t = new Thread(this::read, "peer " + name);
		t.setDaemon(true);
		t.start();
	}

	void read() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte command = in.readByte();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				received.add(new In(command, data));
			}
		} catch (IOException e) {
			// Gone.
		}
	}

	/**
	 * A new player of that name (6 letters or more) in the world on server's map 0, standing at
	 * (TILE_X, TILE_Y).
	 */
	public static Peer join(GameServer server, String name) throws IOException {
		Peer p = new Peer(server.host, name);
		String user = name.toLowerCase();
		p.send(39, o -> {
			o.writeUTF(user);
			o.writeUTF("peer");
		});
		p.await(39);
		// login: the account, then the device's details as GlobalService.login writes them
		p.send(1, o -> {
			o.writeUTF(user);
			o.writeUTF("peer");
			for (int i = 0; i < 4; i++) {
				o.writeUTF("peer");
			}
			o.write(new byte[2 + 4 + 5 + 2]);
			o.writeUTF("peer");
		});
		p.await(13);
		p.send(14, o -> {
			o.writeByte(0);
			o.writeUTF(name);
			o.writeByte(0);
			o.writeByte(0);
			o.writeByte(0);
		});
		DataInputStream list = p.await(13).reader();
		list.readByte();
		p.id = list.readInt();
		p.send(13, o -> {
			o.writeByte(0);
			o.writeInt(p.id);
		});
		p.await(-50);
		p.send(12, o -> {
		});
		p.await(7);
		p.send(4, o -> {
			o.writeShort(GameMap.px(TILE_X));
			o.writeShort(GameMap.px(TILE_Y));
		});
		return p;
	}

	public void send(int command, Payload payload) throws IOException {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		payload.write(new DataOutputStream(bytes));
		synchronized (out) {
			out.writeByte(command);
			out.writeInt(bytes.size());
			bytes.writeTo(out);
			out.flush();
		}
	}

	/** The next message of that command (others before it are passed over); fails after 10 s. */
	public In await(int command) throws IOException {
		return await(command, Integer.MIN_VALUE);
	}

	/** The next message of that command whose first byte is first (MIN_VALUE: any). */
	public In await(int command, int first) throws IOException {
		return await(command, first, 10_000);
	}

	In await(int command, int first, long ms) throws IOException {
		long end = System.currentTimeMillis() + ms;
		try {
			while (true) {
				In m = received.poll(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
				if (m == null) {
					throw new IOException(name + " got no message " + command);
				}
				if (m.command == command && (first == Integer.MIN_VALUE || (m.data.length > 0 && m.data[0] == first))) {
					return m;
				}
			}
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	/** With the setting game.peer, a seller or trader named Bobbin comes online (see above). */
	static void startFromSetting(GameServer server) {
		String kind = System.getProperty("game.peer", "");
		if (!kind.equals("seller") && !kind.equals("trader")) {
			return;
		}
		Thread t = new Thread(() -> {
			try {
				Peer p = join(server, "Bobbin");
				if (kind.equals("seller")) {
					p.sell();
				} else {
					p.trade();
				}
			} catch (IOException e) {
				GameServer.log("peer: " + e);
			}
		}, "peer");
		t.setDaemon(true);
		t.start();
	}

	/** Buys a stall ticket and opens a stall: its wooden sword for 15 coins, two HP potions for 8. */
	public void openStall() throws IOException {
		send(24, o -> {
			o.writeByte(Shops.MERCHANT);
			o.writeShort(2);
			o.writeShort(1);
		});
		await(16);
		send(-102, o -> {
			o.writeByte(Shops.OPEN);
			o.writeByte(2);
			o.writeShort(1);
			o.writeInt(15);
			o.writeShort(1);
			o.writeByte(3);
			o.writeShort(0);
			o.writeInt(8);
			o.writeShort(2);
			o.writeByte(4);
			o.writeUTF("Cheap gear!");
		});
	}

	/**
	 * Opens its stall (openStall) and buys the first goods of every stall opened beside it.
	 */
	void sell() throws IOException {
		openStall();
		while (true) {
			DataInputStream opened = await(-102, Shops.SELLING, Long.MAX_VALUE / 2).reader();
			opened.readByte();
			short seller = opened.readShort();
			send(-102, o -> {
				o.writeByte(Shops.LOOK);
				o.writeShort(seller);
			});
			DataInputStream goods = await(-102, Shops.LOOK).reader();
			goods.readByte();
			goods.readShort();
			goods.readUTF();
			if (goods.readShort() > 0) {
				goods.readInt();
				byte cat = goods.readByte();
				short item = goods.readShort();
				send(-102, o -> {
					o.writeByte(Shops.BUY);
					o.writeShort(item);
					o.writeShort(seller);
					o.writeByte(cat);
				});
			}
		}
	}

	/** Puts on its sword, then accepts a trade and answers the other side's steps. */
	void trade() throws IOException {
		send(11, o -> {
			o.writeByte(1);
			o.writeByte(0);
		});
		boolean put = false;
		while (true) {
			In m = await(36, Integer.MIN_VALUE, Long.MAX_VALUE / 2);
			DataInputStream in = m.reader();
			byte type = in.readByte();
			if (type == Trade.ASK) {
				String other = in.readUTF();
				send(36, o -> {
					o.writeByte(Trade.ACCEPT);
					o.writeUTF(other);
				});
				put = false;
			} else if (type == Trade.PUT && !put) {
				put = true;
				send(36, o -> {
					o.writeByte(Trade.PUT);
					o.writeByte(4);
					o.writeShort(0);
				});
			} else if (type == Trade.LOCK && in.readByte() == 1) {
				send(36, o -> o.writeByte(Trade.LOCK));
			} else if (type == Trade.AGREE && in.readByte() == 1) {
				send(36, o -> o.writeByte(Trade.AGREE));
			}
		}
	}
}
