/*
 * Follows a score-guide push from its arrival to the server call. A selector-38 push wrapping a
 * score-guide message is handed to the host bridge as op 12298. The service that this starts is
 * run by hand, the guide activity's intent is picked out of the started activities and built, and
 * its praise button is clicked. The test ends by checking that exactly one scoreGuideAlertSetting
 * call carried type 2 and that the dialog is finishing.
 */
package com.zentezo.hy.common.appMarketScore.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.NotifyReceiver;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app-market score guide push (op 12298's selector 38) while the user is on the home: the guide dialog opens with
 * the push's gift, and its praise button tells the server the user's choice (BasicService's scoreGuideAlertSetting,
 * type 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MarketScoreGuidePushTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aScoreGuidePushOpensTheGuideAndItsPraiseGoesToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoggedInHome.logIn();
        home.openHome();
        // The push has two protobuf layers: the guide message is serialised into the outer push's
        // raw data, and the outer push is serialised as the body.
        byte[] body = structPPPush.newBuilder().setSelector(38)
                .setRawData(LZModelsPtlbuf.structPushScoreGuide.newBuilder()
                        .setTitle("Star lamp").setImage("https://example.com/lamp.png").build().toByteString())
                .build().toByteArray();

        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 12298, body));
        // Idling the main looper lets whatever the bridge posted run; the started service is read
        // only after that.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);
        AtomicReference<Intent> guide = new AtomicReference<>();
        // Each poll takes the next started activity; intents of other classes are consumed and
        // dropped until the guide's intent shows up.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName()
                    .equals(CommonAppMarketScoreGuideDialogActivity.class.getName())) guide.set(next);
            return guide.get() != null;
        }));

        CommonAppMarketScoreGuideDialogActivity dialog = home.open(CommonAppMarketScoreGuideDialogActivity.class, guide.get());
        // The push's title shows in the dialog, which shows the raw data was decoded.
        assertTrue(LoggedInHome.holdsText(dialog.getWindow().getDecorView(), "Star lamp"));
        dialog.findViewById(R.id.tvPraise).performClick();

        // Waits for a count of exactly one, so a duplicate send would keep this false until
        // waitFor gives up.
        assertTrue(waitFor(() -> home.server().callsOf("scoreGuideAlertSetting") == 1));
        // Each recorded call pairs a method name with a map; the request entry of the first
        // scoreGuideAlertSetting call holds its decoded fields.
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("scoreGuideAlertSetting")).findFirst().get().getValue().get("request");
        // The type is read through Number so the check holds whichever numeric type the decoded
        // map uses.
        assertEquals(2, ((Number) request.get("type")).intValue());
        // isFinishing turns true once finish has been called, so the praise click also closes the
        // guide.
        assertTrue(dialog.isFinishing());
    }
}
