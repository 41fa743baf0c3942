// Stand-in for the face verification SDK's ZimSMSMobileRequest: the SMS request (no field is used by the callers).
package com.dtf.face.network.mpass.biz.model;

public class ZimSMSMobileRequest {
}
