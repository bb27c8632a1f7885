/*
 * Builds and caches the wrapped text lines shown for one skill, and draws its icon at full or
 * small size. The content depends on the player's level and on the per-skill levels in
 * Player.mCurentLvSkill and Player.mPlusLvSkill. getContent keeps its result in mcontent until
 * resetContent clears the cached lines of every skill listed in TabSkillsNew.vecPaintSkill. Both
 * text paths wrap detail to MainTabNew.longwidth minus 10, or to 126 when that width is not
 * positive.
 */
package Skill;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mHashtable;

import GameObjects.MainItem;
import GameObjects.ObjectData;
import GameObjects.Player;

import GameScreen.GameScreen_2;

import BraviVik.MainTabNew;
import BraviVik.TabSkillsNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.MainImage;
import Model.T;

public class Skill_2
{
	public static mHashtable hashImageSkill = new mHashtable();
	public int Id;
	public String name, detail;
	public byte iconId;// id hinh anh
	public byte typeSkill;// loai skill (active, buff, passive)
	public byte typePaint;// kieu hien thi hinh anh
	public short performDur;// thoi gian bat dau thuc hien skill=> thoi gian de
							// thuc hien skill
	public byte subEff;// kieu tich cuc hay tieu cuc(thanh mau hay xanh)
	public short lvMin;
	public short range; // tam danh xa
	public byte typeBuff;// 0:buffAll, 1:buffMe, 2:buffTeam, 3:buffEnemy
	/**
	 * Per-level data, indexed by the level index that getContent derives; getContent reads only
	 * entries 0 to 14.
	 */
	public LvSkill[] mLvSkill;
	public static final byte ACTIVE = 0;
	public static final byte BUFF = 1;
	public static final byte PASSIVE = 2;
	
	public static final byte BUFF_ME = 1;
	public static final byte BUFF_TEAM = 2;
	public static final byte BUFF_ALL = 0;
	public static final byte BUFF_ENEMY = 3;

	
	/**
	 * Each skill's next getContent call then rebuilds its lines from the current player state
	 * instead of returning the stale cache.
	 */
	public static void resetContent(){
		for(int i=0;i<TabSkillsNew.vecPaintSkill.size();i++){
			((Skill_2)TabSkillsNew.vecPaintSkill.elementAt(i)).mcontent = null;
		}
	}
	/**
	 * Cached result of getContent; null means it must be rebuilt.
	 */
	public String[] mcontent;
	
	public String[] getContent() {
		if (mcontent == null) {
			// When the player's level is below lvMin, the content is one requirement line followed
			// by the wrapped detail lines, and no level data is used.
			if(GameScreen_2.player.Lv<lvMin){
				String[] minfo = mFont.tahoma_7_white.splitFontArray(detail, MainTabNew.longwidth > 0 ? MainTabNew.longwidth - 10 : 126);
				mcontent = new String[minfo.length+1];
				
				if(GameScreen_2.player.Lv<lvMin)
					mcontent[0]=T.yeucau + T.level + lvMin;
				for (int i = 1; i < mcontent.length; i++) {
					mcontent[i] = minfo[i-1];	
				}

				
			}else{
				// Hien thi thong tin hoc skill thay doi theo levle
				int index = Player.mCurentLvSkill[Id];
				// Converts the learned level (1-based) plus the bonus levels into a 0-based array
				// index. For example, level 3 with 2 bonus gives index 4. Level 0 (unlearned)
				// gives -1, which the next check clamps to 0.
				index = (index > 0 ? index + Player.mPlusLvSkill[Id] : index) - 1;
				if (index < 0)
					index = 0;
				// Skill Id 0, or any index past 14, always shows the first level's data.
				if ((Id == 0) || index >= 15)
					index = 0;
				LvSkill mlv = mLvSkill[index];

				String[] minfo = mlv.getinfo();
				String[] mchange = mInfoSkill(index, Player.mCurentLvSkill[Id] == 0);
				// Output order is the mInfoSkill lines, then the level's getinfo lines, then one
				// "name: value" line per entry of mlv.minfo.
				mcontent = new String[minfo.length + mchange.length + mlv.minfo.length];
				int cur = 0;
				for (int i = 0; i < mchange.length; i++) {
					mcontent[cur] = mchange[i];
					cur++;
				}
				for (int i = 0; i < minfo.length; i++) {
					mcontent[cur] = minfo[i];
					cur++;
				}
				for (int i = 0; i < mlv.minfo.length; i++) {
					
					// Each attribute id looks up a display name, and its value is formatted as a
					// percent or not according to MainItem.isPercentInfoItem.
					mcontent[cur] = MainItem.nameInfoItem[mlv.minfo[i].id] + ": " +
						MainItem.getPercent(MainItem.isPercentInfoItem[mlv.minfo[i].id],mlv.minfo[i].value);
					cur++;
				}
			}
		}
		return mcontent;
	}

