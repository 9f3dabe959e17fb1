/*
 * Defines the account protocol's wire types: two int-backed enums (operation kinds and status
 * codes) and ten protobuf-lite message classes that carry credentials, tokens, sessions, statuses
 * and profile data. Every message class follows one pattern. Private fields are paired with a
 * presenceBits word recording which were set. writeTo and getSerializedSize emit only set fields.
 * A dynamicMethod switch handles construction, required-field checks, merging, stream parsing and
 * parser lookup on the runtime's behalf. Each class keeps one immutable DEFAULT_INSTANCE, built in
 * a static block, that builders start from. AccountSession nests AccountDetail and UserAccount
 * nests UserProfile, so their parse and merge steps recurse into those types.
 */
package com.quarelia.app.yizhi.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Acts purely as a namespace: it declares no fields or methods of its own, and each member is a
 * nested enum, message class or OrBuilder interface.
 */
public final class AccountProtos {

/**
 * Account operations.
 */
public enum Action
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>LOGIN = 0;</code>
   */
  LOGIN(0),
  /**
   * <code>SIGNUP = 1;</code>
   */
  SIGNUP(1),
  /**
   * <code>SMSCODE = 2;</code>
   */
  SMSCODE(2),
  /**
   * <code>TOKEN_CHECK = 3;</code>
   */
  TOKEN_CHECK(3),
  /**
   * <code>TOKEN_LOGOUT = 4;</code>
   */
  TOKEN_LOGOUT(4),
  /**
   * <code>UPDATE_PWD = 5;</code>
   */
  UPDATE_PWD(5),
  /**
   * Closes the constant list. Each constant carries its wire number in value; the numbers run 0 to
   * 5 with no gaps, and forNumber mirrors them case by case, so adding a constant means adding
   * both a case there and a _VALUE field here.
   */
  ;

  /**
   * <code>LOGIN = 0;</code>
   */
  public static final int LOGIN_VALUE = 0;
  /**
   * <code>SIGNUP = 1;</code>
   */
  public static final int SIGNUP_VALUE = 1;
  /**
   * <code>SMSCODE = 2;</code>
   */
  public static final int SMSCODE_VALUE = 2;
  /**
   * <code>TOKEN_CHECK = 3;</code>
   */
  public static final int TOKEN_CHECK_VALUE = 3;
  /**
   * <code>TOKEN_LOGOUT = 4;</code>
   */
  public static final int TOKEN_LOGOUT_VALUE = 4;
  /**
   * <code>UPDATE_PWD = 5;</code>
   */
  public static final int UPDATE_PWD_VALUE = 5;


  /**
   * Returns the wire number stored at construction, the inverse of forNumber: LOGIN gives 0 and
   * forNumber(0) gives LOGIN back. For this enum the number happens to equal ordinal(), but only
   * getNumber is tied to the wire value.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Action valueOf(int value) {
    // Pure delegate, so it shares forNumber's behaviour exactly, including the null result for
    // numbers outside 0 to 5.
    return forNumber(value);
  }

  /**
   * Maps a wire number to its constant with a plain switch. Any number without a case gives null
   * rather than an exception, so forNumber(6) and forNumber(-1) both return null and callers must
   * check before dereferencing.
   */
  public static Action forNumber(int value) {
    switch (value) {
      case 0: return LOGIN;
      case 1: return SIGNUP;
      case 2: return SMSCODE;
      case 3: return TOKEN_CHECK;
      case 4: return TOKEN_LOGOUT;
      case 5: return UPDATE_PWD;
      default: return null;
    }
  }

  /**
   * Hands the protobuf runtime a shared lookup object for turning parsed integers into constants.
   * The same static instance is returned on every call.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<Action>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Anonymous EnumLiteMap whose only method defers to forNumber, so the map and forNumber always
   * agree about which numbers are known.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Action> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Action>() {
          public Action findValueByNumber(int number) {
            return Action.forNumber(number);
          }
        };

  /**
   * Wire number for this constant, fixed by the private constructor and never reassigned.
   */
  private final int value;

  private Action(int value) {
    this.value = value;
  }
}

/**
 * Status codes.
 */
