/*
 * Lays out and paints the tabbed inventory/info screen and its item-detail popups, sized from the
 * canvas dimensions. gI lazily builds one shared instance, and its constructor turns GameCanvas
 * width, height and touch mode into the shared static and per-instance geometry (cell size, tab
 * column, inner grid, money box, side panel) that every paint method reads afterwards, so
 * GameCanvas must be sized before the first gI call. paintTab draws the frame, tab icons and money
 * for a vector of tab objects. paintPopupContent then picks the side panel (paintContentNew) when
 * longwidth is positive, otherwise a floating box (paintContent). setPosCmd, updateCMD and backTab
 * place and drive the commands and navigation.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mImage;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.Item;
import GameObjects.MainItem;
import GameObjects.PetItem;
import GameObjects.Player;

import GameScreen.GameScreen_2;
import GameScreen.LoginScreen;
import GameScreen.PaintInfoGameScreen;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.InfocontenNew;
import Model.T;

public class MainTabNew extends AvMain {
    public static MainTabNew instance;

    /**
     * Highest tab type that has its own 16-pixel icon row in imgTab[3]; paintTab draws larger
     * types with the painting tab's own icon.
     */
    public static byte maxTypeTab = 13;
    public static final byte TAB = 0;
    public static final byte INVENTORY = 0;//trang bị
    public static final byte EQUIP = 1;//đồ
    public static final byte INFO = 1;
    public static final byte SKILLS = 3;
    public static final byte MY_INFO = 2;
    public static final byte QUEST = 4;
    public static final byte CHAT = 5;
    public static final byte GOLD = 6;
    public static final byte CONFIG = 7;
    public static final byte SHOP = 8;
    public static final byte CHEST = 9;
    public static final byte REBUILD = 10;
    public static final byte FUNCTION = 11;
    public static final byte CLAN_INVENTORY = 12;
    public static final byte PET_KEEPER = 13;
    public static final byte IMFO_VANTIEU = 14;
    public static final byte SELLITEM = 15;
    public static final byte INVEN_AND_STORE = 16;
    public static final byte OTHER_PLAYER_STORE = 17;
    
    public static int hbackground;
    public static int wbackground;

    /**
     * Side of one grid cell in pixels; static, so every constructor call rewrites it for all tabs.
     */
    public static byte wOneItem = 20;
    /**
     * One fifth of wOneItem, used as the gap and margin unit throughout the layout.
     */
    public static byte wOne5;
    public static byte Focus = 0;
    /**
     * Shared tile images indexed by role: the paint code uses 0 for background, 1 for frame, 2 for
     * the inner grid, 3 for tab icons, 4 for money icons and 12 for panels.
     */
    public static mImage[] imgTab = new mImage[15];
    /**
     * Creates the instance on first call only; later calls return the same object, so its layout
     * reflects the canvas size at that first call.
     */
    public static MainTabNew gI() {
        if (instance == null) instance = new MainTabNew();
        return instance;
    }
    public static int wblack = 0, hblack = 0;
    public static int longwidth = 0;
    /**
     * Lowered from 15 to 5 by the constructor on the wider touch layouts.
     */
    public static int timeRequest = 15;
    public static int timePaintInfo;
    public static int hMaxContent;
    public static int xlongwidth, ylongwidth;
    /**
     * Palette read by index from the paint methods; only indexes 0, 2, 3 and 10 are used in this
     * class.
     */
    public static int[] color = {-5727870, -4543854, -477112, -1315861, -5859456, -3689060, -4807282, -9411756,
            -1845826, -5267575, -460632};
    public boolean isUPgradeMedal;
    public boolean isSetpostCMD;
    public int colorName;

    public String name;
    public String[] mContent;
    public byte typeTab;
    public int wContent;
    public int xCon, yCon;
    public iCommand cmd;
    iCommand cmdBack;
    mImage imgStarRebuild;
    public boolean isClan = false;
    public boolean isPet = false;
    public String nameTab = "";
    public int[] mcolor;
    //==listitem
    public ListNew listContent = null;
    public boolean isCreate_medal = false;
    public boolean isTabHopNguyenLieu;
    public int xpos_cmd = 0;
    public int ypos_cmd = 0;
    //== set nhỏ in ra thêm
    public int[] mPlusColor;
    public String[] mPlusContent = null;
    public String[] mSubContent;
    public int[] mSubColor;
    /**
     * Rows of material icons added by setinfoContennew and drawn after the plus lines; no code in
     * this class removes entries, so repeated calls keep adding icons.
     */
    public mVector moreInfoconten =  new mVector("MainTabNew moreInfoconten");

    /**
     * Set by the constructor on touch screens wider than 315 and narrower than 380; it switches
     * the side-panel position and the button layout in setPosCmd.
     */
    public static boolean is320 = false;
    /**
     * Derives every layout value from the canvas, in order: cell size, grid cell counts, inner
     * area, optional side panel, then money and character anchors. Worked example for a 320-wide
     * touch screen: wOneItem=26, wOne5=5, s=320/26=12 is clamped to 9, then the 320 branch sets
     * s=8 and wSmall=7*26-15=167; with is320 xTab=-5, xlongwidth=-5+167+26+10=198 and
     * longwidth=320-198=122.
     */
    public MainTabNew() {
        // Touch screens get 26-pixel cells; otherwise 24 from width 240 upwards, else the static
        // keeps its earlier value, 20 on first use.
        if (GameCanvas.isTouch) {//size item trên điện thoại
            wOneItem = 26;
        } else {
            if (GameCanvas.w >= 240) {
                wOneItem = 24;
            }
        }
        // Short screens cap the cell at 24 even on touch, so 26 never reaches a height below 240.
        if (GameCanvas.h < 240 && wOneItem > 24) {
            wOneItem = 24;
        }
        hMaxContent = GameCanvas.h - GameCanvas.hCommand * 2;
        wOne5 = (byte) (wOneItem / 5);//len hinh tung o
        wbackground = GameCanvas.w / 32 + 1;//ve background thi moi o 32px
        hbackground = GameCanvas.h / 32 + 1;
        // Number of cells that fit across, capped at 9; it drives wSmall and xTab.
        int s = GameCanvas.w / wOneItem;//so o dong cho = chiu rong man hinh chia cho so px` cua 1 o
        if (s > 9) {
            s = 9;
        }
        // Usable height for the grid, four fifths of the screen minus half a command bar; touch
        // screens give back that half bar, and the row count s2 is capped at 8.
        int h = GameCanvas.h / 5 * 4 - GameCanvas.hCommand / 2;
        if (GameCanvas.isTouch) {
            h += GameCanvas.hCommand / 2;
        }
        int s2 = h / wOneItem;
        if (s2 > 8) {
            s2 = 8;
        }
        // Inner width is one cell less than the column count, minus three margin units; small
        // screens get one unit back.
        wSmall = (s - 1) * wOneItem - 3 * wOne5;
        if (GameCanvas.isSmallScreen) {
            wSmall += wOne5;
        }
        // Inner height is rounded down to even: for example s2=6 with 26-pixel cells gives
        // 6*26+5=161, which becomes 160.
        hSmall = s2 * wOneItem + wOne5;
        if (hSmall % 2 != 0) {
            hSmall--;
        }
        // Only touch screens of width above 315 get a side panel (longwidth > 0); otherwise
        // longwidth stays 0 and popups are drawn as floating boxes by paintContent.
        if (GameCanvas.isTouch) {//is phone//select frame , small item
            if (GameCanvas.w >= 380) {
                longwidth = 170;
                timeRequest = 5;
                hMaxContent = hSmall - wOneItem - wOne5;
                xTab = (GameCanvas.w - wOneItem * s - longwidth) / 2;
                xlongwidth = GameCanvas.w - xTab - longwidth;
                ylongwidth = yTab + GameCanvas.h / 5;
            } else if (GameCanvas.w > 315) {//320
                is320 = true;
                // The 320 layout changes LoginScreen.indexInfoLogin from 1 to 2; other values are
                // left alone.
                if (LoginScreen.indexInfoLogin == 1) {
                    LoginScreen.indexInfoLogin = 2;
                }
                s = 8;
                wSmall = (s - 1) * wOneItem - 3 * wOne5;
                longwidth = 130;
                timeRequest = 5;
                hMaxContent = hSmall - wOneItem - wOne5;
                xlongwidth = GameCanvas.w - xTab - longwidth + 5;
                ylongwidth = yTab + GameCanvas.h / 5;
            }
        }
        // The 320 layout pins the tab column to -5 and lets the side panel fill the rest of the
        // width; other layouts center the grid plus panel horizontally.
        if (is320) {
            xTab = -5;
            xlongwidth = xTab + wSmall + wOneItem + wOne5 * 2;
            longwidth = GameCanvas.w - xlongwidth;
        } else {
            xTab = (GameCanvas.w - wOneItem * (s) - longwidth) / 2;
        }
        yTab = 0;
        // Tile counts for the 32-pixel images; the black area is cut to whole cells, e.g.
        // wSmall=167 and hSmall=160 with 26-pixel cells give wblack=6*26=156 and
        // hblack=(6-1)*26=130, so numWBlack=4.
        numWSmall = (int) (wSmall / 32);
        numHSmall = (int) (hSmall / 32);
        wblack = (int) (wSmall / wOneItem) * wOneItem;
        hblack = (int) ((hSmall / wOneItem) - 1) * wOneItem;
        numWBlack = (int) (wblack / 32);
        numHBlack = (int) (hblack / 32);
        //=====tien du of player
        xMoney = GameCanvas.w - (xTab - 9) - 72;
        if (GameCanvas.isTouch && xMoney > GameCanvas.w - 112) {
            xMoney = GameCanvas.w - 112;
        }
        yMoney = 5;
        if (GameCanvas.isSmallScreen) {
            yMoney = 2;
        }
        xChar = 0;
        yChar = GameCanvas.h / 10 - 21;
        if (GameCanvas.isSmallScreen) {
            yChar += 4;
        }
        // Focus box size is one cell plus a margin unit, capped at 32 (26+5=31 stays as is).
        sizeFocus = wOne5 + wOneItem;
        if (sizeFocus > 32) {
            sizeFocus = 32;
        }
    }

    public int numWSmall = 0, numHSmall = 0;
    public int numWBlack, numHBlack;
    public int wSmall = 0, hSmall = 0;
    public int xTab, yTab;
    public int xMoney, yMoney;
    public int xChar, yChar;
    public int sizeFocus;

    public void init() {
    }

    /**
     * Paints the whole tab screen for the tabs in vTab, with indexSelect highlighted. The order
     * matters: background and frame first, then title, player info and money, then the
     * selected-tab backing, tab boxes and icons, the black grid area, and finally the side panel,
     * so later parts overdraw earlier ones. With lowGraphic set, each tiled area is replaced by
     * one flat rectangle from paintRectLowGraphic.
     */
    public void paintTab(mGraphics g, String nameTab, int indexSelect, mVector vTab,
                         boolean isClan) {
        int num = vTab.size();
        if (!GameCanvas.lowGraphic) {
            for (int i = 0; i < wbackground; i++) {
                for (int j = 0; j < hbackground; j++) {
                    g.drawImage(imgTab[0], i * 32, j * 32, 0, false);
                }
            }
            for (int i = 0; i < 3; i++) {
                g.drawImage(imgTab[1], i * 22 + xMoney, yMoney, 0, false);
            }
            // Only border cells of the frame grid are drawn; the last column and row are placed at
            // wSmall-32 and hSmall-32 so the frame ends exactly at the inner size even when it is
            // not a multiple of 32, overlapping the previous tile.
            for (int i = 0; i <= numWSmall; i++) {
                for (int j = 0; j <= numHSmall; j++) {
                    if (i == 0 || i == numWSmall || j == numHSmall || j == 0) {
                        if (i == numWSmall) {
                            if (j == numHSmall) {
                                g.drawImage(imgTab[1], xTab + wOneItem + wOne5 * 2 + wSmall - 32, yTab + GameCanvas.h / 5 + hSmall - 32, 0, false);
                            } else {
                                g.drawImage(imgTab[1], xTab + wOneItem + wOne5 * 2 + wSmall - 32, yTab + j * 32 + GameCanvas.h / 5, 0, false);
                            }
                        } else {
                            if (j == numHSmall) {
                                g.drawImage(imgTab[1], xTab + wOneItem + wOne5 * 2 + i * 32, yTab + GameCanvas.h / 5 + + hSmall - 32, 0, false);
                            } else {
                                g.drawImage(imgTab[1], xTab + wOneItem + wOne5 * 2 + i * 32, yTab + j * 32 + GameCanvas.h / 5, 0, false);
                            }
                        }
                    }
                }
            }
        } else {
            paintRectLowGraphic(g, 0, 0, GameCanvas.w, GameCanvas.h, 0);
            paintRectLowGraphic(g, xMoney, yMoney, 66, 32, 1);
            paintRectLowGraphic(g, xTab + wOneItem + wOne5 * 2, yTab + GameCanvas.h / 5, wSmall, hSmall, 1);
        }
        Font3dWhite(g, nameTab, xTab + wOneItem + wOne5 * 2 + wSmall / 2, yTab + GameCanvas.h / 5 + wOneItem / 2 - 6, 2);
        GameScreen_2.infoGame.paintInfoPlayer(g, 0, 0, !GameCanvas.isSmallScreen, GameCanvas.isSmallScreen ? mFont.tahoma_7_black : mFont.tahoma_7_white);
		// Two 14x14 icons cut from imgTab[4], one above the other, mark the two money rows.
		g.drawRegion(imgTab[4], 0, 0, 14, 14, 0, xMoney + 4, yMoney + 2, 0, false);
		g.drawRegion(imgTab[4], 0, 14, 14, 14, 0, xMoney + 4, yMoney + 17, 0, false);
        // Clan mode shows the clan's coin and gold, but only when the player has a clan; the event
        // frame is drawn either way.
        if (isClan) {
            PaintInfoGameScreen.fraEvent.drawFrame(10, xMoney - 12, yMoney + 10, 0, 3, g);
            if (GameScreen_2.player.myClan != null) {
            	mFont.tahoma_7_white.drawString(g, MainItem.getDotNumber(GameScreen_2.player.myClan.coin), xMoney + 19, yMoney + 3, 0, false);
            	mFont.tahoma_7_white.drawString(g, MainItem.getDotNumber(GameScreen_2.player.myClan.gold), xMoney + 19, yMoney + 18, 0, false);
            }
        } else {
        	mFont.tahoma_7_white.drawString(g, MainItem.getDotNumber(GameScreen_2.player.coin), xMoney + 19, yMoney + 3, 0, false);
        	mFont.tahoma_7_white.drawString(g, MainItem.getDotNumber(GameScreen_2.player.gold), xMoney + 19, yMoney + 18, 0, false);
        }
        //+++==================== kẻ lại lưng tab chọn
        if (GameCanvas.lowGraphic) {
            paintRectLowGraphic(g, xTab + wOne5, yTab + GameCanvas.h / 5 + wOneItem * indexSelect, wOne5 + wOneItem, wOneItem, 1);
        } else {
            // When the selected-tab backing is wider than one 32-pixel tile it is drawn in two
            // pieces so the source region never exceeds the tile.
            if (wOne5 + wOneItem > 32) {
                g.drawRegion(imgTab[1], 0, 0, wOneItem, wOneItem,
                        0, xTab + wOne5, yTab + GameCanvas.h / 5 + wOneItem * indexSelect, 0, false);
                g.drawRegion(imgTab[1], 0, 0, wOne5, wOneItem,
                        0, xTab + wOne5 + wOneItem, yTab + GameCanvas.h / 5 + wOneItem * indexSelect, 0, false);
            } else {
                g.drawRegion(imgTab[1], 0, 0, wOne5 + wOneItem, wOneItem,
                        0, xTab + wOne5, yTab + GameCanvas.h / 5 + wOneItem * indexSelect, 0, false);
            }
        }
        // Keyboard mode outlines the selected tab only while Focus is 0, meaning the tab column
        // holds focus.
        if (!GameCanvas.isTouch && Focus == 0) {
            g.setColor(color[3]);
            g.drawRect(xTab + wOne5 + 1, yTab + GameCanvas.h / 5 + wOneItem * indexSelect + 1, wOne5 + wOneItem - 3, wOneItem - 5, false);
        }
        //==+*======================vẽ các box ô trong
        g.setColor(color[0]);
        for (int i = 0; i < num; i++) {
            MainTabNew m = (MainTabNew) vTab.elementAt(i);
            int negFocus = 0;
            if (i != indexSelect) {
                g.drawRect(xTab + wOne5, yTab + GameCanvas.h / 5 + wOneItem * i,
                        wOne5 + wOneItem, wOneItem, false);
            } else {
                // The selected icon wobbles by -1, 0 or +1 pixel as gameTick advances, e.g.
                // gameTick=10 gives 5%3-1=1; the wobble is off when keyboard focus is elsewhere.
                negFocus = (GameCanvas.gameTick / 2) % 3 - 1;//lắc
                if (Focus != 0 && !GameCanvas.isTouch) {
                    negFocus = 0;
                }
            }
            byte typeTab = m.typeTab;
            if (typeTab > maxTypeTab) {
                typeTab = this.typeTab;
            }
            g.drawRegion(imgTab[3], 0, typeTab * 16, 16, 16, 0, xTab + wOne5 + wOne5 / 2 + wOneItem / 2 + negFocus, yTab + GameCanvas.h / 5 + wOneItem / 2 + wOneItem * i, 3, false);
            //levelup,
            if (m.typeTab == 2 && Player.diemTiemNang > 0) {
                PaintInfoGameScreen.fralevelup.drawFrame(((GameCanvas.gameTick / 4) % 2), xTab + wOne5 + wOne5 / 2 + wOneItem + negFocus-4, yTab + GameCanvas.h / 5 + wOneItem + wOneItem * i-6, 0, 3, g);
            }else if (m.typeTab == 3 && Player.diemKyNang > 0) {
            	PaintInfoGameScreen.fralevelup.drawFrame(((GameCanvas.gameTick / 4) % 2) + 2, xTab + wOne5 + wOne5 / 2 + wOneItem + negFocus-4, yTab + GameCanvas.h / 5 + wOneItem + wOneItem * i - 6, 0, 3, g);
            }
        }
        if (GameCanvas.lowGraphic) {
            paintRectLowGraphic(g, xTab + wOneItem + wOne5 * 3, yTab + GameCanvas.h / 5 + wOneItem, wblack, hblack, 2);
        } else {
            // Unlike the frame, every cell of the black area is tiled, again with the last column
            // and row pulled back to fit wblack and hblack exactly.
            for (int i = 0; i <= numWBlack; i++) {
                for (int j = 0; j <= numHBlack; j++) {
                    if (i == numWBlack) {
                        if (j == numHBlack) {
                            g.drawImage(imgTab[2], xTab + wOneItem + wOne5 * 3 + wblack - 32, yTab + GameCanvas.h / 5 + wOneItem + hblack - 32, 0, false);
                        } else {
                            g.drawImage(imgTab[2], xTab + wOneItem + wOne5 * 3 + wblack - 32, yTab + j * 32 + GameCanvas.h / 5 + wOneItem, 0, false);
                        }
                    } else {
                        if (j == numHBlack) {
                            g.drawImage(imgTab[2], xTab + wOneItem + wOne5 * 3 + i * 32, yTab + GameCanvas.h / 5 + wOneItem + hblack - 32, 0, false);
                        } else {
                            g.drawImage(imgTab[2], xTab + wOneItem + wOne5 * 3 + i * 32, yTab + j * 32 + GameCanvas.h / 5 + wOneItem, 0, false);
                        }
                    }
                }
            }
        }
        // The side panel exists only on the wider touch layouts set up in the constructor; it is
        // drawn after resetting the translation so its absolute coordinates hold.
        if (longwidth > 0) {
            GameCanvas.resetTrans(g);
        	if(GameCanvas.lowGraphic) {
        		paintRectLowGraphic(g, xlongwidth, ylongwidth, longwidth, hSmall, 1);
        	} else {
        		int nx = longwidth / 32;
        		int ny = hSmall / 32;
        		for(int i =  0; i <= nx; i++) {
        			for(int j =  0; j <= ny; j++) {
        				if(i == nx) {
        					if(j == ny) {
        						g.drawImage(imgTab[12], xlongwidth + longwidth - 32, ylongwidth + hSmall - 32, 0, false);
        					} else {
        						g.drawImage(imgTab[12], xlongwidth + longwidth - 32, ylongwidth + j * 32, 0, false);
        					}
        				} else {
        					if(j == ny) {
        						g.drawImage(imgTab[12], xlongwidth + i * 32, ylongwidth + hSmall - 32, 0, false);
        					} else {
        						g.drawImage(imgTab[12], xlongwidth + i * 32, ylongwidth + j * 32, 0, false);
        					}
        				}
        			}
        		}
        	}
            // dashed line under the header
            for(int i = xlongwidth; i < (xlongwidth + longwidth); i += 6) {
            	g.fillRect(i, ylongwidth + wOneItem, 4, 1, false);
            }
        }
    }

    public static mImage img_pkIcn, img_skIcn, img_arenaIcn;
    static String nameCur = "";
    static String[] namePaint = new String[2];

    // splits a name into two lines at its middle word
    public static void getTextName(String name) {
        nameCur = name.trim();
        namePaint = new String[2];
        for (int i = 0; i < namePaint.length; i++) {
            namePaint[i] = "";
        }
        String[] temp = mFont.split(nameCur, " ");
        for (int i = 0; i < temp.length; i++) {
            if (i <= temp.length / 2) {
                namePaint[0] += temp[i];
                if (i < temp.length / 2) {
                    namePaint[0] += " ";
                }
            } else {
                namePaint[1] += temp[i];
                if (i < temp.length - 1) {
                    namePaint[1] += " ";
                }
            }
        }
    }


    /**
     * A name that fits w, measured in the bold black font, is drawn as one bold centered line; a
     * longer one is split by getTextName and drawn in the regular font 6 pixels above and below
     * yPaint. The split is cached in nameCur, so it is redone only when a different name comes in.
     */
    public static void paintNameItem(mGraphics g, int xPaint, int yPaint, int w, String name, int color) {
        if (mFont.tahoma_7b_black.getWidth(name) <= w) {
            setTextColorName(color).drawString(g, name, xPaint, yPaint, 2, true);
        } else {
            if (nameCur.compareTo(name.trim()) != 0) {
                getTextName(name);
            }
            mFont mColor = setTextColor(color);
            mColor.drawString(g, namePaint[0], xPaint, yPaint - 6, 2, true);
            mColor.drawString(g, namePaint[1], xPaint, yPaint + 6, 2, true);
        }
    }


    static int[] colorLow = {-2701394, -6517641, -9411756, -7832985, -11844807};

    /**
     * color is an index into colorLow, so only 0 to 4 are valid.
     */
    public static void paintRectLowGraphic(mGraphics g, int px, int py, int sx, int sy, int color) {
        g.setColor(colorLow[color]);
        g.fillRect(px, py, sx, sy, false);
    }

    /**
     * Values 20-29, 30-39 and 40-49 are folded to 0-9 first, so 25 selects COLOR_GREEN; any value
     * with no case returns white.
     */
    public static mFont setTextColor(int color) {
        if (color >= 20 && color < 30) {
            color -= 20;
        } else if (color >= 30 && color < 40) {
            color -= 30;
        } else if (color >= 40 && color < 50) {
            color -= 40;
        }
        switch (color) {
            case COLOR_WHITE:
                return mFont.tahoma_7_white;
            case COLOR_BLUE:
                return mFont.tahoma_7_blue;
            case COLOR_YELLOW:
                return mFont.tahoma_7_yellow;
            case COLOR_GREEN:
                return mFont.tahoma_7_green;
            case COLOR_ORANGE:
                return mFont.tahoma_7_orange;
            case COLOR_RED:
                return mFont.tahoma_7_red;
            case COLOR_BLACK:
                return mFont.tahoma_7_black;
            case COLOR_VIOLET:
                return mFont.tahoma_7_violet;
            case COLOR_GREY:
                return mFont.tahoma_7_gray;
        }
        return mFont.tahoma_7_white;
    }

    /**
     * Same folding as setTextColor but returns the bold fonts; COLOR_GREY returns the regular gray
     * font, and values with no case, COLOR_RED among them, return bold white.
     */
    public static mFont setTextColorName(int color) {
        if (color >= 20 && color < 30) {
            color -= 20;
        } else if (color >= 30 && color < 40) {
            color -= 30;
        } else if (color >= 40 && color < 50) {
            color -= 40;
        }
        switch (color) {
            case COLOR_WHITE:
                return mFont.tahoma_7b_white;
            case COLOR_BLUE:
                return mFont.tahoma_7b_blue;
            case COLOR_YELLOW:
                return mFont.tahoma_7b_yellow;
            case COLOR_GREEN:
                return mFont.tahoma_7b_green;
            case COLOR_ORANGE:
                return mFont.tahoma_7b_orange;
            case COLOR_BLACK:
                return mFont.tahoma_7b_black;
            case COLOR_VIOLET:
                return mFont.tahoma_7b_violet;
            case COLOR_GREY:
                return mFont.tahoma_7_gray;
        }
        return mFont.tahoma_7b_white;
    }

    public static final byte COLOR_WHITE = 0;
    public static final byte COLOR_BLUE = 1;
    public static final byte COLOR_YELLOW = 2;
    public static final byte COLOR_VIOLET = 3;
    public static final byte COLOR_ORANGE = 4;
    public static final byte COLOR_GREEN = 5;
    public static final byte COLOR_RED = 6;
    public static final byte COLOR_BLACK = 7;
    public static final byte COLOR_GREY = 8;

    int xBegin, yBegin;
    /**
     * Draws item details inside the side panel at xlongwidth/ylongwidth. Without isAllInfo the
     * name is painted as a header first, and with listContent set the clip starts below that
     * header and the content is shifted up by listContent.cmx to scroll. The xBegin and yBegin
     * used here are locals, not the fields. Lines are stacked by adding GameCanvas.hText to yT for
     * each row.
     */
    public void paintContentNew(mGraphics g, boolean isAllInfo) {
        TabScreenNew.timeRepaint = 10;
        GameCanvas.resetTrans(g);
        int xT = xlongwidth, yT = ylongwidth, w = longwidth, h = hSmall, xBegin = xT + 1, yBegin = yT + 1, wCon = w - 2, hCon = h - 2;
        boolean isBegin = false;
        if (!isAllInfo) {
            paintNameItem(g, xT + w / 2, yT + wOneItem / 2 - 5, w, name, colorName);
            if (listContent != null) {
                xBegin = xT;
                yBegin = yT + wOneItem + 2;
                wCon = w;
                hCon = hMaxContent - wOneItem - 2;
                g.setClip(xBegin, yBegin, wCon, hCon);
                isBegin = true;
            }
            // Moves the text start just under the header row.
            yT += wOneItem - GameCanvas.hText + GameCanvas.hText / 4;
        }
        g.setClip(xBegin, yBegin, wCon, hCon);
        g.saveCanvas();
        g.ClipRec(xBegin, yBegin, wCon, hCon);
        if (isBegin) {
            g.translate(0, -listContent.cmx);
        }
        if (mPlusContent != null) {
            for (int i = 0; i < mPlusContent.length; i++) {
                yT += GameCanvas.hText;
                mFont mC = setTextColor(mPlusColor[i]);
                mC.drawString(g, mPlusContent[i], xT + 4, yT + 2, 0, true);
            }
        }
        // Without plus lines, one row is still reserved for the material icons.
        if (mPlusContent == null && moreInfoconten.size() > 0) {
            yT += GameCanvas.hText;
        }
        for(int i=0;i<moreInfoconten.size();i++){
          InfocontenNew m =(InfocontenNew)moreInfoconten.elementAt(i);
          if(m!=null){
              if(mPlusColor != null){
                  // Icons follow the first plus line, estimated at 5 pixels per character, then 15
                  // pixels apart: a first line of length 4 puts icon 0 at xT+27 and icon 1 at
                  // xT+42. With a single plus line they drop one row.
                  Item.eff_UpLv.paintUpgradeEffect(xT + 4 + mPlusContent[0].length() * 5 + 3 + i * 15, yT - GameCanvas.hText / 2 + (mPlusContent.length == 1 ? GameCanvas.hText : 0), 13,13, g, 0);
              }else
              Item.eff_UpLv.paintUpgradeEffect(xT + 4 + 16 + i * 15, yT - GameCanvas.hText / 2 + GameCanvas.hText, 13,13, g, 0);
              
              if(m.idimage!=-1){
                  MainItem mainItem = Item.getMaterial(m.idimage );
                  if(mainItem != null){
                      if(mPlusContent != null && mPlusContent[0] != null){
                          mainItem.paintItem_not_num(g, xT + 4 + mPlusContent[0].length() * 5 + 3 + i * 15+1,yT - GameCanvas.hText / 2+1 + (mPlusContent.length == 1 ? GameCanvas.hText : 0), 21, 1, 0);
                      }else
                      mainItem.paintItem_not_num(g,xT+4+16+i*15,yT - GameCanvas.hText / 2+GameCanvas.hText+1, 21, 1, 0);
                  }else Item.put_Material(m.idimage);
              }
          }
          
        }
        if (mContent != null) {
            PetItem petItem = MsgDialog.pet;
            
			// Pet mode ignores the mContent text and draws the pet from MsgDialog.pet instead;
			// without a pet the plain mContent lines are shown.
			if (isPet && petItem != null) {//paint pet or cho thue
				yT += GameCanvas.hText;
				// Experience is read in tenths of a percent: 537 prints as "53,7%".
				mFont.tahoma_7_white.drawString(g,
						T.level + petItem.LvItem + " + "
								+ petItem.experience / 10 + ","
								+ petItem.experience % 10 + "%", xT + 4,
						yT + 2, 0, true);
				yT += GameCanvas.hText;
				// age is split into days and hours, so 50 gives "2d 2h".
				int day = petItem.age / 24;
				int hour = petItem.age % 24;
				int remainDay = (int) (petItem.timeDefaultItemFashion
						- petItem.getTimeItemFashion() / 60000L);
				// The time line appears only while remainDay is positive; otherwise no row is
				// taken.
				if (remainDay > 0) {
					mFont.tahoma_7_red.drawString(g, T.sudungsau + " "
							+ PaintInfoGameScreen.getStringTime(remainDay),
							xT + 4, yT + 2, 0, true);
					yT += GameCanvas.hText;
				}
				mFont.tahoma_7_white.drawString(g, T.tuoi + day + "d " + hour + "h", xT + 4, yT + 2, 0, true);
				yT += GameCanvas.hText;
				if (petItem.petAttack != null) {
					setTextColor(Item.colorInfoItem[petItem.petAttack.id]).drawString(g, Item.nameInfoItem[petItem.petAttack.id] + ": " + petItem.petAttack.value + "-" + petItem.petAttack.maxDam, xT + 4, yT + 2, 0, true);
				}
				// The row advances even when petAttack is null, which leaves a blank line.
				yT += GameCanvas.hText;
				mFont.tahoma_7_white.drawString(g, T.choan + ": " + petItem.growpoint + "/" + petItem.maxgrow, xT + 4, yT + 2, 0, true);
				yT += GameCanvas.hText;
				for (int i = 0; i < T.mKynangPet.length; i++) {
					mFont.tahoma_7_white.drawString(g, T.mKynangPet[i] + ": " + petItem.mvaluetiemnang[i] + "/" + petItem.maxtiemnang, xT + 4, yT + 2, 0, true);
					yT += GameCanvas.hText;
				}
				for (int i = 0; i < petItem.mInfo.length; i++) {
					// Only stat entries with id above 6 are listed.
					if(petItem.mInfo[i].id > 6) {
						String info = Item.nameInfoItem[petItem.mInfo[i].id] + ": " + MainItem.getPercent(PetItem.isPercentInfoItem[petItem.mInfo[i].id], petItem.mInfo[i].value);
						mFont color = setTextColor(Item.colorInfoItem[petItem.mInfo[i].id]);
						color.drawString(g, info, xT + 4, yT + 2, 0, true);
						yT += GameCanvas.hText;
					}
				}
			} else {
				// Each line's y comes from its index, not from a running counter, so a null entry
				// leaves a blank row; mcolor and the sub arrays are indexed in parallel with
				// mContent.
				for (int i = 0; i < mContent.length; i++) {
					if (mContent[i] != null) {
						mFont mC = null;
						if (this.mcolor != null) {
							mC = setTextColor(mcolor[i]);
						} else {
							mC = mFont.tahoma_7_white;
						}
						mC.drawString(g, mContent[i], xT + 4, yT + 2 + (i + 1)
								* GameCanvas.hText, 0, true);
						if (mSubContent != null) {
							// The sub text starts 5 pixels after the measured width of the main
							// text on the same row.
							int long1 = mC.getWidth(mContent[i]) + 5;
							mC = setTextColor(mSubColor[i]);
							mC.drawString(g, mSubContent[i], xT + long1 + 4, yT
									+ 2 + (i + 1) * GameCanvas.hText, 0, true);
						}
					}
				}
			}
        } else {
            if (isAllInfo) {
                mFont.tahoma_7b_white.drawString(g, name, xT + longwidth / 2, yT + wOneItem / 2 - 5, 2, true);
            }
        }
        // The translation and canvas state saved above are undone here, so the next draw is not
        // shifted by the scroll offset.
        mGraphics.resetTransAndroid(g);
        g.restoreCanvas();

        g.endClip();
        GameCanvas.resetTrans(g);
    }

    /**
     * Draws item details as a floating box at xCon/yCon, used when there is no side panel. Height
     * comes from the line count: 4 content lines plus 2 plus lines give num=6, so with hText=12
     * the height is 7*12+8=92, capped at hMaxContent. A box that would run off the right edge is
     * centered instead.
     */
    public void paintContent(mGraphics g, boolean isAllInfo) {
        TabScreenNew.timeRepaint = 10;
        g.setClip(-g.getTranslateX(), -g.getTranslateY(), GameCanvas.w, GameCanvas.h);
        mGraphics.resetTransAndroid(g);
        g.saveCanvas();
        g.ClipRec(-g.getTranslateX(), -g.getTranslateY(), GameCanvas.w, GameCanvas.h);
        int num = 1;
        if (mContent != null) {
            num = mContent.length;
        }
        if (mPlusContent != null) {
            num += mPlusContent.length;
        }
        if (moreInfoconten != null && moreInfoconten.size() > 0 && mPlusContent == null) {
            num += 1;
        }
        int h = (num + 1) * GameCanvas.hText + 8;
        if (h > hMaxContent) {
            h = hMaxContent;
        }
        if (xCon + wContent > GameCanvas.w) {
            this.xCon = GameCanvas.w / 2 - wContent / 2;
        }
        int w = wContent;
        int yBegin = yCon;
        int yT = yBegin;//vi tri paint cmd//
        //vẽ khung con
        g.setColor(color[10]);
        g.fillRect(xCon - 1, yCon - 1, w + 2, h + 2, true);
        g.setColor(color[2]);
        g.fillRect(xCon, yCon, w + 1, h + 1, true);
        if (GameCanvas.lowGraphic) {
            paintRectLowGraphic(g, xCon, yCon, w, h, 4);
        } else {
            int nx = w / 32;
            int ny = h / 32;
            for (int i = 0; i <= nx; i++) {
                for (int j = 0; j <= ny; j++) {
                    if (i == nx) {
                        if (j == ny) {
                            g.drawImage(imgTab[12], xCon + w - 32, yCon + h - 32, 0, true);
                        } else {
                            g.drawImage(imgTab[12], xCon + w - 32, yCon + j * 32, 0, true);
                        }
                    } else {
                        if (j == ny) {
                            g.drawImage(imgTab[12], xCon + i * 32, yCon + h - 32, 0, true);
                        } else {
                            g.drawImage(imgTab[12], xCon + i * 32, yCon + j * 32, 0, true);
                        }
                    }
                }
            }
        }
        g.restoreCanvas();

        g.setClip(xCon + 1, yCon + 1, w - 2, h - 2);
        if (!isAllInfo && name != null) {
            int nNameY = yBegin + 2;
            if(mContent == null && mSystem.isj2me) {
            	nNameY += 4;
            }
            paintNameItem(g, xCon + w / 2, nNameY, w, name, colorName);
        }
        g.saveCanvas();
        // The top 13 pixels of the box are kept out of the content clip, leaving room for the
        // name.
        g.ClipRec(xCon + 1, yCon + 1 + 13, w - 2, h - 2 - 13);
        //==========paint list content / cố định====

        if (!isAllInfo && listContent != null) {
            g.setClip(xCon, GameCanvas.hText + yCon, wContent, hMaxContent - GameCanvas.hText - 20);
            g.translate(0, -listContent.cmx);
        }
        //============== paint mPlusContent
        if (mPlusContent != null) {
            for (int i = 0; i < mPlusContent.length; i++) {
                yT += GameCanvas.hText;
                mFont mC = setTextColor(mPlusColor[i]);
                mC.drawString(g, mPlusContent[i], xCon + 4, yT + 2, 0, true);
            }
        }
        if (mPlusContent == null && moreInfoconten.size() > 0) {
            yT += GameCanvas.hText;
        }
        for(int i=0;i<moreInfoconten.size();i++){
          InfocontenNew m =(InfocontenNew)moreInfoconten.elementAt(i);
          if(m!=null){
              if(mPlusContent != null){
                  Item.eff_UpLv.paintUpgradeEffect(xCon + 4 + mPlusContent[0].length() * 5 + 3 + i * 15, 
                          yT - GameCanvas.hText / 2 + (mPlusContent.length == 1 ? GameCanvas.hText : 0), 
                          13,13, g, 0);
              }else
              Item.eff_UpLv.paintUpgradeEffect(xCon + 4 + 16 + i * 15, yT + GameCanvas.hText-8, 13,13, g, 0);
              
              if(m.idimage!=-1){
                  MainItem mainItem = Item.getMaterial(m.idimage );
                  if(mainItem != null){
                      if(mPlusContent != null && mPlusContent[0] !=null){
                          mainItem.paintItem_not_num(g, xCon + 4 + mPlusContent[0].length() * 5 + 3 + i * 15+1,yT - GameCanvas.hText / 2+1 + (mPlusContent.length == 1 ? GameCanvas.hText : 0), 21, 1, 0);
                      }else
                      mainItem.paintItem_not_num(g,xCon+4+16+i*15,yT+GameCanvas.hText+1-8, 21, 1, 0);
                  }else Item.put_Material(m.idimage);
              }
          }
          
        }
        if (mContent != null) {
            for (int i = 0; i < mContent.length; i++) {
                if (mContent[i] != null) {
                    mFont mC = null;
                    if (this.mcolor != null) {
                        mC = setTextColor(mcolor[i]);
                    } else {
                        mC = mFont.tahoma_7_white;
                    }
                    mC.drawString(g, mContent[i], xCon + 4, yT + 2 + (i + 1) * GameCanvas.hText, 0, true);
                    if (mSubContent != null) {
                        int long1 = mC.getWidth(mContent[i]) + 5;
                        mC = setTextColor(mSubColor[i]);
                        mC.drawString(g, mSubContent[i], xCon + long1 + 4, yT + 2 + (i + 1) * GameCanvas.hText, 0, true);
                    }
                }
            }
        } else {
            // With no content lines the name is drawn in the body: at yT+2 for item popups, or at
            // yT+hText/4 in all-info mode.
            if (!isAllInfo) {
                if (name != null) {
                    int nNameY = yT + 2;
                    if(mContent == null && mSystem.isj2me) {
                    	nNameY += 4;
                    }
                    paintNameItem(g, xCon + w / 2, nNameY, w, name, colorName);
                }
            } else {
            	if (name != null) {
            		paintNameItem(g, xCon + w / 2, yT + GameCanvas.hText / 4, w, name, colorName);
            	}
            }

        }
        //+++++++++++//////////command//
        if (this.cmd != null) {
            // The button is painted at the bottom right of the box, and the first spot with both
            // coordinates non-zero is cached in xpos_cmd/ypos_cmd for updateCMD to reuse.
            cmd.paint(g, xCon + w - iCommand.wButtonCmd / 2, yT + h - iCommand.hButtonCmd);
            if (this.xpos_cmd == 0 || this.ypos_cmd == 0) {
                this.xpos_cmd = xCon + w - iCommand.wButtonCmd / 2;
                this.ypos_cmd = yT + h - iCommand.hButtonCmd;
            }
        }
        mGraphics.resetTransAndroid(g);
        g.restoreCanvas();
        g.endClip();
        GameCanvas.resetTrans(g);
    }

    /**
     * Draws the player's hair preview centered near the top of the screen, with the translation
     * reset first.
     */
    public void paintHairShop(mGraphics g, int indexChar) {
        GameCanvas.resetTrans(g);
        GameScreen_2.player.paintShowHairPlayer(g, GameCanvas.hw, GameCanvas.h / 10 + 15, indexChar);
    }

    public void paintPopupContent(mGraphics g, boolean isAllInfo) {
        if (longwidth > 0) {
            paintContentNew(g, isAllInfo);
        } else {
            paintContent(g, isAllInfo);
        }
    }

    /**
     * Lays out popup buttons along the bottom of the side panel: one is centered, two sit at one
     * and three quarters of the width, and more go in two columns stacked upward. For 5 buttons
     * without is320, (5-1)/2=2, so buttons 0 and 1 go at yT-75, 2 and 3 at yT-45, and the odd last
     * one is centered at yT-15. The 320 layout uses 22-pixel rows, fraButton2 and yT-10.
     */
    public void setPosCmd(mVector popupCmd) {
        if (popupCmd != null) {
            int size = popupCmd.size();
            if (size != 0) {
                iCommand cmdi;
                int yT = ylongwidth + hSmall;
                int numC = 22,numL = 30;
                if (size == 1) {
                    cmdi = (iCommand) popupCmd.elementAt(0);
                    if(is320){
                        cmdi.setPos(xlongwidth + longwidth / 2, yT - 10, PaintInfoGameScreen.fraButton2, cmdi.caption);
                    }else
                    cmdi.setPos(xlongwidth + longwidth / 2, yT-15, null, cmdi.caption);
                } else if (size == 2) {
                    cmdi = (iCommand) popupCmd.elementAt(0);
                    if(is320){
                        cmdi.setPos(xlongwidth + longwidth / 4, yT - 10, PaintInfoGameScreen.fraButton2, cmdi.caption);
                    }else
                    cmdi.setPos(xlongwidth + longwidth / 4, yT-15, null, cmdi.caption);

                    cmdi = (iCommand) popupCmd.elementAt(1);
                    if(is320){
                        cmdi.setPos(xlongwidth + longwidth / 4 * 3 + 2, yT - 10, PaintInfoGameScreen.fraButton2, cmdi.caption);
                    }else{
                    cmdi.setPos(xlongwidth + longwidth / 4 * 3 + 2, yT-15, null, cmdi.caption);
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        cmdi = (iCommand) popupCmd.elementAt(i);
                        if(i == size - 1 && size % 2 == 1){
                            if(is320){
                                cmdi.setPos(xlongwidth + longwidth / 2, yT - 10, PaintInfoGameScreen.fraButton2, cmdi.caption);
                            }else
                            cmdi.setPos(xlongwidth + longwidth / 2, yT-15-(size-1)/2*numL+(i/2)*numL, null, cmdi.caption);
                        }else{
                            if(is320){
                                cmdi.setPos(xlongwidth + longwidth / 4+(i%2)*(longwidth/2+2), yT - 10-(size-1)/2*numC+(i/2)*numC, PaintInfoGameScreen.fraButton2, cmdi.caption);
                            }else
                        cmdi.setPos(xlongwidth + longwidth / 4+(i%2)*(longwidth/2+2), yT-15-(size-1)/2*numL+(i/2)*numL, null, cmdi.caption);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only acts on touch screens: it clears the sub camera and returns from the info, shop or
     * pet-food screen to its lastScreen, or to the game screen when there is nowhere else to go.
     */
    public void backTab() {
        GameScreen_2.cameraSub.setAll(0, 0, 0, 0);
        if (GameCanvas.isTouch) {
            if (GameCanvas.currentScreen == GameCanvas.AllInfo) {
                // Showing the game screen instead avoids returning into the screen being left or
                // into the shop.
                if (GameCanvas.AllInfo.lastScreen == null || GameCanvas.AllInfo.lastScreen == GameCanvas.AllInfo
                        || GameCanvas.AllInfo.lastScreen == GameCanvas.shopNpc) {
                    GameCanvas.game.Show();
                } else {
                    GameCanvas.AllInfo.lastScreen.Show();
                }
            } else if (GameCanvas.currentScreen == GameCanvas.shopNpc) {
                if (GameCanvas.AllInfo.lastScreen == null || GameCanvas.AllInfo.lastScreen == GameCanvas.AllInfo
                        || GameCanvas.AllInfo.lastScreen == GameCanvas.shopNpc) {
                    GameCanvas.game.Show();
                } else {
                    GameCanvas.shopNpc.lastScreen.Show();
                }
            } else if (GameCanvas.currentScreen == GameCanvas.foodPet) {
                if (GameCanvas.foodPet.lastScreen != null) {
                    GameCanvas.foodPet.lastScreen.Show();
                } else {
                    GameCanvas.game.Show();
                }
            }
        }
    }

    public void setNameCmd(String name) {
    	
    }

    public void setPaintInfo() {
    	
    }

    public void setYCon(MainItem item) {
    	
    }

    @Override
    public void keypress(int keyCode) {
    	
    }

    @Override
    public void update() {
        updateCMD();
    }

    /**
     * Moves the button to the position cached by paintContent, then handles input: touch goes
     * through updatePointer, while keys perform on key 5, cleared first so one press fires only
     * once.
     */
    public void updateCMD() {
        if (this.cmd != null) {
            if (this.xpos_cmd != 0 && this.ypos_cmd != 0) {
                cmd.setPos(this.xpos_cmd, this.ypos_cmd, PaintInfoGameScreen.fraButton, cmd.caption);
            }
            if (GameCanvas.isTouch) {
                cmd.updatePointer();
            } else {
                if (GameCanvas.keyMyPressed[5]) {
                    GameCanvas.keyMyPressed[5] = false;
                    cmd.perform();
                }
            }
        }


    }

    /**
     * Queues one material icon entry for both content painters; they draw the entries in the order
     * added.
     */
    public void setinfoContennew(int indexId, int indextype) {
        InfocontenNew infoitem = new InfocontenNew(indexId, indextype);
        moreInfoconten.addElement(infoitem);
    }
}
