/*
 * Checks that a bare type-37 action opens the web page whose URL comes from the home's start
 * config. The fake server answers op 12288 with action-group data that maps newmywallet to a
 * type-7 action carrying a URL. After logging in and opening the home, the test waits until
 * ServerConfigManager holds that group, runs the action, and checks the URL on the started
 * WebViewActivity intent. The config manager and the upload provider are process-wide singletons,
 * so the upload host list is copied when the test instance is built and restored after each test,
 * and the action group is removed.
 */
package app.action;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.hy.rome.upload.provider.BasicRomeUploadProvider;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A wallet action (type 37, as a page or banner sends it) run on the home opens the wallet page
 * that the home's start config (op 12288, PPACDataScene) names in its action groups (newmywallet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class WalletActionTest {

    private static final int PPAC_OP = 12288;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * The copy is taken when the test instance is built, before the start config can change the
     * hosts. uploadHosts returns the provider's own list object by reflection, so copying it
     * matters.
     */
    private final List<String> heldUploadHosts = new ArrayList<>(uploadHosts());

    @SuppressWarnings("unchecked")
    private static List<String> uploadHosts() {
        try {
            Field hosts = BasicRomeUploadProvider.class.getDeclaredField("hostList");
            hosts.setAccessible(true);
            return (List<String>) hosts.get(BasicRomeUploadProvider.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetTheStartConfig() {
        // Both steps undo what the start config answer changed, so later tests in the same process
        // see the earlier state. updateHosts gets a fresh copy of the held list.
        ServerConfigManager.getInstance().removeActionGroup("newmywallet");
        BasicRomeUploadProvider.get().updateHosts(new ArrayList<>(heldUploadHosts), true);
    }

    @Test
    public void aWalletActionOpensTheWalletPageTheStartConfigNames() throws Exception {
        // buildPartial serializes the response without protobuf's required-field check. The
        // newmywallet entry's action value is itself a JSON string, which is why its quotes are
        // escaped twice.
        home.server().answerOp(PPAC_OP, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                .setActionGroupData("{\"newmywallet\":{\"action\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://pay.example/wallet\\\"}\"}}")
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // The start config arrives asynchronously while the home starts, so the action is run only
        // once the group is stored.
        assertTrue(waitFor(() -> !ServerConfigManager.getInstance().getActionGroup("newmywallet").isEmpty()));

        ModuleServiceUtil.HostService.actionService.action(Action.parseJson(new JSONObject("{\"type\":37}"), ""), nav, "");

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pay.example/wallet", page.getStringExtra(WebViewActivity.URL));
    }
}
