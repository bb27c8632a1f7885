/*
 * Holds a sprite-sheet image together with its frame width, frame height and frame count, and
 * draws one frame from it at a time. Sheets come from effect images sized by rows of
 * EffectSkill.arrInfoEff, from mount images fetched through ObjectData and cached by id in a
 * static table, from a fixed resource, or from an image passed in. Most draw methods read a
 * vertical strip with frame i at source y i*frameHeight, while drawFrameNew reads a grid. When the
 * image is not loaded yet, drawFrame and drawFrameXY request it and recompute the frame count, but
 * they draw nothing until a later call.
 */
package Model;

import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;

import DrameTro.EffectSkill;

import GameObjects.ObjectData;

import Main.ImageEffect;

public class FrameImage {
    /**
     * Keyed by the decimal string of the mount id; getFrameImageMount is the only shown code that
     * fills it.
     */
    public static mHashtable HashFrameImageMount = new mHashtable();

    public mImage imgFrame;
    public int frameWidth;
    public int frameHeight;
    /**
     * Valid frame indexes run from 0 to nFrame-1; draw calls with other values draw nothing or are
     * clamped.
     */
    public int nFrame;
    public int Id = -1;
    boolean isNgua = false;
    /**
     * Column and row counts of a grid sheet; drawFrameNew divides and takes the remainder by
     * numHeight.
     */
    public int numWidth;
    public int numHeight;

    /**
     * If ImageEffect has no image yet, imgFrame stays null, and the first draw call loads it
     * instead of drawing. Row id of arrInfoEff gives the frame width, frame height and frame
     * count, in that order.
     */
    public FrameImage(int id) {
        this.Id = id;
        mImage img = ImageEffect.setImage(id);

        if (img != null) {
            this.imgFrame = img;
        }

        this.frameWidth = EffectSkill.arrInfoEff[id][0];
        this.frameHeight = EffectSkill.arrInfoEff[id][1];
        this.nFrame = EffectSkill.arrInfoEff[id][2];
    }

    /**
     * Frame size is the image size divided by the grid. For example, a 256x128 image with 4
     * columns, 2 rows and frameSkip 1 gives 64x64 frames and nFrame 7. If the mount image is
     * missing, the sizes and the count stay 0.
     */
    public FrameImage(int id, int numframeWidth, int numframeHeight, int frameSkip) {
        this.Id = id;
        this.isNgua = true;
        this.numWidth = numframeWidth;
        this.numHeight = numframeHeight;

        MainImage mainImage = ObjectData.getImageMount((short) id);

        if (mainImage != null && mainImage.img != null) {
            this.imgFrame = mainImage.img;
            this.frameWidth = mImage.getImageWidth(imgFrame.image) / numframeWidth;
            this.frameHeight = mImage.getImageHeight(imgFrame.image) / numframeHeight;
            if (imgFrame != null || imgFrame.image != null) {
                nFrame = numframeWidth * numframeHeight - frameSkip;
            }
        }
    }

    /**
     * Builds the same kind of grid as the mount constructor, but from a fixed resource path, with
     * f acting as the count of skipped cells.
     */
    public FrameImage(int id, int numframeWidth, int numframeHeight, int f, int type) {
        this.Id = id;
        this.isNgua = true;
        this.numWidth = numframeWidth;
        this.numHeight = numframeHeight;
        mImage img = mImage.createImage("/vantieu/bo.png");
        MainImage mainImage = new MainImage(img);
        if (mainImage != null && mainImage.img != null) {
            this.imgFrame = mainImage.img;
            this.frameWidth = mImage.getImageWidth(imgFrame.image) / numframeWidth;
            this.frameHeight = mImage.getImageHeight(imgFrame.image) / numframeHeight;
            if (imgFrame != null || imgFrame.image != null) {
                nFrame = numframeWidth * numframeHeight - f;
            }
        }  
    }

    /**
     * Treats the image as one vertical strip. For example, a strip 200 pixels tall with
     * frameHeight 40 gives nFrame 5. A null image leaves every field at its default, so nFrame is
     * 0 and nothing is drawn.
     */
    public FrameImage(mImage imgFrame, int frameWidth, int frameHeight) {
        if (imgFrame != null) {
            this.imgFrame = imgFrame;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            this.nFrame = mImage.getImageHeight(imgFrame.image) / frameHeight;
        }
    }

    public FrameImage(mImage imgFrame, int numframeWidth, int numframeHeight, int frameSkip) {
        this.imgFrame = imgFrame;
        this.numWidth = numframeWidth;
        this.numHeight = numframeHeight;
        this.frameWidth = mImage.getImageWidth(imgFrame.image) / numframeWidth;
        this.frameHeight = mImage.getImageHeight(imgFrame.image) / numframeHeight;
        this.nFrame = numframeWidth * numframeHeight - frameSkip;
    }