public enum LoginStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SUCCESS = 200;</code>
   */
  SUCCESS(200),
  /**
   * <code>GI_TOKEN_OVERTIME_ERROR = 302;</code>
   */
  GI_TOKEN_OVERTIME_ERROR(302),
  /**
   * <code>MOBILE_FORMAT_ERROR = 10000;</code>
   */
  MOBILE_FORMAT_ERROR(10000),
  /**
   * <code>INVALID_PARAM_ERROR = 10001;</code>
   */
  INVALID_PARAM_ERROR(10001),
  /**
   * <code>MEMBER_NOT_EXIST = 20000;</code>
   */
  MEMBER_NOT_EXIST(20000),
  /**
   * <code>MEMBER_UPDATE_ERROR = 20001;</code>
   */
  MEMBER_UPDATE_ERROR(20001),
  /**
   * <code>MEMBER_JOIN_ERROR = 20002;</code>
   */
  MEMBER_JOIN_ERROR(20002),
  /**
   * <code>APPLY_TOKEN_ERROR = 30000;</code>
   */
  APPLY_TOKEN_ERROR(30000),
  /**
   * <code>VALIDATE_TOKEN_ERROR = 30001;</code>
   */
  VALIDATE_TOKEN_ERROR(30001),
  /**
   * <code>INVALIDATE_TOKEN_ERROR = 30002;</code>
   */
  INVALIDATE_TOKEN_ERROR(30002),
  /**
   * <code>SEND_CODE_ERROR = 40000;</code>
   */
  SEND_CODE_ERROR(40000),
  /**
   * <code>CHECK_CODE_ERROR = 40001;</code>
   */
  CHECK_CODE_ERROR(40001),
  /**
   * <code>SEND_CODE_CNT_LIMIT_ERROR = 40002;</code>
   */
  SEND_CODE_CNT_LIMIT_ERROR(40002),
  /**
   * <code>PASSWORD_CHANGE = 50000;</code>
   */
  PASSWORD_CHANGE(50000),
  /**
   * <code>PASSWORD_ERROR = 50001;</code>
   */
  PASSWORD_ERROR(50001),
  /**
   * <code>PASSWORD_FORMAT_ERROR = 50002;</code>
   */
  PASSWORD_FORMAT_ERROR(50002),
  /**
   * <code>SERVER_ERROR = 50055;</code>
   */
  SERVER_ERROR(50055),
  /**
   * <code>SMS_LIMIT_ERROR = 50060;</code>
   */
  SMS_LIMIT_ERROR(50060),
  /**
   * <code>LOGIN_ERROR = 50070;</code>
   */
  LOGIN_ERROR(50070),
  /**
   * <code>REMOTE_SERVER_ERROR = 60000;</code>
   */
  REMOTE_SERVER_ERROR(60000),
  /**
   * <code>REMOTE_TOKEN_ERROR = 60001;</code>
   */
  REMOTE_TOKEN_ERROR(60001),
  /**
   * Closes the status constants. Their numbers are sparse and do not follow declaration order:
   * SUCCESS has ordinal 0 but number 200, and MOBILE_FORMAT_ERROR has ordinal 2 but number 10000.
   * Only getNumber and forNumber should be used to convert to and from the wire.
   */
  ;

  /**
   * <code>SUCCESS = 200;</code>
   */
  public static final int SUCCESS_VALUE = 200;
  /**
   * <code>GI_TOKEN_OVERTIME_ERROR = 302;</code>
   */
  public static final int GI_TOKEN_OVERTIME_ERROR_VALUE = 302;
  /**
   * <code>MOBILE_FORMAT_ERROR = 10000;</code>
   */
  public static final int MOBILE_FORMAT_ERROR_VALUE = 10000;
  /**
   * <code>INVALID_PARAM_ERROR = 10001;</code>
   */
  public static final int INVALID_PARAM_ERROR_VALUE = 10001;
  /**
   * <code>MEMBER_NOT_EXIST = 20000;</code>
   */
  public static final int MEMBER_NOT_EXIST_VALUE = 20000;
  /**
   * <code>MEMBER_UPDATE_ERROR = 20001;</code>
   */
  public static final int MEMBER_UPDATE_ERROR_VALUE = 20001;
  /**
   * <code>MEMBER_JOIN_ERROR = 20002;</code>
   */
  public static final int MEMBER_JOIN_ERROR_VALUE = 20002;
  /**
   * <code>APPLY_TOKEN_ERROR = 30000;</code>
   */
  public static final int APPLY_TOKEN_ERROR_VALUE = 30000;
  /**
   * <code>VALIDATE_TOKEN_ERROR = 30001;</code>
   */
  public static final int VALIDATE_TOKEN_ERROR_VALUE = 30001;
  /**
   * <code>INVALIDATE_TOKEN_ERROR = 30002;</code>
   */
  public static final int INVALIDATE_TOKEN_ERROR_VALUE = 30002;
  /**
   * <code>SEND_CODE_ERROR = 40000;</code>
   */
  public static final int SEND_CODE_ERROR_VALUE = 40000;
  /**
   * <code>CHECK_CODE_ERROR = 40001;</code>
   */
  public static final int CHECK_CODE_ERROR_VALUE = 40001;
  /**
   * <code>SEND_CODE_CNT_LIMIT_ERROR = 40002;</code>
   */
  public static final int SEND_CODE_CNT_LIMIT_ERROR_VALUE = 40002;
  /**
   * <code>PASSWORD_CHANGE = 50000;</code>
   */
  public static final int PASSWORD_CHANGE_VALUE = 50000;
  /**
   * <code>PASSWORD_ERROR = 50001;</code>
   */
  public static final int PASSWORD_ERROR_VALUE = 50001;
  /**
   * <code>PASSWORD_FORMAT_ERROR = 50002;</code>
   */
  public static final int PASSWORD_FORMAT_ERROR_VALUE = 50002;
  /**
   * <code>SERVER_ERROR = 50055;</code>
   */
  public static final int SERVER_ERROR_VALUE = 50055;
  /**
   * <code>SMS_LIMIT_ERROR = 50060;</code>
   */
  public static final int SMS_LIMIT_ERROR_VALUE = 50060;
  /**
   * <code>LOGIN_ERROR = 50070;</code>
   */
  public static final int LOGIN_ERROR_VALUE = 50070;
  /**
   * <code>REMOTE_SERVER_ERROR = 60000;</code>
   */
  public static final int REMOTE_SERVER_ERROR_VALUE = 60000;
  /**
   * <code>REMOTE_TOKEN_ERROR = 60001;</code>
   */
  public static final int REMOTE_TOKEN_ERROR_VALUE = 60001;


  /**
   * Returns the stored status number, so SERVER_ERROR gives 50055. This differs from ordinal(),
   * which for SERVER_ERROR would be 16.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static LoginStatus valueOf(int value) {
    // Delegates unchanged to forNumber, including its null result for unlisted numbers.
    return forNumber(value);
  }

  /**
   * Looks up a status by its number. Only the twenty-one listed values resolve; anything in the
   * gaps, such as 303 or 50056, returns null. A status code received from elsewhere needs a null
   * check before use.
   */
  public static LoginStatus forNumber(int value) {
    switch (value) {
      case 200: return SUCCESS;
      case 302: return GI_TOKEN_OVERTIME_ERROR;
      case 10000: return MOBILE_FORMAT_ERROR;
      case 10001: return INVALID_PARAM_ERROR;
      case 20000: return MEMBER_NOT_EXIST;
      case 20001: return MEMBER_UPDATE_ERROR;
      case 20002: return MEMBER_JOIN_ERROR;
      case 30000: return APPLY_TOKEN_ERROR;
      case 30001: return VALIDATE_TOKEN_ERROR;
      case 30002: return INVALIDATE_TOKEN_ERROR;
      case 40000: return SEND_CODE_ERROR;
      case 40001: return CHECK_CODE_ERROR;
      case 40002: return SEND_CODE_CNT_LIMIT_ERROR;
      case 50000: return PASSWORD_CHANGE;
      case 50001: return PASSWORD_ERROR;
      case 50002: return PASSWORD_FORMAT_ERROR;
      case 50055: return SERVER_ERROR;
      case 50060: return SMS_LIMIT_ERROR;
      case 50070: return LOGIN_ERROR;
      case 60000: return REMOTE_SERVER_ERROR;
      case 60001: return REMOTE_TOKEN_ERROR;
      default: return null;
    }
  }

  /**
   * Returns the single shared lookup map that the runtime uses to decode LoginStatus numbers from
   * a stream.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<LoginStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Defers to forNumber, so a number that forNumber rejects also comes back null from this map.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      LoginStatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<LoginStatus>() {
          public LoginStatus findValueByNumber(int number) {
            return LoginStatus.forNumber(number);
          }
        };

  /**
   * Status number for this constant, assigned once by the constructor.
   */
  private final int value;

  private LoginStatus(int value) {
    this.value = value;
  }
}

/**
 * Message pairing a required string token (field 1) with an optional int64 expireTime (field 2).
 * IS_INITIALIZED reports it incomplete until token has been set.
 */
