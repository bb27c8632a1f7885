package GameScreen;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import DrameTro.EffectAuto;
import DrameTro.EffectEnd;
import DrameTro.EffectNum;
import DrameTro.MainEffect;

import GameObjects.DataSkillEff;
import GameObjects.GameData;
import GameObjects.IArrow;
import GameObjects.MagicBeam;
import GameObjects.MainBuff;
import GameObjects.MainHelp;
import GameObjects.MainItem;
import GameObjects.MainObject;
import GameObjects.Object_Effect_Skill;
import GameObjects.Player;

import BraviVik.TabConfig;
import BraviVik.TabShopNew;
import BraviVik.iCommand;

import Main.GameCanvas;
import Main.ImageEffect;
import Main.ImageEffectAuto;

import Model.AvMain;
import Model.EffectManager;
import Model.FrameImage;
import Model.T;

import IxmeNia.LoadMap;
import IxmeNia.MiniMap;

import Skill.Monster_Skill;

import netcommand.global.GlobalLogicHandler;
import netcommand.global.GlobalService;

/**
 * The in-game screen: the current map with every object on it (Vecplayers, the own player
 * included, painted in depth order by y), the effects added to the map, the camera that follows
 * the player, the HUD of PaintInfoGameScreen, the tutorial (help) and the commands the player,
 * the HUD and the menus call on it. GameCanvas builds the one instance (GameCanvas.game).
 */
public class GameScreen_2 extends MainScreen {

    public static Player player;
    public static MainObject ObjFocus;
    /**
     * Every object on the current map (MainObject): players, the own player, monsters, NPCs,
     * pets and dropped items. update keeps it sorted by y, the order it is painted in.
     */
    public static mVector Vecplayers = new mVector("GameScreen_2 Vecplayers");
    public static MainHelp help = new MainHelp();
    public static PaintInfoGameScreen infoGame = new PaintInfoGameScreen();
    /**
     * Queues of notices scrolled by the HUD: character notices and server notices.
     */
    public static mVector VecInfoChar = new mVector("GameScreen_2 VecInfoChar");
    public static mVector VecInfoServer = new mVector("GameScreen_2 VecInfoServer");
    /**
     * Camera drag (touch, hotkey-bar layout): xCur, yCur is the camera where the drag began and
     * xMoveCam, yMoveCam how far the finger has moved. While isMoveCamera the camera follows the
     * drag instead of the player; GameCanvas clears it when timeResetCam runs out.
     */
    public static int xCur, yCur, xMoveCam, yMoveCam;
    public static boolean isMoveCamera;
    public static int timeResetCam;
    /**
     * True while the current map is a village; a lost connection is then not retried.
     */
    public static boolean isMapLang;
    /**
     * True in a challenge (duel) map, where the HUD shows the two fighters instead of the usual
     * panels. Set by the challenge messages.
     */
    public static boolean isShowHoiSinh;
    public static boolean isFinishHelp;
    /**
     * Ticks left to show the contact button above a focused player (touch).
     */
    public static int timePaintCmdGiaotiep;
    /**
     * Id of the server form (InputDialog) that buys gems; its answer also carries the position.
     */
    public static final short ID_DLG_BUY_KC = 1000;

    /**
     * Sub-command of GlobalService.Friend that asks for the friend list (0 asks to befriend, 1
     * accepts, 2 refuses, 3 deletes).
     */
    public static final byte FRIEND_LIST = 4;
    /**
     * Sub-command of GlobalService.Party that creates a party.
     */
    public static final byte PARTY_CREATE = 0;

    static final int CMD_MENU = 0, CMD_GIAOTIEP = 1, CMD_PLAYER_STORE = 2, CMD_INFO_VANTIEU = 3,
            CMD_INFO_MINUONG = 4, CMD_LIST_FRIEND = 5, CMD_PARTY = 6, CMD_SET_PK = 7,
            CMD_SET_DOSAT = 8, CMD_QUICK_CHAT = 9, CMD_PK_SELECT = 10, CMD_DOSAT_OK = 11,
            CMD_QUICK_CHAT_SEND = 12, CMD_PARTY_CREATE = 13, CMD_AUTO_HPMP = 14,
            CMD_AUTO_ITEM = 15, CMD_AUTO_BUFF = 16, CMD_AUTO_SHOW = 17, CMD_USE_NGUA = 18;

    public iCommand cmdMenu, cmdGiaotiep, cmdplayerStore, cmdInfoVantieu, cmdinfoMiNuong,
            cmdListFriend, cmdParty, cmdSetPk, cmdSetDoSat, cmdQuickChat;

    /**
     * Mounts offered by the last doMenuUseNgua, indexed by the menu's subIndex.
     */
    mVector vecNgua = new mVector("GameScreen_2 vecNgua");

    /**
     * Damage and other numbers over the objects (EffectNum ends with isStop, not isRemove, so it
     * is kept here rather than in EffectManager).
     */
    static mVector vecEffNum = new mVector("GameScreen_2 vecEffNum");
    /**
     * Projectiles (IArrow) in flight; each is dropped once it sets wantDestroy.
     */
    static mVector vecArrow = new mVector("GameScreen_2 vecArrow");

