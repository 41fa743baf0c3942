/*
 * Defines eight immutable protobuf-lite message types, each with a read-only view interface and a
 * mutable Builder: two pairs about effect packs, two about an H5 signature check, two about a
 * share code, and two that carry raw result bytes. Bytes come in through each type's static
 * PARSER. Its private parsing constructor reads tags until the input ends, stores known fields and
 * sets their presence bits, and keeps every unrecognised field as raw bytes. Bytes go out through
 * writeTo, which first calls getSerializedSize to cache the length and to convert string fields to
 * bytes. Builders gather values through set, add, merge and clear calls, then buildPartial copies
 * those field references into a new message; the fields are not deep-copied. Each type's static
 * block must create its default instance before getDefaultInstance, mergeFrom or the clear methods
 * rely on it.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Outer holder class. The private constructor on the next line blocks instances, so all use goes
 * through the nested static message types and their builders.
 */
public final class LZCommonPartPtlbuf {
  private LZCommonPartPtlbuf() {}
  /**
   * Adds nothing to the registry, because every message here extends GeneratedMessageLite without
   * declaring extension fields. Calling it has no effect, and skipping it changes nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by RequestAnimEffectPaks and its Builder. Code that only reads head and
   * performanceId can accept either a finished message or a builder that is still being filled.
   */
  public interface RequestAnimEffectPaksOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasHead();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();
    
    boolean hasPerformanceId();
    
    String getPerformanceId();
    
