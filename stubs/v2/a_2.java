// Stand-in for the ByteDance AppLog SDK's obfuscated entry class v2.a: accepts the setup calls and does nothing; its instance has no device id and ignores observers.
package v2;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;

public final class a_2 {
    private static final IAppLogInstance INSTANCE = new IAppLogInstance() {
        @Override
        public String getDid() {
            return "";
        }

        @Override
        public void addDataObserver(IDataObserver observer) {
        }

        @Override
        public void setOaidObserver(IOaidObserver observer) {
        }
    };

    private a_2() {
    }

    /** Switches encryption of the sent data; does nothing here. */
    public static void j(boolean encrypt) {
    }

    /** The shared AppLog instance. */
    public static IAppLogInstance d() {
        return INSTANCE;
    }

    /** Starts AppLog with the config; does nothing here. */
    public static void f(Context context, InitConfig config) {
    }
}
