/*
 * Caches effect-part icon images by id in a shared table keyed by the id's decimal string.
 * getImgIcon and RequestImgandData add a missing entry and try the bundled /imgDataEff/ PNG for id
 * minus ID_START_SKILL. If that fails they may ask the server for the part. SetRemove later drops
 * entries left idle for over 300 seconds. getImage runs the potion and gem loaders once per
 * GameData singleton.
 */
package GameObjects;

import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import Main.GameCanvas;

import Model.FrameImage;

import java.util.Enumeration;

import netcommand.global.GlobalService;

public class GameData {
    public static int ID_START_SKILL = 0;
    private static GameData instance;
    public static mVector imgHorse = new mVector();
    public static FrameImage imgSkillIcon;
    public static mHashtable listImgIcon;
    /**
     * Guards getImage so the loaders run at most once per instance.
     */
    private boolean loadData = false;
    static byte idWait = 0;

    static {
        listImgIcon = new mHashtable();
    }

    private static void createImgHorse(byte[] data, byte[][] frames) {
    }

    public static GameData gI() {
        if (instance == null) {
            instance = new GameData();
        }
        return instance;
    }

    public void getImage() {
        if (!this.loadData) {
            loadImgPotion();
            loadImgGemItem();
            this.loadData = true;
        }
    }

    public static void loadImgGemItem() {
    }

    public static void loadImgPotion() {
    }

    public static void saveImgGem(byte index, byte[] data) {
    }

    public static void saveImgSkill(int index, byte[] data) {
    }

    public static void setIndexWait() {
    }

    public static ImageIcon getImgIcon(short id, int type) {
        ImageIcon imgicon = (ImageIcon) listImgIcon.get(new StringBuilder(String.valueOf(id)).toString());
        // Example: while ID_START_SKILL is 0, id 12 maps to part 12 and the file
        // /imgDataEff/12.png.
        int part_id = id - ID_START_SKILL;
        if (imgicon == null) {
            imgicon = new ImageIcon();
            imgicon.id = id;
            imgicon.isLoad = true;
            // The entry is stored before loading, so a failed load still leaves a placeholder, and
            // later calls take the else branch instead of requesting again.
            listImgIcon.put(new StringBuilder(String.valueOf(id)).toString(), imgicon);
            if (imgicon.img == null && id >= ID_START_SKILL) {
                // A missing or unreadable PNG is ignored, so img stays null and the server check
                // below decides.
                try {
                    imgicon.img = mImage.createImage("/imgDataEff/" + part_id + ".png");
                } catch (Exception e) {
                }
            }
            // The server is asked only when the current time in seconds exceeds timeGetBack by
            // more than 30.
            if (imgicon.img == null && ((mSystem.currentTimeMillis() / 1000L) - imgicon.timeGetBack) > 30) {
                GlobalService.gI().load_image_data_part_char((byte) type, (short) part_id);
            }
        } else {
            // Touching a cached entry moves its eviction time forward for SetRemove.
            imgicon.timeRemove = GameCanvas.timeNow;
        }
        return imgicon;
    }

    /**
     * Follows the same creation path as getImgIcon but returns nothing and stamps timeRemove on
     * new entries, while existing entries are left as they are.
     */
    public static void RequestImgandData(short id, int type) {
        ImageIcon imgicon = (ImageIcon) listImgIcon.get(new StringBuilder(String.valueOf(id)).toString());
        int part_id = id - ID_START_SKILL;
        if (imgicon == null) {
            imgicon = new ImageIcon();
            imgicon.id = id;
            imgicon.isLoad = true;
            listImgIcon.put(new StringBuilder(String.valueOf(id)).toString(), imgicon);
            if (imgicon.img == null && id >= ID_START_SKILL) {
                try {
                    imgicon.img = mImage.createImage("/imgDataEff/" + part_id + ".png");
                } catch (Exception e) {
                }
            }
            if (imgicon.img == null && ((mSystem.currentTimeMillis() / 1000L) - imgicon.timeGetBack) > 30) {
                GlobalService.gI().load_image_data_part_char((byte) type, (short) part_id);
            }
            imgicon.timeRemove = GameCanvas.timeNow;
        }
    }

    public static void SetRemove() {
        Enumeration enumlistImg = listImgIcon.keys();
        while (enumlistImg.hasMoreElements()) {
            String key = (String) enumlistImg.nextElement();
            ImageIcon imgicon = (ImageIcon) listImgIcon.get(key);
            // Example: timeNow 400000 ms with timeRemove 90000 gives 310, which exceeds 300, so
            // the key is dropped.
            if (((GameCanvas.timeNow - imgicon.timeRemove) / 1000L) > 300) {
                listImgIcon.remove(key);
            }
        }
    }
}
