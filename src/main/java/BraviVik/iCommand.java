/*
 * A tappable on-screen command that draws itself as a button with an optional animated caption
 * icon, tracks pointer hover and press, and runs a handler when tapped. One of the setPos methods
 * stores the position and the hit-box size in wimgCmd/himgCmd, and setFraCaption or setPosImg
 * fills the icon fields the caption painters read. The updatePointer variants set frameCmd and
 * isSelect, which paint, paintbutton and paintClickCaption then use to pick the pressed look.
 * perform routes the tap to the IAction if set, else to Pointer, then the current dialog, chat
 * field, screen menu, sub dialog or screen, in that order.
 */
package BraviVik;

import CLib.mFont;
import CLib.mGraphics;
import CLib.mSound;

import GameScreen.PaintInfoGameScreen;

import Main.GameCanvas;

import Model.AvMain;
import Model.FrameImage;

public class iCommand
{
	public AvMain Pointer;
	public String caption;
	public byte indexMenu;
	public IAction action;
	public Object obj;
	public String clickCaption = "";
	/**
	 * Stays -1 unless a constructor sets it, and is still passed to commandPointer and commandTab.
	 */
	public byte subIndex = -1;
	public String subCaption[];
	/**
	 * -1 means no own position; isPosCmd needs both coordinates above 0, so 0 also counts as
	 * unpositioned.
	 */
	public int xCmd = -1;
	public int yCmd = -1;
	public int IdGiaotiep = 0;
	FrameImage fraImageCmd;
	FrameImage fraImgCaption;
	/**
	 * 0 is normal and 1 pressed; it is also the frame index drawn from fraImageCmd and fraButton.
	 */
	public int frameCmd;
	public static int wButtonCmd = 70;
	public static int hButtonCmd = 24;
	/**
	 * Hit-box and box size; set only by the setPos methods, so the pointer checks need one of them
	 * to run first.
	 */
	int wimgCmd;
	int himgCmd;
	int wimgCaption;
	int himgCaption;
	/**
	 * Icon animation plays frames beginframe to beginframe + nframe - 1.
	 */
	int beginframe;
	int nframe;
	/**
	 * Caption width, measured in setFraCaption, used to move a centred icon left of the text.
	 */
	int wstr;

	public iCommand(String caption, int indexMenu, int subIndex, AvMain mic)
	{
		this.caption = caption;
		// The byte cast wraps values outside -128..127.
		this.indexMenu = (byte) indexMenu;
		this.subIndex = (byte) subIndex;
		Pointer = mic;
	}

	public iCommand(String caption, int indexMenu, AvMain mic)
	{
		this.caption = caption;
		this.indexMenu = (byte) indexMenu;
		Pointer = mic;
	}

	public iCommand(String caption, int indexMenu, Object p, AvMain mic)
	{
		this.caption = caption;
		this.indexMenu = (byte) indexMenu;
		Pointer = mic;
		obj = p;
	}

	public iCommand(String caption, int indexMenu, int subIndex)
	{
		this.caption = caption;
		this.indexMenu = (byte) indexMenu;
		this.subIndex = (byte) subIndex;
	}

	public iCommand(String caption, int indexMenu)
	{
		this.caption = caption;
		this.indexMenu = (byte) indexMenu;
	}

	public iCommand(String caption, IAction action)
	{
		this.caption = caption;
		this.action = action;
	}

	public boolean isPosCmd()
	{
		return xCmd > 0 && yCmd > 0;
	}

	public void paint(mGraphics g, int x, int y)
	{
		// A positioned command ignores x and y and draws at its own xCmd, yCmd; the caption sits 6
		// px above the centre point.
		if (isPosCmd())// buttom tòa đổ
		{
			if (fraImageCmd != null)
			{
				fraImageCmd
						.drawFrame(frameCmd, xCmd, yCmd, 0, 3, g);
			} else
			{
				paintbutton(g, xCmd, yCmd);

			}
			paintCaptionImage(g, xCmd, yCmd - 6, 2);

		} else
		{

			if (fraImageCmd != null)
			{
				fraImageCmd.drawFrame(frameCmd, x, y, 0, 3, g);
			} else
			{
				paintbutton(g, x, y);
			}
			paintCaptionImage(g, x, y - 6, 2);

		}
	}

