/*
 * Holds a character-part image, either as a loaded image or as raw encoded bytes, together with a
 * data block and its type, id and version. getSaveData writes the raw bytes, the data block and
 * the version into one byte stream.
 */
package Model;

import CLib.mImage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class MainImageDataPartChar {

    public mImage img;
    public int count = -1;
    public long timeImageNull = 0;
    public byte[] isData = null;
    public byte[] isDataImg = null;
    public byte type;
    public short id;
    public short version;

    public MainImageDataPartChar() {
    }

    public MainImageDataPartChar(mImage img, byte[] isData) {
        this.img = img;
        count = 0;
        this.isData = isData;

    }

    public MainImageDataPartChar(byte[] isImage, byte[] isData, byte type, short id, short version) {
        isDataImg = isImage;
        count = 0;
        this.isData = isData;
        this.type = type;
        this.id = id;
        this.version = version;

    }

    /**
     * Layout is: short version, int image length, image bytes, short data length, data bytes. Only
     * the low 16 bits of the data length are written. Any exception, such as a null isDataImg,
     * stops writing, and the bytes written so far are returned.
     */
    public ByteArrayOutputStream getSaveData() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            dos.writeShort(version);
            dos.writeInt(isDataImg.length);
            dos.write((isDataImg));
            dos.writeShort(isData.length);
            dos.write((isData));
        } catch (Exception e) {
        }
        return bos;
    }
}
