package DrameTro;

/**
 * Fixed data of the skill effect images: the frame layout of each effect image and the colours
 * of the star lines a buff draws.
 */
public class EffectSkill {

	/**
	 * Per effect image id: frame width, frame height and frame count of /eff/g<id>.png, a
	 * vertical strip of frames (Model.FrameImage, EffectCharWearing).
	 */
	public static int[][] arrInfoEff = new int[256][];

	/** Colours of the star lines of the crazy buff (MainBuff), picked by Line.idColor. */
	public static int[][] colorStar = { { 0xfffff27a, 0xffffb13b, 0xffff6a2a } };

	static {
		for (int i = 0; i < arrInfoEff.length; i++) {
			arrInfoEff[i] = new int[] { 40, 40, 4 };
		}
	}
}
