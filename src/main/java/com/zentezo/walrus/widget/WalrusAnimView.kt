package com.zentezo.walrus.widget

import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.listener.WalrusAnimListenerDelegate
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.bean.GiftEvent
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import walrus.monitor.post.EventPoster

/**
 * Runs vibration, snapshot stop and logging on the calling thread, then forwards each callback to
 * the base delegate inside a main-thread block, after its monitor event and report.
 */
class AnimListener(private val view: WalrusAnimView) : WalrusAnimListenerDelegate() {
    override fun onAnimationStart() {
        MethodTracer.i(54653)
        view.startVibrate()
        PrivacyMethodProcessor.i(WalrusLogger, view.logTag, "${view.animParams?.traceId} onAnimationStart")
        // Cleared on start, so the end and cancel logs that follow fall back to the current
        // animParams traceId.
        view.pendingTraceId = null
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54657)
            EventPoster.postEvent(GiftEvent.startPlayEvent, view.monitorTaskId, view.animType)
            super.onAnimationStart()
            val type = view.animType
            val params = view.childAnimParams
            // Child playback starts only when both the type and the child params are set;
            // otherwise it is skipped without a log.
            if (type != null && params != null) {
                view.playSnapshotChildOf(type, params)
            }
            MethodTracer.o(54657)
        }
        MethodTracer.o(54653)
    }

    override fun onAnimationEnd() {
        MethodTracer.i(54656)
        // Vibration and snapshot capture stop before the main-thread block, on whichever thread
        // delivered the callback.
        view.cancelVibrate()
        view.snapshotCapturer?.stopSnapshot()
        PrivacyMethodProcessor.i(WalrusLogger, view.logTag, "${view.pendingTraceId ?: view.animParams?.traceId} onAnimationEnd")
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54660)
            // The background is reset only on end, not on cancel or error.
            view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            EventPoster.postEvent(GiftEvent.playSuccessEvent, view.monitorTaskId)
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils, "EVENT_WALRUS_PLAY_SUCCESS", HashMap<String, Any?>().apply {
                    put("traceID", view.animParams?.traceId)
                    put("localPath", view.childAnimParams?.filePath)
                    put("animType", view.animType?.type)
                    // Merged last, so reportData keys replace the fixed keys above when they share
                    // a name.
                    view.reportData?.let { putAll(it) }
                }
            )
            super.onAnimationEnd()
            MethodTracer.o(54660)
        }
        MethodTracer.o(54656)
    }

    override fun onAnimationCancel() {
        MethodTracer.i(54655)
        view.cancelVibrate()
        view.snapshotCapturer?.stopSnapshot()
        PrivacyMethodProcessor.i(WalrusLogger, view.logTag, "${view.pendingTraceId ?: view.animParams?.traceId} onAnimationCancel")
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54659)
            // Cancel posts no monitor event and no report, unlike end and error.
            super.onAnimationCancel()
            MethodTracer.o(54659)
        }
        MethodTracer.o(54655)
    }

    override fun onError(message: String?) {
        MethodTracer.i(54654)
        PrivacyMethodProcessor.i(WalrusLogger, view.logTag, "${view.animParams?.traceId} onError:$message")
        MainThreadUtil.runOnMainThread {
            MethodTracer.i(54658)
            // The fail report below carries the same code, 2011.
            EventPoster.postEvent(GiftEvent.playFailEvent, view.monitorTaskId, null, 2011, message)
            PrivacyMethodProcessor.reportEvent(
                WalrusReportUtils, "EVENT_WALRUS_PLAY_FAIL", HashMap<String, Any?>().apply {
                    put("traceID", view.animParams?.traceId)
                    put("localPath", view.childAnimParams?.filePath)
                    put("localFileSize", view.childAnimParams?.fileSize)
                    put("fileUrl", view.childAnimParams?.fileUrl)
                    put("animType", view.animType?.type)
                    put("code", 2011)
                    put("message", message)
                    view.reportData?.let { putAll(it) }
                }
            )
            super.onError(message)
            MethodTracer.o(54658)
        }
        MethodTracer.o(54654)
    }
}
