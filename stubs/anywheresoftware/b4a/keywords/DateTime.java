// Stand-in for the B4A runtime's DateTime keywords.
package anywheresoftware.b4a.keywords;

public class DateTime {
	/** Milliseconds since the epoch. */
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
