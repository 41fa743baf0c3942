/*
 * Serializes a phone country-code request into a LKitPassport protobuf message containing only the
 * base head and lang.
 */
package app.login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

import request.RequestBody2;

public class PhoneCountryCodeRequest extends RequestBody2 {
    public String lang;

    @Override
    public byte[] encode() {
        MethodTracer.i(95134);
        LKitPassport.RequestLKitPhoneCountryCode.Builder newBuilder = LKitPassport.RequestLKitPhoneCountryCode.newBuilder();
        newBuilder.setHead(getHead());
        // lang must be non-null here, since it is set with no guard.
        newBuilder.setLang(this.lang);
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(95134);
        return byteArray;
    }
}
