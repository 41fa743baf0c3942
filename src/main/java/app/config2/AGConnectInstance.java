/*
 * Abstract handle that pairs an Android Context with an options object. Its static methods pass
 * instance lookup, creation from options and setup from a Context to a delegate class, and return
 * whatever it gives back unchanged.
 */
package app.config2;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptions;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

// Huawei AGConnect中的核心类
public abstract class AGConnectInstance {

    public abstract Context getContext();

    public abstract AGConnectOptions getOptions();

    public static AGConnectInstance fromOptions(AGConnectOptions options) {
        MethodTracer.i(144888);
        // The options go through as given, and nothing here validates or caches them.
        AGConnectInstance instance = com.huawei.agconnect.core.a.b_2.g(options);
        MethodTracer.o(144888);
        return instance;
    }

    public static AGConnectInstance getInstance() {
        MethodTracer.i(144889);
        AGConnectInstance instance = com.huawei.agconnect.core.a.b_2.f();
        MethodTracer.o(144889);
        return instance;
    }

    public static void initialize(Context context) {
        MethodTracer.i(144886);
        com.huawei.agconnect.core.a.b_2.j(context);
        MethodTracer.o(144886);
    }
}
