/*
 * Supplies the device identifier and stores related identity values in CommonPrefs. Until the
 * privacy agreement is recorded as accepted, callers get a random UUID kept under a separate key.
 * Once it is accepted, a generated device id is stored and then reused. The identity bean is kept
 * as a JSON string, and the oaid and androidId are saved only when they are not blank.
 */
package com.zentezo.hy.basic.utils

import com.zentezo.hy.basic.maven.bean.LtDeviceIdentityBean
import com.dorvinia.cylavik.lzlogan.Logz
import common.DeviceInfo
import app.text.JsonUtils2
import common.prefs.CommonPrefs
import java.util.UUID

object DeviceIdUtils {
    private const val KEY_DEVICE_OAID = "KEY_DEVICE_OAID" //oaid
    private const val LS_DEVICE_ID = "lsDeviceId" //lsDeviceId的key
    private const val IT_NET_DEVICE_ID_BEFORE_USER_AGREEMENT = "key_uuid_before_privace_grent"

    private const val LS_ANDROID_ID = "lsAndroidId" // androidId

    private const val LS_DEVICE_IDENTITY_INFO = "lsDeviceIdentityInfo" //lsDeviceIdentityInfo的key

    @JvmStatic
    fun getDeviceId(): String {
        return if (PrivacyPreferences.isPermissionAgreed()) {
            // A blank stored id counts as missing, so a new id is generated, saved and returned.
            CommonPrefs.getString(LS_DEVICE_ID)?.takeIf { it.isNotBlank() } ?: run {
                val newDeviceId = DeviceInfo.generateDeviceId()
                CommonPrefs.putString(LS_DEVICE_ID, newDeviceId)
                newDeviceId
            } ?: getFallbackDeviceId()
        } else {
            getFallbackDeviceId()
        }
    }

    // 未同意隐私协议时，使用保存的 uuid 作为设备 id
    fun getFallbackDeviceId(): String {
        // Unlike getDeviceId, this check uses isNotEmpty, so a stored value made only of
        // whitespace is returned as it is. The UUID is created once and then read back from prefs
        // on later calls.
        val fallbackId = CommonPrefs.getString(IT_NET_DEVICE_ID_BEFORE_USER_AGREEMENT)?.takeIf { it.isNotEmpty() } ?:
        run {
            UUID.randomUUID().toString().also {
                CommonPrefs.putString(IT_NET_DEVICE_ID_BEFORE_USER_AGREEMENT, it)
            }
        }
        Logz.d("itnet-DeviceId not agree privacy, use uuid as deviceId = $fallbackId")
        return fallbackId
    }

    // 获取 LtDeviceIdentityBean 对象
    @JvmStatic
    fun getDeviceIdentity(): LtDeviceIdentityBean? {
        // Any exception thrown while parsing the stored string gives null instead of being passed
        // to the caller.
        return try {
            JsonUtils2.fromJson(CommonPrefs.getString(LS_DEVICE_IDENTITY_INFO),LtDeviceIdentityBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 存储 LtDeviceIdentityBean 对象
    @JvmStatic
    fun saveDeviceIdentity(deviceIdentity: LtDeviceIdentityBean) {
        CommonPrefs.putString(LS_DEVICE_IDENTITY_INFO, JsonUtils2.toJson(deviceIdentity))
    }

    // 保存 oaid
    @JvmStatic
    fun saveOaid(oaid: String?) {
        oaid?.takeIf { it.isNotBlank() }?.let {
            CommonPrefs.putString(KEY_DEVICE_OAID, it)
        }
    }

    // 保存 androidId
    @JvmStatic
    fun saveAndroidId(androidId: String?) {
        androidId?.takeIf { it.isNotBlank() }?.let {
            CommonPrefs.putString(LS_ANDROID_ID, it)
        }
    }
}
