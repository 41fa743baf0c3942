/*
 * Works out where animation resource archives are downloaded and unpacked, and starts a statistics
 * agent. A user-chosen download path is held in memory and also saved in a key-value store.
 * getZipDir and getUnzipDir use the in-memory path first, then the saved one, and otherwise the
 * app cache base from resolveBasePath. That base is computed once and then reused. initRdsAgent is
 * independent of the path logic.
 */
package app.animres

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.config.RDSConfig
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig
import app.common.AppContextHolder
import app.common.AppInfo
import app.util5.MmkvCache
import java.io.File

object AnimResDownloadConfig {

    @Volatile
    private var cachedBasePath: String = ""

    /**
     * Null or empty means there is no usable user path; null can come back from
     * loadSavedDownloadPath.
     */
    private var downloadPath: String? = ""

    fun setDownloadPath(path: String) {
        MethodTracer.i(87425)
        downloadPath = path
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // mkdirs can fail, so existence is checked again; an unusable path is cleared and never
        // saved, leaving any earlier saved path in place.
        if (!file.exists()) {
            AnimLogger.info("User set Download path fail, Use Default path ${resolveBasePath()}")
            downloadPath = ""
        }
        AnimLogger.info("LoachDownloadConfig: setDownloadPath = $downloadPath")
        if (!downloadPath.isNullOrEmpty()) {
            saveDownloadPath(downloadPath!!)
        }
        MethodTracer.o(87425)
    }

    fun getZipDir(): String {
        MethodTracer.i(87426)
        // The saved path is read lazily; if the store has none, the read repeats on every call.
        if (downloadPath.isNullOrEmpty()) {
            downloadPath = loadSavedDownloadPath()
        }
        // For example, a path "/data/anim" gives "/data/anim/ZIP/".
        val dir = if (!downloadPath.isNullOrEmpty()) {
            "$downloadPath/ZIP/"
        } else {
            "${resolveBasePath()}/ZIP/"
        }
        MethodTracer.o(87426)
        return dir
    }

    fun getUnzipDir(): String {
        MethodTracer.i(87427)
        if (downloadPath.isNullOrEmpty()) {
            downloadPath = loadSavedDownloadPath()
        }
        val dir = if (!downloadPath.isNullOrEmpty()) {
            "$downloadPath/UNZIP/"
        } else {
            "${resolveBasePath()}/UNZIP/"
        }
        MethodTracer.o(87427)
        return dir
    }

    /**
     * This gives "/ZalneRa/AnimRes", which is appended to whichever cache directory is chosen.
     */
    private val relativeDir: String = String.format("/%s/%s", "ZalneRa", "AnimRes")

    fun resolveBasePath(): String {
        MethodTracer.i(87428)
        if (cachedBasePath.isNotEmpty()) {
            MethodTracer.o(87428)
            return cachedBasePath
        }
        val appContext = AppContextHolder.getContext()
        // externalCacheDir can be null when external storage is unavailable; then the first
        // externalCacheDirs entry is tried, and if that is null, has an empty path or does not
        // exist, the internal cacheDir is used; the directory itself is not created here.
        var targetDir = appContext.externalCacheDir
        if (targetDir == null) {
            targetDir = appContext.externalCacheDirs.elementAtOrNull(0)
        }
        cachedBasePath = if (targetDir == null || targetDir.absolutePath.isEmpty() || !targetDir.exists()) {
            appContext.cacheDir.absolutePath + relativeDir
        } else {
            targetDir.absolutePath + relativeDir
        }
        AnimLogger.info("LoachDownloadConfig: appCacheDirPath = $cachedBasePath")
        MethodTracer.o(87428)
        return cachedBasePath
    }

    fun saveDownloadPath(path: String) {
        MethodTracer.i(87429)
        val sharedPreferences = MmkvCache.getMmkv(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE)
        sharedPreferences.edit().putString(KEY_DOWNLOAD_PATH, path).apply()
        MethodTracer.o(87429)
    }

    fun loadSavedDownloadPath(): String? {
        MethodTracer.i(87430)
        val sharedPreferences = MmkvCache.getMmkv(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE)
        val path = sharedPreferences.getString(KEY_DOWNLOAD_PATH, "")
        MethodTracer.o(87430)
        return path
    }

    private const val RDS_LIVE = 10919088
    private const val TAG_DEF_HOST = "https://rdstat.example"
    private const val KEY_DOWNLOAD_PATH = "key_live_anim_download_path"
    fun initRdsAgent() {
        MethodTracer.i(87424)
        try {
            val config = AppConfig.getInstance()
            // A switch value of 0 skips setup entirely; any exception during setup is caught and
            // logged rather than thrown.
            if(config.rdsSwitch !=0){
                val maxCacheSize = config.rdsMaxCacheSize
                // A null or empty configured host falls back to the default host.
                val host = config.rdsHost.takeIf { it.isNullOrEmpty().not() }?:TAG_DEF_HOST
                val p2pConfig = RDSConfig.Builder().setMaxCacheSize(maxCacheSize).setHost(host).build()
                RDSAgent.init(AppContextHolder.getContext(),RDS_LIVE.toString(),0.toString(),AppInfo.channel,p2pConfig)
                //初始化后，若有缓存数据，则上传
                RDSAgent.postArchivedData(AppContextHolder.getContext())
                AnimLogger.log("init rds, host=$host, maxCacheSize=$maxCacheSize")

            }
        } catch (e: Exception) {
            AnimLogger.log(e.toString())
        }
        MethodTracer.o(87424)
    }
}
