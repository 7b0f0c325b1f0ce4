// Stand-in for com.aghajari.ripple.Amir_RippleWrapper (a B4A ripple library): wraps a view in a
// balysv MaterialRippleLayout with the chained settings.
package com.aghajari.ripple;

import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;

import anywheresoftware.b4a.BA;

public class Amir_RippleWrapper {
	private MaterialRippleLayout.RippleBuilder builder;

	public void Initialize(BA ba) {
	}

	/** The view that the next Create() wraps. */
	public void setView(View view) {
		builder = MaterialRippleLayout.on(view);
	}

	public Amir_RippleWrapper RippleAlpha(float alpha) {
		builder.rippleAlpha(alpha);
		return this;
	}

	public Amir_RippleWrapper RippleColor(int color) {
		builder.rippleColor(color);
		return this;
	}

	public Amir_RippleWrapper RippleDuration(int duration) {
		builder.rippleDuration(duration);
		return this;
	}

	public Amir_RippleWrapper RippleRoundedCorners(int radius) {
		builder.rippleRoundedCorners(radius);
		return this;
	}

	public Amir_RippleWrapper RippleOverlay(boolean overlay) {
		builder.rippleOverlay(overlay);
		return this;
	}

	/** Puts the ripple layout in the view's place, holding the view. */
	public void Create() {
		builder.create();
	}
}
