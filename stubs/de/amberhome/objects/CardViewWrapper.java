// Stand-in for de.amberhome.objects.CardViewWrapper (B4A's AppCompat library): a support CardView
// whose children sit at absolute positions, as in a panel.
package de.amberhome.objects;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class CardViewWrapper extends ViewWrapper<CardView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			CardView card = new CardView(ba.context);
			card.addView(new BALayout(ba.context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setObject(card);
		}
		super.innerInitialize(ba, eventName, true);
	}

	/** Adds a view to the card's content layout, at the given position and size. */
	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject().getChildAt(0)).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void setMaxElevation(float elevation) {
		getObject().setMaxCardElevation(elevation);
	}

	@Override
	public void setElevation(float elevation) {
		getObject().setCardElevation(elevation);
	}

	public void setCornerRadius(float radius) {
		getObject().setRadius(radius);
	}

	public void SetContentPadding(int left, int top, int right, int bottom) {
		getObject().setContentPadding(left, top, right, bottom);
	}

	public void setUseCompatPadding(boolean value) {
		getObject().setUseCompatPadding(value);
	}

	public void setPreventCornerOverlap(boolean value) {
		getObject().setPreventCornerOverlap(value);
	}

	@Override
	public void setColor(int color) {
		getObject().setCardBackgroundColor(color);
	}
}
