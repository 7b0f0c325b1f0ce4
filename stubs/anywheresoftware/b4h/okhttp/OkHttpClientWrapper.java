// Stand-in for B4A's OkHttp library (anywheresoftware.b4h.okhttp), handing on to OkHttp 3:
// requests run in the background and their results come back as events on the main thread.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * The client keeps OkHttp's default proxy selector, so the JVM's proxy settings (http.proxyHost,
 * http.proxyPort...) apply to every request.
 */
public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new OkHttpClient());
	}

	/**
	 * Runs the request; raises `<event>_responsesuccess(response, taskId)` for a 2xx answer, else
	 * `<event>_responseerror(response, reason, statusCode, taskId)` (status -1 when no answer came).
	 */
	public void Execute(BA ba, OkHttpRequest request, int taskId) {
		execute(ba, getObject(), request, taskId);
	}

	/** The same, answering the server's authentication challenge with the user and password. */
	public void ExecuteCredentials(BA ba, OkHttpRequest request, int taskId, final String user, final String password) {
		OkHttpClient client = getObject().newBuilder().authenticator(new Authenticator() {
			public Request authenticate(Route route, Response response) {
				if (response.request().header("Authorization") != null)
					return null;
				return response.request().newBuilder().header("Authorization", Credentials.basic(user, password)).build();
			}
		}).build();
		execute(ba, client, request, taskId);
	}

	private void execute(final BA ba, OkHttpClient client, OkHttpRequest request, final int taskId) {
		client.newCall(request.getObject().build()).enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				OkHttpResponse r = new OkHttpResponse();
				r.setObject(response);
				if (response.isSuccessful()) {
					raise(ba, r, eventName + "_responsesuccess", r, taskId);
					return;
				}
				try {
					r.errorResponse = response.body().string();
				} catch (IOException e) {
					// the reason and status still tell what went wrong
				}
				response.close();
				raise(ba, r, eventName + "_responseerror", r, response.message(), response.code(), taskId);
			}

			public void onFailure(Call call, IOException e) {
				OkHttpResponse r = new OkHttpResponse();
				raise(ba, r, eventName + "_responseerror", r, e.toString(), -1, taskId);
			}
		});
	}

	private static void raise(BA ba, Object sender, String event, Object... args) {
		ba.raiseEventFromDifferentThread(sender, null, 0, event, false, args);
	}

	/** A GET of the URL, built when the client runs it. */
	public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
		public void InitializeGet(String url) {
			setObject(new Request.Builder().url(url).get());
		}
	}

	public static class OkHttpResponse extends AbsObjectWrapper<Response> {
		private String errorResponse = "";

		/** The body the server sent with an error status; "" otherwise. */
		public String getErrorResponse() {
			return errorResponse;
		}

		public void Release() {
			if (getObject() != null)
				getObject().close();
		}

		/**
		 * Copies the body to the stream in the background, then raises `<event>_streamfinish(success,
		 * taskId)`; on failure LastException of the BA holds the cause.
		 */
		public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeWhenDone, final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			new Thread(new Runnable() {
				public void run() {
					boolean success = false;
					try {
						InputStream in = getObject().body().byteStream();
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) > 0)
							out.write(buffer, 0, n);
						if (closeWhenDone)
							out.close();
						success = true;
					} catch (IOException e) {
						ba.setLastException(e);
						if (closeWhenDone)
							closeQuietly(out);
					} finally {
						getObject().close();
					}
					raise(ba, OkHttpResponse.this, event, success, taskId);
				}
			}).start();
		}

		private static void closeQuietly(OutputStream out) {
			try {
				out.close();
			} catch (IOException e) {
				// the copy's own failure is the one reported
			}
		}
	}
}
