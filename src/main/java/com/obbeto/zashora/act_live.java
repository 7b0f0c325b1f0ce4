package com.obbeto.zashora;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.CardViewWrapper;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.tapsell.plus.b4a.TapsellPlusB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class act_live extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that the static subs below reach their views through. onCreate and onResume set
	 * it, onPause clears it unless dontPause is set, and WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that work queued for a replaced instance is dropped.
	 */
	public static act_live mostCurrent;
	/**
	 * Static so the static WaitForLayout runnable can read it; onCreate resets it to false and
	 * WaitForLayout sets it true just before calling afterFirstLayout, so one layout wait starts
	 * the create sequence at most once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime; it is true only for the first create in this
	 * process, because afterFirstLayout sets it false right after raising that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime that raises the event subs by name; the first onCreate in the process
	 * builds it and every later instance reuses it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime created in afterFirstLayout; it stays null while the first layout is
	 * pending, and onResume relies on that to skip posting a resume that afterFirstLayout will
	 * raise itself.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem and turned into real menu entries in onCreateOptionsMenu; null
     * means nothing was queued.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes that
     * instance if it still exists and is not the new one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Failure flag for the Tapsell full-screen ad, paired with _ch_adivery_full_fail: each
     * full-screen error handler sets its own flag and tries the other network only while that
     * one's flag is still clear, so once both have failed no further request is made.
     */
    public static boolean _ch_tapsell_full_fail = false;
/**
 * Holds "portrait" or "landscape" as last requested by this code when it rotated the screen, or
 * empty; _show_act reads it to decide whether to start full screen on a black background.
 */
public static String _ch_oriantion = "";
/**
 * Set by _exo_ready once the stream has become ready and cleared by the wait dialog's buttons;
 * _media_btn_play_click uses it to choose between resuming the prepared stream and preparing it
 * again.
 */
public static boolean _ch_isplaying = false;
/**
 * The dialog most recently shown by _dialogs_rtl; each _show_dialog_wait call replaces it, and the
 * player handlers dismiss, hide or reword whichever one it holds.
 */
public static MaterialDialogWrapper _dialog_wait = null;
/**
 * True once the stream has become ready and false again after a player error; the progress timer
 * checks it at its twentieth tick to decide whether to change the wait dialog.
 */
public static boolean _ch_progress = false;
/**
 * Ticks of the progress timer since _globals last ran; _show_dialog_wait does not reset it, so the
 * count carries across several waits and, being only incremented, equals 20 just once per
 * instance.
 */
public static int _tickcount = 0;
/**
 * One-second timer started by _show_dialog_wait and stopped by _exo_ready, by the wait dialog's
 * buttons and by its own twentieth tick.
 */
public static Timer _timer_ch_progress;
/**
 * Four-second one-shot timer that hides the controls; it is first initialized in _exo_ready, which
 * is why the other handlers test IsInitialized before touching it.
 */
public static Timer _timer_hide_view;
/**
 * Copied from main's sent link in _show_act and used by every later Prepare, so a retry, a replay
 * or the dialog's retry button all reload the same stream.
 */
public static String _streamurl = "";
/**
 * User font scale read in _activity_create; label sizes are divided by it to cancel the system's
 * own scaling of text sizes, e.g. a scale of 1.3 turns 13 into 10, which the system then scales
 * back up to 13. It must be read before any label is sized.
 */
public static float _fontscale = 0f;
public static String _val_tapsell_full_responeid = "";
/**
 * Banner counterparts of the full-screen flags: an Adivery banner error moves to the Tapsell
 * banner unless Tapsell already failed, and a Tapsell banner error moves to Adivery unless Adivery
 * already failed, so the banner switches network at most once before stopping.
 */
public static boolean _ch_adivery_fail = false;
public static boolean _ch_tapsell_fail = false;
public static boolean _ch_adivery_full_fail = false;
/**
 * Retry counter for _exo_error: 0 allows one automatic re-prepare, after which it stays at 1 until
 * _globals resets it on the next create.
 */
public static int _val_exo_refresh = 0;
/**
 * Banner height in pixels chosen by _check_admob_size; both banner panels add 10dip of padding to
 * it when they are placed.
 */
public static int _val_ad_height = 0;
public static boolean _ad_ch_full = false;
/**
 * Names the full-screen ad that is ready to show: "tapsell_full", "adivery_full" or empty;
 * _ad_full_ok dispatches on it and shows nothing for any other value.
 */
public static String _ad_full_name_ok = "";
/**
 * Tracks whether playback is wanted: the play button flips it, _activity_pause and
 * _activity_resume switch it, and _statechanged_event copies the player's playWhenReady into it.
 */
public static boolean _exo_isplaying = false;
public Common __c = null;
public TapsellPlusB4A _tapsellplus_baner = null;
public TapsellPlusB4A _tapsellplus_full = null;
public PanelWrapper _p_tapsell_hamsan = null;
public Adivery _adivery = null;
public AdiveryBannerAd _hamsan_adivery = null;
public PanelWrapper _p_adivery_hamsan = null;
public Gestures _gestures = null;
public IME _ime = null;
public Phone _v_sdk = null;
/**
 * The single player shared by all instances; _process_globals creates it, _exo_show prepares it,
 * and leaving by the back key or the up button pauses and releases it.
 */
public static SimpleExoPlayerWrapper _exoplayer = null;
public PanelWrapper _media_pnl = null;
public LabelWrapper _media_btn_play = null;
public LabelWrapper _media_lbl_quality = null;
public Accessibility.Accessibility2 _accessibility = null;
public MaterialDialogBuilderWrapper _dialogbuilder = null;
public ACToolbarDarkWrapper _toolbar = null;
public PanelWrapper _pnl_all = null;
public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
/**
 * The static subs read other modules' state through these fields, for example main's start time,
 * sent link, saved ad time and font, and starter's stored settings.
 */
public main _main = null;
public starter _starter = null;
public zashora _zashora = null;
public all_class _all_class = null;
public galerytouch _galerytouch = null;
public show _show = null;
public a_list _a_list = null;
public act_crop _act_crop = null;
public act_showpic _act_showpic = null;
public setting _setting = null;
public ad_shakhsi _ad_shakhsi = null;
public tabligh _tabligh = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first create in the process builds the shared runtime and records the display
        // density for BALayout; later creates instead finish a still-alive paused instance so that
        // only the new one stays.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.act_live");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_live).");
                p.finish();
            }
        }
        // The runtime stays marked as paused until afterFirstLayout has raised activity_create and
        // clears the mark.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView adds any content, so this call
        // has to come before the layout is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared link to the previous activity runtime; afterFirstLayout installs a weak
        // link to the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout wait is scheduled here, 5 ms out;
        // otherwise the helper, which is handed the same runnable, is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
     * measured pixel size and hands over to afterFirstLayout; it stops silently if the sequence
     * already ran or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the root to its measured pixel size before the create event starts adding views
            // to it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the per-instance runtime and activity wrapper, raises globals and then
     * activity_create, and finally marks the runtime active and raises activity_resume; an
     * instance that is no longer current returns at once.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.obbeto.zashora", "com.obbeto.zashora.act_live");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before the normal events are
        // raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.obbeto.zashora.act_live", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals must exist before the subs run, since _show_act and the exit
        // paths read main's fields; initializeProcessGlobals throws if that lookup fails.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (act_live) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Repeated because another instance may have become current while activity_create ran;
        // only the current one is un-paused and resumed.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_live) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so onCreateOptionsMenu sees the "full" item that _show_toolbar
        // queued during activity_create; the call goes through reflection and any failure is only
        // printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Raises the "globals" event, which reaches _globals and resets the per-instance state before
     * activity_create runs.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
/**
 * Manual toggle of the controls: in landscape the toolbar and control bar show or hide together,
 * keyed on the toolbar's visibility, while in portrait only the control bar toggles. The auto-hide
 * timer is stopped first so it cannot hide the controls again right after a tap; _exo_click
 * forwards single taps on the player here.
 */
