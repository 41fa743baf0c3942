/*
 * Adds a private helper that appends a task id to a copy-on-write list only when it is absent;
 * JvmName exposes the file's functions to Java as WalrusApmKt.
 */
@file:JvmName("WalrusApmKt")

package com.zentezo.walrus.apm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 加入token
 * @receiver CopyOnWriteArrayList<String>
 * @param taskId String
 */
private fun CopyOnWriteArrayList<String>.addIfNotContain(taskId: String) {
    MethodTracer.i(56842)
    // Skips an id that is already present, so each id is stored once.
    if (!contains(taskId)) {
        add(taskId)
    }
    MethodTracer.o(56842)
}
