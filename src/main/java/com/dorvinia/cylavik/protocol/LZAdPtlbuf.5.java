package com.dorvinia.cylavik.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LZAdPtlbuf {

  public interface RequestAdCmdReportDataOrBuilder extends MessageLiteOrBuilder {
    
    // optional .head head = 1;
    boolean hasHead();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();
    
    // optional string adid = 2;
    boolean hasAdid();
    String getAdid();
    ByteString getAdidBytes();
    
    // optional string subAdid = 3;
    boolean hasSubAdid();
    String getSubAdid();
    ByteString getSubAdidBytes();
    
    // optional string reportId = 4;
    boolean hasReportId();
    String getReportId();
    ByteString getReportIdBytes();
    
    // optional string extStr = 5;
    boolean hasExtStr();
    String getExtStr();
    ByteString getExtStrBytes();
    
    // optional scode = 6;
    boolean hasScode();
    int getScode();
    
    // optional string resultDesc = 7;
    boolean hasResultDesc();
    String getResultDesc();
    ByteString getResultDescBytes();
    
    // optional string reportExtStr = 8;
    boolean hasReportExtStr();
    String getReportExtStr();
    ByteString getReportExtStrBytes();
  }
  public static final class RequestAdCmdReportData extends
      GeneratedMessageLite
      implements RequestAdCmdReportDataOrBuilder {
    private static final RequestAdCmdReportData defaultInstance = new RequestAdCmdReportData(true);
    public static RequestAdCmdReportData getDefaultInstance() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    public static Parser<RequestAdCmdReportData> PARSER =
        new com.google.protobuf.AbstractParser<RequestAdCmdReportData>() {
      public RequestAdCmdReportData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestAdCmdReportData(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RequestAdCmdReportData> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      // Each optional field owns one bit of bitField0_: field N uses 1 << (N - 1). So head is
      // 0x01, scode (field 6) is 0x20 and reportExtStr (field 8) is 0x80. Presence comes only from
      // this bit, so an empty string or zero that was set explicitly still counts as present and
      // is still written.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }
    
    // optional string adid = 2;
    public static final int ADID_FIELD_NUMBER = 2;
    /**
     * adid_ holds either a String or a ByteString for the same value, and the two getters below
     * swap which form is stored. subAdid_, reportId_, extStr_, resultDesc_ and reportExtStr_
     * follow the same pattern.
     */
    private Object adid_;
    public boolean hasAdid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getAdid() {
      Object ref = adid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.u();
        // The String replaces the stored bytes only when bs.l() is true. Otherwise the field keeps
        // the ByteString and every call builds a new String.
        if (bs.l()) {
          adid_ = s;
        }
        return s;
      }
    }
    public ByteString getAdidBytes() {
      Object ref = adid_;
      if (ref instanceof String) {
        // The stored String is replaced by its ByteString, so repeated serialization reuses one
        // byte copy. A later getAdid() goes back through the ByteString branch.
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        adid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string subAdid = 3;
    public static final int SUBADID_FIELD_NUMBER = 3;
    private Object subAdid_;
    public boolean hasSubAdid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSubAdid() {
      Object ref = subAdid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.u();
        if (bs.l()) {
          subAdid_ = s;
        }
        return s;
      }
    }
    public ByteString getSubAdidBytes() {
      Object ref = subAdid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        subAdid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string reportId = 4;
    public static final int REPORTID_FIELD_NUMBER = 4;
    private Object reportId_;
    public boolean hasReportId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getReportId() {
      Object ref = reportId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.u();
        if (bs.l()) {
          reportId_ = s;
        }
        return s;
      }
    }
    public ByteString getReportIdBytes() {
      Object ref = reportId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        reportId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string extStr = 5;
    public static final int EXTSTR_FIELD_NUMBER = 5;
    private Object extStr_;
    public boolean hasExtStr() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getExtStr() {
      Object ref = extStr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.u();
        if (bs.l()) {
          extStr_ = s;
        }
        return s;
      }
    }
    public ByteString getExtStrBytes() {
      Object ref = extStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        extStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional scode = 6;
    public static final int SCODE_FIELD_NUMBER = 6;
    private int scode_;
    public boolean hasScode() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getScode() {
      return scode_;
    }
    
    // optional string resultDesc = 7;
    public static final int RESULTDESC_FIELD_NUMBER = 7;
    private Object resultDesc_;
    public boolean hasResultDesc() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getResultDesc() {
      Object ref = resultDesc_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.u();
        if (bs.l()) {
          resultDesc_ = s;
        }
        return s;
      }
    }
    public ByteString getResultDescBytes() {
      Object ref = resultDesc_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        resultDesc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string reportExtStr = 8;
    public static final int REPORTEXTSTR_FIELD_NUMBER = 8;
    private Object reportExtStr_;
    public boolean hasReportExtStr() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getReportExtStr() {
      Object ref = reportExtStr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.u();
        if (bs.l()) {
          reportExtStr_ = s;
        }
        return s;
      }
    }
    public ByteString getReportExtStrBytes() {
      Object ref = reportExtStr_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        reportExtStr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * These are the values returned for unset fields: the shared default head, empty strings and
     * 0. No presence bit is set here, so every hasX() stays false.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      adid_ = "";
      subAdid_ = "";
      reportId_ = "";
      extStr_ = "";
      scode_ = 0;
      resultDesc_ = "";
      reportExtStr_ = "";
    }
    /**
     * -1 means not yet computed, 1 means true and 0 means false. No field is required, so only 1
     * is ever stored and the result is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * -1 means not yet computed. The first result is reused from then on, so it stays right only
     * while values and presence bits do not change after that call.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Only fields with their bit set are counted, in the same order and under the same bits as
      // writeTo. If one side changes without the other, the computed size no longer matches the
      // bytes written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .A(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .e(2, getAdidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .e(3, getSubAdidBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .e(4, getReportIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .e(5, getExtStrBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .s(6, scode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .e(7, getResultDescBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .e(8, getReportExtStrBytes());
      }
      // Unknown fields kept from parsing are counted here and written back unchanged, so they
      // survive a round trip.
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
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // This is called only for its side effect: the size is memoized before any field is written.
      // The return value is unused.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.u0(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.c0(2, getAdidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.c0(3, getSubAdidBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.c0(4, getReportIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.c0(5, getExtStrBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.q0(6, scode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.c0(7, getResultDescBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.c0(8, getReportExtStrBytes());
      }
      // Unknown fields are written after all known fields.
      output.z0(unknownFields);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZAdPtlbuf.RequestAdCmdReportData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static RequestAdCmdReportData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestAdCmdReportData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestAdCmdReportData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    
    static {
      // defaultInstance is built in its field initializer and filled here. Every field is at its
      // default and no presence bit is set.
      defaultInstance.initFields();
    }
  }

  /**
   * Read view of RequestThirdAdData. adList is repeated, so it has no has-method and is read as a
   * list, by index, or by count.
   */
  public interface RequestThirdAdDataOrBuilder extends MessageLiteOrBuilder {
    
    boolean hasHead();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();
    
    boolean hasLongitude();
    double getLongitude();
    
    boolean hasLatitude();
    double getLatitude();
    
    java.util.List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.thirdAdRequester> 
        getAdListList();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.thirdAdRequester getAdList(int index);
    int getAdListCount();
    
    boolean hasClientIp();
    String getClientIp();
    ByteString getClientIpBytes();
  }

  public interface ResponseAdCmdReportDataOrBuilder extends MessageLiteOrBuilder {
    
    // optional rcode = 1;
    boolean hasRcode();
    int getRcode();
  }
  public static final class ResponseAdCmdReportData extends
      GeneratedMessageLite
      implements ResponseAdCmdReportDataOrBuilder {
    // Use ResponseAdCmdReportData.newBuilder() to construct.
    private ResponseAdCmdReportData(GeneratedMessageLite.Builder builder) {
      // Only the builder's unknown fields are taken here. Builder.buildPartial() copies the known
      // field values in afterwards.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * This is used only for the default instance. It has no unknown fields, and its values come
     * from initFields() in the static block.
     */
    private ResponseAdCmdReportData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}
    
    private static final ResponseAdCmdReportData defaultInstance;
    public static ResponseAdCmdReportData getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseAdCmdReportData getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    private ResponseAdCmdReportData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Fields start at their defaults, so any field absent from the input keeps its default.
      initFields();
      ByteString.Output unknownFields =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFields);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.M();
          switch (tag) {
            // 0 is never a valid field tag, so it ends the loop.
            case 0:
              done = true;
              break;
            default: {
              // Any tag without its own case goes into the unknown-field buffer. A false return,
              // as for an end-group tag, ends the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Java matches cases by value, so tag 8 still lands here even though it follows
            // default. 8 is field 1 with varint wire type 0, (1 << 3) | 0. If field 1 appears more
            // than once, the last value read wins.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.u();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly parsed message is attached so a caller such as Builder.mergeFrom can still
        // keep the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped, so parsing throws only InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure. unknownFields is always assigned, even when S()
        // throws, and that exception is ignored.
        try {
          unknownFieldsCodedOutput.S();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFields.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseAdCmdReportData> PARSER =
        new com.google.protobuf.AbstractParser<ResponseAdCmdReportData>() {
      public ResponseAdCmdReportData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseAdCmdReportData(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseAdCmdReportData> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    // optional rcode = 1;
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
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .s(1, rcode_);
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
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.q0(1, rcode_);
      }
      output.z0(unknownFields);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public static ResponseAdCmdReportData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAdCmdReportData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAdCmdReportData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAdCmdReportData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAdCmdReportData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAdCmdReportData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseAdCmdReportData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseAdCmdReportData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseAdCmdReportData parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAdCmdReportData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<ResponseAdCmdReportData, Builder>
        implements com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportDataOrBuilder {
      // Construct using com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData.newBuilder()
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
        // Both the value and the bit are reset, so a cleared builder reports hasRcode() false.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        // The current state is snapshotted via buildPartial() and merged into a fresh builder, so
        // later changes to either builder stay apart.
        return create().mergeFrom(buildPartial());
      }
      
      public com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData getDefaultInstanceForType() {
        return com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData.getDefaultInstance();
      }
      
      public com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData build() {
        com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData result = buildPartial();
        // This cannot throw here, since the message has no required fields and isInitialized() is
        // always true.
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      public com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData buildPartial() {
        com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData result = new com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // rcode_ is copied even when unset, but its bit carries over only if it was set. An unset
        // field therefore builds as 0 with hasRcode() false.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData other) {
        // The shared default instance has nothing set, so merging it is skipped by an identity
        // check.
        if (other == com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData.getDefaultInstance()) return this;
        // Only a set rcode overwrites this builder's value. An unset field in other leaves it
        // unchanged.
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        // Unknown fields accumulate, with this builder's bytes first and then other's.
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, what was read is still merged in the finally block before the
          // exception propagates. The builder then holds the partial data.
          parsedMessage = (com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      // optional rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      public Builder setRcode(int value) {
        // Any value, including 0, marks rcode as present.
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
      defaultInstance = new ResponseAdCmdReportData(true);
      defaultInstance.initFields();
    }
  }

}