    /**
     * On a cache hit, the grid arguments of this call overwrite the stored ones, so the most
     * recent caller's layout wins. An entry whose image is still null retries the ObjectData
     * lookup each time.
     */
    public static FrameImage getFrameImageMount(short Id, int numframeWidth, int numframeHeight, int frameSkip) {
        FrameImage frameImage = (FrameImage) HashFrameImageMount.get("" + Id);
        if (frameImage == null) {
            frameImage = new FrameImage(Id, numframeWidth, numframeHeight, frameSkip);
            HashFrameImageMount.put("" + Id, frameImage);
        } else {
            if (frameImage.imgFrame == null) {
                MainImage mainImage = ObjectData.getImageMount((short) Id);
                if (mainImage != null && mainImage.img != null) {
                    frameImage.imgFrame = mainImage.img;
                    frameImage.numWidth = numframeWidth;
                    frameImage.numHeight = numframeHeight;
                    frameImage.frameWidth = mImage.getImageWidth(frameImage.imgFrame.image) / numframeWidth;
                    frameImage.frameHeight = mImage.getImageHeight(frameImage.imgFrame.image) / numframeHeight;
                    if (frameImage.imgFrame != null || frameImage.imgFrame.image != null) {
                        frameImage.nFrame = numframeWidth * numframeHeight - frameSkip;
                    }
                }
            } else {
                frameImage.numWidth = numframeWidth;
                frameImage.numHeight = numframeHeight;
                frameImage.frameWidth = mImage.getImageWidth(frameImage.imgFrame.image) / numframeWidth;
                frameImage.frameHeight = mImage.getImageHeight(frameImage.imgFrame.image) / numframeHeight;
                if (frameImage.imgFrame != null || frameImage.imgFrame.image != null) {
                    frameImage.nFrame = numframeWidth * numframeHeight - frameSkip;
                }
            }
        }
        return frameImage;
    }

    /**
     * FilePack.getImg loads the image, which is then treated as a vertical strip cut into frames
     * of the given height.
     */
    public static FrameImage init(String path, int frameWidth, int frameHeight) {
        return new FrameImage(FilePack.getImg(path), frameWidth, frameHeight);
    }
    
  /**
   * A missing image is requested, and the frame count is taken from the loaded height, but nothing
   * is drawn on that call. Otherwise the frame is cut from column 0: frame 3 with frameHeight 40
   * reads source y 120.
   */
  public void drawFrame(int frame, int x, int y, int direct, int anchor, mGraphics g) {
        if (imgFrame == null) {
            mImage img = ImageEffect.setImage(Id);

            if (img != null) {
                this.imgFrame = img;
            }
            if (img != null && img.image != null) {
                this.nFrame = mImage.getImageHeight(imgFrame.image) / frameHeight;
            }
        } else {
            if (frame >= 0 && frame < nFrame) {
                g.drawRegion(imgFrame, 0, frame * frameHeight, frameWidth, frameHeight, direct, x, y, anchor, true);
            }
        }
    }


    public void drawFrame(int frame, int x, int y, int direct, mGraphics g) {
        if (imgFrame == null) {
            mImage img = ImageEffect.setImage(Id);

            if (img != null) {
                this.imgFrame = img;
            }
            if (imgFrame != null && imgFrame.image != null) {
                this.nFrame = mImage.getImageHeight(imgFrame.image) / frameHeight;
            }
        } else {
            if (frame >= 0 && frame < nFrame) {
                g.drawRegion(imgFrame, 0, frame * frameHeight, frameWidth, frameHeight, direct, x, y, 0, true);
            }
        }
    }

    /**
     * Fetches the image from ImageEffect on every call instead of using imgFrame, and clamps the
     * frame index instead of ignoring bad values. With nFrame 5 and frameHeight 40, frame 7
     * becomes 5, giving y 200, which is past 160 and so reads the last frame. Frame -1 gives y
     * -40, which also falls back to the last frame, not the first.
     */
    public void drawFrameEffectSkill(int frame, int x, int y, int direct, int anchor, mGraphics g) {
        mImage img = ImageEffect.setImage(Id);
        if (img != null && img.image != null) {
            int tSrcY;
            frame = frame > nFrame ? nFrame : frame;
            tSrcY = frame * frameHeight;
            tSrcY = tSrcY <= frameHeight * (nFrame - 1) && tSrcY >= 0 ? tSrcY : frameHeight * (nFrame - 1);
            g.drawRegion(img, 0, tSrcY, frameWidth, frameHeight, direct, x, y, anchor, true);
        }

    }

    public void drawFrameEffectSkill1(int frame, int x, int y, int direct, mGraphics g) {

        mImage img = ImageEffect.setImage(Id);
        if (img != null && img.image != null) {
            int tSrcY;
            frame = frame > nFrame ? nFrame : frame;
            tSrcY = frame * frameHeight;
            tSrcY = tSrcY <= frameHeight * (nFrame - 1) && tSrcY >= 0 ? tSrcY : frameHeight * (nFrame - 1);
            g.drawRegion(img, 0, tSrcY, frameWidth, frameHeight, direct, x, y, 0, true);
        }
    }

      /**
       * Any exception while cutting the region is swallowed and nothing is drawn, for example when
       * imgFrame is null or numHeight is 0.
       */
      public void drawFrameNew(int frame, int x, int y, int direct, int anchor, mGraphics g) {

        if (frame >= 0 && frame < nFrame) {
            try {
                int tSrcY = frame * frameHeight;
                // frames are laid out column by column in the sheet
                int xFrame = (frame / numHeight) * frameWidth;
                // With numHeight 2 and 64x64 frames, frame 3 lies in column 1, row 1, so it is
                // read from source (64, 64).
                int yFrame = (frame % numHeight) * frameHeight;
                g.drawRegion(imgFrame, xFrame, yFrame, frameWidth, frameHeight, direct, x, y, anchor, true);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * x selects the column and y the row of the cell, which is drawn at screen point (xV, yV).
     * Only x is checked against nFrame.
     */
    public void drawFrameXY(int x, int y, int xV, int yV, mGraphics g) {

        if (imgFrame == null) {
            mImage img = ImageEffect.setImage(Id);
            if (img != null) {
                this.imgFrame = img;
            }
            if (imgFrame != null && imgFrame.image != null) {
                this.nFrame = mImage.getImageHeight(imgFrame.image) / frameHeight;
            }

        } else {
            if (x >= 0 && x < nFrame) {
                g.drawRegion(imgFrame, x * frameWidth, y * frameHeight, frameWidth, frameHeight, 0, xV, yV, 0, true);
            }
        }
    }

    public int getNFrame() {
        return nFrame;
    }
}
