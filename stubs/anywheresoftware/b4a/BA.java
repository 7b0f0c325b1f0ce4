// Stand-in for the B4A runtime's BA (anywheresoftware.b4a), written from this project's callers:
// a module's sub table, event raising, conversions and logging.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public Service service;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	/** An activity BA's layout (its views are placed in it); null for other BAs. */
	public BALayout vg;
	public HashMap<String, Method> htSubs;
	private final Object target;
	private Exception lastException;
	private IOnActivityResult onActivityResult;

	/** A module's BA: the process BA when processBA is null, else an activity BA that shares its table of subs and raises through it. */
	public BA(Context context, BALayout layout, BA processBA, String notUsed, String className) {
		this(context, processBA, processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA, null, className);
		vg = layout;
		if (processBA != null)
			htSubs = processBA.htSubs;
		if (processBA == null && context != null) {
			applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
			packageName = applicationContext.getPackageName();
		}
	}

	public BA(Context context, BALayout layout, BA processBA, SharedProcessBA.ModuleType type, String className) {
		this(context, layout, processBA, (String) null, className);
	}

	/** A class instance's BA: its subs run on target. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this(parent.context, null, parent.sharedProcessBA, target, className);
		this.htSubs = htSubs;
	}

	private BA(Context context, BA processBA, SharedProcessBA shared, Object target, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.processBA = processBA;
		this.sharedProcessBA = shared;
		this.target = target;
		this.className = className;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	/** The BA whose sub table serves this one: an activity BA raises through its process BA. */
	private BA eventBA() {
		return processBA != null ? processBA : this;
	}

	public boolean subExists(String sub) {
		BA ba = eventBA();
		return ba.htSubs != null && ba.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA ba = eventBA();
		Method m = ba.htSubs == null ? null : ba.htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (!allowDuringPause && isActivityPaused()) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Object oldSender = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(ba.target, params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(oldSender);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** Runs the sub named by the hook when the module has one; true when it returned true. */
	public boolean runHook(String hook, Object target, Object[] args) {
		if (!subExists(hook))
			return false;
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
	}

	public void setLastException(Exception e) {
		eventBA().lastException = e;
	}

	public Exception getLastException() {
		return eventBA().lastException;
	}

	/** Starts the intent from the module's current activity; the result goes to listener. */
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		eventBA().onActivityResult = listener;
		currentActivity().startActivityForResult(intent, 1);
	}

	/** The module's current activity: its activity BA's, else this BA's own (null for a service). */
	public Activity currentActivity() {
		return currentActivityBA().activity;
	}

	/** The module's current activity BA, else this BA. */
	public BA currentActivityBA() {
		BA current = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return current != null ? current : this;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult listener = eventBA().onActivityResult;
		eventBA().onActivityResult = null;
		if (listener != null)
			listener.ResultArrived(resultCode, intent);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static void LogError(String message) {
		Log.e("B4A", message);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o));
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) ObjectToNumber(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	/** The index of the first case equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (test instanceof Number && c instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) c).doubleValue())
					return i;
			} else if (test == null ? c == null : test.equals(c)) {
				return i;
			}
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}

	/** What the activities of one module share: its current activity BA and whether it is paused. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused;

		public enum ModuleType {
			RECEIVER
		}
	}

	/** A sub that waits (Sleep, Wait For) and is resumed later. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Author {
		String value();
	}
}
