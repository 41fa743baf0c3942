/*
 * Serializes an account-existence check into a LKitPassport protobuf message. It takes the head
 * from the RequestBody2 base, copies lang and phone only when they are set, and returns the built
 * message as bytes.
 */
package app.login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

import request.RequestBody2;

public class CheckAccountExistRequest extends RequestBody2 {
    public String lang;
    public String phone;

    @Override
    public byte[] encode() {
        MethodTracer.i(95131);
        LKitPassport.RequestLKitCheckAccountExist.Builder newBuilder = LKitPassport.RequestLKitCheckAccountExist.newBuilder();
        newBuilder.setHead(getHead());
        // Generated protobuf setters reject null, so a null field is skipped and left at the
        // protobuf default.
        if (this.lang != null) {
            newBuilder.setLang(this.lang);
        }
        if (this.phone != null) {
            newBuilder.setPhone(this.phone);
        }
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(95131);
        return byteArray;
    }
}
