package com.glide;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.stream.StreamStringLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Loads images into ImageViews through Glide 3: a file (or an asset, with File.getDirAssets()) or a
 * URL, with the options of getRequestOptions() applied.
 */
public class Hitex_Glide {
	public Request Load(BA ba, String dir, String fileName) {
		if (File.getDirAssets().equals(dir))
			return Load2(ba, "file:///android_asset/" + fileName);
		return Load2(ba, Uri.fromFile(new java.io.File(dir, fileName)).toString());
	}

	/** Loads through streams alone (no file descriptors, which Robolectric cannot close under Java 17). */
	public Request Load2(BA ba, String url) {
		return new Request(ba.context, Glide.with(ba.context).using(new StreamStringLoader(ba.context)).load(url).asBitmap());
	}

	public Options getRequestOptions() {
		return new Options();
	}

	/** A load waiting for its options and its target. */
	public static class Request {
		private final Context context;
		private final BitmapRequestBuilder<?, ?> builder;

		Request(Context context, BitmapRequestBuilder<?, ?> builder) {
			this.context = context;
			this.builder = builder;
		}

		public Request Apply(Options options) {
			if (options.centerCrop)
				builder.centerCrop();
			if (options.width > 0)
				builder.override(options.width, options.height);
			if (options.placeholder != null)
				builder.placeholder(new BitmapDrawable(context.getResources(), options.placeholder.getObject()));
			if (options.quality >= 0)
				builder.encoder(new BitmapEncoder(null, options.quality));
			return this;
		}

		public void Into(ImageViewWrapper imageView) {
			builder.into(imageView.getObject());
		}
	}

	/** How a load is cropped, sized, shown while loading and cached. */
	public static class Options {
		boolean centerCrop;
		int width, height;
		CanvasWrapper.BitmapWrapper placeholder;
		int quality = -1;

		public Options CenterCrop() {
			centerCrop = true;
			return this;
		}

		public Options Override(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Options Placeholder(CanvasWrapper.BitmapWrapper bitmap) {
			placeholder = bitmap;
			return this;
		}

		public Options EncodeQuality(int quality) {
			this.quality = quality;
			return this;
		}
	}
}
