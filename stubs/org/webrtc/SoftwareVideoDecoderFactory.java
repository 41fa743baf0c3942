// Stand-in for the (modified) WebRTC Android SDK's SoftwareVideoDecoderFactory: decodes nothing here.
package org.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
    public SoftwareVideoDecoderFactory() {
    }
}
