/*
 * Turns each trace bean into one text entry and writes it at info level under the "SpiderTracer"
 * tag. Blank fields get placeholder labels. MainThread2.enabled picks a compact dash-joined line.
 * Otherwise it builds a nested box that lists each map entry on its own line. Any exception while
 * building the entry is swallowed by runCatching.
 */
package tracer

import com.zentezo.spider.tracer.bean.SpiderTracerBean
import com.zentezo.spider.tracer.contract.SpiderTracerIContract
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.MainThread2

class SpiderTracerLogger : SpiderTracerIContract {
    override fun onTrace(bean: SpiderTracerBean) {
        runCatching {
            // Null or blank fields become placeholder labels via orDefault.
            val traceId = bean.traceId.orDefault("任务 ID")
            val assistId = bean.assistId.orDefault("")
            val heading = bean.heading.orDefault("标题")
            val level = bean.level.message
            val subHeading = bean.subheading.orDefault("子标题")
            val operation = bean.operation.orDefault("操作")
            val state = bean.state.orDefault("状态")
            // A message "x" becomes "-x", which attaches it to state in the compact line; a blank
            // message adds nothing.
            val message = if (bean.message.isNullOrBlank()) "" else "-${bean.message}"
            // In the compact form an empty assistId leaves a double dash, as in "id--heading".
            val log = if (MainThread2.enabled) {
                "$level-$traceId-$assistId-$heading-$subHeading-$operation-$state$message-${bean.messageMap}"
            } else {
                "***【${subHeading}】************************\n" +
                        "|【操作】: ${operation}\n" +
                        "|【状态】: ${state}\n" +
                        "-----------------------------------------\n" +
                        "\t\t**【${subHeading}信息】*********************\n" +
                        "\t\t|【任务ID】: ${traceId}\n" +
                        "\t\t|【辅助ID】: ${assistId}\n" +
                        "\t\t|【类型】: ${bean.heading}\n" +
                        "\t\t------------------------------------\n" +
                        "\t\t\t\t**【${bean.heading}信息】*****************\n" +
                        formatMessageMap(bean.messageMap) +
                        "\t\t\t\t--------------------------------"
            }
            Logz.tag("SpiderTracer").i(log)
        }
    }

    /**
     * Each entry gives one indented line, such as "【k】v", and a null value prints "null"; a null
     * map gives "".
     */
    fun formatMessageMap(map: Map<String, Any?>?): String {
        var result = ""
        if (map == null) return result
        map.keys.forEach {
            val value = map[it]
            result += "\t\t\t\t|  【$it】$value\n"
        }
        return result
    }

    /**
     * Blank strings count as missing, as null does.
     */
    fun String?.orDefault(default: String): String {
        return if (isNullOrBlank()) default else this
    }

}
