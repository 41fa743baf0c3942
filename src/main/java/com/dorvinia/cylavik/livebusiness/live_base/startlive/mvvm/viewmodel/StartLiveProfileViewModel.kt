/*
 * Backs the start-live profile screen, turning repository calls into LiveData fields and RxJava
 * Observables that the screen observes or subscribes to. Text-length setters feed the
 * title-validity mediator, and loading the most recent lives feeds two mediators: whether to show
 * the cover audit state, and which cover URL to show. Choosing a cover caches it through the
 * repository and then posts its bytes, its path and a not-yet-submitted cover status. Opening a
 * live stores the result in LiveCache and MyLiveCache before subscribers receive it. Each
 * repository call is skipped when mOnPublicTrendVoiceViewListenter does not hold a
 * StartLiveProfileRepository.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.protobuf.ByteString
import com.zentezo.common.image.photo.url.util.PhotoUrlUtil
import com.zentezo.hy.basic.temp.live.bean.Live
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.callback.RepositoryCallback
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMyLivesInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPOpenLive
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPubLive
import com.zentezo.zalnera.ZalneRaBusiness.structPPMyLive
import com.zentezo.zalnera.livebusiness.kotlin.common.enums.MyLiveCoverState
import com.dorvinia.cylavik.livebusiness.common.models.cache.LiveCache
import com.dorvinia.cylavik.livebusiness.common.models.cache.MyLiveCache
import com.dorvinia.cylavik.livebusiness.live_base.startlive.mvvm.component.StartLiveProfileComponent
import com.dorvinia.cylavik.livebusiness.live_base.startlive.mvvm.repository.StartLiveProfileRepository
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveShareInfo
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

/**
 * mvvm 模式 viewmodel (的实现类) [StartLiveProfileComponent.IViewModel]
 */
