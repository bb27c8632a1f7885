package GameObjects;

/**
 * One part of an effect frame: which small image of the sheet (idSmallImg), its offset from the
 * effect's anchor (dx, dy), whether it is mirrored (flip 1) and whether it is drawn in the top
 * layer (onTop != 0) or the bottom one.
 */
public class PartFrame {
	public short dx;
	public short dy;
	public byte idSmallImg;
	public byte flip;
	public byte onTop;

	public PartFrame(short dx, short dy, byte idSmallImg) {
		this.dx = dx;
		this.dy = dy;
		this.idSmallImg = idSmallImg;
	}
}
