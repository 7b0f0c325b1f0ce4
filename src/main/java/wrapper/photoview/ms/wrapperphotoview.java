/*
 * Wraps PhotoView, a zoomable image view, for B4A. _initialize builds the view, applies a scale
 * type stored before the view existed, and registers a tap listener that raises
 * "<eventname>_click". DesignerCreateView replaces the designer's placeholder panel with the view
 * at the same place in the same parent. The position and size members read and write the view's
 * BALayout.LayoutParams and ask the parent to lay out again, so the view must already be added
 * through AddToParent or the designer.
 */
package wrapper.photoview.ms;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@BA.Author ("mehr soft")
@BA.ShortName( "ms_photoview")
@BA.Version(1.1f)
public class wrapperphotoview extends ViewWrapper<PhotoView> implements Common.DesignerCustomView {
	private BA ba;
	private String eventName;
    private PhotoViewAttacher mAttacher;
    private PhotoView cv;
    private ImageView.ScaleType mPendingScaleType;

	@Override
    public void Initialize(final BA ba, final String eventName) {
        _initialize(ba, null, eventName);
    }
    
    @Override
    public void _initialize(final BA ba, Object o, final String eventName) {
    	// Lowercased once here with BA.cul so later event names can be built from it.
    	this.eventName = eventName.toLowerCase(BA.cul);
    	this.ba = ba;
    	cv = new PhotoView(ba.context);
    	setObject(cv);
        // Applies a scale type that setScaleType stored while cv was still null.
        if (mPendingScaleType != null)
            cv.setScaleType(mPendingScaleType);
        AddOnViewTapListener();
    }

    @Override
    public void DesignerCreateView(PanelWrapper pw, LabelWrapper lbl,
            Map props) {
    	
        ViewGroup vg = (ViewGroup) pw.getObject().getParent();
        // Reads the placeholder's position and size before RemoveView takes it out, then the view
        // takes its place in the same parent.
        AddToParent(vg, pw.getLeft(), pw.getTop(), pw.getWidth(), pw.getHeight());
        pw.RemoveView();
    }

    public void AddToParent(ViewGroup parent, int l, int t, int w, int h) {
        // Uses absolute BALayout.LayoutParams, which the left, top, width and height members below
        // cast to.
        parent.addView(cv, new BALayout.LayoutParams(l, t, w, h));
    }

    public void setLeft(int newLeft) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).left = newLeft;
        // Changing the field alone does not move the view, so the parent is asked to lay out
        // again.
        cv.getParent().requestLayout();
    }
    
    public int getLeft() {
    	return ((BALayout.LayoutParams) cv.getLayoutParams()).left;
    }

    public void setTop(int newTop) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).top = newTop;
        cv.getParent().requestLayout();
    }
    
    public int getTop() {
    	return ((BALayout.LayoutParams) cv.getLayoutParams()).top;
    }

    public void setWidth(int newWidth) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).width = newWidth;
        cv.getParent().requestLayout();
    }
    
    public int getWidth() {
    	return ((BALayout.LayoutParams) cv.getLayoutParams()).width;
    }

    public void setHeight(int newHeight) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).height = newHeight;
        cv.getParent().requestLayout();
    }
    
    public int getHeight() {
    	return ((BALayout.LayoutParams) cv.getLayoutParams()).height;
    }

    private Bitmap bm = null;
    public void setBitmap(Bitmap b) {
    	getObject().setImageBitmap(b);
    }
    
    public Bitmap GetBitmap() {
    	// Casts the current drawable to BitmapDrawable, the kind that setBitmap's setImageBitmap
    	// sets.
    	return ((BitmapDrawable)getObject().getDrawable()).getBitmap();
    }
    
    // The minimum, medium and maximum scales are forwarded to PhotoView as its zoom levels.
    public void setMinimumScale(float fmin) {
    	cv.setMinimumScale(fmin);
    	
    }
    
    public void setMediumScale(float fmid) {
    	cv.setMediumScale(fmid);
    }
    
    public void setMaximumScale(float fmax) {
    	cv.setMaximumScale(fmax);
    }
    
    public void setScaleType(ImageView.ScaleType scaleType) {
    	
        // Before _initialize, cv is null, so the value is kept and applied once the view is
        // created.
        if (cv != null) {
        	cv.setScaleType(scaleType);
        } else {
            mPendingScaleType = scaleType;
        }
    }
    
    public void setZoomable(boolean toZoom) {
    	cv.setZoomable(toZoom);
    }

    public void AddOnViewTapListener() {
        getObject().setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View arg0, float arg1, float arg2) {
                // Raises the event only when a matching sub exists, with the tapped view as
                // sender; the tap coordinates are not passed on.
                if (ba.subExists(eventName.toLowerCase() + "_click")) {
                    ba.raiseEvent(arg0, eventName.toLowerCase() + "_click");
                }
            }
            
        });
    }

}
