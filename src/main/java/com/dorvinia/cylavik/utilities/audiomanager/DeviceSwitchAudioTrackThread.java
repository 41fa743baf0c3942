/*
 * Owns one HandlerThread on which every start, stop, write and route check runs, so through the
 * public posting methods the track and its flags are touched from that thread only.
 * startAudioTrack opens the track, starts a 20 ms silence write loop and schedules a route check
 * 500 ms later. applyRoute reschedules that check, and the system's routing callback reports in
 * between. stopAudioTrack tears the track down and quits the thread, so it must be the last call.
 */
package com.dorvinia.cylavik.utilities.audiomanager;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioModeType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.utilities.audiomanager.interfaces.events.IAudioTrackEvents;

/**
 * Plays silence on its own thread through an AudioTrack opened in the given audio mode, so that
 * the system routes a live stream, and reports to the listener which output that stream is routed
 * to: when routing changes, and again after each applyRoute.
 */
public class DeviceSwitchAudioTrackThread {

    private static final String TAG = "DeviceSwitchAudioTrackThread";
    private static final int SAMPLE_RATE = 16000;
    private static final int WRITE_INTERVAL_MS = 20;
    private static final long ROUTE_CHECK_DELAY_MS = 500;
    /**
     * Error code handed to the listener's onError when the track cannot be created, initialized or
     * started.
     */
    public static final int ERROR_TRACK_INIT = 260;

    public final HandlerThread thread;
    public final Handler handler;
    public volatile IAudioTrackEvents listener;
    public AudioTrack audioTrack;
    public short[] silence;
    /**
     * True from a successful start until stop. The write loop, the route check and the routing
     * callback all do nothing while it is false.
     */
    public boolean running = false;
    /**
     * The last route given to applyRoute. It is reported as not real when the track has no routed
     * device.
     */
    public BaseAudioRouterType targetRoute;

    public DeviceSwitchAudioTrackThread(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void setListener(IAudioTrackEvents listener) {
        this.listener = listener;
    }

    public void startAudioTrack(BaseAudioModeType audioMode) {
        handler.post(() -> startInternal(audioMode));
    }

    /**
     * Stops the track and ends the thread; the object cannot be started again.
     */
    public void stopAudioTrack() {
        handler.post(() -> {
            stopInternal();
            // quitSafely lets messages that are already due run first. Anything posted afterwards,
            // including a later startAudioTrack, is dropped.
            thread.quitSafely();
        });
    }

    /**
     * The caller has switched the system route; the routed output is read once it has settled and
     * reported whatever it is.
     */
    public void applyRoute(BaseAudioRouterType route) {
        handler.post(() -> {
            targetRoute = route;
            // Dropping the pending check means several applyRoute calls within 500 ms give one
            // report, 500 ms after the last of them.
            handler.removeCallbacks(routeCheckTask);
            handler.postDelayed(routeCheckTask, ROUTE_CHECK_DELAY_MS);
        });
    }

    public final void startInternal(BaseAudioModeType audioMode) {
        // A second start while running is ignored. After a failed start, running is still false,
        // so a later start tries again.
        if (running) {
            return;
        }
        AudioLogger.logInfo(TAG, "startAudioTrack mode:" + audioMode);
        // Communication mode opens a voice-communication stream and every other mode a media
        // stream; the system may route these two kinds differently.
        int usage = audioMode == BaseAudioModeType.communication
                ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA;
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            // The buffer is the larger of the platform minimum and 1600 bytes. At 16 kHz mono
            // 16-bit, 1600 bytes are 800 samples, or 50 ms.
            audioTrack = new AudioTrack(new AudioAttributes.Builder().setUsage(usage)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build(),
                    new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
                    Math.max(minSize, SAMPLE_RATE / 10), AudioTrack.MODE_STREAM, 0);
            // A track that failed to initialize is turned into an exception so it shares the
            // release-and-report path below.
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                throw new IllegalStateException("state:" + audioTrack.getState());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Routing callbacks exist from API 24 on and are delivered on this handler's
                // thread.
                audioTrack.addOnRoutingChangedListener(routingListener, handler);
            }
            audioTrack.play();
        } catch (Exception e) {
            AudioLogger.logError(TAG, "startAudioTrack failed: " + e.getMessage());
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
            IAudioTrackEvents localListener = listener;
            if (localListener != null) {
                localListener.onError(ERROR_TRACK_INIT, "monitor audio track init failed");
            }
            return;
        }
        // 16000 * 20 / 1000 = 320 samples, that is 20 ms of silence per write, matching the write
        // interval.
        silence = new short[SAMPLE_RATE * WRITE_INTERVAL_MS / 1000];
        running = true;
        handler.post(writeTask);
        // First routed-device report, once the newly started stream has had 500 ms to be routed.
        handler.postDelayed(routeCheckTask, ROUTE_CHECK_DELAY_MS);
    }

    public final void stopInternal() {
        if (!running) {
            return;
        }
        AudioLogger.logInfo(TAG, "stopAudioTrack");
        running = false;
        // Pending writes and checks are removed before the track is released, so none of them
        // reaches a released track.
        handler.removeCallbacks(writeTask);
        handler.removeCallbacks(routeCheckTask);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioTrack.removeOnRoutingChangedListener(routingListener);
        }
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
    }

    public final Runnable writeTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The write is non-blocking, so a full buffer drops the rest of the chunk instead of
            // stalling the handler thread that the route checks share.
            audioTrack.write(silence, 0, silence.length, AudioTrack.WRITE_NON_BLOCKING);
            handler.postDelayed(this, WRITE_INTERVAL_MS);
        }
    };

    public final Runnable routeCheckTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                reportRoutedDevice();
            }
        }
    };

    public final AudioRouting.OnRoutingChangedListener routingListener = new AudioRouting.OnRoutingChangedListener() {
        @Override
        public void onRoutingChanged(AudioRouting router) {
            if (running) {
                reportRoutedDevice();
            }
        }
    };

    /**
     * Without a routed device (before API 23, or none yet) the last target route is reported as
     * not real.
     */
    public final void reportRoutedDevice() {
        IAudioTrackEvents localListener = listener;
        if (localListener == null) {
            return;
        }
        AudioDeviceInfo device = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? audioTrack.getRoutedDevice() : null;
        if (device == null) {
            if (targetRoute != null) {
                localListener.onAudioDeviceChange(targetRoute, false, false);
            }
            return;
        }
        AudioLogger.logInfo(TAG, "routed device type:" + device.getType());
        // The second argument is true only for a Bluetooth SCO device. For example, an A2DP
        // headset gives bluetooth with false, and the built-in speaker gives speaker with false.
        localListener.onAudioDeviceChange(routeOf(device.getType()),
                device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO, true);
    }

    /**
     * Example: TYPE_USB_HEADSET gives wiredEarphone, and types not listed, such as HDMI, give
     * others.
     */
    public static BaseAudioRouterType routeOf(int deviceType) {
        switch (deviceType) {
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return BaseAudioRouterType.speaker;
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return BaseAudioRouterType.handset;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                return BaseAudioRouterType.wiredEarphone;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                return BaseAudioRouterType.bluetooth;
            default:
                return BaseAudioRouterType.others;
        }
    }
}
