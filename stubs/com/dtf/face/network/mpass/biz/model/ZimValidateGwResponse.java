// Stand-in for the face verification SDK's ZimValidateGwResponse: the verify answer, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimValidateGwResponse {
    public String retCodeSub;
    public String retMessageSub;
}
