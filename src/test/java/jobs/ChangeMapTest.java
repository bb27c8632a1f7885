package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameScreen.GameScreen_2;
import GameScreen.List_Server;
import GameScreen.MainScreen;
import GameScreen.Screens;
import IxmeNia.LoadMap;
import Main.GameCanvas;
import Model.Point;

/**
 * Changing map: a tap on a gate walks the player onto it, the server sends the next map
 * (changeMap, 12) and the loading screen shows until it is ready; the players left behind see
 * the player go (8), and those of the new map see it come (5). The harbour's gate leads back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMapTest {

	@Test
	public void throughTheGateAndBack() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot bob = Bot.enter(p.server, "Bobbie");
		p.waitFor(() -> WalkTest.other("Bobbie") != null);

		tapGate(p, 0);
		p.arrive(19);
		assertEquals(19, GameCanvas.loadmap.idMap);
		assertEquals(37 * 24 + 12, GameScreen_2.player.x);
		assertEquals(5 * 24 + 12, GameScreen_2.player.y);
		assertArrayEquals(new int[] { 19, 0, 37 * 24 + 12, 5 * 24 + 12, 0 }, p.server.place("Alicia"));
		assertEquals(GameScreen_2.player.ID, bob.last(8).readShort());
		// Once there the harbour shows its board; closed, the harbour's first gate leads back.
		p.waitFor(() -> GameCanvas.currentScreen == List_Server.gI());
		p.tap(Screens.listButton(-1));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		tapGate(p, 0);
		p.arrive(0);
		assertEquals(0, GameCanvas.loadmap.idMap);
		assertEquals(5 * 24 + 12, GameScreen_2.player.x);
		p.waitFor(() -> WalkTest.other("Bobbie") != null);
		// Bobbie saw her when it came in, and again now (told just after she was told of him).
		p.assertSoon(2, () -> bob.count(5));
		assertEquals(GameScreen_2.player.ID, bob.last(5).readShort());
		assertSame(GameCanvas.game, GameCanvas.currentScreen);
	}

	/** Taps gate i of the map, where it shows on the screen. */
	static void tapGate(Play p, int i) {
		Point g = (Point) LoadMap.vecPointChange.elementAt(i);
		p.d.tap(g.x - MainScreen.cameraMain.xCam, g.y - MainScreen.cameraMain.yCam);
	}
}
