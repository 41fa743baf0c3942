/*
 * Posts one analytics event per prompt with its type, action and message as strings. Because of
 * the string templates, a null argument is sent as the text "null".
 */
package app.launch

import com.dorvinia.cylavik.rds.RDSAgent

object LivePromptReporter {
    fun reportPrompt(promptType: Int?, promptAction: String?, promptMsg: String?) {
        //消息通知 “EVENT_PUSH_LIVE_DIALOG_FUNC”上报，包括【promptType】【promptAction】【promptMsg】
        RDSAgent.postEvent("EVENT_PUSH_LIVE_DIALOG_FUNC", hashMapOf<String, String>().apply {
            put("promptType", "$promptType")
            put("promptAction", "$promptAction")
            put("promptMsg", "$promptMsg")
        })
    }
}
