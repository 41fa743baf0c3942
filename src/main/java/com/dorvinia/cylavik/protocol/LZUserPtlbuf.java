/*
 * Defines two protobuf-lite message types: ResponseManageUser carries an int rcode, a string text
 * and a nested Prompt, and RequestManageUser carries a nested head plus targetId, targetType,
 * targetUserId and operation. Each message is immutable once built. It is assembled through its
 * own Builder, decoded by its PARSER (which the static parseFrom helpers delegate to), and encoded
 * by writeTo, which relies on sizes cached by getSerializedSize. Field presence lives in a private
 * bitField0_ bit mask, separate from the field values. Fields the class does not recognise are
 * kept as raw bytes and written back out, and a nested message seen more than once in the input is
 * merged, not replaced.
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
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Serves only as a namespace for the nested message types and their read-only interfaces; it has
 * no state of its own.
 */
public final class LZUserPtlbuf {
  private LZUserPtlbuf() {}
  /**
   * The body is empty because neither message declares extensions, so calling this leaves the
   * registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only accessors shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface ResponseManageUserOrBuilder extends
      MessageLiteOrBuilder {

    // optional int32 rcode = 1;
    boolean hasRcode();
    int getRcode();

    // optional string text = 2;
    boolean hasText();
    /**
     * getText and getTextBytes expose the same value, decoded as UTF-8 or as raw bytes.
     */
    String getText();
    ByteString getTextBytes();

