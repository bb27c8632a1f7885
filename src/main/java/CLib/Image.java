/*
 * Wraps an Android Bitmap and builds it from a file opened through TemMidlet.asset, from encoded
 * bytes, or from ARGB pixels. The underscore-prefixed getters return raw pixel sizes. getWidth and
 * getHeight divide by mGraphics.zoomLevel to give logical sizes.
 */
package CLib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fensadex.knightageindo.TemMidlet;

import java.io.IOException;
import java.io.InputStream;

public class Image
{
    /**
     * Stays null when BitmapFactory cannot decode the input, and the getters then throw
     * NullPointerException.
     */
    public Bitmap image;

    public Image()
    {
    }

    public static Image createImage(String path)
            throws IOException
    {
        Image image = new Image();
        // The path is opened as given; getLink can strip a leading slash first. The finally block
        // closes the stream even when decoding throws.
        InputStream in = TemMidlet.asset.open(path);
        try
        {
            image.image = BitmapFactory.decodeStream(in);
        }
        finally
        {
            in.close();
        }
        return image;
    }

    public static Image createImage(byte[] a, int offset, int len)
    {
        Image image = new Image();
        // Decodes the whole array from index 0, so offset and len have no effect.
        image.image = BitmapFactory.decodeByteArray(a, 0, a.length);
        return image;
    }

    public static Image createRGBImage(int[] a, int width, int height,
                                       boolean isNone)
    {
        Image image = new Image();
        // Reads width x height ARGB ints in row order; isNone is not read.
        image.image = Bitmap.createBitmap(a, width, height,
                Bitmap.Config.ARGB_8888);
        return image;
    }

    public static String getLink(String link)
    {
        // Removes one leading slash, so "/img/a.png" becomes "img/a.png"; an empty string throws
        // from charAt(0).
        if (link.charAt(0) == '/')
        {
            link = link.substring(1);
        }
        return link;
    }

    public int _getHeight()
    {
        if (image == null)
        {
            // The message is printed before the height is read, so a null image is logged and then
            // the call throws NullPointerException.
            mSystem.println("getImageHeight:null");
        }
        return image.getHeight();
    }

    public int _getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        // Integer division: a 97-pixel bitmap at zoomLevel 2 reports 48.
        return image.getHeight() / mGraphics.zoomLevel;
    }

    public void getRGB(int[] rgbData, int offset, int scanlength, int x,
                       int y, int width, int height)
    {
        image.getPixels(rgbData, offset, scanlength, x, y, width, height);
    }

    public int getWidth()
    {
        return image.getWidth() / mGraphics.zoomLevel;

    }
}
