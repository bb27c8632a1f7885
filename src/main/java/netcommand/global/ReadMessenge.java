package netcommand.global;

import CLib.Session_ME;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import DrameTro.DataEffAuto;
import DrameTro.EffectAuto;
import DrameTro.EffectEnd;
import DrameTro.EffectNum;

import GameObjects.CatalogyMonster;
import GameObjects.CharPartInfo;
import GameObjects.DataSkillEff;
import GameObjects.EffectData;
import GameObjects.GameData;
import GameObjects.ImageIcon;
import GameObjects.Item;
import GameObjects.Item_Drop;
import GameObjects.MainBuff;
import GameObjects.MainClan;
import GameObjects.MainEvent;
import GameObjects.MainInfoItem;
import GameObjects.MainItem;
import GameObjects.MainMonster;
import GameObjects.MainObject;
import GameObjects.MainParty;
import GameObjects.MainQuest;
import GameObjects.MainRMS;
import GameObjects.MainThanhTichClan;
import GameObjects.MountTemplate;
import GameObjects.NPCserver;
import GameObjects.ObjectParty;
import GameObjects.Object_Effect_Skill;
import GameObjects.Other_Players;
import GameObjects.Pet;
import GameObjects.PetFly;
import GameObjects.PetItem;
import GameObjects.PetWalk;
import GameObjects.Player;
import GameObjects.idSaveImage;
import GameObjects.item_sell;

import GameScreen.Buy_Sell_Screen;
import GameScreen.Clan_Screen;
import GameScreen.EventScreen;
import GameScreen.GameScreen_2;
import GameScreen.Info_Other_Player;
import GameScreen.List_Server;
import GameScreen.LoadMapScreen;
import GameScreen.MainScreen;
import GameScreen.PaintInfoGameScreen;
import GameScreen.ShipScr;
import GameScreen.TabScreenNew;

import BraviVik.IAction;
import BraviVik.Info_Quayso;
import BraviVik.MainTabNew;
import BraviVik.MsgDialog;
import BraviVik.TabEvent;
import BraviVik.TabLottery;
import BraviVik.TabQuest;
import BraviVik.TabRebuildItem;
import BraviVik.TabShopNew;
import BraviVik.TabSkillsNew;
import BraviVik.iCommand;

import Main.GameCanvas;
import Main.ImageEffect;
import Main.ImageEffectAuto;

import Model.CRes;
import Model.MainImageDataPartChar;
import Model.MainTemplateItem;
import Model.T;

import Skill.LvSkill;
import Skill.MainListSkill;
import Skill.Monster_Skill;
import Skill.Skill_2;

import IxmeNia.LoadMap;
import IxmeNia.SaveImageRMS;

import com.fensadex.knightageindo.TemMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import net.Message;

/**
 * Reads every message the server sends: GlobalMessageHandler calls one method per command id, and
 * each reads its payload in the fixed order written in the comment above it and applies it to the
 * game (screens, the map's objects, the player, the item lists, the caches).
 * <p>
 * Shared records, used by several commands:
 * <ul>
 * <li>item: byte cat (MainObject.CAT_*), short id, then by cat: 3 equipment UTF name, short image,
 * byte tier, byte color, byte clazz (4 any), byte typeOnly, short lv, long price, byte priceType,
 * byte canSell, byte canTrade, int timeUse, byte isLock, info; 4 potion and 7 material short count
 * (the rest comes from the templates of cmd 25 and -106, the id being the template's); 5 quest
 * item UTF name, short count, UTF content; 6 hair style UTF name, short image, long price, byte
 * priceType, info; 8 clan icon long price; 9 pet UTF name, short image, byte color, short lv, byte
 * kind, byte nFrame, byte petImage, info, int age, short grow, short strength, short agility,
 * short health, short spirit, short maxGrow, short maxPotential, short exp.</li>
 * <li>info: byte n, n x (byte stat id, int value).</li>
 * <li>items: short n, n x item.</li>
 * <li>look: 15 bytes as NPCserver's dataPlayer: [0] weapon type, [1] body, [5] pet image (-1
 * none), [6] hat, [7] leg, [10] wing, [12] head, [13] eye, [14] hair.</li>
 * <li>clan tag: int idClan, -1 for none, else short icon, UTF shortName, byte rank (121..127).</li>
 * </ul>
 * Commands with sub-cases start with a byte that mirrors the request's (GlobalService).
 */
public class ReadMessenge {

    /**
     * Shop id (npcInfo) of the event shop, whose buy command takes the caption the shop sends.
     */
    public static final int SHOP_ITEM_EVENT = 99;

    /**
     * Image id of the captcha monster's picture (MonsterFly/MonsterWalk ask for it with load_image).
     */
    static final short ID_IMAGE_CAPCHAR = 9999;

    public ReadMessenge() {
    }

    // ------------------------------------------------------------------ shared records

    static MainInfoItem[] readInfo(DataInputStream dis) throws Exception {
        MainInfoItem[] info = new MainInfoItem[dis.readByte()];
        for (int i = 0; i < info.length; i++) {
            info[i] = new MainInfoItem(dis.readByte(), dis.readInt());
        }
        return info;
    }

    static MainItem readItem(DataInputStream dis) throws Exception {
        return readItem(dis, dis.readByte());
    }

    /**
     * The rest of an item record once its category has been read; pets are read by readAnyItem.
     */
    static MainItem readItem(DataInputStream dis, byte cat) throws Exception {
        short id = dis.readShort();
        switch (cat) {
            case MainObject.CAT_ITEM: {
                String name = dis.readUTF();
                short image = dis.readShort();
                byte tier = dis.readByte();
                byte color = dis.readByte();
                byte clazz = dis.readByte();
                byte typeOnly = dis.readByte();
                short lv = dis.readShort();
                long price = dis.readLong();
                byte priceType = dis.readByte();
                byte canSell = dis.readByte();
                byte canTrade = dis.readByte();
                int timeUse = dis.readInt();
                byte isLock = dis.readByte();
                MainInfoItem[] info = readInfo(dis);
                return MainItem.MainItem_Item(id, name, image, tier, color, clazz, cat, info, typeOnly, false,
                        (short) -1, price, lv, canSell, canTrade, timeUse, priceType, isLock);
            }
            case MainObject.CAT_POTION: {
                short count = dis.readShort();
                MainTemplateItem tem = MainTemplateItem.getPotionTem(id);
                if (tem == null) {
                    return new MainItem(id, id, null, null, count, cat, 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
                }
                return new MainItem(id, tem.IconId, tem.name, tem.contentPotion, count, cat, tem.PricePoition,
                        tem.typePotion, tem.moneyType, (byte) tem.sellPotion, tem.typeTrade);
            }
            case MainObject.CAT_MATERIAL: {
                short count = dis.readShort();
                MainItem tem = Item.getMaterial(id);
                if (tem == null) {
                    // Named once the template (-106) comes.
                    Item.put_Material(id);
                    return MainItem.MainItem_Material(id, null, id, cat, 0, (byte) 0, null, 0, (byte) 0, count,
                            (byte) 0, (byte) 0);
                }
                MainItem item = tem.cloneNguyenLieu();
                item.numPotion = count;
                return item;
            }
            case MainObject.CAT_QUEST_ITEM: {
                String name = dis.readUTF();
                short count = dis.readShort();
                String content = dis.readUTF();
                return new MainItem(id, name, count, content, (byte) 0, (byte) 0);
            }
            case MainObject.CAT_ITEM_TOC: {
                String name = dis.readUTF();
                short image = dis.readShort();
                long price = dis.readLong();
                byte priceType = dis.readByte();
                MainInfoItem[] info = readInfo(dis);
                return MainItem.MainItem_Toc(id, name, image, (byte) 0, cat, info, false, (short) -1, price, priceType,
                        (byte) 0, (byte) 0);
            }
            case MainObject.CAT_ICON_CLAN:
                return new MainItem(id, dis.readLong());
        }
        throw new Exception("item category " + cat);
    }

    /**
     * An item record of any category; pets (category 9) are PetItem, which is not a MainItem.
     */
    static Item readAnyItem(DataInputStream dis) throws Exception {
        byte cat = dis.readByte();
        if (cat != MainObject.CAT_PET) {
            return readItem(dis, cat);
        }
        short id = dis.readShort();
        String name = dis.readUTF();
        short image = dis.readShort();
        byte color = dis.readByte();
        short lv = dis.readShort();
        byte kind = dis.readByte();
        byte nFrame = dis.readByte();
        byte petImage = dis.readByte();
        MainInfoItem[] info = readInfo(dis);
        PetItem pet = new PetItem(id, name, image, color, 4, cat, info, MainTemplateItem.TYPE_PET, lv, kind, nFrame,
                petImage);
        pet.setInfoPet(dis.readInt(), dis.readShort(), dis.readShort(), dis.readShort(), dis.readShort(),
                dis.readShort(), dis.readShort(), dis.readShort(), dis.readShort());
        return pet;
    }

    static mVector readItems(DataInputStream dis) throws Exception {
        mVector vec = new mVector("ReadMessenge items");
        int n = dis.readShort();
        for (int i = 0; i < n; i++) {
            vec.addElement(readAnyItem(dis));
        }
        return vec;
    }

    /**
     * Puts the items read into one of Item's shared lists, keeping the list object the screens
     * hold.
     */
    static void setItems(mVector list, mVector items) {
        list.removeAllElements();
        for (int i = 0; i < items.size(); i++) {
            list.addElement(items.elementAt(i));
        }
    }

    static Item findItem(mVector list, int cat, int id) {
        for (int i = 0; i < list.size(); i++) {
            Item item = (Item) list.elementAt(i);
            if (item != null && item.ItemCatagory == cat && item.Id == id) {
                return item;
            }
        }
        return null;
    }

    static MainItem findInventory(int cat, int id) {
        return (MainItem) findItem(Item.VecInvetoryPlayer, cat, id);
    }

    static byte[] readLook(DataInputStream dis) throws Exception {
        byte[] look = new byte[15];
        dis.readFully(look);
        return look;
    }

    /**
     * Dresses obj as the look says and gives it the pet the look names (or takes its pet away).
     */
    static void setLook(MainObject obj, byte[] look) {
        obj.setWearingEquip(look);
        obj.setInfo(look[12], look[13], look[14]);
        setPet(obj, look[5]);
    }

    static MainClan readClan(DataInputStream dis) throws Exception {
        int idClan = dis.readInt();
        if (idClan < 0) {
            return null;
        }
        return new MainClan(idClan, dis.readShort(), dis.readUTF(), dis.readByte());
    }

    /**
     * The clan a tag names: old itself, its tag fields updated, when the tag is of the same clan
     * (so the details read earlier stay), else the tag's clan.
     */
    static MainClan sameClan(MainClan old, MainClan tag) {
        if (old == null || tag == null || old.IdClan != tag.IdClan) {
            return tag;
        }
        old.IdIcon = tag.IdIcon;
        old.shortName = tag.shortName;
        old.chucvu = tag.chucvu;
        return old;
    }

    static String[] readStrings(DataInputStream dis) throws Exception {
        String[] s = new String[dis.readByte()];
        for (int i = 0; i < s.length; i++) {
            s[i] = dis.readUTF();
        }
        return s;
    }

    static MainObject getPet(MainObject owner) {
        for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
            MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
            if (obj.typeObject == MainObject.CAT_PET && !obj.isRemove && ((Pet) obj).owner == owner) {
                return obj;
            }
        }
        return null;
    }

    /**
     * The pet of image petImage walks beside owner on the map; -1 takes the owner's pet away.
     * Images with part data (Pet.PET_DATA) that fly get a flying pet.
     */
    static void setPet(MainObject owner, int petImage) {
        MainObject pet = getPet(owner);
        if (pet != null && (petImage < 0 || pet.imageId != petImage)) {
            pet.isRemove = true;
            pet = null;
        }
        if (pet == null && petImage >= 0 && GameScreen_2.Vecplayers.contains(owner)) {
            PetItem look = new PetItem();
            look.petImageId = (byte) petImage;
            if (Pet.PET_DATA.get(petImage + "") != null && look.isFly()) {
                pet = new PetFly(owner, (short) petImage, (byte) 48, (byte) 0, (byte) 1);
            } else {
                pet = new PetWalk(owner, (short) petImage, (byte) 60, (byte) 4, (byte) 60);
            }
            GameScreen_2.Vecplayers.addElement(pet);
        }
    }

    /**
     * Takes an object off the map, with its pet: GameScreen_2.update drops it (and the focus on
     * it) on its next tick.
     */
    static void removeObject(MainObject obj) {
        if (obj == null || obj == GameScreen_2.player) {
            return;
        }
        MainObject pet = getPet(obj);
        if (pet != null) {
            pet.isRemove = true;
        }
        obj.isRemove = true;
    }

    static boolean isMe(int id) {
        return GameScreen_2.player != null && GameScreen_2.player.ID == id;
    }

    /**
     * A tab screen with the given tabs, the first one open, over lastScreen. It is
     * GameCanvas.shopNpc, the screen whose inventory tab offers selling.
     */
    static void showTabs(mVector tabs, MainScreen lastScreen) {
        GameCanvas.end_Dialog();
        GameCanvas.shopNpc = new TabScreenNew();
        GameCanvas.shopNpc.selectTab = 0;
        GameCanvas.shopNpc.addMoreTab(tabs);
        GameCanvas.shopNpc.Show(lastScreen);
    }