class StartLiveProfileViewModel : BaseViewModel<StartLiveProfileRepository>(),
    StartLiveProfileComponent.IViewModel {

    /**
     * 直播封面图本地路径
     */
    val mLiveCoverPicPath = MutableLiveData<String>()

    /**
     * 直播封面图 byte 数组
     */
    val mLiveCoverPicByteData = MutableLiveData<ByteString>()

    /**
     * 是否选中分享到 qq 空间
     */
    var mIsCheckShareQZoneState = MutableLiveData<Boolean>()

    /**
     * 当前的 TitleInput.text.length
     */
    var mCurrentTitleInputLength = MutableLiveData<Int>()

    /**
     * 当前的 AnnouncementInput.text.length
     */
    var mCurrentAnnouncementInputLength = MutableLiveData<Int>()

    /**
     * 输入的直播资料是否有效（随标题长度更新）
     */
    var mInputProfileIsValid: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Property initializers run in declaration order, so mCurrentTitleInputLength must
            // stay declared above this mediator. Like any MediatorLiveData source, it only updates
            // while the mediator has an active observer.
            addSource(mCurrentTitleInputLength) {
                bindProfileValidity(this, this@StartLiveProfileViewModel, it)
            }
        }

    /**
     * 用于接收我的直播信息的放送类（直播中）
     */
    var mMyLiveingInfo: MutableLiveData<ResponsePPMyLivesInfo> =
        MutableLiveData<ResponsePPMyLivesInfo>()

    /**
     * 用于接收我的直播信息的放送类（最近一场）
     */
    var mMyLiveRecentlyInfo: MutableLiveData<ResponsePPMyLivesInfo> =
        MutableLiveData<ResponsePPMyLivesInfo>()

    /**
     * 我是否有直播信息（true 用来展示封面审核状态）
     */
    var mIsShowCoverAuditState: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            // Recomputed each time the most recent lives info changes; applyChosenCover also
            // forces it to true.
            addSource(mMyLiveRecentlyInfo) { info ->
                updateHasMyLives(this, info)
            }
        }

    /**
     * 我的直播封面的当前状态
     */
    var mMyLiveCoverState: MutableLiveData<ResponseMyLiveCoverStatus> =
        MutableLiveData<ResponseMyLiveCoverStatus>()

    /**
     * 展示的封面图：最近一场直播的封面，没有则为自己的头像
     */
    val mUserAvatar: MediatorLiveData<String> =
        MediatorLiveData<String>().apply {
            // Shares its source with mIsShowCoverAuditState, so a single recent-lives response
            // updates both.
            addSource(mMyLiveRecentlyInfo) { info ->
                updateCoverFromMyLives(this, this@StartLiveProfileViewModel, info)
            }
        }

    /**
     * 开播后的信息
     */
    var mUserOpenLiveInfo: MutableLiveData<ResponsePPOpenLive> =
        MutableLiveData<ResponsePPOpenLive>()

    /** IViewModel functions -start */
    override fun getRespository(): StartLiveProfileRepository {
        // Builds a new repository on every call.
        return StartLiveProfileRepository()
    }

    /**
     * Stages are: wrap the media, cache it through the repository to get its bytes, then post the
     * bytes, path and cover status. Each byte emission maps to true. A null repository field fails
     * the stream with NullPointerException.
     */
    override fun updateLiveCover(chooseCoverMedia: BaseMedia): Observable<Boolean> {
        return Observable.just(chooseCoverMedia)
            .flatMap { prepareCoverUpload(this, it) }
            .map { applyChosenCover(this, chooseCoverMedia, it) }
    }

    /**
     * Repository failures never reach onError. They arrive as a value with rcode 1, so subscribers
     * must check rcode.
     */
    override fun fetchLiveShareInfo(liveId: Long): Observable<ResponseLiveShareInfo> {
        return Observable.create { emitLiveShareInfo(this, liveId, it) }
    }

    /**
     * 获取自己的封面审核状态
     */
    override fun fetchMyLiveCoverStatus(): LiveData<ResponseMyLiveCoverStatus> {
        // The cover status LiveData is returned at once and filled later. If the field holds some
        // other type, no request is made and any earlier value stays.
        if (mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
            (mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).fetchMyLiveCover(object :
                RepositoryCallback<ResponseMyLiveCoverStatus>() {
                override fun onSuccess(data: ResponseMyLiveCoverStatus) {
                    // postValue accepts a callback on any thread and delivers the value to
                    // observers on the main thread.
                    mMyLiveCoverState.postValue(data)
                }
            })
        }
        return mMyLiveCoverState
    }

    /**
     * 获取自己头像的 url。不存在则返回空字符串
     */
    override fun getUserAvatarUrl(): String {
        // Falls back to "" both when the field holds another type and when the repository has no
        // URL.
        if (mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
            val url = (mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).getUserAvatarUrl()
            url?.let {
                return url
            }
        }
        return ""
    }

    override fun requestPPMyLiveInfoByIng(): LiveData<ResponsePPMyLivesInfo> {
        // Status 1 fills mMyLiveingInfo. This uses setValue, so the repository callback must run
        // on the main thread.
        requestPPMyLivesInfo(1) {
            mMyLiveingInfo.value = it
        }
        return mMyLiveingInfo
    }

    override fun requestPPMyLiveInfoByRecently(): LiveData<ResponsePPMyLivesInfo> {
        // Status 2 fills mMyLiveRecentlyInfo, which in turn drives mIsShowCoverAuditState and
        // mUserAvatar.
        requestPPMyLivesInfo(2) {
            mMyLiveRecentlyInfo.value = it
        }
        return mMyLiveRecentlyInfo
    }

    override fun requestPPPubLive(
        liveId: Long?,
        coverImage: ByteString?,
        title: String,
        announcement: String
    ): Observable<ResponsePPPubLive> {
        return Observable.create {
            emitPubLive(this, liveId, coverImage, title, announcement, it)
        }
    }

    /**
     * The doOnNext step caches the opened live and posts mUserOpenLiveInfo before the subscriber's
     * onNext runs. A liveId of 0 fails the stream before any request is made.
     */
    override fun requestPPOpenLive(liveId: Long): Observable<ResponsePPOpenLive> {
        return Observable.create<ResponsePPOpenLive> { emitOpenLive(liveId, this, it) }
            .doOnNext { saveOpenLiveInfo(this, it) }
    }

    override fun toggleShareQZoneState(isCheck: Boolean) {
        mIsCheckShareQZoneState.value = isCheck
    }

    override fun updateCurrentTitleInputLength(newLength: Int) {
        // Every change re-evaluates mInputProfileIsValid through its mediator source.
        mCurrentTitleInputLength.value = newLength
    }

    override fun updateCurrentAnnouncementInputLength(newLength: Int) {
        mCurrentAnnouncementInputLength.value = newLength
    }

    /**
     * Overrides the computed validity directly. The next title-length change recomputes it and
     * replaces this value.
     */
    override fun setInputProfileIsValid(isEnable: Boolean) {
        mInputProfileIsValid.value = isEnable
    }

    /** IViewModel functions -end */

    /**
     * 请求我的直播信息的网络请求
     */
    private fun requestPPMyLivesInfo(
        status: Int,
        onGetCallback: (info: ResponsePPMyLivesInfo) -> Unit
    ) {
        // MyLivesInfoCallback passes on only responses whose rcode is 0, so for other responses
        // onGetCallback is never called.
        if (mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
            (mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).requestPPMyLivesInfo(
                status,
                MyLivesInfoCallback(onGetCallback))
        }
    }

    /**
     * Helpers take the view model as an explicit argument instead of capturing it, so each one
     * reads and writes the model's LiveData fields directly.
     */
    companion object {
        /**
         * 是否具有输入的直播标题
         */
        private fun hasTitleInput(model: StartLiveProfileViewModel): Boolean {
            val length: Int? = model.mCurrentTitleInputLength.value
            // Null counts as zero. For example, null or 0 gives false and 3 gives true.
            return (length ?: 0) > 0
        }

        /**
         * 直播资料校验绑定函数
         */
        private fun bindProfileValidity(
            data: MediatorLiveData<Boolean>,
            model: StartLiveProfileViewModel,
            length: Int?
        ) {
            // The emitted length parameter is not read. The current value is re-read instead, and
            // that is the same number the source just emitted.
            data.value = hasTitleInput(model)
        }

        /**
         * 更新是否拥有直播信息
         */
        private fun updateHasMyLives(
            data: MediatorLiveData<Boolean>,
            info: ResponsePPMyLivesInfo?
        ) {
            // A null response is treated as an empty list, which gives false.
            val list: List<structPPMyLive> = info?.myLivesList ?: emptyList()
            data.value = list.isNotEmpty()
        }

        /**
         * 更新我最近的一次封面审核的封面图
         */
        private fun updateCoverFromMyLives(
            data: MediatorLiveData<String>,
            model: StartLiveProfileViewModel,
            info: ResponsePPMyLivesInfo?
        ) {
            val list: List<structPPMyLive> = info?.myLivesList ?: emptyList()
            // With no lives, the user's avatar URL is shown, which can be "" when none exists.
            if (list.isEmpty() || list.size < 1) {
                data.value = model.getUserAvatarUrl()
                return
            }
            // Only the first entry is used. Its live image is turned into a URL by
            // PhotoUrlUtil.getUrl.
            val imgInfo = list[0].live.image
            val picture: String = PhotoUrlUtil.getUrl(imgInfo)
            data.value = picture
        }

        /**
         * 传递 liveId 提交开播请求
         */
        private fun emitOpenLive(
            liveId: Long,
            model: StartLiveProfileViewModel,
            emitter: ObservableEmitter<ResponsePPOpenLive>
        ) {
            // Checked before the repository, so no open-live request is sent with id 0.
            if (liveId == 0L) {
                emitter.onError(NullPointerException("liveId为空或为0"))
            } else {
                // If the field holds another type, the emitter is never signalled and the
                // subscriber waits.
                if (model.mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
                    (model.mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).requestPPOpenLive(liveId,
                        object : RepositoryCallback<ResponsePPOpenLive>() {
                            override fun onSuccess(data: ResponsePPOpenLive) {
                                emitter.onNext(data)
                            }

                            override fun onError(e: Throwable) {
                                // The base callback's handling runs first, and then the error is
                                // forwarded to the stream.
                                super.onError(e)
                                emitter.onError(e)
                            }
                        })
                }
            }
        }

        /**
         * 传入直播 id 获取直播分享信息
         */
        private fun emitLiveShareInfo(
            model: StartLiveProfileViewModel,
            liveId: Long,
            emitter: ObservableEmitter<ResponseLiveShareInfo>
        ) {
            if (model.mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
                (model.mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).fetchLiveShareInfo(
                    liveId,
                    {
                        emitter.onNext(it)
                    },
                    {
                        // Failure is converted to a built response with rcode 1 instead of an
                        // error signal.
                        emitter.onNext(
                            ResponseLiveShareInfo.newBuilder().setRcode(1).build()
                        )
                    }
                )
            }
        }

        /**
         * 缓存所选封面，输出封面的 byte 数据
         */
        private fun prepareCoverUpload(
            model: StartLiveProfileViewModel,
            media: BaseMedia
        ): ObservableSource<ByteString> {
            // Only null is checked here. A non-null repository of another type makes
            // cacheLiveCoverMedia emit nothing.
            return if (model.mOnPublicTrendVoiceViewListenter == null) {
                Observable.error(NullPointerException("Repository为null"))
            } else {
                Observable.create<ByteString> { cacheLiveCoverMedia(model, media, it) }
            }
        }

        private fun cacheLiveCoverMedia(
            model: StartLiveProfileViewModel,
            media: BaseMedia,
            emitter: ObservableEmitter<ByteString>
        ) {
            if (model.mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
                (model.mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).cacheLiveCover(media) {
                    // Each byte result from the repository's cache callback is forwarded
                    // downstream.
                    emitter.onNext(it)
                }
            }
        }

        private fun applyChosenCover(
            model: StartLiveProfileViewModel,
            media: BaseMedia,
            it: ByteString
        ): Boolean {
            model.mLiveCoverPicByteData.postValue(it)
            model.mLiveCoverPicPath.postValue(media.path)
            // Copying any existing status keeps its other fields while the status code is replaced
            // below. With no status yet, a fresh builder is used.
            val existingState = model.mMyLiveCoverState.value
            val builder: ResponseMyLiveCoverStatus.Builder = if (existingState == null) {
                ResponseMyLiveCoverStatus.newBuilder()
            } else {
                ResponseMyLiveCoverStatus.newBuilder(existingState)
            }
            // Forced to true even when the recent-lives list is empty. The next
            // mMyLiveRecentlyInfo change recomputes it.
            model.mIsShowCoverAuditState.postValue(true)
            // A newly chosen cover is marked NO_COMMIT until it is submitted again.
            builder.setStatus(MyLiveCoverState.NO_COMMIT.code)
            model.mMyLiveCoverState.postValue(builder.build())
            return true
        }

        /**
         * 传入直播 id 创建发布直播请求
         */
        private fun emitPubLive(
            model: StartLiveProfileViewModel,
            liveId: Long?,
            cover: ByteString?,
            title: String,
            announcement: String,
            emitter: ObservableEmitter<ResponsePPPubLive>
        ) {
            // Same pattern as emitOpenLive: success goes to onNext, failure goes to onError, and
            // another repository type leaves the stream silent.
            if (model.mOnPublicTrendVoiceViewListenter is StartLiveProfileRepository) {
                (model.mOnPublicTrendVoiceViewListenter as StartLiveProfileRepository).requestPPPubLive(
                    liveId,
                    cover,
                    title,
                    announcement,
                    object : RepositoryCallback<ResponsePPPubLive>() {
                        override fun onSuccess(data: ResponsePPPubLive) {
                            emitter.onNext(data)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            emitter.onError(e)
                        }
                    })
            }
        }

        /**
         * 保存新的直播信息
         */
        private fun saveOpenLiveInfo(
            model: StartLiveProfileViewModel,
            live: ResponsePPOpenLive
        ) {
            // The Live bean is filled from the open-live response through copyWithPPOpenLive, and
            // live.myLive is wrapped as MyLive. Both are stored in their singleton caches.
            val liveBean = Live()
            val myLive = MyLive(live.myLive)
            LiveCache.getInstance().addLive(liveBean.copyWithPPOpenLive(live))
            MyLiveCache.getInstance().addMyLive(myLive)
            // Posted last, so observers of mUserOpenLiveInfo see it only after both caches hold
            // the new live.
            model.mUserOpenLiveInfo.postValue(live)
        }
    }

    /**
     * 我的直播信息回调
     */
    class MyLivesInfoCallback(val callback: (info: ResponsePPMyLivesInfo) -> Unit) :
        RepositoryCallback<ResponsePPMyLivesInfo>() {
        override fun onSuccess(rsp: ResponsePPMyLivesInfo) {
            onInfoResponse(rsp)
        }

        /**
         * 根据协议返回结果进行判断处理
         */
        fun onInfoResponse(responseInfo: ResponsePPMyLivesInfo) {
            // Any prompt is shown whatever the rcode, so errors can still show a message.
            if (responseInfo.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(responseInfo.prompt)
            }
            // The callback runs only when rcode is present and equals 0. A missing or nonzero
            // rcode leaves the target LiveData unchanged.
            if (responseInfo.hasRcode()) {
                if (responseInfo.rcode == 0) {
                    callback.invoke(responseInfo)
                }
            }
        }
    }
}
