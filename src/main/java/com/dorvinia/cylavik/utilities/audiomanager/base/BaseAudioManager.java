/*
 * Wraps the platform AudioManager behind IAudioManager and adds a private high-priority
 * HandlerThread on which audio work is serialized. Subclasses supply the device callback:
 * registerAudioDevice first replays the current outputs to it, then registers it for live changes.
 * Headset and Bluetooth broadcast receivers go through registerReceiver, which tracks them in a
 * hash set so the same receiver is never registered twice. The returning actionInQueue variant
 * blocks its caller until the handler thread delivers a result or the wait times out.
 */
package com.dorvinia.cylavik.utilities.audiomanager.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tellato.utilities.AudioDeviceUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.IAudioManager;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.strategies.IAudioDeviceStrategy;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import devicecallback.CallbackAdapter;

public abstract class BaseAudioManager implements IAudioManager {
    public String                       logTag                   = "BaseAudioManager";
    public final String                 bluetoothConnectPermission = "android.permission.BLUETOOTH_CONNECT";
    public final int                    bluetoothConnectSdkLevel = Build.VERSION_CODES.S;
    public final String                 threadName               = "audio device manager thread";
    public Context                      context;
    public HandlerThread                handlerThread;
    public Handler                      handler;
    public AudioManager                 audioManager;
    public volatile IAudioDeviceStrategy deviceStrategy;
    public BroadcastReceiver            headsetReceiver;
    public BroadcastReceiver            bluetoothReceiver;
    public @TargetApi(Build.VERSION_CODES.M)
    Object                         deviceCallbackHandle = null;
    public Set<Integer>                 registeredReceiverHashes = new HashSet<>();

