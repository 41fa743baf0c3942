/*
 * A Robolectric test that opens the home screen's square tab and clicks the topic area of a feed
 * card. It then waits for the topic page to list the trend the server gave for that topic and
 * checks the topic id sent in the request. The card helper builds feed cards for both the square
 * feed answer and the topic feed answer.
 */
package com.zentezo.heiye.square.trend.topic.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedBaseCardItemView;

import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem;
import fm.lizhi.hy.social.protocol.service.GetSquareTrendListResponse;
import fm.lizhi.hy.social.protocol.service.GetTopicTrendListResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A topic's page: opened from a square card's topic, it lists the trends the server gives for that topic. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendTopicFeedActivityTest {

    /**
     * The square tab's index in the home nav bar, passed to clickTab.
     */
    private static final int SQUARE_TAB = 2;
    /**
     * The topic id placed on both cards and expected in the getTopicTrendList request.
     */
    private static final long TOPIC = 4004L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /**
     * Builds a card of type 1 with the given trend id, text and topic, timed at now, with zero
     * counts and every other field null.
     */
    private static SquareTrendFeedCardItem card(long trend, String text, SquareTrendFeedTopicCardDetailItem topic) {
        return new SquareTrendFeedCardItem(1, trend, null, System.currentTimeMillis(), null, text, topic,
                0, 0, 0, null, null, null, null, null, null, null);
    }

    @Test
    public void aCardsTopicOpensTheTopicsPageWithItsTrends() throws Exception {
        SquareTrendFeedTopicCardDetailItem topic = new SquareTrendFeedTopicCardDetailItem(TOPIC, "", "", "Tides", "", "", 1);
        home.server().answer("getSquareTrendList", new GetSquareTrendListResponse(0, null, "p1", 2, null,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(card(5101L, "low tide walk", topic))))));
        // The topic answer holds a different trend, 5102, so finding its text shows the list came
        // from getTopicTrendList and not from the square feed.
        home.server().answer("getTopicTrendList", new GetTopicTrendListResponse(0, null, "t1", 2,
                new SquareTrendFeedCardGroup(new ArrayList<>(List.of(card(5102L, "spring tide tonight", topic)))), topic));
        LoggedInHome.logIn();
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, SQUARE_TAB).getView();
        // Each poll moves the main looper on by 100 ms so the asynchronous feed load can finish.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(page, "low tide walk");
        }));
        View card = LoggedInHome.findText(page, "low tide walk");
        while (!(card instanceof SquareTrendFeedBaseCardItemView)) card = (View) card.getParent();
        // llTopicContainer is the card's topic area, and clicking it starts the topic page.
        card.findViewById(R.id.llTopicContainer).performClick();

        Application app = RuntimeEnvironment.getApplication();
        SquareTrendTopicFeedActivity topicPage = home.open(SquareTrendTopicFeedActivity.class, Start.nextStarted(app));
        // The text search is limited to flFeedContainer, so it finds only what the topic page's
        // list shows.
        View list = topicPage.findViewById(R.id.flFeedContainer);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(list, "spring tide tonight");
        }));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getTopicTrendList")).findFirst().get().getValue().get("request");
        // The topic id is read as a Number, because the recorded map does not fix its boxed type.
        assertEquals(TOPIC, ((Number) asked.get("topicID")).longValue());
    }
}
