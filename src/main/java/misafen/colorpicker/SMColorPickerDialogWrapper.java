/*
 * Builds a ColorPickerDialog for B4A through chained calls, each returning this wrapper.
 * Initialize makes a fresh builder, resets the wrapper's own title, default color and set-color
 * flag, and creates the listener that turns selection and dismissal into B4A events. Setters
 * either forward to the builder or keep a value in a field. Create resolves the default color,
 * copies the builder's arguments into a TitledDialog, adds the title and attaches the listener,
 * and Show shows that dialog, so Initialize must come first.
 */
package misafen.colorpicker;

import android.app.Dialog;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.jrummyapps.android.colorpicker.ColorPickerDialog;
import com.jrummyapps.android.colorpicker.ColorPickerDialogListener;

@BA.Version(1.0f)
@BA.Author("MisaFen")
@BA.ShortName("SMColorPickerDialog")
public class SMColorPickerDialogWrapper extends AbsObjectWrapper<ColorPickerDialog.Builder> {
    /**
     * Values for SetColorShape; TYPE_CUSTOM and TYPE_PRESETS below are values for SetDialogType.
     */
    public static final int SHAPE_SQUARE = 0;
    public static final int SHAPE_CIRCLE = 1;
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_PRESETS = 1;

    /**
     * Re-exposes the library's material palette, for example as the array for SetPresets.
     */
    public static final int[] MATERIAL_COLORS = ColorPickerDialog.MATERIAL_COLORS;
    // Kept here, as the served builder has no place for them: given to the dialog that Create/Show make.
    private ColorPickerDialogListener listener;
    private String title;
    private Integer defaultColor;
    private boolean colorSet;

    public SMColorPickerDialogWrapper Initialize(final BA ba, final String EventName) {
        setObject(ColorPickerDialog.newBuilder());
        // Clears state from any earlier Initialize so a reused wrapper keeps no old title or
        // default.
        title = null; defaultColor = null; colorSet = false;
        listener = new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // For EventName "Picker" this raises "picker_colorselected" with the dialog id and
                // chosen color; the sender is the builder returned by getObject().
                ba.raiseEvent(getObject(), EventName.toLowerCase(BA.cul) + "_colorselected", dialogId, color);
            }

            @Override
            public void onDialogDismissed(int dialogId) {
                ba.raiseEvent(getObject(), EventName.toLowerCase(BA.cul) + "_dialogdismissed", dialogId);
            }
        };
        return this;
    }

    public SMColorPickerDialogWrapper SetDialogTitle(String value) {
        title = value;
        return this;
    }

    public SMColorPickerDialogWrapper SetDialogType(int value) {
        getObject().setDialogType(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetPresets(int[] value) {
        getObject().setPresets(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetColor(int value) {
        getObject().setColor(value);
        // Marks an explicit color so Create will not replace it with the default, whatever order
        // SetColor and SetDefaultColor were called in.
        colorSet = true;
        return this;
    }

    public SMColorPickerDialogWrapper SetDialogId(int value) {
        getObject().setDialogId(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetShowAlphaSlider(boolean value) {
        getObject().setShowAlphaSlider(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetAllowPresets(boolean value) {
        getObject().setAllowPresets(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetAllowCustom(boolean value) {
        getObject().setAllowCustom(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetShowColorShades(boolean value) {
        getObject().setShowColorShades(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetColorShape(int value) {
        getObject().setColorShape(value);
        return this;
    }

    public SMColorPickerDialogWrapper SetDefaultColor(int value) {
        // Boxed so that null means no default was given.
        defaultColor = value;
        return this;
    }

    public ColorPickerDialog Create() {
        // The default only fills in when no explicit color exists: SetDefaultColor(red) alone
        // gives red, but SetColor(blue) plus SetDefaultColor(red) keeps blue.
        if (!colorSet && defaultColor != null)
            getObject().setColor(defaultColor);
        ColorPickerDialog dialog = new TitledDialog();
        // The builder's own dialog is used only for its argument bundle, so the TitledDialog opens
        // with the same settings.
        dialog.setArguments(getObject().create().getArguments());
        // A null title is stored as null, and TitledDialog then leaves the dialog's title alone.
        dialog.getArguments().putString("titleText", title);
        dialog.setColorPickerDialogListener(listener);
        return dialog;
    }

    public void Show(BA ba) {
        // Create runs on each call, so every Show builds a new dialog from the builder's current
        // settings and uses the activity's fragment manager.
        Create().show(ba.activity.getFragmentManager(), "color-picker-dialog");
    }

    /** The served dialog, titled with the text SetDialogTitle kept (the served builder takes only a resource). */
    public static class TitledDialog extends ColorPickerDialog {
        @Override
        public Dialog onCreateDialog(Bundle state) {
            Dialog dialog = super.onCreateDialog(state);
            // Sets the title only when SetDialogTitle gave a non-null text.
            if (getArguments().getString("titleText") != null)
                dialog.setTitle(getArguments().getString("titleText"));
            return dialog;
        }
    }
}
