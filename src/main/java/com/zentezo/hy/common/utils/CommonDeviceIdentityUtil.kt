/*
 * Looks up a device identity record and passes it to a callback, using the copy already held by
 * DeviceIdUtils when there is one. When there is no stored copy, getIdentityInfo either requests
 * ids from OaidManager asynchronously or uses a default-constructed DeviceIdConfig, depending on
 * isEmulator. Both routes end in collectIdentityInfo. That method combines the ids with IMEI,
 * Android ID, model and serial, saves the bean, OAID and Android ID through DeviceIdUtils, and
 * only then calls the callback, so later calls are answered from the stored copy. Each call
 * invokes the callback at most once.
 */
package com.zentezo.hy.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import app.common.AppContextHolder
import com.zentezo.hy.basic.maven.bean.LtDeviceIdentityBean
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.permission.PermissionChecker2
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import app.text.JsonUtils2
import app.common.SystemUtils
import oaid.DeviceIdConfig
import oaid.OaidManager
import schedulers.IoSchedulers

object CommonDeviceIdentityUtil {

    /**
     * The callback may run on the caller's thread (stored copy, or the default-config route) or
     * later from the OaidManager subscription scheduled with IoSchedulers.io(). Callers must not
     * assume which thread delivers it.
     */
    @JvmStatic
    fun getIdentityInfo(block: (LtDeviceIdentityBean) -> Unit) {
        // A non-null stored identity ends the lookup here, and the return keeps any new ids from
        // being fetched or saved.
        DeviceIdUtils.getDeviceIdentity()?.let {
            Logz.tag("DeviceIdentity").d("getIdentityInfo for cache = ${JsonUtils2.toJson(it)}")
            block(it)
            return
        }

        try {
            // isEmulator returns true when the detector does not report that emulator. So true
            // selects the OAID request and false falls back to a default DeviceIdConfig.
            if (isEmulator()) {
                OaidManager.fetchDeviceIds(
                    AppContextHolder.getContext(),
                    "Eub0diM8kUwmhCbvvmkgjKxxgoKAk0VS37Kuf4hjA59Ueew2LSuNGiFNeZ61B2mrkNYb0AyaVA4x+xYtdxsce3MZbiRQW+UuS7eBExvs/kNsITGMp15OVgHSjV1dZ6+Njy2mthqyWLCbe/GdpNF+ZE3acb8IJWS2NZ8231FKkgVegxrRP5yDaxzlsWjpIJQS8a7KvQG/kAzp9mje3XsnD31q6XGPhn4e2wa+BvimiKIJcFtJt7Xk5Go5pqFoKomzjgX2aeR5YTqS/lXJUH25pFOlwlzSfbKrumcaHZQPYJWP4Xv8AFntDnIJo8XsnpG1pQQAYbTXilR+jaDrWG+afJ7O0mFrwFbghDg9vnBnT8DXC/SIgBF4o4HoRfYYpw5wBZx/2yfnKwRpUj3tcHHPq08nfRQDbWSK7Ex9zOQTjhAag3oGNiVXGHfuHX7yGNzDpiHjWmu8H2LmGrwa9nJboyBUhKgSLHaNgtK1c43FwoGkDSSpfvUGnV1k7MhOke9akddwQ9jP35yuMAwpOHLMe+AS+AHatxh5pp1biIpMK5st6Gnd4pMYDtTcv9U+941vQqqLmlderF8LhwYlcVvNMqGomJXa11wNQilcQok8JqRzaq/l+EF4ok+FCIskfehjIkj6rpc58fZD/nHZvm770cSKB16qhMkg5cpmBxElMz5HbHErMOHCUOkCtN5bhM1YKFHe7o1ay4F9mh88TAZUdfG1rtoaqCmUkietcYdrxlNh3sIs7C4fGnJfcQ2ABxnsfLMaDpdcQzDyocacKk/pQUZ0+E9CmQpAILzHEFilXDME31xhCVO+sb+1CGU6mUfK+FLMY5pMmVCJOyE/Q0UENNmb3jzYyisXfe/AmK9B3iL9E152k+RKtLXQst24QFa3u//du2naIuWfFLUO9sQSOxBHp7FllmYuYUil3J+eJ/q4j+kxiI9UE9TfxkwjTTgteVoHdV0sqnwDIo75g8nbUhamiPPZeipPIZGG5vLQsugFZWdAghOVQUhCYlxw67mXSwvYjyXlHYFaH1tc21wA6zusXhhcOJZaaJDoijfjOS5hVJL91QKvorDCzjeB9aa8oO1ImSaHKF7KprZlf7vU2W4yAlg5ylpyY6h+cXDvrOdg2DNSu4/9KkURvAKlaaZ4584uPoIdq2ncgEQdWIUUspFE326QbEUZp9LPS1LWwFoCDIhhoM4pmScrIRhyeO14c7VrdP0osvInsgMJWHnQ/HNQw7Emtc/cVyCfJTFXbo6uimS6wxhzeAiMdjvY1vdWMzHKD1VLqaSLAHK+OpXF9aLkwVi6Bl6yOxOnHpgpYh/L7GA8Zy1MxwzpyBqLFLJ2HyJOCXEqWO8+mdf/B94m3oJqc0lgL6oIObwJMz5d8anloGnKFgcjmbQGzIEYYr1yiJUZiDj6wQrVVYAhQ+VFHTd+3Lg8wM2ZduZf25hCCuPteRmxIk/HfEYcXhfZHzAti9wB1Pg0xWQtoFCt3H3luCZdSOZbQ+bxaEHX4/Y1gbgiX/H/YT1oK3HRI/cpU3xItS0kKcxocy8LWm+XqWyS3MVTL/AkgWRiYVCHt9RSIA3Y9bxTZ/XZvNUPCn6kmoTGM+a8PJaIF6vaizRyGa4hqa1dsp3LJKLAgVnKRfN4iWLcncUeg8VMgNH1Fb9R/NAjSyaIaH7txKfP9O4K/UvKWPoShJXb26f+BQ9yAmG4CnhNPNRw+j38suO59COGfrT77myuavVIjxTfMXOcqR44JikQcg/PRc/pQrnCefDil7FsbqREUcHCF++48MT1/Wai2LwaY1obeHbvFuj3OePvUl+HOGnmPjcCSOwdXwObRI7ygUTeRkBl4KQdYeCMYUQX57FYK0EmUmRSV+mJiUaoKSPKFlNwqA6k5vhQi+LztM4lXBRSScXCUQblvm1Siy6l1ko1OC+bRDI91pZqKomehIbowxTmWgmlEJjt20e/Fc41LLN6WMCaguFXmicVfmI/EXPEJ4bh5Hoqz3YTXf48Fu+PvDe5fTn7PEkhlIy9irL/FJ35fRLIBKXau8uncL56vhwqs1nKn+0YaqzZWmZcN9gfyIWzNeqW/1vGRSbncmBEXN9zKZXU94/02AXpAbj8/kq+p4dtshCUqlY3Q48Caqdj4CJAIYs1hmr1fLy48or+A6rd8s6oP2pzGa/e1vHNWtqZdVcQpRT+18NM+LBuynI1W2/9onfod0AkR9xlHVOULbqcK0rquBPTyIwUqhvqJRhBrusBVT3CPPyh6/6+xoTwgqAOJ5nzbrdrIdL+bb+bsrlsB2P+22pPfyzXpMOsudyfn3piM9595Ubl7DZB+SR1DdcDJcOXzhijse/vyRK+CttPfQ/KebRg9+kTxeDb+hC+v0uYzC9ou+8B2oTvxKQNGSUVV2j91/9j44YDIDZ6HDYQguSwshRJ34RrqsODhu5VtI4OM5QP/ATL6Ehb1D+QZB6HsTDwGXfbJabSCwihkoED5HI65Izv35KjI9m9hODZFSZXrzqg+RbL72GzRWly6iEXEgNaynWW4LaBCZH9z3iYtea47kmQtHpnuxOLR2ujUUYYhrsDEIrLHYc+y+vq8xUA0EweuSXapQd9ML1l0sMQzxXHGfOEZTE5s4PmPcpm7zjcc8C4aLBb8BVRV7NsTfLzOc1l04fr889oKDo=",
                ).subscribeOn(IoSchedulers.io())
                    .subscribe {
                        // The emitted config is asserted non-null. This lambda runs after
                        // getIdentityInfo has returned, so exceptions thrown here are not caught
                        // by the surrounding try/catch.
                        collectIdentityInfo(it!!, "", block)
                    }
            } else {
                collectIdentityInfo(DeviceIdConfig(), "", block)
            }
        } catch (e: Throwable) {
            // 获取失败时忽略
        }
    }

