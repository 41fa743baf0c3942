/*
 * Base recorder that drives one MediaRecorder. It takes its settings from the subclass's
 * AudioConfig, directory and extension, and passes outcomes to registered IVoiceRecordListener
 * objects. start() configures the recorder, names the file after the start time in milliseconds
 * and begins capture. stopRecording(), the max-duration info event or release() tear it down.
 * start and stopRecording synchronise on lock, so one call's setup or teardown finishes before the
 * other's begins. Every error reaches listeners as one localised I/O message.
 */
package com.zentezo.hy.common.utils.voice;

import android.media.MediaRecorder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import app.common.ResourceStrings;

/**
 *
 * 通用语音库，实现 语音库
 */
public abstract class AbstractVoiceRecorder implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    private MediaRecorder recorder;
    /**
     * Created on the first non-null addListener. Until then it is null, and each method that reads
     * it checks for that.
     */
    private List<IVoiceRecordListener> listeners = null;
    /**
     * Read once in the constructor. If the subclass returns null, start returns at once.
     */
    private AudioConfig config;
    private Object lock = new Object();
    private String outputPath;

    /**
     * 是否正在录制
     */
    private volatile boolean recording;

    /**
     * 开始录制时间
     */
    private long startTime;
    private String extension;

    /**
     * createConfig and getExtension run here, before the subclass's own field initialisers, so
     * they cannot depend on those fields.
     */
    public AbstractVoiceRecorder() {
        config = createConfig();
        extension = getExtension();
    }

    /**
     * 获取录制参数配置
     *
     * @return {@link AudioConfig}
     */
    protected abstract AudioConfig createConfig();

    /**
     * 获取录制文件存储目录
     *
     * @return 录制文件存储目录
     */
    protected abstract String getDirectory();

    /**
     * 获取录制文件扩展名
     *
     * @return
     */
    protected abstract String getExtension();

    /**
     * 添加监听
     *
     * @param listener {@link IVoiceRecordListener}
     */
    public void addListener(IVoiceRecordListener listener) {
        MethodTracer.i(45380);
        if (listener == null) {
            MethodTracer.o(45380);
            return;
        }
        // Duplicates are not filtered, so a listener added twice is notified twice per event.
        if (this.listeners == null) {
            this.listeners = new LinkedList<>();
        }
        this.listeners.add(listener);
        MethodTracer.o(45380);
    }

    /**
     * 移除监听 listener
     *
     * @param listener {@link IVoiceRecordListener}
     */
    public void removeListener(IVoiceRecordListener listener) {
        MethodTracer.i(45381);
        if (listener == null) {
            MethodTracer.o(45381);
            return;
        }
        if (this.listeners == null) {
            MethodTracer.o(45381);
            return;
        }
        this.listeners.remove(listener);
        MethodTracer.o(45381);
    }

    /**
     * 开始录制
     */
    public void start() {
        MethodTracer.i(45382);
        synchronized (lock) {
            if (config == null) {
                MethodTracer.o(45382);
                return;
            }
            // Ends any capture in progress first. The nested synchronized block is allowed because
            // Java monitors are reentrant.
            stopRecording();
            // The setters follow the order MediaRecorder requires: source, then output format,
            // then encoder, sample rate and bit rate.
            if (recorder == null) {
                // 初始化录音对象
                recorder = new MediaRecorder();
                recorder.setOnInfoListener(this);
                recorder.setOnErrorListener(this);
                recorder.setAudioSource(config.a);
                recorder.setOutputFormat(config.b);
                recorder.setAudioEncoder(config.c);
                recorder.setAudioSamplingRate(config.d);
                recorder.setAudioEncodingBitRate(config.e);
            }
            this.startTime = System.currentTimeMillis();
            // Example: directory /sdcard/v, start time 123456789 and extension m4a give
            // /sdcard/v/123456789.m4a, so getExtension must return the extension without its dot.
            this.outputPath = String.format("%s/%s.%s", getDirectory(), this.startTime, extension);
            File f = new File(outputPath);
            if (f.exists()) {
                f.delete();
            }
            recorder.setOutputFile(outputPath);
            // Set before prepare. If prepare or start throws, this recorder is released here and
            // listeners receive onError.
            recording = true;
            try {
                recorder.prepare();
                recorder.start();
            } catch (Exception e) {
                Logz.e(e);
                recorder.reset();
                recorder.release();
                recorder = null;
                recording = false;
                onError(null, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
            }
        }
        MethodTracer.o(45382);
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        MethodTracer.i(45383);
        synchronized (lock) {
            // stop() may throw when no audio was written. The exception is only logged so that
            // reset and release still run.
            if (config != null && recorder != null && recording) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    Logz.e(e);
                }
                recorder.reset();
                recorder.release();
                recorder = null;
                recording = false;
            }

            if (this.listeners != null) {
                // Milliseconds since start: started at 10000 and stopped at 13500 gives 3500.
                long duration = System.currentTimeMillis() - startTime;
                for (IVoiceRecordListener listener : this.listeners) {
                    listener.onSuccess(outputPath, duration);
                }
            }
        }
        MethodTracer.o(45383);
    }

    /**
     * 释放录制资源
     */
    public void release() {
        MethodTracer.i(45384);
        if (listeners != null) {
            listeners.clear();
        }
        // Only a non-null recorder is required here, not the recording flag. Teardown uses the
        // same stop, reset and release sequence.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Logz.e(e);
            }
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
        }
        MethodTracer.o(45384);
    }

    /**
     * 处理 录制异常情况
     *
     * @param mr    {@link MediaRecorder}
     * @param what  错误码
     * @param extra 额外信息
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        MethodTracer.i(45385);
        if (listeners != null) {
            for (IVoiceRecordListener voiceRecordListener : listeners) {
                // what and extra are not inspected: every error becomes the same
                // common_record_io_error text.
                voiceRecordListener.onError(ResourceStrings.getResourceString(R.string.common_record_io_error));
            }
        }
        MethodTracer.o(45385);
    }

    /**
     * 录制完毕后的方法
     *
     * @param mr    {@link MediaRecorder}
     * @param what  信息码
     * @param extra 额外信息
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        MethodTracer.i(45386);
        switch (what) {
            // Only the max-duration event is acted on, and it ends capture as a manual
            // stopRecording would. Other info codes are ignored.
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                stopRecording();
                break;
        }
        MethodTracer.o(45386);
    }
}
