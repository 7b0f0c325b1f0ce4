/*
 * Runs a named sub on a new background thread and raises "<event>_threadend" when it ends, while
 * ChangeUI sends data to the main looper, where "<event>_changeui" is raised. Each instance allows
 * one live thread at a time. The priority is applied when the thread starts.
 */
package valvivik.amin.shahedi.asyncytask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

@BA.ShortName("AriaThread")
public class AriaThread{
	
	private BA ba;
	private String event;
	private Handler handler;
	private int priority = Thread.NORM_PRIORITY;
	private Thread thread;
	
	
	/**
	 * Incremented on the worker before each end event and passed as that event's task id.
	 */
	private int taskId = 0;
	public void Initialize(final BA ba,final String EventName){
		
		this.event = EventName.toLowerCase() + "_threadend"; 
		this.ba = ba;
		// Bound to the main looper, so handleMessage runs on the UI thread whichever thread calls
		// ChangeUI.
		handler = new Handler(Looper.getMainLooper()){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				ba.raiseEvent(this, EventName.toLowerCase() + "_changeui",msg.obj);
				
			}
		};
	}
	public void ChangeUI(Object data){
		Message msg = new Message();
		msg.obj = data;
		handler.sendMessage(msg);
	}
	public boolean StartThread(String subName,final Object ... SubArgs){
		// A finished thread may be replaced, but a live one makes this return false without
		// starting anything.
		if (thread != null && thread.isAlive()){
			BA.Log("Thread is already alive");
			return false;
		}
		
		// The sub is resolved on the calling thread, so a missing sub throws to the caller before
		// any thread is created.
		final Method method = ba.htSubs.get(subName.toLowerCase());
		if (method == null){
			 throw new RuntimeException("AriaThread : Sub :" + subName + " not found!");
		}
		thread = new Thread(new Runnable() {
			public void run() {
				// The thread end event reports whether the sub completed without an exception
				try {
				    method.invoke(null, SubArgs);
				    taskId++;
				    ba.raiseEventFromDifferentThread(this, this, taskId, event, false, new Object[]{true});
				} catch (Exception e) {
				    taskId++;
				    ba.raiseEventFromDifferentThread(this, this, taskId, event, false, new Object[]{false});
				}
			}
		});
		// Read only at start, so a later setPriority does not affect a thread that is already
		// running.
		thread.setPriority(priority);
		thread.start();
		return true;
		
	}
	
	
	public int getPriority(){
		return priority;
	}
	
	public void setPriority(int p){
		this.priority = p;
	}
	
	public int getMaxPriority(){
		Thread probe = new Thread();
		// A new Thread inherits the calling thread's group, so this returns that group's priority
		// cap.
		return probe.getThreadGroup().getMaxPriority();
	}
	public int getMinPriority(){
		return Thread.MIN_PRIORITY;
	}
	
	public int getNormalPriority(){
		return Thread.NORM_PRIORITY;
	}
	
	
	public boolean getIsRunning(){
		// Before the first StartThread, thread is null and this throws NullPointerException.
		return thread.isAlive();
	}
	
	public void Sleep(int millinSecond){
		try {
			// This sleeps whichever thread calls it, not the worker started by StartThread.
			Thread.sleep(millinSecond);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean getIsInterrupted(){
		return thread.isInterrupted();
	}
}
