// Stand-in for the B4A runtime's ServiceHelper: a service module's helper, and StarterHelper, which
// makes activities and service starts wait until the `starter` service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing process-wide to prepare: this stand-in never puts a service in the foreground itself. */
	public static void init() {
	}

	/** Takes the service out of the foreground, where a start from the background may have put it. */
	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		/** The starter service has been created (its onCreate ran runWaitForLayouts). */
		private static boolean created;
		/** An activity or a receiver asked for the starter service. */
		private static boolean requested;

		/**
		 * True when the starter service already exists: the activity goes on by itself. Otherwise
		 * starts the service and returns false: waitForLayout runs once the service is created.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean notUsed) {
			if (created)
				return true;
			addWaitForLayout(waitForLayout);
			if (!requested) {
				requested = true;
				activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
			}
			return false;
		}

		/** Starts the service for a receiver; the broadcast travels in the intent. */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean notUsed, Class<?> notUsed2) {
			requested = true;
			context.startService(intent);
		}

		/**
		 * Called by the starter service once created: runs (posts) whatever waited for it. False when
		 * nothing asked for the service: it was created spontaneously.
		 */
		public static boolean runWaitForLayouts() {
			created = true;
			boolean wanted = requested || !waiting.isEmpty();
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
			return wanted;
		}

		/** Runs a start of the starter service now when it has been created; else false (not run). */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!created)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		/** runWaitForLayouts already took the running one off the list: nothing is left to remove. */
		public static void removeWaitForLayout() {
		}

		/** The intent that started the service: the broadcast a receiver passed on, else the intent. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
			IntentWrapper iw = new IntentWrapper();
			iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
			return iw;
		}
	}
}
