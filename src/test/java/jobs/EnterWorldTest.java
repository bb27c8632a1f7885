package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;

import GameObjects.MainMonster;
import GameObjects.MainObject;
import GameObjects.NPC;
import GameObjects.ObjectData;
import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import Main.GameCanvas;
import CLib.mGraphics;
import Model.CRes;

/**
 * Selecting the character shows the loading screen, the story on a first run, then the
 * game with the map, the player, an NPC and a monster drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterWorldTest {

	@Test
	public void selectLoadStoryGame() throws Exception {
		Play p = Play.start();
		p.newCharacter("alice", "secret", "Alicia");
		p.select(0);
		assertSame(GameCanvas.story, GameCanvas.currentScreen);
		p.tap(GameCanvas.story.center);
		p.waitFor(() -> GameCanvas.currentScreen == GameCanvas.game);
		p.waitFor(() -> find(MainObject.CAT_MONSTER) != null);
		p.d.frames(10);

		assertEquals(0, GameCanvas.loadmap.idMap);
		assertEquals("Alicia", GameScreen_2.player.name);
		assertTrue(GameScreen_2.player.hp > 0);
		NPC npc = (NPC) find(MainObject.CAT_NPC);
		MainMonster monster = (MainMonster) find(MainObject.CAT_MONSTER);
		Bitmap npcPic = ObjectData.getImagePartNPC(npc.idImage).img.image;
		Bitmap monPic = ObjectData.getImagePartMonster((short) monster.catalogyMonster).img.image;
		p.d.frame();
		// Colours of each one's picture are on the screen where it stands.
		assertTrue(shows(p, npc, colours(npcPic)));
		assertTrue(shows(p, monster, colours(monPic)));
		assertTrue(shows(p, GameScreen_2.player, colours(CRes.getCharPartInfo(0, GameScreen_2.player.body).image.image)));
	}

	/** The object of that type nearest the player. */
	static MainObject find(int type) {
		MainObject near = null;
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject o = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (o.typeObject == type && (near == null || distance(o) < distance(near))) {
				near = o;
			}
		}
		return near;
	}

	static int distance(MainObject o) {
		return Math.abs(o.x - GameScreen_2.player.x) + Math.abs(o.y - GameScreen_2.player.y);
	}

	/** The opaque colours of a picture. */
	static Set<Integer> colours(Bitmap pic) {
		Set<Integer> set = new HashSet<>();
		for (int y = 0; y < pic.getHeight(); y++) {
			for (int x = 0; x < pic.getWidth(); x++) {
				if (pic.getPixel(x, y) >>> 24 == 0xff) {
					set.add(pic.getPixel(x, y));
				}
			}
		}
		return set;
	}

	/** Whether the screen holds one of the colours within 24 px of where o stands (above its feet). */
	static boolean shows(Play p, MainObject o, Set<Integer> colours) {
		int z = mGraphics.zoomLevel;
		int cx = o.x - MainScreen.cameraMain.xCam, cy = o.y - MainScreen.cameraMain.yCam;
		for (int y = (cy - 40) * z; y < cy * z; y++) {
			for (int x = (cx - 24) * z; x < (cx + 24) * z; x++) {
				if (x >= 0 && y >= 0 && x < p.d.screen.getWidth() && y < p.d.screen.getHeight()
						&& colours.contains(p.d.screen.getPixel(x, y))) {
					return true;
				}
			}
		}
		return false;
	}
}
