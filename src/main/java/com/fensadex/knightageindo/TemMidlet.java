/*
 * Acts as the game's activity. onCreate goes fullscreen, stacks the TemCanvas under a ScrollView
 * that holds text fields, chains the network handlers to the session and service, keeps the screen
 * awake and starts in-app purchasing. Static helpers let the rest of the game fetch HTTP text,
 * store private files, send SMS, open URLs and make purchases. Game threads change edit boxes
 * through update or removeEditText: these set the static action and currentEditText, then start a
 * thread that posts to a main-thread Handler, and updateGUIState applies the change. Key and
 * lifecycle events are forwarded to game screens, dialogs and sound.
 */
package com.fensadex.knightageindo;

import CLib.Session_ME;
import CLib.mSound;
import CLib.mSystem;
import CLib.mVector;
import CLib.myEditText;

import GameScreen.TabScreenNew;

import BraviVik.ChatTextField;
import BraviVik.MainDialog;
import BraviVik.MsgChat;

import Main.GameCanvas;

import Model.CRes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.StrictMode;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import inappPurchase.Inap_V3;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import netcommand.global.GlobalLogicHandler;
import netcommand.global.GlobalMessageHandler;
import netcommand.global.GlobalService;

public class TemMidlet extends Activity implements Runnable {
	protected PowerManager.WakeLock mWakeLock;
	public static mVector allField = new mVector();
	public static int nextID = 0;
	/**
	 * Pre-increments, so the first ID after a reset is 1; onDestroy resets nextID to 0.
	 */
	public static int getID(){
		nextID++;
		return nextID;
	}
	/**
	 * Fills the static action and edit box before starting the thread, so updateGUIState sees them
	 * when the message arrives; action 1 adds and shows the box.
	 */
	public void update(int newAction, myEditText newEdit) {
		action = newAction;
		currentEditText = newEdit;
		new Thread(this).start();
	}
	/**
	 * Created while the activity is built on the main thread, so it is bound there; updateGUIState
	 * can therefore touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			updateGUIState();
		};
	};
	@Override
	public void run() {
		// Only posts an empty message; the view changes run in the handler, not on this thread.
		Looper.prepare();
		handler.sendEmptyMessage(0);
	}

	public static TemCanvas temCanvas;
	public static ScrollView scrollView;
	public static RelativeLayout subview, mainView;
	public static AssetManager asset;
	public static TemMidlet instance;
	public static Vibrator vibrator ;
	public static boolean canHideNavigation;
	public void call(String toPhoneNumber) {
    }
	
	/**
	 * Shared between openHttpConnection and connectHTTP, whose finally block disconnects it.
	 */
	static HttpURLConnection httpConn;
	/**
	 * Reads the whole body in 4 KB chunks, decodes it with the default charset and drops the first
	 * character, so a body of "#abc" returns "abc". A non-200 reply gives a null stream, and an
	 * empty body fails in substring; both are caught and return null.
	 */
	public static String connectHTTP(String urls) {
		String details =null;
		InputStream inputStream = null;
		try {
			inputStream = openHttpConnection(urls);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int readlen=0;
			while (true) {
				readlen=inputStream.read(buffer);
				if(readlen==-1){
					break;
				}
				bytes.write(buffer,0,readlen);
			}
			byte[] str = bytes.toByteArray();
			return new String(str).substring(1);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (inputStream != null) inputStream.close(); } catch (IOException e) {}
			if (httpConn != null) httpConn.disconnect();
		}
		return details;
	}
	 /**
	  * Follows redirects and returns a stream only for HTTP 200; any other code, a bad URL or an
	  * IO error returns null.
	  */
	 private static InputStream openHttpConnection(String urlString) {
	        InputStream in = null;
	        int response = -1;
	        
	        URL url;
	        try {
	                url = new URL(urlString);
	                URLConnection conn = url.openConnection();
	                if (!(conn instanceof HttpURLConnection))
	                        throw new IOException("URL is not an Http URL");

	                httpConn = (HttpURLConnection) conn;
	                httpConn.setAllowUserInteraction(false);
	                httpConn.setInstanceFollowRedirects(true);
	                httpConn.setRequestMethod("GET");
	                httpConn.connect();
	                response = httpConn.getResponseCode();
	                if (response == HttpURLConnection.HTTP_OK) {
	                        in = httpConn.getInputStream();
	                }
	        } catch (MalformedURLException e) {
	                e.printStackTrace();
	        } catch (IOException e) {
	                e.printStackTrace();
	        }
	        return in;
	 }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Purchase flow results go to Inap_V3 first.
		Inap_V3.instance().Result(requestCode,resultCode,data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("NewApi") public void FullScreencall_TextBox() {
	}
	@SuppressLint("NewApi") public void FullScreencall() {
	}

	/**
	 * Calls onDestroy directly, which ends by killing the process.
	 */
	public void destroy() {
		onDestroy();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("Wakelock")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// permitAll stops StrictMode from rejecting network or disk work on the main thread, such
		// as calls to connectHTTP.
		if (android.os.Build.VERSION.SDK_INT > 8) {
			StrictMode.ThreadPolicy   policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
		}

		asset = getAssets();
		instance = this;		
		// Created only after instance is set, since the TemCanvas constructor reads
		// TemMidlet.instance.
		temCanvas = new TemCanvas(this);
		// Session_ME delivers incoming messages to GlobalMessageHandler, which passes them to
		// GlobalLogicHandler; GlobalService sends through the same session.
		GlobalMessageHandler.gI().setGameLogicHandler(GlobalLogicHandler.gI());
		Session_ME.gI().setHandler(GlobalMessageHandler.gI());
		GlobalService.gI().setSession(Session_ME.gI());
		mainView = new RelativeLayout(this);
		mainView.addView(temCanvas);
		scrollView = new ScrollView(this);
		subview = new RelativeLayout(this);
		scrollView.addView(subview);
		// Added after the canvas, so the scroll view and any edit box in subview are drawn above
		// the game.
		mainView.addView(scrollView);
		setContentView(mainView);
		
		mainView.setFocusable(true);
		mainView.setFocusableInTouchMode(true);
		scrollView.setFocusable(true);
		scrollView.setFocusableInTouchMode(true);
		subview.setFocusable(true);
		subview.setFocusableInTouchMode(true);
		// Turns off the keyguard and holds a dim wake lock, which onDestroy releases.
		KeyguardManager keyguardManager= (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock(KEYGUARD_SERVICE); 
		keyguardLock.disableKeyguard();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"My Tag");
		mWakeLock.acquire();
		
		try {
			Inap_V3.instance().init(this);
		} catch (Exception e) {
		e.printStackTrace();
		}
		// True for API level 27 and above.
		if (android.os.Build.VERSION.SDK_INT > 26) {
			IS_ANDROID_9 = true;
		} 
	};
	public static myEditText currentEditText = null;
	/**
	 * Does nothing when no field is showing; otherwise action 2 removes the field and submits the
	 * chat.
	 */
	public void removeEditText(){
		if(currentEditText!=null){
			action = 2;
			new Thread(this).start();
		}
	}
	public static int action = 0;
	
	
	/**
	 * Action 1 adds the field and shows the keyboard. Action 2 removes it and submits chat. Action
	 * 3 forgets the field without removing its view. Action 4 submits but keeps the field. Each
	 * case resets action to 0, so a repeated message does nothing.
	 */
	public void updateGUIState() {	
		FullScreencall_TextBox();
		if (action == 0)
			return;
		switch (action) {
		case 1:
			subview.addView(currentEditText);
			action = 0;
			currentEditText.requestFocus();
			currentEditText.setFocusable(true);
			currentEditText.setFocusableInTouchMode(true);
			InputMethodManager imm = (InputMethodManager)TemCanvas.Context.getSystemService(
					Context.INPUT_METHOD_SERVICE);

			imm.showSoftInput(currentEditText, 0);
			break;
		case 2:
			subview.removeView(currentEditText);
			action = 0;		
			currentEditText=null;
			// An open ChatTextField takes priority; otherwise the private-chat command runs, but
			// only if that dialog is on top with a text field.
			if (ChatTextField.isShow) {
				ChatTextField.gI().sendChat();
				ChatTextField.isShow = false;
			} else if (GameCanvas.subDialog != null
					&& GameCanvas.subDialog == GameCanvas.msgchat
					&& MsgChat.textf != null) {
				MsgChat.cmdChat.perform();
			}	
			break;
		case 3:
			action = 0;	
			currentEditText=null;
			break;
		case 4:
			action = 0;
			if (ChatTextField.isShow) {
				ChatTextField.gI().sendChat();
			} else if (GameCanvas.subDialog != null
					&& GameCanvas.subDialog == GameCanvas.msgchat
					&& MsgChat.textf != null) {
				MsgChat.cmdChat.perform();
			}
			break;
		}
	}
	public static void sendSMS(String msg, final String phoneNo) {
		PendingIntent sentPI;
		String SENT = "SMS_SENT";
		// A new receiver is registered on every call; it reports the result of the send and then unregisters itself.
		sentPI = PendingIntent.getBroadcast(TemCanvas.Context, 0,new Intent(SENT), 0);
        TemCanvas.Context.registerReceiver(new BroadcastReceiver() {
			    @Override
			    public void onReceive(Context context, Intent intent) {
			        TemCanvas.Context.unregisterReceiver(this);
			        switch (getResultCode())
			        {
			            case Activity.RESULT_OK:
			                mSystem.outz("ok");
			            	break;
			            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			            case SmsManager.RESULT_ERROR_NO_SERVICE:
			            case SmsManager.RESULT_ERROR_NULL_PDU:
			            case SmsManager.RESULT_ERROR_RADIO_OFF:
			            	mSystem.outz("fail");
			                break;
			        }
			    }
			}, new IntentFilter(SENT));
		// sentPI fires the SMS_SENT broadcast handled by the receiver above; no delivery report is
		// requested.
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(phoneNo, null, msg, sentPI, null);
	}
	/**
	 * Ignores m; asks Inap_V3 to process every pending purchase and swallows any error.
	 */
	public static void handleAllMessage(net.Message m){
		try {
			Inap_V3.instance().handleAllPurchases();
		} catch (Exception e) {
		}
	}
	/**
	 * Only for GOOGLE_STORE: reads one UTF string from the message and passes it to Inap_V3 to
	 * consume; read errors are swallowed.
	 */
	public static void handleMessage(net.Message m){
		try {
			if (currentIAPStore == GOOGLE_STORE) {
				String json =m.reader().readUTF();
				Inap_V3.instance().consumePurchase(json);
       }
		} catch (Exception e) {
		}
	}
	/**
	 * Does nothing unless currentIAPStore is GOOGLE_STORE.
	 */
	public static void makePurchase(String id) {
		if (currentIAPStore == GOOGLE_STORE) {
       		Inap_V3.instance().Purchase(id);
		}
	}
	public static void submitPurchase() {
	}
	@Override
	public void onDestroy() {
		// Releases the wake lock, resets IDs and closes the purchase helper, then kills the
		// process so no static state carries over to the next launch.
		mWakeLock.release();
		nextID = 0;
		Inap_V3.instance().Canel();
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	public static void OpenMess(String tel,String mess){
		Intent sendIntent = new Intent(Intent.ACTION_VIEW); 
		sendIntent.setData(Uri.parse("smsto:" + tel));
		sendIntent.putExtra( "sms_body", mess  ); 
		sendIntent.putExtra("compose_mode", true); 
		TemCanvas.CanvasAct.startActivity(sendIntent);
	}
	public static void delRMS() {
		// Deletes only the files for which CRes.CheckDelRMS returns true; a null listing deletes
		// nothing.
		File[] listFiles = TemCanvas.Context.getFilesDir().listFiles();
		if(listFiles!=null)
		for (int i = 0; i < listFiles.length; i++)
			if(CRes.CheckDelRMS(listFiles[i].getName()))
				TemCanvas.Context.getFileStreamPath(listFiles[i].getName()).delete();
		
	}
	@SuppressLint("WorldWriteableFiles")
	public static final void saveRMS(String filename, byte[] data) {
		FileOutputStream fos = null;
		try {
			// Replaces any existing file of that name in private mode; write failures are ignored.
			fos = TemCanvas.CanvasAct.openFileOutput(filename, MODE_PRIVATE);
			fos.write(data);
		} catch (Exception e) {
		} finally {
			try { if (fos != null) fos.close(); } catch (IOException e) {}
		}
	}

	/**
	 * Returns the file's full contents, or null if the file is missing or cannot be read.
	 */
	public static final byte[] loadRMS(final String recordStoreName) {
		byte[] data = null;
		try {
			FileInputStream inputStream = TemCanvas.CanvasAct.openFileInput(recordStoreName);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int readlen=0;
			while (true) {
				readlen=inputStream.read(buffer);
				if(readlen==-1){
					break;
				}
				bytes.write(buffer,0,readlen);
			}
			data = bytes.toByteArray();
			if (inputStream != null) {
				inputStream.close();
				return data;
			}
		} catch (Exception e) {
		}
		return null;
	}
	public static void openUrl(String string) {
		// The string is handed to whichever app handles a VIEW intent for that URI.
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(string));
		TemCanvas.CanvasAct.startActivity(intent);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		 // On the create-character, select-character and login screens, the screen handles Back
		 // itself. Elsewhere, a MainDialog of type 12 blocks Back. Otherwise it closes an open
		 // dialog, else the open menu, else runs the tab screen's back command.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 if (GameCanvas.currentScreen != null && (GameCanvas.currentScreen == GameCanvas.createChar
						|| GameCanvas.currentScreen == GameCanvas.selectChar
						|| GameCanvas.currentScreen == GameCanvas.login)) {
					GameCanvas.currentScreen.keyBack();
				} else if (GameCanvas.currentDialog == null ||  ((MainDialog) GameCanvas.currentDialog).type != 12) {
					if (GameCanvas.currentDialog != null) {
						GameCanvas.end_Dialog();
						GameCanvas.end_Dialog_Help();
					} else if (GameCanvas.menu2.isShowMenu) {
						GameCanvas.menu2.doCloseMenu();
					} else if (TabScreenNew.cmdBack != null) {
						TabScreenNew.cmdBack.perform();
					}
				}
		 }
		return false;
		
	}
    @Override
    public void onResume() {
    	// Resumes the current track on a loop at the stored music volume.
    	mSound.playMus(mSound.CurMusic, mSound.volumeMusic, true);
		FullScreencall_TextBox();
        super.onResume();
    }

    @Override
    public void onPause() {
		 mSound.pauseCurMusic();
        super.onPause();
    }
    @Override
    public void onStop() {
		 mSound.pauseCurMusic();
        super.onStop();
    }
