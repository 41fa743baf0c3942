/*
 * Adapts PlatformHttpUtils' connection-open hook for network diagnosis. It holds a url, the
 * address beans and a context, then forwards them together with each opened HttpURLConnection to
 * CheckAddressBean.onDiagnosisConnectionOpen. Any exception from that call propagates to the HTTP
 * utility.
 */
package app.support;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.netcheck.checker.model.CheckAddressBean;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import java.net.HttpURLConnection;

public final class DiagnosisConnectionListener implements PlatformHttpUtils.OnUrlConnectionOpenListener {

    public final String url;
    public final CheckAddressBean[] addressBeans;
    public final Context context;

    public DiagnosisConnectionListener(String url, CheckAddressBean[] addressBeans, Context context) {
        this.url = url;
        this.addressBeans = addressBeans;
        this.context = context;
    }

    /**
     * Factory returning the listener typed as the PlatformHttpUtils interface, so callers need not
     * refer to this class.
     */
    public static PlatformHttpUtils.OnUrlConnectionOpenListener create(String url, CheckAddressBean[] addressBeans, Context context) {
        MethodTracer.i(71250);
        DiagnosisConnectionListener listener = new DiagnosisConnectionListener(url, addressBeans, context);
        MethodTracer.o(71250);
        return listener;
    }

    @Override
    public void onUrlConnnectionOpen(HttpURLConnection connection) throws Exception {
        MethodTracer.i(71249);
        CheckAddressBean.onDiagnosisConnectionOpen(url, addressBeans, context, connection);
        MethodTracer.o(71249);
    }
}
