/*
 * Runs a three-column image gallery screen. The activity lifecycle is forwarded as events through
 * processBA to the static subs below, and those subs reach the current views through mostCurrent.
 * _activity_create builds the top bar and either asks the server for the image count or builds the
 * grid from the cached count. Each cell shows a local file or a remote thumbnail plus its byte
 * size. A tap opens a stored copy, reads it through a persisted document-tree grant, or downloads
 * it with an async task before starting act_showpic. Banner and full-screen ads follow the
 * Admanagement1 setting, and each provider falls back to the other on error.
 */
package com.obbeto.zashora;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import valvivik.amin.shahedi.asyncytask.AriaAsyncTask;
import valvivik.amin.shahedi.asyncytask.Downloader;
import valvivik.amin.shahedi.files.AriaFile;

import circleprogressmasterwrapper.arcProgressMasterWrapper;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;
import com.aghajari.ripple.Amir_RippleWrapper;
import com.glide.Hitex_Glide;
import com.hitex.volley.Hitex_VolleyX;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.CardViewWrapper;

import ir.tapsell.plus.b4a.TapsellPlusB4A;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import objects.VolleyError;

import requests.Hitex_Request;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * The Android callbacks in the first part only manage the BA plumbing and raise named events. The
 * screen's behaviour lives in the static underscore subs, which processBA finds by name. The
 * public instance methods near the end are reached by reflection through JavaObject on the
 * activity context.
 */
public class galerytouch extends Activity implements B4AActivity{
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
     * sub dereferences it to reach views, so a sub that runs while the activity is paused works
     * against null.
     */
    public static galerytouch mostCurrent;
    /**
     * False from onCreate until WaitForLayout sees a laid-out view. Once it is true, any further
     * posted WaitForLayout runs stop, so the create sequence runs only once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised. It is passed to
     * _activity_create as its FirstTime argument and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate can finish it
     * so that only one galerytouch stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key event so
     * the lookup happens only once. onKeyUpSubExist below does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public ProgressBarWrapper _progress_load = null;
/**
 * Maps an image index to its byte size. It is loaded from image_sizes.dat, filled by
 * _remotesize_result, and read by _lv_onbindviewholder to label each cell.
 */
public Map _imagesizes = null;
/**
 * Number of leading image indices whose sizes are already stored. It is persisted under
 * image_size_count, so a later run only asks for indices from this value upward.
 */
public static int _savedimagecount = 0;
/**
 * Size requests issued by the current _startimagesizecheck batch. _remotesize_result compares
 * _completedimagecount against it to decide when to save.
 */
public static int _pendingimagecount = 0;
public static int _completedimagecount = 0;
/**
 * Image count of the current batch. It becomes the new _savedimagecount once every pending size
 * has arrived.
 */
public static int _totalimagecount = 0;
/**
 * Retries of the image count request already made after an error. Reset to 0 only in _globals.
 */
public static int _val_count_refresh = 0;
/**
 * Banner height in pixels, chosen by _check_admob_size. The grid height and both banner panels
 * subtract or use it, so it must be set before _show_layout runs.
 */
public static int _val_ad_height = 0;
/**
 * Names the interstitial that is ready to show: "tapsell_full", "adivery_full" or empty.
 * _ad_full_ok dispatches on it, and does nothing while it is empty.
 */
public static String _ad_full_name_ok = "";
/**
 * The fail flags are set by the error handlers. They keep the banner and interstitial fallbacks
 * from calling back into a provider that has already failed.
 */
public static boolean _ch_tapsell_fail = false;
public static boolean _ch_tapsell_full_fail = false;
public TapsellPlusB4A _tapsellplus_baner = null;
public TapsellPlusB4A _tapsellplus_full = null;
public PanelWrapper _p_tapsell_hamsan = null;
/**
 * Response id from the last interstitial response. ShowInterstitialAd needs it to show that ad.
 */
public static String _val_tapsell_full_responeid = "";
public Adivery _adivery = null;
public AdiveryBannerAd _hamsan_adivery = null;
public PanelWrapper _p_adivery_hamsan = null;
public static boolean _ch_adivery_fail = false;
public static boolean _ch_adivery_full_fail = false;
public Phone _v_sdk = null;
public Accessibility.Accessibility2 _accessibility = null;
/**
 * User font scale, read in _activity_create. The ad banner divides its text sizes by it.
 */
public static float _fontscale = 0f;
public Hitex_Glide _glide = null;
/**
 * Set to 1 by the picture back button and to 2 by the top-bar back button. _timer_hover_tick uses
 * it to decide which action to run when the delay ends.
 */
public static int _number_hover = 0;
public Hitex_LayoutView _layoutview = null;
public ImageViewWrapper _imageview = null;
public Downloader _downloader = null;
public AriaAsyncTask _asynctask = null;
/**
 * _imageurl, _img_position and _name_pic are set by _lv_itemclick before a download starts. The
 * async task, _task_onpostexecute and ShowDownloadedImage read them back, so only one tapped image
 * is tracked at a time.
 */
public static String _imageurl = "";
public static String _img_position = "";
public static String _name_pic = "";
/**
 * The bitmap handed over to act_showpic. It is assigned just before that activity is started.
 */
public static CanvasWrapper.BitmapWrapper _downloadedbitmap = null;
public arcProgressMasterWrapper _progressarc = null;
public PanelWrapper _progress_pnl = null;
public PanelWrapper _show_pic_back = null;
/**
 * One-shot delay for the back buttons. It is re-initialized on every click and disabled again in
 * its tick.
 */
public static Timer _timer_hover = null;
/**
 * References to the other modules. They give access to shared settings (_starter._pm_setting),
 * runtime permissions, fonts, timestamps and the activities this screen starts.
 */
public main _main = null;
public starter _starter = null;
public zashora _zashora = null;
public all_class _all_class = null;
public show _show = null;
public a_list _a_list = null;
public act_crop _act_crop = null;
public act_showpic _act_showpic = null;
public act_live _act_live = null;
public setting _setting = null;
public ad_shakhsi _ad_shakhsi = null;
public tabligh _tabligh = null;
public httputils2service _httputils2service = null;

	 /**
	  * Posted from onResume to raise activity_resume on a later message. It holds only a weak
	  * reference, so a stale message for a replaced or destroyed instance does nothing.
	  */
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			galerytouch mc = mostCurrent;
			// The message is dropped unless the instance it was posted for is still the current
			// one.
			if (mc == null || mc != activity.get())
				return;
			// The process is marked running before the event is raised, so code inside
			// activity_resume sees an unpaused activity.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (galerytouch) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * Sets up the shared process BA on first use, finishes any leftover instance, and installs an
     * empty BALayout. Creation then waits for real layout dimensions before any event is raised.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // processBA is static, so it is created only once per process. Later instances reuse it
        // and take the other branch.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.galerytouch");
            processBA.loadHtSubs(this.getClass());
            // The display density is recorded for BALayout so that dip values can be converted to
            // pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only an instance other than this one is finished. A previousOne that has already
			// been collected is ignored.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (galerytouch).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has run activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a constant false, so the window title is always removed. requestFeature
		// has to come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the old activity BA reference so that nothing dispatches to the previous instance
        // while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper gets wl to run. When it returns true, the layout check is also
        // started here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout's width
	 * and height to the measured values and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the view has not been measured yet, so the check is posted again
			// rather than creating views with zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params. Views added later by percentage
			// (PerX/PerY) then refer to a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level BA and ActivityWrapper. It then runs the process and activity
	 * globals and raises activity_create, followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // WaitForLayout may fire after another instance has taken over, so a non-current instance
        // stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obbeto.zashora", "com.obbeto.zashora.galerytouch");
        
