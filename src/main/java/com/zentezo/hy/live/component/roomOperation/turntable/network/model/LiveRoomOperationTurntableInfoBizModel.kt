/*
 * Carries one turntable result, made of the winning option, the player's name and the turntable's
 * type info, built from either of two protocol forms and passed between Android components as a
 * Parcelable. The nullable-form from() copies fields only when the message is present and maps a
 * null option id to 0. The protobuf form copies each field only when its has-flag is set and
 * leaves type info null otherwise. Neither converter sets isPlayed, so it stays false until a
 * caller changes it.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network.model

import android.os.Parcel
import android.os.Parcelable

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

import fm.lizhi.hy.live.protocol.LiveTurntableInfo

/**
 * 转盘游戏对于事件的业务model
 */
class LiveRoomOperationTurntableInfoBizModel() : ItemBean, Parcelable {
    /**
     * 是否播放过
     */
    var isPlayed: Boolean = false

    /**
     * 转盘结果option id
     * 如果转盘没有结果, 则是0
     */
    var resultOptionId: Long = 0L

    /**
     * 转盘结果 - 玩家的名字
     * 不一定有
     */
    var resultUserName: String? = null

    /**
     * 转盘图信息
     */
    var turntableTypeInfo: LiveRoomOperationTurntableTypeInfoBizModel? = null

    companion object CREATOR : Parcelable.Creator<LiveRoomOperationTurntableInfoBizModel> {
        fun from(data: LiveTurntableInfo?): LiveRoomOperationTurntableInfoBizModel {
            return LiveRoomOperationTurntableInfoBizModel().apply {
                if (data != null) {
                    resultOptionId = data.resultOptionId ?: 0L
                    resultUserName = data.resultUserName
                    turntableTypeInfo =
                        LiveRoomOperationTurntableTypeInfoBizModel.from(data.turntableTypeInfo)
                }
            }
        }

        @JvmStatic
        fun from(data: LZModelsPtlbuf.LiveTurntableInfo):
            LiveRoomOperationTurntableInfoBizModel = LiveRoomOperationTurntableInfoBizModel()
            .apply {
                if (data.hasResultOptionId()) {
                    resultOptionId = data.resultOptionId
                }
                if (data.hasResultUserName()) {
                    resultUserName = data.resultUserName
                }
                turntableTypeInfo =
                    if (data.hasTurntableTypeInfo()) LiveRoomOperationTurntableTypeInfoBizModel.from(
                        data.turntableTypeInfo
                    ) else null
            }

        override fun createFromParcel(parcel: Parcel): LiveRoomOperationTurntableInfoBizModel {
            return LiveRoomOperationTurntableInfoBizModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveRoomOperationTurntableInfoBizModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them: played flag as one byte,
     * option id, user name, then the nested type info; changing one side without the other
     * misreads every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isPlayed) 1 else 0)
        parcel.writeLong(resultOptionId)
        parcel.writeString(resultUserName)
        parcel.writeParcelable(turntableTypeInfo, flags)
    }

    constructor(parcel: Parcel) : this() {
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        isPlayed = parcel.readByte() != 0.toByte()
        resultOptionId = parcel.readLong()
        resultUserName = parcel.readString()
        turntableTypeInfo = parcel.readParcelable(LiveRoomOperationTurntableTypeInfoBizModel::class.java.classLoader)
    }
}
