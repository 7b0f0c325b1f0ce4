// Stand-in for com.hitex.volley.Hitex_VolleyX (the Hitex Volley B4A library): string requests on
// a Volley queue, answered on the main thread by `<event>_onresponse(String)` or
// `<event>_onerrorresponse(VolleyError)`.
package com.hitex.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import objects.VolleyError;
import requests.Hitex_Request;

public class Hitex_VolleyX {
	public static final int GET = Request.Method.GET;
	/** One queue for the application, made again when the application changes. */
	private static RequestQueue queue;
	private static Context queueContext;
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		Context app = ba.context.getApplicationContext();
		synchronized (Hitex_VolleyX.class) {
			if (queueContext != app) {
				if (queue != null)
					queue.stop();
				queue = Volley.newRequestQueue(app);
				queueContext = app;
			}
		}
	}

	public Hitex_Request StringRequest(Object tag, int method, String url) {
		StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
			public void onResponse(String response) {
				ba.raiseEvent(Hitex_VolleyX.this, eventName + "_onresponse", response);
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(com.android.volley.VolleyError error) {
				ba.raiseEvent(Hitex_VolleyX.this, eventName + "_onerrorresponse",
						AbsObjectWrapper.ConvertToWrapper(new VolleyError(), error));
			}
		});
		request.setTag(tag);
		return AbsObjectWrapper.ConvertToWrapper(new Hitex_Request(), request);
	}

	public void AddToRequestQueue(Hitex_Request request) {
		queue.add(request.getObject());
	}
}
