package app.uploaddb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import app.upload.UploadManager2;
import app.upload3.AsyncUploadEngine;
import app.upload3.BaseUploadManager;

import com.cylavik.lkit.protocol.LauUpload;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.task.BootInitWebViewTask;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.upload.model.ComBizUpload;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** A web page's file upload: given its upload id by the server, the upload goes into the upload manager's queue and runs, sending the file to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class WebPageUploadTest {

    private static final int UPLOAD_ID_OP = 12308;
    private static final int UPLOAD_CHUNK_OP = 320;
    private static final long UPLOAD_ID = 7001L;
    /**
     * These five bytes are compared byte for byte with the buffer of the op 320 request.
     */
    private static final byte[] CONTENT = {1, 2, 3, 4, 5};
    private static final String PAGE = "https://act.voicecast.example/upload/index.html";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The upload manager's queue and running upload are the process's. */
    @After
    public void forgetTheUpload() {
        // If an upload was running, its stored record is deleted, so the manager's storage does
        // not keep it.
        BaseUpload running = BaseUploadManager.currentUpload;
        if (running != null) {
            UploadManager2.getInstance().getStorage().delete(running);
        }
        BaseUploadManager.currentUpload = null;
        UploadManager2.uploadQueue.getUploadQueue().clear();
    }

    @Test
    public void aPagesUploadGivenItsIdRunsAndSendsTheFile() throws Exception {
        // The server hands out id 7001 and a token for the page's upload.
        home.server().answerOp(UPLOAD_ID_OP, ZalneRaBusiness.ResponsePPAsyncUploadId.newBuilder()
                .setId(UPLOAD_ID).setToken("upload-token").buildPartial().toByteArray());
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        new BootInitWebViewTask().setWhiteList(null);
        WebViewActivity page = home.open(WebViewActivity.class, WebViewActivity.intentFor(app, PAGE, "Upload"));
        File file = new File(app.getCacheDir(), "page-upload.jpg");
        // The file holds exactly CONTENT, so the chunk sent can be checked against it.
        Files.write(file.toPath(), CONTENT);

        WebView web = (WebView) page.mWebView.getWebView();
        ShadowWebView shadow = shadowOf(web);
        // The message names the bridge function and gives the file path, upload type 21 and an
        // empty JSON object as a string. The callback id cb_upload is the one the page's reply
        // must carry.
        String message = "{\"func\":\"requestUploadFile\",\"params\":{\"file\":\"" + file.getPath()
                + "\",\"uploadType\":21,\"extra\":\"{}\"},\"__callback_id\":\"cb_upload\"}";
        // Uri.encode escapes the JSON so it fits in a URL after the scheme. The client is called
        // directly, as the page's navigation would call it.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "lizhi://" + Uri.encode(message));
        // Waits until the JavaScript sent back to the page mentions cb_upload, that is, the reply
        // to this message.
        assertTrue(LoggedInHome.waitFor(() -> {
            String last = shadow.getLastEvaluatedJavascript();
            return last != null && last.contains("\"cb_upload\"");
        }));

        // The page receives the long id 7001 as the string "7001".
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("\"uploadId\":\"7001\""));
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(UPLOAD_CHUNK_OP)));
        // Parses the bytes the server kept under op 320 as the async upload request.
        LauUpload.RequestLauAsyncUpload chunk = LauUpload.RequestLauAsyncUpload.parseFrom(home.server().opRequests.get(UPLOAD_CHUNK_OP));
        assertEquals(UPLOAD_ID, chunk.getUploadId());
        assertArrayEquals(CONTENT, chunk.getBuffer().toByteArray());
    }

    @Test
    public void cancellingAQueuedUploadAsksTheServerToCancelIt() throws Exception {
        home.server().serveOps();
        LoggedInHome.logIn();
        home.openHome();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "queued-upload.jpg");
        Files.write(file.toPath(), CONTENT);
        // Type 21 and extra "{}" match the page's request. The id and platform are set by hand
        // because no op 12308 answer is served for this upload.
        ComBizUpload upload = ComBizUpload.Companion.create(21, "{}", file.getPath());
        upload.uploadId = UPLOAD_ID;
        upload.platform = 1;
        // A new engine, whose queue holds only this upload.
        AsyncUploadEngine engine = new AsyncUploadEngine();
        engine.uploadQueue.add(upload);

        engine.cancel(upload, true);

        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(UPLOAD_CHUNK_OP)));
        LauUpload.RequestLauAsyncUpload cancel = LauUpload.RequestLauAsyncUpload.parseFrom(home.server().opRequests.get(UPLOAD_CHUNK_OP));
        assertEquals(UPLOAD_ID, cancel.getUploadId());
        // Flag 2 is the value the cancel request must carry.
        assertEquals(2, cancel.getFlag());
    }
}
