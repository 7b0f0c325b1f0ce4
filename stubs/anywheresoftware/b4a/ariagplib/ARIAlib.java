// Stand-in for the ARIAlib library (anywheresoftware.b4a.ariagplib): the network state and the
// media scanner.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class ARIAlib {
	/** Whether the device has a connected network. */
	@SuppressWarnings("deprecation")
	public boolean TestInterntConnection() {
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Has the media scanner add the file to the gallery. */
	public void AddMediaToGallery(String dir, String fileName) {
		MediaScannerConnection.scanFile(BA.applicationContext, new String[] { new java.io.File(dir, fileName).toString() }, null, null);
	}
}