public  static final class TokenInfo extends
    com.google.protobuf.GeneratedMessageLite<
        TokenInfo, TokenInfo.Builder> implements
    TokenInfoOrBuilder {
  /**
   * Starts each field at its proto default (empty string and 0) with no presence bits, so getToken
   * never returns null, even after parsing a stream that lacked field 1.
   */
  private TokenInfo() {
    token_ = "";
    expireTime_ = 0L;
  }
  /**
   * Bit 0x1 marks token as set and bit 0x2 marks expireTime. A bit is raised whenever a field is
   * assigned, even to its default value, which is what lets writeTo tell an explicit empty token
   * from an absent one.
   */
  private int presenceBits;
  /**
   * Tri-state cache for IS_INITIALIZED: -1 means not yet checked, 0 means the required token was
   * missing, and 1 means complete. It is written only when the caller asks for memoizing.
   */
  private byte memoizedIsInitialized = -1;
  private String token_;
  public boolean hasToken() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public String getToken() {
    return token_;
  }

  /**
   * Private, so a message changes only through its Builder after copyOnWrite. A null argument
   * throws before the bit is raised, leaving both token_ and presenceBits untouched.
   */
  private void setToken(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    token_ = value;
  }

  private long expireTime_;
  public boolean hasExpireTime() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }

  /**
   * Takes a primitive, so there is no null check. Setting 0 still raises bit 0x2, which makes
   * writeTo emit the field as two bytes: tag 16, then a varint 0.
   */
  private void setExpireTime(long value) {
    presenceBits |= 0x00000002;
    expireTime_ = value;
  }

  /**
   * Emits fields in field-number order, each only when its presence bit is set. Unknown fields
   * kept from parsing are written last, so they survive a parse and re-serialize round trip.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeString(1, getToken());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, expireTime_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Sums the encoded size of each present field and caches it in memoizedSerializedSize, where -1
   * marks not yet computed. Example: token "abc" costs 1 tag + 1 length + 3 bytes = 5, and
   * expireTime 1000 costs 1 tag + 2 varint bytes = 3, for a total of 8. The cache stays valid
   * because Builder setters copy the instance before changing it.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getToken());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, expireTime_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Starts from the immutable default instance, so a new builder has no presence bits set. The
   * builder itself comes from the NEW_BUILDER branch of dynamicMethod.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Mutable front for TokenInfo. It wraps an instance created from DEFAULT_INSTANCE and forwards
   * each setter to the message's private setter.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TokenInfo, Builder> implements
      TokenInfoOrBuilder {
    /**
     * Private, so builders are obtained only through newBuilder or the NEW_BUILDER branch.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * copyOnWrite replaces the wrapped instance with a copy before the first change after a build,
     * so messages already returned by build() keep their old token. Returns this so calls can be
     * chained.
     */
    public Builder setToken(String value) {
      copyOnWrite();
      ((TokenInfo) instance).setToken(value);
      return this;
    }

    /**
     * Same copy-then-set sequence as setToken. A chained
     * newBuilder().setToken("t").setExpireTime(60L) leaves both bits, 0x1 and 0x2, raised.
     */
    public Builder setExpireTime(long value) {
      copyOnWrite();
      ((TokenInfo) instance).setExpireTime(value);
      return this;
    }
  }
  /**
   * Single hook the runtime calls for type-specific work. Each MethodToInvoke value selects one
   * branch. arg0 and arg1 mean different things per branch: a Boolean for IS_INITIALIZED, a
   * visitor and another message for VISIT, and a stream and registry for MERGE_FROM_STREAM. Any
   * value without a branch reaches the UnsupportedOperationException at the end.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TokenInfo();
      }
      // Returns a non-null object (DEFAULT_INSTANCE) for initialized and null for not initialized.
      // A cached 1 or 0 short-circuits the field checks.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        // arg0 tells whether to record the outcome in memoizedIsInitialized. When false, the check
        // runs again on every call.
        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // token is the only required field, and presence rather than content is tested: a token
        // set to "" passes, while a message carrying only expireTime fails.
        if (!hasToken()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      // This type holds only strings and primitives, so the branch has no nested state to freeze
      // and returns straight away.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Combines this message with other field by field. The visitor decides each result from both
      // presence flags and both values; the merge visitor, for example, takes other's value
      // wherever other has the field set. The same branch also serves comparisons, which is why it
      // reassigns every field.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        TokenInfo other = (TokenInfo) arg1;
        token_ = visitor.visitString(
            hasToken(), token_,
            other.hasToken(), other.token_);
        expireTime_ = visitor.visitLong(
            hasExpireTime(), expireTime_,
            other.hasExpireTime(), other.expireTime_);
        // Presence bits are combined only for a real merge. Example: this has 0x1 (token) and
        // other has 0x2 (expireTime), so afterwards presenceBits is 0x3 and both fields serialize.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Reads tag after tag until the stream ends. A field that appears twice keeps its last
      // value, since each case simply overwrites the field.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = 
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which the case 0 below treats as the normal
            // stop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Any tag not listed below is kept as an unknown field so writeTo can re-emit it.
              // parseUnknownField returns false on an end-group tag, which also ends the loop.
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                token_ = s;
                break;
              }
              // Tag 16 is field 2 with wire type 0, varint: (2 << 3) | 0.
              case 16: {
                presenceBits |= 0x00000002;
                expireTime_ = input.readInt64();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors travel wrapped in a
            // RuntimeException. setUnfinishedMessage attaches this partly filled message, so the
            // fields read before the failure stay reachable from the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O failures are first converted to InvalidProtocolBufferException carrying
            // the same message, so callers see one exception type for both kinds of failure.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      // Returns the shared immutable instance that builders and parsers use as their template.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Lazily creates one parser per type using double-checked locking. The volatile PARSER lets
      // the unsynchronized first read see a fully built parser, and the second null check inside
      // the lock stops two threads from each creating one.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (TokenInfo.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        TokenInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty instance. It has no presence bits set and is the starting point for newBuilder
   * and the parser.
   */
  private static final TokenInfo DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new TokenInfo();
 // Frozen right after construction in the static initializer, before any builder or parser can
 // reach it.
 DEFAULT_INSTANCE.makeImmutable();
}

  /**
   * Volatile so the lazily assigned parser is visible to all threads once GET_PARSER publishes it.
   */
  private static volatile com.google.protobuf.Parser<TokenInfo> PARSER;

  /**
   * Resolves through getParserForType, which reaches the GET_PARSER branch, so this always returns
   * the one cached parser.
   */
  public static com.google.protobuf.Parser<TokenInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Declares no methods of its own. Both the message and its Builder implement it, so code can
 * accept either one.
 */
public interface TokenInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Message with three required fields: username (field 1), password (field 2) and timestamp (field
 * 3, int64). IS_INITIALIZED fails until all three have been set, in any order.
 */
