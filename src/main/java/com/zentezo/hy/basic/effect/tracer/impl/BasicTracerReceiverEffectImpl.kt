/*
 * Reports gift-effect events to tracing. Each entry point turns its input message into a
 * BasicEffectReceiveInfoBean and passes it to traceEffectReceive, which builds a message map and
 * submits one log-level record under fixed category, status and key. The send path and the
 * gift-effect receive path resolve id and type through BasicEffectConfigManager.buildResourceInfo,
 * while the web-package receive path reads ids directly from the message. A resolved id that is
 * not positive ends the call without a record. A null input, or a null bean from a caught
 * exception, is still reported.
 */
package com.zentezo.hy.basic.effect.tracer.impl

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.effect.bean.BasicEffectReceiveInfoBean
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager
import com.zentezo.hy.basic.effect.tracer.contract.BasicITracerReceiverEffectContract
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import report.log.ReportType
import tracer.TracerBase

class BasicTracerReceiverEffectImpl : TracerBase(), BasicITracerReceiverEffectContract {

    override fun getCategory(): String = TRACE_CATEGORY

    override fun getStatus(): String = TRACE_STATUS

    override fun getTraceKey(): String = TRACE_KEY

    fun traceEffectReceive(traceId: String?, isFromPush: Boolean, bean: BasicEffectReceiveInfoBean?) {
        MethodTracer.i(46374)
        // A null bean produces a map holding only the push flag; otherwise it holds six bean
        // fields, with the self-sent flag rendered as "是" or "否".
        val messageMap = if (null == bean) {
            mutableMapOf()
        } else {
            mapOf(
                "礼物名称" to bean.giftName,
                "特效包ID" to bean.effectId,
                "特效类型" to bean.effectTypeName,
                "发送人ID" to bean.senderId,
                "接收人ID" to bean.receiverId,
                "是否是自己发送" to if (bean.isSendGiftFromSelf) {
                    "是"
                } else {
                    "否"
                }
            ).toMutableMap()
        }

        // The push flag is added after both branches so every record carries it, which is why the
        // non-null branch converts its map with toMutableMap.
        messageMap.put("是否来自推送", isFromPush)
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            // The assist id is the effect id as text, and "0" when there is no bean.
            withAssistId(bean?.effectId?.toString()?:"0")
            withState(TRACE_STATUS)
            withMessageMap(messageMap)
        }
        MethodTracer.o(46374)
    }

    /**
     * 接收到主播或者用户发的特效后，上报出特效信息
     *
     */
    override fun onReceiveEffect(
        traceId: String?,
        isFromPush: Boolean,
        effect: LZModelsPtlbuf.liveWebPackage?
    ) {
        MethodTracer.i(46375)

        // A null effect still reaches traceEffectReceive with a null bean, so a record carrying
        // only the push flag is sent.
        val receiverInfo = if (null == effect) {
            null
        } else {

            BasicEffectReceiveInfoBean().run {

                // A present svga id takes precedence over packageId only when it is positive; an id
                // of 0 falls back to packageId.
                if(effect.hasSvgaPackageId() && effect.svgaPackageId >0) {
                    effectId = effect.svgaPackageId
                } else if(effect.hasPackageId()) {
                    effectId = effect.packageId
                }

                // Web-package receipts are marked as not self-sent, and gift name, sender and
                // receiver are left at the bean's defaults.
                isSendGiftFromSelf = false

                if(effectId<=0) {
                    //无效的特效包资源默认不上传
                    MethodTracer.o(46375)
                    // This return exits onReceiveEffect itself from inside run, so no record is
                    // sent. MethodTracer.o is called first to keep the trace pair balanced.
                    return
                }

                this
            }
        }

       traceEffectReceive(
            traceId = traceId,
            isFromPush = isFromPush,
            bean = receiverInfo
        )

        MethodTracer.o(46375)
    }

    /**
     * 发送特效
     */
    override fun onSendEffect(
        traceId: String?, effect: LiveGiftEffect?
    ) {
        MethodTracer.i(46377)

        val receiverInfo = if (null == effect) {
            null
        } else {
            // Exceptions while reading the resource or building the bean become null through
            // getOrDefault, and that null bean is still reported.
            runCatching {


                val giftName = if (effect.liveGiftEffectResource.hasGiftName()) effect.liveGiftEffectResource.giftName else ""

                val resourceInfoBean =
                    BasicEffectConfigManager.get().buildResourceInfo(effect.liveGiftEffectResource)

                // The id is 0 when the resource has no positive package id and no parsable
                // treasure id. Because runCatching is inline, this return leaves onSendEffect and
                // is not caught.
                if (resourceInfoBean.effectId <= 0) {
                    //无效的特效包资源默认不上传
                    MethodTracer.o(46377)
                    return
                }

                BasicEffectReceiveInfoBean().apply {
                    this.giftName = giftName
                    effectId = resourceInfoBean.effectId
                    effectTypeName = resourceInfoBean.effectTypeName
                    senderId = effect.senderId
                    receiverId = effect.receiverId
                    // Send events are always marked self-sent, and the call below forces
                    // isFromPush to false.
                    isSendGiftFromSelf = true
                }
            }.getOrDefault(null)
        }

        traceEffectReceive(
            traceId = traceId,
            isFromPush = false,
            bean = receiverInfo
        )

        MethodTracer.o(46377)
    }


    /**
     * 接收到主播或者用户发的特效后，上报出特效信息
     *
     */
    override fun onReceiveEffect(
        traceId: String?,
        isFromPush: Boolean,
        effect: LZModelsPtlbuf.liveGiftEffect?
    ) {
        MethodTracer.i(46376)
        val receiverInfo = if (null == effect) {
            null
        } else {
            runCatching {
                // A message without a resource yields a null bean, so the record carries only the
                // push flag.
                if (effect.hasLiveGiftEffectResource()) {
                    val giftName = if (effect.liveGiftEffectResource.hasGiftName()) effect.liveGiftEffectResource.giftName else ""

                    val resourceInfoBean =
                        BasicEffectConfigManager.get().buildResourceInfo(effect.liveGiftEffectResource)


                    if (resourceInfoBean.effectId <= 0) {
                        //无效的特效包资源默认不上传
                        MethodTracer.o(46376)
                        // As on the send path, this return leaves the whole method and skips
                        // reporting.
                        return
                    }

                    BasicEffectReceiveInfoBean().apply {
                        this.giftName = giftName
                        effectId = resourceInfoBean.effectId
                        effectTypeName = resourceInfoBean.effectTypeName
                        senderId = effect.senderId
                        receiverId = effect.receiverId
                        isSendGiftFromSelf = false
                    }
                } else {
                    null
                }
            }.getOrDefault(null)
        }

        traceEffectReceive(
            traceId = traceId,
            isFromPush = isFromPush,
            bean = receiverInfo

        )

        MethodTracer.o(46376)
    }


    companion object {

        /**
         * TRACE_STATUS is also passed to withState, and it shares its text with TRACE_KEY.
         */
        const val TRACE_CATEGORY = "礼物特效"
        const val TRACE_STATUS = "收到特效"
        const val TRACE_KEY = "收到特效"

    }
}
