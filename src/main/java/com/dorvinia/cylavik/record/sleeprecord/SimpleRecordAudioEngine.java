/*
 * Forwards recording requests to a SleepRecordCore that the constructor creates, logging each
 * call, so callers see only start, stop and a listener hook.
 */
package com.dorvinia.cylavik.record.sleeprecord;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import logging.EngineLog;

/**
 * 分割文件录音
 * 实际录音引擎对外接口
 */
public class SimpleRecordAudioEngine {
    /**
     * Public and non-final, so each method's null check covers it being cleared from outside; the
     * constructor always sets it.
     */
    public SleepRecordCore core = null;

    public SimpleRecordAudioEngine() {
        EngineLog.info("SimpleRecordAudioEngine SleepRecordEngine !");
        core = new SleepRecordCore();
    }

    public void setSleepRecordEngineListener( SleepRecordEngineListener sleepRecordEngineListener) {
        MethodTracer.enter(59242);
        EngineLog.info("SimpleRecordAudioEngine setSleepRecordEngineListener listener = " + sleepRecordEngineListener);

        if (core != null) {
            core.setListener(sleepRecordEngineListener);
        }
        MethodTracer.exit(59242);
    }

    /**
     * Both arguments pass to the core unchecked; they are only logged here.
     */
    public void startRecord(final int timeIntervalSec, final String storePath) {
        MethodTracer.enter(59240);
        EngineLog.info("SimpleRecordAudioEngine startRecord timeIntervalSec = " + timeIntervalSec);
        EngineLog.info("SimpleRecordAudioEngine startRecord storePath = " + storePath);
        if (core != null) {
            core.startRecord(timeIntervalSec, storePath);
        }
        MethodTracer.exit(59240);
    }

    public void stopRecord() {
        MethodTracer.enter(59241);
        if (core != null) {
            core.stopRecord();
        }
        MethodTracer.exit(59241);
    }

    /**
     * The listener is handed to the core as is, so these callbacks arrive from whatever thread the
     * core uses.
     */
    public interface SleepRecordEngineListener {
        void onRecordOneSegment(int index, int size, String path);

        void onRecordPermissionProhibited();
    }
}
