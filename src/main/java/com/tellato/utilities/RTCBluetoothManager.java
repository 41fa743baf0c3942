package com.tellato.utilities;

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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.webrtc.ThreadUtils;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Tracks whether a Bluetooth SCO headset can carry call audio and drives the SCO link. All state
 * is read and written only on the main thread, so there is no locking.
 */
public class RTCBluetoothManager {
  /** The different Bluetooth audio SCO states. */
  public enum State {
    UNINITIALIZED,
    ERROR,
    HEADSET_UNAVAILABLE,
    HEADSET_AVAILABLE,
    SCO_DISCONNECTING,
    SCO_CONNECTING,
    SCO_CONNECTED
  }

  private static final String TAG = "RTCBluetoothManager";

  // Timeout interval for starting audio to a Bluetooth SCO device.
  private static final int BLUETOOTH_SCO_TIMEOUT_MS = 5000;
  // Maximum number of SCO connection attempts.
  private static final int MAX_SCO_CONNECTION_ATTEMPTS = 3;


  int scoConnectionAttempts;


  private final Runnable bluetoothTimeoutRunnable = () -> bluetoothTimeout();
  private final Context apprtcContext;
  private final RtcAudioManager apprtcAudioManager;
  private final AudioManager audioManager;
  private final Handler handler;

  // Handles Bluetooth SCO audio state events.
  private final BroadcastReceiver bluetoothHeadsetReceiver;

  // Current connection state.
  private State bluetoothState;
  private final AudioDeviceCallback mAudioDeviceCallback = createAudioDeviceCallback();