    /**
     * Never returns null. It returns "NOPERMISSION" without READ_PHONE_STATE and the device id
     * when PrivacyMethodProcessor yields one. It returns "UNKNOWN" when the service is absent, the
     * id is null or the lookup throws.
     */
    @SuppressLint("HardwareIds")
    private fun getImei(context: Context): String {
        var imei = "UNKNOWN"
        if (PermissionChecker2.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager != null) {
                    imei = PrivacyMethodProcessor.getDeviceId(telephonyManager) ?: imei
                }
            } catch (ignored: Exception) {
            }
        } else {
            imei = "NOPERMISSION"
        }
        return imei
    }

    /**
     * 是否支持读取OAID，模拟器上不支持
     */
    private fun isEmulator(): Boolean {
        // A detector that throws counts as supported, so detection errors still lead to the OAID
        // request.
        val isSupported = try {
            !EmulatorDetector.isLdmnqEmulator()
        } catch (e: Throwable) {
            true
        }
        Logz.tag("EmulatorUtil").i("isSupportOAID : %s", isSupported)
        return isSupported
    }

    /**
     * mac is stored unchanged as macAddress. A null application context throws at getImei, before
     * anything is saved or the callback runs.
     */
    private fun collectIdentityInfo(
        data: DeviceIdConfig,
        mac: String,
        block: (LtDeviceIdentityBean) -> Unit
    ) {
        val context = AppContextHolder.getContext()
        LtDeviceIdentityBean().apply {
            support = data.supported
            limit = data.limited
            oaid = data.oaid
            vaid = data.vaid
            aaid = data.aaid
            errMsg = data.extra
            imei = getImei(context!!)
            androidId = SystemUtils.getAndroidId(context)
            model = SystemUtils.getModel()
            serial = SystemUtils.getSerial()
            macAddress = mac
        }.run {
            Logz.tag("DeviceIdentity").d("getIdentityInfo for sdk = ${JsonUtils2.toJson(this)}")
            // Saving before calling block means that a getIdentityInfo call made from inside the
            // callback already finds the stored copy.
            DeviceIdUtils.saveDeviceIdentity(this)
            DeviceIdUtils.saveOaid(oaid)
            DeviceIdUtils.saveAndroidId(androidId)
            block(this)
        }
    }
}
