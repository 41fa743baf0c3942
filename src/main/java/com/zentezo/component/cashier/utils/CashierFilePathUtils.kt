/*
 * Resolves where the cashier's downloaded resources live: a cache directory, the zip inside it,
 * and the unpacked and temporary unpack directories beside that zip. Every path starts from
 * getCacheDir, which prefers the app's external cache and falls back to the internal cache. These
 * methods only build File objects and create nothing on disk, so callers cannot assume the paths
 * exist.
 */
package com.zentezo.component.cashier.utils

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.File

internal object CashierFilePathUtils {

    const val DIR_CASHIER_CACHE = "cashier"
    const val ZIP_FILE_NAME = "resource.zip"
    const val UNZIP_FILE_NAME = "rechargeV2"
    const val UNZIP_TEMP_FILE_NAME = "rechargeV2_temp"

    /**
     * 优先 `/Android/data/com.example.package/cache/cashier`，找不到则返回内部存储的缓存路径
     */
    fun getCacheDir(context: Context, dirName: String = DIR_CASHIER_CACHE): File {
        MethodTracer.i(92083)
        val cacheDir = context.externalCacheDir
        // canWrite is false for a missing directory, so an external cache that is null, absent or
        // read-only sends the lookup to context.cacheDir.
        val targetDir = if (cacheDir?.canWrite() == true) {
            cacheDir
        } else {
            context.cacheDir
        }
        val file = File(targetDir, dirName)
        MethodTracer.o(92083)
        return file
    }

    /**
     * 优先 `/Android/data/com.example.package/cache/cashier/resource.zip`，找不到则返回内部存储的缓存路径
     */
    fun getCacheFile(
        context: Context,
        dirName: String = DIR_CASHIER_CACHE,
        fileName: String = ZIP_FILE_NAME
    ): File {
        MethodTracer.i(92085)
        val file = File(getCacheDir(context, dirName), fileName)
        MethodTracer.o(92085)
        return file
    }

    /**
     *  优先 `/Android/data/com.example.package/cache/cashier/rechargeV2`，找不到则返回内部存储的缓存路径
     */
    fun getUnzipDir(context: Context, dirName: String = DIR_CASHIER_CACHE): File {
        MethodTracer.i(92081)
        // With default arguments this gives cache/cashier/rechargeV2, a sibling of resource.zip
        // and of rechargeV2_temp.
        val file = File(getCacheDir(context, dirName), UNZIP_FILE_NAME)
        MethodTracer.o(92081)
        return file
    }

    /**
     * 优先 `/Android/data/com.example.package/cache/cashier/rechargeV2_temp`，找不到则返回内部存储的缓存路径
     */
    fun getUnzipTempDir(context: Context, dirName: String = DIR_CASHIER_CACHE): File {
        MethodTracer.i(92079)
        val file = File(getCacheDir(context, dirName), UNZIP_TEMP_FILE_NAME)
        MethodTracer.o(92079)
        return file
    }

}
