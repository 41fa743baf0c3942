/*
 * Defines immutable protocol-buffer lite messages, each paired with a mutable Builder, a static
 * PARSER and a read-only OrBuilder interface that both implement. Data enters either through
 * PARSER, whose private constructor reads tags from a CodedInputStream and keeps unrecognised ones
 * as raw unknown bytes, or through a Builder, whose buildPartial copies its fields and presence
 * bits into a new message. Each message records which optional fields are set in an int bit mask,
 * writes only those fields in writeTo, and caches its encoded size on first use. String fields
 * hold either a String or a ByteString and switch lazily between the two on access. Repeated
 * fields are shared between builder and message as unmodifiable lists until the builder copies
 * them on its next edit.
 */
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
import com.google.protobuf.AbstractMessageLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.ProtocolStringList;

/**
 * Serves only as a namespace for the nested message types; the private constructor keeps callers
 * from creating instances.
 */
public final class LZAdPtlbuf {
    private LZAdPtlbuf() {
    }

    /**
     * Has an empty body, so a registry passed here gains no entries; the parse methods below still
     * accept a registry and hand it on to nested message parsing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Message with a single optional int32 at field number 1. Presence is kept in a bit separate
     * from the value, so an explicit 0 can be told apart from an unset field, and only a set field
     * is written.
     */
    public static final class ResponseReportThirdAdData extends GeneratedMessageLite implements ResponseReportThirdAdDataOrBuilder {
        public static final int RCODE_FIELD_NUMBER = 1;
        /**
         * Shared empty instance made with the no-init constructor; the static block below fills
         * its default. Builders compare against it with == to skip merges that would change
         * nothing.
         */
        private static final ResponseReportThirdAdData defaultInstance = new ResponseReportThirdAdData(true);
        private static final long serialVersionUID = 0;
        /**
         * Every static parse method of this class routes through this parser, so changing how the
         * stream is read means changing the constructor it calls.
         */
        public static Parser<ResponseReportThirdAdData> PARSER = new AbstractParser<ResponseReportThirdAdData>() {
            @Override
            public ResponseReportThirdAdData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ResponseReportThirdAdData(input, extensionRegistry);
            }
        };
        /**
         * Raw bytes of every field this class does not recognise, kept so writeTo can emit them
         * again unchanged after the known field.
         */
        private final ByteString unknownFields;
        /**
         * Presence mask: bit 0 (value 1) is set when rcode was read from the stream or copied from
         * a builder; hasRcode, writeTo and getSerializedSize all test it.
         */
        private int bitField0_;
        private int rcode_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 1 means true; the only value
         * this class ever stores is 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached encoded size, -1 until first computed. Keeping it is valid because no method of
         * the message changes rcode_ or unknownFields once construction or buildPartial has
         * finished.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs after defaultInstance and PARSER exist and sets rcode_ to 0, so the shared
            // default reads as an empty message.
            defaultInstance.initFields();
        }

        /**
         * Reads the stream tag by tag until tag 0 (end of input) or an end-group tag, then turns
         * the collected unknown bytes into unknownFields. On any failure it still captures the
         * unknown bytes read so far before rethrowing.
         */
        private ResponseReportThirdAdData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            // Unrecognised fields are copied, tag and payload, into this in-memory buffer through
            // the coded stream created on the next line.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 when the input is used up, which is the normal way
                        // this loop stops.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8: field 1 (rcode) as a varint
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                // If the tag appears more than once, each read overwrites the
                                // last, so the final occurrence wins.
                                this.rcode_ = input.readInt32();
                            } else if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                // parseUnknownField returns false for an end-group tag, which ends
                                // this message; any other unmatched tag has its bytes appended to
                                // the unknown buffer and the loop goes on.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception, so a builder's
                        // mergeFrom can still merge the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O errors are rewrapped as InvalidProtocolBufferException, so
                        // callers see a single parse exception type, with the same partial message
                        // attached.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    try {
                        // Flushing pushes any buffered unknown-field bytes into
                        // unknownFieldsOutput before it is turned into a ByteString; a flush
                        // failure is ignored because the target is an in-memory ByteString.Output.
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e3) {
                    } finally {
                        // Assigned in finally so the final field gets a value on the failure path
                        // too, even if the flush throws.
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                    // Completes construction the same way as the success path below before the
                    // original throwable propagates.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Success path: repeats the flush-and-capture steps so unknownFields holds every
            // skipped field.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }

        /**
         * Used by buildPartial: takes over the builder's unknown-field bytes, and the caller then
         * copies the known field and the presence mask in directly.
         */
        private ResponseReportThirdAdData(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Constructor for the shared default only; the flag just selects this overload, and rcode_
         * keeps its Java default until initFields runs.
         */
        private ResponseReportThirdAdData(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Returns the same instance on every call; builders test against it with == to treat a
         * merge from it as a no-op.
         */
        public static ResponseReportThirdAdData getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each call returns a fresh Builder with nothing set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder holding prototype's set field and unknown bytes, copied in through
         * mergeFrom.
         */
        public static Builder newBuilder(ResponseReportThirdAdData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can follow each other on one stream.
         */
        public static ResponseReportThirdAdData parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponseReportThirdAdData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses the whole ByteString as one message; malformed bytes end in
         * InvalidProtocolBufferException.
         */
        public static ResponseReportThirdAdData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseReportThirdAdData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponseReportThirdAdData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseReportThirdAdData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponseReportThirdAdData parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseReportThirdAdData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ResponseReportThirdAdData parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseReportThirdAdData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Sets the value to its default without touching the presence bit, so hasRcode stays false
         * on a fresh instance.
         */
        private void initFields() {
            this.rcode_ = 0;
        }

        /**
         * Java serialization hands off to the superclass's replacement object rather than writing
         * the fields directly.
         */
        @Override // com.google.protobuf.GeneratedMessageLite
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public ResponseReportThirdAdData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<ResponseReportThirdAdData> getParserForType() {
            return PARSER;
        }

        /**
         * Returns 0 when the field is unset; use hasRcode to tell an explicit 0 from absence.
         */
        public int getRcode() {
            return this.rcode_;
        }

        /**
         * Computes the byte count writeTo will produce and caches it. Example: rcode 300 present
         * and no unknown fields gives 1 tag byte plus a 2-byte varint, so 3; a negative rcode is
         * encoded as a 10-byte varint, giving 11.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Adds nothing when the field is absent, matching writeTo, which then writes nothing
            // for it.
            int computeInt32Size = (this.bitField0_ & 1) != 1 ? 0 : CodedOutputStream.computeInt32Size(1, this.rcode_) + 0;
            // Unknown bytes are re-emitted as they are, so their raw length is added with no tag
            // overhead.
            int computeInt32Size2 = computeInt32Size + this.unknownFields.size();
            this.memoizedSerializedSize = computeInt32Size2;
            return computeInt32Size2;
        }

        public boolean hasRcode() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Calls getSerializedSize first so the size cache is filled before any bytes are written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.rcode_);
            }
            // Unknown fields always go last, so a round trip keeps them but may move them after
            // the known field.
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart of the message: setRcode records value and presence, buildPartial
         * copies both into a new message, and the mergeFrom overloads combine other messages or
         * stream input into this builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ResponseReportThirdAdDataOrBuilder {
            /**
             * Same layout as the message mask: bit 0 marks rcode as set.
             */
            private int bitField0_;
            private int rcode_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Single place new builders are made; reached through the message's newBuilder
             * methods.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Empty; with no nested builders there is nothing to set up.
             */
            private void maybeForceBuilderInitialization() {
            }

            public Builder clearRcode() {
                // -2 is every bit except bit 0 in two's complement, so this clears only the rcode
                // presence bit.
                this.bitField0_ &= -2;
                this.rcode_ = 0;
                return this;
            }

            /**
             * Lets the superclass reset its own state first, then returns rcode to 0 and unset.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.rcode_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * buildPartial followed by the isInitialized check; the message's isInitialized only
             * ever returns true, so the result is returned.
             */
            public ResponseReportThirdAdData build() {
                ResponseReportThirdAdData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Creates the message through the builder constructor, which takes the unknown bytes,
             * then copies the value and presence bit. Only an int is copied, so later setter calls
             * on this builder do not affect the returned message.
             */
            public ResponseReportThirdAdData buildPartial() {
                ResponseReportThirdAdData result = new ResponseReportThirdAdData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // to_bitField0_ starts at 0, so an unset field stays unset in the message.
                if (((from_bitField0_ & 1) == 1 ? 1 : 0) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                // The value is copied even when unset; it is then 0, because clearRcode and clear
                // reset the value whenever they drop the bit.
                result.rcode_ = this.rcode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies rcode only when other has it set, and appends other's unknown bytes after
             * this builder's; a merge from the shared default is skipped by identity.
             */
            public Builder mergeFrom(ResponseReportThirdAdData other) {
                if (other == ResponseReportThirdAdData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                // Concatenation keeps both sets of unknown bytes, so merging the same message
                // twice carries its unknown bytes twice.
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * The builder has no required field to check, so it reports true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses one message from the stream and merges it into this builder. If parsing
             * fails, the partial message carried by the exception is merged before the exception
             * is rethrown, so the builder keeps the fields read before the error.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ResponseReportThirdAdData parsedMessage = null;
                ResponseReportThirdAdData parsedMessage2;
                try {
                    try {
                        parsedMessage2 = ResponseReportThirdAdData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished message was attached by the parse constructor's catch
                        // blocks.
                        parsedMessage = (ResponseReportThirdAdData) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                // On normal completion the parsed message is merged here; the failure path above
                // has already left by rethrowing.
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            /**
             * Sets both value and presence, so setRcode(0) makes hasRcode true even though the
             * value equals the default.
             */
            public Builder setRcode(int value) {
                this.bitField0_ |= 1;
                this.rcode_ = value;
                return this;
            }

            public int getRcode() {
                return this.rcode_;
            }

            public boolean hasRcode() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Bridges the untyped base-class method to the typed implementation below.
             */
            public GeneratedMessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForTypeImpl();
            }

            public ResponseReportThirdAdData getDefaultInstanceForTypeImpl() {
                return ResponseReportThirdAdData.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            /**
             * Copies the builder by building a partial message and merging it into a fresh
             * builder; the copy shares no mutable state with this one.
             */
            public Builder cloneBuilder() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Untyped overload for the base class; a message of another type fails the cast with
             * ClassCastException.
             */
            @Override
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ResponseReportThirdAdData) other);
            }
        }
    }

    /**
     * Read-only accessors shared by the message and its Builder, so code can inspect either
     * without building.
     */
    public interface ResponseReportThirdAdDataOrBuilder extends MessageLiteOrBuilder {
        int getRcode();

        boolean hasRcode();
    }


  /**
   * Message with an embedded head message (field 1), an int64 (field 2), two int32 values (fields
   * 3 and 4) and a UTF-8 string (field 5); each has a presence bit, 0x01 through 0x10 in field
   * order, and the builder uses the same bits.
   */
  public static final class RequestReportThirdAdData extends
          GeneratedMessageLite implements
          RequestReportThirdAdDataOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use RequestReportThirdAdData.newBuilder() to construct.
    private RequestReportThirdAdData(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Takes the builder's unknown bytes; buildPartial then fills the known fields and the mask
      // directly.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance; fields keep Java defaults until initFields runs
     * in the static block at the end of the class.
     */
    private RequestReportThirdAdData(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    /**
     * Assigned in the static block at the end of the class, which runs after PARSER and the other
     * static fields declared above it.
     */
    private static final RequestReportThirdAdData defaultInstance;
    public static RequestReportThirdAdData getDefaultInstance() {
      return defaultInstance;
    }

    public RequestReportThirdAdData getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unrecognised field bytes, written back by writeTo after the known fields.
     */
    private final ByteString unknownFields;
    /**
     * Parses fields by tag until end of input or an end-group tag. A tag is (field number << 3) |
     * wire type: 10 is field 1 length-delimited, 16, 24 and 32 are fields 2 to 4 as varints, and
     * 42 is field 5 length-delimited.
     */
    private RequestReportThirdAdData(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Fills defaults first, so fields absent from the stream read as 0, empty or the default
      // head.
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
          // Case order has no effect; default catches every tag not listed, including one with a
          // known field number but an unexpected wire type, such as 9 (field 1 as fixed64), which
          // is then kept as an unknown field.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Keeps the unrecognised field's bytes in the unknown buffer; a false result means
              // an end-group tag, which ends this message.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // If head already appeared earlier in the stream, the new occurrence is merged into
              // the old one rather than replacing it.
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              // readMessage reads a length prefix and parses that many bytes with head's own
              // parser.
              head_ = input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Fields set in the later occurrence override the earlier ones; fields present
                // only in the earlier occurrence are kept.
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // A repeated tag overwrites the earlier value, so the last occurrence wins.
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
              // Stored as raw bytes; UTF-8 decoding waits until getRequestData is called.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              requestData_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception so Builder.mergeFrom can recover the
        // fields read so far.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This finally block runs on success and on failure, so unknownFields is assigned before
        // the constructor exits either way.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
          // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Static entry point for parsing; the static parse helpers and Builder.mergeFrom all go
     * through it.
     */
    public static Parser<RequestReportThirdAdData> PARSER =
            new AbstractParser<RequestReportThirdAdData>() {
              public RequestReportThirdAdData parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                return new RequestReportThirdAdData(input, extensionRegistry);
              }
            };

    @Override
    public Parser<RequestReportThirdAdData> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: 0x01 head, 0x02 adid, 0x04 type, 0x08 count, 0x10 requestData. The builder
     * uses the same bits, so buildPartial copies them one to one.
     */
    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      // Returns head's default instance when unset, because initFields installs it.
      return head_;
    }

    public static final int ADID_FIELD_NUMBER = 2;
    private long adid_;
    public boolean hasAdid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getAdid() {
      // Returns 0 when unset; hasAdid tells an explicit 0 apart.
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
    /**
     * Holds either a String or a ByteString: parsing stores bytes, setRequestData stores a String,
     * and the two getters below convert and replace the stored form as needed.
     */
    private Object requestData_;
    public boolean hasRequestData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * Returns the String form; stored bytes are decoded with toStringUtf8, which turns invalid
     * sequences into replacement characters rather than throwing.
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

    /**
     * Returns the byte form, encoding a stored String once and keeping the result, so writeTo and
     * getSerializedSize do not re-encode it. Calling both getters in turn converts the field back
     * and forth each time.
     */
    public ByteString getRequestDataBytes() {
      Object ref = requestData_;
      if (ref instanceof String) {
        ByteString b =  ByteString.copyFromUtf8((String) ref);
        requestData_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Resets every field to its default without touching bitField0_; on a fresh instance the mask
     * is 0, so nothing reads as present.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      adid_ = 0L;
      type_ = 0;
      count_ = 0;
      // Empty-string default; getRequestDataBytes on it yields an empty ByteString.
      requestData_ = "";
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No field is required, so the first call records 1 and the result is true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field-number order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Computes and caches this message's size first; the call also converts requestData to bytes
      // if it was held as a String.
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
        // Uses getRequestDataBytes, so a String value is encoded here and kept as bytes
        // afterwards.
        output.writeBytes(5, getRequestDataBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Sums tag plus payload for each present field. Example: adid 1 and type 2 set, nothing else:
     * tag 16 plus one varint byte is 2, tag 24 plus one byte is 2, total 4 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize covers head's tag, its length prefix and head's own encoded size.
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
        // computeBytesSize counts the tag, the varint length and the bytes; requestData "abc"
        // gives 1 + 1 + 3 = 5.
        size += CodedOutputStream
                .computeBytesSize(5, getRequestDataBytes());
      }
      size += unknownFields.size();
      // Cached for later calls; the value stays correct because no method changes the message's
      // fields after parsing or buildPartial, and switching a string's stored form keeps its
      // encoded bytes the same.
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
    /**
     * Expects a varint length before the message bytes, the framing written by writeDelimitedTo.
     */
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
    /**
     * Builder starting from prototype's present fields; absent ones keep the builder's defaults.
     */
    public static Builder newBuilder(RequestReportThirdAdData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Equivalent to newBuilder(this); the new builder can be changed without affecting this
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder keeping the same five fields and presence bits as the message. Setters reject null
     * for object fields and mark presence; clear methods unset the bit and restore the default.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RequestReportThirdAdData, Builder>
            implements
            RequestReportThirdAdDataOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Empty; no nested builders are kept here.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and its presence bit, putting head back to the shared default instance.
       */
      public Builder clear() {
        super.clear();
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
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

      /**
       * Builds a partial message from this builder and merges it into a fresh one, giving an
       * independent copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public RequestReportThirdAdData getDefaultInstanceForType() {
        return RequestReportThirdAdData.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check, which this message passes because its
       * isInitialized only ever returns true.
       */
      public RequestReportThirdAdData build() {
        RequestReportThirdAdData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and its presence bit into a new message. Values are copied even when
       * unset; they then hold the defaults left by clear or the field initializers.
       */
      public RequestReportThirdAdData buildPartial() {
        RequestReportThirdAdData result = new RequestReportThirdAdData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The head reference is shared with the builder; a later setHead on the builder replaces
        // the builder's reference and leaves this message as built.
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
        // Whichever form is stored, String or ByteString, is handed over as it is; the message
        // converts it lazily.
        result.requestData_ = requestData_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges set fields from other: head is merged field by field through mergeHead, the scalars
       * and requestData overwrite, and unknown bytes are appended.
       */
      public Builder mergeFrom(RequestReportThirdAdData other) {
        // The shared default has no field set, so merging it would change nothing.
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
          // Copies the stored object rather than calling getRequestData, so bytes are not decoded
          // during the merge.
          if (other.hasRequestData()) {
            bitField0_ |= 0x00000010;
            requestData_ = other.requestData_;
          }
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * No required fields, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one message from input and merges it; on a parse error the partial message from the
       * exception is merged in finally before the exception continues.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        RequestReportThirdAdData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestReportThirdAdData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence mask with the same bit per field as the message: 0x01 head through 0x10
       * requestData.
       */
      private int bitField0_;

      /**
       * Starts as head's shared default, so getHead returns that default until a value is set or
       * merged in.
       */
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      /**
       * Rejects null with NullPointerException, then stores the value and marks it present.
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
       * Builds the given builder immediately, so later changes to builderForValue are not seen
       * here.
       */
      public Builder setHead(
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * If a non-default head is already present, the given head's set fields are merged on top of
       * it; otherwise the given head replaces it. Either way head becomes present.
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
       * Restores the shared default head and clears bit 0x01.
       */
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
       * Marks presence even for 0, so hasAdid becomes true.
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

      /**
       * Starts as the empty String and, like the message field, may later hold either a String or
       * a ByteString.
       */
      private Object requestData_ = "";
      public boolean hasRequestData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * Decodes stored bytes and keeps the String only when they are valid UTF-8, so invalid input
       * is decoded again on every call.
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
      /**
       * Stores the String as given and marks presence; the UTF-8 encoding happens later, when
       * bytes are first requested.
       */
      public Builder setRequestData(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        requestData_ = value;

        return this;
      }
      /**
       * Resets to the default instance's value, the empty string set by initFields, and clears bit
       * 0x10.
       */
      public Builder clearRequestData() {
        bitField0_ = (bitField0_ & ~0x00000010);
        requestData_ = getDefaultInstance().getRequestData();

        return this;
      }
      /**
       * Stores raw bytes without checking that they are valid UTF-8; getRequestData later decodes
       * them, with replacement characters for invalid sequences.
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
      // Runs after every other static field of the class, PARSER included, has been initialized.
      defaultInstance = new RequestReportThirdAdData(true);
      // Fills defaults so getters on the shared instance return 0, the empty string and the
      // default head.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only accessors implemented by both RequestReportThirdAdData and its Builder.
   */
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


  /**
   * Message with an optional int32 (field 1), a repeated embedded thirdAd message (field 2) and a
   * repeated int64 (field 3). Only field 1 has a presence bit; the lists are simply empty when
   * absent.
   */
  public static final class ResponseThirdAdData extends
      GeneratedMessageLite implements ResponseThirdAdDataOrBuilder {
    // Use ResponseThirdAdData.newBuilder() to construct.
    private ResponseThirdAdData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default; the fields stay null until initFields runs in the static
     * block.
     */
    private ResponseThirdAdData(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
    
    /**
     * Set in the static block after PARSER, since static initializers run in source order.
     */
    private static final ResponseThirdAdData defaultInstance;
    public static ResponseThirdAdData getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseThirdAdData getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parses tags until end of input or an end-group tag. Lists are created on their first element
     * and wrapped unmodifiable when parsing ends, including when it ends with an exception.
     */
    private ResponseThirdAdData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local record of which lists this constructor replaced with a fresh ArrayList: 0x02
      // thirdAds, 0x04 unavailableAdIds. Until a bit is set, the field still holds the shared
      // immutable empty list from initFields.
      int mutable_bitField0_ = 0;
      // This local shadows the unknownFields field; the field is assigned through
      // this.unknownFields in the finally block.
      ByteString.Output unknownFields =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFields);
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
              // Swaps the immutable empty list for an ArrayList before the first add; adding to
              // Collections.emptyList would throw UnsupportedOperationException.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                thirdAds_ = new ArrayList<LZModelsPtlbuf.thirdAd>();
                mutable_bitField0_ |= 0x00000002;
              }
              // Each tag-18 occurrence is one list element, parsed as a length-delimited thirdAd
              // message.
              thirdAds_.add(input.readMessage(LZModelsPtlbuf.thirdAd.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is field 3 as a single varint: the unpacked form, one value per tag.
            case 24: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                unavailableAdIds_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000004;
              }
              unavailableAdIds_.add(input.readInt64());
              break;
            }
            // Tag 26 is field 3 length-delimited, the packed form. Example: bytes 26, 3, 5, 200, 1
            // give length 3 and then the values 5 and 200, since 200 takes the two varint bytes
            // 200, 1.
            case 26: {
              // pushLimit stops reads at the end of the packed block and returns the previous
              // limit, which popLimit restores below.
              int length = input.pushLimit(input.readRawVarint32());
              // The list is created only if the block has bytes; an empty block leaves the field
              // as it is, and the loop below then does not run.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                unavailableAdIds_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000004;
              }
              // Reads varints until the block is used up; a value running past the block's end
              // makes readInt64 throw, as the limit makes it look like truncated input.
              while (input.getBytesUntilLimit() > 0) {
                unavailableAdIds_.add(input.readInt64());
              }
              input.popLimit(length);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception so a builder can still merge what was
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes only the lists this constructor created; an untouched field still holds the
        // immutable empty list.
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
          // Here this.unknownFields is the field and the bare unknownFields is the local output
          // buffer.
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
     * Presence mask with one bit, 0x01 for rcode; the lists carry no presence.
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
    /**
     * Unmodifiable after construction: either Collections.emptyList or a list wrapped by the
     * parser or by the builder's buildPartial.
     */
    private List<LZModelsPtlbuf.thirdAd> thirdAds_;
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public List<LZModelsPtlbuf.thirdAd> getThirdAdsList() {
      // Returns the stored list without copying; it is empty or wrapped unmodifiable, so callers
      // cannot change the message through it.
      return thirdAds_;
    }
    /**
     * <code>repeated .thirdAd thirdAds = 2;</code>
     */
    public List<? extends LZModelsPtlbuf.thirdAdOrBuilder> 
        getThirdAdsOrBuilderList() {
      // Same list object, typed through the OrBuilder interface.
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
      // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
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
    /**
     * Boxed Long values; each read through getUnavailableAdIds unboxes one.
     */
    private List<Long> unavailableAdIds_;
    public List<Long>
        getUnavailableAdIdsList() {
      return unavailableAdIds_;
    }
    public int getUnavailableAdIdsCount() {
      return unavailableAdIds_.size();
    }
    public long getUnavailableAdIds(int index) {
      // Auto-unboxes the stored Long.
      return unavailableAdIds_.get(index);
    }
    
    private void initFields() {
      rcode_ = 0;
      // Shared immutable empty lists; the parser and builder replace them before adding elements.
      thirdAds_ = Collections.emptyList();
      unavailableAdIds_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the first call stores 1 and the result is true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
    
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes rcode if present, then every thirdAd as its own field-2 entry, then every id as its
     * own field-3 varint (the unpacked form), then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      for (int i = 0; i < thirdAds_.size(); i++) {
        output.writeMessage(2, thirdAds_.get(i));
      }
      for (int i = 0; i < unavailableAdIds_.size(); i++) {
        // Written unpacked, one tag per value, while the parser above accepts both the unpacked
        // and the packed form.
        output.writeInt64(3, unavailableAdIds_.get(i));
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded length. It has to match what writeTo emits, so the id list is counted
     * unpacked with one tag byte per value.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, rcode_);
      }
      // Each element adds its tag, its length prefix and its own size.
      for (int i = 0; i < thirdAds_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, thirdAds_.get(i));
      }
      {
        // Example: ids 5 and 200 give 1 + 2 = 3 payload bytes and two tag bytes, 5 in all.
        int dataSize = 0;
        for (int i = 0; i < unavailableAdIds_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(unavailableAdIds_.get(i));
        }
        size += dataSize;
        // One byte per value for tag 24, which fits in a single varint byte.
        size += 1 * getUnavailableAdIdsList().size();
      }
      size += unknownFields.size();
      // Cached; the lists of a built message cannot be modified, so the total stays correct.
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
      // Runs last among the static initializers, after PARSER is set.
      defaultInstance = new ResponseThirdAdData(true);
      defaultInstance.initFields();
    }
    
    /**
     * Builder whose repeated fields start as shared immutable lists and are copied into ArrayLists
     * on the first edit. Its bitField0_ uses 0x01 for rcode presence and 0x02, 0x04 to mark that
     * the matching list is already a private mutable copy.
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

      /**
       * Resets rcode and its presence and drops both lists back to the shared empty list with
       * their mutable bits cleared, so the next edit copies again.
       */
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

      /**
       * Copies through buildPartial, which freezes this builder's lists; both builders then copy
       * before their next list edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ResponseThirdAdData getDefaultInstanceForType() {
        return ResponseThirdAdData.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check, which this message passes since its
       * isInitialized only ever returns true.
       */
      public ResponseThirdAdData build() {
        ResponseThirdAdData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Moves rcode and its presence to the message. For each list that is a private mutable copy,
       * wraps it unmodifiable, clears its mutable bit and hands the same list to the message; the
       * builder then copies before its next edit, so later builder edits do not reach the built
       * message.
       */
      public ResponseThirdAdData buildPartial() {
        ResponseThirdAdData result = new ResponseThirdAdData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        // Tests the builder's live bitField0_ rather than from_bitField0_: this mutable-list bit
        // is cleared here and has no counterpart in the message mask.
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
        // Only bit 0x01 is transferred; the message keeps no presence for its lists.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites rcode when other has it, adds both lists and appends unknown bytes. An empty
       * list here is replaced by other's list without copying, with the mutable bit cleared so a
       * later edit copies first.
       */
      public Builder mergeFrom(ResponseThirdAdData other) {
        if (other == ResponseThirdAdData.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        // Example: this builder holds [a] as a private copy and other holds [b, c]; the result is
        // [a, b, c] in this builder's ArrayList.
        if (!other.thirdAds_.isEmpty()) {
          if (thirdAds_.isEmpty()) {
            thirdAds_ = other.thirdAds_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            // Copies the list first if it is still shared, so the list taken from another message
            // is left unchanged.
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
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * No required fields to check.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one message and merges it into this builder; on a parse error the partial message
       * from the exception is merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseThirdAdData parsedMessage = null;
        try {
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
      /**
       * 0x01 is rcode presence; 0x02 and 0x04 mark that thirdAds_ and unavailableAdIds_ are
       * private ArrayLists that may be edited in place.
       */
      private int bitField0_;
      
      // rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      /**
       * Marks presence even when value is 0.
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
      
      // repeated .thirdAd thirdAds = 2;
      private List<LZModelsPtlbuf.thirdAd> thirdAds_ =
        Collections.emptyList();
      /**
       * Copy-on-write step each list mutator calls first: replaces a shared or immutable list with
       * a new ArrayList of the same elements, once, and records that in bit 0x02.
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
        // Returns a read-only view of the current list, not a snapshot: in-place edits through
        // this builder show through it, while a later copy-on-write replacement does not.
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
        if (value == null) {
          throw new NullPointerException();
        }
        ensureThirdAdsIsMutable();
        // List.set throws IndexOutOfBoundsException for an index outside the current size.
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
        // Builds the element now, so later edits to builderForValue do not reach the list.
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
        // Inserts at index and shifts later elements right; index may equal the size to append.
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
        // Delegates to the library helper addAll, which appends each value of the Iterable to
        // thirdAds_ after the copy-on-write step above.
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
        // Drops back to the shared empty list and clears the mutable bit, so the next add copies
        // into a new ArrayList.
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
        // Removes by position; List.remove(int) shifts later elements left.
        thirdAds_.remove(index);
        
        return this;
      }
      
      // repeated unavailableAdIds = 3;
      private List<Long> unavailableAdIds_ = Collections.emptyList();
      /**
       * Same copy-on-write step for the id list, tracked with bit 0x04.
       */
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
        // The long is boxed into a Long when stored.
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
        // Appends every value of the Iterable after the copy-on-write step.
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
        // Back to the shared empty list with bit 0x04 cleared.
        unavailableAdIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        
        return this;
      }
    }
  }

  /**
   * Read-only accessors shared by ResponseThirdAdData and its Builder.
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


  /**
   * Read-only accessors for RequestThirdAdData and its Builder, declared ahead of the class that
   * implements them.
   */
  public interface RequestThirdAdDataOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasHead();

    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();

    java.util.List<com.dorvinia.cylavik.protocol.LZModelsPtlbuf.thirdAdRequester> 
        getAdListList();

    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.thirdAdRequester getAdList(int index);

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
   * Message with an embedded head (field 1), a repeated thirdAdRequester list (field 2), a UTF-8
   * string (field 3) and two doubles (fields 4 and 5). The message mask uses 0x01 head, 0x02
   * clientIp, 0x04 longitude and 0x08 latitude; the list has no presence bit.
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
      // Defaults first, so fields absent from the stream read as 0.0, the empty string or the
      // default head.
      initFields();
      // Local flag 0x02 records that adList_ was replaced by a fresh ArrayList during this parse.
      int mutable_bitField0_ = 0;
      // In-memory buffer that receives unknown-field bytes; the coded stream declared on the next
      // line writes into it.
      ByteString.Output unknownFieldsCodedOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput_ =
          CodedOutputStream.newInstance(
              unknownFieldsCodedOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput_,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // A repeated head occurrence is merged into the earlier one instead of replacing it.
              LZModelsPtlbuf.head.Builder subBuilder = null;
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
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                // Replaces the immutable empty list before the first add.
                adList_ = new java.util.ArrayList<LZModelsPtlbuf.thirdAdRequester>();
                mutable_bitField0_ |= 0x00000002;
              }
              adList_.add(input.readMessage(LZModelsPtlbuf.thirdAdRequester.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              // Kept as bytes until getClientIp decodes them.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              clientIp_ = bs;
              break;
            }
            // Tag 33 is field 4 with wire type 1, a fixed 64-bit value; readDouble reads 8
            // little-endian bytes.
            case 33: {
              bitField0_ |= 0x00000004;
              longitude_ = input.readDouble();
              break;
            }
            // Tag 41 is field 5, also fixed 64-bit.
            case 41: {
              bitField0_ |= 0x00000008;
              latitude_ = input.readDouble();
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
        // Freezes the list only if this constructor created it; otherwise it is still the
        // immutable empty list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          adList_ = Collections.unmodifiableList(adList_);
        }
        try {
          unknownFieldsCodedOutput_.flush();
        } catch (IOException e) {
        } finally {
          // Assigns the final unknownFields field from the buffer on both the success and the
          // failure path.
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

    /**
     * Message mask: 0x01 head, 0x02 clientIp, 0x04 longitude, 0x08 latitude. The builder keeps
     * each of the last three one bit higher, because it uses 0x02 for its list.
     */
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
      // Returns the stored list without copying; it is empty or wrapped unmodifiable.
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
    /**
     * Either a String or a ByteString, converted lazily by the two getters below.
     */
    private Object clientIp_;
    public boolean hasClientIp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes stored bytes on demand and keeps the String only if the bytes are valid UTF-8.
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
     * Encodes a stored String once and keeps the bytes for writeTo and getSerializedSize.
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
      // 0.0 when unset; hasLongitude tells an explicit 0.0 apart.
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
     * No required fields, so the first call stores 1 and the result is true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field order, each list element as its own field-2 entry, then
     * the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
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
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: with only longitude and latitude set, each field is 1 tag byte plus 8 bytes, 18 in
     * all; a double takes 8 bytes whatever its value.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      // Each element counts its tag, its length prefix and its encoded size.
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
      // Cached for later calls.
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
     * Builder whose mask differs from the message's: 0x01 head, 0x02 marks adList_ as a private
     * ArrayList, 0x04 clientIp, 0x08 longitude, 0x10 latitude.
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

      /**
       * Resets every field and clears all five builder bits, including the list's mutable bit.
       */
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
       * Copies via buildPartial, which freezes the list, so both builders copy before their next
       * list edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public RequestThirdAdData getDefaultInstanceForType() {
        return RequestThirdAdData.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check, which passes because this message's
       * isInitialized only ever returns true.
       */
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
        // Example of the bit shift below: builder bits 0x01 | 0x04 | 0x10 (head, clientIp,
        // latitude) become message bits 0x01 | 0x02 | 0x08.
        RequestThirdAdData result = new RequestThirdAdData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        // Reads the live mask because this bit is cleared here: the list is wrapped and handed to
        // the message, and the builder copies it before editing again.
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
        // Only the translated presence bits reach the message.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges head field by field, adopts or appends other's list, overwrites clientIp and the
       * doubles when set, and appends unknown bytes.
       */
      public Builder mergeFrom(RequestThirdAdData other) {
        if (other == RequestThirdAdData.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (!other.adList_.isEmpty()) {
          // Adopts other's unmodifiable list without copying and clears the mutable bit so a later
          // edit copies first.
          if (adList_.isEmpty()) {
            adList_ = other.adList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureAdListIsMutable();
            adList_.addAll(other.adList_);
          }

        }
        // other's message bit 0x02 corresponds to this builder's 0x04; the stored String or
        // ByteString is copied as it is.
        if (other.hasClientIp()) {
          bitField0_ |= 0x00000004;
          clientIp_ = other.clientIp_;

        }
        if (other.hasLongitude()) {
          setLongitude(other.getLongitude());
        }
        if (other.hasLatitude()) {
          setLatitude(other.getLatitude());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * No required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges one message; a partial message from a failed parse is merged before the
       * exception continues.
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
      /**
       * Builder mask: 0x01 head, 0x02 adList_ is a private ArrayList, 0x04 clientIp, 0x08
       * longitude, 0x10 latitude.
       */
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
      /**
       * Merges onto an existing non-default head, otherwise replaces it; head becomes present
       * either way.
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

      private List<LZModelsPtlbuf.thirdAdRequester> adList_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first edit after creation, after adopting another message's list or
       * after buildPartial copies the list into a new ArrayList and sets bit 0x02.
       */
      private void ensureAdListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          adList_ = new ArrayList<LZModelsPtlbuf.thirdAdRequester>(adList_);
          bitField0_ |= 0x00000002;
         }
      }

      public List<LZModelsPtlbuf.thirdAdRequester> getAdListList() {
        // Read-only view of the current list; in-place edits through this builder show through it.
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
        // Throws IndexOutOfBoundsException if index is outside the current size.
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
        // Library helper that appends every value of the Iterable to adList_.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, adList_);

        return this;
      }
      public Builder clearAdList() {
        // Back to the shared empty list with the mutable bit cleared.
        adList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      public Builder removeAdList(int index) {
        ensureAdListIsMutable();
        // Removes by position after the copy-on-write step.
        adList_.remove(index);

        return this;
      }

      /**
       * Starts as the empty String and may later hold a ByteString.
       */
      private Object clientIp_ = "";
      public boolean hasClientIp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes stored bytes, keeping the String only when the bytes are valid UTF-8.
       */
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
      /**
       * Rejects null, then stores the String and marks builder bit 0x04.
       */
      public Builder setClientIp(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        clientIp_ = value;

        return this;
      }
      /**
       * Resets to the default instance's clientIp, the empty string, and clears bit 0x04.
       */
      public Builder clearClientIp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        clientIp_ = getDefaultInstance().getClientIp();

        return this;
      }
      /**
       * Stores the raw bytes as given; they are decoded only when getClientIp is called.
       */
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
      /**
       * Marks presence for any value, including 0.0 and NaN.
       */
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
      /**
       * Uses builder bit 0x10, which buildPartial maps to message bit 0x08.
       */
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
      // Runs after PARSER and every other static field above it.
      defaultInstance = new RequestThirdAdData(true);
      defaultInstance.initFields();
    }
  }


  /**
   * Read-only accessors for RequestAdCmdReportData and its Builder: an embedded head, six strings
   * each offered in String and byte form, and one int.
   */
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
  /**
   * Message with head (field 1), strings at fields 2 to 5, 7 and 8, and an int32 at field 6;
   * presence bits run 0x01 to 0x80 in field order and are the same in the builder.
   */
  public static final class RequestAdCmdReportData extends
      GeneratedMessageLite
      implements RequestAdCmdReportDataOrBuilder {
    /**
     * Created by the field initializer without defaults; the static block further down fills them
     * once the static fields above it, PARSER included, are set.
     */
    private static final RequestAdCmdReportData defaultInstance = new RequestAdCmdReportData(true);
    public static RequestAdCmdReportData getDefaultInstance() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
        /**
         * Parses through the private stream constructor near the end of the class.
         */
        public static Parser<RequestAdCmdReportData> PARSER = new AbstractParser<RequestAdCmdReportData>() {
            @Override
            public RequestAdCmdReportData parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RequestAdCmdReportData(codedInputStream, extensionRegistry);
            }
        };
    
    @Override
    public Parser<RequestAdCmdReportData> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence mask: 0x01 head, 0x02 adid, 0x04 subAdid, 0x08 reportId, 0x10 extStr, 0x20 scode,
     * 0x40 resultDesc, 0x80 reportExtStr.
     */
    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      return head_;
    }
    
    // optional string adid = 2;
    public static final int ADID_FIELD_NUMBER = 2;
    /**
     * String or ByteString; parsing stores bytes and the getters convert lazily.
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
        String s = bs.toStringUtf8();
        // The String replaces the stored bytes only when bs.isValidUtf8() is true. Otherwise the field keeps
        // the ByteString and every call builds a new String.
        if (bs.isValidUtf8()) {
          adid_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and keeps the bytes, which writeTo and getSerializedSize then
     * reuse.
     */
    public ByteString getAdidBytes() {
      Object ref = adid_;
      if (ref instanceof String) {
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
    /**
     * Decodes stored bytes like getAdid, keeping the String only for valid UTF-8.
     */
    public String getSubAdid() {
      Object ref = subAdid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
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
    /**
     * Returns the stored String, or decodes the stored bytes and replaces them with the String
     * only when they are valid UTF-8.
     */
    public String getReportId() {
      Object ref = reportId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          reportId_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a stored String to bytes and keeps them in place of the String.
     */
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
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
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
      // Returns 0 when unset; hasScode tells an explicit 0 apart.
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
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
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
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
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
     * Defaults for all eight fields; presence bits are left alone.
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
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so the first call stores 1 and the result is true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag and payload for the present fields. Example: adid "7" and scode 1 set: 1 tag + 1
     * length + 1 byte = 3, plus 1 tag + 1 varint = 2, total 5.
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
        // Calling getAdidBytes here turns a stored String into bytes, so the later writeTo reuses
        // them.
        size += CodedOutputStream
          .computeBytesSize(2, getAdidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getSubAdidBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getReportIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getExtStrBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, scode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getResultDescBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getReportExtStrBytes());
      }
      size += unknownFields.size();
      // Cached; switching a string between its stored forms does not change the bytes it encodes
      // to, so the total stays correct.
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Writes present fields in field-number order, then unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache, and converts any String-held fields to bytes, before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAdidBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSubAdidBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getReportIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getExtStrBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, scode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getResultDescBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getReportExtStrBytes());
      }
      output.writeRawBytes(unknownFields);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(com.dorvinia.cylavik.protocol.LZAdPtlbuf.RequestAdCmdReportData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Reads a varint length prefix, then one message of that length.
     */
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
      // Runs when static initialization reaches this point, after defaultInstance and PARSER above
      // are set.
      defaultInstance.initFields();
    }

        /**
         * Parses the whole array as one message.
         */
        public static RequestAdCmdReportData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestAdCmdReportData parseFrom(ByteString bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bs, extensionRegistry);
        }

        public static RequestAdCmdReportData parseFrom(byte[] bs, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bs, extensionRegistry);
        }

        public static RequestAdCmdReportData parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestAdCmdReportData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RequestAdCmdReportData parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestAdCmdReportData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public RequestAdCmdReportData getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * New builder holding a copy of this message's set fields and unknown bytes.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Takes the builder's unknown bytes; buildPartial copies the known fields afterwards.
         */
        private RequestAdCmdReportData(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the shared default instance.
         */
        private RequestAdCmdReportData(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        // Reads fields by tag until the end of input; unrecognised tags are kept in unknownFields.
        private RequestAdCmdReportData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Defaults first, so fields absent from the stream keep empty or zero values.
            initFields();
            ByteString.Output output = ByteString.newOutput();
            CodedOutputStream output2 = CodedOutputStream.newInstance(output);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 means end of input; the else branch at the end of this if sets done.
                    if (tag != 0) {
                        // Tag 10 is field 1, length-delimited: the embedded head.
                        if (tag == 10) {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            // A second head occurrence merges into the first rather than replacing
                            // it.
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.head_.toBuilder();
                            }
                            this.head_ = (LZModelsPtlbuf.head) input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.head_);
                                this.head_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            // Tags 18, 26, 34, 42, 58 and 66 are fields 2, 3, 4, 5, 7 and 8 as
                            // length-delimited strings, each kept as raw bytes.
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.adid_ = bs;
                        } else if (tag == 26) {
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 4;
                            this.subAdid_ = bs2;
                        } else if (tag == 34) {
                            ByteString bs3 = input.readBytes();
                            this.bitField0_ |= 8;
                            this.reportId_ = bs3;
                        } else if (tag == 42) {
                            ByteString bs4 = input.readBytes();
                            this.bitField0_ |= 16;
                            this.extStr_ = bs4;
                        } else if (tag == 48) {
                            // Tag 48 is field 6 as a varint; a repeated tag overwrites, so the
                            // last value wins.
                            this.bitField0_ |= 32;
                            this.scode_ = input.readInt32();
                        } else if (tag == 58) {
                            ByteString bs5 = input.readBytes();
                            this.bitField0_ |= 64;
                            this.resultDesc_ = bs5;
                        } else if (tag != 66) {
                            // A tag not matched above is kept as an unknown field; false means an
                            // end-group tag and ends parsing.
                            if (!parseUnknownField(input, output2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 66, field 8, is reached through the final else of the tag != 66
                            // test.
                            ByteString bs6 = input.readBytes();
                            this.bitField0_ |= 128;
                            this.reportExtStr_ = bs6;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so a builder's mergeFrom can recover it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    output2.flush();
                } catch (IOException e3) {
                } finally {
                    // Assigns the final unknownFields from the buffer on success or failure.
                    this.unknownFields = output.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Builder with the same eight fields and the same presence bits as the message; string
         * fields start as empty Strings and may hold either form.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestAdCmdReportData, Builder> implements RequestAdCmdReportDataOrBuilder {
            private int bitField0_;
            /**
             * Starts as head's shared default instance.
             */
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();

            private Object adid_ = "";
            private Object subAdid_ = "";

            private Object reportId_ = "";
            private Object extStr_ = "";

            private int scode_;
            private Object resultDesc_ = "";
            private Object reportExtStr_ = "";

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Clears every field and bit; each negative mask keeps every bit but one, so -33
             * clears only 0x20.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.bitField0_ &= -2;
                this.adid_ = "";
                this.bitField0_ &= -3;
                this.subAdid_ = "";
                this.bitField0_ &= -5;
                this.reportId_ = "";
                this.bitField0_ &= -9;
                this.extStr_ = "";
                this.bitField0_ &= -17;
                this.scode_ = 0;
                this.bitField0_ &= -33;
                this.resultDesc_ = "";
                this.bitField0_ &= -65;
                this.reportExtStr_ = "";
                this.bitField0_ &= -129;
                return this;
            }

            @Override
            public boolean hasHead() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public LZModelsPtlbuf.head getHead() {
                return this.head_;
            }

            /**
             * Rejects null with NullPointerException; otherwise stores the head and marks bit
             * 0x01.
             */
            public Builder setHead(LZModelsPtlbuf.head value) {
                if (value != null) {
                    this.head_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the given builder now, so later changes to it are not seen.
             */
            public Builder setHead(LZModelsPtlbuf.head.Builder builderForValue) {
                this.head_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the head when none is present or it is the shared default; otherwise merges
             * the given head's set fields onto the current one. Head becomes present either way.
             */
            public Builder mergeHead(LZModelsPtlbuf.head value) {
                if ((this.bitField0_ & 1) != 1 || this.head_ == LZModelsPtlbuf.head.getDefaultInstance()) {
                    this.head_ = value;
                } else {
                    this.head_ = LZModelsPtlbuf.head.newBuilder(this.head_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearHead() {
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public boolean hasAdid() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Decodes stored bytes; the String is kept only for valid UTF-8, so invalid bytes are
             * decoded again each call.
             */
            @Override
            public String getAdid() {
                Object ref = this.adid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.adid_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getAdidBytes() {
                Object ref = this.adid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.adid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Rejects null, stores the String and marks bit 0x02.
             */
            public Builder setAdid(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.adid_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 0x02 and restores the default instance's adid, the empty string.
             */
            public Builder clearAdid() {
                this.bitField0_ &= -3;
                this.adid_ = RequestAdCmdReportData.getDefaultInstance().getAdid();
                return this;
            }

            /**
             * Stores the bytes without a UTF-8 check; getAdid decodes them later.
             */
            public Builder setAdidBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.adid_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasSubAdid() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getSubAdid() {
                Object ref = this.subAdid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.subAdid_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSubAdidBytes() {
                Object ref = this.subAdid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.subAdid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSubAdid(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.subAdid_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 0x04 and restores the empty-string default.
             */
            public Builder clearSubAdid() {
                this.bitField0_ &= -5;
                this.subAdid_ = RequestAdCmdReportData.getDefaultInstance().getSubAdid();
                return this;
            }

            public Builder setSubAdidBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.subAdid_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasReportId() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public String getReportId() {
                Object ref = this.reportId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.reportId_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getReportIdBytes() {
                Object ref = this.reportId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.reportId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setReportId(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.reportId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 0x08 and restores the empty-string default.
             */
            public Builder clearReportId() {
                this.bitField0_ &= -9;
                this.reportId_ = RequestAdCmdReportData.getDefaultInstance().getReportId();
                return this;
            }

            public Builder setReportIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.reportId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasExtStr() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public String getExtStr() {
                Object ref = this.extStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.extStr_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getExtStrBytes() {
                Object ref = this.extStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.extStr_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setExtStr(String value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.extStr_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 0x10 and restores the empty-string default.
             */
            public Builder clearExtStr() {
                this.bitField0_ &= -17;
                this.extStr_ = RequestAdCmdReportData.getDefaultInstance().getExtStr();
                return this;
            }

            public Builder setExtStrBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.extStr_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasScode() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public int getScode() {
                return this.scode_;
            }

            /**
             * Marks presence even for 0.
             */
            public Builder setScode(int value) {
                this.bitField0_ |= 32;
                this.scode_ = value;
                return this;
            }

            public Builder clearScode() {
                this.bitField0_ &= -33;
                this.scode_ = 0;
                return this;
            }

            @Override
            public boolean hasResultDesc() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public String getResultDesc() {
                Object ref = this.resultDesc_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.resultDesc_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getResultDescBytes() {
                Object ref = this.resultDesc_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.resultDesc_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setResultDesc(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.resultDesc_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 0x40 and restores the empty-string default.
             */
            public Builder clearResultDesc() {
                this.bitField0_ &= -65;
                this.resultDesc_ = RequestAdCmdReportData.getDefaultInstance().getResultDesc();
                return this;
            }

            public Builder setResultDescBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.resultDesc_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasReportExtStr() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public String getReportExtStr() {
                Object ref = this.reportExtStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.reportExtStr_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getReportExtStrBytes() {
                Object ref = this.reportExtStr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.reportExtStr_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setReportExtStr(String value) {
                if (value != null) {
                    this.bitField0_ |= 128;
                    this.reportExtStr_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 0x80 and restores the empty-string default.
             */
            public Builder clearReportExtStr() {
                this.bitField0_ &= -129;
                this.reportExtStr_ = RequestAdCmdReportData.getDefaultInstance().getReportExtStr();
                return this;
            }

            public Builder setReportExtStrBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 128;
                    this.reportExtStr_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Private; new builders come from create, reached through the message's newBuilder.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Delegates to cloneBuilder, which copies through buildPartial.
             */
            @Override
            public Builder clone() {
                return cloneBuilder();
            }

            /**
             * Merges set fields from message: head is merged, the strings are copied in whatever
             * form they are stored, scode is set, and unknown bytes are appended.
             */
            @Override
            public Builder mergeFrom(RequestAdCmdReportData message) {
                // The shared default has nothing set, so merging it is skipped.
                if (message == RequestAdCmdReportData.getDefaultInstance()) {
                    return this;
                }
                if (message.hasHead()) {
                    mergeHead(message.getHead());
                }
                if (message.hasAdid()) {
                    this.bitField0_ |= 2;
                    this.adid_ = message.adid_;
                }
                if (message.hasSubAdid()) {
                    this.bitField0_ |= 4;
                    this.subAdid_ = message.subAdid_;
                }
                if (message.hasReportId()) {
                    this.bitField0_ |= 8;
                    this.reportId_ = message.reportId_;
                }
                if (message.hasExtStr()) {
                    this.bitField0_ |= 16;
                    this.extStr_ = message.extStr_;
                }
                if (message.hasScode()) {
                    setScode(message.getScode());
                }
                if (message.hasResultDesc()) {
                    this.bitField0_ |= 64;
                    this.resultDesc_ = message.resultDesc_;
                }
                if (message.hasReportExtStr()) {
                    this.bitField0_ |= 128;
                    this.reportExtStr_ = message.reportExtStr_;
                }
                setUnknownFields(getUnknownFields().concat(message.unknownFields));
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error the partial message from the exception is merged in the catch block
             * and the error rethrown; on success the parsed message is merged after the try.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RequestAdCmdReportData parsedMessage = null;
                try {
                    try {
                        parsedMessage = RequestAdCmdReportData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RequestAdCmdReportData) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            /**
             * Builds a partial message and merges it into a new builder for an independent copy.
             */
            public Builder cloneBuilder() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RequestAdCmdReportData getDefaultInstanceForType() {
                return RequestAdCmdReportData.getDefaultInstance();
            }

            /**
             * buildPartial plus the initialization check; this message's isInitialized only ever
             * returns true.
             */
            @Override
            public RequestAdCmdReportData build() {
                RequestAdCmdReportData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            /**
             * Copies each field and its bit one to one; builder and message masks agree here, so
             * no shifting is needed.
             */
            @Override
            public RequestAdCmdReportData buildPartial() {
                RequestAdCmdReportData result = new RequestAdCmdReportData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.head_ = this.head_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.adid_ = this.adid_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.subAdid_ = this.subAdid_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.reportId_ = this.reportId_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.extStr_ = this.extStr_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.scode_ = this.scode_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.resultDesc_ = this.resultDesc_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.reportExtStr_ = this.reportExtStr_;
                // Only bits set in the builder reach the message.
                result.bitField0_ = to_bitField0_;
                return result;
            }
        }
  }

  /**
   * Read-only accessors for ResponseAdCmdReportData and its Builder.
   */
  public interface ResponseAdCmdReportDataOrBuilder extends MessageLiteOrBuilder {
    
    // optional rcode = 1;
    boolean hasRcode();
    int getRcode();
  }
  /**
   * Message with one optional int32 at field 1 and presence bit 0x01, plus kept unknown bytes.
   */
  public static final class ResponseAdCmdReportData extends
      GeneratedMessageLite
      implements ResponseAdCmdReportDataOrBuilder {
    // Use ResponseAdCmdReportData.newBuilder() to construct.
    private ResponseAdCmdReportData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseAdCmdReportData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}
    
    /**
     * Assigned in the static block at the end of the class, after PARSER.
     */
    private static final ResponseAdCmdReportData defaultInstance;
    public static ResponseAdCmdReportData getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseAdCmdReportData getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    /**
     * Parses until end of input or an end-group tag; tag 8 is field 1 as a varint, and every other
     * tag goes to the unknown bytes.
     */
    private ResponseAdCmdReportData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFields =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFields);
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
              // A repeated tag overwrites, so the last occurrence wins.
              rcode_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partial message for builders to recover.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        } finally {
          // this.unknownFields is the field; the bare name is the local buffer declared above.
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
    
    /**
     * Presence mask with one bit, 0x01 for rcode.
     */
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
    /**
     * No required fields, so the first call stores 1 and the result is true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: rcode 1 present gives 1 tag byte and 1 value byte, 2 in all, plus any unknown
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
    
    /**
     * Writes rcode if present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      output.writeRawBytes(unknownFields);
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
    
    /**
     * Builder holding rcode and its presence bit; buildPartial copies both.
     */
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
      
      /**
       * Resets rcode to 0 and clears bit 0x01 after the superclass reset.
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
      
      public com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData getDefaultInstanceForType() {
        return com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData.getDefaultInstance();
      }
      
      public com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData build() {
        com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies value and presence bit into a new message.
       */
      public com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData buildPartial() {
        com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData result = new com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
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
      
      /**
       * Overwrites rcode when other has it and appends other's unknown bytes.
       */
      public Builder mergeFrom(com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData other) {
        if (other == com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Merges one parsed message; a partial message from a failed parse is merged before the
       * exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.dorvinia.cylavik.protocol.LZAdPtlbuf.ResponseAdCmdReportData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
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
      /**
       * Marks presence even for 0.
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
      // Created after all other static fields.
      defaultInstance = new ResponseAdCmdReportData(true);
      defaultInstance.initFields();
    }
  }


  /**
   * Read-only accessors for RequestAdResultData and its Builder, including the repeated string
   * field backResp.
   */
  public interface RequestAdResultDataOrBuilder
      extends MessageLiteOrBuilder {

    // optional .head head = 1;
    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    // optional string adid = 2;
    boolean hasAdid();
    String getAdid();
    ByteString getAdidBytes();

    // optional string subAdid = 3;
    boolean hasSubAdid();
    String getSubAdid();
    ByteString getSubAdidBytes();

    // optional int32 ver = 4;
    boolean hasVer();
    int getVer();

    // repeated string backResp = 5;
    ProtocolStringList getBackRespList();
    int getBackRespCount();
    String getBackResp(int index);
    ByteString getBackRespBytes(int index);

    // optional bool isLast = 6;
    boolean hasIsLast();
    boolean getIsLast();

    // optional string extStr = 7;
    boolean hasExtStr();
    String getExtStr();
    ByteString getExtStrBytes();

    // optional int32 scode = 8;
    boolean hasScode();
    int getScode();

    // optional string resultDesc = 9;
    boolean hasResultDesc();
    String getResultDesc();
    ByteString getResultDescBytes();
  }
  /**
   * Read-only accessors for ResponseAdResultData and its Builder.
   */
  public interface ResponseAdResultDataOrBuilder
      extends MessageLiteOrBuilder {

    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional bool hasCmd = 2;
    boolean hasHasCmd();
    boolean getHasCmd();

    // optional .pushAd pushAd = 3;
    boolean hasPushAd();
    LZModelsPtlbuf.pushAd getPushAd();

    // optional string encryptPushAd = 4;
    boolean hasEncryptPushAd();
    String getEncryptPushAd();
    ByteString getEncryptPushAdBytes();
  }
  /**
   * Message with head (1), strings adid and subAdid (2, 3), int32 ver (4), repeated string
   * backResp (5), bool isLast (6), string extStr (7), int32 scode (8) and string resultDesc (9).
   * The message mask skips the repeated field: 0x01 head, 0x02 adid, 0x04 subAdid, 0x08 ver, 0x10
   * isLast, 0x20 extStr, 0x40 scode, 0x80 resultDesc.
   */
  public static final class RequestAdResultData extends
      GeneratedMessageLite implements
      RequestAdResultDataOrBuilder {

        /**
         * Assigned in the static block below, which follows PARSER in source order.
         */
        private static final RequestAdResultData defaultInstance;
    public static RequestAdResultData getDefaultInstance() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
        /**
         * Parses through the private stream constructor.
         */
        public static Parser<RequestAdResultData> PARSER = new AbstractParser<RequestAdResultData>() {
            @Override
            public RequestAdResultData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RequestAdResultData(input, extensionRegistry);
            }
        };

    /**
     * The builder uses one bit more than this mask from isLast onward, because its 0x10 marks
     * backResp as mutable.
     */
    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;

    // optional string adid = 2;
    public static final int ADID_FIELD_NUMBER = 2;
    private Object adid_;

    // optional string subAdid = 3;
    public static final int SUBADID_FIELD_NUMBER = 3;
    private Object subAdid_;

    // optional int32 ver = 4;
    public static final int VER_FIELD_NUMBER = 4;
    private int ver_;

    // repeated string backResp = 5;
    public static final int BACKRESP_FIELD_NUMBER = 5;
    /**
     * Either the shared immutable empty list or an unmodifiable view once parsing or buildPartial
     * finishes; elements may be held as String or bytes, and the list converts them on access.
     */
    private LazyStringList backResp_;

    // optional bool isLast = 6;
    public static final int ISLAST_FIELD_NUMBER = 6;
    private boolean isLast_;

    // optional string extStr = 7;
    public static final int EXTSTR_FIELD_NUMBER = 7;
    private Object extStr_;

    // optional int32 scode = 8;
    public static final int SCODE_FIELD_NUMBER = 8;
    private int scode_;

    // optional string resultDesc = 9;
    public static final int RESULTDESC_FIELD_NUMBER = 9;
    private Object resultDesc_;

    /**
     * Defaults for all nine fields; presence bits untouched.
     */
    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      adid_ = "";
      subAdid_ = "";
      ver_ = 0;
      backResp_ = LazyStringArrayList.EMPTY;
      isLast_ = false;
      extStr_ = "";
      scode_ = 0;
      resultDesc_ = "";
    }
    /**
     * -1 until isInitialized runs, then 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * -1 until getSerializedSize runs, then the cached total.
     */
    private int memoizedSerializedSize = -1;

    private static final long serialVersionUID = 0L;

    public static RequestAdResultData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Reads a varint length prefix and then one message of that length.
     */
    public static RequestAdResultData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static Builder newBuilder() { return Builder.create(); }

    static {
      // Shared default, built after PARSER.
      defaultInstance = new RequestAdResultData(true);
      // Fills defaults, including the shared empty backResp list.
      defaultInstance.initFields();
    }

        private RequestAdResultData(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RequestAdResultData(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        @Override
        public RequestAdResultData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Parses by tag until end of input or an end-group tag. A failure inside the loop finishes
         * the message (freezing backResp, capturing unknown bytes) before the throwable is
         * rethrown; normal completion does the same after the loop.
         */
        private RequestAdResultData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Local flag 0x10 marks that backResp_ was replaced by a fresh LazyStringArrayList
            // during this parse.
            int mutable_bitField0_ = 0;
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated head occurrence merges into the earlier one.
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.head_.toBuilder();
                            }
                            this.head_ = (LZModelsPtlbuf.head) input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.head_);
                                this.head_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            // Tags 18, 26, 58 and 74 are fields 2, 3, 7 and 9, stored as raw
                            // bytes.
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.adid_ = bs;
                        } else if (tag == 26) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.subAdid_ = bs;
                        } else if (tag == 32) {
                            // Tag 32 is field 4 as a varint.
                            this.bitField0_ |= 8;
                            this.ver_ = input.readInt32();
                        } else if (tag == 42) {
                            // Tag 42 is one backResp element; each occurrence appends one string.
                            ByteString bs = input.readBytes();
                            // Replaces the immutable empty list before the first add.
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.backResp_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 16;
                            }
                            // Adds the raw bytes; LazyStringArrayList decodes them when a String
                            // is requested.
                            this.backResp_.add(bs);
                        } else if (tag == 48) {
                            // Tag 48 is field 6; isLast takes message bit 0x10, since backResp has
                            // no bit in the message.
                            this.bitField0_ |= 16;
                            this.isLast_ = input.readBool();
                        } else if (tag == 58) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 32;
                            this.extStr_ = bs;
                        } else if (tag == 64) {
                            // Tag 64 is field 8, scode, with message bit 0x40.
                            this.bitField0_ |= 64;
                            this.scode_ = input.readInt32();
                        } else if (tag == 74) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 128;
                            this.resultDesc_ = bs;
                        } else if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            // No branch matched, so the tag went to parseUnknownField, which
                            // returns false at an end-group tag.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message so a builder's mergeFrom can recover it.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Freezes backResp on the failure path too, so the partial message attached to
                    // the exception holds an unmodifiable list.
                    if ((mutable_bitField0_ & 16) == 16) {
                        this.backResp_ = this.backResp_.getUnmodifiableView();
                    }
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e3) {
                    } catch (Throwable th2) {
                        // unknownFields is assigned even if the flush throws something other than
                        // IOException, and that throwable then propagates.
                        this.unknownFields = unknownFieldsOutput.toByteString();
                        throw th2;
                    }
                    // Captures the unknown bytes read before the failure.
                    this.unknownFields = unknownFieldsOutput.toByteString();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal completion: freezes the list if this constructor created it.
            if ((mutable_bitField0_ & 16) == 16) {
                this.backResp_ = this.backResp_.getUnmodifiableView();
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e4) {
            } catch (Throwable th3) {
                this.unknownFields = unknownFieldsOutput.toByteString();
                throw th3;
            }
            // Captures every unknown byte read.
            this.unknownFields = unknownFieldsOutput.toByteString();
            makeExtensionsImmutable();
        }

        @Override
        public Parser<RequestAdResultData> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasHead() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public LZModelsPtlbuf.head getHead() {
            return this.head_;
        }

        @Override
        public boolean hasAdid() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getAdid() {
            Object ref = this.adid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.adid_ = s;
            }
            return s;
        }

        @Override
        public ByteString getAdidBytes() {
            Object ref = this.adid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.adid_ = b;
            return b;
        }

        @Override
        public boolean hasSubAdid() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getSubAdid() {
            Object ref = this.subAdid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.subAdid_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSubAdidBytes() {
            Object ref = this.subAdid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.subAdid_ = b;
            return b;
        }

        @Override
        public boolean hasVer() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public int getVer() {
            return this.ver_;
        }

        /**
         * Returns the stored list itself: the immutable empty list or an unmodifiable view.
         */
        @Override
        public ProtocolStringList getBackRespList() {
            return this.backResp_;
        }

        @Override
        public int getBackRespCount() {
            return this.backResp_.size();
        }

        /**
         * LazyStringArrayList decodes stored bytes to a String on this call.
         */
        @Override
        public String getBackResp(int index) {
            return this.backResp_.get(index);
        }

        /**
         * Returns the element as bytes, encoding a stored String when needed.
         */
        @Override
        public ByteString getBackRespBytes(int index) {
            return this.backResp_.getByteString(index);
        }

        @Override
        public boolean hasIsLast() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * false when unset; hasIsLast tells an explicit false apart.
         */
        @Override
        public boolean getIsLast() {
            return this.isLast_;
        }

        @Override
        public boolean hasExtStr() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public String getExtStr() {
            Object ref = this.extStr_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.extStr_ = s;
            }
            return s;
        }

        @Override
        public ByteString getExtStrBytes() {
            Object ref = this.extStr_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.extStr_ = b;
            return b;
        }

        @Override
        public boolean hasScode() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public int getScode() {
            return this.scode_;
        }

        @Override
        public boolean hasResultDesc() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public String getResultDesc() {
            Object ref = this.resultDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.resultDesc_ = s;
            }
            return s;
        }

        @Override
        public ByteString getResultDescBytes() {
            Object ref = this.resultDesc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.resultDesc_ = b;
            return b;
        }

        /**
         * No required fields, so the first call stores 1 and the result is true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields and every backResp element as its own field-5 entry, in
         * field-number order, then the unknown bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.head_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getAdidBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getSubAdidBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.ver_);
            }
            // One tag and length-prefixed payload per element; an empty list writes nothing.
            for (int i = 0; i < this.backResp_.size(); i++) {
                output.writeBytes(5, this.backResp_.getByteString(i));
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBool(6, this.isLast_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(7, getExtStrBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(8, this.scode_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(9, getResultDescBytes());
            }
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Sums tag and payload sizes for the present fields and the list, then caches the total.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, this.head_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getAdidBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBytesSize(3, getSubAdidBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeInt32Size(4, this.ver_);
            }
            // Example: backResp ["ab", "xyz"] gives (1 + 2) + (1 + 3) = 7 payload bytes with their
            // length prefixes, plus one tag byte each, 9 in all.
            int dataSize = 0;
            for (int i = 0; i < this.backResp_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.backResp_.getByteString(i));
            }
            // One byte per element for tag 42, which fits in a single varint byte.
            int size3 = size2 + dataSize + (getBackRespList().size() * 1);
            if ((this.bitField0_ & 16) == 16) {
                size3 += CodedOutputStream.computeBoolSize(6, this.isLast_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size3 += CodedOutputStream.computeBytesSize(7, getExtStrBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size3 += CodedOutputStream.computeInt32Size(8, this.scode_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size3 += CodedOutputStream.computeBytesSize(9, getResultDescBytes());
            }
            int size4 = size3 + this.unknownFields.size();
            // Cached for later calls.
            this.memoizedSerializedSize = size4;
            return size4;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RequestAdResultData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestAdResultData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestAdResultData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestAdResultData parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestAdResultData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RequestAdResultData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RequestAdResultData parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestAdResultData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public RequestAdResultData.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder starting with prototype's set fields.
         */
        public static RequestAdResultData.Builder newBuilder(RequestAdResultData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public RequestAdResultData.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder whose mask uses one more bit than the message: 0x01 head, 0x02 adid, 0x04
         * subAdid, 0x08 ver, 0x10 backResp is a private mutable list, 0x20 isLast, 0x40 extStr,
         * 0x80 scode, 0x100 resultDesc.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestAdResultData, RequestAdResultData.Builder> implements RequestAdResultDataOrBuilder {
            private int bitField0_;
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
            private Object adid_ = "";
            private Object subAdid_ = "";
            private int ver_;
            /**
             * Starts as the shared immutable empty list; ensureBackRespIsMutable copies it before
             * the first edit.
             */
            private LazyStringList backResp_ = LazyStringArrayList.EMPTY;
            private boolean isLast_;
            private Object extStr_ = "";
            private int scode_;
            private Object resultDesc_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Parses one message and merges it; the partial message from a failed parse is merged
             * in finally before the exception continues.
             */
            @Override
            public RequestAdResultData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RequestAdResultData parsedMessage = null;
                try {
                    parsedMessage = RequestAdResultData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestAdResultData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Merges set fields from other. Its message bits are read through the has methods and
             * written here as builder bits, so extStr and resultDesc land on 0x40 and 0x100 rather
             * than their message bits 0x20 and 0x80.
             */
            public RequestAdResultData.Builder mergeFrom(RequestAdResultData other) {
                // The shared default has nothing set, so merging it is skipped.
                if (other == getDefaultInstance()) return this;
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasAdid()) {
                    bitField0_ |= 0x2;
                    adid_ = other.adid_;
                }
                if (other.hasSubAdid()) {
                    bitField0_ |= 0x4;
                    subAdid_ = other.subAdid_;
                }
                if (other.hasVer()) {
                    setVer(other.getVer());
                }
                // An empty local list adopts other's list without copying and clears the mutable
                // bit; otherwise other's elements are appended after the copy-on-write step.
                if (!other.backResp_.isEmpty()) {
                    if (backResp_.isEmpty()) {
                        backResp_ = other.backResp_;
                        bitField0_ = (bitField0_ & ~0x10);
                    } else {
                        ensureBackRespIsMutable();
                        backResp_.addAll(other.backResp_);
                    }
                }
                if (other.hasIsLast()) {
                    setIsLast(other.getIsLast());
                }
                if (other.hasExtStr()) {
                    bitField0_ |= 0x40;
                    extStr_ = other.extStr_;
                }
                if (other.hasScode()) {
                    setScode(other.getScode());
                }
                if (other.hasResultDesc()) {
                    bitField0_ |= 0x100;
                    resultDesc_ = other.resultDesc_;
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * No required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            private void maybeForceBuilderInitialization() {
            }

            private static RequestAdResultData.Builder create() {
                return new RequestAdResultData.Builder();
            }

            /**
             * Resets all nine fields and clears each builder bit, 0x01 through 0x100; each hex
             * mask keeps every bit but one.
             */
            @Override
            public RequestAdResultData.Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & 0xFFFFFFFE);
                adid_ = "";
                bitField0_ = (bitField0_ & 0xFFFFFFFD);
                subAdid_ = "";
                bitField0_ = (bitField0_ & 0xFFFFFFFB);
                ver_ = 0;
                bitField0_ = (bitField0_ & 0xFFFFFFF7);
                backResp_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & 0xFFFFFFEF);
                isLast_ = false;
                bitField0_ = (bitField0_ & 0xFFFFFFDF);
                extStr_ = "";
                bitField0_ = (bitField0_ & 0xFFFFFFBF);
                scode_ = 0;
                bitField0_ = (bitField0_ & 0xFFFFFF7F);
                resultDesc_ = "";
                bitField0_ = (bitField0_ & 0xFFFFFEFF);
                return this;
            }

            /**
             * Copies through buildPartial, which freezes backResp so both builders copy before
             * their next list edit.
             */
            public RequestAdResultData.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestAdResultData getDefaultInstanceForType() {
                return RequestAdResultData.getDefaultInstance();
            }

            /**
             * buildPartial plus the initialization check, which this message passes since its
             * isInitialized only ever returns true.
             */
            @Override
            public RequestAdResultData build() {
                RequestAdResultData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies fields into a new message, translating builder bits to message bits. Example:
             * builder bits 0x20 | 0x100 (isLast, resultDesc) become message bits 0x10 | 0x80.
             */
            @Override
            public RequestAdResultData buildPartial() {
                RequestAdResultData result = new RequestAdResultData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x1) == 0x1)) {
                    to_bitField0_ |= 0x1;
                }
                result.head_ = head_;
                if (((from_bitField0_ & 0x2) == 0x2)) {
                    to_bitField0_ |= 0x2;
                }
                result.adid_ = adid_;
                if (((from_bitField0_ & 0x4) == 0x4)) {
                    to_bitField0_ |= 0x4;
                }
                result.subAdid_ = subAdid_;
                if (((from_bitField0_ & 0x8) == 0x8)) {
                    to_bitField0_ |= 0x8;
                }
                result.ver_ = ver_;
                // Tests the live mask because this bit is cleared here; the frozen view goes to
                // the message and the builder copies before editing again.
                if (((bitField0_ & 0x10) == 0x10)) {
                    backResp_ = backResp_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & 0xFFFFFFEF);
                }
                result.backResp_ = backResp_;
                // The message keeps no presence bit for the repeated backResp field, so later bits shift down by one.
                if (((from_bitField0_ & 0x20) == 0x20)) {
                    to_bitField0_ |= 0x10;
                }
                result.isLast_ = isLast_;
                if (((from_bitField0_ & 0x40) == 0x40)) {
                    to_bitField0_ |= 0x20;
                }
                result.extStr_ = extStr_;
                if (((from_bitField0_ & 0x80) == 0x80)) {
                    to_bitField0_ |= 0x40;
                }
                result.scode_ = scode_;
                if (((from_bitField0_ & 0x100) == 0x100)) {
                    to_bitField0_ |= 0x80;
                }
                result.resultDesc_ = resultDesc_;
                // Only the translated presence bits reach the message.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copy-on-write step each list mutator calls: copies the current elements into a new
             * LazyStringArrayList once and sets bit 0x10.
             */
            private void ensureBackRespIsMutable() {
                if ((bitField0_ & 0x10) != 0x10) {
                    backResp_ = new LazyStringArrayList(backResp_);
                    bitField0_ |= 0x10;
                }
            }

            @Override
            public boolean hasHead() {
                return (bitField0_ & 0x1) == 0x1;
            }

            @Override
            public LZModelsPtlbuf.head getHead() {
                return head_;
            }

            public RequestAdResultData.Builder setHead(LZModelsPtlbuf.head value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                head_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public RequestAdResultData.Builder setHead(LZModelsPtlbuf.head.Builder builderForValue) {
                head_ = builderForValue.build();
                bitField0_ |= 0x1;
                return this;
            }

            /**
             * Merges onto an existing non-default head, otherwise replaces it; head becomes
             * present either way.
             */
            public RequestAdResultData.Builder mergeHead(LZModelsPtlbuf.head value) {
                if (((bitField0_ & 0x1) == 0x1) && head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
                    head_ = LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
                } else {
                    head_ = value;
                }

                bitField0_ |= 0x1;
                return this;
            }

            @Override
            public boolean hasAdid() {
                return (bitField0_ & 0x2) == 0x2;
            }

            @Override
            public String getAdid() {
                Object ref = adid_;
                // Decodes stored bytes; the String is kept only for valid UTF-8.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).isValidUtf8()) {
                        adid_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getAdidBytes() {
                Object ref = adid_;
                // Encodes a stored String once and keeps the bytes.
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    adid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RequestAdResultData.Builder setAdid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x2;
                adid_ = value;
                return this;
            }

            public RequestAdResultData.Builder setAdidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x2;
                adid_ = value;
                return this;
            }

            /**
             * Resets to the default instance's adid, the empty string, and clears bit 0x02.
             */
            public RequestAdResultData.Builder clearAdid() {
                bitField0_ = (bitField0_ & 0xFFFFFFFD);
                adid_ = RequestAdResultData.getDefaultInstance().getAdid();
                return this;
            }

            @Override
            public boolean hasSubAdid() {
                return (bitField0_ & 0x4) == 0x4;
            }

            @Override
            public String getSubAdid() {
                Object ref = subAdid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).isValidUtf8()) {
                        subAdid_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSubAdidBytes() {
                Object ref = subAdid_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    subAdid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RequestAdResultData.Builder setSubAdid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x4;
                subAdid_ = value;
                return this;
            }

            public RequestAdResultData.Builder setSubAdidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x4;
                subAdid_ = value;
                return this;
            }

            public RequestAdResultData.Builder clearSubAdid() {
                bitField0_ = (bitField0_ & 0xFFFFFFFB);
                subAdid_ = RequestAdResultData.getDefaultInstance().getSubAdid();
                return this;
            }

            @Override
            public boolean hasVer() {
                return (bitField0_ & 0x8) == 0x8;
            }

            @Override
            public int getVer() {
                return ver_;
            }

            public RequestAdResultData.Builder setVer(int value) {
                bitField0_ |= 0x8;
                ver_ = value;
                return this;
            }

            public RequestAdResultData.Builder clearVer() {
                bitField0_ = (bitField0_ & 0xFFFFFFF7);
                ver_ = 0;
                return this;
            }

            /**
             * Read-only view of the list the builder holds now.
             */
            @Override
            public ProtocolStringList getBackRespList() {
                return backResp_.getUnmodifiableView();
            }

            @Override
            public int getBackRespCount() {
                return backResp_.size();
            }

            @Override
            public String getBackResp(int index) {
                return backResp_.get(index);
            }

            @Override
            public ByteString getBackRespBytes(int index) {
                return backResp_.getByteString(index);
            }

            public RequestAdResultData.Builder setBackResp(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBackRespIsMutable();
                // Replaces the element at index; throws IndexOutOfBoundsException outside the
                // current size.
                backResp_.set(index, value);
                return this;
            }

            public RequestAdResultData.Builder addBackResp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBackRespIsMutable();
                backResp_.add(value);
                return this;
            }

            public RequestAdResultData.Builder addAllBackResp(Iterable<String> values) {
                ensureBackRespIsMutable();
                // Library helper from the base builder; appends every value of the Iterable to
                // backResp_.
                addAll(values, backResp_);
                return this;
            }

            public RequestAdResultData.Builder clearBackResp() {
                // Back to the shared empty list with bit 0x10 cleared, so the next add copies
                // again.
                backResp_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & 0xFFFFFFEF);
                return this;
            }

            public RequestAdResultData.Builder addBackRespBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBackRespIsMutable();
                // Adds raw bytes without a UTF-8 check; getBackResp decodes them later.
                backResp_.add(value);
                return this;
            }

            @Override
            public boolean hasIsLast() {
                return (bitField0_ & 0x20) == 0x20;
            }

            @Override
            public boolean getIsLast() {
                return isLast_;
            }

            /**
             * Uses builder bit 0x20, which buildPartial maps to message bit 0x10.
             */
            public RequestAdResultData.Builder setIsLast(boolean value) {
                bitField0_ |= 0x20;
                isLast_ = value;
                return this;
            }

            public RequestAdResultData.Builder clearIsLast() {
                bitField0_ = (bitField0_ & 0xFFFFFFDF);
                isLast_ = false;
                return this;
            }

            @Override
            public boolean hasExtStr() {
                return (bitField0_ & 0x40) == 0x40;
            }

            @Override
            public String getExtStr() {
                Object ref = extStr_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).isValidUtf8()) {
                        extStr_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getExtStrBytes() {
                Object ref = extStr_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    extStr_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RequestAdResultData.Builder setExtStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x40;
                extStr_ = value;
                return this;
            }

            public RequestAdResultData.Builder setExtStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x40;
                extStr_ = value;
                return this;
            }

            public RequestAdResultData.Builder clearExtStr() {
                bitField0_ = (bitField0_ & 0xFFFFFFBF);
                extStr_ = RequestAdResultData.getDefaultInstance().getExtStr();
                return this;
            }

            @Override
            public boolean hasScode() {
                return (bitField0_ & 0x80) == 0x80;
            }

            @Override
            public int getScode() {
                return scode_;
            }

            public RequestAdResultData.Builder setScode(int value) {
                // Builder bit 0x80; buildPartial maps it to message bit 0x40.
                bitField0_ |= 0x80;
                scode_ = value;
                return this;
            }

            public RequestAdResultData.Builder clearScode() {
                bitField0_ = (bitField0_ & 0xFFFFFF7F);
                scode_ = 0;
                return this;
            }

            @Override
            public boolean hasResultDesc() {
                return (bitField0_ & 0x100) == 0x100;
            }

            @Override
            public String getResultDesc() {
                Object ref = resultDesc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).isValidUtf8()) {
                        resultDesc_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getResultDescBytes() {
                Object ref = resultDesc_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    resultDesc_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public RequestAdResultData.Builder setResultDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Builder bit 0x100; buildPartial maps it to message bit 0x80.
                bitField0_ |= 0x100;
                resultDesc_ = value;
                return this;
            }

            public RequestAdResultData.Builder setResultDescBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x100;
                resultDesc_ = value;
                return this;
            }

            public RequestAdResultData.Builder clearResultDesc() {
                bitField0_ = (bitField0_ & 0xFFFFFEFF);
                resultDesc_ = RequestAdResultData.getDefaultInstance().getResultDesc();
                return this;
            }

            /**
             * Restores the shared default head and clears bit 0x01.
             */
            public RequestAdResultData.Builder clearHead() {
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & 0xFFFFFFFE);
                return this;
            }
        }
  }

  /**
   * Message with an int32 (field 1), a bool (field 2), an embedded pushAd message (field 3) and a
   * string (field 4); presence bits 0x01 to 0x08 in field order, the same in the builder.
   */
  public static final class ResponseAdResultData extends
      GeneratedMessageLite implements
      ResponseAdResultDataOrBuilder {
// Use ResponseAdResultData.newBuilder() to construct.
    private ResponseAdResultData(GeneratedMessageLite.Builder builder) {
      super(builder);

      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseAdResultData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Assigned in the static block at the end of the class, after PARSER.
     */
    private static final ResponseAdResultData defaultInstance;
    public static ResponseAdResultData getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseAdResultData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Parses by tag until end of input or an end-group tag: 8 and 16 are fields 1 and 2 as
     * varints, 26 is the embedded pushAd and 34 the string, both length-delimited.
     */
    private ResponseAdResultData(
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
              hasCmd_ = input.readBool();
              break;
            }
            case 26: {
              // A repeated pushAd occurrence merges into the earlier one, with later fields
              // overriding.
              LZModelsPtlbuf.pushAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = pushAd_.toBuilder();
              }
              pushAd_ = input.readMessage(LZModelsPtlbuf.pushAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pushAd_);
                pushAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              // Kept as raw bytes; getEncryptPushAd decodes them on demand.
              encryptPushAd_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message for builders to recover.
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
          // Assigned in finally so the constructor leaves unknownFields set on every exit path.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseAdResultData> PARSER =
        new AbstractParser<ResponseAdResultData>() {
      public ResponseAdResultData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseAdResultData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseAdResultData> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: 0x01 rcode, 0x02 hasCmd, 0x04 pushAd, 0x08 encryptPushAd.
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

    // optional bool hasCmd = 2;
    public static final int HASCMD_FIELD_NUMBER = 2;
    /**
     * Value of field 2; hasHasCmd reports whether it was present, getHasCmd its value.
     */
    private boolean hasCmd_;
    public boolean hasHasCmd() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getHasCmd() {
      return hasCmd_;
    }

    // optional .pushAd pushAd = 3;
    public static final int PUSHAD_FIELD_NUMBER = 3;
    private LZModelsPtlbuf.pushAd pushAd_;
    public boolean hasPushAd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public LZModelsPtlbuf.pushAd getPushAd() {
      // Returns pushAd's default instance when unset, because initFields installs it.
      return pushAd_;
    }

    // optional string encryptPushAd = 4;
    public static final int ENCRYPTPUSHAD_FIELD_NUMBER = 4;
    /**
     * String or ByteString, converted lazily by the getters below.
     */
    private Object encryptPushAd_;
    public boolean hasEncryptPushAd() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes stored bytes, keeping the String only when they are valid UTF-8.
     */
    public String getEncryptPushAd() {
      Object ref = encryptPushAd_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          encryptPushAd_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and keeps the bytes.
     */
    public ByteString getEncryptPushAdBytes() {
      Object ref = encryptPushAd_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        encryptPushAd_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      rcode_ = 0;
      hasCmd_ = false;
      pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
      encryptPushAd_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Returns the cached answer once set; the first call stores 1 since no field is required.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field order, then unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, hasCmd_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, pushAd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getEncryptPushAdBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: rcode 0 and hasCmd true present: 1 + 1 for rcode and 1 + 1 for the bool, 4 bytes
     * plus any unknown bytes.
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
          .computeBoolSize(2, hasCmd_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, pushAd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getEncryptPushAdBytes());
      }
      size += unknownFields.size();
      // Cached for later calls.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseAdResultData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAdResultData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAdResultData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseAdResultData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseAdResultData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAdResultData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then one message of that length.
     */
    public static ResponseAdResultData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseAdResultData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseAdResultData parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseAdResultData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseAdResultData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with the same four fields and presence bits; buildPartial copies them one to one.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<ResponseAdResultData, Builder> implements
        ResponseAdResultDataOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields and their bits after the superclass reset.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        hasCmd_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        encryptPushAd_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Independent copy made through buildPartial and mergeFrom.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ResponseAdResultData getDefaultInstanceForType() {
        return ResponseAdResultData.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check, which this message passes.
       */
      public ResponseAdResultData build() {
        ResponseAdResultData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and bit; the pushAd reference is shared with the builder.
       */
      public ResponseAdResultData buildPartial() {
        ResponseAdResultData result = new ResponseAdResultData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.hasCmd_ = hasCmd_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.pushAd_ = pushAd_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.encryptPushAd_ = encryptPushAd_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites rcode and hasCmd when set in other, merges pushAd field by field, copies
       * encryptPushAd in its stored form and appends unknown bytes.
       */
      public Builder mergeFrom(ResponseAdResultData other) {
        if (other == ResponseAdResultData.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasHasCmd()) {
          setHasCmd(other.getHasCmd());
        }
        if (other.hasPushAd()) {
          mergePushAd(other.getPushAd());
        }
        if (other.hasEncryptPushAd()) {
          bitField0_ |= 0x00000008;
          encryptPushAd_ = other.encryptPushAd_;
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges one message; a partial message from a failed parse is merged before the
       * exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseAdResultData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ResponseAdResultData) e.getUnfinishedMessage();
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
       * Marks presence even for 0.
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

      // optional bool hasCmd = 2;
      private boolean hasCmd_ ;
      public boolean hasHasCmd() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getHasCmd() {
        return hasCmd_;
      }
      /**
       * Marks presence even for false.
       */
      public Builder setHasCmd(boolean value) {
        bitField0_ |= 0x00000002;
        hasCmd_ = value;
        
        return this;
      }
      public Builder clearHasCmd() {
        bitField0_ = (bitField0_ & ~0x00000002);
        hasCmd_ = false;
        
        return this;
      }

      // optional .pushAd pushAd = 3;
      private LZModelsPtlbuf.pushAd pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
      public boolean hasPushAd() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public LZModelsPtlbuf.pushAd getPushAd() {
        return pushAd_;
      }
      /**
       * Rejects null, then stores the value and marks bit 0x04.
       */
      public Builder setPushAd(LZModelsPtlbuf.pushAd value) {
        if (value == null) {
          throw new NullPointerException();
        }
        pushAd_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Builds the given builder now, so later changes to it are not seen.
       */
      public Builder setPushAd(
          LZModelsPtlbuf.pushAd.Builder builderForValue) {
        pushAd_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges onto an existing non-default pushAd, otherwise replaces it; pushAd becomes present
       * either way.
       */
      public Builder mergePushAd(LZModelsPtlbuf.pushAd value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            pushAd_ != LZModelsPtlbuf.pushAd.getDefaultInstance()) {
          pushAd_ =
            LZModelsPtlbuf.pushAd.newBuilder(pushAd_).mergeFrom(value).buildPartial();
        } else {
          pushAd_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Restores the shared default pushAd and clears bit 0x04.
       */
      public Builder clearPushAd() {
        pushAd_ = LZModelsPtlbuf.pushAd.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional string encryptPushAd = 4;
      private Object encryptPushAd_ = "";
      public boolean hasEncryptPushAd() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Decodes stored bytes, keeping the String only when they are valid UTF-8.
       */
      public String getEncryptPushAd() {
        Object ref = encryptPushAd_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            encryptPushAd_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getEncryptPushAdBytes() {
        Object ref = encryptPushAd_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          encryptPushAd_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, stores the String and marks bit 0x08.
       */
      public Builder setEncryptPushAd(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        encryptPushAd_ = value;
        
        return this;
      }
      /**
       * Resets to the default instance's value, the empty string, and clears bit 0x08.
       */
      public Builder clearEncryptPushAd() {
        bitField0_ = (bitField0_ & ~0x00000008);
        encryptPushAd_ = getDefaultInstance().getEncryptPushAd();
        
        return this;
      }
      /**
       * Stores the bytes without a UTF-8 check; getEncryptPushAd decodes them later.
       */
      public Builder setEncryptPushAdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        encryptPushAd_ = value;
        
        return this;
      }
    }

    static {
      // Created after all other static fields, PARSER included.
      defaultInstance = new ResponseAdResultData(true);
      defaultInstance.initFields();
    }
  }
}
