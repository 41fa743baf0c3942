package com.dorvinia.cylavik.rtczego.VelveRo.utils.log;

/**
 * Level of an engine log record; a higher value is more severe, and a record passes a threshold
 * when its value is at least the threshold.
 */
public enum LoggerLevel {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4);

    private final int value;

    LoggerLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
