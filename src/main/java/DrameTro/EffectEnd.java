/*
 * Plays one short visual effect at a map point, chosen by an integer type code such as a hit,
 * splash, debris burst, rebuild sparkle or frozen block. Each constructor reads the type, loads
 * one or more FrameImage sheets, sets the lifetime fRemove in ticks and, for particle types, seeds
 * Point objects into VecEffEnd. Each update() call advances the shared tick counter f, moves
 * particles and trails, may start follow-up effects through GameScreen_2 or TabRebuildItem, and
 * calls removeEff() when the effect is done. paint() reads f and the particles to choose which
 * frame to draw where. A few types end by wall-clock time (timeRemove) instead of by tick count.
 */
package DrameTro;

import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.MainObject;

import GameScreen.GameScreen_2;

import BraviVik.TabRebuildItem;

import Main.GameCanvas;

import Model.CRes;
import Model.FrameImage;
import Model.Point;

/**
 * Uses fields it does not declare, such as f, subf, fRemove, frame, levelPaint, Direction, toX,
 * toY, fraImgEff and the isStop/isRemove flags, so they come from MainEffect or a class above it.
 */
public class EffectEnd extends MainEffect {

	/**
	 * Type codes checked by the constructors, paint and update. The values are not contiguous, so
	 * a new code must not reuse an existing number. END_ENY is set up only through the constructor
	 * that takes a frame-sheet id.
	 */
	public static final byte END_NUC_DAT = 0;
	public static final byte END_WATER_BIG = 1;
	public static final byte END_FAR_NEAR = 2;
	public static final byte END_THIEN_THACH = 3;
	public static final byte END_KILL_PS_LV2 = 4;
	public static final byte END_KILL_2KIEM_LV2 = 5;
	public static final byte END_KILL_2KIEM_LV2_BEGIN = 6;
	public static final byte END_KILL_SUNG_LV1 = 7;
	public static final byte END_ROCK = 9;
	public static final byte END_KILL_PS_LV1 = 10;
	public static final byte END_DIE_MONSTER = 11;
	public static final byte END_KILL_SUNG_LV2 = 12;
	public static final byte END_KILL_SUNG_LV2_BEGIN = 13;
	public static final byte END_PHAO_HOA = 14;
	public static final byte END_PHAO_BANG = 15;
	public static final byte END_WATER_ROCK = 19;
	public static final byte END_EFF_LV_UP = 21;
	public static final byte END_EFF_2KIEM_DOC = 24;
	public static final byte END_EFF_KIEM_LV6 = 25;
	public static final byte END_KIEM_NUC_DAT_2 = 26;
	public static final byte END_ICE_BIG = 27;
	public static final byte END_ICE_UP = 28;
	public static final byte END_XUYEN_GIAP = 29;
	public static final byte END_ROCK_FIRE_BIG = 30;
	public static final byte END_EFF_NAM_DAT = 40;
	public static final byte END_EFF_OPEN_BOX = 42;
	public static final byte END_EFF_A_DEN_B = 41;
	public static final byte END_EFF_FINISH_REBUILD = 34;
	public static final byte END_EFF_TORNADO = 45;
	public static final byte END_EFF_LV_UP_REBUILD = 33;
	public static final byte END_EFF_REMOVE_OBJ = 35;
	public static final byte END_EFF_REMOVE_MON_PHO_BANG = 36;
	public static final byte END_LEVEL_UP_REBUILD = 32;
	public static final byte END_EFF_DETONATE = 43;
	public static final byte END_REBUILD = 31;
	public static final byte END_REPLACE_PLUS = 37;
	public static final byte END_NHANBAN_REVEICE = 38;
	public static final byte END_HUT_HP_MON_PHO_BANG = 39;
	public static final byte END_EFF_POISON_NOVA = 44;
	public static final byte END_EFF_CAY_DAT = 46;
	public static final byte END_EFF_NUT_DAT_BIND = 47;
	public static final byte END_EFF_Medusa_ATK = 48;
	public static final byte END_EFF_DONG_BANG = 49;
	public static final byte END_EFF_Medusa_VongTron = 50;
	public static final byte END_PET_BAT = 51;
	public static final byte END_PET_EAGLE = 52;
	public static final byte END_PET_OWL = 53;
	public static final byte END_EFF_MOVE_BOSS = 54;
	public static final byte END_MOUNT_DUST = 55;
	public static final byte END_FOOT_SNOW = 56;
	public static final byte END_ENY = 57;

	/**
	 * Particles for the multi-point types. OPEN_BOX, REPLACE_PLUS and A_DEN_B store coordinates
	 * multiplied by 1000, and paint divides them back. The other types store pixels. VecSubEffEnd
	 * holds trail sparks in pixels, and each spark is dropped once its own counter reaches 8.
	 */
	mVector VecEffEnd = new mVector("EffectEnd VecEffEnd");
	mVector VecSubEffEnd = new mVector("EffectEnd VecSubEffEnd");
	/**
	 * Transform argument passed to drawFrameEffectSkill. It changes only for MOUNT_DUST and
	 * FOOT_SNOW, where update derives it from Direction.
	 */
	int trans = 0;
	/**
	 * Extra time in milliseconds that END_EFF_NUT_DAT_BIND adds to its timeRemove, so that effect
	 * outlives the requested end by 2000 ms.
	 */
	public int timeDeley = 2000;

