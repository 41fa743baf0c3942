/*
 * Backs a user home page by fetching profile info, follow state, live activity, works, player
 * media, skills and sung songs, publishing each result into its own LiveData. Several request
 * methods hand an anonymous ResponseCallback to mRespository or to a second
 * UserProfileRespository. They then return the matching LiveData at once, so observers see a value
 * only after the callback sets it. Callbacks cast the untyped success object to the expected
 * response, and most drop replies whose rcode is missing or non-zero. The sung-song request
 * instead runs a coroutine in viewModelScope against a lazily built LiveServiceClient.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.common.base.utils.ListUtil
import com.zentezo.common.core.mvvm.callback.ResponseCallback
import com.zentezo.common.core.network.CommonHeaderProvider
import com.zentezo.common.core.network.CommonInterceptor
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.bean.UserSongInfo
import com.zentezo.heiye.mine.mvvm.component.UserInfoHomeComponent
import com.zentezo.heiye.mine.mvvm.respository.UserInfoHomeRespository
import com.zentezo.heiye.mine.mvvm.respository.UserProfileRespository
import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponseUserSkillList
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard
import com.zentezo.zalnera.ZalneRaBusiness.userSkill
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetUserSongMenu

import kotlinx.coroutines.launch

class UserInfoHomeViewModel : BaseViewModel<UserInfoHomeRespository>(),
    UserInfoHomeComponent.IViewModel {

    /**
     * Each call to requestUserPlusInfo returns this same instance, so repeated calls share one
     * stream and a later reply replaces the earlier one.
     */
    var requestUserPlusInfoResult = MutableLiveData<ResponsePPUserPlusInfo>()

    var requestUserTargetInfoResult = MutableLiveData<ResponsePPUserTargetInfo>()

    var requestLiveUserDoingResult = MutableLiveData<LiveFollowUser>()

    /**
     * Kept private, so callers reach it only through the LiveData that requestPPFollowUser
     * returns.
     */
    private var requestPPFollowUserResult = MutableLiveData<Boolean>()

    var requestPPPlayerMediaList = MutableLiveData<ResponsePPPlayerMediaList>()

    /**
     * Receives null rather than an empty list when the reply fails, errors or has no skills, so
     * observers must handle null.
     */
    var mSkillListLiveData = MutableLiveData<List<userSkill>>()

    /**
     * Only ever set with a positive auto say-hi time; when none applies nothing is posted and any
     * earlier value stays.
     */
    var mAutoSayHiResultLiveData = MutableLiveData<Int>()

    var mUserRelationLiveData = MutableLiveData<List<structPPUserRelationCard>>()

    /**
     * Written only inside the coroutine in requestUserSongList and exposed read-only through
     * userSongListLiveData.
     */
    private val mUserSongListLiveData = MutableLiveData<List<UserSongInfo>>()

    /**
     * 对外只读的用户歌单
     */
    val userSongListLiveData: LiveData<List<UserSongInfo>>
        get() = mUserSongListLiveData

    /**
     * Used only for the skill list. It is created here directly, so unlike mRespository it needs
     * no null check.
     */
    private val myRespository = UserProfileRespository()

    /**
     * Built on first use by requestUserSongList, with the common interceptor and header provider
     * attached before the client is returned. Kotlin's lazy is synchronized by default, so
     * concurrent first uses still build one client.
     */
    private val liveServiceClient by lazy {
        MethodTracer.enter(75334)
        LiveServiceClient().apply {
            interceptors(CommonInterceptor())
            headerProvider(CommonHeaderProvider.getInstance())
            MethodTracer.exit(75334)
        }
    }

    /**
     * Builds a new UserInfoHomeRespository on every call.
     */
    override fun getRespository(): UserInfoHomeRespository {
        MethodTracer.enter(75563)
        val userInfoHomeRespository = UserInfoHomeRespository()
        MethodTracer.exit(75563)
        return userInfoHomeRespository
    }

    /**
     * 请求主页用户关注用户信息
     */
    override fun requestUserPlusInfo(uid: Long, scene: Int): LiveData<ResponsePPUserPlusInfo> {
        MethodTracer.enter(75564)
        // The safe call skips the request when mRespository is null, but the LiveData is still
        // returned and simply never updates.
        mRespository?.fetchUserPlusInfo(uid, scene, object : ResponseCallback() {
            override fun onSuccess(o: Any) {
                MethodTracer.enter(83342)
                onResponse((o as ResponsePPUserPlusInfo))
                MethodTracer.exit(83342)
            }

            fun onResponse(responsePPUserPlusInfo: ResponsePPUserPlusInfo) {
                MethodTracer.enter(83341)
                // The prompt is shown whatever the rcode, and the reply is published with no rcode
                // check, unlike the other requests here.
                if (responsePPUserPlusInfo.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPUserPlusInfo.prompt)
                }
                requestUserPlusInfoResult.value = responsePPUserPlusInfo
                MethodTracer.exit(83341)
            }
        })
        var mutableLiveData = requestUserPlusInfoResult
        MethodTracer.exit(75564)
        return mutableLiveData
    }

    /**
     * 请求主页用户作品集
     */
    override fun requestUserTargetInfo(uid: Long): LiveData<ResponsePPUserTargetInfo> {
        MethodTracer.enter(75565)
        mRespository?.fetchUserTargetInfo(uid, object : ResponseCallback() {
            override fun onSuccess(o: Any) {
                MethodTracer.enter(81044)
                onResponse((o as ResponsePPUserTargetInfo))
                MethodTracer.exit(81044)
            }

            fun onResponse(responsePPUserTargetInfo: ResponsePPUserTargetInfo) {
                MethodTracer.enter(81043)
                // Replies with no rcode or a non-zero rcode are dropped, leaving the previous
                // value in place.
                if (responsePPUserTargetInfo.hasRcode() && responsePPUserTargetInfo.rcode == 0) {
                    requestUserTargetInfoResult.value = responsePPUserTargetInfo
                }
                MethodTracer.exit(81043)
            }
        })
        var mutableLiveData = requestUserTargetInfoResult
        MethodTracer.exit(75565)
        return mutableLiveData
    }

    override fun requestLiveUserDoing(uid: Long): LiveData<LiveFollowUser> {
        MethodTracer.enter(75566)
        mRespository?.fetchLiveUserDoing(uid, object : ResponseCallback() {
            override fun onSuccess(o: Any) {
                MethodTracer.enter(79157)
                onResponse((o as ResponseLiveUserDoing))
                MethodTracer.exit(79157)
            }

            fun onResponse(responseLiveUserDoing: ResponseLiveUserDoing) {
                MethodTracer.enter(79156)
                // Only the first entry of the follow-user list is parsed and published. An empty
                // list or a bad rcode leaves the previous value.
                if (responseLiveUserDoing.hasRcode() && responseLiveUserDoing.rcode == 0 && responseLiveUserDoing.livefollowuserListCount > 0 && responseLiveUserDoing.livefollowuserListList != null) {
                    requestLiveUserDoingResult.value =
                        LiveFollowUser.parse(responseLiveUserDoing.livefollowuserListList[0])
                }
                MethodTracer.exit(79156)
            }
        })
        var mutableLiveData = requestLiveUserDoingResult
        MethodTracer.exit(75566)
        return mutableLiveData
    }

    /**
     * 关注用户
     */
    override fun requestPPFollowUser(followOpr: Int, uid: Long): LiveData<Boolean> {
        MethodTracer.enter(75567)
        mRespository?.fetchPPFollowUser(followOpr, uid, object : ResponseCallback() {
            override fun onSuccess(o: Any) {
                MethodTracer.enter(74068)
                onResponse(o as ResponsePPFollowUser)
                MethodTracer.exit(74068)
            }

            fun onResponse(responsePPFollowUser: ResponsePPFollowUser) {
                MethodTracer.enter(74067)
                if (responsePPFollowUser.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPFollowUser.prompt)
                }
                if (responsePPFollowUser.hasRcode() && responsePPFollowUser.rcode == 0) {
                    // followOpr 1 gives true and any other value gives false, for example 2 gives
                    // false. A failed reply publishes nothing.
                    requestPPFollowUserResult.value = followOpr == 1
                }
                MethodTracer.exit(74067)
            }
        })
        var mutableLiveData = requestPPFollowUserResult
        MethodTracer.exit(75567)
        return mutableLiveData
    }

    override fun requestPPPlayerMediaDel(media: PlayerCommonMedia) {
        MethodTracer.enter(75568)
        // The delete outcome goes to a fresh MediaDeleteCallback rather than to any LiveData of
        // this view model.
        mRespository?.requestPPPlayerMediaDel(media, MediaDeleteCallback())
        MethodTracer.exit(75568)
    }

    override fun requestUserRelationCardList(uid: Long) {
    }

    /**
     * isIncludeEval is nullable and defaults to false; it is passed to the repository unchanged.
     * Results land in mSkillListLiveData and, when auto say-hi applies, in
     * mAutoSayHiResultLiveData.
     */
    fun requestUserSkillList(targetUid: Long, isIncludeEval: Boolean? = false) {
        MethodTracer.enter(75569)
        myRespository.fetchUserSkillList(
            targetUid,
            isIncludeEval,object:ResponseCallback(){
                override fun onSuccess(o: Any) {
                    MethodTracer.enter(75327)
                    onResponse(o as ResponseUserSkillList)
                    MethodTracer.exit(75327)
                }

                fun onResponse(responseUserSkillList: ResponseUserSkillList) {
                    MethodTracer.enter(75325)
                    if (responseUserSkillList.hasRcode() && responseUserSkillList.rcode == 0) {
                        // When ListUtil reports the skills list empty, null is published, which
                        // matches the failure branches below.
                        if (ListUtil.isNotEmpty(responseUserSkillList.skillsList)) {
                            mSkillListLiveData.value = responseUserSkillList.skillsList
                        } else {
                            mSkillListLiveData.value = null
                        }
                        if (responseUserSkillList.hasAutoSayHi() && responseUserSkillList.autoSayHi.enable && responseUserSkillList.autoSayHi.time > 0) {
                            // postValue queues the update for the main thread, unlike the value
                            // setter used above. The say-hi time may therefore reach observers
                            // after the skill list does.
                            mAutoSayHiResultLiveData.postValue(responseUserSkillList.autoSayHi.time)
                        }
                    } else {
                        mSkillListLiveData.value = null
                    }
                    MethodTracer.exit(75325)
                }

                // super.onError runs first. Publishing null then lets observers treat an error the
                // same way as an empty or failed reply.
                override fun onError(th: Throwable) {
                    MethodTracer.enter(75326)
                    super.onError(th)
                    mSkillListLiveData.value = null
                    MethodTracer.exit(75326)
                }
            }
        )
        MethodTracer.exit(75569)
    }



    /**
     * Declared without inner, so it keeps no reference to the view model. A success object that is
     * not a Boolean makes the cast throw ClassCastException.
     */
    class MediaDeleteCallback : ResponseCallback() {
        override fun onSuccess(o: Any) {
            MethodTracer.enter(71457)
            onDeleteResult(o as Boolean)
            MethodTracer.exit(71457)
        }

        fun onDeleteResult(isSuccess: Boolean) {
        }
    }

    /**
     * Unlike most fetchers here, this one carries no override. The same LiveData instance is
     * returned on each call and is updated only when rcode is 0.
     */
    fun requestPPPlayerMediaList(uid: Long): LiveData<ResponsePPPlayerMediaList> {
        MethodTracer.enter(75571)
        mRespository?.requestPPPlayerMediaList(uid,object:ResponseCallback(){
            override fun onSuccess(o: Any) {
                MethodTracer.enter(75090)
                onResponse(o as ResponsePPPlayerMediaList)
                MethodTracer.exit(75090)
            }

            fun onResponse(responsePPPlayerMediaList: ResponsePPPlayerMediaList) {
                MethodTracer.enter(75089)
                if (responsePPPlayerMediaList.hasRcode() && responsePPPlayerMediaList.rcode == 0) {
                    requestPPPlayerMediaList.value = responsePPPlayerMediaList
                }
                MethodTracer.exit(75089)
            }
        })
        var mutableLiveData = requestPPPlayerMediaList
        MethodTracer.exit(75571)
        return mutableLiveData
    }

    /**
     * 请求用户唱过的歌
     */
    override fun requestUserSongList(uid: Long) {
        MethodTracer.enter(75572)
        // viewModelScope cancels the request when the view model is cleared. The tracer exit below
        // runs once the coroutine is launched, not after the response arrives.
        viewModelScope.launch {
            val response = liveServiceClient.getUserSongMenu(
                RequestGetUserSongMenu(uid),
            )

            if (response.code == 0) {
                // A null data block on success publishes nothing. A null or empty songs list
                // publishes an empty list, while three songs become three UserSongInfo entries
                // through copyFrom.
                response.data?.run {
                    val media =
                        songs?.takeIf { it.isNotEmpty() }
                            ?.let { songs -> songs.map { UserSongInfo.copyFrom(it) } }
                            ?: listOf()

                    mUserSongListLiveData.value = media
                }

            } else {
                // On a non-zero code the prompt from data, which may be null, is shown and the
                // song list is left unchanged.
                PromptUtil.getInstance().showPrompt(response.data?.prompt)
            }
        }
        MethodTracer.exit(75572)
    }
}
