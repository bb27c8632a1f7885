package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.MsgDialog;
import GameObjects.MainObject;
import GameObjects.MainQuest;
import GameObjects.NPCserver;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import standin.Fights;
import standin.Kept;
import standin.Watched;

/**
 * A quest from start to end: the Elder's first quest is taken (quest 52), each slime
 * beaten counts (onReceiveInfoQuest 52 1) until the quest is ready to hand in; the Elder takes it
 * back for its XP and coin and offers the next one, an HP potion for the wounded guard; handed in
 * to the guard, the potion leaves the bag and heals him (updateHpNPC 70), and he thanks the
 * character (chat_npc 60).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestTest {

	/** The Elder's NPC id. */
	static final int ELDER = 21;

	@Test
	public void slimesThenThePotionForTheGuard() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Watched w = new Watched(p.server, "Alicia");
		Fights f = new Fights(p.server, "Alicia");
		Kept kept = new Kept(p.server, "Alicia");
		takeFirst(p);
		p.waitFor(() -> MainQuest.vecQuestDoing_Main.size() == 1);
		MainQuest slimes = (MainQuest) MainQuest.vecQuestDoing_Main.elementAt(0);
		assertEquals("Slimes in the meadow", slimes.name);

		// three slimes, each counted: the one nearest the start, beaten until three count (it comes
		// back; the auto fire may take on another one in reach, which counts too)
		MainObject slime = slime();
		for (int n = 0; n < 6 && w.quest(1)[0] < 3; n++) {
			p.waitFor(() -> AttackMonsterTest.isLiveMonster(slime) && f.monsterHp(slime.ID) > 0);
			backToStart(p);
			AttackMonsterTest.attack(p, slime);
			AttackMonsterTest.kill(p, slime, f);
			// every third kill brings the captcha ghost, which holds the focus until it is answered
			CaptchaTest.answer(p, f);
			int got = w.quest(1)[0];
			if (got < 3) {
				p.waitFor(() -> slimes.mQuestGot[0] == got);
			}
		}
		assertEquals(3, w.quest(1)[0]);
		p.waitFor(() -> MainQuest.vecQuestFinish.size() == 1 && MainQuest.vecQuestDoing_Main.size() == 0);

		// handed in to the Elder: 60 XP and 100 coin; he offers the next quest
		long coin = w.coin();
		closeAll(p);
		backToStart(p);
		MainObject elder = TutorialTest.npc(ELDER);
		NpcTalkTest.talk(p, elder);
		p.choose(T.quest);
		p.choose("Slimes in the meadow");
		hand(p, T.tra, "The crops are safe again.");
		p.waitFor(() -> MainQuest.vecQuestList.size() == 1);
		assertEquals("The wounded guard", ((MainQuest) MainQuest.vecQuestList.elementAt(0)).name);
		assertArrayEquals(new int[] { 3, 1 }, w.quest(1));
		assertEquals(coin + 100, w.coin());
		p.waitFor(() -> GameScreen_2.player.coin == coin + 100);

		// taken from the Elder, it is handed in to the guard at once: he drinks a potion of the bag
		closeAll(p);
		NpcTalkTest.talk(p, elder);
		p.choose(T.quest);
		p.choose("The wounded guard");
		hand(p, T.nhan, "Take him an HP potion");
		p.waitFor(() -> MainQuest.vecQuestFinish.size() == 1);
		int potions = kept.count(MainObject.CAT_POTION, 0);
		NPCserver guard = NpcTalkTest.guard();
		assertEquals(30, guard.hp);
		closeAll(p);
		NpcTalkTest.toGuard(p);
		NpcTalkTest.talk(p, guard);
		p.choose(T.quest);
		p.choose("The wounded guard");
		hand(p, T.tra, "A potion from the Elder?");
		p.waitFor(() -> guard.hp == 100);
		assertEquals(100, w.guardHp());
		assertEquals(potions - 1, kept.count(MainObject.CAT_POTION, 0));
		p.waitFor(() -> guard.chat != null && guard.chat.name.equals("Thank you, Alicia!"));
		p.waitFor(() -> MainQuest.vecQuestFinish.size() == 0);
		assertArrayEquals(new int[] { 1 }, w.quest(2));
	}

	/**
	 * Talks to the Elder, takes his first quest and says no to the tutorial it starts, then walks back (as
	 * TutorialTest.skip does, but talking through NpcTalkTest.talk, which taps until he is
	 * focused: other NPCs stand near him).
	 */
	static void takeFirst(Play p) {
		MainObject elder = TutorialTest.npc(ELDER);
		NpcTalkTest.talk(p, elder);
		p.choose(elder.nameGiaotiep);
		p.waitFor(() -> MainQuest.vecQuestList.size() == 1);
		NpcTalkTest.talk(p, elder);
		p.choose(T.quest);
		p.choose("Slimes in the meadow");
		hand(p, T.nhan, "Slimes are eating the crops.");
		p.waitFor(() -> GameScreen_2.help.setStep_Next(0, -1));
		p.tap((BraviVik.iCommand) Dialogs.choices().elementAt(1));
		p.waitFor(() -> GameScreen_2.help.Step == -1 && GameCanvas.currentDialog == null);
		// the tutorial's scripted walk took the character south-east
		backToStart(p);
	}

	/** The quest's dialog shows text; its left button (take or hand in) is tapped. */
	static void hand(Play p, String button, String text) {
		p.waitFor(() -> GameCanvas.subDialog instanceof MsgDialog && Dialogs.text() != null);
		assertEquals(true, Dialogs.text().contains(text));
		assertEquals(button, GameCanvas.subDialog.left.caption);
		p.tap(GameCanvas.subDialog.left);
		p.waitFor(() -> GameCanvas.subDialog == null);
	}

	/** Closes the menus and dialogs left open (an attack's taps may have opened one). */
	static void closeAll(Play p) {
		for (int i = 0; i < 5 && (GameCanvas.menu2.isShowMenu || GameCanvas.currentDialog != null
				|| GameCanvas.subDialog != null); i++) {
			p.d.back();
			p.d.frames(5);
		}
	}

	/**
	 * Walks back near the start, by row 13 (no NPC stands on it) and not by the gates: a fight
	 * may have taken the character after a slime that wanders off.
	 */
	static void backToStart(Play p) {
		MonsterAttackTest.walkTo(p, GameScreen_2.player.x, NpcTalkTest.ROW);
		MonsterAttackTest.walkTo(p, 7 * 24 + 12, NpcTalkTest.ROW);
	}

	/** The live slime nearest the player. */
	static MainObject slime() {
		MainObject near = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == MainObject.CAT_MONSTER && "Slime".equals(o.name) && AttackMonsterTest.isLiveMonster(o)
					&& (near == null || EnterWorldTest.distance(o) < EnterWorldTest.distance(near))) {
				near = o;
			}
		}
		return near;
	}
}
