/*
 * Holds one skill card for the profile list and lets it pass through a Parcel. Instances come from
 * a store goods record or an accompany-skill record through the two companion from() factories.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order, with null
 * numbers written as zero.
 */
package com.zentezo.heiye.mine.profile.skill.bean

import android.os.Parcel
import android.os.Parcelable
import com.zentezo.black.widow.store.bean.BWGoodsInfo
import com.zentezo.heiye.mine.profile.skill.define.MineProfileSkillMainCardStyle
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class MineProfileSkillMainInfoBean() : ItemBean, Parcelable {

    var skillId: Long? = 0L
    var skillIcon: String? = ""
    var skillDesc: String? = ""
    var skillName: String? = ""
    var skillPrice: Int? = 0
    @MineProfileSkillMainCardStyle
    var skillStyle: Int? = 0
    var skillRate: Int? = 0

    var appOnlineStatus: Boolean = true
    var voice: VoiceData? = null

    /**
     * Defaults to -1, but a null value written to a parcel comes back as 0.
     */
    var shopStatus: Int? = -1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            // Null numbers are written as 0, so after a round trip a null skillId, price, style,
            // shop status or rate reads back as 0, not null.
            writeLong(skillId ?: 0L)
            writeString(skillIcon)
            writeString(skillDesc)
            writeString(skillName)
            writeInt(skillPrice ?: 0)
            writeInt(skillStyle ?: 0)
            // Shop status goes before rate both here and in the constructor; moving one line
            // without its partner shifts every later field.
            writeInt(shopStatus ?: 0)
            writeInt(skillRate ?: 0)

            // The Boolean is stored as a single byte, 1 for true and 0 for false.
            parcel.writeByte(if (appOnlineStatus) 1.toByte() else 0)
            writeParcelable(voice, flag)
        }
    }

    constructor(parcel: Parcel) : this() {
        with(parcel) {
            skillId = readLong()
            skillIcon = readString()
            skillDesc = readString()
            skillName = readString()
            skillPrice = readInt()
            skillStyle = readInt()
            shopStatus = readInt()
            skillRate = readInt()

            // Any nonzero byte reads back as true.
            appOnlineStatus = parcel.readByte().toInt() != 0
            // The VoiceData class loader is passed so the nested parcelable can be rebuilt; a null
            // voice comes back as null.
            voice = readParcelable(VoiceData::class.java.classLoader)
        }
    }

    companion object CREATOR : Parcelable.Creator<MineProfileSkillMainInfoBean> {
        const val TAG = "MineProfileSkillMainInfoBean"
        override fun createFromParcel(parcel: Parcel): MineProfileSkillMainInfoBean {
            return MineProfileSkillMainInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MineProfileSkillMainInfoBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Only six fields are copied, so shopStatus stays -1, skillRate stays 0 and
         * appOnlineStatus stays true.
         */
        fun from(data: BWGoodsInfo): MineProfileSkillMainInfoBean {
            val bean = MineProfileSkillMainInfoBean()
            with(bean) {
                skillId = data.goodsId
                skillIcon = data.goodsIcon
                skillDesc = data.goodsSlogan
                skillName = data.goodsName
                skillPrice = data.goodsPrice
                skillStyle = data.styleType
            }
            return bean
        }

        fun from(data: AccompanySkillInfo): MineProfileSkillMainInfoBean {
            val bean = MineProfileSkillMainInfoBean()
            with(bean) {
                skillId = data.skillId
                skillIcon = data.skillIcon
                skillDesc = data.skillDesc
                skillName = data.skillName
                skillPrice = data.skillPrice
                skillStyle = data.skillStyle
                shopStatus = data.shopStatus
                skillRate = data.skillRate
                appOnlineStatus = data.appOnlineStatus
            }
            return bean
        }
    }
}
