/*
 * Runs a tabbed screen: a vector of MainTabNew tabs, one of them selected by selectTab, drawn as a
 * tab strip plus the selected tab's content. MainTabNew.Focus decides where keys go: 0 moves over
 * the tab strip, any other value passes keys to the selected tab. Pointer taps on the strip switch
 * tabs directly, while taps elsewhere go to the tab. Switching tabs clears TabRebuildItem's
 * replacement slots and can advance the GameScreen_2.help tutorial when the new tab has a matching
 * typeTab. timeRepaint is held at 10 while a menu or dialog covers the screen and counts down in
 * update.
 */
package GameScreen;

import CLib.mGraphics;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;

import BraviVik.MainTabNew;
import BraviVik.TabRebuildItem;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

public class TabScreenNew extends MainScreen {

	public static final int CMD_TAB_CLOSE = 0;
	public static final int CMD_BACK_TAB = 1;

	/**
	 * Every element must be a MainTabNew, because getCurrentTab casts it; addMoreTab replaces the
	 * whole vector.
	 */
	public mVector VecTabScreen;

	public static iCommand cmdTab;
	public static int xback, yback;
	/**
	 * Set to 10 on show, on tab change and while an overlay is open; update lowers it by one per
	 * call down to 0.
	 */
	public static int timeRepaint = 0;



	/**
	 * Must stay a valid index into VecTabScreen, since getCurrentTab reads it unchecked.
	 */
	public int selectTab = 0;

	public TabScreenNew() {
		VecTabScreen = new mVector("TabScreenNew VecTabScreen");
		// cmdBack is static, so each new instance rebinds the shared close command to itself.
		cmdBack = new iCommand(T.close, CMD_TAB_CLOSE, this);
		xback = GameCanvas.w - 20;
		yback = 17;
		if (GameCanvas.isTouch) {
			cmdBack.setPos(xback, yback, PaintInfoGameScreen.fraCloseMenu, "");
		}
	}

	/**
	 * Throws if selectTab is outside the vector or the element is not a MainTabNew.
	 */
	private MainTabNew getCurrentTab() {
		return (MainTabNew) VecTabScreen.elementAt(selectTab);
	}

	/**
	 * Focus 1 hands key input to the tab content, and init prepares that tab.
	 */
	public void SetInit() {
		MainTabNew.Focus = 1;
		getCurrentTab().init();
	}

	@Override
	public void Show() {
		// Only logs a message; the screen is opened through Show(lastScreen).
		mSystem.outloi("goi ham co truyen lastScreen");
	}

	@Override
	public void Show(MainScreen lastScreen) {
		timeRepaint = 10;
		// When the tutorial check setStep_Next(6, 2) holds, the third tab (index 2) opens.
		if (GameScreen_2.help.setStep_Next(6, 2)) {
			selectTab = 2;
		}

		// On touch the content has focus at once, so the tab is initialized here; on keys the
		// strip gets focus, and SetInit runs later when left or right is pressed.
		if (GameCanvas.isTouch) {
			MainTabNew.Focus = 1;
			getCurrentTab().init();
			MainTabNew.timePaintInfo = 0;
			right = cmdBack;
		} else
			MainTabNew.Focus = 0;
		super.Show();
		// Set after super.Show(), on whatever screen is current at that point.
		GameCanvas.currentScreen.lastScreen = lastScreen;
	}

	/**
	 * The passed vector is used directly and selectTab is not reset, so the caller must keep
	 * selectTab within the new size.
	 */
	public void addMoreTab(mVector more) {
		VecTabScreen.removeAllElements();
		VecTabScreen = more;
	}

