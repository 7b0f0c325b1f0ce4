// Stand-in for the Gestures library (anywheresoftware.b4a.agraham.gestures): a view's touches
// passed to a sub.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	/**
	 * Calls sub(view, pointerId, action, x, y) on each touch of the view; action is the masked
	 * MotionEvent action (1 = up). The sub's true consumes the touch.
	 */
	public void SetOnTouchListener(final BA ba, View view, final String subName) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent ev) {
				int i = ev.getActionIndex();
				Object consumed = ba.raiseEvent(v, subName, v, ev.getPointerId(i), ev.getActionMasked(), ev.getX(i), ev.getY(i));
				return Boolean.TRUE.equals(consumed);
			}
		});
	}
}
