// Stand-in for the face verification SDK's ProtocolContent: the server's verification protocol, plain fields; there is never a next protocol.
package com.dtf.face.config;

public class ProtocolContent {
    public String token;
    public String type;
    public int sampleMode;
    public AndroidClientConfig androidClientConfig;
    public AndroidDocConfig docConfig;
    public SolutionConfig solutionConfig;
    public OSSConfig dtOSSConfig;

    public boolean hasNextProtocol() {
        return false;
    }
}
