/*
 * Scrollable vertical list that moves a selected row index, value, by keys or touch and runs that
 * row's command. Each frame updateMenu calls moveCamera, then updateMenuKey, which handles arrow
 * keys and then touch in update_Pos_UP_DOWN. cmtoX is the scroll target kept in 0..cmxLim, cmx the
 * drawn offset eased toward it, and cmRun a fling speed scaled by 100. A tap sets waitToPerform,
 * so the command runs some frames later: cmdCenter if given, else the vecCmd entry at value.
 */
package BraviVik;

import CLib.mSound;
import CLib.mVector;

import Main.GameCanvas;

import Model.CRes;

public class MainList {
	public int xc;
	
	public int x, y;
	public int maxW, maxH, itemH, maxSize;
	public int cmtoX, cmx, cmxLim;
	int cmvx, cmdx;
	private int cmRun;
	public int cmvy, cmdy;
	public int value;	private int waitToPerform;
	public int w;

	mVector vecCmd;	
	iCommand cmdCenter = null;
	int pa = 0;
	boolean trans = false;
	
	private boolean pointerIsDowning;
	private int pointerDownFirstX;
	private int[] pointerDownLastX = new int[3];
	private int pointerDownTime;
	
	private boolean isDownWhenRunning;
	public MainList(int x, int y, int maxW, int maxH,int itemH,int maxSize,int cmxLim,int value,iCommand cmdCenter){
		this.x=x;
		this.y=y;
		this.maxW=maxW;
		this.maxH=maxH;
		
		this.itemH=itemH;
		this.maxSize=maxSize;
		this.value=value;
		this.cmxLim=cmxLim;
		this.cmdCenter=cmdCenter;
	}
	public MainList(int x, int y, int maxW, int maxH,int itemH,int maxSize,int cmxLim,int value,mVector vecCmd){
		this.x=x;
		this.y=y;
		this.maxW=maxW;
		this.maxH=maxH;
		
		this.itemH=itemH;
		this.maxSize=maxSize;
		this.value=value;
		this.cmxLim=cmxLim;
		this.vecCmd=vecCmd;
		
	}
	private void update_Pos_UP_DOWN (){
		//phím
		if (GameCanvas.keyMyHold[5] && cmdCenter==null) {
			if(vecCmd != null){
				// Holding key 5 runs the entry at value at once: its action first, else its
				// Pointer, else the current screen's commandMenu.
				iCommand cmd = (iCommand)vecCmd.elementAt(value);
				if (cmd != null){
					if (cmd.action != null)
						cmd.action.perform();
					else if (cmd.Pointer != null)
						cmd.Pointer.commandPointer(cmd.indexMenu, cmd.subIndex);
					else 
						GameCanvas.currentScreen.commandMenu(cmd.indexMenu, cmd.subIndex);
					GameCanvas.clearKeyHold();
					GameCanvas.clearKeyPressed();
				}
			}
		}
		// Pointer
		if (GameCanvas.isPointerDown) {
			if (!pointerIsDowning && GameCanvas.isPointer(x, y, this.maxW,
					this.maxH)) {
				for (int i = 0; i < pointerDownLastX.length; i++)
					pointerDownLastX[i] = GameCanvas.py;
				pointerDownFirstX = GameCanvas.py;
				pointerIsDowning = true;
				// A touch that lands during a fling only stops it; isDownWhenRunning keeps it from
				// counting as a tap or selection.
				isDownWhenRunning = cmRun != 0;
				cmRun = 0;
			} else if (pointerIsDowning) {
				pointerDownTime++;
				if (pointerDownTime > 5 && pointerDownFirstX == GameCanvas.py
						&& !isDownWhenRunning) {
					pointerDownFirstX = -1000;
					// Long press without movement selects the row under the finger after 5 frames,
					// e.g. cmtoX 40, py-y 30, itemH 35 gives row 2.
					value = (cmtoX + GameCanvas.py - y) / itemH;

				}
				int distance = GameCanvas.py - pointerDownLastX[0];
				if (distance != 0 && value != -1)
					value = -1;
				for (byte i = (byte) (pointerDownLastX.length - 1); i > 0; i--)
					pointerDownLastX[i] = pointerDownLastX[i - 1];
				pointerDownLastX[0] = GameCanvas.py;
				cmtoX -= distance;
				if (cmtoX < 0)
					cmtoX = 0;
				if (cmtoX > cmxLim)
					cmtoX = cmxLim;
				// giảm phần đang bị kéo quá
				if (cmx < 0 || cmx > cmxLim) {
					cmx -= distance / 2;
				} else {
					cmx -= distance;
				}
			}
		}
		if (GameCanvas.isPointerClick && pointerIsDowning) {
			int dragDistance = GameCanvas.py - pointerDownLastX[0];
			GameCanvas.isPointerClick = false;
			// Release within 20 pixels of both the last sample and the first touch is a tap, so
			// its row runs after 5 frames.
			if (CRes.abs(dragDistance) < 20 && CRes.abs(GameCanvas.py - pointerDownFirstX) < 20 && !isDownWhenRunning) {
				cmRun = 0;
				cmtoX = cmx;
				pointerDownFirstX = -1000;
				value = (cmtoX + GameCanvas.py - y) / itemH;
				pointerDownTime = 0;
				waitToPerform = 5;
			} else {
				if (value != -1 && pointerDownTime > 5) {
					pointerDownTime = 0;
					waitToPerform = 1;
				} else if (value == -1 && !isDownWhenRunning) {
					// Released past an end, the target snaps back to the nearest bound.
					if (cmx < 0)
						cmtoX = 0;
					else if (cmx > cmxLim)
						cmtoX = cmxLim;
					else {
						// Speed sums the last three frame moves; only a sum beyond ±10 flings, at
						// a fixed size, e.g. 12 gives cmRun -1000.
						int vanToc = (GameCanvas.py - pointerDownLastX[0])
								+ (pointerDownLastX[0] - pointerDownLastX[1])
								+ (pointerDownLastX[1] - pointerDownLastX[2]);
						cmRun = -(vanToc > 10 ? 10 : vanToc < -10 ? -10 : 0)
								* 100;
					}
				}
			}
			pointerIsDowning = false;
			pointerDownTime = 0;
			GameCanvas.isPointerClick = false;
		}
	}
	
