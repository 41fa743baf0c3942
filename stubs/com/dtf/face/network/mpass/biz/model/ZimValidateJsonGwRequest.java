// Stand-in for the face verification SDK's ZimValidateJsonGwRequest: the verify request, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimValidateJsonGwRequest {
    public String zimId;
}
