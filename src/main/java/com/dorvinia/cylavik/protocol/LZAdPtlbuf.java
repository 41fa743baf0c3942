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

public final class LZAdPtlbuf {
    private LZAdPtlbuf() {
    }

    /**
     * This file defines no extensions, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Response holding a single optional int32 field, rcode, plus any unknown fields kept from the
     * wire.
     */
    public static final class ResponseReportThirdAdData extends GeneratedMessageLite implements ResponseReportThirdAdDataOrBuilder {
        public static final int RCODE_FIELD_NUMBER = 1;
        private static final ResponseReportThirdAdData defaultInstance = new ResponseReportThirdAdData(true);
        private static final long serialVersionUID = 0;
        public static Parser<ResponseReportThirdAdData> PARSER = new AbstractParser<ResponseReportThirdAdData>() {
            @Override
            public ResponseReportThirdAdData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ResponseReportThirdAdData(input, extensionRegistry);
            }
        };
        private final ByteString unknownFields;
        private int bitField0_;
        private int rcode_;
        /**
         * -1 means not yet computed for both memo fields.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Runs after the field initializers, so defaultInstance is already assigned.
            defaultInstance.initFields();
        }

        /**
         * Parses fields until the end of input or an end-group tag. Unrecognized fields are saved
         * into unknownFields.
         */
        private ResponseReportThirdAdData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8: field 1 (rcode) as a varint
                            if (tag == 8) {
                                // The presence bit makes writeTo emit rcode even when it is 0.
                                // Without it, an explicit zero would look unset.
                                this.bitField0_ |= 1;
                                this.rcode_ = input.readInt32();
                            } else if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                // A false return means an end-group tag was read, which ends this
                                // message.
                                done = true;
                            }
                        } else {
                            // Tag 0 means the input ended cleanly.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly built message lets Builder.mergeFrom keep the
                        // fields read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O errors are rethrown as protocol errors so callers handle a
                        // single exception type.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e3) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }

        private ResponseReportThirdAdData(GeneratedMessageLite.Builder builder) {
            super(builder);
            // Unknown bytes come from the builder. Field values are copied afterwards in
            // buildPartial.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * This skips initFields. The static block calls it once the instance exists.
         */
        private ResponseReportThirdAdData(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static ResponseReportThirdAdData getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ResponseReportThirdAdData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static ResponseReportThirdAdData parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ResponseReportThirdAdData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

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

        private void initFields() {
            this.rcode_ = 0;
        }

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

        public int getRcode() {
            return this.rcode_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Size is tag byte plus varint, memoized once. rcode 0 gives 2 bytes, 300 gives 3, and
            // any negative value is sign-extended to a 10-byte varint, so 11 bytes. Unknown bytes
            // are added on top.
            int computeInt32Size = (this.bitField0_ & 1) != 1 ? 0 : CodedOutputStream.computeInt32Size(1, this.rcode_) + 0;
            int computeInt32Size2 = computeInt32Size + this.unknownFields.size();
            this.memoizedSerializedSize = computeInt32Size2;
            return computeInt32Size2;
        }

        public boolean hasRcode() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * There are no required fields, so the check always passes. The value 0 is never stored
         * here.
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

        public void writeTo(CodedOutputStream output) throws IOException {
            // This fills memoizedSerializedSize before writing. The bytes written here do not
            // depend on it.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.rcode_);
            }
            output.writeRawBytes(this.unknownFields);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ResponseReportThirdAdDataOrBuilder {
            private int bitField0_;
            private int rcode_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            public Builder clearRcode() {
                // -2 is ~1. It clears only the rcode presence bit.
                this.bitField0_ &= -2;
                this.rcode_ = 0;
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.rcode_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public ResponseReportThirdAdData build() {
                ResponseReportThirdAdData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public ResponseReportThirdAdData buildPartial() {
                ResponseReportThirdAdData result = new ResponseReportThirdAdData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Only the presence bit is carried over. rcode_ is copied regardless, so an unset
                // field still holds its cleared value of 0.
                if (((from_bitField0_ & 1) == 1 ? 1 : 0) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.rcode_ = this.rcode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(ResponseReportThirdAdData other) {
                // Merging the shared default adds nothing, so it returns early. This is an
                // identity check, and an equal but distinct empty message still goes through the
                // merge.
                if (other == ResponseReportThirdAdData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRcode()) {
                    setRcode(other.getRcode());
                }
                // Unknown bytes are appended, not replaced, so merging the same message twice
                // repeats them.
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ResponseReportThirdAdData parsedMessage = null;
                ResponseReportThirdAdData parsedMessage2;
                try {
                    try {
                        parsedMessage2 = ResponseReportThirdAdData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished message is kept so its fields can be merged before the
                        // exception propagates.
                        parsedMessage = (ResponseReportThirdAdData) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // parsedMessage is null when the failure carried no partial message, and then
                    // nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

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

            public GeneratedMessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForTypeImpl();
            }

            public ResponseReportThirdAdData getDefaultInstanceForTypeImpl() {
                return ResponseReportThirdAdData.getDefaultInstance();
            }

            public GeneratedMessageLite.Builder clone() {
                return cloneBuilder();
            }

            public Builder cloneBuilder() {
                // Cloning round-trips through buildPartial, so presence bits and unknown bytes
                // carry over.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ResponseReportThirdAdData) other);
            }
        }
    }

    public interface ResponseReportThirdAdDataOrBuilder extends MessageLiteOrBuilder {
        int getRcode();

        boolean hasRcode();
    }
}
