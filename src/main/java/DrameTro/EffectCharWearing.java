/*
 * Animates a decoration drawn over a worn hat, armour or trousers piece, taking frames from a
 * sprite sheet whose frames are stacked vertically. The constructor fixes the draw offset for the
 * type. update() steps through the row of Frame chosen by the type, and each time that row runs
 * out it starts a random pause by pushing timepaint into the future. paint() draws only while
 * timepaint lies in the past, so both calls obey the same pause. update() must run for the frame
 * numbers to change; until it does, frame 0 is drawn.
 */
package DrameTro;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mSystem;

import Main.GameCanvas;
import Main.ImageEffect;

import Model.CRes;

public class EffectCharWearing {

    /**
     * The three type values also index the rows of Frame, so a new type needs a matching row
     * there; with any other type, paint() and update() draw and advance nothing.
     */
    public static final byte TYPE_HAT_WEARING = 0;
    public static final byte TYPE_ARMOR_WEARING = 1;
    public static final byte TYPE_TROUSERS_WEARING = 2;

    /** Draw offset from the anchor point. */
    private int dx, dy;

    public int idImage;
    public byte type;

    /**
     * Time in milliseconds before which nothing is drawn or advanced; it starts at the creation
     * time, so the effect begins once the clock has moved strictly past it.
     */
    private long timepaint;
    /**
     * Frame numbers read from Frame: the primary one is used by every type, the secondary one by
     * the hat on its mirrored side and by the second trousers copy.
     */
    private byte FrameEffect;
    private byte FrameEffect1;
    private int frameWidth;
    private int frameHeight;
    /**
     * Positions in the type's Frame row; the primary index starts a pause when it wraps, while the
     * secondary index only wraps.
     */
    private byte frameIndex;
    private byte frameIndex1;
    public static byte[][] Frame;
    /**
     * Pause length in seconds, drawn again at random each time the primary index wraps.
     */
    private int timerepaint;
    /**
     * Side of the hat drawing: 0 means x + dx with the primary frame, anything else means x - dx
     * with the secondary frame.
     */
    int pospaint;

    static {
        // Each row lists the sprite frame shown at each step: row 0 (hat) bounces from 0 to 4 and
        // back over 29 steps, and rows 1 and 2 use frames 0 to 3, so the sheet for an idImage
        // needs at least that many frames stacked vertically.
        Frame = (new byte[][]{
            //0
            {0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0,1,2,3,4,
            },
            //1
            {
                0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3,
            },
            {
                0, 0, 1, 1, 2, 2, 1, 3, 3, 3, 0, 0, 1, 1, 2, 2, 1, 3, 3, 3,
            }
        });

    }

    public EffectCharWearing(byte type, int idImage) {
        this.idImage = idImage;
        this.type = type;

        this.timepaint = mSystem.currentTimeMillis();
        switch (this.type) {
            case TYPE_HAT_WEARING:
                // dx is added for the main drawing and subtracted for the mirrored one, so the hat
                // and trousers copies sit 5 pixels to either side of x, while armour stays centred
                // on x.
                this.dx = 5;
                this.dy = -25;
                this.timerepaint = 1;

                break;
            case TYPE_ARMOR_WEARING:
                this.dx = 0;
                this.dy = -12;
                this.timerepaint = 2;

                break;
            case TYPE_TROUSERS_WEARING:
                this.dx = 5;
                this.dy = 0;
                this.timerepaint = 3;

                break;
        }
    }

