package com.glide;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** An animated GIF as Hitex_ImageView hands it back: it draws the GIF drawable it holds. */
public class Hitex_GifDrawable extends LayerDrawable {
	public Hitex_GifDrawable(Drawable gif) {
		super(new Drawable[] { gif });
	}
}
