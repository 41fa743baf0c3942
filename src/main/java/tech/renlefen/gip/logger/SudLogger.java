/*
 * Static logging front that forwards every level call to one replaceable ISudLogger, starting with
 * a DefaultSudLogger. setLogger swaps the target for all later calls, and a null argument is
 * ignored, so impl is never null. Each of the five levels has a form with and without a Throwable,
 * and each passes the matching android.util.Log priority constant together with the tag and
 * message. setLogLevel forwards the level unchanged to the current target, so this class does no
 * filtering of its own.
 */
package tech.renlefen.gip.logger;

import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import logging.DefaultSudLogger;

import tech.renlefen.gip.core.ISudLogger;

public class SudLogger {

    /**
     * A level set through setLogLevel is stored only by the current target; setLogger does not
     * pass it on to the new one.
     */
    private static ISudLogger impl = new DefaultSudLogger();

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SudLogger() {
    }

    public static void setLogger(ISudLogger logger) {
        if (logger != null) {
            impl = logger;
        }
    }

    /**
     * 设置日志级别
     */
    public static void setLogLevel(int level) {
        MethodTracer.i(66356);
        impl.setLogLevel(level);
        MethodTracer.o(66356);
    }

    /**
     * 打印verbose 日志
     */
    public static void v(String tag, String msg) {
        MethodTracer.i(66357);
        impl.log(Log.VERBOSE, tag, msg);
        MethodTracer.o(66357);
    }

    /**
     * 打印debug 日志
     */
    public static void d(String tag, String msg) {
        MethodTracer.i(66359);
        impl.log(Log.DEBUG, tag, msg);
        MethodTracer.o(66359);
    }

    /**
     * 打印info 日志
     */
    public static void i(String tag, String msg) {
        MethodTracer.i(66361);
        impl.log(Log.INFO, tag, msg);
        MethodTracer.o(66361);
    }

    /**
     * 打印warn 日志
     */
    public static void w(String tag, String msg) {
        MethodTracer.i(66363);
        impl.log(Log.WARN, tag, msg);
        MethodTracer.o(66363);
    }

    /**
     * 打印error 日志
     */
    public static void e(String tag, String msg) {
        MethodTracer.i(66365);
        impl.log(Log.ERROR, tag, msg);
        MethodTracer.o(66365);
    }

    /**
     * 打印verbose 日志
     */
    public static void v(String tag, String msg, Throwable t) {
        MethodTracer.i(66358);
        impl.log(Log.VERBOSE, tag, msg, t);
        MethodTracer.o(66358);
    }

    /**
     * 打印debug 日志
     */
    public static void d(String tag, String msg, Throwable t) {
        MethodTracer.i(66360);
        impl.log(Log.DEBUG, tag, msg, t);
        MethodTracer.o(66360);
    }

    /**
     * 打印info 日志
     */
    public static void i(String tag, String msg, Throwable t) {
        MethodTracer.i(66362);
        impl.log(Log.INFO, tag, msg, t);
        MethodTracer.o(66362);
    }

    /**
     * 打印warn 日志
     */
    public static void w(String tag, String msg, Throwable t) {
        MethodTracer.i(66364);
        impl.log(Log.WARN, tag, msg, t);
        MethodTracer.o(66364);
    }

    /**
     * 打印error 日志
     */
    public static void e(String tag, String msg, Throwable t) {
        MethodTracer.i(66366);
        impl.log(Log.ERROR, tag, msg, t);
        MethodTracer.o(66366);
    }
}
