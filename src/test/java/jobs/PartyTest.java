package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import GameObjects.MainEvent;
import GameObjects.MainObject;
import GameObjects.ObjectParty;
import GameObjects.Player;
import GameScreen.EventScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;

/**
 * Party: inviting another player from their details makes a party led by the inviter
 * (48); once they accept, both are in it and its chat tab reaches them (34); the leader puts a
 * member out, which leaves a party of one, broken up. An invitation from another waits in the
 * inbox; accepting it joins their party, whose box lists its members; leaving it tells them.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyTest {

	@Test
	public void inviteChatPutOutJoinAndLeave() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = p.botBeside("Bobby1");

		p.menuOf(MainObject.get_Object(bob.id, MainObject.CAT_PLAYER));
		p.choose(T.moiParty);
		DataInputStream invite = bob.await(48, 1);
		assertEquals(1, invite.readByte());
		assertEquals("Alicia", invite.readUTF());
		p.waitFor(() -> Player.party != null);
		bob.send(48, d -> {
			d.writeByte(2);
			d.writeUTF("Alicia");
		});
		p.waitFor(() -> Player.party.vecPartys.size() == 2);
		assertEquals("Alicia", Player.party.nameMain);
		assertEquals("Bobby1", ((ObjectParty) Player.party.vecPartys.elementAt(1)).name);
		p.tap(GameCanvas.info_other_player.right);

		// The party box, from the quick menu: its chat tab, then Bobby1 put out.
		openPartyBox(p);
		p.tap(GameCanvas.subDialog.left);
		p.choose(T.chatParty);
		p.waitFor(() -> GameCanvas.subDialog == GameCanvas.msgchat);
		p.fill(BraviVik.MsgChat.textf, "To the cave!");
		DataInputStream line = bob.await(34, 1);
		assertEquals(1, line.readByte());
		assertEquals("Alicia", line.readUTF());
		assertEquals("To the cave!", line.readUTF());
		bob.send(34, d -> {
			d.writeUTF(T.party);
			d.writeUTF("Right behind you");
		});
		p.waitFor(() -> Dialogs.chatLines(T.party).contains("Bobby1: Right behind you"));
		p.tap(GameCanvas.msgchat.right);
		openPartyBox(p);
		int[] row = Dialogs.partyRow(1);
		p.d.tap(row[0], row[1]);
		p.tap(GameCanvas.subDialog.left);
		p.choose(T.mainLeave);
		DataInputStream out = bob.await(48, 4);
		assertEquals(3, out.readByte());
		assertEquals("Bobby1", out.readUTF());
		p.waitFor(() -> Player.party == null);

		// Carol's invitation waits in the inbox; Alicia joins, then leaves.
		Bot carol = Bot.enter(p.server, "Carol1");
		carol.send(48, d -> {
			d.writeByte(1);
			d.writeUTF("Alicia");
		});
		p.waitFor(() -> EventScreen.setEvent("Carol1", MainEvent.PARTY) != null);
		p.waitFor(() -> GameCanvas.currentDialog == null && GameCanvas.subDialog == null);
		int[] inbox = Screens.inboxButton();
		p.d.tap(inbox[0], inbox[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.mevent);
		p.d.tap(GameCanvas.hw, GameCanvas.hh);
		p.dialog("Carol1");
		p.tap((iCommand) Dialogs.choices().elementAt(0));
		p.waitFor(() -> Player.party != null && Player.party.vecPartys.size() == 2);
		assertEquals("Carol1", Player.party.nameMain);
		p.tap(GameCanvas.mevent.right);
		openPartyBox(p);
		p.tap(GameCanvas.subDialog.left);
		p.choose(T.leave);
		// after the invitation (0 made), the join (2) and where the members are (6)
		DataInputStream left = carol.await(48, 4);
		assertEquals(4, left.readByte());
		assertEquals("Alicia", left.readUTF());
		p.waitFor(() -> Player.party == null);
		assertNull(GameCanvas.subDialog);
	}

	static void openPartyBox(Play p) {
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && GameCanvas.subDialog == null);
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		iCommand party = LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.party);
		p.d.tap(party.xCmd - Menu2.cmx, party.yCmd);
		p.waitFor(() -> GameCanvas.subDialog != null && GameCanvas.subDialog.left != null);
		assertTrue(Player.party.vecPartys.size() > 0);
	}
}
