/*
 * Collects a package name, a region, an override map, an extra list and an input stream, then
 * passes all of them to AGConnectOptionsImpl in one build call. The setter returns the builder for
 * chaining, and the public fields can also be assigned directly before build.
 */
package app.config2;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import agconnectconfig.AGConnectOptionsImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AGConnectOptionsBuilder {
    public String packageName;
    public IntCode region;
    public final Map overrides;
    public final List extras;
    public InputStream inputStream;

    public AGConnectOptions build(Context context) {
        MethodTracer.i(144848);
        // Every build call creates a new options object from the current field values, and the
        // last constructor argument is always null.
        AGConnectOptions options = new AGConnectOptionsImpl(
            context,
            packageName,
            region,
            inputStream,
            overrides,
            extras,
            null
        );
        MethodTracer.o(144848);
        return options;
    }

    public AGConnectOptionsBuilder setInputStream(InputStream stream) {
        inputStream = stream;
        return this;
    }

    public AGConnectOptionsBuilder() {
        // Region starts at IntCode.ZERO and both collections start empty, so build never passes
        // null for them, while packageName and inputStream stay null until set.
        region = IntCode.ZERO;
        overrides = new HashMap();
        extras = new ArrayList();
    }

}
