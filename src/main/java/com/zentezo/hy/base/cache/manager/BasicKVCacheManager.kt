/*
 * Keeps one shared manager instance, created lazily, that holds a single String-to-Long key-value
 * cache and turns strings into lowercase hex MD5 digests. The companion's getInstance and
 * getSvgaCache both go through getManager, so every caller reaches the same manager and the same
 * cache object. Each method calls MethodTracer.d on entry and MethodTracer.e with the same number
 * on every exit path.
 */
package com.zentezo.hy.base.cache.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.base.cache.contract.BasicIKVCacheContract
import com.zentezo.hy.base.cache.provider.BasicKVCacheProvider
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class BasicKVCacheManager {

    /**
     * The cache is built on first access only, and then reused for the life of this manager
     * instance.
     */
    private val svgaCacheProxyDelegate: Lazy<BasicIKVCacheContract<String, Long>> = lazy { BasicKVCacheProvider() }

    private fun getSvgaCacheProxy(): BasicIKVCacheContract<String, Long> {
        MethodTracer.d(64616)
        val proxy = svgaCacheProxyDelegate.value
        MethodTracer.e(64616)
        return proxy
    }

    fun stringToMD5(string: String?): String? {
        MethodTracer.d(64617)
        val hash: ByteArray
        try {
            hash = MessageDigest.getInstance("MD5").digest(string?.toByteArray(Charset.forName("UTF-8")))
        } catch (WhenNoSuchAlgorithmException: NoSuchAlgorithmException) {
            WhenNoSuchAlgorithmException.printStackTrace()
            // e is called here because this return skips the e call at the end of the method, so
            // the d/e pair stays matched.
            MethodTracer.e(64617)
            return null
        } catch (WhenUnsupportedEncodingException: UnsupportedEncodingException) {
            WhenUnsupportedEncodingException.printStackTrace()
            MethodTracer.e(64617)
            return null
        }

        // Two hex characters per byte: a 16-byte MD5 digest gives a 32-character string.
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            // Masking maps the signed byte into 0..255, for example byte -1 becomes 255 and prints
            // as "ff".
            val i = b.toInt() and 0xFF
            // Pads single-digit values so every byte takes two characters, for example 5 becomes
            // "05".
            if (i < 0x10) hex.append("0")
            hex.append(Integer.toHexString(i))
        }
        val stringHEX = hex.toString()
        MethodTracer.e(64617)
        return stringHEX
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        private val instanceDelegate: Lazy<BasicKVCacheManager> = lazy { BasicKVCacheManager() }

        private fun getManager(): BasicKVCacheManager {
            MethodTracer.d(88708)
            val manager = instanceDelegate.value
            MethodTracer.e(88708)
            return manager
        }

        @JvmStatic
        fun getInstance(): BasicKVCacheManager {
            MethodTracer.d(88709)
            val manager = getManager()
            MethodTracer.e(88709)
            return manager
        }

        @JvmStatic
        fun getSvgaCache(): BasicIKVCacheContract<String, Long> {
            MethodTracer.d(88710)
            // Goes through the shared manager, so repeated calls return the same cache object.
            val proxy = getManager().getSvgaCacheProxy()
            MethodTracer.e(88710)
            return proxy
        }
    }
}
