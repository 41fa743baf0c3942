/*
 * A PriorityQueue that logs each element passing through add and poll under the MyPriorityQueue
 * tag; ordering, size and every other operation come unchanged from PriorityQueue.
 */
package com.zalnera.loach.decisioner.queue;

import com.zalnera.loach.common.utils.LogUtils;

import java.util.PriorityQueue;

public final class MyPriorityQueue<T> extends PriorityQueue<T> {
    private final String TAG = "MyPriorityQueue";
    @Override
    public T poll() {
        T e = super.poll();
        // Logs after polling, so an empty queue logs null.
        LogUtils.Companion.i(TAG, "【poll】:" + e);
        return e;
    }

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public boolean add(T t) {
        LogUtils.Companion.i(TAG, "【add】:" + t);
        return super.add(t);
    }
}