public static String  _activity_click() throws Exception{
Common.LogImpl("422740994","Activity_click",Common.Colors.Blue);
try { 
if (_timer_hide_view.IsInitialized()) { 
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
if (mostCurrent._toolbar.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._media_pnl.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._toolbar.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._media_pnl.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (mostCurrent._media_pnl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._media_pnl.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._media_pnl.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e27) {
			// As in most subs below, an error is stored as the last exception and logged rather
			// than rethrown, so the rest of the sub is skipped but the event returns normally.
			processBA.setLastException(e27);
Common.LogImpl("422741021",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Order matters: the font scale is read before any label is sized, the right-to-left direction is
 * set before views appear, and the ad height is computed before a banner panel is placed; the
 * layout is loaded before pnl_all is coloured and given the toolbar, and _show_act then starts the
 * stream.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try { 
_fontscale = mostCurrent._accessibility.GetUserFontScale();
_setrtllayout();
_check_admob_size();
mostCurrent._activity.LoadLayout("exo_show",mostCurrent.activityBA);
mostCurrent._pnl_all.setColor(((int)0xfff2f2f2));
_show_toolbar(mostCurrent._pnl_all);
_show_act();
// Keyboard height changes are routed to _ime1_heightchanged, which re-lays out the screen through
// AfterChange.
mostCurrent._ime.Initialize("ime1");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.LogImpl("422478870",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Handles only the back key and returns true to consume it; any other key returns false and falls
 * through to the default handling. Trace: with main's start time at 5,000 and now at 17,000, the
 * 12,000 ms on screen pass the 10,000 check, and the ad is shown if no ad time is saved yet or the
 * saved one is at least 60,000 ms old.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
long _liveduration = 0L;
try { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Milliseconds since main recorded its start time.
_liveduration = (long) (DateTime.getNow()-mostCurrent._main._starttime);
anywheresoftware.b4a.keywords.Common.LogImpl("426279943","liveDuration: "+BA.NumberToString(_liveduration),anywheresoftware.b4a.keywords.Common.Colors.Red);
// In landscape the screen leaves full screen, asks for portrait and records that for the next run
// of _show_act.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
Phone _phone = new Phone();
_phone.SetScreenOrientation(processBA,(int) (1));
_setfullscreen(anywheresoftware.b4a.keywords.Common.False,"act_live");
_ch_oriantion = "portrait";
 };
if (_liveduration>=10000) { 
anywheresoftware.b4a.keywords.Common.LogImpl("426279955","\u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 10 \u062b\u0627\u0646\u06cc\u0647 \u062f\u0627\u062e\u0644 \u0635\u0641\u062d\u0647 \u0628\u0648\u062f\u0647",anywheresoftware.b4a.keywords.Common.Colors.Red);
 // show the full-screen ad only if none was shown in the last minute
if (mostCurrent._main._savedtime==0 || DateTime.getNow()-mostCurrent._main._savedtime>=60000) {
anywheresoftware.b4a.keywords.Common.LogImpl("426279960","\u0634\u0631\u0627\u06cc\u0637 \u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a \u0628\u0631\u0642\u0631\u0627\u0631 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("426279961","lastLiveAdTime: "+BA.NumberToString(mostCurrent._main._savedtime),anywheresoftware.b4a.keywords.Common.Colors.Red);
// The time is saved before showing, so a second exit within the minute, through either the back
// key or the up button, skips the ad.
mostCurrent._main._savedtime = DateTime.getNow();
_ad_full_ok();
 };
 };
// The shared player is paused and released and the hide timer stopped before finishing, so neither
// keeps running against a finishing activity.
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_exoplayer.Pause();
_exoplayer.Release();
 };
if (_timer_hide_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (_timer_hide_view.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Because the activity finishes here and true is returned, HandleKeyDelayed sees true and does not
// call finish a second time.
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("426279990",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return false;
}
/**
 * Pauses only a stream that is playing and clears the flag, which is the cue _activity_resume uses
 * to start it again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
if (mostCurrent._simpleexoplayerview1.IsInitialized() && _exo_isplaying) { 
anywheresoftware.b4a.keywords.Common.LogImpl("422609923","Act_Pause SimpleExoPlayerView1.IsInitialized",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_exoplayer.Pause();
_exo_isplaying = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("422609928",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts playback when the flag says it is stopped; after _activity_pause this restarts the stream
 * that was playing.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("422544385","Activity_Resume",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
if (mostCurrent._simpleexoplayerview1.IsInitialized() && _exo_isplaying==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("422544388","Act_Resume SimpleExoPlayerView1.IsInitialized",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_exoplayer.Play();
_exo_isplaying = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("422544393",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Approximate screen diagonal in inches from the activity's current pixel size and the device
 * scale; _check_admob_size treats 6.5 or more as a tablet.
 */
public static double  _getscreensize() throws Exception{
LayoutValues _deviceinformationlayoutvalues = null;
_deviceinformationlayoutvalues = new LayoutValues();
_deviceinformationlayoutvalues.Height = (int) (mostCurrent._activity.getHeight());
_deviceinformationlayoutvalues.Width = (int) (mostCurrent._activity.getWidth());
_deviceinformationlayoutvalues.Scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
return _deviceinformationlayoutvalues.getApproximateScreenSize();
}
/**
 * Shows whichever full-screen ad was last reported ready; with an empty or unknown name nothing
 * appears. The Adivery path still checks IsLoaded inside _show_adivery_full.
 */
public static String  _ad_full_ok() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425559041","AD_full_ok: "+_ad_full_name_ok,anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
if (_ad_ch_full==anywheresoftware.b4a.keywords.Common.True) { 
_ad_ch_full = anywheresoftware.b4a.keywords.Common.False;
 };
if (_ad_full_name_ok.equals("tapsell_full")) { 
mostCurrent._tapsellplus_full.ShowInterstitialAd(_val_tapsell_full_responeid);
 }else if(_ad_full_name_ok.equals("adivery_full")) { 
_show_adivery_full();
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("425559053",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _adiveryhamsan_ad_clicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424707073","adiveryhamsan clicked",0);
return "";
}
/**
 * The Adivery banner failed: record it and try the Tapsell banner unless that one failed already.
 */
public static String  _adiveryhamsan_ad_error(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424772609","adiveryhamsan : "+_message,0);
try { 
_ch_adivery_fail = anywheresoftware.b4a.keywords.Common.True;
if (_ch_tapsell_fail==anywheresoftware.b4a.keywords.Common.False) { 
_show_tapsell_hamsan();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("424772618",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The Adivery banner panel is created hidden, so it appears only once an ad has loaded into it.
 */
public static String  _adiveryhamsan_ad_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424641537","adiveryhamsan loaded",0);
if (mostCurrent._p_adivery_hamsan.IsInitialized()) { 
mostCurrent._p_adivery_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Re-lays out the screen for its current orientation after the keyboard height changes; both
 * branches first size the activity and pnl_all to the device size, then place the player, toolbar,
 * control bar and status label.
 */
public static String  _afterchange() throws Exception{
AppCompatBase _acompat = null;
anywheresoftware.b4a.keywords.Common.LogImpl("423068673","AfterChange",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._activity.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
mostCurrent._activity.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
anywheresoftware.b4a.keywords.Common.LogImpl("423068679","landscape",0);
// Landscape: the player fills the screen from the top and the toolbar overlays it in the landscape
// colour.
mostCurrent._pnl_all.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._simpleexoplayerview1.setTop((int) (0));
mostCurrent._simpleexoplayerview1.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
mostCurrent._simpleexoplayerview1.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._toolbar.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._toolbar.setColor((int) (2107277348));
_acompat = new AppCompatBase();
// The control bar sits 50dip above the bottom, less the status bar height: a 1080 px height, 50dip
// = 100 px at scale 2 and a 48 px status bar give a top of 932.
mostCurrent._media_pnl.setTop((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-_acompat.GetStatusBarHeight(mostCurrent.activityBA)));
mostCurrent._media_pnl.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
if (mostCurrent._media_pnl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._media_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Placing it 116dip from the right edge leaves the 100dip label a 16dip right margin, matching the
// play button's 16dip left margin.
mostCurrent._media_lbl_quality.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("423068698","portrait",0);
// Portrait: the player sits below the 56dip toolbar and is 200dip tall.
mostCurrent._pnl_all.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._simpleexoplayerview1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._simpleexoplayerview1.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width);
mostCurrent._simpleexoplayerview1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
if (mostCurrent._toolbar.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._toolbar.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._toolbar.setColor((int) (-6651868));
// 206dip = 56dip toolbar + 200dip player - 50dip bar, so the control bar overlays the bottom 50dip
// of the player.
mostCurrent._media_pnl.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (206)),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
if (mostCurrent._media_pnl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._media_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._media_lbl_quality.setLeft((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))));
 };
return "";
}
/**
 * Picks the banner height in pixels from the device height in dip. Example: 1920 px at scale 3 is
 * 640dip, which falls in the 400 to 720 band and gives 50dip; 1280 px at scale 3.5 is about 366dip
 * and gives 32dip. The three bands cover every height.
 */
public static String  _check_admob_size() throws Exception{
float _screenheightdpvalue = 0f;
float _screenheightscaled = 0f;
_screenheightdpvalue = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_screenheightscaled = (float) (_screenheightdpvalue);
 // a screen of 6.5 inches or more is treated as a tablet
if (_getscreensize()<6.5) { 
if (_screenheightscaled<=400) { 
anywheresoftware.b4a.keywords.Common.LogImpl("424510471","ScreenHeightScaled <= 400",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_screenheightscaled>400 && _screenheightscaled<=720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("424510474","ScreenHeightScaled > 400 And ScreenHeightScaled <= 720",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_screenheightscaled>720) { 
anywheresoftware.b4a.keywords.Common.LogImpl("424510477","ScreenHeightScaled > 720",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("424510481","Tablet",anywheresoftware.b4a.keywords.Common.Colors.Red);
_val_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
return "";
}
/**
 * Closing the wait dialog by any button ends the wait: the progress timer stops, the player
 * pauses, and the play icon and the same status text that _media_btn_play_click sets when pausing
 * are shown, with the control bar made visible.
 */
public static String  _dialog_wait_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423855106",_action,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
try { 
_timer_ch_progress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_dialog_wait.Dismiss();
_exoplayer.Pause();
_ch_isplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._media_btn_play.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_play_arrow_white_24dp.png").getObject()));
if (mostCurrent._media_pnl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._media_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._media_lbl_quality.setText(BA.ObjectToCharSequence("\u067e\u062e\u0634 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u0647"));
// Only _timer_ch_progress_tick gives the dialog a negative button.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: 
anywheresoftware.b4a.keywords.Common.LogImpl("423855125","Positive Button pressed",0);
 break;
case 1: 
anywheresoftware.b4a.keywords.Common.LogImpl("423855128","Negative Button pressed",0);
// Preparing again leads to _exo_ready if the stream loads, which plays it and resets the controls.
_exoplayer.Prepare(_exoplayer.CreateHLSSource(_streamurl));
 break;
case 2: 
anywheresoftware.b4a.keywords.Common.LogImpl("423855131","Neutral Button pressed",0);
 break;
}
;
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("423855136",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _dialog_wait_onshow(MaterialDialogWrapper _dialog) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423789571","dialog_wait_OnShow",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Shows the builder and stores the result in _dialog_wait. When the activity's isRTL returns false
 * every gravity is set to END before showing; when it returns true the builder's own gravities are
 * kept.
 */
public static String  _dialogs_rtl(MaterialDialogBuilderWrapper _builder) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
 // isRTL is looked up by name on this activity
if (_jo.RunMethod("isRTL",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).equals(true)) { 
_dialog_wait = _builder.Show();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("423920649","else",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_END).ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END).TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END).ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END).ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_END);
_dialog_wait = _builder.Show();
 };
return "";
}
/**
 * Touch listener that _exo_show sets on the player view; it forwards only action 1 to
 * _activity_click and returns false for every action.
 */
public static boolean  _exo_click(Object _view,int _pointerid,int _action,float _x,float _y) throws Exception{
 // action 1 is a finger lifted, i.e. a single tap
if (_action==1) { 
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("423265285","exo_click",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_activity_click();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("423265291",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return false;
}
public static String  _exo_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423461889","complete",0);
return "";
}
/**
 * Player error: clears _ch_progress so the progress timer's twentieth tick can reword the dialog,
 * retries, and reopens the wait dialog if it is closed. Trace: the first error moves the counter
 * from 0 to 1 and prepares again; a second error finds 1 and only shows the dialog.
 */
public static String  _exo_error(String _messages) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423396353","Error: "+_messages,0);
try { 
_ch_progress = anywheresoftware.b4a.keywords.Common.False;
 // retry the stream once
if (_val_exo_refresh!=1) { 
_val_exo_refresh = (int) (_val_exo_refresh+1);
_exoplayer.Prepare(_exoplayer.CreateHLSSource(_streamurl));
 };
if (_dialog_wait.IsShowing()==anywheresoftware.b4a.keywords.Common.False) { 
_show_dialog_wait();
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("423396393",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Stream ready: marks it playing, closes the wait dialog, starts playback, shows the pause icon
 * and stops the progress timer.
 */
public static String  _exo_ready() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423330817","Ready",0);
try { 
_ch_isplaying = anywheresoftware.b4a.keywords.Common.True;
_ch_progress = anywheresoftware.b4a.keywords.Common.True;
_dialog_wait.Hide();
_dialog_wait.Dismiss();
_exoplayer.Play();
mostCurrent._media_btn_play.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_pause_white_24dp.png").getObject()));
_timer_ch_progress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width<anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
// Portrait: the control bar is put over the bottom of the player, e.g. 200dip + 56dip - 50dip =
// 206dip.
mostCurrent._media_pnl.setTop((int) (mostCurrent._simpleexoplayerview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-mostCurrent._media_pnl.getHeight()));
 };
// Starts, or restarts, the four-second auto-hide that _timer_hide_view_tick carries out.
_timer_hide_view.Initialize(processBA,"timer_hide_view",(long) (4000));
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._media_lbl_quality.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634"));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("423330851",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Initializes the given player with the event prefix "exo", which is why its events arrive at
 * _exo_ready, _exo_error and the other exo subs. The built-in controller is turned off in favour
 * of the control bar, and touches on the view go to _exo_click.
 */
public static String  _exo_show(SimpleExoPlayerWrapper _exoplayer0,String _eventname,String _chefile) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423134209","exo_show",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
_exoplayer0.Initialize(processBA,"exo");
_exoplayer0.Prepare(_exoplayer0.CreateHLSSource(_chefile));
mostCurrent._simpleexoplayerview1.setPlayer(_exoplayer0);
mostCurrent._simpleexoplayerview1.setUseController(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gestures.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._simpleexoplayerview1.getObject()),"exo_click");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("423134233",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _exo_trackchanged() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423527425","exo_TrackChanged",0);
return "";
}
/**
 * Mirrors the whole window: the SDK level is read through reflection, and on levels above 16,
 * where View.setLayoutDirection exists, the decor view is set to right-to-left.
 */
public static String  _setrtllayout() throws Exception{
JavaObject _jo = null;
JavaObject _view = null;
Object _scurrentapiversion = null;
_jo = new JavaObject();
_view = new JavaObject();
_view.InitializeStatic("android.view.View");
_scurrentapiversion = (Object)(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
if (BA.ObjectToNumber(_scurrentapiversion)>16) { 
_jo.InitializeContext(processBA).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Finds the activity by module name through reflection, takes its window and then adds or clears
 * the full-screen flag.
 */
public static String  _setfullscreen(boolean _hide,String _activity) throws Exception{
Reflection _rf = null;
_rf = new Reflection();
_rf.Target = _rf.GetMostCurrent(_activity);
_rf.Target = _rf.RunMethod("getWindow");
 // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
if (_hide) { 
_rf.RunMethod2("addFlags",BA.NumberToString(1024),"java.lang.int");
 }else {
_rf.RunMethod2("clearFlags",BA.NumberToString(1024),"java.lang.int");
 };
return "";
}
/**
 * Reads the toolbar's private title view by reflection; _show_toolbar calls it only after setTitle
 * and then styles the TextView it returns.
 */
public static Object  _gettitletextview(ACToolbarDarkWrapper _vtoolbar) throws Exception{
Reflection _rf = null;
_rf = new Reflection();
_rf.Target = (Object)(_vtoolbar.getObject());
return _rf.GetField("mTitleTextView");
}
/**
 * Runs on every create via initializeGlobals, so flags, counters and view wrappers start fresh for
 * each instance while the objects made in _process_globals carry over.
 */
public static String  _globals() throws Exception{
_val_exo_refresh = (int) (0);
_val_ad_height = (int) (0);
_ad_ch_full = anywheresoftware.b4a.keywords.Common.False;
_ad_full_name_ok = "";
mostCurrent._tapsellplus_baner = new TapsellPlusB4A();
mostCurrent._tapsellplus_full = new TapsellPlusB4A();
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
_ch_tapsell_full_fail = anywheresoftware.b4a.keywords.Common.False;
_val_tapsell_full_responeid = "";
mostCurrent._adivery = new Adivery();
mostCurrent._hamsan_adivery = new AdiveryBannerAd();
mostCurrent._p_adivery_hamsan = new PanelWrapper();
_ch_adivery_fail = anywheresoftware.b4a.keywords.Common.False;
_ch_adivery_full_fail = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gestures = new Gestures();
_ch_isplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ime = new IME();
_ch_tapsell_fail = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._v_sdk = new Phone();
mostCurrent._media_pnl = new PanelWrapper();
mostCurrent._media_btn_play = new LabelWrapper();
mostCurrent._media_lbl_quality = new LabelWrapper();
mostCurrent._accessibility = new Accessibility.Accessibility2();
_fontscale = 0f;
mostCurrent._dialogbuilder = new MaterialDialogBuilderWrapper();
_ch_progress = anywheresoftware.b4a.keywords.Common.False;
_tickcount = 0;
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._pnl_all = new PanelWrapper();
_streamurl = "";
mostCurrent._simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
_exo_isplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423003137","IME1_HeightChanged",anywheresoftware.b4a.keywords.Common.Colors.Red);
// CallSubDelayed queues AfterChange so it runs after this event has returned rather than inside
// it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"AfterChange");
return "";
}
/**
 * Callback for the job started by _load_tabligh_shakhsi; it runs the resumable sub below from its
 * first state.
 */
public static void  _jobdone(httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * State machine for JobDone. A successful job's JSON is parsed and each map in RECORDS writes nine
 * ad_shakhsi_ settings, so the last record wins; the job is then released and, after Sleep(0), the
 * banner is built. A failed job skips parsing but still reaches release and the banner, which then
 * shows the stored settings; an exception while parsing or saving goes to state 13, logs and ends
 * without a banner. An empty RECORDS list leaves the settings untouched.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(act_live parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
act_live parent;
httpjob _job;
JSONParser _parser1 = null;
Map _root = null;
List _records = null;
Map _colrecords = null;
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("425296898","ad_shakhsi JobDone",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Leaving the switch lets the while loop dispatch the state just set.
if (true) break;

case 1:
this.state = 14;
// From here on an exception sends the machine to state 13.
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
this.state = 11;
// A failed job jumps to state 11, skipping the parsing.
if (_job._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_parser1 = new JSONParser();
_parser1.Initialize(_job._getstring());
_root = new Map();
_root = _parser1.NextObject();
_records = new List();
// RECORDS is read as a list whose elements are wrapped as maps in state 15.
_records = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_root.Get((Object)("RECORDS"))));
if (true) break;

case 7:
this.state = 10;
_colrecords = new Map();
this.group = _records;
this.index = 0;
// States 15, 9 and 16 form the loop: 15 fetches element index or exits to 10, 9 stores that
// element's fields, and 16 advances the index.
this.groupLen = group.getSize();
this.state = 15;
if (true) break;

case 9:
this.state = 16;
starter._pm_setting.SetString("ad_shakhsi_txt_title",BA.ObjectToString(_colrecords.Get((Object)("txt_title"))));
starter._pm_setting.SetString("ad_shakhsi_txt_content",BA.ObjectToString(_colrecords.Get((Object)("txt_content"))));
starter._pm_setting.SetString("ad_shakhsi_txt_btn",BA.ObjectToString(_colrecords.Get((Object)("txt_btn"))));
starter._pm_setting.SetString("ad_shakhsi_url_icon",BA.ObjectToString(_colrecords.Get((Object)("url_icon"))));
starter._pm_setting.SetString("ad_shakhsi_url_baner",BA.ObjectToString(_colrecords.Get((Object)("url_baner"))));
starter._pm_setting.SetString("ad_shakhsi_chanel",BA.ObjectToString(_colrecords.Get((Object)("chanel"))));
starter._pm_setting.SetString("ad_shakhsi_market",BA.ObjectToString(_colrecords.Get((Object)("market"))));
starter._pm_setting.SetString("ad_shakhsi_package",BA.ObjectToString(_colrecords.Get((Object)("package"))));
starter._pm_setting.SetString("ad_shakhsi_linkweb",BA.ObjectToString(_colrecords.Get((Object)("linkweb"))));
 if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("425296923",BA.NumberToString(_records.getSize()),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("425296924",starter._pm_setting.GetString("ad_shakhsi_txt_title"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296925",starter._pm_setting.GetString("ad_shakhsi_txt_content"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296926",starter._pm_setting.GetString("ad_shakhsi_txt_btn"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296927",starter._pm_setting.GetString("ad_shakhsi_url_icon"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296928",starter._pm_setting.GetString("ad_shakhsi_url_baner"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296929",starter._pm_setting.GetString("ad_shakhsi_chanel"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296930",starter._pm_setting.GetString("ad_shakhsi_market"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296931",starter._pm_setting.GetString("ad_shakhsi_package"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("425296932",starter._pm_setting.GetString("ad_shakhsi_linkweb"),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 if (true) break;

case 11:
this.state = 14;
_job._release();
// Sleep(0) returns here and resumes this sub later in state 17, so the banner is built in a later
// message rather than inside the job callback.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 17;
return;
case 13:
this.state = 14;
this.catchState = 0;
// Logs the exception that sent the machine here; the catch below stored it first.
anywheresoftware.b4a.keywords.Common.LogImpl("425296945",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

case 15:
this.state = 10;
if (this.index < this.groupLen) {
this.state = 9;
_colrecords = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(this.group.Get(index)));}
if (true) break;

case 16:
this.state = 15;
this.index++;
if (true) break;

case 17:
this.state = 14;
act_live._show_ad_shakhsi_baner();
 if (true) break;
}
        }
        catch (Exception e) {
            // With catchState 0 the exception propagates; otherwise it is stored and the loop
            // continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Requests the full-screen ad for the network named in the "Admanagement1" setting when
 * _canshowads allows it. Tapsell sets the ready name only in its response handler, while Adivery
 * sets it at once, so _show_adivery_full's IsLoaded check is what keeps an unloaded Adivery ad
 * from being shown.
 */
public static String  _load_ad_full() throws Exception{
String _adnetwork = "";
anywheresoftware.b4a.keywords.Common.LogImpl("425493506","load_Ad_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
_adnetwork = mostCurrent._starter._pm_setting.GetString("Admanagement1");
anywheresoftware.b4a.keywords.Common.LogImpl("425493511","tabligh ad full ="+_adnetwork,anywheresoftware.b4a.keywords.Common.Colors.Red);
if (mostCurrent._all_class._canshowads(mostCurrent.activityBA)) { 
if (_adnetwork.equals("tapsell")) { 
_show_tapsell_full();
 }else if(_adnetwork.equals("adivery")) { 
_load_adivery_full();
_ad_full_name_ok = "adivery_full";
 }else if(_adnetwork.equals("empty")) { 
 // no full-screen ad for this setting
 };
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("425493529",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _load_adivery_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425624577","load_adivery_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._adivery.PrepareInterstitialAd(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_full"));
return "";
}
/**
 * Initializes Adivery with the app id whatever the setting, then, if ads are allowed, starts the
 * banner for the chosen network ("shakhsi" starts the JSON download) and requests a full-screen
 * ad. In the shown flow it is called from _show_act's portrait branch.
 */
public static String  _load_admanagement() throws Exception{
String _adnetwork = "";
anywheresoftware.b4a.keywords.Common.LogImpl("424379393","load_Admanagement",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
_adnetwork = mostCurrent._starter._pm_setting.GetString("Admanagement1");
anywheresoftware.b4a.keywords.Common.LogImpl("424379398","tabligh ad ="+_adnetwork,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._adivery.Initialize(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_app_id"));
mostCurrent._adivery.SetLoggingEnabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._all_class._canshowads(mostCurrent.activityBA)) { 
if (_adnetwork.equals("tapsell")) { 
_show_tapsell_hamsan();
 }else if(_adnetwork.equals("adivery")) { 
_show_adivery_hamsan();
 }else if(_adnetwork.equals("shakhsi")) { 
_load_tabligh_shakhsi();
 }else if(_adnetwork.equals("empty")) { 
 // no banner for this setting
 };
_load_ad_full();
 };
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
anywheresoftware.b4a.keywords.Common.LogImpl("424379422",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Downloads the ad description with this class as the callback target, so the result comes back to
 * _jobdone here.
 */
public static String  _load_tabligh_shakhsi() throws Exception{
httpjob _myjob = null;
_myjob = new httpjob();
_myjob._initialize(processBA,"",getObject());
_myjob._download("https://ads.example/Admanagement/new_admanagement/ad_shakhsi.json");
return "";
}
/**
 * Play/pause toggle. When stopped it shows the pause icon and either resumes a stream that was
 * ready before or prepares it again and opens the wait dialog; when playing it pauses and shows
 * the play icon and a status text. The auto-hide timer is stopped so the bar stays visible after a
 * tap.
 */
public static String  _media_btn_play_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424117250","media_btn_play_click",anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (_timer_hide_view.IsInitialized()) { 
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_exo_isplaying==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("424117257","VitamioVideoView1.IsPlaying = False",anywheresoftware.b4a.keywords.Common.Colors.Red);
_exo_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._media_btn_play.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_pause_white_24dp.png").getObject()));
if (_ch_isplaying==anywheresoftware.b4a.keywords.Common.True) { 
_exoplayer.Play();
mostCurrent._media_lbl_quality.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634"));
 }else {
_exoplayer.Prepare(_exoplayer.CreateHLSSource(_streamurl));
_show_dialog_wait();
 };
 }else if(_exo_isplaying==anywheresoftware.b4a.keywords.Common.True) { 
_exo_isplaying = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("424117274","VitamioVideoView1.IsPlaying = True",anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._media_btn_play.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_play_arrow_white_24dp.png").getObject()));
_exoplayer.Pause();
mostCurrent._media_lbl_quality.setText(BA.ObjectToCharSequence("\u067e\u062e\u0634 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u0647"));
 };
return "";
}
public static String  _media_pnl_click() throws Exception{
return "";
}
public static String  _menu_click() throws Exception{
String _sender_txt = "";
Phone _phone = null;
if (_timer_hide_view.IsInitialized() && _timer_hide_view.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// The sender is the clicked item's title, which B4AMenuItemsClickListener passes; "quality" pauses
// the player and "full" flips the orientation and records the new one for _show_act.
_sender_txt = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("422937605","Menu_Click sender_txt = "+_sender_txt,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (_sender_txt.equals("quality")) { 
if (mostCurrent._simpleexoplayerview1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_exoplayer.Pause();
 };
 }else if(_sender_txt.equals("full")) { 
_phone = new Phone();
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_phone.SetScreenOrientation(processBA,(int) (1));
_ch_oriantion = "portrait";
 }else {
_phone.SetScreenOrientation(processBA,(int) (0));
_ch_oriantion = "landscape";
 };
 };
return "";
}
/**
 * Sets the Adivery full-screen failure flag and falls back to a Tapsell full-screen request unless
 * Tapsell already failed.
 */
public static String  _on_error(String _tapsellerror,String _elanid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425821185","On_Error",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
_ch_adivery_full_fail = anywheresoftware.b4a.keywords.Common.True;
if (_ch_tapsell_full_fail==anywheresoftware.b4a.keywords.Common.False) { 
_show_tapsell_full();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("425821194",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Marks the Adivery full-screen ad as ready, so _ad_full_ok will show it on exit.
 */
public static String  _on_interstitial_ad_loaded(String _adid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425755649","On_Interstitial_Ad_Loaded",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_ad_full_name_ok = "adivery_full";
return "";
}
/**
 * A tap on the ad_shakhsi panel runs every action whose saved setting is not empty: open the
 * channel, open the market page, open the web link, so one tap can start all three. The settings
 * are the ones JobDone saved.
 */
public static String  _pnl_ad_shakhsi_click() throws Exception{
String _chanel = "";
String _strpackage = "";
String _pmarket = "";
String _linkweb = "";
Phone.PhoneIntents _in = null;
try { 
_chanel = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_chanel");
_strpackage = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_package");
_pmarket = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_market");
_linkweb = mostCurrent._starter._pm_setting.GetString("ad_shakhsi_linkweb");
if ((mostCurrent._starter._pm_setting.GetString("ad_shakhsi_chanel")).equals("") == false) { 
 anywheresoftware.b4a.keywords.Common.LogImpl("425427980","chanel hast",-14517707);
mostCurrent._ad_shakhsi._openchannel(mostCurrent.activityBA,_strpackage,_chanel);
 };
if ((mostCurrent._starter._pm_setting.GetString("ad_shakhsi_market")).equals("") == false) { 
 anywheresoftware.b4a.keywords.Common.LogImpl("425427985","market hast",-14517707);
mostCurrent._ad_shakhsi._openmarket(mostCurrent.activityBA,_pmarket,_strpackage);
 };
if ((mostCurrent._starter._pm_setting.GetString("ad_shakhsi_linkweb")).equals("") == false) { 
 anywheresoftware.b4a.keywords.Common.LogImpl("425427990","linkweb hast",-14517707);
_in = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.OpenBrowser(_linkweb)));
 };
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("425427996",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Objects made here are created once per process and outlive single instances, unlike those reset
 * in _globals.
 */
public static String  _process_globals() throws Exception{
_dialog_wait = new MaterialDialogWrapper();
_ch_oriantion = "";
_timer_hide_view = new Timer();
_exoplayer = new SimpleExoPlayerWrapper();
_timer_ch_progress = new Timer();
return "";
}
/**
 * Starts the screen: full screen on black when the last recorded orientation was landscape, the
 * light background otherwise; in both cases it prepares the stream, shows the wait dialog and
 * builds the control bar. Ads are loaded only when the screen is in portrait.
 */
public static String  _show_act() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("422675458","show_act",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_streamurl = mostCurrent._main._sent_link;
if (_ch_oriantion.equals("landscape")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("422675475","landscape",anywheresoftware.b4a.keywords.Common.Colors.Red);
_setfullscreen(anywheresoftware.b4a.keywords.Common.True,"act_live");
mostCurrent._activity.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._pnl_all.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_exo_show(_exoplayer,"exo",_streamurl);
_show_dialog_wait();
 }else {
mostCurrent._activity.setColor(((int)0xfff2f2f2));
_exo_show(_exoplayer,"exo",_streamurl);
_show_dialog_wait();
 };
_show_mediacontroller();
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._activity.setHeight(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height);
// Landscape: the control bar sits 50dip above the bottom edge.
mostCurrent._media_pnl.setTop((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 }else {
_load_admanagement();
mostCurrent._media_pnl.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (206)));
 };
return "";
}
/**
 * Builds the ad card from the saved ad_shakhsi settings: a white card 74dip tall across the bottom
 * with 5dip side margins, holding a panel whose clicks reach _pnl_ad_shakhsi_click. Example: 1280
 * px of height at scale 2 puts the card's top at 1280 - 148 = 1132.
 */
public static String  _show_ad_shakhsi_baner() throws Exception{
CardViewWrapper _card_shakhsi = null;
PanelWrapper _pnl_shakhsi = null;
ImageViewWrapper _pnl_shakhsi_img = null;
LabelWrapper _pnl_shakhsi_title = null;
LabelWrapper _pnl_shakhsi_close = null;
LabelWrapper _pnl_shakhsi_content = null;
ColorDrawable _cdback = null;
LabelWrapper _lbl_back = null;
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
mostCurrent._activity.AddView((android.view.View)(_card_shakhsi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74)));
_pnl_shakhsi = new PanelWrapper();
_pnl_shakhsi.Initialize(mostCurrent.activityBA,"pnl_ad_shakhsi");
// The inner panel's size comes from the card's width and height, which AddView has just set.
_card_shakhsi.AddView((android.view.View)(_pnl_shakhsi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_card_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_card_shakhsi.getHeight());
_pnl_shakhsi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl_shakhsi_img = new ImageViewWrapper();
_pnl_shakhsi_img.Initialize(mostCurrent.activityBA,"");
_pnl_shakhsi.AddView((android.view.View)(_pnl_shakhsi_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_pnl_shakhsi_img.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl_shakhsi_title = new LabelWrapper();
_pnl_shakhsi_title.Initialize(mostCurrent.activityBA,"");
// The title starts 5dip right of the 35dip icon and leaves 70dip at the right for the close label.
_pnl_shakhsi.AddView((android.view.View)(_pnl_shakhsi_title.getObject()),(int) (_pnl_shakhsi_img.getLeft()+_pnl_shakhsi_img.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pnl_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pnl_shakhsi_title.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl_shakhsi_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pnl_shakhsi_title.setTypeface(mostCurrent._main._font_app.DEFAULT_BOLD);
_pnl_shakhsi_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_pnl_shakhsi_title.setTextSize((float) (13/(double)_fontscale));
_pnl_shakhsi_title.setText(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_title")));
_pnl_shakhsi_close = new LabelWrapper();
_pnl_shakhsi_close.Initialize(mostCurrent.activityBA,"");
_pnl_shakhsi.AddView((android.view.View)(_pnl_shakhsi_close.getObject()),(int) (_pnl_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_pnl_shakhsi_close.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnl_shakhsi_close.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"8.png").getObject()));
_pnl_shakhsi_content = new LabelWrapper();
_pnl_shakhsi_content.Initialize(mostCurrent.activityBA,"");
_pnl_shakhsi.AddView((android.view.View)(_pnl_shakhsi_content.getObject()),(int) (0),(int) (_pnl_shakhsi.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_pnl_shakhsi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_pnl_shakhsi_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl_shakhsi_content.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pnl_shakhsi_content.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_pnl_shakhsi_content.setTypeface((android.graphics.Typeface)(mostCurrent._main._font_app.getObject()));
_pnl_shakhsi_content.setTextSize((float) (11/(double)_fontscale));
_pnl_shakhsi_content.setText(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_content")));
_cdback = new ColorDrawable();
// Background strip behind the button, drawn with a rounded ColorDrawable; it starts 20dip left of
// the panel, so part of it lies outside, and is 30dip wider than the button.
_cdback.Initialize((int) (-6348702),(int) (150));
_lbl_back = new LabelWrapper();
_lbl_back.Initialize(mostCurrent.activityBA,"");
_pnl_shakhsi.AddView((android.view.View)(_lbl_back.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_pnl_shakhsi.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl_back.setBackground((android.graphics.drawable.Drawable)(_cdback.getObject()));
_btn_ad_shakhsi = new LabelWrapper();
_btn_ad_shakhsi.Initialize(mostCurrent.activityBA,"btn_ad_shakhsi");
_pnl_shakhsi.AddView((android.view.View)(_btn_ad_shakhsi.getObject()),(int) (0),(int) (_pnl_shakhsi.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_btn_ad_shakhsi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btn_ad_shakhsi.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn_ad_shakhsi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn_ad_shakhsi.setTextSize((float) (12/(double)_fontscale));
_btn_ad_shakhsi.setTypeface((android.graphics.Typeface)(mostCurrent._main._font_app.getObject()));
mostCurrent._all_class._stylelabel(mostCurrent.activityBA,_btn_ad_shakhsi,anywheresoftware.b4a.keywords.Common.True);
_btn_ad_shakhsi.setText(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("ad_shakhsi_txt_btn")));
return "";
}
/**
 * Shows the Adivery full-screen ad only if the SDK reports it loaded for the full-screen token.
 */
public static String  _show_adivery_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425690113","show_adivery_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (mostCurrent._adivery.IsLoaded(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_full"))) { 
mostCurrent._adivery.Show(mostCurrent.activityBA,mostCurrent._starter._pm_setting.GetString("adivery_token_full"));
 };
return "";
}
/**
 * Creates the Adivery banner panel across the bottom, hidden until _adiveryhamsan_ad_loaded. Its
 * height is the banner height plus 10dip and its top leaves a 1dip gap: with 100%y = 1280 px,
 * scale 2 and a 100 px banner, top = 1280 - 100 - 2 - 20 = 1158 and height 120, so it ends at
 * 1278.
 */
public static String  _show_adivery_hamsan() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424576001","show_adivery_hamsan",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
mostCurrent._p_adivery_hamsan.Initialize(mostCurrent.activityBA,"p_adivery_hamsan");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_adivery_hamsan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_val_ad_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_val_ad_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._p_adivery_hamsan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._p_adivery_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.False);
// setElevation exists from SDK 21, so older devices skip it.
if (mostCurrent._v_sdk.getSdkVersion()>20) { 
mostCurrent._p_adivery_hamsan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
mostCurrent._hamsan_adivery.Initialize2(mostCurrent.activityBA,"adiveryhamsan",mostCurrent._starter._pm_setting.GetString("adivery_token_baner"),AdiveryBannerAd.SMART_BANNER);
mostCurrent._p_adivery_hamsan.AddView((android.view.View)(mostCurrent._hamsan_adivery.getObject()),(int) (0),(int) (0),mostCurrent._p_adivery_hamsan.getWidth(),mostCurrent._p_adivery_hamsan.getHeight());
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("424576017",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the one-second progress timer and builds a non-cancelable dialog with only a positive
 * button, then _dialogs_rtl shows it and stores it in _dialog_wait.
 */
public static String  _show_dialog_wait() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("423724033","show_dialog_wait",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_timer_ch_progress.Initialize(processBA,"timer_ch_progress",(long) (1000));
_timer_ch_progress.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialogbuilder.Initialize(mostCurrent.activityBA,"dialog_wait");
mostCurrent._dialogbuilder.BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dialogbuilder.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._dialogbuilder.ContentColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._dialogbuilder.PositiveColor((int) (-13070788));
mostCurrent._dialogbuilder.Typeface((android.graphics.Typeface)(mostCurrent._main._font_app.getObject()),(android.graphics.Typeface)(mostCurrent._main._font_app.getObject()));
mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062d\u0631\u0645"));
mostCurrent._dialogbuilder.Content(BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."));
// An indeterminate progress circle: no maximum, not the horizontal style.
mostCurrent._dialogbuilder.Progress(anywheresoftware.b4a.keywords.Common.True,(int) (0));
mostCurrent._dialogbuilder.ProgressIndeterminateStyle(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dialogbuilder.IconRes("ic_live_tv_white_24dp").LimitIconToDefaultSize();
mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646"));
mostCurrent._dialogbuilder.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_dialogs_rtl(mostCurrent._dialogbuilder);
return "";
}
/**
 * Builds a fresh control bar on each call, placed at 206dip, 50dip tall and semi-transparent black
 * (alpha 100 of 255). The 24dip button 13dip from the top is centred vertically (13 + 24 + 13 =
 * 50), and the status label ends 16dip from the right.
 */
public static String  _show_mediacontroller() throws Exception{
mostCurrent._media_pnl = new PanelWrapper();
mostCurrent._media_pnl.Initialize(mostCurrent.activityBA,"media_pnl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._media_pnl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (206)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._media_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
mostCurrent._media_btn_play = new LabelWrapper();
mostCurrent._media_btn_play.Initialize(mostCurrent.activityBA,"media_btn_play");
mostCurrent._media_pnl.AddView((android.view.View)(mostCurrent._media_btn_play.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._media_btn_play.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_play_arrow_white_24dp.png").getObject()));
mostCurrent._media_lbl_quality = new LabelWrapper();
mostCurrent._media_lbl_quality.Initialize(mostCurrent.activityBA,"media_lbl_quality");
mostCurrent._media_pnl.AddView((android.view.View)(mostCurrent._media_lbl_quality.getObject()),(int) (mostCurrent._media_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._media_lbl_quality.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._media_lbl_quality.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._media_lbl_quality.setTypeface((android.graphics.Typeface)(mostCurrent._main._font_app.getObject()));
mostCurrent._media_lbl_quality.setText(BA.ObjectToCharSequence(""));
mostCurrent._media_lbl_quality.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
return "";
}
/**
 * Requests a Tapsell full-screen ad; the "tapsellPlus_full" prefix sends its results to the
 * _tapsellplus_full_ handlers.
 */
public static String  _show_tapsell_full() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425886721","show_tapsell_full",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
mostCurrent._tapsellplus_full.InitializeWithEventPrefix(mostCurrent.activityBA,mostCurrent._main._tapsell_key,"tapsellPlus_full");
mostCurrent._tapsellplus_full.RequestInterstitialAd(mostCurrent._starter._pm_setting.GetString("tapsell_token_full"));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("425886726",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Same bottom-panel geometry as the Adivery banner, white and hidden until
 * _tapsellplus_baner_onresponse shows it; the ad is requested into the inner banner panel.
 */
public static String  _show_tapsell_hamsan() throws Exception{
PanelWrapper _p_banner = null;
anywheresoftware.b4a.keywords.Common.LogImpl("424838145","show_tapsell_hamsan",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._p_tapsell_hamsan = new PanelWrapper();
mostCurrent._p_tapsell_hamsan.Initialize(mostCurrent.activityBA,"p_tapsell_hamsan");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_tapsell_hamsan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_val_ad_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_val_ad_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._p_tapsell_hamsan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p_tapsell_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._v_sdk.getSdkVersion()>20) { 
mostCurrent._p_tapsell_hamsan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
_p_banner = new PanelWrapper();
_p_banner.Initialize(mostCurrent.activityBA,"");
 // 320x100 banner centred horizontally
mostCurrent._p_tapsell_hamsan.AddView((android.view.View)(_p_banner.getObject()),(int) ((mostCurrent._p_tapsell_hamsan.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p_banner.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tapsellplus_baner.InitializeWithEventPrefix(mostCurrent.activityBA,mostCurrent._main._tapsell_key,"tapsellPlus_baner");
mostCurrent._tapsellplus_baner.RequestAndShowStandardBanner(mostCurrent._starter._pm_setting.GetString("tapsell_token_baner"),TapsellPlusB4A.BANNER_320x100,_p_banner.getObject());
return "";
}
/**
 * Adds a 56dip toolbar at the top of the given panel, titled from the "sahn0" setting and made the
 * action bar; its navigation clicks reach _toolbar_navigationitemclick through the "toolbar" event
 * name, and the "full" item's clicks reach _menu_click through the event name "Menu".
 */
public static String  _show_toolbar(PanelWrapper _pnl) throws Exception{
ACActionBar _actionbar = null;
LabelWrapper _title = null;
BitmapDrawable _bd_full = null;
Phone _phone = null;
anywheresoftware.b4a.keywords.Common.LogImpl("422806530","show_toolbar",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"toolbar");
_pnl.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._pm_setting.GetString("sahn0")));
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
try { 
_phone = new Phone();
// Elevation is set on SDK 21 and up only.
if (_phone.getSdkVersion()>=21) { 
mostCurrent._toolbar.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("422806543",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_title = new LabelWrapper();
// The title's TextView is wrapped so it can take the app font and a size divided by the font
// scale.
_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_gettitletextview(mostCurrent._toolbar)));
_title.setTextSize((float) (18/(double)_fontscale));
_title.setTypeface((android.graphics.Typeface)(mostCurrent._main._font_app.getObject()));
_actionbar = new ACActionBar();
_actionbar.Initialize(mostCurrent.activityBA);
_actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The toolbar colour depends on orientation; AfterChange uses the same two colours.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width<anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._toolbar.setColor((int) (-6651868));
 }else {
mostCurrent._toolbar.setColor((int) (2107277348));
 };
_bd_full = new BitmapDrawable();
_bd_full.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"baseline_fullscreen_white_24.png").getObject()));
// Queued with addToBar true, so onCreateOptionsMenu shows it as an action icon when there is room.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("full"),"Menu",(android.graphics.Bitmap)(_bd_full.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Proxy event handler: only onPlayerStateChanged is acted on, copying its first argument,
 * playWhenReady, into _exo_isplaying; any other method name is ignored and the result is Null.
 */
public static Object  _statechanged_event(String _methodname,Object[] _args) throws Exception{
try { 
if ((_methodname).equals("onPlayerStateChanged")) { 
boolean _playwhenready = BA.ObjectToBoolean(_args[(int) (0)]);
anywheresoftware.b4a.keywords.Common.LogImpl("423199748","IsPlaying: "+BA.ObjectToString(_playwhenready),0);
_exo_isplaying = _playwhenready;
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("423199752",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
public static String  _tapsellplus_baner_onclosed(String _placement,String _adid) throws Exception{
return "";
}
/**
 * The Tapsell banner failed: record it and try the Adivery banner unless that one failed already.
 */
public static String  _tapsellplus_baner_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425034753","tapsellPlus_baner_OnError",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
_ch_tapsell_fail = anywheresoftware.b4a.keywords.Common.True;
if (_ch_adivery_fail==anywheresoftware.b4a.keywords.Common.False) { 
_show_adivery_hamsan();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("425034762",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_baner_onopened(String _placement,String _adid) throws Exception{
return "";
}
public static String  _tapsellplus_baner_onresponse(String _zoneid,String _responseid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424969217","tapsellPlus_baner_OnResponse",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
// The Tapsell banner panel is created hidden, so it appears only once a response arrives.
if (mostCurrent._p_tapsell_hamsan.IsInitialized()) { 
mostCurrent._p_tapsell_hamsan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("424969222",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_baner_onsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("424903681","tapsellPlus_baner_OnSuccess",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _tapsellplus_full_onclosed(String _placement,String _adid) throws Exception{
return "";
}
/**
 * The Tapsell full-screen ad failed: record it and prepare an Adivery full-screen ad instead
 * unless Adivery already failed.
 */
public static String  _tapsellplus_full_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("426083329","tapsellPlus_full_OnError",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
_ch_tapsell_full_fail = anywheresoftware.b4a.keywords.Common.True;
if (_ch_adivery_full_fail==anywheresoftware.b4a.keywords.Common.False) { 
_load_adivery_full();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("426083338",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_full_onopened(String _placement,String _adid) throws Exception{
return "";
}
public static String  _tapsellplus_full_onresponse(String _zoneid,String _responseid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("426017793","tapsellPlus_full_OnResponse",anywheresoftware.b4a.keywords.Common.Colors.Blue);
try { 
// The response id is what _ad_full_ok later passes to ShowInterstitialAd.
_val_tapsell_full_responeid = _responseid;
_ad_full_name_ok = "tapsell_full";
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("426017801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellplus_full_onsuccess() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("425952257","tapsellPlus_full_OnSuccess",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _timer_ch_progress_tick() throws Exception{
// The count is not reset here, so with the one-second interval the check matches on the twentieth
// tick counted across all waits of this instance, and acts only if the stream has not become ready
// by then.
_tickcount = (int) (_tickcount+1);
 // after 20 ticks without playback, explain the delay in the wait dialog
if (_tickcount==20) { 
if (_ch_progress==anywheresoftware.b4a.keywords.Common.False) { 
_timer_ch_progress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_dialog_wait.setContent(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u062a\u0635\u0627\u0648\u06cc\u0631 \u0627\u0632 \u0633\u0627\u06cc\u062a \u0631\u0633\u0645\u06cc \u062d\u0631\u0645 \u0645\u0637\u0647\u0631 \u062d\u0636\u0631\u062a \u0627\u0628\u0648\u0627\u0644\u0641\u0636\u0644 \u0627\u0644\u0639\u0628\u0627\u0633 \u0639\u0644\u06cc\u0647 \u0627\u0644\u0633\u0644\u0627\u0645 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u06cc \u0634\u0648\u062f\u061b \u062f\u0631 \u0635\u0648\u0631\u062a \u0647\u0631 \u06af\u0648\u0646\u0647 \u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u067e\u062e\u0634 \u062a\u0635\u0627\u0648\u06cc\u0631 \u0632\u0646\u062f\u0647 \u0648 \u06cc\u0627 \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0627\u0631\u062a \u0646\u06cc\u0627\u0628\u062a\u06cc\u060c \u0645\u0634\u06a9\u0644 \u0627\u0632 \u0633\u0648\u06cc \u0622\u0646 \u0639\u062a\u0628\u0647 \u0645\u0642\u062f\u0633\u0647 \u0627\u0633\u062a. !"));
// The wait dialog gets its negative button, which _dialog_wait_buttonpressed answers by preparing
// the stream again.
_dialog_wait.SetActionButton(MaterialDialogWrapper.ACTION_NEGATIVE,BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f"));
 };
 };
return "";
}
/**
 * One-shot: the tick disables its own timer. In portrait the bar is re-anchored over the player's
 * bottom edge before fading out; in landscape the toolbar fades out too, matching
 * _activity_click's toggle.
 */
public static String  _timer_hide_view_tick() throws Exception{
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width<anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
mostCurrent._media_pnl.setTop((int) (mostCurrent._simpleexoplayerview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-mostCurrent._media_pnl.getHeight()));
mostCurrent._media_pnl.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._toolbar.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._media_pnl.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Up button: the same exit path as the back key, with the same 10-second and one-minute ad checks,
 * player release, timer stop and finish; in landscape it also asks for portrait and restores the
 * light background.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
Phone _phone = null;
long _liveduration = 0L;
_phone = new Phone();
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_phone = new Phone();
_phone.SetScreenOrientation(processBA,(int) (1));
_ch_oriantion = "portrait";
mostCurrent._activity.setColor(((int)0xfff2f2f2));
 };
_liveduration = (long) (DateTime.getNow()-mostCurrent._main._starttime);
anywheresoftware.b4a.keywords.Common.LogImpl("422872079","liveDuration:::"+BA.NumberToString(_liveduration),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_liveduration>=10000) { 
anywheresoftware.b4a.keywords.Common.LogImpl("422872084","'\u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 10 \u062b\u0627\u0646\u06cc\u0647 \u062f\u0627\u062e\u0644 \u0635\u0641\u062d\u0647 \u0628\u0648\u062f\u0647\u061f",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("422872085","liveDuration:::"+BA.NumberToString(_liveduration),anywheresoftware.b4a.keywords.Common.Colors.Red);
 // show the full-screen ad only if none was shown in the last minute
if (mostCurrent._main._savedtime==0 || DateTime.getNow()-mostCurrent._main._savedtime>=60000) {
anywheresoftware.b4a.keywords.Common.LogImpl("422872089","'\u062d\u062f\u0627\u0642\u0644 3 \u062f\u0642\u06cc\u0642\u0647 \u0627\u0632 \u062a\u0628\u0644\u06cc\u063a \u0642\u0628\u0644\u06cc \u06af\u0630\u0634\u062a\u0647\u061f",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("422872090","lastLiveAdTime:::"+BA.NumberToString(mostCurrent._main._savedtime),anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._main._savedtime = DateTime.getNow();
_ad_full_ok();
 };
 };
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_exoplayer.Pause();
_exoplayer.Release();
 };
if (_timer_hide_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (_timer_hide_view.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer_hide_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Called as menu items are added; the list is created on first use.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
    super.onCreateOptionsMenu(menu);
	try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
        		getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    if (menuItems == null)
			return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set through reflection like the other
				// newer-SDK calls.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lower-cased, so "Menu" becomes "menu" and a click raises menu_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
return true;
}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; any other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
       // Raised only when the module defines the sub.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
        // The item title is passed as the event sender, which is what _menu_click reads.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
     /**
      * The class object serves as the callback target for CallSubDelayed and the HTTP job.
      */
     public static Class<?> getObject() {
		return act_live.class;
	}
	/**
	 * Null until the first key event, then caching whether each key sub exists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	 @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  { 
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		        android.os.Build.VERSION.SDK_INT >= 18) {
		        HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
	            BA.handler.post(hk);
	            return true;
		    }
			else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);	
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key; a false result for back finishes the activity,
		 * and any other false result lets the key through. For a posted back key the return value
		 * is ignored.
		 */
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
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event)  { 
	    // Same pattern for activity_keyup, without the posting.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that getIntent returns the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
     @Override
     public void onPause() {
		super.onPause();
		// Does nothing for an instance that has not created its activity wrapper yet or is no
		// longer current. Otherwise it raises activity_pause with isFinishing as UserClosed, then,
		// unless dontPause is set, marks the runtime paused and clears mostCurrent; an instance
		// that is not finishing is remembered in previousOne.
		if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_live) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_live) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Forgets any paused instance, so the next onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
     @Override
     public void onResume() {
		super.onResume();
        // Becomes current again; if the create sequence already ran, activity_resume is posted,
        // otherwise afterFirstLayout raises it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
        @Override
        protected void onActivityResult(int requestCode, int resultCode,
        android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
/**
 * Resume posted from onResume; it checks that its activity is still current both before and after
 * marking the runtime active, and does nothing otherwise.
 */
private static class ResumeMessage implements Runnable {
	 private final WeakReference<Activity> activity;
	 public ResumeMessage(Activity activity) {
		 this.activity = new WeakReference<Activity>(activity);
	 }
	public void run() {
		act_live mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_live) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// One event per permission; a result of 0, PackageManager.PERMISSION_GRANTED, is reported
		// as granted.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}
    /**
     * Runs main's initializeProcessGlobals through reflection; any failure is rethrown unchecked,
     * which stops the create sequence.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Looked up by name through JavaObject in _dialogs_rtl, using the default locale.
 */
public static boolean isRTL() {
            return isRTL(Locale.getDefault());
        }

        public static boolean isRTL(Locale locale) {
            // Judges by the first character of the locale's display name: "English (United
            // States)" starts with 'E', which is left-to-right, so the result is false, while a
            // name starting with an Arabic-script letter gives true.
            final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
            return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
        }
}
