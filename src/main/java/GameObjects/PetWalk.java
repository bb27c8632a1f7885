/*
 * Draws and moves a walking pet that uses a plain sprite sheet instead of PET_DATA animations.
 * Pets with an owner get a tighter roam radius (60) and attack range (30) than ownerless ones (120
 * and 200). attack approaches the target at index attackCount in vecObjskill and fires the default
 * monster skill. The first shot is immediate and later shots come 200 ms apart. paint slices the
 * frame from the sheet using the mAction table.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

import Skill.Monster_Skill;

public class PetWalk extends Pet {

    public PetWalk(MainObject mp, short imageId, byte limitMove, byte vMax, byte timeAutoAction) {
        super(imageId, limitMove, vMax, timeAutoAction);
        this.owner = mp;
        typeObject=9;

        ID = mp.ID;
        xAnchor = mp.x;
        yAnchor = mp.y;
        x=mp.x;
        y=mp.y;
				oldPosX=mp.x;
				oldPosY=mp.y;
        wOne = -1; hOne = -1;

        this.limitMove = 60;
        Direction = 0;
        this.vMax = 4;
        Action = 0;
        state = 0;
        this.timeAutoAction = CRes.random(50,70);
        MonWater=0;
        this.limitAttack=30;
        timeMaxMoveAttack=0;
    }

    public PetWalk(short imageId, int ID, byte limitMove, byte vMax, byte timeAutoAction) {
        super(imageId, limitMove, vMax, timeAutoAction);
        owner = null;
        typeObject=9;

        this.ID = ID;
        int i=CRes.random(posArray.length);
        int i2=CRes.random(posArray.length);
        int tempx = posArray[i].x;
        int tempy = posArray[i2].y;
        xAnchor = tempx;
        yAnchor = tempy;
        x = tempx;
        y = tempy;
        oldPosX = tempx;
        oldPosY = tempy;
        wOne = -1; hOne = -1;

        this.limitMove = 120;
        Direction = 0;
        this.vMax = 4;
        Action = 0;
        state = 0;
        this.timeAutoAction = CRes.random(50, 70);
        MonWater=3;
        this.limitAttack = 200;
        timeMaxMoveAttack=0;
    }

    @Override
    protected void attack() {
        // The default skill is created on first attack and reused after that.
        if(skillDefault==null)skillDefault = new Monster_Skill((byte) 2) ;
        vMax = 9;
        if (vecObjskill == null || vecObjskill.size() <= 0) {
            return;
        }
        Object_Effect_Skill objEft = (Object_Effect_Skill) vecObjskill.elementAt(attackCount);
//get ng bi tan cong
        MainObject mtemp = get_Object(objEft.ID, objEft.tem);

//neu ng bi tan cong khong co trong map
        if (mtemp == null) {
            isRunAttack = false;
        } else {
            int tdis = getDistance(x + vx, y + vy, mtemp.x, mtemp.y);

// kiem tra va cham va di den cho dung
            if (tdis > (limitAttack) &&

                    mtemp.hp > 0) {
                toX = mtemp.x;
                toY = mtemp.y;
                move_to_XY();
            } else if (GameCanvas.timeNow - timeBeginMoveAttack > timeMaxMoveAttack) {
                IDAttack = objEft.ID;

                objEft.skillMonster = skillDefault;

                beginFire();
                addAttackEffect();
                timeMaxMoveAttack=200;
                timeBeginMoveAttack = GameCanvas.timeNow;
                if (attackType == 2)
                {
                    // Type 2 ends once attackCount is at the last target index; type 5 ends at
                    // attackCount 3.
                    if (attackCount >= vecObjskill.size() - 1) {
                        isDoneAttack = false;
                        setState((byte) 4);
                        attackCount = 0;
                    }
                } else if (attackType == 5)
                {
                    if(attackCount==3){
                        isDoneAttack = false;
                        setState((byte) 4);
                        attackCount = 0;
                    }
                }

            }

        }

    }

    @Override
    public void paint(mGraphics g) {
        try {

            paintDataEff_Top(g, x, y);

            paintBuffFirst(g);
            MainImage mP = ObjectData.getImagePet(imageId);

            // While following, vertical directions are replaced by PrevDir, so only side-facing
            // frames are used.
            if (state == 1 && (Direction == 1 || Direction == 0)) {
                Direction = PrevDir;
            }
            int tempAction = Action;
            if (tempAction > mAction.length - 1) {
                tempAction = 0;
            }
            if (f > mAction[tempAction][Direction > 2 ? 2 : Direction].length - 1) {
                f = 0;
            }
            if (mP.img != null) {
                if (wOne < 0) {
                    // Frame size is measured on first paint, because the constructors set wOne to
                    // -1: the sheet is two columns wide and nFrame rows tall.
                    hOne = mImage.getImageHeight(mP.img.image) / nFrame;
                    wOne = mImage.getImageWidth(mP.img.image) / 2;
                }
                // A frame value v maps to column v / 3 and row v % 3; v = 4 gives column 1, row 1.
                int xfr = mAction[tempAction][Direction > 2 ? 2 : Direction][f] / 3 * wOne;
                int yfr = mAction[tempAction][Direction > 2 ? 2 : Direction][f] % 3 * hOne;
                if (isWater) {
                    // Directions above 2 reuse column set 2, drawn with transform 2.
                    g.drawRegion(mP.img, xfr, yfr, wOne, hOne, Direction > 2 ? 2 : 0, x + xtam, y + dyWater + 4, 33, false);
                    g.drawRegion(water, 0, 0 + 17 * (GameCanvas.gameTick / 2 % 2) + 17 * 2 * (tempAction == 0 ? 0 : 1), 28, 17, 0, x + 1 + xtam, y + dyWater - 4, 3, false);
                } else {
                    g.drawRegion(mP.img, xfr, yfr, wOne, hOne, Direction > 2 ? 2 : 0, x + xtam, y, 33, false);
                }
            }
            paintBuffLast(g);
            paintDataEff_Bot(g, x, y);
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.toString();
        }
    }


}
