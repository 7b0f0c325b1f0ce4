/*
 * Drives the live-stream page under Robolectric with a shadowed MediaPlayer. Its media-info
 * provider decides, per data source, whether preparing fails or finishes after a set delay. Each
 * test sets up the stream with stream() and opens the page from the launcher with open(). It then
 * moves the looper clock forward with App.idleFor and checks the player, the wait dialog, the
 * control bar or the toolbar menu. The player and the wait dialog are read through act_live's
 * static fields, so they belong to the newest page instance.
 */
package com.obbeto.zashora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;

/** The live video page (act_live), opened from the launcher's live item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTest {
	/**
	 * Exact texts the quality label shows while playing and after stopping; controls() compares
	 * them as they are.
	 */
	private static final String PLAYING = "در حال پخش", STOPPED = "پخش متوقف شده";
	/**
	 * Asset names that controls() decodes and compares pixel by pixel with the play button's
	 * background.
	 */
	private static final String PLAY = "ic_play_arrow_white_24dp.png", PAUSE = "ic_pause_white_24dp.png";

	/**
	 * Counts media-info lookups of the live source only; JUnit makes a new instance per test, so
	 * each test starts at 0.
	 */
	private int tries;

	/** The stream the live item plays: its first tries fail, each later one is ready after prepareMs. */
	private void stream(int failures, int prepareMs) {
		// The page must ask for exactly this source; every other source gets null from the
		// provider, meaning no media info.
		DataSource live = DataSource.toDataSource("http://content.example/ziaratashora/live/playlist.m3u8");
		// Parsed as (!equals || ++tries <= failures) ? null : info, and the || short-circuits, so
		// tries grows only for the live source. With failures 1, the first lookup makes tries 1 (1
		// <= 1, null) and the second makes tries 2 and gets a one-hour MediaInfo prepared after
		// prepareMs.
		ShadowMediaPlayer.setMediaInfoProvider(source -> !source.equals(live) || ++tries <= failures ? null
				: new ShadowMediaPlayer.MediaInfo(3600000, prepareMs));
	}

	/**
	 * The launcher item is found by its visible text; the returned page is the activity that click
	 * started.
	 */
	private static act_live open() throws Exception {
		App.find(App.start(), "پخش زنده").performClick();
		return App.next(act_live.class);
	}

	private static MediaPlayer player() {
		// After the page releases the player, getObject returns null, as the up-button test
		// expects.
		return act_live._exoplayer.getObject();
	}

	/** Checks what the control bar shows: the play button's icon and the quality label. */
	private static void controls(act_live live, String icon, String label) throws Exception {
		// The cast assumes the page sets a BitmapDrawable as the button background; the NATIVE
		// graphics mode gives real pixels, so sameAs can compare them.
		Bitmap shown = ((BitmapDrawable) live._media_btn_play.getObject().getBackground()).getBitmap();
		try (InputStream in = live.getAssets().open(icon)) {
			assertTrue(icon, shown.sameAs(BitmapFactory.decodeStream(in)));
		}
		// Before playback starts the label is expected to be empty.
		assertEquals(label, live._media_lbl_quality.getText());
	}

	private static void menuFull(act_live live) {
		// Only the first toolbar item is used, and its title must be "full".
		MenuBuilder menu = (MenuBuilder) ((Toolbar) live._toolbar.getObject()).getMenu();
		assertEquals("full", menu.getItem(0).getTitle());
		menu.performItemAction(menu.getItem(0), 0);
		// Lets the work posted by the item's handler run before the caller checks the orientation.
		App.idle();
	}

	@Test
	public void playsWhenTheStreamIsReady() throws Exception {
		// A 500 ms prepare delay leaves a window to check the state before playback.
		stream(0, 500);
		act_live live = open();
		assertTrue(act_live._dialog_wait.IsShowing());
		assertFalse(player().isPlaying());
		controls(live, PLAY, "");
		// Moving the clock by exactly the prepare delay lets preparation finish.
		App.idleFor(500);
		assertTrue(player().isPlaying());
		assertFalse(act_live._dialog_wait.IsShowing());
		controls(live, PAUSE, PLAYING);
	}

	@Test
	public void playButtonPausesAndPlays() throws Exception {
		// With no delay, playback starts during open(), so the first click pauses.
		stream(0, 0);
		act_live live = open();
		live._media_btn_play.getObject().performClick();
		App.idle();
		assertFalse(player().isPlaying());
		controls(live, PLAY, STOPPED);
		live._media_btn_play.getObject().performClick();
		App.idle();
		assertTrue(player().isPlaying());
		controls(live, PAUSE, PLAYING);
	}

	/** The first try fails and the retry finds the stream; when it drops later, no retry: the wait dialog. */
	@Test
	public void retriesOnceOnError() throws Exception {
		stream(1, 0);
		open();
		// Two lookups, the failed one and one retry; _val_exo_refresh records that single retry.
		assertEquals(2, tries);
		assertEquals(1, act_live._val_exo_refresh);
		assertTrue(player().isPlaying());
		assertFalse(act_live._dialog_wait.IsShowing());
		// Simulates the server dying after playback has begun.
		shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
		App.idleFor(1000);
		// tries is still 2 a second later: this time there is no new preparation, only the wait
		// dialog.
		assertEquals(2, tries);
		assertFalse(player().isPlaying());
		assertTrue(act_live._dialog_wait.IsShowing());
	}

	/**
	 * A slow stream: the dialog explains the delay after 20 ticks and offers a retry, which closes it
	 * and prepares the stream again; the play button then tries the stream with the wait dialog.
	 */
	@Test
	public void explainsTheDelayAfter20Seconds() throws Exception {
		// A one-minute prepare delay keeps the stream unready through the 20-second checks.
		stream(0, 60000);
		act_live live = open();
		MaterialDialog dialog = act_live._dialog_wait.getObject();
		App.idleFor(19000);
		assertEquals("کمی صبر کنید ...", dialog.getContentView().getText().toString());
		assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
		// The extra second crosses the 20-second mark at which the text changes and the negative
		// button appears.
		App.idleFor(1000);
		assertTrue(dialog.getContentView().getText().toString().startsWith("این تصاویر از سایت رسمی حرم"));
		assertTrue(dialog.isShowing());
		MDButton retry = dialog.getActionButton(DialogAction.NEGATIVE);
		assertEquals(View.VISIBLE, retry.getVisibility());
		assertEquals("تلاش مجدد", retry.getText().toString());
		retry.performClick();
		App.idle();
		assertFalse(dialog.isShowing());
		controls(live, PLAY, STOPPED);
		// The retry prepared the stream once more, making two lookups.
		assertEquals(2, tries);
		// Presses at most twice and stops as soon as the dialog shows; tries 3 then proves only
		// one more preparation happened.
		for (int i = 0; i < 2 && !act_live._dialog_wait.IsShowing(); i++) {
			live._media_btn_play.getObject().performClick();
			App.idle();
		}
		assertTrue(act_live._dialog_wait.IsShowing());
		assertEquals(3, tries);
	}

	/** The device turns when asked, which builds the page anew (full screen in landscape). */
	@Test
	public void fullSwitchesTheOrientation() throws Exception {
		stream(0, 0);
		act_live live = open();
		menuFull(live);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
		assertEquals("landscape", act_live._ch_oriantion);
		// The menu only requests an orientation; "+land" changes the configuration, recreate
		// rebuilds the page, and mostCurrent holds the new instance because the old reference is
		// stale.
		RuntimeEnvironment.setQualifiers("+land");
		live.recreate();
		App.idle();
		live = act_live.mostCurrent;
		// The landscape build must set the full-screen window flag.
		assertTrue((live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		menuFull(live);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
		assertEquals("portrait", act_live._ch_oriantion);
	}

	@Test
	public void upButtonReleasesThePlayerAndCloses() throws Exception {
		stream(0, 0);
		act_live live = open();
		ViewGroup toolbar = (ViewGroup) live._toolbar.getObject();
		// Every ImageButton child of the toolbar is clicked; the up button is expected to be one
		// of them.
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		App.idle();
		assertNull(act_live._exoplayer.getObject());
		assertTrue(live.isFinishing());
	}
}
