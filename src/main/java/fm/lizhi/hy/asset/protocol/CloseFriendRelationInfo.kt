package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.RecommendUser

/**
 * 密友信息
 */
data class CloseFriendRelationInfo(
        @JvmField
        var closeFriendRelationId: Long?,//密友关系Id
        @JvmField
        var relation: String?,//密友关系名称
        @JvmField
        var relationImgUrl: String?,//密友关系图片
        @JvmField
        var userId: Long?,//和我成为密友的用户Id
        @JvmField
        var userName: String?,//和我成为密友的用户名字，可能为empty
        @JvmField
        var avatar: String?,//和我成为密友的用户头像url，可能为empty
        @JvmField
        var level: Int?,//等级
        @JvmField
        var formDay: Int?,//情侣关系持续天数,如果为0表示不显示
        @JvmField
        var declaration: String?,//情侣关系宣言
        @JvmField
        var intimacyValue: Int?,//亲密值
        @JvmField
        var countDown: Long?,//倒计时秒数
        @JvmField
        var editable: Boolean?,//true 用户可编辑宣言，false 不可编辑
        @JvmField
        var status: Int?,//情侣关系当前状态
        @JvmField
        var closeFriendConfig: CloseFriendConfig?,//密友配置
        @JvmField
        var mySelfInfo: RecommendUser?,//我的信息
        @JvmField
        var lock: Boolean?,//是不是锁
        @JvmField
        var suspendInitiatorId: Long?,//暂停发起人
        @JvmField
        var memorialImage: String?,//留念图片
        @JvmField
        var type: Int?,//类型
        @JvmField
        var hiddenOperatorId: Long?,//隐藏操作人
        @JvmField
        var gender: Int?,//性别
) : Struct
