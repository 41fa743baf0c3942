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
 * Records the microphone as AAC in an MPEG-4 container, to a timestamp-named .m4a file under the
 * given directory, and reports to OnVoiceRecordListener objects. start() builds a fresh
 * MediaRecorder and a RecordTimer. The timer reports elapsed seconds once a second and, like the
 * recorder's max-duration event, ends capture through stop(). stopRecording chooses between a
 * too-short error, an I/O error and success, and with cancel deletes the file. The recording flag
 * is checked before any teardown touches recorder or timer.
 */
public class EditVoiceRecorder implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    /** 录制的最长时长 */
    private long maxDuration = 60 * 1000;

    private Context context;
    private String directory;
    private MediaRecorder recorder;
    private RecordTimer timer;

    /**
     * True only after prepare, recorder start and timer start all succeed. It is cleared by
     * stopRecording or onError.
     */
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

    public EditVoiceRecorder(Context context, String directory) {
        this.context = context;
        this.directory = directory;
        listeners = new ArrayList<OnVoiceRecordListener>();
    }

    public void addListener(OnVoiceRecordListener listener) {
        MethodTracer.i(45389);
        listeners.add(listener);
        MethodTracer.o(45389);
    }

    /** 获取资源字符串 */
    private String getResourceString(int id) {
        MethodTracer.i(45394);
        String string = context.getResources().getString(id);
        MethodTracer.o(45394);
        return string;
    }

    public void setMaxDuration(long duration) {
        maxDuration = duration;
    }

    /** 录制中的计时器 */
    class RecordTimer extends CountDownTimer {

        private RecordTimer() {
            super(maxDuration, 1000);
        }

        /**
         * Elapsed whole seconds: with maxDuration 60000 and 42300 ms left, (60000-42300)/1000 =
         * 17, reported with a maximum of 60.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            MethodTracer.i(45387);
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onRecording((int) ((maxDuration - millisUntilFinished) / 1000), (int) (maxDuration / 1000));
            }
            MethodTracer.o(45387);
        }

        /**
         * The end of the countdown is treated like a user stop, so stopRecording(false) decides
         * the outcome.
         */
        @Override
        public void onFinish() {
            MethodTracer.i(45388);
            stop();
            MethodTracer.o(45388);
        }
    }

    /** 录制出错时的回调 */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        MethodTracer.i(45396);
        // A running recording ends here: the timer stops and the recorder is released.
        if (recording) {
            recording = false;
            timer.cancel();
            releaseRecorder();
        }
        // Every listener gets the same localised I/O message. what and extra are not passed on.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onError(getResourceString(R.string.common_record_io_error));
        }
        MethodTracer.o(45396);
    }

    /** 录制完毕后的方法 */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        MethodTracer.i(45397);
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                stop();
                break;
        }
        MethodTracer.o(45397);
    }

    /** 开始录制 */
    public void start() {
        MethodTracer.i(45391);
        if (recording) {
            Logz.d("it's recording now");
            MethodTracer.o(45391);
            return;
        }
        try {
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
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(96000);
            // The recorder enforces the same limit as the timer. Whichever fires first ends the
            // recording, and that cancels the timer and releases the recorder.
            recorder.setMaxDuration((int) maxDuration);
            File f = new File(outputPath);
            if (f.exists()) {
                f.delete();
            }
            recorder.setOutputFile(outputPath);
            recorder.prepare();
            recorder.start();
            timer.start();
            // Set only after all three calls succeed, so the check below can tell a failed start.
            recording = true;
        } catch (IOException e) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onError(getResourceString(R.string.common_record_io_error));
            }
        } catch (IllegalStateException e) {
            SpiderToastManagerKt.toastLong(R.string.edit_record_open_live_error_tip);
        } catch (Exception e) {
            e.printStackTrace();;
        }
        // Any failed attempt releases the half-built recorder here, so a retry starts with a new
        // one.
        if (!recording && recorder != null) {
            releaseRecorder();
        }
        MethodTracer.o(45391);
    }

    /** 停止录制 */
    public void stop() {
        MethodTracer.i(45392);
        stopRecording(false);
        MethodTracer.o(45392);
    }

    /** 停止录制 */
    public void stopRecording(boolean cancel) {
        MethodTracer.i(45393);
        // Does nothing unless a recording is active, so repeated or late stop calls have no
        // effect.
        if (recording) {
            boolean stopFailed = false;
            try {
                // stop() can throw when no valid audio was captured. It is caught so that reset
                // and release still run, and the failure is reported below.
                recorder.stop();
            } catch (Exception e) {
                stopFailed = true;
            }
            releaseRecorder();
            timer.cancel();
            recording = false;
            long duration = System.currentTimeMillis() - startTime;
            // A take of at most 1000 ms is always reported as too short, even when cancelled.
            // Otherwise a failed stop gives the I/O error, and a clean stop gives success, unless
            // cancel is set. Example: 800 ms gives too short, and 4200 ms with a clean stop gives
            // onSuccess(path, 4200).
            if (duration <= 1000) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onError(getResourceString(R.string.common_record_too_short));
                }
            } else if (stopFailed && !cancel) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onError(getResourceString(R.string.common_record_io_error));
                }
            } else if (!cancel) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onSuccess(outputPath, (int) duration);
                }
            }
            if (cancel) {
                File f = new File(outputPath);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
        MethodTracer.o(45393);
    }

    /**
     * Callers reach this only while a recorder exists: after creating one in start, or while
     * recording. Nulling the field makes the next start create a new instance.
     */
    private void releaseRecorder() {
        recorder.reset();
        recorder.release();
        recorder = null;
    }
}
