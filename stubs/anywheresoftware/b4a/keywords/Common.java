// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords.Common), written
// from this project's callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set from the display by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static anywheresoftware.b4a.keywords.constants.Colors Colors = null;

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static void LogImpl(String id, String message, int color) {
		BA.Log(message);
	}

	public static void LogColor(String message, int color) {
		BA.Log(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A view that B4A's designer creates from a custom-view placeholder. */
	public interface DesignerCustomView {
		void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);

		void _initialize(BA ba, Object activityClass, String eventName);
	}
}
