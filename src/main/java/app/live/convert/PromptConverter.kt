/*
 * Maps a protobuf Prompt into a LivePromptBean by copying message, action and type.
 * SeatResponseMapper uses it for every prompt it converts.
 */
package app.live.convert

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePromptBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

object PromptConverter {

    fun convertPrompt(prompt: LZModelsPtlbuf.Prompt): LivePromptBean {
        MethodTracer.i(13258)
        val bean = LivePromptBean()
        // Each field is copied only when present, so a prompt with none of them set yields a bean
        // with its defaults untouched.
        if (prompt.hasMsg()) {
            bean.msg = prompt.getMsg()
        }
        if (prompt.hasAction()) {
            bean.action = prompt.getAction()
        }
        if (prompt.hasType()) {
            bean.type = prompt.getType()
        }
        MethodTracer.o(13258)
        return bean
    }
}
