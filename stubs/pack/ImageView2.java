// Stand-in for pack.ImageView2 (the view of the Hitex Glide library): an ImageView with a second tag.
package pack;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.glide.Hitex_GifDrawable;

public class ImageView2 extends ImageView {
	private Object tag2;

	public ImageView2(Context context) {
		super(context);
	}

	/** The shown drawable when it is a Hitex_GifDrawable, else null. */
	public Hitex_GifDrawable getGifDrawable() {
		Drawable drawable = getDrawable();
		return drawable instanceof Hitex_GifDrawable ? (Hitex_GifDrawable) drawable : null;
	}

	public void setTag2(Object tag) {
		tag2 = tag;
	}

	public Object getTag2() {
		return tag2;
	}
}
