/*
 * Callback that hangs up the call through AiVoiceCallManager, only once the view has received
 * config info.
 */
package com.zentezo.hy.ai.widget

import com.zentezo.hy.ai.manager.AiVoiceCallManager

/**
 * 一键挂断回调
 * @param view AiVoiceCallingView
 */
private class HangUpCallback(private val view: AiVoiceCallingView): () -> Unit{
    override fun invoke() {
        // 挂断通话
        if(view.configInfo!= null){
            AiVoiceCallManager.get().hangUpVoiceCall()
        }
    }

}
