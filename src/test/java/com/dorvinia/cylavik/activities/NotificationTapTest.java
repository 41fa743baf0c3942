/*
 * Feeds one push message straight into the dispatcher and waits for the notification it produces.
 * It then replays the notification's tap intent into the launcher and checks the web page screen
 * that opens. The message id, 77, comes back as the notification's id, and the url in the
 * message's raw JSON must reach the opened page as its extra.
 */
package com.dorvinia.cylavik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.google.protobuf.ByteString;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.common.utils.PushMessageDispatcher;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A notice message of the sync (type 160) naming a web page: the app shows it as a notification,
 * and a tap goes through the launcher, which opens the page the notification names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    private static final String PAGE = "https://act.voicecast.example/notice.html";

    @Test
    public void tappingAWebPageNoticeOpensThePageThroughTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Agreed in advance, so the launcher's privacy step doesn't stand between the tap and the
        // page.
        PrivacyPermissionUtils.setPermissionAgreed();
        LZModelsPtlbuf.msg msg = LZModelsPtlbuf.msg.newBuilder().setMsgId(77L).setType(160)
                .setRawData(ByteString.copyFromUtf8("{\"type\":6,\"content\":\"A new page\",\"key\":{\"url\":\"" + PAGE + "\"}}"))
                .build();

        PushMessageDispatcher.dispatchMessage(msg);
        // The notification is built on the app's notification thread.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Polls up to 200 times at 50 ms, about 10 s in all, and stops as soon as the notification
        // is found.
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(50);
            // The id looked up is the message id's Long hash; for 77, Long.hashCode gives (int)(77
            // ^ (77 >>> 32)) = 77.
            shown = shadowOf(manager).getNotification(Long.valueOf(77L).hashCode());
        }
        assertNotNull(shown);
        // The saved intent is what the notification's pending intent delivers on a tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EntryPointActivity.class.getName(), tap.getComponent().getClassName());

        Robolectric.buildActivity(EntryPointActivity.class, tap).setup();

        Intent page = Start.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));
    }
}
