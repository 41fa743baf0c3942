/*
 * Defines two protocol buffer lite messages for splash-ad preloading. The request carries a nested
 * head message, a time stamp, a model string and a screen width and height. The response carries a
 * result code, a time stamp and a list of preload entries. Apart from the static default instance,
 * each message is made either by its private stream constructor, which PARSER runs to turn wire
 * tags into fields, or by its Builder, whose buildPartial copies fields and presence bits into a
 * new instance. Presence of each optional field is kept in a bitField0_ word, one bit per field,
 * which drives the has* accessors, getSerializedSize and writeTo alike.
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
import java.util.Collections;
import java.util.List;

/**
 * 广告部分
 */
public final class LZAdBusinessPtlbuf {
  /**
   * Private constructor so no instance of the outer class exists; it only groups the message types
   * and their read interfaces.
   */
  private LZAdBusinessPtlbuf() {}
  /**
   * The body is empty, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Response message: result code (field 1), time stamp (field 2) and repeated preload entries
   * (field 3). An instance is read-only after construction; to change one, go through toBuilder
   * and build a new instance.
   */
  public static final class ResponseSplashAdPreloadData extends
      GeneratedMessageLite
      implements ResponseSplashAdPreloadDataOrBuilder {
    // Use ResponseSplashAdPreloadData.newBuilder() to construct.
    private ResponseSplashAdPreloadData(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Takes the builder's unknown-field bytes; the known fields are assigned afterwards by
      // Builder.buildPartial, which sets them directly on the new instance.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; noInit is ignored, and the fields get their defaults
     * from initFields in the static block.
     */
    private ResponseSplashAdPreloadData(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared instance with every field at its default and no presence bit set; Builder.mergeFrom
     * returns at once when given it.
     */
    private static final ResponseSplashAdPreloadData defaultInstance;
    public static ResponseSplashAdPreloadData getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseSplashAdPreloadData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor run by PARSER: reads tags until the input ends or parsing is told to
     * stop, filling fields and presence bits. Unrecognised fields are copied byte for byte into
     * unknownFields so writeTo emits them again.
     */
    private ResponseSplashAdPreloadData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Flags for this parse only; bit 0x4 records that adPreloadDatas_ has been replaced by a
      // growable ArrayList. They are kept apart from bitField0_, whose bits mean field presence.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFields =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFields);
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, plus the wire type; 0 means the input
          // has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // The default branch comes before the field cases, but Java matches case labels
            // regardless of order, so it only handles tags not listed here. When parseUnknownField
            // returns false, the loop ends.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 = field 1 << 3 | wire type 0 (varint): rcode.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // 16 = field 2, varint: timeStamp; a later occurrence in the same input overwrites an
            // earlier one.
            case 16: {
              bitField0_ |= 0x00000002;
              timeStamp_ = input.readInt32();
              break;
            }
            // 26 = field 3 << 3 | wire type 2 (length-delimited): one preload entry per
            // occurrence, appended in wire order. The list starts as the shared empty list from
            // initFields, which cannot be added to, so a new ArrayList is created on the first
            // entry.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                adPreloadDatas_ = new java.util.ArrayList<LZModelsPtlbuf.splashAdPreloadData>();
                mutable_bitField0_ |= 0x00000004;
              }
              adPreloadDatas_.add(input.readMessage(LZModelsPtlbuf.splashAdPreloadData.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled instance to the exception so Builder.mergeFrom can still
        // keep what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped the same way, so callers see one exception type
        // carrying the unfinished message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. The list is frozen so that no message can be changed
        // through getAdPreloadDatasList, including an unfinished one handed out through the
        // exception.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          adPreloadDatas_ = Collections.unmodifiableList(adPreloadDatas_);
        }
        try {
          // Flushing pushes buffered unknown-field bytes into the ByteString output before it is
          // snapshotted; a flush error is ignored and whatever was written is kept.
          unknownFieldsCodedOutput.flush();
        } catch (java.io.IOException e) {
        } finally {
          this.unknownFields = unknownFields.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Shared parser; every static parseFrom and parseDelimitedFrom overload delegates to it, and
     * its parsePartialFrom runs the stream constructor above.
     */
    public static Parser<ResponseSplashAdPreloadData> PARSER =
        new com.google.protobuf.AbstractParser<ResponseSplashAdPreloadData>() {
      public ResponseSplashAdPreloadData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseSplashAdPreloadData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseSplashAdPreloadData> getParserForType() {
      return PARSER;
    }

    /**
     * One presence bit per optional scalar: 0x1 rcode, 0x2 timeStamp. The repeated field has no
     * presence bit in the message; whether the list is empty stands in for it.
     */
    private int bitField0_;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    /**
     * True only when field 1 was parsed or set, even if its value is 0; getRcode returns 0 when
     * the field is absent too.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timeStamp_;
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTimeStamp() {
      return timeStamp_;
    }

    public static final int ADPRELOADDATAS_FIELD_NUMBER = 3;
    private List<LZModelsPtlbuf.splashAdPreloadData> adPreloadDatas_;
    /**
     * Returns the stored list itself. It is already read-only (the shared empty list or an
     * unmodifiable wrapper), so no copy is made.
     */
    public List<LZModelsPtlbuf.splashAdPreloadData> getAdPreloadDatasList() {
      return adPreloadDatas_;
    }
    public List<? extends LZModelsPtlbuf.splashAdPreloadDataOrBuilder>
        getAdPreloadDatasOrBuilderList() {
      return adPreloadDatas_;
    }
    public int getAdPreloadDatasCount() {
      return adPreloadDatas_.size();
    }
    /**
     * An index outside 0..count-1 throws IndexOutOfBoundsException from the underlying List.
     */
    public LZModelsPtlbuf.splashAdPreloadData getAdPreloadDatas(int index) {
      return adPreloadDatas_.get(index);
    }
    public LZModelsPtlbuf.splashAdPreloadDataOrBuilder getAdPreloadDatasOrBuilder(
        int index) {
      return adPreloadDatas_.get(index);
    }

    /**
     * Defaults applied before parsing and on the default instance: zeros and the shared empty
     * list, with every presence bit left clear.
     */
    private void initFields() {
      rcode_ = 0;
      timeStamp_ = 0;
      adPreloadDatas_ = Collections.emptyList();
    }
    /**
     * Cache of the initialization check: -1 not yet computed, 1 initialized, 0 not.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is checked, so the method stores 1 and returns true; the check inside Builder.build
     * therefore always passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and then the saved unknown bytes, so a parse followed by
     * writeTo keeps data this class does not know. Absent scalars are skipped, and each list entry
     * becomes its own field-3 record.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the total size first; the return value itself is not needed here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, timeStamp_);
      }
      for (int i = 0; i < adPreloadDatas_.size(); i++) {
        output.writeMessage(3, adPreloadDatas_.get(i));
      }
      output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed. The cache is never reset, so it relies on the fields not changing
     * after the first call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus encoded value for each present field. Example: rcode = 1 gives 1 tag byte + 1
     * value byte = 2; timeStamp = -1 is a negative int32, sign-extended to a 10-byte varint,
     * giving 11.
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
          .computeInt32Size(2, timeStamp_);
      }
      // Each entry costs a tag byte, a varint length and the entry's own serialized size.
      for (int i = 0; i < adPreloadDatas_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, adPreloadDatas_.get(i));
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is handed over to the base class's writeReplace.
     */
    @java.lang.Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads throw InvalidProtocolBufferException on malformed input and differ
     * only in the source type and whether an extension registry is passed.
     */
    public static ResponseSplashAdPreloadData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseSplashAdPreloadData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseSplashAdPreloadData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseSplashAdPreloadData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseSplashAdPreloadData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseSplashAdPreloadData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint length prefix and parse only that many bytes, so
     * several messages can follow one another in one stream.
     */
    public static ResponseSplashAdPreloadData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseSplashAdPreloadData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseSplashAdPreloadData parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseSplashAdPreloadData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder gives an empty builder; newBuilder(prototype) and toBuilder start from a copy of
     * an existing message made through mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseSplashAdPreloadData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of the response. Its bitField0_ uses 0x1 and 0x2 for presence as the
     * message does, but bit 0x4 means the builder owns a private ArrayList for adPreloadDatas_
     * that it may change in place.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseSplashAdPreloadData, Builder>
        implements ResponseSplashAdPreloadDataOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field and clears all three bits, the ownership bit included, so the next list
       * edit allocates a new list instead of touching one shared with a built message.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timeStamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        adPreloadDatas_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * buildPartial also freezes the list and clears the ownership bit on this builder, so the
       * next list edit on this builder makes a copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ResponseSplashAdPreloadData getDefaultInstanceForType() {
        return ResponseSplashAdPreloadData.getDefaultInstance();
      }

      /**
       * Same as buildPartial, followed by the initialization check, which always passes for this
       * message.
       */
      public ResponseSplashAdPreloadData build() {
        ResponseSplashAdPreloadData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies presence bits 0x1 and 0x2 into the result. Scalar values are copied even when
       * absent, and then they hold 0.
       */
      public ResponseSplashAdPreloadData buildPartial() {
        ResponseSplashAdPreloadData result = new ResponseSplashAdPreloadData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timeStamp_ = timeStamp_;
        // Wraps the builder's list read-only and hands it to the result, then clears the ownership
        // bit so a later add copies into a new ArrayList rather than changing the built message.
        // Example: add A, build M1, add B; M1 still holds [A] and the builder holds [A, B].
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          adPreloadDatas_ = Collections.unmodifiableList(adPreloadDatas_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.adPreloadDatas_ = adPreloadDatas_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars are overwritten only when set on other, list entries are appended after the
       * existing ones, and unknown bytes are concatenated.
       */
      public Builder mergeFrom(ResponseSplashAdPreloadData other) {
        if (other == ResponseSplashAdPreloadData.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasTimeStamp()) {
          setTimeStamp(other.getTimeStamp());
        }
        if (!other.adPreloadDatas_.isEmpty()) {
          // When this builder's list is empty it shares other's read-only list and clears the
          // ownership bit, which avoids a copy until the next edit.
          if (adPreloadDatas_.isEmpty()) {
            adPreloadDatas_ = other.adPreloadDatas_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureAdPreloadDatasIsMutable();
            adPreloadDatas_.addAll(other.adPreloadDatas_);
          }

        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses from the stream and merges the result. On a parse error, the partial message taken
       * from the exception is merged in the finally block before the exception propagates, so
       * fields read before the error stay in the builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseSplashAdPreloadData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ResponseSplashAdPreloadData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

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

      private int timeStamp_ ;
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getTimeStamp() {
        return timeStamp_;
      }
      public Builder setTimeStamp(int value) {
        bitField0_ |= 0x00000002;
        timeStamp_ = value;

        return this;
      }
      public Builder clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;

        return this;
      }

      private List<LZModelsPtlbuf.splashAdPreloadData> adPreloadDatas_ = Collections.emptyList();
      /**
       * Copy-on-write: the first edit after creation, clear, a sharing merge or buildPartial
       * copies the current list into a new ArrayList and sets bit 0x4; later edits reuse that
       * list.
       */
      private void ensureAdPreloadDatasIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          adPreloadDatas_ = new java.util.ArrayList<LZModelsPtlbuf.splashAdPreloadData>(adPreloadDatas_);
          bitField0_ |= 0x00000004;
        }
      }

      /**
       * Read-only view, so callers cannot change the builder's list through it.
       */
      public List<LZModelsPtlbuf.splashAdPreloadData> getAdPreloadDatasList() {
        return Collections.unmodifiableList(adPreloadDatas_);
      }
      public int getAdPreloadDatasCount() {
        return adPreloadDatas_.size();
      }
      public LZModelsPtlbuf.splashAdPreloadData getAdPreloadDatas(int index) {
        return adPreloadDatas_.get(index);
      }
      /**
       * Null entries are rejected; the overloads taking a Builder store the result of
       * builderForValue.build() instead.
       */
      public Builder setAdPreloadDatas(
          int index, LZModelsPtlbuf.splashAdPreloadData value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.set(index, value);

        return this;
      }
      public Builder setAdPreloadDatas(
          int index, LZModelsPtlbuf.splashAdPreloadData.Builder builderForValue) {
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.set(index, builderForValue.build());

        return this;
      }
      public Builder addAdPreloadDatas(LZModelsPtlbuf.splashAdPreloadData value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.add(value);

        return this;
      }
      public Builder addAdPreloadDatas(
          int index, LZModelsPtlbuf.splashAdPreloadData value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.add(index, value);

        return this;
      }
      public Builder addAdPreloadDatas(
          LZModelsPtlbuf.splashAdPreloadData.Builder builderForValue) {
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.add(builderForValue.build());

        return this;
      }
      public Builder addAdPreloadDatas(
          int index, LZModelsPtlbuf.splashAdPreloadData.Builder builderForValue) {
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Makes the list mutable, then the library's addAll helper appends the values in iteration
       * order.
       */
      public Builder addAllAdPreloadDatas(
          Iterable<? extends LZModelsPtlbuf.splashAdPreloadData> values) {
        ensureAdPreloadDatasIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, adPreloadDatas_);

        return this;
      }
      /**
       * Goes back to the shared empty list and clears ownership, dropping the previous list
       * without changing any message built from it.
       */
      public Builder clearAdPreloadDatas() {
        adPreloadDatas_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
      }
      /**
       * The list is copied first, so an out-of-range index throws IndexOutOfBoundsException after
       * that copy while the entries stay as they were.
       */
      public Builder removeAdPreloadDatas(int index) {
        ensureAdPreloadDatasIsMutable();
        adPreloadDatas_.remove(index);

        return this;
      }
    }

    static {
      // Built without a builder, then initFields gives each field its default; bitField0_ stays 0,
      // so every has* method returns false on it.
      defaultInstance = new ResponseSplashAdPreloadData(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Request message: nested head (field 1), time stamp (2), model string (3), screen width (4) and
   * screen height (5). It follows the same pattern as the response: stream constructor, PARSER,
   * presence bits and Builder.
   */
  public static final class RequestSplashAdPreloadData extends
      GeneratedMessageLite
      implements RequestSplashAdPreloadDataOrBuilder {
    // Use RequestSplashAdPreloadData.newBuilder() to construct.
    private RequestSplashAdPreloadData(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestSplashAdPreloadData(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    private static final RequestSplashAdPreloadData defaultInstance;
    public static RequestSplashAdPreloadData getDefaultInstance() {
      return defaultInstance;
    }

    public RequestSplashAdPreloadData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Stream constructor; same loop as the response, but with no repeated field, so no per-parse
     * flags are needed.
     */
    private RequestSplashAdPreloadData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
            // 10 = field 1, length-delimited: head. If head already appeared earlier in the same
            // input, the new occurrence is merged into the earlier one field by field rather than
            // replacing it, as protobuf requires for a repeated singular message.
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
            case 16: {
              bitField0_ |= 0x00000002;
              timeStamp_ = input.readInt32();
              break;
            }
            // 26 = field 3, length-delimited: model is kept as raw bytes, and UTF-8 decoding waits
            // until getModel.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              model_ = bs;
              break;
            }
            // 32 = field 4 varint (screenWidth); 40 below is field 5 varint (screenHeight).
            case 32: {
              bitField0_ |= 0x00000008;
              screenWidth_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              screenHeight_ = input.readInt32();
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
    public static Parser<RequestSplashAdPreloadData> PARSER =
        new com.google.protobuf.AbstractParser<RequestSplashAdPreloadData>() {
      public RequestSplashAdPreloadData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestSplashAdPreloadData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestSplashAdPreloadData> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 head, 0x2 timeStamp, 0x4 model, 0x8 screenWidth, 0x10 screenHeight.
     */
    private int bitField0_;
    public static final int HEAD_FIELD_NUMBER = 1;
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the default head when the field is absent, not null, because initFields sets it.
     */
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int timeStamp_;
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTimeStamp() {
      return timeStamp_;
    }

    public static final int MODEL_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the two accessors below convert between them and keep
     * the form last produced.
     */
    private Object model_;
    public boolean hasModel() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the stored bytes only when bs.isValidUtf8() holds; otherwise each call
        // decodes again.
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String to UTF-8 once and keeps the bytes, so serialization does not encode again;
     * a later getModel decodes again if needed.
     */
    public ByteString
        getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SCREENWIDTH_FIELD_NUMBER = 4;
    private int screenWidth_;
    public boolean hasScreenWidth() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getScreenWidth() {
      return screenWidth_;
    }

    public static final int SCREENHEIGHT_FIELD_NUMBER = 5;
    private int screenHeight_;
    public boolean hasScreenHeight() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getScreenHeight() {
      return screenHeight_;
    }

    private void initFields() {
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
      timeStamp_ = 0;
      model_ = "";
      screenWidth_ = 0;
      screenHeight_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The model is written through getModelBytes, so a String form is encoded at this point.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, timeStamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getModelBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, screenWidth_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, screenHeight_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: head and model absent, timeStamp = 5, screenWidth = 1080 gives (1 + 1) + (1 + 2),
     * since 1080 needs two 7-bit varint groups, for 5 bytes plus any unknown bytes.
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
          .computeInt32Size(2, timeStamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getModelBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, screenWidth_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, screenHeight_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These overloads behave as the response's do: malformed input throws
     * InvalidProtocolBufferException, and the delimited forms read a length prefix first.
     */
    public static RequestSplashAdPreloadData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestSplashAdPreloadData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestSplashAdPreloadData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestSplashAdPreloadData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestSplashAdPreloadData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestSplashAdPreloadData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestSplashAdPreloadData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestSplashAdPreloadData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestSplashAdPreloadData parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestSplashAdPreloadData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestSplashAdPreloadData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of the request. All five bits mean presence only; there is no list, so
     * there is no ownership bit.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestSplashAdPreloadData, Builder>
        implements RequestSplashAdPreloadDataOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears every presence bit.
       */
      public Builder clear() {
        super.clear();
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        timeStamp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        screenWidth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        screenHeight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public RequestSplashAdPreloadData getDefaultInstanceForType() {
        return RequestSplashAdPreloadData.getDefaultInstance();
      }

      public RequestSplashAdPreloadData build() {
        RequestSplashAdPreloadData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Fields are handed over by reference, including model_ in whichever form it holds now and
       * the head message.
       */
      public RequestSplashAdPreloadData buildPartial() {
        RequestSplashAdPreloadData result = new RequestSplashAdPreloadData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timeStamp_ = timeStamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.screenWidth_ = screenWidth_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.screenHeight_ = screenHeight_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * model_ is copied in its raw form so merging does not force UTF-8 decoding; head goes
       * through mergeHead.
       */
      public Builder mergeFrom(RequestSplashAdPreloadData other) {
        if (other == RequestSplashAdPreloadData.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasTimeStamp()) {
          setTimeStamp(other.getTimeStamp());
        }
        if (other.hasModel()) {
          bitField0_ |= 0x00000004;
          model_ = other.model_;

        }
        if (other.hasScreenWidth()) {
          setScreenWidth(other.getScreenWidth());
        }
        if (other.hasScreenHeight()) {
          setScreenHeight(other.getScreenHeight());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the partial message is still merged before the exception propagates, as
       * in the response builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RequestSplashAdPreloadData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestSplashAdPreloadData) e.getUnfinishedMessage();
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
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      /**
       * Rejects null so head_ is never null, which getHead relies on.
       */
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
       * Merges field by field only when a non-default head is already set; otherwise value
       * replaces it. Example: with no head set, mergeHead(h) makes head_ refer to h itself.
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
       * Goes back to the default head and clears bit 0x1, so hasHead returns false.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private int timeStamp_ ;
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getTimeStamp() {
        return timeStamp_;
      }
      public Builder setTimeStamp(int value) {
        bitField0_ |= 0x00000002;
        timeStamp_ = value;

        return this;
      }
      public Builder clearTimeStamp() {
        bitField0_ = (bitField0_ & ~0x00000002);
        timeStamp_ = 0;

        return this;
      }

      private Object model_ = "";
      public boolean hasModel() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Same conversion as the message's getModel: valid UTF-8 bytes are replaced by the decoded
       * String, other bytes are decoded again on each call.
       */
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            model_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String as given and marks model present; null is rejected.
       */
      public Builder setModel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        model_ = value;

        return this;
      }
      /**
       * Clears bit 0x4 and restores the model value of the default instance, which initFields set.
       */
      public Builder clearModel() {
        bitField0_ = (bitField0_ & ~0x00000004);
        model_ = getDefaultInstance().getModel();

        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; validity only matters later, when getModel
       * decides whether to cache the decoded String.
       */
      public Builder setModelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        model_ = value;

        return this;
      }

      private int screenWidth_ ;
      public boolean hasScreenWidth() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getScreenWidth() {
        return screenWidth_;
      }
      public Builder setScreenWidth(int value) {
        bitField0_ |= 0x00000008;
        screenWidth_ = value;

        return this;
      }
      public Builder clearScreenWidth() {
        bitField0_ = (bitField0_ & ~0x00000008);
        screenWidth_ = 0;

        return this;
      }

      private int screenHeight_ ;
      public boolean hasScreenHeight() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getScreenHeight() {
        return screenHeight_;
      }
      public Builder setScreenHeight(int value) {
        bitField0_ |= 0x00000010;
        screenHeight_ = value;

        return this;
      }
      public Builder clearScreenHeight() {
        bitField0_ = (bitField0_ & ~0x00000010);
        screenHeight_ = 0;

        return this;
      }
    }

    static {
      defaultInstance = new RequestSplashAdPreloadData(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read side shared by the request message and its Builder, so code that only needs getters can
   * accept either.
   */
  public interface RequestSplashAdPreloadDataOrBuilder
      extends MessageLiteOrBuilder {

    boolean hasHead();
    LZModelsPtlbuf.head getHead();

    boolean hasTimeStamp();
    int getTimeStamp();

    boolean hasModel();
    String getModel();
    ByteString
        getModelBytes();

    boolean hasScreenWidth();
    int getScreenWidth();

    boolean hasScreenHeight();
    int getScreenHeight();
  }

  /**
   * Read side shared by the response message and its Builder; both implement these getters over
   * their own adPreloadDatas_ list.
   */
  public interface ResponseSplashAdPreloadDataOrBuilder
      extends MessageLiteOrBuilder {

    boolean hasRcode();
    int getRcode();

    boolean hasTimeStamp();
    int getTimeStamp();

    List<LZModelsPtlbuf.splashAdPreloadData> 
        getAdPreloadDatasList();
    LZModelsPtlbuf.splashAdPreloadData getAdPreloadDatas(int index);
    int getAdPreloadDatasCount();
  }
}
