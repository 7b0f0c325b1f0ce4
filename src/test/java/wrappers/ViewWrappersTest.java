/*
 * Checks that several view and dialog wrappers raise their events into the static subs of Module
 * through one process BA. setUp builds a resumed Robolectric activity with a BALayout root, then
 * loads Module's subs into the BA's table. Each test creates a wrapper with an event prefix,
 * drives it with clicks, touches or setters, and compares the recorded event strings. Events that
 * arrive through the main looper are only seen after idle() has run it.
 */
package wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import b4a.example.sdk;
import com.aurelhubert.ahbottomnavigation.Ahbottom;
import com.glide.Hitex_ImageView;
import misafen.colorpicker.SMColorPanelViewWrapper;
import misafen.colorpicker.SMColorPickerDialogWrapper;
import misafen.colorpicker.SMColorPickerViewWrapper;
import wrapper.photoview.ms.wrapperphotoview;

/** The view wrappers raise their events into a module's subs. */
@RunWith(RobolectricTestRunner.class)
public class ViewWrappersTest {
	/** The test module: each sub records the event it gets. */
	public static class Module {
		/**
		 * Static, so every test shares the list; setUp clears it. The order of entries is the
		 * order in which the subs ran.
		 */
		static final List<String> events = new ArrayList<>();

		/**
		 * loadHtSubs drops the leading underscore and lowercases the name, so this sub is stored
		 * under "nav_navigationitemclick". An event prefix of "Nav" therefore reaches it.
		 */
		public static void _nav_navigationitemclick(int position) {
			events.add("nav " + position);
		}

		public static void _img_click() {
			events.add("click");
		}

		public static void _img_longclick() {
			events.add("longclick");
		}

		public static void _cp_colorchanged(int color) {
			events.add("changed " + color);
		}

		public static void _dlg_colorselected(int id, int color) {
			events.add("selected " + id + " " + color);
		}

		public static void _dlg_dialogdismissed(int id) {
			events.add("dismissed " + id);
		}

		public static void _pv_click() {
			events.add("tap");
		}
	}

	private BA ba;
	private BALayout root;

	@Before
	public void setUp() {
		Module.events.clear();
		// setup() takes the activity through create, start and resume, so the root set below is
		// attached to a live window.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		root = new BALayout(activity);
		activity.setContentView(root);
		// A null processBA makes this the process BA, whose own table serves the raises. It also
		// sets the static applicationContext and packageName. Its target is null, so only static
		// subs can be invoked.
		ba = new BA(activity, null, null, "com.obbeto.zashora", Module.class.getName());
		// Without this the table stays null, and raiseEvent2 silently returns null, so every test
		// would see an empty list.
		ba.loadHtSubs(Module.class);
	}

	private static void idle() {
		// Advances the paused main looper by 500 ms and runs what falls due. This includes
		// runnables posted to BA.handler by raiseEventFromUI or raiseEventFromDifferentThread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void bottomNavigationRaisesTheTappedPosition() {
		Ahbottom nav = new Ahbottom();
		nav.Initialize(ba, "Nav");
		nav.AddToParent(root, 0, 0, 480, 120);
		for (String title : new String[] { "a", "b", "c" }) {
			Ahbottom.BottomNavigationItem item = new Ahbottom.BottomNavigationItem();
			item.Initialize2(ba, title, new ColorDrawable(Color.RED), Color.BLUE);
			nav.AddItem(item.getObject());
		}
		// Lets work posted while the items were added run before the tab strip is searched.
		idle();
		// The third tab is clicked and "nav 2" is expected, so positions count from zero: "a" 0,
		// "b" 1, "c" 2.
		tabs(nav.getObject()).getChildAt(2).performClick();
		idle();
		assertEquals(Arrays.asList("nav 2"), Module.events);
	}