        // Other components reach the live activity BA through this weak reference. It is null from
        // onCreate until this point.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: extra SHELL and CREATE events are raised and the wrapper is
        // re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.obbeto.zashora.galerytouch", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set before activity globals, and both before activity_create,
        // because _activity_create uses the fields that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (galerytouch) Create " + (isFirst ? "(first time)" : "") + " **");
        // raiseEvent2 dispatches to _activity_create by name, passing isFirst as FirstTime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity and caused a pause. In that case
		// resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (galerytouch) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on. It is called by reflection so the menu is
        // rebuilt with the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Reflection keeps this working on API levels without ActionBar. Any failure is only
            // printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace(); 
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go into the
				        // action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul to match how sub names are looked up. A
            // click then raises <name>_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // 16908332 is android.R.id.home, the action-bar home button. It raises
    // activity_actionbarhomeclick instead of the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu tap into a <eventName>_click event raised from the UI thread, with the item
	 * title as sender. The tap is always consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class used as the event target. _load_tabligh_shakhsi passes it to httpjob so
     * that JobDone is raised in this module.
     */
    public static Class<?> getObject() {
		return galerytouch.class;
	}
	/**
	 * Raises activity_keypress for a key code. A null or true return consumes the key. A false
	 * return on the back key finishes the activity. Any other false result lets the system handle
	 * the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result means the event did not return a Boolean, and it is treated the same
			// as true.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and reported as consumed
			// right away, so the sub runs after onKeyDown has returned.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when creation never reached afterFirstLayout or another instance is
        // current. In those cases no pause is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the activity goes to the background.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (galerytouch) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (galerytouch) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The message captures this instance. If another instance becomes current before it
        	// runs, the message is ignored.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and resets the per-activity fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Runs main's process globals through reflection. Any failure is rethrown unchecked and stops
     * the create sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the IOnActivityResult proxy created by _startintentforresult. The folder picker result
 * comes back to it.
 */
public static Object _activityresultevent = null;
/**
 * Builds the screen in a fixed order: RTL direction, ad height, the empty size map, the layout and
 * image count request, the loading spinner, and then ads. Any exception is recorded and logged,
 * and the method still returns "".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Read before any banner text is sized, because _show_ad_shakhsi_baner divides by this value.
_fontscale = Accessibility.Accessibility2.GetUserFontScale();
// The whole window is switched to right-to-left. The grid is turned back to left-to-right later in
// _setltrlayout.
_setrtllayout();
// The connection check only shows a toast. Creation continues even without a connection.
if (!new ARIAlib().TestInterntConnection()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دسترسی شما به اینترنت قطع می باشد!."),anywheresoftware.b4a.keywords.Common.False);
 };
// The pictures folder is created up front so that downloads and later file checks have somewhere
// to point.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/Sample Studio/ziaratashora/Default");
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33)));
// Both overlay panels are initialized and hidden here. The back key handling below tests their
// visibility.
mostCurrent._show_pic_back.Initialize(mostCurrent.activityBA,"show_pic_back");
mostCurrent._show_pic_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progress_pnl.Initialize(mostCurrent.activityBA,"progress_pnl");
mostCurrent._progress_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Must run before _show_layout and the banners, which all size themselves with _val_ad_height.
_check_admob_size();
// Initialized before _show_layout, because grid binding reads this map as soon as the grid is
// shown.
mostCurrent._imagesizes.Initialize();
_show_layout();
mostCurrent._progress_load.Initialize(mostCurrent.activityBA,"");
mostCurrent._progress_load.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
// The spinner is added at 0,0 with 40dip sides. The next two lines move it by half the free space.
// For example, a width of 1080 px and a spinner of 120 px put its left at (1080-120)/2 = 480.
mostCurrent._activity.AddView((View)(mostCurrent._progress_load.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// centre the loading spinner on screen
mostCurrent._progress_load.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._progress_load.getWidth())/(double)2));
mostCurrent._progress_load.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._progress_load.getHeight())/(double)2));
// Ads are loaded last, after the layout they overlay exists.
_load_admanagement();
}
catch (Exception e52) {
processBA.setLastException(e52);
anywheresoftware.b4a.keywords.Common.LogImpl("412189738",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only the write-storage permission is handled. When it is granted, the pictures folder is
 * created, because it may have failed before the grant.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("416449541","Permission "+BA.ObjectToString(_result),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_result) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/Sample Studio/ziaratashora/Default");
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds LayoutValues from the activity size and device scale and returns their approximate
 * diagonal in inches. _check_admob_size uses it to tell phones from tablets.
 */
public static double  _getscreensize() throws Exception{
LayoutValues _lv = null;
_lv = new LayoutValues();
_lv.Height = mostCurrent._activity.getHeight();
_lv.Width = mostCurrent._activity.getWidth();
_lv.Scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
return _lv.getApproximateScreenSize();
}
/**
 * On the back key it hides both overlays, decides whether to show an interstitial, and finishes
 * the activity. It returns True so the key counts as handled. Any other key returns False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
long _liveduration = 0L;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// _starttime and _savedtime belong to main, so the 10-second and one-minute windows are measured
// across screens.
_liveduration = (long) (DateTime.getNow()-mostCurrent._main._starttime);
anywheresoftware.b4a.keywords.Common.LogImpl("416515077","liveDuration: "+BA.NumberToString(_liveduration),anywheresoftware.b4a.keywords.Common.Colors.Red);
// The overlays are hidden even though the activity finishes a few lines later.
if (mostCurrent._show_pic_back.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._show_pic_back.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._progress_pnl.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._progress_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// a full-screen ad is only considered after 10 seconds on this page
if (_liveduration>=10000) { 
anywheresoftware.b4a.keywords.Common.LogImpl("416515092","بیشتر از 10 ثانیه داخل صفحه بوده",anywheresoftware.b4a.keywords.Common.Colors.Red);
// and not within one minute of the previous one
if (mostCurrent._main._savedtime!=0 && ((DateTime.getNow()-mostCurrent._main._savedtime)<60000)) { 
// An ad was shown less than a minute ago. For example, with 45 s on this page and the last ad 30 s
// ago, the activity closes without another ad.
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("416515097","شرایط نمایش تبلیغ برقرار است",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("416515098","lastLiveAdTime: "+BA.NumberToString(mostCurrent._main._savedtime),anywheresoftware.b4a.keywords.Common.Colors.Red);
// The time is stamped before _ad_full_ok runs. It stays stamped even when no interstitial is
// ready.
mostCurrent._main._savedtime = DateTime.getNow();
_ad_full_ok();
 };
// Reached both after the ad step and when the page was open for less than 10 s. Either way the
// activity finishes.
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Shows whichever interstitial _ad_full_name_ok names. Any other value, including empty, shows
 * nothing. Errors are logged and swallowed.
 */
public static String  _ad_full_ok() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415597569","AD_full_ok: "+_ad_full_name_ok,anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
if (_ad_full_name_ok.equals("tapsell_full")) { 
// Shows the ad tied to the response id stored by _tapsellplus_full_onresponse.
mostCurrent._tapsellplus_full.ShowInterstitialAd(_val_tapsell_full_responeid);
 }else if(_ad_full_name_ok.equals("adivery_full")) { 
_show_adivery_full();
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("415597581",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _adiveryhamsan_ad_clicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("414745601","adiveryhamsan clicked",0);
return "";
}
/**
 * Marks the adivery banner as failed, then tries the tapsell banner unless that one has failed
 * already. This stops the two error handlers from calling each other forever.
 */
public static String  _adiveryhamsan_ad_error(String _errmsg) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("414811137","adiveryhamsan : "+_errmsg,0);
try {
_ch_adivery_fail = anywheresoftware.b4a.keywords.Common.True;
// fall back to the Tapsell banner
if (_ch_tapsell_fail==anywheresoftware.b4a.keywords.Common.False) { 
_show_tapsell_hamsan();};
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("414811145",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The adivery panel is hidden when it is created. Its loaded event makes it visible, but only if
 * the panel was actually initialized.
 */
public static String  _adiveryhamsan_ad_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("414680065","adiveryhamsan loaded",0);
if (mostCurrent._p_adivery_hamsan.IsInitialized()) { 
mostCurrent._p_adivery_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The top-bar back button does not act immediately. It arms a 300 ms one-shot timer with mode 2,
 * which runs _b_btn_back_up1 from _timer_hover_tick.
 */
public static String  _b_btn_back_click() throws Exception{
_number_hover = (int) (2);
_timer_hover.Initialize(processBA,"timer_hover",(long) (300));
_timer_hover.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same ad decision as the back key in _activity_keypress: no interstitial within the first 10 s on
 * the page or within 60 s of the last one. It always finishes the activity, but does not hide the
 * overlays.
 */
public static String  _b_btn_back_up1() throws Exception{
long _liveduration = 0L;
_liveduration = (long) (DateTime.getNow()-mostCurrent._main._starttime);
anywheresoftware.b4a.keywords.Common.LogImpl("413631491","liveDuration:::"+BA.NumberToString(_liveduration),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_liveduration>=10000) { 
anywheresoftware.b4a.keywords.Common.LogImpl("413631496","'بیشتر از 10 ثانیه داخل صفحه بوده؟",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("413631497","liveDuration:::"+BA.NumberToString(_liveduration),anywheresoftware.b4a.keywords.Common.Colors.Red);
// _savedtime 0 means no ad has been recorded yet, so the one-minute gate does not apply.
if (mostCurrent._main._savedtime!=0 && ((DateTime.getNow()-mostCurrent._main._savedtime)<60000)) { 
mostCurrent._activity.Finish();
return "";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("413631501","'حداقل 3 دقیقه از تبلیغ قبلی گذشته؟",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("413631502","lastLiveAdTime:::"+BA.NumberToString(mostCurrent._main._savedtime),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._main._savedtime = DateTime.getNow();
_ad_full_ok();
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Picks the banner height from the screen height in dip. Screens under 6.5 inches get 32, 50 or 90
 * dip by height band, and larger screens always get 90 dip.
 */
public static String  _check_admob_size() throws Exception{
float _screenheightscaled = 0f;
// Pixel height divided by scale gives dip. For example, 2340 px at scale 3 is 780 dip, which is
// above 720, so a phone gets 90 dip.
_screenheightscaled = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// below 6.5 inches the device is treated as a phone
if (_getscreensize()<6.5) { 
if (_screenheightscaled<=400) { 
anywheresoftware.b4a.keywords.Common.LogImpl("414548999","ScreenHeightScaled <= 400",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_screenheightscaled>400 && _screenheightscaled<=720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("414549002","ScreenHeightScaled > 400 And ScreenHeightScaled <= 720",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_screenheightscaled>720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("414549005","ScreenHeightScaled > 720",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("414549009","Tablet",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
return "";
}
/**
 * Shows a material dialog with its alignment set for the locale. isRTL is the static method at the
 * bottom of this class, called by reflection through JavaObject on the activity context.
 */
public static String  _dialogs_rtl(MaterialDialogBuilderWrapper _obj) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// on LTR locales the dialog contents are aligned to the end side
if (_jo.RunMethod("isRTL",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_obj.Show();
 }else {
_obj.ContentGravity(_obj.GRAVITY_END).ButtonsGravity(_obj.GRAVITY_END).TitleGravity(_obj.GRAVITY_END).ItemsGravity(_obj.GRAVITY_END).ButtonStackedGravity(_obj.GRAVITY_END).Show();
 };
return "";
}
/**
 * Handles the storage permission dialog. switchObjectToInt turns the button name into 0, 1 or 2
 * for positive, negative and neutral. Only the positive button does anything.
 */
public static String  _dialopermission_buttonpressed(MaterialDialogWrapper _dialog,String _which) throws Exception{
switch (BA.switchObjectToInt(_which,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("416384004","Positive Button pressed",0);
// Below API 29 the write permission is requested if it is missing, and the result arrives in
// _activity_permissionresult. On newer versions the folder is only created.
if (mostCurrent._v_sdk.getSdkVersion()<29) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._runtimepermissions.Check(mostCurrent._starter._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE))) { 
mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,mostCurrent._starter._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
 };
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/Sample Studio/ziaratashora/Default");
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("416384019","Negative Button pressed",0);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("416384022","Neutral Button pressed",0);
 break; }
}
;
return "";
}
/**
 * The positive button of the document-tree dialog opens the folder picker. The other buttons only
 * log.
 */
public static String  _dialosaf_buttonpressed(MaterialDialogWrapper _dialog,String _which) throws Exception{
switch (BA.switchObjectToInt(_which,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("413369348","Positive Button pressed",0);
_openfolderpicker();
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("413369351","Negative Button pressed",0);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("413369354","Neutral Button pressed",0);
 break; }
}
;
return "";
}
/**
 * Forces one view to left-to-right. It is used on the grid so its columns run from left to right
 * inside the right-to-left window.
 */
public static String  _setltrlayout(ConcreteViewWrapper _v) throws Exception{
JavaObject _jo = null;
JavaObject _joview = null;
_jo = new JavaObject();
_joview = new JavaObject();
_joview.InitializeStatic("android.view.View");
// setLayoutDirection is only available above API 16
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject())).RunMethod("setLayoutDirection",new Object[]{_joview.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
/**
 * Switches the window's decor view to right-to-left on API 17 and later. All views added
 * afterwards inherit that direction unless a view overrides it.
 */
public static String  _setrtllayout() throws Exception{
JavaObject _jo = null;
JavaObject _joview = null;
_jo = new JavaObject();
_joview = new JavaObject();
_joview.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo.InitializeContext(processBA).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setLayoutDirection",new Object[]{_joview.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Starts an asynchronous size lookup for one image index. It calls the instance method
 * GetRemoteFileSizeAsync through JavaObject on the current activity.
 */
public static String  _requestremotefilesize(int _index) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// the size arrives later through the remotesize_result event
_jo.RunMethod("GetRemoteFileSizeAsync",new Object[]{(Object)("http://content.example/gallerymazhabi/image/"+BA.NumberToString(_index)+"new.jpg"),(Object)(_index)});
return "";
}
/**
 * Resets every per-activity field. It runs from initializeGlobals before each activity_create, so
 * counters, fail flags and view wrappers start fresh for each new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._progress_load = new ProgressBarWrapper();
mostCurrent._imagesizes = new Map();
_savedimagecount = (int) (0);
_pendingimagecount = (int) (0);
_completedimagecount = (int) (0);
_totalimagecount = (int) (0);
// Resetting the retry counter here gives each activity instance its own single retry.
_val_count_refresh = (int) (0);
_val_ad_height = 0;
_ad_full_name_ok = "";
_ch_tapsell_fail = false;
_ch_tapsell_full_fail = false;
mostCurrent._tapsellplus_baner = new TapsellPlusB4A();
mostCurrent._tapsellplus_full = new TapsellPlusB4A();
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
_val_tapsell_full_responeid = "";
mostCurrent._adivery = new Adivery();
mostCurrent._hamsan_adivery = new AdiveryBannerAd();
mostCurrent._p_adivery_hamsan = new PanelWrapper();
_ch_adivery_fail = false;
_ch_adivery_full_fail = false;
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
mostCurrent._v_sdk = new Phone();
mostCurrent._accessibility = new Accessibility.Accessibility2();
_fontscale = 0f;
mostCurrent._glide = new Hitex_Glide();
_number_hover = 0;
mostCurrent._layoutview = new Hitex_LayoutView();
mostCurrent._imageview = new ImageViewWrapper();
mostCurrent._downloader = new Downloader();
mostCurrent._asynctask = new AriaAsyncTask();
_name_pic = "";
mostCurrent._progressarc = new arcProgressMasterWrapper();
mostCurrent._progress_pnl = new PanelWrapper();
mostCurrent._show_pic_back = new PanelWrapper();
return "";
}
/**
 * Handles a failed image count request. The first failure sends the same GET again, and the second
 * failure hides the spinner and stops. Errors raised while retrying are logged.
 */
public static String  _hitex_countimage_onerrorresponse(VolleyError _ve) throws Exception{
Hitex_VolleyX _hitex_volley = null;
Hitex_Request _rq = null;
try {
// retry the image count request once; after that the spinner stops
if (_val_count_refresh==1) { 
mostCurrent._progress_load.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// The counter goes from 0 to 1 here, so the check above stops the next failure. The screen makes
// two requests at most.
_val_count_refresh = (int) (_val_count_refresh+1);
_hitex_volley = new Hitex_VolleyX();
// A new Volley instance with the same Hitex_countimage prefix sends its response or error back to
// these two handlers.
_hitex_volley.Initialize(processBA,"Hitex_countimage");
_rq = new Hitex_Request();
_rq = _hitex_volley.StringRequest(anywheresoftware.b4a.keywords.Common.Null,_hitex_volley.GET,"http://content.example/gallerymazhabi/image/countimage.php");
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_hitex_volley.AddToRequestQueue(_rq);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("413434891",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs the response handler as a resumable sub so that it can pause in Sleep without blocking the
 * UI thread.
 */
public static void  _hitex_countimage_onresponse(String _response) throws Exception{
ResumableSub_Hitex_countimage_onResponse rsub = new ResumableSub_Hitex_countimage_onResponse(null,_response);
rsub.resume(processBA, null);
}
// state machine that lets the handler pause in Sleep
public static class ResumableSub_Hitex_countimage_onResponse extends BA.ResumableSub {
/**
 * The handler creates the sub with a null parent. parent.X only reaches static members, which Java
 * resolves through the class and not the null reference.
 */
public ResumableSub_Hitex_countimage_onResponse(galerytouch parent,String _response) {
this.parent = parent;
this._response = _response;
}
galerytouch parent;
String _response;
/**
 * Server count minus one, which is stored as countimage and used as the grid's item count.
 */
int _newcount = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume call runs states until one returns. State -1 ends the sub. catchState names the
    // state to jump to when a step throws.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

// Sets 5 as the catch state before entering the guarded step 3. A parse error therefore goes to
// the logging state instead of propagating.
case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// A non-numeric response throws here. The spinner then stays visible and no grid is built, because
// state 5 only logs.
parent.mostCurrent._starter._pm_setting.SetString("countimage",BA.NumberToString((double)(Double.parseDouble(_response))-1));
_newcount = (int) ((double)(Double.parseDouble(_response))-1);
// Overwrites the value just stored with the integer form. For example, a response of "25" stores
// countimage = "24".
parent.mostCurrent._starter._pm_setting.SetString("countimage",BA.NumberToString(_newcount));
// The size check starts before the grid exists. Sizes that arrive early are already in _imagesizes
// when the cells bind.
parent._startimagesizecheck(_newcount);
// Sleep suspends this sub and re-enters resume at state 7 after 2000 ms.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 7;
return;

case 7:
this.state = 6;
parent.mostCurrent._progress_load.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A three-column grid under the "LV" prefix. LV_GetItemCount, LV_onCreateViewHolder,
// LV_onBindViewHolder and LV_ItemClick below drive it.
parent.mostCurrent._layoutview.Initializer(mostCurrent.activityBA,"LV").GridView((int) (3)).Build();
// The grid starts 61 dip down, 5 dip below the 56 dip bar. Its height is the screen minus the
// banner height minus 66 dip, so it ends above the banner.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._layoutview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-parent._val_ad_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66))));
parent.mostCurrent._layoutview.Show();
parent._setltrlayout((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent.mostCurrent._layoutview.getObject()))));
anywheresoftware.b4a.keywords.Common.LogImpl("413500439","Ariagetdataitem_OnStringResponse ="+BA.NumberToString((double)(Double.parseDouble(_response))-1),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
break;

// Catch target: logs the last exception and ends the sub.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("413500442",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Receives the folder picker result through the ion proxy. args[0] is the result code and args[1]
 * is the returned Intent. It returns Null in every case.
 */
public static Object  _ion_event(String _method,Object[] _args) throws Exception{
IntentWrapper _intent = null;
Object _data = null;
String _folderuri = "";
JavaObject _j = null;
int _result = 0;
boolean _success = false;
// A cancelled picker, or a result code that is not -1, returns before args[1] is read.
_result = (int) (BA.ObjectToNumber(_args[(int) (0)]));
anywheresoftware.b4a.keywords.Common.LogImpl("413238276","Result = "+BA.NumberToString(_result),0);
// anything other than RESULT_OK means the picker was cancelled
if (_result!=-1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("413238279","انتخاب فولدر لغو شد",0);
return anywheresoftware.b4a.keywords.Common.Null;
 };
// The Intent is wrapped so that its getData can be called through JavaObject.
_intent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_data = ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject())).RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// A result without a tree URI is logged and dropped.
if (_data== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("413238297","URI = NULL",0);
return anywheresoftware.b4a.keywords.Common.Null;
 };
_folderuri = BA.ObjectToString(_data);
anywheresoftware.b4a.keywords.Common.LogImpl("413238304","================================",0);
anywheresoftware.b4a.keywords.Common.LogImpl("413238305","FOLDER URI:",0);
anywheresoftware.b4a.keywords.Common.LogImpl("413238306",_folderuri,0);
anywheresoftware.b4a.keywords.Common.LogImpl("413238307","================================",0);
_j = new JavaObject();
_j.InitializeContext(processBA);
// The flags of the returned intent are passed on. PersistUriPermission keeps only their read and
// write bits.
_success = BA.ObjectToBoolean(_j.RunMethod("PersistUriPermission",new Object[]{(Object)(_folderuri),(Object)(_intent.getFlags())}));
anywheresoftware.b4a.keywords.Common.LogImpl("413238321","Persist permission = "+BA.ObjectToString(_success),0);
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("413238325","مجوز SAF گرفته شد",0);
// The folder URI is stored only after the grant has been persisted. _lv_itemclick reads it back
// under saf_folder_uri.
mostCurrent._starter._pm_setting.SetString("saf_folder_uri",_folderuri);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("413238337","گرفتن مجوز SAF ناموفق بود",0);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Called when the ad JSON download finishes. It runs as a resumable sub because it yields with
 * Sleep(0) before building the banner.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
// state machine that walks the RECORDS list of the ad response
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(galerytouch parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
galerytouch parent;
httpjob _job;
/**
 * The fields below are sub locals kept across resumes. group8, index8 and groupLen8 are the loop
 * cursor over RECORDS.
 */
JSONParser _parser = null;
Map _root = null;
List _records = null;
Map _colrecords = null;
BA.IterableList group8;
int index8;
int groupLen8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("415335426","ad_shakhsi JobDone",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
break;

case 4:
this.state = 11;
// A failed job skips parsing and goes straight to release. The banner is still built, from
// whatever settings were stored before.
if (_job._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new JSONParser();
// A body that is not a JSON object throws, and execution jumps to state 13. After logging, that
// path ends the sub without releasing the job or showing the banner.
_parser.Initialize(_job._getstring());
_root = new Map();
_root = _parser.NextObject();
_records = new List();
// Expects a top-level object whose RECORDS key holds a list of record maps.
_records = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_root.Get((Object)("RECORDS"))));
break;

case 7:
this.state = 10;
_colrecords = new Map();
// The loop runs through states 15, 9 and 16: check the index, store one record, then increment.
group8 = _records;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 15;
break;

case 9:
this.state = 16;
// Every record overwrites the same ad_shakhsi_* keys, so the last record wins. With two records,
// only the second one's values remain. An empty list leaves the keys unchanged.
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_txt_title",BA.ObjectToString(_colrecords.Get((Object)("txt_title"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_txt_content",BA.ObjectToString(_colrecords.Get((Object)("txt_content"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_txt_btn",BA.ObjectToString(_colrecords.Get((Object)("txt_btn"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_url_icon",BA.ObjectToString(_colrecords.Get((Object)("url_icon"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_url_baner",BA.ObjectToString(_colrecords.Get((Object)("url_baner"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_chanel",BA.ObjectToString(_colrecords.Get((Object)("chanel"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_market",BA.ObjectToString(_colrecords.Get((Object)("market"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_package",BA.ObjectToString(_colrecords.Get((Object)("package"))));
parent.mostCurrent._starter._pm_setting.SetString("ad_shakhsi_linkweb",BA.ObjectToString(_colrecords.Get((Object)("linkweb"))));
break;

// Logs the record count and the stored values after the loop.
case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("415335451",BA.NumberToString(_records.getSize()),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("415335452",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_title"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335453",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_content"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335454",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_btn"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335455",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_url_icon"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335456",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_url_baner"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335457",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_chanel"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335458",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_market"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335459",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_package"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("415335460",parent.mostCurrent._starter._pm_setting.GetString("ad_shakhsi_linkweb"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
break;

case 11:
this.state = 14;
// The job is released before yielding. The banner then reads only from settings and not from the
// job.
_job._release();
// Sleep(0) yields to the message loop once before the views are built in state 17.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 17;
return;

case 17:
this.state = 14;
_show_ad_shakhsi_baner();
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("415335473",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

case 15:
this.state = 10;
// When index8 reaches groupLen8, state stays at 10 and the loop exits.
if (index8 < groupLen8) {
this.state = 9;
_colrecords = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group8.Get(index8)));
}
break;

case 16:
this.state = 15;
index8 = index8 + 1;
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Requests an interstitial from the provider named in Admanagement1, if ads are allowed. Tapsell
 * marks itself ready in its response event, while adivery is marked ready as soon as preparation
 * starts.
 */
public static String  _load_ad_full() throws Exception{
String _tablighitem = "";
anywheresoftware.b4a.keywords.Common.LogImpl("415532034","load_Ad_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
_tablighitem = mostCurrent._starter._pm_setting.GetString("Admanagement1");
anywheresoftware.b4a.keywords.Common.LogImpl("415532039","tabligh ad full ="+_tablighitem,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (mostCurrent._all_class._canshowads(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
if (_tablighitem.equals("tapsell")) { 
_show_tapsell_full();
 }else if(_tablighitem.equals("adivery")) { 
_load_adivery_full();
// Set right after PrepareInterstitialAd. _show_adivery_full checks IsLoaded again before showing
// anything.
_ad_full_name_ok = "adivery_full";
 };
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("415532057",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts loading the adivery interstitial for the stored token. _show_adivery_full later shows it
 * with the same token.
 */
public static String  _load_adivery_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415663105","load_adivery_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._adivery.PrepareInterstitialAd(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_full"));
return "";
}
/**
 * Initializes adivery on every call, even when ads are not allowed. When ads are allowed, it
 * starts the banner chosen by Admanagement1 and then the interstitial. Unknown values get no
 * banner but still reach _load_ad_full.
 */
public static String  _load_admanagement() throws Exception{
String _tablighitem = "";
anywheresoftware.b4a.keywords.Common.LogImpl("414417921","load_Admanagement",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
_tablighitem = mostCurrent._starter._pm_setting.GetString("Admanagement1");
anywheresoftware.b4a.keywords.Common.LogImpl("414417926","tabligh ad ="+_tablighitem,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._adivery.Initialize(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_app_id"));
mostCurrent._adivery.SetLoggingEnabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._all_class._canshowads(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
if (_tablighitem.equals("tapsell")) { 
_show_tapsell_hamsan();
 }else if(_tablighitem.equals("adivery")) { 
_show_adivery_hamsan();
 }else if(_tablighitem.equals("shakhsi")) { 
_load_tabligh_shakhsi();
 };
_load_ad_full();
 };
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("414417958",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Downloads the ad JSON with an httpjob whose target is this class, so completion raises _jobdone
 * here.
 */
public static String  _load_tabligh_shakhsi() throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,"",galerytouch.getObject());
_job._download("http://content.example/ziaratashora/Admanagement/new_admanagement/ad_shakhsi.json");
return "";
}
/**
 * Restores _imagesizes from image_sizes.dat in internal storage. A missing or unreadable file
 * leaves the map empty, so every size is requested again.
 */
public static String  _loadimagesizes() throws Exception{
RandomAccessFile _ras = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"image_sizes.dat")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imagesizes.Clear();
return "";
 };
try {
_ras = new RandomAccessFile();
// The third argument opens the file read-only. The whole map is stored as one object at position
// 0, the layout _saveimagesizes writes.
_ras.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"image_sizes.dat",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagesizes = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_ras.ReadObject((long) (0))));
_ras.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("412713995","\u062a\u0639\u062f\u0627\u062f \u062d\u062c\u0645\u200c\u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647: "+BA.NumberToString(mostCurrent._imagesizes.getSize()),0);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("412713997",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._imagesizes.Clear();
_ras.Close();
 };
return "";
}
/**
 * The grid item count comes from the cached countimage setting. An empty or non-numeric value
 * throws here.
 */
public static int  _lv_getitemcount() throws Exception{
return (int) (Double.parseDouble(mostCurrent._starter._pm_setting.GetString("countimage")));
}
/**
 * Handles a grid tap. Below API 29 it first needs the write permission. An image that is already
 * stored is opened directly or through the stored tree grant, and a missing one is downloaded.
 */
public static String  _lv_itemclick(PanelWrapper _item,int _position) throws Exception{
String _folder = "";
JavaObject _j = null;
String _saffoluri = "";
String _fileuri = "";
CanvasWrapper.BitmapWrapper _bmp = null;
File.OutputStreamWrapper _outstream = null;
try {
// Without the permission only the explanation dialog is shown. The tap is not repeated after the
// grant.
if (mostCurrent._v_sdk.getSdkVersion()<29) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._runtimepermissions.Check(mostCurrent._starter._runtimepermissions.PERMISSION_WRITE_EXTERNAL_STORAGE))) { 
_show_dialog_permission();
return "";
 };
 };
// The grid position is used directly as the image number. Position 7 gives the file name "7.jpg".
_img_position = BA.NumberToString(_position);
anywheresoftware.b4a.keywords.Common.LogImpl("412976142","imageview_Click = "+_img_position,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_imageurl = "http://content.example/gallerymazhabi/image/"+_img_position+"new.jpg";
_name_pic = _img_position+".jpg";
_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures/Sample Studio/ziaratashora/";
new AriaFile().initialize(_folder,_name_pic);
// The file exists but may not be readable by this app. CanReadFile decides between direct access
// and the tree grant.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_name_pic)) { 
_j = new JavaObject();
_j.InitializeContext(processBA);
if (BA.ObjectToBoolean(_j.RunMethod("CanReadFile",new Object[]{(Object)(_folder+_name_pic)}))) { 
_showdownloadedimage();
 }else {
// no direct file access: read the image through the granted SAF folder
anywheresoftware.b4a.keywords.Common.LogImpl("412976193","دسترسی مستقیم نداریم",anywheresoftware.b4a.keywords.Common.Colors.Red);
_saffoluri = mostCurrent._starter._pm_setting.GetString("saf_folder_uri");
// Without a stored tree URI the user is asked to pick the folder. The same tap has to be repeated
// after the grant.
if ((_saffoluri).equals("") == false) { 
_fileuri = BA.ObjectToString(_j.RunMethod("FindFileInTree",new Object[]{(Object)(_saffoluri),(Object)(_name_pic)}));
anywheresoftware.b4a.keywords.Common.LogImpl("412976213","FILE URI = "+_fileuri,0);
// When the file is not a direct child of the granted folder, or the bitmap cannot be decoded,
// nothing happens and nothing is shown to the user.
if ((_fileuri).equals("") == false) { 
_bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_j.RunMethod("OpenBitmapFromUri",new Object[]{(Object)(_fileuri)})));
if (_bmp.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("412976227","عکس با SAF خوانده شد",anywheresoftware.b4a.keywords.Common.Colors.Green);
// The decoded bitmap is written as JPEG at quality 100 to image1.jpg, the same working copy the
// other open paths use.
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"image1.jpg",anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_outstream.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_outstream.Close();
_downloadedbitmap = _bmp;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_showpic.getObject()));
 };
 };
 }else {
_show_dialog_saf();
 };
 };
 }else {
// Download path: the async task runs _task_doinbackground, and the progress overlay tracks it
// through _task_onprogressupdate.
if (new ARIAlib().TestInterntConnection()) { 
mostCurrent._asynctask.Initialize(processBA,"task");
mostCurrent._asynctask.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._downloader.Initialize(mostCurrent._asynctask);
_show_progress();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دسترسی شما به اینترنت قطع می باشد!."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e65) {
			processBA.setLastException(e65);
anywheresoftware.b4a.keywords.Common.LogImpl("412976303",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Fills one cell from the views created in _lv_oncreateviewholder: child 1 is the image, child 3
 * the icon label and child 4 the size label. Any change to the order of AddView calls there must
 * be matched here.
 */
public static String  _lv_onbindviewholder(PanelWrapper _item,int _index) throws Exception{
ImageViewWrapper _img = null;
LabelWrapper _img_download = null;
LabelWrapper _img_size = null;
long _imgsize = 0L;
String _folder = "";
String _filename = "";
JavaObject _j = null;
boolean _localexists = false;
boolean _canread = false;
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_item.GetView((int) (1)).getObject()));
_img_download = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView((int) (3)).getObject()));
_img_size = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item.GetView((int) (4)).getObject()));
// Sizes are shown only once known. An unknown index gets an empty label and a new size request, so
// scrolling back to it may request it again.
if (mostCurrent._imagesizes.ContainsKey((Object)(_index))) { 
_imgsize = BA.ObjectToLongNumber(mostCurrent._imagesizes.Get((Object)(_index)));
// Below 1 MiB the size is shown in KB with no decimals. For example, 350000 bytes is 341.8, shown
// as "342 KB". From 1048576 bytes upward it is shown in MB with 1 to 2 decimals, so exactly 1 MiB
// is "1.0 MB".
if (_imgsize<1024*1024) { 
_img_size.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_imgsize/(double)1024.0,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" KB"));
 }else {
_img_size.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_imgsize/(double)(1024.0*1024.0),(int) (1),(int) (1),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" MB"));
 };
 }else {
_img_size.setText(BA.ObjectToCharSequence(""));
_requestremotefilesize(_index);
 };
_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures/Sample Studio/ziaratashora/";
_filename = BA.NumberToString(_index)+".jpg";
new AriaFile().initialize(_folder,_filename);
_j = new JavaObject();
_j.InitializeContext(processBA);
// Three cases follow: no local file, a readable local file, or a file that exists but cannot be
// read. Only the readable case loads the local file into the image.
_localexists = anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename);
_canread = anywheresoftware.b4a.keywords.Common.False;
if (_localexists) { 
_canread = BA.ObjectToBoolean(_j.RunMethod("CanReadFile",new Object[]{(Object)(_folder+_filename)}));
 };
// not downloaded yet, or downloaded but unreadable: show the remote thumbnail
if (_localexists==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._glide.Load2(mostCurrent.activityBA,"http://content.example/gallerymazhabi/thumb/"+BA.NumberToString(_index)+"new.jpg").Apply(mostCurrent._glide.getRequestOptions().CenterCrop().Override(_img.getWidth(),_img.getHeight()).Placeholder(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_photo_white_24dp.png")).EncodeQuality((int) (50))).Into(_img);
_img_download.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_file_download_white_24dp.png").getObject()));
 }else if(_canread) { 
mostCurrent._glide.Load(mostCurrent.activityBA,_folder,_filename).Apply(mostCurrent._glide.getRequestOptions().CenterCrop().Override(_img.getWidth(),_img.getHeight()).Placeholder(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_photo_white_24dp.png"))).Into(_img);
_img_download.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_visibility_white_24dp.png").getObject()));
 }else {
mostCurrent._glide.Load2(mostCurrent.activityBA,"http://content.example/gallerymazhabi/thumb/"+BA.NumberToString(_index)+"new.jpg").Apply(mostCurrent._glide.getRequestOptions().CenterCrop().Override(_img.getWidth(),_img.getHeight()).Placeholder(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_photo_white_24dp.png")).EncodeQuality((int) (50))).Into(_img);
_img_download.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_visibility_white_24dp.png").getObject()));
 };
// The row is fixed at 180 dip, matching the views placed in the holder.
_item.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
return "";
}
/**
 * Builds one cell. The AddView order fixes the child indices that _lv_onbindviewholder reads: 0
 * background, 1 image, 2 dark strip, 3 icon, 4 size.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _item,int _viewtype) throws Exception{
LabelWrapper _back = null;
PanelWrapper _pnl_set = null;
LabelWrapper _img = null;
LabelWrapper _img_size = null;
_back = new LabelWrapper();
_back.Initialize(mostCurrent.activityBA,"b_img");
// Each cell is a third of the grid width minus 5 dip, leaving a gap between the three columns.
_item.AddView((View)(_back.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._layoutview.getWidth()/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
_back.setColor(((int)0xffe5e4e4));
// The shared _imageview field is re-initialized for every holder, so after this call it refers to
// the last cell created.
mostCurrent._imageview.Initialize(mostCurrent.activityBA,"imageview");
_item.AddView((View)(mostCurrent._imageview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._layoutview.getWidth()/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
mostCurrent._imageview.BringToFront();
_pnl_set = new PanelWrapper();
_pnl_set.Initialize(mostCurrent.activityBA,"pnl_set");
// A 36 dip translucent strip at 144 dip, along the bottom of the 180 dip cell, under the icon and
// size labels.
_item.AddView((View)(_pnl_set.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (144)),(int) (mostCurrent._layoutview.getWidth()/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnl_set.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
_img = new LabelWrapper();
_img.Initialize(mostCurrent.activityBA,"img");
_item.AddView((View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (152)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_img.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_img.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_file_download_white_24dp.png").getObject()));
_img_size = new LabelWrapper();
_img_size.Initialize(mostCurrent.activityBA,"");
// The size label starts 30 dip in, after the 20 dip icon at 5 dip, and is 45 dip narrower than the
// cell.
_item.AddView((View)(_img_size.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (152)),(int) (mostCurrent._layoutview.getWidth()/(double)3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_img_size.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_img_size.setTextSize((float) (11));
_img_size.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_img_size.setTypeface((Typeface)(mostCurrent._main._font_app.getObject()));
return "";
}
/**
 * Marks the adivery interstitial as failed and asks for a tapsell one unless that has failed
 * already. _tapsellplus_full_onerror does the reverse, so each provider is tried at most once per
 * activity instance.
 */
public static String  _on_error(String _msg,String _id) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415859713","On_Error",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
_ch_adivery_full_fail = anywheresoftware.b4a.keywords.Common.True;
if (_ch_tapsell_full_fail==anywheresoftware.b4a.keywords.Common.False) { 
_show_tapsell_full();};
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("415859722",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Records that the adivery interstitial can be shown, so the next _ad_full_ok uses it.
 */
public static String  _on_interstitial_ad_loaded(String _placementid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415794177","On_Interstitial_Ad_Loaded",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_ad_full_name_ok = "adivery_full";
return "";
}
/**
 * Opens every target that has a non-empty setting: channel, market page and web link. A record
 * with all three set therefore starts up to three activities from one tap.
 */
public static String  _pnl_ad_shakhsi_click() throws Exception{
String _chanel = "";
String _packagename = "";
String _market = "";
String _linkweb = "";
try {
_chanel = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_chanel");
_packagename = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_package");
_market = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_market");
_linkweb = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_linkweb");
if (mostCurrent._starter._pm_setting.GetString("ad_shakhsi_chanel").equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("415466508","chanel hast",-14517707);
mostCurrent._ad_shakhsi._openchannel(mostCurrent.activityBA,_packagename,_chanel);
 };
if (mostCurrent._starter._pm_setting.GetString("ad_shakhsi_market").equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("415466513","market hast",-14517707);
mostCurrent._ad_shakhsi._openmarket(mostCurrent.activityBA,_market,_packagename);
 };
if (mostCurrent._starter._pm_setting.GetString("ad_shakhsi_linkweb").equals("") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("415466518","linkweb hast",-14517707);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(_linkweb)));
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("415466524",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs once per process. The timer, bitmap holder and the strings shared with the download task
 * survive across activity instances.
 */
public static String  _process_globals() throws Exception{
_activityresultevent = new Object();
_downloadedbitmap = new CanvasWrapper.BitmapWrapper();
_imageurl = "";
_img_position = "";
_timer_hover = new Timer();
return "";
}
public static String  _progress_pnl_click() throws Exception{
return "";
}
/**
 * Receives one size result on the main thread. Values of 0 or -1 are not stored, so that index is
 * requested again on its next bind. Every result, stored or not, counts toward completion.
 */
public static String  _remotesize_result(int _index,long _bytes) throws Exception{
if (_bytes>0) { 
mostCurrent._imagesizes.Put((Object)(_index),(Object)(_bytes));
 };
// Results requested by _lv_onbindviewholder arrive here too and also count toward the batch.
_completedimagecount = (int) (_completedimagecount+1);
anywheresoftware.b4a.keywords.Common.LogImpl("412582919","\u0639\u06a9\u0633 "+BA.NumberToString(_index)+" = "+BA.NumberToString(_bytes)+" bytes    "+BA.NumberToString(_completedimagecount)+"/"+BA.NumberToString(_pendingimagecount),0);
// once every pending size has arrived, persist them
if (_completedimagecount==_pendingimagecount) { 
// Once the counts match, the batch total becomes the saved count. For example, pending 4 of total
// 24 means the fourth result saves the map and sets image_size_count to 24.
_savedimagecount = _totalimagecount;
mostCurrent._starter._pm_setting.SetString("image_size_count",BA.NumberToString(_savedimagecount));
_saveimagesizes();
anywheresoftware.b4a.keywords.Common.LogImpl("412582925","\u062a\u0645\u0627\u0645 \u062d\u062c\u0645\u200c\u0647\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0646\u062f",0);
 };
return "";
}
/**
 * Opens the system folder picker, asking for read and write access and pointing its start location
 * at the pictures folder. The result comes back through _startintentforresult to _ion_event.
 */
public static String  _openfolderpicker() throws Exception{
IntentWrapper _intent = null;
JavaObject _jo = null;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.OPEN_DOCUMENT_TREE","");
// Read and write grants are requested here, so the returned intent carries the flags
// PersistUriPermission needs.
_intent.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(Intent.FLAG_GRANT_READ_URI_PERMISSION,Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// SetInitialUri stores the document URI as EXTRA_INITIAL_URI on the intent.
_jo.RunMethod("SetInitialUri",new Object[]{(Object)(_intent.getObject()),(Object)("content://com.android.externalstorage.documents/document/primary%3APictures%2FSample%20Studio%2Fziaratashora")});
anywheresoftware.b4a.keywords.Common.LogImpl("413041678","IMAGE URI = content://com.android.externalstorage.documents/document/primary%3APictures%2FSample%20Studio%2Fziaratashora",0);
anywheresoftware.b4a.keywords.Common.LogImpl("413041679","IMAGE INTENT = "+BA.ObjectToString(_intent),0);
_startintentforresult(_intent);
return "";
}
/**
 * Writes the whole size map, compressed, to image_sizes.dat at position 0, the layout
 * _loadimagesizes reads. The second argument false opens the file for writing.
 */
public static String  _saveimagesizes() throws Exception{
RandomAccessFile _ras = null;
_ras = new RandomAccessFile();
_ras.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"image_sizes.dat",anywheresoftware.b4a.keywords.Common.False);
_ras.WriteObject((Object)(mostCurrent._imagesizes.getObject()),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_ras.Close();
return "";
}
/**
 * Builds the bottom ad card from the stored ad_shakhsi_* settings: icon, title, close image,
 * content text and a coloured button strip. A tap on the inner panel raises pnl_ad_shakhsi_click.
 */
public static String  _show_ad_shakhsi_baner() throws Exception{
CardViewWrapper _card_shakhsi = null;
PanelWrapper _pnl_ad_shakhsi = null;
ImageViewWrapper _ic = null;
LabelWrapper _txt_title = null;
LabelWrapper _btn_close = null;
LabelWrapper _txt_content = null;
ColorDrawable _colordrawable = null;
LabelWrapper _burchspaze = null;
LabelWrapper _btn_ad_shakhsi = null;
_card_shakhsi = new CardViewWrapper();
_card_shakhsi.Initialize(mostCurrent.activityBA,"card_shakhsi");
_card_shakhsi.setMaxElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_card_shakhsi.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_card_shakhsi.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_card_shakhsi.SetContentPadding((int) (0),(int) (0),(int) (0),(int) (0));
_card_shakhsi.setUseCompatPadding(anywheresoftware.b4a.keywords.Common.True);
_card_shakhsi.setPreventCornerOverlap(anywheresoftware.b4a.keywords.Common.False);
_card_shakhsi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The card is 74 dip tall and sits on the bottom edge, 5 dip in from each side.
mostCurrent._activity.AddView((View)(_card_shakhsi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74)));
_pnl_ad_shakhsi = new PanelWrapper();
_pnl_ad_shakhsi.Initialize(mostCurrent.activityBA,"pnl_ad_shakhsi");
// Inner panel sizes come from the card size set just above, so the card must be added before them.
_card_shakhsi.AddView((View)(_pnl_ad_shakhsi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_card_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_card_shakhsi.getHeight()));
_pnl_ad_shakhsi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ic = new ImageViewWrapper();
_ic.Initialize(mostCurrent.activityBA,"");
_pnl_ad_shakhsi.AddView((View)(_ic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_ic.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The icon loads asynchronously from the stored URL into the 35 dip image.
new Hitex_Glide().Load2(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("ad_shakhsi_url_icon")).Into(_ic);
_txt_title = new LabelWrapper();
_txt_title.Initialize(mostCurrent.activityBA,"");
_pnl_ad_shakhsi.AddView((View)(_txt_title.getObject()),(int) (_ic.getLeft()+_ic.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pnl_ad_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_txt_title.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txt_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_txt_title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_txt_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// divide by the user's font scale so the banner text keeps its size
_txt_title.setTextSize((float) (13/(double)_fontscale));
_txt_title.setText(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_title")));
_btn_close = new LabelWrapper();
_btn_close.Initialize(mostCurrent.activityBA,"");
// The close image sits in the top-right 35 by 32 dip corner. It is created without an event name.
_pnl_ad_shakhsi.AddView((View)(_btn_close.getObject()),(int) (_pnl_ad_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_btn_close.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btn_close.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8.png").getObject()));
_txt_content = new LabelWrapper();
_txt_content.Initialize(mostCurrent.activityBA,"");
_pnl_ad_shakhsi.AddView((View)(_txt_content.getObject()),(int) (0),(int) (_pnl_ad_shakhsi.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_pnl_ad_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_txt_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_txt_content.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_txt_content.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_txt_content.setTypeface((Typeface)(mostCurrent._main._font_app.getObject()));
_txt_content.setTextSize((float) (11/(double)_fontscale));
_txt_content.setText(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_content")));
_colordrawable = new ColorDrawable();
// A rounded coloured background with a corner radius of 150, used behind the button text.
_colordrawable.Initialize((int) (0xff9f2062),(int) (150));
_burchspaze = new LabelWrapper();
_burchspaze.Initialize(mostCurrent.activityBA,"");
// The strip starts 20 dip left of the panel, so its left rounded edge is cut off and only the
// right end shows as rounded.
_pnl_ad_shakhsi.AddView((View)(_burchspaze.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_pnl_ad_shakhsi.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_burchspaze.setBackground((android.graphics.drawable.Drawable)(_colordrawable.getObject()));
_btn_ad_shakhsi = new LabelWrapper();
_btn_ad_shakhsi.Initialize(mostCurrent.activityBA,"btn_ad_shakhsi");
// The transparent label with the button text lies over the strip. Its width is 30 dip less than
// the strip's, 29 percent of the screen width minus 15 dip.
_pnl_ad_shakhsi.AddView((View)(_btn_ad_shakhsi.getObject()),(int) (0),(int) (_pnl_ad_shakhsi.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_btn_ad_shakhsi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btn_ad_shakhsi.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn_ad_shakhsi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn_ad_shakhsi.setTextSize((float) (12/(double)_fontscale));
_btn_ad_shakhsi.setTypeface((Typeface)(mostCurrent._main._font_app.getObject()));
mostCurrent._all_class._stylelabel(mostCurrent.activityBA,_btn_ad_shakhsi,anywheresoftware.b4a.keywords.Common.True);
_btn_ad_shakhsi.setText(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_btn")));
return "";
}
/**
 * Shows the adivery interstitial only if it has finished loading for the stored token. Otherwise
 * nothing happens.
 */
public static String  _show_adivery_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415728641","show_adivery_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (mostCurrent._adivery.IsLoaded(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_full"))) { 
mostCurrent._adivery.Show(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_full"));
 };
return "";
}
/**
 * Adds a hidden panel above the bottom edge and places the adivery smart banner in it. The panel
 * appears when adiveryhamsan_ad_loaded fires, or is hidden again by a tapsell response.
 */
public static String  _show_adivery_hamsan() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("414614529","show_adivery_hamsan",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
mostCurrent._p_adivery_hamsan.Initialize(mostCurrent.activityBA,"p_adivery_hamsan");
// The panel is _val_ad_height + 10 dip tall and ends 1 dip above the bottom edge.
mostCurrent._activity.AddView((View)(mostCurrent._p_adivery_hamsan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_val_ad_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_val_ad_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._p_adivery_hamsan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// stays hidden until the banner has loaded
mostCurrent._p_adivery_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._v_sdk.getSdkVersion()>20) { 
mostCurrent._p_adivery_hamsan.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
// The banner fills the panel, so the panel must be added to the activity before its width and
// height are read.
mostCurrent._hamsan_adivery.Initialize2(mostCurrent.activityBA,"adiveryhamsan",mostCurrent._starter._pm_setting.GetString("adivery_token_baner"),AdiveryBannerAd.SMART_BANNER);
mostCurrent._p_adivery_hamsan.AddView((View)(mostCurrent._hamsan_adivery.getObject()),(int) (0),(int) (0),mostCurrent._p_adivery_hamsan.getWidth(),mostCurrent._p_adivery_hamsan.getHeight());
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("414614545",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds the storage permission dialog. Its buttons raise DialoPermission_ButtonPressed.
 */
public static String  _show_dialog_permission() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
anywheresoftware.b4a.keywords.Common.LogImpl("416318465","show_dialog_Permission",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"DialoPermission");
_dialog.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.TitleColor(((int)0xffa62626));
_dialog.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dialog.PositiveColor(((int)0xffa62626));
_dialog.Typeface((Typeface)(mostCurrent._main._font_app.getObject()),(Typeface)(mostCurrent._main._font_app.getObject()));
_dialog.Title(BA.ObjectToCharSequence("مجوز دسترسی"));
_dialog.Content(BA.ObjectToCharSequence("برای ذخیره و مشاهده عکس ها باید اجازه دسترسی به کارت حافظه را بدهید."));
_dialog.PositiveText(BA.ObjectToCharSequence("باشه"));
_dialog.NeutralColor(((int)0xffa62626));
_dialogs_rtl(_dialog);
return "";
}
/**
 * Builds the folder access dialog. Its buttons raise Dialosaf_ButtonPressed, and the positive one
 * opens the folder picker.
 */
public static String  _show_dialog_saf() throws Exception{
MaterialDialogBuilderWrapper _dialog = null;
anywheresoftware.b4a.keywords.Common.LogImpl("413303809","show_dialog_saf",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialosaf");
_dialog.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_dialog.TitleColor(((int)0xff2d2d2d));
_dialog.ContentColor(((int)0xff555555));
_dialog.PositiveColor(((int)0xff2ea043));
_dialog.Typeface((Typeface)(mostCurrent._main._font_app.getObject()),(Typeface)(mostCurrent._main._font_app.getObject()));
_dialog.Title(BA.ObjectToCharSequence("دسترسی به عکس ها"));
_dialog.Content(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0639\u06a9\u0633 \u0642\u0628\u0644\u0627\u064b \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u0627\u0645\u0627 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0622\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u067e\u0648\u0634\u0647 \u00ab\u0632\u06cc\u0627\u0631\u062a \u0639\u0627\u0634\u0648\u0631\u0627\u00bb \u062f\u0627\u0631\u06cc\u0645.\n\n\u062f\u0631 \u0635\u0641\u062d\u0647 \u0628\u0639\u062f\u060c \u067e\u0648\u0634\u0647 Pictures/Sample Studio/ziaratashora \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u0648 \u0631\u0648\u06cc \u00ab\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u067e\u0648\u0634\u0647\u00bb \u0628\u0632\u0646\u06cc\u062f."));
_dialog.PositiveText(BA.ObjectToCharSequence("ادامه"));
_dialog.NegativeText(BA.ObjectToCharSequence("انصراف"));
_dialog.NegativeColor(((int)0xff828282));
_dialog.NeutralColor(((int)0xffa62626));
_dialogs_rtl(_dialog);
return "";
}
/**
 * Draws the 56 dip top bar with title and back button. It then either requests the image count or,
 * when ads are not allowed, builds the grid from the cached count or shows a no-connection label
 * when there is no cached count.
 */
public static String  _show_layout() throws Exception{
PanelWrapper _panl_top = null;
LabelWrapper _txt_panl_top = null;
LabelWrapper _b_btn_back = null;
LabelWrapper _btn_back = null;
Hitex_VolleyX _hitex_volley = null;
Hitex_Request _rq = null;
LabelWrapper _txt_nonet = null;
Amir_RippleWrapper _a_ripple = null;
anywheresoftware.b4a.keywords.Common.LogImpl("412386305","show_layout",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._activity.setColor(((int)0xfffafafa));
_panl_top = new PanelWrapper();
_panl_top.Initialize(mostCurrent.activityBA,"");
// Full-width bar, 56 dip tall. Elevation is set only from API 21 on, inside a try so that an error
// cannot stop the layout.
mostCurrent._activity.AddView((View)(_panl_top.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_panl_top.setColor(((int)0xff9a8024));
try {
if (Phone.getSdkVersion()>=21) { 
_panl_top.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("412386324",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_txt_panl_top = new LabelWrapper();
_txt_panl_top.Initialize(mostCurrent.activityBA,"");
// The title takes the width left of the back icon: the screen minus 24 dip of icon and two 16 dip
// margins.
_panl_top.AddView((View)(_txt_panl_top.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_txt_panl_top.setText(BA.ObjectToCharSequence("تصاویر"));
_txt_panl_top.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txt_panl_top.setTextSize((float) (20));
_txt_panl_top.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_txt_panl_top.setTypeface((Typeface)(mostCurrent._main._font_app.getObject()));
_b_btn_back = new LabelWrapper();
_b_btn_back.Initialize(mostCurrent.activityBA,"b_btn_back");
// A 56 dip transparent touch target on the right edge raises b_btn_back_click. The ripple is
// attached to it at the end of this method.
_panl_top.AddView((View)(_b_btn_back.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_btn_back = new LabelWrapper();
_btn_back.Initialize(mostCurrent.activityBA,"btn_back");
// The visible 24 dip arrow sits inside the touch target with 16 dip margins.
_panl_top.AddView((View)(_btn_back.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_btn_back.SetBackgroundImageNew((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_arrow_forward_white_24dp.png").getObject()));
// Seeds the Advertising setting with 107 the first time it is empty.
if (mostCurrent._starter._pm_setting.GetString("Advertising").equals("")) { 
mostCurrent._starter._pm_setting.SetString("Advertising",BA.NumberToString(107));
 };
// The count request is made only when ads are allowed. Otherwise the screen works from the cached
// countimage value.
if (mostCurrent._all_class._canshowads(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
// ask the server how many images exist; the list is built in Hitex_countimage_onResponse
_hitex_volley = new Hitex_VolleyX();
_hitex_volley.Initialize(processBA,"Hitex_countimage");
_rq = new Hitex_Request();
_rq = _hitex_volley.StringRequest(anywheresoftware.b4a.keywords.Common.Null,_hitex_volley.GET,"http://content.example/gallerymazhabi/image/countimage.php");
_rq.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_hitex_volley.AddToRequestQueue(_rq);
 }else {
// No cached count means there is nothing to show, so a centred no-connection label replaces the
// grid.
if (mostCurrent._starter._pm_setting.GetString("countimage").equals("")) { 
_txt_nonet = new LabelWrapper();
_txt_nonet.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(_txt_nonet.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_txt_nonet.setText(BA.ObjectToCharSequence("دسترسی شما به اینترنت قطع می باشد!"));
_txt_nonet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_txt_nonet.setTextSize((float) (16));
_txt_nonet.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_txt_nonet.setTypeface((Typeface)(mostCurrent._main._font_app.getObject()));
 }else {
// The same grid as in the count response, except that its height does not subtract _val_ad_height.
// No banner is loaded on this branch, because _load_admanagement also requires _canshowads.
mostCurrent._layoutview.Initializer(mostCurrent.activityBA,"LV").GridView((int) (3)).Build();
mostCurrent._activity.AddView((View)(mostCurrent._layoutview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66))));
mostCurrent._layoutview.Show();
_setltrlayout((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._layoutview.getObject()))));
 };
 };
// The ripple plays on the touch target for 300 ms, the same delay _timer_hover waits before
// acting.
_a_ripple = new Amir_RippleWrapper();
_a_ripple.Initialize(processBA);
_a_ripple.setView((View)(_b_btn_back.getObject()));
_a_ripple.RippleAlpha((float) (0.2)).RippleColor(((int)0xfff1eb84)).RippleDuration((int) (300)).RippleRoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))).RippleOverlay(anywheresoftware.b4a.keywords.Common.True).Create();
return "";
}
/**
 * The picture back button arms the 300 ms timer in mode 1, which hides the picture overlay when it
 * fires.
 */
public static String  _show_pic_b_btn_back_click() throws Exception{
_number_hover = (int) (1);
_timer_hover.Initialize(processBA,"timer_hover",(long) (300));
_timer_hover.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the picture overlay if it is visible. It does not finish the activity.
 */
public static String  _show_pic_b_btn_back_up1() throws Exception{
if (mostCurrent._show_pic_back.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._show_pic_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _show_pic_back_click() throws Exception{
return "";
}
/**
 * Adds a full-screen translucent panel with a circular progress arc, scaled 0 to 100 and updated
 * by _task_onprogressupdate. With no connection it only shows a toast.
 */
public static String  _show_progress() throws Exception{
if (new ARIAlib().TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._progress_pnl.Initialize(mostCurrent.activityBA,"progress_pnl");
// A new panel is initialized and added on each download. _task_onpostexecute hides it when the
// result is "done", and the back key hides it too.
mostCurrent._activity.AddView((View)(mostCurrent._progress_pnl.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._progress_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._progressarc.Initialize(processBA,"apm1");
// The arc starts at 40 percent of the width and height. Its width and height are both 20 percent
// of the screen width, so it stays square.
mostCurrent._progress_pnl.AddView((View)(mostCurrent._progressarc.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._progressarc.setMax((int) (100));
mostCurrent._progressarc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دسترسی شما به اینترنت قطع می باشد!."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Requests a tapsell interstitial under the tapsellPlus_full prefix. It becomes showable only when
 * _tapsellplus_full_onresponse stores the response id.
 */
public static String  _show_tapsell_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415925249","show_tapsell_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
mostCurrent._tapsellplus_full.InitializeWithEventPrefix(mostCurrent.activityBA,mostCurrent._main._tapsell_key,"tapsellPlus_full");
mostCurrent._tapsellplus_full.RequestInterstitialAd(mostCurrent._starter._pm_setting.GetString("tapsell_token_full"));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("415925254",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Adds a hidden bottom panel of _val_ad_height and requests a tapsell standard banner into a 320
 * by 100 dip panel inside it. _tapsellplus_baner_onresponse shows the panel.
 */
public static String  _show_tapsell_hamsan() throws Exception{
PanelWrapper _p_banner = null;
anywheresoftware.b4a.keywords.Common.LogImpl("414876673","show_tapsell_hamsan",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// A new panel is created on each call, so a fallback from adivery builds a fresh one.
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
mostCurrent._p_tapsell_hamsan.Initialize(mostCurrent.activityBA,"p_tapsell_hamsan");
mostCurrent._activity.AddView((View)(mostCurrent._p_tapsell_hamsan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_val_ad_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_val_ad_height);
mostCurrent._p_tapsell_hamsan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p_tapsell_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._v_sdk.getSdkVersion()>20) { 
mostCurrent._p_tapsell_hamsan.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
_p_banner = new PanelWrapper();
_p_banner.Initialize(mostCurrent.activityBA,"");
// 320x100 banner centred horizontally
mostCurrent._p_tapsell_hamsan.AddView((View)(_p_banner.getObject()),(int) (mostCurrent._p_tapsell_hamsan.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p_banner.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tapsellplus_baner.InitializeWithEventPrefix(mostCurrent.activityBA,mostCurrent._main._tapsell_key,"tapsellPlus_baner");
// The banner is requested and shown straight into the inner panel. Responses and errors go to the
// tapsellPlus_baner_* handlers.
mostCurrent._tapsellplus_baner.RequestAndShowStandardBanner(mostCurrent._starter._pm_setting.GetString("tapsell_token_baner"),TapsellPlusB4A.BANNER_320x100,(Object)(_p_banner.getObject()));
return "";
}
/**
 * Opens an image already stored in the pictures folder. It copies the image to image1.jpg in the
 * app's external folder, decodes it, and starts act_showpic.
 */
public static void  _showdownloadedimage() throws Exception{
ResumableSub_ShowDownloadedImage rsub = new ResumableSub_ShowDownloadedImage(null);
rsub.resume(processBA, null);
}
// copies the stored image to image1.jpg and opens it in act_showpic
public static class ResumableSub_ShowDownloadedImage extends BA.ResumableSub {
/**
 * Created with a null parent. The parent.X accesses inside only reach static members.
 */
public ResumableSub_ShowDownloadedImage(galerytouch parent) {
this.parent = parent;
}
galerytouch parent;
String _folder = "";
String _filename = "";
String _path = "";
JavaObject _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("413172737","ShowDownloadedImage",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_folder = "";
_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures/Sample Studio/ziaratashora/";
_filename = "";
_filename = parent._img_position+".jpg";
break;

// Any previous working copy is deleted first, so the copy in state 5 writes a new file.
case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"image1.jpg")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"image1.jpg");
break;

// Sleep(0) yields once between the delete and the copy. There is no catch state, so a failing copy
// or decode propagates to the caller.
case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 5;
return;

case 5:
this.state = -1;
// The source name comes from _img_position, so _lv_itemclick must set it before this sub starts.
anywheresoftware.b4a.keywords.Common.File.Copy(_folder,_filename,parent.mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"image1.jpg");
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 6;
return;

case 6:
this.state = -1;
_path = "";
_path = parent.mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default")+"/image1.jpg";
_j = new JavaObject();
_j.InitializeStatic("android.graphics.BitmapFactory");
// decodeFile returns null for an unreadable file. The activity is started with that bitmap wrapper
// anyway.
parent._downloadedbitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_j.RunMethod("decodeFile",new Object[]{(Object)(_path)})));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._act_showpic.getObject()));
break;

            }
        }
    }
}
/**
 * Requests sizes only for image indices not covered by the saved count. It loads the stored map
 * first, so sizes from earlier runs are shown without any request.
 */
public static String  _startimagesizecheck(int _totalcount) throws Exception{
String _oldsavedcount_str = "";
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("412451841","StartImageSizeCheck",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_loadimagesizes();
_oldsavedcount_str = "";
_oldsavedcount_str = mostCurrent._starter._pm_setting.GetString("image_size_count");
// An empty image_size_count means no batch has ever completed, so every index is requested.
if (_oldsavedcount_str.equals("")) { 
_savedimagecount = (int) (0);
 }else {
_savedimagecount = (int) (Double.parseDouble(_oldsavedcount_str));
 };
// Nothing new: the count has not grown since the last completed batch.
if (_totalcount<=_savedimagecount) { 
anywheresoftware.b4a.keywords.Common.LogImpl("412451854","\u0647\u0645\u0647 \u062d\u062c\u0645\u200c\u0647\u0627 \u0642\u0628\u0644\u0627\u064b \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647. \u062a\u0639\u062f\u0627\u062f: "+BA.NumberToString(_savedimagecount),0);
return "";
 };
_totalimagecount = _totalcount;
// For example, total 24 and saved 20 give pending 4, and the loop below requests indices 20 to 23.
_pendingimagecount = (int) (_totalcount-_savedimagecount);
_completedimagecount = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("412451862","\u0634\u0631\u0648\u0639 \u062f\u0631\u06cc\u0627\u0641\u062a \u062d\u062c\u0645\u200c\u0647\u0627 \u0627\u0632 "+BA.NumberToString(_savedimagecount)+" \u062a\u0627 "+BA.NumberToString((_totalcount-1)),0);
// only request the sizes of images added since the last run
for (_i = _savedimagecount ; _i <= _totalcount-1 ; _i++) {
_requestremotefilesize(_i);
 }
return "";
}
/**
 * Starts the intent for a result through a proxy that implements IOnActivityResult with the ion
 * prefix. processBA's onActivityResult routing then calls _ion_event.
 */
public static String  _startintentforresult(IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// the result is delivered to ion_Event
_activityresultevent = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
// StartForResult passes the proxy and intent to processBA.startActivityForResult.
_jo.RunMethod("StartForResult",new Object[]{_activityresultevent,(Object)(_intent.getObject())});
return "";
}
public static String  _tapsellplus_baner_onclosed(String _responseid,String _message) throws Exception{
return "";
}
/**
 * Marks the tapsell banner as failed and tries the adivery banner unless that one has failed
 * already.
 */
public static String  _tapsellplus_baner_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415073281","tapsellPlus_baner_OnError",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
_ch_tapsell_fail = anywheresoftware.b4a.keywords.Common.True;
// fall back to the Adivery banner
if (_ch_adivery_fail==anywheresoftware.b4a.keywords.Common.False) { 
_show_adivery_hamsan();};
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("415073290",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_baner_onopened(String _responseid,String _message) throws Exception{
return "";
}
/**
 * A tapsell banner response hides the adivery panel and shows the tapsell panel. Each panel is
 * touched only if it was initialized, which depends on which providers were tried.
 */
public static String  _tapsellplus_baner_onresponse(String _zoneid,String _responseid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415007745","tapsellPlus_baner_OnResponse",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
if (mostCurrent._p_adivery_hamsan.IsInitialized()) { 
mostCurrent._p_adivery_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._p_tapsell_hamsan.IsInitialized()) { 
mostCurrent._p_tapsell_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("415007751",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_baner_onsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("414942209","tapsellPlus_baner_OnSuccess",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _tapsellplus_full_onclosed(String _responseid,String _message) throws Exception{
return "";
}
/**
 * Marks the tapsell interstitial as failed and loads the adivery one unless that has failed
 * already.
 */
public static String  _tapsellplus_full_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416121857","tapsellPlus_full_OnError",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
_ch_tapsell_full_fail = anywheresoftware.b4a.keywords.Common.True;
if (_ch_adivery_full_fail==anywheresoftware.b4a.keywords.Common.False) { 
_load_adivery_full();};
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("416121866",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_full_onopened(String _responseid,String _message) throws Exception{
return "";
}
/**
 * Stores the response id and names tapsell as the ready interstitial for _ad_full_ok.
 */
public static String  _tapsellplus_full_onresponse(String _zoneid,String _responseid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416056321","tapsellPlus_full_OnResponse",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try {
_val_tapsell_full_responeid = _responseid;
_ad_full_name_ok = "tapsell_full";
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("416056329",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_full_onsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("415990785","tapsellPlus_full_OnSuccess",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Downloads the tapped image into the pictures folder under _name_pic. It returns the downloader's
 * result, or Null when not connected or when the download throws.
 */
public static Object  _task_doinbackground(Object[] _params) throws Exception{
AriaFile _f = null;
try {
_f = new AriaFile();
_f.initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures/Sample Studio/ziaratashora/",_name_pic);
// The downloader must already be initialized with this task. _lv_itemclick does that right after
// Run.
if (mostCurrent._downloader.IsConnected()==anywheresoftware.b4a.keywords.Common.True) { 
return (Object)(mostCurrent._downloader.Download(processBA,_imageurl,_f.GetPath()));
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("413697037",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public static String  _task_oncancelled() throws Exception{
return "";
}
/**
 * Acts only on the result "done". It refreshes the grid so the cell shows its stored state,
 * rebuilds image1.jpg, adds the image to the gallery, and opens act_showpic. Any other result
 * leaves the progress overlay showing.
 */
public static String  _task_onpostexecute(Object _result) throws Exception{
String _localpath = "";
JavaObject _j = null;
anywheresoftware.b4a.keywords.Common.LogImpl("413828100","OnPostExecute ="+BA.ObjectToString(_result),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Null, cancellation and failure all fail this equality test.
if (BA.ObjectToString(_result).equals("done")) { 
mostCurrent._progress_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._layoutview.notifyDataSetChanged();
// Any old working copy is removed before the copy. The copy source folder comes from
// main._name_folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"/image1.jpg")) {
anywheresoftware.b4a.keywords.Common.LogImpl("413828109","عکس وجود دارد GetSafeDirDefaultExternal",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"/image1.jpg");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+mostCurrent._main._name_folder,_img_position+".jpg",mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default"),"/image1.jpg");
new ARIAlib().AddMediaToGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+mostCurrent._main._name_folder,_img_position+".jpg");
_localpath = mostCurrent._starter._runtimepermissions.GetSafeDirDefaultExternal("Default")+"/image1.jpg";
_j = new JavaObject();
_j.InitializeStatic("android.graphics.BitmapFactory");
// The decoded working copy becomes the bitmap act_showpic receives.
_downloadedbitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_j.RunMethod("decodeFile",new Object[]{(Object)(_localpath)})));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_showpic.getObject()));
 };
return "";
}
public static String  _task_onpreexecute() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("413893634","start task",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
return "";
}
/**
 * Progress values go straight to the arc, whose max is 100.
 */
public static String  _task_onprogressupdate(int _progress) throws Exception{
mostCurrent._progressarc.setProgress(_progress);
return "";
}
/**
 * Runs the back action chosen by _number_hover once the 300 ms delay ends, then disables the timer
 * so it fires only once per click.
 */
public static String  _timer_hover_tick() throws Exception{
// the timer delays the back action until the ripple has played
if (_number_hover==1) { 
_show_pic_b_btn_back_up1();}
else if(_number_hover==2) { 
_b_btn_back_up1();};
_timer_hover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// sends a HEAD request and reports Content-Length (or -1) via remotesize_result
public void GetRemoteFileSizeAsync(final String url, final int idx) {
    // Each call starts its own thread with a HEAD request, 10 s connect and read timeouts, and
    // redirects followed. Binding many cells at once therefore starts one thread per unknown size.
    new Thread(new Runnable() {
        public void run() {
            long size = -1;
            HttpURLConnection connection = null;

            try {
                URL _url = new URL(url);
                connection = (HttpURLConnection) _url.openConnection();
                connection.setRequestMethod("HEAD");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setInstanceFollowRedirects(true);

                connection.connect();
                // getContentLengthLong returns -1 when the server sends no length. Any exception
                // also leaves size at -1.
                size = connection.getContentLengthLong();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // After the connection is closed, the result is posted to the main thread as
                // remotesize_result(idx, size). This happens for failures too, so every request is
                // counted.
                if (connection != null) connection.disconnect();
            }

            // برگشت به B4A
            processBA.raiseEventFromDifferentThread(null, null, 0, "remotesize_result", false,
                    new Object[] {idx, size});
        }
    }).start();
}
 /**
  * Makes a granted tree URI survive restarts. Only the read and write bits of the flags are passed
  * on. It returns false when the grant cannot be taken, for example for a URI the picker did not
  * grant.
  */
 public boolean PersistUriPermission(String uri, int flags) {
    try {
        Uri treeUri = Uri.parse(uri);
        ContentResolver resolver = getContentResolver();

        // فقط مجوز خواندن/نوشتن نگه داشته شود
        resolver.takePersistableUriPermission(treeUri, 
            flags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

        return true;
    } catch (Exception e) {
        e.printStackTrace();
        return false;
    }
}
/**
 * Looks for a file by exact display name among the direct children of the tree's root document. It
 * returns the first match's document URI, or "" when the query yields nothing, nothing matches, or
 * an error occurs. Subfolders are not searched.
 */
public String FindFileInTree(String treeUriStr, String fileName) {
    Cursor c = null;
    try {
        Uri treeUri = Uri.parse(treeUriStr);
        ContentResolver resolver = getContentResolver();

        String parentDocId = DocumentsContract.getTreeDocumentId(treeUri);
        // Child documents are listed under the tree's own root id, so the granted tree URI covers
        // the query.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentDocId);

        c = resolver.query(childrenUri, 
            new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, 
                         DocumentsContract.Document.COLUMN_DISPLAY_NAME}, 
            null, null, null);

        if (c == null) return "";

        int idCol   = c.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
        int nameCol = c.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);

        // Names are compared exactly, so "7.jpg" does not match "7.JPG".
        while (c.moveToNext()) {
            String name = c.getString(nameCol);
            if (fileName.equals(name)) {
                String docId = c.getString(idCol);
                Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
                return fileUri.toString();
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        if (c != null) c.close();
    }
    return "";
}
/**
 * Decodes a bitmap from a content URI. It returns null when the stream cannot be opened or
 * decoding fails, which the caller detects through IsInitialized.
 */
public Bitmap OpenBitmapFromUri(String uriStr) {
    try {
        Uri uri = Uri.parse(uriStr);
        InputStream is = getContentResolver().openInputStream(uri);
        if (is == null) return null;
        Bitmap bmp = BitmapFactory.decodeStream(is);
        is.close();
        return bmp;
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
}
/**
 * Reports whether the path can be opened for reading by actually opening it. A missing file and a
 * denied read both give false.
 */
public boolean CanReadFile(String filePath) {
    try {
        FileInputStream fis = new FileInputStream(filePath);
        fis.close();
        return true;
    } catch (Exception e) {
        return false;
    }
}
/**
 * Puts the parsed URI into EXTRA_INITIAL_URI, the extra the document picker uses as its starting
 * location.
 */
public void SetInitialUri(Intent intent, String uriStr) {
    Uri uri = Uri.parse(uriStr);
    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
}
 /**
  * Registers Target as the receiver for the activity result and starts Intent through processBA.
  */
 public void StartForResult(IOnActivityResult Target, Intent Intent) {
    processBA.startActivityForResult(Target, Intent);

    }
 /** Returns true if the default locale is a right to left language. */ public static boolean isRTL() { return (isRTL(Locale.getDefault())); }
  /** Returns true if the locale is a right to left language. */ public static boolean isRTL(Locale locale) {
 	// Only the first character of the locale's display name is checked. For example, a Persian
 	// default locale gives a name starting with an Arabic-script letter, which is RTL, while
 	// "English (United States)" starts with 'E', which is LTR.
 	final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
 	return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC; 
 }
}
