/*
 * Runs a Bluetooth SCO connection as a four-state machine and reports progress to an Observer.
 * startConnect, stopConnect, updateRoute and getCurrentState must be called on the looper's
 * thread, which checkThread enforces. startConnect registers the receiver with the device monitor
 * and starts SCO with a timeout on the handler. SCO broadcasts and device removals are re-posted
 * to the same handler, so every state change and observer callback happens on that one thread.
 * updateRoute can also complete a connection when audio is already routed to Bluetooth.
 */
package com.dorvinia.cylavik.utilities.audiomanager.base;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.AudioLogger;

import app.audio.route.BluetoothStateLogger;

public class BluetoothScoController {

    private static final String BASE_TAG = "BluetoothScoController";

    // Marks a SCO audio state that has not been received yet
    private static final int SCO_STATE_UNSET = -2;

    /**
     * kNone means no attempt is active and the receiver is not registered; stopConnect always
     * returns here.
     */
    public enum State {
        kNone,
        kConnecting,
        kConnected,
        kDisconnected
    }

    /**
     * Passed with onConnectResult; kNone goes with a successful result, the others with a failed
     * one.
     */
    public enum connectFailedReason {
        kNone,
        kTimeout,
        kFailed,
        kDeviceRemoved
    }

    public interface Observer {
        void onConnectStateChange(State state);

        void onConnectResult(boolean connected, connectFailedReason reason);
    }

    /**
     * The handler is bound to the given looper, so posted work runs on the thread that checkThread
     * requires.
     */
    public BluetoothScoController(@NonNull Looper looper, AudioManager audioManager, AudioDeviceMonitor deviceMonitor, Observer observer, int ConnectTimeoutMs) {
        this.looper = looper;
        this.audioManager = audioManager;
        this.deviceMonitor = deviceMonitor;
        this.connectTimeoutMs = ConnectTimeoutMs;
        this.handler = new Handler(looper);
        this.observer = observer;
    }

    public final int connectTimeoutMs;
    public final AudioManager audioManager;
    public final AudioDeviceMonitor deviceMonitor;
    public final Handler handler;
    public final Looper looper;
    public State state = State.kNone;
    /**
     * Holds the last SCO audio state seen from a broadcast. It is reset to unset for each attempt,
     * so the first DISCONNECTED broadcast after a start cannot count as a failure.
     */
    public int lastScoState = SCO_STATE_UNSET;
    /**
     * Wall-clock time of the latest connectBluetoothSco call; broadcasts received earlier than
     * this are dropped.
     */
    public long connectStartTime;
    public BaseAudioRouterType routerType;
    /**
     * Only the timeout sets this to true, and each new attempt clears it. While it is true,
     * connect results are suppressed, and a startConnect in kConnecting restarts SCO instead of
     * only extending the timer.
     */
    public boolean resultReported = false;
    public boolean bluetoothRouted = false;
    public boolean preferBluetooth = true;
    public final Observer observer;

    /**
     * Throws if the caller is not on the looper thread, because the fields are unsynchronized and
     * are read by posted tasks.
     */
    public final void checkThread() {
        MethodTracer.i(70079);
        if (looper.getThread() != Thread.currentThread()) {
            MethodTracer.o(70079);
            throw new IllegalStateException("call thread involid");
        }
        MethodTracer.o(70079);
    }

    /**
     * Stores the route. If audio is routed to Bluetooth and Bluetooth is preferred while the state
     * is kConnecting or kDisconnected, the connection is treated as made. For example, in
     * kConnecting with no timeout yet, it reports success, cancels the timeout and moves to
     * kConnected.
     */
    public void updateRoute(BaseAudioRouterType routerType, boolean bluetoothRouted, boolean preferBluetooth) {
        MethodTracer.i(70077);
        checkThread();
        // bluetoothRouted is kept true only when the router type is bluetooth, so startConnect's
        // kConnected check can test both fields together.
        boolean isBluetoothRouted = routerType == BaseAudioRouterType.bluetooth && bluetoothRouted;
        this.routerType = routerType;
        this.bluetoothRouted = isBluetoothRouted;
        this.preferBluetooth = preferBluetooth;

        if (isBluetoothRouted && preferBluetooth && state != State.kNone && state != State.kConnected) {
            AudioLogger.logInfo(BASE_TAG, "deliverTrackRoute for bluetooth, state:" + state);

            // Coming from kDisconnected, only the state change is sent, with no connect result.
            if (state == State.kConnecting && !resultReported) {
                observer.onConnectResult(true, connectFailedReason.kNone);
            }
            handler.removeCallbacks(connectTimeoutTask);
            state = State.kConnected;
            observer.onConnectStateChange(state);
        }
        MethodTracer.o(70077);
    }

