// Stand-in for the face verification SDK's ZimInitGwResponse: the init answer, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimInitGwResponse {
    public String retCodeSub;
    public String retMessageSub;
}