public  static final class CredentialRequest extends
    com.google.protobuf.GeneratedMessageLite<
        CredentialRequest, CredentialRequest.Builder> implements
    CredentialRequestOrBuilder {
  /**
   * Initializes both strings to "" and timestamp to 0 with no bits raised, so the getters return
   * defaults, never null, before anything is set.
   */
  private CredentialRequest() {
    username_ = "";
    password_ = "";
    timestamp_ = 0L;
  }
  /**
   * Bit 0x1 is username, 0x2 is password and 0x4 is timestamp. A complete request has presenceBits
   * equal to 0x7.
   */
  private int presenceBits;
  /**
   * Holds -1, 0 or 1: unchecked, known incomplete, or known complete. It is set only when
   * IS_INITIALIZED runs with memoizing enabled.
   */
  private byte memoizedIsInitialized = -1;
  private String username_;
  public boolean hasUsername() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public String getUsername() {
    return username_;
  }

  /**
   * Rejects null with a NullPointerException before touching the bit, so a failed call leaves the
   * request unchanged.
   */
  private void setUsername(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    username_ = value;
  }

  private String password_;
  public boolean hasPassword() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public String getPassword() {
    return password_;
  }

  /**
   * Same null check and bit pattern as setUsername, using bit 0x2. An empty password is accepted
   * and counts as present.
   */
  private void setPassword(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    password_ = value;
  }

  /**
   * No getter is declared for this field; its value leaves the object only through writeTo and the
   * VISIT branch.
   */
  private long timestamp_;
  public boolean hasTimestamp() {
    return ((presenceBits & 0x00000004) == 0x00000004);
  }

  /**
   * Primitive setter with no null check; any long, including 0 or a negative value, raises bit
   * 0x4.
   */
  private void setTimestamp(long value) {
    presenceBits |= 0x00000004;
    timestamp_ = value;
  }

  /**
   * Writes username, password and timestamp in field order, skipping any field whose bit is clear,
   * then appends the unknown fields kept from parsing.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeString(1, getUsername());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, getPassword());
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeInt64(3, timestamp_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Adds each present field's tagged size, then the unknown fields, and caches the sum. Example:
   * username "ab" (1+1+2 = 4), password "xyz" (1+1+3 = 5) and timestamp 1 (1+1 = 2) total 11
   * bytes.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getUsername());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getPassword());
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, timestamp_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Returns a builder seeded from the empty default instance, so every required field still has to
   * be set before build() accepts it.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Mutable wrapper whose setters copy the wrapped request before the first change and then
   * delegate to the private setters.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CredentialRequest, Builder> implements
      CredentialRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * copyOnWrite runs first so an earlier build() result is not altered; a null value then throws
     * inside the private setter.
     */
    public Builder setUsername(String value) {
      copyOnWrite();
      ((CredentialRequest) instance).setUsername(value);
      return this;
    }

    /**
     * Follows the same copy-then-delegate order as setUsername; returns this for chaining.
     */
    public Builder setPassword(String value) {
      copyOnWrite();
      ((CredentialRequest) instance).setPassword(value);
      return this;
    }

    /**
     * Sets the last of the three required fields. Without this call, the builder's build() rejects
     * the request as uninitialized.
     */
    public Builder setTimestamp(long value) {
      copyOnWrite();
      ((CredentialRequest) instance).setTimestamp(value);
      return this;
    }
  }
  /**
   * Dispatches each runtime request to the branch for its MethodToInvoke value; unhandled values
   * throw UnsupportedOperationException.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CredentialRequest();
      }
      // A cached answer of 1 or 0 is returned before any field is inspected.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // Checks run in field order and stop at the first missing field. Example: with username
        // and password set but no timestamp, the first two checks pass, the third returns null,
        // and 0 is cached if memoizing.
        if (!hasUsername()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        // Presence is all that counts here, so password "" passes this check.
        if (!hasPassword()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        // The third required field. Because only the bit is tested, timestamp 0 set explicitly
        // passes, while an unset timestamp, which also reads as 0, fails.
        if (!hasTimestamp()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        // Reached only when all three bits are set, so the cached 1 means a complete request.
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merges or compares each of the three fields through the visitor, using both messages'
      // presence flags so unset fields in other do not overwrite set ones here.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        CredentialRequest other = (CredentialRequest) arg1;
        username_ = visitor.visitString(
            hasUsername(), username_,
            other.hasUsername(), other.username_);
        password_ = visitor.visitString(
            hasPassword(), password_,
            other.hasPassword(), other.password_);
        timestamp_ = visitor.visitLong(
            hasTimestamp(), timestamp_,
            other.hasTimestamp(), other.timestamp_);
        // Example merge: this request has username and password (0x3) and other has only timestamp
        // (0x4), giving 0x7, which now passes IS_INITIALIZED.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Parses fields until end of input; unknown tags are preserved rather than dropped.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = 
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = 
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            // Tags here are (field << 3) | wire type: 10 and 18 are fields 1 and 2 as
            // length-delimited strings, and 24 is field 3 as a varint.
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
              // Field 1: reads the string, raises bit 0x1 and stores it, replacing any username
              // read earlier in the same stream.
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                username_ = s;
                break;
              }
              // Field 2, length-delimited: (2 << 3) | 2 = 18.
              case 18: {
                String s = input.readString();
                presenceBits |= 0x00000002;
                password_ = s;
                break;
              }
              // Field 3 as a varint: (3 << 3) | 0 = 24. The bit is raised before reading, so a
              // read that throws still leaves bit 0x4 set on the unfinished message.
              case 24: {
                presenceBits |= 0x00000004;
                timestamp_ = input.readInt64();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the parse failure unchecked, keeping the partly parsed request attached for
            // inspection.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the shared parser once under a class lock; later calls skip the lock because
      // PARSER is already non-null.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (CredentialRequest.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        CredentialRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Empty, immutable template request. It fails IS_INITIALIZED because none of the three required
   * bits is set.
   */
  private static final CredentialRequest DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new CredentialRequest();
 DEFAULT_INSTANCE.makeImmutable();
}

  /**
   * Published once by GET_PARSER; volatile so other threads see the finished object.
   */
  private static volatile com.google.protobuf.Parser<CredentialRequest> PARSER;

  /**
   * Returns the cached parser created in GET_PARSER.
   */
  public static com.google.protobuf.Parser<CredentialRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Marker type with no methods, implemented by both the request and its Builder.
 */
public interface CredentialRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Message holding two required strings, key (field 1) and value (field 2). Both must be set for
 * IS_INITIALIZED to pass.
 */
public  static final class CredentialPair extends
    com.google.protobuf.GeneratedMessageLite<
        CredentialPair, CredentialPair.Builder> implements
    CredentialPairOrBuilder {
  /**
   * Both strings start as "" with no bits raised, so getKey and getValue are never null.
   */
  private CredentialPair() {
    key_ = "";
    value_ = "";
  }
  /**
   * Bit 0x1 tracks key and bit 0x2 tracks value; a complete pair has 0x3.
   */
  private int presenceBits;
  private byte memoizedIsInitialized = -1;
  private String key_;
  public boolean hasKey() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public String getKey() {
    return key_;
  }

  /**
   * Throws on null without changing state; any non-null string, including "", marks key as
   * present.
   */
  private void setKey(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    key_ = value;
  }

  private String value_;
  public boolean hasValue() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public String getValue() {
    return value_;
  }

  /**
   * The parameter named value sets the field value_, raising bit 0x2 after the null check.
   */
  private void setValue(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    value_ = value;
  }

  /**
   * Writes key then value, each only if set, followed by preserved unknown fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeString(1, getKey());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, getValue());
    }
    unknownFields.writeTo(output);
  }

  /**
   * Example: key "k" and value "v1" cost (1+1+1) + (1+1+2) = 7 bytes. The result is cached until
   * nothing changes, which holds for built messages.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getKey());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getValue());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Returns a builder over the default instance; both setters must run before build() will accept
   * the pair.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CredentialPair, Builder> implements
      CredentialPairOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Copies the wrapped instance if it was already built, then stores key; returns this for
     * chaining.
     */
    public Builder setKey(String value) {
      copyOnWrite();
      ((CredentialPair) instance).setKey(value);
      return this;
    }

    /**
     * Same copy-then-set path for value; a null argument throws from the private setter.
     */
    public Builder setValue(String value) {
      copyOnWrite();
      ((CredentialPair) instance).setValue(value);
      return this;
    }
  }
  /**
   * Per-type dispatch used by the runtime; branches match those of the other messages in this
   * namespace, differing only in the fields touched.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CredentialPair();
      }
      // A cached 1 or 0 is returned immediately; otherwise key and then value are checked.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // key is checked first, so a pair missing both fields fails here without testing value.
        if (!hasKey()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        // Reached only with key present. A pair with key "k" but no value returns null here.
        if (!hasValue()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Visits key and then value with both sides' presence flags, so a merge copies only the
      // fields that other actually has.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        CredentialPair other = (CredentialPair) arg1;
        key_ = visitor.visitString(
            hasKey(), key_,
            other.hasKey(), other.key_);
        value_ = visitor.visitString(
            hasValue(), value_,
            other.hasValue(), other.value_);
        // Presence bits are unioned only for the merge visitor. Example: 0x1 here merged with 0x2
        // from other gives 0x3.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Tag loop reading fields 1 and 2. Repeated occurrences overwrite the earlier value, and
      // unrecognised tags are kept as unknown fields.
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
              // Tag 10: field 1, length-delimited.
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                key_ = s;
                break;
              }
              // Tag 18: field 2, length-delimited, (2 << 3) | 2.
              case 18: {
                String s = input.readString();
                presenceBits |= 0x00000002;
                value_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked creation of the per-type parser; the synchronized block runs at most until
      // the first assignment succeeds.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (CredentialPair.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        CredentialPair>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Immutable empty pair; it fails IS_INITIALIZED because neither bit is set.
   */
  private static final CredentialPair DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new CredentialPair();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<CredentialPair> PARSER;

  /**
   * Returns the single parser that GET_PARSER creates and caches.
   */
  public static com.google.protobuf.Parser<CredentialPair> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Marker interface without methods, shared by the pair and its Builder.
 */
