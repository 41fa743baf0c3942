/*
 * Hands out the RdsAgent of one IRdsAgentFactory, which is found through ServiceLoader on first
 * use. Double-checked locking on a volatile field makes the binding run once, even with many
 * threads. If no binder yields a non-null factory, or loading throws, a NOPRdsAgentFactory is
 * used.
 */
package com.dorvinia.cylavik.rds;

import com.dorvinia.cylavik.rds.helper.NOPRdsAgentFactory;
import com.dorvinia.cylavik.rds.spi.RdsAgentFactoryBinder;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * <pre>
 *      功能：获取RdsAgent。实现由RdsAgentFactoryBinder(SPI)绑定，没有绑定时使用空实现
 * </pre>
 */
public final class RdsAgentFactory {

    private static volatile IRdsAgentFactory sFactory;

    private RdsAgentFactory() {
    }

    public static RdsAgent getRdsAgent() {
        return getAgentFactory().getRdsAgent();
    }

    private static IRdsAgentFactory getAgentFactory() {
        // Reads the volatile field once into a local, so the check and the return see the same
        // value.
        IRdsAgentFactory factory = sFactory;
        if (factory == null) {
            synchronized (RdsAgentFactory.class) {
                factory = sFactory;
                if (factory == null) {
                    factory = bind();
                    sFactory = factory;
                }
            }
        }
        return factory;
    }

    private static IRdsAgentFactory bind() {
        try {
            // The first binder in ServiceLoader's order that returns a non-null factory wins.
            Iterator<RdsAgentFactoryBinder> binders = ServiceLoader.load(RdsAgentFactoryBinder.class).iterator();
            while (binders.hasNext()) {
                IRdsAgentFactory factory = binders.next().getAgentFactory();
                if (factory != null) {
                    return factory;
                }
            }
        } catch (Throwable ignored) {
            // 没有可用的绑定，使用空实现
        }
        // This fallback is cached like any bound factory, so the binding is never tried again.
        return new NOPRdsAgentFactory();
    }
}
