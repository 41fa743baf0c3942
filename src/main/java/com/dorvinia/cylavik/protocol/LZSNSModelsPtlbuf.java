/*
 * Defines the protobuf-lite message userDoingThing, with seven optional fields (the userPlus
 * submessage, five text fields and a 64-bit statusColor), a read-only interface and a mutable
 * Builder. Data gets in by parsing, where PARSER calls the private stream constructor and it reads
 * tags until tag 0, or by Builder setters followed by build or buildPartial, which copy the
 * builder's values and presence bits into a new message. Presence is kept in bitField0_, apart
 * from the stored value, so a field can hold its default and still count as set. writeTo and
 * getSerializedSize emit only fields whose bit is set, then any unknown bytes kept from parsing.
 * One shared default instance, built in the static block, serves as the empty message and as the
 * source of the defaults that clear* methods use.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Only holds the nested message types. The private constructor below means no instance of this
 * outer class is ever made.
 */
public final class LZSNSModelsPtlbuf {
  private LZSNSModelsPtlbuf() {}
  /**
   * Adds nothing to the given registry, because no extensions are declared next to these messages.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder. Each has* reports the field's presence
   * bit. When a field is unset, its getter returns the default: "" for text, 0 for statusColor and
   * the userPlus default instance for userPlus. Each text field can be read as a String or as raw
   * ByteString.
   */
  public interface userDoingThingOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasUserPlus();
    LZModelsPtlbuf.userPlus getUserPlus();

    boolean hasStatus();
    java.lang.String getStatus();
    com.google.protobuf.ByteString
        getStatusBytes();

    boolean hasAction();
    java.lang.String getAction();
    com.google.protobuf.ByteString
        getActionBytes();

    boolean hasStatusColor();
    long getStatusColor();

    boolean hasStatusAnimationUrl();
    java.lang.String getStatusAnimationUrl();
    com.google.protobuf.ByteString
        getStatusAnimationUrlBytes();

    boolean hasSubtitle();
    java.lang.String getSubtitle();
    com.google.protobuf.ByteString
        getSubtitleBytes();

