/*
 * Reads two environment values for the app: the default time zone's offset as a "GMT±H" label, and
 * the app's version code as a string that falls back to "0" when the package lookup fails.
 */
package app.info2

import android.content.Context
import android.os.Build
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.Locale
import java.util.TimeZone

object AppEnvInfo {
    fun getTimeZoneOffsetText(): String {
        val tz = TimeZone.getDefault()
        // rawOffset is in milliseconds and ignores daylight saving, so a zone that is on summer
        // time still reports its standard offset.
        val tzOffset = tz.rawOffset
        // 符号单独输出，小时数取绝对值
        val tzOffsetHour = Math.abs(tzOffset) / 3600000
        val timezone = String.format(
            Locale.ENGLISH, "GMT%c%d", (if (tzOffset >= 0) '+' else '-'),
            tzOffsetHour
        )
        return timezone
    }

    fun getAppVersionCode(context: Context): String {
        var versionCode = "0"
        try {
            // The !! turns a null package info into a NullPointerException, which the catch below
            // logs, leaving "0" as the result.
            val pInfo = PrivacyMethodProcessor.getPackageInfo(context.packageManager, context.packageName, 0)!!
            // From API 28 the long version code is read; below that only the int field exists.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toString()
            } else {
                pInfo.versionCode.toString()
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        return versionCode
    }
}
