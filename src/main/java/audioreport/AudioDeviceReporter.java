/*
 * Sends each audio device event as a small JSON object, posted under an action name through one
 * shared route-event helper; getInstance returns the single instance.
 */
package audioreport;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.utilities.audiomanager.AudioDeviceRouteRDSHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the device events AudioManagerImpl sees (devices added and removed, headset plugs,
 * bluetooth audio state, speakerphone) as audio device route events.
 */
public class AudioDeviceReporter {

    private static final String TAG = "AudioDeviceReporter";

    private static final AudioDeviceReporter INSTANCE = new AudioDeviceReporter();

    private final AudioDeviceRouteRDSHelper rdsHelper = new AudioDeviceRouteRDSHelper("AudioManagerImpl");

    public static AudioDeviceReporter getInstance() {
        return INSTANCE;
    }

    /**
     * devices is put as given; a null string leaves the key out of the object.
     */
    public void reportDevicesAdded(String devices) {
        report("devicesAdded", "devices", devices);
    }

    public void reportDevicesRemoved(String devices) {
        report("devicesRemoved", "devices", devices);
    }

    public void reportHeadsetPlug(boolean plugged) {
        report("headsetPlug", "plugged", plugged);
    }

    public void reportSpeakerphone(boolean on) {
        report("speakerphone", "isSpeaker", on);
    }

    /**
     * Unlike the single-key reports, this one carries both the numeric state and the device name.
     */
    public void reportBluetoothAudioState(int state, String deviceName) {
        JSONObject info = new JSONObject();
        try {
            info.put("state", state);
            info.put("deviceName", deviceName);
        } catch (JSONException e) {
            AudioLogger.logError(TAG, "bluetoothAudioState put failed: " + e.getMessage());
        }
        rdsHelper.post("bluetoothAudioState", info);
    }

    /**
     * A failed put is only logged: the event is still posted with the key missing, so
     * devicesAdded, for example, goes out with an empty object.
     */
    private void report(String action, String key, Object value) {
        JSONObject info = new JSONObject();
        try {
            info.put(key, value);
        } catch (JSONException e) {
            AudioLogger.logError(TAG, action + " put failed: " + e.getMessage());
        }
        rdsHelper.post(action, info);
    }
}
