package GameObjects;

import CLib.mImage;

/**
 * Weapon swing frames of one class, as CRes.GetWPSplashInfo gives them. For each direction and
 * attack frame: the source rectangle in image (P0_X, P0_Y, PF_W, PF_H) and where it is drawn
 * relative to the character (PF_X, PF_Y).
 */
public class WPSplashInfo {
	public mImage image;
	public int[][] P0_X = new int[4][0];
	public int[][] P0_Y = new int[4][0];
	public int[][] PF_W = new int[4][0];
	public int[][] PF_H = new int[4][0];
	public int[][] PF_X = new int[4][0];
	public int[][] PF_Y = new int[4][0];

	public WPSplashInfo() {
	}
}
