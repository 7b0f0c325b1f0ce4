// Stand-in for de.amberhome.materialdialogs.MaterialDialogWrapper (B4A's MaterialDialogs library):
// a shown afollestad MaterialDialog.
package de.amberhome.materialdialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<MaterialDialog> {
	/** The action strings that `<event>_buttonpressed` passes. */
	public static final String ACTION_POSITIVE = "POSITIVE";
	public static final String ACTION_NEGATIVE = "NEGATIVE";
	public static final String ACTION_NEUTRAL = "NEUTRAL";

	/** Shows the button of an ACTION_* value with the given text. */
	public void SetActionButton(String action, CharSequence text) {
		getObject().setActionButton(action.equals(ACTION_POSITIVE) ? DialogAction.POSITIVE
				: action.equals(ACTION_NEGATIVE) ? DialogAction.NEGATIVE : DialogAction.NEUTRAL, text);
	}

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