	/**
	 * Main constructor. It starts f at -1 so the first update brings it to 0. Types without a case
	 * here get no image and keep the inherited fRemove.
	 */
	public EffectEnd(int typeEffect, int x, int y) {
		super();
		f = -1;
		this.typeEffect = typeEffect;
		this.x = x;
		this.y = y;
		switch (typeEffect) {
		case END_NUC_DAT:
			fraImgEff = new FrameImage(53);
			fRemove = 6;
			break;
		case END_WATER_BIG:
			fraImgEff = new FrameImage(29);
			fRemove = 3;
			break;
		case END_FAR_NEAR:
			fraImgEff = new FrameImage(18);
			fRemove = 4;
			break;
		case END_THIEN_THACH:
			fraImgEff = new FrameImage(27);
			fRemove = 15;
			// Seven points scattered around (x, y). update re-scatters them at random, so they
			// never travel.
			for (int i = 0; i < 7; i++) {
				Point p = new Point();
				p.x = CRes.random_Am_0(22) + x;
				p.y = CRes.random_Am_0(8) + y;
				p.dis = CRes.random(fraImgEff.nFrame);
				VecEffEnd.addElement(p);
			}
			break;
		case END_KILL_PS_LV2:
			fraImgEff = new FrameImage(4);
			fRemove = 5;
			break;
		case END_KILL_2KIEM_LV2:
			fraImgEff = new FrameImage(51);
			fRemove = 6;
			break;
		case END_KILL_2KIEM_LV2_BEGIN:
			fraImgEff = new FrameImage(52);
			fRemove = 4;
			break;
		case END_KILL_SUNG_LV1:
			fraImgEff = new FrameImage(54);
			fRemove = 4;
			break;
		case END_ROCK: {
			// On low graphics this type is marked removed at once and left without an image or
			// particles. paint's null checks then draw nothing.
			if (GameCanvas.lowGraphic) {
				removeEff();
				break;
			}
			fraImgEff = new FrameImage(56);
			fRemove = CRes.random(11, 15);
			int count = CRes.random(3, 7);
			for (int i = 0; i < count; i++) {
				Point p = new Point();
				p.x = CRes.random_Am_0(5) + x;
				p.y = CRes.random_Am_0(7) + y;
				p.frame = CRes.random(fraImgEff.nFrame);
				p.dis = CRes.random(2);
				// A negative vy launches the point upward, and update adds 1 per tick as gravity.
				// Even indices flip vx, so the debris splits left and right.
				p.vy = -CRes.random(6, 9);
				p.vx = CRes.random(1, 4);
				if (i % 2 == 0) {
					p.vx = -p.vx;
				}
				VecEffEnd.addElement(p);
			}
			break;
		}
		case END_KILL_PS_LV1:
			fraImgEff = new FrameImage(58);
			fRemove = 4;
			break;
		case END_DIE_MONSTER:
			fraImgEff = new FrameImage(42);
			fRemove = 9;
			break;
		case END_KILL_SUNG_LV2:
			fraImgEff = new FrameImage(60);
			fRemove = 4;
			break;
		case END_KILL_SUNG_LV2_BEGIN:
			fraImgEff = new FrameImage(9);
			fRemove = 4;
			break;
		case END_PHAO_HOA:
		case END_PHAO_BANG: {
			if (GameCanvas.lowGraphic) {
				removeEff();
				break;
			}
			int count;
			if (typeEffect == END_PHAO_HOA) {
				fraImgEff = new FrameImage(1);
				count = CRes.random(7, 12);
			} else {
				fraImgEff = new FrameImage(5);
				count = CRes.random(7, 12);
			}
			fRemove = 12;
			for (int i = 0; i < count; i++) {
				Point p = new Point();
				p.x = CRes.random_Am_0(4) + x;
				p.y = CRes.random_Am_0(5) + y;
				p.frame = CRes.random(fraImgEff.nFrame);
				p.vy = -CRes.random(5, 9);
				p.vx = CRes.random(0, 3);
				if (i % 2 == 0) {
					p.vx = -p.vx;
				}
				VecEffEnd.addElement(p);
			}
			break;
		}
		case END_WATER_ROCK:
			if (GameCanvas.lowGraphic) {
				removeEff();
				break;
			}
			fraImgEff = new FrameImage(28);
			// Starting frame 0 or 2. paint adds f to it, so each splash plays from one of two
			// offsets.
			frame = CRes.random(2) == 0 ? 0 : 2;
			fRemove = 2;
			break;
		case END_EFF_LV_UP:
		case END_EFF_LV_UP_REBUILD: {
			int count;
			// The rebuild variant uses 30 particles living 30 ticks. The plain level-up uses 40
			// particles but only 12 ticks.
			if (this.typeEffect == END_EFF_LV_UP_REBUILD) {
				fraImgEff = new FrameImage(2);
				count = 30;
				fRemove = 30;
			} else {
				fraImgEff = new FrameImage(66);
				count = 40;
				fRemove = 12;
			}
			for (int i = 0; i < count; i++) {
				Point p = new Point();
				p.x = CRes.random_Am_0(10) + x;
				p.y = y - CRes.random_Am_0(8);
				p.frame = CRes.random(fraImgEff.nFrame);
				p.vy = -CRes.random(3, 11);
				if (this.typeEffect == END_EFF_LV_UP_REBUILD) {
					p.vx = CRes.random(0, 4);
				} else {
					p.vx = CRes.random(0, 3);
				}
				if (i % 2 == 0) {
					p.vx = -p.vx;
				}
				VecEffEnd.addElement(p);
			}
			break;
		}
		case END_EFF_2KIEM_DOC:
			fraImgEff = new FrameImage(12);
			fRemove = CRes.random(18, 23);
			levelPaint = -1;
			break;
		case END_EFF_KIEM_LV6:
		case END_ICE_UP:
		case END_EFF_NAM_DAT:
			if (this.typeEffect == END_EFF_KIEM_LV6) {
				fraImgEff = new FrameImage(86);
			} else if (this.typeEffect == END_ICE_UP) {
				fraImgEff = new FrameImage(96);
			} else if (this.typeEffect == END_EFF_NAM_DAT) {
				// If the tile under the point is 2 or -1, break leaves the whole switch. No image,
				// levelPaint or fRemove is set, so nothing is drawn.
				int val = GameCanvas.loadmap.getTile(x, y);
				if (val == 2 || val == -1)
					break;
				fraImgEff = new FrameImage(19);
			}
			levelPaint = -1;
			// Lifetime of 74 to 85 ticks. fRemove_Low must run after this line because it
			// overwrites the value on low graphics.
			fRemove = CRes.random(74, 85);
			fRemove_Low(20);
			break;
		case END_KIEM_NUC_DAT_2:
			levelPaint = -1;
			if (CRes.random(2) == 0) {
				fraImgEff = new FrameImage(90);
			} else {
				fraImgEff = new FrameImage(13);
			}
			fRemove = CRes.random(74, 85);
			fRemove_Low(20);
			break;
		case END_ICE_BIG:
		case END_ROCK_FIRE_BIG:
			fRemove = 20;
			levelPaint = -1;
			if (this.typeEffect == END_ICE_BIG) {
				fraImgEff = new FrameImage(92);
			} else if (this.typeEffect == END_ROCK_FIRE_BIG) {
				fraImgEff = new FrameImage(115);
			}
			// Three chunks, each drawn with its own frame i (0, 1, 2). All start upward at vy -5.
			// fRe is how many of the chunk's ticks it keeps moving.
			for (int i = 0; i < 3; i++) {
				Point p = new Point();
				p.x = CRes.random_Am_0(3) + x;
				p.y = CRes.random_Am_0(3) + y;
				if (CRes.random(2) == 0) {
					if (i % 2 == 0) {
						p.vx = CRes.random(3);
					} else {
						p.vx = -CRes.random(3);
					}
				} else {
					p.vx = CRes.random_Am_0(3);
				}
				p.vy = -5;
				p.fRe = CRes.random(6, 12);
				p.frame = i;
				VecEffEnd.addElement(p);
			}
			break;
		case END_XUYEN_GIAP: {
			fraImgEff = new FrameImage(105);
			fRemove = CRes.random(11, 15);
			int count = CRes.random(3, 6);
			for (int i = 0; i < count; i++) {
				Point p = new Point();
				p.x = CRes.random_Am_0(5) + x;
				p.y = CRes.random_Am_0(7) + y;
				p.frame = CRes.random(fraImgEff.nFrame);
				p.dis = CRes.random(2);
				p.vy = -CRes.random(6, 9);
				p.vx = CRes.random(1, 4);
				if (i % 2 == 0) {
					p.vx = -p.vx;
				}
				VecEffEnd.addElement(p);
			}
			break;
		}
		case END_LEVEL_UP_REBUILD:
			// Sets only the rising sub image and a 23-tick life. paint draws it sliding upward
			// through (x, y).
			create_Level_up();
			break;
		case END_EFF_FINISH_REBUILD:
			fraImgEff = new FrameImage(14);
			fRemove = 18;
			break;
		case END_EFF_REMOVE_OBJ:
			fraImgEff = new FrameImage(122);
			fRemove = 6;
			break;
		case END_EFF_REMOVE_MON_PHO_BANG:
			fraImgEff = new FrameImage(4);
			fRemove = 10;
			break;
		case END_NHANBAN_REVEICE:
			fraImgEff = new FrameImage(65);
			// Three sheets: fraImgEff and fraImgSubEff play together for the first six ticks, then
			// fraImgSub2Eff plays for the rest.
			fraImgSubEff = new FrameImage(122);
			fraImgSub2Eff = new FrameImage(14);
			fRemove = 12;
			break;
		case END_HUT_HP_MON_PHO_BANG:
			// No image of its own. update spawns kill effect 83 at this point on random ticks for
			// 55 ticks.
			fRemove = 55;
			break;
		case END_EFF_OPEN_BOX:
			fraImgEff = new FrameImage(7);
			fraImgSubEff = new FrameImage(2);
			fRemove = 20;
			gocT_Arc = 0;
			// Eight particles are spaced 45 degrees apart with a random speed of 4 to 6. Positions
			// are kept multiplied by 1000, and velocities are CRes.cos/sin of the angle times that
			// speed.
			for (int i = 0; i < 8; i++) {
				int speed = CRes.random(4, 6);
				Point p = new Point();
				p.x = x * 1000;
				p.y = y * 1000;
				p.vx = CRes.cos(CRes.fixangle(gocT_Arc)) * speed;
				p.vy = CRes.sin(CRes.fixangle(gocT_Arc)) * speed;
				gocT_Arc += 45;
				VecEffEnd.addElement(p);
			}
			break;
		case END_EFF_DETONATE:
			fraImgEff = new FrameImage(124);
			fRemove = 10;
			break;
		case END_EFF_POISON_NOVA:
			fraImgEff = new FrameImage(70);
			fRemove = 4;
			break;
		case END_EFF_TORNADO:
			fraImgEff = new FrameImage(63);
			fRemove = 8;
			break;
		case END_EFF_CAY_DAT:
			fraImgEff = new FrameImage(86);
			levelPaint = -1;
			fRemove = 6;
			break;
		case END_EFF_Medusa_ATK:
			fraImgEff = new FrameImage(134);
			fRemove = 8;
			break;
		case END_PET_BAT:
			fraImgEff = new FrameImage(140);
			fRemove = 6;
			break;
		case END_EFF_MOVE_BOSS:
			fraImgEff = new FrameImage(144);
			fRemove = 10;
			break;
		}
	}

