/*
 * Sets up the image loader once at boot: it starts LZImageLoader on the Glide cache directory,
 * then fills the static option sets on ImageOptionsModel that image loads elsewhere read, and
 * finally installs a process-wide HTTP response cache. The class passes the fixed event
 * "BOOT_START" to BootTask, where the other tasks pass whatever predecessor events their caller
 * gives, and isImmediate returns false. MethodTracer.i and MethodTracer.o bracket the work under
 * one id, and the catch records the exit mark itself before it rethrows a cancellation.
 */
package com.dorvinia.cylavik.boot.task

import android.net.http.HttpResponseCache
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.ImageOptionsModel
import com.dorvinia.cylavik.R
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import app.storage3.FilePathHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ui.util.ScreenUtils

/**
 * 图片加载配置
 */
class BootInitImageLoaderTask : BootTask("BOOT_START") {
    override fun getTaskName(): String {
        return "BootInitImageLoaderTask"
    }
    override fun isImmediate(): Boolean {
        return false
    }

    /**
     * Every step shares one try, so the first failure skips all later option sets and the HTTP
     * cache. The error is logged and boot goes on; a cancellation is passed on.
     */
    override suspend fun execute() {
        MethodTracer.i(145621)
        try {
            // The loader's disk cache is placed under the directory from
            // FilePathHelper.getGlideCacheDir(), using the application context so no Activity is
            // held.
            LZImageLoader.getInstance().init(AppContextHolder.getContext(), FilePathHelper.getGlideCacheDir())

            // Error and fallback both show the default user cover, and this is the only set here
            // that enables cross-fade; RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888
            // and drops alpha.
            ImageOptionsModel.SUserConverOptions = ImageLoaderOptions.Builder()
                .setErrorResId(R.drawable.base_default_user_cover)
                .setFallbackResId(R.drawable.base_default_user_cover)
                .enableCrossFade()
                .setFallbackResId(R.drawable.base_default_user_cover)
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .build()

            // Same covers and RGB_565 decoding as the set above, without cross-fade.
            ImageOptionsModel.SDisplayImageOptions = ImageLoaderOptions.Builder()
                .setFallbackResId(R.drawable.base_default_user_cover)
                .setErrorResId(R.drawable.base_default_user_cover)
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .build()

            // Skips transformations but keeps a 4 dp corner radius, converted to pixels by
            // ScreenUtils, with the corner cover shape for error and fallback.
            ImageOptionsModel.RadioDisplayImageOptions = ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .enableDontTransform()
                .setCornerRadius(ScreenUtils.dpToPx(4f))
                .setErrorResId(R.drawable.base_ic_default_radio_corner_cover_shape)
                .setFallbackResId(R.drawable.base_ic_default_radio_corner_cover_shape)
                .build()

            // Same as the radio set except that fit-center scaling replaces the no-transform flag.
            ImageOptionsModel.StationDisplayImageOptions = ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .enableFitCenter()
                .setCornerRadius(ScreenUtils.dpToPx(4f))
                .setErrorResId(R.drawable.base_ic_default_radio_corner_cover_shape)
                .setFallbackResId(R.drawable.base_ic_default_radio_corner_cover_shape)
                .build()

            // This is the only set decoded as ARGB_8888, so transparency is kept, and it gives an
            // error drawable but no fallback.
            ImageOptionsModel.LiveChatImageOptions =  ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.ARGB_8888)
                .enableDontTransform()
                .setErrorResId(R.drawable.base_ic_default_radio_cover_shape)
                .build()

            // Uses an 8 dp radius, twice the 4 dp of the radio, station and barrage sets.
            ImageOptionsModel.LiveDisplayImageOptions = ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .enableDontTransform()
                .setCornerRadius(ScreenUtils.dpToPx(8f))
                .setErrorResId(R.drawable.base_ic_default_radio_corner_cover_shape)
                .setFallbackResId(R.drawable.base_ic_default_radio_corner_cover_shape)
                .build()

            // This is the only set that calls enableMemoryCache; it uses the circular player
            // placeholder.
            ImageOptionsModel.LivePlayImageOptions =  ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .enableMemoryCache()
                .enableDontTransform()
                .setErrorResId(R.drawable.base_ic_default_player_circle)
                .setFallbackResId(R.drawable.base_ic_default_player_circle)
                .build()

            ImageOptionsModel.BDisplayImageOptions = ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .enableDontTransform()
                .setCornerRadius(ScreenUtils.dpToPx(4f))
                .setErrorResId(R.drawable.default_barrage_preview)
                .setFallbackResId(R.drawable.default_barrage_preview)
                .build()

            // No error or fallback drawable is set, so a failed or null load gets no placeholder
            // from these options.
            ImageOptionsModel.LiveLevelImageOptions = ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .enableDontTransform()
                .build()
           // Main.immediate runs the block on the main thread without a re-dispatch if execute is
           // already there.
           withContext(Dispatchers.Main.immediate){
               // HttpResponseCache.install makes a cache of 64L * 1024 * 1024 = 67,108,864 bytes
               // in cacheDir/http the default for HttpURLConnection.
               val responseCache = File(AppContextHolder.getContext().cacheDir, "http")
               // 64 MB
               HttpResponseCache.install(responseCache, 64L * 1024 * 1024)
           }
        } catch (e: Throwable) {
            // The exit mark is written here because the throw skips the final one, and rethrowing
            // lets coroutine cancellation reach the boot runner instead of being logged as an
            // error.
            if (e is CancellationException) {
                MethodTracer.o(145621)
                throw e
            }
            // 初始化失败时记录日志
            Logz.e(e)
        }

        // The catch logs other errors, so this closing trace is reached unless cancelled.
        MethodTracer.o(145621)
    }

    companion object
}
