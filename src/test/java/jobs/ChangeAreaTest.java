package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.iCommand;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import IxmeNia.LoadMap;
import Main.GameCanvas;
import Model.T;

/**
 * Areas: the functions tab's change-area asks for the map's areas (Request_Area, 54) and
 * lists them with their players; choosing one moves the player there (Change_Area, 51): the
 * players of the old area are gone from the map (90 remove_Actor to them), and one who comes to
 * the new area shows (5).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAreaTest {

	@Test
	public void toTheSecondArea() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = Bot.enter(p.server, "Bobbie");
		p.waitFor(() -> WalkTest.other("Bobbie") != null);

		int[] menu = Screens.hudButton(0);
		p.d.tap(menu[0], menu[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		int[] tab = Screens.tab(GameCanvas.AllInfo.VecTabScreen.size() - 1);
		p.d.tap(tab[0], tab[1]);
		int[] area = Dialogs.configButton(T.changeArea);
		p.d.tap(area[0], area[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu && GameCanvas.menu2.menuItems.size() == 3);
		assertEquals(T.khuvuc + " 1 (2)", ((iCommand) GameCanvas.menu2.menuItems.elementAt(0)).caption);
		assertEquals(T.khuvuc + " 2 (0)", ((iCommand) GameCanvas.menu2.menuItems.elementAt(1)).caption);
		p.d.frames(10);
		int[] row = Screens.menuRow(1);
		p.d.tap(row[0], row[1]);
		p.waitFor(() -> LoadMap.area == 1 && GameCanvas.currentDialog == null);
		assertEquals(1, p.server.place("Alicia")[1]);
		assertEquals(GameScreen_2.player.ID, bob.last(90).readShort());

		p.tap(GameCanvas.AllInfo.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game && WalkTest.other("Bobbie") == null);
		bob.send(51, d -> d.writeByte(1));
		p.waitFor(() -> WalkTest.other("Bobbie") != null);
	}
}
