/*
 * Writes image-picker log lines through Logz under the tag "AppImage:", at debug, info, warn and
 * error levels. Every method checks the shared static flag enabled first, so setting it to false
 * silences all of them at once.
 */
package app.picker.log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 图片日志输出类
 */
public class PickerLogger {

    /**
     * 是否输出日志
     */
    public static boolean enabled = true;

    /**
     * 输出带参日志
     */
    public static void debugWithArgs(Object message, Object... args) {
        MethodTracer.i(96173);
        if (enabled) {
            // The message is also prefixed with "AppImage:", so the tag text appears twice. The
            // args are passed on alongside the message.
            Logz.tag("AppImage:").d("AppImage:" + message, args);
        }
        MethodTracer.o(96173);
    }

    /**
     * 输出调试日志
     */
    public static void debug(String message) {
        MethodTracer.i(96171);
        if (enabled) {
            // The cast to Object selects the single-argument d overload rather than one taking a
            // String plus varargs.
            Logz.tag("AppImage:").d((Object) ("AppImage:" + message));
        }
        MethodTracer.o(96171);
    }

    /**
     * 输出异常日志
     */
    public static void logError(Throwable t) {
        MethodTracer.i(96184);
        if (enabled) {
            // A null throwable is replaced by a fixed message, so a line is still logged.
            Logz.tag("AppImage:").e(t == null ? "Exception is null" : t);
        }
        MethodTracer.o(96184);
    }

    /**
     * 输出带参日志
     */
    public static void infoWithArgs(Object message, Object... args) {
        MethodTracer.i(96181);
        if (enabled) {
            Logz.tag("AppImage:").i("AppImage:" + message, args);
        }
        MethodTracer.o(96181);
    }

    /**
     * 输出警告日志
     */
    public static void warn(String message) {
        MethodTracer.i(96175);
        if (enabled) {
            Logz.tag("AppImage:").w((Object) ("AppImage:" + message));
        }
        MethodTracer.o(96175);
    }
}
