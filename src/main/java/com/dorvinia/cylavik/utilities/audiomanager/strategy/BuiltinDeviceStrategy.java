/*
 * Chooses the Android audio output route (Bluetooth, wired, or built-in speaker/handset) and the
 * matching AudioManager mode from the devices currently connected and a route-to-mode map.
 * Device-monitor and Bluetooth callbacks are re-posted onto one looper, where they update a
 * device-flag snapshot and call routeHandle. routeHandle tries Bluetooth first, then wired, then
 * the built-in default, applies mode and speakerphone settings, and reports any change to the
 * observer. The observer must be set before start, and start must run before routing does
 * anything; stop clears pending work and drops the SCO controller.
 */
package com.dorvinia.cylavik.utilities.audiomanager.strategy;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.audio.route.BluetoothStateLogger;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.AudioManagerImpl;
import com.dorvinia.cylavik.utilities.audiomanager.base.AudioDeviceMonitor;
import com.dorvinia.cylavik.utilities.audiomanager.base.BluetoothScoController;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioRouteStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IBuiltinDeviceStrategy;

import java.util.Map;

public class BuiltinDeviceStrategy extends BaseDeviceStrategy implements IAudioRouteStrategy, IBuiltinDeviceStrategy {
    private final String tag = "BuiltinDeviceStrategy";
    private final Context context;
    private final AudioManager audioManager;


    /**
     * Every public entry point checks that it runs on this looper's thread, and both handlers post
     * to it, so all state below is touched from that one thread.
     */
    private @NonNull
    final Looper looper;
    /**
     * Carries device callbacks and the start-up timeout task; stop clears everything queued on it.
     */
    private @NonNull Handler routeHandler;
    /**
     * Carries SCO connect results; routeHandle clears it whenever it stops the SCO connection, so
     * a stale failure cannot reroute afterwards.
     */
    private Handler scoHandler;

    /**
     * Must be non-null before start, because routeHandle and the SCO result handler call it
     * without checking.
     */
    private Observer observer;

    //检测应是否等待路由更新
    private boolean routesPending = true;

    /**
     * Supplied by start; a receiver is registered on it while started and removed in stop.
     */
    private AudioDeviceMonitor audioDeviceMonitor;

    /**
     * Raw map from BaseAudioRouterType to BaseAudioModeType. Every lookup treats a missing key as
     * communication mode.
     */
    private Map audioModeMap;


    //策略是否已启动
    private boolean started = false;

    /**
     * Snapshot of connected output kinds, built from added/removed device callbacks. Each flag
     * changes only on a real transition, so a repeated add or remove of the same kind is ignored.
     */
    private class DeviceState {
        public boolean haveBluetoothSco = false;
        public boolean haveBluetoothA2dp = false;
        public String bluetoothDeviceName = "bluetooth";
        public boolean haveWiredDevice = false;
        public boolean haveWiredHeadset = false;

        DeviceState() {
        }

        /**
         * True for A2DP alone as well; routeHandle adds its own check before actually choosing
         * Bluetooth.
         */
        boolean hasBluetooth() {
            return haveBluetoothA2dp || haveBluetoothSco;
        }

        boolean hasWired() {
            return haveWiredHeadset || haveWiredDevice;
        }

        /**
         * Used by start and stop so a new session never inherits devices from the previous one.
         */
        void reset() {
            haveBluetoothSco = false;
            haveBluetoothA2dp = false;
            haveWiredDevice = false;
            haveWiredHeadset = false;
            bluetoothDeviceName = "bluetooth";
        }
    }

    ;
    /**
     * Read only by routeHandle; written only by the receiver handlers and reset.
     */
    private DeviceState deviceState = new DeviceState();
    //默认听筒或者扬声器
    private boolean defaultSpeaker = true;
    //策略期望路由 (未真正切换成功)
    private @Nullable
    BaseAudioRouterType expectRoute = null;

