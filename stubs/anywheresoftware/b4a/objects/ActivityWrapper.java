// Stand-in for the B4A runtime's ActivityWrapper: an activity's layout, its menu and its designer
// layouts (res/layout/<name>.xml).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}

	/** Adds an item to the activity's options menu; a click raises `<eventName>_click`. */
	public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToBar) {
		BitmapDrawable icon = bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap);
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, icon, eventName, addToBar));
	}

	/**
	 * Inflates res/layout/<name>.xml into the activity's layout, and points each module field
	 * `_<view id>` of the activity (a wrapper) at the view with that id, as B4A's designer does.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new IllegalArgumentException("Layout not found: " + name);
		View root = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
		getObject().addView(root);
		bind(root, ba);
	}

	@SuppressWarnings("unchecked")
	private void bind(View view, BA ba) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			Field field = ba.activity.getClass().getField("_" + name);
			AbsObjectWrapper<Object> wrapper = (AbsObjectWrapper<Object>) field.get(ba.activity);
			if (wrapper == null)
				wrapper = (AbsObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject(view);
			if (wrapper instanceof ViewWrapper)
				((ViewWrapper<?>) wrapper).innerInitialize(ba, name, true);
			field.set(ba.activity, wrapper);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(group.getChildAt(i), ba);
		}
	}
}
