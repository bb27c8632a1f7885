/*
 * Drives a character's attack or buff animation tick by tick, using a style code. setPlash picks
 * the style and, for the generic styles, the tick threshold min and the isSung flag. update is
 * then called once per tick on a MainObject. It reads and increments o.fplash, sets o.frame and
 * o.weapon_frame for the current phase, and, once the style's end tick is reached, zeroes Action,
 * frame, f and weapon_frame. update never resets fplash, so after the end tick every further call
 * reapplies the reset.
 */
package Skill;

import GameObjects.MainObject;

public class SplashSkill {
	/**
	 * Tick at which the generic styles leave their wind-up pose; only the default branch of update
	 * reads it.
	 */
	public int min;
	public int typePlash = 0; // loai skill rung
	public static final byte PLASH_SUNG_DAYDAN = 15;
	public static final byte PLASH_SUNG_MIN_6 = 16;
	public static final byte PLASH_SUNG_MIN_8 = 11;
	public static final byte PLASH_SUNG_BAODAN = 13;

	public static final byte PLASH_NULL = 14;
	public static final byte PLASH_MIN_8 = 5;
	public static final byte PLASH_MIN_16 = 7;
	public static final byte PLASH_MIN_10 = 8;
	public static final byte PLASH_SUNG_LV4 = 10;
	public static final byte PLASH_MIN_6 = 1;

	public static final byte PLASH_BUFF = 9;
	public static final byte PLASH_KIEM_LV5 = 12;

	public static final byte PLASH_SUNG_0 = 3;
	public static final byte PLASH_2KIEM_LV2_LV4 = 4;
	public static final byte PLASH_SUNG_LASER = 6;
	public static final byte PLASH_MIN_4 = 0;
	public static final byte PLASH_MIN_12 = 2;

	/**
	 * Swaps body frames 4 and 5 in the default branch, so the wind-up shows frame 5 and the
	 * release shows frame 4.
	 */
	boolean isSung = false;

	/**
	 * Styles without a case here (NULL, BUFF, SUNG_0, 2KIEM, KIEM_LV5, DAYDAN, BAODAN) keep the
	 * previous min, which matters only if update falls through to default for them.
	 */
	public void setPlash(int type) {
		this.typePlash = type;
		isSung = false;
		switch (typePlash) {
		case PLASH_MIN_4:
			min = 4;
			break;
		case PLASH_MIN_6:
			min = 6;
			break;
		case PLASH_SUNG_MIN_8:
			min = 8;
			isSung = true;
			break;
		case PLASH_SUNG_LV4:
			min = 22;
			isSung = true;
			break;
		case PLASH_MIN_8:
			min = 8;
			break;
		case PLASH_MIN_12:
			min = 12;
			break;
		case PLASH_MIN_10:
			min = 10;
			break;

		case PLASH_MIN_16:
			min = 16;
			break;

		case PLASH_SUNG_LASER: {
			min = 30;
			isSung = true;

		}
			break;

		case PLASH_SUNG_MIN_6: {
			min = 6;
			isSung = true;
		}
			break;
		}
	}

