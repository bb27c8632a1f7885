/*
 * A stationary monster that reports itself as an item box: its movement and action hooks are
 * empty, and it paints one image from its catalog entry. While its info is not loaded, update asks
 * the server for monster_info at most once every five seconds, then checks for death.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mSystem;

import Model.CRes;
import Model.MainImage;

import netcommand.global.GlobalService;

public class MonsterBox extends MainMonster {
	public MonsterBox(int ID, int catalogyMonster, int typeMonster,
			String name, int x, int y, int maxHp, int Lv) {
		this.typeObject = 1;
		this.typeMonster = typeMonster;
		this.ID = ID;
		this.catalogyMonster = catalogyMonster;
		// The anchor and the position start equal, and hp starts full.
		this.xAnchor = x;
		this.yAnchor = y;
		this.x = x;
		this.y = y;
		this.name = name;
		this.maxHp = maxHp;
		this.hp = maxHp;
		this.Lv = (byte) Lv;
		MonWater = 1;
		Direction = 0;
		nFrame = 5;
		hOne = -1;
		wOne = -1;
		vMax = 3;
		limitMove = 60;
		timeAutoAction = CRes.random(50, 70);
		limitAttack = 50;
		xsai = 0;
		ysai = -2;

		// Starting the timer at construction delays the first info request by five seconds.
		timeLoadInfo = mSystem.currentTimeMillis();
	}

	@Override
	public boolean isItemBox() {
		return true;
	}

	@Override
	public void move_to_XY() {
	}

	@Override
	public void move_to_XY_Normal() {
	}

	@Override
	public void paint(mGraphics g) {
		if (isDie)
			return;

		MainImage imf = ObjectData.getImagePartMonster((short) catalogyMonster);
		// Nothing is drawn until both the image entry and its bitmap are available.
		if(imf != null)
			if (imf.img != null)
			g.drawImage(imf.img, x, y, 33, false);
		
	}

	@Override
	public void update() {
		super.update();
		if(!isInfo){
			long currentTime = mSystem.currentTimeMillis();
			// For example, with timeLoadInfo 1000, a tick at 5900 sends nothing, while a tick at
			// 6200 sends the request and resets the timer to 6200.
			if(currentTime - timeLoadInfo >= 5000){
				timeLoadInfo = currentTime;
				GlobalService.gI().monster_info((short)ID);
			}
		}
		
		// setDie runs each tick, and updateAction is empty for this class.
		setDie();
		updateAction();
	}

	@Override
	public void moveY() {
	}

	@Override
	public void moveX() {
	}

	@Override
	public void updateAction() {
	}
}
