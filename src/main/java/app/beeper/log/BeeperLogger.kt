/*
 * Sends component log lines to the log handler from the inner config, prefixed by category; with
 * no handler the line is dropped, and any thrown error is swallowed.
 */
package app.beeper.log

import com.zentezo.beeper.config.manager.BeeConfigInnerManager

/**
 * 描述：Beeper 组件日志代理，封装 Beeper 的日志输出
 */
object BeeperLogger {
    @JvmStatic
    fun logCall(message: String, vararg args: Any?) {
        log("Call", message, *args)
    }

    fun log(category: String, message: String, vararg args: Any?) {
        try {
            val logger = BeeConfigInnerManager.get()
                .getConfigInnerService()
                .obtainConfig()
                .logHandler
            if (logger != null) {
                // Without arguments the text is not formatted, so a stray % cannot make
                // String.format throw.
                if (args.isEmpty()) {
                    logger.invoke("BeeperComponent", "$category-$message")
                } else {
                    logger.invoke("BeeperComponent", String.format("$category-$message", *args))
                }
            }
        } catch (ignore: Throwable) {
            // 日志输出失败不影响业务
        }
    }
}
