package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameScreen.List_Server;
import GameScreen.PaintInfoGameScreen;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.T;

/**
 * The server's paged list: at the harbour the server names itself (name_server, 61) and
 * shows its board (List_Server, 56), who is in each area of each map, four rows a page; the
 * page buttons ask for the page before and after (set_Page, 56), and close goes back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

	@Test
	public void harbourBoardPages() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Bot.enter(p.server, "Bobbie");
		ChangeMapTest.tapGate(p, 0);
		p.arrive(19);
		List_Server board = List_Server.gI();
		p.waitFor(() -> GameCanvas.currentScreen == board);
		// The server's name restarted the banner.
		assertTrue(PaintInfoGameScreen.timeNameMap > 70);
		assertEquals("Who is where", board.title);
		assertEquals(0, board.page);
		// Page by page: every area of every map, four rows a page.
		List<String> rows = new ArrayList<>(Arrays.asList(Screens.listRows()));
		assertEquals(4, rows.size());
		for (int i = 1; i < board.maxPage; i++) {
			int page = i;
			p.tap(Screens.listButton(1));
			p.waitFor(() -> board.page == page);
			// List_Server.setInfo (56) sets the page before the rows, the page buttons' captions last
			p.waitFor(() -> Screens.listButton(1).caption.equals(T.toitruoc + (page + 2)));
			rows.addAll(Arrays.asList(Screens.listRows()));
		}
		assertEquals(0, rows.size() % 3);
		assertEquals((rows.size() + 3) / 4, board.maxPage);
		assertEquals("Meadow, area 1: Bobbie", rows.get(0));
		assertTrue(rows.contains("Harbour, area 1: Alicia"));
		assertTrue(rows.contains("Island, area 2: nobody"));
		p.tap(Screens.listButton(0));
		p.waitFor(() -> board.page == board.maxPage - 2);

		p.tap(Screens.listButton(-1));
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
	}
}
