/*
 * A pet that flies, keeping a height offset yfly that lifts its sprite above its shadow. The two
 * constructors start it either at its owner or at a random posArray spot. roam wanders around an
 * anchor point and changes state when the pet drifts from its owner or, with no owner, nears the
 * player. attack chases the current skill target, climbing while far and diving when close. update
 * picks the sprite-sheet cell from mAction before the base update, and paint reads that cell.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

public class PetFly extends Pet {
	/**
	 * act and fr are scratch values rebuilt on every update; xs and ys are the sheet offsets that
	 * paint uses as the source region.
	 */
	int act, fr;
	public byte[] dypet = { 0, 5, 5 };
	/**
	 * How many pixels above y the shadow is drawn: 0 for types 3 and 9, 6 for every other type.
	 */
	public byte dyshadow = 0;
	int xs = 0, ys = 0;

	/**
	 * Owned pet: takes the owner's ID, and the anchor, current and old positions all start at the
	 * owner's spot.
	 */
	public PetFly(MainObject owner, short ImgId, byte prs, byte type,
			byte level) {
		super(ImgId, prs, type, level);
		this.owner = owner;
		typeObject = 9;
		ID = owner.ID;
		xAnchor = owner.x;
		yAnchor = owner.y;
		x = owner.x;
		y = owner.y;
		oldPosX = owner.x;
		oldPosY = owner.y;
		wOne = -1;
		hOne = -1;
		limitMove = 48;
		Direction = 0;
		vMax = 4;
		Action = 0;
		state = 0;
		timeAutoAction = CRes.random(200, 250);
		MonWater = 0;
		limitAttack = 10;
		timeMaxMoveAttack = 0;
		yfly = 50;
		if (type == 3 || type == 9) {
			dyshadow = 0;
		} else {
			dyshadow = 6;
		}
	}

	public PetFly(short ImgId, int PetId, byte prs, byte type, byte level) {
		super(ImgId, prs, type, level);
		this.owner = null;
		typeObject = 9;
		ID = PetId;
		// The two random picks are independent, so x and y can come from different posArray
		// entries.
		int _x = posArray[CRes.random(posArray.length)].x;
		int _y = posArray[CRes.random(posArray.length)].y;
		xAnchor = _x;
		yAnchor = _y;
		x = _x;
		y = _y;
		oldPosX = _x;
		oldPosY = _y;
		wOne = -1;
		hOne = -1;
		limitMove = 48;
		Direction = 0;
		vMax = 4;
		Action = 0;
		state = 0;
		timeAutoAction = CRes.random(200, 250);
		MonWater = 3;
		limitAttack = 10;
		timeMaxMoveAttack = 0;
		yfly = 50;
		if (type == 3 || type == 9) {
			dyshadow = 0;
		} else {
			dyshadow = 6;
		}
	}

	@Override
	protected void roam() {

		// typemove 1 walks: a move ends on timeout, a 1-in-16 chance, or when the next step would
		// leave the limitMove radius around the anchor. A pause ends after half the timeout or on
		// a 1-in-12 chance.
		switch (typemove) {
		case 1:{
			vMax = 1;
			if (Action == 1) {
				if ((time > timeAutoAction || CRes.random(16) == 0 || getDistance(
						x + vx, y + vy, xAnchor, yAnchor) >= limitMove)) {
					time = 0;
					Action = 0;
					vx = 0;
					vy = 0;
				}
			} else if (Action == 0) {
				vx = 0;
				vy = 0;
				if (time > timeAutoAction / 2 || CRes.random(12) == 0) {
					time = 0;
					Action = 1;
					Direction = CRes.random(4);
					setSpeedInDirection(vMax);
				}
			}

			// Following rules: the pet enters state 1 when the owner moves and is over 40 px away.
			// It enters state 3 when the owner is idle and over 96 px away (limitMove 48 * 2).
			if (owner != null) {
				if (owner.Action == 1
						&& getDistance(x, y, ownerX, ownerY) > 40) {
					setState((byte) 1);
				}
				if (owner.Action == 0
						&& getDistance(x, y, ownerX, ownerY) > limitMove * 2) {
					setState((byte) 3);
				}
			} else {
				int dit = getDistance(x, y, GameScreen_2.player.x,
						GameScreen_2.player.y);
				// With no owner, the pet enters state 6 on about one call in six, while the player
				// is 41 to 79 px away.
				if (dit < 80 && dit > 40 && CRes.random(6) == 0) {
					setState((byte) 6);
				}
			}
		}break;
		case 2:{//PET FLY
			vMax = 1;
			if (Action == 1) {
				// A flight only ends at full height, after more than 20 qualifying calls, and
				// never over water; count carries across calls.
				if ((time > timeAutoAction || getDistance(x + vx, y + vy,
						xAnchor, yAnchor) >= limitMove)
						&& yfly >= 50) {
					if (count > 20) {
						if (!isWater) {
							time = 0;
							vx = 0;
							vy = 0;
							Action = 0;
							count = 0;
						}
					}
					if (count <= 20) {
						count++;
					}
				}
			} else if (Action == 0) {
				vx = 0;
				vy = 0;
				// The pet descends 5 per call, so from 50 it passes 0 and stops at -5 after 11
				// calls.
				if (yfly >= 0) {
					yfly = yfly - 5;
				}
				if (GameCanvas.gameTick % 30 == 0) {
					Direction = CRes.random(4);
				}
				// It takes off again only once landed (yfly <= 0) and after the timeout.
				if (time > timeAutoAction && yfly <= 0) {
					time = 0;
					setSpeedInDirection(vMax);
					Action = 1;
				}
			}

			if (owner != null) {
				if (owner.Action == 1) {
					if (getDistance(x, y, ownerX, ownerY) > 40) {
						setState((byte) 1);
					}
				} else if (owner.Action == 0) {
					if (getDistance(x, y, ownerX, ownerY) > limitMove * 2) {
						setState((byte) 3);
					}
				}
			} else {
				int dit = getDistance(x, y, GameScreen_2.player.x,
						GameScreen_2.player.y);
				if (dit < 80 && dit > 40 && CRes.random(6) == 0) {
					setState((byte) 6);
				}

			}
		}break;

		default:
			break;
		}

	}

	@Override
	protected void attack() {
		// vMax 12 is the chase speed; attackCount picks which skill entry is the target.
		vMax = 12;
		if (vecObjskill == null || vecObjskill.size() <= 0) {
			return;
		}
		Object_Effect_Skill function_Effect_Skill = ((Object_Effect_Skill) vecObjskill
				.elementAt(attackCount));
		MainObject oCurr = get_Object(function_Effect_Skill.ID,function_Effect_Skill.tem);
		if (oCurr == null || oCurr.hp <= 0) {
			isRunAttack = false;
			setState((byte) 4);
			return;
		}
		toX = oCurr.x;
		toY = oCurr.y;
		move_to_XY();
		// Dive example from yfly 50: 35, then 20, then 5, so the hit lands on the third close
		// call. When far, the pet climbs 5 per call and can reach 55.
		if (getDistance(x + vx, y + vy, oCurr.x, oCurr.y) < 30) {
			// dive down onto the target, hit once low enough
			if (yfly >= 15) {
				yfly = yfly - 15;
			}
			f = 4;
			if (yfly <= 15) {
				addAttackEffect();
				setState((byte) 4);
				return;
			}
		} else {
			if (yfly <= 50) {
				yfly = yfly + 5;
			}
		}
	}

	@Override
	public void paint(mGraphics g) {
		try {
			paintDataEff_Top(g, x, y);
			paintBuffFirst(g);
			// While in state 1, facings 0 and 1 are swapped for PrevDir before drawing.
			if (state == 1) {
				if (Direction == 1 || Direction == 0) {
					Direction = PrevDir;
				}
			}
			MainImage img = ObjectData.getImagePet(imageId);
			if (img.img != null) {
				// The sheet is measured on the first paint with a loaded image: nFrame rows and
				// two columns.
				if (wOne < 0) {
					hOne = mImage.getImageHeight(img.img.image) / nFrame;
					wOne = mImage.getImageWidth(img.img.image) / 2;
				}
				g.drawImage(shadow, x + xtam, y - dyshadow, 3, false);
				// A landed pet on water is drawn lower, with a water overlay. The overlay uses 17
				// px rows: 0 or 17 when idle, 34 or 51 when moving, alternating every two ticks.
				if(isWater && yfly<=0){
					g.drawRegion(img.img, xs, ys, wOne, hOne,
							(Direction > 2 ? 2 : 0), x + xtam, (y + dyWater+8),
							33, false);
					g.drawRegion(water, 0, (Action == 0 ? 0 : 2) * 17 + (GameCanvas.gameTick / 2 % 2) * 17, 28, 17, 0,
							x + xtam, y + dyWater-8 , 3, false);
				}
				else{
					g.drawRegion(img.img, xs, ys, wOne, hOne,
							(Direction > 2 ? 2 : 0), x + xtam, (y - yfly),
							33, false);
				}
			}
			paintBuffLast(g);
			paintDataEff_Bot(g, x, y);
		}catch(Exception c){}
	}

	@Override
	public void update() {
		act = Action;
		if (act > mAction.length - 1) {
			act = 0;
		}
		// Facings above 2 share row 2 and use a mirrored draw in paint.
		if (f > mAction[act][(Direction > 2 ? 2 : Direction)].length - 1) {
			f = 0;
		}
		// The frame value picks the column (value / 3, capped at 1) and the row (value % 3).
		// Example: value 5 gives column 1, row 2.
		fr = mAction[act][(Direction > 2 ? 2 : Direction)][f] / 3;
		xs = (fr > 1 ? 1 : fr) * wOne;
		fr = mAction[act][(Direction > 2 ? 2 : Direction)][f];
		ys = (fr) % 3 * hOne;
		// Before paint measures the sheet, wOne and hOne are -1, so these checks keep the offsets
		// from going negative.
		if (xs == -1) {
			xs = 0;
		}
		if (ys == -1) {
			ys = 0;
		}
		// A landed pet always shows cell 0,0.
		if (yfly <= 0) {
			ys = 0;
			xs = 0;
		}
		// while flying high and moving downwards, use the glide frame at a fixed speed
		if ((((vx < 0 && vy > 0) || (vx > 0 && vy > 0)) && state == 0)
				&& yfly >= 30) {
			f = 3;
			if (vx < 0) {
				vx = -3;
			} else {
				vx = 3;
			}
			if (vy < 0) {
				vy = -3;
			} else {
				vy = 3;
			}
		}
		super.update();
	}
}
