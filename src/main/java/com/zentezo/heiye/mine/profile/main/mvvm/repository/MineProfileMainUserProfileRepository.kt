/*
 * Wraps the user-profile network calls for the profile page. Each suspend method sends one request
 * through a lazily created network contract, then reduces the response to a Boolean, a mapped
 * model, or null. Most methods also pass the server's prompt to PromptUtil whatever the outcome.
 * requestUserBaseInfo is the only method that persists data: it writes the user-plus record and
 * any relation inside withDbWrite before mapping. No state is shared beyond the contract, and the
 * methods need no call order.
 */
package com.zentezo.heiye.mine.profile.main.mvvm.repository

import com.zentezo.heiye.mine.profile.main.network.MineProfileMainUserProfileNetworkService
import com.zentezo.heiye.mine.profile.main.network.contract.MineProfileMainUserProfileNetworkContract
import com.zentezo.heiye.mine.profile.main.network.model.CommonLiveFollowUserBizModel
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserMediaInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserTargetInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.MineProfileMainUserInfo
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.db.withDbWrite
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusStorage
import follow.FollowUtil
import base.BaseViewModel2

/**
 * @desc: 用户主页数据仓库
 */
class MineProfileMainUserProfileRepository : BaseViewModel2() {

    /**
     * Built on first access and then reused by every request method, so all network traffic goes
     * through this single instance.
     */
    private val mUserProfileNetworkContract: MineProfileMainUserProfileNetworkContract by lazy {
        MineProfileMainUserProfileNetworkService()
    }

    suspend fun operateMusicClubManager(userId: Long, operateType: Int, clubId: Long): Boolean {
        // Success is read from the code field rather than rcode, and no prompt is shown.
        val code = mUserProfileNetworkContract.operateMusicClubManager(userId, operateType, clubId).code
        return code == 0
    }

    suspend fun requestFollowAndUnFollowUser(userId: Long, isFollow: Boolean): Boolean {
        val responsePPFollowUser =
            mUserProfileNetworkContract.requestFollowAndUnFollowUser(isFollow, userId)
        PromptUtil.getInstance().showPromptSimple(responsePPFollowUser.prompt)
        // The server prompt has already been shown, so on failure the method only returns false;
        // on success FollowUtil receives action 1 for follow and 2 for unfollow, plus the raw
        // response.
        if (responsePPFollowUser.rcode == 0) {
            FollowUtil.onFollowResponse(if (isFollow) 1 else 2, userId, responsePPFollowUser)
            return true
        }
        return false
    }

    suspend fun requestLiveUserDoing(userId: Long): CommonLiveFollowUserBizModel? {
        val responseLiveUserDoing = mUserProfileNetworkContract.requestLiveUserDoing(userId)
        // Null comes back both for a non-zero rcode and for an empty list, so callers cannot tell
        // those cases apart; otherwise only the first entry is mapped.
        if (responseLiveUserDoing.rcode == 0) {
            val livefollowUserList = responseLiveUserDoing.livefollowuserListList
            if (livefollowUserList.isNotEmpty()) {
                val liveFollowUser = responseLiveUserDoing.getLivefollowuserList(0)
                return CommonLiveFollowUserBizModel.from(liveFollowUser)
            }
        }
        return null
    }

    suspend fun requestPlayMediaList(userId: Long, mediaSource: String): CommonUserMediaInfoBizModel?{
        // mediaSource is not sent to the server; it is used only when mapping the response.
        val responsePlayerMediaList = mUserProfileNetworkContract.requestPlayMediaList(userId)
        PromptUtil.getInstance().showPromptSimple(responsePlayerMediaList.prompt)
        if (responsePlayerMediaList.rcode == 0) {
            return CommonUserMediaInfoBizModel.from(responsePlayerMediaList, mediaSource)
        }
        return null
    }

    suspend fun requestRemoveFans(userId: Long): Boolean {
        val responsePPRemoveFans = mUserProfileNetworkContract.requestRemoveFans(userId)
        // Like the club call, this checks code rather than rcode and shows no prompt.
        return responsePPRemoveFans.code == 0
    }

    suspend fun requestUserBaseInfo(userId: Long, sourceType: Int): MineProfileMainUserInfo {
        val responseUserInfo =
            mUserProfileNetworkContract.requestUserBaseInfo(userId, sourceType)

        PromptUtil.getInstance().showPromptSimple(responseUserInfo.prompt)

        // The user-plus record is saved on every call, with no rcode check. A relation is written
        // only when the response carries one.
        withDbWrite {
            UserPlusStorage.getInstance().savePlus(responseUserInfo.userPlus)
            if (responseUserInfo.hasRelation()) {
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.copyFrom(responseUserInfo.relation))
            }
        }
        // Mapping runs after the withDbWrite block.
        return MineProfileMainUserInfo.from(responseUserInfo)
    }

    suspend fun requestUserBlackRelation(userId: Long): Boolean {
        val responsePPGetUserBlackRelation =
            mUserProfileNetworkContract.requestUserBlackRelation(userId)
        PromptUtil.getInstance().showPromptSimple(responsePPGetUserBlackRelation.prompt)
        // Only relation values 1 and 3 give true; any other value, such as 0 or 2, gives false.
        return responsePPGetUserBlackRelation.relation == 1 || responsePPGetUserBlackRelation.relation == 3
    }

    suspend fun requestUserOperationBlackList(userId: Long, isBlack: Boolean): Boolean {
        val responsePPOperateBlackList = mUserProfileNetworkContract.requestUserOperationBlackList(
            userId,
            if (isBlack) 1 else 0
        )
        PromptUtil.getInstance().showPromptSimple(responsePPOperateBlackList.prompt)
        return responsePPOperateBlackList.rcode == 0
    }

    suspend fun requestUserTargetInfo(userId: Long): CommonUserTargetInfoBizModel? {
        val responseUserTargetInfo = mUserProfileNetworkContract.requestUserTargetInfo(userId)
        if (responseUserTargetInfo.rcode == 0) {
            // The requested userId is passed into the mapper alongside the response; a non-zero
            // rcode yields null without showing a prompt.
            return CommonUserTargetInfoBizModel.from(responseUserTargetInfo, userId)
        }
        return null
    }


}
