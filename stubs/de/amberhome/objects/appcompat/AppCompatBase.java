// Stand-in for de.amberhome.objects.appcompat.AppCompatBase (B4A's AppCompat library): drawable
// tinting and the status bar height.
package de.amberhome.objects.appcompat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** Tints the drawable itself. */
	public void SetDrawableTint(Drawable drawable, int color) {
		DrawableCompat.setTint(drawable, color);
	}

	/** The status bar height in pixels, 0 when the system names none. */
	public int GetStatusBarHeight(BA ba) {
		Resources res = ba.context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}
}
