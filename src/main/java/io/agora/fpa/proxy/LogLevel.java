/*
 * Maps each log level to an integer code that getLevel returns; LOG_NO_LOG is zero and the other
 * levels are distinct powers of two, 1, 2, 4 and 8.
 */
package io.agora.fpa.proxy;

public enum  LogLevel {
    /**
     * 关闭日志功能
     */
    LOG_NO_LOG(0),


    /**
     * 输出普通日志
     */
    LOG_INFO(1),

    /**
     * 输出警告日志
     */
    LOG_WARNING(2),

    /**
     * 输出出错日志
     */
    LOG_ERROR(4),
    /**
     * 输出致命错误日志
     */
    LOG_FATAL(8)
    ;

    LogLevel(int value) {
        this.value = value;
    }

    private final int value;
    public int getLevel() {
        return value;
    }
}
