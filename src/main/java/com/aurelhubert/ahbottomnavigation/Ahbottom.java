/*
 * Exposes the AHBottomNavigation view to B4A as a custom view that can be built in code or by the
 * designer. Initialize or _initialize creates the view and registers one tab listener. On each
 * selection that listener raises "<event>_navigationitemclick" with the tab position, if such a
 * sub exists. Position and size live in BALayout.LayoutParams, so the view must be added through
 * AddToParent or DesignerCreateView before those properties are used. The remaining methods
 * forward directly to the wrapped view. The nested item wrapper builds tabs from either a drawable
 * resource name or a Drawable.
 */
package com.aurelhubert.ahbottomnavigation;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("NewBottomNavigation")
@BA.Version(1.11F)
@BA.Author("Sam Rivers")
public class Ahbottom extends ViewWrapper<AHBottomNavigation> implements Common.DesignerCustomView {

    /**
     * Assigned only in _initialize; innerInitialize replaces the wrapped object without updating
     * this field.
     */
    AHBottomNavigation ahBottomNavigation;
    /**
     * Stored lower-cased so it matches B4A sub names; the listener reads it at selection time.
     */
    private String eventName;
    private BA ba;

    @Override
    public void Initialize(BA ba, String eventName) {
        // Code-created views have no designer view, so null is passed for customView.
        this._initialize(ba, null, eventName);
    }

