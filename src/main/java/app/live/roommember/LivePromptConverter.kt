/*
 * Copies msg, action and type from a protocol Prompt into a new LivePromptBean, each only when
 * set, so unset fields keep the bean's defaults.
 */
package app.live.roommember

import com.zentezo.hy.live.component.common.bean.LivePromptBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

object LivePromptConverter {

    fun toLivePromptBean(prompt: LZModelsPtlbuf.Prompt): LivePromptBean {
        val livePromptBean = LivePromptBean()

        if (prompt.hasMsg())
            livePromptBean.msg = prompt.msg
        if (prompt.hasAction())
            livePromptBean.action = prompt.action
        if (prompt.hasType())
            livePromptBean.type = prompt.type

        return livePromptBean
    }
}
