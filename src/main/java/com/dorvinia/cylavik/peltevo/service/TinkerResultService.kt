/*
 * Handles the outcome of a Tinker patch run. It stops the patch service process, reports success
 * or failure as an event posted to the main thread, and on success cleans up and decides when to
 * restart the app. On success it deletes the raw patch file and updates the patch record with the
 * current build code. When the base service's checkIfNeedKill allows it, the process is then
 * killed either immediately or at the next screen-off, depending on TinkerHelper.isEnabled. A
 * failed patch produces only the failure event.
 */
package com.dorvinia.cylavik.peltevo.service

import android.os.Handler
import android.os.Looper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.tinker.lib.service.DefaultTinkerResultService
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.util.TinkerLog
import com.tencent.tinker.lib.util.TinkerServiceInternals
import com.dorvinia.cylavik.peltevo.AppLikeManager
import com.dorvinia.cylavik.peltevo.TinkerManager
import com.dorvinia.cylavik.peltevo.database.TinkerDatabase
import com.dorvinia.cylavik.peltevo.utils.TinkerHelper
import com.dorvinia.cylavik.rds.RDSAgent
import java.io.File

/**
 * 本类主要用于处理TinkerPatch执行后的回调结果
 **/
class TinkerResultService : DefaultTinkerResultService() {

    private val tag = "Peltevo.TinkerResultService"

    override fun onPatchResult(result: PatchResult?) {
       MethodTracer.i(62828)
       // A null result is logged and ignored, with no event, cleanup or restart.
       if (result == null) {
            TinkerLog.e(tag, "TinkerResultService received null result~")
            MethodTracer.o(62828)
            return
        }
        TinkerLog.i(tag, "Tinker补丁结果为 : %s", result.isSuccess)
        TinkerServiceInternals.killTinkerPatchServiceProcess(applicationContext)

        // 上报补丁应用的结果
        Handler(Looper.getMainLooper()).post {
            // This runs later on the main looper, so reporting does not block the rest of this
            // method.
            MethodTracer.i(62826)
            if (result.isSuccess) {
                RDSAgent.postEvent(AppLikeManager.application, "EVENT_SUPPORT_TINKER_APPLY_SUCCESS")
            } else if (!result.isSuccess) {
                RDSAgent.postEvent(AppLikeManager.application, "EVENT_SUPPORT_TINKER_APPLY_FAILURE")
            }
            MethodTracer.o(62826)
        }

        // 补丁成功：删除原始补丁文件并更新补丁记录
        if (result.isSuccess) {
            // Success is the only case in which the raw patch file is removed; a failure leaves it
            // in place.
            deleteRawPatchFile(File(result.rawPatchFilePath))
            TinkerDatabase.get().updatePatchRecordStatus(
                "patchResult",
                true, "buildCode=" + TinkerManager.get().buildCode)
            // When isEnabled is true the process is killed at once; otherwise the next branch
            // defers the kill.
            if (checkIfNeedKill(result) && TinkerHelper.isEnabled()) {
                TinkerLog.i(tag, "it is in background, just restart process")
                killAppInBackground()
            } else if (checkIfNeedKill(result) && !TinkerHelper.isEnabled()) {
                TinkerLog.i(tag, "tinker wait screen to restart process")
                // Registers a screen-off listener so the kill happens only after the screen turns
                // off.
                TinkerHelper.ScreenState(
                    applicationContext,
                    object : TinkerHelper.ScreenState.IOnScreenOff {
                        override fun onScreenOff() {
                            MethodTracer.i(62827)
                            killAppInBackground()
                            MethodTracer.o(62827)
                        }
                    })
            } else {
                // Reached when checkIfNeedKill returns false, so the process keeps running.
                TinkerLog.i(tag, "I have already install the newly patch version!")
            }
        }
        MethodTracer.o(62828)
    }

    private fun killAppInBackground() {
        MethodTracer.i(62829)
        TinkerLog.i(tag, "app is background now, i can kill quietly")
        // Kills the current process by its own pid, which ends this service along with the app.
        android.os.Process.killProcess(android.os.Process.myPid())
        MethodTracer.o(62829)
    }
}
