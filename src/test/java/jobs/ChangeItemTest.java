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
 * An item changed: the wing pattern, used from the bag with ten feathers there, is
 * changed with five of them into a feather wing; the dialog shows what was given for what came.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeItemTest {

	static final int FEATHER = 11, PATTERN = 17;

	@Test
	public void patternAndFeathersMakeAWing() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Forged forged = new Forged(p.server, "Alicia");
		Forging.buy(p, "Wing pattern", false);
		Forging.buy(p, "Feather", true);

		TabShopNew bag = InventoryTest.openBag(p);
		InventoryTest.select(p, bag, "Wing pattern");
		p.tap(InventoryTest.command(p, bag, T.use));
		p.waitFor(() -> GameCanvas.currentDialog instanceof MsgDialog && ((MsgDialog) GameCanvas.currentDialog).type == MsgDialog.CHANGE_ITEM);
		assertTrue(p.dialog("made a").contains("Feather wing"));
		p.waitFor(() -> Forging.held("Feather wing") == 1 && Forging.held("Feather") == 5);
		assertEquals(0, forged.count(MainObject.CAT_MATERIAL, PATTERN));
		assertEquals(5, forged.count(MainObject.CAT_MATERIAL, FEATHER));
		assertEquals(0, forged.tier("Feather wing"));
	}
}
