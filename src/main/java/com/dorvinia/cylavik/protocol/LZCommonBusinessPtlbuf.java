/*
 * Defines two message types, RequestPromoImageDialog and ResponsePromoImageDialog, each with a
 * parser, a mutable Builder and a read-only interface that the message and its builder share.
 * Bytes come in through PARSER, whose parsePartialFrom runs a streaming constructor; that
 * constructor reads tags until end of input and keeps any unrecognized field as raw bytes. Bytes
 * go out through getSerializedSize and writeTo, which emit only the fields whose presence bit is
 * set and then append those raw unknown bytes. Each message records field presence in a single
 * bitField0_ integer with one bit per field, and its Builder keeps a matching bit set that
 * buildPartial copies over. Built messages are not changed after construction apart from memoized
 * values and lazily converted string forms, so any change goes through a builder that produces a
 * new message.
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
import java.io.ObjectStreamException;

/**
 * Serves only as a container for the two message classes and their interfaces; the private
 * constructor keeps it from being instantiated.
 */
public final class LZCommonBusinessPtlbuf {
    private LZCommonBusinessPtlbuf() {
    }

    /**
     * Adds nothing to the registry, so passing any ExtensionRegistryLite, or skipping the call,
     * has no effect on parsing here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable message with two optional fields: field 1 is a nested LZModelsPtlbuf.head message
     * and field 2 is a boolean. Presence is tracked apart from the value, so hasIsFirstLaunch()
     * can be true while getIsFirstLaunch() returns false.
     */
    public static final class RequestPromoImageDialog extends GeneratedMessageLite implements RequestPromoImageDialogOrBuilder {
        /**
         * Shared instance with no field present. It must stay declared above the static block that
         * calls initFields on it, because static initializers run in textual order and the block
         * would otherwise see null. mergeFrom compares against it by identity to skip work.
         */
        private static final RequestPromoImageDialog defaultInstance = new RequestPromoImageDialog(true);
        /**
         * Wire field numbers, which must match the tags used in parsing: 10 is (1 << 3) | 2 and 16
         * is (2 << 3) | 0.
         */
        public static final int HEAD_FIELD_NUMBER = 1;
        public static final int ISFIRSTLAUNCH_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Every static parseFrom and parseDelimitedFrom overload, and Builder.mergeFrom, goes
         * through this parser. parsePartialFrom itself runs no initialization check; the
         * AbstractParser wrapper methods run that check.
         */
        public static Parser<RequestPromoImageDialog> PARSER = new com.google.protobuf.AbstractParser<RequestPromoImageDialog>() {
            public LZCommonBusinessPtlbuf.RequestPromoImageDialog parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LZCommonBusinessPtlbuf.RequestPromoImageDialog(input, extensionRegistry);
            }
        };
        /**
         * Presence bits: 1 means head was set and 2 means isFirstLaunch was set. Only the parsing
         * constructor and Builder.buildPartial write this field.
         */
        private int bitField0_;
        private LZModelsPtlbuf.head head_;
        private boolean isFirstLaunch_;
        /**
         * -1 means not yet computed and 1 means initialized; isInitialized fills it in.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 means not yet computed; getSerializedSize caches the byte count here.
         */
        private int memoizedSerializedSize;
        /**
         * Raw bytes of fields this class does not recognize, kept so that writing the message back
         * out reproduces them.
         */
        private final ByteString unknownFields;

        static {
            // Gives the default instance a default head rather than null, because the boolean
            // constructor does not call initFields.
            defaultInstance.initFields();
        }

        /**
         * Reads tags until end of input or an end-group tag, filling each field and setting its
         * presence bit as the tag arrives. Fields may come in any order and may repeat: a later
         * boolean overwrites an earlier one, while a repeated head is merged into the one already
         * read.
         */
        private RequestPromoImageDialog(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Starts every field at its default, so absent fields read as default values instead
            // of null.
            this.initFields();
            // Unrecognized fields are copied into this buffer through a coded stream and become
            // unknownFields at the end.
            ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsBuilder);

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, so a clean end stops the loop.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (length-delimited), the nested head.
                        case 10: {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            // If a head was already read, its builder is taken first so that the
                            // new occurrence merges into it instead of replacing it. For example,
                            // a first head with one field set and a second head with another field
                            // set give one head with both fields.
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.head_.toBuilder();
                            }

