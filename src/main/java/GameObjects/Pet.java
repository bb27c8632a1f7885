package GameObjects;

import CLib.mHashtable;
import CLib.mVector;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.Point;

/**
 * A pet on the map: it belongs to an owner (a player) or roams alone around posArray. Its state
 * machine runs in update: 0 roam around the anchor, 1 follow the walking owner, 2 attack the
 * targets in vecObjskill, 3 return to the owner, 4 wait for a command. setState(6) is the start
 * of an ownerless pet when the player comes close: it runs off and roams again. PetTool runs the
 * same states in its own update.
 * <p>
 * The sheet pets (PetFly, PetWalk and the inventory preview of PetItem) use 2 columns by nFrame
 * rows; a frame number n is column n / 3, row n % 3. The tables mOwl, mBat, mWoftAnimFrame,
 * mEagle and mElfAnimFrame give those frame numbers per [action][direction row][step] for the pet
 * kinds 0 owl, 1 bat, 2 wolf, 3 eagle and the others (elf). PET_DATA maps a pet image id, as a
 * decimal string, to an mVector whose first element is the DataEffect of a part-built pet.
 */
public abstract class Pet extends MainObject {
	public static mHashtable PET_DATA = new mHashtable();
	/**
	 * Spawn points of ownerless pets; the constructors of the subclasses pick x from one and y
	 * from another.
	 */
	public static Point[] posArray = new Point[] { new Point(120, 120), new Point(168, 144),
			new Point(216, 120), new Point(144, 192), new Point(192, 216) };

	public static byte[][][] mOwl = new byte[][][] {
			{ { 0, 0, 0, 0, 1, 1, 1, 1 }, { 0, 0, 0, 0, 1, 1, 1, 1 }, { 0, 0, 0, 0, 1, 1, 1, 1 } },
			{ { 0, 0, 1, 1, 2, 2, 1, 1 }, { 0, 0, 1, 1, 2, 2, 1, 1 }, { 0, 0, 1, 1, 2, 2, 1, 1 } },
			{ { 3, 3, 3, 4, 4, 4 }, { 3, 3, 3, 4, 4, 4 }, { 3, 3, 3, 4, 4, 4 } } };
	public static byte[][][] mBat = new byte[][][] {
			{ { 0, 0, 1, 1, 2, 2 }, { 0, 0, 1, 1, 2, 2 }, { 0, 0, 1, 1, 2, 2 } },
			{ { 0, 1, 2, 1 }, { 0, 1, 2, 1 }, { 0, 1, 2, 1 } },
			{ { 3, 3, 4, 4 }, { 3, 3, 4, 4 }, { 3, 3, 4, 4 } } };
	public static byte[][][] mWoftAnimFrame = new byte[][][] {
			{ { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1 } },
			{ { 2, 2, 3, 3, 4, 4, 3, 3 }, { 2, 2, 3, 3, 4, 4, 3, 3 }, { 2, 2, 3, 3, 4, 4, 3, 3 } },
			{ { 5, 5, 5, 5, 4, 4 }, { 5, 5, 5, 5, 4, 4 }, { 5, 5, 5, 5, 4, 4 } } };
	public static byte[][][] mEagle = new byte[][][] {
			{ { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, 1 } },
			{ { 1, 1, 2, 2, 3, 3, 2, 2 }, { 1, 1, 2, 2, 3, 3, 2, 2 }, { 1, 1, 2, 2, 3, 3, 2, 2 } },
			{ { 4, 4, 4, 5, 5, 5 }, { 4, 4, 4, 5, 5, 5 }, { 4, 4, 4, 5, 5, 5 } } };
	public static byte[][][] mElfAnimFrame = new byte[][][] {
			{ { 0, 0, 0, 0, 1, 1, 1, 1 }, { 0, 0, 0, 0, 1, 1, 1, 1 }, { 0, 0, 0, 0, 1, 1, 1, 1 } },
			{ { 0, 0, 2, 2, 0, 0, 3, 3 }, { 0, 0, 2, 2, 0, 0, 3, 3 }, { 0, 0, 2, 2, 0, 0, 3, 3 } },
			{ { 4, 4, 4, 5, 5, 5 }, { 4, 4, 4, 5, 5, 5 }, { 4, 4, 4, 5, 5, 5 } } };