	@Override
	public void paint(mGraphics g) {
		MainTabNew maintab = getCurrentTab();

		GameCanvas.resetTrans(g);
		MainTabNew.gI().paintTab(g, maintab.nameTab, selectTab,
				VecTabScreen, maintab.isClan);
		maintab.paint(g);
		GameCanvas.resetTrans(g);

		// While an overlay or another screen is on top, commands are not painted and the repaint
		// counter stays full.
		if (GameCanvas.menu2.isShowMenu || GameCanvas.currentDialog != null
				|| GameCanvas.subDialog != null
				|| GameCanvas.currentScreen != this)
			timeRepaint = 10;
		else {
			// Key devices show text-only commands, from the strip when Focus is 0 or from the tab
			// otherwise.
			if (GameCanvas.isTouch) {
				super.paintCmd(g);
			} else if (MainTabNew.Focus == 0)
				paintCmd_OnlyText(g);
			else
				maintab.paintCmd_OnlyText(g);
		}

		if (GameScreen_2.help.Step >= 0)
			if (!GameCanvas.menu2.isShowMenu)
				if (GameCanvas.currentDialog == null)
					if (GameCanvas.subDialog == null)
						if (maintab.typeTab != 0)
							GameScreen_2.help.itemTabHelp(g, null, maintab.typeTab);
	}

	@Override
	public void commandPointer(int index, int subIndex) {
		switch (index) {
		case CMD_TAB_CLOSE:
			// Goes back to the previous screen unless there is none, it is the current one, or
			// AllInfo is current; in those cases it goes to the game screen.
			if (lastScreen != null
					&& lastScreen != GameCanvas.currentScreen
					&& GameCanvas.currentScreen != GameCanvas.AllInfo)
				lastScreen.Show(lastScreen.lastScreen);
			else
				GameCanvas.game.Show();
			if (GameScreen_2.help.setStep_Next(4, 9)) {
				GameScreen_2.help.NextStep();
				GameScreen_2.help.setNext();
			}
			break;
		}

	}

	public static iCommand cmdBack;

	public void setCaptionCmd() {
		if (!GameCanvas.isTouch)
			cmdBack.caption = T.close;
	}

	@Override
	public void update() {
		// When opened over the game screen, the game keeps updating underneath.
		if (lastScreen == GameCanvas.game)
			lastScreen.update();
		MainTabNew maintab = getCurrentTab();
		if (!GameCanvas.menu2.isShowMenu)
			if (GameCanvas.currentDialog == null)
				if (GameCanvas.currentScreen == this)
					maintab.update();

		if (GameCanvas.menu2.isShowMenu || GameCanvas.currentDialog != null)
			timeRepaint = 10;
		else if (timeRepaint > 0)
			timeRepaint--;
	}

	@Override
	public void updatePointer() {
		// menu tab
		if (!GameCanvas.menu2.isShowMenu)
			if (GameCanvas.currentDialog == null) {
				if (GameCanvas.subDialog == null) {
					MainTabNew maintab = getCurrentTab();
					// While a tab with typeTab 10 has TabRebuildItem.isBeginEff non-zero, all
					// pointer input to this screen is ignored.
					if (maintab.typeTab != 10
							|| TabRebuildItem.isBeginEff == 0) {
						// The strip is a column at xTab that starts h/5 below yTab, with one
						// wOneItem-tall slot per tab.
						if (GameCanvas.isPointSelect(MainTabNew.gI().xTab,
								MainTabNew.gI().yTab + GameCanvas.h / 5,
								MainTabNew.wOneItem + MainTabNew.wOne5 * 2,
								MainTabNew.wOneItem * VecTabScreen.size())) {
							// Example: yTab 20 and h 320 give a top of 84; with wOneItem 30, py
							// 150 gives (150-84)/30 = 2, the third tab.
							int index = (GameCanvas.py - (MainTabNew.gI().yTab + GameCanvas.h / 5))
									/ MainTabNew.wOneItem;
							index = resetSelect(index,
									VecTabScreen.size() - 1, false);

							if (index != selectTab) {
								if (TabRebuildItem.resetItemReplace) {
									TabRebuildItem.itemFree = null;
									TabRebuildItem.itemPlus = null;
									TabRebuildItem.itemWing = null;
									TabRebuildItem.resetItemReplace = false;
								}
								timeRepaint = 10;
								selectTab = index;
								SetInit();
								maintab = getCurrentTab(); // lay lai

								// Tutorial steps advance only when the newly selected tab has the
								// typeTab that the step expects.
								if (GameScreen_2.help.setStep_Next(3, 8)) {
									if (maintab.typeTab == 1)
									{
										GameScreen_2.help.NextStep();
										GameScreen_2.help.setNext();
									}
								}
								else if (GameScreen_2.help.setStep_Next(7, 9)) {
									if (maintab.typeTab == 3)
									{
										GameScreen_2.help.NextStep();
										GameScreen_2.help.setNext();
									}
								}
								else if (GameScreen_2.help.setStep_Next(9, 1))
								{
									if (maintab.typeTab == 4)
									{
										GameScreen_2.help.Next++;
										GameScreen_2.help.setNext();
									}
								}

								mSound.playSound(
										41,
										mSound.volumeSound);
							}
							// Clearing the select flag keeps the tab content from also acting on
							// the tap that hit the strip.
							GameCanvas.isPointerSelect = false;
						}
						maintab.updatePointer();
						super.updatePointer();
					}
				}
			}
	}

