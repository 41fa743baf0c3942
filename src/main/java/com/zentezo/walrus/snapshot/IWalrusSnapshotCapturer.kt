package com.zentezo.walrus.snapshot

import android.graphics.Bitmap
import com.zentezo.walrus.bridge.model.WalrusAnimSnapshotParams
import com.zentezo.walrus.bridge.widgets.IAnimView

/**
 * Captures frames of a playing effect as the snapshot params ask; block gives the frame to save.
 */
interface IWalrusSnapshotCapturer {

    fun startSnapshot(view: IAnimView, params: WalrusAnimSnapshotParams, block: () -> Bitmap?)

    fun stopSnapshot()

    /** Deletes saved snapshots older than expirationDays; zero or less keeps them all. */
    fun cleanExpiredSnapshots(expirationDays: Int)
}
