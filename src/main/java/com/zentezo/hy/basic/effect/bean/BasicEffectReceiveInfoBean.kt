/*
 * Mutable record of a received gift effect, with zero, false and empty-string defaults so no field
 * is null; the two string setters wrap the plain assignment in MethodTracer enter and exit calls,
 * each with its own fixed id.
 */
package com.zentezo.hy.basic.effect.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BasicEffectReceiveInfoBean {

    var effectId: Long = 0//礼物Id

    var giftName: String = ""//礼物名字
        set(value) {
            MethodTracer.onMethodEnter(46276)
            field = value
            MethodTracer.onMethodExit(46276)
        }

    var senderId: Long = 0//送礼人Id

    var receiverId: Long = 0//收礼人Id

    var isSendGiftFromSelf: Boolean = false//是否是用户自己

    var effectTypeName: String = "" //礼物特效类型名称
        set(value) {
            MethodTracer.onMethodEnter(46277)
            field = value
            MethodTracer.onMethodExit(46277)
        }

}
