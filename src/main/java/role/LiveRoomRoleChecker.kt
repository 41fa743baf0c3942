package role

import com.zentezo.hy.basic.temp.user.bean.UserRoleType
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper

/**
 * The current user's roles in the current room, as UserRoleManager holds them for its room id.
 */
object LiveRoomRoleChecker {

    private fun hasRole(roleType: Int): Boolean {
        return UserRoleManager.instance.roleCache.hasRole(LivePlayerHelper.getInstance().getRoomId(), roleType)
    }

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
}
