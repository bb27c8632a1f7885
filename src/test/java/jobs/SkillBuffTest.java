package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.TabSkillsNew;
import BraviVik.Tabs;
import GameObjects.MainBuff;
import GameObjects.MainObject;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import Main.GameCanvas;
import Model.T;
import Skill.Skill_2;
import standin.Fights;

/**
 * The class's buff, set on hotkey 4 from the skills tab, is cast by its key: it takes its
 * MP, shows its icon for its time and raises the attack on the character's page; its cooldown
 * holds (the key again at once casts nothing); and a monster hit under it takes more.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillBuffTest {

	@Test
	public void buffFromHotkeyWithCooldown() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Fights f = new Fights(p.server, "Alicia");
		Player me = GameScreen_2.player;

		TabSkillsNew tab = SkillsTabTest.openSkills(p);
		Skill_2 rage = (Skill_2) TabSkillsNew.vecPaintSkill.elementAt(3);
		assertEquals(Skill_2.BUFF, rage.typeSkill);
		int[] at = Tabs.skill(tab, 3);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> Tabs.command(tab, T.setKey) != null);
		p.tap(Tabs.command(tab, T.setKey));
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(5);
		int[] row = Tabs.menuRow(3);
		p.d.tap(row[0], row[1]);
		p.waitFor(() -> SkillsTabTest.isSkillKey(Player.mhotkey[Player.levelTab][3], 3));
		p.tap(GameCanvas.AllInfo.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		int attack = me.mInfoChar[0].value;

		p.d.key('7');
		p.waitFor(() -> hasBuff(me, MainBuff.EFF_BUFF_DAME) && me.mInfoChar[0].value > attack);
		assertTrue(f.buffed());
		assertEquals(attack + attack / 2, me.mInfoChar[0].value);
		assertEquals(50 - 15, f.stats()[2]);
		assertTrue(Player.timeDelaySkill[3].value > 0);
		// again at once: the cooldown holds, nothing is cast
		p.d.key('7');
		p.d.frames(20);
		assertEquals(50 - 15, f.stats()[2]);

		// under the buff a slime takes the raised attack and Slash's 10, less its defence 2
		AttackMonsterTest.focusMonster(p);
		MainObject slime = GameScreen_2.ObjFocus;
		p.d.key('1');
		p.waitFor(() -> slime.hp < slime.maxHp);
		assertEquals(slime.maxHp - (attack + attack / 2 + 10 - 2), f.monsterHp(slime.ID));
	}

	static boolean hasBuff(MainObject o, int type) {
		for (int i = 0; i < o.vecBuff.size(); i++) {
			if (((MainBuff) o.vecBuff.elementAt(i)).typeBuff == type) {
				return true;
			}
		}
		return false;
	}
}
