package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The sync the app sends once it has come to the foreground (op 128): the server's code 100 (the account logged in
 * elsewhere) reaches the sync's end listener through the request layer, which tells the user why and logs them out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SyncLoggedInElsewhereTest {

    private static final int SYNC_OP = 128;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aSyncAnsweredLoggedInElsewhereLogsTheUserOut() throws Exception {
        home.server().answerOp(SYNC_OP, LZUserSyncPtlbuf.ResponseNetSceneSync.newBuilder().setRcode(100).buildPartial().toByteArray());
        LoggedInHome.logIn();
        home.openHome();
        assertTrue(LoggedInHome.waitFor(() -> LzAppManager.getInstance().isActivated()));

        // The app sends its sync ten seconds after it came to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(LoggedInHome.waitFor(() -> !SessionManager.getSessionHelper().isLoggedIn()));
        assertTrue(home.server().opRequests.containsKey(SYNC_OP));
        String why = RuntimeEnvironment.getApplication().getString(R.string.account_login_in_other);
        assertTrue(LoggedInHome.waitFor(() -> ShadowToast.getLatestToast() != null && why.contentEquals(((TextView)
                ShadowToast.getLatestToast().getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText())));
    }
}
