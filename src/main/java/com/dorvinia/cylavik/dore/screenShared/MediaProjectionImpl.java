/*
 * Captures audio that other apps play with media usage through a MediaProjection and hands raw
 * 16-bit mono PCM at 44100 Hz to an AudioFrameListener. The public start and stop methods only
 * post messages to a private HandlerThread, so creating the projection, starting capture and
 * tearing down all run on that one thread in the order they were posted. Samples are read on a
 * separate reader thread that loops while the volatile audioRecording flag is set. On stop, the
 * flag is cleared, the recorder is stopped, the reader is joined and only then is the recorder
 * released. Stop also quits the handler thread, so start messages sent after that are never
 * handled.
 */
package com.dorvinia.cylavik.dore.screenShared;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Android 10 is the minimum because AudioPlaybackCaptureConfiguration first exists at that API
 * level.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaProjectionImpl {
    public static final String TAG = "MediaProjectionImpl";
    public enum Status {
        IDLE, STOP, START
    }
    /**
     * Starts as IDLE and is written only on the handler thread, to START when a start message is
     * handled and to STOP when a stop message is handled.
     */
    public Status mStatus = Status.IDLE;
    public final MediaProjectionManager mMediaProjectManager;
    public MediaProjection mMediaProjection;
    public ScreenCaptureListener mScreenCaptureListener;

    public Handler mHandler;
    /**
     * The consent result from the last handled start message, stored before the projection is
     * created from it.
     */
    public Intent data;
    public int resultCode;

    /**
     * Message codes for the handler thread; a start message carries the consent result in a Bundle
     * under TAG_RESULTCODE and TAG_DATA.
     */
    public static final int MSG_START = 100;
    public static final int MSG_STOP = 101;
    public static final int MSG_ON_SURFACE_CHANGED = 102;

    public static final String TAG_RESULTCODE = "resultCode";
    public static final String TAG_DATA = "data";

    public HandlerThread mHandlerThread;
    public final Context mContext;

    public MediaProjectionImpl(Context context) {
        mContext = context;
        mMediaProjectManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The thread is started here so that start and stop can post to mHandler as soon as the
        // object exists.
        initHandlerThread();
    }

    private void initHandlerThread() {
        MethodTracer.i(43119);
        mHandlerThread = new HandlerThread("MediaProjection");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                MethodTracer.i(20550);
                // Message codes with no case here are dropped without any effect.
                switch (msg.what) {
                    case MSG_START: {
                        Bundle bundle = msg.getData();
                        int resultCode = bundle.getInt(TAG_RESULTCODE);
                        Intent data = bundle.getParcelable(TAG_DATA);
                        onStart(resultCode, data);
                        break;
                    }
                    case MSG_STOP: {
                        onStop();
                        break;
                    }
                }
                MethodTracer.o(20550);
            }
        };
        MethodTracer.o(43119);
    }

    public void setAudioFrameListener(AudioFrameListener l) {
        audioFrameListener = l;
    }

    public void setScreenCaptureListener(ScreenCaptureListener l) {
        mScreenCaptureListener = l;
    }

    private void onRequestCaptureSuccess(int resultCode, Intent data) {
        MethodTracer.i(43126);
        Logz.tag(TAG).d("[dore sc] create audio mp");
        // Builds the projection from the consent result; the capture configuration in
        // startAudioCapture is tied to this projection.
        mMediaProjection = mMediaProjectManager.getMediaProjection(resultCode, data);
        startAudioCapture(mMediaProjection);

        // Called even when the recorder could not be started, because startAudioCapture only logs
        // its failures.
        if (mScreenCaptureListener != null)
            mScreenCaptureListener.onStart();
        MethodTracer.o(43126);
    }

    private void onStart(int resultCode, Intent data) {
        MethodTracer.i(43120);
        mStatus = Status.START;
        this.resultCode = resultCode;
        this.data = data;

        onRequestCaptureSuccess(resultCode, data);
        MethodTracer.o(43120);
    }

    private void onStop() {
        MethodTracer.i(43121);
        mStatus = Status.STOP;
        // Audio is torn down first, so the reader thread and the recorder are finished before the
        // projection they were built from is stopped.
        stopAudioCapture();

        if (mMediaProjection != null) {
            Logz.tag(TAG).d("[dore sc] delete audio mp");
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        // Ends the looper, so messages posted after this point are not delivered and this instance
        // cannot be started again.
        mHandlerThread.quit();
        if (mScreenCaptureListener != null)
            mScreenCaptureListener.onStop();
        MethodTracer.o(43121);
    }

    public void start(int resultCode, Intent data) {
        MethodTracer.i(43122);
        Logz.i(TAG, "start");
        // Obtaining the message with mHandler as its target is what lets sendToTarget deliver it
        // on the handler thread.
        Message message = Message.obtain(mHandler);
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_RESULTCODE, resultCode);
        bundle.putParcelable(TAG_DATA, data);
        message.setData(bundle);
        message.what = MSG_START;
        message.sendToTarget();
        MethodTracer.o(43122);
    }

    public void stop() {
        MethodTracer.i(43123);
        Logz.i(TAG, "stop");
        mHandler.obtainMessage(MSG_STOP).sendToTarget();
        MethodTracer.o(43123);
    }

    public interface ScreenCaptureListener {
        void onStart();

        void onStop();
    }

    // 44100.0Hz     &  16
    public final static int SAMPLERATE = 44100;
    /**
     * One channel matches the CHANNEL_IN_MONO mask used when the recorder is built.
     */
    public final static int CHANNELS = 1;//1:STEREO=2
    public final static int BYTES_PER_SAMPLE = 2;
    public final static int NUM_SAMPLES_PER_READ = 1024;
    /**
     * 1024 samples × 2 bytes × 1 channel = 2048 bytes, used both as the read size and as the
     * recorder's buffer size.
     */
    public final static int BUFFER_SIZE_IN_BYTES = NUM_SAMPLES_PER_READ * BYTES_PER_SAMPLE * CHANNELS;

    /**
     * Volatile so that the reader thread sees the false written by the handler thread and leaves
     * its loop.
     */
    public volatile boolean audioRecording = false;
    public AudioRecord audioRecord;
    public Thread mThread;

    public interface AudioFrameListener {
        /**
         * The buffer is the same array on every call and is overwritten by the next read, so a
         * listener that keeps data must copy it; length is the raw return of AudioRecord.read and
         * can be a negative error code.
         */
        public void onFrame(byte[] buffer, long length);
    }

    public AudioFrameListener audioFrameListener;

    @SuppressLint("ThreadUsage")
    private void startAudioCapture(MediaProjection projection) {
        MethodTracer.i(43125);
        // Keeps a second start from building another recorder while one is still running.
        if (audioRecording) {
            MethodTracer.o(43125);
            return;
        }
        // Only playback tagged USAGE_MEDIA is captured.
        AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(projection)
                // 此处可以添加更多的配置项，例如添加更多的用法
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .build();

        AudioFormat audioFormat = new AudioFormat
                .Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT) // 指定编码，例如按照 16 bit 编码
                .setSampleRate(SAMPLERATE) // 指定采样率，例如 44100
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO) // 指定声道，使用单声道
                .build();

        audioRecording = true;
        // 使用远端音频捕获实例构建 AudioRecord 实例，用于音频捕获
        audioRecord = new AudioRecord.Builder()
                .setAudioFormat(audioFormat)
                .setBufferSizeInBytes(BUFFER_SIZE_IN_BYTES)
                .setAudioPlaybackCaptureConfig(config)
                .build();

        if (audioRecord == null) {
            Logz.tag(TAG).e("screen audio recorder create fail");
            MethodTracer.o(43125);
            return;
        }

        try {
            audioRecord.startRecording();
            Log.d(TAG, "mode=" + ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getMode());
            // 捕获音频并回调音频数据
            final AudioRecord record = audioRecord;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(12815);
                    byte[] buffer = new byte[BUFFER_SIZE_IN_BYTES];
                    // Each read blocks until the buffer is filled or the recorder is stopped, so
                    // the flag is checked once per 2048-byte read.
                    while (audioRecording) {
                        int len = record.read(buffer, 0, BUFFER_SIZE_IN_BYTES);
                        if (audioFrameListener != null) {
                            audioFrameListener.onFrame(buffer, len);
                        }
                    }
                    MethodTracer.o(12815);
                }
            });
            mThread.start();
        } catch (Exception e) {
            Logz.tag(TAG).e("screen audio recorder start fail Exception=" + e + "");
        }
        MethodTracer.o(43125);
    }

    private void stopAudioCapture() {
        MethodTracer.i(43124);
        if (audioRecord != null) {
            // The flag is cleared before stop(), so once stop() releases the blocked read the loop
            // exits; the join then makes sure release() never runs while the reader still uses the
            // recorder.
            audioRecording = false;
            audioRecord.stop();
            if (mThread != null) {
                try {
                    mThread.join();
                } catch (InterruptedException ignored) {
                }
            }
            audioRecord.release();
            audioRecord = null;
        }
        // By this point the reader has already been joined, and the field is cleared so that a
        // later capture starts with a new thread.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        MethodTracer.o(43124);
    }
}
