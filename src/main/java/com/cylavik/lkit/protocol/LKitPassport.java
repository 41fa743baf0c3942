package com.cylavik.lkit.protocol;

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
 * Passport requests and responses of the sign-in kit (account check, phone code, login, register,
 * country codes, the bound platform). Written in the manner of the 2.x lite outer classes in
 * com.dorvinia.cylavik.protocol. No .proto ships with the code, so the members are the ones the
 * callers use and the field numbers are assigned in order (1, 2, ...) per message; they are not
 * the server's numbers.
 */
public final class LKitPassport {
  private LKitPassport() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface StructLKitBindPlatformOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 platform = 1;
    boolean hasPlatform();
    int getPlatform();

    // optional string openId = 2;
    boolean hasOpenId();
    String getOpenId();
    ByteString getOpenIdBytes();

    // optional string token = 3;
    boolean hasToken();
    String getToken();
    ByteString getTokenBytes();

    // optional string nickname = 4;
    boolean hasNickname();
    String getNickname();
    ByteString getNicknameBytes();

    // optional string portrait = 5;
    boolean hasPortrait();
    String getPortrait();
    ByteString getPortraitBytes();

    // optional int32 gender = 6;
    boolean hasGender();
    int getGender();

    // optional int32 expiresTime = 7;
    boolean hasExpiresTime();
    int getExpiresTime();

    // optional int64 bindTime = 8;
    boolean hasBindTime();
    long getBindTime();

