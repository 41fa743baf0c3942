package app.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import java.io.File

/**
 * Holds the application context for code that has none at hand. setContext is called from
 * attachBaseContext and setApplication from onCreate; reading context before either throws.
 */
object AppContextHolder {

    /** The media list the image preview falls back to when nothing else brings one. */
    @JvmField
    var mediaList: MutableList<BaseMedia>? = null

    private var mContext: Context? = null

    private var mApplication: Application? = null

    private var mProcessName: String? = null

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Kotlin callers read it as a property, Java callers through getContext(). */
    val context: Context
        @JvmName("contextValue")
        get() = mApplication ?: mContext ?: throw IllegalStateException("AppContextHolder without inited")

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun setContext(context: Context) {
        mContext = context
    }

    @JvmStatic
    fun getAppContext(): Context = context.applicationContext ?: context

    @JvmStatic
    fun init(context: Context) {
        mContext = context
        if (context is Application) {
            mApplication = context
        }
    }

    @JvmStatic
    fun setApplication(application: Application) {
        mApplication = application
        if (mContext == null) {
            mContext = application
        }
    }

    @JvmStatic
    fun getApplication(): Application? = mApplication ?: getAppContext() as? Application

    @JvmStatic
    fun getApp(): Application? = getApplication()

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun c(): Context = context

    @JvmStatic
    fun appContext(): Context = getAppContext()

    @JvmStatic
    fun getInstance(): Context = context

    @JvmStatic
    fun getMainHandler(): Handler = handler

    @JvmStatic
    fun getPackageName(): String = context.packageName

    /** The prefix of the app's preference files: the package name. */
    @JvmStatic
    fun getPrefsPrefix(): String = getPackageName()

    /** The name of the app's default preference file. */
    @JvmStatic
    fun getPreferencesName(): String = getPrefsPrefix() + "_preferences"

    @JvmStatic
    fun getPrefsName(): String = getPreferencesName()

    @JvmStatic
    fun getPreferenceName(): String = getPreferencesName()

    @JvmStatic
    fun getSharedPrefsName(): String = getPreferencesName()

    @JvmStatic
    fun getDefaultMmkvId(): String = getPreferencesName()

    @JvmStatic
    fun getPreferences(mode: Int): SharedPreferences = context.getSharedPreferences(getPreferencesName(), mode)

    @JvmStatic
    fun getDefaultSharedPreferences(mode: Int): SharedPreferences = getPreferences(mode)

    @JvmStatic
    fun isDebug(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * The name of the process this code runs in, found once and kept.
     */
    @JvmStatic
    fun getProcessName(): String? {
        mProcessName?.let { return it }
        var name: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName()
        }
        if (name.isNullOrEmpty()) {
            val pid = Process.myPid()
            val manager = mContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            name = manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
        if (name.isNullOrEmpty()) {
            name = try {
                File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
            } catch (e: Exception) {
                null
            }
        }
        if (!name.isNullOrEmpty()) {
            mProcessName = name
        }
        return name
    }
}
