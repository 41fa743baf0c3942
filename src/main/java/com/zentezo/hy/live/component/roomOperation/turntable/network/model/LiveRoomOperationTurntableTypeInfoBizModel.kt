/*
 * Holds one turntable type (an id, a title and its option models) as a list item that can travel
 * through a Parcel. The companion's two from overloads build it from either a protocol object or a
 * protobuf message, and each turns every option into a model through the option model's own from.
 * The Parcel constructor rebuilds exactly what writeToParcel wrote.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network.model

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import fm.lizhi.hy.live.protocol.LiveTurntableTypeInfo

class LiveRoomOperationTurntableTypeInfoBizModel() : ItemBean, Parcelable {

    var turntableId: Long = 0

    var title: String? = null

    var optionList = mutableListOf<LiveRoomOperationTurntableOptionInfoBizModel>()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id, then the title, then the options, and the Parcel constructor reads them back
     * in this same order; if either side changes its order, values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        MethodTracer.i(6907)
        parcel.writeLong(turntableId)
        parcel.writeString(title)
        parcel.writeTypedList(optionList)
        MethodTracer.o(6907)
    }

    constructor(parcel: Parcel) : this() {
        turntableId = parcel.readLong()
        title = parcel.readString()
        // optionList is declared non-null, so writeTypedList always writes a real list, and the
        // ArrayList read back here only has its declared type changed by the cast.
        optionList = parcel.createTypedArrayList(LiveRoomOperationTurntableOptionInfoBizModel.CREATOR) as MutableList<LiveRoomOperationTurntableOptionInfoBizModel>
    }

    companion object CREATOR : Parcelable.Creator<LiveRoomOperationTurntableTypeInfoBizModel> {

        override fun createFromParcel(parcel: Parcel): LiveRoomOperationTurntableTypeInfoBizModel {
            MethodTracer.i(6901)
            val model = LiveRoomOperationTurntableTypeInfoBizModel(parcel)
            MethodTracer.o(6901)
            return model
        }

        override fun newArray(size: Int): Array<LiveRoomOperationTurntableTypeInfoBizModel?> {
            return arrayOfNulls(size)
        }

        /*
         * data to model
         */
        fun from(data: LiveTurntableTypeInfo?): LiveRoomOperationTurntableTypeInfoBizModel {
            // A null data gives an empty model with id 0, a null title and no options; a null
            // turntableId also becomes 0, and a null optionList leaves the list empty.
            MethodTracer.i(6902)
            val bizModel = LiveRoomOperationTurntableTypeInfoBizModel()
            data?.let {
                bizModel.turntableId = it.turntableId ?: 0
                bizModel.title = it.title
                it.optionList?.forEach {
                    val item = LiveRoomOperationTurntableOptionInfoBizModel.from(it)
                    bizModel.optionList.add(item)
                }
            }
            MethodTracer.o(6902)
            return bizModel
        }

        /*
         * pbBody to model
         */
        fun from(data: LZModelsPtlbuf.LiveTurntableTypeInfo?): LiveRoomOperationTurntableTypeInfoBizModel {
            MethodTracer.i(6903)
            val bizModel = LiveRoomOperationTurntableTypeInfoBizModel()
            data?.let {
                // The has checks leave unset protobuf fields at this model's defaults, so an unset
                // title stays null rather than taking the getter's default value.
                if (it.hasTurntableId()) bizModel.turntableId = it.turntableId
                if (it.hasTitle()) bizModel.title = it.title
                it.optionListList.forEach { options ->
                    val item = LiveRoomOperationTurntableOptionInfoBizModel.from(options)
                    bizModel.optionList.add(item)
                }
            }
            MethodTracer.o(6903)
            return bizModel
        }

    }
}
