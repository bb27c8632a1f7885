package CLib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fensadex.knightageindo.TemMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

/**
 * An image the game draws through mGraphics: a Bitmap loaded from the app's assets or decoded
 * from bytes. A file that is missing or cannot be decoded gives an mImage whose image is null;
 * the drawing paths of Graphics skip a null Bitmap.
 */
public class mImage {

	public Bitmap image;

	public mImage() {
	}

	/**
	 * The path is an asset path, with at most one leading '/' stripped. ".img" files are plain
	 * images under that name.
	 */
	public static mImage createImage(String path) {
		mImage img = new mImage();
		try {
			InputStream is = TemMidlet.asset.open(Image.getLink(path));
			try {
				img.image = BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			mSystem.println("mImage: no image " + path);
		}
		return img;
	}

	/**
	 * Decodes the whole array, as Image.createImage does: callers pass 0 for the length. The name
	 * is only used in the log.
	 */
	public static mImage createImage(byte[] data, int offset, int len, String name) {
		mImage img = new mImage();
		img.image = Image.createImage(data, offset, len).image;
		if (img.image == null) {
			mSystem.println("mImage: cannot decode " + name);
		}
		return img;
	}

	/**
	 * The whole asset read into memory, so available() gives its full size. A missing file gives
	 * null.
	 */
	public static DataInputStream openFile(String path) {
		try {
			InputStream is = TemMidlet.asset.open(Image.getLink(path));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					bytes.write(buffer, 0, len);
				}
			} finally {
				is.close();
			}
			return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		} catch (Exception e) {
			mSystem.println("mImage: no file " + path);
			return null;
		}
	}

	/**
	 * Logical width, as mGraphics draws it: bitmap pixels divided by the zoom level. A null
	 * Bitmap gives 0.
	 */
	public static int getImageWidth(Bitmap image) {
		if (image == null) {
			return 0;
		}
		return image.getWidth() / mGraphics.zoomLevel;
	}

	public static int getImageHeight(Bitmap image) {
		if (image == null) {
			return 0;
		}
		return image.getHeight() / mGraphics.zoomLevel;
	}
}
