package com.dorvinia.cylavik.protocol;

import com.google.protobuf.AbstractParser;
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

  public static final class RequestReportThirdAdData extends
          GeneratedMessageLite implements
          RequestReportThirdAdDataOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use RequestReportThirdAdData.newBuilder() to construct.
    private RequestReportThirdAdData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used by the static initializer for the default instance. Its unknown fields are empty and
     * its fields are filled afterwards by initFields.
     */
    private RequestReportThirdAdData(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    private static final RequestReportThirdAdData defaultInstance;
    public static RequestReportThirdAdData getDefaultInstance() {
      return defaultInstance;
    }

    public RequestReportThirdAdData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private RequestReportThirdAdData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Defaults are set before reading, so any field missing from the input reads back as 0, ""
      // or the head default instance with its has-bit clear.
      initFields();
      ByteString.Output unknownFieldsOutput =
              ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
              CodedOutputStream.newInstance(
                      unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Each tag is (field number << 3) | wire type: 10 = field 1 length-delimited, 16/24/32 =
          // fields 2-4 varint, 42 = field 5 length-delimited. The default branch sits first, but
          // Java still matches the numbered cases.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are copied into unknownFieldsCodedOutput so they survive a round
              // trip. A false return (end-group tag) stops the loop like tag 0.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
              // A head field that appears more than once on the wire is merged into the earlier
              // one, not replaced; later scalar tags simply overwrite.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              adid_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              type_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              count_ = input.readInt32();
              break;
            }
            case 42: {
              // The bytes are stored undecoded; UTF-8 decoding waits until getRequestData, so
              // invalid UTF-8 is kept byte for byte.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              requestData_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception; that is what the builder's
        // mergeFrom picks up and merges before rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
          // Should not happen
        } finally {
          // Runs even when parsing throws, so the unfinished message still carries the unknown
          // bytes read so far.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestReportThirdAdData> PARSER =
            new AbstractParser<RequestReportThirdAdData>() {
              public RequestReportThirdAdData parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                // parsePartialFrom does not check isInitialized; with no required fields this
                // makes no difference to the result.
                return new RequestReportThirdAdData(input, extensionRegistry);
              }
            };

    @Override
    public Parser<RequestReportThirdAdData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }

    public static final int ADID_FIELD_NUMBER = 2;
    private long adid_;
    public boolean hasAdid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getAdid() {
      return adid_;
    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getType() {
      return type_;
    }

    public static final int COUNT_FIELD_NUMBER = 4;
    private int count_;
    public boolean hasCount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCount() {
      return count_;
    }

    public static final int REQUESTDATA_FIELD_NUMBER = 5;
    private Object requestData_;
    public boolean hasRequestData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * Holds either a String or a ByteString; whichever form was last asked for is kept as the
     * cache.
     */
    public String getRequestData() {
      Object ref = requestData_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Cache the decoded string only when the bytes are valid UTF-8.
        if (bs.isValidUtf8()) {
          requestData_ = s;
        }
        return s;
      }
    }

    public ByteString getRequestDataBytes() {
      Object ref = requestData_;
      if (ref instanceof String) {
        // The String cache is swapped for the encoded bytes; a later getRequestData decodes them
        // again and, for valid UTF-8, restores a String.
        ByteString b =  ByteString.copyFromUtf8((String) ref);
        requestData_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      adid_ = 0L;
      type_ = 0;
      count_ = 0;
      requestData_ = "";
    }

    /**
     * -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here is required, so the check always ends true.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Fills memoizedSerializedSize before any bytes are written. The memo assumes no field
      // changes once the size is first computed.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, adid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, type_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, count_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getRequestDataBytes());
      }
      // Unknown fields go out after all known fields, raw and unchanged.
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
                .computeInt64Size(2, adid_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeInt32Size(3, type_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeInt32Size(4, count_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
                .computeBytesSize(5, getRequestDataBytes());
      }
      // Adds unknown bytes to the total, so writeTo and the size agree.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public Object writeReplace()
            throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestReportThirdAdData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestReportThirdAdData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestReportThirdAdData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestReportThirdAdData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestReportThirdAdData parseFrom(InputStream input)
            throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestReportThirdAdData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestReportThirdAdData parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestReportThirdAdData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestReportThirdAdData parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestReportThirdAdData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestReportThirdAdData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RequestReportThirdAdData, Builder>
            implements
            RequestReportThirdAdDataOrBuilder {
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
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
        // Each value goes back to its default and its has-bit is cleared, so a cleared field is
        // not written.
        bitField0_ = (bitField0_ & ~0x00000001);
        adid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        requestData_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        // Goes through buildPartial, so only fields whose has-bit is set are merged into the copy.
        return create().mergeFrom(buildPartial());
      }

      public RequestReportThirdAdData getDefaultInstanceForType() {
        return RequestReportThirdAdData.getDefaultInstance();
      }

      public RequestReportThirdAdData build() {
        RequestReportThirdAdData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RequestReportThirdAdData buildPartial() {
        RequestReportThirdAdData result = new RequestReportThirdAdData(this);
        // Values are copied whether or not their bit is set, but only set bits move over, so unset
        // fields carry their default and hasX() stays false. head_ is the same instance in builder
        // and result.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.adid_ = adid_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.count_ = count_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.requestData_ = requestData_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(RequestReportThirdAdData other) {
        // Merging the shared default instance would change nothing, so it is skipped by identity.
        if (other == RequestReportThirdAdData.getDefaultInstance()) return this;
        {
          if (other.hasHead()) {
            mergeHead(other.getHead());
          }
          if (other.hasAdid()) {
            setAdid(other.getAdid());
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasCount()) {
            setCount(other.getCount());
          }
          if (other.hasRequestData()) {
            bitField0_ |= 0x00000010;
            requestData_ = other.requestData_;
          }
        }
        // Unknown bytes are appended, not deduplicated; merging the same message twice keeps two
        // copies.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        RequestReportThirdAdData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partly read message is still merged into this builder by the
          // finally block before the exception propagates, so fields read before the bad bytes
          // stay set here.
          parsedMessage = (RequestReportThirdAdData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        // A null head is refused here, so head_ is never null through this setter.
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        // A null builderForValue throws NullPointerException on the build() call, before the
        // has-bit is set.
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        // Only a head that is already set and not the default instance is merged field by field;
        // otherwise the argument replaces it outright.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
                head_ != com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
                  com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private long adid_;
      public boolean hasAdid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getAdid() {
        return adid_;
      }
      /**
       * Setting 0 still sets the bit, so an explicit zero is written to the wire, unlike an unset
       * field.
       */
      public Builder setAdid(long value) {
        bitField0_ |= 0x00000002;
        adid_ = value;

        return this;
      }
      public Builder clearAdid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        adid_ = 0L;

        return this;
      }

      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000004;
        type_ = value;

        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        type_ = 0;

        return this;
      }

      private int count_ ;
      public boolean hasCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getCount() {
        return count_;
      }
      public Builder setCount(int value) {
        bitField0_ |= 0x00000008;
        count_ = value;

        return this;
      }
      public Builder clearCount() {
        bitField0_ = (bitField0_ & ~0x00000008);
        count_ = 0;

        return this;
      }

      private Object requestData_ = "";
      public boolean hasRequestData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * Same caching rule as the message: the decoded String replaces the bytes only when they are
       * valid UTF-8.
       */
      public String getRequestData() {
        Object ref = requestData_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            requestData_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getRequestDataBytes() {
        Object ref = requestData_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          requestData_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setRequestData(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Stored as a String; writeTo encodes it as UTF-8 through getRequestDataBytes.
        bitField0_ |= 0x00000010;
        requestData_ = value;

        return this;
      }
      public Builder clearRequestData() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Resets to the default instance's value, which initFields sets to "".
        requestData_ = getDefaultInstance().getRequestData();

        return this;
      }
      /**
       * Raw bytes are taken as they are, without a UTF-8 check; getRequestData decodes them later.
       */
      public Builder setRequestDataBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        requestData_ = value;

        return this;
      }
    }

    static {
      // The default instance has bitField0_ 0, so it serializes to zero bytes and every hasX()
      // returns false.
      defaultInstance = new RequestReportThirdAdData(true);
      defaultInstance.initFields();
    }
  }

  public interface RequestReportThirdAdDataOrBuilder extends
          MessageLiteOrBuilder {

    boolean hasHead();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();

    boolean hasAdid();
    long getAdid();

    boolean hasType();
    int getType();

    boolean hasCount();
    int getCount();

    boolean hasRequestData();

    String getRequestData();

    ByteString getRequestDataBytes();
  }

}
