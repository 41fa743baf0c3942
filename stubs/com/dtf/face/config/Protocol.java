// Stand-in for the face verification SDK's Protocol: holds the protocol content.
package com.dtf.face.config;

public class Protocol {
    public ProtocolContent protocolContent;
}
