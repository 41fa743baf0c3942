/*
 * Carries one turntable option, made of its id, title and weight, built from either of two
 * protocol forms and sent between components as a Parcelable whose write and read orders match:
 * id, title, weight.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network.model

import android.os.Parcel
import android.os.Parcelable

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

import fm.lizhi.hy.live.protocol.LiveTruntableOptionInfo

/**
 * 转盘选项的业务model
 */
class LiveRoomOperationTurntableOptionInfoBizModel() : Parcelable {
    /**
     * 选项id
     */
    var optionId: Long = 0L

    /**
     * 选项标题
     */
    var title: String? = null

    /**
     * 权重
     */
    var weight: Int = 0

    companion object CREATOR : Parcelable.Creator<LiveRoomOperationTurntableOptionInfoBizModel> {
        const val TAG = "LiveRoomOperationTurntableOptionInfoBizModel"
        fun from(data: LiveTruntableOptionInfo): LiveRoomOperationTurntableOptionInfoBizModel {
            return LiveRoomOperationTurntableOptionInfoBizModel().apply {
                optionId = data.optionId ?: 0L
                title = data.title
                // A missing weight becomes 1 here, so an option with no weight still counts; for
                // example, weight null gives 1 and weight 5 gives 5.
                weight = data.weight?.toInt() ?: 1
            }
        }

        /**
         * Unlike the other overload, this one accepts null and copies a field only when its
         * has-flag is set, so a missing weight stays 0 rather than 1, and a null message yields id
         * 0, no title and weight 0.
         */
        fun from(data: LZModelsPtlbuf.LiveTurntableOptionInfo?): LiveRoomOperationTurntableOptionInfoBizModel {
            return LiveRoomOperationTurntableOptionInfoBizModel().apply {
                if (data?.hasOptionId() == true) {
                    optionId = data.optionId
                }
                if (data?.hasTitle() == true) {
                    title = data.title
                }
                if (data?.hasWeight() == true) {
                    weight = data.weight.toInt()
                }
            }
        }

        override fun createFromParcel(parcel: Parcel): LiveRoomOperationTurntableOptionInfoBizModel {
            return LiveRoomOperationTurntableOptionInfoBizModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveRoomOperationTurntableOptionInfoBizModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(optionId)
        parcel.writeString(title)
        parcel.writeInt(weight)
    }

    constructor(parcel: Parcel) : this() {
        optionId = parcel.readLong()
        title = parcel.readString()
        weight = parcel.readInt()
    }
}