    /**
     * Broadcast and device callbacks may arrive on another thread, so they only capture data and
     * post the real work to the handler.
     */
    public AudioDeviceMonitor.Receiver receiver = new AudioDeviceMonitor.Receiver() {
        @Override
        public void onReceiveForBluetooth(Context context, Intent intent) {
            MethodTracer.i(70065);
            // The time is taken at receipt, before posting, so the comparison with
            // connectStartTime reflects when the broadcast arrived rather than when it was
            // handled.
            long receivedTime = System.currentTimeMillis();
            AudioLogger.logInfo(BASE_TAG, "onReceiveForBluetooth intent info:" + BluetoothStateLogger.describeIntent(intent));

            if (!intent.getAction().equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {
                MethodTracer.o(70065);
                return;
            }

            handler.post(() -> handleScoStateChange(receivedTime, intent));
            MethodTracer.o(70065);
        }

        // Advances the state machine from one SCO broadcast. A transition is believed only when
        // the intent's previous state matches lastScoState, which means the broadcasts were seen
        // in sequence.
        public final void handleScoStateChange(long receivedTime, Intent intent) {
            MethodTracer.i(70068);
            AudioLogger.logInfo(BASE_TAG, "onReceiveForBluetooth exec state:" + state + " mPreviosState:" + BluetoothStateLogger.scoAudioStateToString(lastScoState));

            // Ignore events received before the current connection attempt started
            if (state == State.kNone || receivedTime < connectStartTime) {
                AudioLogger.logInfo(BASE_TAG, "skip");
                MethodTracer.o(70068);
                return;
            }

            // Missing extras fall back to unset, which blocks the sequence checks below.
            int connectState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, SCO_STATE_UNSET);
            int previousState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE, SCO_STATE_UNSET);

            AudioLogger.logInfo(BASE_TAG, "onReceiveForBluetooth connectState:" + BluetoothStateLogger.scoAudioStateToString(connectState) + " previousState:" + BluetoothStateLogger.scoAudioStateToString(previousState));

            // A drop from CONNECTED while connecting is treated as a pause, not a failure to
            // connect.
            boolean fromUserPause = previousState != SCO_STATE_UNSET && previousState == AudioManager.SCO_AUDIO_STATE_CONNECTED;

            if (state == State.kConnecting) {
                if (connectState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    if (!resultReported) {
                        observer.onConnectResult(true, connectFailedReason.kNone);
                    }
                    handler.removeCallbacks(connectTimeoutTask);
                    state = State.kConnected;
                    observer.onConnectStateChange(state);
                } else if (connectState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    // For example, if lastScoState is CONNECTING and the intent says DISCONNECTED
                    // with previous CONNECTING, the attempt fails with kFailed and the state
                    // becomes kDisconnected.
                    if (previousState != SCO_STATE_UNSET
                            && lastScoState != SCO_STATE_UNSET
                            && previousState == lastScoState
                            && !fromUserPause) {
                        AudioLogger.logInfo(BASE_TAG, "onReceiveForBluetooth unable to connect");
                        if (!resultReported) {
                            observer.onConnectResult(false, connectFailedReason.kFailed);
                        }
                        handler.removeCallbacks(connectTimeoutTask);
                        state = State.kDisconnected;
                        observer.onConnectStateChange(state);
                    }
                }
            } else if (state == State.kConnected) {
                if (connectState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    // The same sequence check applies here, but without the pause exception, so
                    // any seen-in-sequence drop disconnects.
                    if (previousState != SCO_STATE_UNSET
                            && lastScoState != SCO_STATE_UNSET
                            && previousState == lastScoState) {
                        state = State.kDisconnected;
                        observer.onConnectStateChange(state);
                    }
                }
            } else if (state == State.kDisconnected) {
                // A reconnect from kDisconnected only updates the state; no connect result is
                // sent.
                if (connectState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    state = State.kConnected;
                    observer.onConnectStateChange(state);
                }
            }
            // Recorded for every broadcast that passed the skip filter, even those that caused no
            // transition, so the next sequence check compares against it.
            lastScoState = connectState;
            MethodTracer.o(70068);
        }

