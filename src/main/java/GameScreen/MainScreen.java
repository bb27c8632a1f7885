package GameScreen;

import Main.GameCanvas;

import Model.AvMain;
import Model.mCamera;

/**
 * Base of every full screen. Showing a screen makes it GameCanvas.currentScreen, the one that
 * GameCanvas paints, updates and hands the input to; lastScreen is the screen to go back to.
 */
public class MainScreen extends AvMain {

	/**
	 * cameraMain scrolls the map of the game screen, cameraSub the lists of the tabs and dialogs.
	 * Both are built once by GameCanvas.
	 */
	public static mCamera cameraMain, cameraSub;

	public MainScreen lastScreen;

	public MainScreen() {
	}

	public void Show() {
		GameCanvas.currentScreen = this;
	}

	/**
	 * Shows this screen and remembers lastScreen as the way back. A null, or this screen itself,
	 * keeps the way back it had, so a screen is never its own way back.
	 */
	public void Show(MainScreen lastScreen) {
		if (lastScreen != null && lastScreen != this) {
			this.lastScreen = lastScreen;
		}
		// Not this.Show(): subclasses route Show() to Show(MainScreen), which would loop.
		GameCanvas.currentScreen = this;
	}

	/**
	 * The device back key; TemMidlet sends it to the login, character select and character
	 * create screens, which override it.
	 */
	public void keyBack() {
	}

	/**
	 * A raw key code from GameCanvas, before the key slots are set. Screens with text fields
	 * override it; the rest hand it to AvMain.keypress.
	 */
	public void keyPress(int keyCode) {
		keypress(keyCode);
	}
}
