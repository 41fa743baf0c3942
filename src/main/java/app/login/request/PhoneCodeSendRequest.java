/*
 * Serializes a request to send a phone code into a LKitPassport protobuf message. It sets head,
 * lang, phone, extra and sign with no null checks and returns the encoded bytes.
 */
package app.login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

import request.RequestBody2;

public class PhoneCodeSendRequest extends RequestBody2 {
    public String extra;
    public String lang;
    public String phone;
    public String sign;

    @Override
    public byte[] encode() {
        MethodTracer.i(95133);
        LKitPassport.RequestLKitPhoneCodeSend.Builder newBuilder = LKitPassport.RequestLKitPhoneCodeSend.newBuilder();
        newBuilder.setHead(getHead());
        // All four strings are set unconditionally, so each must be non-null before encode is
        // called or the generated setter will reject it.
        newBuilder.setLang(this.lang);
        newBuilder.setPhone(this.phone);
        newBuilder.setExtra(this.extra);
        newBuilder.setSign(this.sign);
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(95133);
        return byteArray;
    }
}
