/*
 * Runs a two-stage lottery tab: first a six-column grid of reward items the player picks from,
 * then a shuffle of five glasses that the chosen reward hides under. The `paint`, `update`,
 * `updatePointer` and `updatekey` methods each branch on the static `sectionType`, which
 * `changeSection` switches and which also rebuilds the touch command list through `setCommand`.
 * Commands go to `commandPointer`, which sends `request_LotteryItems` calls and resets the round.
 * Much of the round state is static, so it is shared by every instance and must be reset by the
 * constructor and the continue command.
 */
package BraviVik;

import CLib.mGraphics;
import CLib.mImage;
import CLib.mVector;

import DrameTro.EffectEnd;
import DrameTro.MainEffect;

import GameObjects.Item;
import GameObjects.MainItem;
import GameObjects.MainObject;
import GameObjects.PetItem;

import GameScreen.GameScreen_2;
import GameScreen.MainScreen;
import GameScreen.PaintInfoGameScreen;
import GameScreen.TabScreenNew;

import Main.GameCanvas;

import Model.AvMain;
import Model.CRes;
import Model.T;
import Model.Vector2;

import netcommand.global.GlobalService;

public class TabLottery extends MainTabNew {

	public static final byte SECTION_CHOOSE_REWARD = 0;
	public static final byte SECTION_LOTTERY_DRAWING = 1;

	/**
	 * Static commands are rebuilt by each constructor, so the static `setCommand` always adds the
	 * newest instance's buttons.
	 */
	private static iCommand cmdStartDraw, cmdContinue, cmdGetItem, cmdRepick, cmdSelectGlass;
	/**
	 * Set once a glass has been picked; `setCommand` then offers repick and continue, and back
	 * shows the game screen instead of leaving the tab.
	 */
	private static boolean waitForNewPlay = false;

	private ListNew list;
	private static boolean beginDraw = false;
	private boolean endDraw;

	public static boolean isReady = false;// animation play is over
	public static boolean isWin = false;// current selected glass win or not
	/**
	 * Index (0–4) of the glass the reward flies to; set from outside through `setLuckyNumber` and
	 * cleared to -1 when the reward arrives.
	 */
	private static byte luckyNumber;
	private static byte sectionType;

	/**
	 * True between shuffle steps; false while a pair of glasses is still travelling.
	 */
	private boolean moveDone = true;
	/**
	 * Distance in pixels under which a moving glass or the reward counts as arrived and is snapped
	 * into place.
	 */
	private final int AT_DESTINATION_LIMIT = 20;
	/**
	 * Number of pair swaps in one shuffle; `endDraw` is raised on the last one.
	 */
	private final int MAX_MOVE_COUNT = 30;
	/**
	 * Top shuffle speed in pixels per frame; also the swap count after which two pairs may move at
	 * once.
	 */
	private final int MAX_VELO = 16;
	private int moveCount = 0;
	private float velocity = 0;
	private float acceleration = 1;
	private float itemVel = 1;
	private int selectIdx = -1;
	private int curSelectPointerIdx = -1;
	private int selectNumber = -1;
	private int maxw, maxh;

	/**
	 * Slot positions that never change; after the shuffle every glass, hit test and focus marker
	 * uses these.
	 */
	private Vector2[] fixPosArray;
	/**
	 * Resting position of each glass by glass index, rewritten after every swap; `objPosArray`
	 * holds the live drawn position of the same glass.
	 */
	private Vector2[] posArray;
	private Vector2[] objPosArray;
	private Vector2 rewardPos;
	private Vector2 moveVec1;
	private Vector2 moveVec2;
	private Vector2 moveVec3;
	private Vector2 moveVec4;
	private int test_posX;
	private int test_posY;
	private int indexPaint = 12;
	private int winfo = 140;
	private int numW = 6, numH =6;
	private int numHPaint;
	private int maxSize = 60;
	private int hcmd = 0;

	private int itemIdSelect;

	private mVector vecRewardList = new mVector("TabLottery vecRewardList"), vecEffEnd = new mVector("TabLottery vecEffEnd");

	private static mVector vecListCmd = new mVector("TabLottery vecListCmd");
	/**
	 * Indices of the glasses swapping in the current step; slots 2 and 3 stay -1 when only one
	 * pair moves.
	 */
	private int[] ranIdx = { -1, -1, -1, -1 };

