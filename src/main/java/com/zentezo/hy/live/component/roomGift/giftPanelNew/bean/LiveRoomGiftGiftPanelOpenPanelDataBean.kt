/*
 * Collects the arguments for opening the gift panel and passes them on as a
 * LiveRoomGiftGiftPanelShowPanelDataBean. All fields are private, so only the nested Builder
 * writes them and only toFrom reads them. A caller chains Builder setters, calls build, then calls
 * toFrom to copy every value into a new show-panel bean.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 打开礼物面板的所需参数
 */
@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelOpenPanelDataBean {

    private var liveId: Long = 0

    //0 从分组中解析数据时 类型
    private var groupSource = 0

    /**
     * 打开的来源 
     */
    private var source = 0

    //要打开的分组ID
    private var groupId: Long = 0

    /**
     * 分组排序
     */
    private var groupIndex = -1

    //分组id对应的礼物数组中的某个礼物id
    private var productId: Long = 0
    private var level = 0

    //接收者
    private var receiverUserId: Long = 0

    /**
     * 操作来源
     * */
    private var openSource = 3

    /**
     * Every field keeps its default unless its Builder setter is called: 0 here, -1 for groupIndex
     * and 3 for openSource.
     */
    private var giftReceiveStatus = 0

    //转换成LiveRoomGiftGiftPanelShowPanelDataBean对象
    fun toFrom(): LiveRoomGiftGiftPanelShowPanelDataBean {
        MethodTracer.i(1321)
        // Inside apply the new bean is the closest receiver, so a bare liveId names its property.
        // The this@ label is what reads the outer value; without it each field would be assigned
        // to itself.
        val showPanelBean = LiveRoomGiftGiftPanelShowPanelDataBean().apply {
            liveId = this@LiveRoomGiftGiftPanelOpenPanelDataBean.liveId
            groupSource = this@LiveRoomGiftGiftPanelOpenPanelDataBean.groupSource
            source = this@LiveRoomGiftGiftPanelOpenPanelDataBean.source
            groupId = this@LiveRoomGiftGiftPanelOpenPanelDataBean.groupId
            groupIndex = this@LiveRoomGiftGiftPanelOpenPanelDataBean.groupIndex
            productId = this@LiveRoomGiftGiftPanelOpenPanelDataBean.productId
            level = this@LiveRoomGiftGiftPanelOpenPanelDataBean.level
            receiverUserId = this@LiveRoomGiftGiftPanelOpenPanelDataBean.receiverUserId
            openSource = this@LiveRoomGiftGiftPanelOpenPanelDataBean.openSource
            giftReceiveStatus = this@LiveRoomGiftGiftPanelOpenPanelDataBean.giftReceiveStatus
        }
        MethodTracer.o(1321)
        return showPanelBean
    }

    @StabilityInferred(parameters = 0)
    class Builder {
        /**
         * The instance is created on first use and shared by every setter and by build, so all
         * calls on one Builder fill the same object.
         */
        private val instanceLazy = lazy { LiveRoomGiftGiftPanelOpenPanelDataBean() }

        private val instance: LiveRoomGiftGiftPanelOpenPanelDataBean
            get() {
                MethodTracer.i(1309)
                val value = instanceLazy.value
                MethodTracer.o(1309)
                return value
            }

        /**
         * Each setter writes straight into the shared instance and returns this builder for
         * chaining; if a setter is called twice, the last value wins.
         */
        fun setLiveId(liveId: Long): Builder {
            MethodTracer.i(1310)
            val builder = this.apply { instance.liveId = liveId }
            MethodTracer.o(1310)
            return builder
        }

        fun setGroupSource(groupSource: Int): Builder {
            MethodTracer.i(1311)
            val builder = this.apply { instance.groupSource = groupSource }
            MethodTracer.o(1311)
            return builder
        }

        fun setSource(source: Int): Builder {
            MethodTracer.i(1312)
            val builder = this.apply { instance.source = source }
            MethodTracer.o(1312)
            return builder
        }

        fun setGroupId(groupId: Long): Builder {
            MethodTracer.i(1313)
            val builder = this.apply { instance.groupId = groupId }
            MethodTracer.o(1313)
            return builder
        }

        fun setGroupIndex(groupIndex: Int): Builder {
            MethodTracer.i(1314)
            val builder = this.apply { instance.groupIndex = groupIndex }
            MethodTracer.o(1314)
            return builder
        }

        fun setGiftReceiveStatus(giftReceiveStatus: Int): Builder {
            MethodTracer.i(1315)
            val builder = this.apply { instance.giftReceiveStatus = giftReceiveStatus }
            MethodTracer.o(1315)
            return builder
        }

        fun setProductId(productId: Long): Builder {
            MethodTracer.i(1316)
            val builder = this.apply { instance.productId = productId }
            MethodTracer.o(1316)
            return builder
        }

        fun setLevel(level: Int): Builder {
            MethodTracer.i(1317)
            val builder = this.apply { instance.level = level }
            MethodTracer.o(1317)
            return builder
        }

        /**
         * The receiverId argument is stored as receiverUserId.
         */
        fun setReceiverUserId(receiverId: Long): Builder {
            MethodTracer.i(1318)
            val builder = this.apply { instance.receiverUserId = receiverId }
            MethodTracer.o(1318)
            return builder
        }

        fun setOpenSource(openSource: Int): Builder {
            MethodTracer.i(1319)
            val builder = this.apply { instance.openSource = openSource }
            MethodTracer.o(1319)
            return builder
        }

        fun build(): LiveRoomGiftGiftPanelOpenPanelDataBean {
            MethodTracer.i(1320)
            // Returns the shared instance, not a copy. Calling build twice gives the same object,
            // and setters called afterwards still change it. Calling build with no setters gives a
            // bean with all defaults.
            val value = instance
            MethodTracer.o(1320)
            return value
        }
    }
}
