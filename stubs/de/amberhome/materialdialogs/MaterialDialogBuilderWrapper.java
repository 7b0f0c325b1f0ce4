// Stand-in for de.amberhome.materialdialogs.MaterialDialogBuilderWrapper (B4A's MaterialDialogs
// library): builds an afollestad MaterialDialog and raises `<event>_buttonpressed(dialog, action)`
// and `<event>_onshow(dialog)`.
package de.amberhome.materialdialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public static final GravityEnum GRAVITY_END = GravityEnum.END;
	private MaterialDialog.Builder builder;
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		builder = new MaterialDialog.Builder(ba.context);
	}

	public void BackgroundColor(int color) {
		builder.backgroundColor(color);
	}

	public void TitleColor(int color) {
		builder.titleColor(color);
	}

	public void ContentColor(int color) {
		builder.contentColor(color);
	}

	public void PositiveColor(int color) {
		builder.positiveColor(color);
	}

	public void NegativeColor(int color) {
		builder.negativeColor(color);
	}

	public void NeutralColor(int color) {
		builder.neutralColor(color);
	}

	public void Typeface(Typeface medium, Typeface regular) {
		builder.typeface(medium, regular);
	}

	public void Title(CharSequence title) {
		builder.title(title);
	}

	public void Content(CharSequence content) {
		builder.content(content);
	}

	public void PositiveText(CharSequence text) {
		builder.positiveText(text);
	}

	public void NegativeText(CharSequence text) {
		builder.negativeText(text);
	}

	public void Progress(boolean indeterminate, int max) {
		builder.progress(indeterminate, max);
	}

	public void ProgressIndeterminateStyle(boolean horizontal) {
		builder.progressIndeterminateStyle(horizontal);
	}

	public void Cancelable(boolean cancelable) {
		builder.cancelable(cancelable);
	}

	/** The icon: a drawable resource of the app, by name; none when the app has no such drawable. */
	public MaterialDialogBuilderWrapper IconRes(String name) {
		int id = ba.context.getResources().getIdentifier(name, "drawable", ba.context.getPackageName());
		if (id != 0)
			builder.iconRes(id);
		return this;
	}

	public MaterialDialogBuilderWrapper LimitIconToDefaultSize() {
		builder.limitIconToDefaultSize();
		return this;
	}

	public MaterialDialogBuilderWrapper ContentGravity(GravityEnum gravity) {
		builder.contentGravity(gravity);
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonsGravity(GravityEnum gravity) {
		builder.buttonsGravity(gravity);
		return this;
	}

	public MaterialDialogBuilderWrapper TitleGravity(GravityEnum gravity) {
		builder.titleGravity(gravity);
		return this;
	}

	public MaterialDialogBuilderWrapper ItemsGravity(GravityEnum gravity) {
		builder.itemsGravity(gravity);
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonStackedGravity(GravityEnum gravity) {
		builder.btnStackedGravity(gravity);
		return this;
	}

	/** Builds and shows the dialog; its buttons raise `<event>_buttonpressed` with their ACTION_* value. */
	public MaterialDialogWrapper Show() {
		final MaterialDialogWrapper dialog = new MaterialDialogWrapper();
		builder.onAny(new MaterialDialog.SingleButtonCallback() {
			public void onClick(MaterialDialog d, DialogAction which) {
				String action = which == DialogAction.POSITIVE ? MaterialDialogWrapper.ACTION_POSITIVE
						: which == DialogAction.NEGATIVE ? MaterialDialogWrapper.ACTION_NEGATIVE : MaterialDialogWrapper.ACTION_NEUTRAL;
				ba.raiseEvent(dialog, eventName + "_buttonpressed", dialog, action);
			}
		});
		builder.showListener(new DialogInterface.OnShowListener() {
			public void onShow(DialogInterface d) {
				ba.raiseEvent(dialog, eventName + "_onshow", dialog);
			}
		});
		dialog.setObject(builder.show());
		return dialog;
	}
}