                            this.head_ = (LZModelsPtlbuf.head) input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.head_);
                                this.head_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 16 is field 2 with wire type 0 (varint); the last value on the wire
                        // wins.
                        case 16:
                            this.bitField0_ |= 2;
                            this.isFirstLaunch_ = input.readBool();
                            break;
                        // Any other tag goes to parseUnknownField, including field 2 sent
                        // length-delimited as tag 18; that call copies the field into the
                        // unknown-field buffer, and a false return stops the loop.
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled object to the exception, so Builder.mergeFrom can
                // keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped the same way, so callers see a single exception
                // type carrying the partial message.
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the final unknownFields field is
                // assigned before this object escapes, including when it escapes as an unfinished
                // message.
                try {
                    // Flushing pushes any buffered unknown-field bytes into unknownFieldsBuilder;
                    // without it the snapshot taken below could miss the last bytes.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsBuilder.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Used by Builder.buildPartial, which then assigns the fields and presence bits directly;
         * the unknown bytes come from the builder.
         */
        private RequestPromoImageDialog(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Builds the shared default instance with every presence bit clear and no unknown bytes;
         * the static block sets its field values afterwards.
         */
        private RequestPromoImageDialog(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static RequestPromoImageDialog getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Assigns default values without touching presence bits, so none of these defaults counts
         * as set.
         */
        private void initFields() {
            this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
            this.isFirstLaunch_ = false;
        }

        public static RequestPromoImageDialog.Builder newBuilder() {
            return RequestPromoImageDialog.Builder.create();
        }

        /**
         * Copies only the fields present in prototype, plus its unknown bytes, into a fresh
         * builder.
         */
        public static RequestPromoImageDialog.Builder newBuilder(RequestPromoImageDialog prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read back to back from one stream.
         */
        public static RequestPromoImageDialog parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RequestPromoImageDialog parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Malformed input makes every parseFrom overload fail with InvalidProtocolBufferException.
         */
        public static RequestPromoImageDialog parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestPromoImageDialog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPromoImageDialog parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RequestPromoImageDialog parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestPromoImageDialog parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestPromoImageDialog parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPromoImageDialog parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestPromoImageDialog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public RequestPromoImageDialog getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Checks bit 1 only; getHead() returns the default head when nothing was set.
         */
        public boolean hasHead() {
            return (this.bitField0_ & 1) == 1;
        }

        public LZModelsPtlbuf.head getHead() {
            return this.head_;
        }

        /**
         * Checks bit 2, so a false that was explicitly sent can be told apart from an absent
         * field.
         */
        public boolean hasIsFirstLaunch() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean getIsFirstLaunch() {
            return this.isFirstLaunch_;
        }

        public RequestPromoImageDialog.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a new builder seeded with this message's present fields and unknown bytes; the
         * message itself stays unchanged.
         */
        public RequestPromoImageDialog.Builder toBuilder() {
            return newBuilder(this);
        }

        public Parser<RequestPromoImageDialog> getParserForType() {
            return PARSER;
        }

        /**
         * No field is required, so the first call caches 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Adds up the encoded size of each present field plus the unknown bytes, then caches the
         * total; the cache stays valid because the fields do not change after construction. For
         * example, with only isFirstLaunch set the size is 2: one tag byte and one value byte.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // computeMessageSize counts the tag, the length prefix and the nested head's
                    // own serialized size.
                    size += CodedOutputStream.computeMessageSize(1, this.head_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBoolSize(2, this.isFirstLaunch_);
                }

                // Unknown bytes count as they are, because writeTo copies them raw.
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Hands Java serialization to the superclass's replacement object instead of writing these
         * fields directly.
         */
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the present fields in field-number order and then the raw unknown bytes. Unknown
         * fields therefore always follow the known ones in the output, wherever they appeared in
         * the input.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing; the returned value is not needed here.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.head_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBool(2, this.isFirstLaunch_);
            }

            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart that keeps its own presence bits in the same layout. Setters set a
         * bit, clear methods remove it and restore the default, and buildPartial copies both
         * values and bits into a new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestPromoImageDialog, RequestPromoImageDialog.Builder> implements RequestPromoImageDialogOrBuilder {
            private int bitField0_;
            private LZModelsPtlbuf.head head_;
            private boolean isFirstLaunch_;

            /**
             * Starts head at the nested default, so getHead() returns that default before a value
             * is set.
             */
            private Builder() {
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            /**
             * Empty hook called from the constructor; it does nothing in this class.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static RequestPromoImageDialog.Builder create() {
                return new RequestPromoImageDialog.Builder();
            }

            /**
             * Resets each field together with its bit. -2 is ~1 and -3 is ~2, so each mask clears
             * exactly one presence bit.
             */
            public RequestPromoImageDialog.Builder clear() {
                super.clear();
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.bitField0_ &= -2;
                this.isFirstLaunch_ = false;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Snapshots the current state with buildPartial and merges it into a fresh builder, so
             * later changes to either builder do not affect the other.
             */
            public RequestPromoImageDialog.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public RequestPromoImageDialog getDefaultInstanceForType() {
                return RequestPromoImageDialog.getDefaultInstance();
            }

            /**
             * The result's isInitialized always returns true for this type, so build returns the
             * same message that buildPartial made.
             */
            public RequestPromoImageDialog build() {
                RequestPromoImageDialog result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every value whatever its bit, then copies only the bits that are set, so a
             * field that was cleared reads as its default and reports has false. The new message
             * holds the same head reference as the builder.
             */
            public RequestPromoImageDialog buildPartial() {
                RequestPromoImageDialog result = new RequestPromoImageDialog(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.head_ = this.head_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.isFirstLaunch_ = this.isFirstLaunch_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Always true because no field is required.
             */
            public boolean isInitialized() {
                return true;
            }

            /**
             * Merges only the fields present in other: head is combined through mergeHead,
             * isFirstLaunch is overwritten, and other's unknown bytes are appended after this
             * builder's. Passing the default instance returns at once, because it has nothing
             * present.
             */
            public RequestPromoImageDialog.Builder mergeFrom(RequestPromoImageDialog other) {
                if (other == RequestPromoImageDialog.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasHead()) {
                        this.mergeHead(other.getHead());
                    }

                    if (other.hasIsFirstLaunch()) {
                        this.setIsFirstLaunch(other.getIsFirstLaunch());
                    }

                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                    return this;
                }
            }

            /**
             * Parses a whole message and merges it in. If parsing fails, the finally block still
             * merges whatever was read before the error and the exception is then rethrown, so the
             * builder can be left partly updated.
             */
            public RequestPromoImageDialog.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RequestPromoImageDialog parsedMessage = null;

                try {
                    parsedMessage = RequestPromoImageDialog.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The cast works because the parsing constructor attaches itself as the
                    // unfinished message.
                    parsedMessage = (RequestPromoImageDialog) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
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
             * Rejects null explicitly, so head cannot be marked present without a value.
             */
            public RequestPromoImageDialog.Builder setHead(LZModelsPtlbuf.head value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.head_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
            }

            /**
             * Stores the message that builderForValue.build() returns at this call and marks head
             * present.
             */
            public RequestPromoImageDialog.Builder setHead(LZModelsPtlbuf.head.Builder builderForValue) {
                this.head_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * When a non-default head is already present, the two are combined field by field;
             * otherwise value simply replaces it. Checking for the default instance skips a merge
             * into an empty head.
             */
            public RequestPromoImageDialog.Builder mergeHead(LZModelsPtlbuf.head value) {
                if ((this.bitField0_ & 1) == 1 && this.head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
                    this.head_ = LZModelsPtlbuf.head.newBuilder(this.head_).mergeFrom(value).buildPartial();
                } else {
                    this.head_ = value;
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Restores the default head and clears bit 1 (-2 is ~1).
             */
            public RequestPromoImageDialog.Builder clearHead() {
                this.head_ = LZModelsPtlbuf.head.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasIsFirstLaunch() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean getIsFirstLaunch() {
                return this.isFirstLaunch_;
            }

            /**
             * Any value, false included, marks the field present.
             */
            public RequestPromoImageDialog.Builder setIsFirstLaunch(boolean value) {
                this.bitField0_ |= 2;
                this.isFirstLaunch_ = value;
                return this;
            }

            /**
             * Clears bit 2 (-3 is ~2) and resets the value to false.
             */
            public RequestPromoImageDialog.Builder clearIsFirstLaunch() {
                this.bitField0_ &= -3;
                this.isFirstLaunch_ = false;
                return this;
            }
        }
    }

    /**
     * Immutable message with seven optional fields. Field 1 is an int32 rcode, field 2 a nested
     * LZModelsPtlbuf.Prompt, field 3 a boolean, field 4 a nested LZModelsPtlbuf.imageDialog,
     * fields 5 and 6 strings held as either String or ByteString, and field 7 an int32 position.
     * Each field's bit is 1 << (field number - 1); for example position, field 7, uses 64.
     */
    public static final class ResponsePromoImageDialog extends GeneratedMessageLite implements ResponsePromoImageDialogOrBuilder {
        private static final ResponsePromoImageDialog defaultInstance = new ResponsePromoImageDialog(true);
        /**
         * These constants are listed alphabetically, not by number; the parsing switch and writeTo
         * go through the numbers in ascending order.
         */
        public static final int DIALOG_FIELD_NUMBER = 4;
        public static final int EVENTID_FIELD_NUMBER = 5;
        public static final int ISAUTOJUMP_FIELD_NUMBER = 3;
        public static final int POSITION_FIELD_NUMBER = 7;
        public static final int PROMPT_FIELD_NUMBER = 2;
        public static final int RCODE_FIELD_NUMBER = 1;
        public static final int REPORTDATA_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0;
        /**
         * Plays the same role as RequestPromoImageDialog.PARSER: every static parse method and
         * Builder.mergeFrom goes through it.
         */
        public static Parser<ResponsePromoImageDialog> PARSER = new com.google.protobuf.AbstractParser<ResponsePromoImageDialog>() {
            public LZCommonBusinessPtlbuf.ResponsePromoImageDialog parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LZCommonBusinessPtlbuf.ResponsePromoImageDialog(input, extensionRegistry);
            }
        };
        /**
         * Presence bits 1, 2, 4, 8, 16, 32 and 64 belong to fields 1 through 7 in order.
         */
        private int bitField0_;
        private LZModelsPtlbuf.imageDialog dialog_;
        /**
         * Holds either a String or a ByteString; the getters convert between the two on demand and
         * cache the result.
         */
        private Object eventId_;
        private boolean isAutoJump_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int position_;
        private LZModelsPtlbuf.Prompt prompt_;
        private int rcode_;
        private Object reportData_;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Runs the same loop as the request type over seven tags: scalars and strings take the
         * last value seen, and nested messages merge repeated occurrences.
         */
        private ResponsePromoImageDialog(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsBuilder);

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1, a varint; readInt32 also accepts the ten-byte form
                        // used for negative values.
                        case 8:
                            this.bitField0_ |= 1;
                            this.rcode_ = input.readInt32();
                            break;
                        // Tag 18 is field 2, length-delimited; a second occurrence merges into the
                        // first, as head does in the request type.
                        case 18: {
                            LZModelsPtlbuf.Prompt.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.prompt_.toBuilder();
                            }

                            this.prompt_ = (LZModelsPtlbuf.Prompt) input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.prompt_);
                                this.prompt_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 2;
                            break;
                        }
                        // Tag 24 is field 3, a varint read as a boolean.
                        case 24:
                            this.bitField0_ |= 4;
                            this.isAutoJump_ = input.readBool();
                            break;
                        // Tag 34 is field 4, length-delimited and merged like prompt.
                        case 34: {
                            LZModelsPtlbuf.imageDialog.Builder subBuilder = null;
                            if ((this.bitField0_ & 8) == 8) {
                                subBuilder = this.dialog_.toBuilder();
                            }

                            this.dialog_ = (LZModelsPtlbuf.imageDialog) input.readMessage(LZModelsPtlbuf.imageDialog.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.dialog_);
                                this.dialog_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 8;
                            break;
                        }
                        // Tag 42 is field 5. The raw bytes are stored without a UTF-8 check and
                        // are decoded only when getEventId is first called.
                        case 42: {
                            ByteString bytes = input.readBytes();
                            this.bitField0_ |= 16;
                            this.eventId_ = bytes;
                            break;
                        }
                        // Tag 50 is field 6, stored as raw bytes like eventId.
                        case 50: {
                            ByteString bytes = input.readBytes();
                            this.bitField0_ |= 32;
                            this.reportData_ = bytes;
                            break;
                        }
                        // Tag 56 is field 7, a varint.
                        case 56:
                            this.bitField0_ |= 64;
                            this.position_ = input.readInt32();
                            break;
                        // Unrecognized tags are kept as raw bytes, as in the request type.
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message travels with the exception to Builder.mergeFrom.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Always runs, so the final unknownFields field is assigned before this object is
                // returned or attached to an exception.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsBuilder.toByteString();
                }
                this.makeExtensionsImmutable();
            }

        }

        /**
         * Used by Builder.buildPartial, which assigns the fields and presence bits itself.
         */
        private ResponsePromoImageDialog(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Builds the shared default instance with no bits set and no unknown bytes; the static
         * block supplies its field values.
         */
        private ResponsePromoImageDialog(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static ResponsePromoImageDialog getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Sets values only; presence bits stay as they are, so none of these defaults is written
         * out.
         */
        private void initFields() {
            this.rcode_ = 0;
            this.prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
            this.isAutoJump_ = false;
            this.dialog_ = LZModelsPtlbuf.imageDialog.getDefaultInstance();
            this.eventId_ = "";
            this.reportData_ = "";
            this.position_ = 0;
        }

        public static ResponsePromoImageDialog.Builder newBuilder() {
            return ResponsePromoImageDialog.Builder.create();
        }

        public static ResponsePromoImageDialog.Builder newBuilder(ResponsePromoImageDialog prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Expects a varint length prefix before the message bytes.
         */
        public static ResponsePromoImageDialog parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponsePromoImageDialog parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ResponsePromoImageDialog parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponsePromoImageDialog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponsePromoImageDialog parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ResponsePromoImageDialog parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponsePromoImageDialog parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponsePromoImageDialog parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ResponsePromoImageDialog parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponsePromoImageDialog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public ResponsePromoImageDialog getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each has method tests the one bit for its field; the matching getter returns the value,
         * or the default, whatever that bit says.
         */
        public boolean hasRcode() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getRcode() {
            return this.rcode_;
        }

        public boolean hasPrompt() {
            return (this.bitField0_ & 2) == 2;
        }

        public LZModelsPtlbuf.Prompt getPrompt() {
            return this.prompt_;
        }

        public boolean hasIsAutoJump() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean getIsAutoJump() {
            return this.isAutoJump_;
        }

        public boolean hasDialog() {
            return (this.bitField0_ & 8) == 8;
        }

        public LZModelsPtlbuf.imageDialog getDialog() {
            return this.dialog_;
        }

        public boolean hasEventId() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Decodes stored bytes as UTF-8 on demand. The String replaces the bytes only when they
         * are valid UTF-8, so malformed input keeps its original bytes for reserialization, while
         * each call returns a freshly decoded string with replacement characters.
         */
        public String getEventId() {
            Object ref = this.eventId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.eventId_ = s;
                }

                return s;
            }
        }

        /**
         * Encodes a String to UTF-8 once and caches the ByteString, so getSerializedSize and
         * writeTo, which both call this, do not encode twice. The field then holds bytes, and a
         * later getEventId decodes them and swaps back to a String if they are valid.
         */
        public ByteString getEventIdBytes() {
            Object ref = this.eventId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.eventId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasReportData() {
            return (this.bitField0_ & 32) == 32;
        }

        /**
         * Decodes lazily in the same way as getEventId, for field 6.
         */
        public String getReportData() {
            Object ref = this.reportData_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.reportData_ = s;
                }

                return s;
            }
        }

        /**
         * Caches the UTF-8 bytes in the same way as getEventIdBytes, for field 6.
         */
        public ByteString getReportDataBytes() {
            Object ref = this.reportData_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reportData_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasPosition() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getPosition() {
            return this.position_;
        }

        public ResponsePromoImageDialog.Builder newBuilderForType() {
            return newBuilder();
        }

        public ResponsePromoImageDialog.Builder toBuilder() {
            return newBuilder(this);
        }

        public Parser<ResponsePromoImageDialog> getParserForType() {
            return PARSER;
        }

        /**
         * No field is required, so every call returns true and the first call caches 1.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Adds each present field's encoded size plus the unknown bytes and caches the total. For
         * example, an rcode of 0 adds 2 bytes (tag plus one value byte), while an rcode of -1 adds
         * 11, because a negative int32 takes a ten-byte varint.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.rcode_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.prompt_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, this.isAutoJump_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeMessageSize(4, this.dialog_);
                }

                // String fields are measured through their UTF-8 bytes; this call may switch
                // eventId_ to its ByteString form, which leaves the value unchanged.
                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.getEventIdBytes());
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeBytesSize(6, this.getReportDataBytes());
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeInt32Size(7, this.position_);
                }

                // Unknown bytes count as they are, because writeTo copies them unchanged.
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the present fields in ascending field-number order, then the raw unknown bytes.
         * The presence checks here must match those in getSerializedSize, or the cached size would
         * not match the output.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before any bytes are written; the returned value is not used.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.rcode_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.prompt_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.isAutoJump_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, this.dialog_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getEventIdBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.getReportDataBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.position_);
            }

            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart with the same seven fields and bit layout. Setters and mergeFrom set
         * bits, clear methods drop them and restore defaults, and buildPartial copies values and
         * bits into a new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ResponsePromoImageDialog, ResponsePromoImageDialog.Builder> implements ResponsePromoImageDialogOrBuilder {
            private int bitField0_;
            private LZModelsPtlbuf.imageDialog dialog_;
            private Object eventId_;
            private boolean isAutoJump_;
            private int position_;
            private LZModelsPtlbuf.Prompt prompt_;
            private int rcode_;
            private Object reportData_;

            /**
             * Nested messages and strings start at their defaults, so getters return those
             * defaults before anything is set; the int and boolean fields rely on Java's zero
             * defaults.
             */
            private Builder() {
                this.prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
                this.dialog_ = LZModelsPtlbuf.imageDialog.getDefaultInstance();
                this.eventId_ = "";
                this.reportData_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static ResponsePromoImageDialog.Builder create() {
                return new ResponsePromoImageDialog.Builder();
            }

            /**
             * Resets each field and clears its bit with the complement mask: -2, -3, -5, -9, -17,
             * -33 and -65 are ~1, ~2, ~4, ~8, ~16, ~32 and ~64.
             */
            public ResponsePromoImageDialog.Builder clear() {
                super.clear();
                this.rcode_ = 0;
                this.bitField0_ &= -2;
                this.prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
                this.bitField0_ &= -3;
                this.isAutoJump_ = false;
                this.bitField0_ &= -5;
                this.dialog_ = LZModelsPtlbuf.imageDialog.getDefaultInstance();
                this.bitField0_ &= -9;
                this.eventId_ = "";
                this.bitField0_ &= -17;
                this.reportData_ = "";
                this.bitField0_ &= -33;
                this.position_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * Copies the current state through buildPartial into a fresh builder.
             */
            public ResponsePromoImageDialog.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public ResponsePromoImageDialog getDefaultInstanceForType() {
                return ResponsePromoImageDialog.getDefaultInstance();
            }

            /**
             * The result's isInitialized always returns true here, so this returns the
             * buildPartial result.
             */
            public ResponsePromoImageDialog build() {
                ResponsePromoImageDialog result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every value, then only the bits that are set, so a field that was cleared
             * reads as its default and reports has false. Strings pass over in whatever form they
             * hold, String or ByteString.
             */
            public ResponsePromoImageDialog buildPartial() {
                ResponsePromoImageDialog result = new ResponsePromoImageDialog(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.rcode_ = this.rcode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.prompt_ = this.prompt_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.isAutoJump_ = this.isAutoJump_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.dialog_ = this.dialog_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.eventId_ = this.eventId_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.reportData_ = this.reportData_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.position_ = this.position_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public boolean isInitialized() {
                return true;
            }

            /**
             * Copies only the fields present in other. Scalars overwrite, prompt and dialog are
             * merged field by field, and the two string fields take other's stored object as it
             * is, String or ByteString, without decoding. Unknown bytes are appended after this
             * builder's own.
             */
            public ResponsePromoImageDialog.Builder mergeFrom(ResponsePromoImageDialog other) {
                if (other == ResponsePromoImageDialog.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRcode()) {
                        this.setRcode(other.getRcode());
                    }

                    if (other.hasPrompt()) {
                        this.mergePrompt(other.getPrompt());
                    }

                    if (other.hasIsAutoJump()) {
                        this.setIsAutoJump(other.getIsAutoJump());
                    }

                    if (other.hasDialog()) {
                        this.mergeDialog(other.getDialog());
                    }

                    if (other.hasEventId()) {
                        // Sets the bit and copies the stored reference directly rather than going
                        // through setEventId, so bytes that are not valid UTF-8 are carried over
                        // unchanged.
                        this.bitField0_ |= 16;
                        this.eventId_ = other.eventId_;
                    }

                    if (other.hasReportData()) {
                        this.bitField0_ |= 32;
                        this.reportData_ = other.reportData_;
                    }

                    if (other.hasPosition()) {
                        this.setPosition(other.getPosition());
                    }

                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                    return this;
                }
            }

            /**
             * Parses a whole message and merges it in. On failure the finally block still merges
             * the fields read before the error and then the exception propagates, leaving the
             * builder partly updated.
             */
            public ResponsePromoImageDialog.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ResponsePromoImageDialog parsedMessage = null;

                try {
                    parsedMessage = ResponsePromoImageDialog.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponsePromoImageDialog) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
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
             * Any int, 0 included, marks rcode present; 0 is then written out even though it
             * equals the default.
             */
            public ResponsePromoImageDialog.Builder setRcode(int value) {
                this.bitField0_ |= 1;
                this.rcode_ = value;
                return this;
            }

            /**
             * Clears bit 1 with ~1 (-2) and resets the value to 0.
             */
            public ResponsePromoImageDialog.Builder clearRcode() {
                this.bitField0_ &= -2;
                this.rcode_ = 0;
                return this;
            }

            public boolean hasPrompt() {
                return (this.bitField0_ & 2) == 2;
            }

            public LZModelsPtlbuf.Prompt getPrompt() {
                return this.prompt_;
            }

            /**
             * Rejects null, so prompt cannot be marked present without a value.
             */
            public ResponsePromoImageDialog.Builder setPrompt(LZModelsPtlbuf.Prompt value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.prompt_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }
            }

            /**
             * Stores the result of builderForValue.build() taken at this call and sets bit 2.
             */
            public ResponsePromoImageDialog.Builder setPrompt(LZModelsPtlbuf.Prompt.Builder builderForValue) {
                this.prompt_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges field by field into an existing non-default prompt, otherwise replaces it;
             * either way bit 2 is set afterwards.
             */
            public ResponsePromoImageDialog.Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
                if ((this.bitField0_ & 2) == 2 && this.prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
                    this.prompt_ = LZModelsPtlbuf.Prompt.newBuilder(this.prompt_).mergeFrom(value).buildPartial();
                } else {
                    this.prompt_ = value;
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Restores the default prompt and clears bit 2 (-3 is ~2).
             */
            public ResponsePromoImageDialog.Builder clearPrompt() {
                this.prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasIsAutoJump() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean getIsAutoJump() {
                return this.isAutoJump_;
            }

            /**
             * false also marks the field present.
             */
            public ResponsePromoImageDialog.Builder setIsAutoJump(boolean value) {
                this.bitField0_ |= 4;
                this.isAutoJump_ = value;
                return this;
            }

            /**
             * Clears bit 4 with -5 (~4) and resets the value to false.
             */
            public ResponsePromoImageDialog.Builder clearIsAutoJump() {
                this.bitField0_ &= -5;
                this.isAutoJump_ = false;
                return this;
            }

            public boolean hasDialog() {
                return (this.bitField0_ & 8) == 8;
            }

            public LZModelsPtlbuf.imageDialog getDialog() {
                return this.dialog_;
            }

            /**
             * Rejects null, as setPrompt does.
             */
            public ResponsePromoImageDialog.Builder setDialog(LZModelsPtlbuf.imageDialog value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.dialog_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }
            }

            /**
             * Stores the built message and sets bit 8.
             */
            public ResponsePromoImageDialog.Builder setDialog(LZModelsPtlbuf.imageDialog.Builder builderForValue) {
                this.dialog_ = builderForValue.build();
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Combines field by field with an existing non-default dialog; otherwise replaces it.
             * Bit 8 is set in both cases.
             */
            public ResponsePromoImageDialog.Builder mergeDialog(LZModelsPtlbuf.imageDialog value) {
                if ((this.bitField0_ & 8) == 8 && this.dialog_ != LZModelsPtlbuf.imageDialog.getDefaultInstance()) {
                    this.dialog_ = LZModelsPtlbuf.imageDialog.newBuilder(this.dialog_).mergeFrom(value).buildPartial();
                } else {
                    this.dialog_ = value;
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Restores the default dialog and clears bit 8 (-9 is ~8).
             */
            public ResponsePromoImageDialog.Builder clearDialog() {
                this.dialog_ = LZModelsPtlbuf.imageDialog.getDefaultInstance();
                this.bitField0_ &= -9;
                return this;
            }

            public boolean hasEventId() {
                return (this.bitField0_ & 16) == 16;
            }

            /**
             * Decodes and caches like the message's getEventId, but works on the builder's own
             * field.
             */
            public String getEventId() {
                Object ref = this.eventId_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.eventId_ = s;
                    }

                    return s;
                }
            }

            /**
             * Encodes a String value to UTF-8 once and keeps the bytes in its place.
             */
            public ByteString getEventIdBytes() {
                Object ref = this.eventId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.eventId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            /**
             * Stores the String as given; it is encoded only when bytes are requested.
             */
            public ResponsePromoImageDialog.Builder setEventId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.eventId_ = value;
                    return this;
                }
            }

            /**
             * Stores the bytes without a UTF-8 check; getEventId decodes them later, with invalid
             * sequences replaced in its result.
             */
            public ResponsePromoImageDialog.Builder setEventIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.eventId_ = value;
                    return this;
                }
            }

            /**
             * Clears bit 16 (-17 is ~16) and restores the value that the default instance holds.
             */
            public ResponsePromoImageDialog.Builder clearEventId() {
                this.bitField0_ &= -17;
                this.eventId_ = ResponsePromoImageDialog.getDefaultInstance().getEventId();
                return this;
            }

            public boolean hasReportData() {
                return (this.bitField0_ & 32) == 32;
            }

            /**
             * Decodes and caches in the same way as getEventId, for field 6.
             */
            public String getReportData() {
                Object ref = this.reportData_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.reportData_ = s;
                    }

                    return s;
                }
            }

            /**
             * Encodes and caches in the same way as getEventIdBytes, for field 6.
             */
            public ByteString getReportDataBytes() {
                Object ref = this.reportData_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.reportData_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            /**
             * Stores the String as given and sets bit 32.
             */
            public ResponsePromoImageDialog.Builder setReportData(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.reportData_ = value;
                    return this;
                }
            }

            /**
             * Stores the raw bytes without a check and sets bit 32.
             */
            public ResponsePromoImageDialog.Builder setReportDataBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.reportData_ = value;
                    return this;
                }
            }

            /**
             * Clears bit 32 (-33 is ~32) and restores the default instance's value.
             */
            public ResponsePromoImageDialog.Builder clearReportData() {
                this.bitField0_ &= -33;
                this.reportData_ = ResponsePromoImageDialog.getDefaultInstance().getReportData();
                return this;
            }

            public boolean hasPosition() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getPosition() {
                return this.position_;
            }

            /**
             * Any int, 0 included, marks position present.
             */
            public ResponsePromoImageDialog.Builder setPosition(int value) {
                this.bitField0_ |= 64;
                this.position_ = value;
                return this;
            }

            /**
             * Clears bit 64 with -65 (~64) and resets the value to 0.
             */
            public ResponsePromoImageDialog.Builder clearPosition() {
                this.bitField0_ &= -65;
                this.position_ = 0;
                return this;
            }
        }
    }

    /**
     * Read-only view implemented by both ResponsePromoImageDialog and its Builder, so code that
     * only reads fields can accept either one. Each field has a has method for presence and a
     * getter for its value; the two string fields also have a Bytes getter for the UTF-8 form.
     */
    public interface ResponsePromoImageDialogOrBuilder extends MessageLiteOrBuilder {
        boolean hasRcode();

        int getRcode();

        boolean hasPrompt();

        LZModelsPtlbuf.Prompt getPrompt();

        boolean hasIsAutoJump();

        boolean getIsAutoJump();

        boolean hasDialog();

        LZModelsPtlbuf.imageDialog getDialog();

        boolean hasEventId();

        String getEventId();

        ByteString getEventIdBytes();

        boolean hasReportData();

        String getReportData();

        ByteString getReportDataBytes();

        boolean hasPosition();

        int getPosition();
    }

    /**
     * Read-only view shared by RequestPromoImageDialog and its Builder; the has methods report
     * presence and the getters return the value or its default.
     */
    public interface RequestPromoImageDialogOrBuilder extends MessageLiteOrBuilder {
        boolean hasHead();

        LZModelsPtlbuf.head getHead();

        boolean hasIsFirstLaunch();

        boolean getIsFirstLaunch();
    }
}
