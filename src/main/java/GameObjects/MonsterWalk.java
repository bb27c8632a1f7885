package GameObjects;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mSystem;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

import netcommand.global.GlobalService;

/**
 * Monster that walks on the ground: it wanders round its anchor, chases and attacks with the
 * skills queued in vecObjskill, and dies with MainMonster's bounce. The typeMonster picks its
 * walk cycle: 0 (and 6, 9) steps through sheet rows 0-1-2, 1 through 0-1, 2 through 0-1-0-2,
 * 4 swims (not slowed by water). 12 (a house) and 16 (a gate) stand still and are drawn as one
 * picture, 17 stands still but attacks, 18 is drawn only by its auto effects.
 * <p>
 * The tables are [action][direction row][step] sheet rows: actions stand, move, attack, hit and
 * die; rows down, up and side (the right side is the left one mirrored). Catalogs up to 92 use a
 * single column of nFrame rows, later ones a 2 x 3 grid (row n is column n / 3, row n % 3).
 */
public class MonsterWalk extends MainMonster {
	static byte[][][] mMonWalk_012 = new byte[][][] {
			{ { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 } },
			{ { 0, 0, 1, 1, 2, 2 }, { 1, 1, 0, 0, 2, 2 }, { 2, 2, 0, 0, 1, 1 } },
			{ { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 } },
			{ { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } },
			{ { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4 } } };
	static byte[][][] mMonWalk_01 = new byte[][][] {
			{ { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 } },
			{ { 0, 0, 1, 1 }, { 0, 0, 1, 1 }, { 0, 0, 1, 1 } },
			{ { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 }, { 2, 2, 2, 3, 3, 3 } },
			{ { 4, 4, 4, 4 }, { 4, 4, 4, 4 }, { 4, 4, 4, 4 } },
			{ { 4, 4, 4, 4 }, { 4, 4, 4, 4 }, { 4, 4, 4, 4 } } };
	static byte[][][] mMonWalk_0102 = new byte[][][] {
			{ { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 } },
			{ { 0, 0, 1, 1, 0, 0, 2, 2 }, { 1, 1, 0, 0, 2, 2, 0, 0 }, { 2, 2, 0, 0, 1, 1, 0, 0 } },
			{ { 2, 2, 2, 2, 3, 3, 3, 3 }, { 2, 2, 2, 2, 3, 3, 3, 3 }, { 2, 2, 2, 2, 3, 3, 3, 3 } },
			{ { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 } },
			{ { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 }, { 4, 4, 4, 4, 4, 4, 4, 4 } } };
	/**
	 * Houses, gates and still monsters: one picture, no steps.
	 */
	static byte[][][] mMonStand = new byte[][][] { { { 0 }, { 0 }, { 0 } }, { { 0 }, { 0 }, { 0 } },
			{ { 0 }, { 0 }, { 0 } }, { { 0 }, { 0 }, { 0 } }, { { 0 }, { 0 }, { 0 } } };

	public MonsterWalk(int ID, int catalogymonster, int typemonster, String name, int x, int y, int maxhp, int lv) {
		coutEff = 0;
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
		hOne = -1;
		wOne = -1;
		nFrame = 5;
		vMax = 3;
		limitMove = 60;
		xsai = 0;
		ysai = -2;
		timeAutoAction = CRes.random(50, 70);
		limitAttack = 40;
		switch (typeMonster) {
		case MONSTER_MOVE_01:
			mAction = mMonWalk_01;
			break;
		case MONSTER_MOVE_0102:
		case MONSTER_BACH_TUOC_TRANG:
			mAction = mMonWalk_0102;
			break;
		case MONSTER_MOVE_WATER:
			mAction = mMonWalk_012;
			MonWater = 0;
			break;
		case MONSTER_HOUSE:
		case MONSTER_GATE:
			mAction = mMonStand;
			nFrame = 1;
			coutEff = 30;
			break;
		case MONSTER_WALK_CAN_NOT_MOVE:
		case MONSTER_PAINT_BY_EFFECT_AUTO:
			mAction = mMonWalk_012;
			limitAttack = 80;
			break;
		default:
			mAction = mMonWalk_012;
			break;
		}
		timeLoadInfo = mSystem.currentTimeMillis();
	}

	@Override
	public boolean isMonsterHouse() {
		return typeMonster == MONSTER_HOUSE;
	}

	/**
	 * Houses and gates never move.
	 */
	boolean isStill() {
		return typeMonster == MONSTER_HOUSE || typeMonster == MONSTER_GATE;
	}

