/*
 * Runs one reading page that lists text rows from a local SQLite database, with banner and
 * interstitial ads around them. Android lifecycle callbacks at the top pass into the B4A runtime
 * through processBA, which raises the underscore-prefixed event methods below. _activity_create
 * builds the header and fixed views, fills the scroll view through _show_all, then starts ad
 * loading. State is shared in static fields and reached through mostCurrent, so every view and ad
 * method needs afterFirstLayout to have created activityBA and run _globals first. Banner and
 * interstitial providers come from stored settings and fall back to each other through failure
 * flags.
 */
package com.obbeto.zashora;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;
import com.aghajari.ripple.Amir_RippleWrapper;
import com.glide.Hitex_Glide;

import de.amberhome.objects.CardViewWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.tapsell.plus.b4a.TapsellPlusB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class show extends Activity implements B4AActivity{
	/**
	 * Points at the live instance while it is being created or is resumed. onPause clears it
	 * unless dontPause is set. The static event methods reach every view through it, so they only
	 * work while it is non-null.
	 */
	public static show mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real width, so afterFirstLayout runs at most once
	 * per onCreate; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; that event receives it
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and reused by every later
	 * instance; hooks and events go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to layout. It stays null until afterFirstLayout, and onResume
     * relies on that to tell a fresh create from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it, so
     * only one instance of this page stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static boolean _ad_ch_full;
/**
 * Names the interstitial that is ready to show, tapsell_full or adivery_full, or is empty when
 * none is ready; _ad_full_ok branches on it.
 */
public static String _ad_full_name_ok = "";
/**
 * The four failure flags record which provider's interstitial (full) or banner request failed.
 * Each error handler falls back to the other provider only while that one's flag is still false.
 * They stay set until _globals runs again.
 */
public static boolean _ch_tapsell_full_fail;
public static boolean _ch_adivery_full_fail;
/**
 * Response id from the last TapsellPlus interstitial response; ShowInterstitialAd needs it to show
 * that ad.
 */
public static String _val_tapsell_full_responeid = "";
public static boolean _ch_tapsell_fail;
public static boolean _ch_adivery_fail;
/**
 * Banner height in pixels chosen by _check_admob_size; both banner panels add 10 dip to it.
 */
public static int _val_ad_height;
/**
 * Delays a button action by 300 ms. _n_hover picks which action the tick runs: 0 runs settings, 1
 * runs back.
 */
public static Timer _timer_hover;
public static int _n_hover;
/**
 * When true at resume, the text list is cleared and rebuilt.
 */
public static boolean _ch_show;
/**
 * One cursor shared by several queries in turn; each use closes it before the next query replaces
 * it.
 */
public static SQL.CursorWrapper _cursor;
/**
 * The user's font scale, read at create; banner label sizes are divided by it.
 */
public static float _fontscale;
public Common __c = null;
public TapsellPlusB4A _tapsellplus_baner = null;
public TapsellPlusB4A _tapsellplus_full = null;
public PanelWrapper _p_tapsell_hamsan = null;
public Adivery _adivery = null;
public AdiveryBannerAd _hamsan_adivery = null;
public PanelWrapper _p_adivery_hamsan = null;
public Phone _v_sdk = null;
public Accessibility.Accessibility2 accessibility = null;
public LabelWrapper _txt_justify = null;
public StringUtils stringUtils = null;
public PanelWrapper _pnl_header = null;
public LabelWrapper _btn_back = null;
public LabelWrapper _b_btn_back = null;
public LabelWrapper _btn_setting = null;
public LabelWrapper _b_btn_setting = null;
public ScrollViewWrapper scrollView = null;
public RichStringBuilder.RichString richString = null;
public LabelWrapper _txt_wait = null;
public main _main = null;
public starter _starter = null;
public zashora _zashora = null;
public all_class _all_class = null;
public galerytouch _galerytouch = null;
public a_list _a_list = null;
public act_crop _act_crop = null;
public act_showpic _act_showpic = null;
public act_live _act_live = null;
public setting _setting = null;
public ad_shakhsi _ad_shakhsi = null;
public tabligh _tabligh = null;
public httputils2service _httputils2service = null;
  @Override
 public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and the events raised below find this instance.
        mostCurrent = this;
		// The first instance in the process builds processBA and records the device density. Later
		// instances instead finish any earlier instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.show");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (show).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so this step has to come before
		// the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Clears the old instance's context until afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each create so that WaitForLayout does its work again for this instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl is handed to the starter helper; when startFromActivity returns true, layout polling
		// is also scheduled here after 5 ms.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then pins the measured height and
	 * width into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Polling stops if no instance is current, for example after a pause.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Height and width are copied from the measured layout into its params before the page
			// is built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context, raises globals and then activity_create, and finally the
	 * first activity_resume. The order matters because _globals allocates the wrappers that
	 * activity_create uses through mostCurrent.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obbeto.zashora", "com.obbeto.zashora.show");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is first given the new contexts; SHELL is raised only on the
        // first create of the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obbeto.zashora.show", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (show) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this page or start another one, so the resume step is skipped
		// if this is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (show) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called through reflection, and any
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily; items added before the menu is built appear in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection is used for the ActionBar calls, and errors are only
            // printed.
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
		// With no items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, used only for items flagged
				        // addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with the runtime culture; a click raises the name with
            // _click appended.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button; any other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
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
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with its title as sender, and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return show.class;
	}
    /**
     * Cached subExists results; null means not looked up yet, so each lookup happens once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true swallows the key. Back on API 18 or later is posted and handled
		// later, and true is returned at once. Other keys are handled synchronously and reach the
		// default handling only when the handler reports them as unhandled.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * runDirectly treats a null or true result from activity_keypress as handled. A false result
	 * for back finishes the page, and any other false result is left unhandled.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// As with key down, a null or true result from activity_keyup counts as handled.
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
		// Stores the new intent so that getIntent returns it in later events.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create has not finished yet (no _activity) or when a newer instance
        // is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (show) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (show) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. This
        // stops pending WaitForLayout and ResumeMessage work for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing records this instance so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the link so the next create does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again. The resume event is posted rather than raised directly, so it
        // runs after this callback returns.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and does nothing if, by the time it runs, another instance is
     * current or the activity is gone.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (show) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime routes the result to whatever started the request; the hook receives only
		// the two codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and allocates fresh view and ad wrappers
		// on the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. One
        // activity_permissionresult event is raised per permission, with its name and a granted
        // flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }


public static void initializeProcessGlobals() {
		try {
		    // Runs main's process-global setup through reflection, found by the package name; any
		    // failure is rethrown unchecked and stops the create.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static void _activity_create(boolean _firsttime) throws Exception{
// Starts the resumable create, which returns at its first Sleep; the rest runs later from the
// message queue.
new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
}
/**
 * State machine: 0 leads to 1 and then 3, which does the setup and sleeps; 7 then loads the ads; 5
 * logs an exception; 6 leads to -1 and ends. catchState 5 covers both 3 and 7, so an exception in
 * either is logged and the sub ends.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
show parent;
boolean _firsttime;
public ResumableSub_Activity_Create(show parent, boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
state = 1;
break;
case 1:
state = 6;
catchState = 5;
state = 3;
break;
case 3:
state = 6;
catchState = 5;
_ch_show = false;
// The font scale is read before any label is built, since banner text sizes are divided by it.
_fontscale = Accessibility.Accessibility2.GetUserFontScale();
// Must run before the banner panels are placed, because they are sized from _val_ad_height.
_check_admob_size();
_show_layout();
_show_all();
// Sleep(0) lets queued UI work run before state 7 starts loading ads.
Common.Sleep(mostCurrent.activityBA, this, 0);
state = 7;
return;
case 5:
state = 6;
catchState = 0;
Common.LogImpl("416908306",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;
case 6:
state = -1;
catchState = 0;
break;
case 7:
state = 6;
_load_admanagement();
break;
default:
break;
}
} catch (Exception e) {
// With catchState 0 the exception propagates. Otherwise it is stored as the last exception and the
// loop jumps to the catch state.
if (catchState == 0)
throw e;
state = catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * Back always finishes the page and returns true; other keys return false, which HandleKeyDelayed
 * leaves unhandled. Examples: after 5 s on the page it finishes with no ad. After 30 s, with
 * savedtime 20 s ago, it also finishes with no ad. After 30 s, with savedtime 90 s ago or 0, it
 * stores the current time and calls _ad_full_ok before finishing.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
long _currenttime = DateTime.getNow();
// Milliseconds since main._starttime.
long _liveduration = _currenttime-main._starttime;
Common.LogImpl("419660804","liveDuration: "+BA.NumberToString(_liveduration),Colors.Red);
// an interstitial is offered only after at least 10 seconds on the page and at most once a minute
if (_liveduration>=10000) { 
Common.LogImpl("419660809","\u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 10 \u062b\u0627\u0646\u06cc\u0647 \u062f\u0627\u062e\u0644 \u0635\u0641\u062d\u0647 \u0628\u0648\u062f\u0647",Colors.Red);
// A savedtime of 0 means no interstitial has been offered in this process yet, so the one-minute
// wait does not apply.
if (main._savedtime!=0 && DateTime.getNow()-main._savedtime<60000) { 
mostCurrent._activity.Finish();
return true;
 }
Common.LogImpl("419660814","\u0634\u0631\u0627\u06cc\u0637 \u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a \u0628\u0631\u0642\u0631\u0627\u0631 \u0627\u0633\u062a",Colors.Red);
Common.LogImpl("419660815","lastLiveAdTime: "+BA.NumberToString(main._savedtime),Colors.Red);
// The time is stored before the show call, so the one-minute wait starts even when no interstitial
// is ready.
main._savedtime = DateTime.getNow();
_ad_full_ok();
 };
// Finish follows the show call at once; it does not wait for the ad to close.
mostCurrent._activity.Finish();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Rebuilds only when _ch_show has been set, clearing the flag first; create leaves it false, so
// the first resume changes nothing.
if (_ch_show) { 
_ch_show = false;
mostCurrent.scrollView.getPanel().RemoveAllViews();
_show_all();
 };
return "";
}
/**
 * Approximate diagonal in inches, computed from the activity's pixel size and the device scale.
 */
