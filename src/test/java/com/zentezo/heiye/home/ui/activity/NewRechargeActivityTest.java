/*
 * Opens NewRechargeActivity the way another screen does. The test logs in, calls Companion.start
 * from a plain activity, and builds the page from the intent that was started. One test checks
 * three tabs: the gold fragment and two WebViewFragments whose KeyUrl ends in the diamond and
 * lucky bean anchors. It also checks that the back button finishes the page. The other stores 500
 * coins on a worker thread, tells the scene queue that a NetSceneSync ended, and expects the gold
 * tab's balance to read 500.
 */
package com.zentezo.heiye.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.request.NetSceneSync;

import com.dorvinia.cylavik.AppComponent;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.fragment.WebViewFragment;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnera.kotlin.wallet.MyGoldFragment;

/** The wallet's recharge page opens with the gold, diamond and lucky bean tabs, its gold tab redraws the balance when a sync ends, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewRechargeActivityTest {

    @After
    public void logOut() {
        // The session belongs to the process, so logging out keeps the next test from starting
        // logged in.
        SessionManager.getSessionHelper().logout();
    }

    /** Logs in and opens the recharge page as a screen does. */
    private static NewRechargeActivity openTheRechargePage() {
        SessionManager.getSessionHelper().login(1001L);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        NewRechargeActivity.Companion.start(screen);
        // The start call only records the intent on the calling screen's shadow; the page is then
        // built from that same intent.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewRechargeActivity.class.getName(), opened.getComponent().getClassName());
        NewRechargeActivity page = Robolectric.buildActivity(NewRechargeActivity.class, opened).setup().get();
        // Idling runs the work the page posted, so the tabs' views exist before the tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theRechargePageOpensTheGoldDiamondAndLuckyBeanTabs() {
        NewRechargeActivity page = openTheRechargePage();

        TabViewPagerAdapter tabs = (TabViewPagerAdapter) ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals(MyGoldFragment.class, tabs.getItem(0).getClass());
        assertTrue(tabs.getItem(1).requireArguments().getString("KeyUrl").endsWith("#/diamondTab"));
        assertTrue(tabs.getItem(2).requireArguments().getString("KeyUrl").endsWith("#/luckBeanTab"));
        // Only tab 1's type is checked; tab 2 is checked by its URL alone.
        assertTrue(tabs.getItem(1) instanceof WebViewFragment);

        page.findViewById(R.id.icBackBtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFinishedSyncRedrawsTheGoldTabsBalance() throws InterruptedException {
        NewRechargeActivity page = openTheRechargePage();
        TabViewPagerAdapter tabs = (TabViewPagerAdapter) ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter();
        // requireView succeeds because the page's setup and the idle above have created the gold
        // tab's view.
        TextView balance = tabs.getItem(0).requireView().findViewById(com.dorvinia.cylavik.R.id.tv_balance);

        // A sync round (op 128) stores the wallet's coins on its worker thread, then ends.
        Thread sync = new Thread(() -> AppComponent.get().getSessionStorage().updateCoin(500));
        sync.start();
        // join makes sure the coins are stored before the listeners hear that the sync ended.
        sync.join();
        // Tells the queue's listeners that a NetSceneSync round has ended, then idles so the gold
        // tab can redraw on the main looper.
        AppComponent.getSceneQueue().notifyListeners(0, 0, "", new NetSceneSync(1));
        shadowOf(Looper.getMainLooper()).idle();

        // The 500 coins stored by the worker thread show as the text "500".
        assertEquals("500", balance.getText().toString());
    }
}
