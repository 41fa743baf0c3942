// Stand-in for the component router's BaseCompRouter: the base of the generated route tables
// (com.luojilab.gen.router.*UiRouter), which fill routeMapper (path -> Activity class) in initMap
// and name their host in getHost.
package com.luojilab.component.componentlib.router.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCompRouter implements IComponentRouter {
    protected final Map<String, Class<?>> routeMapper = new HashMap<>();
    private boolean mapped;

    /** Fills routeMapper; subclasses call super first. */
    public void initMap() {
    }

    public abstract String getHost();

    private synchronized Class<?> target(Uri uri) {
        if (!mapped) {
            mapped = true;
            initMap();
        }
        if (uri == null || uri.getHost() == null || !uri.getHost().equals(getHost())) {
            return null;
        }
        // RouteLauncher writes host + "/" + a path that starts with "/", so leading slashes count as one.
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "/");
        return routeMapper.get(path.isEmpty() ? "/" : path);
    }

    @Override
    public boolean openUri(Context context, String url, Bundle bundle) {
        return url != null && openUri(context, Uri.parse(url), bundle);
    }

    /**
     * Starts the Activity of uri's path, with bundle and the uri's query parameters (as strings) as
     * extras.
     */
    @Override
    public boolean openUri(Context context, Uri uri, Bundle bundle) {
        return openUri(context, uri, bundle, null);
    }

    @Override
    public boolean openUri(Context context, Uri uri, Bundle bundle, Integer requestCode) {
        Class<?> target = target(uri);
        if (context == null || target == null) {
            return false;
        }
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean verifyUri(Uri uri) {
        return target(uri) != null;
    }
}
