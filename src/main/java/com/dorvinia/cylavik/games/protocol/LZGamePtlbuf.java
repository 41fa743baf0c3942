/*
 * Defines four lite protobuf messages for the users' chat-room widgets. RequestGetUsersWidget asks
 * for them, and ResponseGetUsersWidget carries a list of chatRoomUserWidget, each of which may
 * hold a gameEmotion. Every message works the same way: a private constructor parses wire bytes
 * tag by tag, PARSER wraps that constructor, and writeTo emits the set fields after
 * getSerializedSize has cached the size. Presence of optional fields is kept as bits in
 * bitField0_, mirrored in each Builder, whose buildPartial hands its values to a new immutable
 * message. Fields with unknown numbers are kept as bytes and written back unchanged.
 */
package com.dorvinia.cylavik.games.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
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
 * Game-side messages of the live room: the users' chat-room widgets (avatar widgets and their
 * emotions). No .proto ships with the code: each message's fields are numbered from 1 in the order
 * they are listed here.
 * RequestGetUsersWidget: head head = 1, repeated int64 userIds = 2, int64 liveId = 3
 * ResponseGetUsersWidget: int32 rcode = 1, repeated chatRoomUserWidget userWidgets = 2, int32
 *     commentListDelaySyncTime = 3, int32 delayTime = 4
 * chatRoomUserWidget: int64 userId = 1, string preAnimation = 2, gameEmotion widget = 3, int64
 *     expireDuration = 4, string disappearMsg = 5
 * gameEmotion: int64 id = 1, string name = 2, string thumbUrl = 3, string effectUrl = 4, string
 *     materialSvgaUrl = 5, string materialUrl = 6
 */
