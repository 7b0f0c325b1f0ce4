/*
 * Runs HTTP jobs through one shared OkHttp client and matches each asynchronous callback back to
 * its job by a numeric task id. _submitjob stores the job in the static jobs map under the next
 * counter value and starts the request. A failed response goes through _hc_responseerror, while a
 * successful one is streamed into a cache file by _hc_responsesuccess and finished in
 * _response_streamfinish. Both paths end in _completejob, which removes the job from the map, so a
 * second callback for the same id is only logged. Static state comes from _process_globals and
 * then _service_create, which the first broadcast or the first submission runs.
 */
package com.obbeto.zashora;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class httputils2service extends android.content.BroadcastReceiver{
    static httputils2service mostCurrent;
	/**
	 * Stays true until the first broadcast has been dispatched, so _receiver_receive runs
	 * _service_create once per process.
	 */
	private static boolean firstTime = true;
	private ReceiverHelper _receiver;
    public static BA processBA;
    public static OkHttpClientWrapper httpClient;
	public static Map jobs;
	public static String cacheDir = "";
	/**
	 * Holds the last id handed out; it is incremented before use, so after _process_globals the
	 * first job gets id 1.
	 */
	public static int jobCounter;
	
	@Override
	public void onReceive(Context context, Intent intent) {	
		mostCurrent = this;
		// processBA is null only on the first broadcast in the process; setup runs the main
		// class's process globals by reflection, and any failure there is rethrown unchecked.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.obbeto.zashora.httputils2service");
			if (BA.isShellModeRuntimeCheck(processBA)) processBA.raiseEvent2(null, true, "SHELL", false);
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
			
		}
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obbeto.zashora.httputils2service", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (httputils2service) Receive " + (firstTime ? "(first time)" : "") + " ***");
		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
		iw.setObject((android.content.Intent)(intent));
		// Dispatches by event name to the loaded subs, passing the first-time flag and the wrapped
		// intent.
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		// Cleared only after the event, so the first handler still sees true.
		firstTime = false;
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.ReceiverHelper receiverHelper = null;
    public main _main = null;
    public starter _starter = null;
    public zashora _zashora = null;
    public all_class _all_class = null;
    public galerytouch _galerytouch = null;
    public show _show = null;
    public a_list _a_list = null;
    public act_crop _act_crop = null;
    public act_showpic _act_showpic = null;
    public act_live _act_live = null;
    public setting _setting = null;
    public ad_shakhsi _ad_shakhsi = null;
    public tabligh _tabligh = null;
public static Class<?> getObject() {
		return httputils2service.class;
	}
 /**
  * A null lookup means the id was already completed or was never stored; it is logged and ignored.
  * Success and message are set before _complete so the job sees its final state.
  */
 public static String  _completejob(int _id,boolean _success,String _errormessage) throws Exception{
httpjob _job = null;
_job = (httpjob)(jobs.Get((Object)(_id)));
if (_job== null) {
anywheresoftware.b4a.keywords.Common.LogImpl("433292294","HttpUtils2Service: job completed multiple times - "+BA.NumberToString(_id),0);
if (true) return "";
 };
// Removing before _complete makes any later callback for this id take the null branch above.
jobs.Remove((Object)(_id));
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_id);
return "";
}
 /**
  * Logs the reason and the error body, releases the response, then completes the job as failed.
  */
 public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
httpjob _job = null;
anywheresoftware.b4a.keywords.Common.LogImpl("433226754","ResponseError. Reason: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_reason)+", Response: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_response.getErrorResponse()),0);
_response.Release();
_job = (httpjob)(jobs.Get((Object)(_taskid)));
if (_job== null) {
anywheresoftware.b4a.keywords.Common.LogImpl("433226759","HttpUtils2Service (hc_ResponseError): job completed multiple times - "+BA.NumberToString(_taskid),0);
if (true) return "";
 };
_job._response = _response;
// Prefer the server's error body over the generic reason
if (_response.getErrorResponse().equals("") == false) { 
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_response.getErrorResponse());
 }else {
// Example: an empty error body with reason "Not Found" completes the job with message "Not Found".
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_reason);
 };
return "";
}
 /**
  * Does not complete the job yet; the body is copied asynchronously and _response_streamfinish
  * finishes it under the same task id.
  */
 public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_job = (httpjob)(jobs.Get((Object)(_taskid)));
if (_job== null) {
anywheresoftware.b4a.keywords.Common.LogImpl("433095683","HttpUtils2Service (hc_ResponseSuccess): job completed multiple times - "+BA.NumberToString(_taskid),0);
if (true) return "";
 };
_job._response = _response;
// The body is streamed into a file named after the task id
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so task 7 overwrites any earlier file named "7" in cacheDir.
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(cacheDir,BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject()));
// Event prefix "response" routes the end of the copy to _response_streamfinish; true closes the
// output stream when the copy ends.
_response.GetAsynchronously(processBA,"response",_out.getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
 /**
  * The client and map are only created here; they are initialized later in _service_create.
  */
 public static String  _process_globals() throws Exception{
httpClient = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
jobs = new anywheresoftware.b4a.objects.collections.Map();
cacheDir = "";
jobCounter = 0;
return "";
}
 public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
_service_create();};
return "";
}
 public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
_completejob(_taskid,_success,"");
 }else {
// On failure the message comes from the last exception recorded by the runtime.
_completejob(_taskid,_success,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
 public static String  _service_create() throws Exception{
_cachedirInit();
if (httpClient.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Event prefix "hc" routes the client's callbacks to _hc_responsesuccess and _hc_responseerror.
httpClient.Initialize("hc");};
jobs.Initialize();
return "";
}
 /**
  * Probes the cache folder by writing and deleting a test file; any exception switches cacheDir to
  * the internal folder.
  */
 private static void _cachedirInit() throws Exception{
cacheDir = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
// Fall back to the internal folder when the cache folder is not writable
try { anywheresoftware.b4a.keywords.Common.File.WriteString(cacheDir,"~test.test","test");
anywheresoftware.b4a.keywords.Common.File.Delete(cacheDir,"~test.test");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("432768007",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("432768008","Switching to File.DirInternal",0);
cacheDir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
}
 public static String  _service_destroy() throws Exception{
return "";
}
 public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
 public static String  _submitjob(httpjob _job) throws Exception{
if (jobs.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_service_create();};
// Example: with jobCounter at 4, this job is stored and executed as task 5.
jobCounter = (int) (jobCounter+1);
jobs.Put((Object)(jobCounter),(Object)(_job));
// Credentials are only sent when both user name and password are set
if (_job._username.equals("") == false && _job._password.equals("") == false) { 
httpClient.ExecuteCredentials(processBA,_job._getrequest(),jobCounter,_job._username,_job._password);
 }else {
httpClient.Execute(processBA,_job._getrequest(),jobCounter);
 };
return "";
}
}
