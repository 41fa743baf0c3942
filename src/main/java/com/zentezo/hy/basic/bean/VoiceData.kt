/*
 * Holds one voice clip's id, url and duration and passes it between Android components as a
 * Parcelable. Instances come either from a player media message through from, which copies only
 * the fields the message reports as set, or from a Parcel through createFromParcel.
 */
package com.zentezo.hy.basic.bean

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerCommonMedia

class VoiceData() : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them: long, then string, then int.
     * Changing one side without the other misreads every field that follows.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        url = parcel.readString().toString()
        duration = parcel.readInt()
    }

    var id: Long = 0
    var url: String = ""
        set(value) {
            MethodTracer.i(46019)
            field = value
            MethodTracer.o(46019)
        }
    var duration: Int = 0


    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        MethodTracer.i(46020)
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeInt(duration)
        MethodTracer.o(46020)
    }

    companion object CREATOR : Parcelable.Creator<VoiceData> {
        /**
         * Fields the message does not report as set keep the defaults 0 and the empty string, so a
         * message with no duration yields duration 0.
         */
        fun from(media: structPPPlayerCommonMedia): VoiceData {
            MethodTracer.i(46016)
            val voiceData = VoiceData()
            if (media.hasId()) {
                voiceData.id = media.id
            }
            if (media.hasUrl()) {
                voiceData.url = media.url
            }
            if (media.hasDuration()) {
                voiceData.duration = media.duration
            }
            MethodTracer.o(46016)
            return voiceData
        }

        override fun createFromParcel(parcel: Parcel): VoiceData {
            MethodTracer.i(46015)
            val createFromParcel = VoiceData(parcel)
            MethodTracer.o(46015)
            return createFromParcel
        }

        override fun newArray(size: Int): Array<VoiceData?> {
            return arrayOfNulls(size)
        }
    }
}
