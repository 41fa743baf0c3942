/*
 * Flattens a line record into plain ids, name, avatar, duration and gender, so it can be parcelled
 * without carrying a SimpleUser object. copyFromLantaRenLine fills it from a GNPLantaRenLineData.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zalnera.goodnightplan.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 比较简单的连线结构，不要把SimpleUser放进来一起传。
 */
class GNPSimpleRoomLineData() : Parcelable {

    var lantaRenId: Long = 0

    var lantaRenLineId: Long = 0

    var playerName: String = ""

    var avatar: String = ""

    var lineDuration: Int = 0

    var playerId: Long = 0

    var gender: Int = 0

    /**
     * copyFromLantaRenLine never touches this field, so it keeps whatever value was set before.
     */
    var balanceNotEnough = false

    constructor(parcel: Parcel) : this() {
        lantaRenId = parcel.readLong()
        lantaRenLineId = parcel.readLong()
        playerName = parcel.readString()!!
        avatar = parcel.readString()!!
        lineDuration = parcel.readInt()
        playerId = parcel.readLong()
        gender = parcel.readInt()
        balanceNotEnough = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lantaRenId)
        parcel.writeLong(lantaRenLineId)
        parcel.writeString(playerName)
        parcel.writeString(avatar)
        parcel.writeInt(lineDuration)
        parcel.writeLong(playerId)
        parcel.writeInt(gender)
        parcel.writeByte(if (balanceNotEnough) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GNPSimpleRoomLineData> {
        override fun createFromParcel(parcel: Parcel): GNPSimpleRoomLineData {
            return GNPSimpleRoomLineData(parcel)
        }

        override fun newArray(size: Int): Array<GNPSimpleRoomLineData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null source leaves every field as it was. Only the player side of the source is copied,
     * and its user is ignored.
     */
    fun copyFromLantaRenLine(lantaRenLine: GNPLantaRenLineData?) {
        if (lantaRenLine != null) {
            this.lantaRenId = lantaRenLine.lantaRenId
            this.lantaRenLineId = lantaRenLine.lantaRenLineId
            val simpleUser = lantaRenLine.player
            // If player or its name is null, Kotlin's nullable toString gives the text "null"
            // rather than an empty string. The avatar line below behaves the same way when the
            // portrait or thumbUrl is missing.
            this.playerName = simpleUser?.name.toString()
            this.avatar = simpleUser?.portrait?.thumbUrl.toString()
            this.lineDuration = lantaRenLine.lineDuration
            // When the source has no player, both playerId and gender become 0.
            this.playerId = simpleUser?.userId ?: 0
            this.gender = simpleUser?.gender ?: 0
        }
    }
}
