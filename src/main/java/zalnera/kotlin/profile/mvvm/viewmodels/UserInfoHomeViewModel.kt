/*
 * Fetches a user's profile-home data over the network and publishes each reply through LiveData
 * for the screen to observe. Most request methods pass a NetResultCallback to the repository that
 * getRespository supplies, then return a long-lived LiveData field at once, so the caller holds it
 * before the reply arrives. The skill list goes through a separately created
 * UserProfileRespository instead. Most replies are posted only when rcode is 0, and server prompts
 * are shown as a side effect. Repeated calls reuse the same holders, so each newer reply replaces
 * the last one observers saw.
 */
package zalnera.kotlin.profile.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.zalnera.common.mvvm.life.NetResultCallback
import zalnera.kotlin.profile.mvvm.respositorys.UserInfoHomeRespository
import zalnera.kotlin.profile.mvvm.respositorys.UserProfileRespository
import zalnera.kotlin.profile.mvvm.components.UserInfoHomeComponent

class UserInfoHomeViewModel : BaseViewModel<UserInfoHomeRespository>(), UserInfoHomeComponent.IViewModel {

    var requestUserPlusInfoResult = MutableLiveData<ZalneRaBusiness.ResponsePPUserPlusInfo>()
    var requestUserTargetInfoResult = MutableLiveData<ZalneRaBusiness.ResponsePPUserTargetInfo>()
    private var requestLiveUserDoingResult = MutableLiveData<LiveFollowUser>()
    private var requestPPFollowUserResult = MutableLiveData<Boolean>()
    var requestPPPlayerMediaList = MutableLiveData<ZalneRaBusiness.ResponsePPPlayerMediaList>()
    var mSkillListLiveData = MutableLiveData<List<ZalneRaBusiness.userSkill>>()
    var mAutoSayHiResultLiveData = MutableLiveData<Int>()
    var mUserRelationLiveData = MutableLiveData<MutableList<ZalneRaBusiness.structPPUserRelationCard>>()

    /**
     * Used only by requestUserSkillList, and created once with the view model rather than through
     * getRespository.
     */
    private val myRespository: UserProfileRespository = UserProfileRespository()

    /**
     * 获取用户当前的直播状态
     */
    override fun requestLiveUserDoing(uid: Long): LiveData<LiveFollowUser> {
        // If respository is null, no request is sent, and the caller still gets the holder with
        // whatever value it already had.
        respository?.apply {
            this.fetchLiveUserDoing(uid, object : NetResultCallback<LZLiveBusinessPtlbuf.ResponseLiveUserDoing>() {
                override fun onSuccess(data: LZLiveBusinessPtlbuf.ResponseLiveUserDoing) {
                    // Only the first entry of the follow-user list is parsed. A non-zero rcode or
                    // an empty list leaves the previous value in place.
                    if (data.hasRcode() && data.rcode == 0 && data.livefollowuserListCount > 0 && data.livefollowuserListList != null) {
                        requestLiveUserDoingResult.value = LiveFollowUser.parse(data.livefollowuserListList[0])
                    }
                }
            })
        }
        return requestLiveUserDoingResult
    }

    override fun requestUserRelationCardList(uid: Long) {
    }

    override fun requestPPFollowUser(followOpr: Int, uid: Long): LiveData<Boolean> {
        respository?.apply {
            this.fetchPPFollowUser(followOpr, uid, object : NetResultCallback<ZalneRaBusiness.ResponsePPFollowUser>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPFollowUser) {
                    // The prompt is shown before the rcode check, so it appears even when the
                    // operation failed.
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.prompt)
                    }
                    if (data.hasRcode() && data.rcode == 0) {
                        // A followOpr of 1 posts true and any other value posts false, so the
                        // Boolean reflects the requested operation rather than a state read back
                        // from the server.
                        requestPPFollowUserResult.value = (followOpr == 1)
                    }
                }

            })
        }
        return requestPPFollowUserResult
    }

    /**
     * 删除
     */
    override fun requestPPPlayerMediaDel(media: PlayerCommonMedia) {
        respository?.apply {
            // The callback body is empty, so the delete's result is not posted to any LiveData.
            this.requestPPPlayerMediaDel(media, object : NetResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                }
            })
        }
    }

    override fun requestUserPlusInfo(uid: Long, scene: Int): LiveData<ZalneRaBusiness.ResponsePPUserPlusInfo> {
        respository?.apply {
            this.fetchUserPlusInfo(uid, scene, object : NetResultCallback<ZalneRaBusiness.ResponsePPUserPlusInfo>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPUserPlusInfo) {
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.prompt)
                    }
                    // Unlike the other requests, the reply is posted with no rcode check, so
                    // observers must inspect rcode themselves.
                    requestUserPlusInfoResult.value = data
                }
            })
        }
        return requestUserPlusInfoResult
    }

    override fun requestUserTargetInfo(uid: Long): LiveData<ZalneRaBusiness.ResponsePPUserTargetInfo> {
        respository?.apply {
            this.fetchUserTargetInfo(uid, object : NetResultCallback<ZalneRaBusiness.ResponsePPUserTargetInfo>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPUserTargetInfo) {
                    if (data.hasRcode() && data.rcode == 0) {
                        requestUserTargetInfoResult.value = data
                    }
                }
            })
        }
        return requestUserTargetInfoResult
    }

    /**
     * isIncludeEval is nullable and is passed through unchanged, so callers may send null
     * explicitly.
     */
    fun requestUserSkillList(targetUid: Long, isIncludeEval: Boolean? = false) {
        myRespository.fetchUserSkillList(targetUid, isIncludeEval, object : NetResultCallback<ZalneRaBusiness.ResponseUserSkillList>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponseUserSkillList) {
                if (data.hasRcode() && data.rcode == 0) {
                    if (CollectionUtils.isNotEmpty(data.skillsList)) {
                        mSkillListLiveData.value = data.skillsList
                    } else {
                        // An empty skill list, a non-zero rcode and onError all post null, so
                        // observers must treat null as having no skills.
                        mSkillListLiveData.value = null
                    }
                    if (data.hasAutoSayHi()) {
                        // Auto-say-hi is posted only when it is enabled with a positive time. For
                        // example, enable true with time 0 posts nothing, and the old value stays.
                        if (data.autoSayHi.enable && data.autoSayHi.time > 0) {
                            // Uses postValue, which is delivered asynchronously on the main
                            // thread, while the skill list above is set synchronously with value.
                            mAutoSayHiResultLiveData.postValue(data.autoSayHi.time)
                        }
                    }
                } else {
                    mSkillListLiveData.value = null
                }
            }

            override fun onError(e: Throwable) {
                // super.onError runs first, then the skill list is cleared.
                super.onError(e)
                mSkillListLiveData.value = null
            }
        })
    }

    fun requestPPPlayerMediaList(uid: Long): LiveData<ZalneRaBusiness.ResponsePPPlayerMediaList> {
        respository?.apply {
            this.fetchPPPlayerMediaList(uid, object : NetResultCallback<ZalneRaBusiness.ResponsePPPlayerMediaList>() {
                override fun onSuccess(data: ZalneRaBusiness.ResponsePPPlayerMediaList) {
                    if (data.hasRcode() && data.rcode == 0) {
                        requestPPPlayerMediaList.value = data
                    }
                }
            })
        }
        return requestPPPlayerMediaList
    }

    override fun getRespository(): UserInfoHomeRespository {
        // Returns a newly constructed repository on each call.
        return UserInfoHomeRespository()
    }
}
