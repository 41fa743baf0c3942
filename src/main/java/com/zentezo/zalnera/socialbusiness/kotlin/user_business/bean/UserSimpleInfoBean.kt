/*
 * Holds a short user summary as a multi-adapter ItemBean, built from a protocol SimpleUser by
 * copyFrom. For a null source, copyFrom returns a default bean. Otherwise it copies each field,
 * replacing missing values with 0, "" or false.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.live.protocol.SimpleUser

class UserSimpleInfoBean : ItemBean {
    /**
     * 用户Id
     */
    var userId: Long = 0

    /**
     * 用户昵称
     */
    var name: String? = null

    /**
     * 性别
     */
    var gender: Int = 0

    /**
     * 图片Url
     */
    var image: String? = null

    /**
     * 备注
     */
    var remark: String = ""
        set(value) {
            MethodTracer.i(20834)
            field = value
            MethodTracer.o(20834)
        }

    /**
     * 是否是官方
     */
    var isOfficial: Boolean? = null

    /**
     * 是否是好友
     */
    var isFriend: Boolean? = null

    companion object {

        /**
         * 转换
         */
        fun copyFrom(sourceBean: SimpleUser?): UserSimpleInfoBean {
            MethodTracer.i(20833)
            // With a null source, name and image stay null, remark is "" and isOfficial stays
            // null.
            if (sourceBean == null) {
                val userSimpleInfoBean = UserSimpleInfoBean()
                MethodTracer.o(20833)
                return userSimpleInfoBean
            }
            val userSimpleInfoBean = UserSimpleInfoBean()
            userSimpleInfoBean.userId = sourceBean.userId?.toLong() ?: 0
            // Unlike the null-source path, missing name and image become "" here, not null.
            userSimpleInfoBean.name = sourceBean.name ?: ""
            userSimpleInfoBean.gender = sourceBean.gender ?: 0
            userSimpleInfoBean.image = sourceBean.image ?: ""
            userSimpleInfoBean.remark = sourceBean.remark ?: ""
            // A missing isOfficial becomes false, so within copyFrom it is null only when the
            // whole source is null.
            userSimpleInfoBean.isOfficial = sourceBean.isOfficial ?: false
            MethodTracer.o(20833)
            return userSimpleInfoBean
        }
    }
}
