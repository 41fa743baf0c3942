/*
 * Finds the entry file of an unpacked effect package on disk, and turns a gift-effect resource
 * message into a BasicEffectResourceInfoBean holding package id, numeric type code and type name.
 * getResourceEntryPath checks an unpacked directory for a fixed sequence of index files, and
 * hasResourcePackage reduces that result to a boolean. buildResourceInfo chooses one package id by
 * priority and maps its type code through getEffectTypeName. The companion's get and getManager
 * return one lazily created instance, and every method pairs MethodTracer.i and MethodTracer.o
 * with the same number, including before each early return.
 */
package com.zentezo.hy.basic.effect.manager

import app.storage3.FilePathHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.effect.bean.BasicEffectResourceInfoBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import org.json.JSONObject
import java.io.File

class BasicEffectConfigManager {


    /**
     * 获取资源包入口路径
     */
    fun getResourceEntryPath(packageId: Long): String? {
        MethodTracer.i(46288)
        var resourceEntry: String? = null
        // The packageId is appended to the unzip directory string with no separator added, so
        // package 123 resolves to the helper's path followed directly by "123".
        val unzipDir = File(FilePathHelper.getLiveAnimUnzipDir() + packageId)
        if (unzipDir.exists() && unzipDir.isDirectory) {
            val indexHtml = File(unzipDir.absolutePath, "index.html").takeIf { it.isFile && it.exists() }
            if (indexHtml != null) {
                MethodTracer.o(46288)
                return "file://" + indexHtml.absolutePath
            }
            val indexSvga = File(unzipDir.absolutePath, "index.svga").takeIf { it.isFile && it.exists() }
            if (indexSvga != null) {
                MethodTracer.o(46288)
                return indexSvga.absolutePath
            }
            val indexMp4 = File(unzipDir.absolutePath, "index.mp4").takeIf { it.isFile && it.exists() }
            if (indexMp4 != null) {
                MethodTracer.o(46288)
                return indexMp4.absolutePath
            }
            val indexPag = File(unzipDir.absolutePath, "index.pag").takeIf { it.isFile && it.exists() }
            if (indexPag != null) {
                MethodTracer.o(46288)
                return indexPag.absolutePath
            }
        }

        // Reached when the directory is missing or holds none of the four index files;
        // resourceEntry is never assigned, so the result is null.
        MethodTracer.o(46288)
        return resourceEntry
    }

    /**
     * 检查特效包是否存在
     */
    fun hasResourcePackage(packageId: Long): Boolean {
        MethodTracer.i(46287)
        // True only when an entry file was found, because getResourceEntryPath returns either null
        // or a non-empty path.
        val ret = !getResourceEntryPath(packageId).isNullOrBlank()
        MethodTracer.o(46287)
        return ret
    }

    fun isEffectEnabled(): Boolean {
        return false
    }

    /**
     * 获取特效资源包信息
     */
    fun buildResourceInfo(resource: LZModelsPtlbuf.liveGiftEffectResource?): BasicEffectResourceInfoBean {
        MethodTracer.i(46293)
        val bean = run {
            // Defaults are package 0, type 1 ("image") and an empty name, so a null resource or
            // one without a usable id yields effectId 0, which callers treat as invalid.
            var packageId = 0L
            var effectType = 1
            var giftName = ""

            // Priority is svga (3), web (2), mp4 (4), pag (6), then treasure JSON (7), and an id
            // counts only when present and positive. For example, svga 0 with mp4 55 gives
            // packageId 55 and type 4.
            if (null != resource) {

                // 根据资源类型设置对应的包ID和特效类型
                if (resource.hasSvgaPackageId() && resource.svgaPackageId > 0) {
                    packageId = resource.svgaPackageId
                    effectType = 3
                } else if (resource.hasWebPackageId() && resource.webPackageId > 0) {
                    packageId = resource.webPackageId
                    effectType = 2
                } else if (resource.hasMp4PackageId() && resource.mp4PackageId > 0) {
                    packageId = resource.mp4PackageId
                    effectType = 4
                } else if (resource.hasPagPackageId() && resource.pagPackageId > 0) {
                    packageId = resource.pagPackageId
                    effectType = 6
                } else if(resource.hasTreasureJSONString()) {
                     val treasureObj = resource.treasureJSONString
                    if(!treasureObj.isNullOrBlank()) {
                        // runCatching swallows malformed JSON and a missing or non-numeric
                        // effectId that makes toLong throw, leaving packageId at 0. For example,
                        // {"baseGift":{"effect":{"effectId":"901"}}} gives 901.
                        runCatching {
                            val jsonObj = JSONObject(resource.treasureJSONString)
                            val baseGiftObj = jsonObj.optJSONObject("baseGift")
                            if (baseGiftObj != null) {
                                val baseGiftEffectObj = baseGiftObj.optJSONObject("effect")
                                if (baseGiftEffectObj != null) {
                                    packageId = baseGiftEffectObj.optString("effectId")?.toLong() ?: 0L
                                }
                            }
                        }
                        
                        // Type 7 is set for any non-blank treasure string, even when parsing
                        // failed and the id stayed 0.
                        effectType = 7
                    }
                }

                // The gift name is copied whichever id branch applied, including when none did.
                if (resource.hasGiftName()) {
                    giftName = resource.giftName
                }

            }

            BasicEffectResourceInfoBean(
                effectId = packageId,
                effectTypeName = getEffectTypeName(effectType),
                effectType = effectType,
                effectName = giftName
            )
        }

        MethodTracer.o(46293)
        return bean
    }


    /**
     * 获取特效类型描述
     */
    fun getEffectTypeName(type: Int?): String {
        MethodTracer.i(46292)
        // Code 5 has a name here, but buildResourceInfo never produces it. A null or unknown code
        // maps to "undefined".
        val ret = when (type) {
            2 -> "web"
            3 -> "svga"
            4 -> "mp4"
            5 -> "floatSvga"
            6 -> "pag"
            7 -> "treasureUnpack"
            1 -> "image"
            else -> "undefined"
        }

        MethodTracer.o(46292)
        return ret
    }

    companion object {

        @JvmStatic
        fun get(): BasicEffectConfigManager {
            MethodTracer.i(46286)
            val ret = instance
            MethodTracer.o(46286)
            return ret
        }

        @JvmStatic
        fun getManager(): BasicEffectConfigManager = get()

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get receive the same
         * instance.
         */
        private val instance: BasicEffectConfigManager by lazy {
            BasicEffectConfigManager()
        }
    }


}
