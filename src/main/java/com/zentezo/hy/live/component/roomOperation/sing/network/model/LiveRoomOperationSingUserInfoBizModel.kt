/*
 * Holds one user of the singing feature (id, name, portrait and seat), built from either the
 * protocol MelnoRixUser or the service bean of the same name, and sent between Android components
 * as a Parcelable. The CREATOR companion rebuilds instances through the Parcel constructor, which
 * must read the fields in the order writeToParcel writes them.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import android.os.Parcel
import android.os.Parcelable
import fm.lizhi.hy.live.protocol.MelnoRixUser

/**
 * @Description 房间--直播间用户信息业务层
 */
class LiveRoomOperationSingUserInfoBizModel() : Parcelable {

    companion object CREATOR : Parcelable.Creator<LiveRoomOperationSingUserInfoBizModel> {

        const val TAG = "LiveRoomOperationSingUserInfoBizModel"

        override fun createFromParcel(parcel: Parcel) : LiveRoomOperationSingUserInfoBizModel {
            return LiveRoomOperationSingUserInfoBizModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveRoomOperationSingUserInfoBizModel?> {
            return arrayOfNulls(size)
        }

        fun from(singer : MelnoRixUser?) : LiveRoomOperationSingUserInfoBizModel {
            return LiveRoomOperationSingUserInfoBizModel().apply {
                // A null user keeps seatIndex at its field default of -1, while a present user
                // with no seat gets 0, so the two cases differ only in this field.
                singer ?: return@apply
                userId = singer.userId?.toLong() ?: 0L
                name = singer.name ?: ""
                portrait = singer.portrait ?: ""
                seatIndex = singer.seatIndex?.toInt() ?: 0
            }
        }

        fun from(singer : com.zentezo.hy.live.service.roomSing.bean.MelnoRixUser?) : LiveRoomOperationSingUserInfoBizModel {
            return LiveRoomOperationSingUserInfoBizModel().apply {
                singer ?: return@apply
                userId = singer.userId?.toLong() ?: 0L
                // The service bean exposes the name as userName rather than name; this is the only
                // difference between the two overloads.
                name = singer.userName ?: ""
                portrait = singer.portrait ?: ""
                seatIndex = singer.seatIndex?.toInt() ?: 0
            }
        }

    }

    var userId : Long = 0L

    var name : String = ""

    var portrait : String = ""

    var seatIndex = -1

    /**
     * Reads userId, name, portrait, seatIndex in that order; changing the order here or in
     * writeToParcel without the other garbles every unparceled object.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readLong()
        name = parcel.readString().toString()
        portrait = parcel.readString().toString()
        seatIndex = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(name)
        parcel.writeString(portrait)
        parcel.writeInt(seatIndex)
    }

    override fun toString(): String {
        return "$TAG(userId=$userId, userName=$name, portrait=$portrait, seatIndex=$seatIndex)"
    }

}
