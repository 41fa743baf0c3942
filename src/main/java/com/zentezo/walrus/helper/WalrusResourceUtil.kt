/*
 * Decides whether a downloaded resource is already usable in the local cache, finds the playable
 * file inside a resource directory, and deletes cached resources. The public isCacheExist
 * overloads turn a type and id, or a request, into a cache path from WalrusResourceManager.config.
 * They also read a stored hash from PreferenceUtil under a key built by getResourceLocalMD5Key.
 * All of them then pass into the internal isCacheExist, which picks a check per type and sends
 * directories to fileExist. A cache hit needs the stored hash, under exactly that key, to equal
 * the hash computed over the directory.
 */
package com.zentezo.walrus.helper

import android.text.TextUtils
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.common.utils.FileUtil
import com.zentezo.walrus.common.utils.PreferenceUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusAvatarRequest
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusNormalRequest
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult
import com.zentezo.walrus.download.bean.WalrusResourceType
import com.zentezo.walrus.resource.downloadqueue.DownloadQueue
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import effect.WalrusEffect
import app.avatar.effect.DirectoryHashCalculator
import java.io.File

abstract class WalrusResourceUtil {

    companion object {
        private const val TAG = "WalrusResourceUtil"

        @JvmStatic
        internal fun checkEffectFileNecessary(dir: String): Boolean {
            // An empty dir is rejected before any listing. Otherwise the check passes when
            // findEffectFilePath finds a .pag, .svga, .html or .mp4 file directly inside dir.
            return if (dir.isEmpty()) {
                false
            } else {
                val effectFilePath = findEffectFilePath(dir)
                val isFileExist = effectFilePath.isNotEmpty()
                if (!isFileExist) {
                    WalrusLogger.logError(TAG, "checkEffectFileNecessary fail, no effect file in dir=$dir")
                }
                return isFileExist
            }
        }

        /**
         * Returns true only for a non-empty directory whose computed hash equals localResourceMD5.
         * A missing path, a plain file or an empty directory gives false without calling
         * md5CheckFailBlock.
         */
        internal fun fileExist(
            path: String,
            localResourceMD5: String?,
            md5CheckFailBlock: ((path: String?, targetMd5: String?, currentMd5: String?) -> Unit)? = null,
            adaptOldResource: Boolean = false
        ): Boolean {
            val file = File(path)
            if (file.exists() && file.isDirectory) {
                val files: Array<File>? = file.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // 旧资源适配：本地没有记录md5时直接返回true
                    if (adaptOldResource && (localResourceMD5.isNullOrEmpty())) {
                        return true
                    }
                    var result: Boolean
                    // Hashing runs only after the old-resource shortcut, so a directory with no
                    // stored hash and adaptOldResource set skips it.
                    val currentMd5: String = DirectoryHashCalculator.computeDirectoryHash(path)
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "fileExist_localResourceMD5:$localResourceMD5,currentMd5:$currentMd5")
                    // A blank computed hash never matches, even when the stored value is also
                    // blank, because the emptiness check stops an empty-to-empty match. A null
                    // stored hash never equals the non-null computed one.
                    if (!TextUtils.isEmpty(currentMd5) && TextUtils.equals(localResourceMD5, currentMd5)) {
                        result = true
                    } else {
                        result = false
                    }
                    // The callback receives the path, the stored hash and the computed hash. It
                    // fires only on this mismatch path, never for a missing or empty directory.
                    if (!result) {
                        md5CheckFailBlock?.apply {
                            invoke(path, localResourceMD5, currentMd5)
                        }
                    }
                    return result
                }
            }
            return false
        }

        @JvmStatic
        internal fun findFilePath(request: WalrusResourceRequest, localResourcePath: String): String {
            // Only effect and font requests have a file to locate. Any other request yields an
            // empty string, which callers must read as not found.
            return when (request) {
                is WalrusEffectRequest -> {
                    findEffectFilePath(localResourcePath)
                }
                is WalrusFontRequest -> {
                    findFontFilePath(localResourcePath)
                }
                else -> {
                    ""
                }
            }
        }

        @JvmStatic
        internal fun findEffectFilePath(dir: String): String {
            // listFiles returns null for a missing or non-directory path, which falls through to
            // an empty string. When several candidates exist, the first in listing order wins, and
            // File.listFiles defines no order.
            val result = File(dir).listFiles()?.firstOrNull {
                it.name.endsWith(".pag") || it.name.endsWith(".svga") || it.name.endsWith(".html")
                    || it.name.endsWith(".mp4")
            }?.path ?: ""
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "findEffectFilePath dir:$dir,result:$result")
            return result
        }

        @JvmStatic
        internal fun findFontFilePath(dir: String): String {
            // Same search as findEffectFilePath, but for .ttf or .otf names. The suffix match is
            // case-sensitive, so "FONT.TTF" is not found.
            val result = File(dir).listFiles()?.firstOrNull {
                it.name.endsWith(".ttf") || it.name.endsWith(".otf")
            }?.path ?: ""
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "findFontFilePath dir:$dir,result:$result")
            return result
        }

        @JvmStatic
        internal fun findSVGASpecFile(dir: String): Boolean {
            // Reports whether any direct child name ends in .spec. A missing directory gives
            // false.
            val result = File(dir).listFiles()?.any {
                it.name.endsWith(".spec")
            } ?: false
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "findSVGASpecFile dir:$dir,result:$result")
            return result
        }

        /**
         * Maps an animation type to the extension of the fixed index file name. Unlisted types
         * give an empty suffix, so the name ends in "index.".
         */
        private fun getTypeSuffix(type: WalrusAnimType): String {
            return when (type) {
                WalrusAnimType.TYPE_PAG -> "pag"
                WalrusAnimType.TYPE_VAP -> "mp4"
                WalrusAnimType.TYPE_SVGA -> "svga"
                WalrusAnimType.TYPE_WEB -> "html"
                else -> ""
            }
        }

        /**
         * Builds the expected entry path by name only, without touching the disk. For example, dir
         * "/c/e1" with TYPE_SVGA gives "/c/e1/index.svga".
         */
        fun getEffectFileByDir(dir: String, animType: WalrusAnimType): String {
            return "$dir/index.${getTypeSuffix(animType)}"
        }

        @JvmStatic
        fun getWalrusEffect(obj: WalrusResourceResult, walrusAnimType: WalrusAnimType): WalrusEffect {
            // Pairs the index file for the animation type with config.txt under the same
            // localPath. Neither file is checked for existence here.
            return WalrusEffect(File("${obj.localPath}/index.${getTypeSuffix(walrusAnimType)}"), File("${obj.localPath}/config.txt"))
        }

        @JvmStatic
        fun isCacheExist(type: WalrusResourceType, id: String): Boolean {
            // An empty id returns false at once. Otherwise both the cache path and the stored hash
            // come from type and id, with an empty localPath in the key, e.g. Font "42" reads
            // "KEY_FONT_ID_42".
            var result = false
            if (id.isNotEmpty()) {
                result = isCacheExist(type, WalrusResourceManager.config.getCachePath(type, id), getResourceLocalMD5(type, id, ""))
            }
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "isCacheExist=$result type=$type id=$id result=$result")
            return result
        }

        @JvmStatic
        internal fun isCacheExist(
            type: WalrusResourceType,
            path: String,
            localResourceMD5: String?,
            md5CheckFailBlock: ((path: String?, targetMd5: String?, currentMd5: String?) -> Unit)? = null
        ): Boolean {
            var result = false
            // adaptOldRes starts true, so only Avatar loses the old-resource shortcut. For the
            // remaining types, an empty path leaves result false.
            var adaptOldRes = true
            // Branches run in order and the first match decides. Images need an existing regular
            // file, effects need a playable file, Normal files only need to exist, and everything
            // else goes to the hash comparison.
            if (type == WalrusResourceType.Image) {
                val file = File(path)
                // Images are never hash-checked, so localResourceMD5 and md5CheckFailBlock are
                // ignored. These early returns also skip the log below.
                return file.isFile && file.exists()
            } else if (type == WalrusResourceType.Effect && !checkEffectFileNecessary(path)) {
                return false
            } else if (type == WalrusResourceType.Normal && File(path).isFile) {
                return File(path).exists()
            } else if (path.isNotEmpty()) {
                // Avatars always need a matching stored hash, so an avatar directory with no
                // recorded hash is reported missing.
                if (type == WalrusResourceType.Avatar) {
                    adaptOldRes = false
                }
                result = fileExist(path, localResourceMD5, md5CheckFailBlock, adaptOldRes)
            }
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                TAG,
                "internal isCacheExist=$result type=$type path=$path localResourceMD5=$localResourceMD5"
            )
            return result
        }

        @JvmStatic
        fun removeCache(type: WalrusResourceType, id: String) {
            // The path may be a single file, which is deleted directly, or a folder, which goes
            // through FileUtil.deleteFolder. The stored hash in preferences is not touched here.
            val path: String = WalrusResourceManager.config.getCachePath(type, id)
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "removeCache type=$type id=$id path=$path")
            val file = File(path)
            if (file.isFile) {
                file.delete()
            } else {
                FileUtil.deleteFolder(path)
            }
        }

        @JvmStatic
        fun isCacheExist(type: WalrusResourceType, id: String, localPath: String): Boolean {
            // Both id and localPath must be non-empty. The id goes into whichever request field
            // the type uses, and Snapshot yields null and returns false instead of reaching the
            // throwing request overload.
            if (id.isEmpty() || localPath.isEmpty()) return false
            val request = when (type) {
                WalrusResourceType.Effect -> WalrusEffectRequest().apply {
                    this.localPath = localPath
                    this.effectId = id
                }
                WalrusResourceType.Font -> WalrusFontRequest().apply {
                    this.localPath = localPath
                    this.fontId = id
                }
                WalrusResourceType.Avatar -> WalrusAvatarRequest().apply {
                    this.localPath = localPath
                    this.packageId = id
                }
                WalrusResourceType.Normal -> WalrusNormalRequest.createRequest(id, localPath = localPath)
                WalrusResourceType.Image -> WalrusImageRequest().apply {
                    this.localPath = localPath
                    this.id = id
                }
                else -> null
            } ?: return false
            return isCacheExist(request)
        }

        @JvmStatic
        fun removeCache(type: WalrusResourceType, id: String, localPath: String) {
            // Same deletion as the id-only overload, except the path is also resolved with
            // localPath.
            val path: String = WalrusResourceManager.config.getCachePath(type, id, localPath)
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "removeCache type=$type id=$id path=$path")
            val file = File(path)
            if (file.isFile) {
                file.delete()
            } else {
                FileUtil.deleteFolder(path)
            }
        }

        @JvmStatic
        fun removeCache(type: WalrusResourceType) {
            // In-memory LRU caches are cleared only for effects and fonts, before the folder is
            // deleted.
            when (type) {
                WalrusResourceType.Effect -> {
                    DownloadQueue.effectLruCache.clear()
                }
                WalrusResourceType.Font -> {
                    DownloadQueue.fontLruCache.clear()
                }
                else -> {
                }
            }
            val path: String = WalrusResourceManager.config.getCachePath(type)
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "removeCache type=$type path=$path")
            // An empty cache root skips deletion, so nothing is removed for that type.
            if (path.isNotEmpty()) {
                FileUtil.deleteFolder(path)
            }
        }

        /**
         * The key is a type prefix followed by id and localPath joined with no separator. For
         * example, Effect, "7", "/sd/x" gives "KEY_EFFECT_ID_7/sd/x". Snapshot uses the Image
         * prefix, so both types resolve to the same key for equal id and localPath.
         */
        internal fun getResourceLocalMD5Key(type: WalrusResourceType, id: String, localPath: String): String {
            return when (type) {
                WalrusResourceType.Effect -> "KEY_EFFECT_ID_$id$localPath"
                WalrusResourceType.Font -> "KEY_FONT_ID_$id$localPath"
                WalrusResourceType.Avatar -> "KEY_AVATAR_ID_$id$localPath"
                WalrusResourceType.Image -> "KEY_IMAGE_ID_$id$localPath"
                WalrusResourceType.Normal -> "KEY_NORMAL_ID_$id$localPath"
                WalrusResourceType.Snapshot -> "KEY_IMAGE_ID_$id$localPath"
            }
        }

        internal fun getResourceLocalMD5Key(request: WalrusResourceRequest): String {
            // Image requests get an empty key. Request classes not listed use their own md5 field
            // as the key.
            return when (request) {
                is WalrusEffectRequest -> getResourceLocalMD5Key(WalrusResourceType.Effect, request.effectId, request.localPath)
                is WalrusFontRequest -> getResourceLocalMD5Key(WalrusResourceType.Font, request.fontId, request.localPath)
                is WalrusAvatarRequest -> getResourceLocalMD5Key(WalrusResourceType.Avatar, request.packageId, request.localPath)
                is WalrusImageRequest -> ""
                is WalrusNormalRequest -> getResourceLocalMD5Key(WalrusResourceType.Normal, request.resourceId, request.localPath)
                else -> request.md5
            }
        }

        internal fun getResourceLocalMD5(request: WalrusResourceRequest): String? {
            val key = getResourceLocalMD5Key(request)
            // A null or empty result makes the directory check fail for avatars. For other types
            // it passes for any non-empty directory.
            return PreferenceUtil.getString(key)
        }

        internal fun getResourceLocalMD5(type: WalrusResourceType, id: String, localPath: String): String? {
            return PreferenceUtil.getString(getResourceLocalMD5Key(type, id, localPath))
        }

        @JvmStatic
        fun isCacheExist(
            request: WalrusResourceRequest,
            md5CheckFailBlock: ((path: String?, targetMd5: String?, currentMd5: String?) -> Unit)? = null
        ): Boolean {
            // The request class decides the type. Any other request subclass throws
            // IllegalStateException instead of returning false.
            val type: WalrusResourceType = when {
                request is WalrusAvatarRequest -> WalrusResourceType.Avatar
                request is WalrusFontRequest -> WalrusResourceType.Font
                request is WalrusEffectRequest -> WalrusResourceType.Effect
                request is WalrusImageRequest -> WalrusResourceType.Image
                request is WalrusNormalRequest -> WalrusResourceType.Normal
                else -> {
                    throw IllegalStateException("Unsupported resource type")
                }
            }
            // The cache path comes from the request itself, while the hash is read through the
            // request-based key. For Image that hash is never used, since only the file is
            // checked.
            val result: Boolean = isCacheExist(type, WalrusResourceManager.config.getCachePath(request), getResourceLocalMD5(request), md5CheckFailBlock)
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "isCacheExist=$result id=${request.resourceId} localPath=${request.localPath}")
            return result
        }
    }
}
