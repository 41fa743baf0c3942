package app.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads a native library once per process. A failed load throws on to the caller and is tried
 * again on the next call.
 */
public class NativeLibraryLoader {
    private static final Set<String> loaded = new HashSet<>();

    public static synchronized void loadLibrary(String name) {
        if (loaded.contains(name)) {
            return;
        }
        System.loadLibrary(name);
        loaded.add(name);
        Logger2.debug("native library %s loaded", name);
    }
}
