/*
 * Tracks whether a Bluetooth SCO headset can carry audio and drives the SCO link through a state
 * machine held in bluetoothState. start() moves from UNINITIALIZED to HEADSET_UNAVAILABLE,
 * registers ScoStateReceiver for SCO audio broadcasts and enables the AudioDeviceCallback, which
 * raises the state to HEADSET_AVAILABLE when an SCO output is present. startSco() then moves to
 * SCO_CONNECTING and posts a delayed runnable, and the receiver later moves the state to
 * SCO_CONNECTED or back to HEADSET_AVAILABLE. Each state change reaches the listener through
 * updateAudioDeviceState(). stop() undoes start() and returns to UNINITIALIZED.
 */
package com.dorvinia.cylavik.utilities;

import org.webrtc.ThreadUtils;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

import javax.annotation.Nullable;

public class BluetoothReceiver {
    public static final String             TAG                         = "AppRTCBluetoothManager";
    /**
     * Delay before timeoutRunnable runs after startSco() calls startTimer(); 4000 ms is four
     * seconds.
     */
    public static final int                BLUETOOTH_TIMEOUT_MS        = 4000;
    /**
     * startSco() refuses once scoAttempts reaches this value, so with 2, a third call with no
     * successful connection in between returns false.
     */
    public static final int                MAX_SCO_ATTEMPTS            = 2;
    /**
     * Field initializers run before the constructor body, so the callback exists before start()
     * registers it; it reads and writes this instance's bluetoothState.
     */
    public final AudioDeviceCallback       audioDeviceCallback         = createAudioDeviceCallback();
    public final Context                   context;
    @Nullable
    public final AudioManager              audioManager;
    public final AudioStateListener        listener;
    public final Handler                   handler;
    /**
     * Current position in the state machine, written by start, stop, startSco, stopScoAudio, the
     * receiver and the device callback.
     */
    public State                           bluetoothState;
    public final BroadcastReceiver scoReceiver;
    /**
     * Reset to 0 by start() and by a confirmed SCO connection; incremented by each startSco() that
     * gets past its guards.
     */
    public int                             scoAttempts;

    /**
     * startTimer() posts this exact instance and cancelTimer() removes it, so removeCallbacks only
     * matches while the same object is used in both.
     */
    public final Runnable        timeoutRunnable             = new Runnable() {
        @Override public void run() {
            // Timeout handling is not performed here.
        }
    };

    /**
     * Must be called on the main thread; the state stays UNINITIALIZED and nothing is registered
     * until start().
     */
    public BluetoothReceiver(Context context, AudioStateListener listener) {
        Log.d(TAG, "ctor");
        ThreadUtils.checkIsOnMainThread();
        this.context = context;
        this.listener = listener;
        audioManager = getAudioManager(context);
        bluetoothState = State.UNINITIALIZED;
        scoReceiver = new ScoStateReceiver();
        handler = new Handler(Looper.getMainLooper());
    }

    public static BluetoothReceiver create(Context context, AudioStateListener listener) {
        return new BluetoothReceiver(context, listener);
    }

    @SuppressLint("HardwareIds")
    public void onAdapterReady(BluetoothAdapter adapter) {}

    public State getBluetoothState() {
        ThreadUtils.checkIsOnMainThread();
        return bluetoothState;
    }

