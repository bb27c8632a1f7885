package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import GameScreen.MapScr;
import GameScreen.Screens;
import IxmeNia.MiniMap;
import IxmeNia.MiniMapFull_Screen;
import Main.GameCanvas;
import CLib.mGraphics;

/**
 * The maps: the HUD's minimap of the map; a tap on it opens the full map
 * (MiniMapFull_Screen), and another closes it; the quest tab's map button opens the quest's map
 * (MapScr), the world map with the quest named, and back returns to the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	@Test
	public void minimapFullMapAndQuestMap() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		TutorialTest.skip(p);

		// The minimap stands in the top right corner, ground in the colour of free tiles.
		MiniMap mini = GameCanvas.minimap;
		assertNotNull(MiniMap.imgMiniMap);
		int w = mini.maxX * MiniMap.wMini, h = mini.maxY * MiniMap.wMini;
		p.d.frame();
		int z = mGraphics.zoomLevel;
		assertEquals(0xff7da34a, p.d.screen.getPixel((GameCanvas.w - w / 4) * z, h / 4 * z));
		p.d.tap(GameCanvas.w - w / 2, h / 2);
		p.waitFor(() -> GameCanvas.currentScreen == MiniMapFull_Screen.gI());
		p.d.frames(10);
		// Grown to the whole map: 56 tiles wide, 3 px a tile.
		assertEquals(0xff7da34a, p.d.screen.getPixel((GameCanvas.w - 56 * 3 + 30) * z, 30 * z));
		p.d.tap(GameCanvas.hw, GameCanvas.hh);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		int[] menu = Screens.hudButton(0);
		p.d.tap(menu[0], menu[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		int[] tab = Screens.tab(4);
		p.d.tap(tab[0], tab[1]);
		p.d.frames(5);
		int[] view = Dialogs.viewMapButton();
		p.d.tap(view[0], view[1]);
		p.waitFor(() -> GameCanvas.currentScreen == MapScr.gI());
		assertEquals("Slimes in the meadow", Screens.questMap()[1]);
		p.tap(MapScr.gI().right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		assertTrue(GameCanvas.AllInfo.selectTab == 4);
		assertSame(GameCanvas.AllInfo, GameCanvas.currentScreen);
	}
}
