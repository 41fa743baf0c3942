/*
 * Holds ten read-only protocol-buffer response messages in lite form, each with a nested Builder
 * and an OrBuilder interface that both the message and its Builder implement for reading fields.
 * Incoming bytes go through a static parseFrom or parseDelimitedFrom overload to the class's
 * PARSER, which calls a private constructor. That constructor loops over wire tags, fills fields,
 * records presence in bitField0_ and keeps unrecognised fields as raw bytes. Outgoing data takes
 * the opposite path: a Builder collects values, buildPartial copies them into a new message, and
 * writeTo encodes only fields whose presence bit is set, then the kept unknown bytes. String
 * fields switch lazily between ByteString and String forms, and ResponseVEREndUpload nests an
 * LZModelsPtlbuf.Prompt.
 */
package com.cylavik.verify.protocol;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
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
 * The responses of the first identity verification service, read by the authentication SDK's use
 * cases. Written in the manner of the 2.x lite outer classes in com.dorvinia.cylavik.protocol. No
 * .proto ships with the code, so the members are the ones the callers use and the field numbers
 * are assigned in order (1, 2, ...) per message; they are not the server's numbers.
 */
public final class LiZhiVerify {
  /**
   * The outer class only groups the message types, so its constructor is private and nothing
   * creates an instance of it.
   */
  private LiZhiVerify() {}
  /**
   * None of the messages below declares extensions, so this adds nothing to the registry. Callers
   * may still pass a registry to every parse overload, and the constructors hand it on unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-side contract shared by ResponseVERCheckDualElements and its Builder, so code that only
   * reads fields can accept either. Each has method reports whether the field was present, and the
   * matching get returns the stored value, which is 0 when has is false.
   */
  public interface ResponseVERCheckDualElementsOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 checkResult = 2;
    boolean hasCheckResult();
    int getCheckResult();
  }
  /**
   * Carries two optional int32 values, rcode and checkResult, on the wire as field 1 and field 2.
   * Instances come from PARSER, from Builder.build or buildPartial, or from getDefaultInstance,
   * and none of them has setters.
   */
  public static final class ResponseVERCheckDualElements extends
      GeneratedMessageLite
      implements ResponseVERCheckDualElementsOrBuilder {
    // Use ResponseVERCheckDualElements.newBuilder() to construct.
    private ResponseVERCheckDualElements(GeneratedMessageLite.Builder builder) {
      // Used by Builder.buildPartial. The unknown bytes the builder has gathered, for example
      // through mergeFrom concatenation, become this message's unknownFields, so they are written
      // back out by writeTo.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to make the default instance. The fields keep their Java
     * defaults until that block calls initFields, and the empty ByteString means the default
     * instance writes zero unknown bytes.
     */
    private ResponseVERCheckDualElements(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared instance with every presence bit clear. Builder.mergeFrom compares against it by
     * identity to skip merges that could not change anything.
     */
    private static final ResponseVERCheckDualElements defaultInstance;
    public static ResponseVERCheckDualElements getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERCheckDualElements getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw encoded bytes of every field the parse loop did not recognise, in the order they
     * arrived. Each constructor assigns it exactly once, and the parse constructor does so in its
     * finally block.
     */
    private final ByteString unknownFields;
    private ResponseVERCheckDualElements(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets defaults before any tag is read, so any field missing from the input keeps its
      // default while its presence bit stays clear.
      initFields();
      int mutable_bitField0_ = 0;
      // Collects unknown fields in memory. The coded stream wrapping it is what parseUnknownField
      // writes to, and the finally block turns the collected bytes into unknownFields.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number times 8 plus the wire type. readTag returns 0 once the input
          // is exhausted, which the case 0 branch turns into the end of the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // The default branch sits before the numbered cases, but Java matches cases by value,
            // so tags 8 and 16 still reach their own branches. Any other tag is copied into the
            // unknown-field stream, and a false result from parseUnknownField ends the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 means field 1 with wire type 0 (varint), since 1 * 8 + 0 = 8. If the field
            // occurs twice in the input, the later value overwrites the earlier one, and the
            // presence bit simply stays set.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 as a varint (2 * 8 + 0), stored in checkResult_ under presence bit
            // 0x2.
            case 16: {
              bitField0_ |= 0x00000002;
              checkResult_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream) can still merge the fields that were read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure while reading is rethrown as InvalidProtocolBufferException with
        // the same message and with the partial message attached, so callers handle a single
        // exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. CodedOutputStream buffers its writes, so without
        // this flush the unknown fields copied last could be missing from the buffered output.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // The inner finally assigns the final unknownFields field even if the flush throws, so
          // the field is always set before the constructor ends.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * All parsing goes through this object. AbstractParser supplies the byte-array, ByteString and
     * stream variants, and each of them ends in parsePartialFrom, which runs the tag-reading
     * constructor above.
     */
    public static Parser<ResponseVERCheckDualElements> PARSER =
        new AbstractParser<ResponseVERCheckDualElements>() {
      public ResponseVERCheckDualElements parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERCheckDualElements(input, extensionRegistry);
      }
    };

    /**
     * Gives library code that holds only a message instance a way to parse more messages of the
     * same type. It returns the same shared PARSER.
     */
    @Override
    public Parser<ResponseVERCheckDualElements> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message: 0x1 means rcode was present and 0x2 means checkResult was
     * present. Presence is tracked apart from the value, so an explicit rcode of 0 on the wire
     * gives hasRcode true with getRcode 0.
     */
    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    /**
     * Tests only bit 0x1 of bitField0_, which is set either by parsing tag 8 or by
     * Builder.setRcode before buildPartial.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 both when the field was absent and when it was sent as 0. Call hasRcode first to
     * tell these two cases apart.
     */
    public int getRcode() {
      return rcode_;
    }

    // optional int32 checkResult = 2;
    public static final int CHECKRESULT_FIELD_NUMBER = 2;
    private int checkResult_;
    public boolean hasCheckResult() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCheckResult() {
      return checkResult_;
    }

    /**
     * Sets the defaults used by the parse constructor and by the default instance. Both int fields
     * start at 0 and carry no presence.
     */
    private void initFields() {
      rcode_ = 0;
      checkResult_ = 0;
    }
    /**
     * Cache with three states: -1 means not yet computed, 1 means initialized and 0 means not. The
     * message has no required fields, so the first call always stores 1 and returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field-number order and then appends the kept unknown bytes.
     * Because of that, unrecognised fields survive a parse-and-write round trip, though they now
     * follow the known fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The result is discarded. The call only fills memoizedSerializedSize before any bytes are
      // written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, checkResult_);
      }
      // Unknown bytes are already fully encoded with their own tags, so they are copied without
      // any framing.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Holds -1 until the first size computation. Fields cannot change after construction, so the
     * cached value stays correct for the life of the message.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field costs one tag byte plus its varint. For example, rcode 5 takes 1 + 1 =
      // 2 bytes, checkResult 200 takes 1 + 2 = 3 bytes, and rcode -1 takes 1 + 10 = 11 bytes,
      // because a negative int32 is sign-extended to a ten-byte varint.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, checkResult_);
      }
      // The kept unknown bytes count at their raw length, matching the writeRawBytes call in
      // writeTo.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Together with writeReplace, this lets the message go through Java serialization by handing
     * that work to the base class's replacement object.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each static parse overload hands its input to PARSER and throws
     * InvalidProtocolBufferException when the bytes are malformed. An empty input yields a message
     * with both presence bits clear.
     */
    public static ResponseVERCheckDualElements parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERCheckDualElements parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERCheckDualElements parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERCheckDualElements parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERCheckDualElements parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERCheckDualElements parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * written one after another on a single stream and read back one by one.
     */
    public static ResponseVERCheckDualElements parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERCheckDualElements parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the given stream until a 0 tag or the end of input, so the caller decides where
     * the message ends.
     */
    public static ResponseVERCheckDualElements parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERCheckDualElements parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty builder whose presence bits are all clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields the prototype has, plus its unknown bytes, into a fresh builder. The
     * prototype itself is not changed.
     */
    public static Builder newBuilder(ResponseVERCheckDualElements prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a new builder seeded from this message. Changes made through that builder produce
     * new messages and never alter this one.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of the message. It keeps its own bitField0_ and field copies, which
     * buildPartial transfers into a new message, so one builder can produce several independent
     * messages.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERCheckDualElements, Builder>
        implements LiZhiVerify.ResponseVERCheckDualElementsOrBuilder {
      // Construct using LiZhiVerify.ResponseVERCheckDualElements.newBuilder()
      private Builder() {
        // The hook is empty because this message has no nested message fields that would need
        // builders of their own.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns the builder to its empty state. The base class's state is reset first, then each
       * value goes back to 0 and its presence bit is cleared.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        checkResult_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Snapshots the current state with buildPartial and merges it into a new builder, so the
       * copy carries the same presence bits and values and later edits do not reach the original.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERCheckDualElements getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERCheckDualElements.getDefaultInstance();
      }

      /**
       * Would reject a message that has unset required fields. This type has none and
       * isInitialized always returns true, so build never throws here.
       */
      public LiZhiVerify.ResponseVERCheckDualElements build() {
        LiZhiVerify.ResponseVERCheckDualElements result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied whether or not their bits are set, while presence bits are carried over
       * one by one into to_bitField0_. An unset field therefore arrives as its default value with
       * has false.
       */
      public LiZhiVerify.ResponseVERCheckDualElements buildPartial() {
        LiZhiVerify.ResponseVERCheckDualElements result = new LiZhiVerify.ResponseVERCheckDualElements(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.checkResult_ = checkResult_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Only fields present in other overwrite this builder. For example, a builder with rcode 1
       * merged with a message that has only checkResult 3 ends up with rcode 1 and checkResult 3.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseVERCheckDualElements other) {
        // The default instance has no present fields and no unknown bytes, so merging it would
        // change nothing and is skipped.
        if (other == LiZhiVerify.ResponseVERCheckDualElements.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasCheckResult()) {
          setCheckResult(other.getCheckResult());
        }
        // The builder's existing unknown bytes come first and other's are appended after them, so
        // repeated merges keep every unrecognised field in arrival order.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a temporary message and merges it in, so fields read from the stream overlay
       * what the builder already holds, following the rules of mergeFrom(message).
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiVerify.ResponseVERCheckDualElements parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the partly read message from the exception is kept and the exception
          // is rethrown. The finally block then merges that partial message, so the builder holds
          // every field read before the error.
          parsedMessage = (LiZhiVerify.ResponseVERCheckDualElements) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_ (0x1 for rcode, 0x2 for checkResult), but it
       * belongs to this builder only.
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
       * Setting any value, 0 included, marks the field present, so it will be written on the wire.
       * Returns this so calls can be chained.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000001;
        rcode_ = value;
        
        return this;
      }
      /**
       * After this call hasRcode is false and rcode is 0, so buildPartial produces a message that
       * writes nothing for field 1.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rcode_ = 0;
        
        return this;
      }

      // optional int32 checkResult = 2;
      private int checkResult_ ;
      public boolean hasCheckResult() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getCheckResult() {
        return checkResult_;
      }
      /**
       * Marks checkResult present under bit 0x2 and stores the value. Returns this for chaining.
       */
      public Builder setCheckResult(int value) {
        bitField0_ |= 0x00000002;
        checkResult_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets the value, so field 2 is dropped from any message built later.
       */
      public Builder clearCheckResult() {
        bitField0_ = (bitField0_ & ~0x00000002);
        checkResult_ = 0;
        
        return this;
      }
    }

    static {
      // Runs once when the class loads. The default instance has its fields set by initFields,
      // while bitField0_ stays 0, so every has method on it returns false.
      defaultInstance = new ResponseVERCheckDualElements(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVERCheckVerifyIdentity. Next to two int32 values it offers the
   * string failedReason in two forms: as a decoded String and as its raw UTF-8 ByteString.
   */
  public interface ResponseVERCheckVerifyIdentityOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 successType = 2;
    boolean hasSuccessType();
    int getSuccessType();

    // optional string failedReason = 3;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  /**
   * Carries rcode, successType and the UTF-8 string failedReason as fields 1 to 3. Parsing,
   * building and writing follow the same steps as ResponseVERCheckDualElements, with string
   * handling added.
   */
  public static final class ResponseVERCheckVerifyIdentity extends
      GeneratedMessageLite
      implements ResponseVERCheckVerifyIdentityOrBuilder {
    // Use ResponseVERCheckVerifyIdentity.newBuilder() to construct.
    private ResponseVERCheckVerifyIdentity(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVERCheckVerifyIdentity(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVERCheckVerifyIdentity defaultInstance;
    public static ResponseVERCheckVerifyIdentity getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERCheckVerifyIdentity getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVERCheckVerifyIdentity(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Besides zeroing the ints, this sets failedReason_ to the empty String, so getFailedReason
      // returns "" instead of failing on a null cast when field 3 was never sent.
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
              // Tag 8 is field 1 (varint), stored in rcode_ under bit 0x1.
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            case 16: {
              // Tag 16 is field 2 (varint), stored in successType_ under bit 0x2.
              bitField0_ |= 0x00000002;
              successType_ = input.readInt32();
              break;
            }
            // Tag 26 is field 3 with wire type 2, length-delimited (3 * 8 + 2). The bytes are kept
            // as they arrived, with no UTF-8 check, and decoding waits until getFailedReason is
            // called.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              failedReason_ = bs;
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
    public static Parser<ResponseVERCheckVerifyIdentity> PARSER =
        new AbstractParser<ResponseVERCheckVerifyIdentity>() {
      public ResponseVERCheckVerifyIdentity parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERCheckVerifyIdentity(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVERCheckVerifyIdentity> getParserForType() {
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

    // optional int32 successType = 2;
    public static final int SUCCESSTYPE_FIELD_NUMBER = 2;
    private int successType_;
    public boolean hasSuccessType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getSuccessType() {
      return successType_;
    }

    // optional string failedReason = 3;
    public static final int FAILEDREASON_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, and the two getters below
     * replace one form with the other as they are used.
     */
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * A ByteString is decoded on every call, but the String is cached only when the bytes are
     * valid UTF-8. With invalid bytes the original ByteString stays in place, so writeTo re-sends
     * exactly the bytes that were received.
     */
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String as UTF-8 and keeps the ByteString, so writeTo and getSerializedSize,
     * which both call this, encode the string only once.
     */
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      successType_ = 0;
      // The empty String is the default, so a message missing field 3 returns "" from
      // getFailedReason and an empty ByteString from getFailedReasonBytes.
      failedReason_ = "";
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
        output.writeInt32(2, successType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes the bytes form, which may first convert a String set through the builder. The
        // field is written with a length prefix and no further encoding.
        output.writeBytes(3, getFailedReasonBytes());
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
          .computeInt32Size(2, successType_);
      }
      // The size of a string field is its tag plus a length varint plus its UTF-8 bytes. For
      // example, "ok" costs 1 + 1 + 2 = 4 bytes, and "é" costs 1 + 1 + 2 = 4, because é takes two
      // bytes in UTF-8.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getFailedReasonBytes());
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

    public static ResponseVERCheckVerifyIdentity parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVERCheckVerifyIdentity parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERCheckVerifyIdentity parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERCheckVerifyIdentity parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVERCheckVerifyIdentity prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERCheckVerifyIdentity, Builder>
        implements LiZhiVerify.ResponseVERCheckVerifyIdentityOrBuilder {
      // Construct using LiZhiVerify.ResponseVERCheckVerifyIdentity.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the string to "" in addition to the two ints, and clears all three presence bits
       * 0x1, 0x2 and 0x4.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        successType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERCheckVerifyIdentity getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERCheckVerifyIdentity.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVERCheckVerifyIdentity build() {
        LiZhiVerify.ResponseVERCheckVerifyIdentity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiVerify.ResponseVERCheckVerifyIdentity buildPartial() {
        LiZhiVerify.ResponseVERCheckVerifyIdentity result = new LiZhiVerify.ResponseVERCheckVerifyIdentity(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.successType_ = successType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // Hands the String or ByteString reference over without copying it. Both types are
        // immutable, so the builder and the message can share it.
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiVerify.ResponseVERCheckVerifyIdentity other) {
        if (other == LiZhiVerify.ResponseVERCheckVerifyIdentity.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasSuccessType()) {
          setSuccessType(other.getSuccessType());
        }
        // Copies the other message's stored form directly, without converting between String and
        // ByteString, and marks field 3 present under bit 0x4.
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000004;
          failedReason_ = other.failedReason_;
          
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
        LiZhiVerify.ResponseVERCheckVerifyIdentity parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVERCheckVerifyIdentity) e.getUnfinishedMessage();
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

      // optional int32 successType = 2;
      private int successType_ ;
      public boolean hasSuccessType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getSuccessType() {
        return successType_;
      }
      public Builder setSuccessType(int value) {
        bitField0_ |= 0x00000002;
        successType_ = value;
        
        return this;
      }
      public Builder clearSuccessType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        successType_ = 0;
        
        return this;
      }

      // optional string failedReason = 3;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Same lazy decoding as the message getter: the decoded String replaces the bytes only when
       * they are valid UTF-8.
       */
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException. An empty String is accepted and still marks the
       * field present, so it is written as tag plus zero length, which is 2 bytes.
       */
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
      /**
       * Resets to the default instance's value, which initFields set to "", and clears bit 0x4.
       */
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000004);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      /**
       * Stores the bytes exactly as given without checking UTF-8. If they are invalid,
       * getFailedReason later decodes them on every call and never caches a String.
       */
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      // Builds the shared default instance with all presence bits clear and failedReason set to
      // "".
      defaultInstance = new ResponseVERCheckVerifyIdentity(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVERBusinessProperty: one int32 and two strings, name and
   * minorContract, each with String and ByteString accessors.
   */
  public interface ResponseVERBusinessPropertyOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string name = 2;
    boolean hasName();
    String getName();
    ByteString getNameBytes();

    // optional string minorContract = 3;
    boolean hasMinorContract();
    String getMinorContract();
    ByteString getMinorContractBytes();
  }
  /**
   * Carries rcode and the strings name and minorContract as fields 1 to 3. The two strings follow
   * the same lazy String/ByteString scheme as failedReason in ResponseVERCheckVerifyIdentity.
   */
  public static final class ResponseVERBusinessProperty extends
      GeneratedMessageLite
      implements ResponseVERBusinessPropertyOrBuilder {
    // Use ResponseVERBusinessProperty.newBuilder() to construct.
    private ResponseVERBusinessProperty(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVERBusinessProperty(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVERBusinessProperty defaultInstance;
    public static ResponseVERBusinessProperty getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERBusinessProperty getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVERBusinessProperty(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Both strings start as "", so their getters never see null on a parsed message that lacks
      // them.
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
            // Tag 18 is field 2, length-delimited (2 * 8 + 2). The raw bytes become name_ under
            // bit 0x2.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              name_ = bs;
              break;
            }
            // Tag 26 is field 3, length-delimited. The raw bytes become minorContract_ under bit
            // 0x4.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              minorContract_ = bs;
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
    public static Parser<ResponseVERBusinessProperty> PARSER =
        new AbstractParser<ResponseVERBusinessProperty>() {
      public ResponseVERBusinessProperty parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERBusinessProperty(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVERBusinessProperty> getParserForType() {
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

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, depending on which getter last converted it.
     */
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes stored bytes, and caches the decoded String only when the bytes are valid UTF-8, so
     * invalid input keeps its original bytes for writing.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and keeps the resulting ByteString for later writes and size
     * computations.
     */
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string minorContract = 3;
    public static final int MINORCONTRACT_FIELD_NUMBER = 3;
    /**
     * Works like name_, but under presence bit 0x4 for field 3.
     */
    private Object minorContract_;
    public boolean hasMinorContract() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same decode-and-cache rule as getName, applied to minorContract_.
     */
    public String getMinorContract() {
      Object ref = minorContract_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          minorContract_ = s;
        }
        return s;
      }
    }
    /**
     * Same encode-and-cache rule as getNameBytes, applied to minorContract_.
     */
    public ByteString
        getMinorContractBytes() {
      Object ref = minorContract_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        minorContract_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      name_ = "";
      minorContract_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in the order 1, 2, 3 and then the unknown bytes. Absent strings are
     * skipped entirely, not written as empty.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMinorContractBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, rcode 0 present, name "abc" and no minorContract gives (1 + 1) + (1 + 1 + 3) =
     * 7 bytes.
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
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getMinorContractBytes());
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

    public static ResponseVERBusinessProperty parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERBusinessProperty parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERBusinessProperty parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERBusinessProperty parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERBusinessProperty parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERBusinessProperty parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVERBusinessProperty parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERBusinessProperty parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVERBusinessProperty parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERBusinessProperty parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVERBusinessProperty prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERBusinessProperty, Builder>
        implements LiZhiVerify.ResponseVERBusinessPropertyOrBuilder {
      // Construct using LiZhiVerify.ResponseVERBusinessProperty.newBuilder()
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
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        minorContract_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERBusinessProperty getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERBusinessProperty.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVERBusinessProperty build() {
        LiZhiVerify.ResponseVERBusinessProperty result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiVerify.ResponseVERBusinessProperty buildPartial() {
        // Both string references move into the new message as they are, together with the presence
        // bits that were set.
        LiZhiVerify.ResponseVERBusinessProperty result = new LiZhiVerify.ResponseVERBusinessProperty(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.minorContract_ = minorContract_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each string present in other replaces this builder's value by sharing the reference.
       * Absent strings leave the builder's values alone.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseVERBusinessProperty other) {
        if (other == LiZhiVerify.ResponseVERBusinessProperty.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          
        }
        if (other.hasMinorContract()) {
          bitField0_ |= 0x00000004;
          minorContract_ = other.minorContract_;
          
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
        LiZhiVerify.ResponseVERBusinessProperty parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVERBusinessProperty) e.getUnfinishedMessage();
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

      // optional string name = 2;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null. Any other String, "" included, marks name present under bit 0x2.
       */
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }
      /**
       * Restores "" from the default instance and clears bit 0x2, so name is left out of built
       * messages.
       */
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        
        return this;
      }
      /**
       * Stores the bytes unchecked. A later getName decodes them and caches the String only if
       * they are valid UTF-8.
       */
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }

      // optional string minorContract = 3;
      private Object minorContract_ = "";
      public boolean hasMinorContract() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getMinorContract() {
        Object ref = minorContract_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            minorContract_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMinorContractBytes() {
        Object ref = minorContract_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          minorContract_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks minorContract present under bit 0x4.
       */
      public Builder setMinorContract(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        minorContract_ = value;
        
        return this;
      }
      /**
       * Restores "" and clears bit 0x4.
       */
      public Builder clearMinorContract() {
        bitField0_ = (bitField0_ & ~0x00000004);
        minorContract_ = getDefaultInstance().getMinorContract();
        
        return this;
      }
      /**
       * Stores raw bytes for field 3 without UTF-8 validation.
       */
      public Builder setMinorContractBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        minorContract_ = value;
        
        return this;
      }
    }

    static {
      // Default instance: rcode 0, both strings "", every has method false.
      defaultInstance = new ResponseVERBusinessProperty(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVERBusinessVerified: rcode, verifyResult and the string
   * failedReason.
   */
  public interface ResponseVERBusinessVerifiedOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 verifyResult = 2;
    boolean hasVerifyResult();
    int getVerifyResult();

    // optional string failedReason = 3;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  /**
   * Carries rcode, verifyResult and failedReason as fields 1 to 3. Its wire layout matches
   * ResponseVERCheckVerifyIdentity, with verifyResult in the place of successType.
   */
  public static final class ResponseVERBusinessVerified extends
      GeneratedMessageLite
      implements ResponseVERBusinessVerifiedOrBuilder {
    // Use ResponseVERBusinessVerified.newBuilder() to construct.
    private ResponseVERBusinessVerified(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVERBusinessVerified(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVERBusinessVerified defaultInstance;
    public static ResponseVERBusinessVerified getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERBusinessVerified getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVERBusinessVerified(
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
            // Tag 8 is field 1 (varint), read into rcode_.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 (varint), read into verifyResult_ under bit 0x2.
            case 16: {
              bitField0_ |= 0x00000002;
              verifyResult_ = input.readInt32();
              break;
            }
            // Tag 26 is field 3, length-delimited. The bytes are kept undecoded until failedReason
            // is read.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              failedReason_ = bs;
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
    public static Parser<ResponseVERBusinessVerified> PARSER =
        new AbstractParser<ResponseVERBusinessVerified>() {
      public ResponseVERBusinessVerified parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERBusinessVerified(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVERBusinessVerified> getParserForType() {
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

    // optional int32 verifyResult = 2;
    public static final int VERIFYRESULT_FIELD_NUMBER = 2;
    private int verifyResult_;
    public boolean hasVerifyResult() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getVerifyResult() {
      return verifyResult_;
    }

    // optional string failedReason = 3;
    public static final int FAILEDREASON_FIELD_NUMBER = 3;
    /**
     * Holds a String or a ByteString, and the getters switch it between the two forms.
     */
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes bytes and caches the String only when they are valid UTF-8, so invalid bytes are
     * preserved for writing.
     */
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a cached String to UTF-8 bytes once and keeps them, so writing and sizing share a
     * single encoding.
     */
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      verifyResult_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields among 1, 2 and 3 in order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, verifyResult_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, rcode 1, verifyResult 1 and failedReason "no" give 2 + 2 + (1 + 1 + 2) = 8
     * bytes.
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
          .computeInt32Size(2, verifyResult_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getFailedReasonBytes());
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

    public static ResponseVERBusinessVerified parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERBusinessVerified parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERBusinessVerified parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERBusinessVerified parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERBusinessVerified parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERBusinessVerified parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVERBusinessVerified parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERBusinessVerified parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVERBusinessVerified parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERBusinessVerified parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVERBusinessVerified prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERBusinessVerified, Builder>
        implements LiZhiVerify.ResponseVERBusinessVerifiedOrBuilder {
      // Construct using LiZhiVerify.ResponseVERBusinessVerified.newBuilder()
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
        verifyResult_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERBusinessVerified getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERBusinessVerified.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVERBusinessVerified build() {
        LiZhiVerify.ResponseVERBusinessVerified result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all three values and only the presence bits that are set. failedReason is shared by
       * reference.
       */
      public LiZhiVerify.ResponseVERBusinessVerified buildPartial() {
        LiZhiVerify.ResponseVERBusinessVerified result = new LiZhiVerify.ResponseVERBusinessVerified(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.verifyResult_ = verifyResult_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Ints present in other go through their setters, which set the bits. failedReason is copied
       * in its stored form under bit 0x4.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseVERBusinessVerified other) {
        if (other == LiZhiVerify.ResponseVERBusinessVerified.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasVerifyResult()) {
          setVerifyResult(other.getVerifyResult());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000004;
          failedReason_ = other.failedReason_;
          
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
        LiZhiVerify.ResponseVERBusinessVerified parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVERBusinessVerified) e.getUnfinishedMessage();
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

      // optional int32 verifyResult = 2;
      private int verifyResult_ ;
      public boolean hasVerifyResult() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getVerifyResult() {
        return verifyResult_;
      }
      public Builder setVerifyResult(int value) {
        bitField0_ |= 0x00000002;
        verifyResult_ = value;
        
        return this;
      }
      public Builder clearVerifyResult() {
        bitField0_ = (bitField0_ & ~0x00000002);
        verifyResult_ = 0;
        
        return this;
      }

      // optional string failedReason = 3;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null. "" still counts as present.
       */
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
      /**
       * Restores "" from the default instance and clears bit 0x4.
       */
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000004);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      /**
       * Stores the bytes without any UTF-8 check.
       */
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with all three presence bits clear.
      defaultInstance = new ResponseVERBusinessVerified(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVEREndUpload. It adds a 64-bit recordId and a nested
   * LZModelsPtlbuf.Prompt message.
   */
  public interface ResponseVEREndUploadOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int64 recordId = 2;
    boolean hasRecordId();
    long getRecordId();

    // optional .Prompt prompt = 3;
    boolean hasPrompt();
    LZModelsPtlbuf.Prompt getPrompt();
  }
  /**
   * Carries rcode, the int64 recordId and a nested Prompt as fields 1 to 3. It is the only message
   * here with a nested message field, so its parse, merge and size logic handle that field as
   * well.
   */
  public static final class ResponseVEREndUpload extends
      GeneratedMessageLite
      implements ResponseVEREndUploadOrBuilder {
    // Use ResponseVEREndUpload.newBuilder() to construct.
    private ResponseVEREndUpload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVEREndUpload(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVEREndUpload defaultInstance;
    public static ResponseVEREndUpload getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVEREndUpload getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVEREndUpload(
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
            case 16: {
              bitField0_ |= 0x00000002;
              // Tag 16 is field 2 (varint), read as a 64-bit value into recordId_ under bit 0x2.
              recordId_ = input.readInt64();
              break;
            }
            // Tag 26 is field 3, a length-delimited nested Prompt. If an earlier Prompt was
            // already read, a builder is taken from it first, so repeated occurrences combine
            // field by field instead of replacing each other.
            case 26: {
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = prompt_.toBuilder();
              }
              // Reads the length prefix and parses exactly that many bytes with Prompt's own
              // PARSER, passing on the same extension registry.
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Merges the newly read Prompt over the earlier one and stores the combined result
                // in prompt_.
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              // The bit is set only after the nested read returns, so a failure inside readMessage
              // leaves hasPrompt as it was for the unfinished message.
              bitField0_ |= 0x00000004;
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
    public static Parser<ResponseVEREndUpload> PARSER =
        new AbstractParser<ResponseVEREndUpload>() {
      public ResponseVEREndUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVEREndUpload(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVEREndUpload> getParserForType() {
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

    // optional int64 recordId = 2;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private long recordId_;
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getRecordId() {
      return recordId_;
    }

    // optional .Prompt prompt = 3;
    public static final int PROMPT_FIELD_NUMBER = 3;
    /**
     * Starts as the Prompt default instance, not null, through initFields or the builder's
     * initializer.
     */
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns the Prompt default instance when field 3 was absent. Call hasPrompt to tell a
     * missing Prompt from a present but empty one.
     */
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    private void initFields() {
      rcode_ = 0;
      recordId_ = 0L;
      // The nested field starts as Prompt's default instance, the same value that clearPrompt
      // restores in the builder.
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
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
      // computeMessageSize asks prompt_ for its own size, so this call caches the nested size
      // before writeMessage needs it for the length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // recordId is written as a plain 64-bit varint.
        output.writeInt64(2, recordId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes the tag, the nested message's size as a varint and then the nested bytes.
        output.writeMessage(3, prompt_);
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
      // For example, recordId 300 costs 1 + 2 = 3 bytes, while a negative recordId costs 1 + 10 =
      // 11.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, recordId_);
      }
      // For example, a Prompt whose own size is 5 costs 1 tag byte + 1 length byte + 5 = 7 bytes.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, prompt_);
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

    public static ResponseVEREndUpload parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVEREndUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVEREndUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVEREndUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVEREndUpload parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVEREndUpload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVEREndUpload parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVEREndUpload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVEREndUpload parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVEREndUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVEREndUpload prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVEREndUpload, Builder>
        implements LiZhiVerify.ResponseVEREndUploadOrBuilder {
      // Construct using LiZhiVerify.ResponseVEREndUpload.newBuilder()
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
        recordId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVEREndUpload getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVEREndUpload.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVEREndUpload build() {
        LiZhiVerify.ResponseVEREndUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LiZhiVerify.ResponseVEREndUpload buildPartial() {
        LiZhiVerify.ResponseVEREndUpload result = new LiZhiVerify.ResponseVEREndUpload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recordId_ = recordId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // The Prompt reference is shared with the new message, not copied.
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(LiZhiVerify.ResponseVEREndUpload other) {
        if (other == LiZhiVerify.ResponseVEREndUpload.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasRecordId()) {
          setRecordId(other.getRecordId());
        }
        // Goes through mergePrompt, so a Prompt already in the builder is combined with other's
        // instead of replaced.
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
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
        LiZhiVerify.ResponseVEREndUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVEREndUpload) e.getUnfinishedMessage();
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

      // optional int64 recordId = 2;
      private long recordId_ ;
      public boolean hasRecordId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getRecordId() {
        return recordId_;
      }
      /**
       * Marks recordId present under bit 0x2. 0L counts as present too.
       */
      public Builder setRecordId(long value) {
        bitField0_ |= 0x00000002;
        recordId_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets recordId to 0L.
       */
      public Builder clearRecordId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recordId_ = 0L;
        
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
      /**
       * Rejects null and replaces any earlier Prompt outright, marking field 3 present.
       */
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Builds the given Prompt builder immediately, so later changes to that builder do not reach
       * this one.
       */
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Combines field by field only when a Prompt is already present and is not the default
       * instance, otherwise it takes value as it is. For example, a builder without a Prompt just
       * stores value, and a second call then merges into it.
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
      /**
       * Restores the Prompt default instance and clears bit 0x4, so field 3 is left out of built
       * messages.
       */
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Default instance: rcode 0, recordId 0L, the Prompt default instance, and no presence bits
      // set.
      defaultInstance = new ResponseVEREndUpload(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVERMyVerifyState: three int32 values and the string
   * failedReason.
   */
  public interface ResponseVERMyVerifyStateOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int32 state = 2;
    boolean hasState();
    int getState();

    // optional int32 verifyType = 3;
    boolean hasVerifyType();
    int getVerifyType();

    // optional string failedReason = 4;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  /**
   * Carries rcode, state, verifyType and failedReason as fields 1 to 4, with presence bits 0x1,
   * 0x2, 0x4 and 0x8.
   */
  public static final class ResponseVERMyVerifyState extends
      GeneratedMessageLite
      implements ResponseVERMyVerifyStateOrBuilder {
    // Use ResponseVERMyVerifyState.newBuilder() to construct.
    private ResponseVERMyVerifyState(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVERMyVerifyState(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVERMyVerifyState defaultInstance;
    public static ResponseVERMyVerifyState getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERMyVerifyState getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVERMyVerifyState(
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
            // Tag 8 is field 1 (varint), read into rcode_.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 (varint), read into state_.
            case 16: {
              bitField0_ |= 0x00000002;
              state_ = input.readInt32();
              break;
            }
            // Tag 24 is field 3 as a varint (3 * 8 + 0), read into verifyType_ under bit 0x4.
            case 24: {
              bitField0_ |= 0x00000004;
              verifyType_ = input.readInt32();
              break;
            }
            // Tag 34 is field 4, length-delimited (4 * 8 + 2). The bytes go undecoded into
            // failedReason_ under bit 0x8.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              failedReason_ = bs;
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
    public static Parser<ResponseVERMyVerifyState> PARSER =
        new AbstractParser<ResponseVERMyVerifyState>() {
      public ResponseVERMyVerifyState parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERMyVerifyState(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVERMyVerifyState> getParserForType() {
      return PARSER;
    }

    /**
     * Bit layout: 0x1 rcode, 0x2 state, 0x4 verifyType and 0x8 failedReason.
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

    // optional int32 state = 2;
    public static final int STATE_FIELD_NUMBER = 2;
    private int state_;
    public boolean hasState() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getState() {
      return state_;
    }

    // optional int32 verifyType = 3;
    public static final int VERIFYTYPE_FIELD_NUMBER = 3;
    private int verifyType_;
    public boolean hasVerifyType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVerifyType() {
      return verifyType_;
    }

    // optional string failedReason = 4;
    public static final int FAILEDREASON_FIELD_NUMBER = 4;
    /**
     * String or ByteString, converted lazily by the two getters below.
     */
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes stored bytes, and caches the String only for valid UTF-8.
     */
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the ByteString for writing and sizing.
     */
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      state_ = 0;
      verifyType_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields among 1 to 4 in order, followed by the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, state_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, verifyType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, rcode 0, state 2 and verifyType 1 with no failedReason give 2 + 2 + 2 = 6
     * bytes.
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
          .computeInt32Size(2, state_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, verifyType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getFailedReasonBytes());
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

    public static ResponseVERMyVerifyState parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERMyVerifyState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERMyVerifyState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERMyVerifyState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERMyVerifyState parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERMyVerifyState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVERMyVerifyState parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERMyVerifyState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVERMyVerifyState parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERMyVerifyState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVERMyVerifyState prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERMyVerifyState, Builder>
        implements LiZhiVerify.ResponseVERMyVerifyStateOrBuilder {
      // Construct using LiZhiVerify.ResponseVERMyVerifyState.newBuilder()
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
        state_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        verifyType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERMyVerifyState getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERMyVerifyState.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVERMyVerifyState build() {
        LiZhiVerify.ResponseVERMyVerifyState result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all four values and carries each set bit, 0x1 to 0x8, into the new message.
       */
      public LiZhiVerify.ResponseVERMyVerifyState buildPartial() {
        LiZhiVerify.ResponseVERMyVerifyState result = new LiZhiVerify.ResponseVERMyVerifyState(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.state_ = state_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.verifyType_ = verifyType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * The three ints go through their setters, while failedReason is copied in its stored form
       * under bit 0x8.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseVERMyVerifyState other) {
        if (other == LiZhiVerify.ResponseVERMyVerifyState.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasState()) {
          setState(other.getState());
        }
        if (other.hasVerifyType()) {
          setVerifyType(other.getVerifyType());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000008;
          failedReason_ = other.failedReason_;
          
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
        LiZhiVerify.ResponseVERMyVerifyState parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVERMyVerifyState) e.getUnfinishedMessage();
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

      // optional int32 state = 2;
      private int state_ ;
      public boolean hasState() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getState() {
        return state_;
      }
      /**
       * Marks state present under bit 0x2.
       */
      public Builder setState(int value) {
        bitField0_ |= 0x00000002;
        state_ = value;
        
        return this;
      }
      public Builder clearState() {
        bitField0_ = (bitField0_ & ~0x00000002);
        state_ = 0;
        
        return this;
      }

      // optional int32 verifyType = 3;
      private int verifyType_ ;
      public boolean hasVerifyType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getVerifyType() {
        return verifyType_;
      }
      /**
       * Marks verifyType present under bit 0x4.
       */
      public Builder setVerifyType(int value) {
        bitField0_ |= 0x00000004;
        verifyType_ = value;
        
        return this;
      }
      public Builder clearVerifyType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        verifyType_ = 0;
        
        return this;
      }

      // optional string failedReason = 4;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks failedReason present under bit 0x8.
       */
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        failedReason_ = value;
        
        return this;
      }
      /**
       * Restores "" and clears bit 0x8.
       */
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000008);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      /**
       * Stores raw bytes for field 4 without UTF-8 validation.
       */
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      // Default instance with all four presence bits clear.
      defaultInstance = new ResponseVERMyVerifyState(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVERStartUpload: rcode and a 64-bit recordId.
   */
  public interface ResponseVERStartUploadOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional int64 recordId = 2;
    boolean hasRecordId();
    long getRecordId();
  }
  /**
   * Carries rcode and recordId as fields 1 and 2. It has the same shape as the first two fields of
   * ResponseVEREndUpload, but no Prompt.
   */
  public static final class ResponseVERStartUpload extends
      GeneratedMessageLite
      implements ResponseVERStartUploadOrBuilder {
    // Use ResponseVERStartUpload.newBuilder() to construct.
    private ResponseVERStartUpload(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVERStartUpload(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVERStartUpload defaultInstance;
    public static ResponseVERStartUpload getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERStartUpload getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVERStartUpload(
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
            // Tag 8 is field 1 (varint), read into rcode_.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 (varint), read in full 64-bit range into recordId_.
            case 16: {
              bitField0_ |= 0x00000002;
              recordId_ = input.readInt64();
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
    public static Parser<ResponseVERStartUpload> PARSER =
        new AbstractParser<ResponseVERStartUpload>() {
      public ResponseVERStartUpload parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERStartUpload(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVERStartUpload> getParserForType() {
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

    // optional int64 recordId = 2;
    public static final int RECORDID_FIELD_NUMBER = 2;
    private long recordId_;
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns 0L when recordId was absent. Check hasRecordId to tell that from an explicit 0.
     */
    public long getRecordId() {
      return recordId_;
    }

    private void initFields() {
      rcode_ = 0;
      recordId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes rcode and then recordId when present, followed by the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, recordId_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, rcode 0 and recordId 300 give 2 + 3 = 5 bytes.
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
          .computeInt64Size(2, recordId_);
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

    public static ResponseVERStartUpload parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERStartUpload parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERStartUpload parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERStartUpload parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERStartUpload parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERStartUpload parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVERStartUpload parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERStartUpload parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVERStartUpload parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERStartUpload parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVERStartUpload prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERStartUpload, Builder>
        implements LiZhiVerify.ResponseVERStartUploadOrBuilder {
      // Construct using LiZhiVerify.ResponseVERStartUpload.newBuilder()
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
        recordId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERStartUpload getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERStartUpload.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVERStartUpload build() {
        LiZhiVerify.ResponseVERStartUpload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and the two presence bits that apply.
       */
      public LiZhiVerify.ResponseVERStartUpload buildPartial() {
        LiZhiVerify.ResponseVERStartUpload result = new LiZhiVerify.ResponseVERStartUpload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.recordId_ = recordId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Fields present in other replace this builder's values through the setters.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseVERStartUpload other) {
        if (other == LiZhiVerify.ResponseVERStartUpload.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasRecordId()) {
          setRecordId(other.getRecordId());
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
        LiZhiVerify.ResponseVERStartUpload parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVERStartUpload) e.getUnfinishedMessage();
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

      // optional int64 recordId = 2;
      private long recordId_ ;
      public boolean hasRecordId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getRecordId() {
        return recordId_;
      }
      /**
       * Marks recordId present under bit 0x2.
       */
      public Builder setRecordId(long value) {
        bitField0_ |= 0x00000002;
        recordId_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets recordId to 0L.
       */
      public Builder clearRecordId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        recordId_ = 0L;
        
        return this;
      }
    }

    static {
      // Default instance: both values zero and both presence bits clear.
      defaultInstance = new ResponseVERStartUpload(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseVERUploadImage, which holds only rcode.
   */
  public interface ResponseVERUploadImageOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();
  }
  /**
   * Carries a single int32, rcode, as field 1. Every other field in its input ends up in
   * unknownFields.
   */
  public static final class ResponseVERUploadImage extends
      GeneratedMessageLite
      implements ResponseVERUploadImageOrBuilder {
    // Use ResponseVERUploadImage.newBuilder() to construct.
    private ResponseVERUploadImage(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseVERUploadImage(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseVERUploadImage defaultInstance;
    public static ResponseVERUploadImage getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseVERUploadImage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseVERUploadImage(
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
            // Tag 8 is the only tag recognised here. Any other tag goes to the default branch and
            // is kept as unknown bytes.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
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
    public static Parser<ResponseVERUploadImage> PARSER =
        new AbstractParser<ResponseVERUploadImage>() {
      public ResponseVERUploadImage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseVERUploadImage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseVERUploadImage> getParserForType() {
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
     * Writes rcode when present, then the unknown bytes.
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
     * An empty message costs 0 bytes, and parsing empty input returns a message with hasRcode
     * false. rcode 7 alone gives 2 bytes.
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

    public static ResponseVERUploadImage parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERUploadImage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERUploadImage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseVERUploadImage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseVERUploadImage parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERUploadImage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseVERUploadImage parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseVERUploadImage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseVERUploadImage parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseVERUploadImage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseVERUploadImage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseVERUploadImage, Builder>
        implements LiZhiVerify.ResponseVERUploadImageOrBuilder {
      // Construct using LiZhiVerify.ResponseVERUploadImage.newBuilder()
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
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseVERUploadImage getDefaultInstanceForType() {
        return LiZhiVerify.ResponseVERUploadImage.getDefaultInstance();
      }

      public LiZhiVerify.ResponseVERUploadImage build() {
        LiZhiVerify.ResponseVERUploadImage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies rcode and carries bit 0x1 only if it was set.
       */
      public LiZhiVerify.ResponseVERUploadImage buildPartial() {
        LiZhiVerify.ResponseVERUploadImage result = new LiZhiVerify.ResponseVERUploadImage(this);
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
       * Copies rcode only when other has it, then appends other's unknown bytes.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseVERUploadImage other) {
        if (other == LiZhiVerify.ResponseVERUploadImage.getDefaultInstance()) return this;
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

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LiZhiVerify.ResponseVERUploadImage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseVERUploadImage) e.getUnfinishedMessage();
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
       * Marks rcode present, 0 included, and returns this.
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
      // Default instance with rcode 0 and hasRcode false.
      defaultInstance = new ResponseVERUploadImage(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseZhiMaParameter: rcode and four strings, bizNO, merchantID,
   * lzapURL and serverCookie, each readable as a String or as raw bytes.
   */
  public interface ResponseZhiMaParameterOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string bizNO = 2;
    boolean hasBizNO();
    String getBizNO();
    ByteString getBizNOBytes();

    // optional string merchantID = 3;
    boolean hasMerchantID();
    String getMerchantID();
    ByteString getMerchantIDBytes();

    // optional string lzapURL = 4;
    boolean hasLzapURL();
    String getLzapURL();
    ByteString getLzapURLBytes();

    // optional string serverCookie = 5;
    boolean hasServerCookie();
    String getServerCookie();
    ByteString getServerCookieBytes();
  }
  /**
   * Carries rcode plus four UTF-8 strings as fields 1 to 5, with presence bits 0x1 to 0x10. Every
   * string follows the same lazy String/ByteString scheme.
   */
  public static final class ResponseZhiMaParameter extends
      GeneratedMessageLite
      implements ResponseZhiMaParameterOrBuilder {
    // Use ResponseZhiMaParameter.newBuilder() to construct.
    private ResponseZhiMaParameter(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseZhiMaParameter(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseZhiMaParameter defaultInstance;
    public static ResponseZhiMaParameter getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseZhiMaParameter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseZhiMaParameter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // All four strings start as "", so a response missing any of them returns "" rather than
      // null.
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
            // Tag 18 is field 2, length-delimited, kept as raw bytes in bizNO_ under bit 0x2.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              bizNO_ = bs;
              break;
            }
            // Tag 26 is field 3, kept as raw bytes in merchantID_ under bit 0x4.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              merchantID_ = bs;
              break;
            }
            // Tag 34 is field 4, kept as raw bytes in lzapURL_ under bit 0x8.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              lzapURL_ = bs;
              break;
            }
            // Tag 42 is field 5, length-delimited (5 * 8 + 2), kept as raw bytes in serverCookie_
            // under bit 0x10.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              serverCookie_ = bs;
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
    public static Parser<ResponseZhiMaParameter> PARSER =
        new AbstractParser<ResponseZhiMaParameter>() {
      public ResponseZhiMaParameter parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseZhiMaParameter(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseZhiMaParameter> getParserForType() {
      return PARSER;
    }

    /**
     * Bit layout: 0x1 rcode, 0x2 bizNO, 0x4 merchantID, 0x8 lzapURL and 0x10 serverCookie.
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

    // optional string bizNO = 2;
    public static final int BIZNO_FIELD_NUMBER = 2;
    private Object bizNO_;
    public boolean hasBizNO() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes stored bytes, and caches the String only for valid UTF-8.
     */
    public String getBizNO() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bizNO_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and keeps the ByteString so writeTo and getSerializedSize reuse it.
     */
    public ByteString
        getBizNOBytes() {
      Object ref = bizNO_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bizNO_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string merchantID = 3;
    public static final int MERCHANTID_FIELD_NUMBER = 3;
    private Object merchantID_;
    public boolean hasMerchantID() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same decode-and-cache rule as getBizNO, for field 3.
     */
    public String getMerchantID() {
      Object ref = merchantID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          merchantID_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMerchantIDBytes() {
      Object ref = merchantID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        merchantID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string lzapURL = 4;
    public static final int LZAPURL_FIELD_NUMBER = 4;
    private Object lzapURL_;
    public boolean hasLzapURL() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Same decode-and-cache rule, for field 4.
     */
    public String getLzapURL() {
      Object ref = lzapURL_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lzapURL_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLzapURLBytes() {
      Object ref = lzapURL_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lzapURL_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string serverCookie = 5;
    public static final int SERVERCOOKIE_FIELD_NUMBER = 5;
    private Object serverCookie_;
    public boolean hasServerCookie() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Same decode-and-cache rule, for field 5.
     */
    public String getServerCookie() {
      Object ref = serverCookie_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          serverCookie_ = s;
        }
        return s;
      }
    }
    public ByteString
        getServerCookieBytes() {
      Object ref = serverCookie_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        serverCookie_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      bizNO_ = "";
      merchantID_ = "";
      lzapURL_ = "";
      serverCookie_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields among 1 to 5 in order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getBizNOBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getLzapURLBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getServerCookieBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * A string's length prefix grows with its size. For example, bizNO "A1" costs 1 + 1 + 2 = 4
     * bytes, while a 200-byte lzapURL costs 1 + 2 + 200 = 203, because 200 needs a two-byte
     * varint.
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
          .computeBytesSize(2, getBizNOBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getLzapURLBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getServerCookieBytes());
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

    public static ResponseZhiMaParameter parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseZhiMaParameter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseZhiMaParameter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseZhiMaParameter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseZhiMaParameter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseZhiMaParameter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseZhiMaParameter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseZhiMaParameter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseZhiMaParameter parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseZhiMaParameter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseZhiMaParameter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseZhiMaParameter, Builder>
        implements LiZhiVerify.ResponseZhiMaParameterOrBuilder {
      // Construct using LiZhiVerify.ResponseZhiMaParameter.newBuilder()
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
        bizNO_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        merchantID_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        lzapURL_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        serverCookie_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseZhiMaParameter getDefaultInstanceForType() {
        return LiZhiVerify.ResponseZhiMaParameter.getDefaultInstance();
      }

      public LiZhiVerify.ResponseZhiMaParameter build() {
        LiZhiVerify.ResponseZhiMaParameter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all five values and carries each of the bits 0x1 to 0x10 that is set. The strings
       * are shared by reference.
       */
      public LiZhiVerify.ResponseZhiMaParameter buildPartial() {
        LiZhiVerify.ResponseZhiMaParameter result = new LiZhiVerify.ResponseZhiMaParameter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.bizNO_ = bizNO_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.merchantID_ = merchantID_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lzapURL_ = lzapURL_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.serverCookie_ = serverCookie_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * rcode goes through setRcode, while each present string is copied in its stored form with
       * its own bit.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseZhiMaParameter other) {
        if (other == LiZhiVerify.ResponseZhiMaParameter.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasBizNO()) {
          bitField0_ |= 0x00000002;
          bizNO_ = other.bizNO_;
          
        }
        if (other.hasMerchantID()) {
          bitField0_ |= 0x00000004;
          merchantID_ = other.merchantID_;
          
        }
        if (other.hasLzapURL()) {
          bitField0_ |= 0x00000008;
          lzapURL_ = other.lzapURL_;
          
        }
        if (other.hasServerCookie()) {
          bitField0_ |= 0x00000010;
          serverCookie_ = other.serverCookie_;
          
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
        LiZhiVerify.ResponseZhiMaParameter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseZhiMaParameter) e.getUnfinishedMessage();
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

      // optional string bizNO = 2;
      private Object bizNO_ = "";
      public boolean hasBizNO() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getBizNO() {
        Object ref = bizNO_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            bizNO_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getBizNOBytes() {
        Object ref = bizNO_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          bizNO_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks bizNO present under bit 0x2.
       */
      public Builder setBizNO(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        bizNO_ = value;
        
        return this;
      }
      /**
       * Restores "" and clears bit 0x2.
       */
      public Builder clearBizNO() {
        bitField0_ = (bitField0_ & ~0x00000002);
        bizNO_ = getDefaultInstance().getBizNO();
        
        return this;
      }
      /**
       * Stores raw bytes for field 2 without UTF-8 checks.
       */
      public Builder setBizNOBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        bizNO_ = value;
        
        return this;
      }

      // optional string merchantID = 3;
      private Object merchantID_ = "";
      public boolean hasMerchantID() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getMerchantID() {
        Object ref = merchantID_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            merchantID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMerchantIDBytes() {
        Object ref = merchantID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          merchantID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks merchantID present under bit 0x4.
       */
      public Builder setMerchantID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        merchantID_ = value;
        
        return this;
      }
      public Builder clearMerchantID() {
        bitField0_ = (bitField0_ & ~0x00000004);
        merchantID_ = getDefaultInstance().getMerchantID();
        
        return this;
      }
      public Builder setMerchantIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        merchantID_ = value;
        
        return this;
      }

      // optional string lzapURL = 4;
      private Object lzapURL_ = "";
      public boolean hasLzapURL() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getLzapURL() {
        Object ref = lzapURL_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            lzapURL_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLzapURLBytes() {
        Object ref = lzapURL_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lzapURL_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks lzapURL present under bit 0x8.
       */
      public Builder setLzapURL(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        lzapURL_ = value;
        
        return this;
      }
      public Builder clearLzapURL() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lzapURL_ = getDefaultInstance().getLzapURL();
        
        return this;
      }
      public Builder setLzapURLBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        lzapURL_ = value;
        
        return this;
      }

      // optional string serverCookie = 5;
      private Object serverCookie_ = "";
      public boolean hasServerCookie() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getServerCookie() {
        Object ref = serverCookie_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            serverCookie_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getServerCookieBytes() {
        Object ref = serverCookie_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          serverCookie_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks serverCookie present under bit 0x10.
       */
      public Builder setServerCookie(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        serverCookie_ = value;
        
        return this;
      }
      /**
       * Restores "" and clears bit 0x10, so field 5 is left out of built messages.
       */
      public Builder clearServerCookie() {
        bitField0_ = (bitField0_ & ~0x00000010);
        serverCookie_ = getDefaultInstance().getServerCookie();
        
        return this;
      }
      public Builder setServerCookieBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        serverCookie_ = value;
        
        return this;
      }
    }

    static {
      // Default instance: rcode 0, all four strings "", and no presence bits set.
      defaultInstance = new ResponseZhiMaParameter(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract for ResponseZhimaVerifyResult: rcode and the string failedReason.
   */
  public interface ResponseZhimaVerifyResultOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string failedReason = 2;
    boolean hasFailedReason();
    String getFailedReason();
    ByteString getFailedReasonBytes();
  }
  /**
   * Carries rcode and failedReason as fields 1 and 2. Here failedReason is field 2 with bit 0x2,
   * unlike the messages that place it at field 3 or 4.
   */
  public static final class ResponseZhimaVerifyResult extends
      GeneratedMessageLite
      implements ResponseZhimaVerifyResultOrBuilder {
    // Use ResponseZhimaVerifyResult.newBuilder() to construct.
    private ResponseZhimaVerifyResult(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseZhimaVerifyResult(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseZhimaVerifyResult defaultInstance;
    public static ResponseZhimaVerifyResult getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseZhimaVerifyResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    private ResponseZhimaVerifyResult(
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
            // Tag 18 is field 2, length-delimited. The bytes go undecoded into failedReason_ under
            // bit 0x2.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              failedReason_ = bs;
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
    public static Parser<ResponseZhimaVerifyResult> PARSER =
        new AbstractParser<ResponseZhimaVerifyResult>() {
      public ResponseZhimaVerifyResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseZhimaVerifyResult(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseZhimaVerifyResult> getParserForType() {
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

    // optional string failedReason = 2;
    public static final int FAILEDREASON_FIELD_NUMBER = 2;
    /**
     * String or ByteString, switched lazily by the getters.
     */
    private Object failedReason_;
    public boolean hasFailedReason() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes stored bytes, and caches the String only for valid UTF-8, so invalid bytes are kept
     * for writing.
     */
    public String getFailedReason() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          failedReason_ = s;
        }
        return s;
      }
    }
    public ByteString
        getFailedReasonBytes() {
      Object ref = failedReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        failedReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      failedReason_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes rcode and then failedReason when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getFailedReasonBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, rcode 0 and failedReason "x" give 2 + (1 + 1 + 1) = 5 bytes.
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
          .computeBytesSize(2, getFailedReasonBytes());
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

    public static ResponseZhimaVerifyResult parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseZhimaVerifyResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseZhimaVerifyResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseZhimaVerifyResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseZhimaVerifyResult parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseZhimaVerifyResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseZhimaVerifyResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseZhimaVerifyResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseZhimaVerifyResult parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseZhimaVerifyResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseZhimaVerifyResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LiZhiVerify.ResponseZhimaVerifyResult, Builder>
        implements LiZhiVerify.ResponseZhimaVerifyResultOrBuilder {
      // Construct using LiZhiVerify.ResponseZhimaVerifyResult.newBuilder()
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
        failedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LiZhiVerify.ResponseZhimaVerifyResult getDefaultInstanceForType() {
        return LiZhiVerify.ResponseZhimaVerifyResult.getDefaultInstance();
      }

      public LiZhiVerify.ResponseZhimaVerifyResult build() {
        LiZhiVerify.ResponseZhimaVerifyResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and the presence bits 0x1 and 0x2 that are set.
       */
      public LiZhiVerify.ResponseZhimaVerifyResult buildPartial() {
        LiZhiVerify.ResponseZhimaVerifyResult result = new LiZhiVerify.ResponseZhimaVerifyResult(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.failedReason_ = failedReason_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * rcode goes through its setter, while failedReason is copied in its stored form under bit
       * 0x2.
       */
      public Builder mergeFrom(LiZhiVerify.ResponseZhimaVerifyResult other) {
        if (other == LiZhiVerify.ResponseZhimaVerifyResult.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasFailedReason()) {
          bitField0_ |= 0x00000002;
          failedReason_ = other.failedReason_;
          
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
        LiZhiVerify.ResponseZhimaVerifyResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (LiZhiVerify.ResponseZhimaVerifyResult) e.getUnfinishedMessage();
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

      // optional string failedReason = 2;
      private Object failedReason_ = "";
      public boolean hasFailedReason() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getFailedReason() {
        Object ref = failedReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            failedReason_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFailedReasonBytes() {
        Object ref = failedReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          failedReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks failedReason present under bit 0x2.
       */
      public Builder setFailedReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        failedReason_ = value;
        
        return this;
      }
      /**
       * Restores "" from the default instance and clears bit 0x2.
       */
      public Builder clearFailedReason() {
        bitField0_ = (bitField0_ & ~0x00000002);
        failedReason_ = getDefaultInstance().getFailedReason();
        
        return this;
      }
      /**
       * Stores raw bytes for field 2 without UTF-8 validation.
       */
      public Builder setFailedReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        failedReason_ = value;
        
        return this;
      }
    }

    static {
      // Default instance: rcode 0, failedReason "", and both presence bits clear.
      defaultInstance = new ResponseZhimaVerifyResult(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
