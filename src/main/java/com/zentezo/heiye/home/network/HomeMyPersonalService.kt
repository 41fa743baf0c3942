/*
 * Keeps one shared instance of a service that asks the server for a user's plus info and suspends
 * until the reply arrives. getService goes through loadInstance to the companion's Lazy, so the
 * private constructor runs only on the first call. fetchUserPlusInfo fills a request builder with
 * the common head and the user id and sets an operation code on the task. It then sends the task
 * asynchronously, awaits the result and returns the built response.
 */
package com.zentezo.heiye.home.network

import com.zentezo.heiye.home.network.constract.HomeIMyPersonalService
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import app.session2.RequestHeaderBuilder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class HomeMyPersonalService private constructor() : HomeIMyPersonalService {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads that ask at the same time for the
         * first time still share a single instance.
         */
        private val instance: Lazy<HomeMyPersonalService> = lazy {
            MethodTracer.enter(60181)
            MethodTracer.enter(60180)
            val service = HomeMyPersonalService()
            MethodTracer.exit(60180)
            MethodTracer.exit(60181)
            service
        }

        private fun loadInstance(): HomeMyPersonalService {
            MethodTracer.enter(72101)
            val service = instance.value
            MethodTracer.exit(72101)
            return service
        }

        fun getService(): HomeMyPersonalService {
            MethodTracer.enter(72102)
            val service: HomeMyPersonalService = loadInstance()
            MethodTracer.exit(72102)
            return service
        }
    }

    override suspend fun fetchUserPlusInfo(userId: Long): ZalneRaBusiness.ResponsePPUserPlusInfo? {
        MethodTracer.enter(36556)
        val res =
            PBCoTask(ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder().apply {
                head = RequestHeaderBuilder.buildHead()
                this.userId = userId
            }, ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()).apply {
                setOP(12338)
            }.sendAsync().await().build()
        MethodTracer.exit(36556)
        return res
    }

}
