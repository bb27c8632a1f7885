package Model;

import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.CharPartInfo;
import GameObjects.Item;
import GameObjects.MainInfoItem;
import GameObjects.MainObject;
import GameObjects.WPSplashInfo;
import GameObjects.WeaponInfo;

import IxmeNia.Load_Data_And_Img;

import com.fensadex.knightageindo.TemMidlet;

import java.io.InputStream;
import java.util.Random;

import netcommand.global.GlobalService;

/**
 * Shared helpers: random numbers, integer trigonometry (angles in degrees, sin and cos scaled by
 * 1000), square roots, the stored records (RMS) and the caches of character parts, weapon images
 * and weapon splash frames loaded from the assets.
 */
public class CRes {

    private static Random rnd = new Random();

    /**
     * Splash frames of the attack swing, by class. Only slot [class][0][0] is used.
     */
    public static WPSplashInfo[][][] wpSplashInfos = new WPSplashInfo[4][1][1];

    private static mHashtable charPartInfos = new mHashtable();

    /**
     * 0 to n - 1; 0 when n is not above 0.
     */
    public static int random(int n) {
        if (n <= 0) {
            return 0;
        }
        return rnd.nextInt(n);
    }

    /**
     * a to b - 1.
     */
    public static int random(int a, int b) {
        return a + random(b - a);
    }

    /**
     * random(a, b) with a random sign.
     */
    public static int random_Am(int a, int b) {
        int r = random(a, b);
        return random(2) == 0 ? r : -r;
    }

    /**
     * -(n - 1) to n - 1.
     */
    public static int random_Am_0(int n) {
        return random(-n + 1, n);
    }

    public static int abs(int a) {
        return a < 0 ? -a : a;
    }

