package storage

import app.common.AppContextHolder

/**
 * Small string values the network checks keep between runs (the pre-diagnosis session), in the
 * app's MMKV store.
 */
object ItemTypeRegistry {

    @JvmStatic
    fun get(key: String): String? = MmkvProvider.getMmkv(AppContextHolder.getContext()).decodeString(key, null)

    @JvmStatic
    fun put(key: String, value: String) {
        MmkvProvider.getMmkv(AppContextHolder.getContext()).encode(key, value)
    }
}
