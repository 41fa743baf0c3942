package role

import com.zentezo.hy.basic.temp.user.bean.UserRoleType
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * The current user's roles in the current room, as UserRoleManager holds them for its room id.
 */
object LiveRoomRoleChecker {

    private fun hasRole(roleType: Int): Boolean {
        return UserRoleManager.instance.roleCache.hasRole(LivePlayerHelper.getInstance().getRoomId(), roleType)
    }

    /** The role in the given room (target), as the role push delivers this checker. */
    fun hasRole(targetId: Long, roleType: Int): Boolean = UserRoleManager.instance.roleCache.hasRole(targetId, roleType)

    /** The room's jockey (主持人). */
    @JvmStatic
    fun isJockey(): Boolean = hasRole(UserRoleType.JOCKEY)

    @JvmStatic
    fun isManager(): Boolean = hasRole(UserRoleType.MANAGER)

    @JvmStatic
    fun isSuperManager(): Boolean = hasRole(UserRoleType.SUPER_PERMISSION)

    /** The host of the fun (seat) mode. */
    @JvmStatic
    fun isFunModeHost(): Boolean = hasRole(UserRoleType.FUN_MODE_HOST)

    @JvmStatic
    fun isManagerOrJockey(): Boolean = isJockey() || isManager()

    /** On a seat of the current room (嘉宾). */
    @JvmStatic
    fun isGuest(): Boolean = LiveRoomSeatManager.getInstance().isGuest(SessionManager.getSessionHelper()?.uid ?: 0L)

    /** The room has its mic (fun) mode on. */
    @JvmStatic
    fun isMicMode(): Boolean = LiveRoomSeatManager.getInstance().isFunModeEnabled()

    /** The room runs a seat layout mode (liveMode is -1 when none is set). */
    @JvmStatic
    fun isSeatMode(): Boolean = LiveRoomSeatManager.getInstance().liveMode >= 0

    /** The room's team PK (team war) is on. */
    @JvmStatic
    fun isPkMode(): Boolean = LiveRoomSeatManager.getInstance().isTeamWarActive()

    /** Roles that run the room: jockey, managers and the fun-mode host. */
    @JvmStatic
    fun hasRestrictedRole(): Boolean = isManagerOrJockey() || isSuperManager() || isFunModeHost()
}