    /**
     * Keeps the application context but reads the AudioManager from the passed context. The null
     * check always passes inside a constructor, so each instance starts its own thread; the random
     * UUID suffix makes its name unique, which actionInQueue relies on to recognise that thread.
     */
    public BaseAudioManager(@NonNull Context ctx) {
        context = ctx.getApplicationContext();
        audioManager = (AudioManager) ((ctx.getSystemService(Context.AUDIO_SERVICE)));
        if (handlerThread == null) {
            handlerThread = new HandlerThread(threadName + ":" + UUID.randomUUID());
            // MAX_PRIORITY is 10, so the thread runs at priority 9.
            handlerThread.setPriority(Thread.MAX_PRIORITY - 1);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * Called on every registerAudioDevice; the callback it returns first receives the existing
     * outputs through dispatchDevices and then live add and remove events.
     */
    public abstract AudioDeviceCallback createDeviceCallback();

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AudioManager obtainAudioManager() {
        return audioManager;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public AudioDeviceInfo[] getDevices() {
        // Only output devices are listed; inputs such as microphones are excluded.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        return devices;
    }

    @Override
    public void setMicrophoneMute(boolean on) {
        Logz.tag(logTag).i((Object) ("[am][mute] setMicrophoneMute " + on));
        audioManager.setMicrophoneMute(on);
    }

    @Override
    public void setMode(int modeType) {
        Logz.tag(logTag).i((Object) ("[am][base][mode] setMode " + modeType));
        audioManager.setMode(modeType);
    }

    @Override
    public int getMode() {
        return audioManager.getMode();
    }

    @Override
    public void setSpeakerphone(boolean on) {
        Logz.tag(logTag).i((Object) ("[am][base][sp] setSpeakerphone " + on));
        audioManager.setSpeakerphoneOn(on);
    }

    @Override
    public void setBluetoothScoOn(boolean state) {
        audioManager.setBluetoothScoOn(state);
    }

    @Override
    public boolean isBluetoothScoOn() {
        return audioManager.isBluetoothScoOn();
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    @Override
    public boolean hasEarpiece() {
        // Uses the telephony feature as the earpiece test, so devices without telephony report
        // false.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override
    public boolean hasBluetoothPermission() {
        // Below API 23 this returns true without a check. From API 31 (S) it checks
        // BLUETOOTH_CONNECT, and from 23 to 30 it checks BLUETOOTH; on SDK 33, for example, 31 <=
        // 33 selects BLUETOOTH_CONNECT.
        boolean useBluetooth = true;
        int need = Build.VERSION.SDK_INT;
        String permissionName = Manifest.permission.BLUETOOTH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (bluetoothConnectSdkLevel <= need) {
                permissionName = bluetoothConnectPermission;
                if(context.checkCallingOrSelfPermission(permissionName)
                        != PackageManager.PERMISSION_GRANTED) {
                    useBluetooth = false;
                }
            }else if(context.checkCallingOrSelfPermission(permissionName)
                    != PackageManager.PERMISSION_GRANTED) {
                useBluetooth = false;
            }
        }
        if (!useBluetooth) {
            Logz.tag(logTag).w((Object) ("[am][base][device][bt] hasBluetoothPermission false. sdk_int:" + need));
        }
        return useBluetooth;
    }

    @Override
    public void startBluetoothSco() {
        // If SCO is already on, it is switched off and stopped before being started again.
        boolean alreadyBt = audioManager.isBluetoothScoOn();
        Logz.tag(logTag).i((Object) ("[am][base][bt] startBluetoothSco sco:" + alreadyBt));
        if (alreadyBt){
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.setBluetoothScoOn(true);
        audioManager.startBluetoothSco();
    }

    @Override
    public void stopBluetoothSco() {
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        // Read back only for the log line.
        boolean isBtSco = audioManager.isBluetoothScoOn();
        Logz.tag(logTag).i((Object) ("[am][base][bt] stopBluetoothSco " + isBtSco));
    }

    public void executeAction(Action action) {
        // Returns with an error log if initialization is incomplete; otherwise the action goes
        // through actionInQueue, so it runs inline when the caller is already on the handler
        // thread.
        if (context == null || audioManager == null || handler == null) {
            Logz.tag(logTag).e((Object) "AudioManager has no init.");
            return;
        }
        Logz.tag(logTag).i((Object) "[am][base] start");
        actionInQueue(() -> {
            action.perform();
        });
    }

    @Override
    public void actionInQueue(Action action) {
        // Threads are matched by name; a caller already on the handler thread runs the action
        // synchronously instead of posting it to the back of the queue.
        if(handlerThread.getName().equals(Thread.currentThread().getName())){
            action.perform();
        }else {
            handler.post(() -> {
                action.perform();
            });
        }
    }

    // Runs on the handler thread and waits up to 2.3 s for the result.
    @Override
    public <T> T actionInQueue(ActionWithReturnValue<T> actionWithReturnValue) {
        // Runs inline on the handler thread, because waiting on the latch from that thread would
        // block its own queue until the timeout.
        if(handlerThread.getName().equals(Thread.currentThread().getName())){
            return actionWithReturnValue.perform();
        }else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The one-slot array carries the result out of the lambda. hasCallback lets the
            // failure log tell an action that never started apart from one that started but gave
            // no result in time.
            final Object[] result = new Object[1];
            final AtomicBoolean hasCallback = new AtomicBoolean(false);
            final Runnable task = () -> {
                performAndSignal(hasCallback, result, actionWithReturnValue, countDownLatch);
            };
            handler.post(task);
            try {
                // The boolean from await is ignored; a timeout and an interrupt both fall through
                // to the null check below.
                countDownLatch.await(2300, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A timeout does not stop a running action; its late result is discarded. Only this
            // action is removed if still pending; other actions queued on this thread are kept.
            if(result[0] == null) {
                // Any null result counts as failure, including one the action returned
                // deliberately. Element 0 of this stack trace is this method, so element 2 is the
                // frame two levels above it.
                Throwable exception = new Throwable();
                Logz.tag(logTag).e((Object) ("[am] actionInQueue return null. hasCallback:" + hasCallback.get() + " stack:"
                        + exception.getStackTrace()[2].toString()));
                exception.printStackTrace();
                handler.removeCallbacks(task);
            }
            // Unchecked cast; a null from the failure path passes through it unchanged.
            return (T) result[0];
        }
    }

    /**
     * The flag is set before perform so a late action still shows as started. countDown runs after
     * the result is written, so the latch publishes the result to the waiting thread. If perform
     * throws, countDown never runs and the caller waits out the full timeout.
     */
    private static void performAndSignal(AtomicBoolean hasCallback, Object[] result, ActionWithReturnValue actionWithReturnValue, CountDownLatch countDownLatch) {
        hasCallback.set(true);
        result[0] = actionWithReturnValue.perform();
        countDownLatch.countDown();
    }

    public void registerAudioDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unregistering first means repeated calls never leave an older callback registered.
            unregisterAudioDevice();
            Logz.tag(logTag).i((Object) "[am][base][device][cb] registerAudioDevice");
            deviceCallbackHandle = createDeviceCallback();
            // Replays the current outputs so the new callback learns about devices that were
            // connected before registration. With a null handler, the platform delivers later
            // events on the main looper.
            AudioDeviceUtils.dispatchDevices(CallbackAdapter.toAudioDeviceCallback(deviceCallbackHandle),
                    audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
            audioManager.registerAudioDeviceCallback(CallbackAdapter.toAudioDeviceCallback(deviceCallbackHandle), null);
        }
    }

    public void unregisterAudioDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logz.tag(logTag).i((Object) "[am][base][device][cb] unregisterAudioDevice");
            if (deviceCallbackHandle != null) {
                // Converts the stored handle through the same adapter used for registration before
                // unregistering it.
                audioManager.unregisterAudioDeviceCallback(CallbackAdapter.toAudioDeviceCallback(deviceCallbackHandle));
                deviceCallbackHandle = null;
            }
        }
    }

    public void registerBluetoothReceiver() {
        Logz.tag(logTag).i((Object) "[am][base][device][cb] registerBluetoothReceiver");
        IntentFilter intentFilter = new IntentFilter();
        // Maximum priority places this receiver first for ordered broadcasts. The SCO state action
        // is added only when Bluetooth permission is held.
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (hasBluetoothPermission()) {
            intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        }
        // bluetoothReceiver must be assigned before this call, since registerReceiver reads its
        // hashCode.
        registerReceiver(bluetoothReceiver, intentFilter);
    }

    public void registerHeadsetReceiver() {
        // headsetReceiver must likewise be assigned before this call.
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void registerReceiver(@NonNull BroadcastReceiver receiver, @NonNull IntentFilter intentFilter) {
        // Receivers are tracked by hashCode. Registering a tracked receiver again unregisters it
        // first, so the new filter replaces the old one; two distinct receivers with equal hash
        // codes would be treated as one.
        int receiverHash = receiver.hashCode();
        if (registeredReceiverHashes.contains(receiverHash)) {
            unregisterReceiver(receiver);
        }
        context.registerReceiver(receiver, intentFilter);
        registeredReceiverHashes.add(receiverHash);
    }

    public void unregisterReceiver(@NonNull BroadcastReceiver receiver) {
        int receiverHash = receiver.hashCode();
        if (registeredReceiverHashes.contains(receiverHash)) {
            context.unregisterReceiver(receiver);
        }
        // Removal runs even for an untracked receiver, where it changes nothing.
        registeredReceiverHashes.remove(receiverHash);
    }

    public interface Action {
        void perform();
    }

    /**
     * actionInQueue treats a null from perform as a failed or timed-out call.
     */
    public interface ActionWithReturnValue<T> {
        T perform();
    }
}
