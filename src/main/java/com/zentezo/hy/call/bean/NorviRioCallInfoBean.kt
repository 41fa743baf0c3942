/*
 * Carries the identifiers of one call: business type, call id, the current user's role and both
 * participants' user ids, all zero until set.
 */
package com.zentezo.hy.call.bean

import androidx.annotation.Keep

@Keep
class NorviRioCallInfoBean {

    /**
     * 通话的业务类型
     */
    var bizType: Int = 0

    /**
     * 通话的id
     */
    var callId: Long = 0

    /**
     * 通话场景下，当前用户的角色
     */
    var callRole: Int = 0

    /**
     * 通话场景下，当前用户的id
     */
    var mineUserId: Long = 0

    /**
     * 通话场景下，当前对方的userId
     */
    var oppositeSideUserId: Long = 0
}
