package com.zentezo.hy.live.component.roomOperation.teamWar.network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Live房间运营-战队战局开始-网络错误码
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LiveRoomOperationTeamWarStartOperationNetworkCode