	/**
	 * Stores only the type, subtype and position. It loads no image and sets no lifetime, and
	 * typeSub is not read anywhere else in this class.
	 */
	public EffectEnd(int typeEffect, int x, int y, byte typeSub) {
		super();
		f = -1;
		this.typeEffect = typeEffect;
		this.typeSub = typeSub;
		this.x = x;
		this.y = y;
	}

	/**
	 * Generic form: the lifetime equals the frame count of the given sheet, so one full pass plays
	 * at the draw rate used by that type in paint.
	 */
	public EffectEnd(int typeEffect, int fraEffect, int x, int y) {
		super();
		f = -1;
		this.typeEffect = typeEffect;
		this.x = x;
		this.y = y;
		fraImgEff = new FrameImage(fraEffect);
		fRemove = fraImgEff.getNFrame();
	}

	public EffectEnd(int typeEffect, int x, int y, int Direction, byte levelPaint) {
		super();
		f = -1;
		this.typeEffect = typeEffect;
		this.x = x;
		this.y = y;
		this.Direction = Direction;
		switch (typeEffect) {
		case END_MOUNT_DUST:
			// Frame sequence for dust: each of frames 0 to 2 is held for three ticks. update
			// removes the effect once f passes index 8.
			byte[] temp = new byte[] { 0, 0, 0, 1, 1, 1, 2, 2, 2 };
			nFrame = temp;
			// The sequence is assigned before this tile check. Even when the tile check skips the
			// image, update still ends the effect after nine ticks.
			int val = GameCanvas.loadmap.getTile(x, y);
			if (val == 2 || val == -1)
				break;
			fraImgEff = new FrameImage(145);
			this.levelPaint = levelPaint;
			break;
		case END_FOOT_SNOW:
			fraImgEff = new FrameImage(152);
			this.levelPaint = levelPaint;
			fRemove =CRes.random(20, 30);
			// On low graphics the 20 to 30 tick life is replaced by CRes.random(16, 25).
			fRemove_Low(20);
			break;	
		}
	}

