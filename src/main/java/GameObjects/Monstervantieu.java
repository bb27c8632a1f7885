package GameObjects;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;

import Main.GameCanvas;

import Model.FrameImage;

import netcommand.global.GlobalService;

/**
 * The escort cart (typeMonster 14) a player drives to a destination: it belongs to nameowner,
 * goes where the server moves it at the speed setspeedVantieu gives, and can be attacked by
 * robbers. It is white while its owner holds it and black once robbed (its typePk is then
 * TYPE_PK_CUOP), which decides who may hit it. It is drawn from the sheet /vantieu/bo.png: 3
 * columns (down, up, side; the right side mirrored) of 3 walking frames each.
 */
public class Monstervantieu extends MainMonster {
	static final int FRAME_COLUMNS = 3;
	static final int FRAME_ROWS = 3;
	static FrameImage imgVantieu;

	public Monstervantieu(int ID, int catalogymonster, int typemonster, String name, int x, int y, int maxhp, int lv) {
		typeMonster = typemonster;
		typeObject = CAT_MONSTER;
		this.ID = ID;
		catalogyMonster = catalogymonster;
		this.x = xAnchor = x;
		this.y = yAnchor = y;
		toX = x;
		toY = y;
		this.name = name;
		maxHp = maxhp;
		hp = maxhp;
		Lv = (short) lv;
		Direction = 0;
		MonWater = 1;
		hOne = 40;
		wOne = 40;
		vMax = 3;
		isServerControl = true;
		timeLoadInfo = mSystem.currentTimeMillis();
	}

	@Override
	public boolean isMonstervantieu() {
		return true;
	}

	@Override
	public boolean isMonsterVantieuDen() {
		return typePk == TYPE_PK_CUOP;
	}

	@Override
	public boolean isMonsterVantieuTrang() {
		return typePk != TYPE_PK_CUOP;
	}

	@Override
	public String getnameOwner() {
		return nameowner;
	}

	@Override
	public void SetnameOwner(String nameOwner) {
		nameowner = nameOwner;
	}

	@Override
	public void setspeedVantieu(int speed) {
		vMax = speed;
	}

	@Override
	public void paint(mGraphics g) {
		if (isDie) {
			return;
		}
		if (imgVantieu == null) {
			imgVantieu = new FrameImage(0, FRAME_COLUMNS, FRAME_ROWS, 0, 0);
		}
		paintDataEff_Top(g, x, y);
		paintBuffFirst(g);
		g.drawImage(shadow, x, y, 3, false);
		if (imgVantieu.imgFrame != null && imgVantieu.imgFrame.image != null) {
			int column = Direction > DIR_LEFT ? DIR_LEFT : Direction;
			int step = Action == AC_MOVE ? GameCanvas.gameTick / 3 % FRAME_ROWS : 0;
			hOne = imgVantieu.frameHeight;
			wOne = imgVantieu.frameWidth;
			imgVantieu.drawFrameNew(column * FRAME_ROWS + step, x, y - dy + dyWater, Direction == DIR_RIGHT ? 2 : 0,
					33, g);
		}
		canFocusMon = true;
		mFont font = isMonsterVantieuDen() ? mFont.tahoma_7b_red : mFont.tahoma_7b_white;
		font.drawString(g, nameowner, x, y - hOne - 14, 2, false);
		if (maxHp > 0) {
			paintHPQuai(g, x, y - hOne - 4, hp * 24 / maxHp);
		}
		paintDataEff_Bot(g, x, y);
		paintBuffLast(g);
		super.paint(g);
	}

	/**
	 * The cart goes where the server moves it; it only animates, takes effects and dies here.
	 */
	@Override
	public void update() {
		super.update();
		if (!isInfo) {
			long now = mSystem.currentTimeMillis();
			if (now - timeLoadInfo >= 5000L) {
				timeLoadInfo = now;
				GlobalService.gI().monster_info((short) ID);
			}
		}
		setDie();
		if (Action == AC_MOVE && vx == 0 && vy == 0) {
			Action = AC_STAND;
		}
	}
}
