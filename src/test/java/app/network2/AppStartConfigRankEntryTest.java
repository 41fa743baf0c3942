/*
 * Tests that the home start config answered under PPAC_OP reaches the gift effect setting and the
 * room tab's rank icon. Each test stubs the op's reply before logIn and openHome, then polls with
 * waitFor until the effect shows. The upload hosts are read through reflection from the provider's
 * private hostList when the test instance is created. After each test they are restored and the
 * fun strategies are reset, so one test's config does not leak into the next.
 */
package app.network2;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.livehome.mvp.ui.fragment.PBLiveHomePageFragment;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.base.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.common.manager.AppFunStrategyManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;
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
 * The home's start config (op 12288, PPACDataScene): the server's rank entry (its rankJson) reaches the room tab,
 * whose top icon then opens the rank's action; its fun strategies reach those who ask the host service for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AppStartConfigRankEntryTest {

    private static final int PPAC_OP = 12288;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * The copy is taken when the instance is built, before the test method runs. JUnit builds a
     * new instance for each test, so each copy comes before that test's config.
     */
    private final List<String> heldUploadHosts = new ArrayList<>(uploadHosts());

    @SuppressWarnings("unchecked")
    private static List<String> uploadHosts() {
        try {
            // If the field is absent, the lookup's reflective exception becomes an AssertionError,
            // so the test fails instead of running with unknown hosts.
            Field hosts = BasicRomeUploadProvider.class.getDeclaredField("hostList");
            hosts.setAccessible(true);
            return (List<String>) hosts.get(BasicRomeUploadProvider.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void keepTheUploadHostsTheAppHeld() {
        // Every answered start config sets the upload hosts (a default when it names none).
        BasicRomeUploadProvider.get().updateHosts(new ArrayList<>(heldUploadHosts), true);
        AppFunStrategyManager.getInstance().resetDefaults();
    }

    @Test
    public void theStartConfigsEffectPolicyReachesTheGiftEffects() throws Exception {
        // Only the strategy named loachComponentPolicy with value 2 is sent; the config carries
        // nothing else.
        home.server().answerOp(PPAC_OP, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                .addAppFunStrategys(ZalneRaBusiness.appFunStrategy.newBuilder().setName("loachComponentPolicy").setStrategy(2))
                .buildPartial().toByteArray());
        // Before sign-in the old downloader is off, so the later true can only come from the
        // answered config.
        assertFalse(BasicEffectConfigManager.getInstance().isUseOldDownloader());
        LoggedInHome.logIn();
        home.openHome();

        // Policy 2: the gift effects' resources are fetched the old way.
        assertTrue(waitFor(() -> BasicEffectConfigManager.getInstance().isUseOldDownloader()));
    }

    @Test
    public void theStartConfigsRankEntryOpensFromTheRoomTabsTopIcon() throws Exception {
        // rankAction is itself a JSON string inside the JSON, so it is escaped twice, once for
        // Java and once for the outer JSON; the inner object carries type 7 and the url checked at
        // the end.
        home.server().answerOp(PPAC_OP, ZalneRaBusiness.ResponsePPACData.newBuilder().setRcode(0)
                .setRankJson("{\"rankAction\":\"{\\\"type\\\":7,\\\"url\\\":\\\"https://example.com/rank\\\"}\"}")
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();

        PBLiveHomePageFragment[] rooms = new PBLiveHomePageFragment[1];
        // The assignment inside the condition keeps the fragment found on the latest poll, and the
        // wait ends only once it also has topAreaIconBean set.
        assertTrue(waitFor(() -> (rooms[0] = find(nav.getSupportFragmentManager())) != null
                && rooms[0].topAreaIconBean != null));
        // The click goes through the fragment's own view, so the fragment must have a view when it
        // is found.
        rooms[0].getView().findViewById(R.id.imgTopIcon).performClick();

        Intent page = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The url inside rankAction must reach the web page unchanged as its URL extra.
        assertEquals("https://example.com/rank", page.getStringExtra(WebViewActivity.URL));
    }

    /**
     * Depth-first search over the fragment tree that returns the first room fragment with a view,
     * or null when there is none, so waitFor keeps polling.
     */
    private static PBLiveHomePageFragment find(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof PBLiveHomePageFragment && fragment.getView() != null) return (PBLiveHomePageFragment) fragment;
            // Only the child fragments of added fragments are searched.
            if (fragment.isAdded()) {
                PBLiveHomePageFragment found = find(fragment.getChildFragmentManager());
                if (found != null) return found;
            }
        }
        return null;
    }
}
