/*
 * Chat message content that describes an event. It carries pinned and muted flags, a title, a
 * subtitle, a description, a start time, an end time and the parent content it belongs to. Every
 * field is public and has plain accessors, except parent, which can be set here but has no getter.
 */
package app.chat2;

import chat.model.HYChatMessageContent;

public final class EventInfo extends HYChatMessageContent {

    public boolean pinned;
    public boolean muted;
    public String title;
    public String subtitle;
    /**
     * Start and end are plain longs, and nothing here checks their unit or that endTime is not
     * before startTime.
     */
    public long startTime;
    public long endTime;
    public String description;
    public HYChatMessageContent parent;

    public final boolean isPinned() {
        return this.pinned;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setParent(HYChatMessageContent parent) {
        this.parent = parent;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
