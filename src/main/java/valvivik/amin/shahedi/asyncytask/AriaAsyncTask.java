/*
 * Connects an Android AsyncTask to subs named after the event prefix: each lifecycle callback of
 * the inner task looks up "<event>_<Stage>" in ba.htSubs and invokes it reflectively with a null
 * receiver. Run, and also getTask, store a new task in t, and PublishProgress, Cancel, isCancelled
 * and GetStatus act on t, so one of them must come first. Initialize must run before any task
 * executes, because the callbacks read ba and event.
 */
package valvivik.amin.shahedi.asyncytask;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

@BA.Author("Example Author")
@BA.ShortName("AriaAsyncTask")
@BA.Version(6)
public class AriaAsyncTask {
	private BA ba;
	private String event;
	/**
	 * GetStatus maps AsyncTask PENDING to 1 and RUNNING to 2, and maps any other status to 3.
	 */
	public final int Status_PENDING = 1;
	public final int Status_RUNNING = 2;
	public final int Status_FINISHED = 3;
	private Downloader downloader = new Downloader();
	
	public void Initialize(BA ba,String eventName){
		event = eventName.toLowerCase();
		downloader.Initialize(this);
		this.ba = ba;
	}
	
	public Downloader getDownloader(){
		return downloader;
	}
	
	private task t;
	/**
	 * Each call replaces t, so later PublishProgress or Cancel calls reach only the newest task,
	 * and an earlier task runs on untouched.
	 */
	public void Run(Object ... params){
		t = new task();
		t.execute(params);
		
	}
	
	public String getEventName(){
		return event;
	}
	public task getTask(){
		// Unlike getNewTask, this also stores the new task in t, so PublishProgress and Cancel act
		// on it.
		t = new task();
		return t;
		
	}
	public task getNewTask(){
		return new task();
	}
	
	/**
	 * With t still null (no Run or getTask yet), this throws NullPointerException.
	 */
	public void PublishProgress(int Progress){
		t.doProgress(Progress);
	}
	
	public void Cancel(boolean interruptIfRunning){
		t.cancel(interruptIfRunning);
	}
	public boolean isCancelled(){
		return t.isCancelled();
	}
	public int GetStatus(){
		if (t.getStatus() == AsyncTask.Status.PENDING)
			return Status_PENDING;
		else if (t.getStatus() == AsyncTask.Status.RUNNING)
			return Status_RUNNING;
		else
			return Status_FINISHED;
	}
	
	
	class task extends AsyncTask<Object, Integer, Object>{

		@Override
		protected Object doInBackground(Object... params) {
			// The varargs array is wrapped in a one-element Object[] so that invoke passes it
			// whole as the sub's single argument rather than spreading it.
			Method method = ba.htSubs.get((event + "_DoInBackground").toLowerCase());
			if (method == null){
				throw new RuntimeException("AriaAsyncTask" + " : Sub :" + event + "_DoInBackground not found!");
			}
			try {
				return method.invoke(null, new Object[]{params});
			} catch (Exception e) {
				// An exception from the sub is logged, and null becomes the result handed to
				// onPostExecute.
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
				return null;
			} 
		}
		
		public void doProgress(int progr){
			// AsyncTask delivers the published value to onProgressUpdate on the UI thread.
			publishProgress(progr);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			Method method = ba.htSubs.get((event + "_OnPostExecute").toLowerCase());
			try {
				method.invoke(null, result);
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
			}
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			Method method = ba.htSubs.get((event + "_OnProgressUpdate").toLowerCase());
			try {
				// Only the first value is passed on, and doProgress always publishes exactly one.
				method.invoke(null, values[0]);
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
			}
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			// A missing cancel sub is skipped here, whereas a missing PostExecute, ProgressUpdate
			// or PreExecute sub leaves method null and the resulting NullPointerException is
			// caught and logged.
			if (ba.subExists((event + "_OnCancelled").toLowerCase())){
				Method method = ba.htSubs.get((event + "_OnCancelled").toLowerCase());
				try {
					// A null argument array invokes a sub that takes no parameters.
					method.invoke(null, (Object[]) null);
				} catch (Exception e) {
					BA.LogError("AriaAsynkTask Error : " + e.getMessage());
				}
			}
		
		}
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Method method = ba.htSubs.get((event + "_OnPreExecute").toLowerCase());
			try {
				method.invoke(null, (Object[]) null);
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
			}
		}
	}

	
}
