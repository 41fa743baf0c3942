// Stand-in for the ByteDance ad conversion SDK's obfuscated manager q2.a: accepts its init call and does nothing.
package q2;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 b() {
        return INSTANCE;
    }

    /** Hooks conversion tracking to the AppLog instance; does nothing here. */
    public void c(Context context, IAppLogInstance appLog) {
    }
}
