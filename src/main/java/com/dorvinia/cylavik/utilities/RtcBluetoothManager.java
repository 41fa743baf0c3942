/*
 * Tracks whether a Bluetooth SCO headset is present and drives connecting audio to it through a
 * state machine held in the state field. start registers a receiver for SCO audio state broadcasts
 * and an AudioDeviceCallback. The callback moves state between HEADSET_UNAVAILABLE and
 * HEADSET_AVAILABLE when an output of type 7 appears or disappears. startScoAudio then moves to
 * SCO_CONNECTING and arms a 10-second timeout, which a connected broadcast cancels or which
 * otherwise tears the attempt down; each of these outcomes is reported to RtcAudioManager through
 * updateAudioDeviceState. State is read and changed on the main thread, which the main-looper
 * Handler and the ThreadUtils checks enforce, and stop returns everything to UNINITIALIZED.
 */
package com.dorvinia.cylavik.utilities;

import org.webrtc.ThreadUtils;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.Arrays;

/**
 * 蓝牙耳机,ScoAudio代表蓝牙耳机
 */
public class RtcBluetoothManager {

    /**
     * 蓝牙耳机的状态
     */
    public enum State {
        // 尚未启动
        UNINITIALIZED, 
        ERROR,
        // 搜索不到蓝牙耳机
        HEADSET_UNAVAILABLE,
        // 检测到蓝牙耳机
        HEADSET_AVAILABLE,
        // 正在断开蓝牙耳机
        SCO_DISCONNECTING,
        // 蓝牙耳机正在连接过程中
        SCO_CONNECTING,
        // 蓝牙耳机连接成功
        SCO_CONNECTED
    }

    public static final String TAG = "RtcBluetoothManager";

    // Timeout interval for connecting audio to a Bluetooth SCO device.
    public static final int SCO_TIMEOUT_MS = 10000;

    /**
     * Cap on connect attempts between resets: start and a connected broadcast set attempts to 0,
     * so after three tries with no connection a fourth startScoAudio call returns false.
     */
    public static final int MAX_ATTEMPTS = 3;
    /**
     * Current step of the headset state machine; written by the device callback, the SCO receiver
     * and the public methods, with no synchronization beyond the main-thread checks.
     */
    public State state;
    /**
     * Taken from the system service in the constructor; every use in this class is behind a null
     * check, and isScoOn reports false when it is null.
     */
    @Nullable
    public final AudioManager audioManager;
    /**
     * Bound to the main looper so the posted timeout runs on the thread that the ThreadUtils
     * checks demand.
     */
    public final Handler handler;
    /**
     * Count of startScoAudio calls that got past their checks since the last reset, compared
     * against MAX_ATTEMPTS.
     */
    public int attempts;

    public final Context context;
    public final BroadcastReceiver scoStateReceiver;
    public final AudioDeviceCallback audioDeviceCallback;
    public final Runnable scoTimeoutRunnable;
    /**
     * Owner that is told through its startScoAudio whenever this class sees a headset or SCO
     * change.
     */
    public final RtcAudioManager rtcAudioManager;


    /**
     * Factory that only logs and delegates to the constructor, so it carries the same main-thread
     * requirement.
     */
    public static RtcBluetoothManager create(Context context, RtcAudioManager audioManager) {
        MethodTracer.enter(68670);
        Logz.tag(TAG).i((Object) "[am][bluetooth] create");
        RtcBluetoothManager manager = new RtcBluetoothManager(context, audioManager);
        MethodTracer.exit(68670);
        return manager;
    }

