// Stand-in for the B4A runtime's IME: raises `<event>_heightchanged(newHeight, oldHeight)` when
// the height of the activity's content changes (as when the soft keyboard opens or closes).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul) + "_heightchanged";
	}

	public void AddHeightChangedEvent(final BA ba) {
		ba.activity.findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				int height = bottom - top, oldHeight = oldBottom - oldTop;
				if (oldHeight != 0 && height != oldHeight)
					ba.raiseEvent(null, eventName, height, oldHeight);
			}
		});
	}
}
