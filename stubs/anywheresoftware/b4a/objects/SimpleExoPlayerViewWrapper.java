// Plain stand-in for B4A's ExoPlayer library's SimpleExoPlayerViewWrapper (the video view): a
// SurfaceView that the player draws on. It has no built-in controls.
package anywheresoftware.b4a.objects;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<SurfaceView> {
	private SimpleExoPlayerWrapper player;
	private boolean listening;

	/** The player shows its video on this view's surface, now or once the surface exists. */
	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
		SurfaceHolder holder = getObject().getHolder();
		if (!listening) {
			listening = true;
			holder.addCallback(new SurfaceHolder.Callback() {
				public void surfaceCreated(SurfaceHolder h) {
					display(h);
				}

				public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
				}

				public void surfaceDestroyed(SurfaceHolder h) {
					display(null);
				}
			});
		}
		Surface surface = holder.getSurface();
		if (surface != null && surface.isValid())
			display(holder);
	}

	private void display(SurfaceHolder holder) {
		if (player != null && player.getObject() != null)
			player.getObject().setDisplay(holder);
	}

	/** There are no built-in controls to show or hide. */
	public void setUseController(boolean use) {
	}
}
