/*
 * Loads and draws one character part, chosen by type and id, from a sprite sheet plus tables of
 * source rectangles and per-frame offsets. The constructor sizes the tables by type and calls
 * loadNew, which tries local files once and then a static cache keyed type + "_" + id. getFromRms
 * fills that cache from a stored record or, failing that, by a server request. Until an image
 * exists, paint and paintShow call loadNew again on each draw. Drawing maps a part index to a
 * rectangle through PART_OF_FRAME and mirrors frames above 2 from frame 2's data.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;

import Model.AvMain;
import Model.CRes;
import Model.FilePack;
import Model.MainImageDataPartChar;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import netcommand.global.GlobalService;

public class CharPartInfo {
    
    /**
     * Shared by all instances: maps type + "_" + id to the sheet image and its data bytes; loadNew
     * removes an entry once it has parsed it.
     */
    public static mHashtable hashImagePartChar = new mHashtable();
    public byte[] arrData;
    /**
     * Time of the last request or successful draw; loadNew measures its retry interval from it.
     */
    public long timeRemove = 0;
    /**
     * Set when loadNew starts the local-file attempt; while nonzero, that attempt is not repeated.
     */
    public long timeRe = 0;
    public mImage image = null;
    public byte type;
    public short id;
    /**
     * Draw offsets for 4 frames by 6 parts, read as signed bytes.
     */
    public int dx[][] ;
    public int dy[][] ;
    /**
     * Sheet rectangles for 4 frames by the per-type part count set in the constructor, read as
     * unsigned bytes 0 to 255.
     */
    public int x[][] ;
    public int y[][] ;
    public int w[][] ;
    public int h[][] ;
    
    /**
     * Row is the type and column the part index i; the value picks the rectangle column, so it
     * must stay below that type's count. Type 0 draws parts 0 and 1 from rectangle 0 and parts 2
     * to 5 from rectangles 1 to 4.
     */
    public static final byte[][] PART_OF_FRAME =
    {
        {0,0,1,2,3,4},
        {0,0,1,2,3,4},
        {0,0,0,0,0,0},
        {0,0,0,0,0,0},
        {0,0,0,0,0,0},
        {0,0,0,0,0,0},
        {0,1,0,1,0,1}
    };
    /**
     * Avatar source rectangle and draw offset; assigned only in load, otherwise left at 0.
     */
    int avw0;
    int avh0;
    int avx0;
    int avxf;
    int avy0;
    int avyf;

    public CharPartInfo(byte type, short id) {
        this.type = type;
        this.id = id;        
        
        dx = mSystem.new_M_Int(4,6);
        dy= mSystem.new_M_Int(4,6);
        int count = 0;
        switch (type){
            case 0:
            case 1:
                count = 5;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                count = 1;
                break;
            case 6:
                count = 2;
                break;
        }
        x= mSystem.new_M_Int(4,count);
        y= mSystem.new_M_Int(4,count);
        w= mSystem.new_M_Int(4,count);
        h=mSystem.new_M_Int(4,count);
        
        loadNew(type, id);
    }

    /**
     * Fills the shared cache entry from a stored record; when there is no record or it cannot be
     * parsed, stamps timeRemove and asks the server instead.
     */
    public void getFromRms(byte typeChar, short idchar)
    {

        String nameRms = "img_data_char_" + typeChar + "_" + idchar;

        byte[] tim = CRes.loadRMS(nameRms);

        byte[] imgData;
        byte[] isData;

        if (tim == null)
        {
            timeRemove = Main.GameCanvas.timeNow;
            GlobalService.gI().load_image_data_part_char(typeChar, idchar);

        }
        else
        {
            try
            {

                ByteArrayInputStream ba = new ByteArrayInputStream(tim);
                DataInputStream dis = new DataInputStream(ba);
                // Record layout: a skipped short, an int length with the image bytes, then a short
                // length with the data bytes.
                dis.readShort();
                imgData = new byte[dis.readInt()];
                dis.read(imgData);
                isData = new byte[dis.readShort()];
                dis.read(isData);

            }
            catch (Exception e)
            {
                timeRemove = Main.GameCanvas.timeNow;
                GlobalService.gI().load_image_data_part_char(typeChar, idchar);

                return;
            }


            mImage m = mImage.createImage(imgData, 0, 0, "" + nameRms);

            MainImageDataPartChar mi = (MainImageDataPartChar) hashImagePartChar.get(typeChar + "_" + idchar);
            if (mi == null)
            {
                mi = new MainImageDataPartChar(m, isData);
                hashImagePartChar.put(typeChar + "_" + idchar, mi);
            }
            else
            {
                mi.img = m;
                mi.isData = isData;
            }


        }
    }

    /**
     * Reads an archive whose entries are named s and s + ".d"; this layout starts with six avatar
     * bytes and holds rectangles for all 4 frames, each followed by its 6 offset pairs.
     */
    public void load(byte[] arrData, int i, int s){
        FilePack.initByArray(arrData);
        image = FilePack.getImg(s + "");
        InputStream ds = FilePack.instance.loadData(s + ".d");
        FilePack.reset();
        avx0 = CRes.readSignByte(ds);
        avy0 = CRes.readSignByte(ds);
        avw0 = CRes.readSignByte(ds);
        avh0 = CRes.readSignByte(ds);
        avxf = CRes.readSignByte(ds);
        avyf = CRes.readSignByte(ds);
        try {
            for (int i2=0; i2<4; i2++) {
                for (int i1=0; i1<x[i2].length; i1++){
                    x[i2][i1]= ds.read();
                    y[i2][i1]= ds.read();
                    w[i2][i1]= ds.read();
                    h[i2][i1]= ds.read();
                }
                for(int j=0; j<6; j++) {
                    dx[i2][j]= CRes.readSignByte(ds);
                    dy[i2][j]= CRes.readSignByte(ds);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mSystem.println("loi CharPart 1");
        }
    }

    public void loadNew(byte type, short id){
        // Setting timeRe at once limits this attempt to one per instance; if either file is
        // missing, control falls through to the cache path.
        if (mSystem.isImgLocal && timeRe == 0){
            timeRe = Main.GameCanvas.timeNow;
            mImage img = null;
            try {
                img = mImage.createImage("/c/"+ FilePack.charAvatar[type] + "/b"+id+"_" + FilePack.charAvatar[type] +".png");
            } catch (Exception ex) {
            }
            if (img == null || img.image == null){

            }
            else {
                InputStream ds = null;
                try {
                    ds = mImage.openFile("/c/"+ FilePack.charAvatar[type] + "/b"+id+"_" + FilePack.charAvatar[type] +"_data");
                } catch (Exception ex) {
                }
                if (ds == null){

                }
                else {
                    this.image = img;
                    FilePack.reset();
                    try {
                        // This layout has rectangles only for frames 0 to 2, since the paint
                        // methods draw frame 3 with frame 2's rectangles; offsets follow for all 4
                        // frames.
                        for (int i2=0; i2<3; i2++) {
                            for (int i1=0; i1<x[i2].length; i1++){
                                x[i2][i1]= ds.read();
                                y[i2][i1]= ds.read();
                                w[i2][i1]= ds.read();
                                h[i2][i1]= ds.read();
                            }

                        }
                        for (int frame=0; frame<4; frame++) {
                            for(int j=0; j<6; j++) {
                                dx[frame][j]= CRes.readSignByte(ds);
                                dy[frame][j]= CRes.readSignByte(ds);
                            }
                        }
                    } catch (Exception ex) {
                        mSystem.println("loi ham char par" + ex.toString());
                        ex.printStackTrace();
                    }
                    // Returns once the data file opened, even if parsing stopped early, so the
                    // cache is skipped.
                    return;
                }
            }
        }
        MainImageDataPartChar mi = (MainImageDataPartChar) hashImagePartChar.get(type + "_" + id);
        // First request for this key: inserting the entry before getFromRms lets getFromRms fill
        // it in place, and later calls wait instead of re-requesting.
        if (mi == null){
            timeRemove = Main.GameCanvas.timeNow;
            mi = new MainImageDataPartChar();
            hashImagePartChar.put(type + "_" + id, mi);
            getFromRms(type,id);
        }
        else {
            if (mi.img != null){
                this.image = mi.img;

                ByteArrayInputStream ba = new ByteArrayInputStream(mi.isData);
                DataInputStream dis = new DataInputStream(ba);

                FilePack.reset();
                try {
                    for (int i2=0; i2<3; i2++) {
                        for (int i1=0; i1<x[i2].length; i1++){
                            x[i2][i1]= dis.read();
                            y[i2][i1]= dis.read();
                            w[i2][i1]= dis.read();
                            h[i2][i1]= dis.read();
                        }

                    }
                    for (int frame=0; frame<4; frame++) {
                        for(int j=0; j<6; j++) {
                            dx[frame][j]= CRes.readSignByte(dis);
                            dy[frame][j]= CRes.readSignByte(dis);
                        }
                    }
                    // Removed after parsing, success or not, so another instance with the same key
                    // starts again from the missing-entry path.
                    hashImagePartChar.remove(type + "_" + id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mSystem.outloi("loi CharPart 3");
                    hashImagePartChar.remove(type + "_" + id);
                }
            }
            else {
                // Entry has no image yet: retry only when time / 1000 reaches 15; a difference of
                // 14999 gives 14 and waits, 15000 gives 15 and retries.
                long time = Main.GameCanvas.timeNow - timeRemove;
                if (time / 1000 >= 15 ){

                    getFromRms(type,id);
                }
            }
        }

    }

    /**
     * Draws part i of frame iPaint at the anchor plus its offset and refreshes timeRemove; with no
     * image it calls loadNew instead, so repeated painting drives the retries.
     */
    public void paint(mGraphics g ,int x_cMod, int y_cMod,int iPaint,int i) {
        try {
            if (type < 0) {
                return;
            }

            int frame = iPaint;
            if (iPaint > 2) {
                //vị trí của nửa sau
                frame = 2;
            }
            if (image != null && image.image != null) {
                int x1 = dx[iPaint][i];
                int y1 = dy[iPaint][i];
                // Mirrored frames negate the offset and subtract the width: with dx 5 and width
                // 10, the region at 5..15 right of the anchor lands at -15..-5, and 2 is passed as
                // the transform instead of 0.
                if (iPaint > 2) {
                    x1 = -dx[frame][i] - w[frame][PART_OF_FRAME[type][i]];
                    y1 = dy[frame][i];
                }
                g.drawRegion(image,
                        x[frame][PART_OF_FRAME[type][i]], y[frame][PART_OF_FRAME[type][i]],
                        w[frame][PART_OF_FRAME[type][i]], h[frame][PART_OF_FRAME[type][i]],
                        (iPaint > 2 ? 2 : 0),
                        x_cMod + x1, y_cMod + y1, 0, true);
                timeRemove = Main.GameCanvas.timeNow;
            } else {
                loadNew(type, id);
            }
        } catch (Exception e) {
            mSystem.println("loi day ne "+id);
        }
    }
    
    /**
     * Draws the avatar region from load; with no image it draws nothing and starts no load.
     */
    public void paintAvatar(mGraphics g, short x_cMod, short y_cMod, int i){
        
        if (image == null || image.image == null ){
            
        }
        else {
            g.drawRegion(image,
                                avx0, avy0,
                                avw0, avh0,
                                ( 0),
                                x_cMod + avxf, y_cMod + avyf, 0, true);
        }
    }

    /**
     * Preview variant of paint with no exception catch and no mirrored offset; the part is centred
     * vertically by subtracting half its height, so height 20 starts 10 above y_cMod.
     */
    public void paintShow(mGraphics g, int x_cMod, int y_cMod, int iPaint, int i) {

    if (type < 0)
        {
            return;
        }

        int frame = iPaint;
        if (iPaint > 2)
        {
            //vị trí của nửa sau
            frame = 2;
        }
        if (image == null || image.image == null )
        {
         loadNew(type,id);
            // Loading indicator: a 16 by 16 cell from a strip of 12; gameTick 30 gives 30 % 12 =
            // 6, source y 96.
            g.drawRegion(AvMain.imgLoadImg, 0, (Main.GameCanvas.gameTick % 12) * 16, 16, 16, 0, x_cMod, y_cMod, 3, true);
        }
        else
        {
            g.drawRegion(image,
                        x[frame][PART_OF_FRAME[type][i]], y[frame][PART_OF_FRAME[type][i]],
                        w[frame][PART_OF_FRAME[type][i]], h[frame][PART_OF_FRAME[type][i]],
                        (iPaint > 2 ? 2 : 0),
                        x_cMod + dx[iPaint][i], y_cMod - h[frame][PART_OF_FRAME[type][i]]/2, 0, true);
            timeRemove = Main.GameCanvas.timeNow;

        }

    }
}
