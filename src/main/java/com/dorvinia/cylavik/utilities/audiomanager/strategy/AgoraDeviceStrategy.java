/*
 * Device callbacks from the manager are folded into two id sets: one for bluetooth A2DP or SCO
 * devices and one for wired headsets. Whether each set is empty drives getDevices and the
 * peripheral flag sent on a change. The engine's route reports are kept in currentRoute but are
 * forwarded only between start and stop. stop and leaving a channel clear currentRoute, so the
 * current-device queries then answer unknown. Restoring the speaker depends on the two flags and
 * on the default route the manager sets.
 */
package com.dorvinia.cylavik.utilities.audiomanager.strategy;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.AudioManagerImpl;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioManagerEvents;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IAgoraDeviceStrategy;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Device strategy for the Agora engine, which routes audio itself: this strategy keeps track of
 * the connected devices and of the route the engine reports, and passes speakerphone and mode
 * requests straight to the system.
 */
public class AgoraDeviceStrategy implements IAgoraDeviceStrategy {

    private static final String TAG = "AgoraDeviceStrategy";

    /**
     * All system audio calls go through this manager, including the room flag that the prepare and
     * release calls read.
     */
    private final AudioManagerImpl audioManagerImpl;
    private IAudioManagerEvents audioManagerEvents;
    /**
     * start sets this and stop clears it. Events are forwarded only while it is true, but the
     * device sets and currentRoute keep updating either way.
     */
    private boolean started = false;

    /**
     * These cache whether each id set is non-empty. Comparing them before and after an update
     * shows whether anything changed.
     */
    private boolean haveWired = false;
    private boolean haveBluetooth = false;
    /**
     * Sets keyed by AudioDeviceInfo id, so a device added twice counts once. One headset leaving
     * does not clear the flag while another stays.
     */
    private final Set<Integer> wiredIds = new LinkedHashSet<>();
    private final Set<Integer> bluetoothIds = new LinkedHashSet<>();
    /**
     * Null means no route is known yet; the obtainCurrentDevice calls read this field.
     */
    private BaseAudioRouterType currentRoute = null;
    /**
     * Until the manager sets another value, restoreSpeakerPhoneOut turns the speaker on whenever
     * no peripheral is connected.
     */
    private int defaultAudioRoute = BaseAudioRouterType.speaker.getValue();

    public AgoraDeviceStrategy(AudioManagerImpl audioManagerImpl) {
        this.audioManagerImpl = audioManagerImpl;
    }

    @Override
    public void start(IAudioManagerEvents audioManagerEvents) {
        AudioLogger.logInfo(TAG, "start");
        this.audioManagerEvents = audioManagerEvents;
        started = true;
    }

    @Override
    public void stop() {
        AudioLogger.logInfo(TAG, "stop");
        started = false;
        currentRoute = null;
    }

    @Override
    public AudioManagerImpl.StrategyType getStrategyType() {
        return AudioManagerImpl.StrategyType.AGORA_STRATEGY;
    }

    @Override
    public void onAudioRouteChanged(int type) {
        // Stored even when the strategy is not started, so later queries see the route; only the
        // forwarding waits for start.
        currentRoute = BaseAudioRouterType.fromValue(type);
        AudioLogger.logInfo(TAG, "onAudioRouteChanged " + currentRoute + " started:" + started);
        if (started && audioManagerEvents != null) {
            audioManagerEvents.onAudioRouteChanged(type);
        }
    }

    @Override
    public BaseAudioRouterType[] getDevices() {
        // The speaker is listed in every case. Insertion order keeps the list as speaker, handset,
        // wired, bluetooth.
        Set<BaseAudioRouterType> routes = new LinkedHashSet<>();
        routes.add(BaseAudioRouterType.speaker);
        if (audioManagerImpl.hasEarpiece()) {
            routes.add(BaseAudioRouterType.handset);
        }
        if (haveWired) {
            routes.add(BaseAudioRouterType.wiredEarphone);
        }
        if (haveBluetooth) {
            routes.add(BaseAudioRouterType.bluetooth);
        }
        return routes.toArray(new BaseAudioRouterType[0]);
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        updateDevices(addedDevices, true);
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        updateDevices(removedDevices, false);
    }

