package zalnera.kotlin.livetrend.mvvm.respository

import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.v2.repository.BaseMultRepository
import kotlinx.coroutines.Deferred
import zalnera.kotlin.livetrend.mvvm.datasource.FollowLiveTrendLocalDataSource
import zalnera.kotlin.livetrend.mvvm.datasource.FollowLiveTrendRemoteDataSource

/**
 * 获取直播动态相关
 */
class FollowLiveTrendRepository : BaseMultRepository<FollowLiveTrendRemoteDataSource, FollowLiveTrendLocalDataSource>() {

    /**
     * Both sources are built lazily, on first access, not with the repository.
     */
    override val remoteDataSource: FollowLiveTrendRemoteDataSource by lazy { FollowLiveTrendRemoteDataSource() }

    override val localDataSource: FollowLiveTrendLocalDataSource by lazy { FollowLiveTrendLocalDataSource() }

    /**
     * Always served by the remote source, never the local one; callers await the Deferred for the
     * builder.
     */
    fun requestPPFollowPlayerListAsync(isEntrance: Boolean, closeAttention: Boolean, performanceId: String): Deferred<ZalneRaBusiness.ResponsePPGetLiveTrend.Builder> =
        remoteDataSource.requestPPFollowPlayerListAsync(isEntrance, closeAttention, performanceId)

}
