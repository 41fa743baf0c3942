// Stand-in for the face verification SDK's ZimOcrMobileResponse: the OCR answer, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimOcrMobileResponse {
    public String zimId;
    public String retCodeSub;
    public String retMessageSub;
}
