/*
 * Moves a projectile along a path computed by its MagicLogic. set configures the path and stores
 * the damage, image and target; update copies the logic's position each tick and emits a trail
 * effect while Efftail is set. On arrival it shows a signed number over the target plus an end
 * effect, then flags itself for removal. setEff must follow set, because set resets both effect
 * ids to -1.
 */
package GameObjects;

import CLib.mGraphics;

import DrameTro.EffectEnd;

import GameScreen.GameScreen_2;

import Model.EffectManager;
import Model.FrameImage;

public class MagicBeam extends IArrow
{ public int idend;
	public short effect;
	MainObject owner;
	public int power;	
	MainObject target;
	public int idfollow;

	@Override
	public void SetEffFollow(int idd) {
		idfollow = idd;		
	}


	@Override
	public void onArrowTouchTarget() {
		// With Effend at -1 (its value after set), no number or end effect appears and only the
		// removal flag is raised; a power of 0 also shows no number.
		if (Effend != -1) {
			if (power < 0)
				GameScreen_2.addEffectNum("" + power, target.x, target.y
						- target.hOne, 2, target.ID);
			if (power > 0)
				GameScreen_2.addEffectNum("+" + power, target.x, target.y
						- target.hOne, 0, target.ID);
			GameScreen_2.addEffectEndFromSv(57, Effend, x, y);
		}
		wantDestroy=true;
	}

	byte fra;

	@Override
	public void paint(mGraphics g){
		if(this.img!=null)
			img.drawFrameEffectSkill(fra, x, y,arrow.headTransform, 3, g);
	}
	public int frame;

	private FrameImage img;

	public int Effend,Efftail;


	@Override
	public void set(int typeAttack,int x,int y,int dame, short effect, MainObject owner, MainObject e)
	{
		arrow.set(typeAttack, x, y, owner.getDir(), e);
		
		this.type = typeAttack;
		this.owner=owner;
		this.effect=effect;
		hpLost=dame;
		Efftail=Effend=-1;
		power = dame;
		this.wantDestroy = false;
		img=new FrameImage(effect);
		target = e;
	}
	
	@Override
	public void setAngle(int typeAttack) {
		arrow.setAngle(typeAttack);
	}

	public int w, h;
	
	public int hpLost;

	public int type;
	public MagicLogic arrow = new MagicLogic();

	public int x, y;
	
	public void setEff(int t, int e){
		Efftail=t;
		Effend=e;
	}
	
	
	@Override
	public void update()
	{
		arrow.updateAngle();
		x = arrow.x;
		y = arrow.y;
		if(Efftail!=-1){
			// This runs on every tick while Efftail is set, so the trail is one new effect per
			// frame along the path.
			EffectManager.addHiEffect(new EffectEnd(57, Efftail, x, y));
		}
		if (arrow.isEnd) {
			onArrowTouchTarget();
		}
	}

}
