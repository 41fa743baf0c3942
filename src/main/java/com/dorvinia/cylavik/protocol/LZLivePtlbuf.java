/*
 * Holds eight protobuf-lite message types for live-room calls. Each has an OrBuilder read
 * interface, an immutable message class and a mutable Builder. Data comes in through a Builder's
 * setters and build(), or through PARSER, whose private stream constructor reads tags until the
 * input ends and records each optional field it sees in a presence bit field. Messages are written
 * by writeTo after getSerializedSize has memoized their length, and unrecognized fields are kept
 * as raw bytes and written back out. Each type's static block builds a shared default instance,
 * which also serves as the empty value of nested message fields.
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
 * Live-room requests and responses (my lives, sync, operation activities). Written in the manner of the other 2.x lite
 * outer classes in this package. No .proto ships with the code, so the members are the ones the
 * callers use and the field numbers are assigned in order (1, 2, ...) per message; they are not
 * the server's numbers.
 */
public final class LZLivePtlbuf {
  /**
   * Private and never called, so the outer class serves only as a namespace for the message types
   * below it.
   */
  private LZLivePtlbuf() {}
  /**
   * The body is empty because no message in this class declares extensions, so nothing needs to be
   * added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read methods shared by RequestLiveOperationActivities and its Builder, so code can accept
   * either one. The has-methods report whether a field was set or parsed, which the getters can't
   * show: an unset liveId and an explicit liveId of 0 both read as 0.
   */
  public interface RequestLiveOperationActivitiesOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 liveId = 2;
    boolean hasLiveId();
    long getLiveId();

