/*
 * Wraps an image with its pixel width and height stored as shorts. count starts at -1, and at 0
 * when an image is supplied.
 */
package Model;

import CLib.mImage;

public class MainImage {

    public short w;
    public short h;
    public mImage img;
    public int count = -1;
    public int timeImageNull = 0;

    public MainImage() {
    }

    /**
     * img must not be null, because its size is read here.
     */
    public MainImage(mImage img) {
        this.img = img;
        count = 0;
        w = (short) mImage.getImageWidth(img.image);
        h = (short) mImage.getImageHeight(img.image);
    }
}
