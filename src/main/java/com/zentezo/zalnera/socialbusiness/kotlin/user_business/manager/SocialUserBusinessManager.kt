/*
 * Sends user and social requests to the server as coroutine calls, from one shared manager reached
 * through get(). Every request method follows the same steps. It creates a request builder, gives
 * it the common header from RequestHeaderBuilder.buildHead(), copies the caller's arguments into
 * it, and pairs it with an empty response builder in a PBCoTask. It then tags the task with an
 * operation code, sends it with sendAsync(), suspends on the returned deferred and builds the
 * response message. The methods keep no state of their own, so they can be called in any order.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager

import com.zentezo.zalnera.ZalneRaBusiness.RequestLZPPGetPrivateChatStatus
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPCustomManageList
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPGetMessageList
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPRelatedUserList
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserRelations
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserStatusList
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserTargetInfo
import com.zentezo.zalnera.ZalneRaBusiness.RequestRecentVisitorList
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCustomManageList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetMessageList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserRelations
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserStatusList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponseRecentVisitorList
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.interf.ISocialUserBusinessComponent
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import app.session2.RequestHeaderBuilder

/**
 * A single instance user business manager.
 */
class SocialUserBusinessManager : ISocialUserBusinessComponent {

    /**
     * A Kotlin object is set up the first time it is used, so the one manager is created on the
     * first get() call and not when this class loads.
     */
    object SingletonHolder {
        /**
         * Only this property creates an instance; get() hands out this same manager on every call.
         */
        val manager = SocialUserBusinessManager()
    }

    companion object {

        @JvmStatic
        fun get(): SocialUserBusinessManager {
            return SingletonHolder.manager
        }
    }

    /**
     * 获取 用户自定义管理 列表
     *
     * @return  ResponsePPCustomManageList?
     */
    override suspend fun requestCustomManagerList(): ResponsePPCustomManageList {
        // Both builders belong to this call alone, so concurrent calls never share request or
        // response state.
        val requestBuilder: RequestPPCustomManageList.Builder =
            RequestPPCustomManageList.newBuilder()
        val responseBuilder: ResponsePPCustomManageList.Builder =
            ResponsePPCustomManageList.newBuilder()
        // The header must be set before the task is created, because the task takes the builder as
        // it is at that moment.
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        // The response builder starts empty, and the deferred returned by sendAsync() yields a
        // response builder that build() turns into the result.
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        // The operation code chooses which server operation handles the request; each method here
        // uses a different code.
        pbCoTask.setOP(12475)
        // Nothing waits on this task until await() runs in the return statement.
        val responseBuilderDeferred = pbCoTask.sendAsync()
        // await() suspends the caller until the task completes, and build() then produces the
        // filled response.
        return responseBuilderDeferred.await().build()
    }

