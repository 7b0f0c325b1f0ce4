// Stand-in for com.adivery.b4a.AdiveryBannerAd (the Adivery ad SDK for B4A), which fetches nothing:
// the banner raises, posted to the main thread, `<event>_ad_loaded` and shows a placeholder box,
// or `<event>_ad_error(message)` when the placement token is empty; a tap on the box raises
// `<event>_ad_clicked`.
package com.adivery.b4a;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdiveryBannerAd extends AbsObjectWrapper<View> {
	public static final String SMART_BANNER = "SMART_BANNER";

	public void Initialize2(final BA ba, String eventName, final String placement, String size) {
		final String event = eventName.toLowerCase(BA.cul);
		final AdPlaceholder view = new AdPlaceholder(ba.context);
		setObject(view);
		BA.handler.post(new Runnable() {
			public void run() {
				if (placement == null || placement.isEmpty()) {
					ba.raiseEvent(AdiveryBannerAd.this, event + "_ad_error", "empty placement id");
					return;
				}
				view.fill();
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(AdiveryBannerAd.this, event + "_ad_clicked");
					}
				});
				ba.raiseEvent(AdiveryBannerAd.this, event + "_ad_loaded");
			}
		});
	}
}
