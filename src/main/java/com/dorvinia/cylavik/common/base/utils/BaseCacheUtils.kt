/*
 * Keeps one shared instance that records effect ids reported as missing and counts tries against a
 * limit of two.
 */
package com.dorvinia.cylavik.common.base.utils

import java.util.HashSet

class BaseCacheUtils private constructor() {
    companion object {
        private const val MAX_TRY_COUNT = 2
        /**
         * The instance is created once, on first access.
         */
        val instance: BaseCacheUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseCacheUtils()
        }
    }
    private var currentCount = 0
    private var notExistEffect: MutableSet<Long> = HashSet()
    fun addNotExistEffectId(effectId: Long) {
        notExistEffect.add(effectId)
    }

    fun clearFailEffectId() {
        notExistEffect.clear()
    }
    /**
     * Returns true when no missing id is recorded, such as right after clearFailEffectId.
     */
    fun existEmptyEffect(): Boolean {
        return notExistEffect.isEmpty()
    }
    /**
     * Becomes true once addTryCount has been called twice.
     */
    fun isExceedTime():Boolean{
        return currentCount >= MAX_TRY_COUNT
    }

    fun addTryCount(){
        currentCount++
    }
}
