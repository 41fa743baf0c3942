/*
 * Runs profile requests for the UI: the gift wall of a target user and what a followed user is
 * doing live. Each request method passes a callback to the repository and returns its LiveData
 * field at once, and the callback fills that field later. A value is posted only when rcode is
 * present and 0 and the payload is present. On any other response, or when the repository is null,
 * nothing is posted and observers keep the prior value.
 */
package com.zentezo.heiye.mine.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import callback.ResponseCallback
import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.heiye.mine.mvvm.component.UserProfileComponent
import com.zentezo.heiye.mine.mvvm.repository.UserProfileRepository
import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetWallGiftList
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing

class UserProfileViewModel : BaseViewModel<UserProfileRepository>(), UserProfileComponent.IViewModel {

    /**
     * total can differ from the size of wallGifts because it prefers the server's giftTotal.
     */
    class WallGiftResult(val wallGifts: List<WallGift>?, val total: Int)

    /**
     * private set stops callers from replacing the field, but they can still set its value because
     * the type is MutableLiveData.
     */
    var requestGetWallGiftListResult: MutableLiveData<WallGiftResult> = MutableLiveData<WallGiftResult>()
        private set
    var mAutoSayHiResultLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    var mUserRelationLiveData: MutableLiveData<List<structPPUserRelationCard>> =
        MutableLiveData<List<structPPUserRelationCard>>()
    var requestLiveUserDoingResult: MutableLiveData<LiveFollowUser> = MutableLiveData<LiveFollowUser>()

    /**
     * Builds a new UserProfileRepository each time it is called.
     */
    override fun getRepository(): UserProfileRepository = UserProfileRepository()

    override fun requestGetWallGiftList(targetUserId: Long): LiveData<WallGiftResult> {
        // Reads repo once into a local so the null check and the call use the same instance.
        val repository = repo

        if (repository != null) {
            repository.fetchGetWallGiftList(
                targetUserId,
                object : ResponseCallback<ResponseLZPPGetWallGiftList> {
                    override fun onResponse(data: ResponseLZPPGetWallGiftList) {
                        if (data.hasRcode() && data.rcode == 0 && data.giftsList != null) {
                            requestGetWallGiftListResult.value =
                                WallGiftResult(
                                    WallGift.from(data.giftsList),
                                    if (data.hasGiftTotal()) data.giftTotal else data.giftsCount
                                )
                        }
                    }
                })
        }
        // Returned before the callback runs, so the value arrives asynchronously.
        return requestGetWallGiftListResult
    }

    fun requestLiveUserDoing(uid: Long): LiveData<LiveFollowUser> {
        val repository = repo
        if (repository != null) {
            repository.fetchLiveUserDoing(
                uid,
                object : ResponseCallback<ResponseLiveUserDoing> {
                    override fun onResponse(data: ResponseLiveUserDoing) {
                        if (data.hasRcode() && data.rcode == 0 && data.livefollowuserListCount > 0 && data.livefollowuserListList != null) {
                            val liveFollowUsers =
                                data.livefollowuserListList
                            requestLiveUserDoingResult.value =
                                LiveFollowUser.parse(liveFollowUsers[0])
                        }
                    }
                })
        }
        // Every call returns this same field, so overlapping calls for different uids write to one
        // LiveData and the last response wins.
        return requestLiveUserDoingResult
    }
}