	/**
	 * Returns the first LinearLayout child of the navigation view. It fails the test with "no
	 * tabs" when there is none.
	 */
	private static LinearLayout tabs(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++)
			if (group.getChildAt(i) instanceof LinearLayout)
				return (LinearLayout) group.getChildAt(i);
		throw new AssertionError("no tabs");
	}

	@Test
	public void imageViewRaisesClickAndLongClick() {
		Hitex_ImageView image = new Hitex_ImageView();
		image.Initialize(ba, "Img");
		// No idle() follows, so both events have to be raised synchronously, click before
		// longclick.
		image.getObject().performClick();
		image.getObject().performLongClick();
		assertEquals(Arrays.asList("click", "longclick"), Module.events);
	}

	@Test
	public void colorPickerViewRaisesColorChanged() {
		SMColorPickerViewWrapper picker = new SMColorPickerViewWrapper();
		picker.Initialize(ba, "Cp");
		picker.SetPickerColor(Color.RED, true);
		// Exactly one entry is expected: setting the color raises ColorChanged once with the int
		// value of Color.RED.
		assertEquals(Arrays.asList("changed " + Color.RED), Module.events);
	}

	@Test
	public void colorViewsFillTheirDesignerPanel() {
		SMColorPickerViewWrapper picker = new SMColorPickerViewWrapper();
		picker.Initialize(ba, "Cp");
		SMColorPanelViewWrapper panel = new SMColorPanelViewWrapper();
		// An empty event name matches no Module sub, so this view is checked only for its
		// placement.
		panel.Initialize(ba, "");
		for (ViewWrapper<?> view : Arrays.<ViewWrapper<?>>asList(picker, panel)) {
			PanelWrapper base = new PanelWrapper();
			base.Initialize(ba, "");
			// The base panel sits at 0,0 and is 300 by 200. The width check below expects the
			// custom view to take the full 300.
			root.addView(base.getObject(), new BALayout.LayoutParams(0, 0, 300, 200));
			((Common.DesignerCustomView) view).DesignerCreateView(base, null, null);
			// DesignerCreateView has to add the wrapped view directly to the base panel.
			assertSame(base.getObject(), view.getObject().getParent());
			assertEquals(300, view.getObject().getLayoutParams().width);
		}
	}

	@Test
	public void colorPickerDialogShowsItsTitleAndRaisesSelectedAndDismissed() {
		SMColorPickerDialogWrapper picker = new SMColorPickerDialogWrapper();
		// Initialize and each setter return the wrapper, which allows the chain. Id 7 is expected
		// in both events.
		picker.Initialize(ba, "Dlg").SetDialogTitle("Pick one").SetDialogId(7).SetDefaultColor(Color.GREEN);
		picker.Show(ba);
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
		assertEquals("Pick one", title.getText().toString());
		// The default color is never changed, so confirming yields green. The expected order is
		// selected, then dismissed.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("selected 7 " + Color.GREEN, "dismissed 7"), Module.events);
	}

	@Test
	public void photoViewShowsItsBitmapAndRaisesClickOnATap() {
		wrapperphotoview photo = new wrapperphotoview();
		photo.Initialize(ba, "Pv");
		photo.AddToParent(root, 0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		photo.setBitmap(bitmap);
		idle();
		assertSame(bitmap, photo.GetBitmap());
		View view = photo.getObject();
		// The down and up events come 20 ms apart at the same point, which is a short single tap.
		// The idle that follows runs any callback that is delayed until the tap is confirmed.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
		idle();
		assertEquals(Arrays.asList("tap"), Module.events);
	}

	@Test
	public void sdkLoadsASystemDrawableByNameAndLogsAnUnknownOne() throws Exception {
		sdk s = new sdk();
		s._initialize(ba);
		// "btn_default" is looked up by name and has to resolve to a Drawable.
		assertTrue(s._loaddrawable("btn_default") instanceof Drawable);
		assertNull(s._loaddrawable("no_such_drawable"));
		// An unknown name gives null and logs the error under the tag "B4A", which ShadowLog
		// captures.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("ERROR : Invalid Name !!!")));
	}
}
