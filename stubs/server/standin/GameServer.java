package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

/**
 * Game-server stand-in: a small server on this machine that speaks the client's framing (command
 * byte, int payload length, payload; no encryption) on port 19129, as the client dials, and keeps
 * its world in memory (accounts, characters, maps with their NPCs and monsters, items, money).
 * Each answer is worked out from the request and that state. It is plain: no persistence, no
 * balancing, no anti-cheat. Each area of the game registers its handlers from its own class.
 */
public class GameServer {

	public static final int PORT = 19129;
	/** How long each request waits before it is handled, as a network's round trip would. */
	static final int LATENCY_MS = 30;

	final World world = new World();
	final Map<Integer, Handler> handlers = new HashMap<>();
	final List<Conn> conns = new ArrayList<>();
	/** The commands that came with no handler, each logged once. */
	final Set<Integer> unhandled = ConcurrentHashMap.newKeySet();
	ServerSocket socket;
	public String host;
	HttpServer http;
	/**
	 * The server list served over HTTP (see serveList), one server a line "name,host,lang" (lang
	 * 0 Vietnamese texts, 1 English), as LogoScreen.getServerList reads it; null answers 404.
	 */
	public volatile String serverList;

	public GameServer() {
		Accounts.register(this);
		Entry.register(this);
		Data.register(this);
		Fight.register(this);
		Pk.register(this);
		Arena.register(this);
		Skills.register(this);
		Pets.register(this);
		Mounts.register(this);
		Moves.register(this);
		Chat.register(this);
		Social.register(this);
		Clans.register(this);
		Quests.register(this);
		Npcs.register(this);
		Items.register(this);
		Shops.register(this);
		Trade.register(this);
		Purchases.register(this);
		Settings.register(this);
		Updates.register(this);
		Forge.register(this);
		Lottery.register(this);
	}

	/**
	 * What a command does. Several areas may take the same command (an NPC's talk, 23; a
	 * sub-type each): each handler gets the request, read afresh, in the order they were
	 * registered, and answers only the requests that are its own.
	 */
	void on(int command, Handler h) {
		Handler before = handlers.get(command);
		handlers.put(command, before == null ? h : (c, in) -> {
			byte[] payload = in.readAllBytes();
			before.handle(c, new java.io.DataInputStream(new java.io.ByteArrayInputStream(payload)));
			h.handle(c, new java.io.DataInputStream(new java.io.ByteArrayInputStream(payload)));
		});
	}

	static void log(String s) {
		System.out.println("[server] " + s);
	}

	/** Starts listening on host:19129 and accepting clients on a thread of its own. */
	public static GameServer start(String host) throws IOException {
		GameServer s = new GameServer();
		s.host = host;
		s.socket = new ServerSocket();
		s.socket.bind(new InetSocketAddress(InetAddress.getByName(host), PORT));
		Thread t = new Thread(s::acceptLoop, "stand-in server");
		t.setDaemon(true);
		t.start();
		log("listening on " + host + ":" + PORT);
		Peer.startFromSetting(s);
		Social.friendFromSetting(s);
		Pk.fighterFromSetting(s);
		return s;
	}

	/**
	 * Starts on the first loopback address (127.0.0.2 and up) whose port 19129 is free, so that
	 * several runs on one machine each get their own server.
	 */
	public static GameServer startOnLoopback() throws IOException {
		IOException last = null;
		for (int i = 2; i < 255; i++) {
			try {
				return start("127.0.0." + i);
			} catch (IOException e) {
				last = e;
			}
		}
		throw last;
	}

	void acceptLoop() {
		try {
			while (true) {
				Socket client = socket.accept();
				Conn c = new Conn(this, client);
				synchronized (world) {
					conns.add(c);
				}
				Thread t = new Thread(c, "stand-in client");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException e) {
			// Stopped.
		}
	}

	/**
	 * Serves serverList over HTTP on this server's host (a free port) and gives its address, the
	 * value for the setting game.server.list. TemMidlet.connectHTTP drops the first character of
	 * what it fetches, so the answer starts with a line break.
	 */
	public String serveList() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), 0), 0);
		http.createContext("/list", exchange -> {
			String list = serverList;
			byte[] body = list == null ? new byte[0] : ("\n" + list).getBytes("UTF-8");
			exchange.sendResponseHeaders(list == null ? 404 : 200, list == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		return "http://" + host + ":" + http.getAddress().getPort() + "/list";
	}

	/** The names of the characters of an account (none for an unknown one). */
	public List<String> characters(String user) {
		List<String> names = new ArrayList<>();
		synchronized (world) {
			Account a = world.accounts.get(user.toLowerCase());
			if (a != null) {
				for (Hero h : a.heroes) {
					names.add(h.name);
				}
			}
		}
		return names;
	}

	/**
	 * Where the character of that name is: map, area, x, y (pixels), and 1 while it is at sea
	 * (Moves), else 0; null for no such character.
	 */
	public int[] place(String name) {
		synchronized (world) {
			Hero h = world.heroByName(name);
			return h == null ? null : new int[] { h.map, h.area, h.x, h.y, h.voyage != null ? 1 : 0 };
		}
	}

	/** The record the character of that name keeps on the server (Save_RMS_Server), or null. */
	public byte[] record(String name, int type) {
		synchronized (world) {
			Hero h = world.heroByName(name);
			return h == null ? null : h.records.get(type);
		}
	}

	/** Drops every client's connection, as a server going down does. */
	public void dropAll() {
		List<Conn> all;
		synchronized (world) {
			all = new ArrayList<>(conns);
		}
		for (Conn c : all) {
			c.close();
		}
	}

	public void stop() {
		try {
			socket.close();
		} catch (IOException e) {
		}
		if (http != null) {
			http.stop(0);
		}
		dropAll();
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "127.0.0.1");
		Thread.currentThread().join();
	}
}
