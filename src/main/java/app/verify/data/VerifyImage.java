/*
 * Image payload with a type and a meta type, converted by toProto into the
 * StructCommonVERVerifyImage protocol message.
 */
package app.verify.data;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.verify.protocol.LiZhiCommonVerify;

import java.util.Arrays;

public class VerifyImage {

    public int type;
    public int metaType;
    public byte[] image;

    public VerifyImage() {
    }

    public LiZhiCommonVerify.StructCommonVERVerifyImage toProto() {
        MethodTracer.i(62841);
        LiZhiCommonVerify.StructCommonVERVerifyImage.Builder builder = LiZhiCommonVerify.StructCommonVERVerifyImage.newBuilder();

        builder.setType(type);
        builder.setMetaType(metaType);
        // copyFrom copies the array, so later changes to image do not affect the built message;
        // image must be non-null.
        builder.setImage(ByteString.copyFrom(image));

        LiZhiCommonVerify.StructCommonVERVerifyImage build = builder.build();
        MethodTracer.o(62841);
        return build;
    }

    @Override
    public String toString() {
        MethodTracer.i(62842);
        // Arrays.toString lists every byte, so the output grows with image size; a null image
        // prints "null".
        String result = "StructVERVerifyImage{" +
                "type=" + type +
                ", metaType=" + metaType +
                ", image=" + Arrays.toString(image) +
                '}';
        MethodTracer.o(62842);
        return result;

    }

    public VerifyImage(int type, int metaType, byte[] image) {
        this.type = type;
        this.metaType = metaType;
        // Stores the caller's array itself, not a copy.
        this.image = image;
    }
}
