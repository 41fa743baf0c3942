/*
 * Copies a URI's query parameters into a Bundle as strings, either into a caller's bundle or into
 * a new one.
 */
package app.download;

import android.net.Uri;
import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Set;

public class UriUtils {

    public static Bundle putQueryParams(Bundle bundle, Uri uri){
        MethodTracer.i(137687);
        if (uri != null){
            // Android's getQueryParameterNames throws UnsupportedOperationException for opaque
            // URIs such as "mailto:x".
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.size() > 0){
                // A bundle is created only when there is at least one parameter. Otherwise the
                // caller's bundle, possibly null, is returned unchanged.
                if (bundle == null){
                   bundle = new Bundle();
                }
                for (String name : queryParameterNames){
                    if (name != null){
                        // getQueryParameter returns the first decoded value, so for a repeated key
                        // such as "?a=1&a=2" only "1" is stored.
                        bundle.putString(name,uri.getQueryParameter(name));
                    }
                }
            }
        }
        MethodTracer.o(137687);
        return bundle;
    }

    public static Bundle parseQueryParams(Uri uri){
        MethodTracer.i(137686);
        // Stays null when the URI is null or has no query parameters.
        Bundle bundle = null;
        if (uri != null){
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.size() > 0){
                bundle = new Bundle();
                for (String name : queryParameterNames){
                    if (name != null){
                        bundle.putString(name,uri.getQueryParameter(name));
                    }
                }
            }
        }
        MethodTracer.o(137686);
        return bundle;
    }
}
