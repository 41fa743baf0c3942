/*
 * Defines lite protocol-buffer messages for sync requests, sync responses and server pushes. Each
 * one is an immutable class paired with a mutable Builder, a static PARSER and a shared default
 * instance. Parsing runs a private stream constructor: it reads tags in a loop, stores known
 * fields along with presence bits, and keeps unrecognised fields as raw bytes that writeTo emits
 * again. Outgoing messages are filled through a Builder, whose buildPartial maps its presence bits
 * onto the message's bits and seals repeated lists so they can be shared. Nested field types come
 * from LZModelsPtlbuf, and because no field is required, build() never rejects a message.
 */
package com.dorvinia.cylavik.protocol;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sync requests, responses and pushes (net scene sync, my profile/live/sign syncs, live pushes). Written in the manner of the other 2.x lite
 * outer classes in this package. No .proto ships with the code, so the members are the ones the
 * callers use and the field numbers are assigned in order (1, 2, ...) per message; they are not
 * the server's numbers.
 */
public final class LZUserSyncPtlbuf {
  /**
   * This class only holds nested types; the private constructor keeps it from being instantiated.
   */
  private LZUserSyncPtlbuf() {}
  /**
   * No message here declares extensions, so this leaves the registry exactly as it was passed in.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only accessors shared by PushNetSceneSelector and its Builder, so code that only reads
   * the selector can accept either one.
   */
  public interface PushNetSceneSelectorOrBuilder extends
      MessageLiteOrBuilder {


    // optional int64 selector = 1;
    boolean hasSelector();
    /**
     * Returns 0 when the field is absent; pair it with hasSelector to tell an explicit 0 from a
     * missing value.
     */
    long getSelector();
  }
  /**
   * Message carrying one optional int64 selector as field 1. Instances never change after
   * construction, which is what allows the size and initialization results below to be cached
   * safely for the object's whole life.
   */
  public static final class PushNetSceneSelector extends
      GeneratedMessageLite
      implements PushNetSceneSelectorOrBuilder {
    // Use PushNetSceneSelector.newBuilder() to construct.
    private PushNetSceneSelector(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the unknown-field bytes the builder gathered, so fields this type cannot read
      // survive a parse, a rebuild and a re-send.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance: it has no unknown bytes, and the static block
     * calls initFields afterwards to set the field defaults.
     */
    private PushNetSceneSelector(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared all-defaults instance; Builder.mergeFrom compares against it by identity to skip a
     * merge that could change nothing.
     */
    private static final PushNetSceneSelector defaultInstance;
    public static PushNetSceneSelector getDefaultInstance() {
      return defaultInstance;
    }

    public PushNetSceneSelector getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Raw bytes of every field the parser did not recognise, in stream order; writeTo appends them
     * after the known fields.
     */
    private final ByteString unknownFields;
    /**
     * Parses one message from input. PARSER reaches it, and every static parse method goes through
     * PARSER.
     */
    private PushNetSceneSelector(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Puts defaults in place before any tag is read, so a field absent from the input reads as
      // its default.
      initFields();
      int mutable_bitField0_ = 0;
      // Unknown fields are copied into this buffer as they are met, then frozen into unknownFields
      // once parsing stops.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        // Each pass handles one field. A tag is the field number shifted left three bits, ORed
        // with the wire type in the low three bits.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 once the input is exhausted, which is the normal end of the
            // message.
            case 0:
              done = true;
              break;
            // Handles any tag not listed below. parseUnknownField copies the field into the
            // unknown buffer and returns true; it returns false on a group end tag, which also
            // ends this message. Java matches cases by value, so placing default first does not
            // hide the cases after it.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 (8 >> 3) with wire type 0, a varint. If the field appears twice,
            // the later value overwrites the earlier one.
            case 8: {
              bitField0_ |= 0x00000001;
              selector_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can keep what
        // was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rewrapped as the protocol exception this constructor declares,
        // with the same partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs after both success and failure, so unknownFields is assigned even on a partial
        // message handed out with an exception.
        try {
          // The coded stream buffers its writes; without this flush the last unknown bytes would
          // never reach unknownFieldsOutput.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * One parser per type. Every static parseFrom overload below delegates to it, and it simply
     * runs the stream constructor.
     */
    public static Parser<PushNetSceneSelector> PARSER =
        new AbstractParser<PushNetSceneSelector>() {
      public PushNetSceneSelector parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PushNetSceneSelector(input, extensionRegistry);
      }
    };

    /**
     * Gives code that holds only a MessageLite reference the same parser as the static field.
     */
    @Override
    public Parser<PushNetSceneSelector> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message; 0x1 is set when selector was parsed or set on a builder.
     */
    private int bitField0_;
    // optional int64 selector = 1;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private long selector_;
    /**
     * True only when bit 0x1 is set, so an explicitly set 0 counts as present while a missing
     * field does not.
     */
    public boolean hasSelector() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSelector() {
      return selector_;
    }

    /**
     * Default values shared by the parse constructor and the default instance; selector defaults
     * to 0.
     */
    private void initFields() {
      selector_ = 0L;
    }
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes field 1 only when it is present, then the preserved unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills memoizedSerializedSize before any byte is written; the returned size itself is not
      // used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, selector_);
      }
      // Unknown fields go out last and byte for byte, so a round trip keeps data this type cannot
      // interpret.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Holds -1 until the size is first computed; the message never changes afterwards, so the
     * cached size stays valid.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of each present field plus the unknown bytes. Example: selector 300
     * needs one tag byte and a two-byte varint, 3 bytes in all; any negative selector takes a
     * ten-byte varint, giving 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, selector_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is handed to the base class, which substitutes its own replacement object
     * for this message.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a whole message from data. Malformed bytes throw InvalidProtocolBufferException, and
     * an empty ByteString gives a message with no field set.
     */
    public static PushNetSceneSelector parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Same as the one-argument form; the registry is passed through, though no message here uses
     * extensions.
     */
    public static PushNetSceneSelector parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form of the same parse; the array must hold exactly one message and nothing more.
     */
    public static PushNetSceneSelector parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PushNetSceneSelector parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Treats everything up to the end of the stream as this one message.
     */
    public static PushNetSceneSelector parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PushNetSceneSelector parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on a stream. Returns null if the stream is already at its end.
     */
    public static PushNetSceneSelector parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PushNetSceneSelector parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position up to its end or its current limit.
     */
    public static PushNetSceneSelector parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static PushNetSceneSelector parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder with every field unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled by merging prototype; any field the prototype lacks stays
     * unset.
     */
    public static Builder newBuilder(PushNetSceneSelector prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder holding this message's fields, for making an altered copy; this message
     * itself is left untouched.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart that holds its own copy of each field and presence bit. build() takes a
     * snapshot of it, and the builder stays usable afterwards.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.PushNetSceneSelector, Builder>
        implements LZUserSyncPtlbuf.PushNetSceneSelectorOrBuilder {
      // Construct using LZUserSyncPtlbuf.PushNetSceneSelector.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Empty: this type keeps no nested builders that would need creating up front.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the base class, then the value and its presence bit, leaving the builder equal to a
       * fresh newBuilder().
       */
      public Builder clear() {
        super.clear();
        selector_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Copies by taking a buildPartial snapshot and merging it into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.PushNetSceneSelector getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.PushNetSceneSelector.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws and returns the same
       * result as buildPartial.
       */
      public LZUserSyncPtlbuf.PushNetSceneSelector build() {
        LZUserSyncPtlbuf.PushNetSceneSelector result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the value whatever its bit, and copies the bit separately. Example: bits 0x1 with
       * selector 7 give a message where hasSelector() is true and getSelector() is 7.
       */
      public LZUserSyncPtlbuf.PushNetSceneSelector buildPartial() {
        LZUserSyncPtlbuf.PushNetSceneSelector result = new LZUserSyncPtlbuf.PushNetSceneSelector(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.selector_ = selector_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Fields present in other overwrite this builder's; absent ones leave it unchanged. A merge
       * from the default instance is skipped by an identity check.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.PushNetSceneSelector other) {
        if (other == LZUserSyncPtlbuf.PushNetSceneSelector.getDefaultInstance()) return this;
        if (other.hasSelector()) {
          setSelector(other.getSelector());
        }
        // Unknown bytes accumulate, this builder's first and then other's, so repeated merges keep
        // all of them.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * With no required fields, the builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses input into a temporary message and merges it in. If parsing fails, what was read
       * before the failure is still merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.PushNetSceneSelector parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message attached by the stream constructor, so the finally block
          // can merge it.
          parsedMessage = (LZUserSyncPtlbuf.PushNetSceneSelector) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, with the same layout as the message's (0x1 for selector) because
       * this type has no repeated field.
       */
      private int bitField0_;

      // optional int64 selector = 1;
      private long selector_ ;
      public boolean hasSelector() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSelector() {
        return selector_;
      }
      /**
       * Sets the value and marks it present; 0 is accepted and will still be written.
       */
      public Builder setSelector(long value) {
        bitField0_ |= 0x00000001;
        selector_ = value;
        
        return this;
      }
      /**
       * Clears the bit and restores 0, so hasSelector() becomes false and writeTo skips the field.
       */
      public Builder clearSelector() {
        bitField0_ = (bitField0_ & ~0x00000001);
        selector_ = 0L;
        
        return this;
      }
    }

    static {
      // Runs once when the class is initialized, so getDefaultInstance never returns null after
      // that point.
      defaultInstance = new PushNetSceneSelector(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only accessors shared by RequestNetSceneSync and its Builder; the list-style getters
   * cover the repeated syncData field.
   */
  public interface RequestNetSceneSyncOrBuilder extends
      MessageLiteOrBuilder {


    // optional int64 selector = 1;
    boolean hasSelector();
    long getSelector();

    // optional bytes syncKey = 2;
    boolean hasSyncKey();
    /**
     * Returns ByteString.EMPTY when the field is absent; hasSyncKey separates an absent key from
     * an empty one that was set.
     */
    ByteString getSyncKey();

    // repeated .syncWrap syncData = 3;
    List<LZModelsPtlbuf.syncWrap> getSyncDataList();
    /**
     * index must lie in 0 to getSyncDataCount() - 1.
     */
    LZModelsPtlbuf.syncWrap getSyncData(int index);
    int getSyncDataCount();

    // optional .head head = 4;
    boolean hasHead();
    /**
     * Never null: an absent head reads as head's default instance.
     */
    LZModelsPtlbuf.head getHead();
  }
  /**
   * Message with four optional fields: selector (1, int64), syncKey (2, bytes), repeated syncData
   * (3) and head (4). Both nested types come from LZModelsPtlbuf.
   */
  public static final class RequestNetSceneSync extends
      GeneratedMessageLite
      implements RequestNetSceneSyncOrBuilder {
    // Use RequestNetSceneSync.newBuilder() to construct.
    private RequestNetSceneSync(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Takes the builder's unknown-field bytes, so they are written again on output.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, which initFields fills in the static block.
     */
    private RequestNetSceneSync(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message, also returned by getDefaultInstanceForType.
     */
    private static final RequestNetSceneSync defaultInstance;
    public static RequestNetSceneSync getDefaultInstance() {
      return defaultInstance;
    }

    public RequestNetSceneSync getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unrecognised fields in stream order; writeTo emits them again after field 4.
     */
    private final ByteString unknownFields;
    /**
     * Accepts fields in any order and any number of times. For scalars the last value wins,
     * syncData elements accumulate, and repeated head occurrences are merged.
     */
    private RequestNetSceneSync(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts every field at its default, including syncData as the shared empty list and head as
      // its default instance.
      initFields();
      // Local flags for lists this parse has allocated; 0x4 marks syncData_ as a fresh ArrayList
      // that later occurrences may append to.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // Reads one tag per loop; the low three bits hold the wire type and the rest hold the
          // field number.
          int tag = input.readTag();
          switch (tag) {
            // End of input reads as tag 0 and ends the message.
            case 0:
              done = true;
              break;
            // Unknown tag: parseUnknownField copies it into the unknown buffer. It returns false
            // only for a group end tag, which stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with the varint wire type, read as an int64.
            case 8: {
              bitField0_ |= 0x00000001;
              selector_ = input.readInt64();
              break;
            }
            // Tag 18 is field 2 (18 >> 3) with wire type 2: a length prefix followed by raw bytes,
            // kept as a ByteString.
            case 18: {
              bitField0_ |= 0x00000002;
              syncKey_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, length-delimited; each occurrence is one syncWrap appended in
            // stream order. The first occurrence replaces the shared empty list with an ArrayList
            // this constructor owns.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                syncData_ = new ArrayList<LZModelsPtlbuf.syncWrap>();
                mutable_bitField0_ |= 0x00000004;
              }
              // readMessage reads the length prefix and parses exactly that many bytes as a nested
              // syncWrap.
              syncData_.add(input.readMessage(LZModelsPtlbuf.syncWrap.PARSER, extensionRegistry));
              break;
            }
            // Tag 34 is field 4. A second head occurrence is merged into the first rather than
            // replacing it.
            case 34: {
              LZModelsPtlbuf.head.Builder subBuilder = null;
              // Bit 0x4 is head's presence bit in the message, so a builder is made only after an
              // earlier head was read.
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(LZModelsPtlbuf.head.PARSER, extensionRegistry);
              // Merges the new head onto a builder seeded with the old one and keeps the combined
              // result.
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              // Set after the read, so the check above only ever sees earlier occurrences.
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception, letting a Builder recover the fields
        // read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors become the declared protocol exception, carrying the same partial
        // message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Seals syncData_ even after an error, so no message ever exposes a list that can be
        // changed.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          syncData_ = Collections.unmodifiableList(syncData_);
        }
        try {
          // Pushes buffered unknown bytes into the output before they are captured.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Captures the unknown fields; assigning them here means they are set on every path.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for this type; every static parse method goes through it.
     */
    public static Parser<RequestNetSceneSync> PARSER =
        new AbstractParser<RequestNetSceneSync>() {
      public RequestNetSceneSync parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestNetSceneSync(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestNetSceneSync> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence bits: 0x1 selector, 0x2 syncKey, 0x4 head. syncData has no bit, because an
     * empty list means the field is absent.
     */
    private int bitField0_;
    // optional int64 selector = 1;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private long selector_;
    public boolean hasSelector() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSelector() {
      return selector_;
    }

    // optional bytes syncKey = 2;
    public static final int SYNCKEY_FIELD_NUMBER = 2;
    /**
     * Defaults to ByteString.EMPTY. ByteString is immutable, so the getter hands out the field
     * itself.
     */
    private ByteString syncKey_;
    public boolean hasSyncKey() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ByteString getSyncKey() {
      return syncKey_;
    }

    // repeated .syncWrap syncData = 3;
    public static final int SYNCDATA_FIELD_NUMBER = 3;
    /**
     * Either the shared empty list or an unmodifiable list sealed by the parse or by buildPartial;
     * callers can read it but not change it.
     */
    private List<LZModelsPtlbuf.syncWrap> syncData_;
    /**
     * Returns the field itself, not a copy; any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public List<LZModelsPtlbuf.syncWrap> getSyncDataList() {
      return syncData_;
    }
    /**
     * Returns the same list typed as the read-only interface, without copying.
     */
    public List<? extends LZModelsPtlbuf.syncWrapOrBuilder> 
        getSyncDataOrBuilderList() {
      return syncData_;
    }
    /**
     * Number of syncWrap entries; 0 means none appeared on the wire.
     */
    public int getSyncDataCount() {
      return syncData_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public LZModelsPtlbuf.syncWrap getSyncData(int index) {
      return syncData_.get(index);
    }
    public LZModelsPtlbuf.syncWrapOrBuilder getSyncDataOrBuilder(
        int index) {
      return syncData_.get(index);
    }

    // optional .head head = 4;
    public static final int HEAD_FIELD_NUMBER = 4;
    /**
     * Defaults to head's default instance rather than null.
     */
    private LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Check hasHead first to tell a head that was actually sent from the default instance.
     */
    public LZModelsPtlbuf.head getHead() {
      return head_;
    }

    /**
     * Default values for the parse constructor and the default instance.
     */
    private void initFields() {
      selector_ = 0L;
      syncKey_ = ByteString.EMPTY;
      syncData_ = Collections.emptyList();
      head_ = LZModelsPtlbuf.head.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so this settles on true at the first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 to 4 in order, skipping absent ones. Each syncData element is its own field
     * 3 entry, so an empty list writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes every size first, so the nested sizes needed for length prefixes are already
      // cached when writing starts.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, selector_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, syncKey_);
      }
      // Elements keep their list order on the wire, so a receiver sees syncData in the same order.
      for (int i = 0; i < syncData_.size(); i++) {
        output.writeMessage(3, syncData_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(4, head_);
      }
      // Unknown bytes follow the known fields, unchanged.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Holds -1 until computed; the message is immutable, so the cache never goes stale.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up each present field's encoded size. Example: selector 1, a 16-byte syncKey and one
     * 20-byte syncWrap cost 2 for field 1, 1+1+16 = 18 for field 2 and 1+1+20 = 22 for field 3, 42
     * before unknown bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, selector_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, syncKey_);
      }
      for (int i = 0; i < syncData_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, syncData_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(4, head_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one complete RequestNetSceneSync; malformed input throws
     * InvalidProtocolBufferException.
     */
    public static RequestNetSceneSync parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestNetSceneSync parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Array form of the same parse; the bytes must form exactly one message.
     */
    public static RequestNetSceneSync parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestNetSceneSync parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as a single message.
     */
    public static RequestNetSceneSync parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestNetSceneSync parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read for several messages on one stream; returns null when the stream is
     * already exhausted.
     */
    public static RequestNetSceneSync parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestNetSceneSync parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the current position up to the stream's end or limit.
     */
    public static RequestNetSceneSync parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestNetSceneSync parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype. The syncData list is adopted from prototype
     * without copying until the builder first changes it.
     */
    public static Builder newBuilder(RequestNetSceneSync prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder holding this message's values; changes made through it do not touch this
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart. Its presence bits include one for owning a mutable syncData list, and
     * buildPartial translates them into the message's layout.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.RequestNetSceneSync, Builder>
        implements LZUserSyncPtlbuf.RequestNetSceneSyncOrBuilder {
      // Construct using LZUserSyncPtlbuf.RequestNetSceneSync.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Empty: no nested builders are created in advance.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns the builder to the newBuilder() state. In the builder, bit 0x4 tracks syncData
       * ownership and 0x8 tracks head.
       */
      public Builder clear() {
        super.clear();
        selector_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        syncKey_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        syncData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        head_ = LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Clones through a buildPartial snapshot merged into a new builder. Afterwards both builders
       * share the sealed syncData list until either one changes it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.RequestNetSceneSync getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.RequestNetSceneSync.getDefaultInstance();
      }

      /**
       * Always succeeds here, because no field is required.
       */
      public LZUserSyncPtlbuf.RequestNetSceneSync build() {
        LZUserSyncPtlbuf.RequestNetSceneSync result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Maps builder bits to message bits. 0x1 and 0x2 carry over unchanged; head moves from 0x8
       * to 0x4 because the builder's 0x4 tracks list ownership. Example: builder bits 0x0B
       * (selector, syncKey, head) become message bits 0x07.
       */
      public LZUserSyncPtlbuf.RequestNetSceneSync buildPartial() {
        LZUserSyncPtlbuf.RequestNetSceneSync result = new LZUserSyncPtlbuf.RequestNetSceneSync(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.selector_ = selector_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.syncKey_ = syncKey_;
        // If the builder owns a mutable list, this wraps it read-only and gives up ownership. The
        // message and builder then share it, and the next builder edit copies it first.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          syncData_ = Collections.unmodifiableList(syncData_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.syncData_ = syncData_;
        // Builder bit 0x8 is head; the message stores it as 0x4.
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.head_ = head_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * selector and syncKey present in other overwrite this builder's values, syncData is
       * appended and head is merged. Identity with the default instance skips the whole merge.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.RequestNetSceneSync other) {
        if (other == LZUserSyncPtlbuf.RequestNetSceneSync.getDefaultInstance()) return this;
        if (other.hasSelector()) {
          setSelector(other.getSelector());
        }
        if (other.hasSyncKey()) {
          setSyncKey(other.getSyncKey());
        }
        // Only a non-empty list in other changes anything.
        if (!other.syncData_.isEmpty()) {
          // With no elements of its own, the builder adopts other's sealed list without copying
          // and drops ownership, so a later edit copies before changing it.
          if (syncData_.isEmpty()) {
            syncData_ = other.syncData_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            // Otherwise it takes ownership and appends other's elements after its own. Example:
            // own [a] and other [b, c] give [a, b, c].
            ensureSyncDataIsMutable();
            syncData_.addAll(other.syncData_);
          }
          
        }
        if (other.hasHead()) {
          // The nested head is merged, not replaced; see mergeHead.
          mergeHead(other.getHead());
        }
        // Unknown bytes accumulate: this builder's first, then other's.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses input into a temporary message and merges it. On failure the part read before the
       * error is still merged, and then the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.RequestNetSceneSync parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message that the stream constructor attached to the exception.
          parsedMessage = (LZUserSyncPtlbuf.RequestNetSceneSync) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 selector, 0x2 syncKey, 0x4 syncData owned and mutable, 0x8
       * head.
       */
      private int bitField0_;

      // optional int64 selector = 1;
      private long selector_ ;
      public boolean hasSelector() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getSelector() {
        return selector_;
      }
      /**
       * Sets the value and its bit; 0 still counts as present.
       */
      public Builder setSelector(long value) {
        bitField0_ |= 0x00000001;
        selector_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets the value to 0.
       */
      public Builder clearSelector() {
        bitField0_ = (bitField0_ & ~0x00000001);
        selector_ = 0L;
        
        return this;
      }

      // optional bytes syncKey = 2;
      private ByteString syncKey_ = ByteString.EMPTY;
      public boolean hasSyncKey() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public ByteString getSyncKey() {
        return syncKey_;
      }
      /**
       * Rejects null with NullPointerException; an empty ByteString is accepted and counts as set.
       */
      public Builder setSyncKey(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        bitField0_ |= 0x00000002;
        syncKey_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets to the default instance's value, ByteString.EMPTY.
       */
      public Builder clearSyncKey() {
        bitField0_ = (bitField0_ & ~0x00000002);
        syncKey_ = getDefaultInstance().getSyncKey();
        
        return this;
      }

      // repeated .syncWrap syncData = 3;
      private List<LZModelsPtlbuf.syncWrap> syncData_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard. Unless bit 0x4 says syncData_ is this builder's own ArrayList, it
       * copies the current elements into a new one and claims it. Every mutator calls this before
       * changing the list.
       */
      private void ensureSyncDataIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          syncData_ = new ArrayList<LZModelsPtlbuf.syncWrap>(syncData_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Returns a read-only view of the list object current at the call. Once a later edit copies
       * the list, this view no longer follows the builder.
       */
      public List<LZModelsPtlbuf.syncWrap> getSyncDataList() {
        return Collections.unmodifiableList(syncData_);
      }
      public int getSyncDataCount() {
        return syncData_.size();
      }
      public LZModelsPtlbuf.syncWrap getSyncData(int index) {
        return syncData_.get(index);
      }
      /**
       * Replaces the element at index. A null value throws NullPointerException, and an index
       * outside the list throws IndexOutOfBoundsException.
       */
      public Builder setSyncData(
          int index, LZModelsPtlbuf.syncWrap value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncDataIsMutable();
        syncData_.set(index, value);

        return this;
      }
      /**
       * Builds builderForValue at call time; later changes to that builder do not reach this list.
       */
      public Builder setSyncData(
          int index, LZModelsPtlbuf.syncWrap.Builder builderForValue) {
        ensureSyncDataIsMutable();
        syncData_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Appends after the last element; null is rejected.
       */
      public Builder addSyncData(LZModelsPtlbuf.syncWrap value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncDataIsMutable();
        syncData_.add(value);

        return this;
      }
      /**
       * Inserts before the element at index; an index equal to the count appends.
       */
      public Builder addSyncData(
          int index, LZModelsPtlbuf.syncWrap value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncDataIsMutable();
        syncData_.add(index, value);

        return this;
      }
      /**
       * Appends builderForValue.build(), a snapshot taken now.
       */
      public Builder addSyncData(
          LZModelsPtlbuf.syncWrap.Builder builderForValue) {
        ensureSyncDataIsMutable();
        syncData_.add(builderForValue.build());

        return this;
      }
      /**
       * Inserts a snapshot of builderForValue at index.
       */
      public Builder addSyncData(
          int index, LZModelsPtlbuf.syncWrap.Builder builderForValue) {
        ensureSyncDataIsMutable();
        syncData_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Takes ownership first, then appends every element of values in iteration order.
       */
      public Builder addAllSyncData(
          Iterable<? extends LZModelsPtlbuf.syncWrap> values) {
        ensureSyncDataIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, syncData_);

        return this;
      }
      /**
       * Swaps in the empty list rather than clearing in place, because a built message may share
       * the old list; this also drops ownership.
       */
      public Builder clearSyncData() {
        syncData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);

        return this;
      }
      /**
       * Removes the element at index and shifts later ones down; index must lie inside the list.
       */
      public Builder removeSyncData(int index) {
        ensureSyncDataIsMutable();
        syncData_.remove(index);

        return this;
      }

      // optional .head head = 4;
      private LZModelsPtlbuf.head head_ = LZModelsPtlbuf.head.getDefaultInstance();
      /**
       * Bit 0x8 is head's presence bit in the builder.
       */
      public boolean hasHead() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public LZModelsPtlbuf.head getHead() {
        return head_;
      }
      /**
       * Replaces head outright and marks it present; null is rejected.
       */
      public Builder setHead(LZModelsPtlbuf.head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Stores a snapshot built from builderForValue at this moment.
       */
      public Builder setHead(
          LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * If head is already set and is not the default instance, merges value into it field by
       * field; otherwise value replaces it. The bit is set either way, so merging in the default
       * instance still marks head present.
       */
      public Builder mergeHead(LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            head_ != LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Resets head to its default instance and clears the bit.
       */
      public Builder clearHead() {
        head_ = LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
    }

    static {
      // Runs at class initialization, before any getDefaultInstance call can be served.
      defaultInstance = new RequestNetSceneSync(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by ResponseNetSceneSync and its Builder; cmd is offered both as a String and
   * in raw byte form.
   */
  public interface ResponseNetSceneSyncOrBuilder extends
      MessageLiteOrBuilder {


    // optional string cmd = 1;
    boolean hasCmd();
    String getCmd();
    /**
     * Returns the UTF-8 bytes of cmd, either as stored or as encoded from the String.
     */
    ByteString getCmdBytes();

    // repeated .syncWrap syncData = 2;
    List<LZModelsPtlbuf.syncWrap> getSyncDataList();
    LZModelsPtlbuf.syncWrap getSyncData(int index);
    /**
     * Number of syncData entries.
     */
    int getSyncDataCount();

    // optional int64 selector = 3;
    boolean hasSelector();
    long getSelector();

    // optional bytes recentKey = 4;
    boolean hasRecentKey();
    ByteString getRecentKey();

    // optional int32 rcode = 5;
    boolean hasRcode();
    /**
     * Returns 0 when absent; hasRcode tells an absent code from an explicit 0.
     */
    int getRcode();

    // optional .Prompt prompt = 6;
    boolean hasPrompt();
    /**
     * Never null; returns the Prompt default instance when absent.
     */
    LZModelsPtlbuf.Prompt getPrompt();
  }
  /**
   * Response carrying cmd (1, string), repeated syncData (2), selector (3, int64), recentKey (4,
   * bytes), rcode (5, int32) and prompt (6, a Prompt).
   */
  public static final class ResponseNetSceneSync extends
      GeneratedMessageLite
      implements ResponseNetSceneSyncOrBuilder {
    // Use ResponseNetSceneSync.newBuilder() to construct.
    private ResponseNetSceneSync(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes for re-serialization.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance; initFields runs afterwards in the static
     * block.
     */
    private ResponseNetSceneSync(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty response returned by getDefaultInstance.
     */
    private static final ResponseNetSceneSync defaultInstance;
    public static ResponseNetSceneSync getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseNetSceneSync getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unrecognised fields, kept in order and written after field 6.
     */
    private final ByteString unknownFields;
    /**
     * Accepts fields in any order. For scalars and strings the last value wins, syncData
     * accumulates, and repeated prompt occurrences are merged.
     */
    private ResponseNetSceneSync(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Here 0x2 marks syncData_ as this parse's own ArrayList. It is unrelated to bit 0x2 of
      // bitField0_, which is selector.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            // Unknown tags go to the unknown buffer; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited. The bytes are stored as they are and decoded as
            // UTF-8 only when getCmd is first called.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              cmd_ = bs;
              break;
            }
            // Tag 18 is field 2. Each occurrence appends one syncWrap, and the first replaces the
            // shared empty list with an owned ArrayList.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                syncData_ = new ArrayList<LZModelsPtlbuf.syncWrap>();
                mutable_bitField0_ |= 0x00000002;
              }
              syncData_.add(input.readMessage(LZModelsPtlbuf.syncWrap.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is field 3 (24 >> 3) as a varint, read as an int64 and recorded under message
            // bit 0x2.
            case 24: {
              bitField0_ |= 0x00000002;
              selector_ = input.readInt64();
              break;
            }
            // Tag 34 is field 4; its raw bytes are kept as a ByteString under message bit 0x4.
            case 34: {
              bitField0_ |= 0x00000004;
              recentKey_ = input.readBytes();
              break;
            }
            // Tag 40 is field 5 as a varint, read as an int32 and recorded under message bit 0x8.
            case 40: {
              bitField0_ |= 0x00000008;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 50 is field 6; a later prompt occurrence is merged into the earlier one.
            case 50: {
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              // 0x10 is prompt's presence bit, which is set only after an earlier prompt was read.
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              // Set after the read, so the check above only sees earlier occurrences.
              bitField0_ |= 0x00000010;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial response travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Non-protocol I/O failures are rewrapped, keeping the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Seals syncData_ on every exit path, so the message never exposes a mutable list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          syncData_ = Collections.unmodifiableList(syncData_);
        }
        try {
          // Flushes buffered unknown bytes before they are captured.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned, even when parsing failed.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for ResponseNetSceneSync; all static parse methods use it.
     */
    public static Parser<ResponseNetSceneSync> PARSER =
        new AbstractParser<ResponseNetSceneSync>() {
      public ResponseNetSceneSync parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseNetSceneSync(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseNetSceneSync> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence bits: 0x1 cmd, 0x2 selector, 0x4 recentKey, 0x8 rcode, 0x10 prompt.
     * syncData has none.
     */
    private int bitField0_;
    // optional string cmd = 1;
    public static final int CMD_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw ByteString. Each getter converts on demand and may cache
     * the converted form in place of the old one.
     */
    private Object cmd_;
    public boolean hasCmd() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes stored bytes as UTF-8, replacing invalid sequences. The String is cached only when
     * the bytes are valid UTF-8, so invalid input keeps its original bytes for writeTo.
     */
    public String getCmd() {
      Object ref = cmd_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cmd_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the bytes, so writeTo and getSerializedSize reuse them
     * instead of re-encoding.
     */
    public ByteString
        getCmdBytes() {
      Object ref = cmd_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        cmd_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated .syncWrap syncData = 2;
    public static final int SYNCDATA_FIELD_NUMBER = 2;
    /**
     * Either the shared empty list or a sealed unmodifiable list; read-only for callers.
     */
    private List<LZModelsPtlbuf.syncWrap> syncData_;
    /**
     * Returns the field itself, not a copy.
     */
    public List<LZModelsPtlbuf.syncWrap> getSyncDataList() {
      return syncData_;
    }
    public List<? extends LZModelsPtlbuf.syncWrapOrBuilder> 
        getSyncDataOrBuilderList() {
      return syncData_;
    }
    /**
     * Returns 0 when no syncWrap was sent.
     */
    public int getSyncDataCount() {
      return syncData_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public LZModelsPtlbuf.syncWrap getSyncData(int index) {
      return syncData_.get(index);
    }
    public LZModelsPtlbuf.syncWrapOrBuilder getSyncDataOrBuilder(
        int index) {
      return syncData_.get(index);
    }

    // optional int64 selector = 3;
    public static final int SELECTOR_FIELD_NUMBER = 3;
    private long selector_;
    /**
     * Uses bit 0x2 rather than one matching field number 3, because the repeated syncData takes no
     * bit in the message.
     */
    public boolean hasSelector() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getSelector() {
      return selector_;
    }

    // optional bytes recentKey = 4;
    public static final int RECENTKEY_FIELD_NUMBER = 4;
    /**
     * Holds ByteString.EMPTY when absent.
     */
    private ByteString recentKey_;
    public boolean hasRecentKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public ByteString getRecentKey() {
      return recentKey_;
    }

    // optional int32 rcode = 5;
    public static final int RCODE_FIELD_NUMBER = 5;
    private int rcode_;
    /**
     * rcode's presence is bit 0x8 in the message.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getRcode() {
      return rcode_;
    }

    // optional .Prompt prompt = 6;
    public static final int PROMPT_FIELD_NUMBER = 6;
    /**
     * Holds the Prompt default instance when absent, never null.
     */
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    /**
     * Defaults for the parse constructor and the default instance; cmd starts as the empty String.
     */
    private void initFields() {
      cmd_ = "";
      syncData_ = Collections.emptyList();
      selector_ = 0L;
      recentKey_ = ByteString.EMPTY;
      rcode_ = 0;
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required, so this always returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 to 6 in order, skipping absent ones, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches, including each nested message's, before any length prefix is
      // written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Uses the byte form, so bytes that were received are written back exactly as they came.
        output.writeBytes(1, getCmdBytes());
      }
      // Writes one field 2 entry per element, in list order.
      for (int i = 0; i < syncData_.size(); i++) {
        output.writeMessage(2, syncData_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(3, selector_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, recentKey_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, rcode_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(6, prompt_);
      }
      // Unknown fields are written last.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Holds -1 until the size is first computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds each present field's size. Example: cmd "ok" costs 1+1+2 = 4, and a set rcode of 0
     * costs 2 (tag plus a one-byte varint). rcode -1 costs 11, because negative int32 values are
     * sign-extended to ten bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getCmdBytes());
      }
      for (int i = 0; i < syncData_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, syncData_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(3, selector_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(4, recentKey_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(5, rcode_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(6, prompt_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one whole response; malformed bytes throw InvalidProtocolBufferException.
     */
    public static ResponseNetSceneSync parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseNetSceneSync parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Array form; the array must hold exactly one message.
     */
    public static ResponseNetSceneSync parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseNetSceneSync parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Takes the whole stream as one message.
     */
    public static ResponseNetSceneSync parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseNetSceneSync parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static ResponseNetSceneSync parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseNetSceneSync parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads up to the stream's end or limit.
     */
    public static ResponseNetSceneSync parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseNetSceneSync parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(ResponseNetSceneSync prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder copy of this response for editing.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart. Its presence bits include one for owning the syncData list, so they do
     * not line up one to one with the message's bits.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.ResponseNetSceneSync, Builder>
        implements LZUserSyncPtlbuf.ResponseNetSceneSyncOrBuilder {
      // Construct using LZUserSyncPtlbuf.ResponseNetSceneSync.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets to a fresh builder's state; cmd goes back to the empty String.
       */
      public Builder clear() {
        super.clear();
        cmd_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        syncData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        selector_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        recentKey_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Clones through a buildPartial snapshot; afterwards both builders share the sealed list
       * until one of them edits it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.ResponseNetSceneSync getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.ResponseNetSceneSync.getDefaultInstance();
      }

      /**
       * Never throws here, because nothing is required.
       */
      public LZUserSyncPtlbuf.ResponseNetSceneSync build() {
        LZUserSyncPtlbuf.ResponseNetSceneSync result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builder bits above 0x2 shift down one place past the syncData ownership bit: 0x4 to 0x2,
       * 0x8 to 0x4, 0x10 to 0x8 and 0x20 to 0x10. Example: builder bits 0x25 (cmd, selector,
       * prompt) become message bits 0x13.
       */
      public LZUserSyncPtlbuf.ResponseNetSceneSync buildPartial() {
        LZUserSyncPtlbuf.ResponseNetSceneSync result = new LZUserSyncPtlbuf.ResponseNetSceneSync(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.cmd_ = cmd_;
        // Seals an owned list and gives up ownership, so the message and builder share it until
        // the builder's next edit copies it.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          syncData_ = Collections.unmodifiableList(syncData_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.syncData_ = syncData_;
        // Builder 0x4 (selector) becomes message 0x2.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.selector_ = selector_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.recentKey_ = recentKey_;
        // Builder 0x10 (rcode) becomes message 0x8.
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.rcode_ = rcode_;
        // Builder 0x20 (prompt) becomes message 0x10.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges other: present scalars, cmd and recentKey overwrite, syncData is appended and
       * prompt is merged. Identity with the default instance skips the merge.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.ResponseNetSceneSync other) {
        if (other == LZUserSyncPtlbuf.ResponseNetSceneSync.getDefaultInstance()) return this;
        // Copies the stored form of cmd, String or ByteString, without decoding it.
        if (other.hasCmd()) {
          bitField0_ |= 0x00000001;
          cmd_ = other.cmd_;
          
        }
        // Only a non-empty list in other changes anything.
        if (!other.syncData_.isEmpty()) {
          // Adopts other's sealed list without copying and clears ownership, so a later edit
          // copies it first.
          if (syncData_.isEmpty()) {
            syncData_ = other.syncData_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            // Otherwise takes ownership and appends other's elements after its own.
            ensureSyncDataIsMutable();
            syncData_.addAll(other.syncData_);
          }
          
        }
        if (other.hasSelector()) {
          setSelector(other.getSelector());
        }
        if (other.hasRecentKey()) {
          setRecentKey(other.getRecentKey());
        }
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasPrompt()) {
          // prompt is merged rather than replaced; see mergePrompt.
          mergePrompt(other.getPrompt());
        }
        // Unknown bytes accumulate: this builder's first, then other's.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges. On failure it merges the part already read, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.ResponseNetSceneSync parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message from the stream constructor.
          parsedMessage = (LZUserSyncPtlbuf.ResponseNetSceneSync) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 cmd, 0x2 syncData owned, 0x4 selector, 0x8 recentKey, 0x10 rcode, 0x20
       * prompt.
       */
      private int bitField0_;

      // optional string cmd = 1;
      private Object cmd_ = "";
      public boolean hasCmd() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes the same way as the message's getCmd: invalid UTF-8 bytes are decoded with
       * replacements but kept as bytes.
       */
      public String getCmd() {
        Object ref = cmd_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            cmd_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes the String form on first call and caches the result.
       */
      public ByteString
          getCmdBytes() {
        Object ref = cmd_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          cmd_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String as it is; null is rejected.
       */
      public Builder setCmd(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        cmd_ = value;
        
        return this;
      }
      /**
       * Resets to the default instance's cmd, the empty String, and clears the bit.
       */
      public Builder clearCmd() {
        bitField0_ = (bitField0_ & ~0x00000001);
        cmd_ = getDefaultInstance().getCmd();
        
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8. getCmd later decodes them leniently, and writeTo
       * sends them unchanged.
       */
      public Builder setCmdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        cmd_ = value;
        
        return this;
      }

      // repeated .syncWrap syncData = 2;
      private List<LZModelsPtlbuf.syncWrap> syncData_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: copies syncData_ into an owned ArrayList unless bit 0x2 already says
       * the builder owns it.
       */
      private void ensureSyncDataIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          syncData_ = new ArrayList<LZModelsPtlbuf.syncWrap>(syncData_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Returns a read-only view of the current list object; a later copy-on-write does not show
       * through it.
       */
      public List<LZModelsPtlbuf.syncWrap> getSyncDataList() {
        return Collections.unmodifiableList(syncData_);
      }
      public int getSyncDataCount() {
        return syncData_.size();
      }
      public LZModelsPtlbuf.syncWrap getSyncData(int index) {
        return syncData_.get(index);
      }
      /**
       * Replaces the element at index. A null value throws NullPointerException, and an
       * out-of-range index throws IndexOutOfBoundsException.
       */
      public Builder setSyncData(
          int index, LZModelsPtlbuf.syncWrap value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncDataIsMutable();
        syncData_.set(index, value);

        return this;
      }
      /**
       * Stores a snapshot of builderForValue taken now.
       */
      public Builder setSyncData(
          int index, LZModelsPtlbuf.syncWrap.Builder builderForValue) {
        ensureSyncDataIsMutable();
        syncData_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Appends; null is rejected.
       */
      public Builder addSyncData(LZModelsPtlbuf.syncWrap value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncDataIsMutable();
        syncData_.add(value);

        return this;
      }
      /**
       * Inserts before index; an index equal to the count appends.
       */
      public Builder addSyncData(
          int index, LZModelsPtlbuf.syncWrap value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSyncDataIsMutable();
        syncData_.add(index, value);

        return this;
      }
      /**
       * Appends a snapshot of builderForValue.
       */
      public Builder addSyncData(
          LZModelsPtlbuf.syncWrap.Builder builderForValue) {
        ensureSyncDataIsMutable();
        syncData_.add(builderForValue.build());

        return this;
      }
      /**
       * Inserts a snapshot at index.
       */
      public Builder addSyncData(
          int index, LZModelsPtlbuf.syncWrap.Builder builderForValue) {
        ensureSyncDataIsMutable();
        syncData_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Appends every element of values in iteration order.
       */
      public Builder addAllSyncData(
          Iterable<? extends LZModelsPtlbuf.syncWrap> values) {
        ensureSyncDataIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, syncData_);

        return this;
      }
      /**
       * Swaps in the empty list and drops ownership, leaving any shared list untouched.
       */
      public Builder clearSyncData() {
        syncData_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * Removes the element and shifts later elements down.
       */
      public Builder removeSyncData(int index) {
        ensureSyncDataIsMutable();
        syncData_.remove(index);

        return this;
      }

      // optional int64 selector = 3;
      private long selector_ ;
      /**
       * Builder bit 0x4; the message uses 0x2 for selector.
       */
      public boolean hasSelector() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getSelector() {
        return selector_;
      }
      /**
       * Sets selector and builder bit 0x4.
       */
      public Builder setSelector(long value) {
        bitField0_ |= 0x00000004;
        selector_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets the value to 0.
       */
      public Builder clearSelector() {
        bitField0_ = (bitField0_ & ~0x00000004);
        selector_ = 0L;
        
        return this;
      }

      // optional bytes recentKey = 4;
      private ByteString recentKey_ = ByteString.EMPTY;
      /**
       * Builder bit 0x8 marks recentKey.
       */
      public boolean hasRecentKey() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public ByteString getRecentKey() {
        return recentKey_;
      }
      /**
       * Null is rejected; an empty ByteString counts as set.
       */
      public Builder setRecentKey(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        bitField0_ |= 0x00000008;
        recentKey_ = value;
        
        return this;
      }
      /**
       * Resets to ByteString.EMPTY and clears the bit.
       */
      public Builder clearRecentKey() {
        bitField0_ = (bitField0_ & ~0x00000008);
        recentKey_ = getDefaultInstance().getRecentKey();
        
        return this;
      }

      // optional int32 rcode = 5;
      private int rcode_ ;
      /**
       * Builder bit 0x10 marks rcode.
       */
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getRcode() {
        return rcode_;
      }
      /**
       * Sets rcode; 0 still counts as present and is written.
       */
      public Builder setRcode(int value) {
        bitField0_ |= 0x00000010;
        rcode_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets the value to 0.
       */
      public Builder clearRcode() {
        bitField0_ = (bitField0_ & ~0x00000010);
        rcode_ = 0;
        
        return this;
      }

      // optional .Prompt prompt = 6;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      /**
       * Builder bit 0x20 marks prompt.
       */
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      /**
       * Replaces prompt; null is rejected.
       */
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Stores a snapshot built now from builderForValue.
       */
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Merges value field by field into a prompt that is already set and not the default
       * instance; otherwise value replaces it. The bit is set in both cases.
       */
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000020) == 0x00000020) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Resets to the Prompt default instance and clears the bit.
       */
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
    }

    static {
      // Runs once at class initialization.
      defaultInstance = new ResponseNetSceneSync(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by SyncMyChats and its Builder for the single repeated msgs field.
   */
  public interface SyncMyChatsOrBuilder extends
      MessageLiteOrBuilder {

    // repeated msg msgs = 1;
    List<LZModelsPtlbuf.msg> getMsgsList();
    /**
     * Number of msg entries; 0 when none were sent.
     */
    int getMsgsCount();
    /**
     * index must lie inside the list.
     */
    LZModelsPtlbuf.msg getMsgs(int index);
  }
  /**
   * Protobuf type {@code SyncMyChats}
   */
  public static final class SyncMyChats extends
      GeneratedMessageLite
      implements SyncMyChatsOrBuilder {
    // Use SyncMyChats.newBuilder() to construct.
    private SyncMyChats(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Takes over the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private SyncMyChats(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final SyncMyChats defaultInstance;
    public static SyncMyChats getDefaultInstance() {
      return defaultInstance;
    }

    public SyncMyChats getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes, kept in stream order.
     */
    private final ByteString unknownFields;
    /**
     * Parses any number of msgs entries in stream order.
     */
    private SyncMyChats(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // 0x1 marks msgs_ as an ArrayList owned by this parse.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input reads as tag 0.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited. Each occurrence appends one msg, and the first
            // swaps the shared empty list for an owned ArrayList.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                msgs_ = new ArrayList<LZModelsPtlbuf.msg>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Reads the length prefix, then parses that many bytes as a nested msg.
              msgs_.add(input.readMessage(LZModelsPtlbuf.msg.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The msgs read so far travel with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped with the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Seals msgs_ on every exit path.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          msgs_ = Collections.unmodifiableList(msgs_);
        }
        try {
          // Flushes buffered unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned, even when parsing failed.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for SyncMyChats.
     */
    public static Parser<SyncMyChats> PARSER =
        new AbstractParser<SyncMyChats>() {
      public SyncMyChats parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncMyChats(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SyncMyChats> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // repeated msg msgs = 1;
    public static final int PROGRAMS_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list or a sealed unmodifiable one.
     */
    private List<LZModelsPtlbuf.msg> msgs_;
    /**
     * Returns the list itself; changes through it throw UnsupportedOperationException.
     */
    public List<LZModelsPtlbuf.msg> getMsgsList() {
      return msgs_;
    }
    public int getMsgsCount() {
      return msgs_.size();
    }
    public LZModelsPtlbuf.msg getMsgs(int index) {
      return msgs_.get(index);
    }
    /**
     * Returns the same list typed as the read-only interface.
     */
    public List<? extends LZModelsPtlbuf.msgOrBuilder>
        getMsgsOrBuilderList() {
      return msgs_;
    }
    public LZModelsPtlbuf.msgOrBuilder getMsgsOrBuilder(
        int index) {
      return msgs_.get(index);
    }

    /**
     * msgs starts as the shared empty list.
     */
    private void initFields() {
      msgs_ = Collections.emptyList();
    }
    /**
     * Memo: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A settled answer is returned straight away; only -1 falls through to the check.
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Nothing is required, so the check always settles on 1.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each msg as its own field 1 entry in list order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches first, including those of the nested messages.
      getSerializedSize();
      for (int i = 0; i < msgs_.size(); i++) {
        output.writeMessage(1, msgs_.get(i));
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: two msgs of 10 and 200 bytes cost 1+1+10 = 12 and 1+2+200 = 203, since a length of
     * 200 needs a two-byte varint; 215 in all before unknown bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < msgs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, msgs_.get(i));
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one SyncMyChats; malformed input throws InvalidProtocolBufferException.
     */
    public static SyncMyChats parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyChats parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Array form; the array must hold exactly one message.
     */
    public static SyncMyChats parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyChats parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyChats parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyChats parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static SyncMyChats parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SyncMyChats parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SyncMyChats parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyChats parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a pre-filled builder; the msgs list is adopted from prototype and copied on the
     * first edit.
     */
    public static Builder newBuilder(SyncMyChats prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder copy of this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code SyncMyChats}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SyncMyChats, Builder>
        implements SyncMyChatsOrBuilder {
      // Construct using SyncMyChats.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Empty: no nested builders are created in advance.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops msgs and its ownership bit.
       */
      public Builder clear() {
        super.clear();
        msgs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones; both builders share the sealed list until one of them edits it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public SyncMyChats getDefaultInstanceForType() {
        return SyncMyChats.getDefaultInstance();
      }

      /**
       * Never throws, because nothing is required.
       */
      public SyncMyChats build() {
        SyncMyChats result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Seals an owned msgs list and hands it to the message. The message has no presence bits, so
       * its bitField0_ stays 0.
       */
      public SyncMyChats buildPartial() {
        SyncMyChats result = new SyncMyChats(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // If the builder owns a mutable list, wraps it read-only and gives up ownership, so the
        // next edit copies it.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          msgs_ = Collections.unmodifiableList(msgs_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.msgs_ = msgs_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Appends other's msgs; identity with the default instance skips the merge.
       */
      public Builder mergeFrom(SyncMyChats other) {
        if (other == SyncMyChats.getDefaultInstance()) return this;
        if (!other.msgs_.isEmpty()) {
          // When its own list is empty, adopts other's sealed list without copying.
          if (msgs_.isEmpty()) {
            msgs_ = other.msgs_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise takes ownership and appends. Example: own [a] and other [b] give [a, b].
            ensureMsgsIsMutable();
            msgs_.addAll(other.msgs_);
          }
          
        }
        // Unknown bytes are concatenated, this builder's first.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SyncMyChats parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message from the exception.
          parsedMessage = (SyncMyChats) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 means msgs_ is this builder's own mutable ArrayList.
       */
      private int bitField0_;

      // repeated msg msgs = 1;
      private List<LZModelsPtlbuf.msg> msgs_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: copies msgs_ into a new ArrayList and claims it unless bit 0x1 is
       * already set.
       */
      private void ensureMsgsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          msgs_ = new ArrayList<LZModelsPtlbuf.msg>(msgs_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Returns a read-only view of the current list object; a later copy does not show through
       * it.
       */
      public List<LZModelsPtlbuf.msg> getMsgsList() {
        return Collections.unmodifiableList(msgs_);
      }
      public int getMsgsCount() {
        return msgs_.size();
      }
      public LZModelsPtlbuf.msg getMsgs(int index) {
        return msgs_.get(index);
      }
      /**
       * Replaces the element at index; null is rejected and an out-of-range index throws.
       */
      public Builder setMsgs(
          int index, LZModelsPtlbuf.msg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMsgsIsMutable();
        msgs_.set(index, value);
        
        return this;
      }
      /**
       * Appends; null is rejected.
       */
      public Builder addMsgs(LZModelsPtlbuf.msg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMsgsIsMutable();
        msgs_.add(value);
        
        return this;
      }
      /**
       * Inserts before index; an index equal to the count appends.
       */
      public Builder addMsgs(
          int index, LZModelsPtlbuf.msg value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMsgsIsMutable();
        msgs_.add(index, value);

        return this;
      }
      /**
       * Appends a snapshot built now.
       */
      public Builder addMsgs(
          LZModelsPtlbuf.msg.Builder builderForValue) {
        ensureMsgsIsMutable();
        msgs_.add(builderForValue.build());

        return this;
      }
      /**
       * Replaces the element at index with a snapshot built now.
       */
      public Builder setMsgs(
          int index, LZModelsPtlbuf.msg.Builder builderForValue) {
        ensureMsgsIsMutable();
        msgs_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Appends every element of values in order.
       */
      public Builder addAllMsgs(
          Iterable<? extends LZModelsPtlbuf.msg> values) {
        ensureMsgsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, msgs_);

        return this;
      }
      /**
       * Swaps in the empty list and drops ownership.
       */
      public Builder clearMsgs() {
        msgs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * Removes the element at index and shifts later ones down.
       */
      public Builder removeMsgs(int index) {
        ensureMsgsIsMutable();
        msgs_.remove(index);

        return this;
      }
      }

    static {
      // Runs at class initialization.
      defaultInstance = new SyncMyChats(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:SyncMyChats)
  }
  /**
   * Accessors shared by SyncMyLitchi and its Builder.
   */
  public interface SyncMyLitchiOrBuilder extends
      MessageLiteOrBuilder {


    // optional .litchiAccount litchiAccount = 1;
    boolean hasLitchiAccount();
    /**
     * Never null; returns litchiAccount's default instance when absent.
     */
    LZModelsPtlbuf.litchiAccount getLitchiAccount();

    // optional string action = 2;
    boolean hasAction();
    String getAction();
    /**
     * Returns the UTF-8 bytes of action.
     */
    ByteString getActionBytes();
  }
  /**
   * Message with litchiAccount (1, nested message) and action (2, string).
   */
  public static final class SyncMyLitchi extends
      GeneratedMessageLite
      implements SyncMyLitchiOrBuilder {
    // Use SyncMyLitchi.newBuilder() to construct.
    private SyncMyLitchi(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private SyncMyLitchi(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final SyncMyLitchi defaultInstance;
    public static SyncMyLitchi getDefaultInstance() {
      return defaultInstance;
    }

    public SyncMyLitchi getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes, kept in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; repeated litchiAccount occurrences merge, and the last action wins.
     */
    private SyncMyLitchi(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input ends the loop.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited; a second litchiAccount is merged into the
            // first.
            case 10: {
              LZModelsPtlbuf.litchiAccount.Builder subBuilder = null;
              // Bit 0x1 is set only after an earlier litchiAccount was read.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = litchiAccount_.toBuilder();
              }
              litchiAccount_ = input.readMessage(LZModelsPtlbuf.litchiAccount.PARSER, extensionRegistry);
              // Merges the new occurrence onto the old one.
              if (subBuilder != null) {
                subBuilder.mergeFrom(litchiAccount_);
                litchiAccount_ = subBuilder.buildPartial();
              }
              // Set after the read, so the check above only sees earlier occurrences.
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2. The raw bytes are stored and decoded only when getAction is first
            // called.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              action_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes buffered unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for SyncMyLitchi.
     */
    public static Parser<SyncMyLitchi> PARSER =
        new AbstractParser<SyncMyLitchi>() {
      public SyncMyLitchi parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncMyLitchi(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SyncMyLitchi> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 litchiAccount and 0x2 action. The builder uses the same layout, since
     * there is no repeated field.
     */
    private int bitField0_;
    // optional .litchiAccount litchiAccount = 1;
    public static final int LITCHIACCOUNT_FIELD_NUMBER = 1;
    /**
     * Holds the default instance when absent.
     */
    private LZModelsPtlbuf.litchiAccount litchiAccount_;
    public boolean hasLitchiAccount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public LZModelsPtlbuf.litchiAccount getLitchiAccount() {
      return litchiAccount_;
    }

    // optional string action = 2;
    public static final int ACTION_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the raw ByteString, converted on demand.
     */
    private Object action_;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes bytes as UTF-8 and caches the String only if the bytes were valid, so invalid bytes
     * are written back unchanged.
     */
    public String getAction() {
      Object ref = action_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          action_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String once and keeps the bytes for writing.
     */
    public ByteString
        getActionBytes() {
      Object ref = action_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        action_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults: litchiAccount's default instance and an empty action.
     */
    private void initFields() {
      litchiAccount_ = LZModelsPtlbuf.litchiAccount.getDefaultInstance();
      action_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so this returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 and 2 when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, litchiAccount_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Uses the byte form of action.
        output.writeBytes(2, getActionBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: action "go" costs 1+1+2 = 4, and a 30-byte litchiAccount costs 1+1+30 = 32.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, litchiAccount_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getActionBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one SyncMyLitchi; malformed input throws.
     */
    public static SyncMyLitchi parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyLitchi parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyLitchi parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyLitchi parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyLitchi parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyLitchi parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static SyncMyLitchi parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SyncMyLitchi parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SyncMyLitchi parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyLitchi parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(SyncMyLitchi prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a builder copy for editing.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.SyncMyLitchi, Builder>
        implements LZUserSyncPtlbuf.SyncMyLitchiOrBuilder {
      // Construct using LZUserSyncPtlbuf.SyncMyLitchi.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields and their bits.
       */
      public Builder clear() {
        super.clear();
        litchiAccount_ = LZModelsPtlbuf.litchiAccount.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        action_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Clones through a buildPartial snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.SyncMyLitchi getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.SyncMyLitchi.getDefaultInstance();
      }

      /**
       * Never throws; nothing is required.
       */
      public LZUserSyncPtlbuf.SyncMyLitchi build() {
        LZUserSyncPtlbuf.SyncMyLitchi result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits carry over one to one: 0x1 litchiAccount, 0x2 action.
       */
      public LZUserSyncPtlbuf.SyncMyLitchi buildPartial() {
        LZUserSyncPtlbuf.SyncMyLitchi result = new LZUserSyncPtlbuf.SyncMyLitchi(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.litchiAccount_ = litchiAccount_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.action_ = action_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * litchiAccount is merged, and action is overwritten by other's stored form.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.SyncMyLitchi other) {
        if (other == LZUserSyncPtlbuf.SyncMyLitchi.getDefaultInstance()) return this;
        if (other.hasLitchiAccount()) {
          mergeLitchiAccount(other.getLitchiAccount());
        }
        if (other.hasAction()) {
          // Copies the stored form without decoding it.
          bitField0_ |= 0x00000002;
          action_ = other.action_;
          
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.SyncMyLitchi parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.SyncMyLitchi) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 litchiAccount, 0x2 action.
       */
      private int bitField0_;

      // optional .litchiAccount litchiAccount = 1;
      private LZModelsPtlbuf.litchiAccount litchiAccount_ = LZModelsPtlbuf.litchiAccount.getDefaultInstance();
      public boolean hasLitchiAccount() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.litchiAccount getLitchiAccount() {
        return litchiAccount_;
      }
      /**
       * Replaces litchiAccount; null is rejected.
       */
      public Builder setLitchiAccount(LZModelsPtlbuf.litchiAccount value) {
        if (value == null) {
          throw new NullPointerException();
        }
        litchiAccount_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot built now.
       */
      public Builder setLitchiAccount(
          LZModelsPtlbuf.litchiAccount.Builder builderForValue) {
        litchiAccount_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set, non-default value field by field; otherwise replaces it. The
       * bit is set either way.
       */
      public Builder mergeLitchiAccount(LZModelsPtlbuf.litchiAccount value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            litchiAccount_ != LZModelsPtlbuf.litchiAccount.getDefaultInstance()) {
          litchiAccount_ =
            LZModelsPtlbuf.litchiAccount.newBuilder(litchiAccount_).mergeFrom(value).buildPartial();
        } else {
          litchiAccount_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets to the default instance and clears the bit.
       */
      public Builder clearLitchiAccount() {
        litchiAccount_ = LZModelsPtlbuf.litchiAccount.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string action = 2;
      private Object action_ = "";
      public boolean hasAction() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes bytes leniently and caches the String only for valid UTF-8.
       */
      public String getAction() {
        Object ref = action_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            action_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes a String and caches the bytes.
       */
      public ByteString
          getActionBytes() {
        Object ref = action_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          action_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String; null is rejected.
       */
      public Builder setAction(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        action_ = value;
        
        return this;
      }
      /**
       * Resets to the empty String and clears the bit.
       */
      public Builder clearAction() {
        bitField0_ = (bitField0_ & ~0x00000002);
        action_ = getDefaultInstance().getAction();
        
        return this;
      }
      /**
       * Stores bytes without a UTF-8 check.
       */
      public Builder setActionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        action_ = value;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new SyncMyLitchi(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by SyncMyLiveRoom and its Builder.
   */
  public interface SyncMyLiveRoomOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 state = 1;
    boolean hasState();
    /**
     * Returns 0 when absent; use hasState to tell.
     */
    int getState();
  }
  /**
   * Message with a single optional int32 state as field 1.
   */
  public static final class SyncMyLiveRoom extends
      GeneratedMessageLite
      implements SyncMyLiveRoomOrBuilder {
    // Use SyncMyLiveRoom.newBuilder() to construct.
    private SyncMyLiveRoom(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private SyncMyLiveRoom(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final SyncMyLiveRoom defaultInstance;
    public static SyncMyLiveRoom getDefaultInstance() {
      return defaultInstance;
    }

    public SyncMyLiveRoom getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in stream order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; the last state value wins.
     */
    private SyncMyLiveRoom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read as an int32.
            case 8: {
              bitField0_ |= 0x00000001;
              state_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for SyncMyLiveRoom.
     */
    public static Parser<SyncMyLiveRoom> PARSER =
        new AbstractParser<SyncMyLiveRoom>() {
      public SyncMyLiveRoom parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncMyLiveRoom(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SyncMyLiveRoom> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 marks state as present.
     */
    private int bitField0_;
    // optional int32 state = 1;
    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    /**
     * True only when state was parsed or set, including a value of 0.
     */
    public boolean hasState() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getState() {
      return state_;
    }

    /**
     * state defaults to 0.
     */
    private void initFields() {
      state_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so this returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes state when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, state_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: state 5 costs 2 bytes (tag and a one-byte varint), while state -1 costs 11 because
     * of sign extension to ten bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, state_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one SyncMyLiveRoom; malformed input throws.
     */
    public static SyncMyLiveRoom parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyLiveRoom parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyLiveRoom parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyLiveRoom parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyLiveRoom parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyLiveRoom parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static SyncMyLiveRoom parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SyncMyLiveRoom parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SyncMyLiveRoom parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyLiveRoom parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(SyncMyLiveRoom prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart for state.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.SyncMyLiveRoom, Builder>
        implements LZUserSyncPtlbuf.SyncMyLiveRoomOrBuilder {
      // Construct using LZUserSyncPtlbuf.SyncMyLiveRoom.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets state and its bit.
       */
      public Builder clear() {
        super.clear();
        state_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.SyncMyLiveRoom getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.SyncMyLiveRoom.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.SyncMyLiveRoom build() {
        LZUserSyncPtlbuf.SyncMyLiveRoom result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies state and its bit.
       */
      public LZUserSyncPtlbuf.SyncMyLiveRoom buildPartial() {
        LZUserSyncPtlbuf.SyncMyLiveRoom result = new LZUserSyncPtlbuf.SyncMyLiveRoom(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.state_ = state_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies state only when other has it.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.SyncMyLiveRoom other) {
        if (other == LZUserSyncPtlbuf.SyncMyLiveRoom.getDefaultInstance()) return this;
        if (other.hasState()) {
          setState(other.getState());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.SyncMyLiveRoom parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.SyncMyLiveRoom) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 marks state.
       */
      private int bitField0_;

      // optional int32 state = 1;
      private int state_ ;
      public boolean hasState() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getState() {
        return state_;
      }
      /**
       * Sets state; 0 still counts as present.
       */
      public Builder setState(int value) {
        bitField0_ |= 0x00000001;
        state_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets the value to 0.
       */
      public Builder clearState() {
        bitField0_ = (bitField0_ & ~0x00000001);
        state_ = 0;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new SyncMyLiveRoom(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by SyncMyProfile and its Builder.
   */
  public interface SyncMyProfileOrBuilder extends
      MessageLiteOrBuilder {


    // optional .profile profile = 1;
    boolean hasProfile();
    /**
     * Never null; returns profile's default instance when absent.
     */
    LZModelsPtlbuf.profile getProfile();
  }
  /**
   * Message wrapping one optional nested profile as field 1.
   */
  public static final class SyncMyProfile extends
      GeneratedMessageLite
      implements SyncMyProfileOrBuilder {
    // Use SyncMyProfile.newBuilder() to construct.
    private SyncMyProfile(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private SyncMyProfile(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final SyncMyProfile defaultInstance;
    public static SyncMyProfile getDefaultInstance() {
      return defaultInstance;
    }

    public SyncMyProfile getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; repeated profile occurrences merge.
     */
    private SyncMyProfile(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited; a second profile is merged into the first.
            case 10: {
              LZModelsPtlbuf.profile.Builder subBuilder = null;
              // Bit 0x1 is set only after an earlier profile was read.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = profile_.toBuilder();
              }
              profile_ = input.readMessage(LZModelsPtlbuf.profile.PARSER, extensionRegistry);
              // Merges the new profile onto the old one.
              if (subBuilder != null) {
                subBuilder.mergeFrom(profile_);
                profile_ = subBuilder.buildPartial();
              }
              // Set after the read.
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for SyncMyProfile.
     */
    public static Parser<SyncMyProfile> PARSER =
        new AbstractParser<SyncMyProfile>() {
      public SyncMyProfile parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncMyProfile(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SyncMyProfile> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 marks profile as present.
     */
    private int bitField0_;
    // optional .profile profile = 1;
    public static final int PROFILE_FIELD_NUMBER = 1;
    /**
     * Holds the default instance when absent.
     */
    private LZModelsPtlbuf.profile profile_;
    public boolean hasProfile() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Check hasProfile to tell a sent profile from the default instance.
     */
    public LZModelsPtlbuf.profile getProfile() {
      return profile_;
    }

    /**
     * profile starts as its default instance.
     */
    private void initFields() {
      profile_ = LZModelsPtlbuf.profile.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes profile when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches, including profile's, before the length prefix is written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, profile_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 40-byte profile costs 1+1+40 = 42.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, profile_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one SyncMyProfile; malformed input throws.
     */
    public static SyncMyProfile parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyProfile parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyProfile parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyProfile parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyProfile parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyProfile parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static SyncMyProfile parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SyncMyProfile parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SyncMyProfile parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyProfile parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(SyncMyProfile prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart for profile.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.SyncMyProfile, Builder>
        implements LZUserSyncPtlbuf.SyncMyProfileOrBuilder {
      // Construct using LZUserSyncPtlbuf.SyncMyProfile.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets profile and its bit.
       */
      public Builder clear() {
        super.clear();
        profile_ = LZModelsPtlbuf.profile.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.SyncMyProfile getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.SyncMyProfile.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.SyncMyProfile build() {
        LZUserSyncPtlbuf.SyncMyProfile result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies profile and its bit.
       */
      public LZUserSyncPtlbuf.SyncMyProfile buildPartial() {
        LZUserSyncPtlbuf.SyncMyProfile result = new LZUserSyncPtlbuf.SyncMyProfile(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.profile_ = profile_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges profile when other has one.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.SyncMyProfile other) {
        if (other == LZUserSyncPtlbuf.SyncMyProfile.getDefaultInstance()) return this;
        if (other.hasProfile()) {
          mergeProfile(other.getProfile());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.SyncMyProfile parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.SyncMyProfile) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 marks profile.
       */
      private int bitField0_;

      // optional .profile profile = 1;
      private LZModelsPtlbuf.profile profile_ = LZModelsPtlbuf.profile.getDefaultInstance();
      public boolean hasProfile() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.profile getProfile() {
        return profile_;
      }
      /**
       * Replaces profile; null is rejected.
       */
      public Builder setProfile(LZModelsPtlbuf.profile value) {
        if (value == null) {
          throw new NullPointerException();
        }
        profile_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot built now.
       */
      public Builder setProfile(
          LZModelsPtlbuf.profile.Builder builderForValue) {
        profile_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set, non-default profile field by field; otherwise replaces it. The
       * bit is set either way.
       */
      public Builder mergeProfile(LZModelsPtlbuf.profile value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            profile_ != LZModelsPtlbuf.profile.getDefaultInstance()) {
          profile_ =
            LZModelsPtlbuf.profile.newBuilder(profile_).mergeFrom(value).buildPartial();
        } else {
          profile_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets to the default instance and clears the bit.
       */
      public Builder clearProfile() {
        profile_ = LZModelsPtlbuf.profile.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new SyncMyProfile(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by SyncMyPrograms and its Builder for the repeated programs field.
   */
  public interface SyncMyProgramsOrBuilder extends
      MessageLiteOrBuilder {

    // repeated program programs = 1;
    List<LZModelsPtlbuf.program> getProgramsList();
    /**
     * Number of program entries.
     */
    int getProgramsCount();
    /**
     * index must lie inside the list.
     */
    LZModelsPtlbuf.program getPrograms(int index);
  }
  /**
   * Protobuf type {@code SyncMyPrograms}
   */
  public static final class SyncMyPrograms extends
      GeneratedMessageLite
      implements SyncMyProgramsOrBuilder {
    // Use SyncMyPrograms.newBuilder() to construct.
    private SyncMyPrograms(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private SyncMyPrograms(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final SyncMyPrograms defaultInstance;
    public static SyncMyPrograms getDefaultInstance() {
      return defaultInstance;
    }

    public SyncMyPrograms getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses any number of program entries in stream order.
     */
    private SyncMyPrograms(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // 0x1 marks programs_ as an ArrayList owned by this parse.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1. Each occurrence appends one program, and the first swaps the
            // shared empty list for an owned ArrayList.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                programs_ = new ArrayList<LZModelsPtlbuf.program>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Reads the length prefix, then parses a nested program.
              programs_.add(input.readMessage(LZModelsPtlbuf.program.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The programs read so far travel with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Seals programs_ on every exit path.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          programs_ = Collections.unmodifiableList(programs_);
        }
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for SyncMyPrograms.
     */
    public static Parser<SyncMyPrograms> PARSER =
        new AbstractParser<SyncMyPrograms>() {
      public SyncMyPrograms parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncMyPrograms(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SyncMyPrograms> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // repeated program programs = 1;
    public static final int PROGRAMS_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list or a sealed unmodifiable one.
     */
    private List<LZModelsPtlbuf.program> programs_;
    /**
     * Returns the list itself, read-only.
     */
    public List<LZModelsPtlbuf.program> getProgramsList() {
      return programs_;
    }
    public int getProgramsCount() {
      return programs_.size();
    }
    public LZModelsPtlbuf.program getPrograms(int index) {
      return programs_.get(index);
    }
    /**
     * Returns the same list typed as the read-only interface.
     */
    public List<? extends LZModelsPtlbuf.programOrBuilder>
        getProgramsOrBuilderList() {
      return programs_;
    }
    public LZModelsPtlbuf.programOrBuilder getProgramsOrBuilder(
        int index) {
      return programs_.get(index);
    }

    /**
     * programs starts empty.
     */
    private void initFields() {
      programs_ = Collections.emptyList();
    }
    /**
     * Memo: -1 means unchecked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A settled answer returns immediately.
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Nothing is required, so the memo settles on 1.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each program as a field 1 entry in list order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches first.
      getSerializedSize();
      for (int i = 0; i < programs_.size(); i++) {
        output.writeMessage(1, programs_.get(i));
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: three programs of 5 bytes each cost 3 × (1+1+5) = 21.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < programs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, programs_.get(i));
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one SyncMyPrograms; malformed input throws.
     */
    public static SyncMyPrograms parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyPrograms parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyPrograms parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMyPrograms parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMyPrograms parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyPrograms parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static SyncMyPrograms parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SyncMyPrograms parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SyncMyPrograms parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMyPrograms parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a pre-filled builder; the list is adopted and copied on first edit.
     */
    public static Builder newBuilder(SyncMyPrograms prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code SyncMyPrograms}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SyncMyPrograms, Builder>
        implements SyncMyProgramsOrBuilder {
      // Construct using SyncMyPrograms.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops programs and its ownership bit.
       */
      public Builder clear() {
        super.clear();
        programs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones; the sealed list is shared until one side edits it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public SyncMyPrograms getDefaultInstanceForType() {
        return SyncMyPrograms.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public SyncMyPrograms build() {
        SyncMyPrograms result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Seals an owned programs list and hands it over; the message keeps no presence bits.
       */
      public SyncMyPrograms buildPartial() {
        SyncMyPrograms result = new SyncMyPrograms(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Wraps an owned list read-only and gives up ownership, so the next edit copies it.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          programs_ = Collections.unmodifiableList(programs_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.programs_ = programs_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Appends other's programs; identity with the default instance skips the merge.
       */
      public Builder mergeFrom(SyncMyPrograms other) {
        if (other == SyncMyPrograms.getDefaultInstance()) return this;
        if (!other.programs_.isEmpty()) {
          // Adopts other's sealed list without copying when its own is empty.
          if (programs_.isEmpty()) {
            programs_ = other.programs_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise takes ownership and appends other's elements after its own.
            ensureProgramsIsMutable();
            programs_.addAll(other.programs_);
          }
          
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SyncMyPrograms parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (SyncMyPrograms) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 means programs_ is this builder's own ArrayList.
       */
      private int bitField0_;

      // repeated program programs = 1;
      private List<LZModelsPtlbuf.program> programs_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: copies the list and claims it unless bit 0x1 is already set.
       */
      private void ensureProgramsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          programs_ = new ArrayList<LZModelsPtlbuf.program>(programs_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Read-only view of the current list object.
       */
      public List<LZModelsPtlbuf.program> getProgramsList() {
        return Collections.unmodifiableList(programs_);
      }
      public int getProgramsCount() {
        return programs_.size();
      }
      public LZModelsPtlbuf.program getPrograms(int index) {
        return programs_.get(index);
      }
      /**
       * Replaces the element at index; null is rejected.
       */
      public Builder setPrograms(
          int index, LZModelsPtlbuf.program value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureProgramsIsMutable();
        programs_.set(index, value);
        
        return this;
      }
      /**
       * Appends; null is rejected.
       */
      public Builder addPrograms(LZModelsPtlbuf.program value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureProgramsIsMutable();
        programs_.add(value);
        
        return this;
      }
      /**
       * Inserts before index.
       */
      public Builder addPrograms(
          int index, LZModelsPtlbuf.program value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureProgramsIsMutable();
        programs_.add(index, value);

        return this;
      }
      /**
       * Appends a snapshot built now.
       */
      public Builder addPrograms(
          LZModelsPtlbuf.program.Builder builderForValue) {
        ensureProgramsIsMutable();
        programs_.add(builderForValue.build());

        return this;
      }
      /**
       * Replaces the element at index with a snapshot built now.
       */
      public Builder setPrograms(
          int index, LZModelsPtlbuf.program.Builder builderForValue) {
        ensureProgramsIsMutable();
        programs_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Appends every element of values.
       */
      public Builder addAllPrograms(
          Iterable<? extends LZModelsPtlbuf.program> values) {
        ensureProgramsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, programs_);

        return this;
      }
      /**
       * Swaps in the empty list and drops ownership.
       */
      public Builder clearPrograms() {
        programs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      /**
       * Removes the element at index.
       */
      public Builder removePrograms(int index) {
        ensureProgramsIsMutable();
        programs_.remove(index);

        return this;
      }
      }

    static {
      // Runs at class initialization.
      defaultInstance = new SyncMyPrograms(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:SyncMyPrograms)
  }
  /**
   * Accessors shared by SyncMySign and its Builder for four optional numbers.
   */
  public interface SyncMySignOrBuilder extends
      MessageLiteOrBuilder {


    // optional int32 continueDays = 1;
    boolean hasContinueDays();
    /**
     * Returns 0 when absent.
     */
    int getContinueDays();

    // optional int64 lastTime = 2;
    boolean hasLastTime();
    /**
     * Returns 0L when absent.
     */
    long getLastTime();

    // optional int32 todayState = 3;
    boolean hasTodayState();
    /**
     * Returns 0 when absent.
     */
    int getTodayState();

    // optional int32 totalDays = 4;
    boolean hasTotalDays();
    /**
     * Returns 0 when absent.
     */
    int getTotalDays();
  }
  /**
   * Message with continueDays (1, int32), lastTime (2, int64), todayState (3, int32) and totalDays
   * (4, int32).
   */
  public static final class SyncMySign extends
      GeneratedMessageLite
      implements SyncMySignOrBuilder {
    // Use SyncMySign.newBuilder() to construct.
    private SyncMySign(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private SyncMySign(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final SyncMySign defaultInstance;
    public static SyncMySign getDefaultInstance() {
      return defaultInstance;
    }

    public SyncMySign getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the four numbers in any order; the last value of each wins.
     */
    private SyncMySign(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read as an int32.
            case 8: {
              bitField0_ |= 0x00000001;
              continueDays_ = input.readInt32();
              break;
            }
            // Tag 16 is field 2 (16 >> 3) as a varint, read as an int64.
            case 16: {
              bitField0_ |= 0x00000002;
              lastTime_ = input.readInt64();
              break;
            }
            // Tag 24 is field 3 as a varint.
            case 24: {
              bitField0_ |= 0x00000004;
              todayState_ = input.readInt32();
              break;
            }
            // Tag 32 is field 4 as a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              totalDays_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for SyncMySign.
     */
    public static Parser<SyncMySign> PARSER =
        new AbstractParser<SyncMySign>() {
      public SyncMySign parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SyncMySign(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SyncMySign> getParserForType() {
      return PARSER;
    }

    /**
     * Bits 0x1 to 0x8 mark fields 1 to 4 in order, in both message and builder.
     */
    private int bitField0_;
    // optional int32 continueDays = 1;
    public static final int CONTINUEDAYS_FIELD_NUMBER = 1;
    private int continueDays_;
    /**
     * True when continueDays was sent or set, including 0.
     */
    public boolean hasContinueDays() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getContinueDays() {
      return continueDays_;
    }

    // optional int64 lastTime = 2;
    public static final int LASTTIME_FIELD_NUMBER = 2;
    private long lastTime_;
    /**
     * True when lastTime was sent or set.
     */
    public boolean hasLastTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getLastTime() {
      return lastTime_;
    }

    // optional int32 todayState = 3;
    public static final int TODAYSTATE_FIELD_NUMBER = 3;
    private int todayState_;
    /**
     * True when todayState was sent or set.
     */
    public boolean hasTodayState() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTodayState() {
      return todayState_;
    }

    // optional int32 totalDays = 4;
    public static final int TOTALDAYS_FIELD_NUMBER = 4;
    private int totalDays_;
    /**
     * True when totalDays was sent or set.
     */
    public boolean hasTotalDays() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTotalDays() {
      return totalDays_;
    }

    /**
     * All four fields default to 0.
     */
    private void initFields() {
      continueDays_ = 0;
      lastTime_ = 0L;
      todayState_ = 0;
      totalDays_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in order 1 to 4, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, continueDays_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, lastTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, todayState_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, totalDays_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: continueDays 3 and totalDays 120 cost 2 bytes each, since both fit in one-byte
     * varints; lastTime 1000 costs 1+2 = 3.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, continueDays_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, lastTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, todayState_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, totalDays_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one SyncMySign; malformed input throws.
     */
    public static SyncMySign parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMySign parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMySign parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SyncMySign parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SyncMySign parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMySign parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static SyncMySign parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SyncMySign parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SyncMySign parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SyncMySign parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(SyncMySign prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart using the same four bits as the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.SyncMySign, Builder>
        implements LZUserSyncPtlbuf.SyncMySignOrBuilder {
      // Construct using LZUserSyncPtlbuf.SyncMySign.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields and their bits.
       */
      public Builder clear() {
        super.clear();
        continueDays_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        lastTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        todayState_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        totalDays_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.SyncMySign getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.SyncMySign.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.SyncMySign build() {
        LZUserSyncPtlbuf.SyncMySign result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits carry over one to one, 0x1 to 0x8.
       */
      public LZUserSyncPtlbuf.SyncMySign buildPartial() {
        LZUserSyncPtlbuf.SyncMySign result = new LZUserSyncPtlbuf.SyncMySign(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.continueDays_ = continueDays_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lastTime_ = lastTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.todayState_ = todayState_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.totalDays_ = totalDays_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies each field that other has; the others stay as they were.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.SyncMySign other) {
        if (other == LZUserSyncPtlbuf.SyncMySign.getDefaultInstance()) return this;
        if (other.hasContinueDays()) {
          setContinueDays(other.getContinueDays());
        }
        if (other.hasLastTime()) {
          setLastTime(other.getLastTime());
        }
        if (other.hasTodayState()) {
          setTodayState(other.getTodayState());
        }
        if (other.hasTotalDays()) {
          setTotalDays(other.getTotalDays());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.SyncMySign parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.SyncMySign) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits 0x1 to 0x8 for fields 1 to 4.
       */
      private int bitField0_;

      // optional int32 continueDays = 1;
      private int continueDays_ ;
      public boolean hasContinueDays() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getContinueDays() {
        return continueDays_;
      }
      /**
       * Sets continueDays and bit 0x1.
       */
      public Builder setContinueDays(int value) {
        bitField0_ |= 0x00000001;
        continueDays_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and resets the value to 0.
       */
      public Builder clearContinueDays() {
        bitField0_ = (bitField0_ & ~0x00000001);
        continueDays_ = 0;
        
        return this;
      }

      // optional int64 lastTime = 2;
      private long lastTime_ ;
      public boolean hasLastTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getLastTime() {
        return lastTime_;
      }
      /**
       * Sets lastTime and bit 0x2.
       */
      public Builder setLastTime(long value) {
        bitField0_ |= 0x00000002;
        lastTime_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets the value to 0.
       */
      public Builder clearLastTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lastTime_ = 0L;
        
        return this;
      }

      // optional int32 todayState = 3;
      private int todayState_ ;
      public boolean hasTodayState() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTodayState() {
        return todayState_;
      }
      /**
       * Sets todayState and bit 0x4.
       */
      public Builder setTodayState(int value) {
        bitField0_ |= 0x00000004;
        todayState_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x4 and resets the value to 0.
       */
      public Builder clearTodayState() {
        bitField0_ = (bitField0_ & ~0x00000004);
        todayState_ = 0;
        
        return this;
      }

      // optional int32 totalDays = 4;
      private int totalDays_ ;
      public boolean hasTotalDays() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getTotalDays() {
        return totalDays_;
      }
      /**
       * Sets totalDays and bit 0x8.
       */
      public Builder setTotalDays(int value) {
        bitField0_ |= 0x00000008;
        totalDays_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x8 and resets the value to 0.
       */
      public Builder clearTotalDays() {
        bitField0_ = (bitField0_ & ~0x00000008);
        totalDays_ = 0;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new SyncMySign(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushLive and its Builder.
   */
  public interface pushLiveOrBuilder extends
      MessageLiteOrBuilder {


    // optional int64 liveId = 1;
    boolean hasLiveId();
    /**
     * Returns 0L when absent.
     */
    long getLiveId();

    // optional int32 callCount = 2;
    boolean hasCallCount();
    /**
     * Stored int field 2, not a list size.
     */
    int getCallCount();

    // optional string notice = 3;
    boolean hasNotice();
    /**
     * Decoded text of notice, or "" when absent.
     */
    String getNotice();
    /**
     * Returns the UTF-8 bytes of notice.
     */
    ByteString getNoticeBytes();

    // optional int32 callInCount = 4;
    boolean hasCallInCount();
    /**
     * Returns 0 when absent.
     */
    int getCallInCount();
  }
  /**
   * Push message with liveId (1, int64), callCount (2, int32), notice (3, string) and callInCount
   * (4, int32).
   */
  public static final class pushLive extends
      GeneratedMessageLite
      implements pushLiveOrBuilder {
    // Use pushLive.newBuilder() to construct.
    private pushLive(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushLive(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushLive defaultInstance;
    public static pushLive getDefaultInstance() {
      return defaultInstance;
    }

    public pushLive getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; the last value of each field wins.
     */
    private pushLive(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read as an int64.
            case 8: {
              bitField0_ |= 0x00000001;
              liveId_ = input.readInt64();
              break;
            }
            // Tag 16 is field 2 as a varint, read as an int32.
            case 16: {
              bitField0_ |= 0x00000002;
              callCount_ = input.readInt32();
              break;
            }
            // Tag 26 is field 3, length-delimited; the bytes are decoded only when getNotice is
            // first called.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              notice_ = bs;
              break;
            }
            // Tag 32 is field 4 as a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              callInCount_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushLive.
     */
    public static Parser<pushLive> PARSER =
        new AbstractParser<pushLive>() {
      public pushLive parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushLive(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushLive> getParserForType() {
      return PARSER;
    }

    /**
     * Bits 0x1 to 0x8 mark fields 1 to 4, with the same layout in the builder.
     */
    private int bitField0_;
    // optional int64 liveId = 1;
    public static final int LIVEID_FIELD_NUMBER = 1;
    private long liveId_;
    /**
     * True when liveId was sent or set.
     */
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getLiveId() {
      return liveId_;
    }

    // optional int32 callCount = 2;
    public static final int CALLCOUNT_FIELD_NUMBER = 2;
    private int callCount_;
    /**
     * True when callCount was sent or set.
     */
    public boolean hasCallCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCallCount() {
      return callCount_;
    }

    // optional string notice = 3;
    public static final int NOTICE_FIELD_NUMBER = 3;
    /**
     * Holds a String or a ByteString, converted on demand.
     */
    private Object notice_;
    public boolean hasNotice() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes leniently and caches the String only for valid UTF-8, so invalid bytes are written
     * back unchanged.
     */
    public String getNotice() {
      Object ref = notice_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          notice_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the bytes.
     */
    public ByteString
        getNoticeBytes() {
      Object ref = notice_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        notice_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 callInCount = 4;
    public static final int CALLINCOUNT_FIELD_NUMBER = 4;
    private int callInCount_;
    /**
     * True when callInCount was sent or set.
     */
    public boolean hasCallInCount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getCallInCount() {
      return callInCount_;
    }

    /**
     * Defaults: zeros and an empty notice.
     */
    private void initFields() {
      liveId_ = 0L;
      callCount_ = 0;
      notice_ = "";
      callInCount_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in order 1 to 4, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, liveId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, callCount_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Uses the byte form of notice.
        output.writeBytes(3, getNoticeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, callInCount_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: liveId 1 costs 2, and a notice of 10 ASCII characters costs 1+1+10 = 12.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, liveId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, callCount_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getNoticeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, callInCount_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushLive; malformed input throws.
     */
    public static pushLive parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLive parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLive parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLive parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLive parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLive parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushLive parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushLive parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushLive parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLive parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushLive prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same four bits.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushLive, Builder>
        implements LZUserSyncPtlbuf.pushLiveOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushLive.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all fields and bits; notice returns to "".
       */
      public Builder clear() {
        super.clear();
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        callCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        notice_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        callInCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushLive getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushLive.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushLive build() {
        LZUserSyncPtlbuf.pushLive result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits carry over one to one.
       */
      public LZUserSyncPtlbuf.pushLive buildPartial() {
        LZUserSyncPtlbuf.pushLive result = new LZUserSyncPtlbuf.pushLive(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveId_ = liveId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.callCount_ = callCount_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.notice_ = notice_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.callInCount_ = callInCount_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies each field other has; notice keeps other's stored form.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushLive other) {
        if (other == LZUserSyncPtlbuf.pushLive.getDefaultInstance()) return this;
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        if (other.hasCallCount()) {
          setCallCount(other.getCallCount());
        }
        if (other.hasNotice()) {
          // Sets bit 0x4 and copies notice without decoding it.
          bitField0_ |= 0x00000004;
          notice_ = other.notice_;
          
        }
        if (other.hasCallInCount()) {
          setCallInCount(other.getCallInCount());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushLive parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushLive) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits 0x1 to 0x8 for fields 1 to 4.
       */
      private int bitField0_;

      // optional int64 liveId = 1;
      private long liveId_ ;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getLiveId() {
        return liveId_;
      }
      /**
       * Sets liveId and bit 0x1.
       */
      public Builder setLiveId(long value) {
        bitField0_ |= 0x00000001;
        liveId_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and resets the value to 0.
       */
      public Builder clearLiveId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        liveId_ = 0L;
        
        return this;
      }

      // optional int32 callCount = 2;
      private int callCount_ ;
      public boolean hasCallCount() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getCallCount() {
        return callCount_;
      }
      /**
       * Sets callCount and bit 0x2.
       */
      public Builder setCallCount(int value) {
        bitField0_ |= 0x00000002;
        callCount_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets the value to 0.
       */
      public Builder clearCallCount() {
        bitField0_ = (bitField0_ & ~0x00000002);
        callCount_ = 0;
        
        return this;
      }

      // optional string notice = 3;
      private Object notice_ = "";
      public boolean hasNotice() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes leniently and caches only valid UTF-8.
       */
      public String getNotice() {
        Object ref = notice_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            notice_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes a String and caches the bytes.
       */
      public ByteString
          getNoticeBytes() {
        Object ref = notice_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          notice_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String; null is rejected.
       */
      public Builder setNotice(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        notice_ = value;
        
        return this;
      }
      /**
       * Resets to "" and clears bit 0x4.
       */
      public Builder clearNotice() {
        bitField0_ = (bitField0_ & ~0x00000004);
        notice_ = getDefaultInstance().getNotice();
        
        return this;
      }
      /**
       * Stores bytes without a UTF-8 check.
       */
      public Builder setNoticeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        notice_ = value;
        
        return this;
      }

      // optional int32 callInCount = 4;
      private int callInCount_ ;
      public boolean hasCallInCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getCallInCount() {
        return callInCount_;
      }
      /**
       * Sets callInCount and bit 0x8.
       */
      public Builder setCallInCount(int value) {
        bitField0_ |= 0x00000008;
        callInCount_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x8 and resets the value to 0.
       */
      public Builder clearCallInCount() {
        bitField0_ = (bitField0_ & ~0x00000008);
        callInCount_ = 0;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushLive(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushLiveDataUpdate and its Builder.
   */
  public interface pushLiveDataUpdateOrBuilder extends
      MessageLiteOrBuilder {


    // optional int64 liveId = 1;
    boolean hasLiveId();
    /**
     * Returns 0L when absent.
     */
    long getLiveId();
  }
  /**
   * Push message with a single optional int64 liveId as field 1.
   */
  public static final class pushLiveDataUpdate extends
      GeneratedMessageLite
      implements pushLiveDataUpdateOrBuilder {
    // Use pushLiveDataUpdate.newBuilder() to construct.
    private pushLiveDataUpdate(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushLiveDataUpdate(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushLiveDataUpdate defaultInstance;
    public static pushLiveDataUpdate getDefaultInstance() {
      return defaultInstance;
    }

    public pushLiveDataUpdate getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; the last liveId wins.
     */
    private pushLiveDataUpdate(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read as an int64.
            case 8: {
              bitField0_ |= 0x00000001;
              liveId_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushLiveDataUpdate.
     */
    public static Parser<pushLiveDataUpdate> PARSER =
        new AbstractParser<pushLiveDataUpdate>() {
      public pushLiveDataUpdate parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushLiveDataUpdate(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushLiveDataUpdate> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 marks liveId as present.
     */
    private int bitField0_;
    // optional int64 liveId = 1;
    public static final int LIVEID_FIELD_NUMBER = 1;
    private long liveId_;
    /**
     * True when liveId was sent or set, including 0.
     */
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getLiveId() {
      return liveId_;
    }

    /**
     * liveId defaults to 0.
     */
    private void initFields() {
      liveId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes liveId when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, liveId_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: liveId 200 costs 1+2 = 3; a liveId needing all 63 bits costs 1+9 = 10.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, liveId_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushLiveDataUpdate; malformed input throws.
     */
    public static pushLiveDataUpdate parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLiveDataUpdate parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLiveDataUpdate parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLiveDataUpdate parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLiveDataUpdate parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLiveDataUpdate parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushLiveDataUpdate parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushLiveDataUpdate parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushLiveDataUpdate parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLiveDataUpdate parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushLiveDataUpdate prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart for liveId.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushLiveDataUpdate, Builder>
        implements LZUserSyncPtlbuf.pushLiveDataUpdateOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushLiveDataUpdate.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets liveId and its bit.
       */
      public Builder clear() {
        super.clear();
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushLiveDataUpdate getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushLiveDataUpdate.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushLiveDataUpdate build() {
        LZUserSyncPtlbuf.pushLiveDataUpdate result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies liveId and its bit.
       */
      public LZUserSyncPtlbuf.pushLiveDataUpdate buildPartial() {
        LZUserSyncPtlbuf.pushLiveDataUpdate result = new LZUserSyncPtlbuf.pushLiveDataUpdate(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveId_ = liveId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies liveId when other has it.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushLiveDataUpdate other) {
        if (other == LZUserSyncPtlbuf.pushLiveDataUpdate.getDefaultInstance()) return this;
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushLiveDataUpdate parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushLiveDataUpdate) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 marks liveId.
       */
      private int bitField0_;

      // optional int64 liveId = 1;
      private long liveId_ ;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getLiveId() {
        return liveId_;
      }
      /**
       * Sets liveId; 0 still counts as present.
       */
      public Builder setLiveId(long value) {
        bitField0_ |= 0x00000001;
        liveId_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets the value to 0.
       */
      public Builder clearLiveId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        liveId_ = 0L;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushLiveDataUpdate(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushLiveGeneralData and its Builder.
   */
  public interface pushLiveGeneralDataOrBuilder extends
      MessageLiteOrBuilder {


    // optional .liveGeneralData liveGeneralData = 1;
    boolean hasLiveGeneralData();
    /**
     * Never null; returns liveGeneralData's default instance when absent.
     */
    LZModelsPtlbuf.liveGeneralData getLiveGeneralData();

    // optional int32 type = 2;
    boolean hasType();
    /**
     * Returns 0 when absent.
     */
    int getType();
  }
  /**
   * Push message with a nested liveGeneralData (1) and an int32 type (2).
   */
  public static final class pushLiveGeneralData extends
      GeneratedMessageLite
      implements pushLiveGeneralDataOrBuilder {
    // Use pushLiveGeneralData.newBuilder() to construct.
    private pushLiveGeneralData(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushLiveGeneralData(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushLiveGeneralData defaultInstance;
    public static pushLiveGeneralData getDefaultInstance() {
      return defaultInstance;
    }

    public pushLiveGeneralData getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; repeated liveGeneralData occurrences merge, and the last type wins.
     */
    private pushLiveGeneralData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited; a second occurrence is merged into the first.
            case 10: {
              LZModelsPtlbuf.liveGeneralData.Builder subBuilder = null;
              // Bit 0x1 is set only after an earlier occurrence.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = liveGeneralData_.toBuilder();
              }
              liveGeneralData_ = input.readMessage(LZModelsPtlbuf.liveGeneralData.PARSER, extensionRegistry);
              // Merges the new value onto the old one.
              if (subBuilder != null) {
                subBuilder.mergeFrom(liveGeneralData_);
                liveGeneralData_ = subBuilder.buildPartial();
              }
              // Set after the read.
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 16 is field 2 as a varint, read as an int32.
            case 16: {
              bitField0_ |= 0x00000002;
              type_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushLiveGeneralData.
     */
    public static Parser<pushLiveGeneralData> PARSER =
        new AbstractParser<pushLiveGeneralData>() {
      public pushLiveGeneralData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushLiveGeneralData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushLiveGeneralData> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 liveGeneralData, 0x2 type, with the same layout in the builder.
     */
    private int bitField0_;
    // optional .liveGeneralData liveGeneralData = 1;
    public static final int LIVEGENERALDATA_FIELD_NUMBER = 1;
    /**
     * Holds the default instance when absent.
     */
    private LZModelsPtlbuf.liveGeneralData liveGeneralData_;
    public boolean hasLiveGeneralData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Check hasLiveGeneralData to tell a sent value from the default instance.
     */
    public LZModelsPtlbuf.liveGeneralData getLiveGeneralData() {
      return liveGeneralData_;
    }

    // optional int32 type = 2;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * True when type was sent or set, including 0.
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getType() {
      return type_;
    }

    /**
     * Defaults: the nested default instance and type 0.
     */
    private void initFields() {
      liveGeneralData_ = LZModelsPtlbuf.liveGeneralData.getDefaultInstance();
      type_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 and 2 when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches, including the nested one, first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, liveGeneralData_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, type_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 12-byte liveGeneralData costs 1+1+12 = 14, and type 3 costs 2.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, liveGeneralData_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, type_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushLiveGeneralData; malformed input throws.
     */
    public static pushLiveGeneralData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLiveGeneralData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLiveGeneralData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLiveGeneralData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLiveGeneralData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLiveGeneralData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushLiveGeneralData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushLiveGeneralData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushLiveGeneralData parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLiveGeneralData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushLiveGeneralData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same two bits.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushLiveGeneralData, Builder>
        implements LZUserSyncPtlbuf.pushLiveGeneralDataOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushLiveGeneralData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields and their bits.
       */
      public Builder clear() {
        super.clear();
        liveGeneralData_ = LZModelsPtlbuf.liveGeneralData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushLiveGeneralData getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushLiveGeneralData.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushLiveGeneralData build() {
        LZUserSyncPtlbuf.pushLiveGeneralData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits carry over one to one.
       */
      public LZUserSyncPtlbuf.pushLiveGeneralData buildPartial() {
        LZUserSyncPtlbuf.pushLiveGeneralData result = new LZUserSyncPtlbuf.pushLiveGeneralData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveGeneralData_ = liveGeneralData_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges liveGeneralData and copies type when present in other.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushLiveGeneralData other) {
        if (other == LZUserSyncPtlbuf.pushLiveGeneralData.getDefaultInstance()) return this;
        if (other.hasLiveGeneralData()) {
          mergeLiveGeneralData(other.getLiveGeneralData());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushLiveGeneralData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushLiveGeneralData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 liveGeneralData, 0x2 type.
       */
      private int bitField0_;

      // optional .liveGeneralData liveGeneralData = 1;
      private LZModelsPtlbuf.liveGeneralData liveGeneralData_ = LZModelsPtlbuf.liveGeneralData.getDefaultInstance();
      public boolean hasLiveGeneralData() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.liveGeneralData getLiveGeneralData() {
        return liveGeneralData_;
      }
      /**
       * Replaces the value; null is rejected.
       */
      public Builder setLiveGeneralData(LZModelsPtlbuf.liveGeneralData value) {
        if (value == null) {
          throw new NullPointerException();
        }
        liveGeneralData_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot built now.
       */
      public Builder setLiveGeneralData(
          LZModelsPtlbuf.liveGeneralData.Builder builderForValue) {
        liveGeneralData_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set, non-default value field by field; otherwise replaces it. The
       * bit is set either way.
       */
      public Builder mergeLiveGeneralData(LZModelsPtlbuf.liveGeneralData value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            liveGeneralData_ != LZModelsPtlbuf.liveGeneralData.getDefaultInstance()) {
          liveGeneralData_ =
            LZModelsPtlbuf.liveGeneralData.newBuilder(liveGeneralData_).mergeFrom(value).buildPartial();
        } else {
          liveGeneralData_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets to the default instance and clears the bit.
       */
      public Builder clearLiveGeneralData() {
        liveGeneralData_ = LZModelsPtlbuf.liveGeneralData.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional int32 type = 2;
      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getType() {
        return type_;
      }
      /**
       * Sets type; 0 still counts as present.
       */
      public Builder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        
        return this;
      }
      /**
       * Clears the bit and resets type to 0.
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushLiveGeneralData(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushLiveRoomPropInfo and its Builder.
   */
  public interface pushLiveRoomPropInfoOrBuilder extends
      MessageLiteOrBuilder {


    // optional int64 liveId = 1;
    boolean hasLiveId();
    /**
     * Returns 0L when absent.
     */
    long getLiveId();

    // repeated .Call call = 2;
    List<LZModelsPtlbuf.Call> getCallList();
    /**
     * index must lie inside the call list.
     */
    LZModelsPtlbuf.Call getCall(int index);
    /**
     * Number of call entries in the repeated field, not a stored number.
     */
    int getCallCount();

    // optional string notice = 3;
    boolean hasNotice();
    /**
     * Decoded notice, or "" when absent.
     */
    String getNotice();
    /**
     * Returns the UTF-8 bytes of notice.
     */
    ByteString getNoticeBytes();

    // optional int32 callInCount = 4;
    boolean hasCallInCount();
    /**
     * Returns 0 when absent.
     */
    int getCallInCount();

    // optional int32 propCount = 5;
    boolean hasPropCount();
    /**
     * Returns 0 when absent.
     */
    int getPropCount();

    // optional int32 propType = 6;
    boolean hasPropType();
    /**
     * Returns 0 when absent.
     */
    int getPropType();
  }
  /**
   * Push message with liveId (1, int64), repeated call (2), notice (3, string), callInCount (4),
   * propCount (5) and propType (6), the last three int32.
   */
  public static final class pushLiveRoomPropInfo extends
      GeneratedMessageLite
      implements pushLiveRoomPropInfoOrBuilder {
    // Use pushLiveRoomPropInfo.newBuilder() to construct.
    private pushLiveRoomPropInfo(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushLiveRoomPropInfo(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushLiveRoomPropInfo defaultInstance;
    public static pushLiveRoomPropInfo getDefaultInstance() {
      return defaultInstance;
    }

    public pushLiveRoomPropInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; call entries accumulate, and other fields take their last value.
     */
    private pushLiveRoomPropInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // 0x2 marks call_ as an ArrayList owned by this parse; unrelated to bitField0_'s 0x2, which
      // is notice.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read as an int64.
            case 8: {
              bitField0_ |= 0x00000001;
              liveId_ = input.readInt64();
              break;
            }
            // Tag 18 is field 2. Each occurrence appends one Call, and the first swaps the shared
            // empty list for an owned ArrayList.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                call_ = new ArrayList<LZModelsPtlbuf.Call>();
                mutable_bitField0_ |= 0x00000002;
              }
              call_.add(input.readMessage(LZModelsPtlbuf.Call.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is field 3; the bytes are stored under message bit 0x2.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              notice_ = bs;
              break;
            }
            // Tag 32 is field 4, recorded under message bit 0x4.
            case 32: {
              bitField0_ |= 0x00000004;
              callInCount_ = input.readInt32();
              break;
            }
            // Tag 40 is field 5, recorded under message bit 0x8.
            case 40: {
              bitField0_ |= 0x00000008;
              propCount_ = input.readInt32();
              break;
            }
            // Tag 48 is field 6 (48 >> 3), recorded under message bit 0x10.
            case 48: {
              bitField0_ |= 0x00000010;
              propType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Seals call_ on every exit path.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          call_ = Collections.unmodifiableList(call_);
        }
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushLiveRoomPropInfo.
     */
    public static Parser<pushLiveRoomPropInfo> PARSER =
        new AbstractParser<pushLiveRoomPropInfo>() {
      public pushLiveRoomPropInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushLiveRoomPropInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushLiveRoomPropInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Message bits: 0x1 liveId, 0x2 notice, 0x4 callInCount, 0x8 propCount, 0x10 propType; call
     * has none.
     */
    private int bitField0_;
    // optional int64 liveId = 1;
    public static final int LIVEID_FIELD_NUMBER = 1;
    private long liveId_;
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getLiveId() {
      return liveId_;
    }

    // repeated .Call call = 2;
    public static final int CALL_FIELD_NUMBER = 2;
    /**
     * Either the shared empty list or a sealed unmodifiable one.
     */
    private List<LZModelsPtlbuf.Call> call_;
    /**
     * Returns the list itself, read-only.
     */
    public List<LZModelsPtlbuf.Call> getCallList() {
      return call_;
    }
    public List<? extends LZModelsPtlbuf.CallOrBuilder> 
        getCallOrBuilderList() {
      return call_;
    }
    /**
     * Returns 0 when no Call was sent.
     */
    public int getCallCount() {
      return call_.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside the list.
     */
    public LZModelsPtlbuf.Call getCall(int index) {
      return call_.get(index);
    }
    public LZModelsPtlbuf.CallOrBuilder getCallOrBuilder(
        int index) {
      return call_.get(index);
    }

    // optional string notice = 3;
    public static final int NOTICE_FIELD_NUMBER = 3;
    /**
     * Holds a String or a ByteString, converted on demand.
     */
    private Object notice_;
    /**
     * Uses bit 0x2 rather than one matching field 3, since call takes no bit.
     */
    public boolean hasNotice() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes leniently and caches only valid UTF-8.
     */
    public String getNotice() {
      Object ref = notice_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          notice_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the bytes.
     */
    public ByteString
        getNoticeBytes() {
      Object ref = notice_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        notice_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 callInCount = 4;
    public static final int CALLINCOUNT_FIELD_NUMBER = 4;
    private int callInCount_;
    /**
     * Bit 0x4 marks callInCount.
     */
    public boolean hasCallInCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCallInCount() {
      return callInCount_;
    }

    // optional int32 propCount = 5;
    public static final int PROPCOUNT_FIELD_NUMBER = 5;
    private int propCount_;
    /**
     * Bit 0x8 marks propCount.
     */
    public boolean hasPropCount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getPropCount() {
      return propCount_;
    }

    // optional int32 propType = 6;
    public static final int PROPTYPE_FIELD_NUMBER = 6;
    private int propType_;
    /**
     * Bit 0x10 marks propType.
     */
    public boolean hasPropType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPropType() {
      return propType_;
    }

    /**
     * Defaults: zeros, an empty call list and an empty notice.
     */
    private void initFields() {
      liveId_ = 0L;
      call_ = Collections.emptyList();
      notice_ = "";
      callInCount_ = 0;
      propCount_ = 0;
      propType_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 to 6 in order, skipping absent ones; each Call is its own field 2 entry.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches, including each Call's, first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, liveId_);
      }
      // Writes Calls in list order.
      for (int i = 0; i < call_.size(); i++) {
        output.writeMessage(2, call_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Uses the byte form of notice.
        output.writeBytes(3, getNoticeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, callInCount_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, propCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, propType_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: liveId 9 costs 2, two 6-byte Calls cost 2 × 8 = 16, and propType 1 costs 2, giving
     * 20 before unknown bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, liveId_);
      }
      for (int i = 0; i < call_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, call_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(3, getNoticeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(4, callInCount_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(5, propCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(6, propType_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushLiveRoomPropInfo; malformed input throws.
     */
    public static pushLiveRoomPropInfo parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLiveRoomPropInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLiveRoomPropInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushLiveRoomPropInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushLiveRoomPropInfo parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLiveRoomPropInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushLiveRoomPropInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushLiveRoomPropInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushLiveRoomPropInfo parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushLiveRoomPropInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a pre-filled builder; the call list is adopted and copied on first edit.
     */
    public static Builder newBuilder(pushLiveRoomPropInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart. Its bit 0x2 tracks call ownership, so the builder bits for the later
     * fields sit one place above the message's.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushLiveRoomPropInfo, Builder>
        implements LZUserSyncPtlbuf.pushLiveRoomPropInfoOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushLiveRoomPropInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field; builder bits are 0x1 liveId, 0x2 call ownership, 0x4 notice, 0x8
       * callInCount, 0x10 propCount, 0x20 propType.
       */
      public Builder clear() {
        super.clear();
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        call_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        notice_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        callInCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        propCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        propType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Clones through a snapshot; the call list is shared until one side edits it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushLiveRoomPropInfo getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushLiveRoomPropInfo.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushLiveRoomPropInfo build() {
        LZUserSyncPtlbuf.pushLiveRoomPropInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Shifts builder bits above 0x2 down one place. Example: builder bits 0x25 (liveId, notice,
       * propType) become message bits 0x13.
       */
      public LZUserSyncPtlbuf.pushLiveRoomPropInfo buildPartial() {
        LZUserSyncPtlbuf.pushLiveRoomPropInfo result = new LZUserSyncPtlbuf.pushLiveRoomPropInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveId_ = liveId_;
        // Seals an owned call list and gives up ownership.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          call_ = Collections.unmodifiableList(call_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.call_ = call_;
        // Builder 0x4 (notice) becomes message 0x2.
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.notice_ = notice_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.callInCount_ = callInCount_;
        // Builder 0x10 (propCount) becomes message 0x8.
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.propCount_ = propCount_;
        // Builder 0x20 (propType) becomes message 0x10.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.propType_ = propType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies present scalars and notice, and appends call; identity with the default instance
       * skips the merge.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushLiveRoomPropInfo other) {
        if (other == LZUserSyncPtlbuf.pushLiveRoomPropInfo.getDefaultInstance()) return this;
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        // Only a non-empty call list in other changes anything.
        if (!other.call_.isEmpty()) {
          // Adopts other's sealed list without copying when its own is empty.
          if (call_.isEmpty()) {
            call_ = other.call_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            // Otherwise takes ownership and appends other's Calls after its own.
            ensureCallIsMutable();
            call_.addAll(other.call_);
          }
          
        }
        if (other.hasNotice()) {
          // Sets builder bit 0x4 and copies notice's stored form without decoding it.
          bitField0_ |= 0x00000004;
          notice_ = other.notice_;
          
        }
        if (other.hasCallInCount()) {
          setCallInCount(other.getCallInCount());
        }
        if (other.hasPropCount()) {
          setPropCount(other.getPropCount());
        }
        if (other.hasPropType()) {
          setPropType(other.getPropType());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushLiveRoomPropInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushLiveRoomPropInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits, as listed at clear().
       */
      private int bitField0_;

      // optional int64 liveId = 1;
      private long liveId_ ;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getLiveId() {
        return liveId_;
      }
      /**
       * Sets liveId and bit 0x1.
       */
      public Builder setLiveId(long value) {
        bitField0_ |= 0x00000001;
        liveId_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and resets the value to 0.
       */
      public Builder clearLiveId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        liveId_ = 0L;
        
        return this;
      }

      // repeated .Call call = 2;
      private List<LZModelsPtlbuf.Call> call_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: copies call_ into an owned ArrayList unless bit 0x2 is set.
       */
      private void ensureCallIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          call_ = new ArrayList<LZModelsPtlbuf.Call>(call_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Read-only view of the current list object.
       */
      public List<LZModelsPtlbuf.Call> getCallList() {
        return Collections.unmodifiableList(call_);
      }
      public int getCallCount() {
        return call_.size();
      }
      public LZModelsPtlbuf.Call getCall(int index) {
        return call_.get(index);
      }
      /**
       * Replaces the element at index; null is rejected and an out-of-range index throws.
       */
      public Builder setCall(
          int index, LZModelsPtlbuf.Call value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallIsMutable();
        call_.set(index, value);

        return this;
      }
      /**
       * Stores a snapshot built now at index.
       */
      public Builder setCall(
          int index, LZModelsPtlbuf.Call.Builder builderForValue) {
        ensureCallIsMutable();
        call_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Appends; null is rejected.
       */
      public Builder addCall(LZModelsPtlbuf.Call value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallIsMutable();
        call_.add(value);

        return this;
      }
      /**
       * Inserts before index.
       */
      public Builder addCall(
          int index, LZModelsPtlbuf.Call value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCallIsMutable();
        call_.add(index, value);

        return this;
      }
      /**
       * Appends a snapshot built now.
       */
      public Builder addCall(
          LZModelsPtlbuf.Call.Builder builderForValue) {
        ensureCallIsMutable();
        call_.add(builderForValue.build());

        return this;
      }
      /**
       * Inserts a snapshot at index.
       */
      public Builder addCall(
          int index, LZModelsPtlbuf.Call.Builder builderForValue) {
        ensureCallIsMutable();
        call_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Appends every element of values.
       */
      public Builder addAllCall(
          Iterable<? extends LZModelsPtlbuf.Call> values) {
        ensureCallIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, call_);

        return this;
      }
      /**
       * Swaps in the empty list and drops ownership.
       */
      public Builder clearCall() {
        call_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * Removes the element at index.
       */
      public Builder removeCall(int index) {
        ensureCallIsMutable();
        call_.remove(index);

        return this;
      }

      // optional string notice = 3;
      private Object notice_ = "";
      /**
       * Builder bit 0x4; the message uses 0x2 for notice.
       */
      public boolean hasNotice() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes leniently and caches only valid UTF-8.
       */
      public String getNotice() {
        Object ref = notice_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            notice_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes a String and caches the bytes.
       */
      public ByteString
          getNoticeBytes() {
        Object ref = notice_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          notice_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores the String; null is rejected.
       */
      public Builder setNotice(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        notice_ = value;
        
        return this;
      }
      /**
       * Resets to "" and clears builder bit 0x4.
       */
      public Builder clearNotice() {
        bitField0_ = (bitField0_ & ~0x00000004);
        notice_ = getDefaultInstance().getNotice();
        
        return this;
      }
      /**
       * Stores bytes without a UTF-8 check.
       */
      public Builder setNoticeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        notice_ = value;
        
        return this;
      }

      // optional int32 callInCount = 4;
      private int callInCount_ ;
      /**
       * Builder bit 0x8 marks callInCount.
       */
      public boolean hasCallInCount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getCallInCount() {
        return callInCount_;
      }
      /**
       * Sets callInCount and bit 0x8.
       */
      public Builder setCallInCount(int value) {
        bitField0_ |= 0x00000008;
        callInCount_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x8 and resets the value to 0.
       */
      public Builder clearCallInCount() {
        bitField0_ = (bitField0_ & ~0x00000008);
        callInCount_ = 0;
        
        return this;
      }

      // optional int32 propCount = 5;
      private int propCount_ ;
      /**
       * Builder bit 0x10 marks propCount.
       */
      public boolean hasPropCount() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getPropCount() {
        return propCount_;
      }
      /**
       * Sets propCount and bit 0x10.
       */
      public Builder setPropCount(int value) {
        bitField0_ |= 0x00000010;
        propCount_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x10 and resets the value to 0.
       */
      public Builder clearPropCount() {
        bitField0_ = (bitField0_ & ~0x00000010);
        propCount_ = 0;
        
        return this;
      }

      // optional int32 propType = 6;
      private int propType_ ;
      /**
       * Builder bit 0x20 marks propType.
       */
      public boolean hasPropType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getPropType() {
        return propType_;
      }
      /**
       * Sets propType and bit 0x20.
       */
      public Builder setPropType(int value) {
        bitField0_ |= 0x00000020;
        propType_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x20 and resets the value to 0.
       */
      public Builder clearPropType() {
        bitField0_ = (bitField0_ & ~0x00000020);
        propType_ = 0;
        
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushLiveRoomPropInfo(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushMyRole and its Builder.
   */
  public interface pushMyRoleOrBuilder extends
      MessageLiteOrBuilder {


    // optional .userRole userRole = 1;
    boolean hasUserRole();
    /**
     * Never null; returns userRole's default instance when absent.
     */
    LZModelsPtlbuf.userRole getUserRole();
  }
  /**
   * Push message wrapping one nested userRole as field 1.
   */
  public static final class pushMyRole extends
      GeneratedMessageLite
      implements pushMyRoleOrBuilder {
    // Use pushMyRole.newBuilder() to construct.
    private pushMyRole(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushMyRole(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushMyRole defaultInstance;
    public static pushMyRole getDefaultInstance() {
      return defaultInstance;
    }

    public pushMyRole getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; repeated userRole occurrences merge.
     */
    private pushMyRole(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited; a second userRole is merged into the first.
            case 10: {
              LZModelsPtlbuf.userRole.Builder subBuilder = null;
              // Bit 0x1 is set only after an earlier userRole.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = userRole_.toBuilder();
              }
              userRole_ = input.readMessage(LZModelsPtlbuf.userRole.PARSER, extensionRegistry);
              // Merges the new value onto the old one.
              if (subBuilder != null) {
                subBuilder.mergeFrom(userRole_);
                userRole_ = subBuilder.buildPartial();
              }
              // Set after the read.
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushMyRole.
     */
    public static Parser<pushMyRole> PARSER =
        new AbstractParser<pushMyRole>() {
      public pushMyRole parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushMyRole(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushMyRole> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 marks userRole as present.
     */
    private int bitField0_;
    // optional .userRole userRole = 1;
    public static final int USERROLE_FIELD_NUMBER = 1;
    /**
     * Holds the default instance when absent.
     */
    private LZModelsPtlbuf.userRole userRole_;
    public boolean hasUserRole() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Check hasUserRole to tell a sent role from the default instance.
     */
    public LZModelsPtlbuf.userRole getUserRole() {
      return userRole_;
    }

    /**
     * userRole starts as its default instance.
     */
    private void initFields() {
      userRole_ = LZModelsPtlbuf.userRole.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes userRole when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, userRole_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: an 8-byte userRole costs 1+1+8 = 10.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, userRole_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushMyRole; malformed input throws.
     */
    public static pushMyRole parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushMyRole parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushMyRole parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushMyRole parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushMyRole parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushMyRole parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushMyRole parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushMyRole parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushMyRole parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushMyRole parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushMyRole prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart for userRole.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushMyRole, Builder>
        implements LZUserSyncPtlbuf.pushMyRoleOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushMyRole.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets userRole and its bit.
       */
      public Builder clear() {
        super.clear();
        userRole_ = LZModelsPtlbuf.userRole.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushMyRole getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushMyRole.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushMyRole build() {
        LZUserSyncPtlbuf.pushMyRole result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies userRole and its bit.
       */
      public LZUserSyncPtlbuf.pushMyRole buildPartial() {
        LZUserSyncPtlbuf.pushMyRole result = new LZUserSyncPtlbuf.pushMyRole(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userRole_ = userRole_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges userRole when other has one.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushMyRole other) {
        if (other == LZUserSyncPtlbuf.pushMyRole.getDefaultInstance()) return this;
        if (other.hasUserRole()) {
          mergeUserRole(other.getUserRole());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushMyRole parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushMyRole) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 marks userRole.
       */
      private int bitField0_;

      // optional .userRole userRole = 1;
      private LZModelsPtlbuf.userRole userRole_ = LZModelsPtlbuf.userRole.getDefaultInstance();
      public boolean hasUserRole() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.userRole getUserRole() {
        return userRole_;
      }
      /**
       * Replaces userRole; null is rejected.
       */
      public Builder setUserRole(LZModelsPtlbuf.userRole value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userRole_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot built now.
       */
      public Builder setUserRole(
          LZModelsPtlbuf.userRole.Builder builderForValue) {
        userRole_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set, non-default userRole field by field; otherwise replaces it.
       * The bit is set either way.
       */
      public Builder mergeUserRole(LZModelsPtlbuf.userRole value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            userRole_ != LZModelsPtlbuf.userRole.getDefaultInstance()) {
          userRole_ =
            LZModelsPtlbuf.userRole.newBuilder(userRole_).mergeFrom(value).buildPartial();
        } else {
          userRole_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets to the default instance and clears the bit.
       */
      public Builder clearUserRole() {
        userRole_ = LZModelsPtlbuf.userRole.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushMyRole(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushMyStatus and its Builder.
   */
  public interface pushMyStatusOrBuilder extends
      MessageLiteOrBuilder {


    // optional .userStatus userStatus = 1;
    boolean hasUserStatus();
    /**
     * Never null; returns userStatus's default instance when absent.
     */
    LZModelsPtlbuf.userStatus getUserStatus();
  }
  /**
   * Push message wrapping one nested userStatus as field 1.
   */
  public static final class pushMyStatus extends
      GeneratedMessageLite
      implements pushMyStatusOrBuilder {
    // Use pushMyStatus.newBuilder() to construct.
    private pushMyStatus(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushMyStatus(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushMyStatus defaultInstance;
    public static pushMyStatus getDefaultInstance() {
      return defaultInstance;
    }

    public pushMyStatus getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; repeated userStatus occurrences merge.
     */
    private pushMyStatus(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited; a second userStatus is merged into the first.
            case 10: {
              LZModelsPtlbuf.userStatus.Builder subBuilder = null;
              // Bit 0x1 is set only after an earlier userStatus.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = userStatus_.toBuilder();
              }
              userStatus_ = input.readMessage(LZModelsPtlbuf.userStatus.PARSER, extensionRegistry);
              // Merges the new value onto the old one.
              if (subBuilder != null) {
                subBuilder.mergeFrom(userStatus_);
                userStatus_ = subBuilder.buildPartial();
              }
              // Set after the read.
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushMyStatus.
     */
    public static Parser<pushMyStatus> PARSER =
        new AbstractParser<pushMyStatus>() {
      public pushMyStatus parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushMyStatus(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushMyStatus> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 marks userStatus as present.
     */
    private int bitField0_;
    // optional .userStatus userStatus = 1;
    public static final int USERSTATUS_FIELD_NUMBER = 1;
    /**
     * Holds the default instance when absent.
     */
    private LZModelsPtlbuf.userStatus userStatus_;
    public boolean hasUserStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Check hasUserStatus to tell a sent status from the default instance.
     */
    public LZModelsPtlbuf.userStatus getUserStatus() {
      return userStatus_;
    }

    /**
     * userStatus starts as its default instance.
     */
    private void initFields() {
      userStatus_ = LZModelsPtlbuf.userStatus.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes userStatus when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, userStatus_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 130-byte userStatus costs 1+2+130 = 133, as a length above 127 needs a two-byte
     * varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, userStatus_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushMyStatus; malformed input throws.
     */
    public static pushMyStatus parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushMyStatus parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushMyStatus parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushMyStatus parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushMyStatus parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushMyStatus parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushMyStatus parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushMyStatus parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushMyStatus parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushMyStatus parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushMyStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart for userStatus.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushMyStatus, Builder>
        implements LZUserSyncPtlbuf.pushMyStatusOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushMyStatus.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets userStatus and its bit.
       */
      public Builder clear() {
        super.clear();
        userStatus_ = LZModelsPtlbuf.userStatus.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushMyStatus getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushMyStatus.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushMyStatus build() {
        LZUserSyncPtlbuf.pushMyStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies userStatus and its bit.
       */
      public LZUserSyncPtlbuf.pushMyStatus buildPartial() {
        LZUserSyncPtlbuf.pushMyStatus result = new LZUserSyncPtlbuf.pushMyStatus(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userStatus_ = userStatus_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges userStatus when other has one.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushMyStatus other) {
        if (other == LZUserSyncPtlbuf.pushMyStatus.getDefaultInstance()) return this;
        if (other.hasUserStatus()) {
          mergeUserStatus(other.getUserStatus());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushMyStatus parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushMyStatus) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 marks userStatus.
       */
      private int bitField0_;

      // optional .userStatus userStatus = 1;
      private LZModelsPtlbuf.userStatus userStatus_ = LZModelsPtlbuf.userStatus.getDefaultInstance();
      public boolean hasUserStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.userStatus getUserStatus() {
        return userStatus_;
      }
      /**
       * Replaces userStatus; null is rejected.
       */
      public Builder setUserStatus(LZModelsPtlbuf.userStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userStatus_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot built now.
       */
      public Builder setUserStatus(
          LZModelsPtlbuf.userStatus.Builder builderForValue) {
        userStatus_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set, non-default userStatus field by field; otherwise replaces it.
       * The bit is set either way.
       */
      public Builder mergeUserStatus(LZModelsPtlbuf.userStatus value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            userStatus_ != LZModelsPtlbuf.userStatus.getDefaultInstance()) {
          userStatus_ =
            LZModelsPtlbuf.userStatus.newBuilder(userStatus_).mergeFrom(value).buildPartial();
        } else {
          userStatus_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets to the default instance and clears the bit.
       */
      public Builder clearUserStatus() {
        userStatus_ = LZModelsPtlbuf.userStatus.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushMyStatus(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushPrompt and its Builder.
   */
  public interface pushPromptOrBuilder extends
      MessageLiteOrBuilder {


    // optional .Prompt prompt = 1;
    boolean hasPrompt();
    /**
     * Never null; returns the Prompt default instance when absent.
     */
    LZModelsPtlbuf.Prompt getPrompt();
  }
  /**
   * Push message wrapping one nested Prompt as field 1.
   */
  public static final class pushPrompt extends
      GeneratedMessageLite
      implements pushPromptOrBuilder {
    // Use pushPrompt.newBuilder() to construct.
    private pushPrompt(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushPrompt(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushPrompt defaultInstance;
    public static pushPrompt getDefaultInstance() {
      return defaultInstance;
    }

    public pushPrompt getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; repeated prompt occurrences merge.
     */
    private pushPrompt(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited; a second prompt is merged into the first.
            case 10: {
              LZModelsPtlbuf.Prompt.Builder subBuilder = null;
              // Bit 0x1 is set only after an earlier prompt.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(LZModelsPtlbuf.Prompt.PARSER, extensionRegistry);
              // Merges the new value onto the old one.
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              // Set after the read.
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushPrompt.
     */
    public static Parser<pushPrompt> PARSER =
        new AbstractParser<pushPrompt>() {
      public pushPrompt parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushPrompt(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushPrompt> getParserForType() {
      return PARSER;
    }

    /**
     * 0x1 marks prompt as present.
     */
    private int bitField0_;
    // optional .Prompt prompt = 1;
    public static final int PROMPT_FIELD_NUMBER = 1;
    /**
     * Holds the default instance when absent.
     */
    private LZModelsPtlbuf.Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Check hasPrompt to tell a sent prompt from the default instance.
     */
    public LZModelsPtlbuf.Prompt getPrompt() {
      return prompt_;
    }

    /**
     * prompt starts as its default instance.
     */
    private void initFields() {
      prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes prompt when present, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, prompt_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 25-byte Prompt costs 1+1+25 = 27; a present but empty Prompt still costs 2.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, prompt_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushPrompt; malformed input throws.
     */
    public static pushPrompt parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushPrompt parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushPrompt parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushPrompt parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushPrompt parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushPrompt parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushPrompt parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushPrompt parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushPrompt parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushPrompt parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushPrompt prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart for prompt.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushPrompt, Builder>
        implements LZUserSyncPtlbuf.pushPromptOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushPrompt.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets prompt and its bit.
       */
      public Builder clear() {
        super.clear();
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushPrompt getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushPrompt.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushPrompt build() {
        LZUserSyncPtlbuf.pushPrompt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies prompt and its bit.
       */
      public LZUserSyncPtlbuf.pushPrompt buildPartial() {
        LZUserSyncPtlbuf.pushPrompt result = new LZUserSyncPtlbuf.pushPrompt(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Merges prompt when other has one.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushPrompt other) {
        if (other == LZUserSyncPtlbuf.pushPrompt.getDefaultInstance()) return this;
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushPrompt parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushPrompt) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit 0x1 marks prompt.
       */
      private int bitField0_;

      // optional .Prompt prompt = 1;
      private LZModelsPtlbuf.Prompt prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public LZModelsPtlbuf.Prompt getPrompt() {
        return prompt_;
      }
      /**
       * Replaces prompt; null is rejected.
       */
      public Builder setPrompt(LZModelsPtlbuf.Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Stores a snapshot built now.
       */
      public Builder setPrompt(
          LZModelsPtlbuf.Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an already set, non-default prompt field by field; otherwise replaces it. The
       * bit is set either way.
       */
      public Builder mergePrompt(LZModelsPtlbuf.Prompt value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            prompt_ != LZModelsPtlbuf.Prompt.getDefaultInstance()) {
          prompt_ =
            LZModelsPtlbuf.Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets to the default instance and clears the bit.
       */
      public Builder clearPrompt() {
        prompt_ = LZModelsPtlbuf.Prompt.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
    }

    static {
      // Runs at class initialization.
      defaultInstance = new pushPrompt(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Accessors shared by pushUserCallList and its Builder.
   */
  public interface pushUserCallListOrBuilder extends
      MessageLiteOrBuilder {


    // optional int64 liveId = 1;
    boolean hasLiveId();
    /**
     * Returns 0L when absent.
     */
    long getLiveId();

    // optional int32 propCount = 2;
    boolean hasPropCount();
    /**
     * Returns 0 when absent.
     */
    int getPropCount();

    // optional int32 propType = 3;
    boolean hasPropType();
    /**
     * Returns 0 when absent.
     */
    int getPropType();
  }
  /**
   * Push message with liveId (1, int64), propCount (2, int32) and propType (3, int32).
   */
  public static final class pushUserCallList extends
      GeneratedMessageLite
      implements pushUserCallListOrBuilder {
    // Use pushUserCallList.newBuilder() to construct.
    private pushUserCallList(GeneratedMessageLite.Builder builder) {
      super(builder);
      // Keeps the builder's unknown bytes.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor used only for the default instance.
     */
    private pushUserCallList(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message.
     */
    private static final pushUserCallList defaultInstance;
    public static pushUserCallList getDefaultInstance() {
      return defaultInstance;
    }

    public pushUserCallList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown bytes in order.
     */
    private final ByteString unknownFields;
    /**
     * Parses the message; the last value of each field wins.
     */
    private pushUserCallList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              done = true;
              break;
            // Unknown tags are kept; a group end tag stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint, read as an int64.
            case 8: {
              bitField0_ |= 0x00000001;
              liveId_ = input.readInt64();
              break;
            }
            // Tag 16 is field 2 as a varint, read as an int32.
            case 16: {
              bitField0_ |= 0x00000002;
              propCount_ = input.readInt32();
              break;
            }
            // Tag 24 is field 3 as a varint, read as an int32.
            case 24: {
              bitField0_ |= 0x00000004;
              propType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Flushes unknown bytes.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Always assigned.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Parser for pushUserCallList.
     */
    public static Parser<pushUserCallList> PARSER =
        new AbstractParser<pushUserCallList>() {
      public pushUserCallList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new pushUserCallList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<pushUserCallList> getParserForType() {
      return PARSER;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark fields 1 to 3, with the same layout in the builder.
     */
    private int bitField0_;
    // optional int64 liveId = 1;
    public static final int LIVEID_FIELD_NUMBER = 1;
    private long liveId_;
    /**
     * True when liveId was sent or set.
     */
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getLiveId() {
      return liveId_;
    }

    // optional int32 propCount = 2;
    public static final int PROPCOUNT_FIELD_NUMBER = 2;
    private int propCount_;
    /**
     * True when propCount was sent or set, including 0.
     */
    public boolean hasPropCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getPropCount() {
      return propCount_;
    }

    // optional int32 propType = 3;
    public static final int PROPTYPE_FIELD_NUMBER = 3;
    private int propType_;
    /**
     * True when propType was sent or set, including 0.
     */
    public boolean hasPropType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPropType() {
      return propType_;
    }

    /**
     * All three fields default to 0.
     */
    private void initFields() {
      liveId_ = 0L;
      propCount_ = 0;
      propType_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in order 1 to 3, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, liveId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, propCount_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, propType_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      // Example: liveId 5, propCount 2 and propType 1 cost 2 bytes each, 6 in all; a negative
      // propCount would cost 11 on its own.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, liveId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, propCount_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, propType_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Serialization goes through the base class's replacement.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one pushUserCallList; malformed input throws.
     */
    public static pushUserCallList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushUserCallList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushUserCallList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static pushUserCallList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static pushUserCallList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushUserCallList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static pushUserCallList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static pushUserCallList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static pushUserCallList parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static pushUserCallList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype.
     */
    public static Builder newBuilder(pushUserCallList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart with the same three bits.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LZUserSyncPtlbuf.pushUserCallList, Builder>
        implements LZUserSyncPtlbuf.pushUserCallListOrBuilder {
      // Construct using LZUserSyncPtlbuf.pushUserCallList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * No nested builders are kept.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all three fields and their bits.
       */
      public Builder clear() {
        super.clear();
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        propCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        propType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Clones through a snapshot.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LZUserSyncPtlbuf.pushUserCallList getDefaultInstanceForType() {
        return LZUserSyncPtlbuf.pushUserCallList.getDefaultInstance();
      }

      /**
       * Never throws.
       */
      public LZUserSyncPtlbuf.pushUserCallList build() {
        LZUserSyncPtlbuf.pushUserCallList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits carry over one to one.
       */
      public LZUserSyncPtlbuf.pushUserCallList buildPartial() {
        LZUserSyncPtlbuf.pushUserCallList result = new LZUserSyncPtlbuf.pushUserCallList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.liveId_ = liveId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.propCount_ = propCount_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.propType_ = propType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies each field that other has.
       */
      public Builder mergeFrom(LZUserSyncPtlbuf.pushUserCallList other) {
        if (other == LZUserSyncPtlbuf.pushUserCallList.getDefaultInstance()) return this;
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        if (other.hasPropCount()) {
          setPropCount(other.getPropCount());
        }
        if (other.hasPropType()) {
          setPropType(other.getPropType());
        }
        // Unknown bytes are concatenated.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges, keeping the partial result on failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        LZUserSyncPtlbuf.pushUserCallList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message.
          parsedMessage = (LZUserSyncPtlbuf.pushUserCallList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits 0x1 liveId, 0x2 propCount, 0x4 propType.
       */
      private int bitField0_;

      // optional int64 liveId = 1;
      private long liveId_ ;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getLiveId() {
        return liveId_;
      }
      /**
       * Sets liveId and bit 0x1.
       */
      public Builder setLiveId(long value) {
        bitField0_ |= 0x00000001;
        liveId_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x1 and resets the value to 0.
       */
      public Builder clearLiveId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        liveId_ = 0L;
        
        return this;
      }

      // optional int32 propCount = 2;
      private int propCount_ ;
      public boolean hasPropCount() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getPropCount() {
        return propCount_;
      }
      /**
       * Sets propCount and bit 0x2.
       */
      public Builder setPropCount(int value) {
        bitField0_ |= 0x00000002;
        propCount_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x2 and resets the value to 0.
       */
      public Builder clearPropCount() {
        bitField0_ = (bitField0_ & ~0x00000002);
        propCount_ = 0;
        
        return this;
      }

      // optional int32 propType = 3;
      private int propType_ ;
      public boolean hasPropType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getPropType() {
        return propType_;
      }
      /**
       * Sets propType and bit 0x4.
       */
      public Builder setPropType(int value) {
        bitField0_ |= 0x00000004;
        propType_ = value;
        
        return this;
      }
      /**
       * Clears bit 0x4 and resets the value to 0.
       */
      public Builder clearPropType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        propType_ = 0;
        
        return this;
      }
    }

    static {
      // Runs at class initialization, so getDefaultInstance is ready before first use.
      defaultInstance = new pushUserCallList(true);
      defaultInstance.initFields();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
