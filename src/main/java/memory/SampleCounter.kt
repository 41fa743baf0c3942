package memory

import android.os.Debug

/**
 * Samples the memory the app has alive right now, in MB: the Java heap in use plus the native
 * heap allocated.
 */
object SampleCounter {

    fun getCount(): Int {
        val runtime = Runtime.getRuntime()
        val javaUsed = runtime.totalMemory() - runtime.freeMemory()
        val nativeUsed = Debug.getNativeHeapAllocatedSize()
        return ((javaUsed + nativeUsed) / (1024L * 1024L)).toInt()
    }
}
