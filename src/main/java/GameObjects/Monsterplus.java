/*
 * A stationary monster that the local player can own, either through their clan or by owner name.
 * Its movement overrides and updateAction are empty, so it never moves on its own. update polls
 * the server for monster info every five seconds until isInfo is set, advances a frame counter
 * and, for owners only, spins twelve ring angles. paint draws the optional EffectAuto for
 * everyone. The clan icon, remaining-time countdown, level label and rotating effect ring are
 * drawn only when the same ownership test passes. setLvmonster and setEffectauto replace the
 * effect and the ring radius, and setTimelive supplies the deadline the countdown counts toward.
 */
package GameObjects;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;

import DrameTro.EffectAuto;

import GameScreen.GameScreen_2;

import Model.CRes;
import Model.FrameImage;
import Model.T;

import IxmeNia.LoadMap;

import netcommand.global.GlobalService;

public class Monsterplus extends MainMonster {
    public byte ideffect = -1;
    public byte fireFrame = 0;
    /**
     * Twelve angles in degrees, 30 apart, one per copy of the ring effect; update advances each by
     * one degree per owned update and wraps 360 back to 0.
     */
    public int[] arr_radian = new int[] { 0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330 };
    /**
     * Deadline in milliseconds, compared with mSystem.currentTimeMillis() in paint; it stays 0
     * until setTimelive is called.
     */
    public long timeLive = 0;
    public FrameImage fraImgEff;

    public int r;// bán kính vòng hiệu ứng
    public EffectAuto eff;

    public Monsterplus(int ID, int catalogyMonster, int typeMonster, String name, int x, int y, int hp, int level) {
        typeObject = 1;
        this.typeMonster = typeMonster;
        this.ID = ID;
        this.catalogyMonster = catalogyMonster;
        xAnchor = x;
        yAnchor = y;
        this.x = xAnchor;
        this.y = yAnchor;
        this.name = name;
        maxHp = hp;
        this.hp = maxHp;
        Lv = (short) level;
        this.MonWater = 1;
        Direction = 0;
        nFrame = 5;
        hOne = -1;
        wOne = -1;
        vMax = 3;

        fraImgEff = new FrameImage((byte) 1);

        r = 120;
        limitMove = 60;
        this.timeAutoAction = CRes.random(50, 70);
        limitAttack = 50;
        xsai = 0;
        ysai = -2;
        timeLoadInfo = mSystem.currentTimeMillis();
        // Catalog 110 starts with the level-1 setup, effect 52 at radius 120, the same values as
        // the Lv 1 case in setLvmonster.
        if (catalogyMonster == 110) {

            ideffect = 52;
            r = 120;
            eff = new EffectAuto(ideffect, x, y, 0, 0, 1, 0);
        }

    }

    @Override
    public void updateAction() {

    }

    @Override
    public void update() {
        super.update();
        if (!isInfo) {
            long timeCurren = mSystem.currentTimeMillis();
            // The info request is retried at most once per 5000 ms for as long as isInfo stays
            // false.
            if ((timeCurren - timeLoadInfo) >= 5000) {
                timeLoadInfo = timeCurren;
                GlobalService.gI().monster_info((short) ID);
            }
        }
        setDie();
        updateAction();
        // fireFrame runs 0 to 10 and paint halves it, so the frame steps 0 to 5 repeat every 11
        // updates.
        fireFrame++;
        if (fireFrame > 10) {
            fireFrame = 0;
        }
        if (eff != null) {
            eff.update();
        }
        // Owned means the same clan id as the player when the monster has a clan, otherwise an
        // owner name equal to the player's name; paint repeats this exact test, so the two must
        // change together.
        boolean check = false;
        if (myClan != null) {
            // day là mua có clan
            if (GameScreen_2.player.myClan != null) {
                if (myClan.IdClan == GameScreen_2.player.myClan.IdClan) {
                    check = true;
                }
            }
        } else if (nameowner.equals(GameScreen_2.player.name)) {
            check = true;
        }
        if (check) {
            // ysai is subtracted from every y position in paint, so setting it to 10 lifts the
            // owner's icon and labels while owned.
            ysai = 10;
            for (int i = 0; i < arr_radian.length; i++) {
                arr_radian[i]++;
                if (arr_radian[i] >= 360) {
                    arr_radian[i] = 0;
                }
            }
        }

    }

