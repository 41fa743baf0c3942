package com.zentezo.component.paylauncher.util.encryption

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA for the key that travels with a pay request: encrypted with the server's public key
 * (X.509 encoded), so only the server can read it.
 */
object RSAUtil {

    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    @JvmStatic
    fun encryptByPublicKey(data: ByteArray, publicKey: ByteArray): ByteArray {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }
}
