package internal.platform.network.model.live.recommend.data

/**
 * 推荐直播间数据：退出弹窗的推荐列表每项一个。
 */
data class LiveRecommendData(
    val id: Long = 0L,
    val name: String? = null,
    val totalListeners: Int = 0,
    val image: String? = null,
    val type: String? = null,
    val mark: String? = null
)
