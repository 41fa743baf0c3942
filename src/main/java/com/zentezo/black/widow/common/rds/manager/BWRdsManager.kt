/*
 * Lazy singleton exposing one RdsServiceImpl as BWIRdsServiceContract, created on first rdsService
 * access and shared by every later caller of get().
 */
package com.zentezo.black.widow.common.rds.manager

import app.blackwidow.store.RdsServiceImpl
import com.zentezo.black.widow.store.contract.BWIRdsServiceContract
import kotlin.jvm.JvmStatic

class BWRdsManager private constructor() {
    companion object {
        private val instance: BWRdsManager by lazy {
            BWRdsManager()
        }

        @JvmStatic
        fun get() = instance
    }

    val rdsService: BWIRdsServiceContract by lazy {
        RdsServiceImpl()
    }
}
