/*
 * Robolectric tests that open pages from the launcher with chosen ad settings and check which ad
 * panels, interstitials and own-banner texts result. Before each test a local HttpServer becomes
 * the JVM's HTTP proxy, so app requests to any host reach it and are answered from answers by
 * path. open restarts the app through App.start and writes the settings before the tap, and await
 * drains the main looper until background results arrive.
 */
package com.obbeto.zashora;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import com.adivery.b4a.Adivery;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The ads of the pages, chosen by the setting Admanagement1: the networks' banners and
 * interstitials and their fallbacks on show, the app's own banner on galerytouch, downloaded
 * through httpjob from a server on this machine that acts as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Path of the own banner's JSON; one test serves a record there, another leaves it unset so it
	 * gets the 404 answer.
	 */
	private static final String JSON = "/ziaratashora/Admanagement/new_admanagement/ad_shakhsi.json";
	private static final String TEXT = "\u0641\u0636\u06cc\u0644\u062a \u0632\u06cc\u0627\u0631\u062a";
	private static final String GALLERY = "\u06af\u0627\u0644\u0631\u06cc \u062a\u0635\u0627\u0648\u06cc\u0631";
	private HttpServer server;
	/**
	 * Request path to response body; any other path gets 404 with a fixed JSON body.
	 */
	private final Map<String, String> answers = new HashMap<String, String>();

	/** A module that receives JobDone, its processBA built as the app builds one. */
	public static class Target {
		/**
		 * Built in the failed-download test; loadHtSubs(Target.class) on it lets the job find
		 * _jobdone.
		 */
		public static BA processBA;
		/**
		 * Static, so it is cleared before each job and polled by await.
		 */
		static httpjob done;

		public static void _jobdone(httpjob job) {
			done = job;
		}
	}

	@Before
	public void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			String body = answers.get(x.getRequestURI().getPath());
			// The 404 still carries a body, which httpjob hands to JobDone as its error message.
			byte[] b = (body == null ? "{\"RECORDS\":[{\"txt_title\":\"missing\"}]}" : body).getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(body == null ? 404 : 200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		// As the proxy it gets requests for every host, and getPath drops the host, so
		// content.example paths match answers keys directly.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		answers.put("/gallerymazhabi/image/countimage.php", "1");
	}

	@After
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Starts the app, saves the settings, then opens a page from the launcher. */
	private static <T extends Activity> T open(String item, Class<T> type, String... settings) throws Exception {
		main main = App.start();
		// Every ad key is set to "" first, so only the keys passed in settings hold a value for
		// this open.
		for (String key : new String[] { "Admanagement1", "tapsell_token_baner", "tapsell_token_full", "adivery_token_app_id",
				"adivery_token_baner", "adivery_token_full" })
			starter._pm_setting.SetString(key, "");
		// settings is key, value pairs: ("Admanagement1", "tapsell") makes one SetString; an odd
		// count throws on the last key.
		for (int i = 0; i < settings.length; i += 2)
			starter._pm_setting.SetString(settings[i], settings[i + 1]);
		App.find(main, item).performClick();
		return App.next(type);
	}

	private static void await(BooleanSupplier done) throws Exception {
		// At most 250 rounds of idling the main looper and sleeping 20 ms, about 5 s, so callbacks
		// posted by background threads get run.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			App.idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** True when the page shows the "Ad" box inside the panel. */
	private static boolean adIn(Activity page, PanelWrapper panel) {
		// Walks up from the "Ad" text through its parents; no such text, or an uninitialized
		// panel, gives false.
		for (View v = App.find(page, "Ad"); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
			if (panel.IsInitialized() && v == panel.getObject())
				return true;
		return false;
	}

	@Test
	public void admanagementPicksTheBannerAndInterstitial() throws Exception {
		show page = open(TEXT, show.class, "Admanagement1", "tapsell", "tapsell_token_baner", "zb", "tapsell_token_full", "zf",
				"adivery_token_app_id", "app", "adivery_token_baner", "ab", "adivery_token_full", "ads-test-a");
		// With both networks' tokens, "tapsell" builds only the tapsell panel and gives a response
		// id of the full token "zf" plus a dash.
		assertTrue(adIn(page, page._p_tapsell_hamsan));
		assertFalse(page._p_adivery_hamsan.IsInitialized());
		assertEquals("tapsell_full", show._ad_full_name_ok);
		assertTrue(show._val_tapsell_full_responeid.startsWith("zf-"));
		assertFalse(Adivery.IsLoaded(null, "ads-test-a"));

		page = open(TEXT, show.class, "Admanagement1", "adivery", "tapsell_token_baner", "zb", "tapsell_token_full", "zf",
				"adivery_token_app_id", "app", "adivery_token_baner", "ab", "adivery_token_full", "ads-test-a");
		assertTrue(adIn(page, page._p_adivery_hamsan));
		assertFalse(page._p_tapsell_hamsan.IsInitialized());
		assertTrue(Adivery.IsLoaded(null, "ads-test-a"));
		assertEquals("", show._val_tapsell_full_responeid);

		// "empty", no setting, or a device offline: no ad at all
		for (String choice : new String[] { "empty", "", "offline" }) {
			if (choice.equals("offline"))
				shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
						.setActiveNetworkInfo(null);
			// Offline keeps "tapsell", so only the missing network keeps the banner away; no full
			// token is passed in this loop.
			page = open(TEXT, show.class, "Admanagement1", choice.equals("offline") ? "tapsell" : choice, "tapsell_token_baner", "zb",
					"adivery_token_app_id", "app", "adivery_token_baner", "ab");
			assertFalse(App.texts(page).contains("Ad"));
			assertFalse(page._p_tapsell_hamsan.IsInitialized() || page._p_adivery_hamsan.IsInitialized());
			assertEquals("", show._ad_full_name_ok);
		}
	}

	@Test
	public void eachAdFallsBackOnceToTheOtherNetwork() throws Exception {
		// Only adivery tokens under "tapsell": the tapsell banner and interstitial fail, and each
		// falls back to adivery.
		show page = open(TEXT, show.class, "Admanagement1", "tapsell", "adivery_token_app_id", "app", "adivery_token_baner", "ab",
				"adivery_token_full", "ads-test-b");
		assertTrue(adIn(page, page._p_adivery_hamsan));
		assertFalse(page._p_tapsell_hamsan.getVisible());
		assertTrue(Adivery.IsLoaded(null, "ads-test-b"));
		assertEquals("adivery_full", show._ad_full_name_ok);

		page = open(TEXT, show.class, "Admanagement1", "adivery", "tapsell_token_baner", "zb", "tapsell_token_full", "zf");
		assertTrue(adIn(page, page._p_tapsell_hamsan));
		assertFalse(page._p_adivery_hamsan.getVisible());
		assertEquals("tapsell_full", show._ad_full_name_ok);
		assertTrue(show._val_tapsell_full_responeid.startsWith("zf-"));

		// both networks failing: each is tried once, then nothing more is asked. Should they ask each other
		// forever, a watchdog pauses the page, whose events are then dropped, and the open ends.
		boolean[] stalled = { false };
		// Runs beside the open below; interrupted before its 30 s end, it changes nothing.
		Thread dog = new Thread(() -> {
			try {
				Thread.sleep(30000);
				stalled[0] = true;
				show.processBA.setActivityPaused(true);
			} catch (InterruptedException e) {
				// the open ended in time
			}
		});
		dog.start();
		page = open(TEXT, show.class, "Admanagement1", "tapsell");
		dog.interrupt();
		assertFalse(stalled[0]);
		// All four fail flags show each network was tried for both banner and interstitial.
		assertTrue(show._ch_tapsell_fail && show._ch_adivery_fail && show._ch_tapsell_full_fail && show._ch_adivery_full_fail);
		assertFalse(App.texts(page).contains("Ad"));
		assertEquals("", show._val_tapsell_full_responeid);
	}

	@Test
	public void ownBannerIsBuiltFromTheDownloadedJsonAndOpensItsTargets() throws Exception {
		String[] record = { "txt_title", "Zashora app", "txt_content", "The app for Ashura", "txt_btn", "Install", "url_icon",
				"http://content.example/icon.png", "url_baner", "http://content.example/baner.png", "chanel", "https://t.me/zashora",
				"market", "com.farsitel.bazaar", "package", "org.telegram.messenger", "linkweb", "http://web.example/zashora" };
		StringBuilder json = new StringBuilder("{\"RECORDS\":[{");
		// Joins the pairs as "key":"value" with commas between, giving
		// {"RECORDS":[{"txt_title":"…","txt_content":"…",…}]}; no value holds a quote or
		// backslash, so nothing is escaped.
		for (int i = 0; i < record.length; i += 2)
			json.append(i == 0 ? "" : ",").append('"').append(record[i]).append("\":\"").append(record[i + 1]).append('"');
		answers.put(JSON, json + "}]}");
		PackageInfo market = new PackageInfo();
		market.packageName = "com.farsitel.bazaar";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		galerytouch page = open(GALLERY, galerytouch.class, "Admanagement1", "shakhsi");
		// The JSON arrives through an asynchronous job, so the title shows only once it is done.
		await(() -> App.find(page, "Zashora app") != null);
		// Each field is saved as "ad_shakhsi_" plus its key, e.g. txt_title under
		// ad_shakhsi_txt_title.
		for (int i = 0; i < record.length; i += 2)
			assertEquals(record[i + 1], starter._pm_setting.GetString("ad_shakhsi_" + record[i]));
		assertTrue(App.texts(page).containsAll(Arrays.asList("The app for Ashura", "Install")));

		((View) App.find(page, "Zashora app").getParent()).performClick();
		// One tap starts three activities, read back in start order: web link, store page,
		// channel.
		Intent web = shadowOf(page).getNextStartedActivity(), store = shadowOf(page).getNextStartedActivity();
		Intent channel = shadowOf(page).getNextStartedActivity();
		assertEquals("http://web.example/zashora", web.getDataString());
		// The store link is built from the "package" field and aimed at the installed market
		// package.
		assertEquals("market://details?id=org.telegram.messenger", store.getDataString());
		assertEquals("com.farsitel.bazaar", store.getPackage());
		assertEquals("https://t.me/zashora", channel.getDataString());
		assertNull(channel.getPackage());
		assertEquals(Intent.ACTION_VIEW, channel.getAction());
	}

	@Test
	public void failedDownloadReachesJobDoneWithTheError() throws Exception {
		// the JSON answers 404 with a body: the page saves nothing from it, a module gets the body as the error
		open(GALLERY, galerytouch.class, "Admanagement1", "shakhsi");
		// Waits until httputils2service holds no job, so the page's failed download is over before
		// checking that nothing was saved.
		await(() -> httputils2service.jobs.getSize() == 0);
		assertEquals("", starter._pm_setting.GetString("ad_shakhsi_txt_title"));
		Target.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.obbeto.zashora", "com.obbeto.zashora.adstest");
		Target.processBA.loadHtSubs(Target.class);
		Target.done = null;
		httpjob job = new httpjob();
		job._initialize(Target.processBA, "ad", Target.class);
		// content.example reaches the local server through the proxy; JSON is not in answers, so
		// the reply is the 404.
		job._download("http://content.example" + JSON);
		await(() -> Target.done != null);
		assertFalse(Target.done._success);
		assertEquals("{\"RECORDS\":[{\"txt_title\":\"missing\"}]}", Target.done._errormessage);

		int closed;
		// A port bound and then closed at once is very likely unused, so connecting to it is
		// refused.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		Target.done = null;
		job = new httpjob();
		job._initialize(Target.processBA, "ad", Target.class);
		job._download("http://127.0.0.1:" + closed + JSON);
		await(() -> Target.done != null);
		assertFalse(Target.done._success);
		assertTrue(Target.done._errormessage, Target.done._errormessage.startsWith("java.net.ConnectException"));
	}
}
