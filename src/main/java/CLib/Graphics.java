/*
 * Adapts integer-coordinate drawing calls onto an Android Canvas through a single Paint. Every
 * method draws with that Paint and mutates its style, color, alpha, alignment or text size, and
 * those settings stay for later calls. This is why outline methods set STROKE and fill methods set
 * FILL before drawing, while drawLine, drawChar and the plain drawString use whatever was left. A
 * canvas must be supplied, by the one-argument constructor or setCanvas, before any drawing call.
 * drawImage and drawRegion turn anchor flags into top-left offsets, and drawRegion also turns
 * transform codes into canvas scale and rotate steps.
 */
package CLib;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.fensadex.knightageindo.TemMidlet;

@TargetApi(26)
public class Graphics {
    /**
     * Shared by all drawing calls, so changing its color, alpha or alignment in one call affects
     * every later call that doesn't reset them.
     */
    public Paint paint;
    /**
     * Transform codes read by drawRegion; codes 4 to 7 turn the region a quarter turn, so the
     * drawn width and height swap.
     */
    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_MIRROR_ROT270 = 4;
    public static final int TRANS_ROT90 = 5;
    public static final int TRANS_ROT270 = 6;
    public static final int TRANS_MIRROR_ROT90 = 7;
    public static int SOLID = 0;
    public static int DOTTED = 1;
    /**
     * Anchor bits that are added together, e.g. TOP|LEFT = 16 + 4 = 20, which is the default
     * anchor in the short drawRegion, and HCENTER|VCENTER = 1 + 2 = 3.
     */
    public static int HCENTER = 1;
    public static int VCENTER = 2;
    public static int LEFT = 4;
    public static int RIGHT = 8;
    public static int TOP = 16;
    public static int BOTTOM = 32;
    public static int BASELINE = 64;
    /**
     * Same numbers as the matching TRANS_ constants; drawRegion's second switch matches on these.
     */
    final static int G_TRANS_MIRROR_ROT180 = 1;
    final static int G_TRANS_MIRROR = 2;
    final static int G_TRANS_ROT90 = 5;
    final static int G_TRANS_ROT180 = 3;
    final static int G_TRANS_ROT270 = 6;
    final static int G_TRANS_MIRROR_ROT270 = 4;

    public Canvas canvas;
    /**
     * Running totals of translate calls, kept apart from the canvas matrix.
     */
    public int translateX;
    public int translateY;

    /**
     * Leaves canvas null and paint at Android's default FILL style, so setCanvas must be called
     * before drawing.
     */
    public Graphics() {
        paint = new Paint();
    }

    public Graphics(Canvas canvas) {
        translateX = 0;
        translateY = 0;
        this.canvas = canvas;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
    }

    /**
     * Turns width and height into right and bottom edges and intersects them with the current
     * clip, so the clip can only shrink.
     */
    public void clipRect(int x, int y, int width, int height) {
        canvas.clipRect(x, y, x + width, y + height);
    }

    /**
     * Copies a sub-rectangle into a new bitmap without drawing it; Android throws
     * IllegalArgumentException if the rectangle runs past the source.
     */
    public Bitmap createImage(Bitmap image, int x, int y, int width, int height) {
        Bitmap bitmapOrg = Bitmap.createBitmap(image, x, y, width, height);
        return bitmapOrg;
    }