    boolean hasExtraInfo();
    java.lang.String getExtraInfo();
    com.google.protobuf.ByteString
        getExtraInfoBytes();
  }
  /**
   * Instances come from parsing or from Builder.buildPartial. Field values are not reassigned
   * after construction, except that text fields may switch form between String and ByteString as
   * described on getStatus.
   */
  public  static final class userDoingThing extends
      GeneratedMessageLite implements
      userDoingThingOrBuilder {
    // Use userDoingThing.newBuilder() to construct.
    private userDoingThing(GeneratedMessageLite.Builder builder) {
      // Only unknown fields are taken here. Values and presence bits are copied in by
      // Builder.buildPartial right after this call returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. Fields stay null until the static block calls
     * initFields, and bitField0_ stays 0, so every has* returns false.
     */
    private userDoingThing(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Shared empty message. mergeFrom compares against it by identity to skip work, and the
     * Builder's clear* methods read their text defaults from it.
     */
    private static final userDoingThing defaultInstance;
    public static userDoingThing getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public userDoingThing getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw encoded bytes of every field whose tag this message does not recognise, tags included.
     * writeTo appends them after the known fields so they survive a read-and-write round trip.
     */
    private final ByteString unknownFields;
    /**
     * Reads fields in whatever order they arrive. A field that repeats overwrites the earlier
     * value, except userPlus, which is merged. Reached only through PARSER.
     */
    private userDoingThing(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Must run first so that fields missing from the input read as their defaults instead of
      // null. Presence bits are set only by the cases below.
      initFields();
      ByteString.Output unknownFieldsVar =
          ByteString.newOutput();
      // Unknown fields are re-encoded into this in-memory buffer, and its bytes become
      // unknownFields in the finally block.
      CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsVar);
      try {
        boolean done = false;
        while (!done) {
          // tag = (field number << 3) | wire type; 0 ends the input
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField copies the field into unknownFieldsOutput. A false return means
              // an end-group tag, which ends this message. A known field number arriving with
              // another wire type, such as tag 16 for field 2, also lands here and is kept as
              // unknown.
              if (!parseUnknownField(input, unknownFieldsOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited submessage.
            case 10: {
              LZModelsPtlbuf.userPlus.Builder subBuilder = null;
              // If field 1 was already read, the new occurrence is merged into the earlier one
              // through subBuilder instead of replacing it.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = userPlus_.toBuilder();
              }
              userPlus_ = input.readMessage(LZModelsPtlbuf.userPlus.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userPlus_);
                userPlus_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              // Tag 18 is field 2, length-delimited. The bytes are stored undecoded, so invalid
              // UTF-8 is not rejected here. Decoding happens on the first getStatus call.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              status_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              action_ = bs;
              break;
            }
            // Tag 32 is field 4 with wire type 0 (4 << 3 | 0), a varint read as a signed 64-bit
            // value.
            case 32: {
              bitField0_ |= 0x00000008;
              statusColor_ = input.readInt64();
              break;
            }
            // Tags 42, 50 and 58 are fields 5, 6 and 7, all length-delimited and stored as raw
            // bytes in the same way as field 2.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              statusAnimationUrl_ = bs;
              break;
            }
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              subtitle_ = bs;
              break;
            }
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              extraInfo_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception.
        // Builder.mergeFrom(CodedInputStream, ...) recovers it through getUnfinishedMessage and
        // keeps the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is converted to InvalidProtocolBufferException, so callers of
        // PARSER see one exception type that carries the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. Flushing pushes any bytes still buffered in
        // unknownFieldsOutput into unknownFieldsVar.
        try {
          unknownFieldsOutput.flush();
        } catch (IOException e) {
          // ignored
        } finally {
          // Placed in the inner finally so the final field is assigned even when the flush throws,
          // and the unfinished message carries whatever unknown bytes were captured.
          unknownFields = unknownFieldsVar.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Every static parseFrom and parseDelimitedFrom below delegates to this parser. It only builds
     * through the parsing constructor. Because isInitialized returns true for every instance, no
     * parse fails for missing fields.
     */
    public static Parser<userDoingThing> PARSER =
        new AbstractParser<userDoingThing>() {
      @Override
      public userDoingThing parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new userDoingThing(input, extensionRegistry);
      }
    };

    @Override
    public Parser<userDoingThing> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 userPlus, 0x02 status, 0x04 action, 0x08 statusColor, 0x10
     * statusAnimationUrl, 0x20 subtitle, 0x40 extraInfo. For example, a message with only status
     * and statusColor set holds 0x0A.
     */
    private int bitField0_;
    /**
     * Each field number combines with its wire type into the parse tags above: tag = number << 3 |
     * wire type.
     */
    public static final int USERPLUS_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.userPlus userPlus_;
    /**
     * Depends only on the bit, so this returns true even when the parsed submessage was empty and
     * equals the default instance.
     */
    public boolean hasUserPlus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.userPlus getUserPlus() {
      return userPlus_;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, depending on how it was set or last read.
     */
    private Object status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * The field holds either a String or a ByteString. The decoded String replaces the bytes only
     * when bs.isValidUtf8() is true; otherwise every call decodes again and the bytes stay stored. Together
     * with getStatusBytes this means reads can change which form is held, and the same holds for
     * action_, statusAnimationUrl_, subtitle_ and extraInfo_.
     */
    public String getStatus() {
      Object ref = status_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          status_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes. getSerializedSize and writeTo both call this, so the
     * second call finds a ByteString and returns it without encoding again. For example, "ok"
     * becomes 2 bytes on the first call.
     */
    public ByteString
        getStatusBytes() {
      Object ref = status_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        status_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ACTION_FIELD_NUMBER = 3;
    private Object action_;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same String-or-bytes handling as getStatus, applied to action_.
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
            ByteString.copyFromUtf8((String) ref);
        action_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int STATUSCOLOR_FIELD_NUMBER = 4;
    /**
     * A plain long with no alternate form. It is written as an int64 varint, so 300 takes 2 bytes
     * plus 1 tag byte, and any negative value takes 10 bytes plus the tag.
     */
    private long statusColor_;
    public boolean hasStatusColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getStatusColor() {
      return statusColor_;
    }

    public static final int STATUSANIMATIONURL_FIELD_NUMBER = 5;
    private Object statusAnimationUrl_;
    public boolean hasStatusAnimationUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Same lazy decoding as getStatus. The *Bytes method after it mirrors getStatusBytes.
     */
    public String getStatusAnimationUrl() {
      Object ref = statusAnimationUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          statusAnimationUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getStatusAnimationUrlBytes() {
      Object ref = statusAnimationUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        statusAnimationUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SUBTITLE_FIELD_NUMBER = 6;
    private Object subtitle_;
    public boolean hasSubtitle() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Same lazy decoding as getStatus, applied to subtitle_.
     */
    public String getSubtitle() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subtitle_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSubtitleBytes() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        subtitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXTRAINFO_FIELD_NUMBER = 7;
    private Object extraInfo_;
    public boolean hasExtraInfo() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Same lazy decoding as getStatus, applied to extraInfo_.
     */
    public String getExtraInfo() {
      Object ref = extraInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extraInfo_ = s;
        }
        return s;
      }
    }
    public ByteString
        getExtraInfoBytes() {
      Object ref = extraInfo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        extraInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets values only and leaves bitField0_ untouched, so these defaults do not count as present
     * and are not serialised.
     */
    private void initFields() {
      userPlus_ = LZModelsPtlbuf.userPlus.getDefaultInstance();
      status_ = "";
      action_ = "";
      statusColor_ = 0L;
      statusAnimationUrl_ = "";
      subtitle_ = "";
      extraInfo_ = "";
    }
    /**
     * -1 means not yet checked, 1 true and 0 false. No field is required, so the first call stores
     * 1 and every later call returns true at once.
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
     * Fields are written in ascending field number, and only those whose bit is set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the sizes first. Through the get*Bytes calls this also turns String
      // text fields into bytes, so the writes below reuse the cached ByteStrings.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, userPlus_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getStatusBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getActionBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, statusColor_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getStatusAnimationUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getSubtitleBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getExtraInfoBytes());
      }
      // Appended raw, without a tag, because these bytes already contain their own tags and
      // lengths.
      output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not computed. Once computed, the size is reused on every call, which relies on
     * field values not changing after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts the tag, the length prefix and the submessage's own serialised size.
        size += CodedOutputStream
          .computeMessageSize(1, userPlus_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Counts the tag, the length varint and the UTF-8 bytes. For example, status "ok" adds 1 +
        // 1 + 2 = 4.
        size += CodedOutputStream
          .computeBytesSize(2, getStatusBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getActionBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, statusColor_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getStatusAnimationUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getSubtitleBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getExtraInfoBytes());
      }
      // Unknown bytes count at their stored length, since writeTo copies them unchanged.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization hook that returns whatever replacement object the library base class
     * provides for this message.
     */
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads differ only in input type and the optional extension registry. Each
     * goes through PARSER.
     */
    public static userDoingThing parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static userDoingThing parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static userDoingThing parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static userDoingThing parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static userDoingThing parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static userDoingThing parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow each other on one stream.
     */
    public static userDoingThing parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static userDoingThing parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static userDoingThing parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static userDoingThing parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts empty: every value is its default and every presence bit is clear.
     */
    public static Builder newBuilder() { return Builder.create(); }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Copies only the fields set in the prototype, with userPlus merged through mergeUserPlus.
     * toBuilder uses this to produce an editable copy of an existing message.
     */
    public static Builder newBuilder(userDoingThing prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() { return newBuilder(this); }


    /**
     * Mutable counterpart with its own field copies and presence bits. The bits use the same
     * positions as the message, so buildPartial can copy them one for one.
     */
    public  static final class Builder extends
        GeneratedMessageLite.Builder<
        userDoingThing, Builder>
        implements
        userDoingThingOrBuilder {
      // Construct using userDoingThing.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }


      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each value to its default and clears its bit. Afterwards every has* returns false
       * and build yields an empty message.
       */
      public Builder clear() {
        super.clear();
        userPlus_ = LZModelsPtlbuf.userPlus.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        action_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        statusColor_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        statusAnimationUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        subtitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        extraInfo_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        // Snapshots through buildPartial and merges into a fresh builder. Only set fields are
        // copied, but every path that clears a bit here also resets the value, so unset fields
        // already hold defaults and nothing is lost.
        return create().mergeFrom(buildPartial());
      }

      public userDoingThing getDefaultInstanceForType() {
        return userDoingThing.getDefaultInstance();
      }

      /**
       * Never throws in practice, because the message's isInitialized returns true for every
       * instance.
       */
      public userDoingThing build() {
        userDoingThing result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      public userDoingThing buildPartial() {
        // The new message takes field objects by reference. Later setter calls on this builder
        // assign new objects to the builder's own fields, so an already built message keeps its
        // values.
        userDoingThing result = new userDoingThing(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set. Only the bits in to_bitField0_ decide
        // what the message reports and writes.
        result.userPlus_ = userPlus_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.action_ = action_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.statusColor_ = statusColor_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.statusAnimationUrl_ = statusAnimationUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.subtitle_ = subtitle_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.extraInfo_ = extraInfo_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(userDoingThing other) {
        // The default instance has no bits set and no unknown bytes, so merging it would change
        // nothing. The identity check just skips the work.
        if (other == userDoingThing.getDefaultInstance()) return this;
        if (other.hasUserPlus()) {
          mergeUserPlus(other.getUserPlus());
        }
        if (other.hasStatus()) {
          bitField0_ |= 0x00000002;
          // Copies the stored object as it is, String or ByteString, without decoding. Scalar and
          // text fields follow last-writer-wins, while userPlus is merged field by field.
          status_ = other.status_;
        }
        if (other.hasAction()) {
          bitField0_ |= 0x00000004;
          action_ = other.action_;
        }
        if (other.hasStatusColor()) {
          setStatusColor(other.getStatusColor());
        }
        if (other.hasStatusAnimationUrl()) {
          bitField0_ |= 0x00000010;
          statusAnimationUrl_ = other.statusAnimationUrl_;
        }
        if (other.hasSubtitle()) {
          bitField0_ |= 0x00000020;
          subtitle_ = other.subtitle_;
        }
        if (other.hasExtraInfo()) {
          bitField0_ |= 0x00000040;
          extraInfo_ = other.extraInfo_;
        }
        // Unknown bytes are concatenated, not replaced, so merging the same message twice keeps
        // two copies of its unknown fields.
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * No field is required, so a builder is complete in any state.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        userDoingThing parsedMessage = null;
        try {
          // Builds a separate message from the stream and then merges it in, so fields already set
          // on this builder survive unless the stream sets them too.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partly parsed message is recovered here, and the finally block
          // merges it before the exception propagates. The builder therefore keeps every field
          // read before the failure.
          parsedMessage = (userDoingThing) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as the default instance, not null, so getUserPlus never returns null before a value
       * is set.
       */
      private LZModelsPtlbuf.userPlus userPlus_ = LZModelsPtlbuf.userPlus.getDefaultInstance();
      public boolean hasUserPlus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.userPlus getUserPlus() {
        return userPlus_;
      }
      /**
       * Replaces the whole submessage, unlike mergeUserPlus.
       */
      public Builder setUserPlus(LZModelsPtlbuf.userPlus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userPlus_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setUserPlus(
          LZModelsPtlbuf.userPlus.Builder builderForValue) {
        // Stores the message built from builderForValue at this moment.
        userPlus_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeUserPlus(LZModelsPtlbuf.userPlus value) {
        // Merges only when a real value is already present. For example, with the bit clear, or
        // when the current value is the default instance, value is stored as given. Otherwise
        // value's set fields are laid over the existing submessage.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            userPlus_ != LZModelsPtlbuf.userPlus.getDefaultInstance()) {
          userPlus_ =
            LZModelsPtlbuf.userPlus.newBuilder(userPlus_).mergeFrom(value).buildPartial();
        } else {
          userPlus_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearUserPlus() {
        // Restores the default instance as well as clearing the bit, so getUserPlus keeps
        // returning a non-null value.
        userPlus_ = LZModelsPtlbuf.userPlus.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private Object status_ = "";
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getStatus() {
        Object ref = status_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            status_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getStatusBytes() {
        Object ref = status_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          status_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setStatus(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The null check runs before the bit is set, so a rejected null leaves the builder unchanged.
  bitField0_ |= 0x00000002;
        status_ = value;

        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // The default comes from the shared default instance, whose initFields made it "".
        status_ = getDefaultInstance().getStatus();

        return this;
      }
      /**
       * Stores the bytes without checking UTF-8. getStatus decodes them later, and if they are not
       * valid UTF-8 it decodes again on every call.
       */
      public Builder setStatusBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        status_ = value;

        return this;
      }

      private Object action_ = "";
      public boolean hasAction() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getAction() {
        Object ref = action_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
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
              ByteString.copyFromUtf8((String) ref);
          action_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same pattern as setStatus: reject null, set bit 0x04 and store the String as given.
       */
      public Builder setAction(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        action_ = value;

        return this;
      }
      public Builder clearAction() {
        bitField0_ = (bitField0_ & ~0x00000004);
        action_ = getDefaultInstance().getAction();

        return this;
      }
      public Builder setActionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        action_ = value;

        return this;
      }

      private long statusColor_ ;
      public boolean hasStatusColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getStatusColor() {
        return statusColor_;
      }
      public Builder setStatusColor(long value) {
        // Any value, including 0, sets the bit. A 0 set here is therefore written explicitly,
        // while a cleared field is not written at all.
        bitField0_ |= 0x00000008;
        statusColor_ = value;

        return this;
      }
      public Builder clearStatusColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        statusColor_ = 0L;

        return this;
      }

      private Object statusAnimationUrl_ = "";
      public boolean hasStatusAnimationUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getStatusAnimationUrl() {
        Object ref = statusAnimationUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            statusAnimationUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getStatusAnimationUrlBytes() {
        Object ref = statusAnimationUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          statusAnimationUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and bit handling as setStatus, using bit 0x10.
       */
      public Builder setStatusAnimationUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        statusAnimationUrl_ = value;

        return this;
      }
      public Builder clearStatusAnimationUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        statusAnimationUrl_ = getDefaultInstance().getStatusAnimationUrl();

        return this;
      }
      public Builder setStatusAnimationUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        statusAnimationUrl_ = value;

        return this;
      }

      private Object subtitle_ = "";
      public boolean hasSubtitle() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getSubtitle() {
        Object ref = subtitle_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            subtitle_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSubtitleBytes() {
        Object ref = subtitle_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          subtitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and bit handling as setStatus, using bit 0x20.
       */
      public Builder setSubtitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        subtitle_ = value;

        return this;
      }
      public Builder clearSubtitle() {
        bitField0_ = (bitField0_ & ~0x00000020);
        subtitle_ = getDefaultInstance().getSubtitle();

        return this;
      }
      public Builder setSubtitleBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        subtitle_ = value;

        return this;
      }

      private Object extraInfo_ = "";
      public boolean hasExtraInfo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getExtraInfo() {
        Object ref = extraInfo_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            extraInfo_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getExtraInfoBytes() {
        Object ref = extraInfo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          extraInfo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and bit handling as setStatus, using bit 0x40. setExtraInfoBytes below
       * also skips UTF-8 validation.
       */
      public Builder setExtraInfo(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        extraInfo_ = value;

        return this;
      }
      public Builder clearExtraInfo() {
        bitField0_ = (bitField0_ & ~0x00000040);
        extraInfo_ = getDefaultInstance().getExtraInfo();

        return this;
      }
      public Builder setExtraInfoBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        extraInfo_ = value;

        return this;
      }
    }

    static {
      // Runs once, at class load, before any caller can reach getDefaultInstance. initFields fills
      // the defaults, and bitField0_ stays 0, so the default instance's serialised size is 0.
      defaultInstance = new userDoingThing(true);
      defaultInstance.initFields();
    }
  }

}
