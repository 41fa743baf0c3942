/*
 * Holds one followed user's display data as a multi-adapter ItemBean, built from a protocol
 * FollowUserInfo by copyFrom. For a null source, copyFrom returns a bean with all defaults.
 * Otherwise it copies each field, turns missing numbers into 0 and a missing remark into "", and
 * converts the name effect config through NobleConverter.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import fm.lizhi.hy.user.protocol.service.FollowUserInfo

import app.noble.NobleConverter

class FollowUserInfoBean : ItemBean {
    /**
     * 用户Id
     */
    var userId: Long = 0

    /**
     * 用户昵称
     */
    var name: String? = null

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 性别
     */
    var gender: Int = 0

    /**
     * 直播状态
     */
    var status: Int = 0

    /**
     * 直播Id
     */
    var liveId: Long = 0

    /**
     * imgUrl: 图片Url
     */
    var imgUrl: String? = null

    /**
     * 跳转协议
     */
    var jumpAction: String? = null

    /**
     * highlightStatus: 是否高亮
     */
    var highlightStatus: Int = 0


    /**
     * Stays null unless copyFrom fills it from the source's nameEffectConfig.
     */
    var textEffectConfig: BaseTextEffectConfig? = null

    companion object {

        /**
         * 转换
         */
        fun copyFrom(sourceBean: FollowUserInfo?): FollowUserInfoBean {
            MethodTracer.i(20831)
            // With a null source, userId is 0 and name, remark, imgUrl and jumpAction stay null.
            if (sourceBean == null) {
                val followUserInfoBean = FollowUserInfoBean()
                MethodTracer.o(20831)
                return followUserInfoBean
            }
            val followUserInfoBean = FollowUserInfoBean()
            // A missing userId becomes 0 rather than null.
            followUserInfoBean.userId = sourceBean.userId?.toLong() ?: 0
            followUserInfoBean.name = sourceBean.name
            // A missing remark becomes "", while name, imgUrl and jumpAction are copied as they
            // are and may stay null.
            followUserInfoBean.remark = sourceBean.remark ?: ""
            followUserInfoBean.gender = sourceBean.gender ?: 0
            followUserInfoBean.status = sourceBean.status ?: 0
            followUserInfoBean.liveId = sourceBean.liveId ?: 0
            followUserInfoBean.imgUrl = sourceBean.imgUrl
            // The source's action field is stored under the name jumpAction.
            followUserInfoBean.jumpAction = sourceBean.action
            followUserInfoBean.highlightStatus = sourceBean.highlightStatus ?: 0
            followUserInfoBean.textEffectConfig = NobleConverter.INSTANCE.toTextEffectDto(sourceBean.nameEffectConfig)
            MethodTracer.o(20831)
            return followUserInfoBean
        }
    }
}