    /**
     * True while the last routeHandle asked the controller to connect SCO; the disconnect and
     * failure handlers retry or fall back only in that case.
     */
    private boolean scoOn = false;
    //当前已生效的路由
    private BaseAudioModeType currentMode = null;
    /**
     * currentRoute and currentMode hold the last values sent to the observer, not what routeHandle
     * last applied.
     */
    private BaseAudioRouterType currentRoute = null;
    /**
     * False until the first routeHandle of a session; device callbacks force a routing pass while
     * it is false even if no flag changed.
     */
    private boolean routeHandled = false;

    /**
     * Counts SCO disconnects seen while Bluetooth is expected; reset on SCO connected or when the
     * route leaves Bluetooth.
     */
    private int scoRetryCount = 0;


    /**
     * Both handlers share the given looper, so work posted to either runs in order with calls that
     * pass checkThread.
     */
    public BuiltinDeviceStrategy(final Context context, final AudioManager audioManager, final @NonNull Looper looper) {
        AudioLogger.logInfo(tag, "BuiltinDeviceStrategy constor");
        this.context = context;
        this.audioManager = audioManager;
        this.looper = looper;
        routeHandler = new Handler(looper);
        scoHandler = new Handler(looper);
    }

    /**
     * As AudioManagerImpl's device strategy, running on the manager's queue thread.
     */
    public BuiltinDeviceStrategy(final AudioManagerImpl audioManagerImpl) {
        // Reuses the manager's handler thread, so calls from the manager's queue pass checkThread.
        this(audioManagerImpl.getContext(), audioManagerImpl.obtainAudioManager(), audioManagerImpl.handlerThread.getLooper());
        bindManager(audioManagerImpl);
    }

    @Override
    public AudioManagerImpl.StrategyType getStrategyType() {
        return AudioManagerImpl.StrategyType.BUILTIN_STRATEGY;
    }

    /**
     * Bluetooth plays over A2DP while its route is mapped to normal mode.
     */
    @Override
    public void startA2dp() {
        setBluetoothA2dp(true);
    }

    @Override
    public void stopA2dp() {
        setBluetoothA2dp(false);
    }


    /**
     * Created in start and set to null in stop; routeHandle dereferences it, so routing must only
     * happen between the two.
     */
    private BluetoothScoController bluetoothScoController;

    /*==================线程-------------------*/

    private void checkThread() {
        // Thrown rather than ignored so a call from the wrong thread fails at once instead of
        // racing the posted handlers.
        if (looper.getThread() != Thread.currentThread()) {
            throw new IllegalStateException("call thread involid");
        }
    }


