/*
 * Covers the launcher's item list and the text page show. It tests which page each item starts and
 * how show builds labels from a database column with the stored font, size and colour. It also
 * covers the bad-colour case, when leaving the page offers the interstitial, and how a settings
 * change reaches show. Tests read and write the app's tables through main._database with column()
 * and sql(), and preferences through starter._pm_setting, after App.start(). Pages open as the app
 * starts them: a click records an Intent, and open() checks its class and builds that activity
 * with a Robolectric controller.
 */
package com.obbeto.zashora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jrummyapps.android.colorpicker.ColorPanelView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import ir.tapsell.plus.b4a.TapsellPlusB4A;

/** The launcher's items, the text page `show`, leaving it (the interstitial's rule) and its settings. */
@RunWith(RobolectricTestRunner.class)
public class ShowTest {
	/**
	 * Matches a marked part: one of g, w, R or r in braces, the text, then the same letter closing
	 * it (\1); group 2 is the text, and the lazy .*? stops at the first closing marker. Example:
	 * "a{g}b{g}c" gives group 2 "b".
	 */
	private static final String MARKER = "\\{([gwRr])\\}(.*?)\\{\\1\\}";

	@Test
	public void launcherListsItsItemsAndOpensEachPage() throws Exception {
		main main = App.start();
		// The four title rows in query order; the two fixed items are appended after them.
		List<String> items = column("SELECT title FROM title", "title");
		assertEquals(4, items.size());
		items.add("پخش زنده");
		items.add("گالری تصاویر");
		// The first text on the launcher is not an item and is skipped.
		assertEquals(items, App.texts(main).subList(1, App.texts(main).size()));
		Class<?>[] pages = { show.class, show.class, show.class, show.class, act_live.class, galerytouch.class };
		for (int i = 0; i < pages.length; i++) {
			// Reset before each click, so _starttime must become this click's time and _clickstep
			// the row index (0 to 3), or stay -1 for the last two items.
			main._starttime = 0;
			main._clickstep = -1;
			long before = System.currentTimeMillis();
			App.find(main, items.get(i)).performClick();
			App.idle();
			// getNextStartedActivity consumes the intent, so each pass sees only what its own
			// click started.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(pages[i].getName(), intent.getComponent().getClassName());
			assertTrue(main._starttime >= before && main._starttime <= System.currentTimeMillis());
			assertEquals(i <= 3 ? i : -1, main._clickstep);
			// Both the live item and the gallery item leave the stream address in _sent_link; the
			// text items leave it empty.
			assertEquals(i >= 4 ? "http://content.example/ziaratashora/live/playlist.m3u8" : "", main._sent_link);
		}
	}