	public void paintCaptionImage(mGraphics g, int xCmd, int yCmd, int alignment)
	{
		if (caption != null)
		{
			int addxstr = 0;
			if (fraImgCaption != null)
			{
				if (alignment == 2)
				{
					// Frame advances every two ticks: beginframe 2, nframe 4, gameTick 11 gives 2
					// + 5 % 4 = 3. Centred icon: x 100, wimgCaption 20, wstr 40 puts the icon
					// centre at 70 and the text centre at 110.
					fraImgCaption.drawFrame(beginframe
							+ (GameCanvas.gameTick / 2) % nframe, xCmd
							- wimgCaption / 2 - wstr / 2, yCmd + himgCaption
							/ 2 - 3, 0, 3, g);
					addxstr = wimgCaption / 2;
				} else if (alignment == 0)
				{
					fraImgCaption.drawFrame(beginframe
							+ (GameCanvas.gameTick / 2) % nframe, xCmd
							+ wimgCaption / 2, yCmd + himgCaption / 2 - 4, 0,
							3, g);
					// Left-aligned: the icon's left edge sits at x and the text starts 6 px past
					// it.
					addxstr = wimgCaption + 6;
				}
			}

			if (!isButtonDai)
			{
				if (GameCanvas.isSmallScreen)
				{
					mFont.tahoma_7_white.drawString(g, caption, xCmd + addxstr, yCmd, alignment,
							false);
				} else
				{
					AvMain.Font3dColor(g, caption, xCmd + addxstr, yCmd, alignment, (byte) 0);
				}
			} else
			{
				// For a long button xCmd, yCmd is the box's top-left, so the text is moved by half
				// the box size to sit in the middle.
				if (GameCanvas.isSmallScreen)
				{
					mFont.tahoma_7_white.drawString(g, caption, xCmd + addxstr + wimgCmd / 2, yCmd
							+ himgCmd / 2 + 1, alignment, false);
				} else
				{
					AvMain.Font3dColor(g, caption, xCmd + addxstr + wimgCmd / 2, yCmd + himgCmd / 2
							+ 1, alignment, (byte) 0);
				}
			}
		}
	}

	/**
	 * Like paintCaptionImage but with no null-caption check, no long-button branch, no upward icon
	 * shift and a second colour argument.
	 */
	public void paintCaptionImageMenu(mGraphics g, int xCmd, int yCmd,
			int alignment)
	{
		int addxstr = 0;
		if (fraImgCaption != null)
		{
			if (alignment == 2)
			{
				fraImgCaption.drawFrame(beginframe
						+ (GameCanvas.gameTick / 2) % nframe, xCmd
						- wimgCaption / 2 - wstr / 2, yCmd + himgCaption / 2, 0,
						3, g);
				addxstr = wimgCaption / 2;
			} else if (alignment == 0)
			{
				fraImgCaption.drawFrame(beginframe
						+ (GameCanvas.gameTick / 2) % nframe, xCmd
						+ wimgCaption / 2, yCmd + himgCaption / 2, 0, 3, g);
				addxstr = wimgCaption + 6;
			}
		}
		if (GameCanvas.isSmallScreen)
		{
			mFont.tahoma_7_white.drawString(g, caption, xCmd + addxstr, yCmd, alignment, false);
		} else
		{
			AvMain.Font3dColorAndColor(g, caption, xCmd + addxstr, yCmd, alignment, (byte) 7, (byte) 0);
		}
	}

	public void paintClickCaption(mGraphics g, int xCmd, int yCmd, int alignment)
	{
		// The name shows only while pressed (frameCmd 1), offset by xdich, ydich from
		// setPos_ShowName.
		if (frameCmd == 1 && clickCaption.length() > 0)
		{
			AvMain.Font3dColor(g, clickCaption, xCmd + xdich, yCmd + ydich, alignment, (byte) 0);
		}
	}

