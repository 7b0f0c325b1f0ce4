// Stand-in for de.amberhome.materialdialogs.MaterialDialogWrapper (B4A's MaterialDialogs library):
// a shown afollestad MaterialDialog.
package de.amberhome.materialdialogs;

import com.afollestad.materialdialogs.MaterialDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<MaterialDialog> {
	/** The action strings that `<event>_buttonpressed` passes; callers may change them. */
	public static String ACTION_POSITIVE = "POSITIVE";
	public static String ACTION_NEGATIVE = "NEGATIVE";
	public static String ACTION_NEUTRAL = "NEUTRAL";

	public void setContent(CharSequence content) {
		getObject().setContent(content);
	}

	public boolean IsShowing() {
		return getObject().isShowing();
	}

	public void Hide() {
		getObject().hide();
	}

	public void Dismiss() {
		getObject().dismiss();
	}
}
