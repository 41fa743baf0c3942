/*
 * Extracts zip archives into a directory and inflates gzip byte arrays. unzip walks the entries in
 * order and resolves each path through resolveEntry, which rejects any path that canonicalizes
 * outside the target directory. It then creates directories, or writes a file from the current
 * entry's bytes. Any entry whose name contains .apk is written under one fixed file name, so when
 * an archive has several such entries, each later one overwrites the earlier file.
 */
package app.patch;

import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils2 {
    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the check. The
     * target directory itself is accepted; any other path must start with the base plus a
     * separator. With base /data/patch, the entry "../patch2/x" resolves to /data/patch2/x and is
     * rejected, because a bare prefix match would have let that sibling through.
     */
    private static File resolveEntry(String unzipDir, String entryName) throws IOException {
        String basePath = new File(unzipDir + File.separator).getCanonicalPath();
        File file = new File(unzipDir + File.separator + entryName);
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + entryName);
        }
        return file;
    }

    public static void unzip(String zipPath, String unzipDir) throws IOException {
        MethodTracer.i(62673);
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipPath));
        try {
        while (true) {
            ZipEntry entry = inputStream.getNextEntry();
            if (entry != null) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    // Directory entry names end in '/', which is cut off before resolving. mkdirs
                    // also creates any missing parents.
                    resolveEntry(unzipDir, name.substring(0, name.length() - 1)).mkdirs();
                } else {
                    String entryName = name;
                    // Any APK entry is extracted under the fixed patch file name
                    if (name.contains(".apk")) {
                        entryName = "patch_signed_7zip.apk";
                    }
                    Log.e("Tinker.TinkerZipUtils", unzipDir + File.separator + entryName);
                    // Resolved after the rename, so an .apk entry lands at the fixed name directly
                    // inside unzipDir.
                    File unzipFile = resolveEntry(unzipDir, entryName);
                    // An existing file is not deleted here; the FileOutputStream below truncates
                    // it before writing.
                    if (!unzipFile.exists()) {
                        Log.e("Tinker.TinkerZipUtils", "Create the file:" + unzipDir + File.separator + entryName);
                        unzipFile.getParentFile().mkdirs();
                        unzipFile.createNewFile();
                    }
                    FileOutputStream fileOut = new FileOutputStream(unzipFile);
                    try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // On a ZipInputStream, read returns -1 at the end of the current entry,
                        // not of the whole archive, so this loop copies exactly one entry.
                        int len = inputStream.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        fileOut.write(buffer, 0, len);
                        fileOut.flush();
                    }
                    } finally {
                        fileOut.close();
                    }
                }
            } else {
                // A null entry means the archive is exhausted. The stream is closed here and again
                // in finally, and the second close has no effect.
                inputStream.close();
                MethodTracer.o(62673);
                return;
            }
        }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Inflates gzip-compressed bytes; null when the bytes are not a whole gzip stream.
     */
    public static byte[] gunzip(byte[] data) {
        // Null input returns null without logging, the same result as a failed inflate.
        if (data == null) {
            return null;
        }
        GZIPInputStream inputStream = null;
        try {
            inputStream = new GZIPInputStream(new ByteArrayInputStream(data));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until end of stream. Truncated or corrupt data throws
            // IOException, which is logged with its stack trace.
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.e("ZipUtils2", "gunzip failed", e);
            return null;
        } finally {
            // The constructor can throw on a bad header before the assignment completes, leaving
            // the stream null, hence this check.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
