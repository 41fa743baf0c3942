/*
 * Defines eight immutable protocol buffer lite message types, four of them requests whose field 1
 * is a nested head message and four of them responses whose field 1 is an int32 rcode. Each
 * message is built in one of two ways. Its static PARSER runs a private stream constructor that
 * reads tag after tag until the input ends, or its nested Builder collects values and buildPartial
 * copies them, together with their presence bits, into a new message. Presence of each optional
 * field is tracked by one bit in a private bitField0_ int, and a field whose bit is clear is never
 * written. writeTo and getSerializedSize walk the set fields in field-number order and then append
 * any unrecognised fields kept verbatim from parsing. Builders merge other messages field by
 * field: scalars are overwritten, nested messages are merged, and lists are appended.
 */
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final holder with a private constructor, so it is never instantiated and only serves as the
 * namespace for the nested message, builder and accessor types.
 */
public final class LZSocialSendMsgPtlbuf {
    /**
     * Private so that no instance of the holder can be created. Every useful member is a static
     * nested type.
     */
    private LZSocialSendMsgPtlbuf() {}

    /**
     * The body is empty because none of the types below declares an extension. Calling it leaves
     * the given registry exactly as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only accessors shared by ResponseRemoveProgramComment and its Builder. Code that only
     * reads rcode can accept either one without first calling build().
     */
    public interface ResponseRemoveProgramCommentOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasRcode();
        int getRcode();
    }
    /**
     * Message with a single optional int32 at field 1 (rcode). Once constructed it is not changed,
     * apart from its memoized size and initialisation flag.
     */
    public static final class ResponseRemoveProgramComment extends
            GeneratedMessageLite
            implements ResponseRemoveProgramCommentOrBuilder {
        // Use ResponseRemoveProgramComment.newBuilder() to construct.
        private ResponseRemoveProgramComment(GeneratedMessageLite.Builder builder) {
            // Used only by Builder.buildPartial, which assigns rcode_ and bitField0_ right after
            // this returns. The builder's unknown bytes are carried over so that data merged in
            // from earlier messages is written again by writeTo.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for the shared default instance. The fields keep their Java defaults until the
         * static block below runs initFields.
         */
        private ResponseRemoveProgramComment(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

        /**
         * The single default message, with no presence bit set. Builder.mergeFrom compares against
         * it by identity and returns at once, so merging the default is a no-op.
         */
        private static final ResponseRemoveProgramComment defaultInstance = new ResponseRemoveProgramComment(true);
        static {
            // Runs once when the class loads, after defaultInstance has been assigned, so that the
            // default message holds the same field values as any freshly parsed one.
            defaultInstance.initFields();
        }
        /**
         * Returns the same object on every call, so callers may compare with == to test for the
         * default.
         */
        public static ResponseRemoveProgramComment getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseRemoveProgramComment getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Wire-format bytes of every field the parser did not recognise. They are appended
         * unchanged at the end of writeTo, so a message round-trips even when the other side knows
         * more fields.
         */
        private final ByteString unknownFields;
        /**
         * Stream constructor reached only through PARSER. It fills this instance field by field
         * and stops at end of input, or at an end-group tag that closes an enclosing group.
         */
        private ResponseRemoveProgramComment(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Must run first: fields missing from the input then hold their defaults, and a field
            // seen several times ends with its last value.
            initFields();
            // In-memory sink for unrecognised fields. parseUnknownField re-encodes each one
            // through the coded stream wrapped around it.
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which is why case 0 ends the
                    // loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not handled by a case below is copied into the unknown-field
                        // sink. parseUnknownField returns false only for an end-group tag, and
                        // that also ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 shifted left three bits with wire type 0 (varint): 1 <<
                        // 3 | 0 = 8. The bit is set even when the value read is 0, so an explicit
                        // zero stays distinguishable from an absent rcode.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            rcode_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception.
                // Builder.mergeFrom(CodedInputStream, ...) reads it back with getUnfinishedMessage
                // and merges whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are rewrapped as the protobuf exception type, with the partial
                // message attached in the same way.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the final unknownFields field is always
                // assigned before the constructor ends or throws.
                try {
                    // Pushes buffered unknown bytes into the ByteString output. A failure here is
                    // swallowed, and the inner finally still captures whatever reached the buffer.
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                // Base-class step that freezes extension state. This type declares no extensions,
                // so it only completes the protocol the base class expects.
                makeExtensionsImmutable();
            }
        }
        /**
         * Each parse call constructs a brand-new message through the stream constructor. Every
         * static parseFrom and parseDelimitedFrom overload below routes through this one object.
         */
        public static Parser<ResponseRemoveProgramComment> PARSER =
                new com.google.protobuf.AbstractParser<ResponseRemoveProgramComment>() {
                    public ResponseRemoveProgramComment parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ResponseRemoveProgramComment(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseRemoveProgramComment> getParserForType() {
            // Lets code that holds only the base message type reach the parser for this concrete
            // type.
            return PARSER;
        }

        /**
         * Bit 0x1 records whether rcode was set or parsed. It is the only bit this type uses.
         */
        private int bitField0_;
        /**
         * The field number that writeTo and getSerializedSize pass along with rcode_, and the
         * number the parser decodes from tag 8.
         */
        public static final int RCODE_FIELD_NUMBER = 1;
        private int rcode_;
        /**
         * <pre>
         * 错误编码
         * </pre>
         */
        public boolean hasRcode() {
            // Reports presence rather than value: a message built with setRcode(0) answers true,
            // while one that never saw field 1 answers false, although both return 0 from
            // getRcode.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 错误编码
         * </pre>
         */
        public int getRcode() {
            // Returns 0 when the field is absent, because initFields sets that default.
            return rcode_;
        }

        private void initFields() {
            // Resets rcode_ to its default. It is called by the stream constructor and by the
            // static block for the default instance.
            rcode_ = 0;
        }
        /**
         * Caches isInitialized: -1 means not yet computed, 1 means true. No field is required, so
         * the first call stores 1.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // With no required fields, 0 is never stored, so after the first call this is the path
            // taken.
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Called for its side effect of filling memoizedSerializedSize before any bytes are
            // written.
            getSerializedSize();
            // Only a present field is written, so an absent rcode costs no bytes on the wire.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, rcode_);
            }
            // Unrecognised fields go last and in their original encoded form, so the output holds
            // both known and unknown data.
            output.writeRawBytes(unknownFields);
        }

        /**
         * -1 marks the size as not computed yet. Caching is valid because no field of a
         * constructed message changes afterwards.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: rcode 5 present and no unknown bytes gives 1 tag byte plus 1 varint byte, a
            // size of 2. A negative rcode such as -1 is sign-extended to a ten-byte varint, giving
            // 11.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeInt32Size includes the tag, so no separate tag count is added here.
                size += CodedOutputStream
                        .computeInt32Size(1, rcode_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed stream version for Java serialization of this type.
         */
        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            // Defers Java serialization to the base class, which decides the object that is
            // actually written.
            return super.writeReplace();
        }

        /**
         * Parses a whole ByteString as one message. Like every overload here it delegates to
         * PARSER, so parsing happens only in the stream constructor.
         */
        public static ResponseRemoveProgramComment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseRemoveProgramComment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Treats the entire array as a single message. Fields with unknown numbers are kept, not
         * rejected.
         */
        public static ResponseRemoveProgramComment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseRemoveProgramComment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads until the stream ends, so the stream must carry nothing after this message.
         */
        public static ResponseRemoveProgramComment parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseRemoveProgramComment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, which allows
         * several messages in one stream. It returns null when the stream is already at its end.
         */
        public static ResponseRemoveProgramComment parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static ResponseRemoveProgramComment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Parses from a coded stream the caller already holds, which lets one stream be shared
         * with other reads.
         */
        public static ResponseRemoveProgramComment parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseRemoveProgramComment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts a builder with every field absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Preloads the new builder by merging the prototype, so only the prototype's present
         * fields are copied.
         */
        public static Builder newBuilder(ResponseRemoveProgramComment prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Returns a builder seeded with this message's present fields and unknown bytes. Changing
         * it leaves this message untouched.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart that collects rcode and produces messages through build or
         * buildPartial. Its bitField0_ uses the same bit 0x1 as the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements ResponseRemoveProgramCommentOrBuilder {
            /**
             * Calls a hook that is empty for this type, so construction has no further effect.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Empty, because this builder owns no nested builders that would need creating up
             * front.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * super.clear() resets the base builder state. The value and its presence bit are then
             * cleared together so that hasRcode and getRcode agree.
             */
            public Builder clear() {
                super.clear();
                rcode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies through buildPartial, so the clone receives only present fields plus the
             * unknown bytes.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponseRemoveProgramComment getDefaultInstanceForType() {
                return ResponseRemoveProgramComment.getDefaultInstance();
            }

            /**
             * isInitialized is always true for this type, so in practice build never throws and
             * returns the same as buildPartial.
             */
            public ResponseRemoveProgramComment build() {
                ResponseRemoveProgramComment result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Leaves the builder unchanged, so it can keep being used. Each call returns a new
             * message built from its current state.
             */
            public ResponseRemoveProgramComment buildPartial() {
                ResponseRemoveProgramComment result = new ResponseRemoveProgramComment(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The value is copied even when its bit is clear. In that case it is the default
                // 0, and the cleared presence bit keeps it from being serialised.
                result.rcode_ = rcode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Casts to the concrete type, so passing any other message type throws
             * ClassCastException.
             */
            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ResponseRemoveProgramComment) other);
            }

            public Builder mergeFrom(ResponseRemoveProgramComment other) {
                // Skips the default instance by identity, since it has no present fields to
                // contribute.
                if (other == ResponseRemoveProgramComment.getDefaultInstance()) return this;
                // Copies rcode only when the other message has it, so merging overwrites an
                // earlier value but never clears one.
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                // Appends the other message's unknown bytes after this builder's, so merging A
                // then B writes A's unknown fields before B's.
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Always true because the type has no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a message read from the stream. If parsing fails part way, the fields read so
             * far are merged in the finally block before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ResponseRemoveProgramComment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partial message the stream constructor attached, so the finally
                    // block below can merge it.
                    parsedMessage = (ResponseRemoveProgramComment) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Null only if the failure happened before any message object existed. In that
                    // case nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bit 0x1 marks rcode as set in this builder, and buildPartial copies it to the same
             * bit of the message.
             */
            private int bitField0_;

            private int rcode_;
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public boolean hasRcode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public int getRcode() {
                return rcode_;
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public Builder setRcode(int value) {
                // Marks the field present even for 0, so the built message writes rcode 0
                // explicitly.
                bitField0_ |= 0x00000001;
                rcode_ = value;

                return this;
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public Builder clearRcode() {
                // Clears the bit and restores 0. A later buildPartial then yields a message
                // without field 1.
                bitField0_ = (bitField0_ & ~0x00000001);
                rcode_ = 0;

                return this;
            }
        }

    }

    /**
     * Read-only accessors shared by RequestRemoveProgramComment and its Builder, for the head
     * message and the int64 id.
     */
    public interface RequestRemoveProgramCommentOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasHead();
        LZModelsPtlbuf.head getHead();

        boolean hasId();
        long getId();
    }

    /**
     * Message with a nested head at field 1 and an int64 id at field 2, each optional and tracked
     * by its own presence bit.
     */
    public static final class RequestRemoveProgramComment extends
            GeneratedMessageLite
            implements RequestRemoveProgramCommentOrBuilder {
        // Use RequestRemoveProgramComment.newBuilder() to construct.
        private RequestRemoveProgramComment(GeneratedMessageLite.Builder builder) {
            // Used only by Builder.buildPartial, which then assigns head_, id_ and bitField0_. The
            // unknown bytes come from the builder.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Default-instance constructor. The fields stay unset until the static block runs
         * initFields.
         */
        private RequestRemoveProgramComment(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared default request, with no presence bits and the default head. Builder.mergeFrom
         * skips it by identity.
         */
        private static final RequestRemoveProgramComment defaultInstance = new RequestRemoveProgramComment(true);
        static {
            defaultInstance.initFields();
        }

        public static RequestRemoveProgramComment getDefaultInstance() {
            return defaultInstance;
        }

        public RequestRemoveProgramComment getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;
        /**
         * Stream constructor reached through PARSER. It decodes tags 10 and 16 and keeps every
         * other tag as unknown bytes.
         */
        private RequestRemoveProgramComment(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Gives head_ the shared default head and id_ 0, so absent fields still return usable
            // values.
            initFields();
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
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
                        // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
                        // If head appears twice in the input, the second copy is merged onto the
                        // first rather than replacing it.
                        case 10: {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            // The bit is already set only when an earlier head was read, so only
                            // then is a builder seeded from it.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = head_.toBuilder();
                            }
                            // readMessage reads a varint length and then parses exactly that many
                            // bytes as one head message.
                            head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(head_);
                                // buildPartial keeps a merged head even if the head type had unmet
                                // required fields, matching the partial semantics of parsing.
                                head_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 16 is field 2 as a varint: 2 << 3 | 0 = 16. The later value wins
                        // when id repeats.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            id_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        public static Parser<RequestRemoveProgramComment> PARSER =
                new com.google.protobuf.AbstractParser<RequestRemoveProgramComment>() {
                    public RequestRemoveProgramComment parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RequestRemoveProgramComment(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<RequestRemoveProgramComment> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x1 marks head as present and bit 0x2 marks id. The Builder uses the same layout.
         */
        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        private LZModelsPtlbuf.head head_;
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public boolean hasHead() {
            // True only when head was set, merged or parsed. getHead alone cannot tell this,
            // because it returns the default head when none was given.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public LZModelsPtlbuf.head getHead() {
            // Returns the object held in head_. That is the shared default head until one is set
            // or parsed.
            return head_;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;

        public boolean hasId() {
            // Reports whether id was set or parsed, so an explicit id of 0 differs from a missing
            // one.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getId() {
            // Returns 0L when id is absent, as set by initFields.
            return id_;
        }

        private void initFields() {
            // The head default is the head type's shared default instance, not a new object, which
            // keeps the identity check in Builder.mergeHead meaningful.
            head_ = LZModelsPtlbuf.head.getDefaultInstance();
            id_ = 0L;
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No required fields, so this memoizes 1 on the first call and returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills memoizedSerializedSize before writing. computeMessageSize below also asks
            // head_ for its size, which the nested message caches itself.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes tag 10, then head_'s size as a varint length, then head_'s own bytes.
                output.writeMessage(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Example: id 300 is written as tag byte 16 followed by the two varint bytes of
                // 300, three bytes in all.
                output.writeInt64(2, id_);
            }
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Counts tag, length prefix and nested bytes. A head whose encoding takes 5 bytes
                // adds 1 + 1 + 5 = 7.
                size += CodedOutputStream
                        .computeMessageSize(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // computeInt64Size includes the tag. A negative id still takes ten value bytes.
                size += CodedOutputStream
                        .computeInt64Size(2, id_);
            }
            // Unknown bytes are counted exactly as writeTo appends them, which keeps the cached
            // size consistent with the output.
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one request from a whole ByteString through PARSER. Every other parse overload
         * below works the same way.
         */
        public static RequestRemoveProgramComment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestRemoveProgramComment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestRemoveProgramComment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestRemoveProgramComment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestRemoveProgramComment parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestRemoveProgramComment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed variant for reading several requests from one stream. It returns null
         * when the stream is already at its end.
         */
        public static RequestRemoveProgramComment parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static RequestRemoveProgramComment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static RequestRemoveProgramComment parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestRemoveProgramComment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a builder with head unset and id 0.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Seeds a builder by merging the prototype's present head and id.
         */
        public static Builder newBuilder(RequestRemoveProgramComment prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form of the request. Its bit 0x1 tracks head and bit 0x2 tracks id, the same as
         * in the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements RequestRemoveProgramCommentOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets head to the shared default and id to 0, clearing each presence bit alongside
             * its value.
             */
            public Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Copies via buildPartial, so the clone holds the same head reference and id.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestRemoveProgramComment getDefaultInstanceForType() {
                return RequestRemoveProgramComment.getDefaultInstance();
            }

            /**
             * Cannot fail for this type, since isInitialized is always true.
             */
            public RequestRemoveProgramComment build() {
                RequestRemoveProgramComment result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The result takes head_ by reference, so builder and message point to the same head
             * object afterwards.
             */
            public RequestRemoveProgramComment buildPartial() {
                RequestRemoveProgramComment result = new RequestRemoveProgramComment(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.head_ = head_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.id_ = id_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((RequestRemoveProgramComment) other);
            }

            public Builder mergeFrom(RequestRemoveProgramComment other) {
                // Identity test against the default request. Any other instance, even one with
                // nothing set, is merged field by field.
                if (other == RequestRemoveProgramComment.getDefaultInstance()) return this;
                // Present heads are merged field by field through mergeHead rather than replacing
                // the builder's head wholesale.
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                // Unknown bytes accumulate across merges in call order.
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges whatever the stream yielded, partial or complete, then rethrows any parse
             * error to the caller.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RequestRemoveProgramComment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestRemoveProgramComment) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits for this builder only. buildPartial copies them unchanged into the
             * message.
             */
            private int bitField0_;

            /**
             * Starts as the shared default head, matching what initFields gives a parsed message.
             */
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public boolean hasHead() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public LZModelsPtlbuf.head getHead() {
                return head_;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(LZModelsPtlbuf.head value) {
                // Rejects null with NullPointerException before touching any state.
                if (value == null) {
                    throw new NullPointerException();
                }
                head_ = value;

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(
                    LZModelsPtlbuf.head.Builder builderForValue) {
                // Stores the result of builderForValue.build() and marks head present.
                head_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Merges into the current head only when one is present and it is not the shared
             * default. Otherwise value simply becomes the head.
             */
            public Builder mergeHead(LZModelsPtlbuf.head value) {
                // Both tests matter: a present but default head has nothing worth keeping, so it
                // is replaced instead of merged.
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
                    // Builds a new head from the current one plus value's present fields. Neither
                    // existing object is modified.
                    head_ =
                            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
                } else {
                    // Taken when no non-default head is held yet, so the argument is stored as it
                    // is.
                    head_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder clearHead() {
                // Restores the shared default head and clears bit 0x1, so the built request omits
                // field 1.
                head_ = LZModelsPtlbuf.head.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * The value is 0L until setId, mergeFrom or a parse assigns it.
             */
            private long id_ ;

            public boolean hasId(){
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            public long getId() {
                return id_;
            }
            /**
             * <pre>
             * 目标id
             * </pre>
             */
            public Builder setId(long value) {
                // Marks id present even for 0, so field 2 will be written.
                bitField0_ |= 0x00000002;
                id_ = value;

                return this;
            }
            /**
             * <pre>
             * 目标id
             * </pre>
             */
            public Builder clearId() {
                // Clears bit 0x2 and restores 0L, so field 2 is left out of the next build.
                bitField0_ = (bitField0_ & ~0x00000002);
                id_ = 0L;

                return this;
            }
        }
    }
    /**
     * Read-only accessors shared by ResponseRemoveGeneralComment and its Builder.
     */
    public interface ResponseRemoveGeneralCommentOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasRcode();

        int getRcode();
    }

    /**
     * Single optional int32 rcode at field 1. Its layout and behaviour are the same as
     * ResponseRemoveProgramComment's.
     */
    public static final class ResponseRemoveGeneralComment extends
            GeneratedMessageLite
            implements ResponseRemoveGeneralCommentOrBuilder {
        // Use ResponseRemoveGeneralComment.newBuilder() to construct.
        private ResponseRemoveGeneralComment(GeneratedMessageLite.Builder builder) {
            // Used by Builder.buildPartial only. The unknown bytes gathered in the builder pass
            // into the message.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Constructor for the default instance only. The static block initialises its fields
         * afterwards.
         */
        private ResponseRemoveGeneralComment(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

        /**
         * Shared empty response, skipped by identity in Builder.mergeFrom.
         */
        private static final ResponseRemoveGeneralComment defaultInstance = new ResponseRemoveGeneralComment(true);
        static {
            // Runs initFields on the default instance once, at class load.
            defaultInstance.initFields();
        }
        /**
         * Always returns the same object, so an == comparison with it is meaningful.
         */
        public static ResponseRemoveGeneralComment getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseRemoveGeneralComment getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds unrecognised wire fields, which writeTo re-emits after rcode.
         */
        private final ByteString unknownFields;
        /**
         * Stream constructor used by PARSER. Tag 8 fills rcode, and every other non-zero tag is
         * preserved as unknown bytes.
         */
        private ResponseRemoveGeneralComment(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Resets rcode_ to 0 before reading, so a missing field 1 reads as 0 with no presence
            // bit.
            initFields();
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    // A return value of 0 means end of input and ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Returns false on an end-group tag, which also ends parsing of this
                        // message.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint (1 << 3 | 0). A repeated field 1 leaves the
                        // last value.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            rcode_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Exposes the partly read message to callers through the exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Always assigns unknownFields, even when parsing threw, so the final field is set
                // on every path.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * Creates a new message per parse through the stream constructor.
         */
        public static Parser<ResponseRemoveGeneralComment> PARSER =
                new com.google.protobuf.AbstractParser<ResponseRemoveGeneralComment>() {
                    public ResponseRemoveGeneralComment parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ResponseRemoveGeneralComment(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseRemoveGeneralComment> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x1 records whether rcode is present.
         */
        private int bitField0_;
        public static final int RCODE_FIELD_NUMBER = 1;
        private int rcode_;
        /**
         * <pre>
         * 错误编码
         * </pre>
         */
        public boolean hasRcode() {
            // True for an explicit 0 but false for an absent field, although getRcode returns 0 in
            // both cases.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 错误编码
         * </pre>
         */
        public int getRcode() {
            // Returns the stored value, or 0 when absent.
            return rcode_;
        }

        private void initFields() {
            rcode_ = 0;
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Always ends up true, because the type declares no required fields.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before bytes are written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, rcode_);
            }
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Caches the result in memoizedSerializedSize. An rcode of 5 gives 2 bytes and an rcode of
         * -1 gives 11, because negative int32 values take ten varint bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The tag byte is included in the computed size.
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
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a ByteString through PARSER. Every overload below follows the same delegation.
         */
        public static ResponseRemoveGeneralComment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseRemoveGeneralComment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseRemoveGeneralComment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseRemoveGeneralComment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseRemoveGeneralComment parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseRemoveGeneralComment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length first and then that many bytes, returning null at end of stream.
         */
        public static ResponseRemoveGeneralComment parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static ResponseRemoveGeneralComment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static ResponseRemoveGeneralComment parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseRemoveGeneralComment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * New builder with rcode absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Builder seeded from the prototype's present rcode and unknown bytes.
         */
        public static Builder newBuilder(ResponseRemoveGeneralComment prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable builder whose single bit 0x1 maps straight onto the message's bit 0x1.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements ResponseRemoveGeneralCommentOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets base state and then clears rcode together with its presence bit.
             */
            public Builder clear() {
                super.clear();
                rcode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies via buildPartial, taking only the present rcode and the unknown bytes.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponseRemoveGeneralComment getDefaultInstanceForType() {
                return ResponseRemoveGeneralComment.getDefaultInstance();
            }

            /**
             * Never throws for this type, because isInitialized is always true.
             */
            public ResponseRemoveGeneralComment build() {
                ResponseRemoveGeneralComment result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Produces a new message each call without resetting the builder.
             */
            public ResponseRemoveGeneralComment buildPartial() {
                ResponseRemoveGeneralComment result = new ResponseRemoveGeneralComment(this);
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
             * A message of any other type fails the cast with ClassCastException.
             */
            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ResponseRemoveGeneralComment) other);
            }

            public Builder mergeFrom(ResponseRemoveGeneralComment other) {
                // Nothing to merge from the default instance, so it returns immediately.
                if (other == ResponseRemoveGeneralComment.getDefaultInstance()) return this;
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                // Concatenates unknown bytes: this builder's first, the other message's after.
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads a message from the stream and merges it, merging a partial result before
             * rethrowing any parse error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ResponseRemoveGeneralComment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Retrieves the partial message attached by the stream constructor.
                    parsedMessage = (ResponseRemoveGeneralComment) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private int rcode_;
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public boolean hasRcode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public int getRcode() {
                return rcode_;
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public Builder setRcode(int value) {
                // Sets the presence bit first, so even setRcode(0) leads to field 1 being written.
                bitField0_ |= 0x00000001;
                rcode_ = value;

                return this;
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public Builder clearRcode() {
                // Removes field 1 from the next build and restores the default 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                rcode_ = 0;

                return this;
            }
        }

    }

    /**
     * Read-only accessors shared by RequestRemoveGeneralComment and its Builder: the head message
     * and the int64 id.
     */
    public interface RequestRemoveGeneralCommentOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasHead();
        LZModelsPtlbuf.head getHead();

        boolean hasId();
        long getId();
    }
    /**
     * Head at field 1 and int64 id at field 2. Its layout and behaviour are the same as
     * RequestRemoveProgramComment's.
     */
    public static final class RequestRemoveGeneralComment extends
            GeneratedMessageLite
            implements RequestRemoveGeneralCommentOrBuilder {
        // Use RequestRemoveGeneralComment.newBuilder() to construct.
        private RequestRemoveGeneralComment(GeneratedMessageLite.Builder builder) {
            // Used by Builder.buildPartial, which then copies head_, id_ and the presence bits.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        private RequestRemoveGeneralComment(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared default request with no fields present. Builder.mergeFrom skips it by identity.
         */
        private static final RequestRemoveGeneralComment defaultInstance = new RequestRemoveGeneralComment(true);
        static {
            defaultInstance.initFields();
        }

        public static RequestRemoveGeneralComment getDefaultInstance() {
            return defaultInstance;
        }

        public RequestRemoveGeneralComment getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;
        /**
         * Stream constructor used by PARSER. It handles tags 10 and 16 and keeps all other tags as
         * unknown bytes.
         */
        private RequestRemoveGeneralComment(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets the default head and id 0 so that absent fields still read as usable values.
            initFields();
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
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
                        // Tag 10 is field 1, length-delimited (1 << 3 | 2). A second head in the
                        // input is merged onto the first.
                        case 10: {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            // A builder is seeded only when an earlier head was read, which the
                            // set bit shows.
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
                        // Tag 16 is field 2 as a varint (2 << 3 | 0). The last occurrence wins.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            id_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * Every static parse method below ends here, with one new message per call.
         */
        public static Parser<RequestRemoveGeneralComment> PARSER =
                new com.google.protobuf.AbstractParser<RequestRemoveGeneralComment>() {
                    public RequestRemoveGeneralComment parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RequestRemoveGeneralComment(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<RequestRemoveGeneralComment> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x1 marks head and bit 0x2 marks id, the same in this message and its Builder.
         */
        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        /**
         * Holds the shared default head until a head is set or parsed, so hasHead is the only test
         * of presence.
         */
        private LZModelsPtlbuf.head head_;
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public boolean hasHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public LZModelsPtlbuf.head getHead() {
            // Returns the default head instead of null when no head was set.
            return head_;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;

        /**
         * Distinguishes an explicit id of 0 from an absent one.
         */
        public boolean hasId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getId() {
            return id_;
        }

        private void initFields() {
            // Uses the head type's shared default instance, which lets mergeHead recognise it by
            // identity.
            head_ = LZModelsPtlbuf.head.getDefaultInstance();
            id_ = 0L;
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Memoizes true on the first call, since no field is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Primes the size caches, including head_'s through computeMessageSize, before
            // writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes tag 10, a varint length equal to head_'s size, and then the head bytes.
                output.writeMessage(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, id_);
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
                // Example: id 1 takes tag byte 16 plus one value byte, so 2 bytes. A negative id
                // takes 11.
                size += CodedOutputStream
                        .computeInt64Size(2, id_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one request from a ByteString through PARSER. All overloads below delegate the
         * same way.
         */
        public static RequestRemoveGeneralComment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestRemoveGeneralComment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestRemoveGeneralComment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestRemoveGeneralComment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestRemoveGeneralComment parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestRemoveGeneralComment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed read. It returns null if the stream has already ended.
         */
        public static RequestRemoveGeneralComment parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static RequestRemoveGeneralComment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static RequestRemoveGeneralComment parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestRemoveGeneralComment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a builder with head and id absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(RequestRemoveGeneralComment prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form using the same bits as the message: 0x1 for head and 0x2 for id.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements RequestRemoveGeneralCommentOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Clears each value and its presence bit in pairs, returning the builder to its
             * freshly created state.
             */
            public Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestRemoveGeneralComment getDefaultInstanceForType() {
                return RequestRemoveGeneralComment.getDefaultInstance();
            }

            public RequestRemoveGeneralComment build() {
                RequestRemoveGeneralComment result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the presence bits one by one and shares the head reference with the new
             * message.
             */
            public RequestRemoveGeneralComment buildPartial() {
                RequestRemoveGeneralComment result = new RequestRemoveGeneralComment(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Same head object as the builder holds. Head messages are handed over, not
                // copied.
                result.head_ = head_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.id_ = id_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((RequestRemoveGeneralComment) other);
            }

            /**
             * Merges field by field, treating the default instance as having nothing to
             * contribute.
             */
            public Builder mergeFrom(RequestRemoveGeneralComment other) {
                if (other == RequestRemoveGeneralComment.getDefaultInstance()) return this;
                if (other.hasHead()) {
                    // Merges into any existing non-default head instead of overwriting it.
                    mergeHead(other.getHead());
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a partial parse result before rethrowing its error, so fields read before the
             * failure are kept.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RequestRemoveGeneralComment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestRemoveGeneralComment) e.getUnfinishedMessage();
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
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public boolean hasHead() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public LZModelsPtlbuf.head getHead() {
                return head_;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(LZModelsPtlbuf.head value) {
                // A null head is rejected with NullPointerException, and the builder is left
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                head_ = value;

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(
                    LZModelsPtlbuf.head.Builder builderForValue) {
                // Stores the message produced by builderForValue.build().
                head_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Merges value into a present, non-default head. Otherwise value becomes the head.
             */
            public Builder mergeHead(LZModelsPtlbuf.head value) {
                // A present head that is still the shared default has nothing to keep, so the else
                // branch replaces it.
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
                    head_ =
                            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
                } else {
                    // Stores the argument directly when there is no real head to merge into.
                    head_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder clearHead() {
                // Restores the default head and clears bit 0x1, so the built request omits field
                // 1.
                head_ = LZModelsPtlbuf.head.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            private long id_ ;

            public boolean hasId(){
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            public long getId() {
                return id_;
            }
            /**
             * <pre>
             * 目标id
             * </pre>
             */
            public Builder setId(long value) {
                // Even setId(0) marks the field present, so it will be serialised.
                bitField0_ |= 0x00000002;
                id_ = value;

                return this;
            }
            /**
             * <pre>
             * 目标id
             * </pre>
             */
            public Builder clearId() {
                // Clears bit 0x2 and resets id to 0L.
                bitField0_ = (bitField0_ & ~0x00000002);
                id_ = 0L;

                return this;
            }
        }
    }

    /**
     * Read-only view shared by ResponseGeneralComments and its Builder: rcode, two lists of
     * comment messages, a string performanceId and two int32 counters.
     */
    public interface ResponseGeneralCommentsOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasRcode();

        int getRcode();

        List<LZModelsPtlbuf.generalComment>
        getCommentsList();

        LZModelsPtlbuf.generalComment getComments(int index);

        int getCommentsCount();

        List<LZModelsPtlbuf.generalComment>
        getHotCommentsList();

        LZModelsPtlbuf.generalComment getHotComments(int index);

        int getHotCommentsCount();

        boolean hasPerformanceId();

        String getPerformanceId();

        ByteString getPerformanceIdBytes();

        boolean hasIsLastPage();

        int getIsLastPage();

        boolean hasTotalCount();

        int getTotalCount();
    }
    /**
     * Response with rcode (field 1), repeated comments (2), repeated hotComments (3), string
     * performanceId (4), isLastPage (5) and totalCount (6). The lists have no presence bit, so an
     * empty list is simply not written.
     */
    public static final class ResponseGeneralComments extends
            GeneratedMessageLite
            implements ResponseGeneralCommentsOrBuilder {
        // Use ResponseGeneralComments.newBuilder() to construct.
        private ResponseGeneralComments(GeneratedMessageLite.Builder builder) {
            // Used by Builder.buildPartial, which assigns every field and the translated presence
            // bits afterwards.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Default-instance constructor, filled by initFields in the static block.
         */
        private ResponseGeneralComments(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

        /**
         * Shared default with empty lists and no presence bits. Builder.mergeFrom skips it by
         * identity.
         */
        private static final ResponseGeneralComments defaultInstance = new ResponseGeneralComments(true);
        static {
            defaultInstance.initFields();
        }
        public static ResponseGeneralComments getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseGeneralComments getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;
        /**
         * Stream constructor reached through PARSER. It appends list entries as they arrive and
         * freezes both lists once parsing stops.
         */
        private ResponseGeneralComments(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Both lists start as Collections.emptyList(), so a response without comments needs no
            // list of its own.
            initFields();
            // Local bits, separate from bitField0_: 0x2 means comments_ is a new ArrayList owned
            // by this parse, and 0x4 means the same for hotComments_.
            int mutable_bitField0_ = 0;
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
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
                        // Tag 8 is field 1 as a varint (1 << 3 | 0), which is rcode.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            rcode_ = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each occurrence
                        // carries one comment message.
                        case 18: {
                            // The first comment replaces the immutable empty list with a fresh
                            // ArrayList. Later comments skip this step and append.
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                comments_ = new ArrayList<LZModelsPtlbuf.generalComment>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // Appends in wire order. Example: two tag-18 records make the list
                            // size 2, with the first record at index 0.
                            comments_.add(input.readMessage(LZModelsPtlbuf.generalComment.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 26 is field 3, length-delimited (3 << 3 | 2). Each occurrence is one
                        // hot comment.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                hotComments_ = new ArrayList<LZModelsPtlbuf.generalComment>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            // Appends to hotComments_, which the preceding check created on the
                            // first occurrence.
                            hotComments_.add(input.readMessage(LZModelsPtlbuf.generalComment.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2). The raw bytes are
                        // stored, and decoding to text waits until getPerformanceId is called.
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            performanceId_ = bs;
                            break;
                        }
                        // Tag 40 is field 5 as a varint (5 << 3 | 0).
                        case 40: {
                            bitField0_ |= 0x00000004;
                            isLastPage_ = input.readInt32();
                            break;
                        }
                        // Tag 48 is field 6 as a varint (6 << 3 | 0).
                        case 48: {
                            bitField0_ |= 0x00000008;
                            totalCount_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list read-only only if this parse created it. An untouched list stays
                // as Collections.emptyList(). This also runs when parsing fails, so the partial
                // message never exposes a mutable list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    comments_ = Collections.unmodifiableList(comments_);
                }
                // The same freezing step for hotComments_, keyed on local bit 0x4.
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    hotComments_ = Collections.unmodifiableList(hotComments_);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * One new response per parse, built through the stream constructor.
         */
        public static Parser<ResponseGeneralComments> PARSER =
                new com.google.protobuf.AbstractParser<ResponseGeneralComments>() {
                    public ResponseGeneralComments parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ResponseGeneralComments(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseGeneralComments> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence bits: 0x1 rcode, 0x2 performanceId, 0x4 isLastPage and 0x8 totalCount.
         * The two lists have no bit, and the Builder uses a different layout.
         */
        private int bitField0_;
        public static final int RCODE_FIELD_NUMBER = 1;
        private int rcode_;
        /**
         * <pre>
         * 错误编码
         * </pre>
         */
        public boolean hasRcode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 错误编码
         * </pre>
         */
        public int getRcode() {
            return rcode_;
        }

        public static final int COMMENTS_FIELD_NUMBER = 2;
        /**
         * Read-only once the message exists, whether it was parsed or built.
         */
        private List<LZModelsPtlbuf.generalComment> comments_;
        /**
         * <pre>
         * 评论
         * </pre>
         */
        public List<LZModelsPtlbuf.generalComment> getCommentsList() {
            // Hands out the stored list itself rather than a copy.
            return comments_;
        }
        /**
         * <pre>
         * 评论
         * </pre>
         */
        public List<? extends LZModelsPtlbuf.generalCommentOrBuilder>
        getCommentsOrBuilderList() {
            // The same list exposed through the read-only interface type, with no copy made.
            return comments_;
        }
        /**
         * <pre>
         * 评论
         * </pre>
         */
        public int getCommentsCount() {
            // Returns 0 for a response without comments, because the list defaults to an empty
            // one.
            return comments_.size();
        }
        /**
         * <pre>
         * 评论
         * </pre>
         */
        public LZModelsPtlbuf.generalComment getComments(int index) {
            // An index outside 0 to getCommentsCount() - 1 throws IndexOutOfBoundsException from
            // List.get.
            return comments_.get(index);
        }
        /**
         * <pre>
         * 评论
         * </pre>
         */
        public LZModelsPtlbuf.generalCommentOrBuilder getCommentsOrBuilder(
                int index) {
            return comments_.get(index);
        }

        public static final int HOTCOMMENTS_FIELD_NUMBER = 3;
        /**
         * Holds hot comments under the same rules as comments_, but is written as field 3.
         */
        private List<LZModelsPtlbuf.generalComment> hotComments_;
        /**
         * <pre>
         * 最热评论
         * </pre>
         */
        public List<LZModelsPtlbuf.generalComment> getHotCommentsList() {
            // Returns the stored read-only list directly.
            return hotComments_;
        }
        /**
         * <pre>
         * 最热评论
         * </pre>
         */
        public List<? extends LZModelsPtlbuf.generalCommentOrBuilder>
        getHotCommentsOrBuilderList() {
            return hotComments_;
        }
        /**
         * <pre>
         * 最热评论
         * </pre>
         */
        public int getHotCommentsCount() {
            // Returns 0 when no field-3 entries were parsed or added.
            return hotComments_.size();
        }
        /**
         * <pre>
         * 最热评论
         * </pre>
         */
        public LZModelsPtlbuf.generalComment getHotComments(int index) {
            return hotComments_.get(index);
        }
        /**
         * <pre>
         * 最热评论
         * </pre>
         */
        public LZModelsPtlbuf.generalCommentOrBuilder getHotCommentsOrBuilder(
                int index) {
            return hotComments_.get(index);
        }

        public static final int PERFORMANCEID_FIELD_NUMBER = 4;
        /**
         * Holds either the String given to a builder or the ByteString read off the wire. The two
         * getters below switch it between the forms.
         */
        private Object performanceId_;
        /**
         * <pre>
         * 返回刷新Id
         * </pre>
         */
        public boolean hasPerformanceId() {
            // Presence uses bit 0x2 in the message, while the Builder tracks the same field with
            // bit 0x8.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 返回刷新Id
         * </pre>
         */
        public String getPerformanceId() {
            // Decodes the bytes as UTF-8. The text is cached back into the field only when bs.isValidUtf8()
            // holds. Otherwise every call decodes again and the original bytes are kept for
            // writing.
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
         * <pre>
         * 返回刷新Id
         * </pre>
         */
        public ByteString
        getPerformanceIdBytes() {
            Object ref = performanceId_;
            // A String value is encoded once and the bytes are stored back, so later calls and
            // writeTo reuse them. Example: "ab" becomes a 2-byte ByteString.
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                // Replaces the String form, so the next getPerformanceId call has to decode these
                // bytes again.
                performanceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ISLASTPAGE_FIELD_NUMBER = 5;
        /**
         * Stores the int32 from field 5 unchanged. The code puts no limit on its value.
         */
        private int isLastPage_;
        /**
         * <pre>
         * 是否是最后一页 0 1
         * </pre>
         */
        public boolean hasIsLastPage() {
            // Bit 0x4 marks field 5 present, which is needed to tell an explicit 0 from a missing
            // value.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 是否是最后一页 0 1
         * </pre>
         */
        public int getIsLastPage() {
            // Returns 0 when field 5 was absent.
            return isLastPage_;
        }

        public static final int TOTALCOUNT_FIELD_NUMBER = 6;
        /**
         * Holds the int32 from field 6 as read.
         */
        private int totalCount_;
        /**
         * <pre>
         * 总数量
         * </pre>
         */
        public boolean hasTotalCount() {
            // Bit 0x8 marks field 6 present.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <pre>
         * 总数量
         * </pre>
         */
        public int getTotalCount() {
            // Returns 0 when field 6 was absent.
            return totalCount_;
        }

        private void initFields() {
            rcode_ = 0;
            // An immutable empty list, so getCommentsList is never null for a parsed or default
            // message.
            comments_ = Collections.emptyList();
            hotComments_ = Collections.emptyList();
            // Starts as an empty String, so getPerformanceId returns "" when field 4 is absent.
            performanceId_ = "";
            isLastPage_ = 0;
            totalCount_ = 0;
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Memoizes true on the first call, because no field is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size caches, including each comment's own size, before any bytes are
            // written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, rcode_);
            }
            // Each comment becomes its own field-2 record, in list order, so parsing the output
            // rebuilds the same order.
            for (int i = 0; i < comments_.size(); i++) {
                output.writeMessage(2, comments_.get(i));
            }
            // Hot comments follow all plain comments, as field-3 records in list order.
            for (int i = 0; i < hotComments_.size(); i++) {
                output.writeMessage(3, hotComments_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // getPerformanceIdBytes may cache the encoded bytes in the field here, which
                // changes only the representation, not the value.
                output.writeBytes(4, getPerformanceIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(5, isLastPage_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(6, totalCount_);
            }
            // Unknown fields are written after the known ones, in the byte order in which they
            // were read.
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Sums the same parts writeTo emits and caches the total in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, rcode_);
            }
            for (int i = 0; i < comments_.size(); i++) {
                // Each comment adds its tag, length prefix and body. Two comments of 10 bytes each
                // add 2 × (1 + 1 + 10) = 24.
                size += CodedOutputStream
                        .computeMessageSize(2, comments_.get(i));
            }
            for (int i = 0; i < hotComments_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, hotComments_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A performanceId of "ab" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in
                // total.
                size += CodedOutputStream
                        .computeBytesSize(4, getPerformanceIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // computeInt32Size includes the tag. isLastPage 1 adds 2 bytes.
                size += CodedOutputStream
                        .computeInt32Size(5, isLastPage_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(6, totalCount_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a ByteString through PARSER. Every overload below is the same delegation with a
         * different input form.
         */
        public static ResponseGeneralComments parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseGeneralComments parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseGeneralComments parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseGeneralComments parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseGeneralComments parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseGeneralComments parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed read, returning null when the stream is already at its end.
         */
        public static ResponseGeneralComments parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static ResponseGeneralComments parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static ResponseGeneralComments parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseGeneralComments parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * New builder with empty lists and no fields present.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Seeds a builder by merging the prototype. Non-empty lists are adopted by reference
         * instead of being copied.
         */
        public static Builder newBuilder(ResponseGeneralComments prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form. Its bits differ from the message's: 0x1 rcode, 0x2 comments_ is its own
         * ArrayList, 0x4 hotComments_ is its own ArrayList, 0x8 performanceId, 0x10 isLastPage and
         * 0x20 totalCount.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements ResponseGeneralCommentsOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets the base builder state first, then each field with the bit belonging to it in
             * this builder's layout.
             */
            public Builder clear() {
                super.clear();
                rcode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                // Swapping in the shared empty list and clearing bit 0x2 means the next add
                // allocates a fresh ArrayList instead of writing into a list a built message may
                // hold.
                comments_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                hotComments_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                // Bit 0x8 belongs to performanceId in the builder, not to hotComments.
                performanceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                isLastPage_ = 0;
                // Bit 0x10 is isLastPage here, and buildPartial maps it to message bit 0x4.
                bitField0_ = (bitField0_ & ~0x00000010);
                totalCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Copies through buildPartial, which freezes the lists, so the clone initially shares
             * those read-only lists with this builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponseGeneralComments getDefaultInstanceForType() {
                return ResponseGeneralComments.getDefaultInstance();
            }

            /**
             * Never throws for this type, because isInitialized is always true.
             */
            public ResponseGeneralComments build() {
                ResponseGeneralComments result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Translates builder bits into message bits. Example: builder bits 0x29 (rcode,
             * performanceId, totalCount) become message bits 0x1 | 0x2 | 0x8 = 0xB.
             */
            public ResponseGeneralComments buildPartial() {
                ResponseGeneralComments result = new ResponseGeneralComments(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.rcode_ = rcode_;
                // If the builder owns a mutable list, it is wrapped read-only and handed to the
                // message.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    comments_ = Collections.unmodifiableList(comments_);
                    // Clearing the ownership bit makes the next builder edit copy the list first,
                    // so the message just built never sees later changes.
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.comments_ = comments_;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    hotComments_ = Collections.unmodifiableList(hotComments_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.hotComments_ = hotComments_;
                // Builder bit 0x8 (performanceId) becomes message bit 0x2.
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.performanceId_ = performanceId_;
                // Builder bit 0x10 (isLastPage) becomes message bit 0x4.
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.isLastPage_ = isLastPage_;
                // Builder bit 0x20 (totalCount) becomes message bit 0x8.
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.totalCount_ = totalCount_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ResponseGeneralComments) other);
            }

            /**
             * Merges present scalars by overwriting them and appends both lists. The default
             * instance is skipped by identity.
             */
            public Builder mergeFrom(ResponseGeneralComments other) {
                if (other == ResponseGeneralComments.getDefaultInstance()) return this;
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                // An empty list in the other message contributes nothing, and the builder's list
                // stays as it is.
                if (!other.comments_.isEmpty()) {
                    // When the builder has no entries yet, it adopts the other message's list
                    // object instead of copying its elements.
                    if (comments_.isEmpty()) {
                        comments_ = other.comments_;
                        // Clears ownership because the adopted list belongs to the other message.
                        // The next add copies it, so a builder that adopted 3 comments and then
                        // adds one writes into a new 4-element ArrayList.
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Makes sure the builder owns a writable copy before appending, so the
                        // other message's list is never written into.
                        ensureCommentsIsMutable();
                        comments_.addAll(other.comments_);
                    }

                }
                // Hot comments follow the same rules: adopt the list when the builder's is empty,
                // otherwise copy as needed and append.
                if (!other.hotComments_.isEmpty()) {
                    if (hotComments_.isEmpty()) {
                        hotComments_ = other.hotComments_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureHotCommentsIsMutable();
                        hotComments_.addAll(other.hotComments_);
                    }

                }
                // Copies the stored object, String or ByteString, without converting it, and marks
                // builder bit 0x8.
                if (other.hasPerformanceId()) {
                    bitField0_ |= 0x00000008;
                    performanceId_ = other.performanceId_;

                }
                // Present scalars overwrite the builder's values through their setters, which also
                // set the builder bits.
                if (other.hasIsLastPage()) {
                    setIsLastPage(other.getIsLastPage());
                }
                if (other.hasTotalCount()) {
                    setTotalCount(other.getTotalCount());
                }
                // Unknown bytes are concatenated, the builder's first and the other message's
                // after.
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a parsed response from the stream. A partial result is merged before any
             * parse error is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ResponseGeneralComments parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponseGeneralComments) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Uses the builder bit layout described on the class, not the message's.
             */
            private int bitField0_;

            private int rcode_;
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public boolean hasRcode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public int getRcode() {
                return rcode_;
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public Builder setRcode(int value) {
                bitField0_ |= 0x00000001;
                rcode_ = value;

                return this;
            }
            /**
             * <pre>
             * 错误编码
             * </pre>
             */
            public Builder clearRcode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                rcode_ = 0;

                return this;
            }

            /**
             * Starts as the shared immutable empty list. Nothing may be added to it until
             * ensureCommentsIsMutable replaces it.
             */
            private List<LZModelsPtlbuf.generalComment> comments_ =
                    Collections.emptyList();
            /**
             * Copy-on-write guard: without bit 0x2 the current list is copied into a new ArrayList
             * that this builder owns. Every method that changes the list calls this first.
             */
            private void ensureCommentsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    comments_ = new ArrayList<LZModelsPtlbuf.generalComment>(comments_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <pre>
             * 评论
             * </pre>
             */
            public List<LZModelsPtlbuf.generalComment> getCommentsList() {
                // A read-only view of the current list. If ensureCommentsIsMutable later swaps in
                // a copy, views taken earlier keep showing the old list.
                return Collections.unmodifiableList(comments_);
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public int getCommentsCount() {
                return comments_.size();
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public LZModelsPtlbuf.generalComment getComments(int index) {
                // Out-of-range indexes throw IndexOutOfBoundsException.
                return comments_.get(index);
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder setComments(
                    int index, LZModelsPtlbuf.generalComment value) {
                // A null element is rejected with NullPointerException before the list is copied
                // or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCommentsIsMutable();
                // Replaces the element at index, which must already exist in the list.
                comments_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder setComments(
                    int index, LZModelsPtlbuf.generalComment.Builder builderForValue) {
                // Stores the result of builderForValue.build() at the given index.
                ensureCommentsIsMutable();
                comments_.set(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder addComments(LZModelsPtlbuf.generalComment value) {
                // Rejects null, then appends to the owned list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCommentsIsMutable();
                comments_.add(value);

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder addComments(
                    int index, LZModelsPtlbuf.generalComment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCommentsIsMutable();
                // Inserts at index and shifts later elements right. An index from 0 to the current
                // size is accepted.
                comments_.add(index, value);

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder addComments(
                    LZModelsPtlbuf.generalComment.Builder builderForValue) {
                // Appends the result of builderForValue.build().
                ensureCommentsIsMutable();
                comments_.add(builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder addComments(
                    int index, LZModelsPtlbuf.generalComment.Builder builderForValue) {
                ensureCommentsIsMutable();
                // Inserts the built element at the given position.
                comments_.add(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder addAllComments(
                    Iterable<? extends LZModelsPtlbuf.generalComment> values) {
                // Ensures ownership once and then appends every value, in iteration order.
                ensureCommentsIsMutable();
                // Delegates the appending to the base builder helper, with comments_ as the target
                // list.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, comments_);

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder clearComments() {
                // Returns to the shared empty list and drops ownership, so a list held by a built
                // message is left as it was.
                comments_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }
            /**
             * <pre>
             * 评论
             * </pre>
             */
            public Builder removeComments(int index) {
                // Copies first if needed, then removes at index, so a list shared with a message
                // is not shrunk.
                ensureCommentsIsMutable();
                comments_.remove(index);

                return this;
            }

            /**
             * Kept under the same copy-on-write scheme as comments_, but guarded by bit 0x4.
             */
            private List<LZModelsPtlbuf.generalComment> hotComments_ =
                    Collections.emptyList();
            /**
             * Copies hotComments_ into an owned ArrayList the first time it must change, then sets
             * bit 0x4.
             */
            private void ensureHotCommentsIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    hotComments_ = new ArrayList<LZModelsPtlbuf.generalComment>(hotComments_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public List<LZModelsPtlbuf.generalComment> getHotCommentsList() {
                // Read-only view of the current hot comments list. Views taken before a later copy
                // keep the old list.
                return Collections.unmodifiableList(hotComments_);
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public int getHotCommentsCount() {
                return hotComments_.size();
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public LZModelsPtlbuf.generalComment getHotComments(int index) {
                return hotComments_.get(index);
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder setHotComments(
                    int index, LZModelsPtlbuf.generalComment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHotCommentsIsMutable();
                // Replaces an existing element after making sure the builder owns the list.
                hotComments_.set(index, value);

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder setHotComments(
                    int index, LZModelsPtlbuf.generalComment.Builder builderForValue) {
                ensureHotCommentsIsMutable();
                hotComments_.set(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder addHotComments(LZModelsPtlbuf.generalComment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHotCommentsIsMutable();
                // Appends after making sure the builder owns the list.
                hotComments_.add(value);

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder addHotComments(
                    int index, LZModelsPtlbuf.generalComment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHotCommentsIsMutable();
                // Inserts at index into the owned list.
                hotComments_.add(index, value);

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder addHotComments(
                    LZModelsPtlbuf.generalComment.Builder builderForValue) {
                ensureHotCommentsIsMutable();
                hotComments_.add(builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder addHotComments(
                    int index, LZModelsPtlbuf.generalComment.Builder builderForValue) {
                ensureHotCommentsIsMutable();
                hotComments_.add(index, builderForValue.build());

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder addAllHotComments(
                    Iterable<? extends LZModelsPtlbuf.generalComment> values) {
                ensureHotCommentsIsMutable();
                // Appends every value, in iteration order, to the owned list.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, hotComments_);

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder clearHotComments() {
                // Resets to the shared empty list and clears bit 0x4.
                hotComments_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }
            /**
             * <pre>
             * 最热评论
             * </pre>
             */
            public Builder removeHotComments(int index) {
                // Removes at index after copying when the list is still shared.
                ensureHotCommentsIsMutable();
                hotComments_.remove(index);

                return this;
            }

            /**
             * Empty String by default, the same as the message's initFields, so the builder and
             * the message agree when field 4 is absent.
             */
            private Object performanceId_ = "";
            /**
             * <pre>
             * 返回刷新Id
             * </pre>
             */
            public boolean hasPerformanceId() {
                // Bit 0x8 tracks performanceId in the builder, and buildPartial maps it to message
                // bit 0x2.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <pre>
             * 返回刷新Id
             * </pre>
             */
            public String getPerformanceId() {
                // Same caching rule as the message getter: decoded text replaces the bytes only
                // when bs.isValidUtf8() holds.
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
             * <pre>
             * 返回刷新Id
             * </pre>
             */
            public ByteString
            getPerformanceIdBytes() {
                Object ref = performanceId_;
                // Encodes a String value and caches the bytes, switching the field to its
                // ByteString form.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    performanceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 返回刷新Id
             * </pre>
             */
            public Builder setPerformanceId(
                    String value) {
                // A null String is rejected with NullPointerException.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Marks the field present even for "", so the built message writes an empty field
                // 4.
                bitField0_ |= 0x00000008;
                performanceId_ = value;

                return this;
            }
            /**
             * <pre>
             * 返回刷新Id
             * </pre>
             */
            public Builder clearPerformanceId() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Restores the default instance's value, the empty String set by initFields.
                performanceId_ = getDefaultInstance().getPerformanceId();

                return this;
            }
            /**
             * <pre>
             * 返回刷新Id
             * </pre>
             */
            public Builder setPerformanceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the bytes unchecked. getPerformanceId decodes them later and caches the
                // text only when they are valid UTF-8.
                bitField0_ |= 0x00000008;
                performanceId_ = value;

                return this;
            }

            /**
             * The value is 0 until setIsLastPage or a merge assigns it.
             */
            private int isLastPage_ ;
            /**
             * <pre>
             * 是否是最后一页 0 1
             * </pre>
             */
            public boolean hasIsLastPage() {
                // Bit 0x10 marks isLastPage in this builder.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <pre>
             * 是否是最后一页 0 1
             * </pre>
             */
            public int getIsLastPage() {
                return isLastPage_;
            }
            /**
             * <pre>
             * 是否是最后一页 0 1
             * </pre>
             */
            public Builder setIsLastPage(int value) {
                // Marks present and stores the value unchanged. The code does not restrict it to
                // particular values.
                bitField0_ |= 0x00000010;
                isLastPage_ = value;

                return this;
            }
            /**
             * <pre>
             * 是否是最后一页 0 1
             * </pre>
             */
            public Builder clearIsLastPage() {
                bitField0_ = (bitField0_ & ~0x00000010);
                isLastPage_ = 0;

                return this;
            }

            /**
             * The value is 0 until setTotalCount or a merge assigns it.
             */
            private int totalCount_ ;
            /**
             * <pre>
             * 总数量
             * </pre>
             */
            public boolean hasTotalCount() {
                // Bit 0x20 marks totalCount in this builder.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <pre>
             * 总数量
             * </pre>
             */
            public int getTotalCount() {
                return totalCount_;
            }
            /**
             * <pre>
             * 总数量
             * </pre>
             */
            public Builder setTotalCount(int value) {
                // Marks present and stores the value. It is not checked against the sizes of the
                // lists.
                bitField0_ |= 0x00000020;
                totalCount_ = value;

                return this;
            }
            /**
             * <pre>
             * 总数量
             * </pre>
             */
            public Builder clearTotalCount() {
                // Clears bit 0x20 and restores 0.
                bitField0_ = (bitField0_ & ~0x00000020);
                totalCount_ = 0;

                return this;
            }
        }

    }

    /**
     * Read-only view shared by RequestGeneralComments and its Builder: the head, two string fields
     * with String and ByteString access, and an int32.
     */
    public interface RequestGeneralCommentsOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasHead();
        LZModelsPtlbuf.head getHead();

        /**
         * targetId is exposed both as decoded text and as raw bytes.
         */
        boolean hasTargetId();
        String getTargetId();
        ByteString getTargetIdBytes();

        boolean hasPerformanceId();
        String getPerformanceId();
        ByteString getPerformanceIdBytes();

        boolean hasRefreshType();
        int getRefreshType();
    }
    /**
     * Request with head (field 1), string targetId (2), string performanceId (3) and int32
     * refreshType (4). Its bits are 0x1 to 0x8 in field order, in both the message and the
     * Builder.
     */
    public static final class RequestGeneralComments extends
            GeneratedMessageLite
            implements RequestGeneralCommentsOrBuilder {
        // Use RequestGeneralComments.newBuilder() to construct.
        private RequestGeneralComments(GeneratedMessageLite.Builder builder) {
            // Used by Builder.buildPartial, which then copies each field and the presence bits.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        private RequestGeneralComments(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty request, skipped by identity in Builder.mergeFrom.
         */
        private static final RequestGeneralComments defaultInstance = new RequestGeneralComments(true);
        static {
            defaultInstance.initFields();
        }

        public static RequestGeneralComments getDefaultInstance() {
            return defaultInstance;
        }

        public RequestGeneralComments getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;
        /**
         * Stream constructor used by PARSER. It decodes tags 10, 18, 26 and 32 and keeps the rest
         * as unknown bytes.
         */
        private RequestGeneralComments(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Gives absent fields their defaults: the shared head, empty strings and 0.
            initFields();
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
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
                        // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated head is
                        // merged onto the earlier one.
                        case 10: {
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
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2). It is stored as raw
                        // bytes until the text is asked for.
                        case 18: {
                            // The bytes are read before the presence bit is set. If the read
                            // throws, bit 0x2 stays clear.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            targetId_ = bs;
                            break;
                        }
                        // Tag 26 is field 3, length-delimited (3 << 3 | 2). It is also stored as
                        // raw bytes.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            performanceId_ = bs;
                            break;
                        }
                        // Tag 32 is field 4 as a varint (4 << 3 | 0).
                        case 32: {
                            bitField0_ |= 0x00000008;
                            refreshType_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * One new request per parse, through the stream constructor.
         */
        public static Parser<RequestGeneralComments> PARSER =
                new com.google.protobuf.AbstractParser<RequestGeneralComments>() {
                    public RequestGeneralComments parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RequestGeneralComments(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<RequestGeneralComments> getParserForType() {
            return PARSER;
        }

        /**
         * Bits: 0x1 head, 0x2 targetId, 0x4 performanceId and 0x8 refreshType.
         */
        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        private LZModelsPtlbuf.head head_;
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public boolean hasHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public LZModelsPtlbuf.head getHead() {
            return head_;
        }

        public static final int TARGETID_FIELD_NUMBER = 2;
        /**
         * Holds a String or a ByteString, depending on how the value arrived and which getter ran
         * last.
         */
        private Object targetId_;

        public boolean hasTargetId() {
            // Bit 0x2 is set once field 2 has been set or parsed, even to an empty string.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decoded text is cached only when bs.isValidUtf8() holds. Otherwise each call decodes the bytes
         * again.
         */
        public String getTargetId() {
            Object ref = targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    targetId_ = s;
                }
                return s;
            }
        }

        public ByteString
        getTargetIdBytes() {
            // Encodes a String value once and keeps the bytes, so repeated serialisation does not
            // encode it again.
            Object ref = targetId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                // Swaps the field to the ByteString form. A later getTargetId call decodes it
                // again.
                targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int PERFORMANCEID_FIELD_NUMBER = 3;
        /**
         * Holds a String or a ByteString, under the same lazy conversion as targetId_.
         */
        private Object performanceId_;

        public boolean hasPerformanceId() {
            // Bit 0x4 marks field 3 present.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decoded text is cached only when bs.isValidUtf8() holds.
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

        public ByteString
        getPerformanceIdBytes() {
            // A String value is encoded and the bytes cached. A ByteString is returned as it is.
            Object ref = performanceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                performanceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REFRESHTYPE_FIELD_NUMBER = 4;
        /**
         * Stores the int32 from field 4 as read.
         */
        private int refreshType_;

        public boolean hasRefreshType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getRefreshType() {
            // Returns 0 when field 4 is absent.
            return refreshType_;
        }

        private void initFields() {
            // Uses the head type's shared default, which is what mergeHead compares against.
            head_ = LZModelsPtlbuf.head.getDefaultInstance();
            targetId_ = "";
            // Empty strings by default, so both text getters return "" when absent.
            performanceId_="";
            refreshType_=0;
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Memoizes true on the first call, because no field is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size caches, including head_'s, before writing begins.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Serialises through the bytes getter, which may cache the encoded form in
                // targetId_.
                output.writeBytes(2, getTargetIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Same approach for performanceId, written as field 3.
                output.writeBytes(3, getPerformanceIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Example: refreshType 2 is written as tag byte 32 followed by one value byte.
                output.writeInt32(4, refreshType_);
            }

            // Unknown fields follow all four known fields, unchanged.
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Caches the summed size. A request carrying only targetId "ab" and no head is 1 + 1 + 2 =
         * 4 bytes.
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
                // Counts tag, length prefix and the UTF-8 bytes of targetId.
                size += CodedOutputStream
                        .computeBytesSize(2, getTargetIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // The same count for performanceId at field 3.
                size += CodedOutputStream
                        .computeBytesSize(3, getPerformanceIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // computeInt32Size includes the tag. A negative refreshType costs 11 bytes.
                size += CodedOutputStream
                        .computeInt32Size(4, refreshType_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a ByteString through PARSER. All overloads below delegate the same way.
         */
        public static RequestGeneralComments parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestGeneralComments parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestGeneralComments parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestGeneralComments parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestGeneralComments parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestGeneralComments parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed read, returning null when the stream is already at its end.
         */
        public static RequestGeneralComments parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static RequestGeneralComments parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static RequestGeneralComments parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestGeneralComments parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a builder with every field absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(RequestGeneralComments prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form using the message's bit layout: 0x1 head, 0x2 targetId, 0x4 performanceId
         * and 0x8 refreshType.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements RequestGeneralCommentsOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Clears each value together with its bit, so has-methods and getters agree
             * afterwards.
             */
            public Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                targetId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                // Resets performanceId to "" and clears bit 0x4.
                performanceId_="";
                bitField0_=(bitField0_ & ~0x00000004);
                refreshType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Copies through buildPartial, so only present fields and unknown bytes carry over.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestGeneralComments getDefaultInstanceForType() {
                return RequestGeneralComments.getDefaultInstance();
            }

            /**
             * Never throws for this type, because isInitialized is always true.
             */
            public RequestGeneralComments build() {
                RequestGeneralComments result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each bit unchanged, since builder and message share one layout here.
             */
            public RequestGeneralComments buildPartial() {
                RequestGeneralComments result = new RequestGeneralComments(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.head_ = head_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                // Passes the stored object, String or ByteString, as it is, with no conversion at
                // build time.
                result.targetId_ = targetId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                // The same for performanceId: the message receives whichever form the builder
                // held.
                result.performanceId_ = performanceId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.refreshType_ = refreshType_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((RequestGeneralComments) other);
            }

            /**
             * Merges present fields only. Head is merged field by field, while strings and
             * refreshType overwrite.
             */
            public Builder mergeFrom(RequestGeneralComments other) {
                if (other == RequestGeneralComments.getDefaultInstance()) return this;
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                // Copies the raw stored object of targetId, so bytes that were never decoded stay
                // undecoded.
                if (other.hasTargetId()) {
                    bitField0_ |= 0x00000002;
                    // The field is read directly, avoiding a UTF-8 round trip through getTargetId.
                    targetId_ = other.targetId_;

                }
                // The same direct copy for performanceId, with bit 0x4 set.
                if(other.hasPerformanceId()){
                    bitField0_ |= 0x00000004;
                    performanceId_ = other.performanceId_;
                }
                // Overwrites refreshType through its setter, which also sets bit 0x8.
                if(other.hasRefreshType()){
                   setRefreshType(other.getRefreshType());
                }
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a parsed request, merging a partial result before rethrowing any parse error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RequestGeneralComments parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestGeneralComments) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Uses the same bit layout as the message.
             */
            private int bitField0_;

            /**
             * Starts as the shared default head, which mergeHead treats as empty.
             */
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public boolean hasHead() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public LZModelsPtlbuf.head getHead() {
                return head_;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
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
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(
                    LZModelsPtlbuf.head.Builder builderForValue) {
                head_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Merges into a present, non-default head. Otherwise value replaces it.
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
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder clearHead() {
                head_ = LZModelsPtlbuf.head.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Empty String by default, the same as the message, so an unset targetId reads as "".
             */
            private Object targetId_ = "";

            public boolean hasTargetId() {
                // Bit 0x2 marks targetId as set in this builder.
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Decoded text replaces the bytes only when bs.isValidUtf8() holds.
             */
            public String getTargetId() {
                Object ref = targetId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        targetId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getTargetIdBytes() {
                // Encodes a String once and stores the bytes, so later byte reads do no work.
                Object ref = targetId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    targetId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * A null String is rejected with NullPointerException.
             */
            public Builder setTargetId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                targetId_ = value;

                return this;
            }

            /**
             * Clears bit 0x2 and restores the default value.
             */
            public Builder clearTargetId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Reads the default instance's targetId, the "" set by initFields.
                targetId_ = getDefaultInstance().getTargetId();

                return this;
            }

            /**
             * Stores raw bytes as they are. Whether they are valid UTF-8 is checked only when the
             * text getter runs.
             */
            public Builder setTargetIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                targetId_ = value;

                return this;
            }

            /**
             * Empty String by default, like targetId_.
             */
            private Object performanceId_ = "";

            public boolean hasPerformanceId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Decodes stored bytes and caches the text only when the bytes are valid UTF-8, so
             * invalid bytes keep being written unchanged.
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

            public ByteString
            getPerformanceIdBytes() {
                // Encodes a String value to bytes and caches it.
                Object ref = performanceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    performanceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * A null String is rejected, then bit 0x4 is set and the value stored.
             */
            public Builder setPerformanceId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                performanceId_ = value;

                return this;
            }

            /**
             * Clears bit 0x4 and restores the default "".
             */
            public Builder clearPerformanceId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                performanceId_ = getDefaultInstance().getPerformanceId();

                return this;
            }

            /**
             * Accepts raw bytes and marks field 3 present.
             */
            public Builder setPerformanceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                performanceId_ = value;

                return this;
            }

            /**
             * The value is 0 until setRefreshType or a merge assigns it.
             */
            private int refreshType_ ;

            public boolean hasRefreshType(){
                return (bitField0_ & 0x00000008) == 0x00000008;
            }

            public int getRefreshType() {
               return refreshType_;
            }

            /**
             * Marks field 4 present even for 0.
             */
            public Builder setRefreshType(int value) {
                bitField0_ |= 0x00000008;
                refreshType_ = value;

                return this;
            }

            /**
             * Clears bit 0x8 and restores 0.
             */
            public Builder clearRefreshType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                refreshType_ = 0;

                return this;
            }
        }
    }
    /**
     * Read-only view shared by ResponseSendMsg and its Builder: three int32 values, an int64, a
     * raw byte field and a nested Prompt message.
     */
    public interface ResponseSendMsgOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasRcode();
        int getRcode();

        boolean hasMsgId();
        long getMsgId();

        boolean hasTime();
        int getTime();

        boolean hasRRawType();
        int getRRawType();

        boolean hasRRaw();
        ByteString getRRaw();

        boolean hasPrompt();
        LZModelsPtlbuf.Prompt getPrompt();

    }
    /**
     * Response with rcode (field 1), msgId int64 (2), time int32 (3), rRawType int32 (4), rRaw
     * bytes (5) and prompt (6). Bits 0x1 to 0x20 follow field order in the message and in the
     * Builder.
     */
    public static final class ResponseSendMsg extends
            GeneratedMessageLite
            implements ResponseSendMsgOrBuilder {
        // Use ResponseSendMsg.newBuilder() to construct.
        private ResponseSendMsg(GeneratedMessageLite.Builder builder) {
            // Used by Builder.buildPartial, which then copies every field and the presence bits.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        private ResponseSendMsg(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

        /**
         * Shared empty response, skipped by identity in Builder.mergeFrom.
         */
        private static final ResponseSendMsg defaultInstance = new ResponseSendMsg(true);
        static {
            defaultInstance.initFields();
        }
        public static ResponseSendMsg getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseSendMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;
        /**
         * Stream constructor used by PARSER. It decodes tags 8, 16, 24, 32, 42 and 50 and keeps
         * all others as unknown bytes.
         */
        private ResponseSendMsg(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Gives absent fields their defaults, including the empty ByteString for rRaw and the
            // default Prompt.
            initFields();
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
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
                        // Tag 8 is field 1 as a varint (1 << 3 | 0).
                        case 8: {
                            bitField0_ |= 0x00000001;
                            rcode_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint. readInt64 keeps the full 64-bit value.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            msgId_ = input.readInt64();
                            break;
                        }
                        // Tag 24 is field 3 as a varint (3 << 3 | 0).
                        case 24: {
                            bitField0_ |= 0x00000004;
                            time_ = input.readInt32();
                            break;
                        }
                        // Tag 32 is field 4 as a varint (4 << 3 | 0).
                        case 32: {
                            bitField0_ |= 0x00000008;
                            rRawType_ = input.readInt32();
                            break;
                        }
                        // Tag 42 is field 5, length-delimited (5 << 3 | 2). The bytes are kept raw
                        // and never decoded.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            rRaw_ = input.readBytes();
                            break;
                        }
                        // Tag 50 is field 6, length-delimited (6 << 3 | 2). A second prompt is
                        // merged onto the first.
                        case 50: {
                            LZModelsPtlbuf.Prompt.Builder subBuilder = null;
                            // A builder is seeded from the earlier prompt only when bit 0x20 shows
                            // that one was read.
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = prompt_.toBuilder();
                            }
                            // Reads a varint length and parses exactly that many bytes as a
                            // Prompt.
                            prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(prompt_);
                                prompt_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;

                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * One new response per parse, through the stream constructor.
         */
        public static Parser<ResponseSendMsg> PARSER =
                new com.google.protobuf.AbstractParser<ResponseSendMsg>() {
                    public ResponseSendMsg parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ResponseSendMsg(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseSendMsg> getParserForType() {
            return PARSER;
        }

        /**
         * Bits: 0x1 rcode, 0x2 msgId, 0x4 time, 0x8 rRawType, 0x10 rRaw and 0x20 prompt.
         */
        private int bitField0_;
        public static final int RCODE_FIELD_NUMBER = 1;
        /**
         * Stores the int32 from field 1 as read.
         */
        private int rcode_;
        /**
         * True for an explicit 0, false when field 1 was absent.
         */
        public boolean hasRcode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getRcode() {
            return rcode_;
        }

        public static final int MSGID_FIELD_NUMBER = 2;
        /**
         * Stores the full 64-bit value from field 2.
         */
        private long msgId_;
        public boolean hasMsgId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public long getMsgId() {
            return msgId_;
        }

        public static final int TIME_FIELD_NUMBER = 3;
        /**
         * Stores the int32 from field 3 as read.
         */
        private int time_;
        public boolean hasTime() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getTime() {
            return time_;
        }

        public static final int RRAWTYPE_FIELD_NUMBER = 4;
        /**
         * Stores the int32 from field 4 as read.
         */
        private int rRawType_;
        public boolean hasRRawType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public int getRRawType() {
            return rRawType_;
        }

        public static final int RRAW_FIELD_NUMBER = 5;
        /**
         * Raw bytes of field 5, the empty ByteString when absent.
         */
        private ByteString rRaw_;
        public boolean hasRRaw() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public ByteString getRRaw() {
            // Returns the stored ByteString with no decoding.
            return rRaw_;
        }

        public static final  int PROMPT_FIELD_NUMBER=6;
        /**
         * Holds the shared default Prompt until one is parsed or built in.
         */
        private LZModelsPtlbuf.Prompt prompt_;
        public boolean hasPrompt(){
            return ((bitField0_ &0x00000020) == 0x00000020);
        }
        public LZModelsPtlbuf.Prompt getPrompt(){
            // Returns the default Prompt when absent, so hasPrompt is the only test of presence.
            return prompt_;
        }


        /**
         * Resets every field. This runs before parsing and for the default instance.
         */
        private void initFields() {
            rcode_ = 0;
            msgId_ = 0L;
            time_ = 0;
            rRawType_ = 0;
            // The empty ByteString default keeps getRRaw non-null for parsed and default messages.
            rRaw_ = ByteString.EMPTY;
            // The default is the Prompt type's shared instance, which mergePrompt compares against
            // by identity.
            prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Memoizes true on the first call, because no field is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size caches, including prompt_'s, before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, rcode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Example: msgId 300 is written as tag byte 16 plus two varint bytes.
                output.writeInt64(2, msgId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, time_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, rRawType_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Writes tag 42, the byte count as a varint, then the raw bytes.
                output.writeBytes(5, rRaw_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Writes tag 50, prompt_'s size as a length prefix, then its body.
                output.writeMessage(6, prompt_);
            }
            // Unknown fields come last, unchanged.
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Sums the same parts writeTo emits and caches the result.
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
                // A negative msgId still costs ten value bytes plus the tag.
                size += CodedOutputStream
                        .computeInt64Size(2, msgId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, time_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, rRawType_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Example: a 3-byte rRaw adds 1 + 1 + 3 = 5 bytes, and a 200-byte one adds 1 + 2 +
                // 200 = 203, because its length needs two varint bytes.
                size += CodedOutputStream
                        .computeBytesSize(5, rRaw_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Counts the tag, the length prefix and prompt_'s own serialised size.
                size += CodedOutputStream
                        .computeMessageSize(6, prompt_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a ByteString through PARSER. All overloads below delegate the same way.
         */
        public static ResponseSendMsg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseSendMsg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseSendMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseSendMsg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseSendMsg parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseSendMsg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed read, returning null when the stream is already at its end.
         */
        public static ResponseSendMsg parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static ResponseSendMsg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static ResponseSendMsg parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static ResponseSendMsg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * New builder with every field absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(ResponseSendMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form with the message's bit layout, 0x1 to 0x20 in field order.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements ResponseSendMsgOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Clears each value and its bit in pairs, returning the builder to its fresh state.
             */
            public Builder clear() {
                super.clear();
                rcode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                msgId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                time_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                rRawType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                rRaw_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Copies through buildPartial, so the clone shares the same rRaw and prompt objects.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponseSendMsg getDefaultInstanceForType() {
                return ResponseSendMsg.getDefaultInstance();
            }

            /**
             * Never throws for this type, because isInitialized is always true.
             */
            public ResponseSendMsg build() {
                ResponseSendMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each presence bit unchanged and assigns each value, set or not.
             */
            public ResponseSendMsg buildPartial() {
                ResponseSendMsg result = new ResponseSendMsg(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.rcode_ = rcode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.msgId_ = msgId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.time_ = time_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.rRawType_ = rRawType_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                // The ByteString reference is shared between builder and message, not copied.
                result.rRaw_ = rRaw_;
                if(((from_bitField0_ & 0x00000020) == 0x00000020)){
                    to_bitField0_ |= 0x00000020;
                }
                // The Prompt reference is handed over as it is.
                result.prompt_=prompt_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ResponseSendMsg) other);
            }

            /**
             * Scalars and rRaw are overwritten when present in the other message, while prompt is
             * merged field by field.
             */
            public Builder mergeFrom(ResponseSendMsg other) {
                if (other == ResponseSendMsg.getDefaultInstance()) return this;
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                if (other.hasMsgId()) {
                    setMsgId(other.getMsgId());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasRRawType()) {
                    setRRawType(other.getRRawType());
                }
                if (other.hasRRaw()) {
                    // Goes through setRRaw, which sets bit 0x10 and stores the other message's
                    // ByteString.
                    setRRaw(other.getRRaw());
                }
                if(other.hasPrompt()){
                    // Merges into a present, non-default prompt instead of replacing it.
                    mergePrompt(other.getPrompt());
                }
                // Concatenates unknown bytes, the builder's first and the other message's after.
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a parsed response, merging a partial result before rethrowing any parse
             * error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ResponseSendMsg parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponseSendMsg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Same bit layout as the message.
             */
            private int bitField0_;

            private int rcode_;
            public boolean hasRcode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getRcode() {
                return rcode_;
            }

            public Builder setRcode(int value) {
                // Marks field 1 present even when value is 0.
                bitField0_ |= 0x00000001;
                rcode_ = value;

                return this;
            }

            public Builder clearRcode() {
                bitField0_ = (bitField0_ & ~0x00000001);
                rcode_ = 0;

                return this;
            }

            private long msgId_ ;
            public boolean hasMsgId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public long getMsgId() {
                return msgId_;
            }

            public Builder setMsgId(long value) {
                // Stores the full 64-bit value and marks field 2 present.
                bitField0_ |= 0x00000002;
                msgId_ = value;

                return this;
            }

            public Builder clearMsgId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                msgId_ = 0L;

                return this;
            }

            private int time_ ;
            public boolean hasTime() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public int getTime() {
                return time_;
            }

            public Builder setTime(int value) {
                // Marks field 3 present and stores the value unchanged.
                bitField0_ |= 0x00000004;
                time_ = value;

                return this;
            }

            public Builder clearTime() {
                bitField0_ = (bitField0_ & ~0x00000004);
                time_ = 0;

                return this;
            }

            private int rRawType_ ;
            public boolean hasRRawType() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            public int getRRawType() {
                return rRawType_;
            }

            public Builder setRRawType(int value) {
                // Marks field 4 present and stores the value unchanged.
                bitField0_ |= 0x00000008;
                rRawType_ = value;

                return this;
            }

            public Builder clearRRawType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                rRawType_ = 0;

                return this;
            }

            private ByteString rRaw_ = ByteString.EMPTY;
            public boolean hasRRaw() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            public ByteString getRRaw() {
                return rRaw_;
            }

            public Builder setRRaw(ByteString value) {
                // A null ByteString is rejected with NullPointerException before any state
                // changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                rRaw_ = value;

                return this;
            }
            public Builder clearRRaw() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Restores the default instance's empty ByteString after clearing bit 0x10.
                rRaw_ = getDefaultInstance().getRRaw();

                return this;
            }

            /**
             * Starts as the shared default Prompt, which mergePrompt treats as empty.
             */
            private LZModelsPtlbuf.Prompt prompt_= LZModelsPtlbuf.Prompt.getDefaultInstance();
            public boolean hasPrompt(){
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            public LZModelsPtlbuf.Prompt getPrompt(){
                return prompt_;
            }
            public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
                // A null Prompt is rejected, leaving the builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                prompt_ = value;
                bitField0_ |= 0x00000020;
                return this;
            }
            public Builder setPrompt(
                    LZModelsPtlbuf.Prompt.Builder builderForValue) {
                // Stores the result of builderForValue.build() and marks field 6 present.
                prompt_ = builderForValue.build();
                bitField0_ |= 0x00000020;
                return this;
            }
            public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
                // Merges only into a present, non-default prompt. A default one is replaced,
                // because it holds nothing to keep.
                if (((bitField0_ & 0x00000020) == 0x00000020) &&
                        prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
                    prompt_ =
                            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
                } else {
                    // Stores the argument directly when there is no real prompt to merge into.
                    prompt_ = value;
                }
                bitField0_ |= 0x00000020;
                return this;
            }
            public Builder clearPrompt(){
                // Restores the default Prompt and clears bit 0x20, so field 6 is omitted.
                prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
                bitField0_ = (bitField0_ &~0x00000020);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by RequestSendMsg and its Builder: the head, two numbers, a raw byte
     * field and a string with both text and byte access.
     */
    public interface RequestSendMsgOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasHead();
        LZModelsPtlbuf.head getHead();

        boolean hasType();
        int getType();

        boolean hasReceiver();
        long getReceiver();

        boolean hasRawData();
        ByteString getRawData();

        boolean hasToReceiver();
        String getToReceiver();
        ByteString getToReceiverBytes();
    }
    /**
     * Request with head (field 1), type int32 (2), receiver int64 (3), rawData bytes (4) and
     * string toReceiver (5). Bits 0x1 to 0x10 follow field order in the message and the Builder.
     */
    public static final class RequestSendMsg extends
            GeneratedMessageLite
            implements RequestSendMsgOrBuilder {
        // Use RequestSendMsg.newBuilder() to construct.
        private RequestSendMsg(GeneratedMessageLite.Builder builder) {
            // Used by Builder.buildPartial, which then assigns every field and the presence bits.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        private RequestSendMsg(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

        /**
         * Shared empty request, skipped by identity in Builder.mergeFrom.
         */
        private static final RequestSendMsg defaultInstance = new RequestSendMsg(true);
        static {
            defaultInstance.initFields();
        }
        public static RequestSendMsg getDefaultInstance() {
            return defaultInstance;
        }

        public RequestSendMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;
        /**
         * Stream constructor used by PARSER. It decodes tags 10, 16, 24, 34 and 42 and keeps
         * everything else as unknown bytes.
         */
        private RequestSendMsg(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets defaults first, so absent fields read as the shared head, 0, empty bytes and
            // "".
            initFields();
            ByteString.Output unknownFields =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFields);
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
                        // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated head is
                        // merged onto the earlier one.
                        case 10: {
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
                        // Tag 16 is field 2 as a varint (2 << 3 | 0).
                        case 16: {
                            bitField0_ |= 0x00000002;
                            type_ = input.readInt32();
                            break;
                        }
                        // Tag 24 is field 3 as a varint. readInt64 keeps all 64 bits.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            receiver_ = input.readInt64();
                            break;
                        }
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2). The bytes are stored
                        // raw and never decoded.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            rawData_ = input.readBytes();
                            break;
                        }
                        // Tag 42 is field 5, length-delimited (5 << 3 | 2). The bytes are stored
                        // and decoded to text only when asked for.
                        case 42: {
                            // Read before the bit is set, so a failed read leaves bit 0x10 clear.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            toReceiver_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * One new request per parse, through the stream constructor.
         */
        public static Parser<RequestSendMsg> PARSER =
                new com.google.protobuf.AbstractParser<RequestSendMsg>() {
                    public RequestSendMsg parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RequestSendMsg(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<RequestSendMsg> getParserForType() {
            return PARSER;
        }

        /**
         * Bits: 0x1 head, 0x2 type, 0x4 receiver, 0x8 rawData and 0x10 toReceiver.
         */
        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        /**
         * Holds the shared default head until one is set or parsed.
         */
        private LZModelsPtlbuf.head head_;
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public boolean hasHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <pre>
         * 请求公共部分
         * </pre>
         */
        public LZModelsPtlbuf.head getHead() {
            return head_;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        /**
         * Stores the int32 from field 2 as read.
         */
        private int type_;
        /**
         * <pre>
         * 消息类型
         * </pre>
         */
        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <pre>
         * 消息类型
         * </pre>
         */
        public int getType() {
            return type_;
        }

        public static final int RECEIVER_FIELD_NUMBER = 3;
        /**
         * Stores the 64-bit value from field 3.
         */
        private long receiver_;
        /**
         * <pre>
         * 接收者ID
         * </pre>
         */
        public boolean hasReceiver() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <pre>
         * 接收者ID
         * </pre>
         */
        public long getReceiver() {
            return receiver_;
        }

        public static final int RAWDATA_FIELD_NUMBER = 4;
        /**
         * Raw bytes of field 4, the empty ByteString by default.
         */
        private ByteString rawData_;
        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        public boolean hasRawData() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         */
        public ByteString getRawData() {
            // Returns the stored bytes with no decoding.
            return rawData_;
        }

        public static final int TORECEIVER_FIELD_NUMBER = 5;
        /**
         * Holds a String or a ByteString, switched lazily by the two getters below.
         */
        private Object toReceiver_;
        /**
         * <pre>
         * 接收者id
         * </pre>
         */
        public boolean hasToReceiver() {
            // Bit 0x10 marks field 5 present, even when it holds an empty string.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <pre>
         * 接收者id
         * </pre>
         */
        public String getToReceiver() {
            // Decoded text is cached only when bs.isValidUtf8() holds. Otherwise each call decodes again.
            Object ref = toReceiver_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    toReceiver_ = s;
                }
                return s;
            }
        }
        /**
         * <pre>
         * 接收者id
         * </pre>
         */
        public ByteString
        getToReceiverBytes() {
            // Encodes a String value once and stores the bytes for later reads and writes.
            Object ref = toReceiver_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                // The field now holds bytes, so getToReceiver decodes on its next call.
                toReceiver_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Resets all five fields to their defaults.
         */
        private void initFields() {
            head_ = LZModelsPtlbuf.head.getDefaultInstance();
            type_ = 0;
            receiver_ = 0L;
            rawData_ = ByteString.EMPTY;
            // Defaults to an empty String, so getToReceiver returns "" when field 5 is absent.
            toReceiver_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Memoizes true on the first call, because no field is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size caches, including head_'s, before any bytes are written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Example: receiver 1 is written as tag byte 24 plus one value byte.
                output.writeInt64(3, receiver_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Writes tag 34, a varint length, then rawData_ unchanged.
                output.writeBytes(4, rawData_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Serialises through the bytes getter, which may cache the encoded form in
                // toReceiver_.
                output.writeBytes(5, getToReceiverBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Sums the same parts writeTo emits and caches the total.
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
                        .computeInt32Size(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A negative receiver costs ten value bytes plus the tag, 11 in total.
                size += CodedOutputStream
                        .computeInt64Size(3, receiver_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Example: 4 bytes of rawData add 1 + 1 + 4 = 6.
                size += CodedOutputStream
                        .computeBytesSize(4, rawData_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Counts the UTF-8 byte length of toReceiver, not its character count.
                size += CodedOutputStream
                        .computeBytesSize(5, getToReceiverBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a ByteString through PARSER. All overloads below delegate the same way.
         */
        public static RequestSendMsg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestSendMsg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestSendMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RequestSendMsg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RequestSendMsg parseFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestSendMsg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed read, returning null when the stream is already at its end.
         */
        public static RequestSendMsg parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static RequestSendMsg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static RequestSendMsg parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static RequestSendMsg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a builder with every field absent.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(RequestSendMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable form with the same bit layout as the message, 0x1 to 0x10 in field order.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder
                implements RequestSendMsgOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Clears each value together with its bit, returning the builder to its fresh state.
             */
            public Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                receiver_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                rawData_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                toReceiver_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Copies through buildPartial, so the clone shares head, rawData and toReceiver
             * objects with this builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestSendMsg getDefaultInstanceForType() {
                return RequestSendMsg.getDefaultInstance();
            }

            /**
             * Never throws for this type, because isInitialized is always true.
             */
            public RequestSendMsg build() {
                RequestSendMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each bit unchanged and assigns every value, whether set or not.
             */
            public RequestSendMsg buildPartial() {
                RequestSendMsg result = new RequestSendMsg(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.head_ = head_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.receiver_ = receiver_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                // The ByteString reference is shared, not copied.
                result.rawData_ = rawData_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                // Passes whichever form, String or ByteString, the builder currently holds.
                result.toReceiver_ = toReceiver_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((RequestSendMsg) other);
            }

            /**
             * Merges present fields only. Head is merged field by field, and the rest overwrite.
             */
            public Builder mergeFrom(RequestSendMsg other) {
                if (other == RequestSendMsg.getDefaultInstance()) return this;
                if (other.hasHead()) {
                    // Merges into any existing non-default head.
                    mergeHead(other.getHead());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasReceiver()) {
                    setReceiver(other.getReceiver());
                }
                if (other.hasRawData()) {
                    // Goes through setRawData, which sets bit 0x8 and stores the other message's
                    // bytes.
                    setRawData(other.getRawData());
                }
                // Copies the stored String or ByteString directly, skipping the UTF-8 conversion a
                // getter would do.
                if (other.hasToReceiver()) {
                    bitField0_ |= 0x00000010;
                    toReceiver_ = other.toReceiver_;

                }
                // Concatenates unknown bytes, the builder's first and the other message's after.
                this.setUnknownFields(
                        this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges a parsed request, merging a partial result before rethrowing any parse error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RequestSendMsg parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestSendMsg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Same bit layout as the message.
             */
            private int bitField0_;

            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public boolean hasHead() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public LZModelsPtlbuf.head getHead() {
                return head_;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(LZModelsPtlbuf.head value) {
                // A null head is rejected with NullPointerException before any change.
                if (value == null) {
                    throw new NullPointerException();
                }
                head_ = value;

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder setHead(
                    LZModelsPtlbuf.head.Builder builderForValue) {
                // Stores the result of builderForValue.build() and marks head present.
                head_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder mergeHead(LZModelsPtlbuf.head value) {
                // Merges value into a present, non-default head. A default or missing head is
                // replaced instead.
                if (((bitField0_ & 0x00000001) == 0x00000001) &&
                        head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
                    head_ =
                            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
                } else {
                    // No real head held yet, so the argument is stored as it is.
                    head_ = value;
                }

                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <pre>
             * 请求公共部分
             * </pre>
             */
            public Builder clearHead() {
                // Restores the default head and clears bit 0x1, so the built request omits field
                // 1.
                head_ = LZModelsPtlbuf.head.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            private int type_ ;
            /**
             * <pre>
             * 消息类型
             * </pre>
             */
            public boolean hasType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             */
            public int getType() {
                return type_;
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             */
            public Builder setType(int value) {
                // Marks field 2 present even when value is 0.
                bitField0_ |= 0x00000002;
                type_ = value;

                return this;
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                type_ = 0;

                return this;
            }

            private long receiver_ ;
            /**
             * <pre>
             * 接收者ID
             * </pre>
             */
            public boolean hasReceiver() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <pre>
             * 接收者ID
             * </pre>
             */
            public long getReceiver() {
                return receiver_;
            }
            /**
             * <pre>
             * 接收者ID
             * </pre>
             */
            public Builder setReceiver(long value) {
                // Stores all 64 bits and marks field 3 present.
                bitField0_ |= 0x00000004;
                receiver_ = value;

                return this;
            }
            /**
             * <pre>
             * 接收者ID
             * </pre>
             */
            public Builder clearReceiver() {
                bitField0_ = (bitField0_ & ~0x00000004);
                receiver_ = 0L;

                return this;
            }

            private ByteString rawData_ = ByteString.EMPTY;
            /**
             * <pre>
             * 消息内容
             * </pre>
             */
            public boolean hasRawData() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             */
            public ByteString getRawData() {
                return rawData_;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             */
            public Builder setRawData(ByteString value) {
                // A null ByteString is rejected with NullPointerException.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                rawData_ = value;

                return this;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             */
            public Builder clearRawData() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Restores the default instance's empty ByteString after clearing bit 0x8.
                rawData_ = getDefaultInstance().getRawData();

                return this;
            }

            /**
             * Empty String by default, the same as the message.
             */
            private Object toReceiver_ = "";
            /**
             * <pre>
             * 接收者id
             * </pre>
             */
            public boolean hasToReceiver() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <pre>
             * 接收者id
             * </pre>
             */
            public String getToReceiver() {
                // Decoded text replaces the bytes only when bs.isValidUtf8() holds.
                Object ref = toReceiver_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        toReceiver_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <pre>
             * 接收者id
             * </pre>
             */
            public ByteString
            getToReceiverBytes() {
                // Encodes a String value and caches the bytes in the field.
                Object ref = toReceiver_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    // After this the field holds bytes, and getToReceiver decodes them again.
                    toReceiver_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <pre>
             * 接收者id
             * </pre>
             */
            public Builder setToReceiver(
                    String value) {
                // A null String is rejected, then bit 0x10 is set and the text stored.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                toReceiver_ = value;

                return this;
            }
            /**
             * <pre>
             * 接收者id
             * </pre>
             */
            public Builder clearToReceiver() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Restores the default instance's "" after clearing bit 0x10.
                toReceiver_ = getDefaultInstance().getToReceiver();

                return this;
            }
            /**
             * <pre>
             * 接收者id
             * </pre>
             */
            public Builder setToReceiverBytes(
                    ByteString value) {
                // Stores raw bytes as they are. Whether they are valid UTF-8 is checked only when
                // text is requested.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                toReceiver_ = value;

                return this;
            }
        }
    }
}
