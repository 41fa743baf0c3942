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

/**
 * Holder for the ad command report request message and its builder; the message carries a head,
 * seven optional scalar or string fields and any unrecognised fields read from the wire.
 */
public final class LZAdPtlbuf {
    /**
     * Each optional field has one bit in bitField0_, from bit 0 (head) to bit 7 (reportExtStr);
     * hasX() reads that bit, not the field value, so a field set to its default still counts as
     * present.
     */
    public static final class RequestAdCmdReportData extends GeneratedMessageLite implements RequestAdCmdReportDataOrBuilder {
        public static Parser<RequestAdCmdReportData> PARSER = new AbstractParser<RequestAdCmdReportData>() {
            @Override
            public RequestAdCmdReportData parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RequestAdCmdReportData(codedInputStream, extensionRegistry);
            }
        };
        private static final RequestAdCmdReportData defaultInstance = new RequestAdCmdReportData(true);
        private int bitField0_;

        private LZModelsPtlbuf.head head_;

        /**
         * String fields hold either a String or a ByteString; the getters convert between the two
         * on demand and cache the result.
         */
        private Object adid_;

        private Object subAdid_;

        private Object reportId_;

        private Object extStr_;

        private int scode_;

        private Object resultDesc_;

        private Object reportExtStr_;

        /**
         * Raw bytes of fields this version does not recognise, kept so they are written back out
         * rather than lost.
         */
        private final ByteString unknownFields;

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

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        private RequestAdCmdReportData(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RequestAdCmdReportData(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        // Reads fields by tag until the end of input; unrecognised tags are kept in unknownFields.
        private RequestAdCmdReportData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output output = ByteString.newOutput();
            CodedOutputStream output2 = CodedOutputStream.newInstance(output);
            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 means the input is exhausted, which ends the loop.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // A repeated head occurrence is merged into the earlier one instead of
                        // replacing it, so later bytes only override the sub-fields they carry.
                        if (tag == 10) {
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
                            // Strings are stored as raw bytes here; UTF-8 decoding is deferred to
                            // the first getter call.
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
                            this.bitField0_ |= 32;
                            this.scode_ = input.readInt32();
                        } else if (tag == 58) {
                            ByteString bs5 = input.readBytes();
                            this.bitField0_ |= 64;
                            this.resultDesc_ = bs5;
                        } else if (tag != 66) {
                            if (!parseUnknownField(input, output2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            ByteString bs6 = input.readBytes();
                            this.bitField0_ |= 128;
                            this.reportExtStr_ = bs6;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    output2.flush();
                } catch (IOException e3) {
                } finally {
                    this.unknownFields = output.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Mutable builder; its defaults are the empty string, zero and the head default instance,
         * so getters never return null.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestAdCmdReportData, Builder> implements RequestAdCmdReportDataOrBuilder {
            private int bitField0_;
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
             * Resets every field to its default and clears its has-bit; each mask is the
             * complement of the field's bit, e.g. -2 == ~1 and -129 == ~128.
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
             * Null is refused with NullPointerException so the has-bit never marks a null head.
             */
            public Builder setHead(LZModelsPtlbuf.head value) {
                if (value != null) {
                    this.head_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setHead(LZModelsPtlbuf.head.Builder builderForValue) {
                this.head_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * When no head is set yet, or the current one is the shared default instance, the
             * incoming value is taken as is; otherwise the two are merged field by field.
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
             * A ByteString is replaced by its decoded String only if it is valid UTF-8, so invalid
             * bytes stay intact for getAdidBytes and re-serialisation.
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

            /**
             * Caches the UTF-8 encoding so repeated serialisation does not re-encode the same
             * String.
             */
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
             * Null is rejected before the has-bit is set, so a failed call leaves the builder
             * unchanged.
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
             * Clearing takes the default instance's value instead of a literal, so the builder and
             * the default message always agree.
             */
            public Builder clearAdid() {
                this.bitField0_ &= -3;
                this.adid_ = RequestAdCmdReportData.getDefaultInstance().getAdid();
                return this;
            }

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

            /**
             * Same lazy decode rule as getAdid: only valid UTF-8 is cached as a String.
             */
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

            /**
             * Same lazy decode rule as getAdid.
             */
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

            /**
             * Same lazy decode rule as getAdid.
             */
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

            /**
             * scode is a plain int32; an explicit 0 is distinguished from unset only by bit 5.
             */
            @Override
            public boolean hasScode() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public int getScode() {
                return this.scode_;
            }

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

            /**
             * Same lazy decode rule as getAdid.
             */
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

            /**
             * Same lazy decode rule as getAdid.
             */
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

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The copy goes through buildPartial, so it never fails on missing fields.
             */
            @Override
            public Builder clone() {
                return cloneBuilder();
            }

            /**
             * Only fields whose has-bit is set in message overwrite this builder; unset fields
             * leave current values alone, and unknown fields are appended, not replaced.
             */
            @Override
            public Builder mergeFrom(RequestAdCmdReportData message) {
                // The default instance has no fields set, so merging it would change nothing; this
                // returns early.
                if (message == RequestAdCmdReportData.getDefaultInstance()) {
                    return this;
                }
                if (message.hasHead()) {
                    mergeHead(message.getHead());
                }
                if (message.hasAdid()) {
                    // The stored object is shared as is, whether String or ByteString; both are
                    // immutable, so sharing is harmless.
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

            /**
             * No field is checked here, so the builder reports itself ready whatever is set.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error, whatever was read before the failure is still merged into this
             * builder before the exception is rethrown.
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
             * Round-trips through an immutable snapshot so the clone shares no mutable state with
             * this builder.
             */
            public Builder cloneBuilder() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RequestAdCmdReportData getDefaultInstanceForType() {
                return RequestAdCmdReportData.getDefaultInstance();
            }

            /**
             * Same as buildPartial, but throws if the result reports itself uninitialised.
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
             * Every value is copied whether or not its bit is set; only the has-bits decide
             * presence in the result.
             */
            @Override
            public RequestAdCmdReportData buildPartial() {
                RequestAdCmdReportData result = new RequestAdCmdReportData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    // 0 | 1 is just 1; to_bitField0_ starts at 0 and collects the set bits one
                    // field at a time.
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
                result.bitField0_ = to_bitField0_;
                return result;
            }
        }
    }

    /**
     * Read-side view shared by the message and its builder, so code can inspect either without
     * building.
     */
    public interface RequestAdCmdReportDataOrBuilder extends MessageLiteOrBuilder {
        String getAdid();

        ByteString getAdidBytes();

        String getExtStr();

        ByteString getExtStrBytes();

        LZModelsPtlbuf.head getHead();

        String getReportExtStr();

        ByteString getReportExtStrBytes();

        String getReportId();

        ByteString getReportIdBytes();

        String getResultDesc();

        ByteString getResultDescBytes();

        int getScode();

        String getSubAdid();

        ByteString getSubAdidBytes();

        boolean hasAdid();

        boolean hasExtStr();

        boolean hasHead();

        boolean hasReportExtStr();

        boolean hasReportId();

        boolean hasResultDesc();

        boolean hasScode();

        boolean hasSubAdid();
    }
}
