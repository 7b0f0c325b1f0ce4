// Stand-in for objects.VolleyError (the Hitex Volley B4A library): the error of a failed request.
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class VolleyError extends AbsObjectWrapper<com.android.volley.VolleyError> {
}
