/*
 * Holds the system registrations for device and headset events behind a synchronized start/stop
 * pair and passes each event to a copy-on-write receiver list. Receivers can be added or removed
 * whether or not the monitor is started. An event reaches only the receivers present when its
 * delivery begins. start must come before stop for anything to be unregistered.
 */
package com.dorvinia.cylavik.utilities.audiomanager.base;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.dorvinia.cylavik.audio.AudioLogger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the system for audio devices coming and going (AudioDeviceCallback where the system has
 * it) and for bluetooth and wired headset broadcasts, and hands each event to every added
 * receiver. Receivers are called on the thread the system delivers on (the main thread); they
 * post to their own looper.
 */
public class AudioDeviceMonitor {

    private static final String TAG = "AudioDeviceMonitor";

    public interface Receiver {
        void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices);

        void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices);

        void onReceiveForBluetooth(Context context, Intent intent);

        void onReceiveForWiredHeadset(Context context, Intent intent);
    }

    public final Context context;
    public final AudioManager audioManager;
    /**
     * Copy-on-write, so the dispatch loops iterate a snapshot and a receiver may add or remove
     * itself from inside a callback.
     */
    public final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();
    /**
     * Guarded by this. It keeps start and stop from registering twice or from unregistering what
     * was never registered, which Context.unregisterReceiver rejects with an exception.
     */
    public boolean started = false;

    public AudioDeviceMonitor(Context context, AudioManager audioManager) {
        this.context = context;
        this.audioManager = audioManager;
    }

    /**
     * Device added/removed callbacks come only from API 23 on; before that, strategies work from
     * the broadcasts alone.
     */
    public boolean isAudioDeviceCallbackSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void addReceiver(Receiver receiver) {
        // A receiver already in the list is not added again, so it gets each event once.
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void removeReceiver(Receiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        AudioLogger.logInfo(TAG, "start");
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        // All three actions reach onReceiveForBluetooth; receivers tell them apart by
        // intent.getAction().
        bluetoothFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        context.registerReceiver(bluetoothReceiver, bluetoothFilter);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the current plug state is delivered soon
        // after registering.
        context.registerReceiver(wiredHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        if (isAudioDeviceCallbackSupported()) {
            // A null handler makes the system call back on the main looper. On registration, the
            // system also reports the devices already connected as added.
            audioManager.registerAudioDeviceCallback(deviceCallback, null);
        }
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        AudioLogger.logInfo(TAG, "stop");
        // Unregisters in reverse order of start, under the same API check, so the callback is
        // removed only where it was added.
        if (isAudioDeviceCallbackSupported()) {
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
        }
        context.unregisterReceiver(bluetoothReceiver);
        context.unregisterReceiver(wiredHeadsetReceiver);
        started = false;
    }

    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each receiver runs inline on the delivering thread, so a slow receiver delays the
            // ones after it.
            for (Receiver receiver : receivers) {
                receiver.onReceiveForBluetooth(context, intent);
            }
        }
    };

    public final BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (Receiver receiver : receivers) {
                receiver.onReceiveForWiredHeadset(context, intent);
            }
        }
    };

    public final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            for (Receiver receiver : receivers) {
                receiver.onAudioDevicesAdded(addedDevices);
            }
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            for (Receiver receiver : receivers) {
                receiver.onAudioDevicesRemoved(removedDevices);
            }
        }
    };
}
