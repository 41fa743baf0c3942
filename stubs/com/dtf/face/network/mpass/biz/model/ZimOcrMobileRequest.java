// Stand-in for the face verification SDK's ZimOcrMobileRequest: the OCR request, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimOcrMobileRequest {
    public String zimId;
}
