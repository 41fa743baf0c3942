package com.zentezo.hy.common.utils.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.CountDownTimer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the microphone with a fixed 60-second limit as stereo AAC in an ADTS stream, to a
 * timestamp-named file ending in .m4a, and reports to OnVoiceRecordListener objects. start()
 * returns whether capture began. The RecordTimer reports elapsed seconds every 100 ms, and its end
 * or the recorder's max-duration event leads to stop(). Teardown paths share releaseRecorder and
 * deleteOutputFile. An error during capture, a short take or a cancel removes the file, and only a
 * successful stop keeps it.
 */
public class ImVoiceRecorder implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    private Context context;
    private String directory;
    private MediaRecorder recorder;
    private RecordTimer timer;

    volatile private boolean recording = false;

    private List<OnVoiceRecordListener> listeners;

    /** 开始录制的时间 */
    private long startTime = 0;

    private String outputPath = null;

    /** 声音监听接口 */
    public interface OnVoiceRecordListener {
        public void onSuccess(String path, long time);

        public void onError(String msg);

        public void onRecording(int curSec, int maxSec);
    }

    public ImVoiceRecorder(Context context, String directory) {
        this.context = context;
        this.directory = directory;

        listeners = new ArrayList<OnVoiceRecordListener>();
    }

    /**
     * 增加语音录制监听
     * 
     * @param listener
     */
    public void addListener(OnVoiceRecordListener listener) {
        MethodTracer.i(45400);
        listeners.add(listener);
        MethodTracer.o(45400);
    }

    /** 录制中的计时器 */
    class RecordTimer extends CountDownTimer {

        private RecordTimer() {
            // Counts 60000 ms with a tick every 100 ms, so each whole second is reported about ten
            // times in a row.
            super(60 * 1000, 100);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MethodTracer.i(45398);
            for (int i = 0; i < listeners.size(); i++) {
                // Example: 47650 ms left gives (60000-47650)/1000 = 12 elapsed seconds out of 60.
                listeners.get(i).onRecording(
                        (int) ((60 * 1000 - millisUntilFinished) / 1000),
                        60);
            }
            MethodTracer.o(45398);
        }

        @Override
        public void onFinish() {
            MethodTracer.i(45399);
            stop();
            MethodTracer.o(45399);
        }
    }

    /** 录制出错时的回调 */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        MethodTracer.i(45408);
        // An error during capture also deletes the partial file, so listeners receive only the I/O
        // message.
        if (recording) {
            recording = false;
            timer.cancel();
            releaseRecorder();
            deleteOutputFile();
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onError(getResourceString(R.string.common_record_io_error));
        }
        MethodTracer.o(45408);
    }

    /** 录制完毕后的方法 */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        MethodTracer.i(45409);
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                stop();
                break;
        }
        MethodTracer.o(45409);
    }

    /**
     * 开始录制
     */
    public boolean start() {
        MethodTracer.i(45402);
        // An ongoing recording makes start return false and leaves that recording untouched.
        if (recording) {
            Logz.d("it's recording now");
            MethodTracer.o(45402);
            return false;
        }
        startTime = System.currentTimeMillis();
        String format = ".m4a";
        String fileName = startTime + format;
        outputPath = directory + "/" + fileName;
        if (null != timer) {
            timer.cancel();
        }
        timer = new RecordTimer();
        recorder = new MediaRecorder();
        recorder.setOnInfoListener(this);
        recorder.setOnErrorListener(this);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // ADTS output with an AAC encoder. setMaxDuration matches the timer's 60 s, so either one
        // can end capture first.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setMaxDuration(60 * 1000);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioChannels(2);
        recorder.setAudioEncodingBitRate(96000);
        // 如果文件已经存在，先删除它
        File f = new File(outputPath);
        if (f.exists()) {
            f.delete();
        }
        recorder.setOutputFile(outputPath);

        // recording is set only if all three calls succeed. An IOException releases the recorder
        // silently, while an IllegalStateException also shows a toast. In both cases start returns
        // false.
        try {
            recorder.prepare();
            recorder.start();
            timer.start();
            recording = true;
        } catch (IOException e) {
            releaseRecorder();
        } catch (IllegalStateException e) {
            releaseRecorder();
            SpiderToastManagerKt.toastLong(R.string.edit_record_open_live_error_tip);
        }

        MethodTracer.o(45402);
        return recording;
    }

    /**
     * 停止录制
     */
    public void stop() {
        MethodTracer.i(45403);
        stopRecording(false);
        MethodTracer.o(45403);
    }

    /**
     * 停止录制
     */
    public void stopRecording(boolean cancel) {
        MethodTracer.i(45404);
        if (recording) {
            // Exceptions from stop() are swallowed so that reset and release still run.
            try {
                recorder.stop();
            } catch (Exception e) {
            }
            releaseRecorder();
            timer.cancel();
            recording = false;
            long duration = System.currentTimeMillis() - startTime;
            // Example: started at 5000 and stopped at 5900 gives 900 ms, too short, so the file is
            // deleted. Stopped at 8200 gives 3200 ms, which is reported through onSuccess unless
            // cancelled.
            if (duration <= 1000) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onError(getResourceString(R.string.common_record_too_short));
                }
                deleteOutputFile();
            } else if (!cancel) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onSuccess(outputPath, (int) duration);
                }
            }
            // A cancelled take longer than a second is deleted without any listener call. For a
            // short cancelled take this second delete finds no file.
            if (cancel) {
                deleteOutputFile();
            }
        }
        MethodTracer.o(45404);
    }

    /**
     * Callers reach this only while a recorder exists: right after creating one in start, or while
     * recording.
     */
    private void releaseRecorder() {
        recorder.reset();
        recorder.release();
        recorder = null;
    }

    /**
     * 删除输出文件
     */
    private void deleteOutputFile() {
        MethodTracer.i(45405);
        File f = new File(outputPath);
        if (f.exists()) {
            f.delete();
        }
        MethodTracer.o(45405);
    }

    /**
     * 获取资源字符串
     */
    private String getResourceString(int id) {
        MethodTracer.i(45406);
        String string = context.getResources().getString(id);
        MethodTracer.o(45406);
        return string;
    }
}
