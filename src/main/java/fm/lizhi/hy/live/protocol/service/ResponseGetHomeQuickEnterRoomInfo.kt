package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 获取首页快速加入直播间入口信息 回包
 */
data class ResponseGetHomeQuickEnterRoomInfo(@JvmField var liveId: Long?, @JvmField var userId: Long?, @JvmField var coverURL: String?, @JvmField var title: String?,
                                             @JvmField var subTitle: String?, @JvmField var action: String?, @JvmField var quickEnterRoomSourceType: Int?,
                                             @JvmField var quickState: String?, @JvmField var prompt: Prompt?) : Struct {
}
