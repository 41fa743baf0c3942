/*
 * File helpers for copying, creating, measuring, filtering and deleting. The delete helpers call
 * each other: deleteDirectory empties a folder through clearDirectory, which goes into each
 * subfolder and then removes it through deleteDirectory, so a tree is removed from the bottom up.
 * deleteRecursively does the same walk on File objects. Errors in copying and in deleteDirectory
 * are logged, not thrown.
 */
package app.common;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import common.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class FileUtils2 {
  public static void copyFile(String sourcePath, String targetPath) {
    MethodTracer.i(75674);
    File sourceFile = new File(sourcePath);
    File targetFile = new File(targetPath);
    copyFileContent(sourceFile, targetFile);
    MethodTracer.o(75674);
  }

  public static void copyFileContent(File sourceFile, File targetFile) {
    MethodTracer.i(75675);
    try {
      // If the source is missing, the target is left alone and nothing is logged. An existing
      // target is deleted and created again, so the copy starts from an empty file.
      if (sourceFile.exists()) {
        if (targetFile.exists()) {
          targetFile.delete();
        }
        targetFile.createNewFile();
        try (InputStream inputStream = new FileInputStream(sourceFile);
            FileOutputStream outputStream = new FileOutputStream(targetFile)) {
          byte[] buffer = new byte[1444];
          // Copies one chunk at a time until read returns -1; try-with-resources closes both
          // streams even if a write fails.
          for (;;) {
            int i = inputStream.read(buffer);
            if (i == -1) break;
            outputStream.write(buffer, 0, i);
          }
          outputStream.flush();
        }
      }
    } catch (Exception e) {
      Logger2.logException(e);
    }
    MethodTracer.o(75675);
  }

  public static File createDir(String path) {
    MethodTracer.i(75661);
    File dir = new File(path);
    try {
      if (!dir.exists()) {
        dir.mkdirs();
      }
    } catch (Exception ignored) {
      // failures are ignored; the File is returned either way
    }
    MethodTracer.o(75661);
    return dir;
  }

  public static boolean clearDirectory(String path) {
    MethodTracer.i(75672);
    File directory = new File(path);
    if (!directory.exists()) {
      MethodTracer.o(75672);
      return false;
    }
    if (!directory.isDirectory()) {
      MethodTracer.o(75672);
      return false;
    }
    String[] childNames = directory.list();
    int count = childNames.length;
    int i = 0;
    // Returns true only when at least one subfolder was found. A folder that held only files
    // returns false even after it is emptied, and the folder itself is never removed here.
    boolean removedSubdirectory = false;
    while (i < count) {
      File child = new File(directory, childNames[i]);
      if ((child.isFile()) && (!child.delete())) {
        Logger2.warn("delete file fail");
      }
      if (child.isDirectory()) {
        // File.delete only removes empty folders, so the subfolder is emptied first and then
        // deleted.
        clearDirectory(directory.getAbsolutePath() + "/" + childNames[i] + "/");
        deleteDirectory(directory.getAbsolutePath() + "/" + childNames[i]);
        removedSubdirectory = true;
      }
      i += 1;
    }
    MethodTracer.o(75672);
    return removedSubdirectory;
  }

  public static void deleteFile(File file) {
    MethodTracer.i(75670);
    // Folders are skipped here; deleteDirectory or deleteRecursively remove those.
    if ((file != null)
        && (file.exists())
        && (file.isFile())) {
      file.delete();
    }
    MethodTracer.o(75670);
  }

  public static void deleteDirectory(String path) {
    MethodTracer.i(75668);
    try {
      clearDirectory(path);
      File directory = new File(path);
      // This only works if clearDirectory managed to empty the folder.
      directory.delete();
    } catch (Exception e) {
      Logger2.logException(e);
    }
    MethodTracer.o(75668);
  }

  public static void deleteRecursively(File file) {
    MethodTracer.i(75671);
    if ((file == null) || (!file.exists())) {
      MethodTracer.o(75671);
      return;
    }
    if (file.isFile()) {
      file.delete();
      MethodTracer.o(75671);
      return;
    }
    // listFiles returns null when the folder can't be read, and the folder is then left in place.
    if (file.listFiles() == null) {
      MethodTracer.o(75671);
      return;
    }
    File[] children = file.listFiles();
    int j = children.length;
    int i = 0;
    while (i < j) {
      File child = children[i];
      if (child.isFile()) {
        child.delete();
      } else if (child.isDirectory()) {
        deleteRecursively(child);
      }
      i += 1;
    }
    // Runs after the children are gone, so the folder is empty when it is deleted.
    file.delete();
    MethodTracer.o(75671);
  }

  public static void deleteFileAt(String path) {
    MethodTracer.i(75660);
    File file = new File(path);
    // File.delete also removes an empty folder, not only a file.
    if (file.exists()) {
      file.delete();
    }
    MethodTracer.o(75660);
  }

  /**
   * Picks the largest unit whose value is below 1024 and cuts off the fraction. For example, 512.7
   * gives "512 B/s", 1536 gives "1 KB/s", and 1500000 / 1024 / 1024 ≈ 1.43 gives "1 MB/s".
   */
  public static String formatSpeed(float speed) {
    MethodTracer.i(75685);
    String strBytesPerSecond;
    if (speed < 1024.0F) {
      strBytesPerSecond = (int) speed + " B/s";
      MethodTracer.o(75685);
      return strBytesPerSecond;
    }
    if (speed < 1048576.0F) {
      strBytesPerSecond = (int) (speed / 1024.0F) + " KB/s";
      MethodTracer.o(75685);
      return strBytesPerSecond;
    }
    strBytesPerSecond = (int) (speed / 1024.0F / 1024.0F) + " MB/s";
    MethodTracer.o(75685);
    return strBytesPerSecond;
  }

  public static String getFileExtension(String fileName) {
    MethodTracer.i(75665);
    int i = fileName.lastIndexOf('.');
    // Keeps the dot and lower-cases the result, so "Photo.JPG" gives ".jpg". A name with no dot,
    // or with its only dot at index 0 as in ".nomedia", gives "", and a null name throws.
    if (i > 0) {
      String extension = fileName.substring(i).toLowerCase();
      MethodTracer.o(75665);
      return extension;
    }
    MethodTracer.o(75665);
    return "";
  }

  public static FileFilter createExtensionFilter(List extensions) {
    MethodTracer.i(75666);
    FileFilter filter = new FileFilter() {
      @Override
      public boolean accept(File file) {
        MethodTracer.i(75658);
        // Folders always pass, so they still show in a listing. Files pass only if their
        // lower-case extension with its dot, such as ".png", is in the list.
        if (file.isDirectory()) {
          MethodTracer.o(75658);
          return true;
        }
        if (file.isFile()) {
          boolean bool = extensions.contains(FileUtils2.getFileExtension(file.getName()));
          MethodTracer.o(75658);
          return bool;
        }
        MethodTracer.o(75658);
        return false;
      }
    };
    MethodTracer.o(75666);
    return filter;
  }

  public static long getFileSize(File file) {
    MethodTracer.i(75667);
    if (file.exists()) {
      if (file.isFile()) {
        long length = file.length();
        MethodTracer.o(75667);
        return length;
      }
      // For a folder, adds up the sizes of all files below it; a folder that can't be read counts
      // as 0.
      File[] children = file.listFiles();
      if (children == null) {
        MethodTracer.o(75667);
        return 0L;
      }
      int j = children.length;
      long l = 0L;
      int i = 0;
      while (i < j) {
        l += getFileSize(children[i]);
        i += 1;
      }
      MethodTracer.o(75667);
      return l;
    }
    MethodTracer.o(75667);
    return 0L;
  }

  public static long getPathSize(String path) {
    MethodTracer.i(75664);
    File file = new File(path);
    if (!file.exists()) {
      MethodTracer.o(75664);
      return 0L;
    }
    long l = getFileSize(file);
    MethodTracer.o(75664);
    return l;
  }

  public static boolean fileExists(String path) {
    MethodTracer.i(75662);
    // A path that StringUtils.isEmpty rejects returns false without checking the file system.
    if (StringUtils.isEmpty(path)) {
      MethodTracer.o(75662);
      return false;
    }
    File file = new File(path);
    boolean bool = file.exists();
    MethodTracer.o(75662);
    return bool;
  }

  public static File[] listFiles2(String path) {
    MethodTracer.i(75688);
    // Null when the path is not a folder that can be read.
    File[] files = new File(path).listFiles();
    MethodTracer.o(75688);
    return files;
  }
}
