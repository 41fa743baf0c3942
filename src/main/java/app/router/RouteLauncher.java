/*
 * Base for navigation requests: subclasses supply host and path, callers fill params, and send or
 * sendForResult turn these into a URI and a Bundle for RouterNavigator. Every navigation uses the
 * Context passed to the constructor.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.bundle.BundleBuilder;
import router.RouterNavigator;

// 路由请求类
public abstract class RouteLauncher {
    /**
     * Not final, so a caller can swap in another builder; buildBundle reads whichever builder is
     * current when a send method runs.
     */
    public BundleBuilder params;
    public final Context context;

    public RouteLauncher(Context context) {
        this.params = new BundleBuilder();
        this.context = context;
    }

    public abstract String getHost();

    public abstract String getPath();

    public Bundle buildBundle() {
        MethodTracer.i(48484);
        Bundle output = this.params.getBundle();
        MethodTracer.o(48484);
        return output;
    }

    public String buildUri() {
        MethodTracer.i(48485);
        String scheme = "lzfm";
        String host = getHost();
        String path = getPath();

        String uri = scheme + "://" + host + "/" + path;
        MethodTracer.o(48485);
        return uri;
    }

    public void send() {
        MethodTracer.i(48486);
        RouterNavigator navigator = RouterNavigator.getInstance();
        String uri = buildUri();
        Bundle bundle = buildBundle();
        navigator.navigate(context, uri, bundle);
        MethodTracer.o(48486);
    }

    /**
     * Builds the same URI and Bundle as send, and passes requestCode unchanged to
     * navigateForResult.
     */
    public void sendForResult(int requestCode) {
        MethodTracer.i(48488);
        RouterNavigator navigator = RouterNavigator.getInstance();
        String uri = buildUri();
        Bundle bundle = buildBundle();
        navigator.navigateForResult(context, uri, bundle, requestCode);
        MethodTracer.o(48488);
    }
}
