/*
 * Repository for the follow page's live-trend request: requestLiveTrend passes its three arguments
 * straight to a lazily created LiveTrendTask and returns its Deferred builder without awaiting it,
 * so the caller chooses when to await.
 */
package com.zentezo.heiye.home.follow.mvvm.repository

import app.compat.HeaderCompat
import app.compat.LiveTrendTask
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetLiveTrend
import kotlinx.coroutines.Deferred

/**
 * @Description:获取直播趋势内容
 */
class FollowLiveTrendRepository : BaseRepository() {

    val remoteDataSource: LiveTrendTask by lazy { LiveTrendTask() }

    private val localDataSource: HeaderCompat by lazy { HeaderCompat() }

    fun requestLiveTrend(isMicOn: Boolean, turntableGuideBubbleView: Boolean, performanceId: String): Deferred<ResponsePPGetLiveTrend.Builder> = remoteDataSource.fetchLiveTrend(isMicOn,turntableGuideBubbleView,performanceId)


}
