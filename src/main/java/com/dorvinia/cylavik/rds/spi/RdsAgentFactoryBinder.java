/*
 * Binding point that yields the agent factory and also, as a string, a logger factory's class
 * name.
 */
package com.dorvinia.cylavik.rds.spi;

import com.dorvinia.cylavik.rds.IRdsAgentFactory;

public interface RdsAgentFactoryBinder {

    IRdsAgentFactory getAgentFactory();

    /**
     * 返回LoggerFactory的class name。
     *
     * @return LoggerFactory的class name.
     */
    String getLoggerFactoryClassStr();
}
