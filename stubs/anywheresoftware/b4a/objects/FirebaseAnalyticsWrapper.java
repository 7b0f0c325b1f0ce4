// Plain stand-in for B4A's FirebaseAnalyticsWrapper (the Firebase analytics service): there is no
// analytics service here, so Initialize connects to nothing and nothing is ever reported.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public static void Initialize() {
	}
}
