/*
 * Holds a seat's pre-chosen user id, whether that choice is published, a status that defaults to 1
 * and a nullable datingCap. toString reports all four fields, wrapped in tracer calls.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class MiteViaSeat {

    // 预选择的用户id
    var choiceUserId: Long = 0L

    // 是否发布，默认是false
    var publishChoice: Boolean = false

    var status: Int = 1

    var datingCap: String? = ""

    override fun toString(): String {
        MethodTracer.i(12448)
        val miteViaSeat = "MiteViaSeat(publishChoice=$publishChoice, choiceUserId=$choiceUserId, status=$status, datingCap=$datingCap)"
        MethodTracer.o(12448)
        return miteViaSeat
    }
}
