/*
 * Takes raw push payloads as bytes, decodes them as UTF-8 JSON into a general struct, and passes
 * the struct's content JSON to a handler chosen by its type code. Handlers are found in a registry
 * of type codes to classes, filled in the singleton's init. Each matching push gets a fresh
 * handler instance, created by reflection and cast to StringCallback. invoke returns at once, and
 * decoding and handling run later in a coroutine on the IO dispatcher, so callers never see a
 * result or error. Parse failures and handler exceptions are logged and dropped.
 */
package com.dorvinia.hypush

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.hypush.functions.HYPushPollingDataVersionInfoPushFunction
import com.dorvinia.cylavik.lzlogan.Logz
import app.callback.StringCallback
import app.report2.LongConnectReporter
import app.text.JsonUtils2
import fm.lizhi.commons.amusement.protocol.radar.bean.HYPushGeneralStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HYPushFucBridge {

    // push type -> handler class, instantiated for each incoming push
    private val functionMap = hashMapOf<Int, Class<*>>()

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later pushes can still
     * be launched.
     */
    private val mMainScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    init {
        // Type 1 is the only registered code, so a push of any other type is logged and then
        // ignored.
        functionMap.put(1, HYPushPollingDataVersionInfoPushFunction::class.java)
    }

    fun invoke(data: ByteArray) {
        MethodTracer.i(145457)
        Logz.tag("HYPushFucBridge").i("invoke")
        mMainScope.launch {
            // parsing and dispatch run off the main dispatcher
            withContext(Dispatchers.IO) {
                val generalStuct: HYPushGeneralStruct? = try {
                    val dataStr = String(data, Charsets.UTF_8)
                    LongConnectReporter.reportPushInfo("data parse success, jsonStr = $dataStr")
                    JsonUtils2.fromJson(dataStr, HYPushGeneralStruct::class.java)
                } catch (e: Throwable) {
                    LongConnectReporter.reportPushInfo("data parse error")
                    Logz.tag("HYPushFucBridge").i("parse HYPushGeneralStruct error")
                    null
                }

                generalStuct?.run {
                    Logz.tag("HYPushFucBridge").i("type is ${generalStuct.type}")
                    LongConnectReporter.reportPushInfo("type is ${generalStuct.type}")
                    if (functionMap.containsKey(generalStuct.type)) {
                        try {
                            // newInstance needs a no-arg constructor. A registered class that is
                            // not a StringCallback throws ClassCastException, which the catch
                            // below logs.
                            functionMap[generalStuct.type]?.newInstance()?.let {
                                (it as StringCallback).invoke(generalStuct.contentJson)
                            }?:Unit
                        } catch (e: Throwable) {
                            Logz.tag("HYPushFucBridge").i("invoke exception $e")
                        }
                    }
                }

            }
        }
        MethodTracer.o(145457)
    }
}
