/*
 * Holds the client's player-skill tables. Named byte constants give each skill or effect an id
 * from 0 to 69. mSkillAllClasses and mBuffAllClasses hold one row per character class, and mRange,
 * mPlash, mFramePlash and mEffectKill are parallel arrays indexed by those ids. The static lookups
 * search TabSkillsNew.vecPaintSkill for Skill_2 objects by Id. setKill copies one class row into
 * Player.mKillPlayer. mEffectKill stays null until loadIndexEffKill has been called.
 */
package Skill;

import GameObjects.MainObject;
import GameObjects.Player;

import BraviVik.TabSkillsNew;

import Model.CRes;

public class MainListSkill {
	public static MainListSkill me;

	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call; the static tables do not need it.
	 */
	public static MainListSkill gI() {
		if (me == null)
			me = new MainListSkill();
		return me;
	}

	/**
	 * Skill ids and the EFF_ ids further down share one id space of 0 to 69, so each value can
	 * index the 70-entry per-id arrays and mEffectKill directly.
	 */
	public static final byte KILL_STONE_DROP_MORE = 5; // ok ve vat ngay
	public static final byte KILL_CRACK_EARTH = 6; // dong dat
	public static final byte KILL_ARROW_RAIN = 14; // ban ten ok ve vat dai
	public static final byte KILL_KIEM_LV1 = 15; // kiem lv1
	public static final byte KILL_SUNG_LV2 = 18; // sung lv1
	public static final byte KILL_SUNG_LV3 = 19; // sung lv2 co
	public static final byte KILL_PS_LV2 = 20; // phap su lv2 co
	public static final byte KILL_KIEM_LV3 = 21; // kiem lv2 co
	public static final byte KILL_2KIEM_LV2 = 22; // 2 kiem lv1 co
	public static final byte KILL_KIEM_LV2 = 23; // kiem lv2
	public static final byte KILL_SUNG_LV4 = 24; // sung lv2
	public static final byte KILL_2KIEM_LV4 = 27; // 2 kiem lv1
	public static final byte KILL_PS_LV1 = 31; // phap su lv1
	public static final byte KILL_2KIEM_LV5 = 34; // 2 kiem cos cot lua
	public static final byte KILL_NULL = 35; // kill ko di chuyen
	public static final byte KILL_2KIEM_TRUNGDOC = 36; // 2 kiem trung doc
	public static final byte KILL_2KIEM_GAIDOC = 37; // 2 kiem gai doc
	public static final byte KILL_2KIEM_CRI = 44; // 2 kiem hut mau
	public static final byte KILL_PS_XUNGKICH = 39; // phap su xoay
	public static final byte KILL_SUNG_LASER = 40; // sung laze
	public static final byte KILL_KIEM_FIRE = 41; // kiem lua ngay
	public static final byte KILL_KIEM_LV6 = 42; // kiem vo hon(chang ba)
	public static final byte KILL_KIEM_LV7 = 43; // kiem vo hon lan dat
	public static final byte KILL_BUFF = 45; // co buff
	public static final byte KILL_PS_CAU_NOILUC = 46; // cau la nuoc
	public static final byte KILL_PS_DONGDAT = 47; // dong dat
	public static final byte KILL_PS_ICE_RAIN = 48; // mua pha thien
	public static final byte KILL_SUNG_BAO_DAN = 49; // bao dan
	public static final byte KILL_SUNG_SET_NEW = 50;// voi rong
	public static final byte KILL_SUNG_RAIN_ROCKET = 52;
	public static final byte KILL_PS_ICE_UP = 51;// pha khong
	public static final byte KILL_SUNG_RAIN_LIGHTNING = 53;// Mua li ho
	public static final byte KILL_BIG_SWORD_115 = 64;
	public static final byte KILL_SUNG_115 = 63;
	public static final byte KILL_PHAP_SU_115 = 62;
	public static final byte KILL_SUNG_115_2 = 67;
	public static final byte KILL_BIG_SWORD_115_2 = 68;
	public static final byte KILL_SMALL_SWORD_115 = 65;
	public static final byte KILL_PHAP_SU_115_2 = 66;
	public static final byte KILL_SMALL_SWORD_115_2 = 69;

