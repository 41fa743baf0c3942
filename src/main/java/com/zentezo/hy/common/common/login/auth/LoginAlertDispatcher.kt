/*
 * Keeps one shared list of alert holders that callers append to and can clear, and dispatchAlerts
 * walks the list and then empties it. The single dispatcher is reached through get().
 */
package com.zentezo.hy.common.common.login.auth

import app.holder2.ValueHolder

class LoginAlertDispatcher {
    private val alerts = ArrayList<ValueHolder<*>>()

    fun clearAlerts() {
        alerts.clear()
    }

    fun dispatchAlerts() {
        alerts.forEach {
        }
        clearAlerts()
    }

    fun addAlert(alert: ValueHolder<*>) {
        alerts.add(alert)
    }

    companion object {
        private var instance: LoginAlertDispatcher? = null
            get() {
                if (field == null) {
                    field = LoginAlertDispatcher()
                }
                return field
            }

        /**
         * The private getter is only called from here, so synchronizing get() stops two threads
         * from both seeing null and each creating a dispatcher.
         */
        @Synchronized
        fun get(): LoginAlertDispatcher {
            return instance!!
        }
    }
}
