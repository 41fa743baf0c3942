/*
 * Forwards player events into the dialog's companion functions. A start begins the wave, while
 * completion, reset and a finished seek return the dialog to idle. Progress updates the
 * remaining-time label.
 */
package com.zentezo.heiye.mine.ui.view.dialog

import com.zentezo.hy.common.utils.MediaListenerAdapter

class PlaybackListener(private val dialog: ListenVoiceTempDialog) : MediaListenerAdapter() {
        override fun onAutoCompletion() {
            super.onAutoCompletion()
            ListenVoiceTempDialog.dispatchStop(dialog)
        }

        /**
         * Only position and duration are used, for the remaining-time label.
         */
        override fun onProgress(progress: Int, position: Long, duration: Long) {
            super.onProgress(progress, position, duration)
            ListenVoiceTempDialog.dispatchProgress(dialog, position, duration)
        }

        override fun onReset() {
            super.onReset()
            ListenVoiceTempDialog.dispatchStop(dialog)
        }

        /**
         * A finished seek also resets the dialog to idle, stopping the wave and rebinding the
         * media.
         */
        override fun onSeekComplete() {
            super.onSeekComplete()
            ListenVoiceTempDialog.dispatchStop(dialog)
        }

        override fun onStart() {
            super.onStart()
            ListenVoiceTempDialog.dispatchStart(dialog)
        }
    }
