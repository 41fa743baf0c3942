/*
 * Turns a raw push payload into a structPPPush and routes it to a handler class chosen by its
 * selector. invoke passes two lambdas to TaskExecutor.execute: the first parses the bytes, and the
 * second receives the parsed message or null. FUNCTIONS is the only routing table. Each accepted
 * push gets a fresh handler instance, whose handle receives the message's rawData.
 */
package zalnera.kotlin.push

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.lzlogan.Logz
import zalnera.kotlin.push.functions.BasePushFuction
import zalnera.kotlin.push.functions.PushFunction1
import zalnera.kotlin.push.functions.PushFunction2
import zalnera.kotlin.push.functions.PushFunction3
import zalnera.kotlin.push.functions.PushFunction4
import zalnera.kotlin.push.functions.PushFunction5
import zalnera.kotlin.push.functions.PushFunction6
import zalnera.kotlin.push.functions.PushFunction7
import zalnera.kotlin.push.functions.PushFunction8
import zalnera.kotlin.push.functions.PushFunction9
import zalnera.kotlin.push.functions.PushFunction16
import zalnera.kotlin.push.functions.PushFunction17

object PushFucBridge {

    /**
     * push command
     */
    const val OP = 0x300A

    /**
     * [long selector, PushFunction]
     */
    private val FUNCTIONS: HashMap<Long, Class<out BasePushFuction>> = hashMapOf(1L to PushFunction1::class.java, 2L to PushFunction2::class.java,
            3L to PushFunction3::class.java,
            4L to PushFunction4::class.java,
            5L to PushFunction5::class.java,
            6L to PushFunction6::class.java,
            7L to PushFunction7::class.java,
            8L to PushFunction8::class.java,
            9L to PushFunction9::class.java,
            16L to PushFunction16::class.java,
            17L to PushFunction17::class.java

    )
    fun invoke(data: ByteArray) {
        Logz.tag(LOG_TAG).i("invoke")
        TaskExecutor.execute({
            // Stays null when parsing throws, so the second lambda receives null and does nothing.
            var push: ZalneRaBusiness.structPPPush? = null
            try {
                push = ZalneRaBusiness.structPPPush.parseFrom(data)
            } catch (t: Throwable) {
                Logz.tag(LOG_TAG).i("parse structPPPush error")
            }
            push
        }, { push: ZalneRaBusiness.structPPPush? ->
            push?.let {
                Logz.tag(LOG_TAG).i("parseSuccess,seletor: ${it.selector}")
                // Both checks must pass: a message without a selector, or with one such as 12 that
                // has no entry, is dropped without a handler being created.
                if (it.hasSelector() && FUNCTIONS.containsKey(it.selector)) {
                    try {
                        // newInstance creates the handler by reflection, so every class in
                        // FUNCTIONS needs an accessible no-argument constructor; anything thrown
                        // by construction or by handle is caught and logged, never rethrown.
                        FUNCTIONS[it.selector]?.newInstance()?.handle(it.rawData)
                    } catch (e: Throwable) {
                        Logz.tag(LOG_TAG).i("invoke exception $e")
                    }
                }
            }
        }, 0L)
    }

    const val LOG_TAG = "PushFucBridge"
}