	public void moveCamera() {
		if (cmRun != 0 && !pointerIsDowning) {
			cmtoX += cmRun / 100;
			if (cmtoX < 0)
				cmtoX = 0;
			else if (cmtoX > cmxLim)
				cmtoX = cmxLim;
			else
				cmx = cmtoX;
			// Speed drops a tenth per frame and stops below one pixel per frame, e.g. -1000 moves
			// 10, then -900 moves 9.
			cmRun = cmRun * 9 / 10;
			if (cmRun < 100 && cmRun > -100)
				cmRun = 0;
		}

		if (cmx != cmtoX && !pointerIsDowning) {
			// Fixed-point easing: a quarter of the gap per frame builds up in cmdx, whole units
			// (cmdx>>4) move cmx, and the low 4 bits carry over.
			cmvx = cmtoX - cmx << 2;
			cmdx += cmvx;
			cmx += cmdx >> 4;
			cmdx = cmdx & 0xf;
		}
	}
	public void updateMenu() {
		moveCamera();
		updateMenuKey();

		if (xc != 0) {
			xc >>= 1;
			if (xc < 0)
				xc = 0;
		}

		if (waitToPerform > 0) {
			waitToPerform--;
			// Runs only when the countdown hits zero and value is still a row; a drag sets value
			// to -1 and cancels it.
			if (waitToPerform == 0 && value >= 0) {
				if(cmdCenter!= null){
					cmdCenter.perform();
				}else if(vecCmd != null){
					iCommand cmd = (iCommand)vecCmd.elementAt(value);
					if (cmd != null){
						if (cmd.action != null)
							cmd.action.perform();
						else if (cmd.Pointer != null)
							cmd.Pointer.commandPointer(cmd.indexMenu, cmd.subIndex);
						else 
							GameCanvas.currentScreen.commandMenu(cmd.indexMenu, cmd.subIndex);
						GameCanvas.clearKeyHold();
						GameCanvas.clearKeyPressed();
					}
				}
				
				GameCanvas.clearKeyHold();
				GameCanvas.clearKeyPressed();
				GameCanvas.isPointerEnd = true;
				GameCanvas.isPointerSelect = false;
				mSound.playSound(42, mSound.volumeSound);
			}
		}
	}
	public void updateMenuKey(){
		// chạy key menu
		boolean isDo=false;
		if (GameCanvas.keyMyPressed[2] || GameCanvas.keyMyPressed[4]) {
			isDo=true;
			// Keys 2 and 4 move up, 6 and 8 down, wrapping at both ends of maxSize rows.
			value--;
			if (value < 0)
				value = maxSize - 1;
			
			GameCanvas.clearKeyPressed(2);
			GameCanvas.clearKeyPressed(4);
		} else if (GameCanvas.keyMyPressed[8] || GameCanvas.keyMyPressed[6]) {
			isDo=true;
			value++;
			if (value > maxSize - 1)
				value = 0;
			
			GameCanvas.clearKeyPressed(6);
			GameCanvas.clearKeyPressed(8);
		}
		if (isDo) {
			// Centres the chosen row: value 3, itemH 20, maxH 100 gives cmtoX 30; at the first or
			// last row cmx jumps there without easing.
			cmtoX = (value + 1) * itemH - maxH / 2;
			if (cmtoX > cmxLim)
				cmtoX = cmxLim;
			if (cmtoX < 0)
				cmtoX = 0;
			if (value == maxSize - 1 || value == 0) {
				cmx = cmtoX;
			}
		}
		update_Pos_UP_DOWN();
	}
	
	
}
