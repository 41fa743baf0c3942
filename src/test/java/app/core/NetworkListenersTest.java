package app.core;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The app's network listeners (AppCore.addNetworkListener: the home's, the rooms') hear the phone's network: the
 * home's listener takes a loss as 0 and the network's return as 5 (NetworkEvent's lost and validated).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class NetworkListenersTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private final Network wifi = ShadowNetwork.newInstance(1);

    /** What the phone tells the app's registered network callbacks. */
    private void setNetwork(boolean available) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (available) callback.onAvailable(wifi); else callback.onLost(wifi);
        }
    }

    @After
    public void networkBack() {
        setNetwork(true);
    }

    @Test
    public void theHomesNetworkListenerHearsTheNetworkGoAndComeBack() throws Exception {
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        // The home registers its listener among its start tasks, on a worker thread.
        assertTrue(waitFor(() -> nav.networkListener != null && AppCore.getInstance().networkListeners.contains(nav.networkListener)));

        setNetwork(false);
        assertTrue(waitFor(() -> nav.networkState == 0));
        setNetwork(true);
        assertTrue(waitFor(() -> nav.networkState == 5));
    }
}
