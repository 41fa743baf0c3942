/*
 * Holds a process-wide cache that maps String keys to Long values, and provides an MD5 hex helper.
 * Both the manager and its cache are created lazily. Calling getManager or getSharedSvgaCacheProxy
 * creates the manager, and the first call to getSharedSvgaCacheProxy also creates the
 * BasicKVCacheProvider. As a result, every caller of the shared accessor gets the same cache
 * object. MethodTracer enter/exit pairs wrap each step.
 */
package com.zentezo.hy.common.component.cache.manager

import com.zentezo.hy.base.cache.provider.BasicKVCacheProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.base.cache.contract.BasicIKVCacheContract
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CommonKVCacheManager {
    /**
     * The default lazy mode is synchronized, so each manager builds only one provider, even when
     * several threads reach it first at the same time.
     */
    private val svgaCacheProxy: Lazy<BasicIKVCacheContract<String, Long>> =
        lazy {
            MethodTracer.enter(84822)

            MethodTracer.enter(84821)
            val cacheTemp = BasicKVCacheProvider<String, Long>()
            MethodTracer.exit(84821)

            MethodTracer.exit(84822)

            cacheTemp
        }

    companion object {

        private val instance: Lazy<CommonKVCacheManager> =
            lazy {
                MethodTracer.enter(79373)

                MethodTracer.enter(79372)
                val managerTemp = CommonKVCacheManager()
                MethodTracer.exit(79372)

                MethodTracer.exit(79373)

                managerTemp
            }

        private fun fetchInstance(): CommonKVCacheManager {
            MethodTracer.enter(82637)
            val record = instance.value
            MethodTracer.exit(82637)
            return record
        }

        @JvmStatic
        fun getManager(): CommonKVCacheManager {
            MethodTracer.enter(82638)
            val record =fetchInstance()
            MethodTracer.exit(82638)
            return record
        }

        @JvmStatic
        fun getSharedSvgaCacheProxy(): BasicIKVCacheContract<String, Long> {
            MethodTracer.enter(82639)
            // This goes through the singleton, so all callers share one cache rather than each
            // getting a cache of its own.
            val record =fetchInstance().getSvgaCacheProxy()
            MethodTracer.exit(82639)
            return record
        }
    }

    private fun getSvgaCacheProxy(): BasicIKVCacheContract<String, Long> {
        MethodTracer.enter(84652)
        val record =svgaCacheProxy.value
        MethodTracer.exit(84652)
        return record
    }

    fun stringToMD5(string: String?): String? {
        MethodTracer.enter(84653)
        val md5: ByteArray = try {
            // The input is encoded as UTF-8 before hashing, and a successful MD5 digest is always
            // 16 bytes long.
            MessageDigest.getInstance("MD5").digest(string?.toByteArray(Charset.forName("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            MethodTracer.exit(84653)
            // On an exception, the tracer is closed before the early return, so enter and exit
            // stay paired.
            return null
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            MethodTracer.exit(84653)
            return null
        }
        // Each digest byte becomes two hex digits, so a 16-byte digest gives a 32-character
        // string.
        val encodedHex = StringBuilder(md5.size * 2)
        for (i in md5.indices) {
            // Masking with 0xFF turns the signed byte into a value from 0 to 255; for example,
            // byte -1 becomes 255 and is written as "ff".
            val value = md5[i].toInt() and 0xFF
            // toHexString returns a single digit for values below 16, so byte 10 would print as
            // "a"; adding the leading zero makes it "0a" and keeps every byte two characters wide.
            if (value < 16) {
                encodedHex.append("0")
            }
            encodedHex.append(Integer.toHexString(value))
        }

        val record =encodedHex.toString()
        MethodTracer.exit(84653)
        return record
    }
}
