package deviceid

import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import com.dorvinia.cylavik.sdk.platformtools.ApplicationContext
import app.common.SystemUtils
import app.util5.ChineseTextMatcher
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.permission.PermissionChecker2
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor
import com.dorvinia.cylavik.sdk.platformtools.sp.SharedPreferencesWrapper
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import permissions.PermissionGroups
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.UUID

object DeviceIdManager {

    val deviceId: String?

    // Empty, known placeholder values and ids made of one repeated character count as placeholders;
    // any failure while checking also counts as a placeholder.
    fun isPlaceholderId(id: String?): Boolean {
        MethodTracer.i(96506)
        var placeholder = true
        try {
            placeholder = id.isNullOrEmpty()
                    || id.equals("UNKNOWN", true)
                    || id.equals("EXCEPTION", true)
                    || id.equals("NOPERMISSION", true)
                    || id.equals("000000000000000", true)
                    || id.equals("", true)
                    || id.equals("0123456789ABCDEF", true)
                    || id.equals("", true)
                    || isAllSameChar(id)
        } catch (e: Throwable) {
            Logz.i(e.message)
        }
        MethodTracer.o(96506)
        return placeholder
    }

    fun isAllSameChar(str: String): Boolean {
        MethodTracer.i(96507)
        var flag = false
        var ch = str.toLowerCase().toCharArray()[0]
        str.toLowerCase().toCharArray().forEach {
            if (it.toChar() != ':'
                && it.toChar() != '.'
                && it.toChar() != '-'
                && it.toChar() != '_'
            ) {
                flag = ch == it
                if (!flag) {
                    MethodTracer.o(96507)
                    return false
                }
            }
        }
        MethodTracer.o(96507)
        return flag
    }


    fun isNewValidSerial(model: String?, serial: String?): Boolean {
        MethodTracer.i(96508)
        var flag = isValidId(serial)
                && !serial.isNullOrEmpty()
                && serial.length >= 5
        if (flag) {
            if (serial.equals(model, true)) {
                flag = false
            }
        }
        MethodTracer.o(96508)
        return flag
    }

    fun isValidId(idStr: String?): Boolean {
        MethodTracer
            .i(96505)
        val valid = !isPlaceholderId(idStr)
        MethodTracer
            .o(96505)
        return valid
    }

