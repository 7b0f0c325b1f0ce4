/*
 * Wraps ImageView2 as a B4A view that raises click and long-click events. Initialize creates the
 * view and hooks up a listener for each event whose sub already exists. The image content goes
 * through setImageDrawable. The bitmap and gravity properties work on the view's background
 * through a BitmapDrawable. Tag calls are forwarded to the wrapped view.
 */
package com.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import pack.ImageView2;

@BA.ShortName("Hitex_ImageView")
public class Hitex_ImageView extends ViewWrapper<ImageView2> {
    private String EventName;
    public BA ba;
    @Override
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        EventName = eventName.toLowerCase(BA.cul);
        setObject(new ImageView2(ba.context));
        Listener();
    }
    private void Listener(){
        // Listeners are attached only for subs that exist at Initialize time; a sub added later is
        // never wired.
        if (ba.subExists(EventName + "_click")) {
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v, EventName + "_click");
                }
            });
        }
        if (ba.subExists(EventName + "_longclick")) {
            getObject().setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, EventName + "_longclick");
                    // Returning true consumes the long click, so a click event does not follow it.
                    return true;
                }
            });
        }
    }
    public Hitex_GifDrawable getGifDrawable(){
        return getObject().getGifDrawable();
    }
    /**
     * Sets the image content, not the background, and returns whatever getGifDrawable reports
     * afterwards.
     */
    public Hitex_GifDrawable SetDrawable(Drawable bitmap){
        getObject().setImageDrawable(bitmap);
        return getGifDrawable();
    }
    public int getGravity() {
        Drawable dw = getObject().getBackground();
        // With no background, or a background other than a bitmap or color drawable, the gravity
        // reads as 0.
        if (dw == null)
            return 0;
        if (dw instanceof android.graphics.drawable.BitmapDrawable)
            return ((android.graphics.drawable.BitmapDrawable) dw).getGravity();
        if (dw instanceof ColorDrawable)
            return dw.getLevel();
        return 0;
    }
    public void setGravity(int gravity) {
        Drawable dw =getObject().getBackground();
        // Any background that is not a BitmapDrawable, such as a color, is discarded and replaced
        // by an empty bitmap drawable so the gravity can be stored.
        if (dw == null || !(dw instanceof BitmapDrawable)) {
            anywheresoftware.b4a.objects.drawable.BitmapDrawable bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
            bd.Initialize((Bitmap) null);
            getObject().setBackgroundDrawable(bd.getObject());
            dw = bd.getObject();
        }
        ((android.graphics.drawable.BitmapDrawable) dw).setGravity(gravity);
    }
    public Bitmap getBitmap(){
        Drawable dw =getObject().getBackground();
        if (dw !=null && dw instanceof BitmapDrawable){
            return ((BitmapDrawable) dw).getBitmap();
        }
        return null;
    }

    public void setBitmap(Bitmap bitmap){
        // The current gravity is read before the background is replaced, so the new bitmap keeps
        // the old alignment.
        int gravity = getGravity();
        anywheresoftware.b4a.objects.drawable.BitmapDrawable bd =
                new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        bd.Initialize(bitmap);
        bd.setGravity(gravity);
        setBackground(bd.getObject());
    }

    public void setTag2(Object obj){
        getObject().setTag2(obj);
    }
    public Object getTag2(){
        return getObject().getTag2();
    }

    @Override
    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    @Override
    public Object getTag() {
        return getObject().getTag();
    }
}
