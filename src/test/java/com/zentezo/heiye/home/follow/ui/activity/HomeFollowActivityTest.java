/*
 * Drives the followed users' live page through the LoggedInHome rule. Each test stubs op 12663
 * with one live user, written as a JSON string inside a protobuf response, and starts the page
 * from a plain activity. It then opens the intent that start produced and polls the page's list
 * until the user arrives. One test checks the bound row's description and that the op was sent;
 * the other taps the row and checks that a private chat with that user starts.
 */
package com.zentezo.heiye.home.follow.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The followed users' live page: its first refresh asks the server for the followed users live (op 12663) and lists them. */
@RunWith(RobolectricTestRunner.class)
public class HomeFollowActivityTest {

    /**
     * The op number the stub answers under and that opRequests is keyed by.
     */
    private static final int LIVE_TREND_OP = 12663;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void thePageListsTheFollowedUsersLive() throws Exception {
        LoggedInHome.logIn();
        // buildPartial skips protobuf's required-field check, so only the rcode and the user list
        // are set.
        home.server().answerOp(LIVE_TREND_OP, ZalneRaBusiness.ResponsePPGetLiveTrend.newBuilder().setRcode(0)
                .addLiveTrendUsers("{\"simpleUser\":{\"userId\":2002,\"name\":\"Mira\"},\"desc\":\"singing now\",\"onlineStatusCode\":1}")
                .buildPartial().toByteArray());
        // A bare, fully set-up activity serves as the one the page is started from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFollowActivity.Companion.start(from);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        RecyclerView list = home.open(HomeFollowActivity.class, started).findViewById(R.id.recyclerView);

        LzMultipleItemAdapter<?> rows = (LzMultipleItemAdapter<?>) list.getAdapter();
        // Each poll runs 100 ms of main-looper time so that work the response posts to the main
        // thread can bind its rows; the wait ends once a live-user row is in the adapter.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getData().stream().anyMatch(r -> r instanceof FollowLiveTrendPlayerBean);
        }));
        FollowLiveTrendPlayerBean user = (FollowLiveTrendPlayerBean) rows.getData().stream()
                .filter(r -> r instanceof FollowLiveTrendPlayerBean).findFirst().get();
        assertEquals("singing now", user.getDesc());
        // Only that the op was sent is checked, not what its request held.
        assertTrue(home.server().opRequests.containsKey(LIVE_TREND_OP));
    }

    @Test
    public void aFollowedUsersRowTappedOpensTheChatWithThem() throws Exception {
        LoggedInHome.logIn();
        // The user's action is itself a JSON string inside the user's JSON, hence the double
        // escaping.
        home.server().answerOp(LIVE_TREND_OP, ZalneRaBusiness.ResponsePPGetLiveTrend.newBuilder().setRcode(0)
                .addLiveTrendUsers("{\"simpleUser\":{\"userId\":2002,\"name\":\"Mira\"},\"desc\":\"singing now\",\"onlineStatusCode\":1,\"action\":\"{\\\"type\\\":7,\\\"id\\\":\\\"9\\\"}\"}")
                .buildPartial().toByteArray());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFollowActivity.Companion.start(from);
        RecyclerView list = home.open(HomeFollowActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(list, "singing now");
        }));
        // Climbs from the description's text view to the list's direct child, the row view a tap
        // on the item goes to.
        android.view.View row = LoggedInHome.findText(list, "singing now");
        while (row.getParent() != list) row = (android.view.View) row.getParent();

        // Moves the main looper's clock a second on, so anything posted with a delay since opening
        // has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();

        Intent chat = Start.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals("com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity", chat.getComponent().getClassName());
        // The chat is for user 2002, the simpleUser id in the stubbed JSON.
        assertEquals(2002L, chat.getLongExtra("user_id", 0L));
    }
}
