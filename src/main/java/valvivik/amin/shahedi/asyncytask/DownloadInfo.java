/*
 * Plain mutable holder for one download's measurements: each field has only a getter and a setter,
 * so each value is whatever the last setter stored, with numbers starting at 0 and strings at
 * null. A Downloader creates one instance, sets its total size at the start of each Download and
 * returns that same object from getDownloadInfo.
 */
package valvivik.amin.shahedi.asyncytask;

/** A download's total size (set by Downloader) and the speed and times SpeedDownloader measures. */
public class DownloadInfo {
	/**
	 * Holds -1 when the HEAD request fails or the server gives no length, because Downloader
	 * stores remoteSize's result unchanged.
	 */
	private long totalSize;
	private long speed;
	private String speed_ENG;
	private String speed_PER;
	private int timeElapsedSeconds;
	private String timeElapsed;
	private int timeRemainingSeconds;
	private String timeRemaining;

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	/** Bytes per second. */
	public long getSpeed() {
		return speed;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	public String getSpeed_ENG() {
		return speed_ENG;
	}

	public void setSpeed_ENG(String speed_ENG) {
		this.speed_ENG = speed_ENG;
	}

	public String getSpeed_PER() {
		return speed_PER;
	}

	public void setSpeed_PER(String speed_PER) {
		this.speed_PER = speed_PER;
	}

	public int getTimeElapsedSeconds() {
		return timeElapsedSeconds;
	}

	public void setTimeElapsedSeconds(int timeElapsedSeconds) {
		this.timeElapsedSeconds = timeElapsedSeconds;
	}

	public String getTimeElapsed() {
		return timeElapsed;
	}

	public void setTimeElapsed(String timeElapsed) {
		this.timeElapsed = timeElapsed;
	}

	public int getTimeRemainingSeconds() {
		return timeRemainingSeconds;
	}

	public void setTimeRemainingSeconds(int timeRemainingSeconds) {
		this.timeRemainingSeconds = timeRemainingSeconds;
	}

	public String getTimeRemaining() {
		return timeRemaining;
	}

	public void setTimeRemaining(String timeRemaining) {
		this.timeRemaining = timeRemaining;
	}
}
