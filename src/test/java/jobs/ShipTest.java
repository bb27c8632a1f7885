package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameScreen.GameScreen_2;
import GameScreen.List_Server;
import GameScreen.ShipScr;
import GameScreen.Screens;
import Main.GameCanvas;
import netcommand.global.GlobalService;

/**
 * The ship: the harbour's dock boards it (useShip, -98: the voyage starts and ShipScr
 * shows); asking to land before the ship is there is refused; sped up (-98), it reaches the island
 * and lands there (changeMap, 12).
 */
@RunWith(RobolectricTestRunner.class)
public class ShipTest {

	@Test
	public void sailToTheIsland() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		ChangeMapTest.tapGate(p, 0);
		p.arrive(19);
		p.waitFor(() -> GameCanvas.currentScreen == List_Server.gI());
		p.tap(Screens.listButton(-1));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);

		// The dock is the harbour's second gate.
		ChangeMapTest.tapGate(p, 1);
		ShipScr ship = ShipScr.gI();
		p.waitFor(() -> GameCanvas.currentScreen == ship);
		assertEquals(1, p.server.place("Alicia")[4]);
		// Too early: the ship stays at sea.
		GlobalService.gI().useShip(ship.typeMap);
		p.d.frames(20);
		assertSame(ship, GameCanvas.currentScreen);
		assertEquals(1, p.server.place("Alicia")[4]);

		// Speed up: the screen's centre command, at the bottom.
		p.d.tap(GameCanvas.hw, GameCanvas.h - GameCanvas.hCommand / 2);
		p.waitFor(() -> ship.isSpeed);
		p.arrive(67);
		assertEquals(12 * 24 + 12, GameScreen_2.player.x);
		assertEquals(26 * 24 + 12, GameScreen_2.player.y);
		assertArrayEquals(new int[] { 67, 0, 12 * 24 + 12, 26 * 24 + 12, 0 }, p.server.place("Alicia"));
	}
}
