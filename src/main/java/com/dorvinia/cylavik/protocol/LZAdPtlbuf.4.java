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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the ad protocol messages; it has no state of its own.
 */
public final class LZAdPtlbuf {

  public interface RequestThirdAdDataOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasHead();

    LZModelsPtlbuf.head getHead();

    java.util.List<LZModelsPtlbuf.thirdAdRequester>
    getAdListList();

    LZModelsPtlbuf.thirdAdRequester getAdList(int index);

    int getAdListCount();

    boolean hasClientIp();

    String getClientIp();

    ByteString
        getClientIpBytes();

    boolean hasLongitude();

    double getLongitude();

    boolean hasLatitude();

    double getLatitude();
  }

  /**
   * Immutable request message. Field 1 is head, field 2 is the repeated adList, field 3 is
   * clientIp, field 4 is longitude and field 5 is latitude. Message bits: 0x1 head, 0x2 clientIp,
   * 0x4 longitude, 0x8 latitude.
   */
  public static final class RequestThirdAdData extends
      GeneratedMessageLite implements
      RequestThirdAdDataOrBuilder {
    // Use RequestThirdAdData.newBuilder() to construct.
    private RequestThirdAdData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestThirdAdData(boolean noInit) {this.unknownFields = ByteString.EMPTY;}

    private static final RequestThirdAdData defaultInstance;
    public static RequestThirdAdData getDefaultInstance() {
      return defaultInstance;
    }

    public RequestThirdAdData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    // Reads fields by tag until the end of input or a tag that cannot be kept as an unknown field.
    private RequestThirdAdData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsCodedOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput_ =
          CodedOutputStream.newInstance(
              unknownFieldsCodedOutput);
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop. Each tag is (field
          // number << 3) | wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Fields not listed below are copied into unknownFields so they survive a
              // re-serialization. A false return also ends the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput_,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, so head is length-delimited.
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // A repeated head record is merged into the one already read, not swapped in, so its
              // fields combine across records.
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
            // Tag 18 is (2 << 3) | 2. Each record appends one entry in wire order.
            case 18: {
              // initFields left an immutable empty list, so a fresh ArrayList is made on the first
              // entry. This local bit records that, and the finally block checks it.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                adList_ = new java.util.ArrayList<LZModelsPtlbuf.thirdAdRequester>();
                mutable_bitField0_ |= 0x00000002;
              }
              adList_.add(input.readMessage(LZModelsPtlbuf.thirdAdRequester.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is (3 << 3) | 2. The raw bytes are kept without UTF-8 checking and are
            // decoded only when getClientIp is called.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              clientIp_ = bs;
              break;
            }
            // Tag 33 is (4 << 3) | 1, a fixed 8-byte double. Tag 41 below is (5 << 3) | 1.
            case 33: {
              bitField0_ |= 0x00000004;
              longitude_ = input.readDouble();
              break;
            }
            case 41: {
              bitField0_ |= 0x00000008;
              latitude_ = input.readDouble();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read message goes with the exception, so Builder.mergeFrom can still merge
        // what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs even when parsing fails, so a partial message never exposes a list that can be
        // changed.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          adList_ = Collections.unmodifiableList(adList_);
        }
        try {
          // The coded stream buffers its output. Flushing before toByteString keeps the last
          // unknown bytes from being lost.
          unknownFieldsCodedOutput_.flush();
        } catch (IOException e) {
        } finally {
          unknownFields = unknownFieldsCodedOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestThirdAdData> PARSER =
        new com.google.protobuf.AbstractParser<RequestThirdAdData>() {
      public RequestThirdAdData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestThirdAdData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestThirdAdData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    public static final int ADLIST_FIELD_NUMBER = 2;
    private List<LZModelsPtlbuf.thirdAdRequester> adList_;
    public List<LZModelsPtlbuf.thirdAdRequester> getAdListList() {
      return adList_;
    }
    public List<? extends LZModelsPtlbuf.thirdAdRequesterOrBuilder>
        getAdListOrBuilderList() {
      return adList_;
    }
    public int getAdListCount() {
      return adList_.size();
    }
    public LZModelsPtlbuf.thirdAdRequester getAdList(int index) {
      return adList_.get(index);
    }
    public LZModelsPtlbuf.thirdAdRequesterOrBuilder getAdListOrBuilder(
        int index) {
      return adList_.get(index);
    }

    public static final int CLIENTIP_FIELD_NUMBER = 3;
    private Object clientIp_;
    public boolean hasClientIp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * clientIp_ holds either a String or a ByteString. Decoded text is cached only when the bytes
     * are valid UTF-8. Otherwise the raw bytes are kept, so writeTo still emits them unchanged.
     */
    public String getClientIp() {
      Object ref = clientIp_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clientIp_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the bytes in place of the String, so later size and write calls reuse
     * them.
     */
    public ByteString
        getClientIpBytes() {
      Object ref = clientIp_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        clientIp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LONGITUDE_FIELD_NUMBER = 4;
    private double longitude_;
    public boolean hasLongitude() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public double getLongitude() {
      return longitude_;
    }

    public static final int LATITUDE_FIELD_NUMBER = 5;
    private double latitude_;
    public boolean hasLatitude() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public double getLatitude() {
      return latitude_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      adList_ = Collections.emptyList();
      clientIp_ = "";
      longitude_ = 0D;
      latitude_ = 0D;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so this is always true once memoized.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // This runs first so that the size of this message, and of each nested message through
      // computeMessageSize, is memoized before the length prefixes are written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      // An empty list writes nothing. Every entry is its own tag-2 record.
      for (int i = 0; i < adList_.size(); i++) {
        output.writeMessage(2, adList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getClientIpBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeDouble(4, longitude_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(5, latitude_);
      }
      // Unknown fields go last, after the known fields, and keep the bytes read during parsing.
      output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed. Caching is sound because a built message never changes. For
     * example, a set longitude adds computeDoubleSize(4, x) = 1 tag byte + 8 = 9.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      for (int i = 0; i < adList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, adList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(3, getClientIpBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeDoubleSize(4, longitude_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeDoubleSize(5, latitude_);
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

    public static RequestThirdAdData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestThirdAdData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestThirdAdData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestThirdAdData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestThirdAdData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestThirdAdData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestThirdAdData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestThirdAdData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestThirdAdData parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestThirdAdData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestThirdAdData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder bits differ from the message bits: 0x1 head, 0x2 means the builder owns a mutable
     * adList ArrayList, 0x4 clientIp, 0x8 longitude, 0x10 latitude.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<RequestThirdAdData, Builder> implements
        RequestThirdAdDataOrBuilder {
      // Construct using com.dorvinia.cylavik.protocol.LZAdPtlbuf.RequestThirdAdData.newBuilder()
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
        adList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        clientIp_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        longitude_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000008);
        latitude_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * buildPartial freezes adList, so the clone and this builder share one unmodifiable list
       * until either edits it and copies.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public RequestThirdAdData getDefaultInstanceForType() {
        return RequestThirdAdData.getDefaultInstance();
      }

      public RequestThirdAdData build() {
        RequestThirdAdData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      // The builder keeps the presence bits of clientIp, longitude and latitude
      // one position higher than the message does, so they are shifted here.
      public RequestThirdAdData buildPartial() {
        RequestThirdAdData result = new RequestThirdAdData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        // The list is handed to the result without a copy. Freezing it and dropping the ownership
        // bit makes the next builder edit copy it, so it cannot change the built message.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          adList_ = Collections.unmodifiableList(adList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.adList_ = adList_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.clientIp_ = clientIp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.longitude_ = longitude_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.latitude_ = latitude_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(RequestThirdAdData other) {
        // Merging the default instance is a no-op because it has no set fields and no unknown
        // bytes.
        if (other == RequestThirdAdData.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (!other.adList_.isEmpty()) {
          // An empty builder list just shares the other message's immutable list. With the
          // ownership bit cleared, a later edit copies it first.
          if (adList_.isEmpty()) {
            adList_ = other.adList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureAdListIsMutable();
            adList_.addAll(other.adList_);
          }

        }
        if (other.hasClientIp()) {
          bitField0_ |= 0x00000004;
          // The stored String or ByteString is copied as is, which avoids decoding.
          clientIp_ = other.clientIp_;

        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        // This builder's unknown bytes come first, then the other message's.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Whatever was parsed, even before an error, is merged into this builder before the
       * exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RequestThirdAdData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestThirdAdData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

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
        // Merging happens only when head is already set to a non-default value. Otherwise the new
        // value simply replaces it.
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

      private List<LZModelsPtlbuf.thirdAdRequester> adList_ =
        Collections.emptyList();
      /**
       * Copy-on-write: adList_ is copied into an ArrayList owned by the builder before the first
       * change after sharing or building.
       */
      private void ensureAdListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          adList_ = new ArrayList<LZModelsPtlbuf.thirdAdRequester>(adList_);
          bitField0_ |= 0x00000002;
         }
      }

      public List<LZModelsPtlbuf.thirdAdRequester> getAdListList() {
        // Returned read-only so that callers cannot bypass ensureAdListIsMutable.
        return Collections.unmodifiableList(adList_);
      }
      public int getAdListCount() {
        return adList_.size();
      }
      public LZModelsPtlbuf.thirdAdRequester getAdList(int index) {
        return adList_.get(index);
      }
      public Builder setAdList(
          int index, LZModelsPtlbuf.thirdAdRequester value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdListIsMutable();
        adList_.set(index, value);

        return this;
      }
      public Builder setAdList(
          int index, LZModelsPtlbuf.thirdAdRequester.Builder builderForValue) {
        ensureAdListIsMutable();
        adList_.set(index, builderForValue.build());

        return this;
      }
      public Builder addAdList(LZModelsPtlbuf.thirdAdRequester value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdListIsMutable();
        adList_.add(value);

        return this;
      }
      public Builder addAdList(
          int index, LZModelsPtlbuf.thirdAdRequester value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdListIsMutable();
        adList_.add(index, value);

        return this;
      }
      public Builder addAdList(
          LZModelsPtlbuf.thirdAdRequester.Builder builderForValue) {
        ensureAdListIsMutable();
        adList_.add(builderForValue.build());

        return this;
      }
      public Builder addAdList(
          int index, LZModelsPtlbuf.thirdAdRequester.Builder builderForValue) {
        ensureAdListIsMutable();
        adList_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllAdList(
          Iterable<? extends LZModelsPtlbuf.thirdAdRequester> values) {
        ensureAdListIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, adList_);

        return this;
      }
      public Builder clearAdList() {
        adList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      public Builder removeAdList(int index) {
        ensureAdListIsMutable();
        adList_.remove(index);

        return this;
      }

      private Object clientIp_ = "";
      public boolean hasClientIp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getClientIp() {
        Object ref = clientIp_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            clientIp_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getClientIpBytes() {
        Object ref = clientIp_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          clientIp_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setClientIp(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        clientIp_ = value;

        return this;
      }
      public Builder clearClientIp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to the default instance's value, which initFields set to "".
        clientIp_ = getDefaultInstance().getClientIp();

        return this;
      }
      public Builder setClientIpBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        clientIp_ = value;

        return this;
      }

      private double longitude_ ;
      public boolean hasLongitude() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public double getLongitude() {
        return longitude_;
      }
      public Builder setLongitude(double value) {
        bitField0_ |= 0x00000008;
        longitude_ = value;

        return this;
      }
      public Builder clearLongitude() {
        bitField0_ = (bitField0_ & ~0x00000008);
        longitude_ = 0D;

        return this;
      }

      private double latitude_ ;
      public boolean hasLatitude() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public double getLatitude() {
        return latitude_;
      }
      public Builder setLatitude(double value) {
        bitField0_ |= 0x00000010;
        latitude_ = value;

        return this;
      }
      public Builder clearLatitude() {
        bitField0_ = (bitField0_ & ~0x00000010);
        latitude_ = 0D;

        return this;
      }
    }

    static {
      // The default instance skips parsing and has every presence bit clear, so every has method
      // returns false on it.
      defaultInstance = new RequestThirdAdData(true);
      defaultInstance.initFields();
    }
  }

}
