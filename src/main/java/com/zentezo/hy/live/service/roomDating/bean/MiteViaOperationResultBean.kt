package com.zentezo.hy.live.service.roomDating.bean

/**
 * Desc 淘心动操作结果
 */
class MiteViaOperationResultBean(var operationType: Int, var result: Boolean)