    /**
     * Effect image played by a monster attack, by its element (Monster_Skill.SUB_*: physical,
     * ice, fire, lightning, poison, then the two further sub-types of the near attacks).
     */
    static final int[] mImageMonsterSub = {18, 96, 115, 60, 70, 58, 51};

    public GameScreen_2() {
        cmdMenu = new iCommand(T.menu, CMD_MENU, this);
        cmdGiaotiep = new iCommand(T.giaotiep, CMD_GIAOTIEP, this);
        cmdplayerStore = new iCommand(T.gianHang, CMD_PLAYER_STORE, this);
        cmdInfoVantieu = new iCommand(T.info, CMD_INFO_VANTIEU, this);
        cmdinfoMiNuong = new iCommand(T.info, CMD_INFO_MINUONG, this);
        cmdListFriend = new iCommand(T.listFriend, CMD_LIST_FRIEND, this);
        cmdParty = new iCommand(T.party, CMD_PARTY, this);
        cmdSetPk = new iCommand(T.setPk, CMD_SET_PK, this);
        cmdSetDoSat = new iCommand(T.dosat, CMD_SET_DOSAT, this);
        cmdQuickChat = new iCommand(T.chat, CMD_QUICK_CHAT, this);
        // The HUD is laid out for the screen size once the screen exists.
        PaintInfoGameScreen.loadPaintInfo();
    }

    public static GameScreen_2 gI() {
        return GameCanvas.game;
    }

    /**
     * Shows the map: the own player stands on it and the camera is put on the player at once,
     * within the map's edges. Keypad builds get the menu on the left soft key.
     */
    @Override
    public void Show() {
        super.Show();
        if (!Vecplayers.contains(player)) {
            Vecplayers.addElement(player);
        }
        setLimitCamera();
        cameraMain.setAll(cameraMain.xLimit, cameraMain.yLimit, fixCamera(player.x - GameCanvas.hw, cameraMain.xLimit),
                fixCamera(player.y - GameCanvas.hh, cameraMain.yLimit));
        if (!GameCanvas.isTouch) {
            left = cmdMenu;
        }
    }

    private static void setLimitCamera() {
        cameraMain.xLimit = GameCanvas.loadmap.maxWMap - GameCanvas.w;
        cameraMain.yLimit = GameCanvas.loadmap.maxHMap - GameCanvas.h;
        if (cameraMain.xLimit < 0) {
            cameraMain.xLimit = 0;
        }
        if (cameraMain.yLimit < 0) {
            cameraMain.yLimit = 0;
        }
    }

    private static int fixCamera(int v, int limit) {
        return v < 0 ? 0 : (v > limit ? limit : v);
    }

    /**
     * Puts obj on the map. An object of the same ID and typeObject already there is replaced, and
     * the focus moves to the new one.
     */
    public static void addPlayer(MainObject obj) {
        for (int i = 0; i < Vecplayers.size(); i++) {
            MainObject o = (MainObject) Vecplayers.elementAt(i);
            if (o == obj) {
                return;
            }
            if (o.ID == obj.ID && o.typeObject == obj.typeObject) {
                Vecplayers.removeElementAt(i);
                if (ObjFocus == o) {
                    ObjFocus = obj;
                }
                break;
            }
        }
        Vecplayers.addElement(obj);
    }

    /**
     * The object of the map with this ID and typeObject, or null.
     */
    public static MainObject findObjByteCat(short id, byte cat) {
        for (int i = 0; i < Vecplayers.size(); i++) {
            MainObject obj = (MainObject) Vecplayers.elementAt(i);
            if (obj.ID == id && obj.typeObject == cat) {
                return obj;
            }
        }
        return null;
    }

    /**
     * True when the map point (x, y) is inside the camera's view.
     */
    public static boolean setIsInScreen(int x, int y) {
        return x >= cameraMain.xCam && x <= cameraMain.xCam + GameCanvas.w && y >= cameraMain.yCam
                && y <= cameraMain.yCam + GameCanvas.h;
    }

    public static boolean isWater(int x, int y) {
        return GameCanvas.loadmap.getTile(x, y) == LoadMap.TILE_WATER;
    }

