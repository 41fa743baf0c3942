/*
 * Holds a cross-room PK invite bean in a mutable property that the constructor sets and callers
 * may replace later.
 */
package live.pkrefresh

import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKInviteBean

class CrossRoomPKInviteHolder {
    constructor(pkWaitingBean: LiveRoomOperationCrossRoomPKInviteBean) {
        this.pkWaitingBean = pkWaitingBean
    }

    var pkWaitingBean: LiveRoomOperationCrossRoomPKInviteBean
}