/**
 * Store codes; currentIAPStore chooses the purchase path in handleMessage and makePurchase.
 */
public static final byte NONE=0;
public static final byte NOKIA_STORE=1;
public static final byte GOOGLE_STORE=2;
public static final byte DIVICE=8;
public static byte currentIAPStore=GOOGLE_STORE;
public static boolean isBlockNOKIAStore=true;
public static byte langServer=0;
public static boolean IS_ANDROID_9 = false;
public final static String[] productIds={"1311457"};
public static String[] listGems={"24 Gems"};

/**
 * Parallel to google_listGems: product id at index i goes with label i, seven entries each.
 */
public static String[] google_productIds={
	"hs_gold_10","hs_gold_30",
	"hs_gold_70","hs_gold_180",
	"hs_gold_380","hs_gold_800",
	"hs_gold_1000"};
	public static String[] google_listGems={
	"HANDFUL OF GEMS - 40 GEMS ($1)",
	"2 HANDFULS OF GEMS - 100 GEMS ($2)",
	"BAG OF GEMS - 300 GEMS ($5)",
	"BUCKET OF GEMS - 650 GEMS ($10)",
	"BARREL OF GEMS - 1,400 GEMS ($20)",
	"CRATE OF GEMS - 3,750 GEMS ($50)",
	"THE MOTHER LODE! - 8,000 GEMS ($100)"};