	public MainObject owner;
	public int ownerX, ownerY;
	public int oldPosX, oldPosY;
	public int xAnchor, yAnchor;
	public int limitMove;
	public int limitAttack;
	public int timeAutoAction;
	public int timeMaxMoveAttack;
	public long timeBeginMoveAttack;
	public int MonWater;
	public byte state;
	public byte preState;
	/**
	 * Targets of the current attack (Object_Effect_Skill), attackCount the one being hit and
	 * attackType how the attack ends: 2 after the last target, 5 after the fourth hit (one entry
	 * per hit); PetTool's 11 and 12 hit all targets at once.
	 */
	public mVector vecObjskill;
	public int attackCount;
	public int attackType;
	public boolean isDoneAttack;
	public int count;
	/**
	 * Rows of the pet's sheet.
	 */
	public int nFrame = 3;
	public int xtam;
	/**
	 * Height of a flying pet above its shadow.
	 */
	public int yfly;
	/**
	 * How a PetFly roams: 1 hops on the ground, 2 flies and lands in turn.
	 */
	public byte typemove = 2;
	public mVector wayPoint = new mVector("Pet wayPoint");
	public boolean isPetTool = false;

	public Pet() {
	}

	/**
	 * The three bytes are kept as limitMove, vMax and timeAutoAction; each subclass then sets its
	 * own values. The pet's image, and with it a part-built pet's PET_DATA, starts loading here.
	 */
	public Pet(short imageId, byte limitMove, byte vMax, byte timeAutoAction) {
		this.imageId = imageId;
		this.limitMove = limitMove;
		this.vMax = vMax;
		this.timeAutoAction = timeAutoAction;
		typeObject = CAT_PET;
		ObjectData.getImagePet(imageId);
	}

	/**
	 * States 0 to 4 as listed above. 2 starts an attack on vecObjskill from its first target;
	 * 6 (an ownerless pet meeting the player) sends the pet running off and back to roaming.
	 */
	public void setState(byte newState) {
		time = 0;
		switch (newState) {
		case 2:
			attackCount = 0;
			isDoneAttack = false;
			isRunAttack = true;
			timeBeginMoveAttack = GameCanvas.timeNow;
			state = 2;
			break;
		case 6:
			if (GameScreen_2.player != null) {
				int dx = x - GameScreen_2.player.x;
				int dy = y - GameScreen_2.player.y;
				if (CRes.abs(dx) > CRes.abs(dy)) {
					Direction = dx > 0 ? DIR_RIGHT : DIR_LEFT;
				} else {
					Direction = dy > 0 ? DIR_DOWN : DIR_UP;
				}
			}
			Action = AC_MOVE;
			setSpeedInDirection(vMax > 1 ? vMax : 2);
			state = 0;
			break;
		default:
			isRunAttack = false;
			state = newState;
			break;
		}
	}

	/**
	 * Roams around the anchor: walks a while, then stands a while. An owned pet follows a
	 * walking owner more than 40 px away and returns to a standing owner more than twice
	 * limitMove away.
	 */
	protected void roam() {
		vMax = 1;
		if (Action == AC_MOVE) {
			if (time > timeAutoAction || CRes.random(16) == 0
					|| getDistance(x + vx, y + vy, xAnchor, yAnchor) >= limitMove) {
				time = 0;
				Action = AC_STAND;
				vx = 0;
				vy = 0;
			}
		} else {
			vx = 0;
			vy = 0;
			if (time > timeAutoAction / 2 || CRes.random(12) == 0) {
				time = 0;
				Action = AC_MOVE;
				Direction = CRes.random(4);
				setSpeedInDirection(vMax);
			}
		}
		if (owner != null) {
			if (owner.Action == AC_MOVE && getDistance(x, y, ownerX, ownerY) > 40) {
				setState((byte) 1);
			}
			if (owner.Action == AC_STAND && getDistance(x, y, ownerX, ownerY) > limitMove * 2) {
				setState((byte) 3);
			}
		} else if (GameScreen_2.player != null) {
			int dis = getDistance(x, y, GameScreen_2.player.x, GameScreen_2.player.y);
			if (dis < 80 && dis > 40 && CRes.random(6) == 0) {
				setState((byte) 6);
			}
		}
	}

