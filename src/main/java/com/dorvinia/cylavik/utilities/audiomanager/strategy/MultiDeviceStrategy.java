/*
 * Chooses and drives the communication-mode audio route between speaker, handset, wired and
 * bluetooth. It reacts to device add and remove events, bluetooth broadcasts, SCO connect results
 * and reports of the route actually in use. Every callback is reposted onto handlers bound to one
 * looper, and every public entry point checks it runs on that looper's thread, so the shared
 * fields (state, deviceState, pending, target and current route) are touched from one thread.
 * start must run before switches take effect, and stop undoes it. In between, device events update
 * deviceState and the published routes, then autoSwitchRoute picks a route by priority while
 * switchRoute applies user choices. Non-bluetooth switches are confirmed by a matching route
 * report or a ten-second timeout, bluetooth ones by the SCO connect result, which also replays
 * requests deferred during the handshake.
 */
package com.dorvinia.cylavik.utilities.audiomanager.strategy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;
import com.dorvinia.cylavik.utilities.audiomanager.AudioManagerImpl;
import com.dorvinia.cylavik.utilities.audiomanager.DeviceSwitchAudioTrackThread;
import com.dorvinia.cylavik.utilities.audiomanager.base.AudioDeviceMonitor;
import com.dorvinia.cylavik.utilities.audiomanager.base.BluetoothScoController;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioRouteStrategy;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioTrackEvents;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IMultiStrategy;

import app.audio.route.BluetoothStateLogger;
import app.audio.route.RouteFiltrateNotifier;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Route updates and errors are reported straight to the observer set through setObserver, so it
 * must be set before start.
 */
public class MultiDeviceStrategy extends BaseDeviceStrategy implements IAudioRouteStrategy, IMultiStrategy {

    //
    // Strategy 内部状态
    //
    public enum State {
        /**
         * kSwitching waits for a matching route report or the switch timeout. kBluetoothSwitching
         * waits only for the SCO connect result, and while it holds, user and auto requests are
         * parked in the pending fields.
         */
        kNoStart, // 未启用
        kSwitching, //非蓝牙设备切换过程
        kBluetoothSwitching, //蓝牙切换过程
        kRunning, // 已就绪
    }

    //
    // 设备连接状态
    //
    public class DeviceState {
        /**
         * Availability flags kept from device add and remove callbacks. Wired availability is
         * split between line/USB output types and headset types, so removing one kind keeps the
         * other reported.
         */
        public boolean bluetoothAvailable;
        /**
         * Holds the default "bluetooth" until a real device name is learned;
         * hasCustomBluetoothName tests against that default and resetBluetoothName restores it.
         */
        public String bluetoothName;
        public boolean lineOrUsbAvailable; //是否有线音频设备可用
        public boolean wiredHeadsetAvailable; //是否有线音频设备可用
        /**
         * Set by the switch timeout when a wired switch ends on the handset. While set, the wired
         * flags are not trusted for auto routing or for refusing the handset. Any wired add or
         * remove clears it.
         */
        public boolean needRecheck; //需要再次检测是否可用的设备状态

        public DeviceState() {
            bluetoothAvailable = false;
            bluetoothName = "bluetooth";
            lineOrUsbAvailable = false;
            wiredHeadsetAvailable = false;
            needRecheck = false;
        }

        public void resetBluetoothName() {
            bluetoothName = "bluetooth";
        }

        public boolean isBluetoothAvailable() {
            return bluetoothAvailable;
        }

        /**
         * True only for a learned name, so a null, empty or default "bluetooth" value does not
         * count.
         */
        public boolean hasCustomBluetoothName() {
            MethodTracer.i(70153);
            boolean isCustom = bluetoothName != null && !bluetoothName.isEmpty() && !bluetoothName.equals("bluetooth");
            MethodTracer.o(70153);
            return isCustom;
        }

        //返回是否有可用的有线设备
        public boolean hasWiredDevice() {
            // Either kind of wired device counts. Callers compare this before and after a flag
            // change to detect a real transition.
            return lineOrUsbAvailable || wiredHeadsetAvailable;
        }

        /**
         * Used by start. It clears the name as well, so each session learns it again from
         * callbacks.
         */
        public void reset() {
            MethodTracer.i(70152);
            bluetoothAvailable = false;
            lineOrUsbAvailable = false;
            wiredHeadsetAvailable = false;
            needRecheck = false;
            resetBluetoothName();
            MethodTracer.o(70152);
        }
    }

    /**
     * Records why autoSwitchRoute runs. resolveTargetRoute excludes bluetooth for
     * kBluetoothDisconnect, and shouldAutoSwitch treats kDeviceRemove and kSettingDefaultRoute
     * specially. The other values only appear in logs.
     */
    public enum AutoSwitchFromType {
        kFirst, // 第一次自动切换
        kSettingDefaultRoute, // 设置默认自动会引起的切
        kDeviceRemove, // 设备移除引起的切
        kDeviceAdd, // 新设备连接引起的切
        kBluetoothDisconnect, // 蓝牙连接失败引起的切
        kRestoreAudioRoute, //  恢复音频路由
    }

    public final String logTag = "MultiDeviceStrategy";

    public final Context context;
    public final AudioManager audioManager;
    public final Looper looper;
    public final AudioDeviceRouteRDSHelper rdsHelper;

    /**
     * Both handlers run on the same looper. Device, track and timeout events go through
     * eventHandler, while SCO connect results go through scoHandler, so those results can be
     * dropped on their own with removeCallbacksAndMessages when the route leaves bluetooth.
     */
    public Handler eventHandler;
    public Handler scoHandler;

    public final int switchTimeoutMs = 10000;
    /**
     * Taken from the device monitor at start. When false, device add and remove callbacks are
     * ignored and the first auto switch runs at once instead of after a delay.
     */
    public boolean useDeviceModifyCallback = true;

    public IAudioRouteStrategy.Observer observer;

    public State state = State.kNoStart;
    public DeviceState deviceState = new DeviceState();
    /**
     * Preferred built-in route when no external device wins: true selects speaker, false selects
     * handset.
     */
    public boolean defaultSpeaker = true;
    /**
     * User route requested during a bluetooth handshake. A later request overwrites an earlier
     * one, and handleConnectResult runs it after the SCO result.
     */
    public BaseAudioRouterType pendingRoute = null;
    /**
     * Auto switch deferred during a bluetooth handshake, with its reason in pendingAutoSwitchFrom.
     * A pending user route takes precedence over it.
     */
    public boolean pendingAutoSwitch = false;
    public AutoSwitchFromType pendingAutoSwitchFrom = null;
    /**
     * Route of the switch in progress. It is cleared when the switch is confirmed, when it times
     * out, or when the SCO result arrives.
     */
    public BaseAudioRouterType targetRoute = null;
    /**
     * Last route reported by the track monitor, or bluetooth assumed after an SCO success. It is
     * null until the first report, and while null shouldAutoSwitch always allows a switch.
     */
    public BaseAudioRouterType currentRoute = null;
    public BaseAudioRouterType lastUserRoute = null;
    /**
     * False when the last bluetooth report was not a real result. An SCO success then pins
     * currentRoute to bluetooth.
     */
    public boolean lastRouteRealResult = true;
    /**
     * True after a user switch. It is cleared by an auto switch, a failed switch, or a route
     * report while running. It keeps a built-in user choice from being moved by device-removal
     * auto switches, and it decides what resotreAudioRoute restores.
     */
    public boolean userSwitchedRoute = false;
    public Set<BaseAudioRouterType> availableRoutes = new ArraySet<>();
    /**
     * Bluetooth name last sent to the observer. It is kept apart from availableRoutes because a
     * rename does not change that set.
     */
    private String publishedBluetoothName = null;
    /**
     * Set by every auto or user switch and cleared only in start. Before the first switch, any
     * device callback triggers route processing; after it, only real availability changes do.
     */
    public boolean switchInProgress = false;