	/**
	 * Each of the four texts: the title, one label per non-empty row of its column, styled by the setting row, its
	 * marked parts coloured and no marker left; both disonoff values.
	 */
	@Test
	public void showBuildsTheChosenText() throws Exception {
		String[] columns = { "fzashora", "zemam", "safareshgh", "ahdaf" };
		for (int page = 0; page < columns.length; page++) {
			// keep alternates 0, 1, 0, 1, so each disonoff value is tested on two texts.
			int keep = page % 2;
			App.start();
			// fontfarsi 2 is expected to show up as the asset 2.ttf on every label.
			sql("UPDATE setting SET sizefarsi = 25, fontfarsi = 2, disonoff = " + keep);
			show s = openText(page);
			assertTrue(show._cursor.getObject().isClosed());
			assertNotNull(App.find(s, column("SELECT title FROM title", "title").get(page)));
			List<String> rows = new ArrayList<String>();
			// Empty rows of the column are dropped, because show adds no label for them.
			for (String row : column("SELECT * FROM tbl_doa", columns[page]))
				if (!row.isEmpty())
					rows.add(row);
			ViewGroup panel = s.scrollView.getPanel().getObject();
			assertEquals(rows.size(), panel.getChildCount());
			// The colour is stored as a decimal int string.
			int colour = Integer.parseInt(starter._pm_setting.GetString("color_farsi"));
			int marked = 0;
			for (int i = 0; i < rows.size(); i++) {
				TextView label = (TextView) panel.getChildAt(i);
				// Only the four marker forms are stripped, and the label must equal the row
				// without them.
				assertEquals(rows.get(i).replaceAll("\\{[gwRr]\\}", ""), label.getText().toString());
				// (?s) lets . cross newlines, so any {x} left anywhere in the label fails.
				assertFalse(label.getText().toString(), label.getText().toString().matches("(?s).*\\{\\w\\}.*"));
				assertEquals(colour, label.getCurrentTextColor());
				assertEquals(25f, label.getTextSize(), 0.01f);
				assertEquals("2.ttf", font(label));
				Matcher m = Pattern.compile(MARKER).matcher(rows.get(i));
				// Only the first marked part of a row is checked, against the first
				// ForegroundColorSpan on the label.
				if (m.find()) {
					Spanned text = (Spanned) label.getText();
					ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
					assertEquals(colour, span.getForegroundColor());
					assertEquals(m.group(2), text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
					marked++;
				}
			}
			// Each text must contain at least one marked row, or the span checks would prove
			// nothing.
			assertTrue(columns[page], marked > 0);
			// disonoff 1 keeps a wake lock held; 0 leaves it released.
			assertEquals(keep == 1, ShadowPowerManager.getLatestWakeLock().isHeld());
		}
	}

	/** show._show_all fails on a colour that is not a number: the error is logged, no row is added, no ad is loaded. */
	@Test
	public void aNonNumericColourBuildsNoRows() throws Exception {
		App.start();
		// "red" makes Integer.parseInt throw NumberFormatException while show builds its rows.
		starter._pm_setting.SetString("color_farsi", "red");
		show s = openText(0);
		assertEquals(0, s.scrollView.getPanel().getObject().getChildCount());
		assertNotNull(App.find(s, column("SELECT title FROM title", "title").get(0)));
		String logs = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			logs += item.msg + "\n";
		assertTrue(logs, logs.contains("java.lang.NumberFormatException"));
		// No log line names load_Admanagement, showing the ad load was not reached after the
		// error.
		assertFalse(logs, logs.contains("load_Admanagement"));
	}

	/** Ten seconds on the page, a minute since the last offer: by the back key and by the back button. */
	@Test
	public void leavingOffersTheInterstitialAfterTenSecondsAtMostOnceAMinute() throws Exception {
		// ms on the page, ms since the last offer (0: never), offered
		long[][] cases = { { 9000, 0, 0 }, { 11000, 0, 1 }, { 11000, 30000, 0 }, { 11000, 70000, 1 } };
		// Each case runs by key and by button. 9 s on the page gives no offer; 11 s with no
		// earlier offer gives an offer; 11 s with an offer 30 s ago gives none; 11 s with one 70 s
		// ago gives an offer.
		for (boolean button : new boolean[] { false, true })
			for (long[] c : cases) {
				String at = (button ? "button " : "key ") + c[0] + "/" + c[1];
				App.start();
				// The provider and zone settings must exist before the page opens, since show
				// picks its full-screen ad then (_ad_full_name_ok).
				starter._pm_setting.SetString("Admanagement1", "tapsell");
				starter._pm_setting.SetString("tapsell_token_full", "full-zone");
				starter._pm_setting.SetString("tapsell_token_baner", "banner-zone");
				show s = openText(0);
				assertEquals(at, "tapsell_full", show._ad_full_name_ok);
				String response = show._val_tapsell_full_responeid;
				Recorder sdk = new Recorder();
				// Swapped in after opening, so the page's show call is recorded instead of
				// reaching the SDK.
				s._tapsellplus_full = sdk;
				long now = System.currentTimeMillis();
				main._starttime = now - c[0];
				// 0 stands for never offered; other values are set relative to now.
				main._savedtime = c[1] == 0 ? 0 : now - c[1];
				long saved = main._savedtime;
				if (button) {
					// The button finishes the page only after a delay: it is still open at 250 ms
					// and finishing by 300 ms.
					s._btn_back.getObject().performClick();
					App.idleFor(250);
					assertFalse(at, s.isFinishing());
					App.idleFor(50);
				} else {
					s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					App.idle();
				}
				assertTrue(at, s.isFinishing());
				if (c[2] == 1) {
					// When offered, the recorded id is the response id the page stored on load,
					// and _savedtime moved to a time inside this run.
					assertEquals(at, response, sdk.shown);
					assertTrue(at, main._savedtime >= now && main._savedtime <= System.currentTimeMillis());
				} else {
					assertEquals(at, null, sdk.shown);
					// When not offered, nothing is shown and _savedtime keeps its old value.
					assertEquals(at, saved, main._savedtime);
				}
			}
	}

	/** From show to setting and back: each change is saved, show rebuilds with it; the size stays in 10..40. */
	@Test
	public void aSettingsChangeIsSavedAndShowRebuilds() throws Exception {
		App.start();
		ActivityController<show> page = textPage(1);
		show s = page.get();
		s._btn_setting.getObject().performClick();
		App.idleFor(250);
		// The settings page also opens after a delay; peek does not consume, so open() can still
		// take the intent at 300 ms.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		App.idleFor(50);
		// show is paused as the system would pause it, so the later resume is what triggers the
		// rebuild.
		page.pause();
		ActivityController<setting> settings = open(setting.class);
		setting t = settings.get();

		// Stored at 40, "+" leaves it at 40; stored at 10, "-" leaves it at 10. Those clamped
		// presses must not raise _ch_show.
		sql("UPDATE setting SET sizefarsi = 40");
		App.find(t, "+").performClick();
		assertEquals(40, setting("sizefarsi"));
		sql("UPDATE setting SET sizefarsi = 10");
		App.find(t, "-").performClick();
		assertEquals(10, setting("sizefarsi"));
		assertFalse(show._ch_show);

		// From 10 to 11 is a real change, which raises _ch_show and updates the size label.
		App.find(t, "+").performClick();
		assertEquals(11, setting("sizefarsi"));
		assertTrue(show._ch_show);
		assertEquals("11", t._lbl_size.getObject().getText().toString());
		t._btn_font.getObject().performClick();
		assertEquals(2, setting("fontfarsi"));
		t._btn_dis.getObject().performClick();
		assertEquals(0, setting("disonoff"));
		assertEquals("خاموش", t._btn_dis.getObject().getText().toString());

		// Cleared so that only the colour change can raise it again.
		show._ch_show = false;
		t._pnl_color.getObject().performClick();
		App.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Takes the first GridView in the dialog and, in its second cell, the first child as the
		// colour to pick.
		ColorPanelView choice = (ColorPanelView) ((ViewGroup) first(dialog.getWindow().getDecorView(), GridView.class).getChildAt(1)).getChildAt(0);
		choice.performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idle();
		int colour = choice.getColor();
		// The confirmed colour is saved as a decimal string and shown on the sample label.
		assertEquals(String.valueOf(colour), starter._pm_setting.GetString("color_farsi"));
		assertTrue(show._ch_show);
		assertEquals(colour, t._lbl_sample.getObject().getCurrentTextColor());

		settings.pause();
		page.resume();
		App.idle();
		// Resuming consumes the flag and rebuilds. The 3 is the number of non-empty rows in row
		// 1's column, and each label carries the new size, font and colour.
		assertFalse(show._ch_show);
		ViewGroup panel = s.scrollView.getPanel().getObject();
		assertEquals(3, panel.getChildCount());
		for (int i = 0; i < panel.getChildCount(); i++) {
			TextView label = (TextView) panel.getChildAt(i);
			assertEquals(11f, label.getTextSize(), 0.01f);
			assertEquals("2.ttf", font(label));
			assertEquals(colour, label.getCurrentTextColor());
		}
		// disonoff was switched to 0 above, so no wake lock is held.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/** Records the interstitial that the page asks the SDK to show. */
	static class Recorder extends TapsellPlusB4A {
		/**
		 * Stays null until the page asks for an interstitial.
		 */
		String shown;

		@Override
		public void ShowInterstitialAd(String responseId) {
			shown = responseId;
		}
	}

	private static show openText(int row) throws Exception {
		return textPage(row).get();
	}

	/** Taps the launcher's item of the text's row and opens the page it starts. */
	private static ActivityController<show> textPage(int row) throws Exception {
		// Needs App.start() first, since the title is clicked on main.mostCurrent.
		App.find(main.mostCurrent, column("SELECT title FROM title", "title").get(row)).performClick();
		App.idle();
		return open(show.class);
	}

	/** The activity the app started last, as the system starts it, with its controller. */
	private static <T extends Activity> ActivityController<T> open(Class<T> type) {
		// Fails if the next started activity is of another class. setup() runs the page through
		// create, start and resume with the app's own intent.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		App.idle();
		return controller;
	}

	private static List<String> column(String query, String name) {
		List<String> values = new ArrayList<String>();
		// try-with-resources closes the cursor; getColumnIndexOrThrow fails on an unknown column
		// name.
		try (Cursor cursor = (Cursor) main._database.ExecQuery(query)) {
			while (cursor.moveToNext())
				values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
		}
		return values;
	}

	private static int setting(String name) {
		// Reads the first row only; the setting table is used as a single row.
		return Integer.parseInt(column("SELECT * FROM setting", name).get(0));
	}

	private static void sql(String statement) {
		// An empty, initialized argument list: the values are inlined in the statement, so there
		// is nothing to bind.
		anywheresoftware.b4a.objects.collections.List none = new anywheresoftware.b4a.objects.collections.List();
		none.Initialize();
		main._database.ExecNonQuery2(statement, none);
	}

	/** The asset a label's font was loaded from. */
	private static String font(TextView label) {
		// Relies on Robolectric's legacy typeface shadow, whose description keeps the asset name
		// the typeface was created from.
		return ((ShadowLegacyTypeface) Shadow.extract(label.getTypeface())).getFontDescription().getFamilyName();
	}

	/**
	 * Depth-first search that checks the view itself before its children; returns null if nothing
	 * matches.
	 */
	private static <T extends View> T first(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = first(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
