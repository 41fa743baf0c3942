/*
 * Sends protobuf requests for related users, the custom manage list, invite-room users and user
 * search. Each function pairs a request builder with an empty response builder in a PBCoTask, sets
 * the op that picks the server method, and returns a Deferred. The network call starts from
 * sendAsync, and callers await the Deferred for the filled response builder.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.repository

import app.session2.RequestHeaderBuilder
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPCustomManageList
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPRelatedUserList
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPSearch
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPUserListInviteRoom
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPCustomManageList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRelatedUserList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSearch
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserListInviteRoom
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import kotlinx.coroutines.Deferred

/**
 * Every function builds a fresh header, sets its op code and returns the Deferred from sendAsync.
 */
object ZalneRaUserRequests {

    /**
     * 获取相关用户列表
     */
    fun fetchRelatedUserList(
        userId: Long,
        type: Int = 3,
        pageSize : Int = 20,
        performanceId: String
    ): Deferred<ResponsePPRelatedUserList.Builder> {
        // With the defaults, a call that passes only userId and performanceId asks for type 3 with
        // a page size of 20.
        val pbRequest = RequestPPRelatedUserList.newBuilder()
        val pbResponse = ResponsePPRelatedUserList.newBuilder()
        // The header is built again on each call, so every request carries the header values
        // current at send time.
        pbRequest.header = RequestHeaderBuilder.buildHead()
        pbRequest.userId = userId
        pbRequest.type = type
        pbRequest.pageSize = pageSize
        // The performanceId is sent in the cursor field, which is how the server knows where the
        // next page starts.
        pbRequest.cursor = performanceId
        // The response builder is filled by the task, and the Deferred returned below resolves to
        // that builder.
        val pbTask = PBCoTask(pbRequest, pbResponse)
        // Both related-user functions use this same op and request type, so they reach the same
        // server method.
        pbTask.setOP(12339)
        return pbTask.sendAsync()
    }


    /**
     * 自定义名单
     */
    fun fetchCustomManageList(): Deferred<ResponsePPCustomManageList.Builder> {
        val pbRequest = RequestPPCustomManageList.newBuilder()
        val pbResponse = ResponsePPCustomManageList.newBuilder()
        pbRequest.header = RequestHeaderBuilder.buildHead()
        val pbTask = PBCoTask(pbRequest, pbResponse)
        // This request carries only the header, so the list it returns depends on the session
        // alone.
        pbTask.setOP(12475)
        return pbTask.sendAsync()
    }

    // 获取相关用户列表
    fun fetchRelatedUserListWithPaging(
        offset: Long,
        type: Int,
        pageSize : Int,
        performanceId: String
    ): Deferred<ResponsePPRelatedUserList.Builder> {
        val pbRequest = RequestPPRelatedUserList.newBuilder()
        val pbResponse = ResponsePPRelatedUserList.newBuilder()
        pbRequest.header = RequestHeaderBuilder.buildHead()
        pbRequest.userId = offset
        pbRequest.type = type
        pbRequest.pageSize = pageSize
        pbRequest.cursor = performanceId
        val pbTask = PBCoTask(pbRequest, pbResponse)
        pbTask.setOP(12339)
        return pbTask.sendAsync()
    }
    /**
     * Sends the live id, the target id and the caller's source string to fetch users for a room
     * invite.
     */
    fun fetchInviteRoomUserList(liveId: Long, targetId: Long, msgSource: String): Deferred<ResponsePPUserListInviteRoom.Builder> {
        val pbRequest = RequestPPUserListInviteRoom.newBuilder()
        val pbResponse = ResponsePPUserListInviteRoom.newBuilder()
        pbRequest.header = RequestHeaderBuilder.buildHead()
        pbRequest.liveId = liveId
        pbRequest.targetId = targetId
        pbRequest.source = msgSource
        val pbTask = PBCoTask(pbRequest, pbResponse)
        pbTask.setOP(12478)
        return pbTask.sendAsync()
    }

    /**
     * 搜索
     */
    fun searchUsers(
        keyWord : String,
        cursor: String
    ): Deferred<ResponsePPSearch.Builder> {
        val pbRequest = RequestPPSearch.newBuilder()
        val pbResponse = ResponsePPSearch.newBuilder()
        pbRequest.header = RequestHeaderBuilder.buildHead()
        pbRequest.cursor = cursor
        pbRequest.keyWord = keyWord
        // pageFrom is fixed at 2 for every search, and callers cannot change it.
        pbRequest.pageFrom = 2
        val pbTask = PBCoTask(pbRequest, pbResponse)
        pbTask.setOP(12344)
        return pbTask.sendAsync()
    }
}
