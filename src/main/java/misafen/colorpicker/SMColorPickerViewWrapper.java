/*
 * Exposes a ColorPickerView to B4A and reports each color change as an event. _initialize creates
 * the view from the BA context and registers a listener that raises "<eventname>_colorchanged"
 * with the new color. DesignerCreateView adds the view to fill the designer base panel, and the
 * remaining members forward to the view.
 */
package misafen.colorpicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.jrummyapps.android.colorpicker.ColorPickerView;

@BA.ShortName("SMColorPickerView")
public class SMColorPickerViewWrapper extends ViewWrapper<ColorPickerView> implements Common.DesignerCustomView {
    public BA ba;

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        base.AddView(getObject(), 0, 0, base.getWidth(), base.getHeight());
    }

    @Override
    public void _initialize(final BA ba, final Object Target, final String EventName) {
        this.ba = ba;
        setObject(new ColorPickerView(ba.context));
        // Held in a final local so the listener can pass the view itself as the event sender.
        final ColorPickerView colorPickerView = getObject();
        getObject().setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                // For EventName "CP" this raises "cp_colorchanged" with the new color int; BA.cul
                // fixes the locale used for lowercasing.
                ba.raiseEvent(colorPickerView, EventName.toLowerCase(BA.cul) + "_colorchanged", newColor);
            }
        });
    }

    public void setPickerColor(int value) {
        getObject().setColor(value);
    }

    /**
     * Unlike the pickerColor property setter, this lets the caller choose whether the view
     * animates to the new color.
     */
    public void SetPickerColor(int value, boolean AnimateToNewColor) {
        getObject().setColor(value, AnimateToNewColor);
    }

    public int getPickerColor() {
        return getObject().getColor();
    }

    public void setAlphaSliderVisible(boolean value) {
        getObject().setAlphaSliderVisible(value);
    }

    public void setSliderTrackerColor(int value) {
        getObject().setSliderTrackerColor(value);
    }

    public int getSliderTrackerColor() {
        return getObject().getSliderTrackerColor();
    }

    public void setBorderColor(int value) {
        getObject().setBorderColor(value);
    }

    public int getBorderColor() {
        return getObject().getBorderColor();
    }

    public void setAlphaSliderText(String value) {
        getObject().setAlphaSliderText(value);
    }

    public String getAlphaSliderText() {
        return getObject().getAlphaSliderText();
    }

    @Override
    public void Initialize(BA ba, String EventName) {
        // Target is passed as null, and _initialize does not read it.
        _initialize(ba, null, EventName);
    }
}
