package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.MsgDialog;
import BraviVik.TabShopNew;
import GameObjects.MainObject;
import Main.GameCanvas;
import Model.T;
import standin.Forged;

/**
 * A box opened: a mystery box bought from the smith is used from the bag; the box's
 * dialog shows what it holds, the mark runs over them and stops on the prize, which is in the
 * bag (here a lucky stone), the box gone.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBoxTest {

	static final int LUCKY = 10, BOX = 18;

	@Test
	public void openAMysteryBox() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Mystery box", false);

		TabShopNew bag = InventoryTest.openBag(p);
		InventoryTest.select(p, bag, "Mystery box");
		p.tap(InventoryTest.command(p, bag, T.use));
		p.waitFor(() -> GameCanvas.currentDialog instanceof MsgDialog && ((MsgDialog) GameCanvas.currentDialog).type == MsgDialog.OPEN_BOX);
		assertTrue(p.dialog("You found").contains("Lucky stone"));
		p.waitFor(() -> Forging.held("Lucky stone") == 1 && Forging.held("Mystery box") == 0);
		assertEquals(1, forged.count(MainObject.CAT_MATERIAL, LUCKY));
		assertEquals(0, forged.count(MainObject.CAT_MATERIAL, BOX));
	}
}
