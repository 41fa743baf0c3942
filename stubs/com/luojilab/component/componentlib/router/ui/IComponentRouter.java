// Stand-in for the component router's IComponentRouter: one host's route table, which opens the
// Activity a uri (scheme://host/path?query) names.
package com.luojilab.component.componentlib.router.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public interface IComponentRouter {
    /** Opens the route of url; false when this table has no route for it. */
    boolean openUri(Context context, String url, Bundle bundle);

    boolean openUri(Context context, Uri uri, Bundle bundle);

    /** As openUri, started for a result with requestCode when context is an Activity and requestCode is not null. */
    boolean openUri(Context context, Uri uri, Bundle bundle, Integer requestCode);

    /** Whether this table has a route for uri. */
    boolean verifyUri(Uri uri);
}
