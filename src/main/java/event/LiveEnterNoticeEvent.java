package event;

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;

import message.AbstractMessage;

/**
 * Event carrying the mount effect of a user entering a room, with the id of that room.
 */
public class LiveEnterNoticeEvent extends AbstractMessage<LiveWebAnimEffect> {
    public long liveId;

    public LiveEnterNoticeEvent(LiveWebAnimEffect liveWebAnimEffect, long liveId) {
        super(liveWebAnimEffect);
        this.liveId = liveId;
    }
}
