/*
 * Mutable identity record of a name, an ID type and an ID number, converted by toProto into the
 * StructCommonVERIdentity protocol message.
 */
package app.verify.data;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.verify.protocol.LiZhiCommonVerify;

public class VerifyIdentity {

    public String name;
    public int idType;
    public String idNumber;
    public VerifyIdentity() {
        super();
    }
    public LiZhiCommonVerify.StructCommonVERIdentity toProto() {
        MethodTracer.i(62839);
        LiZhiCommonVerify.StructCommonVERIdentity.Builder builder = LiZhiCommonVerify.StructCommonVERIdentity.newBuilder();
        // String fields are set only when non-empty, since protobuf builder setters reject null;
        // unset ones keep the message default.
        if (!TextUtils.isEmpty(name)) {
            builder.setName(name);
        }
        // idType is always written, and is 0 when never assigned.
        builder.setIDType(this.idType);
        if (!TextUtils.isEmpty(idNumber)) {
            builder.setIDNumber(idNumber);
        }
        LiZhiCommonVerify.StructCommonVERIdentity result = builder.build();
        MethodTracer.o(62839);
        return result;
    }

    @Override
    public String toString() {
        MethodTracer.i(62840);
        // Fields print as stored, with null printing as "null".
        String result = "StructVERIdentity{" +
                "name=" + name +
                ", iDType=" + idType +
                ", iDNumber=" + idNumber +
                '}';
        MethodTracer.o(62840);
        return result;
    }


    public VerifyIdentity(String name, int idType, String idNumber) {
        this.name = name;
        this.idType = idType;
        this.idNumber = idNumber;
    }

}
