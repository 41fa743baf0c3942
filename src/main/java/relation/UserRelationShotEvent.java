package relation;

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;

import java.util.List;

/**
 * The take-a-shot records of one live room, to be shown on the seats they target.
 */
public final class UserRelationShotEvent {
    public final List<LiveUserRelationPatRecordResponse> data;
    public final long liveId;

    public UserRelationShotEvent(List<LiveUserRelationPatRecordResponse> data, long liveId) {
        this.data = data;
        this.liveId = liveId;
    }
}
