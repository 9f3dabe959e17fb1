package com.quarelia.app.yizhi.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * App update check (AboutFragment, VersionCheckTask).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class PackageProtos {
    private PackageProtos() {
    }

    public interface CheckUpdateRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks whether a newer build exists (ApiClient.fetchPackageInfo).
     */
    public static final class CheckUpdateRequest extends
            GeneratedMessageLite<CheckUpdateRequest, CheckUpdateRequest.Builder> implements
            CheckUpdateRequestOrBuilder {
        private CheckUpdateRequest() {
            packageName_ = "";
            channel_ = "";
            deviceId_ = "";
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

        public static final int VERSION_CODE_FIELD_NUMBER = 2;
        private int versionCode_;

        /**
         * <code>optional int32 version_code = 2;</code>
         */
        public boolean hasVersionCode() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getVersionCode() {
            return versionCode_;
        }

        private void setVersionCode(int value) {
            bitField0_ |= 0x00000002;
            versionCode_ = value;
        }

        public static final int CHANNEL_FIELD_NUMBER = 3;
        private java.lang.String channel_;

        /**
         * <code>optional string channel = 3;</code>
         */
        public boolean hasChannel() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getChannel() {
            return channel_;
        }

        private void setChannel(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            channel_ = value;
        }

        public static final int DEVICE_ID_FIELD_NUMBER = 4;
        private java.lang.String deviceId_;

        /**
         * <code>optional string device_id = 4;</code>
         */
        public boolean hasDeviceId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public java.lang.String getDeviceId() {
            return deviceId_;
        }

        private void setDeviceId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            deviceId_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getPackageName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, versionCode_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getChannel());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getDeviceId());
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
                        .computeInt32Size(2, versionCode_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getChannel());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getDeviceId());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CheckUpdateRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CheckUpdateRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CheckUpdateRequest, Builder> implements
                CheckUpdateRequestOrBuilder {
            // Construct using CheckUpdateRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPackageName(java.lang.String value) {
                copyOnWrite();
                instance.setPackageName(value);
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

            public Builder setDeviceId(java.lang.String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CheckUpdateRequest();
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
                    CheckUpdateRequest other = (CheckUpdateRequest) arg1;
                    packageName_ = visitor.visitString(
                            hasPackageName(), packageName_,
                            other.hasPackageName(), other.packageName_);
                    versionCode_ = visitor.visitInt(
                            hasVersionCode(), versionCode_,
                            other.hasVersionCode(), other.versionCode_);
                    channel_ = visitor.visitString(
                            hasChannel(), channel_,
                            other.hasChannel(), other.channel_);
                    deviceId_ = visitor.visitString(
                            hasDeviceId(), deviceId_,
                            other.hasDeviceId(), other.deviceId_);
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
                                    versionCode_ = input.readInt32();
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    channel_ = s;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    deviceId_ = s;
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
                        synchronized (CheckUpdateRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CheckUpdateRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CheckUpdateRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CheckUpdateRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CheckUpdateRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CheckUpdateRequest> PARSER;

        public static Parser<CheckUpdateRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CheckUpdateResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to CheckUpdateRequest: the newest build and where to download it.
     */
    public static final class CheckUpdateResponse extends
            GeneratedMessageLite<CheckUpdateResponse, CheckUpdateResponse.Builder> implements
            CheckUpdateResponseOrBuilder {
        private CheckUpdateResponse() {
            versionName_ = "";
            versionDesc_ = "";
            downloadUrl_ = "";
        }

        private int bitField0_;
        public static final int NEED_UPDATE_FIELD_NUMBER = 1;
        private boolean needUpdate_;

        /**
         * <code>optional bool need_update = 1;</code>
         */
        public boolean hasNeedUpdate() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getNeedUpdate() {
            return needUpdate_;
        }

        private void setNeedUpdate(boolean value) {
            bitField0_ |= 0x00000001;
            needUpdate_ = value;
        }

        public static final int VERSION_NAME_FIELD_NUMBER = 2;
        private java.lang.String versionName_;

        /**
         * <code>optional string version_name = 2;</code>
         */
        public boolean hasVersionName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getVersionName() {
            return versionName_;
        }

        private void setVersionName(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            versionName_ = value;
        }

        public static final int VERSION_DESC_FIELD_NUMBER = 3;
        private java.lang.String versionDesc_;

        /**
         * <code>optional string version_desc = 3;</code>
         */
        public boolean hasVersionDesc() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getVersionDesc() {
            return versionDesc_;
        }

        private void setVersionDesc(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            versionDesc_ = value;
        }

        public static final int DOWNLOAD_URL_FIELD_NUMBER = 4;
        private java.lang.String downloadUrl_;

        /**
         * <code>optional string download_url = 4;</code>
         */
        public boolean hasDownloadUrl() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public java.lang.String getDownloadUrl() {
            return downloadUrl_;
        }

        private void setDownloadUrl(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            downloadUrl_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, needUpdate_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getVersionName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getVersionDesc());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getDownloadUrl());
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
                        .computeBoolSize(1, needUpdate_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getVersionName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getVersionDesc());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getDownloadUrl());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static CheckUpdateResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CheckUpdateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CheckUpdateResponse, Builder> implements
                CheckUpdateResponseOrBuilder {
            // Construct using CheckUpdateResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setNeedUpdate(boolean value) {
                copyOnWrite();
                instance.setNeedUpdate(value);
                return this;
            }

            public Builder setVersionName(java.lang.String value) {
                copyOnWrite();
                instance.setVersionName(value);
                return this;
            }

            public Builder setVersionDesc(java.lang.String value) {
                copyOnWrite();
                instance.setVersionDesc(value);
                return this;
            }

            public Builder setDownloadUrl(java.lang.String value) {
                copyOnWrite();
                instance.setDownloadUrl(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CheckUpdateResponse();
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
                    CheckUpdateResponse other = (CheckUpdateResponse) arg1;
                    needUpdate_ = visitor.visitBoolean(
                            hasNeedUpdate(), needUpdate_,
                            other.hasNeedUpdate(), other.needUpdate_);
                    versionName_ = visitor.visitString(
                            hasVersionName(), versionName_,
                            other.hasVersionName(), other.versionName_);
                    versionDesc_ = visitor.visitString(
                            hasVersionDesc(), versionDesc_,
                            other.hasVersionDesc(), other.versionDesc_);
                    downloadUrl_ = visitor.visitString(
                            hasDownloadUrl(), downloadUrl_,
                            other.hasDownloadUrl(), other.downloadUrl_);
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
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    needUpdate_ = input.readBool();
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    versionName_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    versionDesc_ = s;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    downloadUrl_ = s;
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
                        synchronized (CheckUpdateResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<CheckUpdateResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final CheckUpdateResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CheckUpdateResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CheckUpdateResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CheckUpdateResponse> PARSER;

        public static Parser<CheckUpdateResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