	/**
	 * Constructor for effects that travel from (x, y) toward (toX, toY). Unlike the others it does
	 * not set f to -1 itself.
	 */
	public EffectEnd(int typeEffect, int x, int y, int toX, int toY,int numEffReplace) {
		this.typeEffect = typeEffect;
		this.x = x;
		this.y = y;
		this.toX = toX;
		this.toY = toY;
		switch (typeEffect) {
		case END_REBUILD:
			create_Arc_Big_Small();
			break;
		case END_REPLACE_PLUS:
			fraImgEff = new FrameImage(7);
			fraImgSubEff = new FrameImage(2);
			fRemove = 100;
			lT_Arc = 40;
			gocT_Arc = 0;
			this.numEffReplace = numEffReplace;
			// Angle step between launched points. For example, numEffReplace 4 gives 90 degrees. A
			// value of 0 would throw ArithmeticException from the integer division.
			plusGoc = 360 / numEffReplace;
			break;
		case EffectEnd.END_EFF_A_DEN_B:
			fraImgEff = new FrameImage(7);
			fraImgSubEff = new FrameImage(2);
			fRemove = 18;
			break;
		}
	}

	/**
	 * Sets up a spiral around the target. lT_Arc is the start radius (the source's distance from
	 * the target), and gocT_Arc is the source's angle seen from the target. The head therefore
	 * starts at the source point and is kept as an offset (vx, vy) from the centre (x2, y2) in
	 * thousandths.
	 */
	private void create_Arc_Big_Small() {
		fraImgEff = new FrameImage(7);
		fraImgSubEff = new FrameImage(2);
		x1000 = x * 1000;
		y1000 = y * 1000;
		fRemove = 15;
		lT_Arc = MainObject.getDistance(toX, toY, x, y);
		gocT_Arc = (CRes.angle(x - toX, y - toY));
		pRebuild = new Point(toX * 1000, toY * 1000);
		pRebuild.x2 = toX * 1000;
		pRebuild.y2 = toY * 1000;
		pRebuild.f = gocT_Arc;
		pRebuild.vy = CRes.sin(CRes.fixangle(pRebuild.f % 360)) * lT_Arc;
		pRebuild.vx = CRes.cos(CRes.fixangle(pRebuild.f % 360)) * lT_Arc;
		pRebuild.v = 0;
	}

	/**
	 * Only the sheet and lifetime; no particles are created for this type.
	 */
	private void create_Level_up() {
		fraImgSubEff = new FrameImage(67);
		fRemove = 23;
	}
	
	/**
	 * Absolute end time, in the units of mSystem.currentTimeMillis, for the time-based types.
	 */
	public long timeRemove;
	public EffectAuto effAuto;
	/**
	 * Constructor for effects that end at a given time rather than after a tick count. For
	 * DONG_BANG, drawing and animation are delegated to an EffectAuto of type 51.
	 */
	public EffectEnd(int typeEffect, int x, int y , long timeRemove) {
		super();
		f = -1;
		this.typeEffect = typeEffect;
		this.x = x;
		this.y = y;
		switch (typeEffect) {
			case END_EFF_DONG_BANG:
				this.timeRemove = timeRemove;
				effAuto = new EffectAuto(51,x,y,0,0,0,0);
				levelPaint = -1;
				fRemove = 6;
				break;
			case END_EFF_NUT_DAT_BIND :
				this.timeRemove = timeDeley+timeRemove;
				fraImgEff = new FrameImage(86);
				levelPaint = -1;
				fRemove = CRes.random(74, 85);
				fRemove_Low(20);
				break;
			case END_EFF_Medusa_VongTron:
				this.timeRemove = timeRemove;
				fraImgEff = new FrameImage(137);
				levelPaint = -1;
				fRemove = 12;
				break;
		}
	}
	
	/**
	 * Replaces fRemove only when low graphics is on. For example, fR 20 becomes CRes.random(16,
	 * 25).
	 */
	public void fRemove_Low(int fR){
		if (GameCanvas.lowGraphic)
			fRemove =CRes.random(fR-4, fR+5);
	}
	
