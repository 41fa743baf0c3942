package router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * Opens pages by uri (scheme://host/path) through the component UIRouter. A host's route table
 * (com.luojilab.gen.router.&lt;Host&gt;UiRouter) must be registered before its pages open: the
 * module's AppLike registers it, and a navigator loads it for the module it serves.
 */
public class RouterNavigator {
    private static final RouterNavigator INSTANCE = new RouterNavigator();

    public static RouterNavigator getInstance() {
        return INSTANCE;
    }

    public void registerHost(String host) {
        UIRouter.getInstance().registerUI(host);
    }

    public void unregisterHost(String host) {
        UIRouter.getInstance().unregisterUI(host);
    }

    /**
     * Registers the route table of module (its host name) in place of any registered before, so
     * loading a module twice leaves one table.
     */
    public void loadModule(String module) {
        unregisterHost(module);
        registerHost(module);
    }

    public boolean navigate(Context context, String uri, Bundle bundle) {
        return uri != null && UIRouter.getInstance().openUri(context, Uri.parse(uri), bundle);
    }

    public boolean navigateForResult(Context context, String uri, Bundle bundle, int requestCode) {
        return uri != null && UIRouter.getInstance().openUri(context, Uri.parse(uri), bundle, requestCode);
    }
}
