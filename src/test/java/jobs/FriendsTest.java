package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import GameObjects.MainEvent;
import GameObjects.MainObject;
import GameScreen.EventScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;

/**
 * Friends: asking another player (from their details, Info_Other_Player) to be a friend
 * reaches them (35); once they accept, the friend list shows them. Another's ask arrives in the
 * inbox (EventScreen, MainEvent), where accepting it makes both friends. A friend taken off the
 * list is gone from both lists.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	@Test
	public void askAcceptListAndDelete() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = p.botBeside("Bobby1");

		p.menuOf(MainObject.get_Object(bob.id, MainObject.CAT_PLAYER));
		p.choose(T.addFriend);
		DataInputStream ask = bob.await(35, 1);
		assertEquals(0, ask.readByte());
		assertEquals("Alicia", ask.readUTF());
		bob.send(35, d -> {
			d.writeByte(1);
			d.writeUTF("Alicia");
		});
		p.tap(GameCanvas.info_other_player.right);

		// Carol asks; it waits in the inbox, and Alicia says yes there.
		Bot carol = Bot.enter(p.server, "Carol1");
		carol.send(35, d -> {
			d.writeByte(0);
			d.writeUTF("Alicia");
		});
		p.waitFor(() -> EventScreen.setEvent("Carol1", MainEvent.KET_BAN) != null);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && GameCanvas.currentDialog == null);
		int[] inbox = Screens.inboxButton();
		p.d.tap(inbox[0], inbox[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.mevent);
		p.d.tap(GameCanvas.hw, GameCanvas.hh);
		p.dialog("Carol1");
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		DataInputStream yes = carol.await(35, 1);
		assertEquals(1, yes.readByte());
		assertEquals("Alicia", yes.readUTF());
		assertEquals(null, EventScreen.setEvent("Carol1", MainEvent.KET_BAN));

		// The list, from the quick menu: both; Bobby1 is taken off it.
		p.tap(GameCanvas.mevent.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		iCommand friends = LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.listFriend);
		p.d.tap(friends.xCmd - Menu2.cmx, friends.yCmd);
		p.waitFor(() -> Play.row(GameCanvas.menu2, "Bobby1") >= 0);
		assertTrue(Play.row(GameCanvas.menu2, "Carol1") >= 0);
		p.choose("Bobby1");
		p.choose(T.del);
		p.dialog(T.deleteFriend);
		p.tap(Dialogs.ok());
		p.waitFor(() -> GameCanvas.currentDialog == null);
		bob.send(35, d -> {
			d.writeByte(4);
			d.writeUTF("");
		});
		DataInputStream list = bob.await(35, 2);
		assertEquals(4, list.readByte());
		assertEquals(0, list.readByte());
		carol.send(35, d -> {
			d.writeByte(4);
			d.writeUTF("");
		});
		list = carol.await(35, 2);
		list.readByte();
		assertEquals(1, list.readByte());
		assertEquals("Alicia", list.readUTF());
		assertTrue(list.readBoolean());
		assertFalse(GameCanvas.menu2.isShowMenu);
	}
}
