package app.base;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.dorvinia.cylavik.rds.RDSAgent;

/**
 * Whether the app is in its activated (foreground) mode, and the tasks that LzAppManager runs when
 * the mode switches.
 */
public final class ActivationState {

    public static volatile boolean active;

    private ActivationState() {
    }

    /**
     * Stops the live data polling of the room the user is in.
     */
    public static void stopLiveSession() {
        ILiveCommonModuleService service = ModuleServiceUtil.LiveService.liveCommonModuleService;
        if (service != null) {
            service.liveDataManagerStopLiveDataMiniPolling();
        }
    }

    /**
     * Releases what the audio engine holds outside a room (nothing is released while in one).
     */
    public static void releaseLiveSession() {
        LiveInteractiveEngine.obtain().releaseResourceOutsideRoom();
    }

    /**
     * Connects the in-station push, which exitProcess disconnects.
     */
    public static void startForegroundTasks() {
        LtInStationPushManager.get().connect();
    }

    /**
     * Starts the upload of the events recorded so far.
     */
    public static void startBackgroundTasks() {
        RDSAgent.triggerUpload();
    }
}
