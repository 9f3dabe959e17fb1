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
 * Device profile and location messages shared by the other message files (Account, User, Label,
 * Feedback, FeedsComment and Feeds protos embed them).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class AccountDetailProtos {
    private AccountDetailProtos() {
    }

    public interface AccountDetailOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Device profile sent inside most requests (built by DeviceInfoProvider.buildDeviceInfo). The
     * device id, subscriber id and serial number arrive here already hashed; unset fields are left out
     * of the encoding.
     */
    public static final class AccountDetail extends
            GeneratedMessageLite<AccountDetail, AccountDetail.Builder> implements
            AccountDetailOrBuilder {
        private AccountDetail() {
            deviceId_ = "";
            androidId_ = "";
            subscriberId_ = "";
            os_ = "";
            model_ = "";
            macAddress_ = "";
            pushClientId_ = "";
            serialNumber_ = "";
            networkType_ = "";
            channel_ = "";
        }

        private int bitField0_;
        public static final int DEVICE_ID_FIELD_NUMBER = 1;
        private java.lang.String deviceId_;

        /**
         * <code>optional string device_id = 1;</code>
         */
        public boolean hasDeviceId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getDeviceId() {
            return deviceId_;
        }

        private void setDeviceId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            deviceId_ = value;
        }

        public static final int ANDROID_ID_FIELD_NUMBER = 2;
        private java.lang.String androidId_;

        /**
         * <code>optional string android_id = 2;</code>
         */
        public boolean hasAndroidId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getAndroidId() {
            return androidId_;
        }

        private void setAndroidId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            androidId_ = value;
        }

        public static final int SUBSCRIBER_ID_FIELD_NUMBER = 3;
        private java.lang.String subscriberId_;

        /**
         * <code>optional string subscriber_id = 3;</code>
         */
        public boolean hasSubscriberId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getSubscriberId() {
            return subscriberId_;
        }

        private void setSubscriberId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            subscriberId_ = value;
        }

        public static final int OS_FIELD_NUMBER = 4;
        private java.lang.String os_;

        /**
         * <code>optional string os = 4;</code>
         */
        public boolean hasOs() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public java.lang.String getOs() {
            return os_;
        }

        private void setOs(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            os_ = value;
        }

        public static final int MODEL_FIELD_NUMBER = 5;
        private java.lang.String model_;

        /**
         * <code>optional string model = 5;</code>
         */
        public boolean hasModel() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public java.lang.String getModel() {
            return model_;
        }

        private void setModel(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            model_ = value;
        }

        public static final int MAC_ADDRESS_FIELD_NUMBER = 6;
        private java.lang.String macAddress_;

        /**
         * <code>optional string mac_address = 6;</code>
         */
        public boolean hasMacAddress() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public java.lang.String getMacAddress() {
            return macAddress_;
        }

        private void setMacAddress(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            macAddress_ = value;
        }

        public static final int PUSH_CLIENT_ID_FIELD_NUMBER = 7;
        private java.lang.String pushClientId_;

        /**
         * <code>optional string push_client_id = 7;</code>
         */
        public boolean hasPushClientId() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public java.lang.String getPushClientId() {
            return pushClientId_;
        }

        private void setPushClientId(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            pushClientId_ = value;
        }

        public static final int SERIAL_NUMBER_FIELD_NUMBER = 8;
        private java.lang.String serialNumber_;

        /**
         * <code>optional string serial_number = 8;</code>
         */
        public boolean hasSerialNumber() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public java.lang.String getSerialNumber() {
            return serialNumber_;
        }

        private void setSerialNumber(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            serialNumber_ = value;
        }

        public static final int NETWORK_TYPE_FIELD_NUMBER = 9;
        private java.lang.String networkType_;

        /**
         * <code>optional string network_type = 9;</code>
         */
        public boolean hasNetworkType() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public java.lang.String getNetworkType() {
            return networkType_;
        }

        private void setNetworkType(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            networkType_ = value;
        }

        public static final int CHANNEL_FIELD_NUMBER = 10;
        private java.lang.String channel_;

        /**
         * <code>optional string channel = 10;</code>
         */
        public boolean hasChannel() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public java.lang.String getChannel() {
            return channel_;
        }

        private void setChannel(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            channel_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getDeviceId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getAndroidId());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getSubscriberId());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getOs());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getModel());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getMacAddress());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getPushClientId());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(8, getSerialNumber());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeString(9, getNetworkType());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeString(10, getChannel());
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
                        .computeStringSize(1, getDeviceId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getAndroidId());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getSubscriberId());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getOs());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(5, getModel());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeStringSize(6, getMacAddress());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeStringSize(7, getPushClientId());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeStringSize(8, getSerialNumber());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeStringSize(9, getNetworkType());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeStringSize(10, getChannel());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static AccountDetail parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AccountDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The builder type seen by the message classes that embed an AccountDetail (they merge a
         * repeated occurrence through {@code AccountDetailBuilder subBuilder = x.toBuilder()}).
         * {@link Builder} is its only subclass and the type toBuilder()/newBuilder() return.
         */
        public abstract static class AccountDetailBuilder extends
                GeneratedMessageLite.Builder<
                        AccountDetail, Builder> implements
                AccountDetailOrBuilder {
            AccountDetailBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        public static final class Builder extends AccountDetailBuilder {
            // Construct using AccountDetail.newBuilder()
            private Builder() {
                super();
            }

            public Builder setDeviceId(java.lang.String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            public Builder setAndroidId(java.lang.String value) {
                copyOnWrite();
                instance.setAndroidId(value);
                return this;
            }

            public Builder setSubscriberId(java.lang.String value) {
                copyOnWrite();
                instance.setSubscriberId(value);
                return this;
            }

            public Builder setOs(java.lang.String value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder setModel(java.lang.String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }

            public Builder setMacAddress(java.lang.String value) {
                copyOnWrite();
                instance.setMacAddress(value);
                return this;
            }

            public Builder setPushClientId(java.lang.String value) {
                copyOnWrite();
                instance.setPushClientId(value);
                return this;
            }

            public Builder setSerialNumber(java.lang.String value) {
                copyOnWrite();
                instance.setSerialNumber(value);
                return this;
            }

            public Builder setNetworkType(java.lang.String value) {
                copyOnWrite();
                instance.setNetworkType(value);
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
                    return new AccountDetail();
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
                    AccountDetail other = (AccountDetail) arg1;
                    deviceId_ = visitor.visitString(
                            hasDeviceId(), deviceId_,
                            other.hasDeviceId(), other.deviceId_);
                    androidId_ = visitor.visitString(
                            hasAndroidId(), androidId_,
                            other.hasAndroidId(), other.androidId_);
                    subscriberId_ = visitor.visitString(
                            hasSubscriberId(), subscriberId_,
                            other.hasSubscriberId(), other.subscriberId_);
                    os_ = visitor.visitString(
                            hasOs(), os_,
                            other.hasOs(), other.os_);
                    model_ = visitor.visitString(
                            hasModel(), model_,
                            other.hasModel(), other.model_);
                    macAddress_ = visitor.visitString(
                            hasMacAddress(), macAddress_,
                            other.hasMacAddress(), other.macAddress_);
                    pushClientId_ = visitor.visitString(
                            hasPushClientId(), pushClientId_,
                            other.hasPushClientId(), other.pushClientId_);
                    serialNumber_ = visitor.visitString(
                            hasSerialNumber(), serialNumber_,
                            other.hasSerialNumber(), other.serialNumber_);
                    networkType_ = visitor.visitString(
                            hasNetworkType(), networkType_,
                            other.hasNetworkType(), other.networkType_);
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
                                    deviceId_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    androidId_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    subscriberId_ = s;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    os_ = s;
                                    break;
                                }
                                case 42: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    model_ = s;
                                    break;
                                }
                                case 50: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    macAddress_ = s;
                                    break;
                                }
                                case 58: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    pushClientId_ = s;
                                    break;
                                }
                                case 66: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    serialNumber_ = s;
                                    break;
                                }
                                case 74: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000100;
                                    networkType_ = s;
                                    break;
                                }
                                case 82: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000200;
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
                        synchronized (AccountDetail.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<AccountDetail>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AccountDetail DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AccountDetail();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AccountDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AccountDetail> PARSER;

        public static Parser<AccountDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ActionInfoOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Last known position of the device (DeviceInfoProvider.buildLastLocation), in degrees.
     */
    public static final class ActionInfo extends
            GeneratedMessageLite<ActionInfo, ActionInfo.Builder> implements
            ActionInfoOrBuilder {
        private ActionInfo() {
        }

        private int bitField0_;
        public static final int LATITUDE_FIELD_NUMBER = 1;
        private double latitude_;

        /**
         * <code>optional double latitude = 1;</code>
         */
        public boolean hasLatitude() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public double getLatitude() {
            return latitude_;
        }

        private void setLatitude(double value) {
            bitField0_ |= 0x00000001;
            latitude_ = value;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 2;
        private double longitude_;

        /**
         * <code>optional double longitude = 2;</code>
         */
        public boolean hasLongitude() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public double getLongitude() {
            return longitude_;
        }

        private void setLongitude(double value) {
            bitField0_ |= 0x00000002;
            longitude_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeDouble(1, latitude_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeDouble(2, longitude_);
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
                        .computeDoubleSize(1, latitude_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeDoubleSize(2, longitude_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ActionInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ActionInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ActionInfo, Builder> implements
                ActionInfoOrBuilder {
            // Construct using ActionInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }

            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ActionInfo();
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
                    ActionInfo other = (ActionInfo) arg1;
                    latitude_ = visitor.visitDouble(
                            hasLatitude(), latitude_,
                            other.hasLatitude(), other.latitude_);
                    longitude_ = visitor.visitDouble(
                            hasLongitude(), longitude_,
                            other.hasLongitude(), other.longitude_);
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
                                case 9: {
                                    bitField0_ |= 0x00000001;
                                    latitude_ = input.readDouble();
                                    break;
                                }
                                case 17: {
                                    bitField0_ |= 0x00000002;
                                    longitude_ = input.readDouble();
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
                        synchronized (ActionInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ActionInfo>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ActionInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ActionInfo();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ActionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ActionInfo> PARSER;

        public static Parser<ActionInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
