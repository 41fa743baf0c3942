/*
 * A Robolectric test that launches the square's topic list page from a plain activity and waits
 * for its first load to fill the list. It then checks that the first row is the server's topic and
 * that the request asked for source 2.
 */
package com.zentezo.heiye.square.trend.topic.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;

import fm.lizhi.hy.asset.protocol.SquareTrendFeedTopicCardDetailItem;
import fm.lizhi.hy.social.protocol.service.GetTopicListResponse;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The square's topic list: its first refresh asks the server for the hot topics (getTopicList, source 2) and lists them. */
@RunWith(RobolectricTestRunner.class)
public class SquareTrendTopicListActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void theTopicListTakesTheServersTopics() throws Exception {
        LoggedInHome.logIn();
        // A single topic, 3003, "Night songs", is the whole answer.
        home.server().answer("getTopicList", new GetTopicListResponse(null, null,
                List.of(new SquareTrendFeedTopicCardDetailItem(3003L, "", "", "Night songs", "songs after dark", "", 1))));
        // A plain activity acts as the launcher; the intent it starts is read back from the
        // application.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SquareTrendTopicListActivity.Companion.startActivity(from);
        Intent started = Start.nextStarted(RuntimeEnvironment.getApplication());
        RecyclerView list = home.open(SquareTrendTopicListActivity.class, started).findViewById(R.id.topicRecyclerView);

        LzMultipleItemAdapter<?> rows = (LzMultipleItemAdapter<?>) list.getAdapter();
        // The refresh is asynchronous, so the test waits for a topic row; row 0 must then be that
        // topic, or the cast below fails.
        assertTrue(waitFor(() -> rows.getData().stream().anyMatch(r -> r instanceof SquareTrendTopicListItemBean)));
        SquareTrendTopicListItemBean topic = (SquareTrendTopicListItemBean) rows.getData().get(0);
        assertEquals(3003L, topic.getTopicID());
        assertEquals("Night songs", topic.getTitle());
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getTopicList")).findFirst().get().getValue().get("request");
        // Source 2 is the value the request must carry for the hot topic list.
        assertEquals(2, ((Number) asked.get("source")).intValue());
    }
}
