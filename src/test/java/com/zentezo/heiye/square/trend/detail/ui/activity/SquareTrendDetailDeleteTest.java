/*
 * Robolectric tests that prime home.server() with getTrendDetail and deleteTrend answers, open the
 * trend page from the logged-in home, and drive a delete through the page's dialogs. Each test
 * logs in and sets the answers before the page starts. The helpers inDialog and tap find a
 * labelled view in the topmost dialog fragment and click it. Each test then checks what the page
 * did and reads the deleteTrend request the server recorded: the trend's ID, plus 0 or the
 * comment's ID as commentID.
 */
package com.zentezo.heiye.square.trend.detail.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;

import fm.lizhi.hy.asset.protocol.SquareTrendComment;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem;
import fm.lizhi.hy.asset.protocol.TrendUserInfo;
import fm.lizhi.hy.live.protocol.BasicUserInfo;
import fm.lizhi.hy.social.protocol.service.DeleteTrendResponse;
import fm.lizhi.hy.social.protocol.service.GetTrendDetailResponse;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deleting from a trend's page: the author's trend (the page's menu) or the user's own comment (a long press); the confirmed delete goes to the server, then the page closes or the comment leaves its list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendDetailDeleteTest {

    /**
     * The trend both tests load, and the ID each expects back as the request's trendID.
     */
    private static final long TREND = 7008L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The view reading text in the dialog the page shows last. */
    private static View inDialog(SquareTrendDetailActivity page, String text) throws InterruptedException {
        // A one-slot array lets the lambda given to waitFor store the match, because a lambda can
        // only capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            List<Fragment> shown = page.getSupportFragmentManager().getFragments();
            // Walking from the end of the fragment list searches the last-listed fragments first,
            // and the loop stops at the first match. So a confirm dialog listed after the menu is
            // searched before the menu.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                // A DialogFragment whose dialog is still null has no window to search yet, so it
                // is passed over on this check.
                if (shown.get(i) instanceof DialogFragment && ((DialogFragment) shown.get(i)).getDialog() != null) {
                    found[0] = LoggedInHome.findText(((DialogFragment) shown.get(i)).getDialog().getWindow().getDecorView(), text);
                }
            }
            // The lambda reports whether a view was found, and the assert below names the text if
            // none ever was.
            return found[0] != null;
        });
        assertNotNull("no dialog shows " + text, found[0]);
        return found[0];
    }

    /**
     * Climbs from the found view to the nearest ancestor with a click listener and clicks that,
     * since the text itself is often a label inside a clickable row.
     */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void theUsersOwnTrendDeletedFromItsPageGoesToTheServerAndThePageCloses() throws Exception {
        LoggedInHome.logIn();
        // The answer holds the trend with the text "my old post", authored by user 1001, and an
        // empty comment list.
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, new TrendUserInfo(new BasicUserInfo(1001L, "Ada", null, 1, 20),
                        null, null, null, null), System.currentTimeMillis(), null, "my old post",
                        null, 0, 0, 0, null, null, null, null, null, null, null),
                List.of(), null));
        home.server().answer("deleteTrend", new DeleteTrendResponse(0, null));
        Application app = RuntimeEnvironment.getApplication();
        // The page is started from the home activity. Start.nextStarted then yields the intent
        // that call launched, which home.open turns into a running activity.
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        assertTrue(LoggedInHome.showsText(page.findViewById(R.id.recyclerView), "my old post"));

        // The first dialog is the menu holding the delete entry and the second is the
        // confirmation, so deleteTrend should only be sent after both taps.
        page.findViewById(R.id.iconMore).performClick();
        tap(inDialog(page, app.getString(R.string.square_trend_delete)));
        tap(inDialog(page, app.getString(R.string.confirm)));

        // For the trend itself, a finished delete shows up as the page closing.
        assertTrue(waitFor(page::isFinishing));
        Map<?, ?> sent = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("deleteTrend")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) sent.get("trendID")).longValue());
        // Here commentID is 0, while the comment test below expects the comment's own ID in that
        // field.
        assertEquals(0L, ((Number) sent.get("commentID")).longValue());
    }

    @Test
    public void theUsersOwnCommentDeletedFromTheTrendsPageGoesToTheServerAndLeavesTheList() throws Exception {
        LoggedInHome.logIn();
        // The comment's author is user 1001 and the trend's author is 2002, so on this page the
        // comment is what belongs to user 1001.
        TrendUserInfo me = new TrendUserInfo(new BasicUserInfo(1001L, "Ada", null, 1, 20), null, null, null, null);
        // The detail answer carries one comment, "said too much", whose 81L is the value expected
        // later as commentID.
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, new TrendUserInfo(new BasicUserInfo(2002L, "Bo", null, 1, 20),
                        null, null, null, null), System.currentTimeMillis(), null, "a walk by the river",
                        null, 0, 0, 1, null, null, null, null, null, null, null),
                List.of(new SquareTrendComment("c1", 2, me, 81L, "said too much", null, null, 0, null,
                        System.currentTimeMillis(), 0, 0, null, 0)), null));
        home.server().answer("deleteTrend", new DeleteTrendResponse(0, null));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Position 2 only exists once the adapter holds more than two items, so the test waits for
        // that before scrolling there.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "said too much"));

        // The text's view is climbed up to the list's direct child, the row whose long press opens
        // the comment's menu.
        View row = LoggedInHome.findText(list, "said too much");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performLongClick();
        tap(inDialog(page, app.getString(R.string.square_trend_delete)));
        tap(inDialog(page, app.getString(R.string.confirm)));

        // The comment's text disappearing from the list shows it was removed after the confirmed
        // delete.
        assertTrue(waitFor(() -> LoggedInHome.findText(list, "said too much") == null));
        Map<?, ?> sent = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("deleteTrend")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) sent.get("trendID")).longValue());
        assertEquals(81L, ((Number) sent.get("commentID")).longValue());
        // Unlike the trend delete, removing a comment leaves the page open.
        assertFalse(page.isFinishing());
    }
}
