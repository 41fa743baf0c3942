package com.zentezo.heiye.trend.bean;

/**
 * One tag of the voice moment's tag list: its name, whether it is chosen, and whether it is the
 * tag the user types in.
 */
public class TrendVoiceTag {

    public String tagName;
    public boolean chosen;
    public boolean editTag;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean isEditTag() {
        return editTag;
    }

    public void setEditTag(boolean editTag) {
        this.editTag = editTag;
    }
}