    @Override
    public void moveX() {
    }

    @Override
    public void moveY() {
    }

    @Override
    public void move_to_XY() {
    }

    @Override
    public void move_to_XY_Normal() {
    }

    @Override
    public void paint(mGraphics g) {
        if (eff != null) {
            eff.paint(g);
        }
        boolean check = false;
        if (myClan != null) {
            // day là mua có clan
            if (GameScreen_2.player.myClan != null) {
                if (myClan.IdClan == GameScreen_2.player.myClan.IdClan) {
                    check = true;
                }
            }
        } else if (nameowner.equals(GameScreen_2.player.name)) {
            check = true;
        }
        if (!check)
            return;

        paintIconClan(g, x - 1, y - ysai - dy + dyWater - hOne - 20, 2);
        // Remaining milliseconds become whole seconds; for example, timeLive 90500 ms after now
        // gives 90 seconds for the formatter.
        String timeStr = LoadMap.convertSecondsToHMmSs((timeLive - mSystem.currentTimeMillis()) / 1000);
        // When the formatter returns an empty string, no timer line is drawn.
        if (!timeStr.equals("")) {
            mFont.tahoma_7_yellow.drawString(g, timeStr, x, y - ysai - dy + dyWater - hOne - 40, 3,
                    false);
        }
        mFont.tahoma_7_yellow.drawString(g, T.level + Lv, x, y - ysai - dy + dyWater - hOne - 55,
                3, false);
        // Each copy sits at x + 2 + cos(angle) * r / 1024 and y + sin(angle) * r / 1024, so the
        // ring's size follows r and the copies turn as update advances the angles.
        for (int i = 0; i < arr_radian.length; i++) {
            if (fraImgEff != null)
                fraImgEff.drawFrameEffectSkill((fireFrame / 2) % fraImgEff.nFrame,
                        x + 2 + CRes.cos(arr_radian[i]) * r / 1024, y + CRes.sin(arr_radian[i]) * r / 1024, 0,
                        3, g);
        }
    }

    /**
     * Server-driven counterpart of setLvmonster: b is the effect id and c the ring radius, and the
     * effect is rebuilt at the current position.
     */
    @Override
    public void setEffectauto(int b, int c, short Lv) {
        this.ideffect = (byte) b;
        this.eff = new EffectAuto(this.ideffect, x, y, 0, 0, 1, 0);
        r = c;
        this.Lv = Lv;
    }

    public void setIdeffect(byte ideffect) {
        this.ideffect = ideffect;
    }

    @Override
    public void setLvmonster(int lv) {
        // Lv 1 to 4 picks effect 52 to 55 and radius 120 to 150; any other level keeps the
        // previous effect and radius, yet the EffectAuto is still rebuilt.
        this.Lv = (byte) lv;
        if (catalogyMonster == 110) {
            if (Lv == 1) {
                ideffect = 52;
                r = 120;
            }
            if (Lv == 2) {
                ideffect = 53;
                r = 130;
            } else if (Lv == 3) {
                ideffect = 54;
                r = 140;
            } else if (Lv == 4) {
                ideffect = 55;
                r = 150;
            }

            eff = new EffectAuto(this.ideffect, x, y, 0, 0, 1, 0);
        }
    }

    /**
     * Always true for this class.
     */
    @Override
    public boolean isLuaThieng() {

        return true;
    }

    @Override
    public void setTimelive(long time) {
        timeLive = time;

    }

}
