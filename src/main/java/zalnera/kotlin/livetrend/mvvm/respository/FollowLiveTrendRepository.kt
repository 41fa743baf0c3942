/*
 * Repository that exposes one asynchronous live-trend request, forwarding its arguments to a
 * lazily created LiveTrendTask.
 */
package zalnera.kotlin.livetrend.mvvm.respository

import com.zentezo.zalnera.ZalneRaBusiness
import app.compat.HeaderCompat
import app.compat.LiveTrendTask
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import kotlinx.coroutines.Deferred

/**
 * 获取直播动态相关
 */
class FollowLiveTrendRepository : BaseRepository() {

    /**
     * Built on first access, then reused for this repository instance.
     */
    val remoteDataSource: LiveTrendTask by lazy { LiveTrendTask() }

    val localDataSource: HeaderCompat by lazy { HeaderCompat() }

    /**
     * Returns the task's Deferred unchanged, so callers await it to get the response builder.
     */
    fun requestPPFollowPlayerListAsync(isEntrance: Boolean, closeAttention: Boolean, performanceId: String): Deferred<ZalneRaBusiness.ResponsePPGetLiveTrend.Builder> =
        remoteDataSource.fetchLiveTrend(isEntrance, closeAttention, performanceId)

}
