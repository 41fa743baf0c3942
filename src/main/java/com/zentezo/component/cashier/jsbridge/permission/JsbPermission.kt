/*
 * Keeps an in-memory set of URLs already approved for bridge access. Each URL is keyed by scheme,
 * authority and path. save, remove and hasPermission all derive the key the same way, and debug
 * mode skips the lookup.
 */
package com.zentezo.component.cashier.jsbridge.permission

import com.zentezo.component.cashier.CashierManager
import java.net.URI

class JsbPermission {
    private val mPermissionSet: HashSet<String> = hashSetOf()

    /**
     * A null url makes URI throw, so the key stays null and the result is false.
     */
    fun hasPermission(url: String?): Boolean {
        // debug模式下直接放行
        if (CashierManager.isDebug) {
            return true
        }
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            null
        }
        // 解析失败时使用原始url
        val key = if (uri != null) "${uri.scheme}://${uri.authority}${uri.path}" else url
        return key != null && mPermissionSet.contains(key)
    }

    fun remove(url: String?) {
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            null
        }
        val key = if (uri != null) "${uri.scheme}://${uri.authority}${uri.path}" else url
        key?.let {
            mPermissionSet.remove(it)
        }
    }

    /**
     * Saving the same URL twice is harmless because the set keeps one copy of each key.
     */
    fun save(url: String?) {
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            null
        }
        val key = if (uri != null) "${uri.scheme}://${uri.authority}${uri.path}" else url
        key?.let {
            mPermissionSet.add(it)
        }
    }
}
