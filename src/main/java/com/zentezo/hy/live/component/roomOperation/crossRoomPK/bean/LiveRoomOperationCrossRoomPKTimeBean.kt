/*
 * Holds one PK duration option as a list item: its label, whether it is selected, and its duration
 * id. from copies only the id and text out of a duration model and leaves isSelect false, so the
 * caller has to mark a selection itself.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKDurationBizModel

class LiveRoomOperationCrossRoomPKTimeBean : ItemBean {

    var text: String = ""
        set(value) {
            MethodTracer.i(4779)
            field = value
            MethodTracer.o(4779)
        }
    var isSelect: Boolean = false
    var durationId: Int = 0

    companion object {
        fun from(crossRoomPKDurationModel: LiveRoomOperationCrossRoomPKDurationBizModel): LiveRoomOperationCrossRoomPKTimeBean {
            MethodTracer.i(4778)
            return LiveRoomOperationCrossRoomPKTimeBean().apply {
                this.durationId = crossRoomPKDurationModel.durationId
                this.text = crossRoomPKDurationModel.text
            }.also {
                MethodTracer.o(4778)
            }
        }
    }

}
