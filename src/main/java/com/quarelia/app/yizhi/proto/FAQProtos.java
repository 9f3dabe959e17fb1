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
 * Help pages (FAQListFragment and its answer fragments).
 *
 * Nothing in the app fixes the field numbers: request fields are numbered in the order the
 * callers set them, reply fields in the order listed here. The app and the stub server share
 * these classes, so both sides agree.
 */
public final class FAQProtos {
    private FAQProtos() {
    }

    public interface FaqRequestOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Asks for the FAQ list of this app build (ApiClient.fetchFaq).
     */
    public static final class FaqRequest extends
            GeneratedMessageLite<FaqRequest, FaqRequest.Builder> implements
            FaqRequestOrBuilder {
        private FaqRequest() {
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

        public static FaqRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FaqRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FaqRequest, Builder> implements
                FaqRequestOrBuilder {
            // Construct using FaqRequest.newBuilder()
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
                    return new FaqRequest();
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
                    FaqRequest other = (FaqRequest) arg1;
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
                        synchronized (FaqRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FaqRequest>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final FaqRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FaqRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FaqRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FaqRequest> PARSER;

        public static Parser<FaqRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FaqItemOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * One question. An item with a url is shown as a web page, one without as question and answer text.
     */
    public static final class FaqItem extends
            GeneratedMessageLite<FaqItem, FaqItem.Builder> implements
            FaqItemOrBuilder {
        private FaqItem() {
            title_ = "";
            url_ = "";
            question_ = "";
            answer_ = "";
        }

        private int bitField0_;
        public static final int TITLE_FIELD_NUMBER = 1;
        private java.lang.String title_;

        /**
         * <code>optional string title = 1;</code>
         */
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getTitle() {
            return title_;
        }

        private void setTitle(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            title_ = value;
        }

        public static final int URL_FIELD_NUMBER = 2;
        private java.lang.String url_;

        /**
         * <code>optional string url = 2;</code>
         */
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getUrl() {
            return url_;
        }

        private void setUrl(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            url_ = value;
        }

        public static final int QUESTION_FIELD_NUMBER = 3;
        private java.lang.String question_;

        /**
         * <code>optional string question = 3;</code>
         */
        public boolean hasQuestion() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public java.lang.String getQuestion() {
            return question_;
        }

        private void setQuestion(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            question_ = value;
        }

        public static final int ANSWER_FIELD_NUMBER = 4;
        private java.lang.String answer_;

        /**
         * <code>optional string answer = 4;</code>
         */
        public boolean hasAnswer() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public java.lang.String getAnswer() {
            return answer_;
        }

        private void setAnswer(java.lang.String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            answer_ = value;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getTitle());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getQuestion());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getAnswer());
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
                        .computeStringSize(1, getTitle());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getQuestion());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getAnswer());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static FaqItem parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FaqItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FaqItem, Builder> implements
                FaqItemOrBuilder {
            // Construct using FaqItem.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setTitle(java.lang.String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            public Builder setUrl(java.lang.String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder setQuestion(java.lang.String value) {
                copyOnWrite();
                instance.setQuestion(value);
                return this;
            }

            public Builder setAnswer(java.lang.String value) {
                copyOnWrite();
                instance.setAnswer(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FaqItem();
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
                    FaqItem other = (FaqItem) arg1;
                    title_ = visitor.visitString(
                            hasTitle(), title_,
                            other.hasTitle(), other.title_);
                    url_ = visitor.visitString(
                            hasUrl(), url_,
                            other.hasUrl(), other.url_);
                    question_ = visitor.visitString(
                            hasQuestion(), question_,
                            other.hasQuestion(), other.question_);
                    answer_ = visitor.visitString(
                            hasAnswer(), answer_,
                            other.hasAnswer(), other.answer_);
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
                                    title_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    url_ = s;
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    question_ = s;
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    answer_ = s;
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
                        synchronized (FaqItem.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FaqItem>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final FaqItem DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FaqItem();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FaqItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FaqItem> PARSER;

        public static Parser<FaqItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FaqResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Reply to FaqRequest; items are meaningful only when success is true.
     */
    public static final class FaqResponse extends
            GeneratedMessageLite<FaqResponse, FaqResponse.Builder> implements
            FaqResponseOrBuilder {
        private FaqResponse() {
            items_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int SUCCESS_FIELD_NUMBER = 1;
        private boolean success_;

        /**
         * <code>optional bool success = 1;</code>
         */
        public boolean hasSuccess() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean isSuccess() {
            return success_;
        }

        private void setSuccess(boolean value) {
            bitField0_ |= 0x00000001;
            success_ = value;
        }

        public static final int ITEMS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<FaqItem> items_;

        /**
         * <code>repeated FaqItem items = 2;</code>
         */
        public java.util.List<FaqItem> getItems() {
            return items_;
        }

        public int getItemsCount() {
            return items_.size();
        }

        public FaqItem getItems(int index) {
            return items_.get(index);
        }

        private void ensureItemsIsMutable() {
            if (!items_.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items_);
            }
        }

        private void addItems(FaqItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items_.add(value);
        }

        private void addItems(FaqItem.Builder builderForValue) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
        }

        private void addAllItems(java.lang.Iterable<? extends FaqItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, success_);
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(2, items_.get(i));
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
                        .computeBoolSize(1, success_);
            }
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, items_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static FaqResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FaqResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FaqResponse, Builder> implements
                FaqResponseOrBuilder {
            // Construct using FaqResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setSuccess(boolean value) {
                copyOnWrite();
                instance.setSuccess(value);
                return this;
            }

            public Builder addItems(FaqItem value) {
                copyOnWrite();
                instance.addItems(value);
                return this;
            }

            public Builder addItems(FaqItem.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(builderForValue);
                return this;
            }

            public Builder addAllItems(
                    java.lang.Iterable<? extends FaqItem> values) {
                copyOnWrite();
                instance.addAllItems(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FaqResponse();
                }
                case IS_INITIALIZED: {
                    // No required fields, and nested messages have none either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    items_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FaqResponse other = (FaqResponse) arg1;
                    success_ = visitor.visitBoolean(
                            hasSuccess(), success_,
                            other.hasSuccess(), other.success_);
                    items_ = visitor.visitList(items_, other.items_);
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
                                    success_ = input.readBool();
                                    break;
                                }
                                case 18: {
                                    if (!items_.isModifiable()) {
                                        items_ =
                                                GeneratedMessageLite.mutableCopy(items_);
                                    }
                                    items_.add(
                                            input.readMessage(FaqItem.parser(), extensionRegistry));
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
                        synchronized (FaqResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FaqResponse>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final FaqResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FaqResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FaqResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FaqResponse> PARSER;

        public static Parser<FaqResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
