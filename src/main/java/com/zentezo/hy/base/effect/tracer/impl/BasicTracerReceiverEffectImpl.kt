/*
 * Records gift-effect events as trace entries. Each effect callback builds an optional
 * BasicEffectReceiveInfoBean from a protobuf message or a LiveGiftEffect model and passes it to
 * traceReceiveEffect. That method flattens the bean into an extra map and emits one trace. onFloat
 * and onMount skip the bean and emit their own traces directly. Every method wraps its body in
 * MethodTracer.enter and exit calls that use a fixed id for that method.
 */
package com.zentezo.hy.base.effect.tracer.impl

import com.zentezo.hy.base.common.tracer.BasicAbstractTracer
import com.zentezo.hy.basic.effect.bean.BasicEffectReceiveInfoBean
import com.zentezo.hy.base.effect.manager.BasicEffectConfigManager
import com.zentezo.hy.basic.effect.tracer.contract.BasicITracerReceiverEffectContract
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.tracer.bean.type.TraceType
import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class BasicTracerReceiverEffectImpl : BasicAbstractTracer(), BasicITracerReceiverEffectContract {

    /**
     * This is the shared sink for all three effect callbacks. A null bean still produces a trace,
     * with only the push flag in the extra map and "0" as the target id.
     */
    private fun traceReceiveEffect(traceId: String?, isFromPush: Boolean, bean: BasicEffectReceiveInfoBean?) {
        MethodTracer.enter(78567)
        val messageMap = mutableMapOf<String, Any?>()
        if (bean != null) {
            // linkedMapOf keeps the bean fields in insertion order. The self flag is stored as a
            // display string rather than a Boolean.
            messageMap.putAll(
                linkedMapOf(
                    "礼物名称" to bean.getGiftName(),
                    "特效包ID" to bean.getEffectPackageId(),
                    "特效类型" to bean.getEffectType(),
                    "发送人ID" to bean.getSenderId(),
                    "接收人ID" to bean.getReceiverId(),
                    "是否是自己发送" to if (bean.isSelf()) "是" else "否"
                )
            )
        }
        // Set outside the null check, so a trace without a bean still records where the event came
        // from.
        messageMap["是否来自推送"] = isFromPush
        trace {
            setType(TraceType.DEFAULT)
            setTraceId(traceId)
            // Falls back to "0" when either the bean or its package id is null.
            setTargetId(bean?.getEffectPackageId()?.toString() ?: "0")
            setEvent("收到特效")
            setExtra(messageMap)
        }
        MethodTracer.exit(78567)
    }

    override fun onFloat(traceId: String?) {
        MethodTracer.enter(78579)
        trace {
            setType(TraceType.DEFAULT)
            setTraceId(traceId)
            setEvent("升级弹窗")
        }
        MethodTracer.exit(78579)
    }

    override fun onMount(traceId: String?, mountContent: String?, mountUrl: String?) {
        MethodTracer.enter(78577)
        trace {
            setType(TraceType.DEFAULT)
            setTraceId(traceId)
            setEvent("高级座驾")
            setExtra(
                mapOf(
                    "座驾内容" to mountContent,
                    "座驾链接" to mountUrl
                )
            )
        }
        MethodTracer.exit(78577)
    }

    override fun onReceiveEffect(
        traceId: String?,
        isFromPush: Boolean,
        lwp: LZModelsPtlbuf.liveWebPackage?
    ) {
        MethodTracer.enter(78569)
        // A null package gives a null bean, but the trace is still emitted below.
        val bean = lwp?.let {
            BasicEffectReceiveInfoBean().apply {
                // Prefer the SVGA package id when it is present and valid
                if (lwp.hasSvgaPackageId() && lwp.svgaPackageId > 0) {
                    setEffectPackageId(lwp.svgaPackageId)
                } else if (lwp.hasPackageId()) {
                    // Reached when the SVGA id is absent or not positive. For example,
                    // svgaPackageId 0 with packageId 12 records 12. If neither id is set, the
                    // package id is left unset.
                    setEffectPackageId(lwp.packageId)
                }
                // Only the package id is filled on this path. Gift name, effect type and user ids
                // stay unset.
                setSelf(false)
            }
        }
        traceReceiveEffect(traceId, isFromPush, bean)
        MethodTracer.exit(78569)
    }

    override fun onSendEffect(traceId: String?, effect: LiveGiftEffect?) {
        MethodTracer.enter(78575)
        // Declared as var because the lambda assigns it. It stays null if effect is null or if
        // anything inside runCatching throws.
        var bean: BasicEffectReceiveInfoBean? = null
        effect?.let {
            // Exceptions are swallowed here. Because bean is assigned only after apply finishes,
            // it is either fully built or still null.
            runCatching {
                val resource = effect.liveGiftEffectResource
                val giftName = if (resource.hasGiftName()) resource.giftName else ""
                val info = BasicEffectConfigManager.getInstance().getEffectResourceInfo(resource)
                bean = BasicEffectReceiveInfoBean().apply {
                    setGiftName(giftName)
                    setEffectPackageId(info.getPackageId())
                    setEffectType(info.getEffectType())
                    setSenderId(effect.senderId)
                    setReceiverId(effect.receiverId)
                    setSelf(true)
                }
            }
        }
        // Self-sent effects are always traced with the push flag false.
        traceReceiveEffect(traceId, false, bean)
        MethodTracer.exit(78575)
    }

    override fun onReceiveEffect(
        traceId: String?,
        isFromPush: Boolean,
        effect: LZModelsPtlbuf.liveGiftEffect?
    ) {
        MethodTracer.enter(78572)
        var bean: BasicEffectReceiveInfoBean? = null
        effect?.let {
            runCatching {
                // Unlike onSendEffect, this checks that the resource is present first. Without it,
                // bean stays null and only the push flag is traced.
                if (effect.hasLiveGiftEffectResource()) {
                    val resource = effect.liveGiftEffectResource
                    val giftName = if (resource.hasGiftName()) resource.giftName else ""
                    val info = BasicEffectConfigManager.getInstance().getEffectResourceInfo(resource)
                    bean = BasicEffectReceiveInfoBean().apply {
                        setGiftName(giftName)
                        setEffectPackageId(info.getPackageId())
                        setEffectType(info.getEffectType())
                        setSenderId(effect.senderId)
                        setReceiverId(effect.receiverId)
                        setSelf(false)
                    }
                }
            }
        }
        traceReceiveEffect(traceId, isFromPush, bean)
        MethodTracer.exit(78572)
    }

    /**
     * These are fixed label strings returned for the tracer contract.
     */
    override fun getHeading(): String = "礼物特效"

    override fun getOperation(): String = "收到特效"

    override fun getSubheading(): String = "收到特效"
}
