/*
 * Holds eleven immutable protobuf-lite message types, each paired with an OrBuilder read interface
 * and a mutable Builder. Data enters either through a Builder's setters followed by build(), or
 * through a type's PARSER, whose private stream constructor reads tagged fields until end of
 * input. Data leaves through writeTo, which writes only fields whose presence bit is set and then
 * the raw unknown bytes, in exactly getSerializedSize() bytes. String fields hold either a String
 * or a UTF-8 ByteString and switch lazily between the two. Wire fields a type does not recognise
 * are kept as raw bytes and written back unchanged.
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
 * Common user-side requests and responses (server config, AC data, CDN hosts, feedback, H5 params). Written in the manner of the other 2.x lite
 * outer classes in this package. No .proto ships with the code, so the members are the ones the
 * callers use and the field numbers are assigned in order (1, 2, ...) per message; they are not
 * the server's numbers.
 */
public final class LZUserCommonPtlbuf {
  /**
   * Private constructor: the outer class is only a namespace for the nested message types and is
   * never instantiated.
   */
  private LZUserCommonPtlbuf() {}
  /**
   * Adds nothing to the registry, since none of these messages declares extensions; calling it at
   * any time is harmless.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by PushGoodBye and its Builder, so code can inspect either a finished
   * message or one still under construction through a single type.
   */
  public interface PushGoodByeOrBuilder extends
      MessageLiteOrBuilder {


    // optional .Prompt prompt = 1;
    boolean hasPrompt();
    /**
     * Implementations return the default Prompt, never null, when hasPrompt() is false.
     */
    LZModelsPtlbuf.Prompt getPrompt();

    // optional string errorMsg = 2;
    boolean hasErrorMsg();
    /**
     * Returns the empty string when unset; only hasErrorMsg() tells an absent value from an
     * explicitly set empty one.
     */
    String getErrorMsg();
    /**
     * UTF-8 encoding of getErrorMsg(); serialization and size computation use this form.
     */
    ByteString getErrorMsgBytes();

    // optional int32 rcode = 3;
    boolean hasRcode();
    /**
     * Returns 0 when unset, so a set zero and an absent value differ only through hasRcode().
     */
    int getRcode();
  }
  /**
   * Immutable message with an optional nested Prompt, an optional error string and an optional
   * int32 code. Fields are assigned once, by Builder.buildPartial() or by the parsing constructor;
   * afterwards only the cached String or ByteString form of errorMsg changes, and its content
   * stays the same.
   */
  public static final class PushGoodBye extends
      GeneratedMessageLite
      implements PushGoodByeOrBuilder {
    // Use PushGoodBye.newBuilder() to construct.
    private PushGoodBye(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Takes over the unknown bytes the builder gathered through merges, so fields this class
      // cannot read survive a toBuilder() and build() round trip.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; it skips initFields(), which the static block then calls
     * itself once the object exists.
     */
    private PushGoodBye(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message: every field at its default, no presence bits, no unknown bytes.
     * Builders compare against it by identity and clear methods copy defaults from it.
     */
    private static final PushGoodBye defaultInstance;
    public static PushGoodBye getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance form of getDefaultInstance(), declared by the lite message interfaces so generic
     * code can reach the default without naming the class.
     */
    public PushGoodBye getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of every field whose tag this class does not handle, kept in the order read and
     * appended after the known fields by writeTo.
     */
    private final ByteString unknownFields;
    /**
     * Parses one message: fields start at their defaults from initFields(), then each tag read
     * from the stream overwrites, merges into or is copied beside them until end of input.
     */
    private PushGoodBye(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      // Unrecognised fields are re-encoded into this buffer and become unknownFields once parsing
      // stops, whether it ends normally or by an exception.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type; readTag() yields 0 once the stream, or the
          // current length limit of an enclosing message, is used up.
          int tag = input.readTag();
          switch (tag) {
            // End of input: leave the loop keeping whatever fields have been read.
            case 0:
              done = true;
              break;
            // Any tag not matched below, for example 40 for a varint in field 5, is copied into
            // the unknown-field buffer. Java picks a switch branch by value, so this label sitting
            // before the others does not change which branch runs.
            default: {
              // parseUnknownField returns false for an end-group tag, which also ends this
              // message.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): the nested Prompt.
            case 10: {
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              // When prompt already appeared earlier in the same stream, the new occurrence is
              // merged into the earlier one instead of replacing it, the protobuf rule for a
              // singular message field seen twice.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = prompt_.toBuilder();
              }
              // Reads the length prefix, limits the stream to that many bytes and parses a Prompt
              // inside the limit.
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Fields present in the later copy overwrite those of the earlier one; fields
                // absent from it keep their earlier values.
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, length-delimited: errorMsg is kept as raw bytes and only decoded
            // to a String on the first getErrorMsg() call.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              errorMsg_ = bs;
              break;
            }
            // Tag 24 is field 3, varint: rcode. A later occurrence simply overwrites an earlier
            // one.
            case 24: {
              bitField0_ |= 0x00000004;
              rcode_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the fields read so far to the exception, so Builder.mergeFrom can keep them
        // before rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is reported as InvalidProtocolBufferException, so callers of
        // PARSER handle one exception type, still with the partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes so bytes still buffered inside the CodedOutputStream reach unknownFieldsOutput
          // before it is turned into a ByteString.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Runs on success and on failure alike, so even a partially parsed message has its
          // unknown bytes set.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Entry point for every parseFrom and parseDelimitedFrom overload below. parsePartialFrom runs
     * the stream constructor; AbstractParser's other methods adapt the input kinds and add the
     * isInitialized() check, which never fails for this type.
     */
    public static Parser<PushGoodBye> PARSER =
        new AbstractParser<PushGoodBye>() {
      public PushGoodBye parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PushGoodBye(input, extensionRegistry);
      }
    };

    /**
     * Lets generic protobuf code parse further messages of this type without naming the class.
     */
    @Override
    public Parser<PushGoodBye> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 prompt, 0x2 errorMsg, 0x4 rcode. Only fields whose bit is set are
     * written, counted in the size or reported by the has methods.
     */
    private int bitField0_;
    // optional .Prompt prompt = 1;
    public static final int PROMPT_FIELD_NUMBER = 1;
    /**
     * Never null: initFields() sets the default Prompt, the builder rejects null, and parsing only
     * ever stores a parsed message.
     */
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    // optional string errorMsg = 2;
    public static final int ERRORMSG_FIELD_NUMBER = 2;
    private Object errorMsg_;
    public boolean hasErrorMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns the cached String if there is one; otherwise decodes the wire bytes and caches the
     * result only when they are valid UTF-8. Malformed bytes are therefore decoded again, with
     * replacement characters, on every call, while serialization still writes the original bytes.
     */
    public String getErrorMsg() {
      Object ref = errorMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          errorMsg_ = s;
        }
        return s;
      }
    }
    /**
     * Inverse of getErrorMsg(): encodes a cached String to UTF-8 once and keeps the ByteString, so
     * writeTo and getSerializedSize do not encode it twice.
     */
    public ByteString
        getErrorMsgBytes() {
      Object ref = errorMsg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        errorMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 rcode = 3;
    public static final int RCODE_FIELD_NUMBER = 3;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getRcode() {
      return rcode_;
    }

    /**
     * Defaults for the parsing constructor and the default instance. Presence bits stay clear
     * here, so these values are reported by the getters but never written.
     */
    private void initFields() {
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      errorMsg_ = "";
      rcode_ = 0;
    }
    /**
     * Cache for isInitialized(): -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so this always answers true and build() never throws for this type.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then the unknown bytes; the output length always
     * equals getSerializedSize().
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills this message's size cache before any bytes are written; the returned value itself is
      // not needed here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written as tag, a length prefix taken from prompt_.getSerializedSize(), then the
        // Prompt's own bytes.
        output.writeMessage(1, prompt_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getErrorMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // int32 is a varint: 0 to 127 take one byte after the tag, and any negative value takes
        // ten, because it is sign-extended to 64 bits.
        output.writeInt32(3, rcode_);
      }
      // Unknown fields follow the known ones, so a message relayed through this class keeps fields
      // it cannot read, though they now come after the known fields.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Safe to cache because the fields never change after construction; -1 marks not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the tagged size of each set field plus the unknown bytes. Example with errorMsg "ok"
     * and rcode 0 set, prompt unset: computeBytesSize(2, 2 bytes) is 1 tag + 1 length + 2 = 4,
     * computeInt32Size(3, 0) is 1 tag + 1 = 2, giving 6.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, prompt_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getErrorMsgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, rcode_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object, which carries the
     * encoded bytes rather than these fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete message; malformed or truncated data raises
     * InvalidProtocolBufferException.
     */
    public static PushGoodBye parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is only forwarded to nested message parsing and unknown-field handling.
     */
    public static PushGoodBye parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PushGoodBye parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PushGoodBye parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share one stream.
     */
    public static PushGoodBye parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PushGoodBye parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes; returns null if the stream is
     * already at its end before the prefix.
     */
    public static PushGoodBye parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PushGoodBye parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until a 0 tag or the end of its current limit.
     */
    public static PushGoodBye parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PushGoodBye parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts with every field unset and no unknown bytes.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder pre-filled by merging prototype, so only the fields set in prototype become set
     * here.
     */
    public static Builder newBuilder(PushGoodBye prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this message's set fields into a new builder; the message itself is not changed.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with its own field values and presence bits. One builder can produce
     * several messages, because buildPartial copies the current state into each new message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.PushGoodBye, Builder>
        implements LZUserCommonPtlbuf.PushGoodByeOrBuilder {
      // Construct using LZUserCommonPtlbuf.PushGoodBye.newBuilder()
      private Builder() {
        // The hook below does nothing, so construction leaves every field at its initializer
        // value.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears all presence bits; super.clear() also drops
       * the unknown bytes held by the base builder.
       */
      public Builder clear() {
        super.clear();
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        errorMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * buildPartial snapshots the current fields and a fresh builder merges them, so later
       * changes to either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.PushGoodBye getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.PushGoodBye.getDefaultInstance();
      }

      /**
       * isInitialized() is always true here, so build() behaves like buildPartial().
       */
      public LZUserCommonPtlbuf.PushGoodBye build() {
        LZUserCommonPtlbuf.PushGoodBye result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field reference and carries the builder's presence bits over to the message;
       * the builder keeps its state and can be changed and built again.
       */
      public LZUserCommonPtlbuf.PushGoodBye buildPartial() {
        LZUserCommonPtlbuf.PushGoodBye result = new LZUserCommonPtlbuf.PushGoodBye(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copied whether or not the bit is set, so an unset field carries its default or whatever
        // a clear method left behind.
        result.prompt_ = prompt_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.errorMsg_ = errorMsg_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.rcode_ = rcode_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overlays other onto this builder: set fields in other replace ours, except prompt, which
       * is merged field by field; unset fields in other leave ours alone, and unknown bytes are
       * appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.PushGoodBye other) {
        // Identity check only: merging the shared empty instance changes nothing, so it returns at
        // once.
        if (other == LZUserCommonPtlbuf.PushGoodBye.getDefaultInstance()) return this;
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        if (other.hasErrorMsg()) {
          bitField0_ |= 0x00000002;
          // Copies the stored object as is, String or ByteString, so no decoding happens during
          // the merge.
          errorMsg_ = other.errorMsg_;
          
        }
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        // Unknown bytes accumulate: ours first, then other's.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * No required fields, so a builder can always be built.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses from the stream and merges the result here. On a parse error the fields read before
       * the failure are still merged and the exception is then rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.PushGoodBye parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The stream constructor attached its partly filled message to the exception; the
          // finally block merges it.
          parsedMessage = (LZUserCommonPtlbuf.PushGoodBye) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, same layout as the message's: 0x1 prompt, 0x2 errorMsg, 0x4 rcode.
       */
      private int bitField0_;

      // optional .Prompt prompt = 1;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      /**
       * Replaces any current prompt outright; mergePrompt combines instead.
       */
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Builds builderForValue now, so later edits to that builder do not reach this one.
       */
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * If a prompt other than the default instance is already set, merges value into it through a
       * new Prompt builder; otherwise takes value as is. Example: current prompt sets field A,
       * value sets field B; the result sets both, and where both set a field, value's entry wins.
       */
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Restores the default Prompt and clears the bit, so the field is no longer written.
       */
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string errorMsg = 2;
      private Object errorMsg_ = "";
      public boolean hasErrorMsg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same lazy decoding as the message getter: bytes are cached as a String only when they are
       * valid UTF-8.
       */
      public String getErrorMsg() {
        Object ref = errorMsg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            errorMsg_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes a String value once and keeps the bytes for later calls and for buildPartial.
       */
      public ByteString
          getErrorMsgBytes() {
        Object ref = errorMsg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          errorMsg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearErrorMsg() is the way to unset the field.
       */
      public Builder setErrorMsg(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        errorMsg_ = value;
        
        return this;
      }
      /**
       * Unsets the field; the value returns to the default instance's empty string.
       */
      public Builder clearErrorMsg() {
        bitField0_ = (bitField0_ & ~0x00000002);
        errorMsg_ = getDefaultInstance().getErrorMsg();
        
        return this;
      }
      /**
       * Stores bytes without a UTF-8 check; getErrorMsg() then decodes any invalid sequences with
       * replacement characters.
       */
      public Builder setErrorMsgBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        errorMsg_ = value;
        
        return this;
      }

      // optional int32 rcode = 3;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getRcode() {
        return rcode_;
      }
      /**
       * Marks rcode set even for 0, so a 0 is then written on the wire.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000004;
        rcode_ = value;
        
        return this;
      }
      /**
       * Clears the bit, so rcode is omitted from the output and hasRcode() answers false.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000004);
        rcode_ = 0;
        
        return this;
      }
    }

    static {
      // The no-init constructor leaves the fields unassigned, so initFields() must follow before
      // the instance is used; all presence bits stay 0, so it serializes to zero bytes.
      defaultInstance = new PushGoodBye(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the package and config request, shared by RequestACData and its Builder.
   */
  public interface RequestACDataOrBuilder extends
      MessageLiteOrBuilder {


    // optional string package = 1;
    boolean hasPackage();
    /**
     * Returns the empty string when unset; hasPackage() tells unset from an explicit empty value.
     */
    String getPackage();
    ByteString getPackageBytes();

    // optional int64 configId = 2;
    boolean hasConfigId();
    /**
     * Returns 0 when unset.
     */
    long getConfigId();

    // optional int32 timeStamp = 3;
    boolean hasTimeStamp();
    int getTimeStamp();

    // optional .head head = 4;
    boolean hasHead();
    /**
     * Implementations return the default head, never null, when hasHead() is false.
     */
    LZModelsPtlbuf.head getHead();
  }
  /**
   * Immutable request with an optional package string, int64 configId, int32 timeStamp and nested
   * head, which default to "", 0, 0 and the default head.
   */
  public static final class RequestACData extends
      GeneratedMessageLite
      implements RequestACDataOrBuilder {
    // Use RequestACData.newBuilder() to construct.
    private RequestACData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance; the static block calls initFields() afterwards.
     */
    private RequestACData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty instance: no presence bits, no unknown bytes.
     */
    private static final RequestACData defaultInstance;
    public static RequestACData getDefaultInstance() {
      return defaultInstance;
    }

    public RequestACData getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, appended after the known fields by writeTo.
     */
    private final ByteString unknownFields;
    /**
     * Same tag loop as the other messages: tags 10 (field 1, length-delimited), 16 (field 2,
     * varint), 24 (field 3, varint) and 34 (field 4, length-delimited) are recognised; any other
     * tag is kept as unknown bytes.
     */
    private RequestACData(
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
          // Returns 0 at the end of input, ending the loop at the case below.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Returns false on an end-group tag, which ends the loop as well.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // package stays as undecoded bytes until getPackage() is called.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              package_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // int64 varint: up to ten bytes, and a negative configId always uses all ten.
              configId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // readInt32 keeps only the low 32 bits of the varint, so an out-of-range value on
              // the wire wraps rather than failing.
              timeStamp_ = input.readInt32();
              break;
            }
            case 34: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // A second head in the same stream is merged into the first instead of replacing it.
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception so a builder merge can keep them.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Turns any other I/O failure into InvalidProtocolBufferException with the partial message
        // attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Moves buffered unknown bytes into unknownFieldsOutput before conversion.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Assigned even when parsing failed, so the partial message is complete enough to merge.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser used by every parseFrom overload of this type.
     */
    public static Parser<RequestACData> PARSER =
        new AbstractParser<RequestACData>() {
      public RequestACData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestACData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestACData> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 package, 0x2 configId, 0x4 timeStamp, 0x8 head.
     */
    private int bitField0_;
    // optional string package = 1;
    public static final int PACKAGE_FIELD_NUMBER = 1;
    private Object package_;
    public boolean hasPackage() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the stored bytes on first use and caches the String only when they are valid UTF-8.
     */
    public String getPackage() {
      Object ref = package_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          package_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String once and keeps the bytes for writeTo and getSerializedSize.
     */
    public ByteString
        getPackageBytes() {
      Object ref = package_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        package_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 configId = 2;
    public static final int CONFIGID_FIELD_NUMBER = 2;
    private long configId_;
    public boolean hasConfigId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getConfigId() {
      return configId_;
    }

    // optional int32 timeStamp = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timeStamp_;
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTimeStamp() {
      return timeStamp_;
    }

    // optional .head head = 4;
    public static final int HEAD_FIELD_NUMBER = 4;
    /**
     * Never null: starts as the default head and is only replaced by a parsed or supplied message.
     */
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    /**
     * Defaults with no presence bits, so none of them is written.
     */
    private void initFields() {
      package_ = "";
      configId_ = 0L;
      timeStamp_ = 0;
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields: always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing; the value is not used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getPackageBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Example: configId 300 becomes the varint bytes AC 02, so with its one-byte tag the field
        // takes 3 bytes.
        output.writeInt64(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Written as tag, length prefix from head_'s size, then head_'s bytes.
        output.writeMessage(4, head_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: package "app", configId 300 and timeStamp 1 set, head unset: 1 + 1 + 3 = 5, 1 + 2 =
     * 3 and 1 + 1 = 2, giving 10 plus any unknown bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getPackageBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, head_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization uses the superclass's replacement object holding the encoded bytes.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a whole message from bytes; malformed data raises InvalidProtocolBufferException.
     */
    public static RequestACData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestACData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestACData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestACData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestACData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestACData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null at a clean end of
     * stream.
     */
    public static RequestACData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestACData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestACData parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestACData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New builder with every field unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder holding exactly the fields set in prototype.
     */
    public static Builder newBuilder(RequestACData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder pre-filled from this message; the message itself stays unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of RequestACData with the same presence-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.RequestACData, Builder>
        implements LZUserCommonPtlbuf.RequestACDataOrBuilder {
      // Construct using LZUserCommonPtlbuf.RequestACData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields to their defaults, clears every bit and drops unknown bytes held by
       * the base builder.
       */
      public Builder clear() {
        super.clear();
        package_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        configId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Snapshot through buildPartial, then merged into a fresh builder, so the two builders share
       * no mutable state.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.RequestACData getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.RequestACData.getDefaultInstance();
      }

      /**
       * Never throws for this type, since isInitialized() is always true.
       */
      public LZUserCommonPtlbuf.RequestACData build() {
        LZUserCommonPtlbuf.RequestACData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies field references and presence bits into a new message; the builder stays usable.
       */
      public LZUserCommonPtlbuf.RequestACData buildPartial() {
        LZUserCommonPtlbuf.RequestACData result = new LZUserCommonPtlbuf.RequestACData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.package_ = package_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.configId_ = configId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timeStamp_ = timeStamp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.head_ = head_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars set in other overwrite ours, head is merged field by field, unset fields in other
       * are left alone and unknown bytes are appended. package and timeStamp copy the stored value
       * and set the bit directly; configId goes through setConfigId, to the same effect.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.RequestACData other) {
        // Identity check: merging the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.RequestACData.getDefaultInstance()) return this;
        if (other.hasPackage()) {
          bitField0_ |= 0x00000001;
          // Copies the stored String or ByteString as is, without decoding.
          package_ = other.package_;
          
        }
        if (other.hasConfigId()) {
          setConfigId(other.getConfigId());
        }
        if (other.hasTimeStamp()) {
          bitField0_ |= 0x00000004;
          timeStamp_ = other.timeStamp_;
          
        }
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        // Unknown bytes accumulate: ours first, then other's.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges; on failure the partial message is merged before the exception is
       * rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.RequestACData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Partial message attached by the stream constructor, merged in the finally block.
          parsedMessage = (LZUserCommonPtlbuf.RequestACData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 package, 0x2 configId, 0x4 timeStamp, 0x8 head.
       */
      private int bitField0_;

      // optional string package = 1;
      private Object package_ = "";
      public boolean hasPackage() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Lazy decode as in the message; invalid UTF-8 is decoded again on every call.
       */
      public String getPackage() {
        Object ref = package_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            package_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes once and caches the ByteString.
       */
      public ByteString
          getPackageBytes() {
        Object ref = package_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          package_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearPackage() unsets the field.
       */
      public Builder setPackage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        package_ = value;
        
        return this;
      }
      /**
       * Unsets the field and restores the empty string from the default instance.
       */
      public Builder clearPackage() {
        bitField0_ = (bitField0_ & ~0x00000001);
        package_ = getDefaultInstance().getPackage();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setPackageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        package_ = value;
        
        return this;
      }

      // optional int64 configId = 2;
      private long configId_ ;
      public boolean hasConfigId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getConfigId() {
        return configId_;
      }
      /**
       * Marks configId set even for 0, so it is then written.
       */
      public Builder setConfigId(long value) {
        bitField0_ |= 0x00000002;
        configId_ = value;
        
        return this;
      }
      /**
       * Clears the bit so configId is omitted from the output.
       */
      public Builder clearConfigId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        configId_ = 0L;
        
        return this;
      }

      // optional int32 timeStamp = 3;
      private int timeStamp_ ;
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTimeStamp() {
        return timeStamp_;
      }
      /**
       * Marks timeStamp set even for 0.
       */
      public Builder setTimeStamp(int value) {
  bitField0_ |= 0x00000004;
        timeStamp_ = value;
        
        return this;
      }
      /**
       * The default instance's timeStamp is 0, so this matches clearing to 0 directly.
       */
      public Builder clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timeStamp_ = getDefaultInstance().getTimeStamp();
        
        return this;
      }

      // optional .head head = 4;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      /**
       * Replaces any current head outright; mergeHead combines instead.
       */
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Builds builderForValue now; later edits to it are not seen here.
       */
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merges into an already set, non-default head through a new head builder; otherwise takes
       * value as is, so the first merge behaves like setHead.
       */
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Restores the default head and clears the bit.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }

    static {
      // Default instance: fields initialised, no presence bits, zero bytes when serialized.
      defaultInstance = new RequestACData(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the CDN host list request, shared by the message and its Builder.
   */
  public interface RequestCdnHostListOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    /**
     * Implementations return the default head when unset.
     */
    LZModelsPtlbuf.head getHead();

    // optional string ip = 2;
    boolean hasIp();
    /**
     * Returns the empty string when unset.
     */
    String getIp();
    ByteString getIpBytes();
  }
  /**
   * Immutable request with an optional nested head and an optional ip string.
   */
  public static final class RequestCdnHostList extends
      GeneratedMessageLite
      implements RequestCdnHostListOrBuilder {
    // Use RequestCdnHostList.newBuilder() to construct.
    private RequestCdnHostList(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance; initFields() follows in the static block.
     */
    private RequestCdnHostList(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestCdnHostList defaultInstance;
    public static RequestCdnHostList getDefaultInstance() {
      return defaultInstance;
    }

    public RequestCdnHostList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises tag 10 (field 1, length-delimited head) and tag 18 (field 2, length-delimited
     * ip); every other tag is kept as unknown bytes.
     */
    private RequestCdnHostList(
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
              // Returns false on an end-group tag, ending the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // A repeated head occurrence is merged into the earlier one.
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
              // ip stays as bytes until getIp() decodes it.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              ip_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes buffered unknown bytes before conversion.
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
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<RequestCdnHostList> PARSER =
        new AbstractParser<RequestCdnHostList>() {
      public RequestCdnHostList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestCdnHostList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestCdnHostList> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 head, 0x2 ip.
     */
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

    // optional string ip = 2;
    public static final int IP_FIELD_NUMBER = 2;
    private Object ip_;
    public boolean hasIp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes on first use; the String is cached only for valid UTF-8.
     */
    public String getIp() {
      Object ref = ip_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ip_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes.
     */
    public ByteString
        getIpBytes() {
      Object ref = ip_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ip_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults with no presence bits set.
     */
    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      ip_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields: always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes head, then ip, then unknown bytes, each known field only if its bit is set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getIpBytes());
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
          .computeBytesSize(2, getIpBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete message; bad data raises InvalidProtocolBufferException.
     */
    public static RequestCdnHostList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCdnHostList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCdnHostList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestCdnHostList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestCdnHostList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCdnHostList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static RequestCdnHostList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestCdnHostList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestCdnHostList parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestCdnHostList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New builder with both fields unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestCdnHostList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same presence-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.RequestCdnHostList, Builder>
        implements LZUserCommonPtlbuf.RequestCdnHostListOrBuilder {
      // Construct using LZUserCommonPtlbuf.RequestCdnHostList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields, clears the bits and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        ip_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Independent copy made through buildPartial and a merge.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.RequestCdnHostList getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.RequestCdnHostList.getDefaultInstance();
      }

      /**
       * Never throws here, since nothing is required.
       */
      public LZUserCommonPtlbuf.RequestCdnHostList build() {
        LZUserCommonPtlbuf.RequestCdnHostList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies references and bits into a new message; the builder stays usable.
       */
      public LZUserCommonPtlbuf.RequestCdnHostList buildPartial() {
        LZUserCommonPtlbuf.RequestCdnHostList result = new LZUserCommonPtlbuf.RequestCdnHostList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.ip_ = ip_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * head is merged, ip is overwritten if set in other, unknown bytes are appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.RequestCdnHostList other) {
        // Identity check: the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.RequestCdnHostList.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasIp()) {
          bitField0_ |= 0x00000002;
          ip_ = other.ip_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.RequestCdnHostList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.RequestCdnHostList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 head, 0x2 ip.
       */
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
       * Replaces head outright; null is rejected.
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
       * Builds builderForValue at call time.
       */
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set non-default head; otherwise takes value as is.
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
       * Restores the default head and clears the bit.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string ip = 2;
      private Object ip_ = "";
      public boolean hasIp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same lazy decoding as the message getter.
       */
      public String getIp() {
        Object ref = ip_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            ip_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIpBytes() {
        Object ref = ip_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          ip_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearIp() unsets the field.
       */
      public Builder setIp(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        ip_ = value;
        
        return this;
      }
      /**
       * Unsets ip and restores the empty string.
       */
      public Builder clearIp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        ip_ = getDefaultInstance().getIp();
        
        return this;
      }
      /**
       * Raw bytes are stored without a UTF-8 check.
       */
      public Builder setIpBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        ip_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new RequestCdnHostList(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the feedback request, shared by the message and its Builder.
   */
  public interface RequestFeedBackOrBuilder extends
      MessageLiteOrBuilder {


    // optional string contact = 1;
    boolean hasContact();
    String getContact();
    ByteString getContactBytes();

    // optional string comments = 2;
    boolean hasComments();
    String getComments();
    ByteString getCommentsBytes();

    // optional bytes picture = 3;
    boolean hasPicture();
    /**
     * Raw bytes, not text; returns ByteString.EMPTY when unset.
     */
    ByteString getPicture();

    // optional string model = 4;
    boolean hasModel();
    String getModel();
    ByteString getModelBytes();

    // optional .head head = 5;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();
  }
  /**
   * Immutable request with three optional strings (contact, comments, model), an optional raw byte
   * field picture and an optional nested head.
   */
  public static final class RequestFeedBack extends
      GeneratedMessageLite
      implements RequestFeedBackOrBuilder {
    // Use RequestFeedBack.newBuilder() to construct.
    private RequestFeedBack(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private RequestFeedBack(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestFeedBack defaultInstance;
    public static RequestFeedBack getDefaultInstance() {
      return defaultInstance;
    }

    public RequestFeedBack getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises tags 10, 18, 26, 34 and 42, that is fields 1 to 5, all length-delimited; any
     * other tag is kept as unknown bytes.
     */
    private RequestFeedBack(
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
              // Returns false on an end-group tag, ending the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // contact stays undecoded until getContact().
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              contact_ = bs;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              comments_ = bs;
              break;
            }
            case 26: {
              // picture is stored as raw bytes and never decoded as text.
              bitField0_ |= 0x00000004;
              picture_ = input.readBytes();
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              model_ = bs;
              break;
            }
            case 42: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // A second head occurrence is merged into the first.
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes buffered unknown bytes first.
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
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<RequestFeedBack> PARSER =
        new AbstractParser<RequestFeedBack>() {
      public RequestFeedBack parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestFeedBack(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestFeedBack> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 contact, 0x2 comments, 0x4 picture, 0x8 model, 0x10 head.
     */
    private int bitField0_;
    // optional string contact = 1;
    public static final int CONTACT_FIELD_NUMBER = 1;
    private Object contact_;
    public boolean hasContact() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
     */
    public String getContact() {
      Object ref = contact_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contact_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the ByteString.
     */
    public ByteString
        getContactBytes() {
      Object ref = contact_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        contact_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string comments = 2;
    public static final int COMMENTS_FIELD_NUMBER = 2;
    private Object comments_;
    public boolean hasComments() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decoding as getContact().
     */
    public String getComments() {
      Object ref = comments_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          comments_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCommentsBytes() {
      Object ref = comments_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        comments_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional bytes picture = 3;
    public static final int PICTURE_FIELD_NUMBER = 3;
    /**
     * Plain ByteString with no String form, so it needs no conversion or caching.
     */
    private ByteString picture_;
    public boolean hasPicture() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public ByteString getPicture() {
      return picture_;
    }

    // optional string model = 4;
    public static final int MODEL_FIELD_NUMBER = 4;
    private Object model_;
    public boolean hasModel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Same lazy decoding as the other string getters.
     */
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }
    public ByteString
        getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional .head head = 5;
    public static final int HEAD_FIELD_NUMBER = 5;
    /**
     * Never null: the default head until replaced.
     */
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    /**
     * Defaults with no presence bits; picture starts as the empty ByteString.
     */
    private void initFields() {
      contact_ = "";
      comments_ = "";
      picture_ = ByteString.EMPTY;
      model_ = "";
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields: always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getContactBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getCommentsBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // The same length-delimited encoding as the string fields, but the bytes go out exactly as
        // stored.
        output.writeBytes(3, picture_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, head_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 200-byte picture costs 1 tag + 2 length bytes (200 needs two varint bytes) + 200
     * = 203; contact "a" adds 1 + 1 + 1 = 3, giving 206 with nothing else set.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getContactBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getCommentsBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, picture_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(5, head_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete message; bad data raises InvalidProtocolBufferException.
     */
    public static RequestFeedBack parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestFeedBack parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestFeedBack parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestFeedBack parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestFeedBack parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestFeedBack parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static RequestFeedBack parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestFeedBack parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestFeedBack parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestFeedBack parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New builder with all five fields unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestFeedBack prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same presence-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.RequestFeedBack, Builder>
        implements LZUserCommonPtlbuf.RequestFeedBackOrBuilder {
      // Construct using LZUserCommonPtlbuf.RequestFeedBack.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five fields, clears every bit and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        contact_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        comments_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        picture_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Independent copy through buildPartial and a merge.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.RequestFeedBack getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.RequestFeedBack.getDefaultInstance();
      }

      /**
       * Never throws, since nothing is required.
       */
      public LZUserCommonPtlbuf.RequestFeedBack build() {
        LZUserCommonPtlbuf.RequestFeedBack result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies references and bits into a new message; the picture ByteString is immutable, so
       * sharing it is harmless.
       */
      public LZUserCommonPtlbuf.RequestFeedBack buildPartial() {
        LZUserCommonPtlbuf.RequestFeedBack result = new LZUserCommonPtlbuf.RequestFeedBack(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.contact_ = contact_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.comments_ = comments_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.picture_ = picture_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.head_ = head_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Strings and picture set in other overwrite ours, head is merged, unset fields are left
       * alone and unknown bytes are appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.RequestFeedBack other) {
        // Identity check: the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.RequestFeedBack.getDefaultInstance()) return this;
        if (other.hasContact()) {
          bitField0_ |= 0x00000001;
          // Copies the stored String or ByteString without decoding.
          contact_ = other.contact_;
          
        }
        if (other.hasComments()) {
          bitField0_ |= 0x00000002;
          comments_ = other.comments_;
          
        }
        if (other.hasPicture()) {
          setPicture(other.getPicture());
        }
        if (other.hasModel()) {
          bitField0_ |= 0x00000008;
          model_ = other.model_;
          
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
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.RequestFeedBack parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.RequestFeedBack) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 contact, 0x2 comments, 0x4 picture, 0x8 model, 0x10 head.
       */
      private int bitField0_;

      // optional string contact = 1;
      private Object contact_ = "";
      public boolean hasContact() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Lazy decoding as in the message getter.
       */
      public String getContact() {
        Object ref = contact_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            contact_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getContactBytes() {
        Object ref = contact_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          contact_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearContact() unsets the field.
       */
      public Builder setContact(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        contact_ = value;
        
        return this;
      }
      /**
       * Unsets contact and restores the empty string.
       */
      public Builder clearContact() {
        bitField0_ = (bitField0_ & ~0x00000001);
        contact_ = getDefaultInstance().getContact();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setContactBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        contact_ = value;
        
        return this;
      }

      // optional string comments = 2;
      private Object comments_ = "";
      public boolean hasComments() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getComments() {
        Object ref = comments_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            comments_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCommentsBytes() {
        Object ref = comments_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          comments_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearComments() unsets the field.
       */
      public Builder setComments(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        comments_ = value;
        
        return this;
      }
      public Builder clearComments() {
        bitField0_ = (bitField0_ & ~0x00000002);
        comments_ = getDefaultInstance().getComments();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setCommentsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        comments_ = value;
        
        return this;
      }

      // optional bytes picture = 3;
      private ByteString picture_ = ByteString.EMPTY;
      public boolean hasPicture() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ByteString getPicture() {
        return picture_;
      }
      /**
       * Null is rejected; an empty ByteString is accepted and marks picture as set, so a
       * zero-length field is still written.
       */
      public Builder setPicture(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        bitField0_ |= 0x00000004;
        picture_ = value;
        
        return this;
      }
      /**
       * Unsets picture and restores the empty ByteString.
       */
      public Builder clearPicture() {
        bitField0_ = (bitField0_ & ~0x00000004);
        picture_ = getDefaultInstance().getPicture();
        
        return this;
      }

      // optional string model = 4;
      private Object model_ = "";
      public boolean hasModel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            model_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearModel() unsets the field.
       */
      public Builder setModel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        model_ = value;
        
        return this;
      }
      public Builder clearModel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        model_ = getDefaultInstance().getModel();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setModelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        model_ = value;
        
        return this;
      }

      // optional .head head = 5;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      /**
       * Replaces head outright; null is rejected.
       */
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Builds builderForValue at call time.
       */
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Merges into an already set non-default head; otherwise takes value as is.
       */
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Restores the default head and clears the bit.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new RequestFeedBack(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the H5 parameter request, shared by the message and its Builder.
   */
  public interface RequestH5ParamsOrBuilder extends
      MessageLiteOrBuilder {


    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string url = 2;
    boolean hasUrl();
    String getUrl();
    ByteString getUrlBytes();
  }
  /**
   * Immutable request with an optional nested head and an optional url string; its layout matches
   * RequestCdnHostList with url in place of ip.
   */
  public static final class RequestH5Params extends
      GeneratedMessageLite
      implements RequestH5ParamsOrBuilder {
    // Use RequestH5Params.newBuilder() to construct.
    private RequestH5Params(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private RequestH5Params(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestH5Params defaultInstance;
    public static RequestH5Params getDefaultInstance() {
      return defaultInstance;
    }

    public RequestH5Params getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises tag 10 (head) and tag 18 (url); other tags are kept as unknown bytes.
     */
    private RequestH5Params(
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
              // Returns false on an end-group tag, ending the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // A second head occurrence is merged into the first.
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
              // url stays as bytes until getUrl() decodes it.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              url_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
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
    /**
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<RequestH5Params> PARSER =
        new AbstractParser<RequestH5Params>() {
      public RequestH5Params parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestH5Params(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestH5Params> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 head, 0x2 url.
     */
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

    // optional string url = 2;
    public static final int URL_FIELD_NUMBER = 2;
    private Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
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
     * Encodes once and keeps the bytes.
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

    /**
     * Defaults with no presence bits set.
     */
    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      url_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes head, then url, then unknown bytes, each known field only if its bit is set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getUrlBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: url of 130 ASCII characters costs 1 tag + 2 length bytes + 130 = 133.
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
          .computeBytesSize(2, getUrlBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestH5Params parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestH5Params parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestH5Params parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestH5Params parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestH5Params parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestH5Params parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static RequestH5Params parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestH5Params parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestH5Params parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestH5Params parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestH5Params prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same presence-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.RequestH5Params, Builder>
        implements LZUserCommonPtlbuf.RequestH5ParamsOrBuilder {
      // Construct using LZUserCommonPtlbuf.RequestH5Params.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields, clears the bits and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.RequestH5Params getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.RequestH5Params.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.RequestH5Params build() {
        LZUserCommonPtlbuf.RequestH5Params result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies references and bits into a new message; the builder stays usable.
       */
      public LZUserCommonPtlbuf.RequestH5Params buildPartial() {
        LZUserCommonPtlbuf.RequestH5Params result = new LZUserCommonPtlbuf.RequestH5Params(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.url_ = url_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * head is merged, url is overwritten if set in other, unknown bytes are appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.RequestH5Params other) {
        // Identity check: the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.RequestH5Params.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000002;
          url_ = other.url_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.RequestH5Params parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.RequestH5Params) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 head, 0x2 url.
       */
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
      /**
       * Merges into an already set non-default head; otherwise takes value as is.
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
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string url = 2;
      private Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Lazy decoding as in the message getter.
       */
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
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
       * Null is rejected; clearUrl() unsets the field.
       */
      public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        url_ = value;
        
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        url_ = getDefaultInstance().getUrl();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        url_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new RequestH5Params(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the server config request, shared by the message and its Builder.
   */
  public interface RequestServerConfigOrBuilder extends
      MessageLiteOrBuilder {


    // optional string package = 1;
    boolean hasPackage();
    String getPackage();
    ByteString getPackageBytes();

    // optional int64 configId = 2;
    boolean hasConfigId();
    long getConfigId();

    // optional int32 timeStamp = 3;
    boolean hasTimeStamp();
    int getTimeStamp();

    // optional .head head = 4;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();
  }
  /**
   * Immutable request with the same four fields, tags and bit layout as RequestACData: package,
   * configId, timeStamp and head.
   */
  public static final class RequestServerConfig extends
      GeneratedMessageLite
      implements RequestServerConfigOrBuilder {
    // Use RequestServerConfig.newBuilder() to construct.
    private RequestServerConfig(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private RequestServerConfig(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestServerConfig defaultInstance;
    public static RequestServerConfig getDefaultInstance() {
      return defaultInstance;
    }

    public RequestServerConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises tags 10, 16, 24 and 34; other tags go to the unknown-field buffer.
     */
    private RequestServerConfig(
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
              // Returns false on an end-group tag, ending the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // package stays undecoded until getPackage().
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              package_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // int64 varint of up to ten bytes.
              configId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // Only the low 32 bits of the varint are kept.
              timeStamp_ = input.readInt32();
              break;
            }
            case 34: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // A second head occurrence is merged into the first.
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes buffered unknown bytes before conversion.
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
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<RequestServerConfig> PARSER =
        new AbstractParser<RequestServerConfig>() {
      public RequestServerConfig parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestServerConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestServerConfig> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 package, 0x2 configId, 0x4 timeStamp, 0x8 head.
     */
    private int bitField0_;
    // optional string package = 1;
    public static final int PACKAGE_FIELD_NUMBER = 1;
    private Object package_;
    public boolean hasPackage() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
     */
    public String getPackage() {
      Object ref = package_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          package_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes.
     */
    public ByteString
        getPackageBytes() {
      Object ref = package_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        package_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 configId = 2;
    public static final int CONFIGID_FIELD_NUMBER = 2;
    private long configId_;
    public boolean hasConfigId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getConfigId() {
      return configId_;
    }

    // optional int32 timeStamp = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timeStamp_;
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTimeStamp() {
      return timeStamp_;
    }

    // optional .head head = 4;
    public static final int HEAD_FIELD_NUMBER = 4;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    /**
     * Defaults with no presence bits.
     */
    private void initFields() {
      package_ = "";
      configId_ = 0L;
      timeStamp_ = 0;
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getPackageBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A configId of -1 takes 1 tag byte + 10 varint bytes, because negatives always use the
        // full ten-byte varint.
        output.writeInt64(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, head_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: only timeStamp set, to 1000: the varint E8 07 plus one tag byte gives 3 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getPackageBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, head_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static RequestServerConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestServerConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestServerConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestServerConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestServerConfig parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestServerConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static RequestServerConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestServerConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestServerConfig parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestServerConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestServerConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same presence-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.RequestServerConfig, Builder>
        implements LZUserCommonPtlbuf.RequestServerConfigOrBuilder {
      // Construct using LZUserCommonPtlbuf.RequestServerConfig.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields, clears the bits and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        package_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        configId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.RequestServerConfig getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.RequestServerConfig.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.RequestServerConfig build() {
        LZUserCommonPtlbuf.RequestServerConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies references and bits into a new message; the builder stays usable.
       */
      public LZUserCommonPtlbuf.RequestServerConfig buildPartial() {
        LZUserCommonPtlbuf.RequestServerConfig result = new LZUserCommonPtlbuf.RequestServerConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.package_ = package_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.configId_ = configId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timeStamp_ = timeStamp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.head_ = head_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars set in other overwrite ours, head is merged, unknown bytes are appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.RequestServerConfig other) {
        // Identity check: the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.RequestServerConfig.getDefaultInstance()) return this;
        if (other.hasPackage()) {
          bitField0_ |= 0x00000001;
          package_ = other.package_;
          
        }
        if (other.hasConfigId()) {
          setConfigId(other.getConfigId());
        }
        if (other.hasTimeStamp()) {
          bitField0_ |= 0x00000004;
          timeStamp_ = other.timeStamp_;
          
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
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.RequestServerConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.RequestServerConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 package, 0x2 configId, 0x4 timeStamp, 0x8 head.
       */
      private int bitField0_;

      // optional string package = 1;
      private Object package_ = "";
      public boolean hasPackage() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getPackage() {
        Object ref = package_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            package_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPackageBytes() {
        Object ref = package_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          package_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearPackage() unsets the field.
       */
      public Builder setPackage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        package_ = value;
        
        return this;
      }
      public Builder clearPackage() {
        bitField0_ = (bitField0_ & ~0x00000001);
        package_ = getDefaultInstance().getPackage();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setPackageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        package_ = value;
        
        return this;
      }

      // optional int64 configId = 2;
      private long configId_ ;
      public boolean hasConfigId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getConfigId() {
        return configId_;
      }
      /**
       * Marks configId set even for 0.
       */
      public Builder setConfigId(long value) {
        bitField0_ |= 0x00000002;
        configId_ = value;
        
        return this;
      }
      public Builder clearConfigId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        configId_ = 0L;
        
        return this;
      }

      // optional int32 timeStamp = 3;
      private int timeStamp_ ;
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTimeStamp() {
        return timeStamp_;
      }
      /**
       * Marks timeStamp set even for 0.
       */
      public Builder setTimeStamp(int value) {
  bitField0_ |= 0x00000004;
        timeStamp_ = value;
        
        return this;
      }
      public Builder clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timeStamp_ = getDefaultInstance().getTimeStamp();
        
        return this;
      }

      // optional .head head = 4;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merges into an already set non-default head; otherwise takes value as is.
       */
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new RequestServerConfig(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the AC data response, shared by the message and its Builder.
   */
  public interface ResponseACDataOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int64 configId = 2;
    boolean hasConfigId();
    long getConfigId();

    // optional int32 timeStamp = 3;
    boolean hasTimeStamp();
    int getTimeStamp();

    // optional int32 flag = 4;
    boolean hasFlag();
    int getFlag();

    // optional string extend = 5;
    boolean hasExtend();
    String getExtend();
    ByteString getExtendBytes();
  }
  /**
   * Immutable response with optional rcode, configId, timeStamp, flag and extend; only extend is a
   * string, the rest are varints.
   */
  public static final class ResponseACData extends
      GeneratedMessageLite
      implements ResponseACDataOrBuilder {
    // Use ResponseACData.newBuilder() to construct.
    private ResponseACData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private ResponseACData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseACData defaultInstance;
    public static ResponseACData getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseACData getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises varint tags 8, 16, 24 and 32 (fields 1 to 4) and length-delimited tag 42 (field
     * 5); other tags go to the unknown buffer.
     */
    private ResponseACData(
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
              // Returns false on an end-group tag, ending the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              configId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              timeStamp_ = input.readInt32();
              break;
            }
            // Tag 32 is field 4 with wire type 0: flag.
            case 32: {
              bitField0_ |= 0x00000008;
              flag_ = input.readInt32();
              break;
            }
            case 42: {
              // extend stays undecoded until getExtend().
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              extend_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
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
    /**
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<ResponseACData> PARSER =
        new AbstractParser<ResponseACData>() {
      public ResponseACData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseACData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseACData> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 rcode, 0x2 configId, 0x4 timeStamp, 0x8 flag, 0x10 extend.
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

    // optional int64 configId = 2;
    public static final int CONFIGID_FIELD_NUMBER = 2;
    private long configId_;
    public boolean hasConfigId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getConfigId() {
      return configId_;
    }

    // optional int32 timeStamp = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timeStamp_;
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTimeStamp() {
      return timeStamp_;
    }

    // optional int32 flag = 4;
    public static final int FLAG_FIELD_NUMBER = 4;
    private int flag_;
    public boolean hasFlag() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getFlag() {
      return flag_;
    }

    // optional string extend = 5;
    public static final int EXTEND_FIELD_NUMBER = 5;
    private Object extend_;
    public boolean hasExtend() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
     */
    public String getExtend() {
      Object ref = extend_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extend_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes.
     */
    public ByteString
        getExtendBytes() {
      Object ref = extend_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        extend_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults with no presence bits.
     */
    private void initFields() {
      rcode_ = 0;
      configId_ = 0L;
      timeStamp_ = 0;
      flag_ = 0;
      extend_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, flag_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getExtendBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: rcode 0, flag 1 and extend "{}" set: 2 + 2 + (1 + 1 + 2) = 8 bytes.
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
          .computeInt64Size(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, flag_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getExtendBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseACData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseACData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseACData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseACData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseACData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseACData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static ResponseACData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseACData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseACData parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseACData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseACData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same presence-bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.ResponseACData, Builder>
        implements LZUserCommonPtlbuf.ResponseACDataOrBuilder {
      // Construct using LZUserCommonPtlbuf.ResponseACData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five fields, clears the bits and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        configId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        flag_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        extend_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.ResponseACData getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.ResponseACData.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.ResponseACData build() {
        LZUserCommonPtlbuf.ResponseACData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and bits into a new message; the builder stays usable.
       */
      public LZUserCommonPtlbuf.ResponseACData buildPartial() {
        LZUserCommonPtlbuf.ResponseACData result = new LZUserCommonPtlbuf.ResponseACData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.configId_ = configId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timeStamp_ = timeStamp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.flag_ = flag_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.extend_ = extend_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each field set in other overwrites ours; unset fields are left alone and unknown bytes are
       * appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.ResponseACData other) {
        // Identity check: the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.ResponseACData.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasConfigId()) {
          setConfigId(other.getConfigId());
        }
        if (other.hasTimeStamp()) {
          bitField0_ |= 0x00000004;
          timeStamp_ = other.timeStamp_;
          
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (other.hasExtend()) {
          bitField0_ |= 0x00000010;
          extend_ = other.extend_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.ResponseACData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.ResponseACData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 rcode, 0x2 configId, 0x4 timeStamp, 0x8 flag, 0x10 extend.
       */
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
       * Marks rcode set even for 0.
       */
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

      // optional int64 configId = 2;
      private long configId_ ;
      public boolean hasConfigId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getConfigId() {
        return configId_;
      }
      public Builder setConfigId(long value) {
        bitField0_ |= 0x00000002;
        configId_ = value;
        
        return this;
      }
      public Builder clearConfigId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        configId_ = 0L;
        
        return this;
      }

      // optional int32 timeStamp = 3;
      private int timeStamp_ ;
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTimeStamp() {
        return timeStamp_;
      }
      public Builder setTimeStamp(int value) {
  bitField0_ |= 0x00000004;
        timeStamp_ = value;
        
        return this;
      }
      public Builder clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timeStamp_ = getDefaultInstance().getTimeStamp();
        
        return this;
      }

      // optional int32 flag = 4;
      private int flag_ ;
      public boolean hasFlag() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getFlag() {
        return flag_;
      }
      /**
       * Marks flag set even for 0.
       */
      public Builder setFlag(int value) {
        bitField0_ |= 0x00000008;
        flag_ = value;
        
        return this;
      }
      public Builder clearFlag() {
        bitField0_ = (bitField0_ & ~0x00000008);
        flag_ = 0;
        
        return this;
      }

      // optional string extend = 5;
      private Object extend_ = "";
      public boolean hasExtend() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getExtend() {
        Object ref = extend_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            extend_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getExtendBytes() {
        Object ref = extend_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          extend_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearExtend() unsets the field.
       */
      public Builder setExtend(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        extend_ = value;
        
        return this;
      }
      public Builder clearExtend() {
        bitField0_ = (bitField0_ & ~0x00000010);
        extend_ = getDefaultInstance().getExtend();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setExtendBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        extend_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new ResponseACData(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the CDN host list response, shared by the message and its Builder.
   */
  public interface ResponseCdnHostListOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // repeated string cdns = 2;
    ProtocolStringList getCdnsList();
    int getCdnsCount();
    String getCdns(int index);
    ByteString getCdnsBytes(int index);

    // optional string testUrl = 3;
    boolean hasTestUrl();
    String getTestUrl();
    ByteString getTestUrlBytes();

    // optional string testMd5 = 4;
    boolean hasTestMd5();
    String getTestMd5();
    ByteString getTestMd5Bytes();

    // optional string pTestUrl = 5;
    boolean hasPTestUrl();
    String getPTestUrl();
    ByteString getPTestUrlBytes();

    // repeated string pCdns = 6;
    ProtocolStringList getPCdnsList();
    int getPCdnsCount();
    String getPCdns(int index);
    ByteString getPCdnsBytes(int index);

    // optional string pTestMd5 = 7;
    boolean hasPTestMd5();
    String getPTestMd5();
    ByteString getPTestMd5Bytes();
  }
  /**
   * Immutable response with an optional rcode, two repeated string lists (cdns and pCdns) and
   * three optional strings. Lists never carry a presence bit, so the message's bit layout differs
   * from its builder's.
   */
  public static final class ResponseCdnHostList extends
      GeneratedMessageLite
      implements ResponseCdnHostListOrBuilder {
    // Use ResponseCdnHostList.newBuilder() to construct.
    private ResponseCdnHostList(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private ResponseCdnHostList(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseCdnHostList defaultInstance;
    public static ResponseCdnHostList getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseCdnHostList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Reads tag 8 (rcode), tags 18 and 50 (one list entry each) and tags 26, 34, 42 and 58 (the
     * optional strings); other tags go to the unknown buffer.
     */
    private ResponseCdnHostList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Flags for this parse only: 0x2 once cdns_ and 0x20 once pCdns_ has been replaced by a
      // private list. initFields() left both on the shared empty list, which must never be added
      // to.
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
              // Returns false on an end-group tag, ending the loop.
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
              ByteString bs = input.readBytes();
              // First cdns entry: swap the shared empty list for a fresh growable one.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                cdns_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              // Each tag 18 appends one entry, so wire order is kept and duplicates are allowed.
              cdns_.add(bs);
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              // testUrl takes message bit 0x2 because the repeated cdns field uses no presence
              // bit.
              bitField0_ |= 0x00000002;
              testUrl_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              testMd5_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              pTestUrl_ = bs;
              break;
            }
            case 50: {
              ByteString bs = input.readBytes();
              // First pCdns entry: swap the shared empty list for a fresh one.
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                pCdns_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000020;
              }
              pCdns_.add(bs);
              break;
            }
            case 58: {
              ByteString bs = input.readBytes();
              // pTestMd5 ends up on message bit 0x10 once both lists are skipped in the numbering.
              bitField0_ |= 0x00000010;
              pTestMd5_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Lists created during this parse are wrapped read-only, even after a failure, so the
        // finished or partial message cannot be changed through getCdnsList().
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          cdns_ = new UnmodifiableLazyStringList(cdns_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          pCdns_ = new UnmodifiableLazyStringList(pCdns_);
        }
        try {
          // Flushes buffered unknown bytes before conversion.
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
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<ResponseCdnHostList> PARSER =
        new AbstractParser<ResponseCdnHostList>() {
      public ResponseCdnHostList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseCdnHostList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseCdnHostList> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence bits: 0x1 rcode, 0x2 testUrl, 0x4 testMd5, 0x8 pTestUrl, 0x10 pTestMd5. The
     * builder uses a different layout, which buildPartial translates.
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

    // repeated string cdns = 2;
    public static final int CDNS_FIELD_NUMBER = 2;
    /**
     * Holds LazyStringArrayList.EMPTY or a list that the parser or buildPartial wrapped in
     * UnmodifiableLazyStringList.
     */
    private LazyStringList cdns_;
    public ProtocolStringList
        getCdnsList() {
      // Returns the stored list itself rather than a copy.
      return cdns_;
    }
    public int getCdnsCount() {
      return cdns_.size();
    }
    public String getCdns(int index) {
      // An index outside 0 to getCdnsCount() - 1 throws IndexOutOfBoundsException.
      return cdns_.get(index);
    }
    public ByteString
        getCdnsBytes(int index) {
      // UTF-8 bytes of one entry, converted by the lazy list if the entry is held as a String.
      return cdns_.getByteString(index);
    }

    // optional string testUrl = 3;
    public static final int TESTURL_FIELD_NUMBER = 3;
    private Object testUrl_;
    public boolean hasTestUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
     */
    public String getTestUrl() {
      Object ref = testUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          testUrl_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes.
     */
    public ByteString
        getTestUrlBytes() {
      Object ref = testUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        testUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string testMd5 = 4;
    public static final int TESTMD5_FIELD_NUMBER = 4;
    private Object testMd5_;
    public boolean hasTestMd5() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getTestMd5() {
      Object ref = testMd5_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          testMd5_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTestMd5Bytes() {
      Object ref = testMd5_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        testMd5_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string pTestUrl = 5;
    public static final int PTESTURL_FIELD_NUMBER = 5;
    private Object pTestUrl_;
    public boolean hasPTestUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getPTestUrl() {
      Object ref = pTestUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pTestUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPTestUrlBytes() {
      Object ref = pTestUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pTestUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated string pCdns = 6;
    public static final int PCDNS_FIELD_NUMBER = 6;
    /**
     * Same storage rules as cdns_.
     */
    private LazyStringList pCdns_;
    public ProtocolStringList
        getPCdnsList() {
      return pCdns_;
    }
    public int getPCdnsCount() {
      return pCdns_.size();
    }
    public String getPCdns(int index) {
      return pCdns_.get(index);
    }
    public ByteString
        getPCdnsBytes(int index) {
      return pCdns_.getByteString(index);
    }

    // optional string pTestMd5 = 7;
    public static final int PTESTMD5_FIELD_NUMBER = 7;
    private Object pTestMd5_;
    public boolean hasPTestMd5() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Same lazy decoding as getTestUrl().
     */
    public String getPTestMd5() {
      Object ref = pTestMd5_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pTestMd5_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPTestMd5Bytes() {
      Object ref = pTestMd5_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pTestMd5_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Both lists start on the shared empty list; no presence bits are set.
     */
    private void initFields() {
      rcode_ = 0;
      cdns_ = LazyStringArrayList.EMPTY;
      testUrl_ = "";
      testMd5_ = "";
      pTestUrl_ = "";
      pCdns_ = LazyStringArrayList.EMPTY;
      pTestMd5_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes in field-number order: rcode, every cdns entry, the three set strings, every pCdns
     * entry, pTestMd5, then unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      // One tag 18 plus a length-delimited entry for each element; an empty list writes nothing.
      for (int i = 0; i < cdns_.size(); i++) {
        output.writeBytes(2, cdns_.getByteString(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getTestUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, getTestMd5Bytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, getPTestUrlBytes());
      }
      // One tag 50 plus a length-delimited entry for each element.
      for (int i = 0; i < pCdns_.size(); i++) {
        output.writeBytes(6, pCdns_.getByteString(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(7, getPTestMd5Bytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Lists are always counted and optional fields only when their bit is set; the result is
     * cached.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      {
        // Each entry costs its length varint plus its bytes, and the tag for field 2 fits in one
        // byte, hence one extra byte per entry. Example: entries "a" and "bc" give (1 + 1) + (1 +
        // 2) = 5 data bytes plus 2 tag bytes, 7 in all.
        int dataSize = 0;
        for (int i = 0; i < cdns_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(cdns_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getCdnsList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(3, getTestUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(4, getTestMd5Bytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(5, getPTestUrlBytes());
      }
      {
        // Same rule for pCdns: field 6's tag also fits in one byte.
        int dataSize = 0;
        for (int i = 0; i < pCdns_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(pCdns_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getPCdnsList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(7, getPTestMd5Bytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseCdnHostList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCdnHostList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCdnHostList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseCdnHostList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseCdnHostList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCdnHostList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static ResponseCdnHostList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseCdnHostList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseCdnHostList parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseCdnHostList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseCdnHostList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart. Its bits are 0x1 rcode, 0x2 cdns owned, 0x4 testUrl, 0x8 testMd5, 0x10
     * pTestUrl, 0x20 pCdns owned, 0x40 pTestMd5; for the two lists the bit means the builder owns
     * a private mutable copy, not presence.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.ResponseCdnHostList, Builder>
        implements LZUserCommonPtlbuf.ResponseCdnHostListOrBuilder {
      // Construct using LZUserCommonPtlbuf.ResponseCdnHostList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Lists go back to the shared empty list and lose their ownership bits, so the next add
       * copies first; the other fields return to their defaults.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        cdns_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        testUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        testMd5_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        pTestUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        pCdns_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        pTestMd5_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * buildPartial hands both lists over read-only and clears ownership, so this copy and the
       * original each copy-on-write before any later edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.ResponseCdnHostList getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.ResponseCdnHostList.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.ResponseCdnHostList build() {
        LZUserCommonPtlbuf.ResponseCdnHostList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Translates builder bits to message bits and freezes any list the builder owns before
       * handing it to the message.
       */
      public LZUserCommonPtlbuf.ResponseCdnHostList buildPartial() {
        LZUserCommonPtlbuf.ResponseCdnHostList result = new LZUserCommonPtlbuf.ResponseCdnHostList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        // If the builder owns a mutable cdns list, it is frozen and shared with the result;
        // clearing the ownership bit makes the next builder edit copy the list, so the built
        // message never sees later changes.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          cdns_ = new UnmodifiableLazyStringList(
              cdns_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.cdns_ = cdns_;
        // Builder bit 0x4 (testUrl) becomes message bit 0x2; likewise 0x8 becomes 0x4, 0x10
        // becomes 0x8 and 0x40 becomes 0x10.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.testUrl_ = testUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.testMd5_ = testMd5_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.pTestUrl_ = pTestUrl_;
        // Same freeze-and-release step for pCdns.
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          pCdns_ = new UnmodifiableLazyStringList(
              pCdns_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.pCdns_ = pCdns_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000010;
        }
        result.pTestMd5_ = pTestMd5_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars and strings set in other overwrite ours; lists are appended, not replaced, so
       * merging the same message twice doubles its entries.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.ResponseCdnHostList other) {
        if (other == LZUserCommonPtlbuf.ResponseCdnHostList.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        // An empty list in other leaves ours unchanged.
        if (!other.cdns_.isEmpty()) {
          if (cdns_.isEmpty()) {
            // Adopts other's list by reference without copying; clearing ownership ensures the
            // next edit copies it instead of writing into other's list.
            cdns_ = other.cdns_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            // Copies into a private list if needed, then appends other's entries after ours.
            ensureCdnsIsMutable();
            cdns_.addAll(other.cdns_);
          }
          
        }
        if (other.hasTestUrl()) {
          bitField0_ |= 0x00000004;
          testUrl_ = other.testUrl_;
          
        }
        if (other.hasTestMd5()) {
          bitField0_ |= 0x00000008;
          testMd5_ = other.testMd5_;
          
        }
        if (other.hasPTestUrl()) {
          bitField0_ |= 0x00000010;
          pTestUrl_ = other.pTestUrl_;
          
        }
        // Same adopt-or-append rule for pCdns.
        if (!other.pCdns_.isEmpty()) {
          if (pCdns_.isEmpty()) {
            pCdns_ = other.pCdns_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensurePCdnsIsMutable();
            pCdns_.addAll(other.pCdns_);
          }
          
        }
        if (other.hasPTestMd5()) {
          bitField0_ |= 0x00000040;
          pTestMd5_ = other.pTestMd5_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message, lists included, is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.ResponseCdnHostList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.ResponseCdnHostList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit layout as described on the Builder class; it differs from the message's.
       */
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
       * Marks rcode set even for 0.
       */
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

      // repeated string cdns = 2;
      private LazyStringList cdns_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: the first edit after creation, clear, adoption or buildPartial copies the
       * current entries into a new LazyStringArrayList owned by this builder.
       */
      private void ensureCdnsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          cdns_ = new LazyStringArrayList(cdns_);
          bitField0_ |= 0x00000002;
         }
      }
      public ProtocolStringList
          getCdnsList() {
        // Read-only view, so entries can only be changed through the builder's methods.
        return cdns_.getUnmodifiableView();
      }
      public int getCdnsCount() {
        return cdns_.size();
      }
      public String getCdns(int index) {
        return cdns_.get(index);
      }
      public ByteString
          getCdnsBytes(int index) {
        return cdns_.getByteString(index);
      }
      /**
       * Null is rejected; index must already exist, so this replaces an entry and cannot append
       * one.
       */
      public Builder setCdns(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCdnsIsMutable();
        cdns_.set(index, value);
        
        return this;
      }
      /**
       * Null is rejected; appends after any existing entries.
       */
      public Builder addCdns(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCdnsIsMutable();
        cdns_.add(value);
        
        return this;
      }
      /**
       * Appends every element in iteration order; a null element throws NullPointerException.
       */
      public Builder addAllCdns(
          Iterable<String> values) {
        ensureCdnsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, cdns_);
        
        return this;
      }
      /**
       * Drops all entries by pointing back at the shared empty list and releasing ownership.
       */
      public Builder clearCdns() {
        cdns_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        
        return this;
      }
      /**
       * Appends raw bytes without a UTF-8 check.
       */
      public Builder addCdnsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureCdnsIsMutable();
        cdns_.add(value);
        
        return this;
      }

      // optional string testUrl = 3;
      private Object testUrl_ = "";
      public boolean hasTestUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Lazy decoding as in the message getter.
       */
      public String getTestUrl() {
        Object ref = testUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            testUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTestUrlBytes() {
        Object ref = testUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          testUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearTestUrl() unsets the field.
       */
      public Builder setTestUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        testUrl_ = value;
        
        return this;
      }
      public Builder clearTestUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        testUrl_ = getDefaultInstance().getTestUrl();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setTestUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        testUrl_ = value;
        
        return this;
      }

      // optional string testMd5 = 4;
      private Object testMd5_ = "";
      public boolean hasTestMd5() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getTestMd5() {
        Object ref = testMd5_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            testMd5_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTestMd5Bytes() {
        Object ref = testMd5_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          testMd5_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearTestMd5() unsets the field.
       */
      public Builder setTestMd5(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        testMd5_ = value;
        
        return this;
      }
      public Builder clearTestMd5() {
        bitField0_ = (bitField0_ & ~0x00000008);
        testMd5_ = getDefaultInstance().getTestMd5();
        
        return this;
      }
      public Builder setTestMd5Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        testMd5_ = value;
        
        return this;
      }

      // optional string pTestUrl = 5;
      private Object pTestUrl_ = "";
      public boolean hasPTestUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getPTestUrl() {
        Object ref = pTestUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            pTestUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPTestUrlBytes() {
        Object ref = pTestUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          pTestUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearPTestUrl() unsets the field.
       */
      public Builder setPTestUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        pTestUrl_ = value;
        
        return this;
      }
      public Builder clearPTestUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        pTestUrl_ = getDefaultInstance().getPTestUrl();
        
        return this;
      }
      public Builder setPTestUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        pTestUrl_ = value;
        
        return this;
      }

      // repeated string pCdns = 6;
      private LazyStringList pCdns_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write for pCdns, owned once bit 0x20 is set.
       */
      private void ensurePCdnsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          pCdns_ = new LazyStringArrayList(pCdns_);
          bitField0_ |= 0x00000020;
         }
      }
      public ProtocolStringList
          getPCdnsList() {
        return pCdns_.getUnmodifiableView();
      }
      public int getPCdnsCount() {
        return pCdns_.size();
      }
      public String getPCdns(int index) {
        return pCdns_.get(index);
      }
      public ByteString
          getPCdnsBytes(int index) {
        return pCdns_.getByteString(index);
      }
      /**
       * Null is rejected; index must already exist.
       */
      public Builder setPCdns(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePCdnsIsMutable();
        pCdns_.set(index, value);
        
        return this;
      }
      /**
       * Null is rejected; appends after existing entries.
       */
      public Builder addPCdns(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePCdnsIsMutable();
        pCdns_.add(value);
        
        return this;
      }
      /**
       * Appends every element; a null element throws NullPointerException.
       */
      public Builder addAllPCdns(
          Iterable<String> values) {
        ensurePCdnsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, pCdns_);
        
        return this;
      }
      /**
       * Drops all entries and releases ownership.
       */
      public Builder clearPCdns() {
        pCdns_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        
        return this;
      }
      public Builder addPCdnsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePCdnsIsMutable();
        pCdns_.add(value);
        
        return this;
      }

      // optional string pTestMd5 = 7;
      private Object pTestMd5_ = "";
      public boolean hasPTestMd5() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getPTestMd5() {
        Object ref = pTestMd5_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            pTestMd5_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPTestMd5Bytes() {
        Object ref = pTestMd5_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          pTestMd5_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearPTestMd5() unsets the field.
       */
      public Builder setPTestMd5(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        pTestMd5_ = value;
        
        return this;
      }
      public Builder clearPTestMd5() {
        bitField0_ = (bitField0_ & ~0x00000040);
        pTestMd5_ = getDefaultInstance().getPTestMd5();
        
        return this;
      }
      public Builder setPTestMd5Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        pTestMd5_ = value;
        
        return this;
      }
    }

    static {
      // Default instance: both lists empty, no presence bits.
      defaultInstance = new ResponseCdnHostList(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the feedback response, shared by the message and its Builder.
   */
  public interface ResponseFeedBackOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();
  }
  /**
   * Immutable response whose only known field is an optional int32 rcode.
   */
  public static final class ResponseFeedBack extends
      GeneratedMessageLite
      implements ResponseFeedBackOrBuilder {
    // Use ResponseFeedBack.newBuilder() to construct.
    private ResponseFeedBack(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private ResponseFeedBack(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseFeedBack defaultInstance;
    public static ResponseFeedBack getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseFeedBack getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after rcode.
     */
    private final ByteString unknownFields;
    /**
     * Recognises only tag 8 (rcode); every other tag is kept as unknown bytes.
     */
    private ResponseFeedBack(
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
              // Returns false on an end-group tag, ending the loop.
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
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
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
    /**
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<ResponseFeedBack> PARSER =
        new AbstractParser<ResponseFeedBack>() {
      public ResponseFeedBack parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseFeedBack(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseFeedBack> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bit: 0x1 rcode.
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
     * Writes rcode if set, then unknown bytes.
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
     * Example: rcode -1 costs 1 tag + 10 varint bytes = 11, while rcode 1 costs 2.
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
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseFeedBack parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseFeedBack parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseFeedBack parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseFeedBack parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseFeedBack parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseFeedBack parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static ResponseFeedBack parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseFeedBack parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseFeedBack parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseFeedBack parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseFeedBack prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with one presence bit, 0x1 rcode.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.ResponseFeedBack, Builder>
        implements LZUserCommonPtlbuf.ResponseFeedBackOrBuilder {
      // Construct using LZUserCommonPtlbuf.ResponseFeedBack.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets rcode, clears its bit and drops stored unknown bytes.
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

      public LZUserCommonPtlbuf.ResponseFeedBack getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.ResponseFeedBack.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.ResponseFeedBack build() {
        LZUserCommonPtlbuf.ResponseFeedBack result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies rcode and its bit into a new message.
       */
      public LZUserCommonPtlbuf.ResponseFeedBack buildPartial() {
        LZUserCommonPtlbuf.ResponseFeedBack result = new LZUserCommonPtlbuf.ResponseFeedBack(this);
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
       * rcode set in other overwrites ours; unknown bytes are appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.ResponseFeedBack other) {
        if (other == LZUserCommonPtlbuf.ResponseFeedBack.getDefaultInstance()) return this;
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
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.ResponseFeedBack parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.ResponseFeedBack) e.getUnfinishedMessage();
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
       * Marks rcode set even for 0.
       */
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
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new ResponseFeedBack(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the H5 parameter response, shared by the message and its Builder.
   */
  public interface ResponseH5ParamsOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string token = 2;
    boolean hasToken();
    String getToken();
    ByteString getTokenBytes();
  }
  /**
   * Immutable response with an optional int32 rcode and an optional token string.
   */
  public static final class ResponseH5Params extends
      GeneratedMessageLite
      implements ResponseH5ParamsOrBuilder {
    // Use ResponseH5Params.newBuilder() to construct.
    private ResponseH5Params(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private ResponseH5Params(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseH5Params defaultInstance;
    public static ResponseH5Params getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseH5Params getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises tag 8 (rcode) and tag 18 (token); other tags go to the unknown buffer.
     */
    private ResponseH5Params(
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
              // Returns false on an end-group tag, ending the loop.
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
              // token stays undecoded until getToken().
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              token_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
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
    /**
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<ResponseH5Params> PARSER =
        new AbstractParser<ResponseH5Params>() {
      public ResponseH5Params parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseH5Params(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseH5Params> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 rcode, 0x2 token.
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

    // optional string token = 2;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private Object token_;
    public boolean hasToken() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
     */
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
    /**
     * Encodes once and keeps the bytes.
     */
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

    private void initFields() {
      rcode_ = 0;
      token_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes rcode, then token, then unknown bytes, each known field only if set.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTokenBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: rcode 0 and a 32-byte token: 2 + (1 + 1 + 32) = 36 bytes.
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
          .computeBytesSize(2, getTokenBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseH5Params parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseH5Params parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseH5Params parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseH5Params parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseH5Params parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseH5Params parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static ResponseH5Params parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseH5Params parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseH5Params parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseH5Params parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseH5Params prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same bit layout: 0x1 rcode, 0x2 token.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.ResponseH5Params, Builder>
        implements LZUserCommonPtlbuf.ResponseH5ParamsOrBuilder {
      // Construct using LZUserCommonPtlbuf.ResponseH5Params.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields, clears the bits and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        token_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.ResponseH5Params getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.ResponseH5Params.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.ResponseH5Params build() {
        LZUserCommonPtlbuf.ResponseH5Params result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and bits into a new message.
       */
      public LZUserCommonPtlbuf.ResponseH5Params buildPartial() {
        LZUserCommonPtlbuf.ResponseH5Params result = new LZUserCommonPtlbuf.ResponseH5Params(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.token_ = token_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Fields set in other overwrite ours; unknown bytes are appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.ResponseH5Params other) {
        if (other == LZUserCommonPtlbuf.ResponseH5Params.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasToken()) {
          bitField0_ |= 0x00000002;
          token_ = other.token_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.ResponseH5Params parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.ResponseH5Params) e.getUnfinishedMessage();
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

      // optional string token = 2;
      private Object token_ = "";
      public boolean hasToken() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Lazy decoding as in the message getter.
       */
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
      /**
       * Null is rejected; clearToken() unsets the field.
       */
      public Builder setToken(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        token_ = value;
        
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x00000002);
        token_ = getDefaultInstance().getToken();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setTokenBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        token_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with no presence bits.
      defaultInstance = new ResponseH5Params(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the server config response, shared by the message and its Builder.
   */
  public interface ResponseServerConfigOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int64 configId = 2;
    boolean hasConfigId();
    long getConfigId();

    // optional int32 timeStamp = 3;
    boolean hasTimeStamp();
    int getTimeStamp();

    // optional string extend = 4;
    boolean hasExtend();
    String getExtend();
    ByteString getExtendBytes();
  }
  /**
   * Immutable response with optional rcode, configId, timeStamp and extend; like ResponseACData
   * but with no flag, so extend is field 4.
   */
  public static final class ResponseServerConfig extends
      GeneratedMessageLite
      implements ResponseServerConfigOrBuilder {
    // Use ResponseServerConfig.newBuilder() to construct.
    private ResponseServerConfig(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance.
     */
    private ResponseServerConfig(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseServerConfig defaultInstance;
    public static ResponseServerConfig getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseServerConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of unrecognised fields, written after the known ones.
     */
    private final ByteString unknownFields;
    /**
     * Recognises varint tags 8, 16 and 24 and length-delimited tag 34 (extend); other tags go to
     * the unknown buffer.
     */
    private ResponseServerConfig(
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
              // Returns false on an end-group tag, ending the loop.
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
              configId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              timeStamp_ = input.readInt32();
              break;
            }
            case 34: {
              // extend stays undecoded until getExtend().
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              extend_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Partial fields travel with the exception.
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
    /**
     * Parser shared by all parseFrom overloads of this type.
     */
    public static Parser<ResponseServerConfig> PARSER =
        new AbstractParser<ResponseServerConfig>() {
      public ResponseServerConfig parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseServerConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseServerConfig> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 rcode, 0x2 configId, 0x4 timeStamp, 0x8 extend.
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

    // optional int64 configId = 2;
    public static final int CONFIGID_FIELD_NUMBER = 2;
    private long configId_;
    public boolean hasConfigId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getConfigId() {
      return configId_;
    }

    // optional int32 timeStamp = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private int timeStamp_;
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTimeStamp() {
      return timeStamp_;
    }

    // optional string extend = 4;
    public static final int EXTEND_FIELD_NUMBER = 4;
    private Object extend_;
    public boolean hasExtend() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes on first use, caching the String only for valid UTF-8.
     */
    public String getExtend() {
      Object ref = extend_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extend_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and keeps the bytes.
     */
    public ByteString
        getExtendBytes() {
      Object ref = extend_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        extend_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults with no presence bits.
     */
    private void initFields() {
      rcode_ = 0;
      configId_ = 0L;
      timeStamp_ = 0;
      extend_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in field-number order, then unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getExtendBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: rcode 0 and configId 300 set: 2 + 3 = 5 bytes.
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
          .computeInt64Size(2, configId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, timeStamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getExtendBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's byte-carrying replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseServerConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseServerConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseServerConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseServerConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseServerConfig parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseServerConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; null at a clean end of stream.
     */
    public static ResponseServerConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseServerConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseServerConfig parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseServerConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseServerConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserCommonPtlbuf.ResponseServerConfig, Builder>
        implements LZUserCommonPtlbuf.ResponseServerConfigOrBuilder {
      // Construct using LZUserCommonPtlbuf.ResponseServerConfig.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields, clears the bits and drops stored unknown bytes.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        configId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        extend_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserCommonPtlbuf.ResponseServerConfig getDefaultInstanceForType() {
        return LZUserCommonPtlbuf.ResponseServerConfig.getDefaultInstance();
      }

      public LZUserCommonPtlbuf.ResponseServerConfig build() {
        LZUserCommonPtlbuf.ResponseServerConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and bits into a new message; the builder stays usable.
       */
      public LZUserCommonPtlbuf.ResponseServerConfig buildPartial() {
        LZUserCommonPtlbuf.ResponseServerConfig result = new LZUserCommonPtlbuf.ResponseServerConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.configId_ = configId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timeStamp_ = timeStamp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.extend_ = extend_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Fields set in other overwrite ours; unset fields are left alone and unknown bytes are
       * appended.
       */
      public Builder mergeFrom(LZUserCommonPtlbuf.ResponseServerConfig other) {
        // Identity check: the shared empty instance is skipped.
        if (other == LZUserCommonPtlbuf.ResponseServerConfig.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasConfigId()) {
          setConfigId(other.getConfigId());
        }
        if (other.hasTimeStamp()) {
          bitField0_ |= 0x00000004;
          timeStamp_ = other.timeStamp_;
          
        }
        if (other.hasExtend()) {
          bitField0_ |= 0x00000008;
          extend_ = other.extend_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is merged before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserCommonPtlbuf.ResponseServerConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LZUserCommonPtlbuf.ResponseServerConfig) e.getUnfinishedMessage();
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
       * Marks rcode set even for 0.
       */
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

      // optional int64 configId = 2;
      private long configId_ ;
      public boolean hasConfigId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getConfigId() {
        return configId_;
      }
      /**
       * Marks configId set even for 0.
       */
      public Builder setConfigId(long value) {
        bitField0_ |= 0x00000002;
        configId_ = value;
        
        return this;
      }
      public Builder clearConfigId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        configId_ = 0L;
        
        return this;
      }

      // optional int32 timeStamp = 3;
      private int timeStamp_ ;
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTimeStamp() {
        return timeStamp_;
      }
      /**
       * Marks timeStamp set even for 0.
       */
      public Builder setTimeStamp(int value) {
  bitField0_ |= 0x00000004;
        timeStamp_ = value;
        
        return this;
      }
      public Builder clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timeStamp_ = getDefaultInstance().getTimeStamp();
        
        return this;
      }

      // optional string extend = 4;
      private Object extend_ = "";
      public boolean hasExtend() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getExtend() {
        Object ref = extend_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            extend_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getExtendBytes() {
        Object ref = extend_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          extend_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; clearExtend() unsets the field.
       */
      public Builder setExtend(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        extend_ = value;
        
        return this;
      }
      public Builder clearExtend() {
        bitField0_ = (bitField0_ & ~0x00000008);
        extend_ = getDefaultInstance().getExtend();
        
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setExtendBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        extend_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with no presence bits, serializing to zero bytes.
      defaultInstance = new ResponseServerConfig(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
