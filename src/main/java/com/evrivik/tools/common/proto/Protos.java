/*
 * Defines three protobuf-lite message types, Item, Response and Request, each storing its fields
 * in private members with a bitField0_ word that records which fields were set. Serialization
 * writes only the set fields, in field-number order, and then any preserved unknown fields.
 * GeneratedMessageLite routes creation, merging, stream parsing and the required-field check
 * through each class's dynamicMethod switch. One immutable DEFAULT_INSTANCE per type seeds
 * builders and the lazily created parser. Item and Response are only parsed and read here, while
 * Request can also be assembled through its Builder.
 */
package com.evrivik.tools.common.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the nested message and enum types and has no state of its own.
 */
public final class Protos {

  /**
   * Joins Item and its Builder under one type and declares no accessors of its own.
   */
  public interface ItemOrBuilder extends
      MessageLiteOrBuilder {
  }
  
  /**
   * <pre>
   * An item.
   * </pre>
   */
  public  static final class Item extends
      GeneratedMessageLite<Item, Item.Builder>
      implements
      ItemOrBuilder {
    /**
     * Private, so instances come only from the static default, NEW_MUTABLE_INSTANCE or the parser.
     * Setting name_ here keeps getName from returning null before anything is parsed.
     */
    private Item() {
      name_ = "";
    }
    /**
     * Presence bits: 0x1 means count was set and 0x2 means name was set. A field whose bit is
     * clear is skipped when writing and reads back its starting value.
     */
    private int bitField0_;
    private int count_;
    /**
     * This is the only way to tell an explicit count of 0 from an unset count, because getCount
     * returns 0 in both cases.
     */
    public boolean hasCount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCount() {
      return count_;
    }

    private String name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getName() {
      return name_;
    }

    /**
     * Caches the required-field check: -1 means not yet computed, 0 means a field is missing and 1
     * means complete. It is written only when the caller asks for memoizing.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Each field is written only if its presence bit is set. Unknown fields collected during
      // parsing are appended last, so they survive a parse-and-write round trip.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // int32 encoding sign-extends negatives: a count of 5 costs one tag byte plus one byte,
        // while a count of -1 costs one tag byte plus ten bytes.
        output.writeInt32(1, count_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getName());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed. After the first call the cached size
      // is returned as is, so the fields must not change once it is set.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, count_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A string costs a tag byte, a length varint and its UTF-8 bytes. For example, count 5
        // with name "abc" gives 2 + (1 + 1 + 3) = 7 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getName());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Delegates to the library. It throws InvalidProtocolBufferException for malformed bytes and
     * also when count or name is absent, since IS_INITIALIZED treats both as required.
     */
    public static Item parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * <pre>
     * An item.
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Protos.Item, Builder> implements
        Protos.ItemOrBuilder {
      /**
       * Private: builders are created through NEW_BUILDER and start from the shared default
       * instance.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * The single dispatch point the lite runtime calls for every generic operation. The meaning of
     * the return value depends on the case, and any unhandled method value ends in
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case IS_INITIALIZED: {
          // A non-null result (DEFAULT_INSTANCE) means initialized and null means not. A cached
          // verdict short-circuits the field checks.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 tells whether this verdict may be cached in memoizedIsInitialized.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Both count and name are required: a message that carries only a count is reported as
          // not initialized.
          if (!hasCount()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasName()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // All fields are scalars or immutable strings, so there is nothing to freeze.
          return null;
        }
        case VISIT: {
          // The visitor decides each field from the two presence flags. With MergeFromVisitor,
          // every field set in other overwrites the value here.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Protos.Item other = (Protos.Item) arg1;
          count_ = visitor.visitInt(hasCount(), count_, other.hasCount(), other.count_);
          name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
          // Presence bits are combined only for a merge, so a field set in other also counts as
          // set here. Other visitors leave the bits untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // readTag returns 0 at end of input. Otherwise it returns (field << 3) | wireType,
              // so 8 is field 1 as a varint and 18 is field 2 length-delimited.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognised tags are kept in unknownFields. A false return signals an
                  // end-group tag, which ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  bitField0_ |= 0x00000001;
                  count_ = input.readInt32();
                  break;
                }
                case 18: {
                  // The string is read before the presence bit is set, so a failed read leaves
                  // name marked unset.
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  name_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Checked parse errors are wrapped in RuntimeException with the partly parsed
              // message attached, and the lite runtime unwraps them for the caller.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // fall through: the default instance is returned after merging
        }
        // A completed MERGE_FROM_STREAM falls through to here, so merging returns the default
        // instance rather than this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile field is read without a lock, and the
          // second check under the class lock makes sure only one parser is ever stored.
          Parser<Protos.Item> parser = PARSER;
          if (parser == null) {
            synchronized (Protos.Item.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Reached only for a method value that has no case above.
    throw new UnsupportedOperationException();
    }

    private static final Protos.Item DEFAULT_INSTANCE;
    static {
      // The default instance is built once at class load and made immutable before it is
      // published, because builders and parsers all share it.
      Item defaultInstance = new Item();
      // make it immutable.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Must be volatile so the double-checked creation in GET_PARSER publishes a fully built
     * parser.
     */
    private static volatile Parser<Protos.Item> PARSER;
  }

  public interface ResponseOrBuilder extends
      MessageLiteOrBuilder {
  }
  
  /**
   * Reply message with code as field 1 (uint32) and data as field 2 (bytes). Parsing accepts only
   * messages in which both are present.
   */
  public  static final class Response extends
      GeneratedMessageLite<Response, Response.Builder>
      implements
      ResponseOrBuilder {
    /**
     * Starting data_ at ByteString.EMPTY keeps getData from returning null when field 2 was never
     * set.
     */
    private Response() {
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Bit 0x1 marks code as set and bit 0x2 marks data as set.
     */
    private int bitField0_;
    /**
     * Protobuf enum {@code Response.Status}
     */
    public enum Status
        implements Internal.EnumLite {
      /**
       * <code>FAILURE = -1;</code>
       */
      FAILURE(-1),
      /**
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0),
      ;

      /**
       * <code>FAILURE = -1;</code>
       */
      public static final int FAILURE_VALUE = -1;
      /**
       * <code>SUCCESS = 0;</code>
       */
      public static final int SUCCESS_VALUE = 0;


      /**
       * The wire number of the constant, for example -1 for FAILURE. code_ is stored as a plain
       * int, so turning it into a Status goes through forNumber.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Status valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than -1 or 0 yields null, for example 3 gives null, so callers must check
       * the result.
       */
      public static Status forNumber(int value) {
        switch (value) {
          case -1: return FAILURE;
          case 0: return SUCCESS;
          default: return null;
        }
      }

      /**
       * Lets the lite runtime resolve wire numbers to constants through forNumber.
       */
      public static Internal.EnumLiteMap<Status>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Status> internalValueMap =
            new Internal.EnumLiteMap<Status>() {
              @Override
              public Status findValueByNumber(int number) {
                return Status.forNumber(number);
              }
            };

      private final int value;

      private Status(int value) {
        this.value = value;
      }
    }

    private int code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCode() {
      return code_;
    }

    private com.google.protobuf.ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.google.protobuf.ByteString getData() {
      return data_;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // uint32 writes the value as an unsigned 32-bit number: a code of -1 becomes 0xFFFFFFFF in
        // five bytes, so the field costs six bytes, while a code of 0 costs two.
        output.writeUInt32(1, code_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, data_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, code_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, data_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Reads the stream as one message through the shared parser. It throws if the bytes are
     * malformed or if code or data is missing.
     */
    public static Response parseFrom(
        InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Protos.Response, Builder> implements
        Protos.ResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Response();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Code and data are both required. Lacking either makes the message uninitialized, so
          // parseFrom rejects it.
          if (!hasCode()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasData()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Protos.Response other = (Protos.Response) arg1;
          code_ = visitor.visitInt(hasCode(), code_, other.hasCode(), other.code_);
          // With the merge visitor a set data field in other replaces this one whole; the bytes
          // are not concatenated.
          data_ = visitor.visitByteString(hasData(), data_, other.hasData(), other.data_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  bitField0_ |= 0x00000001;
                  // readUInt32 returns the raw 32 bits as an int, so a wire value of 0xFFFFFFFF
                  // reads back as -1.
                  code_ = input.readUInt32();
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  data_ = input.readBytes();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // fall through: the default instance is returned after merging
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Protos.Response> parser = PARSER;
          if (parser == null) {
            synchronized (Protos.Response.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
    }

    private static final Protos.Response DEFAULT_INSTANCE;
    static {
      Response defaultInstance = new Response();
      // make it immutable.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<Protos.Response> PARSER;
  }

  public interface RequestOrBuilder extends
      MessageLiteOrBuilder {
  }
  
  /**
   * Outgoing message with code (field 1, uint32), data (field 2, bytes) and platform (field 3,
   * enum). Only code and data are required.
   */
  public  static final class Request extends
      GeneratedMessageLite<Request, Request.Builder>
      implements
      RequestOrBuilder {
    // Use Request.newBuilder() to construct.
    private Request() {
      // Starting data_ at ByteString.EMPTY keeps the field non-null before setData is called.
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    /**
     * Protobuf enum {@code Request.Platform}
     */
    public enum Platform
        implements Internal.EnumLite {
      /**
       * <code>ANDROID = 0;</code>
       */
      ANDROID(0),
      /**
       * <code>IOS = 1;</code>
       */
      IOS(1),
      /**
       * <code>PC = 2;</code>
       */
      PC(2),
      /**
       * Wire numbers are 0, 1 and 2 for ANDROID, IOS and PC.
       */
      ;

      /**
       * <code>ANDROID = 0;</code>
       */
      public static final int ANDROID_VALUE = 0;
      /**
       * <code>IOS = 1;</code>
       */
      public static final int IOS_VALUE = 1;
      /**
       * <code>PC = 2;</code>
       */
      public static final int PC_VALUE = 2;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Platform valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Numbers outside 0 to 2 give null. MERGE_FROM_STREAM relies on this to divert unknown
       * platform values.
       */
      public static Platform forNumber(int value) {
        switch (value) {
          case 0: return ANDROID;
          case 1: return IOS;
          case 2: return PC;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Platform>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Platform> internalValueMap =
            new Internal.EnumLiteMap<Platform>() {
              @Override
              public Platform findValueByNumber(int number) {
                return Platform.forNumber(number);
              }
            };

      private final int value;

      private Platform(int value) {
        this.value = value;
      }
    }

    private int code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Only the Builder calls this, after copyOnWrite. It marks code as present even when the value
     * is 0.
     */
    private void setCode(int value) {
      bitField0_ |= 0x00000001;
      code_ = value;
    }

    private com.google.protobuf.ByteString data_;
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    private void setData(com.google.protobuf.ByteString value) {
      // Null is rejected before the presence bit is touched, so a failed call leaves the previous
      // data and bit as they were.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      data_ = value;
    }

    private int platform_;
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    private void setPlatform(Platform value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      // The wire number is stored rather than the constant, for example PC is stored as 2, which
      // is the form writeEnum and visitInt use.
      platform_ = value.getNumber();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, code_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, data_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // The enum is written as a varint under field 3 only when a platform was set.
        output.writeEnum(3, platform_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, code_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, data_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // An enum costs a tag byte plus its varint: PC gives 1 + 1 = 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, platform_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Starts from the shared default instance, so every field begins unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Holds its own Request instance and changes it through the private setters.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Protos.Request, Builder> implements
        Protos.RequestOrBuilder {
      // Construct using Request.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setCode(int value) {
        // copyOnWrite gives the builder a private mutable instance before the change, so messages
        // already built from this builder stay unchanged.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }

      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }

      public Builder setPlatform(Platform value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Request();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Platform is not checked, so a request with only code and data set counts as complete.
          if (!hasCode()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasData()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Protos.Request other = (Protos.Request) arg1;
          code_ = visitor.visitInt(hasCode(), code_, other.hasCode(), other.code_);
          data_ = visitor.visitByteString(hasData(), data_, other.hasData(), other.data_);
          // Platform is merged as its int wire number, the same way as code.
          platform_ = visitor.visitInt(hasPlatform(), platform_, other.hasPlatform(), other.platform_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  bitField0_ |= 0x00000001;
                  code_ = input.readUInt32();
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  data_ = input.readBytes();
                  break;
                }
                case 24: {
                  // A number with no Platform constant, such as 7, goes into the unknown fields as
                  // varint field 3. hasPlatform stays false, yet writeTo emits the value again
                  // through unknownFields. A known number such as 2 is stored and marked present.
                  int rawValue = input.readEnum();
                    if (Platform.forNumber(rawValue) == null) {
                      super.mergeVarintField(3, rawValue);
                    } else {
                    bitField0_ |= 0x00000004;
                    platform_ = rawValue;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // fall through: the default instance is returned after merging
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Protos.Request> parser = PARSER;
          if (parser == null) {
            synchronized (Protos.Request.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
    }

    private static final Protos.Request DEFAULT_INSTANCE;
    static {
      Request defaultInstance = new Request();
      // make it immutable.
      defaultInstance.makeImmutable();
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<Protos.Request> PARSER;
  }

}
