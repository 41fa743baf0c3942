package com.dorvinia.cylavik.commonbusiness.live.h5.events;

/**
 * The live room's answer to a widget-visibility request: the result the page gets back, as text.
 */
public class LiveWidgetVisibilityResultEvent {
    public final String data;

    public LiveWidgetVisibilityResultEvent(String data) {
        this.data = data;
    }
}
