/*
 * Tinker application entry whose constructor passes flags, the delegate application class name and
 * the loader class name to TinkerApplication.
 */
package tinker.android.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class ZalneRaApplication extends TinkerApplication {

    public ZalneRaApplication() {
        super(15,
                "com.dorvinia.cylavik.AppShell",
                "com.tencent.tinker.loader.TinkerLoader", false);

    }
}
