/*
 * Supplies the current snapshot bitmap of one animation type's agent from a weakly held
 * WalrusAnimView. It returns null once the view has been collected or when the agent has no
 * snapshot.
 */
package com.zentezo.walrus.widget

import android.graphics.Bitmap
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.WalrusAnimType
import java.lang.ref.WeakReference

internal class SnapshotBitmapProvider(
    private val animViewRef: WeakReference<WalrusAnimView?>,
    private val type: WalrusAnimType
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        MethodTracer.i(54674)
        val bitmap = animViewRef.get()?.getOrCreateAgent(type)?.getSnapshot()
        MethodTracer.o(54674)
        return bitmap
    }
}
