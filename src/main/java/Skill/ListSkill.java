/*
 * Runs the client side of casting a skill from one object at a list of targets. setFireSkill
 * resolves the first target, looks up the skill id, animation values and range from the
 * MainListSkill tables, then FireSkill either sends the caster toward a walkable point within
 * range or, when already in range, starts the fire animation and adds the timed effect through
 * setEff_More. updateEffSkill acts once the caster's fplash equals the stored frame: for the
 * player it sends the skill or buff to the server, throttled by a shared global countdown, and for
 * every caster it adds the hit effect. Static fields hold that countdown and a separate attack
 * cooldown shared by all instances.
 */
package Skill;

import CLib.mVector;

import GameObjects.MainBuff;
import GameObjects.MainObject;
import GameObjects.Object_Effect_Skill;
import GameObjects.Pet;
import GameObjects.Player;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.T;

import IxmeNia.LoadMap;

import netcommand.global.GlobalService;

public class ListSkill extends MainListSkill {
	/**
	 * Wait, in GameCanvas.timeNow units, that must pass since lastTime before the player may send
	 * another skill; each sent skill replaces it with its own performDur.
	 */
	public static short GlobalCountdown = 0;
	public static long lastTime = 0;
	public static int limitTimeAtt = 600;
	public static long lastTimeAttack;

	/**
	 * True only once more than limitTimeAtt ms have passed since doSetTimeAtt; e.g. set at 10000,
	 * a call at 10601 gives true and one at 10600 gives false.
	 */
	public static boolean canAttack() {
		return System.currentTimeMillis() - lastTimeAttack > limitTimeAtt;
	}

	public static void doSetTimeAtt() {
		lastTimeAttack = System.currentTimeMillis();
	}

