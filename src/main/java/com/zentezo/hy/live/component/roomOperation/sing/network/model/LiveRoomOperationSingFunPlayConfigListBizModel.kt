/*
 * Turns a fun-play config response into two mutable lists for the quick panel and the sing panel.
 * Quick-panel entries keep their protocol type, while sing-panel entries are each converted to a
 * biz model. A null response or a missing list becomes an empty list, so the result is never null
 * and neither list is null.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.LiveQuickPanelFunPlayInfo
import fm.lizhi.hy.social.protocol.service.ResponseFetchFunPlayConfigList

class LiveRoomOperationSingFunPlayConfigListBizModel {
    /**
     * The custom setters only record tracer calls around a plain assignment; reads and in-place
     * mutations are not traced.
     */
    var quickPanelFunPlayList: MutableList<LiveQuickPanelFunPlayInfo> = mutableListOf()
        set(value) {
            MethodTracer.i(6125)
            field = value
            MethodTracer.o(6125)
        }

    var singPanelFunPlayList: MutableList<LiveRoomOperationSingPanelFunPlayBizModel> = mutableListOf()
        set(value) {
            MethodTracer.i(6126)
            field = value
            MethodTracer.o(6126)
        }

    companion object {
        private const val TAG = "LiveRoomOperationSingFunPlayConfigListBizModel"

        fun from(data: ResponseFetchFunPlayConfigList?): LiveRoomOperationSingFunPlayConfigListBizModel {
            MethodTracer.i(6124)
            // With a null response the let block is skipped and both lists keep their empty
            // defaults.
            val result = LiveRoomOperationSingFunPlayConfigListBizModel().apply {
                data?.let { dt ->
                    quickPanelFunPlayList = dt.quickPanelFunPlayList
                        ?.toMutableList()
                        ?: mutableListOf()
                    // Converts each entry one by one, so the result has the same count and order
                    // as the response list.
                    singPanelFunPlayList = dt.singPanelFunPlayList
                        ?.map { item ->
                            LiveRoomOperationSingPanelFunPlayBizModel.from(item)
                        }?.toMutableList()
                        ?: mutableListOf()
                }
            }
            MethodTracer.o(6124)
            return result
        }
    }
}
