// Stand-in for the (modified) WebRTC Android SDK's VideoDecoderFactory: the decoder factory type a peer connection factory takes.
package org.webrtc;

public interface VideoDecoderFactory {
}
