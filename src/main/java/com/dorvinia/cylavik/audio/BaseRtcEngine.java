package com.dorvinia.cylavik.audio;

/**
 * The media controls every RTC engine of the interactive module offers: publishing extra media
 * sources (camera, screen) and muting one kind of media. Each engine implements them itself.
 */
public abstract class BaseRtcEngine {

    /**
     * Publishes the source alongside what the engine already sends; the engine retains it.
     */
    public abstract void addMediaSource(MediaSource mediaSource);

    /**
     * Stops publishing the source and releases the engine's hold on it.
     */
    public abstract void removeMediaSource(MediaSource mediaSource);

    /**
     * Mutes (true) or unmutes the given media of the given content, without stopping capture.
     */
    public abstract void setMediaMute(MediaType mediaType, MediaContentType contentType, boolean mute);
}
