/*
 * Serves as one process-wide registry that hands out the Flutter service contracts (startup,
 * flutter-to-native, native-to-flutter, page, gray) behind HYFlutterIServiceContract. Callers
 * reach it only through the static get(), which builds the manager on first use. Each public
 * accessor forwards to a private getter that reads a lazy field, so every service implementation
 * is constructed only when first requested and then reused.
 */
package com.zentezo.heiye.hyflutter

import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterF2NServiceImpl
import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterIF2NServiceContract
import com.zentezo.heiye.hyflutter.service.gray.HYFlutterGrayServiceImpl
import com.zentezo.heiye.hyflutter.service.gray.HYFlutterIGrayServiceContract
import com.zentezo.heiye.hyflutter.service.n2f.HYFlutterIN2FServiceContract
import com.zentezo.heiye.hyflutter.service.n2f.HYFlutterN2FServiceImpl
import com.zentezo.heiye.hyflutter.service.page.HYFlutterIPageServiceContract
import com.zentezo.heiye.hyflutter.service.page.HYFlutterPageServiceImpl
import com.zentezo.heiye.hyflutter.service.startup.HYFlutterIStartupServiceContract
import startup.HYFlutterStartupServiceImpl

/**
 * @Description - flutter 所有service工厂;
 */
class HYFlutterServiceManager : HYFlutterIServiceContract {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one object and
     * later calls reuse it; the other four service fields work the same way.
     */
    private val startupServiceLazy = lazy {
        HYFlutterStartupServiceImpl()
    }

    private val f2nServiceLazy = lazy {
        HYFlutterF2NServiceImpl()
    }

    private val n2fServiceLazy = lazy {
        HYFlutterN2FServiceImpl()
    }

    private val pageServiceLazy = lazy {
        HYFlutterPageServiceImpl()
    }

    private val graySerivceLazy = lazy {
        HYFlutterGrayServiceImpl()
    }

    companion object {

        /**
         * Holds the singleton; neither the manager nor any of its services exist until get() is
         * first called.
         */
        private val instanceLazy = lazy {
            HYFlutterServiceManager()
        }

        @JvmStatic
        fun get(): HYFlutterIServiceContract = instance

        private val instance: HYFlutterServiceManager
            get() = instanceLazy.value
    }

    private fun getStartupServiceContract(): HYFlutterIStartupServiceContract {
        return startupServiceLazy.value
    }

    private fun getF2NServiceContract(): HYFlutterIF2NServiceContract {
        return f2nServiceLazy.value
    }

    private fun getN2FServiceContract(): HYFlutterIN2FServiceContract {
        return n2fServiceLazy.value
    }

    private fun getPageServiceContract(): HYFlutterIPageServiceContract {
        return pageServiceLazy.value
    }

    private fun getGrayServiceContract(): HYFlutterIGrayServiceContract {
        return graySerivceLazy.value
    }

    /**
     * Each override returns the same cached instance on every call.
     */
    override fun startupService(): HYFlutterIStartupServiceContract {
        return getStartupServiceContract()
    }

    override fun flutter2NativeService(): HYFlutterIF2NServiceContract {
        return getF2NServiceContract()
    }

    override fun native2FlutterService(): HYFlutterIN2FServiceContract {
        return getN2FServiceContract()
    }

    override fun pageService(): HYFlutterIPageServiceContract {
        return getPageServiceContract()
    }

    override fun grayService(): HYFlutterIGrayServiceContract {
        return getGrayServiceContract()
    }

}
