/*
 * Draws and drives a flying monster. The constructor fills the shared MainMonster fields and picks
 * one of the static frame tables by typeMonster. update runs timers, effects, death handling, the
 * dying drop, movement and the image request. paint reads the table entry chosen by Action,
 * Direction and f and cuts that frame out of the monster's sprite sheet. Until isInfo is set,
 * update also asks the server for monster info every five seconds.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mSystem;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

import netcommand.global.GlobalService;

public class MonsterFly extends MainMonster {
    /**
     * Frame tables are indexed [Action][direction row 0..2][f]. Each entry is a frame number that
     * paint turns into a source offset in the sprite sheet.
     */
    static byte[][][] mMonFly_012;
    static byte[][][] mMonFly_0102;
    static byte[][][] mMonFly_012_slow;
    
    static {
        MonsterFly.mMonFly_012 = new byte[][][]{{{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}}, {{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}}, {{2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}}, {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}}, {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}}};
        MonsterFly.mMonFly_0102 = new byte[][][]{{{0, 0, 1, 1, 0, 0, 2, 2}, {1, 1, 0, 0, 2, 2, 0, 0}, {2, 2, 0, 0, 1, 1, 0, 0}}, {{0, 0, 1, 1, 0, 0, 2, 2}, {1, 1, 0, 0, 2, 2, 0, 0}, {2, 2, 0, 0, 1, 1, 0, 0}}, {{2, 2, 2, 2, 3, 3, 3, 3}, {2, 2, 2, 2, 3, 3, 3, 3}, {2, 2, 2, 2, 3, 3, 3, 3}}, {{4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}}, {{4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4}}};
        MonsterFly.mMonFly_012_slow = new byte[][][]{{{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}}, {{0, 0, 1, 1, 2, 2}, {1, 1, 0, 0, 2, 2}, {2, 2, 0, 0, 1, 1}}, {{2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}, {2, 2, 2, 3, 3, 3}}, {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}}, {{4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4}}};
    }
    mImage img;
    int ydieFly;
    
    /**
     * Anchor and position both start at the spawn point, and hp starts full. typeMonster 3, 5, 19,
     * 8 and 10 choose the frame table, and type 8 also raises limitAttack from 50 to 80.
     * timeLoadInfo starts now, so the first info request in update comes after 5 seconds.
     */
    public MonsterFly(final int ID, final int catalogymonster, final int typemonster, final String name, final int x, final int y, final int maxhp, final int lv) {
        this.ydieFly = 0;
        this.coutEff = 0;
        this.typeMonster = typemonster;
        this.typeObject = 1;
        this.ID = ID;
        this.catalogyMonster = catalogymonster;
        this.x = (this.xAnchor = x);
        this.y = (this.yAnchor = y);
        this.name = name;
        this.maxHp = maxhp;
        this.hp = maxhp;
        this.Lv = (short)lv;
        this.Direction = 0;
        this.MonWater = 0;
        this.hOne = -1;
        this.wOne = -1;
        this.nFrame = 5;
        this.vMax = 3;
        this.limitMove = 70;
        this.xsai = 0;
        this.ysai = -2;
        this.timeAutoAction = CRes.random(60, 85);
        this.limitAttack = 50;
        switch (this.typeMonster) {
            case 3: {
                this.mAction = MonsterFly.mMonFly_012;
                break;
            }
            case 5:
            case 19: {
                this.mAction = MonsterFly.mMonFly_0102;
                break;
            }
            case 8: {
                this.mAction = MonsterFly.mMonFly_012;
                this.limitAttack = 80;
                break;
            }
            case 10: {
                this.mAction = MonsterFly.mMonFly_012_slow;
                break;
            }
        }
        this.timeLoadInfo = mSystem.currentTimeMillis();
    }
    
    @Override
    public void paint(final mGraphics g) {
        if (!this.isDie) {
            if (this.typeBoss == 2 && this.imgCapchar != null) {
                this.Font3dWhite(g, this.strCapchar, this.x, this.y - this.dy - this.ydieFly - this.hOne - 20 - 30, 2);
                g.drawImage(this.imgCapchar, this.x, this.y - this.dy - this.vyStyleDie - this.hOne - 20, 33, false);
            }
            this.paintDataEff_Top(g, this.x, this.y);
            this.paintEffauto_Low(g, this.x, this.y);
            this.paintBuffFirst(g);
            final MainImage imagePartMonster = ObjectData.getImagePartMonster((short)this.catalogyMonster);
            // An out-of-range Action falls back to table 0, and an f past the end of its row
            // restarts at 0, so a stale index never reads outside the table.
            int action = this.Action;
            if (action > this.mAction.length - 1) {
                action = 0;
            }
            if (this.f > this.mAction[action][(this.Direction > 2) ? 2 : this.Direction].length - 1) {
                this.f = 0;
            }
            g.drawImage(this.shadow, this.x, this.y - this.dy - this.ydieFly, 3, false);
            // While the sprite sheet is not loaded, only the shadow is drawn and the monster
            // cannot be focused.
            if (imagePartMonster.img == null) {
                this.canFocusMon = false;
            }
            else {
                // hOne and wOne start at -1 and are filled on the first paint with a loaded image.
                // Catalog 92 and below uses one column of nFrame (5) frames; above 92 the sheet is
                // a grid of two columns by three rows.
                if (this.wOne < 0) {
                    if (this.catalogyMonster <= 92) {
                        this.hOne = mImage.getImageHeight(imagePartMonster.img.image) / this.nFrame;
                        this.wOne = mImage.getImageWidth(imagePartMonster.img.image);
                    }
                    else {
                        this.hOne = mImage.getImageHeight(imagePartMonster.img.image) / 3;
                        this.wOne = mImage.getImageWidth(imagePartMonster.img.image) / 2;
                    }
                }
                int sx = 0;
                int sy = this.mAction[action][(this.Direction > 2) ? 2 : this.Direction][this.f] * this.hOne;
                // In the grid layout, frame n sits at column n/3 and row n%3. For example, frame 4
                // gives sx = wOne and sy = hOne.
                if (this.catalogyMonster > 92) {
                    sx = this.mAction[action][(this.Direction > 2) ? 2 : this.Direction][this.f] / 3 * this.wOne;
                    sy = this.mAction[action][(this.Direction > 2) ? 2 : this.Direction][this.f] % 3 * this.hOne;
                }
                // Directions above 2 reuse row 2 and pass transform 2 instead of 0. The frame is
                // anchored at x and lifted by 8 plus dy and vyStyleDie.
                g.drawRegion(imagePartMonster.img, sx, sy, this.wOne, this.hOne, (this.Direction > 2) ? 2 : 0, this.x, this.y - 8 - this.dy - this.vyStyleDie, 33, false);
                this.canFocusMon = true;
            }
            this.paintIconClan(g, this.x - 1, this.y - this.ysai - this.dy + this.dyWater - this.hOne - 20, 2);
            this.paintDataEff_Bot(g, this.x, this.y);
            this.paintBuffLast(g);
            super.paint(g);
        }
    }
    
    @Override
    public void update() {
        super.update();
        // Until isInfo is set, a monster_info request for this ID goes out at most once every 5000
        // ms.
        if (!this.isInfo) {
            final long now = mSystem.currentTimeMillis();
            if (now - this.timeLoadInfo >= 5000L) {
                this.timeLoadInfo = now;
                GlobalService.gI().monster_info((short)this.ID);
            }
        }
        this.updateDataEffect();
        this.setDie();
        // While Action is 4, ydieFly grows by 3 per update and stops at 11 (0, 3, 6, 9, 11). This
        // shifts the shadow and caption offsets in paint. Any other action resets it to 0.
        if (this.Action == 4) {
            this.ydieFly += 3;
            if (this.ydieFly > 11) {
                this.ydieFly = 11;
            }
        }
        else {
            this.ydieFly = 0;
        }
        // Actions 2, 3 and 4 skip the movement choice but still reach setMove. With isRunAttack, a
        // positive timeFreeFire uses autoMoveFire; otherwise the monster chases its focus unless
        // canNotMove. Without isRunAttack it wanders. Server-controlled monsters skip both the
        // local auto moves and setMove.
        if (this.Canmove() && !this.isBinded) {
            this.updateAction();
            if (this.Action != 4 && this.Action != 3 && this.Action != 2) {
                if (this.isRunAttack && !this.isMonPhoBangDie) {
                    if (this.timeFreeFire > 0) {
                        if (!this.isServerControl) {
                            this.autoMoveFire();
                        }
                    }
                    else if (!this.canNotMove()) {
                        this.Move_to_Focus();
                    }
                }
                else if (!this.isServerControl) {
                    this.auto_Move();
                }
            }
            // The tile is read at the next position (x + vx, y + vy), so setMove sees where the
            // step would land.
            final int TileType = GameCanvas.loadmap.getTile(this.x + this.vx, this.y + this.vy);
            if (!this.isServerControl) {
                this.setMove(this.MonWater, TileType);
            }
            if (this.typeBoss == 2) {
                this.updateImgCapchar();
            }
        }
    }
    
    /**
     * This runs only while imgCapchar is missing. timeCapchar counts down once per call; at zero
     * it requests image 9999 and waits another 120 calls before retrying.
     */
    public void updateImgCapchar() {
        if (this.imgCapchar == null) {
            if (this.timeCapchar > 0) {
                --this.timeCapchar;
            }
            if (this.timeCapchar <= 0) {
                mSystem.outz("lay hinh capchar");
                GlobalService.gI().load_image((short)9999);
                this.timeCapchar = 120;
            }
        }
    }
}