    /**
     * 关注/取消关注用户
     *
     * @param userId Long 用户ID
     * @param operateType Int 操作类型
     * @return  ResponsePPFollowUser?
     */
    override suspend fun requestFollowUser(userId: Long, operateType: Int): ResponsePPFollowUser {
        val requestBuilder = RequestPPFollowUser.newBuilder()
        val responseBuilder = ResponsePPFollowUser.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        requestBuilder.setUserId(userId)
        // operateType goes through unchanged, so this one method both follows and unfollows
        // depending on the value the caller chooses.
        requestBuilder.setOperateType(operateType)
        // Source is fixed at 1 for every follow request, and callers cannot change it.
        requestBuilder.setSource(1)
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12340)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        return responseBuilderDeferred.await().build()
    }

    /**
     * 获取消息列表
     *
     * @param type Int 消息分类
     * @param page Int 分页
     * @param paginationId String 分页ID
     */
    override suspend fun requestGetMessageList(
        type: Int,
        page: Int,
        paginationId: String
    ): ResponsePPGetMessageList {
        val requestBuilder: RequestPPGetMessageList.Builder = RequestPPGetMessageList.newBuilder()
        val responseBuilder: ResponsePPGetMessageList.Builder =
            ResponsePPGetMessageList.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        // The type, page and pagination ID are copied as given, with no range or empty-string
        // checks before sending.
        requestBuilder.setType(type)
        requestBuilder.setPage(page)
        requestBuilder.setPaginationId(paginationId)
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12377)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        return responseBuilderDeferred.await().build()
    }

    /**
     * 获取用户是否可以进行私聊的标记
     *
     * @param chatUserId Long 私聊的用户ID
     * @param type Int 分类
     */
    override suspend fun requestGetPrivateChatStatus(
        chatUserId: Long,
        type: Int
    ): ResponseLZPPGetPrivateChatStatus? {
        val requestBuilder = RequestLZPPGetPrivateChatStatus.newBuilder()
        val responseBuilder = ResponseLZPPGetPrivateChatStatus.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        // The user ID and type go into the request with no validation, so a zero or negative ID is
        // sent as it is.
        requestBuilder.setChatUserId(chatUserId)
        requestBuilder.setType(type)
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12355)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        // The return type allows null, but this path returns whatever build() yields from the
        // awaited builder.
        return responseBuilderDeferred.await().build()
    }

    /**
     * 获取最近访问我的用户列表
     */
    override suspend fun requestRecentVisitorList(): ResponseRecentVisitorList? {
        val requestBuilder: RequestRecentVisitorList.Builder =
            RequestRecentVisitorList.newBuilder()
        val responseBuilder: ResponseRecentVisitorList.Builder =
            ResponseRecentVisitorList.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12398)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        // No fields besides the header are set, so the server decides the list from the header
        // alone.
        return responseBuilderDeferred.await().build()
    }

    /**
     * 查询一个用户的展示信息
     *
     * @param targetUserId Long 查询用户的ID
     */
    override suspend fun requestUserPlusInfo(targetUserId: Long): ResponsePPUserPlusInfo? {
        val requestBuilder: RequestPPUserPlusInfo.Builder = RequestPPUserPlusInfo.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        // Here the target ID is set before the response builder exists, which is fine because
        // PBCoTask is only created once both builders are ready.
        requestBuilder.setTargetUserId(targetUserId)
        val responseBuilder: ResponsePPUserPlusInfo.Builder =
            ResponsePPUserPlusInfo.newBuilder()
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12338)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        return responseBuilderDeferred.await().build()
    }

    /**
     * 获取该用户与其他用户的关系
     *
     * @param userId Long 用户自己
     * @param otherUserIds List<Long> 其他用户ID
     * @param type Int  关系类型
     */
    override suspend fun requestUserRelations(
        userId: Long,
        otherUserIds: List<Long>,
        type: Int
    ): ResponsePPUserRelations? {
        val requestBuilder: RequestPPUserRelations.Builder = RequestPPUserRelations.newBuilder()
        val responseBuilder: ResponsePPUserRelations.Builder =
            ResponsePPUserRelations.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        requestBuilder.setUserId(userId)
        // The IDs are appended in list order. An empty list adds nothing, so only userId and type
        // are sent.
        requestBuilder.addAllOtherUserIds(otherUserIds)
        requestBuilder.setType(type)
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12343)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        return responseBuilderDeferred.await().build()
    }

    /**
     * 查询该用户的关联用户列表
     *
     * @param userId Long 用户自己
     * @param type Int  列表类型
     * @param pageSize Int 每页条数
     * @param cursor String 上一页返回的performanceId，空为第一页
     */
    override suspend fun requestUserRelationshipList(
        userId: Long,
        type: Int,
        pageSize: Int,
        cursor: String,
    ): ResponsePPRelatedUserList? {
        val requestBuilder: RequestPPRelatedUserList.Builder =
            RequestPPRelatedUserList.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        requestBuilder.setUserId(userId)
        requestBuilder.setType(type)
        // pageSize is passed through with no bounds check, so the server must handle zero or
        // negative sizes.
        requestBuilder.setPageSize(pageSize)
        // cursor is always sent, because the parameter cannot be null.
        requestBuilder.setCursor(cursor)
        val responseBuilder: ResponsePPRelatedUserList.Builder =
            ResponsePPRelatedUserList.newBuilder()
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12339)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        return responseBuilderDeferred.await().build()
    }

    /**
     * 批量获取用户状态列表
     *
     * @param uids List<Long>
     * @param withExtInfo Boolean
     */
    override suspend fun requestUserStatusList(
        uids: List<Long>,
        withExtInfo: Boolean,
    ): ResponsePPUserStatusList? {
        val requestBuilder: RequestPPUserStatusList.Builder =
            RequestPPUserStatusList.newBuilder()
        val responseBuilder: ResponsePPUserStatusList.Builder =
            ResponsePPUserStatusList.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        // Setting the flag before or after adding the IDs makes no difference, since both are
        // fixed before the task is created.
        requestBuilder.setWithExtInfo(withExtInfo)
        // Duplicate IDs are not removed, so a list such as [5, 5] sends both entries.
        requestBuilder.addAllUids(uids)
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12476)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        return responseBuilderDeferred.await().build()
    }

    /**
     * [com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.interf.ISocialUserBusinessComponent.requestUserTargetInfo]
     */
    override suspend fun requestUserTargetInfo(
        relationUserId: Long,
        userTargetId: Long,
        targetUserOffset: Int,
    ): ResponsePPUserTargetInfo {
        val requestBuilder: RequestPPUserTargetInfo.Builder =
            RequestPPUserTargetInfo.newBuilder()
        val responseBuilder: ResponsePPUserTargetInfo.Builder =
            ResponsePPUserTargetInfo.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        // Both IDs are always set, even when they are zero.
        requestBuilder.setRelationUserId(relationUserId)
        requestBuilder.setUserTargetId(userTargetId)
        // the offset is only sent when positive
        if (targetUserOffset > 0) {
            // For example, an offset of 3 is sent as 3, while 0 or -2 leaves the field unset in
            // the request.
            requestBuilder.setTargetUserOffset(targetUserOffset)
        }
        val pbCoTask = PBCoTask(requestBuilder, responseBuilder)
        pbCoTask.setOP(12337)
        val responseBuilderDeferred = pbCoTask.sendAsync()
        // The response type is non-null here, unlike most other methods in this class.
        return responseBuilderDeferred.await().build()
    }
}
