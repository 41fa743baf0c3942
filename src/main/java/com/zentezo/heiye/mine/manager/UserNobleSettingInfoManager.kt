/*
 * Keeps one integer setting in a lazily created singleton reached through get(). The value starts
 * at 0, and setSetting overwrites it. Code in the same module can also write the field directly.
 */
package com.zentezo.heiye.mine.manager

class UserNobleSettingInfoManager {
    internal var setting: Int = 0
    fun getSetting(): Int {
        return setting
    }

    fun setSetting(setting :Int) {
        this.setting = setting
    }

    companion object {
        private val instance: Lazy<UserNobleSettingInfoManager> = lazy {
            UserNobleSettingInfoManager()
        }

        private fun getInstance(): UserNobleSettingInfoManager {
            return instance.value
        }

        fun get(): UserNobleSettingInfoManager{
            return getInstance()
        }
    }
}
