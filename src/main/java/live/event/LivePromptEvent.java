/*
 * Event message that wraps a livePrompt protobuf as its data. showPrompt displays that prompt
 * through PromptUtil with the application context, but only for the room it belongs to.
 */
package live.event;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.AppContextHolder;
import message.AbstractMessage;

public class LivePromptEvent extends AbstractMessage {
    public LivePromptEvent(LZModelsPtlbuf.livePrompt prompt) {
        super(prompt);
    }

    public void showPrompt(long liveId) {
        MethodTracer.i(13854);
        // Null data or a liveId of 0 never shows anything. Otherwise the prompt appears only when
        // its own liveId equals the one passed in.
        if (data != null && liveId != 0 && ((LZModelsPtlbuf.livePrompt) data).getLiveId() == liveId) {
            PromptUtil.getInstance().showPromptWithContext(((LZModelsPtlbuf.livePrompt) data).getPrompt(), AppContextHolder.getContext());
        }
        MethodTracer.o(13854);
    }
}
