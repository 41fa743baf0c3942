/*
 * Builds the list of audio scan directories that actually exist by joining each storage root with
 * each relative path from a string-array resource, and supplies the file suffixes to match.
 * getScanPaths gets the roots from getStorageRoots, then checks every root/path pair with
 * findExistingFile and keeps only the hits. getStorageRoots falls back to the primary external
 * storage directory when the lookup yields null, and returns null if the lookup throws.
 */
package com.zentezo.hy.common.utils;

import android.os.Environment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StorageDirs;

/**
 * 音频文件扫描辅助类，提供默认扫描路径和需要扫描的音频文件后缀名。
 */
public class AudioFileScanner {

    /**
     * 获取默认扫描路径
     */
    public static List<File> getScanPaths() {
        MethodTracer.i(45317);
        List<File> paths = new ArrayList();
        File[] storageDirs = getStorageRoots();
        // getStorageRoots returns null when the storage lookup throws; both null and an empty
        // array give an empty list instead of failing.
        if (storageDirs == null) {
            MethodTracer.o(45317);
            return paths;
        }
        if (storageDirs.length == 0) {
            MethodTracer.o(45317);
            return paths;
        }
        // Every root is paired with every configured path, so 2 roots and 3 paths give up to 6
        // checks, in root-major order; nothing removes duplicates if two roots resolve to the same
        // directory.
        String[] pathArray = AppContextHolder.getContext().getResources().getStringArray(R.array.base_scan_path_array);
        for (int i = 0; i < storageDirs.length; i++) {
            for (int j = 0; j < pathArray.length; j++) {
                File targetFile = findExistingFile(storageDirs[i], pathArray[j]);
                if (targetFile != null) {
                    paths.add(targetFile);
                    Logger2.debug("yks default need scan path = %s", targetFile.getAbsoluteFile());
                }
            }
        }
        MethodTracer.o(45317);
        return paths;
    }

    /**
     * 获取需要扫描的音频文件后缀名
     */
    public static List<String> getAudioSuffixes() {
        MethodTracer.i(45318);
        String[] suffixes = new String[]{
                ".mp3",
                ".m4a",
                ".aac",
                ".wav",
                ".flac"
        };

        List<String> result = new ArrayList<String>();

        for (int i = 0; i < suffixes.length; i++) {
            String suffix = suffixes[i];

            // Null or empty entries are skipped, and an entry without a leading dot gets one, so
            // "ogg" would become ".ogg"; the current literals already start with a dot and pass
            // through unchanged.
            if (suffix == null || suffix.length() <= 0) {
                continue;
            }

            if (suffixes[i].charAt(0) == '.') {
                result.add(suffixes[i]);
            } else {
                result.add("." + suffixes[i]);
            }
        }

        MethodTracer.o(45318);

        return result;
    }

    /**
     * 文件存在时返回该文件，否则返回null
     */
    public static File findExistingFile(File parent, String filePath) {
        MethodTracer.i(45319);
        // The relative resource path is resolved under the root, and only existence is checked, so
        // a plain file of that name is returned just like a directory.
        File file = new File(parent, filePath);
        if (file.exists()) {
            MethodTracer.o(45319);
            return file;
        }
        MethodTracer.o(45319);
        return null;
    }

    /**
     * 获取存储根目录
     */
    public static File[] getStorageRoots() {
        MethodTracer.i(45320);
        try {
            File[] paths = StorageDirs.getExternalDirs(AppContextHolder.getContext());
            // A null result from the storage helper becomes a one-element array with the primary
            // external storage directory; an exception instead returns null, which callers must
            // handle.
            if (paths == null) {
                paths = new File[]{
                        Environment.getExternalStorageDirectory()
                };
            }
            MethodTracer.o(45320);
            return paths;
        } catch (Exception e) {
            MethodTracer.o(45320);
            return null;
        }
    }

}
