package com.dorvinia.cylavik.audio;

import com.tellato.DrtcMediaSource;

import org.webrtc.PeerConnectionFactory;

/**
 * A media source shared with the RTC engine (camera, screen). It is reference counted: retain for
 * each holder, release when done. The engine asks it for a DRTC source on its factory and hands
 * that back through releaseDrtcMediaSource.
 */
public interface MediaSource {

    DrtcMediaSource createDrtcMediaSource(PeerConnectionFactory peerConnectionFactory);

    void releaseDrtcMediaSource(DrtcMediaSource mediaSource);

    void retain();

    void release();
}
