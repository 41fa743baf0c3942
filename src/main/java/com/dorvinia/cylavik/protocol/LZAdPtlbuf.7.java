package com.dorvinia.cylavik.protocol;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LZAdPtlbuf {

  public interface RequestAdResultDataOrBuilder
      extends MessageLiteOrBuilder {

    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string adid = 2;
    boolean hasAdid();
    String getAdid();
    ByteString getAdidBytes();

    // optional string subAdid = 3;
    boolean hasSubAdid();
    String getSubAdid();
    ByteString getSubAdidBytes();

    // optional int32 ver = 4;
    boolean hasVer();
    int getVer();

    // repeated string backResp = 5;
    ProtocolStringList getBackRespList();
    int getBackRespCount();
    String getBackResp(int index);
    ByteString getBackRespBytes(int index);

    // optional bool isLast = 6;
    boolean hasIsLast();
    boolean getIsLast();

    // optional string extStr = 7;
    boolean hasExtStr();
    String getExtStr();
    ByteString getExtStrBytes();

    // optional int32 scode = 8;
    boolean hasScode();
    int getScode();

    // optional string resultDesc = 9;
    boolean hasResultDesc();
    String getResultDesc();
    ByteString getResultDescBytes();
  }
  public interface ResponseAdResultDataOrBuilder
      extends MessageLiteOrBuilder {

    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional bool hasCmd = 2;
    boolean hasHasCmd();
    boolean getHasCmd();

    // optional .pushAd pushAd = 3;
    boolean hasPushAd();
    LZModelsPtlbuf.pushAd getPushAd();

    // optional string encryptPushAd = 4;
    boolean hasEncryptPushAd();
    String getEncryptPushAd();
    ByteString getEncryptPushAdBytes();
  }
  public static final class RequestAdResultData extends
      GeneratedMessageLite implements
      RequestAdResultDataOrBuilder {

    private static final RequestAdResultData defaultInstance;
    public static RequestAdResultData getDefaultInstance() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    public static Parser<RequestAdResultData> PARSER =
        new AbstractParser<RequestAdResultData>() {
      public RequestAdResultData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every parse, including parseFrom and parseDelimitedFrom, goes through this constructor.
        return new RequestAdResultData(input, extensionRegistry);
      }
    };

    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;

    // optional string adid = 2;
    public static final int ADID_FIELD_NUMBER = 2;
    /**
     * Declared Object so it can hold either a String or a ByteString.
     */
    private Object adid_;

    // optional string subAdid = 3;
    public static final int SUBADID_FIELD_NUMBER = 3;
    private Object subAdid_;

    // optional int32 ver = 4;
    public static final int VER_FIELD_NUMBER = 4;
    private int ver_;

    // repeated string backResp = 5;
    public static final int BACKRESP_FIELD_NUMBER = 5;
    private LazyStringList backResp_;

    // optional bool isLast = 6;
    public static final int ISLAST_FIELD_NUMBER = 6;
    private boolean isLast_;

    // optional string extStr = 7;
    public static final int EXTSTR_FIELD_NUMBER = 7;
    private Object extStr_;

    // optional int32 scode = 8;
    public static final int SCODE_FIELD_NUMBER = 8;
    private int scode_;

    // optional string resultDesc = 9;
    public static final int RESULTDESC_FIELD_NUMBER = 9;
    private Object resultDesc_;

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      adid_ = "";
      subAdid_ = "";
      ver_ = 0;
      // Starts as the shared empty list.
      backResp_ = LazyStringArrayList.EMPTY;
      isLast_ = false;
      extStr_ = "";
      scode_ = 0;
      resultDesc_ = "";
    }
    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;

    private static final long serialVersionUID = 0L;

    public static RequestAdResultData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestAdResultData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static Builder newBuilder() { return Builder.create(); }

    static {
      // The default instance is created without parsing and then filled by initFields.
      defaultInstance = new RequestAdResultData(true);
      defaultInstance.initFields();
    }
  }

  public static final class ResponseAdResultData extends
      GeneratedMessageLite implements
      ResponseAdResultDataOrBuilder {
// Use ResponseAdResultData.newBuilder() to construct.
    private ResponseAdResultData(GeneratedMessageLite.Builder builder) {
      super(builder);

      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance. Its fields are filled by initFields in the static
     * block, not by parsing.
     */
    private ResponseAdResultData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseAdResultData defaultInstance;
    public static ResponseAdResultData getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseAdResultData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseAdResultData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first, so fields missing from the input read as their default values.
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type. Tag 0 means the input is exhausted. The
          // cases here are 8 = field 1 varint, 16 = field 2 varint, 26 = field 3 length-delimited
          // (3<<3|2) and 34 = field 4 length-delimited (4<<3|2).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Case order inside the switch does not matter. Unrecognised tags are copied into
            // unknownFieldsOutput so they survive a re-serialize. A false return, such as on an
            // end-group tag, stops the loop.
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
              hasCmd_ = input.readBool();
              break;
            }
            // A repeated field 3 on the wire merges into the earlier pushAd rather than replacing
            // it. The presence bit is set only after the read, so the check below sees only
            // earlier occurrences.
            case 26: {
              LZModelsPtlbuf.pushAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = pushAd_.toBuilder();
              }
              pushAd_ = input.readMessage(LZModelsPtlbuf.pushAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pushAd_);
                pushAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              // Kept as raw bytes. UTF-8 decoding is deferred to getEncryptPushAd, so invalid
              // UTF-8 does not fail the parse.
              encryptPushAd_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially filled message is attached so Builder.mergeFrom can still merge whatever
        // was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure alike. unknownFields is final and must be assigned
        // on every path out of the constructor.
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
    public static Parser<ResponseAdResultData> PARSER =
        new AbstractParser<ResponseAdResultData>() {
      public ResponseAdResultData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseAdResultData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseAdResultData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      // Bit layout of bitField0_: 0x1 rcode, 0x2 hasCmd, 0x4 pushAd, 0x8 encryptPushAd.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 when the field is absent. Use hasRcode to tell unset from an explicit 0.
     */
    public int getRcode() {
      return rcode_;
    }

    // optional bool hasCmd = 2;
    public static final int HASCMD_FIELD_NUMBER = 2;
    private boolean hasCmd_;
    /**
     * Reports presence of the field named hasCmd. getHasCmd returns its value.
     */
    public boolean hasHasCmd() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getHasCmd() {
      return hasCmd_;
    }

    // optional .pushAd pushAd = 3;
    public static final int PUSHAD_FIELD_NUMBER = 3;
    private LZModelsPtlbuf.pushAd pushAd_;
    public boolean hasPushAd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public LZModelsPtlbuf.pushAd getPushAd() {
      return pushAd_;
    }

    // optional string encryptPushAd = 4;
    public static final int ENCRYPTPUSHAD_FIELD_NUMBER = 4;
    private Object encryptPushAd_;
    public boolean hasEncryptPushAd() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * The decoded String is cached only when the bytes are valid UTF-8. Otherwise the raw bytes
     * stay, so writeTo re-emits the original bytes unchanged.
     */
    public String getEncryptPushAd() {
      Object ref = encryptPushAd_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          encryptPushAd_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the ByteString, so later size and write calls reuse the
     * same bytes.
     */
    public ByteString getEncryptPushAdBytes() {
      Object ref = encryptPushAd_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        encryptPushAd_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      hasCmd_ = false;
      pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
      encryptPushAd_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the answer is always true once memoized.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and memoizes the total size before any bytes are written. The returned value is
      // unused here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, hasCmd_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, pushAd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getEncryptPushAdBytes());
      }
      // Unknown fields are always emitted after all known fields, in the order they were read.
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * -1 means not yet computed. Caching is valid because the message is never changed after
     * construction.
     */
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
          .computeBoolSize(2, hasCmd_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, pushAd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getEncryptPushAdBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseAdResultData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAdResultData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAdResultData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAdResultData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAdResultData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAdResultData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseAdResultData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseAdResultData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseAdResultData parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAdResultData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    /**
     * Returns a fresh empty builder, not one seeded from this message. Use toBuilder for that.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseAdResultData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The builder starts with every set field and all unknown fields of this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<ResponseAdResultData, Builder> implements
        ResponseAdResultDataOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Each value is reset together with its presence bit. Clearing only one of the two would
       * make hasX and getX disagree.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        hasCmd_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        encryptPushAd_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * The clone goes through buildPartial and mergeFrom. Only set fields and unknown fields
       * carry over.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ResponseAdResultData getDefaultInstanceForType() {
        return ResponseAdResultData.getDefaultInstance();
      }

      public ResponseAdResultData build() {
        ResponseAdResultData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied even when their bit is clear. Presence travels only through
       * to_bitField0_, whose bits match the builder's one for one.
       */
      public ResponseAdResultData buildPartial() {
        ResponseAdResultData result = new ResponseAdResultData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.hasCmd_ = hasCmd_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.pushAd_ = pushAd_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.encryptPushAd_ = encryptPushAd_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(ResponseAdResultData other) {
        // The default instance has no presence bits set, so merging it would change nothing.
        if (other == ResponseAdResultData.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasHasCmd()) {
          setHasCmd(other.getHasCmd());
        }
        if (other.hasPushAd()) {
          mergePushAd(other.getPushAd());
        }
        // The stored Object is copied as is, String or ByteString, without forcing a decode.
        if (other.hasEncryptPushAd()) {
          bitField0_ |= 0x00000008;
          encryptPushAd_ = other.encryptPushAd_;
        }
        // Unknown fields accumulate across merges. They are concatenated, never replaced.
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is still merged in the finally block before the
       * exception propagates, so the builder keeps every field read up to the failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseAdResultData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ResponseAdResultData) e.getUnfinishedMessage();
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

      // optional bool hasCmd = 2;
      private boolean hasCmd_ ;
      public boolean hasHasCmd() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getHasCmd() {
        return hasCmd_;
      }
      public Builder setHasCmd(boolean value) {
        bitField0_ |= 0x00000002;
        hasCmd_ = value;
        
        return this;
      }
      public Builder clearHasCmd() {
        // Clearing resets the presence bit and restores false.
        bitField0_ = (bitField0_ & ~0x00000002);
        hasCmd_ = false;
        
        return this;
      }

      // optional .pushAd pushAd = 3;
      private LZModelsPtlbuf.pushAd pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
      public boolean hasPushAd() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public LZModelsPtlbuf.pushAd getPushAd() {
        return pushAd_;
      }
      /**
       * Null is rejected. Use clearPushAd to unset the field.
       */
      public Builder setPushAd(LZModelsPtlbuf.pushAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        pushAd_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setPushAd(
          LZModelsPtlbuf.pushAd.Builder builderForValue) {
        // Uses build(), so a builder whose message is not initialized raises here instead of
        // storing a partial value.
        pushAd_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Field-by-field merging happens only when pushAd is already set and is not the shared
       * default instance, compared by identity. In every other case the value simply replaces it.
       */
      public Builder mergePushAd(LZModelsPtlbuf.pushAd value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            pushAd_ != LZModelsPtlbuf.pushAd.getDefaultInstance()) {
          pushAd_ =
            LZModelsPtlbuf.pushAd.newBuilder(pushAd_).mergeFrom(value).buildPartial();
        } else {
          pushAd_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Restores the shared default instance and clears the presence bit, so hasPushAd turns
       * false.
       */
      public Builder clearPushAd() {
        pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional string encryptPushAd = 4;
      private Object encryptPushAd_ = "";
      public boolean hasEncryptPushAd() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getEncryptPushAd() {
        Object ref = encryptPushAd_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            encryptPushAd_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getEncryptPushAdBytes() {
        Object ref = encryptPushAd_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          encryptPushAd_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String as given. The byte form is produced lazily by getEncryptPushAdBytes.
       */
      public Builder setEncryptPushAd(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        encryptPushAd_ = value;
        
        return this;
      }
      public Builder clearEncryptPushAd() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Resets to the value the default instance was given by initFields.
        encryptPushAd_ = getDefaultInstance().getEncryptPushAd();
        
        return this;
      }
      /**
       * Stores the bytes without any UTF-8 check. getEncryptPushAd decodes them on demand.
       */
      public Builder setEncryptPushAdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        encryptPushAd_ = value;
        
        return this;
      }
    }

    static {
      // initFields must run before any caller can reach getDefaultInstance, or getters would
      // return null fields.
      defaultInstance = new ResponseAdResultData(true);
      defaultInstance.initFields();
    }
  }

}
