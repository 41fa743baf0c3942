/*
 * Turns live-room user requests into callbacks that carry response beans. Rx-based calls go
 * through lazily created models or the user repository, are subscribed on
 * SchedulerProvider.scheduler(), and are converted inside a LiveBaseObserver's handleResponse.
 * Other calls go through the base class's fetch, or launchMain with action, using
 * ZalneRaUserRequests, and still others through service clients with callback objects. Converters
 * copy prompt, rcode and text only when the protobuf reports them present, and map list entries in
 * order. Apart from fetchLiveManagerUserList's finishCallBack, none of the Rx-based callbacks here
 * is invoked from an error path; they run only from handleResponse.
 */
package com.zentezo.hy.live.service.roomMember.network

import app.live.roommember.LiveFollowUserConverter
import app.live.roommember.LivePromptConverter
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZUserPtlbuf.ResponseManageUser
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.zentezo.hy.basic.temp.live.bean.LiveSuperPermissionInfo
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.common.base.LiveBaseNetworkService
import com.zentezo.hy.live.component.common.base.LiveBaseObserver
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard
import com.zentezo.hy.live.service.roomMember.bean.LiveBanUserInfo
import com.zentezo.hy.live.service.roomMember.bean.LiveKickedUser
import com.zentezo.hy.live.service.roomMember.bean.response.LiveCustomManageListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveEntertainmentAuthCardsResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveFollowUserResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveGetTargetUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveKickUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveKickUserOperationResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveManagerUserResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRelatedUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveRoomBanUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSearchUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSettingManagerResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserListInviteRoomResponse
import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository
import com.zentezo.hy.live.service.roomMember.mvvm.repository.ZalneRaUserRequests
import com.zentezo.hy.live.service.roomMember.network.contract.LiveIUserInfoNetworkService
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetKickedUsers
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPKickUserOperation
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPLiveRoomGetBanUserList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPEntertainmentAuthCards
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestEditAdminRecommendAuth
import fm.lizhi.hy.live.protocol.service.RequestEditSuperPermission
import fm.lizhi.hy.social.protocol.service.RequestOperateMusicClubRole
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import io.reactivex.Observable
import roommember.LiveFollowUserListModel
import roommember.LiveUserCardModel
import roommember.LiveUserInfoModel
import scheduler.SchedulerProvider

/**
 * 直播间用户信息网络服务：用户信息、关注、管理员、踢人、超管、搜索与邀请进房等请求。
 */
class LiveUserInfoNetworkService : LiveBaseNetworkService(), LiveIUserInfoNetworkService {

    /**
     * Each model is created on first use by the factory passed to lazy, whose default mode is
     * synchronized, so one service instance never builds two of the same model.
     */
    private val mLiveUserInfoModel: LiveUserInfoModel by lazy(LiveUserInfoModelFactory)

    private val mLiveUserCardModel: LiveUserCardModel by lazy(LiveUserCardModelFactory)

    private val mLiveFollowUserListModel: LiveFollowUserListModel by lazy(LiveFollowUserListModelFactory)

    /**
     * The repository serves follow, the kicked list, the ban list and the manager list. Its
     * observables already observe on observeScheduler, so handleResponse for those calls runs
     * there.
     */
    private val mLiveUserRepository: LiveUserRepository by lazy(LiveUserRepositoryFactory)

    /**
     * Used only by the callback-style permission and super-permission edits, which take callback
     * objects instead of observers.
     */
    private val mLiveServiceClient: LiveServiceClient by lazy(LiveServiceClientFactory)

    /**
     * Used only by operateMusicClubManager.
     */
    private val mSocialServiceClient: SocialServiceClient by lazy(SocialServiceClientProvider)

    /**
     * fetchLiveUserInfo calls back only with a built response. The caller's callback, reached
     * through saveCacheAction, therefore runs only after a successful request, and a failure
     * leaves it uncalled.
     */
    override fun fetchLiveUserInfoSaveCache(
        liveId: Long,
        jockyUserId: Long,
        targetUserIds: List<Long>,
        callback: ((LiveUserInfoResponse?) -> Unit)?
    ) {
        // The users are cached before the caller hears of them.
        val saveCacheAction = FetchLiveUserInfoSaveCacheAction(callback)
        // it?.let skips saveCacheAction for a null response, so the cache step never receives
        // null.
        fetchLiveUserInfo(liveId, jockyUserId, targetUserIds) { it?.let(saveCacheAction) }
    }

