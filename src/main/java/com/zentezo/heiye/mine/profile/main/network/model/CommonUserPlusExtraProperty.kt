/*
 * Holds a user's extended profile properties, such as counts, signature, city, age, tags, online
 * state, level name, birthday and registration days. The factory builds it from the server's
 * extended-property message. It first copies the tag list into config entries, then passes fields
 * by name to the constructor, so any field it doesn't pass keeps its default.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.ppUserPlusExProperty
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserTag

data class CommonUserPlusExtraProperty(
    /**
     * 用户id
     */
    val userId: Long = -1L,
    /**
     * 关注数量
     */
    val followCount: Int = 0,
    /**
     * 收听数量
     */
    val fansCount: Int = 0,
    /**
     * 语音上传数量
     */
    val voiceCount: Int = 0,
    /**
     * 语音被播放总次数
     */
    val totalPlayCount: Int = 0,
    /**
     * 用户标记标识
     */
    val flag: Long = 0L,
    /**
     * 签名
     */
    val signature: String? = null,
    /**
     * 城市
     */
    val city: String? = null,
    /**
     * 年龄
     */
    val age: Int = 0,
    /**
     * 发图状态数量
     */
    val trendCount: Int = 0,
    /**
     * 用户标签
     */
    val userTags: List<CommonUserConfigInfo>? = null,
    /**
     * 厅管理列表数量
     */
    val customCount: Int = 0,
    /**
     * 在线状态
     */
    val onlineStatus: Boolean = false,
    /**
     * 在线状态描述
     */
    val onlineStatusDesc: String? = null,
    /*播友等级名称*/
    val playerLevelName: String? = null,
    /*生日*/
    val birthday: Long = 0L,
    /*注册天数*/
    val registerDay: Int = 0,
) {
    companion object {
        fun from(exProperty: ppUserPlusExProperty): CommonUserPlusExtraProperty? {
            MethodTracer.i(27704)
            val commonUserTagsList = ArrayList<CommonUserConfigInfo>() //基础属性用户标签
            // A failure while converting any tag is printed and swallowed. Tags converted before
            // the failure stay in the list and the rest are dropped, so the result is still built
            // with a partial or empty tag list.
            try {
                exProperty.userTagsList.forEach { item: structPPUserTag ->
                    commonUserTagsList.add(CommonUserConfigInfo(item.tagId.toInt(), item.tagName, item.tagValue))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // voiceCount, totalPlayCount and flag are not passed here, so they keep their defaults
            // of 0, 0 and 0L in every result. A missing playerLevelInfo gives a null
            // playerLevelName instead of an error.
            val commonUserPlusExtraProperty = CommonUserPlusExtraProperty(userId = exProperty.userId,
                followCount = exProperty.followCount,
                fansCount = exProperty.fansCount,
                signature = exProperty.signature, city = exProperty.city, age = exProperty.age,
                trendCount = exProperty.trendCount, userTags = commonUserTagsList, customCount = exProperty.customCount,
                onlineStatus = exProperty.onlineStatus, onlineStatusDesc = exProperty.onlineStatusDesc,
                playerLevelName = exProperty.playerLevelInfo?.name, birthday = exProperty.birthday, registerDay = exProperty.registerDays)
            return commonUserPlusExtraProperty.also { MethodTracer.o(27704) }
        }
    }
}
