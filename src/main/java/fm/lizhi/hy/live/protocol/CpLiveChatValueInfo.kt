package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * cp 包房 消息详情卡数据
 */
data class CpLiveChatValueInfo(
    @JvmField
    var isFree: Boolean?, //是否为免费
    @JvmField
    var cardCount: Int?, //消息详情卡数
    @JvmField
    var totalValue: Long?, //总价值，单位：金币
    @JvmField
    var chatCard: ChatCard?, //消息详情卡配置数据
    @JvmField
    var tips: String?, //提示语
) : Struct {

}
