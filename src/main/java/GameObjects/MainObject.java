/*
 * Holds the shared state and behavior of every object shown on the map: players, monsters, NPCs,
 * items and mounts, told apart by typeObject. Each game tick, update() moves the object by vx/vy
 * and advances its jump, move-out slide, chat bubble, status timers, buffs, mount animation,
 * effect lists, focus marker and weapon gem glow. The movement helpers pick axis-aligned speeds
 * toward toX/toY from vMax plus the mount speed, and check GameCanvas.loadmap tile types, where 0
 * and 2 are walkable, 2 is water, and 1 and -1 block. The paint methods then layer shadow, buffs,
 * effects, weapon, body parts in mTypePartPaintPlayer order, mount, name and clan icon. Costume
 * images come from the static ALL_EFF_MAT_NA cache through getEffMatNa, and SetRemove prunes that
 * cache.
 */
package GameObjects;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mHashtable;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import DrameTro.EffectAuto;
import DrameTro.EffectCharWearing;

import GameScreen.GameScreen_2;
import GameScreen.PaintInfoGameScreen;

import BraviVik.MainTabNew;
import BraviVik.PopupChat;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.FrameImage;
import Model.MainImage;
import Model.T;

import Skill.ListSkill;
import Skill.Monster_Skill;
import Skill.SplashSkill;

import IxmeNia.LoadMap;

import java.util.Enumeration;

import netcommand.global.GlobalService;

/**
 * Many boolean and int hooks below return fixed defaults here. A subclass that overrides them
 * changes how update, the movement code and the paint methods treat the object, for example isNPC
 * forcing DIR_DOWN or isMainChar bypassing hideEff.
 */
public class MainObject extends AvMain {

    /**
     * x and y are the feet position in map pixels, and toX/toY is the target the movement helpers
     * steer toward. vx and vy are added to x and y once per update. Action holds an AC_ value and
     * Direction a DIR_ value. Both index the per-direction and per-action tables of this class, so
     * they must stay in those ranges.
     */
    public int ID, x, y, toX, toY, vx, vy, Action, Direction, imageId, dx, dy, idLight, maxHp, maxMp, mp;
    public byte index, FrameBody, FrameLeg, FrameHair;
    public byte typeObject, numFrame, clazz, FrameBienhinh, FrameWing, colorName;
    /**
     * Fashion overrides, where -1 means none. getTypePart reads slot 0 for body, 1 for leg, 2 for
     * hat, 4 for wing, 5 for hair and 6 for head. It reads slot 6 only when the array is longer
     * than six entries.
     */
    public byte[] idPartFashion = {-1, -1, -1, -1, -1, -1, -1};
    public int frame, FramePP;
    /**
     * Images shared by every object. newfocus is a vertical strip of ten equal frames, and
     * paintFocus picks one by framefocus. shadow1 is drawn by paintShadow and water by the ripple
     * code in paintPlayer.
     */
    public static mImage focus, newfocus, shadow, shadow1, water;
    /**
     * Frame index 0..9 into the newfocus strip, written by updatefocus for whichever object
     * currently has focus.
     */
    public static byte framefocus;
    /**
     * Gem glow animations, indexed by the values stored in slotGem (0 or 1 as set by
     * setArrayGemKham).
     */
    public static FrameImage[] weaponEff_Gem;
    /**
     * Vertical offset subtracted from y when both EffectAuto lists are painted.
     */
    public int yEffAuto;
    /**
     * Peak height of a jump in pixels. jum() sets it to 72, and update clamps yjum to it before
     * the fall starts.
     */
    int range;
    //Gem - effectWeaPon
    public short[][] arrayGemKham = new short[12][];
    /**
     * One entry per gem on the weapon: 0 or 1 selects a weaponEff_Gem animation and -1 means no
     * glow. updateEffectWeapon reads indices 0, 1 and 2, so the array must hold at least three
     * entries.
     */
    public byte[] slotGem = {-1, -1, -1};
    /**
     * timeEff counts updates through one 6 * timeShow cycle of the gem glow. dxEff/dyEff is the
     * glow offset from the feet for the current slot and direction.
     */
    int timeEff, dxEff, dyEff;
    /**
     * fweapon is the glow frame, 0..4. timeShow is the number of updates each gem phase lasts.
     */
    byte fweapon, timeShow = 8;
    public FrameImage weaponEff;
    /**
     * When set to 1, data-skill and EffectAuto effects are hidden on every object except the one
     * whose isMainChar() is true.
     */
    public static byte hideEff = 0;
    //
    public static int Wfc = 0, Hfc = 0;
    public static String[] strHelpNPC = null;
    public static byte StepHelpServer = 0;
    public static mImage imgCapchar = null;
    public static mVector vecCapchar = new mVector("MainObject vecCapchar");
    public static String strCapchar = "";
    /**
     * hOne/wOne are the height and width of one sprite frame. They are recomputed when NPC or
     * henshin images are drawn and are used for name height, HP bars and the on-screen margin.
     */
    public int wFocus, hOne, wOne;
    public boolean isRemove;
    /**
     * isParty together with a non-null Player.party makes paintFocus and paintName draw an HP bar.
     */
    public boolean isMove, isInfo = false, isParty = false;
    public boolean useShip = false;
    public byte typefocus = 1, typefire = 0;
    /**
     * Set elsewhere and cleared by update after more than 40 updates, counting with timeGet.
     */
    public boolean isSend;
    public int timeGet = 0;
    /**
     * Text queued here becomes an auto-removing chat bubble on the next update and is then
     * cleared.
     */
    public String strChatPopup = null;
    /**
     * typeObject values. get_Object and the paint code compare against these, and CAT_NPC lookups
     * match by getIDnpc() instead of ID.
     */
    public static final byte CAT_PLAYER = 0;
    public static final byte CAT_MONSTER = 1;
    public static final byte CAT_NPC = 2;
    public static final byte CAT_ITEM = 3;
    public static final byte CAT_POTION = 4;
    public static final byte CAT_QUEST_ITEM = 5;
    public static final byte CAT_ITEM_TOC = 6;
    public static final byte CAT_MATERIAL = 7;
    public static final byte CAT_ICON_CLAN = 8;
    public static final byte CAT_PET = 9;
    public static final byte CAT_MOUNT = 10;

    // action type
    public static final byte AC_STAND = 0;
    public static final byte AC_MOVE = 1;
    public static final byte AC_FIRE = 2;
    public static final byte AC_HIT = 3;
    public static final byte AC_DIE = 4;
    // direction
    public static final byte DIR_DOWN = 0;
    public static final byte DIR_UP = 1;
    public static final byte DIR_LEFT = 2;
    public static final byte DIR_RIGHT = 3;
    /**
     * SPEC_ values are compared with typeSpec. A SPEC_MONSTER player gets the extra T.nhanban line
     * over its name and no clan icon.
     */
    public static final byte SPEC_NORMAL = 0;
    public static final byte SPEC_MONSTER = 1;
    public static final byte PHAPSU = 2;
    public static final byte SONGKIEM = 1;
    public static final byte KIEMSI = 0;
    public static final byte XATHU = 3;
    public static final byte CUCDA_BANGHOI = 5;
    // type Monster
    public static final byte MON_NOR = 0; // quai thuong yen binh
    public static final byte MON_BOSS = 1; // boss
    public static final byte MON_CAPCHAR = 2;
    public static final byte MON_PHOBANG = 3;
    public static final byte BOSS_PHOBANG = 4;
    public static final byte MON_NHANBANG = 6;
    // mount colours
    public static final byte NGUA_NAU = 0;
    public static final byte NGUA_TRANG = 1;
    public static final byte NGUA_CHIENGIAP = 2;
    public static final byte NGUA_DO = 3;
    public static final byte NGUA_DEN = 4;
    //
    public static byte[] frameicon = {0, 1, 2, 1};
    /**
     * Static counter that updateoverHP_MP cycles from 0 to 10. Every object calling it advances
     * the same counter.
     */
    public static byte countmp;
    /**
     * Material ids searched by isMaHopNguyenLieu. While it is null, that check logs and returns
     * false.
     */
    public static short[] idMaterialHopNguyenLieu;
    // order in which the parts of a player are painted, per direction
    public static byte[][] mTypePartPaintPlayer = {
        {6, 0, 1, 2, 5, 4, 3, 6},
        {6, 0, 1, 2, 5, 4, 3, 6},
        {6, 0, 1, 2, 5, 4, 3, 6},
        {6, 0, 1, 2, 5, 4, 3, 6}};
    /**
     * Horse frame sequence used while moving with a horse effect (idHorse != -1).
     * updateActionPerson wraps f against its eight entries.
     */
    public static byte[] horseMove = {2, 2, 2, 3, 3, 4, 4, 4};
    /**
     * Weapon slots sized 4 by 40 by 8. The static block below creates the nested arrays, but each
     * WeaponInfo cell starts null.
     */
    public static WeaponInfo[][][] imgWeapone = new WeaponInfo[4][][];

    static {
        // Creates both array levels so that any [i][j][k] store needs no allocation; only the
        // WeaponInfo entries stay empty.
        for (int i = 0; i < imgWeapone.length; i++) {
            imgWeapone[i] = new WeaponInfo[40][];
            for (int j = 0; j < imgWeapone[i].length; j++) {
                imgWeapone[i][j] = new WeaponInfo[8];
            }
        }
    }

    static final byte[] hwp = {24, 21, 19, 13};
    static final byte[] fixY = {0, -1, 0, 0, 0};
    /**
     * ArrMount replaces A_Move while a template mount is ridden without a horse effect image.
     * ArrMount1 is the normal walk cycle that resetMount restores.
     */
    public static byte[] ArrMount = {3};
    public static byte[] ArrMount1 = {2, 2, 2, 0, 0, 3, 3, 3, 0, 0};
    //
    public int typeMonster;
    /**
     * typeNPC picks the fraQuest frame drawn over an NPC. isObject adds 6 pixels to the name
     * height in the level-point view.
     */
    public int typeNPC = 0;
    public byte isPerson = 0;
    public boolean isObject = false;
    //
    public static final byte CAN_FIRE = 1;
    public static final byte CAN_NOT_FIRE = 0;
    //
    public static final byte CAN_FOCUS = 1;
    public static final byte CAN_NOT_FOCUS = 0;
    //
    public byte typePk = -1;
    //type boss
    public byte typeBoss = 0;
    //
    public int KillFire = -1;
    //
    public short pointPk = 0;
    //
    public String name = "";
    //
    public String nameGiaotiep = T.giaotiep;
    //
    public String infoObject = "";
    //
    public static final byte CHARMONSTER = -126;
    public static final byte MONSTERARENA = -125;
    //
    public boolean isShowHP;
    public boolean ispaintArena;
    /**
     * timeFreeMove counts blocked steps in setMove. After ten it jumps to 25, and while it is 12
     * or more, blocked tiles are crossed. isDirMove flips on each block and decides which axis
     * move_to_XY_Normal tries first.
     */
    public int countAutoMove = 0;
    public int timeFreeMove = 0;
    boolean isDirMove = false;
    //
    public boolean isDetonateInDest;
    //
    public int IDAttack, IdBigAvatar, PrevDir, countSendMove, coutEff, f, frameLeg, frameThuCuoi, vMax, vjum;
    /**
     * xsai/ysai shift the drawn sprite and buffs away from x/y without moving the object.
     */
    public int xStand, yStand, xStopMove, yStopMove, xsai, ysai;
    public byte FrameName, fMount, frameMount, typeOnline, typeSpec;
    public ListSkill ListKillNow;
    public short Lv, phantramLv;
    public boolean Namearena, isPhiHanh, iscuop, overHP, overMP;
    public long coin, gold, timeLoadInfo, timedie;
    public int hang = 0;
    /**
     * Monster image id used to draw the player as a monster sprite. -1 means normal part-based
     * drawing.
     */
    public short idImageHenshin = -1;

    /**
     * Leaves every field at its declared default; callers set position and type afterwards.
     */
    public MainObject() {
    }

    /**
     * The target is set equal to the start point, so the movement helpers see the object as
     * already arrived and it stays at rest facing down.
     */
    public MainObject(int id, byte typeObject, String name, int x, int y) {
        ID = id;
        this.name = name;
        this.typeObject = typeObject;
        this.x = x;
        this.y = y;
        toX = x;
        toY = y;
        Direction = 0;
    }

    public String getnameOwner() {
        return "";
    }
    //
    public MainClan myClan = null;
    //
    public boolean isRunAttack = false;
    public boolean isWater = false;
    public int dyWater, yjum;
    public boolean isjum, isStop;

    public boolean isBossNew() {
        return false;
    }

    public int getIDnpc() {
        return ID;
    }

    public int getDir() {
        return Direction;
    }

    public int getDy() {
        return 0;
    }

