/*
 * Pairs a Bitmap with a factory that makes a blank, fully transparent ARGB_8888 bitmap of a given
 * size.
 */
package CLib;

import android.graphics.Bitmap;

public class Library_Images {
    Bitmap bitmap;

    public Library_Images(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Library_Images createImage(int w, int h) {
        // Android throws IllegalArgumentException if w or h is zero or negative.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        return new Library_Images(b );
    }
}
