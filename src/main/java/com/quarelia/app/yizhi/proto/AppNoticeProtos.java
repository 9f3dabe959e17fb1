package com.quarelia.app.yizhi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Per-app notice priorities that the server suggests for installed packages (AppDataManager).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class AppNoticeProtos {
    private AppNoticeProtos() {
    }

    public interface AppNoticeRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the notice list of this app build (ApiClient.fetchAppNotice).
     */
    public static final class AppNoticeRequest extends
            GeneratedMessageLite<AppNoticeRequest, AppNoticeRequest.Builder> implements
            AppNoticeRequestOrBuilder {
        private AppNoticeRequest() {
            packageName_ = "";
            deviceId_ = "";
            channel_ = "";
        }

        private int bitField0_;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
        private java.lang.String packageName_;

        /**
         * <code>optional string package_name = 1;</code>
         */
        public boolean hasPackageName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getPackageName() {
            return packageName_;
        }

        private void setPackageName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            packageName_ = value;
        }

        public static final int DEVICE_ID_FIELD_NUMBER = 2;
        private java.lang.String deviceId_;

        /**
         * <code>optional string device_id = 2;</code>
         */
        public boolean hasDeviceId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getDeviceId() {
            return deviceId_;
        }

        private void setDeviceId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            deviceId_ = value;
        }

        public static final int VERSION_CODE_FIELD_NUMBER = 3;
        private int versionCode_;

        /**
         * <code>optional int32 version_code = 3;</code>
         */
        public boolean hasVersionCode() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public int getVersionCode() {
            return versionCode_;
        }

        private void setVersionCode(int value) {
            bitField0_ |= 0x00000004;
            versionCode_ = value;
        }

        public static final int CHANNEL_FIELD_NUMBER = 4;
        private java.lang.String channel_;

        /**
         * <code>optional string channel = 4;</code>
         */
        public boolean hasChannel() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public java.lang.String getChannel() {
            return channel_;
        }

        private void setChannel(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            channel_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getPackageName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getDeviceId());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, versionCode_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getChannel());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getPackageName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getDeviceId());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, versionCode_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getChannel());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static AppNoticeRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppNoticeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppNoticeRequest, Builder> implements
                AppNoticeRequestOrBuilder {
            // Construct using AppNoticeRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPackageName(java.lang.String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            public Builder setDeviceId(java.lang.String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            public Builder setVersionCode(int value) {
                copyOnWrite();
                instance.setVersionCode(value);
                return this;
            }

            public Builder setChannel(java.lang.String value) {
                copyOnWrite();
                instance.setChannel(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppNoticeRequest();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AppNoticeRequest other = (AppNoticeRequest) arg1;
                    packageName_ = visitor.visitString(
                            hasPackageName(), packageName_,
                            other.hasPackageName(), other.packageName_);
                    deviceId_ = visitor.visitString(
                            hasDeviceId(), deviceId_,
                            other.hasDeviceId(), other.deviceId_);
                    versionCode_ = visitor.visitInt(
                            hasVersionCode(), versionCode_,
                            other.hasVersionCode(), other.versionCode_);
                    channel_ = visitor.visitString(
                            hasChannel(), channel_,
                            other.hasChannel(), other.channel_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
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
                                    packageName_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    deviceId_ = s;
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    versionCode_ = input.readInt32();
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    channel_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AppNoticeRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AppNoticeRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AppNoticeRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AppNoticeRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AppNoticeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppNoticeRequest> PARSER;

        public static Parser<AppNoticeRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AppNoticeOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Suggested priority for one package: 0 means normal, any other value means important.
     */
    public static final class AppNotice extends
            GeneratedMessageLite<AppNotice, AppNotice.Builder> implements
            AppNoticeOrBuilder {
        private AppNotice() {
            packageName_ = "";
        }

        private int bitField0_;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
        private java.lang.String packageName_;

        /**
         * <code>optional string package_name = 1;</code>
         */
        public boolean hasPackageName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getPackageName() {
            return packageName_;
        }

        private void setPackageName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            packageName_ = value;
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private int value_;

        /**
         * <code>optional int32 value = 2;</code>
         */
        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getValue() {
            return value_;
        }

        private void setValue(int value) {
            bitField0_ |= 0x00000002;
            value_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getPackageName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, value_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeStringSize(1, getPackageName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, value_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static AppNotice parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppNotice, Builder> implements
                AppNoticeOrBuilder {
            // Construct using AppNotice.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPackageName(java.lang.String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            public Builder setValue(int value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppNotice();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AppNotice other = (AppNotice) arg1;
                    packageName_ = visitor.visitString(
                            hasPackageName(), packageName_,
                            other.hasPackageName(), other.packageName_);
                    value_ = visitor.visitInt(
                            hasValue(), value_,
                            other.hasValue(), other.value_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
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
                                    packageName_ = s;
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    value_ = input.readInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AppNotice.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AppNotice>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AppNotice DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AppNotice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AppNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppNotice> PARSER;

        public static Parser<AppNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AppNoticeResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to AppNoticeRequest.
     */
    public static final class AppNoticeResponse extends
            GeneratedMessageLite<AppNoticeResponse, AppNoticeResponse.Builder> implements
            AppNoticeResponseOrBuilder {
        private AppNoticeResponse() {
            notices_ = emptyProtobufList();
        }

        public static final int NOTICES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<AppNotice> notices_;

        /**
         * <code>repeated AppNotice notices = 1;</code>
         */
        public java.util.List<AppNotice> getNoticesList() {
            return notices_;
        }

        public int getNoticesCount() {
            return notices_.size();
        }

        public AppNotice getNotices(int index) {
            return notices_.get(index);
        }

        private void ensureNoticesIsMutable() {
            if (!notices_.isModifiable()) {
                notices_ =
                        GeneratedMessageLite.mutableCopy(notices_);
            }
        }

        private void addNotices(AppNotice value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNoticesIsMutable();
            notices_.add(value);
        }

        private void addNotices(AppNotice.Builder builderForValue) {
            ensureNoticesIsMutable();
            notices_.add(builderForValue.build());
        }

        private void addAllNotices(java.lang.Iterable<? extends AppNotice> values) {
            ensureNoticesIsMutable();
            AbstractMessageLite.addAll(
                    values, notices_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < notices_.size(); i++) {
                output.writeMessage(1, notices_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < notices_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, notices_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static AppNoticeResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppNoticeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppNoticeResponse, Builder> implements
                AppNoticeResponseOrBuilder {
            // Construct using AppNoticeResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addNotices(AppNotice value) {
                copyOnWrite();
                instance.addNotices(value);
                return this;
            }

            public Builder addNotices(AppNotice.Builder builderForValue) {
                copyOnWrite();
                instance.addNotices(builderForValue);
                return this;
            }

            public Builder addAllNotices(
                    java.lang.Iterable<? extends AppNotice> values) {
                copyOnWrite();
                instance.addAllNotices(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppNoticeResponse();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    notices_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AppNoticeResponse other = (AppNoticeResponse) arg1;
                    notices_ = visitor.visitList(notices_, other.notices_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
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
                                    if (!notices_.isModifiable()) {
                                        notices_ =
                                                GeneratedMessageLite.mutableCopy(notices_);
                                    }
                                    notices_.add(
                                            input.readMessage(AppNotice.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                    // parsing done: falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AppNoticeResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AppNoticeResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AppNoticeResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AppNoticeResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AppNoticeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppNoticeResponse> PARSER;

        public static Parser<AppNoticeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
