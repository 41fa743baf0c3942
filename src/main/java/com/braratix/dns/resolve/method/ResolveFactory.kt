package com.braratix.dns.resolve.method

import com.zentezo.component.tekiapm.tracer.block.c_2

/**
 * 用于创建实际执行者
 */
class ResolveFactory {
    companion object {
        /**
         * Checks run in order: HTTP, UDP, then local. A method matching none gets EmptyResolve.
         * Each call returns a new instance.
         */
        fun getResolve(method: ResolveMethod): IResolve {
            c_2.j(35962);
            if (method.isHttpMethod()) {
                var retHttp =  HttpResolve()
                c_2.m(35962);
                return retHttp;
            } else if (method.isUDPMethod()) {
                var retUdp =  UDPResolve()
                c_2.m(35962);
                return retUdp;
            } else if (method.isLocal()) {
                var retLocal =  LocalResolve()
                c_2.m(35962);
                return retLocal;
            }
            c_2.m(35962);
            return EmptyResolve()
        }
    }
}
