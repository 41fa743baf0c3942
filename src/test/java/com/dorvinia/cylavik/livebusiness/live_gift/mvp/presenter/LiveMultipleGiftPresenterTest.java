/*
 * Drives the gift count popup on the logged-in home screen while the rule's local server answers
 * op 4692, then inspects the popup's fields and list rows. The first test has the server answer
 * three counts, one of them carrying type 2 in its count string, and checks that two rows show and
 * that tapping the second hands its count to the listener and dismisses the popup. The second
 * opens the popup twice: the first answer is kept, shown at once on reopening and sent back as the
 * request's performance id, and the second answer's counts then replace it in the server's order.
 * The @After step removes the kept list from the live prefs.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow.LiveMultipleGiftPopupWindow;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import live.util.LivePrefs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Choosing how many of a gift to send: the gift panel's count popup asks the server for the count list (op 4692)
 * through this presenter, shows the counts it answers (leaving out the type-2 ones unless the panel allows them) and
 * hands the tapped count back to the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveMultipleGiftPresenterTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The popup keeps the last list in the live prefs, whose file the process holds on to: a later test starts without it. */
    @After
    public void forgetTheCachedCounts() {
        // commit writes synchronously, so the key is gone before the next test starts.
        LivePrefs.getPrefs().edit().remove("LIVE_GIFT_COUNT_LIST_JSON_STRING_KEY").commit();
    }

    @Test
    public void theCountListTheServerAnswersIsShownAndTheTappedCountGoesToThePanel() throws Exception {
        // The count 520 carries {"type":2} as its count string, so it is the one left out.
        home.server().answerOp(4692, LZLiveBusinessPtlbuf.ResponseLiveGiftCountList.newBuilder().setRcode(0)
                .setPerformanceId("counts-2")
                .addCount(count(10, "10", "Ten in a row", "{}"))
                .addCount(count(520, "520", "Parcel only", "{\"type\":2}"))
                .addCount(count(1314, "1314", "Forever", "{}"))
                .buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        LiveGiftCount[] picked = new LiveGiftCount[1];
        LiveMultipleGiftPopupWindow popup = new LiveMultipleGiftPopupWindow(nav,
                new LiveMultipleGiftPopupWindow.onMultipleGiftClickListener() {
                    @Override
                    public void onItemMultipleGiftClick(LiveGiftCount count) {
                        picked[0] = count;
                    }

                    @Override
                    public void onPopDimission() {
                    }
                });

        // The home screen's bottom bar serves as the anchor.
        popup.showForAnchor(nav.findViewById(R.id.main_bottomBar));

        // Two rows: three counts answered less the type-2 one.
        assertTrue(LoggedInHome.waitFor(() -> "counts-2".equals(popup.performanceId)
                && popup.popupWindow.isShowing() && popup.recyclerView.getChildCount() == 2));
        assertTrue(LoggedInHome.holdsText(popup.recyclerView, "Ten in a row"));
        assertFalse(LoggedInHome.holdsText(popup.recyclerView, "Parcel only"));
        // Row 1 is 1314, since 520 takes no row.
        View forever = popup.recyclerView.getChildAt(1);
        forever.performClick();
        assertEquals(1314, picked[0].count);
        assertFalse(popup.popupWindow.isShowing());
    }

    @Test
    public void openedAgainThePopupShowsTheKeptCountsAtOnceAndMergesTheServersNewOnesInItsOrder() throws Exception {
        home.server().answerOp(4692, LZLiveBusinessPtlbuf.ResponseLiveGiftCountList.newBuilder().setRcode(0)
                .setPerformanceId("counts-1").addCount(count(10, "10", "Ten in a row", "{}")).buildPartial().toByteArray());
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View anchor = nav.findViewById(R.id.main_bottomBar);
        LiveMultipleGiftPopupWindow popup = new LiveMultipleGiftPopupWindow(nav, null);
        popup.showForAnchor(anchor);
        assertTrue(LoggedInHome.waitFor(() -> "counts-1".equals(popup.performanceId) && popup.popupWindow.isShowing()));
        // Dismissed, so the next showForAnchor is a reopening.
        popup.popupWindow.dismiss();
        // The new answer puts 66, not seen before, ahead of 10.
        home.server().answerOp(4692, LZLiveBusinessPtlbuf.ResponseLiveGiftCountList.newBuilder().setRcode(0)
                .setPerformanceId("counts-2")
                .addCount(count(66, "66", "Lucky", "{}"))
                .addCount(count(10, "10", "Ten in a row", "{}"))
                .buildPartial().toByteArray());

        popup.showForAnchor(anchor);

        // Right after reopening, before the new answer is read, the adapter holds the one count
        // kept from counts-1.
        assertEquals(1, popup.mMutiGiftAdapter.gifts.size());
        assertTrue(popup.popupWindow.isShowing());
        assertTrue(LoggedInHome.waitFor(() -> "counts-2".equals(popup.performanceId)));
        // The request sent on reopening carries the performance id of the kept list.
        assertEquals("counts-1", LZLiveBusinessPtlbuf.RequestLiveGiftCountList.parseFrom(home.server().opRequests.get(4692))
                .getPerformanceId());
        // The merged list follows the server's order: 66, then 10.
        assertEquals(66, popup.mMutiGiftAdapter.gifts.get(0).count);
        assertEquals(10, popup.mMutiGiftAdapter.gifts.get(1).count);
    }

    /**
     * Builds one entry of the answer; countString is the JSON the type is read from.
     */
    private static LZModelsPtlbuf.liveGiftCount count(int count, String title, String subtitle, String countString) {
        return LZModelsPtlbuf.liveGiftCount.newBuilder().setCount(count).setTitle(title).setSubtitle(subtitle)
                .setCountString(countString).build();
    }
}