    /**
     * Any angle in degrees brought into 0..359: -30 gives 330, 370 gives 10.
     */
    public static int fixangle(int angle) {
        angle %= 360;
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Direction of the vector (dx, dy) in degrees 0..359, with y growing downward as on screen:
     * (1, 0) is 0, (0, 1) is 90. cos(angle(dx, dy)) * len / 1000 gives dx back.
     */
    public static int angle(int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return 0;
        }
        return fixangle((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
    }

    /**
     * Sine of an angle in degrees, times 1000.
     */
    public static int sin(int angle) {
        return (int) Math.round(Math.sin(Math.toRadians(fixangle(angle))) * 1000);
    }

    /**
     * Cosine of an angle in degrees, times 1000.
     */
    public static int cos(int angle) {
        return (int) Math.round(Math.cos(Math.toRadians(fixangle(angle))) * 1000);
    }

    /**
     * Integer square root, rounded down; 0 for negative numbers.
     */
    public static int sqrt(int a) {
        if (a <= 0) {
            return 0;
        }
        return (int) Math.sqrt(a);
    }

    public static float sqrt(float a) {
        return (float) Math.sqrt(a);
    }

    /**
     * The stored record, or null when there is none.
     */
    public static byte[] loadRMS(String name) {
        return TemMidlet.loadRMS(name);
    }

    public static void saveRMS(String name, byte[] data) {
        TemMidlet.saveRMS(name, data);
    }

    /**
     * Saves a settings record on the server (Save_RMS_Server type 0), under its record type
     * (MainRMS.SKILL, HELP, BEGIN_GAME, AUTO, TOUCH). The server sends it back through Save_RMS
     * when the game asks for it (type 1).
     */
    public static void saveRMSName(byte index, byte[] data) {
        GlobalService.gI().Save_RMS_Server((byte) 0, index, data);
    }

    /**
     * Whether TemMidlet.delRMS may delete a stored file: only the image and data caches
     * ("img..." such as img_data_char_*, and "data..." such as data_eff*), which are fetched
     * again from the server. Settings ("is..." and the rest) are kept.
     */
    public static boolean CheckDelRMS(String name) {
        return name.startsWith("img") || name.startsWith("data");
    }

    /**
     * One byte as a signed value (-128..127). A read error or the end of the stream gives 0.
     */
    public static int readSignByte(InputStream is) {
        try {
            int b = is.read();
            if (b < 0) {
                return 0;
            }
            return (byte) b;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sorts the item's stats by id, smallest first, in place.
     */
    public static void selectionSort(MainInfoItem[] info) {
        for (int i = 0; i < info.length - 1; i++) {
            int min = i;
            for (int j = i + 1; j < info.length; j++) {
                if (info[j].id < info[min].id) {
                    min = j;
                }
            }
            if (min != i) {
                MainInfoItem t = info[i];
                info[i] = info[min];
                info[min] = t;
            }
        }
    }

    /**
     * The inventory in the order of each item's IndexSort (potions first), items of the same
     * IndexSort keeping their order.
     */
    public static mVector selectionSortInven(mVector items) {
        mVector sorted = new mVector("CRes sortInven");
        for (int i = 0; i < items.size(); i++) {
            Item item = (Item) items.elementAt(i);
            int at = sorted.size();
            while (at > 0 && ((Item) sorted.elementAt(at - 1)).IndexSort > item.IndexSort) {
                at--;
            }
            sorted.insertElementAt(item, at);
        }
        return sorted;
    }

    /**
     * The shared part of type (0 body, 1 leg, 2 head, 3 hat, 4 eye, 5 hair, 6 wing) and id,
     * made on first use; CharPartInfo loads its image itself.
     */
    public static CharPartInfo getCharPartInfo(int type, int id) {
        String key = type + "_" + id;
        CharPartInfo part = (CharPartInfo) charPartInfos.get(key);
        if (part == null) {
            part = new CharPartInfo((byte) type, (short) id);
            charPartInfos.put(key, part);
        }
        return part;
    }

    /**
     * Loads the splash frames of a class's attack swing into wpSplashInfos[clazz][i][j]: the image
     * /weapon/s{clazz}_{i}_{j}.png and its frames in /weapon/s{clazz}_{i}_{j}_data, which holds
     * for each of the 4 directions a frame count, then per frame the source x, y, w, h (unsigned
     * bytes) and the draw offset x, y (signed bytes). A missing file leaves the image null and no
     * frames, so the slot is not loaded again.
     */
    public static void GetWPSplashInfo(int clazz, int i, int j) {
        WPSplashInfo info = new WPSplashInfo();
        info.P0_X = new int[4][];
        info.P0_Y = new int[4][];
        info.PF_W = new int[4][];
        info.PF_H = new int[4][];
        info.PF_X = new int[4][];
        info.PF_Y = new int[4][];
        String name = "/weapon/s" + clazz + "_" + i + "_" + j;
        InputStream ds = mImage.openFile(name + "_data");
        mImage img = null;
        if (ds != null) {
            img = mImage.createImage(name + ".png");
        }
        try {
            for (int d = 0; d < 4; d++) {
                int n = (ds == null || img.image == null) ? 0 : ds.read();
                if (n < 0) {
                    n = 0;
                }
                info.P0_X[d] = new int[n];
                info.P0_Y[d] = new int[n];
                info.PF_W[d] = new int[n];
                info.PF_H[d] = new int[n];
                info.PF_X[d] = new int[n];
                info.PF_Y[d] = new int[n];
                for (int k = 0; k < n; k++) {
                    info.P0_X[d][k] = ds.read();
                    info.P0_Y[d][k] = ds.read();
                    info.PF_W[d][k] = ds.read();
                    info.PF_H[d][k] = ds.read();
                    info.PF_X[d][k] = readSignByte(ds);
                    info.PF_Y[d][k] = readSignByte(ds);
                }
            }
            if (img != null && img.image != null) {
                info.image = img;
            }
        } catch (Exception e) {
            mSystem.println("CRes: splash " + name + " " + e.toString());
        }
        wpSplashInfos[clazz][i][j] = info;
    }

    /**
     * The weapon image of class clazz, weapon type and index, or null while it is not loaded yet:
     * the first call asks the background loader (Load_Data_And_Img) for it, which runs
     * getImgWeaPone.
     */
    public static WeaponInfo loadImgWeaPone(int clazz, int type, int index) {
        WeaponInfo wp = MainObject.imgWeapone[clazz][type][index];
        if (wp == null) {
            Load_Data_And_Img.load.loadImgWeaPone(clazz, type, index);
        }
        return wp;
    }

    /**
     * Loads a weapon into MainObject.imgWeapone[clazz][type][index]: the image
     * /weapon/w{clazz}_{type}_{index}.png and its layout in /weapon/w{clazz}_{type}_{index}_data,
     * which holds for each of the 4 directions the source x and width in the image (unsigned
     * bytes), then for each direction and each of 3 frames the draw offset x, y (signed bytes).
     * The source rows are the full image height. A missing file gives a WeaponInfo with no image,
     * which is not drawn.
     */
    public static void getImgWeaPone(int clazz, int type, int index) {
        WeaponInfo wp = new WeaponInfo();
        String name = "/weapon/w" + clazz + "_" + type + "_" + index;
        InputStream ds = mImage.openFile(name + "_data");
        if (ds != null) {
            mImage img = mImage.createImage(name + ".png");
            if (img.image != null) {
                try {
                    int[][] region = new int[4][2];
                    int[][][] pos = new int[4][3][2];
                    for (int d = 0; d < 4; d++) {
                        region[d][0] = ds.read();
                        region[d][1] = ds.read();
                    }
                    for (int d = 0; d < 4; d++) {
                        for (int f = 0; f < 3; f++) {
                            pos[d][f][0] = readSignByte(ds);
                            pos[d][f][1] = readSignByte(ds);
                        }
                    }
                    wp.mRegion = region;
                    wp.mPos = pos;
                    wp.himg = mImage.getImageHeight(img.image);
                    wp.img = img;
                } catch (Exception e) {
                    mSystem.println("CRes: weapon " + name + " " + e.toString());
                }
            }
        }
        MainObject.imgWeapone[clazz][type][index] = wp;
    }
}