    ByteString
        getPerformanceIdBytes();
  }
  /**
   * Immutable message with two optional fields: head, a nested message at field number 1, and
   * performanceId, a string at field number 2. Presence is tracked in bitField0_ apart from the
   * values, so an unset field still returns its default from its getter. Instances come from
   * PARSER or from Builder.buildPartial. After that, nothing shown changes a field except swapping
   * a string between its String and ByteString forms.
   */
  public static final class RequestAnimEffectPaks extends
      GeneratedMessageLite implements
      RequestAnimEffectPaksOrBuilder {
    /**
     * Used only by Builder.buildPartial. That method creates the instance through this constructor
     * and then assigns every field value and the presence bits directly. Only the builder's
     * unknown fields are taken here.
     */
    private RequestAnimEffectPaks(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves every field null. The static block at the end calls initFields right after this
     * constructor, and getDefaultInstance would hand out a half-built object if that order
     * changed. The boolean parameter only makes the signature distinct.
     */
    private RequestAnimEffectPaks(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Single empty instance, set once in the static block. Builder.mergeFrom compares against it
     * by identity to skip a no-op merge. clearPerformanceId reads its empty string back as the
     * reset value.
     */
    private static final RequestAnimEffectPaks defaultInstance;
    public static RequestAnimEffectPaks getDefaultInstance() {
      return defaultInstance;
    }
    
    public RequestAnimEffectPaks getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Raw bytes of every field the parser did not recognise, in arrival order. writeTo copies them
     * after the known fields and getSerializedSize counts them. A message that is read and written
     * again therefore keeps fields this code does not know about.
     */
    private final ByteString unknownFields;
    /**
     * Parsing constructor behind PARSER. It reads one tag at a time until the input ends and sends
     * each known tag to its field, setting that field's presence bit. Anything else is copied into
     * a side buffer that becomes unknownFields.
     */
    private RequestAnimEffectPaks(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Fills in defaults first, so fields that never appear in the input read as head's shared
      // default instance and an empty string instead of null.
      initFields();
      // Unknown fields are collected into this in-memory output through a CodedOutputStream
      // wrapper. The wrapper buffers its writes, which is why the finally block flushes it before
      // taking the bytes.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
          switch (tag) {
            // readTag returns 0 when the input is used up, which is how a normal parse ends.
            case 0:
              done = true;
              break;
            // This default case sits before the field cases, but Java matches a switch by value,
            // not position, so it only receives tags that are not listed below. parseUnknownField
            // copies the tag and its payload into the unknown-field buffer. A false result stops
            // the loop, just as tag 0 does.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, meaning field 1, length-delimited: head. If head already
            // appeared earlier in the same input, the new copy is merged into the old one instead
            // of replacing it. Two partial head records on the wire therefore combine into one.
            case 10: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              // readMessage decodes the nested head with head's own PARSER, bounded by its length
              // prefix, and passes the extension registry down to it.
              head_ = input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              // The bit is set after the read, so a later head record in this same input takes the
              // merge path above.
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is (2 << 3) | 2, meaning field 2, length-delimited. The bytes are stored as
            // they are, and UTF-8 decoding waits until getPerformanceId is called. A second tag 18
            // simply overwrites the earlier value.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              performanceId_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Hands the partly filled message to the exception. A caller such as
        // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) can then still merge the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure from the stream is rewrapped as a protocol error carrying the same
        // partial message. Callers of parsePartialFrom therefore only see one checked exception
        // type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs whether parsing finished or failed. An IOException from the flush is dropped so the
        // unknown bytes gathered so far are still assigned. unknownFields is final, so it must get
        // a value on every path out of the constructor.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Entry point for every static parseFrom and parseDelimitedFrom overload below. Each call
     * builds a fresh message through the parsing constructor. The library's parseFrom wrappers
     * then check isInitialized, which is always true for this type.
     */
    public static Parser<RequestAnimEffectPaks> PARSER =
        new AbstractParser<RequestAnimEffectPaks>() {
      @Override
      public RequestAnimEffectPaks parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestAnimEffectPaks(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RequestAnimEffectPaks> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits for the message: 0x01 for head and 0x02 for performanceId. For example, a
     * value of 0x02 means only performanceId was set, so hasHead is false and writeTo skips field
     * 1.
     */
    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    
    /**
     * Use this rather than inspecting getHead. An absent head returns the default instance and
     * looks empty, and only this bit tells it apart from a head that was actually sent.
     */
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Never null on a parsed or built message, because initFields and the builder both start from
     * head's default instance.
     */
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }
    
    public static final int PERFORMANCEID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, and builders may store either.
     * The two getters below swap the stored form to whichever one was asked for last.
     */
    private Object performanceId_;
    
    public boolean hasPerformanceId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes the stored bytes on the first call. The decoded String is cached back only when the
     * bytes are valid UTF-8. Otherwise the original bytes stay stored, so writeTo still emits them
     * unchanged, and each call decodes again. toStringUtf8 replaces malformed sequences, so the
     * returned text may not match the bytes.
     */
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
    
    /**
     * Encodes a stored String once and caches the ByteString in its place, so repeated
     * serialization does not encode again. After this call, getPerformanceId goes back through its
     * decode path.
     */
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
    
    /**
     * Sets the empty values used both by the default instance and as the starting point of every
     * parse. Presence bits are not touched, which for a new object means none are set.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      performanceId_ = "";
    }
    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not. With no
     * required fields, the check below always ends by storing 1.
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
     * Writes present fields in ascending field-number order, then the unknown bytes. A field whose
     * bit is clear is skipped entirely, even when a value is stored in it.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effects. It caches the total size and, through getPerformanceIdBytes,
      // converts a String performanceId to bytes. The write below then reuses those bytes instead
      // of encoding again.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeMessage emits the tag, then the nested length, then the nested message, so head's
        // own size is computed as part of this call.
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPerformanceIdBytes());
      }
      // Unknown fields go last, byte for byte as they were read, with no re-tagging or reordering.
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Computed once and cached, because the encoded content of the message does not change after
     * it is built. Example: with only performanceId "abc" set, computeBytesSize gives 1 tag byte +
     * 1 length byte + 3 data bytes = 5, plus the length of unknownFields.
     */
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
          .computeBytesSize(2, getPerformanceIdBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0, so Java serialization does not derive an identifier from the class shape.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Delegates to the base class, which supplies the object written in place of this one during
     * Java serialization.
     */
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses one complete message from bytes already in memory. Fields missing from the input end
     * up with no presence bit and their default value.
     */
    public static RequestAnimEffectPaks parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed through to the nested head read. This message itself declares no
     * extensions.
     */
    public static RequestAnimEffectPaks parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestAnimEffectPaks parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestAnimEffectPaks parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Treats everything up to the end of the stream as one message. Use parseDelimitedFrom when
     * several messages share one stream.
     */
    public static RequestAnimEffectPaks parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestAnimEffectPaks parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. Messages written one after
     * another with length prefixes can therefore be read back one at a time from the same stream.
     */
    public static RequestAnimEffectPaks parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestAnimEffectPaks parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Continues from wherever the given CodedInputStream is currently positioned and reads until
     * its end or its current limit.
     */
    public static RequestAnimEffectPaks parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestAnimEffectPaks parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * newBuilder starts from empty state. newBuilderForType lets generic code get a builder
     * without naming this class.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype through mergeFrom. Because mergeFrom returns early for the default
     * instance, newBuilder(getDefaultInstance()) gives a plain empty builder.
     */
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestAnimEffectPaks prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder seeded with this message's values. Builder setters replace references
     * rather than changing shared objects, so editing the builder leaves this message as it was.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart of the message. Its bitField0_ uses the same layout as the message (0x01
     * head, 0x02 performanceId), so buildPartial carries each bit across unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestAnimEffectPaks, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestAnimEffectPaksOrBuilder {
      
      /**
       * Private, because builders come from newBuilder or toBuilder. The hook it calls has an
       * empty body.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Returns every field to the message defaults and clears its presence bit. A reused builder
       * then builds a message equal to the default instance, though not the same object.
       */
      public Builder clear() {
        super.clear();
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        performanceId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Takes a snapshot of the current state through buildPartial and merges it into a fresh
       * builder. Field objects such as head are shared by reference, not deep-copied.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public RequestAnimEffectPaks getDefaultInstanceForType() {
        return RequestAnimEffectPaks.getDefaultInstance();
      }
      
      /**
       * Always true, because no field of this message is required.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Same as buildPartial plus the required-field check. Since isInitialized is always true
       * here, this never throws.
       */
      public RequestAnimEffectPaks build() {
        RequestAnimEffectPaks result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Creates the message and copies each field value and presence bit across. Values are
       * assigned whether or not their bit is set, so a cleared field carries its default. The
       * builder stays usable afterwards; later setters replace only its own references.
       */
      public RequestAnimEffectPaks buildPartial() {
        RequestAnimEffectPaks returnMe = new RequestAnimEffectPaks(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.performanceId_ = performanceId_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Merges another message into this builder. head is merged field by field through mergeHead,
       * and performanceId is overwritten only when the other message has it. Unknown bytes are
       * appended after this builder's own.
       */
      public Builder mergeFrom(RequestAnimEffectPaks other) {
        // This is an identity check only. An empty message that is not the shared default instance
        // takes the normal path with the same result.
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestAnimEffectPaks.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasPerformanceId()) {
          bitField0_ |= 0x00000002;
          // Copies the stored object as it is, String or ByteString, so no encoding or decoding
          // happens during the merge.
          performanceId_ = other.performanceId_;
          
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Parses a whole message from the stream and merges it in. On a parse error, the partial
       * message attached to the exception is merged before the exception is rethrown, so the
       * builder keeps whatever was read up to the failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestAnimEffectPaks parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestAnimEffectPaks) e.getUnfinishedMessage();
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
       * Starts at head's shared default instance, never null. mergeHead treats that instance as
       * having nothing to merge into.
       */
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      
      /**
       * Rejects null up front; otherwise a null head would be stored with its presence bit set.
       */
      public Builder setHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Builds the nested value immediately, so later changes to builderForValue do not reach this
       * builder.
       */
      public Builder setHead(
                  com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Merges when head is already present and is not the shared default instance; otherwise the
       * value simply replaces it. Example: after clearHead the bit is 0, so mergeHead(x) stores x
       * itself rather than a merged copy. Either way the bit ends up set.
       */
      public Builder mergeHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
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
      
      /**
       * Goes back to the shared default instance with the bit cleared, so writeTo omits field 1.
       */
      public Builder clearHead() {
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      /**
       * Same dual String/ByteString storage as in the message, starting as an empty String.
       */
      private Object performanceId_ = "";
      
      public boolean hasPerformanceId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Caches the decoded String only for valid UTF-8. Bytes given through setPerformanceIdBytes
       * that are malformed are therefore kept exactly as given for serialization.
       */
      public String getPerformanceId() {
        Object ref = performanceId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            performanceId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes a stored String once and keeps the bytes in its place. buildPartial then passes
       * that ByteString form on to the message.
       */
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
      
      /**
       * Rejects null. The String is kept unencoded until its bytes are needed.
       */
      public Builder setPerformanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        performanceId_ = value;

        return this;
      }
      
      /**
       * Resets the field to the default instance's value, which initFields makes the empty string,
       * and clears bit 0x02.
       */
      public Builder clearPerformanceId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        performanceId_ = getDefaultInstance().getPerformanceId();

        return this;
      }
      
      /**
       * Stores the bytes without any UTF-8 check. They are written back exactly as given, while
       * getPerformanceId decodes them and replaces malformed sequences.
       */
      public Builder setPerformanceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        performanceId_ = value;

        return this;
      }
      
    }
    
    static {
      // Builds the shared default with the no-init constructor and then fills in its defaults.
      // From then on, getDefaultInstance returns this object, which has no presence bits set.
      defaultInstance = new RequestAnimEffectPaks(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view over the response. The singular fields rcode, performanceId and text have presence
   * checks. The three lists incs, decs and fonts have counts and indexed getters but no presence
   * flag.
   */
  public interface ResponseAnimEffectPaksOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasRcode();
    
    int getRcode();
    
    List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak> 
        getIncsList();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak getIncs(int index);
    
    int getIncsCount();
    
    List<Long> getDecsList();
    
    int getDecsCount();
    
    long getDecs(int index);
    
    boolean hasPerformanceId();
    
    String getPerformanceId();
    
    ByteString
        getPerformanceIdBytes();
    
    boolean hasText();
    
    String getText();
    
    ByteString
        getTextBytes();
    
    
    List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak> 
        getFontsList();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak getFonts(int index);
    
    int getFontsCount();
  }
  
  /**
   * Immutable message with rcode (int32, field 1), incs (repeated nested message, field 2), decs
   * (repeated uint64, field 3), performanceId (string, field 4), text (string, field 5) and fonts
   * (repeated nested message, field 6). Only the three singular fields have presence bits: 0x01
   * rcode, 0x02 performanceId, 0x04 text. An absent list is simply empty.
   */
  public static final class ResponseAnimEffectPaks extends
      GeneratedMessageLite implements
      ResponseAnimEffectPaksOrBuilder {
    /**
     * Used only by Builder.buildPartial, which assigns every field and the remapped presence bits
     * after construction.
     */
    private ResponseAnimEffectPaks(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves every field, including the three lists, null until the static block runs initFields
     * on this object.
     */
    private ResponseAnimEffectPaks(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty response. Builder.mergeFrom skips it by identity.
     */
    private static final ResponseAnimEffectPaks defaultInstance;
    public static ResponseAnimEffectPaks getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseAnimEffectPaks getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields the parser did not recognise, kept verbatim and written after all known fields.
     */
    private final ByteString unknownFields;
    /**
     * Parsing constructor. It appends list elements in the order they arrive and lets a repeated
     * singular field overwrite the earlier value.
     */
    private ResponseAnimEffectPaks(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local record of which lists this parse has allocated: 0x02 for incs, 0x04 for decs, 0x20
      // for fonts. These are the same masks the Builder uses for the lists it owns. The record
      // ensures each list is created once, on its first element, and tells the finally block which
      // lists to freeze.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // Tag 8 is (1 << 3) | 0, meaning field 1 as a varint. A later tag 8 overwrites an
            // earlier one.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2, length-delimited, with one incs element per tag. The first
            // element replaces the shared empty list from initFields with a fresh ArrayList,
            // because that empty list rejects additions.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                incs_ = 
                  new ArrayList<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak>();
                mutable_bitField0_ |= 0x00000002;
              }
              incs_.add(input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is (3 << 3) | 0, meaning one decs value in unpacked form per tag.
            case 24: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                decs_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000004;
              }
              decs_.add(input.readUInt64());
              break;
            }
            case 26: {
              // packed form of the decs field
              int length = input.readRawVarint32();
              // Reads the length first, then confines reads to that many bytes. Example: the bytes
              // 26, 3, 0x01, 0xAC, 0x02 declare 3 bytes holding the varints 1 and 300, and both
              // are appended to decs.
              int limit = input.pushLimit(length);
              // Allocates only if the run has bytes. A zero-length packed run leaves the shared
              // empty list in place, and the finally block then skips freezing it.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                decs_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000004;
              }
              while (input.getBytesUntilLimit() > 0) {
                decs_.add(input.readUInt64());
              }
              // Restores the outer limit so the rest of the message can be read. Packed and
              // unpacked runs may be mixed, and all their values land in one list in arrival
              // order.
              input.popLimit(limit);
              break;
            }
            // Tag 34 is (4 << 3) | 2: performanceId, kept as raw bytes, with bit 0x02.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              performanceId_ = bs;
              break;
            }
            // Tag 42 is (5 << 3) | 2: text, kept as raw bytes, with bit 0x04. Decoding waits for
            // getText.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              text_ = bs;
              break;
            }
            // Tag 50 is (6 << 3) | 2: one fonts element per tag, using the same first-element
            // allocation as incs.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                fonts_ = 
                  new ArrayList<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak>();
                mutable_bitField0_ |= 0x00000020;
              }
              fonts_.add(input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partial message, including any lists read so far, so a builder can merge
        // them before the exception is rethrown.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. Every list this parse allocated is wrapped unmodifiable,
        // so neither the finished message nor a partial one attached to an exception exposes a
        // list that can be changed.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          incs_ = java.util.Collections.unmodifiableList(incs_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          decs_ = java.util.Collections.unmodifiableList(decs_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          fonts_ = java.util.Collections.unmodifiableList(fonts_);
        }
        try {
          // An IOException from the flush is ignored, so unknownFields, a final field, always
          // receives the bytes gathered so far.
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Every static parse method routes here, and each call creates a new message through the
     * parsing constructor.
     */
    public static Parser<ResponseAnimEffectPaks> PARSER =
        new AbstractParser<ResponseAnimEffectPaks>() {
      @Override
      public ResponseAnimEffectPaks parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseAnimEffectPaks(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseAnimEffectPaks> getParserForType() {
      return PARSER;
    }
    
    /**
     * Message presence bits: 0x01 rcode, 0x02 performanceId, 0x04 text. These differ from the
     * Builder's layout, where 0x08 and 0x10 carry the two strings.
     */
    private int bitField0_;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    
    /**
     * Tells an absent rcode apart from one sent as 0, since getRcode returns 0 in both cases.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public int getRcode() {
      return rcode_;
    }
    
    public static final int INCS_FIELD_NUMBER = 2;
    private List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak> incs_;
    
    /**
     * Returns the stored list itself. On a parsed or built message that is an unmodifiable wrapper
     * or the shared empty list, so callers cannot add to it.
     */
    public List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak> getIncsList() {
      return incs_;
    }
    
    /**
     * Returns the same list object under a wider element type, for code that accepts either
     * messages or builders of animEffectPak.
     */
    public List<? extends com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPakOrBuilder> 
        getIncsOrBuilderList() {
      return incs_;
    }
    
    public int getIncsCount() {
      return incs_.size();
    }
    
    /**
     * The index must be in 0 to getIncsCount() - 1; List.get throws IndexOutOfBoundsException
     * otherwise.
     */
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak getIncs(int index) {
      return incs_.get(index);
    }
    
    
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPakOrBuilder getIncsOrBuilder(
        int index) {
      return incs_.get(index);
    }
    
    public static final int DECS_FIELD_NUMBER = 3;
    /**
     * Unsigned 64-bit values stored in signed Long boxes. Values at or above 2^63 read back as
     * negative numbers with the same bits.
     */
    private List<Long> decs_;
    
    public List<Long>
        getDecsList() {
      return decs_;
    }
    
    public int getDecsCount() {
      return decs_.size();
    }
    
    /**
     * Unboxes the stored Long. The index rule is the same as for the other list getters.
     */
    public long getDecs(int index) {
      return decs_.get(index);
    }
    
    public static final int PERFORMANCEID_FIELD_NUMBER = 4;
    /**
     * Holds a String or a ByteString, swapped lazily by the two getters below like the other
     * string fields.
     */
    private Object performanceId_;
    
    public boolean hasPerformanceId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes on the first call and caches the String only when the bytes are valid UTF-8.
     * Malformed input is therefore still written back byte for byte.
     */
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
    
    /**
     * Encodes a stored String once and keeps the bytes. getSerializedSize calls this, so after the
     * first size computation the field holds its ByteString form.
     */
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
    
    public static final int TEXT_FIELD_NUMBER = 5;
    /**
     * Same dual storage as performanceId, with presence tracked by bit 0x04.
     */
    private Object text_;
    
    public boolean hasText() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    /**
     * Lazy UTF-8 decode that caches only valid input, as for performanceId.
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
     * Caches the UTF-8 encoding of a stored String, so writeTo and getSerializedSize encode it
     * only once between them.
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
    
    public static final int FONTS_FIELD_NUMBER = 6;
    private List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak> fonts_;
    
    /**
     * Returns the stored list directly. Like incs, it is unmodifiable or the shared empty list on
     * any parsed or built message.
     */
    public List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak> getFontsList() {
      return fonts_;
    }
    
    public List<? extends com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPakOrBuilder> 
        getFontsOrBuilderList() {
      return fonts_;
    }
    
    public int getFontsCount() {
      return fonts_.size();
    }
    
    /**
     * The index must be below getFontsCount, or List.get throws.
     */
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak getFonts(int index) {
      return fonts_.get(index);
    }
    
    
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPakOrBuilder getFontsOrBuilder(
        int index) {
      return fonts_.get(index);
    }
    
    /**
     * Lists start as the shared immutable empty list, so both parsing and the builder must swap in
     * their own list before adding.
     */
    private void initFields() {
      rcode_ = 0;
      incs_ =
        java.util.Collections.emptyList();
      decs_ =
        java.util.Collections.emptyList();
      performanceId_ = "";
      text_ = "";
      fonts_ =
        java.util.Collections.emptyList();
    }
    /**
     * There are no required fields, so the first check stores 1 and every later call returns true
     * at once.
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
     * Writes fields in field-number order, with each list element under its own tag. decs always
     * goes out unpacked, one tag 24 per value, even when it was read packed.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size and turns both string fields into their ByteString form before anything is
      // written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      for (int i = 0; i < incs_.size(); i++) {
        output.writeMessage(2, incs_.get(i));
      }
      // Each value is written as a varint with its own field-3 tag. The size block in
      // getSerializedSize assumes exactly this layout.
      for (int i = 0; i < decs_.size(); i++) {
        output.writeUInt64(3, decs_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(4, getPerformanceIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(5, getTextBytes());
      }
      for (int i = 0; i < fonts_.size(); i++) {
        output.writeMessage(6, fonts_.get(i));
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Cached on the first call and returned from then on without being recomputed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeInt32Size sign-extends negative values. rcode = -1 costs 1 tag byte plus 10
        // varint bytes, 11 in all, while rcode = 5 costs 2.
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      for (int i = 0; i < incs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, incs_.get(i));
      }
      {
        // Sizes decs in unpacked form. Example: decs [1, 300] gives a dataSize of 1 + 2 = 3 varint
        // bytes, plus one tag byte for each of the 2 values, 5 bytes in total, which matches what
        // writeTo emits.
        int dataSize = 0;
        for (int i = 0; i < decs_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(decs_.get(i));
        }
        size += dataSize;
        // one tag byte per element
        size += getDecsList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(4, getPerformanceIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(5, getTextBytes());
      }
      for (int i = 0; i < fonts_.size(); i++) {
        // Each fonts element costs its tag, its length prefix and its own encoded size.
        size += CodedOutputStream
          .computeMessageSize(6, fonts_.get(i));
      }
      // Unknown bytes are counted once, matching the single writeRawBytes call in writeTo.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Parses a complete response from bytes in memory. Lists missing from the input stay as the
     * shared empty list.
     */
    public static ResponseAnimEffectPaks parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAnimEffectPaks parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAnimEffectPaks parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAnimEffectPaks parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAnimEffectPaks parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAnimEffectPaks parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several responses can follow
     * one another in a stream.
     */
    public static ResponseAnimEffectPaks parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseAnimEffectPaks parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseAnimEffectPaks parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAnimEffectPaks parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every field from the prototype through mergeFrom. Its lists are adopted by reference
     * and copied only when the builder first changes them.
     */
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseAnimEffectPaks prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder whose bitField0_ mixes two meanings. 0x01, 0x08 and 0x10 mark rcode, performanceId
     * and text as present. 0x02, 0x04 and 0x20 mean the builder owns a private mutable ArrayList
     * for incs, decs and fonts. A clear list bit means the current list may be shared and must be
     * copied before its first change.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseAnimEffectPaks, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseAnimEffectPaksOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets every field and clears all six bits. The lists return to the shared empty list and
       * will be copied on the next add.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        incs_ =
          java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        decs_ =
          java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        performanceId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        text_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        fonts_ =
          java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Merges a buildPartial snapshot into a fresh builder. Afterwards both builders share the
       * same unmodifiable lists, and each copies before changing them.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public ResponseAnimEffectPaks getDefaultInstanceForType() {
        return ResponseAnimEffectPaks.getDefaultInstance();
      }
      
      /**
       * Always true, because this message has no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Never throws here, because isInitialized on the result is always true.
       */
      public ResponseAnimEffectPaks build() {
        ResponseAnimEffectPaks result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies presence bits into the message layout: builder 0x01 stays 0x01, 0x08 becomes 0x02,
       * and 0x10 becomes 0x04. Example: builder bits 0x19 (rcode, performanceId, text) produce
       * message bits 0x07.
       */
      public ResponseAnimEffectPaks buildPartial() {
        ResponseAnimEffectPaks returnMe = new ResponseAnimEffectPaks(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.rcode_ = rcode_;
        // An owned list is wrapped unmodifiable, and ownership is dropped before the list goes to
        // the message. The next change in this builder copies it through ensureIncsIsMutable, so
        // the built message's list never changes afterwards.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          incs_ = java.util.Collections.unmodifiableList(incs_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        returnMe.incs_ = incs_;
        // Same handoff for decs, keyed on bit 0x04.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          decs_ = java.util.Collections.unmodifiableList(decs_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        returnMe.decs_ = decs_;
        // the message keeps no presence bits for lists, so performanceId and text move down
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.performanceId_ = performanceId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000004;
        }
        returnMe.text_ = text_;
        // Same handoff for fonts. The message receives either this wrapper or the list the builder
        // was already sharing.
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          fonts_ = java.util.Collections.unmodifiableList(fonts_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        returnMe.fonts_ = fonts_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Appends the other message's lists to this builder's lists and overwrites each singular
       * field that the other message has.
       */
      public Builder mergeFrom(ResponseAnimEffectPaks other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseAnimEffectPaks.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        // Empty lists in the other message are skipped. If this builder's list is empty, it adopts
        // the other list by reference and drops ownership; otherwise it takes a private copy if
        // needed and appends. Example: builder incs [a] merged with other [b, c] gives [a, b, c].
        if (!other.incs_.isEmpty()) {
          if (incs_.isEmpty()) {
            incs_ = other.incs_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureIncsIsMutable();
            incs_.addAll(other.incs_);
          }
          
        }
        if (!other.decs_.isEmpty()) {
          if (decs_.isEmpty()) {
            decs_ = other.decs_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureDecsIsMutable();
            decs_.addAll(other.decs_);
          }
          
        }
        // Sets builder bit 0x08 for performanceId, not the message's 0x02.
        if (other.hasPerformanceId()) {
          bitField0_ |= 0x00000008;
          performanceId_ = other.performanceId_;
          
        }
        // Sets builder bit 0x10 for text, which buildPartial moves to 0x04.
        if (other.hasText()) {
          bitField0_ |= 0x00000010;
          text_ = other.text_;
          
        }
        if (!other.fonts_.isEmpty()) {
          if (fonts_.isEmpty()) {
            fonts_ = other.fonts_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureFontsIsMutable();
            fonts_.addAll(other.fonts_);
          }
          
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges a parsed message. If parsing fails, the lists and fields read before the error are
       * merged first, and then the exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseAnimEffectPaks parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseAnimEffectPaks) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * The list bits in this field track ownership, not presence; only 0x01, 0x08 and 0x10 mean a
       * value is set.
       */
      private int bitField0_;
      
      
      private int rcode_ ;
      
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public int getRcode() {
        return rcode_;
      }
      
      /**
       * Sets 0x01 even for 0, so hasRcode can tell an explicit zero from an unset value.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;

        return this;
      }
      
      /**
       * Clears the presence bit and restores 0, so writeTo omits field 1.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;

        return this;
      }
      
      /**
       * Starts shared and empty. No element can be added until ensureIncsIsMutable swaps in a
       * private ArrayList.
       */
      private List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak> incs_ =
        java.util.Collections.emptyList();
      
      /**
       * Copy-on-write. When the builder does not own the list (bit 0x02 clear), it copies the list
       * into a new ArrayList and takes ownership. Every mutator below calls this first.
       */
      private void ensureIncsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          incs_ = new ArrayList<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak>(incs_);
          bitField0_ |= 0x00000002;
         }
      }
      
      
      /**
       * Read-only view over the current list object. If a later change makes the builder copy to a
       * new list, a view taken earlier still shows the old one.
       */
      public List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak> getIncsList() {
        return java.util.Collections.unmodifiableList(incs_);
      }
      
      public int getIncsCount() {
        return incs_.size();
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak getIncs(int index) {
        return incs_.get(index);
      }
      
      /**
       * Replaces an existing element, so the index must already exist; List.set throws otherwise.
       * Null is rejected before the list is copied.
       */
      public Builder setIncs(
          int index, com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIncsIsMutable();
        incs_.set(index, value);

        return this;
      }
      /**
       * Stores an element built from the given builder at that moment; later changes to
       * builderForValue are not seen.
       */
      public Builder setIncs(
          int index,
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak.Builder builderForValue) {
        ensureIncsIsMutable();
        incs_.set(index, builderForValue.build());

        return this;
      }
      
      /**
       * Appends at the end after a null check.
       */
      public Builder addIncs(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIncsIsMutable();
        incs_.add(value);

        return this;
      }
      /**
       * Inserts at index, shifting later elements right. An index equal to the size appends.
       */
      public Builder addIncs(
          int index, com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIncsIsMutable();
        incs_.add(index, value);

        return this;
      }
      /**
       * Builds the element immediately and appends it.
       */
      public Builder addIncs(
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak.Builder builderForValue) {
        ensureIncsIsMutable();
        incs_.add(builderForValue.build());

        return this;
      }
      public Builder addIncs(
          int index,
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak.Builder builderForValue) {
        ensureIncsIsMutable();
        incs_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Copies the elements into the owned list through the library helper, appending them in
       * iteration order.
       */
      public Builder addAllIncs(
          Iterable<? extends com.dorvinia.cylavik.protocol.LZModelsPtlbuf.animEffectPak> values) {
        ensureIncsIsMutable();
        AbstractMessageLite.Builder.addAll(values, incs_);

        return this;
      }
      /**
       * Returns to the shared empty list and drops ownership, so the next add allocates a new
       * ArrayList.
       */
      public Builder clearIncs() {
        incs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Removes the element at that position and shifts later elements left; the index must exist.
       */
      public Builder removeIncs(int index) {
        ensureIncsIsMutable();
        incs_.remove(index);

        return this;
      }
      
      /**
       * Shared empty list until the first change swaps in a private ArrayList.
       */
      private List<Long> decs_ =
        java.util.Collections.emptyList();
      
      /**
       * Copy-on-write for decs, keyed on bit 0x04.
       */
      private void ensureDecsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          decs_ = new ArrayList<Long>(decs_);
          bitField0_ |= 0x00000004;
         }
      }
      
      
      /**
       * Read-only view of the current list. Values at or above 2^63 show up as negative longs.
       */
      public List<Long>
          getDecsList() {
        return java.util.Collections.unmodifiableList(decs_);
      }
      
      public int getDecsCount() {
        return decs_.size();
      }
      
      public long getDecs(int index) {
        return decs_.get(index);
      }
      
      /**
       * Autoboxes value into the list at an existing index. Any long is accepted, including
       * negatives that stand for large unsigned values.
       */
      public Builder setDecs(
          int index, long value) {
        ensureDecsIsMutable();
        decs_.set(index, value);

        return this;
      }
      
      /**
       * Appends one value after making sure the builder owns the list.
       */
      public Builder addDecs(long value) {
        ensureDecsIsMutable();
        decs_.add(value);

        return this;
      }
      
      /**
       * Appends every value from the iterable, in order, into the owned list.
       */
      public Builder addAllDecs(
          Iterable<? extends Long> values) {
        ensureDecsIsMutable();
        AbstractMessageLite.Builder.addAll(values, decs_);
        
        return this;
      }
      
      /**
       * Drops back to the shared empty list and clears ownership bit 0x04.
       */
      public Builder clearDecs() {
        decs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      /**
       * Builder storage for performanceId. Presence is bit 0x08 here, and buildPartial moves it to
       * 0x02.
       */
      private Object performanceId_ = "";
      
      public boolean hasPerformanceId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      /**
       * Caches the decoded String only when the bytes are valid UTF-8, so malformed bytes pass to
       * the message untouched.
       */
      public String getPerformanceId() {
        Object ref = performanceId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            performanceId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes a stored String once and keeps the ByteString in its place.
       */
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
      
      /**
       * Rejects null and sets bit 0x08. Encoding waits until bytes are needed.
       */
      public Builder setPerformanceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        performanceId_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x08 and restores the default instance's empty string.
       */
      public Builder clearPerformanceId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        performanceId_ = getDefaultInstance().getPerformanceId();

        return this;
      }
      
      /**
       * Stores the bytes without a UTF-8 check and sets bit 0x08.
       */
      public Builder setPerformanceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        performanceId_ = value;

        return this;
      }
      
      /**
       * Builder storage for text. Presence is bit 0x10 here, and buildPartial moves it to 0x04.
       */
      private Object text_ = "";
      
      public boolean hasText() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      
      /**
       * Same lazy decode as performanceId, caching only valid UTF-8.
       */
      public String getText() {
        Object ref = text_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            text_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes once and caches the ByteString form.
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
       * Rejects null and sets bit 0x10.
       */
      public Builder setText(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        text_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x10 and restores the empty default.
       */
      public Builder clearText() {
        bitField0_ = (bitField0_ & ~0x00000010);
        text_ = getDefaultInstance().getText();

        return this;
      }
      
      /**
       * Accepts raw bytes as they are and sets bit 0x10.
       */
      public Builder setTextBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        text_ = value;

        return this;
      }
      
      /**
       * Shared empty list until ensureFontsIsMutable gives the builder its own copy.
       */
      private List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak> fonts_ =
        java.util.Collections.emptyList();
      
      /**
       * Copy-on-write for fonts, keyed on bit 0x20, the same bit the parser uses for this list.
       */
      private void ensureFontsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          fonts_ = new ArrayList<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak>(fonts_);
          bitField0_ |= 0x00000020;
         }
      }
      
      
      /**
       * Read-only view over the current fonts list; a view taken before a later copy keeps showing
       * the old list.
       */
      public List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak> getFontsList() {
        return java.util.Collections.unmodifiableList(fonts_);
      }
      
      public int getFontsCount() {
        return fonts_.size();
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak getFonts(int index) {
        return fonts_.get(index);
      }
      
      /**
       * Replaces an existing element after a null check; the index must already exist.
       */
      public Builder setFonts(
          int index, com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFontsIsMutable();
        fonts_.set(index, value);

        return this;
      }
      /**
       * Stores a snapshot built from the given builder at that index.
       */
      public Builder setFonts(
          int index,
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak.Builder builderForValue) {
        ensureFontsIsMutable();
        fonts_.set(index, builderForValue.build());

        return this;
      }
      
      /**
       * Appends after a null check.
       */
      public Builder addFonts(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFontsIsMutable();
        fonts_.add(value);

        return this;
      }
      /**
       * Inserts at index and shifts later elements right; an index equal to the size appends.
       */
      public Builder addFonts(
          int index, com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFontsIsMutable();
        fonts_.add(index, value);

        return this;
      }
      /**
       * Builds the element immediately and appends it.
       */
      public Builder addFonts(
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak.Builder builderForValue) {
        ensureFontsIsMutable();
        fonts_.add(builderForValue.build());

        return this;
      }
      /**
       * Builds the element immediately and inserts it at index.
       */
      public Builder addFonts(
          int index,
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak.Builder builderForValue) {
        ensureFontsIsMutable();
        fonts_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Appends every element from the iterable, in order, through the library helper.
       */
      public Builder addAllFonts(
          Iterable<? extends com.dorvinia.cylavik.protocol.LZModelsPtlbuf.textEffectPak> values) {
        ensureFontsIsMutable();
        AbstractMessageLite.Builder.addAll(values, fonts_);

        return this;
      }
      /**
       * Back to the shared empty list, with ownership bit 0x20 cleared.
       */
      public Builder clearFonts() {
        fonts_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * Removes the element at that position; the index must exist.
       */
      public Builder removeFonts(int index) {
        ensureFontsIsMutable();
        fonts_.remove(index);

        return this;
      }
      
    }
    
    static {
      // Creates the shared empty response, then fills its fields. The lists become the shared
      // empty list, and no presence bits are set.
      defaultInstance = new ResponseAnimEffectPaks(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view over the signature request: a head and four optional strings, each with a String
   * getter and a raw-bytes getter.
   */
  public interface RequestH5VerifySignOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasHead();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();
    
    boolean hasSign();
    
    String getSign();
    
    ByteString
        getSignBytes();
    
    boolean hasUrl();
    
    String getUrl();
    
    ByteString
        getUrlBytes();
    
    
    boolean hasUdid();
    
    String getUdid();
    
    ByteString
        getUdidBytes();
    
    
    boolean hasExtraData();
    
    String getExtraData();
    
    ByteString
        getExtraDataBytes();
  }
  
  /**
   * Immutable message with head (nested, field 1) and four optional strings: sign (2), url (3),
   * udid (4) and extraData (5). Bits 0x01 to 0x10 follow field order in both the message and the
   * builder, so buildPartial copies them one for one.
   */
  public static final class RequestH5VerifySign extends
      GeneratedMessageLite implements
      RequestH5VerifySignOrBuilder {
    /**
     * Used only by Builder.buildPartial, which sets all fields and bits afterwards.
     */
    private RequestH5VerifySign(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves the fields null until the static block runs initFields.
     */
    private RequestH5VerifySign(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty request, compared by identity in Builder.mergeFrom.
     */
    private static final RequestH5VerifySign defaultInstance;
    public static RequestH5VerifySign getDefaultInstance() {
      return defaultInstance;
    }
    
    public RequestH5VerifySign getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Unrecognised fields kept verbatim for writeTo.
     */
    private final ByteString unknownFields;
    /**
     * Parsing constructor. Tags 10, 18, 26, 34 and 42 are (n << 3) | 2 for fields 1 to 5, all
     * length-delimited. Any other tag becomes an unknown field, and a repeated string tag
     * overwrites the earlier value.
     */
    private RequestH5VerifySign(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // A head that appears more than once is merged into the first one rather than
            // replacing it.
            case 10: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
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
            // Tag 18 is sign, stored as raw bytes with bit 0x02. Decoding waits for getSign.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              sign_ = bs;
              break;
            }
            // Tag 26 is (3 << 3) | 2: url, stored as raw bytes with bit 0x04.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              url_ = bs;
              break;
            }
            // Tag 34 is (4 << 3) | 2: udid, stored as raw bytes with bit 0x08.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              udid_ = bs;
              break;
            }
            // Tag 42 is (5 << 3) | 2: extraData, stored as raw bytes with bit 0x10.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              extraData_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message so that a builder can keep the fields read before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on every exit. The flush error is ignored so unknownFields always gets the bytes
        // gathered so far.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Every static parse method below goes through this parser and gets a fresh message each time.
     */
    public static Parser<RequestH5VerifySign> PARSER =
        new AbstractParser<RequestH5VerifySign>() {
      @Override
      public RequestH5VerifySign parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestH5VerifySign(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RequestH5VerifySign> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x01 head, 0x02 sign, 0x04 url, 0x08 udid, 0x10 extraData. For example, 0x06
     * means only sign and url were present.
     */
    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    
    /**
     * Tells an absent head apart from an empty one; getHead returns the default instance in both
     * cases.
     */
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }
    
    public static final int SIGN_FIELD_NUMBER = 2;
    private Object sign_;
    
    public boolean hasSign() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes on the first call and caches the result only for valid UTF-8, so malformed bytes
     * still round-trip exactly.
     */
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
    
    /**
     * Caches the UTF-8 encoding of a stored String, and getSerializedSize relies on that cache.
     */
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
    
    public static final int URL_FIELD_NUMBER = 3;
    private Object url_;
    
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    /**
     * Same lazy decode rule as getSign, applied to url.
     */
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a stored url once and keeps the bytes.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int UDID_FIELD_NUMBER = 4;
    private Object udid_;
    
    public boolean hasUdid() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    
    /**
     * Same lazy decode rule, applied to udid.
     */
    public String getUdid() {
      Object ref = udid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          udid_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a stored udid once and keeps the bytes.
     */
    public ByteString
        getUdidBytes() {
      Object ref = udid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        udid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int EXTRADATA_FIELD_NUMBER = 5;
    private Object extraData_;
    
    public boolean hasExtraData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    
    /**
     * Same lazy decode rule, applied to extraData.
     */
    public String getExtraData() {
      Object ref = extraData_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extraData_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a stored extraData once and keeps the bytes.
     */
    public ByteString
        getExtraDataBytes() {
      Object ref = extraData_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        extraData_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for the default instance and the start of every parse: the shared empty head and
     * four empty strings.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      sign_ = "";
      url_ = "";
      udid_ = "";
      extraData_ = "";
    }
    /**
     * With no required fields, the first check stores 1.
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
     * Writes only fields whose bit is set, in field order 1 to 5, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size, converting the four strings to bytes, before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSignBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getUdidBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getExtraDataBytes());
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call. Example: sign "ab" and url "x" only gives (1 + 1 + 2) + (1 + 1
     * + 1) = 7 bytes, plus any unknown bytes.
     */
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
          .computeBytesSize(2, getSignBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getUdidBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getExtraDataBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static RequestH5VerifySign parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses a full request from bytes held in memory.
      return PARSER.parseFrom(data);
    }
    public static RequestH5VerifySign parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestH5VerifySign parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestH5VerifySign parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestH5VerifySign parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestH5VerifySign parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length-prefixed request so that several can share one stream.
     */
    public static RequestH5VerifySign parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestH5VerifySign parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestH5VerifySign parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestH5VerifySign parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Seeds a builder from the prototype through mergeFrom. The default instance is skipped by
     * identity.
     */
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestH5VerifySign prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart whose five bits match the message's layout exactly.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestH5VerifySign, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestH5VerifySignOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets all five fields to defaults and clears their bits.
       */
      public Builder clear() {
        super.clear();
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        sign_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        udid_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        extraData_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Takes a snapshot of the state and merges it into a new builder; head is shared by
       * reference.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public RequestH5VerifySign getDefaultInstanceForType() {
        return RequestH5VerifySign.getDefaultInstance();
      }
      
      /**
       * Always true, because no field is required.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Never throws, because the message's isInitialized is always true.
       */
      public RequestH5VerifySign build() {
        RequestH5VerifySign result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies each value and carries each presence bit across unchanged. Values are copied even
       * when their bit is clear, so cleared fields bring their defaults.
       */
      public RequestH5VerifySign buildPartial() {
        RequestH5VerifySign returnMe = new RequestH5VerifySign(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.sign_ = sign_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        returnMe.url_ = url_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        returnMe.udid_ = udid_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        returnMe.extraData_ = extraData_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * head merges through mergeHead. Each string is overwritten only when the other message has
       * it, and unknown bytes are appended.
       */
      public Builder mergeFrom(RequestH5VerifySign other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestH5VerifySign.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasSign()) {
          bitField0_ |= 0x00000002;
          // Copies the stored String or ByteString object without converting it.
          sign_ = other.sign_;
          
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000004;
          url_ = other.url_;
          
        }
        if (other.hasUdid()) {
          bitField0_ |= 0x00000008;
          udid_ = other.udid_;
          
        }
        if (other.hasExtraData()) {
          bitField0_ |= 0x00000010;
          extraData_ = other.extraData_;
          
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges a parsed request; on a parse error, the partial data is merged before the exception
       * is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestH5VerifySign parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestH5VerifySign) e.getUnfinishedMessage();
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
       * Starts at head's shared default instance, which mergeHead treats as empty.
       */
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      
      /**
       * Rejects null; otherwise a null head would be stored with its presence bit set.
       */
      public Builder setHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Takes a built snapshot; later changes to builderForValue are not seen.
       */
      public Builder setHead(
                  com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Merges into an existing non-default head; otherwise the value replaces it. The bit ends up
       * set either way.
       */
      public Builder mergeHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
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
      
      /**
       * Restores the shared default and clears bit 0x01, so field 1 is no longer written.
       */
      public Builder clearHead() {
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      /**
       * String or ByteString storage for sign, with presence bit 0x02.
       */
      private Object sign_ = "";
      
      public boolean hasSign() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Caches the decoded String only when the stored bytes are valid UTF-8.
       */
      public String getSign() {
        Object ref = sign_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sign_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes a stored String once and keeps the bytes in its place.
       */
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
      
      /**
       * Rejects null and sets bit 0x02; encoding waits until bytes are needed.
       */
      public Builder setSign(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sign_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x02 and restores the empty default from the default instance.
       */
      public Builder clearSign() {
        bitField0_ = (bitField0_ & ~0x00000002);
        sign_ = getDefaultInstance().getSign();

        return this;
      }
      
      /**
       * Stores the bytes as given, without a UTF-8 check, and sets bit 0x02.
       */
      public Builder setSignBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sign_ = value;

        return this;
      }
      
      /**
       * String or ByteString storage for url, with presence bit 0x04.
       */
      private Object url_ = "";
      
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      /**
       * Lazy decode that caches only valid UTF-8.
       */
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            url_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Rejects null and sets bit 0x04.
       */
      public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        url_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x04 and restores the empty default.
       */
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = getDefaultInstance().getUrl();

        return this;
      }
      
      /**
       * Stores raw bytes without validation and sets bit 0x04.
       */
      public Builder setUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        url_ = value;

        return this;
      }
      
      /**
       * String or ByteString storage for udid, with presence bit 0x08.
       */
      private Object udid_ = "";
      
      public boolean hasUdid() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      /**
       * Lazy decode that caches only valid UTF-8.
       */
      public String getUdid() {
        Object ref = udid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            udid_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getUdidBytes() {
        Object ref = udid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          udid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Rejects null and sets bit 0x08.
       */
      public Builder setUdid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        udid_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x08 and restores the empty default.
       */
      public Builder clearUdid() {
        bitField0_ = (bitField0_ & ~0x00000008);
        udid_ = getDefaultInstance().getUdid();

        return this;
      }
      
      /**
       * Stores raw bytes without validation and sets bit 0x08.
       */
      public Builder setUdidBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        udid_ = value;

        return this;
      }
      
      /**
       * String or ByteString storage for extraData, with presence bit 0x10.
       */
      private Object extraData_ = "";
      
      public boolean hasExtraData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      
      /**
       * Lazy decode that caches only valid UTF-8.
       */
      public String getExtraData() {
        Object ref = extraData_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            extraData_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      public ByteString
          getExtraDataBytes() {
        Object ref = extraData_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          extraData_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Rejects null and sets bit 0x10.
       */
      public Builder setExtraData(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        extraData_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x10 and restores the empty default.
       */
      public Builder clearExtraData() {
        bitField0_ = (bitField0_ & ~0x00000010);
        extraData_ = getDefaultInstance().getExtraData();

        return this;
      }
      
      /**
       * Stores raw bytes without validation and sets bit 0x10.
       */
      public Builder setExtraDataBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        extraData_ = value;

        return this;
      }
      
    }
    
    static {
      // Creates the shared empty request, then fills its defaults; no bits are set.
      defaultInstance = new RequestH5VerifySign(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view with a single optional int32 result code.
   */
  public interface ResponseH5VerifySignOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasRcode();
    
    int getRcode();
  }
  
  /**
   * Immutable message holding only rcode, field 1, tracked by bit 0x01. An empty encoding parses
   * to rcode 0 with hasRcode false.
   */
  public static final class ResponseH5VerifySign extends
      GeneratedMessageLite implements
      ResponseH5VerifySignOrBuilder {
    /**
     * Used only by Builder.buildPartial, which assigns rcode and the bit afterwards.
     */
    private ResponseH5VerifySign(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Fields stay unset until the static block runs initFields.
     */
    private ResponseH5VerifySign(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty response, compared by identity in Builder.mergeFrom.
     */
    private static final ResponseH5VerifySign defaultInstance;
    public static ResponseH5VerifySign getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseH5VerifySign getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parsing constructor: reads varint rcode values, keeping the last one seen, and keeps every
     * other tag as unknown bytes.
     */
    private ResponseH5VerifySign(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // Tag 8 is (1 << 3) | 0, a varint. readInt32 keeps the low 32 bits, so a sign-extended
            // negative comes back as the same negative int.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message so a builder can merge what was read.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on every exit. Ignoring the flush error guarantees the final unknownFields is
        // assigned.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * All static parse methods here create a new message through this parser.
     */
    public static Parser<ResponseH5VerifySign> PARSER =
        new AbstractParser<ResponseH5VerifySign>() {
      @Override
      public ResponseH5VerifySign parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseH5VerifySign(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseH5VerifySign> getParserForType() {
      return PARSER;
    }
    
    /**
     * Single presence bit 0x01 for rcode.
     */
    private int bitField0_;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    
    /**
     * The only way to tell an absent code from an explicit 0.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public int getRcode() {
      return rcode_;
    }
    
    /**
     * Default rcode is 0, used by the default instance and at the start of parsing.
     */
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
    
    /**
     * Writes rcode only when its bit is set, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call. Example: rcode 200 costs 1 tag byte plus a 2-byte varint, 3 in
     * all; rcode -1 costs 11.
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
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static ResponseH5VerifySign parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseH5VerifySign parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseH5VerifySign parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseH5VerifySign parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseH5VerifySign parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseH5VerifySign parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response from a shared stream.
     */
    public static ResponseH5VerifySign parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseH5VerifySign parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseH5VerifySign parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseH5VerifySign parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseH5VerifySign prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with the same single-bit layout.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseH5VerifySign, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseH5VerifySignOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Clears rcode and its bit.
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
      
      public ResponseH5VerifySign getDefaultInstanceForType() {
        return ResponseH5VerifySign.getDefaultInstance();
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public ResponseH5VerifySign build() {
        ResponseH5VerifySign result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies rcode and carries bit 0x01 across unchanged.
       */
      public ResponseH5VerifySign buildPartial() {
        ResponseH5VerifySign returnMe = new ResponseH5VerifySign(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.rcode_ = rcode_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Overwrites rcode only when the other message has it, then appends the unknown bytes.
       */
      public Builder mergeFrom(ResponseH5VerifySign other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseH5VerifySign.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges what was parsed, even on failure, before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseH5VerifySign parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseH5VerifySign) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      
      private int rcode_ ;
      
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public int getRcode() {
        return rcode_;
      }
      
      /**
       * Marks rcode as present even for 0.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;

        return this;
      }
      
      /**
       * Clears the bit and restores 0.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;

        return this;
      }
      
    }
    
    static {
      // Creates the shared empty response and sets rcode to 0 without a presence bit.
      defaultInstance = new ResponseH5VerifySign(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view over a header plus one optional string code.
   */
  public interface RequestVerifyShareCodeOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasHead();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();
    
    boolean hasCode();
    
    String getCode();
    
    ByteString
        getCodeBytes();
  }
  
  /**
   * Immutable message with head (nested, field 1, bit 0x01) and code (string, field 2, bit 0x02).
   */
  public static final class RequestVerifyShareCode extends
      GeneratedMessageLite implements
      RequestVerifyShareCodeOrBuilder {
    /**
     * Used only by Builder.buildPartial.
     */
    private RequestVerifyShareCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Fields stay null until the static block runs initFields.
     */
    private RequestVerifyShareCode(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty request, compared by identity in Builder.mergeFrom.
     */
    private static final RequestVerifyShareCode defaultInstance;
    public static RequestVerifyShareCode getDefaultInstance() {
      return defaultInstance;
    }
    
    public RequestVerifyShareCode getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parsing constructor: tag 10 is head and tag 18 is code, and anything else is kept as unknown
     * bytes.
     */
    private RequestVerifyShareCode(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // A repeated head record merges into the first rather than replacing it.
            case 10: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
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
            // Tag 18 is (2 << 3) | 2. The code is stored as raw bytes, decoded on demand, and
            // overwritten by a later tag 18.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              code_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message for builders to merge.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The flush error is ignored so that unknownFields is always set.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Each parse creates a new message through the parsing constructor.
     */
    public static Parser<RequestVerifyShareCode> PARSER =
        new AbstractParser<RequestVerifyShareCode>() {
      @Override
      public RequestVerifyShareCode parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestVerifyShareCode(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RequestVerifyShareCode> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x01 head, 0x02 code.
     */
    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    
    /**
     * Distinguishes an absent head from the default-instance value that getHead returns.
     */
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }
    
    public static final int CODE_FIELD_NUMBER = 2;
    private Object code_;
    
    public boolean hasCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes on demand and caches the String only for valid UTF-8.
     */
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
    
    /**
     * Encodes a stored String once and keeps the bytes.
     */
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
    
    /**
     * Defaults: head's shared default instance and an empty code.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      code_ = "";
    }
    /**
     * No required fields, so the check settles on 1.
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
     * Writes head and then code when their bits are set, followed by the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size and converts code to bytes before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getCodeBytes());
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call. Example: code "abcd" with no head gives 1 + 1 + 4 = 6 bytes.
     */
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
          .computeBytesSize(2, getCodeBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static RequestVerifyShareCode parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses a full request from a ByteString.
      return PARSER.parseFrom(data);
    }
    public static RequestVerifyShareCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestVerifyShareCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestVerifyShareCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestVerifyShareCode parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestVerifyShareCode parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed request from a stream.
     */
    public static RequestVerifyShareCode parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestVerifyShareCode parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestVerifyShareCode parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestVerifyShareCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestVerifyShareCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with the same two-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestVerifyShareCode, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestVerifyShareCodeOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets head and code to defaults and clears both bits.
       */
      public Builder clear() {
        super.clear();
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Snapshots the builder into a new one; head is shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public RequestVerifyShareCode getDefaultInstanceForType() {
        return RequestVerifyShareCode.getDefaultInstance();
      }
      
      /**
       * Always true, because no field is required.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      public RequestVerifyShareCode build() {
        RequestVerifyShareCode result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies head and code with their bits unchanged.
       */
      public RequestVerifyShareCode buildPartial() {
        RequestVerifyShareCode returnMe = new RequestVerifyShareCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.code_ = code_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Merges head and overwrites code only if the other message has it.
       */
      public Builder mergeFrom(RequestVerifyShareCode other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestVerifyShareCode.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasCode()) {
          bitField0_ |= 0x00000002;
          // Copies the stored object without decoding it.
          code_ = other.code_;
          
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges a parsed request, including partial data on failure, then rethrows any error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestVerifyShareCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestVerifyShareCode) e.getUnfinishedMessage();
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
       * Begins at the shared default head, which mergeHead treats as empty.
       */
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      
      /**
       * Rejects null before setting bit 0x01.
       */
      public Builder setHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Stores a head built from the given builder at this moment.
       */
      public Builder setHead(
                  com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Merges into an existing non-default head; otherwise the value replaces it.
       */
      public Builder mergeHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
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
      
      /**
       * Restores the default and clears bit 0x01.
       */
      public Builder clearHead() {
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      /**
       * String or ByteString storage for code, with bit 0x02.
       */
      private Object code_ = "";
      
      public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Caches the decode only for valid UTF-8.
       */
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes once and caches the bytes.
       */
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
      
      /**
       * Rejects null and sets bit 0x02.
       */
      public Builder setCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        code_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x02 and restores the empty string.
       */
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        code_ = getDefaultInstance().getCode();

        return this;
      }
      
      /**
       * Stores raw bytes without validation and sets bit 0x02.
       */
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
      // Creates the shared empty request and fills its defaults.
      defaultInstance = new RequestVerifyShareCode(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view over a result code and an optional nested Prompt.
   */
  public interface ResponseVerifyShareCodeOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasRcode();
    
    int getRcode();
    
    boolean hasPrompt();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt getPrompt();
  }
  
  /**
   * Immutable message with rcode (int32, field 1, bit 0x01) and prompt (nested Prompt, field 2,
   * bit 0x02).
   */
  public static final class ResponseVerifyShareCode extends
      GeneratedMessageLite implements
      ResponseVerifyShareCodeOrBuilder {
    /**
     * Used only by Builder.buildPartial.
     */
    private ResponseVerifyShareCode(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Fields stay unset until the static block runs initFields.
     */
    private ResponseVerifyShareCode(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty response, compared by identity in Builder.mergeFrom.
     */
    private static final ResponseVerifyShareCode defaultInstance;
    public static ResponseVerifyShareCode getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseVerifyShareCode getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parsing constructor: tag 8 is rcode and tag 18 is prompt, and other tags are kept as unknown
     * bytes.
     */
    private ResponseVerifyShareCode(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // Tag 8 is a varint rcode, and a later one wins.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 is (2 << 3) | 2: prompt. A second prompt record merges into the first, so
            // fields split across two records combine.
            case 18: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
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
        // Attaches the partial message for builders to merge.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The flush error is ignored so that unknownFields is always assigned.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Each parse yields a new message through the parsing constructor.
     */
    public static Parser<ResponseVerifyShareCode> PARSER =
        new AbstractParser<ResponseVerifyShareCode>() {
      @Override
      public ResponseVerifyShareCode parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVerifyShareCode(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseVerifyShareCode> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x01 rcode, 0x02 prompt.
     */
    private int bitField0_;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    
    /**
     * Distinguishes an absent code from an explicit 0.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public int getRcode() {
      return rcode_;
    }
    
    public static final int PROMPT_FIELD_NUMBER = 2;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt prompt_;
    
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Returns Prompt's default instance when no prompt was set, never null.
     */
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }
    
    /**
     * Defaults: rcode 0 and Prompt's shared default instance.
     */
    private void initFields() {
      rcode_ = 0;
      prompt_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes rcode and then prompt when their bits are set, followed by the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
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
    /**
     * Cached after the first call. The prompt costs its tag, its length prefix and its own size.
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
          .computeMessageSize(2, prompt_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static ResponseVerifyShareCode parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVerifyShareCode parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVerifyShareCode parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVerifyShareCode parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVerifyShareCode parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVerifyShareCode parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response from a stream.
     */
    public static ResponseVerifyShareCode parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVerifyShareCode parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVerifyShareCode parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVerifyShareCode parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseVerifyShareCode prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with the same two-bit layout.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseVerifyShareCode, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseVerifyShareCodeOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets rcode and prompt and clears both bits.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        prompt_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Snapshots the builder into a new one; prompt is shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public ResponseVerifyShareCode getDefaultInstanceForType() {
        return ResponseVerifyShareCode.getDefaultInstance();
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public ResponseVerifyShareCode build() {
        ResponseVerifyShareCode result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies both fields and carries both bits across unchanged.
       */
      public ResponseVerifyShareCode buildPartial() {
        ResponseVerifyShareCode returnMe = new ResponseVerifyShareCode(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.prompt_ = prompt_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Overwrites rcode if present and merges prompt through mergePrompt.
       */
      public Builder mergeFrom(ResponseVerifyShareCode other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseVerifyShareCode.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges what was parsed, even on failure, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseVerifyShareCode parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseVerifyShareCode) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      
      private int rcode_ ;
      
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public int getRcode() {
        return rcode_;
      }
      
      /**
       * Marks rcode present even for 0.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;

        return this;
      }
      
      /**
       * Clears the bit and restores 0.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;

        return this;
      }
      
      
      /**
       * Begins at Prompt's shared default instance, which mergePrompt treats as empty.
       */
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt prompt_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.getDefaultInstance();
      
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      
      /**
       * Rejects null before setting bit 0x02.
       */
      public Builder setPrompt(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000002;
        
        return this;
      }
      
      /**
       * Stores a Prompt built from the given builder at this moment.
       */
      public Builder setPrompt(
                  com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        
        return this;
      }
      
      /**
       * Merges into an existing non-default prompt; otherwise the value replaces it. Example:
       * after clearPrompt the value is stored as given.
       */
      public Builder mergePrompt(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            prompt_ != com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000002;
        
        return this;
      }
      
      /**
       * Restores the default Prompt and clears bit 0x02.
       */
      public Builder clearPrompt() {
        prompt_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
    }
    
    static {
      // Creates the shared empty response and fills its defaults.
      defaultInstance = new ResponseVerifyShareCode(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view over a result code and an opaque byte payload.
   */
  public interface ResponseResultParseOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasRcode();
    
    int getRcode();
    
    boolean hasRawData();
    
    ByteString getRawData();
  }
  
  /**
   * Immutable message with rcode (int32, field 1, bit 0x01) and rawData (bytes, field 2, bit
   * 0x02). rawData is plain ByteString with no text conversion, so it is returned exactly as read.
   */
  public static final class ResponseResultParse extends
      GeneratedMessageLite implements
      ResponseResultParseOrBuilder {
    /**
     * Used only by Builder.buildPartial.
     */
    private ResponseResultParse(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Fields stay unset until the static block runs initFields.
     */
    private ResponseResultParse(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty message, compared by identity in Builder.mergeFrom.
     */
    private static final ResponseResultParse defaultInstance;
    public static ResponseResultParse getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseResultParse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parsing constructor: tag 8 is rcode, tag 18 is rawData, and other tags are kept as unknown
     * bytes.
     */
    private ResponseResultParse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // Tag 18 is (2 << 3) | 2. The payload is stored directly as a ByteString, and a later
            // tag 18 replaces it.
            case 18: {
              bitField0_ |= 0x00000002;
              rawData_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message for builders to merge.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The flush error is ignored so that unknownFields is always assigned.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Each parse yields a new message through the parsing constructor.
     */
    public static Parser<ResponseResultParse> PARSER =
        new AbstractParser<ResponseResultParse>() {
      @Override
      public ResponseResultParse parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseResultParse(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseResultParse> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x01 rcode, 0x02 rawData.
     */
    private int bitField0_;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public int getRcode() {
      return rcode_;
    }
    
    public static final int RAWDATA_FIELD_NUMBER = 2;
    private ByteString rawData_;
    
    /**
     * Distinguishes an absent payload from an empty one, since both return ByteString.EMPTY.
     */
    public boolean hasRawData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Returns the stored ByteString with no copy or decoding.
     */
    public ByteString getRawData() {
      return rawData_;
    }
    
    /**
     * Defaults: rcode 0 and an empty payload.
     */
    private void initFields() {
      rcode_ = 0;
      rawData_ = ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes rcode and then rawData when their bits are set, followed by the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, rawData_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call. Example: a 200-byte payload costs 1 tag byte + 2 length bytes +
     * 200 = 203.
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
          .computeBytesSize(2, rawData_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static ResponseResultParse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseResultParse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseResultParse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseResultParse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseResultParse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseResultParse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message from a stream.
     */
    public static ResponseResultParse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseResultParse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseResultParse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseResultParse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseResultParse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with the same two-bit layout.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseResultParse, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseResultParseOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets both fields and clears both bits.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        rawData_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public ResponseResultParse getDefaultInstanceForType() {
        return ResponseResultParse.getDefaultInstance();
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public ResponseResultParse build() {
        ResponseResultParse result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies both fields and carries the bits across unchanged.
       */
      public ResponseResultParse buildPartial() {
        ResponseResultParse returnMe = new ResponseResultParse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.rawData_ = rawData_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Overwrites each field the other message has, through setRcode and setRawData.
       */
      public Builder mergeFrom(ResponseResultParse other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseResultParse.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        // The payload is replaced, not concatenated.
        if (other.hasRawData()) {
          setRawData(other.getRawData());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges what was parsed, even on failure, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseResultParse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.ResponseResultParse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      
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
      
      private ByteString rawData_ = ByteString.EMPTY;
      
      public boolean hasRawData() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public ByteString getRawData() {
        return rawData_;
      }
      
      /**
       * Rejects null and sets bit 0x02; the ByteString is stored as given.
       */
      public Builder setRawData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rawData_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x02 and restores the default's empty payload.
       */
      public Builder clearRawData() {
        bitField0_ = (bitField0_ & ~0x00000002);
        rawData_ = getDefaultInstance().getRawData();

        return this;
      }
      
    }
    
    static {
      // Creates the shared empty message and fills its defaults.
      defaultInstance = new ResponseResultParse(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read view over a header, a string id and an opaque byte payload.
   */
  public interface RequestResultParseOrBuilder extends
      MessageLiteOrBuilder {
    
    
    boolean hasHead();
    
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();
    
    boolean hasExId();
    
    String getExId();
    
    ByteString
        getExIdBytes();
    
    boolean hasRawData();
    
    ByteString getRawData();
  }
  
  /**
   * Immutable message with head (nested, field 1, bit 0x01), exId (string, field 2, bit 0x02) and
   * rawData (bytes, field 3, bit 0x04). Only exId goes through lazy UTF-8 conversion; rawData
   * stays as bytes.
   */
  public static final class RequestResultParse extends
      GeneratedMessageLite implements
      RequestResultParseOrBuilder {
    /**
     * Used only by Builder.buildPartial.
     */
    private RequestResultParse(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Fields stay null until the static block runs initFields.
     */
    private RequestResultParse(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Shared empty request, compared by identity in Builder.mergeFrom.
     */
    private static final RequestResultParse defaultInstance;
    public static RequestResultParse getDefaultInstance() {
      return defaultInstance;
    }
    
    public RequestResultParse getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parsing constructor: tags 10, 18 and 26 are fields 1 to 3, all length-delimited, and other
     * tags are kept as unknown bytes.
     */
    private RequestResultParse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
          CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
                  unknownFieldsOutput);
      try {
        int tag;
        boolean done = false;
        while (!done) {
          tag = input.readTag();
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
            // A repeated head record merges into the first rather than replacing it.
            case 10: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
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
            // Tag 18 is exId, stored as raw bytes and decoded on demand.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              exId_ = bs;
              break;
            }
            // Tag 26 is (3 << 3) | 2: the payload, stored directly with bit 0x04.
            case 26: {
              bitField0_ |= 0x00000004;
              rawData_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message for builders to merge.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The flush error is ignored so that unknownFields is always assigned.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Each parse yields a new message through the parsing constructor.
     */
    public static Parser<RequestResultParse> PARSER =
        new AbstractParser<RequestResultParse>() {
      @Override
      public RequestResultParse parsePartialFrom(
              CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestResultParse(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RequestResultParse> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x01 head, 0x02 exId, 0x04 rawData. For example, 0x05 means head and rawData
     * are set without exId.
     */
    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }
    
    public static final int EXID_FIELD_NUMBER = 2;
    /**
     * String or ByteString storage for exId, swapped by the getters below.
     */
    private Object exId_;
    
    public boolean hasExId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes on demand and caches the String only for valid UTF-8.
     */
    public String getExId() {
      Object ref = exId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          exId_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a stored exId once and keeps the bytes.
     */
    public ByteString
        getExIdBytes() {
      Object ref = exId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        exId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    public static final int RAWDATA_FIELD_NUMBER = 3;
    /**
     * Plain bytes with no text handling.
     */
    private ByteString rawData_;
    
    public boolean hasRawData() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    public ByteString getRawData() {
      return rawData_;
    }
    
    /**
     * Defaults: the shared empty head, an empty exId and an empty payload.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      exId_ = "";
      rawData_ = ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes fields 1 to 3 in order when their bits are set, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the size and converts exId to bytes before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getExIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, rawData_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Cached after the first call. Example: exId "x" and a 4-byte payload give (1 + 1 + 1) + (1 +
     * 1 + 4) = 9 bytes.
     */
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
          .computeBytesSize(2, getExIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, rawData_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static RequestResultParse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestResultParse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestResultParse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestResultParse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestResultParse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestResultParse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed request from a stream.
     */
    public static RequestResultParse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestResultParse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestResultParse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestResultParse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestResultParse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with the same three-bit layout.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestResultParse, Builder>
        implements
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestResultParseOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets all three fields and clears their bits.
       */
      public Builder clear() {
        super.clear();
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        exId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        rawData_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Snapshots the builder into a new one; head and rawData are shared by reference.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public RequestResultParse getDefaultInstanceForType() {
        return RequestResultParse.getDefaultInstance();
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public RequestResultParse build() {
        RequestResultParse result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies the three fields and carries their bits across unchanged.
       */
      public RequestResultParse buildPartial() {
        RequestResultParse returnMe = new RequestResultParse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        returnMe.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        returnMe.exId_ = exId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        returnMe.rawData_ = rawData_;
        returnMe.bitField0_ = to_bitField0_;
        return returnMe;
      }
      
      /**
       * Merges head, and overwrites exId and rawData only when the other message has them.
       */
      public Builder mergeFrom(RequestResultParse other) {
        if (other == com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestResultParse.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasExId()) {
          bitField0_ |= 0x00000002;
          // Copies the stored exId object without converting it.
          exId_ = other.exId_;
          
        }
        if (other.hasRawData()) {
          setRawData(other.getRawData());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges what was parsed, even on failure, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestResultParse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf.RequestResultParse) e.getUnfinishedMessage();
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
       * Begins at the shared default head, which mergeHead treats as empty.
       */
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      
      /**
       * Rejects null before setting bit 0x01.
       */
      public Builder setHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Stores a head built from the given builder at this moment.
       */
      public Builder setHead(
                  com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        
        return this;
      }
      
      /**
       * Merges into an existing non-default head; otherwise the value replaces it.
       */
      public Builder mergeHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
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
      
      /**
       * Restores the default head and clears bit 0x01.
       */
      public Builder clearHead() {
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      
      /**
       * String or ByteString storage for exId, with bit 0x02.
       */
      private Object exId_ = "";
      
      public boolean hasExId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Caches the decode only for valid UTF-8.
       */
      public String getExId() {
        Object ref = exId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            exId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes once and caches the bytes.
       */
      public ByteString
          getExIdBytes() {
        Object ref = exId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          exId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Rejects null and sets bit 0x02.
       */
      public Builder setExId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        exId_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x02 and restores the empty string.
       */
      public Builder clearExId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        exId_ = getDefaultInstance().getExId();

        return this;
      }
      
      /**
       * Stores raw bytes without validation and sets bit 0x02.
       */
      public Builder setExIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        exId_ = value;

        return this;
      }
      
      /**
       * The payload starts empty, with bit 0x04 clear.
       */
      private ByteString rawData_ = ByteString.EMPTY;
      
      public boolean hasRawData() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public ByteString getRawData() {
        return rawData_;
      }
      
      /**
       * Rejects null and sets bit 0x04; the payload is stored as given.
       */
      public Builder setRawData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        rawData_ = value;

        return this;
      }
      
      /**
       * Clears bit 0x04 and restores the default's empty payload.
       */
      public Builder clearRawData() {
        bitField0_ = (bitField0_ & ~0x00000004);
        rawData_ = getDefaultInstance().getRawData();

        return this;
      }
      
    }
    
    static {
      // Creates the shared empty request and fills its defaults; no bits are set.
      defaultInstance = new RequestResultParse(true);
      defaultInstance.initFields();
    }
  }
  
}
