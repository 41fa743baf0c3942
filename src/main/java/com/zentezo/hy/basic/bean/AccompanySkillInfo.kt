/*
 * Holds one skill entry as a Parcelable data class that also implements ItemBean, so it can be put
 * in a Parcel and used wherever an ItemBean is expected.
 */
package com.zentezo.hy.basic.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AccompanySkillInfo(
    var skillId: Long? = 0,
    var skillIcon: String? = "",
    var skillDesc: String? = "",
    var skillName: String? = "",
    var skillPrice: Int? = 0,
    var skillStyle: Int? = 0,
    var shopStatus: Int? = -1,
    var skillRate: Int? = 0,
    var appOnlineStatus: Boolean = true
) : Parcelable, ItemBean {
    companion object {
        /**
         * Returns an instance with every constructor default, so shopStatus is -1 while the other
         * numeric fields are 0.
         */
        fun from(): AccompanySkillInfo {
            MethodTracer.i(45963)
            val info = AccompanySkillInfo()
            MethodTracer.o(45963)
            return info
        }
    }
}
