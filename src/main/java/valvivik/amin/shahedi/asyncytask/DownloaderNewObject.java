/*
 * Fetches and sends data over HTTP for B4A code. Download streams a URL into a local file in
 * 4096-byte chunks. It checks connectivity through IsConnected on each chunk, reports percent
 * progress to the task given to Initialize, and returns a status string rather than throwing. Get
 * wraps a kevinsawicki HttpRequest in the inner get class, whose getters read the reply as a file,
 * text, status code, stream or bitmap. UploadFile posts one file as a multipart form body and
 * returns the reply text.
 */
package valvivik.amin.shahedi.asyncytask;

import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File.InputStreamWrapper;
import com.github.kevinsawicki.http.HttpRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@BA.Author("Example Author")
@BA.ShortName("AriaAsyncTaskDownloader2")
public class DownloaderNewObject {
    /**
     * Chunk size for UploadFile, recomputed before each read as the smaller of the stream's
     * available() count and 1048576 (1 MiB).
     */
    private int bufferSize;
	AriaAsyncTaskNewObject ariaAsyncTask;
	
	/**
	 * Call this first if progress is wanted, because Download skips publishing while the task is
	 * null. It returns this so calls can chain.
	 */
	public DownloaderNewObject Initialize(AriaAsyncTaskNewObject task){
		ariaAsyncTask = task;
		return this;
	}
	/**
	 * Returns "done" on success, otherwise an HTTP status line, "NetWork disconnected" or an
	 * exception message; the ba argument is not read. The output file is opened only after a 200
	 * reply, so an error reply never creates or truncates it.
	 */
	public String Download(BA ba, String url , String filename) {

		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection conn = null;

		try {
			URL urlz = new URL(url);
			conn = (HttpURLConnection) urlz.openConnection();
			conn.connect();
			// expect HTTP 200 OK, so we don't mistakenly save error report
			// instead of the file
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return "Server returned HTTP " + conn.getResponseCode()			+ " "	+ conn.getResponseMessage();

			// this will be useful to display download percentage
			// might be -1: server did not report the length
			int fileLength = conn.getContentLength();

			// download the file
			input = conn.getInputStream();
			output = new FileOutputStream(filename);

			byte data[] = new byte[4096];
			long total = 0;
			int count;
			// Connectivity is checked after each read but before that chunk is written, so a
			// network drop leaves a partial file behind.
			while ((count = input.read(data)) != -1) {

				if(!IsConnected()) return "NetWork disconnected";

				// Progress example: with fileLength 8192 and total 2048, PublishProgress gets
				// 2048*100/8192 = 25. Because total is a long, total*100 does not overflow an int.
				total += count;

				// publishing the progress....
				if (fileLength > 0) // only if total length is known
					if(ariaAsyncTask!=null)
						ariaAsyncTask.PublishProgress((int) (total * 100 / fileLength));


				output.write(data, 0, count);
			}
		} catch (final Exception e) {
			BA.Log(e.getMessage());
			return e.getMessage();
		} finally {
			try {
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			} catch (IOException e) {
				// a failed close reports its message instead of the normal result
				BA.Log(e.getMessage());
				return e.getMessage();
			} finally {
				// This runs even when the close block returns early, so the connection is always
				// disconnected.
				if (conn != null)
					conn.disconnect();
			}
		}
		return "done";
	}

	public get Get(String url){
		return new get(HttpRequest.get(url));
	}
	
	/**
	 * Wraps one request. After POST or POST2, each getter builds and sends a fresh POST to the
	 * request's own URL, so every call is a separate request.
	 */
	public class get{
			
		HttpRequest request;
		public get(HttpRequest httpr){
			request = httpr;
		}
		/**
		 * isPost and isFile pick the body each getter sends: none (plain GET), postString or
		 * postFile. A later POST or POST2 call replaces the earlier choice.
		 */
		boolean isPost = false;
		boolean isFile;
		File postFile;
		String postString;
		
		public get POST(String data){
			isPost = true;
			isFile = false;
			postString = data;
			return this;
		}
		public get POST2(String dir, String fileName){
			isPost = true;
			isFile = true;
			postFile =  new File(dir,fileName);
			return this;
		}
		
		public String File(File file ){
			if(isPost){
				if(isFile)
					HttpRequest.post(request.url()).send(postFile).receive(file);
				else
					HttpRequest.post(request.url()).send(postString).receive(file);
				return file.getPath();
			}
			else{
			request.receive(file);
			updateSize();
			return file.getPath();
			}
		}
		
		private void updateSize() {
		}

