/*
 * Sends the day's log to a local log server as a feedback does and checks what arrives there.
 * setUp starts logging, waits for the log controller, registers free space on its folder and has
 * the writer check it again, then starts the server, points UploadUrlBuilder at it and turns
 * uploads on through the config's private field. The test logs a line, flushes, calls Logz.send
 * and polls for the first upload; tearDown turns uploads off and restores the base URL before
 * stopping the server.
 */
package com.dorvinia.cylavik.lzlogan;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvinia.cylavik.lzlogan.config.LogzConfig;
import com.dorvinia.cylavik.lzlogan.upload.UploadUrlBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logan.LoganManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import startup.logging.LogInitializer;

/** A feedback sends the day's log: the log file written goes to the log server's upload address. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLogUploadTest {

    private HttpServer logServer;
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private String baseUrl;

    /**
     * The field is private, so it is opened through reflection and set on the config Logz returns.
     */
    private static Field uploadSwitch() throws Exception {
        Field field = LogzConfig.class.getDeclaredField("uploadEnabled");
        field.setAccessible(true);
        return field;
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LogInitializer().initialize(app);
        // The controller is built off this thread: up to 100 polls 50 ms apart, then 300 ms more.
        for (int i = 0; i < 100 && LoganManager.controller == null; i++) Thread.sleep(50);
        Thread.sleep(300);
        File logDir = new File(LoganManager.controller.writer.fileController.logDir);
        // Gives the log folder free space, so the writer will write to it.
        ShadowStatFs.registerStats(logDir, 100000, 100000, 100000);
        // Zero makes the writer look at the free space again on its next write.
        LoganManager.controller.writer.fileController.lastCheckMillis = 0;

        // The log server: each upload is kept as its path, query and body.
        logServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        logServer.createContext("/", exchange -> {
            // Path, query and body joined by "?" and a newline; a missing query shows as "null".
            uploads.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery() + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // 200 with -1 as length: no answer body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        logServer.start();
        // Where the log component's env and remote config point and switch on uploads.
        baseUrl = UploadUrlBuilder.INSTANCE.getBaseUrl();
        UploadUrlBuilder.INSTANCE.setBaseUrl("http://127.0.0.1:" + logServer.getAddress().getPort());
        uploadSwitch().set(Logz.Companion.getConfig(), true);
    }

    @After
    public void tearDown() throws Exception {
        uploadSwitch().set(Logz.Companion.getConfig(), false);
        UploadUrlBuilder.INSTANCE.setBaseUrl(baseUrl);
        logServer.stop(0);
    }

    @Test
    public void theLogFileOfTheDayGoesToTheLogServerWithTheFeedback() throws Exception {
        Logz.tag("FeedbackLogUploadTest").i("before the feedback %d", 7);
        // Flushed so the line is in the file before the upload reads it.
        LoganManager.flushLogs();

        // What the feedback page does on submit.
        Logz.send(System.currentTimeMillis(), 16, false, false);

        // Up to 300 polls 100 ms apart, about 30 s, for the first upload.
        for (int i = 0; i < 300 && uploads.isEmpty(); i++) Thread.sleep(100);
        assertTrue(uploads.toString(), !uploads.isEmpty());
        String upload = uploads.get(0);
        assertTrue(upload, upload.startsWith("/log_upload?"));
        // The %d argument was formatted into the line that was uploaded.
        assertTrue(upload, upload.contains("before the feedback 7"));
    }
}
