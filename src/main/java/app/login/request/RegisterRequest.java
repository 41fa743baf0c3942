/*
 * Serializes a registration call into a LKitPassport protobuf message. It copies the head and
 * every profile, verification and device field unconditionally, adds the bind platform only when
 * present, and returns the encoded bytes.
 */
package app.login.request;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

import request.RequestBody2;

public class RegisterRequest extends RequestBody2 {
    public long birthday;
    public LKitPassport.StructLKitBindPlatform bindPlatform;
    public String city;
    public String code;
    public String country;
    public int gender;
    public String lang;
    public String name;
    public int network;
    public String phone;
    public int platform;
    /**
     * The portrait goes into the message as a protobuf ByteString and is written without a null
     * check.
     */
    public ByteString portrait;
    public String province;
    public String smId;

    @Override
    public byte[] encode() {
        MethodTracer.i(95135);
        LKitPassport.RequestLKitRegister.Builder newBuilder = LKitPassport.RequestLKitRegister.newBuilder();
        newBuilder.setHead(getHead());
        // Every String field and portrait are set without null checks, so all of them must be
        // assigned before encode runs.
        newBuilder.setLang(this.lang);
        newBuilder.setPhone(this.phone);
        newBuilder.setCode(this.code);
        newBuilder.setName(this.name);
        newBuilder.setCountry(this.country);
        // province is written through the builder's setProvice.
        newBuilder.setProvice(this.province);
        newBuilder.setCity(this.city);
        // gender, birthday, platform and network are primitives, so each is always sent and
        // defaults to 0 when unset.
        newBuilder.setGender(this.gender);
        newBuilder.setBirthday(this.birthday);
        newBuilder.setPortrait(this.portrait);
        newBuilder.setSmId(this.smId);
        newBuilder.setPlatform(this.platform);
        newBuilder.setNetwork(this.network);
        // Only bindPlatform is optional; as in LoginRequest, null leaves it out of the message.
        LKitPassport.StructLKitBindPlatform structLKitBindPlatform = this.bindPlatform;
        if (structLKitBindPlatform != null) {
            newBuilder.setBindPlatform(structLKitBindPlatform);
        }
        byte[] byteArray = newBuilder.build().toByteArray();
        MethodTracer.o(95135);
        return byteArray;
    }
}
