/*
 * Represents a dropped item that is thrown out with a random velocity, falls under gravity for a
 * few frames, then rests until it expires. The constructor clamps the spawn point 48 pixels inside
 * the map edges and records when the drop appeared. update advances the arc, checks for water
 * where the item lands, runs an optional fly-off and flags removal after 60 seconds. paint and
 * paintAvatarFocus pick the image source from typeObject.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;

import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;

public class Item_Drop extends MainObject {
    /**
     * Lifetime in seconds, counted from timeAp.
     */
    int timeRemove;
    long timeAp;
    /**
     * Frames spent in the isRunAttack flight, compared against timeHuyKill.
     */
    int timefly;

    public Item_Drop(int ID2, byte typeObject2, String name2, int _x, int _y, short imageId2, byte colorName2) {
        this.ID = ID2;
        this.typeObject = typeObject2;
        this.name = name2;
        // Example: on a map with maxWMap 500, x 20 becomes 48 and x 480 becomes 452.
        if (_x < 48) {
            _x = 48;
        }
        if (_x > GameCanvas.loadmap.maxWMap - 48) {
            _x = GameCanvas.loadmap.maxWMap - 48;
        }
        if (_y < 48) {
            _y = 48;
        }
        if (_y > GameCanvas.loadmap.maxHMap - 48) {
            _y = GameCanvas.loadmap.maxHMap - 48;
        }
        this.x = _x;
        this.y = _y;
        this.imageId = imageId2;
        this.colorName = colorName2;
        // vy starts negative, so the item rises first, because update adds vy to y and then adds 2
        // to vy each frame until time runs out.
        this.vx = CRes.random_Am(1, 5);
        this.vy = -CRes.random(3, 10);
        this.vMax = 16;
        this.time = CRes.random(3, 9);
        this.timeAp = GameCanvas.timeNow;
        this.timeRemove = 60;
        // update clears isSend again 40 frames after it is set.
        this.isSend = false;
    }

    @Override // GameObjects.MainObject
    public void paint(mGraphics g) {
        MainImage img2 = null;
        // Types 3, 4, 5 and 7 map to item, potion, quest item and material images.
        switch (this.typeObject) {
            case 3:
                img2 = ObjectData.getImageItem((short) this.imageId);
                break;
            case 4:
                img2 = ObjectData.getImagePotion((short) this.imageId);
                break;
            case 5:
                img2 = ObjectData.getImageQuestItem((short) this.imageId);
                break;
            case 7:
                img2 = ObjectData.getImageMaterial((short) this.imageId);
                break;
        }
        if (img2.img != null) {
            // The image height is measured once and cached in hOne.
            if (this.hOne == 0) {
                this.hOne = mImage.getImageHeight(img2.img.image);
            }
            g.drawImage(img2.img, this.x, this.y, 33, false);
            // Example: colorName 3 gives frames 6 to 8, stepping every three game ticks, so each
            // color value above 1 has its own three-frame sparkle.
            if (this.typeObject == 3 && this.colorName > 1) {
                MainItem.fraeffitemdrop.drawFrame(((this.colorName - 1) * 3) + ((GameCanvas.gameTick / 3) % 3), this.x + 6, this.y - 14, 0, 3, g);
            }
        }
        if (this.isWater) {
            // The water sprite switches between two 17-pixel rows every two ticks.
            g.drawRegion(water, 0, (GameCanvas.gameTick / 2) % 2 * 17, 28, 17, 0, this.x, this.y - 2 + this.dyWater, 3, false);
        }
        if (PaintInfoGameScreen.isLevelPoint) {
            // Only type 3 drops pass their colorName to paintName, and the others use 0.
            paintName(g, this.typeObject == 3 ? (int) this.colorName : 0);
        }
    }

    @Override // GameObjects.MainObject
    public void paintAvatarFocus(mGraphics g, int _x, int _y) {
        MainImage img2 = null;
        switch (this.typeObject) {
            case 3:
                img2 = ObjectData.getImageItem((short) this.imageId);
                break;
            case 4:
                img2 = ObjectData.getImagePotion((short) this.imageId);
                break;
            case 5:
                img2 = ObjectData.getImageQuestItem((short) this.imageId);
                break;
            case 7:
                img2 = ObjectData.getImageMaterial((short) this.imageId);
                break;
        }
        if (img2.img != null) {
            if (this.hOne == 0) {
                this.hOne = mImage.getImageHeight(img2.img.image);
            }
            g.drawImage(img2.img, _x - 1, _y, 3, false);
        }
    }

    @Override // GameObjects.MainObject
    public void update() {
        if (this.time > 0) {
            this.x += this.vx;
            this.y += this.vy;
            this.vy += 2;
            this.time--;
        }
        // Runs once at landing, because time goes to -1 so neither the arc nor this block repeats.
        if (this.time == 0) {
            // Tile type 2 sets isWater, which makes paint draw the water overlay.
            if (GameCanvas.loadmap.getTile(this.x, this.y) == 2) {
                this.isWater = true;
            }
            this.isRunAttack = false;
            this.time = -1;
        }
        if (this.isRunAttack) {
            this.timefly++;
            this.x += this.vx;
            this.y += this.vy;
            // The fly-off keeps a constant velocity with no gravity and removes the drop after
            // timeHuyKill frames.
            if (this.timefly >= this.timeHuyKill) {
                this.isRemove = true;
                this.isRunAttack = false;
            }
        }
        if (this.isSend) {
            this.timeGet++;
            if (this.timeGet > 40) {
                this.isSend = false;
                this.timeGet = 0;
            }
        }
        // Example: timeAp 10000 ms and timeNow 70500 ms give 60 seconds, which reaches timeRemove
        // 60 and flags the drop.
        if ((GameCanvas.timeNow - this.timeAp) / 1000 >= ((long) this.timeRemove)) {
            this.isRemove = true;
        }
    }
}
