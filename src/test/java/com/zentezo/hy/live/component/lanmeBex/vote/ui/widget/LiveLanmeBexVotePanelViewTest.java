/*
 * Tests the vote panel against a test AppServer that answers named calls. The first test answers
 * getVoteInfo with a two-player vote and checks three things: the panel's start callback fires
 * once, the request carries vote 9 and live 43, and the data manager singleton holds vote 9 as
 * running. The second test answers with a topic vote, clicks the second option and then the vote
 * button. It checks the voteTopic request, the refetch of the vote and the button becoming
 * unclickable. Both tests share a login, server and bare activity that teardown removes.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.lanmeBex.vote.callback.LiveLanmeBexVoteStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import fm.lizhi.hy.live.protocol.LiveVoteBasicInfo;
import fm.lizhi.hy.live.protocol.LiveVoteMultipleInfo;
import fm.lizhi.hy.live.protocol.LiveVotePlayerInfo;
import fm.lizhi.hy.live.protocol.LiveVoteStateInfo;
import fm.lizhi.hy.live.protocol.LiveVoteTopicInfo;
import fm.lizhi.hy.live.protocol.LiveVoteTopicOption;
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo;
import fm.lizhi.hy.protocol.live.response.ResponseVoteTopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A vote push in the room: the room's vote panel asks for the vote and, the server saying it runs, holds it as running and tells the room it started; a listener votes on a topic from it. */
@RunWith(RobolectricTestRunner.class)
public class LiveLanmeBexVotePanelViewTest {

    /**
     * Carried in each push and answer, and checked in the getVoteInfo request.
     */
    private static final long LIVE_ID = 43L;
    private AppServer server;
    private ActivityController<BaseActivity> screen;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        screen.pause().stop().destroy();
        LoggedInHome.stop(server);
        // The data manager singleton keeps the running vote, so it is cleared for later tests.
        LiveLanmeBexVoteDataManager.get().clear();
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void aRunningVotesPushIsFetchedHeldAsRunningAndStartsTheRoomsVote() throws Exception {
        // A mutable list holding two players, the only players the answer carries.
        List<LiveVotePlayerInfo> players = new ArrayList<>(List.of(
                new LiveVotePlayerInfo(null, null, 3L), new LiveVotePlayerInfo(null, null, 1L)));
        // Vote 9 in live 43, with two players in the multiple info and no topic.
        server.answer("getVoteInfo", new ResponseGetVoteInfo(null, null, 1,
                new LiveVoteBasicInfo(9L, LIVE_ID, null, null, 1),
                new LiveVoteStateInfo(1, 60, null),
                new LiveVoteMultipleInfo(null, null, 4L, players, null), null));
        // The panel the room's fragment inflates over its seats, its start callback the room's float container.
        LiveLanmeBexVotePanelView panel = new LiveLanmeBexVotePanelView(screen.get());
        screen.get().setContentView(panel);
        AtomicInteger started = new AtomicInteger();
        // The callback is set before initVoteParams so the start cannot be missed; the counter
        // checks that it fires exactly once.
        panel.setLiveLanmeBexVoteStateCallBack(new LiveLanmeBexVoteStateCallBack() {
            @Override
            public void voteStart() {
                started.incrementAndGet();
            }

            // Left empty because only the start is counted here.
            @Override
            public void voteEnd() {
            }
        });
        LiveLanmeBexVotePushInfoBizModel push = new LiveLanmeBexVotePushInfoBizModel();
        push.setLiveId(LIVE_ID);
        push.setVoteId(9L);

        // Starts the panel's getVoteInfo fetch for vote 9.
        panel.initVoteParams(push);

        assertTrue("the room told the vote started", waitFor(() -> started.get() == 1));
        // Each recorded call pairs a name with a map whose "request" entry holds the request's
        // fields. The numbers are read through Number because their boxed type is not fixed.
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("getVoteInfo")).findFirst()
                .orElseThrow().getValue().get("request");
        assertEquals(9L, ((Number) request.get("voteId")).longValue());
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());
        // After the answer, the singleton reports a vote running and holds its id 9.
        assertTrue(LiveLanmeBexVoteDataManager.get().isVoting());
        assertEquals(9L, LiveLanmeBexVoteDataManager.get().getVoteId());
    }

    @Test(timeout = 60000)
    public void aTopicVotesChosenOptionIsVotedAndTheServersAnswerShowsItVoted() throws Exception {
        // The first answer has voted option 0, meaning none of the topic's options (11 or 12) is
        // voted yet.
        server.answer("getVoteInfo", topicVote(0L));
        server.answer("voteTopic", new ResponseVoteTopic(null));
        LiveLanmeBexVotePanelView panel = new LiveLanmeBexVotePanelView(screen.get());
        screen.get().setContentView(panel);
        LiveLanmeBexVotePushInfoBizModel push = new LiveLanmeBexVotePushInfoBizModel();
        push.setLiveId(LIVE_ID);
        push.setVoteId(9L);
        panel.initVoteParams(push);

        RecyclerView[] options = new RecyclerView[1];
        // The options list sits inside the top topic view, so the lookup is retried until it
        // exists with both options bound.
        assertTrue("the topic's options", waitFor(() -> {
            View topic = panel.findViewById(R.id.topFirstView);
            options[0] = topic == null ? null : topic.findViewById(R.id.rvOptionContainer);
            return options[0] != null && options[0].getAdapter() != null && options[0].getAdapter().getItemCount() == 2;
        }));
        // RecyclerView only creates row views during measure and layout, so without this
        // findViewHolderForAdapterPosition would return null.
        options[0].measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options[0].layout(0, 0, 1000, 2000);
        // The second option, then the vote button; the server then holds it as this user's vote.
        server.answer("getVoteInfo", topicVote(12L));
        // Position 1 is the second option, 12 "Noodles".
        options[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        View vote = panel.findViewById(R.id.ivOperation);
        vote.performClick();

        assertTrue("the vote", waitFor(() -> server.callsOf("voteTopic") == 1));
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("voteTopic")).findFirst()
                .orElseThrow().getValue().get("request");
        assertEquals(9L, ((Number) request.get("voteId")).longValue());
        // The voted option is the one clicked, 12.
        assertEquals(12L, ((Number) request.get("optionId")).longValue());
        // The yes has the panel fetch the vote again, which shows the option voted and the button spent.
        assertTrue("the vote fetched again", waitFor(() -> server.callsOf("getVoteInfo") == 2 && !vote.isClickable()));
    }

    /**
     * Builds a topic vote answer for vote 9 in live 43, "Lunch?" with options 11 "Rice" and 12
     * "Noodles". votedOptionId 0 matches neither option, and 12 marks "Noodles" as this user's
     * vote.
     */
    private static ResponseGetVoteInfo topicVote(long votedOptionId) {
        return new ResponseGetVoteInfo(null, null, 3,
                new LiveVoteBasicInfo(9L, LIVE_ID, null, null, 1),
                new LiveVoteStateInfo(1, 60, null), null,
                new LiveVoteTopicInfo("Lunch?", 0L, new ArrayList<>(List.of(
                        new LiveVoteTopicOption(11L, "Rice", 0L), new LiveVoteTopicOption(12L, "Noodles", 0L))), votedOptionId));
    }
}
