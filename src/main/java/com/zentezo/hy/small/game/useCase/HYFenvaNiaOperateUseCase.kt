/*
 * Turns in-game actions into requests for the repository. Each numbered operate method packs its
 * fields into a small JSON object, always holding room_id as text, and hands it to gameOperate
 * with a fixed subtype from 1 to 8. gameOperate forwards the request and, in the repository's
 * onFinally callback, reports success as whether the caller's channel lists that subtype as one
 * the game SDK handles. submitDrawingToAudit goes straight to a separate repository call and has
 * no callback.
 */
package com.zentezo.hy.small.game.useCase

import com.zentezo.hy.small.game.factory.HYFenvaNiaChannelCustomizationStrategyFactory
import com.zentezo.hy.small.game.network.request.HYFenvaNiaOperateRequest
import com.zentezo.hy.small.game.network.request.HYFenvaNiaSubmitDrawingToAuditRequest
import com.zentezo.hy.small.game.repository.HYFenvaNiaOperateRepository
import com.zentezo.seal.extensions.toJsonString

class HYFenvaNiaOperateUseCase {

    /**
     * Built on first use and then shared by every call on this instance.
     */
    val repository by lazy {
        HYFenvaNiaOperateRepository()
    }

    companion object

    /**
     * Maps the drawing URL to content and bizId to drawerId; a null gameId is sent as an empty
     * string.
     */
    fun submitDrawingToAudit(request: HYFenvaNiaSubmitDrawingToAuditRequest) {
        repository.submitDrawingToAudit2(
            content = request.drawingUrl,
            gameId = request.gameId.orEmpty(),
            roomId = request.gameRoomId,
            drawerId = request.bizId
        )
    }

    /**
     * 座位操作
     *
     * 1 座位
     */
    @Suppress("SameParameterValue")
    fun operateSeatType1(request: HYFenvaNiaOperateRequest, seatIndex: Int, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        // Subtype 1; the JSON carries seat_index alongside room_id.
        gameOperate(request.channel, targetGame, 1, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("seat_index" to seatIndex, "room_id" to request.gameRoomId.toString()).toJsonString(), callback)
    }

    /**
     * 操作房间
     *
     * 2 房间
     */
    fun operateRoomType2(request: HYFenvaNiaOperateRequest, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        // Subtype 2 sends only room_id.
        gameOperate(request.channel, targetGame, 2, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString()).toJsonString(), callback)
    }

    /**
     * 操作Uid
     *
     * 3 Uid
     */
    fun operateWithUidType3(request: HYFenvaNiaOperateRequest, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        // Subtypes 3, 4, 6 and 8 send the same JSON, room_id plus uid from targetUserId; only the
        // subtype number differs.
        gameOperate(request.channel, targetGame, 3, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString(), "uid" to request.targetUserId).toJsonString(), callback)
    }

    /**
     * 操作Uid
     *
     * 4 Uid
     */
    fun operateWithUidType4(request: HYFenvaNiaOperateRequest, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        gameOperate(request.channel, targetGame, 4, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString(), "uid" to request.targetUserId).toJsonString(), callback)
    }

    /**
     * 操作Uid
     *
     * 取消准备 5 Uid
     */
    fun operateCancelReadyType5(request: HYFenvaNiaOperateRequest, isCancelReady: Boolean, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        // Subtypes 5 and 7 add the is_cancel_ready flag to the uid payload.
        gameOperate(request.channel, targetGame, 5, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString(), "uid" to request.targetUserId, "is_cancel_ready" to isCancelReady).toJsonString(), callback)
    }

    /**
     * 操作Uid
     *
     * 6 Uid
     */
    fun operateWithUidType6(request: HYFenvaNiaOperateRequest, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        gameOperate(request.channel, targetGame, 6, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString(), "uid" to request.targetUserId).toJsonString(), callback)
    }

    /**
     * 操作Uid
     *
     * 取消准备 7 Uid
     */
    fun operateCancelReadyType7(request: HYFenvaNiaOperateRequest, isCancelReady: Boolean, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        gameOperate(request.channel, targetGame, 7, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString(), "uid" to request.targetUserId, "is_cancel_ready" to isCancelReady).toJsonString(), callback)
    }

    /**
     * 操作Uid
     *
     * 8 Uid
     */
    fun operateWithUidType8(request: HYFenvaNiaOperateRequest, targetGame: Int, callback: ((Boolean) -> Unit)?) {
        gameOperate(request.channel, targetGame, 8, request.gameId.toString(), request.gameRoomId, request.bizId, mapOf("room_id" to request.gameRoomId.toString(), "uid" to request.targetUserId).toJsonString(), callback)
    }

    /**
     * Here type is the subtype, and targetGame becomes the repository's type. bizId is sent as
     * targetUserId, while the request's own targetUserId, when used, travels only inside extra.
     */
    fun gameOperate(
        channel: String?,
        targetGame: Int,
        type: Int,
        gameId: String?,
        gameRoomId: Long,
        bizId: Long,
        extra: String?,
        callback: ((Boolean) -> Unit)?,
    ) {
        // The callback result does not come from the repository reply. For a channel whose
        // provider list holds the subtype, say 5, the caller gets true; otherwise it gets false. A
        // null callback skips the report.
        repository.sendGameOperate(
            type = targetGame,
            subtype = type,
            gameId = gameId.orEmpty(),
            roomId = gameRoomId,
            targetUserId = bizId,
            dataJson = extra.orEmpty(),
            onFinally = {
                val isSuccess = HYFenvaNiaChannelCustomizationStrategyFactory
                    .getProvider(channel)
                    .gameSDKInvokeOperateTypeList().contains(type)
                callback?.invoke(isSuccess)
            }
        )
    }
}
