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
 * Splash screen image (SplashImageTask).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class SplashImageProtos {
    private SplashImageProtos() {
    }

    public interface SplashImageRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the current splash image (ApiClient.fetchSplashImage).
     */
    public static final class SplashImageRequest extends
            GeneratedMessageLite<SplashImageRequest, SplashImageRequest.Builder> implements
            SplashImageRequestOrBuilder {
        private SplashImageRequest() {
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

        public static SplashImageRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SplashImageRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SplashImageRequest, Builder> implements
                SplashImageRequestOrBuilder {
            // Construct using SplashImageRequest.newBuilder()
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
                    return new SplashImageRequest();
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
                    SplashImageRequest other = (SplashImageRequest) arg1;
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
                        synchronized (SplashImageRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SplashImageRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final SplashImageRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SplashImageRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SplashImageRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SplashImageRequest> PARSER;

        public static Parser<SplashImageRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SplashImageResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to SplashImageRequest. An empty imageUrl means there is no splash image;
     * expireTime is in milliseconds since the epoch.
     */
    public static final class SplashImageResponse extends
            GeneratedMessageLite<SplashImageResponse, SplashImageResponse.Builder> implements
            SplashImageResponseOrBuilder {
        private SplashImageResponse() {
            id_ = "";
            imageUrl_ = "";
            link_ = "";
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private java.lang.String id_;

        /**
         * <code>optional string id = 1;</code>
         */
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getId() {
            return id_;
        }

        private void setId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        public static final int IMAGE_URL_FIELD_NUMBER = 2;
        private java.lang.String imageUrl_;

        /**
         * <code>optional string image_url = 2;</code>
         */
        public boolean hasImageUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getImageUrl() {
            return imageUrl_;
        }

        private void setImageUrl(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            imageUrl_ = value;
        }

        public static final int LINK_FIELD_NUMBER = 3;
        private java.lang.String link_;

        /**
         * <code>optional string link = 3;</code>
         */
        public boolean hasLink() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getLink() {
            return link_;
        }

        private void setLink(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            link_ = value;
        }

        public static final int EXPIRE_TIME_FIELD_NUMBER = 4;
        private long expireTime_;

        /**
         * <code>optional int64 expire_time = 4;</code>
         */
        public boolean hasExpireTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public long getExpireTime() {
            return expireTime_;
        }

        private void setExpireTime(long value) {
            bitField0_ |= 0x00000008;
            expireTime_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getImageUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getLink());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, expireTime_);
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
                        .computeStringSize(1, getId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getImageUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getLink());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt64Size(4, expireTime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SplashImageResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SplashImageResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SplashImageResponse, Builder> implements
                SplashImageResponseOrBuilder {
            // Construct using SplashImageResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setId(java.lang.String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder setImageUrl(java.lang.String value) {
                copyOnWrite();
                instance.setImageUrl(value);
                return this;
            }

            public Builder setLink(java.lang.String value) {
                copyOnWrite();
                instance.setLink(value);
                return this;
            }

            public Builder setExpireTime(long value) {
                copyOnWrite();
                instance.setExpireTime(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SplashImageResponse();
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
                    SplashImageResponse other = (SplashImageResponse) arg1;
                    id_ = visitor.visitString(
                            hasId(), id_,
                            other.hasId(), other.id_);
                    imageUrl_ = visitor.visitString(
                            hasImageUrl(), imageUrl_,
                            other.hasImageUrl(), other.imageUrl_);
                    link_ = visitor.visitString(
                            hasLink(), link_,
                            other.hasLink(), other.link_);
                    expireTime_ = visitor.visitLong(
                            hasExpireTime(), expireTime_,
                            other.hasExpireTime(), other.expireTime_);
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
                                    id_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    imageUrl_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    link_ = s;
                                    break;
                                }
                                case 32: {
                                    bitField0_ |= 0x00000008;
                                    expireTime_ = input.readInt64();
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
                        synchronized (SplashImageResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SplashImageResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final SplashImageResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SplashImageResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SplashImageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SplashImageResponse> PARSER;

        public static Parser<SplashImageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
