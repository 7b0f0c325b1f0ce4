/*
 * Runs the downloader classes against an HttpServer on a free loopback port. /file answers HEAD
 * with only the length header and GET with DATA; /echo records X-Token and answers GET with hello
 * or echoes a POST body. Download tests go through the async tasks, so progress and results arrive
 * as Module events on the main looper; the rest call the downloaders directly on the test thread.
 * Module's static url and path must be set before each run, because the subs read them instead of
 * taking arguments.
 */
package valvivik.amin.shahedi.asyncytask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** The downloaders against a server on this machine: /file (20000 bytes), /echo, and 404 elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class DownloadersTest {
	/**
	 * Filled in setUp with (byte) i, a 0 to 255 pattern that repeats (DATA[256] is 0), so a
	 * misplaced chunk changes the bytes.
	 */
	private static final byte[] DATA = new byte[20000];

	/** The test module: progress and results of the tasks that download. */
	public static class Module {
		static final List<Object> events = Collections.synchronizedList(new ArrayList<Object>());
		static AriaAsyncTask task;
		static String url, path;

		public static Object _at_doinbackground(Object[] params) {
			// The task's downloader publishes progress through the task.
			return task.getDownloader().Download(null, url, path);
		}

		public static void _at_onprogressupdate(int progress) {
			events.add(progress);
		}

		public static void _at_onpostexecute(Object result) {
			events.add(result);
		}

		public static Object _t2_doinbackground(Object[] params, Object[] objects, AriaAsyncTaskNewObject handle) {
			// Initialized with the task handle, so this downloader can publish progress.
			return new DownloaderNewObject().Initialize(handle).Download(null, url, path);
		}

		public static void _t2_onprogressupdate(int progress, Object[] objects) {
			events.add(progress);
		}

		public static void _t2_onpostexecute(Object result, Object[] objects) {
			events.add(result);
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private String base;
	private BA ba;
	/**
	 * volatile because the server's handler thread writes it and the test thread reads it.
	 */
	private volatile String token;

	@Before
	public void setUp() throws IOException {
		for (int i = 0; i < DATA.length; i++)
			DATA[i] = (byte) i;
		// Port 0 picks a free port, read back for base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file", ex -> {
			boolean head = ex.getRequestMethod().equals("HEAD");
			// Sent on HEAD and GET alike; the downloader's total size comes from it (20000).
			ex.getResponseHeaders().set("Content-length", String.valueOf(DATA.length));
			reply(ex, head ? null : DATA);
		});
		server.createContext("/echo", ex -> {
			token = ex.getRequestHeaders().getFirst("X-Token");
			reply(ex, ex.getRequestMethod().equals("GET") ? "hello".getBytes() : ex.getRequestBody().readAllBytes());
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		Module.events.clear();
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.obbeto.zashora", Module.class.getName());
		ba.loadHtSubs(Module.class);
	}

	private static void reply(HttpExchange ex, byte[] body) throws IOException {
		// A length of -1 sends no body (the HEAD case); otherwise the body has a fixed length.
		ex.sendResponseHeaders(200, body == null ? -1 : body.length);
		if (body != null)
			ex.getResponseBody().write(body);
		ex.close();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** The events of one download: rising percentages up to 100, then the result. */
	private void assertDownloaded(File file) throws IOException {
		List<Object> events = Module.events;
		assertEquals("done", events.get(events.size() - 1));
		assertEquals(100, events.get(events.size() - 2));
		// More than three events, with the first below 100, proves progress between start and end.
		assertTrue(events.size() > 3 && (Integer) events.get(0) < 100);
		assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void downloadersSaveAServedFileWithProgress() throws Exception {
		Module.url = base + "/file";
		File first = new File(folder.getRoot(), "a.bin");
		Module.path = first.getPath();
		Module.task = new AriaAsyncTask();
		Module.task.Initialize(ba, "At");
		Module.task.Run();
		awaitResult();
		assertDownloaded(first);
		assertEquals(DATA.length, Module.task.getDownloader().getDownloadInfo().getTotalSize());

		Module.events.clear();
		File second = new File(folder.getRoot(), "b.bin");
		Module.path = second.getPath();
		AriaAsyncTaskNewObject task2 = new AriaAsyncTaskNewObject();
		task2.Initialize(ba, "T2");
		// Empty params and objects: the subs take url and path from Module.
		task2.RunOnSerial(new Object[0], new Object[0]);
		awaitResult();
		assertDownloaded(second);
	}

	private static void awaitResult() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Times out without failing, so assertDownloaded reports whatever did arrive.
		while (!Module.events.contains("done") && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(5);
		}
	}

	@Test
	public void downloadersReportAnHttpErrorStatus() {
		String path = new File(folder.getRoot(), "x.bin").getPath();
		// Unknown paths get the server's own 404. Both downloaders return the status line as a
		// string rather than throwing.
		assertEquals("Server returned HTTP 404 Not Found", new Downloader().Download(ba, base + "/missing", path));
		assertEquals("Server returned HTTP 404 Not Found", new DownloaderNewObject().Download(ba, base + "/missing", path));
	}

	@Test
	public void getAndPostGettersReturnTheServerReply() throws Exception {
		DownloaderNewObject d = new DownloaderNewObject();
		assertEquals("hello", d.Get(base + "/echo").getString());
		// getInt gives the status code.
		assertEquals(404, d.Get(base + "/missing").getInt());
		assertEquals("hello", read(d.Get(base + "/echo").getInputStream().getObject()));
		DownloaderNewObject.get echo = d.Get(base + "/echo");
		d.Get(base + "/missing");
		// The earlier get keeps its own URL after another Get on the same downloader, and POST's
		// body comes back from /echo.
		assertEquals("abc", echo.POST("abc").getString());
		Files.write(new File(folder.getRoot(), "up.txt").toPath(), "file body".getBytes());
		// POST2 sends the named file from the folder as the body.
		assertEquals("file body", d.Get(base + "/echo").POST2(folder.getRoot().getPath(), "up.txt").getString());
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void uploadFileSendsOneMultipartPartWithItsHeaders() throws Exception {
		File file = new File(folder.getRoot(), "up.txt");
		Files.write(file.toPath(), "line1\nline2".getBytes());
		Map headers = new Map();
		headers.Initialize();
		headers.Put("X-Token", "t1");
		String reply = new DownloaderNewObject().UploadFile(base + "/echo", file, headers);
		// The echoed body is the whole multipart request: "*****" boundary, \n line ends, one part
		// named uploaded_file.
		assertEquals("--*****\nContent-Disposition: form-data; name=\"uploaded_file\";filename=\"up.txt\"\n\nline1\nline2\n--*****--\n", reply);
		assertEquals("t1", token);
		// On Linux, no open descriptor of this process points at the uploaded file, so UploadFile
		// closed it.
		for (File descriptor : new File("/proc/self/fd").listFiles())
			assertNotEquals(file.getCanonicalPath(), descriptor.getCanonicalPath());
	}

	@Test
	public void speedDownloaderFillsTheInfoFromAGrowingFile() throws Exception {
		Downloader downloader = new Downloader();
		// Downloading first gives the downloader's info its total size of 20000 bytes.
		assertEquals("done", downloader.Download(ba, base + "/file", new File(folder.getRoot(), "a.bin").getPath()));
		File growing = folder.newFile("growing.bin");
		SpeedDownloader speed = new SpeedDownloader();
		speed.Check(downloader, ba, growing.getPath());
		Thread.sleep(300);
		// After 300 ms of polling, 4096 bytes appear in the checked file.
		Files.write(growing.toPath(), new byte[4096]);
		DownloadInfo info = downloader.getDownloadInfo();
		long end = System.currentTimeMillis() + 5000;
		while (info.getSpeed() == 0 && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		speed.CancelCheck();
		// 4096 bytes in 1 s gives a speed of 4096, shown as "4.0 KB". Remaining is (20000 - 4096)
		// / 4096 = 15904 / 4096, which is 3 with int division, shown as "00 : 03".
		assertEquals(4096, info.getSpeed());
		assertEquals("4.0 KB", info.getSpeed_ENG());
		assertEquals("4.0 کیلوبایت", info.getSpeed_PER());
		assertEquals(1, info.getTimeElapsedSeconds());
		assertEquals("00 : 01", info.getTimeElapsed());
		assertEquals((DATA.length - 4096) / 4096, info.getTimeRemainingSeconds());
		assertEquals("00 : 03", info.getTimeRemaining());
	}
}
