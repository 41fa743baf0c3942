/*
 * Checks that the input field fetches the room's quick emotions and hands a tapped one to its
 * listener. The server's getQuickEmotionList answer is queued first, then the field is built on a
 * BaseActivity and set as its content view, which lets its fetch find that answer. The editor is
 * kept in a field so teardown can release it even when an assertion fails midway. The tap goes
 * through a view holder the test creates and binds itself, so it does not depend on the
 * RecyclerView having laid out its rows.
 */
package com.zentezo.hy.live.component.roomOperation.inputField.ui.widget;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;

import fm.lizhi.hy.live.protocol.LiveQuickEmotionInfo;
import fm.lizhi.hy.live.protocol.service.ResponseGetQuickEmotionList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The input field's quick emotion bar: it lists the room's quick emotions the server gives, and a tapped one is sent as the room's emotion. */
@RunWith(RobolectricTestRunner.class)
public class LiveEmojiMsgEditorQuickEmotionTest {

    private static final long LIVE_ID = 71L;
    private AppServer server;
    private ActivityController<BaseActivity> room;
    /**
     * Set as soon as the field is built and left null if the test never gets that far, which
     * teardown checks.
     */
    private LiveEmojiMsgEditor editor;

    @Before
    public void start() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        LivePlayerHelper.getInstance().setLiveId(LIVE_ID);
        server = AppServer.start();
        room = Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        // What the room does when it closes: the field leaves the event bus.
        if (editor != null) editor.releaseResources();
        room.pause().stop().destroy();
        LoggedInHome.stop(server);
        LivePlayerHelper.getInstance().setLiveId(0L);
        SessionManager.getSessionHelper().logout();
    }

    @Test(timeout = 60000)
    public void theServersQuickEmotionsAreListedAndATappedOneIsSent() throws Exception {
        // Two emotions, ids 1 and 2, named clap and wave; the last argument repeats the room id,
        // and the list is a mutable copy of List.of.
        server.answer("getQuickEmotionList", new ResponseGetQuickEmotionList(0, null, new ArrayList<>(List.of(
                new LiveQuickEmotionInfo(1L, "", "clap", ""), new LiveQuickEmotionInfo(2L, "", "wave", ""))), LIVE_ID));
        // One assignment fills both the local the listener code uses and the field that teardown
        // releases.
        LiveEmojiMsgEditor field = editor = new LiveEmojiMsgEditor(room.get());
        room.get().setContentView(field);
        List<Long> sent = new ArrayList<>();
        // Only onEmotionClick records anything; the other callbacks stay empty because the test
        // checks sends alone.
        field.setLivePresenterListener(new LiveEmojiMsgEditor.LiveInputListener() {
            @Override public void dismissFenvaNiaGuideBubble() { }
            @Override public void dismissTurnTableGuideBubble() { }
            @Override public void onDynamicEmojiClick(DynamicEmojiInfo info) { }
            // Records the emotion's id, so the assertion below can tell clap (1) from wave (2).
            @Override public void onEmotionClick(LiveEmotion emotion) { sent.add(emotion.emotionId); }
            @Override public void onGetLiveUserInfor() { }
        });

        // The quick emotion bar inside the field's own layout.
        RecyclerView bar = field.findViewById(R.id.recyclerViewQuickEmotion);
        // Two emotions with a divider between them.
        assertTrue("the bar lists them", waitFor(() -> bar.getAdapter() != null && bar.getAdapter().getItemCount() == 3));
        // Read only after the bar is filled, so the fetch has been recorded; its liveId must be
        // the room's.
        Map<?, ?> request = (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals("getQuickEmotionList"))
                .findFirst().orElseThrow().getValue().get("request");
        assertEquals(LIVE_ID, ((Number) request.get("liveId")).longValue());

        RecyclerView.Adapter adapter = bar.getAdapter();
        // Position 0 holds clap: with the divider between the two, wave sits at position 2.
        RecyclerView.ViewHolder clap = adapter.createViewHolder(bar, adapter.getItemViewType(0));
        adapter.bindViewHolder(clap, 0);
        clap.itemView.performClick();
        // Exactly one send with clap's id 1; a doubled send or a send of wave fails here.
        assertEquals(List.of(1L), sent);
    }
}
