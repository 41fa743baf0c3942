package com.dorvinia.cylavik.protocol;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LZAdPtlbuf {
    public interface RequestAdResultDataOrBuilder extends MessageLiteOrBuilder {
        boolean hasHead();

        LZModelsPtlbuf.head getHead();

        boolean hasAdid();

        String getAdid();

        ByteString getAdidBytes();

        boolean hasSubAdid();

        String getSubAdid();

        ByteString getSubAdidBytes();

        boolean hasVer();

        int getVer();

        ProtocolStringList getBackRespList();

        int getBackRespCount();

        String getBackResp(int index);

        ByteString getBackRespBytes(int index);

        boolean hasIsLast();

        boolean getIsLast();

        boolean hasExtStr();

        String getExtStr();

        ByteString getExtStrBytes();

        boolean hasScode();

        int getScode();

        boolean hasResultDesc();

        String getResultDesc();

        ByteString getResultDescBytes();
    }

    /**
     * Lite message with nine optional or repeated fields numbered 1 to 9. Presence of each
     * singular field is a bit in bitField0_: head 1, adid 2, subAdid 4, ver 8, isLast 16, extStr
     * 32, scode 64, resultDesc 128. Apart from the lazy String/bytes caches, nothing changes after
     * construction.
     */
    public static final class RequestAdResultData extends GeneratedMessageLite implements RequestAdResultDataOrBuilder {
        public static Parser<RequestAdResultData> PARSER = new AbstractParser<RequestAdResultData>() {
            @Override
            public RequestAdResultData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RequestAdResultData(input, extensionRegistry);
            }
        };
        /**
         * Shared instance returned by getDefaultInstanceForType. It is built without parsing, so
         * its unknownFields is empty.
         */
        private static final RequestAdResultData defaultInstance = new RequestAdResultData(true);
        private byte memoizedIsInitialized = -1;
        private LZModelsPtlbuf.head head_;
        private Object adid_;
        private Object subAdid_;
        private int ver_;
        private LazyStringList backResp_;
        private boolean isLast_;
        private Object extStr_;
        private int scode_;
        private Object resultDesc_;
        private final ByteString unknownFields;
        private int bitField0_;
        private int memoizedSerializedSize = -1;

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
         * Parses until tag 0 or an end-group tag. Scalar and string fields that appear more than
         * once keep the last value, while backResp collects every occurrence in order.
         */
        private RequestAdResultData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            int mutable_bitField0_ = 0;
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 means end of input. Each other tag is the field number shifted
                        // left by three, OR'd with the wire type: 10 is field 1 length-delimited,
                        // 32 is field 4 varint, and 74 is field 9 length-delimited.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            LZModelsPtlbuf.head.Builder subBuilder = null;
                            // A repeated field 1 is merged into the head already read rather than
                            // replacing it, so fields set only in the earlier copy survive.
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
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            // String fields are kept as raw bytes at parse time and decoded only
                            // when a getter asks for them.
                            this.adid_ = bs;
                        } else if (tag == 26) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.subAdid_ = bs;
                        } else if (tag == 32) {
                            this.bitField0_ |= 8;
                            this.ver_ = input.u();
                        } else if (tag == 42) {
                            ByteString bs = input.readBytes();
                            // Bit 16 of this local mask only records that backResp_ was allocated
                            // during this parse. It is unrelated to bit 16 of bitField0_, which
                            // marks isLast as present; the repeated field has no presence bit.
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.backResp_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 16;
                            }
                            this.backResp_.add(bs);
                        } else if (tag == 48) {
                            this.bitField0_ |= 16;
                            this.isLast_ = input.readBool();
                        } else if (tag == 58) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 32;
                            this.extStr_ = bs;
                        } else if (tag == 64) {
                            this.bitField0_ |= 64;
                            this.scode_ = input.u();
                        } else if (tag == 74) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 128;
                            this.resultDesc_ = bs;
                        } else if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The caller can recover the fields read before the error from this
                        // exception.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // On failure the list is frozen and the unknown fields gathered so far are
                    // stored before rethrowing. This leaves the partial message attached through
                    // setUnfinishedMessage in the same shape as a fully parsed one.
                    if ((mutable_bitField0_ & 16) == 16) {
                        // The parsed list is exposed read-only, so callers of getBackRespList
                        // cannot change this message.
                        this.backResp_ = this.backResp_.getUnmodifiableView();
                    }
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e3) {
                    } catch (Throwable th2) {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                        throw th2;
                    }
                    this.unknownFields = unknownFieldsOutput.toByteString();
                    // Runs on the failure path as well, so the unfinished message is finalised the
                    // same way as a complete one.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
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
            // The decoded String replaces the cached bytes only when they are valid UTF-8.
            // Otherwise the original bytes stay, so reserialising yields them unchanged and each
            // call decodes again.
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
            // The String is converted back to bytes, and the bytes are cached in its place. The
            // field holds one form at a time, and serialisation reuses the bytes.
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

        @Override
        public ProtocolStringList getBackRespList() {
            return this.backResp_;
        }

        @Override
        public int getBackRespCount() {
            return this.backResp_.size();
        }

        @Override
        public String getBackResp(int index) {
            return this.backResp_.get(index);
        }

        @Override
        public ByteString getBackRespBytes(int index) {
            return this.backResp_.getByteString(index);
        }

        @Override
        public boolean hasIsLast() {
            return (this.bitField0_ & 16) == 16;
        }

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

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked. The check always succeeds here, so the first call stores
            // 1.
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Sizes are computed and cached first because writeMessage for head_ needs its
            // serialised length as a prefix.
            getSerializedSize();
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set. Unknown fields go last.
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
                output.q0(4, this.ver_);
            }
            // Every backResp entry is written without a presence check; an empty list writes
            // nothing.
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
                output.q0(8, this.scode_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(9, getResultDescBytes());
            }
            output.writeRawBytes(this.unknownFields);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching is sound because the encoded content
            // does not change after construction; the getters' String/bytes swaps keep the same
            // bytes.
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
                size2 += CodedOutputStream.s(4, this.ver_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.backResp_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.backResp_.getByteString(i));
            }
            // Each backResp entry costs one tag byte on top of its length-prefixed data. Field 5
            // with wire type 2 gives tag (5 << 3) | 2 = 42, which fits in one varint byte. For
            // three 4-byte entries, dataSize is 3 * (1 + 4) = 15, plus 3 tag bytes, for 18 in all.
            int size3 = size2 + dataSize + (getBackRespList().size() * 1);
            if ((this.bitField0_ & 16) == 16) {
                size3 += CodedOutputStream.computeBoolSize(6, this.isLast_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size3 += CodedOutputStream.computeBytesSize(7, getExtStrBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size3 += CodedOutputStream.s(8, this.scode_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size3 += CodedOutputStream.computeBytesSize(9, getResultDescBytes());
            }
            int size4 = size3 + this.unknownFields.size();
            this.memoizedSerializedSize = size4;
            return size4;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parse methods go through PARSER, which throws InvalidProtocolBufferException on
         * malformed input.
         */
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
         * The prototype's fields are merged into a fresh builder, and the prototype itself is left
         * unchanged.
         */
        public static RequestAdResultData.Builder newBuilder(RequestAdResultData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public RequestAdResultData.Builder toBuilder() {
            return newBuilder(this);
        }
    }

}