        @Override
        public void onReceiveForWiredHeadset(Context context, Intent intent) {
        }

        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            MethodTracer.i(70066);
            handler.post(() -> handleDevicesRemoved(removedDevices));
            MethodTracer.o(70066);
        }

        // Only the first SCO device in the array is acted on, because the loop breaks after it. If
        // the state is kNone or kDisconnected, nothing changes.
        public final void handleDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            MethodTracer.i(70067);
            AudioLogger.logInfo(BASE_TAG, "onAudioDevicesRemoved state:" + state);
            for (AudioDeviceInfo info : removedDevices) {
                if (info.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    continue;
                }

                AudioLogger.logInfo(BASE_TAG, "onAudioDevicesRemoved bluetooth sco already remove");
                if (state == State.kNone || state == State.kDisconnected) {
                    break;
                }

                if (state == State.kConnecting && !resultReported) {
                    observer.onConnectResult(false, connectFailedReason.kDeviceRemoved);
                }

                handler.removeCallbacks(connectTimeoutTask);
                state = State.kDisconnected;
                observer.onConnectStateChange(state);
                break;
            }
            MethodTracer.o(70067);
        }
    };

    /**
     * Reports kTimeout once, and only while still connecting. The state stays kConnecting, so a
     * later CONNECTED broadcast or route update can still reach kConnected, just without a second
     * result.
     */
    public Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(70069);
            AudioLogger.logInfo(BASE_TAG, "onBluetoothConnectTimeout state:" + state);

            if (state != BluetoothScoController.State.kConnecting) {
                MethodTracer.o(70069);
                return;
            }

            AudioLogger.logInfo(BASE_TAG, "onBluetoothConnectTimeout unable to connect");
            if (!resultReported) {
                observer.onConnectResult(false, connectFailedReason.kTimeout);
                resultReported = true;
            }
            MethodTracer.o(70069);
        }
    };

    /**
     * Switches the audio mode to communication, starts SCO, resets the sequence tracking and start
     * time, and re-arms the timeout. It does not change the state; each caller sets it.
     */
    public final void connectBluetoothSco() {
        MethodTracer.i(70078);
        AudioLogger.logInfo(BASE_TAG, "doConnect to connect bluetooth...");

        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
        lastScoState = SCO_STATE_UNSET;
        connectStartTime = System.currentTimeMillis();
        // Removing first keeps at most one timeout pending.
        handler.removeCallbacks(connectTimeoutTask);
        handler.postDelayed(connectTimeoutTask, connectTimeoutMs);
        MethodTracer.o(70078);
    }

    public State getCurrentState() {
        MethodTracer.i(70076);
        checkThread();
        State current = state;
        MethodTracer.o(70076);
        return current;
    }

    /**
     * Acts by current state: kNone and kDisconnected begin a fresh attempt, and kConnecting either
     * restarts after a timeout or just extends the timer.
     */
    public void startConnect() {
        MethodTracer.i(70074);
        AudioLogger.logInfo(BASE_TAG, "startConnect state: " + state);
        checkThread();

        if (state == State.kNone) {
            resultReported = false;
            deviceMonitor.addReceiver(receiver);
            connectBluetoothSco();
            state = State.kConnecting;
            observer.onConnectStateChange(state);
        } else if (state == State.kConnecting) {
            if (resultReported) {
                resultReported = false;
                connectBluetoothSco();
            } else {
                handler.removeCallbacks(connectTimeoutTask);
                handler.postDelayed(connectTimeoutTask, connectTimeoutMs);
            }
        } else if (state == State.kConnected) {
            // In kConnected, if route info is known and Bluetooth is preferred but audio is not
            // actually on Bluetooth, SCO is stopped and restarted. Otherwise success is reported
            // right away.
            if (preferBluetooth && routerType != null) {
                if (routerType != BaseAudioRouterType.bluetooth || !bluetoothRouted) {
                    audioManager.stopBluetoothSco();
                    resultReported = false;
                    connectBluetoothSco();
                    state = State.kConnecting;
                    observer.onConnectStateChange(state);
                } else {
                    observer.onConnectResult(true, connectFailedReason.kNone);
                }
            } else {
                observer.onConnectResult(true, connectFailedReason.kNone);
            }
        } else if (state == State.kDisconnected) {
            resultReported = false;
            connectBluetoothSco();
            state = State.kConnecting;
            observer.onConnectStateChange(state);
        }
        AudioLogger.logInfo(BASE_TAG, "startConnect done");
        MethodTracer.o(70074);
    }

    /**
     * Returns to kNone from any state, without a state-change callback. Calling it in kNone does
     * nothing.
     */
    public void stopConnect() {
        MethodTracer.i(70075);
        AudioLogger.logInfo(BASE_TAG, "stopConnect state: " + state);
        checkThread();

        if (state != State.kNone) {
            deviceMonitor.removeReceiver(receiver);
            // Clears the timeout and any posted broadcast or device tasks that have not run yet.
            handler.removeCallbacksAndMessages(null);
            audioManager.stopBluetoothSco();
            resultReported = false;
            state = State.kNone;
            AudioLogger.logInfo(BASE_TAG, "stopConnect done");
        }
        MethodTracer.o(70075);
    }
}
