// Stand-in for the B4A RuntimePermissions library: checking and requesting dangerous permissions,
// and the app's own folder on external storage.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.File;

import anywheresoftware.b4a.BA;

/** Static members: modules reach them through fields that may still be null. */
public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	public static boolean Check(String permission) {
		return BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Asks the module's current activity to request the permission; the answer arrives as
	 * activity_permissionresult(permission, granted) through the activity's
	 * onRequestPermissionsResult. A granted permission, or no activity to ask, answers at once.
	 */
	public static void CheckAndRequest(BA ba, String permission) {
		Activity activity = ba.currentActivity();
		if (Check(permission) || activity == null)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
		else
			activity.requestPermissions(new String[] { permission }, 1);
	}

	/** The folder with that name in the app's external files folder, which needs no permission. */
	public static String GetSafeDirDefaultExternal(String subFolder) {
		File base = BA.applicationContext.getExternalFilesDir(null);
		if (base == null)
			base = BA.applicationContext.getFilesDir();
		File dir = new File(base, subFolder);
		dir.mkdirs();
		return dir.toString();
	}
}
