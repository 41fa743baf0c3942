/*
 * Sends audio-module log lines to Logz with the module name as the tag. The five level methods
 * call Logz directly. log forwards to logAtLevel, which maps an int level to verbose, debug, info,
 * warn or error. init only sets the initialized flag on its first call.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.log2.LogBuffer;

/**
 * 音频模块日志工具，输出到 Logz
 */
public class AudioLogger {
    public static boolean initialized = false;

    public static LogBuffer config = new LogBuffer();

    public static void logVerbose(final String module, final String msg) {
        MethodTracer.i(85072);
        Logz.tag(module).v(msg);
        MethodTracer.o(85072);
    }

    public static void logDebug(final String module, final String msg) {
        MethodTracer.i(85073);
        Logz.tag(module).d(msg);
        MethodTracer.o(85073);
    }

    public static void logInfo(final String module, final String msg) {
        MethodTracer.i(85074);
        Logz.tag(module).i(msg);
        MethodTracer.o(85074);
    }

    public static void logWarn(final String module, final String msg) {
        MethodTracer.i(85075);
        Logz.tag(module).w(msg);
        MethodTracer.o(85075);
    }

    public static void logError(final String module, final String msg) {
        MethodTracer.i(85076);
        Logz.tag(module).e(msg);
        MethodTracer.o(85076);
    }

    /**
     * Idempotent: any call after the first returns at once.
     */
    public static void init(final String appName) {
        if (initialized) return;
        initialized = true;
    }

    public static void log(int level, String module, String msg, int arg2) {
        MethodTracer.i(85077);
        logAtLevel(level, module, msg, arg2);
        MethodTracer.o(85077);
    }

    /**
     * Level 0 is verbose and 4 is error. Any other level, for example 5 or -1, falls through every
     * branch and writes nothing, leaving only the tracer calls.
     */
    public static void logAtLevel(int level, String module, String msg, int arg2) {
        MethodTracer.i(85079);
        if (level == 0) {
            Logz.tag(module).v(msg);
        } else if (level == 1) {
            Logz.tag(module).d(msg);
        } else if (level == 2) {
            Logz.tag(module).i(msg);
        } else if (level == 3) {
            Logz.tag(module).w(msg);
        } else if (level == 4) {
            Logz.tag(module).e(msg);
        }
        MethodTracer.o(85079);
    }
}
