/*
 * A single shared single-thread executor, so submitted tasks run one at a time, in order.
 */
package app.util.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池持有类
 */
public abstract class ExecutorHolder {

    public final static ExecutorService executor = Executors.newSingleThreadExecutor();
}
