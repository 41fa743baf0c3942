/*
 * Tracks live-room comments in two maps keyed by comment id, one for comments waiting to be sent
 * and one for comments already sent, shared through a lazily created singleton. A comment enters
 * through addPendingComment and then either moves to the sent map through markCommentSent or is
 * dropped through removePendingComment. Either exit posts a CommentsEmptyEvent on the default
 * EventBus once nothing is pending and at least one comment has been sent.
 */
package app.livecomment;

import androidx.collection.ArrayMap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;

import app.liveevent.CommentsEmptyEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveCommentCache {
    public volatile static LiveCommentCache instance;

    public ArrayMap<Long, LiveComment> pendingComments = new ArrayMap<>(); //等待发送的弹幕
    public ArrayMap<Long, LiveComment> sentComments = new ArrayMap<>(); //已经发送的弹幕

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * constructed instance, and the second check inside the lock keeps two racing threads from
     * each creating one.
     */
    public static LiveCommentCache getInstance() {
        MethodTracer.i(16838);
        if (instance == null) {
            synchronized (LiveCommentCache.class) {
                if (instance == null) {
                    instance = new LiveCommentCache();
                }
            }
        }
        LiveCommentCache cache = instance;
        MethodTracer.o(16838);
        return cache;
    }


    public void addPendingComment(LiveComment liveComment) {
        MethodTracer.i(16839);
        // Keyed by id, so adding a comment whose id is already pending replaces the earlier entry
        // instead of queuing both.
        pendingComments.put(liveComment.id, liveComment);
        MethodTracer.o(16839);
    }

    public void markCommentSent(LiveComment liveComment) {
        MethodTracer.i(16840);
        pendingComments.remove(liveComment.id);
        sentComments.put(liveComment.id, liveComment);
        // Example: pending {1, 2} and sent {} → marking 1 leaves pending {2}, so no event; marking
        // 2 empties pending with sent {1, 2}, so the event is posted.
        if (pendingComments.size() == 0 && sentComments.size() > 0) {
            EventBus.getDefault().post(new CommentsEmptyEvent());
        }
        MethodTracer.o(16840);
    }

    public void removePendingComment(LiveComment liveComment) {
        MethodTracer.i(16841);
        pendingComments.remove(liveComment.id);
        // Removing the last pending comment posts nothing if no comment was ever sent (or the sent
        // map was cleared).
        if (pendingComments.size() == 0 && sentComments.size() > 0) {
            EventBus.getDefault().post(new CommentsEmptyEvent());
        }
        MethodTracer.o(16841);
    }

    public ArrayMap<Long, LiveComment> getSentComments() {
        // Returns the live map itself, so callers see later changes and any edits they make change
        // this cache.
        return sentComments;
    }

    public void clearAll() {
        MethodTracer.i(16843);
        pendingComments.clear();
        // Unlike the two removal paths, clearing posts no CommentsEmptyEvent.
        sentComments.clear();
        MethodTracer.o(16843);
    }

    public void clearSentComments() {
        MethodTracer.i(16842);
        sentComments.clear();
        MethodTracer.o(16842);
    }
}