    // optional int32 clientType = 3;
    boolean hasClientType();
    int getClientType();
  }
  /**
   * Immutable request holding an optional head, a 64-bit liveId and a 32-bit clientType. Values
   * arrive through the Builder or PARSER. After that, only the memoized size and the initialized
   * flag change, and both are caches of values that can't change.
   */
  public static final class RequestLiveOperationActivities extends
      GeneratedMessageLite
      implements RequestLiveOperationActivitiesOrBuilder {
    // Use RequestLiveOperationActivities.newBuilder() to construct.
    private RequestLiveOperationActivities(GeneratedMessageLite.Builder builder) {
      // Called by Builder.buildPartial, which assigns the field values and presence bits right
      // after this returns. The only thing carried over here is the builder's unknown fields.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used once, for the default instance. The flag is ignored, and the fields get their defaults
     * from initFields in the static block, not here.
     */
    private RequestLiveOperationActivities(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty instance: every field is unset, and head holds the head type's own default.
     * getDefaultInstance and getDefaultInstanceForType both return this one object, so identity
     * checks against it, as in Builder.mergeFrom, hold.
     */
    private static final RequestLiveOperationActivities defaultInstance;
    public static RequestLiveOperationActivities getDefaultInstance() {
      return defaultInstance;
    }

    public RequestLiveOperationActivities getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor behind PARSER. initFields runs first so that fields missing from the
     * input keep their defaults. Each tag read then updates one field and sets its presence bit,
     * until tag 0 or an end-group tag ends the loop.
     */
    private RequestLiveOperationActivities(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      // Unrecognized fields are copied into this buffer, tag included, so that writeTo can write
      // them back out exactly as they arrived.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input is used up, which is the normal way out of the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Although listed first, the default branch is taken only for tags that no case names.
            // parseUnknownField copies the field into the buffer and returns false only on an
            // end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is the field number shifted left three bits with wire type 2
            // (length-delimited) in the low bits: (1 << 3) | 2 = 10, which is the head submessage.
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // If a head already appeared earlier in the same input, the new one is merged into
              // it field by field instead of replacing it, which is how protobuf treats a message
              // field that occurs twice.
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
            // Tag 16 is (2 << 3) | 0, a varint: liveId, read as a signed 64-bit value. A later
            // occurrence of the same tag overwrites the earlier value.
            case 16: {
              bitField0_ |= 0x00000002;
              liveId_ = input.readInt64();
              break;
            }
            // Tag 24 is (3 << 3) | 0, a varint read as a 32-bit int: clientType. As with liveId,
            // the last occurrence wins.
            case 24: {
              bitField0_ |= 0x00000004;
              clientType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, so Builder.mergeFrom can still
        // merge the fields that were read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure becomes an InvalidProtocolBufferException with the same message
        // text and the partial result, so callers handle only one exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Assigned in the innermost finally, so the field is set whether parsing ended normally,
          // failed, or the flush itself threw.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * The single parser for this type. Every static parseFrom and parseDelimitedFrom below hands
     * its input to it, and it builds the message through the stream constructor.
     */
    public static Parser<RequestLiveOperationActivities> PARSER =
        new AbstractParser<RequestLiveOperationActivities>() {
      public RequestLiveOperationActivities parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestLiveOperationActivities(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestLiveOperationActivities> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits of the built message: 0x1 head, 0x2 liveId, 0x4 clientType. A bit is set by
     * parsing or by buildPartial and is never cleared on the message afterwards.
     */
    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Never returns null. Without a head it returns the head type's default instance, so call
     * hasHead to tell an absent head from an empty one.
     */
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 liveId = 2;
    public static final int LIVEID_FIELD_NUMBER = 2;
    private long liveId_;
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns 0 when the field is unset. hasLiveId tells that case apart from an explicit 0.
     */
    public long getLiveId() {
      return liveId_;
    }

    // optional int32 clientType = 3;
    public static final int CLIENTTYPE_FIELD_NUMBER = 3;
    private int clientType_;
    public boolean hasClientType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getClientType() {
      return clientType_;
    }

    /**
     * The defaults that every parsed message and the default instance start from: the default
     * head, liveId 0 and clientType 0.
     */
    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      liveId_ = 0L;
      clientType_ = 0;
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true. There are no required
     * fields, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and memoizes the size before writing. writeMessage prefixes the head with its
      // length, which it takes from the head's own memoized size.
      getSerializedSize();
      // Only fields whose bit is set are written, so an explicitly set liveId of 0 goes on the
      // wire while an untouched liveId does not.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, liveId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, clientType_);
      }
      // Fields this class doesn't know, kept from parsing, are appended after the known ones
      // exactly as they were read, so they survive a round trip.
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call. The message can't change, so the cached value stays valid.
     * Example: with only liveId = 5 set, the size is 1 tag byte + 1 varint byte = 2.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize counts the tag byte, the length varint and the head's own serialized
        // size.
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, liveId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, clientType_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization goes through the lite base class's replacement object, which stores the
      // encoded bytes instead of these fields.
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads differ only in input form and registry. Each reads the whole input
     * as one message and throws InvalidProtocolBufferException on malformed data.
     */
    public static RequestLiveOperationActivities parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLiveOperationActivities parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLiveOperationActivities parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestLiveOperationActivities parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestLiveOperationActivities parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLiveOperationActivities parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can follow
     * one another in a single stream.
     */
    public static RequestLiveOperationActivities parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestLiveOperationActivities parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestLiveOperationActivities parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestLiveOperationActivities parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder starts empty. newBuilder(prototype) merges in the prototype's set fields, so
     * any bit unset there stays unset in the builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestLiveOperationActivities prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder holding this message's set fields. Changes made to that builder never
     * reach this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder. With no repeated field, its presence bits use the same layout as the
     * message: 0x1 head, 0x2 liveId, 0x4 clientType.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.RequestLiveOperationActivities, Builder>
        implements LZLivePtlbuf.RequestLiveOperationActivitiesOrBuilder {
      // Construct using LZLivePtlbuf.RequestLiveOperationActivities.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Puts each field back to its default and clears its bit. super.clear resets the unknown
       * fields.
       */
      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        clientType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a new builder. The copy is
       * independent of this builder afterwards.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.RequestLiveOperationActivities getDefaultInstanceForType() {
        return LZLivePtlbuf.RequestLiveOperationActivities.getDefaultInstance();
      }

      /**
       * isInitialized can't return false for this type, so build and buildPartial give the same
       * result here.
       */
      public LZLivePtlbuf.RequestLiveOperationActivities build() {
        LZLivePtlbuf.RequestLiveOperationActivities result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Every field value is copied whether set or not, but only the set bits carry over. The
       * builder stays usable, and later edits to it don't touch the returned message.
       */
      public LZLivePtlbuf.RequestLiveOperationActivities buildPartial() {
        LZLivePtlbuf.RequestLiveOperationActivities result = new LZLivePtlbuf.RequestLiveOperationActivities(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.liveId_ = liveId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.clientType_ = clientType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LZLivePtlbuf.RequestLiveOperationActivities other) {
        // The shared default instance has no set fields, so merging it is skipped by an identity
        // check.
        if (other == LZLivePtlbuf.RequestLiveOperationActivities.getDefaultInstance()) return this;
        // Only fields set in other are taken: set scalars overwrite this builder's values, and a
        // set head is merged through mergeHead.
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        if (other.hasClientType()) {
          setClientType(other.getClientType());
        }
        // The unknown fields of both are kept, this builder's first and then other's.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a message from the stream and merges it in. On a parse error, the partial message
       * from the exception is still merged in the finally block before the error is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZLivePtlbuf.RequestLiveOperationActivities parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.RequestLiveOperationActivities) e.getUnfinishedMessage();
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
      /**
       * A null head is refused with NullPointerException. Use clearHead to drop the field instead.
       */
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Builds the given builder immediately, so later changes to that builder don't show up here.
       */
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into the current head only when one is set and it isn't the shared default
       * instance; otherwise value replaces it. Example: a current head with field a set and a
       * value with field b set give a head with both a and b.
       */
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
      /**
       * Goes back to the default head with the bit cleared, so no head is written.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int64 liveId = 2;
      private long liveId_ ;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getLiveId() {
        return liveId_;
      }
      /**
       * Sets the bit even for 0, so an explicit 0 is serialized.
       */
      public Builder setLiveId(long value) {
        bitField0_ |= 0x00000002;
        liveId_ = value;
        
        return this;
      }
      public Builder clearLiveId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        liveId_ = 0L;
        
        return this;
      }

      // optional int32 clientType = 3;
      private int clientType_ ;
      public boolean hasClientType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getClientType() {
        return clientType_;
      }
      /**
       * Accepts any int. A negative clientType costs ten varint bytes on the wire, because int32
       * values are sign-extended.
       */
      public Builder setClientType(int value) {
        bitField0_ |= 0x00000004;
        clientType_ = value;
        
        return this;
      }
      public Builder clearClientType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        clientType_ = 0;
        
        return this;
      }
    }

    static {
      // Runs during class initialization, before any caller can reach getDefaultInstance, so the
      // shared instance is never seen half-built.
      defaultInstance = new RequestLiveOperationActivities(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of RequestMyLives: state, head, liveId, the text fields title, intro, cover and
   * welcome, and labelId. Each text field has a String getter and a ByteString getter that work
   * over the same stored value.
   */
  public interface RequestMyLivesOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 state = 1;
    boolean hasState();
    int getState();

    // optional .head head = 2;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional int64 liveId = 3;
    boolean hasLiveId();
    long getLiveId();

    // optional string title = 4;
    boolean hasTitle();
    String getTitle();
    ByteString getTitleBytes();

    // optional string intro = 5;
    boolean hasIntro();
    String getIntro();
    ByteString getIntroBytes();

    // optional string cover = 6;
    boolean hasCover();
    String getCover();
    ByteString getCoverBytes();

    // optional string welcome = 7;
    boolean hasWelcome();
    String getWelcome();
    ByteString getWelcomeBytes();

    // optional int64 labelId = 8;
    boolean hasLabelId();
    long getLabelId();
  }
  /**
   * Immutable my-lives request. Text fields are stored lazily as either String or ByteString. The
   * scalar and head fields work as in RequestLiveOperationActivities, with their own bit layout.
   */
  public static final class RequestMyLives extends
      GeneratedMessageLite
      implements RequestMyLivesOrBuilder {
    // Use RequestMyLives.newBuilder() to construct.
    private RequestMyLives(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestMyLives(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestMyLives defaultInstance;
    public static RequestMyLives getDefaultInstance() {
      return defaultInstance;
    }

    public RequestMyLives getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor: defaults first, then one case for each known tag, with unknown tags
     * copied aside, until the input ends or an end-group tag appears.
     */
    private RequestMyLives(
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
            // Tag 8 is (1 << 3) | 0, a varint: state, bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              state_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: head, merged into any head read earlier from the same input.
            case 18: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 24 is (3 << 3) | 0: liveId, read as int64, bit 0x4.
            case 24: {
              bitField0_ |= 0x00000004;
              liveId_ = input.readInt64();
              break;
            }
            // Tag 34 is (4 << 3) | 2: the title bytes are stored as read. Decoding them to a
            // String waits until getTitle is first called.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              title_ = bs;
              break;
            }
            // Tag 42 is (5 << 3) | 2: intro, kept as raw bytes like title, bit 0x10.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              intro_ = bs;
              break;
            }
            // Tag 50 is (6 << 3) | 2: cover, kept as raw bytes, bit 0x20.
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              cover_ = bs;
              break;
            }
            // Tag 58 is (7 << 3) | 2: welcome, kept as raw bytes, bit 0x40.
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              welcome_ = bs;
              break;
            }
            // Tag 64 is (8 << 3) | 0: labelId as int64, bit 0x80.
            case 64: {
              bitField0_ |= 0x00000080;
              labelId_ = input.readInt64();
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
    public static Parser<RequestMyLives> PARSER =
        new AbstractParser<RequestMyLives>() {
      public RequestMyLives parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestMyLives(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestMyLives> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 state, 0x2 head, 0x4 liveId, 0x8 title, 0x10 intro, 0x20 cover, 0x40
     * welcome, 0x80 labelId. The builder uses the same layout.
     */
    private int bitField0_;
    // optional int32 state = 1;
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    public boolean hasState() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getState() {
      return state_;
    }

    // optional .head head = 2;
    public static final int HEAD_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    // optional int64 liveId = 3;
    public static final int LIVEID_FIELD_NUMBER = 3;
    private long liveId_;
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getLiveId() {
      return liveId_;
    }

    // optional string title = 4;
    public static final int TITLE_FIELD_NUMBER = 4;
    /**
     * Holds either a String or the ByteString read off the wire. getTitle and getTitleBytes each
     * convert on demand and keep the converted form in this field.
     */
    private Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes the bytes as UTF-8. The String is cached only when the bytes are valid UTF-8;
     * otherwise the raw bytes stay stored, so re-encoding keeps them unchanged, and each call
     * decodes them again with replacement characters.
     */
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
    /**
     * Encodes a stored String to UTF-8 once and keeps the bytes. writeTo and getSerializedSize
     * both go through here, so they share that one encoding.
     */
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

    // optional string intro = 5;
    public static final int INTRO_FIELD_NUMBER = 5;
    private Object intro_;
    public boolean hasIntro() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Same lazy decode as getTitle, for intro: the result is cached as a String only when the
     * bytes are valid UTF-8.
     */
    public String getIntro() {
      Object ref = intro_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          intro_ = s;
        }
        return s;
      }
    }
    /**
     * Returns intro as UTF-8 bytes, encoding and caching a stored String on the first call.
     */
    public ByteString
        getIntroBytes() {
      Object ref = intro_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        intro_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string cover = 6;
    public static final int COVER_FIELD_NUMBER = 6;
    private Object cover_;
    public boolean hasCover() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Decodes cover the same way as title. An unset cover reads as an empty string.
     */
    public String getCover() {
      Object ref = cover_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cover_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCoverBytes() {
      Object ref = cover_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        cover_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string welcome = 7;
    public static final int WELCOME_FIELD_NUMBER = 7;
    private Object welcome_;
    public boolean hasWelcome() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Decodes welcome the same way as title, caching only valid UTF-8.
     */
    public String getWelcome() {
      Object ref = welcome_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          welcome_ = s;
        }
        return s;
      }
    }
    public ByteString
        getWelcomeBytes() {
      Object ref = welcome_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        welcome_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 labelId = 8;
    public static final int LABELID_FIELD_NUMBER = 8;
    private long labelId_;
    public boolean hasLabelId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getLabelId() {
      return labelId_;
    }

    /**
     * The text fields start as empty Strings, so an unset title reads as empty rather than null,
     * and the head starts as its default instance.
     */
    private void initFields() {
      state_ = 0;
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      liveId_ = 0L;
      title_ = "";
      intro_ = "";
      cover_ = "";
      welcome_ = "";
      labelId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in field-number order, each only when its bit is set. Text fields are
     * written from their byte form.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, state_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, head_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, liveId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getIntroBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getCoverBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getWelcomeBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, labelId_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Memoized like the other messages. Example: with only title set to ab, the size is 1 tag byte
     * + 1 length byte + 2 data bytes = 4.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, state_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, head_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, liveId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // computeBytesSize counts the tag, the length varint and the bytes. Getting the bytes may
        // convert the stored title and cache it along the way.
        size += CodedOutputStream
          .computeBytesSize(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getIntroBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getCoverBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getWelcomeBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt64Size(8, labelId_);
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

    public static RequestMyLives parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestMyLives parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestMyLives parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestMyLives parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestMyLives parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestMyLives parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestMyLives parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestMyLives parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestMyLives parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestMyLives parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestMyLives prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for RequestMyLives. Its bits match the message's layout, so buildPartial copies them
     * one to one.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.RequestMyLives, Builder>
        implements LZLivePtlbuf.RequestMyLivesOrBuilder {
      // Construct using LZLivePtlbuf.RequestMyLives.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all eight fields to their defaults and clears each one's bit.
       */
      public Builder clear() {
        super.clear();
        state_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        intro_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        welcome_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        labelId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.RequestMyLives getDefaultInstanceForType() {
        return LZLivePtlbuf.RequestMyLives.getDefaultInstance();
      }

      public LZLivePtlbuf.RequestMyLives build() {
        LZLivePtlbuf.RequestMyLives result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The result shares the builder's text objects. These are Strings or ByteStrings, which
       * can't be changed, so later builder edits replace them instead of altering them.
       */
      public LZLivePtlbuf.RequestMyLives buildPartial() {
        LZLivePtlbuf.RequestMyLives result = new LZLivePtlbuf.RequestMyLives(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.state_ = state_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.liveId_ = liveId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.intro_ = intro_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.cover_ = cover_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.welcome_ = welcome_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.labelId_ = labelId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Text fields are copied as stored, String or ByteString, rather than through the setters,
       * so no decoding happens and their bits are set directly.
       */
      public Builder mergeFrom(LZLivePtlbuf.RequestMyLives other) {
        if (other == LZLivePtlbuf.RequestMyLives.getDefaultInstance()) return this;
        if (other.hasState()) {
          setState(other.getState());
        }
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000008;
          title_ = other.title_;
          
        }
        if (other.hasIntro()) {
          bitField0_ |= 0x00000010;
          intro_ = other.intro_;
          
        }
        if (other.hasCover()) {
          bitField0_ |= 0x00000020;
          cover_ = other.cover_;
          
        }
        if (other.hasWelcome()) {
          bitField0_ |= 0x00000040;
          welcome_ = other.welcome_;
          
        }
        if (other.hasLabelId()) {
          setLabelId(other.getLabelId());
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
        LZLivePtlbuf.RequestMyLives parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.RequestMyLives) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int32 state = 1;
      private int state_ ;
      public boolean hasState() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getState() {
        return state_;
      }
      public Builder setState(int value) {
        bitField0_ |= 0x00000001;
        state_ = value;
        
        return this;
      }
      public Builder clearState() {
        bitField0_ = (bitField0_ & ~0x00000001);
        state_ = 0;
        
        return this;
      }

      // optional .head head = 2;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional int64 liveId = 3;
      private long liveId_ ;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getLiveId() {
        return liveId_;
      }
      public Builder setLiveId(long value) {
        bitField0_ |= 0x00000004;
        liveId_ = value;
        
        return this;
      }
      public Builder clearLiveId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        liveId_ = 0L;
        
        return this;
      }

      // optional string title = 4;
      private Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * The builder's version of the lazy decode: a String is cached only for valid UTF-8 bytes.
       */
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
      /**
       * Refuses null with NullPointerException. Use clearTitle to unset the field.
       */
      public Builder setTitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        title_ = value;
        
        return this;
      }
      /**
       * Clears the bit and takes the default instance's title, which is an empty string.
       */
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000008);
        title_ = getDefaultInstance().getTitle();
        
        return this;
      }
      /**
       * Stores the bytes as given with no UTF-8 check. getTitle decodes them later.
       */
      public Builder setTitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        title_ = value;
        
        return this;
      }

      // optional string intro = 5;
      private Object intro_ = "";
      public boolean hasIntro() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getIntro() {
        Object ref = intro_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            intro_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIntroBytes() {
        Object ref = intro_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          intro_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Works like setTitle, for intro: null is refused and bit 0x10 is set.
       */
      public Builder setIntro(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        intro_ = value;
        
        return this;
      }
      /**
       * Clears the intro bit and resets intro to the default instance's empty value.
       */
      public Builder clearIntro() {
        bitField0_ = (bitField0_ & ~0x00000010);
        intro_ = getDefaultInstance().getIntro();
        
        return this;
      }
      public Builder setIntroBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        intro_ = value;
        
        return this;
      }

      // optional string cover = 6;
      private Object cover_ = "";
      public boolean hasCover() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getCover() {
        Object ref = cover_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            cover_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCoverBytes() {
        Object ref = cover_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          cover_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Works like setTitle, for cover, and sets bit 0x20.
       */
      public Builder setCover(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        cover_ = value;
        
        return this;
      }
      public Builder clearCover() {
        bitField0_ = (bitField0_ & ~0x00000020);
        cover_ = getDefaultInstance().getCover();
        
        return this;
      }
      /**
       * Stores the cover bytes unchecked and sets bit 0x20.
       */
      public Builder setCoverBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        cover_ = value;
        
        return this;
      }

      // optional string welcome = 7;
      private Object welcome_ = "";
      public boolean hasWelcome() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getWelcome() {
        Object ref = welcome_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            welcome_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getWelcomeBytes() {
        Object ref = welcome_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          welcome_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Works like setTitle, for welcome, and sets bit 0x40.
       */
      public Builder setWelcome(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        welcome_ = value;
        
        return this;
      }
      public Builder clearWelcome() {
        bitField0_ = (bitField0_ & ~0x00000040);
        welcome_ = getDefaultInstance().getWelcome();
        
        return this;
      }
      /**
       * Stores the welcome bytes unchecked and sets bit 0x40.
       */
      public Builder setWelcomeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        welcome_ = value;
        
        return this;
      }

      // optional int64 labelId = 8;
      private long labelId_ ;
      public boolean hasLabelId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public long getLabelId() {
        return labelId_;
      }
      /**
       * Sets bit 0x80 even for 0, so an explicit labelId of 0 is written.
       */
      public Builder setLabelId(long value) {
        bitField0_ |= 0x00000080;
        labelId_ = value;
        
        return this;
      }
      public Builder clearLabelId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        labelId_ = 0L;
        
        return this;
      }
    }

    static {
      // Builds the shared default RequestMyLives during class initialization.
      defaultInstance = new RequestMyLives(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of RequestSyncLives: a repeated list of 64-bit allLives ids, a type and a head. The
   * repeated field has list, count and index getters instead of a has-method.
   */
  public interface RequestSyncLivesOrBuilder extends
      MessageLiteOrBuilder {


    // repeated int64 allLives = 1;
    List<Long> getAllLivesList();
    long getAllLives(int index);
    int getAllLivesCount();

    // optional int32 type = 2;
    boolean hasType();
    int getType();

    // optional .head head = 3;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();
  }
  /**
   * Immutable sync request. allLives has no presence bit, and an empty list means it is unset, so
   * only type and head have bits.
   */
  public static final class RequestSyncLives extends
      GeneratedMessageLite
      implements RequestSyncLivesOrBuilder {
    // Use RequestSyncLives.newBuilder() to construct.
    private RequestSyncLives(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestSyncLives(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestSyncLives defaultInstance;
    public static RequestSyncLives getDefaultInstance() {
      return defaultInstance;
    }

    public RequestSyncLives getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor. mutable_bitField0_ records whether allLives_ has been replaced by a
     * fresh ArrayList during this parse, so the first id allocates the list and the finally block
     * knows to freeze it.
     */
    private RequestSyncLives(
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
            // Tag 8 is (1 << 3) | 0: one id as a plain varint. The first such id replaces the
            // shared empty list with a new ArrayList.
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                allLives_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000001;
              }
              allLives_.add(input.readInt64());
              break;
            }
            // Tag 10 is (1 << 3) | 2: a packed run of ids. pushLimit caps reading at the run's
            // length, and ids are read until it is used up. Example: the bytes 0A 02 05 07 add 5
            // and 7.
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // No list is allocated for an empty packed run. A list created by earlier ids is
              // reused, so plain and packed ids end up in one list.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                allLives_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                allLives_.add(input.readInt64());
              }
              // Restores the outer limit so that the rest of the message can be read.
              input.popLimit(limit);
              break;
            }
            // Tag 16 is (2 << 3) | 0: type, message bit 0x1.
            case 16: {
              bitField0_ |= 0x00000001;
              type_ = input.readInt32();
              break;
            }
            // Tag 26 is (3 << 3) | 2: head, message bit 0x2, merged if it occurs again.
            case 26: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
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
        // A list built during parsing is frozen on every exit, errors included. If no id arrived,
        // the shared empty list stays.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          allLives_ = Collections.unmodifiableList(allLives_);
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
    public static Parser<RequestSyncLives> PARSER =
        new AbstractParser<RequestSyncLives>() {
      public RequestSyncLives parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestSyncLives(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestSyncLives> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 type, 0x2 head.
     */
    private int bitField0_;
    // repeated int64 allLives = 1;
    public static final int ALLLIVES_FIELD_NUMBER = 1;
    /**
     * Never null: either the shared empty list or an unmodifiable list of the parsed or built ids.
     */
    private List<Long> allLives_;
    /**
     * Returned directly. It can't be modified, so the message can't be changed through it.
     */
    public List<Long>
        getAllLivesList() {
      return allLives_;
    }
    public int getAllLivesCount() {
      return allLives_.size();
    }
    /**
     * Unboxes the Long. An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
     */
    public long getAllLives(int index) {
      return allLives_.get(index);
    }

    // optional int32 type = 2;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getType() {
      return type_;
    }

    // optional .head head = 3;
    public static final int HEAD_FIELD_NUMBER = 3;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    /**
     * allLives starts as the shared empty list, which a message with no ids keeps.
     */
    private void initFields() {
      allLives_ = Collections.emptyList();
      type_ = 0;
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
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
      // Each id is written with its own tag, unpacked, even if it arrived packed. The parser above
      // accepts both forms.
      for (int i = 0; i < allLives_.size(); i++) {
        output.writeInt64(1, allLives_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(2, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, head_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        // Adds the varint length of each id without its tag. A negative id takes 10 bytes.
        int dataSize = 0;
        for (int i = 0; i < allLives_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(allLives_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per id, since field 1 has a one-byte tag. Example: ids 1 and 300 give
        // 1 + 2 data bytes + 2 tag bytes = 5.
        size += 1 * getAllLivesList().size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(2, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, head_);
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

    public static RequestSyncLives parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestSyncLives parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestSyncLives parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestSyncLives parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestSyncLives parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestSyncLives parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestSyncLives parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestSyncLives parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestSyncLives parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestSyncLives parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestSyncLives prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for RequestSyncLives. Here bit 0x1 marks allLives_ as this builder's own mutable
     * copy, not presence; type uses 0x2 and head uses 0x4.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.RequestSyncLives, Builder>
        implements LZLivePtlbuf.RequestSyncLivesOrBuilder {
      // Construct using LZLivePtlbuf.RequestSyncLives.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Also clears the list's mutable bit, so the next add allocates a new list.
       */
      public Builder clear() {
        super.clear();
        allLives_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.RequestSyncLives getDefaultInstanceForType() {
        return LZLivePtlbuf.RequestSyncLives.getDefaultInstance();
      }

      public LZLivePtlbuf.RequestSyncLives build() {
        LZLivePtlbuf.RequestSyncLives result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LZLivePtlbuf.RequestSyncLives buildPartial() {
        LZLivePtlbuf.RequestSyncLives result = new LZLivePtlbuf.RequestSyncLives(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The builder's list is frozen and given to the result, and its mutable bit is cleared, so
        // the next edit to the builder copies the list first instead of changing the built
        // message.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          allLives_ = Collections.unmodifiableList(allLives_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.allLives_ = allLives_;
        // Builder bits move down one place in the message: 0x2 for type becomes 0x1, and 0x4 for
        // head becomes 0x2. Example: builder bits 0x7 give message bits 0x3.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.head_ = head_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LZLivePtlbuf.RequestSyncLives other) {
        if (other == LZLivePtlbuf.RequestSyncLives.getDefaultInstance()) return this;
        // If this builder has no ids yet, it takes other's unmodifiable list by reference and
        // clears the mutable bit, so a later add copies it. Otherwise other's ids are appended to
        // this builder's own copy.
        if (!other.allLives_.isEmpty()) {
          if (allLives_.isEmpty()) {
            allLives_ = other.allLives_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureAllLivesIsMutable();
            allLives_.addAll(other.allLives_);
          }
          
        }
        if (other.hasType()) {
          setType(other.getType());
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

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZLivePtlbuf.RequestSyncLives parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.RequestSyncLives) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated int64 allLives = 1;
      private List<Long> allLives_ = Collections.emptyList();
      /**
       * Copy-on-write: the first edit after a build, merge or clear copies the list into a new
       * ArrayList and sets the bit, and later edits reuse that copy.
       */
      private void ensureAllLivesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          allLives_ = new ArrayList<Long>(allLives_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * Returns a read-only wrapper, so the list can change only through the builder methods.
       */
      public List<Long>
          getAllLivesList() {
        return Collections.unmodifiableList(allLives_);
      }
      public int getAllLivesCount() {
        return allLives_.size();
      }
      public long getAllLives(int index) {
        return allLives_.get(index);
      }
      /**
       * Replaces the id at index, which must already exist; otherwise IndexOutOfBoundsException is
       * thrown.
       */
      public Builder setAllLives(
          int index, long value) {
        ensureAllLivesIsMutable();
        allLives_.set(index, value);
        
        return this;
      }
      public Builder addAllLives(long value) {
        ensureAllLivesIsMutable();
        allLives_.add(value);
        
        return this;
      }
      /**
       * Appends the values, in iteration order, to this builder's own copy.
       */
      public Builder addAllAllLives(
          Iterable<? extends Long> values) {
        ensureAllLivesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, allLives_);
        
        return this;
      }
      /**
       * Goes back to the shared empty list with the mutable bit cleared.
       */
      public Builder clearAllLives() {
        allLives_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        
        return this;
      }

      // optional int32 type = 2;
      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getType() {
        return type_;
      }
      /**
       * Sets builder bit 0x2, which buildPartial turns into message bit 0x1.
       */
      public Builder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        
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
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges only into a head that is set and isn't the default; otherwise value replaces it.
       * Uses builder bit 0x4.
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
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Shared default RequestSyncLives, with no ids, type 0 and the default head.
      defaultInstance = new RequestSyncLives(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of ResponseLiveOperationActivities: rcode, a widgetUrl text field and a repeated
   * list of function items.
   */
  public interface ResponseLiveOperationActivitiesOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string widgetUrl = 2;
    boolean hasWidgetUrl();
    String getWidgetUrl();
    ByteString getWidgetUrlBytes();

    // repeated .liveFunctionItem functionItems = 3;
    List<LZModelsPtlbuf.liveFunctionItem> getFunctionItemsList();
    LZModelsPtlbuf.liveFunctionItem getFunctionItems(int index);
    int getFunctionItemsCount();
  }
  /**
   * Immutable response. rcode and widgetUrl have presence bits, while functionItems is a list that
   * is empty when none arrived.
   */
  public static final class ResponseLiveOperationActivities extends
      GeneratedMessageLite
      implements ResponseLiveOperationActivitiesOrBuilder {
    // Use ResponseLiveOperationActivities.newBuilder() to construct.
    private ResponseLiveOperationActivities(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseLiveOperationActivities(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseLiveOperationActivities defaultInstance;
    public static ResponseLiveOperationActivities getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseLiveOperationActivities getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor. Bit 0x4 of mutable_bitField0_ marks that functionItems_ was replaced by
     * a fresh ArrayList during this parse.
     */
    private ResponseLiveOperationActivities(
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
            // Tag 8 is (1 << 3) | 0: rcode, bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: widgetUrl, kept as raw bytes until it is read as a String.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              widgetUrl_ = bs;
              break;
            }
            // Tag 26 is (3 << 3) | 2: one function item per occurrence, each parsed and appended
            // in order. Repeated messages are never packed, so every item has its own tag.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                functionItems_ = new ArrayList<LZModelsPtlbuf.liveFunctionItem>();
                mutable_bitField0_ |= 0x00000004;
              }
              functionItems_.add(input.readMessage(LZModelsPtlbuf.liveFunctionItem.PARSER, extensionRegistry));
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
        // Freezes the list built during parsing, whether parsing ended normally or with an error.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          functionItems_ = Collections.unmodifiableList(functionItems_);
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
    public static Parser<ResponseLiveOperationActivities> PARSER =
        new AbstractParser<ResponseLiveOperationActivities>() {
      public ResponseLiveOperationActivities parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseLiveOperationActivities(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseLiveOperationActivities> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 rcode, 0x2 widgetUrl.
     */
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

    // optional string widgetUrl = 2;
    public static final int WIDGETURL_FIELD_NUMBER = 2;
    private Object widgetUrl_;
    public boolean hasWidgetUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the widgetUrl bytes as UTF-8, caching the String only when they are valid UTF-8.
     */
    public String getWidgetUrl() {
      Object ref = widgetUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          widgetUrl_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and caches the bytes for writing and sizing.
     */
    public ByteString
        getWidgetUrlBytes() {
      Object ref = widgetUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        widgetUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated .liveFunctionItem functionItems = 3;
    public static final int FUNCTIONITEMS_FIELD_NUMBER = 3;
    private List<LZModelsPtlbuf.liveFunctionItem> functionItems_;
    public List<LZModelsPtlbuf.liveFunctionItem> getFunctionItemsList() {
      return functionItems_;
    }
    /**
     * The same list, typed with OrBuilder elements, for code that accepts either form.
     */
    public List<? extends LZModelsPtlbuf.liveFunctionItemOrBuilder> 
        getFunctionItemsOrBuilderList() {
      return functionItems_;
    }
    public int getFunctionItemsCount() {
      return functionItems_.size();
    }
    /**
     * Returns the item at index. An index out of range throws IndexOutOfBoundsException.
     */
    public LZModelsPtlbuf.liveFunctionItem getFunctionItems(int index) {
      return functionItems_.get(index);
    }
    public LZModelsPtlbuf.liveFunctionItemOrBuilder getFunctionItemsOrBuilder(
        int index) {
      return functionItems_.get(index);
    }

    /**
     * Defaults: rcode 0, an empty widgetUrl and the shared empty item list.
     */
    private void initFields() {
      rcode_ = 0;
      widgetUrl_ = "";
      functionItems_ = Collections.emptyList();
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
        output.writeBytes(2, getWidgetUrlBytes());
      }
      // Each item is written as a tag-3 length-prefixed submessage, in list order.
      for (int i = 0; i < functionItems_.size(); i++) {
        output.writeMessage(3, functionItems_.get(i));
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
          .computeBytesSize(2, getWidgetUrlBytes());
      }
      // Each item costs its tag, its length varint and its own size.
      for (int i = 0; i < functionItems_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, functionItems_.get(i));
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

    public static ResponseLiveOperationActivities parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLiveOperationActivities parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLiveOperationActivities parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseLiveOperationActivities parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseLiveOperationActivities parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLiveOperationActivities parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseLiveOperationActivities parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseLiveOperationActivities parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseLiveOperationActivities parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseLiveOperationActivities parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseLiveOperationActivities prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for the response. Bit 0x4 here marks functionItems_ as a private mutable copy; rcode
     * and widgetUrl keep 0x1 and 0x2 as in the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.ResponseLiveOperationActivities, Builder>
        implements LZLivePtlbuf.ResponseLiveOperationActivitiesOrBuilder {
      // Construct using LZLivePtlbuf.ResponseLiveOperationActivities.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets rcode, widgetUrl and the item list, clearing all three bits.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        widgetUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        functionItems_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.ResponseLiveOperationActivities getDefaultInstanceForType() {
        return LZLivePtlbuf.ResponseLiveOperationActivities.getDefaultInstance();
      }

      public LZLivePtlbuf.ResponseLiveOperationActivities build() {
        LZLivePtlbuf.ResponseLiveOperationActivities result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The rcode and widgetUrl bits carry over one to one. The list is frozen and handed over,
       * and its mutable bit is cleared so the builder copies it before its next edit.
       */
      public LZLivePtlbuf.ResponseLiveOperationActivities buildPartial() {
        LZLivePtlbuf.ResponseLiveOperationActivities result = new LZLivePtlbuf.ResponseLiveOperationActivities(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.widgetUrl_ = widgetUrl_;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          functionItems_ = Collections.unmodifiableList(functionItems_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.functionItems_ = functionItems_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LZLivePtlbuf.ResponseLiveOperationActivities other) {
        if (other == LZLivePtlbuf.ResponseLiveOperationActivities.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasWidgetUrl()) {
          bitField0_ |= 0x00000002;
          widgetUrl_ = other.widgetUrl_;
          
        }
        // An empty builder list takes other's list by reference; otherwise other's items are
        // appended after this list is made mutable.
        if (!other.functionItems_.isEmpty()) {
          if (functionItems_.isEmpty()) {
            functionItems_ = other.functionItems_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureFunctionItemsIsMutable();
            functionItems_.addAll(other.functionItems_);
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
        LZLivePtlbuf.ResponseLiveOperationActivities parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.ResponseLiveOperationActivities) e.getUnfinishedMessage();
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

      // optional string widgetUrl = 2;
      private Object widgetUrl_ = "";
      public boolean hasWidgetUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getWidgetUrl() {
        Object ref = widgetUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            widgetUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getWidgetUrlBytes() {
        Object ref = widgetUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          widgetUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setWidgetUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        widgetUrl_ = value;
        
        return this;
      }
      public Builder clearWidgetUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        widgetUrl_ = getDefaultInstance().getWidgetUrl();
        
        return this;
      }
      public Builder setWidgetUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        widgetUrl_ = value;
        
        return this;
      }

      // repeated .liveFunctionItem functionItems = 3;
      private List<LZModelsPtlbuf.liveFunctionItem> functionItems_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: copies the list into a new ArrayList once, before the first edit
       * after a build, merge or clear.
       */
      private void ensureFunctionItemsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          functionItems_ = new ArrayList<LZModelsPtlbuf.liveFunctionItem>(functionItems_);
          bitField0_ |= 0x00000004;
         }
      }

      public List<LZModelsPtlbuf.liveFunctionItem> getFunctionItemsList() {
        return Collections.unmodifiableList(functionItems_);
      }
      public int getFunctionItemsCount() {
        return functionItems_.size();
      }
      public LZModelsPtlbuf.liveFunctionItem getFunctionItems(int index) {
        return functionItems_.get(index);
      }
      /**
       * Refuses null with NullPointerException, and the index must already exist.
       */
      public Builder setFunctionItems(
          int index, LZModelsPtlbuf.liveFunctionItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFunctionItemsIsMutable();
        functionItems_.set(index, value);

        return this;
      }
      /**
       * Builds the given builder immediately and stores the result at index.
       */
      public Builder setFunctionItems(
          int index, LZModelsPtlbuf.liveFunctionItem.Builder builderForValue) {
        ensureFunctionItemsIsMutable();
        functionItems_.set(index, builderForValue.build());

        return this;
      }
      public Builder addFunctionItems(LZModelsPtlbuf.liveFunctionItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFunctionItemsIsMutable();
        functionItems_.add(value);

        return this;
      }
      /**
       * Inserts at index, shifting later items up. The index may equal the count, which appends.
       */
      public Builder addFunctionItems(
          int index, LZModelsPtlbuf.liveFunctionItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFunctionItemsIsMutable();
        functionItems_.add(index, value);

        return this;
      }
      public Builder addFunctionItems(
          LZModelsPtlbuf.liveFunctionItem.Builder builderForValue) {
        ensureFunctionItemsIsMutable();
        functionItems_.add(builderForValue.build());

        return this;
      }
      public Builder addFunctionItems(
          int index, LZModelsPtlbuf.liveFunctionItem.Builder builderForValue) {
        ensureFunctionItemsIsMutable();
        functionItems_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Appends all the values in iteration order.
       */
      public Builder addAllFunctionItems(
          Iterable<? extends LZModelsPtlbuf.liveFunctionItem> values) {
        ensureFunctionItemsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, functionItems_);

        return this;
      }
      public Builder clearFunctionItems() {
        functionItems_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
      }
      /**
       * Removes the item at index, shifting later items down.
       */
      public Builder removeFunctionItems(int index) {
        ensureFunctionItemsIsMutable();
        functionItems_.remove(index);

        return this;
      }
    }

    static {
      // Shared default response: rcode 0, an empty widgetUrl and no items.
      defaultInstance = new ResponseLiveOperationActivities(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of ResponseMyLives: rcode, a repeated myLives list, prompt and config submessages,
   * coverImage, status and authState, and the text fields coverAuditResult and action.
   */
  public interface ResponseMyLivesOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // repeated .myLive myLives = 2;
    List<LZModelsPtlbuf.myLive> getMyLivesList();
    LZModelsPtlbuf.myLive getMyLives(int index);
    int getMyLivesCount();

    // optional .Prompt prompt = 3;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();

    // optional .openLiveConfig config = 4;
    boolean hasConfig();
    LZModelsPtlbuf.openLiveConfig getConfig();

    // optional int32 coverImage = 5;
    boolean hasCoverImage();
    int getCoverImage();

    // optional int32 status = 6;
    boolean hasStatus();
    int getStatus();

    // optional string coverAuditResult = 7;
    boolean hasCoverAuditResult();
    String getCoverAuditResult();
    ByteString getCoverAuditResultBytes();

    // optional int32 authState = 8;
    boolean hasAuthState();
    int getAuthState();

    // optional string action = 9;
    boolean hasAction();
    String getAction();
    ByteString getActionBytes();
  }
  /**
   * Immutable my-lives response. The myLives list takes no presence bit, so in the message the
   * eight optional fields use bits 0x1 to 0x80 in field order, skipping the list.
   */
  public static final class ResponseMyLives extends
      GeneratedMessageLite
      implements ResponseMyLivesOrBuilder {
    // Use ResponseMyLives.newBuilder() to construct.
    private ResponseMyLives(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseMyLives(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseMyLives defaultInstance;
    public static ResponseMyLives getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseMyLives getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor. Bit 0x2 of mutable_bitField0_ marks that myLives_ was replaced by a
     * fresh ArrayList during this parse.
     */
    private ResponseMyLives(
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
            // Tag 8 is (1 << 3) | 0: rcode, message bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: one myLive entry per occurrence, appended in order.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                myLives_ = new ArrayList<LZModelsPtlbuf.myLive>();
                mutable_bitField0_ |= 0x00000002;
              }
              myLives_.add(input.readMessage(LZModelsPtlbuf.myLive.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is (3 << 3) | 2: prompt, with message bit 0x2 because the list above has no
            // bit. A second prompt merges into the first.
            case 26: {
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
            // Tag 34 is (4 << 3) | 2: config, bit 0x4, merged if it occurs again.
            case 34: {
              LZModelsPtlbuf.openLiveConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = config_.toBuilder();
              }
              config_ = input.readMessage(LZModelsPtlbuf.openLiveConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(config_);
                config_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 40 is (5 << 3) | 0: coverImage, bit 0x8.
            case 40: {
              bitField0_ |= 0x00000008;
              coverImage_ = input.readInt32();
              break;
            }
            // Tag 48 is (6 << 3) | 0: status, bit 0x10.
            case 48: {
              bitField0_ |= 0x00000010;
              status_ = input.readInt32();
              break;
            }
            // Tag 58 is (7 << 3) | 2: coverAuditResult bytes, bit 0x20.
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              coverAuditResult_ = bs;
              break;
            }
            // Tag 64 is (8 << 3) | 0: authState, bit 0x40.
            case 64: {
              bitField0_ |= 0x00000040;
              authState_ = input.readInt32();
              break;
            }
            // Tag 74 is (9 << 3) | 2: action bytes, bit 0x80.
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              action_ = bs;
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
        // Freezes the myLives list if this parse built one, whether parsing succeeded or failed.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          myLives_ = Collections.unmodifiableList(myLives_);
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
    public static Parser<ResponseMyLives> PARSER =
        new AbstractParser<ResponseMyLives>() {
      public ResponseMyLives parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseMyLives(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseMyLives> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 rcode, 0x2 prompt, 0x4 config, 0x8 coverImage, 0x10 status, 0x20
     * coverAuditResult, 0x40 authState, 0x80 action.
     */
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

    // repeated .myLive myLives = 2;
    public static final int MYLIVES_FIELD_NUMBER = 2;
    private List<LZModelsPtlbuf.myLive> myLives_;
    /**
     * An unmodifiable list, empty when no entry arrived.
     */
    public List<LZModelsPtlbuf.myLive> getMyLivesList() {
      return myLives_;
    }
    public List<? extends LZModelsPtlbuf.myLiveOrBuilder> 
        getMyLivesOrBuilderList() {
      return myLives_;
    }
    public int getMyLivesCount() {
      return myLives_.size();
    }
    public LZModelsPtlbuf.myLive getMyLives(int index) {
      return myLives_.get(index);
    }
    public LZModelsPtlbuf.myLiveOrBuilder getMyLivesOrBuilder(
        int index) {
      return myLives_.get(index);
    }

    // optional .Prompt prompt = 3;
    public static final int PROMPT_FIELD_NUMBER = 3;
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Never returns null: it gives the Prompt default instance when unset, so check hasPrompt.
     */
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    // optional .openLiveConfig config = 4;
    public static final int CONFIG_FIELD_NUMBER = 4;
    private LZModelsPtlbuf.openLiveConfig config_;
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Never returns null: it gives the openLiveConfig default instance when unset.
     */
    public LZModelsPtlbuf.openLiveConfig getConfig() {
      return config_;
    }

    // optional int32 coverImage = 5;
    public static final int COVERIMAGE_FIELD_NUMBER = 5;
    private int coverImage_;
    public boolean hasCoverImage() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCoverImage() {
      return coverImage_;
    }

    // optional int32 status = 6;
    public static final int STATUS_FIELD_NUMBER = 6;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getStatus() {
      return status_;
    }

    // optional string coverAuditResult = 7;
    public static final int COVERAUDITRESULT_FIELD_NUMBER = 7;
    private Object coverAuditResult_;
    public boolean hasCoverAuditResult() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Lazy UTF-8 decode, cached as a String only for valid bytes.
     */
    public String getCoverAuditResult() {
      Object ref = coverAuditResult_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverAuditResult_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCoverAuditResultBytes() {
      Object ref = coverAuditResult_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        coverAuditResult_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 authState = 8;
    public static final int AUTHSTATE_FIELD_NUMBER = 8;
    private int authState_;
    public boolean hasAuthState() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getAuthState() {
      return authState_;
    }

    // optional string action = 9;
    public static final int ACTION_FIELD_NUMBER = 9;
    private Object action_;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * The same lazy decode, for action.
     */
    public String getAction() {
      Object ref = action_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          action_ = s;
        }
        return s;
      }
    }
    public ByteString
        getActionBytes() {
      Object ref = action_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        action_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults: zeros, empty strings, the shared empty list and the submessages' default
     * instances.
     */
    private void initFields() {
      rcode_ = 0;
      myLives_ = Collections.emptyList();
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      config_ = LZModelsPtlbuf.openLiveConfig.getDefaultInstance();
      coverImage_ = 0;
      status_ = 0;
      coverAuditResult_ = "";
      authState_ = 0;
      action_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Written in field-number order, so the list entries go between rcode and prompt.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      for (int i = 0; i < myLives_.size(); i++) {
        output.writeMessage(2, myLives_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, prompt_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(4, config_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, coverImage_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, status_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getCoverAuditResultBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, authState_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(9, getActionBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Memoized size. Example: with rcode 0 and status 2 set, the size is 2 + 2 = 4 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      // Each entry adds its tag, its length varint and its own size.
      for (int i = 0; i < myLives_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, myLives_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, prompt_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(4, config_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(5, coverImage_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(6, status_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(7, getCoverAuditResultBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(8, authState_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(9, getActionBytes());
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

    public static ResponseMyLives parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseMyLives parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseMyLives parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseMyLives parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseMyLives parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseMyLives parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseMyLives parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseMyLives parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseMyLives parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseMyLives parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseMyLives prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for the response. Builder bit 0x2 marks myLives_ as a private mutable copy, so the
     * optional fields after it sit one bit higher than in the message: prompt is 0x4, up to action
     * at 0x100.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.ResponseMyLives, Builder>
        implements LZLivePtlbuf.ResponseMyLivesOrBuilder {
      // Construct using LZLivePtlbuf.ResponseMyLives.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears each field and its builder bit, from 0x1 through 0x100.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        myLives_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        config_ = LZModelsPtlbuf.openLiveConfig.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        coverImage_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        coverAuditResult_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        authState_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        action_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.ResponseMyLives getDefaultInstanceForType() {
        return LZLivePtlbuf.ResponseMyLives.getDefaultInstance();
      }

      public LZLivePtlbuf.ResponseMyLives build() {
        LZLivePtlbuf.ResponseMyLives result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Maps builder bits onto message bits. Example: builder bits 0x105 (rcode, prompt, action)
       * give message bits 0x83.
       */
      public LZLivePtlbuf.ResponseMyLives buildPartial() {
        LZLivePtlbuf.ResponseMyLives result = new LZLivePtlbuf.ResponseMyLives(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        // Freezes the list and hands it over, clearing the mutable bit so the builder copies it
        // before its next edit.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          myLives_ = Collections.unmodifiableList(myLives_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.myLives_ = myLives_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.prompt_ = prompt_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.config_ = config_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.coverImage_ = coverImage_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.coverAuditResult_ = coverAuditResult_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.authState_ = authState_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.action_ = action_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Takes the set fields of other: messages merge, scalars and text overwrite, and the list is
       * appended or adopted.
       */
      public Builder mergeFrom(LZLivePtlbuf.ResponseMyLives other) {
        if (other == LZLivePtlbuf.ResponseMyLives.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (!other.myLives_.isEmpty()) {
          if (myLives_.isEmpty()) {
            myLives_ = other.myLives_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureMyLivesIsMutable();
            myLives_.addAll(other.myLives_);
          }
          
        }
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        if (other.hasConfig()) {
          mergeConfig(other.getConfig());
        }
        if (other.hasCoverImage()) {
          setCoverImage(other.getCoverImage());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasCoverAuditResult()) {
          // Builder bit 0x40 here corresponds to message bit 0x20 for coverAuditResult.
          bitField0_ |= 0x00000040;
          coverAuditResult_ = other.coverAuditResult_;
          
        }
        if (other.hasAuthState()) {
          setAuthState(other.getAuthState());
        }
        if (other.hasAction()) {
          bitField0_ |= 0x00000100;
          action_ = other.action_;
          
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
        LZLivePtlbuf.ResponseMyLives parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.ResponseMyLives) e.getUnfinishedMessage();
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

      // repeated .myLive myLives = 2;
      private List<LZModelsPtlbuf.myLive> myLives_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard for myLives_, keyed on builder bit 0x2.
       */
      private void ensureMyLivesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          myLives_ = new ArrayList<LZModelsPtlbuf.myLive>(myLives_);
          bitField0_ |= 0x00000002;
         }
      }

      public List<LZModelsPtlbuf.myLive> getMyLivesList() {
        return Collections.unmodifiableList(myLives_);
      }
      public int getMyLivesCount() {
        return myLives_.size();
      }
      public LZModelsPtlbuf.myLive getMyLives(int index) {
        return myLives_.get(index);
      }
      public Builder setMyLives(
          int index, LZModelsPtlbuf.myLive value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMyLivesIsMutable();
        myLives_.set(index, value);

        return this;
      }
      public Builder setMyLives(
          int index, LZModelsPtlbuf.myLive.Builder builderForValue) {
        ensureMyLivesIsMutable();
        myLives_.set(index, builderForValue.build());

        return this;
      }
      public Builder addMyLives(LZModelsPtlbuf.myLive value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMyLivesIsMutable();
        myLives_.add(value);

        return this;
      }
      /**
       * Inserts at index, shifting later entries up. Null is refused.
       */
      public Builder addMyLives(
          int index, LZModelsPtlbuf.myLive value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMyLivesIsMutable();
        myLives_.add(index, value);

        return this;
      }
      public Builder addMyLives(
          LZModelsPtlbuf.myLive.Builder builderForValue) {
        ensureMyLivesIsMutable();
        myLives_.add(builderForValue.build());

        return this;
      }
      public Builder addMyLives(
          int index, LZModelsPtlbuf.myLive.Builder builderForValue) {
        ensureMyLivesIsMutable();
        myLives_.add(index, builderForValue.build());

        return this;
      }
      public Builder addAllMyLives(
          Iterable<? extends LZModelsPtlbuf.myLive> values) {
        ensureMyLivesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, myLives_);

        return this;
      }
      public Builder clearMyLives() {
        myLives_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      public Builder removeMyLives(int index) {
        ensureMyLivesIsMutable();
        myLives_.remove(index);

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
      /**
       * Merges into a prompt that is set and isn't the default; otherwise value replaces it.
       * Builder bit 0x4.
       */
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

      // optional .openLiveConfig config = 4;
      private LZModelsPtlbuf.openLiveConfig config_ = LZModelsPtlbuf.openLiveConfig.getDefaultInstance();
      public boolean hasConfig() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public LZModelsPtlbuf.openLiveConfig getConfig() {
        return config_;
      }
      public Builder setConfig(LZModelsPtlbuf.openLiveConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        config_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setConfig(
          LZModelsPtlbuf.openLiveConfig.Builder builderForValue) {
        config_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merges into a config that is set and isn't the default; otherwise value replaces it.
       * Builder bit 0x8.
       */
      public Builder mergeConfig(LZModelsPtlbuf.openLiveConfig value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            config_ != LZModelsPtlbuf.openLiveConfig.getDefaultInstance()) {
          config_ =
            LZModelsPtlbuf.openLiveConfig.newBuilder(config_).mergeFrom(value).buildPartial();
        } else {
          config_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearConfig() {
        config_ = LZModelsPtlbuf.openLiveConfig.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      // optional int32 coverImage = 5;
      private int coverImage_ ;
      public boolean hasCoverImage() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getCoverImage() {
        return coverImage_;
      }
      public Builder setCoverImage(int value) {
        bitField0_ |= 0x00000010;
        coverImage_ = value;
        
        return this;
      }
      public Builder clearCoverImage() {
        bitField0_ = (bitField0_ & ~0x00000010);
        coverImage_ = 0;
        
        return this;
      }

      // optional int32 status = 6;
      private int status_ ;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField0_ |= 0x00000020;
        status_ = value;
        
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000020);
        status_ = 0;
        
        return this;
      }

      // optional string coverAuditResult = 7;
      private Object coverAuditResult_ = "";
      public boolean hasCoverAuditResult() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getCoverAuditResult() {
        Object ref = coverAuditResult_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            coverAuditResult_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCoverAuditResultBytes() {
        Object ref = coverAuditResult_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          coverAuditResult_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Refuses null and sets builder bit 0x40.
       */
      public Builder setCoverAuditResult(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        coverAuditResult_ = value;
        
        return this;
      }
      public Builder clearCoverAuditResult() {
        bitField0_ = (bitField0_ & ~0x00000040);
        coverAuditResult_ = getDefaultInstance().getCoverAuditResult();
        
        return this;
      }
      /**
       * Stores the bytes unchecked. They are decoded on the first getCoverAuditResult.
       */
      public Builder setCoverAuditResultBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        coverAuditResult_ = value;
        
        return this;
      }

      // optional int32 authState = 8;
      private int authState_ ;
      public boolean hasAuthState() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getAuthState() {
        return authState_;
      }
      public Builder setAuthState(int value) {
        bitField0_ |= 0x00000080;
        authState_ = value;
        
        return this;
      }
      public Builder clearAuthState() {
        bitField0_ = (bitField0_ & ~0x00000080);
        authState_ = 0;
        
        return this;
      }

      // optional string action = 9;
      private Object action_ = "";
      public boolean hasAction() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getAction() {
        Object ref = action_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            action_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getActionBytes() {
        Object ref = action_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          action_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Refuses null and sets builder bit 0x100, the ninth bit, which is used because the list
       * took bit 0x2.
       */
      public Builder setAction(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        action_ = value;
        
        return this;
      }
      public Builder clearAction() {
        bitField0_ = (bitField0_ & ~0x00000100);
        action_ = getDefaultInstance().getAction();
        
        return this;
      }
      public Builder setActionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        action_ = value;
        
        return this;
      }
    }

    static {
      // Shared default ResponseMyLives.
      defaultInstance = new ResponseMyLives(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of ResponseOpenLive: rcode, one myLive submessage and a text field.
   */
  public interface ResponseOpenLiveOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional .myLive myLive = 2;
    boolean hasMyLive();
    LZModelsPtlbuf.myLive getMyLive();

    // optional string text = 3;
    boolean hasText();
    String getText();
    ByteString getTextBytes();
  }
  /**
   * Immutable response with no repeated field, so the builder and the message share one bit
   * layout.
   */
  public static final class ResponseOpenLive extends
      GeneratedMessageLite
      implements ResponseOpenLiveOrBuilder {
    // Use ResponseOpenLive.newBuilder() to construct.
    private ResponseOpenLive(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseOpenLive(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseOpenLive defaultInstance;
    public static ResponseOpenLive getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseOpenLive getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor with three known tags. Everything else goes to the unknown-field buffer.
     */
    private ResponseOpenLive(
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
            // Tag 8 is (1 << 3) | 0: rcode, bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: myLive, bit 0x2. A second one merges into the first.
            case 18: {
              LZModelsPtlbuf.myLive.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = myLive_.toBuilder();
              }
              myLive_ = input.readMessage(LZModelsPtlbuf.myLive.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(myLive_);
                myLive_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 26 is (3 << 3) | 2: text bytes, bit 0x4.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              text_ = bs;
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
    public static Parser<ResponseOpenLive> PARSER =
        new AbstractParser<ResponseOpenLive>() {
      public ResponseOpenLive parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseOpenLive(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseOpenLive> getParserForType() {
      return PARSER;
    }

    /**
     * Bits: 0x1 rcode, 0x2 myLive, 0x4 text.
     */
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

    // optional .myLive myLive = 2;
    public static final int MYLIVE_FIELD_NUMBER = 2;
    private LZModelsPtlbuf.myLive myLive_;
    public boolean hasMyLive() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Never returns null: it gives the myLive default instance when unset.
     */
    public LZModelsPtlbuf.myLive getMyLive() {
      return myLive_;
    }

    // optional string text = 3;
    public static final int TEXT_FIELD_NUMBER = 3;
    private Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Lazy UTF-8 decode, cached only for valid bytes.
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          text_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes text as bytes and caches them.
     */
    public ByteString
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults: rcode 0, the myLive default instance and an empty text.
     */
    private void initFields() {
      rcode_ = 0;
      myLive_ = LZModelsPtlbuf.myLive.getDefaultInstance();
      text_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in field order, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, myLive_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTextBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Memoized size. Example: with only text set to hi, the size is 1 + 1 + 2 = 4 bytes.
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
          .computeMessageSize(2, myLive_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getTextBytes());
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

    public static ResponseOpenLive parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseOpenLive parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseOpenLive parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseOpenLive parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseOpenLive parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseOpenLive parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseOpenLive parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseOpenLive parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseOpenLive parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseOpenLive parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseOpenLive prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder. Its bits copy straight across in buildPartial.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.ResponseOpenLive, Builder>
        implements LZLivePtlbuf.ResponseOpenLiveOrBuilder {
      // Construct using LZLivePtlbuf.ResponseOpenLive.newBuilder()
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
        myLive_ = LZModelsPtlbuf.myLive.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        text_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.ResponseOpenLive getDefaultInstanceForType() {
        return LZLivePtlbuf.ResponseOpenLive.getDefaultInstance();
      }

      public LZLivePtlbuf.ResponseOpenLive build() {
        LZLivePtlbuf.ResponseOpenLive result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and only the set bits.
       */
      public LZLivePtlbuf.ResponseOpenLive buildPartial() {
        LZLivePtlbuf.ResponseOpenLive result = new LZLivePtlbuf.ResponseOpenLive(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.myLive_ = myLive_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.text_ = text_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Set scalars and text overwrite, and a set myLive is merged.
       */
      public Builder mergeFrom(LZLivePtlbuf.ResponseOpenLive other) {
        if (other == LZLivePtlbuf.ResponseOpenLive.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasMyLive()) {
          mergeMyLive(other.getMyLive());
        }
        if (other.hasText()) {
          bitField0_ |= 0x00000004;
          text_ = other.text_;
          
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
        LZLivePtlbuf.ResponseOpenLive parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.ResponseOpenLive) e.getUnfinishedMessage();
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

      // optional .myLive myLive = 2;
      private LZModelsPtlbuf.myLive myLive_ = LZModelsPtlbuf.myLive.getDefaultInstance();
      public boolean hasMyLive() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public LZModelsPtlbuf.myLive getMyLive() {
        return myLive_;
      }
      public Builder setMyLive(LZModelsPtlbuf.myLive value) {
        if (value == null) {
          throw new NullPointerException();
        }
        myLive_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setMyLive(
          LZModelsPtlbuf.myLive.Builder builderForValue) {
        myLive_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merges into a myLive that is set and isn't the default; otherwise value replaces it.
       */
      public Builder mergeMyLive(LZModelsPtlbuf.myLive value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            myLive_ != LZModelsPtlbuf.myLive.getDefaultInstance()) {
          myLive_ =
            LZModelsPtlbuf.myLive.newBuilder(myLive_).mergeFrom(value).buildPartial();
        } else {
          myLive_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearMyLive() {
        myLive_ = LZModelsPtlbuf.myLive.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional string text = 3;
      private Object text_ = "";
      public boolean hasText() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getText() {
        Object ref = text_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            text_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          text_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Refuses null and sets bit 0x4.
       */
      public Builder setText(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        text_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets text to the default's empty value.
       */
      public Builder clearText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        text_ = getDefaultInstance().getText();
        
        return this;
      }
      public Builder setTextBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        text_ = value;
        
        return this;
      }
    }

    static {
      // Shared default ResponseOpenLive.
      defaultInstance = new ResponseOpenLive(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of ResponsePubLive: rcode and the text fields live and text.
   */
  public interface ResponsePubLiveOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string live = 2;
    boolean hasLive();
    String getLive();
    ByteString getLiveBytes();

    // optional string text = 3;
    boolean hasText();
    String getText();
    ByteString getTextBytes();
  }
  /**
   * Immutable response with one int field and two lazily decoded text fields.
   */
  public static final class ResponsePubLive extends
      GeneratedMessageLite
      implements ResponsePubLiveOrBuilder {
    // Use ResponsePubLive.newBuilder() to construct.
    private ResponsePubLive(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponsePubLive(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponsePubLive defaultInstance;
    public static ResponsePubLive getDefaultInstance() {
      return defaultInstance;
    }

    public ResponsePubLive getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor for three known tags.
     */
    private ResponsePubLive(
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
            // Tag 8 is (1 << 3) | 0: rcode, bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: live bytes, bit 0x2, decoded later.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              live_ = bs;
              break;
            }
            // Tag 26 is (3 << 3) | 2: text bytes, bit 0x4.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              text_ = bs;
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
    public static Parser<ResponsePubLive> PARSER =
        new AbstractParser<ResponsePubLive>() {
      public ResponsePubLive parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponsePubLive(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponsePubLive> getParserForType() {
      return PARSER;
    }

    /**
     * Bits: 0x1 rcode, 0x2 live, 0x4 text. The builder uses the same layout.
     */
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

    // optional string live = 2;
    public static final int LIVE_FIELD_NUMBER = 2;
    private Object live_;
    public boolean hasLive() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Lazy UTF-8 decode for live, cached only for valid bytes.
     */
    public String getLive() {
      Object ref = live_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          live_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes live as bytes and caches them.
     */
    public ByteString
        getLiveBytes() {
      Object ref = live_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        live_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string text = 3;
    public static final int TEXT_FIELD_NUMBER = 3;
    private Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Lazy decode for text.
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          text_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults: rcode 0 and empty live and text.
     */
    private void initFields() {
      rcode_ = 0;
      live_ = "";
      text_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes rcode, live and text in that order when set, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getLiveBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTextBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Memoized size. Example: with only rcode -1 set, the size is 1 tag byte + 10 varint bytes =
     * 11, since negative int32 values are sign-extended to 64 bits.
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
          .computeBytesSize(2, getLiveBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getTextBytes());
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

    public static ResponsePubLive parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponsePubLive parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponsePubLive parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponsePubLive parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponsePubLive parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponsePubLive parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponsePubLive parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponsePubLive parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponsePubLive parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponsePubLive parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponsePubLive prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder. Its bits match the message one to one.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.ResponsePubLive, Builder>
        implements LZLivePtlbuf.ResponsePubLiveOrBuilder {
      // Construct using LZLivePtlbuf.ResponsePubLive.newBuilder()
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
        live_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        text_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.ResponsePubLive getDefaultInstanceForType() {
        return LZLivePtlbuf.ResponsePubLive.getDefaultInstance();
      }

      public LZLivePtlbuf.ResponsePubLive build() {
        LZLivePtlbuf.ResponsePubLive result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value and only the set bits.
       */
      public LZLivePtlbuf.ResponsePubLive buildPartial() {
        LZLivePtlbuf.ResponsePubLive result = new LZLivePtlbuf.ResponsePubLive(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.live_ = live_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.text_ = text_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Set fields of other overwrite, and text fields are copied as stored without decoding.
       */
      public Builder mergeFrom(LZLivePtlbuf.ResponsePubLive other) {
        if (other == LZLivePtlbuf.ResponsePubLive.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasLive()) {
          bitField0_ |= 0x00000002;
          live_ = other.live_;
          
        }
        if (other.hasText()) {
          bitField0_ |= 0x00000004;
          text_ = other.text_;
          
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
        LZLivePtlbuf.ResponsePubLive parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.ResponsePubLive) e.getUnfinishedMessage();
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

      // optional string live = 2;
      private Object live_ = "";
      public boolean hasLive() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getLive() {
        Object ref = live_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            live_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLiveBytes() {
        Object ref = live_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          live_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Refuses null and sets bit 0x2.
       */
      public Builder setLive(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        live_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets live to the default's empty value.
       */
      public Builder clearLive() {
        bitField0_ = (bitField0_ & ~0x00000002);
        live_ = getDefaultInstance().getLive();
        
        return this;
      }
      /**
       * Stores the bytes unchecked. They are decoded on the first getLive.
       */
      public Builder setLiveBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        live_ = value;
        
        return this;
      }

      // optional string text = 3;
      private Object text_ = "";
      public boolean hasText() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getText() {
        Object ref = text_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            text_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          text_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Refuses null and sets bit 0x4.
       */
      public Builder setText(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        text_ = value;
        
        return this;
      }
      public Builder clearText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        text_ = getDefaultInstance().getText();
        
        return this;
      }
      public Builder setTextBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        text_ = value;
        
        return this;
      }
    }

    static {
      // Shared default ResponsePubLive.
      defaultInstance = new ResponsePubLive(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side of ResponseSyncLives: rcode, the performanceId and dataExpire text fields, a
   * repeated string list and a repeated property list.
   */
  public interface ResponseSyncLivesOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string performanceId = 2;
    boolean hasPerformanceId();
    String getPerformanceId();
    ByteString getPerformanceIdBytes();

    // optional string dataExpire = 3;
    boolean hasDataExpire();
    String getDataExpire();
    ByteString getDataExpireBytes();

    // repeated string ppRecommendLives = 4;
    ProtocolStringList getPpRecommendLivesList();
    int getPpRecommendLivesCount();
    String getPpRecommendLives(int index);
    ByteString getPpRecommendLivesBytes(int index);

    // repeated .liveProperty properties = 5;
    List<LZModelsPtlbuf.liveProperty> getPropertiesList();
    LZModelsPtlbuf.liveProperty getProperties(int index);
    int getPropertiesCount();
  }
  /**
   * Immutable sync response. The two repeated fields come after the three optional ones, so here
   * the message bits and builder bits for the optional fields match.
   */
  public static final class ResponseSyncLives extends
      GeneratedMessageLite
      implements ResponseSyncLivesOrBuilder {
    // Use ResponseSyncLives.newBuilder() to construct.
    private ResponseSyncLives(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseSyncLives(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseSyncLives defaultInstance;
    public static ResponseSyncLives getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseSyncLives getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor. Bits 0x8 and 0x10 of mutable_bitField0_ mark the string list and the
     * property list as newly allocated during this parse.
     */
    private ResponseSyncLives(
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
            // Tag 8 is (1 << 3) | 0: rcode, bit 0x1.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: performanceId bytes, bit 0x2.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              performanceId_ = bs;
              break;
            }
            // Tag 26 is (3 << 3) | 2: dataExpire bytes, bit 0x4.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              dataExpire_ = bs;
              break;
            }
            // Tag 34 is (4 << 3) | 2: one string per occurrence, added as bytes to a
            // LazyStringArrayList that decodes each element when it is first read.
            case 34: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                ppRecommendLives_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              ppRecommendLives_.add(bs);
              break;
            }
            // Tag 42 is (5 << 3) | 2: one property per occurrence, appended in order.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                properties_ = new ArrayList<LZModelsPtlbuf.liveProperty>();
                mutable_bitField0_ |= 0x00000010;
              }
              properties_.add(input.readMessage(LZModelsPtlbuf.liveProperty.PARSER, extensionRegistry));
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
        // The string list is wrapped in UnmodifiableLazyStringList, which keeps byte access to
        // each element for writeTo and sizing.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          ppRecommendLives_ = new UnmodifiableLazyStringList(ppRecommendLives_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          properties_ = Collections.unmodifiableList(properties_);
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
    public static Parser<ResponseSyncLives> PARSER =
        new AbstractParser<ResponseSyncLives>() {
      public ResponseSyncLives parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseSyncLives(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseSyncLives> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 rcode, 0x2 performanceId, 0x4 dataExpire.
     */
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

    // optional string performanceId = 2;
    public static final int PERFORMANCEID_FIELD_NUMBER = 2;
    private Object performanceId_;
    public boolean hasPerformanceId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getPerformanceId() {
      Object ref = performanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          performanceId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPerformanceIdBytes() {
      Object ref = performanceId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        performanceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string dataExpire = 3;
    public static final int DATAEXPIRE_FIELD_NUMBER = 3;
    private Object dataExpire_;
    public boolean hasDataExpire() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getDataExpire() {
      Object ref = dataExpire_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dataExpire_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDataExpireBytes() {
      Object ref = dataExpire_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        dataExpire_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated string ppRecommendLives = 4;
    public static final int PPRECOMMENDLIVES_FIELD_NUMBER = 4;
    /**
     * Either the shared empty list or an unmodifiable lazy list whose elements are held as String
     * or bytes.
     */
    private LazyStringList ppRecommendLives_;
    public ProtocolStringList
        getPpRecommendLivesList() {
      return ppRecommendLives_;
    }
    public int getPpRecommendLivesCount() {
      return ppRecommendLives_.size();
    }
    /**
     * Decodes the element at index to a String when it is read.
     */
    public String getPpRecommendLives(int index) {
      return ppRecommendLives_.get(index);
    }
    /**
     * Returns the element at index as bytes, the form that writeTo and getSerializedSize use.
     */
    public ByteString
        getPpRecommendLivesBytes(int index) {
      return ppRecommendLives_.getByteString(index);
    }

    // repeated .liveProperty properties = 5;
    public static final int PROPERTIES_FIELD_NUMBER = 5;
    private List<LZModelsPtlbuf.liveProperty> properties_;
    public List<LZModelsPtlbuf.liveProperty> getPropertiesList() {
      return properties_;
    }
    public List<? extends LZModelsPtlbuf.livePropertyOrBuilder> 
        getPropertiesOrBuilderList() {
      return properties_;
    }
    public int getPropertiesCount() {
      return properties_.size();
    }
    public LZModelsPtlbuf.liveProperty getProperties(int index) {
      return properties_.get(index);
    }
    public LZModelsPtlbuf.livePropertyOrBuilder getPropertiesOrBuilder(
        int index) {
      return properties_.get(index);
    }

    /**
     * Defaults: rcode 0, empty texts, the shared empty string list and an empty property list.
     */
    private void initFields() {
      rcode_ = 0;
      performanceId_ = "";
      dataExpire_ = "";
      ppRecommendLives_ = LazyStringArrayList.EMPTY;
      properties_ = Collections.emptyList();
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
        output.writeBytes(2, getPerformanceIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getDataExpireBytes());
      }
      // Each string is written under tag 4 as length-prefixed bytes.
      for (int i = 0; i < ppRecommendLives_.size(); i++) {
        output.writeBytes(4, ppRecommendLives_.getByteString(i));
      }
      for (int i = 0; i < properties_.size(); i++) {
        output.writeMessage(5, properties_.get(i));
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
          .computeBytesSize(2, getPerformanceIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getDataExpireBytes());
      }
      {
        // Each string costs its length varint plus its bytes, and one tag byte each is added
        // below. Example: ab and c give (1 + 2) + (1 + 1) = 5 data bytes, plus 2 tag bytes, for 7.
        int dataSize = 0;
        for (int i = 0; i < ppRecommendLives_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(ppRecommendLives_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getPpRecommendLivesList().size();
      }
      // Each property adds its tag, its length varint and its own size.
      for (int i = 0; i < properties_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, properties_.get(i));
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

    public static ResponseSyncLives parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseSyncLives parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseSyncLives parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseSyncLives parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseSyncLives parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseSyncLives parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseSyncLives parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseSyncLives parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseSyncLives parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseSyncLives parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseSyncLives prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder. Bits 0x8 and 0x10 mark the two lists as private mutable copies, and the optional
     * fields keep 0x1 to 0x4.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZLivePtlbuf.ResponseSyncLives, Builder>
        implements LZLivePtlbuf.ResponseSyncLivesOrBuilder {
      // Construct using LZLivePtlbuf.ResponseSyncLives.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five fields. The list bits are cleared too, so the next add makes a copy.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        performanceId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        dataExpire_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        ppRecommendLives_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        properties_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZLivePtlbuf.ResponseSyncLives getDefaultInstanceForType() {
        return LZLivePtlbuf.ResponseSyncLives.getDefaultInstance();
      }

      public LZLivePtlbuf.ResponseSyncLives build() {
        LZLivePtlbuf.ResponseSyncLives result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The optional bits carry over one to one, and both lists are frozen and handed over.
       */
      public LZLivePtlbuf.ResponseSyncLives buildPartial() {
        LZLivePtlbuf.ResponseSyncLives result = new LZLivePtlbuf.ResponseSyncLives(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.performanceId_ = performanceId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.dataExpire_ = dataExpire_;
        // Wraps the string list read-only and clears its mutable bit, so the builder copies it
        // before its next edit.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          ppRecommendLives_ = new UnmodifiableLazyStringList(
              ppRecommendLives_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.ppRecommendLives_ = ppRecommendLives_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          properties_ = Collections.unmodifiableList(properties_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.properties_ = properties_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LZLivePtlbuf.ResponseSyncLives other) {
        if (other == LZLivePtlbuf.ResponseSyncLives.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasPerformanceId()) {
          bitField0_ |= 0x00000002;
          performanceId_ = other.performanceId_;
          
        }
        if (other.hasDataExpire()) {
          bitField0_ |= 0x00000004;
          dataExpire_ = other.dataExpire_;
          
        }
        // An empty string list takes other's list by reference; otherwise other's strings are
        // appended to a mutable copy.
        if (!other.ppRecommendLives_.isEmpty()) {
          if (ppRecommendLives_.isEmpty()) {
            ppRecommendLives_ = other.ppRecommendLives_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensurePpRecommendLivesIsMutable();
            ppRecommendLives_.addAll(other.ppRecommendLives_);
          }
          
        }
        // Properties merge the same way as the strings.
        if (!other.properties_.isEmpty()) {
          if (properties_.isEmpty()) {
            properties_ = other.properties_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensurePropertiesIsMutable();
            properties_.addAll(other.properties_);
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
        LZLivePtlbuf.ResponseSyncLives parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZLivePtlbuf.ResponseSyncLives) e.getUnfinishedMessage();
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

      // optional string performanceId = 2;
      private Object performanceId_ = "";
      public boolean hasPerformanceId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getPerformanceId() {
        Object ref = performanceId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            performanceId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPerformanceIdBytes() {
        Object ref = performanceId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          performanceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPerformanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        performanceId_ = value;
        
        return this;
      }
      public Builder clearPerformanceId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        performanceId_ = getDefaultInstance().getPerformanceId();
        
        return this;
      }
      public Builder setPerformanceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        performanceId_ = value;
        
        return this;
      }

      // optional string dataExpire = 3;
      private Object dataExpire_ = "";
      public boolean hasDataExpire() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getDataExpire() {
        Object ref = dataExpire_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            dataExpire_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getDataExpireBytes() {
        Object ref = dataExpire_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          dataExpire_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setDataExpire(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        dataExpire_ = value;
        
        return this;
      }
      public Builder clearDataExpire() {
        bitField0_ = (bitField0_ & ~0x00000004);
        dataExpire_ = getDefaultInstance().getDataExpire();
        
        return this;
      }
      public Builder setDataExpireBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        dataExpire_ = value;
        
        return this;
      }

      // repeated string ppRecommendLives = 4;
      private LazyStringList ppRecommendLives_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write guard: copies into a new LazyStringArrayList once after each build, merge or
       * clear.
       */
      private void ensurePpRecommendLivesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          ppRecommendLives_ = new LazyStringArrayList(ppRecommendLives_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * A read-only view of the current list.
       */
      public ProtocolStringList
          getPpRecommendLivesList() {
        return ppRecommendLives_.getUnmodifiableView();
      }
      public int getPpRecommendLivesCount() {
        return ppRecommendLives_.size();
      }
      public String getPpRecommendLives(int index) {
        return ppRecommendLives_.get(index);
      }
      public ByteString
          getPpRecommendLivesBytes(int index) {
        return ppRecommendLives_.getByteString(index);
      }
      /**
       * Refuses null and replaces an existing element.
       */
      public Builder setPpRecommendLives(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePpRecommendLivesIsMutable();
        ppRecommendLives_.set(index, value);
        
        return this;
      }
      public Builder addPpRecommendLives(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePpRecommendLivesIsMutable();
        ppRecommendLives_.add(value);
        
        return this;
      }
      /**
       * Appends the values in iteration order.
       */
      public Builder addAllPpRecommendLives(
          Iterable<String> values) {
        ensurePpRecommendLivesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, ppRecommendLives_);
        
        return this;
      }
      public Builder clearPpRecommendLives() {
        ppRecommendLives_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        
        return this;
      }
      /**
       * Adds raw bytes without a UTF-8 check. They are decoded when read.
       */
      public Builder addPpRecommendLivesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePpRecommendLivesIsMutable();
        ppRecommendLives_.add(value);
        
        return this;
      }

      // repeated .liveProperty properties = 5;
      private List<LZModelsPtlbuf.liveProperty> properties_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard for the property list, bit 0x10.
       */
      private void ensurePropertiesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          properties_ = new ArrayList<LZModelsPtlbuf.liveProperty>(properties_);
          bitField0_ |= 0x00000010;
         }
      }

      public List<LZModelsPtlbuf.liveProperty> getPropertiesList() {
        return Collections.unmodifiableList(properties_);
      }
      public int getPropertiesCount() {
        return properties_.size();
      }
      public LZModelsPtlbuf.liveProperty getProperties(int index) {
        return properties_.get(index);
      }
      /**
       * Refuses null, and the index must already exist.
       */
      public Builder setProperties(
          int index, LZModelsPtlbuf.liveProperty value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePropertiesIsMutable();
        properties_.set(index, value);

        return this;
      }
      public Builder setProperties(
          int index, LZModelsPtlbuf.liveProperty.Builder builderForValue) {
        ensurePropertiesIsMutable();
        properties_.set(index, builderForValue.build());

        return this;
      }
      public Builder addProperties(LZModelsPtlbuf.liveProperty value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePropertiesIsMutable();
        properties_.add(value);

        return this;
      }
      public Builder addProperties(
          int index, LZModelsPtlbuf.liveProperty value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePropertiesIsMutable();
        properties_.add(index, value);

        return this;
      }
      public Builder addProperties(
          LZModelsPtlbuf.liveProperty.Builder builderForValue) {
        ensurePropertiesIsMutable();
        properties_.add(builderForValue.build());

        return this;
      }
      public Builder addProperties(
          int index, LZModelsPtlbuf.liveProperty.Builder builderForValue) {
        ensurePropertiesIsMutable();
        properties_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Appends all the values in iteration order.
       */
      public Builder addAllProperties(
          Iterable<? extends LZModelsPtlbuf.liveProperty> values) {
        ensurePropertiesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, properties_);

        return this;
      }
      public Builder clearProperties() {
        properties_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
      }
      /**
       * Removes the property at index, shifting later ones down.
       */
      public Builder removeProperties(int index) {
        ensurePropertiesIsMutable();
        properties_.remove(index);

        return this;
      }
    }

    static {
      // Shared default ResponseSyncLives.
      defaultInstance = new ResponseSyncLives(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
