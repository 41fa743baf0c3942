/*
 * Holds the shared SVGA logging setup: an on/off flag, off by default, and a logger that starts as
 * a LogcatLogger.
 */
package logger;

import com.opensource.svgaplayer.utils.log.ILogger;

/**
 * SVGA日志配置执行类（单利）
 */
public final class SvgaLogConfig {

    public static final SvgaLogConfig INSTANCE = new SvgaLogConfig();

    public static boolean enabled;

    public static ILogger logger = new LogcatLogger();

    /**
     * 获取日志打印的入口
     */
    public final ILogger getLogger() {
        return logger;
    }

    /**
     * 日志是否可用
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Writes the static flag, so every instance sees the change; returning this lets calls be
     * chained.
     */
    public final SvgaLogConfig setEnabled(boolean enabled) {
        SvgaLogConfig.enabled = enabled;
        return this;
    }
}
