// Plain stand-in for B4A's ExoPlayer library's SimpleExoPlayerWrapper (the video player), built on
// Android's MediaPlayer: Prepare raises `<event>_trackchanged` and `<event>_ready` once the source
// is prepared, `<event>_error(message)` when it cannot be played, `<event>_complete` at its end.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private BA ba;
	private String eventName;
	private boolean prepared;
	/** Play asked for: playback starts as soon as the source is prepared. */
	private boolean playWhenReady;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		MediaPlayer player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
				if (playWhenReady)
					mp.start();
				raise("_trackchanged");
				raise("_ready");
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				prepared = false;
				raise("_error", "MediaPlayer error " + what + " (" + extra + ")");
				return true;
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				raise("_complete");
			}
		});
		setObject(player);
	}

	private void raise(String event, Object... args) {
		ba.raiseEvent(this, eventName + event, args);
	}

	/** The source for an HLS stream: its URL. */
	public Object CreateHLSSource(String url) {
		return url;
	}

	/** Loads the source in the background; a source that cannot be opened raises the error event. */
	public void Prepare(Object source) {
		MediaPlayer player = getObject();
		prepared = false;
		player.reset();
		try {
			player.setDataSource(String.valueOf(source));
			player.prepareAsync();
		} catch (Exception e) {
			ba.raiseEventFromUI(this, eventName + "_error", String.valueOf(e.getMessage()));
		}
	}

	public void Play() {
		playWhenReady = true;
		if (prepared)
			getObject().start();
	}

	public void Pause() {
		playWhenReady = false;
		if (prepared && getObject().isPlaying())
			getObject().pause();
	}

	/** Frees the player; a second Release finds nothing left to free. */
	public void Release() {
		if (getObject() != null)
			getObject().release();
		setObject(null);
		prepared = false;
	}
}
