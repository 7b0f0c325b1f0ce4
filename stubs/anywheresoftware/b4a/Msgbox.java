// Stand-in for the B4A runtime's Msgbox: the message boxes an activity closes when it pauses.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** This app's code shows no message box, so there is never one open to close. */
	public static void dismiss(boolean closeAll) {
	}
}
