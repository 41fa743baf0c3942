/*
 * Hooks login and logout notifications to app lifecycle reporting. register builds one observer
 * bound to the Application and adds it to the notification center under both the login-success and
 * logout-success keys. The observer's onNotify maps each key to its own report call. When the
 * notification center instance is null, registration does nothing and no reports are ever sent.
 */
package app.login

import android.app.Application
import android.content.Context
import app.notification.NotificationCenter
import com.zentezo.heiye.lifecycle.util.AppLifecycleRdsUtil
import com.zentezo.hy.basic.notification.NotificationObserver

object LoginStateRegistrar {
    fun register(application: Application) {
        val observerNotification: LoginStateObserver = LoginStateObserver(application)
        val simpleNotificationCenter: NotificationCenter? = NotificationCenter.getInstance()
        if (simpleNotificationCenter != null) {
            simpleNotificationCenter.addObserver("notifiLoginOk", observerNotification)
            simpleNotificationCenter.addObserver("notifiLogOutOk", observerNotification)
        }
    }

    class LoginStateObserver(val application: Application) : NotificationObserver {

        override fun getObserverContext(): Context? {
            return application
        }

        /**
         * Any other notification type, including null, is ignored without reporting.
         */
        override fun onNotify(notificatoinType: String?, notificationValue: Any?) {
            if ("notifiLoginOk" == notificatoinType) {
                AppLifecycleRdsUtil.reportStateTwo()
            } else if ("notifiLogOutOk" == notificatoinType) {
                AppLifecycleRdsUtil.reportStateThree()
            }
        }
    }

}
