package com.zentezo.hy.live.service.roomDating.bean

/**
 *@Description: 嘉宾心动选择结果回调
 */
class MiteViaHeartChoiceResultBean(var operationType: Int, var result: Boolean)
