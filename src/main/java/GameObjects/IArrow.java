package GameObjects;

import CLib.mGraphics;

/**
 * A projectile flying from its owner to a target (MagicBeam is one). The game screen calls set,
 * then update and paint each frame, and drops it once wantDestroy is set.
 */
public abstract class IArrow {
	public boolean wantDestroy = false;

	public abstract void set(int typeAttack, int x, int y, int dame, short effect, MainObject owner, MainObject e);

	public abstract void setAngle(int typeAttack);

	public abstract void SetEffFollow(int idd);

	public abstract void onArrowTouchTarget();

	public abstract void update();

	public abstract void paint(mGraphics g);
}
