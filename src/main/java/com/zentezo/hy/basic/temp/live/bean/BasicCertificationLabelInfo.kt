/*
 * Holds one certification label as a parcelable list item, built from the protocol's
 * CertificationLabelInfo message by copying its fields one to one.
 */
package com.zentezo.hy.basic.temp.live.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import kotlinx.parcelize.Parcelize

/**
 * 认证标签
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BasicCertificationLabelInfo(
    //标签id
    var labelId: Long = 0,
    //标签链接地址
    var labelURL: String? = "",
    //标签宽高比
    var aspect: Float = 0f,
    //标签名称
    var name: String? = "",
    //标签描述，备注
    var describe: String? = "",
    //过期时间
    var expireTime: Long = 0,
    //卡片类型资源
    var cardResURL: String? = "",
) : Parcelable, ItemBean {
    companion object {
        /**
         * Always returns a new object; a null message yields one with the constructor defaults,
         * which are zero id, aspect and expiry and empty strings.
         */
        fun from(info: LZModelsPtlbuf.CertificationLabelInfo?): BasicCertificationLabelInfo {
            val labelInfo = BasicCertificationLabelInfo()
            if (info != null) {
                labelInfo.labelId = info.labelId
                // Field names differ between the two types: labelUrl becomes labelURL, labelName
                // becomes name, and labelDesc becomes describe.
                labelInfo.labelURL = info.labelUrl
                labelInfo.name = info.labelName
                labelInfo.aspect = info.aspect
                labelInfo.describe = info.labelDesc
                labelInfo.expireTime = info.expireTime
                labelInfo.cardResURL = info.cardResUrl
            }
            return labelInfo
        }
    }
}
