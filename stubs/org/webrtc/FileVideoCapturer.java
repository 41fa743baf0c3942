// Stand-in for the (modified) WebRTC Android SDK's FileVideoCapturer: reads no file and delivers no frames.
package org.webrtc;

import java.io.IOException;

public class FileVideoCapturer extends NoVideoCapturer {
    public FileVideoCapturer(String inputFile) throws IOException {
    }
}
