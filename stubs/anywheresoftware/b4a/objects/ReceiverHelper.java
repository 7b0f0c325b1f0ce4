// Stand-in for the B4A runtime's ReceiverHelper: made for each broadcast a receiver module gets.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
	/** Nothing of the receiver is needed afterwards by this app's code. */
	public ReceiverHelper(BroadcastReceiver receiver) {
	}
}
