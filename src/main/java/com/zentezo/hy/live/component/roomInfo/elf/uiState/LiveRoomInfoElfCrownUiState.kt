/*
 * Holds the display state for the anchor's elf and for the two users bound to its left and right
 * sides, kept as mutable private fields behind plain getters and setters. An elf id above zero
 * marks the state as filled. The current session uid is compared with both owner ids to tell
 * whether the logged-in user is one of them. @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.zentezo.hy.live.component.roomInfo.elf.uiState

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * 直播间的用户小精灵僚机UIState
 */
@Keep
class LiveRoomInfoElfCrownUiState {
    /**
     * 主播小精灵
     */
    private var elfName: String ?= null
    /**
     * Zero is the empty value; hasElfInfo accepts only ids above zero, so a negative id also reads
     * as no elf.
     */
    private var elfId: Long = 0
    /**
     * 主播小精灵和僚机连线光圈的底图
     */
    private var bondUlr: String? = null
    private var elfEffectUrl: String? = null
    private var operationButtonText: String? = null
    /**
     * 僚机绑定用户的头像和昵称
     */
    private var leftOwnerAvatarUrl: String? = null
    private var leftOwnerNickname: String? = null
    /**
     * Zero means no left owner; it can never match the login user, because the check also requires
     * the session uid to be above zero.
     */
    private var leftOwnerUserId: Long = 0

    /**
     * Right-side counterpart of the left owner fields; the login-user check treats both sides the
     * same.
     */
    private var rightOwnerAvatarUrl: String? = null
    private var rightOwnerNickname: String? = null
    private var rightOwnerUserId: Long = 0

    /**
     * 判断LiveUi的内容是否为有效内容
     */
    fun hasElfInfo(): Boolean = elfId > 0

    /**
     * 判断当前是否有用户登陆并且匹配僚机上的用户
     */
    fun hasElfCrown4LoginUser(): Boolean {
        // The tracer enter and exit calls share the same id and bracket the whole body; keep them
        // paired if an early return is added.
        MethodTracer.onMethodEnter(3328)
        // If there is no session helper, or it returns null, the uid falls back to 0, which the
        // check below treats as not logged in.
        val currentEntAccId = SessionManager.getSessionHelper()?.getUid() ?: 0L
        // Example: with session uid 42, left owner 7 and right owner 42, the result is true. With
        // uid 0 the result is false, even if an owner id is also 0.
        val isCrownLoginUser = currentEntAccId > 0 && ((currentEntAccId == leftOwnerUserId) || currentEntAccId == rightOwnerUserId)
        MethodTracer.onMethodExit(3328)
        return isCrownLoginUser
    }

    fun getElfName(): String? = elfName
    fun getElfId(): Long = elfId
    fun getBondUlr(): String? = bondUlr
    fun getElfEffectUrl(): String? = elfEffectUrl
    fun getOperationButtonText(): String? = operationButtonText
    fun getLeftOwnerAvatarUrl(): String? = leftOwnerAvatarUrl
    fun getLeftOwnerNickname(): String? = leftOwnerNickname
    fun getLeftOwnerUserId(): Long = leftOwnerUserId
    fun getRightOwnerAvatarUrl(): String? = rightOwnerAvatarUrl
    fun getRightOwnerNickname(): String? = rightOwnerNickname
    fun getRightOwnerUserId(): Long = rightOwnerUserId

    /**
     * The setters store values as given, without validation, so a negative or zero id passes
     * straight through to the checks above.
     */
    fun setElfName(elfName: String?) { this.elfName = elfName }
    fun setElfId(elfId: Long) { this.elfId = elfId }
    fun setBondUlr(bondUlr: String?) { this.bondUlr = bondUlr }
    fun setElfEffectUrl(elfEffectUrl: String?) { this.elfEffectUrl = elfEffectUrl }
    fun setOperationButtonText(operationButtonText: String?) { this.operationButtonText = operationButtonText }
    fun setLeftOwnerAvatarUrl(leftOwnerAvatarUrl: String?) { this.leftOwnerAvatarUrl = leftOwnerAvatarUrl }
    fun setLeftOwnerNickname(leftOwnerNickname: String?) { this.leftOwnerNickname = leftOwnerNickname }
    fun setLeftOwnerUserId(leftOwnerUserId: Long) { this.leftOwnerUserId = leftOwnerUserId }
    fun setRightOwnerAvatarUrl(rightOwnerAvatarUrl: String?) { this.rightOwnerAvatarUrl = rightOwnerAvatarUrl }
    fun setRightOwnerNickname(rightOwnerNickname: String?) { this.rightOwnerNickname = rightOwnerNickname }
    fun setRightOwnerUserId(rightOwnerUserId: Long) { this.rightOwnerUserId = rightOwnerUserId }
}