    public AudioDeviceMonitor deviceMonitor;
    /**
     * Monitor callbacks only repost work onto eventHandler. The handle methods then run on the
     * looper thread and may touch strategy state directly.
     */
    public AudioDeviceMonitor.Receiver deviceReceiver = new AudioDeviceMonitor.Receiver() {
        private void handleDevicesAdded(AudioDeviceInfo[] addedDevices) {
            MethodTracer.i(70139);
            AudioLogger.logInfo(logTag, "onAudioDevicesAdded exec device cnt:" + addedDevices.length +
                    " state:" + state + " mUseDeviceModifyCallback:" + useDeviceModifyCallback);
            // Ignored when stopped or when device callbacks are not in use.
            if (state == State.kNoStart || !useDeviceModifyCallback) {
                MethodTracer.o(70139);
                return;
            }

            // The add path below performs the switch itself, so the delayed first auto switch
            // posted by start is no longer needed.
            eventHandler.removeCallbacks(routesUpdateTimeoutTask);
            boolean isDeviceChanged = false;
            for (AudioDeviceInfo device : addedDevices) {
                AudioLogger.logInfo(logTag, "onAudioDevicesAdded add dev type:" + device.getType());
                // Taken per device before its flag is set, so only a move from no wired device to
                // some wired device counts. A second wired device leaves isDeviceChanged false.
                final boolean wasWired = deviceState.hasWiredDevice();

                //-->【蓝牙设备】
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    AudioLogger.logInfo(logTag, "onAudioDevicesAdded TYPE_BLUETOOTH_SCO");
                    // A repeated SCO add for bluetooth already marked available is not a change.
                    if (!deviceState.isBluetoothAvailable()) {
                        //蓝牙设备
                        AudioLogger.logInfo(logTag, "onAudioDevicesAdded bluetooth add");
                        deviceState.bluetoothAvailable = true;
                        isDeviceChanged = true;
                    }
                    //-->【有线耳机、USB和线路设备】
                } else if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_ANALOG
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_DIGITAL) {
                    deviceState.lineOrUsbAvailable = true;
                    deviceState.needRecheck = false;
                    if (wasWired != deviceState.hasWiredDevice()) {
                        isDeviceChanged = true;
                    }
                    //-->【有线耳麦和USB耳机】
                } else if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    deviceState.wiredHeadsetAvailable = true;
                    deviceState.needRecheck = false;
                    if (wasWired != deviceState.hasWiredDevice()) {
                        isDeviceChanged = true;
                    }
                }
            }

            //有新蓝牙设备接入时,先把名字同步下来
            if (deviceState.isBluetoothAvailable()) {
                String btName = getBluetoothNameFromDeviceAdd(addedDevices);
                if (btName != null) {
                    AudioLogger.logInfo(logTag, "onAudioDevicesAdded use bluetooth name:" + btName);
                    deviceState.bluetoothName = btName;

                    if (!isDeviceChanged) {
                        updateAvailableRoutes();
                    }
                }
            }

            // Routing runs when availability changed or when no switch has been issued yet. During
            // a bluetooth handshake the auto switch is deferred to handleConnectResult.
            if (isDeviceChanged || !switchInProgress) {
                updateAvailableRoutes();
                if (state != State.kBluetoothSwitching) {
                    autoSwitchRoute(AutoSwitchFromType.kDeviceAdd);
                } else {
                    pendingAutoSwitch = true;
                    pendingAutoSwitchFrom = AutoSwitchFromType.kDeviceAdd;
                }
            }
            MethodTracer.o(70139);
        }

        private void handleDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            MethodTracer.i(70138);
            AudioLogger.logInfo(logTag, "onAudioDevicesRemoved exec device cnt:" + removedDevices.length +
                    " state:" + state + " mUseDeviceModifyCallback:" + useDeviceModifyCallback);
            if (state == State.kNoStart || !useDeviceModifyCallback) {
                MethodTracer.o(70138);
                return;
            }

            boolean isDeviceChanged = false;
            for (AudioDeviceInfo device : removedDevices) {
                AudioLogger.logInfo(logTag, "onAudioDevicesRemoved dev type:" + device.getType());
                // Removing SCO resets the learned name even when bluetooth was not marked
                // available.
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    //蓝牙设备,要重置名字
                    deviceState.resetBluetoothName();
                    if (deviceState.bluetoothAvailable) {
                        AudioLogger.logInfo(logTag, "onAudioDevicesRemoved bluetooth remove");
                        deviceState.bluetoothAvailable = false;
                        isDeviceChanged = true;
                    }
                } else if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_ANALOG
                        || device.getType() == AudioDeviceInfo.TYPE_LINE_DIGITAL) {
                    // Only the line/USB flag is cleared, so a wired headset that is still present
                    // keeps hasWiredDevice true and the removal is not treated as a change.
                    final boolean wasWired = deviceState.hasWiredDevice();
                    deviceState.lineOrUsbAvailable = false;
                    deviceState.needRecheck = false;
                    if (wasWired != deviceState.hasWiredDevice()) {
                        isDeviceChanged = true;
                    }
                } else if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    final boolean wasWired = deviceState.hasWiredDevice();
                    deviceState.wiredHeadsetAvailable = false;
                    deviceState.needRecheck = false;
                    if (wasWired != deviceState.hasWiredDevice()) {
                        isDeviceChanged = true;
                    }
                }
            }

            if (isDeviceChanged || !switchInProgress) {
                updateAvailableRoutes();
                //如果当前正在蓝牙握手时，又再次触发移除设备
                if (state == State.kBluetoothSwitching && deviceState.isBluetoothAvailable()) {
                    pendingAutoSwitch = true;
                    pendingAutoSwitchFrom = AutoSwitchFromType.kDeviceRemove;
                } else {
                    autoSwitchRoute(AutoSwitchFromType.kDeviceRemove);
                }
            }
            MethodTracer.o(70138);
        }

        private void handleBluetoothReceive(Intent intent) {
            MethodTracer.i(70140);
            AudioLogger.logInfo(logTag, "onReceiveForBluetooth exec state:" + state);
            if (state == State.kNoStart) {
                MethodTracer.o(70140);
                return;
            }

            // The name is taken first for any intent. The route list is republished only when
            // bluetooth is available and the name is not the same learned name already held.
            String btName = getBluetoothNameFromReceive(intent);
            if (btName != null) {
                AudioLogger.logInfo(logTag, "onReceiveForBluetooth have btName:" + btName);
                //若在连接情况下,蓝牙名字发生变化
                boolean isSameBtName = deviceState.isBluetoothAvailable() &&
                        deviceState.hasCustomBluetoothName() &&
                        deviceState.bluetoothName.equals(btName);

                deviceState.bluetoothName = btName;
                if (deviceState.isBluetoothAvailable() && !isSameBtName) {
                    AudioLogger.logInfo(logTag, "onReceiveForBluetooth routes change for bluetoothname update:" + btName);
                    updateAvailableRoutes();
                }
            }

            // Only headset audio-state intents can reach the disconnect handling below.
            if (!Objects.equals(intent.getAction(), BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
                MethodTracer.o(70140);
                return;
            }
            int intExtra = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
            AudioLogger.logInfo(logTag, "onReceiveForBluetooth bt headset change audioState:" + intExtra +
                    " curBluetoothName:" + btName);
            // Acts only when running with a known route and bluetooth still listed, and only if
            // the route is bluetooth or is a built-in route that differs from the default and was
            // not chosen by the user. It then auto switches with kBluetoothDisconnect, so
            // bluetooth is skipped. Example: defaultSpeaker true, currentRoute handset, no user
            // switch, no wired device: resolveTargetRoute returns speaker.
            if (intExtra == 10 && currentRoute != null && state == State.kRunning) {
                boolean isCurRouteBuiltIn = currentRoute == BaseAudioRouterType.speaker || currentRoute == BaseAudioRouterType.handset;
                boolean isCurSpeaker = currentRoute == BaseAudioRouterType.speaker;
                boolean isNotDefaultBuiltIn = isCurRouteBuiltIn && isCurSpeaker != defaultSpeaker;
                if (deviceState.isBluetoothAvailable() && currentRoute != BaseAudioRouterType.wiredEarphone
                        && (currentRoute == BaseAudioRouterType.bluetooth || (isNotDefaultBuiltIn && !userSwitchedRoute))) {
                    AudioLogger.logInfo(logTag, "onReceiveForBluetooth bluetooth disconnect, need to default route");
                    autoSwitchRoute(AutoSwitchFromType.kBluetoothDisconnect);
                }
            }
            MethodTracer.o(70140);
        }

        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            MethodTracer.i(70136);
            // Posted so the handler runs on the strategy looper.
            eventHandler.post(() -> handleDevicesAdded(addedDevices));
            MethodTracer.o(70136);
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            MethodTracer.i(70137);
            eventHandler.post(() -> handleDevicesRemoved(removedDevices));
            MethodTracer.o(70137);
        }

        @Override
        public void onReceiveForBluetooth(Context context, Intent intent) {
            MethodTracer.i(70134);
            AudioLogger.logInfo(logTag, "onReceiveForBluetooth intent info:" + BluetoothStateLogger.describeIntent(intent));
            eventHandler.post(() -> handleBluetoothReceive(intent));
            MethodTracer.o(70134);
        }

        // Only logged; wired availability comes from the device add and remove callbacks.
        @Override
        public void onReceiveForWiredHeadset(Context context, Intent intent) {
            MethodTracer.i(70135);
            AudioLogger.logInfo(logTag, "onReceiveForWiredHeadset intent info:" + BluetoothStateLogger.describeIntent(intent));
            MethodTracer.o(70135);
        }
    };

    public DeviceSwitchAudioTrackThread audioTrackMonitor;
    /**
     * Receives the route the track monitor actually observes. Like the device receiver, it reposts
     * work to eventHandler.
     */
    public IAudioTrackEvents audioTrackEvents = new IAudioTrackEvents() {
        public final void handleAudioDeviceChange(BaseAudioRouterType route, boolean isSco, boolean isRealResult) {
            MethodTracer.i(70144);
            AudioLogger.logInfo(logTag, "onAudioDeviceChange route:" + route +
                    " bluetoothIsSco:" + isSco +
                    " isRealResult:" + isRealResult +
                    " state:" + state +
                    " currentRoute:" + currentRoute);
            if (state == State.kNoStart) {
                MethodTracer.o(70144);
                return;
            }

            // An unconfirmed bluetooth report only records bluetooth as current and returns. It
            // does not notify the route notifier or the SCO controller, and it does not complete a
            // switch.
            if (route == BaseAudioRouterType.bluetooth && !isRealResult) {
                currentRoute = BaseAudioRouterType.bluetooth;
                lastRouteRealResult = false;
                MethodTracer.o(70144);
                return;
            }

            //update State
            routeController.onRouteOrModeUpdate(route,
                    audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                            ? BaseAudioModeType.communication
                            : BaseAudioModeType.normal);

            //sco回调
            scoController.updateRoute(route, isSco, isRealResult);

            // A non-bluetooth switch completes only when the reported route equals targetRoute;
            // handleConnectResult completes bluetooth switches. A report that does not match
            // leaves kSwitching for the timeout to resolve. While running, any report clears
            // userSwitchedRoute.
            if (state == State.kSwitching) {
                if (route != BaseAudioRouterType.bluetooth && route == targetRoute) {
                    //说明切换成功
                    AudioLogger.logInfo(logTag, "onAudioDeviceChange route switch success");
                    rdsHelper.onSwitchResult(true, targetRoute, route);
                    state = State.kRunning;
                    routeController.onSwitchDone();
                    targetRoute = null;
                    // Removing the timeout stops switchTimeoutTask from reporting this switch a
                    // second time.
                    eventHandler.removeCallbacks(switchTimeoutTask);
                }
            } else if (state == State.kRunning) {
                //说明外部切换路由成功,清状态
                userSwitchedRoute = false;
            }

            //具体路由保存
            currentRoute = route;
            // Every real report overwrites currentRoute, including reports that arrive while
            // running. shouldAutoSwitch and the timeout compare against this value.
            lastRouteRealResult = isRealResult;
            MethodTracer.o(70144);
        }

        public final void handleAudioError(int errorCode, String errorMessage) {
            MethodTracer.i(70143);
            AudioLogger.logError(logTag, "onError errorCode:" + errorCode +
                    " message:" + errorMessage +
                    " state:" + state);
            if (state == State.kNoStart) {
                MethodTracer.o(70143);
                return;
            }

            // Errors are forwarded only while started.
            observer.onError(MultiDeviceStrategy.this, errorCode, errorMessage);
            MethodTracer.o(70143);
        }

        @Override
        public void onAudioDeviceChange(BaseAudioRouterType route, boolean isSco, boolean isRealResult) {
            MethodTracer.i(70141);
            eventHandler.post(() -> handleAudioDeviceChange(route, isSco, isRealResult));
            MethodTracer.o(70141);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            MethodTracer.i(70142);
            eventHandler.post(() -> handleAudioError(errorCode, errorMessage));
            MethodTracer.o(70142);
        }
    };

    public BluetoothScoController scoController;
    public BluetoothScoController.Observer scoObserver = new BluetoothScoController.Observer() {
        // Handles the SCO result on the looper. Results arriving outside kBluetoothSwitching are
        // ignored, for example after an auto or user switch has moved off bluetooth.
        private void handleConnectResult(boolean isSuccess, BluetoothScoController.connectFailedReason failedReason) {
            MethodTracer.i(70147);
            AudioLogger.logInfo(logTag, "onConnectResult state:" + state +
                    " sco connect isSuccess:" + isSuccess +
                    " failedReason:" + failedReason);

            if (state != State.kBluetoothSwitching) {
                MethodTracer.o(70147);
                return;
            }

            boolean needCheckPendingAutoSwitch = false;
            if (isSuccess) {
                AudioLogger.logInfo(logTag, "onConnectStateChange bluetooth switch success");
                // Without a real route report yet, the route is taken to be bluetooth so later
                // comparisons and mode reports have a value.
                if (currentRoute == null || !lastRouteRealResult) {
                    //尚无真实路由结果时锁定在蓝牙路由
                    currentRoute = BaseAudioRouterType.bluetooth;
                }
                rdsHelper.onSwitchResult(true, BaseAudioRouterType.bluetooth, currentRoute);
                targetRoute = null;
                state = State.kRunning;

                //有 pending 的切换请求时,后续会被执行,不做 apply 操作
                if (pendingRoute == null || pendingRoute == BaseAudioRouterType.bluetooth) {
                    applyCurrentRouteMode();
                }
            } else {
                // Failure clears the user flag, reports the result and an error, and returns to
                // kRunning before any follow-up switch. The doUserSwitchRoute or autoSwitchRoute
                // call below therefore sees a non-handshake state.
                userSwitchedRoute = false;
                rdsHelper.onSwitchResult(false, BaseAudioRouterType.bluetooth, BaseAudioRouterType.others);
                observer.onError(MultiDeviceStrategy.this, 258, "switch route failed");
                state = State.kRunning;

                //如果蓝牙链接本身失败,默认还是切系统路由
                if (failedReason == BluetoothScoController.connectFailedReason.kFailed
                        || failedReason == BluetoothScoController.connectFailedReason.kDeviceRemoved) {
                    AudioLogger.logInfo(logTag, "onConnectResult bluetooth sco connect failed, switch to other");
                    // The fallback applies only to connection failure or device removal, and only
                    // when no other user route is waiting. Other failure reasons leave the route
                    // alone unless something is pending.
                    if (pendingRoute == null || pendingRoute == BaseAudioRouterType.bluetooth) {
                        AudioLogger.logInfo(logTag, "onConnectResult switch other route...");
                        pendingRoute = null;
                        needCheckPendingAutoSwitch = true;
                    }
                }

                routeController.onSwitchDone();
            }

            // A pending user route wins over a pending auto switch, and the forced fallback uses
            // kBluetoothDisconnect so bluetooth is not retried. Example: the user asks for speaker
            // during the handshake and the connect fails with kFailed. pendingRoute is speaker, so
            // needCheckPendingAutoSwitch stays false and the speaker switch runs.
            if (pendingRoute != null && pendingRoute != BaseAudioRouterType.bluetooth) {
                AudioLogger.logInfo(logTag, "onConnectResult have pending use switch route:" + pendingRoute);
                doUserSwitchRoute(pendingRoute);
            } else if (pendingAutoSwitch || needCheckPendingAutoSwitch) {
                AudioLogger.logInfo(logTag, "onConnectResult have pending auto switch, from:" + pendingAutoSwitchFrom);
                if (needCheckPendingAutoSwitch) {
                    autoSwitchRoute(AutoSwitchFromType.kBluetoothDisconnect);
                } else {
                    autoSwitchRoute(pendingAutoSwitchFrom);
                }
            }
            // All pending requests are consumed here whether or not they ran, including a pending
            // bluetooth route.
            pendingRoute = null;
            pendingAutoSwitch = false;
            pendingAutoSwitchFrom = null;
            MethodTracer.o(70147);
        }

        @Override
        public void onConnectResult(boolean isSuccess, BluetoothScoController.connectFailedReason failedReason) {
            MethodTracer.i(70146);
            // Posted on scoHandler so autoSwitchRoute and doUserSwitchRoute can drop a queued
            // result when they leave bluetooth.
            scoHandler.post(() -> handleConnectResult(isSuccess, failedReason));
            MethodTracer.o(70146);
        }

        @Override
        public void onConnectStateChange(BluetoothScoController.State scoState) {
            MethodTracer.i(70145);
            AudioLogger.logInfo(logTag, "onConnectStateChange bluetooth connect state:" + scoState);
            MethodTracer.o(70145);
        }
    };

    /**
     * Resolves a non-bluetooth switch ten seconds after it starts. Once past the kSwitching check,
     * it always ends in kRunning with targetRoute cleared.
     */
    public Runnable switchTimeoutTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(70148);
            AudioLogger.logInfo(logTag, "onSwitchTimeout state:" + state);
            if (state != State.kSwitching) {
                MethodTracer.o(70148);
                return;
            }

            // Success or failure is decided by comparing the last reported route with the target.
            if (currentRoute == targetRoute) {
                AudioLogger.logInfo(logTag, "switch success for route:" + targetRoute);
                rdsHelper.onSwitchResult(true, targetRoute, currentRoute);
            } else {
                AudioLogger.logInfo(logTag, "switch failed for route:" + targetRoute + " real route:" + currentRoute);
                userSwitchedRoute = false;
                rdsHelper.onSwitchResult(false, targetRoute, currentRoute);
                observer.onError(MultiDeviceStrategy.this, 258, "switch route failed");

                // Example: target wiredEarphone, reported handset, wired flag still set. The wired
                // flag is treated as untrusted, so the republished routes include handset again,
                // and auto switches skip the wired route until a wired add or remove clears
                // needRecheck.
                if (targetRoute == BaseAudioRouterType.wiredEarphone && currentRoute == BaseAudioRouterType.handset && deviceState.hasWiredDevice()) {
                    //切换到有线设备失败,实际在听筒播放,并且记录为有外接设备
                    //重置有线设备的可信性
                    deviceState.needRecheck = true;
                    updateAvailableRoutes();
                }
            }
            routeController.onSwitchDone();
            targetRoute = null;
            state = State.kRunning;
            MethodTracer.o(70148);
        }
    };

    /**
     * Fallback first auto switch, used when device callbacks are supported but none arrives within
     * the delay posted by start. The device-add handler and user switches cancel it.
     */
    public Runnable routesUpdateTimeoutTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(70149);
            AudioLogger.logInfo(logTag, "onRoutesUpdateTimeout state:" + state);
            if (state == State.kNoStart) {
                MethodTracer.o(70149);
                return;
            }

            autoSwitchRoute(AutoSwitchFromType.kFirst);
            MethodTracer.o(70149);
        }
    };

    public RouteFiltrateNotifier routeController;

    /**
     * Both handlers and the route notifier share the given looper. Every public method must then
     * be called on that looper's thread, as checkCallThread enforces.
     */
    public MultiDeviceStrategy(Context context, AudioManager audioManager, @NonNull Looper looper, AudioDeviceRouteRDSHelper rdsHelper) {
        AudioLogger.logInfo(logTag, "MultiDeviceStrategy constor");
        this.context = context;
        this.audioManager = audioManager;
        this.looper = looper;
        this.rdsHelper = rdsHelper;

        eventHandler = new Handler(looper);
        scoHandler = new Handler(looper);
        routeController = new RouteFiltrateNotifier(6000L, 10000L, looper, this);
    }

    /**
     * As AudioManagerImpl's device strategy, running on the manager's queue thread.
     */
    public MultiDeviceStrategy(AudioManagerImpl audioManagerImpl) {
        this(audioManagerImpl.getContext(), audioManagerImpl.obtainAudioManager(), audioManagerImpl.handlerThread.getLooper(),
                new AudioDeviceRouteRDSHelper("AudioManagerImpl"));
        bindManager(audioManagerImpl);
    }

    @Override
    public AudioManagerImpl.StrategyType getStrategyType() {
        return AudioManagerImpl.StrategyType.MULTI_STRATEGY;
    }

    /**
     * Maps the integer through fromValue and always returns 0. Failures reach the observer, not
     * the return value.
     */
    @Override
    public int switchCallRouter(int routerType) {
        switchRoute(BaseAudioRouterType.fromValue(routerType));
        return 0;
    }

    /**
     * The preference is stored even before start. Once started, it triggers an auto switch,
     * deferred during a bluetooth handshake, which shouldAutoSwitch skips unless the current route
     * is built-in.
     */
    @Override
    public void setDefaultBuiltinRoute(BaseAudioRouterType route) {
        MethodTracer.i(70159);
        AudioLogger.logInfo(logTag, "setDefaultBuiltinRoute state:" + state +
                " route:" + route);
        checkCallThread();

        if (route != BaseAudioRouterType.speaker && route != BaseAudioRouterType.handset) {
            AudioLogger.logWarn(logTag, "setDefaultBuiltinRoute route:" + route + " not support");
            MethodTracer.o(70159);
            return;
        }

        defaultSpeaker = route == BaseAudioRouterType.speaker;
        // Without telephony there is no handset, so the handset choice is replaced by speaker.
        if (!hasTelephonyFeature() && !defaultSpeaker) {
            AudioLogger.logError(logTag, "setDefaultBuiltinRoute without handset force to speaker");
            defaultSpeaker = true;
        }

        if (state == State.kNoStart) {
            AudioLogger.logInfo(logTag, "setDefaultBuiltinRoute skip");
            MethodTracer.o(70159);
            return;
        }

        if (state != State.kBluetoothSwitching) {
            autoSwitchRoute(AutoSwitchFromType.kSettingDefaultRoute);
        } else {
            pendingAutoSwitch = true;
            pendingAutoSwitchFrom = AutoSwitchFromType.kSettingDefaultRoute;
        }
        MethodTracer.o(70159);
    }

    /**
     * Works only in kRunning, so no state refresh is pushed while a switch is pending.
     */
    @Override
    public void refreshCurrentRouteAndMode() {
        MethodTracer.i(70161);
        checkCallThread();
        if (state != State.kRunning) {
            MethodTracer.o(70161);
            return;
        }

        routeController.refreshState();
        MethodTracer.o(70161);
    }

    /**
     * During a bluetooth handshake nothing happens and nothing is queued. Otherwise the last user
     * choice is replayed if still in force; if not, the route is recomputed by priority.
     */
    @Override
    public void resotreAudioRoute() {
        MethodTracer.i(70162);
        AudioLogger.logInfo(logTag, "resotreAudioRoute state:" + state);
        checkCallThread();
        if (state == State.kNoStart) {
            AudioLogger.logInfo(logTag, "resotreAudioRoute skip");
            MethodTracer.o(70162);
            return;
        }

        if (state != State.kBluetoothSwitching) {
            if (userSwitchedRoute) {
                AudioLogger.logInfo(logTag, "resotreAudioRoute resotre to last user switch route:" + lastUserRoute);
                doUserSwitchRoute(lastUserRoute);
            } else {
                autoSwitchRoute(AutoSwitchFromType.kRestoreAudioRoute);
            }
        }
        MethodTracer.o(70162);
    }

    /**
     * The identity check comes first, so passing the current observer again succeeds in any state.
     * A different observer is accepted only while stopped.
     */
    @Override
    public void setObserver(Observer observer) {
        MethodTracer.i(70156);
        checkCallThread();
        if (this.observer == observer) {
            MethodTracer.o(70156);
            return;
        }
        if (state != State.kNoStart) {
            IllegalStateException illegalStateException = new IllegalStateException("cannot setObserver on running state");
            MethodTracer.o(70156);
            throw illegalStateException;
        }

        this.observer = observer;
        routeController.setObserver(observer);
        MethodTracer.o(70156);
    }

    /**
     * Resets routing state, registers for device events, forces communication mode, then creates
     * the SCO controller and the track monitor before entering kRunning. autoSwitchRoute and
     * doUserSwitchRoute call both objects, so they must exist before any switch. defaultSpeaker
     * and lastUserRoute are kept across sessions.
     */
    @Override
    public void start(AudioDeviceMonitor deviceMonitor, Map audioModeMap) {
        MethodTracer.i(70157);
        AudioLogger.logInfo(logTag, "start begin, state:" + state);
        checkCallThread();

        if (state != State.kNoStart) {
            AudioLogger.logWarn(logTag, "already started");
            MethodTracer.o(70157);
            return;
        }

        useDeviceModifyCallback = deviceMonitor.isAudioDeviceCallbackSupported();

        deviceState.reset();
        targetRoute = null;
        currentRoute = null;
        switchInProgress = false;
        userSwitchedRoute = false;
        pendingRoute = null;
        pendingAutoSwitch = false;
        pendingAutoSwitchFrom = null;
        routeController.reset();
        availableRoutes.clear();

        this.deviceMonitor = deviceMonitor;
        this.deviceMonitor.addReceiver(deviceReceiver);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        scoController = new BluetoothScoController(looper, audioManager, this.deviceMonitor, scoObserver, 10000);
        this.audioTrackMonitor = new DeviceSwitchAudioTrackThread("MonitorAudioTrack");
        this.audioTrackMonitor.setListener(audioTrackEvents);
        this.audioTrackMonitor.startAudioTrack(BaseAudioModeType.communication);

        state = State.kRunning;
        AudioLogger.logInfo(logTag, "start state change to:" + state);
        // Since deviceState was just cleared, this first publish holds only speaker, plus handset
        // with telephony.
        updateAvailableRoutes();
        // With device callbacks, the first switch waits 2000 ms so callbacks can report connected
        // devices first. Without them, it switches at once.
        if (useDeviceModifyCallback) {
            eventHandler.postDelayed(routesUpdateTimeoutTask, 2000);
        } else {
            autoSwitchRoute(AutoSwitchFromType.kFirst);
        }
        MethodTracer.o(70157);
    }

    @Override
    public void updateAudioModeMap(Map audioModeMap) {
        //do not support
    }

    /**
     * Tears down what start created, then drops every queued event, SCO result and timeout on both
     * handlers. Callbacks posted later see kNoStart and return. The observer, deviceState and
     * currentRoute are left as they are.
     */
    @Override
    public void stop() {
        MethodTracer.i(70158);
        AudioLogger.logInfo(logTag, "stop state:" + state);
        checkCallThread();
        if (state == State.kNoStart) {
            AudioLogger.logInfo(logTag, "skip");
            MethodTracer.o(70158);
            return;
        }

        audioTrackMonitor.stopAudioTrack();
        audioTrackMonitor.setListener(null);
        audioTrackMonitor = null;
        deviceMonitor.removeReceiver(deviceReceiver);
        scoController.stopConnect();
        scoController = null;

        scoHandler.removeCallbacksAndMessages(null);
        eventHandler.removeCallbacksAndMessages(null);
        routeController.reset();
        state = State.kNoStart;
        AudioLogger.logInfo(logTag, "stop done");
        MethodTracer.o(70158);
    }

    /**
     * Rejected requests still call applyCurrentRouteMode, so the observer is told which route
     * stays in effect.
     */
    @Override
    public void switchRoute(BaseAudioRouterType route) {
        MethodTracer.i(70160);
        AudioLogger.logInfo(logTag, "switchRoute route:" + route + " state:" + state);
        checkCallThread();

        if (state == State.kNoStart) {
            AudioLogger.logWarn(logTag, "switchRoute current without started");
            observer.onError(this, 258, "switchroute failed, without start");
            applyCurrentRouteMode();
            MethodTracer.o(70160);
            return;
        }

        if (route == BaseAudioRouterType.unknown || route == BaseAudioRouterType.others) {
            AudioLogger.logError(logTag, "switchRoute route:" + route + " involid");
            observer.onError(this, 258, "switchroute failed, route not support");
            applyCurrentRouteMode();
            MethodTracer.o(70160);
            return;
        }

        // During the handshake a bluetooth request does nothing, and any other route is parked in
        // pendingRoute for handleConnectResult.
        if (state == State.kBluetoothSwitching) {
            if (route == BaseAudioRouterType.bluetooth) {
                AudioLogger.logInfo(logTag, "switchRoute current switching bluetooth...");
            } else {
                //蓝牙切换结束后再执行
                AudioLogger.logInfo(logTag, "switchRoute current switching, wait switch done");
                pendingRoute = route;
            }
        } else {
            doUserSwitchRoute(route);
        }

        AudioLogger.logInfo(logTag, "switchRoute state change to:" + state);
        MethodTracer.o(70160);
    }

    private void checkCallThread() {
        MethodTracer.i(70172);
        // All state is confined to the looper's thread, so a call from any other thread throws
        // IllegalStateException.
        if (looper.getThread() != Thread.currentThread()) {
            IllegalStateException illegalStateException = new IllegalStateException("call thread involid");
            MethodTracer.o(70172);
            throw illegalStateException;
        }
        MethodTracer.o(70172);
    }

    private boolean hasTelephonyFeature() {
        MethodTracer.i(70171);
        boolean hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        MethodTracer.o(70171);
        return hasTelephony;
    }

    /**
     * Priority is bluetooth, then a trusted wired device, then handset when it is the default and
     * telephony exists, else speaker. Example: bluetooth and a wired headset present, called with
     * kBluetoothDisconnect: bluetooth is skipped and wiredEarphone is returned.
     */
    public final BaseAudioRouterType resolveTargetRoute(AutoSwitchFromType autoSwitchFromType) {
        MethodTracer.i(70165);
        //蓝牙断开引起的切换不再选择蓝牙
        boolean useBluetooth = (autoSwitchFromType != AutoSwitchFromType.kBluetoothDisconnect) && deviceState.isBluetoothAvailable();
        // A missing permission is only reported; bluetooth is still chosen.
        if (useBluetooth && !BluetoothStateLogger.hasBluetoothPermission(context)) {
            observer.onError(this, 257, "without bluetooth permission");
        }
        if (useBluetooth) {
            //蓝牙
            MethodTracer.o(70165);
            return BaseAudioRouterType.bluetooth;
        } else if (deviceState.hasWiredDevice() && !deviceState.needRecheck) {
            //有线设备
            MethodTracer.o(70165);
            return BaseAudioRouterType.wiredEarphone;
        } else if (!defaultSpeaker && hasTelephonyFeature()) {
            //听筒
            MethodTracer.o(70165);
            return BaseAudioRouterType.handset;
        }

        //扬声器
        MethodTracer.o(70165);
        return BaseAudioRouterType.speaker;
    }

    /**
     * Picks the route and lets shouldAutoSwitch veto it. If allowed, it issues the platform calls
     * and sets targetRoute and state. A vetoed switch still republishes the routes and the current
     * route.
     */
    public final void autoSwitchRoute(AutoSwitchFromType fromType) {
        MethodTracer.i(70163);
        AudioLogger.logInfo(logTag, "autoSwitchRoute state:" + state +
                " fromType:" + fromType);
        BaseAudioRouterType dstRoute = resolveTargetRoute(fromType);
        AudioLogger.logInfo(logTag, "autoSwitchRoute dstRoute:" + dstRoute);

        if (!shouldAutoSwitch(fromType, dstRoute)) {
            AudioLogger.logInfo(logTag, "autoSwitchRoute skip");
            updateAvailableRoutes();
            applyCurrentRouteMode();
            MethodTracer.o(70163);
            return;
        }

        // True means the mode was just changed to communication. In that case the speakerphone
        // flag is written directly instead of being compared with isSpeakerphoneOn first.
        boolean tempCommunicateMode = ensureCommunicationMode();

        if (dstRoute == BaseAudioRouterType.bluetooth) {
            AudioLogger.logInfo(logTag, "autoSwitchRoute switch to bluetooth");
            // The SCO controller carries the bluetooth switch; its result arrives on scoHandler
            // and ends kBluetoothSwitching.
            scoController.startConnect();
            targetRoute = BaseAudioRouterType.bluetooth;
        } else if (dstRoute == BaseAudioRouterType.wiredEarphone) {
            AudioLogger.logInfo(logTag, "autoSwitchRoute switch to wiredEarphone");
            scoController.stopConnect();
            // Queued SCO results are dropped because the route is leaving bluetooth.
            scoHandler.removeCallbacksAndMessages(null);
            if (!tempCommunicateMode) {
                setSpeakerphoneIfNeed(false);
            } else {
                audioManager.setSpeakerphoneOn(false);
            }

            targetRoute = BaseAudioRouterType.wiredEarphone;
        } else {
            scoController.stopConnect();
            scoHandler.removeCallbacksAndMessages(null);
            if (dstRoute == BaseAudioRouterType.speaker) {
                AudioLogger.logInfo(logTag, "autoSwitchRoute switch to speaker");
                if (!tempCommunicateMode) {
                    setSpeakerphoneIfNeed(true);
                } else {
                    audioManager.setSpeakerphoneOn(true);
                }
                targetRoute = BaseAudioRouterType.speaker;
            } else {
                AudioLogger.logInfo(logTag, "autoSwitchRoute switch to handset");
                if (!tempCommunicateMode) {
                    setSpeakerphoneIfNeed(false);
                } else {
                    audioManager.setSpeakerphoneOn(false);
                }
                targetRoute = BaseAudioRouterType.handset;
            }
        }
        //蓝牙的切换结果由 sco 连接回调决定,其它路由走超时检查
        eventHandler.removeCallbacks(switchTimeoutTask);
        // The removal just above means only the newest switch is timed.
        if (dstRoute != BaseAudioRouterType.bluetooth) {
            eventHandler.postDelayed(switchTimeoutTask, 10000L);
        }

        switchInProgress = true;
        audioTrackMonitor.applyRoute(targetRoute);
        // Auto switches clear the user flag, so a later device removal may move the route again.
        userSwitchedRoute = false;
        routeController.onSwitchStart(dstRoute, false);
        // The state is set last, so the calls above run while the previous state still holds.
        state = (dstRoute == BaseAudioRouterType.bluetooth) ? State.kBluetoothSwitching : State.kSwitching;
        AudioLogger.logInfo(logTag, "autoSwitchRoute done");
        MethodTracer.o(70163);
    }

    /**
     * Checks the route against deviceState and telephony, issues the platform calls, then marks
     * the switch as user-chosen. An invalid route reports an error and republishes the current
     * route without changing state.
     */
    public final void doUserSwitchRoute(BaseAudioRouterType route) {
        MethodTracer.i(70164);
        AudioLogger.logInfo(logTag, "doUserSwitchRoute current route:" + currentRoute + " route:" + route);
        if (route == BaseAudioRouterType.bluetooth) {
            // As in resolveTargetRoute, a missing permission is reported but does not stop the
            // switch.
            if (!BluetoothStateLogger.hasBluetoothPermission(context)) {
                AudioLogger.logInfo(logTag, "switchRoute without bluetooth permission");
                observer.onError(this, 257, "without bluetooth permission");
            }
            if (!deviceState.isBluetoothAvailable()) {
                AudioLogger.logError(logTag, "switchRoute route:" + route + " not exist");
                observer.onError(this, 258, "switchroute failed, route not exist");
                applyCurrentRouteMode();
                MethodTracer.o(70164);
                return;
            }

            scoController.startConnect();
        } else if (route == BaseAudioRouterType.wiredEarphone) {
            if (!deviceState.hasWiredDevice()) {
                AudioLogger.logError(logTag, "switchRoute route:" + route + " not exist");
                observer.onError(this, 258, "switchroute failed, route not exist");
                applyCurrentRouteMode();
                MethodTracer.o(70164);
                return;
            }

            scoController.stopConnect();
            scoHandler.removeCallbacksAndMessages(null);
            if (ensureCommunicationMode()) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                setSpeakerphoneIfNeed(false);
            }
        } else if (route == BaseAudioRouterType.handset) {
            if (!hasTelephonyFeature()) {
                AudioLogger.logError(logTag, "switchRoute route:" + route + " not exist");
                observer.onError(this, 258, "switchroute failed, route not exist");
                applyCurrentRouteMode();
                MethodTracer.o(70164);
                return;
            }
            //如果有有线设备接入,还是不能切听筒
            if (deviceState.hasWiredDevice() && !deviceState.needRecheck) {
                // Reached when a trusted wired device is present, which blocks the handset. After
                // a failed wired switch sets needRecheck, the handset is allowed again.
                AudioLogger.logError(logTag, "switchRoute can not switch to handset when have WireEarphone");
                observer.onError(this, 258, "switchroute failed, cannot switch");
                applyCurrentRouteMode();
                MethodTracer.o(70164);
                return;
            }

            scoController.stopConnect();
            scoHandler.removeCallbacksAndMessages(null);
            if (ensureCommunicationMode()) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                setSpeakerphoneIfNeed(false);
            }
        } else {
            // Any other route is handled as speaker. The routes that reach here have already
            // passed switchRoute, which rejects unknown and others.
            scoController.stopConnect();
            scoHandler.removeCallbacksAndMessages(null);
            if (ensureCommunicationMode()) {
                audioManager.setSpeakerphoneOn(true);
            } else {
                setSpeakerphoneIfNeed(true);
            }
        }

        targetRoute = route;
        userSwitchedRoute = true;
        lastUserRoute = route;
        // A user choice cancels the delayed first auto switch and any running timeout.
        eventHandler.removeCallbacks(routesUpdateTimeoutTask);
        eventHandler.removeCallbacks(switchTimeoutTask);
        switchInProgress = true;

        audioTrackMonitor.applyRoute(targetRoute);
        routeController.onSwitchStart(route, true);
        // Bluetooth waits for the SCO result without a timeout. Other routes get a timeout only
        // when a switch was already in progress or the route differs. Example: currentRoute
        // speaker, state kRunning, the user picks speaker: no timeout is posted and state stays
        // kRunning.
        if (route == BaseAudioRouterType.bluetooth) {
            state = State.kBluetoothSwitching;
        } else {
            if (state == State.kSwitching || currentRoute != route) {
                eventHandler.postDelayed(switchTimeoutTask, 10000L);
                state = State.kSwitching;
            }
        }
        AudioLogger.logInfo(logTag, "doUserSwitchRoute done state:" + state);
        MethodTracer.o(70164);
    }

    /**
     * Always allows a switch when not in communication mode or before any route is known.
     * Otherwise it keeps a built-in route the user chose when an external device is removed,
     * ignores default-route changes while an external route is active, and skips switching to the
     * route already in use.
     */
    public final boolean shouldAutoSwitch(AutoSwitchFromType fromType, BaseAudioRouterType dstRoute) {
        MethodTracer.i(70166);
        int mode = audioManager.getMode();
        AudioLogger.logInfo(logTag, "checkCurrentNeedToAutoSwitch currentMode:" + mode +
                " mCurrentRoute:" + currentRoute +
                " fromType:" + fromType +
                " dstRoute:" + dstRoute);

        if ((mode != AudioManager.MODE_IN_COMMUNICATION) || (currentRoute == null)) {
            MethodTracer.o(70166);
            return true;
        }

        boolean isBuiltInRoute = (currentRoute == BaseAudioRouterType.speaker || currentRoute == BaseAudioRouterType.handset);
        // Example: the user chose speaker and a wired headset is unplugged. fromType is
        // kDeviceRemove and the route is built-in, so the result is false.
        if (state == State.kRunning && userSwitchedRoute && fromType == AutoSwitchFromType.kDeviceRemove && isBuiltInRoute) {
            //当前使用扬声器或者听筒,没必要因为外部有线设备变动去切换路由；
            AudioLogger.logInfo(logTag, "checkCurrentNeedToAutoSwitch current route:" + currentRoute +
                    " is builtin route, not switch route from extern device remove");
            MethodTracer.o(70166);
            return false;
        }

        if (fromType == AutoSwitchFromType.kSettingDefaultRoute) {
            //当前不是扬声器或者听筒，也就是不需要通过设置内置路由,更改默认音频路由，
            if (!isBuiltInRoute) {
                AudioLogger.logInfo(logTag, "from default route setting, current is extern device, not process");
                MethodTracer.o(70166);
                return false;
            }
        }

        if (currentRoute == dstRoute) {
            AudioLogger.logInfo(logTag, "current Route:" + currentRoute + " equal dstRoute");
            MethodTracer.o(70166);
            return false;
        }
        MethodTracer.o(70166);
        return true;
    }

    /**
     * Returns the first SCO or A2DP product name that is non-empty and differs from Build.MODEL;
     * later devices are tried when an earlier name fails. Any exception while reading yields null.
     */
    public String getBluetoothNameFromDeviceAdd(AudioDeviceInfo[] devices) {
        MethodTracer.i(70174);
        String btName = null;
        try {
            for (AudioDeviceInfo deviceInfo : devices) {

                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    btName = deviceInfo.getProductName().toString();
                    if (btName != null && !btName.isEmpty() && !btName.equals(Build.MODEL)) {
                        AudioLogger.logInfo(logTag, "getBluetoothNameFromDeviceAdd use name:" + btName +
                                " for device type:" + deviceInfo.getType());
                        MethodTracer.o(70174);
                        return btName;
                    }
                }
            }
        } catch (Exception e) {
            AudioLogger.logError(logTag, "getBluetoothNameFromDeviceAdd exception:" + e);
        }
        MethodTracer.o(70174);
        return null;
    }

    /**
     * Reads the device name only from a connection-state intent in connecting or connected state,
     * or from a headset audio intent in audio connecting or connected state. Other actions or
     * states, an empty name, or a name equal to Build.MODEL give null.
     */
    public final String getBluetoothNameFromReceive(Intent intent) {
        MethodTracer.i(70173);
        String btName = null;
        try {
            BluetoothDevice btDevice = null;
            if (Objects.equals(intent.getAction(), BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int connectState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                if (connectState != BluetoothAdapter.STATE_CONNECTING && connectState != BluetoothAdapter.STATE_CONNECTED) {
                    btDevice = null;
                }
            } else if (Objects.equals(intent.getAction(), BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
                btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int scoState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                if (scoState != BluetoothHeadset.STATE_AUDIO_CONNECTED && scoState != BluetoothHeadset.STATE_AUDIO_CONNECTING) {
                    btDevice = null;
                }
            }

            if (btDevice != null) {
                btName = btDevice.getName();
                if (btName != null && !btName.isEmpty() && !btName.equals(Build.MODEL)) {
                    MethodTracer.o(70173);
                    return btName;
                }
            }
        } catch (Exception e) {
            AudioLogger.logError(logTag, "getBluetoothNameFromReceive exception:" + e);
        }
        MethodTracer.o(70173);
        return null;
    }

    /**
     * Rebuilds the selectable routes. Speaker is always present, handset only with telephony and
     * no trusted wired device. The observer is notified only when the set or the bluetooth name differs from the last
     * one published.
     */
    public final void updateAvailableRoutes() {
        MethodTracer.i(70170);
        Set<BaseAudioRouterType> routes = new ArraySet<>();
        routes.add(BaseAudioRouterType.speaker);
        // needRecheck offers the handset again even while a wired flag is set.
        if (hasTelephonyFeature() && (!deviceState.hasWiredDevice() || deviceState.needRecheck)) {
            routes.add(BaseAudioRouterType.handset);
        }
        if (deviceState.isBluetoothAvailable()) {
            BaseAudioRouterType bluetoothRoute = BaseAudioRouterType.bluetooth;
            // setName changes the shared bluetooth value, so the same object sits in both sets
            // after a rename. That is why the name is compared on its own below.
            bluetoothRoute.setName(deviceState.bluetoothName);
            routes.add(bluetoothRoute);
        }
        if (deviceState.hasWiredDevice()) {
            routes.add(BaseAudioRouterType.wiredEarphone);
        }
        // Example: bluetooth stays connected while its name changes from the default to a learned
        // one. The sets are equal but the name differs from publishedBluetoothName, so the
        // observer is notified.
        if (!routes.equals(availableRoutes) || (deviceState.isBluetoothAvailable()
                && !Objects.equals(deviceState.bluetoothName, publishedBluetoothName))) {
            BaseAudioRouterType[] routeArray = new BaseAudioRouterType[routes.size()];
            routes.toArray(routeArray);
            observer.onAllAudioRouteUpdate(this, routeArray);
            availableRoutes = routes;
            publishedBluetoothName = deviceState.isBluetoothAvailable() ? deviceState.bluetoothName : null;
        }
        MethodTracer.o(70170);
    }

    /**
     * Sends the current route again with the present mode to the route notifier. It is used after
     * vetoed or rejected switches, and nothing is sent before the first route is known.
     */
    public final void applyCurrentRouteMode() {
        MethodTracer.i(70169);
        if (currentRoute == null) {
            MethodTracer.o(70169);
            return;
        }

        routeController.onRouteOrModeUpdate(currentRoute,
                audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                        ? BaseAudioModeType.communication
                        : BaseAudioModeType.normal);
        MethodTracer.o(70169);
    }

    /**
     * Returns true only when it had to change the mode. Callers then write the speakerphone flag
     * directly.
     */
    public final boolean ensureCommunicationMode() {
        MethodTracer.i(70167);
        if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            AudioLogger.logInfo(logTag, "setCommunicationModeIfNeed to setMode");
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            MethodTracer.o(70167);
            return true;
        }
        MethodTracer.o(70167);
        return false;
    }

    /**
     * Writes the speakerphone flag only when it differs from the current one.
     */
    public final void setSpeakerphoneIfNeed(boolean on) {
        MethodTracer.i(70168);
        if (audioManager.isSpeakerphoneOn() != on) {
            AudioLogger.logInfo(logTag, "setSpeakerphoneIfNeed to setSpeakerphoneOn:" + on);
            audioManager.setSpeakerphoneOn(on);
        }
        MethodTracer.o(70168);
    }
}
