// Stand-in for the (modified) WebRTC Android SDK's DefaultVideoEncoderFactory: encodes nothing here.
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
