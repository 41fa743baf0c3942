/*
 * Backs the private chat screen: each public request method starts one remote call, and its result
 * lands in a private MutableLiveData that the UI reads through a LiveData-typed property. The IDL
 * calls (song menu, song order, remark) go through fetchIdl with a success and a failure lambda,
 * and the failure lambda posts a fallback value. The repository calls go through fetchData, or
 * through SafeSubscriber callbacks on PrivateChatRepository2, and they post only when the response
 * code is 0. Server prompts are shown as soon as a response arrives, before its code is checked.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatSongInfoBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserDecoration
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserRelations
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserDecoration
import com.zalnera.common.mvvm.repository.FollowUserRepository
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LoverSceneConfigInfo
import com.dorvinia.cylavik.socialbusiness.message.mvvm.component.PrivateChatComponent
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository.PrivateChatRepository
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository.PrivateChatRepository2
import com.dorvinia.cylavik.socialbusiness.user_business.repository.SocialUserTargetInfoRepository

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetMusicianSongMenu
import fm.lizhi.hy.live.protocol.service.RequestOrderMusicianSong
import fm.lizhi.hy.social.protocol.service.GetUserRemarkRequest
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import com.zentezo.hy.common.idl.withConfig

import app.subscribe.SafeSubscriber

class PrivateChatViewModel : BaseV2ViewModel(), PrivateChatComponent.IPrivateChatViewModel {
    companion object {}

    /**
     * Both service clients are built on first use and pass through withConfig before any request
     * goes out.
     */
    private val socialService by lazy { SocialServiceClient().withConfig() }
    private val liveService by lazy { LiveServiceClient().withConfig() }
    private val mRepository by lazy { PrivateChatRepository() }
    private val mFollowUserRepository by lazy { FollowUserRepository() }
    private val mSocialUserTargetInfoRepository by lazy { SocialUserTargetInfoRepository() }
    private val mPrivateChatRepository by lazy { PrivateChatRepository2() }
    /**
     * Each backing holder is exposed through a getter typed as LiveData, so observers can read the
     * values but cannot post them.
     */
    private val _privateChatStatusLiveData by lazy { MutableLiveData<ResponseLZPPGetPrivateChatStatus>() }
    private val _userRelationsLiveData by lazy { MutableLiveData<ResponsePPUserRelations>() }
    private val _followUserLiveData by lazy { MutableLiveData<Pair<Int, ResponsePPFollowUser>>() }
    private val _userTargetInfoLiveData by lazy { MutableLiveData<ResponsePPUserTargetInfo?>() }
    private val _userDecorationLiveData by lazy { MutableLiveData<List<structPPUserDecoration>>() }
    private val _loverSceneConfig by lazy { MutableLiveData<LoverSceneConfigInfo>() }
    private val mUserRemarkInfoLiveData by lazy { MutableLiveData<String>() }
    /**
     * This is an initializer rather than a getter, so it reads the lazy delegate at construction
     * and the holder exists as soon as the view model does.
     */
    val userRemarkInfoLiveData: LiveData<String> = mUserRemarkInfoLiveData

    private val mSongMenuLiveData by lazy { MutableLiveData<SocialChatPrivacyChatSongInfoBizModel>() }
    val songMenuLiveData:LiveData<SocialChatPrivacyChatSongInfoBizModel> = mSongMenuLiveData

    private val mOrderSongLiveData by lazy { MutableLiveData<Boolean>() }
    val orderSongLiveData: LiveData<Boolean> = mOrderSongLiveData

    val followUserLiveData: LiveData<Pair<Int, ResponsePPFollowUser>>
        get() = _followUserLiveData

    val loverSceneConfig: LiveData<LoverSceneConfigInfo>
        get() = _loverSceneConfig

    val privateChatStatusLiveData: LiveData<ResponseLZPPGetPrivateChatStatus>
        get() = _privateChatStatusLiveData

    /**
     * On success, any prompt in the response is shown first. The model is then built from songInfo
     * even when data is null, so observers always get an object. A missing performanceID becomes
     * "" and a missing lastPage becomes true, so an empty reply stops further paging.
     */
    fun getSongMenu(targetUserID: Long, performanceID: String) {
        fetchIdl({
            liveService.getMusicianSongMenu(RequestGetMusicianSongMenu(targetUserID,performanceID))
        }, {
            it.data?.let {responseGetMusicianSongMenu->
                responseGetMusicianSongMenu.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it);
                }
            }
            // Inside apply the receiver is this, so it still refers to the response, not the
            // model.
            mSongMenuLiveData.value = SocialChatPrivacyChatSongInfoBizModel.from(it.data?.songInfo)
                .apply {
                    this.performanceID = it.data?.performanceID?:""
                    lastPage = it.data?.lastPage?:true
                }
        }, {
            // On failure an empty model is posted, so observers waiting on the menu still get a
            // value.
            mSongMenuLiveData.value = SocialChatPrivacyChatSongInfoBizModel()
            Logz.e(it)
        })
    }

    /**
     * Any prompt is shown whatever the code, but true is posted only when the code is 0. A failed
     * call posts false, so every call yields exactly one Boolean.
     */
    fun oderSongMenu(songID: Long, targetUserID: Long) {
        fetchIdl({
            liveService.orderMusicianSong(RequestOrderMusicianSong(songID,targetUserID))
        }, {
            it.data?.let {
                it.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it);
                }
            }
            mOrderSongLiveData.value = it.code == 0
        }, {
            mOrderSongLiveData.value = false
            Logz.e(it)
        })
    }

    /**
     * A missing remark and a failed call both post "", so observers cannot tell "no remark" apart
     * from an error.
     */
    fun getUserRemarkInfo(senderID: Long,myselfID: Long) {
        fetchIdl({
            socialService.getUserRemark(GetUserRemarkRequest(senderID,myselfID))
        }, {
            mUserRemarkInfoLiveData.value = it.data?.remark?:""
        }, {
            mUserRemarkInfoLiveData.value = ""
            Logz.e(it)
        })
    }

    override fun onCleared() {
        super.onCleared()
        // The repository is told to refresh when the view model is cleared.
        mPrivateChatRepository.refresh()
    }

    val userDecorationLiveData: LiveData<List<structPPUserDecoration>>
        get() = _userDecorationLiveData

    val userRelationsLiveData: LiveData<ResponsePPUserRelations>
        get() = _userRelationsLiveData

    val userTargetInfoLiveData: LiveData<ResponsePPUserTargetInfo?>
        get() = _userTargetInfoLiveData

    /**
     * The operation value is paired with the response, so the observer knows which action it
     * started. A null response or a non-zero rcode posts nothing.
     */
    fun requestFollowUser(userId: Long, operation: Int) {
        fetchData({
            mFollowUserRepository.requestFollow(userId, operation)
        }, {
            if (null != it && true == it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            // 关注成功
            if (null != it && 0 == it.rcode) {
                _followUserLiveData.value = Pair(operation, it)
            }
        })
    }

    fun requestGetPrivateChatStatus(toUserId: Long) {
        fetchData({
            mRepository.requestGetPrivateChatStatus(toUserId, 1)
        }, {
            if (null != it && true == it.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(it.prompt)
            }
            // The status is posted only when rcode is present and equals 0. For example, a
            // response carrying only a prompt shows the prompt and leaves observers with their
            // previous value.
            if (null != it && true == it.hasRcode()) {
                // 请求成功
                if (0 == it.rcode) {
                    _privateChatStatusLiveData.value = it
                }
            }
        })
    }

    fun requestOperationNeedBindPhone(callback: SafeSubscriber<*>?) {
        // The callback goes straight to the repository, and its result never reaches any LiveData
        // here.
        mPrivateChatRepository.requestOperationNeedBindPhone(callback)
    }

    override fun requestLoverSceneConfig(userId: Long?) {
        // A null userId is sent as 0L.
        mPrivateChatRepository.fetchLoverSceneConfig(userId ?: 0L, object : SafeSubscriber<ResponsePPIMAccompanyScenceConfig>() {
            override fun onNext(data: ResponsePPIMAccompanyScenceConfig) {
                // Only a lover scene with match info is posted
                if (data.hasRcode() && 0 == data.rcode && data.hasIsLoverScene() && data.isLoverScene && data.hasMatchInfo()) {
                    _loverSceneConfig.value = LoverSceneConfigInfo(data)
                }
            }
        })
    }

    override fun requestPrivateChatBubble(ids: List<Long>?) {
        mPrivateChatRepository.requestPrivateChatBubble(ids, object : SafeSubscriber<ResponsePPUserDecoration>() {
            override fun onNext(data: ResponsePPUserDecoration) {
                // 请求成功
                if (data.hasRcode() && 0 == data.rcode ) {
                    // The whole decoration list is posted on success, even when it is empty, so
                    // observers replace any earlier bubbles.
                    _userDecorationLiveData.value = data.userDecorationsList
                }
            }
        })
    }

    fun requestUserRelations(userId: Long, targetId: Long) {
        fetchData({
            // The single target is wrapped in a one-element list, as the repository call takes a
            // list of ids.
            mRepository.requestUserRelations(userId, arrayListOf(targetId), 1)
        }, {
            if (null != it) {
                // 请求成功
                if (0 == it.rcode) {
                    _userRelationsLiveData.value = it
                }
            }
        })
    }

    fun requestUserTargetInfo(fromUserId: Long, targetUserId: Long, scene: Int = 0) {
        fetchData({
            mSocialUserTargetInfoRepository.requestUserTargetInfo(fromUserId, targetUserId, scene)
        }, {
            // Unlike the other handlers, this posts the result as-is, with no null or rcode check,
            // which is why this LiveData is typed nullable.
            _userTargetInfoLiveData.value = it
        })
    }
}
