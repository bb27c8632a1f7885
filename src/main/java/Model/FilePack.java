package Model;

import CLib.mImage;
import CLib.mSystem;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A pack of named files (images and their data) held in memory. The pack's bytes are a short
 * count, then for each file its name (UTF), an int length and that many bytes. Only one pack is
 * open at a time, in instance.
 */
public class FilePack {

    public static FilePack instance = new FilePack();
    /**
     * Folder and file-name part of each character part type, indexed by CharPartInfo.type: 0 body,
     * 1 leg, 2 head, 3 hat, 4 eye, 5 hair, 6 wing. A part image is /c/NAME/bID_NAME.png with its
     * frame data in /c/NAME/bID_NAME_data.
     */
    public static String[] charAvatar = {"body", "leg", "head", "hat", "eye", "hair", "wing"};

    private Hashtable<String, byte[]> files = new Hashtable<String, byte[]>();

    public FilePack() {
    }

    /**
     * Opens a new pack from its bytes. A pack that ends early keeps the files read before the end.
     */
    public static void initByArray(byte[] data) {
        instance = new FilePack();
        try {
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
            int count = dis.readShort();
            for (int i = 0; i < count; i++) {
                String name = dis.readUTF();
                byte[] file = new byte[dis.readInt()];
                dis.readFully(file);
                instance.files.put(name, file);
            }
        } catch (Exception e) {
            mSystem.println("FilePack: " + e.toString());
        }
    }

    /**
     * The named image of the open pack, or null when the pack has no such file.
     */
    public static mImage getImg(String name) {
        byte[] file = instance.files.get(name);
        if (file == null) {
            return null;
        }
        return mImage.createImage(file, 0, file.length, name);
    }

    /**
     * The named file of the pack as a stream, or null when the pack has no such file.
     */
    public InputStream loadData(String name) {
        byte[] file = files.get(name);
        if (file == null) {
            return null;
        }
        return new ByteArrayInputStream(file);
    }

    /**
     * Drops the open pack's files.
     */
    public static void reset() {
        instance.files.clear();
    }
}
