/*
 * All seven TriggerExecutor methods come down to schedule, which passes the task and executor to
 * TaskScheduler. The Runnable overload of execute is the only method that bypasses TaskScheduler.
 */
package com.dorvinia.cylavik.sdk.platformtools.executor;

import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import java.util.concurrent.Executor;

import threading.TaskScheduler;

/**
 * Runs a task once on the executor given (see PlatformTaskRunner), through TaskScheduler, under
 * the names its callers use. The task's result is not used.
 */
public final class TaskRunnerHolder {

    private TaskRunnerHolder() {
    }

    public static void schedule(TriggerExecutor task, Executor executor) {
        // The executor decides the thread the task runs on, for example PlatformTaskRunner.io()
        // for blocking work.
        TaskScheduler.schedule(task, executor);
    }

    public static void execute(TriggerExecutor task, Executor executor) {
        schedule(task, executor);
    }

    public static void execute(Runnable runnable, Executor executor) {
        // The runnable goes straight to the executor, with none of TaskScheduler's handling.
        executor.execute(runnable);
    }

    public static void post(TriggerExecutor task, Executor executor) {
        schedule(task, executor);
    }

    public static void run(TriggerExecutor task, Executor executor) {
        schedule(task, executor);
    }

    public static void runAsync(TriggerExecutor task, Executor executor) {
        schedule(task, executor);
    }

    public static void runTask(TriggerExecutor task, Executor executor) {
        schedule(task, executor);
    }

    public static void register(TriggerExecutor task, Executor executor) {
        schedule(task, executor);
    }
}
