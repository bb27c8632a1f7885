/*
 * Animates a quest monster that, after dying, comes back once timeReveice seconds have passed,
 * with a reveal effect. update runs setDie first and then steps two counters: f picks the sprite
 * frame from mFrameImg, and fpos picks an x/y offset from mPosImg. Each table entry is held for
 * three updates. setDie turns hp at or below 0 into Action 4, plays random effects while dead, and
 * starts the reveal by setting isReveiceQuest and hRe. paint draws two growing strips of the frame
 * until update clears the flag.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

import IxmeNia.LoadMap;

public class MonsterQuest extends MainMonster
{
    /**
     * Both tables are read at index counter/3. Row 0 of mPosImg is the x offset and row 1 the y
     * offset added to the draw position.
     */
    static byte[] mFrameImg;
    static byte[][] mPosImg;
    int hRe;
    int fpos;
    boolean isReveiceQuest;
    int test;
    
    static {
        MonsterQuest.mFrameImg = new byte[] { 0, 1, 2, 3, 4, 5, 5, 5, 5, 4, 3, 2, 1, 0 };
        MonsterQuest.mPosImg = new byte[][] { new byte[8], { 0, 0, -1, -1, 0, 0, 1, 1 } };
    }
    
    public MonsterQuest(final int ID, final int catalogymonster, final int typemonster, final String name, final int x, final int y, final int maxhp, final int lv) {
        this.fpos = 0;
        this.isReveiceQuest = false;
        this.test = 0;
        this.typeObject = 1;
        this.typeMonster = typemonster;
        this.ID = ID;
        this.catalogyMonster = catalogymonster;
        this.x = (this.xAnchor = x);
        this.y = (this.yAnchor = y);
        this.name = name;
        this.maxHp = maxhp;
        this.hp = maxhp;
        this.Lv = (short)lv;
        this.MonWater = 1;
        this.Direction = 0;
        this.nFrame = 6;
        this.hOne = -1;
        this.wOne = -1;
        this.ysai = -2;
    }
    
    @Override
    public void paint(final mGraphics g) {
        if (!this.isDie) {
            final MainImage imagePartMonster = ObjectData.getImagePartMonster((short)this.catalogyMonster);
            if (imagePartMonster.img != null) {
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
                // f stays within 0..41, so f/3 stays within the 14 entries. For catalog above 92,
                // the frame value maps to column n/3 and row n%3 of the two-by-three grid.
                int sy = MonsterQuest.mFrameImg[this.f / 3] * this.hOne;
                if (this.catalogyMonster > 92) {
                    sx = MonsterQuest.mFrameImg[this.f / 3] / 3 * this.wOne;
                    sy = MonsterQuest.mFrameImg[this.f / 3] % 3 * this.hOne;
                }
                // During the reveal, the top hRe rows and the bottom hRe rows of the frame are
                // drawn, one placed hRe below the other. Drawing starts only after timeTanHinh
                // exceeds test.
                if (this.isReveiceQuest) {
                    if (this.timeTanHinh > this.test) {
                        g.drawRegion(imagePartMonster.img, sx, sy, this.wOne, this.hRe, 0, this.x, this.y - this.hOne / 2, 33, false);
                        g.drawRegion(imagePartMonster.img, sx, this.hOne + sy - this.hRe, this.wOne, this.hRe, 0, this.x, this.y - this.hOne / 2 + this.hRe, 33, false);
                    }
                }
                else {
                    g.drawRegion(imagePartMonster.img, sx, sy, this.wOne, this.hOne, 0, this.x + MonsterQuest.mPosImg[0][this.fpos / 3], this.y + MonsterQuest.mPosImg[1][this.fpos / 3], 33, false);
                }
            }
            // The name is hidden while dead and while the reveal is running.
            if (this.Action != 4 && !this.isReveiceQuest) {
                this.paintName(g, 0);
            }
        }
    }
    
    @Override
    public void setDie() {
        if (this.Action == 4) {
            // When CRes.random(3) gives 1, the screen may shake, and a CRes.random(1, 3) count of
            // effects spawns within random offsets around mid-body.
            if (CRes.random(3) == 1) {
                if (CRes.random(2) == 1) {
                    LoadMap.timeVibrateScreen = 103;
                }
                for (int nd = CRes.random(1, 3), j = 0; j < nd; ++j) {
                    final int poo = CRes.random_Am_0(20);
                    final int poo2 = CRes.random_Am_0(30);
                    GameScreen_2.addEffectEndKill(36, this.x + poo, this.y + poo2 - this.hOne / 2);
                    if (CRes.random(3) == 1) {
                        GameScreen_2.addEffectEndKill(9, this.x + poo, this.y + poo2 - this.hOne / 2);
                    }
                }
            }
            // Whole seconds since timedie must exceed timeReveice - 1. For example, timeReveice 5
            // fires once 5000 ms have passed. A negative timeReveice never revives.
            if (this.timeReveice >= 0 && (GameCanvas.timeNow - this.timedie) / 1000L > this.timeReveice - 1) {
                this.Reveive();
                this.isReveiceQuest = true;
                this.timeTanHinh = 0;
                this.hRe = 10;
                GameScreen_2.addEffectKill(81, this.x, this.y - 20, 200, (short)0, (byte)0);
                GameScreen_2.addEffectEndKill(39, this.x, this.y - this.hOne / 2);
            }
        }
        else if (this.hp <= 0) {
            this.hp = 0;
            this.Action = 4;
            this.resetXY();
            this.timedie = GameCanvas.timeNow;
        }
    }
    
    @Override
    public void update() {
        // setDie runs first, so a death in this tick stops the animation counters at once.
        this.setDie();
        if (this.Action != 4) {
            if (this.isReveiceQuest) {
                ++this.timeTanHinh;
                // hRe grows by 2 per update until it reaches (hOne - 1) / 2. For example, hOne 40
                // gives a limit of 19, so hRe goes from 10 to 20 in five updates and the reveal
                // ends.
                this.hRe += 2;
                if (this.hRe >= (this.hOne - 1) / 2) {
                    this.isReveiceQuest = false;
                    this.timeTanHinh = 0;
                    this.hRe = 10;
                }
            }
            // f wraps at 42, when f/3 passes the last of the 14 entries. fpos wraps at 24 for the
            // 8 offsets.
            ++this.f;
            if (this.f / 3 > MonsterQuest.mFrameImg.length - 1) {
                this.f = 0;
            }
            ++this.fpos;
            if (this.fpos / 3 > MonsterQuest.mPosImg[0].length - 1) {
                this.fpos = 0;
            }
        }
        super.update();
    }
}
