/*
 * Builds a B4A BA whose subs are the nested Module's methods, which the library classes look up by
 * event name and suffix ("At" finds _at_onpreexecute). Each sub appends an event tagged main or
 * worker from the current looper, so the tests check both order and thread. Background work runs
 * on real threads while callbacks are posted to the main looper, which awaitEvents drives until
 * enough events arrive. Module's static fields hand the subs the task and thread objects for
 * progress and UI calls, and a latch that holds a thread open.
 */
package valvivik.amin.shahedi.asyncytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** AriaAsyncTask, AriaAsyncTask2 and AriaThread run a module's subs off the main thread. */
@RunWith(RobolectricTestRunner.class)
public class AsyncTasksTest {
	/** The test module: each sub records what it gets and on which thread. */
	public static class Module {
		/**
		 * Synchronized because worker threads and the main thread both add to it; setUp clears it.
		 */
		static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
		static AriaAsyncTask task;
		static AriaThread thread;
		static CountDownLatch hold;

		static String on() {
			// A worker thread has no looper or a different one, so it reads as worker.
			return Looper.myLooper() == Looper.getMainLooper() ? " main" : " worker";
		}

		public static void _at_onpreexecute() {
			events.add("pre" + on());
		}

		public static Object _at_doinbackground(Object[] params) {
			events.add("background " + params[0] + on());
			// Progress goes through the static task, which the test must set before Run.
			task.PublishProgress(50);
			return "result";
		}

		public static void _at_onprogressupdate(int progress) {
			events.add("progress " + progress + on());
		}

		public static void _at_onpostexecute(Object result) {
			events.add("post " + result + on());
		}

		public static void _t2_onpreexecute(Object[] objects) {
			events.add("pre " + objects[0] + on());
		}

		public static Object _t2_doinbackground(Object[] params, Object[] objects, AriaAsyncTaskNewObject handle) {
			events.add("background " + params[0] + " " + objects[0] + on());
			// The second task type hands its own handle to the sub instead of using a static
			// field.
			handle.PublishProgress(30);
			return "result";
		}

		public static void _t2_onprogressupdate(int progress, Object[] objects) {
			events.add("progress " + progress + " " + objects[0] + on());
		}

		public static void _t2_onpostexecute(Object result, Object[] objects) {
			events.add("post " + result + " " + objects[0] + on());
		}

		public static void _work(String arg) {
			events.add("work " + arg + on());
			// ChangeUI passes the data to _th_changeui, which must run on the main thread.
			thread.ChangeUI("ui " + arg);
		}

		public static void _fail() {
			throw new IllegalStateException("failed");
		}

		public static void _hold() throws InterruptedException {
			// Blocks until the test counts down, keeping the thread alive for the second-start
			// check.
			hold.await();
		}

		public static void _th_changeui(Object data) {
			events.add(data + on());
		}

		public static void _th_threadend(boolean success) {
			events.add("end " + success + on());
		}
	}

	private BA ba;

	@Before
	public void setUp() {
		Module.events.clear();
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.obbeto.zashora", Module.class.getName());
		// Registers Module's methods as the subs the library classes look up.
		ba.loadHtSubs(Module.class);
	}

	/** Runs the main looper until the module has count events (bounded). */
	static void awaitEvents(List<?> events, int count) throws InterruptedException {
		// The 10-second bound turns a missing event into a failed assertion instead of a hang; the
		// last idle runs callbacks posted after the final check.
		long end = System.currentTimeMillis() + 10000;
		while (events.size() < count && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(5);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Initialized with an activity's BA, as an activity module's Globals do: it shares the process BA's subs. */
	@Test
	public void asyncTaskRunsInTheBackgroundWithProgressAndResult() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// An activity BA whose parent is the process BA; the test shows the task still finds
		// Module's subs through it.
		BA activityBA = new BA(activity, new BALayout(activity), ba, "com.obbeto.zashora", Module.class.getName());
		Module.task = new AriaAsyncTask();
		Module.task.Initialize(activityBA, "At");
		Module.task.Run("x");
		awaitEvents(Module.events, 4);
		assertEquals(Arrays.asList("pre main", "background x worker", "progress 50 main", "post result main"), Module.events);
	}

	@Test
	public void asyncTask2HandsItsObjectsToEveryStage() throws Exception {
		AriaAsyncTaskNewObject task = new AriaAsyncTaskNewObject();
		task.Initialize(ba, "T2");
		// Each run is awaited before the next, so the eight events come in a fixed order.
		task.RunOnSerial(new Object[] { "x" }, new Object[] { "o" });
		awaitEvents(Module.events, 4);
		task.RunOnExecutor(new Object[] { "y" }, new Object[] { "p" });
		awaitEvents(Module.events, 8);
		assertEquals(Arrays.asList("pre o main", "background x o worker", "progress 30 o main", "post result o main",
				"pre p main", "background y p worker", "progress 30 p main", "post result p main"), Module.events);
	}

	@Test
	public void asyncTasksWithoutDoInBackgroundSubFail() {
		AriaAsyncTask task = new AriaAsyncTask();
		task.Initialize(ba, "None");
		AriaAsyncTaskNewObject task2 = new AriaAsyncTaskNewObject();
		task2.Initialize(ba, "None2");
		try {
			// Run directly on the test thread. There is no sub for this event, and the message
			// shows the name lowercased.
			task.getNewTask().doInBackground();
			fail();
		} catch (RuntimeException e) {
			assertEquals("AriaAsyncTask : Sub :none_DoInBackground not found!", e.getMessage());
		}
		try {
			task2.getNewTask().doInBackground();
			fail();
		} catch (RuntimeException e) {
			assertEquals("AriaAsyncTask : Sub :none2_DoInBackground not found!", e.getMessage());
		}
	}

	@Test
	public void threadRunsASubAndEndsTrueOrFalseWhenItThrows() throws Exception {
		Module.thread = new AriaThread();
		Module.thread.Initialize(ba, "Th");
		// "Work" still finds _work; the expected events are the work, the UI change on main, then
		// end true.
		assertTrue(Module.thread.StartThread("Work", "x"));
		awaitEvents(Module.events, 3);
		AriaThread failing = new AriaThread();
		failing.Initialize(ba, "Th");
		// A sub that throws still ends the thread, reported as end false on main.
		assertTrue(failing.StartThread("fail"));
		awaitEvents(Module.events, 4);
		assertEquals(Arrays.asList("work x worker", "ui x main", "end true main", "end false main"), Module.events);
	}

	@Test
	public void threadRefusesAMissingSubAndASecondStartWhileAlive() throws Exception {
		AriaThread thread = new AriaThread();
		thread.Initialize(ba, "Th");
		try {
			// A missing sub is refused at once with an exception rather than at the end of a
			// thread.
			thread.StartThread("nope");
			fail();
		} catch (RuntimeException e) {
			assertEquals("AriaThread : Sub :nope not found!", e.getMessage());
		}
		Module.hold = new CountDownLatch(1);
		assertTrue(thread.StartThread("hold"));
		// While the held thread lives, a second start returns false and _work never runs, so only
		// one event arrives.
		assertFalse(thread.StartThread("work", "y"));
		Module.hold.countDown();
		awaitEvents(Module.events, 1);
		assertEquals(Arrays.asList("end true main"), Module.events);
	}
}
