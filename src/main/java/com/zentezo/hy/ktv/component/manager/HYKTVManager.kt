/*
 * Runs one-time setup of the Conch music resource client and creates karaoke engines. init builds
 * the shared download config from a caller's builder block and starts ConchManager with the lazily
 * created header provider; a volatile flag plus a lock let only the first successful call take
 * effect. refreshTokenAndInitConch clears the provider's token and asks for a new one. Once a
 * token arrives or the retries run out, it calls init with the Conch downloader.
 */
package com.zentezo.hy.ktv.component.manager

import android.content.Context
import app.common.AppContextHolder
import com.zentezo.bizarch.conch.ConchManager
import com.zentezo.bizarch.conch.constants.ConchMusicResourceConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ktv.component.contract.HYKTVContract
import com.zentezo.hy.ktv.component.header.HYKTVConchHeaderProvider
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.config.bean.HYKTVCommonConfig
import com.zentezo.hy.ktv.downloader.HYKTVConchDownloader
import com.zentezo.hy.ktv.engine.HYKTVEngine
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineContract
import kotlin.jvm.JvmStatic
import ktv.download.DownloadConfigBuilder
import builder.HYKTVEngineBuilder as EngineConfigBuilder

class HYKTVManager private constructor() : HYKTVContract {

    private val headerProviderLazy = lazy {
        MethodTracer.i(40868)
        HYKTVConchHeaderProvider().also {
            MethodTracer.o(40868)
        }
    }

    private val headerProvider: HYKTVConchHeaderProvider
        get() {
            MethodTracer.i(40874)
            return headerProviderLazy.value.also {
                MethodTracer.o(40874)
            }
        }

    /**
     * Read outside the lock as a fast path, so it must be volatile for other threads to see the
     * write made inside the lock.
     */
    @Volatile
    private var initialized = false

    private val lock = Any()

    /**
     * Starts as a config built from builder defaults and is replaced by the first successful init.
     */
    private var commonConfig: HYKTVCommonConfig = DownloadConfigBuilder().build()

    override fun getKtvCommonConfig(): HYKTVCommonConfig {
        return commonConfig
    }

    override fun init(config: (DownloadConfigBuilder.() -> Unit)) {
        MethodTracer.i(40875)
        try {
            if (initialized) {
                HYKTVLogUtil.logProvider
                    .log("HYKTVManager", "initialize", "already called, skipping")
                return
            }
            synchronized(lock) {
                // Checked again under the lock because another thread may have finished init
                // between the first check and taking the lock.
                if (initialized) {
                    HYKTVLogUtil.logProvider.log(
                        "HYKTVManager", "initialize", "already called, skipping"
                    )
                    return
                }
                commonConfig = DownloadConfigBuilder().apply(config).build()
                val context: Context = AppContextHolder.getContext()
                ConchManager.init(
                    context = context,
                    headerProvider = headerProvider,
                    config = ConchMusicResourceConfig(
                        retryCount = getKtvCommonConfig().retryCount,
                        retryInterval = getKtvCommonConfig().retryInterval
                    )
                )
                // Set only after ConchManager.init returns, so if that call throws, the flag stays
                // false and a later init can try again.
                initialized = true
                HYKTVLogUtil.logProvider.log(
                    "HYKTVManager", "initialize", getKtvCommonConfig().toString()
                )
            }
        } finally {
            // Placed in finally so the closing trace runs on both early returns and when an
            // exception escapes.
            MethodTracer.o(40875)
        }
    }

    override fun refreshTokenAndInitConch() {
        MethodTracer.i(40877)
        headerProvider.conchToken = ""
        headerProvider.setAppPlatformId("")
        refreshConchToken()
        MethodTracer.o(40877)
    }

    override fun createEngine(
        builderAction: EngineConfigBuilder.() -> Unit
    ): HYKTVEngineContract {
        MethodTracer.i(40876)
        return HYKTVEngine.invoke(
            EngineConfigBuilder().apply(builderAction).build(),
            getKtvCommonConfig().downloader
        )
            .apply {
                HYKTVLogUtil.logProvider
                    .log("HYKTVManager", "createEngine", "KTVEngine new init")
            }.also {
                MethodTracer.o(40876)
            }
    }

    /**
     * Counts consecutive empty-token replies and is reset to zero when init is reached, so a later
     * refresh gets its own retries.
     */
    private var refreshAttempts = 0

    private fun refreshConchToken() {
        MethodTracer.i(40879)
        headerProvider.onRefreshConchToken { token ->
            MethodTracer.i(40872)
            // Retry up to 3 times while the token comes back empty, then initialise
            if (token.isEmpty() && refreshAttempts < 3) {
                // With three empty replies the count reaches 3, so the fourth reply takes the else
                // branch whether it is empty or not; at most four token requests are made.
                refreshAttempts++
                refreshConchToken()
            } else {
                refreshAttempts = 0
                // Runs even if the token is still empty. Because init returns early once
                // initialized, a second refresh does not rebuild the config or call
                // ConchManager.init again.
                init {
                    MethodTracer.i(40870)
                    downloader(HYKTVConchDownloader())
                    retryCount(0)
                    MethodTracer.o(40870)
                }
            }
            MethodTracer.o(40872)
        }
        MethodTracer.o(40879)
    }

    override fun release() {
        MethodTracer.i(40878)
        // Only the token is cleared; the initialized flag and config stay, so a later init call is
        // skipped.
        headerProvider.conchToken = ""
        HYKTVLogUtil.logProvider
            .log("HYKTVManager", "releaseResource", "")
        MethodTracer.o(40878)
    }


    companion object {

        private val instanceLazy = lazy {
            MethodTracer.i(40864)
            HYKTVManager().also {
                MethodTracer.o(40864)
            }
        }

        private val instance: HYKTVContract
            get() {
                MethodTracer.i(40866)
                return instanceLazy.value.also {
                    MethodTracer.o(40866)
                }
            }

        @JvmStatic
        fun get(): HYKTVContract {
            MethodTracer.i(40867)
            return instance.also {
                MethodTracer.o(40867)
            }
        }

    }

}