    // optional .Prompt prompt = 3;
    boolean hasPrompt();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.Prompt getPrompt();
  }
  /**
   * Immutable response message. Presence of each of its three fields is tracked separately from
   * the value, so an explicit 0 or empty string can be told apart from an absent field.
   */
  public static final class ResponseManageUser extends
      GeneratedMessageLite
      implements ResponseManageUserOrBuilder {
    // Use ResponseManageUser.newBuilder() to construct.
    private ResponseManageUser(GeneratedMessageLite.Builder builder) {
      // The superclass takes what it needs from the builder. The builder's unknown bytes are then
      // kept here, and buildPartial assigns the field values right after this constructor returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance. Fields stay at Java defaults (null text_ and
     * prompt_) until the static block below runs initFields.
     */
    private ResponseManageUser(boolean noInit) { this.unknownFields = ByteString.EMPTY;}
    
    /**
     * The same object is returned on every call; Builder.mergeFrom compares against it by identity
     * to skip merging an empty message.
     */
    public static ResponseManageUser getDefaultInstance() {
      return defaultInstance;
    }
    
    public ResponseManageUser getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Raw encoded bytes of every field whose tag this class does not handle, in input order;
     * writeTo re-emits them so that decoding and re-encoding does not drop data.
     */
    private final ByteString unknownFields;
    /**
     * Parsing constructor: reads tags until readTag returns 0 (end of input) or parseUnknownField
     * reports an end-group tag, filling fields as their tags appear.
     */
    private ResponseManageUser(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Must run before the loop so that any field missing from the input reads as 0, "" or the
      // default Prompt instead of null.
      initFields();
      // Unknown fields are copied into this in-memory sink as they are met and turned into the
      // unknownFields ByteString in the finally block.
      com.google.protobuf.ByteString.Output unknownFieldsOutput =
          com.google.protobuf.ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, OR'd with the wire type; 0 means the
          // input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Copies the unrecognised field into the sink. A false result means an end-group tag
              // was read, which ends this message.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 = field 1 << 3 | wire type 0 (varint). A repeated occurrence simply overwrites
            // rcode_, so the last value in the input wins.
            case 8: {
              bitField0_ |= 0x00000001;
              rcode_ = input.readInt32();
              break;
            }
            // 18 = field 2 << 3 | wire type 2 (length-delimited). The bytes are stored undecoded;
            // getText converts them to a String on first use.
            case 18: {
              bitField0_ |= 0x00000002;
              text_ = input.readBytes();
              break;
            }
            // 26 = field 3 << 3 | wire type 2. If a prompt was already read, the new occurrence is
            // merged into it: its set fields override and fields it lacks keep the earlier values.
            case 26: {
              Prompt.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = prompt_.toBuilder();
              }
              prompt_ = input.readMessage(Prompt.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(prompt_);
                prompt_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets Builder.mergeFrom keep whatever was decoded
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rethrown as a protocol error that also carries the partial
        // message.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so unknownFields, a final field, is always assigned. A
        // flush IOException is ignored so that the assignment in the inner finally still happens.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Each parse creates a fresh message through the parsing constructor; every static parseFrom
     * and parseDelimitedFrom below delegates here.
     */
    public static Parser<ResponseManageUser> PARSER =
        new AbstractParser<ResponseManageUser>() {
      public ResponseManageUser parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ResponseManageUser(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ResponseManageUser> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x1 rcode, 0x2 text, 0x4 prompt. writeTo, getSerializedSize and the has
     * methods consult only these bits, never the values.
     */
    private int bitField0_;
    // optional int32 rcode = 1;
    public static final int RCODE_FIELD_NUMBER = 1;
    private int rcode_;
    /**
     * Needed because getRcode returns 0 both when rcode was sent as 0 and when it was absent.
     */
    public boolean hasRcode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getRcode() {
      return rcode_;
    }
    
    // optional string text = 2;
    public static final int TEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, and switches between the two as getText and
     * getTextBytes cache their conversions.
     */
    private Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes stored bytes as UTF-8. The String is cached only when the bytes are valid UTF-8, so
     * invalid input still re-encodes byte for byte through getTextBytes.
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          text_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String to UTF-8 and keeps the bytes in its place, so repeated serialisation
     * does not re-encode.
     */
    public ByteString getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        text_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional .Prompt prompt = 3;
    public static final int PROMPT_FIELD_NUMBER = 3;
    private Prompt prompt_;
    public boolean hasPrompt() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Prompt getPrompt() {
      return prompt_;
    }
    
    /**
     * Defaults for absent fields; both the parsing constructor and the default instance depend on
     * it.
     */
    private void initFields() {
      rcode_ = 0;
      text_ = "";
      prompt_ = Prompt.getDefaultInstance();
    }
    /**
     * -1 means not yet computed and 1 means initialised. The value is cached after the first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * With no required fields declared, the check has nothing to verify and always ends by caching
     * and returning true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
    
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes present fields in field-number order, then the unknown bytes unchanged.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first; a nested message is written with a length prefix taken from
      // its cached size.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, rcode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, prompt_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    /**
     * -1 means not computed. Caching is sound because the message never changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag-plus-value sizes of present fields. For example, with only rcode = 5 set, the
     * result is 1 tag byte + 1 varint byte = 2; a negative rcode costs 1 + 10 = 11 bytes because
     * int32 values are sign-extended to 64-bit varints.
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
          .computeBytesSize(2, getTextBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, prompt_);
      }
      // Unknown bytes are counted as-is, because writeTo copies them verbatim.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialisation is delegated to the superclass's replacement object, so a serialised
     * message is written through that form rather than through these fields.
     */
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Each overload decodes a whole buffer or stream as one message and throws
     * InvalidProtocolBufferException on malformed data.
     */
    public static ResponseManageUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseManageUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseManageUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ResponseManageUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ResponseManageUser parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseManageUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static ResponseManageUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ResponseManageUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ResponseManageUser parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ResponseManageUser parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder and merges the prototype, so only its present fields and
     * unknown bytes are copied.
     */
    public static Builder newBuilder(ResponseManageUser prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder is independent; changing it never alters this message.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable assembly object with its own presence bits and field copies; build or buildPartial
     * snapshots them into a new message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<ResponseManageUser, Builder>
        implements ResponseManageUserOrBuilder {
      // Construct using com.dorvinia.cylavik.protocol.LZUserPtlbuf.ResponseManageUser.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Empty hook called from the constructor; there are no nested field builders to create.
       */
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Resets every field together with its presence bit, so has methods report false afterwards.
       */
      public Builder clear() {
        super.clear();
        rcode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        text_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        prompt_ = Prompt.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        // Copies through a built snapshot, so the clone gets only present fields plus the unknown
        // bytes.
        return create().mergeFrom(buildPartial());
      }
      
      public ResponseManageUser getDefaultInstanceForType() {
        return ResponseManageUser.getDefaultInstance();
      }
      
      /**
       * Throws if the result is uninitialised; since isInitialized is always true here, this
       * behaves like buildPartial.
       */
      public ResponseManageUser build() {
        ResponseManageUser result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies every value and sets a presence bit only where the builder's bit is set. Later
       * setters reassign the builder's fields, so they do not change a message already built.
       */
      public ResponseManageUser buildPartial() {
        ResponseManageUser result = new ResponseManageUser(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rcode_ = rcode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.text_ = text_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.prompt_ = prompt_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Present scalars in other overwrite this builder's values, prompt is merged field by field,
       * and unknown bytes are appended after the existing ones.
       */
      public Builder mergeFrom(ResponseManageUser other) {
        if (other == ResponseManageUser.getDefaultInstance()) return this;
        if (other.hasRcode()) {
          setRcode(other.getRcode());
        }
        if (other.hasText()) {
          // Copies text_ directly instead of calling setText, so a ByteString form is carried over
          // without decoding.
          bitField0_ |= 0x00000002;
          text_ = other.text_;
        }
        if (other.hasPrompt()) {
          mergePrompt(other.getPrompt());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * On a parse error, whatever part of the message was decoded is still merged in the finally
       * block before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ResponseManageUser parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ResponseManageUser) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x1 rcode, 0x2 text, 0x4 prompt.
       */
      private int bitField0_;
      
      // optional int32 rcode = 1;
      private int rcode_ ;
      public boolean hasRcode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getRcode() {
        return rcode_;
      }
      /**
       * Sets the value and marks it present; setting 0 still makes hasRcode true.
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
      
      // optional string text = 2;
      private Object text_ = "";
      public boolean hasText() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same caching rule as the message's getText: the String replaces the bytes only when they
       * are valid UTF-8.
       */
      public String getText() {
        Object ref = text_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          if (((ByteString) ref).isValidUtf8()) {
            text_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          text_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected, because an absent text is expressed with clearText instead.
       */
      public Builder setText(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        text_ = value;
        
        return this;
      }
      public Builder clearText() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the default instance's text, which initFields set to the empty string.
        text_ = getDefaultInstance().getText();
        
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8 validity; getText decodes them later.
       */
      public Builder setTextBytes(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        text_ = value;
        
        return this;
      }
      
      // optional .Prompt prompt = 3;
      private Prompt prompt_ = Prompt.getDefaultInstance();
      public boolean hasPrompt() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public Prompt getPrompt() {
        return prompt_;
      }
      /**
       * Replaces any earlier prompt outright, without merging.
       */
      public Builder setPrompt(Prompt value) {
        if (value == null) {
          throw new NullPointerException();
        }
        prompt_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setPrompt(
          Prompt.Builder builderForValue) {
        prompt_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges only when a prompt is present and not the shared default; otherwise the value is
       * stored directly. For example, after setPrompt(a), mergePrompt(b) gives a with b's set
       * fields overriding, while on a fresh builder it simply stores b.
       */
      public Builder mergePrompt(Prompt value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            prompt_ != Prompt.getDefaultInstance()) {
          prompt_ =
            Prompt.newBuilder(prompt_).mergeFrom(value).buildPartial();
        } else {
          prompt_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearPrompt() {
        prompt_ = Prompt.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }
    
    /**
     * Built with the no-init constructor, then filled by the static block, so its fields are the
     * defaults from initFields.
     */
    private static final ResponseManageUser defaultInstance = new ResponseManageUser(true);
    static {
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only accessors shared by RequestManageUser and its Builder.
   */
  public interface RequestManageUserOrBuilder extends
      MessageLiteOrBuilder {

    // optional .head head = 1;
    boolean hasHead();
    com.dorvinia.cylavik.protocol.LZModelsPtlbuf.head getHead();

    // optional int64 targetId = 2;
    boolean hasTargetId();
    long getTargetId();

    // optional int32 targetType = 3;
    boolean hasTargetType();
    int getTargetType();

    // optional int64 targetUserId = 4;
    boolean hasTargetUserId();
    long getTargetUserId();

    // optional int32 operation = 5;
    boolean hasOperation();
    int getOperation();
  }
  /**
   * Immutable request message with one nested head and four numeric fields, each with its own
   * presence bit.
   */
  public static final class RequestManageUser extends
      GeneratedMessageLite
      implements RequestManageUserOrBuilder {
    // Use RequestManageUser.newBuilder() to construct.
    private RequestManageUser(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RequestManageUser(boolean noInit) { this.unknownFields = ByteString.EMPTY;}
    
    public static RequestManageUser getDefaultInstance() {
      return defaultInstance;
    }
    
    public RequestManageUser getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    private RequestManageUser(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first so absent fields read as 0 or the default head, not null.
      initFields();
      com.google.protobuf.ByteString.Output unknownFieldsOutput =
          com.google.protobuf.ByteString.newOutput();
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
            // 10 = field 1 << 3 | wire type 2. As with prompt above, a second head in the input is
            // merged into the first, not substituted for it.
            case 10: {
              head.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              head_ = input.readMessage(head.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // 16 = field 2 << 3 | wire type 0; int64 varint, last occurrence wins.
            case 16: {
              bitField0_ |= 0x00000002;
              targetId_ = input.readInt64();
              break;
            }
            // 24 = field 3 << 3 | wire type 0.
            case 24: {
              bitField0_ |= 0x00000004;
              targetType_ = input.readInt32();
              break;
            }
            // 32 = field 4 << 3 | wire type 0.
            case 32: {
              bitField0_ |= 0x00000008;
              targetUserId_ = input.readInt64();
              break;
            }
            // 40 = field 5 << 3 | wire type 0.
            case 40: {
              bitField0_ |= 0x00000010;
              operation_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly decoded request travels with the exception so Builder.mergeFrom can still use
        // it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try {
          // Runs whether or not parsing failed, so the final unknownFields field is always
          // assigned.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    public static Parser<RequestManageUser> PARSER =
        new AbstractParser<RequestManageUser>() {
      public RequestManageUser parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RequestManageUser(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<RequestManageUser> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits: 0x1 head, 0x2 targetId, 0x4 targetType, 0x8 targetUserId, 0x10 operation.
     */
    private int bitField0_;
    // optional .head head = 1;
    public static final int HEAD_FIELD_NUMBER = 1;
    private head head_;
    public boolean hasHead() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public head getHead() {
      return head_;
    }
    
    // optional int64 targetId = 2;
    public static final int TARGETID_FIELD_NUMBER = 2;
    private long targetId_;
    /**
     * getTargetId returns 0 both when the field is absent and when it was sent as 0, so this is
     * the only way to tell them apart.
     */
    public boolean hasTargetId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getTargetId() {
      return targetId_;
    }
    
    // optional int32 targetType = 3;
    public static final int TARGETTYPE_FIELD_NUMBER = 3;
    private int targetType_;
    public boolean hasTargetType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTargetType() {
      return targetType_;
    }
    
    // optional int64 targetUserId = 4;
    public static final int TARGETUSERID_FIELD_NUMBER = 4;
    private long targetUserId_;
    public boolean hasTargetUserId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getTargetUserId() {
      return targetUserId_;
    }
    
    // optional int32 operation = 5;
    public static final int OPERATION_FIELD_NUMBER = 5;
    private int operation_;
    public boolean hasOperation() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getOperation() {
      return operation_;
    }
    
    private void initFields() {
      head_ = head.getDefaultInstance();
      targetId_ = 0L;
      targetType_ = 0;
      targetUserId_ = 0L;
      operation_ = 0;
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
      // Fills the size cache first so head can be written with its length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, targetId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, targetType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, targetUserId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, operation_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * For example, with only targetId = 300 set, the result is 1 tag byte + 2 varint bytes = 3;
     * with only head set, the result is 1 tag byte + a length varint + head's own size.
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
          .computeInt64Size(2, targetId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, targetType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, targetUserId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, operation_);
      }
      // Raw unknown bytes are counted unchanged, matching writeTo.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static RequestManageUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestManageUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestManageUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RequestManageUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RequestManageUser parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestManageUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RequestManageUser parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed request, so a stream can carry several in sequence.
      return PARSER.parseDelimitedFrom(input);
    }
    public static RequestManageUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RequestManageUser parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RequestManageUser parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's present fields and unknown bytes into a fresh builder.
     */
    public static Builder newBuilder(RequestManageUser prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable builder with its own copies of the five fields and their presence bits.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<RequestManageUser, Builder>
        implements RequestManageUserOrBuilder {
      // Construct using com.dorvinia.cylavik.protocol.LZUserPtlbuf.RequestManageUser.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private static Builder create() {
        return new Builder();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      /**
       * Clears each value and its presence bit, so a cleared builder builds a message that encodes
       * to just its unknown bytes.
       */
      public Builder clear() {
        super.clear();
        head_ = head.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        targetId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        targetType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        targetUserId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        operation_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public RequestManageUser getDefaultInstanceForType() {
        return RequestManageUser.getDefaultInstance();
      }
      
      public RequestManageUser build() {
        RequestManageUser result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Values are always copied; presence bits are copied only where set, so an unset field
       * builds as absent even if its value is non-zero.
       */
      public RequestManageUser buildPartial() {
        RequestManageUser result = new RequestManageUser(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.head_ = head_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.targetId_ = targetId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.targetType_ = targetType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.targetUserId_ = targetUserId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.operation_ = operation_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Present scalars overwrite, head is merged through mergeHead, and unknown bytes are
       * appended; merging the default instance is skipped by identity.
       */
      public Builder mergeFrom(RequestManageUser other) {
        if (other == RequestManageUser.getDefaultInstance()) return this;
        if (other.hasHead()) {
          mergeHead(other.getHead());
        }
        if (other.hasTargetId()) {
          setTargetId(other.getTargetId());
        }
        if (other.hasTargetType()) {
          setTargetType(other.getTargetType());
        }
        if (other.hasTargetUserId()) {
          setTargetUserId(other.getTargetUserId());
        }
        if (other.hasOperation()) {
          setOperation(other.getOperation());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Merges any partial result before rethrowing, so fields decoded before the error are not
       * lost.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RequestManageUser parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RequestManageUser) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      // optional .head head = 1;
      private head head_ = head.getDefaultInstance();
      public boolean hasHead() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public head getHead() {
        return head_;
      }
      /**
       * Replaces any existing head without merging; null is rejected.
       */
      public Builder setHead(head value) {
        if (value == null) {
          throw new NullPointerException();
        }
        head_ = value;
        
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHead(
          head.Builder builderForValue) {
        head_ = builderForValue.build();
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an existing non-default head; otherwise stores value as given. Either way,
       * head becomes present.
       */
      public Builder mergeHead(head value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            head_ != head.getDefaultInstance()) {
          head_ =
            head.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
          head_ = value;
        }
        
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Resets head to the shared default and drops its presence bit.
       */
      public Builder clearHead() {
        head_ = head.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      // optional int64 targetId = 2;
      private long targetId_ ;
      public boolean hasTargetId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getTargetId() {
        return targetId_;
      }
      /**
       * Marks the field present even for 0, so it is then written to the output.
       */
      public Builder setTargetId(long value) {
        bitField0_ |= 0x00000002;
        targetId_ = value;
        
        return this;
      }
      public Builder clearTargetId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        targetId_ = 0L;
        
        return this;
      }
      
      // optional int32 targetType = 3;
      private int targetType_ ;
      public boolean hasTargetType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTargetType() {
        return targetType_;
      }
      public Builder setTargetType(int value) {
        bitField0_ |= 0x00000004;
        targetType_ = value;
        
        return this;
      }
      public Builder clearTargetType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        targetType_ = 0;
        
        return this;
      }
      
      // optional int64 targetUserId = 4;
      private long targetUserId_ ;
      public boolean hasTargetUserId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getTargetUserId() {
        return targetUserId_;
      }
      public Builder setTargetUserId(long value) {
        bitField0_ |= 0x00000008;
        targetUserId_ = value;
        
        return this;
      }
      public Builder clearTargetUserId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        targetUserId_ = 0L;
        
        return this;
      }
      
      // optional int32 operation = 5;
      private int operation_ ;
      public boolean hasOperation() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getOperation() {
        return operation_;
      }
      /**
       * Like the other setters, this marks operation present, so the value is encoded even when it
       * is 0.
       */
      public Builder setOperation(int value) {
        bitField0_ |= 0x00000010;
        operation_ = value;
        
        return this;
      }
      public Builder clearOperation() {
        bitField0_ = (bitField0_ & ~0x00000010);
        operation_ = 0;
        
        return this;
      }
    }
    
    /**
     * Shared empty request, returned by getDefaultInstance and used by mergeFrom's identity check.
     */
    private static final RequestManageUser defaultInstance = new RequestManageUser(true);
    static {
      defaultInstance.initFields();
    }
  }
}
