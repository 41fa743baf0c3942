/*
 * Static factory that returns a new RxDefaultTransformer, typed as RxTransformer, for the caller's
 * element type on each call.
 */
package app.factory;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.rx.RxDefaultTransformer;
import app.rx.RxTransformer;

public abstract class ServiceFactory {
    public static <T> RxTransformer<T> create() {
        MethodTracer.onMethodEnter(51371);
        RxDefaultTransformer<T> transformer = new RxDefaultTransformer<>();
        MethodTracer.onMethodExit(51371);
        return transformer;
    }
}
