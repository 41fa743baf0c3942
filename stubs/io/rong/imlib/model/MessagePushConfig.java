// Stand-in for the IM SDK's MessagePushConfig: the push title/data attached to a message.
package io.rong.imlib.model;

public class MessagePushConfig {
    private String pushContent;
    private String pushData;

    public String getPushContent() { return pushContent; }
    public void setPushContent(String pushContent) { this.pushContent = pushContent; }
    public String getPushData() { return pushData; }
    public void setPushData(String pushData) { this.pushData = pushData; }
}