public interface CredentialPairOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Message with two required strings, account (field 1) and password (field 2). Its layout and
 * checks match CredentialPair, under different field names.
 */
public  static final class AccountPair extends
    com.google.protobuf.GeneratedMessageLite<
        AccountPair, AccountPair.Builder> implements
    AccountPairOrBuilder {
  /**
   * Defaults both strings to "" so getters never return null before the fields are set.
   */
  private AccountPair() {
    account_ = "";
    password_ = "";
  }
  /**
   * Bit 0x1 is account and 0x2 is password; IS_INITIALIZED requires both.
   */
  private int presenceBits;
  private byte memoizedIsInitialized = -1;
  private String account_;
  public boolean hasAccount() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public String getAccount() {
    return account_;
  }

  /**
   * Null is refused before the bit is raised; "" is accepted and counts as present.
   */
  private void setAccount(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    account_ = value;
  }

  private String password_;
  public boolean hasPassword() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public String getPassword() {
    return password_;
  }

  /**
   * Raises bit 0x2 only after the null check passes.
   */
  private void setPassword(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    password_ = value;
  }

  /**
   * Writes account and password, each only if set, then any preserved unknown fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeString(1, getAccount());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, getPassword());
    }
    unknownFields.writeTo(output);
  }

  /**
   * Example: account "user1" (1+1+5 = 7) and password "pw" (1+1+2 = 4) total 11 bytes, cached in
   * memoizedSerializedSize.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getAccount());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getPassword());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Fresh builder over the empty default; both setters are needed before build() accepts the
   * result.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AccountPair, Builder> implements
      AccountPairOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Copies before writing so a message previously built from this builder keeps its account.
     */
    public Builder setAccount(String value) {
      copyOnWrite();
      ((AccountPair) instance).setAccount(value);
      return this;
    }

    /**
     * Same copy-then-delegate sequence; returns this for chaining.
     */
    public Builder setPassword(String value) {
      copyOnWrite();
      ((AccountPair) instance).setPassword(value);
      return this;
    }
  }
  /**
   * Runtime dispatch for this type; unhandled MethodToInvoke values throw.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AccountPair();
      }
      // Cached outcomes short-circuit; otherwise account and then password are tested.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // Presence of account is tested first; without it the check fails immediately.
        if (!hasAccount()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        // With account present but password absent, the message is reported incomplete and 0 is
        // cached on request.
        if (!hasPassword()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Visits both string fields with presence flags, so merging an AccountPair that has only
      // password leaves this one's account intact.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        AccountPair other = (AccountPair) arg1;
        account_ = visitor.visitString(
            hasAccount(), account_,
            other.hasAccount(), other.account_);
        password_ = visitor.visitString(
            hasPassword(), password_,
            other.hasPassword(), other.password_);
        // Unions presence bits only during a merge, so both fields serialize if either side had
        // them.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Parses until end of input, keeping the last value seen for each field.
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
              // Tag 10: field 1 as a length-delimited string.
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                account_ = s;
                break;
              }
              // Tag 18: field 2 as a length-delimited string.
              case 18: {
                String s = input.readString();
                presenceBits |= 0x00000002;
                password_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the parser at most once, under the class lock.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (AccountPair.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        AccountPair>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Immutable empty template used by newBuilder and the parser.
   */
  private static final AccountPair DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new AccountPair();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<AccountPair> PARSER;

  /**
   * Returns the parser cached by GET_PARSER.
   */
  public static com.google.protobuf.Parser<AccountPair> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Methodless marker implemented by the message and its Builder.
 */
public interface AccountPairOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Status message with a required int32 code (field 1) and an optional string message (field 2). It
 * declares no setters, so its fields change only in the VISIT and MERGE_FROM_STREAM branches of
 * dynamicMethod.
 */
