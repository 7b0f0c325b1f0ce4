// Part of the stand-ins for the ad SDKs (com.adivery.b4a, ir.tapsell.plus.b4a): the view a banner
// shows, a solid box with the word "Ad".
package com.adivery.b4a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder extends TextView {
	public AdPlaceholder(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
	}

	/** Fills the box once the ad has loaded. */
	public void fill() {
		setBackgroundColor(Color.rgb(96, 125, 139));
		setText("Ad");
	}
}