	/**
	 * Static flags survive from an earlier tab, so they are all reset here before the layout is
	 * computed.
	 */
	public TabLottery(String name, mVector vecItems, byte type) {
		this.nameTab = name;
		waitForNewPlay = false;
		beginDraw = false;
		endDraw = false;
		isReady = false;
		moveDone = true;
		isWin = false;
		moveCount = 0;
		velocity = 0;
		acceleration = 1;
		itemVel = 1;
		selectIdx = -1;
		curSelectPointerIdx = -1;
		selectNumber = -1;
		luckyNumber = -1;
		vecRewardList = vecItems;
		sectionType = type;
		typeTab = 0;
		
		xBegin = xTab +wOneItem + wOne5*3 ;
		yBegin = yTab + GameCanvas.h / 5 + wOneItem;
		maxw = (wblack - 8) / 32;
		maxh = (hblack - 8) / 32;
		numHPaint = hblack / wOneItem;

		// Five slots around the panel centre: two at the sides 16 above centre, two at the bottom
		// 45 below, one on top 52 above.
		fixPosArray = new Vector2[5];
		fixPosArray[0] = new Vector2(xBegin + wblack / 2 - 52, yBegin + hblack / 2 - 16);
		fixPosArray[1] = new Vector2(xBegin +wblack / 2 - 32, yBegin + hblack / 2 + 45);
		fixPosArray[2] = new Vector2(xBegin +wblack / 2 + 32, yBegin + hblack / 2 + 45);
		fixPosArray[3] = new Vector2(xBegin +wblack / 2 + 52, yBegin + hblack / 2 - 16);
		fixPosArray[4] = new Vector2(xBegin + wblack / 2, yBegin + hblack / 2 - 52);

		posArray = new Vector2[5];// not fixed
		posArray[0] = new Vector2(xBegin + wblack / 2 - 52, yBegin + hblack / 2 - 16);
		posArray[1] = new Vector2(xBegin + wblack / 2 - 32, yBegin + hblack / 2 + 45);
		posArray[2] = new Vector2(xBegin + wblack / 2 + 32, yBegin + hblack / 2 + 45);
		posArray[3] = new Vector2(xBegin + wblack / 2 + 52, yBegin + hblack / 2 - 16);
		posArray[4] = new Vector2(xBegin + wblack / 2, yBegin + hblack / 2 - 52);

		objPosArray = new Vector2[5];
		objPosArray[0] = new Vector2(xBegin + wblack / 2 - 52, yBegin + hblack / 2 - 16);
		objPosArray[1] = new Vector2(xBegin + wblack / 2 - 32, yBegin + hblack / 2 + 45);
		objPosArray[2] = new Vector2(xBegin + wblack / 2 + 32, yBegin + hblack / 2 + 45);
		objPosArray[3] = new Vector2(xBegin + wblack / 2 + 52, yBegin + hblack / 2 - 16);
		objPosArray[4] = new Vector2(xBegin + wblack / 2, yBegin + hblack / 2 - 52);
		
		rewardPos = new Vector2(xBegin + wblack / 2, yBegin + hblack / 2);

		cmdStartDraw = new iCommand(T.startdraw, 0, this);
		cmdGetItem = new iCommand(T.select, 1, this);
		cmdRepick = new iCommand(T.chonlai, 2, this);
		cmdContinue = new iCommand(T.choitiep, 4, this);
		cmdSelectGlass = new iCommand(T.select, 3, this);
		cmdBack = new iCommand(T.back, -1, this);		
		if (GameCanvas.isTouch)
			cmdBack.caption = T.close;


		// With a side panel (`longwidth > 0`) the buttons sit under it, narrower spacing (±30) on
		// 320-wide screens; touch screens without it put them on the bottom edge.
		if (longwidth > 0) {
			int dy = hSmall + ylongwidth;
			int dx = xlongwidth;
			if (is320) {
				cmdStartDraw.setPos(dx + longwidth / 2, dy - 10, PaintInfoGameScreen.fraButton2, cmdStartDraw.caption);
				cmdGetItem.setPos(dx + longwidth / 2, dy - 10, PaintInfoGameScreen.fraButton2, cmdGetItem.caption);
				cmdRepick.setPos(dx + longwidth / 2 - 30, dy - 10, PaintInfoGameScreen.fraButton2, cmdRepick.caption);
				cmdContinue.setPos(dx + longwidth / 2 + 30, dy - 10, PaintInfoGameScreen.fraButton2,
						cmdContinue.caption);
			} else {
				cmdStartDraw.setPos(dx + longwidth / 2, dy - 15, null, cmdStartDraw.caption);
				cmdGetItem.setPos(dx + longwidth / 2, dy - 15, null, cmdGetItem.caption);
				cmdRepick.setPos(dx + longwidth / 2 - 42, dy - 15, null, cmdRepick.caption);
				cmdContinue.setPos(dx + longwidth / 2 + 42, dy - 15, null, cmdContinue.caption);
			}
		} else if (GameCanvas.isTouch) {
			cmdStartDraw.setPos(iCommand.wButtonCmd / 2 + 2, GameCanvas.h - iCommand.hButtonCmd / 2 - 2, null,
					cmdStartDraw.caption);
			cmdGetItem.setPos(iCommand.wButtonCmd / 2 + 2, GameCanvas.h - iCommand.hButtonCmd / 2 - 2, null,
					cmdGetItem.caption);
			cmdRepick.setPos(iCommand.wButtonCmd / 2 + 2 - 42, GameCanvas.h - iCommand.hButtonCmd / 2 - 2, null,
					cmdRepick.caption);
			cmdContinue.setPos(iCommand.wButtonCmd / 2 + 2 + 42, GameCanvas.h - iCommand.hButtonCmd / 2 - 2, null,
					cmdContinue.caption);
		}
		// `init` needs the commands created above, because it assigns them to `center` and `right`
		// in key mode.
		this.init();
	}
	/**
	 * Example: a glass at (100,50) heading to (115,60) is about 18 away, under 20, so it counts as
	 * arrived.
	 */
	private boolean atDestination(Vector2 pos1, Vector2 pos2) {
		return Vector2.distance(pos1, pos2) < AT_DESTINATION_LIMIT;
	}