	public void update(MainObject o) {
		switch (typePlash) {
		case PLASH_NULL:
			// Class 3 follows the same timeline as PLASH_SUNG_0. Ticks 0 and 1 hold, ticks 2 to 5
			// give weapon frames 4 to 7, and the animation ends at tick 6.
			if (o.clazz == 3) {
				// ban Cung: giong PLASH_SUNG_0
				if (o.fplash < 2) {
					o.frame = 5;
					o.weapon_frame = 4;
				} else {
					o.setEye(1);
					o.weapon_frame = o.fplash + 2;
					if (o.fplash < 6)
						o.frame = 4;
					else {
						o.Action = 0;
						o.frame = 0;
						o.f = 0;

						o.weapon_frame = 0;
					}
				}
			} else if (o.fplash < 4) {
				o.frame = 4;
				o.weapon_frame = 4;
			} else {
				o.setEye(1);
				o.weapon_frame = o.fplash;
				if (o.fplash < 8) {
					o.frame = 5;
				} else {
					o.Action = 0;
					o.frame = 0;
					o.f = 0;

					o.weapon_frame = 0;
				}
			}
			break;
		case SplashSkill.PLASH_2KIEM_LV2_LV4:
			// Same shape as the non-archer PLASH_NULL path, but the release runs through tick 9
			// (weapon frames 4 to 9) and the animation ends at tick 10.
			if (o.fplash < 4) {
				o.frame = 4;
				o.weapon_frame = 4;
			} else {
				o.setEye(1);
				o.weapon_frame = o.fplash;
				if (o.fplash < 10) {
					o.frame = 5;
				} else {
					o.Action = 0;
					o.frame = 0;
					o.f = 0;

					o.weapon_frame = 0;
				}
			}
			break;

		case SplashSkill.PLASH_BUFF: {
			// Holds a single pose for 30 ticks without calling setEye; class 3 uses body frame 5.
			if (o.fplash < 30) {
				o.frame = 4;
				if (o.clazz == 3)// ban Cung
					o.frame = 5;
				o.weapon_frame = 4;
			} else {
				o.Action = 0;
				o.frame = 0;
				o.f = 0;

				o.weapon_frame = 0;
			}
		}
			break;

		case SplashSkill.PLASH_SUNG_0: {
			if (o.fplash < 2)// bao don
			{
				o.frame = 5;
				o.weapon_frame = 4;
			} else {
				o.setEye(1);
				o.weapon_frame = o.fplash + 2;
 				if (o.fplash < 6)// bat dan
					o.frame = 4;
				else {
					o.Action = 0;
					o.frame = 0;
					o.f = 0;

					o.weapon_frame = 0;
				}
			}
		}
			break;
		case PLASH_SUNG_DAYDAN: {
			// Ticks 0 to 25 hold the wind-up pose, and setEye starts from tick 12. Ticks 26 to 29
			// give weapon frames 4 to 7, and the cap at 7 bounds that range.
			if (o.fplash < 26)// bao don
			{
				o.frame = 5;
				o.weapon_frame = 4;
				if (o.fplash >= 12)
					o.setEye(1);
			} else {
				if (o.fplash < 30) // 26 - 30 vung tay
				{
					o.weapon_frame = o.fplash - 22;
					o.frame = 4;
					if (o.weapon_frame > 7)
						o.weapon_frame = 7;
				} else {
					o.Action = 0;
					o.frame = 0;
					o.f = 0;

					o.weapon_frame = 0;
				}
			}
		}
			break;
		case SplashSkill.PLASH_SUNG_BAODAN: {
			// Ticks 0 to 11 hold. Ticks 12 and 13 give weapon frames 4 and 5. Ticks 14 to 29
			// alternate: even ticks show frame 5 with weapon 4 and setEye, and odd ticks show
			// frame 4 with weapon 7. The animation ends at tick 30.
			if (o.fplash < 12)// bao don
			{
				o.frame = 5;
				o.weapon_frame = 4;
			} else {
				if (o.fplash < 30) // bat dan
				{
					if (o.fplash < 14)// vung tay
					{
						o.weapon_frame = o.fplash - 8;
						o.frame = 4;
					} else {
						if (o.fplash % 2 == 0) {
							o.setEye(1);
							o.weapon_frame = 4;
							o.frame = 5;
						} else {
							o.weapon_frame = 7;
							o.frame = 4;
						}
					}
				} else {
					o.Action = 0;
					o.frame = 0;
					o.f = 0;
					o.weapon_frame = 0;
				}
			}
		}
			break;
		case SplashSkill.PLASH_KIEM_LV5:

			// Leaves the frames untouched and only ends the animation at tick 30.
			if (o.fplash >= 30) {
				o.Action = 0;
				o.frame = 0;
				o.f = 0;
				o.weapon_frame = 0;
			}
			break;
		default:
			// With min 8 and isSung false, ticks 0 to 7 show frame 4 with weapon 4. Ticks 8 to 11
			// show frame 5 with weapon frames 4 to 7, because fplash minus (min minus 4) starts at
			// 4. The animation ends at tick 12.
			if (o.fplash < min) {
				o.frame = 4;
				if (isSung)
					o.frame = 5;
				o.weapon_frame = 4;
				if (o.weapon_frame > 4)
					o.weapon_frame = 4;
			} else {
				o.setEye(1);
				o.weapon_frame = o.fplash - (min - 4);
				if (o.fplash < min+4) {
					o.frame = 5;
					if (isSung)
						o.frame = 4;
				} else {
					o.Action = 0;
					o.frame = 0;
					o.f = 0;

					o.weapon_frame = 0;
				}
			}
			break;
		}
		// Advances the tick on every call, including calls made after the end reset.
		o.fplash++;
	}
}
