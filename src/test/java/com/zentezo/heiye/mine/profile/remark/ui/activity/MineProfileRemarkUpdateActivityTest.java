/*
 * Opens the remark page through the user module service with a starting remark, replaces that
 * remark, confirms, and checks both that the page finishes and what the fake server recorded for
 * updateUserRemark. The answer is registered before the page opens so it is ready when confirm
 * sends the request.
 */
package com.zentezo.heiye.mine.profile.remark.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import fm.lizhi.hy.social.protocol.service.UpdateUserRemarkResponse;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A remark for another user, as the profile's remark entry opens it: the remark typed and confirmed goes to the server and the page closes once it agrees. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineProfileRemarkUpdateActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aConfirmedRemarkGoesToTheServerAndThePageCloses() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("updateUserRemark", new UpdateUserRemarkResponse(null));
        Application app = RuntimeEnvironment.getApplication();

        // SOURCE_HOMEPAGE, user id 2002 and the starting remark go into the intent, and the field
        // is expected to begin with that remark.
        ModuleServiceUtil.UserService.userModuleService.startUserRemarkUpdateActivity(app,
                MineProfileRemarkUpdateActivity.SOURCE_HOMEPAGE, 2002L, "Bo");
        MineProfileRemarkUpdateActivity page = home.open(MineProfileRemarkUpdateActivity.class, Start.nextStarted(app));
        EditText field = page.findViewById(R.id.etContent);
        assertEquals("Bo", field.getText().toString());

        field.setText("Bobby");
        page.findViewById(R.id.tvConfirm).performClick();

        // Each poll runs 100 ms of main-looper time, so work posted after the server's answer can
        // run and finish the page.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        }));
        // Takes the request map of the first updateUserRemark call the fake server recorded.
        Map<?, ?> request = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("updateUserRemark")).findFirst().get().getValue().get("request");
        // The id is read through Number, so it matches whether the recorded value is a Long or a
        // Double.
        assertEquals(2002L, ((Number) request.get("targetUserID")).longValue());
        assertEquals("Bobby", request.get("remark"));
    }
}
