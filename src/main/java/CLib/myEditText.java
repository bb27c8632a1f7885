/*
 * A native text field laid over the game canvas through RelativeLayout margins, tied by ID to the
 * TField with the same ID in TemMidlet.allField. While typing, onDraw copies changed text into
 * that TField. Done, Enter, Back or losing focus copy the text back, may clear the TField's focus
 * and hide the keyboard, and report to TemMidlet.update with code 2 for closing or 4 for
 * submitting while the field stays open. Touches go to the game canvas rather than to the field.
 */
package CLib;

import Main.GameCanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensadex.knightageindo.TemCanvas;
import com.fensadex.knightageindo.TemMidlet;

public class myEditText extends EditText {

	public int ID;

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// A Back release returns false so it is not consumed here; every other key goes through
		// dispatchKeyEvent.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
			return false;
		else
			return super.dispatchKeyEvent(event);
	}

	String strchange = "";

	/**
	 * x, y, width and height are static, so every instance shares and moves the same position
	 * values.
	 */
	public static int x = 0;
	public static int y = 0;
	public static int width = (100 * mGraphics.zoomLevel);
	public static int height = (35 * mGraphics.zoomLevel);
	public static boolean isVisible = true;

	public myEditText(Context c) {
		super(c);
		setFocusable(true);
		setFocusableInTouchMode(true);
		init();

	}

	public myEditText(Context c, int w, int h) {
		super(c);
		setFocusable(true);
		setFocusableInTouchMode(true);
		init(w, h);

	}

	public void changePosition(int _x, int _y) {
		int vis = getVisibility();

		// hide while the layout is moved
		setVisibility(INVISIBLE);
		// Moves by an offset, not to a point: margins (10,20) with _x=5, _y=-4 become (15,16); the
		// previous visibility is restored afterwards.
		x += _x;
		y += _y;
		myParames.leftMargin = myParames.leftMargin + _x;
		myParames.topMargin = myParames.topMargin + _y;
		setLayoutParams(myParames);

		setVisibility(vis);
	}

	public void setPosition(int _x, int _y) {
		x = _x;
		y = _y;
		myParames.leftMargin = x;
		myParames.topMargin = y;
		setLayoutParams(myParames);
	}

	public void setMaxTextInput(int max) {
		// Replaces any existing input filters with this one length limit.
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(max);
		setFilters(filterArray);
	}

	public String getString() {
		return getText().toString();
	}

	public void clear() {
		try {
			setText("", TextView.BufferType.EDITABLE);

		} catch (Exception e) {
		}
		;
	}

	public RelativeLayout.LayoutParams myParames;

	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Losing focus syncs the text to the matching TField and reports code 2; gaining focus
		// only raises the keyboard.
		if (!gainFocus) {
			hideSoftKeyboard();
			for (int i = 0; i < TemMidlet.allField.size(); i++)
				if (((TField) TemMidlet.allField.elementAt(i)).ID == ID) {
					((TField) TemMidlet.allField.elementAt(i)).setText(getString());
					((TemMidlet) TemCanvas.CanvasAct).update(2, this);
				}

			setVisible(false);
		} else
			showSoftKeyboard();

		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	public boolean onTouchEvent(MotionEvent event) {

		// The canvas handles all touches on this view, and its return value is used as is.
		return TemCanvas.instance.onTouchEvent(event);

	}

	public void init() {
		init(width, height);
	}

	public void init(int i, int j) {

		// No extract UI keeps the keyboard from opening a full-screen editor; the action key shows
		// Done.
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);

		OnEditorActionListener go;
		OnKeyListener G;

		// next ...
		go = new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				action_Next_Done(v, actionId, event);
				// Every editor action is reported as consumed, including ones action_Next_Done
				// ignores.
				return true;
			}
		};

		G = new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					// A Back key press (down) closes the field through end().
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						end();
						handled = true;
					}
				}
				return handled;
			}
		};

		setOnEditorActionListener(go);
		setOnKeyListener(G);
		myParames = new RelativeLayout.LayoutParams(i, j);
		myParames.leftMargin = 0;
		myParames.topMargin = 0;
		setLayoutParams(myParames);
		setWidth(i);
		setHeight(j);

		setBackgroundColor(Color.TRANSPARENT);
		setTextColor(Color.BLACK);

		setSingleLine();
		// Smaller screens (height under 400) get the larger base size, 13 rather than 10, scaled
		// by the zoom level.
		if (GameCanvas.h < 400)
			setTextSize(13 * mGraphics.zoomLevel);
		else
			setTextSize(10 * mGraphics.zoomLevel);
	}

	/**
	 * Only true changes the view's visibility; false just records the flag.
	 */
	public void setVisible(boolean v) {
		isVisible = v;
		if (v)
			setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, @SuppressWarnings("deprecation") KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			// With isCloseKey true, Enter closes the field and reports code 2; with it false the
			// text is synced, code 4 is reported and the field stays open.
			if (isCloseKey)
				hideSoftKeyboard();
			for (int i = 0; i < TemMidlet.allField.size(); i++)
				if (((TField) TemMidlet.allField.elementAt(i)).ID == ID) {
					((TField) TemMidlet.allField.elementAt(i)).setText(getString());
					if (isCloseKey) {
						((TField) TemMidlet.allField.elementAt(i)).isFocus = false;
						((TemMidlet) TemCanvas.CanvasAct).update(2, this);
					}else
						((TemMidlet) TemCanvas.CanvasAct).update(4, this);

				}
			if (isCloseKey)
				setVisible(false);
			break;
		case KeyEvent.KEYCODE_BACK:
			hideSoftKeyboard();
			for (int i = 0; i < TemMidlet.allField.size(); i++)
				if (((TField) TemMidlet.allField.elementAt(i)).ID == ID) {
					((TField) TemMidlet.allField.elementAt(i)).setText(getString());
					((TField) TemMidlet.allField.elementAt(i)).isFocus = false;
					((TemMidlet) TemCanvas.CanvasAct).update(2, this);
				}
			setVisible(false);

			break;

		}
		// The key still reaches EditText after the handling above.
		return super.onKeyDown(keyCode, event);
	}

	private void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) TemCanvas.Context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
		// After hiding the keyboard, the activity is asked to restore its full-screen text-box
		// mode.
		TemMidlet.instance.FullScreencall_TextBox();
	}

	private void showSoftKeyboard() {

		InputMethodManager imm = (InputMethodManager) TemCanvas.Context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this, 0);
	}

	public void end() {
		for (int i = 0; i < TemMidlet.allField.size(); i++)
			if (((TField) TemMidlet.allField.elementAt(i)).ID == ID) {
				((TField) TemMidlet.allField.elementAt(i)).setText(getString());
				((TField) TemMidlet.allField.elementAt(i)).isFocus = false;
				((TemMidlet) TemCanvas.CanvasAct).update(2, this);
			}
		setVisible(false);
	}

	@Override
	public void onDraw(Canvas canvas) {

		// EditText.onDraw is not called, so this view paints no text; it only pushes text changes
		// to the matching TField, comparing against strchange so unchanged text is not copied each
		// frame.
		if (strchange.compareTo(getString()) != 0) {
			strchange = getString();

			for (int i = 0; i < TemMidlet.allField.size(); i++)//change text
				if (((TField) TemMidlet.allField.elementAt(i)).ID == ID) {
					((TField) TemMidlet.allField.elementAt(i)).setText(getString());
				}
		}
	}

	public void action_Next_Done(TextView v, int actionId, KeyEvent event) {

		// Next and Done follow the same rules as Enter in onKeyDown; other actions are ignored.
		if (actionId == EditorInfo.IME_ACTION_NEXT||actionId == EditorInfo.IME_ACTION_DONE) {
			if (isCloseKey)
				hideSoftKeyboard();
			for (int i = 0; i < TemMidlet.allField.size(); i++)
				if (((TField) TemMidlet.allField.elementAt(i)).ID == ID) {

					((TField) TemMidlet.allField.elementAt(i)).setText(getString());
					if (isCloseKey) {
						((TField) TemMidlet.allField.elementAt(i)).isFocus = false;
						((TemMidlet) TemCanvas.CanvasAct).update(2, this);
					}else
					{
						((TemMidlet) TemCanvas.CanvasAct).update(4, this);
					}
				}
			if (isCloseKey)
				setVisible(false);

		}

	}

	/**
	 * true by default; false keeps the keyboard and field open after Done or Enter.
	 */
	boolean isCloseKey=true;
	public void setText(String s) {
		setText(s, TextView.BufferType.EDITABLE);
		// Recording the new text here means the next onDraw sees no change and does not copy it
		// back to the TField.
		strchange = s;
	}

	public void setmyInputType(int type) {

		switch (type) {

		case 0: // text
			setInputType(InputType.TYPE_CLASS_TEXT);

			break;
		case 1: // only number
			setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 2: // pass
			setInputType(InputType.TYPE_CLASS_TEXT);
			setTransformationMethod(PasswordTransformationMethod.getInstance());
			break;
		// Case 3 only sets the text class and does not touch the transformation method set by case
		// 2.
		case 3: // vissible pass
			setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		}

	}
}
