package CLib;

import BraviVik.IAction;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.AvMain;
import Model.T;

import com.fensadex.knightageindo.TemCanvas;
import com.fensadex.knightageindo.TemMidlet;

/**
 * A one-line text field drawn on the game canvas. It holds the text, paints it with a caret and
 * takes keys. On touch devices the typing happens in a native myEditText that TemMidlet lays over
 * the game: a tap on the field (or setPoiter) opens one for this field, and myEditText copies its
 * text back here through TemMidlet.allField, matched by ID.
 */
public class TField {

	public static final int INPUT_TEXT = 0;
	public static final int INPUT_NUMBER = 1;
	public static final int INPUT_PASSWORD = 2;

	/**
	 * A hardware keyboard: letters come as their own key codes.
	 */
	public static boolean isQwerty = false;
	/**
	 * Left and right inset of the text inside the box.
	 */
	public static int xDu = 5;
	static int vendorTypeMode = 0;
	/**
	 * The key code the phone's clear key sends, chosen by setVendorTypeMode.
	 */
	static int keyClear = -8;
	/**
	 * The field whose native editor is open, if any.
	 */
	static TField editingField;

	public int x, y, width, height;
	public int ID;
	public String title;
	public int caretPos = 0;
	public boolean isFocus = false;
	/**
	 * When false, a tap outside the field does not take its focus away.
	 */
	public boolean isChangeFocus = true;
	public iCommand cmdClear;

	String text = "";
	String strNull = null;
	int inputType = INPUT_TEXT;
	int maxTextLength = 500;
	int timeCaret = 0;
	myEditText editText;
	/**
	 * The editor's text as last seen here, so update picks up only what was typed since.
	 */
	String editSeen = "";

	public TField() {
		this(0, 0, 100);
	}

