/*
 * Drives a companion pet that either follows an owner or, when built without one, wanders near a
 * random spawn point. Each tick, update advances the animation frame, runs the parent update and
 * tile-based movement, pulls the anchor to the owner's position, then dispatches on state: 0 roam,
 * 1 follow, 2 attack, 3 return, 4 wait. Animation data is looked up in PET_DATA by the imageId
 * string; mAction picks the animation row, while huongY and flip pick the facing. Attack walks to
 * the first target until within 30 px, then waits out the attack animation before spawning hit
 * effects and switching to state 4.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mVector;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;
import Model.Point;

public class PetTool extends Pet {

    /**
     * Draw transform passed to paintPet; setHuong and setSpeedInDirection leave it at 2 only when
     * Direction is 3, otherwise 0.
     */
    public int flip;
    /**
     * Vertical facing index (0 or 1) used with the action to choose the animation in getAnim.
     */
    public int huongY;
    /**
     * Set once the target is within 30 px (or already dead) and stays set until the strike resets
     * it.
     */
    public boolean isBeginAttack;
    /**
     * Tick counter for attack; it keeps counting while walking, so a long approach can make the
     * strike fire on arrival.
     */
    public int p1;
    /**
     * Frame count of the attack animation, filled in lazily by doChangeFrmaeBoss; 0 means not
     * loaded yet.
     */
    public int maxAttack = 0;
    public byte mAction;
    public static final byte M_STAND = 0;
    public static final byte M_DEAD = 1;
    public static final byte M_WALK = 2;
    public static final byte M_ATTACK = 3;

    public PetTool() {
    }

    public PetTool(MainObject mp, short imageId, byte limitMove, byte vMax, byte timeAutoAction) {
        super(imageId, limitMove, vMax, timeAutoAction);
        // Position, ID and anchor are all copied from the owner, so the pet starts on top of it.
        owner = (MainObject) mp;
        typeObject = 9;

        ID = mp.ID;
        xAnchor = mp.x;
        yAnchor = mp.y;
        x = mp.x;
        y = mp.y;
        oldPosX = mp.x;
        oldPosY = mp.y;
        wOne = -1;
        hOne = -1;

        // These values replace the limitMove and vMax just passed to the super constructor.
        this.limitMove = 48;
        Direction = 0;
        this.vMax = 4;
        Action = 0;
        state = 0;
        this.timeAutoAction = CRes.random(200, 250);
        MonWater = 0;
        this.limitAttack = 10;
        timeMaxMoveAttack = 0;

        this.isPetTool = true;
    }

    public PetTool(short imageId, int ID, byte limitMove, byte vMax, byte timeAutoAction) {
        super(imageId, limitMove, vMax, timeAutoAction);
        owner = null;
        typeObject = 9;

        this.ID = ID;
        // x and y come from two independently chosen entries, so the spawn point need not match
        // any single posArray entry.
        int i = CRes.random(posArray.length);
        int i2 = CRes.random(posArray.length);
        int tempx = posArray[i].x;
        int tempy = posArray[i2].y;
        xAnchor = tempx;
        yAnchor = tempy;
        x = tempx;
        y = tempy;
        oldPosX = tempx;
        oldPosY = tempy;
        wOne = -1;
        hOne = -1;

        this.limitMove = 48;
        Direction = 0;
        this.vMax = 4;
        Action = 0;
        mAction = 0;
        state = 0;
        this.timeAutoAction = CRes.random(200, 250);
        MonWater = 3;
        this.limitAttack = 10;
        timeMaxMoveAttack = 0;
        this.isPetTool = true;
    }

    @Override
    protected void attack() {
        // Sets a faster speed for the approach; follow and returnToPlayer later copy the owner's
        // speed instead.
        vMax = 12;
        if (vecObjskill == null || vecObjskill.size() <= 0) {
            return;
        }
        Object_Effect_Skill objEft = (Object_Effect_Skill) vecObjskill.elementAt(0);
//get ng bi tan cong
        MainObject mtemp = get_Object(objEft.ID, objEft.tem);

//neu ng bi tan cong khong co trong map
        if (mtemp == null) {
            isRunAttack = false;
            setState((byte) 4);
        } else {
            // Distance is measured from the next position (x + vx, y + vy), not the current one.
            int tdis = getDistance(x + vx, y + vy, mtemp.x, mtemp.y);
// kiem tra va cham va di den cho dung
            if (tdis > (30) &&

                    !isBeginAttack && mtemp.hp > 0) {
                toX = mtemp.x;
                toY = mtemp.y;
                setHuong(toX, toY);
                move_to_XY();
                mAction = M_WALK;
            } else {
                // Also reached when the target's hp is 0 or less, so a dead target is struck in
                // place without an approach.
                isBeginAttack = true;
            }
            p1++;

            // With maxAttack 6, the strike happens on the call where p1 becomes 7, after which p1
            // resets to 0.
            if (p1 > maxAttack && isBeginAttack) {
                try {
                    setHuong(mtemp.x, mtemp.y);
                    switch (attackType) {
                        case 11: // doi tuong bi tan cong mat mau
                            for (int i = 0; i < vecObjskill.size(); i++) {
                                Object_Effect_Skill objEft2 = (Object_Effect_Skill) vecObjskill.elementAt(i);
                                if (objEft2 != null) {
                                    mtemp = get_Object(objEft2.ID, objEft2.tem);
                                    if (mtemp != null) {
                                        // Every listed target gets a beam from the pet, showing
                                        // hpShow negated as the damage value.
                                        GameScreen_2.startNewMagicBeam(15, this, mtemp, x, y, objEft2.hpShow * -1, (short) 163, 163, 24);
                                    }
                                }
                            }
                            break;
                        case 12: // doi tuong bi tan cong mat mau
                            for (int i = 0; i < vecObjskill.size(); i++) {
                                Object_Effect_Skill objEft2 = (Object_Effect_Skill) vecObjskill.elementAt(i);
                                if (objEft2 != null) {
                                    mtemp = get_Object(objEft2.ID, objEft2.tem);
                                    if (mtemp != null) {
                                        GameScreen_2.addEffectEndFromSv(57, 21, mtemp.x, mtemp.y);
                                        GameScreen_2.addEffectNum("-" + objEft2.hpShow, mtemp.x, mtemp.y - mtemp.hOne, 2, mtemp.ID);
                                    }
                                }
                            }
                            break;
                    }

                } catch (Exception e) {
                }
                // Runs even if an effect call threw, so the attack always ends in state 4.
                p1 = 0;
                isBeginAttack = false;

                setState((byte) 4);
            }

        }

    }

    public void doChangeFrmaeBoss() {
        mVector vecEfectData = new mVector();
        // If there is no entry for this imageId, the empty vector leaves frame unchanged.
        mVector vecEfdata = (mVector) PET_DATA.get(imageId + "");
        if (vecEfdata != null) {
            vecEfectData = vecEfdata;
        }

        if (vecEfectData.size() > 0) {
            DataEffect eF = (DataEffect) vecEfectData.elementAt(0);
            byte bAction;
            bAction = mAction;
            // Matches paint's choice of action, so the wrap length always fits the animation being
            // drawn.
            if (state == 2 && isBeginAttack) {
                bAction = M_ATTACK;
            }
            // Wraps modulo the animation length; with 4 frames, frame 3 goes back to 0.
            frame = (byte) ((frame + 1) % eF.getAnim(bAction, huongY).frame.length);
            if (maxAttack == 0) {
                maxAttack = eF.getAnim(M_ATTACK, huongY).frame.length;
            }
        }
    }

    @Override
    protected void follow() {
        vMax = owner.vMax;
        Action = 1;

        // The owner's spot is recorded as a waypoint only after it has moved more than 40 px from
        // the last one recorded.
        if (getDistance(oldPosX, oldPosY, ownerX, ownerY) > 40) {
            Point ponit = new Point(ownerX, ownerY);
            oldPosX = ownerX;
            oldPosY = ownerY;
            wayPoint.addElement(ponit);
        } else if (getDistance(x, y, xAnchor, yAnchor) < 40) {
            wayPoint.removeAllElements();
            setState((byte) 4);
        }

        // The pet always heads for the oldest waypoint; update removes it once the pet is within
        // 10 px.
        if (wayPoint.elementAt(0) != null) {
            toX = ((Point) wayPoint.elementAt(0)).x;
            toY = ((Point) wayPoint.elementAt(0)).y;
            setHuong(toX, toY);
            move_to_XY();

        }
    }

    public boolean isFly() {

        mVector vecEfectData = new mVector();
        mVector vecEfdata = (mVector) PET_DATA.get(imageId + "");
        if (vecEfdata != null) {
            vecEfectData = vecEfdata;
        }

        DataEffect eF = (DataEffect) vecEfectData.elementAt(0);
        // A DataEffect whose isFly is -5 or lower counts as flying, which paint uses to lift the
        // sprite.
        if (eF != null && eF.isFly <= -5) {
            return true;
        }
        return false;

    }

    @Override
    public void paint(mGraphics g) {

        mVector vecEfectData = new mVector();
        mVector vecEfdata = (mVector) PET_DATA.get(imageId + "");
        if (vecEfdata != null) {
            vecEfectData = vecEfdata;
        }

        if (vecEfectData.size() == 0) {
            return;
        }
        try {

            DataEffect eF = (DataEffect) vecEfectData.elementAt(0);
            if (eF == null) {
                return;
            }
            paintDataEff_Top(g, x, y);
            byte bAction;
            bAction = mAction;
            if (state == 2 && isBeginAttack) {
                bAction = M_ATTACK;
            }

            int fY = 0;
            int tempAction = Action;

            // Flying pets are drawn 35 px higher with their shadow at y - 6; ground pets get a
            // shadow unless they are in water.
            if (isFly()) {
                fY = 35;
                g.drawImage(shadow, x, y - 6, 3, false);
            } else {
                if (!isWater) {
                    g.drawImage(shadow, x, y, 3, false);
                }
                if (isWater) {
                    int wn = 17;
                    int hn = 17;
                    int yn = 0;
                    if (tempAction != 0) {
                        yn = 1;
                    }
                    // The source row alternates every two ticks between two 17 px rows, and a
                    // moving pet adds 34; at gameTick 6 while moving, y = 17 + 34 = 51.
                    g.drawRegion(water, 0, 0 + wn * (GameCanvas.gameTick / 2 % 2) + wn * 2 * yn, 28, hn, 0, x + 1 + xtam, y + dyWater - 4, 3, false);
                }
            }

            MainImage mP = ObjectData.getImagePet(imageId);

            // Drawing is skipped until the pet image has loaded, though the effect layers are
            // still painted.
            if ((mVector) PET_DATA.get(this.imageId + "") != null && mP != null && mP.img != null) {
                eF.paintPet(g, eF.getFrame(frame, bAction, huongY), x, y - fY, flip, mP.img);
            }

            paintDataEff_Bot(g, x, y);

        } catch (Exception e) {
        }

    }

    @Override
    protected void returnToPlayer() {

        vMax = owner.vMax;
        toX = owner.x;
        toY = owner.y;
        setHuong(toX, toY);
        move_to_XY();

        // Goes back to roaming only when close to the anchor and the owner's Action is not 2.
        if (getDistance(x, y, xAnchor, yAnchor) < 40 && owner.Action != 2) {
            setState((byte) 0);
        }
    }

    @Override
    protected void roam() {
        // Roaming uses speed 1, much slower than follow or attack.
        vMax = 1;
        if (Action == 1) {//walking
            // A walk ends on timeout, on a 1-in-16 chance per tick, or when the next step would
            // leave limitMove of the anchor.
            if (time > timeAutoAction || CRes.random(16) == 0 || getDistance(x + vx, y + vy, xAnchor, yAnchor) >= limitMove) {
                time = 0;
                Action = 0;
                mAction = M_STAND;
                vx = 0;
                vy = 0;
            }
        } else if (Action == 0)//stand
        {
            vx = 0;
            vy = 0;
            // Standing restarts walking after half of timeAutoAction or on a 1-in-12 chance per
            // tick.
            if (time > timeAutoAction / 2 || CRes.random(12) == 0) {
                time = 0;
                Action = 1;
                mAction = M_WALK;
                Direction = CRes.random(4);
                setSpeedInDirection(vMax);
            }
        }
        if (owner != null) {
            if (owner.Action == 1 && getDistance(x, y, ownerX, ownerY) > 40) {
                setState((byte) 1);
            }

            // With limitMove 48, a standing owner more than 96 px away makes the pet return.
            if (owner.Action == 0 && getDistance(x, y, ownerX, ownerY) > limitMove * 2) {
                setState((byte) 3);
            }
        } else {
            int dis = getDistance(x, y, GameScreen_2.player.x, GameScreen_2.player.y);
            // An ownerless pet checks the local player: if the player is between 40 and 80 px
            // away, it switches to state 6 on a 1-in-6 chance.
            if (dis < 80 && dis > 40 && CRes.random(6) == 0) {
                setState((byte) 6);
            }
        }

}

    public void setHuong(int tx, int ty) {
        huongY = 0;

        // Faces up (1) when the target is above the pet, otherwise down (0).
        if (y > ty) {
            huongY = 1;
        } else {
            huongY = 0;
        }

        flip = 0;
        if (x - tx > 0) {
            flip = 0;
        } else {
            flip = 2;
        }
        // The x-based flip above is overwritten; the final flip depends only on Direction.
        flip = 0;
        if (Direction == 3) {
            flip = 2;
        } else if (Direction == 2) {
        } else if (Direction == 0) {
            huongY = 0;
        } else if (Direction == 1) {
            huongY = 1;
        }
    }

    @Override
    public void setSpeedInDirection(int speed) {
        // If the random offset's size is above 1, speed drops by one, so diagonal drift slows the
        // main axis.
        int temp = CRes.random_Am_0(3);
        if (CRes.abs(temp) > 1) {
            speed--;
        }

        switch (Direction) {
            case 0: // up
                vy = speed;
                vx = temp;
                break;
            case 2: // left
                vy = temp;
                vx = -speed;
                break;
            case 3: // right
                vy = temp;
                vx = speed;
                break;
            case 1: // down
                vy = -speed;
                vx = temp;
                break;
        }
        // Only up or down moves can leave vx at 0; those then have a 1-in-3 chance of turning back
        // into standing.
        if(vx==0 && CRes.random(3)==0){
        	time = 0;
            Action = 0;
            vx = 0;
            vy = 0;
            mAction = M_STAND;
        }
        // Direction is rewritten to 3 or 2 from the sign of vx, so after this call it is always
        // horizontal.
        if (vx > 0) {
            Direction = 3;
        } else {
            Direction = 2;
        }
        
        huongY = 0;

        if (y > toY) {
            huongY = 1;
        } else {
            huongY = 0;
        }

        flip = 0;
        if (x - toX > 0) {
            flip = 0;
        } else {
            flip = 2;
        }
        flip = 0;
        if (Direction == 3) {
            flip = 2;
        } else if (Direction == 2) {
        } else if (Direction == 0) {
            huongY = 0;
        } else if (Direction == 1) {
            huongY = 1;
        }
         
    }

    @Override
    public void update() {

        doChangeFrmaeBoss();

        try {
            super.update();
            // Reads the tile at the next position; setMove combines it with MonWater.
            int k = GameCanvas.loadmap.getTile(x + vx, y + vy);
            setMove(MonWater, k);

            if (owner != null) {
                // Removes the reached waypoint so follow moves on to the next one.
                if (getDistance(x, y, toX, toY) <= 10) {
                    wayPoint.removeElementAt(0);
                }

                // The anchor tracks the owner each tick, so roam and follow distances are measured
                // from the owner's current spot.
                xAnchor = owner.x;
                yAnchor = owner.y;
                ownerX = owner.x;
                ownerY = owner.y;
            }

            time++;
            //setState action
            switch (state) {
                case 0:
                    roam();
                    break;
                case 1:
                    mAction = M_WALK;
                    follow();
                    break;
                case 2:
                    attack();
                    break;
                case 3:
                    mAction = M_WALK;
                    returnToPlayer();
                    break;
                case 4:
                    mAction = M_STAND;
                    waitForCommand();
                    break;
            }

            if (state != preState) {
                preState = state;
            }
        } catch (Exception e) {
        }

    }
}
