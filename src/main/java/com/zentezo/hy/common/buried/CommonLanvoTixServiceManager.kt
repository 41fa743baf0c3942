/*
 * Holds one lazily created, shared manager, which in turn lazily builds one client-side and one
 * server-side event service and hands back that same instance on every later read. Kotlin's
 * default lazy is synchronized, so each object is built once even if first reads race. Every
 * initializer and getter brackets its work with MethodTracer.i and MethodTracer.o calls that share
 * an id. The o call sits in apply, so it runs after the value exists but before it is returned.
 */
package com.zentezo.hy.common.buried

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.buried.contract.CommonILanvoTixContract
import com.zentezo.hy.common.buried.contract.CommonIServerLanvoTixContract
import com.zentezo.hy.common.buried.contract.impl.CommonLanvoTixService
import com.zentezo.hy.common.buried.contract.impl.CommonServerLanvoTixService

class CommonLanvoTixServiceManager {
    /**
     * Built on the first read of commonLanvoTixService; later reads reuse this one object for the
     * life of the manager.
     */
    private val commonLanvoTixServiceLazy: Lazy<CommonILanvoTixContract> =
        lazy {
            MethodTracer.i(41481)
            MethodTracer.i(41480)
            CommonLanvoTixService()
                .apply {
                    // apply runs after the constructor returns. The exit marks close in reverse
                    // order of entry (41480, then 41481), so the two spans stay nested.
                    MethodTracer.o(41480)
                    MethodTracer.o(41481)
                }
        }

    /**
     * Built independently of the client-side service, so reading one never constructs the other.
     */
    private val commonServerLanvoTixServiceLazy: Lazy<CommonIServerLanvoTixContract> =
        lazy {
            MethodTracer.i(41483)
            MethodTracer.i(41482)
            CommonServerLanvoTixService()
                .apply {
                    MethodTracer.o(41482)
                    MethodTracer.o(41483)
                }
        }

    val commonLanvoTixService: CommonILanvoTixContract
        get() {
            MethodTracer.i(41484)
            return commonLanvoTixServiceLazy.value
                .apply {
                    MethodTracer.o(41484)
                }
        }

    val commonServerLanvoTixService: CommonIServerLanvoTixContract
        get() {
            MethodTracer.i(41485)
            return commonServerLanvoTixServiceLazy.value
                .apply {
                    MethodTracer.o(41485)
                }
        }

    companion object {
        /**
         * Backing store for the single manager; it is created only when get() is first called.
         */
        private val instanceLazy: Lazy<CommonLanvoTixServiceManager> =
            lazy {
                MethodTracer.i(41477)
                MethodTracer.i(41476)
                CommonLanvoTixServiceManager()
                    .apply {
                        MethodTracer.o(41476)
                        MethodTracer.o(41477)
                    }
            }

        private val instance: CommonLanvoTixServiceManager
            get() {
                MethodTracer.i(41478)
                return instanceLazy.value
                    .apply {
                        MethodTracer.o(41478)
                    }
            }

        /**
         * The only public way to obtain the manager, returning the same object on every call.
         */
        fun get(): CommonLanvoTixServiceManager {
            MethodTracer.i(41479)
            return instance
                .apply {
                    MethodTracer.o(41479)
                }
        }
    }
}
