/*
 * Works out the app's files and cache folders, keeps them in two shared static fields, and hashes
 * text with SHA-1. resolveFilesPath must run before getUploadPath, because getUploadPath only
 * appends to whatever filesPath holds at the time.
 */
package app.common;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppPaths {
  public static String filesPath;
  public static String cachePath;

  public static String getUploadPath() {
    MethodTracer.i(75656);
    String uploadPath = filesPath + "upload/";
    MethodTracer.o(75656);
    return uploadPath;
  }

  public static String resolveFilesPath() {
    MethodTracer.i(75654);
    cachePath = AppContextHolder.getContext().getCacheDir().getAbsolutePath() + "/";
    filesPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + "/";
    // The internal folders are set first, so both fields have a value even when this check fails;
    // a positive check then switches both to the external-storage layout.
    if (SystemUtils.isStorageAvailable()) {
      cachePath = StorageConstants.cachesPath;
      filesPath = StorageConstants.filesPath;
    }
    String resolvedPath = filesPath;
    MethodTracer.o(75654);
    return resolvedPath;
  }

  public static byte[] sha1(String text)
      throws UnsupportedEncodingException, NoSuchAlgorithmException {
    MethodTracer.i(75653);
    byte[] bytes = text.getBytes("utf-8");
    // Hashes the text's UTF-8 bytes, so the same text always gives the same digest.
    byte[] digest = MessageDigest.getInstance("sha1").digest(bytes);
    MethodTracer.o(75653);
    return digest;
  }
}
