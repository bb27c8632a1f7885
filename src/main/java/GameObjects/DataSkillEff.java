/*
 * Parses a binary animation description into source rectangles, frames and a play order, then
 * draws the current frame part by part with mGraphics.drawRegion. Bytes come from a constructor
 * or, when absent, from the shared ALL_DATA_EFFECT cache, which loadData fills with a placeholder
 * and a GameData request the first time an id is seen. Every paint and update call first goes
 * through isHavedata, so nothing is drawn or advanced until one parse has fully succeeded. update
 * and updateArrow move f through sequence and copy the chosen frame index into Frame, which the
 * three-argument painters read; the five-argument painters take the frame index from the caller
 * instead. The two arrow painters draw from img_pp with the transform given at construction, while
 * every other painter looks up its image through GameData.getImgIcon for each part.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import Main.GameCanvas;

import Model.CRes;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

/**
 * Each instance keeps its own parsed frames, playback position, timers and draw offsets; only
 * ALL_DATA_EFFECT, the TYPE_EFFECT bytes and the transform constants are shared across instances.
 */
public class DataSkillEff {

    /**
     * Transform codes handed to drawRegion as its transform argument; getTransform,
     * getWidthRotate, getHeightRotate and the mirror toggling in the painters all switch on these
     * eight values, so each of 0 to 7 is used exactly once.
     */
    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR_ROT270 = 4;
    public static final int TRANS_MIRROR_ROT90 = 7;
    public static final int TRANS_NONE = 0;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_ROT270 = 6;
    public static final int TRANS_ROT90 = 5;

    public static byte TYPE_EFFECT_END = 0;
    public static byte TYPE_EFFECT_STARTSKILL = 1;
    public static byte TYPE_EFFECT_BUFF = 2;

    /**
     * Cache of EffectData keyed by the decimal string of idEff + GameData.ID_START_SKILL; loadData
     * inserts a placeholder per new key, and SetRemove evicts stale entries.
     */
    public static mHashtable ALL_DATA_EFFECT = new mHashtable();
    /**
     * Index into listFrame drawn by paintTop, paintBottom and the arrow painters that take no
     * frame argument; update and updateArrow write it from sequence.
     */
    public byte Frame;
    /**
     * Playback position inside sequence, advanced by update and updateArrow; as a byte it only
     * holds values from -128 to 127.
     */
    public byte f;
    /**
     * Single byte read from the data right after the sequence entries.
     */
    public byte indexStartSkill;

    /**
     * Becomes true only at the very end of a complete parse in loadData, so a parse that throws
     * partway leaves it false and isHavedata keeps retrying.
     */
    private boolean isLoadData;
    /**
     * Time of the last restart in update; together with loop it delays replaying a finished
     * sequence when the effect is not time-limited.
     */
    private long lasttime;
    /**
     * Seconds to wait before update restarts the sequence; starts at 0 and is redrawn from
     * CRes.random(1, 8) on each restart.
     */
    private byte loop;
    /**
     * Play order: entry i is the listFrame index shown when f equals i.
     */
    public byte[] sequence;
    /**
     * Source rectangles inside the effect image, indexed by a part's idSmallImg.
     */
    public SmallImage[] smallImage;
    public long timeRemove;
    /**
     * Set by update when the deadline passes or, with isremovebyFrame, when the sequence ends;
     * nothing in this class clears it again.
     */
    public boolean wantDetroy;
    public short x;
    public short y;
    /**
     * Parsed FrameEff objects; loadData appends to this list rather than replacing it.
     */
    public mVector listFrame = new mVector();
    public mVector listAnima = new mVector();
    /**
     * Four byte arrays; loadData replaces indexes 0, 1 and 3 with counted arrays from the data,
     * and index 2 keeps its initial one-element array.
     */
    public byte[][] frameChar = new byte[][]{new byte[1], new byte[1], new byte[1], new byte[1]};
    /**
     * Offset id; adding GameData.ID_START_SKILL gives both the cache key and the id used for image
     * and data requests.
     */
    int idEff = 0;
    /**
     * Request type passed with every GameData.RequestImgandData and getImgIcon call made here.
     */
    public int typRequestImg = 112;
    /**
     * Image read from a resource by the two-argument constructor; only the arrow painters draw
     * from it.
     */
    mImage img_pp;
    /**
     * Arrow rotation set by the two-argument constructor and combined with each part's flip in
     * getTransform by the arrow painters.
     */
    int transform;
    /**
     * Together with dyy, a fixed offset added to every draw position on top of the caller's x, y
     * and the part offset.
     */
    int dxx;
    int dyy;
    /**
     * Behaviour code checked by lockmoveByeffAuto (1), CanpaintByeffauto (2) and
     * isTanghinhbyEffauto (17); only the six-argument constructor sets it here.
     */
    public byte Typemove;
    /**
     * Absolute deadline compared with mSystem.currentTimeMillis in update, not a duration.
     */
    public long timelive;
    /**
     * Set only by the six-argument constructor; makes update loop the sequence without pause and
     * end the effect at timelive.
     */
    public boolean isremovebyTime;
    public boolean isMatna;
    /**
     * No code in this class sets it; when true, update flags the effect for removal once f runs
     * past the end of sequence.
     */
    public boolean isremovebyFrame;

