/*
 * Mutable holder; rcode starts at 0 and shareInfo at null until they are filled.
 */
package result

import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean

/**
 * 直播间分享信息的结果：rcode 与分享信息（响应里没有时为 null）
 */
class LiveShareInfoResultBean {
    var rcode: Int = 0
    var shareInfo: LiveShareInfoBean? = null
}
