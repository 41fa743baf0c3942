/*
 * Single entry point that forwards image requests to the current loader. loadDirect passes the
 * string through untouched. loadResolved first rewrites asset shorthands and bare paths into URI
 * strings. Both then go through load, and their default options use no circle crop and no
 * cross-fade.
 */
package com.zentezo.bizarch.dolphin.commonui.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import java.io.File

/**
 * 图片加载入口
 *
 * 提供统一的图片加载接口，支持多种资源类型
 */
internal object ImageLoaderFacade {
    private val defaultLoader = DolphinLzGlideImageLoader()
    /**
     * Volatile so each call reads the latest assigned loader across threads; it starts as the
     * LZImageLoader-backed default.
     */
    @Volatile
    private var loader: IDolphinImageLoader = defaultLoader

    /**
     * 加载图片（不转换 uri）
     */
    fun load(imageView: ImageView, resource: String, options: DolphinImageLoadOptions) {
        loader.load(imageView, resource, options)
    }

    /**
     * 挂起方法，加载 Bitmap 资源
     */
    suspend fun loadBitmap(context: Context, resource: String): Bitmap? {
        return loader.loadBitmap(context, resource)
    }

    /**
     * 加载图片（自动转换资源为 Uri）
     *
     * @param imageView 目标 ImageView
     * @param resource 图片资源路径
     * @param options 加载选项
     */
    fun loadResolved(
        imageView: ImageView,
        resource: String,
        options: DolphinImageLoadOptions = DolphinImageLoadOptions(),
    ) {
        load(imageView, resolveUri(resource), options)
    }

    /**
     * 加载图片（直接传递资源，不转换为 Uri）
     *
     * @param imageView 目标 ImageView
     * @param resource 图片资源（可以是 URL、文件路径、asset 路径等）
     * @param options 加载选项
     */
    fun loadDirect(
        imageView: ImageView,
        resource: String,
        options: DolphinImageLoadOptions = DolphinImageLoadOptions(),
    ) {
        load(imageView, resource, options)
    }

    /**
     * 资源路径转换为 Uri 字符串
     */
    private fun resolveUri(resource: String): String {
        return when {
            resource.startsWith("assets://", ignoreCase = true) ->
                "file:///android_asset/" + resource.substring("assets://".length).trimStart(*charArrayOf())
            resource.startsWith("asset://", ignoreCase = true) ->
                "file:///android_asset/" + resource.substring("asset://".length).trimStart(*charArrayOf())
            // Schemes that are already URIs are returned unchanged.
            resource.startsWith("file://", ignoreCase = true) ||
                resource.startsWith("content://", ignoreCase = true) ||
                resource.startsWith("android.resource://", ignoreCase = true) -> resource
            resource.startsWith(File.separator) -> Uri.fromFile(File(resource)).toString()
            else -> "file:///android_asset/${resource.trimStart(*charArrayOf())}"
        }
    }
}