		public String getString(){
			if(isPost){
				if(isFile)
					return HttpRequest.post(request.url()).send(postFile).body();
				else
					return HttpRequest.post(request.url()).send(postString).body();
			}
			else{
				updateSize();
				return request.body();
			}
		}
		
		public int getInt(){
			if(isPost){
				if(isFile)
					return HttpRequest.post(request.url()).send(postFile).code();
				else
					return HttpRequest.post(request.url()).send(postString).code();
			}
			else{
				updateSize();
				return request.code();
			}
		}
		
		public InputStreamWrapper getInputStream() {
			updateSize();
		   InputStreamWrapper R = new InputStreamWrapper();
		   if(isPost){
				if(isFile)
					R.setObject(HttpRequest.post(request.url()).send(postFile).stream());
				else
					R.setObject(HttpRequest.post(request.url()).send(postString).stream());
			}
			else
		   R.setObject(request.stream());
		    return R;
		  }
		
		/**
		 * The whole reply body is read into memory as bytes before decoding. If BitmapFactory
		 * cannot decode it, the wrapper holds null.
		 */
		public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper getBitmap() throws IOException {
			
			CanvasWrapper.BitmapWrapper R = new CanvasWrapper.BitmapWrapper();
			updateSize();
			if(isPost){
				if(isFile)
					R.setObject(BitmapFactory.decodeStream(new ByteArrayInputStream(HttpRequest.post(request.url()).send(postFile).bytes())));
				else
					R.setObject(BitmapFactory.decodeStream(new ByteArrayInputStream(HttpRequest.post(request.url()).send(postString).bytes())));
				}
				else
			    R.setObject(BitmapFactory.decodeStream(new ByteArrayInputStream(request.bytes())));
			return R;
		}
		
	}
	
	/**
	 * True when at least one entry from getAllNetworkInfo is connected or connecting; an empty
	 * array gives false.
	 */
	public boolean IsConnected(){

		ConnectivityManager cm =
		(ConnectivityManager)BA.applicationContext.getSystemService(BA.applicationContext.CONNECTIVITY_SERVICE);

		NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
				boolean R =false;
				for (int i = 0; i < networkInfo.length; i++){
					if(networkInfo[i].isConnectedOrConnecting())
						R= true;
				}
		return R;
	}
	/**
	 * Sends a multipart/form-data POST using the fixed boundary *****, with a single part named
	 * uploaded_file followed by the file bytes. Entries in Headers are set after the defaults, so
	 * a key matching a default replaces it. Response lines each get a trailing \n, so the two
	 * lines "ok" and "1" give "ok\n1\n".
	 */
	public  String UploadFile(String urlStr,File inputFile,Map Headers) throws Exception{
		HttpURLConnection con2 = (HttpURLConnection) new URL(urlStr).openConnection();
		FileInputStream fileInputStream2 = new FileInputStream(inputFile);
		HttpURLConnection conn = null;
		DataOutputStream os = null;

		BufferedReader in = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection)url.openConnection();

			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");

			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("ENCTYPE", "multipart/form-data");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=*****");
			conn.setRequestProperty("uploaded_file",inputFile.getName());
			if(Headers!=null && Headers.getSize()>0){
				for(int i =0;i< Headers.getSize();i++){
					conn.setRequestProperty(Headers.GetKeyAt(i).toString(),Headers.GetValueAt(i).toString());
				}
			}

			os = new DataOutputStream( conn.getOutputStream() );	 		
			os.writeBytes("--*****\r\n");
			os.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\";"
					+ "filename=\"" + inputFile.getName() +"\"\r\n");

			os.writeBytes("\r\n");     

			bufferSize = Math.min( fileInputStream2.available(), 1048576); 
			byte[] buffer = new byte[bufferSize];

			int bytesRead2 = fileInputStream2.read(buffer, 0, bufferSize);
			
			while (bytesRead2 > 0) {
				os.write(buffer, 0, bytesRead2 );
				bufferSize = Math.min( fileInputStream2.available(), 1048576); 

				bytesRead2 = fileInputStream2.read(buffer, 0, bufferSize);

			}

			os.writeBytes("\r\n");
			os.writeBytes("--*****--\r\n");

			in=new BufferedReader(
					new InputStreamReader(conn.getInputStream(),"UTF-8"));
			String decodedString;
			String response="";
			while ((decodedString = in.readLine()) != null) {
				response+=decodedString+"\n";
			}
			
			return response;
		} finally {
			fileInputStream2.close();
			if (os != null)
				os.close();
			if (in != null)
				in.close();
			if (conn != null)
				conn.disconnect();
		}
	}
}