    /**
     * Seconds as mm:ss, e.g. 125 gives "02:05"; negative values give "00:00".
     */
    public static String converSecon2minutes(int second) {
        if (second < 0) {
            second = 0;
        }
        int m = second / 60;
        int s = second % 60;
        return (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s;
    }

    /**
     * Drops cached images and effect data left unused for a while (called once a new map is
     * shown).
     */
    public void checkRemoveImage() {
        ImageEffect.SetRemove();
        ImageEffectAuto.setRemove();
        GameData.SetRemove();
        DataSkillEff.SetRemove();
        MainObject.SetRemove();
        EffectAuto.SetRemove();
        mSystem.my_Gc();
    }

    /**
     * Re-reads the command captions after a change of language.
     */
    public void setCaptionCmd() {
        cmdMenu.caption = T.menu;
        cmdGiaotiep.caption = GameCanvas.isTouch ? "" : T.giaotiep;
        cmdplayerStore.caption = T.gianHang;
        cmdInfoVantieu.caption = T.info;
        cmdinfoMiNuong.caption = T.info;
        cmdListFriend.caption = T.listFriend;
        cmdParty.caption = T.party;
        cmdSetPk.caption = T.setPk;
        cmdSetDoSat.caption = T.dosat;
        cmdQuickChat.caption = T.chat;
    }

    /**
     * Shortest walk on the tile grid from tile (xFrom, yFrom) to tile (xTo, yTo), at most maxStep
     * steps, through tiles that are neither blocked nor outside the map. Each step packs the
     * column in the high byte and the row in the low byte, as Player reads it; the start tile is
     * not included and the goal is the last step. Null when the goal cannot be walked to within
     * maxStep steps.
     */
    public short[] updateFindRoad(int xTo, int yTo, int xFrom, int yFrom, int maxStep) {
        LoadMap map = GameCanvas.loadmap;
        int w = map.mapW;
        int h = map.mapH;
        if (xFrom < 0 || yFrom < 0 || xFrom >= w || yFrom >= h || !isWalkTile(xTo, yTo)) {
            return null;
        }
        int start = yFrom * w + xFrom;
        int goal = yTo * w + xTo;
        if (start == goal) {
            return new short[]{(short) ((xTo << 8) | (yTo & 0xff))};
        }
        int[] prev = new int[w * h];
        int[] step = new int[w * h];
        for (int i = 0; i < prev.length; i++) {
            prev[i] = -1;
        }
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        queue[tail++] = start;
        prev[start] = start;
        int[] dx = {1, -1, 0, 0};
        int[] dy = {0, 0, 1, -1};
        while (head < tail && prev[goal] == -1) {
            int cur = queue[head++];
            if (step[cur] >= maxStep) {
                continue;
            }
            int cx = cur % w;
            int cy = cur / w;
            for (int d = 0; d < 4; d++) {
                int nx = cx + dx[d];
                int ny = cy + dy[d];
                if (!isWalkTile(nx, ny)) {
                    continue;
                }
                int next = ny * w + nx;
                if (prev[next] == -1) {
                    prev[next] = cur;
                    step[next] = step[cur] + 1;
                    queue[tail++] = next;
                }
            }
        }
        if (prev[goal] == -1) {
            return null;
        }
        short[] road = new short[step[goal]];
        for (int cur = goal, i = road.length - 1; cur != start; cur = prev[cur], i--) {
            road[i] = (short) (((cur % w) << 8) | ((cur / w) & 0xff));
        }
        return road;
    }

    private static boolean isWalkTile(int tx, int ty) {
        int tile = GameCanvas.loadmap.getTile(tx * LoadMap.wTile + LoadMap.wTile / 2, ty * LoadMap.wTile + LoadMap.wTile / 2);
        return tile != LoadMap.TILE_BLOCK && tile != LoadMap.TILE_OUT;
    }

    // ------------------------------------------------------------------ effects on the map

    /**
     * Adds an effect to the layer its levelPaint asks for: -1 under the objects, else over them.
     */
    private static void addEffect(MainEffect eff) {
        if (eff.levelPaint == -1) {
            EffectManager.addLowEffect(eff);
        } else {
            EffectManager.addHiEffect(eff);
        }
    }

    /**
     * A footstep of a walking character: type 0 a puff of dust on the ground, type 1 a ripple in
     * water or a print in the snow.
     */
    public static void addEffInMap(int x, int y, int type, int Direction) {
        if (type == 0) {
            addEffect(new EffectEnd(EffectEnd.END_MOUNT_DUST, x, y, Direction, (byte) -1));
        } else if (isWater(x, y)) {
            addEffect(new EffectEnd(EffectEnd.END_WATER_ROCK, x, y));
        } else {
            addEffect(new EffectEnd(EffectEnd.END_FOOT_SNOW, x, y, Direction, (byte) -1));
        }
    }

    public static void addEffectEndKill(int type, int x, int y) {
        addEffect(new EffectEnd(type, x, y));
    }

    public static void addEffectEndKill_Direction(int type, int x, int y, int Direction, byte levelPaint) {
        addEffect(new EffectEnd(type, x, y, Direction, levelPaint));
    }

    /**
     * Plays effect image fraEffect once at (x, y), as the server or a projectile asks.
     */
    public static void addEffectEndFromSv(int type, int fraEffect, int x, int y) {
        addEffect(new EffectEnd(type, fraEffect, x, y));
    }

    /**
     * A number rising over object idObj (EffectNum colour type). A number added while the last
     * one of the same object is still near its start is put above it, so they do not overlap.
     */
    public static void addEffectNum(String content, int x, int y, int type, int idObj) {
        EffectNum num = new EffectNum(content, x, y, type);
        num.valueEffect = idObj;
        for (int i = vecEffNum.size() - 1; i >= 0; i--) {
            EffectNum last = (EffectNum) vecEffNum.elementAt(i);
            if (last.valueEffect == idObj && last.f < 4) {
                num.y = last.y - 12;
                break;
            }
        }
        vecEffNum.addElement(num);
    }

    /**
     * Starts a projectile from (x, y) to target that shows dame and plays effend where it lands
     * (typeAttack is its speed, effect its image, efftail the trail it leaves, -1 for none).
     */
    public static void startNewMagicBeam(int typeAttack, MainObject owner, MainObject target, int x, int y, int dame,
                                         short effect, int efftail, int effend) {
        MagicBeam beam = new MagicBeam();
        beam.set(typeAttack, x, y, dame, effect, owner, target);
        beam.setEff(efftail, effend);
        vecArrow.addElement(beam);
    }

    /**
     * A skill of object (idFrom, typeFrom) hitting every target of vec (Object_Effect_Skill):
     * effect image type plays on each target, flying there first from a caster more than 60 px
     * away, and the target's hpShow shows as damage when it lands.
     */
    public static void addEffectKill(int type, int idFrom, byte typeFrom, mVector vec) {
        MainObject from = MainObject.get_Object(idFrom, typeFrom);
        for (int i = 0; i < vec.size(); i++) {
            Object_Effect_Skill o = (Object_Effect_Skill) vec.elementAt(i);
            MainObject to = MainObject.get_Object(o.ID, o.tem);
            if (to == null) {
                continue;
            }
            KillEffect eff = new KillEffect(type, from, to);
            eff.dame = o.hpShow;
            eff.colorNum = to.typeObject == MainObject.CAT_PLAYER ? EffectNum.COLOR_FIRE_PERSON : EffectNum.COLOR_FIRE;
            eff.isFly = from != null && MainObject.getDistance(from.x, from.y, to.x, to.y) > 60;
            EffectManager.addHiEffect(eff);
        }
    }

    /**
     * A monster skill (Monster_Skill typeSkill and element typeSub) on every target of vec: a far
     * attack flies to the target, a buff marks the target's head, any other attack strikes where
     * the target stands; the damage shows when it lands.
     */
    public static void addEffectKill(int typeSkill, int idFrom, byte typeFrom, mVector vec, byte typeSub) {
        MainObject from = MainObject.get_Object(idFrom, typeFrom);
        int image = mImageMonsterSub[typeSub >= 0 && typeSub < mImageMonsterSub.length ? typeSub : 0];
        for (int i = 0; i < vec.size(); i++) {
            Object_Effect_Skill o = (Object_Effect_Skill) vec.elementAt(i);
            MainObject to = MainObject.get_Object(o.ID, o.tem);
            if (to == null) {
                continue;
            }
            if (typeSkill == Monster_Skill.S_BUFF) {
                to.addBuff(MainBuff.BUFF_HEAD, 1000, typeSub);
                continue;
            }
            KillEffect eff = new KillEffect(image, from, to);
            eff.dame = o.hpShow;
            eff.colorNum = EffectNum.COLOR_EFF_MON_FIRE;
            eff.isFly = typeSkill == Monster_Skill.S_FAR && from != null;
            EffectManager.addHiEffect(eff);
        }
    }

    /**
     * The siege boss's strike (Monster_Skill.S_BOSS_CHIEM_THANH): the ground bursts under the
     * boss and the screen shakes, then every target of vec is struck as by a near attack.
     */
    public static void StartEffect_Chiemthanh(int typeSkill, int idFrom, byte typeFrom, mVector vec, byte typeSub) {
        MainObject from = MainObject.get_Object(idFrom, typeFrom);
        if (from != null) {
            addEffectEndKill(EffectEnd.END_EFF_DETONATE, from.x, from.y);
        }
        LoadMap.timeVibrateScreen = 110;
        addEffectKill(Monster_Skill.S_NEAR, idFrom, typeFrom, vec, typeSub);
    }

    /**
     * The lasting part of a skill: effect image type on every target of vec, and over its head the
     * mark of element sub (0 physical, 1 ice, 3 lightning, 4 poison) for time ms.
     */
    public static void addEffectKillTime(int type, int idFrom, byte typeFrom, mVector vec, int time, int sub) {
        for (int i = 0; i < vec.size(); i++) {
            Object_Effect_Skill o = (Object_Effect_Skill) vec.elementAt(i);
            MainObject to = MainObject.get_Object(o.ID, o.tem);
            if (to == null) {
                continue;
            }
            to.addBuff(MainBuff.BUFF_HEAD, time, sub);
            EffectManager.addHiEffect(new KillEffect(type, null, to));
        }
    }

    /**
     * A buff cast on every target of vec: effect image type on each, and the buff's look (MainBuff
     * type sub) on it for time ms.
     */
    public static void addEffectKillSubTime(int type, int idFrom, byte typeFrom, mVector vec, byte sub, int time) {
        for (int i = 0; i < vec.size(); i++) {
            Object_Effect_Skill o = (Object_Effect_Skill) vec.elementAt(i);
            MainObject to = MainObject.get_Object(o.ID, o.tem);
            if (to == null) {
                continue;
            }
            to.addBuff(sub, time, 0);
            EffectManager.addHiEffect(new KillEffect(type, null, to));
        }
    }

    public static void addEffectKill(int type, int idFrom, byte typeFrom, int idTo, byte typeTo, int dame, int hp) {
        addEffectKill(type, idFrom, typeFrom, idTo, typeTo, dame, hp, (byte) 0);
    }

    /**
     * Effect image type from object (idFrom, typeFrom) to object (idTo, typeTo): on the target
     * itself when both are the same object, else flying from the one to the other. When it lands
     * the target's hp becomes hp and dame shows, in the colour of a hit on a monster (kind 0) or
     * on a character (kind 1).
     */
    public static void addEffectKill(int type, int idFrom, byte typeFrom, int idTo, byte typeTo, int dame, int hp,
                                     byte kind) {
        MainObject to = MainObject.get_Object(idTo, typeTo);
        if (to == null) {
            return;
        }
        MainObject from = MainObject.get_Object(idFrom, typeFrom);
        KillEffect eff = new KillEffect(type, from, to);
        eff.isFly = from != null && from != to;
        eff.dame = dame;
        eff.hpAfter = hp;
        eff.colorNum = kind == 0 ? EffectNum.COLOR_FIRE : EffectNum.COLOR_FIRE_PERSON;
        EffectManager.addHiEffect(eff);
    }

    /**
     * Effect image type at the map point (x, y) for time ms, drifting dx, dy px a tick (the rising
     * sparks of a drain use dy -1).
     */
    public static void addEffectKill(int type, int x, int y, int time, short dy, byte dx) {
        KillEffect eff = new KillEffect(type, null, null);
        eff.x = x;
        eff.y = y;
        eff.vx = dx;
        eff.vy = dy;
        eff.timeEnd = mSystem.currentTimeMillis() + time;
        EffectManager.addHiEffect(eff);
    }

    /**
     * One kill effect: its image (fraImgEff) plays on objTo (or at a fixed point when there is
     * none), after flying there from objFrom when isFly. On landing dame shows over objTo
     * (negative as healing) and objTo's hp becomes hpAfter unless that is -1. It ends after its
     * frames, or at timeEnd when that is set.
     */
    static class KillEffect extends MainEffect {
        MainObject objFrom, objTo;
        boolean isFly, isHit;
        int dame, hpAfter = -1, colorNum;
        long timeEnd;
        static final int SPEED = 12;

        KillEffect(int idImage, MainObject objFrom, MainObject objTo) {
            fraImgEff = new FrameImage(idImage);
            this.objFrom = objFrom;
            this.objTo = objTo;
            if (objFrom != null) {
                x = objFrom.x;
                y = objFrom.y - objFrom.hOne / 2;
            }
            if (objTo != null && objFrom == null) {
                x = objTo.x;
                y = objTo.y - objTo.hOne / 2;
            }
        }

        @Override
        public void update() {
            if (isFly) {
                int tx = objTo.x;
                int ty = objTo.y - objTo.hOne / 2;
                int dis = MainObject.getDistance(tx - x, ty - y);
                f++;
                if (dis <= SPEED) {
                    x = tx;
                    y = ty;
                    isFly = false;
                    f = 0;
                } else {
                    x += (tx - x) * SPEED / dis;
                    y += (ty - y) * SPEED / dis;
                }
                return;
            }
            if (!isHit) {
                hit();
            }
            f++;
            if (objTo != null) {
                x = objTo.x;
                y = objTo.y - objTo.hOne / 2;
            } else {
                super.update();
            }
            if (timeEnd > 0 ? mSystem.currentTimeMillis() >= timeEnd : f / 2 >= fraImgEff.nFrame) {
                isRemove = true;
            }
        }

        void hit() {
            isHit = true;
            if (objTo == null) {
                return;
            }
            if (dame > 0) {
                addEffectNum("-" + dame, objTo.x, objTo.y - objTo.hOne, colorNum, objTo.ID);
            } else if (dame < 0) {
                addEffectNum("+" + (-dame), objTo.x, objTo.y - objTo.hOne, EffectNum.COLOR_PLUS_HP, objTo.ID);
            }
            if (hpAfter >= 0) {
                objTo.hp = hpAfter;
            }
        }

        @Override
        public void paint(mGraphics g) {
            fraImgEff.drawFrameEffectSkill(f / 2 % fraImgEff.nFrame, x, y, 0, 3, g);
        }
    }

    // ------------------------------------------------------------------ update and paint

    /**
     * Runs the map: every object and effect, the camera after the player (or after a drag), the
     * screen shake, the tutorial and the HUD timers, and a pending reconnect.
     */
    @Override
    public void update() {
        isMapLang = GameCanvas.loadmap.mapLang();
        for (int i = 0; i < Vecplayers.size(); i++) {
            ((MainObject) Vecplayers.elementAt(i)).update();
        }
        for (int i = Vecplayers.size() - 1; i >= 0; i--) {
            MainObject obj = (MainObject) Vecplayers.elementAt(i);
            if (obj.isRemove) {
                Vecplayers.removeElementAt(i);
                if (ObjFocus == obj) {
                    ObjFocus = null;
                }
            }
        }
        sortPlayers();
        EffectManager.lowEffects.updateAll();
        EffectManager.hiEffects.updateAll();
        for (int i = vecArrow.size() - 1; i >= 0; i--) {
            IArrow arrow = (IArrow) vecArrow.elementAt(i);
            arrow.update();
            if (arrow.wantDestroy) {
                vecArrow.removeElementAt(i);
            }
        }
        for (int i = vecEffNum.size() - 1; i >= 0; i--) {
            EffectNum num = (EffectNum) vecEffNum.elementAt(i);
            num.update();
            if (num.isStop) {
                vecEffNum.removeElementAt(i);
            }
        }
        updateCamera();
        GameCanvas.loadmap.update();
        if (timePaintCmdGiaotiep > 0) {
            timePaintCmdGiaotiep--;
        }
        help.updateHelp();
        infoGame.updateShowIngame();
        infoGame.countTimeHS();
        // The retry that GlobalLogicHandler.onDisconnect scheduled: log in again with the saved
        // account and pick the same character.
        if (GlobalLogicHandler.isDisConect && GlobalLogicHandler.timeReconnect > 0
                && mSystem.currentTimeMillis() >= GlobalLogicHandler.timeReconnect) {
            GlobalLogicHandler.isDisConect = false;
            GlobalLogicHandler.timeReconnect = 0;
            GameCanvas.end_Dialog();
            GameCanvas.login.checkLoginAgain(GameCanvas.IndexServer);
            SelectCharScreen.reSelect = true;
            SelectCharScreen.Canselect = true;
        }
    }

    /**
     * Insertion sort by y (the list is nearly sorted from the last tick).
     */
    private static void sortPlayers() {
        for (int i = 1; i < Vecplayers.size(); i++) {
            MainObject obj = (MainObject) Vecplayers.elementAt(i);
            int j = i - 1;
            while (j >= 0 && ((MainObject) Vecplayers.elementAt(j)).y > obj.y) {
                Vecplayers.setElementAt(Vecplayers.elementAt(j), j + 1);
                j--;
            }
            Vecplayers.setElementAt(obj, j + 1);
        }
    }

    private void updateCamera() {
        setLimitCamera();
        if (isMoveCamera) {
            // Dragging moves the view against the finger from where it stood when the drag began.
            cameraMain.moveCamera(xCur - xMoveCam, yCur - yMoveCam);
        } else {
            cameraMain.moveCamera(player.x - GameCanvas.hw, player.y - GameCanvas.hh);
        }
        cameraMain.UpdateCamera();
    }

    /**
     * The soft keys first (a command on the centre key takes key 5 from the attack), then the
     * player's keys. Pressed flags are cleared once read so a press acts only once; the pointer
     * flags are left to updatePointer.
     */
    @Override
    public void updatekey() {
        super.updatekey();
        player.updateKey();
        for (int i = 0; i < GameCanvas.keyMyPressed.length; i++) {
            GameCanvas.keyMyPressed[i] = false;
        }
    }

    /**
     * Touch goes first to the contact button over a focused player, then to the positioned soft
     * commands (revive, go home), then to the HUD, which turns a tap on the world into a focus or
     * a walk.
     */
    @Override
    public void updatePointer() {
        if (GameCanvas.isTouch) {
            if (timePaintCmdGiaotiep > 0) {
                cmdGiaotiep.updatePointer();
            }
            super.updatePointer();
            infoGame.updatePoiterAll();
        }
    }

    /**
     * The map and, over it in this order: the tutorial marker, the low effects, the objects by
     * depth, the ship, the focus marks, the high effects, projectiles, numbers and chat bubbles;
     * then the HUD, the tutorial popup and the commands in screen coordinates.
     */
    @Override
    public void paint(mGraphics g) {
        GameCanvas.resetTrans(g);
        g.translate(-cameraMain.xCam, -cameraMain.yCam);
        GameCanvas.loadmap.paint(g);
        help.paintHelpFrist(g);
        // The settings tab can leave the map effects and the other players undrawn.
        if (!TabConfig.isHideEffect) {
            EffectManager.lowEffects.paintAll(g);
        }
        for (int i = 0; i < Vecplayers.size(); i++) {
            MainObject obj = (MainObject) Vecplayers.elementAt(i);
            // On the ship the player is painted with the ship by paintShip.
            if (obj == player && infoGame.isShipMove) {
                continue;
            }
            if (TabConfig.isHidePlayer && obj != player && obj.typeObject == MainObject.CAT_PLAYER) {
                continue;
            }
            if (obj == player || MainObject.isInScreen(obj)) {
                obj.paint(g);
            }
        }
        infoGame.paintShip(g);
        MainObject.paintFocus(g);
        if (ObjFocus != null) {
            ObjFocus.paintNameFocus(g);
        }
        if (!TabConfig.isHideEffect) {
            EffectManager.hiEffects.paintAll(g);
        }
        for (int i = 0; i < vecArrow.size(); i++) {
            ((IArrow) vecArrow.elementAt(i)).paint(g);
        }
        for (int i = 0; i < vecEffNum.size(); i++) {
            ((EffectNum) vecEffNum.elementAt(i)).paint(g);
        }
        for (int i = 0; i < Vecplayers.size(); i++) {
            MainObject obj = (MainObject) Vecplayers.elementAt(i);
            if (obj.chat != null) {
                obj.chat.paint(g);
            }
        }
        GameCanvas.resetTrans(g);
        paintHud(g);
        help.paintHelpLast(g);
        super.paint(g);
        if (GameCanvas.isTouch && timePaintCmdGiaotiep > 0 && GameCanvas.currentDialog == null
                && !GameCanvas.menu2.isShowMenu) {
            cmdGiaotiep.paint(g, cmdGiaotiep.xCmd, cmdGiaotiep.yCmd);
        }
    }

    private void paintHud(mGraphics g) {
        if (infoGame.isMapThachdau()) {
            infoGame.paintInfoThachDau(g, 2, 2);
            infoGame.paintInfoThachDauOtherPlayer(g, GameCanvas.hw + 18, 2);
        } else {
            GameCanvas.minimap.paint(g);
            GameCanvas.resetTrans(g);
            int hMini = GameCanvas.minimap.maxY * MiniMap.wMini;
            if (GameCanvas.isTouch) {
                infoGame.paintPos_minimap(g, GameCanvas.w - 2, hMini + 2);
            } else {
                infoGame.paintPos_minimap(g, GameCanvas.w - 3, GameCanvas.h - 23 - hMini - 12);
            }
            infoGame.paintInfoPlayer(g, 0, -PaintInfoGameScreen.hShowInGame, !GameCanvas.isSmallScreen,
                    GameCanvas.isSmallScreen ? mFont.tahoma_7_black : mFont.tahoma_7_white);
            infoGame.PaintIconPlayer(g);
            infoGame.paintInfoFocus(g);
        }
        infoGame.paintIconClan(g);
        if (infoGame.isMapArena(GameCanvas.loadmap.idMap)) {
            infoGame.paintSttArena(g, 10, GameCanvas.hh - 40, 20, 20);
        }
        // paintTimeHS places its text w px to the left, on a view moved right by the screen width.
        g.translate(GameCanvas.w, 0);
        infoGame.paintTimeHS(g);
        GameCanvas.resetTrans(g);
        // Unread events blink on the event button.
        if (PaintInfoGameScreen.numMess > 0 && GameCanvas.gameTick / 4 % 2 == 0) {
            g.drawImage(AvMain.imgMess, PaintInfoGameScreen.xMess, PaintInfoGameScreen.yMess, 0, false);
        }
        if (GameCanvas.isTouch) {
            infoGame.paintPoiterAll(g);
        } else {
            infoGame.paintKillPlayer(g);
        }
        GameCanvas.resetTrans(g);
        infoGame.paintNameMap(g);
        PaintInfoGameScreen.paintinfo18plush(g);
        if (player.ispaintHit) {
            PaintInfoGameScreen.paintHitscr(g, player.isMaxdame);
        }
        GameCanvas.resetTrans(g);
    }

    // ------------------------------------------------------------------ commands

    @Override
    public void commandPointer(int index, int subIndex) {
        switch (index) {
            case CMD_MENU:
                doMenu();
                break;
            case CMD_GIAOTIEP:
                doGiaotiep();
                break;
            case CMD_PLAYER_STORE:
                // The store of the focused seller; its goods come back as a store tab.
                if (ObjFocus != null) {
                    GlobalService.gI().do_Buy_Sell_Item(1, null, "", (short) ObjFocus.ID, 0, (byte) 0);
                }
                break;
            case CMD_INFO_VANTIEU:
                if (ObjFocus != null) {
                    GameCanvas.start_Show_Dialog(ObjFocus.name + "\n" + ObjFocus.getnameOwner() + "\n"
                            + ObjFocus.hp + "/" + ObjFocus.maxHp, T.info);
                }
                break;
            case CMD_INFO_MINUONG:
                GlobalService.gI().RequestInfo_MiNuong((byte) 1, (short) 0);
                break;
            case CMD_LIST_FRIEND:
                GlobalService.gI().Friend(FRIEND_LIST, "");
                break;
            case CMD_PARTY:
                if (Player.party != null) {
                    GameCanvas.start_Party_Dialog();
                } else {
                    GameCanvas.start_Left_Dialog(T.hoilapnhom, new iCommand(T.lapnhom, CMD_PARTY_CREATE, this));
                }
                break;
            case CMD_PARTY_CREATE:
                GlobalService.gI().Party(PARTY_CREATE, "");
                GameCanvas.end_Dialog();
                break;
            case CMD_SET_PK: {
                // Entry 0 takes the flag off; entry i puts on flag colour i.
                mVector menu = new mVector("GameScreen_2 menu pk");
                for (int i = 0; i < T.mColorPk.length; i++) {
                    menu.addElement(new iCommand(T.mColorPk[i], CMD_PK_SELECT, i, this));
                }
                GameCanvas.menu2.startAt(menu, 2, T.setPk, false, null);
            }
                break;
            case CMD_PK_SELECT:
                GlobalService.gI().set_Pk((byte) (subIndex == 0 ? -1 : subIndex));
                break;
            case CMD_SET_DOSAT:
                GameCanvas.start_Left_Dialog(T.hoibatdosat, new iCommand(T.yes, CMD_DOSAT_OK, this));
                break;
            case CMD_DOSAT_OK:
                // Slaughter mode is PK type 0.
                GlobalService.gI().set_Pk((byte) 0);
                GameCanvas.end_Dialog();
                break;
            case CMD_QUICK_CHAT: {
                mVector menu = new mVector("GameScreen_2 menu quick chat");
                for (int i = 0; i < T.mQuickChat.length; i++) {
                    menu.addElement(new iCommand(T.mQuickChat[i], CMD_QUICK_CHAT_SEND, i, this));
                }
                GameCanvas.menu2.startAt(menu, 2, T.chat, false, null);
            }
                break;
            case CMD_QUICK_CHAT_SEND:
                // Shown over the own player and sent like a typed chat line.
                player.strChatPopup = T.mQuickChat[subIndex];
                GlobalService.gI().chatPopup(T.mQuickChat[subIndex]);
                break;
            case CMD_AUTO_HPMP:
                GameCanvas.start_Auto_HPMP_Dialog();
                break;
            case CMD_AUTO_ITEM:
                GameCanvas.start_Auto_Item_Dialog();
                break;
            case CMD_AUTO_BUFF:
                GameCanvas.start_Auto_Buff();
                break;
            case CMD_AUTO_SHOW:
                PaintInfoGameScreen.isShowInfoAuto = !PaintInfoGameScreen.isShowInfoAuto;
                break;
            case CMD_USE_NGUA: {
                MainItem item = (MainItem) vecNgua.elementAt(subIndex);
                GlobalService.gI().Use_Potion((short) item.Id);
            }
                break;
        }
        super.commandPointer(index, subIndex);
    }

    /**
     * The menu command opens Hành Trang - Nhân vật (inventory, equipment, stats, skills, quests,
     * settings). At the tutorial steps that ask for it, the tutorial moves on to the tab screen.
     */
    private void doMenu() {
        boolean isHelpNext = help.setStep_Next(1, 9) || help.setStep_Next(6, 2);
        if (help.setStep_Next(1, 9)) {
            GameCanvas.AllInfo.selectTab = 0;
        }
        GameCanvas.AllInfo.Show(this);
        if (isHelpNext) {
            help.NextStep();
            help.setNext();
        }
    }

    /**
     * Talks to the focused object: an NPC (or a player-like NPC) opens its own talk, a player's
     * details are asked for (Info_Other_Player opens with them, and its talk menu: chat, friend,
     * party, trade, duel).
     */
    private void doGiaotiep() {
        MainObject obj = ObjFocus;
        // The button shown over a player (touch) belongs to that player, whatever is focused now.
        if (timePaintCmdGiaotiep > 0) {
            MainObject o = findObjByteCat((short) cmdGiaotiep.IdGiaotiep, MainObject.CAT_PLAYER);
            if (o != null) {
                obj = o;
            }
        }
        if (obj == null) {
            return;
        }
        if (obj.typeObject == MainObject.CAT_NPC || obj.isNPC()) {
            obj.GiaoTiep();
        } else if (obj.typeObject == MainObject.CAT_PLAYER) {
            GlobalService.gI().Re_Info_Other_Object(obj.name, Info_Other_Player.VIEW);
        }
        timePaintCmdGiaotiep = 0;
    }

    /**
     * The auto menu: auto HP/MP, auto pick-up, auto buff, and whether the summary of these shows
     * when entering the game.
     */
    public void doMenuAuto() {
        mVector menu = new mVector("GameScreen_2 menu auto");
        menu.addElement(new iCommand(T.autoHP.trim(), CMD_AUTO_HPMP, this));
        menu.addElement(new iCommand(T.autoItem.trim(), CMD_AUTO_ITEM, this));
        menu.addElement(new iCommand(T.autoBuff, CMD_AUTO_BUFF, this));
        menu.addElement(new iCommand((PaintInfoGameScreen.isShowInfoAuto ? T.off : T.on) + T.showAuto,
                CMD_AUTO_SHOW, this));
        GameCanvas.menu2.startAt(menu, 2, T.auto, false, null);
    }

    /**
     * Lists the mounts (MainItem) of the inventory; choosing one uses it.
     */
    public void doMenuUseNgua(mVector vecItem) {
        vecNgua = vecItem;
        mVector menu = new mVector("GameScreen_2 menu ngua");
        for (int i = 0; i < vecItem.size(); i++) {
            MainItem item = (MainItem) vecItem.elementAt(i);
            menu.addElement(new iCommand(item.itemName, CMD_USE_NGUA, i, this));
        }
        GameCanvas.menu2.startAt(menu, 2, T.TuseNgua, false, null);
    }

    /**
     * Opens the own stall: the goods put up for sale (empty at first) beside the inventory they
     * are picked from; the stall opens from its tab.
     */
    public void doSellItem() {
        MainItem.VecItemSell.removeAllElements();
        MainItem.VecItem_Sell_in_store.removeAllElements();
        mVector tabs = new mVector("GameScreen_2 tabs sell");
        tabs.addElement(new TabShopNew(MainItem.VecItemSell, (byte) 15, T.gianHang, -1, TabShopNew.NORMAL));
        tabs.addElement(new TabShopNew(MainItem.VecInvetoryPlayer, (byte) 16, T.tabhanhtrang, -1, TabShopNew.NORMAL));
        GameCanvas.shopNpc = new TabScreenNew();
        GameCanvas.shopNpc.selectTab = 1;
        GameCanvas.shopNpc.addMoreTab(tabs);
        GameCanvas.shopNpc.Show(this);
    }
}