  /** Receiver which handles changes in the Bluetooth SCO audio state. */
  public class BluetoothHeadsetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Only the outer class creates this receiver.
     */
    private BluetoothHeadsetBroadcastReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
      // Every return path calls MethodTracer.o with the same id passed to MethodTracer.i.
      MethodTracer.i(85714);
      // Ignores broadcasts that arrive after stop().
      if (bluetoothState == State.UNINITIALIZED) {
        MethodTracer.o(85714);
        return;
      }
      final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
      if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
        // The timer is cancelled before the state check, so a late CONNECTED broadcast still stops
        // a pending timeout.
        cancelTimer();
        if (bluetoothState == State.SCO_CONNECTING) {
          bluetoothState = State.SCO_CONNECTED;
          // Resetting on success means the attempt cap only counts consecutive failures.
          scoConnectionAttempts = 0;
          updateAudioDeviceState();
        } else {
          Log.w(TAG, "[bluetooth] onReceive bluetoothState unexpected " + bluetoothState);
        }
      } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
        // Ignore the sticky broadcast delivered right after registration.
        if (isInitialStickyBroadcast()) {
          MethodTracer.o(85714);
          return;
        }
        // The state is not changed here. The audio manager re-reads availability instead.
        updateAudioDeviceState();
      }
      MethodTracer.o(85714);
    }
  }

  /**
   * Creates the callback that tracks Bluetooth SCO devices being added or removed.
   */
  private AudioDeviceCallback createAudioDeviceCallback() {
    MethodTracer.i(85718);
    AudioDeviceCallback emojiMsgEditor = new AudioDeviceCallback() {
      @Override
      public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        MethodTracer.i(85712);
        // Connecting SCO can itself report an SCO device as added. Returning here keeps that from
        // knocking the state back to HEADSET_AVAILABLE mid-connection.
        if (bluetoothState == State.SCO_CONNECTING || bluetoothState == State.SCO_CONNECTED) {
          Log.w(TAG, "[bluetooth] onAudioDevicesAdded ret cos bluetoothState=" + bluetoothState);
          MethodTracer.o(85712);
          return;
        }
        WebRtcAudioUtils.LogAudioDeviceInfo(TAG, addedDevices);
        for (AudioDeviceInfo s : addedDevices) {
          if (s.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            bluetoothState = State.HEADSET_AVAILABLE;
            updateAudioDeviceState();
            break;
          }
        }
        MethodTracer.o(85712);
      }

      @Override
      public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        MethodTracer.i(85713);
        WebRtcAudioUtils.LogAudioDeviceInfo(TAG, removedDevices);
        for (AudioDeviceInfo s : removedDevices) {
          if (s.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            // Must run before the state is overwritten, because stopScoAudio() acts only in
            // SCO_CONNECTING or SCO_CONNECTED.
            stopScoAudio();
            bluetoothState = State.HEADSET_UNAVAILABLE;
            updateAudioDeviceState();
            break;
          }
        }
        MethodTracer.o(85713);
      }
    };
    MethodTracer.o(85718);
    return emojiMsgEditor;
  }

  private void registerAudioPlug(boolean aEnable) {
    MethodTracer.i(85717);
    if (audioManager == null) {
      MethodTracer.o(85717);
      return;
    }

    if (aEnable) {
      // Replays the outputs already present before registering, so a headset paired before start()
      // moves the state to HEADSET_AVAILABLE without waiting for a change. This relies on start()
      // having set HEADSET_UNAVAILABLE first.
      mAudioDeviceCallback.onAudioDevicesAdded(
              audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
      audioManager.registerAudioDeviceCallback(mAudioDeviceCallback, null);
    } else {
      audioManager.unregisterAudioDeviceCallback(mAudioDeviceCallback);
    }
    MethodTracer.o(85717);
  }

  public static RTCBluetoothManager create(Context context,
      RtcAudioManager aRtcAudioManager) {
    MethodTracer.i(85719);
    RTCBluetoothManager manager = new RTCBluetoothManager(context, aRtcAudioManager);
    MethodTracer.o(85719);
    return manager;
  }

  public RTCBluetoothManager(Context context, RtcAudioManager aRtcAudioManager) {
    // Construction and every public call must happen on the main thread. The handler also uses the
    // main looper, so the timeout runs there too.
    ThreadUtils.checkIsOnMainThread();
    apprtcContext = context;
    apprtcAudioManager = aRtcAudioManager;
    audioManager = getAudioManager(context);
    bluetoothState = State.UNINITIALIZED;

    bluetoothHeadsetReceiver = new BluetoothHeadsetBroadcastReceiver();
    handler = new Handler(Looper.getMainLooper());
  }

  /** Returns the internal state. */
  public State getState() {
    MethodTracer.i(85727);
    ThreadUtils.checkIsOnMainThread();
    MethodTracer.o(85727);
    return bluetoothState;
  }

  public void start() {
    MethodTracer.i(85728);
    ThreadUtils.checkIsOnMainThread();

    // start() is a no-op unless the manager is stopped.
    if (bluetoothState != State.UNINITIALIZED) {
      Log.w(TAG, "[bluetooth] start return cos bluetoothState=" + bluetoothState);
      MethodTracer.o(85728);
      return;
    }

    // Reset the number of SCO connection attempts.
    scoConnectionAttempts = 0;

    // Bail out if Bluetooth SCO audio can't be used off call.
    if (audioManager != null && !audioManager.isBluetoothScoAvailableOffCall()) {
      Log.e(TAG, "[bluetooth] start bluetooth sco audio is not available off call");
      MethodTracer.o(85728);
      return;
    }

    // Change initial state to HEADSET_UNAVAILABLE. The audio device callback will update state.
    bluetoothState = State.HEADSET_UNAVAILABLE;

    // Register receiver for SCO audio state notifications.
    IntentFilter bluetoothHeadsetFilter = new IntentFilter();
    bluetoothHeadsetFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    registerReceiver(bluetoothHeadsetReceiver, bluetoothHeadsetFilter);
    registerAudioPlug(true);
    MethodTracer.o(85728);
  }

  /** Stops and closes all components related to Bluetooth audio. */
  public void stop() {
    MethodTracer.i(85729);
    ThreadUtils.checkIsOnMainThread();

    // These two calls run even when start() never got past its checks.
    registerAudioPlug(false);

    stopScoAudio();

    // The receiver is registered only once start() passes the off-call check. Unregistering it in
    // any other case is skipped.
    if (bluetoothState == State.UNINITIALIZED) {
      MethodTracer.o(85729);
      return;
    }
    // Unregister receiver for SCO audio state notifications.
    unregisterReceiver(bluetoothHeadsetReceiver);
    cancelTimer();
    bluetoothState = State.UNINITIALIZED;
    MethodTracer.o(85729);
  }

  /** Starts Bluetooth SCO connection with remote device. */
  public boolean startScoAudio() {
    MethodTracer.i(85730);
    ThreadUtils.checkIsOnMainThread();
    // With a cap of 3 and a 5000 ms timeout, three failed tries end further attempts. Only a
    // successful connect or a fresh start() clears this.
    if (scoConnectionAttempts >= MAX_SCO_CONNECTION_ATTEMPTS) {
      Log.e(TAG, "[bluetooth] startScoAudio return cos reach MAX_SCO_CONNECTION_ATTEMPTS");
      MethodTracer.o(85730);
      return false;
    }
    if (bluetoothState != State.HEADSET_AVAILABLE) {
      Log.e(TAG, "[bluetooth] startScoAudio return cos unavaliable, bluetoothState=" + bluetoothState);
      MethodTracer.o(85730);
      return false;
    }
    // Start BT SCO channel and wait for ACTION_SCO_AUDIO_STATE_UPDATED.
    bluetoothState = State.SCO_CONNECTING;
    if (audioManager != null) {
      audioManager.startBluetoothSco();
      audioManager.setBluetoothScoOn(true);
    }
    // Counted even when audioManager is null, so attempts still run out.
    scoConnectionAttempts++;
    startTimer();
    MethodTracer.o(85730);
    return true;
  }

  /** Stops Bluetooth SCO connection with remote device. */
  public void stopScoAudio() {
    MethodTracer.i(85731);
    ThreadUtils.checkIsOnMainThread();
    if (bluetoothState != State.SCO_CONNECTING && bluetoothState != State.SCO_CONNECTED) {
      MethodTracer.o(85731);
      return;
    }
    cancelTimer();
    if (audioManager != null) {
      audioManager.stopBluetoothSco();
      audioManager.setBluetoothScoOn(false);
    }
    // Nothing here leaves SCO_DISCONNECTING except a device-added callback or stop(). Until then,
    // startScoAudio() refuses to connect.
    bluetoothState = State.SCO_DISCONNECTING;
    MethodTracer.o(85731);
  }

  public AudioManager getAudioManager(final Context context) {
    MethodTracer.i(85732);
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    MethodTracer.o(85732);
    return audioManager;
  }

  /** Ensures that the audio manager updates its list of available audio devices. */
  private void updateAudioDeviceState() {
    MethodTracer.i(85720);
    ThreadUtils.checkIsOnMainThread();
    apprtcAudioManager.updateAudioDeviceState();
    MethodTracer.o(85720);
  }

  /** Starts timer which times out after BLUETOOTH_SCO_TIMEOUT_MS milliseconds. */
  private void startTimer() {
    MethodTracer.i(85721);
    ThreadUtils.checkIsOnMainThread();
    // One shared Runnable instance is used so that removeCallbacks() in cancelTimer() can find it.
    handler.postDelayed(bluetoothTimeoutRunnable, BLUETOOTH_SCO_TIMEOUT_MS);
    MethodTracer.o(85721);
  }

  /** Cancels any outstanding timer tasks. */
  private void cancelTimer() {
    MethodTracer.i(85722);
    ThreadUtils.checkIsOnMainThread();
    handler.removeCallbacks(bluetoothTimeoutRunnable);
    MethodTracer.o(85722);
  }

  /** Called when start of the BT SCO channel takes too long time. */
  private void bluetoothTimeout() {
    MethodTracer.i(85723);
    ThreadUtils.checkIsOnMainThread();
    // Guards against a timeout that was already queued when stop() ran.
    if (bluetoothState == State.UNINITIALIZED) {
      MethodTracer.o(85723);
      return;
    }
    Log.w(TAG, "[bluetooth] bluetoothTimeout bluetoothState=" + bluetoothState + " attempts: "
        + scoConnectionAttempts + " isScoOn: " + isScoOn());

    if (bluetoothState != State.SCO_CONNECTING) {
      // Only a pending SCO connection can time out.
      Log.w(TAG, "[bluetooth] bluetoothTimeout ret cos bluetoothState=" + bluetoothState);
      MethodTracer.o(85723);
      return;
    }
    // Leaves the state at SCO_DISCONNECTING.
    stopScoAudio();

    // Bluetooth SCO is no longer available; disable BT audio.
    updateAudioDeviceState();
    MethodTracer.o(85723);
  }

  /** Checks whether audio uses Bluetooth SCO. */
  private boolean isScoOn() {
    MethodTracer.i(85724);
    if (audioManager != null) {
      boolean bluetoothScoOn = audioManager.isBluetoothScoOn();
      MethodTracer.o(85724);
      return bluetoothScoOn;
    }
    MethodTracer.o(85724);
    return false;
  }

  // Registers a receiver with the application context.
  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    MethodTracer.i(85733);
    apprtcContext.registerReceiver(receiver, filter);
    MethodTracer.o(85733);
  }

  // Unregisters a receiver registered with registerReceiver().
  public void unregisterReceiver(BroadcastReceiver receiver) {
    MethodTracer.i(85734);
    apprtcContext.unregisterReceiver(receiver);
    MethodTracer.o(85734);
  }

}
