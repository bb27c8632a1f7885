package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BraviVik.Dialogs;
import BraviVik.Tabs;
import BraviVik.TabSkillsNew;
import BraviVik.iCommand;
import GameObjects.Player;
import GameScreen.GameScreen_2;
import GameScreen.Screens;
import Main.GameCanvas;
import Model.Menu2;
import Model.T;
import Skill.HotKey;
import Skill.Skill_2;
import standin.Kept;

/**
 * The skills tab shows a skill's details; a point into the first skill is refused (its
 * next level needs a higher character level), so the new character's skill point goes into the
 * second skill, which is then set on hotkey 4; the key is kept on the server and comes back
 * after logging in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillsTabTest {

	@Test
	public void detailsPointHotkeyKept() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.enter(0);
		Kept kept = new Kept(p.server, "Alicia");
		TabSkillsNew tab = openSkills(p);

		// the first skill, learnt already: its next level needs character level 3
		int[] first = Tabs.skill(tab, 0);
		p.d.tap(first[0], first[1]);
		p.waitFor(() -> Tabs.command(tab, T.congdiem) != null);
		p.tap(Tabs.command(tab, T.congdiem));
		p.dialog(((Skill_2) TabSkillsNew.vecPaintSkill.elementAt(0)).name);
		p.tap(Dialogs.ok());
		String refused = p.dialog("level 3");
		assertTrue(refused, refused.contains("Level 2"));
		p.closeDialog();
		assertEquals(1, Player.diemKyNang);
		assertEquals(1, kept.skillLevel(0));

		Skill_2 second = (Skill_2) TabSkillsNew.vecPaintSkill.elementAt(1);
		int[] at = Tabs.skill(tab, 1);
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> second.name.equals(tab.name) && Tabs.command(tab, T.congdiem) != null);
		String details = String.join(" ", tab.mContent);
		assertTrue(details, details.contains(T.chuahoc) && details.contains(second.detail));
		assertEquals(null, Tabs.command(tab, T.setKey));

		p.tap(Tabs.command(tab, T.congdiem));
		p.dialog(second.name);
		p.tap(Dialogs.ok());
		p.waitFor(() -> Player.mCurentLvSkill[1] == 1);
		assertEquals(0, Player.diemKyNang);
		assertEquals(1, kept.skillLevel(1));
		assertEquals(0, kept.skillPoints());
		// its details show it learnt now
		p.waitFor(() -> !String.join(" ", tab.mContent).contains(T.chuahoc));

		// learnt now, it can go on a key: the fourth of the row shown
		p.d.tap(at[0], at[1]);
		p.waitFor(() -> Tabs.command(tab, T.setKey) != null);
		p.tap(Tabs.command(tab, T.setKey));
		p.choose(T.oso + 4);
		p.waitFor(() -> isSkillKey(Player.mhotkey[Player.levelTab][3], 1));
		p.waitFor(() -> kept.record(0) != null && kept.record(0)[(Player.levelTab * 5 + 3) * 4 + 2] == 1);

		// logged out and in again, the key is where it was put
		p.tap(GameCanvas.AllInfo.right);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		int[] quick = Screens.quickMenu();
		p.d.tap(quick[0], quick[1]);
		p.waitFor(() -> GameCanvas.menu2.isShowMenu);
		p.d.frames(10);
		iCommand logout = LogoutReconnectTest.command(GameCanvas.menu2.menuItems, T.logout);
		p.d.tap(logout.xCmd - Menu2.cmx, logout.yCmd);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.login);
		Player.mhotkey[Player.levelTab][3] = null;
		p.login("alice", "secret");
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.selectChar);
		p.enter(0);
		p.waitFor(() -> isSkillKey(Player.mhotkey[Player.levelTab][3], 1));
		assertEquals(1, Player.mCurentLvSkill[1]);
	}

	/** From the game screen: the menu button, then the skills tab. */
	static TabSkillsNew openSkills(Play p) {
		int[] menu = Screens.menuButton();
		p.d.tap(menu[0], menu[1]);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.AllInfo);
		int[] tab = Tabs.tab(3);
		p.d.tap(tab[0], tab[1]);
		p.waitFor(() -> GameCanvas.AllInfo.selectTab == 3);
		TabSkillsNew skills = GameScreen_2.player.tabskills;
		assertNotNull(skills);
		return skills;
	}

	static boolean isSkillKey(HotKey key, int skill) {
		return key != null && key.type == HotKey.SKILL && key.id == skill;
	}
}
