/*
 * Counts the dialog down once per second, writing the whole seconds left into the bound model's
 * countdownSeconds and 0 at the end. Each write is wrapped in timerUpdating so the dialog's resync
 * observer ignores it.
 */
package com.zentezo.bizarch.dolphin.gardator.scorervote

import android.os.CountDownTimer

internal class DolphinRoundScorerVoteDialogCountdownTimer(
    durationMillis: Long,
    private val dialog: DolphinRoundScorerVoteDialog,
) : CountDownTimer(durationMillis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        dialog.timerUpdating = true
        // Integer division rounds down, so 9800 ms left is written as 9.
        dialog.viewModel?.countdownSeconds?.set((millisUntilFinished / 1000).toInt())
        dialog.timerUpdating = false
    }

    override fun onFinish() {
        dialog.timerUpdating = true
        dialog.viewModel?.countdownSeconds?.set(0)
        dialog.timerUpdating = false
        dialog.countdownTimer = null
    }
}
