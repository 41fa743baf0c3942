package com.dorvinia.cylavik.utilities;

/**
 * Told by BluetoothReceiver when the Bluetooth headset's audio state changes.
 */
public interface AudioStateListener {

    void onAudioDeviceStateChanged();
}
