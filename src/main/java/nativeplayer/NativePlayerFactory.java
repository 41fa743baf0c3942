/*
 * Lazily loads a player class from sud-dex.jar with a DexClassLoader, caches it in playerClass,
 * and builds a new instance on each call. With a null dexPath the jar is looked up in the app's
 * files directory and native libraries in the app's native library directory; otherwise both use
 * dexPath. The class lock ensures loading happens once. ClassNotFoundException propagates to the
 * caller, while a failed or mismatched instantiation yields null.
 */
package nativeplayer;

import android.content.Context;
import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import dalvik.system.DexClassLoader;

import tech.renlefen.runtime.launcherInterface.INativePlayer;

public abstract class NativePlayerFactory {

    public static Class playerClass;

    static {
        Log.e("NativePlayerFactory", "loaded");
    }

    public static INativePlayer create(Context context, String dexPath) throws ClassNotFoundException {
        MethodTracer.i(65366);
        INativePlayer player = null;
        try {
            synchronized (NativePlayerFactory.class) {
                String libraryPath = null;
                if (dexPath == null) {
                    dexPath = context.getFilesDir().getAbsolutePath();

                    libraryPath = context.getApplicationInfo().nativeLibraryDir;
                } else {
                    libraryPath = dexPath;
                }
                if (playerClass == null) {
                    // dexPath is also passed as the optimized-output directory, and the context's
                    // class loader is the parent.
                    DexClassLoader dexClassLoader = new DexClassLoader(dexPath + "/sud-dex.jar", dexPath, libraryPath, context.getClass().getClassLoader());
                    playerClass = dexClassLoader.loadClass("tech.renlefen.runtime.launcherInterface.NativePlayer");
                }
                if (playerClass != null) {
                    Object object = null;

                    try {
                        object = playerClass.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (object instanceof INativePlayer) {
                        player = (INativePlayer) object;
                    }
                }
            }
        } finally {
            // The tracer exit runs in finally, so it is paired with the entry even when loading
            // throws.
            MethodTracer.o(65366);
        }
        return player;
    }
}
