package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.BasicUserInfo

/**
 * 幸运海星（精灵）信息
 */
data class ElfInfo(
        @JvmField
        var elfId: Long?,//幸运海星 Id
        @JvmField
        var name: String?,//幸运海星名称，"" 代表用户不给名字
        @JvmField
        var currentGuardValues: Long?,//当前守护值
        @JvmField
        var rankInfo: ElfRankInfo?,//阶段信息
        @JvmField
        var remainTime: Long?,//剩余过期秒数
        @JvmField
        var currentSkinInfo: ElfSkinInfo?,//当前皮肤
        @JvmField
        var bondUrl: String?, //羁绊h5地址
        @JvmField
        var ownerList: List<BasicUserInfo>?,//守护人列表
        @JvmField
        var quoteType: Int?,//消耗类型
        @JvmField
        var createTime: Long?,//创建该阶段的时间（单位： 毫秒）
) : Struct