	public void paintImage(mGraphics g, int xCmd, int yCmd, int trans, int type)
	{
		if (fraImgCaption != null)
		{
			// Type 0 animates; type 1 picks beginframe + frameCmd; any other type draws beginframe
			// still.
			if (type == 0)
			{
				fraImgCaption.drawFrame(beginframe
						+ (GameCanvas.gameTick / 2) % nframe, xCmd, yCmd
						+ himgCaption / 2, 0, trans, g);
			}else if (type == 1){
				int idx = frameCmd + beginframe;
				// beginframe 3, nframe 3, frameCmd 1 gives idx 4, above nframe, so frame 2 is
				// drawn.
				int s = idx > nframe ? beginframe - 1 : idx;
				fraImgCaption.drawFrame(s, xCmd, yCmd
						+ himgCaption / 2, 0, trans, g);
			} else
			{
				fraImgCaption.drawFrame(beginframe, xCmd, yCmd + himgCaption
						/ 2, 0, trans, g);
			}
		}
	}

	public void paintbutton(mGraphics g, int xCmd, int yCmd)
	{
		// Touch buttons use the shared fraButton frame centred on the point; otherwise a 70x24
		// dialog is centred on it. Long buttons always draw a top-left box, style 1 when selected
		// and 2 when not.
		if (GameCanvas.isTouch)
		{
			if (!isButtonDai)
			{
				PaintInfoGameScreen.fraButton.drawFrame(frameCmd, xCmd, yCmd, 0,
						3, g);
			} else
			{
				AvMain.paintDialog(g, xCmd, yCmd, wimgCmd, himgCmd,
						isSelect ? 1 : 2);
			}
		} else
		{
			if (!isButtonDai)
			{
				AvMain.paintDialog(g, xCmd - wButtonCmd / 2, yCmd - hButtonCmd
						/ 2, wButtonCmd, hButtonCmd, isSelect ? 1 : 2);
			} else
			{
				AvMain.paintDialog(g, xCmd, yCmd, wimgCmd, himgCmd,
						isSelect ? 1 : 2);
			}
		}
	}

	public void perform()
	{
		// Close the menu unless its running text is still mid-dialog
		if (GameCanvas.menu2.isShowMenu
				&& (GameCanvas.menu2.runText == null || GameCanvas.menu2.runText
						.checkDlgStep()))
		{
			GameCanvas.menu2.doCloseMenu();
		}
		// After the action, pointer-select and key state are cleared so the same tap is not
		// handled again.
		if (action != null)
		{
			action.perform();
			GameCanvas.isPointerSelect = false;
			GameCanvas.clearKeyHold();
			GameCanvas.clearKeyPressed();
			mSound.playSound(41, mSound.volumeSound);
		} else
		{
			mSound.playSound(41, mSound.volumeSound);
			if (Pointer != null)
			{
				// An attached obj is passed in place of subIndex.
				if (obj != null)
					Pointer.commandPointer(indexMenu, obj);
				else
					Pointer.commandPointer(indexMenu, subIndex);
				GameCanvas.isPointerSelect = false;
				GameCanvas.clearKeyHold();
				GameCanvas.clearKeyPressed();
			} else if (GameCanvas.currentDialog != null)
			{
				GameCanvas.currentDialog.commandTab(indexMenu, subIndex);
				GameCanvas.isPointerSelect = false;
				GameCanvas.clearKeyHold();
				GameCanvas.clearKeyPressed();
			} else if (ChatTextField.isShow)
			{
				ChatTextField.gI().commandTab(indexMenu, subIndex);
			} else if (GameCanvas.menu2.isShowMenu)
			{
				GameCanvas.currentScreen.commandMenu(indexMenu, subIndex);
			} else if (GameCanvas.subDialog != null)
			{
				GameCanvas.subDialog.commandTab(indexMenu, subIndex);
			} else
				GameCanvas.currentScreen.commandTab(indexMenu, subIndex);
		}
	}

	/**
	 * The whole strip animates from frame 0; wstr comes from the current caption, so set the
	 * caption first.
	 */
	public void setFraCaption(FrameImage FraCaption)
	{
		this.fraImgCaption = FraCaption;
		wimgCaption = fraImgCaption.frameWidth;
		himgCaption = fraImgCaption.frameHeight;
		nframe = fraImgCaption.nFrame;
		beginframe = 0;
		if (GameCanvas.isSmallScreen)
		{
			wstr = mFont.tahoma_7_white.getWidth(caption);
		} else
		{
			wstr = mFont.tahoma_7b_white.getWidth(caption);
		}
	}