	public void setContent() {
	};

	// lay thong tin thay doi cua skill khi len level
	public String[] mInfoSkill(int lv, boolean checklearn) {
		// Sizes the array in a first pass with the same conditions the second pass uses to write
		// lines, so the two passes must stay in step.
		String[] minfo = null;
		int length = 0;
		minfo = mFont.tahoma_7_white.splitFontArray(detail, MainTabNew.longwidth > 0 ? MainTabNew.longwidth - 10 : 126);
		// The base count is the wrapped detail lines plus the skill-type line. For example, a
		// learned active skill at level 4 of Id 5, with 3 detail lines and range_lan 0, gets 3 + 1
		// + 1 = 5 lines.
		length = minfo.length + 1;
		if (checklearn)
			length++;
		else if ((Player.mCurentLvSkill[Id] < 10) && (Id != 0))
			length++;

		if (typeSkill == BUFF)
			length++;

		if (mLvSkill[lv].range_lan > 0)
			length++;
		String[] str = new String[length];

		int cur = 0;
		if (checklearn) {
			str[cur] = T.chuahoc;
			cur++;
		} else if ((Player.mCurentLvSkill[Id] < 10) && (Id != 0)) {
			str[cur] = T.nangcapyeucau + mLvSkill[lv].LvRe;
			cur++;
		}

		// The skill-type label defaults to active, so any typeSkill other than BUFF or PASSIVE is
		// labelled active.
		String style = "[" + T.kynang + T.active +"]";
		if (typeSkill == BUFF)
			style = "[" + T.kynang + T.buff +"]";
		else if (typeSkill == PASSIVE)
			style = "[" + T.kynang + T.passive +"]";

		str[cur] = style;
		cur++;
		for (int i = 0; i < minfo.length; i++) {
			str[cur] = minfo[i];
			cur++;
		}

		// neu co tac dung len, danh dau loai buff
		if (typeSkill == 1) {
			// chu thich theo loai buff
			String buff = T.tacdunglen + " : ";
			// An unmatched typeBuff still emits the line, but with only the prefix.
			switch (typeBuff) {
			case BUFF_TEAM:
				buff += T.trongdoi;
				break;
			case BUFF_ME:
				buff += T.banthan;
				break;
			case BUFF_ALL:
				buff += T.moinguoi;
				break;
			case BUFF_ENEMY:
				buff += T.kethu;
				break;
			}
			str[cur] = buff;
			cur++;
		}
		if(mLvSkill[lv].range_lan>0){
			str[cur] = T.phamvilan + mLvSkill[lv].range_lan;
			cur++;			
		}

		return str;
	};

	public void paint(mGraphics g, int x, int y, int s) {
		// Until the icon image is loaded, this draws a 16x16 frame from the loading strip, cycling
		// through 12 frames as gameTick advances.
		MainImage mImage =ObjectData.getImageSkill(iconId);
		if(mImage.img!=null)
			g.drawImage(mImage.img, x, y, s,true);
		else
			g.drawRegion(AvMain.imgLoadImg, 0, (GameCanvas.gameTick % 12) * 16, 16, 16, 0, x, y, s,true);
	}

	/**
	 * Draws the loaded icon cropped to 18x18 from offset (1,1), falling back to the same animated
	 * loading frame.
	 */
	public void paintSmall(mGraphics g, int x, int y, int s) {
		MainImage mImage =ObjectData.getImageSkill(iconId);
		
		if(mImage.img!=null)
			g.drawRegion(mImage.img, 1, 1, 18, 18, 0, x, y, s, false);
		else
			g.drawRegion(AvMain.imgLoadImg, 0, (GameCanvas.gameTick % 12) * 16, 16, 16, 0, x, y, s,false);
	}

}