    static TabShopNew newInventoryTab(byte typeShop) {
        return new TabShopNew(Item.VecInvetoryPlayer, MainTabNew.INVENTORY, T.tabhanhtrang, -1, typeShop);
    }

    static void printError(Message msg, Exception e) {
        mSystem.println("ReadMessenge cmd " + msg.command + ": " + e.toString());
    }

    // ------------------------------------------------------------------ account

    // -53 nap_tien: byte type; 0 the card form: short idForm, UTF title, byte n, n x UTF caption;
    // 1 the answer: UTF text
    public void nap_tien(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            if (dis.readByte() == 0) {
                short idForm = dis.readShort();
                String title = dis.readUTF();
                String[] caption = readStrings(dis);
                GameCanvas.end_Dialog();
                // InputDialog's command 0 sends the fields back with nap_tien(idForm, ...).
                GameCanvas.start_More_Input_Dialog(caption, new iCommand(T.naptien, 0), idForm, (short) -1, title);
            } else {
                GameCanvas.start_Ok_Dialog(dis.readUTF());
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -99 lastlogout: UTF text, short seconds to wait before logging in again (0: only the text)
    public void lastlogout(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            String text = dis.readUTF();
            short seconds = dis.readShort();
            if (seconds > 0) {
                // The loading screen counts down and then logs in again by itself.
                Session_ME.gI().close();
                GameCanvas.end_Dialog();
                GameCanvas.timenextLogin = mSystem.currentTimeMillis() + seconds * 1000L;
                GameCanvas.countLogin = 0;
                // It waits for the map that the login after the countdown brings.
                LoadMapScreen.isNextMap = false;
                GameCanvas.load.Show();
            }
            GameCanvas.start_Ok_Dialog(text);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 1 Login_Ok: no payload; the character list (13) follows
    public void Login_Ok(Message msg) {
        GameCanvas.countLogin = 0;
        GlobalLogicHandler.isDisConect = false;
        GlobalLogicHandler.timeReconnect = 0;
        GameCanvas.end_Dialog();
    }

    // 2 Login_Fail: UTF text
    public void Login_Fail(Message msg) {
        try {
            GameCanvas.countLogin = 0;
            GameCanvas.start_Ok_Dialog(msg.reader().readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 39 Register: UTF text (the answer, whether the account was made or not)
    public void Register(Message msg) {
        try {
            GameCanvas.start_Ok_Dialog(msg.reader().readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 31 writeUserAccountInfoToRMS: UTF user, UTF password (kept as the remembered account)
    public void writeUserAccountInfoToRMS(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            String user = dis.readUTF();
            String pass = dis.readUTF();
            // The record LoginScreen reads at start: name, remember flag, password.
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bo);
            dos.writeUTF(user);
            dos.writeBoolean(true);
            dos.writeUTF(pass);
            dos.flush();
            CRes.saveRMS("isAccount", bo.toByteArray());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 13 listChar: byte n, n x (int id, UTF name, byte clazz, short lv, byte head, byte eye,
    // byte hair, 12 bytes wearing as MainObject.setWearingListChar reads them, clan tag)
    public void listChar(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            mVector vec = new mVector("ReadMessenge listChar");
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                Other_Players o = new Other_Players(dis.readInt(), (byte) 0, dis.readUTF(), 0, 0);
                o.clazz = dis.readByte();
                o.Lv = dis.readShort();
                o.setInfo(dis.readByte(), dis.readByte(), dis.readByte());
                byte[] wearing = new byte[12];
                dis.readFully(wearing);
                o.setWearingListChar(wearing);
                o.myClan = readClan(dis);
                vec.addElement(o);
            }
            GameCanvas.end_Dialog();
            GameCanvas.countLogin = 0;
            GameCanvas.selectChar.setPosPaint(vec);
            if (GameCanvas.currentScreen != GameCanvas.selectChar) {
                GameCanvas.selectChar.Show();
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 61 name_server: UTF name of the server
    public void name_server(Message msg) {
        try {
            GameScreen_2.infoGame.setNameServer(msg.reader().readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 55 Save_RMS_Server: byte record type (MainRMS.SKILL...), short length (-1: none), the bytes
    public void Save_RMS_Server(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte index = dis.readByte();
            short len = dis.readShort();
            byte[] data = null;
            if (len >= 0) {
                data = new byte[len];
                dis.readFully(data);
            }
            MainRMS.setLoadRMS(index, data);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 63 delete_rms: no payload; drops the stored image and data caches
    public void delete_rms(Message msg) {
        TemMidlet.delRMS();
        CharPartInfo.hashImagePartChar.clear();
        ImageEffect.SetRemoveAll();
        ImageEffectAuto.SetRemoveAll();
        DataSkillEff.ALL_DATA_EFFECT.clear();
        EffectAuto.ALL_DATA_EFF_AUTO.clear();
        GameData.listImgIcon.clear();
    }

    // 37 InfoServer_Download: UTF text, UTF link of the download
    public void InfoServer_Download(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            GameCanvas.start_Download_Dialog(dis.readUTF(), dis.readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -54 SoSanhDataAndroid: short version of the data; another one than GameCanvas.IndexCharPar
    // starts the data update (-57)
    public void SoSanhDataAndroid(Message msg) {
        try {
            short version = msg.reader().readShort();
            if (version != GameCanvas.IndexCharPar) {
                GameCanvas.start_Update_Data();
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -57 UpdateDataAndroid: short version; the caches of the old data are dropped
    public void UpdateDataAndroid(Message msg) {
        try {
            short version = msg.reader().readShort();
            delete_rms(msg);
            GameCanvas.IndexCharPar = version;
            CRes.saveRMS("isIndexPart", new byte[] { (byte) (version >> 8), (byte) version });
            GameCanvas.end_Dialog();
            GameCanvas.start_Ok_Dialog(T.updateok);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -108 onFillRec_Time: UTF text, short seconds (a countdown box)
    public void onFillRec_Time(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            GameCanvas.start_Time_Dialog(dis.readUTF(), dis.readShort());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ the player

    // 3 mainCharInfo: int id, UTF name, byte clazz, short lv, short phantramLv (tenths of a %),
    // int hp, int maxHp, int mp, int maxMp, long coin, long gold, byte typePk, look, clan tag,
    // short potential points, short skill points, 4 x short base potential, 4 x short bonus,
    // info (the stats), byte n, n x (byte skill level, byte bonus level), short maxInven,
    // short maxChest, short maxPet
    public void mainCharInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int id = dis.readInt();
            String name = dis.readUTF();
            Player p = GameScreen_2.player;
            boolean isNew = p == null || p.ID != id;
            if (isNew) {
                p = new Player(id, (byte) 0, name, 0, 0);
                GameScreen_2.player = p;
                GameScreen_2.ObjFocus = null;
            }
            p.name = name;
            p.clazz = dis.readByte();
            p.Lv = dis.readShort();
            p.phantramLv = dis.readShort();
            p.hp = dis.readInt();
            p.maxHp = dis.readInt();
            p.mp = dis.readInt();
            p.maxMp = dis.readInt();
            p.coin = dis.readLong();
            p.gold = dis.readLong();
            p.typePk = dis.readByte();
            byte[] look = readLook(dis);
            p.myClan = sameClan(p.myClan, readClan(dis));
            Player.diemTiemNang = dis.readShort();
            Player.diemKyNang = dis.readShort();
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 4; j++) {
                    Player.mTiemnang[i][j] = dis.readShort();
                }
            }
            p.mInfoChar = readInfo(dis);
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                Player.mCurentLvSkill[i] = dis.readByte();
                Player.mPlusLvSkill[i] = dis.readByte();
            }
            Player.maxInven = dis.readShort();
            Player.maxChest = dis.readShort();
            Player.maxPet = dis.readShort();
            // The player's tabs show its stats, so they are built once these are read.
            if (isNew) {
                p.init();
            }
            setLook(p, look);
            // Back on one's feet after a death (revived in place); the revive's wait box ends.
            if (p.hp > 0 && p.Action == MainObject.AC_DIE) {
                p.resetAction();
                p.Action = MainObject.AC_STAND;
                GameCanvas.end_Dialog();
            }
            Skill_2.resetContent();
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 15 charWearing: look, byte n, n x (byte slot, item) (the equipment by slot, as
    // MainTemplateItem.mItem_Rotate_Tem_Equip numbers them)
    public void charWearing(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte[] look = readLook(dis);
            Item.VecEquipPlayer.clear();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                byte slot = dis.readByte();
                Item.VecEquipPlayer.put("" + slot, readAnyItem(dis));
            }
            if (GameScreen_2.player != null) {
                setLook(GameScreen_2.player, look);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 16 charInventory: items (the whole inventory)
    public void charInventory(Message msg) {
        try {
            mVector items = readItems(msg.reader());
            setItems(Item.VecInvetoryPlayer, items);
            TabShopNew.isSortInven = true;
            // The forge keeps the items put in; they are the new objects from now on.
            if (TabRebuildItem.itemRe != null) {
                TabRebuildItem.itemRe = findInventory(TabRebuildItem.itemRe.ItemCatagory, TabRebuildItem.itemRe.Id);
            }
            if (TabRebuildItem.itemFree != null) {
                TabRebuildItem.itemFree = findInventory(MainObject.CAT_ITEM, TabRebuildItem.itemFree.Id);
            }
            if (TabRebuildItem.itemPlus != null) {
                TabRebuildItem.itemPlus = findInventory(MainObject.CAT_ITEM, TabRebuildItem.itemPlus.Id);
            }
            if (TabRebuildItem.itemWing != null) {
                TabRebuildItem.itemWing = findInventory(MainObject.CAT_ITEM, TabRebuildItem.itemWing.Id);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 21 Item_More_Info: byte list (0 inventory and equipment), byte id, info (the stat lines
    // of the equipment of that id)
    public void Item_More_Info(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            dis.readByte();
            byte id = dis.readByte();
            MainInfoItem[] info = readInfo(dis);
            mVector vec = new mVector("ReadMessenge more info");
            for (int i = 0; i < Item.VecInvetoryPlayer.size(); i++) {
                vec.addElement(Item.VecInvetoryPlayer.elementAt(i));
            }
            Enumeration e = Item.VecEquipPlayer.keys();
            while (e.hasMoreElements()) {
                vec.addElement(Item.VecEquipPlayer.get((String) e.nextElement()));
            }
            for (int i = 0; i < vec.size(); i++) {
                Item item = (Item) vec.elementAt(i);
                if (item.ItemCatagory == MainObject.CAT_ITEM && item.Id == id) {
                    item.mInfo = info;
                    item.setContentItem();
                }
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 25 itemTemplate: byte n, n x (UTF stat name, boolean percent, int color) (Item's stat
    // tables), short n, n x potion template (short id, short icon, long price, UTF name,
    // UTF content, byte typePotion, byte moneyType, byte canSell, short value, boolean canTrade)
    public void itemTemplate(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readByte();
            String[] names = new String[n];
            boolean[] percent = new boolean[n];
            int[] color = new int[n];
            for (int i = 0; i < n; i++) {
                names[i] = dis.readUTF();
                percent[i] = dis.readBoolean();
                color[i] = dis.readInt();
            }
            Item.nameInfoItem = names;
            Item.isPercentInfoItem = percent;
            Item.colorInfoItem = color;
            n = dis.readShort();
            for (int i = 0; i < n; i++) {
                short id = dis.readShort();
                short icon = dis.readShort();
                long price = dis.readLong();
                String name = dis.readUTF();
                String content = dis.readUTF();
                byte typePotion = dis.readByte();
                byte moneyType = dis.readByte();
                byte sell = dis.readByte();
                short value = dis.readShort();
                boolean trade = dis.readBoolean();
                MainTemplateItem tem = new MainTemplateItem(id, icon, price, name, content, typePotion, moneyType,
                        sell, value, trade);
                // The potions in the bags take the trade flag from here (canTrade is not public).
                tem.typeTrade = (byte) (trade ? 1 : 0);
                MainTemplateItem.hashPotionTem.put(id + "", tem);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 28 get_Item_Tem: short id, UTF name, byte typeItem, byte idPart, byte clazz, short icon,
    // byte n, n x (byte stat id, int value) (an equipment template)
    public void get_Item_Tem(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            MainTemplateItem tem = (MainTemplateItem) MainTemplateItem.hashItemTem.get(id + "");
            if (tem == null) {
                tem = new MainTemplateItem();
                MainTemplateItem.hashItemTem.put(id + "", tem);
            }
            tem.ID = id;
            tem.name = dis.readUTF();
            tem.typeItem = dis.readByte();
            tem.idPartItem = dis.readByte();
            tem.classItem = dis.readByte();
            tem.IconId = dis.readShort();
            int n = dis.readByte();
            tem.mValueName = new byte[n];
            tem.mValueItem = new int[n];
            for (int i = 0; i < n; i++) {
                tem.mValueName[i] = dis.readByte();
                tem.mValueItem[i] = dis.readInt();
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -106 Material_Template: short id, UTF name, short image, long price, byte priceType,
    // UTF content, int value, byte typeMaterial, byte canSell, byte canTrade
    public void Material_Template(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            String name = dis.readUTF();
            short image = dis.readShort();
            long price = dis.readLong();
            byte priceType = dis.readByte();
            String content = dis.readUTF();
            int value = dis.readInt();
            byte typeMaterial = dis.readByte();
            byte canSell = dis.readByte();
            byte canTrade = dis.readByte();
            MainTemplateItem.hashMaterialTem.put(id + "", MainItem.MainItem_Material(id, name, image,
                    MainObject.CAT_MATERIAL, price, priceType, content, value, typeMaterial, (short) 0, canSell,
                    canTrade));
            // Stacks already held take the name and text now.
            mVector[] lists = { Item.VecInvetoryPlayer, Item.VecChestPlayer, Item.VecClanInvetory };
            for (int l = 0; l < lists.length; l++) {
                for (int i = 0; i < lists[l].size(); i++) {
                    Item item = (Item) lists[l].elementAt(i);
                    if (item.ItemCatagory == MainObject.CAT_MATERIAL && item.Id == id) {
                        item.setinfo(name, image, MainObject.CAT_MATERIAL, price, priceType, content, (short) value,
                                typeMaterial, (short) item.numPotion, canSell, canTrade);
                    }
                }
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 29 Skill_List: byte n, n x skill (byte id, UTF name, UTF detail, byte icon, byte typeSkill,
    // byte typePaint, short performDur, byte subEff, short lvMin, short range, byte typeBuff,
    // byte nLv, nLv x (byte nTarget, short lvRe, short mpLost, int timeBuff, int delay,
    // short rangeLan, info, byte perSubEff, short timeSubEff, short plusHp, short plusMp))
    public void Skill_List(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            mVector skills = new mVector("ReadMessenge skills");
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                Skill_2 s = new Skill_2();
                s.Id = dis.readByte();
                s.name = dis.readUTF();
                s.detail = dis.readUTF();
                s.iconId = dis.readByte();
                s.typeSkill = dis.readByte();
                s.typePaint = dis.readByte();
                s.performDur = dis.readShort();
                s.subEff = dis.readByte();
                s.lvMin = dis.readShort();
                s.range = dis.readShort();
                s.typeBuff = dis.readByte();
                s.mLvSkill = new LvSkill[dis.readByte()];
                for (int j = 0; j < s.mLvSkill.length; j++) {
                    LvSkill lv = new LvSkill();
                    lv.nTarget = dis.readByte();
                    lv.LvRe = dis.readShort();
                    lv.mpLost = dis.readShort();
                    lv.timeBuff = dis.readInt();
                    lv.delay = dis.readInt();
                    lv.range_lan = dis.readShort();
                    lv.minfo = readInfo(dis);
                    lv.per_Sub_Eff = dis.readByte();
                    lv.time_Sub_Eff = dis.readShort();
                    lv.plus_Hp = dis.readShort();
                    lv.plus_Mp = dis.readShort();
                    s.mLvSkill[j] = lv;
                }
                skills.addElement(s);
            }
            setItems(TabSkillsNew.vecPaintSkill, skills);
            if (GameScreen_2.player != null) {
                MainListSkill.setKill(GameScreen_2.player.clazz);
            }
            MsgDialog.setAutoBuffSkill();
            // The hotkeys of these skills: the default ones now, the saved ones when they come.
            MainRMS.RequietRMS();
            GameCanvas.load.isLoadSkill = true;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 30 Set_XP: int xp gained, short phantramLv (tenths of a % of the level)
    public void Set_XP(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int xp = dis.readInt();
            Player p = GameScreen_2.player;
            p.phantramLv = dis.readShort();
            if (xp > 0) {
                GameScreen_2.addEffectNum("+" + xp, p.x, p.y - p.hOne, EffectNum.COLOR_XP, p.ID);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 33 Level_Up: short id of the player, short new level (the player's new stats follow in 3)
    public void Level_Up(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            short lv = dis.readShort();
            MainObject obj = MainObject.get_Object(id, MainObject.CAT_PLAYER);
            if (obj == null) {
                return;
            }
            obj.Lv = lv;
            GameScreen_2.addEffectEndKill(EffectEnd.END_EFF_LV_UP, obj.x, obj.y);
            if (obj == GameScreen_2.player) {
                obj.phantramLv = 0;
                GameCanvas.addInfoChar(T.level + lv);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 32 use_Potion: short id of the player, int hp, int mp (after drinking)
    public void use_Potion(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
            int hp = dis.readInt();
            int mp = dis.readInt();
            if (obj == null) {
                return;
            }
            if (hp > obj.hp) {
                GameScreen_2.addEffectNum("+" + (hp - obj.hp), obj.x, obj.y - obj.hOne, EffectNum.COLOR_PLUS_HP, obj.ID);
            }
            if (mp > obj.mp) {
                GameScreen_2.addEffectNum("+" + (mp - obj.mp), obj.x, obj.y - obj.hOne, EffectNum.COLOR_PLUS_MP, obj.ID);
            }
            obj.hp = hp;
            obj.mp = mp;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 59 suckhoe: short stamina points left
    public void suckhoe(Message msg) {
        try {
            Player.PointSucKhoe = msg.reader().readShort();
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 62 x2_Xp: byte type of double xp, short minutes left
    public void x2_Xp(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            Player.typeX2 = dis.readByte();
            Player.timeX2 = dis.readShort();
            Player.timeSetX2 = GameCanvas.timeNow;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ the map

    // 12 changeMap: int n, n bytes map blob (LoadMap.loadMap's layout), short x, short y of the
    // player, byte area, boolean teleport (the arrival effect)
    public void changeMap(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte[] data = new byte[dis.readInt()];
            dis.readFully(data);
            short x = dis.readShort();
            short y = dis.readShort();
            byte area = dis.readByte();
            boolean tele = dis.readBoolean();
            // The loading screen first: the screen shown till now (the game, the ship) stops
            // moving the player while the new map and place are set (this runs on the network's
            // thread).
            LoadMapScreen.isNextMap = false;
            if (GameCanvas.currentScreen != GameCanvas.load) {
                GameCanvas.load.Show();
            }
            GameCanvas.loadmap.loadMap(data);
            LoadMap.area = area;
            Player p = GameScreen_2.player;
            GameScreen_2.Vecplayers.removeAllElements();
            GameScreen_2.ObjFocus = null;
            p.x = p.toX = x;
            p.y = p.toY = y;
            p.resetMove();
            p.resetAction();
            p.posTransRoad = null;
            GameScreen_2.addPlayer(p);
            setPet(p, p.pet);
            GameCanvas.load.isTele = tele;
            // The wait box of select_char (or of a gate) ends with the map's arrival.
            GameCanvas.end_Dialog();
            LoadMapScreen.isNextMap = true;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -50 npcBig: the NPCs of the map, as LoadMapScreen.NPCBig reads them: byte n, n x (UTF
    // maker's name, UTF talk, byte id, byte image, short x, short y, byte wBlock, byte hBlock,
    // byte nFrame, byte big avatar (+500), UTF info, byte isPerson)
    public void npcBig(Message msg) {
        LoadMapScreen.NPCBig(msg);
    }

    // -96 npcServer: byte idImage, short x, short y, byte dx, byte dy, byte nFrame, UTF talk,
    // UTF name, short xBlock, short yBlock, byte wBlock, byte hBlock, short n + n bytes figure
    // (look), short n + n bytes picture (PNG), byte n + n bytes frame order
    public void npcServer(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte idImage = dis.readByte();
            short x = dis.readShort();
            short y = dis.readShort();
            byte dx = dis.readByte();
            byte dy = dis.readByte();
            byte nFrame = dis.readByte();
            String talk = dis.readUTF();
            String name = dis.readUTF();
            short xBlock = dis.readShort();
            short yBlock = dis.readShort();
            byte wBlock = dis.readByte();
            byte hBlock = dis.readByte();
            byte[] dataPlayer = new byte[dis.readShort()];
            dis.readFully(dataPlayer);
            byte[] dataNPC = new byte[dis.readShort()];
            dis.readFully(dataNPC);
            byte[] frame = new byte[dis.readByte()];
            dis.readFully(frame);
            NPCserver npc = new NPCserver(idImage, x, y, dx, dy, nFrame, talk, name, xBlock, yBlock, wBlock, hBlock,
                    dataPlayer, dataNPC, frame);
            // It is found (get_Object) and talked to by its image id; the ID keeps the server's
            // NPCs apart from one another and from the map's, as addPlayer replaces equal ones.
            npc.ID = -idImage;
            npc.typeObject = MainObject.CAT_NPC;
            GameScreen_2.addPlayer(npc);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -44 newNPCInfo: short id of the NPC, UTF talk, UTF info, byte isPerson (0: talking asks the
    // server at once)
    public void newNPCInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject npc = MainObject.get_Object(dis.readShort(), MainObject.CAT_NPC);
            String talk = dis.readUTF();
            String info = dis.readUTF();
            byte isPerson = dis.readByte();
            if (npc != null) {
                npc.nameGiaotiep = talk;
                npc.infoObject = info;
                npc.isPerson = isPerson;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 70 updateHpNPC: short id of the NPC, int hp, int maxHp
    public void updateHpNPC(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject npc = MainObject.get_Object(dis.readShort(), MainObject.CAT_NPC);
            int hp = dis.readInt();
            int maxHp = dis.readInt();
            if (npc != null) {
                npc.hp = hp;
                npc.maxHp = maxHp;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 60 chat_npc: short id of the NPC, UTF text (said over its head)
    public void chat_npc(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject npc = MainObject.get_Object(dis.readShort(), MainObject.CAT_NPC);
            String text = dis.readUTF();
            if (npc != null) {
                npc.addChat(text, true);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 4 objectMove: byte n, n x (short id, byte typeObject, short x, short y)
    public void objectMove(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                short id = dis.readShort();
                byte type = dis.readByte();
                short x = dis.readShort();
                short y = dis.readShort();
                MainObject obj = MainObject.get_Object(id, type);
                if (obj == null) {
                    // A player not met yet: its details are asked for.
                    if (type == MainObject.CAT_PLAYER && !isMe(id)) {
                        GlobalService.gI().char_info(id);
                    }
                    continue;
                }
                if (obj == GameScreen_2.player) {
                    continue;
                }
                obj.toX = x;
                obj.toY = y;
                if (type == MainObject.CAT_MONSTER) {
                    obj.isServerControl = true;
                    obj.isMove = true;
                }
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 5 charInfo: short id, UTF name, byte clazz, short lv, short x, short y, int hp, int maxHp,
    // byte typePk, look, clan tag (another player on the map)
    public void charInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            String name = dis.readUTF();
            byte clazz = dis.readByte();
            short lv = dis.readShort();
            short x = dis.readShort();
            short y = dis.readShort();
            MainObject obj = MainObject.get_Object(id, MainObject.CAT_PLAYER);
            // One that has just left (still on the map until the next tick) comes back anew.
            if (obj == null || obj.isRemove) {
                obj = new Other_Players(id, MainObject.CAT_PLAYER, name, x, y);
                GameScreen_2.addPlayer(obj);
            } else if (obj != GameScreen_2.player) {
                obj.toX = x;
                obj.toY = y;
            }
            obj.name = name;
            obj.clazz = clazz;
            obj.Lv = lv;
            obj.hp = dis.readInt();
            obj.maxHp = dis.readInt();
            // Back on its feet after a death (revived where it fell).
            if (obj.hp > 0 && obj.Action == MainObject.AC_DIE) {
                obj.Action = MainObject.AC_STAND;
            }
            obj.typePk = dis.readByte();
            byte[] look = readLook(dis);
            obj.myClan = readClan(dis);
            setLook(obj, look);
            obj.timeRePlayerInfo = GameCanvas.timeNow;
            if (Player.party != null) {
                Player.party.setObjParty(obj);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 8 playerExit: short id of the player who left the map
    public void playerExit(Message msg) {
        try {
            removeObject(MainObject.get_Object(msg.reader().readShort(), MainObject.CAT_PLAYER));
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 90 / -90 remove_Actor: short id, byte typeObject
    public void remove_Actor(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            removeObject(MainObject.get_Object(id, dis.readByte()));
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 51 changeArea: byte area (counted from 0); the map's objects follow
    public void changeArea(Message msg) {
        try {
            LoadMap.area = msg.reader().readByte();
            // The NPCs stay; the others of the new area follow.
            MainObject pet = getPet(GameScreen_2.player);
            for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
                MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
                if (obj.typeObject != MainObject.CAT_NPC && obj != GameScreen_2.player && obj != pet) {
                    obj.isRemove = true;
                }
            }
            GameCanvas.end_Dialog();
            GameCanvas.addInfoChar(T.khuvuc + " " + LoadMap.getAreaPaint());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 54 update_Status_Area: byte n, n x byte players in the area (the areas of the map, to
    // choose one)
    public void update_Status_Area(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            mVector menu = new mVector("ReadMessenge areas");
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                final byte area = (byte) i;
                byte count = dis.readByte();
                menu.addElement(new iCommand(T.khuvuc + " " + (i + 1) + " (" + count + ")", new IAction() {
                    public void perform() {
                        GlobalService.gI().Change_Area(area);
                    }
                }));
            }
            // The wait box of Request_Area gives way to the choice (a dialog takes input first).
            GameCanvas.end_Dialog();
            GameCanvas.menu2.startAt(menu, 2, T.changeArea, false, null);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 56 List_Server: UTF title, byte page (from 0), byte pages, byte n, n x UTF row
    public void List_Server(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            String title = dis.readUTF();
            byte page = dis.readByte();
            byte maxPage = dis.readByte();
            List_Server.gI().setInfo(title, readStrings(dis), page, maxPage);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -98 useShip: byte type; 0 the voyage starts: byte landing map type, short seconds;
    // 1 sped up
    public void useShip(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            if (dis.readByte() == 0) {
                ShipScr.gI().typeMap = dis.readByte();
                ShipScr.gI().setShipScr(dis.readShort());
                GameCanvas.end_Dialog();
                ShipScr.gI().Show();
            } else {
                ShipScr.gI().isSpeed = true;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -97 useMount: byte type; 0 a player mounts: short id, byte typeMount (-1 gets off);
    // 1 the mounts' tables (MountTemplate): byte n, n x (byte speed, 8 bytes dx, 8 bytes dy,
    // 4 bytes stand dy, 12 bytes move dy, then four frame lists, each byte n + n bytes: left
    // and right, up, down, in front)
    public void useMount(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            if (dis.readByte() == 0) {
                MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
                byte type = dis.readByte();
                if (obj != null) {
                    obj.typeMount = type;
                    obj.fMount = 0;
                    if (type == -1) {
                        obj.resetMount();
                    }
                }
                return;
            }
            int n = dis.readByte();
            MountTemplate.speed = new byte[n];
            MountTemplate.dx = new byte[n][8];
            MountTemplate.dy = new byte[n][8];
            MountTemplate.DY_CHAR_STAND = new byte[n][4];
            MountTemplate.DY_CHAR_MOVE = new byte[n][12];
            MountTemplate.FRAME_MOVE_LR = new byte[n][];
            MountTemplate.FRAME_MOVE_UP = new byte[n][];
            MountTemplate.FRAME_MOVE_DOWN = new byte[n][];
            MountTemplate.FRAME_VE_TRUOC = new byte[n][];
            for (int i = 0; i < n; i++) {
                MountTemplate.speed[i] = dis.readByte();
                dis.readFully(MountTemplate.dx[i]);
                dis.readFully(MountTemplate.dy[i]);
                dis.readFully(MountTemplate.DY_CHAR_STAND[i]);
                dis.readFully(MountTemplate.DY_CHAR_MOVE[i]);
                MountTemplate.FRAME_MOVE_LR[i] = new byte[dis.readByte()];
                dis.readFully(MountTemplate.FRAME_MOVE_LR[i]);
                MountTemplate.FRAME_MOVE_UP[i] = new byte[dis.readByte()];
                dis.readFully(MountTemplate.FRAME_MOVE_UP[i]);
                MountTemplate.FRAME_MOVE_DOWN[i] = new byte[dis.readByte()];
                dis.readFully(MountTemplate.FRAME_MOVE_DOWN[i]);
                MountTemplate.FRAME_VE_TRUOC[i] = new byte[dis.readByte()];
                dis.readFully(MountTemplate.FRAME_VE_TRUOC[i]);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 76 EffWeather: byte weather (0 none, 1 rain, 2 snow), short seconds
    public void EffWeather(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            short seconds = dis.readShort();
            if (GameCanvas.mapBack != null) {
                GameCanvas.mapBack.setWeather(type, seconds);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 75 EffFormServer: byte type; 0 an effect image at a point: short image, short x, short y;
    // 1 a data effect on an object: short idEff, short id, byte typeObject, int ms it lasts,
    // byte kind (DataSkillEff.Typemove: 1 holds the object, 2 shows, 17 hides it);
    // 2 that effect taken off: short idEff, short id, byte typeObject
    public void EffFormServer(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == 0) {
                short image = dis.readShort();
                short x = dis.readShort();
                short y = dis.readShort();
                GameScreen_2.addEffectEndFromSv(EffectEnd.END_ENY, image, x, y);
                return;
            }
            short idEff = dis.readShort();
            short id = dis.readShort();
            MainObject obj = MainObject.get_Object(id, dis.readByte());
            if (type == 1) {
                int time = dis.readInt();
                byte kind = dis.readByte();
                if (obj != null) {
                    obj.addDataEff(idEff, null, 0, 0, mSystem.currentTimeMillis() + time, kind);
                }
            } else if (obj != null) {
                obj.removeDataSkillEff(idEff);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -103 MiNuongInfo: byte type (mirrors RequestInfo_MiNuong), UTF text
    public void MiNuongInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            dis.readByte();
            GameCanvas.start_Show_Dialog(dis.readUTF(), T.info);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -104 infoclanChiemthanh: short icon of the clan holding the castle (-1 none), UTF clan name
    public void infoclanChiemthanh(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            PaintInfoGameScreen.idicon = dis.readShort();
            PaintInfoGameScreen.nameclan = dis.readUTF();
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ fights

    // 26 catalogyMonster: short n, n x (short id, byte typeMove, UTF name, int maxHp, short lv)
    public void catalogyMonster(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readShort();
            for (int i = 0; i < n; i++) {
                short id = dis.readShort();
                CatalogyMonster c = new CatalogyMonster(id, dis.readByte(), dis.readUTF(), dis.readInt(),
                        dis.readShort());
                CatalogyMonster old = MainMonster.getCatalogyMonster(id);
                if (old != null) {
                    MainMonster.VecCatalogyMonSter.removeElement(old);
                }
                MainMonster.VecCatalogyMonSter.addElement(c);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 86 monsterSkillInfo: byte n, n x (byte skill id, short range)
    public void monsterSkillInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                byte id = dis.readByte();
                Monster_Skill.hashMonsterSkillInfo.put(id + "", "" + dis.readShort());
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 7 monsterInfo: byte n, n x (short id, short catalog id, short x, short y, int hp, int maxHp,
    // short lv, byte typeBoss (2 captcha), byte skill id, short seconds after which it comes back
    // by itself (-1: only when this command says so again), then for an escort cart (catalog
    // typeMove MainMonster.MONSTER_VANTIEU) UTF name of its owner)
    public void monsterInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                short id = dis.readShort();
                short catalogy = dis.readShort();
                short x = dis.readShort();
                short y = dis.readShort();
                int hp = dis.readInt();
                int maxHp = dis.readInt();
                short lv = dis.readShort();
                byte typeBoss = dis.readByte();
                byte skill = dis.readByte();
                short revive = dis.readShort();
                CatalogyMonster cat = MainMonster.getCatalogyMonster(catalogy);
                String owner = cat != null && cat.typeMove == MainMonster.MONSTER_VANTIEU ? dis.readUTF() : null;
                MainObject mon = MainObject.get_Object(id, MainObject.CAT_MONSTER);
                if (mon == null || mon.isRemove) {
                    if (MainMonster.getCatalogyMonster(catalogy) == null) {
                        continue;
                    }
                    // A new captcha monster asks for its own code's picture (9999).
                    if (typeBoss == 2) {
                        MainObject.imgCapchar = null;
                        MainObject.vecCapchar.removeAllElements();
                        MainObject.strCapchar = "";
                    }
                    MainMonster.createMonster(id, x, y, catalogy);
                    mon = MainObject.get_Object(id, MainObject.CAT_MONSTER);
                    if (mon == null) {
                        continue;
                    }
                }
                mon.maxHp = maxHp;
                mon.hp = hp;
                mon.Lv = lv;
                mon.typeBoss = typeBoss;
                mon.skillDefault = new Monster_Skill(skill);
                mon.timeReveice = revive;
                mon.isInfo = true;
                if (owner != null) {
                    mon.SetnameOwner(owner);
                }
                if (hp <= 0) {
                    mon.Action = MainObject.AC_DIE;
                    mon.isDie = true;
                    mon.timedie = GameCanvas.timeNow;
                } else if (mon.Action == MainObject.AC_DIE) {
                    ((MainMonster) mon).Reveive();
                    mon.x = x;
                    mon.y = y;
                    mon.resetXY();
                    mon.hp = hp;
                }
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    /**
     * The common part of 9 and 6: the attacker's skill on the targets of type tem. One's own
     * skill has already played here, so only the damage shows; another player's skill plays and
     * shows the damage where it lands.
     */
    static void readFire(DataInputStream dis, byte tem) throws Exception {
        short idAttack = dis.readShort();
        byte skill = dis.readByte();
        mVector vec = new mVector("ReadMessenge fire");
        int n = dis.readByte();
        boolean isMine = isMe(idAttack);
        for (int i = 0; i < n; i++) {
            short id = dis.readShort();
            int damage = dis.readInt();
            int hp = dis.readInt();
            MainObject obj = MainObject.get_Object(id, tem);
            if (obj == null) {
                continue;
            }
            vec.addElement(new Object_Effect_Skill(id, tem, damage));
            if (isMine) {
                GameScreen_2.addEffectNum("-" + damage, obj.x, obj.y - obj.hOne,
                        tem == MainObject.CAT_PLAYER ? EffectNum.COLOR_FIRE_PERSON : EffectNum.COLOR_FIRE, obj.ID);
            }
            obj.hp = hp;
        }
        if (!isMine && vec.size() > 0) {
            MainObject attacker = MainObject.get_Object(idAttack, MainObject.CAT_PLAYER);
            if (attacker != null && attacker.ListKillNow != null) {
                attacker.ListKillNow.setFireSkill(attacker, vec, skill, (byte) -1);
            }
        }
    }

    // 9 fireMonster: short id of the player attacking, byte skill index, byte n, n x (short id of
    // the monster, int damage, int hp left)
    public void fireMonster(Message msg) {
        try {
            readFire(msg.reader(), MainObject.CAT_MONSTER);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 6 firePK: short id of the player attacking, byte skill index, byte n, n x (short id of the
    // player hit, int damage, int hp left)
    public void firePK(Message msg) {
        try {
            readFire(msg.reader(), MainObject.CAT_PLAYER);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    /**
     * Targets of a monster's attack: byte n, n x (short id, byte typeObject, int damage,
     * int hp left). Their hp is set at once; the damage shows as the attack lands.
     */
    static mVector readMonsterTargets(DataInputStream dis, Monster_Skill skill) throws Exception {
        mVector vec = new mVector("ReadMessenge monster targets");
        int n = dis.readByte();
        for (int i = 0; i < n; i++) {
            short id = dis.readShort();
            byte tem = dis.readByte();
            int damage = dis.readInt();
            int hp = dis.readInt();
            MainObject obj = MainObject.get_Object(id, tem);
            if (obj == null) {
                continue;
            }
            Object_Effect_Skill eff = new Object_Effect_Skill(id, tem, damage);
            eff.skillMonster = skill;
            vec.addElement(eff);
            obj.hp = hp;
        }
        return vec;
    }

    // 10 monsterFire: short id of the monster, byte monster skill id, then the targets:
    // byte n, n x (short id, byte typeObject, int damage, int hp left)
    public void monsterFire(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainMonster mon = (MainMonster) MainObject.get_Object(dis.readShort(), MainObject.CAT_MONSTER);
            Monster_Skill skill = new Monster_Skill(dis.readByte());
            mVector vec = readMonsterTargets(dis, skill);
            if (mon == null || vec.size() == 0 || mon.Action == MainObject.AC_DIE) {
                return;
            }
            if (mon.skillDefault == null) {
                mon.skillDefault = skill;
            }
            // The monster goes for the first target and strikes once in range or after 2 s.
            mon.vecObjskill = vec;
            mon.IDAttack = ((Object_Effect_Skill) vec.elementAt(0)).ID;
            mon.isRunAttack = true;
            mon.timeBeginMoveAttack = GameCanvas.timeNow;
            mon.timeMaxMoveAttack = 2000;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 85 monsterDetonate: short id of the monster, then the targets as in 10 (it blows up)
    public void monsterDetonate(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject mon = MainObject.get_Object(dis.readShort(), MainObject.CAT_MONSTER);
            mVector vec = readMonsterTargets(dis, null);
            if (mon == null) {
                return;
            }
            GameScreen_2.addEffectEndKill(EffectEnd.END_EFF_DETONATE, mon.x, mon.y);
            LoadMap.timeVibrateScreen = 105;
            for (int i = 0; i < vec.size(); i++) {
                Object_Effect_Skill eff = (Object_Effect_Skill) vec.elementAt(i);
                MainObject obj = MainObject.get_Object(eff.ID, eff.tem);
                GameScreen_2.addEffectNum("-" + eff.hpShow, obj.x, obj.y - obj.hOne, EffectNum.COLOR_EFF_MON_FIRE,
                        obj.ID);
            }
            mon.hp = 0;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 17 dieMonster: short id of the monster, short id of the player who killed it
    public void dieMonster(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject mon = MainObject.get_Object(dis.readShort(), MainObject.CAT_MONSTER);
            short idKill = dis.readShort();
            if (mon == null) {
                return;
            }
            mon.hp = 0;
            MainObject.startDeadFly((MainMonster) mon, idKill, 0);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 41 diePlayer: short id of the player who died
    public void diePlayer(Message msg) {
        try {
            MainObject obj = MainObject.get_Object(msg.reader().readShort(), MainObject.CAT_PLAYER);
            if (obj == null) {
                return;
            }
            obj.hp = 0;
            // The own player shows the revive and go-home commands by itself once hp is 0.
            if (obj != GameScreen_2.player) {
                obj.resetAction();
                obj.Action = MainObject.AC_DIE;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 19 ItemDrop: byte n, n x (short id, byte typeObject (3 item, 4 potion, 5 quest item,
    // 7 material), UTF name, short x, short y, short image, byte color)
    public void ItemDrop(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                short id = dis.readShort();
                byte type = dis.readByte();
                String name = dis.readUTF();
                short x = dis.readShort();
                short y = dis.readShort();
                GameScreen_2.addPlayer(new Item_Drop(id, type, name, x, y, dis.readShort(), dis.readByte()));
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 20 GetItemMap: short id of the item, byte typeObject, short id of the player who took it
    // (-1: it is gone), UTF name of what was taken
    public void GetItemMap(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            byte type = dis.readByte();
            short idPlayer = dis.readShort();
            String name = dis.readUTF();
            MainObject item = MainObject.get_Object(id, type);
            if (item == null) {
                return;
            }
            if (isMe(idPlayer)) {
                GameCanvas.addInfoChar(T.nhatdcvatpham + ": " + name);
                GameScreen_2.addEffectNum(name, item.x, item.y - 10, EffectNum.COLOR_PUT_ITEM, item.ID);
            }
            removeObject(item);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 40 Buff: short id of the caster, byte typeObject of the caster, byte skill index,
    // byte n, n x (short id, byte typeObject, byte buff kind, short seconds)
    public void Buff(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short idFrom = dis.readShort();
            MainObject from = MainObject.get_Object(idFrom, dis.readByte());
            byte skill = dis.readByte();
            mVector vec = new mVector("ReadMessenge buff");
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                short id = dis.readShort();
                byte tem = dis.readByte();
                byte kind = dis.readByte();
                short seconds = dis.readShort();
                MainObject obj = MainObject.get_Object(id, tem);
                if (obj != null) {
                    vec.addElement(new Object_Effect_Skill(id, tem));
                    MainBuff.setEffHead(kind, seconds, obj);
                }
            }
            // Another player's cast plays; one's own has already played.
            if (from != null && from != GameScreen_2.player && from.ListKillNow != null && vec.size() > 0) {
                from.ListKillNow.setFireSkill(from, vec, skill, from.clazz);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 50 eff_plus_time: short id, byte typeObject, byte buff type (MainBuff.EFF_BUFF_*),
    // int seconds
    public void eff_plus_time(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            MainObject obj = MainObject.get_Object(id, dis.readByte());
            byte type = dis.readByte();
            int seconds = dis.readInt();
            if (obj != null) {
                obj.addnewBuff(type, seconds);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 74 Num_Eff: short id, byte typeObject, byte color (EffectNum.COLOR_*), UTF text over it
    public void Num_Eff(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            MainObject obj = MainObject.get_Object(id, dis.readByte());
            byte color = dis.readByte();
            String text = dis.readUTF();
            if (obj != null) {
                GameScreen_2.addEffectNum(text, obj.x, obj.y - obj.hOne, color, obj.ID);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 84 petAttack: short id of the owner, byte attack type (Pet.attackType), byte n,
    // n x (short id, byte typeObject, int damage, int hp left)
    public void petAttack(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject owner = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
            byte attackType = dis.readByte();
            mVector vec = readMonsterTargets(dis, null);
            Pet pet = owner == null ? null : (Pet) getPet(owner);
            if (pet == null || vec.size() == 0) {
                return;
            }
            pet.vecObjskill = vec;
            pet.attackType = attackType;
            pet.setState((byte) 2);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 42 pk: short id of the player, byte typePk (-1 none, 0 slaughter, others the flag colour)
    public void pk(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
            byte type = dis.readByte();
            if (obj != null) {
                obj.typePk = type;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 57 List_Pk: short n, n x short id of a player the own player may fight
    public void List_Pk(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short[] ids = new short[dis.readShort()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = dis.readShort();
            }
            Player.vecPlayerPk = ids;
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -95 updateMarkKiller: short id of the player, short kill mark
    public void updateMarkKiller(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
            short mark = dis.readShort();
            if (obj != null) {
                obj.markKiller = mark;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ duel and arena

    // 68 Thach_Dau: byte type (mirrors Thach_Dau); 0 a challenge: UTF name, int bet;
    // 1 the duel starts: short id of each fighter, short seconds; 2 it ends: UTF text
    public void Thach_Dau(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == 0) {
                String name = dis.readUTF();
                int bet = dis.readInt();
                EventScreen.addEvent(new MainEvent(0, MainEvent.THACH_DAU, name, name + T.hoithachdau + bet));
            } else if (type == 1) {
                GameScreen_2.infoGame.idCharLoiDai1 = dis.readShort();
                GameScreen_2.infoGame.idCharLoiDai2 = dis.readShort();
                PaintInfoGameScreen.timeThachdau = mSystem.currentTimeMillis() / 1000 + dis.readShort();
                GameScreen_2.isShowHoiSinh = true;
                if (GameCanvas.currentScreen != GameCanvas.game) {
                    GameCanvas.game.Show();
                }
            } else {
                GameScreen_2.infoGame.idCharLoiDai1 = -1;
                GameScreen_2.infoGame.idCharLoiDai2 = -1;
                GameScreen_2.isShowHoiSinh = false;
                GameCanvas.start_Ok_Dialog(dis.readUTF());
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -101 ThachDau: byte type (mirrors doSendThachDau), UTF text (the arena's answer)
    public void ThachDau(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            dis.readByte();
            GameCanvas.start_Ok_Dialog(dis.readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -94 UpdateInfoArena: byte n, n x (byte side, byte houses, short players), short seconds left
    public void UpdateInfoArena(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                GameScreen_2.infoGame.setSttArena(dis.readByte(), dis.readByte(), dis.readShort());
            }
            GameScreen_2.infoGame.setCountTimeHS(GameCanvas.loadmap.idMap, mSystem.currentTimeMillis(),
                    dis.readShort());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -92 useItemArena: short id of the player, byte buff type, int seconds (an arena item used)
    public void useItemArena(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
            byte type = dis.readByte();
            int seconds = dis.readInt();
            if (obj != null) {
                obj.addnewBuff(type, seconds);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ talk

    // 27 chatPopup: short id of the player, UTF text
    public void chatPopup(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
            String text = dis.readUTF();
            if (obj == null || obj == GameScreen_2.player) {
                return;
            }
            obj.addChat(text, true);
            GameCanvas.msgchat.addNewChat(T.tinden, obj.name + ": ", text, (byte) 1, false);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 34 chatTab: byte tab (0 private, 1 party, 2 clan), UTF from, UTF text
    public void chatTab(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            String from = dis.readUTF();
            String text = dis.readUTF();
            String tab = type == 1 ? T.party : (type == 2 ? T.tabBangHoi : from);
            GameCanvas.msgchat.addNewChat(tab, from + ": ", text, (byte) 0, false);
            // A private line also waits in the inbox until it is read.
            if (type == 0 && EventScreen.setEvent(from, (byte) MainEvent.CHAT) == null) {
                EventScreen.addEvent(new MainEvent(0, MainEvent.CHAT, from, text));
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 53 InfoEasyFromServer: UTF text (a notice scrolled along the top)
    public void InfoEasyFromServer(Message msg) {
        try {
            GameCanvas.addInfoCharServer(msg.reader().readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 64 Help_From_Server: byte step, byte n, n x UTF line (help for the step)
    public void Help_From_Server(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            MainObject.StepHelpServer = dis.readByte();
            MainObject.strHelpNPC = readStrings(dis);
            String text = "";
            for (int i = 0; i < MainObject.strHelpNPC.length; i++) {
                text += (i > 0 ? "\n" : "") + MainObject.strHelpNPC[i];
            }
            GameCanvas.start_Show_Dialog(text, T.help);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -32 Dialog_server: short id, byte idItem (both sent back with the choice), UTF text,
    // byte n, n x UTF caption; choosing caption i sends dialog_Server(id, i, idItem)
    public void Dialog_server(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            final short id = dis.readShort();
            final byte idItem = dis.readByte();
            String text = dis.readUTF();
            String[] caption = readStrings(dis);
            if (caption.length == 0) {
                GameCanvas.start_Ok_Dialog(text);
                return;
            }
            mVector vec = new mVector("ReadMessenge dialog");
            for (int i = 0; i < caption.length; i++) {
                final byte index = (byte) i;
                vec.addElement(new iCommand(caption[i], new IAction() {
                    public void perform() {
                        GameCanvas.end_Dialog();
                        GlobalService.gI().dialog_Server(id, index, idItem);
                    }
                }));
            }
            if (vec.size() == 1) {
                GameCanvas.start_Left_Dialog(text, (iCommand) vec.elementAt(0));
            } else {
                GameCanvas.start_Select_Dialog(text, vec);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -31 Dialog_More_server: short key, short type (both sent back with sendMoreServerInfo),
    // UTF title, byte n, n x UTF caption of a field
    public void Dialog_More_server(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short key = dis.readShort();
            short type = dis.readShort();
            String title = dis.readUTF();
            String[] caption = readStrings(dis);
            GameCanvas.end_Dialog();
            // InputDialog's command 1 sends the fields with sendMoreServerInfo(key, type, ...).
            GameCanvas.start_More_Input_Dialog(caption, new iCommand(T.xacnhan, 1), type, key, title);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -30 Dynamic_Menu: short id of the NPC, byte id of the menu, UTF title, byte n, n x UTF
    // caption; choosing row i sends Dynamic_Menu(id, menu, i)
    public void Dynamic_Menu(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short idNpc = dis.readShort();
            byte idMenu = dis.readByte();
            String title = dis.readUTF();
            String[] caption = readStrings(dis);
            mVector menu = new mVector("ReadMessenge dynamic menu");
            for (int i = 0; i < caption.length; i++) {
                menu.addElement(new iCommand(caption[i], i));
            }
            GameCanvas.end_Dialog();
            GameCanvas.menu2.setinfoDynamic(menu, 2, idMenu, idNpc, title);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 52 onReceiveInfoQuest: byte type; 0 the quest lists: four lists (offered, to hand in, main
    // in progress, side in progress), each byte n, n x quest (short id, boolean main, UTF name,
    // short NPC from, short NPC to, byte typeQuest, UTF talk, UTF detail, byte n, n x (short goal
    // id, short got, short needed), byte n, n x UTF help line); 1 progress: short id, byte n,
    // n x short got; 2 the names of the quest items: byte n, n x UTF
    public void onReceiveInfoQuest(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == 0) {
                mVector[] lists = { MainQuest.vecQuestList, MainQuest.vecQuestFinish, MainQuest.vecQuestDoing_Main,
                        MainQuest.vecQuestDoing_Sub };
                for (int l = 0; l < lists.length; l++) {
                    lists[l].removeAllElements();
                    int n = dis.readByte();
                    for (int i = 0; i < n; i++) {
                        MainQuest q = new MainQuest(dis.readShort(), dis.readBoolean(), dis.readUTF(), dis.readShort(),
                                dis.readShort(), dis.readByte());
                        q.strShowDialog = dis.readUTF();
                        q.strShortDetail = dis.readUTF();
                        int nGoal = dis.readByte();
                        q.mIdQuest = new short[nGoal];
                        q.mQuestGot = new short[nGoal];
                        q.mtotalQuest = new short[nGoal];
                        for (int j = 0; j < nGoal; j++) {
                            q.mIdQuest[j] = dis.readShort();
                            q.mQuestGot[j] = dis.readShort();
                            q.mtotalQuest[j] = dis.readShort();
                        }
                        q.mstrHelp = readStrings(dis);
                        lists[l].addElement(q);
                    }
                }
                if (GameScreen_2.player != null) {
                    GameScreen_2.player.currentQuest = null;
                }
            } else if (type == 1) {
                short id = dis.readShort();
                int n = dis.readByte();
                short[] got = new short[n];
                for (int i = 0; i < n; i++) {
                    got[i] = dis.readShort();
                }
                mVector[] lists = { MainQuest.vecQuestDoing_Main, MainQuest.vecQuestDoing_Sub };
                for (int l = 0; l < lists.length; l++) {
                    for (int i = 0; i < lists[l].size(); i++) {
                        MainQuest q = (MainQuest) lists[l].elementAt(i);
                        if (q.ID == id && q.mQuestGot.length == n) {
                            q.mQuestGot = got;
                        }
                    }
                }
            } else {
                TabQuest.nameItemQuest = readStrings(dis);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ friends, party, clan

    // 35 Friend: byte type (mirrors Friend); 0 a friend request: UTF name; 1 accepted: UTF name;
    // 2 refused: UTF name; 3 deleted: UTF name; 4 the friend list: byte n, n x (UTF name,
    // boolean online)
    public void Friend(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == GameScreen_2.FRIEND_LIST) {
                int n = dis.readByte();
                if (n == 0) {
                    GameCanvas.start_Ok_Dialog(T.nullFriend);
                    return;
                }
                mVector menu = new mVector("ReadMessenge friends");
                for (int i = 0; i < n; i++) {
                    final String name = dis.readUTF();
                    boolean online = dis.readBoolean();
                    menu.addElement(new iCommand(name + (online ? "" : " (" + T.off + ")"), new IAction() {
                        public void perform() {
                            doMenuFriend(name);
                        }
                    }));
                }
                GameCanvas.menu2.startAt(menu, 2, T.listFriend, false, null);
                return;
            }
            String name = dis.readUTF();
            if (type == 0) {
                EventScreen.addEvent(new MainEvent(0, MainEvent.KET_BAN, name, name + T.yeucauketban));
            } else if (type == 1) {
                GameCanvas.addInfoChar(name + T.chapnhanketban);
            } else {
                GameCanvas.addInfoChar(name + ": " + (type == 2 ? T.tuchoi : T.del));
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    /**
     * A friend of the list: talk to them or take them off it.
     */
    static void doMenuFriend(final String name) {
        mVector menu = new mVector("ReadMessenge friend");
        menu.addElement(new iCommand(T.trochuyen, new IAction() {
            public void perform() {
                GameCanvas.msgchat.addNewChat(name, "", "", (byte) 0, true);
                GameCanvas.start_Chat_Dialog();
            }
        }));
        menu.addElement(new iCommand(T.del, new IAction() {
            public void perform() {
                GameCanvas.start_Left_Dialog(T.deleteFriend, new iCommand(T.del, new IAction() {
                    public void perform() {
                        GameCanvas.end_Dialog();
                        GlobalService.gI().Friend((byte) 3, name);
                    }
                }));
            }
        }));
        GameCanvas.menu2.startAt(menu, 2, name, false, null);
    }

    // 48 Party: byte type (mirrors Party); 0 created and 2 joined: the members, leader first:
    // byte n, n x (UTF name, short id, byte lv, byte hair); 1 an invitation: UTF name; 3 put out
    // and 4 left: UTF name; 5 broken up; 6 where the members are: byte n, n x (UTF name,
    // short map, short x, short y, int hp, int maxHp)
    public void Party(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            switch (type) {
                case 0:
                case 2: {
                    int n = dis.readByte();
                    MainParty party = null;
                    for (int i = 0; i < n; i++) {
                        String name = dis.readUTF();
                        short id = dis.readShort();
                        byte lv = dis.readByte();
                        byte hair = dis.readByte();
                        if (party == null) {
                            party = new MainParty(name, id, lv, hair);
                        } else {
                            party.addObjParty(name, id, lv, hair);
                        }
                    }
                    Player.party = party;
                    if (party != null) {
                        party.setIsParty();
                    }
                    if (type == 0) {
                        GameCanvas.addInfoChar(T.vuataonhom);
                    }
                }
                    break;
                case 1: {
                    String name = dis.readUTF();
                    EventScreen.addEvent(new MainEvent(0, MainEvent.PARTY, name, name + " " + T.moivaoParty));
                }
                    break;
                case 3:
                case 4: {
                    String name = dis.readUTF();
                    if (Player.party == null) {
                        break;
                    }
                    if (GameScreen_2.player != null && name.equals(GameScreen_2.player.name)) {
                        leaveParty(type == 3 ? T.moikhoinhom : T.roikhoinhom);
                    } else {
                        Player.party.removeObj(name);
                        for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
                            MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
                            if (obj.typeObject == MainObject.CAT_PLAYER && obj.name.equals(name)) {
                                obj.isParty = false;
                            }
                        }
                    }
                }
                    break;
                case 5:
                    leaveParty(T.giaitannhom);
                    break;
                case 6: {
                    int n = dis.readByte();
                    for (int i = 0; i < n; i++) {
                        String name = dis.readUTF();
                        short idMap = dis.readShort();
                        short x = dis.readShort();
                        short y = dis.readShort();
                        int hp = dis.readInt();
                        int maxHp = dis.readInt();
                        if (Player.party == null) {
                            continue;
                        }
                        Player.party.setPos(name, x, y, hp, maxHp);
                        for (int j = 0; j < Player.party.vecPartys.size(); j++) {
                            ObjectParty pt = (ObjectParty) Player.party.vecPartys.elementAt(j);
                            if (pt.name.equals(name)) {
                                pt.idMap = idMap;
                            }
                        }
                    }
                }
                    break;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    static void leaveParty(String text) {
        if (Player.party != null) {
            Player.party.isClear = true;
        }
        Player.party = null;
        for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
            ((MainObject) GameScreen_2.Vecplayers.elementAt(i)).isParty = false;
        }
        GameCanvas.addInfoChar(text);
    }

    /**
     * The clan details: UTF name, short lv, short ptLv (tenths of a %), short rank, short members,
     * short max members, UTF slogan, UTF rules, UTF leader, long coin, int gems, byte n,
     * n x achievement (byte id, byte count, UTF name).
     */
    static void readClanDetail(DataInputStream dis, MainClan clan) throws Exception {
        String name = dis.readUTF();
        short lv = dis.readShort();
        short ptLv = dis.readShort();
        short hang = dis.readShort();
        short numMem = dis.readShort();
        short maxMem = dis.readShort();
        String slogan = dis.readUTF();
        String noiquy = dis.readUTF();
        String leader = dis.readUTF();
        long coin = dis.readLong();
        int gold = dis.readInt();
        MainThanhTichClan[] thanhtich = new MainThanhTichClan[dis.readByte()];
        for (int i = 0; i < thanhtich.length; i++) {
            thanhtich[i] = new MainThanhTichClan(dis.readByte(), dis.readByte(), dis.readUTF());
        }
        clan.setInfoClan(name, lv, ptLv, hang, numMem, maxMem, slogan, noiquy, leader, coin, gold,
                thanhtich.length == 0 ? null : thanhtich);
    }

    // 69 Clan: byte type (mirrors the clan requests, MainClan's constants); 9 the own clan's
    // details (kept), 15 a clan's page (shown): clan tag, then the details (see
    // readClanDetail); 19 a player's clan: short id,
    // clan tag; 13 the members: byte n, n x (UTF name, byte rank, short lv, boolean online);
    // 14 a member: UTF name, UTF text; 0 asks to join and 10 an invitation: UTF name, UTF clan
    // name; 2 the notice, 16 the slogan, 17 the rules, 20 a refused name: UTF text; 4 a rank:
    // UTF name, byte rank; 6 and 7 the funds: long coin, int gems; 8 the icons to choose (a
    // shop, bought from as shop 8): items; 12 the clan is gone and 18 a member left: UTF name;
    // 21 the clan's inventory: items; 22 double xp: short minutes
    public void Clan(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            Player p = GameScreen_2.player;
            MainClan myClan = p == null ? null : p.myClan;
            switch (type) {
                case MainClan.INFO_CLAN:
                case MainClan.CLAN_DETAIL: {
                    MainClan clan = readClan(dis);
                    byte view = Clan_Screen.VIEW_CLAN;
                    if (myClan != null && myClan.IdClan == clan.IdClan) {
                        clan = sameClan(myClan, clan);
                        view = Clan_Screen.MY_CLAN;
                    }
                    readClanDetail(dis, clan);
                    // The own clan's details (9) are kept for its page; a clan's page (15) shows.
                    if (type == MainClan.INFO_CLAN && view == Clan_Screen.MY_CLAN) {
                        Clan_Screen.isUpdateThongTin = true;
                        break;
                    }
                    // A clan shown from another clan's page goes back where that one would.
                    MainScreen last = GameCanvas.currentScreen;
                    if (last instanceof Clan_Screen) {
                        last = last.lastScreen;
                    }
                    GameCanvas.end_Dialog();
                    GameCanvas.clan = new Clan_Screen();
                    GameCanvas.clan.setInfoClan(clan, view);
                    GameCanvas.clan.Show(last);
                }
                    break;
                case MainClan.UPDATE_INFO_CLAN_OBJ: {
                    MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
                    MainClan clan = readClan(dis);
                    if (obj != null) {
                        obj.myClan = sameClan(obj.myClan, clan);
                    }
                }
                    break;
                case MainClan.MEMBER_LIST: {
                    mVector menu = new mVector("ReadMessenge clan members");
                    int n = dis.readByte();
                    for (int i = 0; i < n; i++) {
                        final String name = dis.readUTF();
                        byte rank = dis.readByte();
                        short lv = dis.readShort();
                        boolean online = dis.readBoolean();
                        menu.addElement(new iCommand(name + " - " + MainClan.getNameChucVu(rank) + " (" + T.level + lv
                                + (online ? "" : ", " + T.off) + ")", new IAction() {
                                    public void perform() {
                                        doMenuMember(name);
                                    }
                                }));
                    }
                    GameCanvas.end_Dialog();
                    GameCanvas.menu2.startAt(menu, 2, T.thanhvien, false, null);
                }
                    break;
                case MainClan.MEMBER_DETAIL: {
                    // start_Show_Dialog takes the text, then the title
                    String name = dis.readUTF();
                    GameCanvas.start_Show_Dialog(dis.readUTF(), name);
                }
                    break;
                case MainClan.XIN_GIA_NHAP: {
                    final String name = dis.readUTF();
                    dis.readUTF();
                    GameCanvas.start_Left_Dialog(name + ": " + T.xinvaoclan, new iCommand(T.yes, new IAction() {
                        public void perform() {
                            GameCanvas.end_Dialog();
                            GlobalService.gI().Add_And_AnS_MemClan(MainClan.ACCEP_JOIN_CLAN, name);
                        }
                    }));
                }
                    break;
                case MainClan.INVITE_CLAN: {
                    String name = dis.readUTF();
                    String clanName = dis.readUTF();
                    EventScreen.addEvent(new MainEvent(0, MainEvent.MOI_VAO_CLAN, name, name + T.moivaoclan + " "
                            + clanName));
                }
                    break;
                case MainClan.THONG_BAO: {
                    String text = dis.readUTF();
                    GameCanvas.msgchat.addNewChat(T.tabBangHoi, T.thongbaotuserver + ": ", text, (byte) 1, false);
                    GameCanvas.addInfoCharServer(text);
                }
                    break;
                case MainClan.CLAN_SLOGAN:
                case MainClan.CLAN_NOIQUY: {
                    String text = dis.readUTF();
                    if (myClan != null) {
                        if (type == MainClan.CLAN_SLOGAN) {
                            myClan.slogan = text;
                        } else {
                            myClan.noiquy = text;
                        }
                        Clan_Screen.isUpdateThongTin = true;
                    }
                    GameCanvas.end_Dialog();
                }
                    break;
                case MainClan.ERROR_CREATE_NAME:
                    GameCanvas.start_Ok_Dialog(dis.readUTF());
                    break;
                case MainClan.PHONG_CAP: {
                    String name = dis.readUTF();
                    byte rank = dis.readByte();
                    if (myClan != null && p.name.equals(name)) {
                        myClan.chucvu = rank;
                    }
                    GameCanvas.addInfoChar(name + ": " + MainClan.getNameChucVu(rank));
                }
                    break;
                case MainClan.GOP_XU:
                case MainClan.GOP_NGOC: {
                    long coin = dis.readLong();
                    int gold = dis.readInt();
                    if (myClan != null) {
                        myClan.coin = coin;
                        myClan.gold = gold;
                        Clan_Screen.isUpdateThongTin = true;
                    }
                    GameCanvas.end_Dialog();
                }
                    break;
                case MainClan.NEXT_ICON_LIST: {
                    mVector items = readItems(dis);
                    mVector tabs = new mVector("ReadMessenge clan icons");
                    tabs.addElement(new TabShopNew(items, MainTabNew.SHOP, T.iconclan, MainClan.NEXT_ICON_LIST,
                            TabShopNew.SHOP_BANG));
                    showTabs(tabs, GameCanvas.game);
                }
                    break;
                case MainClan.DELETE_CLAN:
                case MainClan.REMOVE_MEM: {
                    String name = dis.readUTF();
                    if (myClan != null && (type == MainClan.DELETE_CLAN || p.name.equals(name))) {
                        myClan.isRemove = true;
                        p.myClan = null;
                        GameCanvas.addInfoChar(T.bankhongconclan);
                    } else {
                        GameCanvas.addInfoChar(name + ": " + T.mChucVuClan[6]);
                    }
                }
                    break;
                case MainClan.INVENTORY_CLAN: {
                    setItems(Item.VecClanInvetory, readItems(dis));
                    mVector tabs = new mVector("ReadMessenge clan inventory");
                    tabs.addElement(new TabShopNew(Item.VecClanInvetory, MainTabNew.CLAN_INVENTORY, T.tabhanhtrang
                            + " " + T.clan, -1, TabShopNew.NORMAL));
                    showTabs(tabs, GameCanvas.currentScreen);
                }
                    break;
                case MainClan.X2_XP_CLAN: {
                    short minutes = dis.readShort();
                    if (myClan != null) {
                        myClan.timeX2 = minutes;
                    }
                }
                    break;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    /**
     * A member of the member list: details, talk, and for the leader and deputy a new rank or
     * putting them out.
     */
    static void doMenuMember(final String name) {
        mVector menu = new mVector("ReadMessenge clan member");
        menu.addElement(new iCommand(T.info, new IAction() {
            public void perform() {
                GlobalService.gI().info_Mem_Clan(MainClan.MEMBER_DETAIL, name);
            }
        }));
        menu.addElement(new iCommand(T.trochuyen, new IAction() {
            public void perform() {
                GameCanvas.msgchat.addNewChat(name, "", "", (byte) 0, true);
                GameCanvas.start_Chat_Dialog();
            }
        }));
        MainClan myClan = GameScreen_2.player.myClan;
        if (myClan != null && myClan.setAddMem() && !name.equals(GameScreen_2.player.name)) {
            menu.addElement(new iCommand(T.phonghacap, new IAction() {
                public void perform() {
                    mVector ranks = new mVector("ReadMessenge ranks");
                    // The ranks below the leader, from the deputy down to the new member.
                    for (int r = MainClan.PHO_CHI_HUY; r >= MainClan.THANH_VIEN_MOI; r--) {
                        final byte rank = (byte) r;
                        ranks.addElement(new iCommand(MainClan.getNameChucVu(rank), new IAction() {
                            public void perform() {
                                GlobalService.gI().PhongCap_Clan(MainClan.PHONG_CAP, rank, name);
                            }
                        }));
                    }
                    GameCanvas.menu2.startAt(ranks, 2, T.chucvu, false, null);
                }
            }));
            menu.addElement(new iCommand(T.moiroiclan, new IAction() {
                public void perform() {
                    GlobalService.gI().Delete_Mem_Clan(MainClan.REMOVE_MEM, name);
                }
            }));
        }
        GameCanvas.menu2.startAt(menu, 2, name, false, null);
    }

    // 49 other_player_info: byte type (Info_Other_Player.VIEW or THACH_DAU), short id, UTF name,
    // byte clazz, short lv, int hp, int maxHp, look, clan tag, byte n, n x (byte slot, byte can
    // be bought, item) (the equipment), boolean has pet, then the pet as an item
    public void other_player_info(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            Other_Players o = new Other_Players(dis.readShort(), MainObject.CAT_PLAYER, dis.readUTF(), 0, 0);
            o.clazz = dis.readByte();
            o.Lv = dis.readShort();
            o.hp = dis.readInt();
            o.maxHp = dis.readInt();
            byte[] look = readLook(dis);
            o.setWearingEquip(look);
            o.setInfo(look[12], look[13], look[14]);
            o.myClan = readClan(dis);
            Info_Other_Player.vecEquipShow.clear();
            int n = dis.readByte();
            for (int i = 0; i < n; i++) {
                byte slot = dis.readByte();
                byte canBuy = dis.readByte();
                Item item = readAnyItem(dis);
                item.can_sell_for_other_player = canBuy;
                Info_Other_Player.vecEquipShow.put("" + slot, item);
            }
            Info_Other_Player.showPet = dis.readBoolean() ? (PetItem) readAnyItem(dis) : null;
            Info_Other_Player.showObject = o;
            GameCanvas.end_Dialog();
            GameCanvas.info_other_player = new Info_Other_Player();
            GameCanvas.info_other_player.init(type);
            GameCanvas.info_other_player.Show(GameCanvas.currentScreen);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ trade, shops, chest

    // 36 Buy_Sell: byte type (mirrors Buy_Sell); 0 a trade asked: UTF name; 1 the trade opens:
    // UTF name; 2 the other puts in: item; 3 takes out: byte cat, short id; 4 locked: byte who
    // (0 oneself, 1 the other); 5 agreed: byte who, boolean done (the trade is over, the items
    // follow in 16); 6 cancelled; 7 money: int; 9 a chat line: UTF text
    public void Buy_Sell(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            Buy_Sell_Screen screen = GameCanvas.buy_sell;
            switch (type) {
                case Buy_Sell_Screen.TYPE_BUY_MOI: {
                    String name = dis.readUTF();
                    EventScreen.addEvent(new MainEvent(0, MainEvent.BUY_SELL, name, name + T.hoigiaodich));
                }
                    break;
                case Buy_Sell_Screen.TYPE_BUY_CHAPNHAN: {
                    String name = dis.readUTF();
                    GameCanvas.end_Dialog();
                    GameCanvas.buy_sell = new Buy_Sell_Screen();
                    GameCanvas.buy_sell.setinfoBuySell(name);
                    GameCanvas.buy_sell.Show(GameCanvas.game);
                }
                    break;
                case Buy_Sell_Screen.TYPE_BUY_GOIITEM:
                    Buy_Sell_Screen.setmItemOther(readItem(dis), Buy_Sell_Screen.TYPE_BUY_GOIITEM,
                            Buy_Sell_Screen.TYPE_BUY_CHAPNHAN);
                    break;
                case Buy_Sell_Screen.TYPE_BUY_LAYITEM: {
                    MainItem item = new MainItem();
                    item.ItemCatagory = dis.readByte();
                    item.Id = dis.readShort();
                    Buy_Sell_Screen.setmItemOther(item, Buy_Sell_Screen.TYPE_BUY_LAYITEM,
                            Buy_Sell_Screen.TYPE_BUY_CHAPNHAN);
                }
                    break;
                case Buy_Sell_Screen.TYPE_BUY_KHOA:
                    if (screen != null) {
                        if (dis.readByte() == 1) {
                            // -1 nobody, 0 the other, 1 oneself, 2 both have locked.
                            if (screen.typeLock == -1) {
                                screen.typeLock = 0;
                            } else if (screen.typeLock == 1) {
                                screen.typeLock = 2;
                            }
                        }
                        // Both have locked: the trade can be agreed to (cmdGiaodich asks first).
                        if (screen.typeLock == 2) {
                            screen.center = screen.cmdGiaodich;
                            screen.setPosCmd();
                        }
                    }
                    break;
                case Buy_Sell_Screen.TYPE_BUY_GIAODICH: {
                    byte who = dis.readByte();
                    boolean done = dis.readBoolean();
                    if (done) {
                        closeTrade(T.giaodichthanhcong);
                    } else if (screen != null) {
                        screen.typeActionBuySell = who;
                    }
                }
                    break;
                case 6:
                    closeTrade(T.huygiaodich);
                    break;
                case 7:
                    if (screen != null) {
                        screen.moneyBuySell[Buy_Sell_Screen.TYPE_BUY_CHAPNHAN] = dis.readInt();
                    }
                    break;
                case 9:
                    if (screen != null) {
                        screen.strchat[Buy_Sell_Screen.TYPE_BUY_CHAPNHAN] = dis.readUTF();
                    }
                    break;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    static void closeTrade(String text) {
        if (GameCanvas.currentScreen == GameCanvas.buy_sell) {
            GameCanvas.game.Show();
        }
        GameCanvas.buy_sell = null;
        GameCanvas.start_Ok_Dialog(text);
    }

    // 23 npcInfo: byte id of the shop (sent back with buy_item), byte kind (TabShopNew's
    // isTypeShop), UTF name, short price of selling equipment, short of potions, short of quest
    // items, short level step, short colour step, short highest selling price, then for the
    // event shop (SHOP_ITEM_EVENT) UTF caption of its buy command, then items
    public void npcInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte idShop = dis.readByte();
            byte kind = dis.readByte();
            String name = dis.readUTF();
            TabShopNew.priceSellItem = dis.readShort();
            TabShopNew.priceSellPotion = dis.readShort();
            TabShopNew.priceSellQuest = dis.readShort();
            TabShopNew.hesoLv = dis.readShort();
            TabShopNew.hesoColor = dis.readShort();
            TabShopNew.maxPriceItem = dis.readShort();
            String caption = idShop == SHOP_ITEM_EVENT ? dis.readUTF() : null;
            mVector items = readItems(dis);
            if (kind == TabShopNew.INVEN_AND_REBUILD || kind == TabShopNew.INVEN_AND_REPLACE
                    || kind == TabShopNew.INVEN_AND_WING || kind == TabShopNew.SHOP_KHAM_NGOC
                    || kind == TabShopNew.SHOP_GHEP_NGOC || kind == TabShopNew.SHOP_DUC_LO
                    || kind >= TabShopNew.SHOP_ANY_NGUYEN_LIEU) {
                showForge(name, kind, items);
                return;
            }
            TabShopNew shop = new TabShopNew(items, MainTabNew.SHOP, name, idShop, kind);
            if (caption != null) {
                shop.setNameCmd(caption);
            }
            mVector tabs = new mVector("ReadMessenge shop");
            tabs.addElement(shop);
            tabs.addElement(newInventoryTab(TabShopNew.NORMAL));
            showTabs(tabs, GameCanvas.game);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    /**
     * A forge of that mode (TabShopNew's, the kind of npcInfo): its tab beside the bag in the same
     * mode, nothing put in yet. The items of the upgrade forge (INVEN_AND_REBUILD) are the
     * materials it combines: with some, it is the forge that combines them (isTabHopNL).
     */
    static void showForge(String name, byte mode, mVector items) {
        TabRebuildItem.itemRe = TabRebuildItem.itemFree = TabRebuildItem.itemPlus = TabRebuildItem.itemWing = null;
        TabRebuildItem.itemDaMayMan = null;
        TabRebuildItem.isLucky = false;
        TabRebuildItem.vecGem.removeAllElements();
        TabRebuildItem.mInfoRebuild = null;
        TabShopNew.isTabHopNL = mode == TabShopNew.INVEN_AND_REBUILD && items.size() > 0;
        MainObject.idMaterialHopNguyenLieu = new short[items.size()];
        for (int i = 0; i < items.size(); i++) {
            MainObject.idMaterialHopNguyenLieu[i] = (short) ((Item) items.elementAt(i)).Id;
        }
        mVector tabs = new mVector("ReadMessenge forge");
        tabs.addElement(new TabRebuildItem(name, mode));
        tabs.addElement(newInventoryTab(mode));
        showTabs(tabs, GameCanvas.game);
    }

    // 65 CharChest: byte type (mirrors Update_Char_Chest); -1 the chest opens, 0 taken out and
    // 1 put in: items (the whole chest)
    public void CharChest(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            setItems(Item.VecChestPlayer, readItems(dis));
            if (type == TabShopNew.UPDATE) {
                mVector tabs = new mVector("ReadMessenge chest");
                tabs.addElement(new TabShopNew(Item.VecChestPlayer, MainTabNew.CHEST, T.chest, -1, TabShopNew.NORMAL));
                tabs.addElement(newInventoryTab(TabShopNew.INVEN_AND_CHEST));
                showTabs(tabs, GameCanvas.game);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 44 UpdatePetContainer: byte type (mirrors Update_Pet_Container); -1 the pet keeper opens:
    // UTF name, items; 0 taken out and 1 put in: items (all the pets kept); 2 a pet's details
    // (Update_Pet_Eat): item
    public void UpdatePetContainer(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == TabShopNew.UPDATE_PET_EAT) {
                PetItem pet = (PetItem) readAnyItem(dis);
                mVector[] lists = { Item.VecPetContainer, Item.VecInvetoryPlayer };
                for (int l = 0; l < lists.length; l++) {
                    PetItem old = (PetItem) findItem(lists[l], MainObject.CAT_PET, pet.Id);
                    if (old != null) {
                        old.setInfoPet(pet.age, pet.growpoint, pet.strength, pet.agility, pet.health, pet.spirit,
                                pet.maxgrow, pet.maxtiemnang, pet.experience);
                        old.mInfo = pet.mInfo;
                        old.LvItem = pet.LvItem;
                        old.setContentItem();
                    }
                }
                if (MsgDialog.pet != null && MsgDialog.pet.Id == pet.Id) {
                    MsgDialog.pet.setInfoPet(pet.age, pet.growpoint, pet.strength, pet.agility, pet.health,
                            pet.spirit, pet.maxgrow, pet.maxtiemnang, pet.experience);
                }
                return;
            }
            String name = type == TabShopNew.UPDATE ? dis.readUTF() : null;
            setItems(Item.VecPetContainer, readItems(dis));
            if (name != null) {
                mVector tabs = new mVector("ReadMessenge pet keeper");
                tabs.addElement(new TabShopNew(Item.VecPetContainer, MainTabNew.PET_KEEPER, name, -1,
                        TabShopNew.INVEN_AND_PET_KEEPER));
                tabs.addElement(newInventoryTab(TabShopNew.INVEN_AND_PET_KEEPER));
                showTabs(tabs, GameCanvas.game);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -102 StoreInfo: byte type (mirrors do_Buy_Sell_Item); 0 one's stall opens: UTF slogan;
    // 1 another player's stall: short id of the seller, UTF name, short n, n x (int price, item);
    // 2 bought from a stall: UTF text; 3 a player sells: short id, UTF slogan; 4 a stall closes:
    // short id of the seller; 5 goods of one's stall sold: short item id, byte category
    public void StoreInfo(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            switch (type) {
                case 0:
                    GameScreen_2.player.setNameStore(dis.readUTF());
                    break;
                case 1: {
                    TabShopNew.idSeller = dis.readShort();
                    String name = dis.readUTF();
                    Item.VecItemSell.removeAllElements();
                    int n = dis.readShort();
                    for (int i = 0; i < n; i++) {
                        int price = dis.readInt();
                        MainItem item = readItem(dis);
                        item.priceItem = price;
                        item.priceType = 0;
                        Item.VecItemSell.addElement(item);
                    }
                    TabShopNew tab = new TabShopNew(Item.VecItemSell, MainTabNew.SELLITEM, name, -1,
                            TabShopNew.SHOP_STORE_OTHER_PLAYER);
                    tab.isShop_Other_Player = true;
                    mVector tabs = new mVector("ReadMessenge stall");
                    tabs.addElement(tab);
                    showTabs(tabs, GameCanvas.game);
                }
                    break;
                case 2:
                    GameCanvas.start_Ok_Dialog(dis.readUTF());
                    break;
                case 3: {
                    MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
                    String slogan = dis.readUTF();
                    if (obj != null) {
                        obj.setNameStore(slogan);
                    }
                }
                    break;
                case 4: {
                    MainObject obj = MainObject.get_Object(dis.readShort(), MainObject.CAT_PLAYER);
                    if (obj != null) {
                        obj.removeNameStore();
                    }
                    if (obj == GameScreen_2.player) {
                        Item.VecItemSell.removeAllElements();
                        Item.VecItem_Sell_in_store.removeAllElements();
                    }
                }
                    break;
                case 5: {
                    // the stall's two lists run side by side (TabShopNew, putting goods up)
                    short id = dis.readShort();
                    byte cat = dis.readByte();
                    for (int i = Item.VecItem_Sell_in_store.size() - 1; i >= 0; i--) {
                        item_sell goods = (item_sell) Item.VecItem_Sell_in_store.elementAt(i);
                        if (goods.id == id && goods.cat == cat) {
                            Item.VecItem_Sell_in_store.removeElementAt(i);
                            Item.VecItemSell.removeElementAt(i);
                        }
                    }
                    // its tab, when shown, starts over with nothing chosen
                    for (int i = 0; GameCanvas.shopNpc != null && i < GameCanvas.shopNpc.VecTabScreen.size(); i++) {
                        MainTabNew tab = (MainTabNew) GameCanvas.shopNpc.VecTabScreen.elementAt(i);
                        if (tab.typeTab == MainTabNew.SELLITEM) {
                            tab.init();
                        }
                    }
                }
                    break;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ forge

    /**
     * The forge's lines for the item put in: byte n, n x (UTF line, byte colour).
     */
    static void readRebuildInfo(DataInputStream dis) throws Exception {
        int n = dis.readByte();
        String[] lines = new String[n];
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            lines[i] = dis.readUTF();
            colors[i] = dis.readByte();
        }
        TabRebuildItem.mInfoRebuild = lines;
        TabRebuildItem.mColorRebuild = colors;
    }

    // 67 Rebuild_Item: byte type (mirrors Rebuild_Item); 0 and 4 put in: byte cat, short id,
    // then the forge's lines byte n, n x (UTF line, byte colour); 1 and 6 taken out: byte cat,
    // short id; 2, 3 and 5 the result: boolean success, UTF text (the items follow in 16)
    public void Rebuild_Item(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == 0 || type == 4 || type == 1 || type == 6) {
                byte cat = dis.readByte();
                MainItem item = findInventory(cat, dis.readShort());
                boolean isPut = type == 0 || type == 4;
                // A lucky stone goes beside the item; anything else is the item forged.
                if (item != null && cat == MainObject.CAT_MATERIAL && item.typeMaterial == 11 && type != 4
                        && type != 6) {
                    TabRebuildItem.isLucky = isPut;
                    TabRebuildItem.itemDaMayMan = isPut ? item : null;
                } else {
                    TabRebuildItem.itemRe = isPut ? item : null;
                    TabRebuildItem.countSetpaintinfo = 1;
                }
                if (isPut) {
                    readRebuildInfo(dis);
                }
                return;
            }
            boolean success = dis.readBoolean();
            String text = dis.readUTF();
            TabRebuildItem.isLucky = false;
            TabRebuildItem.itemDaMayMan = null;
            TabRebuildItem.countSetpaintinfo = 1;
            GameCanvas.start_Ok_Dialog((success ? T.thanhcong : T.thatbai) + ". " + text);
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 73 ReplacePlusItem: byte type (mirrors Replace_Item); 0 put in: byte slot (0 the item
    // giving its upgrade, 1 the one taking it), short id; 1 the result: UTF text
    public void ReplacePlusItem(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            if (dis.readByte() == 0) {
                byte slot = dis.readByte();
                MainItem item = findInventory(MainObject.CAT_ITEM, dis.readShort());
                if (slot == 0) {
                    TabRebuildItem.itemFree = item;
                } else {
                    TabRebuildItem.itemPlus = item;
                }
            } else {
                GameCanvas.start_Ok_Dialog(T.plusnhanduoc + " " + dis.readUTF());
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 77 Rebuild_Wing: byte type (mirrors Rebuild_Wing); 2 the wing put in: short id, then the
    // forge's lines as in 67; 1 the result: UTF text
    public void Rebuild_Wing(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            if (dis.readByte() == 2) {
                TabRebuildItem.itemWing = findInventory(MainObject.CAT_ITEM, dis.readShort());
                TabRebuildItem.countSetpaintinfo = 1;
                readRebuildInfo(dis);
            } else {
                GameCanvas.start_Ok_Dialog(dis.readUTF());
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -100 khamNgoc: byte type (mirrors KhamNgoc), UTF text (the result)
    public void khamNgoc(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            dis.readByte();
            GameCanvas.start_Ok_Dialog(dis.readUTF());
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -105 onHopRac: byte type (mirrors Hop_rac); 0 put in and 1 taken out: byte cat, short id;
    // 2 the result: UTF text
    public void onHopRac(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            if (type == 2) {
                TabRebuildItem.vecGem.removeAllElements();
                TabRebuildItem.itemRe = null;
                GameCanvas.start_Ok_Dialog(dis.readUTF());
                return;
            }
            byte cat = dis.readByte();
            MainItem item = findInventory(cat, dis.readShort());
            if (item == null) {
                return;
            }
            if (type == 1) {
                TabRebuildItem.removeKhamNgoc(item);
                if (TabRebuildItem.itemRe == item) {
                    TabRebuildItem.itemRe = null;
                }
            } else if (TabRebuildItem.itemRe != item && !TabRebuildItem.isKham(item)) {
                // The item the forge is for is already in its own slot.
                TabRebuildItem.addGem(item);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // 78 Open_Box: byte type; 0 a box opened: UTF picture, UTF text, byte turns, byte item won,
    // byte n, n x item; 1 an exchange: UTF picture, UTF text, byte n, n x item given, item got
    public void Open_Box(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            String img = dis.readUTF();
            String text = dis.readUTF();
            if (type == 0) {
                byte turn = dis.readByte();
                byte select = dis.readByte();
                MainItem[] items = new MainItem[dis.readByte()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = readItem(dis);
                }
                GameCanvas.start_Open_Box(img, text, items, turn, select);
            } else {
                MainItem[] items = new MainItem[dis.readByte()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = readItem(dis);
                }
                GameCanvas.start_Change_Item(img, text, items, readItem(dis));
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -91 receiveLotteryReward: byte type (mirrors request_LotteryItems); 0 the rewards to
    // choose: UTF name, items; 1 the draw starts: byte glass the reward goes under; 2 a glass
    // picked: boolean won, byte glass of the reward; 3 the wheel's information: int seconds left,
    // long pot, byte chance in per cent, int players, UTF last winner, long won, long bet; 4 the
    // event's rewards (TabEvent): UTF name, items; 5 a reward received (TabEvent's Receive) and
    // 6 an engraving (DoKhacItem): UTF text
    public void receiveLotteryReward(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            switch (type) {
                case 0: {
                    String name = dis.readUTF();
                    mVector items = readItems(dis);
                    mVector tabs = new mVector("ReadMessenge lottery");
                    tabs.addElement(new TabLottery(name, items, TabLottery.SECTION_CHOOSE_REWARD));
                    showTabs(tabs, GameCanvas.game);
                }
                    break;
                case 1:
                    TabLottery.setLuckyNumber(dis.readByte());
                    TabLottery.changeSection(TabLottery.SECTION_LOTTERY_DRAWING);
                    break;
                case 2:
                    TabLottery.isWin = dis.readBoolean();
                    TabLottery.setLuckyNumber(dis.readByte());
                    break;
                case 3: {
                    int left = dis.readInt();
                    long pot = dis.readLong();
                    int percent = dis.readByte();
                    String[] value = { "", "" + pot, "", "" + dis.readInt(), dis.readUTF(), "" + dis.readLong(),
                            "" + dis.readLong() };
                    String[] lines = new String[T.info_Quayso.length];
                    for (int i = 0; i < lines.length; i++) {
                        lines[i] = T.info_Quayso[i] + value[i];
                    }
                    GameCanvas.start_Info_Quayso_Dialog();
                    ((Info_Quayso) GameCanvas.currentDialog).setInfo(lines, left, percent, percent + "%");
                }
                    break;
                case 4: {
                    String name = dis.readUTF();
                    mVector items = readItems(dis);
                    mVector tabs = new mVector("ReadMessenge event");
                    tabs.addElement(new TabEvent(name));
                    TabEvent.vecItem = items;
                    GameCanvas.end_Dialog();
                    GameCanvas.TabEvent.addMoreTab(tabs);
                    GameCanvas.TabEvent.Show(GameCanvas.game);
                }
                    break;
                default:
                    GameCanvas.start_Ok_Dialog(dis.readUTF());
                    break;
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // ------------------------------------------------------------------ images and data

    // -51 loadImage: short id, int n, n bytes PNG (9999 is the captcha monster's picture; the
    // others are kept in RMS as "img_" + id)
    public void loadImage(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            byte[] data = new byte[dis.readInt()];
            dis.readFully(data);
            if (id == ID_IMAGE_CAPCHAR) {
                MainObject.imgCapchar = mImage.createImage(data, 0, data.length, "capchar");
            } else {
                SaveImageRMS.vecSaveImage.addElement(new idSaveImage(id, data));
                GameCanvas.saveImage.start();
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -52 loadImageDataCharPart: byte type, short id, short version, int n, n bytes PNG, short n,
    // n bytes data; kept in RMS as "img_data_char_" + type + "_" + id in that layout from the
    // version on (types 0..6 character parts, 7 masks, 100.. ObjectData's pictures, 110 effect
    // pictures, 111 auto effect pictures, 112 and 113 skill effects with their frames as data)
    public void loadImageDataCharPart(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            byte type = dis.readByte();
            short id = dis.readShort();
            short version = dis.readShort();
            byte[] img = new byte[dis.readInt()];
            dis.readFully(img);
            byte[] data = new byte[dis.readShort()];
            dis.readFully(data);
            // A mask (7) is read back from the record of the auto effect pictures (111).
            String name = "img_data_char_" + (type == 7 ? 111 : type) + "_" + id;
            MainImageDataPartChar record = new MainImageDataPartChar(img, data, type, id, version);
            CRes.saveRMS(name, record.getSaveData().toByteArray());
            int t = type & 0xff;
            if (t <= 6) {
                MainImageDataPartChar mi = (MainImageDataPartChar) CharPartInfo.hashImagePartChar.get(type + "_" + id);
                if (mi != null) {
                    mi.img = mImage.createImage(img, 0, img.length, name);
                    mi.isData = data;
                }
            } else if (t == 110) {
                ImageEffect.hashImageEff.remove("" + id);
            } else if (t == 7 || t == 111) {
                ImageEffectAuto.hashImageEffAuto.remove("" + id);
            } else if (t == 112 || t == 113) {
                String key = "" + (id + GameData.ID_START_SKILL);
                ImageIcon icon = (ImageIcon) GameData.listImgIcon.get(key);
                if (icon != null) {
                    icon.img = mImage.createImage(img, 0, img.length, name);
                }
                EffectData eff = (EffectData) DataSkillEff.ALL_DATA_EFFECT.get(key);
                if (eff == null) {
                    eff = new EffectData((short) (id + GameData.ID_START_SKILL));
                    eff.timeRemove = GameCanvas.timeNow;
                    DataSkillEff.ALL_DATA_EFFECT.put(key, eff);
                }
                eff.setdata(data);
            }
        } catch (Exception e) {
            printError(msg, e);
        }
    }

    // -49 loadImageDataAutoEff: short id, short n, n bytes frames of the auto effect (kept in RMS
    // as "data_eff" + id, short n then the bytes)
    public void loadImageDataAutoEff(Message msg) {
        try {
            DataInputStream dis = msg.reader();
            short id = dis.readShort();
            byte[] data = new byte[dis.readShort()];
            dis.readFully(data);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bo);
            dos.writeShort(data.length);
            dos.write(data);
            dos.flush();
            CRes.saveRMS("data_eff" + id, bo.toByteArray());
            DataEffAuto eff = (DataEffAuto) EffectAuto.ALL_DATA_EFF_AUTO.get("" + id);
            if (eff == null) {
                eff = new DataEffAuto(id);
                EffectAuto.ALL_DATA_EFF_AUTO.put("" + id, eff);
            }
            eff.setdata(data);
            eff.timeremove = GameCanvas.timeNow;
        } catch (Exception e) {
            printError(msg, e);
        }
    }
}
