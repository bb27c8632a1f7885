package net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One command of the game's protocol: a command id and its payload. An outgoing message is
 * written through writer(); an incoming one is read through reader(). On the socket a message is
 * the command byte, the payload length as an int, then the payload.
 */
public class Message {

	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	public Message(int command) {
		this.command = (byte) command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	public Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	public byte[] getData() {
		return os == null ? new byte[0] : os.toByteArray();
	}

	public DataInputStream reader() {
		return dis;
	}

	public DataOutputStream writer() {
		return dos;
	}

	public void cleanup() {
		try {
			if (dis != null)
				dis.close();
			if (dos != null)
				dos.close();
		} catch (Exception e) {
		}
	}
}