    /**
     * Returns true as soon as one attached DataSkillEff reports isTanghinhbyEffauto. paintPlayer
     * and painthidePlayer then skip the body, name, buffs and EffectAuto layers and draw only the
     * eyes.
     */
    public boolean checktanghinh() {
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            DataSkillEff eff = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff != null && eff.isTanghinhbyEffauto()) {
                return true;
            }
        }
        return false;
    }

    public boolean findOwner(MainObject obj) {
        return false;
    }

    public int skillMonster() {
        return 0;
    }

    public short markKiller;
    /**
     * xFire/yFire record where Move_to_Focus_Person stopped. dyKill is a forced lift that updateDy
     * copies into dy while it is positive.
     */
    public int xFire, yFire, dyKill;
    int timeDyKill;
    /**
     * Buffs shown on this object. update removes each one whose isRemove flag is set after its own
     * update.
     */
    public mVector vecBuff = new mVector("MainObject vecBuff");
    //
    public boolean isDie = false;
    //
    public int timeStand = 0;
    public static final byte newMONSTER = 92;
    //
    public int timeStop;
    public int timeCapchar = -1;
    public boolean isMonPhoBangDie = false;
    //
    public EffectAuto effAuto = null;
    /**
     * vecEffauto is painted above the body and veclowEffauto below it. addEffAutoFromsv picks
     * between them by layMin.
     */
    public mVector vecEffauto = new mVector("MainObject VecEffauto");
    public mVector veclowEffauto = new mVector("Low VecEffauto");
    public mVector vecEffectCharWearing = new mVector("Effect CharWearing");
    /**
     * Skill data effects attached to this object. They can hide the body (Canpaint), block
     * movement (Canmove) or hide the object (checktanghinh).
     */
    public mVector vecDataSkillEff = new mVector();

    public int timeReveice = 1500;

    public boolean isServerControl = false;
    //
    public boolean canFocusMon;

    public boolean canFocus() {
        return true;
    }

    // drops cached effects that have not been used for more than 300 seconds
    public static void SetRemove() {
        // Walks every cached key and removes the entry whose timeRemove is older than the limit.
        // getEffMatNa refreshes timeRemove on each lookup, so costumes still being drawn survive.
        Enumeration e = ALL_EFF_MAT_NA.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            DataSkillEff eff = (DataSkillEff) ALL_EFF_MAT_NA.get(key);
            // Example: timeNow 400000 ms and timeRemove 50000 ms give 350 seconds, which exceeds
            // 300, so the entry is dropped and reloaded on the next getEffMatNa call.
            long time = (GameCanvas.timeNow - eff.timeRemove) / 1000;
            if (time > 300) ALL_EFF_MAT_NA.remove(key);
        }
    }

    //
    public boolean canfire() {
        return false;
    }

    public static void createImageMount() {
    }

    public boolean isMonsterHouse() {
        return false;
    }

    public boolean isLuaThieng() {
        return false;
    }

    public boolean canNotMove() {
        return false;
    }

    public short[] posTransRoad;

    //
    public static void resetDirection(MainObject mainbestFire, MainObject monster) {
        int dx = mainbestFire.x - monster.x;
        int dy = mainbestFire.y - monster.y;
        //
        if (CRes.abs(dx) > CRes.abs(dy)) {
            mainbestFire.Direction = (dx > 0) ? DIR_LEFT : DIR_RIGHT;
        } else {
            mainbestFire.Direction = (dy > 0) ? DIR_UP : DIR_DOWN;
        }
    }

    //
    public static void startDeadFly(MainMonster mainmonster_SPHERE, int IDKill, int typeObject) {
        MainObject mainTempt = MainObject.get_Object(IDKill, (byte) 0);
        if (mainTempt != null) {
            int deadFrame = 5;
            int distance = 0;
            int dx = 0, dy = 0;
            if (mainmonster_SPHERE != null) {
                if ((mainmonster_SPHERE.typeMonster != 7) && (mainTempt != null)) {
                    dx = (mainmonster_SPHERE.x - mainTempt.x) * 2;
                    dy = (mainmonster_SPHERE.y - mainTempt.y) * 2;
                    //
                    int dis = MainObject.getDistance(dx, dy);
                    // Example: offset (30,40) doubles to (60,80), length 100. It then shrinks to
                    // (40,53), (26,35), (17,23) and (11,15), about 18 long, where the loop stops.
                    // Integer division always shrinks the values, so the loop ends.
                    while (dis > 20) {
                        dx = dx * 2 / 3;
                        dy = dy * 2 / 3;
                        dis = MainObject.getDistance(dx, dy);
                    }
                    //
                    if (typeObject == 1) {
                        dx = dx * 2;
                        dy = dy * 2;
                    } else if (typeObject == 2) {
                        dis = MainObject.getDistance(dx, dy);
                        while (dis > 16) {
                            dx = dx * 2 / 3;
                            dy = dy * 2 / 3;
                            dis = MainObject.getDistance(dx, dy);
                        }
                        //
                        deadFrame = 20;
                        distance = 18;
                    }
                }
                mainmonster_SPHERE.startDeadFly(dx, dy, deadFrame, distance);
            }
        }
    }

    //
    public void resetVx_vy() {
        vy = 0;
        vx = 0;
        if (Action == AC_MOVE) {
            Action = AC_STAND;
        }
    }

    private void paintEffectVukhi(mGraphics g, int id, WPSplashInfo wf, int type) {
    }

    /**
     * Reads a fixed layout: index 0 weapon, 1 body, 5 pet, 6 hat, 7 leg and 10 wing. The array
     * therefore needs at least 11 entries. Null clears all six fields to -1.
     */
    public void setWearingEquip(byte[] param) {
        if (param == null) {
            body = -1;
            leg = -1;
            hat = -1;
            wing = -1;
            weaponType = -1;
            pet = -1;
        } else {
            body = param[1];
            leg = param[7];
            hat = param[6];
            wing = param[10];
            weaponType = param[0];
            pet = param[5];
        }
    }

    /**
     * Reads a different layout from setWearingEquip: 0 body, 1 leg, 2 hat, 7 wing, and the weapon
     * at 8 + charClass. A short array throws, which the catch prints, leaving the fields assigned
     * before the failure. Hair, eye and head change only in the null case.
     */
    public void setWearingListChar(byte[] info) {
        try {
            if (info == null) {
                body = -1;
                leg = -1;
                hat = -1;
                wing = -1;
                hair = -1;
                eye = -1;
                head = -1;
                weaponType = -1;
                pet = -1;
            } else {
                int index = 0;
                body = info[index + 0];
                leg = info[index + 1];
                hat = info[index + 2];
                wing = info[index + 7];

                // Classes 2 and 3 trade places in the weapon column. Example: clazz 2 reads
                // info[11] and clazz 3 reads info[10]; setArrayGemKham uses the same swap.
                byte charClass = clazz;
                if (clazz == 3) {
                    charClass = 2;
                } else if (clazz == 2) {
                    charClass = 3;
                }
                weaponType = info[index + 8 + charClass];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //combo eff_auto
    public void addEffectCharWearing(int idImage, int typ) {
    }

    public void removeAllEffCharWearing() {
        vecEffectCharWearing.removeAllElements();
    }

    /**
     * Removes every effect of the given type. Stepping i back after a removal keeps the element
     * that slid into slot i from being skipped.
     */
    public void removeEffectCharWearing(int typ) {
        int size = vecEffectCharWearing.size();
        if (size > 0) {
            for (int i = 0; i < vecEffectCharWearing.size(); i++) {
                EffectCharWearing eff = (EffectCharWearing) vecEffectCharWearing.elementAt(i);
                if (eff != null && eff.type == typ) {
                    vecEffectCharWearing.removeElement(eff);
                    i--;
                }
            }
        }
    }

    /**
     * Each wearing effect animates on its own; paintEffectCharWearing draws them at the feet
     * position.
     */
    public void updateEffectCharWearing() {
        if (vecEffectCharWearing.size() > 0) {
            EffectCharWearing eff;
            for (int i = 0; i < vecEffectCharWearing.size(); i++) {
                eff = (EffectCharWearing) vecEffectCharWearing.elementAt(i);
                if (eff != null) eff.update();
            }
        }
    }

    public void paintEffectCharWearing(mGraphics g) {
        EffectCharWearing eff;
        if (vecEffectCharWearing.size() > 0) {
            for (int i = 0; i < vecEffectCharWearing.size(); i++) {
                eff = (EffectCharWearing) vecEffectCharWearing.elementAt(i);
                if (eff != null) {
                    eff.paint(g, x, y);
                }
            }
        }
    }

    /**
     * Time of the last char_info request sent by setReInfo. It starts at 0, so the first request
     * goes out at once.
     */
    public long timeRePlayerInfo;

    //
    public void paintNameShow(mGraphics g, int x, int y, boolean active) {
        String s = getNameAndClan(" - ");
        //
        if (myClan != null) {
            x += 16;
            paintIconClan(g, x - 8, y + 6, -1);
        }
        //
        mFont.tahoma_7b_white.drawString(g, s, x, y - dyMount - yjum, 0, true);
    }

    //
    public static void paintFocus(mGraphics g) {
        if (GameScreen_2.ObjFocus != null && !PaintInfoGameScreen.isLevelPoint
                && GameScreen_2.ObjFocus.typeObject != MainObject.CAT_MOUNT) {
            MainObject objFocus = GameScreen_2.ObjFocus;
            int dyFocus = 1;
            //
            if (objFocus.typeObject == CAT_MONSTER) {
                if (!objFocus.canFocusMon) return;
                dyFocus = 4;
                if (objFocus.typeMonster == 3 || objFocus.typeMonster == 5 || objFocus.typeMonster == 10
                        || objFocus.typeMonster == 8)
                    dyFocus = 12;
            }
            if (Wfc == 0) {
                Wfc = mImage.getImageWidth(newfocus.image);
                Hfc = mImage.getImageHeight(newfocus.image) / 10;
            }
            // The marker sits one sprite height above the feet and bobs upward 0..6 pixels with
            // gameTick % 7. It follows dy, water, mount and jump offsets so it stays on the drawn
            // sprite.
            g.drawRegion(newfocus, 0, Hfc * framefocus, Wfc, Hfc, 0, objFocus.x,
                    objFocus.y - objFocus.hOne - objFocus.dy + objFocus.dyWater - dyFocus
                    - (GameCanvas.gameTick % 7) - objFocus.dyMount - objFocus.yjum, 3, false);
            //
            if ((Player.party != null && objFocus.isParty) || (objFocus.isShowHP)) {
                int dyHp = 64;
                if (objFocus.typeObject == MainObject.CAT_NPC) {
                    dyHp = objFocus.hOne + 23;
                }
                g.setColor(-8714722);
                g.fillRect(objFocus.x - 20, objFocus.y - dyHp - objFocus.dyMount - objFocus.yjum, 40, 3, false);
                g.setColor(-579511);
                g.fillRect(objFocus.x - 20, objFocus.y - dyHp - objFocus.dyMount - objFocus.yjum,
                        objFocus.hp * 40 / objFocus.maxHp, 3, false);
            }
        }
    }

    /**
     * Draws a 26x5 outline, a 24x3 inner bar and a w-pixel fill from the left edge of the inner
     * bar. Callers should keep w within 0..24.
     */
    public static void paintHPQuai(mGraphics g, int cx, int cy, int w) {
        g.setColor(0);
        g.fillRect(cx - 13, cy - 3, 26, 5, true);
        g.setColor(-1);
        g.fillRect(cx - 12, cy - 2, 24, 3, true);
        g.setColor(-4052663);
        g.fillRect(cx - 12, cy - 2, w, 3, true);
    }

    //
    public void removeNameStore() {
    }

    //
    public void setNameStore(String name) {
    }

    public void paintNameStore(mGraphics g, int xm, int ym) {
    }

    //
    public void paintObject(mGraphics g, int xm) {
        MainImage img = ObjectData.getImagePartNPC((short) this.imageId);
        if (img.img != null) {
            this.hOne = mImage.getImageHeight(img.img.image) / this.numFrame;
            this.wOne = mImage.getImageWidth(img.img.image);
            g.drawRegion(img.img, 0, hOne * (GameCanvas.gameTick / 7 % numFrame), wOne, hOne, 0, this.x, y, 33, false);
        }

        if ((GameScreen_2.ObjFocus == null) || (GameScreen_2.ObjFocus != null && this != GameScreen_2.ObjFocus)
                || PaintInfoGameScreen.isLevelPoint) {
            this.paintName(g, 0);
        }
        int x = this.x;
        int wt = 50;
        int w = 0;
        int xt = x;
        int yt = y - hOne - 8;
        int ht = 5;
        //
        if (maxHp > 0) {
            // Any living object shows at least 1 pixel. Example: hp 1 of 1000 gives 0, which is
            // raised to 1, and width is capped at 50. With hp at 0 or below, the fill stays 0.
            if (hp > 0) {
                w = hp * wt / maxHp;

                if (w <= 0) {
                    w = 1;
                } else if (w > wt) {
                    w = wt;
                }
            }
            g.setColor(-8714722);
            g.fillRect(xt - wOne / 2 + 10, yt, wt, ht, true);
            g.setColor(-579511);
            g.fillRect(xt - wOne / 2 + 10, yt, w, ht, true);
        }
    }

    /**
     * Restores the walk cycle and drops the rider lift. update calls it when typeMount is -1 but
     * dyMount is still set.
     */
    public void resetMount() {
        A_Move = ArrMount1;
        dyMount = 0;
    }

    //
    public final static byte isThucLui = 127;
    public boolean isRemoveObjFocus;

    /**
     * Returns the first match from the front of Vecplayers. Unlike get_Object, it does not skip
     * null entries.
     */
    public static MainObject get_Item_Object(int id, int typeObject) {
        for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) {
            MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
            if (obj.typeObject == typeObject && obj.ID == id) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Scans from the back, so the most recently added match wins. A CAT_NPC lookup matches
     * getIDnpc() of any entry whatever its typeObject; other types need both typeObject and ID to
     * match.
     */
    public static MainObject get_Object(int id, byte TypeObject) {
        int n = GameScreen_2.Vecplayers.size() - 1;

        for (int i = n; i >= 0; --i) {
            MainObject obj = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
            if (obj != null &&
                    ((TypeObject == CAT_NPC && obj.getIDnpc() == id) ||
                    (obj.typeObject == TypeObject && obj.ID == id))) {
                return obj;
            }
        }
        return null;
    }

    //  kiem tra tra monster nay co trong man hinh hay ko
    public static boolean isInScreen(MainObject p) {

        return p.x >= GameScreen_2.cameraMain.xCam - p.wOne
                && p.x <= GameScreen_2.cameraMain.xCam + GameCanvas.w + p.wOne
                && p.y >= GameScreen_2.cameraMain.yCam - p.hOne
                && p.y <= GameScreen_2.cameraMain.yCam + GameCanvas.h + p.hOne * 3 / 2;
    }

    /**
     * Linear search. When the list is still null, the access throws, the catch logs a message and
     * the result is false.
     */
    public static boolean isMaHopNguyenLieu(int id) {
        try {
            for (int i = 0; i < idMaterialHopNguyenLieu.length; i++) {
                if (idMaterialHopNguyenLieu[i] == id) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            mSystem.println("----Err mainobj:-- isMaHopNguyenLieu");
        }
        return false;
    }

    /**
     * The squares are added in int, so components beyond about 32767 each overflow before
     * CRes.sqrt sees them. Example: (30,40) gives 50.
     */
    public static int getDistance(int dx, int dy) {
        int distance = CRes.sqrt(dx * dx + dy * dy);
        return distance;
    }

    public static int getDistance(int fromX, int fromY, int toX, int toY) {
        int dx = fromX - toX;
        int dy = fromY - toY;
        int distance = getDistance(dx, dy);
        return distance;
    }

    /**
     * Example: clan short name "AB", separator " - " and name "Kai" give "AB - Kai". Without a
     * clan the plain name is returned.
     */
    public String getNameAndClan(String st) {
        String s = name;
        if (myClan != null) {
            s = myClan.shortName + st + name;
        }
        return s;
    }

    //
    public void move_to_point() {
        if (isMoveOut) {
            if (ID == GameScreen_2.player.ID) {
                GameCanvas.clearAll();
                posTransRoad = null;
            }
            vx = 0;
            vy = 0;
            byte end = 0;
            int moveY = yMoveOut - y;
            moveY = moveY >> 1;
            y += moveY;
            if (moveY <= 0) {
                y = yMoveOut;
                end = 1;
            }
            // On arrival, target, stand point and velocities all match the new position, so the
            // movement code does not pull the object back.
            if (end == 1) {
                vx = vy = 0;
                Action = AC_STAND;
                toX = x;
                toY = y;
                yMoveOut = y;
                yMoveOut = y;
                xStand = x;
                yStand = y;
                isMoveOut = false;
            } else {
                if (GameCanvas.loadmap.getTile(x, y) == 2) {
                    isWater = true;
                    dyWater = 3;
                }
                // Leaves effects 9 and 46 behind every other tick while sliding.
                if (GameCanvas.gameTick % 2 == 0) {
                    GameScreen_2.addEffectEndKill(9, this.x, this.y);
                    GameScreen_2.addEffectEndKill(46, this.x, this.y - 2);
                }
            }
        }
    }

    /**
     * Draws the current gem glow at the weapon offset chosen by updateEffectWeapon, following dy,
     * water, mount and jump offsets. transEff picks the mirror transform per direction.
     */
    private void paintEffectWeapon(mGraphics g) {
        if (weaponEff != null) {
            weaponEff.drawFrameEffectSkill(fweapon, x + dxEff, y - ysai + dyEff - dy + dyWater - dyMount - yjum,
                    transEff[Direction], 33, g);
        }
    }

    /**
     * Cycles the glow over 6 * timeShow updates, 48 with timeShow 8. Slot 0 shows for updates 0-7,
     * slot 1 for 16-23 and slot 2 for 32-39, with gaps between, and the cycle resets at 48. Empty
     * slots and gaps clear weaponEff and the frame, so the painter draws nothing then.
     */
    private void updateEffectWeapon() {

        // fweapon advances every second tick and wraps after 4, giving frames 0..4.
        if (GameCanvas.gameTick % 2 == 0) //de eff sword di chuyen
        {
            fweapon++;
        }
        if (fweapon > 4) {
            fweapon = 0;
        }
        //effect gem weaPon
        timeEff++;

        if (timeEff < timeShow) {
            if (slotGem[0] == -1) {
                if (weaponEff != null) weaponEff = null;
                if (fweapon != 0) fweapon = 0;
            } else {
                weaponEff = weaponEff_Gem[slotGem[0]];
            }
        } else if (timeEff >= timeShow * 2 && timeEff < timeShow * 3) {
            if (slotGem[1] == -1) {
                if (weaponEff != null) weaponEff = null;
                if (fweapon != 0) fweapon = 0;
            } else {
                weaponEff = weaponEff_Gem[slotGem[1]];
            }
        } else if (timeEff >= timeShow * 4 && timeEff < timeShow * 5) {
            if (slotGem[2] == -1) {
                if (weaponEff != null) weaponEff = null;
                if (fweapon != 0) fweapon = 0;
            } else {

                weaponEff = weaponEff_Gem[slotGem[2]];
            }
        } else if (timeEff >= timeShow * 6) {
            timeEff = 0;
            if (weaponEff != null) weaponEff = null;
            if (fweapon != 0) fweapon = 0;
        } else {
            if (weaponEff != null) weaponEff = null;
            if (fweapon != 0) fweapon = 0;
        }
        //dx, dy
        if (slotGem[0] != -1) {
            if (weaponEff == weaponEff_Gem[slotGem[0]]) {
                short geneGem = (short) eff_dx[slotGem[0]][Direction];
                dxEff = geneGem;
                if (frame == 1)
                    dyEff = eff_dy[slotGem[0]][Direction] + 1;
                else dyEff = eff_dy[slotGem[0]][Direction];
            }
        }
        if (slotGem[1] != -1) {
            if (weaponEff == weaponEff_Gem[slotGem[1]]) {
                short geneGem = (short) eff_dx[slotGem[1]][Direction];
                dxEff = geneGem;
                if (frame == 1)
                    dyEff = eff_dy[slotGem[1]][Direction] + 1;
                else dyEff = eff_dy[slotGem[1]][Direction];
            }
        }
        if (slotGem[2] != -1) {
            if (weaponEff == weaponEff_Gem[slotGem[2]]) {
                short geneGem = (short) eff_dx[slotGem[2]][Direction];
                dxEff = geneGem;
                if (frame == 1)
                    dyEff = eff_dy[slotGem[2]][Direction] + 1;
                else dyEff = eff_dy[slotGem[2]][Direction];
            }
        }
    }

    /**
     * Glow offsets in pixels, with rows indexed by slotGem value (0 or 1) and columns by
     * Direction.
     */
    byte[][] eff_dy = {{6, 5, 5, 2}, {6, 5, 5, 2}};
    byte[][] eff_dx = {{-2, 4, 2, -10}, {-2, 4, 2, -10}};
    //
    byte[] transEff = {2, 0, 2, 2};

    /**
     * Keeps the whole gem table but derives slotGem from the weapon row, using the same class swap
     * as setWearingListChar. Gem ids 23-27 map to 0, ids 28-32 map to 1 and any other id to -1.
     * Example: gems {24, 30, 5} give {0, 1, -1}. The table needs a row at 8 + charClass.
     */
    public void setArrayGemKham(short[][] GemKham) {
        arrayGemKham = GemKham;
        byte charClass = clazz;
        if (clazz == 3) {
            charClass = 2;
        } else if (clazz == 2) {
            charClass = 3;
        }

        slotGem = new byte[arrayGemKham[8 + charClass].length];
        for (int i = 0; i < arrayGemKham.length; i++) {
            for (int j = 0; j < arrayGemKham[8 + charClass].length; j++) {
                if (arrayGemKham[8 + charClass][j] >= 23 && arrayGemKham[8 + charClass][j] <= 27)
                    slotGem[j] = 0;
                else if (arrayGemKham[8 + charClass][j] >= 28 && arrayGemKham[8 + charClass][j] <= 32)
                    slotGem[j] = 1;
                else slotGem[j] = -1;
            }
        }
    }

    //
    public static void updatefocus() {
        if (GameScreen_2.ObjFocus != null) {
            if (GameScreen_2.ObjFocus.maxHp > 0 && !PaintInfoGameScreen.isLevelPoint
                    && GameScreen_2.ObjFocus.typeObject != MainObject.CAT_MOUNT) {
                framefocus = (byte) (GameScreen_2.ObjFocus.hp * 10L / GameScreen_2.ObjFocus.maxHp);
                if (framefocus > 9) framefocus = 9;
            }
            framefocus = (byte) CRes.abs(framefocus - 9);
            if (GameScreen_2.ObjFocus.typeObject == MainObject.CAT_ITEM
                    || GameScreen_2.ObjFocus.typeObject == MainObject.CAT_POTION) {
                framefocus = 0;
            }
        }

    }

    //
    public int hp, ySort, hpEffect;
    //
    public boolean isBinded = false;
    public boolean isDongBang = false;
    /**
     * Absolute end times in milliseconds. update compares each one with mSystem.currentTimeMillis
     * and clears the matching flag once the time has passed or the object is dead.
     */
    public long timeBind = 0, timeSleep = 0, timeStun = 0, timeno = 0, timenoBoss84 = 0, timeDongBang = 0;
    public int timeTanHinh;
    public boolean isTanHinh = false;
    public boolean moveToBoss = false;
    public boolean isFootSnow = false;

    //
    public void setMove(int slow, int tileType) {
        if (!isMoveOut && !isBinded && !isDongBang) {
            if (tileType != 1 && tileType != -1 || timeFreeMove >= 12) {
                isWater = false;
                dyWater = 0;
                if (timeFreeMove > 0) {
                    timeFreeMove--;
                }
                if (tileType == 2) {
                    isWater = true;
                    dyWater = 3;
                    if (vy != 0) {
                        if (vy > 0) {
                            // Example: vMax 4, mount speed 2 and slow 1 give a water speed of 5,
                            // or -5 when moving up or left.
                            vy = vMax + getVmount() - slow;
                        } else {
                            vy = -(vMax + getVmount()) + slow;
                        }
                    }
                    if (vx != 0) {
                        if (vx > 0) {
                            vx = vMax + getVmount() - slow;
                        } else {
                            vx = -(vMax + getVmount()) + slow;
                        }
                    }
                }
            } else {
                isWater = false;
                dyWater = 0;
                vx = 0;
                vy = 0;
                isDirMove = !isDirMove;
                timeFreeMove++;
                if (timeFreeMove >= 10) {
                    timeFreeMove = 25;
                }
            }
        }
    }

    /**
     * Tests the tile the next step would land on. Water lowers speed by one. A blocked tile either
     * tries a sidestep through setAutoMoveNear, when check is true, or stops with a random leg
     * frame. A stopped object standing inside a blocked or -1 tile is then pushed out.
     */
    public void setMove(boolean check) {
        if (!isMoveOut) {
            int tileType = GameCanvas.loadmap.getTile(this.x + vx, this.y + vy);
            //
            if (tileType == 2) {
                // water
                isWater = true;
                dyWater = 3;
                if (vy != 0) {
                    if (vy > 0) {
                        vy = vMax + getVmount() - 1;
                    } else {
                        vy = -(vMax + getVmount()) + 1;
                    }
                }
                //
                if (vx != 0) {
                    if (vx > 0) {
                        vx = vMax + getVmount() - 1;
                    } else {
                        vx = -(vMax + getVmount()) + 1;
                    }
                }

            } else {
                isWater = false;
                dyWater = 0;
                // blocked tile
                if (tileType == 1) {
                    if (check) {
                        setAutoMoveNear();
                    } else {
                        Action = 0;
                        frameLeg = CRes.random(4);
                        vy = vx = 0;
                    }
                }
                //
                if (GameCanvas.loadmap.getTile(this.x, this.y) == 2) {
                    isWater = true;
                    dyWater = 3;
                }
            }
            if (vx == 0 && vy == 0) {
                int typeTemp = GameCanvas.loadmap.getTile(x, y);

                // Searches rings around the object for a walkable tile (0 or 2): radius 24 pixels,
                // angles 0 to 352 in 44-degree steps, then the radius grows by 24. Positions are
                // kept times 1000 to match the CRes.cos/sin results. The loop has no limit and
                // stops only when a free tile is found, skipping negative coordinates.
                if (typeTemp == 1 || typeTemp == -1) {
                    // search outward in a circle for the nearest walkable tile
                    int dis = 24;
                    int mx = x * 1000, my = y * 1000;
                    int delta = 0;
                    boolean isOk = false;
                    //

                    do {
                        isOk = false;
                        int xTemp = mx + CRes.cos(delta) * dis;
                        int yTemp = my + CRes.sin(delta) * dis;
                        //
                        if (xTemp >= 0 && yTemp >= 0) {
                            int typeTemp2 = GameCanvas.loadmap.getTile(xTemp / 1000, yTemp / 1000);
                            //
                            if (typeTemp2 == 0 || typeTemp2 == 2) {
                                x = xTemp / 1000;
                                y = yTemp / 1000;
                                resetAction();
                                isOk = true;
                            }
                        }
                        //
                        delta += 44;
                        if (delta >= 360) {
                            delta = 0;
                            dis += 24;
                        }
                    } while (!isOk);
                }
            }
        }
    }

    /**
     * Cancels motion and target. Fire and death keep their Action so those animations finish, and
     * only other actions drop to standing with the weapon frame reset.
     */
    public void resetAction() {
        vy = vx = 0;
        toX = x;
        toY = y;
        if (Action != AC_FIRE && Action != AC_DIE) {
            Action = AC_STAND;
            weapon_frame = 0;
        }
    }

    //
    public void resetXY() {
        toX = x;
        toY = y;
        vx = 0;
        vy = 0;
    }

    /**
     * Sets speed v along the facing direction only, with zero on the other axis.
     */
    public void setSpeed(int v) {
        switch (Direction) {
            case DIR_DOWN:
                vy = v;
                vx = 0;
                break;

            case DIR_UP:
                vy = -v;
                vx = 0;
                break;

            case DIR_LEFT:
                vy = 0;
                vx = -v;
                break;

            case DIR_RIGHT:
                vy = 0;
                vx = v;
                break;
        }
    }

    /**
     * Adds a random sideways drift from CRes.random_Am_0(3), and cuts the main speed by one when
     * the drift's size exceeds 1. With no horizontal speed there is a 1 in 3 chance to stop
     * instead. The facing is then always forced to left or right by the sign of vx.
     */
    public void setSpeedInDirection(int v) {
        int random = CRes.random_Am_0(3);
        if (CRes.abs(random) > 1) v--;

        switch (Direction) {
            case DIR_DOWN:
                vy = v;
                vx = random;
                break;

            case DIR_UP:
                vy = -v;
                vx = random;
                break;

            case DIR_LEFT:
                vy = random;
                vx = -v;
                break;

            case DIR_RIGHT:
                vy = random;
                vx = v;
                break;
        }
        if (vx == 0 && CRes.random(3) == 0) {
            time = 0;
            Action = AC_STAND;
            vx = 0;
            vy = 0;
        }
        if (vx > 0) {
            Direction = DIR_RIGHT;
        } else {
            Direction = DIR_LEFT;
        }
    }

    /**
     * Aims a straight-line step at the target: the number of steps is the distance divided by
     * speed, and each component is the offset divided by the steps, never larger than the offset.
     * A zero offset counts as 1 and the step count is at least 1. Example: (0,0) to (30,40) at
     * speed 5 is 10 steps of (3,4), stored in timeHuyKill.
     */
    public void setVx_Vy_Item(int xFocus, int yFocus) {

        toX = xFocus;
        toY = yFocus;
        //
        int xItem = toX - x;
        int yItem = toY - y;

        if (yItem == 0) {
            yItem = 1;
        }
        if (xItem == 0) {
            xItem = 1;
        }
        int lenItem = MainObject.getDistance(xItem, yItem) / (vMax + getVmount());
        if (lenItem == 0) {
            lenItem = 1;
        }
        //
        vx = (xItem / lenItem);
        vy = (yItem / lenItem);
        //
        if (CRes.abs(vx) > CRes.abs(xItem)) {
            vx = xItem;
        }
        if (CRes.abs(vy) > CRes.abs(yItem)) {
            vy = yItem;
        }
        timeHuyKill = lenItem;
    }

    int timeHuyKill = 0;
    //
    int vDy = 0;

    //
    public short countCharStand = 0;

    //
    public void addBuff(int idBuff, int timeOff, int subType) {
        MainBuff buff = MainBuff.getBuff(idBuff, subType);
        if (buff != null) {
            buff.timeBegin = GameCanvas.timeNow;
            buff.timeOff = timeOff;
        } else {
            MainBuff newBuff = new MainBuff(idBuff, timeOff, subType);
            vecBuff.addElement(newBuff);
        }
    }

    /**
     * Searches only this object's list by typeBuff and renews the first match, so this path never
     * adds a second buff of the same id.
     */
    public void addnewBuff(int id, int time) {
        for (int i = 0; i < vecBuff.size(); i++) {
            MainBuff buff = (MainBuff) vecBuff.elementAt(i);
            if (buff != null && buff.typeBuff == id) {
                buff.settimebuff(time);
                return;
            }
        }
        MainBuff buff = new MainBuff(id, time);
        vecBuff.addElement(buff);
    }

    //
    public void paintBuffFirst(mGraphics g) {
        if (vecBuff != null) {
            for (int i = vecBuff.size() - 1; i >= 0; i--) {
                MainBuff buff = (MainBuff) vecBuff.elementAt(i);
                if (buff != null && !buff.isPaintLast) {
                    if (buff.typeBuff == 4) {
                        buff.paint(g, x + xsai, y - hOne + 5 + ysai);
                    } else {
                        buff.paint(g, x + xsai, y + ysai);
                    }
                }
            }
        }
    }

    /**
     * Draws the frozen overlay only while frozen and not dead; effAuto is created by update.
     */
    public void paintDongBang(mGraphics g) {
        if (isDongBang) {
            if (Action != AC_DIE) {
                if (isDongBang) {
                    if (effAuto != null) {
                        effAuto.paint(g);
                    }
                }
            }
        }
    }

    public void paintBuffLast(mGraphics g) {
        if (vecBuff != null) {
            for (int i = vecBuff.size() - 1; i >= 0; i--) {
                MainBuff buff = (MainBuff) vecBuff.elementAt(i);
                if (buff != null && buff.isPaintLast) {
                    if (buff.typeBuff == 4) {
                        buff.paint(g, x + xsai, y - hOne + 5 + ysai);
                    } else {
                        buff.paint(g, x + xsai, y + ysai);
                    }
                }
            }
        }
    }

    public void SetnameOwner(String nameOwner) {
    }

    @Override
    public void paint(mGraphics g) {
    }

    /**
     * Runs once per tick and in a fixed order. The position advances first by the speeds the
     * movement helpers set last tick. Then come jump, slide-out, lift, chat and the status timers,
     * which pin the target so nothing restarts movement. Mount, effects, focus frame and weapon
     * glow come last, using the new position.
     */
    @Override
    public void update() {
        x += vx;
        y += vy;

        // The jump rises by vjum while mjum grows it, then clamps at range and falls at a steady
        // -2 acceleration. Example after jum(): 10, 25, 45, 70, then 100 clamped to 72, then 67,
        // 60, 51, 40, 27, 12, and -5 ends at 0.
        if (isjum) {
            yjum += vjum;
            vjum += mjum;
            if (yjum > range) {
                yjum = range;
                vjum = -5;
                mjum = -2;
            }
            if (yjum <= 0) {
                yjum = 0;
                isjum = false;
            }
        }
        if (isMoveOut) {
            this.move_to_point();
        }
        updateDy();
        // The bubble follows the head, 30 pixels above it. While the local player has a current
        // quest, its bubble is kept; otherwise an expired bubble is dropped.
        if (chat != null) {
            chat.updatePos(this.x, y - hOne - 30);
            if (this == GameScreen_2.player && GameScreen_2.player.currentQuest != null) {
            } else if (chat.setOff()) {
                chat = null;
            }
        }
        // The isTanHinh flag lasts 40 updates and then clears itself.
        if (isTanHinh) {
            timeTanHinh++;
            if (timeTanHinh > 40) {
                timeTanHinh = 0;
                isTanHinh = false;
            }
        }
        // Stepping i back after a removal keeps the next buff from being skipped.
        for (int i = 0; i < vecBuff.size(); i++) {
            MainBuff buff = (MainBuff) vecBuff.elementAt(i);
            buff.update();
            if (buff.isRemove) {
                vecBuff.removeElement(buff);
                --i;
            }
        }
        if (isSend) {
            timeGet++;
            if (timeGet > 40) {
                isSend = false;
                timeGet = 0;
            }
        }
        //update share chat
        if (strChatPopup != null) {
            this.addChat(strChatPopup, true);
            strChatPopup = null;
        }
        if (myClan != null) {
            if (myClan.isRemove) {
                myClan = null;
            }
        }
        // Each status below zeroes speed and sets the target to the current point, so move_to_XY
        // does not resume when it ends. A status ends when its end time has passed or the object
        // is dead, and the end time is then reset to now. Sleep also forces eye 0.
        if (isSleep) {
            vx = 0;
            vy = 0;
            toX = x;
            toY = y;
            this.eye = 0;
            long delta = timeSleep - mSystem.currentTimeMillis();
            if (isDie || delta < 0) {
                isSleep = false;
                timeSleep = mSystem.currentTimeMillis();
            }
        }
        if (isStun) {
            vx = 0;
            vy = 0;
            toX = x;
            toY = y;
            long delta = timeStun - mSystem.currentTimeMillis();
            if (isDie || delta < 0) {
                isStun = false;
                timeStun = mSystem.currentTimeMillis();
            }
        }
        // The frozen overlay is created the first time it is needed. Thawing spawns effect 15 and
        // drops the overlay.
        if (isDongBang) {
            vx = 0;
            vy = 0;
            toX = x;
            toY = y;
            if (effAuto == null) effAuto = new EffectAuto(51, x, y, 0, 0, 0, 0);
            if (effAuto != null) effAuto.update();
            long delta = timeDongBang - mSystem.currentTimeMillis();

            if (isDie || delta < 0) {
                isDongBang = false;
                timeDongBang = mSystem.currentTimeMillis();
                GameScreen_2.addEffectEndKill(15, x, y);
                effAuto = null;
            }
        }
        if (isBinded) {
            vx = 0;
            vy = 0;
            toX = x;
            toY = y;
            long delta = timeBind - mSystem.currentTimeMillis();
            if (isDie || delta < 0) {
                isBinded = false;
                timeBind = mSystem.currentTimeMillis();
            }
        }
        if (isno) {
            vx = 0;
            vy = 0;
            toX = x;
            toY = y;
            long delta = timeno - mSystem.currentTimeMillis();
            if (isDie || delta < 0) {
                isno = false;
                timeno = mSystem.currentTimeMillis();
            }
        }
        // This status does not stop movement. The remaining time is counted in whole seconds, so
        // it ends during its last second; example: 900 ms left gives 0.
        if (isnoBoss84) {
            long delta = (timenoBoss84 - mSystem.currentTimeMillis()) / 1000;
            if (isDie || delta <= 0) {
                isnoBoss84 = false;
                timenoBoss84 = mSystem.currentTimeMillis();
            }
        }
        //
        if (isNPC() && Direction != DIR_DOWN) {
            Direction = DIR_DOWN;
        }
        if (typeMount == -1 && dyMount != 0) {
            resetMount();
        }
        updateMount();
        //
        updateEffauto();
        //
        updatefocus();

        updateEffectWeapon();
    }

    //eff_skill
    public int fplash;

    /**
     * Starts a fire animation from its first frame and splash, and halts motion so the attacker
     * stands still while casting.
     */
    public void beginFire() {
        f = 0;
        Action = AC_FIRE;
        fplash = 0;
        vy = vx = 0;
    }

    public SplashSkill PlashNow;

    /**
     * Picks the sprite frame for the current Action. Dead players blink: eye frame 1 starts with 1
     * in 20 odds and ends with 1 in 3. Death also clears freezing and the mount, and may spawn
     * effect 69. Standing cycles A_Stand. Moving cycles horseMove, A_Stand or A_Move and falls
     * back to standing when speed is zero with no road. Firing advances the skill effect.
     */
    public void updateActionPerson() {
        if (Action == AC_DIE) {
            if (typeMount != -1) typeMount = -1;
            if (frameDie == 0) {
                if (CRes.random(20) == 0) {
                    frameDie = 1;
                }
            } else {
                if (CRes.random(3) == 0) {
                    frameDie = 0;
                }
            }

            isDongBang = false;
            effAuto = null;
            if (!GameCanvas.lowGraphic) {
                if (CRes.random(50) == 0) {
                    GameScreen_2.addEffectKill(69, ID, typeObject, ID, typeObject, 0, 0);
                    if (CRes.random(10) == 0) {
                        GameScreen_2.addEffectKill(69, ID, typeObject, ID, typeObject, 0, 0);
                    }
                }
            }
        } else {
            switch (Action) {
                // A_Stand holds frame 0 for seven updates and frame 1 for five, giving an idle
                // bob. Fhorse copies it so a horse effect stands in step.
                case AC_STAND: {
                    f++;
                    if (f > A_Stand.length - 1) {
                        f = 0;
                    }
                    frame = A_Stand[f];
                    Fhorse = frame;
                }
                break;
                case AC_MOVE: {
                    f++;
                    // f wraps against the sequence actually used: horseMove on a horse, A_Stand
                    // when flying, A_Move otherwise. It must be checked before the array is read
                    // below.
                    if (idHorse != -1) {
                        if (f > horseMove.length - 1) {
                            f = 0;
                        }
                    } else if (isPhiHanh) {
                        if (f > A_Stand.length - 1) {
                            f = 0;
                        }
                    } else {
                        if (f > A_Move.length - 1) {
                            f = 0;
                        }
                    }
                    if (vx == 0 && vy == 0 && posTransRoad == null) {
                        Action = AC_STAND;
                        frameLeg = CRes.random(4);
                        f = 0;
                    }
                    // On a horse the rider stays on frame 3 while Fhorse runs horseMove.
                    if (idHorse != -1) {
                        Fhorse = horseMove[f];
                        frame = 3;
                    } else if (isPhiHanh) {
                        frame = A_Stand[f];
                    } else {
                        frame = A_Move[f];
                    }
                    // Snow prints appear every 5 ticks while walking on snow out of water.
                    if (isFootSnow && !isWater && GameCanvas.gameTick % 5 == 0) {
                        GameScreen_2.addEffectEndKill_Direction(56, x, y, Direction, (byte) -1);
                    }
                }
                break;
                case AC_FIRE: {
                    if (PlashNow != null) {
                        ListKillNow.updateEffSkill();
                        PlashNow.update(this);
                    }

                }
                break;
            }

        }
    }

    public Monster_Skill skillDefault;
    //
    public boolean isSleep = false, isStun = false, isno = false, isnoBoss84 = false, isPaint_No = false;
    /**
     * isNPC treats values from -100 to -3 as NPC bots; -1 is the default.
     */
    public byte isBot = -1;
    public static final byte TEM_ALL = -1;
    public static final byte TEM_ANIMAL = 0;
    public static final byte TEM_ITEM = 1;
    public static final byte TEM_NPC = 2;
    public static final byte TEM_PLAYER = 3;

    public byte StepMovebocap = -1;
    //
    public int idClanMoDa;

    ///////////////addEff//////////////
    public void addEffAutoFromsv(int id_eff, int id_object, int x, int y, int j_eff, int numColum, int typePos,
            byte[] posYObjects, byte layMin, long timeofSV, byte typeSV, int xI, int yI) {
        EffectAuto effauto = new EffectAuto(id_eff, id_object, x, y, j_eff, numColum, typePos, posYObjects, timeofSV,
                typeSV, xI, yI);
        if (layMin == 0) vecEffauto.addElement(effauto);
        else veclowEffauto.addElement(effauto);

    }

    /**
     * For objects whose isMonstervantieu() is true, the front list is cleared first so only the
     * newest effect remains.
     */
    public void addeffAuto(int id_eff, int paintPos, int toPos, int loop_count, int numColum, int indDes,
            int effectPos) {

        //neu la monster vantieu ko up eff
        if (this.isMonstervantieu()) {
            vecEffauto.removeAllElements();
        }

        EffectAuto effauto = new EffectAuto(id_eff, paintPos, toPos, loop_count, numColum, indDes, effectPos);
        vecEffauto.addElement(effauto);

    }

    public void addiconClan() {
    }

    public void setEffectauto(int CurX, int CurY, short i) {
    }

    /**
     * Removes every effect with the same id before adding, so this path keeps at most one effect
     * per id. The two overloads below append without that check.
     */
    public void addDataEff(int id_eff, byte[] id_img, int numColum, int j_eff) {
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            DataSkillEff eff1 = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff1 != null && eff1.idEff == id_eff) {
                vecDataSkillEff.removeElement(eff1);
                i--;
            }
        }
        DataSkillEff eff = new DataSkillEff(id_img, (short) id_eff, numColum, j_eff);
        vecDataSkillEff.addElement(eff);
    }

    public void addDataEff(int id_eff, byte[] id_img, int numColum, int j_eff, long timeofSV, byte typSV) {
        DataSkillEff eff = new DataSkillEff(id_img, (short) id_eff, numColum, j_eff, timeofSV, typSV);
        vecDataSkillEff.addElement(eff);
    }

    /**
     * Marks the effect to be removed by its frame run instead of by time.
     */
    public void addDataEff2(int id_eff, byte[] id_img, int numColum, int j_eff, long timeofSV, byte typSV) {
        DataSkillEff eff = new DataSkillEff(id_img, (short) id_eff, numColum, j_eff, timeofSV, typSV);
        eff.isremovebyTime = false;
        eff.isremovebyFrame = true;//xóa theo frame
        vecDataSkillEff.addElement(eff);
    }

    /**
     * Replaces any effect with the same id and marks the new one as a mask using image request
     * type 113, the same type getEffMatNa uses.
     */
    public void addDataEffMatna(int id_eff, byte[] id_img) {
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            DataSkillEff eff1 = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff1 != null && eff1.idEff == id_eff) {
                vecDataSkillEff.removeElement(eff1);
                i--;
            }
        }
        DataSkillEff eff = new DataSkillEff(id_img, (short) id_eff, 0, 0);
        eff.isMatna = true;
        eff.typRequestImg = 113;
        vecDataSkillEff.addElement(eff);
    }

    /**
     * Costume effect ids, where -1 means none. getEffMatNa turns each into a cached DataSkillEff
     * and returns null for -1.
     */
    public short idMatna = -1, idPhiPhong = -1, idWeaPon = -1;
    public short idHorse = -1, idHair = -1, idWing = -1, idName = -1, idBody = -1, idLeg = -1, idBienhinh = -1;
    /**
     * Cache shared by all objects, keyed by the decimal id string. getEffMatNa fills it and
     * SetRemove prunes it.
     */
    public static mHashtable ALL_EFF_MAT_NA = new mHashtable();

    //
    public static DataSkillEff getEffMatNa(int idNa) {
        if (idNa == -1) {
            return null;
        }
        DataSkillEff effNa = (DataSkillEff) ALL_EFF_MAT_NA.get(idNa + "");
        if (effNa == null) {
            effNa = new DataSkillEff(idNa);
            effNa.typRequestImg = 113;
            ALL_EFF_MAT_NA.put(idNa + "", effNa);
            //
            GameData.getImgIcon((short) (GameData.ID_START_SKILL + idNa), effNa.typRequestImg);
            //
            effNa.timeRemove = GameCanvas.timeNow;
        } else {
            effNa.timeRemove = GameCanvas.timeNow;
        }
        return effNa;
    }

    public int Fhorse = 0;
    public byte FrameWP = 0, FrameMatNa = 0;
    public boolean paintMatnaTruocNon = true;
    public int time = 0;
    public int weapon_frame = 0;
    public int weaponType = -1;
    public int frNo = 0;
    /**
     * Each "no" frame is held for three paint_no calls, cycling 0, 1, 2.
     */
    public int[] frameNo = {0, 0, 0, 1, 1, 1, 2, 2, 2};
    public boolean isMoveOut = false;
    public int xMoveOut = 0, yMoveOut = 0;
    /**
     * dyMount lifts the rider and everything drawn with it. xMount/yMount place the mount sprite
     * relative to the feet.
     */
    public int dyMount = 0, xMount = 0, yMount = 0;
    /**
     * Index into MountTemplate tables, where -1 means no mount. getVmount adds its speed to vMax.
     */
    public byte typeMount = -1;
    public byte frameClan = 0;
    /**
     * Indexed by Action, then Direction clamped to left, then frame (0..8). Each value is a cell
     * in a two-column, three-row monster sheet: column value / 3, row value % 3. Example: Action
     * 2, frame 5 gives 3, the top of the second column.
     */
    int[][][] mAction = {
        {{0, 0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0, 0, 0}},
        {{0, 0, 0, 1, 1, 1, 2, 2, 2}, {1, 1, 1, 0, 0, 0, 2, 2, 2}, {2, 2, 2, 0, 0, 0, 1, 1, 1}},
        {{2, 2, 2, 2, 2, 3, 3, 3, 3}, {2, 2, 2, 2, 2, 3, 3, 3, 3}, {2, 2, 2, 2, 2, 3, 3, 3, 3}},
        {{4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}},
        {{4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}, {4, 4, 4, 4, 4, 4, 4, 4, 4}}};

    public int getVmount() {
        return typeMount == -1 ? 0 : (int) MountTemplate.speed[typeMount];
    }

    /**
     * Advances the horse effect frame set every 5 ticks; each set holds 21 frames, seven per
     * direction as getFrameHorse expects. For a template mount, standing picks one of two frames
     * per direction by walking frame 1. Moving steps fMount through the template's sequence and
     * sets the rider lift from the current frame, so the rider bobs.
     */
    public void updateMount() {

        if (typeMount != -1) {
            DataSkillEff effMatna = getEffMatNa(idHorse);
            if (GameCanvas.gameTick % 5 == 0 && effMatna != null) {
                int size1 = effMatna.listFrame.size() / 21;
                if (size1 == 0) {
                    size1 = 1;
                }
                frameThuCuoi = (byte) ((frameThuCuoi + 1) % size1);
            }
            if (typeMount != -1) {

                if (effMatna == null) {
                    A_Move = ArrMount;
                }
                if (Action == AC_STAND) {
                    if (Direction == DIR_LEFT) {
                        if (frame == 1) {
                            frameMount = 1;
                        } else {
                            frameMount = 0;
                        }
                        // Standing offsets come from template columns 0, 2, 4 and 6 (left, right,
                        // up, down); moving uses 1, 3, 5 and 7.
                        xMount = MountTemplate.dx[typeMount][0];
                        yMount = MountTemplate.dy[typeMount][0];
                        dyMount = MountTemplate.DY_CHAR_STAND[typeMount][0];

                    } else if (Direction == DIR_RIGHT) {
                        if (frame == 1) {
                            frameMount = 1;
                        } else {
                            frameMount = 0;
                        }
                        xMount = MountTemplate.dx[typeMount][2];
                        yMount = MountTemplate.dy[typeMount][2];
                        dyMount = MountTemplate.DY_CHAR_STAND[typeMount][1];
                    } else if (Direction == DIR_UP) {
                        if (frame == 1) {
                            frameMount = 11;
                        } else {
                            frameMount = 10;
                        }
                        xMount = MountTemplate.dx[typeMount][4];
                        yMount = MountTemplate.dy[typeMount][4];
                        dyMount = MountTemplate.DY_CHAR_STAND[typeMount][2];
                    } else {
                        if (frame == 1) {
                            frameMount = 6;
                        } else {
                            frameMount = 5;
                        }
                        xMount = MountTemplate.dx[typeMount][6];
                        yMount = MountTemplate.dy[typeMount][6];
                        dyMount = MountTemplate.DY_CHAR_STAND[typeMount][3];
                    }

                } else if (Action == AC_MOVE) {
                    // fMount wraps against the table for the current direction before it is read.
                    // Dust effect 55 appears at frame step 4, near the hooves for that direction.
                    fMount++;
                    if (Direction == DIR_LEFT) {
                        if (fMount > MountTemplate.FRAME_MOVE_LR[typeMount].length - 1) {
                            fMount = 0;
                        }
                        frameMount = MountTemplate.FRAME_MOVE_LR[typeMount][fMount];
                        xMount = MountTemplate.dx[typeMount][1];
                        yMount = MountTemplate.dy[typeMount][1];
                        if (frameMount == 3) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][0];
                        } else if (frameMount == 2) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][1];
                        } else {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][2];
                        }
                        if (fMount == 4) {
                            GameScreen_2.addEffectEndKill_Direction(55, x + 19, y - 5, Direction, (byte) -1);
                        }

                    } else if (Direction == DIR_RIGHT) {
                        if (fMount > MountTemplate.FRAME_MOVE_LR[typeMount].length - 1) {
                            fMount = 0;
                        }
                        frameMount = MountTemplate.FRAME_MOVE_LR[typeMount][fMount];
                        xMount = MountTemplate.dx[typeMount][3];
                        yMount = MountTemplate.dy[typeMount][3];
                        if (frameMount == 3) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][3];
                        } else if (frameMount == 2) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][4];
                        } else {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][5];
                        }
                        if (fMount == 4) {
                            GameScreen_2.addEffectEndKill_Direction(55, x - 11, y - 5, Direction, (byte) -1);
                        }

                    } else if (Direction == DIR_UP) {
                        if (fMount > MountTemplate.FRAME_MOVE_UP[typeMount].length - 1) {
                            fMount = 0;
                        }
                        frameMount = MountTemplate.FRAME_MOVE_UP[typeMount][fMount];
                        xMount = MountTemplate.dx[typeMount][5];
                        yMount = MountTemplate.dy[typeMount][5];
                        if (frameMount == 13) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][6];
                        } else if (frameMount == 12) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][7];
                        } else {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][8];
                        }
                        if (fMount == 4) {
                            GameScreen_2.addEffectEndKill_Direction(55, x - 14, y - 7, 3, (byte) -1);
                            GameScreen_2.addEffectEndKill_Direction(55, x + 16, y - 7, 2, (byte) -1);
                        }

                    } else {
                        if (fMount > MountTemplate.FRAME_MOVE_DOWN[typeMount].length - 1) {
                            fMount = 0;
                        }
                        frameMount = MountTemplate.FRAME_MOVE_DOWN[typeMount][fMount];

                        xMount = MountTemplate.dx[typeMount][7];
                        yMount = MountTemplate.dy[typeMount][7];
                        if (frameMount == 8) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][9];
                        } else if (frameMount == 7) {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][10];
                        } else {
                            dyMount = MountTemplate.DY_CHAR_MOVE[typeMount][11];
                        }
                        if (fMount == 4) {
                            GameScreen_2.addEffectEndKill_Direction(55, x - 15, y - 10, 3, (byte) -1);
                            GameScreen_2.addEffectEndKill_Direction(55, x + 17, y - 10, 2, (byte) -1);
                        }
                    }
                }

            } else {
                resetMount();
            }
        }

    }

    //
    public static void paintShadow(mGraphics g, int hHaft, int cx, int cy) {
        g.drawRegion(shadow1, 0, 0, mImage.getImageWidth(shadow1.image), mImage.getImageHeight(shadow1.image), 0, cx,
                cy, 3, false);

    }

    /**
     * Called when the next step is blocked. Vertical motion tries a sidestep left, then right,
     * where the tile beside the next step and the tile beside the current position must both be
     * walkable (0 or 2). The left test also needs a column above 0 and the right test a column
     * below the last. Horizontal motion tries up, then down. If neither works, that axis stops,
     * and a full stop turns to standing.
     */
    public void setAutoMoveNear() {
        int index = GameCanvas.loadmap.getIndex(this.x + vx, this.y + vy);

        //
        if (vy != 0) {
            if ((index % GameCanvas.loadmap.mapW) > 0
                    && (GameCanvas.loadmap.getTile(this.x + vx - LoadMap.wTile, this.y + vy) == 0
                    || GameCanvas.loadmap.getTile(this.x + vx - LoadMap.wTile, this.y + vy) == 2)
                    && (GameCanvas.loadmap.getTile(this.x + vx - LoadMap.wTile, this.y) == 0
                    || GameCanvas.loadmap.getTile(this.x + vx - LoadMap.wTile, this.y) == 2)) {
                vx = -(vMax + getVmount());
                Direction = DIR_LEFT;
                vy = 0;
            } else if ((index % GameCanvas.loadmap.mapW) < GameCanvas.loadmap.mapW - 1
                    && (GameCanvas.loadmap.getTile(this.x + vx + LoadMap.wTile, this.y + vy) == 0
                    || GameCanvas.loadmap.getTile(this.x + vx + LoadMap.wTile, this.y + vy) == 2)
                    && (GameCanvas.loadmap.getTile(this.x + vx + LoadMap.wTile, this.y) == 0
                    || GameCanvas.loadmap.getTile(this.x + vx + LoadMap.wTile, this.y) == 2)) {
                vx = vMax + getVmount();
                Direction = DIR_RIGHT;
                vy = 0;
            } else {
                vy = 0;
            }
        }
        //
        else if (vx != 0) {
            if ((GameCanvas.loadmap.getTile(this.x + vx, this.y + vy - LoadMap.wTile) == 0
                    || GameCanvas.loadmap.getTile(this.x + vx, this.y + vy - LoadMap.wTile) == 2)
                    && (GameCanvas.loadmap.getTile(this.x, this.y + vy - LoadMap.wTile) == 0
                    || GameCanvas.loadmap.getTile(this.x, this.y + vy - LoadMap.wTile) == 2)) {
                vy = -(vMax + getVmount());
                Direction = DIR_UP;
                vx = 0;
            } else if ((GameCanvas.loadmap.getTile(this.x + vx, this.y + vy + LoadMap.wTile) == 0
                    || GameCanvas.loadmap.getTile(this.x + vx, this.y + vy + LoadMap.wTile) == 2)
                    && (GameCanvas.loadmap.getTile(this.x, this.y + vy + LoadMap.wTile) == 0
                    || GameCanvas.loadmap.getTile(this.x, this.y + vy + LoadMap.wTile) == 2)) {
                vy = vMax + getVmount();
                Direction = DIR_DOWN;
                vx = 0;
            } else {
                vx = 0;
            }
        }

        if (vx == 0 && vy == 0) {
            Action = AC_STAND;
            frameLeg = CRes.random(4);
        }
    }

    /**
     * Reuses one bubble per object and places it 30 pixels above the head at once, so it shows in
     * the right place before the next update.
     */
    public void addChat(String text, boolean autoRemove) {
        if (chat == null) {
            chat = new PopupChat();
        }

        chat.setChat(text, autoRemove);
        chat.updatePos(x, y - hOne - 30);
    }

    public PopupChat chat;

    public void GiaoTiep() {
    }

    /**
     * Steps toward the target when not there yet. For iscuop objects a blocked next step instead
     * jumps straight to the target with effect 35. Arrival is being within one step on both axes.
     * It then stops and records the point in xFire/yFire unless firing, hit or dead, so those
     * actions are not cut.
     */
    public void Move_to_Focus_Person() {
        if (x != toX || y != toY) {
            if (!isMoveOut) {
                int px = x + vx;
                int py = y + vy;
                if (iscuop) {

                    if (GameCanvas.loadmap.getTile(px, py) == 1 || GameCanvas.loadmap.getTile(px, py) == -1) {
                        isWater = false;
                        dyWater = 0;
                        vy = vx = 0;
                        x = toX;
                        y = toY;
                        timeFreeMove++;
                        if (timeFreeMove >= 10) {
                            timeFreeMove = 25;
                        }
                        GameScreen_2.addEffectEndKill(35, x, y - 20);
                    }
                }
                if (CRes.abs(x - toX) <= vMax + getVmount()
                        && CRes.abs(y - toY) <= vMax + getVmount()) {
                    if ((Action != 2) && (Action != 3) && (Action != 4)) {
                        xFire = x;
                        yFire = y;
                        toX = x;
                        toY = y;
                        vx = 0;
                        vy = 0;
                        Action = AC_STAND;
                        frameLeg = CRes.random(4);

                    }
                } else {
                    move_to_XY_Normal();
                }

            }
        }
    }

    /**
     * Starts a jump that peaks at 72 pixels; update runs the arc.
     */
    public void jum() {
        isjum = true;
        yjum = 0;
        vjum = 10;
        mjum = 5;
        range = 72;
    }

    /**
     * Moves one axis per update. isDirMove true tries X first, false tries Y first, giving an
     * L-shaped path. When both axes are within one step, the object stops without snapping to the
     * target.
     */
    public void move_to_XY_Normal() {
        if (!isMoveOut) {

            if (isDirMove) {
                if (CRes.abs(x - toX) >= vMax + getVmount()) {
                    moveX();

                } else if (CRes.abs(y - toY) >= vMax + getVmount()) {
                    moveY();

                } else {
                    vy = vx = 0;
                }
            } else {
                if (CRes.abs(y - toY) >= vMax + getVmount()) {
                    moveY();

                } else if (CRes.abs(x - toX) >= vMax + getVmount()) {
                    moveX();

                } else {
                    vy = vx = 0;
                }
            }
        }
    }

    /**
     * Sets a full step toward toX and faces that way. When less than one step remains, it sets the
     * exact remainder and keeps the old facing.
     */
    public void moveX() {
        if (!isMoveOut) {
            vy = 0;
            Action = AC_MOVE;
            if (CRes.abs(x - toX) >= vMax + getVmount()) {

                if (x >= toX) {
                    vx = -(vMax + getVmount());
                    Direction = DIR_LEFT;
                } else {
                    vx = vMax + getVmount();
                    Direction = DIR_RIGHT;
                }
            } else {
                vx = toX - x;
            }
        }
    }

    public void moveY() {
        if (!isMoveOut) {
            vx = 0;
            Action = AC_MOVE;
            if (CRes.abs(y - toY) >= vMax + getVmount()) {
                if (y > toY) {
                    vy = -(vMax + getVmount());
                    Direction = DIR_UP;
                } else {
                    vy = vMax + getVmount();
                    Direction = DIR_DOWN;
                }
            } else {
                vy = toY - y;
            }
        }
    }

    /**
     * Does nothing but clear the target while movement is locked or bound. The X axis is closed
     * before Y; each needs a gap strictly above one step, so the object can stop up to one step
     * short. Example: speed 4, x 10 and toX 13 leave a gap of 3, and X counts as done.
     */
    public void move_to_XY() {
        if (!Canmove() || isBinded) {
            toX = x;
            toY = y;
            return;
        }
        if (!isMoveOut) {
            int px = this.toX;
            int py = this.toY;
            //
            if (CRes.abs(this.x - px) > vMax + getVmount()) {
                vy = 0;
                Action = AC_MOVE;
                if (CRes.abs(this.x - px) > vMax + getVmount()) {
                    if (this.x > px) {
                        vx = -(vMax + getVmount());
                        PrevDir = Direction;
                        Direction = DIR_LEFT;
                    } else {
                        vx = vMax + getVmount();
                        PrevDir = Direction;
                        Direction = DIR_RIGHT;
                    }
                } else {
                    vx = px - this.x;

                }
            } //
            else if (CRes.abs(this.y - py) > vMax + getVmount()) {
                vx = 0;
                Action = AC_MOVE;
                if (CRes.abs(this.y - py) > vMax + getVmount()) {
                    if (this.y > py) {
                        vy = -(vMax + getVmount());
                        PrevDir = Direction;
                        Direction = DIR_UP;
                    } else {
                        vy = vMax + getVmount();
                        PrevDir = Direction;
                        Direction = DIR_DOWN;
                    }
                } else {
                    vy = py - this.y;
                }
            } else {
                if (isDetonateInDest) {
                    GameScreen_2.addEffectEndKill(43, x, y);
                    LoadMap.timeVibrateScreen = 10;
                    isStop = true;
                }
                vy = vx = 0;
            }
        }

    }

    public mVector vecObjFocusSkill;

    /**
     * Collects other players, not the local player or this object, whose mid-body point lies
     * within 30 pixels of this object's feet.
     */
    public mVector vectorObjectNear() {
        mVector vecPlayerNear = new mVector("MainObject vec");
        for (int i = 0; i < GameScreen_2.Vecplayers.size(); i++) { //all player
            MainObject mTemp = (MainObject) GameScreen_2.Vecplayers.elementAt(i);
            if (mTemp != null && mTemp != GameScreen_2.player && mTemp != this
                    && mTemp.typeObject == MainObject.CAT_PLAYER) {
                if (MainObject.getDistance(this.x, this.y, mTemp.x, mTemp.y - mTemp.hOne / 2) <= 30) {
                    vecPlayerNear.addElement(mTemp);
                }
            }
        }
        return vecPlayerNear;
    }

    /**
     * Part sprite ids used by getTypePart when no fashion override is set; -1 skips that part.
     */
    public int hat = 2, head = 1, body = 2, leg = 2, eye = 2, hair = 2, wing = -1, pet = -1;
    byte[] A_Stand = {0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
    public byte[] A_Move = {2, 2, 2, 0, 0, 3, 3, 3, 0, 0};
    int frameDie = 0;

    /**
     * Same test as isInScreen but for an arbitrary point and image size, with only half the height
     * as the top margin.
     */
    public boolean setIsInScreen(int x, int y, int imgwidth, int imgheight) {
        return x >= GameScreen_2.cameraMain.xCam - imgwidth
                && x <= GameScreen_2.cameraMain.xCam + GameCanvas.w + imgwidth
                && y >= GameScreen_2.cameraMain.yCam - imgheight / 2
                && y <= GameScreen_2.cameraMain.yCam + GameCanvas.h + imgheight * 3 / 2;
    }

    /**
     * Eye ids below 8 are moved up by 8. Example: 3 becomes 11. EyeMain keeps the base eye that
     * updateEye returns to after a blink.
     */
    public void setInfo(int heads, int eyes, int hairs) {
        if (eyes < 8) {
            eyes += 8;
        }
        this.head = heads;
        this.eye = eyes;
        this.hair = hairs;
        EyeMain = eyes;
    }

    public void setInfo(byte iPartHeat, short idWingLess, short idMain, byte iWP, byte idFashion, byte idRing,
            String nameCharPT, String nameClanPT, short clanPT, short rolePT, byte linePT, byte typePK,
            byte[] idEquip, byte[] extraInfo, byte[] arrGemInfo) {
    }

    /**
     * Jump acceleration added to vjum each update: 5 on the way up, then -2 after the peak.
     */
    int mjum;

    /**
     * Draws a player in layers: shadow, back buffs, low effects, data effects, horse back, weapon
     * when behind, the costume or part loop, cape front, mount front, and weapon when in front.
     * Then come horse front, water ripple, name effect, name, front buffs, overlays and frozen
     * effect. isTanHinh skips everything, and checktanghinh leaves only the eyes.
     */
    public void paintPlayer(mGraphics g, int dx) {
        // Firing on a horse shifts the horse frame one ahead of the rider frame.
        if (Action == AC_FIRE && idHorse != -1) {
            Fhorse = frame + 1;
        }
        if (!isTanHinh) {
            if (Canpaint()) {
                // The dead pose ignores costumes. Any leftover frozen overlay is cleared here with
                // a thaw effect, since update skips it on death.
                if ((Action == AC_DIE) && !isDongBang) {
                    //shadow
                    g.drawImage(shadow, this.x + 1, this.y + 1, 3, true);
                    //
                    paintBuffFirst(g);
                    AvMain.fraPlayerDie.drawFrame(0, this.x + 1, y - ysai + 5, 0, 33, g);

                    // dong bang
                    if (effAuto != null) {
                        isDongBang = false;
                        timeDongBang = mSystem.currentTimeMillis();
                        GameScreen_2.addEffectEndKill(15, this.x, this.y);
                        effAuto = null;
                    }

                    if (frameDie == 0) {
                        g.drawImage(AvMain.imgEyeDie, this.x + 1, y - ysai + 5 - 24, 17, true);
                    }
                } else {
                    //eff_dataSkill
                    if (!checktanghinh()) {
                        //shadow
                        if (idImageHenshin == -1 && idHorse == -1)
                            g.drawImage(shadow, this.x + 1, this.y - ysai + 2, 3, true);
                        //
                        paintBuffFirst(g);
                        paintEffauto_Low(g, this.x, this.y);
                        paintDataEff_Top(g, this.x, this.y);
                        //
                        byte paintAfter = 0;
                        // Facing down, left or right, the weapon goes behind the body except on
                        // frame 4 (class 3) or frame 5 (other classes), when it is drawn last.
                        if ((Direction == 0 || Direction == 2 || Direction == 3)
                                && ((clazz == 3 && frame != 4) || (clazz != 3 && frame != 5))) {
                            paintAfter = 1;
                        }
                        // Costume effect sheets hold 18 frames per set, six per direction.
                        // Example: 54 frames make 3 sets, so FrameWP cycles 0, 1, 2 every 5 ticks.
                        DataSkillEff eff = getEffMatNa(idWeaPon);
                        if (GameCanvas.gameTick % 5 == 0 && eff != null) {
                            int size1 = eff.listFrame.size() / 18;
                            if (size1 == 0) {
                                size1 = 1;
                            }
                            FrameWP = (byte) ((FrameWP + 1) % size1);
                        }
                        DataSkillEff effMatna12 = getEffMatNa(idHorse);
                        if (effMatna12 != null) {
                            effMatna12.paintBottomHorse(g, this.x + xMount, y - ysai - dy + dyWater - yjum + yMount,
                                    getFrameHorse(), Direction == DIR_RIGHT ? 2 : 0);
                        }
                        //
                        if (idImageHenshin == -1) {
                            if (paintAfter == 1) {
                                try {
                                    paintWeapon(g, 0);
                                    if (eff != null && Action != AC_FIRE) {
                                        eff.paintBottomWeaPon(g, this.x,
                                                typeMount == -1 ? 0 + y + this.dyWater : -dyMount + y + this.dyWater,
                                                getFrameWP(), Direction == DIR_RIGHT ? 2 : 0);
                                        eff.paintTopWeaPon(g, this.x,
                                                typeMount == -1 ? 0 + y + this.dyWater : -dyMount + y + this.dyWater,
                                                getFrameWP(), Direction == DIR_RIGHT ? 2 : 0);
                                    }
                                } catch (Exception e) {
                                }

                            }
                            // Ensures setReInfo is called at most once per paint even when several
                            // parts are missing.
                            boolean setInfo = false;
                            DataSkillEff pp = getEffMatNa(idPhiPhong);
                            DataSkillEff hair = getEffMatNa(idHair);
                            DataSkillEff body = getEffMatNa(idBody);
                            DataSkillEff leg = getEffMatNa(idLeg);
                            DataSkillEff icon = getEffMatNa(idBienhinh);
                            if (GameCanvas.gameTick % 6 == 0 && icon != null) {
                                int size1 = icon.listFrame.size() / 18;
                                if (size1 == 0) {
                                    size1 = 1;
                                }
                                FrameBienhinh = (byte) ((FrameBienhinh + 1) % size1);
                            }
                            if (GameCanvas.gameTick % 6 == 0 && leg != null) {
                                int size1 = leg.listFrame.size() / 18;
                                if (size1 == 0) {
                                    size1 = 1;
                                }
                                FrameLeg = (byte) ((FrameLeg + 1) % size1);
                            }
                            // The cape animates every 10 ticks; body, leg, hair, wing and
                            // transformation every 6.
                            if (GameCanvas.gameTick % 10 == 0 && pp != null) {
                                int size1 = pp.listFrame.size() / 18;
                                if (size1 == 0) {
                                    size1 = 1;
                                }
                                FramePP = (byte) ((FramePP + 1) % size1);
                            }
                            if (GameCanvas.gameTick % 6 == 0 && body != null) {
                                int size1 = body.listFrame.size() / 18;
                                if (size1 == 0) {
                                    size1 = 1;
                                }
                                FrameBody = (byte) ((FrameBody + 1) % size1);
                            }
                            if (GameCanvas.gameTick % 6 == 0 && hair != null) {
                                int size1 = hair.listFrame.size() / 18;
                                if (size1 == 0) {
                                    size1 = 1;
                                }
                                FrameHair = (byte) ((FrameHair + 1) % size1);
                            }
                            DataSkillEff wing = getEffMatNa(idWing);
                            if (GameCanvas.gameTick % 6 == 0 && wing != null) {
                                int size1 = wing.listFrame.size() / 18;
                                if (size1 == 0) {
                                    size1 = 1;
                                }
                                FrameWing = (byte) ((FrameWing + 1) % size1);
                            }
                            // The cape's back layer goes under the body except when facing up,
                            // where the loop draws it instead.
                            if (Direction != DIR_UP) {
                                if (pp != null)
                                    pp.paintBottomPP(g, this.x, typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                            getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                            }
                            DataSkillEff eff20 = getEffMatNa(idMatna);
                            if (GameCanvas.gameTick % 5 == 0 && eff20 != null) {
                                int size3 = eff20.listFrame.size() / 18;
                                if (size3 == 0) {
                                    size3 = 1;
                                }
                                FrameMatNa = (byte) ((FrameMatNa + 1) % size3);
                            }
                            // A transformation costume is drawn whole, and the loop below skips
                            // the parts it covers.
                            if (icon != null && idBienhinh != -1) {
                                icon.paintBottomAll(g, x, typeMount == -1 ? y + dyWater : -dyMount + y + dyWater,
                                        getFrameBody(), Direction == DIR_RIGHT ? 2 : 0);
                                icon.paintTopAll(g, x, typeMount == -1 ? y + dyWater : -dyMount + y + dyWater,
                                        getFrameBody(), Direction == DIR_RIGHT ? 2 : 0);
                            }
                            for (int i = 0; i < mTypePartPaintPlayer[Direction].length; i++) {

                                byte type = mTypePartPaintPlayer[Direction][i];
                                if (type == -1) {
                                    if (eff20 != null)
                                        eff20.paintBottom(g, this.x,
                                                typeMount == -1 ? 0 + y + this.dyWater : -dyMount + y + this.dyWater,
                                                getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                } else {

                                    // Facing up, the cape and the mask (at the head step) are
                                    // drawn inside the loop so they land over the back of the
                                    // body.
                                    if (Direction == DIR_UP) {
                                        if (pp != null) {
                                            pp.paintBottomPP(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                                            pp.paintTopPP(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                                        }
                                        if (type == 2 && eff20 != null) {
                                            eff20.paintBottom(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                            eff20.paintTop(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                        }
                                    } else if (type == 4 && eff20 != null && paintMatnaTruocNon) {
                                        eff20.paintBottom(g, this.x,
                                                typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                        eff20.paintTop(g, this.x,
                                                typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                    }

                                    // Wings pass only once: at index 7 when facing up, so they sit
                                    // in front, and at index 0 otherwise, so they sit behind. Eyes
                                    // are skipped when facing up.
                                    if ((type != 6 && type != 4) || ((type == 6 && Direction == 1 && i == 7)
                                            || (type == 6 && Direction != 1 && i == 0)
                                            || (type == 4 && Direction != 1))) {
                                        if (type == 6 && wing != null && idWing != -1) {
                                            wing.paintBottomWing(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameWing(), Direction == DIR_RIGHT ? 2 : 0);
                                            wing.paintTopWing(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameWing(), Direction == DIR_RIGHT ? 2 : 0);
                                            continue;
                                        }
                                        // the transformation already covers these parts
                                        if (idBienhinh != -1 && icon != null
                                                && (type == 1 || type == 0 || type == 3 || type == 5 || type == 2)) {
                                            continue;
                                        }
                                        // A body, leg or hair costume effect replaces that part's
                                        // sprite for this step.
                                        if (type == 1 && idBody != -1 && body != null) {
                                            body.paintBottomAll(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameBody(), Direction == DIR_RIGHT ? 2 : 0);
                                            body.paintTopAll(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameBody(), Direction == DIR_RIGHT ? 2 : 0);
                                            continue;
                                        }
                                        if (type == 0 && idLeg != -1 && leg != null) {
                                            leg.paintBottomAll(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameLeg(), Direction == DIR_RIGHT ? 2 : 0);
                                            leg.paintTopAll(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameLeg(), Direction == DIR_RIGHT ? 2 : 0);
                                            continue;
                                        }
                                        if (type == 5 && idHair != -1 && hair != null) {
                                            hair.paintBottomHair(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameHair(), Direction == DIR_RIGHT ? 2 : 0);
                                            hair.paintTopHair(g, this.x,
                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                    getFrameHair(), Direction == DIR_RIGHT ? 2 : 0);
                                            continue;
                                        }
                                        // Sprite parts come from CRes.getCharPartInfo. When
                                        // mounted, the leg step (index 1) draws the mount's back
                                        // half instead, and every other part is lifted by dyMount.
                                        if (getTypePart(i) >= 0) {
                                            if (typeMount == -1) {
                                                // A wing sprite facing down, left or right is
                                                // followed by the cape so the cape covers it.
                                                if (type == 6 && (Direction == 0 || Direction == 2 || Direction == 3)) {
                                                    CRes.getCharPartInfo(type, getTypePart(i)).paint(g, this.x,
                                                            y - ysai - dy + dyWater - yjum, Direction, frame);
                                                    if (pp != null) {
                                                        pp.paintBottomPP(g, this.x,
                                                                typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                                getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                                                        pp.paintTopPP(g, this.x,
                                                                typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                                getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                                                    }
                                                } else {
                                                    CRes.getCharPartInfo(type, getTypePart(i)).paint(g, this.x,
                                                            y - ysai - dy + dyWater - yjum, Direction, frame);
                                                }

                                            } else {
                                                if (i == 1) {
                                                    paintMount_Sau(g);
                                                } else {
                                                    if (type == 6 && (Direction == 0 || Direction == 2 || Direction == 3)) {
                                                        CRes.getCharPartInfo(type, getTypePart(i)).paint(g, this.x,
                                                                y - ysai - dy + dyWater - dyMount - yjum, Direction,
                                                                frame);
                                                        if (pp != null) {
                                                            pp.paintBottomPP(g, this.x,
                                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                                    getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                                                            pp.paintTopPP(g, this.x,
                                                                    typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                                    getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                                                        }
                                                    } else {
                                                        CRes.getCharPartInfo(type, getTypePart(i)).paint(g, this.x,
                                                                y - ysai - dy + dyWater - dyMount - yjum, Direction,
                                                                frame);
                                                    }
                                                }
                                            }

                                        } else if ((type == 0 || type == 1 || type == 2 || type == 4 || type == 5)
                                                && !setInfo) {
                                            setInfo = true;
                                            setReInfo();
                                        }
                                    }

                                    // With paintMatnaTruocNon false, the mask goes after the hat,
                                    // unless facing up.
                                    if (type == 3 && eff20 != null && (!paintMatnaTruocNon && Direction != DIR_UP)) {
                                        eff20.paintBottom(g, this.x,
                                                typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                        eff20.paintTop(g, this.x,
                                                typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                                getFrameMatNa(), Direction == DIR_RIGHT ? 2 : 0);
                                    }
                                }
                            }
                            if (Direction != DIR_UP) {
                                if (pp != null)
                                    pp.paintTopPP(g, this.x, typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                                            getFramePP(), Direction == DIR_RIGHT ? 2 : 0);
                            }
                            if (typeMount != -1) {
                                paintMount_Truoc(g);
                            }
                            if (paintAfter == 0) {
                                try {
                                    paintWeapon(g, 0);
                                    if (eff != null && Action != AC_FIRE) {
                                        eff.paintBottomWeaPon(g, this.x,
                                                typeMount == -1 ? 0 + y + this.dyWater : -dyMount + y + this.dyWater,
                                                getFrameWP(), Direction == DIR_RIGHT ? 2 : 0);
                                        eff.paintTopWeaPon(g, this.x,
                                                typeMount == -1 ? 0 + y + this.dyWater : -dyMount + y + this.dyWater,
                                                getFrameWP(), Direction == DIR_RIGHT ? 2 : 0);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // Draws the monster sheet instead of parts: two columns of three
                            // frames. Eye 4 or 2 forces the AC_HIT row of mAction. Facing right
                            // reuses the left cells mirrored.
                            MainImage img = ObjectData.getImagePartMonster(idImageHenshin);
                            if (img.img != null) {
                                int frA = Action;
                                if (frA > mAction.length - 1) {
                                    frA = 0;
                                }
                                hOne = mImage.getImageHeight(img.img.image) / 3;
                                wOne = mImage.getImageWidth(img.img.image) / 2;
                                if (eye == 4 || eye == 2) {
                                    frA = 3;
                                }
                                int frameChar = mAction[frA][Direction > DIR_LEFT ? DIR_LEFT : Direction][frame] * hOne;
                                int srcX = (mAction[frA][Direction > DIR_LEFT ? DIR_LEFT : Direction][frame] / 3) * wOne;
                                int srcY = (mAction[frA][Direction > DIR_LEFT ? DIR_LEFT : Direction][frame] % 3) * hOne;
                                g.drawRegion(img.img, srcX, srcY, wOne, hOne, Direction > DIR_LEFT ? 2 : 0, x,
                                        (y - dy) + dyWater, 33, false);
                            }
                        }
                    } else {
                        // only the eyes are visible
                        for (int i = 0; i < mTypePartPaintPlayer[Direction].length; i++) {
                            byte type = mTypePartPaintPlayer[Direction][i];
                            if (type == 4 && getTypePart(i) >= 0) {
                                if (typeMount == -1) {
                                    CRes.getCharPartInfo(type, getTypePart(i)).paint(g, this.x,
                                            y - ysai - dy + dyWater - yjum, Direction, frame);
                                } else if (i != 1) {
                                    CRes.getCharPartInfo(type, getTypePart(i)).paint(g, this.x,
                                            y - ysai - dy + dyWater - dyMount - yjum, Direction, frame);
                                } else {
                                    paintMount_Sau(g);
                                }
                            }
                        }
                    }
                    // Front layer of the horse effect, drawn after the rider so it covers the
                    // legs.
                    DataSkillEff effHorse = getEffMatNa(idHorse);
                    if (effHorse != null) {
                        effHorse.paintTopHorse(g, this.x + xMount, y - ysai - dy + dyWater - yjum + yMount,
                                getFrameHorse(), Direction == DIR_RIGHT ? 2 : 0);
                    }
                }
                if (!checktanghinh()) {
                    paintDataEff_Bot(g, this.x, this.y);
                    // Ripple frames are 28x17: rows 0/1 alternate every 2 ticks when standing and
                    // rows 2/3 when moving. Hidden while lifted (dy not 0) or on a ship.
                    if (!useShip && isWater && dy == 0) {
                        int px = 1;
                        if (Direction == DIR_LEFT) {
                            px = 3;
                        } else if (Direction == DIR_RIGHT) {
                            px = -1;
                        }
                        g.drawRegion(water, 0, ((Action != AC_STAND ? 2 : 0) * 17) + (GameCanvas.gameTick / 2 % 2) * 17,
                                28, 17, 0, this.x + px, this.y - ysai - 2 + this.dyWater, 3, true);
                    }
                }
            }
            // When a data effect hides the body, the data effects themselves are still drawn so
            // the hiding effect stays visible.
            if (!canpaintDataSkillEff()) {
                paintDataEff_Top(g, this.x, this.y);
                paintDataEff_Bot(g, this.x, this.y);
            }
            if (!checktanghinh()) {
                // The name effect cycles through every frame of its sheet, not sets of 18, every 5
                // ticks.
                DataSkillEff eff = getEffMatNa(idName);
                if (eff != null) {

                    if (GameCanvas.gameTick % 5 == 0 && eff != null) {

                        int size2 = eff.listFrame.size();
                        if (size2 == 0) {
                            size2 = 1;
                        }

                        FrameName = (byte) ((FrameName + 1) % size2);
                    }
                    eff.paintBottomName(g, this.x, typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                            FrameName, 0);
                    eff.paintTopName(g, this.x, typeMount == -1 ? 0 + y + dyWater : -dyMount + y + dyWater,
                            FrameName, 0);
                }

            }
            if (!checktanghinh()) {
                // The name is skipped for the focused object outside the level-point view. dx is
                // passed as the name color, and -1 suppresses it.
                if ((PaintInfoGameScreen.isLevelPoint || this != GameScreen_2.ObjFocus) && dx != -1) {
                    paintName(g, dx);
                }
                paintBuffLast(g);
                paint_no(g);
                paintEffauto(g, this.x, this.y);

                // The frozen overlay is only drawn while HP is above 0.
                if (hp > 0) {
                    paintDongBang(g);
                }
            }
        }
    }

    /**
     * A reduced form of paintPlayer that ignores costumes and fashion. getTypeParthide picks
     * default parts by class and the weapon is always type 0, while buffs, effects, mount, ripple
     * and name are drawn as in paintPlayer.
     */
    public void painthidePlayer(mGraphics g, int dx) {
        if (!isTanHinh) {
            if (Canpaint()) {
                if (Action == AC_DIE && !isDongBang) {
                    g.drawImage(shadow, this.x + 1, y + 1, 3, true);
                    paintBuffFirst(g);
                    AvMain.fraPlayerDie.drawFrame(0, this.x + 1, y - ysai + 5, 0, 33, g);
                    if (effAuto != null) {
                        isDongBang = false;
                        timeDongBang = mSystem.currentTimeMillis();
                        GameScreen_2.addEffectEndKill(15, this.x, y);
                        effAuto = null;
                    }
                    if (frameDie == 0) {
                        g.drawImage(AvMain.imgEyeDie, this.x + 1, y - ysai + 5 - 24, 17, true);
                    }
                } else if (!checktanghinh()) {
                    if (idImageHenshin == -1 && idHorse == -1) {
                        g.drawImage(shadow, this.x + 1, y - ysai + 2, 3, true);
                    }
                    paintBuffFirst(g);
                    paintEffauto_Low(g, this.x, y);
                    paintDataEff_Top(g, this.x, y);
                    byte paintAfter = 0;
                    if ((Direction == 0 || Direction == 2 || Direction == 3)
                            && ((clazz == 3 && frame != 4) || (clazz != 3 && frame != 5))) {
                        paintAfter = 1;
                    }
                    if (idImageHenshin == -1) {
                        if (paintAfter == 1) {
                            try {
                                paintWeaponhideplayer(g, 0);
                            } catch (Exception e) {
                            }
                        }
                        boolean setInfo = false;
                        for (int i = 0; i < mTypePartPaintPlayer[Direction].length; i++) {
                            byte type = mTypePartPaintPlayer[Direction][i];
                            if ((type != 6 && type != 4) || (type == 6 && Direction == 1 && i == 7)
                                    || (type == 6 && Direction != 1 && i == 0) || (type == 4 && Direction != 1)) {
                                if (getTypeParthide(i) >= 0) {
                                    if (typeMount == -1) {
                                        CRes.getCharPartInfo(type, getTypeParthide(i)).paint(g, this.x,
                                                y - ysai - dy + dyWater - yjum, Direction, frame);
                                    } else if (i != 1) {
                                        CRes.getCharPartInfo(type, getTypeParthide(i)).paint(g, this.x,
                                                y - ysai - dy + dyWater - dyMount - yjum, Direction, frame);
                                    } else {
                                        paintMount_Sau(g);
                                    }
                                } else if ((type == 0 || type == 1 || type == 2 || type == 4 || type == 5)
                                        && !setInfo) {
                                    setInfo = true;
                                    setReInfo();
                                }
                            }
                        }
                        if (typeMount != -1) {
                            paintMount_Truoc(g);
                        }
                        if (paintAfter == 0) {
                            try {
                                paintWeaponhideplayer(g, 0);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        MainImage img = ObjectData.getImagePartMonster(idImageHenshin);
                        if (img.img != null) {
                            int frA = Action;
                            if (frA > mAction.length - 1) {
                                frA = 0;
                            }
                            hOne = mImage.getImageHeight(img.img.image) / 3;
                            wOne = mImage.getImageWidth(img.img.image) / 2;
                            if (eye == 4 || eye == 2) {
                                frA = 3;
                            }
                            int frameChar = mAction[frA][Direction > DIR_LEFT ? DIR_LEFT : Direction][frame] * hOne;
                            int srcX = (mAction[frA][Direction > DIR_LEFT ? DIR_LEFT : Direction][frame] / 3) * wOne;
                            int srcY = (mAction[frA][Direction > DIR_LEFT ? DIR_LEFT : Direction][frame] % 3) * hOne;
                            g.drawRegion(img.img, srcX, srcY, wOne, hOne, Direction > DIR_LEFT ? 2 : 0, x,
                                    (y - dy) + dyWater, 33, false);
                        }
                    }
                } else {
                    for (int i = 0; i < mTypePartPaintPlayer[Direction].length; i++) {
                        byte type = mTypePartPaintPlayer[Direction][i];
                        if (type == 4 && getTypeParthide(i) >= 0) {
                            if (typeMount == -1) {
                                CRes.getCharPartInfo(type, getTypeParthide(i)).paint(g, this.x,
                                        y - ysai - dy + dyWater - yjum, Direction, frame);
                            } else if (i != 1) {
                                CRes.getCharPartInfo(type, getTypeParthide(i)).paint(g, this.x,
                                        y - ysai - dy + dyWater - dyMount - yjum, Direction, frame);
                            } else {
                                paintMount_Sau(g);
                            }
                        }
                    }
                }
                if (!checktanghinh()) {
                    paintDataEff_Bot(g, this.x, y);
                    if (!useShip && isWater && dy == 0) {
                        int px = 1;
                        if (Direction == DIR_LEFT) {
                            px = 3;
                        } else if (Direction == DIR_RIGHT) {
                            px = -1;
                        }
                        g.drawRegion(water, 0, ((Action != AC_STAND ? 2 : 0) * 17) + (GameCanvas.gameTick / 2 % 2) * 17,
                                28, 17, 0, this.x + px, y - ysai - 2 + dyWater, 3, true);
                    }
                }
            }
            if (!checktanghinh()) {
                if ((PaintInfoGameScreen.isLevelPoint || this != GameScreen_2.ObjFocus) && dx != -1) {
                    paintName(g, dx);
                }
                paintBuffLast(g);
                paint_no(g);
                paintEffauto(g, this.x, y);
                if (hp > 0) {
                    paintDongBang(g);
                }
            }
        }
    }

    /**
     * Stacks labels above the head: name, the T.nhanban line for player copies, the NPC quest
     * frame, HP bar, clan icon and PK icon, each raised past the previous one. Base height is 18
     * (12 in the level-point view), plus 8 for typeMonster 7. Example: y 200, hOne 40 and no
     * offsets put the name at 142.
     */
    public void paintName(mGraphics g, int color) {
        if (!GameScreen_2.infoGame.isMapThachdau()) {
            String name = this.name;
            mFont font = MainTabNew.setTextColor(color);
            boolean paintText = true;
            int dyPk = 0;
            // PK-marked copies and objects with a name effect draw no text, since the effect or
            // icon stands in.
            if (typeSpec == SPEC_MONSTER) {
                if (typePk > 0) {
                    paintText = false;
                }
                dyPk = 5;
            }
            if (idName != -1) {
                paintText = false;
            }
            int dyName = 18;
            if (PaintInfoGameScreen.isLevelPoint) {
                dyName = 12;
            }
            if (typeMonster == 7) {
                dyName += 8;
            }
            if (isObject && PaintInfoGameScreen.isLevelPoint) {
                dyName += 6;
            }
            if (paintText) {
                font.drawString(g, name, x,
                        y - ysai - dy + dyWater - (isDongBang ? 5 : 0) - hOne - dyName - dyMount - yjum, 2, false);
            }
            if (typeObject == CAT_PLAYER && typeSpec == SPEC_MONSTER && paintText && !iscuop) {
                dyName += 10;
                font.drawString(g, T.nhanban, x,
                        y - ysai - dy + dyWater - (isDongBang ? 5 : 0) - hOne - dyName - dyMount - yjum, 2, false);
            }
            if (typeObject == CAT_NPC && chat == null) {
                fraQuest.drawFrame(typeNPC, x - 6,
                        GameCanvas.gameTick / 2 % 4 + (y - ysai - dy + dyWater - hOne - dyName - 18 - 4), 0, g);
            }
            int dyIcon = 0;
            // Bar fill is hp * 40 / maxHp pixels, so maxHp must be above 0. NPCs and typeMonster 7
            // place it hOne + 5 up, others 44, and the clan icon moves 5 higher.
            if (Player.party != null && isParty || isShowHP || typeMonster == 7) {
                int dyHp = 44;
                if (typeObject == CAT_NPC || typeMonster == 7) {
                    dyHp = hOne + 5;
                }
                g.setColor(-8714722);
                g.fillRect(x - 20, y - ysai - dy + dyWater - dyHp - dyName, 40, 3, false);
                g.setColor(-579511);
                g.fillRect(x - 20, y - ysai - dy + dyWater - dyHp - dyName, hp * 40 / maxHp, 3, false);
                dyIcon = 5;
            }
            if (myClan != null && typeSpec != SPEC_MONSTER) {
                paintIconClan(g, x - 1, y - ysai - dy + dyWater - hOne - dyName - 8 - dyIcon - dyMount - yjum, 2);
                dyIcon += 16;
            }
            // Three animation frames per PK type, changing every 3 ticks; isPkVantieu types show
            // no icon here.
            if (typePk >= 0 && typeObject == CAT_PLAYER && !isPkVantieu()) {
                dyIcon += 59;
                AvMain.fraPk.drawFrame(typePk * 3 + GameCanvas.gameTick / 3 % 3, x,
                        y - dy + dyWater - ysai - dyIcon + 18 - dyName + dyPk - dyMount - yjum, 0, 33, g);
            }
        }
    }

    /**
     * Draws the focus labels at GameScreen_2.ObjFocus's head. The anchor, party and PK type checks
     * come from the focus object; name, clan, effect and flags come from this object. Items use
     * the color from colorName, and the PK icon is placed 20 pixels above the labels.
     */
    public void paintNameFocus(mGraphics g) {
        if (!GameScreen_2.infoGame.isMapThachdau() && GameScreen_2.ObjFocus != null
                && !PaintInfoGameScreen.isLevelPoint) {
            MainObject objFocus = GameScreen_2.ObjFocus;
            int xFocus = objFocus.x;
            int yFocus = objFocus.y - objFocus.ysai - objFocus.dy + objFocus.dyWater - objFocus.hOne;
            int dyName = 18;
            boolean paintCopy = true;
            int dyPk = 0;
            if (typeSpec == SPEC_MONSTER) {
                if (typePk > 0) {
                    paintCopy = false;
                }
                dyPk = 5;
            }
            mFont font = mFont.tahoma_7b_white;
            if (typeObject == CAT_ITEM) {
                font = MainTabNew.setTextColorName(colorName);
            }
            if (typeObject == CAT_NPC && chat == null) {
                fraQuest.drawFrame(typeNPC, xFocus - 6, yFocus - 18 - 18 - 4 + GameCanvas.gameTick / 2 % 4, 0, g);
            }
            if (idName == -1) {
                font.drawString(g, String.valueOf(name), xFocus, yFocus - 18 - dyMount - (isDongBang ? 5 : 0) - yjum,
                        2, false);
            }
            int dyIcon = 0;
            if (typeObject == CAT_PLAYER && typeSpec == SPEC_MONSTER && paintCopy && !iscuop) {
                dyName = 28;
                dyIcon = 10;
                font.drawString(g, T.nhanban, xFocus, yFocus - 28 - dyMount - (isDongBang ? 5 : 0) - yjum, 2, false);
            }
            if (Player.party != null && objFocus.isParty) {
                dyIcon = 5;
            }
            if (myClan != null && objFocus.typeSpec != SPEC_MONSTER) {
                paintIconClan(g, xFocus, yFocus - dyName - 8 - dyIcon - dyMount - yjum, 2);
                dyIcon += 16;
            }
            if (objFocus.typePk >= 0 && objFocus.typeObject == CAT_PLAYER && !isPkVantieu()) {
                dyIcon += 20;
                AvMain.fraPk.drawFrame(typePk * 3 + GameCanvas.gameTick / 3 % 3, xFocus,
                        yFocus - dyIcon + dyPk - dyMount - yjum, 0, 33, g);
            }
        }
    }

    /**
     * typePaint 2 centers icon plus short name. 0 puts the icon at cx and the bold name 13 pixels
     * right. -1 draws the icon only. -2 centers icon plus "short - full name". An icon image
     * exactly three 18-pixel rows tall animates through frameicon every 6 ticks; other sizes draw
     * whole.
     */
    public void paintIconClan(mGraphics g, int cx, int cy, int typePaint) {
        if (myClan != null) {
            MainImage imageIconClan = ObjectData.getImageIconClan(myClan.IdIcon);
            if (typePaint == 2) {
                // Centers icon and text together. Example: text 30 pixels wide gives halfW 21,
                // icon center at cx - 15 and text from cx - 6.
                int halfW = (mFont.tahoma_7_white.getWidth(myClan.shortName) + 12) / 2;
                if (imageIconClan.img != null) {
                    if (mImage.getImageHeight(imageIconClan.img.image) / 18 == 3) {
                        if (GameCanvas.gameTick % 6 == 0) {
                            int size = frameicon.length;
                            if (size == 0) {
                                size = 1;
                            }
                            frameClan = (byte) ((frameClan + 1) % size);
                        }
                        g.drawRegion(imageIconClan.img, 0, frameicon[frameClan] * 18, 18, 18, 0, cx - halfW + 6, cy, 3,
                                true);
                    } else {
                        g.drawImage(imageIconClan.img, cx - halfW + 6, cy, 3, true);
                    }
                    MainItem.eff_UpLv.paintUpgradeEffect(cx - halfW + 6, cy - 1, myClan.getEffChucVu(), 14, g, 0);
                }
                mFont.tahoma_7_white.drawString(g, myClan.shortName, cx - halfW + 15, cy - 6, 0, true);
            } else if (typePaint == 0) {
                if (imageIconClan.img != null) {
                    if (mImage.getImageHeight(imageIconClan.img.image) / 18 == 3) {
                        if (GameCanvas.gameTick % 6 == 0) {
                            int size = frameicon.length;
                            if (size == 0) {
                                size = 1;
                            }
                            frameClan = (byte) ((frameClan + 1) % size);
                        }
                        g.drawRegion(imageIconClan.img, 0, frameicon[frameClan] * 18, 18, 18, 0, cx, cy, 3, true);
                    } else {
                        g.drawImage(imageIconClan.img, cx, cy, 3, true);
                    }
                    MainItem.eff_UpLv.paintUpgradeEffect(cx - 1, cy - 1, myClan.getEffChucVu(), 14, g, 0);
                }
                mFont.tahoma_7b_white.drawString(g, myClan.shortName, cx + 13, cy, 0, true);
            } else if (typePaint == -1) {
                if (imageIconClan.img != null) {
                    if (mImage.getImageHeight(imageIconClan.img.image) / 18 == 3) {
                        if (GameCanvas.gameTick % 6 == 0) {
                            int size = frameicon.length;
                            if (size == 0) {
                                size = 1;
                            }
                            frameClan = (byte) ((frameClan + 1) % size);
                        }
                        g.drawRegion(imageIconClan.img, 0, frameicon[frameClan] * 18, 18, 18, 0, cx - 1, cy, 3, true);
                    } else {
                        g.drawImage(imageIconClan.img, cx - 1, cy, 3, true);
                    }
                    MainItem.eff_UpLv.paintUpgradeEffect(cx - 1, cy - 1, myClan.getEffChucVu(), 14, g, 0);
                }
            } else if (typePaint == -2) {
                String clanText = myClan.shortName + " - " + myClan.name;
                int halfW = (mFont.tahoma_7_white.getWidth(clanText) + 15) / 2;
                if (imageIconClan.img != null) {
                    if (mImage.getImageHeight(imageIconClan.img.image) / 18 == 3) {
                        if (GameCanvas.gameTick % 6 == 0) {
                            int size = frameicon.length;
                            if (size == 0) {
                                size = 1;
                            }
                            frameClan = (byte) ((frameClan + 1) % size);
                        }
                        g.drawRegion(imageIconClan.img, 0, frameicon[frameClan] * 18, 18, 18, 0, cx - halfW + 7, cy, 3,
                                true);
                    } else {
                        g.drawImage(imageIconClan.img, cx - halfW + 7, cy, 3, true);
                    }
                    MainItem.eff_UpLv.paintUpgradeEffect(cx - halfW + 6, cy - 1, myClan.getEffChucVu(), 14, g, 0);
                }
                mFont.tahoma_7_white.drawString(g, clanText, cx - halfW + 15, cy - 6, 0, true);
            }
        }
    }

    /**
     * Draws head, eye, hair and hat in that order so the hat covers the hair, all facing down on
     * frame 0, 23 pixels below cy.
     */
    public void paintAvatarFocus(mGraphics g, int cx, int cy) {
        if (head != -1) {
            CRes.getCharPartInfo(2, head).paint(g, cx - 1, cy + 23, 0, 0);
        }
        if (eye != -1) {
            CRes.getCharPartInfo(4, eye).paint(g, cx - 1, cy + 23, 0, 0);
        }
        if (hair != -1) {
            CRes.getCharPartInfo(5, hair).paint(g, cx - 1, cy + 23, 0, 0);
        }
        if (hat != -1) {
            CRes.getCharPartInfo(3, hat).paint(g, cx - 1, cy + 23, 0, 0);
        }
    }

    /**
     * levelEff is fixed at 0, so the glow branch at the end is skipped. The first call for a class
     * only requests its splash info and draws nothing. Firing from weapon frame 4 on draws the
     * splash frame. Otherwise the weapon image region for the direction is drawn at the offset for
     * the frame (capped at 2), then the gem glow.
     */
    public void paintWeapon(mGraphics g, int yPlus) {
        int levelEff = 0;
        if (levelEff >= 0 && levelEff < 5) {
            byte charClass = this.clazz;
            if (weapon_frame >= 0) {
                WPSplashInfo info = CRes.wpSplashInfos[charClass][0][0];
                if (info == null) {
                    CRes.GetWPSplashInfo(charClass, 0, 0);
                } else {
                    int weaponType = this.weaponType;
                    if (Action == AC_FIRE && weapon_frame >= 4) {
                        if (weapon_frame < info.P0_X[Direction].length && info.image != null) {
                            g.drawRegion(info.image, info.P0_X[Direction][weapon_frame],
                                    info.P0_Y[Direction][weapon_frame], info.PF_W[Direction][weapon_frame],
                                    info.PF_H[Direction][weapon_frame], 0, info.PF_X[Direction][weapon_frame] + x,
                                    y + yPlus - ysai + info.PF_Y[Direction][weapon_frame] - dy + dyWater - dyMount - yjum,
                                    0, true);
                        }
                    } else {
                        // Outside firing only weapon frames 0 and 1 exist, so other values are
                        // reset to 0.
                        if (weapon_frame > 1) {
                            weapon_frame = 0;
                        }
                        if (weapon_frame < 0) {
                            weapon_frame = 0;
                        }
                        if (weaponType != -1 && CRes.loadImgWeaPone(charClass, weaponType, 0) != null) {
                            WeaponInfo wp = CRes.loadImgWeaPone(charClass, weaponType, 0);
                            int frame = this.frame;
                            if (frame > 2) {
                                frame = 2;
                            }
                            if (wp.img != null) {
                                g.drawRegion(wp.img, wp.mRegion[Direction][0], 0, wp.mRegion[Direction][1], wp.himg, 0,
                                        wp.mPos[Direction][frame][0] + x,
                                        y - ysai + wp.mPos[Direction][frame][1] - dy + dyWater - dyMount - yjum, 0,
                                        true);
                                paintEffectWeapon(g);
                            }
                        }
                    }
                    if ((Action == AC_STAND || Action == AC_MOVE) && levelEff > 1) {
                        int idEff = levelEff - 1;
                        paintEffectVukhi(g, idEff > 3 ? 3 : idEff, info, charClass);
                    }
                }
            }
        }
    }

    /**
     * Same steps as paintWeapon, but always with weapon type 0 instead of weaponType.
     */
    public void paintWeaponhideplayer(mGraphics g, int yPlus) {
        int levelEff = 0;
        if (levelEff >= 0 && levelEff < 5) {
            byte charClass = this.clazz;
            if (weapon_frame >= 0) {
                WPSplashInfo info = CRes.wpSplashInfos[charClass][0][0];
                if (info == null) {
                    CRes.GetWPSplashInfo(charClass, 0, 0);
                } else {
                    if (Action == AC_FIRE && weapon_frame >= 4) {
                        if (weapon_frame < info.P0_X[Direction].length && info.image != null) {
                            g.drawRegion(info.image, info.P0_X[Direction][weapon_frame],
                                    info.P0_Y[Direction][weapon_frame], info.PF_W[Direction][weapon_frame],
                                    info.PF_H[Direction][weapon_frame], 0, info.PF_X[Direction][weapon_frame] + x,
                                    y + yPlus - ysai + info.PF_Y[Direction][weapon_frame] - dy + dyWater - dyMount - yjum,
                                    0, true);
                        }
                    } else {
                        if (weapon_frame > 1) {
                            weapon_frame = 0;
                        }
                        if (weapon_frame < 0) {
                            weapon_frame = 0;
                        }
                        // the hidden player always shows the default weapon
                        if (CRes.loadImgWeaPone(charClass, 0, 0) != null) {
                            WeaponInfo wp = CRes.loadImgWeaPone(charClass, 0, 0);
                            int frame = this.frame;
                            if (frame > 2) {
                                frame = 2;
                            }
                            if (wp.img != null) {
                                g.drawRegion(wp.img, wp.mRegion[Direction][0], 0, wp.mRegion[Direction][1], wp.himg, 0,
                                        wp.mPos[Direction][frame][0] + x,
                                        y - ysai + wp.mPos[Direction][frame][1] - dy + dyWater - dyMount - yjum, 0,
                                        true);
                                paintEffectWeapon(g);
                            }
                        }
                    }
                    if ((Action == AC_STAND || Action == AC_MOVE) && levelEff > 1) {
                        int idEff = levelEff - 1;
                        paintEffectVukhi(g, idEff > 3 ? 3 : idEff, info, charClass);
                    }
                }
            }
        }
    }

    /**
     * Advances one step per call, so the overlay's speed follows the paint rate.
     */
    public void paint_no(mGraphics g) {
        if (isPaint_No) {
            frNo++;
            if (frNo > frameNo.length - 1) {
                frNo = 0;
            }
            AvMain.fraPlayerNo.drawFrame(frameNo[frNo], x, y + 5, 0, 33, g);
        }
    }

    public int EyeMain, endEye, timeEye;

    public void setEye(int idEye) {
        eye = idEye;
        timeEye = 0;
    }

    /**
     * While HP is below hpEffect, the eye shows 3; afterwards it returns to EyeMain. The base eye
     * holds for endEye ticks, then blinks to 0 for 3 ticks and returns with a new endEye: 30-80
     * for classes 0-1, 10-60 otherwise. Eye 2 is held 8 ticks, and eye 4 turns to 5 after 2 ticks.
     */
    public void updateEye() {
        if (hp < hpEffect) {
            this.eye = 3;
        } else {
            if (this.eye == 3) {
                eye = EyeMain;
            }
            if (eye != -1) {
                timeEye++;
                if (eye < 3 || eye == 4 || eye == 5) {
                    if (eye == 4 && timeEye > 2) {
                        eye = 5;
                    }
                    if (eye == 2) {
                        if (timeEye >= 8) {
                            timeEye = 0;
                            eye = EyeMain;
                            if (clazz < 2) {
                                endEye = CRes.random(30, 80);
                            } else {
                                endEye = CRes.random(10, 60);
                            }
                        }
                    } else if (timeEye >= 3) {
                        timeEye = 0;
                        eye = EyeMain;
                        if (clazz < 2) {
                            endEye = CRes.random(30, 80);
                        } else {
                            endEye = CRes.random(10, 60);
                        }
                    }

                } else if (timeEye >= endEye) {
                    timeEye = 0;
                    eye = 0;
                }
            }
        }
    }

    //
    public static final byte TYPE_PK_HIEP_SY = 13;
    public static final byte TYPE_PK_CUOP = 12;
    public static final byte TYPE_PK_THUONG_GIA = 11;

    /**
     * These three PK types have no icon in paintName and paintNameFocus.
     */
    public boolean isPkVantieu() {
        return typePk == TYPE_PK_CUOP || typePk == TYPE_PK_HIEP_SY || typePk == TYPE_PK_THUONG_GIA;
    }

    public boolean isMonsterVantieuTrang() {
        return false;
    }

    public boolean isMonsterVantieuDen() {
        return false;
    }

    public boolean isMonstervantieu() {
        return false;
    }

    public boolean isSelling() {
        return false;
    }

    /**
     * Range of isBot values treated as NPC bots; update keeps them facing down.
     */
    public boolean isNPC() {
        return isBot >= -100 && isBot < -2;
    }

    public boolean isMiNuong() {
        return false;
    }

    public boolean isNPC_server() {
        return false;
    }

    public boolean isThacNuoc() {
        return false;
    }

    public boolean isItemBox() {
        return false;
    }

    public boolean isMainChar() {
        return false;
    }

    /**
     * Default parts by class: leg, body and hair use clazz, head 0, eye 8 + clazz, matching the
     * 8-and-up eye range from setInfo. Hat and wing stay -1 and are not drawn.
     */
    public int getTypeParthide(int i) {
        int type = -1;
        switch (mTypePartPaintPlayer[Direction][i]) {
            case 0: // leg
                type = clazz;
                break;
            case 1: // body
                type = clazz;
                break;
            case 2: // head
                type = 0;
                break;
            case 4: // eye
                type = 8 + clazz;
                break;
            case 5: // hair
                type = clazz;
                break;
        }

        return type;
    }

    /**
     * Draws a preview at (cx, cy) whose frame c alternates 0 and 1 every 6 ticks. Costume effects
     * use the _Wearing frame helpers, set * 18 + c. The cape is drawn separately only when no wing
     * sprite or fashion wing exists; otherwise it follows the wing.
     */
    public void paintShowPlayer(mGraphics g, int cx, int cy, int direction) {
        int c = GameCanvas.gameTick / 6 % 2;
        //
        DataSkillEff phiPhong = getEffMatNa(idPhiPhong);
        DataSkillEff hair = getEffMatNa(idHair);
        DataSkillEff body = getEffMatNa(idBody);
        DataSkillEff wingEff = getEffMatNa(idWing);
        DataSkillEff leg = getEffMatNa(idLeg);
        if (GameCanvas.gameTick % 6 == 0 && wingEff != null) {
            int size1 = wingEff.listFrame.size() / 18;
            if (size1 == 0) {
                size1 = 1;
            }
            this.FrameWing = (byte) ((FrameWing + 1) % size1);
        }
        if (GameCanvas.gameTick % 10 == 0 && phiPhong != null) {
            int size1 = phiPhong.listFrame.size() / 18;
            if (size1 == 0) {
                size1 = 1;
            }
            this.FramePP = (byte) ((FramePP + 1) % size1);
        }
        if (phiPhong != null && wing == -1 && idPartFashion[4] == -1) {
            phiPhong.paintBottomPP(g, cx, cy, getFramePP_Wearing(c), 0);
            phiPhong.paintTopPP(g, cx, cy, getFramePP_Wearing(c), 0);
        }
        DataSkillEff eff20 = getEffMatNa(idMatna);
        DataSkillEff eff = getEffMatNa(idWeaPon);
        if (GameCanvas.gameTick % 5 == 0 && eff20 != null) {
            int size3 = eff20.listFrame.size() / 18;
            if (size3 == 0) {
                size3 = 1;
            }
            FrameMatNa = (byte) ((FrameMatNa + 1) % size3);
        }
        if (GameCanvas.gameTick % 6 == 0 && hair != null) {
            int size1 = hair.listFrame.size() / 18;
            if (size1 == 0) {
                size1 = 1;
            }
            FrameHair = (byte) ((FrameHair + 1) % size1);
        }
        if (GameCanvas.gameTick % 6 == 0 && body != null) {
            int size1 = body.listFrame.size() / 18;
            if (size1 == 0) {
                size1 = 1;
            }
            FrameBody = (byte) ((FrameBody + 1) % size1);
        }
        if (GameCanvas.gameTick % 6 == 0 && leg != null) {
            int size1 = leg.listFrame.size() / 18;
            if (size1 == 0) {
                size1 = 1;
            }
            FrameLeg = (byte) ((FrameLeg + 1) % size1);
        }

        if (eff != null) {
            eff.paintBottomWeaPon(g, cx, cy, getFrameWP_Wearing(c), 0);
            eff.paintTopWeaPon(g, cx, cy, getFrameWP_Wearing(c), 0);
        }
        g.drawImage(shadow, cx + 1, cy + 2, 3, true);
        if (weaponType != -1 && CRes.loadImgWeaPone(clazz, weaponType, 0) != null) {
            WeaponInfo wp = CRes.loadImgWeaPone(clazz, weaponType, 0);
            if (wp.img != null) {
                g.drawRegion(wp.img, wp.mRegion[direction][0], 0, wp.mRegion[direction][1], wp.himg, 0,
                        cx + wp.mPos[direction][c][0], cy + wp.mPos[direction][c][1], 0, true);
            }
        }
        paintDataEff_Top(g, cx, cy);
        for (int i = 0; i < mTypePartPaintPlayer[Direction].length - 1; i++) {
            byte type = mTypePartPaintPlayer[0][i];
            if (type == -1 && eff20 != null) {
                eff20.paintBottom(g, cx, cy, getFrameMatNa_Wearing(c), 0);
            }
            if (eff20 != null) {
                eff20.paintBottom(g, cx, cy, getFrameMatNa_Wearing(c), 0);
                eff20.paintTop(g, cx, cy, getFrameMatNa_Wearing(c), 0);
            }
            if (type == 5 && idHair != -1 && hair != null) {
                hair.paintBottomHair(g, cx, cy + 2, getFrameHair_Wearing(c), 0);
                hair.paintTopHair(g, cx, cy + 2, getFrameHair_Wearing(c), 0);

            } else if (type == 1 && idBody != -1 && body != null) {
                body.paintBottomAll(g, cx, cy + 2, getFrameBody_Wearing(c), 0);
                body.paintTopAll(g, cx, cy + 2, getFrameBody_Wearing(c), 0);

            } else if (type == 0 && idLeg != -1 && leg != null) {
                leg.paintBottomAll(g, cx, cy + 2, getFrameLeg_Wearing(c), 0);
                leg.paintTopAll(g, cx, cy + 2, getFrameLeg_Wearing(c), 0);

            } else if (type == 6 && idWing != -1 && wingEff != null) {
                wingEff.paintBottomWing(g, cx, cy + 2, getFrameWing_Wearing(c), 0);
                wingEff.paintTopWing(g, cx, cy + 2, getFrameWing_Wearing(c), 0);

            } else if (getTypePart(i) > -1) {
                if (type == 6 && (wing != -1 || idPartFashion[4] != -1)) {
                    CRes.getCharPartInfo(type, getTypePart(i)).paint(g, cx, cy, direction, c);
                    if (phiPhong != null) {
                        phiPhong.paintBottomPP(g, cx, cy, getFramePP_Wearing(c), 0);
                        phiPhong.paintTopPP(g, cx, cy, getFramePP_Wearing(c), 0);
                    }
                } else {
                    CRes.getCharPartInfo(type, getTypePart(i)).paint(g, cx, cy, direction, c);
                }
            }
        }
        paintDataEff_Bot(g, cx, cy);

    }

    /**
     * Preview with the hair replaced by idHair; body parts face down while the weapon uses
     * Direction.
     */
    public void paintShowHairPlayer(mGraphics g, int cx, int cy, int idHair) {
        int c = GameCanvas.gameTick / 6 % 2;
        g.drawImage(shadow, cx + 1, cy + 2, 3, false);
        //vu khi
        if (weaponType != -1 && CRes.loadImgWeaPone(clazz, weaponType, 0) != null) {
            WeaponInfo wp = CRes.loadImgWeaPone(clazz, weaponType, 0);
            if (wp.img != null) {
                g.drawRegion(wp.img, wp.mRegion[Direction][0], 0,
                        wp.mRegion[Direction][1], wp.himg,
                        0, cx + wp.mPos[Direction][c][0], cy
                        + wp.mPos[Direction][c][1], 0, false);
            }
        }
        for (int i = 0; i < mTypePartPaintPlayer[Direction].length - 1; i++) {
            byte type = mTypePartPaintPlayer[Direction][i];
            if (type == 5) {
                if (idHair != -1) {
                    CRes.getCharPartInfo(5, idHair).paint(g, cx, cy, 0, c);
                }
            } else if (getTypePart(i) > -1) {
                CRes.getCharPartInfo(type, getTypePart(i)).paint(g, cx, cy, 0, c);
            }
        }
    }

    /**
     * Preview frames stay in the down-facing block: set * 18 + c.
     */
    public int getFrameBody_Wearing(int c) {
        return FrameBody * 18 + c;
    }

    /**
     * Each 18-frame set has six frames per direction: down 0-5, up 6-11, left and right 12-17,
     * with right mirrored by the caller. Example: set 2, facing up, frame 3 gives 36 + 6 + 3 = 45.
     * The getters below use the same layout.
     */
    public int getFrameBody() {
        return Direction == DIR_DOWN ? frame + (FrameBody * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameBody * 18) : frame + 12 + (FrameBody * 18);
    }

    public int getFramePP_Wearing(int c) {
        return FramePP * 18 + c;
    }

    public int getFramePP() {
        return Direction == DIR_DOWN ? frame + (FramePP * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FramePP * 18) : frame + 12 + (FramePP * 18);
    }

    public int getFrameWP_Wearing(int c) {
        return FrameWP * 18 + c;
    }

    public int getFrameWP() {
        return Direction == DIR_DOWN ? frame + (FrameWP * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameWP * 18) : frame + 12 + (FrameWP * 18);
    }

    public int getFrameWing_Wearing(int c) {
        return FrameWing * 18 + c;
    }

    public int getFrameWing() {
        return Direction == DIR_DOWN ? frame + (FrameWing * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameWing * 18) : frame + 12 + (FrameWing * 18);
    }

    public int getFrameMatNa_Wearing(int c) {
        return FrameMatNa * 18 + c;
    }

    public int getFrameMatNa() {
        return Direction == DIR_DOWN ? frame + (FrameMatNa * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameMatNa * 18) : frame + 12 + (FrameMatNa * 18);
    }

    public int getFrameHair_Wearing(int c) {
        return FrameHair * 18 + c;
    }

    public int getFrameHair() {
        return Direction == DIR_DOWN ? frame + (FrameHair * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameHair * 18) : frame + 12 + (FrameHair * 18);
    }

    public int getFrameLeg_Wearing(int c) {
        return FrameLeg * 18 + c;
    }

    public int getFrameLeg() {
        return Direction == DIR_DOWN ? frame + (FrameLeg * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameLeg * 18) : frame + 12 + (FrameLeg * 18);
    }

    public int getFrameBien() {
        return Direction == DIR_DOWN ? frame + (FrameBienhinh * 18) :
                Direction == DIR_UP ? Direction * 6 + frame + (FrameBienhinh * 18) : frame + 12 + (FrameBienhinh * 18);
    }

    /**
     * Horse sets hold 21 frames, seven per direction: down 0-6, up 7-13, sides 14-20. Example: set
     * 1, facing left, Fhorse 3 gives 21 + 14 + 3 = 38.
     */
    public int getFrameHorse() {
        return Direction == DIR_DOWN ? Fhorse + (frameThuCuoi * 21) :
                Direction == DIR_UP ? Fhorse + 7 + (frameThuCuoi * 21) : Fhorse + 14 + (frameThuCuoi * 21);
    }

    /**
     * Removes every effect with that id; stepping i back keeps the next one from being skipped.
     */
    public void removeDataSkillEff(int id) {
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            DataSkillEff eff1 = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff1 != null && eff1.idEff == id) {
                vecDataSkillEff.removeElement(eff1);
                i--;
            }
        }
    }

    /**
     * The size is read once, so the list must not shrink while painting. The same hideEff rule as
     * paintDataEff_Top applies.
     */
    public void paintDataEff_Bot(mGraphics g, int x, int y) {
        if (this.isMainChar() || hideEff != 1) {
            int size = vecDataSkillEff.size();
            if (size > 0) {
                DataSkillEff eff;
                for (int i = 0; i < size; i++) {
                    eff = (DataSkillEff) vecDataSkillEff.elementAt(i);
                    if (eff != null) eff.paintBottom(g, x, y);
                }
            }
        }

    }

    public void paintDataEff_Top(mGraphics g, int x, int y) {
        if (this.isMainChar() || hideEff != 1) {
            int size = vecDataSkillEff.size();
            if (size > 0) {
                DataSkillEff eff;
                for (int i = 0; i < size; i++) {
                    eff = (DataSkillEff) vecDataSkillEff.elementAt(i);
                    if (eff != null) eff.paintTop(g, x, y);
                }
            }
        }
    }

    /**
     * Re-reads the size each pass because effects that set wantDetroy are removed during the loop.
     */
    public void updateDataEffect() {
        int size = vecDataSkillEff.size();
        if (size > 0) {
            DataSkillEff eff;
            for (int i = 0; i < vecDataSkillEff.size(); i++) {
                eff = (DataSkillEff) vecDataSkillEff.elementAt(i);
                if (eff != null) {
                    eff.update();
                    if (eff.wantDetroy) {
                        vecDataSkillEff.removeElement(eff);
                        i--;
                    }
                }
            }
        }
    }

    //
    public void paintMount_Sau(mGraphics g) {
        if (idHorse == -1 && typeMount != -1 && !isDongBang) {

            FrameImage fraImage = FrameImage.getFrameImageMount(typeMount, 3, 5, 0);
            if (fraImage != null && !isFramePaintMount_Truoc()) {
                fraImage.drawFrameNew(frameMount, this.x + xMount, this.y - ysai - dy + dyWater
                        - yjum + yMount, Direction <= MainObject.DIR_LEFT ? 0 : 2, 33, g);
            }
        }

    }

    public void paintMount_Truoc(mGraphics g) {
        if (idHorse == -1 && typeMount != -1 && !isDongBang) {

            FrameImage fraImage = FrameImage.getFrameImageMount(typeMount, 3, 5, 0);
            if (fraImage != null && isFramePaintMount_Truoc()) {
                fraImage.drawFrameNew(frameMount, this.x + xMount, this.y - ysai - dy + dyWater
                        - yjum + yMount, Direction <= MainObject.DIR_LEFT ? 0 : 2, 33, g);
            }
        }

    }

    /**
     * True when the current mount frame appears in the template's front-frame list; -1 never
     * counts.
     */
    public boolean isFramePaintMount_Truoc() {
        boolean isPaint = false;
        if (typeMount != -1) {
            byte[] frametruoc = MountTemplate.FRAME_VE_TRUOC[typeMount];
            for (int j = 0; j < frametruoc.length; j++) {
                if (frameMount == frametruoc[j] && frameMount != -1) {
                    return true;
                }
            }
        }
        return isPaint;
    }

    // check tóc k đội nón
    public boolean isHairNotHat() {
        boolean isHairNoHat = false;
        if (Player.ID_HAIR_NO_HAT != null && idPartFashion[2] == -1) {
            for (int j = 0; j < Player.ID_HAIR_NO_HAT.length; j++) {
                if (Player.ID_HAIR_NO_HAT[j] == hair) {
                    isHairNoHat = true;
                    break;
                }
            }
        }
        return isHairNoHat;
    }

    // fashion parts override the equipped ones when set
    public int getTypePart(int i) {
        // Returns -1 when nothing should be drawn: hat hidden by hair, or an unknown code. The
        // head reads slot 6 only when the array has more than six entries.
        int type = -1;
        switch (mTypePartPaintPlayer[Direction][i]) {
            case 0: // leg
                type = idPartFashion[1] != -1 ? idPartFashion[1] : leg;
                break;
            case 1: // body
                type = idPartFashion[0] != -1 ? idPartFashion[0] : body;
                break;
            case 2: // head
                type = idPartFashion.length > 6 ? (idPartFashion[6] != -1 ? idPartFashion[6] : head) : head;
                break;
            case 3: // hat
                if (!isHairNotHat()) {
                    type = idPartFashion[2] != -1 ? idPartFashion[2] : hat;
                }
                break;
            case 4: // eye
                type = eye;
                break;
            case 5: // hair
                type = idPartFashion[5] != -1 ? idPartFashion[5] : hair;
                break;
            case 6: // wing
                type = idPartFashion[4] != -1 ? idPartFashion[4] : wing;
                break;
        }
        return type;
    }

    public void paintBigAvatar(mGraphics g, int cx, int cy) {
    }

    /**
     * Sends a char_info request for this ID at most once every 60 seconds. Example: 45 seconds
     * after the last request nothing is sent; at 61 seconds it is.
     */
    public void setReInfo() {
        long timeNow = GameCanvas.timeNow;
        long temp = (timeNow - timeRePlayerInfo) / 1000;
        if (temp > 60) {
            GlobalService.gI().char_info((short) ID);
            //
            timeRePlayerInfo = timeNow;
        }
    }

    public void setPainthit(byte type, boolean isHit) {
    }

    public void setspeedVantieu(int speed) {
    }

    public void startDie() {
    }

    void testQuayphim() {
        name = "";
        if (clazz == 2) {
            idPhiPhong = 38;
            idWeaPon = 53;
            hat = 92;
            leg = 91;
            body = 91;
        } else if (clazz == 3) {
            idPhiPhong = 39;
            idWeaPon = 56;
            hat = 93;
            leg = 92;
            body = 92;
        } else if (clazz == 1) {
            idPhiPhong = 40;
            idWeaPon = 55;
            hat = 91;
            leg = 90;
            body = 90;
        } else {
            idPhiPhong = 41;
            idWeaPon = 54;
            hat = 90;
            leg = 89;
            body = 89;
        }
    }

    /**
     * While dyKill is positive, dy follows it; after more than 30 updates dyKill is set to 30.
     * Otherwise dy falls faster each update, a negative value bounces back positive, and anything
     * under 3 snaps to 0. Example: 10 goes to 8, then 4, then -2, bounced to 2, which snaps to 0.
     */
    public void updateDy() {
        if (dyKill > 0) {
            dy = dyKill;
            timeDyKill++;
            if (timeDyKill > 30) {
                dyKill = 30;
            }
        } else {
            if (dy > 0) {
                vDy -= 2;
                dy += vDy;
            }
            if (dy < 0) {
                dy = -dy;
                vDy = 0;
            }
            if (dy < 3) {
                dy = 0;
            }
            timeDyKill = 0;
        }
    }

    /**
     * overMP is true below a tenth of maxMp. overHP is true below a tenth of maxHp while still
     * alive. Example: hp 99 of 1000 gives true, and 0 gives false.
     */
    public void updateoverHP_MP() {
        countmp++;
        if (countmp > 10) {
            countmp = 0;
        }
        overMP = mp < maxMp / 10;
        overHP = hp < maxHp / 10 && hp > 0;
    }

    //
    public void updateEffauto() {
        EffectAuto eff;
        for (int i = 0; i < vecEffauto.size(); i++) {
            eff = (EffectAuto) vecEffauto.elementAt(i);
            if (eff != null) {
                eff.update();
                if (eff.wantdestroy) {
                    vecEffauto.removeElement(eff);
                    i--;
                }
            }
        }
        for (int i = 0; i < veclowEffauto.size(); i++) {
            eff = (EffectAuto) veclowEffauto.elementAt(i);
            if (eff != null) {
                eff.update();
                if (eff.wantdestroy) {
                    veclowEffauto.removeElement(eff);
                    i--;
                }
            }
        }
    }

    //
    public void paintEffauto_Low(mGraphics g, int x, int y) {
        if (this.isMainChar() || hideEff != 1) {
            EffectAuto eff;
            for (int i = 0; i < veclowEffauto.size(); i++) {
                eff = (EffectAuto) veclowEffauto.elementAt(i);
                if (eff != null) {
                    eff.paint(g, x, y - yEffAuto);
                }
            }
        }

    }

    public void paintEffauto(mGraphics g, int x, int y) {
        if (this.isMainChar() || hideEff != 1) {
            EffectAuto eff;
            for (int i = 0; i < vecEffauto.size(); i++) {
                eff = (EffectAuto) vecEffauto.elementAt(i);
                if (eff != null) eff.paint(g, x, y - yEffAuto);
            }
        }

    }

    //
    public boolean Canmove() {
        if (isSleep || isStun || isno || isDongBang) return false;
        int size1 = vecEffauto.size();
        EffectAuto eff;
        if (size1 > 0) {
            for (int i = 0; i < size1; i++) {
                eff = (EffectAuto) vecEffauto.elementAt(i);
                if (eff != null) {
                    if (eff.lockmoveByeffAuto()) return false;
                }
            }
        }
        if (veclowEffauto.size() > 0) {
            for (int i = 0; i < veclowEffauto.size(); i++) {
                eff = (EffectAuto) veclowEffauto.elementAt(i);
                if (eff != null) {
                    if (eff.lockmoveByeffAuto()) return false;
                }
            }
        }
        //dataSkillEff
        DataSkillEff eff1;
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            eff1 = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff1 != null) {
                if (eff1.lockmoveByeffAuto()) return false;
            }
        }
        //
        return true;
    }

    /**
     * Any front EffectAuto or data effect reporting CanpaintByeffauto hides the body; the low
     * EffectAuto list is not consulted.
     */
    public boolean Canpaint() {
        int size1 = vecEffauto.size();
        EffectAuto eff;
        if (size1 > 0) {
            for (int i = 0; i < size1; i++) {
                eff = (EffectAuto) vecEffauto.elementAt(i);
                if (eff != null) {
                    if (eff.CanpaintByeffauto()) return false;
                }
            }
        }
        //dataSkillEff
        DataSkillEff eff1;
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            eff1 = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff1 != null) {
                if (eff1.CanpaintByeffauto()) return false;
            }
        }
        //
        return true;
    }

    /**
     * Same test as Canpaint but over data effects only. paintPlayer uses it to keep drawing those
     * effects while the body is hidden.
     */
    public boolean canpaintDataSkillEff() {

        //dataSkillEff
        DataSkillEff eff1;
        for (int i = 0; i < vecDataSkillEff.size(); i++) {
            eff1 = (DataSkillEff) vecDataSkillEff.elementAt(i);
            if (eff1 != null) {
                if (eff1.CanpaintByeffauto()) return false;
            }
        }
        //
        return true;
    }
}
