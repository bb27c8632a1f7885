/*
 * Base class for monster objects. A static catalog lookup picks a concrete subclass from each
 * entry's typeMove and adds it to GameScreen_2. Instance methods handle roaming around an anchor
 * point, chasing a target to cast a queued skill, the death sequence and respawn. auto_Move,
 * Move_to_Focus and autoMoveFire set toX/toY, vx, vy, Action and Direction, and updateAction
 * advances the frame index against mAction. Death runs in two phases: setDie enters Action 4 when
 * hp reaches zero, then on later calls plays the drift, effect bursts and removal, or respawns
 * through Reveive. vecObjskill holds pending skill targets, which beginSkill passes to the screen
 * effect system and then clears.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mVector;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

import IxmeNia.LoadMap;

public class MainMonster extends MainObject
{

    public static mHashtable HashImageMonster = new mHashtable();
    /**
     * Catalog of CatalogyMonster entries, searched linearly by getCatalogyMonster. createMonster
     * needs the requested id to be present here first.
     */
    public static mVector VecCatalogyMonSter = new mVector("MainMonster VecCatalogyMonSter");
    /**
     * Values compared against CatalogyMonster.typeMove and typeMonster. The methods below test the
     * bare numbers, for example canNotMove checks 17, 18 and 19.
     */
    public static final int MONSTER_MOVE_012 = 0;
    public static final int MONSTER_MOVE_01 = 1;
    public static final int MONSTER_MOVE_0102 = 2;
    public static final int MONSTER_MOVE_FLY_012 = 3;
    public static final int MONSTER_MOVE_WATER = 4;
    public static final int MONSTER_MOVE_FLY_0102 = 5;
    public static final int MONSTER_SEN_CHUA = 6;
    public static final int MONSTER_QUEST = 7;
    public static final int MONSTER_BO_CHUA = 8;
    public static final int MONSTER_BACH_TUOC_TRANG = 9;
    public static final int MONSTER_MOVE_FLY_012_SLOW = 10;
    public static final int MONSTER_HOUSE = 12;
    public static final int MONSTER_BOX = 13;
    public static final int MONSTER_VANTIEU = 14;
    public static final int MONSTER_MI_NUONG = 15;
    public static final int MONSTER_GATE = 16;
    public static final int MONSTER_WALK_CAN_NOT_MOVE = 17;
    public static final int MONSTER_PAINT_BY_EFFECT_AUTO = 18;
    public static final int MONSTER_FLY_CAN_NOT_MOVE = 19;
    public static final int MONSTER_Boss_DeVang = 83;
    public static final int MONSTER_Boss_DeBac = 84;
    public static final int MONSTER_Boss_Medusa = 101;
    /**
     * Drift added to x and y on each tick of the death animation. setDie halves it each tick once
     * the bounce count is spent.
     */
    int vxDie;
    int vyDie;
    /**
     * Bounce counters for the death fall, both seeded from startDeadFly's _vyStyle. vyStyleDie
     * counts down by 3 and, when spent, restarts from vyStyleStand reduced by 2.
     */
    int vyStyleDie;
    int vyStyleStand;
    /**
     * Ticks spent in Action 4, counted by setDie and compared with timeBienmat.
     */
    public int frameDie;
    /**
     * Catalog ids tested by isBossNew. Those monsters repeat their attack loopAtack times instead
     * of once.
     */
    public static short idBossNew[] = new short[] {
        104, 103, 105, 106, 135
    };
    /**
     * Death ticks before the end effect. Reveive resets it to 5 and startDeadFly overrides it.
     */
    public int timeBienmat;
    /**
     * Counts updateAction calls after death for typeBoss 3 or 4. Past 600 the monster is flagged
     * isRemove.
     */
    public int timeRemove;
    /**
     * Catalog id used for the image lookup in paintAvatarFocus and for the isBossNew test.
     */
    public int catalogyMonster;
    /**
     * Roaming radius around the anchor. auto_Move steers back beyond it and walks or jumps home
     * beyond 1.5 times it.
     */
    public int limitMove;
    /**
     * Home point for roaming and for respawn placement in ReveiceMonster.
     */
    public int xAnchor;
    public int yAnchor;
    /**
     * Fixed destination for typeBoss 3 and 4, which walk there instead of roaming.
     */
    public int xPhoBang;
    public int yPhoBang;
    /**
     * Distance at which Move_to_Focus stops and faces its target when no skill is queued.
     */
    public int limitAttack;
    /**
     * Portrait crop size, computed on the first paintAvatarFocus call and capped at 26 by 26.
     */
    int wAvatar;
    int hAvatar;
    /**
     * Start time of a skill chase. Once GameCanvas.timeNow minus this exceeds timeMaxMoveAttack,
     * the skill fires at once with skillDefault, whatever the range.
     */
    public long timeBeginMoveAttack;
    public int timeMaxMoveAttack;
    /**
     * Counted down by one per updateAction call. Move_to_Focus may set it to 20 while in range,
     * and Reveive clears it.
     */
    public int timeFreeFire;
    /**
     * Tick threshold for switching between walking and idle. Each switch compares time against
     * this value or half of it.
     */
    public int timeAutoAction;
    int hRegion;
    int imageId;
    /**
     * Frame table indexed by Action, then by Direction capped at 2. Only each row's length is used
     * here, to wrap the frame index.
     */
    byte mAction[][][];
    /**
     * Remaining attack cycles for isBossNew monsters, drawn from CRes.random(3, 5) by beginFire.
     */
    public byte loopAtack;
    /**
     * paintAvatarFocus divides the image height by this to get hOne.
     */
    int nFrame;
    public int MonWater;
    public int timeRemoveGhost;
    int count;
    /**
     * Pending skill targets as Object_Effect_Skill items. Element 0 supplies the target and the
     * skill, and beginSkill passes the whole vector on and then sets this to null.
     */
    public mVector vecObjskill;
    public String nameowner;

    /**
     * Starts with no queued skill and an empty owner name; other fields keep Java's zero defaults.
     */
    public MainMonster()
    {
        timeRemoveGhost = 0;
        vecObjskill = null;
        nameowner = "";
    }

    /**
     * Builds the subclass named by the catalog entry's typeMove, passing the entry's id, name,
     * maxHp and lv. Types 0, 1, 2, 4, 6, 9, 12, 16, 17 and 18 become MonsterWalk; 3, 5, 8, 10 and
     * 19 become MonsterFly; 7 becomes MonsterQuest; 13, 14 and 15 get their own classes; anything
     * else becomes MonsterWalk with type 0. The entry is dereferenced directly, so the catalog
     * must already hold catalogymonster.
     */
    public static void createMonster(int IDMonster, int x, int y, int catalogymonster)
    {
        CatalogyMonster catalogyMonster = getCatalogyMonster(catalogymonster);
        switch(catalogyMonster.typeMove)
        {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 4: // '\004'
        case 6: // '\006'
        case 9: // '\t'
            GameScreen_2.addPlayer(new MonsterWalk(IDMonster, catalogyMonster.id, catalogyMonster.typeMove, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 3: // '\003'
        case 5: // '\005'
        case 8: // '\b'
        case 10: // '\n'
            GameScreen_2.addPlayer(new MonsterFly(IDMonster, catalogyMonster.id, catalogyMonster.typeMove, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 7: // '\007'
            GameScreen_2.addPlayer(new MonsterQuest(IDMonster, catalogyMonster.id, catalogyMonster.typeMove, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 12: // '\f'
            GameScreen_2.addPlayer(new MonsterWalk(IDMonster, catalogyMonster.id, 12, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 13: // '\r'
            // Among type 13 entries, only catalog id 110 is built as Monsterplus.
            if(catalogyMonster.id == 110)
                GameScreen_2.addPlayer(new Monsterplus(IDMonster, catalogyMonster.id, 13, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            else
                GameScreen_2.addPlayer(new MonsterBox(IDMonster, catalogyMonster.id, 13, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 14: // '\016'
            GameScreen_2.addPlayer(new Monstervantieu(IDMonster, catalogyMonster.id, 14, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 15: // '\017'
            GameScreen_2.addPlayer(new Minuong(IDMonster, catalogyMonster.id, 14, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 16: // '\020'
            GameScreen_2.addPlayer(new MonsterWalk(IDMonster, catalogyMonster.id, 16, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 17: // '\021'
            GameScreen_2.addPlayer(new MonsterWalk(IDMonster, catalogyMonster.id, 17, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 18: // '\022'
            GameScreen_2.addPlayer(new MonsterWalk(IDMonster, catalogyMonster.id, 18, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        case 19: // '\023'
            GameScreen_2.addPlayer(new MonsterFly(IDMonster, catalogyMonster.id, 19, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;

        default:
            GameScreen_2.addPlayer(new MonsterWalk(IDMonster, catalogyMonster.id, 0, catalogyMonster.name, x, y, catalogyMonster.maxHp, catalogyMonster.lv));
            break;
        }
    }

    public void setLvmonster(int lv)
    {
    }

    /**
     * Returns the first entry whose id matches, so duplicate ids resolve to the earliest one.
     * Returns null when the id is absent.
     */
    public static CatalogyMonster getCatalogyMonster(int monsterID)
    {
        for(int i = 0; i < VecCatalogyMonSter.size(); i++)
        {
            CatalogyMonster m = (CatalogyMonster)VecCatalogyMonSter.elementAt(i);
            if(m.id == monsterID)
                return m;
        }

        return null;
    }

    /**
     * Chases the target of the first queued skill and casts once within that skill's range. If the
     * chase time budget has run out, it casts at once with skillDefault. If the target can't be
     * found, it clears isRunAttack. With no skill queued it does nothing.
     */
    public void Move_To_Player_Skill()
    {
        if(vecObjskill != null && vecObjskill.size() > 0)
        {
            Object_Effect_Skill skilefect = (Object_Effect_Skill)vecObjskill.elementAt(0);
            if(GameCanvas.timeNow - timeBeginMoveAttack > (long)timeMaxMoveAttack)
            {
                IDAttack = skilefect.ID;
                // Swapping in skillDefault means a timed-out chase casts the default skill rather
                // than the queued one.
                skilefect.skillMonster = skillDefault;
                beginFire();
                beginSkill();
                return;
            }
            MainObject targePlayer = get_Object(skilefect.ID, skilefect.tem);
            if(targePlayer == null)
            {
                isRunAttack = false;
                return;
            }
            toX = targePlayer.x;
            toY = targePlayer.y;
            // Distance is measured from the next position (x + vx, y + vy), so a monster about to
            // step into range casts one tick early.
            int dis = getDistance(x + vx, y + vy, targePlayer.x, targePlayer.y);
            if(dis <= skilefect.skillMonster.range)
            {
                IDAttack = skilefect.ID;
                beginFire();
                beginSkill();
            } else
            if(CRes.abs(x - toX) >= 4 || CRes.abs(y - toY) >= 4)
                move_to_XY_Normal();
        }
    }

    /**
     * Same chase-and-cast logic as Move_To_Player_Skill, but skipped for typeBoss 5 and while
     * isBinded or isDongBang. With no skill queued, it chases IDAttack using tem 0 instead. Within
     * limitAttack it stops, pins toX/toY to its own position and faces the target.
     */
    public void Move_to_Focus()
    {
        if(typeBoss == 5)
            return;
        if(isBinded || isDongBang)
            return;
        if(vecObjskill != null && vecObjskill.size() > 0)
        {
            Object_Effect_Skill skilefect = (Object_Effect_Skill)vecObjskill.elementAt(0);
            if(GameCanvas.timeNow - timeBeginMoveAttack > (long)timeMaxMoveAttack)
            {
                IDAttack = skilefect.ID;
                skilefect.skillMonster = skillDefault;
                beginFire();
                beginSkill();
                return;
            }
            MainObject targePlayer = get_Object(skilefect.ID, skilefect.tem);
            if(targePlayer == null)
            {
                isRunAttack = false;
                return;
            }
            toX = targePlayer.x;
            toY = targePlayer.y;
            int rangeAttack = skilefect.skillMonster.range;
            int dis = getDistance(x + vx, y + vy, targePlayer.x, targePlayer.y);
            if(dis <= rangeAttack)
            {
                IDAttack = skilefect.ID;
                beginFire();
                beginSkill();
            } else
            if(CRes.abs(x - toX) >= 4 || CRes.abs(y - toY) >= 4)
                move_to_XY_Normal();
        } else
        {
            MainObject targePlayer = get_Object(IDAttack, (byte)0);
            if(targePlayer == null)
            {
                isRunAttack = false;
                return;
            }
            toX = targePlayer.x;
            toY = targePlayer.y;
            int dis = getDistance(x + vx, y + vy, targePlayer.x, targePlayer.y);
            if(dis <= limitAttack)
            {
                vx = 0;
                vy = 0;
                Action = 0;
                toX = x;
                toY = y;
                if(CRes.random(30) == 0)
                    timeFreeFire = 20;
                // Direction 2 is chosen when the target lies at smaller x, otherwise 3, the same
                // convention auto_Move uses.
                if(x > targePlayer.x)
                    Direction = 2;
                else
                    Direction = 3;
            } else
            if(CRes.abs(x - toX) >= 4 || CRes.abs(y - toY) >= 4)
                move_to_XY_Normal();
        }
    }

    public void ReveiceMonster()
    {
        // Type 7 skips the search and goes straight to the anchor.
        if(typeMonster == 7)
        {
            x = xAnchor;
            y = yAnchor;
            return;
        }
        // pick a free tile near the anchor, falling back to the anchor itself after too many tries
        int count = 0;
        boolean ok;
        do
        {
            x = xAnchor + CRes.random_Am_0(48);
            y = yAnchor + CRes.random_Am_0(48);
            int iTile = GameCanvas.loadmap.getTile(x, y);
            // Only tile values 1 and -1 are rejected.
            ok = iTile != 1 && iTile != -1;
            // count is pre-incremented, so at most 15 random points can be kept. On the sixteenth
            // pass the anchor overwrites the point even if it was free.
            if(++count > 15)
            {
                ok = true;
                x = xAnchor;
                y = yAnchor;
            }
        } while(!ok);

    }

    /**
     * Respawn: places the monster with ReveiceMonster, then clears chase, death and timer state,
     * restores hp to maxHp and empties vecBuff. setDie calls this once the respawn delay has
     * passed.
     */
    public void Reveive()
    {
        ReveiceMonster();
        isRunAttack = false;
        resetXY();
        frameDie = 0;
        timeFreeFire = 0;
        // Restores the default death length that startDeadFly may have changed.
        timeBienmat = 5;
        f = 0;
        Action = 0;
        time = 0;
        isDie = false;
        vxDie = vyDie = 0;
        hp = maxHp;
        vecBuff.removeAllElements();
        vyStyleStand = vyStyleDie = 0;
    }

    public void setPaintCicle(boolean b)
    {
    }

    public void setTimelive(long time)
    {
    }

    public void setIDeffect(byte id)
    {
    }

    /**
     * Walk/idle toggle with no anchor limits, skipped for typeBoss 5. time still counts during
     * Action 4, but no switch happens. Walking stops after timeAutoAction ticks or on a random
     * draw and turns to face IDAttack's target if it exists. Idle starts walking in a random
     * direction after half of timeAutoAction or on a random draw.
     */
    public void autoMoveFire()
    {
        if(typeBoss == 5)
            return;
        time++;
        if(Action == 4)
            return;
        if(Action == 1)
        {
            if(time > timeAutoAction || CRes.random(16) == 0)
            {
                time = 0;
                Action = 0;
                vx = 0;
                vy = 0;
                MainObject targePlayer = get_Object(IDAttack, (byte)0);
                if(targePlayer != null)
                    if(x > targePlayer.x)
                        Direction = 2;
                    else
                        Direction = 3;
            }
        } else
        if(Action == 0)
        {
            vx = 0;
            vy = 0;
            if(time > timeAutoAction / 2 || CRes.random(12) == 0)
            {
                time = 0;
                Action = 1;
                Direction = CRes.random(4);
                setSpeed(vMax);
            }
        }
    }

    /**
     * Roaming logic, checked in priority order. It exits for typeBoss 5, isMonsterHouse or
     * isItemBox, and any disabling status. typeBoss 3 and 4 walk to (xPhoBang, yPhoBang). Then
     * come the leash checks against the anchor, then walk/idle switching that differs when the
     * player is within 50. Last comes a push back toward the anchor.
     */
    public void auto_Move()
    {
        if(typeBoss == 5)
            return;
        if(isMonsterHouse() || isItemBox())
            return;
        if(isStun || isBinded || isDongBang || isSleep || isno || isMoveOut)
            return;
        if(typeBoss == 3 || typeBoss == 4)
        {
            toX = xPhoBang;
            toY = yPhoBang;
            move_to_XY();
            // Arrival means within half a tile, and the burst fires only once isMonPhoBangDie is
            // set. Afterwards isRemove is set and that flag is cleared.
            if(getDistance(x, y, toX, toY) <= LoadMap.wTile / 2 && isMonPhoBangDie)
            {
                if(typeBoss == 3)
                {
                    GameScreen_2.addEffectEndKill(36, x, y - hOne / 2);
                    LoadMap.timeVibrateScreen = 103;
                } else
                if(typeBoss == 4)
                {
                    for(int i = 0; i < 3; i++)
                    {
                        // A size of 1 or less falls back to 40 so the spread is never zero. For
                        // example, wOne 0 gives x offsets from random_Am_0(20).
                        int hAnchorBig = hOne;
                        int wAnchorBig = wOne;
                        if(hOne <= 1)
                            hAnchorBig = 40;
                        if(wOne <= 1)
                            wAnchorBig = 40;
                        // These locals shadow the fields, so the effect position is built from
                        // this.x and this.y.
                        int x =  CRes.random_Am_0(wAnchorBig / 2);
                        int y =  CRes.random_Am_0(hAnchorBig / 2);
                        GameScreen_2.addEffectEndKill(36, this.x + x, this.y - hOne / 2 + y);
                    }

                    LoadMap.timeVibrateScreen = 110;
                }
                isRemove = true;
                isMonPhoBangDie = false;
            }
            return;
        }
        // Beyond 1.5 times limitMove (60 for a limit of 40) the monster heads home. It walks if it
        // or its anchor is on screen, otherwise it jumps straight to the anchor.
        if(getDistance(x, y, xAnchor, yAnchor) > limitMove + limitMove / 2)
        {
            if(isInScreen(this) || setIsInScreen(xAnchor, yAnchor, wOne, hOne))
            {
                toX = xAnchor;
                toY = yAnchor;
                move_to_XY();
            } else
            {
                x = xAnchor;
                y = yAnchor;
                toX = xAnchor;
                toY = yAnchor;
            }
            return;
        }
        // With both the monster and its anchor off screen, it is parked at the anchor and skips
        // the animation choices.
        if(!isInScreen(this) && !setIsInScreen(xAnchor, yAnchor, wOne, hOne))
        {
            x = xAnchor;
            y = yAnchor;
            toX = xAnchor;
            toY = yAnchor;
            return;
        }
        time++;
        if(Action == 4)
            return;
        // While timeStand is positive, the monster stays idle and timeStand drops by one per call.
        if(timeStand > 0)
        {
            time = 0;
            Action = 0;
            vx = 0;
            vy = 0;
            timeStand--;
        } else
        if(getDistance(x + vx, y + vy, GameScreen_2.player.x, GameScreen_2.player.y) < 50)
        {
            if(Action == 1)
            {
                if(time > timeAutoAction / 2 || CRes.random(12) == 0 || getDistance(x + vx, y + vy, xAnchor, yAnchor) >= limitMove - vMax)
                {
                    time = 0;
                    Action = 0;
                    vx = 0;
                    vy = 0;
                    if(x > GameScreen_2.player.x)
                        Direction = 2;
                    else
                        Direction = 3;
                }
            } else
            if(Action == 0 || CRes.random(30) == 0)
            {
                vx = 0;
                vy = 0;
                if(time > timeAutoAction)
                {
                    time = 0;
                    Action = 1;
                    Direction = CRes.random(4);
                    setSpeedInDirection(vMax - 2);
                }
                if(x > GameScreen_2.player.x)
                    Direction = 2;
                else
                    Direction = 3;
            }
        } else
        if(Action == 1)
        {
            if(time > timeAutoAction || CRes.random(16) == 0 || getDistance(x + vx, y + vy, xAnchor, yAnchor) >= limitMove - vMax)
            {
                time = 0;
                Action = 0;
                vx = 0;
                vy = 0;
            }
        } else
        if(Action == 0)
        {
            vx = 0;
            vy = 0;
            if(time > timeAutoAction / 2 || CRes.random(12) == 0)
            {
                time = 0;
                Action = 1;
                Direction = CRes.random(4);
                setSpeedInDirection(vMax);
            }
        }
        // Past limitMove, the larger axis gap to the anchor picks the way back. For example, x 30
        // greater and y 10 greater gives Direction 2, while x 10 greater and y 30 greater gives
        // Direction 1.
        if(getDistance(x, y, xAnchor, yAnchor) > limitMove)
        {
            if(CRes.abs(x - xAnchor) > CRes.abs(y - yAnchor))
            {
                if(x > xAnchor)
                    Direction = 2;
                else
                    Direction = 3;
            } else
            if(y > yAnchor)
                Direction = 1;
            else
                Direction = 0;
            setSpeedInDirection(vMax);
        }
    }

    /**
     * Enters attack action 2 from frame 0 and draws the cycle count that updateAction uses for
     * isBossNew monsters.
     */
    @Override
    public void beginFire()
    {
        Action = 2;
        loopAtack = (byte)CRes.random(3, 5);
        resetAction();
        f = 0;
    }
    
    

    /**
     * Hands the queued targets to the screen effects, through StartEffect_Chiemthanh for typeSkill
     * 124 and addEffectKill otherwise. vecObjskill is set to null even when element 0 or its
     * skillMonster is null, so each queue is used once.
     */
    public void beginSkill()
    {
        if(vecObjskill != null && vecObjskill.size() > 0)
        {
            Object_Effect_Skill skill = (Object_Effect_Skill)vecObjskill.elementAt(0);
            if(skill != null && skill.skillMonster != null)
                if(skill.skillMonster.typeSkill == 124)
                    GameScreen_2.StartEffect_Chiemthanh(skill.skillMonster.typeSkill, ID, (byte)1, vecObjskill, skill.skillMonster.typeSub);
                else
                    GameScreen_2.addEffectKill(skill.skillMonster.typeSkill, ID, (byte)1, vecObjskill, skill.skillMonster.typeSub);
            vecObjskill = null;
        }
    }

    @Override
    public boolean canNotMove()
    {
        // These are the types that createMonster builds as stationary MonsterWalk or MonsterFly
        // variants.
        return typeMonster == 17 || typeMonster == 19 || typeMonster == 18;
    }

    @Override
    public boolean isBossNew()
    {
        // Linear check of catalogyMonster against idBossNew.
        for(int i = 0; i < idBossNew.length; i++)
            if(catalogyMonster == idBossNew[i])
                return true;

        return false;
    }

    @Override
    public void paint(mGraphics g)
    {
        paintDongBang(g);
        paintEffauto(g, x, y);
    }


    @Override
    public void addiconClan()
    {
    }

    /**
     * Draws a crop from the top of the monster image, centred horizontally and at most 26 by 26,
     * at (x, y) with anchor 3. While wOne is negative, the frame size comes from the image: full
     * width, and height divided by nFrame. For example, a 60 by 240 image with nFrame 4 gives 60
     * by 60, cropped to 26 by 26 from column 17.
     */
    @Override
    public void paintAvatarFocus(mGraphics g, int x, int y)
    {
        MainImage imgMonster = ObjectData.getImagePartMonster((short)catalogyMonster);
        // Draws nothing until the image is loaded. The crop size is then fixed on the first call
        // that reaches this point.
        if(imgMonster.img == null)
            return;
        if(wAvatar <= 0)
        {
            if(wOne < 0)
            {
                hOne = mImage.getImageHeight(imgMonster.img.image) / nFrame;
                wOne = mImage.getImageWidth(imgMonster.img.image);
            }
            wAvatar = wOne;
            hAvatar = hOne;
            if(wAvatar > 26)
                wAvatar = 26;
            if(hAvatar > 26)
                hAvatar = 26;
        }
        g.drawRegion(imgMonster.img, wOne / 2 - wAvatar / 2, 0, wAvatar, hAvatar, 0, x, y, 3, false);
    }

    /**
     * Stops motion and sets the target to the current spot, so movement code has nowhere to head.
     */
    public void resetV()
    {
        vx = vy = 0;
        toX = x;
        toY = y;
    }

    /**
     * Runs once per tick. While alive it only checks hp; on zero it enters Action 4 and stamps
     * timedie. In Action 4 it counts frameDie, plays the drift and end effect until isDie is set,
     * and respawns through Reveive when timeReveice seconds have passed. The respawn test runs
     * every tenth gameTick, needs isDie, and needs timeReveice to be non-negative.
     */
    public void setDie()
    {
        if(Action == 4)
        {
            frameDie++;
            // Elapsed milliseconds divided by 1000 gives whole seconds, so timeReveice 5 respawns
            // once 6 full seconds have passed.
            if(GameCanvas.gameTick % 10 == 0 && timeReveice >= 0 && isDie && (GameCanvas.timeNow - timedie) / 1000L > timeReveice)
                Reveive();
            if(!isDie)
            {
                x += vxDie;
                y += vyDie;
                // With _vyStyle 8, vyStyleDie goes 8, 5, 2, -1, then restarts at 6, 4 and 2 before
                // staying below zero. Each restart moves vxDie and vyDie one step toward zero.
                if(vyStyleDie > 0)
                {
                    vyStyleDie -= 3;
                    if(vyStyleDie <= 0 && vyStyleStand > 2)
                    {
                        vyStyleStand -= 2;
                        vyStyleDie = vyStyleStand;
                        if(CRes.abs(vxDie) > 1)
                            vxDie -= vxDie / CRes.abs(vxDie);
                        if(CRes.abs(vyDie) > 1)
                            vyDie -= vyDie / CRes.abs(vyDie);
                    }
                }
                else{
                    // The arithmetic shift rounds toward negative infinity, so a negative drift
                    // settles at -1 rather than 0.
                    vxDie>>=1;
                    vyDie>>=1;
                }
                // From this tick on, the end effect is added every tick until isDie is set. When
                // both isMonsterHouse and isItemBox hold, that waits for coutEff to fall below
                // -10.
                if(frameDie >= timeBienmat)
                {
                        GameScreen_2.addEffectEndKill(11, x, y - hOne / 4);
                        if(isMonsterHouse() && isItemBox())
                        {
                            if(coutEff < -10)
                                isDie = true;
                        } else
                        {
                            isDie = true;
                        }
                }
            }
            // House, box and type 16 monsters run a crumble sequence: while coutEff is positive,
            // random bursts and screen shakes play for up to 70 ticks of timeFreeMove.
            if(isMonsterHouse() || isItemBox() || typeMonster == 16)
            {
                coutEff--;
                if(coutEff > 0 && timeFreeMove < 70)
                {
                    timeFreeMove++;
                    if(CRes.random(3) == 1)
                    {
                        if(CRes.random(2) == 1)
                            LoadMap.timeVibrateScreen = 103;
                        int nB = CRes.random(1, 3);
                        for(int i = 0; i < nB; i++)
                        {
                            int dx = CRes.random_Am_0(25);
                            int dy = CRes.random_Am_0(30);
                            GameScreen_2.addEffectEndKill(36, x + dx, (y + dy) - hOne / 3 + 10);
                            if(CRes.random(3) == 1)
                                GameScreen_2.addEffectEndKill(9, x + dx, (y + dy) - hOne / 3 + 10);
                        }

                    }
                    // This check sits inside the counting branch, so the final six bursts and
                    // removal happen on the tick timeFreeMove reaches 70.
                    if(timeFreeMove >= 70)
                    {
                        for(int i = 0; i < 6; i++)
                        {
                            int dx = CRes.random_Am_0(25);
                            int dy = CRes.random_Am_0(30);
                            GameScreen_2.addEffectEndKill(36, x + dx, (y + dy) - hOne / 3 + 10);
                            if(CRes.random(3) == 1)
                                GameScreen_2.addEffectEndKill(9, x + dx, (y + dy) - hOne / 2 + 10);
                        }

                        isRemove = true;
                        return;
                    }
                }
            }
        } else
        if(hp <= 0)
        {
            // Negative hp is clamped to zero, and timedie starts the respawn clock used above.
            hp = 0;
            Action = 4;
            timedie = GameCanvas.timeNow;
            resetXY();
        }
    }

    /**
     * Fires any queued skill with skillDefault in place of its own skill. With nothing queued,
     * beginSkill does nothing.
     */
    @Override
    public void startDie()
    {
        if(vecObjskill != null && vecObjskill.size() > 0)
        {
            Object_Effect_Skill effectObj = (Object_Effect_Skill)vecObjskill.elementAt(0);
            effectObj.skillMonster = skillDefault;
        }
        beginSkill();
    }

    /**
     * Starts a knock-back death: Action 4 with isDie still false, so setDie plays the drift and
     * bounce for _timeBienMat ticks before the end effect. House, box and type 16 monsters get
     * zero drift and bounce and stay put for their crumble sequence.
     */
    public void startDeadFly(int _vx, int _vy, int _timeBienMat, int _vyStyle)
    {
        timedie = GameCanvas.timeNow;
        Action = 4;
        vx = 0;
        vy = 0;
        vxDie = _vx;
        vyDie = _vy;
        vyStyleDie = _vyStyle;
        vyStyleStand = _vyStyle;
        timeBienmat = _timeBienMat;
        isDie = false;
        if(isMonsterHouse() || isItemBox() || typeMonster == 16)
        {
            vxDie = 0;
            vyDie = 0;
            vyStyleDie = 0;
            vyStyleStand = 0;
        }
    }

    @Override
    public void update()
    {
        // A monster flagged isDie outside Action 4 is forced into it with a fresh timedie,
        // restarting setDie's respawn clock.
        if(isDie && Action != 4)
        {
            Action = 4;
            timedie = GameCanvas.timeNow;
        }
        if(isServerControl && isMove)
            move_to_XY();
        updateDataEffect();
        super.update();
    }

    /**
     * Advances the frame each call and wraps at the end of the current mAction row. On a wrap,
     * action 3 returns to 0. Action 2 returns to 0 at once, or for isBossNew monsters after
     * loopAtack cycles: loopAtack 3 counts 2, 1, 0 and ends on the third wrap.
     */
    public void updateAction()
    {
        if(isMoveOut)
            return;
        f++;
        if(f > mAction[Action][Direction <= 2 ? Direction : 2].length - 1)
        {
            f = 0;
            if(Action == 3)
            {
                Action = 0;
                vx = 0;
                vy = 0;
            }
            if(Action == 2)
                if(!isBossNew())
                {
                    Action = 0;
                    vx = 0;
                    vy = 0;
                } else
                {
                    if(loopAtack >= 0)
                        loopAtack--;
                    if(loopAtack <= 0)
                    {
                        Action = 0;
                        vx = 0;
                        vy = 0;
                    }
                }
        }
        // Action 1 with zero velocity falls back to 0 from frame 0.
        if(Action == 1 && vx == 0 && vy == 0)
        {
            Action = 0;
            f = 0;
        }
        if(timeFreeFire > 0)
            timeFreeFire--;
        // Dead typeBoss 3 and 4 monsters are removed after 600 further calls.
        if((isDie || Action == 4) && (typeBoss == 3 || typeBoss == 4))
        {
            timeRemove++;
            if(timeRemove > 600)
                isRemove = true;
        }
    }
}
