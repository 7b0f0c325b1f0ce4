// Stand-in for ir.tapsell.plus.b4a.TapsellPlusB4A (the Tapsell Plus ad SDK for B4A), which fetches
// nothing. Every answer is posted to the main thread: Initialize raises `<prefix>_onsuccess`, or
// `<prefix>_onerror(message)` for an empty key; a request with an empty key or zone raises
// `<prefix>_onerror(message)`, another `<prefix>_onresponse(zoneId, responseId)`; a banner then
// shows a placeholder box in its container; showing a response id raises `<prefix>_onopened` and
// `<prefix>_onclosed(zoneId, responseId)` once.
package ir.tapsell.plus.b4a;

import android.view.ViewGroup;

import com.adivery.b4a.AdPlaceholder;

import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class TapsellPlusB4A {
	public static final String BANNER_320x100 = "BANNER_320x100";
	private static int lastResponse;
	private BA ba;
	private String key;
	private String prefix;
	/** The zone of each response id that has not been shown. */
	private final Map<String, String> responses = new HashMap<String, String>();

	public void InitializeWithEventPrefix(BA ba, String key, String prefix) {
		this.ba = ba;
		this.key = key;
		this.prefix = prefix.toLowerCase(BA.cul);
		if (empty(key))
			post("_onerror", "empty key");
		else
			post("_onsuccess");
	}

	public void RequestInterstitialAd(String zoneId) {
		String response = request(zoneId);
		if (response != null)
			responses.put(response, zoneId);
	}

	public void ShowInterstitialAd(String responseId) {
		String zoneId = responses.remove(responseId);
		if (zoneId == null) {
			post("_onerror", "no ad for response " + responseId);
			return;
		}
		post("_onopened", zoneId, responseId);
		post("_onclosed", zoneId, responseId);
	}

	public void RequestAndShowStandardBanner(String zoneId, String size, Object container) {
		if (request(zoneId) != null) {
			AdPlaceholder view = new AdPlaceholder(ba.context);
			view.fill();
			((ViewGroup) container).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/** Posts the answer to a request: the new response id, or null after an error. */
	private String request(String zoneId) {
		if (empty(key) || empty(zoneId)) {
			post("_onerror", empty(key) ? "empty key" : "empty zone id");
			return null;
		}
		String response = zoneId + "-" + ++lastResponse;
		post("_onresponse", zoneId, response);
		return response;
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private void post(final String event, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(TapsellPlusB4A.this, prefix + event, args);
			}
		});
	}
}
