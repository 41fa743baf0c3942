/*
 * Records one pat from fromUid to targetUid, with the time of the previous pat in prePatTime.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

public class UserRelationPatRecordCache {

    public long fromUid;

    public long targetUid;

    public long prePatTime;

    public UserRelationPatRecordCache() {
        // NOOP
    }

    public UserRelationPatRecordCache(long fromUid, long targetUid, long prePatTime) {
        this.fromUid = fromUid;
        this.targetUid = targetUid;
        this.prePatTime = prePatTime;
    }

}
