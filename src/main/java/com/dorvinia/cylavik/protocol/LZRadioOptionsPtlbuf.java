/*
 * Defines two protobuf-lite message types for paging: a request holding a nested head message plus
 * two int32 fields, and a response holding an int32 rcode, an int32 timestamp and a string page.
 * Bytes enter through each type's PARSER, whose private stream constructor reads tags one by one,
 * sets presence bits in bitField0_ and keeps unrecognised fields as raw bytes. In the other
 * direction, Builder setters fill mutable fields and presence bits, and buildPartial copies both
 * into a new message. writeTo then emits only the fields whose bit is set, followed by the kept
 * unknown bytes. Both message classes memoize their serialized size, and the response keeps its
 * page as either a String or a ByteString, converting between them lazily.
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

/**
 * Holder for the nested message, builder and interface types; the private constructor prevents
 * instances.
 */
public final class LZRadioOptionsPtlbuf {
    private LZRadioOptionsPtlbuf() {
    }

    /**
     * Adds nothing to the registry, because no extensions are declared here; it is kept so callers
     * can register every proto holder the same way.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable request message with field 1 head, field 2 pageId and field 3 pageStamp; presence
     * is tracked by bits 1, 2 and 4 of bitField0_.
     */
    public static final class RequestPage extends GeneratedMessageLite implements RequestPageOrBuilder {
        /**
         * Field numbers as used on the wire; a tag is the field number shifted left by three, ORed
         * with the wire type.
         */
        public static final int HEAD_FIELD_NUMBER = 1;
        public static final int PAGEID_FIELD_NUMBER = 2;
        public static final int PAGESTAMP_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance built without field defaults; the static block fills them in, and
         * mergeFrom compares against it by identity to skip work.
         */
        private static final RequestPage defaultInstance = new RequestPage(true);
        /**
         * Every parseFrom and parseDelimitedFrom overload delegates here; parsePartialFrom builds
         * the message directly through the stream constructor.
         */
        public static Parser<RequestPage> PARSER = new AbstractParser<RequestPage>() {
            public RequestPage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RequestPage(input, extensionRegistry);
            }
        };
        /**
         * Presence bits: 1 for head, 2 for pageId, 4 for pageStamp; when a bit is clear, the
         * getter returns the default value instead.
         */
        private int bitField0_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
         */
        private byte memoizedIsInitialized;
        /**
         * Cached wire size, -1 until first computed; the cache stays valid because fields are not
         * changed after construction.
         */
        private int memoizedSerializedSize;
        private int pageId_;
        private int pageStamp_;
        private LZModelsPtlbuf.head head_;
        /**
         * Raw bytes of fields this type does not recognise, kept so that re-serializing the
         * message carries them through unchanged.
         */
        private final ByteString unknownFields;

        static {
            // The no-init constructor leaves head_ null, so this sets it to head's default
            // instance; without it, getHead on the default instance would return null.
            defaultInstance.initFields();
        }

