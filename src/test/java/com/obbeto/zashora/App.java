package com.obbeto.zashora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Starts the app as Android does (the starter service, then the launcher), follows the activities
 * it starts, and shows what a screen holds. The modules keep their state in statics, which outlive
 * a test in Robolectric's class loader: reset() gives each test a new process.
 */
final class App {
	private static final Class<?>[] MODULES = { main.class, starter.class, httputils2service.class, show.class,
			act_live.class, galerytouch.class, setting.class, act_showpic.class, ServiceHelper.StarterHelper.class };

	static void reset() throws Exception {
		for (Class<?> c : MODULES) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive() && Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				switch (f.getName()) {
				case "processBA": case "mostCurrent": case "previousOne":
					f.set(null, null);
					break;
				case "afterFirstLayout": case "processGlobalsRun": case "created": case "requested":
					f.set(null, false);
					break;
				case "isFirst": case "firstTime":
					f.set(null, true);
					break;
				case "waiting":
					((Collection<?>) f.get(null)).clear();
					break;
				}
			}
		}
	}

	/**
	 * The launcher, as the system starts it, then the starter service that it asks for: its
	 * Activity_Create waits for the service.
	 */
	static main start() throws Exception {
		reset();
		main main = Robolectric.buildActivity(main.class).setup().get();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		idle();
		return main;
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	static void idleFor(long ms) {
		ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Starts the activity that the app asked for last, as the system would. */
	static <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	/** The first visible TextView showing text, for a tap. */
	static TextView find(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	private static TextView find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Draws the screen as a user sees it into target/<name>.png and its texts into target/<name>.txt. */
	static void capture(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		java.nio.file.Files.write(java.nio.file.Paths.get("target/" + name + ".txt"), texts(activity));
	}
}
