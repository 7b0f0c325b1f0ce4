package valvivik.amin.shahedi.asyncytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AriaTimerTest {
	@Test
	public void ticksUpToTheMaximumThenStops() throws Exception {
		AriaTimer timer = new AriaTimer(1);
		timer.setMaximumTick(3);
		List<Integer> ticks = Collections.synchronizedList(new ArrayList<Integer>());
		timer.Start(ticks::add);
		long end = System.currentTimeMillis() + 5000;
		while (timer.isTimerRunning() && System.currentTimeMillis() < end)
			Thread.sleep(5);
		Thread.sleep(50);
		assertFalse(timer.isTimerRunning());
		assertEquals(java.util.Arrays.asList(0, 1, 2, 3), ticks);
	}
}
