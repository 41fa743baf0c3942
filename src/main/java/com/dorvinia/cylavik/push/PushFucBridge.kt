/*
 * Routes binary push messages to handler classes chosen by their selector number. invoke passes
 * two callbacks to TaskExecutor.postThreadThenMain. The first parses the bytes into structPPPush
 * and returns it, or null on failure; the second receives that value as push. A known selector
 * gets a new handler instance made by reflection, which is given the message's rawData. Failures
 * while parsing or running a handler are logged and reported but never rethrown. The selector
 * table is filled once when the object is created and is also exposed through
 * getFunctionsBySelector.
 */
package com.dorvinia.cylavik.push

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.push.functions.HYGrayHitChangePushFunction
import com.dorvinia.cylavik.push.functions.HYFenvaNiaAuditResultPushFunction
import com.dorvinia.cylavik.push.functions.HomeBottomBarLabelUpdateFunction
import com.dorvinia.cylavik.push.functions.MarketScoreGuidePushFunction
import com.dorvinia.cylavik.push.functions.SquareTrendUnReadMessageCountUpdatePushFunction
import app.report2.LongConnectReporter
import push.function.AccompanyCallAnswerWaitingPushFunction
import push.function.AccompanyCallOrderPendingPushFunction
import push.function.AiVoiceCallAnswerStatusPushFunction
import push.function.GlobalFloatPushFunction
import push.function.LiveRoomFirstRechargeResultPushFunction
import push.function.LiveTrendMessagePushFunction
import push.function.PushFunction
import push.function.Selector7PushFunction
import push.function.Selector8PushFunction
import push.function.Selector18PushFunction
import push.function.Selector20PushFunction
import push.function.Selector21PushFunction
import push.function.Selector22PushFunction
import push.function.Selector23PushFunction
import push.function.Selector24PushFunction
import push.function.Selector25PushFunction
import push.function.Selector35PushFunction
import push.function.Selector36PushFunction
import push.function.Selector37PushFunction

object PushFucBridge {

    /**
     * key: selector
     * value: PushFunction
     */
    private val functionsBySelector = HashMap<Long, Class<out PushFunction>>().apply {
        this[7L] = Selector7PushFunction::class.java
        this[8L] = Selector8PushFunction::class.java
        this[9L] = LiveTrendMessagePushFunction::class.java
        this[17L] = LiveRoomFirstRechargeResultPushFunction::class.java
        this[18L] = Selector18PushFunction::class.java
        this[19L] = GlobalFloatPushFunction::class.java
        this[20L] = Selector20PushFunction::class.java
        this[21L] = Selector21PushFunction::class.java
        this[22L] = Selector22PushFunction::class.java
        this[23L] = Selector23PushFunction::class.java
        this[24L] = Selector24PushFunction::class.java
        this[25L] = Selector25PushFunction::class.java
        this[32L] = AiVoiceCallAnswerStatusPushFunction::class.java
        this[33L] = AccompanyCallOrderPendingPushFunction::class.java
        this[34L] = AccompanyCallAnswerWaitingPushFunction::class.java
        this[35L] = Selector35PushFunction::class.java
        this[36L] = Selector36PushFunction::class.java
        this[37L] = Selector37PushFunction::class.java
        this[39L] = HYFenvaNiaAuditResultPushFunction::class.java
        // Order does not matter in the HashMap. Selectors missing from the table, such as 10 to
        // 16, have no handler, and their messages are dropped after the selector report.
        this[38L] = MarketScoreGuidePushFunction::class.java
        this[40L] = SquareTrendUnReadMessageCountUpdatePushFunction::class.java
        this[41L] = HYGrayHitChangePushFunction::class.java
        this[48L] = HomeBottomBarLabelUpdateFunction::class.java
    }

    /**
     * Returns the live mutable map rather than a copy, so entries added or replaced by a caller
     * are used by later invoke calls.
     */
    @JvmStatic
    fun getFunctionsBySelector() = functionsBySelector

    /**
     * 根据selector执行不同的处理操作
     */
    fun invoke(data: ByteArray) {
        Logz.tag("PushFucBridge").i("invoke")
        // The first lambda's return value is what the second lambda receives as push, so the
        // parsed struct is passed on without any shared field.
        TaskExecutor.postThreadThenMain({

            var s: structPPPush? = null
            try {
                LongConnectReporter.reportPushInfo("data parse success")
                // parseFrom throws on malformed bytes. The catch then leaves s null, and the type
                // check in the second lambda skips the message entirely.
                s = structPPPush.parseFrom(data)
            } catch (e: Throwable) {
                LongConnectReporter.reportPushInfo("data parse error")
                Logz.tag("PushFucBridge").i("parse structPPPush error")
            }
            s
        }, { push ->

            if (push is structPPPush) {
                Logz.tag("PushFucBridge").i("parseSuccess,seletor: ${push.selector}")
                // push.selector is already read in the log line above. Only messages that actually
                // carry a selector field go on to the reporter and the lookup.
                if (push.hasSelector()) {
                    LongConnectReporter.reportPushInfo("selector is ${push.selector}")
                    if (functionsBySelector.containsKey(push.selector)) {
                        try {
                            // newInstance needs a no-argument constructor on each handler class. A
                            // fresh handler is created for every message, so no handler state
                            // carries over between pushes, and any error from construction or
                            // invoke is only logged.
                            functionsBySelector[push.selector]?.newInstance()?.invoke(push.rawData)
                        } catch (e: Throwable) {
                            Logz.tag("PushFucBridge").i("invoke exception $e")
                        }
                    }


                }
            }
        }, 0L)

    }
}