    /**
     * Stores only the id; the data is fetched lazily when isHavedata later calls loadData(null)
     * and finds the cache or issues a request.
     */
    public DataSkillEff(int _id) {
        idEff = _id;
    }

    /**
     * Reads the effect description and its image from bundled resources named after the id, then
     * keeps transform for the arrow painters.
     */
    public DataSkillEff(int _id, int transform) {
        idEff = _id;
        try {
            // The opened stream is wrapped again in a DataInputStream and read in full below.
            DataInputStream is = mImage.openFile("/x1/wp/e" + _id);
            DataInputStream dis = new DataInputStream(is);
            // The buffer is sized by available(), and a single read call fills it before parsing.
            byte[] data = new byte[dis.available()];
            dis.read(data);
            // An empty buffer falls through to loadData's cache-and-request path instead of
            // parsing.
            loadData(data);
            // Any failure in reading or image creation is caught below and only logged, leaving
            // img_pp null so the arrow painters skip every part.
            img_pp = mImage.createImage("/wp/e" + _id + ".png");
        } catch (Exception e) {
            mSystem.println("loi load pp " + e.toString());
        }
        // Assigned after the try block, so the transform is kept even when loading failed.
        this.transform = transform;
    }
    /**
     * Parses data supplied by the caller immediately; dx and dy become the fixed offsets dxx and
     * dyy added to every draw.
     */
    public DataSkillEff(byte[] _data, short iconID, int dx, int dy) {
        idEff = iconID;
        dxx = dx;
        dyy = dy;
        loadData(_data);
    }
    /**
     * Same as the four-argument constructor but also makes the effect time-limited: time is the
     * absolute deadline stored in timelive and Type goes into Typemove.
     */
    public DataSkillEff(byte[] _data, short iconID, int dx, int dy, long time, byte Type) {
        idEff = iconID;
        dxx = dx;
        dyy = dy;
        Typemove = Type;
        timelive = time;
        // Set before loadData, although loadData itself does not read it.
        isremovebyTime = true;
        loadData(_data);
    }

