package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameObjects.MainObject;
import GameObjects.MainQuest;
import GameObjects.NPCserver;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;
import standin.Watched;

/**
 * Talking to an NPC: the guard, whom the server adds to the meadow (npcServer -96) with his
 * details (newNPCInfo -44) and his wounds (updateHpNPC 70), is tapped and talked to; his talk asks
 * the server (getlist_from_npc 23), which answers with his greeting over his head (chat_npc 60),
 * his menu (Dynamic_Menu -30) and the quest he now offers (the quest lists, 52), so that his own
 * menu then has its quest entry.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcTalkTest {

	@Test
	public void talkToTheGuard() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Watched w = new Watched(p.server, "Alicia");
		p.waitFor(() -> guard() != null && guard().hp == 30);
		NPCserver guard = guard();
		toGuard(p);
		assertEquals("Guard", guard.name);
		assertEquals("Watch post", guard.nameGiaotiep);
		// updateHpNPC (70) sets the max HP after the HP waited for
		p.assertSoon(100, () -> guard.maxHp);

		talk(p, guard);
		assertTrue(GameCanvas.menu2.menuItems.size() >= 1);
		p.choose("Watch post");
		p.waitFor(() -> guard.chat != null);
		// chat_npc (60) makes the bubble, then gives it its text
		p.assertSoon("Ouch... the slimes got me, Alicia.", () -> guard.chat.name);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu && Menu2.isNPCMenu != Menu2.NPC_MENU);
		// Dynamic_Menu (-30) shows the menu, then fills its rows
		p.assertSoon(4, () -> GameCanvas.menu2.menuItems.size());
		assertTrue(w.met(-guard.getIDnpc()));
		p.waitFor(() -> MainQuest.vecQuestList.size() == 1);
		MainQuest offered = (MainQuest) MainQuest.vecQuestList.elementAt(0);
		assertEquals("The puffball", offered.name);
		assertEquals(guard.ID, offered.idNPC_From);

		// his own menu now offers the quest too
		p.d.back();
		p.waitFor(() -> !GameCanvas.menu2.isShowMenu);
		talk(p, guard);
		p.choose(T.quest);
		p.choose("The puffball");
		p.waitFor(() -> GameCanvas.subDialog != null);
		assertTrue(BraviVik.Dialogs.text().contains("A puffball sits"));
	}

	/** The guard, once the server has added him to the map. */
	static NPCserver guard() {
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o instanceof NPCserver) {
				return (NPCserver) o;
			}
		}
		return null;
	}

	/** Row 13 of the meadow (y in pixels), where no NPC stands, from the start to the watch post. */
	static final int ROW = 13 * 24 + 12;

	/** Walks from near the start along row 13 to the watch post, beside the guard. */
	static void toGuard(Play p) {
		p.waitFor(() -> guard() != null);
		MonsterAttackTest.walkTo(p, GameScreen_2.player.x, ROW);
		MonsterAttackTest.walkTo(p, guard().x - 50, ROW);
	}

	/** Taps the NPC until it is focused, then the big button, which opens its menu. */
	static void talk(Play p, MainObject npc) {
		p.focusAndFire(npc);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu && Menu2.isNPCMenu == Menu2.NPC_MENU);
	}
}
