/*
 * Holds the per-level numbers of one skill and turns them into display lines. getinfo counts the
 * positive fields first, then fills an array of exactly that size with labelled values from T.
 */
package Skill;

import GameObjects.MainInfoItem;

import GameScreen.GameScreen_2;

import Model.T;

public class LvSkill {
	public byte nTarget;
	public short LvRe;
	public short mpLost;
	public int timeBuff;
	public int delay;
	public short range_lan;
	public MainInfoItem [] minfo;
	public byte per_Sub_Eff;
	public short time_Sub_Eff;
	public short plus_Hp;
	public short plus_Mp;
	/**
	 * Uses the player's timeCombo when positive, otherwise this level's delay; e.g. timeCombo 0
	 * and delay 1500 give 1500.
	 */
	public int getdelay(){
		return GameScreen_2.player.timeCombo>0?GameScreen_2.player.timeCombo:delay;
	}
	/**
	 * Lines appear as mana, delay, buff time, effect, effect time, HP, MP; zero or negative fields
	 * are left out, so all zero gives an empty array.
	 */
	public String[] getinfo() {
		int num = 0;
		if (mpLost>0) {
			num++;
		}
		if (timeBuff>0) {
			num++;
		}
		if (per_Sub_Eff>0) {
			num++;
		}
		if (time_Sub_Eff>0) {
			num++;
		}
		if (plus_Hp>0) {
			num++;
		}
		if (plus_Mp>0) {
			num++;
		}
		if (delay>0) {
			num++;
		}
		String []str=new String[num];
		num=0;
		if (mpLost>0) {
			str[num] = T.nangluong + mpLost;
			num++;
		}if (delay>0) {
			// Time fields show as whole seconds, e.g. 2500 gives 2s; this line uses the raw delay,
			// not getdelay.
			str[num] = T.delay + delay/1000+"s";
			num++;
		}
		if (timeBuff>0) {
			str[num] = T.timebuff + timeBuff/1000+"s";
			num++;
		}
		if (per_Sub_Eff>0) {
			str[num] = T.hieuung + per_Sub_Eff;
			num++;
		}
		if (time_Sub_Eff>0) {
			str[num] = T.timehieuung + time_Sub_Eff/1000+"s";
			num++;
		}
		if (plus_Hp>0) {
			// HP and MP bonuses divide by 10 before the % sign, e.g. 125 shows as 12%.
			str[num] =T.tanghpdung + plus_Hp/10+"%";
			num++;
		}
		if (plus_Mp>0) {
			str[num] = T.tangmpdung + plus_Mp/10+"%";
			num++;
		}
		
		
		return str;
	}
}