    /**
     * Evicts cache entries whose timeRemove stamp is more than 300 seconds older than
     * GameCanvas.timeNow, so their data is requested again the next time loadData misses.
     */
    public static void SetRemove() {
        Enumeration keys = ALL_DATA_EFFECT.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            EffectData dataeffect = (EffectData) ALL_DATA_EFFECT.get(key);
            // The difference is divided by 1000 with integer division: 301000 ms gives 301 and is
            // removed, 300999 ms gives 300 and is kept.
            if ((GameCanvas.timeNow - dataeffect.timeRemove) / 1000 > 300) {
                ALL_DATA_EFFECT.remove(key);
            }
        }

    }

    /**
     * Returns the height a w by h region occupies after the transform: the four quarter-turn codes
     * swap in the width, the others keep the height, e.g. 20x10 under TRANS_ROT90 gives 20.
     */
    public static int getHeightRotate(int transform, int wi, int hi) {
        // A transform outside 0 to 7 matches no case and returns the height unchanged.
        int h = hi;
        switch (transform) {
            case TRANS_NONE:
            case TRANS_ROT180:
            case TRANS_MIRROR:
            case TRANS_MIRROR_ROT180:
                h = hi;
                break;
            case TRANS_ROT90:
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT90:
            case TRANS_MIRROR_ROT270:
                h = wi;
                break;
        }
        return h;
    }

    // Combines a part's flip with the arrow's rotation into a draw transform and offsets.
    public static int[] getTransform(int flip, int Arr_Rotation, int dx, int dy) {
        // Result layout is {transform, dx, dy}; pp starts as flip, so an unlisted Arr_Rotation
        // returns flip itself with the offsets untouched.
        int pp = flip;
        int dx_ = dx;
        int dy_ = dy;
        // An unflipped part takes the arrow rotation as is, with its offsets unchanged.
        if (flip == 0) {
            return new int[]{Arr_Rotation, dx, dy};
        }
        // Any nonzero flip value lands here; each branch picks a combined transform and negates
        // the offset axes that the combination moves.
        if (Arr_Rotation == TRANS_NONE) {
            pp = TRANS_MIRROR;
        } else if (Arr_Rotation == TRANS_MIRROR) {
            pp = TRANS_NONE;
            dx_ = -dx;
        } else if (Arr_Rotation == TRANS_MIRROR_ROT180) {
            pp = TRANS_ROT180;
            dy_ = -dy;
        } else if (Arr_Rotation == TRANS_MIRROR_ROT270) {
            pp = TRANS_ROT90;
            dx_ = -dx;
            dy_ = -dy;
        } else if (Arr_Rotation == TRANS_MIRROR_ROT90) {
            pp = TRANS_MIRROR;
        } else if (Arr_Rotation == TRANS_ROT180) {
            // Example: flip 1, Arr_Rotation TRANS_ROT180, dx 4, dy -6 gives {TRANS_ROT90, -4, 6}.
            pp = TRANS_ROT90;
            dy_ = -dy;
            dx_ = -dx;
        } else if (Arr_Rotation == TRANS_ROT270) {
            pp = TRANS_NONE;
            dx_ = -dx;
        } else if (Arr_Rotation == TRANS_ROT90) {
            pp = TRANS_ROT180;
            dy_ = -dy;
        }
        return new int[]{pp, dx_, dy_};
    }

    /**
     * Width counterpart of getHeightRotate: quarter-turn codes return hi, others and unknown codes
     * return wi, e.g. 20x10 under TRANS_ROT270 gives 10.
     */
    public static int getWidthRotate(int transform, int wi, int hi) {
        int w = wi;
        switch (transform) {
            case TRANS_NONE:
            case TRANS_ROT180:
            case TRANS_MIRROR:
            case TRANS_MIRROR_ROT180:
                w = wi;
                break;
            case TRANS_ROT90:
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT90:
            case TRANS_MIRROR_ROT270:
                w = hi;
                break;
        }
        return w;
    }

    /**
     * True only when Typemove is 2.
     */
    public boolean CanpaintByeffauto() {
        return Typemove == 2;
    }

    /**
     * Gate used by every paint and update method; on the call that triggers loading it returns
     * false even if loadData(null) succeeds, so drawing starts on the following call.
     */
    public boolean isHavedata() {
        if (isLoadData) {
            return true;
        } else {
            loadData(null);
            return false;
        }
    }

    /**
     * True only when Typemove is 17.
     */
    public boolean isTanghinhbyEffauto() {
        return Typemove == 17;
    }

    /**
     * Parses an effect description into smallImage, listFrame, sequence, indexStartSkill and
     * frameChar; with null or empty input it first tries the shared cache and otherwise requests
     * the data.
     */
    public void loadData(byte[] data) {
        try {
            // Cache path: the key is idEff + GameData.ID_START_SKILL as a decimal string, the same
            // key SetRemove walks.
            if (data == null || data.length == 0) {
                EffectData dataeffect = (EffectData) ALL_DATA_EFFECT.get("" + (idEff + GameData.ID_START_SKILL));
                // A placeholder whose data has not arrived yet leaves data null, so nothing is
                // parsed and no second request is sent.
                if (dataeffect != null && dataeffect.data != null) {
                    data = dataeffect.data;
                }
                // First miss for this id: a placeholder is stored before requesting, so later
                // calls see an entry and do not repeat the request.
                if (dataeffect == null) {
                    dataeffect = new EffectData((short) (idEff + GameData.ID_START_SKILL));
                    ALL_DATA_EFFECT.put("" + (idEff + GameData.ID_START_SKILL), dataeffect);
                    GameData.RequestImgandData((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                    // Stamped with the request time, which SetRemove later measures against its
                    // 300 second limit.
                    dataeffect.timeRemove = GameCanvas.timeNow;
                }
            }
            // Everything below reads the stream in a fixed order; any change in field order or
            // width must match the producer of the data exactly.
            if (data != null && data.length > 0) {
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
                // Rectangle count is a signed byte, so counts above 127 read as negative and the
                // array allocation throws, which the catch below only logs.
                byte nFrameIcon = dis.readByte();
                smallImage = new SmallImage[nFrameIcon];
                for (int j = 0; j < nFrameIcon; j++) {
                    // Each rectangle is five unsigned bytes: id, x, y, w, h, so every coordinate
                    // and size is within 0 to 255.
                    int id = dis.readUnsignedByte();
                    int x = dis.readUnsignedByte();
                    int y = dis.readUnsignedByte();
                    int w = dis.readUnsignedByte();
                    int h = dis.readUnsignedByte();
                    SmallImage temp = new SmallImage(id, x, y, w, h);
                    smallImage[j] = temp;
                }
                // Frame count is a signed 16-bit value; each frame then lists its parts.
                short nframe = dis.readShort();

                for (int j = 0; j < nframe; j++) {
                    // Part count per frame, followed by that many part records.
                    byte npartbottom = dis.readByte();
                    mVector listPartBottom = new mVector();
                    mVector listPartTop = new mVector();

                    for (int i = 0; i < npartbottom; i++) {
                        // Each part record is two shorts and a byte consumed by the PartFrame
                        // constructor, then a flip byte and an onTop byte read separately.
                        PartFrame temp = new PartFrame(dis.readShort(), dis.readShort(), dis.readByte());
                        temp.flip = dis.readByte();
                        temp.onTop = dis.readByte();
                        // onTop splits the parts: 0 goes to the frame's bottom list, any other
                        // value to its top list, and each painter draws exactly one of these
                        // lists.
                        if (temp.onTop == 0) {
                            listPartBottom.addElement(temp);
                        } else {
                            listPartTop.addElement(temp);
                        }
                    }
                    // Frames are appended in stream order, so a frame's position in listFrame is
                    // the index sequence entries refer to.
                    FrameEff otherFrame = new FrameEff(listPartBottom, listPartTop);
                    listFrame.addElement(otherFrame);
                }
                // Sequence length is an unsigned byte, up to 255 entries.
                int nseq = dis.readUnsignedByte();
                sequence = new byte[nseq];
                for (int i = 0; i < nseq; i++) {
                    // Each entry is stored as a short but only its low 8 bits are kept in the byte
                    // array.
                    sequence[i] = (byte) (dis.readShort());
                }
                // One byte follows the sequence, then three counted byte arrays.
                indexStartSkill = dis.readByte();
                // The three arrays fill frameChar slots 0, 1 and 3 in that order; slot 2 is not
                // read from the data.
                byte nframestand = dis.readByte();
                frameChar[0] = new byte[nframestand];
                for (int i = 0; i < nframestand; i++) {
                    frameChar[0][i] = dis.readByte();
                }
                nframestand = dis.readByte();
                frameChar[1] = new byte[nframestand];
                for (int i = 0; i < nframestand; i++) {
                    frameChar[1][i] = dis.readByte();
                }
                nframestand = dis.readByte();
                frameChar[3] = new byte[nframestand];
                for (int i = 0; i < nframestand; i++) {
                    frameChar[3][i] = dis.readByte();
                }
                // Reached only when every read above succeeded, so isHavedata reports true only
                // after a complete parse.
                isLoadData = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean lockmoveByeffAuto() {
        return Typemove == 1;
    }

    /**
     * Draws the parts with a nonzero onTop byte for the current Frame field, each only
     * horizontally mirrored when its flip byte is 1.
     */
    public void paintBottom(mGraphics g, int x, int y) {
        if (!isHavedata()) {
            return;
        }
        // A frame index at or past the end draws nothing, e.g. Frame 5 when five frames were
        // loaded.
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            // Despite the local name, this is the frame's top list, the parts whose onTop byte was
            // nonzero.
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                // The image is looked up per part with the same id and request type; while it has
                // not arrived the part is silently skipped.
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {
                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    // Clamps the source rectangle to the image: with a 64 pixel wide image, sx 70
                    // resets to 0, and sx 50 with w 20 shrinks w to 14 so the region ends at 64.
                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // Destination is the caller's point plus the part offset plus the fixed dxx,
                    // dyy offset; flip 1 selects TRANS_MIRROR, anything else no transform.
                    g.drawRegion(smallImg.img, sx, sy, w, h, ((partFrame.flip == 1) ? TRANS_MIRROR : 0), x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame; the Frame parameter shadows the field, so
     * the stored playback frame is neither read nor changed.
     */
    public void paintBottom(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {
                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    // Starting transform is TRANS_MIRROR for flip 1, otherwise none.
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    // Only TRANS_MIRROR and TRANS_ROT270 arrow rotations mirror the part; every
                    // other rotation value draws it unchanged.
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        // Mirrors the part around the anchor: dx 10 with w 16 becomes -26, so a
                        // part spanning 10 to 26 now spans -26 to -10.
                        dx = (-dx) - w;
                    }
                    // The clamped w is the width mirrored around the anchor, so a part cut by the
                    // clamp is reflected by its visible width.
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same bottom-list drawing and mirror rule as the five-argument paintBottom, for the given
     * frame index.
     */
    public void paintBottomAll(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {

            mVector listPartBottom = frame.listPartBottom;

            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                // A missing image skips the part but the loop continues, so later parts can still
                // be checked.
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {
                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        // Negating dx and subtracting the width keeps the part's far edge at the
                        // mirrored position; dy is left as is because the mirror is horizontal
                        // only.
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the current Frame from img_pp, rotating each by combining its
     * flip with the constructor's transform through getTransform.
     */
    public void paintBottomArrow(mGraphics g, int x, int y) {
        if (!isHavedata()) {
            return;
        }

        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            // Local name aside, this iterates the parts whose onTop byte was nonzero.
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                // Drawing depends only on img_pp being loaded; the looked-up icon above does not
                // affect this branch.
                if (img_pp != null) {
                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    // trans[0] is the combined transform and trans[1], trans[2] the possibly
                    // negated part offsets used for the destination below.
                    int[] trans = getTransform(partFrame.flip, transform, (int) partFrame.dx, (int) partFrame.dy);
                    // Region size is taken from the rotated dimensions, so a 20x10 rectangle under
                    // a quarter-turn transform is requested as 10x20 before clamping.
                    w = getWidthRotate(trans[0], small.w, small.h);
                    h = getHeightRotate(trans[0], small.w, small.h);
                    int wd = mImage.getImageWidth(img_pp.image);
                    int hi = mImage.getImageHeight(img_pp.image);

                    // Clamped against img_pp's size rather than a GameData icon.
                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // The destination uses the transformed offsets from getTransform instead of
                    // the raw part offsets.
                    g.drawRegion(img_pp, sx, sy, w, h, trans[0], x + trans[1] + dxx, y + trans[2] + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame with the shared mirror rule; the logic
     * matches paintBottomAll.
     */
    public void paintBottomHair(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                // Fetched inside the loop, so one missing image makes every part of this frame
                // skip without an error.
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    // The toggle below turns a mirrored part back to unmirrored and an unmirrored
                    // one into mirrored.
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }

                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame with the same clamping and mirror rule as the
     * other bottom painters.
     */
    public void paintBottomHorse(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            // The local called listPartTop actually holds the frame's bottom list.
            mVector listPartTop = frame.listPartBottom;

            for (int j = 0; j < listPartTop.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartTop.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        // Example: dx -4 with w 12 becomes 4 - 12 = -8, so the part moves from
                        // -4..8 to -8..4 around the anchor.
                        dx = (-dx) - w;
                    }

                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame, applying the mirror rule for TRANS_MIRROR
     * and TRANS_ROT270 arrow rotations.
     */
    public void paintBottomName(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                // Skips the part until GameData has an image with a non-null img for this id and
                // request type.
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }

                    // dxx and dyy come from the data constructors and stay 0 for instances built
                    // from an id alone.
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame from the GameData icon, not from img_pp,
     * despite the method name.
     */
    public void paintBottomPP(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                // Looked up with typRequestImg, the same type loadData requested, so the image
                // found matches the data request.
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // Flip values other than 1 are treated as unflipped here.
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame using the shared clamp and mirror rule.
     */
    public void paintBottomWeaPon(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    // A zero or negative result means the source starts at or beyond the edge; no
                    // extra guard is applied before drawRegion.
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts of the given frame; identical in steps to the other
     * five-argument bottom painters.
     */
    public void paintBottomWing(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }

        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    // Arrow rotations other than these two, including TRANS_NONE, leave pp and dx
                    // from the part as they are.
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts (onTop 0) of the current Frame field, mirroring only by the
     * part's own flip byte.
     */
    public void paintTop(mGraphics g, int x, int y) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            // Only the bottom list fetched next is iterated; this top list is not drawn here.
            mVector listPartTop = frame.listPartTop;
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // No arrow rotation is applied in this variant, so dx stays the raw part
                    // offset.
                    g.drawRegion(smallImg.img, sx, sy, w, h, (partFrame.flip == 1) ? TRANS_MIRROR : 0, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame with the mirror rule driven by Arr_Rotation; the
     * Frame parameter shadows the field.
     */
    public void paintTop(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            // Local name aside, this is the frame's top list.
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        // Mirroring relative to the clamped width keeps a partly clipped part
                        // adjacent to the anchor after flipping.
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame; same steps as the five-argument paintTop.
     */
    public void paintTopAll(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartTop = frame.listPartTop;
            for (int j = 0; j < listPartTop.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartTop.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    // An sx exactly equal to the image width is not reset, which leaves w at 0
                    // after the next line.
                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);

                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the bottom-list parts (onTop 0) of the current Frame from img_pp, combining each
     * part's flip with the constructor transform through getTransform.
     */
    public void paintTopArrow(mGraphics g, int x, int y) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartTop = frame.listPartTop;
            mVector listPartBottom = frame.listPartBottom;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                // Only img_pp matters; when the two-argument constructor failed to create it,
                // every part is skipped.
                if (img_pp != null) {
                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    // Example: flip 0 returns {transform, dx, dy}, so an unflipped part takes the
                    // arrow transform with its offsets unchanged.
                    int[] trans = getTransform(partFrame.flip, transform, (int) partFrame.dx, (int) partFrame.dy);
                    w = getWidthRotate(trans[0], small.w, small.h);
                    h = getHeightRotate(trans[0], small.w, small.h);
                    int wd = mImage.getImageWidth(img_pp.image);
                    int hi = mImage.getImageHeight(img_pp.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // Drawn at the caller's point plus the transformed offsets plus dxx, dyy,
                    // which stay 0 for this constructor.
                    g.drawRegion(img_pp, sx, sy, w, h, trans[0], x + trans[1] + dxx, y + trans[2] + dyy, 0, false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame with the shared clamp and mirror rule.
     */
    public void paintTopHair(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    // The mirror toggle below is only reached for TRANS_MIRROR or TRANS_ROT270
                    // arrow rotations.
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame; the matching bottom-list pass is
     * paintBottomHorse.
     */
    public void paintTopHorse(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartTop = frame.listPartTop;
            for (int j = 0; j < listPartTop.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartTop.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        // Only the x offset is reflected; y stays partFrame.dy + dyy for both
                        // orientations.
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame using the shared clamp and mirror rule.
     */
    public void paintTopName(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // Mirror state starts from the part's own flip byte before the arrow rotation
                    // is considered.
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame from the GameData icon with the shared mirror
     * rule.
     */
    public void paintTopPP(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    // Height is clamped the same way: with a 32 pixel tall image, sy 20 and h 16
                    // gives h 12.
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame; the matching bottom-list pass is
     * paintBottomWeaPon.
     */
    public void paintTopWeaPon(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;
                    // flip 1 starts as TRANS_MIRROR and is turned back to 0 for the two mirroring
                    // arrow rotations.
                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the top-list parts of the given frame; the last of the per-layer painters sharing the
     * same clamp and mirror steps.
     */
    public void paintTopWing(mGraphics g, int x, int y, int Frame, int Arr_Rotation) {
        if (!isHavedata()) {
            return;
        }
        if (Frame >= listFrame.size()) {
            return;
        }
        FrameEff frame = (FrameEff) listFrame.elementAt(Frame);
        try {
            mVector listPartBottom = frame.listPartTop;
            for (int j = 0; j < listPartBottom.size(); j++) {
                PartFrame partFrame = (PartFrame) listPartBottom.elementAt(j);
                SmallImage small = smallImage[partFrame.idSmallImg];
                ImageIcon smallImg = GameData.getImgIcon((short) (idEff + GameData.ID_START_SKILL), typRequestImg);
                if (smallImg != null && smallImg.img != null) {

                    int dx = partFrame.dx;
                    int w = small.w;
                    int h = small.h;
                    int sx = small.x;
                    int sy = small.y;
                    int wd = mImage.getImageWidth(smallImg.img.image);
                    int hi = mImage.getImageHeight(smallImg.img.image);

                    sx = (sx > wd) ? 0 : sx;
                    sy = (sy > hi) ? 0 : sy;
                    w = (sx + w > wd) ? wd - sx : w;
                    h = (sy + h > hi) ? hi - sy : h;

                    int pp = ((partFrame.flip == 1) ? TRANS_MIRROR : 0);
                    if (Arr_Rotation == DataSkillEff.TRANS_MIRROR || Arr_Rotation == DataSkillEff.TRANS_ROT270) {
                        if (pp == TRANS_MIRROR) {
                            pp = 0;
                        } else {
                            pp = TRANS_MIRROR;
                        }
                        dx = (-dx) - w;
                    }
                    // Drawn with anchor 0, and each part's position is independent of the others
                    // in the frame.
                    g.drawRegion(smallImg.img, sx, sy, w, h, pp, x + dx + dxx, y + partFrame.dy + dyy, 0, false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances one step per call: checks the deadline, moves f, decides what happens at the end of
     * sequence, then copies the frame index into Frame.
     */
    public void update() {
        try {
            if (!isHavedata()) {
                return;
            }
            // timelive is an absolute time, so the effect is flagged once the current time passes
            // it; the frame still advances on this call.
            if (isremovebyTime && timelive - mSystem.currentTimeMillis() < 0) {
                wantDetroy = true;
            }
            // f is advanced before the end check, so a sequence of length 4 reaches the end when f
            // goes from 3 to 4.
            f++;
            if (f >= sequence.length) {
                // Flags removal but does not reset f; the flags below decide whether playback also
                // restarts.
                if (isremovebyFrame) {
                    wantDetroy = true;
                }
                // Time-limited effects loop at once until their deadline.
                if (isremovebyTime) {
                    f = 0;
                }
                // Other effects restart only after loop seconds since the last restart; with
                // lasttime and loop both 0 at first, the first end restarts immediately, and each
                // restart draws a new delay from CRes.random(1, 8).
                if (!isremovebyTime && mSystem.currentTimeMillis() - lasttime > loop * 1000) {
                    f = 0;
                    lasttime = mSystem.currentTimeMillis();
                    loop = (byte) CRes.random(1, 8);
                }

            }
            // Index 0 is never copied here, so on the tick f resets to 0 Frame keeps its previous
            // value, and sequence[1] is shown on the next tick.
            if (f > 0 && f < sequence.length) {
                Frame = sequence[f];
            }
        } catch (Exception e) {
            // Any exception in the step is logged and the effect keeps its previous state.
            mSystem.println("loi update me day");
            e.printStackTrace();
        }
    }

    /**
     * Cycles f through sequence with wrap-around and no timers or removal flags, e.g. length 5 and
     * f 4 gives f 0 and Frame = sequence[0].
     */
    public void updateArrow() {
        if (!isHavedata()) {
            return;
        }
        f = (byte) ((f + 1) % sequence.length);
        Frame = sequence[f];
    }
}
