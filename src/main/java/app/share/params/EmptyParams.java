package app.share.params;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import base.ParamsBase;

/**
 * Parameters for a request with no fields; only prepare is overridden.
 */
public final class EmptyParams extends ParamsBase {

    @Override
    public void prepare() {
        MethodTracer.i(65524);
        host.getClass();
        super.prepare();
        MethodTracer.o(65524);
    }
}
