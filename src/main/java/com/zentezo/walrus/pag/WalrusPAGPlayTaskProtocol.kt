/*
 * Defines the lifecycle a PAG play task exposes: a prepare callback, prepare, start, stop with an
 * outcome, and view size changes.
 */
package com.zentezo.walrus.pag

interface WalrusPAGPlayTaskProtocol {

    val state: WalrusPAGPlayTaskState

    fun setPrepareDone(onDone: (WalrusPAGPlayTaskProtocol) -> Unit)

    fun callToPrepare()

    fun callToStart()

    fun callToStop(isCancel: Boolean, isSuccess: Boolean, errMsg: String = "")

    fun onSizeChanged(
        w: Int,
        h: Int,
        oldW: Int,
        oldH: Int
    )
}
