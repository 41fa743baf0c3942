/*
 * Tests comment sending in two ways. The first goes through the platform service that
 * RoomChatPlatformServiceFactory returns for an activity. It binds a recording IView, sends a
 * plain comment with no AppServer started, and sleeps and drains the main looper until
 * onCommentFail arrives. The second calls LiveSendCommentPresenter.end directly with requests
 * whose response bodies are already filled, so no network runs, and compares the view callbacks
 * recorded in seen.
 */
package com.zentezo.hy.live.service.roomChat.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.live.comment.SendLiveCommentRequest;
import app.live.roomchat.RoomChatPlatformServiceFactory;

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveSendCommentContract;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Comments and emotions sent from the room's input field: a comment the network cannot carry comes back to the
 * chat as failed; the server's answer to an emotion gives it its comment id and the frame its repeat stops at, and
 * the chat redraws it, but not once the user has left that room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSendCommentPresenterTest {

    /**
     * Callbacks are recorded as strings in arrival order, so one equality check covers which
     * callbacks ran, their order, and the emotion's id and stop frame.
     */
    private final List<String> seen = new ArrayList<>();
    private final List<SendLiveCommentRequest> failed = new ArrayList<>();

    /**
     * onCommentFail keeps the request itself so the test can check which comment and which room it
     * carried.
     */
    private final LiveSendCommentContract.IView chat = new LiveSendCommentContract.IView() {
        @Override public void onReceiveEmotion(LiveComment comment) { seen.add("emotion " + comment.id + " stops at " + comment.emotionMsg.repeatStopImageIndex); }
        @Override public void onCommentSuccess(SendLiveCommentRequest comment, LZLiveBusinessPtlbuf.ResponseSendLiveComment response) { seen.add("sent"); }
        @Override public void onCommentFail(SendLiveCommentRequest comment) { failed.add(comment); }
        @Override public void updateImage(LiveComment comment) { seen.add("image"); }
        @Override public void onReceiveRedPacket(String tips, LZModelsPtlbuf.imageDialog content) { seen.add("red packet"); }
    };

    /**
     * Builds a local emotion comment whose emotion id goes into the request; its id and stop frame
     * are left at their defaults, which the test expects to stay 0 for the other room.
     */
    private static LiveComment emotion(long emotionId) {
        LiveComment comment = new LiveComment();
        comment.type = 32;
        comment.isFromLocal = true;
        comment.emotionMsg = new LiveEmotionMsg();
        comment.emotionMsg.emotionId = emotionId;
        return comment;
    }

    /** The request for comment as the presenter makes it, with the server's answer read into it by the network layer. */
    private static SendLiveCommentRequest answered(long liveId, LiveComment comment) {
        // The emotion id is taken from the comment. parseLength reads the encoded answer into the
        // response body as though it had come back over the network: comment id 9001 and stop
        // frame 3.
        SendLiveCommentRequest request = new SendLiveCommentRequest(liveId, comment, comment.emotionMsg.emotionId, 0);
        request.requestBody.responseBody.parseLength(LZLiveBusinessPtlbuf.ResponseSendLiveComment.newBuilder()
                .setRcode(0).setCommentId(9001L).setEmotionRepeatStopImageIndex(3).build().toByteArray());
        return request;
    }

    @Test(timeout = 30000)
    public void aCommentTheNetworkCannotCarryComesBackAsFailed() throws Exception {
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveIRoomChatPlatformService service = (LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getActivityContract(room);
        service.bindView(chat);
        service.updateLiveId(5L);
        LiveComment comment = new LiveComment();
        comment.content = "hello room";
        comment.isFromLocal = true;

        service.send(comment);
        // The loop runs up to 400 rounds of 25 ms, about 10 s in all, and each round idles the
        // main looper so callbacks posted there can run; it stops early once a failure is
        // recorded, well inside the 30 s timeout.
        for (int i = 0; i < 400 && failed.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, failed.size());
        // The failed request carries the very comment object that was sent and the live id set by
        // updateLiveId.
        assertSame(comment, failed.get(0).liveComment);
        assertEquals(5L, failed.get(0).liveId);
    }

    @Test
    public void theAnswerToAnEmotionSetsItsIdAndStopFrameOnlyInTheRoomItWasSentIn() {
        LiveSendCommentPresenter presenter = new LiveSendCommentPresenter();
        presenter.bindView(chat);
        presenter.updateLiveId(5L);
        LiveComment here = emotion(12L);
        LiveComment left = emotion(13L);

        // Both answers arrive while the presenter is bound to room 5; the first request is for
        // room 5 and the second for room 6.
        presenter.end(0, 0, "", answered(5L, here));
        presenter.end(0, 0, "", answered(6L, left));
        // The presenter is destroyed only after both end calls, so any difference between the two
        // results comes from the live id and not from teardown.
        presenter.onDestroy();

        // Both requests are reported as sent, but only the room-5 request adds the emotion
        // callback with 9001 and 3; the room-6 comment's id and stop frame stay 0.
        assertEquals(List.of("sent", "emotion 9001 stops at 3", "sent"), seen);
        assertEquals(9001L, here.id);
        assertEquals(0L, left.id);
        assertEquals(0, left.emotionMsg.repeatStopImageIndex);
    }
}
