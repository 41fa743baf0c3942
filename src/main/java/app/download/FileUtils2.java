/*
 * Static helpers for deleting and clearing files and directories, reading and appending text
 * lines, and creating directories; none of them throws on I/O failure. deleteDirectory and
 * clearDirectoryExcept call each other. Clearing a directory deletes its files and removes each
 * subdirectory through deleteDirectory, which first clears it and then deletes the emptied
 * directory, so whole trees are removed depth first.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils2 {
    /**
     * Null and non-directories are ignored. dir.delete only succeeds once clearing has emptied the
     * directory, so a file that could not be removed leaves the directory in place.
     */
    public static void deleteDirectory(File dir) {
        MethodTracer.i(137753);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            try {
                clearDirectoryPath(dir.getAbsolutePath());
                dir.delete();
            } catch (Throwable ignored) {
            }
        }
        MethodTracer.o(137753);
    }

    public static void clearDirectory(File dir) {
        MethodTracer.i(137755);
        clearDirectoryExcept(dir, (List)null);
        MethodTracer.o(137755);
    }

    /**
     * excludeFiles holds names, matched only against files directly inside dir. Subdirectories are
     * always removed whole: with excludes [a.txt], a top-level a.txt survives, but sub/a.txt is
     * deleted along with sub.
     */
    public static void clearDirectoryExcept(File dir, List excludeFiles) {
        MethodTracer.i(137756);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // listFiles returns null when the directory cannot be listed, and that case is handled
            // like an empty directory.
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                File[] entries = files;
                int count = files.length;

                for(int index = 0; index < count; ++index) {
                    File file = entries[index];
                    if (file != null && file.exists()) {
                        if (file.isFile() && (excludeFiles == null || !excludeFiles.contains(file.getName()))) {
                            deleteFile(file);
                        } else if (file.isDirectory()) {
                            deleteDirectory(file);
                        }
                    }
                }
            }
        }
        MethodTracer.o(137756);
    }

    public static void clearDirectoryPath(String path) {
        MethodTracer.i(137754);
        if (!TextUtils.isEmpty(path)) {
            clearDirectory(new File(path));
        }
        MethodTracer.o(137754);
    }

    /**
     * Deletes regular files only. Directories, missing paths and null are left alone, and a failed
     * delete is ignored.
     */
    public static void deleteFile(File file) {
        MethodTracer.i(137752);
        if (file != null && file.exists() && file.isFile()) {
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }
        MethodTracer.o(137752);
    }

    public static void deleteFilePath(String path) {
        MethodTracer.i(137751);
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
        MethodTracer.o(137751);
    }

    /**
     * Always returns a list, never null. It is empty for a null or missing file, and holds the
     * lines read so far if reading fails partway. readLine strips the line terminators.
     */
    public static List readLines(File file) {
        MethodTracer.i(137758);
        ArrayList contents = new ArrayList();
        if (file != null && file.exists()) {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;

            try {
                fileReader = new FileReader(file);
                bufferedReader = new BufferedReader(fileReader);

                String line;
                while((line = bufferedReader.readLine()) != null) {
                    contents.add(line);
                }
            } catch (Exception ignored) {
            } finally {
                try {
                    if (fileReader != null) {
                        fileReader.close();
                    }

                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception ignored) {
                }

            }
        }
        MethodTracer.o(137758);
        return contents;
    }

    /**
     * Returns null when the context is null or has no files directory.
     */
    public static String getFilesDirPath(Context mContext) {
        MethodTracer.i(137760);
        if (mContext == null) {
            MethodTracer.o(137760);
            return null;
        } else {
            File fileDir = mContext.getFilesDir();
            if (fileDir != null) {
                String absolutePath = fileDir.getAbsolutePath();
                MethodTracer.o(137760);
                return absolutePath;
            }

        }
        MethodTracer.o(137760);
        return null;

    }

    /**
     * The mkdirs result is not checked, so callers cannot tell from this call whether the
     * directory now exists.
     */
    public static void ensureDirectory(File dirFile) {
        MethodTracer.i(137759);
        if (dirFile != null && !dirFile.exists()) {
            dirFile.mkdirs();
        }
        MethodTracer.o(137759);
    }

    /**
     * Appends content followed by the platform line separator, creating the file first if needed.
     * A null file does nothing, and write errors are swallowed.
     */
    public static void appendLine(File file, String content) {
        MethodTracer.i(137757);
        if (file == null) {
            MethodTracer.o(137757);
        } else {
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException ignored) {
                }
            }

            FileWriter fileWriter = null;
            BufferedWriter bufferedWriter = null;

            try {
                // The true flag opens the file in append mode, so earlier lines are kept.
                fileWriter = new FileWriter(file, true);
                bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(content);
                bufferedWriter.newLine();
            } catch (Exception ignored) {
            } finally {
                try {
                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }

                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        MethodTracer.o(137757);
    }
}
