package com.zentezo.heiye.accompany.buddy.main.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import model.CloseFriendSelfInfo
import fm.lizhi.hy.asset.protocol.CloseFriendConfig
import fm.lizhi.hy.asset.protocol.CloseFriendRelationInfo

class AccompanyBuddMainBuddyInfo : ItemBean {
    companion object Factory{
        /**
         * Copies every protocol field one to one. Only mySelfInfo goes through its own converter,
         * and only a null lock gets a default.
         */
        fun from(sourceBean : CloseFriendRelationInfo): AccompanyBuddMainBuddyInfo{
            MethodTracer.enter(42975)
            val targetBean = AccompanyBuddMainBuddyInfo()
            targetBean.closeFriendRelationId = sourceBean.closeFriendRelationId
            targetBean.relation = sourceBean.relation
            targetBean.relationImgUrl = sourceBean.relationImgUrl
            targetBean.userId = sourceBean.userId
            targetBean.userName = sourceBean.userName
            targetBean.level = sourceBean.level
            targetBean.formDay = sourceBean.formDay
            targetBean.declaration = sourceBean.declaration
            targetBean.intimacyValue = sourceBean.intimacyValue
            targetBean.countDown = sourceBean.countDown
            targetBean.editable = sourceBean.editable
            targetBean.status = sourceBean.status
            targetBean.avatar = sourceBean.avatar
            targetBean.closeFriendConfig = sourceBean.closeFriendConfig
            targetBean.mySelfInfo = CloseFriendSelfInfo.from(sourceBean.mySelfInfo)
            // locked is non-null, so a missing lock flag from the server reads as unlocked.
            targetBean.locked = sourceBean.lock ?: false
            targetBean.memorialImage = sourceBean.memorialImage

            MethodTracer.exit(42975)
            return targetBean
        }
    }
    var closeFriendRelationId: Long?=0
    // 亲密关系
    var relation: String? = ""
    // 亲密关系等级icon
    var relationImgUrl: String? = ""
    // 对方用户ID
    var userId: Long? = 0
    // 对方用户昵称
    var userName: String? = ""
    // 至今天数
    var formDay: Int? = 0
    // 亲密值
    var intimacyValue: Int? = 0
    var countDown: Long? = 0
    // true 可编辑关系标识 ； false 不可编辑关系标识
    var editable: Boolean? = false
    var status: Int? = 0
    // 带cp 等级
    var level: Int? = 0
    // 伴侣头像
    var avatar: String? = ""
    // 宣言
    var declaration: String? = ""
    var closeFriendConfig: CloseFriendConfig? =null

    /**
     * Not filled by from(). It stays false until the list marks this item as picked.
     */
    var selected : Boolean = false
    var mySelfInfo: CloseFriendSelfInfo? = null
    var locked :Boolean = false
    var memorialImage : String? = ""
    // 点击卡片跳转的action
    var action: String? = ""
    // CP关系id
    var cpRelationId: Long = 0L
    // 是否处于编辑状态
    var isEditStatus: Boolean = false

    /**
     * from() never sets style, so every converted item starts as a buddy item. The caller must
     * switch it to ITEM_RELATION_CP where needed.
     */
    var style : ItemStyle = ItemStyle.ITEM_RELATION_BUDDY
        set(value) {
            MethodTracer.enter(43203)
            field = value
            MethodTracer.exit(43203)
        }

    enum class ItemStyle{
        ITEM_RELATION_CP,
        ITEM_RELATION_BUDDY,
    }
}
