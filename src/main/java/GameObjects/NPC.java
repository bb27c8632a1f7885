/*
 * Models a non-player character on the map. Its constructor records the position and block area
 * with the map and picks an ambient sound by ID. GiaoTiep either asks the server for the NPC's
 * list directly or opens a menu of talk and quest commands. Chosen commands return through
 * commandPointer, where ids 0 to 3 index the four MainQuest lists scanned by checkNV and NhiemVu,
 * and ids 4 and 5 are the talk and quest entries. update handles chat bubbles, a timed death burst
 * when isMonPhoBangDie is set, and periodic ambient sound, while paint animates a vertical strip
 * of frames.
 */
package GameObjects;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mSound;
import CLib.mVector;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.CRes;
import Model.MainImage;
import Model.T;

import IxmeNia.LoadMap;

import netcommand.global.GlobalService;

public class NPC extends MainObject {
    public short idImage;
    public short wBlock;
    public short hBlock;
    /**
     * Number of frames stacked vertically in the NPC image; paint divides the image height by it.
     */
    int nFrame;
    /**
     * Cached size of the focus avatar crop, each side capped at 26; it stays zero until
     * paintAvatarFocus first computes it.
     */
    int hAvatar;
    int wAvatar;
    /**
     * Sound id chosen by setPlaySound; -1 means no ambient sound.
     */
    int indexSound = -1;
    /**
     * Period in game ticks between ambient sound attempts.
     */
    int timePlaySound = -1;

    public NPC(String nameMaker, String nameGiaotiep, byte ID, byte idImage, short x, short y, byte wBlock,
            byte hBlock, byte nFrame) {

        this.name = nameMaker;
        this.nameGiaotiep = nameGiaotiep;
        this.ID = ID;
        this.idImage = idImage;
        // The drawn x is shifted 12 to the right, while the map block below uses the unshifted x
        // and y minus 24.
        this.x = x + 12;
        this.y = y;
        this.wBlock = wBlock;
        this.hBlock = hBlock;
        this.nFrame = nFrame;
        hp = 100;
        maxHp = 100;
        ysai = 0;
        GameCanvas.loadmap.setBlockNPC(x, y - 24, wBlock, hBlock);
        setPlaySound();

    }

