package DrameTro;

import CLib.mGraphics;

import GameObjects.MainObject;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.FrameImage;

/**
 *
 * The Class MainEffect.
 */
public class MainEffect {

    /**
     * The h one.
     */
    public int hOne;

    /**
     * The is stop.
     */
    public boolean isStop;

    public int f;

    /**
     * The frame.
     */
    public int frame, subf;

    /**
     * The direction.
     */
    public int Direction;

    /**
     * The Fra img.
     */
    public FrameImage fraImgEff;

    public FrameImage fraImgSubEff;
    public FrameImage fraImgSub2Eff;
    public FrameImage fraImgSub3Eff;
    /**
     * The n frame.
     */
    public byte[] nFrame, nSubFrame;

    /**
     * The x, y, vx, vy, to x, to y, max v, ysai.
     */
    public int x, y, vx, vy, toX, toY, vMax, ysai;

    /**
     * The is paint.
     */
    boolean isPaint = true;
    public int timeRemove;
    public int typeEffect = 0;
    public int levelPaint = 0;
    public MainObject objBeKillMain;
    public boolean isRemove;
    long timeBegin;
    public int valueEffect;
    
    /**
     * True when the point lies within the camera view widened by w on each side horizontally and h
     * vertically, so objects partly off-screen still count.
     */
    public static boolean isInScreen(int _x, int _y, int w, int h)
    {
         if(_x >= GameScreen_2.cameraMain.xCam - w && _x <= GameScreen_2.cameraMain.xCam + GameCanvas.w + w
            && _y >= GameScreen_2.cameraMain.yCam - h && _y <= GameScreen_2.cameraMain.yCam + GameCanvas.h + h)
             return true;
         return false;
    }
    /**
     * Paint.
     *
     * @param g the g
     */
    public void paint(mGraphics g) {
    }

    /**
     * Update.
     */
    public void update() {
        // Base motion adds velocity once per update; subclasses change vx and vy before calling
        // this.
        x += vx;
        y += vy;
    }

    /**
     * Sets the start and target positions.
     *
     * @param _x the x
     * @param _y the y
     * @param _toX the target x
     * @param _toY the target y
     */
    public void setPosition(int _x, int _y, int _toX, int _toY) {
        this.x = _x;
        this.y = _y;
        this.toX= _toX;
        this.toY = _toY;
    }
    
     /**
      * Empty here; only subclasses that need an attacker override it.
      */
     public void setObjFrom(short idCharAttack, byte typeCharAttack) {
    }
    
    int fRemove;

    /**
     * Empty here; the base effect keeps no removal timer by id.
     */
    public void setTimeRemove(short id) {
    }
}