    // optional string unionId = 9;
    boolean hasUnionId();
    String getUnionId();
    ByteString getUnionIdBytes();
  }
  public static final class StructLKitBindPlatform extends
      GeneratedMessageLite
      implements StructLKitBindPlatformOrBuilder {
    // Use StructLKitBindPlatform.newBuilder() to construct.
    private StructLKitBindPlatform(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StructLKitBindPlatform(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final StructLKitBindPlatform defaultInstance;
    public static StructLKitBindPlatform getDefaultInstance() {
      return defaultInstance;
    }

    public StructLKitBindPlatform getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private StructLKitBindPlatform(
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
              platform_ = input.readInt32();
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              openId_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              token_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              nickname_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              portrait_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              gender_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              expiresTime_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              bindTime_ = input.readInt64();
              break;
            }
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              unionId_ = bs;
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
    public static Parser<StructLKitBindPlatform> PARSER =
        new AbstractParser<StructLKitBindPlatform>() {
      public StructLKitBindPlatform parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new StructLKitBindPlatform(input, extensionRegistry);
      }
    };

    @Override
    public Parser<StructLKitBindPlatform> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 platform = 1;
    public static final int PLATFORM_FIELD_NUMBER = 1;
    private int platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPlatform() {
      return platform_;
    }

    // optional string openId = 2;
    public static final int OPENID_FIELD_NUMBER = 2;
    private Object openId_;
    public boolean hasOpenId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getOpenId() {
      Object ref = openId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          openId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getOpenIdBytes() {
      Object ref = openId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        openId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string token = 3;
    public static final int TOKEN_FIELD_NUMBER = 3;
    private Object token_;
    public boolean hasToken() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getToken() {
      Object ref = token_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          token_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string nickname = 4;
    public static final int NICKNAME_FIELD_NUMBER = 4;
    private Object nickname_;
    public boolean hasNickname() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getNickname() {
      Object ref = nickname_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          nickname_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNicknameBytes() {
      Object ref = nickname_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nickname_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string portrait = 5;
    public static final int PORTRAIT_FIELD_NUMBER = 5;
    private Object portrait_;
    public boolean hasPortrait() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getPortrait() {
      Object ref = portrait_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          portrait_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPortraitBytes() {
      Object ref = portrait_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        portrait_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 gender = 6;
    public static final int GENDER_FIELD_NUMBER = 6;
    private int gender_;
    public boolean hasGender() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getGender() {
      return gender_;
    }

    // optional int32 expiresTime = 7;
    public static final int EXPIRESTIME_FIELD_NUMBER = 7;
    private int expiresTime_;
    public boolean hasExpiresTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getExpiresTime() {
      return expiresTime_;
    }

    // optional int64 bindTime = 8;
    public static final int BINDTIME_FIELD_NUMBER = 8;
    private long bindTime_;
    public boolean hasBindTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getBindTime() {
      return bindTime_;
    }

    // optional string unionId = 9;
    public static final int UNIONID_FIELD_NUMBER = 9;
    private Object unionId_;
    public boolean hasUnionId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getUnionId() {
      Object ref = unionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          unionId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUnionIdBytes() {
      Object ref = unionId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        unionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      platform_ = 0;
      openId_ = "";
      token_ = "";
      nickname_ = "";
      portrait_ = "";
      gender_ = 0;
      expiresTime_ = 0;
      bindTime_ = 0L;
      unionId_ = "";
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
        output.writeInt32(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getOpenIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTokenBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getNicknameBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getPortraitBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, gender_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, expiresTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, bindTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getUnionIdBytes());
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
          .computeInt32Size(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getOpenIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getTokenBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getNicknameBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getPortraitBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, gender_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, expiresTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt64Size(8, bindTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getUnionIdBytes());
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

    public static StructLKitBindPlatform parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructLKitBindPlatform parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructLKitBindPlatform parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructLKitBindPlatform parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructLKitBindPlatform parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructLKitBindPlatform parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static StructLKitBindPlatform parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static StructLKitBindPlatform parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static StructLKitBindPlatform parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructLKitBindPlatform parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StructLKitBindPlatform prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.StructLKitBindPlatform, Builder>
        implements LKitPassport.StructLKitBindPlatformOrBuilder {
      // Construct using LKitPassport.StructLKitBindPlatform.newBuilder()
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
        platform_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        openId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        token_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        nickname_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        portrait_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        gender_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        expiresTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        bindTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        unionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.StructLKitBindPlatform getDefaultInstanceForType() {
        return LKitPassport.StructLKitBindPlatform.getDefaultInstance();
      }

      public LKitPassport.StructLKitBindPlatform build() {
        LKitPassport.StructLKitBindPlatform result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.StructLKitBindPlatform buildPartial() {
        LKitPassport.StructLKitBindPlatform result = new LKitPassport.StructLKitBindPlatform(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.openId_ = openId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.token_ = token_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.nickname_ = nickname_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.portrait_ = portrait_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.gender_ = gender_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.expiresTime_ = expiresTime_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.bindTime_ = bindTime_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.unionId_ = unionId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.StructLKitBindPlatform other) {
        if (other == LKitPassport.StructLKitBindPlatform.getDefaultInstance()) return this;
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasOpenId()) {
          bitField0_ |= 0x00000002;
          openId_ = other.openId_;
          
        }
        if (other.hasToken()) {
          bitField0_ |= 0x00000004;
          token_ = other.token_;
          
        }
        if (other.hasNickname()) {
          bitField0_ |= 0x00000008;
          nickname_ = other.nickname_;
          
        }
        if (other.hasPortrait()) {
          bitField0_ |= 0x00000010;
          portrait_ = other.portrait_;
          
        }
        if (other.hasGender()) {
          setGender(other.getGender());
        }
        if (other.hasExpiresTime()) {
          setExpiresTime(other.getExpiresTime());
        }
        if (other.hasBindTime()) {
          setBindTime(other.getBindTime());
        }
        if (other.hasUnionId()) {
          bitField0_ |= 0x00000100;
          unionId_ = other.unionId_;
          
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
        LKitPassport.StructLKitBindPlatform parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.StructLKitBindPlatform) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 platform = 1;
      private int platform_ ;
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPlatform() {
        return platform_;
      }
      public Builder setPlatform(int value) {
        bitField0_ |= 0x00000001;
        platform_ = value;
        
        return this;
      }
      public Builder clearPlatform() {
        bitField0_ = (bitField0_ & ~0x00000001);
        platform_ = 0;
        
        return this;
      }

      // optional string openId = 2;
      private Object openId_ = "";
      public boolean hasOpenId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getOpenId() {
        Object ref = openId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            openId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOpenIdBytes() {
        Object ref = openId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          openId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOpenId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        openId_ = value;
        
        return this;
      }
      public Builder clearOpenId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        openId_ = getDefaultInstance().getOpenId();
        
        return this;
      }
      public Builder setOpenIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        openId_ = value;
        
        return this;
      }

      // optional string token = 3;
      private Object token_ = "";
      public boolean hasToken() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getToken() {
        Object ref = token_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            token_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          token_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setToken(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        token_ = value;
        
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x00000004);
        token_ = getDefaultInstance().getToken();
        
        return this;
      }
      public Builder setTokenBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        token_ = value;
        
        return this;
      }

      // optional string nickname = 4;
      private Object nickname_ = "";
      public boolean hasNickname() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getNickname() {
        Object ref = nickname_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            nickname_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNicknameBytes() {
        Object ref = nickname_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nickname_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setNickname(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        nickname_ = value;
        
        return this;
      }
      public Builder clearNickname() {
        bitField0_ = (bitField0_ & ~0x00000008);
        nickname_ = getDefaultInstance().getNickname();
        
        return this;
      }
      public Builder setNicknameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        nickname_ = value;
        
        return this;
      }

      // optional string portrait = 5;
      private Object portrait_ = "";
      public boolean hasPortrait() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getPortrait() {
        Object ref = portrait_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            portrait_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPortraitBytes() {
        Object ref = portrait_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          portrait_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPortrait(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        portrait_ = value;
        
        return this;
      }
      public Builder clearPortrait() {
        bitField0_ = (bitField0_ & ~0x00000010);
        portrait_ = getDefaultInstance().getPortrait();
        
        return this;
      }
      public Builder setPortraitBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        portrait_ = value;
        
        return this;
      }

      // optional int32 gender = 6;
      private int gender_ ;
      public boolean hasGender() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getGender() {
        return gender_;
      }
      public Builder setGender(int value) {
        bitField0_ |= 0x00000020;
        gender_ = value;
        
        return this;
      }
      public Builder clearGender() {
        bitField0_ = (bitField0_ & ~0x00000020);
        gender_ = 0;
        
        return this;
      }

      // optional int32 expiresTime = 7;
      private int expiresTime_ ;
      public boolean hasExpiresTime() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getExpiresTime() {
        return expiresTime_;
      }
      public Builder setExpiresTime(int value) {
        bitField0_ |= 0x00000040;
        expiresTime_ = value;
        
        return this;
      }
      public Builder clearExpiresTime() {
        bitField0_ = (bitField0_ & ~0x00000040);
        expiresTime_ = 0;
        
        return this;
      }

      // optional int64 bindTime = 8;
      private long bindTime_ ;
      public boolean hasBindTime() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public long getBindTime() {
        return bindTime_;
      }
      public Builder setBindTime(long value) {
        bitField0_ |= 0x00000080;
        bindTime_ = value;
        
        return this;
      }
      public Builder clearBindTime() {
        bitField0_ = (bitField0_ & ~0x00000080);
        bindTime_ = 0L;
        
        return this;
      }

      // optional string unionId = 9;
      private Object unionId_ = "";
      public boolean hasUnionId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getUnionId() {
        Object ref = unionId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            unionId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUnionIdBytes() {
        Object ref = unionId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          unionId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setUnionId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        unionId_ = value;
        
        return this;
      }
      public Builder clearUnionId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        unionId_ = getDefaultInstance().getUnionId();
        
        return this;
      }
      public Builder setUnionIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        unionId_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new StructLKitBindPlatform(true);
      defaultInstance.initFields();
    }
  }

  public interface StructLKitCountryCodeOrBuilder extends
      MessageLiteOrBuilder {


    // optional string title = 1;
    boolean hasTitle();
    String getTitle();
    ByteString getTitleBytes();

    // optional string code = 2;
    boolean hasCode();
    String getCode();
    ByteString getCodeBytes();
  }
  public static final class StructLKitCountryCode extends
      GeneratedMessageLite
      implements StructLKitCountryCodeOrBuilder {
    // Use StructLKitCountryCode.newBuilder() to construct.
    private StructLKitCountryCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StructLKitCountryCode(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final StructLKitCountryCode defaultInstance;
    public static StructLKitCountryCode getDefaultInstance() {
      return defaultInstance;
    }

    public StructLKitCountryCode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private StructLKitCountryCode(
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
              title_ = bs;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              code_ = bs;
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
    public static Parser<StructLKitCountryCode> PARSER =
        new AbstractParser<StructLKitCountryCode>() {
      public StructLKitCountryCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new StructLKitCountryCode(input, extensionRegistry);
      }
    };

    @Override
    public Parser<StructLKitCountryCode> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string title = 1;
    public static final int TITLE_FIELD_NUMBER = 1;
    private Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string code = 2;
    public static final int CODE_FIELD_NUMBER = 2;
    private Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getCode() {
      Object ref = code_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCodeBytes() {
      Object ref = code_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        code_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      title_ = "";
      code_ = "";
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
        output.writeBytes(1, getTitleBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getCodeBytes());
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
          .computeBytesSize(1, getTitleBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getCodeBytes());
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

    public static StructLKitCountryCode parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructLKitCountryCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructLKitCountryCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static StructLKitCountryCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static StructLKitCountryCode parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructLKitCountryCode parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static StructLKitCountryCode parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static StructLKitCountryCode parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static StructLKitCountryCode parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static StructLKitCountryCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(StructLKitCountryCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.StructLKitCountryCode, Builder>
        implements LKitPassport.StructLKitCountryCodeOrBuilder {
      // Construct using LKitPassport.StructLKitCountryCode.newBuilder()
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
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.StructLKitCountryCode getDefaultInstanceForType() {
        return LKitPassport.StructLKitCountryCode.getDefaultInstance();
      }

      public LKitPassport.StructLKitCountryCode build() {
        LKitPassport.StructLKitCountryCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.StructLKitCountryCode buildPartial() {
        LKitPassport.StructLKitCountryCode result = new LKitPassport.StructLKitCountryCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.StructLKitCountryCode other) {
        if (other == LKitPassport.StructLKitCountryCode.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bitField0_ |= 0x00000001;
          title_ = other.title_;
          
        }
        if (other.hasCode()) {
          bitField0_ |= 0x00000002;
          code_ = other.code_;
          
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
        LKitPassport.StructLKitCountryCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.StructLKitCountryCode) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional string title = 1;
      private Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getTitle() {
        Object ref = title_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            title_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          title_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        title_ = value;
        
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = getDefaultInstance().getTitle();
        
        return this;
      }
      public Builder setTitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        title_ = value;
        
        return this;
      }

      // optional string code = 2;
      private Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          code_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        code_ = value;
        
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        code_ = getDefaultInstance().getCode();
        
        return this;
      }
      public Builder setCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        code_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new StructLKitCountryCode(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestLKitCheckAccountExistOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string lang = 2;
    boolean hasLang();
    String getLang();
    ByteString getLangBytes();

    // optional string phone = 3;
    boolean hasPhone();
    String getPhone();
    ByteString getPhoneBytes();
  }
  public static final class RequestLKitCheckAccountExist extends
      GeneratedMessageLite
      implements RequestLKitCheckAccountExistOrBuilder {
    // Use RequestLKitCheckAccountExist.newBuilder() to construct.
    private RequestLKitCheckAccountExist(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestLKitCheckAccountExist(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestLKitCheckAccountExist defaultInstance;
    public static RequestLKitCheckAccountExist getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLKitCheckAccountExist getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestLKitCheckAccountExist(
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
              lang_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              phone_ = bs;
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
    public static Parser<RequestLKitCheckAccountExist> PARSER =
        new AbstractParser<RequestLKitCheckAccountExist>() {
      public RequestLKitCheckAccountExist parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLKitCheckAccountExist(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLKitCheckAccountExist> getParserForType() {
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

    // optional string lang = 2;
    public static final int LANG_FIELD_NUMBER = 2;
    private Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string phone = 3;
    public static final int PHONE_FIELD_NUMBER = 3;
    private Object phone_;
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPhone() {
      Object ref = phone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phone_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPhoneBytes() {
      Object ref = phone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        phone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      lang_ = "";
      phone_ = "";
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
        output.writeBytes(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPhoneBytes());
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
          .computeBytesSize(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getPhoneBytes());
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

    public static RequestLKitCheckAccountExist parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitCheckAccountExist parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitCheckAccountExist parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitCheckAccountExist parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitCheckAccountExist parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitCheckAccountExist parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestLKitCheckAccountExist parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLKitCheckAccountExist parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLKitCheckAccountExist parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitCheckAccountExist parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLKitCheckAccountExist prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.RequestLKitCheckAccountExist, Builder>
        implements LKitPassport.RequestLKitCheckAccountExistOrBuilder {
      // Construct using LKitPassport.RequestLKitCheckAccountExist.newBuilder()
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
        lang_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.RequestLKitCheckAccountExist getDefaultInstanceForType() {
        return LKitPassport.RequestLKitCheckAccountExist.getDefaultInstance();
      }

      public LKitPassport.RequestLKitCheckAccountExist build() {
        LKitPassport.RequestLKitCheckAccountExist result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.RequestLKitCheckAccountExist buildPartial() {
        LKitPassport.RequestLKitCheckAccountExist result = new LKitPassport.RequestLKitCheckAccountExist(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lang_ = lang_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.phone_ = phone_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.RequestLKitCheckAccountExist other) {
        if (other == LKitPassport.RequestLKitCheckAccountExist.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLang()) {
          bitField0_ |= 0x00000002;
          lang_ = other.lang_;
          
        }
        if (other.hasPhone()) {
          bitField0_ |= 0x00000004;
          phone_ = other.phone_;
          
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
        LKitPassport.RequestLKitCheckAccountExist parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.RequestLKitCheckAccountExist) e.getUnfinishedMessage();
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

      // optional string lang = 2;
      private Object lang_ = "";
      public boolean hasLang() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLang() {
        Object ref = lang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lang_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
      public Builder clearLang() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lang_ = getDefaultInstance().getLang();
        
        return this;
      }
      public Builder setLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }

      // optional string phone = 3;
      private Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPhone() {
        Object ref = phone_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            phone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPhoneBytes() {
        Object ref = phone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          phone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPhone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000004);
        phone_ = getDefaultInstance().getPhone();
        
        return this;
      }
      public Builder setPhoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestLKitCheckAccountExist(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseLKitCheckAccountExistOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .Prompt prompt = 2;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();
  }
  public static final class ResponseLKitCheckAccountExist extends
      GeneratedMessageLite
      implements ResponseLKitCheckAccountExistOrBuilder {
    // Use ResponseLKitCheckAccountExist.newBuilder() to construct.
    private ResponseLKitCheckAccountExist(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLKitCheckAccountExist(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLKitCheckAccountExist defaultInstance;
    public static ResponseLKitCheckAccountExist getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLKitCheckAccountExist getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseLKitCheckAccountExist(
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
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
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
    public static Parser<ResponseLKitCheckAccountExist> PARSER =
        new AbstractParser<ResponseLKitCheckAccountExist>() {
      public ResponseLKitCheckAccountExist parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLKitCheckAccountExist(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLKitCheckAccountExist> getParserForType() {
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

    // optional .Prompt prompt = 2;
    public static final int PROMPT_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    private void initFields() {
      rcode_ = 0;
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
        output.writeMessage(2, prompt_);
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
          .computeMessageSize(2, prompt_);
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

    public static ResponseLKitCheckAccountExist parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitCheckAccountExist parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitCheckAccountExist parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitCheckAccountExist parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitCheckAccountExist parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitCheckAccountExist parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLKitCheckAccountExist parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLKitCheckAccountExist parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLKitCheckAccountExist parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitCheckAccountExist parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLKitCheckAccountExist prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.ResponseLKitCheckAccountExist, Builder>
        implements LKitPassport.ResponseLKitCheckAccountExistOrBuilder {
      // Construct using LKitPassport.ResponseLKitCheckAccountExist.newBuilder()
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
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.ResponseLKitCheckAccountExist getDefaultInstanceForType() {
        return LKitPassport.ResponseLKitCheckAccountExist.getDefaultInstance();
      }

      public LKitPassport.ResponseLKitCheckAccountExist build() {
        LKitPassport.ResponseLKitCheckAccountExist result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.ResponseLKitCheckAccountExist buildPartial() {
        LKitPassport.ResponseLKitCheckAccountExist result = new LKitPassport.ResponseLKitCheckAccountExist(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.ResponseLKitCheckAccountExist other) {
        if (other == LKitPassport.ResponseLKitCheckAccountExist.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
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
        LKitPassport.ResponseLKitCheckAccountExist parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.ResponseLKitCheckAccountExist) e.getUnfinishedMessage();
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

      // optional .Prompt prompt = 2;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }

    static {
      defaultInstance = new ResponseLKitCheckAccountExist(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestLKitLoginOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string lang = 2;
    boolean hasLang();
    String getLang();
    ByteString getLangBytes();

    // optional string phone = 3;
    boolean hasPhone();
    String getPhone();
    ByteString getPhoneBytes();

    // optional string code = 4;
    boolean hasCode();
    String getCode();
    ByteString getCodeBytes();

    // optional string smId = 5;
    boolean hasSmId();
    String getSmId();
    ByteString getSmIdBytes();

    // optional int32 platform = 6;
    boolean hasPlatform();
    int getPlatform();

    // optional int32 network = 7;
    boolean hasNetwork();
    int getNetwork();

    // optional .StructLKitBindPlatform bindPlatform = 8;
    boolean hasBindPlatform();
    StructLKitBindPlatform getBindPlatform();
  }
  public static final class RequestLKitLogin extends
      GeneratedMessageLite
      implements RequestLKitLoginOrBuilder {
    // Use RequestLKitLogin.newBuilder() to construct.
    private RequestLKitLogin(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestLKitLogin(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestLKitLogin defaultInstance;
    public static RequestLKitLogin getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLKitLogin getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestLKitLogin(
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
              lang_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              phone_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              code_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              smId_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              platform_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              network_ = input.readInt32();
              break;
            }
            case 66: {
              StructLKitBindPlatform.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = bindPlatform_.toBuilder();
              }
              bindPlatform_ = input.readMessage(StructLKitBindPlatform.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bindPlatform_);
                bindPlatform_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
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
    public static Parser<RequestLKitLogin> PARSER =
        new AbstractParser<RequestLKitLogin>() {
      public RequestLKitLogin parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLKitLogin(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLKitLogin> getParserForType() {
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

    // optional string lang = 2;
    public static final int LANG_FIELD_NUMBER = 2;
    private Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string phone = 3;
    public static final int PHONE_FIELD_NUMBER = 3;
    private Object phone_;
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPhone() {
      Object ref = phone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phone_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPhoneBytes() {
      Object ref = phone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        phone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string code = 4;
    public static final int CODE_FIELD_NUMBER = 4;
    private Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getCode() {
      Object ref = code_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCodeBytes() {
      Object ref = code_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        code_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string smId = 5;
    public static final int SMID_FIELD_NUMBER = 5;
    private Object smId_;
    public boolean hasSmId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getSmId() {
      Object ref = smId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          smId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSmIdBytes() {
      Object ref = smId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        smId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 platform = 6;
    public static final int PLATFORM_FIELD_NUMBER = 6;
    private int platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getPlatform() {
      return platform_;
    }

    // optional int32 network = 7;
    public static final int NETWORK_FIELD_NUMBER = 7;
    private int network_;
    public boolean hasNetwork() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getNetwork() {
      return network_;
    }

    // optional .StructLKitBindPlatform bindPlatform = 8;
    public static final int BINDPLATFORM_FIELD_NUMBER = 8;
    private StructLKitBindPlatform bindPlatform_;
    public boolean hasBindPlatform() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public StructLKitBindPlatform getBindPlatform() {
      return bindPlatform_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      lang_ = "";
      phone_ = "";
      code_ = "";
      smId_ = "";
      platform_ = 0;
      network_ = 0;
      bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();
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
        output.writeBytes(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSmIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, platform_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, network_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, bindPlatform_);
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
          .computeBytesSize(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getSmIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, platform_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, network_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeMessageSize(8, bindPlatform_);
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

    public static RequestLKitLogin parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitLogin parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitLogin parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitLogin parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitLogin parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitLogin parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestLKitLogin parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLKitLogin parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLKitLogin parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitLogin parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLKitLogin prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.RequestLKitLogin, Builder>
        implements LKitPassport.RequestLKitLoginOrBuilder {
      // Construct using LKitPassport.RequestLKitLogin.newBuilder()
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
        lang_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        smId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        platform_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        network_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.RequestLKitLogin getDefaultInstanceForType() {
        return LKitPassport.RequestLKitLogin.getDefaultInstance();
      }

      public LKitPassport.RequestLKitLogin build() {
        LKitPassport.RequestLKitLogin result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.RequestLKitLogin buildPartial() {
        LKitPassport.RequestLKitLogin result = new LKitPassport.RequestLKitLogin(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lang_ = lang_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.phone_ = phone_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.smId_ = smId_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.network_ = network_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.bindPlatform_ = bindPlatform_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.RequestLKitLogin other) {
        if (other == LKitPassport.RequestLKitLogin.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLang()) {
          bitField0_ |= 0x00000002;
          lang_ = other.lang_;
          
        }
        if (other.hasPhone()) {
          bitField0_ |= 0x00000004;
          phone_ = other.phone_;
          
        }
        if (other.hasCode()) {
          bitField0_ |= 0x00000008;
          code_ = other.code_;
          
        }
        if (other.hasSmId()) {
          bitField0_ |= 0x00000010;
          smId_ = other.smId_;
          
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasNetwork()) {
          setNetwork(other.getNetwork());
        }
        if (other.hasBindPlatform()) {
          mergeBindPlatform(other.getBindPlatform());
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
        LKitPassport.RequestLKitLogin parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.RequestLKitLogin) e.getUnfinishedMessage();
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

      // optional string lang = 2;
      private Object lang_ = "";
      public boolean hasLang() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLang() {
        Object ref = lang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lang_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
      public Builder clearLang() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lang_ = getDefaultInstance().getLang();
        
        return this;
      }
      public Builder setLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }

      // optional string phone = 3;
      private Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPhone() {
        Object ref = phone_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            phone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPhoneBytes() {
        Object ref = phone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          phone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPhone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000004);
        phone_ = getDefaultInstance().getPhone();
        
        return this;
      }
      public Builder setPhoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }

      // optional string code = 4;
      private Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          code_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        code_ = value;
        
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        code_ = getDefaultInstance().getCode();
        
        return this;
      }
      public Builder setCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        code_ = value;
        
        return this;
      }

      // optional string smId = 5;
      private Object smId_ = "";
      public boolean hasSmId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getSmId() {
        Object ref = smId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            smId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSmIdBytes() {
        Object ref = smId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          smId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSmId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        smId_ = value;
        
        return this;
      }
      public Builder clearSmId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        smId_ = getDefaultInstance().getSmId();
        
        return this;
      }
      public Builder setSmIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        smId_ = value;
        
        return this;
      }

      // optional int32 platform = 6;
      private int platform_ ;
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getPlatform() {
        return platform_;
      }
      public Builder setPlatform(int value) {
        bitField0_ |= 0x00000020;
        platform_ = value;
        
        return this;
      }
      public Builder clearPlatform() {
        bitField0_ = (bitField0_ & ~0x00000020);
        platform_ = 0;
        
        return this;
      }

      // optional int32 network = 7;
      private int network_ ;
      public boolean hasNetwork() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getNetwork() {
        return network_;
      }
      public Builder setNetwork(int value) {
        bitField0_ |= 0x00000040;
        network_ = value;
        
        return this;
      }
      public Builder clearNetwork() {
        bitField0_ = (bitField0_ & ~0x00000040);
        network_ = 0;
        
        return this;
      }

      // optional .StructLKitBindPlatform bindPlatform = 8;
      private StructLKitBindPlatform bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();
      public boolean hasBindPlatform() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public StructLKitBindPlatform getBindPlatform() {
        return bindPlatform_;
      }
      public Builder setBindPlatform(StructLKitBindPlatform value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bindPlatform_ = value;

        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder setBindPlatform(
          StructLKitBindPlatform.Builder builderForValue) {
        bindPlatform_ = builderForValue.build();

        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder mergeBindPlatform(StructLKitBindPlatform value) {
        if (((bitField0_ & 0x00000080) == 0x00000080) &&
            bindPlatform_ != StructLKitBindPlatform.getDefaultInstance()) {
          bindPlatform_ =
            StructLKitBindPlatform.newBuilder(bindPlatform_).mergeFrom(value).buildPartial();
        } else {
          bindPlatform_ = value;
        }

        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder clearBindPlatform() {
        bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
    }

    static {
      defaultInstance = new RequestLKitLogin(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseLKitLoginOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .Prompt prompt = 2;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();

    // optional string sessionKey = 3;
    boolean hasSessionKey();
    String getSessionKey();
    ByteString getSessionKeyBytes();

    // optional int64 lizhiId = 4;
    boolean hasLizhiId();
    long getLizhiId();
  }
  public static final class ResponseLKitLogin extends
      GeneratedMessageLite
      implements ResponseLKitLoginOrBuilder {
    // Use ResponseLKitLogin.newBuilder() to construct.
    private ResponseLKitLogin(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLKitLogin(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLKitLogin defaultInstance;
    public static ResponseLKitLogin getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLKitLogin getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseLKitLogin(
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
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              sessionKey_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              lizhiId_ = input.readInt64();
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
    public static Parser<ResponseLKitLogin> PARSER =
        new AbstractParser<ResponseLKitLogin>() {
      public ResponseLKitLogin parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLKitLogin(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLKitLogin> getParserForType() {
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

    // optional .Prompt prompt = 2;
    public static final int PROMPT_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    // optional string sessionKey = 3;
    public static final int SESSIONKEY_FIELD_NUMBER = 3;
    private Object sessionKey_;
    public boolean hasSessionKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSessionKey() {
      Object ref = sessionKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sessionKey_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSessionKeyBytes() {
      Object ref = sessionKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sessionKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 lizhiId = 4;
    public static final int LIZHIID_FIELD_NUMBER = 4;
    private long lizhiId_;
    public boolean hasLizhiId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getLizhiId() {
      return lizhiId_;
    }

    private void initFields() {
      rcode_ = 0;
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      sessionKey_ = "";
      lizhiId_ = 0L;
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
        output.writeMessage(2, prompt_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSessionKeyBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, lizhiId_);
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
          .computeMessageSize(2, prompt_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getSessionKeyBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, lizhiId_);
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

    public static ResponseLKitLogin parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitLogin parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitLogin parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitLogin parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitLogin parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitLogin parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLKitLogin parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLKitLogin parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLKitLogin parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitLogin parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLKitLogin prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.ResponseLKitLogin, Builder>
        implements LKitPassport.ResponseLKitLoginOrBuilder {
      // Construct using LKitPassport.ResponseLKitLogin.newBuilder()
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
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        sessionKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        lizhiId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.ResponseLKitLogin getDefaultInstanceForType() {
        return LKitPassport.ResponseLKitLogin.getDefaultInstance();
      }

      public LKitPassport.ResponseLKitLogin build() {
        LKitPassport.ResponseLKitLogin result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.ResponseLKitLogin buildPartial() {
        LKitPassport.ResponseLKitLogin result = new LKitPassport.ResponseLKitLogin(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.prompt_ = prompt_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.sessionKey_ = sessionKey_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lizhiId_ = lizhiId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.ResponseLKitLogin other) {
        if (other == LKitPassport.ResponseLKitLogin.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        if (other.hasSessionKey()) {
          bitField0_ |= 0x00000004;
          sessionKey_ = other.sessionKey_;
          
        }
        if (other.hasLizhiId()) {
          setLizhiId(other.getLizhiId());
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
        LKitPassport.ResponseLKitLogin parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.ResponseLKitLogin) e.getUnfinishedMessage();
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

      // optional .Prompt prompt = 2;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional string sessionKey = 3;
      private Object sessionKey_ = "";
      public boolean hasSessionKey() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getSessionKey() {
        Object ref = sessionKey_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            sessionKey_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSessionKeyBytes() {
        Object ref = sessionKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sessionKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSessionKey(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sessionKey_ = value;
        
        return this;
      }
      public Builder clearSessionKey() {
        bitField0_ = (bitField0_ & ~0x00000004);
        sessionKey_ = getDefaultInstance().getSessionKey();
        
        return this;
      }
      public Builder setSessionKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sessionKey_ = value;
        
        return this;
      }

      // optional int64 lizhiId = 4;
      private long lizhiId_ ;
      public boolean hasLizhiId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getLizhiId() {
        return lizhiId_;
      }
      public Builder setLizhiId(long value) {
        bitField0_ |= 0x00000008;
        lizhiId_ = value;
        
        return this;
      }
      public Builder clearLizhiId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lizhiId_ = 0L;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseLKitLogin(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestLKitPhoneCodeSendOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string lang = 2;
    boolean hasLang();
    String getLang();
    ByteString getLangBytes();

    // optional string phone = 3;
    boolean hasPhone();
    String getPhone();
    ByteString getPhoneBytes();

    // optional string extra = 4;
    boolean hasExtra();
    String getExtra();
    ByteString getExtraBytes();

    // optional string sign = 5;
    boolean hasSign();
    String getSign();
    ByteString getSignBytes();
  }
  public static final class RequestLKitPhoneCodeSend extends
      GeneratedMessageLite
      implements RequestLKitPhoneCodeSendOrBuilder {
    // Use RequestLKitPhoneCodeSend.newBuilder() to construct.
    private RequestLKitPhoneCodeSend(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestLKitPhoneCodeSend(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestLKitPhoneCodeSend defaultInstance;
    public static RequestLKitPhoneCodeSend getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLKitPhoneCodeSend getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestLKitPhoneCodeSend(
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
              lang_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              phone_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              extra_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              sign_ = bs;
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
    public static Parser<RequestLKitPhoneCodeSend> PARSER =
        new AbstractParser<RequestLKitPhoneCodeSend>() {
      public RequestLKitPhoneCodeSend parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLKitPhoneCodeSend(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLKitPhoneCodeSend> getParserForType() {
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

    // optional string lang = 2;
    public static final int LANG_FIELD_NUMBER = 2;
    private Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string phone = 3;
    public static final int PHONE_FIELD_NUMBER = 3;
    private Object phone_;
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPhone() {
      Object ref = phone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phone_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPhoneBytes() {
      Object ref = phone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        phone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string extra = 4;
    public static final int EXTRA_FIELD_NUMBER = 4;
    private Object extra_;
    public boolean hasExtra() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getExtra() {
      Object ref = extra_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extra_ = s;
        }
        return s;
      }
    }
    public ByteString
        getExtraBytes() {
      Object ref = extra_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        extra_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string sign = 5;
    public static final int SIGN_FIELD_NUMBER = 5;
    private Object sign_;
    public boolean hasSign() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getSign() {
      Object ref = sign_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sign_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSignBytes() {
      Object ref = sign_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sign_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      lang_ = "";
      phone_ = "";
      extra_ = "";
      sign_ = "";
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
        output.writeBytes(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getExtraBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSignBytes());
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
          .computeBytesSize(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getExtraBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getSignBytes());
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

    public static RequestLKitPhoneCodeSend parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitPhoneCodeSend parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitPhoneCodeSend parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitPhoneCodeSend parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitPhoneCodeSend parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitPhoneCodeSend parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestLKitPhoneCodeSend parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLKitPhoneCodeSend parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLKitPhoneCodeSend parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitPhoneCodeSend parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLKitPhoneCodeSend prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.RequestLKitPhoneCodeSend, Builder>
        implements LKitPassport.RequestLKitPhoneCodeSendOrBuilder {
      // Construct using LKitPassport.RequestLKitPhoneCodeSend.newBuilder()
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
        lang_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        extra_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        sign_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.RequestLKitPhoneCodeSend getDefaultInstanceForType() {
        return LKitPassport.RequestLKitPhoneCodeSend.getDefaultInstance();
      }

      public LKitPassport.RequestLKitPhoneCodeSend build() {
        LKitPassport.RequestLKitPhoneCodeSend result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.RequestLKitPhoneCodeSend buildPartial() {
        LKitPassport.RequestLKitPhoneCodeSend result = new LKitPassport.RequestLKitPhoneCodeSend(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lang_ = lang_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.phone_ = phone_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.extra_ = extra_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.sign_ = sign_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.RequestLKitPhoneCodeSend other) {
        if (other == LKitPassport.RequestLKitPhoneCodeSend.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLang()) {
          bitField0_ |= 0x00000002;
          lang_ = other.lang_;
          
        }
        if (other.hasPhone()) {
          bitField0_ |= 0x00000004;
          phone_ = other.phone_;
          
        }
        if (other.hasExtra()) {
          bitField0_ |= 0x00000008;
          extra_ = other.extra_;
          
        }
        if (other.hasSign()) {
          bitField0_ |= 0x00000010;
          sign_ = other.sign_;
          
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
        LKitPassport.RequestLKitPhoneCodeSend parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.RequestLKitPhoneCodeSend) e.getUnfinishedMessage();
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

      // optional string lang = 2;
      private Object lang_ = "";
      public boolean hasLang() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLang() {
        Object ref = lang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lang_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
      public Builder clearLang() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lang_ = getDefaultInstance().getLang();
        
        return this;
      }
      public Builder setLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }

      // optional string phone = 3;
      private Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPhone() {
        Object ref = phone_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            phone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPhoneBytes() {
        Object ref = phone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          phone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPhone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000004);
        phone_ = getDefaultInstance().getPhone();
        
        return this;
      }
      public Builder setPhoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }

      // optional string extra = 4;
      private Object extra_ = "";
      public boolean hasExtra() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getExtra() {
        Object ref = extra_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            extra_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getExtraBytes() {
        Object ref = extra_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          extra_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setExtra(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        extra_ = value;
        
        return this;
      }
      public Builder clearExtra() {
        bitField0_ = (bitField0_ & ~0x00000008);
        extra_ = getDefaultInstance().getExtra();
        
        return this;
      }
      public Builder setExtraBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        extra_ = value;
        
        return this;
      }

      // optional string sign = 5;
      private Object sign_ = "";
      public boolean hasSign() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getSign() {
        Object ref = sign_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            sign_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSignBytes() {
        Object ref = sign_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sign_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSign(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        sign_ = value;
        
        return this;
      }
      public Builder clearSign() {
        bitField0_ = (bitField0_ & ~0x00000010);
        sign_ = getDefaultInstance().getSign();
        
        return this;
      }
      public Builder setSignBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        sign_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestLKitPhoneCodeSend(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseLKitPhoneCodeSendOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .Prompt prompt = 2;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();
  }
  public static final class ResponseLKitPhoneCodeSend extends
      GeneratedMessageLite
      implements ResponseLKitPhoneCodeSendOrBuilder {
    // Use ResponseLKitPhoneCodeSend.newBuilder() to construct.
    private ResponseLKitPhoneCodeSend(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLKitPhoneCodeSend(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLKitPhoneCodeSend defaultInstance;
    public static ResponseLKitPhoneCodeSend getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLKitPhoneCodeSend getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseLKitPhoneCodeSend(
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
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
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
    public static Parser<ResponseLKitPhoneCodeSend> PARSER =
        new AbstractParser<ResponseLKitPhoneCodeSend>() {
      public ResponseLKitPhoneCodeSend parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLKitPhoneCodeSend(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLKitPhoneCodeSend> getParserForType() {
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

    // optional .Prompt prompt = 2;
    public static final int PROMPT_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    private void initFields() {
      rcode_ = 0;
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
        output.writeMessage(2, prompt_);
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
          .computeMessageSize(2, prompt_);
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

    public static ResponseLKitPhoneCodeSend parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLKitPhoneCodeSend parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLKitPhoneCodeSend parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitPhoneCodeSend parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLKitPhoneCodeSend prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.ResponseLKitPhoneCodeSend, Builder>
        implements LKitPassport.ResponseLKitPhoneCodeSendOrBuilder {
      // Construct using LKitPassport.ResponseLKitPhoneCodeSend.newBuilder()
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
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.ResponseLKitPhoneCodeSend getDefaultInstanceForType() {
        return LKitPassport.ResponseLKitPhoneCodeSend.getDefaultInstance();
      }

      public LKitPassport.ResponseLKitPhoneCodeSend build() {
        LKitPassport.ResponseLKitPhoneCodeSend result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.ResponseLKitPhoneCodeSend buildPartial() {
        LKitPassport.ResponseLKitPhoneCodeSend result = new LKitPassport.ResponseLKitPhoneCodeSend(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.ResponseLKitPhoneCodeSend other) {
        if (other == LKitPassport.ResponseLKitPhoneCodeSend.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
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
        LKitPassport.ResponseLKitPhoneCodeSend parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.ResponseLKitPhoneCodeSend) e.getUnfinishedMessage();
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

      // optional .Prompt prompt = 2;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }

    static {
      defaultInstance = new ResponseLKitPhoneCodeSend(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestLKitPhoneCountryCodeOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string lang = 2;
    boolean hasLang();
    String getLang();
    ByteString getLangBytes();
  }
  public static final class RequestLKitPhoneCountryCode extends
      GeneratedMessageLite
      implements RequestLKitPhoneCountryCodeOrBuilder {
    // Use RequestLKitPhoneCountryCode.newBuilder() to construct.
    private RequestLKitPhoneCountryCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestLKitPhoneCountryCode(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestLKitPhoneCountryCode defaultInstance;
    public static RequestLKitPhoneCountryCode getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLKitPhoneCountryCode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestLKitPhoneCountryCode(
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
              lang_ = bs;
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
    public static Parser<RequestLKitPhoneCountryCode> PARSER =
        new AbstractParser<RequestLKitPhoneCountryCode>() {
      public RequestLKitPhoneCountryCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLKitPhoneCountryCode(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLKitPhoneCountryCode> getParserForType() {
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

    // optional string lang = 2;
    public static final int LANG_FIELD_NUMBER = 2;
    private Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      lang_ = "";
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
        output.writeBytes(2, getLangBytes());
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
          .computeBytesSize(2, getLangBytes());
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

    public static RequestLKitPhoneCountryCode parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitPhoneCountryCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitPhoneCountryCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitPhoneCountryCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitPhoneCountryCode parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitPhoneCountryCode parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestLKitPhoneCountryCode parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLKitPhoneCountryCode parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLKitPhoneCountryCode parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitPhoneCountryCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLKitPhoneCountryCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.RequestLKitPhoneCountryCode, Builder>
        implements LKitPassport.RequestLKitPhoneCountryCodeOrBuilder {
      // Construct using LKitPassport.RequestLKitPhoneCountryCode.newBuilder()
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
        lang_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.RequestLKitPhoneCountryCode getDefaultInstanceForType() {
        return LKitPassport.RequestLKitPhoneCountryCode.getDefaultInstance();
      }

      public LKitPassport.RequestLKitPhoneCountryCode build() {
        LKitPassport.RequestLKitPhoneCountryCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.RequestLKitPhoneCountryCode buildPartial() {
        LKitPassport.RequestLKitPhoneCountryCode result = new LKitPassport.RequestLKitPhoneCountryCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lang_ = lang_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.RequestLKitPhoneCountryCode other) {
        if (other == LKitPassport.RequestLKitPhoneCountryCode.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLang()) {
          bitField0_ |= 0x00000002;
          lang_ = other.lang_;
          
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
        LKitPassport.RequestLKitPhoneCountryCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.RequestLKitPhoneCountryCode) e.getUnfinishedMessage();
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

      // optional string lang = 2;
      private Object lang_ = "";
      public boolean hasLang() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLang() {
        Object ref = lang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lang_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
      public Builder clearLang() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lang_ = getDefaultInstance().getLang();
        
        return this;
      }
      public Builder setLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestLKitPhoneCountryCode(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseLKitPhoneCountryCodeOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // repeated .StructLKitCountryCode countryCodes = 2;
    List<StructLKitCountryCode> getCountryCodesList();
    StructLKitCountryCode getCountryCodes(int index);
    int getCountryCodesCount();
  }
  public static final class ResponseLKitPhoneCountryCode extends
      GeneratedMessageLite
      implements ResponseLKitPhoneCountryCodeOrBuilder {
    // Use ResponseLKitPhoneCountryCode.newBuilder() to construct.
    private ResponseLKitPhoneCountryCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLKitPhoneCountryCode(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLKitPhoneCountryCode defaultInstance;
    public static ResponseLKitPhoneCountryCode getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLKitPhoneCountryCode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseLKitPhoneCountryCode(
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
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                countryCodes_ = new ArrayList<StructLKitCountryCode>();
                mutable_bitField0_ |= 0x00000002;
              }
              countryCodes_.add(input.readMessage(StructLKitCountryCode.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          countryCodes_ = Collections.unmodifiableList(countryCodes_);
        }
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
    public static Parser<ResponseLKitPhoneCountryCode> PARSER =
        new AbstractParser<ResponseLKitPhoneCountryCode>() {
      public ResponseLKitPhoneCountryCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLKitPhoneCountryCode(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLKitPhoneCountryCode> getParserForType() {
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

    // repeated .StructLKitCountryCode countryCodes = 2;
    public static final int COUNTRYCODES_FIELD_NUMBER = 2;
    private List<StructLKitCountryCode> countryCodes_;
    public List<StructLKitCountryCode> getCountryCodesList() {
      return countryCodes_;
    }
    public List<? extends StructLKitCountryCodeOrBuilder> 
        getCountryCodesOrBuilderList() {
      return countryCodes_;
    }
    public int getCountryCodesCount() {
      return countryCodes_.size();
    }
    public StructLKitCountryCode getCountryCodes(int index) {
      return countryCodes_.get(index);
    }
    public StructLKitCountryCodeOrBuilder getCountryCodesOrBuilder(
        int index) {
      return countryCodes_.get(index);
    }

    private void initFields() {
      rcode_ = 0;
      countryCodes_ = Collections.emptyList();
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
      for (int i = 0; i < countryCodes_.size(); i++) {
        output.writeMessage(2, countryCodes_.get(i));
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
      for (int i = 0; i < countryCodes_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, countryCodes_.get(i));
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

    public static ResponseLKitPhoneCountryCode parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLKitPhoneCountryCode parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLKitPhoneCountryCode parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitPhoneCountryCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLKitPhoneCountryCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.ResponseLKitPhoneCountryCode, Builder>
        implements LKitPassport.ResponseLKitPhoneCountryCodeOrBuilder {
      // Construct using LKitPassport.ResponseLKitPhoneCountryCode.newBuilder()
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
        countryCodes_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.ResponseLKitPhoneCountryCode getDefaultInstanceForType() {
        return LKitPassport.ResponseLKitPhoneCountryCode.getDefaultInstance();
      }

      public LKitPassport.ResponseLKitPhoneCountryCode build() {
        LKitPassport.ResponseLKitPhoneCountryCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.ResponseLKitPhoneCountryCode buildPartial() {
        LKitPassport.ResponseLKitPhoneCountryCode result = new LKitPassport.ResponseLKitPhoneCountryCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          countryCodes_ = Collections.unmodifiableList(countryCodes_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.countryCodes_ = countryCodes_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.ResponseLKitPhoneCountryCode other) {
        if (other == LKitPassport.ResponseLKitPhoneCountryCode.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (!other.countryCodes_.isEmpty()) {
          if (countryCodes_.isEmpty()) {
            countryCodes_ = other.countryCodes_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureCountryCodesIsMutable();
            countryCodes_.addAll(other.countryCodes_);
          }
          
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
        LKitPassport.ResponseLKitPhoneCountryCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.ResponseLKitPhoneCountryCode) e.getUnfinishedMessage();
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

      // repeated .StructLKitCountryCode countryCodes = 2;
      private List<StructLKitCountryCode> countryCodes_ =
        Collections.emptyList();
      private void ensureCountryCodesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          countryCodes_ = new ArrayList<StructLKitCountryCode>(countryCodes_);
          bitField0_ |= 0x00000002;
         }
      }

      public List<StructLKitCountryCode> getCountryCodesList() {
        return Collections.unmodifiableList(countryCodes_);
      }
      public int getCountryCodesCount() {
        return countryCodes_.size();
      }
      public StructLKitCountryCode getCountryCodes(int index) {
        return countryCodes_.get(index);
      }
      public Builder setCountryCodes(
          int index, StructLKitCountryCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCountryCodesIsMutable();
        countryCodes_.set(index, value);

        return this;
      }
      public Builder setCountryCodes(
          int index, StructLKitCountryCode.Builder builderForValue) {
        ensureCountryCodesIsMutable();
        countryCodes_.set(index, builderForValue.build());

        return this;
      }
      public Builder addCountryCodes(StructLKitCountryCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCountryCodesIsMutable();
        countryCodes_.add(value);

        return this;
      }
      public Builder addCountryCodes(
          int index, StructLKitCountryCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCountryCodesIsMutable();
        countryCodes_.add(index, value);

        return this;
      }
      public Builder addCountryCodes(
          StructLKitCountryCode.Builder builderForValue) {
        ensureCountryCodesIsMutable();
        countryCodes_.add(builderForValue.build());

        return this;
      }
      public Builder addCountryCodes(
          int index, StructLKitCountryCode.Builder builderForValue) {
        ensureCountryCodesIsMutable();
        countryCodes_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllCountryCodes(
          Iterable<? extends StructLKitCountryCode> values) {
        ensureCountryCodesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, countryCodes_);

        return this;
      }
      public Builder clearCountryCodes() {
        countryCodes_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      public Builder removeCountryCodes(int index) {
        ensureCountryCodesIsMutable();
        countryCodes_.remove(index);

        return this;
      }
    }

    static {
      defaultInstance = new ResponseLKitPhoneCountryCode(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestLKitRegisterOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string lang = 2;
    boolean hasLang();
    String getLang();
    ByteString getLangBytes();

    // optional string phone = 3;
    boolean hasPhone();
    String getPhone();
    ByteString getPhoneBytes();

    // optional string code = 4;
    boolean hasCode();
    String getCode();
    ByteString getCodeBytes();

    // optional string name = 5;
    boolean hasName();
    String getName();
    ByteString getNameBytes();

    // optional string country = 6;
    boolean hasCountry();
    String getCountry();
    ByteString getCountryBytes();

    // optional string provice = 7;
    boolean hasProvice();
    String getProvice();
    ByteString getProviceBytes();

    // optional string city = 8;
    boolean hasCity();
    String getCity();
    ByteString getCityBytes();

    // optional int32 gender = 9;
    boolean hasGender();
    int getGender();

    // optional int64 birthday = 10;
    boolean hasBirthday();
    long getBirthday();

    // optional bytes portrait = 11;
    boolean hasPortrait();
    ByteString getPortrait();

    // optional string smId = 12;
    boolean hasSmId();
    String getSmId();
    ByteString getSmIdBytes();

    // optional int32 platform = 13;
    boolean hasPlatform();
    int getPlatform();

    // optional int32 network = 14;
    boolean hasNetwork();
    int getNetwork();

    // optional .StructLKitBindPlatform bindPlatform = 15;
    boolean hasBindPlatform();
    StructLKitBindPlatform getBindPlatform();
  }
  public static final class RequestLKitRegister extends
      GeneratedMessageLite
      implements RequestLKitRegisterOrBuilder {
    // Use RequestLKitRegister.newBuilder() to construct.
    private RequestLKitRegister(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestLKitRegister(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestLKitRegister defaultInstance;
    public static RequestLKitRegister getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLKitRegister getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestLKitRegister(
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
              lang_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              phone_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              code_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              name_ = bs;
              break;
            }
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              country_ = bs;
              break;
            }
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              provice_ = bs;
              break;
            }
            case 66: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              city_ = bs;
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              gender_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              birthday_ = input.readInt64();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              portrait_ = input.readBytes();
              break;
            }
            case 98: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              smId_ = bs;
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              platform_ = input.readInt32();
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              network_ = input.readInt32();
              break;
            }
            case 122: {
              StructLKitBindPlatform.Builder subBuilder = null;
              if (((bitField0_ & 0x00004000) == 0x00004000)) {
                subBuilder = bindPlatform_.toBuilder();
              }
              bindPlatform_ = input.readMessage(StructLKitBindPlatform.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bindPlatform_);
                bindPlatform_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00004000;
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
    public static Parser<RequestLKitRegister> PARSER =
        new AbstractParser<RequestLKitRegister>() {
      public RequestLKitRegister parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLKitRegister(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLKitRegister> getParserForType() {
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

    // optional string lang = 2;
    public static final int LANG_FIELD_NUMBER = 2;
    private Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string phone = 3;
    public static final int PHONE_FIELD_NUMBER = 3;
    private Object phone_;
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPhone() {
      Object ref = phone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phone_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPhoneBytes() {
      Object ref = phone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        phone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string code = 4;
    public static final int CODE_FIELD_NUMBER = 4;
    private Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getCode() {
      Object ref = code_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCodeBytes() {
      Object ref = code_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        code_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string name = 5;
    public static final int NAME_FIELD_NUMBER = 5;
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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

    // optional string country = 6;
    public static final int COUNTRY_FIELD_NUMBER = 6;
    private Object country_;
    public boolean hasCountry() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getCountry() {
      Object ref = country_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          country_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCountryBytes() {
      Object ref = country_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        country_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string provice = 7;
    public static final int PROVICE_FIELD_NUMBER = 7;
    private Object provice_;
    public boolean hasProvice() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getProvice() {
      Object ref = provice_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          provice_ = s;
        }
        return s;
      }
    }
    public ByteString
        getProviceBytes() {
      Object ref = provice_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        provice_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string city = 8;
    public static final int CITY_FIELD_NUMBER = 8;
    private Object city_;
    public boolean hasCity() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getCity() {
      Object ref = city_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          city_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCityBytes() {
      Object ref = city_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        city_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 gender = 9;
    public static final int GENDER_FIELD_NUMBER = 9;
    private int gender_;
    public boolean hasGender() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getGender() {
      return gender_;
    }

    // optional int64 birthday = 10;
    public static final int BIRTHDAY_FIELD_NUMBER = 10;
    private long birthday_;
    public boolean hasBirthday() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getBirthday() {
      return birthday_;
    }

    // optional bytes portrait = 11;
    public static final int PORTRAIT_FIELD_NUMBER = 11;
    private ByteString portrait_;
    public boolean hasPortrait() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public ByteString getPortrait() {
      return portrait_;
    }

    // optional string smId = 12;
    public static final int SMID_FIELD_NUMBER = 12;
    private Object smId_;
    public boolean hasSmId() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getSmId() {
      Object ref = smId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          smId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSmIdBytes() {
      Object ref = smId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        smId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 platform = 13;
    public static final int PLATFORM_FIELD_NUMBER = 13;
    private int platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public int getPlatform() {
      return platform_;
    }

    // optional int32 network = 14;
    public static final int NETWORK_FIELD_NUMBER = 14;
    private int network_;
    public boolean hasNetwork() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getNetwork() {
      return network_;
    }

    // optional .StructLKitBindPlatform bindPlatform = 15;
    public static final int BINDPLATFORM_FIELD_NUMBER = 15;
    private StructLKitBindPlatform bindPlatform_;
    public boolean hasBindPlatform() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public StructLKitBindPlatform getBindPlatform() {
      return bindPlatform_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      lang_ = "";
      phone_ = "";
      code_ = "";
      name_ = "";
      country_ = "";
      provice_ = "";
      city_ = "";
      gender_ = 0;
      birthday_ = 0L;
      portrait_ = ByteString.EMPTY;
      smId_ = "";
      platform_ = 0;
      network_ = 0;
      bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();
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
        output.writeBytes(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getCountryBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getProviceBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getCityBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, gender_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt64(10, birthday_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, portrait_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getSmIdBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, platform_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, network_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeMessage(15, bindPlatform_);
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
          .computeBytesSize(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getCountryBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getProviceBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getCityBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(9, gender_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt64Size(10, birthday_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, portrait_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getSmIdBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeInt32Size(13, platform_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeInt32Size(14, network_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeMessageSize(15, bindPlatform_);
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

    public static RequestLKitRegister parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitRegister parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitRegister parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitRegister parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitRegister parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitRegister parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestLKitRegister parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLKitRegister parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLKitRegister parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitRegister parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLKitRegister prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.RequestLKitRegister, Builder>
        implements LKitPassport.RequestLKitRegisterOrBuilder {
      // Construct using LKitPassport.RequestLKitRegister.newBuilder()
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
        lang_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        country_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        provice_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        city_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        gender_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        birthday_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        portrait_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        smId_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        platform_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        network_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.RequestLKitRegister getDefaultInstanceForType() {
        return LKitPassport.RequestLKitRegister.getDefaultInstance();
      }

      public LKitPassport.RequestLKitRegister build() {
        LKitPassport.RequestLKitRegister result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.RequestLKitRegister buildPartial() {
        LKitPassport.RequestLKitRegister result = new LKitPassport.RequestLKitRegister(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lang_ = lang_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.phone_ = phone_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.country_ = country_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.provice_ = provice_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.city_ = city_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.gender_ = gender_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.birthday_ = birthday_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.portrait_ = portrait_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.smId_ = smId_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.network_ = network_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.bindPlatform_ = bindPlatform_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.RequestLKitRegister other) {
        if (other == LKitPassport.RequestLKitRegister.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLang()) {
          bitField0_ |= 0x00000002;
          lang_ = other.lang_;
          
        }
        if (other.hasPhone()) {
          bitField0_ |= 0x00000004;
          phone_ = other.phone_;
          
        }
        if (other.hasCode()) {
          bitField0_ |= 0x00000008;
          code_ = other.code_;
          
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000010;
          name_ = other.name_;
          
        }
        if (other.hasCountry()) {
          bitField0_ |= 0x00000020;
          country_ = other.country_;
          
        }
        if (other.hasProvice()) {
          bitField0_ |= 0x00000040;
          provice_ = other.provice_;
          
        }
        if (other.hasCity()) {
          bitField0_ |= 0x00000080;
          city_ = other.city_;
          
        }
        if (other.hasGender()) {
          setGender(other.getGender());
        }
        if (other.hasBirthday()) {
          setBirthday(other.getBirthday());
        }
        if (other.hasPortrait()) {
          setPortrait(other.getPortrait());
        }
        if (other.hasSmId()) {
          bitField0_ |= 0x00000800;
          smId_ = other.smId_;
          
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasNetwork()) {
          setNetwork(other.getNetwork());
        }
        if (other.hasBindPlatform()) {
          mergeBindPlatform(other.getBindPlatform());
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
        LKitPassport.RequestLKitRegister parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.RequestLKitRegister) e.getUnfinishedMessage();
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

      // optional string lang = 2;
      private Object lang_ = "";
      public boolean hasLang() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLang() {
        Object ref = lang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lang_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
      public Builder clearLang() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lang_ = getDefaultInstance().getLang();
        
        return this;
      }
      public Builder setLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }

      // optional string phone = 3;
      private Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPhone() {
        Object ref = phone_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            phone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPhoneBytes() {
        Object ref = phone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          phone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPhone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000004);
        phone_ = getDefaultInstance().getPhone();
        
        return this;
      }
      public Builder setPhoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }

      // optional string code = 4;
      private Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          code_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        code_ = value;
        
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        code_ = getDefaultInstance().getCode();
        
        return this;
      }
      public Builder setCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        code_ = value;
        
        return this;
      }

      // optional string name = 5;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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
  bitField0_ |= 0x00000010;
        name_ = value;
        
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000010);
        name_ = getDefaultInstance().getName();
        
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        name_ = value;
        
        return this;
      }

      // optional string country = 6;
      private Object country_ = "";
      public boolean hasCountry() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getCountry() {
        Object ref = country_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            country_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCountryBytes() {
        Object ref = country_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          country_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCountry(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        country_ = value;
        
        return this;
      }
      public Builder clearCountry() {
        bitField0_ = (bitField0_ & ~0x00000020);
        country_ = getDefaultInstance().getCountry();
        
        return this;
      }
      public Builder setCountryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        country_ = value;
        
        return this;
      }

      // optional string provice = 7;
      private Object provice_ = "";
      public boolean hasProvice() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getProvice() {
        Object ref = provice_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            provice_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getProviceBytes() {
        Object ref = provice_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          provice_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setProvice(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        provice_ = value;
        
        return this;
      }
      public Builder clearProvice() {
        bitField0_ = (bitField0_ & ~0x00000040);
        provice_ = getDefaultInstance().getProvice();
        
        return this;
      }
      public Builder setProviceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        provice_ = value;
        
        return this;
      }

      // optional string city = 8;
      private Object city_ = "";
      public boolean hasCity() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getCity() {
        Object ref = city_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            city_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCityBytes() {
        Object ref = city_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          city_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCity(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        city_ = value;
        
        return this;
      }
      public Builder clearCity() {
        bitField0_ = (bitField0_ & ~0x00000080);
        city_ = getDefaultInstance().getCity();
        
        return this;
      }
      public Builder setCityBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        city_ = value;
        
        return this;
      }

      // optional int32 gender = 9;
      private int gender_ ;
      public boolean hasGender() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getGender() {
        return gender_;
      }
      public Builder setGender(int value) {
        bitField0_ |= 0x00000100;
        gender_ = value;
        
        return this;
      }
      public Builder clearGender() {
        bitField0_ = (bitField0_ & ~0x00000100);
        gender_ = 0;
        
        return this;
      }

      // optional int64 birthday = 10;
      private long birthday_ ;
      public boolean hasBirthday() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public long getBirthday() {
        return birthday_;
      }
      public Builder setBirthday(long value) {
        bitField0_ |= 0x00000200;
        birthday_ = value;
        
        return this;
      }
      public Builder clearBirthday() {
        bitField0_ = (bitField0_ & ~0x00000200);
        birthday_ = 0L;
        
        return this;
      }

      // optional bytes portrait = 11;
      private ByteString portrait_ = ByteString.EMPTY;
      public boolean hasPortrait() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public ByteString getPortrait() {
        return portrait_;
      }
      public Builder setPortrait(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        bitField0_ |= 0x00000400;
        portrait_ = value;
        
        return this;
      }
      public Builder clearPortrait() {
        bitField0_ = (bitField0_ & ~0x00000400);
        portrait_ = getDefaultInstance().getPortrait();
        
        return this;
      }

      // optional string smId = 12;
      private Object smId_ = "";
      public boolean hasSmId() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public String getSmId() {
        Object ref = smId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            smId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSmIdBytes() {
        Object ref = smId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          smId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSmId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        smId_ = value;
        
        return this;
      }
      public Builder clearSmId() {
        bitField0_ = (bitField0_ & ~0x00000800);
        smId_ = getDefaultInstance().getSmId();
        
        return this;
      }
      public Builder setSmIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        smId_ = value;
        
        return this;
      }

      // optional int32 platform = 13;
      private int platform_ ;
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public int getPlatform() {
        return platform_;
      }
      public Builder setPlatform(int value) {
        bitField0_ |= 0x00001000;
        platform_ = value;
        
        return this;
      }
      public Builder clearPlatform() {
        bitField0_ = (bitField0_ & ~0x00001000);
        platform_ = 0;
        
        return this;
      }

      // optional int32 network = 14;
      private int network_ ;
      public boolean hasNetwork() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public int getNetwork() {
        return network_;
      }
      public Builder setNetwork(int value) {
        bitField0_ |= 0x00002000;
        network_ = value;
        
        return this;
      }
      public Builder clearNetwork() {
        bitField0_ = (bitField0_ & ~0x00002000);
        network_ = 0;
        
        return this;
      }

      // optional .StructLKitBindPlatform bindPlatform = 15;
      private StructLKitBindPlatform bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();
      public boolean hasBindPlatform() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public StructLKitBindPlatform getBindPlatform() {
        return bindPlatform_;
      }
      public Builder setBindPlatform(StructLKitBindPlatform value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bindPlatform_ = value;

        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder setBindPlatform(
          StructLKitBindPlatform.Builder builderForValue) {
        bindPlatform_ = builderForValue.build();

        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder mergeBindPlatform(StructLKitBindPlatform value) {
        if (((bitField0_ & 0x00004000) == 0x00004000) &&
            bindPlatform_ != StructLKitBindPlatform.getDefaultInstance()) {
          bindPlatform_ =
            StructLKitBindPlatform.newBuilder(bindPlatform_).mergeFrom(value).buildPartial();
        } else {
          bindPlatform_ = value;
        }

        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder clearBindPlatform() {
        bindPlatform_ = StructLKitBindPlatform.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
    }

    static {
      defaultInstance = new RequestLKitRegister(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseLKitRegisterOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .Prompt prompt = 2;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();

    // optional string sessionKey = 3;
    boolean hasSessionKey();
    String getSessionKey();
    ByteString getSessionKeyBytes();

    // optional int64 lizhiId = 4;
    boolean hasLizhiId();
    long getLizhiId();
  }
  public static final class ResponseLKitRegister extends
      GeneratedMessageLite
      implements ResponseLKitRegisterOrBuilder {
    // Use ResponseLKitRegister.newBuilder() to construct.
    private ResponseLKitRegister(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLKitRegister(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLKitRegister defaultInstance;
    public static ResponseLKitRegister getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLKitRegister getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseLKitRegister(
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
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              sessionKey_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              lizhiId_ = input.readInt64();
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
    public static Parser<ResponseLKitRegister> PARSER =
        new AbstractParser<ResponseLKitRegister>() {
      public ResponseLKitRegister parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLKitRegister(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLKitRegister> getParserForType() {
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

    // optional .Prompt prompt = 2;
    public static final int PROMPT_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    // optional string sessionKey = 3;
    public static final int SESSIONKEY_FIELD_NUMBER = 3;
    private Object sessionKey_;
    public boolean hasSessionKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSessionKey() {
      Object ref = sessionKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sessionKey_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSessionKeyBytes() {
      Object ref = sessionKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sessionKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 lizhiId = 4;
    public static final int LIZHIID_FIELD_NUMBER = 4;
    private long lizhiId_;
    public boolean hasLizhiId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getLizhiId() {
      return lizhiId_;
    }

    private void initFields() {
      rcode_ = 0;
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      sessionKey_ = "";
      lizhiId_ = 0L;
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
        output.writeMessage(2, prompt_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSessionKeyBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, lizhiId_);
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
          .computeMessageSize(2, prompt_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getSessionKeyBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, lizhiId_);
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

    public static ResponseLKitRegister parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitRegister parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitRegister parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitRegister parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitRegister parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitRegister parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLKitRegister parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLKitRegister parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLKitRegister parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitRegister parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLKitRegister prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.ResponseLKitRegister, Builder>
        implements LKitPassport.ResponseLKitRegisterOrBuilder {
      // Construct using LKitPassport.ResponseLKitRegister.newBuilder()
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
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        sessionKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        lizhiId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.ResponseLKitRegister getDefaultInstanceForType() {
        return LKitPassport.ResponseLKitRegister.getDefaultInstance();
      }

      public LKitPassport.ResponseLKitRegister build() {
        LKitPassport.ResponseLKitRegister result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.ResponseLKitRegister buildPartial() {
        LKitPassport.ResponseLKitRegister result = new LKitPassport.ResponseLKitRegister(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.prompt_ = prompt_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.sessionKey_ = sessionKey_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lizhiId_ = lizhiId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.ResponseLKitRegister other) {
        if (other == LKitPassport.ResponseLKitRegister.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        if (other.hasSessionKey()) {
          bitField0_ |= 0x00000004;
          sessionKey_ = other.sessionKey_;
          
        }
        if (other.hasLizhiId()) {
          setLizhiId(other.getLizhiId());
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
        LKitPassport.ResponseLKitRegister parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.ResponseLKitRegister) e.getUnfinishedMessage();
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

      // optional .Prompt prompt = 2;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional string sessionKey = 3;
      private Object sessionKey_ = "";
      public boolean hasSessionKey() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getSessionKey() {
        Object ref = sessionKey_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            sessionKey_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSessionKeyBytes() {
        Object ref = sessionKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sessionKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSessionKey(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sessionKey_ = value;
        
        return this;
      }
      public Builder clearSessionKey() {
        bitField0_ = (bitField0_ & ~0x00000004);
        sessionKey_ = getDefaultInstance().getSessionKey();
        
        return this;
      }
      public Builder setSessionKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sessionKey_ = value;
        
        return this;
      }

      // optional int64 lizhiId = 4;
      private long lizhiId_ ;
      public boolean hasLizhiId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getLizhiId() {
        return lizhiId_;
      }
      public Builder setLizhiId(long value) {
        bitField0_ |= 0x00000008;
        lizhiId_ = value;
        
        return this;
      }
      public Builder clearLizhiId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lizhiId_ = 0L;
        
        return this;
      }
    }

    static {
      defaultInstance = new ResponseLKitRegister(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestLKitVerifyPhoneCodeOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string lang = 2;
    boolean hasLang();
    String getLang();
    ByteString getLangBytes();

    // optional string phone = 3;
    boolean hasPhone();
    String getPhone();
    ByteString getPhoneBytes();

    // optional string code = 4;
    boolean hasCode();
    String getCode();
    ByteString getCodeBytes();
  }
  public static final class RequestLKitVerifyPhoneCode extends
      GeneratedMessageLite
      implements RequestLKitVerifyPhoneCodeOrBuilder {
    // Use RequestLKitVerifyPhoneCode.newBuilder() to construct.
    private RequestLKitVerifyPhoneCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestLKitVerifyPhoneCode(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestLKitVerifyPhoneCode defaultInstance;
    public static RequestLKitVerifyPhoneCode getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLKitVerifyPhoneCode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestLKitVerifyPhoneCode(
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
              lang_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              phone_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              code_ = bs;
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
    public static Parser<RequestLKitVerifyPhoneCode> PARSER =
        new AbstractParser<RequestLKitVerifyPhoneCode>() {
      public RequestLKitVerifyPhoneCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLKitVerifyPhoneCode(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLKitVerifyPhoneCode> getParserForType() {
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

    // optional string lang = 2;
    public static final int LANG_FIELD_NUMBER = 2;
    private Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string phone = 3;
    public static final int PHONE_FIELD_NUMBER = 3;
    private Object phone_;
    public boolean hasPhone() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPhone() {
      Object ref = phone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          phone_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPhoneBytes() {
      Object ref = phone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        phone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string code = 4;
    public static final int CODE_FIELD_NUMBER = 4;
    private Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getCode() {
      Object ref = code_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCodeBytes() {
      Object ref = code_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        code_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      lang_ = "";
      phone_ = "";
      code_ = "";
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
        output.writeBytes(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCodeBytes());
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
          .computeBytesSize(2, getLangBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getPhoneBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getCodeBytes());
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

    public static RequestLKitVerifyPhoneCode parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestLKitVerifyPhoneCode parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLKitVerifyPhoneCode parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLKitVerifyPhoneCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLKitVerifyPhoneCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.RequestLKitVerifyPhoneCode, Builder>
        implements LKitPassport.RequestLKitVerifyPhoneCodeOrBuilder {
      // Construct using LKitPassport.RequestLKitVerifyPhoneCode.newBuilder()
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
        lang_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        phone_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.RequestLKitVerifyPhoneCode getDefaultInstanceForType() {
        return LKitPassport.RequestLKitVerifyPhoneCode.getDefaultInstance();
      }

      public LKitPassport.RequestLKitVerifyPhoneCode build() {
        LKitPassport.RequestLKitVerifyPhoneCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.RequestLKitVerifyPhoneCode buildPartial() {
        LKitPassport.RequestLKitVerifyPhoneCode result = new LKitPassport.RequestLKitVerifyPhoneCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lang_ = lang_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.phone_ = phone_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.RequestLKitVerifyPhoneCode other) {
        if (other == LKitPassport.RequestLKitVerifyPhoneCode.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLang()) {
          bitField0_ |= 0x00000002;
          lang_ = other.lang_;
          
        }
        if (other.hasPhone()) {
          bitField0_ |= 0x00000004;
          phone_ = other.phone_;
          
        }
        if (other.hasCode()) {
          bitField0_ |= 0x00000008;
          code_ = other.code_;
          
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
        LKitPassport.RequestLKitVerifyPhoneCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.RequestLKitVerifyPhoneCode) e.getUnfinishedMessage();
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

      // optional string lang = 2;
      private Object lang_ = "";
      public boolean hasLang() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLang() {
        Object ref = lang_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lang_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLangBytes() {
        Object ref = lang_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lang_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setLang(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }
      public Builder clearLang() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lang_ = getDefaultInstance().getLang();
        
        return this;
      }
      public Builder setLangBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lang_ = value;
        
        return this;
      }

      // optional string phone = 3;
      private Object phone_ = "";
      public boolean hasPhone() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPhone() {
        Object ref = phone_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            phone_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPhoneBytes() {
        Object ref = phone_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          phone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPhone(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }
      public Builder clearPhone() {
        bitField0_ = (bitField0_ & ~0x00000004);
        phone_ = getDefaultInstance().getPhone();
        
        return this;
      }
      public Builder setPhoneBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        phone_ = value;
        
        return this;
      }

      // optional string code = 4;
      private Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          code_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        code_ = value;
        
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        code_ = getDefaultInstance().getCode();
        
        return this;
      }
      public Builder setCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        code_ = value;
        
        return this;
      }
    }

    static {
      defaultInstance = new RequestLKitVerifyPhoneCode(true);
      defaultInstance.initFields();
    }
  }

  public interface ResponseLKitVerifyPhoneCodeOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .Prompt prompt = 2;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();
  }
  public static final class ResponseLKitVerifyPhoneCode extends
      GeneratedMessageLite
      implements ResponseLKitVerifyPhoneCodeOrBuilder {
    // Use ResponseLKitVerifyPhoneCode.newBuilder() to construct.
    private ResponseLKitVerifyPhoneCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLKitVerifyPhoneCode(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLKitVerifyPhoneCode defaultInstance;
    public static ResponseLKitVerifyPhoneCode getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLKitVerifyPhoneCode getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseLKitVerifyPhoneCode(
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
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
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
    public static Parser<ResponseLKitVerifyPhoneCode> PARSER =
        new AbstractParser<ResponseLKitVerifyPhoneCode>() {
      public ResponseLKitVerifyPhoneCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLKitVerifyPhoneCode(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLKitVerifyPhoneCode> getParserForType() {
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

    // optional .Prompt prompt = 2;
    public static final int PROMPT_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    private void initFields() {
      rcode_ = 0;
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
        output.writeMessage(2, prompt_);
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
          .computeMessageSize(2, prompt_);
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

    public static ResponseLKitVerifyPhoneCode parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLKitVerifyPhoneCode parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLKitVerifyPhoneCode parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLKitVerifyPhoneCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLKitVerifyPhoneCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LKitPassport.ResponseLKitVerifyPhoneCode, Builder>
        implements LKitPassport.ResponseLKitVerifyPhoneCodeOrBuilder {
      // Construct using LKitPassport.ResponseLKitVerifyPhoneCode.newBuilder()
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
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LKitPassport.ResponseLKitVerifyPhoneCode getDefaultInstanceForType() {
        return LKitPassport.ResponseLKitVerifyPhoneCode.getDefaultInstance();
      }

      public LKitPassport.ResponseLKitVerifyPhoneCode build() {
        LKitPassport.ResponseLKitVerifyPhoneCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LKitPassport.ResponseLKitVerifyPhoneCode buildPartial() {
        LKitPassport.ResponseLKitVerifyPhoneCode result = new LKitPassport.ResponseLKitVerifyPhoneCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LKitPassport.ResponseLKitVerifyPhoneCode other) {
        if (other == LKitPassport.ResponseLKitVerifyPhoneCode.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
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
        LKitPassport.ResponseLKitVerifyPhoneCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LKitPassport.ResponseLKitVerifyPhoneCode) e.getUnfinishedMessage();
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

      // optional .Prompt prompt = 2;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }

    static {
      defaultInstance = new ResponseLKitVerifyPhoneCode(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