	/**
	 * Draws according to type and the current f. Any exception is caught, printed with the type
	 * code and swallowed, so a bad frame index does not escape to the caller.
	 */
	@Override
	public void paint(mGraphics g) {
		try {
			switch (typeEffect) {
				case END_NUC_DAT:
				case END_FAR_NEAR:
				case END_KILL_2KIEM_LV2:
				case END_DIE_MONSTER:
				case END_EFF_REMOVE_OBJ:
				case END_EFF_REMOVE_MON_PHO_BANG:
				case END_PET_BAT:
				case END_EFF_MOVE_BOSS:
				case END_ENY:
					if (fraImgEff != null) {
						// f / 2 holds each frame for two ticks and wraps at the sheet's frame
						// count.
						fraImgEff.drawFrameEffectSkill(f / 2 % fraImgEff.nFrame, x, y, 0, 3, g);
					}
					break;
				case END_WATER_BIG:
				case END_KILL_PS_LV2:
				case END_KILL_2KIEM_LV2_BEGIN:
				case END_KILL_SUNG_LV1:
				case END_KILL_PS_LV1:
				case END_KILL_SUNG_LV2:
				case END_KILL_SUNG_LV2_BEGIN:
				case END_EFF_POISON_NOVA:
				case END_EFF_TORNADO:
					if (fraImgEff != null) {
						// One frame per tick, wrapping at the sheet's frame count.
						fraImgEff.drawFrameEffectSkill(f % fraImgEff.nFrame, x, y, 0, 3, g);
					}
					break;
				case END_THIEN_THACH:
					Point p_tt;
					for (int i = 0; i < VecEffEnd.size(); i++) {
						p_tt = (Point) VecEffEnd.elementAt(i);
						if (fraImgEff != null) {
							// Each point's f is added to the shared counter, so the scattered
							// points animate out of step.
							fraImgEff.drawFrameEffectSkill((p_tt.f + f) / 2 % fraImgEff.nFrame, p_tt.x, p_tt.y, 0, 3, g);
						}
					}
					break;
				case END_ROCK:
				case END_ICE_BIG:
				case END_XUYEN_GIAP:
				case END_ROCK_FIRE_BIG:
					Point p;
					for (int i = 0; i < VecEffEnd.size(); i++) {
						p = (Point) VecEffEnd.elementAt(i);
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(p.frame, p.x, p.y, 0, 3, g);
						}
					}
					break;
				case END_PHAO_HOA:
				case END_PHAO_BANG:
				case END_EFF_LV_UP:
					Point p_lv;
					for (int i = 0; i < VecEffEnd.size(); i++) {
						p_lv = (Point) VecEffEnd.elementAt(i);
						// In the last third of the life, frame 0 is drawn as frame 3 instead. For
						// example, fRemove 12 gives the threshold 12 / 3 * 2 = 8.
						if (f < fRemove / 3 * 2) {						
							if (fraImgEff != null) {
								fraImgEff.drawFrameEffectSkill(p_lv.frame, p_lv.x, p_lv.y, 0, 3, g);
							}
						} else {							
							if (fraImgEff != null) {
								fraImgEff.drawFrameEffectSkill(p_lv.frame == 0 ? 3: p_lv.frame, p_lv.x, p_lv.y, 0, 3, g);
							}
						}
					}
					break;
				case END_WATER_ROCK:
					if (fraImgEff != null) {
						// The offset frame is added after the modulo, so the index is not wrapped
						// as a whole. Anchor 0 with half-size offsets centres the image by hand.
						fraImgEff.drawFrameEffectSkill(frame + f % fraImgEff.nFrame, x - fraImgEff.frameWidth / 2, y - fraImgEff.frameHeight / 2, 0, 0, g);
					}
					break;
				case END_EFF_2KIEM_DOC:
					// Frame 0 is shown until late in the life, then the frames step forward every
					// two ticks. For example, fRemove 20: f 16-17 gives 0, 18-19 gives 1 and 20
					// gives 2; frame 3 and beyond are not drawn.
					int frame_ = 0;
					if (f > fRemove - 5)
						frame_ = (f - (fRemove - 4)) / 2;
					if (frame_ < 3) {						
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(frame_, x, y, 0, 3, g);
						}
					}
					break;
				case EffectEnd.END_EFF_KIEM_LV6:
				case EffectEnd.END_ICE_UP:
				case EffectEnd.END_EFF_NAM_DAT:
				case EffectEnd.END_EFF_CAY_DAT:
					if (f <= fRemove) {
						// The if/else below sets frame in every case: frame 2 while f is at most
						// fRemove - 5, then a countdown. For example, fRemove 80: f 76-77 gives 1
						// and f 78-79 gives 0.
						int frame = 0;
						if (f < 2)
							frame = f;
						if (f > fRemove - 5)
							frame = (fRemove - 1 - f) / 2;
						else
							frame = 2;
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(frame, x, y, 0, 3, g);
						}
					}
					break;
				case END_KIEM_NUC_DAT_2:
					// Plays frames 0 and 1, holds frame 2, and for the last four ticks counts back
					// down. For example, fRemove 80: f 76-77 gives 1 and f 78-79 gives 0.
					if (f < 2) {						
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(f, x, y, 0, 3, g);
						}
					} else {
						if (f < fRemove - 4) {							
							if (fraImgEff != null) {
								fraImgEff.drawFrameEffectSkill(2, x, y, 0, 3, g);
							}
						} else {
							if (f < fRemove) {								
								if (fraImgEff != null) {
									fraImgEff.drawFrameEffectSkill((fRemove - 1 - f) / 2, x, y, 0, 3, g);
								}
							}
						}
					}
					break;
				case EffectEnd.END_REBUILD:
					Point p_rb;
					for (int i = 0; i < VecEffEnd.size(); i++) {
						p_rb = (Point) VecEffEnd.elementAt(i);
						if (fraImgSubEff != null) {
							// Trail sparks live 8 ticks, so p_rb.f / 2 stays between 0 and 3.
							fraImgSubEff.drawFrameEffectSkill(p_rb.f / 2, p_rb.x, p_rb.y, 0, 3, g);
						}
					}
					// The head is shown only while the spiral radius is above 5. pRebuild.v
					// alternates frames 0 and 1 every two ticks.
					if (lT_Arc > 5) {
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(pRebuild.v, (pRebuild.x2 + pRebuild.vx) / 1000, (pRebuild.y2 + pRebuild.vy) / 1000, 0, 3, g);
						}
					}
					break;
				case EffectEnd.END_LEVEL_UP_REBUILD:
					if (fraImgSubEff != null) {
						// The image rises 2 pixels per tick and passes y at mid-life. For example,
						// fRemove 23: f 0 is drawn at y + 22, f 11 at y and f 22 at y - 22.
						fraImgSubEff.drawFrameEffectSkill(0, x, y - (f - fRemove / 2) * 2, 0, 3, g);
					}
					break;
				case EffectEnd.END_EFF_LV_UP_REBUILD:
					Point p_lv_;
					for (int i = 0; i < VecEffEnd.size(); i++) {
						p_lv_ = (Point) VecEffEnd.elementAt(i);
						if (fraImgEff != null) {
							// Each particle's random start frame is offset by half its own
							// counter, wrapping at the sheet size.
							fraImgEff.drawFrameEffectSkill((p_lv_.frame + p_lv_.f / 2) % fraImgEff.nFrame, p_lv_.x, p_lv_.y, 0, 3, g);
						}
					}
					break;
				case EffectEnd.END_EFF_FINISH_REBUILD:
					if (fraImgEff != null) {
						// Three ticks per frame.
						fraImgEff.drawFrameEffectSkill(f / 3 % fraImgEff.nFrame, x, y, 0, 3, g);
					}
					break;
				case EffectEnd.END_REPLACE_PLUS:
				case EffectEnd.END_EFF_A_DEN_B:
				case EffectEnd.END_EFF_OPEN_BOX:
					Point p_po_;
					for (int i = 0; i < VecEffEnd.size(); i++) {
						p_po_ = (Point) VecEffEnd.elementAt(i);
						if (fraImgEff != null) {
							// Converts the stored thousandths back to pixels.
							fraImgEff.drawFrameEffectSkill((p_po_.f / 2) % fraImgEff.nFrame, p_po_.x / 1000, p_po_.y / 1000, 0, 3, g);
						}
					}
					Point p_po_sub;
					for (int i = 0; i < VecSubEffEnd.size(); i++) {
						p_po_sub = (Point) VecSubEffEnd.elementAt(i);
						if (fraImgSubEff != null) {
							fraImgSubEff.drawFrameEffectSkill(p_po_sub.f / 2, p_po_sub.x, p_po_sub.y, 0, 3, g);
						}
					}
					break;
				case EffectEnd.END_NHANBAN_REVEICE:
					// During the first six ticks the main sheet plays frames 0 to 5 while the sub
					// sheet plays 2, 2, 1, 1, 0, 0 with anchor 33. After that the third sheet
					// plays frame f - 6, drawn 20 pixels higher.
					if (f < 3 * 2) {
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(f, x, y, 0, 3, g);
						}
						if (fraImgSubEff != null) {
							fraImgSubEff.drawFrameEffectSkill((2 - f / 2), x, y, 0, 33, g);
						}
					} else {
						if (fraImgSub2Eff != null) {
							fraImgSub2Eff.drawFrameEffectSkill((f - 6), x, y - 20, 0, 3, g);
						}
					}
					break;
				case END_EFF_DETONATE:
					if (fraImgEff != null) {
						fraImgEff.drawFrameEffectSkill(f / 2 % fraImgEff.nFrame, x, y, 0, 3, g);
					}
					break;
				case END_EFF_NUT_DAT_BIND:
					// The frame is picked from whole seconds left: two or more gives 2, one gives
					// 1, and under one gives 0. Nothing is drawn once the time has passed.
					if(timeRemove-mSystem.currentTimeMillis()>=0){
						long frame = ((timeRemove-mSystem.currentTimeMillis())/1000);
						int frame_nd = frame>=2?2:frame>=1?1:0;
						if (fraImgEff!=null)
							fraImgEff.drawFrameEffectSkill(frame_nd, x, y, 0, 3, g);
					}
					break;
				case EffectEnd.END_EFF_Medusa_ATK:
				case EffectEnd.END_EFF_Medusa_VongTron:
					if (fraImgEff != null) {
						fraImgEff.drawFrameEffectSkill(f / 2 % fraImgEff.nFrame, x, y, 0, 3, g);
					}
					break;
				case EffectEnd.END_EFF_DONG_BANG:
					if (effAuto != null) {
						effAuto.paint(g);
					}
					break;
				case END_MOUNT_DUST:
					try {						
						if (fraImgEff != null) {
							// nFrame[f] can only be indexed while f is at most 8. update enforces
							// this, and the local catch logs any miss.
							fraImgEff.drawFrameEffectSkill(nFrame[f], x, y, trans, 3, g);
						}
					} catch (Exception e) {
						mSystem.println("err mountdust f:"+nFrame.length+"  "+f);
					}
					break;	
				case END_FOOT_SNOW:
					// Same frame shape as KIEM_LV6 (frame 2, then a countdown in the last ticks)
					// but drawn with the direction transform.
					if (f <= fRemove) {
						int frame = 0;
						if (f < 2)
							frame = f;
						if (f > fRemove - 5)
							frame = (fRemove - 1 - f) / 2;
						else
							frame = 2;
						if (fraImgEff != null) {
							fraImgEff.drawFrameEffectSkill(frame, x, y, trans, 3, g);
						}
					}
					break;		
			}
		} catch (Exception e) {
			mSystem.println("/ " + typeEffect + e.toString());
		}
	}

	/**
	 * Only sets the two flags; vectors and images are left as they are, and repeated calls change
	 * nothing more.
	 */
	public void removeEff() {
		isStop = true;
		isRemove = true;
	}

	/**
	 * Advances one tick. f and subf are incremented before the type logic, so the removal tests
	 * below see the new count.
	 */
	@Override
	public void update() {
		Point p;
		f++;
		subf++;
		switch (typeEffect) {
		case EffectEnd.END_NUC_DAT:
		case EffectEnd.END_WATER_BIG:
		case EffectEnd.END_FAR_NEAR:
		case EffectEnd.END_KILL_PS_LV2:
		case EffectEnd.END_KILL_2KIEM_LV2:
		case EffectEnd.END_KILL_2KIEM_LV2_BEGIN:
		case EffectEnd.END_KILL_SUNG_LV1:
		case EffectEnd.END_KILL_PS_LV1:
		case EffectEnd.END_DIE_MONSTER:
		case EffectEnd.END_KILL_SUNG_LV2:
		case EffectEnd.END_KILL_SUNG_LV2_BEGIN:
		case EffectEnd.END_WATER_ROCK:
		case EffectEnd.END_EFF_2KIEM_DOC:
		case EffectEnd.END_EFF_KIEM_LV6:
		case EffectEnd.END_KIEM_NUC_DAT_2:
		case EffectEnd.END_ICE_UP:
		case EffectEnd.END_EFF_FINISH_REBUILD:
		case EffectEnd.END_EFF_REMOVE_OBJ:
		case EffectEnd.END_EFF_NAM_DAT:
		case EffectEnd.END_EFF_POISON_NOVA:
		case EffectEnd.END_EFF_CAY_DAT:
		case EffectEnd.END_PET_BAT:
		case EffectEnd.END_EFF_MOVE_BOSS:
		case EffectEnd.END_ENY:
			// Plain timed types: they end on the first tick where f reaches fRemove.
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_THIEN_THACH:
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p = (Point) VecEffEnd.elementAt(i);
				// Each point jumps to a new random spot and phase on ticks where CRes.random(3)
				// yields 0.
				if (CRes.random(3) == 0) {
					p.x = x + CRes.random_Am_0(22);
					p.y = y + CRes.random_Am_0(8);
					p.f = CRes.random(fraImgEff.nFrame);
				}
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_ROCK:
		case EffectEnd.END_PHAO_HOA:
		case EffectEnd.END_PHAO_BANG:
		case EffectEnd.END_XUYEN_GIAP:
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p = (Point) VecEffEnd.elementAt(i);
				// p.update moves the point. vy++ then adds gravity, so rising debris slows, turns
				// and falls.
				p.update();
				p.vy++;
				// Only on the exact final tick, each piece that ends over water starts a small
				// END_WATER_ROCK splash there.
				if (f == fRemove) {
					if (GameScreen_2.isWater(p.x, p.y)) {
						GameScreen_2.addEffectEndKill(END_WATER_ROCK, p.x, p.y);
					}	
				}
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_LV_UP:
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p = (Point) VecEffEnd.elementAt(i);
				p.update();
				// Particles decelerate upward, then freeze in place once vy reaches 0.
				if (p.vy < 0) {
					p.vy++;
				} else {
					p.vy = 0;
					p.vx = 0;
				}
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_ICE_BIG:
		case EffectEnd.END_ROCK_FIRE_BIG:
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p = (Point) VecEffEnd.elementAt(i);
				p.f++;
				// Chunks move only during their first fRe ticks, but vy keeps growing. These types
				// end on f > fRemove, one tick later than the >= test used elsewhere.
				if (p.f < p.fRe) {
					p.x += p.vx;
					p.y += p.vy;
				}
				p.vy++;
			}
			if (f > fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_REBUILD:
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p = (Point) VecEffEnd.elementAt(i);
				p.f++;
				// Sparks expire after 8 ticks. i-- re-reads the slot that the removal shifted
				// down.
				if (p.f / 2 >= 4) {
					VecEffEnd.removeElement(p);
					i--;
				}
			}
			pRebuild.v = (f / 2) % 2;
			// After four ticks the head spirals in: the angle grows 14 degrees each tick, plus
			// another 14 with one less radius on even ticks. For example, radius 45 shrinks to 5
			// in about 80 ticks. The effect ends only when the radius is 5 or less and every spark
			// has expired, so fRemove plays no part.
			if (f > 4) {
				if (lT_Arc > 5) {
					pRebuild.f += 14;
					pRebuild.vy = CRes.sin(CRes.fixangle(pRebuild.f % 360)) * lT_Arc;
					pRebuild.vx = CRes.cos(CRes.fixangle(pRebuild.f % 360)) * lT_Arc;
					if (f % 2 == 0) {
						lT_Arc--;
						pRebuild.f += 14;
					}
					p = new Point();
					p.x = (pRebuild.x2 + pRebuild.vx) / 1000 + CRes.random_Am(-1, 2);
					p.y = (pRebuild.y2 + pRebuild.vy) / 1000 + CRes.random_Am(-1, 2);
					VecEffEnd.addElement(p);
				} else {
					if (VecEffEnd.size() == 0)
						removeEff();
				}
			}
			break;
		case EffectEnd.END_LEVEL_UP_REBUILD:
			if (f >= fRemove) {
				removeEff();
			}
			if (f < fRemove / 2) {
				Point p_lvu;
				for (int i = 0; i < VecEffEnd.size(); i++) {
					p_lvu = (Point) VecEffEnd.elementAt(i);
					if (CRes.random(3) == 0) {
						if (p_lvu.fRe == 1) {
							p_lvu.fRe = 0;
						} else {
							p_lvu.fRe = 1;
							p_lvu.frame = CRes.random(4);
						}
					}
				}
			}
			break;
		case EffectEnd.END_EFF_LV_UP_REBUILD:
			Point p_lv_;
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p_lv_ = (Point) VecEffEnd.elementAt(i);
				p_lv_.update();
				p_lv_.vy++;
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_REMOVE_MON_PHO_BANG:
			// On its first tick this chains an END_PHAO_HOA burst at the same point.
			if (f == 1) {
				GameScreen_2.addEffectEndKill(END_PHAO_HOA, x, y);
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_REPLACE_PLUS:
			// Every third tick before f 50, one point is launched outward at speed 4 from (x, y)
			// along gocT_Arc, and the angle steps by plusGoc. The launch that completes the set
			// jumps f to 50.
			if (f % 3 == 0 && VecEffEnd.size() < numEffReplace) {
				if (f < 50) {					
					Point p_rep = new Point();
					p_rep.x = x * 1000;
					p_rep.y = y * 1000;
					p_rep.vx = (CRes.cos(CRes.fixangle(gocT_Arc)) * 4);
					p_rep.vy = (CRes.sin(CRes.fixangle(gocT_Arc)) * 4);
					p_rep.x2 = toX * 1000;
					p_rep.y2 = toY * 1000;
					gocT_Arc += plusGoc;
					VecEffEnd.addElement(p_rep);
					if (VecEffEnd.size() == numEffReplace) {
						f = 50;
					}
				}
			}
			// At f 80 every point is re-aimed at the target using an eighth of the remaining
			// distance as its velocity. Its own counter is set to 100, so the > 108 check below
			// removes it shortly afterwards.
			if (f == 80) {
				Point p_rep_;
				for (int i = 0; i < VecEffEnd.size(); i++) {
					p_rep_ = (Point) VecEffEnd.elementAt(i);
					p_rep_.vx = (p_rep_.x2 - p_rep_.x) / 8;
					p_rep_.vy = (p_rep_.y2 - p_rep_.y) / 8;
					p_rep_.f = 100;
				}
			}
			Point p_rep_;
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p_rep_ = (Point) VecEffEnd.elementAt(i);
				p_rep_.update();
				// Every third value of a point's own counter drops a trail spark near its pixel
				// position.
				if (p_rep_.f % 3 == 0) {
					Point p_rep_sub = new Point();
					p_rep_sub.x = p_rep_.x / 1000 + CRes.random_Am(5, 12);
					p_rep_sub.y = p_rep_.y / 1000 + CRes.random_Am(5, 12);
					VecSubEffEnd.addElement(p_rep_sub);
				}
				// A point's counter reaching 10 stops its outward flight, so the points hang in a
				// ring until f 80.
				if (p_rep_.f == 10) {
					p_rep_.vx = 0;
					p_rep_.vy = 0;
				}
				if (p_rep_.f > 108) {
					VecEffEnd.removeElement(p_rep_);
					i--;
				}
			}
			Point p_rep_sub_;
			for (int i = 0; i < VecSubEffEnd.size(); i++) {
				p_rep_sub_ = (Point) VecSubEffEnd.elementAt(i);
				p_rep_sub_.f++;
				if (p_rep_sub_.f / 2 >= 4) {
					VecSubEffEnd.removeElement(p_rep_sub_);
					i--;
				}
			}
			// Once every point has reached the target, three rebuild effects start at the target
			// (the level-up image 11 pixels higher) and this one ends.
			if (f > 80 && VecEffEnd.size() == 0) {
				TabRebuildItem.addEffectEnd_ReBuild_ss(EffectEnd.END_LEVEL_UP_REBUILD, toX, toY - 11);
				TabRebuildItem.addEffectEnd_ReBuild_ss(EffectEnd.END_EFF_LV_UP_REBUILD, toX, toY);
				TabRebuildItem.addEffectEnd_ReBuild_ss(EffectEnd.END_EFF_FINISH_REBUILD, toX, toY);
				removeEff();
			}
			break;	
		case EffectEnd.END_NHANBAN_REVEICE:
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_HUT_HP_MON_PHO_BANG:
			if (CRes.random(2) == 0) {
				// Spawns kill effect 83 here whenever CRes.random(2) yields 0, for the whole
				// 55-tick life.
				GameScreen_2.addEffectKill(83, x, y,400, (short)-1,(byte) 0);
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_A_DEN_B:
			// A single point is created on the first tick. At its own count 4 it gets a twelfth of
			// the distance as velocity. It leaves sparks every third count and is removed at count
			// 16.
			if (f == 1) {
				Point p_po = new Point();
				p_po.x = x * 1000;
				p_po.y = y * 1000;
				p_po.x2 = toX * 1000;
				p_po.y2 = toY * 1000;
				p_po.vx = 0;
				p_po.vy = 0;
				VecEffEnd.addElement(p_po);
			}
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p = (Point) VecEffEnd.elementAt(i);
				p.update();
				if (p.f == 4) {
					p.vx = (p.x2 - p.x) / 12;
					p.vy = (p.y2 - p.y) / 12;
				}
				if (p.f % 3 == 0) {
					Point p_po_sub = new Point();
					p_po_sub.x = p.x / 1000 + CRes.random_Am(5, 12);
					p_po_sub.y = p.y / 1000 + CRes.random_Am(5, 12);
					VecSubEffEnd.addElement(p_po_sub);
				}
				if (p.f == 16) {
					p.vx = 0;
					p.vy = 0;
					VecEffEnd.removeElement(p);
					i--;
				}
			}
			Point p_po_sub;
			for (int i = 0; i < VecSubEffEnd.size(); i++) {
				p_po_sub = (Point) VecSubEffEnd.elementAt(i);
				p_po_sub.f++;
				if (p_po_sub.f / 2 >= 4) {
					VecSubEffEnd.removeElement(p_po_sub);
					i--;
				}
			}
			// The effect waits past fRemove until the point and all its sparks are gone.
			if (f >= fRemove) {
				if (VecSubEffEnd.size() == 0 && VecEffEnd.size() == 0) {
					removeEff();
				}
			}
			break;
		case EffectEnd.END_EFF_OPEN_BOX:
			Point p_opa;
			for (int i = 0; i < VecEffEnd.size(); i++) {
				p_opa = (Point) VecEffEnd.elementAt(i);
				p_opa.update();
				if (p_opa.f % 3 == 0) {
					Point p_opa_new = new Point();
					p_opa_new.x = p_opa.x / 1000 + CRes.random_Am(5, 12);
					p_opa_new.y = p_opa.y / 1000 + CRes.random_Am(5, 12);
					VecSubEffEnd.addElement(p_opa_new);
				}
				// Each particle flies until its own counter equals fRemove, then is dropped. The
				// effect ends when both lists are empty.
				if (p_opa.f == fRemove) {
					p_opa.vx = 0;
					p_opa.vy = 0;
					VecEffEnd.removeElement(p_opa);
					i--;
				}
			}
			Point p_opa_sub;
			for (int i = 0; i < VecSubEffEnd.size(); i++) {
				p_opa_sub = (Point) VecSubEffEnd.elementAt(i);
				p_opa_sub.f++;
				if (p_opa_sub.f / 2 >= 4) {
					VecSubEffEnd.removeElement(p_opa_sub);
					i--;
				}
			}
			if (f >= fRemove) {
				if (VecEffEnd.size() == 0 && VecSubEffEnd.size() == 0) {
					removeEff();
				}
			}
			break;
		case EffectEnd.END_EFF_DETONATE:
			if (f == 1) {
				GameScreen_2.addEffectEndKill(END_PHAO_HOA, x, y);
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_TORNADO:
			// On its first tick, rock debris and a ground image are started 20 pixels below the
			// tornado's point.
			if (f == 1) {
				GameScreen_2.addEffectEndKill(END_ROCK, x, y+20);
				GameScreen_2.addEffectEndKill(END_EFF_CAY_DAT, x, y+20);
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_NUT_DAT_BIND:
		case EffectEnd.END_EFF_Medusa_VongTron:
			// Time-based types: they end once the current time passes timeRemove, regardless of f.
			if(timeRemove-mSystem.currentTimeMillis()<0){
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_Medusa_ATK:
			if (f >= fRemove) {
				removeEff();
			}
			break;
		case EffectEnd.END_EFF_DONG_BANG:
			if (effAuto != null)
				effAuto.update();
			// When the freeze time runs out, an END_PHAO_BANG burst replaces the block at the same
			// point.
			if(timeRemove-mSystem.currentTimeMillis()<0){
				removeEff();
				GameScreen_2.addEffectEndKill(EffectEnd.END_PHAO_BANG, x, y);
			}
			break;
		case END_MOUNT_DUST:
			if (f < 0){
				f = 0;
			}
				
			// Direction to transform: 2 and 0 give 0, 3 gives 2, and 1 gives 3.
			if (Direction == 2) {
				trans = 0;
			}else if (Direction == 3) {
				trans = 2;
			}
			if (Direction == 1) {
				trans = 3;
			}
			if (Direction == 0) {
				trans = 0;
			}
			// After the ninth entry f is reset to 0, so a paint called after removal still indexes
			// inside nFrame.
			if (f > nFrame.length - 1) {
				f = 0;
				removeEff();
			}
			break;	
		case END_FOOT_SNOW:
			// Direction to transform: 2 gives 4, 3 gives 7, 1 gives 0, and 0 gives 3.
			if (Direction == 2) {
				trans = 4;
			}else if (Direction == 3) {
				trans = 7;
			}
			if (Direction == 1) {
				trans = 0;
			}
			if (Direction == 0) {
				trans = 3;
			}
			if (f >= fRemove) {
				removeEff();
			}
			break;			
		}
	}

	byte typeSub;
	/**
	 * Per-tick frame index sequence, used only by END_MOUNT_DUST.
	 */
	public byte[] nFrame;
	int x1000;
	int y1000;
	int numEffReplace = 0;
	/**
	 * lT_Arc is the spiral radius or arc length, gocT_Arc is the current angle in degrees, and
	 * plusGoc is the angle step between launched REPLACE_PLUS points.
	 */
	int lT_Arc, gocT_Arc, plusGoc;
	/**
	 * Spiral head for END_REBUILD: x2/y2 hold the centre in thousandths, f the angle, vx/vy the
	 * offset from the centre, and v the frame drawn.
	 */
	Point pRebuild;
}
