package com.obbeto.zashora;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;

/**
 * The picture gallery (galerytouch) and the picture page (act_showpic), opened from the launcher. A
 * server on 127.0.0.1, set as the HTTP proxy, stands for content.example: the count, the pictures'
 * sizes (HEAD), the pictures (a real JPEG) and their thumbnails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	private static final String IMAGES = "/gallerymazhabi/image/";
	private static final String NO_NET = "دسترسی شما به اینترنت قطع می باشد!";
	private HttpServer server;
	private final List<String> requests = new CopyOnWriteArrayList<String>();
	private final AtomicInteger countFailures = new AtomicInteger();
	private volatile String count = "4";
	private volatile String missing = "none";
	/** When set, a picture's download stops halfway until it opens. */
	private volatile CountDownLatch gate;
	private byte[] jpeg;

	@Before
	public void serve() throws Exception {
		jpeg = jpeg();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			requests.add(ex.getRequestMethod() + " " + path);
			OutputStream out = ex.getResponseBody();
			if (path.equals(IMAGES + "countimage.php")) {
				if (countFailures.getAndDecrement() > 0)
					ex.sendResponseHeaders(500, -1);
				else {
					ex.sendResponseHeaders(200, count.length());
					out.write(count.getBytes());
				}
			} else if (!path.endsWith("new.jpg") || path.endsWith(missing))
				ex.sendResponseHeaders(404, -1);
			else if (ex.getRequestMethod().equals("HEAD")) {
				ex.getResponseHeaders().set("Content-Length", path.endsWith("/2new.jpg") ? "2621440" : "51200");
				ex.sendResponseHeaders(200, -1);
			} else {
				ex.sendResponseHeaders(200, jpeg.length);
				out.write(jpeg, 0, jpeg.length / 2);
				out.flush();
				try {
					if (gate != null && path.startsWith(IMAGES))
						gate.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				out.write(jpeg, jpeg.length / 2, jpeg.length - jpeg.length / 2);
			}
			ex.close();
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (gate != null)
			gate.countDown();
		server.stop(0);
	}

	/** A 200x150 JPEG of noise, several read buffers long. */
	private static byte[] jpeg() {
		int[] pixels = new int[200 * 150];
		Random random = new Random(1);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xff000000 | random.nextInt(0x1000000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(pixels, 200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			App.idle();
		}
	}

	/** How many times the app has logged a line starting with text. */
	private static long logged(String text) {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith(text)).count();
	}

	/** A new process, then a tap on the launcher's gallery item. */
	private static galerytouch open() throws Exception {
		App.find(App.start(), "گالری تصاویر").performClick();
		return App.next(galerytouch.class);
	}

	/** Opens the gallery and waits for the count and the sizes, then the 2 s, then the cells. */
	private static galerytouch shown() throws Exception {
		long checks = logged("StartImageSizeCheck");
		galerytouch g = open();
		waitFor(() -> logged("StartImageSizeCheck") > checks && galerytouch._completedimagecount == galerytouch._pendingimagecount);
		App.idleFor(2000);
		grid(g);
		return g;
	}

	/** The grid once its cells are laid out. */
	private static RecyclerView grid(galerytouch g) throws Exception {
		RecyclerView rv = (RecyclerView) g._layoutview.getObject();
		waitFor(() -> rv.getChildCount() > 0 && rv.getChildCount() == rv.getAdapter().getItemCount());
		return rv;
	}

	private static View cell(galerytouch g, int position, int child) throws Exception {
		View item = grid(g).findViewHolderForAdapterPosition(position).itemView;
		return child < 0 ? item : ((ViewGroup) ((ViewGroup) item).getChildAt(0)).getChildAt(child);
	}

	private static act_showpic showpic() throws Exception {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return App.next(act_showpic.class);
	}

	private static File picture(int n) {
		return new File(Environment.getExternalStorageDirectory(), "Pictures/Sample Studio/ziaratashora/" + n + ".jpg");
	}

	private List<String> requested(String method) {
		return requests.stream().filter(r -> r.startsWith(method + " " + IMAGES)).sorted().collect(Collectors.toList());
	}

	private static List<String> heads(int... images) {
		return Arrays.stream(images).mapToObj(n -> "HEAD " + IMAGES + n + "new.jpg").collect(Collectors.toList());
	}

	/** Job 1: the server's count less one is the number of cells, after 2 s; a failed count is asked again once, then the spinner stops. */
	@Test
	public void showsTheServersCount() throws Exception {
		countFailures.set(1);
		galerytouch g = open();
		waitFor(() -> logged("StartImageSizeCheck") == 1);
		assertEquals(Arrays.asList("GET " + IMAGES + "countimage.php", "GET " + IMAGES + "countimage.php"), requested("GET"));
		assertEquals("3", PreferenceManager.GetString("countimage"));
		App.idleFor(1990);
		assertFalse(g._layoutview.IsInitialized());
		App.idleFor(10);
		assertEquals(3, grid(g).getChildCount());

		requests.clear();
		countFailures.set(5);
		galerytouch failed = open();
		waitFor(() -> !failed._progress_load.getVisible());
		assertEquals(Arrays.asList("GET " + IMAGES + "countimage.php", "GET " + IMAGES + "countimage.php"), requested("GET"));
	}

	/** Job 2: the sizes (HEAD) are shown and saved; later openings ask only for the new pictures' sizes. */
	@Test
	public void cachesTheSizes() throws Exception {
		galerytouch g = shown();
		assertEquals(heads(0, 1, 2), requested("HEAD"));
		assertTrue(App.texts(g).contains("50 KB"));
		assertTrue(App.texts(g).stream().anyMatch(t -> t.matches("2\\.50? MB")));
		assertEquals("3", PreferenceManager.GetString("image_size_count"));
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "image_sizes.dat").exists());

		requests.clear();
		g = shown();
		assertTrue(requested("HEAD").isEmpty());
		assertEquals("50 KB", ((android.widget.TextView) cell(g, 1, 4)).getText().toString());

		requests.clear();
		count = "6";
		g = shown();
		assertEquals(heads(3, 4), requested("HEAD"));
		assertEquals("5", PreferenceManager.GetString("image_size_count"));
	}

	/** Job 3: a tap on a picture not downloaded downloads it with progress, saves it and shows it; a failed one is not kept. */
	@Test
	public void downloadsATappedPicture() throws Exception {
		galerytouch g = shown();
		gate = new CountDownLatch(1);
		cell(g, 1, -1).performClick();
		waitFor(() -> g._progressarc.getObject().getProgress() > 0);
		assertTrue(g._progress_pnl.getVisible());
		assertTrue(g._progressarc.getObject().getProgress() < 100);
		gate.countDown();
		act_showpic p = showpic();
		assertEquals(100, g._progressarc.getObject().getProgress());
		assertFalse(g._progress_pnl.getVisible());
		assertArrayEquals(jpeg, Files.readAllBytes(picture(1).toPath()));
		assertSame(galerytouch._downloadedbitmap.getObject(), p._photo.GetBitmap());
		assertEquals(200, p._photo.GetBitmap().getWidth());

		missing = "/2new.jpg";
		cell(g, 2, -1).performClick();
		waitFor(() -> logged("OnPostExecute =") == 2);
		assertFalse(picture(2).exists());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	/** Job 4: a downloaded picture shows the view icon and opens without a request. */
	@Test
	public void opensADownloadedPicture() throws Exception {
		picture(1).getParentFile().mkdirs();
		Files.write(picture(1).toPath(), jpeg);
		galerytouch g = shown();
		assertTrue(icon(cell(g, 1, 3), "ic_visibility_white_24dp.png"));
		assertTrue(icon(cell(g, 0, 3), "ic_file_download_white_24dp.png"));
		requests.clear();
		cell(g, 1, -1).performClick();
		act_showpic p = showpic();
		assertEquals(200, p._photo.GetBitmap().getWidth());
		assertTrue(requested("GET").isEmpty());
	}

	private static boolean icon(View label, String asset) throws Exception {
		return ((BitmapDrawable) label.getBackground()).getBitmap().sameAs(Common.LoadBitmap(Common.File.getDirAssets(), asset).getObject());
	}

	/** Job 5: offline, the gallery says so and asks nothing; with an earlier count its grid shows but a tap downloads nothing. */
	@Test
	public void saysSoOffline() throws Exception {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		galerytouch g = open();
		App.idleFor(3000);
		assertEquals(NO_NET + ".", ShadowToast.getTextOfLatestToast());
		assertTrue(App.texts(g).contains(NO_NET));
		assertEquals(Arrays.asList(), requests);

		PreferenceManager.SetString("countimage", "3");
		g = open();
		assertEquals(3, grid(g).getChildCount());
		ShadowToast.reset();
		cell(g, 1, -1).performClick();
		App.idle();
		assertEquals(NO_NET + ".", ShadowToast.getTextOfLatestToast());
		assertTrue(requested("GET").isEmpty());
		assertFalse(picture(1).exists());
	}
}
