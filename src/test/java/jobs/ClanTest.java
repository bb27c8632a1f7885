package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fensadex.knightageindo.Device;

import BraviVik.Dialogs;
import BraviVik.InputDialog;
import BraviVik.TabShopNew;
import BraviVik.Tabs;
import GameObjects.Item;
import GameObjects.MainClan;
import GameObjects.MainObject;
import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.PaintInfoGameScreen;
import GameScreen.Screens;
import GameScreen.TabScreenNew;
import Main.GameCanvas;
import Model.T;

/**
 * Clans: founding one at the clan master (its icon from the icon pages, its name in the
 * server's form) shows its page (Clan_Screen); another player's ask to join is accepted there;
 * from the page's menu the leader lists the members, sees one's details, gives ranks, donates
 * coin (gems they lack are refused), changes the slogan, rules and notice, talks in the clan's tab,
 * opens the clan's inventory and puts a member out. A player without a clan finds one in the
 * clan master's list, asks to join, and later leaves it; an invitation waits in the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanTest {

	@Test
	public void foundAndLead() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		found(p, "Night Owls", "owl", true);
		MainClan clan = GameScreen_2.player.myClan;
		assertEquals("Night Owls", clan.name);
		assertEquals("OWL", clan.shortName);
		assertEquals(MainClan.THU_LINH, clan.chucvu);
		assertEquals(2, clan.IdIcon);
		assertEquals(1000 - 300, GameScreen_2.player.coin);


		Bot bob = Bot.enter(p.server, "Bobby1");
		bob.send(69, d -> {
			d.writeByte(MainClan.XIN_GIA_NHAP);
			d.writeInt(clan.IdClan);
		});
		p.dialog("Bobby1");
		p.tap(Dialogs.ok());
		DataInputStream joined = clan(bob, MainClan.INFO_CLAN, 1);
		assertEquals(clan.IdClan, joined.readInt());
		p.waitFor(() -> GameScreen_2.player.myClan.numMem == 2);

		// members: Bobby1's rank, his details, then a lower rank
		menu(p, T.xemdanhsach);
		p.choose("Bobby1");
		p.choose(T.phonghacap);
		p.choose(MainClan.getNameChucVu(MainClan.HIEP_SI_CAO_QUI));
		DataInputStream rank = clan(bob, MainClan.PHONG_CAP, 1);
		assertEquals("Bobby1", rank.readUTF());
		assertEquals(MainClan.HIEP_SI_CAO_QUI, rank.readByte());
		menu(p, T.xemdanhsach);
		p.choose("Bobby1");
		p.choose(T.info);
		assertTrue(p.dialog("Noble Knight").contains("Online"));
		p.closeDialog();
		menu(p, T.xemdanhsach);
		p.choose("Bobby1");
		p.choose(T.phonghacap);
		p.choose(MainClan.getNameChucVu(MainClan.THANH_VIEN_MOI));
		DataInputStream down = clan(bob, MainClan.PHONG_CAP, 2);
		assertEquals("Bobby1", down.readUTF());
		assertEquals(MainClan.THANH_VIEN_MOI, down.readByte());

		// funds: 300 coin given; gems she lacks are refused
		menu(p, T.gop + T.coin);
		input(p, "300");
		p.waitFor(() -> GameScreen_2.player.myClan.coin == 300);
		assertEquals(400, GameScreen_2.player.coin);
		menu(p, T.gop + T.gem);
		input(p, "5");
		assertEquals("You do not have 5 gems.", p.dialog("gems"));
		p.closeDialog();

		// the leader's functions: slogan, rules and notice
		menu(p, T.chucnang);
		p.choose(T.doiSlogan);
		input(p, "We see at night");
		p.waitFor(() -> "We see at night".equals(GameScreen_2.player.myClan.slogan));
		assertEquals("We see at night", clan(bob, MainClan.CLAN_SLOGAN, 1).readUTF());
		menu(p, T.chucnang);
		p.choose(T.doiNoiquy);
		input(p, "No owl left behind");
		p.waitFor(() -> "No owl left behind".equals(GameScreen_2.player.myClan.noiquy));
		assertEquals("No owl left behind", clan(bob, MainClan.CLAN_NOIQUY, 1).readUTF());
		menu(p, T.chucnang);
		p.choose(T.doithongbao);
		input(p, "Meeting at dusk");
		assertEquals("Meeting at dusk", clan(bob, MainClan.THONG_BAO, 1).readUTF());
		p.waitFor(() -> Dialogs.chatLines(T.tabBangHoi).size() > 0);
		p.closeDialog();

		// the clan's tab of the chat box
		menu(p, T.chattoanbang);
		p.waitFor(() -> GameCanvas.subDialog == GameCanvas.msgchat);
		p.fill(BraviVik.MsgChat.textf, "Hello owls");
		DataInputStream line = bob.await(34, 1);
		assertEquals(2, line.readByte());
		assertEquals("Alicia", line.readUTF());
		assertEquals("Hello owls", line.readUTF());
		p.tap(GameCanvas.msgchat.right);

		// the clan's inventory: the founder's gift
		menu(p, T.tabhanhtrang + " " + T.clan);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc);
		assertEquals(1, Item.VecClanInvetory.size());
		assertEquals(10, ((GameObjects.MainItem) Item.VecClanInvetory.elementAt(0)).numPotion);
		p.tap(GameCanvas.shopNpc.right);

		// Bobby1 put out
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.clan);
		menu(p, T.xemdanhsach);
		p.choose("Bobby1");
		p.choose(T.moiroiclan);
		assertEquals("Bobby1", clan(bob, MainClan.REMOVE_MEM, 1).readUTF());
		p.waitFor(() -> GameScreen_2.player.myClan.numMem == 1);
	}

	@Test
	public void inviteAskAndLeave() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = Bot.enter(p.server, "Bobby1");
		// Bobby1 founds Red Hawks at the clan master, as the client asks
		bob.send(24, d -> {
			d.writeByte(MainClan.NEXT_ICON_LIST);
			d.writeShort(0);
			d.writeShort(1);
		});
		bob.send(-31, d -> {
			d.writeShort(8);
			d.writeShort(0);
			d.writeByte(2);
			d.writeUTF("Red Hawks");
			d.writeUTF("RH");
		});
		DataInputStream page = clan(bob, MainClan.CLAN_DETAIL, 1);
		int id = page.readInt();

		// an invitation waits in the inbox; accepted, then she leaves
		bob.send(69, d -> {
			d.writeByte(MainClan.INVITE_CLAN);
			d.writeUTF("Alicia");
		});
		p.waitFor(() -> PaintInfoGameScreen.numMess > 0);
		int[] inbox = Screens.inboxButton();
		p.d.tap(inbox[0], inbox[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.mevent);
		p.d.tap(GameCanvas.hw, GameCanvas.hh);
		p.dialog("Bobby1");
		p.tap((BraviVik.iCommand) Dialogs.choices().elementAt(0));
		p.waitFor(() -> GameScreen_2.player.myClan != null && "Red Hawks".equals(GameScreen_2.player.myClan.name));
		assertEquals(MainClan.THANH_VIEN_MOI, GameScreen_2.player.myClan.chucvu);
		p.tap(GameCanvas.mevent.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		p.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.clan));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.clan);
		menu(p, T.roiclan);
		p.dialog(T.hoiroiClan);
		p.tap(Dialogs.ok());
		assertEquals("Alicia", clan(bob, MainClan.REMOVE_MEM, 1).readUTF());
		p.waitFor(() -> GameScreen_2.player.myClan == null);

		// the clan master's list, the clan's page, asking to join; Bobby1 says yes
		talkToMaster(p);
		p.choose("Clan list");
		p.choose("Red Hawks");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.clan);
		menu(p, T.xinvaoclan);
		DataInputStream ask = clan(bob, MainClan.XIN_GIA_NHAP, 1);
		assertEquals("Alicia", ask.readUTF());
		assertEquals("Red Hawks", ask.readUTF());
		bob.send(69, d -> {
			d.writeByte(MainClan.ACCEP_JOIN_CLAN);
			d.writeUTF("Alicia");
		});
		p.waitFor(() -> GameScreen_2.player.myClan != null && GameScreen_2.player.myClan.IdClan == id);
		// the clan's tag (69 19) comes first, its details (69 9) after it
		p.assertSoon(2, () -> GameScreen_2.player.myClan.numMem);
		p.assertSoon("Bobby1", () -> GameScreen_2.player.myClan.nameThuLinh);
	}

	/** The castle's holder; and the clan's page after entering the world again. */
	@Test
	public void castleHoldings() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		found(p, "Night Owls", "owl", false);
		p.tap(GameCanvas.clan.right);
		p.tap(GameCanvas.shopNpc.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		// north-east, through the gate to the castle, which nobody holds: now hers
		// a tap on the ground there walks to the gate
		p.d.tap(GameMap_px(12) - MainScreen.cameraMain.xCam, GameMap_px(9) - MainScreen.cameraMain.yCam);
		p.arrive(83);
		p.waitFor(() -> "Night Owls".equals(PaintInfoGameScreen.nameclan));
		assertEquals(GameScreen_2.player.myClan.IdIcon, PaintInfoGameScreen.idicon);

		// another comes to the castle and learns who holds it
		Bot bob = Bot.enter(p.server, "Bobby1");
		bob.move(GameMap_px(12), GameMap_px(9));
		bob.await(12, 2);
		bob.send(12, d -> {
		});
		DataInputStream held = bob.await(-104, 1);
		assertEquals(GameScreen_2.player.myClan.IdIcon, held.readShort());
		assertEquals("Night Owls", held.readUTF());

		// the next start: her clan's details come with her, and its page opens from the quick menu
		p.d.activity.finish();
		GameScreen_2.player = null;
		Play next = new Play(p.server, Device.start());
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		next.login("alice", "secret");
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);
		next.enter(0);
		next.waitFor(() -> GameScreen_2.player.myClan != null && "Night Owls".equals(GameScreen_2.player.myClan.name));
		int[] quick = Screens.quickMenu();
		next.d.tap(quick[0], quick[1]);
		next.waitFor(() -> GameCanvas.menu2.isShowMenu);
		next.d.frames(10);
		next.tap(LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.clan));
		next.waitFor(() -> GameCanvas.currentScreen == GameCanvas.clan);
		// the details (69 9) set the number of members after the name waited for
		next.assertSoon(1, () -> GameScreen_2.player.myClan.numMem);
	}

	/** The middle of map tile t, in pixels (the server's GameMap.px). */
	static int GameMap_px(int t) {
		return t * 24 + 12;
	}

	/** Walks up to the clan master (NPC 8 of map 0) and talks to him: his menu shows. */
	static void talkToMaster(Play p) {
		MainObject master = MainObject.get_Object(8, MainObject.CAT_NPC);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && GameCanvas.currentDialog == null);
		p.focusAndFire(master);
		p.choose("Clans");
	}

	/**
	 * Founds a clan at the clan master: an icon of the icon pages (the first of the second page
	 * with next, else the first), then the name and tag in his form; the clan's page shows.
	 */
	static void found(Play p, String name, String tag, boolean next) {
		talkToMaster(p);
		p.choose("Found a clan");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.shopNpc);
		pick(p, 0);
		if (next) {
			TabScreenNew first = GameCanvas.shopNpc;
			p.tap(Tabs.command(icons(), T.next));
			p.waitFor(() -> GameCanvas.shopNpc != first && GameCanvas.currentScreen == GameCanvas.shopNpc);
			pick(p, 0);
		}
		p.tap(Tabs.command(icons(), T.select));
		p.waitFor(() -> GameCanvas.currentDialog != null);
		p.tap(Dialogs.ok());
		p.waitFor(() -> GameCanvas.subDialog instanceof InputDialog);
		p.fill(Dialogs.formField(0), name);
		p.fill(Dialogs.formField(1), tag);
		p.tap(GameCanvas.subDialog.left);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.clan);
	}

	static TabShopNew icons() {
		return (TabShopNew) GameCanvas.shopNpc.VecTabScreen.elementAt(0);
	}

	static void pick(Play p, int i) {
		int[] at = Tabs.cell(icons(), i);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> Tabs.command(icons(), T.select) != null);
	}

	/** Types text into the one-field dialog shown (InputDialog) and taps its command. */
	static void input(Play p, String text) {
		p.waitFor(() -> GameCanvas.currentDialog instanceof InputDialog);
		p.fill(((InputDialog) GameCanvas.currentDialog).tfInput, text);
		p.tap(GameCanvas.currentDialog.left);
	}

	/** Opens the clan page's menu and chooses the entry that holds part. */
	static void menu(Play p, String part) {
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.clan && GameCanvas.currentDialog == null
				&& GameCanvas.subDialog == null && !GameCanvas.menu2.isShowMenu);
		p.tap(GameCanvas.clan.left);
		p.choose(part);
	}

	/** The n-th clan message (69) of that type the bot got, past its type byte. */
	static DataInputStream clan(Bot b, int type, int n) throws IOException {
		for (int i = 1;; i++) {
			DataInputStream m = b.await(69, i);
			if (m.readByte() == type && --n == 0) {
				return m;
			}
		}
	}
}
