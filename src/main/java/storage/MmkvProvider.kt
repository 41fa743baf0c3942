package storage

import android.content.Context
import app.common.AppContextHolder
import com.tencent.mmkv.MMKV

/**
 * The MMKV store that the network modules keep their state in (the myip result, the itnet cloud
 * config): the app's default store, opened in multi-process mode as MmkvCache opens it. MMKV is
 * initialized with the first context given.
 */
object MmkvProvider {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun getMmkv(context: Context): MMKV {
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    MMKV.initialize(context)
                    initialized = true
                }
            }
        }
        return MMKV.mmkvWithID(AppContextHolder.getDefaultMmkvId(), MMKV.MULTI_PROCESS_MODE)
    }
}