	@Override
	public void updatekey() {
		if (!GameCanvas.menu2.isShowMenu)
			if (GameCanvas.currentDialog == null)
				if (GameCanvas.subDialog == null) {
					// xet tab menu
					if (MainTabNew.Focus == 0) {
						timeRepaint = 10;
						left = center = null;
						right = cmdBack;
						// Old index kept so the sub camera scroll resets only when the tab
						// actually changed.
						int temp = selectTab;
						if (GameCanvas.keyMyHold[2])
						{
							selectTab--;
							GameCanvas.clearKeyHold();

							if (TabRebuildItem.resetItemReplace) {
								TabRebuildItem.itemFree = null;
								TabRebuildItem.itemPlus = null;
								TabRebuildItem.itemWing = null;
								TabRebuildItem.resetItemReplace = false;
							}
						} else if (GameCanvas.keyMyHold[8]) {
							selectTab++;
							GameCanvas.clearKeyHold();
							if (TabRebuildItem.resetItemReplace) {
								TabRebuildItem.itemFree = null;
								TabRebuildItem.itemPlus = null;
								TabRebuildItem.itemWing = null;
								TabRebuildItem.resetItemReplace = false;
							}
						} else if (GameCanvas.keyMyHold[4] || GameCanvas.keyMyHold[6]) {
							GameCanvas.clearKeyHold();
							GameCanvas.clearKeyPressed();
							SetInit();
						}
						selectTab = resetSelect(selectTab,
								VecTabScreen.size() - 1, true);
						if (temp != selectTab)
							GameScreen_2.cameraSub.yCam = 0;
						MainTabNew maintab = getCurrentTab();
						// Tabs of type 7 and 11 are re-initialized on every key pass while the
						// strip has focus.
						if (maintab.typeTab == 7
								|| maintab.typeTab == 11) 
						{
							maintab.init();
						}

						if (GameScreen_2.help.setStep_Next(3, 8)) {
							if (maintab.typeTab == 1)
							{
								maintab.init();
								GameScreen_2.help.NextStep();
								GameScreen_2.help.setNext();
							}
						} else if (GameScreen_2.help.setStep_Next(7, 9)) {
							if (maintab.typeTab == 3)
							{
								maintab.init();
								GameScreen_2.help.NextStep();
								GameScreen_2.help.setNext();
							}
						} else if (GameScreen_2.help.setStep_Next(9, 1)) {
							if (maintab.typeTab == 4)
							{
								maintab.init();
								GameScreen_2.help.Next++;
								GameScreen_2.help.setNext();

							}
						}
						super.updatekey();
					}
					// xet tab noi dung
					else {
						// Content focus: every key goes to the selected tab.
						MainTabNew maintab = getCurrentTab();
						if (!GameCanvas.menu2.isShowMenu)
							if (GameCanvas.currentDialog == null)
								maintab.updatekey();
					}
				}
	}

	public void setvecShop(mVector vecShop) {

	}

}
