package com.obbeto.zashora;

import android.content.Intent;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One HTTP download. httputils2service runs it and writes the body to its cache folder under the
 * task id; _complete then raises JobDone(job) in the target module.
 */
public class httpjob extends B4AClass.ImplB4AClass{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obbeto.zashora.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public boolean _success = false;
public String _username = "";
public String _password = "";
public String _errormessage = "";
public Object _target = null;
public int _taskid = 0;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public OkHttpClientWrapper.OkHttpResponse _response = null;
public String  _class_globals() throws Exception{
_success = false;
_username = "";
_password = "";
_errormessage = "";
_target = null;
_taskid = 0;
_req = new OkHttpClientWrapper.OkHttpRequest();
_response = null;
return "";
}
/**
 * The receiver is run here once if it has not run yet, because a job can only be submitted after
 * it has set up its client and processBA.
 */
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
if (httputils2service.processBA == null) { 
new httputils2service().onReceive(ba.context,new Intent(ba.context,httputils2service.class));
 };
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _complete(int _id) throws Exception{
_taskid = _id;
Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
return File.ReadString(httputils2service.cacheDir,BA.NumberToString(_taskid));
}
public String  _release() throws Exception{
File.Delete(httputils2service.cacheDir,BA.NumberToString(_taskid));
return "";
}
}