	/**
	 * Walks after the owner at the owner's speed until within 40 px, then waits.
	 */
	protected void follow() {
		if (owner == null) {
			setState((byte) 0);
			return;
		}
		vMax = owner.vMax;
		Action = AC_MOVE;
		toX = ownerX;
		toY = ownerY;
		move_to_XY();
		if (getDistance(x, y, ownerX, ownerY) < 40) {
			vx = 0;
			vy = 0;
			setState((byte) 4);
		}
	}

	/**
	 * Goes back to the owner, and roams again once close (unless the owner is attacking).
	 */
	protected void returnToPlayer() {
		if (owner == null) {
			setState((byte) 0);
			return;
		}
		vMax = owner.vMax;
		toX = owner.x;
		toY = owner.y;
		move_to_XY();
		if (getDistance(x, y, xAnchor, yAnchor) < 40 && owner.Action != AC_FIRE) {
			setState((byte) 0);
		}
	}

	/**
	 * Runs to the targets in vecObjskill and hits them; each kind of pet attacks in its own way.
	 */
	protected abstract void attack();

	/**
	 * Stands still. A walking owner that got more than 40 px away is followed; after a while the
	 * pet roams again.
	 */
	public void waitForCommand() {
		vx = 0;
		vy = 0;
		Action = AC_STAND;
		if (owner != null && owner.Action == AC_MOVE && getDistance(x, y, ownerX, ownerY) > 40) {
			setState((byte) 1);
		} else if (time > timeAutoAction / 2) {
			setState((byte) 0);
		}
	}

	/**
	 * Shows the hit on the current target (effect and the damage number hpShow) and moves
	 * attackCount on: the first hit of an attack stays on entry 0, each later one takes the next
	 * entry, never past the last.
	 */
	public void addAttackEffect() {
		if (vecObjskill == null || vecObjskill.size() == 0) {
			return;
		}
		if (isDoneAttack && attackCount < vecObjskill.size() - 1) {
			attackCount++;
		}
		isDoneAttack = true;
		Object_Effect_Skill objEft = (Object_Effect_Skill) vecObjskill.elementAt(attackCount);
		MainObject target = get_Object(objEft.ID, objEft.tem);
		if (target != null) {
			if (target.x > x) {
				Direction = DIR_RIGHT;
			} else {
				Direction = DIR_LEFT;
			}
			GameScreen_2.addEffectEndFromSv(57, 21, target.x, target.y);
			if (objEft.hpShow != 0) {
				GameScreen_2.addEffectNum("-" + objEft.hpShow, target.x, target.y - target.hOne, 2, target.ID);
			}
		}
	}

	@Override
	public void beginFire() {
		f = 0;
		Action = AC_FIRE;
		vx = vy = 0;
	}

	/**
	 * Base movement, then for the sheet pets (PetTool runs its own steps after this) the frame
	 * step, the tile check of the next step, the owner's position as anchor and the state.
	 */
	@Override
	public void update() {
		super.update();
		if (isPetTool) {
			return;
		}
		f++;
		try {
			int tile = GameCanvas.loadmap.getTile(x + vx, y + vy);
			setMove(MonWater, tile);
			if (owner != null) {
				xAnchor = owner.x;
				yAnchor = owner.y;
				ownerX = owner.x;
				ownerY = owner.y;
			}
			time++;
			if (Action == AC_FIRE && f > 6) {
				Action = AC_STAND;
				f = 0;
			}
			switch (state) {
			case 0:
				roam();
				break;
			case 1:
				follow();
				break;
			case 2:
				attack();
				break;
			case 3:
				returnToPlayer();
				break;
			case 4:
				waitForCommand();
				break;
			}
			if (state != preState) {
				preState = state;
			}
		} catch (Exception e) {
		}
	}
}