    public void paint(mGraphics g, int x, int y) {
        // Returns before any state changes while the image is missing, so a later call simply
        // tries again.
        mImage img = ImageEffect.setImage(idImage);
        if (img == null || img.image == null) {
            return;
        }
        // Frame size is read from the shared effect table on the first call that has an image, and
        // again on any call while either value is still 0.
        if (this.frameWidth == 0 || this.frameHeight == 0) {
            this.frameWidth = EffectSkill.arrInfoEff[idImage][0];
            this.frameHeight = EffectSkill.arrInfoEff[idImage][1];
        }
        // Skipped during the pause set by update(), so the decoration vanishes between cycles.
        if (this.timepaint - mSystem.currentTimeMillis() < 0) {

            switch (this.type) {
                case TYPE_HAT_WEARING:
                    if (this.pospaint == 0) {
                        // The source rectangle starts at y = frameHeight * frame; for example,
                        // frameHeight 20 and frame 3 take sheet rows 60 to 79.
                        g.drawRegion(img, 0, this.frameHeight * FrameEffect, this.frameWidth, this.frameHeight, 0, x + this.dx, y + this.dy, 3, false);
                    } else {
                        g.drawRegion(img, 0, this.frameHeight * FrameEffect1, this.frameWidth, this.frameHeight, 0, x - this.dx, y + this.dy, 3, false);

                    }

                    break;
                case TYPE_ARMOR_WEARING:
                    g.drawRegion(img, 0, this.frameHeight * FrameEffect, this.frameWidth, this.frameHeight, 0, x + this.dx, y + this.dy, 3, false);
                    break;
                case TYPE_TROUSERS_WEARING:
                    g.drawRegion(img, 0, this.frameHeight * FrameEffect, this.frameWidth, this.frameHeight, 0, x + this.dx, y + this.dy, 3, false);
                    // Trousers draw two copies mirrored around x, each on its own frame sequence,
                    // so the two sides animate out of step.
                    g.drawRegion(img, 0, this.frameHeight * FrameEffect1, this.frameWidth, this.frameHeight, 0, x - this.dx, y + this.dy, 3, false);
                    break;
            }
        }

    }

    public void update() {
        // Nothing advances during the pause, not even the secondary index, so both indexes resume
        // where they stopped.
        if (this.timepaint - mSystem.currentTimeMillis() < 0) {

            switch (this.type) {
                case TYPE_HAT_WEARING:
                    // The hat steps every second game tick, so one pass over its 29-step row takes
                    // about 58 ticks.
                    if (GameCanvas.gameTick % 2 == 0) {
                        this.frameIndex++;
                    }
                    // The wrap check runs after the increment, so index 29 resets to 0 and starts
                    // a pause of timerepaint seconds; for example, timerepaint 3 sets timepaint to
                    // now + 3000 ms, and because 3 is odd the next showing uses the mirrored side.
                    if (frameIndex > Frame[this.type].length - 1) {
                        frameIndex = 0;
                        this.timerepaint = CRes.random(10);
                        this.timepaint = timerepaint * 1000 + mSystem.currentTimeMillis();
                        if (this.timerepaint % 2 == 0) {
                            this.pospaint = 0;
                        } else {
                            pospaint = 1;
                        }
                    }
                    FrameEffect = Frame[this.type][frameIndex];

                    // The secondary index moves at half the primary speed and never starts a pause
                    // of its own.
                    if (GameCanvas.gameTick % 4 == 0) {
                        this.frameIndex1++;
                    }
                    if (frameIndex1 > Frame[this.type].length - 1) {
                        frameIndex1 = 0;
                    }
                    FrameEffect1 = Frame[this.type][frameIndex1];

                    break;
                case TYPE_ARMOR_WEARING:
                    // Armour steps on every call, so its 24-step row ends after 24 updates.
                    this.frameIndex++;
                    if (frameIndex > Frame[this.type].length - 1) {
                        frameIndex = 0;
                        this.timerepaint = CRes.random(10);
                        this.timepaint = timerepaint * 1000 + mSystem.currentTimeMillis();
                    }
                    FrameEffect = Frame[this.type][frameIndex];
                    break;
                case TYPE_TROUSERS_WEARING:
                    if (GameCanvas.gameTick % 2 == 0) {
                        this.frameIndex++;
                    }
                    if (frameIndex > Frame[this.type].length - 1) {
                        frameIndex = 0;
                        this.timerepaint = CRes.random(10);
                        this.timepaint = timerepaint * 1000 + mSystem.currentTimeMillis();
                    }
                    FrameEffect = Frame[this.type][frameIndex];
                    // The second trousers copy steps every third tick while the first steps every
                    // second tick, which keeps the two sides out of phase.
                    if (GameCanvas.gameTick % 3 == 0) {
                        this.frameIndex1++;
                    }
                    if (frameIndex1 > Frame[this.type].length - 1) {
                        frameIndex1 = 0;
                    }
                    FrameEffect1 = Frame[this.type][frameIndex1];

                    break;
            }
        }
    }
}