	/**
	 * The caster's fplash value at which updateEffSkill sends the skill and adds its effect; read
	 * from mFramePlash and halved for class 3.
	 */
	int frame;
	int index;
	MainObject obj;
	MainObject objBeKill;
	int plash;
	int skill;
	mVector vecObjBeKill;
	/**
	 * Row of mBuffAllClasses for a buff cast; -1 means an attack, and any value above -1 switches
	 * sendSkill and updateEffSkill to their buff paths.
	 */
	public byte classbuff=-1;
	public byte typebuff =0;
	/**
	 * Either moves the caster toward the target or fires. When out of range, the caster's toX/toY
	 * and xFire/yFire are set to a reachable point near the target and the focus (IDAttack or
	 * vecObjFocusSkill) is kept; when in range, the caster stops and begins firing.
	 */
	public void FireSkill(int rangeafter) {
		// Distance is measured to a point a quarter of the target's hOne above its y; type 9
		// casters never take the approach branch.
		if (MainObject.getDistance(this.obj.x, this.obj.y, this.objBeKill.x, this.objBeKill.y-this.objBeKill.hOne/4) > rangeafter
				&& this.obj.typeObject != 9) {
			int j = 5;
			// The approach point lies at distance rangeafter - 5 from the target, e.g. a range of
			// 60 gives a point 55 away.
			int n = rangeafter - j;
			// Angle points from the target toward the caster, so the first candidate lies on the
			// caster's side of the target.
			int dangled = CRes.angle(this.obj.x - this.objBeKill.x, this.obj.y - this.objBeKill.y);
			int count = 0;
			int cx2;
			int cy2;
			int tile;
			// search a walkable tile around the target, turning by a random angle each try
			do {
				cx2 = this.objBeKill.x + CRes.cos(CRes.fixangle(dangled % 360)) * n / 1000;
				cy2 = this.objBeKill.y + CRes.sin(CRes.fixangle(dangled % 360)) * n / 1000;
				tile = GameCanvas.loadmap.getTile(cx2, cy2);
				dangled += CRes.random_Am_0(90);
				// count reaches 13 on the thirteenth pass, which gives up before that candidate's
				// tile is tested, so at most 12 candidates are checked.
				if (++count > 12) {
					this.obj.posTransRoad = null;
					GameCanvas.addInfoChar(T.farfocus);
					this.obj.KillFire = -1;
					this.obj.IDAttack = -1;
					this.obj.vecObjFocusSkill = null;
					this.setGoBack();
					return;
				}
			} while (tile == -1 || tile == 1);
			if (this.obj == GameScreen_2.player) {
				this.obj.toX = this.obj.x;
				this.obj.toY = this.obj.y;
				GameScreen_2.player.xStopMove = 0;
				GameScreen_2.player.yStopMove = 0;
				// Path is searched between the chosen point and the player's tile with a limit of
				// 12; null falls back to walking straight at the point, and a path longer than 12
				// cancels the attack.
				this.obj.posTransRoad = GameCanvas.game.updateFindRoad(cx2 / LoadMap.wTile,
						cy2 / LoadMap.wTile, this.obj.x / LoadMap.wTile, this.obj.y / LoadMap.wTile, 12);
				Player.xFocus = -1;
				Player.yFocus = -1;
				if (this.obj.posTransRoad == null) {
					this.obj.toX = cx2;
					this.obj.toY = cy2;
					this.obj.xFire = cx2;
					this.obj.yFire = cy2;
					this.obj.posTransRoad = null;
				} else if (this.obj.posTransRoad.length > 12) {
					this.obj.posTransRoad = null;
					GameCanvas.addInfoChar(T.farfocus);
					this.setGoBack();
					this.obj.KillFire = -1;
					this.obj.IDAttack = -1;
					this.obj.vecObjFocusSkill = null;
				} else {
					this.obj.xFire = cx2;
					this.obj.yFire = cy2;
					GameScreen_2.player.xStopMove = this.obj.xFire;
					GameScreen_2.player.yStopMove = this.obj.yFire;
				}
				this.obj.countAutoMove = 0;
			} else {
				this.obj.toX = cx2;
				this.obj.xFire = cx2;
				this.obj.toY = cy2;
				this.obj.yFire = cy2;
			}
			// A type 1 caster keeps only the target's ID; any other caster keeps the whole target
			// list as its focus.
			if (this.obj.typeObject == 1) {
				this.obj.IDAttack = this.objBeKill.ID;
				return;
			}
			this.obj.vecObjFocusSkill = this.vecObjBeKill;
			return;
		}
		// setMove_Skill returns true in every case, so the player goes through the same firing
		// steps as other casters.
		if (this.obj != GameScreen_2.player || this.setMove_Skill()) {
			this.obj.toX = this.obj.x;
			this.obj.toY = this.obj.y;
			this.obj.vx = 0;
			this.obj.vy = 0;
			if (this.obj.typeObject != 9) {
				this.obj.beginFire();
				this.obj.PlashNow.setPlash(this.plash);
				this.obj.KillFire = -1;
				// Skill 53 always faces Direction 1 instead of turning toward the target.
				if (skill == 53) {
					this.obj.Direction = 1;
				} else {
					this.obj.Direction = this.setDirection(this.obj, this.objBeKill);
				}
				this.setEff_More();
			}
		}
	}

	/**
	 * Fires at once with no range check or movement, and, unlike FireSkill, also for type 9
	 * casters; with no target it clears the caster's attack state.
	 */
	public void fireSkillFree() {
		if (this.obj == null) {
			return;
		}
		if (this.objBeKill == null) {
			this.obj.KillFire = -1;
			this.obj.IDAttack = -1;
			this.obj.vecObjFocusSkill = null;
			return;
		}
		if (this.obj != GameScreen_2.player || this.setMove_Skill()) {
			this.obj.toX = this.obj.x;
			this.obj.toY = this.obj.y;
			this.obj.vx = 0;
			this.obj.vy = 0;
			this.obj.beginFire();
			this.obj.PlashNow.setPlash(this.plash);
			this.obj.KillFire = -1;
			if (skill == 53) {
				this.obj.Direction = 1;
			} else {
				this.obj.Direction = this.setDirection(this.obj, this.objBeKill);
			}
			this.setEff_More();
		}
	}

