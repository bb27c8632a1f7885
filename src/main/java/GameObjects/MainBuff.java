/*
 * Timed status effects drawn on a MainObject, each with a type, an optional subtype, a frame image
 * chosen by type and a vector of particles. The two-argument constructor serves the gold, armour,
 * damage and HP buffs, timed by wall clock through timebuff. The three-argument constructor serves
 * the rest, timed by GameCanvas.timeNow against timeBegin plus timeOff. update advances the
 * particles and sets isRemove when time runs out, and paint draws by type. For BUFF_CRAZY, paint
 * records the position where update spawns lines on later ticks. Static helpers refresh or look up
 * buffs in vecBuff.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import DrameTro.EffectSkill;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.FrameImage;
import Model.Line;
import Model.Point;

public class MainBuff {

	public static final int BUFF_KIEM_1 = 0, BUFF_2KIEM_1 = 1, BUFF_PS_1 = 2,
		BUFF_SUNG_1 = 3, BUFF_HEAD = 4;
	public static final int BUFF_2KIEM_2 = 6;

	public static final int BUFF_KIEM_2 = 5;
	public static final int BUFF_PS_2 = 7, BUFF_SUNG_2 = 8;
	public static final int BUFF_CRAZY = 9;

	public static final int BUFF_PET = 10;
	public static final byte EFF_BUFF_GOLD = 11;

	public static final byte EFF_BUFF_AMOR = 12;

	public static final byte EFF_BUFF_DAME = 13;
	public static final byte EFF_BUFF_HUTHP = 14;

	public byte frBuff;
	public MainInfoItem[] minfo;
	public MainInfoItem[] minfotam;
	/**
	 * frBuff walks indices 0 to 8, so each of the three frames shows for three ticks before
	 * wrapping.
	 */
	public byte[] frame_Buff = { 0, 0, 0, 1, 1, 1, 2, 2, 2 };
	public int typeBuff;
	public int typeSub;
	long timeBegin;
	int timeOff;
	int indexPaint, x0, y0;
	int framebegin;
	public short idIcon;

	FrameImage fraImage;

	mVector vecEff = new mVector("MainBuff VecEff");

	public MainBuff(int type, int sformAdd) {
		this.typeBuff = type;
		// sformAdd is in seconds; for example, 30 sets the expiry 30000 ms from now.
		timebuff = mSystem.currentTimeMillis() + sformAdd * 1000;
		switch (typeBuff) {
		case EFF_BUFF_GOLD:
			this.fraImage = new FrameImage((short) 149);
			break;
		case EFF_BUFF_AMOR:
			this.fraImage = new FrameImage((short) 147);

			break;
		case EFF_BUFF_DAME:
			this.fraImage = new FrameImage((short) 146);

			break;
		case EFF_BUFF_HUTHP:
			this.fraImage = new FrameImage((short) 148);
			break;
		}
	}

	public MainBuff(int type, int sformAdd, int typeSub) {
		this.typeBuff = type;
		this.typeSub = typeSub;
		timeBegin = GameCanvas.timeNow;
		timeOff = sformAdd;
		x0 = 0;
		y0 = 0;
		// A random start frame keeps buffs created together from animating in step.
		framebegin = CRes.random(9);
		switch (typeBuff) {

		case BUFF_KIEM_1:
		case BUFF_PS_1:
		case BUFF_KIEM_2:
		case BUFF_PS_2:
			this.fraImage = new FrameImage((short) 88);
			break;
		case BUFF_2KIEM_1:
		case BUFF_SUNG_1:
		case BUFF_2KIEM_2:
		case BUFF_SUNG_2:
			this.fraImage = new FrameImage((short) 89);
			break;
		case BUFF_HEAD:
			isPaintLast = true;
			if (typeSub == 3) {
				this.fraImage = new FrameImage((short) 81);
				framebegin = 0;
			} else {
				this.fraImage = new FrameImage((short) 80);
				framebegin = typeSub;
				// For example, typeSub 2 gives framebegin 2 and typeSub 5 gives 4; subtype 3 is
				// skipped because it uses image 81 instead.
				if (typeSub > 3)
					framebegin = typeSub - 1;
			}

			for (int i = 0; i < 3; i++) {
				Point pt = new Point();
				pt.x = CRes.random_Am_0(16);
				pt.y = CRes.random_Am_0(10);
				if (typeSub == 3) {
					pt.vx = CRes.random_Am_0(3);
					pt.vy = CRes.random_Am_0(2);
				}
				vecEff.addElement(pt);
			}
			break;
		case BUFF_CRAZY:
			isPaintLast = true;
			break;
		default:
			// Unknown types are flagged at once, so update and paint return immediately.
			isRemove = true;
			break;
		}
	}

	/**
	 * Longer lines rise faster and live fewer frames: a length up to 5 moves 2 per step for 16
	 * frames, up to 8 moves 4 for 12 frames, and longer ones move 5 for 9 frames. Each line is
	 * placed near x1000 and y1000, the anchor stored by the last paint.
	 */
	public void create_Line_NHANBAN_LV2() {
		int nLine = CRes.random(1, 4);
		for (int i = 0; i < nLine; i++) {
			Line l = new Line();
			int leng = CRes.random(3, 12);
			int v = 0;
			if (leng <= 5) {
				v = 2;
				l.fRe = 16;
			} else if (leng <= 8) {
				v = 4;
				l.fRe = 12;
			} else {
				v = 5;
				l.fRe = 9;
			}
			l.is2Line = CRes.random(5) == 0;
			int x = x1000 + CRes.random_Am_0(15);
			int y = y1000 - CRes.random_Am_0(10);
			l.setLine(x, y, x, y - leng, 0, -v, l.is2Line);
			l.idColor = CRes.random(3);
			vecEff.addElement(l);
		}
	}

	boolean isPaintLast = false;
	boolean isForEver = false;

	public boolean isRemove = false;
	long timebuff;

	// tao buff chuyen mau len nhan vat
	public static void setEffHead(int type, int sform, MainObject obj) {
		for (int j = 0; j < obj.vecBuff.size(); j++) {
			MainBuff b = (MainBuff) obj.vecBuff.elementAt(j);

			// A buff with the same subtype has its timer restarted in place instead of a duplicate
			// being added; timeOff is stored in milliseconds.
			if (b.typeBuff == BUFF_HEAD && b.typeSub == type) {
				b.timeBegin = GameCanvas.timeNow;
				b.timeOff = sform * 1000;
				return;
			}

		}
		obj.addBuff(BUFF_HEAD, sform * 1000, type);
	}

	/**
	 * Searches only the local player's buffs and returns null when nothing matches.
	 */
	public static MainBuff getBuff(int type, int typeSub) {
		for (int i = 0; i < GameScreen_2.player.vecBuff.size(); i++) {
			MainBuff b = (MainBuff) GameScreen_2.player.vecBuff.elementAt(i);
			if (b.typeBuff == type && b.typeSub == typeSub)
				return b;
		}
		return null;
	}

	int x1000;
	int y1000;

	public void paint(mGraphics g, int x, int y) {
		if (isRemove)
			return;

		switch (typeBuff) {
		case BUFF_KIEM_1:
		case BUFF_2KIEM_1:
		case BUFF_KIEM_2:
		case BUFF_2KIEM_2:
		case BUFF_PET:
			if (fraImage != null) {
				// Frames are counted backwards. For example, with nFrame 3 and framebegin plus
				// gameTick equal to 7, 7/3 is 2, 2 % 3 is 2, and the drawn frame is 0.
				int frame = 2 - ((framebegin + GameCanvas.gameTick) / 3 % (fraImage.nFrame));
				fraImage.drawFrameEffectSkill(frame, x + x0, y + y0, 0, 3, g);
			}
			break;
		case BUFF_PS_1:
		case BUFF_PS_2:
		case BUFF_SUNG_1:
		case BUFF_SUNG_2:
			if (fraImage != null) {
				int frame = (framebegin + GameCanvas.gameTick) / 3 % (fraImage.nFrame);
				fraImage.drawFrameEffectSkill(frame, x + x0, y + y0, 0, 3, g);
			}
			break;
		case BUFF_HEAD:

			if (fraImage != null && vecEff != null) {

				for (int i = 0; i < vecEff.size(); i++) {
					Point pt = (Point) vecEff.elementAt(i);
					if (pt != null) {

						// Each subtype owns a run of frames starting at 3*framebegin, and the
						// particle's f % nFrame picks the frame within it.
						fraImage.drawFrameEffectSkill(
								3 * framebegin + pt.f % (fraImage.nFrame),
								pt.x + x, pt.y + y, 0, 3, g);

					}
				}
			}

			break;
		case BUFF_CRAZY:
			for (int i = vecEff.size() - 1; i >= 0; i--) {
				Line l1 = (Line) vecEff.elementAt(i);
				if (l1 != null) {
					g.setColor(EffectSkill.colorStar[0][l1.idColor]);
					g.drawLine(l1.x0, l1.y0, l1.x1, l1.y1, false);
					if (l1.is2Line) {
						g.drawLine(l1.x0 + 1, l1.y0, l1.x1 + 1, l1.y1, false);
					}
				}
			}
			// Saves the anchor that create_Line_NHANBAN_LV2 uses for new lines.
			this.x1000 = x;
			this.y1000 = y;
			break;
		case EFF_BUFF_GOLD:
		case EFF_BUFF_AMOR:
		case EFF_BUFF_DAME:
		case EFF_BUFF_HUTHP:
			if (fraImage != null)
				fraImage.drawFrameEffectSkill(frame_Buff[this.frBuff], x, y - 2,
						0, 3, g);
			break;
		}

	}

	public void settimebuff(long l) {
		timebuff = mSystem.currentTimeMillis() + l * 1000l;
	}

	public void update() {
		if (isRemove)
			return;
		// When isForEver is set, update skips all animation and never sets isRemove.
		if (!isForEver) {
			if (this.typeBuff == BUFF_HEAD) {
				if (CRes.random(2) == 0) {
					Point pt = new Point();
					pt.x = CRes.random_Am_0(16);
					pt.y = CRes.random_Am_0(10);
					if (typeSub == 3) {
						pt.vx = CRes.random_Am_0(3);
						pt.vy = CRes.random_Am_0(2);
					}
					vecEff.addElement(pt);
				}
				for (int i = 0; i < vecEff.size(); i++) {
					Point pt = (Point) vecEff.elementAt(i);
					pt.update();
					// A particle is dropped once its counter reaches 3, and i steps back so the
					// element that shifts into this slot is not skipped.
					if (pt.f >= 3) {
						vecEff.removeElement(pt);
						i--;
					}
				}
			} else if (this.typeBuff == BUFF_CRAZY) {

				if (GameCanvas.gameTick % 2 == 0)
					create_Line_NHANBAN_LV2();
				for (int i = 0; i < vecEff.size(); i++) {
					Line l = (Line) vecEff.elementAt(i);
					l.update();
					if (l.f >= l.fRe) {
						vecEff.removeElement(l);
						--i;
					}
				}

			} else if (typeBuff > BUFF_PET && typeBuff < EFF_BUFF_HUTHP + 1) {
				frBuff++;
				if (frBuff > frame_Buff.length - 1)
					frBuff = 0;
				// These types expire by wall clock against timebuff, which is set by the
				// constructor or by settimebuff.
				if (timebuff - mSystem.currentTimeMillis() < 0)
					isRemove = true;

			}
			// Only types below EFF_BUFF_GOLD use game-time expiry, and it is checked only every
			// tenth tick.
			if (GameCanvas.gameTick % 10 == 0 && typeBuff < EFF_BUFF_GOLD&&GameCanvas.timeNow-timeBegin>timeOff)
				isRemove = true;
		}
		// A pending info array in minfotam replaces minfo on the next update, even for removed
		// buffs, and is then cleared.
		if (minfotam != null) {
			minfo = minfotam;
			minfotam = null;
		}

	}
}
