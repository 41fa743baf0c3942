package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app coming to the foreground: once a screen has been up for a second the app counts as
 * activated and asks the server for an app config newer than the one it holds (op 17); the
 * server's answer is kept and its values are what the host service hands the modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AppForegroundTest {

    private static final int APP_CONFIG_OP = 17;
    /** The room's treasure box action in the app config (BootInitAppConfigTask's key). */
    private static final int TREASURE_BOX_ACTION = 1002;
    /** The live-term switch and the my-package title, side by side in the same live section. */
    private static final int LIVE_TERM_ENABLE = 1003;
    private static final int MY_PACKAGE_TITLE = 1004;
    private static final String ACTION = "{\"type\":7,\"url\":\"https://act.voicecast.example/box.html\"}";

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private final AppConfig config = AppConfig.getInstance();
    private final long heldId = config.configId;
    private final int heldTime = config.timeStamp;
    private final String heldExtend = config.extend;

    @After
    public void keepTheConfigTheAppHeld() {
        config.setConfigId(heldId);
        config.setTimeStamp(heldTime);
        config.buffer.remove(TREASURE_BOX_ACTION);
        config.buffer.remove(LIVE_TERM_ENABLE);
        config.buffer.remove(MY_PACKAGE_TITLE);
        config.setExtend(heldExtend);
    }

    @Test
    public void comingToTheForegroundFetchesTheNewerAppConfigAndKeepsItsValues() throws Exception {
        String extend = "{\"businessGroup\":{\"live\":{\"treasureBox\":{\"action\":" + org.json.JSONObject.quote(ACTION) + "},"
                + "\"LiveTermEnable\":1,\"myPackage\":{\"title\":\"My package\"}}}}";
        home.server().answerOp(APP_CONFIG_OP, LZUserCommonPtlbuf.ResponseACData.newBuilder().setRcode(0)
                .setConfigId(heldId + 7).setTimeStamp(heldTime + 60).setExtend(extend).buildPartial().toByteArray());
        LoggedInHome.logIn();

        home.openHome();

        assertTrue(LoggedInHome.waitFor(() -> LzAppManager.getInstance().isActivated()));
        assertTrue(LoggedInHome.waitFor(() -> config.configId == heldId + 7));
        LZUserCommonPtlbuf.RequestACData asked = LZUserCommonPtlbuf.RequestACData.parseFrom(home.server().opRequests.get(APP_CONFIG_OP));
        assertEquals(heldId, asked.getConfigId());
        assertEquals(heldTime + 60, config.timeStamp);
        assertEquals(ACTION, ModuleServiceUtil.HostService.hostModuleService.getAppConfigParam(TREASURE_BOX_ACTION));
        assertEquals(1, config.getValue(LIVE_TERM_ENABLE));
        assertEquals("My package", config.getValue(MY_PACKAGE_TITLE));
    }
}
