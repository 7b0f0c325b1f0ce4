/*
 * Runs AsyncTasks that each carry their own extra objects, which are passed to every stage sub
 * alongside the usual values. Since each run builds its own task, several runs can be active at
 * once. RunOnSerial uses execute, and RunOnExecutor uses the thread pool where the platform has
 * it. doInBackground hands the sub a fresh AriaAsyncTaskNewObject bound to that one task through
 * setTask, so PublishProgress from inside the sub reaches the right task.
 */
package valvivik.amin.shahedi.asyncytask;

import android.os.AsyncTask;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

@BA.Author("Example Author")
@BA.ShortName("AriaAsyncTask2")
public class AriaAsyncTaskNewObject {
	private BA ba;
	private String event;
	/**
	 * Created in Initialize, so getDownloader returns null until then.
	 */
	private DownloaderNewObject downloader;
	public void Initialize(BA ba,String eventName){
		event = eventName.toLowerCase();
		downloader = new DownloaderNewObject();
		downloader.Initialize(this);
		this.ba = ba;
	}
	public void RunOnSerial(Object[] params,Object[] objects){
		// On API 11 and above, execute runs tasks one at a time on AsyncTask's serial executor.
		new task(objects).execute(params);
	}
	
	public DownloaderNewObject getDownloader(){
		return downloader;
	}
	
	public String getEventName(){
		return event;
	}
	
	public task getNewTask(){
		// With no arguments, the varargs constructor leaves objects as an empty array.
		return new task();
	}
	
	/**
	 * t is set only here, so PublishProgress on an instance that never received a task throws
	 * NullPointerException.
	 */
	public void setTask(task t){
		this.t = t;
	}

	private task t;
	public void PublishProgress(int Progress){
		t.doProgress(Progress);
	}
	
	public void RunOnExecutor(Object[] params,Object[] objects){
		// executeOnExecutor and THREAD_POOL_EXECUTOR exist only from API 11, so older versions
		// fall back to execute.
		if (Build.VERSION.SDK_INT >= 11)
			new task(objects).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,params);
		else
			new task(objects).execute(params);
	}
	
	class task extends AsyncTask<Object, Integer, Object>{
	
		Object[] objects;
		public task(Object ... objects) {
			this.objects = objects;
		}
		@Override
		protected Object doInBackground(Object... params) {
			// Handle passed to the sub so it can publish progress for this task
			AriaAsyncTaskNewObject taskObject = new AriaAsyncTaskNewObject();
			// The handle is never Initialized, so its ba, event and downloader stay null, and only
			// its PublishProgress has the state it needs.
			taskObject.setTask(this);
			
			Method method = ba.htSubs.get((event + "_DoInBackground").toLowerCase());
			if (method == null){
				throw new RuntimeException("AriaAsyncTask" + " : Sub :" + event + "_DoInBackground not found!");
			}
			try {
				// The sub receives three arguments: the params array, the objects array and the
				// handle.
				return method.invoke(null, new Object[]{params,objects,taskObject});
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
				return null;
			} 
		}
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			Method method = ba.htSubs.get((event + "_OnPostExecute").toLowerCase());
			try {
				method.invoke(null, result,objects);
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Method method = ba.htSubs.get((event + "_OnPreExecute").toLowerCase());
			try {
				// Wrapped so the objects array becomes the sub's single argument instead of being
				// spread.
				method.invoke(null,new Object[]{objects});
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
			}
		}
		
		public void doProgress(int progr){
			publishProgress(progr);
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			Method method = ba.htSubs.get((event + "_OnProgressUpdate").toLowerCase());
			try {
				// The sub gets the first progress value followed by this task's objects.
				method.invoke(null, values[0],objects);
			} catch (Exception e) {
				BA.LogError("AriaAsynkTask Error : " + e.getMessage());
			}
		}
		
		
	}

}
