/*
 * Estimates download speed by polling a file's length once per second through AriaTimer. Check
 * records the starting length, and on each tick the growth since the previous tick is taken as the
 * speed. When that growth is positive, the speed, formatted sizes and times are written to the
 * downloader's info object on the main thread through a Handler. CancelCheck reads the timer that
 * Check creates.
 */
package valvivik.amin.shahedi.asyncytask;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.File;

public class SpeedDownloader {
	File file ;
	Long size;
	AriaTimer ariaTimer;
	
	public void Check (final  Downloader downloader, final BA ba, String Path){
		file = new File(Path);
		size = file.length();
		final Handler handler = new Handler(Looper.getMainLooper());
		ariaTimer = new AriaTimer(1000);
		ariaTimer.Start(new AriaTimer.Tickable() {
			
			@Override
			public void Tick(final int i) {
				
				final long size2 = file.length() - size;
				if(size2>0)
				handler.post(new Runnable() {
					
					@Override
					public void run() {	
						downloader.getDownloadInfo().setTimeElapsedSeconds(i);
						downloader.getDownloadInfo().setSpeed(size2);
						downloader.getDownloadInfo().setSpeed_ENG(CalcSize_EN(size2));
						downloader.getDownloadInfo().setSpeed_PER(CalcSize_FA(size2));
						// Bytes left divided by this tick's growth: 10,000,000 bytes left at
						// 500,000 per tick gives 20 seconds.
						downloader.getDownloadInfo().setTimeRemainingSeconds( (int) ((downloader.getDownloadInfo().getTotalSize() - file.length()) / size2));
						downloader.getDownloadInfo().setTimeElapsed(getDurationString(i));
						downloader.getDownloadInfo().setTimeRemaining(getDurationString(downloader.getDownloadInfo().getTimeRemainingSeconds()));
					}
				});
				// This runs on the timer side, not in the posted Runnable, so the next tick
				// measures from this length.
				size = file.length();
			}
		});
	}
	
	public void CancelCheck (){
		if(ariaTimer.isTimerRunning())
		ariaTimer.Stop();
	}
	
	private String CalcSize_FA(long fileSize) {
		String formatted="";
		String[] Units = {"کیلو","مگا","گیگا","ترا","ترا","ترا"};

		if (fileSize < 1024)
			return fileSize + " بایت";
		else{
			int x = (int) (Math.log(fileSize) / Math.log(1024));

			Double d1 = fileSize/Math.pow(1024, x);
			formatted = String.format("%.1f %sبایت",d1,Units[x-1]);
		}
		return formatted;
	}
	private String CalcSize_EN(long fileSize) {
		String formatted="";
		String[] Units = {"K","M","G","T","T","T"};

		if (fileSize < 1024)
			return fileSize + " B";
		else{
			// x is the whole power of 1024 within fileSize, so 1536 gives x = 1, d1 = 1.5 and "1.5
			// KB".
			int x = (int) (Math.log(fileSize) / Math.log(1024));

			Double d1 = fileSize/Math.pow(1024, x);
			formatted = String.format("%.1f %sB",d1,Units[x-1]);
		}
		return formatted;
	}
	
	/**
	 * Hours are not shown, so 125 gives "02 : 05".
	 */
	private String getDurationString(int durationInSeconds)
	{
	    int minutes = (durationInSeconds % 3600) / 60;
	    int seconds = durationInSeconds % 60;

	    return twoDigitString(minutes) +" : " +twoDigitString(seconds);
	}

	/**
	 * 0 gives "00", 7 gives "07" and 42 stays "42".
	 */
	private String twoDigitString(int number)
	{
	    if (number == 0) {
	        return "00";
	    }

	    if (number / 10 == 0) {
	        return "0" + number;
	    }

	    return String.valueOf(number);
	}
}
