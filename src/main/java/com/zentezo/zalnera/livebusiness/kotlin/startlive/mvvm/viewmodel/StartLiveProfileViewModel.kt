/*
 * Holds the start-live profile page's state as LiveData and runs the page's network actions
 * through the repository from getRespository. In init, title length is wired to input validity,
 * and the recent-lives response is wired to both the cover-hint flag and the shown cover URL. One
 * call to requestPPMyLiveInfoByRecently therefore updates all of them. Cover changes, publishing
 * and opening a live return RxJava Observables built from repository callbacks, while list and
 * cover-status requests return LiveData that is filled later. Most repository calls are quietly
 * skipped when mRespository is null, but updateLiveCover turns that case into an error.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalnera.common.mvvm.life.NetResultCallback
import com.google.protobuf.ByteString
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.common.enums.MyLiveCoverState
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.component.StartLiveProfileComponent
import com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.repository.StartLiveProfileRepository
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.basic.temp.live.bean.Live
import app.user2.LiveCache as LiveDataManager
import app.user2.MyLiveCache as MyLiveDataManager
import com.zentezo.hy.live.component.common.bean.MyLiveBean as MyLive
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveShareInfo
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus
import io.reactivex.Observable

class StartLiveProfileViewModel : BaseViewModel<StartLiveProfileRepository>(),
    StartLiveProfileComponent.IViewModel {

    // 开播页截取返回的封面图
    val mLiveCoverPicPath = MutableLiveData<String>()

    // 在更换封面图时,预先缓存上传的封面
    val mLiveCoverPicByteData = MutableLiveData<ByteString>()

    // 是否选中了同步分享QQ空间
    var mIsCheckShareQZoneState = MutableLiveData<Boolean>()

    // 当前的标题输入字数
    var mCurrentTitleInputLength = MutableLiveData<Int>()

    // 当前的公告输入字数
    var mCurrentAnnouncementInputLength = MutableLiveData<Int>()

    // 输入的标题和公告是否合法
    var mInputProfileIsValid: MediatorLiveData<Boolean> = MediatorLiveData()
    // 只要标题不为空便合法
    private val titleLengthObserver: Observer<Int> by lazy {
        // Reads the current title length and treats null as 0, so a length of 3 gives true and 0
        // gives false. Announcement length takes no part.
        TitleLengthObserver(mInputProfileIsValid) {
            (mCurrentTitleInputLength.value ?: 0) > 0
        }
    }

    // 记录我的直播信息: 直播中
    var mMyLiveingInfo = MutableLiveData<ZalneRaBusiness.ResponsePPMyLivesInfo>()

    // 记录我的直播信息: 最近直播
    var mMyLiveRecentlyInfo = MutableLiveData<ZalneRaBusiness.ResponsePPMyLivesInfo>()

    // 是否有上一次的直播,来显示是否显示封面更换提示
    var mIsShowCoverAuditState: MediatorLiveData<Boolean> = MediatorLiveData()

    // 记录我的封面状态
    var mMyLiveCoverState = MutableLiveData<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus>()

    // 用户头像(当前页面只能看到第一张图片,如果直播列表都没值,则取头像)
    val mUserAvatar = MediatorLiveData<String>()
    /**
     * Declared above init so this lazy delegate already exists when init adds it as a source. It
     * calls back into this view model for the avatar fallback.
     */
    private val mMyLiveCoverObserver by lazy {
        MyLiveCoverObserver(mUserAvatar, this)
    }

    // 记录用户开播的时候,返回的信息
    var mUserOpenLiveInfo = MutableLiveData<ZalneRaBusiness.ResponsePPOpenLive>()

    override fun getRespository(): StartLiveProfileRepository {
        return StartLiveProfileRepository()
    }

    /**
     * Runs after the property initializers above it. Moving the lazy observer declarations below
     * this block would leave their delegates null here.
     */
    init {
        // 标题输入字数变更的时候,更新输入直播标题和公告的合法性
        mInputProfileIsValid.addSource(mCurrentTitleInputLength, titleLengthObserver)

        // 当前是否有上次直播
        mIsShowCoverAuditState.addSource(mMyLiveRecentlyInfo) { liveInfo ->
            val ppMyLives = liveInfo?.myLivesList ?: emptyList()
            // A recent-lives response with at least one entry shows the cover-change hint, and a
            // null response or an empty list hides it.
            mIsShowCoverAuditState.value = ppMyLives.isNotEmpty()
        }

        // 记录用户头像
        mUserAvatar.addSource(mMyLiveRecentlyInfo, mMyLiveCoverObserver)
    }

    override fun setInputProfileIsValid(isEnable: Boolean) {
        mInputProfileIsValid.value = isEnable
    }

    override fun updateCurrentTitleInputLength(newLength: Int) {
        mCurrentTitleInputLength.value = newLength
    }

    override fun updateCurrentAnnouncementInputLength(newLength: Int) {
        mCurrentAnnouncementInputLength.value = newLength
    }

    override fun toggleShareQZoneState(isCheck: Boolean) {
        mIsCheckShareQZoneState.value = isCheck
    }

    /**
     * Returns the same LiveData at once, and the value arrives later through the callback. Status
     * 1 fills the in-progress record.
     */
    override fun requestPPMyLiveInfoByIng(): LiveData<ZalneRaBusiness.ResponsePPMyLivesInfo> =
        mMyLiveingInfo.apply {
            requestPPMyLivesInfo(1) { myLiveIngInfo ->
                mMyLiveingInfo.value = myLiveIngInfo
            }
        }

    /**
     * Status 2 fills the recent record, which then updates mIsShowCoverAuditState and mUserAvatar
     * through the sources added in init.
     */
    override fun requestPPMyLiveInfoByRecently(): LiveData<ZalneRaBusiness.ResponsePPMyLivesInfo> =
        mMyLiveRecentlyInfo.apply {
            requestPPMyLivesInfo(2) { myLiveRecentlyInfo ->
                mMyLiveRecentlyInfo.value = myLiveRecentlyInfo
            }
        }

    /**
     * Caches the chosen media through the repository, then publishes its bytes and path and marks
     * the cover as not committed. It emits true for each byte string the cache delivers.
     */
    override fun updateLiveCover(chooseCoverMedia: BaseMedia): Observable<Boolean> {
        return Observable.just(chooseCoverMedia)
            .flatMap<ByteString> {
                // A missing repository becomes a stream error here rather than a silent no-op.
                mRespository?.let { repo ->
                    Observable.create<ByteString> { emitter ->
                        repo.cacheLiveCover(it) { coverByteDate ->
                            emitter.onNext(coverByteDate)
                        }
                    }
                } ?: Observable.error<ByteString>(NullPointerException("Repository为null"))
            }.map {
                // postValue works from any thread, and this step runs on whatever thread the cache
                // callback uses.
                mLiveCoverPicByteData.postValue(it)
                mLiveCoverPicPath.postValue(chooseCoverMedia.path)

                // 更新封面状态
                val myLiveCoverState: ResponseMyLiveCoverStatus.Builder =
                    mMyLiveCoverState.value?.let {
                        // Copies the current status when there is one, so its other fields are
                        // kept; only the status field is overwritten below.
                        ResponseMyLiveCoverStatus.newBuilder(it)
                    } ?: ResponseMyLiveCoverStatus.newBuilder()

                // 只要更换了封面就显示封面更换提示
                mIsShowCoverAuditState.postValue(true)

                myLiveCoverState.setStatus(MyLiveCoverState.NO_COMMIT.code)
                mMyLiveCoverState.postValue(myLiveCoverState.build())

                true
            }
    }

    override fun requestPPPubLive(
        liveId: Long?,
        coverImage: ByteString?,
        title: String,
        announcement: String
    ): Observable<ZalneRaBusiness.ResponsePPPubLive> {
        // The request starts only on subscription, and its result reaches the subscriber through
        // PubLiveCallback.
        return Observable.create<ZalneRaBusiness.ResponsePPPubLive> { emitter ->
            mRespository?.requestPPPubLive(liveId, coverImage, title, announcement, PubLiveCallback(emitter))
        }
    }

    override fun requestPPOpenLive(liveId: Long): Observable<ZalneRaBusiness.ResponsePPOpenLive> =
        Observable.create<ZalneRaBusiness.ResponsePPOpenLive> { emitter ->
            if (liveId == 0L) {
                // A zero id fails the stream without contacting the repository.
                emitter.onError(NullPointerException("liveId为空或为0"))
            } else {
                mRespository?.requestPPOpenLive(liveId, OpenLiveCallback(emitter))
            }
        }
            .doOnNext { openLive ->
                val live = Live()
                val myLive = MyLive(openLive.myLive)

                live.copyWithProtoBufLive(openLive.myLive.live)
                LiveDataManager.getInstance().putLive(live)
                MyLiveDataManager.getInstance().cacheBean(myLive)

                mUserOpenLiveInfo.postValue(openLive)
            }

    override fun fetchLiveShareInfo(liveId: Long): Observable<ResponseLiveShareInfo> {
        return Observable.create { emitter ->
            mRespository?.fetchLiveShareInfo(liveId, { liveShareInfo ->
                emitter.onNext(liveShareInfo)
            }, {
                // 给一个默认的分享信息
                val defaultLiveShareInfo = ResponseLiveShareInfo.newBuilder().setRcode(1).build()
                // A failed fetch still emits a value, a response with only rcode set to 1, so
                // subscribers must check rcode instead of waiting for onError.
                emitter.onNext(defaultLiveShareInfo)
            })
        }
    }

    override fun fetchMyLiveCoverStatus(): LiveData<ResponseMyLiveCoverStatus> {
        // Returns the same LiveData at once, and a successful fetch replaces its value;
        // updateLiveCover may later overwrite it locally.
        return mMyLiveCoverState.apply {
            mRespository?.fetchMyLiveCover(object : NetResultCallback<ResponseMyLiveCoverStatus>() {
                override fun onSuccess(data: ResponseMyLiveCoverStatus) {
                    mMyLiveCoverState.postValue(data)
                }
            })
        }
    }

    override fun getUserAvatarUrl(): String {
        // Falls back to an empty string when there is no repository, and MyLiveCoverObserver then
        // writes that as the cover.
        return mRespository?.getUserAvatarUrl() ?: ""
    }

    private fun requestPPMyLivesInfo(status: Int, onGetCallback: (ZalneRaBusiness.ResponsePPMyLivesInfo) -> Unit) {
        // Wraps the caller's setter in MyLivesInfoCallback, so the setter runs only for rcode 0
        // responses.
        mRespository?.requestPPMyLivesInfo(status, MyLivesInfoCallback(onGetCallback))
    }
}
