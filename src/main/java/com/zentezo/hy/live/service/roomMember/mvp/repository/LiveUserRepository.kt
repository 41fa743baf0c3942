/*
 * Wraps each live-room user request as an RxJava observable of the built protobuf response. The
 * Chinese note above gives the shared shape: a fresh head per request, PBRxTask, and build. Every
 * method also switches observation to SchedulerProvider.observeScheduler(), so whoever subscribes
 * gets results on that scheduler and picks the subscribe scheduler itself. Arguments go into the
 * request mostly unchanged. The two paged lists, manager users and my follows, send a paging id
 * only when it is non-empty. A caller reaches the single shared instance through get().
 */
package com.zentezo.hy.live.service.roomMember.mvp.repository

import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZUserPtlbuf
import com.zentezo.zalnera.ZalneRaBusiness
import common.StringUtils
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

/**
 * 直播间用户相关请求：每个方法建一个带新 head 的 protobuf 请求，与空的回包 builder 一起交给 PBRxTask，
 * 回包 build 成不可变消息后在 observeScheduler 上送出。
 */
class LiveUserRepository : LiveIUserRepository {

    companion object {
        private val instance by lazy { LiveUserRepository() }

        @JvmStatic
        fun get(): LiveUserRepository = instance

        // op the older ban list's manage-user (unban) scene answers on
        const val OP_MANAGE_USER = 100
        // op code not given in the tree
        const val OP_SETTING_MANAGER = 0
        // op the older kicked list's kick scene answers on
        const val OP_KICK_USER_OPERATION = 12595
        // op code not given in the tree
        const val OP_LIVE_USER_INFO = 0
        // op the older kicked list's list scene answers on
        const val OP_KICKED_USERS = 12596
        // op the older ban list's list scene answers on
        const val OP_BAN_USER_LIST = 12598
        // op code not given in the tree
        const val OP_FOLLOW_TAB_NOTIFY_MSG = 0
        // op code not given in the tree
        const val OP_MANAGER_USER_LIST = 0
        // op code not given in the tree
        const val OP_MY_FOLLOW_USER_LIST = 0
    }

