package com.quarelia.app.yizhi.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserProtos {
	/**
	 * This message holds five fields. Fields 1 to 4 are required, and there are no public setters,
	 * so instances come only from parsing or merging.
	 */
	public static final class UserInfoResponse extends GeneratedMessageLite<UserInfoResponse, UserInfoResponse.Builder> implements AppInfoOrBuilder {
		private UserInfoResponse() {}
		private java.lang.String field1_ = "";

		public boolean hasField1() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public java.lang.String getField1() {
			return field1_;
		}

		private java.lang.String field2_ = "";

		public boolean hasField2() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public java.lang.String getNickname() {
			return field2_;
		}

		private int field3_;

		public boolean hasField3() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getPersonalIcon() {
			return field3_;
		}

		private int field4_;

		public boolean hasField4() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getStatusCode() {
			return field4_;
		}

		private java.lang.String field5_ = "";

		public boolean hasField5() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public java.lang.String getPersonalSign() {
			return field5_;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// Each field is written only when its presence bit is set. A field holding its default
			// ("" or 0) but explicitly set is still written.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeString(1, getField1());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeString(2, getNickname());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(3, field3_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeInt32(4, field4_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeString(5, getPersonalSign());
			}
			// Unknown fields read earlier are written last, after all known fields, so they
			// survive a parse-and-reserialize round trip.
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. The result is computed
			// once and reused, so it reflects the fields as they were at the first call.
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeStringSize(1, getField1());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeStringSize(2, getNickname());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeInt32Size(3, field3_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeInt32Size(4, field4_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeStringSize(5, getPersonalSign());
			}
			// Unknown fields kept from parsing are counted too, so the size matches what writeTo
			// emits.
			size += unknownFields.getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
			GeneratedMessageLite.Builder<
      UserInfoResponse, Builder> implements
			AppInfoOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}
		}

		@Override
		protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new UserInfoResponse();
				}
				case IS_INITIALIZED: {
					// memoizedIsInitialized is -1 until first checked, then 0 for "missing a
					// required field" and 1 for "complete". A non-null return (the default
					// instance) means initialized, and null means not.
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1) return DEFAULT_INSTANCE;
					if (isInitialized == 0) return null;

					// arg0 is a Boolean that says whether to cache the outcome. When it is false
					// the answer is recomputed on every call.
					boolean shouldMemoize = ((Boolean) arg0).booleanValue();
					// Fields 1 to 4 are required and field 5 is optional. The first missing
					// required field ends the check with null.
					if (!hasField1()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField2()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField3()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField4()) {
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
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					UserInfoResponse other = (UserInfoResponse) arg1;
					field1_ = visitor.visitString(
						hasField1(), field1_,
						other.hasField1(), other.field1_);
					field2_ = visitor.visitString(
						hasField2(), field2_,
						other.hasField2(), other.field2_);
					field3_ = visitor.visitInt(
						hasField3(), field3_,
						other.hasField3(), other.field3_);
					field4_ = visitor.visitInt(
						hasField4(), field4_,
						other.hasField4(), other.field4_);
					field5_ = visitor.visitString(
						hasField5(), field5_,
						other.hasField5(), other.field5_);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input =
						(CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							// A tag packs the field number and wire type as number << 3 | type.
							// For example, 10 = 1 << 3 | 2 is field 1 as length-delimited, and 24
							// = 3 << 3 | 0 is field 3 as varint.
							int tag = input.readTag();
							switch (tag) {
								// Tag 0 marks end of input, so the loop stops.
								case 0:
									done = true;
									break;
								// Any tag not listed is kept as an unknown field. A false return,
								// such as an end-group tag, stops parsing.
								default: {
									if (!parseUnknownField(tag, input)) {
										done = true;
									}
									break;
								}
								// The string is read before the presence bit is set, so a failing
								// read leaves the bit clear.
								case 10: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000001;
									field1_ = s;
									break;
								}
								case 18: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000002;
									field2_ = s;
									break;
								}
								case 24: {
									bitField0_ |= 0x00000004;
									field3_ = input.readInt32();
									break;
								}
								case 32: {
									bitField0_ |= 0x00000008;
									field4_ = input.readInt32();
									break;
								}
								case 42: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000010;
									field5_ = s;
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (java.io.IOException e) {
							throw new RuntimeException(
								new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				// After the parse loop ends, MERGE_FROM_STREAM falls through to here and returns
				// the default instance as a non-null result.
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					// Double-checked locking on the class builds the parser at most once. PARSER
					// is volatile so a thread that sees it non-null also sees it fully
					// constructed.
					if (PARSER == null) {
						synchronized (UserInfoResponse.class) {
							if (PARSER == null) {
								PARSER =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
                    UserInfoResponse>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			// Any method kind not handled above is rejected.
			throw new UnsupportedOperationException();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = -1;
		private static volatile Parser<UserInfoResponse> PARSER;
		/**
		 * The shared default instance is created once when the class loads. Every builder starts
		 * from it.
		 */
		private static final UserInfoResponse DEFAULT_INSTANCE;

		static {
			// DEFAULT_INSTANCE must be assigned before makeImmutable() is called on it, because the builders
			// and GET_DEFAULT_INSTANCE refer to the field.
			UserInfoResponse defaultInstance = new UserInfoResponse();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		public static Parser<UserInfoResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface AppInfoOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * This message has six fields, all required. They are set through Builder and each has a
	 * presence bit in bitField0_, numbered 0x1 to 0x20 in field order.
	 */
	public static final class LoginInfo extends GeneratedMessageLite<LoginInfo, LoginInfo.Builder> implements LoginInfoOrBuilder {
		private LoginInfo() {}
		private java.lang.String field1_ = "";

		public boolean hasField1() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public java.lang.String getField1() {
			return field1_;
		}

		/**
		 * A null value is refused before the bit is set, so a present field never holds null.
		 */
		private void setField1(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			field1_ = value;
		}

		private java.lang.String field2_ = "";

		public boolean hasField2() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public java.lang.String getField2() {
			return field2_;
		}

		private void setField2(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			field2_ = value;
		}

		private int field3_;

		public boolean hasField3() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Numeric fields take any value, including 0. Setting marks them present regardless of the
		 * value.
		 */
		private void setField3(int value) {
			bitField0_ |= 0x00000004;
			field3_ = value;
		}

		private java.lang.String field4_ = "";

		public boolean hasField4() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public java.lang.String getField4() {
			return field4_;
		}

		private void setField4(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			field4_ = value;
		}

		private long field5_;

		public boolean hasField5() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		private void setField5(long value) {
			bitField0_ |= 0x00000010;
			field5_ = value;
		}

		private java.lang.String field6_ = "";

		public boolean hasField6() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public java.lang.String getField6() {
			return field6_;
		}

		private void setField6(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			field6_ = value;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeString(1, getField1());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeString(2, getField2());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(3, field3_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeString(4, getField4());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeInt64(5, field5_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeString(6, getField6());
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeStringSize(1, getField1());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeStringSize(2, getField2());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeInt32Size(3, field3_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeStringSize(4, getField4());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeInt64Size(5, field5_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeStringSize(6, getField6());
			}
			size += unknownFields.getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final class Builder extends
			GeneratedMessageLite.Builder<
      LoginInfo, Builder> implements
			LoginInfoOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			/**
			 * Each builder setter calls copyOnWrite() before touching the instance held in instance, and returns
			 * this for chaining.
			 */
			public Builder setUserId(java.lang.String value) {
				copyOnWrite();
				((LoginInfo) instance).setField1(value);
				return this;
			}

			public Builder setNickName(java.lang.String value) {
				copyOnWrite();
				((LoginInfo) instance).setField2(value);
				return this;
			}

			public Builder setPersonalIcon(int value) {
				copyOnWrite();
				((LoginInfo) instance).setField3(value);
				return this;
			}

			public Builder setPersonalSign(java.lang.String value) {
				copyOnWrite();
				((LoginInfo) instance).setField4(value);
				return this;
			}

			public Builder setTimestamp(long value) {
				copyOnWrite();
				((LoginInfo) instance).setField5(value);
				return this;
			}

			public Builder setLocation(java.lang.String value) {
				copyOnWrite();
				((LoginInfo) instance).setField6(value);
				return this;
			}

		}

		@Override
		protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new LoginInfo();
				}
				case IS_INITIALIZED: {
					// All six LoginInfo fields are required. Any one missing makes the message
					// uninitialized.
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1) return DEFAULT_INSTANCE;
					if (isInitialized == 0) return null;

					boolean shouldMemoize = ((Boolean) arg0).booleanValue();
					if (!hasField1()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField2()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField3()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField4()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField5()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField6()) {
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
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					LoginInfo other = (LoginInfo) arg1;
					field1_ = visitor.visitString(
						hasField1(), field1_,
						other.hasField1(), other.field1_);
					field2_ = visitor.visitString(
						hasField2(), field2_,
						other.hasField2(), other.field2_);
					field3_ = visitor.visitInt(
						hasField3(), field3_,
						other.hasField3(), other.field3_);
					field4_ = visitor.visitString(
						hasField4(), field4_,
						other.hasField4(), other.field4_);
					field5_ = visitor.visitLong(
						hasField5(), field5_,
						other.hasField5(), other.field5_);
					field6_ = visitor.visitString(
						hasField6(), field6_,
						other.hasField6(), other.field6_);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input =
						(CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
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
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000001;
									field1_ = s;
									break;
								}
								case 18: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000002;
									field2_ = s;
									break;
								}
								case 24: {
									bitField0_ |= 0x00000004;
									field3_ = input.readInt32();
									break;
								}
								// Tag 34 is field 4 as length-delimited (4 << 3 | 2). LoginInfo's
								// field 3 is a varint, which is why tags 24 and 34 appear with no
								// 26 between them.
								case 34: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000008;
									field4_ = s;
									break;
								}
								// Tag 40 is field 5 as a varint (5 << 3 | 0), read as a long.
								case 40: {
									bitField0_ |= 0x00000010;
									field5_ = input.readInt64();
									break;
								}
								case 50: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000020;
									field6_ = s;
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (java.io.IOException e) {
							throw new RuntimeException(
								new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					if (PARSER == null) {
						synchronized (LoginInfo.class) {
							if (PARSER == null) {
								PARSER =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
                    LoginInfo>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = -1;
		private static volatile Parser<LoginInfo> PARSER;
		private static final LoginInfo DEFAULT_INSTANCE;

		static {
			LoginInfo defaultInstance = new LoginInfo();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		public static Parser<LoginInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface LoginInfoOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * This message has 46 fields numbered 1 to 47, with no field 5. Presence is spread over two
	 * int words, because one int holds only 32 bits.
	 */
	public static final class UserInfo extends GeneratedMessageLite<UserInfo, UserInfo.Builder> implements UserInfoOrBuilder {
		private UserInfo() {}
		private java.lang.String field1_ = "";

		public boolean hasField1() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public java.lang.String getField1() {
			return field1_;
		}

		private void setField1(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			field1_ = value;
		}

		private java.lang.String field2_ = "";

		public boolean hasField2() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public java.lang.String getField2() {
			return field2_;
		}

		private void setField2(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			field2_ = value;
		}

		private java.lang.String field3_ = "";

		public boolean hasField3() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public java.lang.String getField3() {
			return field3_;
		}

		private void setField3(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			field3_ = value;
		}

		private java.lang.String field4_ = "";

		public boolean hasField4() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public java.lang.String getField4() {
			return field4_;
		}

		private void setField4(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			field4_ = value;
		}

		private java.lang.String field6_ = "";

		public boolean hasField6() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public java.lang.String getField6() {
			return field6_;
		}

		private void setField6(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			field6_ = value;
		}

		private java.lang.String field7_ = "";

		public boolean hasField7() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public java.lang.String getField7() {
			return field7_;
		}

		private void setField7(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			field7_ = value;
		}

		private java.lang.String field8_ = "";

		public boolean hasField8() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public java.lang.String getField8() {
			return field8_;
		}

		private void setField8(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000040;
			field8_ = value;
		}

		private java.lang.String field9_ = "";

		public boolean hasField9() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public java.lang.String getField9() {
			return field9_;
		}

		private void setField9(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000080;
			field9_ = value;
		}

		private java.lang.String field10_ = "";

		public boolean hasField10() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		public java.lang.String getField10() {
			return field10_;
		}

		private void setField10(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000100;
			field10_ = value;
		}

		private java.lang.String field11_ = "";

		public boolean hasField11() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public java.lang.String getField11() {
			return field11_;
		}

		private void setField11(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000200;
			field11_ = value;
		}

		private long field12_;

		public boolean hasField12() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		private void setField12(long value) {
			bitField0_ |= 0x00000400;
			field12_ = value;
		}

		private int field13_;

		public boolean hasField13() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		private void setField13(int value) {
			bitField0_ |= 0x00000800;
			field13_ = value;
		}

		private java.lang.String field14_ = "";

		public boolean hasField14() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}

		public java.lang.String getField14() {
			return field14_;
		}

		private void setField14(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00001000;
			field14_ = value;
		}

		private java.lang.String field15_ = "";

		public boolean hasField15() {
			return ((bitField0_ & 0x00002000) == 0x00002000);
		}

		public java.lang.String getField15() {
			return field15_;
		}

		private void setField15(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00002000;
			field15_ = value;
		}

		private java.lang.String field16_ = "";

		public boolean hasField16() {
			return ((bitField0_ & 0x00004000) == 0x00004000);
		}

		public java.lang.String getField16() {
			return field16_;
		}

		private void setField16(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00004000;
			field16_ = value;
		}

		private java.lang.String field17_ = "";

		public boolean hasField17() {
			return ((bitField0_ & 0x00008000) == 0x00008000);
		}

		public java.lang.String getField17() {
			return field17_;
		}

		private void setField17(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00008000;
			field17_ = value;
		}

		private java.lang.String field18_ = "";

		public boolean hasField18() {
			return ((bitField0_ & 0x00010000) == 0x00010000);
		}

		public java.lang.String getField18() {
			return field18_;
		}

		private void setField18(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00010000;
			field18_ = value;
		}

		private java.lang.String field19_ = "";

		public boolean hasField19() {
			return ((bitField0_ & 0x00020000) == 0x00020000);
		}

		public java.lang.String getField19() {
			return field19_;
		}

		private void setField19(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00020000;
			field19_ = value;
		}

		private java.lang.String field20_ = "";

		public boolean hasField20() {
			return ((bitField0_ & 0x00040000) == 0x00040000);
		}

		public java.lang.String getField20() {
			return field20_;
		}

		private void setField20(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00040000;
			field20_ = value;
		}

		private java.lang.String field21_ = "";

		public boolean hasField21() {
			return ((bitField0_ & 0x00080000) == 0x00080000);
		}

		public java.lang.String getField21() {
			return field21_;
		}

		private void setField21(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00080000;
			field21_ = value;
		}

		private java.lang.String field22_ = "";

		public boolean hasField22() {
			return ((bitField0_ & 0x00100000) == 0x00100000);
		}

		public java.lang.String getField22() {
			return field22_;
		}

		private void setField22(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00100000;
			field22_ = value;
		}

		private java.lang.String field23_ = "";

		public boolean hasField23() {
			return ((bitField0_ & 0x00200000) == 0x00200000);
		}

		public java.lang.String getField23() {
			return field23_;
		}

		private void setField23(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00200000;
			field23_ = value;
		}

		private java.lang.String field24_ = "";

		public boolean hasField24() {
			return ((bitField0_ & 0x00400000) == 0x00400000);
		}

		public java.lang.String getField24() {
			return field24_;
		}

		private void setField24(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00400000;
			field24_ = value;
		}

		private java.lang.String field25_ = "";

		public boolean hasField25() {
			return ((bitField0_ & 0x00800000) == 0x00800000);
		}

		public java.lang.String getField25() {
			return field25_;
		}

		private void setField25(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00800000;
			field25_ = value;
		}

		private java.lang.String field26_ = "";

		public boolean hasField26() {
			return ((bitField0_ & 0x01000000) == 0x01000000);
		}

		public java.lang.String getField26() {
			return field26_;
		}

		private void setField26(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x01000000;
			field26_ = value;
		}

		private java.lang.String field27_ = "";

		public boolean hasField27() {
			return ((bitField0_ & 0x02000000) == 0x02000000);
		}

		public java.lang.String getField27() {
			return field27_;
		}

		private void setField27(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x02000000;
			field27_ = value;
		}

		private java.lang.String field28_ = "";

		public boolean hasField28() {
			return ((bitField0_ & 0x04000000) == 0x04000000);
		}

		public java.lang.String getField28() {
			return field28_;
		}

		private void setField28(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x04000000;
			field28_ = value;
		}

		private java.lang.String field29_ = "";

		public boolean hasField29() {
			return ((bitField0_ & 0x08000000) == 0x08000000);
		}

		public java.lang.String getField29() {
			return field29_;
		}

		private void setField29(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x08000000;
			field29_ = value;
		}

		private long field30_;

		public boolean hasField30() {
			return ((bitField0_ & 0x10000000) == 0x10000000);
		}

		private void setField30(long value) {
			bitField0_ |= 0x10000000;
			field30_ = value;
		}

		private java.lang.String field31_ = "";

		public boolean hasField31() {
			return ((bitField0_ & 0x20000000) == 0x20000000);
		}

		public java.lang.String getField31() {
			return field31_;
		}

		private void setField31(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x20000000;
			field31_ = value;
		}

		private java.lang.String field32_ = "";

		public boolean hasField32() {
			return ((bitField0_ & 0x40000000) == 0x40000000);
		}

		public java.lang.String getField32() {
			return field32_;
		}

		private void setField32(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x40000000;
			field32_ = value;
		}

		private java.lang.String field33_ = "";

		public boolean hasField33() {
			return ((bitField0_ & 0x80000000) == 0x80000000);
		}

		public java.lang.String getField33() {
			return field33_;
		}

		private void setField33(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x80000000;
			field33_ = value;
		}

		private java.lang.String field34_ = "";

		public boolean hasField34() {
			return ((bitField1_ & 0x00000001) == 0x00000001);
		}

		public java.lang.String getField34() {
			return field34_;
		}

		private void setField34(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000001;
			field34_ = value;
		}

		private java.lang.String field35_ = "";

		public boolean hasField35() {
			return ((bitField1_ & 0x00000002) == 0x00000002);
		}

		public java.lang.String getField35() {
			return field35_;
		}

		private void setField35(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000002;
			field35_ = value;
		}

		private java.lang.String field36_ = "";

		public boolean hasField36() {
			return ((bitField1_ & 0x00000004) == 0x00000004);
		}

		public java.lang.String getField36() {
			return field36_;
		}

		private void setField36(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000004;
			field36_ = value;
		}

		private java.lang.String field37_ = "";

		public boolean hasField37() {
			return ((bitField1_ & 0x00000008) == 0x00000008);
		}

		public java.lang.String getField37() {
			return field37_;
		}

		private void setField37(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000008;
			field37_ = value;
		}

		private int field38_;

		public boolean hasField38() {
			return ((bitField1_ & 0x00000010) == 0x00000010);
		}

		private void setField38(int value) {
			bitField1_ |= 0x00000010;
			field38_ = value;
		}

		private java.lang.String field39_ = "";

		public boolean hasField39() {
			return ((bitField1_ & 0x00000020) == 0x00000020);
		}

		public java.lang.String getField39() {
			return field39_;
		}

		private void setField39(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000020;
			field39_ = value;
		}

		private java.lang.String field40_ = "";

		public boolean hasField40() {
			return ((bitField1_ & 0x00000040) == 0x00000040);
		}

		public java.lang.String getField40() {
			return field40_;
		}

		private void setField40(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000040;
			field40_ = value;
		}

		private int field41_;

		public boolean hasField41() {
			return ((bitField1_ & 0x00000080) == 0x00000080);
		}

		private void setField41(int value) {
			bitField1_ |= 0x00000080;
			field41_ = value;
		}

		private int field42_;

		public boolean hasField42() {
			return ((bitField1_ & 0x00000100) == 0x00000100);
		}

		private void setField42(int value) {
			bitField1_ |= 0x00000100;
			field42_ = value;
		}

		private java.lang.String field43_ = "";

		public boolean hasField43() {
			return ((bitField1_ & 0x00000200) == 0x00000200);
		}

		public java.lang.String getField43() {
			return field43_;
		}

		private void setField43(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000200;
			field43_ = value;
		}

		private java.lang.String field44_ = "";

		public boolean hasField44() {
			return ((bitField1_ & 0x00000400) == 0x00000400);
		}

		public java.lang.String getField44() {
			return field44_;
		}

		private void setField44(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000400;
			field44_ = value;
		}

		private java.lang.String field45_ = "";

		public boolean hasField45() {
			return ((bitField1_ & 0x00000800) == 0x00000800);
		}

		public java.lang.String getField45() {
			return field45_;
		}

		private void setField45(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00000800;
			field45_ = value;
		}

		private java.lang.String field46_ = "";

		public boolean hasField46() {
			return ((bitField1_ & 0x00001000) == 0x00001000);
		}

		public java.lang.String getField46() {
			return field46_;
		}

		private void setField46(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00001000;
			field46_ = value;
		}

		private java.lang.String field47_ = "";

		public boolean hasField47() {
			return ((bitField1_ & 0x00002000) == 0x00002000);
		}

		public java.lang.String getField47() {
			return field47_;
		}

		private void setField47(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField1_ |= 0x00002000;
			field47_ = value;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeString(1, getField1());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeString(2, getField2());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeString(3, getField3());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeString(4, getField4());
			}
			// No field 5 exists in UserInfo. Presence bits follow declaration order, not field
			// numbers, so bit 0x10 belongs to field 6. Every bit after this point is one position
			// lower than its field number minus one.
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeString(6, getField6());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeString(7, getField7());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeString(8, getField8());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeString(9, getField9());
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeString(10, getField10());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeString(11, getField11());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeInt64(12, field12_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeInt32(13, field13_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				output.writeString(14, getField14());
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				output.writeString(15, getField15());
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				output.writeString(16, getField16());
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				output.writeString(17, getField17());
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				output.writeString(18, getField18());
			}
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				output.writeString(19, getField19());
			}
			if (((bitField0_ & 0x00040000) == 0x00040000)) {
				output.writeString(20, getField20());
			}
			if (((bitField0_ & 0x00080000) == 0x00080000)) {
				output.writeString(21, getField21());
			}
			if (((bitField0_ & 0x00100000) == 0x00100000)) {
				output.writeString(22, getField22());
			}
			if (((bitField0_ & 0x00200000) == 0x00200000)) {
				output.writeString(23, getField23());
			}
			if (((bitField0_ & 0x00400000) == 0x00400000)) {
				output.writeString(24, getField24());
			}
			if (((bitField0_ & 0x00800000) == 0x00800000)) {
				output.writeString(25, getField25());
			}
			if (((bitField0_ & 0x01000000) == 0x01000000)) {
				output.writeString(26, getField26());
			}
			if (((bitField0_ & 0x02000000) == 0x02000000)) {
				output.writeString(27, getField27());
			}
			if (((bitField0_ & 0x04000000) == 0x04000000)) {
				output.writeString(28, getField28());
			}
			if (((bitField0_ & 0x08000000) == 0x08000000)) {
				output.writeString(29, getField29());
			}
			if (((bitField0_ & 0x10000000) == 0x10000000)) {
				output.writeInt64(30, field30_);
			}
			if (((bitField0_ & 0x20000000) == 0x20000000)) {
				output.writeString(31, getField31());
			}
			if (((bitField0_ & 0x40000000) == 0x40000000)) {
				output.writeString(32, getField32());
			}
			// Field 33 uses the sign bit of bitField0_. The mask test still works because both
			// sides are the same negative int (0x80000000).
			if (((bitField0_ & 0x80000000) == 0x80000000)) {
				output.writeString(33, getField33());
			}
			// bitField0_ is full after 32 fields, so field 34 onward keeps its presence in
			// bitField1_, starting again at bit 0x1. For example, field 47 is bitField1_ bit
			// 0x2000, which is bit 13 = 47 - 34.
			if (((bitField1_ & 0x00000001) == 0x00000001)) {
				output.writeString(34, getField34());
			}
			if (((bitField1_ & 0x00000002) == 0x00000002)) {
				output.writeString(35, getField35());
			}
			if (((bitField1_ & 0x00000004) == 0x00000004)) {
				output.writeString(36, getField36());
			}
			if (((bitField1_ & 0x00000008) == 0x00000008)) {
				output.writeString(37, getField37());
			}
			if (((bitField1_ & 0x00000010) == 0x00000010)) {
				output.writeInt32(38, field38_);
			}
			if (((bitField1_ & 0x00000020) == 0x00000020)) {
				output.writeString(39, getField39());
			}
			if (((bitField1_ & 0x00000040) == 0x00000040)) {
				output.writeString(40, getField40());
			}
			if (((bitField1_ & 0x00000080) == 0x00000080)) {
				output.writeInt32(41, field41_);
			}
			if (((bitField1_ & 0x00000100) == 0x00000100)) {
				output.writeInt32(42, field42_);
			}
			if (((bitField1_ & 0x00000200) == 0x00000200)) {
				output.writeString(43, getField43());
			}
			if (((bitField1_ & 0x00000400) == 0x00000400)) {
				output.writeString(44, getField44());
			}
			if (((bitField1_ & 0x00000800) == 0x00000800)) {
				output.writeString(45, getField45());
			}
			if (((bitField1_ & 0x00001000) == 0x00001000)) {
				output.writeString(46, getField46());
			}
			if (((bitField1_ & 0x00002000) == 0x00002000)) {
				output.writeString(47, getField47());
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeStringSize(1, getField1());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeStringSize(2, getField2());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeStringSize(3, getField3());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeStringSize(4, getField4());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeStringSize(6, getField6());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeStringSize(7, getField7());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += CodedOutputStream.computeStringSize(8, getField8());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += CodedOutputStream.computeStringSize(9, getField9());
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += CodedOutputStream.computeStringSize(10, getField10());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += CodedOutputStream.computeStringSize(11, getField11());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += CodedOutputStream.computeInt64Size(12, field12_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += CodedOutputStream.computeInt32Size(13, field13_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				size += CodedOutputStream.computeStringSize(14, getField14());
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				size += CodedOutputStream.computeStringSize(15, getField15());
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				size += CodedOutputStream.computeStringSize(16, getField16());
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				size += CodedOutputStream.computeStringSize(17, getField17());
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				size += CodedOutputStream.computeStringSize(18, getField18());
			}
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				size += CodedOutputStream.computeStringSize(19, getField19());
			}
			if (((bitField0_ & 0x00040000) == 0x00040000)) {
				size += CodedOutputStream.computeStringSize(20, getField20());
			}
			if (((bitField0_ & 0x00080000) == 0x00080000)) {
				size += CodedOutputStream.computeStringSize(21, getField21());
			}
			if (((bitField0_ & 0x00100000) == 0x00100000)) {
				size += CodedOutputStream.computeStringSize(22, getField22());
			}
			if (((bitField0_ & 0x00200000) == 0x00200000)) {
				size += CodedOutputStream.computeStringSize(23, getField23());
			}
			if (((bitField0_ & 0x00400000) == 0x00400000)) {
				size += CodedOutputStream.computeStringSize(24, getField24());
			}
			if (((bitField0_ & 0x00800000) == 0x00800000)) {
				size += CodedOutputStream.computeStringSize(25, getField25());
			}
			if (((bitField0_ & 0x01000000) == 0x01000000)) {
				size += CodedOutputStream.computeStringSize(26, getField26());
			}
			if (((bitField0_ & 0x02000000) == 0x02000000)) {
				size += CodedOutputStream.computeStringSize(27, getField27());
			}
			if (((bitField0_ & 0x04000000) == 0x04000000)) {
				size += CodedOutputStream.computeStringSize(28, getField28());
			}
			if (((bitField0_ & 0x08000000) == 0x08000000)) {
				size += CodedOutputStream.computeStringSize(29, getField29());
			}
			if (((bitField0_ & 0x10000000) == 0x10000000)) {
				size += CodedOutputStream.computeInt64Size(30, field30_);
			}
			if (((bitField0_ & 0x20000000) == 0x20000000)) {
				size += CodedOutputStream.computeStringSize(31, getField31());
			}
			if (((bitField0_ & 0x40000000) == 0x40000000)) {
				size += CodedOutputStream.computeStringSize(32, getField32());
			}
			if (((bitField0_ & 0x80000000) == 0x80000000)) {
				size += CodedOutputStream.computeStringSize(33, getField33());
			}
			if (((bitField1_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeStringSize(34, getField34());
			}
			if (((bitField1_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeStringSize(35, getField35());
			}
			if (((bitField1_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeStringSize(36, getField36());
			}
			if (((bitField1_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeStringSize(37, getField37());
			}
			if (((bitField1_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeInt32Size(38, field38_);
			}
			if (((bitField1_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeStringSize(39, getField39());
			}
			if (((bitField1_ & 0x00000040) == 0x00000040)) {
				size += CodedOutputStream.computeStringSize(40, getField40());
			}
			if (((bitField1_ & 0x00000080) == 0x00000080)) {
				size += CodedOutputStream.computeInt32Size(41, field41_);
			}
			if (((bitField1_ & 0x00000100) == 0x00000100)) {
				size += CodedOutputStream.computeInt32Size(42, field42_);
			}
			if (((bitField1_ & 0x00000200) == 0x00000200)) {
				size += CodedOutputStream.computeStringSize(43, getField43());
			}
			if (((bitField1_ & 0x00000400) == 0x00000400)) {
				size += CodedOutputStream.computeStringSize(44, getField44());
			}
			if (((bitField1_ & 0x00000800) == 0x00000800)) {
				size += CodedOutputStream.computeStringSize(45, getField45());
			}
			if (((bitField1_ & 0x00001000) == 0x00001000)) {
				size += CodedOutputStream.computeStringSize(46, getField46());
			}
			if (((bitField1_ & 0x00002000) == 0x00002000)) {
				size += CodedOutputStream.computeStringSize(47, getField47());
			}
			size += unknownFields.getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final class Builder extends
			GeneratedMessageLite.Builder<
      UserInfo, Builder> implements
			UserInfoOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public Builder setUserId(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField1(value);
				return this;
			}

			public Builder setAppKey(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField2(value);
				return this;
			}

			public Builder setAppName(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField3(value);
				return this;
			}

			public Builder setPackageName(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField4(value);
				return this;
			}

			public Builder setModel(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField6(value);
				return this;
			}

			public Builder setImei(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField7(value);
				return this;
			}

			public Builder setPhoneNumber(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField8(value);
				return this;
			}

			public Builder setInstalledApps(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField9(value);
				return this;
			}

			public Builder setSimSerialNumber(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField10(value);
				return this;
			}

			public Builder setGiuid(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField11(value);
				return this;
			}

			public Builder setUid(long value) {
				copyOnWrite();
				((UserInfo) instance).setField12(value);
				return this;
			}

			public Builder setVersionCode(int value) {
				copyOnWrite();
				((UserInfo) instance).setField13(value);
				return this;
			}

			public Builder setVersionName(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField14(value);
				return this;
			}

			public Builder setAndroidId(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField15(value);
				return this;
			}

			public Builder setBoard(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField16(value);
				return this;
			}

			public Builder setBootloader(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField17(value);
				return this;
			}

			public Builder setBrand(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField18(value);
				return this;
			}

			public Builder setCpuAbi(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField19(value);
				return this;
			}

			public Builder setDevice(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField20(value);
				return this;
			}

			public Builder setDisplay(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField21(value);
				return this;
			}

			public Builder setFingerprint(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField22(value);
				return this;
			}

			public Builder setHardware(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField23(value);
				return this;
			}

			public Builder setHost(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField24(value);
				return this;
			}

			public Builder setBuildId(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField25(value);
				return this;
			}

			public Builder setManufacturer(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField26(value);
				return this;
			}

			public Builder setProduct(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField27(value);
				return this;
			}

			public Builder setRadio(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField28(value);
				return this;
			}

			public Builder setSerial(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField29(value);
				return this;
			}

			public Builder setBuildTime(long value) {
				copyOnWrite();
				((UserInfo) instance).setField30(value);
				return this;
			}

			public Builder setType(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField31(value);
				return this;
			}

			public Builder setTags(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField32(value);
				return this;
			}

			public Builder setUser(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField33(value);
				return this;
			}

			public Builder setVersionCodename(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField34(value);
				return this;
			}

			public Builder setVersionIncremental(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField35(value);
				return this;
			}

			public Builder setVersionRelease(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField36(value);
				return this;
			}

			public Builder setVersionSdk(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField37(value);
				return this;
			}

			public Builder setSdkInt(int value) {
				copyOnWrite();
				((UserInfo) instance).setField38(value);
				return this;
			}

			public Builder setSubscriberId(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField39(value);
				return this;
			}

			public Builder setMacAddress(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField40(value);
				return this;
			}

			public Builder setScreenHeight(int value) {
				copyOnWrite();
				((UserInfo) instance).setField41(value);
				return this;
			}

			public Builder setScreenWidth(int value) {
				copyOnWrite();
				((UserInfo) instance).setField42(value);
				return this;
			}

			public Builder setDeviceId(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField43(value);
				return this;
			}

			public Builder setOsVersion(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField44(value);
				return this;
			}

			public Builder setPushClientId(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField45(value);
				return this;
			}

			public Builder setPushSdkVersion(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField46(value);
				return this;
			}

			public Builder setSignature(java.lang.String value) {
				copyOnWrite();
				((UserInfo) instance).setField47(value);
				return this;
			}

		}

		@Override
		protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new UserInfo();
				}
				// Only fields 1 to 4 and 6 to 12 are required here. Fields 13 to 47 may be absent
				// without making the message uninitialized.
				case IS_INITIALIZED: {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1) return DEFAULT_INSTANCE;
					if (isInitialized == 0) return null;

					boolean shouldMemoize = ((Boolean) arg0).booleanValue();
					if (!hasField1()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField2()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField3()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField4()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField6()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField7()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField8()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField9()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField10()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField11()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField12()) {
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
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					UserInfo other = (UserInfo) arg1;
					field1_ = visitor.visitString(
						hasField1(), field1_,
						other.hasField1(), other.field1_);
					field2_ = visitor.visitString(
						hasField2(), field2_,
						other.hasField2(), other.field2_);
					field3_ = visitor.visitString(
						hasField3(), field3_,
						other.hasField3(), other.field3_);
					field4_ = visitor.visitString(
						hasField4(), field4_,
						other.hasField4(), other.field4_);
					field6_ = visitor.visitString(
						hasField6(), field6_,
						other.hasField6(), other.field6_);
					field7_ = visitor.visitString(
						hasField7(), field7_,
						other.hasField7(), other.field7_);
					field8_ = visitor.visitString(
						hasField8(), field8_,
						other.hasField8(), other.field8_);
					field9_ = visitor.visitString(
						hasField9(), field9_,
						other.hasField9(), other.field9_);
					field10_ = visitor.visitString(
						hasField10(), field10_,
						other.hasField10(), other.field10_);
					field11_ = visitor.visitString(
						hasField11(), field11_,
						other.hasField11(), other.field11_);
					field12_ = visitor.visitLong(
						hasField12(), field12_,
						other.hasField12(), other.field12_);
					field13_ = visitor.visitInt(
						hasField13(), field13_,
						other.hasField13(), other.field13_);
					field14_ = visitor.visitString(
						hasField14(), field14_,
						other.hasField14(), other.field14_);
					field15_ = visitor.visitString(
						hasField15(), field15_,
						other.hasField15(), other.field15_);
					field16_ = visitor.visitString(
						hasField16(), field16_,
						other.hasField16(), other.field16_);
					field17_ = visitor.visitString(
						hasField17(), field17_,
						other.hasField17(), other.field17_);
					field18_ = visitor.visitString(
						hasField18(), field18_,
						other.hasField18(), other.field18_);
					field19_ = visitor.visitString(
						hasField19(), field19_,
						other.hasField19(), other.field19_);
					field20_ = visitor.visitString(
						hasField20(), field20_,
						other.hasField20(), other.field20_);
					field21_ = visitor.visitString(
						hasField21(), field21_,
						other.hasField21(), other.field21_);
					field22_ = visitor.visitString(
						hasField22(), field22_,
						other.hasField22(), other.field22_);
					field23_ = visitor.visitString(
						hasField23(), field23_,
						other.hasField23(), other.field23_);
					field24_ = visitor.visitString(
						hasField24(), field24_,
						other.hasField24(), other.field24_);
					field25_ = visitor.visitString(
						hasField25(), field25_,
						other.hasField25(), other.field25_);
					field26_ = visitor.visitString(
						hasField26(), field26_,
						other.hasField26(), other.field26_);
					field27_ = visitor.visitString(
						hasField27(), field27_,
						other.hasField27(), other.field27_);
					field28_ = visitor.visitString(
						hasField28(), field28_,
						other.hasField28(), other.field28_);
					field29_ = visitor.visitString(
						hasField29(), field29_,
						other.hasField29(), other.field29_);
					field30_ = visitor.visitLong(
						hasField30(), field30_,
						other.hasField30(), other.field30_);
					field31_ = visitor.visitString(
						hasField31(), field31_,
						other.hasField31(), other.field31_);
					field32_ = visitor.visitString(
						hasField32(), field32_,
						other.hasField32(), other.field32_);
					field33_ = visitor.visitString(
						hasField33(), field33_,
						other.hasField33(), other.field33_);
					field34_ = visitor.visitString(
						hasField34(), field34_,
						other.hasField34(), other.field34_);
					field35_ = visitor.visitString(
						hasField35(), field35_,
						other.hasField35(), other.field35_);
					field36_ = visitor.visitString(
						hasField36(), field36_,
						other.hasField36(), other.field36_);
					field37_ = visitor.visitString(
						hasField37(), field37_,
						other.hasField37(), other.field37_);
					field38_ = visitor.visitInt(
						hasField38(), field38_,
						other.hasField38(), other.field38_);
					field39_ = visitor.visitString(
						hasField39(), field39_,
						other.hasField39(), other.field39_);
					field40_ = visitor.visitString(
						hasField40(), field40_,
						other.hasField40(), other.field40_);
					field41_ = visitor.visitInt(
						hasField41(), field41_,
						other.hasField41(), other.field41_);
					field42_ = visitor.visitInt(
						hasField42(), field42_,
						other.hasField42(), other.field42_);
					field43_ = visitor.visitString(
						hasField43(), field43_,
						other.hasField43(), other.field43_);
					field44_ = visitor.visitString(
						hasField44(), field44_,
						other.hasField44(), other.field44_);
					field45_ = visitor.visitString(
						hasField45(), field45_,
						other.hasField45(), other.field45_);
					field46_ = visitor.visitString(
						hasField46(), field46_,
						other.hasField46(), other.field46_);
					field47_ = visitor.visitString(
						hasField47(), field47_,
						other.hasField47(), other.field47_);
					// Presence bits are combined only for the merge visitor. Any other visitor
					// leaves this message's bits untouched and only the field values are visited.
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
						// Both words must be merged. Dropping this line would lose presence for
						// fields 34 to 47 after a merge, even though their values were copied.
						bitField1_ |= other.bitField1_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input =
						(CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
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
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000001;
									field1_ = s;
									break;
								}
								case 18: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000002;
									field2_ = s;
									break;
								}
								case 26: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000004;
									field3_ = s;
									break;
								}
								case 34: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000008;
									field4_ = s;
									break;
								}
								// Tag 50 = 6 << 3 | 2 is field 6. It sets bit 0x10 because field 5
								// does not exist, so bit and field number are offset from here on.
								case 50: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000010;
									field6_ = s;
									break;
								}
								case 58: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000020;
									field7_ = s;
									break;
								}
								case 66: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000040;
									field8_ = s;
									break;
								}
								case 74: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000080;
									field9_ = s;
									break;
								}
								case 82: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000100;
									field10_ = s;
									break;
								}
								case 90: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000200;
									field11_ = s;
									break;
								}
								// Tag 96 = 12 << 3 | 0 is field 12, a varint read as a long.
								case 96: {
									bitField0_ |= 0x00000400;
									field12_ = input.readInt64();
									break;
								}
								case 104: {
									bitField0_ |= 0x00000800;
									field13_ = input.readInt32();
									break;
								}
								case 114: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00001000;
									field14_ = s;
									break;
								}
								case 122: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00002000;
									field15_ = s;
									break;
								}
								// Tag 130 = 16 << 3 | 2. From field 16 on, the tag needs two
								// varint bytes on the wire, but the switch still compares the
								// decoded int.
								case 130: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00004000;
									field16_ = s;
									break;
								}
								case 138: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00008000;
									field17_ = s;
									break;
								}
								case 146: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00010000;
									field18_ = s;
									break;
								}
								case 154: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00020000;
									field19_ = s;
									break;
								}
								case 162: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00040000;
									field20_ = s;
									break;
								}
								case 170: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00080000;
									field21_ = s;
									break;
								}
								case 178: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00100000;
									field22_ = s;
									break;
								}
								case 186: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00200000;
									field23_ = s;
									break;
								}
								case 194: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00400000;
									field24_ = s;
									break;
								}
								case 202: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00800000;
									field25_ = s;
									break;
								}
								case 210: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x01000000;
									field26_ = s;
									break;
								}
								case 218: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x02000000;
									field27_ = s;
									break;
								}
								case 226: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x04000000;
									field28_ = s;
									break;
								}
								case 234: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x08000000;
									field29_ = s;
									break;
								}
								// Tag 240 = 30 << 3 | 0 is field 30, a varint read as a long.
								case 240: {
									bitField0_ |= 0x10000000;
									field30_ = input.readInt64();
									break;
								}
								case 250: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x20000000;
									field31_ = s;
									break;
								}
								case 258: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x40000000;
									field32_ = s;
									break;
								}
								// Field 33 sets the sign bit, 0x80000000, the last bit bitField0_
								// can hold.
								case 266: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x80000000;
									field33_ = s;
									break;
								}
								// Tag 274 = 34 << 3 | 2. This is the first field tracked in
								// bitField1_.
								case 274: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000001;
									field34_ = s;
									break;
								}
								case 282: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000002;
									field35_ = s;
									break;
								}
								case 290: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000004;
									field36_ = s;
									break;
								}
								case 298: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000008;
									field37_ = s;
									break;
								}
								// Tag 304 = 38 << 3 | 0 is an int varint, as are 328 (field 41)
								// and 336 (field 42).
								case 304: {
									bitField1_ |= 0x00000010;
									field38_ = input.readInt32();
									break;
								}
								case 314: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000020;
									field39_ = s;
									break;
								}
								case 322: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000040;
									field40_ = s;
									break;
								}
								case 328: {
									bitField1_ |= 0x00000080;
									field41_ = input.readInt32();
									break;
								}
								case 336: {
									bitField1_ |= 0x00000100;
									field42_ = input.readInt32();
									break;
								}
								case 346: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000200;
									field43_ = s;
									break;
								}
								case 354: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000400;
									field44_ = s;
									break;
								}
								case 362: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00000800;
									field45_ = s;
									break;
								}
								case 370: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00001000;
									field46_ = s;
									break;
								}
								case 378: {
									java.lang.String s = input.readString();
									bitField1_ |= 0x00002000;
									field47_ = s;
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (java.io.IOException e) {
							throw new RuntimeException(
								new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					if (PARSER == null) {
						synchronized (UserInfo.class) {
							if (PARSER == null) {
								PARSER =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
                    UserInfo>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		private int bitField0_;
		private int bitField1_;
		private byte memoizedIsInitialized = -1;
		private static volatile Parser<UserInfo> PARSER;
		private static final UserInfo DEFAULT_INSTANCE;

		static {
			UserInfo defaultInstance = new UserInfo();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		public static Parser<UserInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface UserInfoOrBuilder extends MessageLiteOrBuilder {
	}

	
	/**
	 * The wire numbers are fixed by the constants below. Changing a number breaks decoding of data
	 * already written with it.
	 */
	public enum Action implements Internal.EnumLite {
		/**
		 * <code>UPLOAD_USER_INFO = 0;</code>
		 */
		UPLOAD_USER_INFO(0),
		/**
		 * <code>FETCH_USER_INFO = 1;</code>
		 */
		FETCH_USER_INFO(1),
		/**
		 * <code>UPLOAD_BI_BASE_USER_INFO = 2;</code>
		 */
		UPLOAD_BI_BASE_USER_INFO(2),
		;

		/**
		 * <code>UPLOAD_USER_INFO = 0;</code>
		 */
		public static final int UPLOAD_USER_INFO_VALUE = 0;
		/**
		 * <code>FETCH_USER_INFO = 1;</code>
		 */
		public static final int FETCH_USER_INFO_VALUE = 1;
		/**
		 * <code>UPLOAD_BI_BASE_USER_INFO = 2;</code>
		 */
		public static final int UPLOAD_BI_BASE_USER_INFO_VALUE = 2;


		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static Action valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * Numbers outside 0 to 2 return null instead of throwing, so callers must handle an
		 * unrecognised action.
		 */
		public static Action forNumber(int value) {
			switch (value) {
				case 0: return UPLOAD_USER_INFO;
				case 1: return FETCH_USER_INFO;
				case 2: return UPLOAD_BI_BASE_USER_INFO;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<Action>
		internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * This map only delegates to forNumber, so it gives the same null for unknown numbers.
		 */
		private static final Internal.EnumLiteMap<
			Action> internalValueMap =
			new Internal.EnumLiteMap<Action>() {
				public Action findValueByNumber(int number) {
					return Action.forNumber(number);
				}
			};


		private final int value;

		private Action(int value) {
			this.value = value;
		}
	}

	/**
	 * This message has a long field, a string and an optional nested AccountDetail. The nested
	 * message is merged, not replaced, when it appears twice in the input.
	 */
	public static final class BiBaseUserInfo extends GeneratedMessageLite<BiBaseUserInfo, BiBaseUserInfo.Builder> implements BiBaseUserInfoOrBuilder {
		private BiBaseUserInfo() {}
		private long field1_;

		public boolean hasField1() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		private void setField1(long value) {
			bitField0_ |= 0x00000001;
			field1_ = value;
		}

		private java.lang.String field2_ = "";

		public boolean hasField2() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public java.lang.String getField2() {
			return field2_;
		}

		private void setField2(java.lang.String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			field2_ = value;
		}

		private com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail field3_;

		public boolean hasField3() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * field3_ is null until set or parsed. Callers get the shared default AccountDetail
		 * instead, so this getter never returns null even when hasField3 is false.
		 */
		public com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail getField3() {
			return field3_ == null ? com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.getDefaultInstance() : field3_;
		}

		/**
		 * Null is rejected before anything changes. Unlike the string setters, the value is stored
		 * before the presence bit is set, so hasField3 never reports true while field3_ still
		 * holds the lazily defaulted null.
		 */
		private void setField3(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail value) {
			if (value == null) {
				throw new NullPointerException();
			}
			field3_ = value;
			bitField0_ |= 0x00000004;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Field 1 is written as a varint long, and the matching size comes from computeInt64Size(1, ...)
				// in getSerializedSize().
				output.writeInt64(1, field1_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeString(2, getField2());
			}
			// The nested message is written only when its bit is set. getField3 would otherwise
			// supply the shared default.
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeMessage(3, getField3());
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeInt64Size(1, field1_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeStringSize(2, getField2());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeMessageSize(3, getField3());
			}
			size += unknownFields.getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static final class Builder extends
			GeneratedMessageLite.Builder<
      BiBaseUserInfo, Builder> implements
			BiBaseUserInfoOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public Builder setTimestamp(long value) {
				copyOnWrite();
				((BiBaseUserInfo) instance).setField1(value);
				return this;
			}

			public Builder setGiUid(java.lang.String value) {
				copyOnWrite();
				((BiBaseUserInfo) instance).setField2(value);
				return this;
			}

			public Builder setDeviceInfo(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail value) {
				copyOnWrite();
				((BiBaseUserInfo) instance).setField3(value);
				return this;
			}

		}

		@Override
		protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new BiBaseUserInfo();
				}
				// Fields 1 and 2 are required. Field 3 is optional but must be complete when
				// present.
				case IS_INITIALIZED: {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1) return DEFAULT_INSTANCE;
					if (isInitialized == 0) return null;

					boolean shouldMemoize = ((Boolean) arg0).booleanValue();
					if (!hasField1()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					if (!hasField2()) {
						if (shouldMemoize) {
							memoizedIsInitialized = 0;
						}
						return null;
					}
					// Field 3 is optional, so it is checked only when present. When present, the
					// nested message must itself pass its own initialization check, or this whole
					// message counts as uninitialized.
					if (hasField3()) {
						if (!getField3().isInitialized()) {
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
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					BiBaseUserInfo other = (BiBaseUserInfo) arg1;
					field1_ = visitor.visitLong(
						hasField1(), field1_,
						other.hasField1(), other.field1_);
					field2_ = visitor.visitString(
						hasField2(), field2_,
						other.hasField2(), other.field2_);
					// Message fields carry no presence flag into the visitor. The visitor compares
					// the two references directly, and presence is settled afterwards by the bit
					// OR below.
					field3_ = visitor.visitMessage(
						field3_, other.field3_);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input =
						(CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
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
								// Tag 8 = 1 << 3 | 0 is field 1 as a varint, read as a long.
								case 8: {
									bitField0_ |= 0x00000001;
									field1_ = input.readInt64();
									break;
								}
								case 18: {
									java.lang.String s = input.readString();
									bitField0_ |= 0x00000002;
									field2_ = s;
									break;
								}
								// Tag 26 is field 3 with wire type 2 (3 << 3 | 2). If field 3 was
								// already set, a builder is taken from the existing value before
								// the new bytes are read. The freshly parsed message is then
								// merged into it, so a repeated occurrence merges into the earlier
								// value instead of replacing it.
								case 26: {
									// merge into the already present message, if any
									com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.AccountDetailBuilder subBuilder = null;
									if (((bitField0_ & 0x00000004) == 0x00000004)) {
										subBuilder = field3_.toBuilder();
									}
									// This overwrites field3_ with only the newly read message.
									// The subBuilder taken above is the only route by which the
									// earlier contents survive into the merged result.
									field3_ = input.readMessage(com.quarelia.app.yizhi.proto.AccountDetailProtos.AccountDetail.parser(), extensionRegistry);
									if (subBuilder != null) {
										subBuilder.mergeFrom(field3_);
										field3_ = subBuilder.buildPartial();
									}
									// The presence bit is set after the read. If readMessage
									// throws, the bit stays as it was, which keeps it consistent
									// with field3_.
									bitField0_ |= 0x00000004;
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (java.io.IOException e) {
							throw new RuntimeException(
								new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					if (PARSER == null) {
						synchronized (BiBaseUserInfo.class) {
							if (PARSER == null) {
								PARSER =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
                    BiBaseUserInfo>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = -1;
		private static volatile Parser<BiBaseUserInfo> PARSER;
		private static final BiBaseUserInfo DEFAULT_INSTANCE;

		static {
			BiBaseUserInfo defaultInstance = new BiBaseUserInfo();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		public static Parser<BiBaseUserInfo> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface BiBaseUserInfoOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * This message has a single required boolean. There are no setters, so it is only filled by
	 * parsing.
	 */
	public static final class SignUpdateResponse extends GeneratedMessageLite<SignUpdateResponse, SignUpdateResponse.Builder> implements SignUpdateResponseOrBuilder {
		private SignUpdateResponse() {}
		private boolean field1_;

		public boolean hasField1() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public boolean getSuccess() {
			return field1_;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// The boolean is written whenever present, even when false.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBool(1, field1_);
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeBoolSize(1, field1_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
			GeneratedMessageLite.Builder<
      SignUpdateResponse, Builder> implements
			SignUpdateResponseOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

		}

		@Override
		protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new SignUpdateResponse();
				}
				// The single boolean field is required. A message that never received field 1
				// counts as uninitialized even though getField1 returns false.
				case IS_INITIALIZED: {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1) return DEFAULT_INSTANCE;
					if (isInitialized == 0) return null;

					boolean shouldMemoize = ((Boolean) arg0).booleanValue();
					if (!hasField1()) {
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
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					SignUpdateResponse other = (SignUpdateResponse) arg1;
					field1_ = visitor.visitBoolean(
						hasField1(), field1_,
						other.hasField1(), other.field1_);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input =
						(CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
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
								// Tag 8 is field 1 as a varint, read as a boolean.
								case 8: {
									bitField0_ |= 0x00000001;
									field1_ = input.readBool();
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (java.io.IOException e) {
							throw new RuntimeException(
								new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					if (PARSER == null) {
						synchronized (SignUpdateResponse.class) {
							if (PARSER == null) {
								PARSER =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
                    SignUpdateResponse>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = -1;
		private static volatile Parser<SignUpdateResponse> PARSER;
		private static final SignUpdateResponse DEFAULT_INSTANCE;

		static {
			SignUpdateResponse defaultInstance = new SignUpdateResponse();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		public static Parser<SignUpdateResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface SignUpdateResponseOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * This message has a single required boolean. It is filled only by parsing.
	 */
	public static final class UserFlagRequest extends GeneratedMessageLite<UserFlagRequest, UserFlagRequest.Builder> implements UserFlagRequestOrBuilder {
		private UserFlagRequest() {}
		private boolean field1_;

		public boolean hasField1() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public boolean getSuccess() {
			return field1_;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBool(1, field1_);
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeBoolSize(1, field1_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static final class Builder extends
			GeneratedMessageLite.Builder<
      UserFlagRequest, Builder> implements
			UserFlagRequestOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

		}

		@Override
		protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new UserFlagRequest();
				}
				// The single boolean field is required. Absent and false are different here: only
				// the presence bit decides.
				case IS_INITIALIZED: {
					byte isInitialized = memoizedIsInitialized;
					if (isInitialized == 1) return DEFAULT_INSTANCE;
					if (isInitialized == 0) return null;

					boolean shouldMemoize = ((Boolean) arg0).booleanValue();
					if (!hasField1()) {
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
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					UserFlagRequest other = (UserFlagRequest) arg1;
					field1_ = visitor.visitBoolean(
						hasField1(), field1_,
						other.hasField1(), other.field1_);
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input =
						(CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry =
						(ExtensionRegistryLite) arg1;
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
									field1_ = input.readBool();
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (java.io.IOException e) {
							throw new RuntimeException(
								new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
						}
					}
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					if (PARSER == null) {
						synchronized (UserFlagRequest.class) {
							if (PARSER == null) {
								PARSER =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
                    UserFlagRequest>(
										DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
			}
			throw new UnsupportedOperationException();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = -1;
		private static volatile Parser<UserFlagRequest> PARSER;
		private static final UserFlagRequest DEFAULT_INSTANCE;

		static {
			UserFlagRequest defaultInstance = new UserFlagRequest();
			DEFAULT_INSTANCE = defaultInstance;
			defaultInstance.makeImmutable();
		}

		public static Parser<UserFlagRequest> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface UserFlagRequestOrBuilder extends MessageLiteOrBuilder {
	}
}
