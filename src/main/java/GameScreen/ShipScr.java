/*
 * Plays a timed sea voyage. setShipScr takes the trip length in seconds, and update then moves the
 * ship effect, and the player placed on it, from the left edge to the right one pixel per step.
 * When the time runs out, or once a sped-up ship reaches the right edge, it asks the server to
 * land with useShip(typeMap). It repeats that request at most every 20 s. The centre speed-up
 * command sends useShip(2) and is removed once speed mode is on or 10 s or less remain.
 */
package GameScreen;

import CLib.mGraphics;
import CLib.mSystem;

import DrameTro.EffectAuto;

import BraviVik.iCommand;

import Main.GameCanvas;

import Map.BackGround;

import Model.T;

import IxmeNia.LoadMap;

import netcommand.global.GlobalService;

public class ShipScr extends MainScreen {

    public static ShipScr instance;

    /**
     * Lazily creates the single shared instance.
     */
    public static ShipScr gI() {
        if (instance == null) {
            instance = new ShipScr();
        }
        return instance;
    }
    public int xShip, yShip;
    public long timeStart, timeDone;
    public EffectAuto eff;
    public byte ideffect = -1;
    public byte typeMap = 1;
    public int speed =1;
    public boolean isSpeed;
    public short timeSpeed, maxTime;
    iCommand cmdFaster;

    public ShipScr() {
    }

    @Override
    public void Show() {
        // Records the main game screen as the screen this one came from.
        lastScreen = GameCanvas.game;
        super.Show();
        GameCanvas.clearAll();
        GameScreen_2.infoGame.resetShip();
    }

    @Override
    public void commandPointer(int index, int subIndex) {
        switch (index) {
            case -1:
                GlobalService.gI().useShip((byte)2);
                break;
        }
    }

    @Override
    public void paint(mGraphics g) {
        if (GameCanvas.currentScreen != this) {
            return;
        }
        g.setColor(0xff354372);
        g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, true);
          BackGround.paint_SeaAuto(g);
        paintShip(g);
        GameScreen_2.player.paintPlayer(g, -1);
        BackGround.paint_SeaCloud(g);
        super.paint(g);
    }

    public void paintShip(mGraphics g) {
        if (eff != null) {
            eff.paint(g);
        }
    }

    /**
     * Starts a trip of timea seconds. timeMove is the number of ms per pixel, so the ship covers w
     * + 120 px in the full time. E.g. 60 s on a 480 px screen gives 60000 / 600 = 100 ms per
     * pixel.
     */
    public void setShipScr(short timea) {
        isSpeed = false;
        timeAskLand = 0;
        left = null;
        right = null;
        cmdFaster = new iCommand(T.speedUp, -1, this);
        center = cmdFaster;
        timeStart = mSystem.currentTimeMillis();
        maxTime = timea;
        timeDone = timeStart + timea * 1000;
        xShip = 0;
        yShip = 2 * GameCanvas.h / 3;
        speed = 0;
        timeSpeed = 0;
        ideffect = 50;
        eff = new EffectAuto(ideffect, xShip, yShip, 0, 0, 1, 0);    
         timeMove = (timea * 1000 )/( GameCanvas.w +120);
    }
    String timeC;
    @Override
    public void update() {
        timeC = LoadMap.getTimeCountDown(timeStart, maxTime);
        BackGround.updateSky();
        updateShip();
        // Speed-up stays offered only while speed mode is off and more than 10 s remain.
        if (isSpeed || (timeDone - mSystem.currentTimeMillis() <= (long)10*1000)) {
            center = null;
        }
        GameScreen_2.player.dyWater = 0;
        GameScreen_2.player.Action = 0;
        // Keeps the player riding the ship: 30 px right of its current offset and 40 px above its
        // line, facing direction 3.
        GameScreen_2.player.x = xShip + speed + 30;
        GameScreen_2.player.y = yShip - 40;
        GameScreen_2.player.Direction = 3;
        GameScreen_2.player.updateActionPerson();
        super.update();
    }
    public long curr, last;
    long timeMove =0;
    long timeAskLand;
    public void updateShip() {
        curr = mSystem.currentTimeMillis();
        if (!isSpeed) {
            // At most one pixel per update, so a slow frame rate makes the ship fall behind the
            // timer; last starts at 0, so the first update always steps.
            if (curr - last >= timeMove) {
                speed += 1;
                last = curr;
            }
            // Time is up: ask to land and push the deadline 20 s ahead, so the request repeats
            // every 20 s instead of every tick.
            if( timeDone - mSystem.currentTimeMillis() <= 0 ){
                timeDone = mSystem.currentTimeMillis() + 20000;
                GlobalService.gI().useShip(typeMap);
            }
        } else {
            // In fast mode the ship moves 2 px per update, and landing is requested once it
            // reaches the right edge, then at most every 20 s while waiting for a reply.
            speed +=2;
            if ((xShip + speed) >= GameCanvas.w && curr - timeAskLand >= 20000) {
                timeAskLand = curr;
                timeDone = mSystem.currentTimeMillis() + 20000;
                GlobalService.gI().useShip(typeMap);
            }
        }
        if (eff != null) {
            eff.update();
            // The effect's x follows speed alone, since setShipScr leaves xShip at 0.
            eff.x = speed;
        }
    }

    @Override
    public void updatekey() {
        super.updatekey();
    }

    @Override
    public void updatePointer() {
        super.updatePointer();
    }
}
