package seatlineevent;

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;

import java.util.List;

/**
 * The take-a-shot records of one live room, to be shown on the seats they target.
 */
public final class LiveShotEvent {
    public final long liveId;
    public final List<LiveUserRelationPatRecordResponse> data;

    public LiveShotEvent(long liveId, List<LiveUserRelationPatRecordResponse> data) {
        this.liveId = liveId;
        this.data = data;
    }
}
