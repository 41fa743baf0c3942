package com.zalnera.base.maven.manager

import app.common.AppContextHolder
import app.text.AssetReader
import app.text.JsonUtils2
import com.zentezo.hy.basic.maven.bean.LtAcBean

class LtAppConfigManager {

    // Read once from the bundled asset; falls back to an empty bean when missing or unparsable
    private val acBean by lazy {
        val bean = try {
            JsonUtils2.fromJson(AssetReader.readAsset("config/app_config.json", AppContextHolder.getContext()), LtAcBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        bean ?: LtAcBean()
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls create one manager and
         * parse the asset only once.
         */
        private val instance by lazy {
            LtAppConfigManager()
        }

        @JvmStatic
        fun get(): LtAcBean = instance.acBean
    }
}
