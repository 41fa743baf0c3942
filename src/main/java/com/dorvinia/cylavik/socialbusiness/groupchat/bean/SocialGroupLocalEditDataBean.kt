/*
 * Carries an edit request for a group announcement or group name between Android components as a
 * Parcelable. When built directly, the fields default to userIdentity 3 and bizType 1. The parcel
 * constructor and writeToParcel must handle the same five values in the same order: title,
 * content, contentLength, userIdentity, bizType. Any change to one side must be mirrored on the
 * other.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.bean

import android.os.Parcel
import android.os.Parcelable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 群公告，群名称的编辑申请 DTO
 */
class SocialGroupLocalEditDataBean() : Parcelable {

    var userIdentity: Int = 3
    var bizType: Int = 1
    var title: String? = null
    var content: String? = null
    var contentLength: Int = 0

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes empty, so a null title or content that is written out
        // comes back as an empty string.
        title = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        contentLength = parcel.readInt()
        userIdentity = parcel.readInt()
        bizType = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        MethodTracer.i(21769)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(contentLength)
        parcel.writeInt(userIdentity)
        parcel.writeInt(bizType)
        MethodTracer.o(21769)
    }


    companion object CREATOR : Parcelable.Creator<SocialGroupLocalEditDataBean> {
        override fun createFromParcel(parcel: Parcel): SocialGroupLocalEditDataBean {
            MethodTracer.i(21766)
            val bean = SocialGroupLocalEditDataBean(parcel)
            MethodTracer.o(21766)
            return bean
        }

        override fun newArray(size: Int): Array<SocialGroupLocalEditDataBean?> {
            return arrayOfNulls<SocialGroupLocalEditDataBean?>(size)
        }
    }
}
