/*
 * Primes the test server with one page of transaction records for op 12341, signs in and opens the
 * wallet from the home. It then taps the records row on the wallet's first tab and checks that the
 * records screen sent its request and lists the record. At the end the recorded request is decoded
 * to confirm it asked for the first page.
 */
package com.dorvinia.cylavik.activities.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NewRechargeActivity;
import com.zentezo.heiye.home.utils.SparseListCache;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallet's records: the gold tab's records row opens the transaction records, which asks the server (op 12341) and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class DealingSlipActivityTest {

    private static final int TRANSACTION_RECORDS_OP = 12341;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The records page keeps the last page it was given in a static cache: the next test starts with none. */
    @After
    public void forgetTheRecords() {
        // Dropping entry 0 of the cache keeps this test's record from showing in a later test
        // before that test's own answer arrives.
        SparseListCache.removeFromCache(0);
    }

    @Test
    public void theGoldTabsRecordsRowOpensTheRecordsTheServerAnswers() throws Exception {
        // buildPartial skips protobuf's required-field check, so the response can be built with
        // just the fields this test sets.
        home.server().answerOp(TRANSACTION_RECORDS_OP, ZalneRaBusiness.ResponsePPTransactionRecords.newBuilder()
                .setRcode(0).setPerformanceId("p1").setIsLastPage(1)
                .addRecords(ZalneRaBusiness.ppTransactionRecord.newBuilder().setTime(1700000000000L)
                        .setContent("Gift to Bea").setType(2).setAmount("-50"))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        LoggedInHome.storeProfile();
        NewRechargeActivity.Companion.start(home.openHome());
        NewRechargeActivity wallet = home.open(NewRechargeActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        TabViewPagerAdapter tabs = (TabViewPagerAdapter) ((ViewPager) wallet.findViewById(R.id.viewPager)).getAdapter();

        // Item 0 is the gold tab; requireView throws if that fragment's view doesn't exist yet.
        tabs.getItem(0).requireView().findViewById(R.id.rl_record).performClick();
        Intent opened = Start.nextStarted(RuntimeEnvironment.getApplication());
        DealingSlipActivity records = home.open(DealingSlipActivity.class, opened);

        // The request may reach the server after the screen is built, so the test waits for the
        // server to record it before reading the list.
        assertTrue(LoggedInHome.waitFor(() -> home.server().opRequests.containsKey(TRANSACTION_RECORDS_OP)));
        View list = records.findViewById(R.id.list_view);
        assertTrue(LoggedInHome.showsText(list, "Gift to Bea"));
        assertEquals(View.VISIBLE, records.findViewById(R.id.swipe_refresh_layout).getVisibility());
        // A first page is asked for (status 1, the refresh).
        assertEquals(1, ZalneRaBusiness.RequestPPTransactionRecords.parseFrom(
                home.server().opRequests.get(TRANSACTION_RECORDS_OP)).getStatus());
    }
}
