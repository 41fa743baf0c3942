/*
 * Runs after a live room is opened and decides when the open-live response moves on down the
 * stream. If isLivePrivate is false, the response passes through at once. If it is true, the
 * mapper fetches the live share info, sets up the fragment's share manager and starts a share. It
 * then holds back the response until the fragment next resumes, usually after the user comes back
 * from the share screen. The fragment's share manager and its lifecycle callback are the state
 * shared with the fragment.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel.StartLiveProfileViewModel
import com.dorvinia.cylavik.common.managers.share.ShareManager
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean
import com.dorvinia.cylavik.livebusiness.common.views.share.LiveShareProvider
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

internal class OpenLiveShareMapper(
    private val model: StartLiveProfileViewModel,
    private val isLivePrivate: Boolean,
    private val fragment: StartLiveProfileFragment
) : Function<ZalneRaBusiness.ResponsePPOpenLive, Observable<ZalneRaBusiness.ResponsePPOpenLive>> {

    /**
     * Returns a stream that emits the same liveInfo it received; only the moment of emission
     * differs between the two branches.
     */
    override fun apply(liveInfo: ZalneRaBusiness.ResponsePPOpenLive): Observable<ZalneRaBusiness.ResponsePPOpenLive> {
        val liveId = liveInfo.myLive.live.id
        // takeIf yields null when isLivePrivate is false, so the elvis branch returns
        // Observable.just(liveInfo) and no share is made.
        return isLivePrivate.takeIf { it }?.let {
            // 构造生成直播分享信息流
            val shareInfoObservables =
                model.fetchLiveShareInfo(liveId).flatMap(Function<LZLiveBusinessPtlbuf.ResponseLiveShareInfo, Observable<ZalneRaBusiness.ResponsePPOpenLive>> { liveShareId ->
                    Observable.create(ObservableOnSubscribe<ZalneRaBusiness.ResponsePPOpenLive> { shareInfoEmitter ->
                        // 分享内容
                        val shareContent = LiveShareInfoBean.from(liveShareId.shareInfo)
                        // 分享管理器
                        val shareManager = fragment.mShareThirdPlatformManager
                        // Each share gets a new ShareResultLogger, so share outcomes are only
                        // logged and do not affect the stream.
                        shareManager.setOnShareCallback(ShareResultLogger())
                        // 构造分享参数
                        val shareViewAndDataProvider = LiveShareProvider(fragment.activity, liveId)
                        shareViewAndDataProvider.setShareInfo(shareContent)
                        // The provider gets the share info before it is handed to the manager and
                        // used to share.
                        shareManager.update(shareViewAndDataProvider)
                        // The platform list holds one entry, taken from the third-party platform
                        // manager with the index 6.
                        shareManager.share(
                            fragment.activity,
                            arrayOf(ShareManager.getThirdPlatformManager().getPlatform(6)),
                            shareViewAndDataProvider,
                            true
                        )
                        // 设置生命周期回调
                        fragment.setLifecycleCallback(object :
                            StartLiveProfileFragment.OnLifecycleCallback {
                            // Removing the callback first means liveInfo is emitted on the first
                            // resume only; later resumes emit nothing.
                            override fun onLifecycleResume() {
                                // 移除生命周期回调
                                fragment.setLifecycleCallback(null)
                                shareInfoEmitter.onNext(liveInfo)
                            }
                        })
                    })
                })
            // Emits only after the share info request succeeds and the fragment resumes; an error
            // from fetchLiveShareInfo reaches the subscriber instead.
            shareInfoObservables
        } ?: Observable.just(liveInfo)
    }

}