	// Hieu ung dung
	public static final byte EFF_KIEMLON_NGU = 54;
	public static final byte EFF_KIEMNHO_TROI = 55;
	public static final byte EFF_PHAP_SU_BANG = 56;
	public static final byte EFF_SUNGNGU = 57;
	public static final byte EFF_CHIEN_BINH_BUFFDAME = 58;
	public static final byte EFF_THICH_KHACH_BUFFHP = 59;
	public static final byte EFF_XA_THU_BUFF_BUFFAMOR = 60;
	public static final byte EFF_PHAP_SU_BUFFGOLD = 61;

	// Danh sach skill cac class
	public static int[][] mSkillAllClasses = {
			// chien binh
			{ KILL_KIEM_LV1, KILL_KIEM_LV2, KILL_KIEM_FIRE, KILL_KIEM_LV3,
					KILL_STONE_DROP_MORE, KILL_KIEM_LV6, KILL_KIEM_LV7,
					KILL_KIEM_LV6, KILL_STONE_DROP_MORE, 0, 0,
					0, 0, KILL_BUFF, KILL_BUFF, 0,
					0, EFF_KIEMLON_NGU, EFF_CHIEN_BINH_BUFFDAME,
					KILL_BIG_SWORD_115, KILL_BIG_SWORD_115_2 },
			// tho xa
			{ KILL_KIEM_LV1, KILL_2KIEM_CRI, KILL_2KIEM_TRUNGDOC, KILL_2KIEM_LV2,
					KILL_2KIEM_GAIDOC, KILL_2KIEM_LV4, KILL_2KIEM_LV5,
					KILL_2KIEM_LV4, KILL_ARROW_RAIN, 0, 0,
					0, 0, KILL_BUFF, KILL_BUFF, 0,
					0, EFF_KIEMNHO_TROI, EFF_XA_THU_BUFF_BUFFAMOR,
					KILL_SMALL_SWORD_115, KILL_SMALL_SWORD_115_2 },
			// phap su
			{ KILL_PS_LV1, KILL_PS_CAU_NOILUC, KILL_PS_LV2, KILL_PS_XUNGKICH,
					KILL_PS_ICE_UP, KILL_CRACK_EARTH, KILL_PS_ICE_RAIN,
					KILL_PS_DONGDAT, KILL_PS_ICE_RAIN, 0, 0,
					0, 0, KILL_BUFF, KILL_BUFF, 0,
					0, EFF_PHAP_SU_BANG, EFF_PHAP_SU_BUFFGOLD,
					KILL_PHAP_SU_115, KILL_PHAP_SU_115_2 },
			// kill3
			{ KILL_PS_LV1, KILL_SUNG_LV3, KILL_SUNG_LV2, KILL_SUNG_LV4,
					KILL_SUNG_LASER, KILL_SUNG_BAO_DAN, KILL_SUNG_SET_NEW,
					KILL_SUNG_RAIN_ROCKET, KILL_SUNG_RAIN_LIGHTNING, 0,
					0, 0, 0, KILL_BUFF, KILL_BUFF,
					0, 0, EFF_SUNGNGU, EFF_THICH_KHACH_BUFFHP,
					KILL_SUNG_115, KILL_SUNG_115_2 },
			// kill tho ban
			{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
					19, 20, 21, 22, 23, 24, 25, 26, 27, 70, 70, 70, 70 },
			// LinhMau
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			// kill phan than
			{ KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF,
					KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF,
					KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF, KILL_BUFF,
					KILL_BUFF, KILL_BUFF } };

	/**
	 * Instance field; none of the methods here read or write it.
	 */
	int typeKill;

