/*
 * Holds one user's presence, parsed from a network struct: init copies userId and status always,
 * copies each optional field only when present, then stamps cacheStamp with the current time.
 * isValid treats the object as fresh for 30 seconds after that stamp, which setUserCacheStamp can
 * move. Status codes 0, 1 and 2 mean online, offline and watching live.
 */
package com.zentezo.hy.common.common.user.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.common.bean.CommonSimpleUserRelation
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserStatusItem

class UserStatusBean(
    struct: structPPUserStatusItem
) {
    var userId: Long = 0L
    var user: SimpleUser? = null
    //正处于什么状态  0 在线； 1 离线； 2 正在查看直播
    var status: Int = 1


    //在线状态描述（比如在直播中）
    var band: String? = null
    var liveId: Long = 0L
    //用户关系（相关属性）
    var simpleUserRelation: CommonSimpleUserRelation? = null

    //个人主页applist 邦定关系徽章 可能是静态图（iconUrl）或者动态图（dynamicImageUrl）
    var markIconUrl: String? = null

    //个人主页精灵静态图
    var elfEffectResourceUrl: String? = null

    //乐铃标签
    var musicianLabelUrl: String? = null

    // 有效性判断
    var cacheStamp: Long = 0L // 本地用户变更时间戳
    val min_2 = 30 * 1000 // 30秒时间

    fun isValid(): Boolean {
        MethodTracer.i(41963)
        // Fresh only while under 30,000 ms have passed: a stamp of 10,000 is valid at 39,999 and
        // stale from 40,000. A future stamp gives a negative difference and counts as valid.
        if (System.currentTimeMillis() - cacheStamp < min_2) {
            MethodTracer.o(41963)
            return true
        }
        MethodTracer.o(41963)
        return false
    }

    fun setUserCacheStamp(time: Long) {
        this.cacheStamp = time
    }

    init {
        userId = struct.userId
        status = struct.status
        if (struct.hasTargetUser()) {
            user = SimpleUser(struct.targetUser)
        }
        if (struct.hasBand()) {
            band = struct.band
        }
        if (struct.hasLiveId()) {
            liveId = struct.liveId
        }
        if (struct.hasUserRelationInfo()) {
            simpleUserRelation = CommonSimpleUserRelation.form(struct.userRelationInfo)
        }
        if (struct.hasBondStatus()) {
            // Prefers the dynamic image; a null, empty or whitespace-only dynamicImageUrl falls
            // back to iconUrl.
            markIconUrl = if (struct.bondStatus.dynamicImageUrl.isNullOrBlank()) struct.bondStatus.iconUrl else struct.bondStatus.dynamicImageUrl
        }
        if (struct.hasElfStaticResourceUrl()) {
            elfEffectResourceUrl = struct.elfStaticResourceUrl
        }
        if (struct.hasMusicianLabel()) {
            musicianLabelUrl = struct.musicianLabel
        }
        cacheStamp = System.currentTimeMillis()
    }

    //性别
    fun isMale(): Boolean {
        // True only when a user exists with gender 0; a null user gives false.
        return user?.gender == 0
    }

    fun isOffLine(): Boolean {
        return status == 1
    }

    fun isOnLine(): Boolean {
        return status == 0
    }

    fun isPlaying(): Boolean {
        return status == 2
    }

}
