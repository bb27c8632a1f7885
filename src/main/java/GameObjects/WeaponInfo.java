package GameObjects;

import CLib.mImage;

/**
 * Image and layout of one weapon sprite, as CRes.loadImgWeaPone gives it. The image holds one
 * strip per direction: mRegion[direction] is {x, width} of that strip and himg its height.
 * mPos[direction][frame] is the {dx, dy} offset from the character's feet for body frames 0 to 2.
 */
public class WeaponInfo {
	public mImage img;
	public int himg;
	public int[][] mRegion = new int[4][2];
	public int[][][] mPos = new int[4][3][2];

	public WeaponInfo() {
	}
}
