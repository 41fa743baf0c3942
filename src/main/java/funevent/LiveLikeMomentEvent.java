package funevent;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;

import message.AbstractMessage;

/**
 * The like-moment state of the room as last received.
 */
public class LiveLikeMomentEvent extends AbstractMessage<LiveFunLikeMomentBean> {
    public LiveLikeMomentEvent(LiveFunLikeMomentBean data) {
        super(data);
    }
}
