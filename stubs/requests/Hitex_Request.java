// Stand-in for requests.Hitex_Request (the Hitex Volley B4A library): a Volley request.
package requests;

import com.android.volley.Request;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_Request extends AbsObjectWrapper<Request<?>> {
	public void SetShouldCache(boolean shouldCache) {
		getObject().setShouldCache(shouldCache);
	}
}