	/**
	 * Rows are labelled with the same class order as mSkillAllClasses, but row lengths differ
	 * between the two tables (25 against 21 for each of the first four rows), so a position valid
	 * in one row is not always valid in the other.
	 */
	public static int[][] mBuffAllClasses = {
			// chien binh
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0,
					0, 0, 0, 0, 0, 9, 0, 0, 0 },
			// tho xa
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 6, 0, 0,
					0, 0, 0, 0, 9, 0, 0, 0 },
			// phap su
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 7, 0, 0,
					0, 0, 0, 0, 9, 0, 0, 0 },
			// kill3
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 8, 0, 0,
					0, 0, 0, 0, 9, 0, 0, 0 },
			// mon phai
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 28, 29, 30,
					31 },
			// an cuop
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			// phan than
			{ 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
					10, 10, 10, 10, } };

	/**
	 * Instance field; none of the methods here read or write it.
	 */
	int maxSize = 0;

	/**
	 * Picks a direction code from the larger axis of the offset from desObj to srcObj: 2 or 3 when
	 * the horizontal gap is larger, 1 or 0 otherwise. For example, src (10,0) and des (0,5) give
	 * dx=10 and dy=-5, so the horizontal branch is taken and dx>0 returns 2.
	 */
	public int setDirection(MainObject srcObj, MainObject desObj) {
		int dx = srcObj.x - desObj.x;
		int dy = srcObj.y - desObj.y;
		// Equal magnitudes fall to the vertical branch, and identical positions (dx=dy=0) return
		// 0.
		if (CRes.abs(dx) > CRes.abs(dy)) {
			return dx > 0 ? 2 : 3;
		} else {
			return dy > 0 ? 1 : 0;
		}
	}

	/**
	 * Per-id value table with 70 entries, indexed by skill id 0 to 69 like mPlash and mFramePlash.
	 */
	static int[] mRange = { 200, 60, 200, 50, 200, 110, 110, 70, 100, 200,
			200, 200, 200, 200, 110, 60, 30, 110, 110, 110, 110, 110, 75, 60,
			110, 100, 120, 110, 160, 140, 120, 70, 60, 100, 110, 50, 60, 110,
			110, 110, 110, 60, 110, 110, 60, 120, 110, 110, 110, 110, 110, 110,
			110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110, 110,
			110, 110, 110, 110, 110, };
	/**
	 * Also 70 entries; its length fixes the size of mEffectKill, so every id up to 69 has a slot
	 * there.
	 */
	static int[] mPlash = { 0, 0, 0, 0, 0, 5, 7, 0, 0, 0, 0, 0, 0, 0, 7, 0,
			0, 0, 16, 16, 1, 5, 1, 1, 11, 2, 5, 4, 10, 7, 0, 0, 0, 12, 7, 14,
			1, 5, 0, 5, 6, 1, 7, 7, 1, 9, 1, 7, 2, 13, 11, 5, 10, 10, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, };
	/**
	 * 70 entries, in the same id order as mPlash.
	 */
	static int[] mFramePlash = { 5, 5, 5, 5, 5, 11, 15, 5, 5, 5, 5, 5,
			5, 5, 15, 5, 5, 5, 9, 9, 9, 11, 9, 9, 11, 5, 5, 9, 5, 5, 5, 5, 5,
			5, 15, 5, 9, 11, 5, 11, 11, 9, 15, 15, 9, 5, 9, 15, 15, 11, 11, 11,
			20, 20, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, };

	/**
	 * Maps a skill or effect id to an effect index; it stays null until loadIndexEffKill runs.
	 */
	public static int[] mEffectKill;

	/**
	 * Rebuilds mEffectKill from scratch on each call. Ids not assigned below keep the array
	 * default of 0.
	 */
	public static void loadIndexEffKill() {
		mEffectKill = new int[mPlash.length];
		mEffectKill[KILL_STONE_DROP_MORE] = 11;
		mEffectKill[KILL_CRACK_EARTH] = 12;
		mEffectKill[KILL_ARROW_RAIN] = 20;

		mEffectKill[KILL_KIEM_LV1] = 21;
		mEffectKill[KILL_SUNG_LV2] = 22;
		mEffectKill[KILL_SUNG_LV3] = 23;
		mEffectKill[KILL_PS_LV2] = 25;
		mEffectKill[KILL_KIEM_LV3] = 26;
		mEffectKill[KILL_2KIEM_LV2] = 27;

		mEffectKill[KILL_KIEM_LV2] = 28;
		mEffectKill[KILL_SUNG_LV4] = 31;
		mEffectKill[KILL_2KIEM_LV4] = 34;
		mEffectKill[KILL_PS_LV1] = 38;
		mEffectKill[KILL_2KIEM_LV5] = 40;
		// Shares effect index 38 with KILL_PS_LV1.
		mEffectKill[KILL_NULL] = 38;

		mEffectKill[KILL_2KIEM_TRUNGDOC] = 46;
		mEffectKill[KILL_2KIEM_GAIDOC] = 47;
		mEffectKill[KILL_PS_XUNGKICH] = 49;
		mEffectKill[KILL_SUNG_LASER] = 51;
		mEffectKill[KILL_KIEM_FIRE] = 52;
		mEffectKill[KILL_KIEM_LV6] = 53;

		mEffectKill[KILL_KIEM_LV7] = 54;
		mEffectKill[KILL_2KIEM_CRI] = 55;
		mEffectKill[KILL_BUFF] = 57;
		mEffectKill[KILL_PS_CAU_NOILUC] = 59;
		mEffectKill[KILL_PS_DONGDAT] = 60;
		mEffectKill[KILL_PS_ICE_RAIN] = 61;
		mEffectKill[KILL_SUNG_BAO_DAN] = 62;

		mEffectKill[KILL_SUNG_SET_NEW] = 82;
		mEffectKill[KILL_PS_ICE_UP] = 64;
		mEffectKill[KILL_SUNG_RAIN_ROCKET] = 65;
		mEffectKill[KILL_SUNG_RAIN_LIGHTNING] = 66;
		mEffectKill[EFF_KIEMLON_NGU] = 110;
		mEffectKill[EFF_KIEMNHO_TROI] = 112;
		mEffectKill[EFF_PHAP_SU_BANG] = 109;
		mEffectKill[EFF_SUNGNGU] = 111;
		// These four assignments store 0, which is the same value as an unassigned slot.
		mEffectKill[EFF_CHIEN_BINH_BUFFDAME] = 0;
		mEffectKill[EFF_THICH_KHACH_BUFFHP] = 0;
		mEffectKill[EFF_XA_THU_BUFF_BUFFAMOR] = 0;
		mEffectKill[EFF_PHAP_SU_BUFFGOLD] = 0;

		mEffectKill[KILL_PHAP_SU_115] = 119;
		mEffectKill[KILL_SUNG_115] = 118;
		mEffectKill[KILL_BIG_SWORD_115] = 116;
		mEffectKill[KILL_SMALL_SWORD_115] = 117;
		mEffectKill[KILL_PHAP_SU_115_2] = 123;
		mEffectKill[KILL_SUNG_115_2] = 122;
		mEffectKill[KILL_BIG_SWORD_115_2] = 120;
		mEffectKill[KILL_SMALL_SWORD_115_2] = 121;

	}

	/**
	 * Reads the range of the matching Skill_2 from getSkillFormId and truncates it with an int
	 * cast; when no painted skill has this id it returns 50.
	 */
	public static int getRange(int id) {
		Skill_2 s = getSkillFormId(id);
		if (s != null) {
			return (int) s.range;
		} else
			return 50;
	}

	/**
	 * Scans vecPaintSkill in order, casting each element to Skill_2, and returns the first one
	 * whose Id matches. It returns null when nothing matches or the vector is empty.
	 */
	public static Skill_2 getSkillFormId(int id) {
		Skill_2 s = null;
		for (int i = 0; i < TabSkillsNew.vecPaintSkill.size(); i++) {
			s = (Skill_2) TabSkillsNew.vecPaintSkill.elementAt(i);
			if (s.Id == id)
				return s;
		}
		return null;
	}

	/**
	 * The class row must hold at least as many entries as vecPaintSkill, because the copy length
	 * comes from the vector size. For example, with 21 painted skills and indexClass 0, all 21 ids
	 * of the first row are copied.
	 */
	public static void setKill(int indexClass) {
		// Replaces the previous array each time, so the player's skill list is resized to the
		// current vecPaintSkill size.
		Player.mKillPlayer = new int[TabSkillsNew.vecPaintSkill.size()];
		for (int i = 0; i < Player.mKillPlayer.length; i++) {
			Player.mKillPlayer[i] = mSkillAllClasses[indexClass][i];
		}
	}

}
