/*
 * Hands the video cache directory from StoragePathManager to MediaController as its cache path in
 * one traced step after "BOOT_START"; isImmediate is false and errors are not caught.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.utils.StoragePathManager
import com.renrerel.devkit.media.core.MediaController
import com.dorvinia.cylavik.boot.core.BootTask

/**
 * 设置媒体处理的缓存路径
 */
class BootInitVideoUtilTask : BootTask("BOOT_START") {
    override fun getTaskName(): String = "BootInitVideoUtilTask"

    override fun isImmediate(): Boolean = false

    override suspend fun execute() {
        MethodTracer.i(145635)
        MediaController.setCachePath(StoragePathManager.getInstance().getVideoCacheDir())

        MethodTracer.o(145635)
    }

    companion object
}
