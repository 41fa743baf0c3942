package com.zentezo.heiye.home.follow.mvvm.repository

import app.compat.HeaderCompat
import app.compat.LiveTrendTask
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import kotlinx.coroutines.Deferred

/**
 * @Description:获取直播趋势内容
 */
class FollowLiveTrendRepository : BaseRepository() {

    override val remoteDataSource: LiveTrendTask by lazy { LiveTrendTask() }

    private val localDataSource: HeaderCompat by lazy { HeaderCompat() }

    /**
     * Arguments are passed to the task unchanged, and the request's Deferred is returned without
     * awaiting; the caller awaits it.
     */
    fun requestLiveTrend(isMicOn: Boolean, turntableGuideBubbleView: Boolean, performanceId: String): Deferred<*> = remoteDataSource.fetchLiveTrend(isMicOn,turntableGuideBubbleView,performanceId)


}