    /**
     * Angles are in degrees; passing false for useCenter draws an open arc with no lines back to
     * the centre.
     */
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        paint.setStyle(Paint.Style.STROKE);
        final RectF oval = new RectF(x, y, x + width, y + height);
        canvas.drawArc(oval, startAngle, arcAngle, false, paint);
    }

    public void drawChar(char character, int x, int y) {
        char[] charAr = {'0'};
        charAr[0] = character;
        canvas.drawText(charAr, 0, 1, x, y, paint);
    }

    public void drawChar(char[] data, int offset, int length, int x, int y) {
        canvas.drawText(data, offset, length, x, y, paint);
    }

    /**
     * Builds a rotated copy on every call, whose bounds are the rotated bounds, e.g. 100x50 at 90
     * degrees becomes 50x100, and places that copy's top-left at (x, y); st and flag are not read.
     */
    public void drawImage(Bitmap img, int x, int y, int angle, int st, boolean flag) {
        if (img == null)
            return;
        int w = img.getWidth();
        int h = img.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, w / 2 + x, h / 2 + y);
        Bitmap bitmap = Bitmap.createBitmap(img, 0, 0, w, h, matrix, true);
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public void drawImage(Bitmap img, int x, int y, int st, boolean flag) {
        if (img == null)
            return;
        int dx = 0, dy = 0;
        int w = img.getWidth();
        int h = img.getHeight();
        // Anchor codes are sums of the flag constants; e.g. st 3 on a 40x20 image at (100, 50)
        // gives dx 20, dy 10 and draws at (80, 40). Any other code keeps dx and dy at 0, the same
        // as 20 (TOP|LEFT).
        switch (st) {
            case 3:
                dx = w / 2;
                dy = h / 2;
                break;
            case 6:
                dx = 0;
                dy = h / 2;
                break;
            case 10:
                dx = w;
                dy = h / 2;
                break;
            case 17:
                dx = w / 2;
                dy = 0;
                break;
            case 20:
                dx = 0;
                dy = 0;
                break;
            case 24:
                dx = w;
                dy = 0;
                break;
            case 33:
                dx = w / 2;
                dy = h;
                break;
            case 36:
                dx = 0;
                dy = h;
                break;
            case 40:
                dx = w;
                dy = h;
                break;
        }
        canvas.drawBitmap(img, x - dx, y - dy, null);
    }

    public void drawImage(Bitmap img, int x, int y, boolean flag) {
        if (img == null) {
            return;
        }
        canvas.drawBitmap(img, x, y, null);
    }

    /**
     * isTrans is not read; the line uses the paint's current style and color.
     */
    public void drawLine(int x1, int y1, int x2, int y2, boolean isTrans) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Reads width x height ARGB ints starting at offset, stepping scanlength ints per row.
     */
    public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha) {
        canvas.drawBitmap(rgbData, offset, scanlength, x, y, width, height, processAlpha, null);
    }

    public void drawRect(int x, int y, int width, int height, boolean flag) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    /**
     * Anchor 20 is TOP|LEFT, so (x_dest, y_dest) is the top-left of the drawn region.
     */
    public void drawRegion(Bitmap bitmap, int x_src, int y_src, int w, int h, int trans, int x_dest, int y_dest) {
        drawRegion(bitmap, x_src, y_src, w, h, trans, x_dest, y_dest, 20);
    }

    /**
     * Draws the w x h area of img starting at (x, y), transformed by st and anchored by anc. After
     * save, the anchor offset moves the destination, the transform is applied around it, and a
     * clip limits output to the region. Then the whole bitmap is drawn shifted by -x, -y so the
     * region's first pixel lands at the clip origin. restore undoes the clip and transform.
     * Unknown st codes draw untransformed.
     */
    public void drawRegion(Bitmap img, int x, int y, int w, int h, int st, int x_dest, int y_dest, int anc) {
        if (img == null)
            return;
        canvas.save();
        int _w = w;
        int _h = h;

        // rotations by 90 or 270 degrees swap the drawn width and height
        switch (st) {
            case TRANS_NONE:
            case TRANS_MIRROR_ROT180:
            case TRANS_MIRROR:
            case TRANS_ROT180:

                break;
            case TRANS_MIRROR_ROT270:
            case TRANS_ROT90:
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT90:
                _w = h;
                _h = w;
                break;
        }
        int dx = 0;
        int dy = 0;
        switch (anc) {
            case 3:
                dx = _w / 2;
                dy = _h / 2;
                break;
            case 6:
                dx = 0;
                dy = _h / 2;
                break;
            case 10:
                dx = _w;
                dy = _h / 2;
                break;
            case 17:
                dx = _w / 2;
                dy = 0;
                break;
            case 20:
                dx = 0;
                dy = 0;
                break;
            case 24:
                dx = _w;
                dy = 0;
                break;
            case 33:
                dx = _w / 2;
                dy = _h;
                break;
            case 36:
                dx = 0;
                dy = _h;
                break;
            case 40:
                dx = _w;
                dy = _h;
                break;
        }
        // The anchor is resolved against the drawn footprint (_w, _h), so after this point
        // (x_dest, y_dest) is the top-left of the on-screen result.
        x_dest -= dx;
        y_dest -= dy;

        int _dx = 0;
        int _dy = 0;

        // _dx and _dy shift the unrotated box so that after the rotation it lands below and right
        // of (x_dest, y_dest). E.g. TRANS_ROT180 with w 10, h 20 at (100, 50) clips
        // (90,30)-(100,50), which the 180-degree turn maps to (100,50)-(110,70).
        switch (st) {
            case G_TRANS_MIRROR_ROT180:
                canvas.scale(-1, 1, x_dest, y_dest);
                canvas.rotate(180, x_dest, y_dest);
                _dy = h;
                break;
            case G_TRANS_MIRROR:
                canvas.scale(-1, 1, x_dest, y_dest);
                _dx = w;
                break;
            case G_TRANS_MIRROR_ROT270:
                canvas.scale(-1, 1, x_dest, y_dest);
                canvas.rotate(90, x_dest, y_dest);
                break;
            case G_TRANS_ROT90:
                canvas.rotate(90, x_dest, y_dest);
                _dy = h;
                break;
            case G_TRANS_ROT180:
                canvas.rotate(180, x_dest, y_dest);
                _dy = h;
                _dx = w;
                break;
            case G_TRANS_ROT270:
                canvas.rotate(270, x_dest, y_dest);
                _dx = w;
                break;
            case TRANS_MIRROR_ROT90:
                canvas.scale(-1, 1, x_dest, y_dest);
                canvas.rotate(270, x_dest, y_dest);
                _dx = w;
                _dy = h;
                break;
        }

        // Clip and draw are in the transformed coordinates, so the w x h box here becomes the
        // rotated or mirrored footprint on screen.
        canvas.clipRect(x_dest - _dx, y_dest - _dy, x_dest - _dx + w, y_dest - _dy + h);
        canvas.drawBitmap(img, x_dest - _dx - x, y_dest - _dy - y, null);

        canvas.restore();
    }

    /**
     * Copies the region into a new bitmap on every call and draws it with its top-left at the
     * destination; isFalse is not read.
     */
    public void drawRegion(Bitmap bitmap, int x_src, int y_src, int width, int height, int x_dest,
                           int y_dest, boolean isFalse) {
        if (bitmap == null) {
            return;
        }
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, x_src, y_src, width, height);
        canvas.drawBitmap(bitmap2, x_dest, y_dest, null);
    }

    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        paint.setStyle(Paint.Style.STROKE);
        final RectF oval = new RectF(x, y, x + width, y + height);
        // Android treats arcWidth and arcHeight as the corner radii along x and y.
        canvas.drawRoundRect(oval, arcWidth, arcHeight, paint);
    }

    public void drawString(String str, int x, int y, int anchor, Paint color, boolean flag) {
        str.trim();
        // Drops only one newline: a trailing one if present, otherwise a leading one, so "\nab\n"
        // becomes "\nab".
        if (str.endsWith("\n")) {
            str = str.substring(0, str.length() - 1);
        } else if (str.startsWith("\n")) {
            str = str.substring(1, str.length());
        }
        // These alignment codes are their own scheme: 1 means right here, not the HCENTER bit. y
        // is the text baseline, and the alignment stays set on the caller's Paint.
        switch (anchor) {
            case 0:
                color.setTextAlign(Paint.Align.LEFT);
                break;
            case 1:
                color.setTextAlign(Paint.Align.RIGHT);
                break;
            case 2:
                color.setTextAlign(Paint.Align.CENTER);
                break;
            default:
                color.setTextAlign(Paint.Align.LEFT);
                break;
        }
        color.setAntiAlias(true);
        canvas.drawText(str, x, y, color);
    }

    public void drawString(String str, int x, int y, int anchor, boolean flag) {
        str.trim();
        // FILL stays on the shared paint, so later calls that don't set a style draw filled.
        paint.setStyle(Paint.Style.FILL);
        if (str.endsWith("\n")) {
            str = str.substring(0, str.length() - 1);
        } else if (str.startsWith("\n")) {
            str = str.substring(1, str.length());
        }
        switch (anchor) {
            case 0:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case 1:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            case 2:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            default:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
        }
        paint.setAntiAlias(true);
        canvas.drawText(str, x, y, paint);
    }

    /**
     * Draws with whatever alignment, style and size earlier calls left on the paint.
     */
    public void drawString(String str, int x, int y, boolean isOp) {
        canvas.drawText(str, x, y, paint);
    }

    /**
     * Vertices rely on the canvas translation.
     */
    public void drawTriangle(int x_src, int y_src, int x1_src, int y1_src, int x2_src, int y2_src) {
        // The closed path joins the third vertex back to the first, so the outline has all three
        // edges.
        Path path = new Path();
        path.moveTo(x_src, y_src);
        path.lineTo(x1_src, y1_src);
        path.lineTo(x2_src, y2_src);
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * The body is empty, so calling it leaves the clip as it is.
     */
    public void endClip() {

    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        paint.setStyle(Paint.Style.FILL);
        // At zoom level 2 the oval's left edge moves in by one pixel; true for useCenter makes a
        // filled pie wedge.
        if (mGraphics.zoomLevel == 2) {
            final RectF oval = new RectF(x + 1, y, x + width, y + height);
            canvas.drawArc(oval, startAngle, arcAngle, true, paint);
        } else {
            final RectF oval = new RectF(x, y, x + width, y + height);
            canvas.drawArc(oval, startAngle, arcAngle, true, paint);
        }

    }

    public void fillRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        paint.setStyle(Paint.Style.FILL);
        final RectF oval = new RectF(x, y, x + width, y + height);
        canvas.drawRoundRect(oval, arcWidth, arcHeight, paint);
    }

    public void fillTransparent(int x, int y, int width, int height, int iAlph, int color) {
        // setColor sets alpha from the color's top byte, then setAlpha overrides it with iAlph (0
        // to 255; 128 is about half). Alpha is reset to 255 afterwards, but the color stays on the
        // paint.
        paint.setColor(color);
        paint.setAlpha(iAlph);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
        paint.setAlpha(0xFF);
    }

    public void fillTransparent(int x, int y, int width, int height, int iAlph) {
        paint.setColor(0xFF000000);
        paint.setAlpha(iAlph);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
        paint.setAlpha(0xFF);
    }

    public void fillTriangle(int x_src, int y_src, int x1_src, int y1_src, int x2_src, int y2_src) {
        Path path = new Path();
        path.moveTo(x_src, y_src);
        path.lineTo(x1_src, y1_src);
        path.lineTo(x2_src, y2_src);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    /**
     * Android reports clip bounds in the current, translated coordinates; the null branch returns
     * 0.
     */
    public int getClipHeight() {
        Rect rect = canvas.getClipBounds();
        if (rect != null) {
            return rect.height();
        }
        return 0;
    }

    public int getClipWidth() {
        Rect rect = canvas.getClipBounds();
        if (rect != null) {
            return rect.width();
        }
        return 0;
    }

    public int getClipX() {
        Rect rect = canvas.getClipBounds();
        if (rect != null) {
            return rect.left;
        }
        return 0;
    }

    public int getClipY() {
        Rect rect = canvas.getClipBounds();
        if (rect != null) {
            return rect.top;
        }
        return 0;
    }

    public int getDisplayColor(int color) {
        return color;
    }

    /**
     * Comes from the running total, so restoreCanvas or setCanvas do not change it even though
     * they change the canvas matrix.
     */
    public int getTranslateX() {
        return translateX;
    }

    public int getTranslateY() {
        return translateY;
    }

    /**
     * Must pair with an earlier saveCanvas; each restore undoes the clip and matrix changes made
     * since its save.
     */
    public void restoreCanvas() {
        canvas.restore();
    }

    public void saveCanvas() {
        canvas.save();
    }

    /**
     * Takes 0 to 255; any later setColor(int) makes the paint opaque again, because Color.rgb
     * yields alpha 255.
     */
    public void setAlpha(int s) {
        paint.setAlpha(s);
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * REPLACE sets the clip outright instead of intersecting it. When TemMidlet.IS_ANDROID_9 is
     * true the call is skipped and the clip is left unchanged.
     */
    public void setClip(int x, int y, int width, int height) {
        if (!TemMidlet.IS_ANDROID_9) {
            canvas.clipRect(x, y, x + width, y + height, Region.Op.REPLACE);
        }
    }

    public void setColor(int clr) {
        // 0 maps to opaque black and 1 to white, so the color 0x000001 draws white. The input's
        // alpha byte is dropped, e.g. 0x80FF0000 draws opaque red.
        if (clr == 0) {
            clr = 0xFF000000;
        } else if (clr == 1) {
            clr = 0xFFFFFFFF;
        }
        paint.setColor(Color.rgb(Color.red(clr), Color.green(clr), Color.blue(clr)));
    }

    public void setColor(int clr, float a) {
        int b = (int) (a * 10);
        if (clr == 0) {
            clr = 0xFF000000;
        } else if (clr == 1) {
            clr = 0xFFFFFFFF;
        }
        paint.setColor(Color.rgb(Color.red(clr), Color.green(clr), Color.blue(clr)));
        // The paint ends with alpha 90 of 255, about 35 percent opacity, for every value of a.
        paint.setAlpha(90);
    }

    public void setColor(int r, int g, int b) {
        paint.setARGB(255, r, g, b);
    }

    /**
     * Only the size is applied; myStyle is not read here.
     */
    public void setFont(gFont fontLarge) {
        paint.setTextSize(fontLarge.mySize);
    }

    public void translate(int x, int y) {
        // Moves the canvas origin and the running totals by the same amount, so later coordinates
        // are relative to the new origin.
        canvas.translate(x, y);
        translateX += x;
        translateY += y;
    }

    /**
     * Holds a style code and a size; STYLE_PLAIN and STYLE_BOLD share values with NORMAL and BOLD.
     */
    public static class gFont {
        public static int NORMAL = 0;
        public static int BOLD_ITALIC = 1;
        public static int ITALIC = 2;
        public static int BOLD = 3;
        public static int STYLE_PLAIN = 0;
        public static int STYLE_BOLD = 3;
        public static float SIZE_MEDIUM = 10;
        public float mySize;
        public int myStyle;

        public gFont(int style, float size) {
            this.myStyle = style;
            this.mySize = size;
        }
    }

}
