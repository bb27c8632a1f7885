/*
 * Static platform helpers and settings shared by the game: the package name from the Android
 * context, empty location values, fixed feature flags, region and server lists, logging methods
 * with empty bodies, rectangular array builders and a string splitter. None of the methods keep
 * state between calls.
 */
package CLib;

import com.fensadex.knightageindo.TemCanvas;

import java.lang.reflect.Array;

public class mSystem {

	public static boolean isWinphone=false;
	
	public static boolean isMaHoa = true;
	public static boolean isIP_TrucTiep = false;
	public static boolean isIP_GDX = false;

	public static String getPackageName() {
		return TemCanvas.Context.getPackageName();
	}

	/**
	 * Location is not provided; both coordinates come back as empty strings.
	 */
	public static String getLong() {
		return "";
	}

	public static String getLat() {
		return "";
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public static void my_Gc() {
		System.gc();
	}
	
	public static void doChangeMenuNapapple() {
	}

	/**
	 * Each server list row is {display name, address}; rows are looked up by position.
	 */
	public static int ID_REGION;
	public static boolean isLoad_REGION;
	public static String link_region = "http://region.example/geo/kn.php?ip=";
	/**
	 * Index 2 is the "Global Server" row in listServer and listServer_VN.
	 */
	public static final byte INDEX_SV_GLOBAL = 2;

	public static String[][] listServer = new String[][] {
			{ "Chiến Thần", "203.0.113.1" },
			{ "Rồng Lửa", "203.0.113.2" },
			{ "Global Server", "203.0.113.3" },
			{ "Phượng Hoàng", "203.0.113.4" },
			{ "Thách Đấu", "203.0.113.5" },

	};

	public static String[][] listServer_VN = new String[][] {
			{ "Chiến Thần", "203.0.113.1" },
			{ "Rồng Lửa", "203.0.113.2" },
			{ "Global Server", "203.0.113.3" },
			{ "Phượng Hoàng", "203.0.113.4" },
			{ "Thách Đấu", "203.0.113.5" },

	};

	public static String[][] listServer_In_Do = new String[][] {
			{ "Kasatria Indo Naga", "203.0.113.6" },
			{ "Knight Age (ENG)", "203.0.113.3" },
	};

	public static String[][] listServer_Usa = new String[][] {
			{ "Fire Dragon (ENG)", "203.0.113.7" },
			{ "Sky Dragon (SPN)", "203.0.113.8" },
			{ "Knight Age (ENG)", "203.0.113.3" },

	};

	public static boolean isHideNaptien() {
		return false;
	}

	public static boolean isIpAppstore() {
		return false;
	}

	/**
	 * These three logging methods discard their argument, so calls such as mSound's outz produce
	 * no output.
	 */
	public static void outloi(String str) {
	}

	public static void outz(String path) {
	}

	public static void println(String content) {
	}

	/**
	 * Array.newInstance with a dimension array builds a rectangular array, every cell zero (or
	 * null for the String version).
	 */
	public static byte[][] new_M_Byte(int i, int j) {
		int arr[] = new int[] { i, j };
		return (byte[][]) Array.newInstance(Byte.TYPE, arr);
	}

	public static byte[][][] new_M_Byte(int i, int j, int k) {
		int arr[] = new int[] { i, j, k };
		return (byte[][][]) Array.newInstance(Byte.TYPE, arr);
	}

	public static int[][] new_M_Int(int i, int j) {
		int arr[] = new int[] { i, j };
		return (int[][]) Array.newInstance(Integer.TYPE, arr);
	}

	public static String[][] new_M_String(int i, int j) {
		int arr[] = new int[] { i, j };
		return (String[][]) Array.newInstance(String.class, arr);
	}

	public static boolean isj2me = false;

	public static int dyCharStep = 0;
	public static boolean isImgLocal = false; 
	/**
	 * Splits on each occurrence of delimiter, which must be non-empty; "a,b,,c" with "," gives
	 * ["a","b","","c"], a trailing delimiter adds a final "", and a string with no delimiter gives
	 * a one-element array.
	 */
	public static String[] split(String str, String delimiter) {
		mVector vecInformation = new mVector();
		int check = str.indexOf(delimiter);
		while (check >= 0) {
			vecInformation.addElement(str.substring(0, check));
			str = str.substring(check + delimiter.length());
			check = str.indexOf(delimiter);
		}
		// The text after the last delimiter is always added, so the result is never empty.
		vecInformation.addElement(str);
		String[] m_arrStrInformation = new String[vecInformation.size()];
		if (vecInformation.size() > 0) {
			for (int i = 0; i < vecInformation.size(); i++) {
				m_arrStrInformation[i] = (String) vecInformation.elementAt(i);
			}// End for
		}

		return m_arrStrInformation;
	}

	public static boolean isIphone = false;
}
