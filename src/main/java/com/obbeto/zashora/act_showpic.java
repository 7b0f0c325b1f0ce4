/*
 * A full-screen activity that shows one bitmap in a zoomable photo view on a black background.
 * onCreate sets up the window and polls through WaitForLayout until the layout has a size.
 * afterFirstLayout then builds the activity's BA, runs the shared process globals through main,
 * and raises globals, activity_create and activity_resume by name, which reach _globals and
 * _activity_create. The static mostCurrent is the state every callback and posted runnable checks,
 * so only the instance on screen raises events. The bitmap is read from
 * galerytouch._downloadedbitmap when the page is created.
 */
package com.obbeto.zashora;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wrapper.photoview.ms.wrapperphotoview;

/**
 * Shows the picture that galerytouch downloaded (its _downloadedbitmap), zoomable. The back key
 * closes it.
 */
public class act_showpic extends Activity implements B4AActivity{
	public static act_showpic mostCurrent;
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
		// processBA is static, so it is built once per process. A later instance instead finishes
		// the one still held in previousOne, so only one copy of this page stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.act_showpic");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_showpic).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		// requestFeature has to come before setContentView a few lines below, because Android
		// refuses window features once content is set.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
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
			// Width stays 0 until the first layout pass, so the check re-posts itself every 5 ms
			// until then. The measured size is then pinned into the layout params.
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
		activityBA = new BA(this, layout, processBA, "com.obbeto.zashora", "com.obbeto.zashora.act_showpic");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		main.initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_showpic) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler may already have started another page and paused this one,
		// so the resume is raised only if this is still the current instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_showpic) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return act_showpic.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// A pause that comes before afterFirstLayout has run has no _activity yet and raises
		// nothing.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_showpic) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// An instance paused without finishing is kept as previousOne, so the next onCreate can
		// finish it.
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
		// activityBA is null on the first resume, when afterFirstLayout raises activity_resume
		// itself. Later resumes are posted so they run after this lifecycle call returns, and only
		// if this instance is still current by then.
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
			BA.LogInfo("** Activity (act_showpic) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public wrapperphotoview _photo = null;
public static String  _globals() throws Exception{
// A new photo view is made each time globals is raised, once per afterFirstLayout and before
// activity_create initialises and places it.
mostCurrent._photo = new wrapperphotoview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Common.Colors.Black);
mostCurrent._photo.Initialize(mostCurrent.activityBA,"photo");
// The view fills the screen: origin 0,0 and 100% of width and height.
mostCurrent._activity.AddView(mostCurrent._photo.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Pinch zoom stops at a scale of 5.
mostCurrent._photo.setMaximumScale((float) (5));
mostCurrent._photo.setBitmap(galerytouch._downloadedbitmap.getObject());
return "";
}
}
