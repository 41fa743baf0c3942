package com.dorvinia.cylavik.netcheck.checker.callback;

/**
 * Generic in T, so any task type can report its progress together with its index.
 */
public interface NetCheckerProgressListener<T> {

    /**
     *
     * @param progress 进度
     * @param task 正在执行的task
     * @param taskIndex 当前进行第{taskIndex}个task
     * @param taskCount
     * @param message
     */
    void progress(int progress, T task, int taskIndex, int taskCount, String message);

}
