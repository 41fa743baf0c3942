// Stand-in for the Tiny image compressor's file helpers (obfuscated name n_2, as its callers write
// it).
package com.zxy.tiny.core;

import java.io.File;

public final class n_2 {
    private n_2() {
    }

    /** The size of the file at path in bytes (0 when it is missing). */
    public static long e(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** The files of paths (an empty path gives new File("")). */
    public static File[] f(String[] paths) {
        if (paths == null) {
            return new File[0];
        }
        File[] files = new File[paths.length];
        for (int i = 0; i < paths.length; i++) {
            files[i] = new File(paths[i] == null ? "" : paths[i]);
        }
        return files;
    }
}
