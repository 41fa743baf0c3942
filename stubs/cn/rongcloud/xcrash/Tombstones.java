// Part of the IM SDK crash-catcher stand-in (not an SDK class): reads and writes tombstone files.
// A tombstone is a java.util.Properties file; its name ends with the crash kind.
package cn.rongcloud.xcrash;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

final class Tombstones {
    static final String JAVA = ".java.tombstone";
    static final String NATIVE = ".native.tombstone";
    static final String ANR = ".anr.tombstone";

    private Tombstones() {
    }

    static Properties read(File file) throws IOException {
        Properties fields = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            fields.load(in);
        }
        return fields;
    }

    static void write(File file, Properties fields) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            fields.store(out, null);
        }
    }

    /** The tombstones of one kind in the log directory, oldest name first; empty if none. */
    static File[] list(final String suffix) {
        String dir = j_2.c();
        if (dir == null) {
            return new File[0];
        }
        File[] files = new File(dir).listFiles((d, name) -> name.endsWith(suffix));
        if (files == null) {
            return new File[0];
        }
        java.util.Arrays.sort(files);
        return files;
    }
}
