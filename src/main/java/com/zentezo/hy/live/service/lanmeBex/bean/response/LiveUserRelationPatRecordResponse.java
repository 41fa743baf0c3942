/*
 * Response bean for a pat action, carrying sender uid, target uid, animation string and liveId;
 * the three-argument constructor leaves liveId at 0.
 */
package com.zentezo.hy.live.service.lanmeBex.bean.response;

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse;

/**
 * 功能描述：拍一拍response
 */
public class LiveUserRelationPatRecordResponse extends LiveBaseNetworkResponse {

    public long fromUid;
    public long targetUid;
    public String animation;
    public long liveId;

    public LiveUserRelationPatRecordResponse() {
    }

    public LiveUserRelationPatRecordResponse(long fromUid, long targetUid, String animation) {
        this.fromUid = fromUid;
        this.targetUid = targetUid;
        this.animation = animation;
    }
}
