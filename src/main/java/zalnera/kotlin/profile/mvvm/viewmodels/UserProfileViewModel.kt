/*
 * Loads and updates the data behind a user profile screen: gift wall, live status, skills, skill
 * edits and skill orders. Each request method hands a NetResultCallback to the repository, and the
 * callback turns the response into a value on one of the LiveData fields that the screen observes.
 * Every call does nothing if `respository` is null. Success values are set only when the response
 * carries rcode 0. Only order submission and skill editing also publish a failure value (0 or
 * false), and they do so on error.
 */
package zalnera.kotlin.profile.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import com.google.protobuf.ByteString
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.gift.bean.GiftWallItem
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig

import com.zalnera.common.mvvm.life.NetResultCallback

import zalnera.kotlin.profile.mvvm.respositorys.UserProfileRespository
import zalnera.kotlin.profile.dialog.EditUserSkillDialog
import zalnera.kotlin.profile.mvvm.components.UserProfileComponent

class UserProfileViewModel : BaseViewModel<UserProfileRespository>(), UserProfileComponent.IViewModel {

    /**
     * Kept private and exposed through the getter below and as the return value of
     * requestGetWallGiftList.
     */
    private var requestGetWallGiftListResult = MutableLiveData<WallGiftWrapper>()
    var mSkillListLiveData = MutableLiveData<List<ZalneRaBusiness.userSkill>>()
    var mEditResultLiveData = MutableLiveData<Boolean>()
    /**
     * Observers can treat 0 as failure, because every failing path of requestSubmitUserSkillOrder
     * writes 0 here instead of an order id.
     */
    var mSubmitResultLiveData = MutableLiveData<Long>()
    var mAutoSayHiResultLiveData = MutableLiveData<Int>()
    var mUserRelationLiveData = MutableLiveData<List<ZalneRaBusiness.structPPUserRelationCard>>()
    var requestLiveUserDoingResult = MutableLiveData<LiveFollowUser>()

    companion object {
        // The ViewModel is scoped to the activity, so every caller passing the same activity gets
        // one shared instance and sees the same LiveData.
        fun getViewModel(activity: BaseActivity): UserProfileViewModel {
            return ViewModelProviders.of(activity).get(UserProfileViewModel::class.java)
        }
    }

    fun getRequestGetWallGiftListResult(): MutableLiveData<WallGiftWrapper> = requestGetWallGiftListResult

    /**
     * Returns the same LiveData on every call. The value arrives later, and a failed or
     * non-zero-rcode response leaves the previous value in place.
     */
    override fun requestGetWallGiftList(targetUserId: Long): LiveData<WallGiftWrapper> {
        respository?.fetchGetWallGiftList(targetUserId, object : NetResultCallback<ZalneRaBusiness.ResponseLZPPGetWallGiftList>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponseLZPPGetWallGiftList) {
                // With giftTotal 30 and 10 gifts in the list, the wrapper holds 30; with no
                // giftTotal and 10 gifts, it holds 10.
                if (data.hasRcode() && data.rcode == 0 && data.giftsList != null) {
                    // without a total from the server, the number of returned gifts is used
                    requestGetWallGiftListResult.value = WallGiftWrapper(GiftWallItem.parseList(data.giftsList), if (data.hasGiftTotal())data.giftTotal else data.giftsCount)

                }
            }
        })
        return requestGetWallGiftListResult
    }

    fun requestLiveUserDoing(uid: Long): LiveData<LiveFollowUser> {
        respository?.fetchLiveUserDoing(uid, object : NetResultCallback<LZLiveBusinessPtlbuf.ResponseLiveUserDoing>(){
            override fun onSuccess(data: LZLiveBusinessPtlbuf.ResponseLiveUserDoing) {
                // The count is checked first, so get(0) below cannot run on an empty list.
                if (data.hasRcode() && data.rcode == 0
                        && data.livefollowuserListCount > 0
                        && data.livefollowuserListList != null
                ) {
                    // Only the first entry of the returned list is published.
                    requestLiveUserDoingResult.value = LiveFollowUser.parse(data.livefollowuserListList.get(0))
                }
            }
        })
        return requestLiveUserDoingResult
    }

    override fun requestSubmitUserSkillOrder(skillId: Long, count: Int, couponId: Long, callback: () -> Unit) {
        respository?.fetchSubmitUserSkillOrder(skillId, count, couponId, object : NetResultCallback<ZalneRaBusiness.ResponseSubmitUserSkillOrder>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponseSubmitUserSkillOrder) {
                // The callback runs before any result is posted, whether the order succeeded or
                // not; it does not run in onError.
                callback()
                if (data.hasRcode() && data.rcode == 0 && data.hasOrderId()) {
                    mSubmitResultLiveData.postValue(data.orderId)
                } else {
                    // A zero rcode without an order id is also published as 0.
                    mSubmitResultLiveData.postValue(0)
                }
                // The server prompt is toasted on the main handler whenever one is present, on
                // success and failure alike.
                DebugConfig.mainHandler.post {
                    if (data != null && data.hasPrompt()) {
                        ToastUtils.showToast(AppContextHolder.getContext(), data.prompt.msg)

                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mSubmitResultLiveData.value = 0
            }
        })
    }

    override fun requestUserSkillEdit(skillId: Long, desc: String?, cover: ByteString?, callBackListener: EditUserSkillDialog.OnCallBackListener) {
        respository?.fetchUserSkillEdit(skillId, desc, cover, object : NetResultCallback<ZalneRaBusiness.ResponseUserSkillEdit>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponseUserSkillEdit) {
                // Set to false when rcode is missing or non-zero.
                mEditResultLiveData.value = data.hasRcode() && data.rcode == 0
                DebugConfig.mainHandler.post {
                    if (data != null && data.hasPrompt()) {
                        // onResult depends only on a prompt being present, not on the edit
                        // succeeding.
                        callBackListener.onResult()
                        ToastUtils.showToast(AppContextHolder.getContext(), data.prompt.msg)

                    }
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mEditResultLiveData.value = false
            }
        })
    }

    override fun requestUserRelationList(targetUid: Long) {

    }

    override fun requestUserSkillList(targetUid: Long) {
        respository?.fetchUserSkillList(targetUid, null, object : NetResultCallback<ZalneRaBusiness.ResponseUserSkillList>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponseUserSkillList) {

                if (data.hasRcode() && data.rcode == 0) {
                    mSkillListLiveData.value = data.skillsList
                    // The skill list is set even when no auto-say-hi is published; the time is
                    // posted only when the feature is enabled and its time is positive.
                    if (data.hasAutoSayHi() && data.autoSayHi.enable && data.autoSayHi.time > 0) {
                        mAutoSayHiResultLiveData.postValue(data.autoSayHi.time)
                    }
                }

            }
        })

    }


    /**
     * giftTotal may differ from gifts.size when the server sends its own total.
     */
    class WallGiftWrapper(var gifts: List<GiftWallItem>?, var giftTotal: Int)

    /**
     * Builds a new repository instance on each call.
     */
    override fun getRespository(): UserProfileRespository = UserProfileRespository()

}