    init {
        var validId = loadFromPreferences()
        Logz.tag("DeviceIdManger")
            .i("getDeviceId4ContentProvider temp = $validId")
        if (TextUtils.isEmpty(validId)) {
            validId = loadStoredDeviceId()
            Logz.tag("DeviceIdManger")
                .i("get4Sdcard temp = $validId")
            if (isPlaceholderId(validId)) {
                validId = "${
                    createNewDeviceId().also {
                        Logz.tag("DeviceIdManger")
                            .i("createNewDeviceId $it")
                    }
                }"
                saveToSettings(validId)
            }
            saveToPreferences(validId)
        }
        saveToSdcardAsync(validId)
        deviceId = validId
    }


    private fun createNewDeviceId(): String {
        MethodTracer.i(96504)
        val model = SystemUtils.getModel()
        val serial = SystemUtils.getSerial()
        if (model != null && !ChineseTextMatcher.containsChinese(model) && isNewValidSerial(
                model,
                serial
            )
        ) {
            Logz.i("createNewDeviceId model = $model ,serial = $serial")
            val id = model.replace(" ", "") + serial
            MethodTracer.o(96504)
            return id
        }
        val androidId = SystemUtils.getAndroidId(ApplicationContext.getContext())
        if (isValidId(androidId) && androidId.length > 10) {
            Logz.tag("DeviceIdManger").i("createNewDeviceId android id = $androidId")
            MethodTracer.o(96504)
            return androidId
        }
        val uuidId = "UUID${UUID.randomUUID().toString()}"
        Logz.tag("DeviceIdManger").i("createNewDeviceId uuid = $uuidId")
        MethodTracer.o(96504)
        return uuidId
    }

    private fun loadFromSessionStorage(): String? {
        MethodTracer.i(96511)
        val storedId = try {
            SessionManager.getConfigHelper().getValue(24) as String?
        } catch (e: Throwable) {
            null
        }
        MethodTracer.o(96511)
        return storedId
    }

    private fun readExternalStorageId(): String? {
        MethodTracer.i(96516)
        val idFile = File(Environment.getExternalStorageDirectory(), "")
        if (!idFile.exists()) {
            MethodTracer.o(96516)
            return null
        }
        val result = runCatching {
            FileReader(idFile).use { reader ->
                val buffer = CharArray(256)
                val len = reader.read(buffer)
                String(buffer, 0, len)
            }
        }.getOrDefault("")
        MethodTracer.o(96516)
        return result
    }

    private fun readFromSettingsProvider(): String? {
        MethodTracer.i(96513)
        val savedId = try {
            val context = ApplicationContext.getContext()
            PrivacyMethodProcessor.getStringSystem(context.contentResolver, "cylavik_device_id")
        } catch (throwable: Throwable) {
            Logz.tag("DeviceIdManger").i(throwable.message)
            null
        }
        MethodTracer.o(96513)
        return savedId
    }

    private fun loadFromPreferences(): String? {
        MethodTracer.i(96509)
        val storedId = try {
            val sp = SharedPreferencesWrapper(
                ApplicationContext.getContext(),
                "cylavik_deviceid"
            )
            sp.getString("deviceid", null)
        } catch (e: Throwable) {
            Logz.tag("DeviceIdManger")
                .i("getDeviceId4ContentProvider ${e.message}")
            null
        }
        MethodTracer.o(96509)
        return storedId
    }

    private fun loadStoredDeviceId(): String? {
        MethodTracer.i(96503)
        loadFromSessionStorage().let { sessionId ->
            if (isValidId(sessionId)) {
                MethodTracer.o(96503)
                return sessionId
            }
        }
        readFromSettingsProvider().let { settingsId ->
            if (isValidId(settingsId)) {
                MethodTracer.o(96503)
                return settingsId
            }
        }
        val fileId = readExternalStorageId()
        MethodTracer.o(96503)
        return fileId
    }

    private fun saveToPreferences(id: String?) {
        MethodTracer.i(96510)
        try {
            val sp = SharedPreferencesWrapper(
                ApplicationContext.getContext(),
                "cylavik_deviceid"
            )
            sp.edit().putString("deviceid", id).commit()
            Logz.tag("DeviceIdManger")
                .i("save2ContentProvider id:%s", id)
        } catch (e: Throwable) {
            Logz.tag("DeviceIdManger").i("save2ContentProvider ${e.message}")
        }
        MethodTracer.o(96510)
    }

    // Writes the id to external storage in the background when storage permission is granted
    // and no valid id is stored there yet.
    private fun saveToSdcardAsync(id: String?) {
        MethodTracer.i(96514)
        ThreadExecutor.IO.execute {
            MethodTracer.i(96502)
            id?.let {
                if (PermissionChecker2.hasPermissions(
                        ApplicationContext.getContext(),
                        *PermissionGroups.STORAGE
                    )
                    && isPlaceholderId(readExternalStorageId())
                ) {
                    saveToSdcard(it)
                    Logz.tag("DeviceIdManger")
                        .i("has permission,saveToSdcard id:%s", it)
                }
            }
            MethodTracer.o(96502)
        }
        MethodTracer.o(96514)
    }

    private fun saveToSettings(newId: String) {
        MethodTracer.i(96512)
        try {
            val context = ApplicationContext.getContext()
            Settings.System.putString(context.contentResolver, "cylavik_device_id", newId)
        } catch (e: Throwable) {
            Logz.tag("DeviceIdManger").i(e.message)
        }
        MethodTracer.o(96512)
    }

    private fun saveToSdcard(id: String) {
        MethodTracer.i(96515)
        val idFile = File(Environment.getExternalStorageDirectory(), "")
        runCatching {
            if (!idFile.exists()) {
                idFile.createNewFile()
            }
            FileWriter(idFile).use {
                it.write(id)
                it.flush()
            }
            Logz.tag("DeviceIdManger").i("")
        }.onFailure {
            Logz.tag("DeviceIdManger").i(it.message)
        }
        MethodTracer.o(96515)
    }
}
