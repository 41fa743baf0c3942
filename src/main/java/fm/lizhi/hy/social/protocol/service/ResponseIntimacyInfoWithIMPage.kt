package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.BuddyRelationInfo
import fm.lizhi.hy.asset.protocol.ElfSimpleInfo
import fm.lizhi.hy.asset.protocol.ImWidget
import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

//关系亲密度信息
data class ResponseIntimacyInfoWithIMPage(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var hasRelation: Boolean,
        @JvmField
        var level: Int,
        @JvmField
        var intimacy: Long,
        @JvmField
        var percent: String,
        @JvmField
        var action: String,
        @JvmField
        var levelIcon: String,
        @JvmField
        var taskAction: String,
        @JvmField
        //升级上限
        var intimacyLimit:Int,
        @JvmField
        var imWidget: List<ImWidget>?,
        @JvmField
        //私聊背景
        var imBackgroundUrl: String?,
        //小精灵信息
        @JvmField
        var elfSimpleInfo: ElfSimpleInfo?,
        //指挥官信息
        @JvmField
        var buddyRelationInfo: BuddyRelationInfo?
) : Struct
