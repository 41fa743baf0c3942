/*
 * Tracks whether a live room is in carousel mode and whether its control view should show, and
 * tells a single listener only when either flag actually changes. updateCarouselMode recomputes
 * the control-view flag first, then the mode flag, so the two listener callbacks arrive in that
 * order. Both writes and callbacks happen inside a lock on this object, while the early-return
 * checks read the volatile fields outside it. The control view shows only in carousel mode, for
 * the room's own user or a user holding the role checked in hasControlPermission.
 */
package com.dorvinia.cylavik.livebusiness.live.manager.carouseroom;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveCarouselRoom;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import role.UserRoleManager;

public class CarouseRoomStateWorker {
    public volatile boolean carouselMode = false;
    public volatile boolean displayControlView = false;
    public OnCarouseRoomStateListenter listener;

    public void setListener(OnCarouseRoomStateListenter listener) {
        this.listener = listener;
    }

    public void updateDisplayControl(boolean liveCarouselMode, LiveCarouselRoom liveCarouselRoom) {
        MethodTracer.enter(96811);
        boolean display;
        // && binds tighter than ||, so the parentheses mean (room is non-null and isSelf) or
        // permission. A null room still shows the control when the user has the permission, and
        // outside carousel mode the permission is never looked up.
        if (liveCarouselMode && (liveCarouselRoom != null && liveCarouselRoom.isSelf() || hasControlPermission())) {
            display = true;
        } else {
            display = false;
        }
        // An unchanged value returns early, so the listener hears only transitions and repeated
        // updates cost no callback.
        if (displayControlView == display) {
            MethodTracer.exit(96811);
            return;
        }
        synchronized (this) {
            displayControlView = display;
            if (listener != null) {
                listener.onDisplayControlView(displayControlView);
            }
        }
        MethodTracer.exit(96811);
    }

    public void updateCarouselMode(boolean liveCarouselMode, LiveCarouselRoom liveCarouselRoom) {
        MethodTracer.enter(96810);
        updateDisplayControl(liveCarouselMode, liveCarouselRoom);
        if (carouselMode == liveCarouselMode) {
            MethodTracer.exit(96810);
            return;
        }
        synchronized (this) {
            carouselMode = liveCarouselMode;
            Logger2.log("轮播房间模式变化 %s", carouselMode);
            if (listener != null) {
                listener.onChange(liveCarouselMode);
            }
        }
        MethodTracer.exit(96810);

    }

    private boolean hasControlPermission() {
        MethodTracer.enter(96815);
        boolean able = UserRoleManager.getInstance().getRoleCache().hasRole(SessionManager.getInstance().getUserId(), 1);
        MethodTracer.exit(96815);
        return able;
    }

    public void reset() {
        MethodTracer.enter(96813);
        // Requires a listener set through setListener. onChange(false) is sent whatever
        // carouselMode holds, and the carouselMode field itself is left as it was.
        listener.onChange(false);
        updateDisplayControl(false, null);
        MethodTracer.exit(96813);
    }

    public interface OnCarouseRoomStateListenter {
        void onChange(boolean carouse);

        void onDisplayControlView(boolean display);
    }
}
