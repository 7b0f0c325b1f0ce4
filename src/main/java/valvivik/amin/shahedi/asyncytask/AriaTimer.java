package valvivik.amin.shahedi.asyncytask;

import java.util.concurrent.atomic.AtomicBoolean;

public class AriaTimer {
	private int interval = 0;
	private int maximumTick = 0;
	private int tickNum = 0;
	private AtomicBoolean running = new AtomicBoolean(false);
	
	public AriaTimer(){
		
	}
	public AriaTimer (int interval){
		this.interval = interval;
	}
	public void setInterval(int interval){
		this.interval = interval;
	}
	
	public boolean isTimerRunning(){
		return running.get();
	}
	
	public void setMaximumTick(int maximumTick){
		this.maximumTick = maximumTick;
	}
	public static interface Tickable {
        public void Tick(int number);
    }
	private Thread thread;
    public void Start(final Tickable callback)
    {
        // Each run has its own flag, so a loop from an earlier Start ends at its next check even
        // when Start follows Stop, or another Start, before that loop's sleep is over.
        running.set(false);
        final AtomicBoolean running = this.running = new AtomicBoolean(true);
        tickNum = 0;
        // Tick is called on this background thread, not on the thread that called Start.
        thread = new Thread(new Runnable() {

                public void run() {
                        while(running.get()){
                        		// A maximum of 0 means the timer ticks until stopped
                        		if (maximumTick != 0 && tickNum == maximumTick)
                        			running.set(false);
                                // The last tick still runs after running is cleared. With
                                // maximumTick 3, ticks 0 to 3 are delivered, four in all.
                                callback.Tick(tickNum);
                                tickNum++;
                                try {
										// With an interval of 0, ticks follow each other with no
										// pause.
										Thread.sleep(interval);
									} catch (InterruptedException e) {e.printStackTrace();}
                        }
                }
        });
        thread.start();
        
    }
    /**
     * Stop only clears the flag. The loop ends after its current tick and sleep finish.
     */
    public void Stop(){
    	running.set(false);
    	tickNum = 0;
    	try{
	        thread = null;
    	}catch (Exception e) {
    		e.printStackTrace();
		}
    }
}
