// Stand-in for the face verification SDK's ZimSMSMobileResponse: the SMS answer, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimSMSMobileResponse {
    public String retCodeSub;
    public String retMessageSub;
}
