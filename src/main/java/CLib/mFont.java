package CLib;

/**
 * The game's text styles, one per colour in a plain (tahoma_7_*) and a bold (tahoma_7b_*) face,
 * each drawn through a TemFont: the bold faces are TemFont ids 0 to 8, the plain ones ids 9 to 23,
 * chosen by the colour TemFont gives each id. loadmFont must run before any is used.
 */
public class mFont {

	public static mFont tahoma_7_black, tahoma_7_white, tahoma_7_yellow, tahoma_7_orange,
			tahoma_7_red, tahoma_7_blue, tahoma_7_green, tahoma_7_violet, tahoma_7_gray;
	public static mFont tahoma_7b_black, tahoma_7b_white, tahoma_7b_yellow, tahoma_7b_orange,
			tahoma_7b_red, tahoma_7b_blue, tahoma_7b_green, tahoma_7b_violet;

	public TemFont font;

	public mFont(int id) {
		font = new TemFont(id);
	}

	public static void loadmFont() {
		tahoma_7b_orange = new mFont(0);
		tahoma_7b_blue = new mFont(1);
		tahoma_7b_black = new mFont(2);
		tahoma_7b_yellow = new mFont(3);
		tahoma_7b_violet = new mFont(4);
		tahoma_7b_white = new mFont(5);
		tahoma_7b_green = new mFont(6);
		tahoma_7b_red = new mFont(8);

		tahoma_7_black = new mFont(9);
		tahoma_7_white = new mFont(10);
		tahoma_7_yellow = new mFont(11);
		tahoma_7_orange = new mFont(12);
		tahoma_7_red = new mFont(13);
		tahoma_7_blue = new mFont(14);
		tahoma_7_green = new mFont(15);
		tahoma_7_violet = new mFont(21);
		tahoma_7_gray = new mFont(23);
	}

	/**
	 * y is the top of the text. anchor: 0 left, 1 right, 2 centred on x; 3 (centre, as for
	 * images) is drawn centred too.
	 */
	public void drawString(mGraphics g, String st, int x, int y, int anchor, boolean flag) {
		if (anchor == 3) {
			anchor = TemFont.CENTER;
		}
		font.drawString(g, st, x, y, anchor, flag);
	}

	public int getWidth(String st) {
		return font.getWidth(st);
	}

	public int getHeight() {
		return font.getHeight();
	}

	/**
	 * Word-wraps st to lines no wider than width; each '\n' also ends a line.
	 */
	public String[] splitFontArray(String st, int width) {
		return font.splitFontArray(st, width);
	}

	/**
	 * The pieces of st between the separators, empty pieces included: "a;;b" gives "a", "", "b".
	 */
	public static String[] split(String st, String separator) {
		mVector parts = new mVector();
		int start = 0;
		int index = st.indexOf(separator);
		while (index >= 0) {
			parts.addElement(st.substring(start, index));
			start = index + separator.length();
			index = st.indexOf(separator, start);
		}
		parts.addElement(st.substring(start));
		String[] result = new String[parts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (String) parts.elementAt(i);
		}
		return result;
	}
}
