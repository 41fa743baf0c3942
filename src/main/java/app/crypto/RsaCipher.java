/*
 * Decrypts a single RSA block using a public key given as X.509-encoded bytes and PKCS#1 v1.5
 * padding. Any key, padding or cipher failure is passed on to the caller as a checked exception.
 */
package app.crypto;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {

    /**
     * Decrypting with the public key recovers data that was encrypted with the matching private
     * key. doFinal treats the whole input as one block, so data can be at most the key length in
     * bytes, normally exactly that: 256 bytes for a 2048-bit key.
     */
    public static byte[] rsaDecrypt(byte[] data, byte[] key)
      throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
      IllegalBlockSizeException, NoSuchPaddingException {
        MethodTracer.i(62672);
        X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey keyPublic = keyFactory.generatePublic(encodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPublic);
        byte[] ret = cipher.doFinal(data);
        MethodTracer.o(62672);
        return ret;
    }
}
