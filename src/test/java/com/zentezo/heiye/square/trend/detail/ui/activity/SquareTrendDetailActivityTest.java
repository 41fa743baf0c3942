package com.zentezo.heiye.square.trend.detail.ui.activity;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider;
import com.zentezo.heiye.square.trend.main.db.bean.SquareTrendMainStorageBean;

import fm.lizhi.hy.asset.protocol.SquareTrendComment;
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardItem;
import fm.lizhi.hy.asset.protocol.TrendUserInfo;
import fm.lizhi.hy.live.protocol.BasicUserInfo;
import fm.lizhi.hy.social.protocol.service.GetTrendDetailResponse;
import fm.lizhi.hy.social.protocol.service.LikeTrendResponse;
import fm.lizhi.hy.social.protocol.service.PublishTrendResponse;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A trend's page: it shows the comments the server gives, a reply sent to the trend joins them, and a reply to a comment shows under it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class SquareTrendDetailActivityTest {

    private static final long TREND = 7007L;

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The trends and comments the app keeps are cached for the process; the next test's page has kept none. */
    @After
    public void forgetTrends() {
        SquareTrendMainStorageProvider.Companion.get().clearCache();
    }

    private static SquareTrendComment comment(long id, String text) {
        return new SquareTrendComment("c" + id, 2, null, id, text, null, null, 0, null,
                System.currentTimeMillis(), 0, 0, null, 0);
    }

    @Test
    public void theTrendsPageShowsItsCommentsAndAReplySentJoinsThem() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(comment(71L, "what a shore")), null));
        home.server().answer("publishTrend", new PublishTrendResponse(0, null, TREND, comment(72L, "lovely light")));
        Application app = RuntimeEnvironment.getApplication();
        // What a trend card's tap on the home's square tab does (SquareTrendFeedFragment.onItemClick).
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The comments follow the trend card and its divider.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "what a shore"));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("getTrendDetail")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) asked.get("trendID")).longValue());

        page.findViewById(R.id.tvCommentReply).performClick();
        ((EditText) page.findViewById(R.id.sendCommentView).findViewById(R.id.etContent)).setText("lovely light");
        page.findViewById(R.id.sendCommentView).findViewById(R.id.tvSend).performClick();
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(list, "lovely light");
        }));
        Map<?, ?> sent = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("publishTrend")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) sent.get("trendID")).longValue());
        assertEquals("lovely light", sent.get("contentTxt"));
    }

    @Test
    public void aTrendsPageRebuiltFromItsSavedStateAsksForTheSameTrend() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(comment(71L, "what a shore")), null));
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        ActivityController<SquareTrendDetailActivity> page = Robolectric.buildActivity(SquareTrendDetailActivity.class,
                Start.nextStarted(RuntimeEnvironment.getApplication())).setup();
        assertTrue(waitFor(() -> home.server().callsOf("getTrendDetail") == 1));

        // What a rotation does: the page is built again from the state it saved.
        page.recreate();

        assertTrue(waitFor(() -> home.server().callsOf("getTrendDetail") == 2));
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("getTrendDetail"))
                .reduce((first, second) -> second).get().getValue().get("request");
        assertEquals(TREND, ((Number) asked.get("trendID")).longValue());
        page.pause().stop().destroy();
    }

    /**
     * The comment box's send, tapped with nothing typed, sends nothing and adds no comment: it starts disabled, as its
     * text watcher keeps it for empty text. A comment typed after it is the one request the server gets.
     */
    @Test
    public void aCommentSendTappedWithNothingTypedDoesNothing() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(comment(71L, "what a shore")), null));
        home.server().answer("publishTrend", new PublishTrendResponse(0, null, TREND, comment(72L, "lovely light")));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        int items = list.getAdapter().getItemCount();

        page.findViewById(R.id.tvCommentReply).performClick();
        View send = page.findViewById(R.id.sendCommentView).findViewById(R.id.tvSend);
        tap(send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(items, list.getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.sendCommentView).findViewById(R.id.etContent)).setText("lovely light");
        tap(send);

        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > items));
        assertEquals(items + 1, list.getAdapter().getItemCount());
        List<Map<?, ?>> sent = home.server().calls.stream().filter(c -> c.getKey().equals("publishTrend"))
                .map(c -> (Map<?, ?>) c.getValue().get("request")).collect(java.util.stream.Collectors.toList());
        assertEquals(1, sent.size());
        assertEquals("lovely light", sent.get(0).get("contentTxt"));
    }

    /** A finger's tap on the view, which a disabled view takes without a click. */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void aReplyToACommentTappedGoesToTheServerAndShowsUnderTheComment() throws Exception {
        LoggedInHome.logIn();
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(comment(71L, "what a shore")), null));
        SquareTrendComment answered = comment(71L, "what a shore");
        answered.childCommentList = new java.util.ArrayList<>(List.of(comment(73L, "it really is")));
        home.server().answer("publishTrend", new PublishTrendResponse(0, null, TREND, answered));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "what a shore"));

        View row = LoggedInHome.findText(list, "what a shore");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        ((EditText) page.findViewById(R.id.sendCommentView).findViewById(R.id.etContent)).setText("it really is");
        page.findViewById(R.id.sendCommentView).findViewById(R.id.tvSend).performClick();

        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return LoggedInHome.holdsText(list, "it really is");
        }));
        Map<?, ?> sent = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("publishTrend")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) sent.get("trendID")).longValue());
        assertEquals(71L, ((Number) sent.get("commentID")).longValue());
        assertEquals("it really is", sent.get("contentTxt"));
        // The reply joins the comment's replies; the comment is not listed a second time.
        assertEquals(1, count(list, "what a shore"));
    }

    private static int count(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        int found = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found += count(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void aCommentsPictureTappedOpensItsPreviewWhichATapCloses() throws Exception {
        LoggedInHome.logIn();
        SquareTrendComment withPicture = new SquareTrendComment("c74", 2, null, 74L, "the harbour at noon", null,
                "https://example.com/harbour.jpg", 0, null, System.currentTimeMillis(), 0, 0, null, 0);
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(withPicture), null));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "the harbour at noon"));
        View row = LoggedInHome.findText(list, "the harbour at noon");
        while (row.getParent() != list) row = (View) row.getParent();

        row.findViewById(R.id.cardView).performClick();

        android.content.Intent preview = Start.nextStarted(app);
        assertEquals(List.of("https://example.com/harbour.jpg"),
                preview.getStringArrayListExtra(SquareTrendDetailImageSimplePreviewActivity.KEY_URL_LIST));
        SquareTrendDetailImageSimplePreviewActivity shown = home.open(SquareTrendDetailImageSimplePreviewActivity.class, preview);
        RecyclerView pages = (RecyclerView) ((ViewGroup) shown.findViewById(R.id.imageViewPager)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
        // A tap on the picture closes the preview.
        assertTrue(waitFor(() -> pages.getChildCount() > 0));
        pages.getChildAt(0).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aCommentLikedGoesToTheServerAndTheCommentCountsTheLike() throws Exception {
        LoggedInHome.logIn();
        SquareTrendComment liked = new SquareTrendComment("c75", 2, null, 75L, "the light on the water", null, null, 0,
                null, System.currentTimeMillis(), 4, 0, null, 0);
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(liked), null));
        home.server().answer("likeTrend", new LikeTrendResponse(0, null));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "the light on the water"));
        View row = LoggedInHome.findText(list, "the light on the water");
        while (row.getParent() != list) row = (View) row.getParent();
        View likeView = row.findViewById(R.id.trendLikeView);

        likeView.findViewById(R.id.ivLike).performClick();

        assertTrue(waitFor(() -> home.server().callsOf("likeTrend") == 1));
        Map<?, ?> like = (Map<?, ?>) home.server().calls.stream()
                .filter(c -> c.getKey().equals("likeTrend")).findFirst().get().getValue().get("request");
        assertEquals(TREND, ((Number) like.get("trendID")).longValue());
        assertEquals(75L, ((Number) like.get("commentID")).longValue());
        assertEquals(1, ((Number) like.get("operateType")).intValue());
        // The app keeps the comment liked with one like more (under the comment's id), the state its row shows once the
        // like's effect has started.
        SquareTrendMainStorageBean[] kept = new SquareTrendMainStorageBean[1];
        assertTrue(waitFor(() -> {
            SquareTrendMainStorageProvider.Companion.get().getTrend(75L, t -> { kept[0] = t; return kotlin.Unit.INSTANCE; });
            return kept[0] != null && kept[0].isMyLike() && kept[0].getLikeCount() == 5;
        }));
    }

    @Test
    public void aCommentsRepliesAreLoadedWhenItsLoadMoreIsTapped() throws Exception {
        LoggedInHome.logIn();
        // isLastPage 1: the comment has replies not sent with it.
        SquareTrendComment withReplies = new SquareTrendComment("c76", 1, null, 76L, "who took this", null, null, 0,
                null, System.currentTimeMillis(), 0, 0, null, 1);
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(withReplies), null));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "who took this"));
        View row = LoggedInHome.findText(list, "who took this");
        while (row.getParent() != list) row = (View) row.getParent();
        View loadMore = row.findViewById(R.id.llLoadMoreContainer);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        SquareTrendComment answered = new SquareTrendComment("c76", 2, null, 76L, "who took this", null, null, 0,
                null, System.currentTimeMillis(), 0, 0, new java.util.ArrayList<>(List.of(comment(77L, "my sister did"))), 1);
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d2", 2, null, List.of(answered), null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        loadMore.performClick();

        // The reply answered joins the comment's reply list, shown in the load-more row's stead.
        RecyclerView replies = row.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, replies.getVisibility());
        Map<?, ?> asked = (Map<?, ?>) home.server().calls.stream().filter(c -> c.getKey().equals("getTrendDetail"))
                .reduce((first, second) -> second).get().getValue().get("request");
        assertEquals(TREND, ((Number) asked.get("trendID")).longValue());
        assertEquals(76L, ((Number) asked.get("targetCommentID")).longValue());
        assertEquals(View.GONE, loadMore.getVisibility());
    }

    @Test
    public void aCommentersNameTappedOpensTheirProfile() throws Exception {
        LoggedInHome.logIn();
        SquareTrendComment byBo = new SquareTrendComment("c78", 2,
                new TrendUserInfo(new BasicUserInfo(2002L, "Bo", null, 1, 20), null, null, null, null),
                78L, "lovely colours", null, null, 0, null, System.currentTimeMillis(), 0, 0, null, 0);
        home.server().answer("getTrendDetail", new GetTrendDetailResponse(0, null, "d1", 2,
                new SquareTrendFeedCardItem(1, TREND, null, System.currentTimeMillis(), null, "the tide came in",
                        null, 0, 3, 1, null, null, null, null, null, null, null),
                List.of(byBo), null));
        Application app = RuntimeEnvironment.getApplication();
        SquareTrendDetailActivity.Companion.start(home.openHome(), TREND, 0L, null);
        SquareTrendDetailActivity page = home.open(SquareTrendDetailActivity.class, Start.nextStarted(app));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 2));
        list.scrollToPosition(2);
        assertTrue(LoggedInHome.showsText(list, "lovely colours"));
        View row = LoggedInHome.findText(list, "lovely colours");
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("Bo", ((TextView) row.findViewById(R.id.tvNickname)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.tvNickname).performClick();

        android.content.Intent profile = Start.nextStarted(app);
        assertEquals(MineProfileMainUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2002L, profile.getLongExtra("KEY_USER_ID", 0L));
    }
}