    override fun fetchLiveUserInfo(
        liveId: Long,
        jockyUserId: Long,
        targetUserIds: List<Long>,
        callback: ((LiveUserInfoResponse?) -> Unit)?
    ) {
        // The user info comes from the info model, not the repository, so the scheduler
        // handleResponse runs on is whatever that model sets.
        mLiveUserInfoModel.fetchLiveUserInfo(liveId, jockyUserId, targetUserIds)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val userInfo = response as LZLiveBusinessPtlbuf.ResponseLiveUserInfo
                    val infoResponse = LiveUserInfoResponse()
                    // A prompt or rcode the response does not carry is left as the new response
                    // bean holds it. Every converter in this class follows the same rule.
                    if (userInfo.hasPrompt()) {
                        infoResponse.prompt = LivePromptConverter.toLivePromptBean(userInfo.prompt)
                    }
                    if (userInfo.hasRcode()) {
                        infoResponse.rcode = userInfo.rcode
                    }
                    // Each protobuf user is wrapped in a LiveUser in the response's order. An
                    // empty usersList gives an empty, mutable userList.
                    infoResponse.userList = userInfo.usersList.mapTo(mutableListOf()) { LiveUser(it) }
                    callback?.invoke(infoResponse)
                }
            })
    }

    /**
     * The answer carries only prompt and rcode, so the caller judges the outcome by those two
     * fields.
     */
    override fun fetchLiveSettingManager(
        liveId: Long,
        targetUserId: Long,
        operation: Int,
        callback: ((LiveSettingManagerResponse?) -> Unit)?
    ) {
        mLiveUserCardModel.fetchLiveSettingManager(liveId, targetUserId, operation)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val settingManager = response as LZLiveBusinessPtlbuf.ResponseLiveSettingManager
                    val managerResponse = LiveSettingManagerResponse()
                    if (settingManager.hasPrompt()) {
                        managerResponse.prompt = LivePromptConverter.toLivePromptBean(settingManager.prompt)
                    }
                    if (settingManager.hasRcode()) {
                        managerResponse.rcode = settingManager.rcode
                    }
                    callback?.invoke(managerResponse)
                }
            })
    }

    override fun fetchLiveUserTargetInfo(
        fromUserId: Long,
        targetUserId: Long,
        callback: ((ResponsePPUserTargetInfo?) -> Unit)?
    ) {
        // The card model is given only the two user ids. No scene argument is passed here.
        mLiveUserCardModel.fetchLiveUserTargetInfo(fromUserId, targetUserId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val targetInfo = response as ResponsePPUserTargetInfo
                    // The response is handed to RxDB in a save task before the callback runs, and
                    // the caller receives the raw protobuf, not a bean.
                    RxDB.query(SaveUserTargetInfoTask(targetInfo))
                    callback?.invoke(targetInfo)
                }
            })
    }

    override fun fetchLiveFollowUser(
        liveId: Long,
        userId: Long,
        operation: Int,
        callback: ((LiveFollowUserResponse?) -> Unit)?
    ) {
        // The repository-backed call observes on observeScheduler, so the converter and callback
        // run there.
        mLiveUserRepository.fetchLiveFollowUser(liveId, userId, operation)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    // LiveFollowUserConverter does the whole mapping in one step, unlike the
                    // field-by-field copies elsewhere in this class.
                    callback?.invoke(LiveFollowUserConverter.toLiveFollowUserResponse(response as ResponsePPFollowUser))
                }
            })
    }

    override fun fetchLiveRelatedUserList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String,
        callback: ((LiveRelatedUserListResponse?) -> Unit)?
    ) {
        // fetch passes the filled response builder to the success lambda, which casts it to the
        // related-user-list builder. The failure handler is not given the callback, so a failed
        // request does not reach the caller through it.
        fetch(ZalneRaUserRequests.fetchRelatedUserList(targetUserId, relation, count, performanceId), {
            fetchLiveRelatedUserListSuccess(callback, it as com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList.Builder)
        }, {
            fetchLiveRelatedUserListFailure(it)
        })
    }

    override fun fetchLiveManageUser(
        targetId: Long,
        targetType: Int,
        targetUserId: Long,
        operation: Int,
        callback: ((LiveManagerUserResponse?) -> Unit)?
    ) {
        // Besides prompt and rcode, this response also carries text, which is copied only when
        // present.
        mLiveUserCardModel.fetchLiveManageUser(targetId, targetType, targetUserId, operation)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val manageUser = response as ResponseManageUser
                    val managerResponse = LiveManagerUserResponse()
                    if (manageUser.hasPrompt()) {
                        managerResponse.prompt = LivePromptConverter.toLivePromptBean(manageUser.prompt)
                    }
                    if (manageUser.hasRcode()) {
                        managerResponse.rcode = manageUser.rcode
                    }
                    if (manageUser.hasText()) {
                        managerResponse.text = manageUser.text
                    }
                    callback?.invoke(managerResponse)
                }
            })
    }

    /**
     * Kick and unkick differ only in the model method that builds the observable. Both feed the
     * same subscription and conversion.
     */
    override fun fetchLiveKickUser(
        liveId: Long,
        userId: Long,
        callback: ((LiveKickUserOperationResponse?) -> Unit)?
    ) {
        subscribeKickUserOperation(mLiveUserCardModel.fetchLiveKickUserOperation(liveId, userId), callback)
    }

    override fun fetchLiveUnKickUser(
        liveId: Long,
        userId: Long,
        callback: ((LiveKickUserOperationResponse?) -> Unit)?
    ) {
        subscribeKickUserOperation(mLiveUserCardModel.fetchLiveUnKickUserOperation(liveId, userId), callback)
    }

    /**
     * Kick and unkick answer alike, so one observer serves both.
     */
    private fun subscribeKickUserOperation(
        observable: Observable<*>,
        callback: ((LiveKickUserOperationResponse?) -> Unit)?
    ) {
        // The parameter is Observable<*>, so the handler's cast to the kick operation response is
        // what fixes the type both calls must emit.
        observable
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val operation = response as ResponseLZPPKickUserOperation
                    val operationResponse = LiveKickUserOperationResponse()
                    if (operation.hasPrompt()) {
                        operationResponse.prompt = LivePromptConverter.toLivePromptBean(operation.prompt)
                    }
                    if (operation.hasRcode()) {
                        operationResponse.rcode = operation.rcode
                    }
                    callback?.invoke(operationResponse)
                }
            })
    }

    /**
     * The kicked list comes from the repository, so handleResponse runs on observeScheduler.
     */
    override fun fetchLiveKickedUserList(liveId: Long, callback: ((LiveKickUserListResponse?) -> Unit)?) {
        mLiveUserRepository.fetchLiveKickedUserList(liveId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val kickedUsers = response as ResponseLZPPGetKickedUsers
                    val listResponse = LiveKickUserListResponse()
                    if (kickedUsers.hasPrompt()) {
                        listResponse.prompt = LivePromptConverter.toLivePromptBean(kickedUsers.prompt)
                    }
                    if (kickedUsers.hasRcode()) {
                        listResponse.rcode = kickedUsers.rcode
                    }
                    // LiveKickedUser.from maps each entry in order, and an empty kickedUsersList
                    // gives an empty list.
                    listResponse.kickedUserList = kickedUsers.kickedUsersList.mapTo(mutableListOf()) { LiveKickedUser.from(it) }
                    callback?.invoke(listResponse)
                }
            })
    }

    override fun fetchLiveBanUserList(liveId: Long, callback: ((LiveRoomBanUserListResponse?) -> Unit)?) {
        mLiveUserRepository.fetchLiveBanUserList(liveId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                // Only rcode and the list are carried into this bean; no prompt field is read from
                // the ban list response.
                override fun handleResponse(response: Any) {
                    val banUsers = response as ResponseLZPPLiveRoomGetBanUserList
                    val listResponse = LiveRoomBanUserListResponse()
                    if (banUsers.hasRcode()) {
                        listResponse.rcode = banUsers.rcode
                    }
                    // Each ban entry is wrapped in a LiveBanUserInfo in the order received.
                    listResponse.banUserList = banUsers.banUsersList.mapTo(mutableListOf()) { LiveBanUserInfo(it) }
                    callback?.invoke(listResponse)
                }
            })
    }

    override fun fetchLiveEntertainmentAuthCards(
        userId: Long,
        callback: ((LiveEntertainmentAuthCardsResponse?) -> Unit)?
    ) {
        mLiveUserCardModel.fetchLiveEntertainmentAuthCards(userId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val authCards = response as ResponsePPEntertainmentAuthCards
                    val cardsResponse = LiveEntertainmentAuthCardsResponse()
                    // Prompt and rcode are copied only when present, as the other converters do.
                    if (authCards.hasPrompt()) {
                        cardsResponse.prompt = LivePromptConverter.toLivePromptBean(authCards.prompt)
                    }
                    if (authCards.hasRcode()) {
                        cardsResponse.rcode = authCards.rcode
                    }
                    // Cards are wrapped one by one in LiveEntertainmentAuthCard, keeping the
                    // server's order.
                    cardsResponse.liveEntertainmentAuthCardsList =
                        authCards.entertainmentAuthCardsList.mapTo(mutableListOf()) { LiveEntertainmentAuthCard(it) }
                    callback?.invoke(cardsResponse)
                }
            })
    }

    override fun fetchMyFollowUserList(refresh: Boolean, callback: ((LiveMyFollowUserListResponse?) -> Unit)?) {
        // The follow list model already emits a LiveMyFollowUserListResponse, so handleResponse
        // only casts it and passes it on, with no conversion.
        mLiveFollowUserListModel.fetchMyFollowUserList(refresh)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    callback?.invoke(response as LiveMyFollowUserListResponse)
                }
            })
    }

    /**
     * Sends the same related-user request as fetchLiveRelatedUserList, but through launchMain and
     * action. The result handler is built from the callback, failures go to
     * requestFriendListFailure, and the final lambda is empty.
     */
    override fun requestFriendList(
        targetUserId: Long,
        relation: Int,
        count: Int,
        performanceId: String,
        callback: ((LiveRelatedUserListResponse?) -> Unit)?
    ) {
        launchMain {
            action(ZalneRaUserRequests.fetchRelatedUserList(targetUserId, relation, count, performanceId), {
                requestFriendListResult(callback)(this, it as com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList.Builder)
            }, requestFriendListFailure, {})
        }
    }

    override fun modifyRecommendCardPermission(liveId: Long, userId: Long, operation: Int, callback: ((Boolean) -> Unit)?) {
        // The request is built from the three arguments. The callback, which may be null, is
        // wrapped in EditRecommendAuthCallback, which the client calls when the edit finishes.
        mLiveServiceClient.editAdminRecommendAuth(RequestEditAdminRecommendAuth(liveId, userId, operation), EditRecommendAuthCallback(callback))
    }

    override fun operateMusicClubManager(targetUserID: Long, operateType: Int, musicClubID: Long, callback: ((Boolean) -> Unit)?) {
        // The arguments go into the music-club role request in the order the constructor takes
        // them. The Boolean callback is wrapped in OperateMusicClubRoleCallback.
        mSocialServiceClient.operateMusicClubRole(RequestOperateMusicClubRole(targetUserID, operateType, musicClubID), OperateMusicClubRoleCallback(callback))
    }

    override fun editSuperPermission(liveId: Long, targetUserId: Long, operation: Int, callback: ((LiveSuperPermissionInfo) -> Unit)?) {
        // The callback wrapper also receives the operation and the target user id, so it has both
        // when the client answers and the LiveSuperPermissionInfo is built.
        mLiveServiceClient.editSuperPermission(RequestEditSuperPermission(liveId, targetUserId, operation), EditSuperPermissionCallback(operation, callback, targetUserId))
    }

    /**
     * Unlike most callbacks here, this one receives a non-null ResponsePPUserPlusInfo.
     */
    override fun fetchLiveUserPlus(userId: Long, callback: ((ResponsePPUserPlusInfo) -> Unit)?) {
        mLiveUserCardModel.fetchLiveUserPlus(userId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val userPlusInfo = response as ResponsePPUserPlusInfo
                    // The same response is handed to two RxDB save tasks before the callback runs
                    // with it.
                    RxDB.query(SaveUserPlusInfoTask(userPlusInfo))
                    RxDB.query(SaveUserPlusCacheTask(userPlusInfo))
                    callback?.invoke(userPlusInfo)
                }
            })
    }

    /**
     * cursor goes to the search request unchanged, so the caller pages by passing the next cursor.
     * Each call builds a new SearchUsersErrorHandler for failures.
     */
    override fun requestSearchUsers(keyWord: String, cursor: String, callback: ((LiveSearchUserListResponse) -> Unit)?) {
        launchMain {
            action(ZalneRaUserRequests.searchUsers(keyWord, cursor), {
                SearchUsersResultHandler(callback)(this, it as com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSearch.Builder)
            }, SearchUsersErrorHandler(), {})
        }
    }

    override fun fetchLiveCustomManageList(callback: ((LiveCustomManageListResponse) -> Unit)?) {
        // Same fetch shape as the related-user list: the builder is cast to the custom manage list
        // builder on success, and the failure handler is not handed the callback.
        fetch(ZalneRaUserRequests.fetchCustomManageList(), {
            fetchLiveCustomManageListSuccess(callback, it as com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCustomManageList.Builder)
        }, {
            fetchLiveCustomManageListFailure(it)
        })
    }

    override fun requestPPUserListInviteRoom(liveId: Long, targetUserId: Long, msgSource: String, callback: ((LiveUserListInviteRoomResponse?) -> Unit)?) {
        launchMain {
            // The result handler is built from the callback and receives the invite-room builder.
            // Failures go to requestPPUserListInviteRoomFailure.
            action(ZalneRaUserRequests.fetchInviteRoomUserList(liveId, targetUserId, msgSource), {
                requestPPUserListInviteRoomResult(callback)(this, it as com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserListInviteRoom.Builder)
            }, requestPPUserListInviteRoomFailure, {})
        }
    }

    /**
     * The callback gets the page's rcode, prompt, paging id and last-page flag; finishCallBack runs when the
     * request fails.
     */
    override fun fetchLiveManagerUserList(
        liveId: Long,
        refreshType: Int,
        performanceId: String,
        callback: ((LiveGetTargetUserListResponse) -> Unit)?,
        finishCallBack: (() -> Unit)?
    ) {
        mLiveUserRepository.fetchLiveManagerUserList(liveId, refreshType, performanceId)
            .subscribeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<Any>(this@LiveUserInfoNetworkService) {
                override fun handleResponse(response: Any) {
                    val targetUsers = response as LZLiveBusinessPtlbuf.ResponseLiveGetTargetUserList
                    val listResponse = LiveGetTargetUserListResponse()
                    if (targetUsers.hasPrompt()) {
                        listResponse.prompt = LivePromptConverter.toLivePromptBean(targetUsers.prompt)
                    }
                    if (targetUsers.hasRcode()) {
                        listResponse.rcode = targetUsers.rcode
                    }
                    // refreshType comes from this call's argument, not from the response, so the
                    // caller gets back the value it sent.
                    listResponse.refreshType = refreshType
                    // The returned performanceId is the paging id to pass to the next call. An
                    // empty one makes the repository send no id at all.
                    listResponse.performanceId = targetUsers.performanceId
                    listResponse.isLastPage = targetUsers.isLastPage
                    callback?.invoke(listResponse)
                }

                // finishCallBack runs only on error, after LiveBaseObserver's own handling. On
                // success only callback runs, so a caller waiting for the request to end has to
                // react to both.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    finishCallBack?.invoke()
                }
            })
    }
}
