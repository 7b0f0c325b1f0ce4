package valvivik.amin.shahedi.asyncytask;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file for an AriaAsyncTask, reporting progress through the task's PublishProgress:
 * DownloaderNewObject's download, which reports through an AriaAsyncTaskNewObject, handed on here.
 */
public class Downloader {
	private final DownloaderNewObject download = new DownloaderNewObject();
	private final DownloadInfo downloadInfo = new DownloadInfo();

	public void Initialize(final AriaAsyncTask task) {
		download.Initialize(new AriaAsyncTaskNewObject() {
			@Override
			public void PublishProgress(int progress) {
				task.PublishProgress(progress);
			}
		});
	}

	/** Saves url to the file path; returns "done", or the failure text. Records the total size first. */
	public String Download(BA ba, String url, String path) {
		downloadInfo.setTotalSize(remoteSize(url));
		return download.Download(ba, url, path);
	}

	/** The length the server gives for url (a HEAD request), -1 when it gives none. */
	private static long remoteSize(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("HEAD");
			try {
				return conn.getContentLengthLong();
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return -1;
		}
	}

	public boolean IsConnected() {
		return download.IsConnected();
	}

	public DownloadInfo getDownloadInfo() {
		return downloadInfo;
	}
}