	public TField(int x, int y, int width) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = getHeight();
		ID = TemMidlet.getID();
		TemMidlet.allField.addElement(this);
		cmdClear = new iCommand(T.del, new IAction() {
			public void perform() {
				clear();
			}
		});
	}

	/**
	 * Height of every field.
	 */
	public static int getHeight() {
		return 20;
	}

	/**
	 * 0: the clear key sends -8 (the usual soft clear key); any other mode: it sends 8.
	 */
	public static void setVendorTypeMode(int mode) {
		vendorTypeMode = mode;
		keyClear = mode == 0 ? -8 : 8;
	}

	public String getText() {
		return text;
	}

	/**
	 * Puts the caret at the end. An open editor is given the same text.
	 */
	public void setText(String s) {
		if (s == null) {
			s = "";
		}
		text = s;
		caretPos = s.length();
		final myEditText edit = editText;
		if (edit != null && !s.equals(editSeen)) {
			editSeen = s;
			final String st = s;
			TemMidlet.instance.runOnUiThread(new Runnable() {
				public void run() {
					if (!st.equals(edit.getString())) {
						edit.setText(st);
					}
				}
			});
		}
	}

	/**
	 * Text shown, greyed, while the field is empty and not focused.
	 */
	public void setStringNull(String s) {
		strNull = s;
	}

	/**
	 * 0 text, 1 digits only, 2 password (shown as stars).
	 */
	public void setIputType(int type) {
		inputType = type;
	}

	public void setMaxTextLenght(int max) {
		maxTextLength = max;
		if (text.length() > max) {
			setText(text.substring(0, max));
		}
	}

	public boolean isFocused() {
		return isFocus;
	}

	/**
	 * Losing focus closes this field's native editor.
	 */
	public void setFocus(boolean focus) {
		isFocus = focus;
		if (focus) {
			timeCaret = 0;
		} else {
			closeEditor();
		}
	}

	/**
	 * The clear command (deletes the character before the caret), with its caption refreshed.
	 */
	public iCommand setCmdClear() {
		cmdClear.caption = T.del;
		return cmdClear;
	}

	/**
	 * Deletes the character before the caret.
	 */
	public void clear() {
		int caret = getCaret();
		if (caret > 0) {
			setTextKeepCaret(text.substring(0, caret - 1) + text.substring(caret), caret - 1);
		}
	}

	/**
	 * A printable key is inserted at the caret (digits only for a number field, up to the maximum
	 * length); backspace (8) and the clear key delete the character before the caret.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == 8 || keyCode == keyClear) {
			clear();
			return;
		}
		if (keyCode < 32 || keyCode > 0xFFFF) {
			return;
		}
		char c = (char) keyCode;
		if (inputType == INPUT_NUMBER && (c < '0' || c > '9')) {
			return;
		}
		if (text.length() >= maxTextLength) {
			return;
		}
		int caret = getCaret();
		setTextKeepCaret(text.substring(0, caret) + c + text.substring(caret), caret + 1);
	}

	/**
	 * Blinks the caret and takes in what was typed in the open native editor.
	 */
	public void update() {
		timeCaret++;
		myEditText edit = editText;
		if (edit != null && isFocus) {
			String s = edit.getString();
			if (!s.equals(editSeen)) {
				editSeen = s;
				text = s;
				caretPos = s.length();
			}
		}
	}

	/**
	 * A tap on the field focuses it and, on touch devices, opens its native editor; the tap is
	 * used up. A tap elsewhere takes the focus away, unless isChangeFocus is false.
	 */
	public void updatePoiter() {
		if (!GameCanvas.isPointerSelect) {
			return;
		}
		if (GameCanvas.isPoint(x, y, width, height)) {
			setFocus(true);
			setPoiter();
			GameCanvas.isPointerSelect = false;
		} else if (isFocus && isChangeFocus) {
			setFocus(false);
		}
	}

	/**
	 * For a field in a scrolled list: the caller has found the tapped row and focused it; this
	 * opens its native editor.
	 */
	public void updatepointerByList() {
		setFocus(true);
		setPoiter();
	}

	/**
	 * On touch devices, opens a native editor for this field with its text, input type and
	 * length limit, in place of any other field's editor.
	 */
	public void setPoiter() {
		if (!GameCanvas.isTouch) {
			return;
		}
		isFocus = true;
		if (editText != null && editingField == this && TemMidlet.currentEditText == editText) {
			// its editor is already open
			return;
		}
		if (editingField != null && editingField != this) {
			editingField.isFocus = false;
			editingField.editText = null;
		}
		editingField = this;
		final TField field = this;
		TemMidlet.instance.runOnUiThread(new Runnable() {
			public void run() {
				myEditText old = TemMidlet.currentEditText;
				if (old != null) {
					TemMidlet.currentEditText = null;
					TemMidlet.subview.removeView(old);
				}
				int zoom = mGraphics.zoomLevel;
				myEditText edit = new myEditText(TemCanvas.Context, field.width * zoom, field.height * zoom);
				edit.ID = field.ID;
				edit.setmyInputType(field.inputType);
				edit.setMaxTextInput(field.maxTextLength);
				if (field.title != null) {
					edit.setHint(field.title);
				}
				edit.setText(field.text);
				edit.setPosition(field.x * zoom, field.y * zoom);
				field.editSeen = field.text;
				field.editText = edit;
				TemMidlet.currentEditText = edit;
				TemMidlet.action = 1;
				TemMidlet.instance.updateGUIState();
			}
		});
	}

	public void paint(mGraphics g) {
		AvMain.paintRectText(g, x, y, width, height, isFocus);
		mFont font = mFont.tahoma_7_black;
		String show = text;
		if (inputType == INPUT_PASSWORD) {
			StringBuffer stars = new StringBuffer();
			for (int i = 0; i < text.length(); i++) {
				stars.append('*');
			}
			show = stars.toString();
		}
		int yText = y + (height - font.getHeight()) / 2;
		g.saveCanvas();
		g.ClipRec(x + 1, y, width - 2, height);
		if (show.length() == 0 && !isFocus && strNull != null) {
			mFont.tahoma_7_gray.drawString(g, strNull, x + xDu, yText, 0, false);
		} else {
			int caret = getCaret();
			int xCaret = font.getWidth(show.substring(0, caret));
			// the text slides left so that the caret stays inside the box
			int dx = xCaret - (width - xDu * 2);
			if (dx < 0) {
				dx = 0;
			}
			font.drawString(g, show, x + xDu - dx, yText, 0, false);
			if (isFocus && (timeCaret / 6) % 2 == 0) {
				g.setColor(0);
				g.fillRect(x + xDu - dx + xCaret, y + 3, 1, height - 6, false);
			}
		}
		g.restoreCanvas();
	}

	/**
	 * The same as paint: the caller has already moved the drawing to the list's scroll offset.
	 */
	public void paintByList(mGraphics g) {
		paint(g);
	}

	private int getCaret() {
		if (caretPos > text.length()) {
			return text.length();
		}
		if (caretPos < 0) {
			return 0;
		}
		return caretPos;
	}

	private void setTextKeepCaret(String s, int caret) {
		setText(s);
		caretPos = caret;
	}

	/**
	 * Closes this field's native editor, if open, keeping its text.
	 */
	private void closeEditor() {
		final myEditText edit = editText;
		if (edit == null) {
			return;
		}
		editText = null;
		if (editingField == this) {
			editingField = null;
		}
		TemMidlet.instance.runOnUiThread(new Runnable() {
			public void run() {
				if (TemMidlet.currentEditText == edit) {
					TemMidlet.currentEditText = null;
					TemMidlet.subview.removeView(edit);
				}
			}
		});
	}
}
