package com.dorvinia.cylavik.utilities.audiomanager.strategy;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.AudioManagerImpl;
import com.dorvinia.cylavik.utilities.audiomanager.base.AudioDeviceMonitor;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioRouteStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioManagerEvents;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IAudioDeviceStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets a route strategy (IAudioRouteStrategy) serve AudioManagerImpl as its device strategy. The
 * manager registers the system callbacks and broadcasts itself and hands each event in; they reach
 * the strategy through a device monitor that is never started and only fans them out. Route
 * updates and errors go back to the manager's events.
 */
public abstract class BaseDeviceStrategy implements IAudioDeviceStrategy, IAudioRouteStrategy {

    private static final String TAG = "BaseDeviceStrategy";

    private AudioManagerImpl audioManagerImpl;
    private AudioDeviceMonitor deviceHub;
    private IAudioManagerEvents audioManagerEvents;

    // Audio mode wanted on every route, and whether bluetooth is carried over A2DP (normal mode).
    private BaseAudioModeType routeMode = BaseAudioModeType.communication;
    private boolean bluetoothA2dp = false;

    private BaseAudioRouterType activeRoute = null;
    private BaseAudioRouterType[] availableRoutes = new BaseAudioRouterType[0];

    private final IAudioRouteStrategy.Observer routeObserver = new IAudioRouteStrategy.Observer() {
        @Override
        public void onAllAudioRouteUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType[] updateRouteSet) {
            availableRoutes = updateRouteSet;
        }

        @Override
        public void onAudioRouteOrModeUpdate(IAudioRouteStrategy strategy, BaseAudioRouterType updateRoute, BaseAudioModeType audioMode) {
            activeRoute = updateRoute;
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioRouteChanged(updateRoute.getValue());
            }
        }

        @Override
        public void onAudioRouteOrModeUpdate(IAudioRouteStrategy strategy, boolean isPeripheral, BaseAudioModeType audioMode) {
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioDeviceChanged(isPeripheral);
            }
        }

        @Override
        public void onError(IAudioRouteStrategy strategy, int errCode, String errMsg) {
            AudioLogger.logError(TAG, "route error " + errCode + " " + errMsg);
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioError(errCode);
            }
        }
    };

    /**
     * Called by the constructors that take the manager; the strategy then runs on the manager's
     * queue thread.
     */
    protected final void bindManager(AudioManagerImpl audioManagerImpl) {
        this.audioManagerImpl = audioManagerImpl;
        this.deviceHub = new AudioDeviceMonitor(audioManagerImpl.getContext(), audioManagerImpl.obtainAudioManager());
    }

    private Map audioModeMap() {
        Map<BaseAudioRouterType, BaseAudioModeType> map = new HashMap<>();
        for (BaseAudioRouterType route : BaseAudioRouterType.values()) {
            map.put(route, routeMode);
        }
        if (bluetoothA2dp) {
            map.put(BaseAudioRouterType.bluetooth, BaseAudioModeType.normal);
        }
        return map;
    }

    protected final void setBluetoothA2dp(boolean bluetoothA2dp) {
        this.bluetoothA2dp = bluetoothA2dp;
        // A strategy that is not started (or keeps its map from start) ignores the update.
        updateAudioModeMap(audioModeMap());
    }

    @Override
    public void start(IAudioManagerEvents audioManagerEvents) {
        AudioLogger.logInfo(TAG, "start " + getStrategyType());
        this.audioManagerEvents = audioManagerEvents;
        activeRoute = null;
        availableRoutes = new BaseAudioRouterType[0];
        setObserver(routeObserver);
        start(deviceHub, audioModeMap());
    }

    @Override
    public BaseAudioRouterType[] getDevices() {
        if (availableRoutes.length > 0) {
            return availableRoutes.clone();
        }
        if (activeRoute != null) {
            return new BaseAudioRouterType[]{activeRoute};
        }
        return new BaseAudioRouterType[0];
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        for (AudioDeviceMonitor.Receiver receiver : deviceHub.receivers) {
            receiver.onAudioDevicesAdded(addedDevices);
        }
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        for (AudioDeviceMonitor.Receiver receiver : deviceHub.receivers) {
            receiver.onAudioDevicesRemoved(removedDevices);
        }
    }

    @Override
    public void onReceive(Intent intent) {
        boolean headset = Intent.ACTION_HEADSET_PLUG.equals(intent.getAction());
        for (AudioDeviceMonitor.Receiver receiver : deviceHub.receivers) {
            if (headset) {
                receiver.onReceiveForWiredHeadset(audioManagerImpl.getContext(), intent);
            } else {
                receiver.onReceiveForBluetooth(audioManagerImpl.getContext(), intent);
            }
        }
    }

    @Override
    public void setDefaultAudioRoute(int type) {
        setDefaultBuiltinRoute(BaseAudioRouterType.fromValue(type));
    }

    @Override
    public void notifyJoinChannel() {
        resotreAudioRoute();
    }

    @Override
    public void notifyLeaveChannel() {
        audioManagerImpl.setMode(AudioManager.MODE_NORMAL);
    }

    @Override
    public String obtainCurrentDevice() {
        return activeRoute == null ? "" : activeRoute.getName();
    }

    @Override
    public int obtainCurrentDeviceIndex() {
        return activeRoute == null ? BaseAudioRouterType.unknown.getValue() : activeRoute.getValue();
    }

    @Override
    public void setEnableSpeakerphone(AudioManagerImpl.SpeakerSourceType speakerSourceType) {
        AudioLogger.logInfo(TAG, "setEnableSpeakerphone " + speakerSourceType);
        if (speakerSourceType == AudioManagerImpl.SpeakerSourceType.SET_SPEAKER_ALL_MODE_SOURCE) {
            switchRoute(BaseAudioRouterType.speaker);
        } else if (speakerSourceType == AudioManagerImpl.SpeakerSourceType.SET_SPEAKER_RESTORE_STATE_SOURCE
                || speakerSourceType == AudioManagerImpl.SpeakerSourceType.SET_SPEAKER_RESTORE_SPEAKER_SOURCE) {
            resotreAudioRoute();
        }
    }

    @Override
    public void setSpeakerphone(boolean on) {
        switchRoute(on ? BaseAudioRouterType.speaker : BaseAudioRouterType.handset);
    }

    @Override
    public void setMode(int mode) {
        routeMode = mode == AudioManager.MODE_NORMAL ? BaseAudioModeType.normal : BaseAudioModeType.communication;
        updateAudioModeMap(audioModeMap());
    }

    // The manager's own flags are read instead: it marks the strategy outside the room only
    // around prepare and release, and keeps whether it is in a room (isInRoom).
    @Override
    public void isInRoom(boolean inRoom) {
    }

    @Override
    public void isOutsideRoom(boolean outsideRoom) {
    }

    /**
     * Outside a room the system audio state is saved and routing applied; inside a room the room
     * already holds the route, so nothing is touched.
     */
    @Override
    public void prepareResourceOutsideRoom() {
        if (!audioManagerImpl.isInRoom()) {
            audioManagerImpl.storeAudioStates();
            resotreAudioRoute();
        }
    }

    @Override
    public void releaseResourceOutsideRoom() {
        if (!audioManagerImpl.isInRoom()) {
            audioManagerImpl.restoreAudioStates();
        }
    }

    @Override
    public void restoreSpeakerPhoneOut() {
        resotreAudioRoute();
    }
}
