// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords.Common), written
// from this project's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.NumberFormat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set from the display by BALayout.setDeviceScale. */
	public static float Density = 1;
	// Holders of static members: B4A code reaches them as Common.Colors.RGB(...) and the like.
	public static anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
	public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static Bit Bit = null;
	public static anywheresoftware.b4a.objects.streams.File File = null;

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	/** A percentage of the width of the activity's layout. */
	public static int PerXToCurrent(float percent, BA ba) {
		return Math.round(percent / 100 * layout(ba).getWidth());
	}

	/** A percentage of the height of the activity's layout. */
	public static int PerYToCurrent(float percent, BA ba) {
		return Math.round(percent / 100 * layout(ba).getHeight());
	}

	private static BALayout layout(BA ba) {
		return ba.vg != null ? ba.vg : ba.currentActivityBA().vg;
	}

	/** The display's size in pixels and its density. */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static void LogImpl(String id, String message, int color) {
		BA.Log(message);
	}

	public static void LogColor(String message, int color) {
		BA.Log(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** The exception last caught in the module (see BA.setLastException). */
	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	/** The sender of the event that is running: the view, timer or menu title that raised it. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** Resumes the waiting sub on the main thread after the given milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** Raises a sub of another module (given by its class) on that module's process BA, later. */
	public static void CallSubDelayed(BA ba, Object module, String sub) throws Exception {
		callSubDelayed(module, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object argument) throws Exception {
		callSubDelayed(module, sub, new Object[] { argument });
	}

	private static void callSubDelayed(Object module, final String sub, final Object[] args) throws Exception {
		final BA target = (BA) ((Class<?>) module).getField("processBA").get(null);
		BA.handler.post(new Runnable() {
			public void run() {
				target.raiseEvent(null, sub, args);
			}
		});
	}

	/** Starts an activity: a module's class or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Activity current = ba.currentActivity();
		Context context = current != null ? current : ba.context;
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	/**
	 * Loads the bitmap subsampled by the largest power of two that keeps it at least the given
	 * size (0 keeps the full size).
	 */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (maxWidth > 0 && maxHeight > 0) {
			o.inJustDecodeBounds = true;
			decode(dir, fileName, o);
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
				o.inSampleSize *= 2;
		}
		Bitmap bitmap = decode(dir, fileName, o);
		if (bitmap == null)
			throw new IOException("Error loading bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(bitmap);
		return bw;
	}

	private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInputStream(dir, fileName);
		try {
			return BitmapFactory.decodeStream(in, null, o);
		} finally {
			in.close();
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		NumberFormat nf = NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		nf.setRoundingMode(RoundingMode.HALF_UP);
		return nf.format(number);
	}

	/** A smart string's value; every caller uses the empty format, the plain conversion. */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	/** A view that B4A's designer creates from a custom-view placeholder. */
	public interface DesignerCustomView {
		void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);

		void _initialize(BA ba, Object activityClass, String eventName);
	}
}
