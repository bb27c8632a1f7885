package GameObjects;

import DrameTro.ArrowEff;

import Model.CRes;

/**
 * Flight of a projectile towards a moving target: each updateAngle aims again at the middle of
 * the target's body and steps speed pixels that way; isEnd is set on arrival, when the target is
 * gone, or after a fixed number of steps. headTransform is the draw transform that turns the
 * head of the sprite along the flight.
 */
public class MagicLogic {
	public int x, y;
	public int headTransform;
	public boolean isEnd;
	MainObject target;
	int angle;
	int speed;
	int dir;
	int toX, toY;
	int time;
	/**
	 * Steps after which the flight ends even if the target was never reached.
	 */
	static final int MAX_TIME = 100;

	public MagicLogic() {
	}

	/**
	 * typeAttack is the speed in pixels per step (12 when 0 or less). dir is the owner's facing,
	 * used until the first aim when there is no target.
	 */
	public void set(int typeAttack, int x, int y, int dir, MainObject target) {
		this.x = x;
		this.y = y;
		this.dir = dir;
		this.target = target;
		this.speed = typeAttack > 0 ? typeAttack : 12;
		isEnd = false;
		time = 0;
		setTargetPoint();
		setAngle(typeAttack);
	}

	/**
	 * Aims at the target point and picks the head transform for that angle, as ArrowEff does.
	 */
	public void setAngle(int typeAttack) {
		int dx = toX - x;
		int dy = toY - y;
		angle = CRes.angle(dx, dy);
		headTransform = ArrowEff.TRANSFORM[ArrowEff.findDirIndexFromAngle(CRes.angle(dx, -dy))];
	}

	void setTargetPoint() {
		if (target != null) {
			toX = target.x;
			toY = target.y - target.hOne / 2;
		} else {
			// No target: fly straight ahead in the owner's facing.
			toX = x;
			toY = y;
			switch (dir) {
			case MainObject.DIR_DOWN:
				toY += speed * MAX_TIME;
				break;
			case MainObject.DIR_UP:
				toY -= speed * MAX_TIME;
				break;
			case MainObject.DIR_LEFT:
				toX -= speed * MAX_TIME;
				break;
			default:
				toX += speed * MAX_TIME;
				break;
			}
		}
	}

	public void updateAngle() {
		if (isEnd) {
			return;
		}
		time++;
		if (target != null && target.isRemove) {
			isEnd = true;
			return;
		}
		setTargetPoint();
		if (MainObject.getDistance(x, y, toX, toY) <= speed || time > MAX_TIME) {
			x = toX;
			y = toY;
			isEnd = true;
			return;
		}
		setAngle(speed);
		x += (speed * CRes.cos(angle)) >> 10;
		y += (speed * CRes.sin(angle)) >> 10;
	}
}
