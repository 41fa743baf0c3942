/*
 * Turns a live gift effect resource into an effect id, a numeric type and a type label, and finds
 * that effect's unpacked entry file on disk. getEffectResourceInfo does the reading, and the
 * single-field getters call it again each time. The file lookup uses a folder named after the id
 * under the live animation unzip directory. Every method is wrapped in MethodTracer enter and exit
 * calls, and getInstance hands out one lazily created instance.
 */
package com.zentezo.hy.base.effect.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.effect.bean.BasicEffectResourceInfoBean
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.storage3.FilePathHelper
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import org.json.JSONObject
import java.io.File

class BasicEffectConfigManager private constructor() {

    fun isUseOldDownloader(): Boolean {
        MethodTracer.enter(75692)
        // A missing host service gives null, which is not equal to 2, so the result is then false.
        return (ModuleServiceUtil.HostService.service?.loachComponentPolicy == 2)
            .also {
                MethodTracer.exit(75692)
            }
    }

    fun getEffectType(effectResource: LZModelsPtlbuf.liveGiftEffectResource?): Int {
        MethodTracer.enter(75696)
        return getEffectResourceInfo(effectResource).effectType.also {
            MethodTracer.exit(75696)
        }
    }

    fun getEffectTypeName(effectResource: LZModelsPtlbuf.liveGiftEffectResource?): String {
        MethodTracer.enter(75697)
        return getEffectResourceInfo(effectResource).effectTypeName.also {
            MethodTracer.exit(75697)
        }
    }

    /**
     * Looks for a known entry file (html, svga, mp4, pag) in the effect's package directory.
     */
    fun getEffectFileAbsolutePath(effectId: Long): String? {
        MethodTracer.enter(75694)
        // The id is appended directly to the directory string with no separator added, so any
        // separator must already end that string.
        val file = File("${FilePathHelper.getLiveAnimUnzipDir()}$effectId")
        return if (file.exists() && file.isDirectory) {
            val webEntry = File(file.absolutePath, "index.html")
                .takeIf { file -> file.isFile && file.exists() }
            if (webEntry != null) {
                return "file://" + webEntry.absolutePath.also {
                    MethodTracer.exit(75694)
                }
            }

            val svgaFile = File(file.absolutePath, "index.svga")
                .takeIf { file -> file.isFile && file.exists() }
            if (svgaFile != null) {
                return svgaFile.absolutePath.also {
                    MethodTracer.exit(75694)
                }
            }
            val mp4File = File(file.absolutePath, "index.mp4")
                .takeIf { file -> file.isFile && file.exists() }
            if (mp4File != null) {
                return mp4File.absolutePath.also {
                    MethodTracer.exit(75694)
                }
            }
            val pagFile = File(file.absolutePath, "index.pag")
                .takeIf { file -> file.isFile && file.exists() }
            if (pagFile != null) {
                return pagFile.absolutePath.also {
                    MethodTracer.exit(75694)
                }
            }
            // Null is returned when the folder has none of the four entry files, and also when the
            // folder is missing.
            null
        } else {
            null
        }.also {
            MethodTracer.exit(75694)
        }
    }

    fun effectFileIsDownloaded(effectId: Long): Boolean {
        MethodTracer.enter(75693)
        // A found entry always gives a non-blank path, so this is true exactly when one of the
        // four entry files exists.
        return (!getEffectFileAbsolutePath(effectId).isNullOrBlank()).also {
            MethodTracer.exit(75693)
        }
    }

    fun getEffectResourceInfo(effectResource: LZModelsPtlbuf.liveGiftEffectResource?): BasicEffectResourceInfoBean {
        MethodTracer.enter(75699)
        // A null resource, or one with no usable id, keeps these defaults: id 0 and type 1
        // ("image").
        var effectId = 0L
        var type = 1
        effectResource?.let { res ->
            when {
                res.hasSvgaPackageId() && res.svgaPackageId > 0 -> {
                    effectId = res.svgaPackageId
                    type = 3
                }
                res.hasWebPackageId() && res.webPackageId > 0 -> {
                    effectId = res.webPackageId
                    type = 2
                }

                res.hasMp4PackageId() && res.mp4PackageId > 0 -> {
                    effectId = res.mp4PackageId
                    type = 4
                }
                res.hasPagPackageId() && res.pagPackageId > 0 -> {
                    effectId = res.pagPackageId
                    type = 6
                }
                res.hasTreasureJSONString() && !res.treasureJSONString.isNullOrBlank() -> {
                    try {
                        // A missing key makes optString return an empty string, and converting it
                        // throws. That case and malformed JSON both end in id 0, while the type
                        // stays 7.
                        effectId = JSONObject(res.treasureJSONString).optJSONObject("baseGift")
                            ?.optJSONObject("effect")?.optString("effectId")?.toLong() ?: 0L
                    } catch (e: Throwable) {
                        effectId = 0L
                    }
                    type = 7
                }
            }
        }

        return BasicEffectResourceInfoBean(
            effectId = effectId,
            effectType = type,
            effectTypeName = getEffectTypeName(type),
            effectName = null
        ).also {
            MethodTracer.exit(75699)
        }
    }

    fun getEffectId(effectResource: LZModelsPtlbuf.liveGiftEffectResource?): Long {
        MethodTracer.enter(75695)
        return getEffectResourceInfo(effectResource).effectId.also {
            MethodTracer.exit(75695)
        }
    }

    fun getEffectTypeName(packageType: Int?): String {
        MethodTracer.enter(75698)
        // Type 5 has a label here but is never produced by getEffectResourceInfo. Null or any
        // unlisted code gives "undefined".
        return when (packageType) {
            2 -> "web"
            3 -> "svga"
            1 -> "image"
            4 -> "mp4"
            5 -> "floatSvga"
            6 -> "pag"
            7 -> "treasureUnpack"
            else -> "undefined"
        }.also {
            MethodTracer.exit(75698)
        }
    }

    companion object {
        /**
         * The lazy delegate synchronizes by default, so concurrent first callers share one
         * instance.
         */
        private val sharedInstance by lazy { BasicEffectConfigManager() }

        @JvmStatic
        fun getInstance(): BasicEffectConfigManager {
            MethodTracer.enter(75700)
            return sharedInstance.also {
                MethodTracer.exit(75700)
            }
        }
    }
}
