/*
 * Plays the server over a loopback socket: the test accepts the client's connection, checks the
 * register request it reads, then writes an answer that must show up as the dialog text.
 */
package netcommand.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import CLib.Session_ME;

/**
 * The path every job takes: a request goes out through Session_ME in the project's framing, and
 * the answer comes back through GlobalMessageHandler to its ReadMessenge reader.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRouteTest {

	@Test
	public void requestOutAnswerRoutedToItsReader() throws Exception {
		Device d = Device.start();
		// Port 0 makes the system pick a free port, and a backlog of 1 is enough for the single
		// client.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Session_ME.gI().connect("127.0.0.1", server.getLocalPort());
			GlobalService.gI().Register("alice", "secret");
			try (Socket s = server.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				assertEquals(39, in.readByte());
				// This int is the frame's length, read only to reach the fields after it.
				in.readInt();
				assertEquals("alice", in.readUTF());
				assertEquals("secret", in.readUTF());

				DataOutputStream out = new DataOutputStream(s.getOutputStream());
				byte[] text = "Account made".getBytes("UTF-8");
				out.writeByte(39);
				// The length covers writeUTF's whole output, a two-byte prefix plus the UTF-8
				// bytes: 2 + 12 = 14 for "Account made".
				out.writeInt(text.length + 2);
				out.writeUTF("Account made");
				out.flush();
				// The answer is handled away from this thread, so the test polls for the text
				// instead of checking it at once.
				assertTrue(d.waitFor(() -> "Account made".equals(Dialogs.text()), 100));
			}
		}
	}
}
