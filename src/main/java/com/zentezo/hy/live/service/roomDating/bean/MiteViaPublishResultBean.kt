package com.zentezo.hy.live.service.roomDating.bean

/**
 * Desc 淘心动发布结果
 */
class MiteViaPublishResultBean(var publishUserId: Long, var operationType: Int, var result: Boolean)
