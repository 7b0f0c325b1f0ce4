/*
 * Android service that hosts the app's starter module: the first onCreate in the process builds
 * the runtime, then each create raises service_create and each start command is forwarded to
 * service_start. The nested receiver turns incoming broadcasts into an intent aimed at this
 * service. ServiceHelper.StarterHelper decides whether a start runs at once or is queued until
 * layouts are ready. The module's subs set shared static values: app name, shared folder,
 * preference manager, permissions and Firebase Analytics.
 */
package com.obbeto.zashora;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4j.object.JavaObject;

public class starter extends  android.app.Service{
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is null only on the first create in the process; later instances reuse it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.obbeto.zashora", "com.obbeto.zashora.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) processBA.raiseEvent2(null, true, "SHELL", false);
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }

        _service = new ServiceHelper(this);
        // Links the runtime to this service instance.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obbeto.zashora.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When no start is waiting for layouts, the service stops itself, as the log line says it
        // was created spontaneously.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback funnels into onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A false result defers the start: the queued runnable raises service_create, handles the
    	// start and then removes itself from the wait list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
		        public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
         		    ServiceHelper.StarterHelper.removeWaitForLayout();
		        }
		    });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: the system does not restart the service with a null intent after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
			
	}
    /**
     * Passes the wrapped intent only when the loaded service_start sub takes parameters; without
     * that sub nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (starter) Timeout **");
        anywheresoftware.b4a.objects.collections.Map args = new anywheresoftware.b4a.objects.collections.Map();
        args.Initialize();
        // The start id is handed to the handler inside a map under the key "StartId".
        args.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", args);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
	public static preferenceactivity.PreferenceManager _pm_setting = null;
public static RuntimePermissions _runtimepermissions ;
public static String _sharedir = "";
public static FirebaseAnalyticsWrapper _f = null;
public static String _name_app = "";
public main _main = null;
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
public httputils2service _httputils2service = null;
/**
 * Returns true for every error passed in.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _process_globals() throws Exception{
_pm_setting = new preferenceactivity.PreferenceManager();
_runtimepermissions = new RuntimePermissions();
_sharedir = "";
_f = new FirebaseAnalyticsWrapper();
_name_app = "";
return "";
}
/**
 * Sets the app name, resolves a "shared" folder through runtime permissions and starts analytics;
 * the JavaObject is initialized with the context but kept only locally.
 */
public static String  _service_create() throws Exception{
JavaObject _ht = null;
_name_app = "ziarat ashora";
_sharedir = _runtimepermissions.GetSafeDirDefaultExternal("shared");
_f.Initialize();
_ht = new JavaObject();
_ht.InitializeContext(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start ends the automatic foreground mode of this service.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
