/*
 * Message that passes a LiveRoomRoleChecker to AbstractMessage and carries a UserRole, which stays
 * null when built with the checker alone.
 */
package live.room.message;

import com.zentezo.hy.basic.temp.user.bean.UserRole;

import role.LiveRoomRoleChecker;
import message.AbstractMessage;

public class RoleMessage extends AbstractMessage {

    public UserRole role;

    public RoleMessage(LiveRoomRoleChecker checker) {
        super(checker);
    }

    public RoleMessage(LiveRoomRoleChecker checker, UserRole role) {
        super(checker);
        this.role = role;
    }
}
