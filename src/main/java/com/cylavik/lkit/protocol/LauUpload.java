/*
 * Holds seven protocol-buffer lite message types for an upload exchange, each with a Builder and a
 * read-only OrBuilder interface that both the message and its Builder implement. A message comes
 * either from a Builder, whose setters record values and presence bits and whose buildPartial
 * copies them into a new instance with no setters, or from PARSER, which runs a private stream
 * constructor that reads tags until the input ends and keeps unrecognised fields as raw bytes.
 * writeTo goes the other way: it emits only fields whose presence bit is set, in field-number
 * order, and then the kept unknown bytes; getSerializedSize caches its total after the first call.
 * StructLauUploadWrap nests a StructLauThirdUploadWrap, and the two request types nest an
 * LZModelsPtlbuf.head; a nested field that is supplied again is merged into the earlier value
 * rather than replacing it. Text fields are stored as either String or ByteString and converted
 * lazily when read.
 */
package com.cylavik.lkit.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.ObjectStreamException;

/**
 * Groups the message classes and their OrBuilder interfaces as nested members. The class itself
 * has no state and cannot be instantiated from outside, because its only constructor is private.
 */
public final class LauUpload {

    /**
     * Private so that LauUpload serves only as a namespace for its nested types.
     */
    private LauUpload() {

    }

    /**
     * Adds nothing to the given registry, since none of the nested message types declare
     * extensions. The parse methods still accept a registry and pass it on to parseUnknownField
     * and to nested readMessage calls.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message with seven optional fields: three int32 values (size, width, height), two text
     * fields (format, url), a further int32 (flag) and an int64 (supportPlatforms). It has no
     * setters, so every change goes through Builder. Presence is tracked apart from the value in
     * bitField0_, so a field explicitly set to 0 or "" is still written out.
     */
    public static final class StructLauPhotoReqUpload extends
            GeneratedMessageLite implements StructLauPhotoReqUploadOrBuilder {
        /**
         * Used only by Builder.buildPartial, which assigns every field and the presence bits right
         * after this call returns. Here only the unknown-field bytes the builder has gathered are
         * taken over.
         */
        private StructLauPhotoReqUpload(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Creates the shared default instance only. The flag argument is ignored, and the fields
         * keep their Java defaults (null for the text fields) until the static block runs
         * initFields.
         */
        private StructLauPhotoReqUpload(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty message whose bitField0_ is 0, so every has* method returns false and each
         * getter returns its initFields default. Builder.mergeFrom compares against it by identity
         * to skip work, and clearFormat and clearUrl read their reset value from it.
         */
        private static final StructLauPhotoReqUpload defaultInstance = new StructLauPhotoReqUpload(
                true);

        static {
            // Must run after the field initialiser above. Without it, format_ and url_ on the
            // default instance would remain null, and getFormat would throw NullPointerException
            // when it calls toStringUtf8 on the null reference.
            defaultInstance.initFields();
        }

        /**
         * Returns the same object on every call, which is what makes the identity comparisons in
         * Builder.mergeFrom meaningful.
         */
        public static StructLauPhotoReqUpload getDefaultInstance() {
            return defaultInstance;
        }

        public StructLauPhotoReqUpload getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Bytes of every field this class does not recognise, kept in wire form exactly as read.
         * writeTo appends them after the known fields and getSerializedSize counts them, so
         * unrecognised data survives a parse-and-write round trip.
         */
        private final ByteString unknownFields;

        /**
         * Reads fields from the stream until readTag returns 0 or parseUnknownField reports an
         * end-group tag. A tag is the field number shifted left three bits, ORed with the wire
         * type, so each case label identifies both the field and its encoding; any other tag is
         * stored as an unknown field. When a scalar field appears more than once, the last value
         * read wins, because each occurrence overwrites the field.
         */
        private StructLauPhotoReqUpload(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets every field to its default first, so fields missing from the input read as 0 or
            // "" rather than null.
            initFields();
            // Collects unknown-field bytes locally. The final field of the same name is assigned
            // only in the finally block, once reading has stopped.
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            // parseUnknownField writes through this coded stream, which buffers internally and so
            // must be flushed before its bytes are read back.
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    // Returns 0 at the end of the input or at a limit pushed by an enclosing
                    // readMessage, which is how a nested parse stops at the right place.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unrecognised tags, including a known field number that arrives with an
                        // unexpected wire type, are copied verbatim into the unknown-field buffer.
                        // For example, tag 9 (field 1, wire type 1) lands here instead of in case
                        // 8. A false return means an end-group tag was met, which ends this
                        // message.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. The presence
                        // bit is set before the value is read, so if readInt32 throws, the
                        // unfinished message reports hasSize() as true while size_ is still 0.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            size_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint: 2 << 3 = 16.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            width_ = input.readInt32();
                            break;
                        }
                        // Tag 24 is field 3 as a varint: 3 << 3 = 24.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            height_ = input.readInt32();
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2, length-delimited: 4 << 3 | 2 = 34.
                        // The raw bytes are stored with no UTF-8 check, and decoding waits until
                        // getFormat is first called. Here the bytes are read before the bit is
                        // set, so a failed read leaves hasFormat() false.
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            format_ = bs;
                            break;
                        }
                        // Tag 42 is field 5, length-delimited: 5 << 3 | 2 = 42. The url bytes stay
                        // undecoded until getUrl.
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            url_ = bs;
                            break;
                        }
                        // Tag 48 is field 6 as a varint: 6 << 3 = 48.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            flag_ = input.readInt32();
                            break;
                        }
                        // Tag 56 is field 7 as a varint (7 << 3 = 56). It is read as a full 64-bit
                        // value to match the long field.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            supportPlatforms_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled object to the exception, so
                // Builder.mergeFrom(CodedInputStream, ...) can still merge whatever was read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped, so callers see only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so unknown bytes gathered before an error
                // are also kept on the partial message.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    // Placed in a nested finally so the final field is assigned even if flush
                    // throws; the flush error itself goes to the empty catch above.
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Single entry point for turning bytes into this type. Every static parseFrom and
         * parseDelimitedFrom overload and Builder.mergeFrom delegate here, and parsePartialFrom
         * just runs the stream constructor. The AbstractParser parseFrom variants also check
         * isInitialized, which always returns true for this type, so that check never rejects a
         * message.
         */
        public static Parser<StructLauPhotoReqUpload> PARSER =
                new com.google.protobuf.AbstractParser<StructLauPhotoReqUpload>() {
                    public StructLauPhotoReqUpload parsePartialFrom(CodedInputStream input,
                                                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new StructLauPhotoReqUpload(input, extensionRegistry);
                    }
                };

        /**
         * Returns the same PARSER the static methods use, so generic code holding only an instance
         * can parse more of this type.
         */
        @Override
        public Parser<StructLauPhotoReqUpload> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits in field order: 0x01 size, 0x02 width, 0x04 height, 0x08 format, 0x10 url,
         * 0x20 flag, 0x40 supportPlatforms. The constructor sets them while parsing and
         * buildPartial copies them from the builder; writeTo and getSerializedSize skip any field
         * whose bit is clear. For example, a message built with only setWidth and setHeight has
         * bitField0_ = 0x02 | 0x04 = 0x06.
         */
        private int bitField0_;
        /**
         * Number carried in field 1's tag. Keep it equal to the case 8 label and the writeInt32(1,
         * ...) calls, which use the literal rather than this constant.
         */
        public static final int SIZE_FIELD_NUMBER = 1;
        private int size_;

        public boolean hasSize() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 both when size was never set and when it was set to 0; use hasSize to tell the
         * two apart.
         */
        public int getSize() {
            return size_;
        }

        public static final int WIDTH_FIELD_NUMBER = 2;
        private int width_;

        public boolean hasWidth() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getWidth() {
            return width_;
        }

        public static final int HEIGHT_FIELD_NUMBER = 3;
        private int height_;

        public boolean hasHeight() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getHeight() {
            return height_;
        }

        public static final int FORMAT_FIELD_NUMBER = 4;
        /**
         * Holds either the raw ByteString from parsing or a decoded String. The two accessors
         * below switch it between forms on demand; for valid UTF-8 both forms stand for the same
         * text.
         */
        private Object format_;