    /**
     * True when this NPC gives an available quest (idNPC_From) or is the target (idNPC_To) of a
     * finished, main in-progress or side in-progress quest. These filters match NhiemVu, so the
     * quest option only appears when its menu will have entries.
     */
    public boolean checkNV() {
        for (int i = 0; i < MainQuest.vecQuestList.size(); i++) {
            MainQuest q = (MainQuest) MainQuest.vecQuestList.elementAt(i);
            if (q.idNPC_From == ID) {
                return true;
            }
        }
        for (int i = 0; i < MainQuest.vecQuestFinish.size(); i++) {
            MainQuest q = (MainQuest) MainQuest.vecQuestFinish.elementAt(i);
            if (q.idNPC_To == ID) {
                return true;
            }
        }
        for (int i = 0; i < MainQuest.vecQuestDoing_Main.size(); i++) {
            MainQuest q = (MainQuest) MainQuest.vecQuestDoing_Main.elementAt(i);
            if (q.idNPC_To == ID) {
                return true;
            }
        }
        for (int i = 0; i < MainQuest.vecQuestDoing_Sub.size(); i++) {
            MainQuest q = (MainQuest) MainQuest.vecQuestDoing_Sub.elementAt(i);
            if (q.idNPC_To == ID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isNPC() {
        return true;
    }

    public void NhiemVu() {
        iCommand cmd;
        MainQuest q;
        mVector vcmd = new mVector("NPC menu2");
        // Each command carries an action id naming its source list (0 available, 1 finished, 2
        // main in progress, 3 side in progress) and its index in that list, which commandPointer
        // uses to look the quest up again.
        for (int i = 0; i < MainQuest.vecQuestList.size(); i++) {
            q = (MainQuest) MainQuest.vecQuestList.elementAt(i);
            if (q.idNPC_From == ID) {
                cmd = new iCommand(q.name, 0, i, this);
                cmd.setFraCaption(fraQuest, 1, 1);
                vcmd.addElement(cmd);
            }

        }
        for (int i = 0; i < MainQuest.vecQuestFinish.size(); i++) {
            q = (MainQuest) MainQuest.vecQuestFinish.elementAt(i);
            if (q.idNPC_To == ID) {
                cmd = new iCommand(q.name, 1, i, this);
                cmd.setFraCaption(fraQuest, 1, 3);
                vcmd.addElement(cmd);
            }

        }
        for (int i = 0; i < MainQuest.vecQuestDoing_Main.size(); i++) {
            q = (MainQuest) MainQuest.vecQuestDoing_Main.elementAt(i);
            if (q.idNPC_To == ID) {
                cmd = new iCommand(q.name, 2, i, this);
                cmd.setFraCaption(fraQuest, 1, 2);
                vcmd.addElement(cmd);

            }
        }
        for (int i = 0; i < MainQuest.vecQuestDoing_Sub.size(); i++) {
            q = (MainQuest) MainQuest.vecQuestDoing_Sub.elementAt(i);
            if (q.idNPC_To == ID) {
                cmd = new iCommand(q.name, 3, i, this);
                cmd.setFraCaption(fraQuest, 1, 2);
                vcmd.addElement(cmd);

            }
        }
        // With no quests nothing opens and key state is cleared; otherwise the current menu closes
        // before the quest list opens under the quest title.
        if (vcmd.size() == 0) {
            GameCanvas.clearKeyHold();
            GameCanvas.clearKeyPressed();
            GameCanvas.menu2.doCloseMenu();
        } else {
            GameCanvas.menu2.doCloseMenu();
            GameCanvas.clearKeyHold();
            GameCanvas.clearKeyPressed();
            GameCanvas.menu2.startAt(vcmd, 2, T.quest, false, null);
        }

    }

    @Override
    public void commandPointer(int idAction, int index) {
        switch (idAction) {
            case 0:
                // An index outside the list's current size is ignored instead of being read.
                if (index >= 0 && index < MainQuest.vecQuestList.size()) {
                    ((MainQuest) MainQuest.vecQuestList.elementAt(index)).beginQuest();
                }
                break;
            case 1:
                if (index >= 0 && index < MainQuest.vecQuestFinish.size()) {
                    ((MainQuest) MainQuest.vecQuestFinish.elementAt(index)).beginQuest();
                }
                break;
            case 2:
                if (index >= 0 && index < MainQuest.vecQuestDoing_Main.size()) {
                    ((MainQuest) MainQuest.vecQuestDoing_Main.elementAt(index)).show_Info_Quest_Doing();
                }
                break;
            case 3:
                if (index >= 0 && index < MainQuest.vecQuestDoing_Sub.size()) {
                    ((MainQuest) MainQuest.vecQuestDoing_Sub.elementAt(index)).show_Info_Quest_Doing();
                }
                break;
            // Talk entry: asks the server for this NPC's list.
            case 4:
                GlobalService.gI().getlist_from_npc((byte) ID);
                break;
            case 5:
                NhiemVu();
                break;

        }

        // The base handler still runs for every action id, including those handled above.
        super.commandPointer(idAction, index);
    }

    @Override
    public void GiaoTiep() {
        this.resetDirection(GameScreen_2.player, this);
        // isPerson 0 skips the menu and asks the server directly. Otherwise the menu holds a talk
        // entry when nameGiaotiep is non-empty and a quest entry when checkNV is true.
        if (isPerson == 0) {
            GlobalService.gI().getlist_from_npc((byte) ID);
        } else {
            mVector vcmd = new mVector("NPC menu");
            if (this.nameGiaotiep.length() > 0) {
                vcmd.addElement(new iCommand(nameGiaotiep, 4, this));
            }
            if (checkNV()) {
                vcmd.addElement(new iCommand(T.quest, 5, this));
            }
            GameCanvas.menu2.startAt_NPC(vcmd, infoObject, ID, (byte) 2, false, 0);
            mSound.playSound(39, mSound.volumeSound);
        }
    }

    @Override
    public void paint(mGraphics g) {
        if (idImage != -1) {
            MainImage imgNpc = ObjectData.getImagePartNPC(idImage);
            if (imgNpc.img != null) {
                // Frame size is measured once, on the first paint where wOne is 0; for example, a
                // 48x120 image with nFrame 3 gives 48x40 frames.
                if (wOne == 0) {
                    hOne = mImage.getImageHeight(imgNpc.img.image) / nFrame;
                    wOne = mImage.getImageWidth(imgNpc.img.image);
                }
                // Each frame shows for 7 game ticks; tick 50 gives 50 / 7 = 7 and 7 % 3 = 1, so
                // the source row starts at y = 40 for the example above.
                g.drawRegion(imgNpc.img, 0, hOne * ((GameCanvas.gameTick / 7) % nFrame), wOne, hOne, 0, x, y,
                        33, false);
            }

        }
        // The name is hidden only while this NPC is the focused object, and is always shown when
        // isLevelPoint is set.
        if (GameScreen_2.ObjFocus == null || GameScreen_2.ObjFocus != null && this != GameScreen_2.ObjFocus
                || PaintInfoGameScreen.isLevelPoint)
            paintName(g, 0);
    }

    @Override
    public void paintAvatarFocus(mGraphics g, int x, int y) {
        MainImage imgNpc = ObjectData.getImagePartNPC(idImage);
        if (imgNpc.img != null) {
            // The crop is computed once. Frames larger than 26 pixels are cut to a 26x26 region
            // centred horizontally at the top of the first frame; for example, wOne 48 gives
            // source x 24 - 13 = 11.
            if (wAvatar <= 0) {
                if (wOne < 0) {
                    hOne = mImage.getImageHeight(imgNpc.img.image) / nFrame;
                    wOne = mImage.getImageWidth(imgNpc.img.image);

                }
                wAvatar = wOne;
                hAvatar = hOne;
                if (wAvatar > 26) {
                    wAvatar = 26;
                }
                if (hAvatar > 26) {
                    hAvatar = 26;
                }
            }
            g.drawRegion(imgNpc.img, wOne / 2 - wAvatar / 2, 0, wAvatar, hAvatar, 0, x, y, 3, false);

        }
    }

    @Override
    public void paintBigAvatar(mGraphics g, int xDraw, int yDraw) {
        // Draws the image part named by IdBigAvatar rather than idImage.
        MainImage imgNpc = ObjectData.getImagePartNPC((short) IdBigAvatar);
        if (imgNpc.img != null) {
            g.drawImage(imgNpc.img, xDraw, yDraw, 40, false);
        }
    }

    /**
     * Counts objects in Vecplayers with typeObject 0 whose getDistance to this NPC is at most 120.
     */
    public int getCountPlayerINearMe() {
        MainObject obj;
        int count = 0;
        for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
            obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
            if (obj.typeObject == 0) {
                if (this.getDistance(x, y, obj.x, obj.y) <= 120) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setPlaySound() {
        // Only these IDs get ambient sound: 44 for -3, -20 and -36, and 43 for -5 and -21, each
        // tried every 150 ticks.
        switch (ID) {
            case -3:
            case -20:
            case -36:
                indexSound = 44;
                timePlaySound = 150;
                break;
            case -5:
            case -21:
                indexSound = 43;
                timePlaySound = 150;
                break;
        }
    }

    @Override
    public void update() {
        // A pending popup text is moved into the chat bubble once and then cleared.
        if (strChatPopup != null) {
            addChat(strChatPopup, true);
            strChatPopup = null;
        }

        if (chat != null) {
            // The bubble follows the NPC, 30 pixels above its frame height, and is dropped once
            // setOff reports true.
            chat.updatePos(x, y - hOne - 30);
            if (chat.setOff()) {
                chat = null;
            }
        }
        // The death burst lasts 70 updates. On each update where CRes.random(3) returns 1, it may
        // set the screen shake to 103 and spawns 1 to 3 copies of effect 36 at random offsets,
        // each sometimes joined by effect 9.
        if (isMonPhoBangDie && timeFreeMove < 70) {
            timeFreeMove++;
            if (CRes.random(3) == 1) {
                if (CRes.random(2) == 1) {
                    LoadMap.timeVibrateScreen = 103;
                }
                int number = CRes.random(1, 3);
                int ix, iy;
                for (int i = 0; i < number; i++) {
                    ix = CRes.random_Am_0(25);
                    iy = CRes.random_Am_0(30);
                    GameScreen_2.addEffectEndKill(36, x + ix, y + iy - hOne / 2);
                    if (CRes.random(3) == 1) {
                        GameScreen_2.addEffectEndKill(9, x + ix, y + iy - hOne / 2);
                    }
                }
            }
            // On the 70th update a final burst of six plays, followed by effect 81. The NPC is
            // then marked for removal and the flag is cleared, so this runs once.
            if (timeFreeMove >= 70) {
                int ix, iy;
                for (int i = 0; i < 6; i++) {
                    ix = CRes.random_Am_0(25);
                    iy = CRes.random_Am_0(30);
                    GameScreen_2.addEffectEndKill(36, x + ix, y + iy - hOne / 2);
                    if (CRes.random(3) == 1) {
                        GameScreen_2.addEffectEndKill(9, x + ix, y + iy - hOne / 2);
                    }
                }
                GameScreen_2.addEffectKill(81, x, y - 20, 200, (short) 0, (byte) 0);
                isRemove = true;
                isMonPhoBangDie = false;
            }
        }
        // The sound plays only on ticks divisible by timePlaySound while the NPC is on screen;
        // sound 44 also needs at least five nearby players.
        if (indexSound >= 0) {
            if (GameCanvas.gameTick % timePlaySound == 0 && isInScreen(this)) {
                if (indexSound == 44) {
                    if (getCountPlayerINearMe() >= 5) {
                        mSound.playSound(indexSound, mSound.volumeSound);
                    }
                } else {
                    mSound.playSound(indexSound, mSound.volumeSound);
                }
            }
        }
    }
}
