package push.model

/**
 * 一条数据版本推送：推送类型、数据版本、追踪号、业务 id、场景 id，以及客户端拉取前最多延迟的时长（毫秒）
 */
data class PushModel(
    val pushType: Int,
    val dataVersion: Long,
    val traceId: String?,
    val bizId: String?,
    val sceneId: String,
    val maxDelayRequestTime: Int?
)
