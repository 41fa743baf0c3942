package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.repository

import app.core.AppCore
import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zalnera.common.mvvm.repository.BaseRespository
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.component.StartLiveProfileComponent
import io.reactivex.disposables.Disposable
import scheduler.SchedulerProvider
import java.io.File

/**
 * Requests of the start-live profile page; each answer comes back on the main thread.
 */
class StartLiveProfileRepository : BaseRespository(), StartLiveProfileComponent.IRepository {

    companion object {
        // op code not given in the tree
        const val OP_PP_MY_LIVES_INFO = 0
        // op code not given in the tree
        const val OP_PP_PUB_LIVE = 0
        // op code not given in the tree
        const val OP_PP_OPEN_LIVE = 0
        // the op of RequestMyLiveCoverStatus, as the room-info edit requests send it
        const val OP_MY_LIVE_COVER_STATUS = 4645
        // the op of RequestLiveShareInfo, as ShareInfoProtocol gives it
        const val OP_LIVE_SHARE_INFO = 4621
    }

    override fun getUserAvatarUrl(): String {
        // Session value 7 holds the original portrait URL of the signed-in user.
        val helper = AppCore.getAccountStorage().getSessionDbHelper()
        return if (helper != null && helper.isLoggedIn) (helper.getValue(7) as? String) ?: "" else ""
    }

    override fun fetchMyLiveCover(callback: NetResultCallback<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus>) {
        val request = LZLiveBusinessPtlbuf.RequestMyLiveCoverStatus.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = LivePlayerHelper.getInstance().liveId
        send(request, LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.newBuilder(), OP_MY_LIVE_COVER_STATUS,
            { callback.onSuccess(it.build()) }, { callback.onError(it) })
    }

    override fun cacheLiveCover(chooseCoverMedia: BaseMedia, callback: (ByteString) -> Unit) {
        // Reads the chosen image file whole; a file that can't be read throws IOException.
        val bytes = File(chooseCoverMedia.path).readBytes()
        callback(ByteString.copyFrom(bytes))
    }

    override fun fetchLiveShareInfo(
        liveId: Long,
        onSuccess: (LZLiveBusinessPtlbuf.ResponseLiveShareInfo) -> Unit,
        onFail: () -> Unit
    ) {
        val request = LZLiveBusinessPtlbuf.RequestLiveShareInfo.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = liveId
        send(request, LZLiveBusinessPtlbuf.ResponseLiveShareInfo.newBuilder(), OP_LIVE_SHARE_INFO,
            { onSuccess(it.build()) }, { onFail() })
    }

    override fun requestPPPubLive(
        liveId: Long?,
        coverImage: ByteString?,
        title: String,
        announcement: String,
        callback: NetResultCallback<ZalneRaBusiness.ResponsePPPubLive>
    ) {
        val request = ZalneRaBusiness.RequestPPPubLive.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        // A null live id or cover stays unset.
        liveId?.let { request.liveId = it }
        coverImage?.let { request.coverImage = it }
        request.title = title
        request.announcement = announcement
        send(request, ZalneRaBusiness.ResponsePPPubLive.newBuilder(), OP_PP_PUB_LIVE,
            { callback.onSuccess(it.build()) }, { callback.onError(it) })
    }

    override fun requestPPMyLivesInfo(status: Int, callback: NetResultCallback<ZalneRaBusiness.ResponsePPMyLivesInfo>) {
        val request = ZalneRaBusiness.RequestPPMyLivesInfo.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.status = status
        send(request, ZalneRaBusiness.ResponsePPMyLivesInfo.newBuilder(), OP_PP_MY_LIVES_INFO,
            { callback.onSuccess(it.build()) }, { callback.onError(it) })
    }

    override fun requestPPOpenLive(liveId: Long, callback: NetResultCallback<ZalneRaBusiness.ResponsePPOpenLive>) {
        val request = ZalneRaBusiness.RequestPPOpenLive.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = liveId
        send(request, ZalneRaBusiness.ResponsePPOpenLive.newBuilder(), OP_PP_OPEN_LIVE,
            { callback.onSuccess(it.build()) }, { callback.onError(it) })
    }

    /**
     * Sends request under op and hands the response builder (or the failure) over on the main
     * thread. The request is dropped when the repository is cleared.
     */
    private fun <T : MessageLite.Builder> send(
        request: MessageLite.Builder,
        response: T,
        op: Int,
        onSuccess: (T) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        PBRxTask(request, response).apply { setOP(op) }
            .observe()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<T>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: T) {
                    onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onFail(e)
                }
            })
    }
}
