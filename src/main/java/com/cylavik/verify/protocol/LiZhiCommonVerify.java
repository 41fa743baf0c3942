package com.cylavik.verify.protocol;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Identity verification requests and responses (dual elements, identity check, business property
 * and state, upload of identity images, the face-verification parameters and result). Written in
 * the manner of the 2.x lite outer classes in com.dorvinia.cylavik.protocol. No .proto ships with
 * the code, so the members are the ones the callers use and the field numbers are assigned in
 * order (1, 2, ...) per message; they are not the server's numbers.
 */
public final class LiZhiCommonVerify {
  private LiZhiCommonVerify() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface StructCommonVERIdentityOrBuilder extends
      MessageLiteOrBuilder {


    // optional string name = 1;
    boolean hasName();
    String getName();
    ByteString getNameBytes();

    // optional int32 iDType = 2;
    boolean hasIDType();
    int getIDType();

    // optional string iDNumber = 3;
    boolean hasIDNumber();
    String getIDNumber();
    ByteString getIDNumberBytes();
  }
  public static final class StructCommonVERIdentity extends
      GeneratedMessageLite
      implements StructCommonVERIdentityOrBuilder {
    // Use StructCommonVERIdentity.newBuilder() to construct.
    private StructCommonVERIdentity(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StructCommonVERIdentity(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final StructCommonVERIdentity defaultInstance;
    public static StructCommonVERIdentity getDefaultInstance() {
      return defaultInstance;
    }

    public StructCommonVERIdentity getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private StructCommonVERIdentity(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              name_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              iDType_ = input.readInt32();
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              iDNumber_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<StructCommonVERIdentity> PARSER =
        new AbstractParser<StructCommonVERIdentity>() {
      public StructCommonVERIdentity parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new StructCommonVERIdentity(input, extensionRegistry);
      }
    };

    @Override
    public Parser<StructCommonVERIdentity> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string name = 1;
    public static final int NAME_FIELD_NUMBER = 1;
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 iDType = 2;
    public static final int IDTYPE_FIELD_NUMBER = 2;
    private int iDType_;
    public boolean hasIDType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getIDType() {
      return iDType_;
    }

    // optional string iDNumber = 3;
    public static final int IDNUMBER_FIELD_NUMBER = 3;
    private Object iDNumber_;
    public boolean hasIDNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getIDNumber() {
      Object ref = iDNumber_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          iDNumber_ = s;
        }
        return s;
      }
    }
    public ByteString
        getIDNumberBytes() {
      Object ref = iDNumber_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        iDNumber_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      name_ = "";
      iDType_ = 0;
      iDNumber_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, iDType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getIDNumberBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, iDType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getIDNumberBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static StructCommonVERIdentity parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructCommonVERIdentity parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructCommonVERIdentity parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructCommonVERIdentity parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructCommonVERIdentity parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructCommonVERIdentity parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static StructCommonVERIdentity parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static StructCommonVERIdentity parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static StructCommonVERIdentity parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructCommonVERIdentity parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StructCommonVERIdentity prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.StructCommonVERIdentity, Builder>
        implements LiZhiCommonVerify.StructCommonVERIdentityOrBuilder {
      // Construct using LiZhiCommonVerify.StructCommonVERIdentity.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        iDType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        iDNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.StructCommonVERIdentity getDefaultInstanceForType() {
        return LiZhiCommonVerify.StructCommonVERIdentity.getDefaultInstance();
      }

      public LiZhiCommonVerify.StructCommonVERIdentity build() {
        LiZhiCommonVerify.StructCommonVERIdentity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.StructCommonVERIdentity buildPartial() {
        LiZhiCommonVerify.StructCommonVERIdentity result = new LiZhiCommonVerify.StructCommonVERIdentity(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.iDType_ = iDType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.iDNumber_ = iDNumber_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.StructCommonVERIdentity other) {
        if (other == LiZhiCommonVerify.StructCommonVERIdentity.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          
        }
        if (other.hasIDType()) {
          setIDType(other.getIDType());
        }
        if (other.hasIDNumber()) {
          bitField0_ |= 0x00000004;
          iDNumber_ = other.iDNumber_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.StructCommonVERIdentity parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.StructCommonVERIdentity) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string name = 1;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = getDefaultInstance().getName();
        
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        
        return this;
      }

      // optional int32 iDType = 2;
      private int iDType_ ;
      public boolean hasIDType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getIDType() {
        return iDType_;
      }
      public Builder setIDType(int value) {
        bitField0_ |= 0x00000002;
        iDType_ = value;
        
        return this;
      }
      public Builder clearIDType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        iDType_ = 0;
        
        return this;
      }

      // optional string iDNumber = 3;
      private Object iDNumber_ = "";
      public boolean hasIDNumber() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getIDNumber() {
        Object ref = iDNumber_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            iDNumber_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIDNumberBytes() {
        Object ref = iDNumber_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          iDNumber_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setIDNumber(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        iDNumber_ = value;
        
        return this;
      }
      public Builder clearIDNumber() {
        bitField0_ = (bitField0_ & ~0x00000004);
        iDNumber_ = getDefaultInstance().getIDNumber();
        
        return this;
      }
      public Builder setIDNumberBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        iDNumber_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new StructCommonVERIdentity(true);
      defaultInstance.initFields();
    }
  }

  public interface StructCommonVERVerifyImageOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 type = 1;
    boolean hasType();
    int getType();

    // optional int32 metaType = 2;
    boolean hasMetaType();
    int getMetaType();

    // optional bytes image = 3;
    boolean hasImage();
    ByteString getImage();
  }
  public static final class StructCommonVERVerifyImage extends
      GeneratedMessageLite
      implements StructCommonVERVerifyImageOrBuilder {
    // Use StructCommonVERVerifyImage.newBuilder() to construct.
    private StructCommonVERVerifyImage(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StructCommonVERVerifyImage(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final StructCommonVERVerifyImage defaultInstance;
    public static StructCommonVERVerifyImage getDefaultInstance() {
      return defaultInstance;
    }

    public StructCommonVERVerifyImage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private StructCommonVERVerifyImage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              type_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              metaType_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              image_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<StructCommonVERVerifyImage> PARSER =
        new AbstractParser<StructCommonVERVerifyImage>() {
      public StructCommonVERVerifyImage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new StructCommonVERVerifyImage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<StructCommonVERVerifyImage> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 type = 1;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getType() {
      return type_;
    }

    // optional int32 metaType = 2;
    public static final int METATYPE_FIELD_NUMBER = 2;
    private int metaType_;
    public boolean hasMetaType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getMetaType() {
      return metaType_;
    }

    // optional bytes image = 3;
    public static final int IMAGE_FIELD_NUMBER = 3;
    private ByteString image_;
    public boolean hasImage() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public ByteString getImage() {
      return image_;
    }

    private void initFields() {
      type_ = 0;
      metaType_ = 0;
      image_ = ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, metaType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, image_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, metaType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, image_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static StructCommonVERVerifyImage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructCommonVERVerifyImage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructCommonVERVerifyImage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructCommonVERVerifyImage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructCommonVERVerifyImage parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructCommonVERVerifyImage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static StructCommonVERVerifyImage parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static StructCommonVERVerifyImage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static StructCommonVERVerifyImage parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructCommonVERVerifyImage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StructCommonVERVerifyImage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.StructCommonVERVerifyImage, Builder>
        implements LiZhiCommonVerify.StructCommonVERVerifyImageOrBuilder {
      // Construct using LiZhiCommonVerify.StructCommonVERVerifyImage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        metaType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        image_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.StructCommonVERVerifyImage getDefaultInstanceForType() {
        return LiZhiCommonVerify.StructCommonVERVerifyImage.getDefaultInstance();
      }

      public LiZhiCommonVerify.StructCommonVERVerifyImage build() {
        LiZhiCommonVerify.StructCommonVERVerifyImage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.StructCommonVERVerifyImage buildPartial() {
        LiZhiCommonVerify.StructCommonVERVerifyImage result = new LiZhiCommonVerify.StructCommonVERVerifyImage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.metaType_ = metaType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.image_ = image_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.StructCommonVERVerifyImage other) {
        if (other == LiZhiCommonVerify.StructCommonVERVerifyImage.getDefaultInstance()) return this;
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasMetaType()) {
          setMetaType(other.getMetaType());
        }
        if (other.hasImage()) {
          setImage(other.getImage());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.StructCommonVERVerifyImage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.StructCommonVERVerifyImage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 type = 1;
      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000001;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        
        return this;
      }

      // optional int32 metaType = 2;
      private int metaType_ ;
      public boolean hasMetaType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getMetaType() {
        return metaType_;
      }
      public Builder setMetaType(int value) {
        bitField0_ |= 0x00000002;
        metaType_ = value;
        
        return this;
      }
      public Builder clearMetaType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        metaType_ = 0;
        
        return this;
      }

      // optional bytes image = 3;
      private ByteString image_ = ByteString.EMPTY;
      public boolean hasImage() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ByteString getImage() {
        return image_;
      }
      public Builder setImage(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        bitField0_ |= 0x00000004;
        image_ = value;
        
        return this;
      }
      public Builder clearImage() {
        bitField0_ = (bitField0_ & ~0x00000004);
        image_ = getDefaultInstance().getImage();
        
        return this;
      }
    }

    static {
      defaultInstance = new StructCommonVERVerifyImage(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERCheckDualElementsOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string name = 2;
    boolean hasName();
    String getName();
    ByteString getNameBytes();

    // optional string idNumber = 3;
    boolean hasIdNumber();
    String getIdNumber();
    ByteString getIdNumberBytes();
  }
  public static final class RequestCommonVERCheckDualElements extends
      GeneratedMessageLite
      implements RequestCommonVERCheckDualElementsOrBuilder {
    // Use RequestCommonVERCheckDualElements.newBuilder() to construct.
    private RequestCommonVERCheckDualElements(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERCheckDualElements(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERCheckDualElements defaultInstance;
    public static RequestCommonVERCheckDualElements getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERCheckDualElements getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERCheckDualElements(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              name_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              idNumber_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERCheckDualElements> PARSER =
        new AbstractParser<RequestCommonVERCheckDualElements>() {
      public RequestCommonVERCheckDualElements parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERCheckDualElements(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERCheckDualElements> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string idNumber = 3;
    public static final int IDNUMBER_FIELD_NUMBER = 3;
    private Object idNumber_;
    public boolean hasIdNumber() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getIdNumber() {
      Object ref = idNumber_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          idNumber_ = s;
        }
        return s;
      }
    }
    public ByteString
        getIdNumberBytes() {
      Object ref = idNumber_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        idNumber_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      name_ = "";
      idNumber_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getIdNumberBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getIdNumberBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERCheckDualElements parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERCheckDualElements parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERCheckDualElements parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERCheckDualElements parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERCheckDualElements parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERCheckDualElements parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERCheckDualElements parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERCheckDualElements parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERCheckDualElements parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERCheckDualElements parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERCheckDualElements prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERCheckDualElements, Builder>
        implements LiZhiCommonVerify.RequestCommonVERCheckDualElementsOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERCheckDualElements.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        idNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERCheckDualElements getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERCheckDualElements.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERCheckDualElements build() {
        LiZhiCommonVerify.RequestCommonVERCheckDualElements result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERCheckDualElements buildPartial() {
        LiZhiCommonVerify.RequestCommonVERCheckDualElements result = new LiZhiCommonVerify.RequestCommonVERCheckDualElements(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.idNumber_ = idNumber_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERCheckDualElements other) {
        if (other == LiZhiCommonVerify.RequestCommonVERCheckDualElements.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          
        }
        if (other.hasIdNumber()) {
          bitField0_ |= 0x00000004;
          idNumber_ = other.idNumber_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERCheckDualElements parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERCheckDualElements) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string name = 2;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }

      // optional string idNumber = 3;
      private Object idNumber_ = "";
      public boolean hasIdNumber() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getIdNumber() {
        Object ref = idNumber_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            idNumber_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIdNumberBytes() {
        Object ref = idNumber_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          idNumber_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setIdNumber(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        idNumber_ = value;
        
        return this;
      }
      public Builder clearIdNumber() {
        bitField0_ = (bitField0_ & ~0x00000004);
        idNumber_ = getDefaultInstance().getIdNumber();
        
        return this;
      }
      public Builder setIdNumberBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        idNumber_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERCheckDualElements(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERCheckDualElementsOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 checkResult = 2;
    boolean hasCheckResult();
    int getCheckResult();
  }
  public static final class ResponseCommonVERCheckDualElements extends
      GeneratedMessageLite
      implements ResponseCommonVERCheckDualElementsOrBuilder {
    // Use ResponseCommonVERCheckDualElements.newBuilder() to construct.
    private ResponseCommonVERCheckDualElements(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERCheckDualElements(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERCheckDualElements defaultInstance;
    public static ResponseCommonVERCheckDualElements getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERCheckDualElements getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERCheckDualElements(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              checkResult_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERCheckDualElements> PARSER =
        new AbstractParser<ResponseCommonVERCheckDualElements>() {
      public ResponseCommonVERCheckDualElements parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERCheckDualElements(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERCheckDualElements> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional int32 checkResult = 2;
    public static final int CHECKRESULT_FIELD_NUMBER = 2;
    private int checkResult_;
    public boolean hasCheckResult() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCheckResult() {
      return checkResult_;
    }

    private void initFields() {
      rcode_ = 0;
      checkResult_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, checkResult_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, checkResult_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERCheckDualElements parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERCheckDualElements parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERCheckDualElements parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERCheckDualElements parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERCheckDualElements prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERCheckDualElements, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERCheckDualElementsOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERCheckDualElements.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        checkResult_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERCheckDualElements getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERCheckDualElements.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERCheckDualElements build() {
        LiZhiCommonVerify.ResponseCommonVERCheckDualElements result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERCheckDualElements buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERCheckDualElements result = new LiZhiCommonVerify.ResponseCommonVERCheckDualElements(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.checkResult_ = checkResult_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERCheckDualElements other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERCheckDualElements.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasCheckResult()) {
          setCheckResult(other.getCheckResult());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERCheckDualElements parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERCheckDualElements) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int32 checkResult = 2;
      private int checkResult_ ;
      public boolean hasCheckResult() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getCheckResult() {
        return checkResult_;
      }
      public Builder setCheckResult(int value) {
        bitField0_ |= 0x00000002;
        checkResult_ = value;
        
        return this;
      }
      public Builder clearCheckResult() {
        bitField0_ = (bitField0_ & ~0x00000002);
        checkResult_ = 0;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERCheckDualElements(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERCheckVerifyIdentityOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int32 businessId = 2;
    boolean hasBusinessId();
    int getBusinessId();

    // optional .StructCommonVERIdentity identity = 3;
    boolean hasIdentity();
    StructCommonVERIdentity getIdentity();
  }
  public static final class RequestCommonVERCheckVerifyIdentity extends
      GeneratedMessageLite
      implements RequestCommonVERCheckVerifyIdentityOrBuilder {
    // Use RequestCommonVERCheckVerifyIdentity.newBuilder() to construct.
    private RequestCommonVERCheckVerifyIdentity(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERCheckVerifyIdentity(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERCheckVerifyIdentity defaultInstance;
    public static RequestCommonVERCheckVerifyIdentity getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERCheckVerifyIdentity getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERCheckVerifyIdentity(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              businessId_ = input.readInt32();
              break;
            }
            case 26: {
              StructCommonVERIdentity.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = identity_.toBuilder();
              }
              identity_ = input.readMessage(StructCommonVERIdentity.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(identity_);
                identity_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERCheckVerifyIdentity> PARSER =
        new AbstractParser<RequestCommonVERCheckVerifyIdentity>() {
      public RequestCommonVERCheckVerifyIdentity parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERCheckVerifyIdentity(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERCheckVerifyIdentity> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int32 businessId = 2;
    public static final int BUSINESSID_FIELD_NUMBER = 2;
    private int businessId_;
    public boolean hasBusinessId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBusinessId() {
      return businessId_;
    }

    // optional .StructCommonVERIdentity identity = 3;
    public static final int IDENTITY_FIELD_NUMBER = 3;
    private StructCommonVERIdentity identity_;
    public boolean hasIdentity() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public StructCommonVERIdentity getIdentity() {
      return identity_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      businessId_ = 0;
      identity_ = StructCommonVERIdentity.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, businessId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, identity_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, businessId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, identity_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERCheckVerifyIdentity parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERCheckVerifyIdentity parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERCheckVerifyIdentity parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERCheckVerifyIdentity parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERCheckVerifyIdentity prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity, Builder>
        implements LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentityOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        businessId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        identity_ = StructCommonVERIdentity.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity build() {
        LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity buildPartial() {
        LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity result = new LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.businessId_ = businessId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.identity_ = identity_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity other) {
        if (other == LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasBusinessId()) {
          setBusinessId(other.getBusinessId());
        }
        if (other.hasIdentity()) {
          mergeIdentity(other.getIdentity());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERCheckVerifyIdentity) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int32 businessId = 2;
      private int businessId_ ;
      public boolean hasBusinessId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getBusinessId() {
        return businessId_;
      }
      public Builder setBusinessId(int value) {
        bitField0_ |= 0x00000002;
        businessId_ = value;
        
        return this;
      }
      public Builder clearBusinessId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        businessId_ = 0;
        
        return this;
      }

      // optional .StructCommonVERIdentity identity = 3;
      private StructCommonVERIdentity identity_ = StructCommonVERIdentity.getDefaultInstance();
      public boolean hasIdentity() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public StructCommonVERIdentity getIdentity() {
        return identity_;
      }
      public Builder setIdentity(StructCommonVERIdentity value) {
        if (value == null) {
          throw new NullPointerException();
        }
        identity_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setIdentity(
          StructCommonVERIdentity.Builder builderForValue) {
        identity_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeIdentity(StructCommonVERIdentity value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            identity_ != StructCommonVERIdentity.getDefaultInstance()) {
          identity_ =
            StructCommonVERIdentity.newBuilder(identity_).mergeFrom(value).buildPartial();
        } else {
          identity_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearIdentity() {
        identity_ = StructCommonVERIdentity.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERCheckVerifyIdentity(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERCheckVerifyIdentityOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 successType = 2;
    boolean hasSuccessType();
    int getSuccessType();

    // optional string failedReason = 3;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  public static final class ResponseCommonVERCheckVerifyIdentity extends
      GeneratedMessageLite
      implements ResponseCommonVERCheckVerifyIdentityOrBuilder {
    // Use ResponseCommonVERCheckVerifyIdentity.newBuilder() to construct.
    private ResponseCommonVERCheckVerifyIdentity(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERCheckVerifyIdentity(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERCheckVerifyIdentity defaultInstance;
    public static ResponseCommonVERCheckVerifyIdentity getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERCheckVerifyIdentity getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERCheckVerifyIdentity(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              successType_ = input.readInt32();
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              failedReason_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERCheckVerifyIdentity> PARSER =
        new AbstractParser<ResponseCommonVERCheckVerifyIdentity>() {
      public ResponseCommonVERCheckVerifyIdentity parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERCheckVerifyIdentity(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERCheckVerifyIdentity> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional int32 successType = 2;
    public static final int SUCCESSTYPE_FIELD_NUMBER = 2;
    private int successType_;
    public boolean hasSuccessType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getSuccessType() {
      return successType_;
    }

    // optional string failedReason = 3;
    public static final int FAILEDREASON_FIELD_NUMBER = 3;
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      successType_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, successType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, successType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getFailedReasonBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERCheckVerifyIdentity parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERCheckVerifyIdentity parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERCheckVerifyIdentity prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentityOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        successType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity build() {
        LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity result = new LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.successType_ = successType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasSuccessType()) {
          setSuccessType(other.getSuccessType());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000004;
          failedReason_ = other.failedReason_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int32 successType = 2;
      private int successType_ ;
      public boolean hasSuccessType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getSuccessType() {
        return successType_;
      }
      public Builder setSuccessType(int value) {
        bitField0_ |= 0x00000002;
        successType_ = value;
        
        return this;
      }
      public Builder clearSuccessType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        successType_ = 0;
        
        return this;
      }

      // optional string failedReason = 3;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000004);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERCheckVerifyIdentity(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERBusinessPropertyOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int32 businessId = 2;
    boolean hasBusinessId();
    int getBusinessId();
  }
  public static final class RequestCommonVERBusinessProperty extends
      GeneratedMessageLite
      implements RequestCommonVERBusinessPropertyOrBuilder {
    // Use RequestCommonVERBusinessProperty.newBuilder() to construct.
    private RequestCommonVERBusinessProperty(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERBusinessProperty(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERBusinessProperty defaultInstance;
    public static RequestCommonVERBusinessProperty getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERBusinessProperty getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERBusinessProperty(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              businessId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERBusinessProperty> PARSER =
        new AbstractParser<RequestCommonVERBusinessProperty>() {
      public RequestCommonVERBusinessProperty parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERBusinessProperty(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERBusinessProperty> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int32 businessId = 2;
    public static final int BUSINESSID_FIELD_NUMBER = 2;
    private int businessId_;
    public boolean hasBusinessId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBusinessId() {
      return businessId_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      businessId_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, businessId_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, businessId_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERBusinessProperty parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERBusinessProperty parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERBusinessProperty parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERBusinessProperty parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERBusinessProperty parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERBusinessProperty parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERBusinessProperty parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERBusinessProperty parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERBusinessProperty parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERBusinessProperty parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERBusinessProperty prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERBusinessProperty, Builder>
        implements LiZhiCommonVerify.RequestCommonVERBusinessPropertyOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERBusinessProperty.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        businessId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERBusinessProperty getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERBusinessProperty.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERBusinessProperty build() {
        LiZhiCommonVerify.RequestCommonVERBusinessProperty result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERBusinessProperty buildPartial() {
        LiZhiCommonVerify.RequestCommonVERBusinessProperty result = new LiZhiCommonVerify.RequestCommonVERBusinessProperty(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.businessId_ = businessId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERBusinessProperty other) {
        if (other == LiZhiCommonVerify.RequestCommonVERBusinessProperty.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasBusinessId()) {
          setBusinessId(other.getBusinessId());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERBusinessProperty parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERBusinessProperty) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int32 businessId = 2;
      private int businessId_ ;
      public boolean hasBusinessId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getBusinessId() {
        return businessId_;
      }
      public Builder setBusinessId(int value) {
        bitField0_ |= 0x00000002;
        businessId_ = value;
        
        return this;
      }
      public Builder clearBusinessId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        businessId_ = 0;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERBusinessProperty(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERBusinessPropertyOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string name = 2;
    boolean hasName();
    String getName();
    ByteString getNameBytes();

    // optional string minorContract = 3;
    boolean hasMinorContract();
    String getMinorContract();
    ByteString getMinorContractBytes();
  }
  public static final class ResponseCommonVERBusinessProperty extends
      GeneratedMessageLite
      implements ResponseCommonVERBusinessPropertyOrBuilder {
    // Use ResponseCommonVERBusinessProperty.newBuilder() to construct.
    private ResponseCommonVERBusinessProperty(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERBusinessProperty(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERBusinessProperty defaultInstance;
    public static ResponseCommonVERBusinessProperty getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERBusinessProperty getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERBusinessProperty(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              name_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              minorContract_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERBusinessProperty> PARSER =
        new AbstractParser<ResponseCommonVERBusinessProperty>() {
      public ResponseCommonVERBusinessProperty parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERBusinessProperty(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERBusinessProperty> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string minorContract = 3;
    public static final int MINORCONTRACT_FIELD_NUMBER = 3;
    private Object minorContract_;
    public boolean hasMinorContract() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getMinorContract() {
      Object ref = minorContract_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          minorContract_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMinorContractBytes() {
      Object ref = minorContract_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        minorContract_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      name_ = "";
      minorContract_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMinorContractBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getMinorContractBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERBusinessProperty parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERBusinessProperty parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERBusinessProperty parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERBusinessProperty parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERBusinessProperty prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERBusinessProperty, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERBusinessPropertyOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERBusinessProperty.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        minorContract_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERBusinessProperty getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERBusinessProperty.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERBusinessProperty build() {
        LiZhiCommonVerify.ResponseCommonVERBusinessProperty result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERBusinessProperty buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERBusinessProperty result = new LiZhiCommonVerify.ResponseCommonVERBusinessProperty(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.minorContract_ = minorContract_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERBusinessProperty other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERBusinessProperty.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          
        }
        if (other.hasMinorContract()) {
          bitField0_ |= 0x00000004;
          minorContract_ = other.minorContract_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERBusinessProperty parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERBusinessProperty) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional string name = 2;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }

      // optional string minorContract = 3;
      private Object minorContract_ = "";
      public boolean hasMinorContract() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getMinorContract() {
        Object ref = minorContract_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            minorContract_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMinorContractBytes() {
        Object ref = minorContract_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          minorContract_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMinorContract(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        minorContract_ = value;
        
        return this;
      }
      public Builder clearMinorContract() {
        bitField0_ = (bitField0_ & ~0x00000004);
        minorContract_ = getDefaultInstance().getMinorContract();
        
        return this;
      }
      public Builder setMinorContractBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        minorContract_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERBusinessProperty(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERBusinessVerifiedOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int32 businessId = 2;
    boolean hasBusinessId();
    int getBusinessId();
  }
  public static final class RequestCommonVERBusinessVerified extends
      GeneratedMessageLite
      implements RequestCommonVERBusinessVerifiedOrBuilder {
    // Use RequestCommonVERBusinessVerified.newBuilder() to construct.
    private RequestCommonVERBusinessVerified(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERBusinessVerified(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERBusinessVerified defaultInstance;
    public static RequestCommonVERBusinessVerified getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERBusinessVerified getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERBusinessVerified(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              businessId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERBusinessVerified> PARSER =
        new AbstractParser<RequestCommonVERBusinessVerified>() {
      public RequestCommonVERBusinessVerified parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERBusinessVerified(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERBusinessVerified> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int32 businessId = 2;
    public static final int BUSINESSID_FIELD_NUMBER = 2;
    private int businessId_;
    public boolean hasBusinessId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBusinessId() {
      return businessId_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      businessId_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, businessId_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, businessId_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERBusinessVerified parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERBusinessVerified parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERBusinessVerified parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERBusinessVerified parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERBusinessVerified parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERBusinessVerified parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERBusinessVerified parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERBusinessVerified parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERBusinessVerified parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERBusinessVerified parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERBusinessVerified prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERBusinessVerified, Builder>
        implements LiZhiCommonVerify.RequestCommonVERBusinessVerifiedOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERBusinessVerified.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        businessId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERBusinessVerified getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERBusinessVerified.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERBusinessVerified build() {
        LiZhiCommonVerify.RequestCommonVERBusinessVerified result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERBusinessVerified buildPartial() {
        LiZhiCommonVerify.RequestCommonVERBusinessVerified result = new LiZhiCommonVerify.RequestCommonVERBusinessVerified(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.businessId_ = businessId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERBusinessVerified other) {
        if (other == LiZhiCommonVerify.RequestCommonVERBusinessVerified.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasBusinessId()) {
          setBusinessId(other.getBusinessId());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERBusinessVerified parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERBusinessVerified) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int32 businessId = 2;
      private int businessId_ ;
      public boolean hasBusinessId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getBusinessId() {
        return businessId_;
      }
      public Builder setBusinessId(int value) {
        bitField0_ |= 0x00000002;
        businessId_ = value;
        
        return this;
      }
      public Builder clearBusinessId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        businessId_ = 0;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERBusinessVerified(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERBusinessVerifiedOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 verifyResult = 2;
    boolean hasVerifyResult();
    int getVerifyResult();

    // optional string failedReason = 3;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  public static final class ResponseCommonVERBusinessVerified extends
      GeneratedMessageLite
      implements ResponseCommonVERBusinessVerifiedOrBuilder {
    // Use ResponseCommonVERBusinessVerified.newBuilder() to construct.
    private ResponseCommonVERBusinessVerified(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERBusinessVerified(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERBusinessVerified defaultInstance;
    public static ResponseCommonVERBusinessVerified getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERBusinessVerified getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERBusinessVerified(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              verifyResult_ = input.readInt32();
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              failedReason_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERBusinessVerified> PARSER =
        new AbstractParser<ResponseCommonVERBusinessVerified>() {
      public ResponseCommonVERBusinessVerified parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERBusinessVerified(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERBusinessVerified> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional int32 verifyResult = 2;
    public static final int VERIFYRESULT_FIELD_NUMBER = 2;
    private int verifyResult_;
    public boolean hasVerifyResult() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getVerifyResult() {
      return verifyResult_;
    }

    // optional string failedReason = 3;
    public static final int FAILEDREASON_FIELD_NUMBER = 3;
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      verifyResult_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, verifyResult_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, verifyResult_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getFailedReasonBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERBusinessVerified parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERBusinessVerified parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERBusinessVerified parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERBusinessVerified parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERBusinessVerified prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERBusinessVerified, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERBusinessVerifiedOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERBusinessVerified.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        verifyResult_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERBusinessVerified getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERBusinessVerified.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERBusinessVerified build() {
        LiZhiCommonVerify.ResponseCommonVERBusinessVerified result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERBusinessVerified buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERBusinessVerified result = new LiZhiCommonVerify.ResponseCommonVERBusinessVerified(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.verifyResult_ = verifyResult_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERBusinessVerified other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERBusinessVerified.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasVerifyResult()) {
          setVerifyResult(other.getVerifyResult());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000004;
          failedReason_ = other.failedReason_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERBusinessVerified parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERBusinessVerified) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int32 verifyResult = 2;
      private int verifyResult_ ;
      public boolean hasVerifyResult() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getVerifyResult() {
        return verifyResult_;
      }
      public Builder setVerifyResult(int value) {
        bitField0_ |= 0x00000002;
        verifyResult_ = value;
        
        return this;
      }
      public Builder clearVerifyResult() {
        bitField0_ = (bitField0_ & ~0x00000002);
        verifyResult_ = 0;
        
        return this;
      }

      // optional string failedReason = 3;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000004);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERBusinessVerified(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVEREndUploadOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 recordId = 2;
    boolean hasRecordId();
    long getRecordId();

    // optional bool isMinor = 3;
    boolean hasIsMinor();
    boolean getIsMinor();
  }
  public static final class RequestCommonVEREndUpload extends
      GeneratedMessageLite
      implements RequestCommonVEREndUploadOrBuilder {
    // Use RequestCommonVEREndUpload.newBuilder() to construct.
    private RequestCommonVEREndUpload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVEREndUpload(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVEREndUpload defaultInstance;
    public static RequestCommonVEREndUpload getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVEREndUpload getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVEREndUpload(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              recordId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              isMinor_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVEREndUpload> PARSER =
        new AbstractParser<RequestCommonVEREndUpload>() {
      public RequestCommonVEREndUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVEREndUpload(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVEREndUpload> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 recordId = 2;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private long recordId_;
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getRecordId() {
      return recordId_;
    }

    // optional bool isMinor = 3;
    public static final int ISMINOR_FIELD_NUMBER = 3;
    private boolean isMinor_;
    public boolean hasIsMinor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getIsMinor() {
      return isMinor_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      recordId_ = 0L;
      isMinor_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, isMinor_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(3, isMinor_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVEREndUpload parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVEREndUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVEREndUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVEREndUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVEREndUpload parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVEREndUpload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVEREndUpload parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVEREndUpload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVEREndUpload parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVEREndUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVEREndUpload prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVEREndUpload, Builder>
        implements LiZhiCommonVerify.RequestCommonVEREndUploadOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVEREndUpload.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        recordId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        isMinor_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVEREndUpload getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVEREndUpload.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVEREndUpload build() {
        LiZhiCommonVerify.RequestCommonVEREndUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVEREndUpload buildPartial() {
        LiZhiCommonVerify.RequestCommonVEREndUpload result = new LiZhiCommonVerify.RequestCommonVEREndUpload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recordId_ = recordId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.isMinor_ = isMinor_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVEREndUpload other) {
        if (other == LiZhiCommonVerify.RequestCommonVEREndUpload.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasRecordId()) {
          setRecordId(other.getRecordId());
        }
        if (other.hasIsMinor()) {
          setIsMinor(other.getIsMinor());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVEREndUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVEREndUpload) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int64 recordId = 2;
      private long recordId_ ;
      public boolean hasRecordId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getRecordId() {
        return recordId_;
      }
      public Builder setRecordId(long value) {
        bitField0_ |= 0x00000002;
        recordId_ = value;
        
        return this;
      }
      public Builder clearRecordId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recordId_ = 0L;
        
        return this;
      }

      // optional bool isMinor = 3;
      private boolean isMinor_ ;
      public boolean hasIsMinor() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getIsMinor() {
        return isMinor_;
      }
      public Builder setIsMinor(boolean value) {
        bitField0_ |= 0x00000004;
        isMinor_ = value;
        
        return this;
      }
      public Builder clearIsMinor() {
        bitField0_ = (bitField0_ & ~0x00000004);
        isMinor_ = false;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVEREndUpload(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVEREndUploadOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int64 recordId = 2;
    boolean hasRecordId();
    long getRecordId();

    // optional .Prompt prompt = 3;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();
  }
  public static final class ResponseCommonVEREndUpload extends
      GeneratedMessageLite
      implements ResponseCommonVEREndUploadOrBuilder {
    // Use ResponseCommonVEREndUpload.newBuilder() to construct.
    private ResponseCommonVEREndUpload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVEREndUpload(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVEREndUpload defaultInstance;
    public static ResponseCommonVEREndUpload getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVEREndUpload getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVEREndUpload(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              recordId_ = input.readInt64();
              break;
            }
            case 26: {
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVEREndUpload> PARSER =
        new AbstractParser<ResponseCommonVEREndUpload>() {
      public ResponseCommonVEREndUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVEREndUpload(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVEREndUpload> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional int64 recordId = 2;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private long recordId_;
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getRecordId() {
      return recordId_;
    }

    // optional .Prompt prompt = 3;
    public static final int PROMPT_FIELD_NUMBER = 3;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    private void initFields() {
      rcode_ = 0;
      recordId_ = 0L;
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, prompt_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, prompt_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVEREndUpload parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVEREndUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVEREndUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVEREndUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVEREndUpload parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVEREndUpload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVEREndUpload parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVEREndUpload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVEREndUpload parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVEREndUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVEREndUpload prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVEREndUpload, Builder>
        implements LiZhiCommonVerify.ResponseCommonVEREndUploadOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVEREndUpload.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        recordId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVEREndUpload getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVEREndUpload.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVEREndUpload build() {
        LiZhiCommonVerify.ResponseCommonVEREndUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVEREndUpload buildPartial() {
        LiZhiCommonVerify.ResponseCommonVEREndUpload result = new LiZhiCommonVerify.ResponseCommonVEREndUpload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recordId_ = recordId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVEREndUpload other) {
        if (other == LiZhiCommonVerify.ResponseCommonVEREndUpload.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasRecordId()) {
          setRecordId(other.getRecordId());
        }
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVEREndUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVEREndUpload) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int64 recordId = 2;
      private long recordId_ ;
      public boolean hasRecordId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getRecordId() {
        return recordId_;
      }
      public Builder setRecordId(long value) {
        bitField0_ |= 0x00000002;
        recordId_ = value;
        
        return this;
      }
      public Builder clearRecordId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recordId_ = 0L;
        
        return this;
      }

      // optional .Prompt prompt = 3;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVEREndUpload(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERMyVerifyStateOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 userId = 2;
    boolean hasUserId();
    long getUserId();

    // optional int32 certType = 3;
    boolean hasCertType();
    int getCertType();

    // optional string bizNO = 4;
    boolean hasBizNO();
    String getBizNO();
    ByteString getBizNOBytes();
  }
  public static final class RequestCommonVERMyVerifyState extends
      GeneratedMessageLite
      implements RequestCommonVERMyVerifyStateOrBuilder {
    // Use RequestCommonVERMyVerifyState.newBuilder() to construct.
    private RequestCommonVERMyVerifyState(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERMyVerifyState(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERMyVerifyState defaultInstance;
    public static RequestCommonVERMyVerifyState getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERMyVerifyState getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERMyVerifyState(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              userId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              certType_ = input.readInt32();
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              bizNO_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERMyVerifyState> PARSER =
        new AbstractParser<RequestCommonVERMyVerifyState>() {
      public RequestCommonVERMyVerifyState parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERMyVerifyState(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERMyVerifyState> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 userId = 2;
    public static final int USERID_FIELD_NUMBER = 2;
    private long userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getUserId() {
      return userId_;
    }

    // optional int32 certType = 3;
    public static final int CERTTYPE_FIELD_NUMBER = 3;
    private int certType_;
    public boolean hasCertType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCertType() {
      return certType_;
    }

    // optional string bizNO = 4;
    public static final int BIZNO_FIELD_NUMBER = 4;
    private Object bizNO_;
    public boolean hasBizNO() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getBizNO() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bizNO_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBizNOBytes() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bizNO_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      userId_ = 0L;
      certType_ = 0;
      bizNO_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, certType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getBizNOBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, certType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getBizNOBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERMyVerifyState parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERMyVerifyState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERMyVerifyState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERMyVerifyState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERMyVerifyState parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERMyVerifyState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERMyVerifyState parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERMyVerifyState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERMyVerifyState parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERMyVerifyState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERMyVerifyState prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERMyVerifyState, Builder>
        implements LiZhiCommonVerify.RequestCommonVERMyVerifyStateOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERMyVerifyState.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        certType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        bizNO_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERMyVerifyState getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERMyVerifyState.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERMyVerifyState build() {
        LiZhiCommonVerify.RequestCommonVERMyVerifyState result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERMyVerifyState buildPartial() {
        LiZhiCommonVerify.RequestCommonVERMyVerifyState result = new LiZhiCommonVerify.RequestCommonVERMyVerifyState(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.certType_ = certType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.bizNO_ = bizNO_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERMyVerifyState other) {
        if (other == LiZhiCommonVerify.RequestCommonVERMyVerifyState.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasCertType()) {
          setCertType(other.getCertType());
        }
        if (other.hasBizNO()) {
          bitField0_ |= 0x00000008;
          bizNO_ = other.bizNO_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERMyVerifyState parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERMyVerifyState) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int64 userId = 2;
      private long userId_ ;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getUserId() {
        return userId_;
      }
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000002;
        userId_ = value;
        
        return this;
      }
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        userId_ = 0L;
        
        return this;
      }

      // optional int32 certType = 3;
      private int certType_ ;
      public boolean hasCertType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCertType() {
        return certType_;
      }
      public Builder setCertType(int value) {
        bitField0_ |= 0x00000004;
        certType_ = value;
        
        return this;
      }
      public Builder clearCertType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        certType_ = 0;
        
        return this;
      }

      // optional string bizNO = 4;
      private Object bizNO_ = "";
      public boolean hasBizNO() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getBizNO() {
        Object ref = bizNO_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            bizNO_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getBizNOBytes() {
        Object ref = bizNO_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          bizNO_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setBizNO(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        bizNO_ = value;
        
        return this;
      }
      public Builder clearBizNO() {
        bitField0_ = (bitField0_ & ~0x00000008);
        bizNO_ = getDefaultInstance().getBizNO();
        
        return this;
      }
      public Builder setBizNOBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        bizNO_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERMyVerifyState(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERMyVerifyStateOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 state = 2;
    boolean hasState();
    int getState();

    // optional .StructCommonVERIdentity identity = 3;
    boolean hasIdentity();
    StructCommonVERIdentity getIdentity();

    // optional int32 verifyType = 4;
    boolean hasVerifyType();
    int getVerifyType();

    // optional string failedReason = 5;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  public static final class ResponseCommonVERMyVerifyState extends
      GeneratedMessageLite
      implements ResponseCommonVERMyVerifyStateOrBuilder {
    // Use ResponseCommonVERMyVerifyState.newBuilder() to construct.
    private ResponseCommonVERMyVerifyState(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERMyVerifyState(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERMyVerifyState defaultInstance;
    public static ResponseCommonVERMyVerifyState getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERMyVerifyState getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERMyVerifyState(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              state_ = input.readInt32();
              break;
            }
            case 26: {
              StructCommonVERIdentity.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = identity_.toBuilder();
              }
              identity_ = input.readMessage(StructCommonVERIdentity.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(identity_);
                identity_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              verifyType_ = input.readInt32();
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              failedReason_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERMyVerifyState> PARSER =
        new AbstractParser<ResponseCommonVERMyVerifyState>() {
      public ResponseCommonVERMyVerifyState parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERMyVerifyState(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERMyVerifyState> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional int32 state = 2;
    public static final int STATE_FIELD_NUMBER = 2;
    private int state_;
    public boolean hasState() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getState() {
      return state_;
    }

    // optional .StructCommonVERIdentity identity = 3;
    public static final int IDENTITY_FIELD_NUMBER = 3;
    private StructCommonVERIdentity identity_;
    public boolean hasIdentity() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public StructCommonVERIdentity getIdentity() {
      return identity_;
    }

    // optional int32 verifyType = 4;
    public static final int VERIFYTYPE_FIELD_NUMBER = 4;
    private int verifyType_;
    public boolean hasVerifyType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getVerifyType() {
      return verifyType_;
    }

    // optional string failedReason = 5;
    public static final int FAILEDREASON_FIELD_NUMBER = 5;
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      state_ = 0;
      identity_ = StructCommonVERIdentity.getDefaultInstance();
      verifyType_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, state_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, identity_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, verifyType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, state_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, identity_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, verifyType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getFailedReasonBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERMyVerifyState parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERMyVerifyState parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERMyVerifyState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERMyVerifyState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERMyVerifyState prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERMyVerifyState, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERMyVerifyStateOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        state_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        identity_ = StructCommonVERIdentity.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        verifyType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERMyVerifyState getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERMyVerifyState.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERMyVerifyState build() {
        LiZhiCommonVerify.ResponseCommonVERMyVerifyState result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERMyVerifyState buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERMyVerifyState result = new LiZhiCommonVerify.ResponseCommonVERMyVerifyState(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.state_ = state_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.identity_ = identity_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.verifyType_ = verifyType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERMyVerifyState other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERMyVerifyState.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasState()) {
          setState(other.getState());
        }
        if (other.hasIdentity()) {
          mergeIdentity(other.getIdentity());
        }
        if (other.hasVerifyType()) {
          setVerifyType(other.getVerifyType());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000010;
          failedReason_ = other.failedReason_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERMyVerifyState parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERMyVerifyState) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int32 state = 2;
      private int state_ ;
      public boolean hasState() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getState() {
        return state_;
      }
      public Builder setState(int value) {
        bitField0_ |= 0x00000002;
        state_ = value;
        
        return this;
      }
      public Builder clearState() {
        bitField0_ = (bitField0_ & ~0x00000002);
        state_ = 0;
        
        return this;
      }

      // optional .StructCommonVERIdentity identity = 3;
      private StructCommonVERIdentity identity_ = StructCommonVERIdentity.getDefaultInstance();
      public boolean hasIdentity() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public StructCommonVERIdentity getIdentity() {
        return identity_;
      }
      public Builder setIdentity(StructCommonVERIdentity value) {
        if (value == null) {
          throw new NullPointerException();
        }
        identity_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setIdentity(
          StructCommonVERIdentity.Builder builderForValue) {
        identity_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeIdentity(StructCommonVERIdentity value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            identity_ != StructCommonVERIdentity.getDefaultInstance()) {
          identity_ =
            StructCommonVERIdentity.newBuilder(identity_).mergeFrom(value).buildPartial();
        } else {
          identity_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearIdentity() {
        identity_ = StructCommonVERIdentity.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional int32 verifyType = 4;
      private int verifyType_ ;
      public boolean hasVerifyType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getVerifyType() {
        return verifyType_;
      }
      public Builder setVerifyType(int value) {
        bitField0_ |= 0x00000008;
        verifyType_ = value;
        
        return this;
      }
      public Builder clearVerifyType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        verifyType_ = 0;
        
        return this;
      }

      // optional string failedReason = 5;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        failedReason_ = value;
        
        return this;
      }
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000010);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERMyVerifyState(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERStartUploadOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int32 businessId = 2;
    boolean hasBusinessId();
    int getBusinessId();

    // optional .StructCommonVERIdentity identity = 3;
    boolean hasIdentity();
    StructCommonVERIdentity getIdentity();

    // optional bool isMinor = 4;
    boolean hasIsMinor();
    boolean getIsMinor();

    // optional string transactionId = 5;
    boolean hasTransactionId();
    String getTransactionId();
    ByteString getTransactionIdBytes();
  }
  public static final class RequestCommonVERStartUpload extends
      GeneratedMessageLite
      implements RequestCommonVERStartUploadOrBuilder {
    // Use RequestCommonVERStartUpload.newBuilder() to construct.
    private RequestCommonVERStartUpload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERStartUpload(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERStartUpload defaultInstance;
    public static RequestCommonVERStartUpload getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERStartUpload getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERStartUpload(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              businessId_ = input.readInt32();
              break;
            }
            case 26: {
              StructCommonVERIdentity.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = identity_.toBuilder();
              }
              identity_ = input.readMessage(StructCommonVERIdentity.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(identity_);
                identity_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              isMinor_ = input.readBool();
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              transactionId_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERStartUpload> PARSER =
        new AbstractParser<RequestCommonVERStartUpload>() {
      public RequestCommonVERStartUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERStartUpload(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERStartUpload> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int32 businessId = 2;
    public static final int BUSINESSID_FIELD_NUMBER = 2;
    private int businessId_;
    public boolean hasBusinessId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBusinessId() {
      return businessId_;
    }

    // optional .StructCommonVERIdentity identity = 3;
    public static final int IDENTITY_FIELD_NUMBER = 3;
    private StructCommonVERIdentity identity_;
    public boolean hasIdentity() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public StructCommonVERIdentity getIdentity() {
      return identity_;
    }

    // optional bool isMinor = 4;
    public static final int ISMINOR_FIELD_NUMBER = 4;
    private boolean isMinor_;
    public boolean hasIsMinor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getIsMinor() {
      return isMinor_;
    }

    // optional string transactionId = 5;
    public static final int TRANSACTIONID_FIELD_NUMBER = 5;
    private Object transactionId_;
    public boolean hasTransactionId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getTransactionId() {
      Object ref = transactionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transactionId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTransactionIdBytes() {
      Object ref = transactionId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        transactionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      businessId_ = 0;
      identity_ = StructCommonVERIdentity.getDefaultInstance();
      isMinor_ = false;
      transactionId_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, businessId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, identity_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, isMinor_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getTransactionIdBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, businessId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, identity_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, isMinor_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getTransactionIdBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERStartUpload parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERStartUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERStartUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERStartUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERStartUpload parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERStartUpload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERStartUpload parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERStartUpload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERStartUpload parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERStartUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERStartUpload prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERStartUpload, Builder>
        implements LiZhiCommonVerify.RequestCommonVERStartUploadOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERStartUpload.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        businessId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        identity_ = StructCommonVERIdentity.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        isMinor_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        transactionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERStartUpload getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERStartUpload.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERStartUpload build() {
        LiZhiCommonVerify.RequestCommonVERStartUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERStartUpload buildPartial() {
        LiZhiCommonVerify.RequestCommonVERStartUpload result = new LiZhiCommonVerify.RequestCommonVERStartUpload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.businessId_ = businessId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.identity_ = identity_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.isMinor_ = isMinor_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.transactionId_ = transactionId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERStartUpload other) {
        if (other == LiZhiCommonVerify.RequestCommonVERStartUpload.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasBusinessId()) {
          setBusinessId(other.getBusinessId());
        }
        if (other.hasIdentity()) {
          mergeIdentity(other.getIdentity());
        }
        if (other.hasIsMinor()) {
          setIsMinor(other.getIsMinor());
        }
        if (other.hasTransactionId()) {
          bitField0_ |= 0x00000010;
          transactionId_ = other.transactionId_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERStartUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERStartUpload) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int32 businessId = 2;
      private int businessId_ ;
      public boolean hasBusinessId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getBusinessId() {
        return businessId_;
      }
      public Builder setBusinessId(int value) {
        bitField0_ |= 0x00000002;
        businessId_ = value;
        
        return this;
      }
      public Builder clearBusinessId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        businessId_ = 0;
        
        return this;
      }

      // optional .StructCommonVERIdentity identity = 3;
      private StructCommonVERIdentity identity_ = StructCommonVERIdentity.getDefaultInstance();
      public boolean hasIdentity() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public StructCommonVERIdentity getIdentity() {
        return identity_;
      }
      public Builder setIdentity(StructCommonVERIdentity value) {
        if (value == null) {
          throw new NullPointerException();
        }
        identity_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setIdentity(
          StructCommonVERIdentity.Builder builderForValue) {
        identity_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeIdentity(StructCommonVERIdentity value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            identity_ != StructCommonVERIdentity.getDefaultInstance()) {
          identity_ =
            StructCommonVERIdentity.newBuilder(identity_).mergeFrom(value).buildPartial();
        } else {
          identity_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearIdentity() {
        identity_ = StructCommonVERIdentity.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional bool isMinor = 4;
      private boolean isMinor_ ;
      public boolean hasIsMinor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getIsMinor() {
        return isMinor_;
      }
      public Builder setIsMinor(boolean value) {
        bitField0_ |= 0x00000008;
        isMinor_ = value;
        
        return this;
      }
      public Builder clearIsMinor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        isMinor_ = false;
        
        return this;
      }

      // optional string transactionId = 5;
      private Object transactionId_ = "";
      public boolean hasTransactionId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getTransactionId() {
        Object ref = transactionId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            transactionId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTransactionIdBytes() {
        Object ref = transactionId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          transactionId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTransactionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        transactionId_ = value;
        
        return this;
      }
      public Builder clearTransactionId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        transactionId_ = getDefaultInstance().getTransactionId();
        
        return this;
      }
      public Builder setTransactionIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        transactionId_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERStartUpload(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERStartUploadOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int64 recordId = 2;
    boolean hasRecordId();
    long getRecordId();
  }
  public static final class ResponseCommonVERStartUpload extends
      GeneratedMessageLite
      implements ResponseCommonVERStartUploadOrBuilder {
    // Use ResponseCommonVERStartUpload.newBuilder() to construct.
    private ResponseCommonVERStartUpload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERStartUpload(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERStartUpload defaultInstance;
    public static ResponseCommonVERStartUpload getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERStartUpload getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERStartUpload(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              recordId_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERStartUpload> PARSER =
        new AbstractParser<ResponseCommonVERStartUpload>() {
      public ResponseCommonVERStartUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERStartUpload(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERStartUpload> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional int64 recordId = 2;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private long recordId_;
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getRecordId() {
      return recordId_;
    }

    private void initFields() {
      rcode_ = 0;
      recordId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, recordId_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, recordId_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERStartUpload parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERStartUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERStartUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERStartUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERStartUpload parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERStartUpload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERStartUpload parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERStartUpload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERStartUpload parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERStartUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERStartUpload prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERStartUpload, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERStartUploadOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERStartUpload.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        recordId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERStartUpload getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERStartUpload.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERStartUpload build() {
        LiZhiCommonVerify.ResponseCommonVERStartUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERStartUpload buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERStartUpload result = new LiZhiCommonVerify.ResponseCommonVERStartUpload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recordId_ = recordId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERStartUpload other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERStartUpload.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasRecordId()) {
          setRecordId(other.getRecordId());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERStartUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERStartUpload) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int64 recordId = 2;
      private long recordId_ ;
      public boolean hasRecordId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getRecordId() {
        return recordId_;
      }
      public Builder setRecordId(long value) {
        bitField0_ |= 0x00000002;
        recordId_ = value;
        
        return this;
      }
      public Builder clearRecordId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recordId_ = 0L;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERStartUpload(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonVERUploadImageOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 recordId = 2;
    boolean hasRecordId();
    long getRecordId();

    // optional .StructCommonVERVerifyImage image = 3;
    boolean hasImage();
    StructCommonVERVerifyImage getImage();

    // optional bool isMinor = 4;
    boolean hasIsMinor();
    boolean getIsMinor();
  }
  public static final class RequestCommonVERUploadImage extends
      GeneratedMessageLite
      implements RequestCommonVERUploadImageOrBuilder {
    // Use RequestCommonVERUploadImage.newBuilder() to construct.
    private RequestCommonVERUploadImage(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonVERUploadImage(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonVERUploadImage defaultInstance;
    public static RequestCommonVERUploadImage getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonVERUploadImage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonVERUploadImage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              recordId_ = input.readInt64();
              break;
            }
            case 26: {
              StructCommonVERVerifyImage.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = image_.toBuilder();
              }
              image_ = input.readMessage(StructCommonVERVerifyImage.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(image_);
                image_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              isMinor_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonVERUploadImage> PARSER =
        new AbstractParser<RequestCommonVERUploadImage>() {
      public RequestCommonVERUploadImage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonVERUploadImage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonVERUploadImage> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 recordId = 2;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private long recordId_;
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getRecordId() {
      return recordId_;
    }

    // optional .StructCommonVERVerifyImage image = 3;
    public static final int IMAGE_FIELD_NUMBER = 3;
    private StructCommonVERVerifyImage image_;
    public boolean hasImage() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public StructCommonVERVerifyImage getImage() {
      return image_;
    }

    // optional bool isMinor = 4;
    public static final int ISMINOR_FIELD_NUMBER = 4;
    private boolean isMinor_;
    public boolean hasIsMinor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getIsMinor() {
      return isMinor_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      recordId_ = 0L;
      image_ = StructCommonVERVerifyImage.getDefaultInstance();
      isMinor_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, image_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, isMinor_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, image_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, isMinor_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonVERUploadImage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERUploadImage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERUploadImage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonVERUploadImage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonVERUploadImage parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERUploadImage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonVERUploadImage parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonVERUploadImage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonVERUploadImage parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonVERUploadImage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonVERUploadImage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonVERUploadImage, Builder>
        implements LiZhiCommonVerify.RequestCommonVERUploadImageOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonVERUploadImage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        recordId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        image_ = StructCommonVERVerifyImage.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        isMinor_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonVERUploadImage getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonVERUploadImage.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonVERUploadImage build() {
        LiZhiCommonVerify.RequestCommonVERUploadImage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonVERUploadImage buildPartial() {
        LiZhiCommonVerify.RequestCommonVERUploadImage result = new LiZhiCommonVerify.RequestCommonVERUploadImage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recordId_ = recordId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.isMinor_ = isMinor_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonVERUploadImage other) {
        if (other == LiZhiCommonVerify.RequestCommonVERUploadImage.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasRecordId()) {
          setRecordId(other.getRecordId());
        }
        if (other.hasImage()) {
          mergeImage(other.getImage());
        }
        if (other.hasIsMinor()) {
          setIsMinor(other.getIsMinor());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonVERUploadImage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonVERUploadImage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int64 recordId = 2;
      private long recordId_ ;
      public boolean hasRecordId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getRecordId() {
        return recordId_;
      }
      public Builder setRecordId(long value) {
        bitField0_ |= 0x00000002;
        recordId_ = value;
        
        return this;
      }
      public Builder clearRecordId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recordId_ = 0L;
        
        return this;
      }

      // optional .StructCommonVERVerifyImage image = 3;
      private StructCommonVERVerifyImage image_ = StructCommonVERVerifyImage.getDefaultInstance();
      public boolean hasImage() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public StructCommonVERVerifyImage getImage() {
        return image_;
      }
      public Builder setImage(StructCommonVERVerifyImage value) {
        if (value == null) {
          throw new NullPointerException();
        }
        image_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setImage(
          StructCommonVERVerifyImage.Builder builderForValue) {
        image_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeImage(StructCommonVERVerifyImage value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            image_ != StructCommonVERVerifyImage.getDefaultInstance()) {
          image_ =
            StructCommonVERVerifyImage.newBuilder(image_).mergeFrom(value).buildPartial();
        } else {
          image_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearImage() {
        image_ = StructCommonVERVerifyImage.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional bool isMinor = 4;
      private boolean isMinor_ ;
      public boolean hasIsMinor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getIsMinor() {
        return isMinor_;
      }
      public Builder setIsMinor(boolean value) {
        bitField0_ |= 0x00000008;
        isMinor_ = value;
        
        return this;
      }
      public Builder clearIsMinor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        isMinor_ = false;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonVERUploadImage(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonVERUploadImageOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();
  }
  public static final class ResponseCommonVERUploadImage extends
      GeneratedMessageLite
      implements ResponseCommonVERUploadImageOrBuilder {
    // Use ResponseCommonVERUploadImage.newBuilder() to construct.
    private ResponseCommonVERUploadImage(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonVERUploadImage(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonVERUploadImage defaultInstance;
    public static ResponseCommonVERUploadImage getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonVERUploadImage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonVERUploadImage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonVERUploadImage> PARSER =
        new AbstractParser<ResponseCommonVERUploadImage>() {
      public ResponseCommonVERUploadImage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonVERUploadImage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonVERUploadImage> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    private void initFields() {
      rcode_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonVERUploadImage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERUploadImage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERUploadImage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonVERUploadImage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonVERUploadImage parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERUploadImage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERUploadImage parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonVERUploadImage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonVERUploadImage parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonVERUploadImage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonVERUploadImage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonVERUploadImage, Builder>
        implements LiZhiCommonVerify.ResponseCommonVERUploadImageOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonVERUploadImage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonVERUploadImage getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonVERUploadImage.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonVERUploadImage build() {
        LiZhiCommonVerify.ResponseCommonVERUploadImage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonVERUploadImage buildPartial() {
        LiZhiCommonVerify.ResponseCommonVERUploadImage result = new LiZhiCommonVerify.ResponseCommonVERUploadImage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonVERUploadImage other) {
        if (other == LiZhiCommonVerify.ResponseCommonVERUploadImage.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonVERUploadImage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonVERUploadImage) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonVERUploadImage(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonZhiMaParameterOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 userId = 2;
    boolean hasUserId();
    long getUserId();

    // optional int32 businessId = 3;
    boolean hasBusinessId();
    int getBusinessId();

    // optional int32 certType = 4;
    boolean hasCertType();
    int getCertType();

    // optional .StructCommonVERIdentity identity = 5;
    boolean hasIdentity();
    StructCommonVERIdentity getIdentity();

    // optional int32 verifyType = 6;
    boolean hasVerifyType();
    int getVerifyType();

    // optional string returnURL = 7;
    boolean hasReturnURL();
    String getReturnURL();
    ByteString getReturnURLBytes();

    // optional string transactionId = 8;
    boolean hasTransactionId();
    String getTransactionId();
    ByteString getTransactionIdBytes();

    // optional string metaInfo = 9;
    boolean hasMetaInfo();
    String getMetaInfo();
    ByteString getMetaInfoBytes();
  }
  public static final class RequestCommonZhiMaParameter extends
      GeneratedMessageLite
      implements RequestCommonZhiMaParameterOrBuilder {
    // Use RequestCommonZhiMaParameter.newBuilder() to construct.
    private RequestCommonZhiMaParameter(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonZhiMaParameter(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonZhiMaParameter defaultInstance;
    public static RequestCommonZhiMaParameter getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonZhiMaParameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonZhiMaParameter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              userId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              businessId_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              certType_ = input.readInt32();
              break;
            }
            case 42: {
              StructCommonVERIdentity.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = identity_.toBuilder();
              }
              identity_ = input.readMessage(StructCommonVERIdentity.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(identity_);
                identity_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              verifyType_ = input.readInt32();
              break;
            }
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              returnURL_ = bs;
              break;
            }
            case 66: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              transactionId_ = bs;
              break;
            }
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              metaInfo_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonZhiMaParameter> PARSER =
        new AbstractParser<RequestCommonZhiMaParameter>() {
      public RequestCommonZhiMaParameter parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonZhiMaParameter(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonZhiMaParameter> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 userId = 2;
    public static final int USERID_FIELD_NUMBER = 2;
    private long userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getUserId() {
      return userId_;
    }

    // optional int32 businessId = 3;
    public static final int BUSINESSID_FIELD_NUMBER = 3;
    private int businessId_;
    public boolean hasBusinessId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getBusinessId() {
      return businessId_;
    }

    // optional int32 certType = 4;
    public static final int CERTTYPE_FIELD_NUMBER = 4;
    private int certType_;
    public boolean hasCertType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCertType() {
      return certType_;
    }

    // optional .StructCommonVERIdentity identity = 5;
    public static final int IDENTITY_FIELD_NUMBER = 5;
    private StructCommonVERIdentity identity_;
    public boolean hasIdentity() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public StructCommonVERIdentity getIdentity() {
      return identity_;
    }

    // optional int32 verifyType = 6;
    public static final int VERIFYTYPE_FIELD_NUMBER = 6;
    private int verifyType_;
    public boolean hasVerifyType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getVerifyType() {
      return verifyType_;
    }

    // optional string returnURL = 7;
    public static final int RETURNURL_FIELD_NUMBER = 7;
    private Object returnURL_;
    public boolean hasReturnURL() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getReturnURL() {
      Object ref = returnURL_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          returnURL_ = s;
        }
        return s;
      }
    }
    public ByteString
        getReturnURLBytes() {
      Object ref = returnURL_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        returnURL_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string transactionId = 8;
    public static final int TRANSACTIONID_FIELD_NUMBER = 8;
    private Object transactionId_;
    public boolean hasTransactionId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getTransactionId() {
      Object ref = transactionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transactionId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTransactionIdBytes() {
      Object ref = transactionId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        transactionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string metaInfo = 9;
    public static final int METAINFO_FIELD_NUMBER = 9;
    private Object metaInfo_;
    public boolean hasMetaInfo() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getMetaInfo() {
      Object ref = metaInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          metaInfo_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMetaInfoBytes() {
      Object ref = metaInfo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        metaInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      userId_ = 0L;
      businessId_ = 0;
      certType_ = 0;
      identity_ = StructCommonVERIdentity.getDefaultInstance();
      verifyType_ = 0;
      returnURL_ = "";
      transactionId_ = "";
      metaInfo_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, businessId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, certType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, identity_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, verifyType_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getReturnURLBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getTransactionIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getMetaInfoBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, businessId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, certType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(5, identity_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, verifyType_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getReturnURLBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getTransactionIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getMetaInfoBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonZhiMaParameter parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonZhiMaParameter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonZhiMaParameter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonZhiMaParameter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonZhiMaParameter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonZhiMaParameter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonZhiMaParameter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonZhiMaParameter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonZhiMaParameter parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonZhiMaParameter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonZhiMaParameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonZhiMaParameter, Builder>
        implements LiZhiCommonVerify.RequestCommonZhiMaParameterOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonZhiMaParameter.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        businessId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        certType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        identity_ = StructCommonVERIdentity.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        verifyType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        returnURL_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        transactionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        metaInfo_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonZhiMaParameter getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonZhiMaParameter.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonZhiMaParameter build() {
        LiZhiCommonVerify.RequestCommonZhiMaParameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonZhiMaParameter buildPartial() {
        LiZhiCommonVerify.RequestCommonZhiMaParameter result = new LiZhiCommonVerify.RequestCommonZhiMaParameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.businessId_ = businessId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.certType_ = certType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.identity_ = identity_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.verifyType_ = verifyType_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.returnURL_ = returnURL_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.transactionId_ = transactionId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.metaInfo_ = metaInfo_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonZhiMaParameter other) {
        if (other == LiZhiCommonVerify.RequestCommonZhiMaParameter.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasBusinessId()) {
          setBusinessId(other.getBusinessId());
        }
        if (other.hasCertType()) {
          setCertType(other.getCertType());
        }
        if (other.hasIdentity()) {
          mergeIdentity(other.getIdentity());
        }
        if (other.hasVerifyType()) {
          setVerifyType(other.getVerifyType());
        }
        if (other.hasReturnURL()) {
          bitField0_ |= 0x00000040;
          returnURL_ = other.returnURL_;
          
        }
        if (other.hasTransactionId()) {
          bitField0_ |= 0x00000080;
          transactionId_ = other.transactionId_;
          
        }
        if (other.hasMetaInfo()) {
          bitField0_ |= 0x00000100;
          metaInfo_ = other.metaInfo_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonZhiMaParameter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonZhiMaParameter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int64 userId = 2;
      private long userId_ ;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getUserId() {
        return userId_;
      }
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000002;
        userId_ = value;
        
        return this;
      }
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        userId_ = 0L;
        
        return this;
      }

      // optional int32 businessId = 3;
      private int businessId_ ;
      public boolean hasBusinessId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getBusinessId() {
        return businessId_;
      }
      public Builder setBusinessId(int value) {
        bitField0_ |= 0x00000004;
        businessId_ = value;
        
        return this;
      }
      public Builder clearBusinessId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        businessId_ = 0;
        
        return this;
      }

      // optional int32 certType = 4;
      private int certType_ ;
      public boolean hasCertType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getCertType() {
        return certType_;
      }
      public Builder setCertType(int value) {
        bitField0_ |= 0x00000008;
        certType_ = value;
        
        return this;
      }
      public Builder clearCertType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        certType_ = 0;
        
        return this;
      }

      // optional .StructCommonVERIdentity identity = 5;
      private StructCommonVERIdentity identity_ = StructCommonVERIdentity.getDefaultInstance();
      public boolean hasIdentity() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public StructCommonVERIdentity getIdentity() {
        return identity_;
      }
      public Builder setIdentity(StructCommonVERIdentity value) {
        if (value == null) {
          throw new NullPointerException();
        }
        identity_ = value;

        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setIdentity(
          StructCommonVERIdentity.Builder builderForValue) {
        identity_ = builderForValue.build();

        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeIdentity(StructCommonVERIdentity value) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            identity_ != StructCommonVERIdentity.getDefaultInstance()) {
          identity_ =
            StructCommonVERIdentity.newBuilder(identity_).mergeFrom(value).buildPartial();
        } else {
          identity_ = value;
        }

        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearIdentity() {
        identity_ = StructCommonVERIdentity.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      // optional int32 verifyType = 6;
      private int verifyType_ ;
      public boolean hasVerifyType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getVerifyType() {
        return verifyType_;
      }
      public Builder setVerifyType(int value) {
        bitField0_ |= 0x00000020;
        verifyType_ = value;
        
        return this;
      }
      public Builder clearVerifyType() {
        bitField0_ = (bitField0_ & ~0x00000020);
        verifyType_ = 0;
        
        return this;
      }

      // optional string returnURL = 7;
      private Object returnURL_ = "";
      public boolean hasReturnURL() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getReturnURL() {
        Object ref = returnURL_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            returnURL_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getReturnURLBytes() {
        Object ref = returnURL_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          returnURL_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setReturnURL(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        returnURL_ = value;
        
        return this;
      }
      public Builder clearReturnURL() {
        bitField0_ = (bitField0_ & ~0x00000040);
        returnURL_ = getDefaultInstance().getReturnURL();
        
        return this;
      }
      public Builder setReturnURLBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        returnURL_ = value;
        
        return this;
      }

      // optional string transactionId = 8;
      private Object transactionId_ = "";
      public boolean hasTransactionId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getTransactionId() {
        Object ref = transactionId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            transactionId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTransactionIdBytes() {
        Object ref = transactionId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          transactionId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTransactionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        transactionId_ = value;
        
        return this;
      }
      public Builder clearTransactionId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        transactionId_ = getDefaultInstance().getTransactionId();
        
        return this;
      }
      public Builder setTransactionIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        transactionId_ = value;
        
        return this;
      }

      // optional string metaInfo = 9;
      private Object metaInfo_ = "";
      public boolean hasMetaInfo() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getMetaInfo() {
        Object ref = metaInfo_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            metaInfo_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMetaInfoBytes() {
        Object ref = metaInfo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          metaInfo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMetaInfo(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        metaInfo_ = value;
        
        return this;
      }
      public Builder clearMetaInfo() {
        bitField0_ = (bitField0_ & ~0x00000100);
        metaInfo_ = getDefaultInstance().getMetaInfo();
        
        return this;
      }
      public Builder setMetaInfoBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        metaInfo_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonZhiMaParameter(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonZhiMaParameterOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string bizNO = 2;
    boolean hasBizNO();
    String getBizNO();
    ByteString getBizNOBytes();

    // optional string merchantID = 3;
    boolean hasMerchantID();
    String getMerchantID();
    ByteString getMerchantIDBytes();

    // optional string lzapURL = 4;
    boolean hasLzapURL();
    String getLzapURL();
    ByteString getLzapURLBytes();

    // optional string serverCookie = 5;
    boolean hasServerCookie();
    String getServerCookie();
    ByteString getServerCookieBytes();
  }
  public static final class ResponseCommonZhiMaParameter extends
      GeneratedMessageLite
      implements ResponseCommonZhiMaParameterOrBuilder {
    // Use ResponseCommonZhiMaParameter.newBuilder() to construct.
    private ResponseCommonZhiMaParameter(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonZhiMaParameter(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonZhiMaParameter defaultInstance;
    public static ResponseCommonZhiMaParameter getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonZhiMaParameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonZhiMaParameter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              bizNO_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              merchantID_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              lzapURL_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              serverCookie_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonZhiMaParameter> PARSER =
        new AbstractParser<ResponseCommonZhiMaParameter>() {
      public ResponseCommonZhiMaParameter parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonZhiMaParameter(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonZhiMaParameter> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional string bizNO = 2;
    public static final int BIZNO_FIELD_NUMBER = 2;
    private Object bizNO_;
    public boolean hasBizNO() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getBizNO() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bizNO_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBizNOBytes() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bizNO_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string merchantID = 3;
    public static final int MERCHANTID_FIELD_NUMBER = 3;
    private Object merchantID_;
    public boolean hasMerchantID() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getMerchantID() {
      Object ref = merchantID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          merchantID_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMerchantIDBytes() {
      Object ref = merchantID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        merchantID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string lzapURL = 4;
    public static final int LZAPURL_FIELD_NUMBER = 4;
    private Object lzapURL_;
    public boolean hasLzapURL() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getLzapURL() {
      Object ref = lzapURL_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lzapURL_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLzapURLBytes() {
      Object ref = lzapURL_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lzapURL_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string serverCookie = 5;
    public static final int SERVERCOOKIE_FIELD_NUMBER = 5;
    private Object serverCookie_;
    public boolean hasServerCookie() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getServerCookie() {
      Object ref = serverCookie_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          serverCookie_ = s;
        }
        return s;
      }
    }
    public ByteString
        getServerCookieBytes() {
      Object ref = serverCookie_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        serverCookie_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      bizNO_ = "";
      merchantID_ = "";
      lzapURL_ = "";
      serverCookie_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getBizNOBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getLzapURLBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getServerCookieBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getBizNOBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getLzapURLBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getServerCookieBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonZhiMaParameter parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonZhiMaParameter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonZhiMaParameter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonZhiMaParameter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonZhiMaParameter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonZhiMaParameter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonZhiMaParameter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonZhiMaParameter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonZhiMaParameter parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonZhiMaParameter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonZhiMaParameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonZhiMaParameter, Builder>
        implements LiZhiCommonVerify.ResponseCommonZhiMaParameterOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonZhiMaParameter.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        bizNO_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        merchantID_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        lzapURL_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        serverCookie_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonZhiMaParameter getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonZhiMaParameter.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonZhiMaParameter build() {
        LiZhiCommonVerify.ResponseCommonZhiMaParameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonZhiMaParameter buildPartial() {
        LiZhiCommonVerify.ResponseCommonZhiMaParameter result = new LiZhiCommonVerify.ResponseCommonZhiMaParameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.bizNO_ = bizNO_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.merchantID_ = merchantID_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lzapURL_ = lzapURL_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.serverCookie_ = serverCookie_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonZhiMaParameter other) {
        if (other == LiZhiCommonVerify.ResponseCommonZhiMaParameter.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasBizNO()) {
          bitField0_ |= 0x00000002;
          bizNO_ = other.bizNO_;
          
        }
        if (other.hasMerchantID()) {
          bitField0_ |= 0x00000004;
          merchantID_ = other.merchantID_;
          
        }
        if (other.hasLzapURL()) {
          bitField0_ |= 0x00000008;
          lzapURL_ = other.lzapURL_;
          
        }
        if (other.hasServerCookie()) {
          bitField0_ |= 0x00000010;
          serverCookie_ = other.serverCookie_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonZhiMaParameter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonZhiMaParameter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional string bizNO = 2;
      private Object bizNO_ = "";
      public boolean hasBizNO() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getBizNO() {
        Object ref = bizNO_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            bizNO_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getBizNOBytes() {
        Object ref = bizNO_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          bizNO_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setBizNO(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        bizNO_ = value;
        
        return this;
      }
      public Builder clearBizNO() {
        bitField0_ = (bitField0_ & ~0x00000002);
        bizNO_ = getDefaultInstance().getBizNO();
        
        return this;
      }
      public Builder setBizNOBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        bizNO_ = value;
        
        return this;
      }

      // optional string merchantID = 3;
      private Object merchantID_ = "";
      public boolean hasMerchantID() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getMerchantID() {
        Object ref = merchantID_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            merchantID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMerchantIDBytes() {
        Object ref = merchantID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          merchantID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMerchantID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        merchantID_ = value;
        
        return this;
      }
      public Builder clearMerchantID() {
        bitField0_ = (bitField0_ & ~0x00000004);
        merchantID_ = getDefaultInstance().getMerchantID();
        
        return this;
      }
      public Builder setMerchantIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        merchantID_ = value;
        
        return this;
      }

      // optional string lzapURL = 4;
      private Object lzapURL_ = "";
      public boolean hasLzapURL() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getLzapURL() {
        Object ref = lzapURL_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lzapURL_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLzapURLBytes() {
        Object ref = lzapURL_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lzapURL_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLzapURL(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        lzapURL_ = value;
        
        return this;
      }
      public Builder clearLzapURL() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lzapURL_ = getDefaultInstance().getLzapURL();
        
        return this;
      }
      public Builder setLzapURLBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        lzapURL_ = value;
        
        return this;
      }

      // optional string serverCookie = 5;
      private Object serverCookie_ = "";
      public boolean hasServerCookie() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getServerCookie() {
        Object ref = serverCookie_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            serverCookie_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getServerCookieBytes() {
        Object ref = serverCookie_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          serverCookie_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setServerCookie(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        serverCookie_ = value;
        
        return this;
      }
      public Builder clearServerCookie() {
        bitField0_ = (bitField0_ & ~0x00000010);
        serverCookie_ = getDefaultInstance().getServerCookie();
        
        return this;
      }
      public Builder setServerCookieBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        serverCookie_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonZhiMaParameter(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestCommonZhimaVerifyResultOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 userId = 2;
    boolean hasUserId();
    long getUserId();

    // optional int32 certType = 3;
    boolean hasCertType();
    int getCertType();

    // optional string bizNO = 4;
    boolean hasBizNO();
    String getBizNO();
    ByteString getBizNOBytes();

    // optional string serverCookie = 5;
    boolean hasServerCookie();
    String getServerCookie();
    ByteString getServerCookieBytes();

    // optional string transactionId = 6;
    boolean hasTransactionId();
    String getTransactionId();
    ByteString getTransactionIdBytes();
  }
  public static final class RequestCommonZhimaVerifyResult extends
      GeneratedMessageLite
      implements RequestCommonZhimaVerifyResultOrBuilder {
    // Use RequestCommonZhimaVerifyResult.newBuilder() to construct.
    private RequestCommonZhimaVerifyResult(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestCommonZhimaVerifyResult(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCommonZhimaVerifyResult defaultInstance;
    public static RequestCommonZhimaVerifyResult getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCommonZhimaVerifyResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestCommonZhimaVerifyResult(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              userId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              certType_ = input.readInt32();
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              bizNO_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              serverCookie_ = bs;
              break;
            }
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              transactionId_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestCommonZhimaVerifyResult> PARSER =
        new AbstractParser<RequestCommonZhimaVerifyResult>() {
      public RequestCommonZhimaVerifyResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCommonZhimaVerifyResult(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCommonZhimaVerifyResult> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 userId = 2;
    public static final int USERID_FIELD_NUMBER = 2;
    private long userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getUserId() {
      return userId_;
    }

    // optional int32 certType = 3;
    public static final int CERTTYPE_FIELD_NUMBER = 3;
    private int certType_;
    public boolean hasCertType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCertType() {
      return certType_;
    }

    // optional string bizNO = 4;
    public static final int BIZNO_FIELD_NUMBER = 4;
    private Object bizNO_;
    public boolean hasBizNO() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getBizNO() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bizNO_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBizNOBytes() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bizNO_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string serverCookie = 5;
    public static final int SERVERCOOKIE_FIELD_NUMBER = 5;
    private Object serverCookie_;
    public boolean hasServerCookie() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getServerCookie() {
      Object ref = serverCookie_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          serverCookie_ = s;
        }
        return s;
      }
    }
    public ByteString
        getServerCookieBytes() {
      Object ref = serverCookie_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        serverCookie_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string transactionId = 6;
    public static final int TRANSACTIONID_FIELD_NUMBER = 6;
    private Object transactionId_;
    public boolean hasTransactionId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getTransactionId() {
      Object ref = transactionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          transactionId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTransactionIdBytes() {
      Object ref = transactionId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        transactionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      userId_ = 0L;
      certType_ = 0;
      bizNO_ = "";
      serverCookie_ = "";
      transactionId_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, certType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getBizNOBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getServerCookieBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getTransactionIdBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, userId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, certType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getBizNOBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getServerCookieBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getTransactionIdBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestCommonZhimaVerifyResult parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestCommonZhimaVerifyResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCommonZhimaVerifyResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCommonZhimaVerifyResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCommonZhimaVerifyResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.RequestCommonZhimaVerifyResult, Builder>
        implements LiZhiCommonVerify.RequestCommonZhimaVerifyResultOrBuilder {
      // Construct using LiZhiCommonVerify.RequestCommonZhimaVerifyResult.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        certType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        bizNO_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        serverCookie_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        transactionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.RequestCommonZhimaVerifyResult getDefaultInstanceForType() {
        return LiZhiCommonVerify.RequestCommonZhimaVerifyResult.getDefaultInstance();
      }

      public LiZhiCommonVerify.RequestCommonZhimaVerifyResult build() {
        LiZhiCommonVerify.RequestCommonZhimaVerifyResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.RequestCommonZhimaVerifyResult buildPartial() {
        LiZhiCommonVerify.RequestCommonZhimaVerifyResult result = new LiZhiCommonVerify.RequestCommonZhimaVerifyResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.certType_ = certType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.bizNO_ = bizNO_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.serverCookie_ = serverCookie_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.transactionId_ = transactionId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.RequestCommonZhimaVerifyResult other) {
        if (other == LiZhiCommonVerify.RequestCommonZhimaVerifyResult.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasCertType()) {
          setCertType(other.getCertType());
        }
        if (other.hasBizNO()) {
          bitField0_ |= 0x00000008;
          bizNO_ = other.bizNO_;
          
        }
        if (other.hasServerCookie()) {
          bitField0_ |= 0x00000010;
          serverCookie_ = other.serverCookie_;
          
        }
        if (other.hasTransactionId()) {
          bitField0_ |= 0x00000020;
          transactionId_ = other.transactionId_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.RequestCommonZhimaVerifyResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.RequestCommonZhimaVerifyResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional .head head = 1;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int64 userId = 2;
      private long userId_ ;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getUserId() {
        return userId_;
      }
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000002;
        userId_ = value;
        
        return this;
      }
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        userId_ = 0L;
        
        return this;
      }

      // optional int32 certType = 3;
      private int certType_ ;
      public boolean hasCertType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCertType() {
        return certType_;
      }
      public Builder setCertType(int value) {
        bitField0_ |= 0x00000004;
        certType_ = value;
        
        return this;
      }
      public Builder clearCertType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        certType_ = 0;
        
        return this;
      }

      // optional string bizNO = 4;
      private Object bizNO_ = "";
      public boolean hasBizNO() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getBizNO() {
        Object ref = bizNO_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            bizNO_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getBizNOBytes() {
        Object ref = bizNO_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          bizNO_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setBizNO(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        bizNO_ = value;
        
        return this;
      }
      public Builder clearBizNO() {
        bitField0_ = (bitField0_ & ~0x00000008);
        bizNO_ = getDefaultInstance().getBizNO();
        
        return this;
      }
      public Builder setBizNOBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        bizNO_ = value;
        
        return this;
      }

      // optional string serverCookie = 5;
      private Object serverCookie_ = "";
      public boolean hasServerCookie() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getServerCookie() {
        Object ref = serverCookie_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            serverCookie_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getServerCookieBytes() {
        Object ref = serverCookie_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          serverCookie_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setServerCookie(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        serverCookie_ = value;
        
        return this;
      }
      public Builder clearServerCookie() {
        bitField0_ = (bitField0_ & ~0x00000010);
        serverCookie_ = getDefaultInstance().getServerCookie();
        
        return this;
      }
      public Builder setServerCookieBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        serverCookie_ = value;
        
        return this;
      }

      // optional string transactionId = 6;
      private Object transactionId_ = "";
      public boolean hasTransactionId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getTransactionId() {
        Object ref = transactionId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            transactionId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTransactionIdBytes() {
        Object ref = transactionId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          transactionId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTransactionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        transactionId_ = value;
        
        return this;
      }
      public Builder clearTransactionId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        transactionId_ = getDefaultInstance().getTransactionId();
        
        return this;
      }
      public Builder setTransactionIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        transactionId_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestCommonZhimaVerifyResult(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseCommonZhimaVerifyResultOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string failedReason = 2;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  public static final class ResponseCommonZhimaVerifyResult extends
      GeneratedMessageLite
      implements ResponseCommonZhimaVerifyResultOrBuilder {
    // Use ResponseCommonZhimaVerifyResult.newBuilder() to construct.
    private ResponseCommonZhimaVerifyResult(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseCommonZhimaVerifyResult(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCommonZhimaVerifyResult defaultInstance;
    public static ResponseCommonZhimaVerifyResult getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCommonZhimaVerifyResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseCommonZhimaVerifyResult(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              failedReason_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseCommonZhimaVerifyResult> PARSER =
        new AbstractParser<ResponseCommonZhimaVerifyResult>() {
      public ResponseCommonZhimaVerifyResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCommonZhimaVerifyResult(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCommonZhimaVerifyResult> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional string failedReason = 2;
    public static final int FAILEDREASON_FIELD_NUMBER = 2;
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getFailedReasonBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCommonZhimaVerifyResult parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseCommonZhimaVerifyResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCommonZhimaVerifyResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCommonZhimaVerifyResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCommonZhimaVerifyResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiCommonVerify.ResponseCommonZhimaVerifyResult, Builder>
        implements LiZhiCommonVerify.ResponseCommonZhimaVerifyResultOrBuilder {
      // Construct using LiZhiCommonVerify.ResponseCommonZhimaVerifyResult.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiCommonVerify.ResponseCommonZhimaVerifyResult getDefaultInstanceForType() {
        return LiZhiCommonVerify.ResponseCommonZhimaVerifyResult.getDefaultInstance();
      }

      public LiZhiCommonVerify.ResponseCommonZhimaVerifyResult build() {
        LiZhiCommonVerify.ResponseCommonZhimaVerifyResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiCommonVerify.ResponseCommonZhimaVerifyResult buildPartial() {
        LiZhiCommonVerify.ResponseCommonZhimaVerifyResult result = new LiZhiCommonVerify.ResponseCommonZhimaVerifyResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiCommonVerify.ResponseCommonZhimaVerifyResult other) {
        if (other == LiZhiCommonVerify.ResponseCommonZhimaVerifyResult.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000002;
          failedReason_ = other.failedReason_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiCommonVerify.ResponseCommonZhimaVerifyResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiCommonVerify.ResponseCommonZhimaVerifyResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional string failedReason = 2;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        failedReason_ = value;
        
        return this;
      }
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000002);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseCommonZhimaVerifyResult(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
