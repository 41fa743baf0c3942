// Stand-in for the face verification SDK's ValidateContent: the signed verify content, plain fields.
package com.dtf.face.network.model;

public class ValidateContent {
    public String bisToken;
    public String content;
    public String contentSig;
    public String behavLog;
    public String behavLogSig;
}
