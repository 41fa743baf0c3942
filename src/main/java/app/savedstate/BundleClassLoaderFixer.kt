/*
 * Sets class loaders on a restored state bundle, and on the bundles nested under the AndroidX
 * saved-state registry key, to the class loader of the given context's class. The change is made
 * only on API 28 and 29 and only when a context is supplied. Any exception is swallowed, so
 * callers always continue.
 */
package app.savedstate

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object BundleClassLoaderFixer {
    @JvmStatic
    fun restoreClassLoaders(context: Context?, savedInstanceState: Bundle?) {
        MethodTracer.i(45960)
        try {
            if (savedInstanceState == null) {
                // The tracer exit is called here too, so every entry call is paired with an exit
                // even on an early return.
                MethodTracer.o(45960)
                return
            }
            val sdkInt = Build.VERSION.SDK_INT
            if (context != null && (sdkInt == Build.VERSION_CODES.P || sdkInt == Build.VERSION_CODES.Q)) {
                savedInstanceState.classLoader = context::class.java.classLoader
                val registryState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                // A missing registry bundle skips this loop. Only entries that are themselves
                // bundles get the loader, and other values are left alone.
                registryState?.keySet()?.forEach {
                    val value = registryState.get(it)
                    if (value is Bundle) {
                        value.classLoader = context::class.java.classLoader
                    }
                }
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
        MethodTracer.o(45960)
    }
}