	/**
	 * Asks the player for the affected targets of this skill slot, stores them, then sends a buff
	 * if classbuff is set, otherwise an attack on a monster (target type 1) or another player
	 * (type 0); any other target type sends nothing.
	 */
	public void sendSkill() {
		mVector vec = GameScreen_2.player.setSkillLan(index, objBeKill);
		vecObjBeKill = vec;
		if (classbuff > -1) {
			setSendBuff(vec);
		} else if (objBeKill.typeObject == 1) {
			GlobalService.gI().fire_monster(vec, (byte) index);
		} else if (objBeKill.typeObject == 0) {
			GlobalService.gI().fire_Pk(vec,(byte)index);
		}
	}

	/**
	 * True only when the caster has no buff of this type in vecBuff; an empty list gives true.
	 */
	public boolean setBuff(int typeBuff) {
		for (int i = 0; i < obj.vecBuff.size(); i++) {
			MainBuff buff = (MainBuff) obj.vecBuff.elementAt(i);
			if (buff.typeBuff == typeBuff) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds the player's skill delay, then starts a timed effect on the targets chosen by skill id;
	 * skills not listed in the switch add no timed effect.
	 */
	public void setEff_More() {
		if (this.obj == GameScreen_2.player) {
			GameScreen_2.player.setAddDelaySkill(skill,index);
		}
		// Each case passes an effect id, a time and a last value, e.g. skill 6 gives effect 29
		// with 600 and 4, while skill 18 gives 300 and 1.
		switch (skill) {
		case 5:
		case 21:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 400, 0);
			break;

		case 6:
		case 47:
		case 48:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 4);
			break;

		case 14:
		case 34:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 3);
			break;

		case 18:
		case 19:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 300, 1);
			break;

