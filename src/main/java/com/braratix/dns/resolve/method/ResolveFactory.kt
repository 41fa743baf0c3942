/*
 * Maps a resolve method to a new resolver instance on every call. Methods are checked as HTTP,
 * then UDP, then local, and the first match wins; anything else gets an EmptyResolve.
 */
package com.braratix.dns.resolve.method

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 用于创建实际执行者
 */
class ResolveFactory {
    companion object {
        fun getResolve(method: ResolveMethod): IResolve {
            MethodTracer.j(35962);
            // Each caller gets its own HttpResolve, so the isIPV6 field of one instance is not
            // shared with other callers.
            if (method.isHttpMethod()) {
                var retHttp =  HttpResolve()
                MethodTracer.m(35962);
                return retHttp;
            } else if (method.isUDPMethod()) {
                var retUdp =  UDPResolve()
                MethodTracer.m(35962);
                return retUdp;
            } else if (method.isLocal()) {
                var retLocal =  LocalResolve()
                MethodTracer.m(35962);
                return retLocal;
            }
            MethodTracer.m(35962);
            return EmptyResolve()
        }
    }
}
