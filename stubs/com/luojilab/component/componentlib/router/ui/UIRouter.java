// Stand-in for the component router's UIRouter: holds the registered route tables and hands a uri
// to the first one that has a route for it. registerUI(host) loads the generated table
// com.luojilab.gen.router.<Host>UiRouter.
package com.luojilab.component.componentlib.router.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UIRouter implements IComponentRouter {
    private static final UIRouter INSTANCE = new UIRouter();

    private final List<IComponentRouter> routers = new ArrayList<>();

    public static UIRouter getInstance() {
        return INSTANCE;
    }

    public synchronized void registerUI(IComponentRouter router) {
        if (router != null && !routers.contains(router)) {
            routers.add(router);
        }
    }

    public void registerUI(String host) {
        IComponentRouter router = load(host);
        if (router != null) {
            registerUI(router);
        }
    }

    public synchronized void unregisterUI(IComponentRouter router) {
        routers.remove(router);
    }

    public synchronized void unregisterUI(String host) {
        for (int i = routers.size() - 1; i >= 0; i--) {
            IComponentRouter router = routers.get(i);
            if (router instanceof BaseCompRouter && ((BaseCompRouter) router).getHost().equals(host)) {
                routers.remove(i);
            }
        }
    }

    private static IComponentRouter load(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        String name = "com.luojilab.gen.router." + host.substring(0, 1).toUpperCase(Locale.ROOT)
                + host.substring(1) + "UiRouter";
        try {
            return (IComponentRouter) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            return null;
        }
    }

    private synchronized List<IComponentRouter> snapshot() {
        return new ArrayList<>(routers);
    }

    @Override
    public boolean openUri(Context context, String url, Bundle bundle) {
        return url != null && openUri(context, Uri.parse(url), bundle);
    }

    @Override
    public boolean openUri(Context context, Uri uri, Bundle bundle) {
        return openUri(context, uri, bundle, null);
    }

    @Override
    public boolean openUri(Context context, Uri uri, Bundle bundle, Integer requestCode) {
        for (IComponentRouter router : snapshot()) {
            if (router.verifyUri(uri) && router.openUri(context, uri, bundle, requestCode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verifyUri(Uri uri) {
        for (IComponentRouter router : snapshot()) {
            if (router.verifyUri(uri)) {
                return true;
            }
        }
        return false;
    }
}
