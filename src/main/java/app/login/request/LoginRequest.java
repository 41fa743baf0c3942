/*
 * Serializes a login call into a LKitPassport protobuf message. It sets the head from
 * RequestBody2, copies the optional string fields and the bind platform only when they are
 * non-null, and always writes the two int fields. It then returns the encoded bytes.
 */
package app.login.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

import request.RequestBody2;

public class LoginRequest extends RequestBody2 {
    public LKitPassport.StructLKitBindPlatform bindPlatform;
    public String code;
    public String lang;
    public int network;
    public String phone;
    public int platform;
    public String smId;

    @Override
    public byte[] encode() {
        MethodTracer.i(95132);
        LKitPassport.RequestLKitLogin.Builder newBuilder = LKitPassport.RequestLKitLogin.newBuilder();
        newBuilder.setHead(getHead());
        // The null guards leave missing strings at the protobuf default instead of throwing from
        // the generated setter.
        if (this.phone != null) {
            newBuilder.setPhone(this.phone);
        }
        if (this.lang != null) {
            newBuilder.setLang(this.lang);
        }
        if (this.code != null) {
            newBuilder.setCode(this.code);
        }
        if (this.smId != null) {
            newBuilder.setSmId(this.smId);
        }
        // Primitive ints are always written; an unset field sends 0.
        newBuilder.setPlatform(this.platform);
        newBuilder.setNetwork(this.network);
        // bindPlatform is optional; when null the message carries no bind platform at all.
        LKitPassport.StructLKitBindPlatform structLKitBindPlatform = this.bindPlatform;
        if (structLKitBindPlatform != null) {
            newBuilder.setBindPlatform(structLKitBindPlatform);
        }
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(95132);
        return byteArray;
    }
}
