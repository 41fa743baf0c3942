/*
 * Encrypts and decrypts text with RSA under PKCS#1 v1.5 padding, using one Base64 X.509 public key
 * built into the class. It also loads other public keys from PEM-style files or streams. Both
 * crypto calls re-parse the built-in key through getPublicKeyFromX509 and make a new Cipher each
 * time, so calls share no cipher state. Ciphertext travels as Base64 text and plaintext as UTF-8.
 */
package com.dorvinia.cylavik.itnet.util

import android.util.Base64
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.io.use

object ITRSACrypto {
    private const val RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCkiJ5Q5j0rurDbFCM8DInM/qhjY1C9Q/xM6h+iDngFdKWMrvs8DD04L/MiAaUui9Rfcut3IjzwXJPG3ecjg2ulDGce/m1ubSlCZ2md+jtPSvx2ffwZaWp05P4ZZ6qtxHTaDrI/hBhDMBLX56BO+4K4Xru5pp/3coDHHejqzLuezQIDAQAB"
    private const val ALGORITHM = "RSA"

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun getPublicKeyFromX509(algorithm: String, bysKey: String): PublicKey {
        MethodTracer.j(10884)
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        val bytes = Base64.decode(bysKey, Base64.DEFAULT)
        val x509 = X509EncodedKeySpec(bytes)
        val keyFactory = KeyFactory.getInstance(algorithm)
        val pubKey = keyFactory.generatePublic(x509)
        MethodTracer.m(10884)
        return pubKey
    }

    /**
     * 用公钥解密 ，注意byte长度128
     */
    @Throws(
        IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptByPublic(content: String): String {
        MethodTracer.j(10890)
        val pk = getPublicKeyFromX509(ITRSACrypto.ALGORITHM, RSA_PUBLICE)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, pk)
        // The decoded bytes are decrypted in 128-byte blocks, one doFinal per block, and the
        // outputs are concatenated. Empty content yields an empty string, since the first read
        // returns -1.
        val str = ByteArrayInputStream(Base64.decode(content, Base64.DEFAULT))
        val writer = ByteArrayOutputStream()
        var data = ByteArray(128)
        var len: Int
        while (str.read(data).also { len = it } != -1) {
            var enc = data
            // A short final block is copied into an array of exactly len bytes; otherwise doFinal
            // would also take stale bytes left from the previous block. For example, 300 decoded
            // bytes are read as 128, 128 and 44.
            if (128 != len) {
                enc = ByteArray(len)
                for (k in 0 until len) {
                    enc[k] = data[k]
                }
            }
            writer.write(cipher.doFinal(enc))
        }
        val bytes = writer.toByteArray()
        val decodeContent = String(bytes, Charsets.UTF_8)
        MethodTracer.m(10890)
        return decodeContent
    }

    /**
     * 用公钥加密
     */
    fun encryptByPublic(content: String): String {
        MethodTracer.j(10888)
        val pk = getPublicKeyFromX509(ITRSACrypto.ALGORITHM, RSA_PUBLICE)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pk)
        // The whole plaintext goes to one doFinal, so it must fit one RSA block less 11 bytes of
        // padding. With the 128-byte blocks that decrypt assumes, that is 117 UTF-8 bytes; longer
        // input throws IllegalBlockSizeException.
        val bytes = cipher.doFinal(content.toByteArray(Charset.forName("UTF-8")))
        // NO_WRAP keeps the Base64 output on one line.
        val str = Base64.encode(bytes, Base64.NO_WRAP)
        val encodeContent = String(str, Charsets.UTF_8)
        MethodTracer.m(10888)
        return encodeContent
    }

    /**
     * 读PK
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPubKey(publicKeyPath: String?, keyAlgorithm: String): PublicKey {
        MethodTracer.j(10885)
        // The FileInputStream is closed by getPublicKey's use block; a null path throws
        // NullPointerException before any read.
        val key = getPublicKey(FileInputStream(publicKeyPath), keyAlgorithm)
        MethodTracer.m(10885)
        return key
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPublicKey(inputStream: InputStream, keyAlgorithm: String): PublicKey {
        MethodTracer.j(10886)
        val key = inputStream.use {
            val br = BufferedReader(InputStreamReader(inputStream))
            val sb = java.lang.StringBuilder()
            var readLine: String?
            while (br.readLine().also { readLine = it } != null) {
                // Lines starting with '-', such as PEM BEGIN and END markers, are dropped. The
                // rest are joined with '\r' and decoded as one Base64 body.
                if (readLine!![0] == '-') {
                    continue
                } else {
                    sb.append(readLine)
                    sb.append('\r')
                }
            }
            getPublicKeyFromX509(keyAlgorithm, sb.toString())
        }
        MethodTracer.m(10886)
        return key
    }
}
