package GameObjects;

import CLib.mGraphics;

import BraviVik.PopupChat;

import Main.GameCanvas;

import Skill.ListSkill;
import Skill.SplashSkill;

/**
 * A character that is not the local player: the other players on the map, whose moves and
 * attacks the server sends (toX, toY and Action), the characters of the select and create
 * screens, and the figure an NPC of the server is drawn with. It is drawn and animated like the
 * player, walks to the last position it was sent, and shows the name of its stall while selling.
 */
public class Other_Players extends MainObject {
	PopupChat nameStore;

	public Other_Players(int ID, byte typeObject, String name, int x, int y) {
		super(ID, typeObject, name, x, y);
		hOne = 40;
		wOne = 30;
		vMax = 6;
		xsai = 1;
		ysai = 2;
		PlashNow = new SplashSkill();
		ListKillNow = new ListSkill();
	}

	@Override
	public void paint(mGraphics g) {
		if (GameCanvas.lowGraphic) {
			painthidePlayer(g, 0);
		} else {
			paintPlayer(g, 0);
		}
		paintEffectCharWearing(g);
		paintNameStore(g, x, y);
	}

	/**
	 * Animation, the walk to the position the server sent (water shown, blocks ignored, since the
	 * server checked the way), eyes, effects, then the base update.
	 */
	@Override
	public void update() {
		try {
			updateActionPerson();
			if (Action != AC_DIE && Action != AC_FIRE) {
				Move_to_Focus_Person();
			}
			int tile = GameCanvas.loadmap.getTile(x + vx, y + vy);
			isWater = tile == 2;
			dyWater = isWater ? 3 : 0;
			updateEye();
			updateDataEffect();
			updateEffectCharWearing();
			if (nameStore != null) {
				nameStore.updatePos(x, y - hOne - 30);
			}
			super.update();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isSelling() {
		return nameStore != null;
	}

	@Override
	public void setNameStore(String text) {
		if (nameStore == null) {
			nameStore = new PopupChat();
		}
		nameStore.setChat(text, false);
		nameStore.updatePos(x, y - hOne - 30);
	}

	@Override
	public void removeNameStore() {
		nameStore = null;
	}

	@Override
	public void paintNameStore(mGraphics g, int xm, int ym) {
		if (nameStore != null && !nameStore.name.equals("")) {
			nameStore.paint(g);
		}
	}
}
