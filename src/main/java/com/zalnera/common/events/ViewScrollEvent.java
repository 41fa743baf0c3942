package com.zalnera.common.events;

/**
 * Posted on the event bus when a page's list scrolls: how far it is scrolled, in pixels, and the
 * kind of page (0 for the home page's lists).
 */
public class ViewScrollEvent {
    private final int offset;
    private final int type;

    public ViewScrollEvent(int offset, int type) {
        this.offset = offset;
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public int getType() {
        return type;
    }
}
