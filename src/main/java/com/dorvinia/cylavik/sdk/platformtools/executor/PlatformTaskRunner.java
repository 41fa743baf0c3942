package com.dorvinia.cylavik.sdk.platformtools.executor;

import java.util.concurrent.Executor;

import threading.ExecutorProvider;

/**
 * The executors the platform tools hand TriggerExecutor tasks to, under the names their callers
 * use: the shared background pool of ExecutorProvider, or its pool for blocking IO.
 */
public final class PlatformTaskRunner {

    private PlatformTaskRunner() {
    }

    /** The shared background pool. */
    public static Executor background() {
        return ExecutorProvider.background();
    }

    public static Executor backgroundScheduler() {
        return background();
    }

    public static Executor getBackgroundRunner() {
        return background();
    }

    public static Executor defaultRunner() {
        return background();
    }

    public static Executor getDefaultRunner() {
        return background();
    }

    public static Executor defaultScheduler() {
        return background();
    }

    public static Executor getDefault() {
        return background();
    }

    public static Executor getInstance() {
        return background();
    }

    public static Executor getExecutor() {
        return background();
    }

    public static Executor worker() {
        return background();
    }

    /** The pool for blocking IO. */
    public static Executor io() {
        return ExecutorProvider.getIoExecutor();
    }

    public static Executor getIoRunner() {
        return io();
    }
}
