package CLib;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.IMessageHandler;
import net.ISession;
import net.Message;

/**
 * The game's connection to its server over an mSocket. connect dials on its own thread; once
 * connected, a reader thread reads each message (command byte, int payload length, payload) and
 * hands it to the handler's onMessage. sendMessage writes in the same framing. The handler hears
 * onConnectOK, onConnectionFail, and onDisconnected when the server side ends the connection
 * (not after close).
 */
public class Session_ME implements ISession {

	private static Session_ME instance;

	public static Session_ME gI() {
		if (instance == null) {
			instance = new Session_ME();
		}
		return instance;
	}

	public volatile boolean connected = false;
	/**
	 * True while connect's thread is dialling. sendMessage waits for it to end, so a request sent
	 * right after connect goes out once the connection is made.
	 */
	public volatile boolean connecting = false;
	private IMessageHandler messageHandler;
	private mSocket sc;
	private DataOutputStream dos;
	private final Object writeLock = new Object();

	public Session_ME() {
	}

	public void setHandler(IMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	/**
	 * The interface's form: the port as text.
	 */
	public void connect(String host, String port) {
		connect(host, Integer.parseInt(port.trim()));
	}

	/**
	 * Does nothing while connected or already dialling.
	 */
	public void connect(final String host, final int port) {
		synchronized (this) {
			if (connected || connecting) {
				return;
			}
			connecting = true;
		}
		new Thread(new Runnable() {
			public void run() {
				doConnect(host, port);
			}
		}, "Session_ME connect").start();
	}

	private void doConnect(String host, int port) {
		mSocket socket = new mSocket(host, port);
		DataInputStream dis = null;
		DataOutputStream out = null;
		synchronized (this) {
			if (!connecting) {
				// close() was called while dialling
				if (socket.socket != null) {
					socket.close();
				}
				return;
			}
			connecting = false;
			if (socket.socket != null) {
				out = socket.getOutputStream();
				dis = socket.getInputStream();
			}
			if (out == null || dis == null) {
				if (socket.socket != null) {
					socket.close();
				}
				notifyAll();
				mSystem.println("Session_ME: cannot connect to " + host + ":" + port);
				if (messageHandler != null) {
					messageHandler.onConnectionFail();
				}
				return;
			}
			sc = socket;
			dos = out;
			connected = true;
			notifyAll();
		}
		if (messageHandler != null) {
			messageHandler.onConnectOK();
		}
		Thread reader = new Thread(new MessageCollector(socket, dis), "Session_ME reader");
		reader.start();
	}

	/**
	 * Writes the message at once, in the calling thread. A message sent while connect is dialling
	 * waits for the result; one sent while not connected is dropped.
	 */
	public void sendMessage(Message message) {
		DataOutputStream out;
		synchronized (this) {
			while (connecting) {
				try {
					wait();
				} catch (InterruptedException e) {
					return;
				}
			}
			if (!connected) {
				mSystem.println("Session_ME: not connected, dropped command " + message.command);
				return;
			}
			out = dos;
		}
		byte[] data = message.getData();
		synchronized (writeLock) {
			try {
				out.writeByte(message.command);
				out.writeInt(data.length);
				out.write(data);
				out.flush();
			} catch (Exception e) {
				mSystem.println("Session_ME: send " + message.command + " failed: " + e.toString());
			}
		}
	}

	/**
	 * Ends the connection, or a dial in progress, without telling the handler.
	 */
	public void close() {
		synchronized (this) {
			connecting = false;
			connected = false;
			if (sc != null) {
				sc.close();
				sc = null;
			}
			dos = null;
			notifyAll();
		}
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Reads the messages of one connection until it ends. If that connection is still the current
	 * one, the end came from the other side: the session is closed and the handler told.
	 */
	private class MessageCollector implements Runnable {
		private final mSocket socket;
		private final DataInputStream dis;

		MessageCollector(mSocket socket, DataInputStream dis) {
			this.socket = socket;
			this.dis = dis;
		}

		public void run() {
			try {
				while (true) {
					byte command = dis.readByte();
					int length = dis.readInt();
					byte[] data = new byte[length];
					dis.readFully(data);
					Message message = new Message(command, data);
					try {
						messageHandler.onMessage(message);
					} catch (Exception e) {
						mSystem.println("Session_ME: error reading command " + command + ": " + e.toString());
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				boolean lost;
				synchronized (Session_ME.this) {
					lost = sc == socket;
					if (lost) {
						close();
					}
				}
				if (lost && messageHandler != null) {
					messageHandler.onDisconnected();
				}
			}
		}
	}
}
