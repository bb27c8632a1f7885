package jobs;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.ChatTextField;
import BraviVik.Dialogs;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * Public chat: a line typed in the HUD's chat line shows over the speaker's head and
 * reaches the other player there (27); the other's line shows over their head and in the chat
 * box; holding the chat button offers the quick lines, which go out the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicChatTest {

	@Test
	public void sayAloudAndQuickChat() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = Bot.enter(p.server, "Bobby1");
		p.waitFor(() -> MainObject.get_Object(bob.id, MainObject.CAT_PLAYER) != null);

		int[] chat = Screens.chatButton();
		p.d.tap(chat[0], chat[1]);
		p.waitFor(() -> ChatTextField.isShow);
		p.d.type("Hello there");
		p.waitFor(() -> GameScreen_2.player.chat != null);
		assertEquals("Hello there", GameScreen_2.player.chat.name);
		DataInputStream heard = bob.await(27, 1);
		assertEquals(GameScreen_2.player.ID, heard.readShort());
		assertEquals("Hello there", heard.readUTF());

		bob.send(27, d -> d.writeUTF("Hi Alicia"));
		MainObject other = MainObject.get_Object(bob.id, MainObject.CAT_PLAYER);
		p.waitFor(() -> other.chat != null);
		// chatPopup (27) makes the bubble, then gives it its text, then the chat box's line
		p.assertSoon("Hi Alicia", () -> other.chat.name);
		p.assertSoon(true, () -> Dialogs.chatLines(T.tinden).contains("Bobby1: Hi Alicia"));
		// a word wider than the chat box is cut over lines, with no letter lost
		String word = "abcdefghijklmnopqrstuvwxyz0123456789".repeat(4);
		bob.send(27, d -> d.writeUTF(word));
		p.assertSoon(true, () -> Dialogs.chatLines(T.tinden).stream().map(String::valueOf).collect(Collectors.joining()).contains(word));

		p.d.hold(chat[0], chat[1], 25);
		p.choose(T.mQuickChat[1]);
		heard = bob.await(27, 2);
		heard.readShort();
		assertEquals(T.mQuickChat[1], heard.readUTF());
		p.waitFor(() -> GameScreen_2.player.chat != null && T.mQuickChat[1].equals(GameScreen_2.player.chat.name));
		assertEquals(null, GameCanvas.currentDialog);
	}
}
