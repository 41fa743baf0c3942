/*
 * Caches, for each PAG file path, which editable index carries which label, kept apart for image
 * and text layers. A label is the trimmed comment of a layer's first marker. loadLabel builds a
 * new cache, registers it under the path, then scans the image indices and then the text indices.
 * isLoaded checks only whether the path is registered. findLabelIndex reads the stored maps. The
 * cache is held by a singleton and keyed by path, so PAGFile objects with the same path share one
 * entry, and loadLabel must run before lookups can return anything.
 */
package com.zentezo.walrus.pag

import com.zentezo.walrus.common.utils.WalrusLogger
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.concurrent.ConcurrentHashMap
import org.libpag.PAGFile
import org.libpag.PAGLayer

object WalrusPAGLabelManager {

    /**
     * Used as the tag for every log call in this object.
     */
    private val TAG = "WalrusPAGLabelManager"

    private val labelMap by lazy {
        ConcurrentHashMap<String, LabelCache>()
    }

    /**
     * Maps a label name to an editable index, with one map for images and one for texts so the
     * same label can appear in both.
     */
    class LabelCache {
        val imageKeyIndexMapping by lazy {
            ConcurrentHashMap<String, Int>()
        }
        val textKeyIndexMapping by lazy {
            ConcurrentHashMap<String, Int>()
        }
    }

    fun isLoaded(pagFile: PAGFile?): Boolean {
        // ConcurrentHashMap rejects null keys, so a missing file is simply not loaded
        val isLoaded = pagFile != null && labelMap.containsKey(pagFile.path())
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "isLoaded=$isLoaded, pagFile=${pagFile?.path()}")
        return isLoaded
    }

    fun loadLabel(pagFile: PAGFile?) {
        if (pagFile != null) {
            val labelCache = LabelCache()
            // Registering before the scan means isLoaded already reports true while the maps are
            // still being filled. Reloading a path replaces its old cache instead of merging into
            // it.
            labelMap[pagFile.path()] = labelCache
            readMarkers(pagFile, PAGLayer.LayerTypeImage, labelCache)
            readMarkers(pagFile, PAGLayer.LayerTypeText, labelCache)
        }
    }

    private fun readMarkers(pagFile: PAGFile, layerType: Int, labelCache: LabelCache) {
        // 根据面板类型获取资源数量
        val assetCount = when (layerType) {
            PAGLayer.LayerTypeImage -> pagFile.numImages()
            PAGLayer.LayerTypeText -> pagFile.numTexts()
            else -> 0
        }

        // A count of zero or less skips both the scan and the logging for that type.
        if (assetCount <= 0) return

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${if (layerType == PAGLayer.LayerTypeImage) "图片" else "文字"}标签nums:$assetCount")

        // 遍历所有资源索引，读取每个图层的标签
        for (i in 0 until assetCount) {
            try {
                // 获取该索引位置的所有图层（可能有多个重用引用）
                val layers = pagFile.getLayersByEditableIndex(i, layerType)
                if (layers.isNotEmpty()) {
                    // Each layer found at an index writes its own entry. If two layers carry the
                    // same label, the last one written wins. For example, "avatar" at index 0 and
                    // then at index 2 leaves 2 in the map.
                    layers.forEach { layer ->
                        val markers = layer.markers()
                        if (markers.isNotEmpty()){
                            // Only the first marker of a layer is read, and any further markers
                            // are ignored.
                            val marker = markers[0]
                            val labelName = marker?.mComment?.trim()
                            // A comment made only of whitespace trims to empty and is skipped.
                            if (!labelName.isNullOrEmpty()) {
                                when (layerType) {
                                    PAGLayer.LayerTypeImage -> {
                                        labelCache.imageKeyIndexMapping[labelName] = layer.editableIndex()
                                    }

                                    PAGLayer.LayerTypeText -> {
                                        labelCache.textKeyIndexMapping[labelName] = layer.editableIndex()
                                    }
                                }
                                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${if (layerType == PAGLayer.LayerTypeImage) "图片" else "文字"}标签:${marker?.mComment}")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 某些索引可能没有对应图层，忽略异常
                // 但记录日志以便调试
                WalrusLogger.logError(TAG, "Error reading markers at index $i: ${e.message}")
            }
        }

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "readMarkers完成, 类型:${if (layerType == PAGLayer.LayerTypeImage) "图片" else "文字"}")
    }

    /**
     * Returns null when the path was never loaded, when the key is absent, or when the layer type
     * is neither image nor text.
     */
    fun findLabelIndex(pagFile: PAGFile, key: String, layerType: Int): Int? {
        return when (layerType) {
            PAGLayer.LayerTypeImage -> labelMap[pagFile.path()]?.imageKeyIndexMapping?.get(key)
            PAGLayer.LayerTypeText -> labelMap[pagFile.path()]?.textKeyIndexMapping?.get(key)
            else -> null
        }
    }
}
