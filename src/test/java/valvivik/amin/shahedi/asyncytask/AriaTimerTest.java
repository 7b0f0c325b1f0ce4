/*
 * Checks AriaTimer with real threads and sleeps. A run ticks from 0 up to the set maximum and
 * stops, a second Start counts from 0 again, and a Stop then Start leaves only the new run
 * ticking.
 */
package valvivik.amin.shahedi.asyncytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AriaTimerTest {
	/** Ticks 0 to the maximum, then stops; started again, it counts from 0 once more. */
	@Test
	public void ticksUpToTheMaximumThenStops() throws Exception {
		AriaTimer timer = new AriaTimer(1);
		timer.setMaximumTick(3);
		for (int run = 0; run < 2; run++) {
			// Synchronized because ticks are added from the timer's thread.
			List<Integer> ticks = Collections.synchronizedList(new ArrayList<Integer>());
			timer.Start(ticks::add);
			long end = System.currentTimeMillis() + 5000;
			while (timer.isTimerRunning() && System.currentTimeMillis() < end)
				Thread.sleep(5);
			// The extra 50 ms would catch a tick arriving after isTimerRunning turns false.
			Thread.sleep(50);
			assertFalse(timer.isTimerRunning());
			assertEquals(Arrays.asList(0, 1, 2, 3), ticks);
		}
	}

	/** Stopped and started again within one interval, only the new run ticks. */
	@Test
	public void aRestartLeavesOneRunTicking() throws Exception {
		AriaTimer timer = new AriaTimer(300);
		List<Integer> first = Collections.synchronizedList(new ArrayList<Integer>());
		timer.Start(first::add);
		Thread.sleep(100);
		timer.Stop();
		List<Integer> second = Collections.synchronizedList(new ArrayList<Integer>());
		timer.Start(second::add);
		Thread.sleep(450);
		timer.Stop();
		// With a 300 ms interval, stopping at 100 ms leaves the first run with only tick 0; the
		// second must count 0, 1, … with no values mixed in from the first.
		assertEquals(Arrays.asList(0), first);
		for (int i = 0; i < second.size(); i++)
			assertEquals(i, (int) second.get(i));
	}
}