    /**
     * userId goes out as followId and operation as operate. The request sets no other field
     * besides the head.
     */
    override fun fetchLiveFollowUser(
        liveId: Long,
        userId: Long,
        operation: Int
    ): RxObservable<ZalneRaBusiness.ResponsePPFollowUser> {
        val requestBuilder = ZalneRaBusiness.RequestPPFollowUser.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            followId = userId
            operate = operation
        }
        val responseBuilder = ZalneRaBusiness.ResponsePPFollowUser.newBuilder()
        // setOP selects which server call the request is answered on. observe emits the builder
        // filled from the response, map builds the immutable message, and observeOn means
        // downstream operators and the subscriber run on observeScheduler whatever scheduler the
        // caller subscribed on.
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12340)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * liveId, the target user and the operation go out exactly as given, so the caller's operation
     * value alone decides what change is asked for.
     */
    override fun fetchLiveSettingManager(
        liveId: Long,
        targetUserId: Long,
        operation: Int
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveSettingManager> {
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveSettingManager.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
            setTargetUserId(targetUserId)
            setOperation(operation)
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveSettingManager.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_SETTING_MANAGER)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * All four arguments are copied into the request unchanged. The answer is read on
     * OP_MANAGE_USER.
     */
    override fun fetchLiveManageUser(
        targetId: Long,
        targetType: Int,
        targetUserId: Long,
        operation: Int
    ): RxObservable<LZUserPtlbuf.ResponseManageUser> {
        val requestBuilder = LZUserPtlbuf.RequestManageUser.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setTargetId(targetId)
            setTargetType(targetType)
            setTargetUserId(targetUserId)
            setOperation(operation)
        }
        val responseBuilder = LZUserPtlbuf.ResponseManageUser.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_MANAGE_USER)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * One request type serves every kick operation. The operation argument tells the server which
     * action to take for the user in the room.
     */
    override fun fetchLiveKickUserOperation(
        liveId: Long,
        userId: Long,
        operation: Int
    ): RxObservable<ZalneRaBusiness.ResponseLZPPKickUserOperation> {
        val requestBuilder = ZalneRaBusiness.RequestLZPPKickUserOperation.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
            setUserId(userId)
            setOperation(operation)
        }
        val responseBuilder = ZalneRaBusiness.ResponseLZPPKickUserOperation.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_KICK_USER_OPERATION)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * The user asked about goes out in the request's targetId field.
     */
    override fun fetchLiveUserPlus(userId: Long): RxObservable<ZalneRaBusiness.ResponsePPUserPlusInfo> {
        val requestBuilder = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            targetId = userId
        }
        val responseBuilder = ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12338)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * fromUserId is sent as the request's userId and targetUserId as its targetUserId.
     */
    override fun fetchLiveUserTargetInfo(
        fromUserId: Long,
        targetUserId: Long,
        scene: Int
    ): RxObservable<ZalneRaBusiness.ResponsePPUserTargetInfo> {
        val requestBuilder = ZalneRaBusiness.RequestPPUserTargetInfo.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setUserId(fromUserId)
            setTargetUserId(targetUserId)
            // The scene (LiveUserTargetInfoScene) goes out as the platform the profile page sends as 1.
            platform = scene
        }
        val responseBuilder = ZalneRaBusiness.ResponsePPUserTargetInfo.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12337)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * The target ids are appended in list order. An empty list sends none, and duplicates go out
     * as given.
     */
    override fun fetchLiveUserInfo(
        liveId: Long,
        jockyUserId: Long,
        targetUserIds: List<Long>
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveUserInfo> {
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveUserInfo.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
            setJockyUserId(jockyUserId)
            // addAllTargetUserIds adds to the repeated field and does not replace it. The builder
            // is new for each call, so only these ids are sent.
            addAllTargetUserIds(targetUserIds)
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveUserInfo.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_LIVE_USER_INFO)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * LiveUserInfoNetworkService subscribes to this and maps each entry of the built response's
     * kickedUsersList into a LiveKickedUser.
     */
    override fun fetchLiveKickedUserList(liveId: Long): RxObservable<ZalneRaBusiness.ResponseLZPPGetKickedUsers> {
        val requestBuilder = ZalneRaBusiness.RequestLZPPGetKickedUsers.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
        }
        val responseBuilder = ZalneRaBusiness.ResponseLZPPGetKickedUsers.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_KICKED_USERS)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * LiveUserInfoNetworkService subscribes to this and wraps each entry of banUsersList in a
     * LiveBanUserInfo, keeping only rcode beside the list.
     */
    override fun fetchLiveBanUserList(liveId: Long): RxObservable<ZalneRaBusiness.ResponseLZPPLiveRoomGetBanUserList> {
        val requestBuilder = ZalneRaBusiness.RequestLZPPLiveRoomGetBanUserList.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
        }
        val responseBuilder = ZalneRaBusiness.ResponseLZPPLiveRoomGetBanUserList.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_BAN_USER_LIST)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * Takes no arguments, so the head is the only field the request carries.
     */
    override fun fetchLiveFollowTabNotifyMsg(): RxObservable<LZLiveBusinessPtlbuf.ResponseFollowTabNotifyMsg> {
        val requestBuilder = LZLiveBusinessPtlbuf.RequestFollowTabNotifyMsg.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseFollowTabNotifyMsg.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_FOLLOW_TAB_NOTIFY_MSG)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * The user id goes out as the request's userId field.
     */
    override fun fetchLiveEntertainmentAuthCards(userId: Long): RxObservable<ZalneRaBusiness.ResponsePPEntertainmentAuthCards> {
        val requestBuilder = ZalneRaBusiness.RequestPPEntertainmentAuthCards.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setUserId(userId)
        }
        val responseBuilder = ZalneRaBusiness.ResponsePPEntertainmentAuthCards.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(12659)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * The request is paged. performanceId is the paging id the previous page's response returned,
     * which LiveUserInfoNetworkService copies into LiveGetTargetUserListResponse.performanceId.
     * refreshType is sent unchanged.
     */
    override fun fetchLiveManagerUserList(
        liveId: Long,
        refreshType: Int,
        performanceId: String
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseLiveGetTargetUserList> {
        val requestBuilder = LZLiveBusinessPtlbuf.RequestLiveGetTargetUserList.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setLiveId(liveId)
            setRefreshType(refreshType)
            // An empty id leaves the field unset. For example, passing "" sends no paging id,
            // while passing the previous page's id sends it so the server can continue from there.
            if (!StringUtils.isEmpty(performanceId)) {
                setPerformanceId(performanceId)
            }
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseLiveGetTargetUserList.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_MANAGER_USER_LIST)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }

    /**
     * Paged the same way as the manager user list. freshType is sent as given, and performanceId
     * is sent only when it is not empty.
     */
    override fun fetchMyFollowUserList(
        freshType: Int,
        performanceId: String
    ): RxObservable<LZLiveBusinessPtlbuf.ResponseMyFollowUserList> {
        val requestBuilder = LZLiveBusinessPtlbuf.RequestMyFollowUserList.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            setFreshType(freshType)
            // As in fetchLiveManagerUserList, an empty string leaves performanceId unset instead
            // of sending an empty value.
            if (!StringUtils.isEmpty(performanceId)) {
                setPerformanceId(performanceId)
            }
        }
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseMyFollowUserList.newBuilder()
        return PBRxTask(requestBuilder, responseBuilder).apply {
            setOP(OP_MY_FOLLOW_USER_LIST)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.observeScheduler())
    }
}
