/*
 * Holds one line record that pairs a user and a player in a named scene, and passes it between
 * Android components as a Parcelable. It is filled from a ZalneRaBusiness.structPPLantaRenLine or
 * from another instance through the two copyFromLantaRenLine overloads. The receiving side
 * rebuilds it with CREATOR, which calls the Parcel constructor. That constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.zalnera.goodnightplan.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.temp.user.bean.SimpleUser

class GNPLantaRenLineData() : Parcelable {

    var lantaRenId: Long = 0

    var lantaRenLineId: Long = 0

    var sceneName: String = ""

    var sceneBgUrl: String = ""

    var userTime: Int = 0

    var isNewUser = false

    /**
     * Neither written to nor read from the parcel, so an instance rebuilt by CREATOR always has
     * null here, even when the sender held a value.
     */
    var callChannelInfo: ZalneRaBusiness.structPPCallChannelInfo? = null

    var user: SimpleUser? = null

    var player: SimpleUser? = null

    var lineStatus: Int = 0

    var lineDuration: Int = 0

    /**
     * The !! on both strings holds because writeToParcel always writes the non-null String fields.
     */
    constructor(parcel: Parcel) : this() {
        lantaRenId = parcel.readLong()
        lantaRenLineId = parcel.readLong()
        sceneName = parcel.readString()!!
        sceneBgUrl = parcel.readString()!!
        userTime = parcel.readInt()
        // The boolean travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isNewUser = parcel.readByte() != 0.toByte()
        user = parcel.readParcelable(SimpleUser::class.java.classLoader)
        player = parcel.readParcelable(SimpleUser::class.java.classLoader)
        lineStatus = parcel.readInt()
        lineDuration = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lantaRenId)
        parcel.writeLong(lantaRenLineId)
        parcel.writeString(sceneName)
        parcel.writeString(sceneBgUrl)
        parcel.writeInt(userTime)
        parcel.writeByte(if (isNewUser) 1 else 0)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(player, flags)
        parcel.writeInt(lineStatus)
        parcel.writeInt(lineDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GNPLantaRenLineData> {
        override fun createFromParcel(parcel: Parcel): GNPLantaRenLineData {
            return GNPLantaRenLineData(parcel)
        }

        override fun newArray(size: Int): Array<GNPLantaRenLineData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Overwrites every field from the struct and wraps user and player in fresh SimpleUser
     * objects. callChannelInfo keeps a reference to the struct's own object.
     */
    fun copyFromLantaRenLine(lantaRenLine: ZalneRaBusiness.structPPLantaRenLine) {
        this.lantaRenId = lantaRenLine.lantaRenId
        this.lantaRenLineId = lantaRenLine.lantaRenLineId
        this.sceneName = lantaRenLine.sceneName
        this.sceneBgUrl = lantaRenLine.sceneBgUrl
        this.userTime = lantaRenLine.userTime
        this.isNewUser = lantaRenLine.isNewUser
        this.callChannelInfo = lantaRenLine.callChannelInfo
        this.user = SimpleUser(lantaRenLine.user)
        this.player = SimpleUser(lantaRenLine.player)
        this.lineStatus = lantaRenLine.lineStatus
        this.lineDuration = lantaRenLine.lineDuration
    }

    /**
     * A null argument leaves this object unchanged. A null user or player in the source sets the
     * matching field here to null.
     */
    fun copyFromLantaRenLine(lantaRenLine: GNPLantaRenLineData?) {
        if (lantaRenLine != null) {
            this.lantaRenId = lantaRenLine.lantaRenId
            this.lantaRenLineId = lantaRenLine.lantaRenLineId
            this.sceneName = lantaRenLine.sceneName
            this.sceneBgUrl = lantaRenLine.sceneBgUrl
            this.userTime = lantaRenLine.userTime
            this.isNewUser = lantaRenLine.isNewUser
            this.callChannelInfo = lantaRenLine.callChannelInfo
            this.user = lantaRenLine.user?.copyFromSimpleUser()
            this.player = lantaRenLine.player?.copyFromSimpleUser()
            this.lineStatus = lantaRenLine.lineStatus
            this.lineDuration = lantaRenLine.lineDuration
        }
    }
}