	public void setFraCaption(FrameImage FraImgCaption, int nframe,
			int beginframe)
	{
		this.fraImgCaption = FraImgCaption;
		wimgCaption = fraImgCaption.frameWidth;
		himgCaption = fraImgCaption.frameHeight;
		this.nframe = nframe;
		this.beginframe = beginframe;
		if (GameCanvas.isSmallScreen)
		{
			wstr = mFont.tahoma_7_white.getWidth(caption);
		} else
		{
			wstr = mFont.tahoma_7b_white.getWidth(caption);
		}

	}

	/**
	 * An image gives a hit box of at least 28x28; with no image it is 70 wide by hButtonCmd high.
	 */
	public void setPos(int xCmd, int yCmd, FrameImage fraImageCmd, String caption)
	{
		this.caption = caption;
		this.xCmd = xCmd;
		this.yCmd = yCmd;
		this.fraImageCmd = fraImageCmd;
		if (this.fraImageCmd != null)
		{
			this.wimgCmd = fraImageCmd.frameWidth;
			this.himgCmd = fraImageCmd.frameHeight;
			if (this.wimgCmd < 28)
				this.wimgCmd = 28;
			if (this.himgCmd < 28)
				this.himgCmd = 28;
		} else
		{
			wimgCmd = 70;
			himgCmd = hButtonCmd;
		}
	}

	/**
	 * Sizes come from whatever fraImageCmd is already stored; the caption is left as it is.
	 */
	public void setPosImg(int xCmd, int yCmd, FrameImage fraImgCaption,
			int nframe, int beginframe)
	{
		this.xCmd = xCmd;
		this.yCmd = yCmd;
		this.fraImgCaption = fraImgCaption;
		wimgCaption = this.fraImgCaption.frameWidth;
		himgCaption = this.fraImgCaption.frameHeight;
		this.nframe = nframe;
		this.beginframe = beginframe;
		if (fraImageCmd != null)
		{
			this.wimgCmd = fraImageCmd.frameWidth;
			this.himgCmd = fraImageCmd.frameHeight;
			if (this.wimgCmd < 28)
				this.wimgCmd = 28;
			if (this.himgCmd < 28)
				this.himgCmd = 28;
		} else
		{
			wimgCmd = 70;
			himgCmd = hButtonCmd;
		}
	}

	/**
	 * Moves only; hit-box size and images stay as they were.
	 */
	public void setPosXY(int xCmd, int yCmd)
	{
		this.xCmd = xCmd;
		this.yCmd = yCmd;
	}

	/**
	 * When true, xCmd, yCmd is the top-left of a wimgCmd by himgCmd box rather than its centre.
	 */
	public boolean isButtonDai = false;

	public void setPos_BoxText(int xCmd, int yCmd, FrameImage fraImageCmd,
			String caption, int wdi, int hdi)
	{
		isButtonDai = true;
		this.caption = caption;
		this.xCmd = xCmd;
		this.yCmd = yCmd;
		this.fraImageCmd = fraImageCmd;
		if (this.fraImageCmd != null)
		{
			this.wimgCmd = fraImageCmd.frameWidth;
			this.himgCmd = fraImageCmd.frameHeight;
			if (this.wimgCmd < 28)
				this.wimgCmd = 28;
			if (this.himgCmd < 28)
				this.himgCmd = 28;
		} else
		{
			// Custom box size applies only when no image is given.
			this.wimgCmd = wdi;
			this.himgCmd = hdi;
		}
	}

	public int xdich;
	public int ydich;

