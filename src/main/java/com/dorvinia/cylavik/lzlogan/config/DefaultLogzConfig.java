/*
 * Implements the logging config by always reporting a minimum log level of zero.
 */
package com.dorvinia.cylavik.lzlogan.config;

public class DefaultLogzConfig implements ILogzConfig {
    @Override
    public int getMimLogLevel() {
        return 0;
    }
}
