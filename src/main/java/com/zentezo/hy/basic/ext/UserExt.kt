/*
 * Top-level helpers that read user facts from the session store: a role flag, gender checks on an
 * Int code, and a registration-day comparison.
 */
package com.zentezo.hy.basic.ext

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * 是否是商机角色
 */
fun isBizPlaterRole(): Boolean {
    MethodTracer.i(46628)
    if (SessionManager.getSessionHelper().hasSession()) {
        val userRole = SessionManager.getSessionHelper().getValueOrDefault(1001, 0) as Int
        MethodTracer.o(46628)
        // Only the lowest bit of the stored role counts, so a role of 3 gives true and 2 gives
        // false.
        return (userRole and 1) == 1
    }
    MethodTracer.o(46628)
    return false
}

/**
 * 是否是女性用户
 */
fun Int.isFemale(): Boolean {
    return this == 1
}

/**
 * 是否是男性用户
 */
fun Int.isMale(): Boolean {
    return this == 0
}

/**
 * 用户注册天数是否超过指定天数
 */
fun registerOverLimitDays(limitDay:Int): Boolean {
    MethodTracer.i(46627)
    // Does not check hasSession first and passes 0 as the default; the test is strict, so 7 days
    // with a limit of 7 gives false.
    val registerDays = SessionManager.getSessionHelper().getValueOrDefault(1003, 0) as Int
    val days = registerDays>limitDay
    MethodTracer.o(46627)
    return days
}