		case 20:
		case 46:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 300, 4);
			break;

		case 22:
		case 36:
		case 44:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 300, 3);
			break;

		case 23:
		case 41:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 300, 0);
			break;

		case 24:
		case 40:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 400, 1);
			break;

		case 27:
		case 37:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 400, 3);
			break;

		case 39:
		case 51:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 400, 4);
			break;

		case 42:
		case 43:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 0);
			break;

		case 49:
		case 50:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 400, 1);
			break;

		case 52:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 1);
			break;

		// Skill 53 is the only one using effect 30.
		case 53:
			GameScreen_2.addEffectKillTime(30, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 1);
			break;

		case 54:
		case 58:
		case 64:
		case 68:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 0);
			break;

		case 55:
		case 59:
		case 65:
		case 69:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 600, 3);
			break;

		case 56:
		case 61:
		case 62:
		case 66:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 300, 4);
			break;

		case 57:
		case 60:
		case 63:
		case 67:
			GameScreen_2.addEffectKillTime(29, this.obj.ID, this.obj.typeObject, this.vecObjBeKill, 400, 1);
			break;
		}
	}

	/**
	 * Entry point for a cast: ignores an empty target list or an index past the caster's class
	 * row, and clears the caster's attack state when caster or target is missing or in Action 4.
	 */
	public void setFireSkill(MainObject o, mVector vecObjBeK, int index, byte classbuff) {
		// The bound uses the caster's class row even for type 9 casters, which later read row 6.
		if (vecObjBeK == null || vecObjBeK.size() <= 0 || index > mSkillAllClasses[o.clazz].length - 1) {
			return;
		}
		this.classbuff=classbuff;
		this.obj = o;
		// Only the first entry picks objBeKill, looked up by its ID and tem; the full list is kept
		// for effects and sending.
		Object_Effect_Skill vec = (Object_Effect_Skill) vecObjBeK.elementAt(0);
		this.objBeKill = MainObject.get_Object(vec.ID, vec.tem);
		vecObjBeKill = vecObjBeK;
		if (this.obj == null || this.obj.Action == 4 || this.objBeKill == null || this.objBeKill.Action == 4) {
			this.obj.KillFire = -1;
			this.obj.IDAttack = -1;
			this.obj.vecObjFocusSkill = null;
			return;
		}
		// Type 9 casters take their skill ids from row 6 of mSkillAllClasses instead of their
		// class row.
		if (o.typeObject == 9) {
			this.skill = mSkillAllClasses[6][index];
		} else {
			this.skill = mSkillAllClasses[o.clazz][index];
		}
		this.index = index;
		// KillFire holds the slot being cast; FireSkill resets it to -1 once firing starts or the
		// attack is cancelled.
		o.KillFire = index;
		this.plash = mPlash[this.skill];
		this.frame = mFramePlash[this.skill];
		// Class 3 halves both animation values with integer division, e.g. plash 9 and frame 5
		// become 4 and 2.
		if (o.clazz == 3) {
			this.plash = this.plash / 2;
			this.frame = this.frame / 2;
		}
		// The player's range comes from getRange for the slot; other casters use the skill's
		// mRange entry.
		if (o == GameScreen_2.player) {
			int rangeafter = MainListSkill.getRange(index);
			this.FireSkill(rangeafter);
		} else {
			int rangeafter = mRange[this.skill];
			this.FireSkill(rangeafter);
		}
	}

	/**
	 * Only for the player in auto-fire mode with isCurAutoFire set: marks the target as sent,
	 * stops the player and paths back to the auto-fire start point with a limit of 20.
	 */
	public void setGoBack() {
		if (this.obj == GameScreen_2.player && Player.isAutoFire == 1) {
			if (Player.isCurAutoFire) {
				this.objBeKill.isSend = true;
				this.obj.toX = this.obj.x;
				this.obj.toY = this.obj.y;
				this.obj.xStopMove = Player.xBeginAutoFire;
				this.obj.yStopMove = Player.yBeginAutofire;
				this.obj.posTransRoad = GameCanvas.game.updateFindRoad(this.obj.xStopMove / LoadMap.wTile,
						this.obj.yStopMove / LoadMap.wTile, this.obj.x / LoadMap.wTile, this.obj.y / LoadMap.wTile, 20);
				Player.xFocus = -1;
				Player.yFocus = -1;
				// A path longer than 20 is dropped, leaving the player stopped where it stands.
				if (this.obj.posTransRoad != null && this.obj.posTransRoad.length > 20) {
					this.obj.posTransRoad = null;
				}
			}
		}
	}

	/**
	 * Checks that the caster can reach (cx, cy) from (xOld, yOld) within 12 path steps; on failure
	 * it shows the far-focus message, runs setGoBack and clears the attack state.
	 */
	public boolean setMove(int cx, int xOld, int cy, int yOld) {
		short[] road = GameScreen_2.gI().updateFindRoad(xOld / LoadMap.wTile, yOld / LoadMap.wTile, cx / LoadMap.wTile,
				cy / LoadMap.wTile, 12);
		// With no path, a walkable start tile falls back to the straight-line check in
		// setSendMove; an unwalkable start cancels.
		if (road == null) {
			int tile = GameCanvas.loadmap.getTile(xOld, yOld);
			if (tile != -1 && tile != 1) {
				return this.setSendMove(cx, xOld, cy, yOld);
			}
			GameCanvas.addInfoChar(T.farfocus);
			this.setGoBack();
			this.obj.KillFire = -1;
			this.obj.IDAttack = -1;
			this.obj.vecObjFocusSkill = null;
			return false;
		} else if (road.length > 12) {
			GameCanvas.addInfoChar(T.farfocus);
			this.setGoBack();
			this.obj.KillFire = -1;
			this.obj.IDAttack = -1;
			this.obj.vecObjFocusSkill = null;
			return false;
		}
		return true;
	}

	public boolean setMove_Skill() {
		int idSkill = this.skill;
		return true;
	}
	
	public void setSendBuff(mVector vec){
		GlobalService.gI().BuffMore((byte)index,objBeKill.typeObject,vec);
	}

	/**
	 * Walks from (cx1, cy1) toward (xLast, yLast) in steps of 6 per axis and fails on the first
	 * tile that is 1 or -1; e.g. from x 100 to 130 with y 50 to 52 it checks x 106, 112, 118, 124,
	 * 130 while y stays at 50.
	 */
	public boolean setSendMove(int cx1, int xLast, int cy1, int yLast) {
		int dx = 0;
		int dy = 0;
		int gx = CRes.abs(cx1 - xLast);
		int gy = CRes.abs(cy1 - yLast);
		// An axis gets a direction from a gap of 4, but gaps of 4 or 5 give gx / 6 = 0 steps, so
		// that axis does not move.
		if (gx >= 4) {
			dx = cx1 > xLast ? -6 : 6;
		}
		if (gy >= 4) {
			dy = cy1 > yLast ? -6 : 6;
		}
		int lX = gx / 6;
		int lY = gy / 6;
		int len = lX > lY ? lX : lY;
		for (int i = 0; i < len; i++) {
			if (i < lX) {
				cx1 += dx;
			}
			if (i < lY) {
				cy1 += dy;
			}
			int tile = GameCanvas.loadmap.getTile(cx1, cy1);
			if (tile == 1 || tile == -1) {
				GameCanvas.addInfoChar(T.farfocus);
				this.setGoBack();
				this.obj.KillFire = -1;
				this.obj.IDAttack = -1;
				return false;
			}
		}
		return true;
	}

	public void setVecBeKill(mVector list) {
		vecObjBeKill = list;
	}

	/**
	 * Called with the caster's current fplash; does nothing until fplash equals frame, except type
	 * 9 casters, which only act on buff casts and do so without the frame check.
	 */
	public void updateEffSkill() {
		if (obj == null) {
			return;
		}
		if (objBeKill == null) {
			obj.KillFire = -1;
			obj.IDAttack = -1;
			obj.vecObjFocusSkill = null;
			return;
		}
		// Type 9 casters are cast to Pet; a buff cast adds a 500 sub-effect using the slot's value
		// from mBuffAllClasses and sets the pet to state 4.
		if (obj.typeObject == 9) {
			if(classbuff>-1){
				GameScreen_2.addEffectKillSubTime(mEffectKill[skill], obj.ID, obj.typeObject, vecObjBeKill,
						(byte)mBuffAllClasses[classbuff][index],500);
				((Pet) obj).setState((byte)4);
			}
		} else {
			if (obj.fplash == frame) {
				if (obj == GameScreen_2.player) {
					Skill_2 s = MainListSkill.getSkillFormId(index);
					// Send is throttled by timeNow; e.g. with lastTime 1000 and GlobalCountdown
					// 800 nothing is sent until timeNow passes 1800, then the skill's performDur
					// becomes the new countdown.
					if (GameCanvas.timeNow - lastTime > GlobalCountdown) {
						GlobalCountdown = s.performDur;
						lastTime = GameCanvas.timeNow;
						sendSkill();
					}
				}
				// The effect is added for every caster reaching this frame, even when the player's
				// send above was throttled.
				if(classbuff>-1){
					GameScreen_2.addEffectKillSubTime(mEffectKill[skill], obj.ID, obj.typeObject, vecObjBeKill,
							(byte)mBuffAllClasses[classbuff][index],1250);
				}else{
					GameScreen_2.addEffectKill(mEffectKill[skill], obj.ID, obj.typeObject, vecObjBeKill);
				}

			}
		}
	}

}
