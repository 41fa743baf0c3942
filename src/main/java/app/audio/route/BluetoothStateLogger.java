/*
 * Turns Bluetooth adapter, connection, headset audio and SCO state integers, and the broadcast
 * intents that carry them, into short readable strings for logs. It also checks whether the
 * process holds the Bluetooth permission that applies to the running API level. Every method is
 * static and keeps no state. describeIntent picks one of the state-to-string helpers by the
 * intent's action and formats both the current and the previous state extras. The permission check
 * writes a warning through AudioLogger only when the permission is missing.
 */
package app.audio.route;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;

import java.util.Map;
import java.util.Set;

public class BluetoothStateLogger {

    /**
     * Maps an AudioManager SCO audio state to a word. Any other value falls through to the unknown
     * text with the number appended, including the -1 that describeIntent passes when the extra is
     * absent, which gives "unknow state:-1".
     */
    public static String scoAudioStateToString(int state){
        if(state == AudioManager.SCO_AUDIO_STATE_CONNECTED){
            return "connected";
        } else if(state == AudioManager.SCO_AUDIO_STATE_CONNECTING){
            return "connecting";
        } else if(state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED){
            return "disconnected";
        } else if(state == AudioManager.SCO_AUDIO_STATE_ERROR){
            return "error";
        } else {
            return "unknow state:"+state;
        }
    }

    /**
     * Renders the map as [(key,value)(key,value)] with no separator between pairs, in the map's
     * own key order. Null or empty input returns an empty string, not "[]". Each key is cast to
     * BaseAudioRouterType by the loop, so a key of any other type throws ClassCastException.
     */
    public static String mapToString(Map nameMap){
        StringBuilder builder = new StringBuilder();
        if(nameMap == null || nameMap.size() <=0){
            return builder.toString();
        }
        builder.append("[");
        for(BaseAudioRouterType type: (Set<BaseAudioRouterType>) nameMap.keySet()){
            builder.append("(");
            builder.append(type);
            builder.append(",");
            // A key with a null value is appended as the text "null".
            builder.append(nameMap.get(type));
            builder.append(")");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Maps the four BluetoothAdapter power states to text; any other value, such as the -1 default
     * from describeIntent, gives the unknown text with the number.
     */
    public static String adapterStateToString(int state){
        if(state == BluetoothAdapter.STATE_OFF){
            return "off";
        }else if(state == BluetoothAdapter.STATE_TURNING_OFF){
            return "turing off";
        }else if(state == BluetoothAdapter.STATE_ON){
            return "on";
        }else if(state == BluetoothAdapter.STATE_TURNING_ON){
            return "turing on";
        }else {
            return "unknow state:"+state;
        }
    }


    /**
     * Used for the adapter's connection-state extras, which use the connecting, connected,
     * disconnecting and disconnected constants.
     */
    public static String connectionStateToString(int state){
        if(state == BluetoothAdapter.STATE_CONNECTED){
            return "connected";
        } else if(state == BluetoothAdapter.STATE_CONNECTING){
            return "connecting";
        } else  if(state == BluetoothAdapter.STATE_DISCONNECTED){
            return "disconnected";
        } else  if(state == BluetoothAdapter.STATE_DISCONNECTING){
            return "disconnecting";
        } else {
            return "unknow state:"+ state;
        }
    }
    /**
     * The headset audio state set has no disconnecting value, so only three states are named here.
     */
    public static String profileStateToString(int state){
        if(state == BluetoothHeadset.STATE_AUDIO_CONNECTED){
            return "connected";
        } else if(state == BluetoothHeadset.STATE_AUDIO_CONNECTING){
            return "connecting";
        } else  if(state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED){
            return "disconnected";
        } else {
            return "unknow state:"+ state;
        }
    }

    /**
     * Output starts with "action:<action> " and each label adds its own leading space, giving for
     * example "action:X  extraState:connected extraPreviousState:disconnected". The intent must
     * carry a non-null action, because equals is called on it. Missing extras read as -1 and show
     * as unknown.
     */
    public static String describeIntent(Intent intent){
        StringBuilder builder = new StringBuilder();
        builder.append("action:");
        builder.append(intent.getAction());
        builder.append(" ");
        if(intent.getAction().equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)){
            builder.append(" extraState:");
            builder.append(profileStateToString(intent.getIntExtra(BluetoothHeadset.EXTRA_STATE,-1)));
            builder.append(" extraPreviousState:");
            builder.append( profileStateToString(intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE,-1)));
        } else if(intent.getAction().equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)){
            builder.append(" extraConnectState:");
            builder.append(BluetoothStateLogger.connectionStateToString(intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,-1)));
            builder.append(" extraPreviousConnectState:");
            builder.append(BluetoothStateLogger.connectionStateToString(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE,-1)));
        } else if(intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
            builder.append(" extraState:");
            builder.append(BluetoothStateLogger.adapterStateToString(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,-1)));
            builder.append(" extraPreviousState:");
            builder.append(BluetoothStateLogger.adapterStateToString(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE,-1)));
        } else if(intent.getAction().equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)){
            builder.append(" extraScoAudioState:");
            builder.append(scoAudioStateToString(intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE,-1)));
            builder.append(" extraScoAudioPreviousState:");
            builder.append(scoAudioStateToString(intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE,-1)));

        } else {
            // An unrecognized action still returns the action prefix, followed by this marker.
            builder.append("not support parse");
        }
        return builder.toString();
    }

    /**
     * Below API level M, permissions are granted at install time, so the method returns true
     * without a check. From S on, BLUETOOTH_CONNECT is checked; between M and S, the legacy
     * BLUETOOTH permission is checked. checkCallingOrSelfPermission counts a grant held by either
     * the calling process or this one.
     */
    public static boolean hasBluetoothPermission(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            return true;
        } else {
            // The initial true is always overwritten by one of the two branches below.
            boolean hasPermission = true;
            if (sdkInt >= Build.VERSION_CODES.S) {
                // Android 12 及以上
                hasPermission = context.checkCallingOrSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // Android 12 以下
                hasPermission = context.checkCallingOrSelfPermission(android.Manifest.permission.BLUETOOTH)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (!hasPermission) {
                // The warning includes the SDK level, so a log shows which of the two permissions
                // was checked.
                AudioLogger.logWarn("hasBluetoothPermissions", "[am][base][device][bt] hasBluetoothPermission false. sdk_int:" + sdkInt);
                return false;
            } else {
                return true;
            }
        }
    }
}