    public void start() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "[bluetooth] start");
        // Makes repeated start() calls harmless: once the state has left UNINITIALIZED, the
        // receiver is not registered a second time.
        if (bluetoothState != State.UNINITIALIZED) {
            Log.w(TAG, "[bluetooth] start return cos bluetoothState=" + bluetoothState);
            return;
        }
        scoAttempts = 0;

        // Returning here leaves the state UNINITIALIZED, so a later stop() skips unregistering a
        // receiver that was never registered.
        if (audioManager != null && !audioManager.isBluetoothScoAvailableOffCall()) {
            Log.e(TAG, "[bluetooth] start bluetooth sco audio is not available off call");
            return;
        }

        // Set before registering, because ScoStateReceiver ignores every broadcast while the state
        // is UNINITIALIZED.
        bluetoothState = State.HEADSET_UNAVAILABLE;

        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);

        registerReceiver(scoReceiver, filter);
        setAudioDeviceCallbackEnabled(true);

        Log.d(TAG, "[bluetooth] start done. bluetoothState=" + bluetoothState);
    }

    // 取消监听蓝牙设备绑定
    public void stop() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "[bluetooth] stop bluetoothState=" + bluetoothState);
        // These two run even when start() never completed; the unregister call and the state check
        // in stopScoAudio() tolerate that case.
        setAudioDeviceCallbackEnabled(false);
        stopScoAudio();

        // Only a completed start() registered scoReceiver, so this return avoids unregistering a
        // receiver that is not registered.
        if(bluetoothState == State.UNINITIALIZED) {
            return;
        }

        unregisterReceiver(scoReceiver);
        cancelTimer();
        bluetoothState = State.UNINITIALIZED;

        Log.d(TAG, "[bluetooth] stop done. bluetoothState=" + bluetoothState);
    }

    // Starts Bluetooth SCO connection if the BT state is HEADSET_AVAILABLE, e.g., we have a valid BT
    // device and SCO is not already up or under sway. Returns true if Bluetooth SCO audio is started
    // and waits for ACTION_AUDIO_STATE_CHANGED.
    public boolean startSco() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "startSco: BT state=" + bluetoothState + ", "
                + "attempts: " + scoAttempts + ", "
                + "SCO is on: " + isScoOn());
        // Checked before the headset state, so once attempts are used up the call fails even if a
        // headset is available.
        if (scoAttempts >= MAX_SCO_ATTEMPTS) {
            Log.e(TAG, "BT SCO connection fails - no more attempts");
            return false;
        }
        if (bluetoothState != State.HEADSET_AVAILABLE) {
            Log.e(TAG, "BT SCO connection fails - no headset available");
            return false;
        }

        Log.d(TAG, "Starting Bluetooth SCO and waits for ACTION_AUDIO_STATE_CHANGED...");
        // Set before calling the AudioManager so that a CONNECTED broadcast arriving afterwards
        // finds SCO_CONNECTING and promotes it.
        bluetoothState = State.SCO_CONNECTING;
        // 开启蓝牙
        if (audioManager != null){
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
        // Counts the attempt only when SCO was actually requested; the guards above return without
        // counting.
        scoAttempts++;
        startTimer();

        Log.d(TAG, "startScoAudio done: BT state=" + bluetoothState + ", "
                + "SCO is on: " + isScoOn());
        return true;
    }

    public void stopScoAudio() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "stopScoAudio: BT state=" + bluetoothState + ", "
                + "SCO is on: " + isScoOn());
        // From any other state this is a no-op, so stop() while only HEADSET_AVAILABLE never calls
        // stopBluetoothSco().
        if ( bluetoothState != State.SCO_CONNECTING &&
                bluetoothState != State.SCO_CONNECTED) {
            return;
        }
        cancelTimer();
        if (audioManager != null){
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        // Stays SCO_DISCONNECTING until the receiver sees SCO_AUDIO_STATE_DISCONNECTED, which
        // turns it back into HEADSET_AVAILABLE.
        bluetoothState = State.SCO_DISCONNECTING;
        Log.d(TAG, "stopScoAudio done: BT state=" + bluetoothState + ", "
                + "SCO is on: " + isScoOn());
    }

    public class ScoStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(bluetoothState == State.UNINITIALIZED) {
                Log.d(TAG, "[bluetooth] onReceive ret cos state uninitialized");
                return;
            }

            // A missing extra yields -1, which matches no branch below, so such an intent only
            // produces the final log line.
            int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            if(scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                Log.d(TAG, "[bluetooth] onReceive scoState connected");
                // The timer is cancelled on any CONNECTED broadcast, including one that arrives
                // while the state is not SCO_CONNECTING.
                cancelTimer();
                if (bluetoothState == State.SCO_CONNECTING) {
                    Log.d(TAG, "[bluetooth] onReceive bluetoothState connecting to connected");
                    bluetoothState = State.SCO_CONNECTED;
                    scoAttempts = 0;
                    updateAudioDeviceState();
                } else {
                    Log.w(TAG, "[bluetooth] onReceive bluetoothState unexpected " + bluetoothState);
                }
            } else if (scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                Log.d(TAG, "[bluetooth] onReceive scoState disconnected");
                // ACTION_SCO_AUDIO_STATE_UPDATED is sticky, so registering replays the last value;
                // skipping it keeps a stale DISCONNECTED from notifying the listener at start().
                if(isInitialStickyBroadcast()) {
                    Log.d(TAG, "[bluetooth] onReceive initial sticky broadcast");
                    return;
                }

                // SCO_CONNECTING is left unchanged here, so a disconnect during connection keeps
                // that state and its pending timer while still notifying the listener.
                if (bluetoothState == State.SCO_CONNECTED || bluetoothState == State.SCO_DISCONNECTING) {
                    bluetoothState = State.HEADSET_AVAILABLE;
                }
                updateAudioDeviceState();
            } else if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                Log.d(TAG, "[bluetooth] onReceive scoState connecting");
            } else if (scoState == AudioManager.SCO_AUDIO_STATE_ERROR) {
                Log.d(TAG, "[bluetooth] onReceive scoState error");
            }

            Log.d(TAG, "onReceive done: BT state=" + bluetoothState);
        }
    }

    public void updateAudioDeviceState() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "updateAudioDeviceState");
        listener.onAudioDeviceStateChanged();
    }

    /**
     * Reads the system's SCO flag directly rather than bluetoothState, so the two can differ
     * during connecting or disconnecting.
     */
    public final boolean isScoOn() {
        return audioManager.isBluetoothScoOn();
    }

    public enum State {
        UNINITIALIZED,
        ERROR,
        /** No Bluetooth headset is available. */
        HEADSET_UNAVAILABLE,
        /** A Bluetooth headset is available, SCO is not connected. */
        HEADSET_AVAILABLE,
        /** Bluetooth audio SCO channel is about to disconnect. */
        SCO_DISCONNECTING,
        /** Bluetooth audio SCO channel is connecting. */
        SCO_CONNECTING,
        /** Bluetooth audio SCO channel is connected. */
        SCO_CONNECTED;
    }

    /**
     * Turns BluetoothAdapter state constants into names for logging, for example STATE_ON gives
     * "ON"; any unlisted value gives "INVALID".
     */
    public final String getAdapterStateName(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothAdapter.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothAdapter.STATE_DISCONNECTING:
                return "DISCONNECTING";
            case BluetoothAdapter.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "TURNING_ON";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "TURNING_OFF";
            case BluetoothAdapter.STATE_ON:
                return "ON";
            case BluetoothAdapter.STATE_OFF:
                return "OFF";
            default:
                return "INVALID";
        }
    }

    // 超时没有连接成功，重置连接状态，启动下次连接
    public final void onBluetoothTimeout() {
        // Acts only while still SCO_CONNECTING; stopScoAudio() then moves the state to
        // SCO_DISCONNECTING before the listener is told, and scoAttempts is not reset, so the
        // attempt still counts toward MAX_SCO_ATTEMPTS.
        ThreadUtils.checkIsOnMainThread();
        if(bluetoothState == State.UNINITIALIZED){
            return;
        }
        Log.w(TAG, "[bluetooth] bluetoothTimeout bluetoothState=" + bluetoothState + " attempts: " + scoAttempts + " isScoOn: " + isScoOn());
        if(bluetoothState != State.SCO_CONNECTING) {
            Log.w(TAG, "[bluetooth] bluetoothTimeout ret cos bluetoothState=" + bluetoothState);
            return;
        }

        stopScoAudio();
        updateAudioDeviceState();

        Log.d(TAG, "[bluetooth] bluetoothTimeout done. bluetoothState=" + bluetoothState);
    }

    public final void cancelTimer() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "cancelTimer");
        // Removes every pending post of timeoutRunnable from the main-looper handler, whether or
        // not one is queued.
        handler.removeCallbacks(timeoutRunnable);
    }

    // Posts the timeout runnable after BLUETOOTH_TIMEOUT_MS.
    public final void startTimer() {
        ThreadUtils.checkIsOnMainThread();
        Log.d(TAG, "startTimer");
        // Posting again without cancelTimer() first would queue a second run of the same runnable.
        handler.postDelayed(timeoutRunnable, BLUETOOTH_TIMEOUT_MS);
    }

    /** Gets a reference to the default AudioManager in the device. */
    @Nullable
    public AudioManager getAudioManager(Context context) {
        // Returns the system audio service; the caller stores the result once in the final
        // audioManager field.
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Registers receiver for the broadcasted intent when something interesting happens. */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    /** Unregisters receiver for broadcasted intents. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /** Enables AudioDeviceCallback for detecting BT devices in adaptive mode. */
    @TargetApi(23)
    public final void setAudioDeviceCallbackEnabled(boolean enable) {
        if (audioManager != null){
            if (enable) {
                // Passing the current outputs through onAudioDevicesAdded first detects a headset
                // that was already connected before registration; with a null handler, callbacks
                // arrive on the main looper.
                audioDeviceCallback.onAudioDevicesAdded(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
                audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
            } else {
                audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
            }
        }

    }

    @TargetApi(23)
    public final AudioDeviceCallback createAudioDeviceCallback() {
        return new AudioDeviceCallback() {
            @Override
            @RequiresApi(23)
            public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
                Log.d(TAG,"[bluetooth] onAudioDevicesAdded bluetoothState=" + bluetoothState);
                // Skipping these states keeps an added device from downgrading SCO_CONNECTING or
                // SCO_CONNECTED to HEADSET_AVAILABLE.
                if(bluetoothState == State.SCO_CONNECTING || bluetoothState == State.SCO_CONNECTED) {
                    Log.w(TAG, "[bluetooth] onAudioDevicesAdded ret cos bluetoothState=" + bluetoothState);
                    return;
                }

                boolean addBluetoothDevice = false;
                for (AudioDeviceInfo device : devices) {
                    // The first SCO output found is enough to mark a headset available, and the
                    // loop stops there.
                    if(device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO){
                        bluetoothState = State.HEADSET_AVAILABLE;
                        addBluetoothDevice = true;
                        Log.d(TAG, "[bluetooth] onAudioDevicesAdded bluetooth device add");
                        break;
                    }
                }

                if(addBluetoothDevice) {
                    updateAudioDeviceState();
                }
            }

            @Override
            @RequiresApi(23)
            public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
                Log.d(TAG, "[bluetooth] onAudioDevicesRemoved");
                boolean bluetoothRemove = false;
                for (AudioDeviceInfo device : devices) {
                    if(device.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        continue;
                    }

                    bluetoothRemove = true;
                    // stopScoAudio() sets SCO_DISCONNECTING when a link was up, and the next line
                    // overwrites it with HEADSET_UNAVAILABLE, so a later DISCONNECTED broadcast
                    // leaves the state unchanged.
                    stopScoAudio();
                    bluetoothState = State.HEADSET_UNAVAILABLE;
                    Log.d(TAG, "[bluetooth] onAudioDevicesRemovedbluetooth device remove");
                    break;
                }

                if(bluetoothRemove) {
                    updateAudioDeviceState();
                }
            }
        };
    }
}
