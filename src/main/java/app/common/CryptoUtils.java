/*
 * Computes MD5 digests of bytes, UTF-8 text and files and renders them through toHexString as
 * lower-case hex. Null input or a failure yields "" rather than an exception. The extra md5 names
 * are aliases of the same two digests.
 */
package app.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests of texts, bytes and files as lower-case hex, and hex conversions.
 */
public class CryptoUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps just the nibble. Byte 0xA5
            // (-91) shifts to -6, masks to 10 and gives 'a'; the low nibble gives '5', so the pair
            // is "a5".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /** Hex text to its bytes; null for null or a text of odd length or with other characters. */
    public static byte[] stringToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit takes both cases, so "A5" and "a5" both give (byte) 0xA5. A
            // character like 'g' gives -1, and the whole result is then null.
            int hi = Character.digit(hex.charAt(i * 2), 16);
            int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static String md5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            return toHexString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            Logger2.error(e);
            return "";
        }
    }

    public static String md5(String text) {
        return text == null ? "" : md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMD5(String text) {
        return md5(text);
    }

    public static String hash(String text) {
        return md5(text);
    }

    /** MD5 of the file's content, "" when it cannot be read. */
    public static String fileDigest(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large file never has to fit in memory; the stream is
            // closed on success and on error.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            Logger2.error(e);
            return "";
        }
    }

    public static String fileMd5(File file) {
        return fileDigest(file);
    }

    public static String getFileMD5(File file) {
        return fileDigest(file);
    }

    public static boolean verifyMd5(String text, String md5) {
        // A null or empty expected digest never matches. Case is ignored, so an upper-case digest
        // from elsewhere still verifies.
        return md5 != null && md5.length() > 0 && md5.equalsIgnoreCase(md5(text));
    }

    public static boolean verifyFileMd5(String path, String md5) {
        return path != null && md5 != null && md5.length() > 0 && md5.equalsIgnoreCase(fileDigest(new File(path)));
    }
}
