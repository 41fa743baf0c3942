// Stand-in for the emoji store SDK's BQMMEventParam: a plain holder of the event fields the callers set.
package com.melink.sop.api.models.open.forms;

public class BQMMEventParam {
    private String packageId;
    private String emojiId;
    private String emojiCode;
    private int index;

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiCode(String emojiCode) {
        this.emojiCode = emojiCode;
    }

    public String getEmojiCode() {
        return emojiCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
