/*
 * Posts an empty LoginStateEvent on the default EventBus, but only when LiveRoomRoleChecker
 * reports the current user as jockey or manager. Any other role posts nothing.
 */
package user.login;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;

import role.LiveRoomRoleChecker;

public class LoginStateEvent {

    public static void postEvent() {
        MethodTracer.i(17298);
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            EventBus.getDefault().post(new LoginStateEvent());
        }
        MethodTracer.o(17298);
    }
}