public static double  _getscreensize() throws Exception{
double _screensize = 0;
LayoutValues _lv = null;
_lv = new LayoutValues();
_lv.Height = (int) (mostCurrent._activity.getHeight());
_lv.Width = (int) (mostCurrent._activity.getWidth());
_lv.Scale = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
_screensize = _lv.getApproximateScreenSize();
return _screensize;
}
/**
 * Shows the interstitial named by _ad_full_name_ok; an empty or unknown name does nothing.
 * Exceptions are logged rather than thrown to the back handler.
 */
public static String  _ad_full_ok() throws Exception{
Common.LogImpl("418939905","AD_full_ok: "+_ad_full_name_ok,Colors.Blue);
try { 
if (_ad_ch_full) { 
_ad_ch_full = false;
 };
if (_ad_full_name_ok.equals("tapsell_full")) { 
// Tapsell needs the response id stored by _tapsellplus_full_onresponse.
mostCurrent._tapsellplus_full.ShowInterstitialAd(_val_tapsell_full_responeid);
 }else if(_ad_full_name_ok.equals("adivery_full")) { 
_show_adivery_full();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
Common.LogImpl("418939917",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _adiveryhamsan_ad_clicked() throws Exception{
Common.LogImpl("418087937","adiveryhamsan clicked",0);
return "";
}
/**
 * On an Adivery banner error, marks Adivery failed and requests a Tapsell banner unless Tapsell
 * has already failed. Once both have failed, no banner is shown and no request is retried.
 */
public static String  _adiveryhamsan_ad_error(String _message) throws Exception{
Common.LogImpl("418153473","adiveryhamsan : "+_message,0);
try { 
_ch_adivery_fail = true;
if (!_ch_tapsell_fail) { 
_show_tapsell_hamsan();
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("418153482",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _adiveryhamsan_ad_loaded() throws Exception{
Common.LogImpl("418022401","adiveryhamsan loaded",0);
// The panel is added hidden by _show_adivery_hamsan and is shown only when the banner loads.
if (mostCurrent._p_adivery_hamsan.IsInitialized()) { 
mostCurrent._p_adivery_hamsan.setVisible(true);
 };
return "";
}
/**
 * Starts the 300 ms timer instead of acting at once; the delay matches the ripple duration set in
 * _show_layout. _timer_hover_tick then runs _btn_back_up1.
 */
public static String  _btn_back_click() throws Exception{
_n_hover = (int) (1);
_timer_hover.Initialize(processBA,"timer_hover",(long) (300));
_timer_hover.setEnabled(true);
return "";
}
public static String  _btn_back_down1() throws Exception{
return "";
}
/**
 * Applies the same rule as the back key in _activity_keypress: at least 10 s on the page, and no
 * interstitial offered in the last minute, before _ad_full_ok is called. It finishes the page in
 * every case.
 */
public static String  _btn_back_up1() throws Exception{
long _currenttime = DateTime.getNow();
long _liveduration = _currenttime-main._starttime;
Common.LogImpl("417629187","liveDuration: "+BA.NumberToString(_liveduration),Colors.Red);
if (_liveduration>=10000) { 
Common.LogImpl("417629192","\u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 10 \u062b\u0627\u0646\u06cc\u0647 \u062f\u0627\u062e\u0644 \u0635\u0641\u062d\u0647 \u0628\u0648\u062f\u0647",Colors.Red);
if (main._savedtime!=0 && DateTime.getNow()-main._savedtime<60000) { 
mostCurrent._activity.Finish();
return "";
 }
Common.LogImpl("417629197","\u0634\u0631\u0627\u06cc\u0637 \u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a \u0628\u0631\u0642\u0631\u0627\u0631 \u0627\u0633\u062a",Colors.Red);
Common.LogImpl("417629198","lastLiveAdTime: "+BA.NumberToString(main._savedtime),Colors.Red);
main._savedtime = DateTime.getNow();
_ad_full_ok();
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_setting_click() throws Exception{
// Same delay as the back button, with _n_hover 0 so that the tick opens settings.
_n_hover = (int) (0);
_timer_hover.Initialize(processBA,"timer_hover",(long) (300));
_timer_hover.setEnabled(true);
return "";
}
public static String  _btn_setting_down1() throws Exception{
return "";
}
public static String  _btn_setting_up1() throws Exception{
// Clears the pressed colour, then opens the settings activity.
mostCurrent._btn_setting.setColor(Colors.Transparent);
Common.StartActivity(processBA,setting.getObject());
return "";
}
/**
 * Banner height rule. Below a 6.5 inch diagonal, the scaled height gives 32 dip up to 400, 50 dip
 * up to 720, and 90 dip above that; 6.5 inches or more always gives 90 dip. Example: 720×1280 px
 * at scale 2 is 640 scaled height and about a 4.6 inch diagonal, so 50 dip.
 */
public static String  _check_admob_size() throws Exception{
float _screenheightscaled = 0f;
// Device pixel height divided by scale, taken from the device values rather than from the activity
// size.
_screenheightscaled = (float) (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_getscreensize()<6.5) { 
if (_screenheightscaled<=400) { 
Common.LogImpl("417891335","ScreenHeightScaled <= 400",Colors.Red);
_val_ad_height = Common.DipToCurrent((int) (32));
 }else if(_screenheightscaled>400 && _screenheightscaled<=720) { 
Common.LogImpl("417891338","ScreenHeightScaled > 400 And ScreenHeightScaled <= 720",Colors.Red);
_val_ad_height = Common.DipToCurrent((int) (50));
 }else if(_screenheightscaled>720) { 
Common.LogImpl("417891341","ScreenHeightScaled > 720",Colors.Red);
_val_ad_height = Common.DipToCurrent((int) (90));
 };
 }else {
Common.LogImpl("417891345","Tablet",Colors.Red);
_val_ad_height = Common.DipToCurrent((int) (90));
 };
return "";
}
/**
 * Runs on every create through initializeGlobals. It resets the ad flags and the ready name, so
 * each page starts with no provider marked failed, and allocates fresh wrappers on mostCurrent. It
 * must run before any view method uses them.
 */
public static String  _globals() throws Exception{
_val_ad_height = 0;
_ad_ch_full = false;
_ad_full_name_ok = "";
_ch_tapsell_full_fail = false;
_ch_adivery_full_fail = false;
_val_tapsell_full_responeid = "";
_ch_tapsell_fail = false;
_ch_adivery_fail = false;
mostCurrent._tapsellplus_baner = new TapsellPlusB4A();
mostCurrent._tapsellplus_full = new TapsellPlusB4A();
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
mostCurrent._adivery = new Adivery();
mostCurrent._hamsan_adivery = new AdiveryBannerAd();
mostCurrent._p_adivery_hamsan = new PanelWrapper();
mostCurrent._v_sdk = new Phone();
mostCurrent.accessibility = new Accessibility.Accessibility2();
// Stays zero until activity_create reads the real scale, which has to happen before any banner
// text size is computed.
_fontscale = 0f;
mostCurrent._txt_justify = new LabelWrapper();
mostCurrent.stringUtils = new StringUtils();
mostCurrent._pnl_header = new PanelWrapper();
mostCurrent._btn_back = new LabelWrapper();
mostCurrent._b_btn_back = new LabelWrapper();
mostCurrent._btn_setting = new LabelWrapper();
mostCurrent._b_btn_setting = new LabelWrapper();
mostCurrent.scrollView = new ScrollViewWrapper();
_n_hover = 0;
mostCurrent.richString = new RichStringBuilder.RichString();
mostCurrent._txt_wait = new LabelWrapper();
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
// Completion handler for httpjob, run as a resumable sub on processBA.
new ResumableSub_JobDone(null, _job).resume(processBA, null);
}
/**
 * State machine. 4 branches on success; 6 parses the body as a JSON object and takes its RECORDS
 * list; 15, 9 and 16 loop over the records, writing each one's fields into starter._pm_setting, so
 * with several records the last one wins. 10 logs the stored values, 11 releases the job and
 * sleeps, 17 builds the banner. A failed job goes straight to 11, so the banner is built from
 * previously stored values. An exception goes to 13, which logs and ends with no banner.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
BA.IterableList group8;
int groupLen8;
int index8;
JSONParser _parser = null;
Map _root = null;
List _records = null;
Map _colrecords = null;
show parent;
httpjob _job;
public ResumableSub_JobDone(show parent, httpjob _job) {
this.parent = parent;
this._job = _job;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
state = 1;
Common.LogImpl("418677762","ad_shakhsi JobDone",Colors.Magenta);
break;
case 1:
state = 14;
catchState = 13;
state = 3;
break;
case 3:
state = 4;
catchState = 13;
break;
case 4:
state = 11;
if (_job._success) { 
state = 6;
 };
break;
case 6:
state = 7;
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
_root = new Map();
_root = _parser.NextObject();
_records = new List();
// RECORDS is expected to hold a list of objects; if the value cannot be cast to a list, control
// moves to state 13.
_records = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_root.Get("RECORDS")));
break;
case 7:
state = 10;
_colrecords = new Map();
// The loop cursor is kept in fields because each loop step runs as a separate state.
group8 = _records;
index8 = 0;
groupLen8 = group8.getSize();
state = 15;
break;
case 9:
// store the record's fields in the settings
state = 16;
starter._pm_setting.SetString("ad_shakhsi_txt_title",BA.ObjectToString(_colrecords.Get("txt_title")));
starter._pm_setting.SetString("ad_shakhsi_txt_content",BA.ObjectToString(_colrecords.Get("txt_content")));
starter._pm_setting.SetString("ad_shakhsi_txt_btn",BA.ObjectToString(_colrecords.Get("txt_btn")));
starter._pm_setting.SetString("ad_shakhsi_url_icon",BA.ObjectToString(_colrecords.Get("url_icon")));
starter._pm_setting.SetString("ad_shakhsi_url_baner",BA.ObjectToString(_colrecords.Get("url_baner")));
starter._pm_setting.SetString("ad_shakhsi_chanel",BA.ObjectToString(_colrecords.Get("chanel")));
starter._pm_setting.SetString("ad_shakhsi_market",BA.ObjectToString(_colrecords.Get("market")));
starter._pm_setting.SetString("ad_shakhsi_package",BA.ObjectToString(_colrecords.Get("package")));
starter._pm_setting.SetString("ad_shakhsi_linkweb",BA.ObjectToString(_colrecords.Get("linkweb")));
break;
case 10:
state = 11;
Common.LogImpl("418677787",BA.NumberToString(_records.getSize()),Colors.Red);
Common.LogImpl("418677788",starter._pm_setting.GetString("ad_shakhsi_txt_title"),Colors.Magenta);
Common.LogImpl("418677789",starter._pm_setting.GetString("ad_shakhsi_txt_content"),Colors.Magenta);
Common.LogImpl("418677790",starter._pm_setting.GetString("ad_shakhsi_txt_btn"),Colors.Magenta);
Common.LogImpl("418677791",starter._pm_setting.GetString("ad_shakhsi_url_icon"),Colors.Magenta);
Common.LogImpl("418677792",starter._pm_setting.GetString("ad_shakhsi_url_baner"),Colors.Magenta);
Common.LogImpl("418677793",starter._pm_setting.GetString("ad_shakhsi_chanel"),Colors.Magenta);
Common.LogImpl("418677794",starter._pm_setting.GetString("ad_shakhsi_market"),Colors.Magenta);
Common.LogImpl("418677795",starter._pm_setting.GetString("ad_shakhsi_package"),Colors.Magenta);
Common.LogImpl("418677796",starter._pm_setting.GetString("ad_shakhsi_linkweb"),Colors.Magenta);
break;
case 11:
state = 14;
// The job is released on both the success and the failure path before the banner is built.
_job._release();
// Yields once; state 17 then builds the banner.
Common.Sleep(mostCurrent.activityBA, this, 0);
state = 17;
return;
case 13:
state = 14;
catchState = 0;
Common.LogImpl("418677809",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;
case 14:
state = -1;
catchState = 0;
break;
case 15:
state = 10;
if (index8 < groupLen8) {
state = 9;
_colrecords = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group8.Get(index8)));
}
break;
case 16:
state = 15;
index8++;
break;
case 17:
state = 14;
_show_ad_shakhsi_baner();
break;
default:
break;
}
} catch (Exception e) {
if (catchState == 0)
throw e;
state = catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * Picks the interstitial provider from setting Admanagement1, the same key used for the banner.
 * For tapsell, the ready name is set only when a response arrives. For adivery, the name is set
 * right after preparing, before anything has loaded, and _show_adivery_full checks IsLoaded at
 * show time. Other values load no interstitial.
 */
public static String  _load_ad_full() throws Exception{
String _name_ad_full = "";
Common.LogImpl("418874370","load_Ad_full",Colors.Blue);
try { 
_name_ad_full = starter._pm_setting.GetString("Admanagement1");
Common.LogImpl("418874375","tabligh ad full ="+_name_ad_full,Colors.Red);
if (all_class._canshowads(mostCurrent.activityBA)) { 
if (_name_ad_full.equals("tapsell")) { 
_show_tapsell_full();
 }else if(_name_ad_full.equals("adivery")) { 
_load_adivery_full();
_ad_full_name_ok = "adivery_full";
 }else if(_name_ad_full.equals("empty")) { 
 };
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("418874393",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _load_adivery_full() throws Exception{
Common.LogImpl("419005441","load_adivery_full",Colors.Blue);
// Prepares the interstitial for the stored full token; _show_adivery_full checks the same token.
Adivery.PrepareInterstitialAd(mostCurrent.activityBA,starter._pm_setting.GetString("adivery_token_full"));
return "";
}
/**
 * Initialises Adivery with logging on every create, whatever the ad gate says. Then, if
 * all_class._canshowads allows it, one banner path is started for tapsell, adivery or shakhsi,
 * followed by the interstitial load.
 */
public static String  _load_admanagement() throws Exception{
String _name_ad = "";
Common.LogImpl("417760257","load_Admanagement",Colors.Blue);
try { 
_name_ad = starter._pm_setting.GetString("Admanagement1");
Common.LogImpl("417760262","tabligh ad ="+_name_ad,Colors.Red);
Adivery.Initialize(mostCurrent.activityBA,starter._pm_setting.GetString("adivery_token_app_id"));
Adivery.SetLoggingEnabled(mostCurrent.activityBA,true);
if (all_class._canshowads(mostCurrent.activityBA)) { 
if (_name_ad.equals("tapsell")) { 
_show_tapsell_hamsan();
 }else if(_name_ad.equals("adivery")) { 
_show_adivery_hamsan();
 }else if(_name_ad.equals("shakhsi")) { 
_load_tabligh_shakhsi();
 }else if(_name_ad.equals("empty")) { 
 };
// Runs for every provider value once the gate allows, including shakhsi and empty.
_load_ad_full();
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
Common.LogImpl("417760286",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _load_tabligh_shakhsi() throws Exception{
// The job reports back to this activity, and _jobdone handles the result.
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,"",show.getObject());
_job._download("https://ads.example/ziaratashora/Admanagement/new_admanagement/ad_shakhsi.json");
return "";
}
/**
 * Interstitial fallback: marks the Adivery interstitial failed and requests Tapsell's unless
 * Tapsell has already failed.
 */
public static String  _on_error(String _errormessage,String _adname) throws Exception{
Common.LogImpl("419202049","On_Error",Colors.Blue);
try { 
_ch_adivery_full_fail = true;
if (!_ch_tapsell_full_fail) { 
_show_tapsell_full();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("419202058",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Marks the Adivery interstitial as ready; this is also the only way it becomes ready after the
 * fallback from Tapsell.
 */
public static String  _on_interstitial_ad_loaded(String _adtype) throws Exception{
Common.LogImpl("419136513","On_Interstitial_Ad_Loaded",Colors.Blue);
_ad_full_name_ok = "adivery_full";
return "";
}
/**
 * Acts on every non-empty target among channel, market and web link, in that order, so one tap may
 * open up to three screens. The values come from settings stored by _jobdone. Exceptions are
 * logged.
 */
public static String  _pnl_ad_shakhsi_click() throws Exception{
String _ad_shakhsi_chanel = "";
String _ad_shakhsi_package = "";
String _ad_shakhsi_market = "";
String _ad_shakhsi_linkweb = "";
try { 
_ad_shakhsi_chanel = starter._pm_setting.GetString("ad_shakhsi_chanel");
_ad_shakhsi_package = starter._pm_setting.GetString("ad_shakhsi_package");
_ad_shakhsi_market = starter._pm_setting.GetString("ad_shakhsi_market");
_ad_shakhsi_linkweb = starter._pm_setting.GetString("ad_shakhsi_linkweb");
if ((starter._pm_setting.GetString("ad_shakhsi_chanel")).equals("") == false) { 
Common.LogImpl("418808844","chanel hast",-14517707);
ad_shakhsi._openchannel(mostCurrent.activityBA,_ad_shakhsi_package,_ad_shakhsi_chanel);
 };
if ((starter._pm_setting.GetString("ad_shakhsi_market")).equals("") == false) { 
Common.LogImpl("418808849","market hast",-14517707);
ad_shakhsi._openmarket(mostCurrent.activityBA,_ad_shakhsi_market,_ad_shakhsi_package);
 };
if ((starter._pm_setting.GetString("ad_shakhsi_linkweb")).equals("") == false) { 
Common.LogImpl("418808854","linkweb hast",-14517707);
new Phone.PhoneIntents();
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_ad_shakhsi_linkweb));
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("418808860",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, before _globals; these objects survive a re-creation of the page.
_cursor = new SQL.CursorWrapper();
_ch_show = false;
_timer_hover = new Timer();
return "";
}
/**
 * Recolours the spans marked {g}, {w}, {R}, {r}, {b} and {d} with fixed colours, sets {T} to Serif
 * and underlines {U}, then hides the wait label. It works only on _txt_justify, which after
 * _show_all refers to the last row label.
 */
public static String  _qk_click() throws Exception{
mostCurrent._txt_justify.setTextColor(-11591114);
mostCurrent.richString.Initialize(BA.ObjectToCharSequence(mostCurrent._txt_justify.getText()));
mostCurrent.richString.Color2(-11591114,"{g}");
mostCurrent.richString.Color2(-11591114,"{w}");
mostCurrent.richString.Color2(-11707583,"{R}");
mostCurrent.richString.Color2(Colors.RGB((int) (206),(int) (147),(int) (216)),"{b}");
mostCurrent.richString.Typeface2("Serif","{T}");
mostCurrent.richString.Underscore2("{U}");
mostCurrent.richString.Color2(-11707583,"{r}");
mostCurrent.richString.Color2(-7829368,"{d}");
mostCurrent._txt_justify.setText(BA.ObjectToCharSequence(mostCurrent.richString.getObject()));
mostCurrent._txt_wait.setVisible(false);
return "";
}
/**
 * Builds the custom banner as a card 74 dip tall along the bottom edge, 5 dip in from each side.
 * It holds an icon loaded by Glide from the stored URL, a bold title, a close image, a content
 * line and a tinted button, all filled from settings saved by _jobdone. Tapping the inner panel
 * raises pnl_ad_shakhsi_click.
 */
public static String  _show_ad_shakhsi_baner() throws Exception{
CardViewWrapper _card_shakhsi = null;
PanelWrapper _pnl_baner = null;
ImageViewWrapper _imv = null;
Hitex_Glide _glide = null;
LabelWrapper _ltitle = null;
LabelWrapper _lclose = null;
LabelWrapper _lcontent = null;
ColorDrawable _cd_bottom_back = null;
LabelWrapper _lbl_bottom_back = null;
LabelWrapper _lbottom = null;
_card_shakhsi = new CardViewWrapper();
_card_shakhsi.Initialize(mostCurrent.activityBA,"card_shakhsi");
_card_shakhsi.setMaxElevation(Common.DipToCurrent((int) (4)));
_card_shakhsi.setElevation(Common.DipToCurrent((int) (2)));
_card_shakhsi.setCornerRadius(Common.DipToCurrent((int) (5)));
_card_shakhsi.SetContentPadding((int) (0),(int) (0),(int) (0),(int) (0));
_card_shakhsi.setUseCompatPadding(true);
_card_shakhsi.setPreventCornerOverlap(false);
_card_shakhsi.setColor(Colors.White);
mostCurrent._activity.AddView(_card_shakhsi.getObject(),Common.DipToCurrent((int) (5)),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (74)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (74)));
_pnl_baner = new PanelWrapper();
_pnl_baner.Initialize(mostCurrent.activityBA,"pnl_ad_shakhsi");
// The inner panel takes its width and height from the card, which AddView has just sized.
_card_shakhsi.AddView(_pnl_baner.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_card_shakhsi.getWidth()-Common.DipToCurrent((int) (5)),_card_shakhsi.getHeight());
_pnl_baner.setColor(Colors.White);
_imv = new ImageViewWrapper();
_imv.Initialize(mostCurrent.activityBA,"");
_pnl_baner.AddView(_imv.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (35)));
_imv.setColor(Colors.Transparent);
_glide = new Hitex_Glide();
_glide.Load2(mostCurrent.activityBA,starter._pm_setting.GetString("ad_shakhsi_url_icon")).Into(_imv);
_ltitle = new LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
_pnl_baner.AddView(_ltitle.getObject(),_imv.getLeft()+_imv.getWidth()+Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_pnl_baner.getWidth()-Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (30)));
_ltitle.setColor(Colors.Transparent);
_ltitle.setTextColor(Colors.Black);
_ltitle.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_ltitle.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER));
// Dividing by _fontscale offsets the system font scaling: with a scale of 1.3 the size is set to
// 10 sp, which displays at about 13.
_ltitle.setTextSize((float) (13/(double)_fontscale));
_ltitle.setText(BA.ObjectToCharSequence(starter._pm_setting.GetString("ad_shakhsi_txt_title")));
_lclose = new LabelWrapper();
_lclose.Initialize(mostCurrent.activityBA,"");
_pnl_baner.AddView(_lclose.getObject(),_pnl_baner.getWidth()-Common.DipToCurrent((int) (35)),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (32)));
_lclose.setGravity(Gravity.FILL);
_lclose.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"8.png").getObject());
_lcontent = new LabelWrapper();
_lcontent.Initialize(mostCurrent.activityBA,"");
_pnl_baner.AddView(_lcontent.getObject(),(int) (0),_pnl_baner.getHeight()-Common.DipToCurrent((int) (40)),_pnl_baner.getWidth()-Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)));
_lcontent.setColor(Colors.Transparent);
_lcontent.setTextColor(Colors.Black);
_lcontent.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER));
_lcontent.setTypeface(main._font_app.getObject());
_lcontent.setTextSize((float) (11/(double)_fontscale));
_lcontent.setText(BA.ObjectToCharSequence(starter._pm_setting.GetString("ad_shakhsi_txt_content")));
_cd_bottom_back = new ColorDrawable();
// Alpha 150 out of 255 makes the button backing partly transparent.
_cd_bottom_back.Initialize(-6348702,(int) (150));
_lbl_bottom_back = new LabelWrapper();
_lbl_bottom_back.Initialize(mostCurrent.activityBA,"");
// The left edge is set at -20 dip, so part of this label lies outside the panel.
_pnl_baner.AddView(_lbl_bottom_back.getObject(),-Common.DipToCurrent((int) (20)),_pnl_baner.getHeight()-Common.DipToCurrent((int) (35)),Common.PerXToCurrent((float) (29),mostCurrent.activityBA)+Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (25)));
_lbl_bottom_back.setBackground(_cd_bottom_back.getObject());
_lbottom = new LabelWrapper();
_lbottom.Initialize(mostCurrent.activityBA,"btn_ad_shakhsi");
_pnl_baner.AddView(_lbottom.getObject(),(int) (0),_pnl_baner.getHeight()-Common.DipToCurrent((int) (40)),Common.PerXToCurrent((float) (29),mostCurrent.activityBA)-Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (35)));
_lbottom.setColor(Colors.Transparent);
_lbottom.setGravity(Gravity.CENTER);
_lbottom.setTextColor(Colors.White);
_lbottom.setTextSize((float) (12/(double)_fontscale));
_lbottom.setTypeface(main._font_app.getObject());
all_class._stylelabel(mostCurrent.activityBA,_lbottom,true);
_lbottom.setText(BA.ObjectToCharSequence(starter._pm_setting.GetString("ad_shakhsi_txt_btn")));
return "";
}
/**
 * Shows the ad only if the interstitial for the full token has loaded; otherwise nothing is shown,
 * and the time already stored by the back handler still counts.
 */
public static String  _show_adivery_full() throws Exception{
Common.LogImpl("419070977","show_adivery_full",Colors.Blue);
if (Adivery.IsLoaded(mostCurrent.activityBA,starter._pm_setting.GetString("adivery_token_full"))) { 
Adivery.Show(mostCurrent.activityBA,starter._pm_setting.GetString("adivery_token_full"));
 };
return "";
}
public static String  _show_adivery_hamsan() throws Exception{
Common.LogImpl("417956865","show_adivery_hamsan",Colors.Blue);
try { 
mostCurrent._p_adivery_hamsan.Initialize(mostCurrent.activityBA,"p_adivery_hamsan");
// With _val_ad_height at 50 dip, the panel is 60 dip tall with its top at 100%y minus 61 dip, so
// its bottom sits 1 dip above the screen edge.
mostCurrent._activity.AddView(mostCurrent._p_adivery_hamsan.getObject(),Common.DipToCurrent((int) (5)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_val_ad_height-Common.DipToCurrent((int) (1))-Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),(int) (_val_ad_height+Common.DipToCurrent((int) (10))));
mostCurrent._p_adivery_hamsan.setColor(Colors.Transparent);
// Hidden until _adiveryhamsan_ad_loaded shows it.
mostCurrent._p_adivery_hamsan.setVisible(false);
// Elevation is available from API 21, so it is applied only when the SDK version is above 20.
if (Phone.getSdkVersion()>20) { 
mostCurrent._p_adivery_hamsan.setElevation((float) (Common.DipToCurrent((int) (4))));
 };
// The adiveryhamsan prefix ties this banner to the _adiveryhamsan_ handlers above.
mostCurrent._hamsan_adivery.Initialize2(mostCurrent.activityBA,"adiveryhamsan",starter._pm_setting.GetString("adivery_token_baner"),AdiveryBannerAd.SMART_BANNER);
// The banner fills the whole panel, including the 10 dip added to the ad height.
mostCurrent._p_adivery_hamsan.AddView(mostCurrent._hamsan_adivery.getObject(),(int) (0),(int) (0),mostCurrent._p_adivery_hamsan.getWidth(),mostCurrent._p_adivery_hamsan.getHeight());
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
Common.LogImpl("417956881",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds one right-aligned label per non-empty row of tbl_doa, stacked from 47 dip down. The
 * column read depends on main._clickstep (0 to 3). The field _txt_justify is re-initialized for
 * each row, so afterwards it refers to the last label added.
 */
public static String  _show_all() throws Exception{
int _color_farsi_val = 0;
SQL.CursorWrapper _cursor_setting = null;
int _ntop = 0;
String _str = "";
Reflection _reflect = null;
float _textheight = 0f;
float _lheight = 0f;
double _spacedheight = 0;
// color_farsi is stored as text, parsed as a double and truncated to an int colour; a non-numeric
// value throws, and activity_create logs it.
_color_farsi_val = (int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi")));
mostCurrent._txt_wait.Initialize(mostCurrent.activityBA,"");
// A wait label 50 dip tall, centred vertically; each call adds a new one, and only _qk_click hides
// it.
mostCurrent._activity.AddView(mostCurrent._txt_wait.getObject(),(int) (0),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (25))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM setting"));
_cursor.setPosition((int) (0));
// disonoff 1 turns keep-alive on through main._dis_bidar; any other value turns it off and
// releases it.
if (_cursor.GetInt("disonoff")==1) { 
main._dis_bidar.KeepAlive(processBA,true);
 }else {
main._dis_bidar.KeepAlive(processBA,false);
main._dis_bidar.ReleaseKeepAlive();
 };
_cursor.Close();
// The first label sits 47 dip below the top of the scroll panel.
_ntop = Common.DipToCurrent((int) (47));
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM tbl_doa"));
if (main._clickstep==0) { 
_str = "fzashora";
 }else if(main._clickstep==1) { 
_str = "zemam";
 }else if(main._clickstep==2) { 
_str = "safareshgh";
 }else if(main._clickstep==3) { 
_str = "ahdaf";
 }else {
_str = "";
 };
// limit is the row count minus 1, so an empty table runs no iterations and the panel keeps its
// earlier height.
final int limit = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_cursor.setPosition(_i);
// A row whose selected column is empty gets no label and adds no height.
if ((_cursor.GetString(_str)).equals("") == false) { 
mostCurrent._txt_justify.Initialize(mostCurrent.activityBA,"");
// Added 500 dip tall, then shrunk to the measured height further down.
mostCurrent.scrollView.getPanel().AddView(mostCurrent._txt_justify.getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_ntop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (500)));
mostCurrent._txt_justify.setText(BA.ObjectToCharSequence(_cursor.GetString(_str)));
mostCurrent._txt_justify.setTextColor(_color_farsi_val);
mostCurrent.richString.Initialize(BA.ObjectToCharSequence(mostCurrent._txt_justify.getText()));
// The {g}, {w}, {R} and {r} spans all take the body colour here; _qk_click later gives them
// distinct colours.
mostCurrent.richString.Color2((int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi"))),"{g}");
mostCurrent.richString.Color2((int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi"))),"{w}");
mostCurrent.richString.Color2((int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi"))),"{R}");
mostCurrent.richString.Color2((int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi"))),"{r}");
mostCurrent._txt_justify.setText(BA.ObjectToCharSequence(mostCurrent.richString.getObject()));
mostCurrent._txt_justify.setGravity(Gravity.RIGHT);
// The setting row is queried again for every label to get the size and font; fontfarsi N loads
// asset N.ttf.
_cursor_setting = new SQL.CursorWrapper();
_cursor_setting = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM setting"));
_cursor_setting.setPosition((int) (0));
mostCurrent._txt_justify.setTextSize((float) (_cursor_setting.GetInt("sizefarsi")));
mostCurrent._txt_justify.setTypeface(TypefaceWrapper.LoadFromAssets(BA.NumberToString(_cursor_setting.GetInt("fontfarsi"))+".ttf"));
_cursor_setting.Close();
_reflect = new Reflection();
// The text height is measured before the extra line spacing is applied.
_textheight = mostCurrent.stringUtils.MeasureMultilineTextHeight(mostCurrent._txt_justify.getObject(),BA.ObjectToCharSequence(mostCurrent._txt_justify.getText()));
_reflect.Target = mostCurrent._txt_justify.getObject();
_lheight = (float) BA.ObjectToNumber(_reflect.RunMethod("getLineHeight"));
_reflect.Target = mostCurrent._txt_justify.getObject();
// Adds 9 px between lines, with a spacing multiplier of 1.
_reflect.RunMethod3("setLineSpacing",BA.NumberToString(9),"java.lang.float",BA.NumberToString(1),"java.lang.float");
_reflect.Target = mostCurrent._txt_justify.getObject();
// scale the measured height by the line height after the extra spacing
_spacedheight = (float) BA.ObjectToNumber(_reflect.RunMethod("getLineHeight"))*_textheight;
// Example: a measured text height of 300 px with a line height of 30 px is 10 lines; after spacing
// the line height is 39 px, so 39 × 300 / 30 gives 390 px, plus 4 dip.
mostCurrent._txt_justify.setHeight((int) ((float) (_spacedheight/(double)_lheight)+Common.DipToCurrent((int) (4))));
// The next label starts directly below this one.
_ntop = (int) (_ntop+mostCurrent._txt_justify.getHeight());
 };
// Set inside the loop, so after the last label the panel equals the stacked height plus 200 dip.
mostCurrent.scrollView.getPanel().setHeight((int) (Common.DipToCurrent((int) (200))+_ntop));
}
_cursor.Close();
return "";
}
/**
 * Builds the fixed frame of the page: background, side ornaments, back and setting buttons with
 * their icons, the scroll view, a title for main._clickstep with an underline, top and bottom
 * strips, and ripples on both buttons. It must run before _show_all, which adds labels to the
 * scroll view created here.
 */
public static String  _show_layout() throws Exception{
LabelWrapper _img = null;
LabelWrapper _lshamse_right = null;
LabelWrapper _lshamse_left = null;
BitmapDrawable _drawable = null;
AppCompatBase _acompat = null;
LabelWrapper _title = null;
LabelWrapper _lline = null;
LabelWrapper _ltop = null;
LabelWrapper _lbottom = null;
Amir_RippleWrapper _ripple = null;
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
// These event names bind taps to _btn_back_click and _btn_setting_click; the wrappers were
// allocated in _globals.
mostCurrent._btn_back.Initialize(mostCurrent.activityBA,"btn_back");
mostCurrent._b_btn_back.Initialize(mostCurrent.activityBA,"b_btn_back");
mostCurrent._btn_setting.Initialize(mostCurrent.activityBA,"btn_setting");
mostCurrent._b_btn_setting.Initialize(mostCurrent.activityBA,"b_btn_setting");
_img = new LabelWrapper();
_img.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_img.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// When all_class._getmemorysize returns 500 or less, a flat colour replaces the full-screen
// background bitmap.
if (all_class._getmemorysize(mostCurrent.activityBA)<=500) { 
_img.setColor(-3948970);
 }else {
// LoadBitmapSample decodes the image near main._val_width by main._val_height.
_img.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"ziaratname-arbayin_back.png",main._val_width,main._val_height).getObject());
 };
_lshamse_right = new LabelWrapper();
_lshamse_right.Initialize(mostCurrent.activityBA,"");
// The two ornaments sit at the left and right edges, 9%x wide, running from 36%y to 61%y.
mostCurrent._activity.AddView(_lshamse_right.getObject(),(int) (0),Common.PerYToCurrent((float) (36),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA),Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_lshamse_right.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"shamse_left1.png",main._val_width,main._val_height).getObject());
_lshamse_right.setGravity(Gravity.FILL);
_lshamse_left = new LabelWrapper();
_lshamse_left.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_lshamse_left.getObject(),Common.PerXToCurrent((float) (91),mostCurrent.activityBA),Common.PerYToCurrent((float) (36),mostCurrent.activityBA),Common.PerXToCurrent((float) (9),mostCurrent.activityBA),Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_lshamse_left.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"shamse_right1.png",main._val_width,main._val_height).getObject());
_lshamse_left.setGravity(Gravity.FILL);
// The back button is the 56 dip square in the top-right corner, with its 24 dip icon set 16 dip in
// from that corner.
mostCurrent._activity.AddView(mostCurrent._btn_back.getObject(),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._btn_back.setColor(Colors.Transparent);
mostCurrent._activity.AddView(mostCurrent._b_btn_back.getObject(),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (24))-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
mostCurrent._b_btn_back.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"back_48_r.png").getObject());
mostCurrent._b_btn_back.setGravity(Gravity.CENTER);
mostCurrent._activity.AddView(mostCurrent._btn_setting.getObject(),(int) (0),(int) (0),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._btn_setting.setColor(Colors.Transparent);
_drawable = new BitmapDrawable();
_drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"ic_settings_white_24dp.png").getObject());
_acompat = new AppCompatBase();
// Tints the settings icon before it is set as the background of the icon label.
_acompat.SetDrawableTint(_drawable.getObject(),-9881287);
mostCurrent._activity.AddView(mostCurrent._b_btn_setting.getObject(),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
mostCurrent._b_btn_setting.setBackground(_drawable.getObject());
// The inner panel starts 1000 dip tall; _show_all resets it to fit the content.
mostCurrent.scrollView.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
// The scroll view runs from 108 dip down to 5 dip above the bottom edge.
mostCurrent._activity.AddView(mostCurrent.scrollView.getObject(),(int) (0),Common.DipToCurrent((int) (108)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (113))));
mostCurrent.scrollView.setColor(Colors.Transparent);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM title"));
// Row main._clickstep of the title table supplies the heading; the same value selects the text
// column in _show_all.
_cursor.setPosition(main._clickstep);
_title = new LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_title.getObject(),(int) (0),Common.DipToCurrent((int) (36)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (70)));
_title.setText(BA.ObjectToCharSequence(_cursor.GetString("title")));
_cursor.Close();
_title.setTextColor(-10014148);
_title.setGravity(Gravity.CENTER);
all_class._stylelabel(mostCurrent.activityBA,_title,true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM setting"));
_cursor.setPosition((int) (0));
_title.setTextSize((float) (22));
_title.setTypeface(TypefaceWrapper.LoadFromAssets(BA.NumberToString(_cursor.GetInt("fontfarsi"))+".ttf"));
_cursor.Close();
_lline = new LabelWrapper();
_lline.Initialize(mostCurrent.activityBA,"");
// A 2 dip line, 150 dip wide, centred just below the title.
mostCurrent._activity.AddView(_lline.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (75)),_title.getTop()+_title.getHeight(),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (2)));
_lline.setColor(-10014148);
_ltop = new LabelWrapper();
_ltop.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_ltop.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (32)));
_ltop.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"top_toolbar1.png",main._val_width,main._val_height).getObject());
_ltop.setGravity(Gravity.FILL);
_lbottom = new LabelWrapper();
_lbottom.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_lbottom.getObject(),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (32)));
_lbottom.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"bottom_show.png",main._val_width,main._val_height).getObject());
_lbottom.setGravity(Gravity.FILL);
_ripple = new Amir_RippleWrapper();
_ripple.Initialize(processBA);
_ripple.setView(mostCurrent._btn_back.getObject());
// A 300 ms ripple, the same delay the click timer waits before running the action.
_ripple.RippleAlpha(0.2f).RippleColor(Colors.Black).RippleDuration((int) (300)).RippleRoundedCorners(Common.DipToCurrent((int) (100))).RippleOverlay(true).Create();
_ripple.setView(mostCurrent._btn_setting.getObject());
_ripple.RippleAlpha(0.2f).RippleColor(Colors.Black).RippleDuration((int) (300)).RippleRoundedCorners(Common.DipToCurrent((int) (100))).RippleOverlay(true).Create();
return "";
}
/**
 * Initialises the interstitial client with the tapsellPlus_full prefix and requests an ad; the
 * result arrives in _tapsellplus_full_onresponse or _tapsellplus_full_onerror.
 */
public static String  _show_tapsell_full() throws Exception{
Common.LogImpl("419267585","show_tapsell_full",Colors.Blue);
try { 
mostCurrent._tapsellplus_full.InitializeWithEventPrefix(mostCurrent.activityBA,main._tapsell_key,"tapsellPlus_full");
mostCurrent._tapsellplus_full.RequestInterstitialAd(starter._pm_setting.GetString("tapsell_token_full"));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.LogImpl("419267590",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A new panel is created on each call and placed like the Adivery one, hidden until
 * _tapsellplus_baner_onresponse. Inside it, a 320×100 dip host for BANNER_320x100 is centred
 * horizontally: with a panel 350 dip wide, its left edge is 175 − 160 = 15 dip.
 */
public static String  _show_tapsell_hamsan() throws Exception{
PanelWrapper _lbaner = null;
Common.LogImpl("418219009","show_tapsell_hamsan",Colors.Blue);
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
mostCurrent._p_tapsell_hamsan.Initialize(mostCurrent.activityBA,"p_tapsell_hamsan");
mostCurrent._activity.AddView(mostCurrent._p_tapsell_hamsan.getObject(),Common.DipToCurrent((int) (5)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_val_ad_height-Common.DipToCurrent((int) (1))-Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),(int) (_val_ad_height+Common.DipToCurrent((int) (10))));
mostCurrent._p_tapsell_hamsan.setColor(Colors.White);
mostCurrent._p_tapsell_hamsan.setVisible(false);
if (Phone.getSdkVersion()>20) { 
mostCurrent._p_tapsell_hamsan.setElevation((float) (Common.DipToCurrent((int) (4))));
 };
_lbaner = new PanelWrapper();
_lbaner.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_tapsell_hamsan.AddView(_lbaner.getObject(),(int) (mostCurrent._p_tapsell_hamsan.getWidth()/(double)2-Common.DipToCurrent((int) (160))),(int) (0),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (100)));
_lbaner.setColor(Colors.White);
mostCurrent._tapsellplus_baner.InitializeWithEventPrefix(mostCurrent.activityBA,main._tapsell_key,"tapsellPlus_baner");
mostCurrent._tapsellplus_baner.RequestAndShowStandardBanner(starter._pm_setting.GetString("tapsell_token_baner"),TapsellPlusB4A.BANNER_320x100,_lbaner.getObject());
return "";
}
public static String  _tapsellplus_baner_onclosed(String _zoneid,String _waterfallid) throws Exception{
return "";
}
/**
 * Banner fallback: marks Tapsell failed and tries the Adivery banner unless Adivery has already
 * failed.
 */
public static String  _tapsellplus_baner_onerror(String _errormessage) throws Exception{
Common.LogImpl("418415617","tapsellPlus_baner_OnError",Colors.Blue);
try { 
_ch_tapsell_fail = true;
if (!_ch_adivery_fail) { 
_show_adivery_hamsan();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("418415626",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_baner_onopened(String _zoneid,String _waterfallid) throws Exception{
return "";
}
public static String  _tapsellplus_baner_onresponse(String _zoneid,String _waterfallid) throws Exception{
Common.LogImpl("418350081","tapsellPlus_baner_OnResponse",Colors.Blue);
try { 
// The panel was added hidden and is made visible once a banner response arrives.
if (mostCurrent._p_tapsell_hamsan.IsInitialized()) { 
mostCurrent._p_tapsell_hamsan.setVisible(true);
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("418350086",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_baner_onsuccess() throws Exception{
Common.LogImpl("418284545","tapsellPlus_baner_OnSuccess",Colors.Blue);
return "";
}
public static String  _tapsellplus_full_onclosed(String _zoneid,String _waterfallid) throws Exception{
return "";
}
/**
 * Interstitial fallback from Tapsell to Adivery. It only prepares the Adivery ad; the ready name
 * is set later by _on_interstitial_ad_loaded.
 */
public static String  _tapsellplus_full_onerror(String _errormessage) throws Exception{
Common.LogImpl("419464193","tapsellPlus_full_OnError",Colors.Blue);
try { 
_ch_tapsell_full_fail = true;
if (!_ch_adivery_full_fail) { 
_load_adivery_full();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("419464202",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_full_onopened(String _zoneid,String _waterfallid) throws Exception{
return "";
}
/**
 * Stores the response id and marks the Tapsell interstitial as ready; a later Adivery load would
 * overwrite the name.
 */
public static String  _tapsellplus_full_onresponse(String _zoneid,String _responseid) throws Exception{
Common.LogImpl("419398657","tapsellPlus_full_OnResponse",Colors.Blue);
try { 
_val_tapsell_full_responeid = _responseid;
_ad_full_name_ok = "tapsell_full";
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("419398665",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_full_onsuccess() throws Exception{
Common.LogImpl("419333121","tapsellPlus_full_OnSuccess",Colors.Blue);
return "";
}
/**
 * Runs the delayed action for _n_hover, where 0 means settings, 1 means back and any other value
 * does nothing. It then stops the timer, so each click fires at most once.
 */
public static String  _timer_hover_tick() throws Exception{
switch (_n_hover) {
case 0: {
_btn_setting_up1();
 break; }
case 1: {
_btn_back_up1();
 break; }
}
;
_timer_hover.setEnabled(false);
return "";
}
}