        /**
         * Used by Builder.buildPartial, which assigns the field values and presence bits right
         * after this returns; unknown fields come from the builder.
         */
        private RequestPage(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the shared default instance.
         */
        private RequestPage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static RequestPage getDefaultInstance() {
            return defaultInstance;
        }

        public RequestPage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tags until readTag returns 0 at end of input, or parseUnknownField reports an
         * end-group tag. Tag 10 is field 1 length-delimited, 16 is field 2 varint, and 24 is field
         * 3 varint.
         */
        private RequestPage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults go in first so any field absent from the input still holds its default
            // value.
            initFields();
            // Unrecognised fields are re-encoded into this buffer and become unknownFields in the
            // finally block.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10 /*10*/:
                            LZModelsPtlbuf.head.Builder newBuilder;
                            // If field 1 already appeared earlier in the same input, the new head
                            // is merged into the earlier one rather than replacing it. For
                            // example, a first head setting one field and a second head setting
                            // another field yield a head with both.
                            if ((this.bitField0_ & 1) == 1) {
                                newBuilder = this.head_.toBuilder();
                            } else {
                                newBuilder = null;
                            }
                            this.head_ = (LZModelsPtlbuf.head) input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (newBuilder != null) {
                                newBuilder.mergeFrom(this.head_);
                                this.head_ = newBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        // A repeated occurrence of pageId or pageStamp simply overwrites the
                        // earlier value, so the last one wins.
                        case 16 /*16*/:
                            this.bitField0_ |= 2;
                            this.pageId_ = input.readInt32();
                            break;
                        case 24 /*24*/:
                            this.bitField0_ |= 4;
                            this.pageStamp_ = input.readInt32();
                            break;
                        default:
                            // Copies the unknown field into the buffer; a false return means an
                            // end-group tag was reached, which ends this message.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e2) {
                // Attaches the partly-filled message so Builder.mergeFrom can merge whatever was
                // read before the error.
                throw e2.setUnfinishedMessage(this);
            } catch (IOException e3) {
                // Any other I/O failure is wrapped into the protobuf exception type, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so unknownFields always holds the bytes
                // gathered so far, even in a partial message.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e4) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        /**
         * Sums tag plus value size for each present field, then adds the unknown bytes. For
         * example, pageId=5 alone takes 1 tag byte and 1 varint byte, so 2 bytes, while
         * pageStamp=-1 takes 1 + 10 = 11 because negative int32 values are sign-extended to ten
         * varint bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // The head size includes its tag, its length prefix and its body.
            size = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeMessageSize(1, this.head_) : 0;
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.pageId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.pageStamp_);
            }
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Computes the size first so nested sizes are cached before writing; writeMessage needs
         * head's size for its length prefix. Fields go out in ascending field-number order, with
         * unknown bytes appended last.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.head_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.pageId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.pageStamp_);
            }
            output.writeRawBytes(this.unknownFields);
        }

        public Parser<RequestPage> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits distinguish an explicit zero or default from an absent field, which the
         * getters alone cannot.
         */
        public boolean hasHead() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns head's default instance, not null, when field 1 is absent.
         */
        public LZModelsPtlbuf.head getHead() {
            return this.head_;
        }

        public boolean hasPageId() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getPageId() {
            return this.pageId_;
        }

        public boolean hasPageStamp() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getPageStamp() {
            return this.pageStamp_;
        }

        /**
         * Default values shared by the default instance and the stream constructor.
         */
        private void initFields() {
            this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
            this.pageId_ = 0;
            this.pageStamp_ = 0;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Only fields present in the prototype are copied, via Builder.mergeFrom.
         */
        public static Builder newBuilder(RequestPage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Delegates to PARSER; AbstractParser's parseFrom also checks isInitialized, which always
         * passes for this type.
         */
        public static RequestPage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestPage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestPage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestPage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the message body; AbstractParser returns null here
         * when the stream is already at its end.
         */
        public static RequestPage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RequestPage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RequestPage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestPage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Java serialization goes through GeneratedMessageLite's replacement object rather than
         * these fields.
         */
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of RequestPage, using the same bit layout in its own bitField0_.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestPage, RequestPage.Builder> implements RequestPageOrBuilder {
            private int bitField0_;
            private int pageId_;
            private int pageStamp_;
            /**
             * Starts at the default head so getHead on a fresh builder is never null.
             */
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();

            private Builder() {
                // The hook is empty, since the nested head is held as a message rather than as a
                // nested builder.
                maybeForceBuilderInitialization();
            }

            private static RequestPage.Builder create() {
                return new RequestPage.Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets every value and clears presence bits 1, 2 and 4 at once with the ~7 mask.
             */
            public RequestPage.Builder clear() {
                super.clear();
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.pageId_ = 0;
                this.pageStamp_ = 0;
                this.bitField0_ &= ~7;
                return this;
            }

            /**
             * Copies by building a partial message and merging it into a fresh builder, so only
             * present fields carry over.
             */
            public RequestPage.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestPage getDefaultInstanceForType() {
                return RequestPage.getDefaultInstance();
            }

            /**
             * isInitialized is always true for this type, so the exception branch is never taken.
             */
            public RequestPage build() {
                RequestPage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Every value is copied whether or not its bit is set, but only set bits become
             * present in the result. A cleared field still holds its default, because the clear
             * methods reset the value too. The head object is referenced by both the builder and
             * the result.
             */
            public RequestPage buildPartial() {
                RequestPage result = new RequestPage(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    toBits |= 1;
                }
                result.head_ = this.head_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                result.pageId_ = this.pageId_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                result.pageStamp_ = this.pageStamp_;
                result.bitField0_ = toBits;
                return result;
            }

            /**
             * For each field present in other, scalars overwrite this builder's values and head is
             * merged recursively; unknown bytes are appended after this builder's own.
             */
            public RequestPage.Builder mergeFrom(RequestPage other) {
                if (other == RequestPage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasPageId()) {
                    setPageId(other.getPageId());
                }
                if (other.hasPageStamp()) {
                    setPageStamp(other.getPageStamp());
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges whatever was parsed, even when parsing fails, because the merge sits in
             * finally; the exception is still rethrown afterwards.
             */
            public RequestPage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RequestPage parsedMessage = null;
                try {
                    parsedMessage = RequestPage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestPage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasHead() {
                return (this.bitField0_ & 1) == 1;
            }

            public LZModelsPtlbuf.head getHead() {
                return this.head_;
            }

            /**
             * A null head is rejected; clearHead is the way to unset the field.
             */
            public RequestPage.Builder setHead(LZModelsPtlbuf.head value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.head_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * The builder is built at once, so later changes to builderForValue do not reach this
             * message.
             */
            public RequestPage.Builder setHead(LZModelsPtlbuf.head.Builder builderForValue) {
                this.head_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Merges only when a non-default head is already present; otherwise value simply
             * replaces it. For example, on a fresh builder, mergeHead(x) stores x itself.
             */
            public RequestPage.Builder mergeHead(LZModelsPtlbuf.head value) {
                if ((this.bitField0_ & 1) == 1 && this.head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
                    this.head_ = LZModelsPtlbuf.head.newBuilder(this.head_).mergeFrom(value).buildPartial();
                } else {
                    this.head_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Restores the default head and clears bit 1, so hasHead returns false and the field
             * is not written.
             */
            public RequestPage.Builder clearHead() {
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.bitField0_ &= ~1;
                return this;
            }

            public boolean hasPageId() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getPageId() {
                return this.pageId_;
            }

            /**
             * Setting zero still sets bit 2, so the message writes pageId as a 2-byte field
             * instead of omitting it.
             */
            public RequestPage.Builder setPageId(int value) {
                this.bitField0_ |= 2;
                this.pageId_ = value;
                return this;
            }

            /**
             * Clears bit 2 and resets the value, so buildPartial copies 0 without marking pageId
             * as present.
             */
            public RequestPage.Builder clearPageId() {
                this.bitField0_ &= ~2;
                this.pageId_ = 0;
                return this;
            }

            public boolean hasPageStamp() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getPageStamp() {
                return this.pageStamp_;
            }

            public RequestPage.Builder setPageStamp(int value) {
                this.bitField0_ |= 4;
                this.pageStamp_ = value;
                return this;
            }

            public RequestPage.Builder clearPageStamp() {
                this.bitField0_ &= ~4;
                this.pageStamp_ = 0;
                return this;
            }
        }
    }

    /**
     * Immutable response message with field 1 rcode, field 2 timeStamp and field 3 page (a
     * string); presence is tracked by bits 1, 2 and 4.
     */
    public static final class ResponsePage extends GeneratedMessageLite implements ResponsePageOrBuilder {
        public static final int PAGE_FIELD_NUMBER = 3;
        public static final int RCODE_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance, completed by the static block and compared by identity in
         * Builder.mergeFrom.
         */
        private static final ResponsePage defaultInstance = new ResponsePage(true);
        public static Parser<ResponsePage> PARSER = new AbstractParser<ResponsePage>() {
            public ResponsePage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ResponsePage(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Holds either a String or a ByteString; getPage and getPageBytes convert between the two
         * on demand and cache the result.
         */
        private Object page_;
        private int rcode_;
        private int timeStamp_;
        private final ByteString unknownFields;

        static {
            // Sets page_ to "" so getPage on the default instance finds a String rather than null.
            defaultInstance.initFields();
        }

        private ResponsePage(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private ResponsePage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static ResponsePage getDefaultInstance() {
            return defaultInstance;
        }

        public ResponsePage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tag 8 is field 1 varint, 16 is field 2 varint, and 26 is field 3 length-delimited; the
         * reading loop and error handling match RequestPage's.
         */
        private ResponsePage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8 /*8*/:
                            this.bitField0_ |= 1;
                            this.rcode_ = input.readInt32();
                            break;
                        case 16 /*16*/:
                            this.bitField0_ |= 2;
                            this.timeStamp_ = input.readInt32();
                            break;
                        case 26 /*26*/:
                            // Stores the raw bytes without checking UTF-8; decoding is deferred
                            // until getPage is called.
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.page_ = bs;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e2) {
                throw e2.setUnfinishedMessage(this);
            } catch (IOException e3) {
                throw new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e4) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * No field is required, so this always returns true after caching 1.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        /**
         * The page size goes through getPageBytes, which encodes a String page once and caches the
         * bytes for writeTo to reuse. For example, page "abc" costs 1 tag byte, 1 length byte and
         * 3 data bytes, so 5.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeInt32Size(1, this.rcode_) : 0;
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.timeStamp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getPageBytes());
            }
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Calls getSerializedSize first, matching RequestPage.writeTo; fields are written in
         * field-number order, followed by the unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.rcode_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.timeStamp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getPageBytes());
            }
            output.writeRawBytes(this.unknownFields);
        }

        public Parser<ResponsePage> getParserForType() {
            return PARSER;
        }

        public boolean hasRcode() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getRcode() {
            return this.rcode_;
        }

        public boolean hasTimeStamp() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getTimeStamp() {
            return this.timeStamp_;
        }

        /**
         * True only when field 3 was read or set; an absent page still returns "" from getPage.
         */
        public boolean hasPage() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Decodes the bytes as UTF-8 but caches the String only when the bytes are valid UTF-8.
         * Invalid input therefore keeps its original bytes for re-serialization, and each call
         * decodes it again.
         */
        public String getPage() {
            Object ref = this.page_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.page_ = s;
            }
            return s;
        }

        /**
         * Encodes a String page as UTF-8 and caches the bytes, so later sizing and writing skip
         * the encoding step.
         */
        public ByteString getPageBytes() {
            Object ref = this.page_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.page_ = b;
            return b;
        }

        /**
         * Default values; page starts as a String, so the first getPageBytes call encodes it.
         */
        private void initFields() {
            this.rcode_ = 0;
            this.timeStamp_ = 0;
            this.page_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies only the fields present in the prototype, including page in whichever form it
         * currently holds.
         */
        public static Builder newBuilder(ResponsePage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static ResponsePage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponsePage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponsePage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponsePage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponsePage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponsePage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Same length-prefixed reading as RequestPage.parseDelimitedFrom, including the null
         * result at end of stream.
         */
        public static ResponsePage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponsePage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ResponsePage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponsePage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of ResponsePage, using the same bit layout and the same two-form
         * page field.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ResponsePage, ResponsePage.Builder> implements ResponsePageOrBuilder {
            private int bitField0_;
            private int rcode_;
            private int timeStamp_;
            private Object page_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static ResponsePage.Builder create() {
                return new ResponsePage.Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Resets all three values to their defaults and clears bits 1, 2 and 4 with ~7.
             */
            public ResponsePage.Builder clear() {
                super.clear();
                this.rcode_ = 0;
                this.timeStamp_ = 0;
                this.page_ = "";
                this.bitField0_ &= ~7;
                return this;
            }

            public ResponsePage.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponsePage getDefaultInstanceForType() {
                return ResponsePage.getDefaultInstance();
            }

            public ResponsePage build() {
                ResponsePage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies page_ in whichever form it currently holds; only the presence bits that are
             * set carry over into the result.
             */
            public ResponsePage buildPartial() {
                ResponsePage result = new ResponsePage(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                if ((fromBits & 1) == 1) {
                    toBits |= 1;
                }
                result.rcode_ = this.rcode_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                result.timeStamp_ = this.timeStamp_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                result.page_ = this.page_;
                result.bitField0_ = toBits;
                return result;
            }

            /**
             * Copies page_ directly from other, whether String or ByteString, instead of calling
             * setPage, so its cached form is kept as it is.
             */
            public ResponsePage.Builder mergeFrom(ResponsePage other) {
                if (other == ResponsePage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                if (other.hasTimeStamp()) {
                    setTimeStamp(other.getTimeStamp());
                }
                if (other.hasPage()) {
                    this.bitField0_ |= 4;
                    this.page_ = other.page_;
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges any partly-parsed message before the exception propagates, just as
             * RequestPage.Builder does.
             */
            public ResponsePage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ResponsePage parsedMessage = null;
                try {
                    parsedMessage = ResponsePage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponsePage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasRcode() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getRcode() {
                return this.rcode_;
            }

            /**
             * Setting zero still marks rcode present, so it is serialized.
             */
            public ResponsePage.Builder setRcode(int value) {
                this.bitField0_ |= 1;
                this.rcode_ = value;
                return this;
            }

            public ResponsePage.Builder clearRcode() {
                this.bitField0_ &= ~1;
                this.rcode_ = 0;
                return this;
            }

            public boolean hasTimeStamp() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getTimeStamp() {
                return this.timeStamp_;
            }

            public ResponsePage.Builder setTimeStamp(int value) {
                this.bitField0_ |= 2;
                this.timeStamp_ = value;
                return this;
            }

            public ResponsePage.Builder clearTimeStamp() {
                this.bitField0_ &= ~2;
                this.timeStamp_ = 0;
                return this;
            }

            public boolean hasPage() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Same lazy decoding as ResponsePage.getPage: the String is cached only when the bytes
             * are valid UTF-8.
             */
            public String getPage() {
                Object ref = this.page_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.page_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            /**
             * Encodes a String page once and caches the result in page_.
             */
            public ByteString getPageBytes() {
                Object ref = this.page_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.page_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * A null page is rejected; clearPage is the way to unset it.
             */
            public ResponsePage.Builder setPage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.page_ = value;
                return this;
            }

            /**
             * Accepts any bytes without checking UTF-8; invalid bytes later come back through
             * getPage as a decoded string that is not cached.
             */
            public ResponsePage.Builder setPageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.page_ = value;
                return this;
            }

            /**
             * The default instance's getPage returns "", so the builder resets to an empty String
             * with bit 4 cleared.
             */
            public ResponsePage.Builder clearPage() {
                this.bitField0_ &= ~4;
                this.page_ = ResponsePage.getDefaultInstance().getPage();
                return this;
            }
        }
    }

    /**
     * Read-only view implemented by both RequestPage and its Builder, so callers can read either
     * one through this type.
     */
    public interface RequestPageOrBuilder extends MessageLiteOrBuilder {
        LZModelsPtlbuf.head getHead();

        int getPageId();

        int getPageStamp();

        boolean hasHead();

        boolean hasPageId();

        boolean hasPageStamp();
    }

    /**
     * Read-only view implemented by both ResponsePage and its Builder, exposing page in both its
     * String and its byte forms.
     */
    public interface ResponsePageOrBuilder extends MessageLiteOrBuilder {
        String getPage();

        ByteString getPageBytes();

        int getRcode();

        int getTimeStamp();

        boolean hasPage();

        boolean hasRcode();

        boolean hasTimeStamp();
    }
}
