/*
 * Key-value cache that routes each put by value type: views, fragments and activities go to a
 * weak-reference cache, and everything else goes to a normal cache. The first such put sets a
 * one-way flag. From then on, size, clear, containsKey, remove and isEmpty cover both caches, and
 * get checks the weak cache before the normal one. Both caches are built lazily, so the weak cache
 * is never created until a view, fragment or activity is stored.
 */
package com.zentezo.spider.data.cache.provider

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.zentezo.spider.page.ext.isNext

internal class SpiderDataKVCacheProvider : SpiderDataIKVCacheContract<Any, Any> {

    /**
     * This is never reset. Once set, put sends views, fragments and activities to the
     * weak-reference cache and other values to the normal cache; the other calls act on both.
     */
    private var weakRefMode = false

    private val normalCacheLazy = lazy {
        NormalKVCache()
    }

    private val weakRefCacheLazy = lazy {
        WeakRefKVCache()
    }

    private fun getNormalCache() = normalCacheLazy.value

    private fun getWeakRefCache() = weakRefCacheLazy.value

    override fun size(): Int = getNormalCache().size() + if (weakRefMode) getWeakRefCache().size() else 0

    override fun clear() {
        getNormalCache().clear()
        if (weakRefMode) getWeakRefCache().clear()
    }

    override fun containsKey(key: Any?) = getNormalCache().containsKey(key) || weakRefMode && getWeakRefCache().containsKey(key)

    // Views, fragments and activities switch the provider to the weak-reference cache.
    private fun updateWeakRefMode(value: Any?): Boolean {
        if (value == null) return false
        if (value is View || value is Fragment || value is Activity) {
            weakRefMode = true
            return true
        }
        return false
    }

    /**
     * A null value goes to the normal cache. A put into one cache does not remove the key from the
     * other, so the same key can end up in both.
     */
    override fun put(key: Any?, value: Any?) {
        if (updateWeakRefMode(value)) {
            getWeakRefCache().put(key, value)
            return
        }
        getNormalCache().put(key, value)
    }

    override fun get(key: Any?): Any? {
        return if (weakRefMode) {
            // When both caches hold the key, the weak cache wins. A null there falls back to the
            // normal cache.
            val weakVal = getWeakRefCache().get(key) ?: getNormalCache().get(key)
            if (weakVal is View) {
                weakVal
            } else if (weakVal is Fragment) {
                // Fragments and activities are returned only while isNext() holds for them;
                // otherwise this returns null, though the entry stays cached.
                if (weakVal.isNext()) {
                    weakVal
                } else {
                    null
                }
            } else if (weakVal is Activity) {
                if (weakVal.isNext()) {
                    weakVal
                } else {
                    null
                }
            }
            else {
                weakVal
            }
        } else {
            // Before any view, fragment or activity has been stored, only the normal cache is
            // consulted.
            getNormalCache().get(key)
        }
    }

    override fun isEmpty(): Boolean = getNormalCache().isEmpty() && (!weakRefMode || getWeakRefCache().isEmpty())


    override fun remove(key: Any?) {
        getNormalCache().remove(key)
        if (weakRefMode) getWeakRefCache().remove(key)
    }

}
