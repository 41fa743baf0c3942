/*
 * Works out which directory holds the crash dumper shared library and passes it to the find
 * callback, along with whether to load it through the linker. It starts from the default ABI path
 * and only searches further when handler.isAAB is true. On Android 9 and lower it extracts the
 * library once per version code into a native directory and reuses that copy later. On Android 10
 * and up it takes AbiPathProvider's result. Any lookup that fails keeps the default directory.
 */
package com.zentezo.component.tekiapm.crash

import android.content.Context
import android.os.Build
import com.zentezo.component.tekiapm.crash.util.UnzipUtil
import com.zentezo.component.tekiapm.crash.util.Util
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.ApmPrefs
import java.io.File

/**
 * 属于NativeHandler, 具体寻找动态库对应的路径
 */
internal class NativeHandlerFindDumperDir(
    private val ctx: Context,
    private val handler: NativeHandler,
    private val find: (String, Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        var appLibDir: String = AbiPathProvider.getAbiPathFromDefault(ctx)
        var useLinker = false
        val versionCode = Util.getAppVersion(ctx).versionCode
        ApmLog.i(
            "NativeHandler",
            "findDumperDir - start default abiPath: $appLibDir, versionCode: $versionCode"
        )
        if (handler.isAAB(ctx)) {
            ApmLog.i("NativeHandler", "findDumperDir - isAAB: ture")
            // 此分支不使用linker，useLinker保持false
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                ApmLog.i("NativeHandler", "findDumperDir - SDK_INT <= Android 9")
                val startTime = System.currentTimeMillis()
                val nativeDir = handler.makeNativeDir(ctx)
                // The key includes versionCode, so an app update reads false and extracts the
                // library again.
                val unzipLibFlag = ApmPrefs.getInstance(ctx)
                    .getBoolean(
                        "${versionCode}_dumper_extract",
                        false
                    )
                // If the move fails, soFile is null and the flag stays unset, so the next call
                // tries again.
                var soFile: File? = if (!unzipLibFlag) {
                    ApmLog.i("NativeHandler", "findDumperDir - The need to extract Lib was detected")
                    val moveLibPath = handler.moveDumper2CodeDir(ctx, nativeDir, "libtk_crash_dumper.so")
                    if (moveLibPath != null) {
                        ApmPrefs.getInstance(ctx)
                            .putBoolean(
                                "${versionCode}_dumper_extract",
                                true
                            )
                        File(moveLibPath)
                    } else {
                        null
                    }
                } else {
                    // Reuses the earlier extracted copy; a null result means the default directory
                    // is kept.
                    val unzipPath = UnzipUtil.traverseFindFile(File(nativeDir), "libtk_crash_dumper.so")
                    unzipPath
                }
                soFile?.setExecutable(true)
                ApmLog.i(
                    "NativeHandler",
                    "findDumperDir - Extract dumper information about the library: ${soFile?.path}" +
                            ", time cost: ${System.currentTimeMillis() - startTime}"
                )
                // The extracted file's parent becomes the directory; a null or empty parent keeps
                // the default.
                appLibDir = soFile?.parent?.let { if (it.isNotEmpty()) it else appLibDir } ?: appLibDir
            } else {
                ApmLog.i("NativeHandler", "findDumperDir - SDK_INT >= Android 10")
                val pair = AbiPathProvider.getAbiPath(ctx, "tk_crash_dumper")
                // The path is taken only when pair.second is true; ("", true) keeps the default
                // directory but still sets useLinker.
                appLibDir = pair.first.let { if (it.isNotEmpty() && pair.second) it else appLibDir }
                useLinker = pair.second
            }
        }

        ApmLog.i("NativeHandler", "findDumperDir - complete appLibDir: $appLibDir,  useLinker: $useLinker")
        // When handler.isAAB is false, this receives the default path with useLinker false.
        find(appLibDir, useLinker)
    }
}
