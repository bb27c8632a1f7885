package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.MsgChat;
import GameObjects.MainEvent;
import GameObjects.MainObject;
import GameScreen.EventScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * The chat box's tabs: talking to another player from their details opens a tab of
 * their name, whose lines go to them alone (34); their answer comes back into that tab and
 * waits in the inbox, from where the chat box opens. A line to a player who is not online is
 * answered by a message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabsTest {

	@Test
	public void privateTab() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = p.botBeside("Bobby1");
		Bot carol = Bot.enter(p.server, "Carol1");

		p.menuOf(MainObject.get_Object(bob.id, MainObject.CAT_PLAYER));
		p.choose(T.trochuyen);
		p.waitFor(() -> GameCanvas.subDialog == GameCanvas.msgchat);
		p.fill(MsgChat.textf, "Meet me at the gate");
		DataInputStream line = bob.await(34, 1);
		assertEquals(0, line.readByte());
		assertEquals("Alicia", line.readUTF());
		assertEquals("Meet me at the gate", line.readUTF());
		assertTrue(Dialogs.chatLines("Bobby1").contains("Alicia: Meet me at the gate"));
		assertEquals(0, carol.count(34));
		p.tap(GameCanvas.msgchat.right);
		p.tap(GameCanvas.info_other_player.right);

		bob.send(34, d -> {
			d.writeUTF("Alicia");
			d.writeUTF("On my way");
		});
		p.waitFor(() -> EventScreen.setEvent("Bobby1", MainEvent.CHAT) != null);
		assertTrue(Dialogs.chatLines("Bobby1").contains("Bobby1: On my way"));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && GameCanvas.subDialog == null);
		int[] inbox = Screens.inboxButton();
		p.d.tap(inbox[0], inbox[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.mevent);
		p.d.tap(GameCanvas.hw, GameCanvas.hh);
		p.waitFor(() -> GameCanvas.subDialog == GameCanvas.msgchat);
		assertEquals(null, EventScreen.setEvent("Bobby1", MainEvent.CHAT));

		// Bobby1 has gone: the server says so.
		bob.close();
		p.fill(MsgChat.textf, "Still there?");
		assertEquals("Bobby1 is not online.", p.dialog("not online"));
	}
}
