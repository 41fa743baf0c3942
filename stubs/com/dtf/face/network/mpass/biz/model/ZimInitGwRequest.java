// Stand-in for the face verification SDK's ZimInitGwRequest: the init request, a plain holder.
package com.dtf.face.network.mpass.biz.model;

public class ZimInitGwRequest {
    public String zimId;
}
