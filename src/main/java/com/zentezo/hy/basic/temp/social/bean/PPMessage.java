/*
 * One interactive notification item copied from the server protobuf, usable by the multi-type
 * adapter through ItemBean. The constructor copies only the fields the protobuf has and leaves the
 * rest null or 0. The one exception is source, which becomes "" when absent. from maps a whole
 * protobuf list in order.
 */
package com.zentezo.hy.basic.temp.social.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

public class PPMessage implements ItemBean {
    /**
     * Compared with MessageType codes, such as TYPE_FAN or TYPE_LATELY_VISITOR in
     * PPInteractiveMessage.
     */
    public int type;
    public long id;
    public String content;
    /**
     * PPInteractiveMessage divides this by 1000 to get seconds.
     */
    public long createTime;
    public String action;
    public SimpleUser user;
    public int relation;
    public String trendImage;
    public String trendText;
    public String source;

    public PPMessage(ZalneRaBusiness.structPPMessage structPPMessage) {
        if (structPPMessage.hasType()) {
            type = structPPMessage.getType();
        }
        if (structPPMessage.hasId()) {
            id = structPPMessage.getId();
        }
        if (structPPMessage.hasContent()) {
            content = structPPMessage.getContent();
        }
        if (structPPMessage.hasCreateTime()) {
            createTime = structPPMessage.getCreateTime();
        }
        if (structPPMessage.hasAction()) {
            action = structPPMessage.getAction();
        }
        if (structPPMessage.hasUser()) {
            // user stays null when the protobuf has none, so readers must check before use.
            user = new SimpleUser(structPPMessage.getUser());
        }
        if (structPPMessage.hasRelation()) {
            relation = structPPMessage.getRelation();
        }
        if (structPPMessage.hasTrendImage()) {
            trendImage = structPPMessage.getTrendImage();
        }
        if (structPPMessage.hasTrendText()) {
            trendText = structPPMessage.getTrendText();
        }
        // source alone falls back to "", so it is never null after construction.
        if (structPPMessage.hasSource()) {
            source = structPPMessage.getSource();
        } else {
            source = "";
        }
    }

    /**
     * Null input yields an empty list rather than null; each element becomes one PPMessage, in the
     * same order.
     */
    public static List<PPMessage> from(List<ZalneRaBusiness.structPPMessage> structPPMessages) {
        MethodTracer.i(48852);
        List<PPMessage> messages = new ArrayList<>();
        if (structPPMessages != null) {
            for (ZalneRaBusiness.structPPMessage structPPMessage : structPPMessages) {
                messages.add(new PPMessage(structPPMessage));
            }
        }
        MethodTracer.o(48852);
        return messages;
    }

    /**
     * Null fields print as "null", and user is printed through its own toString.
     */
    @Override
    public String toString() {
        MethodTracer.i(48853);
        String string = "PPMessage{" +
                "type=" + type +
                ", id=" + id +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", action='" + action + '\'' +
                ", user=" + user +
                ", relation=" + relation +
                ", trendImage='" + trendImage + '\'' +
                ", trendText='" + trendText + '\'' +
                ", source='" + source + '\'' +
                '}';
        MethodTracer.o(48853);
        return string;
    }
}
