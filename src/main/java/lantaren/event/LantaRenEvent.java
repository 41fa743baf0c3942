/*
 * Carries a voice chat room event as a command code plus one of two payloads: a comment list, or a
 * sub-type with a list of ids. Each constructor fills only its own payload fields and leaves the
 * rest null or zero, so readers must go by cmd to know which are set.
 */
package lantaren.event;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;

import java.util.List;

/**
 * 声音直播语音聊天室的事件
 */
public class LantaRenEvent {
    //公聊
    public List comments;
    public int cmd;
    public int subType;
    public List ids;

    public LantaRenEvent(int cmd) {
        this.cmd = cmd;
    }

    public LantaRenEvent(int cmd, List<LiveComment> comments) {
        this.cmd = cmd;
        this.comments = comments;
    }

    public LantaRenEvent(int cmd, int subType, List<Long> ids) {
        this.cmd = cmd;
        this.subType = subType;
        this.ids = ids;
    }

    /**
     * Gives the same object as the three-argument constructor, just reached through a static call
     * with tracer hooks.
     */
    public static LantaRenEvent create(int cmd, int type, List ids) {
        MethodTracer.onMethodEnter(17309);
        LantaRenEvent event = new LantaRenEvent(cmd, type, ids);
        MethodTracer.onMethodExit(17309);
        return event;
    }



    public int getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        MethodTracer.onMethodEnter(17310);
        // Only cmd appears in the text; subType, ids and comments are left out.
        String stringBuilder = "LantaRenEvent{cmd=" + cmd + '}';
        MethodTracer.onMethodExit(17310);
        return stringBuilder;
    }
}
