/*
 * Holds one round's appId, channelRoundId and extendParams, and can be saved through Java
 * serialization or an Android Parcel. The parcel constructor reads the three strings in the same
 * order that writeToParcel writes them, and CREATOR builds new instances from a parcel.
 */
package com.zentezo.seal.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 轮次信息
 * @param appId 业务方appId
 * @param channelRoundId 业务方 的轮次id
 * @param extendParams 扩展参数
 */
data class SealRoundInfo(val appId: String, val channelRoundId: String?, val extendParams: String) : Serializable,
    Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, so a round written with a null
     * channelRoundId comes back with an empty one.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(channelRoundId)
        parcel.writeString(extendParams)
    }

    override fun toString(): String {
        return "SealRoundInfo(appId='$appId', channelRoundId='$channelRoundId', extra='$extendParams')"
    }

    companion object CREATOR : Parcelable.Creator<SealRoundInfo> {
        override fun createFromParcel(parcel: Parcel): SealRoundInfo {
            return SealRoundInfo(parcel)
        }

        override fun newArray(size: Int): Array<SealRoundInfo?> {
            return arrayOfNulls(size)
        }
    }
}
