/*
 * Runs the local player's character each frame: update() drives movement, targeting, auto-potions,
 * auto-pickup, the auto-fire skill rotation and the cooldown countdown, and reports position and
 * actions to the server through GlobalService. Targeting writes GameScreen_2.ObjFocus, which
 * setActionHotKey, setPointFocus and setAutoFire then act on. A skill is usable only when
 * setDelaySkill finds its DelaySkill value at or below zero. Cooldowns are loaded by
 * setAddDelaySkill or potion use and counted down in wall-clock milliseconds by updateDelaySkill.
 * Much of the state (hotkey grid, skill levels, cooldown arrays, auto-fire flags and anchor) is
 * static, so it is shared by every Player instance and reset by each constructor call.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import DrameTro.EffectCharWearing;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import BraviVik.ChatTextField;
import BraviVik.MsgDialog;
import BraviVik.PopupChat;
import BraviVik.TabConfig;
import BraviVik.TabInfoChar;
import BraviVik.TabMySeftNew;
import BraviVik.TabQuest;
import BraviVik.TabShopNew;
import BraviVik.TabSkillsNew;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.CRes;
import Model.T;

import Skill.HotKey;
import Skill.ListSkill;
import Skill.LvSkill;
import Skill.MainListSkill;
import Skill.Skill_2;
import Skill.SplashSkill;

import IxmeNia.LoadMap;

import netcommand.global.GlobalService;

public class Player extends MainObject {

	private PopupChat nameStore;
	/**
	 * Row of mhotkey that hotkeys, auto-potions and the auto-fire rotation read.
	 */
	public static int levelTab = 0;
	/**
	 * When zero or below, updatePlayer switches auto-fire off and setFirePlayer refuses every
	 * non-player target.
	 */
	public static int PointSucKhoe = 0;
	/**
	 * Soft-key commands whose indexes 0, 1 and 2 come back through commandPointer.
	 */
	public static iCommand cmdNextFocus, cmdRevice, cmdVeLang;
	public static byte[] ID_HAIR_NO_HAT;
	/**
	 * Size of the per-skill arrays below; they are indexed by skill id, as setDelaySkill reads
	 * timeDelaySkill[idSkill] and mCurentLvSkill[idSkill].
	 */
	public static int MaxSkill = 21;
	public static int timeX2 = 0;
	public static long timeSetX2;
	public static int timeResetAuto = 0;
	public static int PointArena = 0;
	public static boolean isNewPlayer = false;
	public static boolean isAutoHPMP = false;
	public static boolean isLockKey = false;
	public static boolean isSendMove = true;
	public static boolean isPhong = false;

	public static AutoGetItem autoItem;
	public MainQuest currentQuest;
	public static MainParty party;
	/**
	 * Auto-fire state: 1 means running; setCurAutoFire stops it as 0 when the player started it
	 * and as -1 otherwise, and dofire restarts from either value.
	 */
	public static byte isAutoFire = 1;
	public static byte isAutoBuff = 0;
	public static boolean isFullInven = false;

	public MainInfoItem[] mInfoChar;
	public TabSkillsNew tabskills;
	/**
	 * Cooldown per skill id; value counts down in milliseconds and the skill is ready at zero or
	 * below.
	 */
	public static DelaySkill[] timeDelaySkill = new DelaySkill[MaxSkill];
	/**
	 * Potion cooldowns indexed by the item's typePotion; potion use loads 2000 ms into a slot.
	 */
	public static DelaySkill[] timeDelayPotion = new DelaySkill[3];

	public static int diemTiemNang = 0;
	public static int diemKyNang = 0;
	public static int[][] mTiemnang = mSystem.new_M_Int(2, 4);
	/**
	 * Three rows of five hotkeys; the static block gives each row an array of five empty entries.
	 * Slot 2 is the default attack slot, slot 3 the MP potion and slot 4 the HP potion for
	 * auto-potions.
	 */
	public static HotKey[][] mhotkey = new HotKey[3][];
	static {
		for (int i = 0; i < mhotkey.length; i++) {
			mhotkey[i] = new HotKey[5];
		}
	}
	/**
	 * Inventory size at which autoGetItem marks the inventory full.
	 */
	public static short maxInven = 42;
	public static short maxChest = 20;
	public static short maxPet = 24;
	public static byte typeX2 = 0;
	/**
	 * setAddDelaySkill starts a cooldown only when the entry at the skill's index holds that same
	 * skill id.
	 */
	public static int[] mKillPlayer = new int[MaxSkill];
	/**
	 * Learned level per skill id; 0 means not learned. The level entry used is mLvSkill[current +
	 * plus - 1].
	 */
	public static int[] mCurentLvSkill = new int[MaxSkill];
	public static int[] mPlusLvSkill = new int[MaxSkill];
	public static int xFocus = -1;
	public static int yFocus = -1;
	public static int timeFocus = 0;
	public static int skillDefault = 0;
	/**
	 * Anchor where auto-fire started; updatePlayer walks back here once the player strays more
	 * than wFocus * 3 / 2 from it.
	 */
	public static int xBeginAutoFire = -1;
	public static int yBeginAutofire = -1;

	/**
	 * IDs checked by setPlayerPk; with own typePk 10 a listed player stays attackable.
	 */
	public static short[] vecPlayerPk = new short[0];
	/**
	 * Hotkey slot last fired by the auto-fire rotation; the next search starts after it.
	 */
	public static byte IndexFire = 0;

	/**
	 * Counts nextMonster calls that found no target; above 100 updatePlayer walks back to the
	 * anchor.
	 */
	public static short demUnFire = 0;
	public static int testloadmap = 0;
	public static int timeStand = 0;

	/**
	 * Sentinel far-off position, restored by doResetLastXY.
	 */
	public int lastX = 1000000, lastY = 1000000;

	public static byte typeFocusLast = -1;
	/**
	 * Frames without any focus, capped at 20; setFocus picks players or NPCs only once this
	 * reaches 20 or the last focus was one of them.
	 */
	public static byte timeFocusLast = 0;

	/**
	 * When true, the next nextFocus call looks for an NPC first, then clears it again.
	 */
	public static boolean isFocusNPC = false;
	/**
	 * Movement sets this to 10; it then climbs one per frame and past 60 sets isFocusNPC, about 51
	 * frames after walking starts.
	 */
	public static int timeFocusNPC = 0;
	public static boolean isCurAutoFire = false;
	public static long timeFristSkill;
	long timeAutoBuff;
	public static int timeQuest;
	public byte timeHit;
	public boolean ispaintHit;
	public boolean isMaxdame;
	public String[] mKhangChar = new String[5];

	int counttam;
	/**
	 * Frames spent standing still during auto-fire; above 500 the pending attack is cleared.
	 */
	int coutauto;
	int xtam, ytam;
	int skilltam = 0;
	/**
	 * Index in Vecplayers where setFocus starts its circular scan and where nextFocus records its
	 * pick.
	 */
	int indexFocus = 0;
	/**
	 * Time of the last player_move send; updatePlayer throttles sends to one per 250 ms.
	 */
	public long timeSendmove;
	public int timeCombo;

	/**
	 * The typeObject argument is ignored and 0 is forced after super. Each call resets the static
	 * party and every static cooldown slot, so all skills and potions start ready.
	 */
	public Player(int ID, byte typeObject, String name, int x, int y) {
		super(ID, typeObject, name, x, y);
		party = null;
		this.typeObject = 0;
		hOne = 40;
		wOne = 30;
		vMax = 6;
		this.name = name;
		wFocus = 140;
		cmdNextFocus = new iCommand(T.next, 0, this);
		cmdRevice = new iCommand(T.hoisinh, 1, this);
		// Revive sits at the bottom-left and go-to-village at the bottom-right, half a button in
		// from each edge.
		cmdRevice.setPos(iCommand.wButtonCmd / 2, GameCanvas.h
				- iCommand.hButtonCmd / 2 - 2, null, cmdRevice.caption);
		cmdVeLang = new iCommand(T.velang, 2, this);
		cmdVeLang.setPos(GameCanvas.w - iCommand.wButtonCmd / 2, GameCanvas.h
				- iCommand.hButtonCmd / 2 - 2, null, cmdVeLang.caption);

		PlashNow = new SplashSkill();
		ListKillNow = new ListSkill();
		isNewPlayer = false;
		xsai = 1;
		ysai = 2;
		for (int i = 0; i < timeDelaySkill.length; i++) {
			timeDelaySkill[i] = new DelaySkill();
			timeDelaySkill[i].value = 0;
			timeDelaySkill[i].timebegin = mSystem.currentTimeMillis();
		}
		for (int i = 0; i < timeDelayPotion.length; i++) {
			timeDelayPotion[i] = new DelaySkill();
			timeDelayPotion[i].value = 0;
			timeDelayPotion[i].timebegin = mSystem.currentTimeMillis();
		}
		timeSendmove = mSystem.currentTimeMillis();
		timeCombo = -1;
	}

	/**
	 * Called every fifth tick from updatePlayer. Each multiple of 200 ticks it re-checks whether
	 * the inventory is full; then it asks the server for each unsent ground item that setGetItem
	 * accepts and that lies within wFocus.
	 */
	private void autoGetItem() {
		if (GameCanvas.gameTick % 200 == 0) {
			int size = MainItem.VecInvetoryPlayer.size();
			// The full flag is re-checked in both directions so it clears again as soon as items
			// leave the inventory.
			if (isFullInven) {
				if (size < maxInven) {
					isFullInven = false;
				} else {
					GameCanvas.addInfoChar(T.fullInven);
					// With a full inventory a focused ground item cannot be taken, so focus moves
					// on.
					if (GameScreen_2.ObjFocus != null
							&& (GameScreen_2.ObjFocus.typeObject == 4
									|| GameScreen_2.ObjFocus.typeObject == 3
									|| GameScreen_2.ObjFocus.typeObject == 5 || GameScreen_2.ObjFocus.typeObject == 7 ||
								GameScreen_2.ObjFocus.typeObject == 3)	) {
						nextFocus();
					}
				}
			} else {
				if (size >= maxInven) {
					isFullInven = true;
				}
			}
		}
		
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (obj == null || obj.isSend) {
				continue;
			}
			if (obj.typeObject == 4 || obj.typeObject == 3
					|| obj.typeObject == 5 || obj.typeObject == 7) {
				if (setGetItem(obj)) {
					if (getDistance(x, y, obj.x, obj.y) < wFocus) {
						GlobalService.gI().Get_Item_Map(
								(short) obj.ID, obj.typeObject);
					}
				}
				// isSend is set even when the item was rejected or out of range, so this loop asks
				// for each ground object at most once.
				obj.isSend = true;
			}
		}
	}

	public static void setCurAutoFire() {
		if (isCurAutoFire) {
			isAutoFire = 0;
		} else {
			isAutoFire = -1;
		}
	}

	/**
	 * True for a player with typeSpec 1 unless both that player and the local player share a clan.
	 */
	public static boolean setFirePlayerSpec(MainObject objFocus) {
		return objFocus != null && objFocus.typeObject == 0
				&& objFocus.typeSpec == 1 && (objFocus.myClan == null
				|| GameScreen_2.player.myClan == null || objFocus.myClan.IdClan != GameScreen_2.player.myClan.IdClan);
	}

	/**
	 * Item type 7 and 5 are always taken; type 3 needs a free inventory and a colorName at or
	 * above the chosen colour. For type 4, colorName 0 and 1 follow the potion setting, 2 follows
	 * the money setting and any other value is taken. Reads autoItem, which the caller checks for
	 * null.
	 */
	private boolean setGetItem(MainObject obj) {
		boolean isGetItem = false;
		switch (obj.typeObject) {
		case 7:
			isGetItem = true;
			break;
		case 3:
			if (!isFullInven
					&& autoItem.valueColorItem != -1
					&& obj.colorName >= autoItem.valueColorItem) {
				isGetItem = true;
			}
			break;
		case 4:
			if (obj.colorName == 0) {
				if (autoItem.isGetPotion == AutoGetItem.POI_NHAT_MAU
						|| autoItem.isGetPotion == AutoGetItem.POI_NHAT_HET) {
					isGetItem = true;
				}
			} else if (obj.colorName == 1) {
				if (autoItem.isGetPotion == AutoGetItem.POI_NHAT_NANG_LUONG
						|| autoItem.isGetPotion == AutoGetItem.POI_NHAT_HET) {
					isGetItem = true;
				}
			} else if (obj.colorName == 2) {
				if (autoItem.isGetMoney == 0) {
					isGetItem = true;
				}
			}

			else if (obj.colorName == 6) {
				isGetItem = true;
			}

			else {
				isGetItem = true;
			}
			break;
		case 5:
			isGetItem = true;
			break;
		}
		return isGetItem;
	}

	/**
	 * Ranks object types for setFocus: items 2, monsters 1, players and NPCs 0, others -1.
	 * setFocus keeps a candidate only if its rank is not below the best so far, so a nearby item
	 * beats a nearer monster.
	 */
	private int setTypeFocus(int type) {
		int kq = -1;
		switch (type) {
		case 1:
			kq = 1;
			break;
		case 0:
		case 2:
			kq = 0;
			break;
		case 3:
		case 4:
		case 5:
		case 7:
			kq = 2;
			break;
		}
		return kq;
	}

	/**
	 * Runs once per frame from update, after setMove, and holds most of the automatic behaviour.
	 */
	private void updatePlayer() {
		if (isAutoHPMP && Action != 4) {
			if (GameCanvas.gameTick % 5 == 0) {
				// Integer percentage, e.g. hp 300 of 1000 gives 30, which fires the potion when
				// the HP threshold is 35.
				if (hp * 100 / maxHp < MsgDialog.mHPMP[0]) {
					HotKey key = mhotkey[levelTab][4];
					if (key.type == HotKey.POTION
							&& key.typePotion == 0) {
						Item itemTam = Item.getItemInventory(4, key.id);
						if (itemTam != null
								&& itemTam.typePotion < 2
								&& timeDelayPotion[itemTam.typePotion].value <= 0) {
							GlobalService.gI().Use_Potion(
									(short) itemTam.Id);
							// Both potion paths and setActionHotKey share these slots, so a potion
							// of one type is blocked for 2000 ms whichever path used it.
							timeDelayPotion[itemTam.typePotion].value = 2000;
							timeDelayPotion[itemTam.typePotion].limit = 2000;
							timeDelayPotion[itemTam.typePotion].timebegin = mSystem
									.currentTimeMillis();
						}
					}
				}
				if (mp * 100 / maxMp < MsgDialog.mHPMP[1]) {
					HotKey key = mhotkey[levelTab][3];
					if (key != null && key.type == HotKey.POTION
							&& key.typePotion == 1) {
						Item itemTam = Item.getItemInventory(4, key.id);
						if (itemTam != null
								&& timeDelayPotion[itemTam.typePotion].value <= 0) {
							GlobalService.gI().Use_Potion(
									(short) itemTam.Id);
							timeDelayPotion[itemTam.typePotion].value = 2000;
							timeDelayPotion[itemTam.typePotion].limit = 2000;
							timeDelayPotion[itemTam.typePotion].timebegin = mSystem
									.currentTimeMillis();
						}
					}
				}
			}
		}
		// KillFire holds a skill waiting to be cast at xFire, yFire. Within 4 px of that point it
		// is cast each frame, and after more than five frames there the cast is freed and cleared;
		// farther away, with no road, the player walks toward it.
		if (KillFire != -1) {
			if (CRes.abs(x - xFire) <= 4 && CRes.abs(y - yFire) <= 4) {
				timeHuyKill++;
				posTransRoad = null;
				ListKillNow.setFireSkill(this, vecObjFocusSkill, KillFire,
						(byte) -1);

				if (timeHuyKill > 5) {
					ListKillNow.fireSkillFree();
					timeHuyKill = 0;
					KillFire = -1;
				}
			}
			if (posTransRoad == null) {
				if (CRes.abs(x - xFire) > 4 || CRes.abs(y - yFire) > 4) {
					Move_to_Focus_Person();
				}
			}
		} else {
			timeHuyKill = 0;
		}
		// On death the revive and village buttons are placed by map type: typeMap 1 shows village
		// in the centre, typeMap 2 shows revive in the centre, other maps show both on the sides
		// unless isMapThachdau.
		if (hp <= 0 && Action != 4) {
			resetAction();
			Action = 4;
			if (LoadMap.typeMap == 0x01) {
				GameScreen_2.gI().center = cmdVeLang;
				cmdVeLang.setPos(GameCanvas.hw, GameCanvas.h
						- iCommand.hButtonCmd / 2 - 2, null, cmdVeLang.caption);
			} else if (LoadMap.typeMap == 0x02) {
				GameScreen_2.gI().center = cmdRevice;
				cmdRevice.setPos(GameCanvas.hw, GameCanvas.h
						- iCommand.hButtonCmd / 2 - 2, null, cmdRevice.caption);
			} else {
				if (!GameScreen_2.infoGame.isMapThachdau()) {
					GameScreen_2.gI().left = cmdRevice;
					GameScreen_2.gI().right = cmdVeLang;
					cmdRevice.setPos(iCommand.wButtonCmd / 2, GameCanvas.h
							- iCommand.hButtonCmd / 2 - 2, null,
							cmdRevice.caption);
					cmdVeLang.setPos(GameCanvas.w - iCommand.wButtonCmd / 2,
							GameCanvas.h - iCommand.hButtonCmd / 2 - 2, null,
							cmdVeLang.caption);
				}
			}
			GameScreen_2.addEffectEndKill(11, x, y);
		}
		// Without an open quest the soft keys are re-asserted every frame, each reassignment
		// guarded so setPos runs only when the button changes.
		if (currentQuest == null) {
			if (Action == 4
					&& !GameScreen_2.infoGame.isMapThachdau()) {
				if (LoadMap.typeMap == 0x01) {
					if (GameScreen_2.gI().center != cmdVeLang) {
						GameScreen_2.gI().center = cmdVeLang;
						cmdVeLang.setPos(GameCanvas.hw, GameCanvas.h
								- iCommand.hButtonCmd / 2 - 2, null,
								cmdVeLang.caption);
					}
				} else if (LoadMap.typeMap == 0x02) {
					if (GameScreen_2.gI().center != cmdRevice) {
						GameScreen_2.gI().center = cmdRevice;
						cmdRevice.setPos(GameCanvas.hw, GameCanvas.h
								- iCommand.hButtonCmd / 2 - 2, null,
								cmdRevice.caption);
					}
				} else {
					if (GameScreen_2.gI().left != cmdRevice) {
						GameScreen_2.gI().left = cmdRevice;
						cmdRevice.setPos(iCommand.wButtonCmd / 2, GameCanvas.h
								- iCommand.hButtonCmd / 2 - 2, null,
								cmdRevice.caption);
					}
					if (GameScreen_2.gI().right != cmdVeLang) {
						GameScreen_2.gI().right = cmdVeLang;
						cmdVeLang.setPos(GameCanvas.w - iCommand.wButtonCmd / 2,
								GameCanvas.h - iCommand.hButtonCmd / 2 - 2,
								null, cmdVeLang.caption);
					}
				}
			} else if (GameCanvas.isTouch) {
				if (LoadMap.typeMap == 0x01) {
					if (GameScreen_2.gI().center == cmdVeLang) {
						GameScreen_2.gI().center = null;
					}
				} else if (LoadMap.typeMap == 0x02) {
					if (GameScreen_2.gI().center == cmdRevice) {
						GameScreen_2.gI().center = null;
					}
				} else {
					if (GameScreen_2.gI().left == cmdRevice) {
						GameScreen_2.gI().left = null;
					}
					if (GameScreen_2.gI().right == cmdVeLang) {
						GameScreen_2.gI().right = null;
					}
				}
			} else {
				if (GameScreen_2.gI().center == cmdRevice) {
					GameScreen_2.gI().center = null;
				}
				// On key devices, right becomes next-focus and left the main menu while alive.
				if (GameScreen_2.gI().right == null
						|| GameScreen_2.gI().right != cmdNextFocus) {
					GameScreen_2.gI().right = cmdNextFocus;
				}
				if (GameScreen_2.gI().left != GameScreen_2.gI().cmdMenu) {
					GameScreen_2.gI().left = GameScreen_2.gI().cmdMenu;
				}
			}
		}
		// Follows the road from updateFindRoad, one tile step each time the player comes within 6
		// px of the current target; binding freezes it.
		if (posTransRoad != null && !this.moveToBoss) {
			if (isBinded) {
				return;
			}
			if (CRes.abs(x - toX) <= 6 && CRes.abs(y - toY) <= 6) {
				// Past the last step the road is cleared and the stop point reset.
				if (countAutoMove > posTransRoad.length - 1) {
					countAutoMove = 0;
					posTransRoad = null;
					timeStand = 0;
					xStopMove = 0;
					yStopMove = 0;
				} else {
					// The last step is replaced by the exact stop point when one is set (both
					// coordinates positive), so the walk ends on a pixel spot and not a tile
					// centre.
					if (countAutoMove == posTransRoad.length - 1
							&& xStopMove > 0 && yStopMove > 0) {
						toX = xStopMove;
						toY = yStopMove;
					} else {
						// each road step packs the tile column in the high byte and the row in the low byte
						byte tileX = (byte) (posTransRoad[countAutoMove] >> 8);
						byte tileY = (byte) (posTransRoad[countAutoMove] & 0xff);
						// Tile centre, e.g. wTile 24 and tile (3, 5) give toX 84 and toY 132.
						toX = LoadMap.wTile * tileX + LoadMap.wTile / 2;
						toY = LoadMap.wTile * tileY + LoadMap.wTile / 2;
					}
					countAutoMove++;
				}
			}
			move_to_XY();
		} else {
			// With no road, move sending is re-enabled and the standing point reset to the current
			// spot.
			if (!isSendMove) {
				isSendMove = true;
				xStand = x;
				yStand = y;
			}
			if (isLockKey) {
				// The key lock lifts once neither help step (0, -4) nor (0, -2) advances.
				if (!GameScreen_2.help.setStep_Next(0, -4))
				{
					if (!GameScreen_2.help.setStep_Next(0, -2))
						isLockKey = false;
				}
			}
		}
		int dis = getDistance(xStand, yStand, x, y);
		// Position is sent when following a road and 250 ms have passed, when moving by key and
		// 250 ms have passed (timeStand is 0 then), or after more than 20 still frames if the
		// player drifted 5 px or more from the last sent spot.
		if ((posTransRoad != null
				&& mSystem.currentTimeMillis() - timeSendmove > 250
				) || (mSystem.currentTimeMillis() - timeSendmove > 250
				&& timeStand <= 0) || (timeStand > 20 && dis >= 5
				&& posTransRoad == null)) {
			if (this.isSendMove && !isMoveOut) {
				GlobalService.gI().player_move((short) x, (short) y);
				this.timeSendmove = mSystem.currentTimeMillis();
			}
			// The standing point resets even when the send is suppressed, so a blocked send is not
			// retried on the next frame.
			xStand = x;
			yStand = y;
			countSendMove = 0;
		}
		if (autoItem != null && GameCanvas.gameTick % 5 == 0) {
			autoGetItem();
		}
		// Auto-fire only acts while no road is being followed, so walking back to the anchor is
		// not interrupted.
		if (isAutoFire == 1) {
			if (posTransRoad == null) {
				if (PointSucKhoe <= 0) {
					isAutoFire = 0;
				}
				if (isAutoFire == 1) {
					if (Action == 0) {
						coutauto++;
					} else {
						coutauto = 0;
					}
					// After 500 idle frames the target, attack id and skill list are dropped.
					if (coutauto > 500) {
						GameCanvas.addInfoChar(T.farfocus);
						KillFire = -1;
						IDAttack = -1;
						vecObjFocusSkill = null;
						coutauto = 0;
						dofire();
					}
				}
				if ((Action != 2 && Action != 4)) {
					// Leash: with wFocus 140, straying over 210 px from the anchor or 100 failed
					// searches starts a walk back of at most 20 steps; longer roads are discarded.
					if (getDistance(x, y, xBeginAutoFire, yBeginAutofire) > wFocus * 3 / 2
							|| demUnFire > 100) {
						// Setting the target to the current spot lets the road branch reach its
						// first step on the next frame.
						toX = x;
						toY = y;
						xStopMove = xBeginAutoFire;
						yStopMove = yBeginAutofire;
						posTransRoad = GameCanvas.game.updateFindRoad(
								(xStopMove / LoadMap.wTile),
								(yStopMove / LoadMap.wTile),
								(x / LoadMap.wTile), (y / LoadMap.wTile), 20);
						xFocus = -1;
						yFocus = -1;
						if (posTransRoad != null && posTransRoad.length > 20) {
							posTransRoad = null;
						}
					}
				}
				if (posTransRoad == null && Action != 2
						&& Action != 4) {
					setAutoFire();
				}
				// Death turns auto-fire off through setCurAutoFire.
				if (Action == 4) {
					setCurAutoFire();
				}
			}
		}
		if (GameScreen_2.ObjFocus != null) {
			typeFocusLast = GameScreen_2.ObjFocus.typeObject;
			timeFocusLast = 0;
		} else {
			if (timeFocusLast < 20) {
				timeFocusLast++;
			}
		}
		// Any movement starts the NPC-preference timer described at timeFocusNPC.
		if (vx != 0 || vy != 0) {
			if (timeFocusNPC < 5) {
				timeFocusNPC = 10;
			}
		}
		if (!isFocusNPC && timeFocusNPC > 5) {
			timeFocusNPC++;
			if (timeFocusNPC > 60) {
				isFocusNPC = true;
				timeFocusNPC = 0;
			}
		}
		// A target more than 240 px from the anchor is dropped for a closer monster.
		if (isAutoFire == 1 && GameScreen_2.ObjFocus != null) {
			int disfocus = getDistance(xBeginAutoFire, yBeginAutofire,
					GameScreen_2.ObjFocus.x, GameScreen_2.ObjFocus.y);
			if (disfocus > 240) {
				nextMonster();
			}
		}

	}

	@Override
	public void addEffectCharWearing(int type, int time) {
		EffectCharWearing wearing = new EffectCharWearing((byte) type, time);
		vecEffectCharWearing.addElement(wearing);
	}

	/**
	 * True for an NPC, or for any non-monster target (or a monster of the player's clan) that
	 * setFirePlayer does not allow to be attacked.
	 */
	public boolean checkGiaoTiep() {
		boolean bFocus = false;
		if (GameScreen_2.ObjFocus != null) {
			if (GameScreen_2.ObjFocus.typeObject == 2) {
				bFocus = true;
			} else if ((GameScreen_2.ObjFocus.typeObject != 1
					|| GameScreen_2.ObjFocus.myClan != null
					&& GameScreen_2.player.myClan != null
					&& GameScreen_2.ObjFocus.myClan.IdClan == GameScreen_2.player.myClan.IdClan)
					&& !setFirePlayer(GameScreen_2.ObjFocus)) {
				bFocus = true;
			}
		}
		return bFocus;
	}

	/**
	 * Index 0 cycles focus, 1 asks to revive here and shows a wait dialog, 2 asks for confirmation
	 * whose button comes back as 3 and asks to go home, 4 is the Yes of the selling dialog and
	 * sends a buy-sell request of type 4, 5 closes the dialog.
	 */
	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case 0:
			nextFocus();
			break;
		case 1:
			GlobalService.gI().gohome((byte) 1);
			GameCanvas.start_Ok_Dialog(T.pleaseWait);
			break;
		case 2:
			GameCanvas.start_Left_Dialog(T.muonvelang, new iCommand(
					cmdVeLang.caption, 3, this));
			break;
		case 3:
			GlobalService.gI().gohome((byte) 0);
			GameCanvas.end_Dialog();
			break;
		case 4:
			GlobalService.gI().do_Buy_Sell_Item(4, null, "", (short) 0, 0,
					(byte) 0);
			break;
		case 5:
			GameCanvas.end_Dialog();
			break;
		}
	}

	public void doResetLastXY() {
		lastX = 1000000;
		lastY = 1000000;
	}

	/**
	 * From 0 it starts with the current spot as anchor; from -1 it also presses keys 25 and 5,
	 * which updateKey turns into a slot-2 hotkey use. At 1 it does nothing.
	 */
	public void dofire() {
		if (isAutoFire == 0) {
			isAutoFire = 1;
			xBeginAutoFire = x;
			yBeginAutofire = y;
			timeResetAuto = 60;
			isCurAutoFire = true;
		} else if (isAutoFire == -1) {
			GameCanvas.keyMyPressed[25] = true;
			GameCanvas.keyMyPressed[5] = true;
			isAutoFire = 1;
			xBeginAutoFire = x;
			yBeginAutofire = y;
			timeResetAuto = 60;
			isCurAutoFire = false;
		}
	}

	/**
	 * Starts auto-fire whatever the current state.
	 */
	public void dofire_() {
		isAutoFire = 1;
		xBeginAutoFire = x;
		yBeginAutofire = y;
		timeResetAuto = 60;
		isCurAutoFire = true;
	}

	/**
	 * Adds the character tabs; key devices get an extra tab built with code 7, and all TabConfig
	 * tabs share the same empty command vector.
	 */
	public void init() {
		TabShopNew tabInventory = new TabShopNew(MainItem.VecInvetoryPlayer,
				(byte) 0, T.tabhanhtrang, -1, TabShopNew.NORMAL);
		mVector tabs = new mVector("Player (init) v");
		tabs.addElement(tabInventory);
		tabs.addElement(new TabMySeftNew(T.tabtrangbi));
		tabs.addElement(new TabInfoChar(T.tabthongtin));
		tabskills = new TabSkillsNew(T.tabkynang);
		tabs.addElement(tabskills);
		tabs.addElement(new TabQuest(T.tabnhiemvu));
		mVector commands = new mVector("Player mcmdTest");
		if (GameCanvas.isTouch) {
			tabs.addElement(new TabConfig(T.tabchucnang, commands, (byte) 11));
		} else {
			tabs.addElement(new TabConfig(T.tabhethong, commands, (byte) 7));
			tabs.addElement(new TabConfig(T.tabchucnang, commands, (byte) 11));
		}
		GameCanvas.AllInfo.addMoreTab(tabs);
	}

	public boolean isItem(MainObject obj) {
		if (obj.typeObject == 4 || obj.typeObject == 3
				|| obj.typeObject == 5 || obj.typeObject == 7 ) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isMainChar() {
		return true;
	}

	/**
	 * A player counts as selling while a store name popup exists.
	 */
	@Override
	public boolean isSelling() {
		return nameStore != null;
	}

	/**
	 * Moves along one axis at a time, x before y, at speed vMax plus mount speed. When the gap is
	 * smaller than the speed the step equals the gap, e.g. speed 8 and x 100 toward 95 gives vx
	 * -5, so the player never overshoots. Direction codes: 2 left, 3 right, 1 up, 0 down.
	 */
	@Override
	public void move_to_XY() {
		// A seller cannot walk; movement is cancelled and a dialog offers to close the store
		// through command 4.
		if (isSelling()) {
			toX = x;
			toY = y;
			posTransRoad = null;
			mVector menu = new mVector();
			menu.addElement(new iCommand(T.yes, 4, this));
			menu.addElement(new iCommand(T.cancel, 5, this));
			GameCanvas.start_Select_Dialog(T.can_not_move, menu);
		} else if (Canmove() && !isBinded) {
			if (!isMoveOut) {
				if (x != toX) {
					vy = 0;
					Action = 1;
					if (CRes.abs(x - toX) > vMax + getVmount()) {
						if (x > toX) {
							vx = -(vMax + getVmount());
							PrevDir = Direction;
							Direction = 2;
						} else {
							vx = vMax + getVmount();
							PrevDir = Direction;
							Direction = 3;
						}
					} else if (CRes.abs(x - toX) < vMax + getVmount()) {
						if (x > toX) {
							vx = -CRes.abs(x - toX);
							PrevDir = Direction;
							Direction = 2;
						} else {
							vx = CRes.abs(x - toX);
							PrevDir = Direction;
							Direction = 3;
						}
					} else if (x > toX) {
						vx = -(vMax + getVmount());
						PrevDir = Direction;
						Direction = 2;
					} else {
						vx = vMax + getVmount();
						PrevDir = Direction;
						Direction = 3;
					}
				} else if (y != toY) {
					vx = 0;
					Action = 1;
					if (CRes.abs(y - toY) > vMax + getVmount()) {
						if (y > toY) {
							vy = -(vMax + getVmount());
							PrevDir = Direction;
							Direction = 1;
						} else {
							vy = vMax + getVmount();
							PrevDir = Direction;
							Direction = 0;
						}
					} else if (CRes.abs(y - toY) < vMax + getVmount()) {
						if (y > toY) {
							vy = -CRes.abs(y - toY);
							PrevDir = Direction;
							Direction = 1;
						} else {
							vy = CRes.abs(y - toY);
							PrevDir = Direction;
							Direction = 0;
						}
					} else if (y > toY) {
						vy = -(vMax + getVmount());
						PrevDir = Direction;
						Direction = 1;
					} else {
						vy = vMax + getVmount();
						PrevDir = Direction;
						Direction = 0;
					}
				} else {
					vx = 0;
					vy = 0;
					Action = 0;
				}
			}
		} else {
			toX = x;
			toY = y;
		}
	}

	/**
	 * Cycles focus. A boss with typeBoss 2 keeps focus, and auto-fire stops through
	 * setValueAuto(0).
	 */
	public void nextFocus() {
		if (GameScreen_2.ObjFocus != null && GameScreen_2.ObjFocus.typeBoss == 2) {
			return;
		}
		setValueAuto(0);
		int indexTemp = -1;
		// NPC pass: the first in-range NPC that is not already focused is taken; on arena maps
		// players with the same typePk are skipped.
		if (isFocusNPC) {
			for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
				MainObject obj = (MainObject) GameScreen_2.Vecplayers
						.elementAt(i);
				if ((GameScreen_2.infoGame.isMapArena(GameCanvas.loadmap.idMap)
						&& obj.typePk == typePk && obj.typeObject == 0)
						|| !obj.isNPC()) {
					continue;
				}
				if (GameScreen_2.ObjFocus != null && obj == GameScreen_2.ObjFocus) {
					indexTemp = i;
				} else if (getDistance(obj.x, obj.y, x, y) < wFocus) {
					indexFocus = i;
					GameScreen_2.ObjFocus = obj;
					if (!GameCanvas.isTouch) {
						// On key devices the centre key becomes the talk command for NPCs, or for
						// players that cannot be attacked while own typePk is -1 or 10 or the map
						// is mapLang; otherwise a talk command there is removed.
						if (obj.typeObject != 2
								&& (GameScreen_2.ObjFocus == null
										|| GameScreen_2.ObjFocus.typeObject != 0
										|| setFirePlayer(GameScreen_2.ObjFocus)
										|| typePk != -1 && typePk != 10
										&& !GameCanvas.loadmap.mapLang())) {
							if (GameScreen_2.gI().center == GameScreen_2.gI().cmdGiaotiep) {
								GameScreen_2.gI().center = null;
							}
						} else {
							GameScreen_2.gI().center = GameScreen_2.gI().cmdGiaotiep;
						}
					}
					isFocusNPC = false;
					return;
				}
			}
		}
		MainObject newObj = null;
		int newIndex = -1;
		indexTemp = -1;

		// Circular pick among valid targets within wFocus: before the current focus is met, only
		// the first candidate is kept; once it is met, the next candidate is taken at once. E.g.
		// candidates at 2, 5, 8 with focus at 5 give 8; with focus at 8, none follow, so it wraps
		// to 2.
		for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
			MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
			if (obj == GameScreen_2.player) {
				continue;
			}
			if (obj.Action == 4 && obj.typeObject != 0) {
				continue;
			}
			if (!setStatusPk(obj)) {
				continue;
			}
			if (obj.typeObject == 9) {
				continue;
			}

			if (obj.typeObject == 10) {
				continue;
			}
			if (obj.isLuaThieng()) {
				continue;
			}
			if (obj.isDongBang) {
				continue;
			}
			if (!obj.canFocus()) {
				continue;
			}
			if (PaintInfoGameScreen.isMarket(GameCanvas.loadmap.idMap)
					&& obj.typeObject == 0 && !obj.isSelling()) {
				continue;
			}
			if (isItem(obj) && autoItem != null) {
				continue;
			}
			if (GameScreen_2.ObjFocus != null && obj == GameScreen_2.ObjFocus) {
				indexTemp = i;
			} else if ((newObj == null || indexTemp >= 0)
					&& getDistance(obj.x, obj.y, x, y) < wFocus) {
				newObj = obj;
				newIndex = i;
			}
			if (indexTemp >= 0 && newIndex > indexTemp) {
				indexFocus = i;
				GameScreen_2.ObjFocus = newObj;
				if (!GameCanvas.isTouch) {
					if (newObj.typeObject != 2
							&& (GameScreen_2.ObjFocus.typeObject != 0
									|| setFirePlayer(GameScreen_2.ObjFocus)
									|| typePk != -1 && typePk != 10
									&& !GameCanvas.loadmap.mapLang())) {
						if (GameScreen_2.gI().center == GameScreen_2.gI().cmdGiaotiep) {
							GameScreen_2.gI().center = null;
						}
					} else {
						GameScreen_2.gI().center = GameScreen_2.gI().cmdGiaotiep;
					}
				}
				return;
			}
		}
		// No candidate after the current focus, so the first one found wins.
		if (newObj != null) {
			GameScreen_2.ObjFocus = newObj;
			if (!GameCanvas.isTouch) {
				if (newObj.typeObject != 2
						&& (GameScreen_2.ObjFocus.typeObject != 0
								|| setFirePlayer(GameScreen_2.ObjFocus)
								|| typePk != -1 && typePk != 10
								&& !GameCanvas.loadmap.mapLang())) {
					if (GameScreen_2.gI().center == GameScreen_2.gI().cmdGiaotiep) {
						GameScreen_2.gI().center = null;
					}
				} else {
					GameScreen_2.gI().center = GameScreen_2.gI().cmdGiaotiep;
				}
			}
		}
	}

	/**
	 * Picks the nearest live, unsent monster within wFocus * 3 / 2 of the player; a typeBoss 2
	 * monster is taken at any distance and ends the search.
	 */
	public void nextMonster() {
		if (isCurAutoFire) {
			int disfocus = (wFocus * 3) / 2;
			MainObject focus = null;
			for (int j = 0; j < GameScreen_2.Vecplayers.size(); j++) {
				MainObject objj = (MainObject) GameScreen_2.Vecplayers
						.elementAt(j);
				if (objj == null || objj.Action == 4) {
					continue;
				}
				if (objj.isSend) {
					continue;
				}
				if (objj.typeObject != 1) {
					continue;
				}
				if (objj.isLuaThieng()) {
					continue;
				}
				int disR = getDistance(x, y, objj.x, objj.y);
				if (disR < disfocus || objj.typeBoss == 2) {
					disfocus = disR;
					focus = objj;
					if (objj.typeBoss == 2) {
						break;
					}
				}
			}
			if (focus != null) {
				PaintInfoGameScreen.isPaintInfoFocus = true;
				GameScreen_2.ObjFocus = focus;
				demUnFire = 0;
			} else {
				PaintInfoGameScreen.isPaintInfoFocus = false;
				// Counts failures toward the leash limit of 100 checked in updatePlayer.
				demUnFire++;
			}
		} else {
			// When auto-fire was not started by the player, losing the target stops it as -1.
			isAutoFire = -1;
		}
	}

	@Override
	public void paint(mGraphics g) {
		paintPlayer(g, 100);
		paintEffectCharWearing(g);
		paintNameStore(g, x, y);
	}

	@Override
	public void paintBigAvatar(mGraphics g, int x, int y) {
	}

	@Override
	public void paintNameStore(mGraphics g, int x, int y) {
		// An empty store name is not drawn.
		if (nameStore != null && !nameStore.name.equals("")) {
			nameStore.paint(g);
		}
	}

	@Override
	public void removeNameStore() {
		nameStore = null;
	}

	/**
	 * Only cooldowns marked as attack skills by setAddDelaySkill are cleared.
	 */
	public void resetCoolDown(){
		for (int i = 0; i < timeDelaySkill.length; i++) {
				if(	timeDelaySkill[i].isSkillAttack){
					timeDelaySkill[i].value=0;
				}

		}
	}

	/**
	 * Only acts while a skill cast is pending.
	 */
	public void resetMove() {
		if (KillFire != -1) {
			KillFire = -1;
			posTransRoad = null;
			toX = x;
			toY = y;
			xStopMove = 0;
			yStopMove = 0;
		}
	}

	public void resetPlayer() {
		party = null;
		currentQuest = null;
		chat = null;
	}

	/**
	 * Uses hotkey slot num, or the basic skill 0 when num is -1.
	 */
	public void setActionHotKey(int num, boolean isNormal) {
		GameCanvas.clearAll();
		// A typeBoss 2 monster takes keys 0 to 5 as Mon_Capchar answers and nothing else.
		if (Action != 4 && GameScreen_2.ObjFocus != null
				&& GameScreen_2.ObjFocus.typeObject == 1
				&& GameScreen_2.ObjFocus.typeBoss == 2) {
			if (num >= 0 && num <= 5) {
				GlobalService.gI().Mon_Capchar((byte) num);
			}
			return;
		}
		if (GameScreen_2.ObjFocus != null
				&& GameScreen_2.ObjFocus.typeObject == 1) {
			// The owner of a Vantieu monster gets its info; others may act on it only in the
			// typePk combinations checked here.
			if (GameScreen_2.ObjFocus.isMonstervantieu()) {
				if (GameScreen_2.ObjFocus.getnameOwner().equals(name)) {
					GameScreen_2.gI().cmdInfoVantieu.perform();
					return;
				} else if (!GameScreen_2.ObjFocus.getnameOwner().equals(name) &&
						((typePk != 0 && !isPkVantieu())
								|| (typePk == 11 ?
										!GameScreen_2.ObjFocus.isMonsterVantieuDen()
										: typePk == 12 ?
												!GameScreen_2.ObjFocus.isMonsterVantieuTrang()
												: typePk == 13 && !GameScreen_2.ObjFocus.isMonsterVantieuDen()))) {
					return;
				}
			}
			if (GameScreen_2.ObjFocus.isMiNuong()) {
				GameScreen_2.gI().cmdinfoMiNuong.perform();
				return;
			}
		}
		
		HotKey skill;
		if (num == -1) {
			skill = new HotKey();
			skill.setHotKey(0, HotKey.SKILL, (byte)0);
		} else {
			skill = mhotkey[levelTab][num];
		}
		// Remembers the last skill used as skillDefault.
		if (skill.type == HotKey.SKILL) {
			skillDefault = skill.id;
		}
		if (skill.type == HotKey.POTION) {
			Item item = Item.getItemInventory(4, skill.id);
			if (item != null && item.typePotion < 2) {
				// A potion is used only when its cooldown has run out and the matching resource is
				// not already full.
				if (timeDelayPotion[item.typePotion].value <= 0
						&& (item.typePotion != 0 || hp != maxHp)
						&& (item.typePotion != 1 || mp != maxMp)) {
					GlobalService.gI().Use_Potion((short) item.Id);
					timeDelayPotion[item.typePotion].value = 2000;
					timeDelayPotion[item.typePotion].limit = 2000;
					timeDelayPotion[item.typePotion].timebegin = mSystem
							.currentTimeMillis();
				}
			} else if (GameScreen_2.ObjFocus != null
					&& GameScreen_2.ObjFocus.typeObject == 2 && num == 2) {
				GameScreen_2.gI().cmdGiaotiep.perform();
			}
		} else if (GameScreen_2.ObjFocus == null) {
			if (skill.type == HotKey.SKILL && setDelaySkill(skill.id, num)) {
				Skill_2 skillFire = MainListSkill.getSkillFormId(skill.id);
				if (skillFire.typeSkill == 1
						&& (skillFire.typeBuff == 1 || skillFire.typeBuff == 2)) {
					posTransRoad = null;
					IDAttack = ID;
					mVector vec = new mVector("Player vec");
					vec.addElement(new Object_Effect_Skill((short) ID,
							typeObject));
					ListKillNow.setFireSkill(this, vec, skill.id, (byte) -1);
				}
			}
		} else if (GameScreen_2.ObjFocus.typeObject == 3
				|| GameScreen_2.ObjFocus.typeObject == 4
				|| GameScreen_2.ObjFocus.typeObject == 5
				|| GameScreen_2.ObjFocus.typeObject == 7) {
			// A focused ground item is asked for at most once.
			if (!GameScreen_2.ObjFocus.isSend) {
				GlobalService.gI().Get_Item_Map(
						(short) GameScreen_2.ObjFocus.ID,
						GameScreen_2.ObjFocus.typeObject);
				GameScreen_2.ObjFocus.isSend = true;
			}
		} else if (GameScreen_2.ObjFocus.typeObject == 2 && num == 2) {
			GameScreen_2.gI().cmdGiaotiep.perform();
		} else if (Action != 2 && Action != 4 && currentQuest == null
				&& !isTanHinh) {
			if (skill.type == HotKey.SKILL && setDelaySkill(skill.id, num)) {
				Skill_2 skillFire = MainListSkill.getSkillFormId(skill.id);
				// Buffs go through setAutoBuff; attack skills fire only at a live, non-NPC target
				// that setFirePlayer allows.
				if (skillFire.typeSkill == 1) {
					if (setAutoBuff(skillFire.typeBuff, skill.id,
							GameScreen_2.ObjFocus)) {
						return;
					}
				} else if (skillFire.typeSkill == 0
						&& GameScreen_2.ObjFocus.Action != 4
						&& GameScreen_2.ObjFocus.typeObject != 2) {
					if (setFirePlayer(GameScreen_2.ObjFocus)) {
						setStartSkill(skill.id, isNormal);
						return;
					}
					// A typeMonster 7 monster of the player's own clan is hit through fire_monster
					// directly, and auto-fire is stopped.
					if (GameScreen_2.ObjFocus.typeObject == 1
							&& GameScreen_2.ObjFocus.typeMonster == 7
							&& this.myClan != null
							&& GameScreen_2.ObjFocus.myClan != null
							&& this.myClan.IdClan == GameScreen_2.ObjFocus.myClan.IdClan) {
						mVector vec = new mVector("Player vec2");
						vec.addElement(new Object_Effect_Skill(
								(short) GameScreen_2.ObjFocus.ID,
								GameScreen_2.ObjFocus.typeObject));
						mSystem.println("Att 1");
						GlobalService.gI().fire_monster(vec, (byte) 0);
						if (isAutoFire == 1)
							setCurAutoFire();
						return;
					}
				}
			}
			// Slot 2 on a player who cannot be attacked opens their store or, in peace modes, the
			// talk command.
			if (GameScreen_2.ObjFocus != null
					&& GameScreen_2.ObjFocus.typeObject == 0 && num == 2
					&& !setFirePlayer(GameScreen_2.ObjFocus)) {
				if (GameScreen_2.ObjFocus.isSelling()) {
					GameScreen_2.gI().cmdplayerStore.perform();
				} else if (typePk == -1 || typePk == 10
						|| GameCanvas.loadmap.mapLang()) {
					GameScreen_2.gI().cmdGiaotiep.perform();
				}
			}
		} else if (Action == 4 && GameScreen_2.ObjFocus.typeObject == 0
				&& num == 2
				&& (typePk == -1 || typePk == 10 || GameCanvas.loadmap.mapLang())) {
			GameScreen_2.gI().cmdGiaotiep.perform();
		}
	}

	/**
	 * Skill 35 puts every skill on a 2000 ms cooldown. Otherwise the delay comes from the current
	 * level entry, the mana cost is taken locally, and attack skills are marked so resetCoolDown
	 * can clear them.
	 */
	public void setAddDelaySkill(int idSkill, int index) {
		if (idSkill == 35) {
			for (int i = 0; i < mKillPlayer.length; i++) {
				timeDelaySkill[i].value = 2000;
				timeDelaySkill[i].limit = 2000;
				timeDelaySkill[i].timebegin = mSystem.currentTimeMillis();
			}
			return;
		}
		if (mKillPlayer[index] == idSkill) {
			LvSkill lvSkill = MainListSkill.getSkillFormId(index).mLvSkill[mCurentLvSkill[index]
					+ mPlusLvSkill[index] - 1];
			timeDelaySkill[index].value = lvSkill.getdelay();
			timeDelaySkill[index].limit = lvSkill.getdelay();
			timeDelaySkill[index].typeSkill = HotKey.SKILL;
			timeDelaySkill[index].timebegin = mSystem.currentTimeMillis();
			if (lvSkill.mpLost > 0) {
				mp -= lvSkill.mpLost;
			}
			Skill_2 skillFire = MainListSkill.getSkillFormId(index);
			if (skillFire != null && skillFire.typeSkill == 0) {
				timeDelaySkill[index].isSkillAttack = true;
			}
		}
	}

	/**
	 * Returns true when a cast was started. No object or typeBuff 1 casts on self; typeBuff 3
	 * casts on an attackable target; other typeBuff values return false.
	 */
	public boolean setAutoBuff(int typeBuff, int ID, MainObject obj) {
		if (obj == null) {
			posTransRoad = null;
			IDAttack = this.ID;
			mVector vec = new mVector("Player vec3");
			vec.addElement(new Object_Effect_Skill((short) this.ID,
					this.typeObject));
			ListKillNow.setFireSkill(this, vec, ID, (byte) -1);
			return true;
		}
		if (typeBuff == 2) {
			posTransRoad = null;
			IDAttack = this.ID;
			mVector vec = new mVector("Player vec4");
			// typeBuff 2 goes to the target only when it is alive, not an NPC, and both pk states
			// allow it (neither side in mode 0, target not 10, and target -1, self -1 or same
			// mode); otherwise it falls back to self.
			vec.addElement(obj.Action != 4
					&& obj.typeObject != 2
					&& typePk != 0
					&& obj.typePk != 0
					&& obj.typePk != 10
					&& (obj.typePk == -1
					|| typePk == -1
					|| typePk == obj.typePk)
					? new Object_Effect_Skill((short) obj.ID, obj.typeObject)
					: new Object_Effect_Skill((short) this.ID, this.typeObject));
			ListKillNow.setFireSkill(this, vec, ID, (byte) -1);
			return true;
		}

		if (typeBuff == 1) {
			posTransRoad = null;
			IDAttack = this.ID;
			mVector vec = new mVector("Player vec5");
			vec.addElement(new Object_Effect_Skill(
					(short) this.ID, this.typeObject));
			ListKillNow.setFireSkill(this, vec, ID, (byte) -1);
			return true;
		}
		if (typeBuff == 3 && obj.Action != 4 && obj.typeObject != 2
				&& setFirePlayer(obj)) {
			posTransRoad = null;
			IDAttack = obj.ID;
			mVector vec = new mVector("Player vec6");
			vec.addElement(new Object_Effect_Skill((short) obj.ID,
					obj.typeObject));
			ListKillNow.setFireSkill(this, vec, ID, (byte) -1);
			return true;
		}
		return false;
	}

	/**
	 * Fires at most one hotkey per call, and only when ListSkill.canAttack allows.
	 */
	public void setAutoFire() {
		if (ListSkill.canAttack()) {
			long now = System.currentTimeMillis();
			MainObject focus = GameScreen_2.ObjFocus;
			// A dead, sent, non-monster or missing focus triggers a new search; a dead focus is
			// dropped first.
			if (focus == null || focus.Action == 4 || focus.typeObject != 1
					|| focus.isSend || focus.isDie) {
				if (focus != null && focus.isDie) {
					GameScreen_2.ObjFocus = null;
				}
				nextMonster();
			}
			if (GameScreen_2.ObjFocus != null
					&& GameScreen_2.ObjFocus.typeObject == 1
					&& GameScreen_2.ObjFocus.typeBoss != 2) {
				if (isAutoBuff == 1
						&& (now - timeAutoBuff) / ListSkill.limitTimeAtt > 2L) {
					timeAutoBuff = now;
					for (int i = 0; i < MsgDialog.MaxSkillBuff; i++) {
						if (MsgDialog.Autobuff[i][1] != 0
								&& setDelaySkill(MsgDialog.Autobuff[i][0], -1)) {
							Skill_2 skillBuff = MainListSkill
									.getSkillFormId(MsgDialog.Autobuff[i][0]);
							if (skillBuff.typeSkill == 1) {
								setAutoBuff(skillBuff.typeBuff,
										MsgDialog.Autobuff[i][0],
										GameScreen_2.ObjFocus);
							}
						}
					}
				}
				// try the hotkeys after the last one fired, then wrap around
				if (IndexFire < mhotkey[0].length - 1) {
					for (int i = IndexFire + 1; i < mhotkey[0].length; i++) {
						HotKey key = mhotkey[levelTab][i];
						if (key.type == HotKey.SKILL
								&& setDelaySkill(key.id, -1)) {
							setActionHotKey(i, false);
							timeFristSkill = now;
							IndexFire = (byte) i;
							return;
						}
					}
				}
				if (IndexFire > 0) {
					for (int i = 0; i <= IndexFire; i++) {
						HotKey key = mhotkey[levelTab][i];
						if (key.type == HotKey.SKILL
								&& setDelaySkill(key.id, -1)) {
							setActionHotKey(i, false);
							timeFristSkill = now;
							IndexFire = (byte) i;
							return;
						}
					}
				}
				// No hotkey skill is ready, so the basic skill 0 is used.
				if (setDelaySkill(0, -1)) {
					setActionHotKey(-1, false);
					timeFristSkill = now;
				}
			}
		}
	}

	/**
	 * Unlearned skills return false and clear the hotkey slot when one is given: slot 2 resets to
	 * the basic skill, others become empty. A learned skill is ready when its cooldown is out, mp
	 * covers its cost (e.g. cost 30 with mp 25 fails), typeMount is not 0, and it is not the
	 * pending KillFire skill.
	 */
	public boolean setDelaySkill(int idSkill, int indexKey) {
		boolean canUse = false;
		if (mCurentLvSkill[idSkill] - 1 < 0) {
			if (indexKey >= 0) {
				if (indexKey == 2) {
					mhotkey[levelTab][indexKey].setHotKey(0, HotKey.SKILL,
							(byte) 0);
				} else {
					mhotkey[levelTab][indexKey].type = HotKey.NULL;
				}
			}
		} else if (timeDelaySkill[idSkill].value <= 0) {
			short mpLost = MainListSkill.getSkillFormId(idSkill).mLvSkill[mCurentLvSkill[idSkill]
					+ mPlusLvSkill[idSkill] - 1].mpLost;
			if (mp >= mpLost) {
				if (typeMount == 0) {
					GameCanvas.addInfoChar(T.TisNguaNau);
				} else if (KillFire != idSkill) {
					canUse = true;
				}
			}
		}
		return canUse;
	}

	public boolean setFirePlayer(MainObject obj) {
		boolean bFire = true;
		// canfire overrides every rule below.
		if (obj.canfire()) {
			return true;
		}
		if (obj.isLuaThieng()) {
			return false;
		}
		if (GameCanvas.loadmap.mapLang()) {
			return false;
		}
		if (obj == null) {
			return false;
		}
		if (isStun || isDongBang) {
			return false;
		}
		if (obj.isSleep || obj.isMoveOut) {
			return true;
		}
		// typeSpec 1 players are blocked only by the same faction 1 to 9 or the same clan.
		if (obj.typeObject == 0 && obj.typeSpec == 1) {
			if (obj.typePk >= 1 && obj.typePk <= 9
					&& typePk >= 1 && typePk <= 9
					&& obj.typePk == typePk) {
				bFire = false;
			} else {
				if (obj.myClan != null
						&& GameScreen_2.player.myClan != null
						&& obj.myClan.IdClan == GameScreen_2.player.myClan.IdClan) {
					bFire = false;
				}
			}
		} else {
			if (Action == 4 || obj.Action == 4) {
				bFire = false;
			} else if (obj.typeObject == 0) {
				if (obj.typePk >= 1 && obj.typePk <= 9
						&& typePk >= 1 && typePk <= 9
						&& obj.typePk == typePk) {
					bFire = false;
				} else {
					// A pointPk of 2000 or more blocks attacking players.
					if (pointPk >= 2000) {
						bFire = false;
					} else {
						// Modes 11, 12 and 13: 12 fights 11 and 13, while 11 and 13 do not fight
						// each other or their own mode.
						if (typePk == 12 && (obj.typePk == 13 || obj.typePk == 11)
								|| typePk == 13 && obj.typePk == 12
								|| typePk == 11 && obj.typePk == 12) {
							// these pk sides may always attack each other
							bFire = true;
						} else if (typePk == 12 && obj.typePk == 12) {
							bFire = false;
						} else if (typePk == 13 && (obj.typePk == 13 || obj.typePk == 11)) {
							bFire = false;
						} else if (typePk == 11 && (obj.typePk == 11 || obj.typePk == 13)) {
							bFire = false;
						} else if ((typePk != 10
										|| !setPlayerPk((short) obj.ID))
								&& obj.typePk != 0 && obj.typePk != 10
								&& (obj.typePk == -1
										|| typePk == -1
										|| typePk == obj.typePk || typePk == 10)
								&& (obj.Lv <= 10 || typePk != 0)) {
							bFire = false;
						}
					}
				}
			} else if (PointSucKhoe <= 0) {
				GameCanvas.addInfoChar(T.yeusuckhoe);
				bFire = false;
			} else if (obj.typeObject == 1 && obj.typeMonster == 7
					&& this.myClan != null
					&& obj.myClan != null
					&& this.myClan.IdClan == obj.myClan.IdClan) {
				bFire = false;
			}
		}
		return bFire;
	}

	/**
	 * Keeps or picks focus when auto-fire is not running; a typeBoss 2 or LuaThieng target is
	 * never dropped here.
	 */
	public void setFocus() {
		if (isAutoFire == 1) {
			return;
		}
		if (GameScreen_2.ObjFocus != null
				&& (GameScreen_2.ObjFocus.typeBoss == 2 || GameScreen_2.ObjFocus.isLuaThieng())) {
			return;
		}
		// A target is dropped past wFocus + 20, e.g. 160 px for wFocus 140, while new ones are
		// picked within wFocus, so a target at the edge does not flicker. Thachdau maps keep
		// focus.
		if (GameScreen_2.ObjFocus != null
				&& (GameScreen_2.ObjFocus.Action == 4 && GameScreen_2.ObjFocus.typeObject != 0
						|| getDistance(GameScreen_2.ObjFocus.x,
						GameScreen_2.ObjFocus.y, x, y) > wFocus + 20 || (GameScreen_2.ObjFocus.isDie && GameScreen_2.ObjFocus.typeObject == 1))) {
			if (!GameScreen_2.infoGame.isMapThachdau()) {
				GameScreen_2.ObjFocus = null;
				PaintInfoGameScreen.isPaintInfoFocus = false;
			}
		} else if (GameScreen_2.ObjFocus != null) {
			if (!GameCanvas.isTouch
					&& (GameScreen_2.ObjFocus.typeObject == 2
							|| GameScreen_2.ObjFocus.typeObject == 0 &&
							!setFirePlayer(GameScreen_2.ObjFocus)
							&& GameScreen_2.gI().center != GameScreen_2.gI().cmdGiaotiep
							&& (typePk == -1 || typePk == 10 || GameCanvas.loadmap.mapLang()))) {
				GameScreen_2.gI().center = GameScreen_2.gI().cmdGiaotiep;
			}
		}
		if (GameScreen_2.ObjFocus == null) {
			if (GameScreen_2.gI().center != null) {
				GameScreen_2.gI().center = null;
			}
			int typeFocus = -1;
			int sizePlayer = GameScreen_2.Vecplayers.size();
			// Clamps the start index after the object list has shrunk.
			if (indexFocus > sizePlayer - 1) {
				indexFocus = sizePlayer - 1;
			}
			MainObject objFocus = null;
			int dis2 = 1000;
			int startFocus = indexFocus;
			// Scans once round the list from indexFocus. A candidate wins with a higher rank from
			// setTypeFocus, or the same rank and a shorter distance; e.g. a monster at 100 px
			// loses to an item at 130 px.
			for (int i = 0; i < sizePlayer; i++) {
				int disR = 0;
				MainObject obj = (MainObject) GameScreen_2.Vecplayers
						.elementAt((startFocus + i) % sizePlayer);
				if (obj != null) {
					disR = getDistance(obj.x, obj.y, x, y);
				}
				if (obj != null && disR <= wFocus) {
					int newType = setTypeFocus(obj.typeObject);
					if (obj.ID != GameScreen_2.player.ID
							&& (obj.Action != 4 || obj.typeObject == 0)
							&& !obj.isRemove
							&& newType >= typeFocus
							&& (!obj.isDie || obj.typeObject != 1)
							&& obj.typeObject != 9 && !obj.isLuaThieng() && !obj.isDongBang
							&& (disR < wFocus || (objFocus != null && (objFocus.typeObject == 0 || objFocus.typeObject == 2)
									&& (obj.typeObject == 3
									|| obj.typeObject == 1
									|| obj.typeObject == 4
									|| obj.typeObject == 5 || obj.typeObject == 7)
									)) && (disR < dis2 || newType > typeFocus)
							&& (obj.typeObject != 0 && obj.typeObject != 2 || (timeFocusLast >= 20
									|| typeFocusLast == 0 || typeFocusLast == 2))) {
						objFocus = obj;
						dis2 = disR;
						indexFocus = (startFocus + i) % sizePlayer;
						typeFocus = newType;
					}
				}
			}
			if (objFocus != null) {
				// canFocus is checked only on the final pick.
				if (objFocus.canFocus()) {
					GameScreen_2.ObjFocus = objFocus;
					if (!GameCanvas.isTouch) {
						if (GameScreen_2.ObjFocus != null
								&& GameScreen_2.ObjFocus.typeObject == 2
								|| GameScreen_2.ObjFocus.typeObject == 0
										&& !setFirePlayer(GameScreen_2.ObjFocus)
										&& (typePk == -1 || typePk == 10 || GameCanvas.loadmap.mapLang())) {
							GameScreen_2.gI().center = GameScreen_2.gI().cmdGiaotiep;
						} else {
							if (GameScreen_2.gI().center == GameScreen_2.gI().cmdGiaotiep) {
								GameScreen_2.gI().center = null;
							}
						}
						GameScreen_2.gI().right = cmdNextFocus;
					}
				}
			} else if (GameScreen_2.gI().right == cmdNextFocus) {
				GameScreen_2.gI().right = null;
			}
		}
	}

	@Override
	public void setNameStore(String text) {
		if (nameStore == null) {
			nameStore = new PopupChat();
		}
		nameStore.setChat(text, isStop);
		// The store popup sits 30 px above the head and is re-positioned each frame by update.
		nameStore.updatePos(x, y - hOne - 30);
	}

	@Override
	public void setPainthit(byte timeHit, boolean isMaxdame) {
		this.timeHit = timeHit;
		this.isMaxdame = isMaxdame;
	}

	public boolean setPlayerPk(short ID) {
		for (int i = 0; i < vecPlayerPk.length; i++) {
			if (ID == vecPlayerPk[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Handles a tap on the focused object: NPCs are talked to, items picked up, monsters attacked
	 * through auto-fire, and players attacked, shopped from or offered the talk command.
	 */
	public void setPointFocus() {
		if (GameScreen_2.ObjFocus == null
				|| GameScreen_2.ObjFocus.typeBoss == 2) {
			return;
		}
		if (GameScreen_2.ObjFocus.isNPC()) {
				GameScreen_2.gI().cmdGiaotiep.perform();
				if (isAutoFire == 1) {
					setCurAutoFire();
				}
				GameCanvas.isPointerSelect = false;
		} else if (GameScreen_2.ObjFocus.typeObject == 0) {
			if (setFirePlayer(GameScreen_2.ObjFocus)) {
				// If the current rotation slot is not a skill, the first skill slot is used.
				if (mhotkey[levelTab][IndexFire].type != HotKey.SKILL) {
					for (int i = 0; i < mhotkey[levelTab].length; i++) {
						HotKey skill =  mhotkey[levelTab][i];
						if (skill.type == HotKey.SKILL) {
							IndexFire = (byte) i;
							if (isAutoFire == 1) {
								setCurAutoFire();
							}
							break;
						}
					}
				}
				setActionHotKey(IndexFire, false);
				return;
			}
			if (GameScreen_2.ObjFocus.isSelling()) {
				GameScreen_2.gI().cmdplayerStore.perform();
				return;
			}
			if ((typePk == -1 || typePk == 10 || GameCanvas.loadmap.mapLang())) {
				// Places the talk command above the target in screen coordinates and shows it for
				// 60 ticks.
				GameScreen_2.gI().cmdGiaotiep.setPos(
						GameScreen_2.ObjFocus.x - GameScreen_2.cameraMain.xCam,
						GameScreen_2.ObjFocus.y - GameScreen_2.cameraMain.yCam
								- GameScreen_2.ObjFocus.hOne - 30,
						PaintInfoGameScreen.fraContact, "");
				GameScreen_2.gI().cmdGiaotiep.IdGiaotiep = GameScreen_2.ObjFocus.ID;
				GameScreen_2.timePaintCmdGiaotiep = 60;
			}
		} else if (GameScreen_2.ObjFocus.typeObject == 4
				|| GameScreen_2.ObjFocus.typeObject == 3
				|| GameScreen_2.ObjFocus.typeObject == 5
				|| GameScreen_2.ObjFocus.typeObject == 7) {
			if (!GameScreen_2.ObjFocus.isSend) {
				GlobalService.gI().Get_Item_Map(
						(short) GameScreen_2.ObjFocus.ID,
						GameScreen_2.ObjFocus.typeObject);
				GameScreen_2.ObjFocus.isSend = true;
			}
		} else if (GameScreen_2.ObjFocus.typeObject == 1) {
			if (GameScreen_2.ObjFocus.Action == 4) {
				return;
			}
			if (GameScreen_2.ObjFocus.isMiNuong()) {
				GameScreen_2.gI().cmdinfoMiNuong.perform();
			} else if (GameScreen_2.ObjFocus.isMonstervantieu()) {
				if (GameScreen_2.ObjFocus.getnameOwner().equals(name)) {
					GameScreen_2.gI().cmdInfoVantieu.perform();
				} else if (!GameScreen_2.ObjFocus.getnameOwner().equals(name)) {
					if (typePk == 0) {
						dofire();
					} else if (typePk == 11 || typePk == 13) {
						if (GameScreen_2.ObjFocus.isMonsterVantieuDen()) {
							dofire();
						}
					} else if (typePk == 12 && GameScreen_2.ObjFocus.isMonsterVantieuTrang()) {
						dofire();
					}
				}
			} else {
				dofire();
			}
		}
	}

	/**
	 * Returns the primary target plus, for multi-target levels, same-type live objects within
	 * range_lan of the primary, taken in list order (not nearest first) until nTarget is reached;
	 * an unlearned skill returns the primary only.
	 */
	public mVector setSkillLan(int ID, MainObject objAtt) {
		mVector vec = new mVector("Player vec7");
		vec.addElement(new Object_Effect_Skill((short) objAtt.ID, objAtt.typeObject));
		byte typeObj = objAtt.typeObject;

		Skill_2 sss = MainListSkill.getSkillFormId(ID);
		if (mCurentLvSkill[sss.Id] == 0) {
			return vec;
		}
		// Buffs spread only onto players or when typeBuff is 3; typeBuff 3 needs attackable
		// players and typeBuff 2 players that cannot be attacked.
		if (sss.typeSkill == 1) {
			ListKillNow.classbuff = clazz;
			ListKillNow.typebuff = sss.typeBuff;
			if (sss
					.mLvSkill[
							mCurentLvSkill[sss.Id]
							+ mPlusLvSkill[sss.Id] - 1]
							.nTarget > 1 && (typeObj == 0
							|| sss.typeBuff == 3)) {
				int count = 1;
				for (int j = 0; j < GameScreen_2.Vecplayers.size(); j++) {
					MainObject objj = (MainObject) GameScreen_2.Vecplayers
							.elementAt(j);
					if (objj.ID != objAtt.ID
							&& objj != GameScreen_2.player
							&& typeObj == objj.typeObject
							&& objj.Action != 4
					) {
						if (typeObj == 0
								&& ((sss.typeBuff == 3 && !setFirePlayer(objj))
								|| (sss.typeBuff == 2 && setFirePlayer(objj)))) {
							continue;
						}
						if (getDistance(objAtt.x, objAtt.y, objj.x, objj.y) <= sss
								.mLvSkill[
										mCurentLvSkill[sss.Id]
										+ mPlusLvSkill[sss.Id] - 1]
										.range_lan) {
							vec.addElement(new Object_Effect_Skill((short) objj.ID,
									objj.typeObject));
							count++;
						}
						if (count >= sss
								.mLvSkill[
										mCurentLvSkill[sss.Id]
										+ mPlusLvSkill[sss.Id] - 1]
										.nTarget) {
							return vec;
						}
					}
				}
			}
		} else {
			if (sss
					.mLvSkill[
							mCurentLvSkill[sss.Id]
							+ mPlusLvSkill[sss.Id] - 1]
							.nTarget > 1) {
				int count = 1;
				for (int j = 0; j < GameScreen_2.Vecplayers.size(); j++) {
					MainObject objj = (MainObject) GameScreen_2.Vecplayers
							.elementAt(j);
					if (objj.ID != objAtt.ID
							&& objj != GameScreen_2.player
							&& typeObj == objj.typeObject
							&& objj.Action != 4
					) {
						// Attack skills spread only onto players that can be attacked.
						if (typeObj == 0 && !setFirePlayer(objj)) {
							continue;
						}
						if (getDistance(objAtt.x, objAtt.y, objj.x, objj.y) <= sss
								.mLvSkill[
										mCurentLvSkill[sss.Id]
										+ mPlusLvSkill[sss.Id] - 1]
										.range_lan) {
							vec.addElement(new Object_Effect_Skill((short) objj.ID,
									objj.typeObject));
							count++;
						}
						if (count >= sss
								.mLvSkill[
										mCurentLvSkill[sss.Id]
										+ mPlusLvSkill[sss.Id] - 1]
										.nTarget) {
							return vec;
						}
					}
				}
			}
		}

		return vec;
	}

	public void setStartSkill(int num, boolean isNormal) {
		posTransRoad = null;
		if (GameScreen_2.ObjFocus != null) {
			IDAttack = GameScreen_2.ObjFocus.ID;
			mVector vec = new mVector("Player vec8");
			vec.addElement(new Object_Effect_Skill(
					(short) GameScreen_2.ObjFocus.ID,
					GameScreen_2.ObjFocus.typeObject));
			ListKillNow.setFireSkill(this, vec, num,
					(byte) -1);
			timeFristSkill = System.currentTimeMillis();
			if (GameScreen_2.ObjFocus.typeObject == 1) {
				if (isAutoFire == 0) {
					isAutoFire = 1;
					isCurAutoFire = true;
					xBeginAutoFire = x;
					yBeginAutofire = y;
				}
			}
		}
	}

	/**
	 * Filter for nextFocus: mapLang, NPCs, peace modes -1 and 10, clan monsters of typeMonster 7
	 * and Vantieu monsters always pass; otherwise other non-players fail, and players fail when
	 * sharing the mode or in -1 with both sides outside 0 and the target outside 10.
	 */
	public boolean setStatusPk(MainObject obj) {
		boolean bOk = true;

		if (GameCanvas.loadmap.mapLang() || obj.typeObject == 2
				|| typePk == -1 || typePk == 10
				|| obj.typeObject == 1 && obj.typeMonster == 7 || obj.isMonstervantieu()) {
			return true;
		}
		if (obj.typeObject != 0) {
			bOk = false;
		}
		else {
			 if((obj.typePk == typePk || obj.typePk == -1) && typePk != 0 
					 && obj.typePk != 0
					 && obj.typePk != 10){
				bOk = false; }
		}

		return bOk;
	}

	/**
	 * Leaves -1 unchanged; a player-started auto-fire takes value, any other becomes -1, and value
	 * 0 clears the anchor.
	 */
	public void setValueAuto(int value) {
		if (isAutoFire != -1) {
			if (isCurAutoFire) {
				isAutoFire = (byte) value;
			} else {
				isAutoFire = -1;
			}
			if (isAutoFire == 0) {
				xBeginAutoFire = -1;
				yBeginAutofire = -1;
			}
		}

	}

	@Override
	public void update() {
		try {
			// While moveToBoss is set, velocity is held at zero and the leg frame is randomised;
			// the flag ends once velocity stays zero.
			if (moveToBoss && vx == 0 && vy == 0) {
				moveToBoss = false;
			}
			if (moveToBoss) {
				if (vx != 0) {
					vx = 0;
				}
				if (vy != 0) {
					vy = 0;
				}
				frameLeg = CRes.random(0, 4);
			}
			// Order matters: focus is settled before movement and updatePlayer act on it,
			// cooldowns tick before the next input, and super.update runs last.
			updateActionPerson();
			if (currentQuest == null) {
				setFocus();
			}
			setMove(true);
			updatePlayer();
			updateEye();
			if (party != null && party.update()) {
				party = null;
			}
			updateDelaySkill();
			updateDataEffect();
			if (timeResetAuto > 0) {
				timeResetAuto--;
			}
			// Every third tick while moving and visible, a footprint is left, shifted by
			// dyCharStep when facing left or right, or a water or snow effect.
			if ((vx != 0 || vy != 0) && !isTanHinh
					&& GameCanvas.gameTick % 3 == 0) {
				if (!isWater && !isFootSnow) {
					if (Direction == 2) {
						GameScreen_2.addEffInMap(x + CRes.random_Am(0, 3),
								y + CRes.random_Am(0, 3) + mSystem.dyCharStep,
								0, Direction);
					} else if (Direction == 3) {
						GameScreen_2.addEffInMap(x + CRes.random_Am(0, 3),
								y + CRes.random_Am(0, 3) - mSystem.dyCharStep,
								0, Direction);
					} else {
						GameScreen_2.addEffInMap(x + CRes.random_Am(0, 3),
								y + CRes.random_Am(0, 3), 0, Direction);
					}
				} else {
					GameScreen_2.addEffInMap(x, y, 1, Direction);
				}
			}
			updateoverHP_MP();
			updateEffectCharWearing();
			if (nameStore != null) {
				nameStore.updatePos(x, y - hOne - 30);
			}
			super.update();
			// timeHit counts down the frames the hit marker is painted.
			if (timeHit > 0) {
				ispaintHit = true;
				timeHit--;
			} else {
				ispaintHit = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subtracts real elapsed milliseconds, e.g. 2000 ms is ready about 2000 ms later at any frame
	 * rate; counting stops below -150.
	 */
	public void updateDelaySkill() {
		for (int i = 0; i < timeDelaySkill.length; i++) {
			if (timeDelaySkill[i] != null && timeDelaySkill[i].value > -150) {
				timeDelaySkill[i].value -= (int) (mSystem.currentTimeMillis() - timeDelaySkill[i].timebegin);
				timeDelaySkill[i].timebegin = mSystem.currentTimeMillis();
			}
		}
		for (int i = 0; i < timeDelayPotion.length; i++) {
			if (timeDelayPotion[i].value > -150) {
				timeDelayPotion[i].value -= (int) (mSystem.currentTimeMillis() - timeDelayPotion[i].timebegin);
				timeDelayPotion[i].timebegin = mSystem.currentTimeMillis();
			}
		}
	}

	public void updateKey() {
		if (Canmove()) {
			// Input is ignored while the end effect of the map is shown or keys are locked.
			if(LoadMap.isShowEffAuto == LoadMap.EFF_PHOBANG_END){
				return;
			}
			if (isLockKey) {
				return;
			}
			// An open quest closes itself after more than 100 frames without its menu shown.
			if (currentQuest != null) {
				if (!GameCanvas.menu2.isShowMenu) {
					timeQuest++;
					if (timeQuest > 100) {
						currentQuest = null;
						GameScreen_2.gI().center = null;
						GameCanvas.clearKeyHold();
						GameCanvas.isPointerSelect = false;
					}
				} else {
					timeQuest = 0;
				}
			} else {
				if (Action != 4 && !isTanHinh) {
					if (!isBinded && !isSleep && !isStun && !isMoveOut 
							&& !isDongBang && Action != 2
							&& Action != 3) {
						vx = 0;
						vy = 0;
						// Each direction key cancels a pending cast and stops auto-fire; a seller
						// gets the stop-selling dialog.
						if (GameCanvas.keyMove(2)) {
							if (!isSelling()) {
								Action = 1;
								Direction = 2;
								vx = -(vMax + getVmount());
								vy = 0;
								resetMove();
								setValueAuto(0);
							} else {
								mVector menu = new mVector();
								menu.addElement(new iCommand(T.yes, 4,
										this));
								menu.addElement(new iCommand(T.cancel,
										5, this));
								GameCanvas.start_Select_Dialog(
										T.can_not_move, menu);
							}
						} else if (GameCanvas.keyMove(3)) {
							if (!isSelling()) {
								Action = 1;
								Direction = 3;
								vx = vMax + getVmount();
								vy = 0;
								resetMove();
								setValueAuto(0);
							} else {
								mVector menu = new mVector();
								menu.addElement(new iCommand(T.yes, 4,
										this));
								menu.addElement(new iCommand(T.cancel,
										5, this));
								GameCanvas.start_Select_Dialog(
										T.can_not_move, menu);
							}
						} else if (GameCanvas.keyMove(1)) {
							if (!isSelling()) {
								Action = 1;
								Direction = 1;
								vy = -(vMax + getVmount());
								vx = 0;
								resetMove();
								setValueAuto(0);
							} else {
								mVector menu = new mVector();
								menu.addElement(new iCommand(T.yes, 4,
										this));
								menu.addElement(new iCommand(T.cancel,
										5, this));
								GameCanvas.start_Select_Dialog(
										T.can_not_move, menu);
							}
						} else if (GameCanvas.keyMove(0)) {
							if (!isSelling()) {
								Action = 1;
								Direction = 0;
								vy = vMax + getVmount();
								vx = 0;
								resetMove();
								setValueAuto(0);
							} else {
								mVector menu = new mVector();
								menu.addElement(new iCommand(T.yes, 4,
										this));
								menu.addElement(new iCommand(T.cancel,
										5, this));
								GameCanvas.start_Select_Dialog(
										T.can_not_move, menu);
							}
						}
						// Counts still frames for the position send rule in updatePlayer.
						if(vx == 0 && vy == 0){
							timeStand++;
						}else{
							timeStand = 0;
						}
					}
					if (GameCanvas.keyMyHold[10] && !GameCanvas.isTouch) {
						GameCanvas.clearKeyHold(10);
						ChatTextField.isShow = !ChatTextField.isShow;
					}
					if (GameCanvas.keyMyHold[11] && !GameCanvas.isTouch) {
						GameCanvas.clearKeyHold(11);
						GameCanvas.mevent.init();
						GameCanvas.mevent.Show(GameCanvas.currentScreen);
					}

				}

				// Keys 21, 23, 25 (or held 5), 27 and 29 use hotkey slots 0 to 4.
				if (GameCanvas.keyMyPressed[21]) {
					setActionHotKey(0, true);
				} else if (GameCanvas.keyMyPressed[23]) {
					setActionHotKey(1, true);
				} else if (GameCanvas.keyMyHold[5]
						|| GameCanvas.keyMyPressed[25]) {
					setActionHotKey(2, true);
				} else if (GameCanvas.keyMyPressed[27]) {
					setActionHotKey(3, true);

				} else if (GameCanvas.keyMyPressed[29]) {
					setActionHotKey(4, true);
				}
			}
			// Held key 20 starts a change in PaintInfoGameScreen unless a typeBoss 2 target is
			// focused or a change is running.
			if (GameCanvas.keyMyHold[20]) {
				if ((GameScreen_2.ObjFocus == null
						|| GameScreen_2.ObjFocus.typeBoss != 2)
						&& PaintInfoGameScreen.timeChange == 0) {
					PaintInfoGameScreen.timeChange = 1;
				}
				GameCanvas.clearKeyHold(20);
			}
		}
	}

}
