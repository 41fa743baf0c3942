/*
 * Serializes a phone-code verification into a LKitPassport protobuf message with the head, lang,
 * phone and code, and returns the bytes.
 */
package app.login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

import request.RequestBody2;

public class VerifyPhoneCodeRequest extends RequestBody2 {
    public String code;
    public String lang;
    public String phone;

    @Override
    public byte[] encode() {
        MethodTracer.i(95136);
        LKitPassport.RequestLKitVerifyPhoneCode.Builder newBuilder = LKitPassport.RequestLKitVerifyPhoneCode.newBuilder();
        newBuilder.setHead(getHead());
        // lang, phone and code are set without guards, so all three must be non-null when encode
        // is called.
        newBuilder.setLang(this.lang);
        newBuilder.setPhone(this.phone);
        newBuilder.setCode(this.code);
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(95136);
        return byteArray;
    }
}
