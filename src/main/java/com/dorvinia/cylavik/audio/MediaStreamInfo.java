package com.dorvinia.cylavik.audio;

/**
 * One media track of a user as the engine reports it: its stream (track) id, media type, content
 * type and track status.
 */
public class MediaStreamInfo {
    private final String streamId;
    private final MediaType mediaType;
    private final MediaContentType contentType;
    private final MediaTrackStatus trackStatus;

    public MediaStreamInfo(String streamId, MediaType mediaType, MediaContentType contentType,
                           MediaTrackStatus trackStatus) {
        this.streamId = streamId;
        this.mediaType = mediaType;
        this.contentType = contentType;
        this.trackStatus = trackStatus;
    }

    public String getStreamId() {
        return streamId;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public MediaContentType getContentType() {
        return contentType;
    }

    public MediaTrackStatus getTrackStatus() {
        return trackStatus;
    }

    @Override
    public String toString() {
        return "MediaStreamInfo{streamId=" + streamId + ", mediaType=" + mediaType
                + ", contentType=" + contentType + ", trackStatus=" + trackStatus + "}";
    }
}