	/**
	 * Static so other code can switch the section without holding the tab; the touch buttons
	 * follow the new section.
	 */
	public static void changeSection(byte section) {
		sectionType = section;
		setCommand();
	}

	/**
	 * Cell i sits at column i % numW and row i / numW; for example i = 8 gives column 2, row 1,
	 * centre at xBegin + wOneItem/2 + 2*wOneItem.
	 */
	private void paintChooseRewardSection(mGraphics g) {
		try {
			GameCanvas.resetTrans(g);
			g.setClip(xBegin - wOne5, yBegin, wblack + wOne5 * 2, hblack - wOne5 / 2 + 1);
			g.saveCanvas();
			g.ClipRec(xBegin - wOne5, yBegin, wblack + wOne5 * 2, hblack - wOne5 / 2 + 1);
			g.translate(-GameScreen_2.cameraSub.xCam, -GameScreen_2.cameraSub.yCam);
			MainItem mat;
			for (int i = 0; i < vecRewardList.size(); i++) {
				Item it = (Item) vecRewardList.elementAt(i);
				if (it != null) {
					// Category 7 items take their display data from the material table; while
					// `getMaterial` returns null, `put_Material` is called again on every frame,
					// and the item is not drawn.
					if (it.ItemCatagory == 7) {
						mat = Item.getMaterial(it.Id);
						if (mat != null) {
							it.setinfo(mat.itemName, mat.imageId, 7, mat.priceItem, mat.priceType,
									mat.content, (short) mat.value, mat.typeMaterial, (short) 1, mat.canSell,
									mat.canTrade);
							it.paintItem(g, xBegin + wOneItem / 2 + i % numW * wOneItem,
									yBegin + wOneItem / 2 + i / numW * wOneItem, wOneItem, 0, 0);
							if (it.timeUse > 0) {
								g.drawRegion(AvMain.imgDelaySkill, 0, 0, wOneItem-1, wOneItem-1, 0,
										xBegin + wOneItem / 2 + i % numW * wOneItem,
										yBegin + wOneItem / 2 + i / numW * wOneItem, 3, true);
							}
						} else {
							Item.put_Material(it.Id);
						}
					} else {
						it.paintItem(g, xBegin + wOneItem / 2 + i % numW * wOneItem,
								yBegin + wOneItem / 2 + i / numW * wOneItem, wOneItem, 0, 0);
						if (it.timeUse > 0) {
							g.drawRegion(AvMain.imgDelaySkill, 0, 0, wOneItem-1, wOneItem-1, 0,
									xBegin + wOneItem / 2 + i % numW * wOneItem,
									yBegin + wOneItem / 2 + i / numW * wOneItem, 3, true);
						}
					}
				}
			}

			// Filled stripes on every other column and row give the grid its checked look.
			g.setColor(color[1]);
			g.drawRect(xBegin, yBegin, wblack, numH * wOneItem, true);
			for (int i = 0; i < numW / 2; i++) {
				g.drawRect(xBegin + wOneItem + i * 2 * wOneItem, yBegin, wOneItem, numH * wOneItem, true);
			}
			for (int i = 0; i < numH / 2; i++) {
				g.drawRect(xBegin, yBegin + wOneItem + i * 2 * wOneItem, wblack, wOneItem, true);
			}
			if (itemIdSelect > -1 && Focus==1){
				g.setColor(color[2]);
				g.drawRect(xBegin+itemIdSelect%numW*wOneItem+1,yBegin+itemIdSelect/numW*wOneItem+1,
					wOneItem-2,wOneItem-2,true);
			
				g.setColor(color[3]);
				g.drawRect(xBegin+itemIdSelect%numW*wOneItem,yBegin+itemIdSelect/numW*wOneItem,
						wOneItem,wOneItem,true);
				}
			mGraphics.resetTransAndroid(g);
			g.restoreCanvas();
			g.endClip();
			// The info popup and touch buttons appear only once `timePaintInfo` passes
			// `timeRequest`, that is after `updateContent` has counted up and called
			// `setPaintInfo`.
			if (!GameCanvas.menu2.isShowMenu&&GameCanvas.currentDialog == null && GameCanvas.subDialog == null && Focus == 1
					&& timePaintInfo > timeRequest){
					paintPopupContent(g, false);
					if (vecListCmd != null) {
					for (int i = 0; i < vecListCmd.size(); i++) {
						iCommand cmd = (iCommand) vecListCmd.elementAt(i);
						cmd.paint(g, cmd.xCmd, cmd.yCmd);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Shows the shuffle, or after a pick the result. Glasses are drawn at their live positions
	 * until a number is picked, then at the fixed slots.
	 */
	private void paintDrawingSection(mGraphics g) {
		try {
			// Render Grid
			g.fillRect(xBegin + 2, yBegin + 2, wblack - 4, hblack - 4, true);

			if (GameCanvas.lowGraphic) {
				paintRectLowGraphic(g, xBegin + 4, yBegin + 4, wblack - 8, hblack - 8, 4);
			} else {
				paintRect(g);
			}
			g.drawImage(imgStarRebuild, xBegin+ wblack / 2 - 54, yBegin + hblack / 2 - 52, 0, true);
			g.drawRegion(imgStarRebuild,0, 0, 54,105, 2, xBegin + wblack / 2, yBegin + hblack / 2 - 52, 0, true);
			// `itemIdSelect` still holds the reward index chosen in the first section.
			Item rewardItem = (Item) vecRewardList.elementAt(itemIdSelect);
			// Until it reaches its glass, the reward is drawn at its flying position.
			if (!isReady && rewardItem != null) {
				g.drawImage(imgHotKey, (int) rewardPos.x, (int) rewardPos.y, 3, true);
				rewardItem.paintItem(g, (int) rewardPos.x, (int) rewardPos.y, 20, 0, 0);
			}
			for (int i = 0; i < objPosArray.length; i++) {
				if (selectNumber == -1) {
					g.drawImage(imgGlass, (int) objPosArray[i].x, (int) objPosArray[i].y, 3, true);
				} else {
					// On a win the reward shows at the lucky slot. On a loss the picked slot is
					// left empty, while the lucky slot shows the reward if `luckyNumber` names
					// one.
					if (isWin) {
						if (luckyNumber == i) {
							g.drawImage(imgHotKey, (int) fixPosArray[i].x, (int) fixPosArray[i].y, 3, true);
							rewardItem.paintItem(g, (int) fixPosArray[i].x, (int) fixPosArray[i].y, 20, 0, 0);
						} else {
							g.drawImage(imgGlass, (int) fixPosArray[i].x, (int) fixPosArray[i].y, 3, true);
						}
					} else {
						if (luckyNumber == i) {
							g.drawImage(imgHotKey, (int) fixPosArray[i].x, (int) fixPosArray[i].y, 3, true);
							rewardItem.paintItem(g, (int) fixPosArray[i].x, (int) fixPosArray[i].y, 20, 0, 0);
						} else {
							if (selectNumber == i) {
								continue;
							} else {
								g.drawImage(imgGlass, (int) fixPosArray[i].x, (int) fixPosArray[i].y, 3, true);
							}
						}
					}
				}
				// In key mode a bobbing focus frame marks the slot under `curSelectPointerIdx`;
				// its size is read from the image once and cached in `Wfc` and `Hfc`.
				if (!GameCanvas.isTouch) {
					if (endDraw && curSelectPointerIdx > -1) {
						if(MainObject.Wfc == 0){
								MainObject.Wfc = mImage.getImageWidth(MainObject.newfocus.image);
								MainObject.Hfc = mImage.getImageHeight(MainObject.newfocus.image) / 10;
							}
							g.drawRegion(MainObject.newfocus, 0, 0, MainObject.Wfc, MainObject.Hfc, 0,
									(int) fixPosArray[curSelectPointerIdx].x,
									(int) fixPosArray[curSelectPointerIdx].y
											- GameCanvas.gameTick % 5 - 10,
									3, true);
					}
				}
			}
			for (int i = 0; i < vecEffEnd.size(); i++) {
				((MainEffect) vecEffEnd.elementAt(i)).paint(g);
			}
			if (!GameCanvas.menu2.isShowMenu&&GameCanvas.currentDialog == null && GameCanvas.subDialog == null
					&& (Focus == 1 || longwidth > 0)) {
				if (vecListCmd != null) {
					for (int i = 0; i < vecListCmd.size(); i++) {
						iCommand cmd = (iCommand) vecListCmd.elementAt(i);
						cmd.paint(g, cmd.xCmd, cmd.yCmd);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Tiles 32-pixel images over the inner area; the last column and row are aligned to the far
	 * edge so they overlap instead of spilling out. Example: wblack 168 gives maxw 5, so i runs
	 * 0..5 and the last tile starts at xBegin + 4 + 128.
	 */
	private void paintRect(mGraphics g) {
		for (int i = 0; i <= maxw; i++) {
			for (int j = 0; j <= maxh; j++) {
				indexPaint = 12;
				if (j == 0) {
					indexPaint = 12;
				}
				if (i == maxw) {
					if (j == maxh) {
						g.drawImage(imgTab[indexPaint], xBegin + 4 + (wblack - 8) - 32, yBegin + 4 + hblack - 8 - 32,
								0, true);
					} else {
						g.drawImage(imgTab[indexPaint], xBegin + 4 + (wblack - 8) - 32, yBegin + 4 + j * 32, 0, true);
					}
				} else {
					if (j == maxh) {
						g.drawImage(imgTab[indexPaint], xBegin + 4 + i * 32, yBegin + 4 + hblack - 8 - 32, 0, true);
					} else {
						g.drawImage(imgTab[indexPaint], xBegin + 4 + i * 32, yBegin + 4 + j * 32, 0, true);
					}
				}
			}
		}
	}

	/**
	 * Only touch screens use `vecListCmd`; key mode uses the `center`, `left` and `right` fields
	 * set in `commandPointer` and `update`.
	 */
	private static void setCommand() {
		if (GameCanvas.isTouch) {
			vecListCmd.removeAllElements();
			if (sectionType == SECTION_CHOOSE_REWARD) {
				vecListCmd.addElement(cmdGetItem);
			} else {
				if (waitForNewPlay) {
					vecListCmd.addElement(cmdRepick);
					vecListCmd.addElement(cmdContinue);
				} else {
					// The start button disappears once the shuffle has begun.
					if (!beginDraw) {
						vecListCmd.addElement(cmdStartDraw);
					}
				}
			}
		}
	}

	public static void setLuckyNumber(byte lucky) {
		luckyNumber = lucky;
	}

	@Override
	public void backTab() {
		Focus = 0;
		super.backTab();
	}

	/**
	 * Indices: 0 start shuffle, 1 take the selected reward, 2 repick, 3 pick the focused glass
	 * (key mode), 4 play again, -1 back.
	 */
	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case 1:
			// Ignored once a glass is picked, so the same round cannot be requested twice.
			if (!waitForNewPlay) {
				GlobalService.gI().request_LotteryItems((byte) 1, (byte) itemIdSelect);
				if (!GameCanvas.isTouch) {
					center = cmdStartDraw;
					right = null;
					left = null;
				}
			}
			break;
		case 0:
			// A second start during or after the shuffle would reset `moveCount` and restart
			// mid-swap.
			if (beginDraw||endDraw)
				return;
			beginDraw = true;
			moveCount = 0;
			velocity = 0;
			if (!GameCanvas.isTouch) {
				center = null;
				right = null;
				left = null;
			}
			setCommand();
			break;
		case 2:
			GlobalService.gI().request_LotteryItems((byte) 0, (byte) 0);
			break;
		// Asks again for the same reward and clears every round flag, including the flying
		// reward's position and speed, so the next result animation starts from the centre.
		case 4:
			GlobalService.gI().request_LotteryItems((byte) 1, (byte) itemIdSelect);
			if (!GameCanvas.isTouch) {
				center = cmdStartDraw;
				right = null;
				left = null;
			}
			waitForNewPlay = false;
			beginDraw = false;
			endDraw = false;
			moveDone = true;
			isWin = false;
			moveCount = 0;
			selectIdx = -1;
			curSelectPointerIdx = -1;
			selectNumber = -1;
			luckyNumber = -1;
			itemVel = 1;
			rewardPos = new Vector2(xBegin + wblack / 2, yBegin + hblack / 2);
			break;
		case -1:
			if (waitForNewPlay)
				GameCanvas.game.Show();
			else
				backTab();
			break;
		case 3:
			// Key mode hands the pick to `update` through `selectIdx`, just as a touch on a glass
			// does.
			selectIdx = curSelectPointerIdx;
			if (!GameCanvas.isTouch) {
				center = cmdContinue;
				left = cmdRepick;
				cmdBack.caption = T.close;
				right = cmdBack;
			}
			break;
		}
		super.commandPointer(index, subIndex);
	}

	@Override
	public void commandTab(int index, int subIndex) {
		super.commandTab(index, subIndex);
	}

	@Override
	public void init() {
		if (!GameCanvas.isTouch) {
			 center = cmdGetItem;
			 right = cmdBack;
		}
		// The scroll list's limit is taken from the sub-camera's current `yLimit`.
		list = new ListNew(xBegin, yBegin, wblack, hblack, 0, 0, MainScreen.cameraSub.yLimit);
		setCommand();
		vecEffEnd.removeAllElements();
		imgStarRebuild = mImage.createImage("/interface/rebuild.img");
	}

	@Override
	public void paint(mGraphics g) {
		if (sectionType == SECTION_CHOOSE_REWARD) {
			paintChooseRewardSection(g);
		} else if (sectionType == SECTION_LOTTERY_DRAWING) {
			paintDrawingSection(g);
		}
	}

	/**
	 * Fills the popup fields for `itemIdSelect`. Pet items (category 9) are also handed to
	 * `MsgDialog`; an out-of-range index is pulled back to the last item and the popup timer
	 * restarts.
	 */
	@Override
	public void setPaintInfo() {
		mVector v = vecRewardList;
		mContent = null;
		mSubContent = null;
		mPlusContent = null;
		if (itemIdSelect < v.size() && itemIdSelect >= 0) {
			Item item = (Item) v.elementAt(itemIdSelect);
			if (item.setNameNull()){
				timePaintInfo = 0;
				return;
			}
			if (item.ItemCatagory == 9) {
				MsgDialog.pet = (PetItem) item;
				isPet = true;
			} else
				isPet = false;
			name = item.itemName;

			colorName = item.colorNameItem;
			if (item.ItemCatagory == 3 || typeTab == 8) {
				mPlusContent = item.mPlusContent;
				mPlusColor = item.mPlusColor;
			}
			listContent = null;
			// With a side panel the text goes there and becomes a scroll list when 1 + content +
			// extra lines exceed `hMaxContent`.
			if (longwidth > 0) {
				int numberCMaxY = 1;
				mContent = item.mcontent;
				mcolor = item.mColor;
				if (mContent != null)
					numberCMaxY += mContent.length;
				if (item.mPlusContent != null)
					numberCMaxY += item.mPlusContent.length;
				if (numberCMaxY * GameCanvas.hText > hMaxContent) {
					listContent = new ListNew(xlongwidth, ylongwidth, longwidth, hMaxContent, 0, 0,
							numberCMaxY * GameCanvas.hText - hMaxContent);
				} else if (GameCanvas.isTouch)
					listContent = new ListNew(xlongwidth, ylongwidth, longwidth, hMaxContent, 0, 0, 0);
			} else {
				wContent = item.sizeW;
				setYCon(item);
				// Popup x by column: columns 0–1 start at the cell centre, 2–4 centre on it, 5
				// ends at it; for example index 9 is column 3, so centred.
				if (itemIdSelect % numW < 2) {
					xCon = xBegin + wOneItem / 2 + itemIdSelect % numW * wOneItem;
				} else if (itemIdSelect % numW < 5) {
					xCon = xBegin + wOneItem / 2 + itemIdSelect % numW * wOneItem - wContent / 2;
				} else {
					xCon = xBegin + wOneItem / 2 + itemIdSelect % numW * wOneItem - wContent;
				}
			}
		} else {
			if (itemIdSelect > v.size() - 1)
				itemIdSelect = v.size() - 1;
			timePaintInfo = 0;
		}
	}

	/**
	 * Places the popup below the cell for rows in the upper half of the visible area, taking
	 * scroll into account, otherwise above it. Below is clamped to stay above the command bar,
	 * above is clamped to 6 pixels under the top of the view.
	 */
	public void setYCon(Item item) {
		int numberCMaxY = 1;
		int nFisrtNumberCol = 0;
		if (GameScreen_2.cameraSub.yCam > 0) {
			nFisrtNumberCol = GameScreen_2.cameraSub.yCam / wOneItem;
		}
		mContent = item.mcontent;
		mcolor = item.mColor;
		if (item.mcontent != null)
			numberCMaxY += mContent.length;
		if (item.mPlusContent != null)
			numberCMaxY += item.mPlusContent.length;
		if (itemIdSelect / numW < numHPaint / 2 + nFisrtNumberCol) {
			yCon = yBegin + (itemIdSelect / numW + 1) * wOneItem + 2;
			if (yCon - GameScreen_2.cameraSub.yCam + (numberCMaxY + 1) * GameCanvas.hText > GameCanvas.h - (GameCanvas.hCommand - 5)) {
				yCon = GameCanvas.h - (GameCanvas.hCommand - 5) - ((numberCMaxY + 1) * GameCanvas.hText - GameScreen_2.cameraSub.yCam);
			}
		} else {
			yCon = yBegin + itemIdSelect / numW * wOneItem - 7 - GameCanvas.hText * numberCMaxY;
			if (yCon - GameScreen_2.cameraSub.yCam < 6) {
			yCon = GameScreen_2.cameraSub.yCam + 6;
			}
		}
		// Content taller than `hMaxContent` minus `hcmd` becomes a scroll list sized to the
		// overflow.
		if ((numberCMaxY + 1) * GameCanvas.hText > hMaxContent - hcmd) {
			listContent = new ListNew(xCon, yCon, wContent, hMaxContent, 0, 0,
					(numberCMaxY + 1) * GameCanvas.hText - (hMaxContent - hcmd));
		}
	}

	@Override
	public void update() {
		try {
			if (sectionType == SECTION_CHOOSE_REWARD) {
				if (Focus == 1){
				if (listContent != null) {
					listContent.moveCamera();
				}
				if (GameCanvas.isTouch) {
					list.moveCamera();
				} else {
					GameScreen_2.cameraSub.UpdateCamera();
				}
				mVector v = vecRewardList;
				// An empty reward list drops focus, so key and popup handling stop.
				if (v.size() == 0)
					Focus = 0;
				else
					updateContent(v, itemIdSelect);
				}else{
					timePaintInfo = 0;
				}
			} else if (sectionType == SECTION_LOTTERY_DRAWING) {
				// Stepping back after a removal keeps the next effect from being skipped.
				for (int i = 0; i < vecEffEnd.size(); i++) {
					MainEffect eff = (MainEffect) vecEffEnd.elementAt(i);
					eff.update();
					if (eff.isStop) {
						vecEffEnd.removeElement(eff);
						i--;
					}
				}
				// A pick from touch or key is handled once here: the effect plays, the pick is
				// sent with request type 2, and `selectIdx` is cleared. The touch buttons switch
				// to repick and continue.
				if (selectIdx > -1) {
					MainEffect eff = new EffectEnd(34, (int) (fixPosArray[selectIdx].x),
							(int) (fixPosArray[selectIdx].y));
					vecEffEnd.addElement(eff);
					GlobalService.gI().request_LotteryItems((byte) 2, (byte) selectIdx);
					selectNumber = selectIdx;
					selectIdx = -1;
					endDraw = false;
					waitForNewPlay = true;
					setCommand();
				}
				// While not ready, `luckyNumber` must hold a glass index. The reward speeds up by
				// 0.5 each frame (1.5, 2, 2.5, …) toward that glass's resting position.
				if (!isReady) {
					Vector2 moveVec = Vector2.substract(rewardPos, posArray[luckyNumber]);
					moveVec.normalize();
					itemVel += 0.5f;
					rewardPos.add(moveVec.x * itemVel, moveVec.y * itemVel);
					if (atDestination(rewardPos, posArray[luckyNumber])) {
						luckyNumber = -1;
						isReady = true;
					}
				}
				// After 30 swaps the shuffle stops; the arrival that made `moveCount` 30 has
				// already raised `endDraw`.
				if (moveCount >= MAX_MOVE_COUNT) {
					beginDraw = false;
				}
				if (beginDraw) {
					// Clears pending touch selection so taps during the shuffle are dropped.
					GameCanvas.isPointerSelect = false;
					if (moveDone) {
						// one pair of glasses moves early on; later one or two pairs at random
						boolean win = moveCount > MAX_VELO ? CRes.random(0, 2) == 0 : true;
						int randomSize = 2;
						if (!win)
							randomSize = 4;
						boolean isDuplicated;
						int idxAdded = 0;
						// Draws until `randomSize` distinct indices are found; checking the whole
						// of `ranIdx` works because it is all -1 after each reset.
						while (idxAdded < randomSize) {
							isDuplicated = false;
							int rand = CRes.random(0, 5);
							for (int i = 0; i < ranIdx.length; i++) {
								if (rand == ranIdx[i]) {
									isDuplicated = true;
								}
							}
							if (!isDuplicated) {
								ranIdx[idxAdded] = rand;
								idxAdded++;
							}
						}
						// Each glass of a pair gets the unit vector between the two, in opposite
						// directions, so they cross.
						moveVec1 = Vector2.substract(objPosArray[ranIdx[0]], objPosArray[ranIdx[1]]);
						moveVec2 = Vector2.substract(objPosArray[ranIdx[1]], objPosArray[ranIdx[0]]);
						moveVec1.normalize();
						moveVec2.normalize();
						if (ranIdx[2] > -1 && ranIdx[3] > -1) {
							moveVec3 = Vector2.substract(objPosArray[ranIdx[2]], objPosArray[ranIdx[3]]);
							moveVec4 = Vector2.substract(objPosArray[ranIdx[3]], objPosArray[ranIdx[2]]);
							moveVec3.normalize();
							moveVec4.normalize();
						}
						moveDone = false;
						// Each new swap starts at the current swap count capped at 16; for example
						// swap 5 starts at 5 pixels per frame and gains 1 per frame up to 16.
						velocity = moveCount < MAX_VELO ? moveCount : MAX_VELO;
					} else {
						if (velocity < MAX_VELO) {
							velocity += acceleration;
						}
						objPosArray[ranIdx[0]].add(moveVec1.x * velocity, moveVec1.y * velocity);
						objPosArray[ranIdx[1]].add(moveVec2.x * velocity, moveVec2.y * velocity);
						if (ranIdx[2] > -1 && ranIdx[3] > -1) {
							objPosArray[ranIdx[2]].add(moveVec3.x * velocity, moveVec3.y * velocity);
							objPosArray[ranIdx[3]].add(moveVec4.x * velocity, moveVec4.y * velocity);
						}
						// Only the first glass is tested. On arrival both glasses, and the second
						// pair if any, are snapped to exact swapped spots whatever distance they
						// have left, so drift never accumulates.
						if (atDestination(objPosArray[ranIdx[0]], posArray[ranIdx[1]])) {
							objPosArray[ranIdx[0]].set(posArray[ranIdx[1]]);
							objPosArray[ranIdx[1]].set(posArray[ranIdx[0]]);
							posArray[ranIdx[0]].set(objPosArray[ranIdx[0]]);
							posArray[ranIdx[1]].set(objPosArray[ranIdx[1]]);
							if (ranIdx[2] > -1 && ranIdx[3] > -1) {
								objPosArray[ranIdx[2]].set(posArray[ranIdx[3]]);
								objPosArray[ranIdx[3]].set(posArray[ranIdx[2]]);
								posArray[ranIdx[2]].set(objPosArray[ranIdx[2]]);
								posArray[ranIdx[3]].set(objPosArray[ranIdx[3]]);
							}
							// The last swap (count 29) opens picking, with the focus on slot 0.
							if (moveCount == MAX_MOVE_COUNT - 1) {
								endDraw = true;
								curSelectPointerIdx = 0;
								if (!GameCanvas.isTouch) {
									center = cmdSelectGlass;
								}
							}
							moveDone = true;
							moveCount += 1;
							// reset
							for (int i = 0; i < ranIdx.length; i++) {
								ranIdx[i] = -1;
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Counts `timePaintInfo` up to `timeRequest` + 2 and calls `setPaintInfo` exactly when it
	 * equals `timeRequest`. Items other than category 5 without content ask for more info when
	 * `timeupdateMore % 100` is 3, so once per 100 frames (3, 103, 203…), and only when `typeTab`
	 * is 0.
	 */
	private void updateContent(mVector v, int idx) {
		if (timePaintInfo < MainTabNew.timeRequest + 2) {
			timePaintInfo++;
			if (timePaintInfo == MainTabNew.timeRequest) {
				setPaintInfo();
			}
		}
		if (mContent == null && idx >= 0 && idx < v.size()) {
			Item it = (Item) v.elementAt(idx);
			if (it.ItemCatagory != 5) {
				if (it.mcontent == null) {
					if (it.timeupdateMore % 100 == 3) {
						if (typeTab == 0) {
							GlobalService.gI().Item_More_Info((byte) 0, (byte) it.Id);
						}
						it.timeupdateMore++;
					} else
						it.timeupdateMore++;
				} else {
					mContent = it.mcontent;
					mcolor = it.mColor;
					setYCon(it);
				}
			}
		}
	}

	@Override
	public void updatePointer() {
		if (sectionType == SECTION_LOTTERY_DRAWING) {
			int glassW = mImage.getImageWidth(imgGlass.image);
			int glassH = mImage.getImageHeight(imgGlass.image);
			// Glasses can be tapped only after the shuffle, using the fixed slot rectangles sized
			// to the glass image.
			if (endDraw) {
				for (int i = 0; i < posArray.length; i++) {
					if (GameCanvas
							.isPointSelect((int) fixPosArray[i].x - glassW / 2, (int) fixPosArray[i].y - glassH / 2, glassW, glassH)) {
						selectIdx = i;
						GameCanvas.isPointerSelect = false;
						break;
					}
				}
			}
		} else if (sectionType == SECTION_CHOOSE_REWARD) {
			boolean isClickListContent = false;
			// A touch inside the popup scrolls it and is kept from also selecting a grid cell.
			if (listContent != null
					&& GameCanvas.isPoint(listContent.x, listContent.y, listContent.maxW, listContent.maxH)) {
				listContent.update_Pos_UP_DOWN();
				isClickListContent = true;
			}

			if (GameCanvas.isTouch && !isClickListContent) {
				list.update_Pos_UP_DOWN();
				MainScreen.cameraSub.yCam = list.cmx;
			}

			if (GameCanvas.isPointSelect(xBegin, yBegin, numW * wOneItem, hblack - wOne5 / 2) && !isClickListContent) {

				// Column plus row times numW, with the row taken after scrolling; for example an
				// offset of (70, 40) with 32-pixel cells gives column 2, row 1, index 8.
				int idx = (GameCanvas.px - xBegin) / wOneItem + (GameCanvas.py - yBegin + GameScreen_2.cameraSub.yCam) / wOneItem
						* numW;
					if (idx>= 0 && idx<vecRewardList.size()) {
					GameCanvas.isPointerSelect = false;
					timePaintInfo = 0;
					itemIdSelect = idx;
					if (Focus != 1)
						Focus = 1;
				} else
				{
					// Tapping an empty cell clears the selection and hides the popup.
					timePaintInfo = 0;
					itemIdSelect = -1;
				}
			}
		}

		if (vecListCmd != null && !GameCanvas.menu2.isShowMenu && GameCanvas.currentDialog == null && GameCanvas.subDialog == null && (Focus == 1 || longwidth > 0)) {
			for (int i = 0; i < vecListCmd.size(); i++) {
				iCommand cmd = (iCommand) vecListCmd.elementAt(i);
				cmd.updatePointer();
			}
		}

		super.updatePointer();
	}

	@Override
	public void updatekey() {
		mVector v = vecRewardList;
		if (Focus == 1) {
			int idx = itemIdSelect;
			boolean isChanged = false;
			if (sectionType == SECTION_LOTTERY_DRAWING) {
				// Horizontal keys cycle the glass focus through 0–4 with wrap-around.
				if (endDraw) {
					if (GameCanvas.keyMyHold[4]) {
						curSelectPointerIdx--;
						if (curSelectPointerIdx < 0)
							curSelectPointerIdx = 4;
						GameCanvas.clearKeyHold(4);
					} else if (GameCanvas.keyMyHold[6]) {
						curSelectPointerIdx++;
						if (curSelectPointerIdx > 4)
							curSelectPointerIdx = 0;
						GameCanvas.clearKeyHold(6);
					}

				}
			} else {
				// When a popup list is open the vertical keys scroll it one text line at a time,
				// clamped to 0..`cmxLim`, instead of moving the selection.
				if (listContent != null) {
					if (GameCanvas.keyMyHold[2]) {
						if (listContent.cmtoX > 0)
							listContent.cmtoX -= GameCanvas.hText;
						else
							listContent.cmtoX = 0;
						GameCanvas.clearKeyHold(2);
					} else if (GameCanvas.keyMyHold[8]) {
						if (listContent.cmtoX < listContent.cmxLim)
							listContent.cmtoX += GameCanvas.hText;
						else
							listContent.cmtoX = listContent.cmxLim;
						GameCanvas.clearKeyHold(8);
					}
				}

				else if (GameCanvas.keyMyHold[2]) {
					itemIdSelect -= numW;
					GameCanvas.clearKeyHold(2);
					isChanged = true;
				} else if (GameCanvas.keyMyHold[8]) {
					itemIdSelect += numW;
					GameCanvas.clearKeyHold(8);

					isChanged = true;
				}

				if (GameCanvas.keyMyHold[4]) {
					// Leaving column 0 sideways drops focus from the grid instead of moving to the
					// previous row.
					if (itemIdSelect % numW == 0) {
						Focus = 0;
					} else {
						itemIdSelect--;
					}
					GameCanvas.clearKeyHold(4);
					isChanged = true;
				} else if (GameCanvas.keyMyHold[6]) {
					itemIdSelect++;
					GameCanvas.clearKeyHold(6);
					isChanged = true;
				}
				if (isChanged) {
					listContent = null;
					// reset if go down or go up to a position doesn't exist
					itemIdSelect = resetSelect(itemIdSelect, v.size() - 1, false);
					if (!GameCanvas.isTouch && typeTab != 0) {

					}
					TabScreenNew.timeRepaint = 10;
				}
				if (idx != itemIdSelect) {
					// Scrolls so the selected row sits one row below the top; the popup restarts
					// its delay.
					GameScreen_2.cameraSub.moveCamera(0, (itemIdSelect / numW - 1) * wOneItem);
					timePaintInfo = 0;
				}
			}

		}

		super.updatekey();
	}
}