    @Override
    public void _initialize(BA ba, Object customView, String eventName) {
        // eventName must not be null here, or toLowerCase throws.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        ahBottomNavigation = new AHBottomNavigation(this.ba.context);
        setObject(ahBottomNavigation);

        getObject().setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // The sub is looked up on every selection, so a handler only needs to exist when a
                // tab is tapped.
                if (Ahbottom.this.ba.subExists(Ahbottom.this.eventName + "_navigationitemclick")) {
                    BA.Log("lib:Raising.. " + Ahbottom.this.eventName + "_navigationitemclick()");
                    Ahbottom.this.ba.raiseEventFromDifferentThread(this, null, 0, Ahbottom.this.eventName + "_navigationitemclick", true, new Object[]{position});
                } else {
                    BA.Log("lib: NOTFOUND '" + Ahbottom.this.eventName + "_navigationitemclick");
                }
                // Returns true whether or not a handler was found.
                return true;
            }
        });
    }
    public void HideBottomNavigation() {
        this.getObject().hideBottomNavigation();
    }
    @Override
    public void innerInitialize(final BA ba, String eventName, final boolean keepOldObject) {
        // A new view is created only when the old one is not kept; true is then passed up so the
        // superclass keeps the object already set here.
        if (keepOldObject == false) {
            setObject(new AHBottomNavigation(ba.context));
        }
        super.innerInitialize(ba, eventName, true);
    }
    /**
     * The BALayout.LayoutParams added here are what the Left/Top/Width/Height accessors cast to; a
     * view added with other params makes them throw.
     */
    public void AddToParent(ViewGroup vg, int Left, int Top, int Width, int Height) {
        vg.addView(getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Takes the placeholder panel's parent and bounds, then removes the panel so this view
        // replaces it; the label and props are not used.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }
    @Override
    public void setLeft(int left){((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;getObject().getParent().requestLayout();}
    @Override
    public int getLeft(){return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;}
    @Override
    public void setTop(int top){((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;getObject().getParent().requestLayout();}
    @Override
    public int getTop(){return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;}
    @Override
    public void setWidth(int width){((BALayout.LayoutParams)getObject().getLayoutParams()).width = width;getObject().getParent().requestLayout();}
    @Override
    public int getWidth(){return ((BALayout.LayoutParams)getObject().getLayoutParams()).width;}
    @Override
    public void setHeight(int height){((BALayout.LayoutParams)getObject().getLayoutParams()).height = height;getObject().getParent().requestLayout();}
    @Override
    public int getHeight(){return ((BALayout.LayoutParams)getObject().getLayoutParams()).height;}

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        // The listener reads this field on each selection, so a new name applies to later taps.
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public BA getBa() {
        return ba;
    }

    public void setBa(BA ba) {
        // Also read by the listener at selection time, so the event goes to whichever BA is set
        // when a tab is tapped.
        this.ba = ba;
    }

    /**
     * Same as HideBottomNavigation, but lets the caller choose whether the hide is animated.
     */
    public void SetHideBottomNavigation(boolean withAnimation) {
        this.getObject().hideBottomNavigation(withAnimation);
    }

    public void RestoreBottomNavigation() {
        getObject().restoreBottomNavigation();
    }

    public void SetRestoreBottomNavigation(boolean withAnimation) {
        this.getObject().restoreBottomNavigation(withAnimation);
    }

    public void Refresh() {
        getObject().refresh();
    }

    public void RemoveAllItems() {
        getObject().removeAllItems();
    }

    public void RemoveItemAtIndex(int index) {
        this.getObject().removeItemAtIndex(index);
    }

    public void SetAccentColor(int color) {
        this.getObject().setAccentColor(color);
    }

    public void SetColored(boolean colored) {
        getObject().setColored(colored);
    }

    public void SetCurrentItem(int item) {
        getObject().setCurrentItem(item);
    }

    public void SetCurrentItem(int item, boolean useCallBack) {
        getObject().setCurrentItem(item, useCallBack);
    }

    public void SetDefaultBackgroundColor(int color) {
        getObject().setDefaultBackgroundColor(color);
    }

    public void SetForceTint(boolean forceTint) {
        getObject().setForceTint(forceTint);
    }

    public void SetInactiveColor(int color) {
        getObject().setInactiveColor(color);
    }

    public void SetNotification(String notification, int index) {
        getObject().setNotification(notification, index);
    }

    public void SetNotificationBackground(Drawable notificationBackgroundDrawable) {
        getObject().setNotificationBackground(notificationBackgroundDrawable);
    }

    public void SetNotificationBackgroundColor(int color) {
        getObject().setNotificationBackgroundColor(color);
    }

    /**
     * Passes both the left and top margins through, despite the method name.
     */
    public void SetNotificationMarginLeft(int marginLeft, int marginTop) {
        this.getObject().setNotificationMarginLeft(marginLeft, marginTop);
    }

    public void SetNotificationTextColor(int textColor) {
        this.getObject().setNotificationTextColor(textColor);
    }

    public void SetNotificationTypeface(Typeface typeface) {
        this.getObject().setNotificationTypeface(typeface);
    }

    public void SetTitleTextSize(float activeSize, float inactiveSize) {
        getObject().setTitleTextSize(activeSize, inactiveSize);
    }

    public void SetTitleTypeface(Typeface typeface) {
        this.getObject().setTitleTypeface(typeface);
    }

    public void SetUseElevation(boolean useElevation) {
        this.getObject().setUseElevation(useElevation);
    }

    /**
     * A separate name because B4A cannot overload methods; this version also sets the elevation
     * value.
     */
    public void SetUseElevation2(boolean useElevation, float elevation) {
        this.getObject().setUseElevation(useElevation, elevation);
    }

    public int GetCurrentItem() {
        return this.getObject().getCurrentItem();
    }

    public int GetItemsCount() {
        return getObject().getItemsCount();
    }

    public boolean IsColored() {
        return getObject().isColored();
    }

    /**
     * Takes the raw item, so callers pass BottomNavigationItem's wrapped object.
     */
    public void AddItem(AHBottomNavigationItem item) {
        getObject().addItem(item);
    }

    @BA.ShortName("BottomNavigationItem")
    public static class BottomNavigationItem extends AbsObjectWrapper<AHBottomNavigationItem> {
        public void Initialize(BA ba, String Title, String ResourceName ,int defaultColor){
            // Looks up the drawable in the app's own package; an unknown name gives id 0, which is
            // passed on unchanged.
            int resourceIdentifier = BA.applicationContext.getResources().getIdentifier(ResourceName,
                    "drawable", BA.packageName);
            setObject(new AHBottomNavigationItem(Title, resourceIdentifier, defaultColor));
        }

        public void Initialize2(BA ba, String Title, Drawable drawable ,int defaultColor){
            setObject(new AHBottomNavigationItem(Title, drawable, defaultColor));
        }
    }
}
