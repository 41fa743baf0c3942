package com.zentezo.heiye.square.trend.feed.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;

import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem;
import fm.lizhi.hy.social.protocol.service.GetSquareTrendListResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home's square tab: the trends the server lists show as cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendFeedFragmentTest {

    private static final int SQUARE_TAB = 2;
    private static final long TREND = 5005L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theSquareTabShowsTheTrendsTheServerLists() throws Exception {
        List<SquareTrendFeedCardItem> cards = new ArrayList<>(List.of(new SquareTrendFeedCardItem(1, TREND, null,
                System.currentTimeMillis(), null, "sunrise over the bay", null, 0, 5, 0, null, null, null, null, null, null, null)));
        home.server().answer("getSquareTrendList",
                new GetSquareTrendListResponse(0, null, "p1", 2, null, new SquareTrendFeedCardGroup(cards)));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        // The list's pull-down runs on the main looper's clock.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "sunrise over the bay");
        }));
        assertEquals(1, home.server().callsOf("getSquareTrendList"));
    }
}
