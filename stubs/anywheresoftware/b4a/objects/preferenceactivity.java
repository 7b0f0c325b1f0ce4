// Stand-in for the B4A PreferenceActivity library's PreferenceManager: strings kept in the app's
// default SharedPreferences.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class preferenceactivity {
	/** Static members: modules reach them through fields that may still be null. */
	public static class PreferenceManager {
		private static SharedPreferences prefs() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		}

		/** The value, or "" for a key never set. */
		public static String GetString(String key) {
			return prefs().getString(key, "");
		}

		public static void SetString(String key, String value) {
			prefs().edit().putString(key, value).apply();
		}
	}
}