	public void setPos_ShowName(int xCmd, int yCmd, FrameImage fraImageCmd,
			String caption, int xdich, int ydich)
	{
		// The caption is emptied so paintCaptionImage draws no label; the name is drawn only by
		// paintClickCaption while pressed.
		this.caption = "";
		this.clickCaption = caption;
		this.xCmd = xCmd;
		this.yCmd = yCmd;
		this.xdich = xdich;
		this.ydich = ydich;
		this.fraImageCmd = fraImageCmd;
		if (this.fraImageCmd != null)
		{
			this.wimgCmd = fraImageCmd.frameWidth;
			this.himgCmd = fraImageCmd.frameHeight;
			if (this.wimgCmd < 28)
				this.wimgCmd = 28;
			if (this.himgCmd < 28)
				this.himgCmd = 28;
		} else
		{
			wimgCmd = 70;
			himgCmd = hButtonCmd;
		}
	}

	/**
	 * Set only for long buttons in updatePointer; picks the pressed dialog style.
	 */
	public boolean isSelect = false;

	public void update()
	{

	}

	public void updatePointer()
	{
		if (!isButtonDai)
		{
			if (isPosCmd())// buttom tòa đổ
			{
				if (GameCanvas.isPointerDown || GameCanvas.isPointerMove)
				{
					// Hit box is padded 5 px on each side: xCmd 100, wimgCmd 70 covers x 60 to
					// 140.
					if (GameCanvas.isPoint(xCmd - wimgCmd / 2 - 5, yCmd - himgCmd / 2
							- 5, wimgCmd + 10, himgCmd + 10))
						frameCmd = 1;
					else
						frameCmd = 0;
				} else
					frameCmd = 0;

				if (GameCanvas.isPointSelect(xCmd - wimgCmd / 2 - 5, yCmd - himgCmd / 2
						- 5, wimgCmd + 10, himgCmd + 10))
				{
					// Clearing the select flag and frameCmd after perform stops the same release
					// from firing again next frame.
					perform();
					GameCanvas.isPointerSelect = false;
					frameCmd = 0;
				}
			}
		} else
		{
			if (isPosCmd())// buttom kd
			{
				if (GameCanvas.isPointerDown || GameCanvas.isPointerMove)
				{
					// Long-button box is anchored at its top-left corner, padded 5 px.
					if (GameCanvas.isPoint(xCmd - 5, yCmd - 5, wimgCmd + 10, himgCmd + 10))
					{
						isSelect = true;
						frameCmd = 1;
					} else
					{
						isSelect = false;
						frameCmd = 0;
					}
				} else
				{
					isSelect = false;
					frameCmd = 0;
				}
				if (GameCanvas.isPointSelect(xCmd - 5, yCmd - 5, wimgCmd + 10, himgCmd + 10))
				{
					perform();
					GameCanvas.isPointerSelect = false;
					frameCmd = 0;
					isSelect = false;
				}
			}
		}
	}

	public void updatePointer(int x, int y)
	{
		if (isPosCmd())// buttom tòa đổ
		{
			if (GameCanvas.isPointerDown || GameCanvas.isPointerMove)
			{
				// x and y are subtracted from the stored position, so xCmd, yCmd here are relative
				// to an offset container; padding is 3 px and isButtonDai is ignored.
				if (GameCanvas.isPoint(xCmd - wimgCmd / 2 - 3 - x, yCmd - himgCmd / 2 - 3 - y, wimgCmd
						+ 6, himgCmd + 6))
					frameCmd = 1;
				else
					frameCmd = 0;
			} else
				frameCmd = 0;

			if (GameCanvas.isPointSelect(xCmd - wimgCmd / 2 - 3 -x, yCmd - himgCmd / 2 - 3 -y, wimgCmd + 6,
					himgCmd + 6))
			{
				perform();
				GameCanvas.isPointerSelect = false;
				frameCmd = 0;
			}
		}
	}

	/**
	 * Updates only the pressed highlight and never calls perform.
	 */
	public void updatePointerShow(int x, int y)
	{
		if (isPosCmd())// buttom tòa đổ
		{
			if (GameCanvas.isPointerDown || GameCanvas.isPointerMove)
			{
				if (GameCanvas.isPoint(xCmd - wimgCmd / 2 - 3 - x, yCmd - himgCmd / 2 - 3 - y, wimgCmd
						+ 6, himgCmd + 6))
					frameCmd = 1;
				else
					frameCmd = 0;
			} else
				frameCmd = 0;
		}
	}
}
