package com.dorvinia.cylavik.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;

import java.io.IOException;

public final class LZAdPtlbuf {

    public static final class RequestAdResultData extends GeneratedMessageLite implements RequestAdResultDataOrBuilder {

        private int bitField0_;
        private LZModelsPtlbuf.head head_;

        /**
         * Holds either a String or a ByteString. Accessors convert between the two on demand and
         * cache the result.
         */
        private Object adid_;

        private Object subAdid_;

        private int ver_;

        /**
         * Repeated field. In a message built from a builder, it is the frozen view handed over by
         * buildPartial.
         */
        private LazyStringList backResp_;

        private boolean isLast_;

        private Object extStr_;

        private int scode_;

        private Object resultDesc_;
        /**
         * Bytes of fields this version does not recognise, kept so they can be merged rather than
         * dropped.
         */
        private final ByteString unknownFields;

        /**
         * parsePartialFrom does not check initialization. Since isInitialized is always true here,
         * that check would add nothing.
         */
        public static Parser<RequestAdResultData> PARSER = new AbstractParser<RequestAdResultData>() {
            @Override
            public RequestAdResultData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RequestAdResultData(input, extensionRegistry);
            }
        };

        public static final class Builder extends GeneratedMessageLite.Builder<RequestAdResultData, RequestAdResultData.Builder> implements RequestAdResultDataOrBuilder {
            /**
             * Tracks presence per field, plus ownership of backResp_ at 0x10. This layout differs
             * from the message's own bitField0_.
             */
            private int bitField0_;
            private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
            private Object adid_ = "";
            private Object subAdid_ = "";
            private int ver_;
            /**
             * Starts on the shared EMPTY list and is copied on the first write.
             */
            private LazyStringList backResp_ = LazyStringArrayList.EMPTY;
            private boolean isLast_;
            private Object extStr_ = "";
            private int scode_;
            private Object resultDesc_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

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

            public RequestAdResultData.Builder mergeFrom(RequestAdResultData other) {
                // Merging the default instance is a no-op, so return early.
                if (other == getDefaultInstance()) return this;
                // head is merged field by field. Scalars and strings from other overwrite the
                // values here, but only when other has them set.
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasAdid()) {
                    bitField0_ |= 0x2;
                    // The raw stored object is copied, whether String or ByteString, so no UTF-8
                    // conversion happens during a merge.
                    adid_ = other.adid_;
                }
                if (other.hasSubAdid()) {
                    bitField0_ |= 0x4;
                    subAdid_ = other.subAdid_;
                }
                if (other.hasVer()) {
                    setVer(other.getVer());
                }
                // An empty list from other changes nothing. When this builder holds no elements,
                // other's list is shared instead of copied, and the ownership bit is cleared so a
                // later write copies before changing it.
                if (!other.backResp_.isEmpty()) {
                    if (backResp_.isEmpty()) {
                        backResp_ = other.backResp_;
                        bitField0_ = (bitField0_ & ~0x10);
                    } else {
                        // Both sides hold elements, so take ownership first and append. Merging
                        // repeats elements rather than replacing them.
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
                // Unknown fields from both sides are kept, with this builder's bytes first.
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private void maybeForceBuilderInitialization() {
            }

            private static RequestAdResultData.Builder create() {
                return new RequestAdResultData.Builder();
            }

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
             * buildPartial() freezes this builder's backResp list, so after cloning, the next
             * change to the list here makes a copy first.
             */
            public RequestAdResultData.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RequestAdResultData getDefaultInstanceForType() {
                return RequestAdResultData.getDefaultInstance();
            }

            @Override
            public RequestAdResultData build() {
                RequestAdResultData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder bits 0x1–0x100 follow field order, but 0x10 marks that backResp_ is a
             * private copy this builder may mutate rather than field presence. The message has no
             * bit for backResp, so later flags move down one place. Example: builder bits 0x121
             * (head, isLast, resultDesc) become message bits 0x91.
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
                // Freeze the list before the result shares it, and drop ownership so the next
                // builder write copies first. Without this, later add or set calls would change a
                // message that was already built.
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
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copy-on-write. The list may be the shared EMPTY instance or a list shared with a
             * built or merged message, so it must be copied before the first change.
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
             * A value is merged into the current head only when head is set and is not the default
             * instance. In every other case the value replaces head outright.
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
                // adid_ holds either a String or a ByteString. The decoded String is stored in
                // place of the bytes only when l() is true on them. Otherwise each call decodes
                // the bytes again.
                Object ref = adid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).l()) {
                        adid_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getAdidBytes() {
                // The UTF-8 encoding replaces the stored String, so repeated byte reads encode
                // only once.
                Object ref = adid_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    adid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Setters reject null, so a stored value is never null.
             */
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

            public RequestAdResultData.Builder clearAdid() {
                bitField0_ = (bitField0_ & 0xFFFFFFFD);
                // The default comes from the default instance rather than a literal, so it keeps
                // the same representation.
                adid_ = RequestAdResultData.getDefaultInstance().getAdid();
                return this;
            }

            @Override
            public boolean hasSubAdid() {
                return (bitField0_ & 0x4) == 0x4;
            }

            @Override
            public String getSubAdid() {
                // Same caching as getAdid: the decoded value is kept only when l() is true on the
                // bytes.
                Object ref = subAdid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).l()) {
                        subAdid_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSubAdidBytes() {
                // The first byte read turns the stored String into its encoded ByteString.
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

            @Override
            public ProtocolStringList getBackRespList() {
                return backResp_.getUnmodifiableView();
            }

            @Override
            public int getBackRespCount() {
                return backResp_.size();
            }

            /**
             * An index outside 0..count-1 throws from the underlying list.
             */
            @Override
            public String getBackResp(int index) {
                return backResp_.get(index);
            }

            @Override
            public ByteString getBackRespBytes(int index) {
                return backResp_.getByteString(index);
            }

            /**
             * The element at index must already exist. This replaces it and does not append.
             */
            public RequestAdResultData.Builder setBackResp(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBackRespIsMutable();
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
                addAll(values, backResp_);
                return this;
            }

            public RequestAdResultData.Builder clearBackResp() {
                // Going back to the shared EMPTY list also requires clearing ownership. Otherwise
                // the next add would write into the shared empty instance.
                backResp_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & 0xFFFFFFEF);
                return this;
            }

            public RequestAdResultData.Builder addBackRespBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBackRespIsMutable();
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
                // Same caching as getAdid: the decoded value is kept only when l() is true on the
                // bytes.
                Object ref = extStr_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).l()) {
                        extStr_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getExtStrBytes() {
                // The first byte read turns the stored String into its encoded ByteString.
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
                // Same caching as getAdid: the decoded value is kept only when l() is true on the
                // bytes.
                Object ref = resultDesc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    if (((ByteString) ref).l()) {
                        resultDesc_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getResultDescBytes() {
                // The first byte read turns the stored String into its encoded ByteString.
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

            public RequestAdResultData.Builder clearHead() {
                head_ = LZModelsPtlbuf.head.getDefaultInstance();
                bitField0_ = (bitField0_ & 0xFFFFFFFE);
                return this;
            }
        }
    }

    /**
     * Read access shared by the message and its builder. Every has method reports whether a
     * singular field was set. backResp has no has method, so an empty list means unset.
     */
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
}