	@Override
	public void paint(mGraphics g) {
		if (isDie) {
			return;
		}
		if (typeBoss == 2 && imgCapchar != null) {
			Font3dWhite(g, strCapchar, x, y - dy - hOne - 20 - 30, 2);
			g.drawImage(imgCapchar, x, y - dy - vyStyleDie - hOne - 20, 33, false);
		}
		paintDataEff_Top(g, x, y);
		paintEffauto_Low(g, x, y);
		paintBuffFirst(g);
		if (typeMonster != MONSTER_PAINT_BY_EFFECT_AUTO) {
			paintSprite(g);
		} else {
			canFocusMon = true;
		}
		paintIconClan(g, x - 1, y - ysai - dy + dyWater - hOne - 20, 2);
		paintDataEff_Bot(g, x, y);
		paintBuffLast(g);
		super.paint(g);
	}

	/**
	 * The monster's frame from its sheet, with the shadow under it and the water over its feet.
	 */
	void paintSprite(mGraphics g) {
		MainImage img = ObjectData.getImagePartMonster((short) catalogyMonster);
		if (img.img == null) {
			canFocusMon = false;
			return;
		}
		if (isStill()) {
			if (wOne < 0) {
				hOne = mImage.getImageHeight(img.img.image);
				wOne = mImage.getImageWidth(img.img.image);
			}
			g.drawImage(img.img, x, y - dy, 33, false);
			canFocusMon = true;
			return;
		}
		int action = Action;
		if (action > mAction.length - 1) {
			action = 0;
		}
		int dir = Direction > 2 ? 2 : Direction;
		if (f > mAction[action][dir].length - 1) {
			f = 0;
		}
		if (wOne < 0) {
			if (catalogyMonster <= 92) {
				hOne = mImage.getImageHeight(img.img.image) / nFrame;
				wOne = mImage.getImageWidth(img.img.image);
			} else {
				hOne = mImage.getImageHeight(img.img.image) / 3;
				wOne = mImage.getImageWidth(img.img.image) / 2;
			}
		}
		int sx = 0;
		int sy = mAction[action][dir][f] * hOne;
		if (catalogyMonster > 92) {
			sx = mAction[action][dir][f] / 3 * wOne;
			sy = mAction[action][dir][f] % 3 * hOne;
		}
		if (!isWater) {
			g.drawImage(shadow, x, y - dy, 3, false);
		}
		g.drawRegion(img.img, sx, sy, wOne, hOne, Direction > 2 ? 2 : 0, x, y - dy - vyStyleDie + dyWater, 33,
				false);
		if (isWater) {
			g.drawRegion(water, 0, (Action == AC_MOVE ? 2 : 0) * 17 + (GameCanvas.gameTick / 2 % 2) * 17, 28, 17, 0,
					x, y - dy + dyWater - 2, 3, false);
		}
		canFocusMon = true;
	}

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
		if (Canmove() && !isBinded) {
			updateAction();
			if (Action != AC_DIE && Action != AC_HIT && Action != AC_FIRE && !isStill()) {
				if (isRunAttack && !isMonPhoBangDie) {
					if (timeFreeFire > 0) {
						if (!isServerControl && !canNotMove()) {
							autoMoveFire();
						}
					} else if (!canNotMove()) {
						Move_to_Focus();
					} else {
						Move_To_Player_Skill_Still();
					}
				} else if (!isServerControl && !canNotMove()) {
					auto_Move();
				}
			}
			if (!isServerControl && !isStill()) {
				setMove(MonWater, GameCanvas.loadmap.getTile(x + vx, y + vy));
			}
			if (typeBoss == 2) {
				updateImgCapchar();
			}
		}
	}

	/**
	 * A monster that cannot walk fires its queued skill once the target is in range (or time is
	 * up), turning to face it.
	 */
	void Move_To_Player_Skill_Still() {
		if (vecObjskill == null || vecObjskill.size() == 0) {
			return;
		}
		Object_Effect_Skill skill = (Object_Effect_Skill) vecObjskill.elementAt(0);
		MainObject target = get_Object(skill.ID, skill.tem);
		if (target == null) {
			isRunAttack = false;
			return;
		}
		Direction = target.x < x ? DIR_LEFT : DIR_RIGHT;
		vx = vy = 0;
		if (GameCanvas.timeNow - timeBeginMoveAttack > timeMaxMoveAttack
				|| skill.skillMonster == null
				|| getDistance(x, y, target.x, target.y) <= skill.skillMonster.range) {
			IDAttack = skill.ID;
			if (skill.skillMonster == null) {
				skill.skillMonster = skillDefault;
			}
			beginFire();
			beginSkill();
		}
	}

	/**
	 * The captcha monster's picture: asked from the server (image 9999) now and then until it
	 * comes.
	 */
	public void updateImgCapchar() {
		if (imgCapchar == null) {
			if (timeCapchar > 0) {
				timeCapchar--;
			}
			if (timeCapchar <= 0) {
				GlobalService.gI().load_image((short) 9999);
				timeCapchar = 120;
			}
		}
	}
}
