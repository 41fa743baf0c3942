/*
 * Holds one image's raw bytes with a type code and a metaType code, and toPb turns them into an
 * LZModelsPtlbuf.userAuthImage message.
 */
package com.dorvinia.cylavik.model;

import com.google.protobuf.ByteString;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.Arrays;

public class UserAuthImage {

    public int type;
    public int metaType;
    public byte[] image;

    public static final int TYPE_FACE = 0;
    public static final int TYPE_FACE_BACK = 1;
    public static final int TYPE_HAND_UP = 2;

    public static final int TYPE_GUARDER_FACE = 3;
    public static final int TYPE_GUARDER_FACE_BACK = 4;
    public static final int TYPE_GUARDER_HAND_UP = 5;

    public static final int TYPE_HOUSEHOLDER_HOME_PAGE = 6;// 户主本人 主页
    public static final int TYPE_HOUSEHOLDER_HOME_PAGE_GUARDER = 7;// 户主 监护人代传主页
    public static final int TYPE_HOUSEHOLDER_HOME_PAGE_SELF = 8;// 监护人代传 主页

    public static final int TYPE_OTHER_CERTIFICATE_FONT = 0x0010;
    public static final int TYPE_OTHER_CERTIFICATE_BACK = 0x0020;

    public static final int META_TYPE_JPG = 0;
    public static final int META_TYPE_WEBP = 1;

    public UserAuthImage() {
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show up in toPb.
     */
    public UserAuthImage(int type, int metaType, byte[] image) {
        this.type = type;
        this.metaType = metaType;
        this.image = image;
    }

    public LZModelsPtlbuf.userAuthImage toPb() {
        LZModelsPtlbuf.userAuthImage.Builder builder = LZModelsPtlbuf.userAuthImage.newBuilder();
        builder.setType(type);
        builder.setMetaType(metaType);
        // ByteString.copyFrom copies the bytes as they are when toPb runs; a null image throws
        // here.
        builder.setImage(ByteString.copyFrom(image));
        return builder.build();
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, so the string grows with the image size.
        return "UserAuthImage{" +
                "type=" + type +
                ", metaType=" + metaType +
                ", image=" + Arrays.toString(image) +
                '}';
    }
}
