/*
 * Bound reference that forwards each TreasurePlayTaskState to onStateChanged of the
 * TreasurePlayTask given as value.
 */
package com.zentezo.walrus.treasure

import kotlin.jvm.internal.FunctionReferenceImpl

private class OnStateChangedReference(value: Any?) :
    FunctionReferenceImpl(
        1,
        value,
        TreasurePlayTask::class.java,
        "onStateChanged",
        "onStateChanged(Lcom/zentezo/walrus/treasure/TreasurePlayTaskState;)V",
        0
    ), (TreasurePlayTaskState) -> Any? {
    /**
     * The receiver is cast on every call, so a value that is not a TreasurePlayTask throws
     * ClassCastException here.
     */
    override fun invoke(state: TreasurePlayTaskState) {
        (receiver as TreasurePlayTask).also { it.onStateChanged(state) }
    }
}
