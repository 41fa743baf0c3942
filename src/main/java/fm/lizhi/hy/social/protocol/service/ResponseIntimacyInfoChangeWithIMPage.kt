package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SimpleUser

import kotlin.jvm.JvmField

/**
 * 关系亲密度信息
 */
data class ResponseIntimacyInfoChangeWithIMPage(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var needRemindUpgrade: Boolean,
        @JvmField
        var level: Int,
        @JvmField
        var levelIcon: String,
        @JvmField
        var needRemindRelationChange: Boolean,
        @JvmField
        var relation: String,
        @JvmField
        var declaration: String,
        @JvmField
        var formTime: String,
        @JvmField
        var userList: MutableList<SimpleUser>,
        //升级后的特殊文案展示
        @JvmField
        var upgradeSpecial: String,
        //关系变化后的特殊文案展示
        @JvmField
        var relationSpecial: String,
        //引导发空间背景
        @JvmField
        var relationSpecialBg: String,
        //引导发空间头像
        @JvmField
        var relationSpecialAvatar: String,
        @JvmField
        var type: Int,
        @JvmField
        var closeFriendRelationId: Long
) : Struct
