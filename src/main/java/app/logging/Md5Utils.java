/*
 * Computes lowercase hex MD5 digests of files, streams, strings and byte arrays through one shared
 * MessageDigest. Every method that touches that digest is synchronized, and digest() resets it
 * after each result, so one call's bytes never mix into the next hash.
 */
package app.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the stream in finally even though streamMd5 has already closed it. A second close has
     * no effect on a FileInputStream.
     */
    public static synchronized String fileMd5(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        try {
            return streamMd5(inputStream);
        } finally {
            inputStream.close();
        }
    }

    public static synchronized String streamMd5(InputStream inputStream) throws IOException {
        // A null stream gives an empty string, not a hash.
        if (inputStream == null) {
            return "";
        }
        byte[] buffer = new byte[1024];
        try {
            // Reads in 1024-byte chunks until read returns 0 or -1.
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // Resets the digest so the partial input does not carry into the next caller's hash,
            // then rethrows the exception.
            digest.reset();
            throw e;
        }
        inputStream.close();
        return toHex(digest.digest());
    }

    public static String stringMd5(String input) {
        // Encodes the string with the platform default charset before hashing.
        return bytesMd5(input.getBytes());
    }

    public static synchronized String bytesMd5(byte[] buffer) {
        String digest2 = toHex(digest.digest(buffer));
        return digest2;
    }

    public static String toHex(byte[] input) {
        return bytesToHex(input, 0, input.length);
    }

    public static String bytesToHex(byte[] input, int start, int length) {
        // Capacity is two characters per byte, which is the exact output length.
        StringBuffer stringBuffer = new StringBuffer(length * 2);
        int end = length + start;
        for (int index = start; index < end; index++) {
            appendHex(input[index], stringBuffer);
        }
        return stringBuffer.toString();
    }

    public static void appendHex(byte value, StringBuffer result) {
        char[] cArr = HEX_DIGITS;
        // Writes the high nibble, then the low nibble. Byte 0x3F gives '3' then 'f'. The masks
        // also cover negative bytes: -1 & 240 is 240, shifted right by 4 gives 15, so -1 becomes
        // "ff".
        result.append(cArr[(value & 240) >> 4]).append(cArr[value & 15]);
    }
}
