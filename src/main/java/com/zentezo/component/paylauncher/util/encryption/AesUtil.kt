package com.zentezo.component.paylauncher.util.encryption

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

/**
 * AES for the pay requests' payloads: a fresh random key per request, the payload encrypted with
 * it as UTF-8 text (AES/ECB/PKCS5Padding, the JCE default for "AES").
 */
object AesUtil {

    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /**
     * A random key of the given size in bits (128, 192 or 256).
     */
    @JvmStatic
    fun generateKey(bits: Int): ByteArray {
        val generator = KeyGenerator.getInstance(ALGORITHM)
        generator.init(bits)
        return generator.generateKey().encoded
    }

    @JvmStatic
    fun AESEncode(key: ByteArray, content: String): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, ALGORITHM))
        return cipher.doFinal(content.toByteArray(Charsets.UTF_8))
    }
}
