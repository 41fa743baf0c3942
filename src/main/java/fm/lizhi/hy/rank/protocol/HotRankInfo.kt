package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 热度榜
 */
data class HotRankInfo(
    /**
     * 跳转链接
     */
    @JvmField
    var rankUrl: String?,
    /**
     * 房间id
     */
    @JvmField
    var liveId: Long?,
    @JvmField
    var imageUrl: String?,
    @JvmField
    var action: String?,
    /**
     * 标题
     */
    @JvmField
    var title: String?,
    /**
     * 热度信息
     */
    @JvmField
    var hotContentInfo: HotContentInfo?,
    /**
     * 标签
     */
    @JvmField
    var label: String?,
    /**
     * 房间所属人id
     */
    @JvmField
    var roomOwnerId: Long?,
) : Struct