        public boolean hasFormat() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns the String form, decoding a stored ByteString as UTF-8. The decoded String
         * replaces the bytes only when they are valid UTF-8. Invalid bytes are decoded lossily on
         * every call and stay stored as bytes, so getFormatBytes and writeTo keep emitting the
         * original bytes unchanged.
         */
        public String getFormat() {
            Object ref = format_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    format_ = s;
                }
                return s;
            }
        }

        /**
         * Returns the UTF-8 bytes, encoding a stored String and caching the result so later calls
         * and writeTo reuse the same ByteString. Calling getFormat and getFormatBytes in turn may
         * flip the stored form back and forth, but for valid text the serialized bytes stay the
         * same.
         */
        public ByteString
        getFormatBytes() {
            Object ref = format_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                format_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int URL_FIELD_NUMBER = 5;
        /**
         * Same dual String or ByteString storage as format_, holding field 5.
         */
        private Object url_;

        public boolean hasUrl() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Decodes field 5 lazily. Bytes that are valid UTF-8 are decoded once and the String is
         * returned directly afterwards; invalid bytes are decoded again on every call.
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
         * Encodes a cached String to bytes once. writeTo and getSerializedSize both go through
         * here, so after the first size or write of a message that has url, url_ holds a
         * ByteString.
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

        public static final int FLAG_FIELD_NUMBER = 6;
        private int flag_;

        public boolean hasFlag() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getFlag() {
            return flag_;
        }

        public static final int SUPPORTPLATFORMS_FIELD_NUMBER = 7;
        /**
         * 64-bit field written with writeInt64; a negative value takes 10 varint bytes on the
         * wire.
         */
        private long supportPlatforms_;

        public boolean hasSupportPlatforms() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public long getSupportPlatforms() {
            return supportPlatforms_;
        }

        /**
         * Gives every field its default: zero for the numbers and the empty String for the text
         * fields, so no getter returns null. It runs in the parsing constructor before reading,
         * and once for the shared default instance.
         */
        private void initFields() {
            size_ = 0;
            width_ = 0;
            height_ = 0;
            format_ = "";
            url_ = "";
            flag_ = 0;
            supportPlatforms_ = 0L;
        }

        /**
         * Cache for isInitialized, where -1 means not yet computed and 1 means true. This type has
         * no required fields, and the only value ever stored is 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true every time, first storing 1 in the cache, so Builder.build and the parser's
         * initialization check never reject a StructLauPhotoReqUpload.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present field in ascending field-number order and then the unknown bytes, so
         * the total byte count matches getSerializedSize. That call comes first so the size cache
         * is filled before any bytes go out; its return value is not used here.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            // Field 1 is emitted only when its bit is set. An explicitly stored 0 is still written
            // as tag byte 8 plus value byte 0, while an unset field costs nothing.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, size_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, width_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, height_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getFormatBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getUrlBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, flag_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt64(7, supportPlatforms_);
            }
            // Unknown fields go last and unchanged, so fields this class does not recognise are
            // passed on exactly as they were received.
            output.writeRawBytes(unknownFields);
        }

        /**
         * Size cache, with -1 meaning not yet computed. A message has no setters, so its field
         * values never change after construction and the first computed size stays valid.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds the tag-plus-value size of each present field and the unknown bytes, then caches
         * the total. For example, with only size = 300 set, computeInt32Size(1, 300) is 1 tag byte
         * plus 2 varint bytes (300 encodes as 0xAC 0x02), so the result is 3. A negative int32 is
         * sign-extended to 10 varint bytes, so size = -1 alone gives 11.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, size_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, width_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, height_);
            }
            // Text fields are sized through getFormatBytes, which also caches the encoded form for
            // the writeTo that follows. A 3-byte value costs 1 tag byte + 1 length byte + 3 = 5.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getFormatBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getUrlBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, flag_);
            }
            // Sizing for the int64 field: supportPlatforms = 1 costs 2 bytes, and any negative
            // value costs 11 (tag plus 10 varint bytes).
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt64Size(7, supportPlatforms_);
            }
            // Unknown bytes count at their raw length, because writeTo copies them with
            // writeRawBytes and no extra framing.
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed version number for Java serialization; the serialized form itself comes from
         * writeReplace below.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Hands Java serialization a substitute object supplied by the superclass instead of this
         * class's fields; the override only forwards the call.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message held in a ByteString; malformed input surfaces as
         * InvalidProtocolBufferException.
         */
        public static StructLauPhotoReqUpload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StructLauPhotoReqUpload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parsing runs to the end of the array, so two encodings placed back to back merge into
         * one message, with later scalar values winning.
         */
        public static StructLauPhotoReqUpload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StructLauPhotoReqUpload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static StructLauPhotoReqUpload parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StructLauPhotoReqUpload parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so length-prefixed
         * messages can be read one at a time from a shared stream. It returns null when the stream
         * is already at its end.
         */
        public static StructLauPhotoReqUpload parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static StructLauPhotoReqUpload parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream the caller already has open, so any limit the caller
         * pushed decides where parsing stops.
         */
        public static StructLauPhotoReqUpload parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StructLauPhotoReqUpload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts a builder with every field unset, matching what getDefaultInstance reports.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields that prototype has set, plus its unknown bytes, into a fresh
         * builder. Passing the default instance gives an empty builder through mergeFrom's
         * identity check.
         */
        public static Builder newBuilder(StructLauPhotoReqUpload prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Gives a builder preloaded from this message. Changes made through it never reach this
         * instance, which has no setters.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart that gathers values and presence bits, then produces messages
         * through build or buildPartial. The builder stays usable afterwards: its fields are only
         * read during buildPartial, so later setter calls change future results but not messages
         * already built.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StructLauPhotoReqUpload, Builder> implements StructLauPhotoReqUploadOrBuilder {
            /**
             * Presence bits with the same masks as the message's bitField0_, so buildPartial can
             * copy them bit for bit.
             */
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Does nothing for this type, which keeps no nested builders.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * The only way to create a Builder, reached through newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its presence bit, then returns this
             * builder for chaining. Afterwards buildPartial yields a message on which no has*
             * method returns true.
             */
            public Builder clear() {
                super.clear();
                size_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                width_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                height_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                format_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                flag_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                supportPlatforms_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Takes a snapshot of the current state through buildPartial and merges it into a new
             * builder. The copy sees the same values and presence, and the two change
             * independently from then on.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public StructLauPhotoReqUpload getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Same as buildPartial plus an initialization check. The message's isInitialized
             * always returns true, so this never throws for this type.
             */
            public StructLauPhotoReqUpload build() {
                StructLauPhotoReqUpload result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies every value across, set or not, and turns only the set bits into the result's
             * presence field. For example, after setWidth(640) alone, from_bitField0_ is 0x02, so
             * result.hasWidth() is true and the other six has* methods return false, even though
             * their default values were copied too.
             */
            public StructLauPhotoReqUpload buildPartial() {
                StructLauPhotoReqUpload result = new StructLauPhotoReqUpload(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.size_ = size_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.width_ = width_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.height_ = height_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.format_ = format_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.url_ = url_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.flag_ = flag_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.supportPlatforms_ = supportPlatforms_;
                // Assigned after all the values, so the result's presence bits are exactly the
                // builder's at the moment of the call.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only the fields that other has set, leaves the rest untouched, and
             * appends other's unknown bytes after this builder's. For example, a builder holding
             * size 5 merged with a message holding only width 10 ends with both size 5 and width
             * 10. Merging the default instance returns at once, because it has nothing set.
             */
            public Builder mergeFrom(StructLauPhotoReqUpload other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasWidth()) {
                    setWidth(other.getWidth());
                }
                if (other.hasHeight()) {
                    setHeight(other.getHeight());
                }
                // Text fields copy the stored object as it is, String or ByteString, so no UTF-8
                // conversion happens during the merge.
                if (other.hasFormat()) {
                    bitField0_ |= 0x00000008;
                    format_ = other.format_;
                }
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000010;
                    url_ = other.url_;
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                if (other.hasSupportPlatforms()) {
                    setSupportPlatforms(other.getSupportPlatforms());
                }
                // Concatenates rather than replaces: merging the same message twice leaves two
                // copies of its unknown bytes, and both are written later.
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * There are no required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }


            /**
             * Parses a whole message from the stream, then merges its set fields into this
             * builder. If parsing fails, the finally block still merges the partial message taken
             * from the exception before the exception propagates, so the builder may already hold
             * some fields from the broken input when the caller catches it.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                StructLauPhotoReqUpload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StructLauPhotoReqUpload) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int size_;

            public boolean hasSize() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getSize() {
                return size_;
            }

            /**
             * Stores the value and marks field 1 present. There is no range check, so 0 and
             * negative values are accepted.
             */
            public Builder setSize(int value) {
                bitField0_ |= 0x00000001;
                size_ = value;

                return this;
            }

            /**
             * Clears the presence bit and restores 0, so the field is left out of the next built
             * message.
             */
            public Builder clearSize() {
                bitField0_ = (bitField0_ & ~0x00000001);
                size_ = 0;

                return this;
            }

            private int width_;

            public boolean hasWidth() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getWidth() {
                return width_;
            }

            public Builder setWidth(int value) {
                bitField0_ |= 0x00000002;
                width_ = value;

                return this;
            }

            public Builder clearWidth() {
                bitField0_ = (bitField0_ & ~0x00000002);
                width_ = 0;

                return this;
            }

            private int height_;

            public boolean hasHeight() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getHeight() {
                return height_;
            }

            public Builder setHeight(int value) {
                bitField0_ |= 0x00000004;
                height_ = value;

                return this;
            }

            public Builder clearHeight() {
                bitField0_ = (bitField0_ & ~0x00000004);
                height_ = 0;

                return this;
            }

            /**
             * Starts as the empty String, so getFormat on a fresh builder returns "" instead of
             * failing.
             */
            private Object format_ = "";

            public boolean hasFormat() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Same lazy decoding as the message's getFormat, with the branches in the other order:
             * stored bytes are decoded, cached as a String only if they are valid UTF-8, and
             * returned.
             */
            public String getFormat() {
                Object ref = format_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        format_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a stored String once and keeps the ByteString, which buildPartial then hands
             * to the message as it is.
             */
            public ByteString
            getFormatBytes() {
                Object ref = format_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    format_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException before touching any state, so a failed call
             * leaves both the value and the presence bit as they were.
             */
            public Builder setFormat(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                format_ = value;

                return this;
            }

            /**
             * Stores the bytes without checking UTF-8 validity. Invalid bytes are still written
             * out unchanged; only getFormat decodes them lossily.
             */
            public Builder setFormatBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                format_ = value;

                return this;
            }

            /**
             * Resets to the default instance's value, the empty String, after clearing the bit.
             */
            public Builder clearFormat() {
                bitField0_ = (bitField0_ & ~0x00000008);
                format_ = getDefaultInstance().getFormat();

                return this;
            }

            /**
             * Same dual storage as format_, for field 5.
             */
            private Object url_ = "";

            public boolean hasUrl() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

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
             * Null is refused before the bit is set, so the presence bit and the value always
             * change together.
             */
            public Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                url_ = value;

                return this;
            }

            /**
             * Accepts raw bytes, for example from another message's getUrlBytes, which skips a
             * decode and re-encode.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                url_ = value;

                return this;
            }

            /**
             * Clears the bit and restores the empty String taken from the default instance.
             */
            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000010);
                url_ = getDefaultInstance().getUrl();

                return this;
            }

            private int flag_;

            public boolean hasFlag() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getFlag() {
                return flag_;
            }

            /**
             * Marks field 6 present even for 0, in which case writeTo emits the two bytes 48 and 0
             * for it.
             */
            public Builder setFlag(int value) {
                bitField0_ |= 0x00000020;
                flag_ = value;
                return this;
            }

            public Builder clearFlag() {
                bitField0_ = (bitField0_ & ~0x00000020);
                flag_ = 0;

                return this;
            }

            private long supportPlatforms_;

            public boolean hasSupportPlatforms() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public long getSupportPlatforms() {
                return supportPlatforms_;
            }

            /**
             * Marks field 7 present. Any long is accepted, and negative values take 10 varint
             * bytes when written.
             */
            public Builder setSupportPlatforms(long value) {
                bitField0_ |= 0x00000040;
                supportPlatforms_ = value;
                return this;
            }

            /**
             * Clears bit 0x40 and puts back 0L, so supportPlatforms is dropped from the next
             * build.
             */
            public Builder clearSupportPlatforms() {
                bitField0_ = (bitField0_ & ~0x00000040);
                supportPlatforms_ = 0L;

                return this;
            }
        }

    }

    /**
     * Message with three optional text fields, platform (1), key (2) and token (3), each stored
     * lazily as String or ByteString. StructLauUploadWrap carries it as field 4, and that parser
     * merges repeated occurrences of it field by field.
     */
    public static final class StructLauThirdUploadWrap extends
            GeneratedMessageLite implements StructLauThirdUploadWrapOrBuilder {
        /**
         * Called by Builder.buildPartial, which fills platform_, key_, token_ and the presence
         * bits after this returns.
         */
        private StructLauThirdUploadWrap(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Builds the default instance only. The three text fields stay null here until initFields
         * runs in the static block.
         */
        private StructLauThirdUploadWrap(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty instance with no bits set and all three strings empty. StructLauUploadWrap
         * uses it as the starting value of thirdWrap_ and compares against it by identity in
         * mergeThirdWrap.
         */
        private static final StructLauThirdUploadWrap defaultInstance = new StructLauThirdUploadWrap(
                true);

        static {
            // Sets the three strings to empty, so getters on the default instance never meet a
            // null.
            defaultInstance.initFields();
        }

        public static StructLauThirdUploadWrap getDefaultInstance() {
            return defaultInstance;
        }

        public StructLauThirdUploadWrap getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Raw bytes of unrecognised fields, appended unchanged by writeTo.
         */
        private final ByteString unknownFields;

        /**
         * Stream parser for the three text fields. Each value is stored as the raw ByteString and
         * decoded only when asked for. Parsing ends at tag 0 or an end-group tag, and a repeated
         * field keeps only its last occurrence.
         */
        private StructLauThirdUploadWrap(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults come first, so absent fields read as empty strings.
            initFields();
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    // Inside StructLauUploadWrap's readMessage a length limit is active, so this
                    // returns 0 at the end of the nested bytes rather than at the end of the whole
                    // stream.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags other than 10, 18 and 26 go to the unknown-field buffer, including
                        // field numbers 1 to 3 sent with another wire type, such as tag 8.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited: 1 << 3 | 2 = 10. The bit is set
                        // only after readBytes succeeds.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            platform_ = bs;
                            break;
                        }
                        // Tag 18 = 2 << 3 | 2, the key field.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            key_ = bs;
                            break;
                        }
                        // Tag 26 = 3 << 3 | 2, the token field.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            token_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Passes the partly parsed object along with the error, for callers that recover
                // it.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O failures so only InvalidProtocolBufferException leaves the
                // constructor.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Flushes the buffered unknown bytes whether the loop finished or threw.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    // Assigned in a nested finally so the final field is set even when the flush
                    // fails.
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Shared parser for this type's static parse methods; StructLauUploadWrap also uses it to
         * read field 4.
         */
        public static Parser<StructLauThirdUploadWrap> PARSER =
                new com.google.protobuf.AbstractParser<StructLauThirdUploadWrap>() {
                    public StructLauThirdUploadWrap parsePartialFrom(CodedInputStream input,
                                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new StructLauThirdUploadWrap(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<StructLauThirdUploadWrap> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 platform, 0x02 key, 0x04 token. For example, a message with only
         * token set has bitField0_ = 0x04.
         */
        private int bitField0_;
        public static final int PLATFORM_FIELD_NUMBER = 1;
        /**
         * String or ByteString holding field 1; the accessors switch it between forms as they are
         * called.
         */
        private Object platform_;

        public boolean hasPlatform() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes stored bytes as UTF-8 and keeps the String only when the bytes were valid, so
         * malformed input is never replaced by its lossy decoding.
         */
        public String getPlatform() {
            Object ref = platform_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    platform_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and caches the ByteString for sizing and writing.
         */
        public ByteString
        getPlatformBytes() {
            Object ref = platform_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                platform_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int KEY_FIELD_NUMBER = 2;
        /**
         * Field 2, in the same dual form as platform_.
         */
        private Object key_;

        public boolean hasKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Lazy UTF-8 decode of field 2, with the same caching rule as getPlatform.
         */
        public String getKey() {
            Object ref = key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    key_ = s;
                }
                return s;
            }
        }

        /**
         * Returns field 2's bytes, turning a cached String back into a ByteString that later calls
         * reuse.
         */
        public ByteString
        getKeyBytes() {
            Object ref = key_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                key_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TOKEN_FIELD_NUMBER = 3;
        /**
         * Field 3, in the same dual form.
         */
        private Object token_;

        public boolean hasToken() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns "" when token is absent, because initFields stores the empty String.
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
         * Returns field 3's bytes as they will be written. For parsed input that was never
         * decoded, these are exactly the bytes that were read.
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

        /**
         * All three text fields start as the empty String.
         */
        private void initFields() {
            platform_ = "";
            key_ = "";
            token_ = "";
        }

        /**
         * Holds 1 once the check has run; nothing in this class ever stores 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true every time; there are no required fields to check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits platform, key and token in that order when present, each through its bytes
         * accessor, and then the unknown bytes. getSerializedSize runs first so the cached size is
         * ready; StructLauUploadWrap writes that size as the length prefix of field 4.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getPlatformBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getTokenBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Stays -1 until computed; once set it remains valid, because the message has no setters.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For example, a 3-byte platform and a 200-byte token give (1 + 1 + 3) + (1 + 2 + 200) =
         * 208. The 200-byte length needs two varint bytes because it is above 127. Unknown bytes
         * are added on top.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getPlatformBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getTokenBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization version; the serialized form itself comes from writeReplace.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Forwards to the superclass, which supplies the object that Java serialization writes in
         * place of this one.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message from a ByteString.
         */
        public static StructLauThirdUploadWrap parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StructLauThirdUploadWrap parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses to the end of the array, so two concatenated encodings merge, with later fields
         * winning.
         */
        public static StructLauThirdUploadWrap parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StructLauThirdUploadWrap parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the whole stream as a single message.
         */
        public static StructLauThirdUploadWrap parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StructLauThirdUploadWrap parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message and leaves any following bytes in the stream; returns
         * null at end of stream.
         */
        public static StructLauThirdUploadWrap parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static StructLauThirdUploadWrap parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from a caller-owned CodedInputStream, respecting any limit the caller set.
         */
        public static StructLauThirdUploadWrap parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StructLauThirdUploadWrap parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with platform, key and token all unset.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded with the prototype's set fields and unknown bytes.
         */
        public static Builder newBuilder(StructLauThirdUploadWrap prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder copy of this message, for producing an edited variant.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable form of the message; StructLauUploadWrap also uses it internally when merging
         * two thirdWrap values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StructLauThirdUploadWrap, Builder> implements StructLauThirdUploadWrapOrBuilder {
            /**
             * Same masks as the message: 0x01 platform, 0x02 key, 0x04 token.
             */
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Does nothing; there are no nested builders to prepare.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Returns all three fields to the empty String and clears their bits.
             */
            public Builder clear() {
                super.clear();
                platform_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                key_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                token_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Independent copy, made by building a snapshot and merging it into a new builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public StructLauThirdUploadWrap getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Never throws for this type, because isInitialized always returns true.
             */
            public StructLauThirdUploadWrap build() {
                StructLauThirdUploadWrap result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies the three stored objects, String or ByteString alike, and only the set bits.
             * For example, a builder on which only setKey was called gives a result with
             * bitField0_ 0x02 and empty platform and token.
             */
            public StructLauThirdUploadWrap buildPartial() {
                StructLauThirdUploadWrap result = new StructLauThirdUploadWrap(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.platform_ = platform_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.key_ = key_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.token_ = token_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies each present field's stored object directly, without decoding, and appends
             * other's unknown bytes. A field present in both ends with other's value; fields
             * absent from other keep this builder's values.
             */
            public Builder mergeFrom(StructLauThirdUploadWrap other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasPlatform()) {
                    bitField0_ |= 0x00000001;
                    platform_ = other.platform_;
                }
                if (other.hasKey()) {
                    bitField0_ |= 0x00000002;
                    key_ = other.key_;
                }
                if (other.hasToken()) {
                    bitField0_ |= 0x00000004;
                    token_ = other.token_;
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * No required fields, so this is always true.
             */
            public final boolean isInitialized() {
                return true;
            }


            /**
             * Merges a full parse. If parsing fails, whatever was read is merged before the
             * exception continues upward, leaving the builder partly updated.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                StructLauThirdUploadWrap parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StructLauThirdUploadWrap) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts empty, so a fresh builder's getPlatform returns "".
             */
            private Object platform_ = "";

            public boolean hasPlatform() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Decodes bytes lazily and caches the String only for valid UTF-8.
             */
            public String getPlatform() {
                Object ref = platform_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        platform_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes and caches a String; buildPartial passes the cached form straight to the
             * message.
             */
            public ByteString
            getPlatformBytes() {
                Object ref = platform_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    platform_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Throws NullPointerException for null before any state changes.
             */
            public Builder setPlatform(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                platform_ = value;

                return this;
            }

            /**
             * Stores the bytes with no UTF-8 check; they are written exactly as given.
             */
            public Builder setPlatformBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                platform_ = value;

                return this;
            }

            /**
             * Clears bit 0x01 and restores the empty String from the default instance.
             */
            public Builder clearPlatform() {
                bitField0_ = (bitField0_ & ~0x00000001);
                platform_ = getDefaultInstance().getPlatform();

                return this;
            }

            private Object key_ = "";

            public boolean hasKey() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Same decode-and-cache rule as getPlatform, for field 2.
             */
            public String getKey() {
                Object ref = key_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        key_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getKeyBytes() {
                Object ref = key_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    key_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected before the presence bit changes.
             */
            public Builder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                key_ = value;

                return this;
            }

            /**
             * Raw-bytes setter for field 2; the bytes are not checked for valid UTF-8.
             */
            public Builder setKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                key_ = value;

                return this;
            }

            /**
             * Clears key's bit and restores "".
             */
            public Builder clearKey() {
                bitField0_ = (bitField0_ & ~0x00000002);
                key_ = getDefaultInstance().getKey();

                return this;
            }

            private Object token_ = "";

            public boolean hasToken() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Decodes field 3 on demand, keeping the String only when the bytes were valid UTF-8.
             */
            public String getToken() {
                Object ref = token_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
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
             * Refuses null. Any other String, including "", marks token present, and "" is then
             * written as tag 26 with length 0, two bytes in all.
             */
            public Builder setToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                token_ = value;

                return this;
            }

            /**
             * Raw-bytes form of setToken, with the same null check and no encoding step.
             */
            public Builder setTokenBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                token_ = value;

                return this;
            }

            /**
             * Clears bit 0x04 and restores the default empty token.
             */
            public Builder clearToken() {
                bitField0_ = (bitField0_ & ~0x00000004);
                token_ = getDefaultInstance().getToken();

                return this;
            }
        }

    }

    /**
     * Message pairing three numbers, id (int64, field 1) and type and timeout (int32, fields 2 and
     * 3), with a nested StructLauThirdUploadWrap in field 4. The nested value is merged rather
     * than replaced whenever it is supplied more than once, both while parsing and in
     * Builder.mergeFrom.
     */
    public static final class StructLauUploadWrap extends
            GeneratedMessageLite implements StructLauUploadWrapOrBuilder {
        /**
         * Takes over the builder's unknown bytes; buildPartial supplies the field values
         * afterwards.
         */
        private StructLauUploadWrap(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for the default instance; thirdWrap_ stays null until initFields in the static
         * block sets it to the nested default.
         */
        private StructLauUploadWrap(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty instance whose thirdWrap_ points at StructLauThirdUploadWrap's default
         * instance.
         */
        private static final StructLauUploadWrap defaultInstance = new StructLauUploadWrap(
                true);

        static {
            // Without this, getThirdWrap on the default instance would return null.
            defaultInstance.initFields();
        }

        public static StructLauUploadWrap getDefaultInstance() {
            return defaultInstance;
        }

        public StructLauUploadWrap getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognised fields, kept in wire form so they can be written out again.
         */
        private final ByteString unknownFields;

        /**
         * Reads the numbers directly and the nested message through
         * StructLauThirdUploadWrap.PARSER. A repeated id, type or timeout keeps its last value; a
         * repeated field 4 is merged into the one already read.
         */
        private StructLauUploadWrap(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults come first, including the nested default instance, so an absent field 4
            // reads as that instance rather than null.
            initFields();
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    // A value of 0 marks the end of the input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unknown tags, or known numbers with the wrong wire type, are saved as
                        // unknown bytes. For example, tag 10 (field 1, length-delimited) lands
                        // here, because id is read only under varint tag 8.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8: field 1 as a varint, read as a full 64-bit id.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt64();
                            break;
                        }
                        // Tag 16: field 2 as a varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            type_ = input.readInt32();
                            break;
                        }
                        // Tag 24: field 3 as a varint.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            timeout_ = input.readInt32();
                            break;
                        }
                        // Tag 34 = 4 << 3 | 2, the nested message, read as a length-prefixed
                        // StructLauThirdUploadWrap. When field 4 has already been seen, the
                        // earlier value becomes a builder, the new one is merged on top and the
                        // result is rebuilt. For example, one occurrence carrying platform
                        // followed by one carrying only token yields a thirdWrap with both
                        // platform and token.
                        case 34: {
                            StructLauThirdUploadWrap.Builder subBuilder = null;
                            // Tests the presence bit, not the value, to decide whether a merge is
                            // needed.
                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                subBuilder = thirdWrap_.toBuilder();
                            }
                            // readMessage treats the length prefix as a limit, so the nested parse
                            // stops at its own end.
                            thirdWrap_ = input.readMessage(StructLauThirdUploadWrap.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(thirdWrap_);
                                thirdWrap_ = subBuilder.buildPartial();
                            }
                            // The bit is set only after the nested read succeeds, so a failing
                            // nested parse leaves hasThirdWrap as it was.
                            bitField0_ |= 0x00000008;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The error carries the partial message, including any nested value from an
                // earlier complete occurrence.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps plain I/O errors and attaches the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Flushes and stores the unknown bytes read so far, whatever happened in the loop.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    // Runs even if the flush above fails, so the final field is always assigned.
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Used by every static parse method here; parsePartialFrom delegates to the stream
         * constructor.
         */
        public static Parser<StructLauUploadWrap> PARSER =
                new com.google.protobuf.AbstractParser<StructLauUploadWrap>() {
                    public StructLauUploadWrap parsePartialFrom(CodedInputStream input,
                                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new StructLauUploadWrap(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<StructLauUploadWrap> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 id, 0x02 type, 0x04 timeout, 0x08 thirdWrap.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * int64 field; a negative id takes 10 varint bytes on the wire.
         */
        private long id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getId() {
            return id_;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getType() {
            return type_;
        }

        public static final int TIMEOUT_FIELD_NUMBER = 3;
        private int timeout_;

        public boolean hasTimeout() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns 0 when timeout is absent; hasTimeout tells unset apart from zero.
         */
        public int getTimeout() {
            return timeout_;
        }

        public static final int THIRDWRAP_FIELD_NUMBER = 4;
        /**
         * Starts as the nested default instance via initFields; getThirdWrap returns that instance
         * when field 4 is absent.
         */
        private StructLauThirdUploadWrap thirdWrap_;

        public boolean hasThirdWrap() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns the nested default instance when field 4 is absent; hasThirdWrap tells that case
         * apart from an explicitly empty nested message.
         */
        public StructLauThirdUploadWrap getThirdWrap() {
            return thirdWrap_;
        }

        /**
         * Numeric fields go to 0 and the nested field to its default instance.
         */
        private void initFields() {
            id_ = 0L;
            type_ = 0;
            timeout_ = 0;
            thirdWrap_ = StructLauThirdUploadWrap.getDefaultInstance();
        }

        /**
         * Holds 1 once the check has run; nothing stores 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true once the cache is set and does not look at thirdWrap_.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes id, type, timeout and the nested message in field order, then the unknown bytes.
         * writeMessage emits the tag, the nested size as a length prefix and then the nested
         * bytes, so the nested getSerializedSize must match what its writeTo produces.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, timeout_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, thirdWrap_);
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Stays -1 until the first getSerializedSize call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For example, id = 1 costs 2 bytes, type = 3 costs 2, and a 5-byte nested message costs 1
         * tag + 1 length + 5 = 7, so the total is 11 plus any unknown bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, timeout_);
            }
            // computeMessageSize uses the nested message's own cached size, so the nested fields
            // are summed only once even when writeTo asks for the size again.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeMessageSize(4, thirdWrap_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Serialization version constant; the actual form comes from writeReplace.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Delegates to the superclass for the replacement object that Java serialization writes.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete StructLauUploadWrap, including its nested field 4, from a
         * ByteString.
         */
        public static StructLauUploadWrap parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StructLauUploadWrap parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses to the end of the array; concatenated encodings merge, nested field 4 included.
         */
        public static StructLauUploadWrap parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StructLauUploadWrap parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the whole stream as one message.
         */
        public static StructLauUploadWrap parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StructLauUploadWrap parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message and leaves the rest of the stream unread; returns null
         * at end of stream.
         */
        public static StructLauUploadWrap parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static StructLauUploadWrap parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses from a caller-owned CodedInputStream within its current limit.
         */
        public static StructLauUploadWrap parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static StructLauUploadWrap parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with all four fields unset and thirdWrap at the nested default.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded from the prototype, merging its thirdWrap rather than replacing it.
         */
        public static Builder newBuilder(StructLauUploadWrap prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder copy of this message, for an edited variant.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder that holds the nested value as a finished StructLauThirdUploadWrap rather than a
         * nested builder. Changing it means building a new nested message and calling setThirdWrap
         * or mergeThirdWrap.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StructLauUploadWrap, Builder> implements StructLauUploadWrapOrBuilder {
            /**
             * Same masks as the message, with bit 0x08 for thirdWrap.
             */
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the numbers to 0, puts the nested default instance back and clears all four
             * bits.
             */
            public Builder clear() {
                super.clear();
                id_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                timeout_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                thirdWrap_ = StructLauThirdUploadWrap.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Independent copy. The nested message object is shared between the two builders, and
             * since it has no setters neither builder can change it for the other.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public StructLauUploadWrap getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Never throws here, since isInitialized always returns true.
             */
            public StructLauUploadWrap build() {
                StructLauUploadWrap result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies all four values and the set bits; thirdWrap_ is passed by reference, not
             * rebuilt.
             */
            public StructLauUploadWrap buildPartial() {
                StructLauUploadWrap result = new StructLauUploadWrap(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.timeout_ = timeout_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.thirdWrap_ = thirdWrap_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Sets id, type and timeout from other when present, but merges thirdWrap through
             * mergeThirdWrap so the nested fields combine. For example, this builder with
             * thirdWrap {platform} merged with other holding thirdWrap {key} ends with {platform,
             * key}.
             */
            public Builder mergeFrom(StructLauUploadWrap other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasTimeout()) {
                    setTimeout(other.getTimeout());
                }
                // Merging rather than setting keeps nested fields that other does not carry.
                if (other.hasThirdWrap()) {
                    mergeThirdWrap(other.getThirdWrap());
                }
                // Unknown bytes build up, with other's placed after this builder's.
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }


            /**
             * Parses, then merges. A failure merges the partial result, thirdWrap merging
             * included, before the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                StructLauUploadWrap parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StructLauUploadWrap) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private long id_;

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public long getId() {
                return id_;
            }

            /**
             * Accepts any long and sets bit 0x01.
             */
            public Builder setId(long value) {
                bitField0_ |= 0x00000001;
                id_ = value;

                return this;
            }

            /**
             * Clears bit 0x01 and restores 0L.
             */
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = 0L;

                return this;
            }

            private int type_;

            public boolean hasType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getType() {
                return type_;
            }

            /**
             * No check on the value; 0 still marks type present.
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

            private int timeout_;

            public boolean hasTimeout() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getTimeout() {
                return timeout_;
            }

            /**
             * Stores the int unchecked; negative values are written as 10-byte varints.
             */
            public Builder setTimeout(int value) {
                bitField0_ |= 0x00000004;
                timeout_ = value;

                return this;
            }

            public Builder clearTimeout() {
                bitField0_ = (bitField0_ & ~0x00000004);
                timeout_ = 0;

                return this;
            }

            /**
             * Starts at the nested default instance, so getThirdWrap on a fresh builder is not
             * null.
             */
            private StructLauThirdUploadWrap thirdWrap_ = StructLauThirdUploadWrap.getDefaultInstance();

            public boolean hasThirdWrap() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public StructLauThirdUploadWrap getThirdWrap() {
                return thirdWrap_;
            }

            /**
             * Rejects null, then replaces the nested message outright; unlike mergeThirdWrap, no
             * earlier nested fields survive.
             */
            public Builder setThirdWrap(StructLauThirdUploadWrap value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                thirdWrap_ = value;

                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Builds the nested message at once, so later edits to builderForValue do not reach
             * this builder.
             */
            public Builder setThirdWrap(
                    StructLauThirdUploadWrap.Builder builderForValue) {
                thirdWrap_ = builderForValue.build();

                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Merges value into the current nested message when one is present and is not the
             * default instance; otherwise value is taken as it is. For example, current {platform}
             * plus value {token} gives {platform, token}, and if hasThirdWrap is false the result
             * is just value.
             */
            public Builder mergeThirdWrap(StructLauThirdUploadWrap value) {
                // The identity check against the default instance skips a rebuild when there is
                // nothing to merge into.
                if (((bitField0_ & 0x00000008) == 0x00000008) &&
                        thirdWrap_ != StructLauThirdUploadWrap.getDefaultInstance()) {
                    thirdWrap_ =
                            StructLauThirdUploadWrap.newBuilder(thirdWrap_).mergeFrom(value).buildPartial();
                } else {
                    thirdWrap_ = value;
                }

                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Restores the nested default instance and clears bit 0x08.
             */
            public Builder clearThirdWrap() {
                thirdWrap_ = StructLauThirdUploadWrap.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }
        }

    }

    /**
     * Message with three int32 fields, rcode (1), delay (2) and cost (3), plus extra (4), a byte
     * field exposed only as ByteString with no String accessor. It has no nested messages, so
     * parsing and merging are plain field overwrites.
     */
    public static final class ResponseLauQueryThirdUploadResult extends
            GeneratedMessageLite implements ResponseLauQueryThirdUploadResultOrBuilder {

        /**
         * Takes the builder's unknown bytes; buildPartial then assigns the four fields.
         */
        private ResponseLauQueryThirdUploadResult(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * For the default instance only; extra_ stays null until initFields runs.
         */
        private ResponseLauQueryThirdUploadResult(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty message; its extra is ByteString.EMPTY once the static block has run.
         */
        private static final ResponseLauQueryThirdUploadResult defaultInstance = new ResponseLauQueryThirdUploadResult(
                true);

        static {
            // Fills the defaults, so getExtra on the default instance returns an empty ByteString
            // rather than null.
            defaultInstance.initFields();
        }

        public static ResponseLauQueryThirdUploadResult getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseLauQueryThirdUploadResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognised fields, written out again after extra.
         */
        private final ByteString unknownFields;

        /**
         * Reads the three varints and the byte field; extra is kept as the raw ByteString and
         * never decoded. Parsing stops at tag 0 or an end-group tag.
         */
        private ResponseLauQueryThirdUploadResult(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so an absent extra reads as empty.
            initFields();
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag other than 8, 16, 24 and 34 is kept as an unknown field.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8: field 1 as a varint.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            rcode_ = input.readInt32();
                            break;
                        }
                        // Tag 16: field 2 as a varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            delay_ = input.readInt32();
                            break;
                        }
                        // Tag 24: field 3 as a varint.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            cost_ = input.readInt32();
                            break;
                        }
                        // Tag 34: field 4, length-delimited. Unlike the text fields elsewhere, the
                        // bytes go straight into extra_ and are never decoded. The bit is set
                        // before readBytes, so a truncated value leaves hasExtra true with extra_
                        // still empty in the partial message.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            extra_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message for callers that recover it.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps plain I/O failures with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Keeps unknown bytes read before any failure.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Parser behind all of this type's static parse methods.
         */
        public static Parser<ResponseLauQueryThirdUploadResult> PARSER =
                new com.google.protobuf.AbstractParser<ResponseLauQueryThirdUploadResult>() {
                    public ResponseLauQueryThirdUploadResult parsePartialFrom(CodedInputStream input,
                                                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new ResponseLauQueryThirdUploadResult(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseLauQueryThirdUploadResult> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 rcode, 0x02 delay, 0x04 cost, 0x08 extra.
         */
        private int bitField0_;
        public static final int RCODE_FIELD_NUMBER = 1;
        private int rcode_;

        public boolean hasRcode() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when rcode is absent; hasRcode tells absence apart from a received 0.
         */
        public int getRcode() {
            return rcode_;
        }

        public static final int DELAY_FIELD_NUMBER = 2;
        private int delay_;

        public boolean hasDelay() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getDelay() {
            return delay_;
        }

        public static final int COST_FIELD_NUMBER = 3;
        private int cost_;

        public boolean hasCost() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getCost() {
            return cost_;
        }

        public static final int EXTRA_FIELD_NUMBER = 4;
        /**
         * Opaque bytes; no accessor here interprets them.
         */
        private ByteString extra_;

        public boolean hasExtra() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns ByteString.EMPTY when extra was not received.
         */
        public ByteString getExtra() {
            return extra_;
        }

        /**
         * Numbers to 0 and extra to the empty ByteString.
         */
        private void initFields() {
            rcode_ = 0;
            delay_ = 0;
            cost_ = 0;
            extra_ = ByteString.EMPTY;
        }

        /**
         * Holds 1 after the first check; 0 is never stored.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true every time; nothing is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields 1 to 4 in order and then the unknown bytes; extra is written from
         * extra_ directly, since it has no String form.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, rcode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, delay_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, cost_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, extra_);
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Stays -1 until computed, then holds the cached total.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For example, rcode = 0 set explicitly costs 2 bytes (tag 8, value 0), and a 10-byte
         * extra costs 1 + 1 + 10 = 12, giving 14 before unknown bytes.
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
                        .computeInt32Size(2, delay_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, cost_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, extra_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Serialization version constant.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Forwards to the superclass's replacement object for Java serialization.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message from a ByteString.
         */
        public static ResponseLauQueryThirdUploadResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseLauQueryThirdUploadResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses to the end of the array; back-to-back encodings merge, with later fields winning.
         */
        public static ResponseLauQueryThirdUploadResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseLauQueryThirdUploadResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the whole stream as one message.
         */
        public static ResponseLauQueryThirdUploadResult parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseLauQueryThirdUploadResult parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message; returns null at end of stream.
         */
        public static ResponseLauQueryThirdUploadResult parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponseLauQueryThirdUploadResult parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses within the caller's CodedInputStream and its current limit.
         */
        public static ResponseLauQueryThirdUploadResult parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseLauQueryThirdUploadResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with no fields set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded with the prototype's set fields.
         */
        public static Builder newBuilder(ResponseLauQueryThirdUploadResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder copy of this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable form of the message, with its own presence bits and default values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ResponseLauQueryThirdUploadResult, Builder> implements ResponseLauQueryThirdUploadResultOrBuilder {
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Zeroes the three numbers, empties extra and clears all four bits.
             */
            public Builder clear() {
                super.clear();
                rcode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                delay_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                cost_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                extra_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Independent copy made through a buildPartial snapshot.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponseLauQueryThirdUploadResult getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Never throws for this type, since isInitialized always returns true.
             */
            public ResponseLauQueryThirdUploadResult build() {
                ResponseLauQueryThirdUploadResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies the four values and the set bits. extra_ is passed by reference, and since a
             * ByteString cannot be modified after creation, the builder and the message do not
             * affect each other through it.
             */
            public ResponseLauQueryThirdUploadResult buildPartial() {
                ResponseLauQueryThirdUploadResult result = new ResponseLauQueryThirdUploadResult(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.rcode_ = rcode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.delay_ = delay_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.cost_ = cost_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.extra_ = extra_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies each field that other has set, leaves the others as they are, and appends
             * other's unknown bytes; merging the default instance does nothing.
             */
            public Builder mergeFrom(ResponseLauQueryThirdUploadResult other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                if (other.hasDelay()) {
                    setDelay(other.getDelay());
                }
                if (other.hasCost()) {
                    setCost(other.getCost());
                }
                // Goes through setExtra, so a present extra replaces this builder's bytes rather
                // than being appended to them.
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }


            /**
             * Parses, then merges; on failure the partial message is merged before the exception
             * propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ResponseLauQueryThirdUploadResult parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponseLauQueryThirdUploadResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int rcode_;

            public boolean hasRcode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getRcode() {
                return rcode_;
            }

            /**
             * Stores any int and marks rcode present.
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

            private int delay_;

            public boolean hasDelay() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getDelay() {
                return delay_;
            }

            /**
             * Stores any int and marks delay present.
             */
            public Builder setDelay(int value) {
                bitField0_ |= 0x00000002;
                delay_ = value;

                return this;
            }

            public Builder clearDelay() {
                bitField0_ = (bitField0_ & ~0x00000002);
                delay_ = 0;

                return this;
            }

            private int cost_;

            public boolean hasCost() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getCost() {
                return cost_;
            }

            /**
             * Stores any int and marks cost present.
             */
            public Builder setCost(int value) {
                bitField0_ |= 0x00000004;
                cost_ = value;

                return this;
            }

            public Builder clearCost() {
                bitField0_ = (bitField0_ & ~0x00000004);
                cost_ = 0;

                return this;
            }

            /**
             * Starts as ByteString.EMPTY, so getExtra on a fresh builder is never null.
             */
            private ByteString extra_ = ByteString.EMPTY;

            public boolean hasExtra() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public ByteString getExtra() {
                return extra_;
            }

            /**
             * Refuses null. An empty ByteString is accepted and still marks extra present, which
             * puts tag 34 and length 0 on the wire.
             */
            public Builder setExtra(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                extra_ = value;

                return this;
            }

            /**
             * Clears bit 0x08 and restores the default instance's empty bytes.
             */
            public Builder clearExtra() {
                bitField0_ = (bitField0_ & ~0x00000008);
                extra_ = getDefaultInstance().getExtra();

                return this;
            }
        }

    }

    /**
     * Read-only view shared by ResponseLauQueryThirdUploadResult and its Builder, so code can read
     * values from either without building first.
     */
    public interface ResponseLauQueryThirdUploadResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasRcode();

        int getRcode();

        boolean hasDelay();

        int getDelay();

        boolean hasCost();

        int getCost();

        boolean hasExtra();

        ByteString getExtra();
    }


    /**
     * Message with a nested LZModelsPtlbuf.head (field 1), uploadId and platform as int64 (fields
     * 2 and 3) and a text field hash (4). The head is parsed with that type's own PARSER and
     * merged when repeated. platform here is a number, unlike the text platform of
     * StructLauThirdUploadWrap.
     */
    public static final class RequestLauQueryThirdUploadResult extends
            GeneratedMessageLite implements RequestLauQueryThirdUploadResultOrBuilder {

        /**
         * Takes the builder's unknown bytes; buildPartial assigns the fields next.
         */
        private RequestLauQueryThirdUploadResult(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * For the default instance only; head_ and hash_ stay null until initFields.
         */
        private RequestLauQueryThirdUploadResult(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty message used for identity checks in Builder.mergeFrom and as the source for
         * clearHash.
         */
        private static final RequestLauQueryThirdUploadResult defaultInstance = new RequestLauQueryThirdUploadResult(true);

        static {
            // Without this, head_ on the default instance would be null.
            defaultInstance.initFields();
        }

        public static RequestLauQueryThirdUploadResult getDefaultInstance() {
            return defaultInstance;
        }

        public RequestLauQueryThirdUploadResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognised fields kept in wire form.
         */
        private final ByteString unknownFields;

        /**
         * Reads the nested head, the two 64-bit numbers and the hash bytes. Repeated numbers or
         * hash keep their last value, while a repeated head is merged into the earlier one.
         */
        private RequestLauQueryThirdUploadResult(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so getHead returns head's default instance when field 1 is absent.
            initFields();
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed below becomes an unknown field.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = 1 << 3 | 2, the nested head. A second occurrence is merged into
                        // the first through head's builder, so fields carried only by the first
                        // one are kept.
                        case 10: {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = head_.toBuilder();
                            }
                            // Parsed with LZModelsPtlbuf.head.PARSER inside the length limit of
                            // this field.
                            head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(head_);
                                head_ = subBuilder.buildPartial();
                            }
                            // Set only once the nested read has succeeded.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 16: field 2, a 64-bit varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            uploadId_ = input.readInt64();
                            break;
                        }
                        // Tag 24: field 3, also a 64-bit varint.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            platform_ = input.readInt64();
                            break;
                        }
                        // Tag 34: field 4's bytes, decoded to a String only when getHash is
                        // called.
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            hash_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message to the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O failures with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Stores unknown bytes read so far, on success or failure.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Parser behind every static parse method of this type.
         */
        public static Parser<RequestLauQueryThirdUploadResult> PARSER =
                new com.google.protobuf.AbstractParser<RequestLauQueryThirdUploadResult>() {
                    public RequestLauQueryThirdUploadResult parsePartialFrom(CodedInputStream input,
                                                                             ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new RequestLauQueryThirdUploadResult(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<RequestLauQueryThirdUploadResult> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 head, 0x02 uploadId, 0x04 platform, 0x08 hash.
         */
        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        /**
         * Set to head's default instance by initFields, so getHead returns that instance when
         * field 1 is absent.
         */
        private LZModelsPtlbuf.head head_;

        public boolean hasHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public LZModelsPtlbuf.head getHead() {
            return head_;
        }

        public static final int UPLOADID_FIELD_NUMBER = 2;
        /**
         * 64-bit identifier; a negative value costs 10 varint bytes.
         */
        private long uploadId_;

        public boolean hasUploadId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getUploadId() {
            return uploadId_;
        }

        public static final int PLATFORM_FIELD_NUMBER = 3;
        /**
         * 64-bit value written with writeInt64 under tag 24.
         */
        private long platform_;

        public boolean hasPlatform() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public long getPlatform() {
            return platform_;
        }

        public static final int HASH_FIELD_NUMBER = 4;
        /**
         * String or ByteString holding field 4, switched between forms by the accessors.
         */
        private Object hash_;

        public boolean hasHash() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid.
         */
        public String getHash() {
            Object ref = hash_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    hash_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and caches the bytes for sizing and writing.
         */
        public ByteString
        getHashBytes() {
            Object ref = hash_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                hash_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * head to its default instance, the numbers to 0 and hash to "".
         */
        private void initFields() {
            head_ = LZModelsPtlbuf.head.getDefaultInstance();
            uploadId_ = 0L;
            platform_ = 0L;
            hash_ = "";
        }

        /**
         * Holds 1 after the first check; 0 is never stored.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true without looking at head_.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes head, uploadId, platform and hash in field order when present, then the unknown
         * bytes; head goes out as a length-prefixed nested message.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, uploadId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, platform_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getHashBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Stays -1 until computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For example, uploadId = 1000 costs 1 + 2 = 3 bytes and a 32-byte hash costs 1 + 1 + 32 =
         * 34, giving 37, plus the framed head size and any unknown bytes when present.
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
                        .computeInt64Size(2, uploadId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt64Size(3, platform_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getHashBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Serialization version constant.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Forwards to the superclass for the object Java serialization writes.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message from a ByteString.
         */
        public static RequestLauQueryThirdUploadResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestLauQueryThirdUploadResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses to the end of the array; concatenated encodings merge, head included.
         */
        public static RequestLauQueryThirdUploadResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestLauQueryThirdUploadResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one message.
         */
        public static RequestLauQueryThirdUploadResult parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestLauQueryThirdUploadResult parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message; returns null at end of stream.
         */
        public static RequestLauQueryThirdUploadResult parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RequestLauQueryThirdUploadResult parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses within the caller's stream limit.
         */
        public static RequestLauQueryThirdUploadResult parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestLauQueryThirdUploadResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with head at its default and nothing set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded from the prototype, merging its head.
         */
        public static Builder newBuilder(RequestLauQueryThirdUploadResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder copy of this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder holding the nested head as a finished message; changing it takes setHead or
         * mergeHead.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<RequestLauQueryThirdUploadResult, Builder> implements RequestLauQueryThirdUploadResultOrBuilder {
            /**
             * Same masks as the message's presence bits.
             */
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Restores head's default instance, zeroes the numbers, empties hash and clears every
             * bit.
             */
            public Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                uploadId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                platform_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                hash_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Independent copy through a buildPartial snapshot; the head object is shared by
             * reference.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestLauQueryThirdUploadResult getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Never throws for this type, since isInitialized always returns true.
             */
            public RequestLauQueryThirdUploadResult build() {
                RequestLauQueryThirdUploadResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies the four stored values and the set bits; head_ and hash_ are passed by
             * reference.
             */
            public RequestLauQueryThirdUploadResult buildPartial() {
                RequestLauQueryThirdUploadResult result = new RequestLauQueryThirdUploadResult(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.head_ = head_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uploadId_ = uploadId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.platform_ = platform_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.hash_ = hash_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Takes the numbers and hash from other when present and merges head through
             * mergeHead, so the head fields of both combine; other's unknown bytes are appended.
             */
            public Builder mergeFrom(RequestLauQueryThirdUploadResult other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasUploadId()) {
                    setUploadId(other.getUploadId());
                }
                if (other.hasPlatform()) {
                    setPlatform(other.getPlatform());
                }
                // Copies the raw stored object, so no UTF-8 conversion happens during the merge.
                if (other.hasHash()) {
                    bitField0_ |= 0x00000008;
                    hash_ = other.hash_;
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }


            /**
             * Parses, then merges; a failure still merges the partial result before rethrowing.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                RequestLauQueryThirdUploadResult parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestLauQueryThirdUploadResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts at head's default instance, so getHead on a fresh builder is not null.
             */
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();

            public boolean hasHead() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public LZModelsPtlbuf.head getHead() {
                return head_;
            }

            /**
             * Rejects null, then replaces any head already held.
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
             * Calls build on the given head builder now and stores the result.
             */
            public Builder setHead(
                    LZModelsPtlbuf.head.Builder builderForValue) {
                head_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Merges value into the current head through head's builder when a non-default head is
             * present; otherwise value replaces it.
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
             * Restores head's default instance and clears bit 0x01.
             */
            public Builder clearHead() {
                head_ = LZModelsPtlbuf.head.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            private long uploadId_;

            public boolean hasUploadId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public long getUploadId() {
                return uploadId_;
            }

            /**
             * Stores any long and marks uploadId present.
             */
            public Builder setUploadId(long value) {
                bitField0_ |= 0x00000002;
                uploadId_ = value;

                return this;
            }

            public Builder clearUploadId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                uploadId_ = 0L;

                return this;
            }

            private long platform_;

            public boolean hasPlatform() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getPlatform() {
                return platform_;
            }

            /**
             * Stores any long and marks platform present.
             */
            public Builder setPlatform(long value) {
                bitField0_ |= 0x00000004;
                platform_ = value;

                return this;
            }

            public Builder clearPlatform() {
                bitField0_ = (bitField0_ & ~0x00000004);
                platform_ = 0L;

                return this;
            }

            /**
             * Starts as the empty String; may hold a ByteString after setHashBytes or
             * getHashBytes.
             */
            private Object hash_ = "";

            public boolean hasHash() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Decodes stored bytes, caching the String only for valid UTF-8.
             */
            public String getHash() {
                Object ref = hash_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        hash_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getHashBytes() {
                Object ref = hash_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    hash_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected before the bit changes.
             */
            public Builder setHash(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                hash_ = value;

                return this;
            }

            /**
             * Stores the bytes with no UTF-8 check; they are written exactly as given.
             */
            public Builder setHashBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                hash_ = value;

                return this;
            }

            /**
             * Clears bit 0x08 and restores "" from the default instance.
             */
            public Builder clearHash() {
                bitField0_ = (bitField0_ & ~0x00000008);
                hash_ = getDefaultInstance().getHash();

                return this;
            }
        }

    }

    /**
     * Read-only view shared by RequestLauQueryThirdUploadResult and its Builder.
     */
    public interface RequestLauQueryThirdUploadResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasHead();

        LZModelsPtlbuf.head getHead();

        boolean hasUploadId();

        long getUploadId();

        boolean hasPlatform();

        long getPlatform();

        boolean hasHash();

        String getHash();

        /**
         * Raw UTF-8 form of hash, as it is written on the wire.
         */
        ByteString getHashBytes();
    }

    /**
     * Read-only view shared by StructLauThirdUploadWrap and its Builder; each text field is
     * offered both as String and as bytes.
     */
    public interface StructLauThirdUploadWrapOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasPlatform();

        String getPlatform();

        ByteString
        getPlatformBytes();

        boolean hasKey();

        String getKey();

        ByteString
        getKeyBytes();

        boolean hasToken();

        String getToken();

        ByteString
        getTokenBytes();
    }

    /**
     * Read-only view shared by StructLauUploadWrap and its Builder.
     */
    public interface StructLauUploadWrapOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasId();

        long getId();

        boolean hasType();

        int getType();

        boolean hasTimeout();

        int getTimeout();

        boolean hasThirdWrap();

        StructLauThirdUploadWrap getThirdWrap();
    }

    /**
     * Read-only view shared by StructLauPhotoReqUpload and its Builder.
     */
    public interface StructLauPhotoReqUploadOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasSize();

        int getSize();

        boolean hasWidth();

        int getWidth();

        boolean hasHeight();

        int getHeight();

        boolean hasFormat();

        String getFormat();

        ByteString
        getFormatBytes();

        boolean hasUrl();

        String getUrl();

        ByteString
        getUrlBytes();

        boolean hasFlag();

        int getFlag();

        boolean hasSupportPlatforms();

        long getSupportPlatforms();
    }

    /**
     * Read-only view shared by ResponseLauAsyncUpload and its Builder.
     */
    public interface ResponseLauAsyncUploadOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasRcode();

        int getRcode();

        boolean hasOffset();

        int getOffset();

        boolean hasLength();

        int getLength();

        boolean hasFlag();

        int getFlag();

        boolean hasCost();

        int getCost();

        boolean hasExtra();

        ByteString getExtra();
    }

    /**
     * Message with five int32 fields, rcode, offset, length, flag and cost (fields 1 to 5), plus
     * opaque extra bytes (field 6). Every field is a plain overwrite on parse and merge.
     */
    public static final class ResponseLauAsyncUpload extends
            GeneratedMessageLite implements ResponseLauAsyncUploadOrBuilder {

        /**
         * Takes the builder's unknown bytes; buildPartial assigns the six fields.
         */
        private ResponseLauAsyncUpload(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * For the default instance only; extra_ stays null until initFields.
         */
        private ResponseLauAsyncUpload(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty message used by Builder.mergeFrom's identity check and by clearExtra.
         */
        private static final ResponseLauAsyncUpload defaultInstance = new ResponseLauAsyncUpload(true);

        static {
            // Fills the defaults so getExtra on the default instance is not null.
            defaultInstance.initFields();
        }

        public static ResponseLauAsyncUpload getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseLauAsyncUpload getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognised fields kept in wire form.
         */
        private final ByteString unknownFields;

        /**
         * Reads five varints and one byte field until tag 0 or an end-group tag; a repeated field
         * keeps its last value.
         */
        private ResponseLauAsyncUpload(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so absent numbers read as 0 and an absent extra as empty.
            initFields();
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags other than 8, 16, 24, 32, 40 and 50 become unknown fields.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8: field 1 as a varint.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            rcode_ = input.readInt32();
                            break;
                        }
                        // Tag 16: field 2 as a varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            offset_ = input.readInt32();
                            break;
                        }
                        // Tag 24: field 3 as a varint.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            length_ = input.readInt32();
                            break;
                        }
                        // Tag 32 = 4 << 3: field 4 as a varint.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            flag_ = input.readInt32();
                            break;
                        }
                        // Tag 40 = 5 << 3: field 5 as a varint.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            cost_ = input.readInt32();
                            break;
                        }
                        // Tag 50 = 6 << 3 | 2: field 6, length-delimited, read straight into
                        // extra_. The bit is set before the read, so a truncated value leaves
                        // hasExtra true with extra_ empty.
                        case 50: {
                            bitField0_ |= 0x00000020;
                            extra_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message to the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O failures with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Keeps the unknown bytes gathered before any failure.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Parser behind every static parse method of this type.
         */
        public static Parser<ResponseLauAsyncUpload> PARSER =
                new com.google.protobuf.AbstractParser<ResponseLauAsyncUpload>() {
                    public ResponseLauAsyncUpload parsePartialFrom(CodedInputStream input,
                                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new ResponseLauAsyncUpload(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseLauAsyncUpload> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 rcode, 0x02 offset, 0x04 length, 0x08 flag, 0x10 cost, 0x20 extra.
         * For example, a message with only offset and length set has bitField0_ = 0x06.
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

        public static final int OFFSET_FIELD_NUMBER = 2;
        private int offset_;

        public boolean hasOffset() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns 0 when offset is absent; hasOffset tells that apart from a received 0.
         */
        public int getOffset() {
            return offset_;
        }

        public static final int LENGTH_FIELD_NUMBER = 3;
        private int length_;

        public boolean hasLength() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns 0 when length is absent; nothing here relates it to extra's size.
         */
        public int getLength() {
            return length_;
        }

        public static final int FLAG_FIELD_NUMBER = 4;
        private int flag_;

        public boolean hasFlag() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getFlag() {
            return flag_;
        }

        public static final int COST_FIELD_NUMBER = 5;
        private int cost_;

        public boolean hasCost() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getCost() {
            return cost_;
        }

        public static final int EXTRA_FIELD_NUMBER = 6;
        private ByteString extra_;

        public boolean hasExtra() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns ByteString.EMPTY when field 6 was not received.
         */
        public ByteString getExtra() {
            return extra_;
        }

        /**
         * All numbers to 0 and extra to empty bytes.
         */
        private void initFields() {
            rcode_ = 0;
            offset_ = 0;
            length_ = 0;
            flag_ = 0;
            cost_ = 0;
            extra_ = ByteString.EMPTY;
        }

        /**
         * Holds 1 after the first check; 0 is never stored.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true every time; nothing is required.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields 1 to 6 in order and then the unknown bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, rcode_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, offset_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, length_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, flag_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, cost_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, extra_);
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Stays -1 until computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For example, offset = 65536 costs 1 + 3 = 4 bytes (17 significant bits need three varint
         * bytes) and length = 4096 costs 1 + 2 = 3, giving 7 before other fields and unknown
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
                        .computeInt32Size(2, offset_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, length_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, flag_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, cost_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, extra_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Serialization version constant.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Forwards to the superclass for the object Java serialization writes.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message from a ByteString.
         */
        public static ResponseLauAsyncUpload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseLauAsyncUpload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses to the end of the array; concatenated encodings merge, with later fields winning.
         */
        public static ResponseLauAsyncUpload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ResponseLauAsyncUpload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one message.
         */
        public static ResponseLauAsyncUpload parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseLauAsyncUpload parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message; returns null at end of stream.
         */
        public static ResponseLauAsyncUpload parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponseLauAsyncUpload parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses within the caller's stream limit.
         */
        public static ResponseLauAsyncUpload parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static ResponseLauAsyncUpload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with no fields set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded with the prototype's set fields.
         */
        public static Builder newBuilder(ResponseLauAsyncUpload prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder copy of this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable form with its own presence bits, using the same masks as the message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ResponseLauAsyncUpload, Builder> implements ResponseLauAsyncUploadOrBuilder {
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Zeroes the five numbers, empties extra and clears all six bits.
             */
            public Builder clear() {
                super.clear();
                rcode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                offset_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                length_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                flag_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                cost_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                extra_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Independent copy through a buildPartial snapshot.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResponseLauAsyncUpload getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Never throws for this type, since isInitialized always returns true.
             */
            public ResponseLauAsyncUpload build() {
                ResponseLauAsyncUpload result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies all six values and only the set bits. For example, after setRcode(0) alone
             * the result has bitField0_ 0x01, so rcode is written while the other fields are
             * skipped.
             */
            public ResponseLauAsyncUpload buildPartial() {
                ResponseLauAsyncUpload result = new ResponseLauAsyncUpload(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.rcode_ = rcode_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.offset_ = offset_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.length_ = length_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.flag_ = flag_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.cost_ = cost_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.extra_ = extra_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies each field that other has set, leaves the rest, and appends other's unknown
             * bytes; the default instance merges as a no-op.
             */
            public Builder mergeFrom(ResponseLauAsyncUpload other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                if (other.hasCost()) {
                    setCost(other.getCost());
                }
                if (other.hasExtra()) {
                    setExtra(other.getExtra());
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }


            /**
             * Parses, then merges; a failure merges the partial message before the exception
             * continues.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ResponseLauAsyncUpload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponseLauAsyncUpload) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int rcode_;

            public boolean hasRcode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getRcode() {
                return rcode_;
            }

            /**
             * Stores any int and marks rcode present.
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

            private int offset_;

            public boolean hasOffset() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getOffset() {
                return offset_;
            }

            /**
             * Stores the int unchecked; a negative offset is written as a 10-byte varint.
             */
            public Builder setOffset(int value) {
                bitField0_ |= 0x00000002;
                offset_ = value;

                return this;
            }

            public Builder clearOffset() {
                bitField0_ = (bitField0_ & ~0x00000002);
                offset_ = 0;

                return this;
            }

            private int length_;

            public boolean hasLength() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getLength() {
                return length_;
            }

            /**
             * Stores the int unchecked and marks length present.
             */
            public Builder setLength(int value) {
                bitField0_ |= 0x00000004;
                length_ = value;

                return this;
            }

            public Builder clearLength() {
                bitField0_ = (bitField0_ & ~0x00000004);
                length_ = 0;

                return this;
            }

            private int flag_;

            public boolean hasFlag() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getFlag() {
                return flag_;
            }

            /**
             * Marks flag present even when the value is 0.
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

            private int cost_;

            public boolean hasCost() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getCost() {
                return cost_;
            }

            /**
             * Stores any int and marks cost present.
             */
            public Builder setCost(int value) {
                bitField0_ |= 0x00000010;
                cost_ = value;

                return this;
            }

            public Builder clearCost() {
                bitField0_ = (bitField0_ & ~0x00000010);
                cost_ = 0;

                return this;
            }

            /**
             * Starts as ByteString.EMPTY, so getExtra on a fresh builder is never null.
             */
            private ByteString extra_ = ByteString.EMPTY;

            public boolean hasExtra() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public ByteString getExtra() {
                return extra_;
            }

            /**
             * Refuses null; empty bytes are accepted and still mark extra present.
             */
            public Builder setExtra(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                extra_ = value;

                return this;
            }

            /**
             * Clears bit 0x20 and restores the default instance's empty bytes.
             */
            public Builder clearExtra() {
                bitField0_ = (bitField0_ & ~0x00000020);
                extra_ = getDefaultInstance().getExtra();

                return this;
            }
        }

    }

    /**
     * Read-only view shared by RequestLauAsyncUpload and its Builder.
     */
    public interface RequestLauAsyncUploadOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasHead();

        LZModelsPtlbuf.head getHead();

        boolean hasUploadId();

        long getUploadId();

        boolean hasOffset();

        int getOffset();

        boolean hasLength();

        int getLength();

        boolean hasMd5();

        String getMd5();

        ByteString
        getMd5Bytes();

        boolean hasBuffer();

        ByteString getBuffer();

        boolean hasFlag();

        int getFlag();
    }

    /**
     * Message with a nested LZModelsPtlbuf.head (1), uploadId as int64 (2), offset and length as
     * int32 (3, 4), md5 text (5), buffer bytes (6) and flag as int32 (7). buffer is kept as an
     * opaque ByteString, and nothing here compares length with buffer's size or checks md5 against
     * buffer.
     */
    public static final class RequestLauAsyncUpload extends
            GeneratedMessageLite implements RequestLauAsyncUploadOrBuilder {

        /**
         * Takes the builder's unknown bytes; buildPartial assigns all seven fields.
         */
        private RequestLauAsyncUpload(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * For the default instance only; head_, md5_ and buffer_ stay null until initFields.
         */
        private RequestLauAsyncUpload(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared empty message used by Builder.mergeFrom's identity check and by clearMd5 and
         * clearBuffer.
         */
        private static final RequestLauAsyncUpload defaultInstance = new RequestLauAsyncUpload(true);

        static {
            // Without this, getHead, getMd5 and getBuffer on the default instance would meet null
            // references.
            defaultInstance.initFields();
        }

        public static RequestLauAsyncUpload getDefaultInstance() {
            return defaultInstance;
        }

        public RequestLauAsyncUpload getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognised fields kept in wire form.
         */
        private final ByteString unknownFields;

        /**
         * Reads the nested head, four varints, the md5 text and the raw buffer. Scalars and md5
         * keep their last occurrence, while a repeated head is merged into the earlier one.
         */
        private RequestLauAsyncUpload(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so absent fields read as 0, "", empty bytes or head's default
            // instance.
            initFields();
            ByteString.Output unknownFields = ByteString
                    .newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not in the cases below is kept as an unknown field.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = 1 << 3 | 2, the nested head. A repeated head is merged into the
                        // earlier one through head's builder.
                        case 10: {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = head_.toBuilder();
                            }
                            // Parsed with head's own PARSER inside this field's length limit.
                            head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(head_);
                                head_ = subBuilder.buildPartial();
                            }
                            // Set only after the nested read succeeds.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 16: field 2, a 64-bit varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            uploadId_ = input.readInt64();
                            break;
                        }
                        // Tag 24: field 3 as a varint.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            offset_ = input.readInt32();
                            break;
                        }
                        // Tag 32: field 4 as a varint.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            length_ = input.readInt32();
                            break;
                        }
                        // Tag 42 = 5 << 3 | 2: md5 bytes, decoded only when getMd5 is called; the
                        // bit is set after the read.
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            md5_ = bs;
                            break;
                        }
                        // Tag 50 = 6 << 3 | 2: raw bytes read into buffer_. The bit is set before
                        // the read, so a truncated payload leaves hasBuffer true with an empty
                        // buffer in the partial message.
                        case 50: {
                            bitField0_ |= 0x00000020;
                            buffer_ = input.readBytes();
                            break;
                        }
                        // Tag 56 = 7 << 3: flag as a varint.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            flag_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message, whatever fields were read, to the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps other I/O failures with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Keeps the unknown bytes read before any failure.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // ignored
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }


        /**
         * Parser behind every static parse method of this type.
         */
        public static Parser<RequestLauAsyncUpload> PARSER =
                new com.google.protobuf.AbstractParser<RequestLauAsyncUpload>() {
                    public RequestLauAsyncUpload parsePartialFrom(CodedInputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new RequestLauAsyncUpload(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<RequestLauAsyncUpload> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 head, 0x02 uploadId, 0x04 offset, 0x08 length, 0x10 md5, 0x20
         * buffer, 0x40 flag.
         */
        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        /**
         * Set to head's default instance by initFields when field 1 is absent.
         */
        private LZModelsPtlbuf.head head_;

        public boolean hasHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public LZModelsPtlbuf.head getHead() {
            return head_;
        }

        public static final int UPLOADID_FIELD_NUMBER = 2;
        /**
         * 64-bit identifier; a negative value costs 10 varint bytes.
         */
        private long uploadId_;

        public boolean hasUploadId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getUploadId() {
            return uploadId_;
        }

        public static final int OFFSET_FIELD_NUMBER = 3;
        private int offset_;

        public boolean hasOffset() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getOffset() {
            return offset_;
        }

        public static final int LENGTH_FIELD_NUMBER = 4;
        private int length_;

        public boolean hasLength() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns 0 when absent; the value is stored as received and is not checked against
         * buffer.
         */
        public int getLength() {
            return length_;
        }

        public static final int MD5_FIELD_NUMBER = 5;
        /**
         * String or ByteString holding field 5, switched between forms by the accessors.
         */
        private Object md5_;

        public boolean hasMd5() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Decodes stored bytes as UTF-8 and caches the String only when they are valid.
         */
        public String getMd5() {
            Object ref = md5_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    md5_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and caches the bytes for sizing and writing.
         */
        public ByteString
        getMd5Bytes() {
            Object ref = md5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                md5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BUFFER_FIELD_NUMBER = 6;
        /**
         * Opaque payload bytes, never decoded.
         */
        private ByteString buffer_;

        public boolean hasBuffer() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns ByteString.EMPTY when field 6 was not received.
         */
        public ByteString getBuffer() {
            return buffer_;
        }

        public static final int FLAG_FIELD_NUMBER = 7;
        private int flag_;

        public boolean hasFlag() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public int getFlag() {
            return flag_;
        }

        /**
         * Every field to its default: head's default instance, zeros, "" and empty bytes.
         */
        private void initFields() {
            head_ = LZModelsPtlbuf.head.getDefaultInstance();
            uploadId_ = 0L;
            offset_ = 0;
            length_ = 0;
            md5_ = "";
            buffer_ = ByteString.EMPTY;
            flag_ = 0;
        }

        /**
         * Holds 1 after the first check; 0 is never stored.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns true without looking at head_.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the seven fields in field order when present, then the unknown bytes; head is
         * framed with its size, and md5 goes through getMd5Bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, head_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, uploadId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, offset_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, length_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getMd5Bytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, buffer_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, flag_);
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Stays -1 until computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * For example, a 1000-byte buffer costs 1 + 2 + 1000 = 1003 (the length 1000 needs two
         * varint bytes), and offset = 0 set explicitly adds 2, giving 1005 before other fields and
         * unknown bytes.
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
                        .computeInt64Size(2, uploadId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, offset_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, length_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getMd5Bytes());
            }
            // The buffer is counted with its tag and length prefix, matching writeBytes(6,
            // buffer_).
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, buffer_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(7, flag_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Serialization version constant.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Forwards to the superclass for the object Java serialization writes.
         */
        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete message from a ByteString.
         */
        public static RequestLauAsyncUpload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestLauAsyncUpload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses to the end of the array; back-to-back encodings merge, with a repeated buffer
         * replaced by the later one.
         */
        public static RequestLauAsyncUpload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RequestLauAsyncUpload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one message.
         */
        public static RequestLauAsyncUpload parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestLauAsyncUpload parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, leaving later messages in the stream; returns null at
         * end of stream.
         */
        public static RequestLauAsyncUpload parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RequestLauAsyncUpload parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses within the caller's stream limit.
         */
        public static RequestLauAsyncUpload parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static RequestLauAsyncUpload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with head at its default and nothing set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded from the prototype, merging its head.
         */
        public static Builder newBuilder(RequestLauAsyncUpload prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder copy of this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder holding the nested head as a finished message and the payload as a ByteString.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<RequestLauAsyncUpload, Builder> implements RequestLauAsyncUploadOrBuilder {
            /**
             * Same masks as the message's presence bits.
             */
            private int bitField0_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Restores every default, including head's default instance and empty buffer, and
             * clears all seven bits.
             */
            public Builder clear() {
                super.clear();
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                uploadId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                offset_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                length_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                md5_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                buffer_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                flag_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Independent copy through a buildPartial snapshot; head and buffer objects are shared
             * by reference.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestLauAsyncUpload getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Never throws for this type, since isInitialized always returns true.
             */
            public RequestLauAsyncUpload build() {
                RequestLauAsyncUpload result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Copies all seven stored values and only the set bits; head_, md5_ and buffer_ are
             * passed by reference.
             */
            public RequestLauAsyncUpload buildPartial() {
                RequestLauAsyncUpload result = new RequestLauAsyncUpload(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.head_ = head_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.uploadId_ = uploadId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.offset_ = offset_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.length_ = length_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.md5_ = md5_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.buffer_ = buffer_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.flag_ = flag_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Takes the scalars, md5 and buffer from other when present and merges head through
             * mergeHead; other's unknown bytes are appended.
             */
            public Builder mergeFrom(RequestLauAsyncUpload other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasUploadId()) {
                    setUploadId(other.getUploadId());
                }
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                // Copies md5's stored object raw, so no UTF-8 conversion happens during the merge.
                if (other.hasMd5()) {
                    bitField0_ |= 0x00000010;
                    md5_ = other.md5_;
                }
                // A present buffer replaces this builder's bytes rather than being appended to
                // them.
                if (other.hasBuffer()) {
                    setBuffer(other.getBuffer());
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }


            /**
             * Parses, then merges; a failure merges the partial message, payload included, before
             * rethrowing.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                RequestLauAsyncUpload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestLauAsyncUpload) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts at head's default instance, so getHead on a fresh builder is not null.
             */
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();

            public boolean hasHead() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public LZModelsPtlbuf.head getHead() {
                return head_;
            }

            /**
             * Rejects null, then replaces any head already held.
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
             * Calls build on the given head builder now and stores the result.
             */
            public Builder setHead(
                    LZModelsPtlbuf.head.Builder builderForValue) {
                head_ = builderForValue.build();

                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Merges value into the current head through head's builder when a non-default head is
             * present; otherwise value replaces it.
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
             * Restores head's default instance and clears bit 0x01.
             */
            public Builder clearHead() {
                head_ = LZModelsPtlbuf.head.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            private long uploadId_;

            public boolean hasUploadId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public long getUploadId() {
                return uploadId_;
            }

            /**
             * Stores any long and marks uploadId present.
             */
            public Builder setUploadId(long value) {
                bitField0_ |= 0x00000002;
                uploadId_ = value;

                return this;
            }

            public Builder clearUploadId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                uploadId_ = 0L;

                return this;
            }

            private int offset_;

            public boolean hasOffset() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getOffset() {
                return offset_;
            }

            /**
             * Stores any int and marks offset present; the value is not checked against buffer.
             */
            public Builder setOffset(int value) {
                bitField0_ |= 0x00000004;
                offset_ = value;

                return this;
            }

            public Builder clearOffset() {
                bitField0_ = (bitField0_ & ~0x00000004);
                offset_ = 0;

                return this;
            }

            private int length_;

            public boolean hasLength() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getLength() {
                return length_;
            }

            /**
             * Stores any int and marks length present; nothing compares it with buffer's byte
             * count.
             */
            public Builder setLength(int value) {
                bitField0_ |= 0x00000008;
                length_ = value;

                return this;
            }

            public Builder clearLength() {
                bitField0_ = (bitField0_ & ~0x00000008);
                length_ = 0;

                return this;
            }

            /**
             * Starts as the empty String; may hold a ByteString after setMd5Bytes or getMd5Bytes.
             */
            private Object md5_ = "";

            public boolean hasMd5() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * Decodes stored bytes, caching the String only for valid UTF-8.
             */
            public String getMd5() {
                Object ref = md5_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        md5_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getMd5Bytes() {
                Object ref = md5_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    md5_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected before the bit changes.
             */
            public Builder setMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                md5_ = value;

                return this;
            }

            /**
             * Stores the bytes with no UTF-8 check; they are written exactly as given.
             */
            public Builder setMd5Bytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                md5_ = value;

                return this;
            }

            /**
             * Clears bit 0x10 and restores "" from the default instance.
             */
            public Builder clearMd5() {
                bitField0_ = (bitField0_ & ~0x00000010);
                md5_ = getDefaultInstance().getMd5();

                return this;
            }

            /**
             * Starts as ByteString.EMPTY, so getBuffer on a fresh builder is never null.
             */
            private ByteString buffer_ = ByteString.EMPTY;

            public boolean hasBuffer() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public ByteString getBuffer() {
                return buffer_;
            }

            /**
             * Refuses null; empty bytes are accepted and still mark buffer present, producing tag
             * 50 with length 0.
             */
            public Builder setBuffer(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                buffer_ = value;

                return this;
            }

            /**
             * Clears bit 0x20 and restores the default instance's empty bytes.
             */
            public Builder clearBuffer() {
                bitField0_ = (bitField0_ & ~0x00000020);
                buffer_ = getDefaultInstance().getBuffer();

                return this;
            }

            private int flag_;

            public boolean hasFlag() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public int getFlag() {
                return flag_;
            }

            /**
             * Marks flag present even when the value is 0.
             */
            public Builder setFlag(int value) {
                bitField0_ |= 0x00000040;
                flag_ = value;

                return this;
            }

            /**
             * Clears bit 0x40 and restores 0.
             */
            public Builder clearFlag() {
                bitField0_ = (bitField0_ & ~0x00000040);
                flag_ = 0;

                return this;
            }
        }

    }
}