/**
 * The US and GB arrays keep the same seven ids and labels in the same order.
 */
public static String[] google_productIds_US={
	"hs_gold_10","hs_gold_30",
	"hs_gold_70","hs_gold_180",
	"hs_gold_380","hs_gold_800",
	"hs_gold_1000"};
	public static String[] google_listGems_US={
	"HANDFUL OF GEMS - 40 GEMS ($1)",
	"2 HANDFULS OF GEMS - 100 GEMS ($2)",
	"BAG OF GEMS - 300 GEMS ($5)",
	"BUCKET OF GEMS - 650 GEMS ($10)",
	"BARREL OF GEMS - 1,400 GEMS ($20)",
	"CRATE OF GEMS - 3,750 GEMS ($50)",
	"THE MOTHER LODE! - 8,000 GEMS ($100)"};

public static String[] google_productIds_GB={
	"hs_gold_10","hs_gold_30",
	"hs_gold_70","hs_gold_180",
	"hs_gold_380","hs_gold_800",
	"hs_gold_1000"};
public static String[] google_listGems_GB={
	"HANDFUL OF GEMS - 40 GEMS ($1)",
	"2 HANDFULS OF GEMS - 100 GEMS ($2)",
	"BAG OF GEMS - 300 GEMS ($5)",
	"BUCKET OF GEMS - 650 GEMS ($10)",
	"BARREL OF GEMS - 1,400 GEMS ($20)",
	"CRATE OF GEMS - 3,750 GEMS ($50)",
	"THE MOTHER LODE! - 8,000 GEMS ($100)"};
}