    /**
     * present true adds the devices' ids and false removes them. An event is sent once for the
     * whole batch, not once per device.
     */
    private void updateDevices(AudioDeviceInfo[] devices, boolean present) {
        boolean changed = false;
        for (AudioDeviceInfo device : devices) {
            int type = device.getType();
            // A headset's A2DP and SCO entries share this one set, so bluetooth stays listed until
            // every id of the pair is removed.
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                if (present) {
                    bluetoothIds.add(device.getId());
                } else {
                    bluetoothIds.remove(device.getId());
                }
                // changed accumulates across the batch. Adding a first bluetooth id moves
                // haveBluetooth from false to true, so changed becomes true; adding a second id
                // leaves it unchanged.
                changed |= haveBluetooth != !bluetoothIds.isEmpty();
                haveBluetooth = !bluetoothIds.isEmpty();
            } else if (AudioManagerImpl.isWiredHeadsetType(type)) {
                if (present) {
                    wiredIds.add(device.getId());
                } else {
                    wiredIds.remove(device.getId());
                }
                changed |= haveWired != !wiredIds.isEmpty();
                haveWired = !wiredIds.isEmpty();
            }
        }
        if (changed && started && audioManagerEvents != null) {
            // The flag is true if any peripheral remains. For example, removing the only wired
            // headset while bluetooth stays sends true.
            audioManagerEvents.onAudioDeviceChanged(haveWired || haveBluetooth);
        }
    }

    @Override
    public void onReceive(Intent intent) {
        // The engine follows headset and bluetooth changes itself; the device callbacks keep the
        // device list.
        AudioLogger.logInfo(TAG, "onReceive " + intent.getAction());
    }

    @Override
    public void setDefaultAudioRoute(int type) {
        // Only stored here; restoreSpeakerPhoneOut reads it.
        defaultAudioRoute = type;
    }

    @Override
    public void notifyJoinChannel() {
        AudioLogger.logInfo(TAG, "notifyJoinChannel");
    }

    @Override
    public void notifyLeaveChannel() {
        AudioLogger.logInfo(TAG, "notifyLeaveChannel");
        // Once cleared, the queries answer unknown until the engine reports a route again.
        currentRoute = null;
    }

    @Override
    public String obtainCurrentDevice() {
        return currentRoute == null ? "" : currentRoute.getName();
    }

    @Override
    public int obtainCurrentDeviceIndex() {
        return currentRoute == null ? BaseAudioRouterType.unknown.getValue() : currentRoute.getValue();
    }

    @Override
    public void setEnableSpeakerphone(AudioManagerImpl.SpeakerSourceType speakerSourceType) {
        // ALL_MODE forces the speaker on, and both restore sources go through
        // restoreSpeakerPhoneOut. Any other source does nothing.
        if (speakerSourceType == AudioManagerImpl.SpeakerSourceType.SET_SPEAKER_ALL_MODE_SOURCE) {
            audioManagerImpl.setSpeakerphone(true);
        } else if (speakerSourceType == AudioManagerImpl.SpeakerSourceType.SET_SPEAKER_RESTORE_STATE_SOURCE
                || speakerSourceType == AudioManagerImpl.SpeakerSourceType.SET_SPEAKER_RESTORE_SPEAKER_SOURCE) {
            restoreSpeakerPhoneOut();
        }
    }

    @Override
    public void setSpeakerphone(boolean on) {
        audioManagerImpl.setSpeakerphone(on);
    }

    @Override
    public void setMode(int mode) {
        audioManagerImpl.setMode(mode);
    }

    // The manager's own flags are read instead: it marks the strategy outside the room only
    // around prepare and release, and keeps whether it is in a room (isInRoom).
    @Override
    public void isInRoom(boolean inRoom) {
    }

    @Override
    public void isOutsideRoom(boolean outsideRoom) {
    }

    @Override
    public void prepareResourceOutsideRoom() {
        // Inside a room nothing is touched. Outside, the state is stored before switching to
        // communication mode, so release can put it back.
        if (!audioManagerImpl.isInRoom()) {
            audioManagerImpl.storeAudioStates();
            audioManagerImpl.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    @Override
    public void releaseResourceOutsideRoom() {
        // Guarded the same way as prepare, so only a state saved there is restored.
        if (!audioManagerImpl.isInRoom()) {
            audioManagerImpl.restoreAudioStates();
        }
    }

    /**
     * Without a wired or bluetooth device, the speaker follows the default route.
     */
    @Override
    public void restoreSpeakerPhoneOut() {
        // With a peripheral connected, the speaker is left as it is. For example, a handset
        // default with nothing plugged in gives setSpeakerphone(false).
        if (!haveWired && !haveBluetooth) {
            audioManagerImpl.setSpeakerphone(defaultAudioRoute == BaseAudioRouterType.speaker.getValue());
        }
    }
}
