package com.zentezo.heiye.square.trend.publish.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailActivity;

import fm.lizhi.hy.social.protocol.service.PublishTrendResponse;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Publishing a trend: the text typed on the publish page goes to the server, and its new trend opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendPublishMainActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aPublishedTextReachesTheServerAndItsNewTrendOpensInPlaceOfThePage() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("publishTrend", new PublishTrendResponse(0, null, 9009L, null));
        Application app = RuntimeEnvironment.getApplication();
        // What a trend card's publish button does.
        SquareTrendPublishMainActivity.Companion.startActivity(app, 0L);
        SquareTrendPublishMainActivity page = home.open(SquareTrendPublishMainActivity.class, Start.nextStarted(app));

        ((EditText) page.findViewById(R.id.etContent)).setText("first light on the hills");
        page.findViewById(R.id.tvRightButton).performClick();

        Intent detail = Start.nextStarted(app);
        assertEquals(SquareTrendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9009L, detail.getLongExtra("KEY_TREND_ID", 0L));
        assertTrue(page.isFinishing());
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("publishTrend")).findFirst().get().getValue().get("request");
        assertEquals("first light on the hills", request.get("contentTxt"));
    }
}
