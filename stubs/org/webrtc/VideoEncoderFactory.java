// Stand-in for the (modified) WebRTC Android SDK's VideoEncoderFactory: the encoder factory type a peer connection factory takes.
package org.webrtc;

public interface VideoEncoderFactory {
}
