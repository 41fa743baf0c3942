/*
 * Wraps a RecordController for recording with optional voice activity detection. The VAD flag, the
 * dump flag and the listener are kept on the engine and passed to the controller only inside the
 * init methods, so their setters must be called before initRecord to take effect. Each operation
 * forwards to the controller. Once release has nulled the controller, init and start return -1 and
 * report errors -100 or -101, getStatus returns -400, and stop does nothing. cancelRecord refuses
 * while VAD is enabled.
 */
package com.dorvinia.cylavik.record.simplerecord;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.liveutilities.LiveContextHolder;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;

public class VadRecordEngine {
    public static final String TAG = "VadRecordEngine";
    /**
     * Default off; read only by the init methods.
     */
    public boolean enableDump = false;
    /**
     * Default on; read by both init methods and by cancelRecord.
     */
    public boolean enableVad = true;
    public RecordController recordController;
    public VadRecordEngineListener simpleRecordEngineListener;

    public interface VadRecordEngineListener {
        void onError(int code, String message);

        void onRecordCurrentVadState(int state);

        void onRecordCurrentVolume(float volume);

        void onRecordOneVadSegment(int index, String path, VadEndType vadEndType);

        void onRecordOneVadStarted();

        void onRecordingConfigChanged(boolean changed);

        void onWarn(int code, String message);
    }

    public enum VadEndType {
        Vad_End_Normal,
        Vad_End_OverMaxDuration
    }

    public VadRecordEngine() {
        Logz.tag(TAG).i((Object) "SimpleRecordEngine VadRecordEngine !");
        this.recordController = new RecordController();
    }

    public void setEnableVad(boolean enable) {
        MethodTracer.enter(59058);
        Logz.tag(TAG).i((Object) ("setEnableVad = " + enable));
        this.enableVad = enable;
        MethodTracer.exit(59058);
    }

    public void setEnableDump(boolean enable) {
        MethodTracer.enter(59059);
        Logz.tag(TAG).i((Object) ("enableDump = " + enable));
        this.enableDump = enable;
        MethodTracer.exit(59059);
    }

    public int initRecord(int i, int i2, int i3, int i4, String storePath, int i5, int i6) {
        MethodTracer.enter(59060);
        Logz.tag(TAG).i((Object) ("SimpleRecordEngine initRecord 1 storePath = " + storePath));
        int init;
        if (this.recordController != null) {
            Logz.tag(TAG).i((Object) "init Record");
            // Sets the live context from the app context on every init, before the controller is
            // configured.
            LiveContextHolder.setContext(AppContextHolder.getContext());
            this.recordController.setListener(this.simpleRecordEngineListener);
            this.recordController.setDump(this.enableDump);
            // The numeric arguments pass through unchanged, and the controller's result is
            // returned as-is.
            init = this.recordController.init(i, i2, i3, i4, storePath, this.enableVad, i5, i6);
            MethodTracer.exit(59060);
            return init;
        } else if (this.simpleRecordEngineListener != null) {
            this.simpleRecordEngineListener.onError(-100, "recordController = null");
        }
        init = -1;
        MethodTracer.exit(59060);
        return init;
    }

    public int initRecordDefaultVad(int i, int i2, String storePath, int i3, int i4) {
        MethodTracer.enter(59061);
        Logz.tag(TAG).i((Object) ("SimpleRecordEngine initRecord 2 storePath = " + storePath));
        int init;
        if (this.recordController != null) {
            LiveContextHolder.setContext(AppContextHolder.getContext());
            this.recordController.setListener(this.simpleRecordEngineListener);
            this.recordController.setDump(this.enableDump);
            // Same sequence as initRecord, with the third and fourth controller arguments fixed at
            // 10.
            init = this.recordController.init(i, i2, 10, 10, storePath, this.enableVad, i3, i4);
            MethodTracer.exit(59061);
            return init;
        } else if (this.simpleRecordEngineListener != null) {
            this.simpleRecordEngineListener.onError(-100, "recordController = null");
        }
        init = -1;
        MethodTracer.exit(59061);
        return init;
    }

    public int startRecord() {
        MethodTracer.enter(59062);
        Logz.tag(TAG).i((Object) "SimpleRecordEngine startRecord");
        int start;
        if (this.recordController != null) {
            Logz.tag(TAG).i((Object) "start Record");
            start = this.recordController.start();
            MethodTracer.exit(59062);
            return start;
        } else if (this.simpleRecordEngineListener != null) {
            // Code -101 separates a start failure from the -100 reported by the init methods.
            this.simpleRecordEngineListener.onError(-101, "recordController = null");
        }
        start = -1;
        MethodTracer.exit(59062);
        return start;
    }

    public void stopRecord() {
        MethodTracer.enter(59063);
        Logz.tag(TAG).i((Object) "SimpleRecordEngine stopRecord");
        if (this.recordController != null) {
            this.recordController.stop();
        }
        MethodTracer.exit(59063);
    }

    public boolean cancelRecord() {
        MethodTracer.enter(59064);
        Logz.tag(TAG).i((Object) "SimpleRecordEngine cancelRecord");
        // While VAD is on, cancel returns false without touching the controller; otherwise it
        // returns true even if no controller exists.
        if (this.enableVad) {
            MethodTracer.exit(59064);
            return false;
        }
        if (this.recordController != null) {
            this.recordController.cancel();
        }
        MethodTracer.exit(59064);
        return true;
    }

    public void release() {
        MethodTracer.enter(59065);
        Logz.tag(TAG).i((Object) "SimpleRecordEngine release");
        if (this.recordController != null) {
            this.recordController.release();
            // After this, every method takes its no-controller path, so the engine cannot be
            // initialized again.
            this.recordController = null;
        }
        MethodTracer.exit(59065);
    }

    public void setRecordListener(VadRecordEngineListener simpleRecordEngineListener) {
        MethodTracer.enter(59066);
        Logz.tag(TAG).i((Object) ("SimpleRecordEngine setSleepRecordEngineListener listener = " + simpleRecordEngineListener));
        // Only stored here; the controller receives it on the next initRecord or
        // initRecordDefaultVad.
        this.simpleRecordEngineListener = simpleRecordEngineListener;
        MethodTracer.exit(59066);
    }

    public int getStatus() {
        MethodTracer.enter(59067);
        if (this.recordController != null) {
            int status = this.recordController.getStatus();
            MethodTracer.exit(59067);
            return status;
        }
        MethodTracer.exit(59067);
        // Returns -400 once the controller has been released.
        return -400;
    }
}