public final class LZGamePtlbuf {
  /**
   * Only a holder for the nested message classes; it is never instantiated.
   */
  private LZGamePtlbuf() {}
  /**
   * Empty, so passing a registry to the parsers below adds nothing for these messages.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Read-side contract shared by RequestGetUsersWidget and its Builder, so code that only reads
   * fields can accept either.
   */
  public interface RequestGetUsersWidgetOrBuilder extends
      MessageLiteOrBuilder {

    // optional head head = 1;
    boolean hasHead();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();

    // repeated int64 userIds = 2;
    List<Long> getUserIdsList();
    int getUserIdsCount();
    /**
     * Throws IndexOutOfBoundsException from the list for an index outside 0 to getUserIdsCount() -
     * 1.
     */
    long getUserIds(int index);

    // optional int64 liveId = 3;
    boolean hasLiveId();
    long getLiveId();
  }
  /**
   * Protobuf type {@code RequestGetUsersWidget}
   */
  public static final class RequestGetUsersWidget extends
      GeneratedMessageLite
      implements RequestGetUsersWidgetOrBuilder {
    // Use RequestGetUsersWidget.newBuilder() to construct.
    private RequestGetUsersWidget(GeneratedMessageLite.Builder builder) {
      super(builder);
      // The new message takes over the unknown fields the builder collected, so they survive
      // build().
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance: its fields stay unset until the static block calls
     * initFields, and it has no unknown fields.
     */
    private RequestGetUsersWidget(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final RequestGetUsersWidget defaultInstance;
    public static RequestGetUsersWidget getDefaultInstance() {
      // The shared empty request, returned where a request is unset; Builder.mergeFrom compares
      // against it by identity to skip work.
      return defaultInstance;
    }

    public RequestGetUsersWidget getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Parses one request, reached through PARSER. Fields start at their defaults, and each tag
     * read overwrites or extends them until the input ends.
     */
    private RequestGetUsersWidget(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Flags for this parse only. Bit 0x2 says userIds_ has been replaced by a fresh ArrayList,
      // so later ids are appended to it instead of to the immutable empty default.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input or of the current length limit, which ends the
          // loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Field numbers this class does not handle are copied into unknownFieldsCodedOutput;
              // parseUnknownField returns false on an end-group tag, which also stops the loop.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = field 1 << 3 | wire type 2 (length-delimited): the head message.
            case 10: {
              com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder subBuilder = null;
              // If head was already read, the new occurrence is merged into the earlier one
              // instead of replacing it, which is protobuf's rule for a singular message field
              // seen twice.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 16 = field 2 with wire type 0: one unpacked int64 per tag.
            case 16: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                userIds_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000002;
              }
              userIds_.add(input.readInt64());
              break;
            }
            // Tag 18 is the packed form of field 2: a length prefix, then varints. pushLimit makes
            // the inner loop stop at the end of that block, and popLimit restores the outer limit.
            // For example, length 3 holding 5 and 300 yields two ids, taking 1 byte and 2 bytes.
            case 18: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // An empty packed block allocates no list, so userIds_ stays the immutable empty
              // list.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                userIds_ = new ArrayList<Long>();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                userIds_.add(input.readInt64());
              }
              input.popLimit(limit);
              break;
            }
            // Tag 24 = field 3, varint: liveId. Its presence bit 0x4 is set even when the value
            // read is 0.
            case 24: {
              bitField0_ |= 0x00000004;
              liveId_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The exception carries this partly filled message, so Builder.mergeFrom(CodedInputStream)
        // can still merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped the same way, so callers only handle
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike: a list built during parsing is frozen, so the message
        // cannot be changed through it.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          userIds_ = Collections.unmodifiableList(userIds_);
        }
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          // Unknown fields are captured even when parsing failed, so the unfinished message keeps
          // them too.
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by every static parseFrom variant and by the builder's stream merge. parsePartialFrom
     * skips the initialization check, which for this message cannot fail anyway.
     */
    public static Parser<RequestGetUsersWidget> PARSER =
        new AbstractParser<RequestGetUsersWidget>() {
      public RequestGetUsersWidget parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestGetUsersWidget(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RequestGetUsersWidget> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits of a built request: 0x1 head and 0x4 liveId. Bit 0x2 is never set in a message
     * because the repeated field has no presence; builders use that bit for list ownership
     * instead.
     */
    private int bitField0_;
    // optional head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
      // Never null: returns the head default instance when the field is unset, so use hasHead to
      // tell the cases apart.
      return head_;
    }

    // repeated int64 userIds = 2;
    public static final int USERIDS_FIELD_NUMBER = 2;
    private List<Long> userIds_;
    public List<Long> getUserIdsList() {
      // After parsing or building, this is an unmodifiable list or the immutable empty list, so
      // callers cannot change the message through it.
      return userIds_;
    }
    public int getUserIdsCount() {
      return userIds_.size();
    }
    public long getUserIds(int index) {
      return userIds_.get(index);
    }

    // optional int64 liveId = 3;
    public static final int LIVEID_FIELD_NUMBER = 3;
    private long liveId_;
    public boolean hasLiveId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getLiveId() {
      // Returns 0 when unset; hasLiveId distinguishes an unset id from an explicit 0.
      return liveId_;
    }

    /**
     * Sets the defaults each parse starts from and the default instance exposes: the head default
     * instance, the immutable empty list and 0.
     */
    private void initFields() {
      head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      userIds_ = Collections.emptyList();
      liveId_ = 0L;
    }
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means checked. Nothing stores 0 and
     * no field is checked, so the result is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called first so the size of this message is cached before any bytes are written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written only when its presence bit is set, so an unset head costs no bytes.
        output.writeMessage(1, head_);
      }
      // Each id is written with its own tag 16 (the unpacked form), although parsing also accepts
      // the packed tag 18.
      for (int i = 0; i < userIds_.size(); i++) {
        output.writeInt64(2, userIds_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, liveId_);
      }
      // Bytes of fields this class did not recognise are appended unchanged, so a request that is
      // read and written again keeps them.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Cached byte size, where -1 means not yet computed. The cache stays valid because a message
     * is not changed after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < userIds_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(userIds_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per element, since tag 16 fits in one byte. For example, ids [5, 300]
        // give dataSize 1 + 2 = 3, plus 2 tag bytes, for 5 bytes.
        size += 1 * getUserIdsList().size();
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, liveId_);
      }
      // Unknown fields count at their raw length because writeTo copies them raw.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Defers to the superclass for the object that Java serialization writes in place of this one.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException for
     * malformed bytes; the stream forms can also throw IOException from the stream.
     */
    public static RequestGetUsersWidget parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestGetUsersWidget parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestGetUsersWidget parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestGetUsersWidget parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestGetUsersWidget parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestGetUsersWidget parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several requests can be read one after another from
     * the same stream.
     */
    public static RequestGetUsersWidget parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestGetUsersWidget parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestGetUsersWidget parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestGetUsersWidget parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder() starts from default values, while newBuilder(prototype) and toBuilder start
     * from the set fields of an existing message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RequestGetUsersWidget prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code RequestGetUsersWidget}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RequestGetUsersWidget, Builder>
        implements RequestGetUsersWidgetOrBuilder {
      // Construct using RequestGetUsersWidget.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its bit. For userIds_, clearing 0x2 also
       * drops ownership, so the next edit copies the empty list first.
       */
      public Builder clear() {
        super.clear();
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        userIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        liveId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Builds a partial message and merges it into a fresh builder, so the clone shares no
       * mutable list with this builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public RequestGetUsersWidget getDefaultInstanceForType() {
        return RequestGetUsersWidget.getDefaultInstance();
      }

      /**
       * Never throws here, because isInitialized always returns true for this message.
       */
      public RequestGetUsersWidget build() {
        RequestGetUsersWidget result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Moves the builder's values into a new message. Only presence bits 0x1 and 0x4 are carried
       * over, and the id list is handed over as it is.
       */
      public RequestGetUsersWidget buildPartial() {
        RequestGetUsersWidget result = new RequestGetUsersWidget(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        // An owned list is frozen and ownership is dropped, so later builder edits copy it first
        // and cannot change the message just built.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          userIds_ = Collections.unmodifiableList(userIds_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.userIds_ = userIds_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.liveId_ = liveId_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Set singular fields of other overwrite, head is merged recursively, and other's ids are
       * appended after the current ones; the default instance is skipped by identity.
       */
      public Builder mergeFrom(RequestGetUsersWidget other) {
        if (other == RequestGetUsersWidget.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (!other.userIds_.isEmpty()) {
          // With no ids yet, other's unmodifiable list is shared instead of copied and ownership
          // stays off. Otherwise the ids are copied into an owned ArrayList and other's are
          // appended, so [1] merged with [2, 3] gives [1, 2, 3].
          if (userIds_.isEmpty()) {
            userIds_ = other.userIds_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureUserIdsIsMutable();
            userIds_.addAll(other.userIds_);
          }
          
        }
        if (other.hasLiveId()) {
          setLiveId(other.getLiveId());
        }
        // Unknown fields of both are kept, this builder's first.
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges a request read from input. On a parse error, the part read before the error is
       * still merged, and then the exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RequestGetUsersWidget parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestGetUsersWidget) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 head set, 0x4 liveId set, and 0x2 meaning userIds_ is this builder's own
       * ArrayList rather than a shared or empty list.
       */
      private int bitField0_;

      // optional head head = 1;
      private com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead() {
        return head_;
      }
      public Builder setHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        // Rejects null so head_ is never null; use clearHead to unset it.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        head_ = value;

        return this;
      }
      /**
       * Builds the given builder now, so later changes to builderForValue do not reach this
       * builder. A null argument fails on the build call.
       */
      public Builder setHead(
          com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.Builder builderForValue) {
        head_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges value field by field into the current head when one is set and is not the default
       * instance; otherwise value replaces it. Either way the bit ends up set.
       */
      public Builder mergeHead(com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance()) {
          head_ =
            com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHead() {
        head_ = com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // repeated int64 userIds = 2;
      private List<Long> userIds_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first change after sharing or building copies the list into an
       * ArrayList this builder owns and sets bit 0x2, and later changes reuse that list.
       */
      private void ensureUserIdsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          userIds_ = new ArrayList<Long>(userIds_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Returns a read-only view, so the ids can only be changed through the builder's methods.
       */
      public List<Long> getUserIdsList() {
        return Collections.unmodifiableList(userIds_);
      }
      public int getUserIdsCount() {
        return userIds_.size();
      }
      public long getUserIds(int index) {
        return userIds_.get(index);
      }
      public Builder setUserIds(
          int index, long value) {
        ensureUserIdsIsMutable();
        // Replaces the id at index; the list throws IndexOutOfBoundsException for an index outside
        // it.
        userIds_.set(index, value);
        
        return this;
      }
      public Builder addUserIds(long value) {
        ensureUserIdsIsMutable();
        userIds_.add(value);
        
        return this;
      }
      /**
       * Appends all values after the current ids, in iteration order.
       */
      public Builder addAllUserIds(
          Iterable<? extends Long> values) {
        ensureUserIdsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, userIds_);

        return this;
      }
      public Builder clearUserIds() {
        // Goes back to the immutable empty list and drops ownership rather than clearing the list
        // in place.
        userIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }

      // optional int64 liveId = 3;
      private long liveId_ = 0L;
      public boolean hasLiveId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getLiveId() {
        return liveId_;
      }
      public Builder setLiveId(long value) {
        // Sets the presence bit even for 0, so an explicit 0 is still written and reported by
        // hasLiveId.
        bitField0_ |= 0x00000004;
        liveId_ = value;

        return this;
      }
      public Builder clearLiveId() {
        liveId_ = 0L;

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      }

    static {
      // Creates the shared default request once, when the class loads: the no-init constructor
      // first, then initFields fills in the defaults.
      defaultInstance = new RequestGetUsersWidget(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:RequestGetUsersWidget)
  }

  /**
   * Read-side contract shared by ResponseGetUsersWidget and its Builder.
   */
  public interface ResponseGetUsersWidgetOrBuilder extends
      MessageLiteOrBuilder {

    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // repeated chatRoomUserWidget userWidgets = 2;
    List<chatRoomUserWidget> getUserWidgetsList();
    int getUserWidgetsCount();
    chatRoomUserWidget getUserWidgets(int index);

    // optional int32 commentListDelaySyncTime = 3;
    boolean hasCommentListDelaySyncTime();
    int getCommentListDelaySyncTime();

    // optional int32 delayTime = 4;
    boolean hasDelayTime();
    int getDelayTime();
  }
  /**
   * Protobuf type {@code ResponseGetUsersWidget}
   */
  public static final class ResponseGetUsersWidget extends
      GeneratedMessageLite
      implements ResponseGetUsersWidgetOrBuilder {
    // Use ResponseGetUsersWidget.newBuilder() to construct.
    private ResponseGetUsersWidget(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ResponseGetUsersWidget(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final ResponseGetUsersWidget defaultInstance;
    public static ResponseGetUsersWidget getDefaultInstance() {
      return defaultInstance;
    }

    public ResponseGetUsersWidget getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Parses one response. Like the request parser, it starts from defaults and stops at tag 0 or
     * an end-group tag.
     */
    private ResponseGetUsersWidget(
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
            // Tag 8 = field 1 << 3 | wire type 0: rcode.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // Tag 18 = field 2, length-delimited: one widget message per tag, appended in wire
            // order. Message lists have no packed form, so this is the only case for the field.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                userWidgets_ = new ArrayList<chatRoomUserWidget>();
                mutable_bitField0_ |= 0x00000002;
              }
              userWidgets_.add(input.readMessage(chatRoomUserWidget.PARSER, extensionRegistry));
              break;
            }
            // Tags 24 and 32 are fields 3 and 4 as varints; each sets its presence bit even when
            // the value is 0.
            case 24: {
              bitField0_ |= 0x00000004;
              commentListDelaySyncTime_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              delayTime_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the widget list if one was allocated during this parse, whether the parse
        // succeeded or not.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          userWidgets_ = Collections.unmodifiableList(userWidgets_);
        }
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<ResponseGetUsersWidget> PARSER =
        new AbstractParser<ResponseGetUsersWidget>() {
      public ResponseGetUsersWidget parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseGetUsersWidget(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ResponseGetUsersWidget> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 rcode, 0x4 commentListDelaySyncTime and 0x8 delayTime; 0x2 is never set
     * in a built response.
     */
    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      // Returns 0 both when unset and when the sender sent 0; hasRcode tells them apart.
      return rcode_;
    }

    // repeated chatRoomUserWidget userWidgets = 2;
    public static final int USERWIDGETS_FIELD_NUMBER = 2;
    private List<chatRoomUserWidget> userWidgets_;
    public List<chatRoomUserWidget> getUserWidgetsList() {
      return userWidgets_;
    }
    public int getUserWidgetsCount() {
      return userWidgets_.size();
    }
    public chatRoomUserWidget getUserWidgets(int index) {
      return userWidgets_.get(index);
    }
    /**
     * Returns the same list as getUserWidgetsList, typed for read-only access.
     */
    public List<? extends chatRoomUserWidgetOrBuilder>
        getUserWidgetsOrBuilderList() {
      return userWidgets_;
    }
    public chatRoomUserWidgetOrBuilder getUserWidgetsOrBuilder(
        int index) {
      return userWidgets_.get(index);
    }

    // optional int32 commentListDelaySyncTime = 3;
    public static final int COMMENTLISTDELAYSYNCTIME_FIELD_NUMBER = 3;
    private int commentListDelaySyncTime_;
    public boolean hasCommentListDelaySyncTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCommentListDelaySyncTime() {
      return commentListDelaySyncTime_;
    }

    // optional int32 delayTime = 4;
    public static final int DELAYTIME_FIELD_NUMBER = 4;
    private int delayTime_;
    public boolean hasDelayTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getDelayTime() {
      return delayTime_;
    }

    private void initFields() {
      rcode_ = 0;
      userWidgets_ = Collections.emptyList();
      commentListDelaySyncTime_ = 0;
      delayTime_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      // Each widget is written as its own length-delimited field 2, in list order.
      for (int i = 0; i < userWidgets_.size(); i++) {
        output.writeMessage(2, userWidgets_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, commentListDelaySyncTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, delayTime_);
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
          .computeInt32Size(1, rcode_);
      }
      // computeMessageSize counts the tag, the length prefix and the widget's own size, so a
      // 10-byte widget costs 1 + 1 + 10 = 12 bytes.
      for (int i = 0; i < userWidgets_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, userWidgets_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, commentListDelaySyncTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, delayTime_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ResponseGetUsersWidget parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseGetUsersWidget parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseGetUsersWidget parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseGetUsersWidget parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseGetUsersWidget parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseGetUsersWidget parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ResponseGetUsersWidget parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseGetUsersWidget parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseGetUsersWidget parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseGetUsersWidget parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ResponseGetUsersWidget prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code ResponseGetUsersWidget}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ResponseGetUsersWidget, Builder>
        implements ResponseGetUsersWidgetOrBuilder {
      // Construct using ResponseGetUsersWidget.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all four fields; clearing bit 0x2 drops ownership of the widget list.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        userWidgets_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        commentListDelaySyncTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        delayTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ResponseGetUsersWidget getDefaultInstanceForType() {
        return ResponseGetUsersWidget.getDefaultInstance();
      }

      public ResponseGetUsersWidget build() {
        ResponseGetUsersWidget result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Carries over presence bits 0x1, 0x4 and 0x8; the widget list is handed over as it is.
       */
      public ResponseGetUsersWidget buildPartial() {
        ResponseGetUsersWidget result = new ResponseGetUsersWidget(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        // Freezes an owned list before sharing it, so later builder edits copy it and leave this
        // response unchanged.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          userWidgets_ = Collections.unmodifiableList(userWidgets_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.userWidgets_ = userWidgets_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.commentListDelaySyncTime_ = commentListDelaySyncTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.delayTime_ = delayTime_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Set scalars of other overwrite. Widgets are appended after the current ones, or other's
       * list is shared when this builder has none, so 1 widget merged with 2 gives 3, in that
       * order.
       */
      public Builder mergeFrom(ResponseGetUsersWidget other) {
        if (other == ResponseGetUsersWidget.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (!other.userWidgets_.isEmpty()) {
          if (userWidgets_.isEmpty()) {
            userWidgets_ = other.userWidgets_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureUserWidgetsIsMutable();
            userWidgets_.addAll(other.userWidgets_);
          }
          
        }
        if (other.hasCommentListDelaySyncTime()) {
          setCommentListDelaySyncTime(other.getCommentListDelaySyncTime());
        }
        if (other.hasDelayTime()) {
          setDelayTime(other.getDelayTime());
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges what could be read before a parse error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseGetUsersWidget parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ResponseGetUsersWidget) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1, 0x4 and 0x8 mark presence as in the message, and 0x2 means userWidgets_
       * is this builder's own ArrayList.
       */
      private int bitField0_;

      // optional int32 rcode = 1;
      private int rcode_ = 0;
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
        rcode_ = 0;

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // repeated chatRoomUserWidget userWidgets = 2;
      private List<chatRoomUserWidget> userWidgets_ =
        Collections.emptyList();
      /**
       * Copy-on-write for the widget list, as ensureUserIdsIsMutable does for the request's ids.
       */
      private void ensureUserWidgetsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          userWidgets_ = new ArrayList<chatRoomUserWidget>(userWidgets_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Read-only view; changes go through the add, set and remove methods.
       */
      public List<chatRoomUserWidget> getUserWidgetsList() {
        return Collections.unmodifiableList(userWidgets_);
      }
      public int getUserWidgetsCount() {
        return userWidgets_.size();
      }
      public chatRoomUserWidget getUserWidgets(int index) {
        return userWidgets_.get(index);
      }
      /**
       * A null value is refused with NullPointerException before the list is touched.
       */
      public Builder setUserWidgets(
          int index, chatRoomUserWidget value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserWidgetsIsMutable();
        userWidgets_.set(index, value);
        
        return this;
      }
      public Builder addUserWidgets(chatRoomUserWidget value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserWidgetsIsMutable();
        userWidgets_.add(value);
        
        return this;
      }
      /**
       * Inserts at index and shifts later widgets; an index equal to the size appends.
       */
      public Builder addUserWidgets(
          int index, chatRoomUserWidget value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserWidgetsIsMutable();
        userWidgets_.add(index, value);

        return this;
      }
      /**
       * Builds the given builder now, so its later changes are not seen here.
       */
      public Builder addUserWidgets(
          chatRoomUserWidget.Builder builderForValue) {
        ensureUserWidgetsIsMutable();
        userWidgets_.add(builderForValue.build());

        return this;
      }
      public Builder setUserWidgets(
          int index, chatRoomUserWidget.Builder builderForValue) {
        ensureUserWidgetsIsMutable();
        userWidgets_.set(index, builderForValue.build());

        return this;
      }
      public Builder addAllUserWidgets(
          Iterable<? extends chatRoomUserWidget> values) {
        ensureUserWidgetsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, userWidgets_);

        return this;
      }
      public Builder clearUserWidgets() {
        userWidgets_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      /**
       * Removes the widget at index and shifts later ones down; an out-of-range index throws from
       * the list.
       */
      public Builder removeUserWidgets(int index) {
        ensureUserWidgetsIsMutable();
        userWidgets_.remove(index);

        return this;
      }

      // optional int32 commentListDelaySyncTime = 3;
      private int commentListDelaySyncTime_ = 0;
      public boolean hasCommentListDelaySyncTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCommentListDelaySyncTime() {
        return commentListDelaySyncTime_;
      }
      public Builder setCommentListDelaySyncTime(int value) {
        bitField0_ |= 0x00000004;
        commentListDelaySyncTime_ = value;

        return this;
      }
      public Builder clearCommentListDelaySyncTime() {
        commentListDelaySyncTime_ = 0;

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional int32 delayTime = 4;
      private int delayTime_ = 0;
      public boolean hasDelayTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getDelayTime() {
        return delayTime_;
      }
      /**
       * Marks delayTime present even when the value is 0.
       */
      public Builder setDelayTime(int value) {
        bitField0_ |= 0x00000008;
        delayTime_ = value;

        return this;
      }
      public Builder clearDelayTime() {
        delayTime_ = 0;

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      }

    static {
      // Shared default response, created once when the class loads.
      defaultInstance = new ResponseGetUsersWidget(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:ResponseGetUsersWidget)
  }

  public interface chatRoomUserWidgetOrBuilder extends
      MessageLiteOrBuilder {

    // optional int64 userId = 1;
    boolean hasUserId();
    long getUserId();

    // optional string preAnimation = 2;
    boolean hasPreAnimation();
    String getPreAnimation();
    ByteString
        getPreAnimationBytes();

    // optional gameEmotion widget = 3;
    boolean hasWidget();
    gameEmotion getWidget();

    // optional int64 expireDuration = 4;
    boolean hasExpireDuration();
    long getExpireDuration();

    // optional string disappearMsg = 5;
    boolean hasDisappearMsg();
    String getDisappearMsg();
    ByteString
        getDisappearMsgBytes();
  }
  /**
   * Protobuf type {@code chatRoomUserWidget}
   */
  public static final class chatRoomUserWidget extends
      GeneratedMessageLite
      implements chatRoomUserWidgetOrBuilder {
    // Use chatRoomUserWidget.newBuilder() to construct.
    private chatRoomUserWidget(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private chatRoomUserWidget(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final chatRoomUserWidget defaultInstance;
    public static chatRoomUserWidget getDefaultInstance() {
      return defaultInstance;
    }

    public chatRoomUserWidget getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Parses one widget entry. It has no repeated field, so mutable_bitField0_ is never used.
     */
    private chatRoomUserWidget(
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
            case 8: {
              bitField0_ |= 0x00000001;
              userId_ = input.readInt64();
              break;
            }
            // Tag 18 = field 2, length-delimited: preAnimation is kept as raw bytes and decoded to
            // a String only when first read.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              preAnimation_ = bs;
              break;
            }
            // Tag 26 = field 3: the gameEmotion; a second occurrence is merged into the earlier
            // one.
            case 26: {
              gameEmotion.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = widget_.toBuilder();
              }
              widget_ = input.readMessage(gameEmotion.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(widget_);
                widget_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 32 = field 4, varint: expireDuration.
            case 32: {
              bitField0_ |= 0x00000008;
              expireDuration_ = input.readInt64();
              break;
            }
            // Tag 42 = field 5, length-delimited: disappearMsg, kept as bytes like preAnimation.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              disappearMsg_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // There is no list to freeze, so only the unknown fields are collected.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<chatRoomUserWidget> PARSER =
        new AbstractParser<chatRoomUserWidget>() {
      public chatRoomUserWidget parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new chatRoomUserWidget(input, extensionRegistry);
      }
    };

    @Override
    public Parser<chatRoomUserWidget> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional int64 userId = 1;
    public static final int USERID_FIELD_NUMBER = 1;
    private long userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getUserId() {
      return userId_;
    }

    // optional string preAnimation = 2;
    public static final int PREANIMATION_FIELD_NUMBER = 2;
    /**
     * Holds either the raw ByteString from parsing or a String once decoded; the two getters
     * switch between these forms.
     */
    private Object preAnimation_;
    public boolean hasPreAnimation() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes UTF-8 on the first call. The String replaces the bytes only when they are valid
     * UTF-8, so invalid bytes still round-trip unchanged through getPreAnimationBytes and writeTo.
     */
    public String getPreAnimation() {
      Object ref = preAnimation_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          preAnimation_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String value to UTF-8 once and keeps the bytes for later writes and size counts.
     */
    public ByteString
        getPreAnimationBytes() {
      Object ref = preAnimation_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        preAnimation_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional gameEmotion widget = 3;
    public static final int WIDGET_FIELD_NUMBER = 3;
    /**
     * Never null: the gameEmotion default instance stands for an unset widget, so use hasWidget.
     */
    private gameEmotion widget_;
    public boolean hasWidget() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public gameEmotion getWidget() {
      return widget_;
    }

    // optional int64 expireDuration = 4;
    public static final int EXPIREDURATION_FIELD_NUMBER = 4;
    private long expireDuration_;
    public boolean hasExpireDuration() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getExpireDuration() {
      return expireDuration_;
    }

    // optional string disappearMsg = 5;
    public static final int DISAPPEARMSG_FIELD_NUMBER = 5;
    private Object disappearMsg_;
    public boolean hasDisappearMsg() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getDisappearMsg() {
      Object ref = disappearMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          disappearMsg_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDisappearMsgBytes() {
      Object ref = disappearMsg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        disappearMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      userId_ = 0L;
      preAnimation_ = "";
      widget_ = gameEmotion.getDefaultInstance();
      expireDuration_ = 0L;
      disappearMsg_ = "";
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
     * Writes present fields in field-number order, strings in their byte form, then the unknown
     * bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPreAnimationBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, widget_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, expireDuration_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getDisappearMsgBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Strings are measured in UTF-8 byte form, which also caches the bytes writeTo needs. For
     * example, userId 1 and a 3-byte preAnimation give 2 + (1 + 1 + 3) = 7 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getPreAnimationBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, widget_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, expireDuration_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getDisappearMsgBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static chatRoomUserWidget parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static chatRoomUserWidget parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static chatRoomUserWidget parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static chatRoomUserWidget parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static chatRoomUserWidget parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static chatRoomUserWidget parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static chatRoomUserWidget parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static chatRoomUserWidget parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static chatRoomUserWidget parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static chatRoomUserWidget parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(chatRoomUserWidget prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code chatRoomUserWidget}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          chatRoomUserWidget, Builder>
        implements chatRoomUserWidgetOrBuilder {
      // Construct using chatRoomUserWidget.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five fields and their presence bits.
       */
      public Builder clear() {
        super.clear();
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        preAnimation_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        widget_ = gameEmotion.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        expireDuration_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        disappearMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public chatRoomUserWidget getDefaultInstanceForType() {
        return chatRoomUserWidget.getDefaultInstance();
      }

      public chatRoomUserWidget build() {
        chatRoomUserWidget result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each presence bit and value; string fields are passed in whichever form, String or
       * ByteString, the builder holds.
       */
      public chatRoomUserWidget buildPartial() {
        chatRoomUserWidget result = new chatRoomUserWidget(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.preAnimation_ = preAnimation_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.widget_ = widget_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.expireDuration_ = expireDuration_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.disappearMsg_ = disappearMsg_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Strings are copied in their stored form without decoding, and widget is merged recursively
       * rather than replaced.
       */
      public Builder mergeFrom(chatRoomUserWidget other) {
        if (other == chatRoomUserWidget.getDefaultInstance()) return this;
        if (other.hasUserId()) {
          setUserId(other.getUserId());
        }
        if (other.hasPreAnimation()) {
          bitField0_ |= 0x00000002;
          preAnimation_ = other.preAnimation_;
          
        }
        if (other.hasWidget()) {
          mergeWidget(other.getWidget());
        }
        if (other.hasExpireDuration()) {
          setExpireDuration(other.getExpireDuration());
        }
        if (other.hasDisappearMsg()) {
          bitField0_ |= 0x00000010;
          disappearMsg_ = other.disappearMsg_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges what was read before a parse error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        chatRoomUserWidget parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (chatRoomUserWidget) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional int64 userId = 1;
      private long userId_ = 0L;
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getUserId() {
        return userId_;
      }
      public Builder setUserId(long value) {
        bitField0_ |= 0x00000001;
        userId_ = value;

        return this;
      }
      public Builder clearUserId() {
        userId_ = 0L;

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string preAnimation = 2;
      private Object preAnimation_ = "";
      public boolean hasPreAnimation() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message getter, this one caches the decoded String even when the bytes are not
       * valid UTF-8.
       */
      public String getPreAnimation() {
        Object ref = preAnimation_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          preAnimation_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPreAnimationBytes() {
        Object ref = preAnimation_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          preAnimation_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null. A String of length 0 still sets bit 0x2 and is written.
       */
      public Builder setPreAnimation(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        preAnimation_ = value;
        
        return this;
      }
      /**
       * Clears the bit and restores the default instance's value.
       */
      public Builder clearPreAnimation() {
        bitField0_ = (bitField0_ & ~0x00000002);
        preAnimation_ = getDefaultInstance().getPreAnimation();
        
        return this;
      }
      /**
       * Stores the bytes as given without a UTF-8 check; getPreAnimation decodes them later.
       */
      public Builder setPreAnimationBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        preAnimation_ = value;
        
        return this;
      }

      // optional gameEmotion widget = 3;
      private gameEmotion widget_ = gameEmotion.getDefaultInstance();
      public boolean hasWidget() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public gameEmotion getWidget() {
        return widget_;
      }
      /**
       * Rejects null, so widget_ always holds a message.
       */
      public Builder setWidget(gameEmotion value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        widget_ = value;

        return this;
      }
      public Builder setWidget(
          gameEmotion.Builder builderForValue) {
        widget_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into an existing non-default widget field by field and otherwise replaces it;
       * either way bit 0x4 is set.
       */
      public Builder mergeWidget(gameEmotion value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            widget_ != gameEmotion.getDefaultInstance()) {
          widget_ =
            gameEmotion.newBuilder(widget_).mergeFrom(value).buildPartial();
        } else {
          widget_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearWidget() {
        widget_ = gameEmotion.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      // optional int64 expireDuration = 4;
      private long expireDuration_ = 0L;
      public boolean hasExpireDuration() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getExpireDuration() {
        return expireDuration_;
      }
      public Builder setExpireDuration(long value) {
        bitField0_ |= 0x00000008;
        expireDuration_ = value;

        return this;
      }
      public Builder clearExpireDuration() {
        expireDuration_ = 0L;

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      // optional string disappearMsg = 5;
      private Object disappearMsg_ = "";
      public boolean hasDisappearMsg() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getDisappearMsg() {
        Object ref = disappearMsg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          disappearMsg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getDisappearMsgBytes() {
        Object ref = disappearMsg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          disappearMsg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setDisappearMsg(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        disappearMsg_ = value;
        
        return this;
      }
      public Builder clearDisappearMsg() {
        bitField0_ = (bitField0_ & ~0x00000010);
        disappearMsg_ = getDefaultInstance().getDisappearMsg();
        
        return this;
      }
      public Builder setDisappearMsgBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        disappearMsg_ = value;
        
        return this;
      }
      }

    static {
      // Shared default widget entry, created once when the class loads.
      defaultInstance = new chatRoomUserWidget(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:chatRoomUserWidget)
  }

  /**
   * Read contract for gameEmotion and its Builder: one int64 id and five string fields, each with
   * a presence check and a raw-bytes accessor.
   */
  public interface gameEmotionOrBuilder extends
      MessageLiteOrBuilder {

    // optional int64 id = 1;
    boolean hasId();
    long getId();

    // optional string name = 2;
    boolean hasName();
    String getName();
    ByteString
        getNameBytes();

    // optional string thumbUrl = 3;
    boolean hasThumbUrl();
    String getThumbUrl();
    ByteString
        getThumbUrlBytes();

    // optional string effectUrl = 4;
    boolean hasEffectUrl();
    String getEffectUrl();
    ByteString
        getEffectUrlBytes();

    // optional string materialSvgaUrl = 5;
    boolean hasMaterialSvgaUrl();
    String getMaterialSvgaUrl();
    ByteString
        getMaterialSvgaUrlBytes();

    // optional string materialUrl = 6;
    boolean hasMaterialUrl();
    String getMaterialUrl();
    ByteString
        getMaterialUrlBytes();
  }
  /**
   * Protobuf type {@code gameEmotion}
   */
  public static final class gameEmotion extends
      GeneratedMessageLite
      implements gameEmotionOrBuilder {
    // Use gameEmotion.newBuilder() to construct.
    private gameEmotion(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private gameEmotion(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    private static final gameEmotion defaultInstance;
    public static gameEmotion getDefaultInstance() {
      return defaultInstance;
    }

    public gameEmotion getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;
    /**
     * Parses an emotion: field 1 as a varint, and fields 2 to 6 as length-delimited strings kept
     * as bytes until read.
     */
    private gameEmotion(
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
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt64();
              break;
            }
            // Tags 18, 26, 34, 42 and 50 are fields 2 to 6 with wire type 2; for example, 34 = 4
            // << 3 | 2 is effectUrl.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              name_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              thumbUrl_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              effectUrl_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              materialSvgaUrl_ = bs;
              break;
            }
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              materialUrl_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        // Should not happen
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<gameEmotion> PARSER =
        new AbstractParser<gameEmotion>() {
      public gameEmotion parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new gameEmotion(input, extensionRegistry);
      }
    };

    @Override
    public Parser<gameEmotion> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits are 1 << (field number - 1): 0x1 id, 0x2 name, 0x4 thumbUrl, 0x8 effectUrl,
     * 0x10 materialSvgaUrl and 0x20 materialUrl.
     */
    private int bitField0_;
    // optional int64 id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getId() {
      return id_;
    }

    // optional string name = 2;
    public static final int NAME_FIELD_NUMBER = 2;
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decoding as the widget strings: the String is kept only when the bytes are valid
     * UTF-8.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string thumbUrl = 3;
    public static final int THUMBURL_FIELD_NUMBER = 3;
    private Object thumbUrl_;
    public boolean hasThumbUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getThumbUrl() {
      Object ref = thumbUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          thumbUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getThumbUrlBytes() {
      Object ref = thumbUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        thumbUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string effectUrl = 4;
    public static final int EFFECTURL_FIELD_NUMBER = 4;
    private Object effectUrl_;
    public boolean hasEffectUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getEffectUrl() {
      Object ref = effectUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          effectUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getEffectUrlBytes() {
      Object ref = effectUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        effectUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string materialSvgaUrl = 5;
    public static final int MATERIALSVGAURL_FIELD_NUMBER = 5;
    private Object materialSvgaUrl_;
    public boolean hasMaterialSvgaUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getMaterialSvgaUrl() {
      Object ref = materialSvgaUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          materialSvgaUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMaterialSvgaUrlBytes() {
      Object ref = materialSvgaUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        materialSvgaUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string materialUrl = 6;
    public static final int MATERIALURL_FIELD_NUMBER = 6;
    private Object materialUrl_;
    public boolean hasMaterialUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getMaterialUrl() {
      Object ref = materialUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          materialUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMaterialUrlBytes() {
      Object ref = materialUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        materialUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults are id 0 and all five strings empty, as the default instance exposes.
     */
    private void initFields() {
      id_ = 0L;
      name_ = "";
      thumbUrl_ = "";
      effectUrl_ = "";
      materialSvgaUrl_ = "";
      materialUrl_ = "";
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
     * Writes set fields in order 1 to 6; an unset field costs no bytes even though its getter
     * returns a default.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getThumbUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getEffectUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getMaterialSvgaUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getMaterialUrlBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, id 7 and a 20-byte thumbUrl give 2 + (1 + 1 + 20) = 24 bytes, cached for later
     * calls.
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
          .computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getThumbUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getEffectUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getMaterialSvgaUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getMaterialUrlBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static gameEmotion parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameEmotion parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameEmotion parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static gameEmotion parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static gameEmotion parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static gameEmotion parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static gameEmotion parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static gameEmotion parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static gameEmotion parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static gameEmotion parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(gameEmotion prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code gameEmotion}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          gameEmotion, Builder>
        implements gameEmotionOrBuilder {
      // Construct using gameEmotion.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all six fields and clears their bits.
       */
      public Builder clear() {
        super.clear();
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        thumbUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        effectUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        materialSvgaUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        materialUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public gameEmotion getDefaultInstanceForType() {
        return gameEmotion.getDefaultInstance();
      }

      public gameEmotion build() {
        gameEmotion result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Carries over all six presence bits and hands string fields over in their stored form.
       */
      public gameEmotion buildPartial() {
        gameEmotion result = new gameEmotion(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.thumbUrl_ = thumbUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.effectUrl_ = effectUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.materialSvgaUrl_ = materialSvgaUrl_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.materialUrl_ = materialUrl_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each set field of other overwrites this builder's, and unset ones leave the current value;
       * strings are copied without decoding.
       */
      public Builder mergeFrom(gameEmotion other) {
        if (other == gameEmotion.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000002;
          name_ = other.name_;
          
        }
        if (other.hasThumbUrl()) {
          bitField0_ |= 0x00000004;
          thumbUrl_ = other.thumbUrl_;
          
        }
        if (other.hasEffectUrl()) {
          bitField0_ |= 0x00000008;
          effectUrl_ = other.effectUrl_;
          
        }
        if (other.hasMaterialSvgaUrl()) {
          bitField0_ |= 0x00000010;
          materialSvgaUrl_ = other.materialSvgaUrl_;
          
        }
        if (other.hasMaterialUrl()) {
          bitField0_ |= 0x00000020;
          materialUrl_ = other.materialUrl_;
          
        }
        setUnknownFields(
            getUnknownFields().concat(other.unknownFields));
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever was parsed before an error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        gameEmotion parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (gameEmotion) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, in the same layout as the message's.
       */
      private int bitField0_;

      // optional int64 id = 1;
      private long id_ = 0L;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getId() {
        return id_;
      }
      /**
       * Sets id and its bit, even for 0.
       */
      public Builder setId(long value) {
        bitField0_ |= 0x00000001;
        id_ = value;

        return this;
      }
      public Builder clearId() {
        id_ = 0L;

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // optional string name = 2;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes the bytes and caches them as a String on first read, whether or not they are valid
       * UTF-8.
       */
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and stores the String as is, to be encoded on first write.
       */
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }
      /**
       * Restores the default instance's name and drops the bit, so the field is not written.
       */
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = getDefaultInstance().getName();
        
        return this;
      }
      /**
       * Stores raw bytes without a check; decoding happens in getName.
       */
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        name_ = value;
        
        return this;
      }

      // optional string thumbUrl = 3;
      private Object thumbUrl_ = "";
      public boolean hasThumbUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getThumbUrl() {
        Object ref = thumbUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          thumbUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getThumbUrlBytes() {
        Object ref = thumbUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          thumbUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence handling as setName, for bit 0x4.
       */
      public Builder setThumbUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        thumbUrl_ = value;
        
        return this;
      }
      public Builder clearThumbUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        thumbUrl_ = getDefaultInstance().getThumbUrl();
        
        return this;
      }
      public Builder setThumbUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        thumbUrl_ = value;
        
        return this;
      }

      // optional string effectUrl = 4;
      private Object effectUrl_ = "";
      public boolean hasEffectUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getEffectUrl() {
        Object ref = effectUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          effectUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getEffectUrlBytes() {
        Object ref = effectUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          effectUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Bit 0x8 marks effectUrl as set.
       */
      public Builder setEffectUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        effectUrl_ = value;
        
        return this;
      }
      public Builder clearEffectUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        effectUrl_ = getDefaultInstance().getEffectUrl();
        
        return this;
      }
      public Builder setEffectUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        effectUrl_ = value;
        
        return this;
      }

      // optional string materialSvgaUrl = 5;
      private Object materialSvgaUrl_ = "";
      public boolean hasMaterialSvgaUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getMaterialSvgaUrl() {
        Object ref = materialSvgaUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          materialSvgaUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMaterialSvgaUrlBytes() {
        Object ref = materialSvgaUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          materialSvgaUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Bit 0x10 marks materialSvgaUrl as set.
       */
      public Builder setMaterialSvgaUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        materialSvgaUrl_ = value;
        
        return this;
      }
      public Builder clearMaterialSvgaUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        materialSvgaUrl_ = getDefaultInstance().getMaterialSvgaUrl();
        
        return this;
      }
      public Builder setMaterialSvgaUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        materialSvgaUrl_ = value;
        
        return this;
      }

      // optional string materialUrl = 6;
      private Object materialUrl_ = "";
      public boolean hasMaterialUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getMaterialUrl() {
        Object ref = materialUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          materialUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMaterialUrlBytes() {
        Object ref = materialUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          materialUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Bit 0x20, the highest in use, marks materialUrl as set.
       */
      public Builder setMaterialUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        materialUrl_ = value;
        
        return this;
      }
      public Builder clearMaterialUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        materialUrl_ = getDefaultInstance().getMaterialUrl();
        
        return this;
      }
      /**
       * Stores the bytes without a UTF-8 check.
       */
      public Builder setMaterialUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        materialUrl_ = value;
        
        return this;
      }
      }

    static {
      // Shared default emotion, which a chatRoomUserWidget without a widget returns.
      defaultInstance = new gameEmotion(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:gameEmotion)
  }

  static {
  }
}
