/*
 * Defines three protocol buffer lite messages used for payment calls. RequestAsOrderStatus carries
 * an app id, an order id and a nested head. ResponseAsOrderStatus carries a result code.
 * ResponseBuy carries a result code and a nested order. Each message pairs an immutable class with
 * a mutable Builder. Bytes come in through PARSER, whose parsePartialFrom runs the stream-reading
 * constructor, and go out through writeTo once getSerializedSize has cached the length. One bit in
 * bitField0_ tracks whether each optional field is present, and buildPartial and mergeFrom keep
 * those bits in step between builder and message. Fields the reader does not recognise are kept as
 * raw bytes and written back unchanged.
 */
package com.dorvinia.cylavik.protocol;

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
 * Payment requests and responses (order status, buy). Written in the manner of the other 2.x lite
 * outer classes in this package. No .proto ships with the code, so the members are the ones the
 * callers use and the field numbers are assigned in order (1, 2, ...) per message; they are not
 * the server's numbers.
 */
public final class LZPayPtlbuf {
  /**
   * Private so the outer class is never instantiated; it only groups the nested message types.
   */
  private LZPayPtlbuf() {}
  /**
   * Empty because none of these messages declare extensions; callers may still pass a registry to
   * the parse methods, which hand it on to nested message parsing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by RequestAsOrderStatus and its Builder, so code can read appId, orderId
   * and head from either without knowing which one it holds.
   */
  public interface RequestAsOrderStatusOrBuilder extends
      MessageLiteOrBuilder {


    // optional string appId = 1;
    boolean hasAppId();
    String getAppId();
    ByteString getAppIdBytes();

    // optional int64 orderId = 2;
    boolean hasOrderId();
    long getOrderId();

    // optional .head head = 3;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();
  }
  /**
   * Immutable once built: fields are assigned only by the parsing constructor or by
   * Builder.buildPartial. That is what lets getSerializedSize and isInitialized memoize their
   * results.
   */
  public static final class RequestAsOrderStatus extends
      GeneratedMessageLite
      implements RequestAsOrderStatusOrBuilder {
    // Use RequestAsOrderStatus.newBuilder() to construct.
    private RequestAsOrderStatus(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Takes the unknown bytes the builder gathered through its mergeFrom calls, so they survive
      // into the built message and are written back by writeTo.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; the flag just keeps this constructor apart from the
     * builder one, and initFields is run afterwards in the static block.
     */
    private RequestAsOrderStatus(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message with all presence bits clear and fields at their initFields defaults;
     * Builder.mergeFrom compares against it by identity to skip work.
     */
    private static final RequestAsOrderStatus defaultInstance;
    public static RequestAsOrderStatus getDefaultInstance() {
      return defaultInstance;
    }

    public RequestAsOrderStatus getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw wire bytes of every field the parse loop did not know, in the order read;
     * ByteString.EMPTY when there are none, never null.
     */
    private final ByteString unknownFields;
    /**
     * Reads tags until the stream ends (tag 0) or parseUnknownField reports an end-group tag. A
     * tag packs field number and wire type as number*8 + type, so 10 is field 1 length-delimited,
     * 16 is field 2 varint and 26 is field 3 length-delimited. A scalar field seen twice keeps the
     * last value, while head occurrences are merged.
     */
    private RequestAsOrderStatus(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in first, so any field absent from the input reads as "", 0 or the empty head
      // instead of null.
      initFields();
      int mutable_bitField0_ = 0;
      // Sink for unknown fields; the coded stream around it lets parseUnknownField copy each field
      // back out in wire format.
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
            // Where default sits among the cases does not change which one a tag selects; any tag
            // other than 0, 10, 16 or 26 lands here.
            default: {
              // parseUnknownField copies the field into the unknown-field stream and returns false
              // only for an end-group tag, which ends this message.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Stored as bytes instead of decoding now, so invalid UTF-8 is preserved exactly;
              // getAppId decodes on first use.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              appId_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              orderId_ = input.readInt64();
              break;
            }
            case 26: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // On a second occurrence of field 3 the head already read becomes the base and the
              // new one is merged over it, so fields set only in the first occurrence survive.
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so Builder.mergeFrom(CodedInputStream) can still
        // merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so callers only ever see InvalidProtocolBufferException,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the final unknownFields field is assigned
        // before any exception leaves the constructor and the partial message is complete enough
        // to merge.
        try {
          // Flushing moves any bytes still buffered in the coded stream into unknownFieldsOutput
          // before they are turned into a ByteString.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Backs every static parseFrom overload; the AbstractParser base supplies the byte-array,
     * stream and delimited forms and funnels them into parsePartialFrom.
     */
    public static Parser<RequestAsOrderStatus> PARSER =
        new AbstractParser<RequestAsOrderStatus>() {
      public RequestAsOrderStatus parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestAsOrderStatus(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestAsOrderStatus> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 appId, 0x2 orderId, 0x4 head. A set bit means the field was read or set
     * even if its value equals the default, and only fields with a set bit are written or counted
     * in the size.
     */
    private int bitField0_;
    // optional string appId = 1;
    public static final int APPID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; each getter swaps it to the form it was asked for.
     */
    private Object appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * When bytes are stored they are decoded here; the String replaces the bytes only if they are
     * valid UTF-8, so malformed input keeps its exact bytes for writeTo and is decoded again on
     * every call.
     */
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and caches the bytes, so getSerializedSize and writeTo, which
     * both call this, do not encode again.
     */
    public ByteString
        getAppIdBytes() {
      Object ref = appId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 orderId = 2;
    public static final int ORDERID_FIELD_NUMBER = 2;
    private long orderId_;
    public boolean hasOrderId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns 0 when unset; hasOrderId tells an absent id from an explicit 0.
     */
    public long getOrderId() {
      return orderId_;
    }

    // optional .head head = 3;
    public static final int HEAD_FIELD_NUMBER = 3;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Never null: when the field is absent this is the shared empty head.
     */
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    private void initFields() {
      appId_ = "";
      orderId_ = 0L;
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
    }
    /**
     * -1 means not yet checked, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field here is required, so the check has nothing to reject; it stores 1 so later calls
     * return at once.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order and then the unknown bytes, so a parsed message is
     * re-emitted with its unknown fields intact.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills memoizedSerializedSize before any bytes go out.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, orderId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, head_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus payload for each set field. For example appId "ab" costs 1 tag byte, 1 length
     * byte and 2 data bytes, 4 in all. orderId 5 costs 1 tag byte and 1 varint byte, 2 in all.
     * That gives 6 with no unknown fields. The total is cached, which relies on the message never
     * changing after it is built.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, orderId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, head_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object rather than writing
     * these fields directly.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each overload delegates to PARSER, which also fails with InvalidProtocolBufferException if
     * the parsed message does not pass isInitialized.
     */
    public static RequestAsOrderStatus parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestAsOrderStatus parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestAsOrderStatus parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestAsOrderStatus parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestAsOrderStatus parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestAsOrderStatus parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static RequestAsOrderStatus parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestAsOrderStatus parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestAsOrderStatus parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestAsOrderStatus parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call gives a fresh builder with every field unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from prototype's set fields and unknown bytes, copied in through mergeFrom.
     */
    public static Builder newBuilder(RequestAsOrderStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of the message; set, merge and clear calls change its fields and
     * presence bits, and build or buildPartial make a new immutable message from them while the
     * builder stays usable.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZPayPtlbuf.RequestAsOrderStatus, Builder>
        implements LZPayPtlbuf.RequestAsOrderStatusOrBuilder {
      // Construct using LZPayPtlbuf.RequestAsOrderStatus.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns every field to its default, clears every presence bit and, through super.clear,
       * drops the unknown bytes held by the base builder.
       */
      public Builder clear() {
        super.clear();
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        orderId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a new builder, so the clone and
       * this builder can be changed independently.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZPayPtlbuf.RequestAsOrderStatus getDefaultInstanceForType() {
        return LZPayPtlbuf.RequestAsOrderStatus.getDefaultInstance();
      }

      /**
       * Throws if the result fails isInitialized; with no required fields here that check passes.
       */
      public LZPayPtlbuf.RequestAsOrderStatus build() {
        LZPayPtlbuf.RequestAsOrderStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value whatever its bit, and copies the bits separately, so an unset
       * field carries its default value with a clear bit. Values are shared, not copied, with the
       * builder.
       */
      public LZPayPtlbuf.RequestAsOrderStatus buildPartial() {
        LZPayPtlbuf.RequestAsOrderStatus result = new LZPayPtlbuf.RequestAsOrderStatus(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.orderId_ = orderId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.head_ = head_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Only fields set in other change this builder: scalars and appId overwrite, head merges,
       * and an unset field in other leaves the builder's value alone. Unknown bytes are appended
       * after the builder's own.
       */
      public Builder mergeFrom(LZPayPtlbuf.RequestAsOrderStatus other) {
        // The empty default has nothing set, so merging it would change nothing.
        if (other == LZPayPtlbuf.RequestAsOrderStatus.getDefaultInstance()) return this;
        if (other.hasAppId()) {
          bitField0_ |= 0x00000001;
          // Copies the raw stored form, String or ByteString, so no UTF-8 conversion happens
          // during the merge.
          appId_ = other.appId_;
          
        }
        if (other.hasOrderId()) {
          setOrderId(other.getOrderId());
        }
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a temporary message and merges it; on a parse error the fields read so far are
       * still merged before the exception is rethrown, leaving the builder partly updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZPayPtlbuf.RequestAsOrderStatus parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZPayPtlbuf.RequestAsOrderStatus) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's own presence bits, same layout as the message's: 0x1 appId, 0x2 orderId, 0x4
       * head.
       */
      private int bitField0_;

      // optional string appId = 1;
      private Object appId_ = "";
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Same lazy decoding as the message getter: bytes are replaced by the String only when they
       * are valid UTF-8.
       */
      public String getAppId() {
        Object ref = appId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            appId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAppIdBytes() {
        Object ref = appId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is refused with NullPointerException; an empty string is accepted and still marks the
       * field present, so it is written as a zero-length field.
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        appId_ = value;
        
        return this;
      }
      /**
       * Takes "" from the default instance and clears the presence bit, so the field is neither
       * counted nor written.
       */
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        appId_ = getDefaultInstance().getAppId();
        
        return this;
      }
      /**
       * Stores the bytes as given without any UTF-8 check; getAppId decodes them later.
       */
      public Builder setAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        appId_ = value;
        
        return this;
      }

      // optional int64 orderId = 2;
      private long orderId_ ;
      public boolean hasOrderId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getOrderId() {
        return orderId_;
      }
      /**
       * Any long, including 0 and negatives, marks the field present; setOrderId(0) thus writes 2
       * bytes (tag and one varint byte) where an unset id writes nothing.
       */
      public Builder setOrderId(long value) {
        bitField0_ |= 0x00000002;
        orderId_ = value;
        
        return this;
      }
      public Builder clearOrderId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        orderId_ = 0L;
        
        return this;
      }

      // optional .head head = 3;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Calls build() on the given builder right away, so later changes to that builder do not
       * reach this one.
       */
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * If a non-default head is already set, value is merged into it field by field through a new
       * head builder; otherwise value simply replaces it. Either way the presence bit ends up set.
       */
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Resets to the empty head and clears the bit, so hasHead returns false and field 3 is not
       * written.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Built with the no-init constructor and then given field defaults; bitField0_ stays 0, so
      // every has method on the default instance returns false.
      defaultInstance = new RequestAsOrderStatus(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of rcode shared by ResponseAsOrderStatus and its Builder.
   */
  public interface ResponseAsOrderStatusOrBuilder extends
      MessageLiteOrBuilder {

    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();
  }
  /**
   * Carries a single int32 result code with one presence bit; parsing, building and merging follow
   * the same path as RequestAsOrderStatus.
   */
  public static final class ResponseAsOrderStatus extends
      GeneratedMessageLite
      implements ResponseAsOrderStatusOrBuilder {
    // Use ResponseAsOrderStatus.newBuilder() to construct.
    private ResponseAsOrderStatus(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseAsOrderStatus(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseAsOrderStatus defaultInstance;
    public static ResponseAsOrderStatus getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseAsOrderStatus getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Tag 8 is field 1 with varint wire type (1*8 + 0); every other nonzero tag goes to
     * parseUnknownField. A repeated field 1 overwrites the earlier value.
     */
    private ResponseAsOrderStatus(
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
            case 8: {
              bitField0_ |= 0x00000001;
              // Reads a varint and keeps its low 32 bits, so a negative code sent as a 10-byte
              // varint comes back as the same negative int.
              rcode_ = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partial message so a builder merge can keep the fields already read.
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
          // Assigned on every path through the constructor, so the message always has its unknown
          // bytes, possibly empty.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseAsOrderStatus> PARSER =
        new AbstractParser<ResponseAsOrderStatus>() {
      public ResponseAsOrderStatus parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseAsOrderStatus(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseAsOrderStatus> getParserForType() {
      return PARSER;
    }

    /**
     * Only bit 0x1 is used, for rcode.
     */
    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * 0 when unset; hasRcode tells that apart from an explicit 0.
     */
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

    /**
     * Writes rcode only when its bit is set, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * rcode 3 costs 2 bytes, a tag byte and one varint byte, but rcode -1 costs 11, since a
     * negative int32 is sign-extended to a 10-byte varint. The sum is cached after the first call.
     */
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

    public static ResponseAsOrderStatus parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAsOrderStatus parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAsOrderStatus parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAsOrderStatus parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAsOrderStatus parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAsOrderStatus parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseAsOrderStatus parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseAsOrderStatus parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseAsOrderStatus parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAsOrderStatus parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseAsOrderStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable form of the response; setRcode and clearRcode toggle bit 0x1 together with the
     * value.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZPayPtlbuf.ResponseAsOrderStatus, Builder>
        implements LZPayPtlbuf.ResponseAsOrderStatusOrBuilder {
      // Construct using LZPayPtlbuf.ResponseAsOrderStatus.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets rcode to 0, clears its bit and drops unknown bytes through super.clear.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZPayPtlbuf.ResponseAsOrderStatus getDefaultInstanceForType() {
        return LZPayPtlbuf.ResponseAsOrderStatus.getDefaultInstance();
      }

      public LZPayPtlbuf.ResponseAsOrderStatus build() {
        LZPayPtlbuf.ResponseAsOrderStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies rcode whatever its bit and copies the bit separately, so an unset code is 0 with
       * the bit clear.
       */
      public LZPayPtlbuf.ResponseAsOrderStatus buildPartial() {
        LZPayPtlbuf.ResponseAsOrderStatus result = new LZPayPtlbuf.ResponseAsOrderStatus(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A set rcode in other overwrites this builder's, even when it is 0; an unset one leaves it
       * alone. Unknown bytes are appended.
       */
      public Builder mergeFrom(LZPayPtlbuf.ResponseAsOrderStatus other) {
        if (other == LZPayPtlbuf.ResponseAsOrderStatus.getDefaultInstance()) return this;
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

      /**
       * Merges whatever was parsed, even when parsing fails partway, before passing on the
       * exception.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZPayPtlbuf.ResponseAsOrderStatus parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZPayPtlbuf.ResponseAsOrderStatus) e.getUnfinishedMessage();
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
      /**
       * Any int, including 0 and negatives, marks the field present.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets to 0, so the field is dropped from the output.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }
    }

    static {
      // Empty default: rcode 0 with its bit clear.
      defaultInstance = new ResponseAsOrderStatus(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of rcode and order shared by ResponseBuy and its Builder.
   */
  public interface ResponseBuyOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .order order = 2;
    boolean hasOrder();
    LZModelsPtlbuf.order getOrder();
  }
  /**
   * Result code plus a nested order; presence bits are 0x1 for rcode and 0x2 for order.
   */
  public static final class ResponseBuy extends
      GeneratedMessageLite
      implements ResponseBuyOrBuilder {
    // Use ResponseBuy.newBuilder() to construct.
    private ResponseBuy(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseBuy(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseBuy defaultInstance;
    public static ResponseBuy getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseBuy getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Tag 8 is rcode as a varint and tag 18 is the order, field 2 length-delimited (2*8 + 2).
     * Repeated order fields are merged; a repeated rcode overwrites.
     */
    private ResponseBuy(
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
              LZModelsPtlbuf.order.Builder subBuilder = null;
              // A second order field merges into the first, so fields present only in the earlier
              // occurrence are kept.
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = order_.toBuilder();
              }
              // Reads a length prefix and parses exactly that many bytes with the order parser,
              // passing the extension registry along.
              order_ = input.readMessage(LZModelsPtlbuf.order.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(order_);
                order_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partial message so a builder can still merge the fields read before the
        // error.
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
          // Assigned whether parsing succeeded or not, so the message never has null unknown
          // bytes.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseBuy> PARSER =
        new AbstractParser<ResponseBuy>() {
      public ResponseBuy parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseBuy(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseBuy> getParserForType() {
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

    // optional .order order = 2;
    public static final int ORDER_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.order order_;
    public boolean hasOrder() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Never null: when absent this is the shared empty order.
     */
    public LZModelsPtlbuf.order getOrder() {
      return order_;
    }

    private void initFields() {
      rcode_ = 0;
      order_ = LZModelsPtlbuf.order.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes rcode, then the order as a length-prefixed sub-message, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, order_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * An order contributes its tag byte, a varint length prefix and its own serialized size; with
     * rcode 3 and an empty order set, that is 2 + 2 = 4 bytes.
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
          .computeMessageSize(2, order_);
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

    public static ResponseBuy parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseBuy parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseBuy parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseBuy parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseBuy parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseBuy parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseBuy parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseBuy parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseBuy parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseBuy parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseBuy prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZPayPtlbuf.ResponseBuy, Builder>
        implements LZPayPtlbuf.ResponseBuyOrBuilder {
      // Construct using LZPayPtlbuf.ResponseBuy.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields to defaults, clears both bits and drops unknown bytes.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        order_ = LZModelsPtlbuf.order.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZPayPtlbuf.ResponseBuy getDefaultInstanceForType() {
        return LZPayPtlbuf.ResponseBuy.getDefaultInstance();
      }

      public LZPayPtlbuf.ResponseBuy build() {
        LZPayPtlbuf.ResponseBuy result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values whatever their bits and copies the bits separately; the order object is
       * shared with the builder.
       */
      public LZPayPtlbuf.ResponseBuy buildPartial() {
        LZPayPtlbuf.ResponseBuy result = new LZPayPtlbuf.ResponseBuy(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.order_ = order_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A set rcode overwrites; a set order is merged through mergeOrder; unknown bytes are
       * appended.
       */
      public Builder mergeFrom(LZPayPtlbuf.ResponseBuy other) {
        if (other == LZPayPtlbuf.ResponseBuy.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasOrder()) {
          mergeOrder(other.getOrder());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the parsed or partly parsed message before any exception goes on to the caller.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZPayPtlbuf.ResponseBuy parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZPayPtlbuf.ResponseBuy) e.getUnfinishedMessage();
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

      // optional .order order = 2;
      private LZModelsPtlbuf.order order_ = LZModelsPtlbuf.order.getDefaultInstance();
      public boolean hasOrder() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.order getOrder() {
        return order_;
      }
      /**
       * Null is refused; any other order replaces the current one outright and marks it present.
       */
      public Builder setOrder(LZModelsPtlbuf.order value) {
        if (value == null) {
          throw new NullPointerException();
        }
        order_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Builds the given builder at once, so later changes to it are not seen here.
       */
      public Builder setOrder(
          LZModelsPtlbuf.order.Builder builderForValue) {
        order_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * With a non-default order already set, value's set fields are laid over it: A with fields x
       * and y merged with B setting only y yields x from A and y from B. Otherwise value replaces
       * it.
       */
      public Builder mergeOrder(LZModelsPtlbuf.order value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            order_ != LZModelsPtlbuf.order.getDefaultInstance()) {
          order_ =
            LZModelsPtlbuf.order.newBuilder(order_).mergeFrom(value).buildPartial();
        } else {
          order_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Resets to the empty order and clears bit 0x2, so field 2 is not written.
       */
      public Builder clearOrder() {
        order_ = LZModelsPtlbuf.order.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
    }

    static {
      // Empty default: rcode 0, empty order, both bits clear.
      defaultInstance = new ResponseBuy(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
