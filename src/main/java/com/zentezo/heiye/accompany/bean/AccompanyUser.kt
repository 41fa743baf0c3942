/*
 * Holds one user's profile and audio fields as a Parcelable value, and builds it from a SimpleUser
 * through the companion factory.
 */
package com.zentezo.heiye.accompany.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import fm.lizhi.hy.live.protocol.SimpleUser
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the lint warning about a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AccompanyUser(var userId: Long? = 0,
                         var gender: Int? = 0,
                         var age: Int? = 0,
                         var audioDuration: Int? = 0,
                         var audioUrl: String? = "",
                         var userName: String? = "",
                         var band: String? = "",
                         var avatar: String? = "") : Parcelable {
    companion object {
        /**
         * Starts from the defaults of 0 and empty strings, then overwrites all eight fields with
         * the SimpleUser values, taking userName from name and avatar from image.
         */
        fun from(simpleUser: SimpleUser): AccompanyUser {
            val result = AccompanyUser()
            result.apply {
                userId = simpleUser.userId
                userName = simpleUser.name
                gender = simpleUser.gender
                avatar = simpleUser.image
                band = simpleUser.band
                age = simpleUser.age
                audioDuration = simpleUser.audioDuration
                audioUrl = simpleUser.audioUrl
            }
            return result
        }
    }

}
