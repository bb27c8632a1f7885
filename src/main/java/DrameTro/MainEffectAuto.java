package DrameTro;

import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;

import Main.ImageEffectAuto;

import Model.MainPartImage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * The template of an auto effect, shared by every EffectAuto of the same id (hashTemEffAuto):
 * the source rectangles of its image (hashImage, MainPartImage keyed by id), its frames (each a
 * list of parts placed round the effect's position) and the order the frames run in (mRunFrame).
 */
public class MainEffectAuto {

	public static mHashtable hashTemEffAuto = new mHashtable();

	public mHashtable hashImage = new mHashtable();
	public FrameEffAuto[] mFrame;
	public short[] mRunFrame;

	/** One frame: the parts drawn together. */
	public static class FrameEffAuto {
		public PartEffAuto[] mpart;
	}

	/** One part: a source rectangle of the image, drawn at (x, y) from the effect's position. */
	public static class PartEffAuto {
		public short idPartImage;
		public short x;
		public short y;
	}

	/**
	 * Data layout (big-endian): byte count of source rectangles, each byte id, short x, short y,
	 * short w, short h; short frame count, each a byte part count and per part short x, short y,
	 * byte rectangle id; short run length, each a short frame index. Without data the whole image
	 * of the effect (ImageEffectAuto) is one frame, its bottom centre on the effect's position.
	 */
	public MainEffectAuto(int id, byte[] data) {
		if (data == null) {
			mImage img = ImageEffectAuto.setImage(id);
			int w = img == null ? 0 : mImage.getImageWidth(img.image);
			int h = img == null ? 0 : mImage.getImageHeight(img.image);
			hashImage.put("0", new MainPartImage(0, 0, 0, w, h));
			PartEffAuto part = new PartEffAuto();
			part.x = (short) (-w / 2);
			part.y = (short) (-h);
			mFrame = new FrameEffAuto[] { new FrameEffAuto() };
			mFrame[0].mpart = new PartEffAuto[] { part };
			mRunFrame = new short[] { 0 };
			return;
		}
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			int nImage = dis.readByte();
			for (int i = 0; i < nImage; i++) {
				int idPart = dis.readByte();
				hashImage.put("" + idPart, new MainPartImage(idPart, dis.readShort(), dis.readShort(), dis.readShort(), dis.readShort()));
			}
			mFrame = new FrameEffAuto[dis.readShort()];
			for (int i = 0; i < mFrame.length; i++) {
				mFrame[i] = new FrameEffAuto();
				mFrame[i].mpart = new PartEffAuto[dis.readByte()];
				for (int j = 0; j < mFrame[i].mpart.length; j++) {
					PartEffAuto part = new PartEffAuto();
					part.x = dis.readShort();
					part.y = dis.readShort();
					part.idPartImage = dis.readByte();
					mFrame[i].mpart[j] = part;
				}
			}
			mRunFrame = new short[dis.readShort()];
			for (int i = 0; i < mRunFrame.length; i++) {
				mRunFrame[i] = dis.readShort();
			}
		} catch (Exception e) {
			mSystem.println("MainEffectAuto " + id + " " + e.toString());
		}
	}
}
