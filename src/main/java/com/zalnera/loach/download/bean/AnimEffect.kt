/*
 * Holds one animation effect's id, download url and md5, and moves it between Android components
 * as a Parcelable. Only effectId, url and md5 cross the Parcel, written and read in that order, so
 * a copy made by CREATOR always has state 0. Each traced method calls MethodTracer.i and
 * MethodTracer.o with one shared number at entry and exit.
 */
package com.zalnera.loach.download.bean

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class AnimEffect : Parcelable {
    var effectId = 0L
    var url: String? = null
    var md5: String? = null
    /**
     * The download state stored with the effect in the anim_effect table; it is not parcelled.
     */
    var state = 0


    constructor()


    /**
     * Only the id is set here; url and md5 stay null.
     */
    constructor(effectId: Long) {
        this.effectId = effectId
    }


    constructor(effectId: Long, url: String, md5: String) {
        this.effectId = effectId
        this.url = url
        this.md5 = md5
    }


    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        MethodTracer.i(87246)
        parcel.writeLong(effectId)
        parcel.writeString(url)
        parcel.writeString(md5)
        MethodTracer.o(87246)
    }

    override fun toString(): String {
        MethodTracer.i(87247)
        val string = "AnimEffect{" +
                "effectId=" + effectId +
                ", url='" + url + '\''.toString() +
                ", md5='" + md5
        MethodTracer.o(87247)
        return string
    }

    /**
     * Must read in the same order writeToParcel writes; reordering would swap url and md5.
     */
    constructor(`in`: Parcel) {
        effectId = `in`.readLong()
        url = `in`.readString()
        md5 = `in`.readString()
    }

    companion object {

        const val STOP_DOWN_LOAD: Int = 2
        const val UN_DOWN_LOAD: Int = 0
        const val ING_DOWN_LOAD: Int = 1
        const val UN_DOWN_FAIL: Int = 3
        const val UN_ZIP_SUCCESS: Int = 4
        @JvmField
        val CREATOR: Parcelable.Creator<AnimEffect> =
            object : Parcelable.Creator<AnimEffect> {
                override fun createFromParcel(source: Parcel): AnimEffect {
                    MethodTracer.i(87243)
                    val animEffect = AnimEffect(source)
                    MethodTracer.o(87243)
                    return animEffect
                }

                // Fills the array with null slots for the caller to populate.
                override fun newArray(size: Int): Array<AnimEffect?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
