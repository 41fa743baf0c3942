/*
 * Sends each put to one of two inner containers based on the value's runtime type: View, Fragment
 * and Activity values go to the weak-reference container, and all other values go to the normal
 * one. The first such put sets isUserWeakRefType, which is shared state for later calls. Until
 * that flag is set, get, remove and clear use only the normal container. After it is set, get
 * tries the weak container first, remove and clear act on both containers, and get drops Fragments
 * or Activities that are no longer alive.
 */
package com.zentezo.hy.base.cache.provider

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.base.cache.contract.BasicIKVCacheContract
import com.zalnera.base.maven.isAlive

/**
 * 缓存容器选择，主要用于选择弱引用还是强引用，只要使用任意一种引用向内部缓存容器写入即可
 */
class BasicKVCacheProvider<K, V> : BasicIKVCacheContract<K, V> {
    /**
     * Turns true on the first put of a View, Fragment or Activity and is never reset. From then
     * on, get looks in the weak-reference container first, and remove and clear act on both.
     */
    var isUserWeakRefType = false

    /**
     * 强引用默认的key的强引用容器
     */
    private val normalCacheProvider: Lazy<BasicIKVCacheContract<K, V>> = lazy { BasicKVCacheNormalInnerProvider<K, V>() }

    private fun getNormalCacheProvider(): BasicIKVCacheContract<K, V> {
        MethodTracer.d(92069)
        val provider = normalCacheProvider.value
        MethodTracer.e(92069)
        return provider
    }

    /**
     * 弱引用的value的弱引用容器
     */
    private val weakRefCacheProvider: Lazy<BasicIKVCacheContract<K, V>> = lazy { BasicKVCacheWeakRefInnerProvider<K, V>() }

    private fun getWeakRefCacheProvider(): BasicIKVCacheContract<K, V> {
        MethodTracer.d(92070)
        val provider = weakRefCacheProvider.value
        MethodTracer.e(92070)
        return provider
    }

    /**
     * 缓存使用增加规则
     */
    override fun put(key: K?, value: V?) {
        MethodTracer.d(92071)
        // Null values and values of any other type go to the normal container.
        if (isWeakReference(value)) {
            getWeakRefCacheProvider().put(key, value)
        } else {
            getNormalCacheProvider().put(key, value)
        }
        MethodTracer.e(92071)
    }

    override fun get(key: K?): V? {
        MethodTracer.d(92072)
        if (isUserWeakRefType) {
            // A key stored in both containers resolves to the weak entry. For example, with a
            // Fragment put under "a" and a Long put under "b", get("a") finds the Fragment and
            // get("b") falls back to the normal container.
            val value = getWeakRefCacheProvider().get(key) ?: getNormalCacheProvider().get(key)
            // 已失效的 Fragment 或 Activity 不再返回
            if (value !is View) {
                if (value is Fragment) {
                    if (!value.isAlive()) {
                        MethodTracer.e(92072)
                        return null
                    }
                } else if (value is Activity && !value.isAlive()) {
                    MethodTracer.e(92072)
                    return null
                }
            }
            MethodTracer.e(92072)
            return value
        } else {
            val value = getNormalCacheProvider().get(key)
            MethodTracer.e(92072)
            return value
        }
    }

    override fun remove(key: K?) {
        MethodTracer.d(92073)
        // Skipping this while the flag is false means the lazy weak container is never created
        // just to be emptied.
        if (isUserWeakRefType) {
            getWeakRefCacheProvider().remove(key)
        }
        getNormalCacheProvider().remove(key)
        MethodTracer.e(92073)
    }

    override fun clear() {
        MethodTracer.d(92074)
        if (isUserWeakRefType) {
            getWeakRefCacheProvider().clear()
        }
        getNormalCacheProvider().clear()
        MethodTracer.e(92074)
    }

    /**
     * 判断对象是否是弱引用类型（View、Fragment 或 Activity），是则切换为弱引用容器
     */
    private fun isWeakReference(value: V?): Boolean {
        if (value == null || value !is View && value !is Fragment && value !is Activity) {
            return false
        }
        // This check also changes state: any put of a matching value switches this provider into
        // two-container mode for good.
        isUserWeakRefType = true
        return true
    }
}
