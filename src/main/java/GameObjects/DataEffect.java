package GameObjects;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mVector;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Animation data of a pet drawn from parts of one sheet (the pets Pet.PET_DATA holds data for):
 * the source rectangles, the frames built from them, and for each action (PetTool.M_STAND,
 * M_DEAD, M_WALK, M_ATTACK) and facing (0 down, 1 up) the list of frames it plays.
 * <p>
 * Data layout (big-endian, as DataInputStream reads it):
 * byte count of rectangles, each 5 unsigned bytes id, x, y, w, h;
 * short count of frames, each a byte count of parts, each part short dx, short dy,
 * byte rectangle index, byte flip (1 mirrors the part), byte onTop (0 bottom layer);
 * byte count of actions, each a byte count of facings, each an unsigned byte length and that
 * many frame indices.
 * isFly is the lowest point of frame 0 relative to the anchor: -5 or less means the pet floats.
 */
public class DataEffect {
	public SmallImage[] smallImage = new SmallImage[0];
	public mVector listFrame = new mVector("DataEffect listFrame");
	public Animation[][] anim = new Animation[0][];
	public int isFly = 0;

	public DataEffect() {
	}

	public DataEffect(byte[] data) {
		loadData(data);
	}

	public void loadData(byte[] data) {
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			int nSmall = dis.readByte();
			smallImage = new SmallImage[nSmall];
			for (int i = 0; i < nSmall; i++) {
				smallImage[i] = new SmallImage(dis.readUnsignedByte(), dis.readUnsignedByte(),
						dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte());
			}
			int nFrame = dis.readShort();
			listFrame.removeAllElements();
			for (int i = 0; i < nFrame; i++) {
				int nPart = dis.readByte();
				mVector bottom = new mVector();
				mVector top = new mVector();
				for (int j = 0; j < nPart; j++) {
					PartFrame part = new PartFrame(dis.readShort(), dis.readShort(), dis.readByte());
					part.flip = dis.readByte();
					part.onTop = dis.readByte();
					if (part.onTop == 0) {
						bottom.addElement(part);
					} else {
						top.addElement(part);
					}
				}
				listFrame.addElement(new FrameEff(top, bottom));
			}
			int nAction = dis.readByte();
			anim = new Animation[nAction][];
			for (int i = 0; i < nAction; i++) {
				int nDir = dis.readByte();
				anim[i] = new Animation[nDir];
				for (int j = 0; j < nDir; j++) {
					byte[] frames = new byte[dis.readUnsignedByte()];
					for (int k = 0; k < frames.length; k++) {
						frames[k] = dis.readByte();
					}
					anim[i][j] = new Animation(frames);
				}
			}
			isFly = getLowest(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lowest edge (dy + height) of the parts of a frame, measured from the anchor.
	 */
	int getLowest(int frameId) {
		if (frameId < 0 || frameId >= listFrame.size()) {
			return 0;
		}
		FrameEff frame = (FrameEff) listFrame.elementAt(frameId);
		int lowest = Integer.MIN_VALUE;
		for (int l = 0; l < 2; l++) {
			mVector parts = l == 0 ? frame.listPartBottom : frame.listPartTop;
			for (int i = 0; i < parts.size(); i++) {
				PartFrame part = (PartFrame) parts.elementAt(i);
				if (part.idSmallImg >= 0 && part.idSmallImg < smallImage.length) {
					int bottom = part.dy + smallImage[part.idSmallImg].h;
					if (bottom > lowest) {
						lowest = bottom;
					}
				}
			}
		}
		return lowest == Integer.MIN_VALUE ? 0 : lowest;
	}

	/**
	 * The animation of an action and facing. An action the data lacks falls back to the first
	 * one, a facing it lacks to the first facing of that action.
	 */
	public Animation getAnim(int action, int dir) {
		if (anim.length == 0) {
			return new Animation(new byte[] { 0 });
		}
		if (action < 0 || action >= anim.length || anim[action].length == 0) {
			action = 0;
		}
		if (anim[action].length == 0) {
			return new Animation(new byte[] { 0 });
		}
		if (dir < 0 || dir >= anim[action].length) {
			dir = 0;
		}
		return anim[action][dir];
	}

	/**
	 * The frame index shown at step frame of an animation (the step wraps at its length).
	 */
	public byte getFrame(int frame, int action, int dir) {
		Animation a = getAnim(action, dir);
		if (a.frame.length == 0) {
			return 0;
		}
		if (frame < 0) {
			frame = 0;
		}
		return a.frame[frame % a.frame.length];
	}

	/**
	 * Draws frame frameId of the sheet img at x, y: bottom parts first, then top parts. flip 2
	 * mirrors the whole frame about x.
	 */
	public void paintPet(mGraphics g, byte frameId, int x, int y, int flip, mImage img) {
		if (img == null || img.image == null || frameId < 0 || frameId >= listFrame.size()) {
			return;
		}
		FrameEff frame = (FrameEff) listFrame.elementAt(frameId);
		paintParts(g, frame.listPartBottom, x, y, flip, img);
		paintParts(g, frame.listPartTop, x, y, flip, img);
	}

	void paintParts(mGraphics g, mVector parts, int x, int y, int flip, mImage img) {
		int wImg = mImage.getImageWidth(img.image);
		int hImg = mImage.getImageHeight(img.image);
		for (int i = 0; i < parts.size(); i++) {
			PartFrame part = (PartFrame) parts.elementAt(i);
			if (part.idSmallImg < 0 || part.idSmallImg >= smallImage.length) {
				continue;
			}
			SmallImage small = smallImage[part.idSmallImg];
			int sx = small.x > wImg ? 0 : small.x;
			int sy = small.y > hImg ? 0 : small.y;
			int w = sx + small.w > wImg ? wImg - sx : small.w;
			int h = sy + small.h > hImg ? hImg - sy : small.h;
			if (w <= 0 || h <= 0) {
				continue;
			}
			boolean mirror = part.flip == 1;
			int dx = part.dx;
			if (flip == DataSkillEff.TRANS_MIRROR) {
				mirror = !mirror;
				dx = -dx - w;
			}
			g.drawRegion(img, sx, sy, w, h, mirror ? DataSkillEff.TRANS_MIRROR : 0, x + dx, y + part.dy, 0, false);
		}
	}
}
