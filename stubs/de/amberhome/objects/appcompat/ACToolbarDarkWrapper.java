// Stand-in for de.amberhome.objects.appcompat.ACToolbarDarkWrapper (B4A's AppCompat library): a
// support Toolbar on a dark theme whose navigation button raises `<event>_navigationitemclick`.
package de.amberhome.objects.appcompat;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
	private BA ba;
	private String eventName;

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (!keepOldObject) {
			Toolbar toolbar = new Toolbar(new ContextThemeWrapper(ba.context, android.support.v7.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
			toolbar.setPopupTheme(android.support.v7.appcompat.R.style.ThemeOverlay_AppCompat_Light);
			setObject(toolbar);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	/** Makes the toolbar the action bar of the module's AppCompatActivity. */
	public void SetAsActionBar(BA ba) {
		((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
	}

	/** From now on the navigation button raises `<event>_navigationitemclick`. */
	public void InitMenuListener() {
		getObject().setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(getObject(), eventName + "_navigationitemclick");
			}
		});
	}
}