public  static final class ActionStatus extends
    com.google.protobuf.GeneratedMessageLite<
        ActionStatus, ActionStatus.ActionStatusBuilder> implements
    ActionStatusOrBuilder {
  /**
   * Starts code at 0 and message at "" with no bits raised; a default instance therefore reports
   * hasCode false even though getCode returns 0.
   */
  private ActionStatus() {
    code_ = 0;
    message_ = "";
  }
  /**
   * Bit 0x1 is code and bit 0x2 is message.
   */
  private int presenceBits;
  private byte memoizedIsInitialized = -1;
  /**
   * Plain int; hasCode, not the value, tells whether a code was received, since 0 may be either a
   * real value or the default.
   */
  private int code_;
  public boolean hasCode() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public int getCode() {
    return code_;
  }

  /**
   * Optional text; it stays "" when field 2 is absent from the stream.
   */
  private String message_;
  public boolean hasMessage() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public String getMessage() {
    return message_;
  }

  /**
   * Writes code as int32 and then message, each only if its bit is set.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, code_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, getMessage());
    }
    unknownFields.writeTo(output);
  }

  /**
   * int32 values are written as varints, so negative codes take 10 bytes. Example: code 200 costs
   * 1 tag + 2 bytes = 3, and code -1 costs 1 + 10 = 11.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, code_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getMessage());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Builder for ActionStatus. It declares no setters of its own, so whatever it holds comes from
   * the library's merge methods, which route through VISIT or MERGE_FROM_STREAM.
   */
  public static final class ActionStatusBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ActionStatus, ActionStatusBuilder> implements
      ActionStatusOrBuilder {
    private ActionStatusBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Runtime dispatch for ActionStatus; code is the only required field checked.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActionStatus();
      }
      // Returns the cached result if there is one; otherwise only hasCode decides.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // A status without field 1 is incomplete even if it has a message; a status with code 0
        // set explicitly is complete.
        if (!hasCode()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      // Creates the builder type declared above, the only way to get one since its constructor is
      // private.
      case NEW_BUILDER: {
        return new ActionStatusBuilder();
      }
      // Merges or compares code and message by presence, then unions bits on a real merge.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        ActionStatus other = (ActionStatus) arg1;
        // visitInt gets both presence flags, so merging a status with no code keeps this one's
        // code.
        code_ = visitor.visitInt(
            hasCode(), code_,
            other.hasCode(), other.code_);
        message_ = visitor.visitString(
            hasMessage(), message_,
            other.hasMessage(), other.message_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Reads tags until end of input; the last code and message seen win.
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
              // Tag 8: field 1 as a varint, (1 << 3) | 0.
              case 8: {
                presenceBits |= 0x00000001;
                code_ = input.readInt32();
                break;
              }
              // Tag 18: field 2 as a length-delimited string.
              case 18: {
                String s = input.readString();
                presenceBits |= 0x00000002;
                message_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same unchecked wrapping as the other types, with the partial status attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // One parser per type, created lazily under the class lock.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (ActionStatus.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ActionStatus>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Immutable empty status; it fails IS_INITIALIZED because code is not set.
   */
  private static final ActionStatus DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new ActionStatus();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<ActionStatus> PARSER;

  /**
   * Returns the cached parser for ActionStatus.
   */
  public static com.google.protobuf.Parser<ActionStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Marker interface with no methods, shared with ActionStatusBuilder.
 */
public interface ActionStatusOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Session message combining a required token (field 1) with an optional nested AccountDetail
 * (field 2). It counts as initialized only if the token is set and any present detail is itself
 * initialized.
 */
public  static final class AccountSession extends
    com.google.protobuf.GeneratedMessageLite<
        AccountSession, AccountSession.Builder> implements
    AccountSessionOrBuilder {
  /**
   * Only the token gets a default here; detail_ stays null until set or parsed, and getDetail
   * covers that case.
   */
  private AccountSession() {
    token_ = "";
  }
  /**
   * Bit 0x1 is token and bit 0x2 is detail.
   */
  private int presenceBits;
  private byte memoizedIsInitialized = -1;
  private String token_;
  public boolean hasToken() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public String getToken() {
    return token_;
  }

  private void setToken(String value) {
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    token_ = value;
  }

  /**
   * Nested message; may be null while bit 0x2 is clear.
   */
  private AccountDetailProtos.AccountDetail detail_;
  public boolean hasDetail() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  /**
   * Never returns null: an absent detail reads as AccountDetail's default instance, so callers
   * should use hasDetail to tell absence from an empty detail.
   */
  public AccountDetailProtos.AccountDetail getDetail() {
    return detail_ == null ? AccountDetailProtos.AccountDetail.getDefaultInstance() : detail_;
  }

  /**
   * Rejects null before touching state, so a failed call keeps the previous detail and bit.
   */
  private void setDetail(AccountDetailProtos.AccountDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The reference is stored before the bit is raised, so hasDetail is never true while detail_
    // is still null.
    detail_ = value;
    presenceBits |= 0x00000002;
  }

  /**
   * Emits token, then detail as a length-delimited embedded message, then unknown fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeString(1, getToken());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      // writeMessage writes a length prefix before the nested bytes, so the detail's own size is
      // needed here.
      output.writeMessage(2, getDetail());
    }
    unknownFields.writeTo(output);
  }

  /**
   * Size of the nested field is 1 tag byte + length varint + the detail's own serialized size. A
   * detail of 20 bytes adds 1 + 1 + 20 = 22.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getToken());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      // computeMessageSize asks the nested detail for its size, which that message caches in turn.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getDetail());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Builder seeded from the empty default: no token and no detail until set.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AccountSession, Builder> implements
      AccountSessionOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setToken(String value) {
      copyOnWrite();
      ((AccountSession) instance).setToken(value);
      return this;
    }

    /**
     * Copies before storing, so a previously built session keeps its old detail reference.
     */
    public Builder setDetail(AccountDetailProtos.AccountDetail value) {
      copyOnWrite();
      ((AccountSession) instance).setDetail(value);
      return this;
    }
  }
  /**
   * Runtime dispatch for AccountSession, including the nested initialization check and nested
   * merge on parse.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AccountSession();
      }
      // The cached result is reused; otherwise token presence and nested detail state decide.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        if (!hasToken()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        // The detail is optional, so it is checked only when present; an absent detail never fails
        // the session.
        if (hasDetail()) {
          // Delegates to the nested message's own check. Example: with token set and a detail that
          // reports itself not initialized, the session is incomplete too, and 0 is cached on
          // request.
          if (!getDetail().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Token merges by presence, and detail merges as a whole nested message via visitMessage.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        AccountSession other = (AccountSession) arg1;
        token_ = visitor.visitString(
            hasToken(), token_,
            other.hasToken(), other.token_);
        // visitMessage receives the two references and no presence flags, so it decides from the
        // nested values alone.
        detail_ = visitor.visitMessage(detail_, other.detail_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Reads tags until end of input. A repeated field 2 is merged into the earlier detail rather
      // than replacing it.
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
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                token_ = s;
                break;
              }
              // Tag 18: field 2, the embedded AccountDetail.
              case 18: {
                // Stays null when no detail has been read yet, so the first occurrence is taken as
                // parsed.
                AccountDetailProtos.AccountDetail.AccountDetailBuilder subBuilder = null;
                // If a detail was already read, it is turned into a builder so the new occurrence
                // can be merged on top.
                if (((presenceBits & 0x00000002) == 0x00000002)) {
                  subBuilder = detail_.toBuilder();
                }
                // Parses the nested message with the same extension registry the outer parse
                // received.
                detail_ = input.readMessage(AccountDetailProtos.AccountDetail.parser(), extensionRegistry);
                // Merge of repeated occurrences: fields set in the newer detail override, and
                // fields only in the earlier one survive. buildPartial skips the required-field
                // check so a partial detail does not abort parsing.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(detail_);
                  detail_ = subBuilder.buildPartial();
                }
                // Raised after the detail is stored, whether it was freshly parsed or merged.
                presenceBits |= 0x00000002;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the AccountSession parser once, guarded by the class lock and the volatile field.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (AccountSession.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        AccountSession>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Immutable empty session with a null detail and no bits set.
   */
  private static final AccountSession DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new AccountSession();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<AccountSession> PARSER;

  /**
   * Returns the cached parser for AccountSession.
   */
  public static com.google.protobuf.Parser<AccountSession> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Methodless marker implemented by both the session and its Builder.
 */
public interface AccountSessionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Status message laid out like ActionStatus: required int32 code (field 1) and optional string
 * message (field 2). Like that type, it has no setters, so values arrive only through VISIT or
 * parsing.
 */
public  static final class ResponseStatus extends
    com.google.protobuf.GeneratedMessageLite<
        ResponseStatus, ResponseStatus.ResponseStatusBuilder> implements
    ResponseStatusOrBuilder {
  /**
   * Defaults code to 0 and message to ""; presence bits, not these values, record what was
   * received.
   */
  private ResponseStatus() {
    code_ = 0;
    message_ = "";
  }
  /**
   * Bit 0x1 is code and 0x2 is message.
   */
  private int presenceBits;
  private byte memoizedIsInitialized = -1;
  private int code_;
  public boolean hasCode() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public int getCode() {
    return code_;
  }

  private String message_;
  public boolean hasMessage() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public String getMessage() {
    return message_;
  }

  /**
   * Emits code as a varint and message as a string, each only if present, then unknown fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, code_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, getMessage());
    }
    unknownFields.writeTo(output);
  }

  /**
   * Example: code 10000 needs 2 varint bytes plus 1 tag byte (3), and message "ok" needs 1 + 1 + 2
   * = 4, giving 7 in all.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, code_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getMessage());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Builder with no setters of its own; its content comes through the merge paths in
   * dynamicMethod.
   */
  public static final class ResponseStatusBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ResponseStatus, ResponseStatusBuilder> implements
      ResponseStatusOrBuilder {
    private ResponseStatusBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Dispatch for ResponseStatus; code is the only field IS_INITIALIZED checks.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResponseStatus();
      }
      // Cached 1 or 0 is returned first; otherwise the code bit decides.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // Missing code makes the status incomplete regardless of message.
        if (!hasCode()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ResponseStatusBuilder();
      }
      // Merges code and message by their presence flags and unions the bits during a real merge.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        ResponseStatus other = (ResponseStatus) arg1;
        code_ = visitor.visitInt(
            hasCode(), code_,
            other.hasCode(), other.code_);
        message_ = visitor.visitString(
            hasMessage(), message_,
            other.hasMessage(), other.message_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Tag loop; later occurrences of a field replace earlier ones.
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
              // Tag 8: field 1 varint; the bit is raised before readInt32, so a failed read still
              // marks code present on the unfinished message.
              case 8: {
                presenceBits |= 0x00000001;
                code_ = input.readInt32();
                break;
              }
              // Tag 18: field 2 string.
              case 18: {
                String s = input.readString();
                presenceBits |= 0x00000002;
                message_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failures are wrapped unchecked with the partially read status attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Lazily builds the parser once per type.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (ResponseStatus.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ResponseStatus>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Empty immutable status template; incomplete because code is not set.
   */
  private static final ResponseStatus DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new ResponseStatus();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<ResponseStatus> PARSER;

  /**
   * Returns the cached ResponseStatus parser.
   */
  public static com.google.protobuf.Parser<ResponseStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Marker with no methods, implemented by the message and ResponseStatusBuilder.
 */
public interface ResponseStatusOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Account message with a nested UserProfile (field 1), a required int32 count (field 2), a
 * nickname string (field 3) and an active flag (field 4). It has no setters, so values arrive only
 * through parsing or VISIT merges.
 */
public  static final class UserAccount extends
    com.google.protobuf.GeneratedMessageLite<
        UserAccount, UserAccount.UserAccountBuilder> implements
    UserAccountOrBuilder {
  /**
   * Defaults count, nickname and active; profile_ is left null and read through getProfile.
   */
  private UserAccount() {
    count_ = 0;
    nickname_ = "";
    active_ = false;
  }
  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 track profile, count, nickname and active, in field order.
   */
  private int presenceBits;
  private byte memoizedIsInitialized = -1;
  /**
   * Null until a profile is parsed or merged in.
   */
  private UserProfile profile_;
  /**
   * Returns UserProfile's shared default instance in place of null, so callers always get an
   * object.
   */
  public UserProfile getProfile() {
    return profile_ == null ? UserProfile.getDefaultInstance() : profile_;
  }

  /**
   * The only field IS_INITIALIZED requires.
   */
  private int count_;
  public boolean hasCount() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public int getCount() {
    return count_;
  }
  public int getCode() {
    return count_;
  }

  /**
   * Optional nickname; it stays "" when field 3 is absent.
   */
  private String nickname_;
  public boolean hasNickname() {
    return ((presenceBits & 0x00000004) == 0x00000004);
  }
  public String getNickname() {
    return nickname_;
  }

  /**
   * Optional flag; false both when unset and when explicitly false, so hasActive is needed to tell
   * these apart.
   */
  private boolean active_;
  public boolean hasActive() {
    return ((presenceBits & 0x00000008) == 0x00000008);
  }
  public boolean getActive() {
    return active_;
  }

  /**
   * Writes profile, count, nickname and active in field order, each only if its bit is set, then
   * unknown fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // The profile is written as a length-prefixed embedded message built from getProfile.
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, getProfile());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, count_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeString(3, getNickname());
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      // A bool is encoded as a one-byte varint, 0 or 1.
      output.writeBool(4, active_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Example: count 3 (1 + 1 = 2), nickname "ann" (1 + 1 + 3 = 5) and active true (1 + 1 = 2) total
   * 9 bytes, before any profile or unknown fields.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getProfile());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, count_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getNickname());
    }
    // computeBoolSize is always 2 here: one tag byte and one value byte.
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(4, active_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Builder type for UserAccount; it adds no setters of its own.
   */
  public static final class UserAccountBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UserAccount, UserAccountBuilder> implements
      UserAccountOrBuilder {
    private UserAccountBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Dispatch for UserAccount; IS_INITIALIZED checks only count, and parsing merges repeated
   * profile fields.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserAccount();
      }
      // Returns any cached result; otherwise only the count bit decides.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // Without field 2 the account is incomplete, whatever else it holds; count 0 set
        // explicitly passes.
        if (!hasCount()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new UserAccountBuilder();
      }
      // Merges all four fields: the nested profile as a whole message, the rest by presence flags.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        UserAccount other = (UserAccount) arg1;
        // visitMessage gets only the two references, so the nested profile is combined from its
        // own contents.
        profile_ = visitor.visitMessage(
            profile_, other.profile_);
        count_ = visitor.visitInt(
            hasCount(), count_,
            other.hasCount(), other.count_);
        nickname_ = visitor.visitString(
            hasNickname(), nickname_,
            other.hasNickname(), other.nickname_);
        // visitBoolean receives both presence flags, so an unset active in other leaves this one's
        // value alone.
        active_ = visitor.visitBoolean(
            hasActive(), active_,
            other.hasActive(), other.active_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Tag loop with a nested merge for a repeated profile field; the other fields keep their
      // last value seen.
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
              // Tag 10: field 1, the embedded UserProfile.
              case 10: {
                // Null unless a profile was already read, in which case the new one is merged into
                // it.
                UserProfile.UserProfileBuilder subBuilder = null;
                if (((presenceBits & 0x00000001) == 0x00000001)) {
                  subBuilder = profile_.toBuilder();
                }
                // Parses the nested UserProfile with the outer extension registry.
                profile_ = input.readMessage(UserProfile.parser(), extensionRegistry);
                // Merge example: a first profile with name "a" and a second with only age 30
                // combine into a profile with name "a" and age 30.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(profile_);
                  profile_ = subBuilder.buildPartial();
                }
                presenceBits |= 0x00000001;
                break;
              }
              // Tag 16: field 2 varint count.
              case 16: {
                presenceBits |= 0x00000002;
                count_ = input.readInt32();
                break;
              }
              // Tag 26: field 3 as a length-delimited string, (3 << 3) | 2.
              case 26: {
                String s = input.readString();
                presenceBits |= 0x00000004;
                nickname_ = s;
                break;
              }
              // Tag 32: field 4 as a varint bool, (4 << 3) | 0.
              case 32: {
                presenceBits |= 0x00000008;
                active_ = input.readBool();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the UserAccount parser once under the class lock.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (UserAccount.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        UserAccount>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Empty immutable account; incomplete because count is not set.
   */
  private static final UserAccount DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new UserAccount();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<UserAccount> PARSER;

  /**
   * Returns the cached UserAccount parser.
   */
  public static com.google.protobuf.Parser<UserAccount> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Methodless marker implemented by the account and its builder.
 */
public interface UserAccountOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * Profile message with six optional fields: name, id (int64), gender (int32), avatarUrl, age
 * (int32) and email. It has no required fields, so it always passes IS_INITIALIZED.
 */
public  static final class UserProfile extends
    com.google.protobuf.GeneratedMessageLite<
        UserProfile, UserProfile.UserProfileBuilder> implements
    UserProfileOrBuilder {
  /**
   * Defaults all six fields (strings to "", numbers to 0), so getters never return null.
   */
  private UserProfile() {
    name_ = "";
    id_ = 0L;
    gender_ = 0;
    avatarUrl_ = "";
    age_ = 0;
    email_ = "";
  }
  /**
   * Bits 0x1 through 0x20 track fields 1 through 6 in order, one bit each. There is no
   * memoizedIsInitialized field because the initialization answer never varies.
   */
  private int presenceBits;
  private String name_;
  public boolean hasName() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public String getName() {
    return name_;
  }

  /**
   * int64 id; hasId distinguishes an id of 0 that was sent from one that is absent.
   */
  private long id_;
  public boolean hasId() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public long getId() {
    return id_;
  }

  /**
   * Raw int32 with no enum mapping in this class; any int value is stored as received.
   */
  private int gender_;
  public boolean hasGender() {
    return ((presenceBits & 0x00000004) == 0x00000004);
  }
  public int getGender() {
    return gender_;
  }

  private String avatarUrl_;
  public boolean hasAvatarUrl() {
    return ((presenceBits & 0x00000008) == 0x00000008);
  }
  public String getAvatarUrl() {
    return avatarUrl_;
  }

  /**
   * Raw int32 age, stored as received with no range check.
   */
  private int age_;
  public boolean hasAge() {
    return ((presenceBits & 0x00000010) == 0x00000010);
  }
  public int getAge() {
    return age_;
  }

  private String email_;
  public boolean hasEmail() {
    return ((presenceBits & 0x00000020) == 0x00000020);
  }
  public String getEmail() {
    return email_;
  }

  /**
   * Emits the six fields in field order, each only when its bit is set, then unknown fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeString(1, getName());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, id_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, gender_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeString(4, getAvatarUrl());
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, age_);
    }
    if (((presenceBits & 0x00000020) == 0x00000020)) {
      output.writeString(6, getEmail());
    }
    unknownFields.writeTo(output);
  }

  /**
   * Example: name "Li" (1 + 1 + 2 = 4), id 123456789 (1 tag + 4 varint bytes = 5) and age 30 (1 +
   * 1 = 2) total 11 bytes.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, id_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, gender_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getAvatarUrl());
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, age_);
    }
    if (((presenceBits & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getEmail());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Builder type for UserProfile with no setters of its own.
   */
  public static final class UserProfileBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UserProfile, UserProfileBuilder> implements
      UserProfileOrBuilder {
    private UserProfileBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Dispatch for UserProfile; unlike the other types, IS_INITIALIZED needs no state at all.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserProfile();
      }
      // With no required fields, every profile is initialized, so this returns the non-null marker
      // without reading arg0.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new UserProfileBuilder();
      }
      // Merges each of the six fields by both sides' presence flags.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        UserProfile other = (UserProfile) arg1;
        name_ = visitor.visitString(
            hasName(), name_,
            other.hasName(), other.name_);
        id_ = visitor.visitLong(
            hasId(), id_,
            other.hasId(), other.id_);
        gender_ = visitor.visitInt(
            hasGender(), gender_,
            other.hasGender(), other.gender_);
        avatarUrl_ = visitor.visitString(
            hasAvatarUrl(), avatarUrl_,
            other.hasAvatarUrl(), other.avatarUrl_);
        age_ = visitor.visitInt(
            hasAge(), age_,
            other.hasAge(), other.age_);
        email_ = visitor.visitString(
            hasEmail(), email_,
            other.hasEmail(), other.email_);
        // During a real merge the bits are ORed: a profile with name (0x1) merged with one having
        // email (0x20) ends up with 0x21.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Reads fields 1 to 6 until end of input; unknown tags are preserved.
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
              // Tag 10: field 1 name as a string.
              case 10: {
                String s = input.readString();
                presenceBits |= 0x00000001;
                name_ = s;
                break;
              }
              // Tag 16: field 2 id as an int64 varint.
              case 16: {
                presenceBits |= 0x00000002;
                id_ = input.readInt64();
                break;
              }
              // Tag 24: field 3 gender as an int32 varint.
              case 24: {
                presenceBits |= 0x00000004;
                gender_ = input.readInt32();
                break;
              }
              // Tag 34: field 4 avatarUrl as a string, (4 << 3) | 2.
              case 34: {
                String s = input.readString();
                presenceBits |= 0x00000008;
                avatarUrl_ = s;
                break;
              }
              // Tag 40: field 5 age as an int32 varint, (5 << 3) | 0.
              case 40: {
                presenceBits |= 0x00000010;
                age_ = input.readInt32();
                break;
              }
              // Tag 50: field 6 email as a string, (6 << 3) | 2.
              case 50: {
                String s = input.readString();
                presenceBits |= 0x00000020;
                email_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the UserProfile parser once, under the class lock.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (UserProfile.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        UserProfile>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Immutable empty profile; it is also what UserAccount.getProfile returns when no profile was
   * set.
   */
  private static final UserProfile DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new UserProfile();
 DEFAULT_INSTANCE.makeImmutable();
}

  public static UserProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserProfile> PARSER;

  /**
   * Returns the cached UserProfile parser; UserAccount's parse loop uses it for field 1.
   */
  public static com.google.protobuf.Parser<UserProfile> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Marker with no methods, shared by UserProfile and its builder.
 */
public interface UserProfileOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

/**
 * The signed-in account as stored on the device: the account id (yzid) and its session token.
 */
public  static final class AccountMessage extends
    com.google.protobuf.GeneratedMessageLite<
        AccountMessage, AccountMessage.Builder> implements
    AccountMessageOrBuilder {
  /**
   * Defaults yzid to 0 and token to "" with no presence bits raised.
   */
  private AccountMessage() {
    yzid_ = 0L;
    token_ = "";
  }
  /**
   * Bit 0x1 is yzid and bit 0x2 is token.
   */
  private int presenceBits;
  /**
   * Same -1/0/1 cache as the other types, but since nothing is required it only ever moves from -1
   * to 1.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * int64 id; hasYzid separates an explicit 0 from absence.
   */
  private long yzid_;
  public boolean hasYzid() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  public long getYzid() {
    return yzid_;
  }

  private String token_;
  public boolean hasToken() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  public String getToken() {
    return token_;
  }

  /**
   * Writes yzid as an int64 varint and then token, each only if present, followed by unknown
   * fields.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeInt64(1, yzid_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, getToken());
    }
    unknownFields.writeTo(output);
  }

  /**
   * Example: yzid 123456789 (1 + 4 = 5) and token "tk" (1 + 1 + 2 = 4) total 9 bytes, cached after
   * the first call.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, yzid_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getToken());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Builder for AccountMessage with no setters of its own; its content comes through the merge
   * paths.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AccountMessage, Builder> implements
      AccountMessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Dispatch for AccountMessage; IS_INITIALIZED succeeds for any content.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AccountMessage();
      }
      // Once memoized as 1, later calls skip straight to the success result.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // Neither field is required.
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merges yzid and token by their presence flags.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = 
            (GeneratedMessageLite.Visitor) arg0;
        AccountMessage other = (AccountMessage) arg1;
        yzid_ = visitor.visitLong(
            hasYzid(), yzid_,
            other.hasYzid(), other.yzid_);
        token_ = visitor.visitString(
            hasToken(), token_,
            other.hasToken(), other.token_);
        // Bits are unioned only for the merge visitor, so both fields serialize afterwards if
        // either side had them.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          presenceBits |= other.presenceBits;
        }
        return this;
      }
      // Reads fields 1 and 2 until end of input; repeats overwrite.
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
              // Tag 8: field 1 yzid as a varint.
              case 8: {
                presenceBits |= 0x00000001;
                yzid_ = input.readInt64();
                break;
              }
              // Tag 18: field 2 token as a length-delimited string.
              case 18: {
                String s = input.readString();
                presenceBits |= 0x00000002;
                token_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // parsing done: falls through and returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the AccountMessage parser once, guarded by the class lock.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (AccountMessage.class) {
              if (PARSER == null) {
                PARSER = 
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        AccountMessage>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;}
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Empty immutable template; it still passes IS_INITIALIZED since nothing is required.
   */
  private static final AccountMessage DEFAULT_INSTANCE;
  static {DEFAULT_INSTANCE = new AccountMessage();
 DEFAULT_INSTANCE.makeImmutable();
}

  private static volatile com.google.protobuf.Parser<AccountMessage> PARSER;

  /**
   * Returns the cached AccountMessage parser.
   */
  public static com.google.protobuf.Parser<AccountMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Methodless marker implemented by the message and its Builder.
 */
public interface AccountMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}


}