    /**
     * Must be built on the thread that ThreadUtils.checkIsOnMainThread expects. Every later state change
     * is checked against the same thread.
     */
    public RtcBluetoothManager(Context context, RtcAudioManager rtcAudioManager) {
        Logz.tag(TAG).i((Object) "[am][bluetooth] RtcBluetoothManager ctor");
        ThreadUtils.checkIsOnMainThread();
        // One runnable instance is kept so that cancelTimer can remove exactly what startTimer
        // posted.
        this.scoTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                MethodTracer.enter(68432);
                RtcBluetoothManager.this.bluetoothTimeout();
                MethodTracer.exit(68432);
            }
        };
        // The callback reads state and audioManager only when invoked, which first happens from
        // start, so it can be built before those fields are assigned.
        this.audioDeviceCallback = this.createDeviceCallback();
        this.context = context;
        this.rtcAudioManager = rtcAudioManager;
        this.audioManager = this.getAudioManager(context);
        // Nothing is registered yet; start is what moves the manager out of UNINITIALIZED.
        this.state = State.UNINITIALIZED;
        this.scoStateReceiver = new ScoStateReceiver();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 蓝牙SCO连接超时处理
     */
    public final void bluetoothTimeout() {
        MethodTracer.enter(68684);
        // 确保此方法每次都是从同一线程调用。
        ThreadUtils.checkIsOnMainThread();
        // A timeout arriving after stop has reset the state does nothing.
        if (this.state == State.UNINITIALIZED) {
            MethodTracer.exit(68684);
            return;
        } else {
            Logz.tag(TAG).w((Object) ("[am][bluetooth] bluetoothTimeout bluetoothState=" + this.state
                    + " attempts: " + this.attempts + " isScoOn: " + this.isScoOn()));
            // 如果state不是在搜索连接蓝牙耳机
            if (this.state != State.SCO_CONNECTING) {
                Logz.tag(TAG).w((Object) ("[am][bluetooth] bluetoothTimeout ret cos bluetoothState=" + this.state));
                MethodTracer.exit(68684);
                return;
            }

            // Still SCO_CONNECTING after SCO_TIMEOUT_MS means no connected broadcast arrived;
            // stopScoAudio ends the link and leaves SCO_DISCONNECTING, and then the owner is
            // notified.
            this.stopScoAudio();
            this.updateAudioDeviceState();
            Logz.tag(TAG).i((Object) ("[am][bluetooth] bluetoothTimeout done. bluetoothState=" + this.state));
            MethodTracer.exit(68684);
            return;
        }
    }

    /**
     * 蓝牙SCO音频是否开启
     */
    public final boolean isScoOn() {
        // Reads the platform's Bluetooth SCO flag rather than state, so it reflects the audio
        // system and not this class's view; here it only feeds log lines.
        MethodTracer.enter(68685);
        if (this.audioManager != null) {
            boolean isScoOn = this.audioManager.isBluetoothScoOn();
            MethodTracer.exit(68685);
            return isScoOn;
        } else {
            MethodTracer.exit(68685);
            return false;
        }
    }

    /**
     * Each call posts another delayed run; startScoAudio is its only caller, and cancelTimer
     * removes every pending post of the runnable.
     */
    public final void startTimer() {
        MethodTracer.enter(68682);
        // 保证startTimer方法都在同一线程调用
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) "[am][bluetooth] startTimer");
        // 开启定时任务，如果超时，就走scoTimeoutRunnable中的方法
        this.handler.postDelayed(this.scoTimeoutRunnable, (long) SCO_TIMEOUT_MS);
        MethodTracer.exit(68682);
    }

    /**
     * Called when SCO connects, when stopScoAudio ends an attempt and from stop; removing a
     * runnable that is not pending has no effect.
     */
    public final void cancelTimer() {
        MethodTracer.enter(68683);
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) "[am][bluetooth] cancelTimer");
        this.handler.removeCallbacks(this.scoTimeoutRunnable);
        MethodTracer.exit(68683);
    }

    /**
     * The main-thread rule is enforced even for reads because state is a plain field.
     */
    public State getState() {
        MethodTracer.enter(68671);
        ThreadUtils.checkIsOnMainThread();
        MethodTracer.exit(68671);
        return this.state;
    }

    /**
     * Acts only from UNINITIALIZED, so repeated calls are ignored until stop.
     */
    public void start() {
        MethodTracer.enter(68673);
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) "[am][bluetooth] start");
        if (this.state != State.UNINITIALIZED) {
            Logz.tag(TAG).w((Object) ("[am][bluetooth] start return cos bluetoothState=" + this.state));
            MethodTracer.exit(68673);
        } else {
            // A fresh session gets the full MAX_ATTEMPTS budget.
            this.attempts = 0;
            // If SCO is unavailable outside calls, startup ends with state still UNINITIALIZED, so
            // stop later skips unregistering the receiver that was never registered; a null
            // audioManager skips this check and startup continues.
            if (this.audioManager != null && !this.audioManager.isBluetoothScoAvailableOffCall()) {
                Logz.tag(TAG).e((Object) "[am][bluetooth] start bluetooth sco audio is not available off call");
                MethodTracer.exit(68673);
            } else {
                // Set before registering because registerDeviceCallback(true) at once replays the
                // current outputs into onAudioDevicesAdded, which may raise state to
                // HEADSET_AVAILABLE; assigning afterwards would overwrite that.
                this.state = State.HEADSET_UNAVAILABLE;
                // 注册蓝牙耳机状态监听广播接收者
                IntentFilter bluetoothHeadsetFilter = new IntentFilter();
                bluetoothHeadsetFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
                this.registerReceiver(this.scoStateReceiver, bluetoothHeadsetFilter);
                // 注册蓝牙耳机的设备监听器
                this.registerDeviceCallback(true);
                Logz.tag(TAG).i((Object) ("[am][bluetooth] start done. bluetoothState=" + this.state));
                MethodTracer.exit(68673);
            }
        }
    }

    public void stop() {
        MethodTracer.enter(68675);
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) ("[am][bluetooth] stop bluetoothState=" + this.state));
        // The device callback is unregistered first so no add or remove event can change state
        // during teardown.
        this.registerDeviceCallback(false);
        // Runs while state can still read SCO_CONNECTING or SCO_CONNECTED, since stopScoAudio acts
        // only in those states; resetting state first would skip it.
        this.stopScoAudio();
        // 如果不是未初始化状态，注销广播接收者并取消定时器
        if (this.state == State.UNINITIALIZED) {
            MethodTracer.exit(68675);
        } else {
            // The receiver and the timer are touched only when start got past its checks, which is
            // where the receiver was registered; Context throws when unregistering a receiver it
            // does not hold.
            this.unregisterReceiver(this.scoStateReceiver);
            this.cancelTimer();
            this.state = State.UNINITIALIZED;
            Logz.tag(TAG).i((Object) ("[am][bluetooth] stop done. bluetoothState=" + this.state));
            MethodTracer.exit(68675);
        }
    }

    /**
     * Begins one SCO connect attempt and returns true only if it was started; the outcome arrives
     * later through the receiver or the timeout.
     */
    public boolean startScoAudio() {
        MethodTracer.enter(68676);
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) ("[am][bluetooth] startScoAudio bluetoothState=" + this.state +
                " attempts=" + this.attempts + " isScoOn=" + this.isScoOn()));
        // Example: once attempts reaches 3 with no connected broadcast, every call returns false
        // until start or a successful connection resets the count.
        if (this.attempts >= MAX_ATTEMPTS) {
            Logz.tag(TAG).e((Object) "[am][bluetooth] startScoAudio return cos reach MAX_SCO_CONNECTION_ATTEMPTS");
            MethodTracer.exit(68676);
            return false;
        } else if (this.state != State.HEADSET_AVAILABLE) {
            Logz.tag(TAG).e((Object) ("[am][bluetooth] startScoAudio return cos unavaliable, bluetoothState=" + this.state));
            MethodTracer.exit(68676);
            return false;
        } else {
            // 正在连接bluetoothSco耳机
            this.state = State.SCO_CONNECTING;
            if (this.audioManager != null) {
                // 如果音频管理不为null,将音频连接经由蓝牙设置为on且将声音路由设置为蓝牙耳机
                this.audioManager.startBluetoothSco();
                this.audioManager.setBluetoothScoOn(true);
            }

            // Counted even when audioManager is null, so the attempt still uses up budget and the
            // timeout still fires.
            ++this.attempts;
            // 启动定时任务
            this.startTimer();
            Logz.tag(TAG).i((Object) ("[am][bluetooth] startScoAudio done. bluetoothState=" +
                    this.state + " isScoOn=" + this.isScoOn()));
            MethodTracer.exit(68676);
            return true;
        }
    }

    /**
     * Ends a pending or live SCO link; from any other state it does nothing, which lets stop, the
     * timeout and device removal call it unconditionally.
     */
    public void stopScoAudio() {
        MethodTracer.enter(68677);
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) ("[am][bluetooth] stopScoAudio bluetoothState=" + this.state + ", isScoOn=" + this.isScoOn()));
        if (this.state != State.SCO_CONNECTING && this.state != State.SCO_CONNECTED) {
            MethodTracer.exit(68677);
        } else {
            // Cancelled first so no leftover timeout runs for an attempt that is already ended.
            this.cancelTimer();
            if (this.audioManager != null) {
                this.audioManager.stopBluetoothSco();
                this.audioManager.setBluetoothScoOn(false);
            }

            // SCO_DISCONNECTING stays until something replaces it: device removal sets
            // HEADSET_UNAVAILABLE, stop sets UNINITIALIZED, and a later SCO output in
            // onAudioDevicesAdded sets HEADSET_AVAILABLE.
            this.state = State.SCO_DISCONNECTING;
            Logz.tag(TAG).i((Object) ("[am][bluetooth] stopScoAudio done. bluetoothState=" + this.state + ", isScoOn=" + this.isScoOn()));
            MethodTracer.exit(68677);
        }
    }

    /**
     * Thin wrappers over Context so that registering and unregistering the receiver each happen in
     * one place.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        MethodTracer.enter(68679);
        this.context.registerReceiver(receiver, filter);
        MethodTracer.exit(68679);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        MethodTracer.enter(68680);
        this.context.unregisterReceiver(receiver);
        MethodTracer.exit(68680);
    }

    /**
     * Writes one line per device between a header and a footer; nothing is logged below API 23 or
     * for an empty array.
     */
    public void logAudioDevices(String tag, AudioDeviceInfo[] devices) {
        MethodTracer.enter(68686);
        if (Build.VERSION.SDK_INT < 23) {
            MethodTracer.exit(68686);
        } else if (devices.length == 0) {
            MethodTracer.exit(68686);
        } else {
            Logz.tag(TAG).i(tag, "[am] LogAudioDeviceInfo:");
            Logz.tag(TAG).i(tag, "[am] ---------------------");
            AudioDeviceInfo[] deviceList = devices;
            int count = devices.length;

            for (int index = 0; index < count; ++index) {
                AudioDeviceInfo device = deviceList[index];
                StringBuilder info = new StringBuilder();
                // For an output of type 7 with channel counts [1] and no encodings or rates, the
                // line reads "  TYPE_BLUETOOTH_SCO(out): channels=[1], id=" followed by the id;
                // each non-empty array adds its part plus a trailing comma.
                info.append("  ").append(this.getDeviceTypeName(device.getType()));
                info.append(device.isSource() ? "(in): " : "(out): ");
                if (device.getChannelCounts().length > 0) {
                    info.append("channels=").append(Arrays.toString(device.getChannelCounts()));
                    info.append(", ");
                }

                if (device.getEncodings().length > 0) {
                    info.append("encodings=").append(Arrays.toString(device.getEncodings()));
                    info.append(", ");
                }

                if (device.getSampleRates().length > 0) {
                    info.append("samplerates=").append(Arrays.toString(device.getSampleRates()));
                    info.append(", ");
                }

                info.append("id=").append(device.getId());
                Logz.tag(TAG).i(tag, "[am] " + info.toString());
            }

            Logz.tag(TAG).i(tag, "[am] ---------------------");
            MethodTracer.exit(68686);
        }
    }

    /**
     * Single point through which changes are passed to RtcAudioManager: after a timeout, after a
     * SCO output is added or removed, and after a connected or non-sticky disconnected broadcast.
     */
    public final void updateAudioDeviceState() {
        MethodTracer.enter(68681);
        ThreadUtils.checkIsOnMainThread();
        Logz.tag(TAG).i((Object) "[am][bluetooth] updateAudioDeviceState");
        this.rtcAudioManager.startScoAudio();
        MethodTracer.exit(68681);
    }

    /**
     * Maps AudioDeviceInfo type codes 1 to 22 to constant names for logging; 0 and anything
     * outside that range give TYPE_UNKNOWN, and the device callbacks compare against 7, which this
     * table names TYPE_BLUETOOTH_SCO.
     */
    public String getDeviceTypeName(int type) {
        switch (type) {
            case 1:
                return "TYPE_BUILTIN_EARPIECE";
            case 2:
                return "TYPE_BUILTIN_SPEAKER";
            case 3:
                return "TYPE_WIRED_HEADSET";
            case 4:
                return "TYPE_WIRED_HEADPHONES";
            case 5:
                return "TYPE_LINE_ANALOG";
            case 6:
                return "TYPE_LINE_DIGITAL";
            case 7:
                return "TYPE_BLUETOOTH_SCO";
            case 8:
                return "TYPE_BLUETOOTH_A2DP";
            case 9:
                return "TYPE_HDMI";
            case 10:
                return "TYPE_HDMI_ARC";
            case 11:
                return "TYPE_USB_DEVICE";
            case 12:
                return "TYPE_USB_ACCESSORY";
            case 13:
                return "TYPE_DOCK";
            case 14:
                return "TYPE_FM";
            case 15:
                return "TYPE_BUILTIN_MIC";
            case 16:
                return "TYPE_FM_TUNER";
            case 17:
                return "TYPE_TV_TUNER";
            case 18:
                return "TYPE_TELEPHONY";
            case 19:
                return "TYPE_AUX_LINE";
            case 20:
                return "TYPE_IP";
            case 21:
                return "TYPE_BUS";
            case 22:
                return "TYPE_USB_HEADSET";
            default:
                return "TYPE_UNKNOWN";
        }
    }

    /**
     * May return null, which the rest of the class tolerates through its null checks.
     */
    @Nullable
    public AudioManager getAudioManager(Context context) {
        MethodTracer.enter(68678);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        MethodTracer.exit(68678);
        return audioManager;
    }

    /**
     * With register true, the current outputs are first pushed through onAudioDevicesAdded
     * directly and then the callback is registered; with false it is only unregistered, and a null
     * audioManager makes both a no-op.
     */
    @TargetApi(23)
    public final void registerDeviceCallback(boolean register) {
        MethodTracer.enter(68668);
        if (this.audioManager != null) {
            if (register) {
                this.audioDeviceCallback.onAudioDevicesAdded(this.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));

                // A null Handler makes the platform deliver callbacks on the main looper, which
                // the main-thread checks in stopScoAudio and updateAudioDeviceState require.
                this.audioManager.registerAudioDeviceCallback(
                        this.audioDeviceCallback, (Handler) null);
            } else {
                this.audioManager.unregisterAudioDeviceCallback(this.audioDeviceCallback);
            }
        }
        MethodTracer.exit(68668);
    }

    @TargetApi(23)
    public final AudioDeviceCallback createDeviceCallback() {
        MethodTracer.enter(68669);
        AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
            @Override
            @RequiresApi(
                    api = 23
            )
            public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
                MethodTracer.enter(68503);
                Logz.tag(RtcBluetoothManager.TAG).i((Object) ("[am][bluetooth] onAudioDevicesAdded bluetoothState=" + RtcBluetoothManager.this.state));
                // While connecting or connected, additions are ignored so an add event cannot pull
                // state back to HEADSET_AVAILABLE in the middle of an attempt.
                if (RtcBluetoothManager.this.state != State.SCO_CONNECTING && RtcBluetoothManager.this.state != State.SCO_CONNECTED) {
                    RtcBluetoothManager.this.logAudioDevices(RtcBluetoothManager.TAG, devices);
                    boolean updatedAudioDeviceState = false;
                    AudioDeviceInfo[] deviceList = devices;
                    int count = devices.length;

                    for (int index = 0; index < count; ++index) {
                        AudioDeviceInfo device = deviceList[index];
                        // The first SCO output in the array marks the headset available, and the
                        // break skips any later ones.
                        if (device.getType() == 7) {
                            updatedAudioDeviceState = true;
                            RtcBluetoothManager.this.state = State.HEADSET_AVAILABLE;
                            Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onAudioDevicesAdded bluetooth device add");
                            break;
                        }
                    }

                    // The owner is told only when a SCO output appeared; other added devices
                    // change nothing here.
                    if (updatedAudioDeviceState) {
                        RtcBluetoothManager.this.updateAudioDeviceState();
                    }

                    MethodTracer.exit(68503);
                } else {
                    Logz.tag(RtcBluetoothManager.TAG).w((Object) ("[am][bluetooth] onAudioDevicesAdded ret cos bluetoothState=" + RtcBluetoothManager.this.state));
                    MethodTracer.exit(68503);
                }
            }

            @Override
            @RequiresApi(
                    api = 23
            )
            public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
                MethodTracer.enter(68504);
                Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onAudioDevicesRemoved");
                // Unlike the add handler, this runs in every state, including during a connect
                // attempt.
                RtcBluetoothManager.this.logAudioDevices(RtcBluetoothManager.TAG, devices);
                boolean updatedAudioDeviceState = false;
                AudioDeviceInfo[] deviceList = devices;
                int count = devices.length;

                for (int index = 0; index < count; ++index) {
                    AudioDeviceInfo device = deviceList[index];
                    // Removing a SCO output ends any attempt or link through stopScoAudio, then
                    // forces HEADSET_UNAVAILABLE, overriding the SCO_DISCONNECTING that
                    // stopScoAudio may leave.
                    if (device.getType() == 7) {
                        RtcBluetoothManager.this.stopScoAudio();
                        RtcBluetoothManager.this.state = State.HEADSET_UNAVAILABLE;
                        updatedAudioDeviceState = true;
                        Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onAudioDevicesRemoved bluetooth device remove");
                        break;
                    }
                }

                if (updatedAudioDeviceState) {
                    RtcBluetoothManager.this.updateAudioDeviceState();
                }

                MethodTracer.exit(68504);
            }
        };
        MethodTracer.exit(68669);
        return deviceCallback;
    }

    /**
     * Receives the SCO audio state broadcasts registered in start and turns a connected event
     * during an attempt into SCO_CONNECTED.
     */
    public class ScoStateReceiver extends BroadcastReceiver {
        public ScoStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MethodTracer.enter(68579);
            // 如果state是未初始化状态
            if (RtcBluetoothManager.this.state == State.UNINITIALIZED) {
                Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive ret cos state uninitialized");
                MethodTracer.exit(68579);
            } else {
                // 通过广播接收器检测bluetooth耳机连接状态
                int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
                if(scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive scoState connected");
                    // 取消耳机连接定时器，将state设置为SCO_CONNECTED状态
                    RtcBluetoothManager.this.cancelTimer();
                    if(RtcBluetoothManager.this.state == State.SCO_CONNECTING) {
                        Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive bluetoothState connecting to connected");
                        RtcBluetoothManager.this.state = State.SCO_CONNECTED;
                        // A successful connection restores the full attempt budget.
                        RtcBluetoothManager.this.attempts = 0;
                        RtcBluetoothManager.this.updateAudioDeviceState();
                    } else {
                        Logz.tag(RtcBluetoothManager.TAG).w((Object) ("[am][bluetooth] onReceive bluetoothState unexpected " + RtcBluetoothManager.this.state));
                    }
                } else if(scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive scoState disconnected");
                    // The sticky broadcast delivered at registration reports the last known state,
                    // so it is not treated as a fresh disconnect.
                    if(this.isInitialStickyBroadcast()) {
                        Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive initial sticky broadcast");
                        MethodTracer.exit(68579);
                        return;
                    }

                    // A real disconnect leaves state unchanged here; only the owner is notified.
                    RtcBluetoothManager.this.updateAudioDeviceState();
                } else if(scoState == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                    // Connecting and error events are only logged; state stays as it is, and the
                    // timeout still ends a stalled attempt.
                    Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive scoState connecting");
                } else if(scoState == AudioManager.SCO_AUDIO_STATE_ERROR) {
                    Logz.tag(RtcBluetoothManager.TAG).i((Object) "[am][bluetooth] onReceive scoState error");
                }

                Logz.tag(RtcBluetoothManager.TAG).i((Object) ("onReceive done: BT state=" + RtcBluetoothManager.this.state));
                MethodTracer.exit(68579);
            }
        }
    }
}
