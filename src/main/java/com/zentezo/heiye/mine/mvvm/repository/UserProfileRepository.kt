package com.zentezo.heiye.mine.mvvm.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.heiye.mine.mvvm.component.UserProfileComponent
import com.zentezo.hy.common.mvvm.repository.BaseRepository
import com.zentezo.zalnera.ZalneRaBusiness.RequestLZPPGetWallGiftList
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetWallGiftList
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveUserDoing
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing
import pbhead.PbHeadProvider
import rxcallback.ResponseCallback
import rxcallback.ResponseObserver

@StabilityInferred(parameters = 1)
class UserProfileRepository : BaseRepository(), UserProfileComponent.IRepository {

    fun fetchLiveUserDoing(
        userId: Long,
        callback: ResponseCallback<ResponseLiveUserDoing>
    ) {
        val requestBuilder = RequestLiveUserDoing.newBuilder().apply {
            // Each request carries the shared head from PbHeadProvider.
            setHead(PbHeadProvider.getHead())
            setUserId(userId)
        }
        // The empty response builder is filled by the task; the mapping step casts it back and
        // builds the message.
        val responseBuilder = ResponseLiveUserDoing.newBuilder()
        PBRxTask(requestBuilder, responseBuilder).run {
            // The op code picks the server call and must stay paired with the request and response
            // types above.
            setOP(4836)
            observe()
                .map { pbResp ->
                    (pbResp as ResponseLiveUserDoing.Builder).build()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ResponseLiveUserDoing>(this@UserProfileRepository) {
                    override fun onResult(resp: ResponseLiveUserDoing) {
                        callback.onSuccess(resp)
                    }

                    override fun onError(e: Throwable) {
                        // Base error handling runs first, then the caller is always told of the
                        // failure.
                        super.onError(e)
                        callback.onFailure(e)
                    }
                })
        }

    }

    /**
     * Same flow as fetchLiveUserDoing under a different op; the request sends no page, only user
     * and type.
     */
    override fun fetchGetWallGiftList(
        userId: Long,
        callback: ResponseCallback<ResponseLZPPGetWallGiftList>,
    ) {
        val requestBuilder = RequestLZPPGetWallGiftList.newBuilder().apply {
            setHead(PbHeadProvider.getHead())
            setUserId(userId)
            setType(1)
        }
        val responseBuilder =
            ResponseLZPPGetWallGiftList.newBuilder()
        PBRxTask(requestBuilder, responseBuilder).run {
            setOP(12593)
            observe()
                .map { pbResp ->
                    (pbResp as ResponseLZPPGetWallGiftList.Builder).build()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ResponseLZPPGetWallGiftList>(this@UserProfileRepository) {
                    override fun onResult(resp: ResponseLZPPGetWallGiftList) {
                        callback.onSuccess(resp)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onFailure(e)
                    }
                })
        }
    }

}
