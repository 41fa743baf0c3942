/*
 * Wraps a LiveComment as an AbstractMessage by handing it straight to the superclass constructor.
 */
package live.comment;

import com.zentezo.hy.live.service.roomChat.bean.LiveComment;

import message.AbstractMessage;

public class LiveCommentItem extends AbstractMessage<LiveComment> {
    public LiveCommentItem(LiveComment liveComment) {
        super(liveComment);
    }
}
