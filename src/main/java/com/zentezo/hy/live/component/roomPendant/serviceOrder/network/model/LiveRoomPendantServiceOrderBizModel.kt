/*
 * Carries one service order for display as a list item. It is built from a protocol ServiceOrder
 * by from, which turns null text into an empty string and null ids into -1. Equality and hashing
 * both use all four fields, so two models made from identical order data are equal and hash alike.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.ServiceOrder
import java.util.Objects

/**
 *    desc  : 服务信息
 */
class LiveRoomPendantServiceOrderBizModel : ItemBean {

    var orderName: String = ""
        set(value) {
            MethodTracer.i(7762)
            field = value
            MethodTracer.o(7762)
        }

    var giftIconUrl: String = ""
        set(value) {
            MethodTracer.i(7763)
            field = value
            MethodTracer.o(7763)
        }

    /**
     * -1 marks an id that was null in the source order.
     */
    var groupId: Long = -1L
    var productId: Long = -1L

    companion object {
        /**
         * Null fields fall back to the defaults. For example, a ServiceOrder with a null orderName
         * and groupId 5 gives orderName "" and groupId 5.
         */
        fun from(serviceOrder: ServiceOrder): LiveRoomPendantServiceOrderBizModel {
            MethodTracer.i(7761)
            return LiveRoomPendantServiceOrderBizModel().apply {
                orderName = serviceOrder.orderName ?: ""
                giftIconUrl = serviceOrder.giftIconURL ?: ""
                groupId = serviceOrder.groupId ?: -1L
                productId = serviceOrder.productId ?: -1L
            }.apply {
                MethodTracer.o(7761)
            }
        }
    }

    /**
     * Returns false for null or for another type, and otherwise compares all four fields by value.
     * Every branch closes the trace opened on entry.
     */
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(7764)
         return if (other == null) {
            MethodTracer.o(7764)
            false
        } else if (other !is LiveRoomPendantServiceOrderBizModel) {
             MethodTracer.o(7764)
             false
        } else {
             ((orderName == other.orderName
                    && giftIconUrl == other.giftIconUrl
                    && groupId == other.groupId
                    && productId == other.productId)
                     .apply {
                         MethodTracer.o(7764)
                     })
        }
    }

    override fun hashCode(): Int {
        MethodTracer.i(7765)
        // Hashes the same four fields that equals compares, so equal models always produce equal
        // hash codes.
        return Objects.hash(orderName, giftIconUrl, groupId, productId).apply {
            MethodTracer.o(7765)
        }
    }
}
