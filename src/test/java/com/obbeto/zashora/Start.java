package com.obbeto.zashora;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: the starter service, then the launcher, as
 * Android starts them. Writes the first screen to target/start.png and its texts to
 * target/start.txt. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void app() throws Exception {
		App.capture(App.start(), "start");
	}
}