    /**
     * Each callback re-posts its work to routeHandler, so device flags and routing change only on
     * the strategy looper, after start has finished.
     */
    private AudioDeviceMonitor.Receiver deviceReceiver = new AudioDeviceMonitor.Receiver() {

        @Override
        public void onAudioDevicesAdded(final AudioDeviceInfo[] devices) {
            routeHandler.post(() -> handleDevicesAdded(devices));
        }

        @Override
        public void onAudioDevicesRemoved(final AudioDeviceInfo[] devices) {
            routeHandler.post(() -> handleDevicesRemoved(devices));
        }

        @Override
        public void onReceiveForBluetooth(final Context context, final Intent intent) {
            AudioLogger.logInfo(tag, "onReceiveForBluetooth intent info:" + BluetoothStateLogger.describeIntent(intent));
            // Only SCO audio state changes are acted on; any other Bluetooth action is logged and
            // dropped.
            if (!BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(intent.getAction())) {
                AudioLogger.logWarn(tag, "onReceiveForBluetooth unknow action:" + intent.getAction());
                return;
            }
            routeHandler.post(() -> handleBluetoothIntent(intent));
        }

        @Override
        public void onReceiveForWiredHeadset(final Context context, final Intent intent) {
            // Wired plugs are tracked through the device-added/removed callbacks instead, so this
            // intent is only logged.
            AudioLogger.logDebug(tag, "onReceiveForWiredHeadset action:" + intent.getAction());
        }


        // Flags set here may still leave routing untouched. SCO counts as a change only when
        // Bluetooth is not mapped to normal, A2DP only when it is. Example: Bluetooth mapped to
        // communication with only an A2DP sink added: the flag is set, isDevicesUpdated stays
        // false, and no reroute happens unless routeHandled is false.
        private void handleDevicesAdded(final AudioDeviceInfo[] devices) {
            AudioLogger.logInfo(tag, "onAudioDevicesAdded exec device cnt:" + devices.length + " isStarted:" + started);
            if (!started) return;
            // A device list has arrived, so the start-up fallback timer is no longer needed.
            routeHandler.removeCallbacks(routesTimeoutTask);
            boolean isDevicesUpdated = false;
            for (AudioDeviceInfo device : devices) {
                AudioLogger.logInfo(tag, "onAudioDevicesAdded add dev type:" + device.getType());
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO && !deviceState.haveBluetoothSco) {
                    deviceState.haveBluetoothSco = true;
                    BaseAudioModeType defaultMode = BaseAudioModeType.communication;
                    if (audioModeMap.containsKey(BaseAudioRouterType.bluetooth)) {
                        defaultMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.bluetooth);
                    }
                    if (defaultMode == BaseAudioModeType.normal) {
                        continue;
                    }

                } else if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        && !deviceState.haveBluetoothA2dp) {
                    deviceState.haveBluetoothA2dp = true;
                    // Stored on the first A2DP add of a session; reset restores the placeholder
                    // name.
                    deviceState.bluetoothDeviceName = device.getProductName().toString();
                    BaseAudioModeType defaultMode = BaseAudioModeType.communication;
                    if (audioModeMap.containsKey(BaseAudioRouterType.bluetooth)) {
                        defaultMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.bluetooth);
                    }
                    if (defaultMode != BaseAudioModeType.normal) {
                        continue;
                    }

                } else if ((device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_ANALOG
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_DIGITAL) && !deviceState.haveWiredDevice
                ) {
                    deviceState.haveWiredDevice = true;
                    isDevicesUpdated = true;
                } else if ((device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) && !deviceState.haveWiredHeadset) {
                    // Marks the update directly and skips the shared flag below; the result is the
                    // same as for the other wired types.
                    deviceState.haveWiredHeadset = true;
                    isDevicesUpdated = true;
                    continue;
                } else {
                    continue;
                }
                // Reached only by SCO with a non-normal Bluetooth mode, A2DP with normal mode, and
                // the wired-device group.
                isDevicesUpdated = true;

            }
            if (isDevicesUpdated || !routeHandled) {
                routeHandle(false);
            }
        }

        // Mirror of handleDevicesAdded with the same mode-dependent filtering. It does not cancel
        // the start-up timer.
        private void handleDevicesRemoved(final AudioDeviceInfo[] devices) {
            AudioLogger.logInfo(tag, "onAudioDevicesRemoved exec device cnt:" + devices.length);
            if (!started) return;
            boolean isDevicesUpdated = false;
            for (AudioDeviceInfo device : devices) {
                AudioLogger.logInfo(tag, "onAudioDevicesRemoved dev type:" + device.getType());
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        && deviceState.haveBluetoothSco) {
                    deviceState.haveBluetoothSco = false;
                    BaseAudioModeType defaultMode = BaseAudioModeType.communication;
                    if (audioModeMap.containsKey(BaseAudioRouterType.bluetooth)) {
                        defaultMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.bluetooth);
                    }
                    if (defaultMode == BaseAudioModeType.normal) {
                        continue;
                    }
                } else if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        && deviceState.haveBluetoothA2dp) {
                    deviceState.haveBluetoothA2dp = false;
                    BaseAudioModeType defaultMode = BaseAudioModeType.communication;
                    if (audioModeMap.containsKey(BaseAudioRouterType.bluetooth)) {
                        defaultMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.bluetooth);
                    }
                    if (defaultMode != BaseAudioModeType.normal) {
                        continue;
                    }
                } else if ((device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_ANALOG
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_DIGITAL)
                        && deviceState.haveWiredDevice) {
                    deviceState.haveWiredDevice = false;
                    isDevicesUpdated = true;
                } else if ((device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) && deviceState.haveWiredHeadset) {
                    deviceState.haveWiredHeadset = false;
                    isDevicesUpdated = true;
                    continue;
                } else {
                    continue;
                }
                isDevicesUpdated = true;

            }
            if (isDevicesUpdated || !routeHandled) {
                routeHandle(false);
            }
        }

        // EXTRA_STATE defaults to 0 when absent. A disconnect counts only when Bluetooth SCO is
        // the expected, requested route and the controller is not mid-connect.
        private void handleBluetoothIntent(final Intent intent) {
            AudioLogger.logInfo(tag, "onReceiveForBluetooth exec action:" + intent.getAction() + " isStarted:" + started);
            if (!started) return;
            final int audioState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            AudioLogger.logInfo(tag, "onReceiveForBluetooth audioState = " + audioState);
            if (audioState == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                if (expectRoute != null && deviceState.hasBluetooth() && expectRoute == BaseAudioRouterType.bluetooth && scoOn && bluetoothScoController.getCurrentState() != BluetoothScoController.State.kConnecting) {
                    // Counts 0 through 3 trigger a reconnect through routeHandle(false). At count
                    // 4 routeHandle(true) skips Bluetooth. Because the route then leaves
                    // Bluetooth, routeHandle resets the count to 0 and the increment below leaves
                    // it at 1.
                    if (scoRetryCount > 3) {
                        AudioLogger.logInfo(tag, "current switch bluetooth is disconnected, switch to other route");
                        routeHandle(true);
                    } else {
                        AudioLogger.logInfo(tag, "current switch bluetooth is disconnected, reconnect... cnt:" + scoRetryCount);
                        routeHandle(false);
                    }
                    scoRetryCount++;
                }
            } else if (audioState == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                AudioLogger.logInfo(tag, "bluetooth sco already connected");
                // A successful SCO link clears the retry budget.
                scoRetryCount = 0;
            }
        }
    };

    /**
     * Used only when the monitor supports device callbacks. If no added-devices callback cancels
     * it within 2000 ms of start, routing runs with whatever flags are known.
     */
    private Runnable routesTimeoutTask = new Runnable() {
        @Override
        public void run() {
            AudioLogger.logInfo(tag, "onRoutesUpdateTimeout isStart:" + started);
            if (!started) return;
            routeHandle(false);
        }
    };

    /**
     * State changes are only logged; connect results are posted to scoHandler so they run on the
     * strategy looper.
     */
    private BluetoothScoController.Observer scoObserver = new BluetoothScoController.Observer() {
        @Override
        public void onConnectStateChange(BluetoothScoController.State newState) {
            AudioLogger.logInfo(tag, "onConnectStateChange bluetooth connect state:" + newState);
        }

        @Override
        public void onConnectResult(final boolean isSuccess, final BluetoothScoController.connectFailedReason failedReason) {
            scoHandler.post(() -> handleScoConnectResult(isSuccess, failedReason));
        }

        // Success needs no action. A failure reroutes only if Bluetooth SCO is still the expected
        // route; the observer gets error 258 and Bluetooth is skipped for that pass.
        private void handleScoConnectResult(final boolean isSuccess, final BluetoothScoController.connectFailedReason failedReason) {
            AudioLogger.logInfo(tag, "onConnectResult isSuccess:" + isSuccess + " failedReason:" + failedReason + " isStart:" + started
                    + " current route:" + expectRoute + " current bluetooth is sco:" + scoOn);
            if (!started) return;

            if (isSuccess) {
                return;
            }
            if (expectRoute == BaseAudioRouterType.bluetooth && scoOn) {
                AudioLogger.logInfo(tag, "bluetooth connect failed, connect other route");
                observer.onError(BuiltinDeviceStrategy.this,
                        258, "bluetooth connnect failed");
                routeHandle(true);
            }
        }
    };


    /**
     * Stops SCO on the AudioManager and returns to normal mode with speakerphone off. The
     * speakerphone call is forced when the expected route was speaker.
     */
    private void resetAudioRoute() {
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        setAudioMode(BaseAudioModeType.normal);
        setSpeakerphoneIfNeed(false, expectRoute == BaseAudioRouterType.speaker);
    }


    /**
     * The telephony feature stands in for having an earpiece; without it a handset default falls
     * back to speaker.
     */
    private boolean hasHandset() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Re-sends the last reported route and mode through both observer overloads, whether or not
     * anything changed. Before the first notification of a session it sends nothing. External
     * means neither speaker nor handset.
     */
    @Override
    public void refreshCurrentRouteAndMode() {
        checkThread();
        if (currentRoute == null || currentMode == null) {
            return;
        }
        AudioLogger.logInfo(tag, "refreshCurrentRouteAndMode notify route:" + currentRoute + " mode;" + currentMode);
        observer.onAudioRouteOrModeUpdate(this, currentRoute, currentMode);
        final boolean isExteral = currentRoute != BaseAudioRouterType.speaker && currentRoute != BaseAudioRouterType.handset;
        observer.onAudioRouteOrModeUpdate(this, isExteral, currentMode);
    }

    /**
     * Runs a full routing pass again, re-applying mode and speakerphone from the current device
     * flags.
     */
    @Override
    public void resotreAudioRoute() {
        AudioLogger.logInfo(tag, "resotreAudioRoute");
        checkThread();
        if (!started) return;
        routeHandle(false);
    }


    /**
     * Reports the route just chosen only if route or mode differ from the last report. The
     * external/internal overload fires only when the mode changes or the external status flips.
     * Example: speaker to handset in the same mode fires only the first overload. A null
     * currentRoute counts as external, so the first report to a built-in route fires both.
     */
    private void notifyCurrentRouteAndMode(BaseAudioModeType reasonMode) {
        AudioLogger.logInfo(tag, "notifyCurrentRouteAndMode mode:" + reasonMode);
        if (expectRoute == null) {
            AudioLogger.logInfo(tag, "notifyCurrentRouteAndMode skip");
            return;
        }
        if (currentMode != reasonMode || currentRoute != expectRoute) {
            AudioLogger.logInfo(tag, "notifyCurrentRouteAndMode notify mExpectCurrentRoute:" + expectRoute + " mode;" + reasonMode);
            observer.onAudioRouteOrModeUpdate(this, expectRoute, reasonMode);
            boolean isCurrExteral = currentRoute != BaseAudioRouterType.speaker && currentRoute != BaseAudioRouterType.handset;
            boolean isNextExteral = expectRoute != BaseAudioRouterType.speaker && expectRoute != BaseAudioRouterType.handset;
            if (currentMode != reasonMode || isCurrExteral != isNextExteral) {
                observer.onAudioRouteOrModeUpdate(this, isNextExteral, reasonMode);
            }
            currentRoute = expectRoute;
            currentMode = reasonMode;
        }
    }


    /**
     * Accepts only speaker or handset. The choice is stored even when stopped and is used only
     * when neither Bluetooth nor wired output is chosen.
     */
    @Override
    public void setDefaultBuiltinRoute(final BaseAudioRouterType routerType) {
        AudioLogger.logInfo(tag, "setDefaultBuiltinRoute route:" + routerType + " isStarted:" + started);
        checkThread();
        if (routerType != BaseAudioRouterType.speaker && routerType != BaseAudioRouterType.handset) {
            AudioLogger.logWarn(tag, "setDefaultBuiltinRoute route:" + routerType + " not support");
            return;
        }
        defaultSpeaker = routerType == BaseAudioRouterType.speaker;
        if (!started) {
            AudioLogger.logInfo(tag, "setDefaultBuiltinRoute skip");
            return;
        }
        routeHandle(false);
    }

    /**
     * Setting the same observer again is a no-op even while running; replacing it while started
     * throws.
     */
    @Override
    public void setObserver(final Observer observer) {
        checkThread();
        if (this.observer == observer) return;
        if (started) {
            throw new IllegalStateException("cannot setObserver on running state");
        }
        this.observer = observer;
    }

    /**
     * Clears all per-session routing state before registering the receiver. Because start runs on
     * the looper, posted callbacks cannot run until started is already true.
     */
    @Override
    public void start(final AudioDeviceMonitor deviceMonitor, final Map audioModeMap) {
        AudioLogger.logInfo(tag, "start begin");
        checkThread();
        if (started) {
            AudioLogger.logError(tag, "already started");
            return;
        }
        // With device callbacks available, routing waits for the first device list or the timeout;
        // otherwise it routes at once with empty device flags.
        routesPending = deviceMonitor.isAudioDeviceCallbackSupported();
        expectRoute = null;
        scoOn = false;
        currentMode = null;
        currentRoute = null;
        routeHandled = false;
        scoRetryCount = 0;
        audioDeviceMonitor = deviceMonitor;
        this.audioModeMap = audioModeMap;
        deviceState.reset();
        audioDeviceMonitor.addReceiver(deviceReceiver);
        bluetoothScoController = new BluetoothScoController(looper, audioManager, audioDeviceMonitor, scoObserver, 7000);
        started = true;
        if (routesPending) {
            routeHandler.postDelayed(routesTimeoutTask, 2000);
        } else {
            routeHandle(false);
        }
    }

    /**
     * Unregisters, stops SCO and removes every pending callback on both handlers, so no queued
     * device event, timeout or SCO result runs after stop.
     */
    @Override
    public void stop() {
        AudioLogger.logInfo(tag, "stop begin");
        checkThread();
        if (!started) {
            AudioLogger.logInfo(tag, "skip");
            return;
        }
        audioDeviceMonitor.removeReceiver(deviceReceiver);
        bluetoothScoController.stopConnect();
        bluetoothScoController = null;
        deviceState.reset();
        scoHandler.removeCallbacksAndMessages(null);
        routeHandler.removeCallbacksAndMessages(null);
        started = false;
    }


    /**
     * Validates like setDefaultBuiltinRoute and then delegates to it, so only the built-in default
     * can be switched this way.
     */
    @Override
    public void switchRoute(final BaseAudioRouterType routerType) {
        AudioLogger.logInfo(tag, "switchRoute route:" + routerType);
        checkThread();
        if (routerType != BaseAudioRouterType.speaker && routerType != BaseAudioRouterType.handset) {
            AudioLogger.logWarn(tag, "switchRoute route:" + routerType + " not support");
            return;
        }
        setDefaultBuiltinRoute(routerType);
    }

    /**
     * Picks the route in priority order: Bluetooth, then wired, then the built-in default. It
     * applies mode and speakerphone, then records and reports the result. Passing true skips
     * Bluetooth after an SCO failure or too many disconnects.
     */
    private void routeHandle(boolean isBluetoothScoUseless) {
        BaseAudioModeType currentAudioMode = BaseAudioModeType.communication;
        // unknown means no route chosen yet; each later stage runs only while it is still unknown.
        BaseAudioRouterType settedAudioRoute = BaseAudioRouterType.unknown;
        boolean isWiredEarphone = deviceState.hasWired();
        AudioLogger.logInfo(tag, "routeHandle"
                + " haveBluetoothA2dp:" + deviceState.haveBluetoothA2dp
                + " haveBluetoothSco:" + deviceState.haveBluetoothSco
                + " haveWireEarphone:" + isWiredEarphone
                + " default is speaker:" + defaultSpeaker
                + " expectCurrentRoute:" + expectRoute);

        if (!isBluetoothScoUseless && deviceState.hasBluetooth()) {
            if (audioModeMap.containsKey(BaseAudioRouterType.bluetooth)) {
                currentAudioMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.bluetooth);
            }
            // Bluetooth is taken when it is mapped to normal (A2DP playback) or an SCO device is
            // present. A2DP alone with a communication mapping falls through to wired or built-in.
            if (currentAudioMode == BaseAudioModeType.normal || deviceState.haveBluetoothSco) {
                AudioLogger.logInfo(tag, "routeHandle audioMode:" + currentAudioMode + " for bluetooth");
                // Only communication and auto start SCO; any other mode stops it and resets the
                // AudioManager.
                if (currentAudioMode != BaseAudioModeType.communication && currentAudioMode != BaseAudioModeType.auto) {
                    //设置为普通模式时,需要先关闭sco流
                    bluetoothScoController.stopConnect();
                    scoHandler.removeCallbacksAndMessages(null);
                    resetAudioRoute();
                    scoOn = false;
                } else {
                    //开启sco流
                    bluetoothScoController.startConnect();
                    scoOn = true;

                }
                settedAudioRoute = BaseAudioRouterType.bluetooth;
            }

        }
        if (settedAudioRoute == BaseAudioRouterType.unknown && isWiredEarphone) {
            // Leaving Bluetooth stops SCO and drops queued SCO results so they cannot reroute
            // later.
            bluetoothScoController.stopConnect();
            scoHandler.removeCallbacksAndMessages(null);
            if (audioModeMap.containsKey(BaseAudioRouterType.wiredEarphone)) {
                currentAudioMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.wiredEarphone);
            } else {
                currentAudioMode = BaseAudioModeType.communication;
            }
            AudioLogger.logInfo(tag, "routeHandle audioMode:" + currentAudioMode + " for wireearphone");
            // Communication and auto keep the communication mode with speakerphone off; any other
            // mode resets to normal.
            if (currentAudioMode == BaseAudioModeType.communication || currentAudioMode == BaseAudioModeType.auto) {
                setAudioMode(currentAudioMode);
                setSpeakerphoneIfNeed(false, expectRoute == BaseAudioRouterType.speaker);

            } else {
                resetAudioRoute();
            }
            settedAudioRoute = BaseAudioRouterType.wiredEarphone;
        }

        if (settedAudioRoute == BaseAudioRouterType.unknown) {
            bluetoothScoController.stopConnect();
            scoHandler.removeCallbacksAndMessages(null);
            BaseAudioRouterType defaultRoute = defaultSpeaker ? BaseAudioRouterType.speaker : BaseAudioRouterType.handset;
            // The handset fallback happens before the mode lookup, so the speaker entry of the map
            // decides the mode.
            if (defaultRoute == BaseAudioRouterType.handset && !hasHandset()) {
                AudioLogger.logWarn(tag, "current device without handset");
                defaultRoute = BaseAudioRouterType.speaker;
            }
            if (audioModeMap.containsKey(defaultRoute)) {
                currentAudioMode = (BaseAudioModeType) audioModeMap.get(defaultRoute);
            } else {
                currentAudioMode = BaseAudioModeType.communication;
            }
            AudioLogger.logInfo(tag, "routeHandle audioMode:" + currentAudioMode + " for default route, default is speaker:" + defaultSpeaker);
            boolean shouldUseSpeaker = defaultRoute == BaseAudioRouterType.speaker;
            // Any mode other than communication, auto included, cannot use the handset here. The
            // observer gets error 258 and speaker is used instead.
            if (currentAudioMode != BaseAudioModeType.communication && !shouldUseSpeaker) {
                AudioLogger.logError(tag, "routeHandle can not switch to handset on normal mode");
                observer.onError(this, 258,
                        "normal mode cannot switch to handset");
                shouldUseSpeaker = true;
            }
            setAudioMode(currentAudioMode);
            // Forces the speakerphone call when crossing between built-in routes. Example:
            // expectRoute speaker and target handset gives isOn false and force true.
            setSpeakerphoneIfNeed(shouldUseSpeaker, shouldUseSpeaker ? expectRoute == BaseAudioRouterType.handset : expectRoute == BaseAudioRouterType.speaker);
            settedAudioRoute = shouldUseSpeaker ? BaseAudioRouterType.speaker : BaseAudioRouterType.handset;
        }
        // The retry count survives only a Bluetooth-to-Bluetooth pass; any other transition starts
        // it again.
        if (expectRoute != BaseAudioRouterType.bluetooth || settedAudioRoute != BaseAudioRouterType.bluetooth) {
            scoRetryCount = 0;
        }
        expectRoute = settedAudioRoute;
        routeHandled = true;
        // expectRoute is updated first because the notify step compares it with the last reported
        // route.
        notifyCurrentRouteAndMode(currentAudioMode);
    }

    /**
     * Only normal maps to MODE_NORMAL; communication, auto and anything else map to
     * MODE_IN_COMMUNICATION. setMode is skipped when already in that mode.
     */
    private void setAudioMode(final BaseAudioModeType audioMode) {
        int targetMode = 0;
        if (audioMode == BaseAudioModeType.normal) {
            targetMode = AudioManager.MODE_NORMAL;
        } else {
            targetMode = AudioManager.MODE_IN_COMMUNICATION;
        }
        if (audioManager.getMode() != targetMode) {
            AudioLogger.logInfo(tag, "setAudioModeIfNeed AudioManager set mode:" + targetMode);
            audioManager.setMode(targetMode);
        }
    }

    /**
     * When stopped the new map is dropped, not stored; start supplies the map for the next
     * session.
     */
    @Override
    public void updateAudioModeMap(final Map audioModeMap) {
        AudioLogger.logInfo(tag, "updateAudioModeMap audioModeMap:" + BluetoothStateLogger.mapToString(audioModeMap) + " mExpectCurrentRoute:" + expectRoute + " isStarted:" + started);
        checkThread();
        if (!started) return;
        // With no route chosen yet, any map update triggers routing.
        boolean shouldRouteUpdate = expectRoute == null ? true : false;
        if (!shouldRouteUpdate) {
            // Missing keys count as communication in both maps, so adding or removing an entry
            // equal to communication changes nothing.
            BaseAudioModeType currentMode = BaseAudioModeType.communication;
            if (audioModeMap.containsKey(expectRoute)) {
                currentMode = (BaseAudioModeType) audioModeMap.get(expectRoute);
            }
            BaseAudioModeType oldMode = BaseAudioModeType.communication;
            if (this.audioModeMap.containsKey(expectRoute)) {
                oldMode = (BaseAudioModeType) this.audioModeMap.get(expectRoute);
            }
            if (currentMode != oldMode) {
                AudioLogger.logInfo(tag, "need routeHandle for current route audio mode change");
                shouldRouteUpdate = true;
            }
        }

        //默认听筒但当前为扬声器时,检查听筒的音频模式是否变为通话模式
        if (!shouldRouteUpdate && expectRoute == BaseAudioRouterType.speaker && !defaultSpeaker) {
            // This currentMode is read from the old map and oldMode from the new one. The reroute
            // happens when the new handset mode is communication and the old one was not.
            BaseAudioModeType currentMode = BaseAudioModeType.communication;
            if (this.audioModeMap.containsKey(BaseAudioRouterType.handset)) {
                currentMode = (BaseAudioModeType) this.audioModeMap.get(BaseAudioRouterType.handset);
            }
            BaseAudioModeType oldMode = BaseAudioModeType.communication;
            if (audioModeMap.containsKey(BaseAudioRouterType.handset)) {
                oldMode = (BaseAudioModeType) audioModeMap.get(BaseAudioRouterType.handset);
            }
            if (oldMode != currentMode && oldMode == BaseAudioModeType.communication) {
                AudioLogger.logInfo(tag, "need routeHandle for default handset mode change");
                shouldRouteUpdate = true;
            }
        }
        this.audioModeMap = audioModeMap;
        if (shouldRouteUpdate) {
            routeHandle(false);
        }
    }

    /**
     * Avoids redundant setSpeakerphoneOn calls unless the caller forces one.
     */
    private void setSpeakerphoneIfNeed(final boolean isOn, final boolean forceUpdate) {
        if (forceUpdate || audioManager.isSpeakerphoneOn() != isOn) {
            AudioLogger.logInfo(tag, "setSpeakerphoneIfNeed to setSpeakerphoneOn:" + isOn);
            audioManager.setSpeakerphoneOn(isOn);
        }
    }


}
