/*
 * Tracks the phone's audio outputs and switches the playback and call route between speaker,
 * earpiece, wired headset and Bluetooth, using either SCO or A2DP. start() saves the system mode,
 * speaker and mute state, seeds the device set, and registers an AudioDeviceCallback on API 23+
 * plus a wired-headset receiver and a Bluetooth receiver; stop() removes these and restores the
 * saved values. The receivers and the callback write shared flags and sets (wiredHeadsetOn,
 * bluetoothAvailable, scoOn, scoAudioState, scoSets, wiredHeadSets), which getCurrentRouteType,
 * getDevices and isRouteSupported then read, and changes are reported through AudioManagerEvents.
 * Route values are DeviceRoute indexes held in routeType. While audioDeviceListenClosed is set,
 * most switching methods return without touching the system.
 */
package com.dorvinia.cylavik.utilities;

import org.webrtc.ThreadUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import audioroute.AudioRoute;

@Deprecated
public class RtcAudioManagerAll {
    public static final String TAG = "RtcAudioManagerAll";
    public static final String AUTO = "auto";
    public final String trueValue = "true";

    public static final String TRUE_VALUE = "true";
    public static final String FALSE_VALUE = "false";
    /**
     * Inner, non-static receiver registered in start() for ACTION_HEADSET_PLUG. It writes the
     * outer wiredHeadsetOn and wiredMicrophone fields and then rebuilds the device set and
     * notifies listeners through updateAudioDeviceState.
     */
    public class WiredHeadsetReceiver extends BroadcastReceiver {
        /**
         * These values are compared against the "state" and "microphone" extras of the plug
         * broadcast.
         */
        public static final int STATE_UNPLUGGED = 0;
        public static final int STATE_PLUGGED = 1;
        public static final int MIC_ABSENT = 0;
        public static final int MIC_PRESENT = 1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "state" extra defaults to unplugged, so an intent without it clears
            // wiredHeadsetOn.
            int state = intent.getIntExtra("state", STATE_UNPLUGGED);
            int microphone = intent.getIntExtra("microphone", MIC_ABSENT);
            String n = intent.getStringExtra("name");
            Logz.tag(TAG).i( "[am][device][receiver] WiredHeadsetReceiver.onReceive"
                    + " action=" + intent.getAction() + " state="
                    + (state == STATE_UNPLUGGED ? "unplugged" : "plugged") + " mic="
                    + (microphone == MIC_PRESENT ? "yes" : "no") + " n=" + n + " sb="
                    + isInitialStickyBroadcast());
            // Only the plugged value counts as connected; any other value is treated as unplugged.
            wiredHeadsetOn = (state == STATE_PLUGGED);
            wiredMicrophone=(microphone == MIC_PRESENT);
            // updateAudioDeviceState asserts the main thread. That holds here because a receiver
            // registered without a Handler runs onReceive on the main thread.
            updateAudioDeviceState();
        }
    }

    /**
     * Receiver for the Bluetooth actions set up in start(). Only the headset audio-state branch
     * and the SCO-state branch change fields; every other branch only logs.
     */
    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logz.tag(TAG).i("[am][bt][device][receiver] bt action = " + intent.getAction());
            String aciton = intent.getAction();
            switch (aciton) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    int bhState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
                    Logz.tag(TAG).i( "[am][bt][device][receiver] BluetoothReceiver headSet "
                            + "ACTION_CONNECTION_STATE_CHANGED " + bhState);
                    break;

                case BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED:
                    int astate = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
                    Logz.tag(TAG).i( "[am][bt][device][receiver] BluetoothReceiver "
                            + "ACTION_AUDIO_STATE_CHANGED " + astate);
                    // Disconnected clears scoOn, while connected or connecting sets it, and any
                    // other value leaves it as it was. scoOn is read together with scoAudioState
                    // by resetBluetooth, startSco and selectAudioDevice to decide whether SCO must
                    // be started.
                    if (astate == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                        scoOn = false;
                    } else if (astate == BluetoothHeadset.STATE_AUDIO_CONNECTED
                            || astate == BluetoothHeadset.STATE_AUDIO_CONNECTING) {
                        scoOn = true;
                    }
                    break;
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, BluetoothA2dp.STATE_DISCONNECTED);
                    Logz.tag(TAG).i( "[am][bt][device][receiver] BluetoothReceiver a2dp "
                            + "ACTION_CONNECTION_STATE_CHANGED " + state);
                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    int sstate = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,
                            BluetoothAdapter.STATE_DISCONNECTED);
                    Logz.tag(TAG).i( "[am][bt][device][receiver] BluetoothReceiver adpter "
                            + "ACTION_CONNECTION_STATE_CHANGED " + sstate);
                    break;
                case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                    // When the extra is missing the value is -1, which never equals
                    // SCO_AUDIO_STATE_CONNECTED, so no routing follows.
                    scoAudioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    // Called partly for its side effect: it can update bluetoothName and set
                    // needDeviceNotify when the connected audio device's name has changed.
                    String btName= getConnectedBtDeviceName();

                    Logz.tag(TAG).i("[am][bt][device][receiver] sco state = "
                            + scoAudioState + " isA2DP=" +isA2dp+" btName="+btName);
                    // scoAudioState has already been stored at this point, so it stays current
                    // while listening is closed; only the routing reaction below is skipped.
                    if (audioDeviceListenClosed.get()) {
                        Logz.tag(TAG).e("[am][bt][device][receiver] BluetoothReceiver CloseAudioDeviceListen true");
                        return;
                    }
                    // Once the SCO link is up, A2DP mode tears it down again through openA2dp,
                    // which also moves to normal mode. Otherwise SCO routing is switched on to
                    // match the connected link.
                    if (scoAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        if(isA2dp){
                            openA2dp();
                        } else {
                            audioManager.setBluetoothScoOn(true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Snapshot taken in start() and written back in stop() through setSpeakerphoneOn.
     */
    public boolean savedSpeakerphoneOn;
    /**
     * Snapshot taken in start() and written back in stop() through setMicrophoneMute.
     */
    public boolean savedMicrophoneMute;

    /**
     * Set by openA2dp and cleared by closeA2dp. While true, an SCO connection triggers openA2dp,
     * selectAudioDevice skips starting SCO, and hasBluetoothDevice reports false.
     */
    public boolean isA2dp=false;

    /**
     * These record whether the matching receiver is registered, so start() does not register twice
     * and stop() only unregisters what was registered. The helper methods take the flag by value,
     * so callers set it themselves after the call.
     */
    public volatile boolean bluetoothReceiverRegistered = false;
    public volatile boolean wiredReceiverRegistered = false;
    /**
     * Logical outputs kept in audioDevices and selectedAudioDevice, separate from the numeric
     * DeviceRoute indexes.
     */
    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH,NONE
    }

    /**
     * Listener passed to start() and cleared in stop(). onAudioDeviceChanged comes from
     * updateAudioDeviceState; onRouteChanged comes from onRouteChanged, forceNotify and the device
     * callback; onUpdateSpeaker comes from setSpeakerphoneOn on every call that isn't blocked by
     * the closed flag.
     */
    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);

        void onRouteChanged(int routeType);

        void enablePlayoutAndRecord(boolean enablePlayout);

        void onUpdateSpeaker(boolean isSpeaker);
    }

    /**
     * start() moves the state to RUNNING and stop() moves it back to UNINITIALIZED. start() does
     * nothing while RUNNING, and stop() does nothing in any other state.
     */
    public enum AudioManagerState {
        UNINITIALIZED, PREINITIALIZED, RUNNING
    }


    /**
     * Line outputs and USB headsets count as wired here, so toDeviceRoute and getDevices map them
     * to the headset route. TYPE_USB_DEVICE is not included and is treated as a speaker elsewhere.
     */
    public static boolean isWiredType(int type) {
        return type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || type == AudioDeviceInfo.TYPE_LINE_ANALOG
                || type == AudioDeviceInfo.TYPE_USB_HEADSET
                || type == AudioDeviceInfo.TYPE_LINE_DIGITAL;
    }

    /**
     * Last EXTRA_SCO_AUDIO_STATE received by BluetoothReceiver; it keeps the int default until the
     * first SCO broadcast arrives.
     */
    public int scoAudioState;
    /**
     * Written only by WiredHeadsetReceiver. It drives WIRED_HEADSET in audioDevices, hides the
     * earpiece in getDevices and gates the headset route in isRouteSupported.
     */
    public boolean wiredHeadsetOn = false;
    public boolean wiredMicrophone = false;
    /**
     * Set true when an SCO output appears in the device callback, and false only when the last SCO
     * id has been removed.
     */
    public boolean bluetoothAvailable=false;
    /**
     * Ids of the SCO outputs currently present. A non-empty set makes getCurrentRouteType report
     * Bluetooth in MODE_NORMAL.
     */
    public Set<Integer> scoSets=new HashSet<>();
    /**
     * Holds wired device types rather than ids. Two devices of one type count once, and removing
     * either one removes the type.
     */
    public Set<Integer> wiredHeadSets=new HashSet<>();
    /**
     * Holds its initial value until start() reads the real mode, which happens only when
     * audioManager is non-null; stop() hands it back to the system.
     */
    public int savedMode = -2;
    public final Context context;

    @Nullable
    public AudioManagerEvents events;
    @Nullable
    public AudioManager audioManager;
    public AudioManagerState state;
    public AudioDevice selectedAudioDevice;
    public AudioDevice defaultAudioDevice;
    public Set<AudioDevice> audioDevices = new HashSet<>();

    public BroadcastReceiver wiredHeadsetReceiver;
    public BroadcastReceiver bluetoothReceiver;
    /**
     * Toggled only by closeAudioDeviceListen. It is atomic so that receiver, callback and caller
     * threads all see the latest value.
     */
    public volatile AtomicBoolean audioDeviceListenClosed = new AtomicBoolean(false);
    /**
     * Current route as a DeviceRoute index. It is returned by getRouteType and passed to
     * events.onRouteChanged. switchCallRouter does not write it; it changes through
     * onRouteChanged, setRouteType and the reset methods.
     */
    public volatile int routeType = 2;
    /**
     * Kept as Object and cast to AudioDeviceCallback only inside API 23 checks. It stays null
     * while unregistered.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public Object audioDeviceCallback = null;
    /**
     * Name of the last connected audio/video Bluetooth device found by getConnectedBtDeviceName.
     * getDevices uses it to label the merged Bluetooth entry.
     */
    public String bluetoothName=null;
    /**
     * Set when the Bluetooth name changes, when devices are removed, when a wired device arrives
     * while SCO is present, and in forceNotify. Within this class it is cleared only through
     * setNeedDeviceNotify.
     */
    public volatile boolean needDeviceNotify=false;
    /**
     * Set just before SCO is started, so that onRouteChanged drops the single earpiece report the
     * system makes during the switch. Any other route change clears it.
     */
    public volatile boolean ignoreRouteChange=false;
    /**
     * Last raw device type given to onRouteChanged, so a repeated report of the same type is
     * ignored.
     */
    public volatile int systemRouteType=0;

    /**
     * Tracks the headset audio link reported by BluetoothReceiver and is reset to false by stop().
     */
    public volatile boolean scoOn=false;

    /**
     * Only stored and logged in this class.
     */
    public int trackMode=0;

    /**
     * Must run on the main thread. The receivers are created here but are registered only by
     * start(), and the default device is the speakerphone.
     */
    public RtcAudioManagerAll(Context context) {
        Logz.tag(TAG).i("[am] ctor");
        ThreadUtils.checkIsOnMainThread();
        this.context = context;
        // Can be null, which is why the field is @Nullable. Most methods check for null, but
        // setSpeakerphoneOn, setMicrophoneMute, isSpeakerphoneOn and logAudioState require it to
        // be present.
        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        wiredHeadsetReceiver = new WiredHeadsetReceiver();
        bluetoothReceiver =new BluetoothReceiver();
        state = AudioManagerState.UNINITIALIZED;
        defaultAudioDevice=AudioDevice.SPEAKER_PHONE;
        Logz.tag(TAG).i("[am] ctor defaultAudioDevice: " + defaultAudioDevice);
    }

    /**
     * Maps an AudioDeviceInfo type to a DeviceRoute index. Wired types are checked first, so
     * TYPE_USB_HEADSET becomes the headset route, while TYPE_USB_DEVICE becomes the speakerphone
     * route. Both Bluetooth types map to the Bluetooth route, and any unknown type returns -1.
     */
    public static int toDeviceRoute(int type){
        if (isWiredType(type)) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex();
        } else if (type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex();
        } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex();
        } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex();
        }else if (type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex();
        } else if (type == AudioDeviceInfo.TYPE_USB_DEVICE) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex();
        }
        return -1;
    }

    /**
     * Plain factory over the constructor, so the same main-thread requirement applies.
     */
    public static RtcAudioManagerAll create(Context context) {
        Logz.tag(TAG).i("[am] create");
        return new RtcAudioManagerAll(context);
    }

    /**
     * Returns a display label for the device's major Bluetooth class, or the fallback label when
     * the device is null or the class is not listed. The result is used only inside
     * getConnectedBtDeviceName's return string.
     */
    public final String getMajorDeviceClassName(BluetoothDevice bluetoothDevice){
        if (bluetoothDevice == null) {
            return "未知...";
        }
        switch (bluetoothDevice.getBluetoothClass().getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.AUDIO_VIDEO:
                // 音频/视频
                return "音频设备";
            case BluetoothClass.Device.Major.COMPUTER:
                return "电脑";
            case BluetoothClass.Device.Major.HEALTH:
                return "健康状况";
            case BluetoothClass.Device.Major.IMAGING:
                return "镜像";
            case BluetoothClass.Device.Major.MISC:
                return "麦克风";
            case BluetoothClass.Device.Major.NETWORKING:
                return "网络";
            case BluetoothClass.Device.Major.PERIPHERAL:
                return "外部设备";
            case BluetoothClass.Device.Major.PHONE:
                return "电话";
            case BluetoothClass.Device.Major.TOY:
                return "玩具";
            case BluetoothClass.Device.Major.WEARABLE:
                return "穿戴设备";
            case BluetoothClass.Device.Major.UNCATEGORIZED:
                return "未知的";
            default:
                return "未知...";
        }
    }

    /**
     * Returns a display label for the full Bluetooth device class; some classes share one label. A
     * null device or an unlisted class gives the fallback label.
     */
    public final String getDeviceClassName(BluetoothDevice bluetoothDevice){
        if( bluetoothDevice == null){
            return "未知的...";
        }
        switch (bluetoothDevice.getBluetoothClass().getDeviceClass()){
            case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
                return "录像机";
            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                return "车载设备";
            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                return "蓝牙耳机";
            case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
                return "麦克风";
            case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                return "扬声器";
            case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                return "头戴式受话器";
            case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
                return "打印机";
            case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
                return "BOX";
            case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
                return "高保真音频设备";
            case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
                return "未知的";
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
                return "照相机录像机";
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
                return "conferencing";
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
                return "显示器和扬声器";
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
            case BluetoothClass.Device.TOY_GAME:
                return "游戏";
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
            case BluetoothClass.Device.TOY_CONTROLLER:
                return "可穿戴设备";
            case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                return "录像机";
            case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                return "可穿戴耳机";
            case BluetoothClass.Device.COMPUTER_DESKTOP:
                return "电脑桌面";
            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                return "手提电脑或Pad";
            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                return "微型电脑";
            case BluetoothClass.Device.COMPUTER_LAPTOP:
                return "便携式电脑";
            case BluetoothClass.Device.COMPUTER_SERVER:
                return "电脑服务";
            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                return "未知的电脑设备";
            case BluetoothClass.Device.COMPUTER_WEARABLE:
                return "可穿戴的电脑";
            case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
                return "健康状态数据";
            case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
                return "健康状态-血压";
            case BluetoothClass.Device.HEALTH_GLUCOSE:
                return "健康状态葡萄糖";
            case BluetoothClass.Device.HEALTH_THERMOMETER:
                return "健康状态体温计";
            case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
                return "健康状态脉搏血氧计";
            case BluetoothClass.Device.HEALTH_PULSE_RATE:
                return "健康状态脉搏速来";
            case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
                return "未知健康状态设备";
            case BluetoothClass.Device.HEALTH_WEIGHING:
                return "健康状态体重";
            case BluetoothClass.Device.PHONE_CELLULAR:
                return "手机";
            case BluetoothClass.Device.PHONE_CORDLESS:
                return "无线设备";
            case BluetoothClass.Device.PHONE_ISDN:
                return "手机服务数据网";
            case BluetoothClass.Device.PHONE_SMART:
                return "手机卫星";
            case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
                return "手机调节器";
            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                return "未知手机";
            case BluetoothClass.Device.TOY_VEHICLE:
                return "vehicle";
            case BluetoothClass.Device.TOY_ROBOT:
                return "玩具遥控器";
            case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
                return "玩具doll_action_figure";
            case BluetoothClass.Device.TOY_UNCATEGORIZED:
                return "玩具未知设备";
            case BluetoothClass.Device.WEARABLE_GLASSES:
                return "可穿戴眼睛";
            case BluetoothClass.Device.WEARABLE_HELMET:
                return "可穿戴头盔";
            case BluetoothClass.Device.WEARABLE_JACKET:
                return "可穿戴上衣";
            case BluetoothClass.Device.WEARABLE_PAGER:
                return "客串点寻呼机";
            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                return "手腕监听设备";
            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
                return "未知的可穿戴设备";
            default:
                return "未知的...";

        }

    }




    /**
     * Returns "CLOSE" when the adapter is absent or disabled. Otherwise it describes the first
     * bonded device, in iteration order, that is connected and has the AUDIO_VIDEO major class,
     * and returns "UNKNOWN" when none qualifies or anything throws. On a new name it also updates
     * bluetoothName and sets needDeviceNotify.
     */
    public String getConnectedBtDeviceName() {
        try {
            // 获得本机蓝牙设备
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if(bluetoothAdapter == null || !bluetoothAdapter.isEnabled()){
                return "CLOSE";
            } else {
                Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice bluetoothDevice : devices) {
                    // isConnected is a hidden API, reached by reflection
                    try {
                        Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                        isConnectedMethod.setAccessible(true);
                        boolean isConnected = (boolean) isConnectedMethod.invoke(bluetoothDevice);
                        if (isConnected) {
                            int majorDeviceClass = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
                            String name=bluetoothDevice.getName();
                            Logz.tag(TAG).d("[bt][device] getConnectedBtDeviceName style:" + majorDeviceClass+" name:"+name);
                            if (majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                                Logz.tag(TAG).i("[bt][device] getConnectedBtDeviceName name:" + name);
                                // The null check means the first name ever seen triggers a
                                // notification, while finding the same name again does not.
                                if (bluetoothName==null||!bluetoothName.equals(name)) {
                                    bluetoothName = name;
                                    needDeviceNotify = true;
                                    Logz.tag(TAG).i("[bt][device] getConnectedBtDeviceName needDeviceNotify true");

                                }
                                return   "name:"+bluetoothName+" style:"+getMajorDeviceClassName(bluetoothDevice)+" type:"+getDeviceClassName(bluetoothDevice);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // getDevices treats an empty or "UNKNOWN" bluetoothName as missing and falls back
                // to the A2DP product name.
                return "UNKNOWN";
            }
        }catch (Exception e){
            e.printStackTrace();
            return "UNKNOWN";
        }

    }
    
    /*
     *根据AudioDeviceInfo#getId获取路由
     *
     */
    public int getCurrentCustomRouteFromId(int id) {
        // Finds the output whose AudioDeviceInfo id equals the argument and maps its type through
        // toDeviceRoute. Returns -1 below API 23, without audioManager, when no output matches, or
        // when the type is unmapped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || audioManager == null) {
            return -1;
        }
        Logz.tag(TAG).i( "[device] getCurrentCustomRouteFromId id:" + id);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : devices) {
            int deviceId = deviceInfo.getId();
            if (deviceId == id) {
                return toDeviceRoute(deviceInfo.getType());
            }
        }
        return -1;
    }
    /*
     *根据路由id来获取AudioDeviceInfo#getId来*相同*再获取路由
     *
     */
    public int getCurrentCustomRouteTypeFromId(int routeId) {
        // Does the same id lookup as getCurrentCustomRouteFromId, but logs every output it
        // compares.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || audioManager == null) {
            return -1;
        }
        Logz.tag(TAG).i( "[device] getCurrentCustomRouteTypeFromId id:" + routeId);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : devices) {
            int id = deviceInfo.getId();
            Logz.tag(TAG).i( "[device] getCurrentCustomRouteTypeFromId deviceId:" + id + " id:" + routeId);
            if (id == routeId) {
                return toDeviceRoute(deviceInfo.getType());
            }
        }
        return -1;
    }

    /**
     * Reads the mode, turns it into a stream number using the swap described below, then calls
     * AudioManager.getDevicesForStream through reflection. Any exception, including a missing
     * method or a null audioManager, returns 0.
     */
    public int getDevicesForStream() {
        try {
            int mode = audioManager.getMode();
            // the mode value is swapped between 3 and 0 before being passed on as the stream type
            int streamType = mode;
            if (mode == 3) {
                streamType = 0;
            } else if (mode == 0) {
                streamType = 3;
            }
            Method method = AudioManager.class.getMethod("getDevicesForStream", new Class[]{Integer.TYPE});
            return ((Integer) method.invoke(audioManager, new Object[]{Integer.valueOf(streamType)})).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps the logical AudioDevice to its DeviceRoute index; NONE returns -1. A null argument
     * throws when it is logged.
     */
    public int getCurrentRoute(AudioDevice audioDeviceSelect) {
        Logz.tag(TAG).i( "[device] getCurrentRoute:" + audioDeviceSelect.toString());
        if (audioDeviceSelect == AudioDevice.WIRED_HEADSET) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET
                    .getIndex();
        } else if (audioDeviceSelect == AudioDevice.BLUETOOTH) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE
                    .getIndex();
        } else if (audioDeviceSelect == AudioDevice.EARPIECE) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE
                    .getIndex();
        } else if (audioDeviceSelect == AudioDevice.SPEAKER_PHONE) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE
                    .getIndex();
        } else {
            return -1;
        }
    }

    /**
     * Derives the route from live system state instead of from routeType. In call or communication
     * mode it checks SCO (which also needs bluetoothAvailable), then wired, then speaker, then
     * earpiece. In MODE_NORMAL it uses the callback-fed sets. In other modes it uses MediaRouter
     * on API 24+ and the A2DP flag below that. For example, in MODE_NORMAL with scoSets={7} and a
     * wired type present, the result is Bluetooth, because the SCO set is checked first.
     */
    public int getCurrentRouteType() {
        if (audioManager == null) {
            return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_UNKNOWN.getIndex();
        }
        int mode = audioManager.getMode();
        Logz.tag(TAG).i( "[am][device][mode] getCurrentRouteType mode:" + mode);
        boolean isInCall = mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_IN_CALL;

        if (audioManager == null) {
            if(context!=null) {
                audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            }
        }
        if (isInCall) {
            // Both the system SCO flag and bluetoothAvailable are required, so an SCO flag left on
            // after the device is gone falls through to wired, speaker or earpiece.
            if (audioManager.isBluetoothScoOn() && isBluetoothAvailable()) {
                Logz.tag(TAG).w("[am][device] getCurrentRouteType COMMUNICATION sco");
                  return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE
                        .getIndex();
            } else if (audioManager.isWiredHeadsetOn()) {
                Logz.tag(TAG).w("[am][device] getCurrentRouteType COMMUNICATION wired "+wiredMicrophone);
                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET
                        .getIndex();
            } else if (audioManager.isSpeakerphoneOn()) {
                Logz.tag(TAG).w("[am][device] getCurrentRouteType COMMUNICATION speaker");
                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE
                        .getIndex();
            } else {
                Logz.tag(TAG).w("[am][device] getCurrentRouteType COMMUNICATION else");
                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE
                            .getIndex();
            }

        } else {
            // Uses scoSets and wiredHeadSets rather than AudioManager flags. Only the device
            // callback fills those sets, so they are empty before start() or below API 23, and the
            // result then falls to speaker or earpiece.
            if (mode == AudioManager.MODE_NORMAL) {
                if(scoSets.size()>0){
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType NORMAL sco");
                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE
                            .getIndex();
                } else if(wiredHeadSets.size()>0){
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType NORMAL wire "+wiredMicrophone);
                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET
                            .getIndex();
                } else {
                Logz.tag(TAG).w("[am][device] getCurrentRouteType NORMAL else");
                    return audioManager.isSpeakerphoneOn() ?
                            LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex() :
                            LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex();

                }
            }

            // Reached only for modes other than normal, in-call and in-communication, for example
            // while ringing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MediaRouter mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
                MediaRouter.RouteInfo info = mediaRouter.getSelectedRoute(1);
                int deviceType = info.getDeviceType();
                if (deviceType == MediaRouter.RouteInfo.DEVICE_TYPE_BLUETOOTH) {

                    Logz.tag(TAG).w("[am][device] getCurrentRouteType  >= 24 blue");

                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE
                            .getIndex();
                } else if (audioManager.isWiredHeadsetOn()) {
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType  >= 24 wire");
                    return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET
                            .getIndex();
                } else {
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType  >= 24 else");
                    return audioManager.isSpeakerphoneOn() ?
                            LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex() :
                            LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex();
                }
            }

                // Used below API 24, where the live MediaRouter query is skipped and the A2DP flag
                // takes the first check.
                if (audioManager.isBluetoothA2dpOn()) {
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType a2dp");
                        return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE
                                .getIndex();
                } else if (audioManager.isWiredHeadsetOn()) {
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType wire");
                        return LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET
                                .getIndex();

                } else {
                    Logz.tag(TAG).w("[am][device] getCurrentRouteType else");
                    return audioManager.isSpeakerphoneOn() ?
                            LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex() :
                            LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex();
                }


        }
    }
        /**
         * 得到输出设备
         */
        public AudioRoute[] getDevices() {
            // Builds the selectable outputs as AudioRoute(id, route index, label), with the entry
            // that matches routeType first. One pass classifies each output. A second step merges
            // SCO and A2DP into one entry and hides the wired entry while Bluetooth is listed,
            // then puts the current entry in front. Returns null below API 23 or without
            // audioManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (audioManager != null) {
                    AudioDeviceInfo[] deviceInfoList = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

                    List<AudioRoute> routeList = new ArrayList<>();
                    List<AudioRoute> a3RouteList = new ArrayList<>();

                    Logz.tag(TAG).i("[am][device][devices] getDevices currentRouteType:" + routeType);
                int currentRouteType = routeType;
                // Each index is the position in routeList at the moment its entry was added, or -1
                // if no output of that kind was seen. When several outputs share a kind, the last
                // one wins.
                int a2dpIndex = -1, scoIndex = -1, wireIndex = -1;
                // Entry whose route index equals the routeType snapshot. A later matching entry
                // replaces an earlier one, except for A2DP as noted below.
                AudioRoute currentRoute = null;
                for (int i = 0; i < deviceInfoList.length; i++) {
                    AudioDeviceInfo deviceInfo = deviceInfoList[i];
                    int type = deviceInfo.getType();
                    if (isWiredType(type)) {
                        Logz.tag(TAG).d("[am][device][devices] getDevices 有线耳机 " + type);
                        wireIndex = routeList.size();
                        AudioRoute audioRoute = new AudioRoute(deviceInfo.getId(),
                                LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex(),"有线耳机");
                        if (currentRouteType == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex()) {
                            currentRoute = audioRoute;
                        }
                        routeList.add(audioRoute);
                    } else {
                        // 扬声器
                        if (type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER || type == AudioDeviceInfo.TYPE_USB_DEVICE) {
                            Logz.tag(TAG).d("[am][device][devices] getDevices 扬声器 " + type);
                            AudioRoute audioRoute = new AudioRoute(deviceInfo.getId(),
                                    LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex(),"扬声器");
                            if (currentRouteType == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex()) {
                                currentRoute = audioRoute;
                            }
                            routeList.add(audioRoute);
                            // 蓝牙设备 A2DP
                        } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {


                            // A2DP is listed only when bluetoothAvailable is set, and only an SCO
                            // output appearing in the device callback sets it. An output list with
                            // A2DP but no SCO therefore shows no Bluetooth entry.
                            if (!isBluetoothAvailable()) {
                                Logz.tag(TAG).w("[am][bt][device][devices] getDevices a2dp蓝牙 is not exist bt");
                            } else {

                                String btName = deviceInfo.getProductName().toString();
                                a2dpIndex = routeList.size();
                                Logz.tag(TAG).d("[am][bt][device][devices] getDevices a2dp蓝牙 " + btName);
                                AudioRoute audioRoute = new AudioRoute(deviceInfo.getId(),
                                        LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex(),btName);
                                // A2DP becomes current only if no SCO entry came before it, while
                                // an SCO entry takes over at any position. For example, with
                                // outputs ordered [A2DP, SCO] the SCO entry ends up current.
                                if (scoIndex == -1 && currentRouteType == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex()) {
                                    currentRoute = audioRoute;
                                }
                                routeList.add(audioRoute);
                            }
                            // 蓝牙设备 SCO
                        } else if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                            if (!isBluetoothAvailable()) {
                                Logz.tag(TAG).w("[am][bt][device][devices] getDevices sco蓝牙 is not exist bt");
                            } else {
                                String btName = deviceInfo.getProductName().toString();
                                Logz.tag(TAG).d("[am][bt][device][devices] getDevices sco蓝牙 " + btName);
                                scoIndex = routeList.size();
                                AudioRoute audioRoute = new AudioRoute(deviceInfo.getId(),
                                        LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex(), btName);
                                if (currentRouteType == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex()) {
                                    currentRoute = audioRoute;
                                }
                                routeList.add(audioRoute);
                            }
                        } else if (type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                            // The earpiece is left out while the wired flag is set, so a plugged
                            // headset replaces it in the list.
                            if (isWiredHeadsetOn()) {
                                Logz.tag(TAG).w("[am][bt][device][devices] getDevices 听筒，but it is exist WireHeadPhone");
                            } else {
                                Logz.tag(TAG).d("[am][device][devices] getDevices 听筒");
                                AudioRoute audioRoute=new AudioRoute(deviceInfo.getId(),LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex(),"听筒");
                                if (currentRouteType == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex()) {
                                    currentRoute=audioRoute;
                                }
                                routeList.add(audioRoute);
                            }
                        }
                    }
                }
                if (currentRoute != null) {
                    // Merges the two Bluetooth entries into the SCO one. Example: [speaker, A2DP,
                    // SCO, wired] with current=SCO gives a2dpIndex=1 and wireIndex=3. The SCO
                    // entry is renamed, A2DP is removed, wireIndex becomes 2, the wired entry is
                    // dropped and SCO moves to the front, giving [SCO, speaker].
                    if (scoIndex != -1 && a2dpIndex != -1) {
                        String btName = bluetoothName;
                        AudioRoute a2dpRoute = routeList.get(a2dpIndex);
                        if (TextUtils.isEmpty(btName) || btName.equals("UNKNOWN")) {
                            btName = a2dpRoute.getName();
                        }
                        Logz.tag(TAG).i("[am][bt][device][devices] getDevices remove a2dp. btName:" + btName + "; routing:" + currentRouteType);
                        routeList.get(scoIndex).setName(btName);
                        if (currentRoute.getId() == routeList.get(scoIndex).getId()) {
                            currentRoute.setName(btName);
                        }
                        routeList.remove(a2dpRoute);
                        // Removing the A2DP entry shifts every later element down one place.
                        // Decrementing wireIndex keeps it pointing at the wired entry, and
                        // scoIndex is not read again after the removal.
                        if (wireIndex > a2dpIndex) {
                            wireIndex--;
                        }
                    }

                    // While any Bluetooth entry is listed, the wired entry is taken out of the
                    // list. If the wired entry is itself currentRoute, it still appears first,
                    // because it is added below from the local reference.
                    if (scoIndex != -1 || a2dpIndex != -1) {
                        AudioRoute wireRoute = wireIndex != -1 ? routeList.get(wireIndex) : null;
                        routeList.remove(null);
                        routeList.remove(wireRoute);
                        Logz.tag(TAG).i("[am][device][devices] getDevices sco remove:"+null+" "+null);
                    }
                    // The current entry goes first, and the other entries follow in device order
                    // after it is removed from routeList.
                    a3RouteList.add(currentRoute);
                    routeList.remove(currentRoute);
                } else if (currentRouteType == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex()) {
                    if (isWiredHeadsetOn() && wireIndex == -1) {
                        AudioRoute audioRoute = new AudioRoute(101, LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex(), "有线耳机");
                        a3RouteList.add(audioRoute);
                        Logz.tag(TAG).i("[am][device][devices] getDevices add wired " + wiredMicrophone);
                    }
                }
                a3RouteList.addAll(routeList);
                AudioRoute[] outputDeviceList = new AudioRoute[a3RouteList.size()];
                a3RouteList.toArray(outputDeviceList);
                return outputDeviceList;
            }
        }

        // Callers must handle null here, since this result is not an empty array.
        return null;
    }


    /**
     * Returns -1 when there is no audioManager, otherwise the system mode unchanged.
     */
    public int getMode() {
        if (audioManager != null) {
            int mode = audioManager.getMode();
            return mode;
        }
        return -1;
    }

    public int getRouteType() {
        return routeType;
    }

    /**
     * Main-thread only. The value is the last device chosen through selectAudioDevice,
     * setSelectedAudioDevice or start().
     */
    public AudioDevice getSelectedAudioDevice() {
        ThreadUtils.checkIsOnMainThread();
        return selectedAudioDevice;
    }

    /**
     * start() uses this to decide whether EARPIECE joins audioDevices.
     */
    public boolean hasTelephonyFeature() {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public boolean isA2dp() {
        return isA2dp;
    }

    public boolean isBluetoothAvailable() {
        return bluetoothAvailable;
    }

    /**
     * Bluetooth counts only while A2DP mode is off. getAvailableDeviceNames relies on this to
     * choose between its Bluetooth and plain lists.
     */
    public boolean hasBluetoothDevice() {
        return audioDevices.contains(AudioDevice.BLUETOOTH)&&!isA2dp;

    }

    /**
     * Returns false without audioManager; MODE_IN_CALL does not count here.
     */
    public boolean isInCommunicationMode() {
        if(audioManager!=null){
            if(audioManager.getMode()==AudioManager.MODE_IN_COMMUNICATION){
                return true;
            }
        }
        return false;
    }

    public boolean hasBluetoothOrWired() {
        return audioDevices.contains(AudioDevice.BLUETOOTH) || audioDevices.contains(AudioDevice.WIRED_HEADSET);
    }

    public boolean isNeedDeviceNotify() {
        return needDeviceNotify;
    }

    /**
     * Requires audioManager to be non-null.
     */
    public boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    public boolean isWiredHeadsetOn() {
        return wiredHeadsetOn;
    }

    /**
     * Takes a raw AudioDeviceInfo type, converts it with toDeviceRoute and skips repeats through
     * systemRouteType. While ignoreRouteChange is set, an earpiece result is swallowed once.
     * Example: after switchCallRouter(Bluetooth), a system earpiece report is dropped and the flag
     * is cleared; the following SCO report sets routeType to Bluetooth and notifies the listener.
     */
    public void onRouteChanged(int routeType) {
        Logz.tag(TAG).i( "[am][device] onRouteChanged system routing:" + routeType + " systemRouteType:" + systemRouteType);
        if (systemRouteType!=routeType) {
            if (routeType == -1) {
                Logz.tag(TAG).e( "[am][device] onRouteChanged. system routing is -1");
            }
            // systemRouteType is stored before the ignore check, so a second identical earpiece
            // report after the swallowed one is also dropped as a repeat.
            systemRouteType=routeType;
            int diffRouteType = toDeviceRoute(routeType);
            if (diffRouteType == -1) {
                Logz.tag(TAG).e( "[am][device] onRouteChanged. diff routeType is -1");
            }
            if (ignoreRouteChange && diffRouteType== LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex()) {

                ignoreRouteChange = false;
                Logz.tag(TAG).w("[am][bt][device] onRouteChanged. 中间状态。 isIgnore：false");
                return;
            }
            ignoreRouteChange = false;
            setRouteType(diffRouteType);
            if (events != null) {
                // Passes this.routeType, which differs from diffRouteType when -1 made
                // setRouteType fall back to getCurrentRouteType.
                events.onRouteChanged(this.routeType);
            }
        }
    }

    /**
     * Marks A2DP mode, moves to MODE_NORMAL through setMode, then stops SCO and clears the SCO
     * routing flag. Nothing happens while listening is closed.
     */
    public void openA2dp() {
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][bt][device] openA2DP CloseAudioDeviceListen true");
            return;
        }
        if(audioManager!=null) {
            Logz.tag(TAG).i("[am][bt][device][mode] openA2DP.  stop sco");
            isA2dp = true;
            setMode(AudioManager.MODE_NORMAL);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);

        }

    }

    /**
     * When registering, any old callback is dropped and a fresh one is created. It is first fed
     * the current outputs directly, so scoSets, wiredHeadSets and bluetoothAvailable are seeded
     * before registerAudioDeviceCallback. A null Handler puts callbacks on the main looper, which
     * updateAudioDeviceState's thread check needs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void updateAudioDeviceCallback(boolean register) {
        if(audioManager!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (register) {
                    Logz.tag(TAG).i("[am][device][dc] registerAudioPlug");
                    if (audioDeviceCallback != null) {
                        audioManager.unregisterAudioDeviceCallback((AudioDeviceCallback) audioDeviceCallback);
                    }
                    audioDeviceCallback = createAudioDeviceCallback();
                    ((AudioDeviceCallback) audioDeviceCallback).onAudioDevicesAdded(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
                    audioManager.registerAudioDeviceCallback((AudioDeviceCallback) audioDeviceCallback, null);
                } else {
                    Logz.tag(TAG).i("[am][device][dc] unregisterAudioPlug");
                    // Clearing the reference lets a later register call skip unregistering a
                    // callback that is already gone.
                    if (audioDeviceCallback != null) {
                        audioManager.unregisterAudioDeviceCallback((AudioDeviceCallback) audioDeviceCallback);
                        audioDeviceCallback = null;
                    }
                }
            }
        }
    }

    /**
     * The tag argument goes to Logz as the first log argument, while Logz itself uses TAG. Nothing
     * is logged below API 23 or for an empty array.
     */
    public void logAudioDeviceInfo(String tag, AudioDeviceInfo[] devices) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (devices.length == 0) {
            return;
        }
        Logz.tag(TAG).i(tag, "[am] LogAudioDeviceInfo:");
        Logz.tag(TAG).i(tag, "[am] ---------------------");
        for (AudioDeviceInfo device : devices) {
            StringBuilder info = new StringBuilder();
            info.append("  ").append(getAudioDeviceTypeName(device.getType()));
            info.append(device.isSource() ? "(in): " : "(out): ");
            if (device.getChannelCounts().length > 0) {
                info.append("channels=").append(Arrays.toString(device.getChannelCounts())).append(", ");
            }
            if (device.getEncodings().length > 0) {
                info.append("encodings=").append(Arrays.toString(device.getEncodings())).append(", ");
            }
            if (device.getSampleRates().length > 0) {
                info.append("samplerates=").append(Arrays.toString(device.getSampleRates())).append(", ");
            }
            info.append("id=").append(device.getId());
            Logz.tag(TAG).i(tag, "[am] " + info.toString());
        }
        Logz.tag(TAG).i(tag, "[am] ---------------------");
    }


    /**
     * The flag is a copy, so this cannot update the caller's field; start() sets its own field
     * right after the call.
     */
    public final void registerReceiverIfNeeded(BroadcastReceiver receiver, IntentFilter filter, boolean receiverRegistered) {
        if (!receiverRegistered) {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * When SCO is both connected and on, everything is left as it is. Otherwise SCO is stopped,
     * the speaker is turned off (which also fires onUpdateSpeaker(false)) and the wired-headset
     * flag on AudioManager is cleared. selectAudioDevice calls this before choosing a new
     * non-speaker device.
     */
    public void resetBluetooth(AudioDevice device) {
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][bt][device] resetBluetooth CloseAudioDeviceListen true");
            return;
        }
        if(audioManager!=null) {
            if (scoAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED && scoOn) {
                Logz.tag(TAG).w("[am][bt][device] resetBluetooth isBluetoothScoOn = " + audioManager.isBluetoothScoOn());
                return;
            } else {
                Logz.tag(TAG).i("[am][bt][device] resetBluetooth. stop sco。 isScoOn："+scoOn);
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
                setSpeakerphoneOn(false);
                audioManager.setWiredHeadsetOn(false);
            }
        }
    }

        /**
         * Recomputes routeType from live state through getCurrentRouteType, stores it and returns
         * it.
         */
        public int resetRouteTypeAfterJoin() {
        this.routeType = getCurrentRouteType();
        Logz.tag(TAG).i( "[am][device] resetRoutTypeAfterJoin " + this.routeType);
        return this.routeType;
    }

    /**
     * Picks the route by which output types exist, not by mode, in the priority Bluetooth, then
     * headset, then speaker, then earpiece. Example: speaker, earpiece and a wired headset give
     * the headset route; no recognised output gives the earpiece. routeType is unchanged below API
     * 23 or without audioManager.
     */
    public void resetRouteType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (audioManager != null) {
                AudioDeviceInfo[] deviceInfoList = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                List<Integer> routeList = new ArrayList<>();
                for (int i = 0; i < deviceInfoList.length; i++) {
                    AudioDeviceInfo deviceInfo = deviceInfoList[i];
                    int type = deviceInfo.getType();
                    Logz.tag(TAG).i("[am][device] resetRoutType i:" + i + " type:" + type);
                    if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        routeList.add(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex());
                    } else {
                        if (isWiredType(type)) {
                            routeList.add(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex());
                        } else if (type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER || type == AudioDeviceInfo.TYPE_USB_DEVICE) {
                            routeList.add(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex());
                        } else if (type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                            routeList.add(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex());
                        }
                    }
                }
                if (routeList.contains(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex())) {
                    routeType = LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex();
                } else if (routeList.contains(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex())) {
                    routeType = LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex();
                } else if (routeList.contains(LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex())) {
                    routeType = LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex();
                } else {
                    routeType = LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex();
                }
                Logz.tag(TAG).i( "[am][device] resetRoutType:" + routeType);

            }
        }
    }

    /**
     * A device not in audioDevices is rejected. SPEAKER_PHONE only toggles the speaker. The other
     * three first run resetBluetooth, and in A2DP mode they stop there. Selecting BLUETOOTH then
     * starts SCO if it is not already connected and on. selectedAudioDevice is updated after the
     * switch, including after the A2DP break or a caught exception.
     */
    public void selectAudioDevice(AudioDevice device,boolean isOpenSpeaker) {
        Logz.tag(TAG).i( "[am][device] selectedAudioDevice device=" + device + " isA2DP=" + isA2dp+" isSpeaker="+isOpenSpeaker);
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][device] selectedAudioDevice CloseAudioDeviceListen true");
            return;
        }
        if (!audioDevices.contains(device)) {
            Logz.tag(TAG).w("[am][device] selectedAudioDevice do not contain device=" + device);
            return;
        }
        switch (device) {
            case SPEAKER_PHONE:
                setSpeakerphoneOn(isOpenSpeaker);
                break;
            case EARPIECE:
            case WIRED_HEADSET:
            case BLUETOOTH:
                if (audioManager == null) {
                    break;
                }
                try {
                    resetBluetooth(device);
                    if (isA2dp) {
                        break;
                    }
                    isA2dp = false;
                    if (device == AudioDevice.BLUETOOTH) {
                        if (scoAudioState != AudioManager.SCO_AUDIO_STATE_CONNECTED || !scoOn) {
                            // Set before starting SCO, so the earpiece report the system makes
                            // during SCO setup is swallowed in onRouteChanged.
                            ignoreRouteChange=true;
                            Logz.tag(TAG).i("[am][bt][device] selectedAudioDevice do setBluetoothScoOn。 isScoOn："+scoOn+" isIgnore true");
                            audioManager.startBluetoothSco();
                            audioManager.setBluetoothScoOn(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Logz.tag(TAG).e( "[am][device] setAudioDeviceInternal invalid audio device selection");
                break;
        }
        selectedAudioDevice = device;
    }

    /**
     * Writes to the system only on a real change. Requires audioManager to be non-null.
     */
    public final void setMicrophoneMute(boolean on) {
        if (audioManager.isMicrophoneMute() == on) {
            return;
        }
        audioManager.setMicrophoneMute(on);
    }

    /**
     * Skipped while listening is closed. stop() calls audioManager.setMode directly, so restoring
     * the mode is not blocked by this check.
     */
    public void setMode(int mode) {
        Logz.tag(TAG).i("[am][mode] setMode "+mode);
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][mode] setMode CloseAudioDeviceListen true");
            return;
        }
        if(audioManager!=null){
            audioManager.setMode(mode);
        }
    }
    public void setNeedDeviceNotify(boolean needDeviceNotify) {
        Logz.tag(TAG).i("[am][device] setNeedDeviceNotify "+needDeviceNotify);
        this.needDeviceNotify = needDeviceNotify;
    }

    /**
     * -1 is never stored; it is replaced by the route derived from live state through
     * getCurrentRouteType.
     */
    public void setRouteType(int routeType) {
        if(-1==routeType){
            Logz.tag(TAG).w("[am][device] setRouteType routeType is -1");
            this.routeType = getCurrentRouteType();
        } else {
            this.routeType = routeType;
        }
        Logz.tag(TAG).i( "[am][device] setRouteType " + this.routeType+" routeType:"+routeType);

    }

    /**
     * Sets the field without touching the system or notifying listeners. A null device throws when
     * it is logged.
     */
    public void setSelectedAudioDevice(AudioDevice device) {
        Logz.tag(TAG).i( "[am][device]setSelectedAudioDevice " +device.name());
        selectedAudioDevice = device;
    }

    /**
     * The listener hears every call that passes the closed check, even when the speaker already
     * has the requested value. The system flag is written only on a change.
     */
    public void setSpeakerphoneOn(boolean on) {//true 免提
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][device][sp] setSpeakerphoneOn CloseAudioDeviceListen true");
            return;
        }
        if (events != null) {
            events.onUpdateSpeaker(on);
        }
        boolean wasOn = audioManager.isSpeakerphoneOn();
        if (wasOn == on) {
            return;
        }
        Logz.tag(TAG).i( "[am][device][sp] setSpeakerphoneOn isSpeaker=" + on);
        audioManager.setSpeakerphoneOn(on);
    }

    public void setTrackMode(final int trackMode) {
        this.trackMode = trackMode;
        Logz.tag(TAG).i("[am] setTrackMode mode = " + trackMode);
    }

    /**
     * Must run on the main thread, and a second call while RUNNING does nothing. The system state
     * is saved before any change is made. events is assigned before the callback is registered, so
     * the listener already receives the first device updates. The device set is reset to the
     * speaker, plus the earpiece on devices with telephony.
     */
    @SuppressLint("WrongConstant")
    public void start(AudioManagerEvents events) {
        Logz.tag(TAG).i("[am] start");
        ThreadUtils.checkIsOnMainThread();
        if (state == AudioManagerState.RUNNING) {
            Logz.tag(TAG).w("[am] start ret cos AudioManager is already active");
            return;
        }
        this.events = events;
        state = AudioManagerState.RUNNING;
        if (audioManager != null) {
            savedMode = audioManager.getMode();
            savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            savedMicrophoneMute = audioManager.isMicrophoneMute();
        }
        // Runs after the snapshot, so stop() can return the mute state to what it was before
        // start().
        setMicrophoneMute(false);
        selectedAudioDevice = AudioDevice.SPEAKER_PHONE;
        audioDevices.clear();
        audioDevices.add(AudioDevice.SPEAKER_PHONE);

        if (hasTelephonyFeature()) {
            audioDevices.add(AudioDevice.EARPIECE);
        }
        // Registering feeds the current outputs in at once. An SCO output can add BLUETOOTH to
        // audioDevices and notify the listener before start() returns.
        updateAudioDeviceCallback(true);
        IntentFilter wiredFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiverIfNeeded(wiredHeadsetReceiver, wiredFilter, wiredReceiverRegistered);
        wiredReceiverRegistered = true;

        boolean isNoPermission = false;
        // On API 31+ without BLUETOOTH_CONNECT, only the headset audio-state action is registered.
        // scoAudioState then never changes, and the SCO-connected reaction never runs.
        if (Build.VERSION.SDK_INT >= 31) {
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                isNoPermission = true;
                Logz.tag(TAG).w("[am][bt][device] bt receiver failed, because has no permission");
            }
        }
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        if (!isNoPermission) {
            bluetoothFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        }
        registerReceiverIfNeeded(bluetoothReceiver, bluetoothFilter, bluetoothReceiverRegistered);
        bluetoothReceiverRegistered = true;

        Logz.tag(TAG).i("[am] start done.");
    }

    /**
     * Like the register helper, this takes the flag by value and leaves resetting it to the
     * caller.
     */
    public final void unregisterReceiverIfNeeded(BroadcastReceiver receiver, boolean receiverRegistered) {
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Starts SCO and turns on SCO routing unless the link is already connected and on. Unlike most
     * switches, it does not check audioDeviceListenClosed.
     */
    public void startSco() {
        Logz.tag(TAG).i("[am][bt][device] startSco. scoAudioState:" + scoAudioState + " isScoOn:" + scoOn);
        if(audioManager!=null) {
            if (scoAudioState != AudioManager.SCO_AUDIO_STATE_CONNECTED || !scoOn) {
                Logz.tag(TAG).i("[am][bt][device] startSco exec.");
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);

            }
        }
    }

    /**
     * Must run on the main thread, and it does nothing unless RUNNING. It unregisters the
     * receivers and the callback, then restores speaker, mute and mode. events is cleared last, so
     * the onUpdateSpeaker fired while restoring the speaker still reaches the listener.
     */
    @SuppressLint("WrongConstant")
    public void stop() {
        Logz.tag(TAG).i("[am][mode] stop "+savedMode);
        ThreadUtils.checkIsOnMainThread();
        if (state != AudioManagerState.RUNNING) {
            Logz.tag(TAG).e("[am] stop ret cos amState=" + state);
            return;
        }
        state = AudioManagerState.UNINITIALIZED;
        unregisterReceiverIfNeeded(wiredHeadsetReceiver,wiredReceiverRegistered);
        wiredReceiverRegistered = false;
        unregisterReceiverIfNeeded(bluetoothReceiver,bluetoothReceiverRegistered);
        bluetoothReceiverRegistered = false;
        // Resets the link flag, since the receiver that would have cleared it is no longer
        // registered.
        scoOn=false;
        updateAudioDeviceCallback(false);
        setSpeakerphoneOn(savedSpeakerphoneOn);
        setMicrophoneMute(savedMicrophoneMute);
        if(audioManager!=null) {
            audioManager.setMode(savedMode);
        }

        events = null;
        Logz.tag(TAG).i("[am] stop done.");
    }

    /**
     * Stops SCO and clears SCO routing without checking scoOn or the closed flag.
     */
    public void stopSco() {
        if(audioManager!=null) {
            Logz.tag(TAG).i("[am][bt][device] stopSco.  stop sco");
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
    }

    /**
     * Returns 0 when the route is already set or the switch was issued, and -2 when
     * isRouteSupported rejects it. The speaker is on only for the speaker route. Bluetooth starts
     * SCO behind ignoreRouteChange, and every other route stops SCO. routeType itself changes
     * later, through onRouteChanged. Example: the earpiece while on the speaker in communication
     * mode turns the speaker off, stops SCO and clears the ignore flag.
     */
    public int switchCallRouter(int route) {
        Logz.tag(TAG).i( "[am][device] switchCallRouter route=" + route);
        if (getRouteType() == route) {
            Logz.tag(TAG).w( "[am][device] switchCallRouter, the route " + route + " is already setting");
            return 0;
        }
        if (!isRouteSupported(route)) {
            Logz.tag(TAG).w( "[am][device] switchCallRouter, the route " + route + " is not support");
            return -2;
        }

        Logz.tag(TAG).i("[am][device] switchCallRouter exec.");

        setSpeakerphoneOn(route == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_SPEAKERPHONE.getIndex());
        if (route == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex()) {
            ignoreRouteChange = true;
            Logz.tag(TAG).i( "[am][bt][device] switchCallRouter. 中间状态。 isIgnore：true");
            startSco();
        } else {
            stopSco();
        }

        // A manual earpiece choice clears the ignore flag, so the earpiece report that follows is
        // not swallowed.
        if(route== LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_EARPIECE.getIndex()){
            Logz.tag(TAG).i( "[am][bt][device] switchCallRouter. 手动切换听筒。 isIgnore：false");
            ignoreRouteChange = false;
        }
        return 0;
    }

    /**
     * Every route requires MODE_IN_COMMUNICATION. The headset additionally needs wiredHeadsetOn
     * and Bluetooth needs bluetoothAvailable. Speaker, earpiece and any other value pass once the
     * mode check succeeds.
     */
    public boolean isRouteSupported(int route) {
        if (audioManager == null) {
            Logz.tag(TAG).w( "[am][device] checkRouteSupport, but audioManager is null");
            return false;
        }
        if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            Logz.tag(TAG).w( "[am][device] checkRouteSupport, but audioManager is not MODE_IN_COMMUNICATION");
            return false;
        }
        if (route == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_HEADSET.getIndex()) {
            if (!isWiredHeadsetOn()) {
                Logz.tag(TAG).w( "[am][device] checkRouteSupport WIRED_HEADSET, but isWiredHeadset is false");
                return false;
            }
        } else if (route == LiveInteractiveConstant.DeviceRoute.AUDIO_ROUTE_BLUETOOTH_DEVICE.getIndex()) {
            if (!isBluetoothAvailable()) {
                Logz.tag(TAG).w( "[am][bt][device] checkRouteSupport BLUETOOTH_DEVICE_SCO, but isBluetoothSco is false");
                return false;
            }
        }
        return true;
    }
    /**
     * Debug dump of the system flags. Requires audioManager to be non-null.
     */
    public void logAudioState() {
        Logz.tag(TAG).d("audioManager.getMode() === " + audioManager.getMode());
        Logz.tag(TAG).d("audioManager.isSpeakerphoneOn() === " + audioManager.isSpeakerphoneOn());
        Logz.tag(TAG).d("audioManager.isBluetoothA2dpOn() === " + audioManager.isBluetoothA2dpOn());
        Logz.tag(TAG).d("audioManager.isBluetoothScoOn() === " + audioManager.isBluetoothScoOn());
        Logz.tag(TAG).d("audioManager.isWiredHeadsetOn() === " + audioManager.isWiredHeadsetOn());
    }

    /**
     * Clears A2DP mode without touching SCO or the mode. Nothing happens while listening is
     * closed.
     */
    public void closeA2dp() {
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][bt][device] closeA2DP CloseAudioDeviceListen true");
            return;
        }
        isA2dp = false;
    }

    /**
     * While this is true, most switching methods, updateAudioDeviceState's notification and the
     * receiver's SCO reaction return early.
     */
    public void closeAudioDeviceListen(boolean close) {
        Logz.tag(TAG).i("[am][device] closeAudioDeviceListen " + close);
        audioDeviceListenClosed.set(close);
    }

    /**
     * Main-thread only. BLUETOOTH and WIRED_HEADSET in audioDevices follow the two flags, while
     * SPEAKER_PHONE and EARPIECE are left alone. The set is updated even while listening is
     * closed; only the listener call is skipped.
     */
    public void updateAudioDeviceState() {
        ThreadUtils.checkIsOnMainThread();
        if (bluetoothAvailable) {
            audioDevices.add(AudioDevice.BLUETOOTH);
        } else {
            audioDevices.remove(AudioDevice.BLUETOOTH);
        }
        if (wiredHeadsetOn) {
            audioDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            audioDevices.remove(AudioDevice.WIRED_HEADSET);
        }
        Logz.tag(TAG).i("[am][device] updateAudioDeviceState audioDevices=" + audioDevices);
        if (audioDeviceListenClosed.get()) {
            Logz.tag(TAG).e("[am][device] updateAudioDeviceState CloseAudioDeviceListen true");
            return;
        }
        if (events != null) {
            events.onAudioDeviceChanged(selectedAudioDevice, audioDevices);
        }

        Logz.tag(TAG).i("[am][device] updateAudioDeviceState done.");
    }
    @TargetApi(Build.VERSION_CODES.M)
    public final AudioDeviceCallback createAudioDeviceCallback() {
        // The anonymous callback keeps scoSets, wiredHeadSets and bluetoothAvailable in step with
        // the system's outputs and decides when to notify. It runs once directly from
        // updateAudioDeviceCallback, and after that on the Handler given at registration.
        return new AudioDeviceCallback() {
            @RequiresApi (api = Build.VERSION_CODES.M)
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                Logz.tag(TAG).i("[am][device][dc] onAudioDevicesAdded");
                logAudioDeviceInfo("RtcAudioManagerAll", addedDevices);
                // updateHeadset counts wired types not seen before, and updateA2dpDevice counts
                // SCO outputs added in this batch.
                int updateHeadset = 0;
                int updateA2dpDevice=0;
                for (AudioDeviceInfo audioDeviceInfo : addedDevices) {
                    int type = audioDeviceInfo.getType();
                    Logz.tag(TAG).d("[am][device][dc] onAudioDevicesAdded add id:"+audioDeviceInfo.getId() + " type:" +type+ " name:" + audioDeviceInfo.getProductName());
                    // Only SCO outputs mark Bluetooth as available; an added A2DP output changes
                    // no state here.
                    if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        updateA2dpDevice++;
                        bluetoothAvailable = true;
                        // Called for its side effect of refreshing bluetoothName and possibly
                        // setting needDeviceNotify.
                        String btName=getConnectedBtDeviceName();
                        Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesAdded bluetooth device add "+btName);
                        // Stored by id, so several SCO outputs are tracked separately and each
                        // must be removed before Bluetooth counts as gone.
                        scoSets.add(audioDeviceInfo.getId());
                    } else {
                        if (isWiredTypeChecked(type)){
                            // Stored by type, so a second device of an existing type is not
                            // counted as new.
                            if(!wiredHeadSets.contains(type)){
                                Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesAdded. wire head device add");
                                wiredHeadSets.add(type);
                                updateHeadset++;
                            }
                        }
                    }
                }
                Logz.tag(TAG).d("[am][bt][device][dc] onAudioDevicesAdded scoSets.size:"+scoSets.size()+" wiredHeadSets.size:"+wiredHeadSets.size());
                // The device set is refreshed only when SCO arrived; wired changes reach
                // audioDevices through the plug broadcast instead.
                if(updateA2dpDevice!=0) {
                    updateAudioDeviceState();
                }
                // A wired device appearing while SCO is present sends the current routeType to the
                // listener.
                if (updateHeadset!=0&&scoSets.size()>0&&events!=null) {
                    Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesAdded wire head. needDeviceNotify true");
                    needDeviceNotify = true;
                    events.onRouteChanged(routeType);
                }
            }

            @RequiresApi (api = Build.VERSION_CODES.M)
            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                Logz.tag(TAG).i("[am][device][dc] onAudioDevicesRemoved");
                logAudioDeviceInfo("RtcAudioManagerAll", removedDevices);
                int update = 0;
                int updateA2dpDevice = 0;
                int updateHeadset=0;
                for (AudioDeviceInfo deviceInfo : removedDevices) {
                    int type = deviceInfo.getType();
                    Logz.tag(TAG).d("[am][device][dc] onAudioDevicesRemoved remove id:"+ deviceInfo.getId() +" type:"+type);
                    if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesRemoved bluetooth device remove");
                        // Set.remove takes the boxed int, so this removes by id value, not by
                        // position.
                        scoSets.remove(deviceInfo.getId());
                        updateA2dpDevice++;
                    } else {
                        if(isWiredTypeChecked(type)) {
                            Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesRemoved. wire head device remove");
                            // Removes the whole type, even if another device of the same type is
                            // still attached.
                            wiredHeadSets.remove(type);
                            updateHeadset++;
                        }
                    }
                }
                Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesRemoved scoSets.size:"+scoSets.size()+" wiredHeadSets.size:"+wiredHeadSets.size());


                // Bluetooth becomes unavailable only when this batch removed an SCO output and
                // none is left. Example: scoSets={5,9} and 5 is removed, so the size is 1 and
                // Bluetooth stays available.
                if(scoSets.size()<1) {
                    if (updateA2dpDevice!=0) {
                        bluetoothAvailable = false;
                        update++;
                    }
                }
                if (update!=0) {
                    updateAudioDeviceState();
                    needDeviceNotify = true;
                }
                if (updateHeadset!=0) {
                    needDeviceNotify = true;
                }
                // needDeviceNotify is a field, so a value left true from earlier, for example
                // after a name change, also triggers this notification.
                if (needDeviceNotify&&events!=null) {
                    Logz.tag(TAG).i("[am][bt][device][dc] onAudioDevicesRemoved. needDeviceNotify true");
                    events.onRouteChanged(routeType);

                }
            }
        };
    }
    /**
     * Gives readable names of AudioDeviceInfo types for logAudioDeviceInfo; unlisted types become
     * TYPE_UNKNOWN.
     */
    public String getAudioDeviceTypeName(int type){
        switch(type) {
            case AudioDeviceInfo.TYPE_AUX_LINE:
                return "TYPE_AUX_LINE";
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                return "TYPE_BLUETOOTH_A2DP";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return "TYPE_BLUETOOTH_SCO";
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return "TYPE_BUILTIN_EARPIECE";
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return "TYPE_BUILTIN_MIC";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return "TYPE_BUILTIN_SPEAKER";
            case AudioDeviceInfo.TYPE_BUS:
                return "TYPE_BUS";
            case AudioDeviceInfo.TYPE_DOCK:
                return "TYPE_DOCK";
            case AudioDeviceInfo.TYPE_FM:
                return "TYPE_FM";
            case AudioDeviceInfo.TYPE_FM_TUNER:
                return "TYPE_FM_TUNER";
            case AudioDeviceInfo.TYPE_HDMI:
                return "TYPE_HDMI";
            case AudioDeviceInfo.TYPE_HDMI_ARC:
                return "TYPE_HDMI_ARC";
            case AudioDeviceInfo.TYPE_IP:
                return "TYPE_IP";
            case AudioDeviceInfo.TYPE_LINE_ANALOG:
                return "TYPE_LINE_ANALOG";
            case AudioDeviceInfo.TYPE_LINE_DIGITAL:
                return "TYPE_LINE_DIGITAL";
            case AudioDeviceInfo.TYPE_TELEPHONY:
                return "TYPE_TELEPHONY";
            case AudioDeviceInfo.TYPE_TV_TUNER:
                return "TYPE_TV_TUNER";
            case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                return "TYPE_USB_ACCESSORY";
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                return "TYPE_USB_DEVICE";
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return "TYPE_USB_HEADSET";
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                return "TYPE_WIRED_HEADPHONES";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return "TYPE_WIRED_HEADSET";
            default:
                return "TYPE_UNKNOWN";
        }
    }
    /**
     * Delegates to isWiredType, so both accept the same set of types.
     */
    public static boolean isWiredTypeChecked(int type){
        return isWiredType(type);
    }

    /**
     * Sets needDeviceNotify and re-sends the current routeType even when nothing has changed.
     */
    public void forceNotify(){
        Logz.tag(TAG).i("[device] forceNotify "+routeType);
        setNeedDeviceNotify(true);
        if (events != null) {
            events.onRouteChanged(routeType);
        }
    }

    /**
     * Returns device names with the selected one first. A wired headset takes precedence over
     * Bluetooth, and Bluetooth counts only outside A2DP mode. Returns null when selected does not
     * fit the active list. Example: with a headset plugged in and EARPIECE selected, neither wired
     * option matches, so the result is null.
     */
    public String[] getAvailableDeviceNames( AudioDevice selected) {
        String[] deviceNames = null;
        if (this.isWiredHeadsetOn()) {
            if (selected == AudioDevice.WIRED_HEADSET) {
                deviceNames = new String[] {AudioDevice.WIRED_HEADSET.toString(), AudioDevice.SPEAKER_PHONE.toString()};
            } else if (selected == AudioDevice.SPEAKER_PHONE) {
                deviceNames = new String[] {AudioDevice.SPEAKER_PHONE.toString(), AudioDevice.WIRED_HEADSET.toString()};
            }
        } else if (this.hasBluetoothDevice()) {
            if (selected == AudioDevice.BLUETOOTH) {
                deviceNames = new String[] {AudioDevice.BLUETOOTH.toString(), AudioDevice.SPEAKER_PHONE.toString(), AudioDevice.EARPIECE.toString()};
            } else if (selected == AudioDevice.SPEAKER_PHONE) {
                deviceNames = new String[] {AudioDevice.SPEAKER_PHONE.toString(), AudioDevice.EARPIECE.toString(), AudioDevice.BLUETOOTH.toString()};
            } else if (selected == AudioDevice.EARPIECE) {
                deviceNames = new String[] {AudioDevice.EARPIECE.toString(), AudioDevice.SPEAKER_PHONE.toString(), AudioDevice.BLUETOOTH.toString()};
            }
        } else if (selected == AudioDevice.EARPIECE) {
            deviceNames = new String[] {AudioDevice.EARPIECE.toString(), AudioDevice.SPEAKER_PHONE.toString()};
        } else if (selected == AudioDevice.SPEAKER_PHONE) {
            deviceNames = new String[] {AudioDevice.SPEAKER_PHONE.toString(), AudioDevice.EARPIECE.toString()};
        }
        return deviceNames;
    }

    /**
     * Main-thread only. It returns an unmodifiable copy, so later device changes do not show
     * through it.
     */
    public Set<AudioDevice> getAudioDevices() {
        ThreadUtils.checkIsOnMainThread();
        return Collections.unmodifiableSet(new HashSet<>(audioDevices));
    }
}
