/*
 * Checks that the recharge page opened from the balance view's top-up is the one named by the
 * action group the start config delivers. The test answers op 12288 with action-group JSON before
 * logging in. It then waits until ServerConfigManager holds the zchongV3 group, clicks the top-up
 * and reads the started intent. ServerConfigManager and the upload provider are process-wide
 * singletons. So the provider's host list is copied when the test instance is built, and after the
 * test the group is removed and those hosts are put back.
 */
package app.payment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvinia.cylavik.Start;
import com.zentezo.component.cashier.page.CashierActivity;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.accompany.ui.widgets.AccompanyBalanceView;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.rome.upload.provider.BasicRomeUploadProvider;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A logged-in user's top-up: the home's start config (op 12288, PPACDataScene) names the recharge
 * page in its action groups (zchongV3), and the balance view's top-up opens the cashier on that page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class RechargeActionGroupTest {

    private static final int PPAC_OP = 12288;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * The copy is taken in a field initializer, which runs before the rule opens the home. Later
     * changes to the provider's list do not reach this kept copy.
     */
    private final List<String> heldUploadHosts = new ArrayList<>(uploadHosts());

    @SuppressWarnings("unchecked")
    private static List<String> uploadHosts() {
        try {
            // Reads the private hostList field of the provider singleton by reflection. The live
            // list itself comes back, which is why the caller copies it.
            Field hosts = BasicRomeUploadProvider.class.getDeclaredField("hostList");
            hosts.setAccessible(true);
            return (List<String>) hosts.get(BasicRomeUploadProvider.get());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetTheStartConfig() {
        ServerConfigManager.getInstance().removeActionGroup("zchongV3");
        // A fresh copy is handed over, so the provider does not hold the kept list itself.
        BasicRomeUploadProvider.get().updateHosts(new ArrayList<>(heldUploadHosts), true);
    }

    @Test
    public void theTopUpOpensTheRechargePageTheStartConfigNames() throws Exception {
        home.server().answerOp(PPAC_OP, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                .setActionGroupData("{\"zchongV3\":{\"action\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://pay.example/recharge\\\"}\"}}")
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // The top-up is only clicked once the config has been parsed into a non-empty group.
        assertTrue(waitFor(() -> !ServerConfigManager.getInstance().getActionGroup("zchongV3").isEmpty()));

        // The balance view is built on the home activity, and its top-up view is clicked without
        // ever being added to a layout.
        new AccompanyBalanceView(nav).findViewById(com.zentezo.hy.accompany.R.id.viewTopUp).performClick();

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(CashierActivity.class.getName(), page.getComponent().getClassName());
        // The url only has to begin with the configured address. The message argument shows the
        // actual url on failure.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://pay.example/recharge"));
    }
}
