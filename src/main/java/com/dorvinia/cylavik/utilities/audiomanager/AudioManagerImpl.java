/*
 * Routes audio between devices by handing each request to a replaceable device strategy, which is
 * built-in, multi-device or Agora-based. Most public methods wrap a private helper in
 * actionInQueue, and the helper forwards to whatever strategy applyStrategy last installed. Flags
 * such as strategyType, inRoom and outsideRoomActive are written on the caller's thread before the
 * queued work runs, so their getters reflect the request at once. Broadcast receivers and an
 * AudioDeviceCallback pass device events to the strategy through the same queue, then report a
 * short summary to AudioDeviceReporter. Installing a strategy unregisters every listener, builds
 * and starts the strategy, then registers the listeners again.
 */
package com.dorvinia.cylavik.utilities.audiomanager;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import audioreport.AudioDeviceReporter;

import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.utilities.audiomanager.base.BaseAudioManager;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioManagerEvents;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IAgoraDeviceStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IBuiltinDeviceStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IMultiStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.strategy.AgoraDeviceStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.strategy.BuiltinDeviceStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.strategy.MultiDeviceStrategy;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioManagerImpl extends BaseAudioManager {

    // For speakerphone setting:
    public int savedAudioMode = AudioManager.MODE_INVALID;
    /**
     * Filled only by storeAudioStates; until then restoreAudioStates would apply false here and
     * MODE_INVALID as the mode.
     */
    public boolean savedIsSpeakerPhoneOn;
    public boolean savedIsMicrophoneMute;

    public boolean routeSwitchPending = false;


    // Bluetooth.
    public volatile String bluetoothDeviceName = "";
    // Outside room.
    // Important! call stopOutsideRoom release resource if not use.
    public volatile boolean outsideRoomActive = false;
    // Inside room.
    public volatile boolean inRoom = false;

    // audio strategyType.
    public volatile StrategyType strategyType = StrategyType.BUILTIN_STRATEGY;

    /**
     * Assigned in applyStrategy; while it is null, the error paths below only log and return their
     * fallback value.
     */
    public IAudioManagerEvents audioManagerEvents = null;

    public enum ModeSourceType {
        SET_MODE_UNKNOWN_SOURCE,
        SET_MODE_JOIN_CHANNEL_SOURCE,
        SET_MODE_ROLE_CHANGE_SOURCE,
        SET_MODE_DEVICE_CHANGE_SOURCE,
        SET_MODE_API_SOURCE,
        SET_MODE_PREPARE_SOURCE,
    }

    public enum SpeakerSourceType {
        SET_SPEAKER_UNKNOWN_SOURCE,
        SET_SPEAKER_ALL_MODE_SOURCE,
        SET_SPEAKER_RESTORE_STATE_SOURCE,
        SET_SPEAKER_RESTORE_SPEAKER_SOURCE,
    }

    // Default route handed to the strategy.
    public int defaultAudioRoute = BaseAudioRouterType.speaker.getValue();

    public enum StrategyType {
        UNKNOWN_STRATEGY,
        BUILTIN_STRATEGY,
        MULTI_STRATEGY,
        AGORA_STRATEGY,
    }

    /**
     * Builds an instance and logs; the receivers it creates are not registered until a strategy is
     * applied.
     */
    public static AudioManagerImpl createInstance(@NonNull Context context) {
        Logz.tag("AudioManagerImpl").i("[am] create");
        AudioManagerImpl audioManagerImpl = new AudioManagerImpl(context);
        return audioManagerImpl;
    }

    public AudioManagerImpl(@NonNull Context context) {
        super(context);
        // Both receivers exist from construction so registerReceivers and unregisterReceivers
        // always have objects to work on.
        headsetReceiver = new HeadsetPlugReceiver();
        bluetoothReceiver = new BluetoothStateReceiver();
    }

    public void setAudioMode(int mode) {
        actionInQueue(() -> {
            setModeInternal(mode);
        });
    }

    public void setStrategy(@NonNull StrategyType strategyTypeNew, IAudioManagerEvents audioManagerEvents) {
        // strategyType is written before queuing, so getStrategyType returns the new type even
        // while the old strategy is still running in the queue.
        strategyType = strategyTypeNew;
        actionInQueue(() -> {
            updateStrategy(strategyTypeNew, audioManagerEvents);
        });
    }

    public BaseAudioRouterType[] getDeviceRoutes() {
        Logz.tag("AudioManagerImpl").i("[am] getDeviceRoutes start");
        BaseAudioRouterType[] list = actionInQueue(() -> {
            return obtainDeviceRoutes();
        });
        // A null result from the queued call is treated as failure: error 260 is raised and a
        // one-element array holding unknown is returned instead of null.
        if (list == null) {
            Logz.tag("AudioManagerImpl").e("[am] getDeviceRoutes null");
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioError(260);
            }
            return new BaseAudioRouterType[]{BaseAudioRouterType.unknown};
        }
        return list;
    }

    public StrategyType getStrategyType() {
        return strategyType;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
        // The flag is set right away for isInRoom, while the strategy hears about the change only
        // when the queued applyInRoom runs.
        actionInQueue(() -> {
            applyInRoom(inRoom);
        });
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isOutsideRoom() {
        return outsideRoomActive;
    }

    @Override
    @TargetApi(23)
    public AudioDeviceCallback createDeviceCallback() {
        AudioDeviceCallback audioDeviceCallback = new AudioDeviceCallback() {

            private void dispatchDevicesAdded(AudioDeviceInfo[] addedDevices) {
                deviceStrategy.onAudioDevicesAdded(addedDevices);
            }

            private void dispatchDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                deviceStrategy.onAudioDevicesRemoved(removedDevices);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                // The strategy gets the raw device array through the queue, and the summary below
                // is built on the callback's own thread without waiting for it.
                actionInQueue(() -> {
                    dispatchDevicesAdded(addedDevices);
                });
                Logz.tag("AudioManagerImpl").d("[am][cb] onAudioDevicesAdded start");

                // Device types are collapsed into labels in a HashSet, so duplicates merge; for
                // example, added SCO, A2DP and wired-headset devices report a two-entry set of
                // Bluetooth and WireHeadPhone in unspecified order.
                Set<String> s = new HashSet<>();
                for (AudioDeviceInfo audioDeviceInfo : addedDevices) {
                    int systemRoute = audioDeviceInfo.getType();
                    if (systemRoute == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || systemRoute == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        s.add("Bluetooth");
                    } else if (isWiredHeadsetType(systemRoute)) {
                        s.add("WireHeadPhone");
                    } else {
                        s.add(systemRoute + "");
                    }
                    Logz.tag("AudioManagerImpl").d("[am][cb] onAudioDevicesAdded systemRoute:" + audioDeviceInfo.getType() + " isSource:" + audioDeviceInfo.isSource());
                }
                // The set's toString, such as "[Bluetooth, WireHeadPhone]", is the string passed
                // to the reporter.
                AudioDeviceReporter.getInstance().reportDevicesAdded(s + "");
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                actionInQueue(() -> {
                    dispatchDevicesRemoved(removedDevices);
                });
                Logz.tag("AudioManagerImpl").d("[am][cb] onAudioDevicesRemoved start");

                Set<String> s = new HashSet<>();
                for (AudioDeviceInfo audioDeviceInfo : removedDevices) {
                    int systemRoute = audioDeviceInfo.getType();
                    if (systemRoute == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || systemRoute == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        // Losing any Bluetooth device clears the cached name, so
                        // getBluetoothDeviceName returns an empty string until a new audio-state
                        // broadcast carries a device.
                        bluetoothDeviceName = "";
                        s.add("Bluetooth");
                    } else if (isWiredHeadsetType(systemRoute)) {
                        s.add("WireHeadPhone");
                    } else {
                        s.add(systemRoute + "");
                    }
                    Logz.tag("AudioManagerImpl").d("[am][cb] onAudioDevicesRemoved systemRoute:" + audioDeviceInfo.getType());
                }
                AudioDeviceReporter.getInstance().reportDevicesRemoved(s + "");
            }
        };

        return audioDeviceCallback;
    }

    /**
     * Order matters because applyStrategy calls this only after the new strategy has started, so
     * events reach the fresh strategy.
     */
    public final void registerReceivers() {
        Logz.tag("AudioManagerImpl").i("[am] register");
        registerBluetoothReceiver();
        registerHeadsetReceiver();
        registerAudioDevice();
    }

    public final void unregisterReceivers() {
        Logz.tag("AudioManagerImpl").i("[am] unregister");
        unregisterReceiver(headsetReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterAudioDevice();
    }

    /**
     * Five output types count as wired: wired headphones, wired headset, analog line, digital line
     * and USB headset; TYPE_USB_HEADSET returns true, while a built-in speaker type returns false.
     */
    public static boolean isWiredHeadsetType(int systemRoute) {
        if (systemRoute == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || systemRoute == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                systemRoute == AudioDeviceInfo.TYPE_LINE_ANALOG || systemRoute == AudioDeviceInfo.TYPE_USB_HEADSET ||
                systemRoute == AudioDeviceInfo.TYPE_LINE_DIGITAL) {
            return true;
        }
        return false;
    }

    public void postJoinChannel() {
        actionInQueue(() -> {
            applyJoinChannel();
        });
    }

    public void postLeaveChannel() {
        actionInQueue(() -> {
            applyLeaveChannel();
        });
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public String obtainCurrentDevice() {
        String ret = actionInQueue(() -> {
            return obtainCurrentDeviceInternal();
        });
        // On a null queue result this raises error 260 and returns an empty string, so callers
        // never receive null.
        if (ret == null) {
            Logz.tag("AudioManagerImpl").e("[am] obtainCurrentDevice null");
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioError(260);
            }
            return "";
        }
        return ret;
    }

    public int obtainCurrentDeviceIndex() {
        Integer ret = actionInQueue(() -> {
            return obtainCurrentDeviceIndexInternal();
        });
        // Falls back to the unknown route value after raising error 260.
        if (ret == null) {
            Logz.tag("AudioManagerImpl").e("[am] obtainCurrentDeviceIndex null");
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioError(260);
            }
            return BaseAudioRouterType.unknown.getValue();
        }
        return ret;
    }

    public void notifyAudioRoute(int type) {
        actionInQueue(() -> {
            notifyAudioRouteChanged(type);
        });
    }


    public void postSpeakerSource(SpeakerSourceType speakerSourceType) {
        actionInQueue(() -> {
            setSpeakerphoneInternal(speakerSourceType);
        });
    }

    /**
     * The speaker change is queued, but the analytics event and reporter call run immediately on
     * the caller's thread.
     */
    public void setSpeakerphoneAndReport(boolean on) {
        actionInQueue(() -> {
            applySpeakerphone(on);
        });

        try {
            JSONObject info = new JSONObject();
            info.put("actionId", "80012");
            info.put("info", "isSpeakerPhone " + on);
            // Built by string concatenation, so on=true yields the text {"isSpeaker":true}.
            info.put("actionInfo", "{\"isSpeaker\":" + on + "}");
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AudioDeviceReporter.getInstance().reportSpeakerphone(on);
    }

    public void postDefaultAudioRoute(int type) {
        actionInQueue(() -> {
            setDefaultRouteInternal(type);
        });
    }


    /**
     * Unlike setStrategy, this runs through super.executeAction and calls startStrategy, which
     * does not stop the current strategy before applyStrategy replaces it.
     */
    public void switchStrategy(@NonNull StrategyType strategyTypeNew, IAudioManagerEvents audioManagerEvents) {
        strategyType = strategyTypeNew;
        super.executeAction(() -> {
            startStrategy(strategyTypeNew, audioManagerEvents);
        });
    }

    /**
     * Call stopOutsideRoom later to release what prepareOutsideRoom sets up.
     */
    public void startOutsideRoom() {
        outsideRoomActive = true;
        actionInQueue(() -> {
            prepareOutsideRoom();
        });
    }

    public void stopOutsideRoom() {
        // Because the flag guards the release, a second stop, or a stop with no start, queues
        // nothing.
        if (outsideRoomActive) {
            actionInQueue(() -> {
                releaseOutsideRoom();
            });
            outsideRoomActive = false;
        }
    }

    public void startA2dp2() {
        actionInQueue(() -> {
            startA2dpInternal();
        });
    }

    public void stopA2dp2() {
        actionInQueue(() -> {
            stopA2dpInternal();
        });
    }

    /**
     * Reads the platform AudioManager directly instead of through the queue, capturing the mode,
     * speakerphone and mute state to be restored later.
     */
    public void storeAudioStates() {
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        Logz.tag("AudioManagerImpl").i("[am][mode] storeAudioStates savedAudioMode:" + savedAudioMode + " savedIsSpeakerPhoneOn:" + savedIsSpeakerPhoneOn + " savedIsMicrophoneMute:" + savedIsMicrophoneMute
                );
    }

    /**
     * Applies the three saved values through the base class setters in the order mode,
     * speakerphone, mute, without going through the queue.
     */
    public void restoreAudioStates() {
        Logz.tag("AudioManagerImpl").i("[am][mode] restoreAudioStates savedAudioMode:" + savedAudioMode + " savedIsSpeakerPhoneOn:" + savedIsSpeakerPhoneOn + " savedIsMicrophoneMute:" + savedIsMicrophoneMute
        );
        setMode(savedAudioMode);
        setSpeakerphone(savedIsSpeakerPhoneOn);
        setMicrophoneMute(savedIsMicrophoneMute);
    }

    public void restoreSpeakerphone() {
        actionInQueue(() -> {
            restoreSpeakerphoneState();
        });
    }

    public int switchCallRouter2(int routerType) {
        Integer ret = actionInQueue(() -> {
            return switchCallRouterInternal(routerType);
        });
        // Both a null queue result and a strategy that is not multi-device give -1, but only the
        // null case raises error 260.
        if (ret == null) {
            Logz.tag("AudioManagerImpl").e("[am] switchCallRouterForMultiStrategy null");
            if (audioManagerEvents != null) {
                audioManagerEvents.onAudioError(260);
            }
            return -1;
        }
        return ret;
    }

    /**
     * Unregisters every listener, builds the strategy matching the type, records the events sink,
     * starts the strategy with it and registers the listeners again.
     */
    public final void applyStrategy(@NonNull StrategyType strategyType, IAudioManagerEvents audioManagerEvents) {
        // unregisterReceivers for switch current strategy.
        unregisterReceivers();
        if (strategyType == StrategyType.BUILTIN_STRATEGY) {
            deviceStrategy = new BuiltinDeviceStrategy(this);
        } else if (strategyType == StrategyType.MULTI_STRATEGY) {
            // Only the multi-device strategy is seeded with the saved default route, so a route
            // set with postDefaultAudioRoute survives a switch to it.
            deviceStrategy = new MultiDeviceStrategy(this);
            deviceStrategy.setDefaultAudioRoute(defaultAudioRoute);
        } else if (strategyType == StrategyType.AGORA_STRATEGY) {
            deviceStrategy = new AgoraDeviceStrategy(this);
        }
        this.audioManagerEvents = audioManagerEvents;
        deviceStrategy.start(audioManagerEvents);
        registerReceivers();
    }

    private void updateStrategy(@NonNull StrategyType strategyType, IAudioManagerEvents audioManagerEvents) {
        Logz.tag("AudioManagerImpl").i("[am] updateStrategy " + strategyType.name() + " defaultRoute:" + defaultAudioRoute);
        // The current instance is stopped before applyStrategy replaces or restarts it.
        if (deviceStrategy != null) {
            deviceStrategy.stop();
        }
        applyStrategy(strategyType, audioManagerEvents);
    }

    private BaseAudioRouterType[] obtainDeviceRoutes() {
        // Runs inside the queue; getDeviceRoutes turns a null result here into the unknown
        // fallback.
        return deviceStrategy.getDevices();
    }

    private void applyJoinChannel() {
        deviceStrategy.notifyJoinChannel();
    }

    private void applyLeaveChannel() {
        deviceStrategy.notifyLeaveChannel();
    }

    private String obtainCurrentDeviceInternal() {
        return deviceStrategy.obtainCurrentDevice();
    }

    private Integer obtainCurrentDeviceIndexInternal() {
        return deviceStrategy.obtainCurrentDeviceIndex();
    }

    private void setSpeakerphoneInternal(SpeakerSourceType type) {
        this.deviceStrategy.setEnableSpeakerphone(type);
    }

    private void applySpeakerphone(boolean on) {
        this.deviceStrategy.setSpeakerphone(on);
    }

    /**
     * The route is stored on this object as well as pushed to the current strategy, so
     * applyStrategy can pass it to a multi-device strategy created later.
     */
    private void setDefaultRouteInternal(int type) {
        defaultAudioRoute = type;
        this.deviceStrategy.setDefaultAudioRoute(defaultAudioRoute);
    }

    private void setModeInternal(int mode) {
        deviceStrategy.setMode(mode);
    }

    private void notifyAudioRouteChanged(int type) {
        // Route-change notices matter only to the Agora strategy; with any other strategy the call
        // is silently ignored.
        if (deviceStrategy instanceof IAgoraDeviceStrategy) {
            ((IAgoraDeviceStrategy) deviceStrategy).onAudioRouteChanged(type);
        }
    }

    private Integer switchCallRouterInternal(int routerType){
        // Only a multi-device strategy can switch the call route; other strategies log and return
        // -1.
        if (deviceStrategy instanceof IMultiStrategy) {
            return ((IMultiStrategy)deviceStrategy).switchCallRouter(routerType);
        }
        Logz.tag("AudioManagerImpl").e("[am] switchCallRouterForMultiStrategy else");
        return -1;
    }

    private void startA2dpInternal(){
        // A2DP start and stop are acted on only by the built-in strategy and ignored otherwise.
        if (deviceStrategy instanceof IBuiltinDeviceStrategy) {
            ((IBuiltinDeviceStrategy)deviceStrategy).startA2dp();
        }
    }

    private void stopA2dpInternal(){
        if (deviceStrategy instanceof IBuiltinDeviceStrategy) {
            ((IBuiltinDeviceStrategy)deviceStrategy).stopA2dp();
        }
    }

    private void startStrategy(StrategyType strategyType, IAudioManagerEvents audioManagerEvents) {
        Logz.tag("AudioManagerImpl").i("[am] start " + strategyType.name() + " defaultRoute:" + defaultAudioRoute);
        applyStrategy(strategyType, audioManagerEvents);
    }

    private void applyInRoom(boolean inRoom) {
        deviceStrategy.isInRoom(inRoom);
    }

    /**
     * The outside-room flag is set on the strategy before resources are prepared, and
     * releaseOutsideRoom undoes the two steps in the reverse order.
     */
    private void prepareOutsideRoom() {
        deviceStrategy.isOutsideRoom(true);
        deviceStrategy.prepareResourceOutsideRoom();
    }

    private void releaseOutsideRoom() {
        deviceStrategy.releaseResourceOutsideRoom();
        deviceStrategy.isOutsideRoom(false);
    }

    private void restoreSpeakerphoneState() {
        deviceStrategy.restoreSpeakerPhoneOut();
    }

    // BroadcastReceiver for wired headset plug events.
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * Runs inside the queue so that headset events are ordered with the other strategy calls.
         */
        private void handleHeadsetIntent(Intent intent) {
            deviceStrategy.onReceive(intent);
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            // Only headset plug intents are handled; other actions reaching this receiver are
            // ignored.
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                actionInQueue(() -> {
                    handleHeadsetIntent(intent);
                });
                // A missing state extra defaults to 0, so only an explicit 1 is reported as
                // plugged in.
                int st = intent.getIntExtra("state", 0);
                AudioDeviceReporter.getInstance().reportHeadsetPlug(st == 1);
            }
        }
    }

    /** BroadcastReceiver to automatically switch bluetooth states. */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        private void handleStrategyReceive(Intent intent) {
            deviceStrategy.onReceive(intent);
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            // Both Bluetooth headset audio-state and SCO-state broadcasts go to the strategy, but
            // only the headset one updates the cached name below.
            if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action) ||
                AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
                actionInQueue(() -> {
                    handleStrategyReceive(intent);
                });
            }
            Logz.tag("AudioManagerImpl").i("[am][receiver] onReceive action:" + action);
            switch (action) {
                case BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED:
                    // A missing state extra defaults to 0.
                    int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // When the intent carries no device, the previous name is kept and reported
                    // with the new state.
                    if (device != null) {
                        bluetoothDeviceName = device.getName();
                    }
                    AudioDeviceReporter.getInstance().reportBluetoothAudioState(state, bluetoothDeviceName);
                    break;
            }
        }
    }
}
