// Stand-in for com.adivery.b4a.Adivery (the Adivery ad SDK for B4A), which fetches nothing: a
// placement token answers, posted to the main thread, `on_interstitial_ad_loaded(placement)`, or
// `on_error(message, placement)` when the app id or the token is empty.
package com.adivery.b4a;

import java.util.HashSet;
import java.util.Set;

import anywheresoftware.b4a.BA;

public class Adivery {
	private static String appId = "";
	private static boolean logging;
	private static final Set<String> loaded = new HashSet<String>();

	public static void Initialize(BA ba, String id) {
		appId = id;
	}

	public static void SetLoggingEnabled(BA ba, boolean enabled) {
		logging = enabled;
	}

	public static void PrepareInterstitialAd(final BA ba, final String placement) {
		final String error = appId == null || appId.isEmpty() ? "Adivery is not initialized"
				: placement == null || placement.isEmpty() ? "empty placement id" : null;
		if (logging)
			BA.Log("Adivery: prepare " + placement + (error == null ? "" : ": " + error));
		BA.handler.post(new Runnable() {
			public void run() {
				if (error != null) {
					ba.raiseEvent(null, "on_error", error, placement);
				} else {
					loaded.add(placement);
					ba.raiseEvent(null, "on_interstitial_ad_loaded", placement);
				}
			}
		});
	}

	/** True for a placement whose ad has loaded and has not been shown yet. */
	public static boolean IsLoaded(BA ba, String placement) {
		return loaded.contains(placement);
	}

	/** Shows the loaded ad once: it is no longer loaded afterwards. */
	public static void Show(BA ba, String placement) {
		if (loaded.remove(placement) && logging)
			BA.Log("Adivery: show " + placement);
	}
}
