/*
 * Posts a new EffectEventPoster on the default EventBus, but only when LiveRoomRoleChecker reports
 * the current user as jockey or manager.
 */
package in;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;

import role.LiveRoomRoleChecker;

public class EffectEventPoster {
    public static void postEffectEvent() {
        MethodTracer.i(17263);
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            EventBus.getDefault().post(new EffectEventPoster());
        }
        MethodTracer.o(17263);
    }
}
