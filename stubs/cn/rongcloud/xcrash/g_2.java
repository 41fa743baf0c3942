// Stand-in for the IM SDK crash catcher's tombstone-file manager (obfuscated name g_2, as the
// callers use it): add a field to a tombstone, delete one, list the ANR / Java / native ones.
package cn.rongcloud.xcrash;

import java.io.File;
import java.util.Properties;

public class g_2 {

    /** Adds key = value to the tombstone at logPath; false when it cannot be read or written. */
    public static boolean a(String logPath, String key, String value) {
        if (logPath == null || key == null) {
            return false;
        }
        try {
            File file = new File(logPath);
            Properties fields = Tombstones.read(file);
            fields.setProperty(key, value == null ? "" : value);
            Tombstones.write(file, fields);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes a tombstone (after it has been reported). */
    public static boolean b(File file) {
        return file != null && file.delete();
    }

    public static File[] c() {
        return Tombstones.list(Tombstones.ANR);
    }

    public static File[] d() {
        return Tombstones.list(Tombstones.JAVA);
    }

    public static File[] e() {
        return Tombstones.list(Tombstones.NATIVE);
    }
}
