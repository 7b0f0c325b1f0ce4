/*
 * Loads a drawable by name from the Android system resources, for use as a B4A class. The class is
 * set up through _initialize, which builds the shared BA context once and runs the class globals.
 * _loaddrawable first strips any nine-patch suffix from the name into the _nine field. It then
 * looks up the id under the "android" package and loads the drawable through the app's Resources.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sdk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table; it is filled from this class by the first
     * instance that initializes.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _nine = "";

    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created once per instance, so repeated _initialize calls keep the same
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.sdk");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4a.example.sdk.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String  _class_globals() throws Exception{
_nine = "";
return "";
}
    public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
    public String  _isinitialized() throws Exception{
return "";
}
    public Object  _loaddrawable(String Name) throws Exception{
b4a.example.sdk parent = this;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
// Example: "btn_default.9.png" fails the ".9" test and passes the ".9.png" test, giving
// "btn_default"; replace removes every occurrence, not just the suffix.
parent._nine = Name;
if (Name.endsWith(".9")) { 
parent._nine = parent._nine.replace(".9","");};
if (parent._nine.endsWith(".9.png")) { 
parent._nine = parent._nine.replace(".9.png","");};
try { _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Resolve the drawable id from the system (android) resources, then load it through the app resources
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getSystem");
// getIdentifier returns 0 for an unknown name, and loading id 0 throws, which sends control to the
// catch block.
_id = (int) (BA.ObjectToNumber(_r.RunMethod4("getIdentifier",new Object[]{(Object)(parent._nine),(Object)("drawable"),(Object)("android")},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
 } 
       catch (Exception e) {
			// Any failure, including a bad name or a missing context, is logged in red, and the
			// method returns null instead of a drawable.
			ba.setLastException(e);Common.LogColor("ERROR : Invalid Name !!!",(int)(Common.Colors.Red));
return null;
 }
}

/**
 * Never dispatches a sub: it records the sender and always reports the sub as not found.
 */
@Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
