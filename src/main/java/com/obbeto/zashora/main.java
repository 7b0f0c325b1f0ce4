/*
 * The launcher activity: it opens the database, stores first-run defaults and builds a menu whose
 * items start the other pages. Its lifecycle methods follow the same path as the other activities,
 * and afterFirstLayout calls initializeProcessGlobals, which resets the static fields of this and
 * five other modules once per process. Those static fields are the state the pages share: the
 * database, the font, the device size, the chosen text, the live link and the start time of a
 * visit. On a click, _item_click reads the item's tag and picks the page to start.
 */
package com.obbeto.zashora;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The main module and launcher: a menu of the four texts, the live page and the gallery. Its
 * process globals hold what the other modules read.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set true by the first run of initializeProcessGlobals, so no module's process globals are
     * reset again while the process lives.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;
/**
 * Both are millisecond times from DateTime.getNow; only _item_click sets _starttime, once per menu
 * click.
 */
public static long _starttime = 0L;
public static long _savedtime = 0L;
/**
 * Created by _process_globals and opened on the first activity_create from zashora.db in the
 * internal folder; setting and the menu query it.
 */
public static SQL _database = null;
/**
 * Set only by _item_click, to the tag 0 to 3 of the chosen text.
 */
public static int _clickstep = 0;
public static Phone.PhoneWakeState _dis_bidar = null;
public static TypefaceWrapper _font_app = null;
/**
 * The device width and height from GetDeviceLayoutValues, filled on the first create only.
 */
public static int _val_width = 0;
public static int _val_height = 0;
public static String _tapsell_key = "";
public static String _sent_link = "";
public static String _name_folder = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Null here means no activity BA is live until afterFirstLayout stores a weak reference to
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obbeto.zashora", "com.obbeto.zashora.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Runs before globals and activity_create, so the objects _process_globals creates, such
		// as _database and _font_app, exist before _activity_create uses them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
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
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Runs the process globals of every module once per process; the other modules reach it by
 * reflection before their own subs run.
 */
public static void initializeProcessGlobals() {
	if (processGlobalsRun)
		return;
	// The flag is set before the calls, so even if a module throws it is not run again on a later
	// call.
	processGlobalsRun = true;
	try {
		main._process_globals();
		starter._process_globals();
		httputils2service._process_globals();
		show._process_globals();
		act_live._process_globals();
		galerytouch._process_globals();
	} catch (Exception e) {
		// The _process_globals methods declare Exception and this method does not, so a failure
		// surfaces as a RuntimeException from the caller's afterFirstLayout.
		throw new RuntimeException(e);
	}
}
/**
 * Fills the shared statics with fresh wrappers; the database and font stay unopened until
 * _activity_create initialises them.
 */
public static String  _process_globals() throws Exception{
_starttime = 0L;
_savedtime = 0L;
_database = new SQL();
_clickstep = 0;
_dis_bidar = new Phone.PhoneWakeState();
_font_app = new TypefaceWrapper();
_val_width = 0;
_val_height = 0;
_tapsell_key = "zashora";
_sent_link = "";
_name_folder = "/Pictures/Sample Studio/ziaratashora/";
return "";
}
/**
 * On the first run of the process the database is copied out of the assets once, and the
 * settings that only the pages read get their defaults.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _firsttime is isFirst, true only on the first create in the process. Later creates, for example
// after a rotation, only rebuild the menu with the objects already opened.
if (_firsttime) { 
_val_width = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_val_height = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
// The database is copied only when no internal copy exists, so changes that setting writes to the
// internal file are kept across runs. Passing False to Initialize opens the file without creating
// it.
if (File.Exists(File.getDirInternal(),"zashora.db")==Common.False) { 
File.Copy(File.getDirAssets(),"zashora.db",File.getDirInternal(),"zashora.db");
 };
_database.Initialize(File.getDirInternal(),"zashora.db",Common.False);
_font_app.setObject(TypefaceWrapper.LoadFromAssets("1.ttf"));
// setting parses color_farsi with Double.parseDouble, so a numeric default, written as text
// through NumberToString, is stored when the value is empty.
if ((starter._pm_setting.GetString("color_farsi")).equals("")) { 
starter._pm_setting.SetString("color_farsi",BA.NumberToString(-12574688));
 };
if ((starter._pm_setting.GetString("sahn0")).equals("")) { 
starter._pm_setting.SetString("sahn0","\u067e\u062e\u0634 \u0632\u0646\u062f\u0647");
 };
 };
_show_menu();
return "";
}
/**
 * One item per row of the title table (tags 0 to 3), then the live page (4) and the gallery (5).
 */
