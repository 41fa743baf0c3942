/*
 * Plain holder for a group member's profile. String fields start empty rather than null, and each
 * string setter is wrapped in MethodTracer entry and exit calls, while the Int fields are left
 * plain.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 群成员信息
 *
 * @constructor Create empty Social group member biz info
 */
class SocialGroupMemberBizInfo {
    var gender: Int = 0
    var band: String = ""
        set(value) {
            MethodTracer.i(21770)
            field = value
            MethodTracer.o(21770)
        }
    var userId: String = ""
        set(value) {
            MethodTracer.i(21771)
            field = value
            MethodTracer.o(21771)
        }
    var avatarUrl: String = ""
        set(value) {
            MethodTracer.i(21772)
            field = value
            MethodTracer.o(21772)
        }
    /**
     * Defaults to 3, the same default that userIdentity has in SocialGroupLocalEditDataBean.
     */
    var identityType: Int = 3
    var name: String = ""
        set(value) {
            MethodTracer.i(21773)
            field = value
            MethodTracer.o(21773)
        }
}
