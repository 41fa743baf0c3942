package com.dorvinia.cylavik.protocol;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the third-party ad response message, its builder and the read-only interface they share.
 */
public final class LZAdPtlbuf {

  /**
   * Immutable response with an optional rcode (field 1), a list of third-party ads (field 2) and a
   * list of unavailable ad ids (field 3). Instances come only from parsing or from
   * Builder.buildPartial.
   */
  public static final class ResponseThirdAdData extends
      GeneratedMessageLite implements ResponseThirdAdDataOrBuilder {
    // Use ResponseThirdAdData.newBuilder() to construct.
    private ResponseThirdAdData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. Its fields stay unset until initFields runs in the
     * static block.
     */
    private ResponseThirdAdData(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
    
    private static final ResponseThirdAdData defaultInstance;
    public static ResponseThirdAdData getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseThirdAdData getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    private ResponseThirdAdData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first so every field is non-null even if the stream ends early or throws.
      initFields();
      // Bits 0x2 and 0x4 record that the parser has replaced the shared empty list for that field
      // with its own ArrayList.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFields =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFields);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.M();
          // Tag values are (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is
          // field 2 length-delimited, 24 is field 3 as a varint and 26 is field 3 packed. Tag 0
          // ends the message. The default arm sitting above the cases does not change which arm
          // matches.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are copied into unknownFields so they survive re-serialisation.
              // A false return stops the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The has-bit is set even when the value is zero, so a zero rcode is written back
              // out.
              bitField0_ |= 0x00000001;
              rcode_ = input.u();
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                thirdAds_ = new ArrayList<LZModelsPtlbuf.thirdAd>();
                mutable_bitField0_ |= 0x00000002;
              }
              thirdAds_.add(input.readMessage(LZModelsPtlbuf.thirdAd.PARSER, extensionRegistry));
              break;
            }
            case 24: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                unavailableAdIds_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000004;
              }
              unavailableAdIds_.add(input.v());
              break;
            }
            // This is the packed form of field 3. Its ids go into the same list as tag 24, so one
            // stream may mix both encodings and all ids are kept in arrival order.
            case 26: {
              int length = input.l(input.C());
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.e() > 0) {
                unavailableAdIds_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000004;
              }
              while (input.e() > 0) {
                unavailableAdIds_.add(input.v());
              }
              input.k(length);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially parsed message is attached so Builder.mergeFrom can still merge whatever
        // was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are rethrown as InvalidProtocolBufferException, so callers handle one
        // exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This finally block runs on success and on failure, so even a partial message ends up
        // with read-only lists.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          thirdAds_ = Collections.unmodifiableList(thirdAds_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          unavailableAdIds_ = Collections.unmodifiableList(unavailableAdIds_);
        }
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        } finally {
          // Unknown-field bytes are captured even if the flush fails.
          this.unknownFields = unknownFields.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseThirdAdData> PARSER =
        new AbstractParser<ResponseThirdAdData>() {
      public ResponseThirdAdData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseThirdAdData(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseThirdAdData> getParserForType() {
      return PARSER;
    }
    
    /**
     * Bit 0x1 marks rcode as present; the message uses no other bit.
     */
    private int bitField0_;
    // rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }
    
    // repeated .thirdAd thirdAds = 2;
    public static final int THIRDADS_FIELD_NUMBER = 2;
    private List<LZModelsPtlbuf.thirdAd> thirdAds_;
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public List<LZModelsPtlbuf.thirdAd> getThirdAdsList() {
      return thirdAds_;
    }
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public List<? extends LZModelsPtlbuf.thirdAdOrBuilder> 
        getThirdAdsOrBuilderList() {
      return thirdAds_;
    }
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public int getThirdAdsCount() {
      return thirdAds_.size();
    }
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public LZModelsPtlbuf.thirdAd getThirdAds(int index) {
      return thirdAds_.get(index);
    }
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public LZModelsPtlbuf.thirdAdOrBuilder getThirdAdsOrBuilder(
        int index) {
      return thirdAds_.get(index);
    }
    
    // repeated unavailableAdIds = 3;
    public static final int UNAVAILABLEADIDS_FIELD_NUMBER = 3;
    private List<Long> unavailableAdIds_;
    public List<Long>
        getUnavailableAdIdsList() {
      return unavailableAdIds_;
    }
    public int getUnavailableAdIdsCount() {
      return unavailableAdIds_.size();
    }
    public long getUnavailableAdIds(int index) {
      return unavailableAdIds_.get(index);
    }
    
    /**
     * Defaults are 0 and shared immutable empty lists, so no field is null afterwards.
     */
    private void initFields() {
      rcode_ = 0;
      thirdAds_ = Collections.emptyList();
      unavailableAdIds_ = Collections.emptyList();
    }
    /**
     * -1 means not yet checked, 1 true, 0 false. With no required fields it always ends as 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
    
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The size is computed and cached before writing. Caching is valid because the message never
      // changes after construction.
      getSerializedSize();
      // rcode is written only when its has-bit is set, whatever its value.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.q0(1, rcode_);
      }
      for (int i = 0; i < thirdAds_.size(); i++) {
        output.u0(2, thirdAds_.get(i));
      }
      for (int i = 0; i < unavailableAdIds_.size(); i++) {
        output.s0(3, unavailableAdIds_.get(i));
      }
      output.z0(unknownFields);
    }
    
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .s(1, rcode_);
      }
      for (int i = 0; i < thirdAds_.size(); i++) {
        size += CodedOutputStream
          .A(2, thirdAds_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < unavailableAdIds_.size(); i++) {
          dataSize += CodedOutputStream
            .v(unavailableAdIds_.get(i));
        }
        size += dataSize;
        // Each field-3 id costs one tag byte, because tag 24 fits in a single byte. For example,
        // ids 5 and 300 take 1 + 2 data bytes plus 2 tag bytes, 5 bytes in all.
        size += 1 * getUnavailableAdIdsList().size();
      }
      // Unknown fields are counted so they round-trip unchanged.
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
    
    public static ResponseThirdAdData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseThirdAdData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseThirdAdData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseThirdAdData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseThirdAdData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseThirdAdData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseThirdAdData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseThirdAdData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseThirdAdData parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseThirdAdData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseThirdAdData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    static {
      // The default instance bypasses the builder. initFields must follow so its list getters
      // return empty lists instead of null.
      defaultInstance = new ResponseThirdAdData(true);
      defaultInstance.initFields();
    }
    
    /**
     * In the builder, bits 0x2 and 0x4 of bitField0_ mean it owns a private ArrayList for that
     * field. When a bit is clear, the list may be the shared empty list or one already handed to a
     * built message, so it must be copied before any change.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseThirdAdData, Builder>
        implements ResponseThirdAdDataOrBuilder {
      // Construct using com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseThirdAdData.newBuilder()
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
        thirdAds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        unavailableAdIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // Cloning goes through buildPartial, which clears the ownership bits, so both builders
        // copy their lists before the next change.
        return create().mergeFrom(buildPartial());
      }

      public ResponseThirdAdData getDefaultInstanceForType() {
        return ResponseThirdAdData.getDefaultInstance();
      }

      /**
       * This never throws here, since the message's isInitialized always returns true.
       */
      public ResponseThirdAdData build() {
        ResponseThirdAdData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ResponseThirdAdData buildPartial() {
        ResponseThirdAdData result = new ResponseThirdAdData(this);
        // The rcode value is copied even when unset; its presence travels separately in
        // to_bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        // The list is frozen and handed to the message. The ownership bit is cleared so the next
        // builder change copies the list instead of altering the built message.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          thirdAds_ = Collections.unmodifiableList(thirdAds_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.thirdAds_ = thirdAds_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          unavailableAdIds_ = Collections.unmodifiableList(unavailableAdIds_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.unavailableAdIds_ = unavailableAdIds_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(ResponseThirdAdData other) {
        // The default instance is detected by identity and contributes nothing.
        if (other == ResponseThirdAdData.getDefaultInstance()) return this;
        // rcode is overwritten only when the other message has it; lists are appended, never
        // replaced.
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (!other.thirdAds_.isEmpty()) {
          // An empty own list adopts the other message's list without copying. Clearing the
          // ownership bit makes any later add copy it first.
          if (thirdAds_.isEmpty()) {
            thirdAds_ = other.thirdAds_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureThirdAdsIsMutable();
            thirdAds_.addAll(other.thirdAds_);
          }
          
        }
        if (!other.unavailableAdIds_.isEmpty()) {
          if (unavailableAdIds_.isEmpty()) {
            unavailableAdIds_ = other.unavailableAdIds_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureUnavailableAdIdsIsMutable();
            unavailableAdIds_.addAll(other.unavailableAdIds_);
          }
          
        }
        // Unknown bytes are appended, with the other message's bytes after this builder's.
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseThirdAdData parsedMessage = null;
        try {
          // On a parse failure, fields read so far are still merged into this builder before the
          // exception propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ResponseThirdAdData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      // rcode = 1;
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
      
      // repeated .thirdAd thirdAds = 2;
      private List<LZModelsPtlbuf.thirdAd> thirdAds_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the list is copied only while the builder does not yet own it.
       */
      private void ensureThirdAdsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          thirdAds_ = new ArrayList<LZModelsPtlbuf.thirdAd>(thirdAds_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public List<LZModelsPtlbuf.thirdAd> getThirdAdsList() {
        // This is a read-only view; changes must go through the builder methods.
        return Collections.unmodifiableList(thirdAds_);
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public int getThirdAdsCount() {
        return thirdAds_.size();
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public LZModelsPtlbuf.thirdAd getThirdAds(int index) {
        return thirdAds_.get(index);
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder setThirdAds(
          int index, LZModelsPtlbuf.thirdAd value) {
        // Null elements are rejected. The builderForValue overloads store the result of
        // builderForValue.build() instead.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureThirdAdsIsMutable();
        thirdAds_.set(index, value);
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder setThirdAds(
          int index, LZModelsPtlbuf.thirdAd.Builder builderForValue) {
        ensureThirdAdsIsMutable();
        thirdAds_.set(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder addThirdAds(LZModelsPtlbuf.thirdAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureThirdAdsIsMutable();
        thirdAds_.add(value);
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder addThirdAds(
          int index, LZModelsPtlbuf.thirdAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureThirdAdsIsMutable();
        thirdAds_.add(index, value);
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder addThirdAds(
          LZModelsPtlbuf.thirdAd.Builder builderForValue) {
        ensureThirdAdsIsMutable();
        thirdAds_.add(builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder addThirdAds(
          int index, LZModelsPtlbuf.thirdAd.Builder builderForValue) {
        ensureThirdAdsIsMutable();
        thirdAds_.add(index, builderForValue.build());
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder addAllThirdAds(
          Iterable<? extends LZModelsPtlbuf.thirdAd> values) {
        ensureThirdAdsIsMutable();
        // Ownership is ensured first so the bulk add targets the builder's own list.
        AbstractMessageLite.Builder.addAll(
            values, thirdAds_);
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder clearThirdAds() {
        // The reference is dropped rather than cleared in place, because the list may be shared
        // with a built message.
        thirdAds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        
        return this;
      }
      /**
       * <code>repeated .thirdAd thirdAds = 2;</code>
       *
       * <pre>
       *第三方广告
       * </pre>
       */
      public Builder removeThirdAds(int index) {
        ensureThirdAdsIsMutable();
        thirdAds_.remove(index);
        
        return this;
      }
      
      // repeated unavailableAdIds = 3;
      private List<Long> unavailableAdIds_ = Collections.emptyList();
      private void ensureUnavailableAdIdsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          unavailableAdIds_ = new ArrayList<Long>(unavailableAdIds_);
          bitField0_ |= 0x00000004;
         }
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public List<Long>
          getUnavailableAdIdsList() {
        return Collections.unmodifiableList(unavailableAdIds_);
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public int getUnavailableAdIdsCount() {
        return unavailableAdIds_.size();
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public long getUnavailableAdIds(int index) {
        return unavailableAdIds_.get(index);
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public Builder setUnavailableAdIds(
          int index, long value) {
        ensureUnavailableAdIdsIsMutable();
        unavailableAdIds_.set(index, value);
        
        return this;
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public Builder addUnavailableAdIds(long value) {
        ensureUnavailableAdIdsIsMutable();
        unavailableAdIds_.add(value);
        
        return this;
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public Builder addAllUnavailableAdIds(
          Iterable<? extends Long> values) {
        ensureUnavailableAdIdsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, unavailableAdIds_);
        
        return this;
      }
      /**
       * <pre>
       *不支持的的广告id
       * </pre>
       */
      public Builder clearUnavailableAdIds() {
        // The reference is dropped rather than cleared in place, because the list may be shared
        // with a built message.
        unavailableAdIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        
        return this;
      }
    }
  }

  /**
   * Read-only accessors shared by the message and its builder.
   */
  public interface ResponseThirdAdDataOrBuilder extends
      MessageLiteOrBuilder {
    
    // rcode = 1;
    boolean hasRcode();
    int getRcode();
    
    // repeated .thirdAd thirdAds = 2;
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     *
     * <pre>
     *第三方广告
     * </pre>
     */
    List<LZModelsPtlbuf.thirdAd> 
        getThirdAdsList();
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     *
     * <pre>
     *第三方广告
     * </pre>
     */
    LZModelsPtlbuf.thirdAd getThirdAds(int index);
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     *
     * <pre>
     *第三方广告
     * </pre>
     */
    int getThirdAdsCount();
    
    // repeated unavailableAdIds = 3;
    /**
     * <pre>
     *不支持的的广告id
     * </pre>
     */
    List<Long> getUnavailableAdIdsList();
    /**
     * <pre>
     *不支持的的广告id
     * </pre>
     */
    int getUnavailableAdIdsCount();
    /**
     * <pre>
     *不支持的的广告id
     * </pre>
     */
    long getUnavailableAdIds(int index);
  }
}
