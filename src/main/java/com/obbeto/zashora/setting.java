/*
 * Settings page for the text pages: each row has a name at the right and a control at the left,
 * and a sample line below shows the current look. Text size, font number and the screen-on switch
 * live in the setting table of main._database, which main opens on its first create. The colour is
 * kept as text under color_farsi in starter._pm_setting. Each click handler reads the current
 * value with _current and writes the new one through _save; the colour dialog writes its
 * preference directly. Either way the controls and the sample are redrawn from storage by
 * _show_values. The lifecycle code matches the other activities and raises the page's events by
 * name.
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
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import misafen.colorpicker.SMColorPickerDialogWrapper;

/**
 * The settings page of the texts: size, font and colour of the text, and keeping the screen on.
 * Each change is saved at once and makes show rebuild its text when it resumes.
 */
public class setting extends Activity implements B4AActivity{
	public static setting mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.setting");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// startFromActivity is handed the layout poll wl; when it returns true, the poll is posted
		// here after 5 ms.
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
			// The measured size is pinned into the layout params so the views added later lay out
			// against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obbeto.zashora", "com.obbeto.zashora.setting");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Shared process globals are made before globals and activity_create are raised, so they
		// exist even when this page is the first one created in the process.
		main.initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (setting) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A handler can pause this page during activity_create, so the resume is raised only while
		// it is still mostCurrent.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (setting) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return setting.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage run return without
		// raising events.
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
		// ResumeMessage keeps only a weak reference, so a posted resume neither keeps a closed
		// page alive nor runs for an instance that is no longer current.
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
			BA.LogInfo("** Activity (setting) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * The number of fonts shipped as 1.ttf, 2.ttf and so on; _btn_font_click cycles through this many.
 */
public static int _font_count = 2;
public LabelWrapper _lbl_size = null;
public LabelWrapper _btn_font = null;
public PanelWrapper _pnl_color = null;
public LabelWrapper _btn_dis = null;
public LabelWrapper _lbl_sample = null;
public SMColorPickerDialogWrapper _colordialog = null;
/**
 * All the page's views are made fresh for each create; activity_create initialises and places
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._lbl_size = new LabelWrapper();
mostCurrent._btn_font = new LabelWrapper();
mostCurrent._pnl_color = new PanelWrapper();
mostCurrent._btn_dis = new LabelWrapper();
mostCurrent._lbl_sample = new LabelWrapper();
mostCurrent._colordialog = new SMColorPickerDialogWrapper();
return "";
}
/**
 * One row a setting: its name on the right, its control on the left, and a sample of the text
 * below.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _ltitle = null;
LabelWrapper _btn_minus = null;
LabelWrapper _btn_plus = null;
mostCurrent._activity.setColor(-1120043);
_ltitle = new LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(_ltitle.getObject(),(int) (0),Common.DipToCurrent((int) (16)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_ltitle.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
_ltitle.setTextColor(-10014148);
_ltitle.setTextSize((float) (22));
_ltitle.setGravity(Gravity.CENTER);
_add_name((int) (0),"\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646");
// In row 0 the minus button is at 16dip, the size label at 64dip and the plus button at
// 16+112=128dip, each 48dip square. The label sits flush after minus, with a 16dip gap before
// plus.
_btn_minus = _add_button((int) (0),(int) (0),"btn_size_minus","-");
mostCurrent._lbl_size.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView(mostCurrent._lbl_size.getObject(),Common.DipToCurrent((int) (64)),_row_top((int) (0)),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
mostCurrent._lbl_size.setGravity(Gravity.CENTER);
mostCurrent._lbl_size.setTextColor(Colors.Black);
_btn_plus = _add_button((int) (0),Common.DipToCurrent((int) (112)),"btn_size_plus","+");
_add_name((int) (1),"\u0642\u0644\u0645");
// The font and screen-on buttons are made 48dip wide by _add_button, then widened to 160dip to
// match the colour panel.
mostCurrent._btn_font = _add_button((int) (1),(int) (0),"btn_font","");
mostCurrent._btn_font.setWidth(Common.DipToCurrent((int) (160)));
_add_name((int) (2),"\u0631\u0646\u06af \u0645\u062a\u0646");
// Initialised with the event name pnl_color, so a tap reaches _pnl_color_click.
mostCurrent._pnl_color.Initialize(mostCurrent.activityBA,"pnl_color");
mostCurrent._activity.AddView(mostCurrent._pnl_color.getObject(),Common.DipToCurrent((int) (16)),_row_top((int) (2)),Common.DipToCurrent((int) (160)),Common.DipToCurrent((int) (48)));
_add_name((int) (3),"\u0631\u0648\u0634\u0646 \u0645\u0627\u0646\u062f\u0646 \u0635\u0641\u062d\u0647");
mostCurrent._btn_dis = _add_button((int) (3),(int) (0),"btn_dis","");
mostCurrent._btn_dis.setWidth(Common.DipToCurrent((int) (160)));
mostCurrent._lbl_sample.Initialize(mostCurrent.activityBA,"");
// The sample sits at row 4, 120dip high, spanning the width less 16dip on each side.
mostCurrent._activity.AddView(mostCurrent._lbl_sample.getObject(),Common.DipToCurrent((int) (16)),_row_top((int) (4)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (120)));
mostCurrent._lbl_sample.setGravity(Gravity.RIGHT);
mostCurrent._lbl_sample.setText(BA.ObjectToCharSequence("\u0646\u0645\u0648\u0646\u0647 \u0645\u062a\u0646 \u0628\u0627 \u0627\u06cc\u0646 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
// The controls are filled from storage last, once all of them exist.
_show_values();
return "";
}
public static int  _row_top(int _row) throws Exception{
// Rows are 64dip apart from 90dip: row 0 at 90, row 2 at 218 and row 4 at 346. The 48dip controls
// leave 16dip between rows.
return Common.DipToCurrent((int) (90+_row*64));
}
public static String  _add_name(int _row,String _text) throws Exception{
LabelWrapper _lname = null;
_lname = new LabelWrapper();
_lname.Initialize(mostCurrent.activityBA,"");
// Names take the right half: left at 50% and width 50% less 16dip, so they end 16dip from the
// right edge.
mostCurrent._activity.AddView(_lname.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_row_top(_row),Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (48)));
_lname.setText(BA.ObjectToCharSequence(_text));
_lname.setTextColor(Colors.Black);
_lname.setTextSize((float) (16));
// 5 | 16 is RIGHT with CENTER_VERTICAL.
_lname.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
return "";
}
public static LabelWrapper  _add_button(int _row,int _left,String _eventname,String _text) throws Exception{
LabelWrapper _btn = null;
_btn = new LabelWrapper();
// The event name ties clicks to the handler named after it, for example btn_size_minus to
// _btn_size_minus_click; an empty name is used for labels that take no clicks.
_btn.Initialize(mostCurrent.activityBA,_eventname);
mostCurrent._activity.AddView(_btn.getObject(),Common.DipToCurrent((int) (16))+_left,_row_top(_row),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
_btn.setColor(-10014148);
_btn.setTextColor(Colors.White);
_btn.setTextSize((float) (18));
_btn.setGravity(Gravity.CENTER);
all_class._stylelabel(mostCurrent.activityBA,_btn,Common.True);
_btn.setText(BA.ObjectToCharSequence(_text));
return _btn;
}
/**
 * Reads the settings back from where they are kept and shows them, on the controls and on the
 * sample.
 */
public static String  _show_values() throws Exception{
SQL.CursorWrapper _cursor = null;
int _color = 0;
// Only the first row of the setting table is read; the colour comes from the preferences instead.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM setting"));
_cursor.setPosition((int) (0));
// The colour was stored as an int through NumberToString, for example the default written by main,
// so parsing it as a double and casting back gives the same int.
_color = (int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi")));
mostCurrent._lbl_size.setText(BA.ObjectToCharSequence(_cursor.GetInt("sizefarsi")));
mostCurrent._btn_font.setText(BA.ObjectToCharSequence("\u0642\u0644\u0645 "+BA.NumberToString(_cursor.GetInt("fontfarsi"))));
// The font number picks the asset file: fontfarsi 2 loads 2.ttf.
mostCurrent._btn_font.setTypeface(TypefaceWrapper.LoadFromAssets(BA.NumberToString(_cursor.GetInt("fontfarsi"))+".ttf"));
mostCurrent._pnl_color.setColor(_color);
// disonoff 1 shows the on text, and any other value shows the off text.
if (_cursor.GetInt("disonoff")==1) { 
mostCurrent._btn_dis.setText(BA.ObjectToCharSequence("\u0631\u0648\u0634\u0646"));
 }else {
mostCurrent._btn_dis.setText(BA.ObjectToCharSequence("\u062e\u0627\u0645\u0648\u0634"));
 };
mostCurrent._lbl_sample.setTextSize((float) (_cursor.GetInt("sizefarsi")));
mostCurrent._lbl_sample.setTypeface(TypefaceWrapper.LoadFromAssets(BA.NumberToString(_cursor.GetInt("fontfarsi"))+".ttf"));
mostCurrent._lbl_sample.setTextColor(_color);
_cursor.Close();
return "";
}
/**
 * Saves one column of the setting row, then has show rebuild and this page show the new value.
 */
public static String  _save(String _column,int _value) throws Exception{
List _args = null;
_args = new List();
_args.Initialize();
_args.Add((Object)(_value));
// The update has no WHERE, so it writes every row of the table, while the page reads only the
// first. The value goes in as a parameter; the column name is joined into the SQL and is passed
// only by the handlers below, each as a fixed name.
main._database.ExecNonQuery2("UPDATE setting SET "+_column+" = ?",_args);
show._ch_show = true;
// _show_values reads the row back, so the page shows what was stored rather than what was
// requested.
_show_values();
return "";
}
public static int  _current(String _column) throws Exception{
SQL.CursorWrapper _cursor = null;
int _value = 0;
// Each call opens and closes its own cursor; the size handlers call it twice per click.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM setting"));
_cursor.setPosition((int) (0));
_value = _cursor.GetInt(_column);
_cursor.Close();
return _value;
}
/**
 * The text size stays between 10 and 40.
 */
public static String  _btn_size_minus_click() throws Exception{
// At 11 a click saves 10; at 10 nothing is saved.
if (_current("sizefarsi")>10) { 
_save("sizefarsi",(int) (_current("sizefarsi")-1));
 };
return "";
}
public static String  _btn_size_plus_click() throws Exception{
// At 39 a click saves 40; at 40 nothing is saved.
if (_current("sizefarsi")<40) { 
_save("sizefarsi",(int) (_current("sizefarsi")+1));
 };
return "";
}
/**
 * Steps through the shipped fonts 1.ttf to <_font_count>.ttf and back to the first.
 */
public static String  _btn_font_click() throws Exception{
// With _font_count 2, 1 % 2 + 1 = 2 and 2 % 2 + 1 = 1, so the two fonts alternate; a stored 0
// becomes 1.
_save("fontfarsi",(int) (_current("fontfarsi")%_font_count+1));
return "";
}
public static String  _btn_dis_click() throws Exception{
// One minus the value swaps 0 and 1.
_save("disonoff",(int) (1-_current("disonoff")));
return "";
}
public static String  _pnl_color_click() throws Exception{
// The dialog is set up again on every tap, with the stored colour and no alpha slider. Its event
// name colordialog sends the choice to _colordialog_colorselected.
mostCurrent._colordialog.Initialize(processBA,"colordialog").SetDialogTitle("\u0631\u0646\u06af \u0645\u062a\u0646").SetColor((int) (Double.parseDouble(starter._pm_setting.GetString("color_farsi")))).SetShowAlphaSlider(Common.False);
mostCurrent._colordialog.Show(mostCurrent.activityBA);
return "";
}
public static String  _colordialog_colorselected(int _dialogid,int _color) throws Exception{
// The colour lives in the preferences, not the setting table, so it is saved here rather than
// through _save.
starter._pm_setting.SetString("color_farsi",BA.NumberToString(_color));
show._ch_show = true;
_show_values();
return "";
}
}
