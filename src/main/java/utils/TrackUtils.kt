package utils

import android.content.Context

/**
 * 埋点数据采集状态：0 已初始化，1 同意采集，2 拒绝采集
 * The latest state is kept in memory and, once a context is known, saved in the tracker's
 * preferences so it survives a restart.
 */
object TrackUtils {
    private const val PREFS_NAME = "lz_tracker"
    private const val KEY_DATA_COLLECT = "data_collect"

    @Volatile
    var dataCollectState: Int = 0
        private set

    private var appContext: Context? = null

    fun setDataCollect(context: Context?, state: Int) {
        if (context != null) {
            appContext = context.applicationContext ?: context
        }
        dataCollectState = state
        appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt(KEY_DATA_COLLECT, state)
            ?.apply()
    }
}