public static String  _show_menu() throws Exception{
SQL.CursorWrapper _cursor = null;
LabelWrapper _ltitle = null;
int _i = 0;
mostCurrent._activity.setColor(-1120043);
_ltitle = new LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_ltitle.getObject(),(int) (0),Common.DipToCurrent((int) (20)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
_ltitle.setText(BA.ObjectToCharSequence("\u0632\u06cc\u0627\u0631\u062a \u0639\u0627\u0634\u0648\u0631\u0627"));
_ltitle.setTextColor(-10014148);
_ltitle.setTextSize((float) (24));
_ltitle.setGravity(Gravity.CENTER);
_ltitle.setTypeface(_font_app.getObject());
// One query supplies the first items, and the cursor is closed before the two fixed items are
// added.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT title FROM title"));
// Each row's index becomes its tag, so the first row is tag 0. With four rows the tags run 0 to 3,
// and the live page and gallery follow as 4 and 5 with no gap.
for (_i = 0; _i <= _cursor.getRowCount()-1; _i++) {
_cursor.setPosition(_i);
_add_item(_i,_cursor.GetString("title"));
}
_cursor.Close();
_add_item((int) (4),"\u067e\u062e\u0634 \u0632\u0646\u062f\u0647");
_add_item((int) (5),"\u06af\u0627\u0644\u0631\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631");
return "";
}
public static String  _add_item(int _tag,String _text) throws Exception{
LabelWrapper _item = null;
_item = new LabelWrapper();
// The event name item routes every click to _item_click, where the tag kept on the view tells the
// items apart.
_item.Initialize(mostCurrent.activityBA,"item");
_item.setTag((Object)(_tag));
// Items are 50dip tall and 60dip apart from a top of 90dip: tag 0 sits at 90dip and tag 5 at
// 390dip, leaving 10dip between items. A width of 80% from a left of 10% centres them.
mostCurrent._activity.AddView(_item.getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (90+_tag*60)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_item.setColor(-10014148);
_item.setTextColor(Colors.White);
_item.setTextSize((float) (18));
_item.setGravity(Gravity.CENTER);
_item.setTypeface(_font_app.getObject());
all_class._stylelabel(mostCurrent.activityBA,_item,Common.True);
_item.setText(BA.ObjectToCharSequence(_text));
return "";
}
/**
 * The tag tells the page: a text sets _clickstep for show, the live page reads _sent_link. The
 * visit is timed from _starttime.
 */
public static String  _item_click() throws Exception{
LabelWrapper _item = null;
int _tag = 0;
// Sender is the label that was clicked. Its tag was stored as an int by _add_item and comes back
// through ObjectToNumber.
_item = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_tag = (int) (BA.ObjectToNumber(_item.getTag()));
_starttime = DateTime.getNow();
// Tags up to 3 go to show, 4 goes to the live page, and any other tag, so 5, goes to the gallery.
if (_tag<=3) { 
_clickstep = _tag;
Common.StartActivity(processBA,show.getObject());
 }else if(_tag==4) { 
// _sent_link is set just before act_live starts.
_sent_link = "http://content.example/ziaratashora/live/playlist.m3u8";
Common.StartActivity(processBA,act_live.getObject());
 }else {
Common.StartActivity(processBA,galerytouch.getObject());
 };
return "";
}
}
