/*
 * Gathers the turntable types from a ResponseGetTurntableTypeList, together with its title, by
 * turning each entry into a type model through that model's from. The models go into a list that
 * is created lazily.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.service.ResponseGetTurntableTypeList

class LiveRoomOperationTurntableTypeInfoListBizModel {

    var title: String? = null

    /**
     * The list is created on first access and kept after that, so every read of
     * turntableTypeInfoList returns the same mutable instance.
     */
    private val turntableTypeInfoListDelegate: kotlin.Lazy<MutableList<LiveRoomOperationTurntableTypeInfoBizModel>> =
        kotlin.lazy {
            MethodTracer.i(6909)
            val initializer = mutableListOf<LiveRoomOperationTurntableTypeInfoBizModel>()
            MethodTracer.o(6909)
            initializer
        }

    val turntableTypeInfoList: MutableList<LiveRoomOperationTurntableTypeInfoBizModel> get() {
        MethodTracer.i(6911)
        // Reads the shared lazy delegate, so items added through this getter, as from does, stay
        // in the stored list.
        val value by turntableTypeInfoListDelegate
        MethodTracer.o(6911)
        return value
    }

    companion object {

        const val TAG = "LiveRoomOperationTurntableTypeInfoListBizModel"

        /*
         * data to biz
         */
        fun from(data: ResponseGetTurntableTypeList): LiveRoomOperationTurntableTypeInfoListBizModel {
            MethodTracer.i(6908)
            val bizModel = LiveRoomOperationTurntableTypeInfoListBizModel()
            bizModel.title = data.title
            // A null turntableTypeInfoList leaves the list empty, and the items keep the
            // response's order.
            data.turntableTypeInfoList?.forEach {
                val item = LiveRoomOperationTurntableTypeInfoBizModel.from(it)
                bizModel.turntableTypeInfoList.add(item)
            }
            MethodTracer.o(6908)
            return bizModel
        }

    }
}
