/*
 * Decodes a monster skill id into three bytes: an attack category (typeSkill), an element-like sub
 * type (typeSub) and an effect count (nPlash). It also reads an attack range from the shared
 * hashMonsterSkillInfo table. The constructor first classifies the id with a switch and then calls
 * getRange. The table therefore has to be filled before a Monster_Skill is built, or the object
 * falls back to a range of 40.
 */
package Skill;

import CLib.mHashtable;

public class Monster_Skill {
	// tan cong
	public static final byte S_TRU_THANH_1 = 125;
	public static final byte S_TRU_THANH_2 = 126;
	public static final byte S_BOSS_CHIEM_THANH = 124;
	public static final byte S_FAR = 0;// Tan cong xa
	public static final byte S_NEAR = 50;// Tan cong gan
	public static final byte S_BUFF = 2;// Buff

	// Define noel
	public static final byte S_BOSS_NOEL_1 = 113;
	public static final byte S_BOSS_NOEL_2 = 114;
	public static final byte S_BOSS_NOEL_3 = 115;
	
	// Define bossphai
	
	public static final byte S_BOSS_DE_1 = 93;
	public static final byte S_BOSS_DE_2 = 94;
	
	public static final byte S_Tower1 = 95;
	public static final byte S_Tower2 = 96;
	public static final byte S_Tower3 = 97;
	public static final byte S_Tower4 = 98;
	public static final byte S_Medusa1 = 99;
	public static final byte S_Medusa2 = 100;
	public static final byte S_BOSS_84 = 103;
	public static final byte S_BOSS_34_Dam_Tung = 104;
	public static final byte S_BOSS_34_Laser = 105;
	public static final byte S_BOSS_34_Laser_Lan = 106;
	public static final byte S_BOSS_84_Ston_Drop_More = 108;
	
	// Define boss
	
	public static final byte S_BOSS_CAY_1 = 71;
	public static final byte S_BOSS_CAY_2 = 72;
	public static final byte S_BOSS_ONG_1 = 73;
	public static final byte S_BOSS_ONG_2 = 74;
	public static final byte S_BOSS_CUA_1 = 75;
	public static final byte S_BOSS_CUA_2 = 76;
	public static final byte S_BOSS_SOI_1 = 77;
	public static final byte S_BOSS_SOI_2 = 14;
	public static final byte S_BOSS_NGUOIDA_1 = 78;
	public static final byte S_BOSS_NGUOIDA_2 = 79;
	// Define sub
	public static final byte SUB_VATLY = 0;
	public static final byte SUB_BANG = 1;
	public static final byte SUB_LUA = 2;
	public static final byte SUB_DIEN = 3;
	public static final byte SUB_DOC = 4;
	/**
	 * Shared range table keyed by the skill id written as a decimal string, for example "17". Its
	 * values are parsed as integers.
	 */
	public static mHashtable hashMonsterSkillInfo = new mHashtable();
	public byte typeSkill;// Loai skill
	public byte typeSub;// Skill phu
	public byte nPlash;// ID Hieu ung
	/**
	 * Stays 0 only until the constructor calls getRange, which always assigns either the table
	 * value or 40.
	 */
	public int range = 0;// Pham vi tan cong

	/**
	 * Even ids from 0 to 26 give nPlash 1 and odd ids give 2. Ids 0 to 13 are near attacks, 14 to
	 * 27 far attacks and 28 to 31 buffs. Ids 32 to 66 map one by one to boss or tower codes with
	 * SUB_VATLY and nPlash 1. Unlisted ids, such as 42, 43, 52 or anything above 66, keep
	 * typeSkill 0, typeSub 0 and nPlash 0.
	 */
	public Monster_Skill(byte idSkill) {
		switch (idSkill) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
		case 10:
		case 12:
			typeSkill = S_NEAR;
			// Integer division pairs the ids: 4 and 5 both give 2 (SUB_LUA), and 12 or 13 give 6.
			typeSub = (byte) (idSkill / 2);
			nPlash = (byte) 1;
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 9:
		case 11:
		case 13:
			typeSkill = S_NEAR;
			typeSub = (byte) (idSkill / 2);
			nPlash = (byte) 2;
			break;
		case 14:
		case 16:
		case 18:
		case 20:
		case 22:
		case 24:
		case 26:
			typeSkill = S_FAR;
			// Subtracting 14 reuses the near-attack pairing: id 17 gives (17-14)/2 = 1 (SUB_BANG),
			// with nPlash 2.
			typeSub = (byte) ((idSkill - 14) / 2);
			nPlash = (byte) 1;
			break;
		case 15:
		case 17:
		case 19:
		case 21:
		case 23:
		case 25:
		case 27:
			typeSkill = S_FAR;
			typeSub = (byte) ((idSkill - 14) / 2);
			nPlash = (byte) 2;
			break;
		case 28:
		case 30:
			typeSkill = S_BUFF;
			// Yields 0 for ids 28 and 29 and 1 for ids 30 and 31.
			typeSub = (byte) ((idSkill - 28) / 2);
			nPlash = (byte) 1;
			break;
		case 29:
		case 31:
			typeSkill = S_BUFF;
			typeSub = (byte) ((idSkill - 28) / 2);
			nPlash = (byte) 2;
			break;
		case 32:
			typeSkill = S_BOSS_CAY_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 33:
			typeSkill = S_BOSS_CAY_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 34:
			typeSkill = S_BOSS_ONG_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 35:
			typeSkill = S_BOSS_ONG_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 36:
			typeSkill = S_BOSS_CUA_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 37:
			typeSkill = S_BOSS_CUA_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 38:
			typeSkill = S_BOSS_SOI_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 39:
			typeSkill = S_BOSS_SOI_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 40:
			typeSkill = S_BOSS_NGUOIDA_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 41:
			typeSkill = S_BOSS_NGUOIDA_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 44:
			typeSkill = S_BOSS_DE_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 45:
			typeSkill = S_BOSS_DE_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 46:
			typeSkill = S_Tower1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 47:
			typeSkill = S_Tower2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 48:
			typeSkill = S_Tower3;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 49:
			typeSkill = S_Tower4;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 50:
			typeSkill = S_Medusa1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 51:
			typeSkill = S_Medusa2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 54:
			typeSkill = S_BOSS_34_Dam_Tung;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 55:
			typeSkill = S_BOSS_34_Laser;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 56:
			typeSkill = S_BOSS_34_Laser_Lan;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 59:
			typeSkill = S_BOSS_84_Ston_Drop_More;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 61:
			typeSkill = S_BOSS_NOEL_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 62:
			typeSkill = S_BOSS_NOEL_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 63:
			typeSkill = S_BOSS_NOEL_3;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 64:
			typeSkill = S_BOSS_CHIEM_THANH;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 65:
			typeSkill = S_TRU_THANH_1;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		case 66:
			typeSkill = S_TRU_THANH_2;
			typeSub = SUB_VATLY;
			nPlash = (byte) 1;
			break;
		}
		// Runs after the switch for every id, including unlisted ones, so each object gets a
		// range.
		getRange(idSkill);
	}

	/**
	 * Looks up the range for this id. Any exception from the lookup, the toString call or the
	 * integer parse is caught, so a missing or non-numeric entry gives the default.
	 */
	public void getRange(int idSkill) {
		try {
			range = Integer.parseInt(hashMonsterSkillInfo.get(idSkill + "").toString());
		} catch (Exception e) {
			// Fallback range used whenever the table has no usable value for the id.
			range = 40;
		}
	}

}
