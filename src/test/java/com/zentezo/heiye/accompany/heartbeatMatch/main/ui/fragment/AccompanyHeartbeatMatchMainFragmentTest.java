/*
 * Drives the home's accompany tab against the fake server. Each test scripts one or two heartbeat
 * match cards, opens the home and clicks the tab. It then draws the card stack once and taps like
 * or unlike. The main looper runs in 100 ms steps until the request for that swipe is recorded.
 * The like test goes on through the server's match answer to the popup and the chat it opens.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.home.ui.activity.NavBarActivity;

import fm.lizhi.hy.asset.protocol.HeartBeatMatchAnchor;
import fm.lizhi.hy.social.protocol.service.ResponseGetHeartBeatMatchAnchorList;
import fm.lizhi.hy.social.protocol.service.ResponseMatchHeartBeatMatchAnchor;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home's accompany tab: the heartbeat match cards the server gives, and a liked card's match. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class AccompanyHeartbeatMatchMainFragmentTest {

    /**
     * Index handed to clickTab to pick the accompany tab.
     */
    private static final int ACCOMPANY_TAB = 1;
    /**
     * User id of the top card. The tests expect it in the like and skip requests and in the chat
     * intent.
     */
    private static final long ANCHOR = 6006L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theAccompanyTabShowsTheServersCardsAndALikedCardIsMatched() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getHeartBeatMatchAnchorList", new ResponseGetHeartBeatMatchAnchorList(
                List.of(new HeartBeatMatchAnchor("Bay", "Leo", null, 0, null, 12, "Mira", 24, "", "hello there", ANCHOR, 1)),
                "", 20, 300, 0, null));
        // The match answer the server gives for the liked card.
        home.server().answer("matchHeartBeatMatchAnchor", new ResponseMatchHeartBeatMatchAnchor("", 0, null, 2));
        NavBarActivity nav = home.openHome();
        // clickTab returns the tab's fragment, whose view holds the card stack.
        Fragment tab = LoggedInHome.clickTab(nav, ACCOMPANY_TAB);
        View page = tab.getView();
        assertTrue(LoggedInHome.showsText(page, "Mira"));

        // A frame draws the card stack (the like's swipe animates on the canvas of its last draw).
        page.findViewById(R.id.rvCardContainer).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        page.findViewById(R.id.hyEffectViewLike).performClick();
        // Each poll advances the main looper by 100 ms, moving the swipe animation on until the
        // match request goes out.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.server().callsOf("matchHeartBeatMatchAnchor") == 1;
        }));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("matchHeartBeatMatchAnchor")).findFirst().get().getValue().get("request");
        // The match request names the liked card's user.
        assertEquals(ANCHOR, ((Number) asked.get("targetUserId")).longValue());

        // The match the server confirms pops up; saying hello opens the chat with the matched user.
        AccompanyHeartbeatMatchMainFragment match = (AccompanyHeartbeatMatchMainFragment) tab.getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AccompanyHeartbeatMatchMainFragment).findFirst().get();
        // The popup follows the match answer, so the test polls for it.
        assertTrue(waitFor(() -> match.getPopWindow() != null && match.getPopWindow().getPopupWindow().isShowing()));
        match.getPopWindow().getContentView().findViewById(R.id.viewButtonSayHello).performClick();
        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        // The chat intent carries the matched user's id as user_id.
        assertEquals(ANCHOR, chat.getLongExtra("user_id", 0L));
    }

    @Test
    public void theUnlikeButtonSkipsTheTopCardOfAStack() throws Exception {
        LoggedInHome.logIn();
        // Two cards, with ANCHOR on top and ANCHOR + 1 under it, so unlike acts on a real stack.
        home.server().answer("getHeartBeatMatchAnchorList", new ResponseGetHeartBeatMatchAnchorList(List.of(
                new HeartBeatMatchAnchor("Bay", "Leo", null, 0, null, 12, "Mira", 24, "", "hello there", ANCHOR, 1),
                new HeartBeatMatchAnchor("Cove", "Leo", null, 0, null, 12, "Noa", 22, "", "hi", ANCHOR + 1, 1)),
                "", 20, 300, 0, null));
        NavBarActivity nav = home.openHome();
        View page = LoggedInHome.clickTab(nav, ACCOMPANY_TAB).getView();
        assertTrue(LoggedInHome.showsText(page, "Mira"));

        // Draws the stack once, as the like test does, before the swipe.
        page.findViewById(R.id.rvCardContainer).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        page.findViewById(R.id.imgHeartBeatUnlike).performClick();

        // The top card of the two is swiped out and goes to the server as skipped (operate type 2), not liked.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.server().callsOf("operateHeartBeatMatchCard") == 1;
        }));
        Map<?, ?> sent = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("operateHeartBeatMatchCard")).findFirst().get().getValue().get("request");
        assertEquals(2, ((Number) sent.get("type")).intValue());
        // The skip names the top card, not the one under it.
        assertEquals(ANCHOR, ((Number) sent.get("targetUserId")).longValue());
        // No like goes to the server for the skipped card.
        assertEquals(0, home.server().callsOf("matchHeartBeatMatchAnchor"));
    }
}
