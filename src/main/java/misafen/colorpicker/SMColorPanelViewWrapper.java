/*
 * Exposes a ColorPanelView, a single color swatch, to B4A code. Initialize and _initialize create
 * the view from the BA context, DesignerCreateView adds that view to fill the designer's base
 * panel, and the color, border and shape members forward straight to it, so _initialize has to run
 * before any other member.
 */
package misafen.colorpicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.jrummyapps.android.colorpicker.ColorPanelView;

@BA.ShortName("SMColorPanelView")
public class SMColorPanelViewWrapper extends ViewWrapper<ColorPanelView> implements Common.DesignerCustomView {
    public BA ba;

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Adds the view made in _initialize at 0,0 with the base panel's full width and height, so
        // it covers the panel.
        base.AddView(getObject(), 0, 0, base.getWidth(), base.getHeight());
    }

    @Override
    public void _initialize(final BA ba, final Object Target, final String EventName) {
        this.ba = ba;
        setObject(new ColorPanelView(ba.context));
    }

    @Override
    public void Initialize(final BA ba, final String EventName) {
        // Target is passed as null, and _initialize does not read it.
        _initialize(ba, null, EventName);
    }

    public void setPickerColor(int value) {
        getObject().setColor(value);
    }

    public int getPickerColor() {
        return getObject().getColor();
    }

    public void setOriginalColor(int value) {
        getObject().setOriginalColor(value);
    }

    public void setBorderColor(int value) {
        getObject().setBorderColor(value);
    }

    public int getBorderColor() {
        return getObject().getBorderColor();
    }

    public void setShape(int value) {
        getObject().setShape(value);
    }

    public int getShape() {
        return getObject().getShape();
    }

    /**
     * Forwards to the panel's showHint call.
     */
    public void ShowHint() {
        getObject().showHint();
    }
}
