/*
 * Sets up the Logz logging library and Logger2 at startup. Logz takes its debug flag from
 * MainThread2.enabled and is initialised with the context, a fixed numeric id, the device id and
 * AppInfo.netType. When a logged-in session is present, its user id and the value stored under key
 * 70 are attached, and Logger2 is then switched on with console output.
 */
package startup.logging;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.account.AccountStorage;
import app.core.AppCore;
import app.common.AppInfo;
import app.common.Logger2;
import app.common.MainThread2;

public class LogInitializer {
    /**
     * 初始化 Logger 相关框架
     */
    public void initialize(Context context) {
        MethodTracer.onMethodEnter(145787);
        Logz.setDebug(MainThread2.enabled);
        Logz.init(context, String.valueOf(57333013), DeviceIdUtils.getDeviceId(), AppInfo.netType);
        AccountStorage storage = AppCore.getAccountStorage();
        // A missing account storage or session helper counts the same as being logged out, so the
        // user fields are left unset.
        SessionDBHelper alias = storage == null ? null : storage.getSessionDbHelper();
        if (alias != null && alias.isLoggedIn()) {
            Logz.setUserId(alias.getUid());
            Logz.setBizld((String) alias.getValue(70));
        }
        Logz.setDeviceId(DeviceIdUtils.getDeviceId());
        Logger2.getInstance().setEnabled(true);
        Logger2.getInstance().setConsoleEnabled(true);
        MethodTracer.onMethodExit(145787);
    }
}
